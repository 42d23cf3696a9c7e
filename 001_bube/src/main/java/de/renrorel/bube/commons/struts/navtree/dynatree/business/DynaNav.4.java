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

public class DynaNav implements Serializable {

	/** logging */
	private static final Logger log = Logger.getLogger(DynaNav.class);
	
	/** database-logging */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Adds E_EV nodes of one Anlage to the tree, either with or without an E_AN key, and, for the
	 * extended tree, their E_EMIS sub-nodes.
	 */
	private void getE_evEntry(String modul, String identLevel,
			Long tempIntkey, Long tempE_AnIntkey, 
			String whereUserObject, UserObject userObject, long i,
			DynaNavtree tree, Session sess,
			Long tempE_betrstIntkey, Long openNodeTempE_betrstIntkey, 
			Long openNodeTempE_anlageIntkey, Long openNodeTempE_anIntkey, 
			Long openNodeTempE_evIntkey,
			boolean loadListE_emis, boolean loadListE_emis_e_an,
			boolean checkChildrenListE_ev, boolean checkChildrenListE_ev_e_an) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> modul: " + modul);
		log.debug("Methodenparameter -> identLevel: " + identLevel);
		log.debug("Methodenparameter -> tempIntkey: " + tempIntkey);
		log.debug("Methodenparameter -> tempE_AnIntkey: " + tempE_AnIntkey);
		log.debug("Methodenparameter -> whereUserObject: " + whereUserObject);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> i: " + i);
		log.debug("Methodenparameter -> tree: " + tree);
		log.debug("Methodenparameter -> sess: " + sess);
		log.debug("Methodenparameter -> tempE_betrstIntkey: " + tempE_betrstIntkey);
		log.debug("Methodenparameter -> openNodeTempE_betrstIntkey: " + openNodeTempE_betrstIntkey);
		log.debug("Methodenparameter -> openNodeTempE_anlageIntkey: " + openNodeTempE_anlageIntkey);
		log.debug("Methodenparameter -> openNodeTempE_anIntkey: " + openNodeTempE_anIntkey);
		log.debug("Methodenparameter -> openNodeTempE_evIntkey: " + openNodeTempE_evIntkey);
		log.debug("Methodenparameter -> loadListE_emis: " + loadListE_emis);
		log.debug("Methodenparameter -> loadListE_emis_e_an: " + loadListE_emis_e_an);
		log.debug("Methodenparameter -> checkChildrenListE_ev: " + checkChildrenListE_ev);
		log.debug("Methodenparameter -> checkChildrenListE_ev_e_an: " + checkChildrenListE_ev_e_an);
		// Only modul "E11" is accepted; everything else fails with ParameterException before any
		// SQL is built.
		if(BasicFunktionBean.isEmpty(modul)
				|| !"E11".equals(modul)
				|| userObject == null || tree == null
				|| sess == null) {
			log.warn("Methodenparameter modul ("+modul+"), tree ("+tree+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter modul ("+modul+"), tree ("+tree+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		// SQL-Fields
		String select = "e_ev.intkey, e_ev.ebvnr, e_ev.ebvbez";
		// SQL-FROM
		String from = "e_anlage";
		// SQL-JOIN
		String join = "LEFT OUTER JOIN e_ev ON "+from+".intkey=e_ev.refkey";
		// SQL-WHERE
		String where = "";
		// SQL-ORDER BY
		String order = "";
		// SQL-Query
		String query = null;
		// Kennzeichen, ob nur auf vorhandene Kinderknoten geprueft werden soll
		boolean checkChildrenListE_emis = false;
		boolean checkChildrenListE_emis_e_an = false;
		List listItemsTemp = new ArrayList();
		Query qry = null;
		Object[] obj = null;
		// intkey follows the name as tie-breaker so rows with equal names keep a stable order.
		if(Constants.CONFIG_DYNANAVTREE_ORDERBYNAME)
			order = "e_ev.ebvnr, e_ev.intkey";
		else
			order = "e_ev.intkey";
		// Without an Anlage key nothing is queried and the tree stays unchanged.
		if(tempIntkey != null) { // Anlage gefunden
			// Where - Query aufbauen und zusammenkuerzen
			where = "";
			where += from + ".intkey = "+tempIntkey;
			if(tempE_AnIntkey != null) {
				if(BasicFunktionBean.isNotEmpty(where))
					where += " AND ";
				where += "e_ev.refan = "+tempE_AnIntkey;
			} else {
				if(BasicFunktionBean.isNotEmpty(where))
					where += " AND ";
				where += "e_ev.refan IS NULL";
			}
			// The user restriction is appended as raw SQL text with AND.
			if(BasicFunktionBean.isNotEmpty(whereUserObject)) {
				if(BasicFunktionBean.isNotEmpty(where))
					where += " AND ";
				where += whereUserObject;
			}
			// query zusammenbauen
			if(BasicFunktionBean.isEmpty(where))
				query = "SELECT "+select+" FROM "+from+" "+join+" ORDER BY "+order;
			else
				query = "SELECT "+select+" FROM "+from+" "+join+" WHERE "+where+" ORDER BY "+order;
			
			database.debug("SQL-Query: \""+query+"\"");
			try {
				log.debug("Gesamt-Eintragsmenge wird geladen");
				qry = sess.
					createSQLQuery(query).
						addScalar("intkey", Hibernate.LONG).
						addScalar("ebvnr", Hibernate.STRING).
						addScalar("ebvbez", Hibernate.STRING);
				// Column names in addScalar must match the aliases in select, or the row values
				// cannot be mapped.
				listItemsTemp = qry.list();
				if(listItemsTemp != null) {
					Iterator iter = listItemsTemp.iterator();
					while(iter.hasNext()){
						obj = (Object[])iter.next();
						// The LEFT OUTER JOIN yields one row with null e_ev columns for an Anlage
						// without E_EV entries; such rows must not become nodes.
						if(obj != null && obj[0] != null) {
							// The node type handed to createAst depends only on whether an E_AN
							// key was given.
							if(tempE_AnIntkey != null)
								tree.addTreepart(createAst(modul, 15, i++, identLevel, obj));
							else
								tree.addTreepart(createAst(modul, 14, i++, identLevel, obj));
							// In check-children mode one node is enough to show that children
							// exist, so the loop stops after the first valid row.
							if(tempE_AnIntkey != null) {
								// E_EV_E_AN
								if(Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && checkChildrenListE_ev_e_an)
									break;
							} else {
								// E_EV
								if(Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && checkChildrenListE_ev)
									break;
							}
							// Wenn erweiterter Navigationsbaum, dann E_EMIS-Unterknoten mit anzeigen
							if(Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null && userObject.getExtendedNavTree()) {
								if(tempE_AnIntkey != null) {
									// With LOADONLYCURRENTLY set, E_EMIS_E_AN sub-nodes are built
									// only when this row lies on the path of the open node:
									// Betriebsstaette, Anlage and E_AN keys must all equal the
									// open-node keys. Without LOADONLYCURRENTLY the whole
									// condition is false and sub-nodes are built for every row.
									if(Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY 
										&& (
											!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											|| openNodeTempE_betrstIntkey == null
											|| tempE_betrstIntkey == null
											|| !tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
											|| openNodeTempE_anlageIntkey == null
											|| tempIntkey == null
											|| !tempIntkey.equals(openNodeTempE_anlageIntkey)
											|| openNodeTempE_anIntkey == null
											|| tempE_AnIntkey == null
											|| !tempE_AnIntkey.equals(openNodeTempE_anIntkey)
											|| (!Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												|| openNodeTempE_evIntkey == null
												|| ((Long)obj[0]) == null
												|| !((Long)obj[0]).equals(openNodeTempE_evIntkey))
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND || (!loadListE_emis_e_an && !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))
										)
									)
										continue;
									// The flag lives outside the loop, so it is reset per row;
									// otherwise a true value from an earlier row would carry over.
									checkChildrenListE_emis_e_an = false;
									// E_EMIS_E_AN
									if(Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && (!loadListE_emis_e_an || (loadListE_emis_e_an && (openNodeTempE_evIntkey == null || ((Long)obj[0]) == null || !((Long)obj[0]).equals(openNodeTempE_evIntkey)))))
										checkChildrenListE_emis_e_an = true;
									// Only the E_AN variant of the check flag is set here; the
									// plain E_EMIS flag is always false.
									getE_emisEntry(modul, "eemis_ean.jsp",
										tempIntkey, tempE_AnIntkey, ((Long)obj[0]),
										whereUserObject,
										userObject,
										i, tree, sess,
										false, checkChildrenListE_emis_e_an);
								} else {
									// Same rule as the E_AN branch above, but without an E_AN key:
									// only Betriebsstaette and Anlage must match the open node.
									if(Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY 
										&& (
											!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											|| openNodeTempE_betrstIntkey == null
											|| tempE_betrstIntkey == null
											|| !tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
											|| openNodeTempE_anlageIntkey == null
											|| tempIntkey == null
											|| !tempIntkey.equals(openNodeTempE_anlageIntkey)
											|| (!Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												|| openNodeTempE_evIntkey == null
												|| ((Long)obj[0]) == null
												|| !((Long)obj[0]).equals(openNodeTempE_evIntkey))
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND || (!loadListE_emis && !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))
										)
									)
										continue;
									checkChildrenListE_emis = false;
									// E_EMIS
									if(Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && (!loadListE_emis || (loadListE_emis && (openNodeTempE_evIntkey == null || ((Long)obj[0]) == null || !((Long)obj[0]).equals(openNodeTempE_evIntkey)))))
										checkChildrenListE_emis = true;
									// Only the plain E_EMIS flag is set here and no E_AN key is
									// passed; the E_AN flag is always false.
									getE_emisEntry(modul, "eemis.jsp",
										tempIntkey, null, ((Long)obj[0]),
										whereUserObject,
										userObject,
										i, tree, sess,
										checkChildrenListE_emis, false);
								}
							}
						}
					}
				}
				log.debug("Gesamt-Eintragsmenge erfolgreich geladen");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch( Exception ex) {
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Adds E_BRENN nodes of one Anlage to the tree, reached through E_GHS, with or without an E_AN
	 * key.
	 */
	private void getE_brennEntry(String modul, String identLevel,
			Long tempIntkey, Long tempE_AnIntkey, Long tempE_GhsIntkey,
			String whereUserObject, UserObject userObject, long i,
			DynaNavtree tree, Session sess,
			boolean checkChildrenListE_brenn, boolean checkChildrenListE_brenn_e_an) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> modul: " + modul);
		log.debug("Methodenparameter -> identLevel: " + identLevel);
		log.debug("Methodenparameter -> tempIntkey: " + tempIntkey);
		log.debug("Methodenparameter -> tempE_AnIntkey: " + tempE_AnIntkey);
		log.debug("Methodenparameter -> tempE_GhsIntkey: " + tempE_GhsIntkey);
		log.debug("Methodenparameter -> whereUserObject: " + whereUserObject);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> i: " + i);
		log.debug("Methodenparameter -> tree: " + tree);
		log.debug("Methodenparameter -> sess: " + sess);
		log.debug("Methodenparameter -> checkChildrenListE_brenn: " + checkChildrenListE_brenn);
		log.debug("Methodenparameter -> checkChildrenListE_brenn_e_an: " + checkChildrenListE_brenn_e_an);
		if(BasicFunktionBean.isEmpty(modul) 
				|| !"E11".equals(modul)
				|| userObject == null || tree == null
				|| sess == null) {
			log.warn("Methodenparameter modul ("+modul+"), tree ("+tree+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter modul ("+modul+"), tree ("+tree+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		// SQL-Fields
		String select = "e_brenn.intkey, e_brenn.stoffnr, r3005.ktext AS stoffnrktext";
		// SQL-FROM
		String from = "e_anlage";
		// SQL-JOIN
		String join = "LEFT OUTER JOIN e_ghs ON "+from+".intkey=e_ghs.refkey";
		join += " LEFT OUTER JOIN e_brenn ON e_ghs.intkey=e_brenn.refkey";
		// Um die entsprechende FK-Referenz-Tabelle von der Datenbank zu erfragen!
		join += " LEFT OUTER JOIN e_betrst ON e_anlage.refkey=e_betrst.intkey";
		// select and order name "r3005" directly, so this alias must be changed together with
		// them.
		String alias = "r3005";
		String schluesselfeld = "e_brenn.stoffnr";
		// Year and Land of the Betriebsstaette pick the matching entries of the reference table.
		String fieldjahr = "e_betrst.jahr", fieldland = "e_betrst.land";
		join += " LEFT OUTER JOIN "+alias+" ON "+SQLBerechtigungBean.whereReferenzDefaultTableField(schluesselfeld+" = "+alias+".schl",
				alias,
				fieldjahr,
				fieldland,
				userObject);
		// SQL-WHERE
		String where = "";
		// SQL-ORDER BY
		String order = "";
		// SQL-Query
		String query = null;
		List listItemsTemp = new ArrayList();
		Query qry = null;
		Object[] obj = null;
		if(Constants.CONFIG_DYNANAVTREE_ORDERBYNAME)
			order = "r3005.ktext, e_brenn.intkey";
		else
			order = "e_brenn.intkey";
		if(tempIntkey != null) { // Anlage gefunden
			// Where - Query aufbauen und zusammenkuerzen
			where = "";
			where += from + ".intkey = "+tempIntkey;
			if(tempE_AnIntkey != null) {
				if(BasicFunktionBean.isNotEmpty(where))
					where += " AND ";
				where += "e_ghs.refan = "+tempE_AnIntkey;
			} else {
				if(BasicFunktionBean.isNotEmpty(where))
					where += " AND ";
				where += "e_ghs.refan IS NULL";
			}
			// Without a GHS key the E_BRENN entries of every E_GHS of the Anlage are listed.
			if(tempE_GhsIntkey != null) {
				if(BasicFunktionBean.isNotEmpty(where))
					where += " AND ";
				where += "e_brenn.refkey = "+tempE_GhsIntkey;
			}
			if(BasicFunktionBean.isNotEmpty(whereUserObject)) {
				if(BasicFunktionBean.isNotEmpty(where))
					where += " AND ";
				where += whereUserObject;
			}
			// query zusammenbauen
			if(BasicFunktionBean.isEmpty(where))
				query = "SELECT "+select+" FROM "+from+" "+join+" ORDER BY "+order;
			else
				query = "SELECT "+select+" FROM "+from+" "+join+" WHERE "+where+" ORDER BY "+order;
			
			database.debug("SQL-Query: \""+query+"\"");
			try {
				log.debug("Gesamt-Eintragsmenge wird geladen");
				qry = sess.
					createSQLQuery(query).
						addScalar("intkey", Hibernate.LONG).
						addScalar("stoffnr", Hibernate.STRING).
						addScalar("stoffnrktext", Hibernate.STRING);
				listItemsTemp = qry.list();
				if(listItemsTemp != null) {
					Iterator iter = listItemsTemp.iterator();
					while(iter.hasNext()){
						obj = (Object[])iter.next();
						// Rows with a null e_brenn key come from the outer joins when no E_GHS or
						// E_BRENN exists and are skipped.
						if(obj != null && obj[0] != null) {
							if(tempE_AnIntkey != null)
								tree.addTreepart(createAst(modul, 17, i++, identLevel, obj));
							else
								tree.addTreepart(createAst(modul, 16, i++, identLevel, obj));
							// In check-children mode the first valid row is enough, so the loop
							// stops after one node.
							if(tempE_AnIntkey != null) {
								// E_BRENN_E_AN
								if(Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && checkChildrenListE_brenn_e_an)
									break;
							} else {
								// E_BRENN
								if(Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && checkChildrenListE_brenn)
									break;
							}
						}
					}
				}
				log.debug("Gesamt-Eintragsmenge erfolgreich geladen");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch( Exception ex) {
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		}
		log.debug("Methodenende");
	}
	
}
