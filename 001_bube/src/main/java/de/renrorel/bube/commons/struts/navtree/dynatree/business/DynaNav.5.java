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

	private static final Logger log = Logger.getLogger(DynaNav.class);

	/**
	 * Separate logger named "database" that receives the SQL text and database errors.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Loads the e_tier rows of one e_anlage and appends each to the tree, as type 19 when
	 * tempE_AnIntkey is set and type 18 otherwise. Nothing is queried or added when tempIntkey is
	 * null. Parameter i is a local copy, so the caller's counter is not advanced by the parts
	 * added here.
	 */
	private void getE_tierEntry(String modul, String identLevel,
			Long tempIntkey, Long tempE_AnIntkey,
			Long tempE_GhsIntkey, String whereUserObject,
			UserObject userObject, long i, DynaNavtree tree, Session sess,
			boolean checkChildrenListE_tier,
			boolean checkChildrenListE_tier_e_an) throws ParameterException,
			Exception {
		// LOG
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
		log.debug("Methodenparameter -> checkChildrenListE_tier: "
				+ checkChildrenListE_tier);
		log.debug("Methodenparameter -> checkChildrenListE_tier_e_an: "
				+ checkChildrenListE_tier_e_an);
		// Parameter Ueberpruefen
		if (!BasicFunktionBean.isEmpty(modul) && "E11".equals(modul)
				&& userObject != null && tree != null && sess != null) {
			// Attribute setzen
			String select = "e_tier.intkey, e_tier.stoffnr, r3006.ktext AS stoffnrktext";

			String from = "e_anlage";

			// All joins start from e_anlage and are outer joins, so an anlage without e_tier rows
			// still yields a row whose intkey is null. The r3006 join condition combines stoffnr
			// with the year and land of the linked e_betrst and the userObject.
			String join = "LEFT OUTER JOIN e_ghs ON " + from
					+ ".intkey=e_ghs.refkey"
					+ " LEFT OUTER JOIN e_tier ON e_ghs.intkey=e_tier.refkey"
					+ " LEFT OUTER JOIN e_betrst ON e_anlage.refkey=e_betrst.intkey"
					+ " LEFT OUTER JOIN r3006 ON "
					+ SQLBerechtigungBean.whereReferenzDefaultTableField(
							"e_tier.stoffnr = r3006.schl", "r3006",
							"e_betrst.jahr", "e_betrst.land", userObject);

			String where = "";

			String order = "";

			String query = null;
			List listItemsTemp = new ArrayList();
			Query qry = null;
			Object[] obj = null;

			// Sorting by name adds intkey as a second key, so rows with equal names keep a fixed
			// order.
			if (Constants.CONFIG_DYNANAVTREE_ORDERBYNAME) {
				// Sortierung nach Name
				order = "r3006.ktext, e_tier.intkey";
			} else {
				// Sortierung nach intkey
				order = "e_tier.intkey";
			}

			if (tempIntkey != null) {
				where = "";
				where += from + ".intkey = " + tempIntkey;
				// Without an e_an key only e_ghs rows with no refan match, so the type 19 and type
				// 18 lists do not overlap.
				if (tempE_AnIntkey != null) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "e_ghs.refan = " + tempE_AnIntkey;
				} else {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "e_ghs.refan IS NULL";
				}
				if (tempE_GhsIntkey != null) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "e_tier.refkey = " + tempE_GhsIntkey;
				}
				// whereUserObject is inserted into the SQL as it is and must be a complete
				// condition.
				if (BasicFunktionBean.isNotEmpty(whereUserObject)) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += whereUserObject;
				}

				if (BasicFunktionBean.isEmpty(where)) {
					query = "SELECT " + select + " FROM " + from + " " + join
							+ " ORDER BY " + order;
				} else {
					query = "SELECT " + select + " FROM " + from + " " + join
							+ " WHERE " + where + " ORDER BY " + order;
				}

				database.debug("SQL-Query: \"" + query + "\"");

				try {

					log.debug("Gesamt-Eintragsmenge wird geladen");

					// The scalar names must match the column aliases in select. Each row is then
					// Object[] {intkey, stoffnr, stoffnrktext} in that order.
					qry = sess.createSQLQuery(query)
							.addScalar("intkey", Hibernate.LONG)
							.addScalar("stoffnr", Hibernate.STRING)
							.addScalar("stoffnrktext", Hibernate.STRING);

					listItemsTemp = qry.list();

					if (listItemsTemp != null) {

						for (Iterator iter = listItemsTemp.iterator(); iter
								.hasNext();) {
							obj = (Object[]) (Object[]) iter.next();

							// Skips the all-null rows produced by the outer joins when no e_tier
							// matches.
							if (obj != null && obj[0] != null) {
								if (tempE_AnIntkey != null) {

									// Listenelement tier
									tree.addTreepart(createAst(modul, 19, i++,
											identLevel, obj));
									// Under this configuration, and with the children check
									// requested, only the first matching row is added and the rest
									// of the result is ignored.
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& checkChildrenListE_tier_e_an) {
										break;
									}
								} else {

									// Listenelement tier
									tree.addTreepart(createAst(modul, 18, i++,
											identLevel, obj));
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& checkChildrenListE_tier) {
										break;
									}
								}
							}
						}
					}

					log.debug("Gesamt-Eintragsmenge erfolgreich geladen");

				} catch (HibernateException e) {
					database.error("Hibernate-Fehler: "
							+ BasicFunktionBean.getExceptionString(e));
					throw e;
				} catch (Exception ex) {
					database.error("Fehler: "
							+ BasicFunktionBean.getExceptionString(ex));
					throw ex;
				}

			}

			// LOG
			log.debug("Methodenende");

		} else {
			// This branch is also taken when modul is non-empty but not "E11".
			log.warn("Methodenparameter modul (" + modul + "), tree (" + tree
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter modul (" + modul
					+ "), tree (" + tree + "), userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
		}

	}

	/**
	 * Same as getE_tierEntry, but for e_emis rows reached through e_ev, using r3001 for the text.
	 * These parts have type 21 with tempE_AnIntkey and type 20 without. Nothing is added when
	 * tempIntkey is null, and i is likewise a local copy.
	 */
	private void getE_emisEntry(String modul, String identLevel,
			Long tempIntkey, Long tempE_AnIntkey,
			Long tempE_EvIntkey, String whereUserObject,
			UserObject userObject, long i, DynaNavtree tree, Session sess,
			boolean checkChildrenListE_emis,
			boolean checkChildrenListE_emis_e_an) throws ParameterException,
			Exception {
		// LOG
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> modul: " + modul);
		log.debug("Methodenparameter -> identLevel: " + identLevel);
		log.debug("Methodenparameter -> tempIntkey: " + tempIntkey);
		log.debug("Methodenparameter -> tempE_AnIntkey: " + tempE_AnIntkey);
		log.debug("Methodenparameter -> tempE_EvIntkey: " + tempE_EvIntkey);
		log.debug("Methodenparameter -> whereUserObject: " + whereUserObject);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> i: " + i);
		log.debug("Methodenparameter -> tree: " + tree);
		log.debug("Methodenparameter -> sess: " + sess);
		log.debug("Methodenparameter -> checkChildrenListE_emis: "
				+ checkChildrenListE_emis);
		log.debug("Methodenparameter -> checkChildrenListE_emis_e_an: "
				+ checkChildrenListE_emis_e_an);
		// Parameter Ueberpruefen
		if (!BasicFunktionBean.isEmpty(modul) && "E11".equals(modul)
				&& userObject != null && tree != null && sess != null) {
			// Attribute setzen
			String select = "e_emis.intkey, e_emis.stoffnr, r3001.ktext AS stoffnrktext";

			String from = "e_anlage";

			// Outer joins from e_anlage yield a null intkey row when no e_emis exists. The r3001
			// condition uses the year and land of the linked e_betrst.
			String join = "LEFT OUTER JOIN e_ev ON " + from
					+ ".intkey=e_ev.refkey"
					+ " LEFT OUTER JOIN e_emis ON e_ev.intkey=e_emis.refkey"
					+ " LEFT OUTER JOIN e_betrst ON e_anlage.refkey=e_betrst.intkey"
					+ " LEFT OUTER JOIN r3001 ON "
					+ SQLBerechtigungBean.whereReferenzDefaultTableField(
							"e_emis.stoffnr = r3001.schl", "r3001",
							"e_betrst.jahr", "e_betrst.land", userObject);

			String where = "";

			String order = "";
			if (Constants.CONFIG_DYNANAVTREE_ORDERBYNAME) {
				// Sortierung nach Name
				order = "r3001.ktext, e_emis.intkey";
			} else {
				// Sortierung nach intkey
				order = "e_emis.intkey";
			}

			String query = null;
			List listItemsTemp = new ArrayList();
			Query qry = null;
			Object[] obj = null;

			if (tempIntkey != null) {
				where = "";
				where += from + ".intkey = " + tempIntkey;
				// Without an e_an key only e_ev rows with no refan match, keeping types 21 and 20
				// disjoint.
				if (tempE_AnIntkey != null) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "e_ev.refan = " + tempE_AnIntkey;
				} else {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "e_ev.refan IS NULL";
				}
				if (tempE_EvIntkey != null) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "e_emis.refkey = " + tempE_EvIntkey;
				}
				if (BasicFunktionBean.isNotEmpty(whereUserObject)) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += whereUserObject;
				}

				if (BasicFunktionBean.isEmpty(where)) {
					query = "SELECT " + select + " FROM " + from + " " + join
							+ " ORDER BY " + order;
				} else {
					query = "SELECT " + select + " FROM " + from + " " + join
							+ " WHERE " + where + " ORDER BY " + order;
				}

				database.debug("SQL-Query: \"" + query + "\"");

				try {

					log.debug("Gesamt-Eintragsmenge wird geladen");

					// Scalar names must match the select aliases, giving rows {intkey, stoffnr,
					// stoffnrktext}.
					qry = sess.createSQLQuery(query)
							.addScalar("intkey", Hibernate.LONG)
							.addScalar("stoffnr", Hibernate.STRING)
							.addScalar("stoffnrktext", Hibernate.STRING);

					listItemsTemp = qry.list();

					if (listItemsTemp != null) {

						for (Iterator iter = listItemsTemp.iterator(); iter
								.hasNext();) {
							obj = (Object[]) (Object[]) iter.next();

							if (obj != null && obj[0] != null) {
								if (tempE_AnIntkey != null) {

									// Listenelement emis
									tree.addTreepart(createAst(modul, 21, i++,
											identLevel, obj));
									// With this configuration and the children check requested,
									// the loop stops after the first added row.
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& checkChildrenListE_emis_e_an) {
										break;
									}
								} else {

									// Listenelement emis
									tree.addTreepart(createAst(modul, 20, i++,
											identLevel, obj));
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& checkChildrenListE_emis) {
										break;
									}
								}
							}
						}
					}

					log.debug("Gesamt-Eintragsmenge erfolgreich geladen");

				} catch (HibernateException e) {
					database.error("Hibernate-Fehler: "
							+ BasicFunktionBean.getExceptionString(e));
					throw e;
				} catch (Exception ex) {
					database.error("Fehler: "
							+ BasicFunktionBean.getExceptionString(ex));
					throw ex;
				}

			}

			// LOG
			log.debug("Methodenende");

		} else {
			log.warn("Methodenparameter modul (" + modul + "), tree (" + tree
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter modul (" + modul
					+ "), tree (" + tree + "), userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
		}

	}

}
