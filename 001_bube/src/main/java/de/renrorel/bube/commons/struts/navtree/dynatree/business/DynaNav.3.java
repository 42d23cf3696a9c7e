package de.renrorel.bube.commons.struts.navtree.dynatree.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.struts.navtree.dynatree.object.DynaNavtree;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Builds the entries of a DynaNavtree with native SQL, one level per method. Each method adds one
 * tree part per result row whose key is not null, in the order given by the query's ORDER BY.
 */
public class DynaNav implements Serializable {

	private static final Logger log      = Logger.getLogger(DynaNav.class);
    private static final Logger database = Logger.getLogger("database");

    
    
    /**
     * Adds the p_vabf rows of one p_betrieb (tempIntkey) to the tree. Only modul "PRTR" is
     * accepted, and userObject, tree and sess must not be null, otherwise a ParameterException is
     * thrown. A null tempIntkey runs no query and leaves the tree unchanged.
     */
    private void getP_vabfEntry(String modul, String identLevel, Long tempIntkey, String whereUserObject, UserObject userObject, long i, DynaNavtree tree, Session sess, boolean checkChildrenListP_vabf)
    throws ParameterException, Exception {
        log.debug("Methodenbeginn");
        
        log.debug("Methodenparameter -> modul: "               + modul);
        log.debug("Methodenparameter -> identLevel: "          + identLevel);
        log.debug("Methodenparameter -> tempIntkey: "           + tempIntkey);
        log.debug("Methodenparameter -> whereUserObject: "     + whereUserObject);
        log.debug("Methodenparameter -> userObject: "          + userObject);
        log.debug("Methodenparameter -> i: "                   + i);
        log.debug("Methodenparameter -> tree: "                + tree);
        log.debug("Methodenparameter -> sess: "                + sess);
        log.debug("Methodenparameter -> checkChildrenListP_vabf: " + checkChildrenListP_vabf);
        
        if (!BasicFunktionBean.isEmpty(modul) && "PRTR".equals(modul) && userObject != null && tree != null && sess != null) {
            String select = "p_vabf.intkey, p_vabf.abfart, r2007.ktext AS r2007ktext";
            String from = "p_betrieb";
            // The r2007 join condition comes from SQLBerechtigungBean, using the p_betrieb year
            // and land columns. The alias r2007ktext must stay equal to the scalar name registered
            // below.
            String join = "LEFT OUTER JOIN p_vabf ON " + from + ".intkey=p_vabf.refkey " +
                          "LEFT OUTER JOIN r2007 ON " + SQLBerechtigungBean.whereReferenzDefaultTableField("p_vabf.abfart = r2007.schl", "r2007", from + ".jahr", from + ".land", userObject);
            String where        = "";
            String order        = "";
            String query        = null;
            List listItemsTemp  = new ArrayList();
            Query qry           = null;
            Object[] obj        = null;
            
            // Sorting by name still ends with intkey, so rows with the same abfart keep a fixed
            // order.
            if (Constants.CONFIG_DYNANAVTREE_ORDERBYNAME)
                order = "p_vabf.abfart, p_vabf.intkey";
            else
                order = "p_vabf.intkey";
            
            if (tempIntkey != null) {
                where = "";
                where += from + ".intkey = " + tempIntkey;
                // whereUserObject is inserted into the SQL text exactly as given and joined with
                // AND, so it must be a complete condition on the joined tables.
                if (BasicFunktionBean.isNotEmpty(whereUserObject)) {
                    if (BasicFunktionBean.isNotEmpty(where)) where += " AND ";
                    where += whereUserObject;
                }
                if (BasicFunktionBean.isEmpty(where))
                    query = "SELECT " + select + " FROM " + from + " " + join + " ORDER BY " + order;
                else
                    query = "SELECT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + order;
                
                database.debug("SQL-Query: " + "\"" + query + "\"");
                
                try {
                    log.debug("Gesamt-Eintragsmenge wird geladen");
                    
                    // Each addScalar name must match a selected column or alias. The scalars are
                    // registered in select order, which makes each row an Object[] of {Long
                    // intkey, String, String} as createAst expects.
                    qry = sess.createSQLQuery(query)
                                          .addScalar("intkey",        Hibernate.LONG)
                                          .addScalar("abfart",        Hibernate.STRING)
                                          .addScalar("r2007ktext",    Hibernate.STRING);

                    listItemsTemp = qry.list();
                    if (listItemsTemp != null) {
                        Iterator iter = listItemsTemp.iterator();
                        while(iter.hasNext()) {
                            obj = (Object[]) iter.next();
                            if(obj != null) {
                                // Because of the LEFT OUTER JOIN, a p_betrieb without p_vabf rows
                                // still returns one row with intkey null. That row is skipped
                                // here, so no empty node is added.
                                if (obj[0] != null) {
                                    // i++ passes the current number and then counts up for the
                                    // next row. Because i is a parameter copy, the caller's
                                    // counter does not change.
                                    tree.addTreepart(createAst(modul, 10, i++, identLevel, obj));
                                    
                                    // With this combination of config flags and
                                    // checkChildrenListP_vabf set, the loop stops after the first
                                    // added entry, so at most one child is added.
                                    if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN) {
                                        if (checkChildrenListP_vabf)
                                            break;
                                    }
                                }
                            }
                        }
                    }
                    
                    log.debug("Gesamt-Eintragsmenge erfolgreich geladen");
                    
                }
                catch(HibernateException e) {
                    database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                    throw e;
                }
                catch(Exception ex) {
                    database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                    throw ex;
                }
            }
            
            log.debug("Methodenende");
            
        } else {
            log.warn("Methodenparameter modul ("+modul+"), tree ("+tree+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
            throw new ParameterException("Methodenparameter modul ("+modul+"), tree ("+tree+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
        }
    }
    
    

    
    /**
     * Adds the e_quelle rows of one e_betrst (tempIntkey) for modul "E11". The same parameter
     * rules apply as for getP_vabfEntry. tempE_AnlageIntkey chooses between the quellen of one
     * e_anlage and the quellen with no anlage.
     */
    private void getE_quelleEntry(String modul, String identLevel, Long tempIntkey, Long tempE_AnlageIntkey, String whereUserObject, UserObject userObject, long i, DynaNavtree tree, Session sess, boolean checkChildrenListE_quelle, boolean checkChildrenListE_quelle_e_anlage)
    throws ParameterException, Exception {
        log.debug("Methodenbeginn");
        
        log.debug("Methodenparameter -> modul: "                                   + modul);
        log.debug("Methodenparameter -> identLevel: "                              + identLevel);
        log.debug("Methodenparameter -> tempIntkey: "                               + tempIntkey);
        log.debug("Methodenparameter -> tempE_AnlageIntkey: "                           + tempE_AnlageIntkey);
        log.debug("Methodenparameter -> whereUserObject: "                         + whereUserObject);
        log.debug("Methodenparameter -> userObject: "                              + userObject);
        log.debug("Methodenparameter -> i: "                                       + i);
        log.debug("Methodenparameter -> tree: "                                    + tree);
        log.debug("Methodenparameter -> sess: "                                    + sess);
        log.debug("Methodenparameter -> checkChildrenListE_quelle: "                   + checkChildrenListE_quelle);
        log.debug("Methodenparameter -> checkChildrenListE_quelle_e_anlage: " + checkChildrenListE_quelle_e_anlage);
        
        if (!BasicFunktionBean.isEmpty(modul) && "E11".equals(modul) && userObject != null && tree != null && sess != null) {
            String select = "e_quelle.intkey, e_quelle.quellnr, e_quelle.quellbez";
            String from = "e_betrst";
            String join = "LEFT OUTER JOIN e_quelle ON " + from + ".intkey=e_quelle.refkey";
            String where        = "";
            String order        = "";
            String query        = null;
            List listItemsTemp  = new ArrayList();
            Query qry           = null;
            Object[] obj          = null;
            
            if (Constants.CONFIG_DYNANAVTREE_ORDERBYNAME)
                order = "e_quelle.quellnr, e_quelle.intkey";
            else
                order = "e_quelle.intkey";
            
            if (tempIntkey != null) {
                where = "";
                where += from + ".intkey = " + tempIntkey;
                // The two branches are exclusive (refanl = key vs. refanl IS NULL), so each quelle
                // shows up either under its anlage or directly under the betrst, never under both.
                if (tempE_AnlageIntkey != null) {
                    if (BasicFunktionBean.isNotEmpty(where)) where += " AND ";
                    where += "e_quelle.refanl = " + tempE_AnlageIntkey;
                } else {
                    if (BasicFunktionBean.isNotEmpty(where)) where += " AND ";
                    where += "e_quelle.refanl IS NULL";
                }
                if (BasicFunktionBean.isNotEmpty(whereUserObject)) {
                    if (BasicFunktionBean.isNotEmpty(where)) where += " AND ";
                    where += whereUserObject;
                }
                
                if (BasicFunktionBean.isEmpty(where))
                    query = "SELECT " + select + " FROM " + from + " " + join + " ORDER BY " + order;
                else
                    query = "SELECT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + order;
                
                database.debug("SQL-Query: " + "\"" + query + "\"");
                
                try {
                    log.debug("Gesamt-Eintragsmenge wird geladen");
                    
                    qry = sess.createSQLQuery(query)
                                          .addScalar("intkey",        Hibernate.LONG)
                                          .addScalar("quellnr",      Hibernate.STRING)
                                          .addScalar("quellbez",    Hibernate.STRING);

                    listItemsTemp = qry.list();
                    if (listItemsTemp != null) {
                        Iterator iter = listItemsTemp.iterator();
                        while(iter.hasNext()) {
                            obj = (Object[]) iter.next();
                            if(obj != null) {
                                if (obj[0] != null) {
                                    // The type passed to createAst (11 or 10) and the break flag
                                    // that applies both depend on whether an anlage key was given,
                                    // the same choice made for the WHERE clause.
                                    if (tempE_AnlageIntkey != null) {
                                        tree.addTreepart(createAst(modul, 11, i++, identLevel, obj));
                                        
                                        if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN) {
                                            if (checkChildrenListE_quelle_e_anlage)
                                                break;
                                        }
                                        
                                    } else {
                                        tree.addTreepart(createAst(modul, 10, i++, identLevel, obj));
                                        
                                        if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN) {
                                            if (checkChildrenListE_quelle)
                                                break;
                                        }
                                        
                                    }
                                }
                            }
                        }
                    }
                    
                    log.debug("Gesamt-Eintragsmenge erfolgreich geladen");
                    
                }
                catch(HibernateException e) {
                    database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                    throw e;
                }
                catch(Exception ex) {
                    database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                    throw ex;
                }
            }
            
            log.debug("Methodenende");
            
        } else {
            log.warn("Methodenparameter modul ("+modul+"), tree ("+tree+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
            throw new ParameterException("Methodenparameter modul ("+modul+"), tree ("+tree+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
        }
    }

    

    
    /**
     * Adds the e_ghs rows of one e_anlage (tempIntkey) for modul "E11". Right after each ghs
     * entry, its e_brenn and e_tier children are added, so children follow their parent in the
     * tree. tempE_AnIntkey chooses between the ghs of one e_an and the ghs with no e_an.
     */
    private void getE_ghsEntry(String modul, String identLevel, Long tempIntkey, Long tempE_AnIntkey, String whereUserObject, UserObject userObject, long i, DynaNavtree tree, Session sess, Long tempE_betrstIntkey, Long openNodeTempE_betrstIntkey, Long openNodeTempE_anlageIntkey, Long openNodeTempE_anIntkey, Long openNodeTempE_ghsIntkey, boolean loadListE_brenn, boolean loadListE_tier, boolean loadListE_brenn_e_an, boolean loadListE_tier_e_an, boolean checkChildrenListE_ghs, boolean checkChildrenListE_ghs_e_an)
    throws ParameterException, Exception {
        log.debug("Methodenbeginn");
        
        log.debug("Methodenparameter -> modul: "                               + modul);
        log.debug("Methodenparameter -> identLevel: "                          + identLevel);
        log.debug("Methodenparameter -> tempIntkey: "                           + tempIntkey);
        log.debug("Methodenparameter -> tempE_AnIntkey: "                           + tempE_AnIntkey);
        log.debug("Methodenparameter -> whereUserObject: "                     + whereUserObject);
        log.debug("Methodenparameter -> userObject: "                          + userObject);
        log.debug("Methodenparameter -> i: "                                   + i);
        log.debug("Methodenparameter -> tree: "                                + tree);
        log.debug("Methodenparameter -> sess: "                                + sess);
        log.debug("Methodenparameter -> tempE_betrstIntkey: "                       + tempE_betrstIntkey);
        log.debug("Methodenparameter -> openNodeTempE_betrstIntkey: "               + openNodeTempE_betrstIntkey);
        log.debug("Methodenparameter -> openNodeTempE_anlageIntkey: "               + openNodeTempE_anlageIntkey);
        log.debug("Methodenparameter -> openNodeTempE_anIntkey: "                       + openNodeTempE_anIntkey);
        log.debug("Methodenparameter -> openNodeTempE_ghsIntkey: "              + openNodeTempE_ghsIntkey);
        log.debug("Methodenparameter -> loadListE_brenn: "            + loadListE_brenn);
        log.debug("Methodenparameter -> loadListE_tier: "       + loadListE_tier);
        log.debug("Methodenparameter -> loadListE_brenn_e_an: "              + loadListE_brenn_e_an);
        log.debug("Methodenparameter -> loadListE_tier_e_an: "         + loadListE_tier_e_an);
        log.debug("Methodenparameter -> checkChildrenListE_ghs: "                      + checkChildrenListE_ghs);
        log.debug("Methodenparameter -> checkChildrenListE_ghs_e_an: "            + checkChildrenListE_ghs_e_an);
        
        if (!BasicFunktionBean.isEmpty(modul) && "E11".equals(modul) && userObject != null && tree != null && sess != null) {
            String select = "e_ghs.intkey, e_ghs.stoffnr, e_ghs.stoffbez";
            String from = "e_anlage";
            String join = "LEFT OUTER JOIN e_ghs ON " + from + ".intkey=e_ghs.refkey";
            String where          = "";
            String order          = "";
            String query          = null;
            boolean checkChildrenListE_brenn     = false;
            boolean checkChildrenListE_tier = false;
            boolean checkChildrenListE_brenn_e_an          = false;
            boolean checkChildrenListE_tier_e_an     = false;
            List listItemsTemp    = new ArrayList();
            Query qry             = null;
            Object[] obj          = null;
            
            // Unlike the other levels, sorting by name uses the description column stoffbez, not
            // the number.
            if (Constants.CONFIG_DYNANAVTREE_ORDERBYNAME)
                order = "e_ghs.stoffbez, e_ghs.intkey";
            else
                order = "e_ghs.intkey";
            
            if (tempIntkey != null) {
                where = "";
                where += from + ".intkey = " + tempIntkey;
                // refan = key and refan IS NULL exclude each other, which matches the two child
                // variants below.
                if (tempE_AnIntkey != null) {
                    if (BasicFunktionBean.isNotEmpty(where)) where += " AND ";
                    where += "e_ghs.refan = " + tempE_AnIntkey;
                } else {
                    if (BasicFunktionBean.isNotEmpty(where)) where += " AND ";
                    where += "e_ghs.refan IS NULL";
                }
                if (BasicFunktionBean.isNotEmpty(whereUserObject)) {
                    if (BasicFunktionBean.isNotEmpty(where)) where += " AND ";
                    where += whereUserObject;
                }
                
                if (BasicFunktionBean.isEmpty(where))
                    query = "SELECT " + select + " FROM " + from + " " + join + " ORDER BY " + order;
                else
                    query = "SELECT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + order;
                
                database.debug("SQL-Query: " + "\"" + query + "\"");
                
                try {
                    log.debug("Gesamt-Eintragsmenge wird geladen");
                    
                    qry = sess.createSQLQuery(query)
                                          .addScalar("intkey",       Hibernate.LONG)
                                          .addScalar("stoffnr",      Hibernate.STRING)
                                          .addScalar("stoffbez",    Hibernate.STRING);

                    listItemsTemp = qry.list();
                    if (listItemsTemp != null) {
                        Iterator iter = listItemsTemp.iterator();
                        while(iter.hasNext()) {
                            obj = (Object[]) iter.next();
                            if(obj != null) {
                                if (obj[0] != null) {
                                    // Type 13 marks a ghs under an e_an and 12 a ghs directly
                                    // under the anlage. The child pages and flags chosen at the
                                    // lower branch follow the same test.
                                    if (tempE_AnIntkey != null) {
                                        tree.addTreepart(createAst(modul, 13, i++, identLevel, obj));
                                        
                                        // When this break is taken, it also skips loading the
                                        // children of the first ghs, because the child calls below
                                        // come after it in the loop body.
                                        if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN) {
                                            if (checkChildrenListE_ghs_e_an)
                                                break;
                                        }
                                        
                                    } else {
                                        tree.addTreepart(createAst(modul, 12, i++, identLevel, obj));
                                        
                                        if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN) {
                                            if (checkChildrenListE_ghs)
                                                break;
                                        }
                                        
                                    }
                                    
                                    // The ghs key is obj[0], which is never null at this point.
                                    // The child methods get i by value, so the entries they add do
                                    // not move this loop's numbering forward.
                                    if (tempE_AnIntkey != null) {
                                        // In the e_an variant, the e_an key is passed and only the
                                        // second check flag is used. The first flag is fixed to
                                        // false.
                                        getE_brennEntry(modul, "ebrenn_ean.jsp", tempIntkey, tempE_AnIntkey, (Long) obj[0], whereUserObject, userObject, i, tree, sess, false, checkChildrenListE_brenn_e_an);
                                        getE_tierEntry(modul, "etier_ean.jsp", tempIntkey, tempE_AnIntkey, (Long) obj[0], whereUserObject, userObject, i, tree, sess, false, checkChildrenListE_tier_e_an);
                                    } else {
                                        // Without an e_an, null is passed for it and only the
                                        // first check flag is used. The second flag is fixed to
                                        // false.
                                        getE_brennEntry(modul, "ebrenn.jsp", tempIntkey, null, (Long) obj[0], whereUserObject, userObject, i, tree, sess, checkChildrenListE_brenn, false);
                                        getE_tierEntry(modul, "etier.jsp", tempIntkey, null, (Long) obj[0], whereUserObject, userObject, i, tree, sess, checkChildrenListE_tier, false);
                                    }
                                }
                            }
                        }
                    }
                    
                    log.debug("Gesamt-Eintragsmenge erfolgreich geladen");
                }
                catch(HibernateException e) {
                    database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                    throw e;
                }
                catch(Exception ex) {
                    database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                    throw ex;
                }
            }
            
            log.debug("Methodenende");
            
        } else {
            log.warn("Methodenparameter modul ("+modul+"), tree ("+tree+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
            throw new ParameterException("Methodenparameter modul ("+modul+"), tree ("+tree+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
        }
    }
    
}
