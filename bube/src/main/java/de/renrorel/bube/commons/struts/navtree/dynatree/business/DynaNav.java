/*
 * Builds the navigation tree for one module (Stammdaten, PRTR, GFA or E11) from one native SQL
 * query. The query covers the module's top-level table and its outer-joined child tables and is
 * limited to the given intkeys and the user's permission condition. getTree first parses the
 * opened node string into intkeys and load flags. It then walks the sorted rows inside one
 * Hibernate transaction, compares each row's keys with the previous row's to spot new parents, and
 * adds a Treepart for each. Private get...Entry helpers query list nodes on the same session, and
 * createAst turns one row into a Treepart. Commit, rollback and closing stay with getTree.
 */
package de.renrorel.bube.commons.struts.navtree.dynatree.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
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
import org.hibernate.Transaction;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.struts.navtree.dynatree.object.Treepart;

/**
 * DynaNav has no instance fields. Everything getTree needs lives in its locals and in Constants,
 * so calls on one instance share nothing but the static loggers, and each call returns a newly
 * built DynaNavtree.
 */
public class DynaNav implements Serializable {

	private static final long serialVersionUID = -4792744738342868619L;

	/**
	 * Trace logger for method entry, parameter values, return values and rejected parameters.
	 */
	private static final Logger log = Logger.getLogger(DynaNav.class);
	
	/**
	 * Logger named database, used for transaction begin and end, for every generated SQL
	 * statement, and for all database, rollback and session-close errors, so SQL output can be
	 * configured apart from the method trace.
	 */
	private static final Logger database = Logger.getLogger("database");
	
	/**
	 * Label length createAst uses for most deeper node levels; level 1 uses 27, several list
	 * levels 28, GFA level 1 uses 35 and E11 level 21 uses 23. For GFA level 2 it is the budget
	 * from which the lengths of anlnr and of the annr suffix are subtracted before anlname is cut.
	 */
	public static final int CUTSTRINGLENGHT = 25;

