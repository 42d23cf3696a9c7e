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

/**
 * Builds the navigation tree of one module from a single joined query. Rows arrive sorted by
 * parent key, and a node is emitted whenever a key differs from the previous row's, so each level
 * is built in one pass. The separate lists under a node come from the get...Entry helpers, which
 * are given the same session and tree.
 */
public class DynaNav implements Serializable {

	private static final long serialVersionUID = -4792744738342868619L;

	private static final Logger log = Logger.getLogger(DynaNav.class);
	
	/**
	 * database receives transaction, SQL and rollback messages. log receives the method trace and
	 * other errors.
	 */
	private static final Logger database = Logger.getLogger("database");
	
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

			// modul must be non-empty, and intkeys and userObject must be non-null. intkeys may be
			// empty or hold nulls; both only drop the key restriction.
			log.warn("Methodenparameter modul (" + modul + "), intkeys ("
					+ intkeys + ") oder userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter modul ("
					+ modul + "), intkeys (" + intkeys + ") oder userObject ("
					+ userObject + ") nicht korrekt");
		}

		// Variablendeklaration
		String select = "";
		String from = "";
		String join = "";
		String where = "";
		String whereUserObject = "";
		String order = "";
		String query = null;
		boolean isFirst = false;
		// This is the running node number handed to createAst. It starts at 0.
		long i = 0;

		Long tempS_arbIntkey = null;
		Long tempS_anlIntkey = null;
		Long tempS_anIntkey = null;

		Long tempP_betriebIntkey = null;
		Long tempP_taetIntkey = null;

		Long tempG_gfaRefkey = null;
		Long tempG_gfaIntkey = null;

		Long tempE_betrstIntkey = null;
		Long tempE_anlageIntkey = null;
		Long tempE_anIntkey = null;

		String openNodeTemp = null;

		Long openNodeTempS_arbIntkey = null;
		Long openNodeTempS_anlIntkey = null;
		boolean loadListS_anl = false;
		boolean loadListS_an = false;
		boolean loadListS_que = false;
		boolean loadListS_que_s_anl = false;
		boolean checkChildrenListS_anl = false;
		boolean checkChildrenListS_an = false;
		boolean checkChildrenListS_que = false;
		boolean checkChildrenListS_que_s_anl = false;
		// These count the nodes already added on a level. In check-children mode a non-zero count
		// turns further siblings into skips.
		long countCheckChildrenListS_anl = 0;
		long countCheckChildrenListS_an = 0;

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

		Long openNodeTempG_gfaIntkey = null;

		Long openNodeTempE_betrstIntkey = null;
		Long openNodeTempE_anlageIntkey = null;
		Long openNodeTempE_anIntkey = null;
		Long openNodeTempE_evIntkey = null;
		Long openNodeTempE_ghsIntkey = null;
		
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
		boolean checkChildrenListE_anlage = false;
		boolean checkChildrenListE_an = false;
		boolean checkChildrenListE_quelle = false;
		boolean checkChildrenListE_quelle_e_anlage = false;
		boolean checkChildrenListE_ghs = false;
		boolean checkChildrenListE_ghs_e_an = false;
		boolean checkChildrenListE_ev = false;
		boolean checkChildrenListE_ev_e_an = false;
		long countCheckChildrenListE_anlage = 0;
		long countCheckChildrenListE_an = 0;

		String splitString = null;
		String splitString2 = null;
		String splitString3 = null;
		String splitString4 = null;
		String splitString5 = null;

		List listItemsTemp = new ArrayList();
		DynaNavtree tree = new DynaNavtree();

		Session sess = null;
		Transaction trx = null;

		Query qry = null;

		Object[] obj = null;

		// Trennzeichen des geöffneten Knotens vereinheitlichen
		if (BasicFunktionBean.isNotEmpty(openNode)) {
			// openNodeTemp stays null when no node is open. Every use below is guarded by
			// isNotEmpty(openNodeTemp).
			openNodeTemp = openNode;
			// String.split below takes a regular expression. '%' and the section sign are plain
			// characters in a pattern. A bare '|' matches the empty string and would split between
			// every character, and a bare '*' is a pattern syntax error. So both separators of the
			// incoming node are replaced before any splitting. The first form of each parser
			// relies on this: '|' arrives as '%' and '*' as the section sign.
			openNodeTemp = BasicFunktionBean.replaceAll(openNodeTemp, "|",
					"%");
			openNodeTemp = BasicFunktionBean.replaceAll(openNodeTemp, "*",
					"\u00a7");
		}

		// Each module fills select, from, join and order. from is also the table whose intkey the
		// key filter tests. Only the four module names handled here produce a statement, and the
		// query branches further down match the same names.
		if ("Stammdaten".equals(modul)) {

			// The three intkeys come first. They become obj[0] to obj[2], which the loop compares
			// to find group changes.
			select = "s_arb.intkey AS s_arbintkey, s_anl.intkey AS s_anlintkey, s_an.intkey AS s_anintkey, s_arb.name1, s_anl.anlnr, s_anl.anlbez, s_an.annr, s_an.anbez, s_arb.astnr";
			from = "s_arb";
			// Without the extended tree, the s_an join gets the extra condition AND 1!=1, which
			// never holds. Because it is a LEFT OUTER JOIN, the query still returns one row per
			// Anlage with null s_an columns. Anlagen are therefore listed, but no Anlageneinsatz
			// node is ever built.
			join = "LEFT OUTER JOIN s_anl ON " + from
					+ ".intkey=s_anl.refkey "
					+ "LEFT OUTER JOIN s_an ON s_anl.intkey=s_an.refkey"
					+ (Constants.CONFIG_SHOWEXTENDEDNAVTREE
					&& userObject != null
					&& userObject.getExtendedNavTree() ? ""
					: " AND 1!=1");
			where = "";
			whereUserObject = "";

			// The loop after the query detects a new parent only by comparing each row's key with
			// the previous row's key. So every order must keep all rows of one Arbeitsstaette
			// together, and within it all rows of one Anlage. Sorting by name1 alone would not do
			// that when two entries share a name, so the intkey follows each name column.
			if (Constants.CONFIG_DYNANAVTREE_ORDERBYNAME) {

				order = "s_arb.name1, s_arb.intkey, s_anl.anlnr, s_anl.intkey, s_an.annr, s_an.intkey";

			} else {

				order = "s_arb.intkey, s_anl.intkey, s_an.intkey";

			}

			// Open-node parsing is done only when just the opened branch is loaded. Otherwise all
			// open-node keys stay null, and the conditions below build every row.
			if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
					&& BasicFunktionBean.isNotEmpty(openNodeTemp)) {
				// Only page names of this module are parsed. For any other name, or when no form
				// matches, the open-node keys stay null. With LOADONLYCURRENTLY on, every child
				// condition below then fails, and only the Arbeitsstaette nodes are built.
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
					splitString2 = "-";
					// First form: any prefix, then '%', then '<Anlage>-<Arbeitsstaette>' followed
					// by one character that is cut off before the number is read. Example: a tail
					// of 12-345 plus one character gives openNodeTempS_anlIntkey 12 and
					// openNodeTempS_arbIntkey 345. The forms are tried in this order and the first
					// match wins. The later forms are looser, so moving one of them up can make it
					// capture strings meant for an earlier form.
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

						// split drops trailing empty strings, so the last piece of a split is
						// never empty. length() - 1 therefore never drops below 0 in these
						// substring calls. A one-character piece becomes empty, though, and then
						// has to fail isLong above.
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

						// Second form: '<name>_<Anlage>-<Arbeitsstaette>' plus one trailing
						// character. The part before '-' must split into exactly two pieces at
						// '_'. Example: sanl.jsp_12-345 plus one character gives Anlage 12,
						// Arbeitsstaette 345.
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

							// Third form: '<Anlage>-<Arbeitsstaette>_<name>'. The right part may
							// split into two or three pieces at '_', so a trailing name with one
							// underscore, such as sque_sanl.jsp, still matches. Example:
							// 12-345_sanl.jsp gives Anlage 12, Arbeitsstaette 345.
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

								// Fourth and fifth forms carry only the Arbeitsstaette key, either
								// after or before a single '_', as in sarb.jsp_345 or
								// 345_sarb.jsp. openNodeTempS_anlIntkey stays null, so conditions
								// that compare it never match.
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
					// The flags name the lists the opened node needs. Opening an Anlageneinsatz
					// (san.jsp) or an Anlage's reports (sque_sanl.jsp) also sets loadListS_anl.
					// Those nodes hang below an Anlage, and without the flag the Anlage level
					// would be cut to one probe node.
					if (openNodeTemp.startsWith("sanl.jsp")
							|| openNodeTemp.endsWith("sanl.jsp")) {
						loadListS_anl = true;
					}
					if (openNodeTemp.startsWith("san.jsp")
							|| openNodeTemp.endsWith("san.jsp")) {
						loadListS_an = true;
						loadListS_anl = true;
					}
					if (openNodeTemp.startsWith("sque.jsp")
							|| openNodeTemp.endsWith("sque.jsp")) {
						loadListS_que = true;
					}
					if (openNodeTemp.startsWith("sque_sanl.jsp")
							|| openNodeTemp.endsWith("sque_sanl.jsp")) {
						loadListS_que_s_anl = true;
						loadListS_anl = true;
					}
				}

			}

		} else if ("PRTR".equals(modul)) {

			select = "p_betrieb.intkey AS p_betriebintkey, p_taet.intkey AS p_taetintkey, p_betrieb.name1, p_taet.nrprtr, r1103.ktext AS r1103ktext, p_betrieb.astnr";
			from = "p_betrieb";
			// The same switch applies to p_taet. Without the extended tree, each Betrieb comes
			// back once with null Taetigkeit columns. r1103ktext is then null as well, because its
			// join compares against p_taet.nrprtr. The r1103 ON condition is built by
			// SQLBerechtigungBean from the given comparison, the table name, the Betrieb's jahr
			// and land columns, and the user.
			join = "LEFT OUTER JOIN p_taet ON "
					+ from
					+ ".intkey=p_taet.refkey "
					+ (Constants.CONFIG_SHOWEXTENDEDNAVTREE
					&& userObject != null
					&& userObject.getExtendedNavTree() ? ""
					: " AND 1!=1")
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

			if (Constants.CONFIG_DYNANAVTREE_ORDERBYNAME) {

				order = "p_betrieb.name1, p_betrieb.intkey, p_taet.nrprtr, p_taet.intkey";

			} else {

				order = "p_betrieb.intkey, p_taet.intkey";

			}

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
					// PRTR first form: '<prefix>-<Betrieb>' plus one trailing character, which is
					// cut off before the number is read.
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

						// Next form: '<name>_<Betrieb>', where a third piece is allowed and the
						// key must be the second piece.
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

							// Then '<Betrieb>_<name>'. The three-piece case covers names with one
							// underscore, so 77_pfreis_l.jsp gives Betrieb 77.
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

			// refkey comes first and becomes obj[0], the grouping key of the GFA loop.
			select = "g_gfa.refkey, g_gfa.intkey AS g_gfaintkey, g_gfa.anlname, g_gfa.jahr AS sjahr, g_gfa.name1, g_gfa.anlnr, g_gfa.annr, r4001.bv as bv, g_gfa.name2, g_gfa.ort, g_gfa.astnr";
			from = "g_gfa";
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

				// Both orders start with g_gfa.refkey, the group key of the GFA loop. The reports
				// of one refkey must be adjacent, or the group node would be built more than once.
				// coalesce makes reports without annr sort like an empty string instead of
				// wherever the database places nulls.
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
					// GFA accepts '<prefix>-<key>' plus one trailing character, and otherwise
					// '<name>_<key>' with exactly two pieces.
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

			// e_anlage and e_an both have nr and name columns, so the select gives them distinct
			// aliases. The addScalar names in the E11 branch below must use these aliases.
			select = "e_betrst.intkey AS e_betrstintkey, e_anlage.intkey AS e_anlageintkey, e_an.intkey AS e_anintkey, e_betrst.name1, e_anlage.nr AS e_anlagenr, e_anlage.name AS e_anlagename, e_an.nr AS e_annr, e_an.name AS e_anname, e_betrst.astnr as astnr";
			from = "e_betrst";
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
					splitString2 = "!";
					splitString3 = "%";
					splitString4 = "-";
					splitString5 = "_";
					// First E11 form. It is tried before all others because it also contains '!',
					// '%' and '-', and the looser forms would misread it. The layout is
					// '<prefix>§<key>!<Einsatz>%<Anlage>-<Betriebsstaette>' plus one trailing
					// character. Example: a tail of 5!6%7-8 plus one character gives key 5,
					// Einsatz 6, Anlage 7, Betriebsstaette 8. Key 5 is stored as the ev key for
					// eemis_ean.jsp and as the ghs key otherwise.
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

						// Second form: '<ev>!<Einsatz>%<Anlage>-<Betriebsstaette>_<name>'. The
						// last part must split into exactly three pieces at '_'. Example:
						// 5!6%7-8_eemis_ean.jsp gives ev 5, Einsatz 6, Anlage 7, Betriebsstaette
						// 8.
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
							openNodeTempE_evIntkey = BasicFunktionBean
									.convertLongObject(BasicFunktionBean
									.changeStringNull(openNodeTemp
									.split(splitString)[0]));

						} else {

							// Third form: '<prefix>!<key>%<Anlage>-<Betriebsstaette>' plus one
							// trailing character. The key between '!' and '%' becomes the ev key
							// for eemis.jsp, the ghs key for ebrenn.jsp and etier.jsp, and the
							// Einsatz key otherwise. Example: a tail of 5%7-8 plus one character
							// gives key 5, Anlage 7, Betriebsstaette 8.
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

								// Fourth form: '<key>%<Anlage>-<Betriebsstaette>_<name>', with two
								// or three pieces after the '-'. The leading key is the ev key
								// when the string ends in eemis.jsp, and the Einsatz key
								// otherwise. Example: 6%7-8_ean.jsp gives Einsatz 6, Anlage 7,
								// Betriebsstaette 8.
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

									// Fifth form: '<prefix>%<Anlage>-<Betriebsstaette>' plus one
									// trailing character. It carries no Einsatz key, so
									// Einsatz-level conditions that compare openNodeTempE_anIntkey
									// do not match.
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

										// Sixth form: '<name>_<Anlage>-<Betriebsstaette>' plus one
										// trailing character. The name part must split into
										// exactly two pieces at '_'. Example: eanlage.jsp_7-8 plus
										// one character gives Anlage 7, Betriebsstaette 8.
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

											// Seventh form: '<Anlage>-<Betriebsstaette>_<name>'. A
											// name containing one underscore still matches through
											// the three-piece case. Example: 7-8_eanlage.jsp gives
											// Anlage 7, Betriebsstaette 8.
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

												// The last two forms carry only the Betriebsstaette
												// key, after or before a single '_'. Anlage and
												// Einsatz keys stay null then.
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

					// Each page also sets the flags of every list above it. ebrenn.jsp, for
					// instance, sets brenn, ghs and anlage, because a brenn node sits below a ghs
					// node below an Anlage. Each of those levels must be built in full for the
					// node to be reached.
					if (openNodeTemp.startsWith("eanlage.jsp")
							|| openNodeTemp.endsWith("eanlage.jsp")) {
						loadListE_anlage = true;
					}
					if (openNodeTemp.startsWith("ean.jsp")
							|| openNodeTemp.endsWith("ean.jsp")) {
						loadListE_an = true;
						loadListE_anlage = true;
					}
					if (openNodeTemp.startsWith("equelle.jsp")
							|| openNodeTemp.endsWith("equelle.jsp")) {
						loadListE_quelle = true;
					}
					if (openNodeTemp.startsWith("equelle_eanlage.jsp")
							|| openNodeTemp.endsWith("equelle_eanlage.jsp")) {
						loadListE_quelle_e_anlage = true;
						loadListE_anlage = true;
					}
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

		try {

			// Transaktionsstart
			database.info("Beginn der Datenbank-Transaktion");
			// The session is opened only after all parameter checks and string parsing. A failure
			// in those steps leaves no session behind.
			sess = HibernateSessionFactory.getSession();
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
					// Only the first non-null key opens the parenthesis, and later keys are joined
					// with OR. The closing parenthesis after the loop is added only if this line
					// ran. Example: for Stammdaten with intkeys {5, null, 9}, the filter reads
					// (s_arb.intkey = 5 OR s_arb.intkey = 9). An empty array, or one holding only
					// nulls, leaves where empty, so no key restriction applies. The keys are Long
					// values concatenated into the SQL text.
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
			// The permission condition is joined with AND after the parenthesised key list, so the
			// ORs of the key list cannot bind to part of it. whereUserObject is also handed on
			// unchanged to several list helpers further down.
			if (BasicFunktionBean.isNotEmpty(where)) {
				where += " AND ";
			}
			where += whereUserObject;
		}

		/*
		 * Query zusammenbauen
		 */
		if (BasicFunktionBean.isEmpty(where)) {

			// With neither keys nor a permission condition, no WHERE clause is written, and every
			// row of the joined tables is read.
			query = "SELECT " + select + " FROM " + from + " " + join
					+ " ORDER BY " + order;

		} else {

			query = "SELECT " + select + " FROM " + from + " " + join
					+ " WHERE " + where + " ORDER BY " + order;
		}

		// Query-Ausgabe
		database.debug("SQL-Query: \"" + query + "\"");

		try {

			// Ergebnismenge
			log.debug("Gesamt-Eintragsmenge wird geladen");
			
			// Stammdaten
			if ("Stammdaten".equals(modul)) {
				
				// With addScalar, each result row is an Object[] in the order of these calls.
				// obj[0], obj[1] and obj[2] below are therefore s_arbintkey, s_anlintkey and
				// s_anintkey. Each name must equal a column alias or column name in select, and
				// the whole row is handed to createAst.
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
				
				listItemsTemp = qry.list();

				if (listItemsTemp != null) {
					
					// Alle Einträge durchlaufen
					for (Iterator iter = listItemsTemp.iterator(); iter.hasNext();) {
						
						obj = (Object[])iter.next();
						
						// Wenn Objekt leer ist
						if(obj == null
								|| obj[0] == null) {
							
							// obj[0] is the key of the FROM table, and a row without it cannot be
							// placed in the tree.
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
										// In check-children mode (LOADONLYCURRENTLY on,
										// LOADLISTKIND off, LOADLISTKINDCHECKCHILDREN on), only
										// the first Anlageneinsatz of an Anlage is added. The
										// exception is when the opened node asked for the san.jsp
										// list and this row belongs to the opened Anlage. A single
										// node is enough for the tree to show that children exist
										// without loading them all. Example: an Anlage that is not
										// opened and has three Einsaetze yields one san.jsp node.
										// countCheckChildrenListS_an is then 1, so the other two
										// rows are skipped.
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
									
								} else { // Anlageneinsatz neu
								
									// Long.equals returns false for a null obj[2]. Rows without an
									// Anlageneinsatz therefore always land here, and the null
									// check below keeps them from adding a node.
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
									// When reports follow the children (OTHERORDER_STAMMDATEN
									// off), the reports of an Anlage can only be placed once a row
									// of a different Anlage arrives. So here they are emitted for
									// the previous Anlage. The tempS_anlIntkey null check skips
									// this when the previous Arbeitsstaette had no Anlage at all,
									// since the outer join then returned null.
									checkChildrenListS_que_s_anl = false;
									// The flag is set when the report list is not the one the
									// opened node asked for, or when it belongs to an Anlage other
									// than the opened one. Only the opened Anlage's own
									// sque_sanl.jsp list is passed on without it.
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& (!loadListS_que_s_anl || loadListS_que_s_anl
											&& (openNodeTempS_anlIntkey == null || tempS_anlIntkey == null
											|| !tempS_anlIntkey.equals(openNodeTempS_anlIntkey)))) {
										checkChildrenListS_que_s_anl = true;
									}
									// getS_queEntry takes two trailing check-children flags. The
									// first belongs to the Arbeitsstaette report list (sque.jsp),
									// the second to the Anlage report list (sque_sanl.jsp), and
									// only the one for the page passed here is ever set. The call
									// must come before tempS_anlIntkey is overwritten below,
									// because it has to receive the previous Anlage's keys.
									getS_queEntry(modul, "sque_sanl.jsp", tempS_arbIntkey, tempS_anlIntkey,
											whereUserObject, userObject, i, tree, sess, false,
											checkChildrenListS_que_s_anl);
								}
								
								// The Anlageneinsatz key is taken over together with the new
								// Anlage key, so the next row is compared against this Anlage's
								// first Einsatz.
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
									checkChildrenListS_anl = false;
									// countCheckChildrenListS_anl is never reset. That holds
									// because this check only applies with LOADONLYCURRENTLY on.
									// In that case the enclosing condition admits only rows of the
									// opened Arbeitsstaette, so every counted Anlage belongs to
									// the same parent. Without loadListS_anl, only the first
									// Anlage of that Arbeitsstaette is added.
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& !loadListS_anl && countCheckChildrenListS_anl != 0) {
										checkChildrenListS_anl = true;
									}
									if (!checkChildrenListS_anl) {
										// createAst receives the level (1 Arbeitsstaette, 3
										// Anlage, 4 Anlageneinsatz), a running number, the page
										// name and the whole row. i grows only through the i++
										// calls in this method. The list helpers get i by value,
										// so nodes they add do not advance the counter here.
										tree.addTreepart(createAst(modul, 3, i++, "sanl.jsp", obj));
										// The Anlage count grows here. The Anlageneinsatz count is
										// reset right after, so each newly added Anlage gets its
										// own first-child probe for its Einsaetze.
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
								// A new Arbeitsstaette also ends the previous Anlage. So that
								// Anlage's reports are emitted first, then the previous
								// Arbeitsstaette's reports. The tree then has Anlage reports
								// before Arbeitsstaette reports when reports follow the children.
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
								checkChildrenListS_que = false;
								if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN && !loadListS_que) {
									checkChildrenListS_que = true;
								}
								// Arbeitsstaette-level reports carry no Anlage key, hence the
								// null. They use the first of the two check-children flags.
								getS_queEntry(modul, "sque.jsp", tempS_arbIntkey, null, whereUserObject, userObject,
										i, tree, sess, checkChildrenListS_que, false);
							}
							
							// All three keys are replaced only after the previous group's reports
							// were emitted, because those calls read the old values.
							tempS_arbIntkey = (Long)obj[0];
							tempS_anlIntkey = (Long)obj[1];
							tempS_anIntkey = (Long)obj[2];
							
							// Arbeitsstaette an Ast haengen
							if ((Long)obj[0] != null) {
								// The Arbeitsstaette node is added for every group regardless of
								// the open node. The top level is therefore always complete, while
								// LOADONLYCURRENTLY only trims the levels below.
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
						// No row follows the last group, so its pending reports are emitted after
						// the loop. The conditions are the same as on a key change.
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
				
				// obj[0] is p_betriebintkey and obj[1] is p_taetintkey. r1103ktext is the alias
				// given in select.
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
									// Same one-child rule for Taetigkeiten.
									// countCheckChildrenListP_taet is reset whenever a new Betrieb
									// node is added.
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
								
							} else { // Taetigkeit neu
							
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
								// A Betrieb's five lists (pfreis_l, pfreis_w, pfreis_b, pvabw,
								// pvabf) come after its Taetigkeiten. They are emitted when the
								// next Betrieb starts, and for the last Betrieb after the loop,
								// always with the previous Betrieb's key.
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
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& !loadListP_freis_L) {
										checkChildrenListP_freis_L = true;
									}
									// The last three booleans of getP_freisEntry line up with L, W
									// and B in that order, and the one before them is false in
									// every call here. Only the position that matches the page
									// name carries a value.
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
									getP_vabfEntry(modul, "pvabf.jsp", tempP_betriebIntkey, whereUserObject,
											userObject, i, tree, sess, checkChildrenListP_vabf);
								}
							}
							
							// Replaced only after the previous Betrieb's lists were emitted with
							// its key.
							tempP_betriebIntkey = (Long)obj[0];
							tempP_taetIntkey = (Long)obj[1];
							
							// Betrieb an Ast haengen
							if ((Long)obj[0] != null) {
								// Betrieb nodes are level 1 and Taetigkeiten level 3. The Betrieb
								// node is added regardless of the open node.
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
							
							// Here obj[0] is g_gfa.refkey, so reports with a null refkey are left
							// out of the tree.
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
									tree.addTreepart(createAst(modul, 2, i++, "ggfa.jsp", obj));
								}
								
							} else { // g_gfa-Bericht neu
							
								tempG_gfaIntkey = (Long)obj[1];
								
								// g_gfa-Bericht an Ast haengen
								if((Long)obj[1] != null
										&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY)) {
									tree.addTreepart(createAst(modul, 2, i++, "ggfa.jsp", obj));
								}
							}
							
						} else { // g_gfa neu
						
							// tempG_gfaIntkey is set together with the new refkey. The first
							// report is added right below and not a second time by the branch
							// above.
							tempG_gfaRefkey = (Long)obj[0];
							tempG_gfaIntkey = (Long)obj[1];
							
							// g_gfa-Gesamt an Ast haengen
							if((Long)obj[0] != null) {
								// There is one level-1 node per refkey, built from the first
								// report row of that refkey, followed by one level-2 node per
								// report. Both use ggfa.jsp.
								tree.addTreepart(createAst(modul, 1, i++, "ggfa.jsp", obj));
								
								// g_gfa-Bericht an Ast haengen
								if((Long)obj[1] != null
										&& (!Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										|| Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY)) {
									tree.addTreepart(createAst(modul, 2, i++, "ggfa.jsp", obj));
								}
							}
						}
					}
				}
				
			} else if ("E11".equals(modul)) {
				
				// Here obj[0] to obj[2] are e_betrstintkey, e_anlageintkey and e_anintkey. Each
				// scalar name must equal an alias or column name in select.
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
										// This is the same one-child rule as for the Stammdaten
										// Einsaetze, counted per Anlage through
										// countCheckChildrenListE_an. That counter is reset each
										// time an Anlage node is added.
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
									
								} else { // Anlageneinsatz neu
								
									// Listen des vorherigen Anlageneinsatzes
									if (tempE_anlageIntkey != null && tempE_anIntkey != null) {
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
											// The list goes out as a probe unless the opened node
											// asked for eghs_ean.jsp and this is the opened
											// Einsatz.
											checkChildrenListE_ghs_e_an = false;
											if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
													&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
													&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
													&& (!loadListE_ghs_e_an || loadListE_ghs_e_an
													&& (openNodeTempE_anIntkey == null || tempE_anIntkey == null
													|| !tempE_anIntkey.equals(openNodeTempE_anIntkey)))) {
												checkChildrenListE_ghs_e_an = true;
											}
											// getE_ghsEntry receives every open-node key and the
											// brenn and tier flags. Its last two booleans line up
											// with eghs.jsp and eghs_ean.jsp, in that order, and
											// only the one for this page is ever set. The trailing
											// flags of getE_evEntry follow the same order for
											// eev.jsp and eev_ean.jsp.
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
											getE_evEntry(modul, "eev_ean.jsp", tempE_anlageIntkey, tempE_anIntkey,
													null, userObject, i, tree, sess, tempE_betrstIntkey,
													openNodeTempE_betrstIntkey, openNodeTempE_anlageIntkey,
													openNodeTempE_anIntkey, openNodeTempE_evIntkey, loadListE_emis,
													loadListE_emis_e_an, false, checkChildrenListE_ev_e_an);
										}
									}
									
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
											getE_evEntry(modul, "eev_ean.jsp", tempE_anlageIntkey, tempE_anIntkey,
													null, userObject, i, tree, sess, tempE_betrstIntkey,
													openNodeTempE_betrstIntkey, openNodeTempE_anlageIntkey,
													openNodeTempE_anIntkey, openNodeTempE_evIntkey, loadListE_emis,
													loadListE_emis_e_an, false, checkChildrenListE_ev_e_an);
										}
									}
									// With OTHERORDER_11BIMSCHV off, the Anlage's lists
									// (equelle_eanlage.jsp, eghs.jsp, eev.jsp) follow its
									// Einsaetze and are emitted here for the previous Anlage. With
									// the switch on, they are built right after the Anlage node
									// further down instead. Either way each list appears once per
									// Anlage.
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
											// The list goes out as a probe unless the opened node
											// asked for it and this is the opened Anlage.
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
										// Of the three Anlage lists, only the Quellen list depends
										// on the extended-tree setting. eghs.jsp and eev.jsp are
										// built without that condition.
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
													openNodeTempE_anIntkey, openNodeTempE_evIntkey, loadListE_emis,
													loadListE_emis_e_an, checkChildrenListE_ev, false);
										}
									}
								}
								
								// Replaced only after the previous Anlage's and Einsatz's lists
								// were emitted with the old keys.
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
									checkChildrenListE_anlage = false;
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
											&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
											&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
											&& !loadListE_anlage && countCheckChildrenListE_anlage != 0) {
										checkChildrenListE_anlage = true;
									}
									if (!checkChildrenListE_anlage) {
										// Levels: 1 Betriebsstaette, 3 Anlage, 4 Anlageneinsatz.
										// The Anlage count needs no reset for the same reason as
										// in Stammdaten: under the check only the opened
										// Betriebsstaette's rows get here.
										tree.addTreepart(createAst(modul, 3, i++, "eanlage.jsp", obj));
										countCheckChildrenListE_anlage++;
										
										// Listen direkt unter der Anlage
										if (Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV) {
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
								// Betriebsstaette-level Quellen carry no Anlage key. Of the two
								// check-children flags they use the first one.
								checkChildrenListE_quelle = false;
								if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY
										&& !Constants.CONFIG_DYNANAVTREE_LOADLISTKIND
										&& Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN
										&& !loadListE_quelle) {
									checkChildrenListE_quelle = true;
								}
								getE_quelleEntry(modul, "equelle.jsp", tempE_betrstIntkey, null, whereUserObject,
										userObject, i, tree, sess, checkChildrenListE_quelle, false);
							}
							
							// All three keys are replaced only after the previous group's lists
							// were emitted above, because those helpers read the old values.
							tempE_betrstIntkey = (Long)obj[0];
							tempE_anlageIntkey = (Long)obj[1];
							tempE_anIntkey = (Long)obj[2];
							
							// Betriebsstaette an Ast haengen
							if ((Long)obj[0] != null) {
								// The Betriebsstaette node is added for every group regardless of
								// the open node. The top level is therefore always complete, while
								// LOADONLYCURRENTLY only trims the levels below.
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
						// No row follows the last group, so after the loop the last Einsatz,
						// Anlage and Betriebsstaette are closed in the same innermost-first order
						// as on a key change.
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
			
			log.debug("Gesamt-Eintragsmenge erfolgreich geladen");
			
			// Wenn Transaktion durch Hibernate vorgegeben
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				
				// Which transaction is committed follows CONFIG_HIBERNATE_SESSION_GETTRANSACTION.
				// The rollback paths below use the same switch, so commit and rollback must stay
				// in step.
				sess.getTransaction().commit();
				
			// Wenn Transaktion manuell
			} else {
			
				trx.commit();
			}
			
			database.info("Ende der Datenbank-Transaktion");
			
		} catch (HibernateException e) {
			
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			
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
				// If the rollback fails, its exception is thrown in place of the one caught above.
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			// The caught exception is rethrown after the rollback, so the caller sees the query or
			// tree-building failure.
			throw e;
			
		} catch (Exception ex) {
			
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
			
			if(sess != null) {
				try {
					// The session is closed on every path. By Java rules, an exception thrown from
					// this finally block replaces any exception already leaving the try block.
					sess.close();
				}catch(Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		// Return der Funktion
		log.debug("R\u00fcckgabeparameter <- " + tree);
		return tree;
	}
}