	/**
	 * <b>Methode: getTree</b>
	 * <br>Erzeugt Navigationsbaum für Modul im Rahmen der dynamischen Navigation<br> 
	 * @param modul String, Modul
	 * @param intkeys Long[], Intkeys der Objekte
	 * @param userObject UserObject, Benutzer
	 * @param openNode String, aktueller Knoten
	 * @return DynaNavtree, fertiger Navigationsbaum
	 * @throws ParameterException bei falschen Methodenparametern
	 * @throws HibernateException bei Hibernatefehler
	 * @throws Exception sonstiger Fehler
	 */
	public DynaNavtree getTree(
			String modul,
			Long[] intkeys,
			UserObject userObject, 
			String openNode) throws ParameterException, HibernateException, Exception {

		// Methodenbeginn
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> modul: "+modul);
		log.debug("Methodenparameter -> intkeys: "+intkeys);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> openNode: "+openNode);

		// Prüfung der Parameter
		if (BasicFunktionBean.isEmpty(modul)
				|| intkeys == null
				|| userObject == null) {

			// Only an empty modul, a null intkeys array or a null user is rejected. An empty
			// array, or one holding only nulls, passes and leaves the query unrestricted by key. A
			// modul other than the four known ones also passes: it builds a query string that is
			// never run, commits an empty transaction and returns an empty tree.
			log.warn("Methodenparameter modul (" + modul + "), intkeys ("
					+ intkeys + ") oder userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter modul ("
					+ modul + "), intkeys (" + intkeys + ") oder userObject ("
					+ userObject + ") nicht korrekt");
		}

		// Variablendeklaration
		String select = "";
		// select, from, join, where and order are filled per module below and then joined into one
		// statement; from doubles as the table name in the intkey condition and in the permission
		// call.
		String from = "";
		String join = "";
		String where = "";
		// Permission condition returned by SQLBerechtigungBean; it is ANDed onto the main WHERE
		// and also handed unchanged to the s_que, p_freis, p_vabw, p_vabf and e_quelle helpers,
		// while the e_ghs and e_ev calls receive null instead.
		String whereUserObject = "";
		// ORDER BY list. Its leading columns must keep every parent's rows together, because the
		// row loops detect a new parent only by comparing a row with the one just before it.
		String order = "";
		String query = null;
		// Stays true until the first non-null intkey has opened the parenthesis of the key
		// condition; still true after the loop means no usable key was given.
		boolean isFirst = false;
		// Running node number handed to createAst as ident and raised after each node getTree
		// adds; it ends up in the identifier, for example 7 with identLevel sanl.jsp gives
		// sanl.jsp_7. Helpers receive a copy, since Java passes the long by value, so their
		// increments do not reach this variable.
		long i = 0;

		// Keys of the previous Stammdaten row per level. A differing value at a level marks a new
		// record there and triggers the deferred lists of the record just finished; null before
		// the first row.
		Long tempS_arbIntkey = null;
		Long tempS_anlIntkey = null;
		Long tempS_anIntkey = null;

		// PRTR previous-row keys for Betrieb and Taetigkeit, used the same way as the Stammdaten
		// ones.
		Long tempP_betriebIntkey = null;
		Long tempP_taetIntkey = null;

		// GFA rows are grouped by refkey (one level-1 node per value) and then by intkey (level-2
		// nodes); both come from g_gfa itself, not from a joined child table.
		Long tempG_gfaRefkey = null;
		Long tempG_gfaIntkey = null;

		// E11 previous-row keys for Betriebsstaette, Anlage and Anlageneinsatz. Besides detecting
		// new records, they are passed to the list helpers as the parent records of the lists
		// being written.
		Long tempE_betrstIntkey = null;
		Long tempE_anlageIntkey = null;
		Long tempE_anIntkey = null;

		// Copy of openNode used for all parsing; null when no node is open, which leaves every
		// openNode key null and every loadList flag false.
		String openNodeTemp = null;

		// Stammdaten intkeys read from the opened node: the Arbeitsstaette it lies under and, when
		// the string carries it, the Anlage. They stay null if no pattern matches.
		Long openNodeTempS_arbIntkey = null;
		Long openNodeTempS_anlIntkey = null;
		// Set when the opened node names a list's page, for instance sanl.jsp sets loadListS_anl.
		// They decide which lists load in full instead of as markers.
		boolean loadListS_anl = false;
		boolean loadListS_an = false;
		boolean loadListS_que = false;
		boolean loadListS_que_s_anl = false;
		// Recomputed just before each child or list is added. True means marker mode, where only
		// the first child is kept so that the parent still shows as having children.
		boolean checkChildrenListS_anl = false;
		boolean checkChildrenListS_an = false;
		boolean checkChildrenListS_que = false;
		boolean checkChildrenListS_que_s_anl = false;
		// Children already added at the current level; in marker mode a non-zero count makes
		// further children be skipped.
		long countCheckChildrenListS_anl = 0;
		long countCheckChildrenListS_an = 0;

		// Intkey of the Betrieb the opened PRTR node belongs to; PRTR node strings carry no deeper
		// key.
		Long openNodeTempP_betriebIntkey = null;
		boolean loadListP_taet = false;
		boolean loadListP_freis = false;
		boolean loadListP_freis_L = false;
		boolean loadListP_freis_W = false;
		boolean loadListP_freis_B = false;
		boolean loadListP_vabw = false;
		boolean loadListP_vabf = false;
		boolean checkChildrenListP_taet = false;
		boolean checkChildrenListP_freis_L = false;
		boolean checkChildrenListP_freis_W = false;
		boolean checkChildrenListP_freis_B = false;
		boolean checkChildrenListP_vabw = false;
		boolean checkChildrenListP_vabf = false;
		long countCheckChildrenListP_taet = 0;

		// GFA key parsed from the opened node; the GFA row loop below does not consult it.
		Long openNodeTempG_gfaIntkey = null;

		// E11 intkeys parsed from the opened node, from Betriebsstaette down; ev and ghs are only
		// set by node names that carry them.
		Long openNodeTempE_betrstIntkey = null;
		Long openNodeTempE_anlageIntkey = null;
		Long openNodeTempE_anIntkey = null;
		Long openNodeTempE_evIntkey = null;
		Long openNodeTempE_ghsIntkey = null;
		
		// E11 load flags. Several node names also set the flags of their ancestor lists, so the
		// whole path down to the opened list is loaded.
		boolean loadListE_anlage = false;
		boolean loadListE_an = false;
		boolean loadListE_quelle = false;
		boolean loadListE_quelle_e_anlage = false;
		boolean loadListE_ghs = false;
		boolean loadListE_brenn = false;
		boolean loadListE_tier = false;
		boolean loadListE_ghs_e_an = false;
		boolean loadListE_brenn_e_an = false;
		boolean loadListE_tier_e_an = false;
		boolean loadListE_ev = false;
		boolean loadListE_emis = false;
		boolean loadListE_ev_e_an = false;
		boolean loadListE_emis_e_an = false;
		// E11 marker-mode flags, one per list kind, recomputed before every helper call or child
		// node.
		boolean checkChildrenListE_anlage = false;
		boolean checkChildrenListE_an = false;
		boolean checkChildrenListE_quelle = false;
		boolean checkChildrenListE_quelle_e_anlage = false;
		boolean checkChildrenListE_ghs = false;
		boolean checkChildrenListE_ghs_e_an = false;
		boolean checkChildrenListE_ev = false;
		boolean checkChildrenListE_ev_e_an = false;
		// E11 child counters for marker mode; the Anlageneinsatz counter restarts at each new
		// Anlage node, the Anlage counter never does.
		long countCheckChildrenListE_anlage = 0;
		long countCheckChildrenListE_an = 0;

		// Separators for the successive String.split calls of the pattern being tried; each
		// fallback pattern reassigns the ones it needs.
		String splitString = null;
		String splitString2 = null;
		String splitString3 = null;
		String splitString4 = null;
		String splitString5 = null;

		// Result rows of the main query, each an Object[] whose element order follows the
		// addScalar calls of the module.
		List listItemsTemp = new ArrayList();
		// Tree that getTree and the helpers it calls fill; returned only after a successful commit
		// and close.
		DynaNavtree tree = new DynaNavtree();

		// Opened below; the session is closed in the finally block of the query step.
		Session sess = null;
		Transaction trx = null;

		Query qry = null;

		// Current row; its index positions match the module's select list and are read by index
		// again in createAst.
		Object[] obj = null;

		// Trennzeichen des geöffneten Knotens vereinheitlichen
		if (BasicFunktionBean.isNotEmpty(openNode)) {
			// The later String.split calls take regular expressions, in which | and * are special
			// characters while % and the section sign are not; the pattern checks below therefore
			// look for % and the section sign rather than | and *.
			openNodeTemp = openNode;
			openNodeTemp = BasicFunktionBean.replaceAll(openNodeTemp, "|",
					"%");
			openNodeTemp = BasicFunktionBean.replaceAll(openNodeTemp, "*",
					"\u00a7");
		}

		// Stammdaten: s_arb is the top level, s_anl hangs on s_arb.intkey via refkey and s_an on
		// s_anl.intkey. The join yields one row per s_arb/s_anl/s_an combination, with nulls where
		// a child is absent.
		if ("Stammdaten".equals(modul)) {

			// The column order fixes the obj indices used in the loop and in createAst: 0 to 2 are
			// the three intkeys, 3 name1, 4 anlnr, 5 anlbez, 6 annr, 7 anbez, 8 astnr.
			select = "s_arb.intkey AS s_arbintkey, s_anl.intkey AS s_anlintkey, s_an.intkey AS s_anintkey, s_arb.name1, s_anl.anlnr, s_anl.anlbez, s_an.annr, s_an.anbez, s_arb.astnr";
			from = "s_arb";
			// Unless the extended tree is enabled both in Constants and for the user, " AND 1!=1"
			// is appended to the s_an ON clause. That never holds, so the outer join keeps every
			// s_anl row but leaves all s_an columns null, and no level-4 nodes appear.
			join = "LEFT OUTER JOIN s_anl ON " + from
					+ ".intkey=s_anl.refkey "
					+ "LEFT OUTER JOIN s_an ON s_anl.intkey=s_an.refkey"
					+ (Constants.CONFIG_SHOWEXTENDEDNAVTREE
					&& userObject != null
					&& userObject.getExtendedNavTree() ? ""
					: " AND 1!=1");
			where = "";
			whereUserObject = "";

			// Name sorting still puts each intkey right after its name column, so two records with
			// the same name stay in separate contiguous groups.
			if (Constants.CONFIG_DYNANAVTREE_ORDERBYNAME) {

				order = "s_arb.name1, s_arb.intkey, s_anl.anlnr, s_anl.intkey, s_an.annr, s_an.intkey";

			} else {

				order = "s_arb.intkey, s_anl.intkey, s_an.intkey";

			}

			// The opened node is decoded only with LOADONLYCURRENTLY; otherwise every record's
			// children load and the openNode keys stay null.
			if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
					&& BasicFunktionBean.isNotEmpty(openNodeTemp)) {
				// The node string must start with one of the Stammdaten page names or end with one
				// of the child page names; anything else leaves both keys null and all flags
				// false.
				if (openNodeTemp.startsWith("sarb.jsp")
						|| openNodeTemp.startsWith("sanl.jsp")
						|| openNodeTemp.endsWith("sanl.jsp")
						|| openNodeTemp.startsWith("san.jsp")
						|| openNodeTemp.endsWith("san.jsp")
						|| openNodeTemp.startsWith("sque.jsp")
						|| openNodeTemp.endsWith("sque.jsp")
						|| openNodeTemp.startsWith("sque_sanl.jsp")
						|| openNodeTemp.endsWith("sque_sanl.jsp")
						) {

					// Intkeys aus dem geöffneten Knoten ermitteln
					splitString = "%";
					// First pattern, both keys: text, %, Anlage key, -, Arbeitsstaette key plus
					// one trailing character. Example: san.jsp%17-42x splits at % into san.jsp and
					// 17-42x, then at - into 17 and 42x; dropping the last character of 42x gives
					// Arbeitsstaette 42 and Anlage 17.
					splitString2 = "-";
					if (openNodeTemp.split(splitString) != null
							&& openNodeTemp.split(splitString).length == 2
							&& openNodeTemp.split(splitString)[1] != null
							&& openNodeTemp.split(splitString)[1]
							.split(splitString2) != null
							&& openNodeTemp.split(splitString)[1]
							.split(splitString2).length == 2
							&& BasicFunktionBean
							.isLong(openNodeTemp.split(splitString)[1]
							.split(splitString2)[0])
							&& BasicFunktionBean
							.isLong(openNodeTemp.split(splitString)[1]
							.split(splitString2)[1]
							.substring(
							0,
							openNodeTemp
							.split(splitString)[1]
							.split(splitString2)[1]
							.length() - 1))) {

						// The substring drops the trailing character of the second segment before
						// conversion; the isLong test above checked exactly this substring.
						openNodeTempS_arbIntkey = BasicFunktionBean
								.convertLongObject(BasicFunktionBean
								.changeStringNull(openNodeTemp
								.split(splitString)[1]
								.split(splitString2)[1]
								.substring(
								0,
								openNodeTemp
								.split(splitString)[1]
								.split(splitString2)[1]
								.length() - 1)));
						openNodeTempS_anlIntkey = BasicFunktionBean
								.convertLongObject(BasicFunktionBean
								.changeStringNull(openNodeTemp
								.split(splitString)[1]
								.split(splitString2)[0]));

					} else {

						// Second pattern: name_Anlage-ArbeitsstaetteX. Example: sanl.jsp_17-42x
						// splits at - into sanl.jsp_17 and 42x. 42 (last character dropped) is the
						// Arbeitsstaette, and 17, the part after _ in sanl.jsp_17, is the Anlage.
						splitString = "-";
						splitString2 = "_";
						if (openNodeTemp.split(splitString) != null
								&& openNodeTemp.split(splitString).length == 2
								&& BasicFunktionBean
								.isLong(openNodeTemp.split(splitString)[1]
								.substring(
								0,
								openNodeTemp.split(splitString)[1]
								.length() - 1))
								&& openNodeTemp.split(splitString)[0] != null
								&& openNodeTemp.split(splitString)[0]
								.split(splitString2) != null
								&& openNodeTemp.split(splitString)[0]
								.split(splitString2).length == 2
								&& BasicFunktionBean
								.isLong(openNodeTemp.split(splitString)[0]
								.split(splitString2)[1])) {

							openNodeTempS_arbIntkey = BasicFunktionBean
									.convertLongObject(BasicFunktionBean
									.changeStringNull(openNodeTemp
									.split(splitString)[1]
									.substring(
									0,
									openNodeTemp
									.split(splitString)[1]
									.length() - 1)));
							openNodeTempS_anlIntkey = BasicFunktionBean
									.convertLongObject(BasicFunktionBean
									.changeStringNull(openNodeTemp
									.split(splitString)[0]
									.split(splitString2)[1]));

						} else {

							// Third pattern: Anlage-Arbeitsstaette_name, where the name may itself
							// contain one _. Example: 17-42_sque_sanl.jsp splits at - into 17 and
							// 42_sque_sanl.jsp, whose _ split has three parts; 42 is the
							// Arbeitsstaette and 17 the Anlage.
							splitString = "-";
							splitString2 = "_";
							if (openNodeTemp.split(splitString) != null
									&& openNodeTemp.split(splitString).length == 2
									&& BasicFunktionBean
									.isLong(openNodeTemp.split(splitString)[0])
									&& openNodeTemp.split(splitString)[1] != null
									&& openNodeTemp.split(splitString)[1]
									.split(splitString2) != null
									&& (openNodeTemp
									.split(splitString)[1]
									.split(splitString2).length == 2 || openNodeTemp
									.split(splitString)[1]
									.split(splitString2).length == 3)
									&& BasicFunktionBean
									.isLong(openNodeTemp.split(splitString)[1]
									.split(splitString2)[0])) {

								openNodeTempS_arbIntkey = BasicFunktionBean
										.convertLongObject(BasicFunktionBean
										.changeStringNull(openNodeTemp
										.split(splitString)[1]
										.split(splitString2)[0]));
								openNodeTempS_anlIntkey = BasicFunktionBean
										.convertLongObject(BasicFunktionBean
										.changeStringNull(openNodeTemp
										.split(splitString)[0]));

							} else {

								// Fourth pattern, Arbeitsstaette only, with the key after the
								// single _: sarb.jsp_42 yields 42 and leaves the Anlage key null.
								splitString = "_";
								if (openNodeTemp.split(splitString) != null
										&& openNodeTemp.split(splitString).length == 2
										&& BasicFunktionBean
										.isLong(openNodeTemp.split(splitString)[1])) {

									openNodeTempS_arbIntkey = BasicFunktionBean
											.convertLongObject(BasicFunktionBean
											.changeStringNull(openNodeTemp
											.split(splitString)[1]));

								} else {

									// Fifth pattern, key before the single _: 42_sarb.jsp yields
									// 42. A string matching none of the five leaves both keys
									// null, so under LOADONLYCURRENTLY no record gets children.
									splitString = "_";
									if (openNodeTemp.split(splitString) != null
											&& openNodeTemp.split(splitString).length == 2
											&& BasicFunktionBean
											.isLong(openNodeTemp.split(splitString)[0])) {

										openNodeTempS_arbIntkey = BasicFunktionBean
												.convertLongObject(BasicFunktionBean
												.changeStringNull(openNodeTemp
												.split(splitString)[0]));

									}
								}
							}
						}
					}
					// Flags match by prefix or suffix, so one node can set several: a node ending
					// in sque_sanl.jsp also ends in sanl.jsp and sets loadListS_anl here as well.
					if (openNodeTemp.startsWith("sanl.jsp")
							|| openNodeTemp.endsWith("sanl.jsp")) {
						loadListS_anl = true;
					}
					// Opening an Anlageneinsatz page also loads the Anlage list it sits in, so the
					// path to it is shown.
					if (openNodeTemp.startsWith("san.jsp")
							|| openNodeTemp.endsWith("san.jsp")) {
						loadListS_an = true;
						loadListS_anl = true;
					}
					// The s_que list of an Arbeitsstaette hangs directly under it, so no other
					// flag is needed.
					if (openNodeTemp.startsWith("sque.jsp")
							|| openNodeTemp.endsWith("sque.jsp")) {
						loadListS_que = true;
					}
					// The s_que list of an Anlage also needs the Anlage list of its
					// Arbeitsstaette.
					if (openNodeTemp.startsWith("sque_sanl.jsp")
							|| openNodeTemp.endsWith("sque_sanl.jsp")) {
						loadListS_que_s_anl = true;
						loadListS_anl = true;
					}
				}

			}

		} else if ("PRTR".equals(modul)) {

			// Indices: 0 p_betrieb intkey, 1 p_taet intkey, 2 name1, 3 nrprtr, 4 r1103 ktext, 5
			// astnr.
			select = "p_betrieb.intkey AS p_betriebintkey, p_taet.intkey AS p_taetintkey, p_betrieb.name1, p_taet.nrprtr, r1103.ktext AS r1103ktext, p_betrieb.astnr";
			from = "p_betrieb";
			// p_taet is outer-joined on refkey, and r1103 on the condition
			// whereReferenzDefaultTableField builds from nrprtr, p_betrieb's jahr and land and the
			// user. Without the extended tree, " AND 1!=1 " empties every p_taet column, so no
			// Taetigkeit nodes appear.
			join = "LEFT OUTER JOIN p_taet ON "
					+ from
					+ ".intkey=p_taet.refkey "
					+ (Constants.CONFIG_SHOWEXTENDEDNAVTREE
					&& userObject != null
					&& userObject.getExtendedNavTree() ? ""
					: " AND 1!=1 ")
					+ "LEFT OUTER JOIN r1103 ON "
					+ SQLBerechtigungBean
					.whereReferenzDefaultTableField(
					"p_taet.nrprtr = r1103.schl",
					"r1103",
					(from + ".jahr"),
					(from
					+ ".land"), userObject);
			where = "";
			whereUserObject = "";

			// Name sorting keeps p_betrieb.intkey second, so Betriebe with equal names remain
			// separate groups.
			if (Constants.CONFIG_DYNANAVTREE_ORDERBYNAME) {

				order = "p_betrieb.name1, p_betrieb.intkey, p_taet.nrprtr, p_taet.intkey";

			} else {

				order = "p_betrieb.intkey, p_taet.intkey";

			}

			// PRTR nodes carry only the Betrieb key, so one key is enough to scope all PRTR lists.
			if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
					&& BasicFunktionBean.isNotEmpty(openNodeTemp)) {
				if (openNodeTemp.startsWith("pbetrieb.jsp")
						|| openNodeTemp.startsWith("ptaet.jsp")
						|| openNodeTemp.endsWith("ptaet.jsp")
						|| openNodeTemp.startsWith("pfreis.jsp")
						|| openNodeTemp.endsWith("pfreis.jsp")
						|| openNodeTemp.startsWith("pfreis_l.jsp")
						|| openNodeTemp.endsWith("pfreis_l.jsp")
						|| openNodeTemp.startsWith("pfreis_w.jsp")
						|| openNodeTemp.endsWith("pfreis_w.jsp")
						|| openNodeTemp.startsWith("pfreis_b.jsp")
						|| openNodeTemp.endsWith("pfreis_b.jsp")
						|| openNodeTemp.startsWith("pvabw.jsp")
						|| openNodeTemp.endsWith("pvabw.jsp")
						|| openNodeTemp.startsWith("pvabf.jsp")
						|| openNodeTemp.endsWith("pvabf.jsp")
						) {

					// Intkey des Betriebs aus dem geöffneten Knoten ermitteln
					splitString = "-";
					// First pattern: text-KeyX, for instance ptaet.jsp-42x gives 42 once the
					// trailing character is dropped.
					if (openNodeTemp.split(splitString) != null
							&& openNodeTemp.split(splitString).length == 2
							&& BasicFunktionBean
							.isLong(openNodeTemp.split(splitString)[1]
							.substring(
							0,
							openNodeTemp.split(splitString)[1]
							.length() - 1))) {

						openNodeTempP_betriebIntkey = BasicFunktionBean
								.convertLongObject(BasicFunktionBean
								.changeStringNull(openNodeTemp
								.split(splitString)[1]
								.substring(
								0,
								openNodeTemp
								.split(
								splitString)[1]
								.length() - 1)));

					} else {

						// Second pattern: key after the first _, with two or three parts, for
						// instance pbetrieb.jsp_42 gives 42.
						splitString = "_";
						if (openNodeTemp.split(splitString) != null
								&& (openNodeTemp.split(splitString).length == 2 || openNodeTemp
								.split(splitString).length == 3)
								&& BasicFunktionBean
								.isLong(openNodeTemp.split(splitString)[1])) {

							openNodeTempP_betriebIntkey = BasicFunktionBean
									.convertLongObject(BasicFunktionBean
									.changeStringNull(openNodeTemp
									.split(splitString)[1]));

						} else {

							// Third pattern: key before the first _, for instance 42_pfreis_l.jsp
							// splits into 42, pfreis and l.jsp and gives 42.
							splitString = "_";
							if (openNodeTemp.split(splitString) != null
									&& (openNodeTemp.split(splitString).length == 2 || openNodeTemp
									.split(splitString).length == 3)
									&& BasicFunktionBean
									.isLong(openNodeTemp.split(splitString)[0])) {

								openNodeTempP_betriebIntkey = BasicFunktionBean
										.convertLongObject(BasicFunktionBean
										.changeStringNull(openNodeTemp
										.split(splitString)[0]));

							}
						}
					}
					// Each list flag follows its page name. pfreis.jsp requests all three medium
					// lists, while each medium page requests only its own.
					if (openNodeTemp.startsWith("ptaet.jsp")
							|| openNodeTemp.endsWith("ptaet.jsp")) {
						loadListP_taet = true;
					}
					if (openNodeTemp.startsWith("pfreis.jsp")
							|| openNodeTemp.endsWith("pfreis.jsp")) {
						loadListP_freis = true;
						loadListP_freis_L = true;
						loadListP_freis_W = true;
						loadListP_freis_B = true;
					}
					if (openNodeTemp.startsWith("pfreis_l.jsp")
							|| openNodeTemp.endsWith("pfreis_l.jsp")) {
						loadListP_freis_L = true;
					}
					if (openNodeTemp.startsWith("pfreis_w.jsp")
							|| openNodeTemp.endsWith("pfreis_w.jsp")) {
						loadListP_freis_W = true;
					}
					if (openNodeTemp.startsWith("pfreis_b.jsp")
							|| openNodeTemp.endsWith("pfreis_b.jsp")) {
						loadListP_freis_B = true;
					}
					// pvabw and pvabf each set only their own flag.
					if (openNodeTemp.startsWith("pvabw.jsp")
							|| openNodeTemp.endsWith("pvabw.jsp")) {
						loadListP_vabw = true;
					}
					if (openNodeTemp.startsWith("pvabf.jsp")
							|| openNodeTemp.endsWith("pvabf.jsp")) {
						loadListP_vabf = true;
					}
				}

			}

		} else if ("GFA".equals(modul)) {

			// Indices: 0 refkey, 1 intkey, 2 anlname, 3 jahr as sjahr, 4 name1, 5 anlnr, 6 annr, 7
			// r4001.bv, 8 name2, 9 ort, 10 astnr.
			select = "g_gfa.refkey, g_gfa.intkey AS g_gfaintkey, g_gfa.anlname, g_gfa.jahr AS sjahr, g_gfa.name1, g_gfa.anlnr, g_gfa.annr, r4001.bv as bv, g_gfa.name2, g_gfa.ort, g_gfa.astnr";
			from = "g_gfa";
			// Only the r4001 reference table is joined, from g_gfa.bericht and the row's jahr and
			// land; bv comes from it and feeds the level-2 label.
			join = "LEFT OUTER JOIN r4001 ON "
					+ SQLBerechtigungBean
					.whereReferenzDefaultTableField(
					(from + ".bericht = r4001.schl"),
					"r4001",
					(from + ".jahr"),
					(from + ".land"), userObject);
			where = "";
			whereUserObject = "";

			if (Constants.CONFIG_DYNANAVTREE_ORDERBYNAME) {

				// refkey comes first in both orders, so each group stays contiguous; coalesce
				// sorts a null annr together with an empty one.
				order = "g_gfa.refkey, g_gfa.anlnr, coalesce(g_gfa.annr, ''), g_gfa.bericht";

			} else {

				order = "g_gfa.refkey, g_gfa.intkey";

			}

			if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
					&& BasicFunktionBean.isNotEmpty(openNodeTemp)) {
				if (openNodeTemp.startsWith("ggfa.jsp")
						|| openNodeTemp.startsWith("ggfa.jsp")) {

					// Intkey aus dem geöffneten Knoten ermitteln
					splitString = "-";
					// First pattern: text-KeyX, for instance ggfa.jsp-42x gives 42.
					if (openNodeTemp.split(splitString) != null
							&& openNodeTemp.split(splitString).length == 2
							&& BasicFunktionBean
							.isLong(openNodeTemp.split(splitString)[1]
							.substring(
							0,
							openNodeTemp.split(splitString)[1]
							.length() - 1))) {

						openNodeTempG_gfaIntkey = BasicFunktionBean
								.convertLongObject(BasicFunktionBean
								.changeStringNull(openNodeTemp
								.split(splitString)[1]
								.substring(
								0,
								openNodeTemp
								.split(splitString)[1]
								.length() - 1)));

					} else {

						// Fallback: key after the single _, for instance ggfa.jsp_42 gives 42.
						splitString = "_";
						if (openNodeTemp.split(splitString) != null
								&& openNodeTemp.split(splitString).length == 2
								&& BasicFunktionBean
								.isLong(openNodeTemp.split(splitString)[1])) {

							openNodeTempG_gfaIntkey = BasicFunktionBean
									.convertLongObject(BasicFunktionBean
									.changeStringNull(openNodeTemp
									.split(splitString)[1]));

						}
					}
				}
			}
		} else if ("E11".equals(modul)) {

			// Indices: 0 to 2 are the e_betrst, e_anlage and e_an intkeys, 3 name1, 4 Anlage nr, 5
			// Anlage name, 6 an nr, 7 an name, 8 astnr. These are the same positions as
			// Stammdaten, so createAst reads both with the same indices.
			select = "e_betrst.intkey AS e_betrstintkey, e_anlage.intkey AS e_anlageintkey, e_an.intkey AS e_anintkey, e_betrst.name1, e_anlage.nr AS e_anlagenr, e_anlage.name AS e_anlagename, e_an.nr AS e_annr, e_an.name AS e_anname, e_betrst.astnr as astnr";
			from = "e_betrst";
			// Unlike Stammdaten and PRTR, this join has no extended-tree switch. Anlagen and
			// Anlageneinsaetze always appear; among the lists, only the quelle lists and the emis
			// sub-lists check the extended tree.
			join = "LEFT OUTER JOIN e_anlage ON " + from
					+ ".intkey=e_anlage.refkey "
					+ "LEFT OUTER JOIN e_an ON e_anlage.intkey=e_an.refkey";
			where = "";
			whereUserObject = "";

			if (Constants.CONFIG_DYNANAVTREE_ORDERBYNAME) {

				order = "e_betrst.name1, e_betrst.intkey, e_anlage.nr, e_anlage.intkey, e_an.nr, e_an.intkey";

			} else {

				order = "e_betrst.intkey, e_anlage.intkey, e_an.intkey";

			}

			if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
					&& BasicFunktionBean.isNotEmpty(openNodeTemp)) {
				// Recognised E11 node names. ebrenn.jsp, etier.jsp, ebrenn_ean.jsp and
				// etier_ean.jsp are tested here only as prefixes, though a string ending in the
				// last two still passes through its ean.jsp suffix.
				if (openNodeTemp.startsWith("ebetrst.jsp")
						|| openNodeTemp.startsWith("eanlage.jsp")
						|| openNodeTemp.endsWith("eanlage.jsp")
						|| openNodeTemp.startsWith("ean.jsp")
						|| openNodeTemp.endsWith("ean.jsp")
						|| openNodeTemp.startsWith("equelle.jsp")
						|| openNodeTemp.endsWith("equelle.jsp")
						|| openNodeTemp.startsWith("equelle_eanlage.jsp")
						|| openNodeTemp.endsWith("equelle_eanlage.jsp")
						|| openNodeTemp.startsWith("eghs.jsp")
						|| openNodeTemp.endsWith("eghs.jsp")
						|| openNodeTemp.startsWith("ebrenn.jsp")
						|| openNodeTemp.startsWith("etier.jsp")
						|| openNodeTemp.startsWith("eghs_ean.jsp")
						|| openNodeTemp.endsWith("eghs_ean.jsp")
						|| openNodeTemp.startsWith("ebrenn_ean.jsp")
						|| openNodeTemp.startsWith("etier_ean.jsp")
						|| openNodeTemp.startsWith("eev.jsp")
						|| openNodeTemp.endsWith("eev.jsp")
						|| openNodeTemp.startsWith("eemis.jsp")
						|| openNodeTemp.endsWith("eemis.jsp")
						|| openNodeTemp.startsWith("eev_ean.jsp")
						|| openNodeTemp.endsWith("eev_ean.jsp")
						|| openNodeTemp.startsWith("eemis_ean.jsp")
						|| openNodeTemp.endsWith("eemis_ean.jsp")
						) {

					// Intkeys aus dem geöffneten Knoten ermitteln
					splitString = "\u00a7";
					// Nine patterns are tried from the deepest to the shallowest, and the first
					// match sets the keys. The section sign and % stand for the separators the
					// node string had before the replacement above.
					splitString2 = "!";
					splitString3 = "%";
					splitString4 = "-";
					splitString5 = "_";
					// Deepest pattern: name, section sign, ghs or ev key, !, an key, %, Anlage
					// key, -, Betriebsstaette key plus one character. Example: eemis_ean.jsp,
					// section sign, 5!8%12-30x gives Betriebsstaette 30, Anlage 12, Anlageneinsatz
					// 8, and 5 as the ev key.
					if (openNodeTemp.split(splitString) != null
							&& openNodeTemp.split(splitString).length == 2
							&& openNodeTemp.split(splitString)[1] != null
							&& openNodeTemp.split(splitString)[1]
							.split(splitString2) != null
							&& openNodeTemp.split(splitString)[1]
							.split(splitString2).length == 2
							&& BasicFunktionBean
							.isLong(openNodeTemp.split(splitString)[1]
							.split(splitString2)[0])
							&& openNodeTemp.split(splitString)[1]
							.split(splitString2)[1] != null
							&& openNodeTemp.split(splitString)[1]
							.split(splitString2)[1].split(splitString3) != null
							&& openNodeTemp.split(splitString)[1]
							.split(splitString2)[1].split(splitString3).length == 2
							&& BasicFunktionBean
							.isLong(openNodeTemp.split(splitString)[1]
							.split(splitString2)[1]
							.split(splitString3)[0])
							&& openNodeTemp.split(splitString)[1]
							.split(splitString2)[1].split(splitString3) != null
							&& openNodeTemp.split(splitString)[1]
							.split(splitString2)[1].split(splitString3)[1]
							.split(splitString4) != null
							&& openNodeTemp.split(splitString)[1]
							.split(splitString2)[1].split(splitString3)[1]
							.split(splitString4).length == 2
							&& BasicFunktionBean
							.isLong(openNodeTemp.split(splitString)[1]
							.split(splitString2)[1]
							.split(splitString3)[1].split(splitString4)[0])
							&& BasicFunktionBean
							.isLong(openNodeTemp
							.split(splitString)[1]
							.split(splitString2)[1]
							.split(splitString3)[1].split(splitString4)[1]
							.substring(
							0,
							openNodeTemp.split(splitString)[1]
							.split(splitString2)[1]
							.split(splitString3)[1].split(
							splitString4)[1]
							.length() - 1))) {

						// Betriebsstaette: the last segment without its trailing character, as in
						// the other patterns.
						openNodeTempE_betrstIntkey = BasicFunktionBean
								.convertLongObject(BasicFunktionBean
								.changeStringNull(openNodeTemp
								.split(splitString)[1]
								.split(splitString2)[1]
								.split(splitString3)[1]
								.split(splitString4)[1]
								.substring(
								0,
								openNodeTemp
								.split(splitString)[1]
								.split(
								splitString2)[1]
								.split(
								splitString3)[1]
								.split(
								splitString4)[1]
								.length()
								- 1)));
						openNodeTempE_anlageIntkey = BasicFunktionBean
								.convertLongObject(BasicFunktionBean
								.changeStringNull(openNodeTemp
								.split(splitString)[1]
								.split(splitString2)[1]
								.split(splitString3)[1]
								.split(
								splitString4)[0]));
						openNodeTempE_anIntkey = BasicFunktionBean
								.convertLongObject(BasicFunktionBean
								.changeStringNull(openNodeTemp
								.split(splitString)[1]
								.split(splitString2)[1]
								.split(splitString3)[0]));
						// The key before ! is stored as the ev key only for eemis_ean.jsp nodes;
						// for every other name matching this pattern it becomes the ghs key.
						if (openNodeTemp.startsWith("eemis_ean.jsp")) {
							openNodeTempE_evIntkey = BasicFunktionBean
									.convertLongObject(BasicFunktionBean
									.changeStringNull(openNodeTemp
									.split(splitString)[1]
									.split(splitString2)[0]));
						} else {
							openNodeTempE_ghsIntkey = BasicFunktionBean
									.convertLongObject(BasicFunktionBean
									.changeStringNull(openNodeTemp
									.split(splitString)[1]
									.split(splitString2)[0]));
						}

					} else {

						// Second pattern: ev!an%Anlage-Betriebsstaette_name, where the name splits
						// into exactly three _ parts. Example: 5!8%12-30_eemis_ean.jsp gives
						// Betriebsstaette 30 (from 30_eemis_ean.jsp), Anlage 12, an 8 and ev 5.
						splitString = "!";
						splitString2 = "%";
						splitString3 = "-";
						splitString4 = "_";
						if (openNodeTemp.split(splitString) != null
								&& openNodeTemp.split(splitString).length == 2
								&& BasicFunktionBean
								.isLong(openNodeTemp.split(splitString)[0])
								&& openNodeTemp.split(splitString)[1] != null
								&& openNodeTemp.split(splitString)[1].split(splitString2) != null
								&& openNodeTemp.split(splitString)[1].split(splitString2).length == 2
								&& BasicFunktionBean
								.isLong(openNodeTemp.split(splitString)[1]
								.split(splitString2)[0])
								&& openNodeTemp.split(splitString)[1].split(splitString2)[1] != null
								&& openNodeTemp.split(splitString)[1]
								.split(splitString2)[1]
								.split(splitString3) != null
								&& openNodeTemp.split(splitString)[1]
								.split(splitString2)[1]
								.split(splitString3).length == 2
								&& BasicFunktionBean
								.isLong(openNodeTemp.split(splitString)[1]
								.split(splitString2)[1]
								.split(splitString3)[0])
								&& openNodeTemp.split(splitString)[1]
								.split(splitString2)[1] != null
								&& openNodeTemp.split(splitString)[1]
								.split(splitString2)[1]
								.split(splitString3) != null
								&& openNodeTemp.split(splitString)[1]
								.split(splitString2)[1]
								.split(splitString3)[1]
								.split(splitString4).length == 3
								&& BasicFunktionBean
								.isLong(openNodeTemp.split(splitString)[1]
								.split(splitString2)[1]
								.split(splitString3)[1]
								.split(splitString4)[0])) {

							openNodeTempE_betrstIntkey = BasicFunktionBean
									.convertLongObject(BasicFunktionBean
									.changeStringNull(openNodeTemp
									.split(splitString)[1]
									.split(splitString2)[1]
									.split(splitString3)[1]
									.split(splitString4)[0]));
							openNodeTempE_anlageIntkey = BasicFunktionBean
									.convertLongObject(BasicFunktionBean
									.changeStringNull(openNodeTemp
									.split(splitString)[1]
									.split(splitString2)[1]
									.split(splitString3)[0]));
							openNodeTempE_anIntkey = BasicFunktionBean
									.convertLongObject(BasicFunktionBean
									.changeStringNull(openNodeTemp
									.split(splitString)[1]
									.split(splitString2)[0]));
							// Here the leading number becomes the ev key whatever the node name
							// is.
							openNodeTempE_evIntkey = BasicFunktionBean
									.convertLongObject(BasicFunktionBean
									.changeStringNull(openNodeTemp
									.split(splitString)[0]));

						} else {

							// Third pattern: name!key%Anlage-BetriebsstaetteX, with the name
							// itself unchecked. Example: eemis.jsp!5%12-30x gives Betriebsstaette
							// 30 and Anlage 12, and 5 goes to the key chosen below.
							splitString = "!";
							splitString2 = "%";
							splitString3 = "-";
							splitString4 = "_";
							if (openNodeTemp.split(splitString) != null
									&& openNodeTemp.split(splitString).length == 2
									&& openNodeTemp.split(splitString)[1] != null
									&& openNodeTemp.split(splitString)[1].split(splitString2) != null
									&& openNodeTemp.split(splitString)[1].split(splitString2).length == 2
									&& BasicFunktionBean
									.isLong(openNodeTemp.split(splitString)[1]
									.split(splitString2)[0])
									&& openNodeTemp.split(splitString)[1]
									.split(splitString2)[1] != null
									&& openNodeTemp.split(splitString)[1]
									.split(splitString2)[1]
									.split(splitString3) != null
									&& openNodeTemp.split(splitString)[1]
									.split(splitString2)[1]
									.split(splitString3).length == 2
									&& BasicFunktionBean
									.isLong(openNodeTemp.split(splitString)[1]
									.split(splitString2)[1]
									.split(splitString3)[0])
									&& BasicFunktionBean
									.isLong(openNodeTemp.split(splitString)[1]
									.split(splitString2)[1]
									.split(splitString3)[1].substring(
									0,
									openNodeTemp
									.split(splitString)[1]
									.split(splitString2)[1]
									.split(splitString3)[1]
									.length() - 1))) {

								openNodeTempE_betrstIntkey = BasicFunktionBean
										.convertLongObject(BasicFunktionBean
										.changeStringNull(openNodeTemp
										.split(splitString)[1]
										.split(splitString2)[1]
										.split(splitString3)[1]
										.substring(
										0,
										openNodeTemp
										.split(
										splitString)[1]
										.split(
										splitString2)[1]
										.split(
										splitString3)[1]
										.length() - 1)));
								openNodeTempE_anlageIntkey = BasicFunktionBean
										.convertLongObject(BasicFunktionBean
										.changeStringNull(openNodeTemp
										.split(splitString)[1]
										.split(splitString2)[1]
										.split(splitString3)[0]));
								// The key after ! goes to ev for eemis.jsp, to ghs for ebrenn.jsp
								// and etier.jsp, and otherwise to the Anlageneinsatz.
								if (openNodeTemp.startsWith("eemis.jsp")) {
									openNodeTempE_evIntkey = BasicFunktionBean
											.convertLongObject(BasicFunktionBean
											.changeStringNull(openNodeTemp
											.split(splitString)[1]
											.split(splitString2)[0]));
								} else if (openNodeTemp
										.startsWith("ebrenn.jsp")
										|| openNodeTemp
										.startsWith("etier.jsp")) {
									openNodeTempE_ghsIntkey = BasicFunktionBean
											.convertLongObject(BasicFunktionBean
											.changeStringNull(openNodeTemp
											.split(splitString)[1]
											.split(splitString2)[0]));
								} else {
									openNodeTempE_anIntkey = BasicFunktionBean
											.convertLongObject(BasicFunktionBean
											.changeStringNull(openNodeTemp
											.split(splitString)[1]
											.split(splitString2)[0]));
								}

							} else {

								// Fourth pattern: key%Anlage-Betriebsstaette_name with two or
								// three _ parts. Example: 5%12-30_eemis.jsp gives Betriebsstaette
								// 30, Anlage 12 and 5 as the leading key.
								splitString = "%";
								splitString2 = "-";
								splitString3 = "_";
								if (openNodeTemp.split(splitString) != null
										&& openNodeTemp.split(splitString).length == 2
										&& BasicFunktionBean
										.isLong(openNodeTemp.split(splitString)[0])
										&& openNodeTemp.split(splitString)[1] != null
										&& openNodeTemp.split(splitString)[1].split(splitString2) != null
										&& openNodeTemp.split(splitString)[1].split(splitString2).length == 2
										&& BasicFunktionBean
										.isLong(openNodeTemp.split(splitString)[1]
										.split(splitString2)[0])
										&& openNodeTemp.split(splitString)[1].split(splitString2)[1] != null
										&& openNodeTemp.split(splitString)[1]
										.split(splitString2)[1]
										.split(splitString3) != null
										&& (openNodeTemp
										.split(splitString)[1]
										.split(splitString2)[1]
										.split(splitString3).length == 2 || openNodeTemp
										.split(splitString)[1]
										.split(splitString2)[1]
										.split(splitString3).length == 3)
										&& BasicFunktionBean
										.isLong(openNodeTemp.split(splitString)[1]
										.split(splitString2)[1]
										.split(splitString3)[0])) {

									openNodeTempE_betrstIntkey = BasicFunktionBean
											.convertLongObject(BasicFunktionBean
											.changeStringNull(openNodeTemp
											.split(splitString)[1]
											.split(splitString2)[1]
											.split(splitString3)[0]));
									openNodeTempE_anlageIntkey = BasicFunktionBean
											.convertLongObject(BasicFunktionBean
											.changeStringNull(openNodeTemp
											.split(splitString)[1]
											.split(splitString2)[0]));
									// The leading key is the ev key for names ending in eemis.jsp,
									// otherwise the Anlageneinsatz key.
									if (openNodeTemp
											.endsWith("eemis.jsp")) {
										openNodeTempE_evIntkey = BasicFunktionBean
												.convertLongObject(BasicFunktionBean
												.changeStringNull(openNodeTemp
												.split(splitString)[0]));
									} else {
										openNodeTempE_anIntkey = BasicFunktionBean
												.convertLongObject(BasicFunktionBean
												.changeStringNull(openNodeTemp
												.split(splitString)[0]));
									}

								} else {

									// Fifth pattern: name%Anlage-BetriebsstaetteX, for instance
									// ean.jsp%12-30x gives Anlage 12 and Betriebsstaette 30.
									splitString = "%";
									splitString2 = "-";
									if (openNodeTemp.split(splitString) != null
											&& openNodeTemp.split(splitString).length == 2
											&& openNodeTemp.split(splitString)[1] != null
											&& openNodeTemp.split(splitString)[1].split(splitString2) != null
											&& openNodeTemp.split(splitString)[1].split(splitString2).length == 2
											&& BasicFunktionBean
											.isLong(openNodeTemp.split(splitString)[1]
											.split(splitString2)[0])
											&& BasicFunktionBean
											.isLong(openNodeTemp.split(splitString)[1]
											.split(splitString2)[1].substring(
											0,
											openNodeTemp
											.split(splitString)[1]
											.split(splitString2)[1]
											.length() - 1))) {

										openNodeTempE_betrstIntkey = BasicFunktionBean
												.convertLongObject(BasicFunktionBean
												.changeStringNull(openNodeTemp
												.split(splitString)[1]
												.split(splitString2)[1]
												.substring(
												0,
												openNodeTemp
												.split(
												splitString)[1]
												.split(
												splitString2)[1]
												.length() - 1)));
										openNodeTempE_anlageIntkey = BasicFunktionBean
												.convertLongObject(BasicFunktionBean
												.changeStringNull(openNodeTemp
												.split(splitString)[1]
												.split(splitString2)[0]));

									} else {

										// Sixth pattern: name_Anlage-BetriebsstaetteX, for
										// instance eanlage.jsp_12-30x gives Anlage 12 and
										// Betriebsstaette 30.
										splitString = "-";
										splitString2 = "_";
										if (openNodeTemp.split(splitString) != null
												&& openNodeTemp
												.split(splitString).length == 2
												&& BasicFunktionBean
												.isLong(openNodeTemp
												.split(splitString)[1].substring(
												0,
												openNodeTemp
												.split(
												splitString)[1].length() - 1))
												&& openNodeTemp
												.split(splitString)[0] != null
												&& openNodeTemp
												.split(splitString)[0]
												.split(splitString2) != null
												&& openNodeTemp
												.split(splitString)[0]
												.split(splitString2).length == 2
												&& BasicFunktionBean
												.isLong(openNodeTemp
												.split(splitString)[0]
												.split(splitString2)[1])) {

											openNodeTempE_betrstIntkey = BasicFunktionBean
													.convertLongObject(BasicFunktionBean
													.changeStringNull(openNodeTemp
													.split(splitString)[1]
													.substring(
													0,
													openNodeTemp
													.split(
													splitString)[1]
													.length() - 1)));
											openNodeTempE_anlageIntkey = BasicFunktionBean
													.convertLongObject(BasicFunktionBean
													.changeStringNull(openNodeTemp
													.split(splitString)[0]
													.split(
													splitString2)[1]));

										} else {

											// Seventh pattern: Anlage-Betriebsstaette_name with
											// two or three _ parts, for instance 12-30_eanlage.jsp
											// gives Anlage 12 and Betriebsstaette 30.
											splitString = "-";
											splitString2 = "_";
											if (openNodeTemp
													.split(splitString) != null
													&& openNodeTemp
													.split(splitString).length == 2
													&& BasicFunktionBean
													.isLong(openNodeTemp
													.split(splitString)[0])
													&& openNodeTemp
													.split(splitString)[1] != null
													&& openNodeTemp
													.split(splitString)[1]
													.split(splitString2) != null
													&& (openNodeTemp
													.split(splitString)[1]
													.split(splitString2).length == 2 || openNodeTemp
													.split(
													splitString)[1]
													.split(
													splitString2).length == 3)
													&& BasicFunktionBean
													.isLong(openNodeTemp
													.split(splitString)[1]
													.split(splitString2)[0])) {

												openNodeTempE_betrstIntkey = BasicFunktionBean
														.convertLongObject(BasicFunktionBean
														.changeStringNull(openNodeTemp
														.split(splitString)[1]
														.split(splitString2)[0]));
												openNodeTempE_anlageIntkey = BasicFunktionBean
														.convertLongObject(BasicFunktionBean
														.changeStringNull(openNodeTemp
														.split(splitString)[0]));

											} else {

												// Eighth pattern, Betriebsstaette only, key after
												// the single _: ebetrst.jsp_30 gives 30.
												splitString = "_";
												if (openNodeTemp
														.split(splitString) != null
														&& openNodeTemp
														.split(splitString).length == 2
														&& BasicFunktionBean
														.isLong(openNodeTemp
														.split(splitString)[1])) {

													openNodeTempE_betrstIntkey = BasicFunktionBean
															.convertLongObject(BasicFunktionBean
															.changeStringNull(openNodeTemp
															.split(splitString)[1]));

												} else {

													// Last pattern, key before the single _:
													// 30_ebetrst.jsp gives 30. If nothing matches, all
													// E11 keys stay null and under LOADONLYCURRENTLY no
													// record gets children.
													splitString = "_";
													if (openNodeTemp
															.split(splitString) != null
															&& openNodeTemp
															.split(splitString).length == 2
															&& BasicFunktionBean
															.isLong(openNodeTemp
															.split(splitString)[0])) {

														openNodeTempE_betrstIntkey = BasicFunktionBean
																.convertLongObject(BasicFunktionBean
																.changeStringNull(openNodeTemp
																.split(splitString)[0]));

													}
												}
											}
										}
									}
								}
							}
						}
					}

					// A node ending in equelle_eanlage.jsp also ends in eanlage.jsp, so this test
					// fires for it too; the flags only ever switch on, so overlapping tests simply
					// combine.
					if (openNodeTemp.startsWith("eanlage.jsp")
							|| openNodeTemp.endsWith("eanlage.jsp")) {
						loadListE_anlage = true;
					}
					// Every name ending in _ean.jsp also ends in ean.jsp, so opening any
					// Anlageneinsatz list also sets loadListE_an and loadListE_anlage here.
					if (openNodeTemp.startsWith("ean.jsp")
							|| openNodeTemp.endsWith("ean.jsp")) {
						loadListE_an = true;
						loadListE_anlage = true;
					}
					// The Betriebsstaette's own quelle list needs no ancestor list.
					if (openNodeTemp.startsWith("equelle.jsp")
							|| openNodeTemp.endsWith("equelle.jsp")) {
						loadListE_quelle = true;
					}
					if (openNodeTemp.startsWith("equelle_eanlage.jsp")
							|| openNodeTemp.endsWith("equelle_eanlage.jsp")) {
						loadListE_quelle_e_anlage = true;
						loadListE_anlage = true;
					}
					// ghs lists of an Anlage need the Anlage list; brenn and tier add the ghs list
					// as well, since they hang under ghs nodes.
					if (openNodeTemp.startsWith("eghs.jsp")
							|| openNodeTemp.endsWith("eghs.jsp")) {
						loadListE_ghs = true;
						loadListE_anlage = true;
					}
					if (openNodeTemp.startsWith("ebrenn.jsp")
							|| openNodeTemp.endsWith("ebrenn.jsp")) {
						loadListE_brenn = true;
						loadListE_ghs = true;
						loadListE_anlage = true;
					}
					if (openNodeTemp.startsWith("etier.jsp")
							|| openNodeTemp.endsWith("etier.jsp")) {
						loadListE_tier = true;
						loadListE_ghs = true;
						loadListE_anlage = true;
					}
					// The Anlageneinsatz variants also request the an list and the Anlage list, so
					// the whole path Anlage, an, ghs or ev, sub-list is loaded.
					if (openNodeTemp.startsWith("eghs_ean.jsp")
							|| openNodeTemp.endsWith("eghs_ean.jsp")) {
						loadListE_ghs_e_an = true;
						loadListE_an = true;
						loadListE_anlage = true;
					}
					if (openNodeTemp.startsWith("ebrenn_ean.jsp")
							|| openNodeTemp.endsWith("ebrenn_ean.jsp")) {
						loadListE_brenn_e_an = true;
						loadListE_ghs_e_an = true;
						loadListE_an = true;
						loadListE_anlage = true;
					}
					if (openNodeTemp.startsWith("etier_ean.jsp")
							|| openNodeTemp.endsWith("etier_ean.jsp")) {
						loadListE_tier_e_an = true;
						loadListE_ghs_e_an = true;
						loadListE_an = true;
						loadListE_anlage = true;
					}
					// ev lists follow the ghs scheme, with emis as their sub-list.
					if (openNodeTemp.startsWith("eev.jsp")
							|| openNodeTemp.endsWith("eev.jsp")) {
						loadListE_ev = true;
						loadListE_anlage = true;
					}
					if (openNodeTemp.startsWith("eemis.jsp")
							|| openNodeTemp.endsWith("eemis.jsp")) {
						loadListE_emis = true;
						loadListE_ev = true;
						loadListE_anlage = true;
					}
					if (openNodeTemp.startsWith("eev_ean.jsp")
							|| openNodeTemp.endsWith("eev_ean.jsp")) {
						loadListE_ev_e_an = true;
						loadListE_an = true;
						loadListE_anlage = true;
					}
					if (openNodeTemp.startsWith("eemis_ean.jsp")
							|| openNodeTemp.endsWith("eemis_ean.jsp")) {
						loadListE_emis_e_an = true;
						loadListE_ev_e_an = true;
						loadListE_an = true;
						loadListE_anlage = true;
					}
				}

			}

		}

		// The session and transaction are opened before the statement is assembled. A failure here
		// is logged to the matching logger and rethrown unchanged.
		try {

			// Transaktionsstart
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			// The result is kept in trx for the configuration in which commit and rollback go
			// through it instead of sess.getTransaction().
			trx = sess.beginTransaction();

		} catch (HibernateException e) {

			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;

		} catch (Exception ex) {

			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		/*
		 * WHERE durch Primärschlüssel ergänzen
		 */
		// Merker setzen
		isFirst = true;

		// Alle Intkeys durchlaufen
		for (int j = 0; j < intkeys.length; j++) {

			// Wenn der Key korrekt uebergeben wurde
			if (intkeys[j] != null) {

				// Wenn dieser der Erste ist
				if (isFirst) {

					// Merker setzen
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "(";
					// Only non-null keys count; the first opens a parenthesis and later ones are
					// joined with OR. Example: intkeys {5, null, 9} under Stammdaten give
					// (s_arb.intkey = 5 OR s_arb.intkey = 9); an array of nulls leaves where
					// empty.
					isFirst = false;

					// Wenn er nicht der Erste ist
				} else {
					where += " OR ";
				}
				where += from + ".intkey = " + intkeys[j];
			}
		}

		// Wenn Ergebnisse vorhanden sind
		if (!isFirst) {

			// Abschlussklammer setzen
			where += ")";
		}

		/*
		 * Berechtigungen selektieren
		 */
		if ("Stammdaten".equals(modul)) {

			// Stammdaten and E11 hand the key condition built so far to their permission helper,
			// PRTR and GFA hand over the still empty whereUserObject. Whatever string comes back
			// is ANDed on below; a modul outside the four adds nothing.
			whereUserObject = SQLBerechtigungBean.whereS_ArbDatenList(
					where, from, userObject);

		} else if ("PRTR".equals(modul)) {

			whereUserObject = SQLBerechtigungBean.whereP_BetriebDatenList(
					whereUserObject, from, userObject);

		} else if ("GFA".equals(modul)) {

			whereUserObject = SQLBerechtigungBean.whereG_GfaDatenList(
					whereUserObject, from, userObject);

		} else if ("E11".equals(modul)) {

			whereUserObject = SQLBerechtigungBean
					.whereE_BetrstDatenList(where, from, userObject);

		}

		// Wenn Zusatzberechtigung vorhanden ist
		if (BasicFunktionBean.isNotEmpty(whereUserObject)) {
			// The key and permission conditions are joined with AND; if either is empty the other
			// stands alone.
			if (BasicFunktionBean.isNotEmpty(where)) {
				where += " AND ";
			}
			where += whereUserObject;
		}

		/*
		 * Query zusammenbauen
		 */
		if (BasicFunktionBean.isEmpty(where)) {

			// Without any condition every top-level record is selected. With keys 5 and 9 under
			// Stammdaten the shape is SELECT ... FROM s_arb LEFT OUTER JOIN s_anl ... WHERE
			// (s_arb.intkey = 5 OR s_arb.intkey = 9) ORDER BY s_arb.intkey, s_anl.intkey,
			// s_an.intkey.
			query = "SELECT " + select + " FROM " + from + " " + join
					+ " ORDER BY " + order;

		} else {

			query = "SELECT " + select + " FROM " + from + " " + join
					+ " WHERE " + where + " ORDER BY " + order;
		}

		// Query-Ausgabe
		database.debug("SQL-Query: \"" + query + "\"");

		// Query execution, all helper queries and the commit share one try block, so an error
		// anywhere rolls back the transaction and no partial tree is returned.
		try {

			// Ergebnismenge
			log.debug("Gesamt-Eintragsmenge wird geladen");
			
			// Stammdaten
			if ("Stammdaten".equals(modul)) {
				
				// addScalar declares each alias with its Hibernate type, so rows come back as
				// Object[] in this order; the aliases must match the AS names and columns of the
				// select list.
				qry = sess
					.createSQLQuery(query)
					.addScalar("s_arbintkey", Hibernate.LONG)
					.addScalar("s_anlintkey", Hibernate.LONG)
					.addScalar("s_anintkey", Hibernate.LONG)
					.addScalar("name1", Hibernate.STRING)
					.addScalar("anlnr", Hibernate.STRING)
					.addScalar("anlbez", Hibernate.STRING)
					.addScalar("annr", Hibernate.STRING)
					.addScalar("anbez", Hibernate.STRING)
					.addScalar("astnr", Hibernate.STRING)
					;
				
				// list() runs the statement and loads the whole result at once.
				listItemsTemp = qry.list();

				if (listItemsTemp != null) {
					
					// Alle Einträge durchlaufen
					for (Iterator iter = listItemsTemp.iterator(); iter.hasNext();) {
						
						obj = (Object[])iter.next();
						
						// Wenn Objekt leer ist
						if(obj == null
								|| obj[0] == null) {
							
							// Rows without a top-level key are skipped, so every remaining row has
							// a non-null obj[0] and either continues the current Arbeitsstaette or
							// starts a new one.
							continue;
						}
						
						// Wenn s_arb_intkey schon vorhanden ist
						if(tempS_arbIntkey != null
								&& tempS_arbIntkey.equals(obj[0])) {
							
							// Wenn s_anl_intkey schon vorhanden ist
							if(tempS_anlIntkey != null
									&& tempS_anlIntkey.equals(obj[1])) {
								
								// Wenn s_an_intkey schon vorhanden ist
								if(tempS_anIntkey != null
										&& tempS_anIntkey.equals(obj[2])) {
									
									// Anlageneinsatz an Ast haengen
									if ((Long)obj[2] != null
											&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& openNodeTempS_arbIntkey != null && tempS_arbIntkey != null
											&& tempS_arbIntkey.equals(openNodeTempS_arbIntkey)
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& openNodeTempS_anlIntkey != null && tempS_anlIntkey != null
											&& tempS_anlIntkey.equals(openNodeTempS_anlIntkey))
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& (loadListS_an || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
										// Reached when the row has an Anlageneinsatz and
										// LOADONLYCURRENTLY is off, or when the row lies under the
										// opened Arbeitsstaette and one of three holds:
										// LOADLISTKIND is on; CHECKCHILDREN is on (the marker rule
										// below thins the list); or both are off, the row's Anlage
										// is the opened one and loadListS_an is set. Java
										// evaluates && before ||, which groups these clauses.
										checkChildrenListS_an = false;
										// Marker rule: with LOADONLYCURRENTLY on, LOADLISTKIND off
										// and CHECKCHILDREN on, a further Anlageneinsatz is
										// dropped once one was added for this Anlage, unless the
										// list was requested and this is the opened Anlage.
										// Example: opened node sanl.jsp and an Anlage with three
										// Anlageneinsaetze: the first is added, the counter goes
										// from 0 to 1, and the other two are dropped.
										if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& (!loadListS_an && countCheckChildrenListS_an != 0
												|| loadListS_an && countCheckChildrenListS_an != 0
												&& (openNodeTempS_anlIntkey == null || tempS_anlIntkey == null
												|| !tempS_anlIntkey.equals(openNodeTempS_anlIntkey)))) {
											checkChildrenListS_an = true;
										}
										if (!checkChildrenListS_an) {
											// Page name san.jsp becomes the identifier prefix;
											// createAst reads the key from obj[2] and the label
											// from obj[6] and obj[7].
											tree.addTreepart(createAst(modul, 4, i++, "san.jsp", obj));
											// The counter only moves when a node was added, so
											// dropped rows do not affect the marker rule.
											countCheckChildrenListS_an++;
										}
									}
									
								} else { // Anlageneinsatz neu
								
									// The key is stored before the visibility test, so the next
									// row with the same Anlageneinsatz is recognised as a repeat
									// even if this one is not shown.
									tempS_anIntkey = (Long)obj[2];
									
									// Anlageneinsatz an Ast haengen
									if ((Long)obj[2] != null
											&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& openNodeTempS_arbIntkey != null && tempS_arbIntkey != null
											&& tempS_arbIntkey.equals(openNodeTempS_arbIntkey)
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& openNodeTempS_anlIntkey != null && tempS_anlIntkey != null
											&& tempS_anlIntkey.equals(openNodeTempS_anlIntkey))
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& (loadListS_an || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
										// Same visibility test and marker rule as for a repeated
										// key, applied to the newly met Anlageneinsatz.
										checkChildrenListS_an = false;
										if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& (!loadListS_an && countCheckChildrenListS_an != 0
												|| loadListS_an && countCheckChildrenListS_an != 0
												&& (openNodeTempS_anlIntkey == null || tempS_anlIntkey == null
												|| !tempS_anlIntkey.equals(openNodeTempS_anlIntkey)))) {
											checkChildrenListS_an = true;
										}
										if (!checkChildrenListS_an) {
											tree.addTreepart(createAst(modul, 4, i++, "san.jsp", obj));
											countCheckChildrenListS_an++;
										}
									}
								}

							} else { // Anlage neu
							
								// Berichte der vorherigen Anlage
								if (tempS_anlIntkey != null && !Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN
										&& Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null
										&& userObject.getExtendedNavTree()
										&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& openNodeTempS_arbIntkey != null && tempS_arbIntkey != null
										&& tempS_arbIntkey.equals(openNodeTempS_arbIntkey)
										&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
										|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
										&& openNodeTempS_anlIntkey != null && tempS_anlIntkey != null
										&& tempS_anlIntkey.equals(openNodeTempS_anlIntkey))
										&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& (loadListS_que_s_anl || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
									// Reached when the previous Anlage's s_que list is due. In the
									// default order (OTHERORDER_STAMMDATEN off) it follows that
									// Anlage's Anlageneinsaetze, so it is written only when a row
									// with another Anlage arrives. It needs the extended tree in
									// configuration and user, a previous Anlage, and the
									// Anlageneinsatz scoping with loadListS_que_s_anl as request
									// flag.
									checkChildrenListS_que_s_anl = false;
									// Marker mode unless this list was requested and this Anlage
									// is the opened one; in marker mode the helper stops after one
									// entry.
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& (!loadListS_que_s_anl || loadListS_que_s_anl
											&& (openNodeTempS_anlIntkey == null || tempS_anlIntkey == null
											|| !tempS_anlIntkey.equals(openNodeTempS_anlIntkey)))) {
										checkChildrenListS_que_s_anl = true;
									}
									// Must run before tempS_anlIntkey is overwritten below,
									// because the previous Anlage is the list's parent; identLevel
									// sque_sanl.jsp prefixes the identifiers of its nodes.
									getS_queEntry(modul, "sque_sanl.jsp", tempS_arbIntkey, tempS_anlIntkey,
											whereUserObject, userObject, i, tree, sess, false,
											checkChildrenListS_que_s_anl);
								}
								
								// Both lower keys are taken from the new row; tempS_anIntkey is
								// replaced too, so the comparison for the next row starts from
								// this row's Anlageneinsatz.
								tempS_anlIntkey = (Long)obj[1];
								tempS_anIntkey = (Long)obj[2];
								
								// Anlage an Ast haengen
								if ((Long)obj[1] != null && (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& openNodeTempS_arbIntkey != null && tempS_arbIntkey != null
										&& tempS_arbIntkey.equals(openNodeTempS_arbIntkey)
										&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& (loadListS_anl || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
									// Reached when the row has an Anlage and everything loads, or
									// the row lies under the opened Arbeitsstaette with
									// LOADLISTKIND, loadListS_anl or CHECKCHILDREN set.
									checkChildrenListS_anl = false;
									// Marker rule for Anlagen: when the Anlage list was not
									// requested, only the first Anlage is added. The counter is
									// not reset per Arbeitsstaette, but marker mode requires
									// LOADONLYCURRENTLY, so only rows under the opened
									// Arbeitsstaette get here.
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& !loadListS_anl && countCheckChildrenListS_anl != 0) {
										checkChildrenListS_anl = true;
									}
									if (!checkChildrenListS_anl) {
										// Level-3 node with page name sanl.jsp; label and tooltip
										// come from anlnr and anlbez.
										tree.addTreepart(createAst(modul, 3, i++, "sanl.jsp", obj));
										countCheckChildrenListS_anl++;
										
										// Berichte direkt unter der Anlage
										if (Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN
												&& Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null
												&& userObject.getExtendedNavTree()
												&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& openNodeTempS_arbIntkey != null && tempS_arbIntkey != null
												&& tempS_arbIntkey.equals(openNodeTempS_arbIntkey)
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& openNodeTempS_anlIntkey != null && tempS_anlIntkey != null
												&& tempS_anlIntkey.equals(openNodeTempS_anlIntkey))
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& (loadListS_que_s_anl || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
											// With OTHERORDER_STAMMDATEN the Anlage's s_que list
											// comes straight after the Anlage node, ahead of its
											// Anlageneinsaetze; the other conditions match the
											// deferred case.
											checkChildrenListS_que_s_anl = false;
											if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& (!loadListS_que_s_anl || loadListS_que_s_anl
													&& (openNodeTempS_anlIntkey == null || tempS_anlIntkey == null
													|| !tempS_anlIntkey.equals(openNodeTempS_anlIntkey)))) {
												checkChildrenListS_que_s_anl = true;
											}
											getS_queEntry(modul, "sque_sanl.jsp", tempS_arbIntkey, tempS_anlIntkey,
													whereUserObject, userObject, i, tree, sess, false,
													checkChildrenListS_que_s_anl);
										}
										
										// Zaehler fuer Kindzaehlung zuruecksetzen
										countCheckChildrenListS_an = 0;
										
										// Anlageneinsatz an Ast haengen
										if ((Long)obj[2] != null
												&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& openNodeTempS_arbIntkey != null && tempS_arbIntkey != null
												&& tempS_arbIntkey.equals(openNodeTempS_arbIntkey)
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& openNodeTempS_anlIntkey != null && tempS_anlIntkey != null
												&& tempS_anlIntkey.equals(openNodeTempS_anlIntkey))
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& (loadListS_an || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
											// First Anlageneinsatz of the new Anlage, taken from
											// the same row. The counter was just reset to 0, so
											// the marker rule never drops it; only the visibility
											// test can.
											checkChildrenListS_an = false;
											if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& (!loadListS_an && countCheckChildrenListS_an != 0
													|| loadListS_an && countCheckChildrenListS_an != 0
													&& (openNodeTempS_anlIntkey == null || tempS_anlIntkey == null
													|| !tempS_anlIntkey.equals(openNodeTempS_anlIntkey)))) {
												checkChildrenListS_an = true;
											}
											if (!checkChildrenListS_an) {
												tree.addTreepart(createAst(modul, 4, i++, "san.jsp", obj));
												countCheckChildrenListS_an++;
											}
										}
									}
								}
							}

						} else { // Arbeitsstaette neu
						
							// Berichte der vorherigen Anlage
							if (tempS_anlIntkey != null && !Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN
									&& Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null
									&& userObject.getExtendedNavTree()
									&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									&& openNodeTempS_arbIntkey != null && tempS_arbIntkey != null
									&& tempS_arbIntkey.equals(openNodeTempS_arbIntkey)
									&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
									&& openNodeTempS_anlIntkey != null && tempS_anlIntkey != null
									&& tempS_anlIntkey.equals(openNodeTempS_anlIntkey))
									&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& (loadListS_que_s_anl || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
								// A new Arbeitsstaette first closes the previous one: its last
								// Anlage's s_que list, then its own s_que list, both only in the
								// default order. On the very first row both keys are still null,
								// so the Anlage list is skipped and the Arbeitsstaette list
								// reaches getS_queEntry with a null key, which runs no query.
								checkChildrenListS_que_s_anl = false;
								if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
										&& (!loadListS_que_s_anl || loadListS_que_s_anl
										&& (openNodeTempS_anlIntkey == null || tempS_anlIntkey == null
										|| !tempS_anlIntkey.equals(openNodeTempS_anlIntkey)))) {
									checkChildrenListS_que_s_anl = true;
								}
								getS_queEntry(modul, "sque_sanl.jsp", tempS_arbIntkey, tempS_anlIntkey,
										whereUserObject, userObject, i, tree, sess, false,
										checkChildrenListS_que_s_anl);
							}
							
							// Berichte der vorherigen Arbeitsstaette
							if (!Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN
									&& Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null
									&& userObject.getExtendedNavTree()
									&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									&& openNodeTempS_arbIntkey != null && tempS_arbIntkey != null
									&& tempS_arbIntkey.equals(openNodeTempS_arbIntkey)
									&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& (loadListS_que || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
								// Arbeitsstaette-level s_que scoping: under LOADONLYCURRENTLY only
								// for the opened Arbeitsstaette, and then only with LOADLISTKIND,
								// loadListS_que or CHECKCHILDREN. Marker mode applies when the
								// list was not requested.
								checkChildrenListS_que = false;
								if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && !loadListS_que) {
									checkChildrenListS_que = true;
								}
								// A null Anlage key makes the helper select s_que rows with refanl
								// IS NULL and add them at tempPos 10.
								getS_queEntry(modul, "sque.jsp", tempS_arbIntkey, null, whereUserObject, userObject,
										i, tree, sess, checkChildrenListS_que, false);
							}
							
							// All three keys are replaced only after the previous record's lists
							// were written, which still needed the old values.
							tempS_arbIntkey = (Long)obj[0];
							tempS_anlIntkey = (Long)obj[1];
							tempS_anIntkey = (Long)obj[2];
							
							// Arbeitsstaette an Ast haengen
							if ((Long)obj[0] != null) {
								// Level-1 nodes are added for every top-level row whatever the
								// opened node is, so the tree always lists all selected
								// Arbeitsstaetten.
								tree.addTreepart(createAst(modul, 1, i++, "sarb.jsp", obj));
								
								// Berichte direkt unter der Arbeitsstaette
								if (Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN
										&& Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null
										&& userObject.getExtendedNavTree()
										&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& openNodeTempS_arbIntkey != null && tempS_arbIntkey != null
										&& tempS_arbIntkey.equals(openNodeTempS_arbIntkey)
										&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& (loadListS_que || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
									// Immediate variant of the Arbeitsstaette's s_que list, placed
									// right after its node and before its Anlagen.
									checkChildrenListS_que = false;
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& !loadListS_que) {
										checkChildrenListS_que = true;
									}
									getS_queEntry(modul, "sque.jsp", tempS_arbIntkey, null, whereUserObject,
											userObject, i, tree, sess, checkChildrenListS_que, false);
								}
								
								// Anlage an Ast haengen
								if ((Long)obj[1] != null && (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& openNodeTempS_arbIntkey != null && tempS_arbIntkey != null
										&& tempS_arbIntkey.equals(openNodeTempS_arbIntkey)
										&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& (loadListS_anl || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
									// First Anlage of the new Arbeitsstaette, using the same test
									// and marker rule as a later Anlage.
									checkChildrenListS_anl = false;
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& !loadListS_anl && countCheckChildrenListS_anl != 0) {
										checkChildrenListS_anl = true;
									}
									if (!checkChildrenListS_anl) {
										tree.addTreepart(createAst(modul, 3, i++, "sanl.jsp", obj));
										countCheckChildrenListS_anl++;
										
										// Berichte direkt unter der Anlage
										if (Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN
												&& Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null
												&& userObject.getExtendedNavTree()
												&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& openNodeTempS_arbIntkey != null && tempS_arbIntkey != null
												&& tempS_arbIntkey.equals(openNodeTempS_arbIntkey)
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& openNodeTempS_anlIntkey != null && tempS_anlIntkey != null
												&& tempS_anlIntkey.equals(openNodeTempS_anlIntkey))
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& (loadListS_que_s_anl || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
											// Immediate s_que list of this first Anlage, as in the
											// Anlage branch above.
											checkChildrenListS_que_s_anl = false;
											if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& (!loadListS_que_s_anl || loadListS_que_s_anl
													&& (openNodeTempS_anlIntkey == null || tempS_anlIntkey == null
													|| !tempS_anlIntkey.equals(openNodeTempS_anlIntkey)))) {
												checkChildrenListS_que_s_anl = true;
											}
											getS_queEntry(modul, "sque_sanl.jsp", tempS_arbIntkey, tempS_anlIntkey,
													whereUserObject, userObject, i, tree, sess, false,
													checkChildrenListS_que_s_anl);
										}
										
										// Zaehler fuer Kindzaehlung zuruecksetzen
										countCheckChildrenListS_an = 0;
										
										// Anlageneinsatz an Ast haengen
										if ((Long)obj[2] != null
												&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& openNodeTempS_arbIntkey != null && tempS_arbIntkey != null
												&& tempS_arbIntkey.equals(openNodeTempS_arbIntkey)
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& openNodeTempS_anlIntkey != null && tempS_anlIntkey != null
												&& tempS_anlIntkey.equals(openNodeTempS_anlIntkey))
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& (loadListS_an || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
											// First Anlageneinsatz of the first Anlage; the
											// counter reset just before means the marker rule
											// keeps it.
											checkChildrenListS_an = false;
											if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& (!loadListS_an && countCheckChildrenListS_an != 0
													|| loadListS_an && countCheckChildrenListS_an != 0
													&& (openNodeTempS_anlIntkey == null || tempS_anlIntkey == null
													|| !tempS_anlIntkey.equals(openNodeTempS_anlIntkey)))) {
												checkChildrenListS_an = true;
											}
											if (!checkChildrenListS_an) {
												tree.addTreepart(createAst(modul, 4, i++, "san.jsp", obj));
												countCheckChildrenListS_an++;
											}
										}
									}
								}
							}
						}
					}
					
					// Berichte der letzten Anlage
					if (tempS_anlIntkey != null && !Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN
							&& Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null
							&& userObject.getExtendedNavTree() && (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
							|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && openNodeTempS_arbIntkey != null
							&& tempS_arbIntkey != null && tempS_arbIntkey.equals(openNodeTempS_arbIntkey)
							&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
							|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
							&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
							|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
							&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
							&& openNodeTempS_anlIntkey != null && tempS_anlIntkey != null
							&& tempS_anlIntkey.equals(openNodeTempS_anlIntkey))
							&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
							|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
							&& (loadListS_que_s_anl || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
						// After the loop, the last Anlage and Arbeitsstaette have no following row
						// to trigger their deferred lists, so the same two calls are repeated with
						// the final keys. On an empty result the keys are null and nothing is
						// loaded.
						checkChildrenListS_que_s_anl = false;
						if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
								&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
								&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && (!loadListS_que_s_anl
								|| loadListS_que_s_anl && (openNodeTempS_anlIntkey == null
								|| tempS_anlIntkey == null || !tempS_anlIntkey.equals(openNodeTempS_anlIntkey)))) {
							checkChildrenListS_que_s_anl = true;
						}
						getS_queEntry(modul, "sque_sanl.jsp", tempS_arbIntkey, tempS_anlIntkey, whereUserObject,
								userObject, i, tree, sess, false, checkChildrenListS_que_s_anl);
					}
					
					// Berichte der letzten Arbeitsstaette
					if (!Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN && Constants.CONFIG_SHOWEXTENDEDNAVTREE
							&& userObject != null && userObject.getExtendedNavTree()
							&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
							|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && openNodeTempS_arbIntkey != null
							&& tempS_arbIntkey != null && tempS_arbIntkey.equals(openNodeTempS_arbIntkey)
							&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
							|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
							&& (loadListS_que || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
						// Deferred s_que list of the last Arbeitsstaette, with the same scoping
						// and marker rule as inside the loop.
						checkChildrenListS_que = false;
						if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
								&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
								&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && !loadListS_que) {
							checkChildrenListS_que = true;
						}
						getS_queEntry(modul, "sque.jsp", tempS_arbIntkey, null, whereUserObject, userObject, i,
								tree, sess, checkChildrenListS_que, false);
					}
				}
			
			// PRTR
			} else if ("PRTR".equals(modul)) {
				
				// Aliases and types in select-list order: two LONG intkeys followed by four STRING
				// columns.
				qry = sess
					.createSQLQuery(query)
					.addScalar("p_betriebintkey", Hibernate.LONG)
					.addScalar("p_taetintkey", Hibernate.LONG)
					.addScalar("name1", Hibernate.STRING)
					.addScalar("nrprtr", Hibernate.STRING)
					.addScalar("r1103ktext", Hibernate.STRING)
					.addScalar("astnr", Hibernate.STRING)
					;
				
				listItemsTemp = qry.list();
				
				if (listItemsTemp != null) {
					
					for (Iterator iter = listItemsTemp.iterator(); iter.hasNext();) {
						
						obj = (Object[])iter.next();
						
						// Wenn Objekt leer ist
						if(obj == null
							|| obj[0] == null) {
							
							// A row without a Betrieb key is skipped, so the branches below always
							// see a non-null obj[0].
							continue;
						}
						
						// Wenn p_betrieb_intkey schon vorhanden ist
						if(tempP_betriebIntkey != null
								&& tempP_betriebIntkey.equals(obj[0])) {
							
							// Wenn p_taet_intkey schon vorhanden ist
							if(tempP_taetIntkey != null
									&& tempP_taetIntkey.equals(obj[1])) {
								
								// Taetigkeit an Ast haengen
								if ((Long)obj[1] != null && (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& openNodeTempP_betriebIntkey != null && tempP_betriebIntkey != null
										&& tempP_betriebIntkey.equals(openNodeTempP_betriebIntkey)
										&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& (loadListP_taet || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
									// Reached when the row has a Taetigkeit and everything loads,
									// or the row lies under the opened Betrieb with LOADLISTKIND,
									// loadListP_taet or CHECKCHILDREN set. In marker mode a
									// Taetigkeit is then dropped if the list was not requested and
									// one was already added for this Betrieb.
									checkChildrenListP_taet = false;
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& !loadListP_taet && countCheckChildrenListP_taet != 0) {
										checkChildrenListP_taet = true;
									}
									if (!checkChildrenListP_taet) {
										// Taetigkeiten are added at level 3 with page name
										// ptaet.jsp; createAst labels them nrprtr - r1103 text.
										tree.addTreepart(createAst(modul, 3, i++, "ptaet.jsp", obj));
										countCheckChildrenListP_taet++;
									}
								}
								
							} else { // Taetigkeit neu
							
								// Taetigkeit key stored before the test, so a repeated key in the
								// next row takes the branch above.
								tempP_taetIntkey = (Long)obj[1];
								
								// Taetigkeit an Ast haengen
								if ((Long)obj[1] != null && (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& openNodeTempP_betriebIntkey != null && tempP_betriebIntkey != null
										&& tempP_betriebIntkey.equals(openNodeTempP_betriebIntkey)
										&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& (loadListP_taet || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
									checkChildrenListP_taet = false;
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& !loadListP_taet && countCheckChildrenListP_taet != 0) {
										checkChildrenListP_taet = true;
									}
									if (!checkChildrenListP_taet) {
										tree.addTreepart(createAst(modul, 3, i++, "ptaet.jsp", obj));
										countCheckChildrenListP_taet++;
									}
								}
							}
							
						} else { // Betrieb neu
						
							// Listen des vorherigen Betriebs
							if (Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null
									&& userObject.getExtendedNavTree()) {
								// Lists of the previous Betrieb, written when a new Betrieb starts
								// so that they follow its Taetigkeiten. Each of the five lists is
								// tested on its own: everything loads, or it is the opened Betrieb
								// with LOADLISTKIND, its own flag or CHECKCHILDREN. On the first
								// row the key is null and the helpers run no query.
								if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& openNodeTempP_betriebIntkey != null && tempP_betriebIntkey != null
										&& tempP_betriebIntkey.equals(openNodeTempP_betriebIntkey)
										&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& (loadListP_freis_L || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
									// Marker mode for the L list when it was not requested; the
									// helper then stops after one entry.
									checkChildrenListP_freis_L = false;
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& !loadListP_freis_L) {
										checkChildrenListP_freis_L = true;
									}
									// getP_freisEntry takes four marker flags (no medium, L, W, B)
									// and reads only the one matching medium, so the L flag goes
									// in the second slot and the others are false.
									getP_freisEntry(modul, "pfreis_l.jsp", tempP_betriebIntkey, "L",
											whereUserObject, userObject, i, tree, sess, false,
											checkChildrenListP_freis_L, false, false);
								}
								if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& openNodeTempP_betriebIntkey != null && tempP_betriebIntkey != null
										&& tempP_betriebIntkey.equals(openNodeTempP_betriebIntkey)
										&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& (loadListP_freis_W || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
									checkChildrenListP_freis_W = false;
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& !loadListP_freis_W) {
										checkChildrenListP_freis_W = true;
									}
									// Same call for medium W, with its flag in the third slot.
									getP_freisEntry(modul, "pfreis_w.jsp", tempP_betriebIntkey, "W",
											whereUserObject, userObject, i, tree, sess, false, false,
											checkChildrenListP_freis_W, false);
								}
								if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& openNodeTempP_betriebIntkey != null && tempP_betriebIntkey != null
										&& tempP_betriebIntkey.equals(openNodeTempP_betriebIntkey)
										&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& (loadListP_freis_B || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
									checkChildrenListP_freis_B = false;
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& !loadListP_freis_B) {
										checkChildrenListP_freis_B = true;
									}
									// Same call for medium B, with its flag in the fourth slot.
									getP_freisEntry(modul, "pfreis_b.jsp", tempP_betriebIntkey, "B",
											whereUserObject, userObject, i, tree, sess, false, false, false,
											checkChildrenListP_freis_B);
								}
								if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& openNodeTempP_betriebIntkey != null && tempP_betriebIntkey != null
										&& tempP_betriebIntkey.equals(openNodeTempP_betriebIntkey)
										&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& (loadListP_vabw || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
									checkChildrenListP_vabw = false;
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& !loadListP_vabw) {
										checkChildrenListP_vabw = true;
									}
									// p_vabw list of the previous Betrieb, at tempPos 10 under
									// page name pvabw.jsp.
									getP_vabwEntry(modul, "pvabw.jsp", tempP_betriebIntkey, whereUserObject,
											userObject, i, tree, sess, checkChildrenListP_vabw);
								}
								if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& openNodeTempP_betriebIntkey != null && tempP_betriebIntkey != null
										&& tempP_betriebIntkey.equals(openNodeTempP_betriebIntkey)
										&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& (loadListP_vabf || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
									checkChildrenListP_vabf = false;
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& !loadListP_vabf) {
										checkChildrenListP_vabf = true;
									}
									// p_vabf list of the previous Betrieb, at tempPos 10 under
									// page name pvabf.jsp.
									getP_vabfEntry(modul, "pvabf.jsp", tempP_betriebIntkey, whereUserObject,
											userObject, i, tree, sess, checkChildrenListP_vabf);
								}
							}
							
							// Keys are replaced only after the previous Betrieb's lists were
							// written with the old value.
							tempP_betriebIntkey = (Long)obj[0];
							tempP_taetIntkey = (Long)obj[1];
							
							// Betrieb an Ast haengen
							if ((Long)obj[0] != null) {
								// Every Betrieb gets a level-1 node whatever the opened node is.
								tree.addTreepart(createAst(modul, 1, i++, "pbetrieb.jsp", obj));
								
								// Zaehler fuer Kindzaehlung zuruecksetzen
								countCheckChildrenListP_taet = 0;
								
								// Taetigkeit an Ast haengen
								if ((Long)obj[1] != null && (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& openNodeTempP_betriebIntkey != null && tempP_betriebIntkey != null
										&& tempP_betriebIntkey.equals(openNodeTempP_betriebIntkey)
										&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& (loadListP_taet || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
									// First Taetigkeit of the new Betrieb; the counter was reset
									// just before, so the marker rule keeps it.
									checkChildrenListP_taet = false;
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& !loadListP_taet && countCheckChildrenListP_taet != 0) {
										checkChildrenListP_taet = true;
									}
									if (!checkChildrenListP_taet) {
										tree.addTreepart(createAst(modul, 3, i++, "ptaet.jsp", obj));
										countCheckChildrenListP_taet++;
									}
								}
							}
						}
					}

					// Listen des letzten Betriebs
					if (Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null
							&& userObject.getExtendedNavTree()) {
						// After the loop the last Betrieb's five lists are written the same way;
						// with an empty result the key is null and nothing is loaded.
						if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
								|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
								&& openNodeTempP_betriebIntkey != null && tempP_betriebIntkey != null
								&& tempP_betriebIntkey.equals(openNodeTempP_betriebIntkey)
								&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
								|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
								&& (loadListP_freis_L || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
							checkChildrenListP_freis_L = false;
							if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && !loadListP_freis_L) {
								checkChildrenListP_freis_L = true;
							}
							getP_freisEntry(modul, "pfreis_l.jsp", tempP_betriebIntkey, "L", whereUserObject,
									userObject, i, tree, sess, false, checkChildrenListP_freis_L, false, false);
						}
						if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
								|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
								&& openNodeTempP_betriebIntkey != null && tempP_betriebIntkey != null
								&& tempP_betriebIntkey.equals(openNodeTempP_betriebIntkey)
								&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
								|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
								&& (loadListP_freis_W || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
							checkChildrenListP_freis_W = false;
							if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && !loadListP_freis_W) {
								checkChildrenListP_freis_W = true;
							}
							getP_freisEntry(modul, "pfreis_w.jsp", tempP_betriebIntkey, "W", whereUserObject,
									userObject, i, tree, sess, false, false, checkChildrenListP_freis_W, false);
						}
						if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
								|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
								&& openNodeTempP_betriebIntkey != null && tempP_betriebIntkey != null
								&& tempP_betriebIntkey.equals(openNodeTempP_betriebIntkey)
								&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
								|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
								&& (loadListP_freis_B || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
							checkChildrenListP_freis_B = false;
							if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && !loadListP_freis_B) {
								checkChildrenListP_freis_B = true;
							}
							getP_freisEntry(modul, "pfreis_b.jsp", tempP_betriebIntkey, "B", whereUserObject,
									userObject, i, tree, sess, false, false, false, checkChildrenListP_freis_B);
						}
						if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
								|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
								&& openNodeTempP_betriebIntkey != null && tempP_betriebIntkey != null
								&& tempP_betriebIntkey.equals(openNodeTempP_betriebIntkey)
								&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
								|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
								&& (loadListP_vabw || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
							checkChildrenListP_vabw = false;
							if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && !loadListP_vabw) {
								checkChildrenListP_vabw = true;
							}
							getP_vabwEntry(modul, "pvabw.jsp", tempP_betriebIntkey, whereUserObject, userObject, i,
									tree, sess, checkChildrenListP_vabw);
						}
						if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
								|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
								&& openNodeTempP_betriebIntkey != null && tempP_betriebIntkey != null
								&& tempP_betriebIntkey.equals(openNodeTempP_betriebIntkey)
								&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
								|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
								&& (loadListP_vabf || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
							checkChildrenListP_vabf = false;
							if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && !loadListP_vabf) {
								checkChildrenListP_vabf = true;
							}
							getP_vabfEntry(modul, "pvabf.jsp", tempP_betriebIntkey, whereUserObject, userObject, i,
									tree, sess, checkChildrenListP_vabf);
						}
					}
				}
				
			} else if ("GFA".equals(modul)) {
				
				// Aliases and types in GFA select-list order, two LONG keys then nine STRING
				// columns; createAst reads them by these positions.
				qry = sess
					.createSQLQuery(query)
					.addScalar("refkey", Hibernate.LONG)
					.addScalar("g_gfaintkey", Hibernate.LONG)
					.addScalar("anlname", Hibernate.STRING)
					.addScalar("sjahr", Hibernate.STRING)
					.addScalar("name1", Hibernate.STRING)
					.addScalar("anlnr", Hibernate.STRING)
					.addScalar("annr", Hibernate.STRING)
					.addScalar("bv", Hibernate.STRING)
					.addScalar("name2", Hibernate.STRING)
					.addScalar("ort", Hibernate.STRING)
					.addScalar("astnr", Hibernate.STRING)
					;
				
				listItemsTemp = qry.list();
				
				if (listItemsTemp != null) {

					for (Iterator iter = listItemsTemp.iterator(); iter.hasNext();) {
						
						obj = (Object[])iter.next();
						
						// Wenn Objekt leer ist
						if(obj == null
							|| obj[0] == null) {
							
							// Rows without refkey are skipped, so each remaining row continues or
							// starts a refkey group.
							continue;
						}
						
						// Wenn g_gfa_refkey schon vorhanden ist
						if(tempG_gfaRefkey != null
								&& tempG_gfaRefkey.equals(obj[0])) {
							
							// Wenn g_gfa_intkey schon vorhanden ist
							if(tempG_gfaIntkey != null
									&& tempG_gfaIntkey.equals(obj[1])) {
								
								// g_gfa-Bericht an Ast haengen
								if((Long)obj[1] != null
										&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY)) {
									// Added whenever the row has an intkey; GFA applies no
									// opened-node scoping, so a repeated refkey and intkey pair
									// adds another level-2 node.
									tree.addTreepart(createAst(modul, 2, i++, "ggfa.jsp", obj));
								}
								
							} else { // g_gfa-Bericht neu
							
								// Level-2 key stored for the repeat check of the next row.
								tempG_gfaIntkey = (Long)obj[1];
								
								// g_gfa-Bericht an Ast haengen
								if((Long)obj[1] != null
										&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY)) {
									tree.addTreepart(createAst(modul, 2, i++, "ggfa.jsp", obj));
								}
							}
							
						} else { // g_gfa neu
						
							// New refkey group; both keys are taken from this row.
							tempG_gfaRefkey = (Long)obj[0];
							tempG_gfaIntkey = (Long)obj[1];
							
							// g_gfa-Gesamt an Ast haengen
							if((Long)obj[0] != null) {
								// The level-1 node of a group is built from its first row, with
								// refkey as param and name1, name2, ort and astnr for label and
								// tooltip.
								tree.addTreepart(createAst(modul, 1, i++, "ggfa.jsp", obj));
								
								// g_gfa-Bericht an Ast haengen
								if((Long)obj[1] != null
										&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY)) {
									// Each row's intkey yields a level-2 node, including the
									// group's first row.
									tree.addTreepart(createAst(modul, 2, i++, "ggfa.jsp", obj));
								}
							}
						}
					}
				}
				
			} else if ("E11".equals(modul)) {
				
				// Aliases and types in E11 select-list order, three LONG intkeys then six STRING
				// columns.
				qry = sess
					.createSQLQuery(query)
					.addScalar("e_betrstintkey", Hibernate.LONG)
					.addScalar("e_anlageintkey", Hibernate.LONG)
					.addScalar("e_anintkey", Hibernate.LONG)
					.addScalar("name1", Hibernate.STRING)
					.addScalar("e_anlagenr", Hibernate.STRING)
					.addScalar("e_anlagename", Hibernate.STRING)
					.addScalar("e_annr", Hibernate.STRING)
					.addScalar("e_anname", Hibernate.STRING)
					.addScalar("astnr", Hibernate.STRING)
					;

				listItemsTemp = qry.list();
				
				if (listItemsTemp != null) {

					for (Iterator iter = listItemsTemp.iterator(); iter.hasNext();) {
						
						obj = (Object[])iter.next();
						
						// Wenn Objekt leer ist
						if(obj == null
							|| obj[0] == null) {
							
							// Rows without a Betriebsstaette key are skipped.
							continue;
						}
						
						// Wenn e_betrst_intkey schon vorhanden ist
						if(tempE_betrstIntkey != null
								&& tempE_betrstIntkey.equals(obj[0])) {
							
							// Wenn e_anlage_intkey schon vorhanden ist
							if(tempE_anlageIntkey != null
									&& tempE_anlageIntkey.equals(obj[1])) {
								
								// Wenn e_an_intkey schon vorhanden ist
								if(tempE_anIntkey != null
										&& tempE_anIntkey.equals(obj[2])) {
									
									// Anlageneinsatz an Ast haengen
									if ((Long)obj[2] != null
											&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
											&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
											&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& (loadListE_an || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
										// Same scoping as the Stammdaten Anlageneinsatz nodes:
										// under the opened Betriebsstaette with LOADLISTKIND or
										// CHECKCHILDREN, or with both off, for the opened Anlage
										// and loadListE_an set. In marker mode a further one is
										// dropped unless the list was requested and this is the
										// opened Anlage.
										checkChildrenListE_an = false;
										if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& (!loadListE_an && countCheckChildrenListE_an != 0
												|| loadListE_an && countCheckChildrenListE_an != 0
												&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
												|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
											checkChildrenListE_an = true;
										}
										if (!checkChildrenListE_an) {
											// Level-4 node with page name ean.jsp; the key is
											// obj[2] and the label obj[6] - obj[7].
											tree.addTreepart(createAst(modul, 4, i++, "ean.jsp", obj));
											countCheckChildrenListE_an++;
										}
									}
									
								} else { // Anlageneinsatz neu
								
									// Listen des vorherigen Anlageneinsatzes
									if (tempE_anlageIntkey != null && tempE_anIntkey != null) {
										// When the Anlageneinsatz changes within the same Anlage,
										// the previous one's ghs and ev lists are written first,
										// so they follow it. Both the previous Anlage and
										// Anlageneinsatz keys must be set.
										if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
												&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
												&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
												&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& openNodeTempE_anIntkey != null && tempE_anIntkey != null
												&& tempE_anIntkey.equals(openNodeTempE_anIntkey))
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& (loadListE_ghs_e_an || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
											// Reached when everything loads, or the previous
											// Anlageneinsatz lies under the opened Betriebsstaette
											// and Anlage and LOADLISTKIND or CHECKCHILDREN is on,
											// or both are off with it being the opened
											// Anlageneinsatz and loadListE_ghs_e_an set. Marker
											// mode unless the list was requested and this is the
											// opened Anlageneinsatz.
											checkChildrenListE_ghs_e_an = false;
											if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& (!loadListE_ghs_e_an || loadListE_ghs_e_an
													&& (openNodeTempE_anIntkey == null || tempE_anIntkey == null
													|| !tempE_anIntkey.equals(openNodeTempE_anIntkey)))) {
												checkChildrenListE_ghs_e_an = true;
											}
											// Parent keys are the previous Anlage and
											// Anlageneinsatz. The open-node keys and brenn/tier
											// flags travel along, and the helper adds brenn and
											// tier sub-lists under each ghs row it keeps.
											getE_ghsEntry(modul, "eghs_ean.jsp", tempE_anlageIntkey, tempE_anIntkey,
													null, userObject, i, tree, sess, tempE_betrstIntkey,
													openNodeTempE_betrstIntkey, openNodeTempE_anlageIntkey,
													openNodeTempE_anIntkey, openNodeTempE_ghsIntkey,
													loadListE_brenn, loadListE_tier, loadListE_brenn_e_an,
													loadListE_tier_e_an, false, checkChildrenListE_ghs_e_an);
										}
										if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
												&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
												&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
												&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& openNodeTempE_anIntkey != null && tempE_anIntkey != null
												&& tempE_anIntkey.equals(openNodeTempE_anIntkey))
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& (loadListE_ev_e_an || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
											// ev list of the previous Anlageneinsatz, with the
											// same scoping and marker rule as the ghs list and
											// loadListE_ev_e_an as request flag.
											checkChildrenListE_ev_e_an = false;
											if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& (!loadListE_ev_e_an || loadListE_ev_e_an
													&& (openNodeTempE_anIntkey == null || tempE_anIntkey == null
													|| !tempE_anIntkey.equals(openNodeTempE_anIntkey)))) {
												checkChildrenListE_ev_e_an = true;
											}
											// getE_evEntry also decides per ev row whether its
											// emis sub-list loads, using the open-node keys passed
											// here.
											getE_evEntry(modul, "eev_ean.jsp", tempE_anlageIntkey, tempE_anIntkey,
													null, userObject, i, tree, sess, tempE_betrstIntkey,
													openNodeTempE_betrstIntkey, openNodeTempE_anlageIntkey,
													openNodeTempE_anIntkey, openNodeTempE_evIntkey, loadListE_emis,
													loadListE_emis_e_an, false, checkChildrenListE_ev_e_an);
										}
									}
									
									// The Anlageneinsatz key is replaced only after its lists were
									// written with the old value.
									tempE_anIntkey = (Long)obj[2];
									
									// Anlageneinsatz an Ast haengen
									if ((Long)obj[2] != null
											&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
											&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
											&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& (loadListE_an || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
										// The new Anlageneinsatz gets the same scoping and marker
										// test as a repeated one.
										checkChildrenListE_an = false;
										if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& (!loadListE_an && countCheckChildrenListE_an != 0
												|| loadListE_an && countCheckChildrenListE_an != 0
												&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
												|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
											checkChildrenListE_an = true;
										}
										if (!checkChildrenListE_an) {
											tree.addTreepart(createAst(modul, 4, i++, "ean.jsp", obj));
											countCheckChildrenListE_an++;
										}
									}
								}
								
							} else { // Anlage neu
							
								// Listen der vorherigen Anlage
								if (tempE_anlageIntkey != null) {
									// A new Anlage first closes the previous Anlage's last
									// Anlageneinsatz lists, then the previous Anlage's own lists;
									// all calls still see the previous keys.
									if (tempE_anIntkey != null) {
										if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
												&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
												&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
												&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& openNodeTempE_anIntkey != null && tempE_anIntkey != null
												&& tempE_anIntkey.equals(openNodeTempE_anIntkey))
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& (loadListE_ghs_e_an || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
											checkChildrenListE_ghs_e_an = false;
											if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& (!loadListE_ghs_e_an || loadListE_ghs_e_an
													&& (openNodeTempE_anIntkey == null || tempE_anIntkey == null
													|| !tempE_anIntkey.equals(openNodeTempE_anIntkey)))) {
												checkChildrenListE_ghs_e_an = true;
											}
											// ghs list of the previous Anlage's last
											// Anlageneinsatz; same scoping as in the
											// Anlageneinsatz-change branch.
											getE_ghsEntry(modul, "eghs_ean.jsp", tempE_anlageIntkey, tempE_anIntkey,
													null, userObject, i, tree, sess, tempE_betrstIntkey,
													openNodeTempE_betrstIntkey, openNodeTempE_anlageIntkey,
													openNodeTempE_anIntkey, openNodeTempE_ghsIntkey,
													loadListE_brenn, loadListE_tier, loadListE_brenn_e_an,
													loadListE_tier_e_an, false, checkChildrenListE_ghs_e_an);
										}
										if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
												&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
												&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
												&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& openNodeTempE_anIntkey != null && tempE_anIntkey != null
												&& tempE_anIntkey.equals(openNodeTempE_anIntkey))
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& (loadListE_ev_e_an || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
											checkChildrenListE_ev_e_an = false;
											if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& (!loadListE_ev_e_an || loadListE_ev_e_an
													&& (openNodeTempE_anIntkey == null || tempE_anIntkey == null
													|| !tempE_anIntkey.equals(openNodeTempE_anIntkey)))) {
												checkChildrenListE_ev_e_an = true;
											}
											// ev list of the previous Anlage's last
											// Anlageneinsatz.
											getE_evEntry(modul, "eev_ean.jsp", tempE_anlageIntkey, tempE_anIntkey,
													null, userObject, i, tree, sess, tempE_betrstIntkey,
													openNodeTempE_betrstIntkey, openNodeTempE_anlageIntkey,
													openNodeTempE_anIntkey, openNodeTempE_evIntkey, loadListE_emis,
													loadListE_emis_e_an, false, checkChildrenListE_ev_e_an);
										}
									}
									// Anlage-level lists (the Anlage's quelle list, its ghs and
									// its ev) follow the Anlage's Anlageneinsaetze in the default
									// order (OTHERORDER_11BIMSCHV off). They are written here when
									// the next Anlage begins.
									if (!Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV) {
										if (Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null
												&& userObject.getExtendedNavTree()
												&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
												&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
												&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& (loadListE_quelle_e_anlage || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
											// The quelle list of an Anlage needs the extended
											// tree. With LOADONLYCURRENTLY it loads under the
											// opened Betriebsstaette when LOADLISTKIND or
											// CHECKCHILDREN is on, or, with both off, for the
											// opened Anlage when loadListE_quelle_e_anlage is set.
											// Marker mode unless requested and this is the opened
											// Anlage.
											checkChildrenListE_quelle_e_anlage = false;
											if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& (!loadListE_quelle_e_anlage || loadListE_quelle_e_anlage
													&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
													|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
												checkChildrenListE_quelle_e_anlage = true;
											}
											// The Betriebsstaette and Anlage keys select e_quelle
											// rows with refanl equal to the Anlage; nodes get
											// tempPos 11.
											getE_quelleEntry(modul, "equelle_eanlage.jsp", tempE_betrstIntkey,
													tempE_anlageIntkey, whereUserObject, userObject, i, tree, sess,
													false, checkChildrenListE_quelle_e_anlage);
										}
										if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
												&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
												&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& (loadListE_ghs || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
											// The ghs list of the Anlage itself (e_ghs.refan IS
											// NULL) does not depend on the extended tree; it is
											// scoped like the quelle list, with loadListE_ghs as
											// request flag.
											checkChildrenListE_ghs = false;
											if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& (!loadListE_ghs || loadListE_ghs
													&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
													|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
												checkChildrenListE_ghs = true;
											}
											// No Anlageneinsatz key, so the helper adds ghs nodes
											// at tempPos 12 with page name eghs.jsp and uses the
											// non-ean sub-list names.
											getE_ghsEntry(modul, "eghs.jsp", tempE_anlageIntkey, null, null,
													userObject, i, tree, sess, tempE_betrstIntkey,
													openNodeTempE_betrstIntkey, openNodeTempE_anlageIntkey,
													openNodeTempE_anIntkey, openNodeTempE_ghsIntkey,
													loadListE_brenn, loadListE_tier, loadListE_brenn_e_an,
													loadListE_tier_e_an, checkChildrenListE_ghs, false);
										}
										if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
												&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
												&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& (loadListE_ev || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
											// The ev list of the Anlage itself follows the same
											// scheme, with loadListE_ev as request flag.
											checkChildrenListE_ev = false;
											if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& (!loadListE_ev || loadListE_ev
													&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
													|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
												checkChildrenListE_ev = true;
											}
											getE_evEntry(modul, "eev.jsp", tempE_anlageIntkey, null, null,
													userObject, i, tree, sess, tempE_betrstIntkey,
													openNodeTempE_betrstIntkey, openNodeTempE_anlageIntkey,
													openNodeTempE_anIntkey, openNodeTempE_evIntkey, loadListE_emis,
													loadListE_emis_e_an, checkChildrenListE_ev, false);
										}
									}
								}
								
								// Anlage and Anlageneinsatz keys are taken from the new row only
								// after the previous lists were written.
								tempE_anlageIntkey = (Long)obj[1];
								tempE_anIntkey = (Long)obj[2];
								
								// Anlage an Ast haengen
								if ((Long)obj[1] != null && (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
										&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
										&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& (loadListE_anlage || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
									// Reached when the row has an Anlage and everything loads, or
									// it lies under the opened Betriebsstaette with LOADLISTKIND,
									// loadListE_anlage or CHECKCHILDREN. In marker mode only the
									// first Anlage is kept when the list was not requested.
									checkChildrenListE_anlage = false;
									// countCheckChildrenListE_anlage is never reset, but marker
									// mode implies LOADONLYCURRENTLY, so only rows under the
									// opened Betriebsstaette reach this test.
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& !loadListE_anlage && countCheckChildrenListE_anlage != 0) {
										checkChildrenListE_anlage = true;
									}
									if (!checkChildrenListE_anlage) {
										// Level-3 node with page name eanlage.jsp, labelled Anlage
										// nr - Anlage name.
										tree.addTreepart(createAst(modul, 3, i++, "eanlage.jsp", obj));
										countCheckChildrenListE_anlage++;
										
										// Listen direkt unter der Anlage
										if (Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV) {
											// With OTHERORDER_11BIMSCHV the Anlage's quelle, ghs
											// and ev lists come straight after the Anlage node,
											// ahead of its Anlageneinsaetze; the scoping matches
											// the deferred case.
											if (Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null
													&& userObject.getExtendedNavTree()
													&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
													&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
													&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
													&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
													&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& (loadListE_quelle_e_anlage || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
												checkChildrenListE_quelle_e_anlage = false;
												if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
														&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
														&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
														&& (!loadListE_quelle_e_anlage || loadListE_quelle_e_anlage
														&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
														|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
													checkChildrenListE_quelle_e_anlage = true;
												}
												getE_quelleEntry(modul, "equelle_eanlage.jsp", tempE_betrstIntkey,
														tempE_anlageIntkey, whereUserObject, userObject, i, tree,
														sess, false, checkChildrenListE_quelle_e_anlage);
											}
											if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
													&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
													&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
													&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
													&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& (loadListE_ghs || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
												checkChildrenListE_ghs = false;
												if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
														&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
														&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
														&& (!loadListE_ghs || loadListE_ghs
														&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
														|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
													checkChildrenListE_ghs = true;
												}
												getE_ghsEntry(modul, "eghs.jsp", tempE_anlageIntkey, null, null,
														userObject, i, tree, sess, tempE_betrstIntkey,
														openNodeTempE_betrstIntkey, openNodeTempE_anlageIntkey,
														openNodeTempE_anIntkey, openNodeTempE_ghsIntkey,
														loadListE_brenn, loadListE_tier, loadListE_brenn_e_an,
														loadListE_tier_e_an, checkChildrenListE_ghs, false);
											}
											if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
													&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
													&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
													&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
													&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& (loadListE_ev || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
												checkChildrenListE_ev = false;
												if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
														&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
														&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
														&& (!loadListE_ev || loadListE_ev
														&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
														|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
													checkChildrenListE_ev = true;
												}
												getE_evEntry(modul, "eev.jsp", tempE_anlageIntkey, null, null,
														userObject, i, tree, sess, tempE_betrstIntkey,
														openNodeTempE_betrstIntkey, openNodeTempE_anlageIntkey,
														openNodeTempE_anIntkey, openNodeTempE_evIntkey,
														loadListE_emis, loadListE_emis_e_an, checkChildrenListE_ev,
														false);
											}
										}
										
										// Zaehler fuer Kindzaehlung zuruecksetzen
										countCheckChildrenListE_an = 0;
										
										// Anlageneinsatz an Ast haengen
										if ((Long)obj[2] != null
												&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
												&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
												&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& (loadListE_an || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
											// First Anlageneinsatz of the new Anlage from the same
											// row; after the counter reset the marker rule keeps
											// it.
											checkChildrenListE_an = false;
											if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& (!loadListE_an && countCheckChildrenListE_an != 0
													|| loadListE_an && countCheckChildrenListE_an != 0
													&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
													|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
												checkChildrenListE_an = true;
											}
											if (!checkChildrenListE_an) {
												tree.addTreepart(createAst(modul, 4, i++, "ean.jsp", obj));
												countCheckChildrenListE_an++;
											}
										}
									}
								}
							}
						
						} else { // Betriebsstaette neu
	
							// Listen der vorherigen Anlage
							if (tempE_anlageIntkey != null) {
								// A new Betriebsstaette closes three levels of the previous one in
								// order: the last Anlageneinsatz's lists, the last Anlage's lists,
								// then the Betriebsstaette's own quelle list. All of them still
								// read the previous keys, and on the first row all are null.
								if (tempE_anIntkey != null) {
									if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
											&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
											&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
											&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& openNodeTempE_anIntkey != null && tempE_anIntkey != null
											&& tempE_anIntkey.equals(openNodeTempE_anIntkey))
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& (loadListE_ghs_e_an || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
										checkChildrenListE_ghs_e_an = false;
										if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& (!loadListE_ghs_e_an || loadListE_ghs_e_an
												&& (openNodeTempE_anIntkey == null || tempE_anIntkey == null
												|| !tempE_anIntkey.equals(openNodeTempE_anIntkey)))) {
											checkChildrenListE_ghs_e_an = true;
										}
										getE_ghsEntry(modul, "eghs_ean.jsp", tempE_anlageIntkey, tempE_anIntkey,
												null, userObject, i, tree, sess, tempE_betrstIntkey,
												openNodeTempE_betrstIntkey, openNodeTempE_anlageIntkey,
												openNodeTempE_anIntkey, openNodeTempE_ghsIntkey, loadListE_brenn,
												loadListE_tier, loadListE_brenn_e_an, loadListE_tier_e_an, false,
												checkChildrenListE_ghs_e_an);
									}
									if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
											&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
											&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
											&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& openNodeTempE_anIntkey != null && tempE_anIntkey != null
											&& tempE_anIntkey.equals(openNodeTempE_anIntkey))
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& (loadListE_ev_e_an || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
										checkChildrenListE_ev_e_an = false;
										if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& (!loadListE_ev_e_an || loadListE_ev_e_an
												&& (openNodeTempE_anIntkey == null || tempE_anIntkey == null
												|| !tempE_anIntkey.equals(openNodeTempE_anIntkey)))) {
											checkChildrenListE_ev_e_an = true;
										}
										getE_evEntry(modul, "eev_ean.jsp", tempE_anlageIntkey, tempE_anIntkey, null,
												userObject, i, tree, sess, tempE_betrstIntkey,
												openNodeTempE_betrstIntkey, openNodeTempE_anlageIntkey,
												openNodeTempE_anIntkey, openNodeTempE_evIntkey, loadListE_emis,
												loadListE_emis_e_an, false, checkChildrenListE_ev_e_an);
									}
								}
								// Deferred Anlage-level lists of the previous Betriebsstaette's
								// last Anlage, same as in the Anlage-change branch.
								if (!Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV) {
									if (Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null
											&& userObject.getExtendedNavTree()
											&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
											&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
											&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& (loadListE_quelle_e_anlage || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
										checkChildrenListE_quelle_e_anlage = false;
										if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& (!loadListE_quelle_e_anlage || loadListE_quelle_e_anlage
												&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
												|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
											checkChildrenListE_quelle_e_anlage = true;
										}
										getE_quelleEntry(modul, "equelle_eanlage.jsp", tempE_betrstIntkey,
												tempE_anlageIntkey, whereUserObject, userObject, i, tree, sess,
												false, checkChildrenListE_quelle_e_anlage);
									}
									if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
											&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
											&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& (loadListE_ghs || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
										checkChildrenListE_ghs = false;
										if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& (!loadListE_ghs || loadListE_ghs
												&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
												|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
											checkChildrenListE_ghs = true;
										}
										getE_ghsEntry(modul, "eghs.jsp", tempE_anlageIntkey, null, null, userObject,
												i, tree, sess, tempE_betrstIntkey, openNodeTempE_betrstIntkey,
												openNodeTempE_anlageIntkey, openNodeTempE_anIntkey,
												openNodeTempE_ghsIntkey, loadListE_brenn, loadListE_tier,
												loadListE_brenn_e_an, loadListE_tier_e_an, checkChildrenListE_ghs,
												false);
									}
									if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
											&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
											&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
											&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& (loadListE_ev || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
										checkChildrenListE_ev = false;
										if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& (!loadListE_ev || loadListE_ev
												&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
												|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
											checkChildrenListE_ev = true;
										}
										getE_evEntry(modul, "eev.jsp", tempE_anlageIntkey, null, null, userObject,
												i, tree, sess, tempE_betrstIntkey, openNodeTempE_betrstIntkey,
												openNodeTempE_anlageIntkey, openNodeTempE_anIntkey,
												openNodeTempE_evIntkey, loadListE_emis, loadListE_emis_e_an,
												checkChildrenListE_ev, false);
									}
								}
							}
							
							// Quellen der vorherigen Betriebsstaette
							if (!Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV
									&& Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null
									&& userObject.getExtendedNavTree()
									&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
									&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
									&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& (loadListE_quelle || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
								// Betriebsstaette-level quelle list in the default order: needs
								// the extended tree, and under LOADONLYCURRENTLY the opened
								// Betriebsstaette with LOADLISTKIND, loadListE_quelle or
								// CHECKCHILDREN. Marker mode when the list was not requested.
								checkChildrenListE_quelle = false;
								if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
										&& !loadListE_quelle) {
									checkChildrenListE_quelle = true;
								}
								// A null Anlage key makes the helper select e_quelle rows with
								// refanl IS NULL and add them at tempPos 10.
								getE_quelleEntry(modul, "equelle.jsp", tempE_betrstIntkey, null, whereUserObject,
										userObject, i, tree, sess, checkChildrenListE_quelle, false);
							}
							
							// All three keys are replaced only after the previous record's lists
							// were written.
							tempE_betrstIntkey = (Long)obj[0];
							tempE_anlageIntkey = (Long)obj[1];
							tempE_anIntkey = (Long)obj[2];
							
							// Betriebsstaette an Ast haengen
							if ((Long)obj[0] != null) {
								// Every Betriebsstaette gets a level-1 node regardless of the
								// opened node.
								tree.addTreepart(createAst(modul, 1, i++, "ebetrst.jsp", obj));
								
								// Quellen direkt unter der Betriebsstaette
								if (Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV
										&& Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null
										&& userObject.getExtendedNavTree()
										&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
										&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
										&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& (loadListE_quelle || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
									// Immediate variant of the Betriebsstaette's quelle list,
									// right after its node and before its Anlagen.
									checkChildrenListE_quelle = false;
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& !loadListE_quelle) {
										checkChildrenListE_quelle = true;
									}
									getE_quelleEntry(modul, "equelle.jsp", tempE_betrstIntkey, null,
											whereUserObject, userObject, i, tree, sess, checkChildrenListE_quelle,
											false);
								}
								
								// Anlage an Ast haengen
								if ((Long)obj[1] != null && (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
										&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
										&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& (loadListE_anlage || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
									// First Anlage of the new Betriebsstaette, with the Anlage
									// test and marker rule.
									checkChildrenListE_anlage = false;
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& !loadListE_anlage && countCheckChildrenListE_anlage != 0) {
										checkChildrenListE_anlage = true;
									}
									if (!checkChildrenListE_anlage) {
										tree.addTreepart(createAst(modul, 3, i++, "eanlage.jsp", obj));
										countCheckChildrenListE_anlage++;
										
										// Listen direkt unter der Anlage
										if (Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV) {
											// Immediate Anlage-level lists for this first Anlage
											// when OTHERORDER_11BIMSCHV is on.
											if (Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null
													&& userObject.getExtendedNavTree()
													&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
													&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
													&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
													&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
													&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& (loadListE_quelle_e_anlage || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
												checkChildrenListE_quelle_e_anlage = false;
												if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
														&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
														&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
														&& (!loadListE_quelle_e_anlage || loadListE_quelle_e_anlage
														&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
														|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
													checkChildrenListE_quelle_e_anlage = true;
												}
												getE_quelleEntry(modul, "equelle_eanlage.jsp", tempE_betrstIntkey,
														tempE_anlageIntkey, whereUserObject, userObject, i, tree,
														sess, false, checkChildrenListE_quelle_e_anlage);
											}
											if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
													&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
													&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
													&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
													&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& (loadListE_ghs || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
												checkChildrenListE_ghs = false;
												if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
														&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
														&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
														&& (!loadListE_ghs || loadListE_ghs
														&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
														|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
													checkChildrenListE_ghs = true;
												}
												getE_ghsEntry(modul, "eghs.jsp", tempE_anlageIntkey, null, null,
														userObject, i, tree, sess, tempE_betrstIntkey,
														openNodeTempE_betrstIntkey, openNodeTempE_anlageIntkey,
														openNodeTempE_anIntkey, openNodeTempE_ghsIntkey,
														loadListE_brenn, loadListE_tier, loadListE_brenn_e_an,
														loadListE_tier_e_an, checkChildrenListE_ghs, false);
											}
											if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
													&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
													&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
													&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
													&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& (loadListE_ev || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
												checkChildrenListE_ev = false;
												if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
														&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
														&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
														&& (!loadListE_ev || loadListE_ev
														&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
														|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
													checkChildrenListE_ev = true;
												}
												getE_evEntry(modul, "eev.jsp", tempE_anlageIntkey, null, null,
														userObject, i, tree, sess, tempE_betrstIntkey,
														openNodeTempE_betrstIntkey, openNodeTempE_anlageIntkey,
														openNodeTempE_anIntkey, openNodeTempE_evIntkey,
														loadListE_emis, loadListE_emis_e_an, checkChildrenListE_ev,
														false);
											}
										}
										
										// Zaehler fuer Kindzaehlung zuruecksetzen
										countCheckChildrenListE_an = 0;
										
										// Anlageneinsatz an Ast haengen
										if ((Long)obj[2] != null
												&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
												&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
												&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
												&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
												&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
												&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
												&& (loadListE_an || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
											// First Anlageneinsatz of that first Anlage; the
											// counter reset keeps it in marker mode.
											checkChildrenListE_an = false;
											if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& (!loadListE_an && countCheckChildrenListE_an != 0
													|| loadListE_an && countCheckChildrenListE_an != 0
													&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
													|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
												checkChildrenListE_an = true;
											}
											if (!checkChildrenListE_an) {
												tree.addTreepart(createAst(modul, 4, i++, "ean.jsp", obj));
												countCheckChildrenListE_an++;
											}
										}
									}
								}
							}
						}
					}
					
					// Listen der letzten Anlage
					if (tempE_anlageIntkey != null) {
						// After the loop nothing follows the last Anlageneinsatz, Anlage and
						// Betriebsstaette, so their deferred lists are written here with the final
						// keys; the null checks skip this on an empty result.
						if (tempE_anIntkey != null) {
							if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
									&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
									&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
									&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)
									&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
									&& openNodeTempE_anIntkey != null && tempE_anIntkey != null
									&& tempE_anIntkey.equals(openNodeTempE_anIntkey))
									&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& (loadListE_ghs_e_an || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
								checkChildrenListE_ghs_e_an = false;
								if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
										&& (!loadListE_ghs_e_an || loadListE_ghs_e_an
										&& (openNodeTempE_anIntkey == null || tempE_anIntkey == null
										|| !tempE_anIntkey.equals(openNodeTempE_anIntkey)))) {
									checkChildrenListE_ghs_e_an = true;
								}
								getE_ghsEntry(modul, "eghs_ean.jsp", tempE_anlageIntkey, tempE_anIntkey, null,
										userObject, i, tree, sess, tempE_betrstIntkey, openNodeTempE_betrstIntkey,
										openNodeTempE_anlageIntkey, openNodeTempE_anIntkey, openNodeTempE_ghsIntkey,
										loadListE_brenn, loadListE_tier, loadListE_brenn_e_an, loadListE_tier_e_an,
										false, checkChildrenListE_ghs_e_an);
							}
							if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
									&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
									&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
									&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)
									&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
									&& openNodeTempE_anIntkey != null && tempE_anIntkey != null
									&& tempE_anIntkey.equals(openNodeTempE_anIntkey))
									&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& (loadListE_ev_e_an || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
								checkChildrenListE_ev_e_an = false;
								if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
										&& (!loadListE_ev_e_an || loadListE_ev_e_an
										&& (openNodeTempE_anIntkey == null || tempE_anIntkey == null
										|| !tempE_anIntkey.equals(openNodeTempE_anIntkey)))) {
									checkChildrenListE_ev_e_an = true;
								}
								getE_evEntry(modul, "eev_ean.jsp", tempE_anlageIntkey, tempE_anIntkey, null,
										userObject, i, tree, sess, tempE_betrstIntkey, openNodeTempE_betrstIntkey,
										openNodeTempE_anlageIntkey, openNodeTempE_anIntkey, openNodeTempE_evIntkey,
										loadListE_emis, loadListE_emis_e_an, false, checkChildrenListE_ev_e_an);
							}
						}
						// Deferred Anlage-level lists of the last Anlage, in the default order
						// only.
						if (!Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV) {
							if (Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null
									&& userObject.getExtendedNavTree()
									&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
									&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
									&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
									&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
									&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
									&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& (loadListE_quelle_e_anlage || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
								checkChildrenListE_quelle_e_anlage = false;
								if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
										&& (!loadListE_quelle_e_anlage || loadListE_quelle_e_anlage
										&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
										|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
									checkChildrenListE_quelle_e_anlage = true;
								}
								getE_quelleEntry(modul, "equelle_eanlage.jsp", tempE_betrstIntkey,
										tempE_anlageIntkey, whereUserObject, userObject, i, tree, sess, false,
										checkChildrenListE_quelle_e_anlage);
							}
							if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
									&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
									&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
									&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
									&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
									&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& (loadListE_ghs || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
								checkChildrenListE_ghs = false;
								if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
										&& (!loadListE_ghs || loadListE_ghs
										&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
										|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
									checkChildrenListE_ghs = true;
								}
								getE_ghsEntry(modul, "eghs.jsp", tempE_anlageIntkey, null, null, userObject, i,
										tree, sess, tempE_betrstIntkey, openNodeTempE_betrstIntkey,
										openNodeTempE_anlageIntkey, openNodeTempE_anIntkey, openNodeTempE_ghsIntkey,
										loadListE_brenn, loadListE_tier, loadListE_brenn_e_an, loadListE_tier_e_an,
										checkChildrenListE_ghs, false);
							}
							if (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
									&& openNodeTempE_betrstIntkey != null && tempE_betrstIntkey != null
									&& tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
									&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
									&& openNodeTempE_anlageIntkey != null && tempE_anlageIntkey != null
									&& tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey))
									&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
									&& (loadListE_ev || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
								checkChildrenListE_ev = false;
								if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
										&& (!loadListE_ev || loadListE_ev
										&& (openNodeTempE_anlageIntkey == null || tempE_anlageIntkey == null
										|| !tempE_anlageIntkey.equals(openNodeTempE_anlageIntkey)))) {
									checkChildrenListE_ev = true;
								}
								getE_evEntry(modul, "eev.jsp", tempE_anlageIntkey, null, null, userObject, i, tree,
										sess, tempE_betrstIntkey, openNodeTempE_betrstIntkey,
										openNodeTempE_anlageIntkey, openNodeTempE_anIntkey, openNodeTempE_evIntkey,
										loadListE_emis, loadListE_emis_e_an, checkChildrenListE_ev, false);
							}
						}
					}
					
					// Quellen der letzten Betriebsstaette
					if (!Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV && Constants.CONFIG_SHOWEXTENDEDNAVTREE
							&& userObject != null && userObject.getExtendedNavTree()
							&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
							|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && openNodeTempE_betrstIntkey != null
							&& tempE_betrstIntkey != null && tempE_betrstIntkey.equals(openNodeTempE_betrstIntkey)
							&& (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
							|| !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
							&& (loadListE_quelle || Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN)))) {
						// Deferred quelle list of the last Betriebsstaette; with an empty result
						// the key is null and the helper runs no query.
						checkChildrenListE_quelle = false;
						if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
								&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
								&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && !loadListE_quelle) {
							checkChildrenListE_quelle = true;
						}
						getE_quelleEntry(modul, "equelle.jsp", tempE_betrstIntkey, null, whereUserObject,
								userObject, i, tree, sess, checkChildrenListE_quelle, false);
					}
				}
			}
			
			// Reached only when the main query and every helper query succeeded.
			log.debug("Gesamt-Eintragsmenge erfolgreich geladen");
			
			// Wenn Transaktion durch Hibernate vorgegeben
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				
				// CONFIG_HIBERNATE_SESSION_GETTRANSACTION decides whether the commit goes through
				// the session's current transaction or through trx from beginTransaction; the same
				// switch picks the object to roll back below.
				sess.getTransaction().commit();
				
			// Wenn Transaktion manuell
			} else {
			
				trx.commit();
			}
			
			database.info("Ende der Datenbank-Transaktion");
			
		} catch (HibernateException e) {
			
			// A HibernateException is logged, the transaction rolled back and the original
			// exception rethrown. If the rollback itself fails, its exception is logged and thrown
			// instead.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			
			// Rollback der Datenbank-Transaktion
			try {
				
				// Wenn Transaktion durch Hibernate vorgegeben
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					
					// The null checks cover a session or transaction that was never created.
					if(sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();						
					}
					
				// Wenn Transaktion manuell
				} else {
	
					if(trx!=null) {
						trx.rollback();						
					}
				}
				
			} catch (Exception exc) {
				
				// The rollback exception leaves the method instead of the original error; the
				// finally block still closes the session.
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
			
		} catch (Exception ex) {
			
			// Any other exception, including a ParameterException from a helper, takes the same
			// rollback path.
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			// Rollback der Datenbank-Transaktion
			try {
				
				// Wenn Transaktion durch Hibernate vorgegeben
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					
					if(sess!=null && sess.getTransaction()!=null) {
						sess.getTransaction().rollback();						
					}
					
				// Wenn Transaktion manuell
				} else {
	
					if(trx!=null) {
						trx.rollback();						
					}
				}
				
			} catch (Exception exc) {
				
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
			
		} finally {
			
			// The finally block closes the session on success and on failure alike.
			if(sess != null) {
				try {
					sess.close();
				}catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					// An exception thrown from this finally block replaces whatever the try or
					// catch blocks were throwing, and turns a successful build into a failure.
					throw e;
				}
			}
		}

		// Return der Funktion
		log.debug("R\u00fcckgabeparameter <- " + tree);
		// The tree is returned only after commit and close have succeeded.
		return tree;
	}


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
    // Runs one query and appends one node per s_que row. It uses getTree's session and transaction
    // and touches getTree's state only through tree.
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
    // Only the Stammdaten module is accepted. A null tempIntkey passes the check, runs no query
    // and adds nothing.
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
      // s_que rows of an Anlage are those whose refanl is its key, while the Arbeitsstaette's own
      // list is the rows with refanl IS NULL, so the two lists never overlap. Example: keys 42 and
      // 17 give s_arb.intkey = 42 AND s_que.refanl = 17.
      if(tempS_AnlIntkey != null) {
        if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
        where += "s_que.refanl = "+tempS_AnlIntkey;
      } else {
        if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
        where += "s_que.refanl IS NULL";
      }

      // The permission condition from getTree is ANDed on unchanged.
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
        // Aliases intkey, quellnr and quellbez become obj[0] to obj[2], which createAst reads for
        // tempPos 10 and 11.
        qry = sess.createSQLQuery(query)
          .addScalar("intkey", org.hibernate.Hibernate.LONG)                                            // Intkey des Eintrags
          .addScalar("quellnr", org.hibernate.Hibernate.STRING)                                         // Quellnummer des Eintrags
          .addScalar("quellbez", org.hibernate.Hibernate.STRING);                                       // Quellbezeichnung des Eintrags
        // Liste verarbeiten
        listItemsTemp = qry.list();
        // With refanl IS NULL, an Arbeitsstaette that has no s_que at all still yields one
        // all-null row from the outer join; the obj[0] check below drops it, so an empty list adds
        // no node.
        if(listItemsTemp != null) {
          Iterator iter = listItemsTemp.iterator();
          while(iter.hasNext()) {
            // Object-Array mit den Eintragsdaten des jeweiligen Eintrags
            // 1. Ergebnis-Element = Datensatz
            obj = (Object[])iter.next();
            // Object-Array untersuchen (neuen Baumeintrag anlegen)
            if(obj != null && obj[0] != null) {
              if(tempS_AnlIntkey != null) {
                // tempPos 11 for Anlage lists and 10 for Arbeitsstaette lists; createAst shows
                // them at pos 4 and 3.
                tree.addTreepart(this.createAst(modul, 11, i++, identLevel, obj));
              // In marker mode the loop stops after the first node, so the parent shows one child
              // instead of its full list.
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
        // Errors are only logged and rethrown; getTree's catch blocks then roll back and close the
        // session.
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
    // Only the PRTR module is accepted; a null tempIntkey runs no query.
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
      // A non-empty medium is inserted as a quoted literal after maskInstrSQL; an empty one
      // selects rows with medium IS NULL. Example: tempIntkey 42 and medium L give
      // p_betrieb.intkey = 42 AND p_freis.medium = 'L'.
      if(BasicFunktionBean.isNotEmpty(medium)) {
        if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
        where += "p_freis.medium = '"+SQLBasicFunktionBean.maskInstrSQL(medium) +"'";
      } else {
        if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
        where += "p_freis.medium IS NULL";
      }

      // The permission condition is ANDed on last.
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
        // intkey, stoffnr and the r2003 text become obj[0] to obj[2]; the r2003 join uses
        // p_betrieb's jahr and land.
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
              // The medium picks tempPos 101, 102 or 103 and the marker flag that applies. A
              // medium other than L, W or B matches no branch and adds no node.
              if(BasicFunktionBean.isNotEmpty(medium)) {
                if("L".equals(medium)) {
                  tree.addTreepart(this.createAst(modul, 101, i++, identLevel, obj));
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
                // Without a medium the rows become tempPos 10 nodes and checkChildrenListP_freis
                // decides marker mode; the calls in getTree always pass L, W or B.
                tree.addTreepart(this.createAst(modul, 10, i++, identLevel, obj));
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
    // Only the PRTR module is accepted; a null tempIntkey runs no query.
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

      // p_vabw has no medium or refanl split: the condition is only the Betrieb key plus the
      // permission condition.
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
              // Each kept row becomes a tempPos 10 node (pos 3) labelled stoffnr - r2003 text; an
              // all-null outer-join row is dropped by the obj[0] check.
              tree.addTreepart(this.createAst(modul, 10, i++, identLevel, obj));
              // Marker mode ends the loop after the first node.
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




    
    
    /**
     * Same flow as getP_vabwEntry for p_vabf, whose label columns are abfart and the r2007 text.
     * The parameter check is written the other way round, so an invalid call logs and throws from
     * the else branch at the end.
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
            // r2007 is joined on abfart with p_betrieb's jahr and land, in the same way as r2003
            // in the other PRTR lists.
            String join = "LEFT OUTER JOIN p_vabf ON " + from + ".intkey=p_vabf.refkey " +
                          "LEFT OUTER JOIN r2007 ON " + SQLBerechtigungBean.whereReferenzDefaultTableField("p_vabf.abfart = r2007.schl", "r2007", from + ".jahr", from + ".land", userObject);
            String where        = "";
            String order        = "";
            String query        = null;
            List listItemsTemp  = new ArrayList();
            Query qry           = null;
            Object[] obj        = null;
            
            if (Constants.CONFIG_DYNANAVTREE_ORDERBYNAME)
                order = "p_vabf.abfart, p_vabf.intkey";
            else
                order = "p_vabf.intkey";
            
            // A null Betrieb key skips the query and the method just logs its end.
            if (tempIntkey != null) {
                where = "";
                where += from + ".intkey = " + tempIntkey;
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
                                          .addScalar("abfart",        Hibernate.STRING)
                                          .addScalar("r2007ktext",    Hibernate.STRING);

                    listItemsTemp = qry.list();
                    if (listItemsTemp != null) {
                        Iterator iter = listItemsTemp.iterator();
                        while(iter.hasNext()) {
                            obj = (Object[]) iter.next();
                            if(obj != null) {
                                if (obj[0] != null) {
                                    // Nodes get tempPos 10 (pos 3) with the p_vabf intkey as
                                    // param.
                                    tree.addTreepart(createAst(modul, 10, i++, identLevel, obj));
                                    
                                    // In marker mode the loop ends after the first node.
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
     * Loads the quelle list of a Betriebsstaette (tempE_AnlageIntkey null) or of one of its
     * Anlagen; like the other helpers it throws ParameterException for anything but E11 and leaves
     * transaction handling to getTree.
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
            // e_quelle hangs on e_betrst by refkey; refanl separates Anlage lists from the
            // Betriebsstaette's own list.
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
                // Example: keys 30 and 12 give e_betrst.intkey = 30 AND e_quelle.refanl = 12; a
                // null Anlage key gives refanl IS NULL instead.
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
                                    // tempPos 11 (pos 4) for Anlage lists, 10 (pos 3) for the
                                    // Betriebsstaette list, each with its own marker flag.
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
     * Loads the ghs list of an Anlage (tempE_AnIntkey null) or of one of its Anlageneinsaetze, and
     * under each kept ghs node its brenn and tier lists. The open-node keys and load flags it
     * receives are only logged; sub-list loading does not depend on them.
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
            // e_ghs hangs on e_anlage by refkey; refan separates Anlageneinsatz lists from the
            // Anlage's own list.
            String join = "LEFT OUTER JOIN e_ghs ON " + from + ".intkey=e_ghs.refkey";
            String where          = "";
            String order          = "";
            String query          = null;
            // Handed to the brenn and tier helpers and never set in this method, so those
            // sub-lists are not cut to markers.
            boolean checkChildrenListE_brenn     = false;
            boolean checkChildrenListE_tier = false;
            boolean checkChildrenListE_brenn_e_an          = false;
            boolean checkChildrenListE_tier_e_an     = false;
            List listItemsTemp    = new ArrayList();
            Query qry             = null;
            Object[] obj          = null;
            
            if (Constants.CONFIG_DYNANAVTREE_ORDERBYNAME)
                order = "e_ghs.stoffbez, e_ghs.intkey";
            else
                order = "e_ghs.intkey";
            
            if (tempIntkey != null) {
                where = "";
                where += from + ".intkey = " + tempIntkey;
                // Example: Anlage 12 and an 8 give e_anlage.intkey = 12 AND e_ghs.refan = 8; a
                // null an key gives refan IS NULL.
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
                                    // tempPos 13 (pos 5) under an Anlageneinsatz, 12 (pos 4) under
                                    // the Anlage itself.
                                    if (tempE_AnIntkey != null) {
                                        tree.addTreepart(createAst(modul, 13, i++, identLevel, obj));
                                        
                                        // The marker break comes before the brenn and tier calls,
                                        // so a marker ghs node gets no sub-lists.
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
                                    
                                    // Each ghs node that was kept gets its brenn and tier lists,
                                    // filtered by this ghs intkey. The page names carry the _ean
                                    // suffix when an Anlageneinsatz is the parent, and the
                                    // Anlageneinsatz key is passed on so the sub-lists use the
                                    // same refan filter.
                                    if (tempE_AnIntkey != null) {
                                        getE_brennEntry(modul, "ebrenn_ean.jsp", tempIntkey, tempE_AnIntkey, (Long) obj[0], whereUserObject, userObject, i, tree, sess, false, checkChildrenListE_brenn_e_an);
                                        getE_tierEntry(modul, "etier_ean.jsp", tempIntkey, tempE_AnIntkey, (Long) obj[0], whereUserObject, userObject, i, tree, sess, false, checkChildrenListE_tier_e_an);
                                    } else {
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



	/**
	 * Loads the ev list of an Anlage or of one of its Anlageneinsaetze and, with the extended
	 * tree, the emis sub-list of each ev row. The open-node keys and flags passed in decide per
	 * row whether that sub-list loads and whether it is cut to a marker.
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
		// Only the E11 module is accepted; a null tempIntkey runs no query.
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
		// Marker flags for the emis sub-list, recomputed for every ev row before its call.
		boolean checkChildrenListE_emis_e_an = false;
		List listItemsTemp = new ArrayList();
		Query qry = null;
		Object[] obj = null;
		if(Constants.CONFIG_DYNANAVTREE_ORDERBYNAME)
			order = "e_ev.ebvnr, e_ev.intkey";
		else
			order = "e_ev.intkey";
		if(tempIntkey != null) { // Anlage gefunden
			// Where - Query aufbauen und zusammenkuerzen
			where = "";
			where += from + ".intkey = "+tempIntkey;
			// refan separates Anlageneinsatz lists from the Anlage's own list; for example, Anlage
			// 12 and an 8 give e_anlage.intkey = 12 AND e_ev.refan = 8.
			if(tempE_AnIntkey != null) {
				if(BasicFunktionBean.isNotEmpty(where))
					where += " AND ";
				where += "e_ev.refan = "+tempE_AnIntkey;
			} else {
				if(BasicFunktionBean.isNotEmpty(where))
					where += " AND ";
				where += "e_ev.refan IS NULL";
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
						addScalar("ebvnr", Hibernate.STRING).
						addScalar("ebvbez", Hibernate.STRING);
				listItemsTemp = qry.list();
				if(listItemsTemp != null) {
					Iterator iter = listItemsTemp.iterator();
					while(iter.hasNext()){
						obj = (Object[])iter.next();
						if(obj != null && obj[0] != null) {
							// tempPos 15 (pos 5) for lists of an Anlageneinsatz, 14 (pos 4) for
							// the Anlage's own list.
							if(tempE_AnIntkey != null)
								tree.addTreepart(createAst(modul, 15, i++, identLevel, obj));
							else
								tree.addTreepart(createAst(modul, 14, i++, identLevel, obj));
							// In marker mode the loop stops right after the first ev node, before
							// its emis sub-list is considered, so a marker ev has no emis
							// children.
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
								// emis sub-lists appear only with the extended tree enabled in
								// configuration and for the user.
								if(tempE_AnIntkey != null) {
									// With LOADONLYCURRENTLY the emis sub-list of this ev is
									// skipped unless the row lies under the opened
									// Betriebsstaette, Anlage and Anlageneinsatz. When
									// LOADLISTKIND and CHECKCHILDREN are both off, it must also be
									// the opened ev with loadListE_emis_e_an set. continue skips
									// only the sub-list, since the ev node was already added;
									// without LOADONLYCURRENTLY every ev row gets its emis list.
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
									// Marker mode for the emis list unless it was requested and
									// this row is the opened ev.
									checkChildrenListE_emis_e_an = false;
									// E_EMIS_E_AN
									if(Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && (!loadListE_emis_e_an || (loadListE_emis_e_an && (openNodeTempE_evIntkey == null || ((Long)obj[0]) == null || !((Long)obj[0]).equals(openNodeTempE_evIntkey)))))
										checkChildrenListE_emis_e_an = true;
									// Parent keys are the Anlage, the Anlageneinsatz and this ev's
									// intkey; the helper keeps only emis rows whose refkey is that
									// ev.
									getE_emisEntry(modul, "eemis_ean.jsp",
										tempIntkey, tempE_AnIntkey, ((Long)obj[0]),
										whereUserObject,
										userObject,
										i, tree, sess,
										false, checkChildrenListE_emis_e_an);
								} else {
									// Same test for the Anlage's own ev rows, without the
									// Anlageneinsatz comparison and with loadListE_emis as request
									// flag.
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
									// Marker mode for the emis list unless it was requested and
									// this row is the opened ev.
									checkChildrenListE_emis = false;
									// E_EMIS
									if(Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && (!loadListE_emis || (loadListE_emis && (openNodeTempE_evIntkey == null || ((Long)obj[0]) == null || !((Long)obj[0]).equals(openNodeTempE_evIntkey)))))
										checkChildrenListE_emis = true;
									// A null Anlageneinsatz key makes the helper filter e_ev.refan
									// IS NULL and use tempPos 20.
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
	 * Loads the brenn rows under one ghs record, reached from the Anlage through e_ghs, with
	 * stoffnr labelled from reference table r3005; getE_ghsEntry calls it once per ghs node it
	 * keeps.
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
		// Only the E11 module is accepted; a null Anlage key runs no query.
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
		// Join chain e_anlage, e_ghs, e_brenn, so the filters below can use e_ghs.refan and
		// e_brenn.refkey.
		join += " LEFT OUTER JOIN e_brenn ON e_ghs.intkey=e_brenn.refkey";
		// Um die entsprechende FK-Referenz-Tabelle von der Datenbank zu erfragen!
		join += " LEFT OUTER JOIN e_betrst ON e_anlage.refkey=e_betrst.intkey";
		String alias = "r3005";
		String schluesselfeld = "e_brenn.stoffnr";
		String fieldjahr = "e_betrst.jahr", fieldland = "e_betrst.land";
		// whereReferenzDefaultTableField builds the r3005 ON condition from the stoffnr
		// comparison, the alias and e_betrst's jahr and land; its ktext becomes stoffnrktext.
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
		// Name sorting uses the joined r3005 text, with intkey as tie-breaker.
		if(Constants.CONFIG_DYNANAVTREE_ORDERBYNAME)
			order = "r3005.ktext, e_brenn.intkey";
		else
			order = "e_brenn.intkey";
		if(tempIntkey != null) { // Anlage gefunden
			// Where - Query aufbauen und zusammenkuerzen
			where = "";
			where += from + ".intkey = "+tempIntkey;
			// refan selects ghs rows of an Anlageneinsatz or, when null, of the Anlage itself;
			// getE_ghsEntry passes the same value it used, so the brenn list matches the ghs node
			// above it.
			if(tempE_AnIntkey != null) {
				if(BasicFunktionBean.isNotEmpty(where))
					where += " AND ";
				where += "e_ghs.refan = "+tempE_AnIntkey;
			} else {
				if(BasicFunktionBean.isNotEmpty(where))
					where += " AND ";
				where += "e_ghs.refan IS NULL";
			}
			// With a ghs key only that ghs record's brenn rows remain; without one every brenn row
			// of the selected ghs rows would be listed.
			if(tempE_GhsIntkey != null) {
				if(BasicFunktionBean.isNotEmpty(where))
					where += " AND ";
				where += "e_brenn.refkey = "+tempE_GhsIntkey;
			}
			// The permission condition is ANDed on last; getE_ghsEntry hands on whatever it
			// received, null from getTree.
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
						if(obj != null && obj[0] != null) {
							// tempPos 17 (pos 6) under an Anlageneinsatz, 16 (pos 5) otherwise;
							// createAst labels them with the r3005 text only.
							if(tempE_AnIntkey != null)
								tree.addTreepart(createAst(modul, 17, i++, identLevel, obj));
							else
								tree.addTreepart(createAst(modul, 16, i++, identLevel, obj));
							// In marker mode the loop stops after the first node; getE_ghsEntry
							// always passes false for both flags.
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




	/**
	 * Loads the tier rows under one ghs record, built like getE_brennEntry but with e_tier and
	 * reference table r3006.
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

			// Same join chain as for brenn: e_anlage to e_ghs to e_tier, plus e_betrst for the
			// jahr and land of the r3006 join.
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
				// refan filter mirrors the ghs list this tier list hangs under.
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
				// Restricts the rows to the tier records of the given ghs.
				if (tempE_GhsIntkey != null) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where += " AND ";
					}
					where += "e_tier.refkey = " + tempE_GhsIntkey;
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

					qry = sess.createSQLQuery(query)
							.addScalar("intkey", Hibernate.LONG)
							.addScalar("stoffnr", Hibernate.STRING)
							.addScalar("stoffnrktext", Hibernate.STRING);

					listItemsTemp = qry.list();

					if (listItemsTemp != null) {

						for (Iterator iter = listItemsTemp.iterator(); iter
								.hasNext();) {
							obj = (Object[]) iter.next();

							if (obj != null && obj[0] != null) {
								// tempPos 19 (pos 6) under an Anlageneinsatz, 18 (pos 5)
								// otherwise.
								if (tempE_AnIntkey != null) {

									// Listenelement tier
									tree.addTreepart(createAst(modul, 19, i++,
											identLevel, obj));
									// In marker mode the loop ends after the first node.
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
			log.warn("Methodenparameter modul (" + modul + "), tree (" + tree
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter modul (" + modul
					+ "), tree (" + tree + "), userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
		}

	}

	/**
	 * Loads the emis rows under one ev record, reached from the Anlage through e_ev, with stoffnr
	 * labelled from reference table r3001; getE_evEntry calls it per ev row whose sub-list is due.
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

			// Join chain e_anlage, e_ev, e_emis, plus e_betrst for the jahr and land of the r3001
			// join.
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
				// refan mirrors the ev list: set for Anlageneinsatz lists, IS NULL for the
				// Anlage's own.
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
				// Restricts the rows to the emis records of the given ev.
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

					qry = sess.createSQLQuery(query)
							.addScalar("intkey", Hibernate.LONG)
							.addScalar("stoffnr", Hibernate.STRING)
							.addScalar("stoffnrktext", Hibernate.STRING);

					listItemsTemp = qry.list();

					if (listItemsTemp != null) {

						for (Iterator iter = listItemsTemp.iterator(); iter
								.hasNext();) {
							obj = (Object[]) iter.next();

							if (obj != null && obj[0] != null) {
								// tempPos 21 (pos 6) under an Anlageneinsatz, 20 (pos 5)
								// otherwise.
								if (tempE_AnIntkey != null) {

									// Listenelement emis
									tree.addTreepart(createAst(modul, 21, i++,
											identLevel, obj));
									// In marker mode the loop ends after the first node.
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







	/**
	 * Turns one result row into a Treepart. It picks the display pos from tempPos, builds the
	 * identifier from identLevel and ident, and reads param, label and tooltip from the obj
	 * positions of the module's select list. tempPos values from 10 up are list levels whose pos
	 * is remapped per module.
	 */
	private Treepart createAst(String modul, int tempPos ,long ident, String identLevel, Object[] obj) throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> modul: "+modul);
		log.debug("Methodenparameter -> tempPos: "+tempPos);
		log.debug("Methodenparameter -> ident: "+ident);
		log.debug("Methodenparameter -> identLevel: "+identLevel);
		log.debug("Methodenparameter -> obj: "+obj);

    	// An empty modul or a null row is rejected; a modul outside the four returns a Treepart
    	// with nothing set.
    	if(!BasicFunktionBean.isEmpty(modul) && obj != null){
    		String tooltip = null;
    		// A new node each call; fields not set for the given tempPos keep Treepart's defaults.
    		Treepart ast = new Treepart();

    		// Stammdaten positions: tempPos 10 (s_que of an Arbeitsstaette) is shown at pos 3 and
    		// 11 (s_que of an Anlage) at pos 4, so list entries line up with the Anlage and
    		// Anlageneinsatz levels; other values are used unchanged.
    		if("Stammdaten".equals(modul)){	//fuer jeden moeglichen Knoten muss der Wert und die Position hinzugefuegt werden

    			if(tempPos == 10)
    				ast.setPos(3);		//eingescrollte Berichtswesen-Knoten einrucken
    			else if(tempPos == 11)
    						ast.setPos(4);
    					else
    						ast.setPos(tempPos);


    			// Identifier is identLevel, _, and the counter, or the bare counter when
    			// identLevel is empty; the first Arbeitsstaette gets sarb.jsp_0. Param is the
    			// record's intkey: obj[0] for tempPos 1, 10 and 11, obj[1] for 3, obj[2] for 4.
    			// Any other tempPos gets no param, label or tooltip.
    			if(BasicFunktionBean.isNotEmpty(identLevel)){
    				ast.setIdentifier(identLevel + "_" + String.valueOf(ident));
    			}else{
    				ast.setIdentifier(String.valueOf(ident));
    			}
    			//allgemeiner Knoten-Parameter (Id des Elements)
    			if(tempPos == 1)		//ebene Unternehmen
    				ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
    			else if(tempPos == 3)		//ebene asuprung
    						ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[1]));
    					else if(tempPos == 4)		//ebene anlagen
    								ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[2]));
    							else	if(tempPos == 10)		//ebene abfall
    										ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
    									else	if(tempPos == 11)		//ebene eU
    												ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));

				//spezifischer Knoten-Wert
				if(tempPos == 1){		//ebene Unternehmen
					// Level-1 label is name1 passed to cutLongString with 27; the tooltip holds
					// astnr - name1 uncut.
					ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString((String)obj[3],27)));
					tooltip = BasicFunktionBean.defaultString((String)obj[8])+" - "+BasicFunktionBean.defaultString((String)obj[3]);
				}
				else if(tempPos == 3){		//ebene asuprung
					//oe_bezeichnung und uf_bezeichnung zusammengesetzt
					ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[4])+ " - " +BasicFunktionBean.defaultString((String)obj[5]),28)));
					// Level-3 label joins anlnr and anlbez with " - " and cuts at 28; the tooltip
					// keeps the full text.
					tooltip = BasicFunktionBean.defaultString((String)obj[4])+ " - " +BasicFunktionBean.defaultString((String)obj[5]);
				}
				else if(tempPos == 4){		//ebene anlagen
					//anlage_nr und anlage_bezeichnung zusammengesetzt
					ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[6])+ " - " +BasicFunktionBean.defaultString((String)obj[7]),CUTSTRINGLENGHT)));
					// Level 4 joins annr and anbez and cuts at CUTSTRINGLENGHT (25), so a
					// 36-character joined text is handed to cutLongString with 25 while the
					// tooltip stays whole.
					tooltip = BasicFunktionBean.defaultString((String)obj[6])+ " - " +BasicFunktionBean.defaultString((String)obj[7]);
				}
				else	if(tempPos == 10){		//ebene abfall
							//abfallart_nr und abfallart_bezeichnung zusammengesetzt
							ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[1])+ " - " +BasicFunktionBean.defaultString((String)obj[2]),28)));
							// s_que rows have their own layout: obj[1] is quellnr and obj[2]
							// quellbez, the same for tempPos 10 and 11.
							tooltip = BasicFunktionBean.defaultString((String)obj[1])+ " - " +BasicFunktionBean.defaultString((String)obj[2]);
						}
						else	if(tempPos == 11){		//ebene eu
									//eu_nr und eu_bezeichnung zusammengesetzt
									ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[1])+ " - " +BasicFunktionBean.defaultString((String)obj[2]),28)));
									tooltip = BasicFunktionBean.defaultString((String)obj[1])+ " - " +BasicFunktionBean.defaultString((String)obj[2]);
								}
				// tooltip stays null for a tempPos without a label branch.
				ast.setTooltip(tooltip);
    		}
			else if("PRTR".equals(modul)){	//fuer jeden moeglichen Knoten muss der Wert und die Position hinzugefuegt werden

					// PRTR positions: tempPos 10, 11 and 12 are shown at pos 3 and the medium
					// lists 101, 102 and 103 at pos 4; other values are used unchanged.
					if(tempPos == 10)
						ast.setPos(3);		//eingescrollte Berichtswesen-Knoten einrucken
					else	if(tempPos == 101)
								ast.setPos(4);
							else	if(tempPos == 102)
										ast.setPos(4);
									else	if(tempPos == 103)
												ast.setPos(4);
											else	if(tempPos == 11)
														ast.setPos(3);
													else	if(tempPos == 12)
																ast.setPos(3);
															else
																ast.setPos(tempPos);

					// Identifier as in Stammdaten. Param is obj[0] for level 1 and all list
					// levels, obj[1] for Taetigkeiten (level 3).
					if(BasicFunktionBean.isNotEmpty(identLevel)){
						ast.setIdentifier(identLevel + "_" + String.valueOf(ident));
					}else{
						ast.setIdentifier(String.valueOf(ident));
					}
					//allgemeiner Knoten-Parameter (Id des Elements)
					if(tempPos == 1)		//ebene Unternehmen
						ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
					else	if(tempPos == 3)		//ebene asuprung
								ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[1]));
							else	if(tempPos == 10)		//ebene schadstoffeintrag
										ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
									else	if(tempPos == 101)		//ebene schadstoff1
												ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
											else	if(tempPos == 102)		//ebene schadstoff2
														ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
													else	if(tempPos == 103)		//ebene schadstoff3
																ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
															else	if(tempPos == 11)		//ebene schadstofftransfer
																		ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
																	else	if(tempPos == 12)		//ebene meldung
																				ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));

					//spezifischer Knoten-Wert
					if(tempPos == 1){		//ebene Unternehmen
						// PRTR level 1 reads name1 from obj[2] and astnr from obj[5], as the PRTR
						// select list is shorter than the Stammdaten one.
						ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString((String)obj[2],27)));
						tooltip = BasicFunktionBean.defaultString((String)obj[5])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
					}
					else if(tempPos == 3){		//ebene asuprung
						// Taetigkeit label is nrprtr - r1103 text, cut at 28.
						ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[3])+ " - " +BasicFunktionBean.defaultString((String)obj[4]),28)));
						tooltip = BasicFunktionBean.defaultString((String)obj[3])+ " - " +BasicFunktionBean.defaultString((String)obj[4]);
					}
					else	if(tempPos == 10){		//ebene schadstoffeintrag
								// List levels combine obj[1] and obj[2]: stoffnr and the r2003
								// text for p_freis and p_vabw, abfart and the r2007 text for
								// p_vabf.
								ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString((String)obj[1]+" - "+BasicFunktionBean.defaultString((String)obj[2]),28)));
								tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
							}
							else	if(tempPos == 101){		//ebene schadstoff1
										// The three medium lists (101 L, 102 W, 103 B) use
										// CUTSTRINGLENGHT instead of 28 and sit at pos 4.
										ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString((String)obj[1]+" - "+BasicFunktionBean.defaultString((String)obj[2]),CUTSTRINGLENGHT)));
										tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
									}
									else	if(tempPos == 102){		//ebene schadstoff2
												ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString((String)obj[1]+" - "+BasicFunktionBean.defaultString((String)obj[2]),CUTSTRINGLENGHT)));
												tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
											}
											else	if(tempPos == 103){		//ebene schadstoff3
														ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString((String)obj[1]+" - "+BasicFunktionBean.defaultString((String)obj[2]),CUTSTRINGLENGHT)));
														tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
													}
													else	if(tempPos == 11){		//ebene schadstofftransfer
																ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString((String)obj[1]+" - "+BasicFunktionBean.defaultString((String)obj[2]),28)));
																tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
															}
															else	if(tempPos == 12){		//ebene meldung
																		ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString((String)obj[1]+" - "+BasicFunktionBean.defaultString((String)obj[2]),28)));
																		tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
																	}
								// The tooltip set here is the uncut form of whichever label branch
								// matched, or null.
								ast.setTooltip(tooltip);
							}
    		else if("GFA".equals(modul)){
				// GFA positions are used unchanged: 1 for a refkey group and 2 for a single
				// record.
				ast.setPos(tempPos);

				// Param is refkey (obj[0]) for level 1 and intkey (obj[1]) for level 2.
				if(BasicFunktionBean.isNotEmpty(identLevel)){
					ast.setIdentifier(identLevel + "_" + String.valueOf(ident));
				}else{
					ast.setIdentifier(String.valueOf(ident));
				}
				//allgemeiner Knoten-Parameter (Id des Elements)
				if(tempPos == 1)		//ebene Unternehmen
					ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
				else	if(tempPos == 2)		//ebene asu
							ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[1]));

				//spezifischer Knoten-Wert
				if(tempPos == 1){		//ebene Unternehmen
					// Level-1 label is name1 - ort cut at 35. The tooltip adds astnr in front and
					// name2 only when it is not empty, as in astnr - name1 - name2 - ort.
					String name1 = BasicFunktionBean.defaultString((String)obj[4]);
					String name2 = BasicFunktionBean.defaultString((String)obj[8]);
					String ort = BasicFunktionBean.defaultString((String)obj[9]);
					String astnr = BasicFunktionBean.defaultString((String)obj[10]);
					ast.setValue(BasicFunktionBean.cutLongString(name1+" - "+ort,35));
					tooltip = astnr+" - "+name1+( BasicFunktionBean.isNotEmpty(name2)?" - "+name2:"" )+" - "+ort;
				}else	if(tempPos == 2){		//ebene asu
						String name1 = BasicFunktionBean.defaultString((String)obj[4]);
						String name2 = BasicFunktionBean.defaultString((String)obj[8]);
						String anlname = BasicFunktionBean.defaultString((String)obj[2]);
						String anlnr = BasicFunktionBean.defaultString((String)obj[5]);
						String annr = (String)obj[6];
						String bv = (String)obj[7];
						String ort = BasicFunktionBean.defaultString((String)obj[9]);
						String astnr = BasicFunktionBean.defaultString((String)obj[10]);
						// A non-empty annr becomes a / suffix and an empty or null one the empty
						// string: anlnr 0012 with annr 03 gives the prefix 0012/03.
						annr = BasicFunktionBean.isNotEmpty(annr) ? "/"+BasicFunktionBean.defaultString(annr) : "";
						// berichtStr is (n/a) unless bv is set, in which case it becomes ( bv .BV)
						// without the spaces.
						String berichtStr = "(n/a)";
						if(BasicFunktionBean.isNotEmpty(bv)){
							berichtStr = "("+bv+".BV)";
						}

						// Label budget for anlname is CUTSTRINGLENGHT minus the anlnr length,
						// minus the annr suffix length, minus 1. With 0012 and /03 that is 25 - 4
						// - 3 - 1 = 17, and the result is followed by a space and berichtStr.
						ast.setValue(anlnr + annr
										+ " - "
										+ BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(anlname, CUTSTRINGLENGHT-anlnr.length()-annr.length()-1)+" "+berichtStr));
						// The tooltip repeats the level-1 tooltip and appends anlnr, annr suffix
						// and the uncut anlname.
						tooltip = astnr+" - "+name1+( BasicFunktionBean.isNotEmpty(name2)?" - "+name2:"" )+" - "+ort+" - "+anlnr + annr + " - " +anlname;
					}
				ast.setTooltip(tooltip);
			}
			else if("E11".equals(modul)){	//fuer jeden moeglichen Knoten muss der Wert und die Position hinzugefuegt werden

				// E11 positions: 10 shown at 3; 11, 12 and 14 at 4; 13, 15, 16, 18 and 20 at 5;
				// 17, 19 and 21 at 6. Each list level thus sits one step below its parent, and the
				// Anlageneinsatz variants one step deeper.
				if(tempPos == 10)
					ast.setPos(3);		//eingescrollte Berichtswesen-Knoten einrucken
				else	if(tempPos == 11)
							ast.setPos(4);
						else	if(tempPos == 12)
									ast.setPos(4);
								else	if(tempPos == 13)
											ast.setPos(5);
										else	if(tempPos == 14)
													ast.setPos(4);
												else	if(tempPos == 15)
															ast.setPos(5);
														else	if(tempPos == 16)
																	ast.setPos(5);
																else	if(tempPos == 17)
																			ast.setPos(6);
																		else	if(tempPos == 18)
																					ast.setPos(5);
																				else	if(tempPos == 19)
																							ast.setPos(6);
																						else	if(tempPos == 20)
																									ast.setPos(5);
																								else	if(tempPos == 21)
																											ast.setPos(6);
																										else
																											ast.setPos(tempPos);

				// Identifier as in the other modules. Param is obj[0] for level 1 and every list
				// level, obj[1] for Anlagen and obj[2] for Anlageneinsaetze.
				if(BasicFunktionBean.isNotEmpty(identLevel)){
					ast.setIdentifier(identLevel + "_" + String.valueOf(ident));
				}else{
					ast.setIdentifier(String.valueOf(ident));
				}
				//allgemeiner Knoten-Parameter (Id des Elements)
				if(tempPos == 1)		//ebene Unternehmen
					ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
				else	if(tempPos == 3)		//ebene asuprung
							ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[1]));
						else	if(tempPos == 4)		//ebene anlagen
									ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[2]));
								else	if(tempPos == 10)		//ebene annex19
											ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
										else	if(tempPos == 11)		//ebene 2e_2
													ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
												else	if(tempPos == 12)		//ebene 6j_1-1
															ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
														else	if(tempPos == 13)		//ebene 6j_1-2
																	ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
																else	if(tempPos == 14)		//ebene 6j_2-1-1
																			ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
																		else	if(tempPos == 15)		//ebene 6j_2-1-2-1
																					ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
																				else	if(tempPos == 16)		//ebene 6j_2-1-2-2
																							ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
																						else	if(tempPos == 17)		//ebene 6j_2-1-2-2-1
																									ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
																								else	if(tempPos == 18)		//ebene 6j_2-2-1
																											ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
																										else	if(tempPos == 19)		//ebene 6j_2-2-1-1
																													ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
																												else	if(tempPos == 20)		//ebene 6j_2-2-2
																															ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));
																														else	if(tempPos == 21)		//ebene 6j_2-2-2-1
																																	ast.setParam(BasicFunktionBean.changeLongToString((Long)obj[0]));

				//spezifischer Knoten-Wert
				if(tempPos == 1){		//ebene Unternehmen
					// Levels 1, 3 and 4 read the same positions as Stammdaten, since the E11
					// select list has the same layout.
					ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString((String)obj[3],27)));
					tooltip = BasicFunktionBean.defaultString((String)obj[8])+" - "+BasicFunktionBean.defaultString((String)obj[3]);
				}
				else if(tempPos == 3){		//ebene asuprung
						//oe_bezeichnung und uf_bezeichnung zusammengesetzt
						ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[4])+ " - " +BasicFunktionBean.defaultString((String)obj[5]),28)));
						tooltip = BasicFunktionBean.defaultString((String)obj[4])+" - "+BasicFunktionBean.defaultString((String)obj[5]);
					}
					else if(tempPos == 4){		//ebene anlagen
							ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[6])+ " - " +BasicFunktionBean.defaultString((String)obj[7]),CUTSTRINGLENGHT)));
							tooltip = BasicFunktionBean.defaultString((String)obj[6])+" - "+BasicFunktionBean.defaultString((String)obj[7]);
						}
						else	if(tempPos == 10){		//ebene annex19
									// quelle levels 10 and 11 use quellnr - quellbez; 10 cuts at
									// 28 and 11 at CUTSTRINGLENGHT.
									ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[1])+ " - " +BasicFunktionBean.defaultString((String)obj[2]),28)));
									tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
								}
								else	if(tempPos == 11){		//ebene 2e_2
											ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[1])+ " - " +BasicFunktionBean.defaultString((String)obj[2]),CUTSTRINGLENGHT)));
											tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
										}
										else	if(tempPos == 12){		//ebene 6j_1-1
													//bezeichnung übernehmen für container
													ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[2]),CUTSTRINGLENGHT)));
													// ghs levels 12 and 13 show only stoffbez from
													// obj[2], without the number.
													tooltip = BasicFunktionBean.defaultString((String)obj[2]);
												}
												else	if(tempPos == 13){		//ebene 6j_1-2
															//bezeichnung übernehmen für container
															ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[2]),CUTSTRINGLENGHT)));
															tooltip = BasicFunktionBean.defaultString((String)obj[2]);
														}
														else	if(tempPos == 14){		//ebene 6j_2-1-1
																	// ev levels 14 and 15 join ebvnr and ebvbez.
																	ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[1])+ " - " +BasicFunktionBean.defaultString((String)obj[2]),CUTSTRINGLENGHT)));
																	tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
																}
																else	if(tempPos == 15){		//ebene 6j_2-1-2-1
																			ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[1])+ " - " +BasicFunktionBean.defaultString((String)obj[2]),CUTSTRINGLENGHT)));
																			tooltip = BasicFunktionBean.defaultString((String)obj[1])+" - "+BasicFunktionBean.defaultString((String)obj[2]);
																		}
																		else	if(tempPos == 16){		//ebene 6j_2-1-2-2
																					//bezeichnung übernehmen für container
																					ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[2]),CUTSTRINGLENGHT)));
																					// brenn, tier and emis levels 16 to 21 show obj[2],
																					// the stoffnrktext from their reference table,
																					// without stoffnr.
																					tooltip = BasicFunktionBean.defaultString((String)obj[2]);
																				}
																				else	if(tempPos == 17){		//ebene 6j_2-1-2-2-1
																							//bezeichnung übernehmen für container
																							ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[2]),CUTSTRINGLENGHT)));
																							tooltip = BasicFunktionBean.defaultString((String)obj[2]);
																						}
																						else	if(tempPos == 18){		//ebene 6j_2-2-1
																									//bezeichnung übernehmen für container
																									ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[2]),CUTSTRINGLENGHT)));
																									tooltip = BasicFunktionBean.defaultString((String)obj[2]);
																								}
																								else	if(tempPos == 19){		//ebene 6j_2-2-1-1
																											//bezeichnung übernehmen für container
																											ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[2]),CUTSTRINGLENGHT)));
																											tooltip = BasicFunktionBean.defaultString((String)obj[2]);
																										}
																										else	if(tempPos == 20){		//ebene 6j_2-2-2
																													//bezeichnung übernehmen für container
																													ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[2]),CUTSTRINGLENGHT)));
																													tooltip = BasicFunktionBean.defaultString((String)obj[2]);
																												}
																												else	if(tempPos == 21){		//ebene 6j_2-2-2-1
																															//bezeichnung
																															ast.setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString((String)obj[2]),23)));
																															// Level 21, the deepest at pos 6, cuts at 23 instead
																															// of CUTSTRINGLENGHT.
																															tooltip = BasicFunktionBean.defaultString((String)obj[2]);
																														}
				ast.setTooltip(tooltip);
			}
    		// Return path for every module branch, including a modul that matched none of them.
    		log.debug("Rückgabeparameter <- " + ast);
			return ast;
		}
    else{
    		// Reached for an empty modul or a null row; getTree's catch blocks roll back when this
    		// comes from inside a build.
    		log.warn("Methodenparameter modul ("+ modul +") oder obj ("+ obj +") nicht korrekt");
    		throw new ParameterException("Methodenparameter modul ("+ modul +") oder obj ("+ obj +") nicht korrekt");
    	}
	}
}
