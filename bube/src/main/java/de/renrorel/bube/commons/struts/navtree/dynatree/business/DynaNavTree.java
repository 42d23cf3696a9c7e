/*
 * Turns a depth-ordered list of Treepart entries into the HTML navigation tree of a desktop page,
 * or for the GFA module into a stored JSON tree plus a client script. generateMenu checks its
 * arguments and calls createMenu, which rebuilds the list per module: it adds labelled group rows,
 * drops entries that rights or visibility settings forbid, and rewrites identifiers into keys that
 * chain the ids of ancestor entries. createMenu then keeps the rows along the path to the open
 * node and has paintMenu emit spacer, icon and link for each. checkRechte and checkVisible cache
 * their answers in session and servlet-context attributes.
 */
package de.renrorel.bube.commons.struts.navtree.dynatree.business;

import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import org.apache.log4j.Logger;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.business.VisibleBean;
import de.renrorel.bube.commons.struts.navtree.dynatree.object.DynaNavtree;
import de.renrorel.bube.commons.struts.navtree.dynatree.object.DynaNavtreeVO;
import de.renrorel.bube.commons.struts.navtree.dynatree.object.Treepart;
import de.renrorel.bube.object.UserObject;
import java.util.Vector;
import javax.servlet.ServletContext;
import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every field of this class is static, so an instance carries no state of its own; each call works
 * only on its arguments and on attributes of the HTTP session and the servlet context. The public
 * constants spell the request-parameter names, pos codes and identifier bases that appear in the
 * links the class generates, so a reader of those links can match them against these names instead
 * of bare strings.
 */
public class DynaNavTree implements Serializable {
	/**
	 * Key names of the JSON node objects built for the GFA tree and read back from the stored
	 * navigation. The code that fills those objects writes the same strings as literals, so a
	 * change of key name has to be made in both places to keep reading and writing consistent.
	 */
	private final static String ICON_URL = "iconUrl";
	private final static String ICON_TARGET_URL = "iconTargetUrl";
	private final static String IDENTIFIER = "identifier";
	private final static String HREF = "href";
	private final static String TOOLTIP = "tooltip";
	/**
	 * CSS class key of a GFA node's label; the GFA branch of createMenu sets it to the marked
	 * class for the row that equals openNode and for rows the stored navigation flags as active.
	 */
	public final static String TEXT_CSS = "textCss";
	private final static String TEXT = "text";
	private final static String IS_EXPANDED = "isExpanded";
	/**
	 * A stored GFA node whose value under this key is true comes back expanded and marked when the
	 * tree is rebuilt. No node object built in this class is given this key, so its value is only
	 * read here.
	 */
	public final static String IS_ACTIVE = "isActive";

	private static final long serialVersionUID = 2388542293143984667L;
	/**
	 * Request parameter names; they match the key=value pairs paintMenu appends to desktop.do
	 * links, for example pos=1, level0=<param>, id=<identifier> and modul=<modul>, so a handler of
	 * those links can read them with these constants.
	 */
	public static final String PARAM_ID_KEY = "id";
	public static final String PARAM_POSITION_KEY = "pos";
	public static final String PARAM_LEVEL0ID_KEY = "level0";
	public static final String PARAM_LEVEL1ID_KEY = "level1";
	public static final String PARAM_LEVEL2ID_KEY = "level2";
	public static final String PARAM_LEVEL3ID_KEY = "level3";
	public static final String PARAM_LEVEL4ID_KEY = "level4";
	public static final String PARAM_MODUL_KEY = "modul";
	/**
	 * DynaTree spezielle Level Keys
	 * Datenbank Stammdatenmodul
	 */
	// dynatree spezieller Level 0 - Modul Stammdaten
	public static final int DYNATREE_SPECIAL_LEVEL_0_0_MODUL_STAMMDATEN = 10;
	// dynatree spezieller Level 1 - Modul Stammdaten
	public static final int DYNATREE_SPECIAL_LEVEL_1_0_MODUL_STAMMDATEN = 11;
	// dynatree spezieller Level 2 - Modul Stammdaten
	public static final int DYNATREE_SPECIAL_LEVEL_2_0_MODUL_STAMMDATEN = 12;
	// dynatree spezieller Level 3 - Modul Stammdaten
	public static final int DYNATREE_SPECIAL_LEVEL_3_0_MODUL_STAMMDATEN = 13;
	/**
	 * Together with the four values above, the Stammdaten codes 10 to 14 equal the pos values
	 * paintMenu writes into links: 10 for the root row, 11 for an Anlagen group, 12 for an
	 * Anlagenteile group, 13 for a Quellen group under an Arbeitsstätte and 14 for a Quellen group
	 * under an Anlage. The POS_LEVEL keys that follow, 1 to 5, match the pos values written for
	 * the entry rows themselves at the matching levels.
	 */
	public static final int DYNATREE_SPECIAL_LEVEL_3_0_S_ANL_MODUL_STAMMDATEN = 14;
	// dynatree spezieller Level 0 - Modul Stammdaten
	public static final int POS_LEVEL0_KEY_MODUL_STAMMDATEN = 1;
	// dynatree spezieller Level 1 - Modul Stammdaten
	public static final int POS_LEVEL1_KEY_MODUL_STAMMDATEN = 2;
	// dynatree spezieller Level 2 - Modul Stammdaten
	public static final int POS_LEVEL2_KEY_MODUL_STAMMDATEN = 3;
	// dynatree spezieller Level 3 - Modul Stammdaten
	public static final int POS_LEVEL3_KEY_MODUL_STAMMDATEN = 4;
	// dynatree spezieller Level 3 - Modul Stammdaten
	public static final int POS_LEVEL3_S_ANL_KEY_MODUL_STAMMDATEN = 5;

	/**
	 * DynaTree spezielle Level Keys
	 * Datenbank Modul PRTR
	 */
	// dynatree spezieller Level 0 - Modul PRTR
	public static final int DYNATREE_SPECIAL_LEVEL_0_0_MODUL_PRTR = 10;
	// dynatree spezieller Level 1 - Modul PRTR
	public static final int DYNATREE_SPECIAL_LEVEL_1_0_MODUL_PRTR = 11;
	// dynatree spezieller Level 2 - Modul PRTR
	public static final int DYNATREE_SPECIAL_LEVEL_2_0_MODUL_PRTR = 12;
	/**
	 * These three PRTR subgroup codes, 121 to 123, are what paintMenu writes for the Luft, Wasser
	 * and Boden group rows at pos 3, where it computes them as 21 + 100, 22 + 100 and 23 + 100.
	 */
	public static final int DYNATREE_SPECIAL_LEVEL_2_0_L_MODUL_PRTR = 121;
	public static final int DYNATREE_SPECIAL_LEVEL_2_0_W_MODUL_PRTR = 122;
	public static final int DYNATREE_SPECIAL_LEVEL_2_0_B_MODUL_PRTR = 123;
	// dynatree spezieller Level 3 - Modul PRTR
	public static final int DYNATREE_SPECIAL_LEVEL_3_0_MODUL_PRTR = 13;
	// dynatree spezieller Level 4 - Modul PRTR
	public static final int DYNATREE_SPECIAL_LEVEL_4_0_MODUL_PRTR = 14;

	// dynatree spezieller Level 0 - Modul PRTR
	public static final int POS_LEVEL0_KEY_MODUL_PRTR = 1;
	// dynatree spezieller Level 1 - Modul PRTR
	public static final int POS_LEVEL1_KEY_MODUL_PRTR = 2;
	// dynatree spezieller Level 2 - Modul PRTR
	public static final int POS_LEVEL2_KEY_MODUL_PRTR = 3;
	/**
	 * PRTR codes 31 to 33 are what paintMenu writes for the Luft, Wasser and Boden entry rows at
	 * pos 4, where it computes them as 6 + 25, 7 + 25 and 8 + 25.
	 */
	public static final int POS_LEVEL2_L_KEY_MODUL_PRTR = 31;
	public static final int POS_LEVEL2_W_KEY_MODUL_PRTR = 32;
	public static final int POS_LEVEL2_B_KEY_MODUL_PRTR = 33;
	// dynatree spezieller Level 3 - Modul PRTR
	public static final int POS_LEVEL3_KEY_MODUL_PRTR = 4;
	// dynatree spezieller Level 4 - Modul PRTR
	public static final int POS_LEVEL4_KEY_MODUL_PRTR = 5;

	/**
	 * DynaTree spezielle Level Keys
	 * Datenbank Modul GFA
	 */

	// dynatree spezieller Level 0 - Modul GFA
	public static final int DYNATREE_SPECIAL_LEVEL_0_0_MODUL_GFA = 10;

	// dynatree spezieller Level 0 - Modul GFA
	public static final int POS_LEVEL0_KEY_MODUL_GFA = 1;
	// dynatree spezieller Level 1 - Modul GFA
	public static final int POS_LEVEL1_KEY_MODUL_GFA = 2;

	/**
	 * DynaTree spezielle Level Keys
	 * Datenbank Modul E11
	 */
	// dynatree spezieller Level 0 - Modul E11
	public static final int DYNATREE_SPECIAL_LEVEL_0_0_MODUL_E11 = 20;
	// dynatree spezieller Level 1 - Modul E11
	public static final int DYNATREE_SPECIAL_LEVEL_1_0_MODUL_E11 = 21;
	// dynatree spezieller Level 2 - Modul E11
	public static final int DYNATREE_SPECIAL_LEVEL_2_0_MODUL_E11 = 22;
	// dynatree spezieller Level 3 - Modul E11
	public static final int DYNATREE_SPECIAL_LEVEL_3_0_MODUL_E11 = 23;
	// dynatree spezieller Level 3 - Modul E11
	public static final int DYNATREE_SPECIAL_LEVEL_3_0_E_ANLAGE_MODUL_E11 = 24;
	// dynatree spezieller Level 4 - Modul E11
	public static final int DYNATREE_SPECIAL_LEVEL_4_0_MODUL_E11 = 25;
	// dynatree spezieller Level 4 - Modul E11
	public static final int DYNATREE_SPECIAL_LEVEL_4_0_E_AN_MODUL_E11 = 28;
	// dynatree spezieller Level 7 - Modul E11
	public static final int DYNATREE_SPECIAL_LEVEL_7_0_MODUL_E11 = 31;
	// dynatree spezieller Level 8 - Modul E11
	public static final int DYNATREE_SPECIAL_LEVEL_8_0_MODUL_E11 = 32;
	// dynatree spezieller Level 7 - Modul E11
	public static final int DYNATREE_SPECIAL_LEVEL_7_0_E_AN_MODUL_E11 = 33;
	// dynatree spezieller Level 8 - Modul E11
	public static final int DYNATREE_SPECIAL_LEVEL_8_0_E_AN_MODUL_E11 = 34;

	// dynatree spezieller Level 0 - Modul E11
	public static final int POS_LEVEL0_KEY_MODUL_E11 = 1;
	// dynatree spezieller Level 1 - Modul E11
	public static final int POS_LEVEL1_KEY_MODUL_E11 = 2;
	// dynatree spezieller Level 2 - Modul E11
	public static final int POS_LEVEL2_KEY_MODUL_E11 = 3;
	// dynatree spezieller Level 3 - Modul E11
	public static final int POS_LEVEL3_KEY_MODUL_E11 = 4;
	// dynatree spezieller Level 3 - Modul E11
	public static final int POS_LEVEL3_E_ANLAGE_KEY_MODUL_E11 = 5;
	// dynatree spezieller Level 4 - Modul E11
	public static final int POS_LEVEL4_KEY_MODUL_E11 = 6;
	// dynatree spezieller Level 5 - Modul E11
	public static final int POS_LEVEL5_KEY_MODUL_E11 = 7;
	// dynatree spezieller Level 6 - Modul E11
	public static final int POS_LEVEL6_KEY_MODUL_E11 = 8;
	// dynatree spezieller Level 4 - Modul E11
	public static final int POS_LEVEL4_E_AN_KEY_MODUL_E11 = 9;
	// dynatree spezieller Level 5 - Modul E11
	public static final int POS_LEVEL5_E_AN_KEY_MODUL_E11 = 10;
	// dynatree spezieller Level 6 - Modul E11
	public static final int POS_LEVEL6_E_AN_KEY_MODUL_E11 = 11;
	// dynatree spezieller Level 7 - Modul E11
	public static final int POS_LEVEL7_KEY_MODUL_E11 = 12;
	// dynatree spezieller Level 8 - Modul E11
	public static final int POS_LEVEL8_KEY_MODUL_E11 = 13;
	// dynatree spezieller Level 7 - Modul E11
	public static final int POS_LEVEL7_E_AN_KEY_MODUL_E11 = 14;
	// dynatree spezieller Level 8 - Modul E11
	public static final int POS_LEVEL8_E_AN_KEY_MODUL_E11 = 15;
	
	/**
	 * logger
	 */
	private final static Logger log = Logger.getLogger(DynaNavTree.class);

	/**
	 * Bilder für das Model
	 */
	private final static String SPACERIMG = "spacer.gif";
	/**
	 * Icon files, each appended to htmlImagePath. close.gif marks a row that has deeper entries
	 * following it in the list but whose children are not among the shown rows; open.gif marks
	 * such a row whose children are shown directly after it.
	 */
	private final static String CLOSEIMG = "close.gif";
	private final static String OPENIMG = "open.gif";
	/**
	 * endpoint.gif marks an ordinary row that has no deeper entry following it, that is a leaf
	 * which is not one of the recognised group rows.
	 */
	private static final String ENDPOINTIMG = "endpoint.gif";
	/**
	 * neutral.gif and simpleendpoint.gif mark group rows that have no deeper entry following them;
	 * which of the two is drawn depends on the extended-tree configuration flags and on the user's
	 * own extended-tree setting.
	 */
	private final static String SPECIAL_ENDPOINTIMG = "neutral.gif";
	private final static String SIMPLE_ENDPOINTIMG = "simpleendpoint.gif";
	/**
	 * Names the same file as SIMPLE_ENDPOINTIMG.
	 */
	private final static String LOADONLYCURRENTLY_ENDPOINTIMG = "simpleendpoint.gif";
	/**
	 * remove.gif is the icon of the optional link that removes an entry from the desktop;
	 * getMenuNaviOptional frames it between two narrow spacer images.
	 */
	private static final String REMOVEIMG = "remove.gif";
	/**
	 * denote the sessionid snippet
	 */
	private final static String SESSIONID = ";jsessionid";
	/**
	 * Like the ;jsessionid snippet above, a path parameter placed right after the servlet path,
	 * here with a value from generateRequestId, as in desktop.do;jrequestid=<id>. It is added
	 * whenever REQUESTVALUE is true.
	 */
	private final static String REQUESTID = ";jrequestid";
	/**
	 * Ausrichtungen der Zellen
	 */
	private final static String ALIGN = "left";
	/**
	 * Darstellungsfarbe wenn ein Knoten markiert ist
	 */
	public final static String MARKCLASS = "markcolor";
	/**
	 * Darstellungsfarbe wenn ein Knoten nicht markiert ist
	 */
	private static final String UNMARKCLASS = "unmarkcolor";
	/**
	 * Ausrichtung Spacerzelle wenn ein Knoten nicht markiert ist
	 */
	private final static String EMPTYROWCLASS = "emptyrow";
	/**
	 * Rahmen
	 */
	private final static int BORDER = 0;
	/**
	 * Hoehe des Spacers in Spacerzelle 1 und 2
	 */
	private static final int HEIGHT = 2;
	/**
	 * Breite des Spacers in Spacerzelle 5
	 */
	private final static int WIDTH = 12;
	/**
	 * Anzeige der Spacerzelle zwischen Ueberschriftenzelle und Navigationsbaum
	 */
	private final static boolean EMPTYROW = true;
	/**
	 * Datenzelle: Quelle zum selektieren
	 */
	private static final String SOURCESELECT = "desktop.do";
	/**
	 * Datenzelle 1
	 */
	private static final String PARAMSELECT = "method=selectTree";
	/**
	 * Query fragments of the selectTree links. addSeparator puts a question mark before the first
	 * fragment and an ampersand before each later one, giving for example
	 * desktop.do?method=selectTree&level0=W1&pos=1&id=<identifier>&modul=Stammdaten.
	 */
	private static final String PARAMPOSITION = "pos=";
	private static final String PARAMMODUL = "modul=";
	private static final String PARAMLEVEL0ID = "level0=";
	private static final String PARAMLEVEL1ID = "level1=";
	private static final String PARAMLEVEL2ID = "level2=";
	private static final String PARAMLEVEL3ID = "level3=";
	private static final String PARAMLEVEL4ID = "level4=";
	private static final String PARAMID = "id=";
	/**
	 * Datenzelle 2
	 */
	private static final String SOURCEPOSOTHER = "logoff.do";
	/**
	 * Rows whose pos has no branch of its own in paintMenu link to logoff.do with method=logout,
	 * followed directly by the row's param.
	 */
	private static final String PARAMOTHER = "method=logout";
	/**
	 * The remove link of a row is its selectTree link with method=selectTree replaced by
	 * method=removeTree; every other part of the URL, including session and request ids, stays the
	 * same.
	 */
	private static final String PARAMREMOVE = "method=removeTree";
	/**
	 * Session ID boolesch ans, dann wird in den action parametern ;jsessionid angehangen
	 */
	private static final boolean SESSIONVALUE = true;
	/**
	 * Taken from Constants.CONFIG_SETREQUESTID. When true, every generated link and the GFA script
	 * URL get a ;jrequestid path parameter, whose value changes from one render to the next
	 * because it includes the current time.
	 */
	private static final boolean REQUESTVALUE = Constants.CONFIG_SETREQUESTID;
	/**
	 * When true, paintMenu adds a target attribute to each link it builds.
	 */
	private static boolean NEWWINDOW = false;
	/**
	 * JavaScript 0nclick
	 */
	private static final String JSONCLICK = "";
	private static final String JSONDBLCLICK = "";
	private static final String JSONMOUSEDOWN = "";
	private static final String JSONMOUSEUP = "";
	/**
	 * The one handler string here with text; paintMenu writes it as the onmouseover attribute of
	 * every link it builds.
	 */
	private static final String JSONMOUSEOVER = "window.status=windowmsg;return true";
	private static final String JSONMOUSEMOVE = "";
	private static final String JSONMOUSEOUT = "";
	private static final String JSONKEYPRESS = "";
	private static final String JSONKEYDOWN= "";
	private static final String JSONKEYUP = "";
	
	/**
	 * spezielle dynatree Identifikatoren Stammdatenmodul
	 */
	public static final String SPECIAL_IDENTIFIER_0_0_MODUL_STAMMDATEN = "sarb.jsp";
	/**
	 * Base identifiers of the Stammdaten node kinds. A group row gets an identifier ending in one
	 * of them, such as W1_sque.jsp, while an entry row's identifier starts with one followed by an
	 * underscore, such as sque.jsp_Q3-W1_. createMenu and paintMenu tell the kinds apart by these
	 * suffixes and prefixes.
	 */
	public static final String SPECIAL_IDENTIFIER_1_0_MODUL_STAMMDATEN = "sanl.jsp";
	public static final String SPECIAL_IDENTIFIER_2_0_MODUL_STAMMDATEN = "san.jsp";
	public static final String SPECIAL_IDENTIFIER_3_0_MODUL_STAMMDATEN = "sque.jsp";
	/**
	 * Identifier base of the Quellen that belong to an Anlage rather than directly to an
	 * Arbeitsstätte; these sit one level deeper, at pos 4 for the entries and pos 3 for their
	 * group row.
	 */
	public static final String SPECIAL_IDENTIFIER_3_0_S_ANL_MODUL_STAMMDATEN = "sque_sanl.jsp";

	/**
	 * spezielle dynatree ROLE_Object_Namen Stammdatenmodul
	 */
	private static final String SPECIAL_ROLEOBJECTNAME_0_0_MODUL_STAMMDATEN = "s_arb";
	/**
	 * Page names handed to checkRechte together with the right RO; a node kind appears only if the
	 * session's rights allow at least reading that page.
	 */
	private static final String SPECIAL_ROLEOBJECTNAME_1_0_MODUL_STAMMDATEN = "s_anl";
	private static final String SPECIAL_ROLEOBJECTNAME_2_0_MODUL_STAMMDATEN = "s_an";
	private static final String SPECIAL_ROLEOBJECTNAME_3_0_MODUL_STAMMDATEN = "s_que";
	/**
	 * Both Quellen kinds share one page name, so one right governs both; checkVisible still tells
	 * them apart by their separate identifier bases.
	 */
	private static final String SPECIAL_ROLEOBJECTNAME_3_0_S_ANL_MODUL_STAMMDATEN = "s_que";

	/**
	 * spezielle dynatree Names Stammdatenmodul
	 */
	private static final String SPECIAL_VALUE_0_0_MODUL_STAMMDATEN = "Arbeitsst\u00e4tten";
	/**
	 * Labels of the Stammdaten root row and group rows; createMenu writes the same texts where it
	 * builds those rows.
	 */
	private static final String SPECIAL_VALUE_1_0_MODUL_STAMMDATEN = "Anlagen";
	private static final String SPECIAL_VALUE_2_0_MODUL_STAMMDATEN = "Anlagenteile/Nebeneinricht.";
	private static final String SPECIAL_VALUE_3_0_MODUL_STAMMDATEN = "Quellen";
	private static final String SPECIAL_VALUE_3_0_S_ANL_MODUL_STAMMDATEN = "Quellen";

	/**
	 * spezielle dynatree Tooltips Stammdatenmodul
	 */
	private static final String SPECIAL_TOOLTIP_0_0_MODUL_STAMMDATEN = "";
	private static final String SPECIAL_TOOLTIP_1_0_MODUL_STAMMDATEN = "";
	private static final String SPECIAL_TOOLTIP_2_0_MODUL_STAMMDATEN = "";
	private static final String SPECIAL_TOOLTIP_3_0_MODUL_STAMMDATEN = "";
	private static final String SPECIAL_TOOLTIP_3_0_S_ANL_MODUL_STAMMDATEN = "";

	/**
	 * spezielle dynatree Identifikatoren PRTR Modul
	 */
	public static final String SPECIAL_IDENTIFIER_0_0_MODUL_PRTR = "pbetrieb.jsp";
	/**
	 * Base identifiers of the PRTR node kinds. pfreis_l, pfreis_w and pfreis_b are the Luft,
	 * Wasser and Boden subgroups that sit between a Freisetzungen group and the Freisetzung
	 * entries of that medium.
	 */
	public static final String SPECIAL_IDENTIFIER_1_0_MODUL_PRTR = "ptaet.jsp";
	public static final String SPECIAL_IDENTIFIER_2_0_MODUL_PRTR = "pfreis.jsp";
	public static final String SPECIAL_IDENTIFIER_2_0_L_MODUL_PRTR = "pfreis_l.jsp";
	public static final String SPECIAL_IDENTIFIER_2_0_W_MODUL_PRTR = "pfreis_w.jsp";
	public static final String SPECIAL_IDENTIFIER_2_0_B_MODUL_PRTR = "pfreis_b.jsp";
	public static final String SPECIAL_IDENTIFIER_3_0_MODUL_PRTR = "pvabw.jsp";
	public static final String SPECIAL_IDENTIFIER_4_0_MODUL_PRTR = "pvabf.jsp";

	/**
	 * spezielle dynatree ROLE_Object_Namen PRTR Modul
	 */
	private static final String SPECIAL_ROLEOBJECTNAME_0_0_MODUL_PRTR = "p_betrieb";


	
	
	/**
	 * Page names for checkRechte in PRTR, one per node kind.
	 */
	private static final String SPECIAL_ROLEOBJECTNAME_1_0_MODUL_PRTR = "p_taet";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_2_0_MODUL_PRTR = "p_freis";	/**Konstante*/
	/**
	 * The three Freisetzungen subgroups are checked against the same page as Freisetzungen itself;
	 * only the visibility field passed to checkVisible differs between them.
	 */
	private static final String SPECIAL_ROLEOBJECTNAME_2_0_L_MODUL_PRTR = "p_freis";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_2_0_W_MODUL_PRTR = "p_freis";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_2_0_B_MODUL_PRTR = "p_freis";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_3_0_MODUL_PRTR = "p_vabw";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_4_0_MODUL_PRTR = "p_vabf";	/**Konstante*/
	
	/**
	 * Labels of the PRTR root row and group rows, as createMenu writes them.
	 */
	private static final String SPECIAL_VALUE_0_0_MODUL_PRTR = "Betriebseinrichtungen";	/**Konstante*/
	private static final String SPECIAL_VALUE_1_0_MODUL_PRTR = "Tätigkeiten";	/**Konstante*/
	private static final String SPECIAL_VALUE_2_0_MODUL_PRTR = "Freisetzungen";	/**Konstante*/
	private static final String SPECIAL_VALUE_2_0_L_MODUL_PRTR = "Luft";	/**Konstante*/
	private static final String SPECIAL_VALUE_2_0_W_MODUL_PRTR = "Wasser";	/**Konstante*/
	private static final String SPECIAL_VALUE_2_0_B_MODUL_PRTR = "Boden";	/**Konstante*/
	private static final String SPECIAL_VALUE_3_0_MODUL_PRTR = "Verbringungen Abwasser";	/**Konstante*/
	private static final String SPECIAL_VALUE_4_0_MODUL_PRTR = "Verbringungen Abfall";	/**Konstante*/
	
	private static final String SPECIAL_TOOLTIP_0_0_MODUL_PRTR = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_1_0_MODUL_PRTR = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_2_0_MODUL_PRTR = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_2_0_L_MODUL_PRTR = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_2_0_W_MODUL_PRTR = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_2_0_B_MODUL_PRTR = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_3_0_MODUL_PRTR = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_4_0_MODUL_PRTR = "";	/**Konstante*/
	
	/**
	 * GFA root and GFA entries share one identifier base. createMenu rewrites each kept pos 1 and
	 * pos 2 entry to ggfa.jsp_<param>_, while the root row keeps the bare base, which is what the
	 * remove-icon test compares openNode against.
	 */
	public static final String SPECIAL_IDENTIFIER_0_0_MODUL_GFA = "ggfa.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_1_0_MODUL_GFA = "ggfa.jsp";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_0_0_MODUL_GFA = "g_gfa";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_1_0_MODUL_GFA = "g_gfa";	/**Konstante*/
	/**
	 * Label of the GFA root row.
	 */
	private static final String SPECIAL_VALUE_0_0_MODUL_GFA = "GFA - Betreiber/Werk/Betrieb";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_0_0_MODUL_GFA = "";	/**Konstante*/
	
	
	/*E11 */
	
	public static final String SPECIAL_IDENTIFIER_0_0_MODUL_E11 = "ebetrst.jsp";	/**Konstante*/
	/**
	 * Base identifiers of the E11 node kinds. The _ean variants are the same kinds hung under an
	 * Anlagenteil instead of an Anlage, and therefore one level deeper in the tree.
	 */
	public static final String SPECIAL_IDENTIFIER_1_0_MODUL_E11 = "eanlage.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_2_0_MODUL_E11 = "ean.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_3_0_MODUL_E11 = "equelle.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_3_0_E_ANLAGE_MODUL_E11 = "equelle_eanlage.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_4_0_MODUL_E11 = "eghs.jsp";	/**Konstante*/
	/**
	 * Brennstoff and Tierhaltung entries arrive one level below a substance entry; createMenu
	 * lifts them one level, pos 5 to 4 and for the _ean variants pos 6 to 5, and relabels them.
	 */
	public static final String SPECIAL_IDENTIFIER_5_0_MODUL_E11 = "ebrenn.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_6_0_MODUL_E11 = "etier.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_4_0_E_AN_MODUL_E11 = "eghs_ean.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_5_0_E_AN_MODUL_E11 = "ebrenn_ean.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_6_0_E_AN_MODUL_E11 = "etier_ean.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_7_0_MODUL_E11 = "eev.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_8_0_MODUL_E11 = "eemis.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_7_0_E_AN_MODUL_E11 = "eev_ean.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_8_0_E_AN_MODUL_E11 = "eemis_ean.jsp";	/**Konstante*/

	/**
	 * Page names for checkRechte in E11; the plain and the _ean variant of a kind share one page
	 * and so one right.
	 */
	private static final String SPECIAL_ROLEOBJECTNAME_0_0_MODUL_E11 = "e_betrst";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_1_0_MODUL_E11 = "e_anlage";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_2_0_MODUL_E11 = "e_an";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_3_0_MODUL_E11 = "e_quelle";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_3_0_E_ANLAGE_MODUL_E11 = "e_quelle";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_4_0_MODUL_E11 = "e_ghs";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_5_0_MODUL_E11 = "e_brenn";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_6_0_MODUL_E11 = "e_tier";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_4_0_E_AN_MODUL_E11 = "e_ghs";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_5_0_E_AN_MODUL_E11 = "e_brenn";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_6_0_E_AN_MODUL_E11 = "e_tier";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_7_0_MODUL_E11 = "e_ev";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_8_0_MODUL_E11 = "e_emis";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_7_0_E_AN_MODUL_E11 = "e_ev";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_8_0_E_AN_MODUL_E11 = "e_emis";	/**Konstante*/

	/**
	 * Labels of the E11 root row and group rows as createMenu writes them.
	 */
	private static final String SPECIAL_VALUE_0_0_MODUL_E11 = "Betreiber/Werk/Betrieb";	/**Konstante*/
	private static final String SPECIAL_VALUE_1_0_MODUL_E11 = "Anlagen";	/**Konstante*/
	private static final String SPECIAL_VALUE_2_0_MODUL_E11 = "Anlagenteile/Nebeneinricht.";	/**Konstante*/
	private static final String SPECIAL_VALUE_3_0_MODUL_E11 = "Quellen";	/**Konstante*/
	private static final String SPECIAL_VALUE_3_0_E_ANLAGE_MODUL_E11 = "Quellen";	/**Konstante*/
	private static final String SPECIAL_VALUE_4_0_MODUL_E11 = "Gehand. Stoffe";	/**Konstante*/
	private static final String SPECIAL_VALUE_5_0_MODUL_E11 = "Brennstoff";	/**Konstante*/
	private static final String SPECIAL_VALUE_6_0_MODUL_E11 = "Tierhaltung";	/**Konstante*/
	private static final String SPECIAL_VALUE_4_0_E_AN_MODUL_E11 = "Gehand. Stoffe";	/**Konstante*/
	private static final String SPECIAL_VALUE_5_0_E_AN_MODUL_E11 = "Brennstoff";	/**Konstante*/
	private static final String SPECIAL_VALUE_6_0_E_AN_MODUL_E11 = "Tierhaltung";	/**Konstante*/
	private static final String SPECIAL_VALUE_7_0_MODUL_E11 = "Emis. Vorgänge";	/**Konstante*/
	private static final String SPECIAL_VALUE_8_0_MODUL_E11 = "Emissionen";	/**Konstante*/
	private static final String SPECIAL_VALUE_7_0_E_AN_MODUL_E11 = "Emis. Vorgänge";	/**Konstante*/
	private static final String SPECIAL_VALUE_8_0_E_AN_MODUL_E11 = "Emissionen";	/**Konstante*/

	private static final String SPECIAL_TOOLTIP_0_0_MODUL_E11 = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_1_0_MODUL_E11 = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_2_0_MODUL_E11 = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_3_0_MODUL_E11 = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_3_0_E_ANLAGE_MODUL_E11 = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_4_0_MODUL_E11 = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_5_0_MODUL_E11 = "";	/**Konstante*/
	/**
	 * With CONFIG_DYNANAVTREE_GHS_ZUSAMMENFASSUNG set, createMenu labels a Brennstoff or
	 * Tierhaltung row with its kind, a dash and the preceding entry's label, as in Brennstoff -
	 * Erdgas, and puts the same prefix in front of the preceding entry's tooltip.
	 */
	private static final String SPECIAL_TOOLTIP_5_0_MODUL_E11_GHS_ZUSAMMENFASSUNG = "Brennstoff";	/**Konstante*/                                                                                              
	private static final String SPECIAL_TOOLTIP_6_0_MODUL_E11 = "";	/**Konstante*/                                                                                              
	private static final String SPECIAL_TOOLTIP_6_0_MODUL_E11_GHS_ZUSAMMENFASSUNG = "Tierhaltung";	/**Konstante*/ 
	private static final String SPECIAL_TOOLTIP_4_0_E_AN_MODUL_E11 = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_5_0_E_AN_MODUL_E11 = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_5_0_E_AN_MODUL_E11_GHS_ZUSAMMENFASSUNG = "Brennstoff";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_6_0_E_AN_MODUL_E11 = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_6_0_E_AN_MODUL_E11_GHS_ZUSAMMENFASSUNG = "Tierhaltung";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_7_0_MODUL_E11 = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_8_0_MODUL_E11 = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_7_0_E_AN_MODUL_E11 = "";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_8_0_E_AN_MODUL_E11 = "";	/**Konstante*/
	
	/**Identifier für den Namen der Seite*/
	private static final String VISIBLEPAGE = "dynanavtree";
	
	/**Beschriftung zum Entfernen aus dem Desktop*/
	private static final String REMOVE_FROM_DESKTOP = "Aus dem Desktop entfernen";
	
	
	/**
	 * Public entry point. It refuses an empty modul, htmlImagePath or openNode and a null data,
	 * request or session with a ParameterException, logging a warning first; jahr and startpos are
	 * passed on unchecked. The returned string is the HTML of the tree, for GFA the wrapper div
	 * plus the easytree script.
	 */
	public String generateMenu(String modul, Object data, 
			String htmlImagePath, String openNode, String jahr, int startpos, HttpServletRequest request, HttpSession session) throws Exception{
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> modul: " + modul);
		log.debug("Methodenparameter -> data: " + data);
		log.debug("Methodenparameter -> htmlImagePath: " + htmlImagePath);
		log.debug("Methodenparameter -> openNode: " + openNode);
		log.debug("Methodenparameter -> startpos: " + startpos);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> session: " + session);
		
		//Prüfen, ob die eingehenden Objekte korrekt sind
		if(BasicFunktionBean.isEmpty(modul)
				|| data == null
				|| BasicFunktionBean.isEmpty(htmlImagePath)
				|| BasicFunktionBean.isEmpty(openNode)
				|| request == null
				|| session == null){
			
			// The same text goes to the log and into the exception, so the rejected values can be
			// read in either place.
			log.warn("Methodenparameter modul ("+ modul + "), data (" + data + "), htmlImagePath (" + htmlImagePath +
					"), openNode (" + openNode + "), request ("+ request +") oder session ("+ session + ") nicht korrekt");
			throw new ParameterException("Methodenparameter modul ("+ modul + "), data (" + data + "), htmlImagePath (" + htmlImagePath +
					"), openNode (" + openNode + "), request ("+ request +") oder session ("+ session + ") nicht korrekt");
		}
		
		String menu = null;
			
		try{
			// All tree building happens in createMenu; this method only adds parameter logging and
			// the check above around it.
			menu = createMenu(modul, data, htmlImagePath, openNode, jahr, startpos, request, session);

		}catch(Exception e){
			// The exception is logged and rethrown unchanged rather than wrapped, so callers see
			// its original type and message.
			log.error("**** Fehler: " + e + " ****"); 		
			throw e;
		}
		
		log.debug("Rückgabeparameter <- " + menu);
		
		return menu;
	}


	/**
	 * Methode zum Aufbau der navtree-Navigation aus dem castorType-Objekt.
	 * @param modul das aktuelle Modul (gewünschte Ansicht)
	 * @param data das castorType-Objekt, auf dem der Baum basiert
	 * @param htmlImagePath der Pfad zu den Bildern für den Tree
	 * @param openNode der im navtree aktuell geöffnete Knoten 
	 * @param jahr das aktuelle Jahr
	 * @param startpos die Startposition
	 * @param request das aktuelle Http-Request-Objekt
	 * @param session das aktuelle Http-Session-Objekt
	 * @return das erzeugte Menü
	 * @throws Exception Allgemeine Ausnahmebehandlung für alle auftretenden Fehler
	 */
	private String createMenu(String modul, Object data, String htmlImagePath, String openNode, String jahr, int startpos, HttpServletRequest request, HttpSession session) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> modul: " + modul);
		log.debug("Methodenparameter -> data: " + data);
		log.debug("Methodenparameter -> htmlImagePath: " + htmlImagePath);
		log.debug("Methodenparameter -> openNode: " + openNode);
		log.debug("Methodenparameter -> startpos: " + startpos);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> session: " + session);
		
		// Same guard as in generateMenu, so createMenu keeps its preconditions even when reached
		// without going through that method.
		if( BasicFunktionBean.isEmpty(modul) || data == null || BasicFunktionBean.isEmpty(htmlImagePath) 
		|| BasicFunktionBean.isEmpty(openNode) || request == null || session == null) {
			log.warn("Methodenparameter modul (" + modul + "), data (" + data + "), htmlImagePath (" + htmlImagePath + "), openNode (" + openNode + "), request (" + request + ") oder session (" + session + ") nicht korrekt");
			throw new ParameterException("Methodenparameter modul (" + modul + "), data (" + data + "), htmlImagePath (" + htmlImagePath + "), openNode (" + openNode + "), request (" + request + ") oder session (" + session + ") nicht korrekt");
		}
		
		// Collects one DynaNavtreeVO per row chosen for display: the row's index in the rebuilt
		// list, its pos and whether the open node lies in its subtree. The drawing pass walks this
		// vector in order and compares each entry's pos with the next one's.
		Vector vec = new Vector(1, 1);
		
		// isUnderNode says whether the open node lies in the current row's subtree;
		// isLastUnderNode keeps that answer for the previous kept row, so that row's children are
		// let in.
		boolean isUnderNode = false;
		boolean isLastUnderNode = false;
		// lastPos is the pos of the previous kept row; a row deeper than it is kept only when
		// isLastUnderNode is true.
		int currentPos = 0;
		int lastPos = 0;
		String currentNodeIdentifier = null;
		String menu = "";
		// Starts above any real pos so that the scan after the rebuild lowers it to the smallest
		// pos in the list; it stays 999 when the rebuilt list is empty.
		int rootElement = 999;
		
		// Parameter für POS 1
		String paramLevel0ID = null;
		// Parameter für POS 3
		String paramLevel1ID = null;
		// Parameter für POS 4
		String paramLevel2ID = null;
		// Parameter für POS 5
		String paramLevel3ID = null;
		
		// Steuervariablen: merken, ob der Sammelknoten einer Ebene bereits eingefügt wurde
		boolean isLevel1 = false;
		// Each flag guards one kind of group row for the current parent: true means the group is
		// already out or not yet wanted, false means an entry needing it has been seen. Setting it
		// true when emitting keeps each group to one row per parent. The meaning of a number
		// differs by module, for example isLevel2 guards Anlagenteile in Stammdaten and E11 but
		// Freisetzungen in PRTR.
		boolean isLevel2 = false;
		boolean isLevel3 = false;
		boolean isLevel4 = false;
		boolean isLevel7 = false;
		boolean isLevel8 = false;
		
		// Flags for groups below an Anlage or Anlagenteil: Quellen of an Anlage in Stammdaten and
		// in E11, and in E11 the Gehand. Stoffe, Emis. Vorgänge and Emissionen groups of an
		// Anlagenteil.
		boolean isLevel3_s_anl = false;
		boolean isLevel3_e_anlage = false;
		boolean isLevel4_e_an = false;
		boolean isLevel7_e_an = false;
		boolean isLevel8_e_an = false;
		
		// Used by PRTR only: the Luft, Wasser and Boden subgroups under the current
		// Betriebseinrichtung's Freisetzungen group.
		boolean isLevel2_L = false;
		boolean isLevel2_W = false;
		boolean isLevel2_B = false;
		
		// Parameter aus den vorigen Elementen
		String lastParamLevel0ID = null;
		// Params of the most recent entry at each level seen by the rebuild loop. When a new
		// parent begins, or once the loop has ended, these name the previous parent whose pending
		// group rows are emitted then.
		String lastParamLevel1ID = null;
		String lastParamLevel2ID = null;
		String lastParamLevel3ID = null;
		
		// All four stay null unless found. Every gate of the rebuild tests them for null before
		// calling checkRechte or checkVisible, so a missing RechteBean, UserObject or VisibleBean,
		// or a RechteBean whose checkRequired returns false, hides every gated row.
		RechteBean rechteBean = null;
		UserObject userObject = null;
		VisibleBean visibleBean  = null;
		ServletContext application = null;
		
		
		try {
			// A data object of any other class throws ClassCastException here; the outer catch
			// logs it and rethrows it.
			DynaNavtree castorType = (DynaNavtree) data;
			
			if( castorType == null || castorType.getTreepart() == null) {
				log.warn("Methodenparameter castorType (" + castorType + ") oder castorType.getTreepart() (" + castorType.getTreepart() + ") nicht korrekt");
				throw new ParameterException("Methodenparameter castorType (" + castorType + ") oder castorType.getTreepart() (" + castorType.getTreepart() + ") nicht korrekt");
			}
			
			// Rights come from the session attribute RechteBean and visibility from the
			// servlet-context attribute VisibleBean; the UserObject supplies, through
			// getLandVisible, the source key that checkVisible uses.
			application = session.getServletContext();
			rechteBean = (RechteBean) session.getAttribute("RechteBean");
			userObject = (UserObject) session.getAttribute("UserObject");
			
			if( application != null ) {
				visibleBean = (VisibleBean) application.getAttribute("VisibleBean");
			}
			
			// Stammdaten
			if( "Stammdaten".equals(modul) ) {
				// With input entries the list is rebuilt below; with none, only the root row is
				// produced in the else branch.
				if( castorType.getTreepart().length > 0 ) {
					// The rebuilt list holds new group rows and the caller's own Treepart objects,
					// whose identifiers are rewritten in place, so the caller's data changes too.
					// It replaces castorType once the loop and the trailing groups are done.
					DynaNavtree castorTypeTemp = new DynaNavtree();
					
					Treepart treeTemp = new Treepart();
					
					// Arbeitsstätten
					if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_arb", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sarb.jsp", "true") ) {
						// Root row: pos 0, param empty spelt as the word and the bare identifier.
						// Because that param is not an empty string, paintMenu gives the row a
						// desktop.do link with method=selectTree and pos=10.
						treeTemp = new Treepart();
						treeTemp.setPos(0);
						treeTemp.setParam("empty");
						treeTemp.setIdentifier("sarb.jsp");
						treeTemp.setValue("Arbeitsst\u00e4tten");
						treeTemp.setTooltip("");			
						
						castorTypeTemp.addTreepart(treeTemp);
					}
					
					// In the other order the Anlagenteile group is emitted after an Anlage's
					// children, so the flag starts true and is cleared only once an Anlage has
					// been seen.
					if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
						isLevel2 = true;
					}
					
					// No Quellen-of-Anlage group may be emitted before an Anlage entry clears this
					// flag.
					isLevel3_s_anl = true;
					
					// Walks the input in its given order, which has to be depth-first: parents
					// precede their children, because the backward scans below find an entry's
					// ancestors as the nearest earlier pos 1 or pos 3 entry.
					for( int i = 0; i < castorType.getTreepart().length; i++ ) {
						// Null slots in the array are passed over.
						if( castorType.getTreepart() != null && castorType.getTreepart()[i] != null ) {
							// Wenn Stelle = 1, dann merke diesen Parameter (Arbeitsstätte)
							if( castorType.getTreepart()[i].getPos() == 1 ) {
								// Setze Treepart-Objekte zusammen
								if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
									// A new Arbeitsstätte begins, its param differing from the
									// previous one. The previous Anlage, if it still owes a
									// Quellen group, gets it here at pos 3 with identifier
									// <anl>-<arb>_sque_sanl.jsp, for example A7-W1_sque_sanl.jsp
									// for Anlage A7 under W1.
									if( !isLevel3_s_anl && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque_sanl.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
										isLevel3_s_anl = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"sque_sanl.jsp");
										treeTemp.setValue("Quellen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Anlagenteile
									if( !isLevel2 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "san.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
										// Likewise the previous Anlage's Anlagenteile group,
										// identifier <anl>-<arb>_san.jsp, for example
										// A7-W1_san.jsp. This test does not compare the new param
										// with the previous one.
										isLevel2 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"san.jsp");
										treeTemp.setValue("Anlagenteile/Nebeneinricht.");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
								}
								
								// Default order: the same pending Quellen group of the previous
								// Anlage, emitted here when the Arbeitsstätte changes.
								if( !Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque_sanl.jsp", "true") && !isLevel3_s_anl && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
									isLevel3_s_anl = true;
									treeTemp = new Treepart();
									treeTemp.setPos(3);
									treeTemp.setParam(lastParamLevel1ID);
									treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"sque_sanl.jsp");
									treeTemp.setValue("Quellen");
									treeTemp.setTooltip("");			
									
									castorTypeTemp.addTreepart(treeTemp);
								} 
								
								// Quellenlink im 2. Level
								if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque.jsp", "true") ) {
									// The previous Arbeitsstätte gets its Quellen group, pos 2 and
									// identifier <arb>_sque.jsp, unless one of its Quellen entries
									// already caused it. Since the flag is cleared for each new
									// Arbeitsstätte, every permitted Arbeitsstätte gets this
									// group, with or without Quellen; group rows for a parent are
									// thus emitted late, when the next parent shows up.
									if( !isLevel3 && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
										treeTemp = new Treepart();
										treeTemp.setPos(2);
										treeTemp.setParam(lastParamLevel0ID);
										treeTemp.setIdentifier(lastParamLevel0ID+"_"+"sque.jsp");
										treeTemp.setValue("Quellen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									// Rearms the flag so the new Arbeitsstätte can get its own
									// Quellen group.
									isLevel3 = false;
								}
								
								// Anlagenlink im 2. Level
								if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_anl", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sanl.jsp", "true")) {
										// Other order only: the previous Arbeitsstätte's Anlagen
										// group, identifier <arb>_sanl.jsp, comes here after its
										// children, unless an Anlage entry already emitted it.
										if( !isLevel1 && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
											treeTemp = new Treepart();
											treeTemp.setPos(2);
											treeTemp.setParam(lastParamLevel0ID);
											treeTemp.setIdentifier(lastParamLevel0ID+"_"+"sanl.jsp");
											treeTemp.setValue("Anlagen");
											treeTemp.setTooltip("");			
											
											castorTypeTemp.addTreepart(treeTemp);
										}
										isLevel1 = false;
									}
								}
								
								// Zurücksetzen
								lastParamLevel0ID = castorType.getTreepart()[i].getParam();
								// Rearm for the new parent: no Anlagenteile group in the other
								// order and no Quellen-of-Anlage group until an Anlage entry of
								// the new Arbeitsstätte clears the flags.
								if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
									isLevel2 = true;
								}
								
								isLevel3_s_anl = true;
								
								// The Arbeitsstätte entry itself is added with identifier
								// sarb.jsp_<param>_, for example sarb.jsp_W1_. Without the right
								// or visibility it is left out, yet its param has already become
								// lastParamLevel0ID above.
								if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_arb", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sarb.jsp", "true") ) {
									// Setze den Parameter anders zusammen
									castorType.getTreepart()[i].setIdentifier("sarb.jsp"+"_"+castorType.getTreepart()[i].getParam()+"_");
									// Writes the current pos back, so the entry keeps pos 1.
									castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
									
									castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
								}
							
								// Default order: the Anlagen group comes right after its
								// Arbeitsstätte, at pos 2 with identifier <arb>_sanl.jsp, for
								// example W1_sanl.jsp.
								if( !Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_anl", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sanl.jsp", "true") ) {
									treeTemp = new Treepart();
									treeTemp.setPos(2);
									treeTemp.setParam(castorType.getTreepart()[i].getParam());
									treeTemp.setIdentifier(castorType.getTreepart()[i].getParam()+"_"+"sanl.jsp");
									treeTemp.setValue("Anlagen");
									treeTemp.setTooltip("");			
									
									castorTypeTemp.addTreepart(treeTemp);
								}
								
							}
							// Wenn Stelle = 3, dann merke diesen Parameter (Anlage)
							else if( castorType.getTreepart()[i].getPos() == 3 ) {
								// The nearest earlier pos 1 entry is this entry's Arbeitsstätte;
								// paramLevel0ID stays null when none precedes it.
								paramLevel0ID = null;
								for( int j = i; j>=0; j-- ) {
									if( castorType.getTreepart()[j].getPos() == 1 ) {
										paramLevel0ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}
								
								if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
									// Other order: a new Anlage closes the previous one, whose
									// pending Quellen group is added here. The identifier takes
									// the Arbeitsstätte from this entry's ancestor scan and the
									// Anlage from the last-seen value.
									if( !isLevel3_s_anl && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque_sanl.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
										isLevel3_s_anl = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+paramLevel0ID+"_"+"sque_sanl.jsp");
										treeTemp.setValue("Quellen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Anlagenteile
									if( !isLevel2 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "san.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
										// Then the previous Anlage's Anlagenteile group, built
										// from the last-seen Anlage and Arbeitsstätte params.
										isLevel2 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"san.jsp");
										treeTemp.setValue("Anlagenteile/Nebeneinricht.");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
								}
								
								// Default order: the pending Quellen group of the previous Anlage
								// goes in before this entry.
								if( !Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque_sanl.jsp", "true") && !isLevel3_s_anl && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
									isLevel3_s_anl = true;
									treeTemp = new Treepart();
									treeTemp.setPos(3);
									treeTemp.setParam(lastParamLevel1ID);
									treeTemp.setIdentifier(lastParamLevel1ID+"-"+paramLevel0ID+"_"+"sque_sanl.jsp");
									treeTemp.setValue("Quellen");
									treeTemp.setTooltip("");			
									
									castorTypeTemp.addTreepart(treeTemp);
								}
								
								// Zurücksetzen
								lastParamLevel1ID = castorType.getTreepart()[i].getParam();
								
								// Je nachdem, ob der Identifier mit SQUE beginnt, die Positionen setzen
								if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("sque.jsp"+"_") ) {
									
									// Entries whose identifier begins with sque.jsp_ are Quellen
									// directly under the Arbeitsstätte; all other pos 3 entries
									// are Anlagen. For a Quelle, the first one under a parent
									// emits the Quellen group <arb>_sque.jsp and sets isLevel3;
									// then the entry is rewritten to sque.jsp_<q>-<arb>_, for
									// example sque.jsp_Q3-W1_.
									if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque.jsp", "true") ) {
											if( !isLevel3 && BasicFunktionBean.isNotEmpty(paramLevel0ID) ) {
												isLevel3 = true;
												treeTemp = new Treepart();
												treeTemp.setPos(2);
												treeTemp.setParam(paramLevel0ID);
												treeTemp.setIdentifier(paramLevel0ID+"_"+"sque.jsp");
												treeTemp.setValue("Quellen");
												treeTemp.setTooltip("");			
												
												castorTypeTemp.addTreepart(treeTemp);
											}
										}
										
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque.jsp", "true") ) {
											castorType.getTreepart()[i].setIdentifier("sque.jsp"+"_"+castorType.getTreepart()[i].getParam()+"-"+paramLevel0ID+"_");
											castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
											
											castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
										}
									}
									
									// The default-order branch does exactly what the other-order
									// branch above does, so Quellen rows are placed alike in both
									// orders.
									if( !Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque.jsp", "true") ) {
											if( !isLevel3 && BasicFunktionBean.isNotEmpty(paramLevel0ID) ) {
												isLevel3 = true;
												treeTemp = new Treepart();
												treeTemp.setPos(2);
												treeTemp.setParam(paramLevel0ID);
												treeTemp.setIdentifier(paramLevel0ID+"_"+"sque.jsp");
												treeTemp.setValue("Quellen");
												treeTemp.setTooltip("");			
												
												castorTypeTemp.addTreepart(treeTemp);
											}
										}
										
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque.jsp", "true") ) {
											castorType.getTreepart()[i].setIdentifier("sque.jsp"+"_"+castorType.getTreepart()[i].getParam()+"-"+paramLevel0ID+"_");
											castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
											
											castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
										}
									}
									
								} else {
									// Other order: before the first Anlage of a parent, its
									// Quellen group and then its Anlagen group are emitted once
									// each, so the groups come ahead of the Anlagen they head.
									if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
										// Quellenlink im 2. Level
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque.jsp", "true") ) {
											if( !isLevel3 && BasicFunktionBean.isNotEmpty(paramLevel0ID) ) {
												isLevel3 = true;
												treeTemp = new Treepart();
												treeTemp.setPos(2);
												treeTemp.setParam(paramLevel0ID);
												treeTemp.setIdentifier(paramLevel0ID+"_"+"sque.jsp");
												treeTemp.setValue("Quellen");
												treeTemp.setTooltip("");			
												
												castorTypeTemp.addTreepart(treeTemp);
											}
										}
									
										// Anlagenlink im 2. Level
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_anl", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sanl.jsp", "true") ) {
											if( !isLevel1 && BasicFunktionBean.isNotEmpty(paramLevel0ID) ) {
												isLevel1 = true;
												treeTemp = new Treepart();
												treeTemp.setPos(2);
												treeTemp.setParam(paramLevel0ID);
												treeTemp.setIdentifier(paramLevel0ID+"_"+"sanl.jsp");
												treeTemp.setValue("Anlagen");
												treeTemp.setTooltip("");			
												
												castorTypeTemp.addTreepart(treeTemp);
											}
										}
									}
									
									// Anlage
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_anl", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sanl.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("sanl.jsp"+"_"+castorType.getTreepart()[i].getParam()+"-"+paramLevel0ID+"_");
										// The Anlage entry is kept as sanl.jsp_<anl>-<arb>_, for
										// example sanl.jsp_A7-W1_. Later pos 4 entries find their
										// Anlage by this prefix, so the rewrite must happen before
										// they are reached, which the depth-first input order
										// ensures.
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
									
									if( !Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
										// Anlagenteil
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "san.jsp", "true") ) {
											// Setze Treepart-Objekte zusammen
											treeTemp = new Treepart();
											// Default order: an Anlagenteile group row right after
											// each Anlage, pos 3, identifier <anl>-<arb>_san.jsp,
											// with the Anlage's own param.
											treeTemp.setPos(3);
											treeTemp.setParam(castorType.getTreepart()[i].getParam());
											treeTemp.setIdentifier(castorType.getTreepart()[i].getParam()+"-"+paramLevel0ID+"_"+"san.jsp");
											treeTemp.setValue("Anlagenteile/Nebeneinricht.");
											treeTemp.setTooltip("");			
											
											castorTypeTemp.addTreepart(treeTemp);
										}
									}
									
									if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
										// Anlagenteile
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "san.jsp", "true") ) {
											// Other order: the Anlagenteile group of this Anlage
											// is now owed; it is emitted at the first Anlagenteil,
											// the next Anlage, the next Arbeitsstätte or after the
											// loop.
											isLevel2 = false;
										}
									}
									
									// Quellen der Anlage
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque_sanl.jsp", "true") ) {
										// This Anlage now owes a Quellen group, emitted with its
										// first Quelle entry or when the Anlage is closed.
										isLevel3_s_anl = false;
									}
								}
							}				
							// Wenn Stelle = 4, dann merke diesen Parameter (Anlagenteil/Nebeneinrichtung)
							else if( castorType.getTreepart()[i].getPos() == 4 ) {
								// Finds the Arbeitsstätte of this entry as in the pos 3 case.
								paramLevel0ID = null;
								for( int j = i; j>=0; j-- ) {
									if( castorType.getTreepart()[j].getPos() == 1 ) {
										paramLevel0ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}
								// The Anlage is the nearest earlier pos 3 entry whose identifier
								// already carries the sanl.jsp_ prefix set above. If that Anlage
								// was dropped for lack of rights its identifier was never
								// rewritten, and paramLevel1ID stays null.
								paramLevel1ID = null;
								for( int j = i; j>=0; j-- ) {
									if( castorType.getTreepart()[j].getPos() == 3 && BasicFunktionBean.isNotEmpty(castorType.getTreepart()[j].getIdentifier()) && castorType.getTreepart()[j].getIdentifier().startsWith("sanl.jsp"+"_") ) {
										paramLevel1ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}
								
								// A pos 4 entry with prefix sque_sanl.jsp_ is a Quelle of an
								// Anlage. The first one emits the Anlage's Quellen group; each is
								// rewritten to sque_sanl.jsp_<q>|<anl>-<arb>_, for example
								// sque_sanl.jsp_Q9|A7-W1_.
								if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("sque_sanl.jsp"+"_") ) {
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque_sanl.jsp", "true") ) {
										if( !isLevel3_s_anl && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(paramLevel1ID) ) {
											isLevel3_s_anl = true;
											treeTemp = new Treepart();
											treeTemp.setPos(3);
											treeTemp.setParam(paramLevel1ID);
											treeTemp.setIdentifier(paramLevel1ID+"-"+paramLevel0ID+"_"+"sque_sanl.jsp");
											treeTemp.setValue("Quellen");
											treeTemp.setTooltip("");			
											
											castorTypeTemp.addTreepart(treeTemp);
										}
									}
									
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque_sanl.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("sque_sanl.jsp"+"_"+castorType.getTreepart()[i].getParam()+"|"+paramLevel1ID+"-"+paramLevel0ID+"_");
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								} else {
									// Any other pos 4 entry is an Anlagenteil. In the other order,
									// the Anlage's pending Quellen group and then its Anlagenteile
									// group are emitted first, once each, so both precede the
									// Anlagenteile entries.
									if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
										// Quellenlink 3. Level
										if( !isLevel3_s_anl && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque_sanl.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
											isLevel3_s_anl = true;
											treeTemp = new Treepart();
											treeTemp.setPos(3);
											treeTemp.setParam(lastParamLevel1ID);
											treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"sque_sanl.jsp");
											treeTemp.setValue("Quellen");
											treeTemp.setTooltip("");			
											
											castorTypeTemp.addTreepart(treeTemp);
										}
										
										if( !isLevel2 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "san.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(paramLevel1ID) ) {
											isLevel2 = true;
											treeTemp = new Treepart();
											treeTemp.setPos(3);
											treeTemp.setParam(paramLevel1ID);
											treeTemp.setIdentifier(paramLevel1ID+"-"+paramLevel0ID+"_"+"san.jsp");
											treeTemp.setValue("Anlagenteile/Nebeneinricht.");
											treeTemp.setTooltip("");			
											
											castorTypeTemp.addTreepart(treeTemp);
										}
									} 
									
									// The Anlagenteil entry is added rewritten to
									// san.jsp_<an>|<anl>-<arb>_, for example san.jsp_T2|A7-W1_.
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "san.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("san.jsp"+"_"+castorType.getTreepart()[i].getParam()+"|"+paramLevel1ID+"-"+paramLevel0ID+"_");										
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								}
							}
						}
					}
					
					// After the loop no next parent flushes the last Anlage, so in the other order
					// its pending Quellen and Anlagenteile groups are emitted here.
					if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
						if( !isLevel3_s_anl && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque_sanl.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
							isLevel3_s_anl = true;
							treeTemp = new Treepart();
							treeTemp.setPos(3);
							treeTemp.setParam(lastParamLevel1ID);
							treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"sque_sanl.jsp");
							treeTemp.setValue("Quellen");
							treeTemp.setTooltip("");			
							
							castorTypeTemp.addTreepart(treeTemp);
						}
						
						// Anlagenteile
						if( !isLevel2 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "san.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
							isLevel2 = true;
							treeTemp = new Treepart();
							treeTemp.setPos(3);
							treeTemp.setParam(lastParamLevel1ID);
							treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"san.jsp");
							treeTemp.setValue("Anlagenteile/Nebeneinricht.");
							treeTemp.setTooltip("");			
							
							castorTypeTemp.addTreepart(treeTemp);
						}
					}
					
					// Default order: only the last Anlage's Quellen group can still be pending.
					if( !Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
						if( !isLevel3_s_anl && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque_sanl.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
							isLevel3_s_anl = true;
							treeTemp = new Treepart();
							treeTemp.setPos(3);
							treeTemp.setParam(lastParamLevel1ID);
							treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"sque_sanl.jsp");
							treeTemp.setValue("Quellen");
							treeTemp.setTooltip("");			
							
							castorTypeTemp.addTreepart(treeTemp);
						} 
					}
					
					// The last Arbeitsstätte's Quellen group, unless a Quelle entry already
					// emitted it.
					if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque.jsp", "true") ) {
						if( !isLevel3 && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) ) {
							treeTemp = new Treepart();
							treeTemp.setPos(2);
							treeTemp.setParam(lastParamLevel0ID);
							treeTemp.setIdentifier(lastParamLevel0ID+"_"+"sque.jsp");
							treeTemp.setValue("Quellen");
							treeTemp.setTooltip("");			
							
							castorTypeTemp.addTreepart(treeTemp);
						}
					}
					
					// Other order: the last Arbeitsstätte's Anlagen group, unless an Anlage entry
					// already emitted it.
					if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
						if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_anl", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sanl.jsp", "true") ) {
							if (!isLevel1 && BasicFunktionBean.isNotEmpty(lastParamLevel0ID)) {
								treeTemp = new Treepart();
								treeTemp.setPos(2);
								treeTemp.setParam(lastParamLevel0ID);
								treeTemp.setIdentifier(lastParamLevel0ID+"_"+"sanl.jsp");
								treeTemp.setValue("Anlagen");
								treeTemp.setTooltip("");			
								
								castorTypeTemp.addTreepart(treeTemp);
							}
						}
					}
					
					// From here on the rebuilt list is the tree that gets selected and painted.
					castorType = castorTypeTemp;
				} else {
					// Empty input: the tree consists of the root row alone when rights and
					// visibility allow it; otherwise the rebuilt list stays empty.
					DynaNavtree castorTypeTemp = new DynaNavtree();
					
					Treepart treeTemp = new Treepart();
					
					if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_arb", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sarb.jsp", "true") ) {
						treeTemp = new Treepart();
						treeTemp.setPos(0);
						treeTemp.setParam("empty");
						treeTemp.setIdentifier("sarb.jsp");
						treeTemp.setValue("Arbeitsst\u00e4tten");
						treeTemp.setTooltip("");			
						
						castorTypeTemp.addTreepart(treeTemp);
					}
					
					castorType = castorTypeTemp;
				}
			}
			// PRTR
			else if( "PRTR".equals(modul) ) {
				// PRTR: group rows sit at pos 2 under each Betriebseinrichtung in the order
				// Tätigkeiten, Freisetzungen, Verbringungen Abwasser, Verbringungen Abfall, and
				// the entries of each kind follow their group.
				if( castorType.getTreepart().length > 0 ) {
					DynaNavtree castorTypeTemp = new DynaNavtree();
					
					Treepart treeTemp = new Treepart();
					
					// Betriebseinrichtungs-Link
					if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_betrieb", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pbetrieb.jsp", "true") ) {
						// Root row of PRTR, built like the Stammdaten root.
						treeTemp = new Treepart();
						treeTemp.setPos(0);
						treeTemp.setParam("empty");
						treeTemp.setIdentifier("pbetrieb.jsp");
						treeTemp.setValue("Betriebseinrichtungen");
						treeTemp.setTooltip("");			
						
						castorTypeTemp.addTreepart(treeTemp);
					}
					
					// Same depth-first requirement as in Stammdaten: every backward scan takes the
					// nearest earlier pos 1 entry as the Betriebseinrichtung.
					for( int i = 0; i < castorType.getTreepart().length; i++ ) {
						if( castorType.getTreepart() != null && castorType.getTreepart()[i] != null ) {
							// Wenn Stelle = 1, dann merke diesen Parameter (Betriebseinrichtung)
							if( castorType.getTreepart()[i].getPos() == 1 ) {
								// Freisetzungen
								if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis.jsp", "true") ) {
									// When a new Betriebseinrichtung begins, the previous one gets
									// its Freisetzungen group unless an entry already caused it;
									// then the flag is cleared for the new one. Since the flag is
									// cleared for every parent, a Betriebseinrichtung gets this
									// group even when no entries sit beneath it.
									if( !isLevel2 && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
										treeTemp = new Treepart();
										treeTemp.setPos(2);
										treeTemp.setParam(lastParamLevel0ID);
										treeTemp.setIdentifier(lastParamLevel0ID+"_"+"pfreis.jsp");
										treeTemp.setValue("Freisetzungen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									isLevel2 = false;
								}
								
								// Verbringungen Abwasser
								if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_vabw", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pvabw.jsp", "true") ) {
									// Same for the Verbringungen Abwasser group, identifier
									// <p>_pvabw.jsp.
									if( !isLevel3 && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
										treeTemp = new Treepart();
										treeTemp.setPos(2);
										treeTemp.setParam(lastParamLevel0ID);
										treeTemp.setIdentifier(lastParamLevel0ID+"_"+"pvabw.jsp");
										treeTemp.setValue("Verbringungen Abwasser");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									isLevel3 = false;
								}
								
								// Verbringungen Abfall
								if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_vabf", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pvabf.jsp", "true") ) {
									// And for the Verbringungen Abfall group, identifier
									// <p>_pvabf.jsp.
									if( !isLevel4 && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
										treeTemp = new Treepart();
										treeTemp.setPos(2);
										treeTemp.setParam(lastParamLevel0ID);
										treeTemp.setIdentifier(lastParamLevel0ID+"_"+"pvabf.jsp");
										treeTemp.setValue("Verbringungen Abfall");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									isLevel4 = false;
								}
								
								// Set before the entry itself is added, whether or not the entry
								// passes its own gate.
								lastParamLevel0ID = castorType.getTreepart()[i].getParam();
								// Betriebseinrichtungs-Link
								if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_betrieb", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pbetrieb.jsp", "true") ) {
									// Setze den Parameter anders zusammen
									castorType.getTreepart()[i].setIdentifier("pbetrieb.jsp"+"_"+castorType.getTreepart()[i].getParam()+"_");
									castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
									
									castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
								}
								
								// Taetigkeit
								if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_taet", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ptaet.jsp", "true") ) {
									// Setze Treepart-Objekte zusammen
									treeTemp = new Treepart();
									// Tätigkeiten group directly after its Betriebseinrichtung,
									// pos 2, identifier <p>_ptaet.jsp, for example B4_ptaet.jsp.
									treeTemp.setPos(2);
									treeTemp.setParam(castorType.getTreepart()[i].getParam());
									treeTemp.setIdentifier(castorType.getTreepart()[i].getParam()+"_"+"ptaet.jsp");
									treeTemp.setValue("T\u00e4tigkeiten");
									treeTemp.setTooltip("");			
									
									castorTypeTemp.addTreepart(treeTemp);
								}
								
							}
							// Wenn Stelle = 3
							else if( castorType.getTreepart()[i].getPos() == 3 ) {
								// Finds the Betriebseinrichtung of this entry.
								paramLevel0ID = null;
								for( int j = i; j>=0; j-- ) {
									if( castorType.getTreepart()[j].getPos() == 1 ) {
										paramLevel0ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}
								
								// Je nachdem, ob der Identifier mit PFREIS oder PVAB beginnt, die Positionen setzen
								if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("pfreis.jsp"+"_") ) {
									// Freisetzungen
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis.jsp", "true") ) {
										// A Freisetzung entry: the Freisetzungen group is emitted
										// once per Betriebseinrichtung, and the Luft, Wasser and
										// Boden flags are cleared so each subgroup can appear once
										// under it.
										if( !isLevel2 && BasicFunktionBean.isNotEmpty(paramLevel0ID) ) {
											isLevel2 = true;
											treeTemp = new Treepart();
											treeTemp.setPos(2);
											treeTemp.setParam(paramLevel0ID);
											treeTemp.setIdentifier(paramLevel0ID+"_"+"pfreis.jsp");
											treeTemp.setValue("Freisetzungen");
											treeTemp.setTooltip("");			
											
											castorTypeTemp.addTreepart(treeTemp);
										}
										
										// Freisetzungen: Luft
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis_l.jsp", "true") ) {
											isLevel2_L = false;
										}
										
										// Freisetzungen: Wasser
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis_w.jsp", "true") ) {
											isLevel2_W = false;
										}
										
										// Freisetzungen: Boden
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis_b.jsp", "true") ) {
											isLevel2_B = false;
										}
									}
									
									// Freisetzungen
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("pfreis.jsp"+"_"+castorType.getTreepart()[i].getParam()+"-"+paramLevel0ID+"_");
										// The entry is kept rewritten to pfreis.jsp_<x>-<p>_, for
										// example pfreis.jsp_F1-B4_.
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								} else if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("pvabw.jsp"+"_") ) {
									// Freisetzungen
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis.jsp", "true") ) {
										// A Verbringung Abwasser entry first makes sure the
										// Freisetzungen group exists, so the groups keep their
										// order even when no Freisetzung precedes it.
										if( !isLevel2 && BasicFunktionBean.isNotEmpty(paramLevel0ID) ) {
											isLevel2 = true;
											treeTemp = new Treepart();
											treeTemp.setPos(2);
											treeTemp.setParam(paramLevel0ID);
											treeTemp.setIdentifier(paramLevel0ID+"_"+"pfreis.jsp");
											treeTemp.setValue("Freisetzungen");
											treeTemp.setTooltip("");			
											
											castorTypeTemp.addTreepart(treeTemp);
										}
										
										// Freisetzungen: Luft
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis_l.jsp", "true") ) {
											isLevel2_L = false;
										}
										
										// Freisetzungen: Wasser
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis_w.jsp", "true") ) {
											isLevel2_W = false;
										}
										
										// Freisetzungen: Boden
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis_b.jsp", "true") ) {
											isLevel2_B = false;
										}
									}
									
									// Verbringungen Abwasser
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_vabw", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pvabw.jsp", "true") ) {
										// Then the Abwasser group once per Betriebseinrichtung,
										// and after it the entry rewritten to pvabw.jsp_<x>-<p>_.
										if( !isLevel3 && BasicFunktionBean.isNotEmpty(paramLevel0ID) ) {
											isLevel3 = true;
											treeTemp = new Treepart();
											treeTemp.setPos(2);
											treeTemp.setParam(paramLevel0ID);
											treeTemp.setIdentifier(paramLevel0ID+"_"+"pvabw.jsp");
											treeTemp.setValue("Verbringungen Abwasser");
											treeTemp.setTooltip("");			
											
											castorTypeTemp.addTreepart(treeTemp);
										}
									}
									
									// Verbringungen Abwasser
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_vabw", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pvabw.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("pvabw.jsp"+"_"+castorType.getTreepart()[i].getParam()+"-"+paramLevel0ID+"_");
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								} else if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("pvabf.jsp"+"_") ) {
									// Freisetzungen
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis.jsp", "true") ) {
										// A Verbringung Abfall entry ensures both earlier groups
										// before its own.
										if( !isLevel2 && BasicFunktionBean.isNotEmpty(paramLevel0ID) ) {
											isLevel2 = true;
											treeTemp = new Treepart();
											treeTemp.setPos(2);
											treeTemp.setParam(paramLevel0ID);
											treeTemp.setIdentifier(paramLevel0ID+"_"+"pfreis.jsp");
											treeTemp.setValue("Freisetzungen");
											treeTemp.setTooltip("");			
											
											castorTypeTemp.addTreepart(treeTemp);
										}
										
										// Freisetzungen: Luft
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis_l.jsp", "true") ) {
											isLevel2_L = false;
										}
										
										// Freisetzungen: Wasser
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis_w.jsp", "true") ) {
											isLevel2_W = false;
										}
										
										// Freisetzungen: Boden
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis_b.jsp", "true") ) {
											isLevel2_B = false;
										}
									}
									
									// Verbringungen Abwasser
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_vabw", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pvabw.jsp", "true") ) {
										if( !isLevel3 && BasicFunktionBean.isNotEmpty(paramLevel0ID) ) {
											isLevel3 = true;
											treeTemp = new Treepart();
											treeTemp.setPos(2);
											treeTemp.setParam(paramLevel0ID);
											treeTemp.setIdentifier(paramLevel0ID+"_"+"pvabw.jsp");
											treeTemp.setValue("Verbringungen Abwasser");
											treeTemp.setTooltip("");			
											
											castorTypeTemp.addTreepart(treeTemp);
										}
									}
									
									// Verbringungen Abfall
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_vabf", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pvabf.jsp", "true") ) {
										// Abfall group once per Betriebseinrichtung, then the
										// entry rewritten to pvabf.jsp_<x>-<p>_.
										if( !isLevel4 && BasicFunktionBean.isNotEmpty(paramLevel0ID) ) {
											isLevel4 = true;
											treeTemp = new Treepart();
											treeTemp.setPos(2);
											treeTemp.setParam(paramLevel0ID);
											treeTemp.setIdentifier(paramLevel0ID+"_"+"pvabf.jsp");
											treeTemp.setValue("Verbringungen Abfall");
											treeTemp.setTooltip("");			
											
											castorTypeTemp.addTreepart(treeTemp);
										}
									}
									
									// Verbringungen Abfall
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_vabf", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pvabf.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("pvabf.jsp"+"_"+castorType.getTreepart()[i].getParam()+"-"+paramLevel0ID+"_");
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								} else {
									// Taetigkeiten
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_taet", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ptaet.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("ptaet.jsp"+"_"+castorType.getTreepart()[i].getParam()+"-"+paramLevel0ID+"_");
										// Any other pos 3 entry is taken as a Tätigkeit and
										// rewritten to ptaet.jsp_<x>-<p>_.
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								}
							}
							// Wenn Stelle = 4
							else if( castorType.getTreepart()[i].getPos() == 4 ) {
								// Finds the Betriebseinrichtung of this pos 4 entry.
								paramLevel0ID = null;
								for( int j = i; j>=0; j-- ) {
									if( castorType.getTreepart()[j].getPos() == 1 ) {
										paramLevel0ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}
								
								// Freisetzungen
								if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && (rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis.jsp", "true") ) ) {
									// Every pos 4 entry with an identifier makes sure the
									// Freisetzungen group exists, since the pos 4 kinds handled
									// here are Freisetzungen by medium.
									if( !isLevel2 && BasicFunktionBean.isNotEmpty(paramLevel0ID) ) {
										isLevel2 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(2);
										treeTemp.setParam(paramLevel0ID);
										treeTemp.setIdentifier(paramLevel0ID+"_"+"pfreis.jsp");
										treeTemp.setValue("Freisetzungen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
								}
								// Luft entries: the Luft subgroup row, pos 3 with identifier
								// <p>_pfreis_l.jsp, once; then the entry rewritten to
								// pfreis_l.jsp_<x>-<p>_. The subgroup's param is the
								// Betriebseinrichtung's own param.
								if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("pfreis_l.jsp"+"_") ) {
									// Freisetzungen: Luft
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis_l.jsp", "true") ) {
										if( !isLevel2_L && BasicFunktionBean.isNotEmpty(paramLevel0ID) ) {
											isLevel2_L = true;
											treeTemp = new Treepart();
											treeTemp.setPos(3);
											treeTemp.setParam(paramLevel0ID);
											treeTemp.setIdentifier(paramLevel0ID+"_"+"pfreis_l.jsp");
											treeTemp.setValue("Luft");
											treeTemp.setTooltip("");			
											
											castorTypeTemp.addTreepart(treeTemp);
										}
										
										// Freisetzungen: Luft
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis_l.jsp", "true") ) {
											// Setze den Parameter anders zusammen
											castorType.getTreepart()[i].setIdentifier("pfreis_l.jsp"+"_"+castorType.getTreepart()[i].getParam()+"-"+paramLevel0ID+"_");
											castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
											
											castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
										}
									}
								} else {
									// Freisetzungen: Wasser
									if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("pfreis_w.jsp"+"_") ) {
										// Wasser entries are handled like Luft, with subgroup
										// <p>_pfreis_w.jsp.
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis_w.jsp", "true") ) {
											if( !isLevel2_W && BasicFunktionBean.isNotEmpty(paramLevel0ID) ) {
												isLevel2_W = true;
												treeTemp = new Treepart();
												treeTemp.setPos(3);
												treeTemp.setParam(paramLevel0ID);
												treeTemp.setIdentifier(paramLevel0ID+"_"+"pfreis_w.jsp");
												treeTemp.setValue("Wasser");
												treeTemp.setTooltip("");			
												
												castorTypeTemp.addTreepart(treeTemp);
											}
											
											if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis_w.jsp", "true") ) {
												// Setze den Parameter anders zusammen
												castorType.getTreepart()[i].setIdentifier("pfreis_w.jsp"+"_"+castorType.getTreepart()[i].getParam()+"-"+paramLevel0ID+"_");
												castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
												
												castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
											}
										}
									} else if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("pfreis_b.jsp"+"_") ) {
										// Freisetzungen: Boden
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis_b.jsp", "true") ) {
											// Boden entries likewise; a pos 4 entry with any other
											// prefix is left out of the rebuilt list.
											if( !isLevel2_B && BasicFunktionBean.isNotEmpty(paramLevel0ID) ) {
												isLevel2_B = true;
												treeTemp = new Treepart();
												treeTemp.setPos(3);
												treeTemp.setParam(paramLevel0ID);
												treeTemp.setIdentifier(paramLevel0ID+"_"+"pfreis_b.jsp");
												treeTemp.setValue("Boden");
												treeTemp.setTooltip("");			
												
												castorTypeTemp.addTreepart(treeTemp);
											}
											
											if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis_b.jsp", "true") ) {
												// Setze den Parameter anders zusammen
												castorType.getTreepart()[i].setIdentifier("pfreis_b.jsp"+"_"+castorType.getTreepart()[i].getParam()+"-"+paramLevel0ID+"_");
												castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
												
												castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
											}
										}
									}
								}
								
							}
						}
					}
					
					// After the loop the last Betriebseinrichtung's owed groups are emitted, as
					// they would be at a change of parent.
					if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis.jsp", "true") ) {
						if( !isLevel2 && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) ) {
							treeTemp = new Treepart();
							treeTemp.setPos(2);
							treeTemp.setParam(lastParamLevel0ID);
							treeTemp.setIdentifier(lastParamLevel0ID+"_"+"pfreis.jsp");
							treeTemp.setValue("Freisetzungen");
							treeTemp.setTooltip("");			
							
							castorTypeTemp.addTreepart(treeTemp);
						}
					}
					
					if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_vabw", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pvabw.jsp", "true") ) {
						if( !isLevel3 && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) ) {
							treeTemp = new Treepart();
							treeTemp.setPos(2);
							treeTemp.setParam(lastParamLevel0ID);
							treeTemp.setIdentifier(lastParamLevel0ID+"_"+"pvabw.jsp");
							treeTemp.setValue("Verbringungen Abwasser");
							treeTemp.setTooltip("");			
							
							castorTypeTemp.addTreepart(treeTemp);
						}
					}
					
					if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_vabf", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pvabf.jsp", "true") ) {
						if( !isLevel4 && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) ) {
							treeTemp = new Treepart();
							treeTemp.setPos(2);
							treeTemp.setParam(lastParamLevel0ID);
							treeTemp.setIdentifier(lastParamLevel0ID+"_"+"pvabf.jsp");
							treeTemp.setValue("Verbringungen Abfall");
							treeTemp.setTooltip("");			
							
							castorTypeTemp.addTreepart(treeTemp);
						}
					}
					
					castorType = castorTypeTemp;
				} else {
					// Empty input: only the root row, when permitted.
					DynaNavtree castorTypeTemp = new DynaNavtree();
					
					Treepart treeTemp = new Treepart();
					
					if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_betrieb", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pbetrieb.jsp", "true") ) {
						treeTemp = new Treepart();
						treeTemp.setPos(0);
						treeTemp.setParam("empty");
						treeTemp.setIdentifier("pbetrieb.jsp");
						treeTemp.setValue("Betriebseinrichtungen");
						treeTemp.setTooltip("");			
						
						castorTypeTemp.addTreepart(treeTemp);
					}
					
					castorType = castorTypeTemp;
				}
			}
			// GFA
			else if( "GFA".equals(modul) ) {
				// GFA keeps a flat two-level tree: pos 1 entries, and pos 2 entries whose
				// identifier starts with ggfa.jsp_; entries at any other position are dropped.
				if( castorType.getTreepart().length > 0 ) {
					DynaNavtree castorTypeTemp = new DynaNavtree();
					
					Treepart treeTemp = new Treepart();
					
					// GFA-Link
					if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "g_gfa", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ggfa.jsp", "true") ) {
						// Root row of GFA.
						treeTemp = new Treepart();
						treeTemp.setPos(0);
						treeTemp.setParam("empty");
						treeTemp.setIdentifier("ggfa.jsp");
						treeTemp.setValue("GFA - Betreiber/Werk/Betrieb");
						treeTemp.setTooltip("");			
						
						castorTypeTemp.addTreepart(treeTemp);
					}
					
					for( int i = 0; i < castorType.getTreepart().length; i++ ) {
						if( castorType.getTreepart() != null && castorType.getTreepart()[i] != null ) {
							// Pos 1 entries are rewritten to ggfa.jsp_<param>_, for example
							// ggfa.jsp_G5_.
							if( castorType.getTreepart()[i].getPos() == 1 ) {
								// GFA-Link
								if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "g_gfa", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ggfa.jsp", "true") ) {
									// Setze den Parameter anders zusammen
									castorType.getTreepart()[i].setIdentifier("ggfa.jsp"+"_"+castorType.getTreepart()[i].getParam()+"_");
									castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
									
									castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
								}
							} else if( castorType.getTreepart()[i].getPos() == 2 ) {
								// GFA-Link
								if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("ggfa.jsp"+"_") ) {
									// A pos 2 entry is kept only if it already starts with
									// ggfa.jsp_, and is then rewritten to ggfa.jsp_<param>_,
									// replacing whatever followed the prefix.
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "g_gfa", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ggfa.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("ggfa.jsp"+"_"+castorType.getTreepart()[i].getParam()+"_");
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								}
							}
						}
					}
					
					castorType = castorTypeTemp;
				} else {
					DynaNavtree castorTypeTemp = new DynaNavtree();
					
					Treepart treeTemp = new Treepart();
					
					if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "g_gfa", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ggfa.jsp", "true") ) {
						treeTemp = new Treepart();
						treeTemp.setPos(0);
						treeTemp.setParam("empty");
						treeTemp.setIdentifier("ggfa.jsp");
						treeTemp.setValue("GFA - Betreiber/Werk/Betrieb");
						treeTemp.setTooltip("");			
						
						castorTypeTemp.addTreepart(treeTemp);
					}
					
					castorType = castorTypeTemp;
				}
			}
			// 11. BImSchV
			else if( "E11".equals(modul) ) {
				// E11 follows the Stammdaten scheme with more groups: Betreiber at pos 1, Quellen
				// and Anlagen groups at pos 2, Anlagen and Quellen at pos 3, then under an Anlage
				// the Quellen, Gehand. Stoffe, Emis. Vorgänge and Anlagenteile groups at pos 3
				// with their entries at pos 4, and deeper the Emissionen groups and the entries of
				// an Anlagenteil.
				if( castorType.getTreepart().length > 0 ) {
					DynaNavtree castorTypeTemp = new DynaNavtree();
					
					Treepart treeTemp = new Treepart();
					
					// Betreiber-Link
					if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_betrst", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ebetrst.jsp", "true") ) {
						// Root row of E11.
						treeTemp = new Treepart();
						treeTemp.setPos(0);
						treeTemp.setParam("empty");
						treeTemp.setIdentifier("ebetrst.jsp");
						treeTemp.setValue("Betreiber/Werk/Betrieb");
						treeTemp.setTooltip("");			
						
						castorTypeTemp.addTreepart(treeTemp);
					}
					
					// As in Stammdaten, in the other order the Anlagenteile flag starts set and is
					// cleared by an Anlage.
					if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV ) {
						isLevel2 = true;
					}

					// All Anlage-level and Anlagenteil-level groups start as not owed; an Anlage,
					// Anlagenteil or process entry clears the flags of the groups it owes.
					isLevel3_e_anlage = true;
					isLevel4 = true;
					isLevel7 = true;
					isLevel8 = true;
					
					isLevel4_e_an = true;
					isLevel7_e_an = true;
					isLevel8_e_an = true;
						
					// Same depth-first requirement as in the other modules.
					for( int i = 0; i < castorType.getTreepart().length; i++ ) {
						if( castorType.getTreepart() != null && castorType.getTreepart()[i] != null ) {
							// Wenn Stelle = 1, dann merke diesen Parameter (Betreiber)
							if( castorType.getTreepart()[i].getPos() == 1 ) {
								if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV ) {
									// Quellen
									if( !isLevel3_e_anlage && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle_eanlage.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
										// Other order, new Betreiber: the previous Anlage's
										// pending groups come first, Quellen, Gehand. Stoffe and
										// Emis. Vorgänge at pos 3 with identifiers
										// <anl>-<betr>_<base>, for example A2-B1_eghs.jsp.
										isLevel3_e_anlage = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"equelle_eanlage.jsp");
										treeTemp.setValue("Quellen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Gehandhabte Stoffe
									if( !isLevel4 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
										isLevel4 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eghs.jsp");
										treeTemp.setValue("Gehand. Stoffe");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Emittierende Vorgänge
									if( !isLevel7 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ev", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eev.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
										isLevel7 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eev.jsp");
										treeTemp.setValue("Emis. Vorg\u00e4nge");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Emissionen
									if( !isLevel8 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) ) {
										// Emissionen group of the last process: pos 4, identifier
										// <l2>|<anl>-<betr>_eemis.jsp, for example
										// V4|A2-B1_eemis.jsp.
										isLevel8 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(4);
										treeTemp.setParam(lastParamLevel2ID);
										treeTemp.setIdentifier(lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eemis.jsp");
										treeTemp.setValue("Emissionen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Anlagenteile
									if( !isLevel2 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ean.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
										// Then the previous Anlage's Anlagenteile group.
										isLevel2 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"ean.jsp");
										treeTemp.setValue("Anlagenteile/Nebeneinricht.");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
								}
								
								// Groups of the previous Anlagenteil, Gehand. Stoffe and Emis.
								// Vorgänge, at pos 4 with identifiers <an>|<anl>-<betr>_<base>.
								// These take the Betreiber from paramLevel0ID, the ancestor found
								// by the latest backward scan, whereas the Emissionen group below
								// uses lastParamLevel0ID.
								if( !isLevel4_e_an && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs_ean.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) ) {
									isLevel4_e_an = true;
									treeTemp = new Treepart();
									treeTemp.setPos(4);
									treeTemp.setParam(lastParamLevel2ID);
									treeTemp.setIdentifier(lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+paramLevel0ID+"_"+"eghs_ean.jsp");
									treeTemp.setValue("Gehand. Stoffe");
									treeTemp.setTooltip("");			
									
									castorTypeTemp.addTreepart(treeTemp);
								}
									
								if( !isLevel7_e_an && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ev", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eev_ean.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) ) {
									isLevel7_e_an = true;
									treeTemp = new Treepart();
									treeTemp.setPos(4);
									treeTemp.setParam(lastParamLevel2ID);
									treeTemp.setIdentifier(lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+paramLevel0ID+"_"+"eev_ean.jsp");
									treeTemp.setValue("Emis. Vorg\u00e4nge");
									treeTemp.setTooltip("");			
									
									castorTypeTemp.addTreepart(treeTemp);
								}
									
								// Emissionen group of the last Anlagenteil process: pos 5,
								// identifier <l3>!<l2>|<anl>-<betr>_eemis_ean.jsp, for example
								// P6!T3|A2-B1_eemis_ean.jsp.
								if( !isLevel8_e_an && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis_ean.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) && BasicFunktionBean.isNotEmpty(lastParamLevel3ID) ) {
									isLevel8_e_an = true;
									treeTemp = new Treepart();
									treeTemp.setPos(5);
									treeTemp.setParam(lastParamLevel3ID);
									treeTemp.setIdentifier(lastParamLevel3ID+"!"+lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eemis_ean.jsp");
									treeTemp.setValue("Emissionen");
									treeTemp.setTooltip("");			
									
									castorTypeTemp.addTreepart(treeTemp);
								}

								// Setze Treepart-Objekte zusammen
								if( !Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV ) {
									// Quellen
									if( !isLevel3_e_anlage && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle_eanlage.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
										// Default order: the same pending Anlage groups, emitted
										// after the Anlagenteil ones.
										isLevel3_e_anlage = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"equelle_eanlage.jsp");
										treeTemp.setValue("Quellen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Gehandhabte Stoffe
									if( !isLevel4 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
										isLevel4 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eghs.jsp");
										treeTemp.setValue("Gehand. Stoffe");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Emittierende Vorgänge
									if( !isLevel7 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ev", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eev.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
										isLevel7 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eev.jsp");
										treeTemp.setValue("Emis. Vorg\u00e4nge");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Emissionen
									if( !isLevel8 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) ) {
										isLevel8 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(4);
										treeTemp.setParam(lastParamLevel2ID);
										treeTemp.setIdentifier(lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eemis.jsp");
										treeTemp.setValue("Emissionen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
								}
								
								if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle.jsp", "true") ) {
									// The previous Betreiber's Quellen group, <b>_equelle.jsp,
									// unless a Quelle entry already emitted it.
									if( !isLevel3 && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
										treeTemp = new Treepart();
										treeTemp.setPos(2);
										treeTemp.setParam(lastParamLevel0ID);
										treeTemp.setIdentifier(lastParamLevel0ID+"_"+"equelle.jsp");
										treeTemp.setValue("Quellen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									// Rearms the flag for the new Betreiber.
									isLevel3 = false;
								}
								
								// Anlagen
								if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_anlage", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eanlage.jsp", "true") ) {
									// Other order: the previous Betreiber's Anlagen group,
									// <b>_eanlage.jsp, after its children.
									if( !isLevel1 && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
										treeTemp = new Treepart();
										treeTemp.setPos(2);
										treeTemp.setParam(lastParamLevel0ID);
										treeTemp.setIdentifier(lastParamLevel0ID+"_"+"eanlage.jsp");
										treeTemp.setValue("Anlagen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									isLevel1 = false;
								}
								
								// Zurücksetzen
								lastParamLevel0ID = castorType.getTreepart()[i].getParam();
								// Rearm for the new Betreiber, as in Stammdaten.
								if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV ) {
									isLevel2 = true;
								}

								// All Anlage-level and Anlagenteil-level groups are marked as not
								// owed for the new Betreiber.
								isLevel3_e_anlage = true;
								isLevel4 = true;
								isLevel7 = true;
								isLevel8 = true;
								
								isLevel4_e_an = true;
								isLevel7_e_an = true;
								isLevel8_e_an = true;
								
								// Betreiber
								if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_betrst", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ebetrst.jsp", "true") ) {
									// The Betreiber entry is kept as ebetrst.jsp_<b>_, for example
									// ebetrst.jsp_B1_. Deeper E11 identifiers chain ancestor
									// params with one separator per level: - before the Betreiber,
									// | before the Anlage, ! before the pos 4 entry and * before
									// the pos 5 entry.
									castorType.getTreepart()[i].setIdentifier("ebetrst.jsp"+"_"+castorType.getTreepart()[i].getParam()+"_");
									castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
									
									castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
								}
								
								// Anlagen
								if( !Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_anlage", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eanlage.jsp", "true") ) {
									// Default order: the Anlagen group right after the Betreiber,
									// pos 2, <b>_eanlage.jsp.
									treeTemp = new Treepart();
									treeTemp.setPos(2);
									treeTemp.setParam(castorType.getTreepart()[i].getParam());
									treeTemp.setIdentifier(castorType.getTreepart()[i].getParam()+"_"+"eanlage.jsp");
									treeTemp.setValue("Anlagen");
									treeTemp.setTooltip("");			
									
									castorTypeTemp.addTreepart(treeTemp);
								}
							}
							// Wenn Stelle = 3, dann merke diesen Parameter (Anlage)
							else if( castorType.getTreepart()[i].getPos() == 3 ) {
								// Finds the Betreiber of this pos 3 entry.
								paramLevel0ID = null;
								for( int j = i; j>=0; j-- ) {
									if( castorType.getTreepart()[j].getPos() == 1 ) {
										paramLevel0ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}

								if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV ) {
									// Emissionen
									if( !isLevel8 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) ) {
										// Other order, new Anlage: the previous Anlage's pending
										// groups, Emissionen first, then Quellen, Gehand. Stoffe
										// and Emis. Vorgänge, then its Anlagenteile group.
										isLevel8 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(4);
										treeTemp.setParam(lastParamLevel2ID);
										treeTemp.setIdentifier(lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eemis.jsp");
										treeTemp.setValue("Emissionen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Quellen
									if( !isLevel3_e_anlage && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle_eanlage.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
										isLevel3_e_anlage = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+paramLevel0ID+"_"+"equelle_eanlage.jsp");
										treeTemp.setValue("Quellen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Gehandhabte Stoffe
									if( !isLevel4 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
										isLevel4 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+paramLevel0ID+"_"+"eghs.jsp");
										treeTemp.setValue("Gehand. Stoffe");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Emittierende Vorgänge
									if( !isLevel7 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ev", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eev.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
										isLevel7 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+paramLevel0ID+"_"+"eev.jsp");
										treeTemp.setValue("Emis. Vorg\u00e4nge");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Anlagenteile
									if( !isLevel2 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ean.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
										isLevel2 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"ean.jsp");
										treeTemp.setValue("Anlagenteile/Nebeneinricht.");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
								}
								
								// Pending groups of the previous Anlagenteil are flushed before
								// the new Anlage.
								if( !isLevel4_e_an && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs_ean.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) ) {
									isLevel4_e_an = true;
									treeTemp = new Treepart();
									treeTemp.setPos(4);
									treeTemp.setParam(lastParamLevel2ID);
									treeTemp.setIdentifier(lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+paramLevel0ID+"_"+"eghs_ean.jsp");
									treeTemp.setValue("Gehand. Stoffe");
									treeTemp.setTooltip("");			
									
									castorTypeTemp.addTreepart(treeTemp);
								}
									
								if( !isLevel7_e_an && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ev", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eev_ean.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) ) {
									isLevel7_e_an = true;
									treeTemp = new Treepart();
									treeTemp.setPos(4);
									treeTemp.setParam(lastParamLevel2ID);
									treeTemp.setIdentifier(lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+paramLevel0ID+"_"+"eev_ean.jsp");
									treeTemp.setValue("Emis. Vorg\u00e4nge");
									treeTemp.setTooltip("");			
									
									castorTypeTemp.addTreepart(treeTemp);
								}
									
								// And the Emissionen group of the previous Anlagenteil process.
								if( !isLevel8_e_an && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis_ean.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) && BasicFunktionBean.isNotEmpty(lastParamLevel3ID) ) {
									isLevel8_e_an = true;
									treeTemp = new Treepart();
									treeTemp.setPos(5);
									treeTemp.setParam(lastParamLevel3ID);
									treeTemp.setIdentifier(lastParamLevel3ID+"!"+lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eemis_ean.jsp");
									treeTemp.setValue("Emissionen");
									treeTemp.setTooltip("");			
									
									castorTypeTemp.addTreepart(treeTemp);
								}
								
								// Default order: the previous Anlage's pending groups, after the
								// Anlagenteil ones.
								if( !Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV ) {
									// Emissionen
									if( !isLevel8 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) ) {
										isLevel8 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(4);
										treeTemp.setParam(lastParamLevel2ID);
										treeTemp.setIdentifier(lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eemis.jsp");
										treeTemp.setValue("Emissionen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Quellen
									if( !isLevel3_e_anlage && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle_eanlage.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
										isLevel3_e_anlage = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+paramLevel0ID+"_"+"equelle_eanlage.jsp");
										treeTemp.setValue("Quellen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Gehandhabte Stoffe
									if( !isLevel4 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
										isLevel4 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+paramLevel0ID+"_"+"eghs.jsp");
										treeTemp.setValue("Gehand. Stoffe");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Emittierende Vorgänge
									if( !isLevel7 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ev", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eev.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
										isLevel7 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+paramLevel0ID+"_"+"eev.jsp");
										treeTemp.setValue("Emis. Vorg\u00e4nge");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
								}
								
								// Zurücksetzen
								lastParamLevel1ID = castorType.getTreepart()[i].getParam();
								
								// Je nachdem, ob der Identifier mit EQUELLE beginnt, die Positionen setzen
								if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("equelle.jsp"+"_") ) {
									// Quellen
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle.jsp", "true") ) {
										// A Quelle directly under the Betreiber: its Quellen group
										// <b>_equelle.jsp once, then the entry rewritten to
										// equelle.jsp_<q>-<b>_.
										if( !isLevel3 && BasicFunktionBean.isNotEmpty(paramLevel0ID) ) {
											isLevel3 = true;
											treeTemp = new Treepart();
											treeTemp.setPos(2);
											treeTemp.setParam(paramLevel0ID);
											treeTemp.setIdentifier(paramLevel0ID+"_"+"equelle.jsp");
											treeTemp.setValue("Quellen");
											treeTemp.setTooltip("");			
											
											castorTypeTemp.addTreepart(treeTemp);
										}
										
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle.jsp", "true") ) {
											// Setze den Parameter anders zusammen
											castorType.getTreepart()[i].setIdentifier("equelle.jsp"+"_"+castorType.getTreepart()[i].getParam()+"-"+paramLevel0ID+"_");
											castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
											
											castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
										}
									}
								} else {
									// Anlage
									if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV ) {
										// Quellen
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle.jsp", "true") ) {
											// Other order, Anlage entry: the Quellen group and the
											// Anlagen group of the Betreiber once each, before the
											// Anlage.
											if( !isLevel3 && BasicFunktionBean.isNotEmpty(paramLevel0ID) ) {
												isLevel3 = true;
												treeTemp = new Treepart();
												treeTemp.setPos(2);
												treeTemp.setParam(paramLevel0ID);
												treeTemp.setIdentifier(paramLevel0ID+"_"+"equelle.jsp");
												treeTemp.setValue("Quellen");
												treeTemp.setTooltip("");			
												
												castorTypeTemp.addTreepart(treeTemp);
											}
										}
										
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_anlage", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eanlage.jsp", "true") ) {
											if( !isLevel1 && BasicFunktionBean.isNotEmpty(paramLevel0ID) ) {
												isLevel1 = true;
												treeTemp = new Treepart();
												treeTemp.setPos(2);
												treeTemp.setParam(paramLevel0ID);
												treeTemp.setIdentifier(paramLevel0ID+"_"+"eanlage.jsp");
												treeTemp.setValue("Anlagen");
												treeTemp.setTooltip("");			
												
												castorTypeTemp.addTreepart(treeTemp);
											}
										}
									}
									
									// Anlage
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_anlage", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eanlage.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("eanlage.jsp"+"_"+castorType.getTreepart()[i].getParam()+"-"+paramLevel0ID+"_");
										// The Anlage is kept as eanlage.jsp_<a>-<b>_, for example
										// eanlage.jsp_A2-B1_; deeper entries find their Anlage by
										// this prefix.
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}

									if( !Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ean.jsp", "true") ) {
										// Anlagenteile
										treeTemp = new Treepart();
										// Default order: the Anlagenteile group right after the
										// Anlage, pos 3, <a>-<b>_ean.jsp.
										treeTemp.setPos(3);
										treeTemp.setParam(castorType.getTreepart()[i].getParam());
										treeTemp.setIdentifier(castorType.getTreepart()[i].getParam()+"-"+paramLevel0ID+"_"+"ean.jsp");
										treeTemp.setValue("Anlagenteile/Nebeneinricht.");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ean.jsp", "true") ) {
										// Other order: the Anlagenteile group of this Anlage is
										// now owed.
										isLevel2 = false;
									}
									
									// Quellen der Anlage
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle_eanlage.jsp", "true") ) {
										// The new Anlage owes Quellen, Gehand. Stoffe and Emis.
										// Vorgänge groups; each is emitted with the first entry of
										// its kind or when the Anlage is closed.
										isLevel3_e_anlage = false;
									}
									
									// Gehandhabte Stoffe
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs.jsp", "true") ) {
										isLevel4 = false;
									}
									
									// Emittierende Vorgänge
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ev", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eev.jsp", "true") ) {
										isLevel7 = false;
									}
								}
							}				
							// Wenn Stelle = 4, dann merke diesen Parameter
							else if( castorType.getTreepart()[i].getPos() == 4 ) {
								// Finds the Betreiber of this pos 4 entry.
								paramLevel0ID = null;
								for( int j = i; j>=0; j-- ) {
									if( castorType.getTreepart()[j].getPos() == 1 ) {
										paramLevel0ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}
								
								// The Anlage is the nearest earlier pos 3 entry already rewritten
								// to the eanlage.jsp_ prefix.
								paramLevel1ID = null;
								for( int j = i; j>=0; j-- ) {
									if( castorType.getTreepart()[j].getPos() == 3 && BasicFunktionBean.isNotEmpty(castorType.getTreepart()[j].getIdentifier()) && castorType.getTreepart()[j].getIdentifier().startsWith("eanlage.jsp"+"_") ) {
										paramLevel1ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}
								
								// Before any pos 4 entry, the previous Anlagenteil's pending
								// groups are flushed.
								if( !isLevel4_e_an && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs_ean.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) ) {
									isLevel4_e_an = true;
									treeTemp = new Treepart();
									treeTemp.setPos(4);
									treeTemp.setParam(lastParamLevel2ID);
									treeTemp.setIdentifier(lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+paramLevel0ID+"_"+"eghs_ean.jsp");
									treeTemp.setValue("Gehand. Stoffe");
									treeTemp.setTooltip("");			
									
									castorTypeTemp.addTreepart(treeTemp);
								}
									
								if( !isLevel7_e_an && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ev", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eev_ean.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) ) {
									isLevel7_e_an = true;
									treeTemp = new Treepart();
									treeTemp.setPos(4);
									treeTemp.setParam(lastParamLevel2ID);
									treeTemp.setIdentifier(lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+paramLevel0ID+"_"+"eev_ean.jsp");
									treeTemp.setValue("Emis. Vorg\u00e4nge");
									treeTemp.setTooltip("");			
									
									castorTypeTemp.addTreepart(treeTemp);
								}
									
								if( !isLevel8_e_an && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis_ean.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) && BasicFunktionBean.isNotEmpty(lastParamLevel3ID) ) {
									isLevel8_e_an = true;
									treeTemp = new Treepart();
									treeTemp.setPos(5);
									treeTemp.setParam(lastParamLevel3ID);
									treeTemp.setIdentifier(lastParamLevel3ID+"!"+lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eemis_ean.jsp");
									treeTemp.setValue("Emissionen");
									treeTemp.setTooltip("");			
									
									castorTypeTemp.addTreepart(treeTemp);
								}
								
								// EquelleEAnlage, EGHS oder EEV
								if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("equelle_eanlage.jsp"+"_") ) {
									// Quellen
									if( !isLevel3_e_anlage && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle_eanlage.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(paramLevel1ID) ) {
										// A Quelle of the Anlage: its Quellen group once, then the
										// entry rewritten to equelle_eanlage.jsp_<q>|<a>-<b>_.
										isLevel3_e_anlage = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(paramLevel1ID);
										treeTemp.setIdentifier(paramLevel1ID+"-"+paramLevel0ID+"_"+"equelle_eanlage.jsp");
										treeTemp.setValue("Quellen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Quellen
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle_eanlage.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("equelle_eanlage.jsp"+"_"+castorType.getTreepart()[i].getParam()+"|"+paramLevel1ID+"-"+paramLevel0ID+"_");
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								} else if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("eghs.jsp"+"_") ) {
									// Quellen
									if( !isLevel3_e_anlage && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle_eanlage.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
										// A substance entry with prefix eghs.jsp_: a still owed
										// Quellen group of the Anlage comes first, then the
										// Gehand. Stoffe group once, then the entry rewritten to
										// eghs.jsp_<s>|<a>-<b>_.
										isLevel3_e_anlage = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"equelle_eanlage.jsp");
										treeTemp.setValue("Quellen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Gehandhabte Stoffe
									if( !isLevel4 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(paramLevel1ID) ) {
										isLevel4 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(paramLevel1ID);
										treeTemp.setIdentifier(paramLevel1ID+"-"+paramLevel0ID+"_"+"eghs.jsp");
										treeTemp.setValue("Gehand. Stoffe");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Gehandhabte Stoffe
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("eghs.jsp"+"_"+castorType.getTreepart()[i].getParam()+"|"+paramLevel1ID+"-"+paramLevel0ID+"_");
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								} else if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("eev.jsp"+"_") ) {
									// Emissionen
									if( !isLevel8 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) ) {
										// A process entry with prefix eev.jsp_: owed groups come
										// first, the previous process's Emissionen group, then
										// Quellen and Gehand. Stoffe; then the Emis. Vorgänge
										// group once and the entry rewritten to
										// eev.jsp_<v>|<a>-<b>_.
										isLevel8 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(4);
										treeTemp.setParam(lastParamLevel2ID);
										treeTemp.setIdentifier(lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eemis.jsp");
										treeTemp.setValue("Emissionen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Quellen
									if( !isLevel3_e_anlage && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle_eanlage.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
										isLevel3_e_anlage = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"equelle_eanlage.jsp");
										treeTemp.setValue("Quellen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Gehandhabte Stoffe
									if( !isLevel4 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
										isLevel4 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eghs.jsp");
										treeTemp.setValue("Gehand. Stoffe");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Emittierende Vorgänge
									if( !isLevel7 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ev", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eev.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(paramLevel1ID) ) {
										isLevel7 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(paramLevel1ID);
										treeTemp.setIdentifier(paramLevel1ID+"-"+paramLevel0ID+"_"+"eev.jsp");
										treeTemp.setValue("Emis. Vorg\u00e4nge");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Emittierende Vorgänge
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ev", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eev.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("eev.jsp"+"_"+castorType.getTreepart()[i].getParam()+"|"+paramLevel1ID+"-"+paramLevel0ID+"_");
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
									
									// Emissionen
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis.jsp", "true") ) {
										// This process now owes an Emissionen group, emitted with
										// its first emission or when the next process, Anlage or
										// Betreiber comes.
										isLevel8 = false;
									}
								} else {
									// Any other pos 4 entry is an Anlagenteil. In the other order,
									// the Anlage's owed groups are emitted first and the
									// Anlagenteile group last.
									if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV ) {
										// Emissionen
										if( !isLevel8 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) ) {
											isLevel8 = true;
											treeTemp = new Treepart();
											treeTemp.setPos(4);
											treeTemp.setParam(lastParamLevel2ID);
											treeTemp.setIdentifier(lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eemis.jsp");
											treeTemp.setValue("Emissionen");
											treeTemp.setTooltip("");			
											
											castorTypeTemp.addTreepart(treeTemp);
										}
										
										if( !isLevel3_e_anlage && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle_eanlage.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
											isLevel3_e_anlage = true;
											treeTemp = new Treepart();
											treeTemp.setPos(3);
											treeTemp.setParam(lastParamLevel1ID);
											treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"equelle_eanlage.jsp");
											treeTemp.setValue("Quellen");
											treeTemp.setTooltip("");			
											
											castorTypeTemp.addTreepart(treeTemp);
										}
										
										// Gehandhabte Stoffe
										if( !isLevel4 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
											isLevel4 = true;
											treeTemp = new Treepart();
											treeTemp.setPos(3);
											treeTemp.setParam(lastParamLevel1ID);
											treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eghs.jsp");
											treeTemp.setValue("Gehand. Stoffe");
											treeTemp.setTooltip("");			
											
											castorTypeTemp.addTreepart(treeTemp);
										}
										
										// Emittierende Vorgänge
										if( !isLevel7 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ev", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eev.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(paramLevel1ID) ) {
											isLevel7 = true;
											treeTemp = new Treepart();
											treeTemp.setPos(3);
											treeTemp.setParam(paramLevel1ID);
											treeTemp.setIdentifier(paramLevel1ID+"-"+paramLevel0ID+"_"+"eev.jsp");
											treeTemp.setValue("Emis. Vorg\u00e4nge");
											treeTemp.setTooltip("");			
											
											castorTypeTemp.addTreepart(treeTemp);
										}
										
										if( !isLevel2 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ean.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(paramLevel1ID) ) {
											isLevel2 = true;
											treeTemp = new Treepart();
											treeTemp.setPos(3);
											treeTemp.setParam(paramLevel1ID);
											treeTemp.setIdentifier(paramLevel1ID+"-"+paramLevel0ID+"_"+"ean.jsp");
											treeTemp.setValue("Anlagenteile/Nebeneinricht.");
											treeTemp.setTooltip("");			
											
											castorTypeTemp.addTreepart(treeTemp);
										}
									}
									
									// Anlagenteil
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ean.jsp", "true") ) {
										// The Anlagenteil is kept as ean.jsp_<t>|<a>-<b>_, for
										// example ean.jsp_T3|A2-B1_.
										castorType.getTreepart()[i].setIdentifier("ean.jsp"+"_"+castorType.getTreepart()[i].getParam()+"|"+paramLevel1ID+"-"+paramLevel0ID+"_");
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
									
									// Gehandhabte Stoffe des Anlagenteils
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs_ean.jsp", "true") ) {
										// The Anlagenteil now owes its Gehand. Stoffe and Emis.
										// Vorgänge groups.
										isLevel4_e_an = false;
									}
									
									// Emittierende Vorgänge des Anlagenteils
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ev", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eev_ean.jsp", "true") ) {
										isLevel7_e_an = false;
									}
								}
								
								// Zurücksetzen
								lastParamLevel2ID = castorType.getTreepart()[i].getParam();
							} else if( castorType.getTreepart()[i].getPos() == 5 ) {
								// Finds the Betreiber of this pos 5 entry.
								paramLevel0ID = null;
								for( int j = i; j>=0; j-- ) {
									if( castorType.getTreepart()[j].getPos() == 1 ) {
										paramLevel0ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}
								
								paramLevel1ID = null;
								for( int j = i; j>=0; j-- ) {
									if( castorType.getTreepart()[j].getPos() == 3 && BasicFunktionBean.isNotEmpty(castorType.getTreepart()[j].getIdentifier()) && castorType.getTreepart()[j].getIdentifier().startsWith("eanlage.jsp"+"_") ) {
										paramLevel1ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}
								
								// The pos 4 ancestor depends on the kind: entries of an
								// Anlagenteil, eghs_ean and eev_ean, look back for an ean.jsp_
								// entry, all others for the nearest substance or process entry,
								// eghs.jsp_ or eev.jsp_.
								paramLevel2ID = null;
								if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && (castorType.getTreepart()[i].getIdentifier().startsWith("eghs_ean.jsp"+"_") || castorType.getTreepart()[i].getIdentifier().startsWith("eev_ean.jsp"+"_")) ) {
									for( int j = i; j>=0; j-- ) {
										if( castorType.getTreepart()[j].getPos() == 4 && BasicFunktionBean.isNotEmpty(castorType.getTreepart()[j].getIdentifier()) && castorType.getTreepart()[j].getIdentifier().startsWith("ean.jsp"+"_") ) {
											paramLevel2ID = castorType.getTreepart()[j].getParam();
											break;
										}
									}
								} else {
									for( int j = i; j>=0; j-- ) {
										if( castorType.getTreepart()[j].getPos() == 4 && BasicFunktionBean.isNotEmpty(castorType.getTreepart()[j].getIdentifier()) && (castorType.getTreepart()[j].getIdentifier().startsWith("eghs.jsp"+"_") || castorType.getTreepart()[j].getIdentifier().startsWith("eev.jsp"+"_")) ) {
											paramLevel2ID = castorType.getTreepart()[j].getParam();
											break;
										}
									}
								}
								
								// Brennstoff
								if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("ebrenn.jsp"+"_") ) {
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_brenn", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ebrenn.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("ebrenn.jsp"+"_"+castorType.getTreepart()[i].getParam()+"!"+paramLevel2ID+"|"+paramLevel1ID+"-"+paramLevel0ID+"_");
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										// Brennstoff entries move up from pos 5 to pos 4, beside
										// the substance they belong to, with identifier
										// ebrenn.jsp_<x>!<s>|<a>-<b>_. Under GHS summary the label
										// becomes Brennstoff - plus the preceding input entry's
										// label, passed through cutLongString with 25; this relies
										// on that entry being the substance.
										castorType.getTreepart()[i].setPos(4);
										if( Constants.CONFIG_DYNANAVTREE_GHS_ZUSAMMENFASSUNG ) {
											castorType.getTreepart()[i].setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString("Brennstoff - " + castorType.getTreepart()[i-1].getValue(), 25)));
											castorType.getTreepart()[i].setTooltip("Brennstoff - " + castorType.getTreepart()[i-1].getTooltip());
										} else {
											castorType.getTreepart()[i].setValue("Brennstoff");
											castorType.getTreepart()[i].setTooltip("");
										}
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								} else if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("etier.jsp"+"_") ) {
									// Tierhaltung
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_tier", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "etier.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("etier.jsp"+"_"+castorType.getTreepart()[i].getParam()+"!"+paramLevel2ID+"|"+paramLevel1ID+"-"+paramLevel0ID+"_");
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										// Tierhaltung entries are lifted and relabelled the same
										// way.
										castorType.getTreepart()[i].setPos(4);
										if( Constants.CONFIG_DYNANAVTREE_GHS_ZUSAMMENFASSUNG ) {
											castorType.getTreepart()[i].setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString("Tierhaltung - " + castorType.getTreepart()[i-1].getValue(), 25)));
											castorType.getTreepart()[i].setTooltip("Tierhaltung - " + castorType.getTreepart()[i-1].getTooltip());
										} else {
											castorType.getTreepart()[i].setValue("Tierhaltung");
											castorType.getTreepart()[i].setTooltip("");
										}
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								} else if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("eemis.jsp"+"_") ) {
									// Emissionen
									if( !isLevel8 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(paramLevel1ID) && BasicFunktionBean.isNotEmpty(paramLevel2ID) ) {
										// An emission under a process: the process's Emissionen
										// group, pos 4 with identifier <v>|<a>-<b>_eemis.jsp,
										// once, then the entry at pos 5 rewritten to
										// eemis.jsp_<e>!<v>|<a>-<b>_.
										isLevel8 = true;
										treeTemp = new Treepart();
										treeTemp.setPos(4);
										treeTemp.setParam(paramLevel2ID);
										treeTemp.setIdentifier(paramLevel2ID+"|"+paramLevel1ID+"-"+paramLevel0ID+"_"+"eemis.jsp");
										treeTemp.setValue("Emissionen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("eemis.jsp"+"_"+castorType.getTreepart()[i].getParam()+"!"+paramLevel2ID+"|"+paramLevel1ID+"-"+paramLevel0ID+"_");
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								} else if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("eghs_ean.jsp"+"_") ) {
									// Gehandhabte Stoffe des Anlagenteils
									if( !isLevel4_e_an && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs_ean.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(paramLevel1ID) && BasicFunktionBean.isNotEmpty(paramLevel2ID) ) {
										// A substance of an Anlagenteil: its Gehand. Stoffe group
										// once, then the entry rewritten to
										// eghs_ean.jsp_<s>!<t>|<a>-<b>_.
										isLevel4_e_an = true;
										treeTemp = new Treepart();
										treeTemp.setPos(4);
										treeTemp.setParam(paramLevel2ID);
										treeTemp.setIdentifier(paramLevel2ID+"|"+paramLevel1ID+"-"+paramLevel0ID+"_"+"eghs_ean.jsp");
										treeTemp.setValue("Gehand. Stoffe");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs_ean.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("eghs_ean.jsp"+"_"+castorType.getTreepart()[i].getParam()+"!"+paramLevel2ID+"|"+paramLevel1ID+"-"+paramLevel0ID+"_");
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								} else if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("eev_ean.jsp"+"_") ) {
									// Emissionen des Anlagenteils
									if( !isLevel8_e_an && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis_ean.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) && BasicFunktionBean.isNotEmpty(lastParamLevel3ID) ) {
										// A process of an Anlagenteil: owed groups first, then its
										// Emis. Vorgänge group and the entry rewritten to
										// eev_ean.jsp_<v>!<t>|<a>-<b>_.
										isLevel8_e_an = true;
										treeTemp = new Treepart();
										treeTemp.setPos(5);
										treeTemp.setParam(lastParamLevel3ID);
										treeTemp.setIdentifier(lastParamLevel3ID+"!"+lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eemis_ean.jsp");
										treeTemp.setValue("Emissionen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									if( !isLevel4_e_an && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs_ean.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) ) {
										isLevel4_e_an = true;
										treeTemp = new Treepart();
										treeTemp.setPos(4);
										treeTemp.setParam(lastParamLevel2ID);
										treeTemp.setIdentifier(lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eghs_ean.jsp");
										treeTemp.setValue("Gehand. Stoffe");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									if( !isLevel7_e_an && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ev", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eev_ean.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(paramLevel1ID) && BasicFunktionBean.isNotEmpty(paramLevel2ID) ) {
										isLevel7_e_an = true;
										treeTemp = new Treepart();
										treeTemp.setPos(4);
										treeTemp.setParam(paramLevel2ID);
										treeTemp.setIdentifier(paramLevel2ID+"|"+paramLevel1ID+"-"+paramLevel0ID+"_"+"eev_ean.jsp");
										treeTemp.setValue("Emis. Vorg\u00e4nge");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ev", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eev_ean.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("eev_ean.jsp"+"_"+castorType.getTreepart()[i].getParam()+"!"+paramLevel2ID+"|"+paramLevel1ID+"-"+paramLevel0ID+"_");
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
									
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis_ean.jsp", "true") ) {
										// This Anlagenteil process now owes an Emissionen group.
										isLevel8_e_an = false;
									}
								}
								
								// Zurücksetzen
								lastParamLevel3ID = castorType.getTreepart()[i].getParam();
							} else if( castorType.getTreepart()[i].getPos() == 6 ) {
								paramLevel0ID = null;
								for( int j = i; j>=0; j-- ) {
									if( castorType.getTreepart()[j].getPos() == 1 ) {
										paramLevel0ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}
								
								paramLevel1ID = null;
								for( int j = i; j>=0; j-- ) {
									if( castorType.getTreepart()[j].getPos() == 3 && BasicFunktionBean.isNotEmpty(castorType.getTreepart()[j].getIdentifier()) && castorType.getTreepart()[j].getIdentifier().startsWith("eanlage.jsp"+"_") ) {
										paramLevel1ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}
								
								paramLevel2ID = null;
								for( int j = i; j>=0; j-- ) {
									if( castorType.getTreepart()[j].getPos() == 4 && BasicFunktionBean.isNotEmpty(castorType.getTreepart()[j].getIdentifier()) && castorType.getTreepart()[j].getIdentifier().startsWith("ean.jsp"+"_") ) {
										paramLevel2ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}
								
								// The pos 5 ancestor is the nearest Anlagenteil substance or
								// process entry.
								paramLevel3ID = null;
								for( int j = i; j>=0; j-- ) {
									if( castorType.getTreepart()[j].getPos() == 5 && BasicFunktionBean.isNotEmpty(castorType.getTreepart()[j].getIdentifier()) && (castorType.getTreepart()[j].getIdentifier().startsWith("eghs_ean.jsp"+"_") || castorType.getTreepart()[j].getIdentifier().startsWith("eev_ean.jsp"+"_")) ) {
										paramLevel3ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}
								
								// Brennstoff
								if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("ebrenn_ean.jsp"+"_") ) {
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_brenn", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ebrenn_ean.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("ebrenn_ean.jsp"+"_"+castorType.getTreepart()[i].getParam()+"*"+paramLevel3ID+"!"+paramLevel2ID+"|"+paramLevel1ID+"-"+paramLevel0ID+"_");
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										// An Anlagenteil Brennstoff moves from pos 6 to pos 5 with
										// identifier ebrenn_ean.jsp_<x>*<s>!<t>|<a>-<b>_, labelled
										// as in the Anlage case.
										castorType.getTreepart()[i].setPos(5);
										if( Constants.CONFIG_DYNANAVTREE_GHS_ZUSAMMENFASSUNG ) {
											castorType.getTreepart()[i].setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString("Brennstoff - " + castorType.getTreepart()[i-1].getValue(), 25)));
											castorType.getTreepart()[i].setTooltip("Brennstoff - " + castorType.getTreepart()[i-1].getTooltip());
										} else {
											castorType.getTreepart()[i].setValue("Brennstoff");
											castorType.getTreepart()[i].setTooltip("");
										}
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								} else if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("etier_ean.jsp"+"_") ) {
									// Tierhaltung
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_tier", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "etier_ean.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("etier_ean.jsp"+"_"+castorType.getTreepart()[i].getParam()+"*"+paramLevel3ID+"!"+paramLevel2ID+"|"+paramLevel1ID+"-"+paramLevel0ID+"_");
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										// Anlagenteil Tierhaltung is lifted and relabelled the
										// same way.
										castorType.getTreepart()[i].setPos(5);
										if( Constants.CONFIG_DYNANAVTREE_GHS_ZUSAMMENFASSUNG ) {
											castorType.getTreepart()[i].setValue(BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString("Tierhaltung - " + castorType.getTreepart()[i-1].getValue(), 25)));
											castorType.getTreepart()[i].setTooltip("Tierhaltung - " + castorType.getTreepart()[i-1].getTooltip());
										} else {
											castorType.getTreepart()[i].setValue("Tierhaltung");
											castorType.getTreepart()[i].setTooltip("");
										}
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								} else if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("eemis_ean.jsp"+"_") ) {
									// Emissionen des Anlagenteils
									if( !isLevel8_e_an && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis_ean.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(paramLevel1ID) && BasicFunktionBean.isNotEmpty(paramLevel2ID) && BasicFunktionBean.isNotEmpty(paramLevel3ID) ) {
										// An emission of an Anlagenteil process: its Emissionen
										// group once, then the entry rewritten and kept at pos 6.
										isLevel8_e_an = true;
										treeTemp = new Treepart();
										treeTemp.setPos(5);
										treeTemp.setParam(paramLevel3ID);
										treeTemp.setIdentifier(paramLevel3ID+"!"+paramLevel2ID+"|"+paramLevel1ID+"-"+paramLevel0ID+"_"+"eemis_ean.jsp");
										treeTemp.setValue("Emissionen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis_ean.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("eemis_ean.jsp"+"_"+castorType.getTreepart()[i].getParam()+"*"+paramLevel3ID+"!"+paramLevel2ID+"|"+paramLevel1ID+"-"+paramLevel0ID+"_");
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								}
							}
						}
					}
					
					// After the loop the last Anlage's and Anlagenteil's owed groups are emitted,
					// since no next parent will flush them.
					if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV ) {
						// Quellen
						if( !isLevel3_e_anlage && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle_eanlage.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
							isLevel3_e_anlage = true;
							treeTemp = new Treepart();
							treeTemp.setPos(3);
							treeTemp.setParam(lastParamLevel1ID);
							treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"equelle_eanlage.jsp");
							treeTemp.setValue("Quellen");
							treeTemp.setTooltip("");			
							
							castorTypeTemp.addTreepart(treeTemp);
						}
						
						// Gehandhabte Stoffe
						if( !isLevel4 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
							isLevel4 = true;
							treeTemp = new Treepart();
							treeTemp.setPos(3);
							treeTemp.setParam(lastParamLevel1ID);
							treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eghs.jsp");
							treeTemp.setValue("Gehand. Stoffe");
							treeTemp.setTooltip("");			
							
							castorTypeTemp.addTreepart(treeTemp);
						}
						
						// Emittierende Vorgänge
						if( !isLevel7 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ev", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eev.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
							isLevel7 = true;
							treeTemp = new Treepart();
							treeTemp.setPos(3);
							treeTemp.setParam(lastParamLevel1ID);
							treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eev.jsp");
							treeTemp.setValue("Emis. Vorg\u00e4nge");
							treeTemp.setTooltip("");			
							
							castorTypeTemp.addTreepart(treeTemp);
						}
						
						// Emissionen
						if( !isLevel8 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) ) {
							isLevel8 = true;
							treeTemp = new Treepart();
							treeTemp.setPos(4);
							treeTemp.setParam(lastParamLevel2ID);
							treeTemp.setIdentifier(lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eemis.jsp");
							treeTemp.setValue("Emissionen");
							treeTemp.setTooltip("");			
							
							castorTypeTemp.addTreepart(treeTemp);
						}
						
						// Anlagenteile
						if( !isLevel2 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ean.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
							isLevel2 = true;
							treeTemp = new Treepart();
							treeTemp.setPos(3);
							treeTemp.setParam(lastParamLevel1ID);
							treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"ean.jsp");
							treeTemp.setValue("Anlagenteile/Nebeneinricht.");
							treeTemp.setTooltip("");			
							
							castorTypeTemp.addTreepart(treeTemp);
						}
					}
					
					// Gehandhabte Stoffe des Anlagenteils
					if( !isLevel4_e_an && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs_ean.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) ) {
						// The last Anlagenteil's owed groups.
						isLevel4_e_an = true;
						treeTemp = new Treepart();
						treeTemp.setPos(4);
						treeTemp.setParam(lastParamLevel2ID);
						treeTemp.setIdentifier(lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+paramLevel0ID+"_"+"eghs_ean.jsp");
						treeTemp.setValue("Gehand. Stoffe");
						treeTemp.setTooltip("");			
						
						castorTypeTemp.addTreepart(treeTemp);
					}
						
					if( !isLevel7_e_an && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ev", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eev_ean.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) ) {
						isLevel7_e_an = true;
						treeTemp = new Treepart();
						treeTemp.setPos(4);
						treeTemp.setParam(lastParamLevel2ID);
						treeTemp.setIdentifier(lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+paramLevel0ID+"_"+"eev_ean.jsp");
						treeTemp.setValue("Emis. Vorg\u00e4nge");
						treeTemp.setTooltip("");			
						
						castorTypeTemp.addTreepart(treeTemp);
					}
						
					if( !isLevel8_e_an && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis_ean.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) && BasicFunktionBean.isNotEmpty(lastParamLevel3ID) ) {
						isLevel8_e_an = true;
						treeTemp = new Treepart();
						treeTemp.setPos(5);
						treeTemp.setParam(lastParamLevel3ID);
						treeTemp.setIdentifier(lastParamLevel3ID+"!"+lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eemis_ean.jsp");
						treeTemp.setValue("Emissionen");
						treeTemp.setTooltip("");			
						
						castorTypeTemp.addTreepart(treeTemp);
					}
					
					if( !Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV ) {
						// Quellen
						if( !isLevel3_e_anlage && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle_eanlage.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
							isLevel3_e_anlage = true;
							treeTemp = new Treepart();
							treeTemp.setPos(3);
							treeTemp.setParam(lastParamLevel1ID);
							treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"equelle_eanlage.jsp");
							treeTemp.setValue("Quellen");
							treeTemp.setTooltip("");			
							
							castorTypeTemp.addTreepart(treeTemp);
						}
						
						// Gehandhabte Stoffe
						if( !isLevel4 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
							isLevel4 = true;
							treeTemp = new Treepart();
							treeTemp.setPos(3);
							treeTemp.setParam(lastParamLevel1ID);
							treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eghs.jsp");
							treeTemp.setValue("Gehand. Stoffe");
							treeTemp.setTooltip("");			
							
							castorTypeTemp.addTreepart(treeTemp);
						}
						
						// Emittierende Vorgänge
						if( !isLevel7 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ev", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eev.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
							isLevel7 = true;
							treeTemp = new Treepart();
							treeTemp.setPos(3);
							treeTemp.setParam(lastParamLevel1ID);
							treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eev.jsp");
							treeTemp.setValue("Emis. Vorg\u00e4nge");
							treeTemp.setTooltip("");			
							
							castorTypeTemp.addTreepart(treeTemp);
						}
						
						// Emissionen
						if( !isLevel8 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_emis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eemis.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && BasicFunktionBean.isNotEmpty(lastParamLevel2ID) ) {
							isLevel8 = true;
							treeTemp = new Treepart();
							treeTemp.setPos(4);
							treeTemp.setParam(lastParamLevel2ID);
							treeTemp.setIdentifier(lastParamLevel2ID+"|"+lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"eemis.jsp");
							treeTemp.setValue("Emissionen");
							treeTemp.setTooltip("");			
							
							castorTypeTemp.addTreepart(treeTemp);
						}
					}
					
					// The last Betreiber's Quellen group.
					if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle.jsp", "true") ) {
						if( !isLevel3 && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) ) {
							treeTemp = new Treepart();
							treeTemp.setPos(2);
							treeTemp.setParam(lastParamLevel0ID);
							treeTemp.setIdentifier(lastParamLevel0ID+"_"+"equelle.jsp");
							treeTemp.setValue("Quellen");
							treeTemp.setTooltip("");			
							
							castorTypeTemp.addTreepart(treeTemp);
						}
					}
					
					// Other order: the last Betreiber's Anlagen group.
					if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV ) {
						if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_anlage", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eanlage.jsp", "true") ) {
							if (!isLevel1 && BasicFunktionBean.isNotEmpty(lastParamLevel0ID)) {
								treeTemp = new Treepart();
								treeTemp.setPos(2);
								treeTemp.setParam(lastParamLevel0ID);
								treeTemp.setIdentifier(lastParamLevel0ID+"_"+"eanlage.jsp");
								treeTemp.setValue("Anlagen");
								treeTemp.setTooltip("");			
								
								castorTypeTemp.addTreepart(treeTemp);
							}
						}
					}
					
					// The rebuilt E11 list becomes the tree.
					castorType = castorTypeTemp;
				} else {
					// Empty input: only the root row, when permitted.
					DynaNavtree castorTypeTemp = new DynaNavtree();
					
					Treepart treeTemp = new Treepart();
					
					// Betreiber-Link
					if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_betrst", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ebetrst.jsp", "true") ) {
						treeTemp = new Treepart();
						treeTemp.setPos(0);
						treeTemp.setParam("empty");
						treeTemp.setIdentifier("ebetrst.jsp");
						treeTemp.setValue("Betreiber/Werk/Betrieb");
						treeTemp.setTooltip("");			
						
						castorTypeTemp.addTreepart(treeTemp);
					}
					
					castorType = castorTypeTemp;
				}
			}
			
			// Niedrigste Position im Baum als Wurzelebene ermitteln
			for( int i = 0; i < castorType.getTreepart().length; i++ ) {
				// rootElement becomes the smallest pos in the rebuilt list: 0 when the root row is
				// present, 1 when rights hide the root and pos 1 rows remain.
				if( rootElement >= castorType.getTreepart()[i].getPos()) {
					rootElement = castorType.getTreepart()[i].getPos();
				}
			}
			
			for( int k = 0; k < castorType.getTreepart().length; k++ ) {
				// Wenn das erste Element auf der Wurzelebene liegt, dann lastPos auf -1 setzen
				if( k == 0 ) {
					// The first row, if at root level, is let in through lastPos -1 and
					// isLastUnderNode true.
					if( castorType.getTreepart()[k].getPos() == rootElement ) {
						lastPos = -1;
						isLastUnderNode = true;
					}
				}
				// Reset per row; set only when the subtree scan finds the open node.
				isUnderNode = false;
				
				// Einfügen, wenn das Element nicht NULL ist und
				// GFA vorliegt, der vorige Knoten den geöffneten Knoten enthält
				// oder das Element nicht tiefer als das vorige liegt
				if(	castorType.getTreepart()[k] != null && 
						("GFA".equals(modul) || 
							isLastUnderNode || 
							castorType.getTreepart()[k].getPos() <= lastPos
						)) {
					// A row is kept when the previous kept row contained the open node or when it
					// is no deeper than that row; GFA keeps all. Trace with pos 0,1,2,3,1 and
					// openNode on the last row: rows 0 and 1 are kept, row 1's subtree lacks the
					// open node, so pos 2 and 3 (deeper than lastPos 1) are skipped and the last
					// row is kept.
					currentPos = castorType.getTreepart()[k].getPos();
					currentNodeIdentifier = castorType.getTreepart()[k].getIdentifier();
					
					// Prüfen, ob der geöffnete Knoten unterhalb des aktuellen Knotens liegt
					for( int i = k; 
						i<castorType.getTreepart().length 
							&& castorType.getTreepart()[i] != null
							&& (currentNodeIdentifier.equals(castorType.getTreepart()[i].getIdentifier()) || castorType.getTreepart()[i].getPos() > currentPos);
						i++ 
					) {
						// The scan covers the row and every following row deeper than it, that is
						// its subtree in the depth-first list, and stops at the first row at the
						// same or a shallower level.
						if( openNode.equals(castorType.getTreepart()[i].getIdentifier()) ) {
							isUnderNode = true;
							break;
						}
					}
					
					if( isUnderNode ) {
						vec.add( new DynaNavtreeVO(k, castorType.getTreepart()[k].getPos(), true) );
					} else {
						vec.add( new DynaNavtreeVO(k, castorType.getTreepart()[k].getPos(), false) );
					}
					
					// The next row is let in only if this row's subtree holds the open node.
					isLastUnderNode = isUnderNode;
					lastPos = castorType.getTreepart()[k].getPos();
				}
			}
			
			// Draws the kept rows in list order.
			if( vec != null && vec.size() > 0 )
				for( int i = 0; i < vec.size(); i++ ) {
					if( vec.get(i) == null || (DynaNavtreeVO) vec.get(i) == null ) {
						continue;
					}
					
					// A row is drawn open when the next kept row is deeper, i.e. its children are
					// shown. Both branches otherwise do the same: update the level params from the
					// row and call paintMenu, with markLink true for the open node's row.
					if( castorType.getTreepart() != null 
							&& castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()] != null 
							&& i + 1 < vec.size() && ((DynaNavtreeVO) vec.get(i)).getPos() < ((DynaNavtreeVO) vec.get(i + 1)).getPos()
					) {
						// Position 1
						if( castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getPos() == 1 ) {
							// Level params passed to paintMenu: a pos 1 row sets level0, pos 3
							// level1, pos 4 level2, pos 5 level3; E11 Brennstoff and Tierhaltung
							// rows lifted to pos 4 set level3 instead, those lifted to pos 5 set
							// none. Each value stays until a later row of that level replaces it,
							// so it names the nearest earlier ancestor.
							paramLevel0ID = castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getParam();
						}
						// Position 3
						else if( castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getPos() == 3 ) {
							paramLevel1ID = castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getParam();
						}
						// Position 4 (kein Brennstoff/Tierhaltung)
						else if( 
							castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getPos() == 4 
							&& (BasicFunktionBean.isEmpty(castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier()) || !(castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier().startsWith("ebrenn.jsp"+"_") || castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier().startsWith("etier.jsp"+"_"))) 
						) {
							paramLevel2ID = castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getParam();
						}
						// Position 5 oder Brennstoff/Tierhaltung auf Position 4
						else if(
							castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getPos() == 5 
							&& (BasicFunktionBean.isEmpty(castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier()) || !(castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier().startsWith("ebrenn_ean.jsp"+"_") || castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier().startsWith("etier_ean.jsp"+"_"))) 
							|| castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getPos() == 4 
							&& BasicFunktionBean.isNotEmpty(castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier()) 
							&& (castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier().startsWith("ebrenn.jsp"+"_") || castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier().startsWith("etier.jsp"+"_"))
						) {
							paramLevel3ID = castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getParam();
						}
						// Der momentane Knoten ist ein Parent-Knoten
						if( openNode.equals(castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier()) ) {
							// markLink marks the row whose identifier equals openNode.
							menu += paintMenu(castorType, htmlImagePath, request, session, ((DynaNavtreeVO) vec.get(i)).getStelle(), true, true, rootElement, modul, paramLevel0ID, paramLevel1ID, paramLevel2ID, paramLevel3ID, startpos);
						} else {
							menu += paintMenu(castorType, htmlImagePath, request, session, ((DynaNavtreeVO) vec.get(i)).getStelle(), true, false, rootElement, modul, paramLevel0ID, paramLevel1ID, paramLevel2ID, paramLevel3ID, startpos);
						}
						
					} else {
						// Position 1
						if(	castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getPos() == 1) {
							paramLevel0ID = castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getParam();
						}
						// Position 3
						else if( 
							castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getPos() == 3
						) {
							paramLevel1ID = castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getParam();								
						}
						// Position 4 (kein Brennstoff/Tierhaltung)
						else if( 
							castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getPos() == 4 
							&& (BasicFunktionBean.isEmpty(castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier()) || !(castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier().startsWith("ebrenn.jsp"+"_") || castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier().startsWith("etier.jsp"+"_")))
						) {
							paramLevel2ID = castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getParam();
						}
						// Position 5 oder Brennstoff/Tierhaltung auf Position 4
						else if(
							castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getPos() == 5 
							&& (BasicFunktionBean.isEmpty(castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier()) || !(castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier().startsWith("ebrenn_ean.jsp"+"_") || castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier().startsWith("etier_ean.jsp"+"_"))) 
							|| castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getPos() == 4 
							&& BasicFunktionBean.isNotEmpty(castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier()) 
							&& (castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier().startsWith("ebrenn.jsp"+"_") || castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier().startsWith("etier.jsp"+"_"))
						) {
							paramLevel3ID = castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getParam();
						}
						
						if( openNode.equals(castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier()) ) {
							menu += paintMenu(castorType, htmlImagePath, request, session, ((DynaNavtreeVO) vec.get(i)).getStelle(), false, true, rootElement, modul, paramLevel0ID, paramLevel1ID, paramLevel2ID, paramLevel3ID, startpos);
						} else {
							menu += paintMenu(castorType, htmlImagePath, request, session, ((DynaNavtreeVO) vec.get(i)).getStelle(), false, false, rootElement, modul, paramLevel0ID, paramLevel1ID, paramLevel2ID, paramLevel3ID, startpos);
						}
						
					}
				}
			
			// Kein Menü erzeugt: nur die Elemente der Wurzelebene zeichnen
			if( BasicFunktionBean.isEmpty(menu) ) {
				// When nothing was drawn, every root-level row is drawn closed instead. For GFA
				// this also yields nothing, since paintMenu returns an empty string for that
				// module.
				for( int i = 0; i < castorType.getTreepart().length; i++ ) {
					if( castorType.getTreepart()[i].getPos() == rootElement ) {
						if( castorType.getTreepart()[i].getPos() == 1 ) {
							paramLevel0ID = castorType.getTreepart()[i].getParam();
						}
						// Position 3
						else if( 
							castorType.getTreepart()[i].getPos() == 3
						) {
							paramLevel1ID = castorType.getTreepart()[i].getParam();
						}
						// Position 4 (kein Brennstoff/Tierhaltung)
						else if( 
							castorType.getTreepart()[i].getPos() == 4 
							&& (BasicFunktionBean.isEmpty(castorType.getTreepart()[i].getIdentifier()) || !(castorType.getTreepart()[i].getIdentifier().startsWith("ebrenn.jsp"+"_") || castorType.getTreepart()[i].getIdentifier().startsWith("etier.jsp"+"_")))
						) {
							paramLevel2ID = castorType.getTreepart()[i].getParam();
						}
						// Position 5 oder Brennstoff/Tierhaltung auf Position 4
						else if(
							castorType.getTreepart()[i].getPos() == 5 
							&& (BasicFunktionBean.isEmpty(castorType.getTreepart()[i].getIdentifier()) || !(castorType.getTreepart()[i].getIdentifier().startsWith("ebrenn_ean.jsp"+"_") || castorType.getTreepart()[i].getIdentifier().startsWith("etier_ean.jsp"+"_"))) 
							|| castorType.getTreepart()[i].getPos() == 4 
							&& BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) 
							&& (castorType.getTreepart()[i].getIdentifier().startsWith("ebrenn.jsp"+"_") || castorType.getTreepart()[i].getIdentifier().startsWith("etier.jsp"+"_"))
						) {
							paramLevel3ID = castorType.getTreepart()[i].getParam();
						}
						
						if( openNode.equals(castorType.getTreepart()[i].getIdentifier()) ) {
							menu += paintMenu(castorType, htmlImagePath, request, session, i, false, true, rootElement, modul, paramLevel0ID, paramLevel1ID, paramLevel2ID, paramLevel3ID, startpos);
						} else {
							menu += paintMenu(castorType, htmlImagePath, request, session, i, false, false, rootElement, modul, paramLevel0ID, paramLevel1ID, paramLevel2ID, paramLevel3ID, startpos);
						}
					}
				}
			}		
			
			// GFA: Navigation als JSON speichern und Baum per Skript aufbauen
		  if( "GFA".equals(modul) 
		  ) {
		  	// GFA: the tree goes to the browser as JSON. The navigation stored for this user, year
		  	// and module is read first so expansion and marking survive a rebuild, and the new
		  	// array is stored at the end.
		  	NavTreeService navTreeService = NavTreeService.getInstance();
		  	JSONArray oldNavTree = navTreeService.getNavigation(userObject.getBenkenn(), jahr, modul);
		  	JSONArray jsonArray = new JSONArray();
		  	JSONObject pos1Object = null;
		  	JSONArray pos2Array = null;
		  	// Each row becomes a JSON object; pos 0 and pos 1 objects go into the top-level array,
		  	// each pos 1 object gets a children array, and pos 2 objects are appended to the
		  	// children of the latest pos 1 object.
		  	for( int i = 0; i < castorType.getTreepart().length; i++ ) {
		  		Treepart treepart = castorType.getTreepart()[i];
		  		int pos = treepart.getPos();
		  		
		  		String linkSource = "desktop.do";
		  		// Same link scheme as paintMenu: ;jsessionid=<id> when the session id did not come
		  		// from a cookie, then ;jrequestid when REQUESTVALUE is set. The question-mark
		  		// tests do not match because the link is still plain desktop.do, so both parts are
		  		// appended at its end.
		  		if( BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie() ) {
		  			if( linkSource.indexOf("?") > 0 ) {
		  				linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
		  			}  else {
		  				linkSource = linkSource + ";jsessionid" + "=" + session.getId();
		  			}
		  		}
		  		if( REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId()) ) {
		  			if( linkSource.indexOf("?") > 0 ) {
		  				linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
		  			}  else {
		  				linkSource = linkSource + ";jrequestid" + "=" + generateRequestId(session.getId());
		  			}
		  		}
		  		// The first row, the root when rights allow it, gets pos=10. Others get
		  		// level0=<param> and pos=1 or pos=2. Example for a pos 1 row with param G5, cookie
		  		// session and REQUESTVALUE false:
		  		// desktop.do?method=selectTree&level0=G5&pos=1&id=ggfa.jsp_G5_&modul=GFA, each
		  		// value after replaceForHTML.
		  		if( i == 0 ) {
		  			if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam()) ) {
		  				linkSource = addSeparator(linkSource);
		  				linkSource += "method=selectTree";
		  				linkSource = addSeparator(linkSource);
		  				linkSource += "pos=" + String.valueOf(10);
		  			}
		  		} else {
		  			if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam()) ) {
		  				linkSource = addSeparator(linkSource);
		  				linkSource += "method=selectTree&level0=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
		  				linkSource = addSeparator(linkSource);
		  				if( pos == 1 ) {
		  					linkSource += "pos=" + String.valueOf(1);
		  				} else {
		  					linkSource += "pos=" + String.valueOf(2);
		  				}
		  			}
		  		}
		  		if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) ) {
		  			linkSource = addSeparator(linkSource);
		  			linkSource += "id" + "=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
		  		}
		  		
		  		if( BasicFunktionBean.isNotEmpty(modul) ) {				
		  			linkSource = addSeparator(linkSource);
		  			linkSource += "modul" + "=" + BasicFunktionBean.replaceForHTML(modul);
		  		}
		  		String iconTargetUrl = null;
		  		// The remove icon goes on pos 1 rows only while openNode is the bare root
		  		// identifier ggfa.jsp; its target is the row link with removeTree in place of
		  		// selectTree.
		  		final boolean showRemoveLink = pos == 1 && "ggfa.jsp".equals(openNode);
		  		if( showRemoveLink ) {
		  			iconTargetUrl = StringUtils.replace(linkSource, "method=selectTree", "method=removeTree");
		  		}
		  		// text is the HTML-escaped label; tooltip is passed as it is.
		  		JSONObject jsonObject = new JSONObject();
		  		jsonObject.put("identifier", treepart.getIdentifier());
		  		jsonObject.put("href", linkSource);
		  		jsonObject.put("text", BasicFunktionBean.replaceForHTML(treepart.getValue()));
		  		jsonObject.put("tooltip", treepart.getTooltip());
		  		if( BasicFunktionBean.isNotEmpty(iconTargetUrl) ) {
		  			jsonObject.put("iconUrl", "layout/images/navtree/remove_gfa.gif");
		  			jsonObject.put("iconTargetUrl", iconTargetUrl);
		  		}
		  		
		  		// A row matching openNode is marked, and the latest pos 1 object, which is the
		  		// nearest earlier pos 1 row, is expanded so the marked row is visible. The row at
		  		// index 0 is never marked here.
		  		if( i != 0 ) {
		  			if( openNode.equals(treepart.getIdentifier()) ) {
		  				jsonObject.put("textCss", "markcolor");
		  				for( int j = i - 1; j >= 0; j-- ) {
		  					 if( 1 == castorType.getTreepart()[j].getPos()) {
		  						if( pos1Object != null ) {
		  							pos1Object.put("isExpanded", true);
		  						}
		  						break;
		  					}
		  				}
		  			} 
		  		}
		  		
		  		// Aufklapp- und Markierungszustand aus der gespeicherten Navigation übernehmen
		  		if ( pos == 1 && oldNavTree != null ) {
		  			// State from the stored navigation is carried over for pos 1 rows matched by
		  			// identifier: isExpanded true keeps the row expanded, isActive true expands
		  			// and marks it. A row whose identifier is not found starts collapsed.
		  			for( int j = 0; j < oldNavTree.length(); j++ ) {
		  				JSONObject oldJsonObject = oldNavTree.getJSONObject(j);
		  				if( oldJsonObject.getString("identifier").equals(jsonObject.getString("identifier")) ) {
		  					if( oldJsonObject.has("isExpanded") && Boolean.TRUE.equals(oldJsonObject.getBoolean("isExpanded")) ) {
		  						jsonObject.put("isExpanded", true);
		  					}
		  					break;
		  				}
		  			}
		  			for( int j = 0; j < oldNavTree.length(); j++ ) {
		  				JSONObject oldJsonObject = oldNavTree.getJSONObject(j);
		  				if( oldJsonObject.getString("identifier").equals(jsonObject.getString("identifier")) ) {
		  					if( oldJsonObject.has("isActive") && Boolean.TRUE.equals(oldJsonObject.getBoolean("isActive")) ) {
		  						jsonObject.put("isExpanded", true);
		  						jsonObject.put("textCss", "markcolor");
		  					}
		  					break;
		  				}
		  			}
		  		}
		  		
		  		// Objects are put in their arrays after all keys are set; pos 1 objects get a
		  		// fresh children array that later pos 2 rows fill. Rows at other positions are
		  		// built but not stored.
		  		if( pos == 0 ) {
		  			jsonArray.put(jsonObject);
		  		} else if( pos == 1 ) {
		  			pos1Object = jsonObject;
		  			pos2Array = new JSONArray();
		  			jsonObject.put("children", pos2Array);
		  			jsonArray.put(jsonObject);
		  		} else if( pos == 2 ) {
		  			pos2Array.put(jsonObject);
		  		}
		  	}
		  	// Hands the new tree to setNavigation under the same user, year and module key that
		  	// was used for reading.
		  	navTreeService.setNavigation(userObject.getBenkenn(), jahr, modul, jsonArray);		  		
		  	
		  	// menu holds no rows for GFA, so this yields an empty list inside the div, which the
		  	// easytree plugin fills.
		  	menu = "<div id=\"gfa_menu\"><ul>" + menu + "</ul></div>";
		  	
		  	// The script posts the tree state as JSON to navtree.do whenever easytree reports a
		  	// change, and easytree loads its nodes from the same URL. That URL carries one request
		  	// id, made here while the page is built.
		  	menu += "<script>" +
		  			"var actionUrl = \"navtree.do" + ";jrequestid" + "=" + generateRequestId(session.getId()) + "\"; " +
		  			"function stateChanged(nodes, nodesJson) { " +
		  			" $.ajax({ " + 
		  			"  url: actionUrl, " +
		  			"  type: \"POST\", " +
		  			"  contentType: \"application/json; charset=utf-8\", " +
		  			"  data: nodesJson, " +
		  			"  success: function (data) { }, " +
		  			"  error: function (jqXHR, textStatus, errorThrown) { " +
		  			"   console.log(\"Fehler beim Aktualisieren der Navigation: \" + jqXHR.responseText + \" \" + textStatus + \" \" + errorThrown); " +
		  			"  } " + 
		  			" }); " +
		  			"}; " +
		  			"var easytree = $('#gfa_menu').easytree({ " +
		  			" stateChanged: stateChanged, " +
		  			" disableIcons: true, " +
		  			" dataUrl: actionUrl " +
		  			"});" +
		  	"</script>";
		  }
		}
		catch ( Exception e ) {
			// Logged and rethrown unchanged.
			log.error("**** Fehler: " + e + " ****");
			throw(e);
		}
		
		log.debug("R\u00fcckgabeparameter <- " + menu);
		return menu;
	}



/**
 * Renders the row at index i of the rebuilt list as one HTML fragment: indentation spacer, expand
 * or end icon, the desktop.do link with its query, the escaped label and an empty row. openUnder
 * picks the open icon and suppresses the remove link, markLink the marked CSS class; the
 * paramLevel values identify group rows and fill the level query parameters.
 */
private String paintMenu(	final Object data,
							final String htmlImagePath,
							final HttpServletRequest request,
							final HttpSession session,
							final int i,
							final boolean openUnder,
							final boolean markLink,
							final int rootElement,
							final String modul,
							final String paramLevel0ID,
							final String paramLevel1ID,
							final String paramLevel2ID,
							final String paramLevel3ID,
							final int startpos)
	throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> data: " + data);
		log.debug("Methodenparameter -> htmlImagePath: " + htmlImagePath);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> session: " + session);
		log.debug("Methodenparameter -> i: " + i);
		log.debug("Methodenparameter -> openUnder: " + openUnder);
		log.debug("Methodenparameter -> markLink: " + markLink);
		log.debug("Methodenparameter -> rootElement: " + rootElement);
		log.debug("Methodenparameter -> modul: " + modul);
		log.debug("Methodenparameter -> paramLevel0ID: " + paramLevel0ID);
		log.debug("Methodenparameter -> paramLevel1ID: " + paramLevel1ID);
		log.debug("Methodenparameter -> paramLevel2ID: " + paramLevel2ID);
		log.debug("Methodenparameter -> paramLevel3ID: " + paramLevel3ID);
		log.debug("Methodenparameter -> startpos: " + startpos);
		// Argument check; modul, rootElement and the level params are not checked.
		if (data == null || BasicFunktionBean.isEmpty(htmlImagePath) || request == null || session == null) {
			log.warn("Methodenparameter data (" + data + "), htmlImagePath (" + htmlImagePath + "), request (" + request + ") oder session (" + session + ") nicht korrekt");
			throw new ParameterException("Methodenparameter data (" + data + "), htmlImagePath (" + htmlImagePath + "), request (" + request + ") oder session (" + session + ") nicht korrekt");
		}
		// GFA rows are rendered by the easytree script from JSON, so no HTML is produced for them.
		if ("GFA".equals(modul)) {return "";}
		String menuPart = "";
		try {
			DynaNavtree castorType = (DynaNavtree)data;
			// Prüfen, ob das Objekt DynaNavtree, sowie die enthaltene Relation
			// nicht leer ist
			if(castorType == null || castorType.getTreepart() == null) {
				log.warn("Methodenparameter castorType (" + castorType + ") oder castorType.getTreepart() (" + castorType.getTreepart() + ") nicht korrekt");
				throw new ParameterException("Methodenparameter castorType (" + castorType + ") oder castorType.getTreepart() (" + castorType.getTreepart() + ") nicht korrekt");
			}
			// Read for the extended-tree flag; when it is missing, group rows get the simple icon.
			UserObject userObject = ((UserObject)session.getAttribute("UserObject"));
			boolean menuLinkUsed = false;
			String menuSpacer = "";
			String menuNavi = "";
			String menuNaviOptional = null;
			String menuLink = "";
			String menuTitle = ""; 
			String menuJS = "";
			String menuStyleClass = "";
			String menuAnker = "";
			String menuEmptyRow = "";
			String linkSource = "";
			String linkSourceOptional = "";
			String targetSource = "";
			// Bei GHS-Zusammenfassung wird ein eghs-Knoten nur angezeigt, wenn ein Folgeknoten existiert,
			// der kein ebrenn-/etier-Knoten ist
			if (!Constants.CONFIG_DYNANAVTREE_GHS_ZUSAMMENFASSUNG || Constants.CONFIG_DYNANAVTREE_GHS_ZUSAMMENFASSUNG && BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && (!(castorType.getTreepart()[i].getIdentifier().startsWith("eghs.jsp_") || castorType.getTreepart()[i].getIdentifier().startsWith("eghs_ean.jsp_")) || (castorType.getTreepart()[i].getIdentifier().startsWith("eghs.jsp_") && castorType.getTreepart().length > i + 1 && BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i + 1].getIdentifier()) && (!castorType.getTreepart()[i + 1].getIdentifier().startsWith("ebrenn.jsp_") && !castorType.getTreepart()[i + 1].getIdentifier().startsWith("etier.jsp_"))) || (castorType.getTreepart()[i].getIdentifier().startsWith("eghs_ean.jsp_") && castorType.getTreepart().length > i + 1 && BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i + 1].getIdentifier()) && (!castorType.getTreepart()[i + 1].getIdentifier().startsWith("ebrenn_ean.jsp_") && !castorType.getTreepart()[i + 1].getIdentifier().startsWith("etier_ean.jsp_"))))) {
				// Under GHS summary, rows with an empty identifier draw nothing, and eghs_ean rows
				// follow the same rule as eghs rows; an eghs row that is last in the list is
				// hidden too. The test looks at the next entry of the whole rebuilt list, not at
				// the next drawn row.
				if (castorType.getTreepart()[i] != null) {
					// Spacerbild einbauen
					if (castorType.getTreepart()[i].getPos() > rootElement || startpos > 0) {
						if ("GFA".equals(modul)) {
							menuSpacer = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "spacer.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" height=\"" + 2 + "\" width=\"" + (12 * (castorType.getTreepart()[i].getPos() + startpos - 1)) + "\" alt=\"\" title=\"\"/>";
						} else {
							menuSpacer = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "spacer.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" height=\"" + 2 + "\" width=\"" + (12 * (castorType.getTreepart()[i].getPos() + startpos)) + "\" alt=\"\" title=\"\"/>";
						}
					}
					// Untersuchen, ob es eine object nach diesem object gibt
					if(castorType.getTreepart().length > i + 1 && castorType.getTreepart()[i + 1] != null) {
						// Wenn das nachfolgende object tiefer in der Hierarchie liegt, dann hat das aktuelle
						// object Unterelemente
						if (castorType.getTreepart()[i + 1].getPos() > castorType.getTreepart()[i].getPos()) {
							// A row followed in the full list by a deeper entry has children and
							// gets open.gif when openUnder, close.gif otherwise; because the test
							// uses the full list, a row whose children are hidden still shows
							// close.gif.
							if (!"GFA".equals(modul)) {
								if (openUnder) {
									menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "open.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
								} else {
									menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "close.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
								}
							}
						} else {
							// A row without a deeper follower is a leaf. In Stammdaten, pos 2
							// group rows and the two pos 3 group kinds get a group icon; the
							// latter are recognised by recomputing <level1>-<level0>_san.jsp or
							// _sque_sanl.jsp, so with level1 A7 and level0 W1 the row must be
							// A7-W1_san.jsp. Entry rows get endpoint.gif.
							if ("Stammdaten".equals(modul)) {
								// pos[2] sowie pos[3]san.jsp und pos[3]sque_sanl.jsp erhalten einen Navi-Node
								if (castorType.getTreepart()[i].getPos() == 2 || (castorType.getTreepart()[i].getPos() == 3 && (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("san.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier()))) || (castorType.getTreepart()[i].getPos() == 3 && (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("sque_sanl.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())))) {
									// With the extended tree configured and enabled for the user,
									// simpleendpoint.gif is used when LOADONLYCURRENTLY holds and
									// either LOADLISTKIND holds or LOADLISTKINDCHECKCHILDREN does
									// not; otherwise neutral.gif. Without the extended tree a
									// group row always gets simpleendpoint.gif.
									if (Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null && (userObject.getExtendedNavTree())) {
										if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND || (!Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
											menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "simpleendpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
										} else {
											menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "neutral.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
										}
									} else {
										menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "simpleendpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
									}
								} else {
									menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "endpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
								}
							} else if ("PRTR".equals(modul)) {
								// PRTR: every pos 2 row counts as a group row.
								if (castorType.getTreepart()[i].getPos() == 2) {
									if (Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null && (userObject.getExtendedNavTree())) {
										if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND || (!Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
											menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "simpleendpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
										} else {
											menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "neutral.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
										}
									} else {
										menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "simpleendpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
									}
								} else {
									menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "endpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
								}
							} else if ("E11".equals(modul)) {
								// pos[2] sowie pos[3]ean.jsp, pos[3]equelle_eanlage.jsp, pos[3]eghs.jsp, pos[3]eev.jsp, pos[4]eemis.jsp,
								// pos[4]eghs_ean.jsp, pos[4]eev_ean.jsp und pos[5]eemis_ean.jsp erhalten einen Navi-Node
								if (castorType.getTreepart()[i].getPos() == 2 || (castorType.getTreepart()[i].getPos() == 3 && (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("ean.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier()))) || (castorType.getTreepart()[i].getPos() == 3 && (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("equelle_eanlage.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier()))) || (castorType.getTreepart()[i].getPos() == 3 && (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("eghs.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier()))) || (castorType.getTreepart()[i].getPos() == 3 && (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("eev.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier()))) || (castorType.getTreepart()[i].getPos() == 4 && (new StringBuilder().append(paramLevel2ID).append("|").append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("eemis.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier()))) || (castorType.getTreepart()[i].getPos() == 4 && (new StringBuilder().append(paramLevel2ID).append("|").append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("eghs_ean.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier()))) || (castorType.getTreepart()[i].getPos() == 4 && (new StringBuilder().append(paramLevel2ID).append("|").append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("eev_ean.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier()))) || (castorType.getTreepart()[i].getPos() == 5 && (new StringBuilder().append(paramLevel3ID).append("!").append(paramLevel2ID).append("|").append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("eemis_ean.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())))) {
									// E11 group rows are recognised the same way, by recomputing
									// each group identifier from the level params, for example
									// <level2>|<level1>-<level0>_eemis.jsp for an Emissionen group
									// at pos 4; a level param naming a different ancestor turns a
									// group row into an ordinary leaf icon.
									if (Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null && (userObject.getExtendedNavTree())) {
										if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND || (!Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
											menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "simpleendpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
										} else {
											menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "neutral.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
										}
									} else {
										menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "simpleendpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
									}
								} else {
									menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "endpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
								}
							} else if (!"GFA".equals(modul)) {
								// Any other module: endpoint icon.
								menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "endpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
							}
						}
					} else {
						// The last entry of the list has no follower and is iconned exactly as a
						// leaf in the branch above.
						if ("Stammdaten".equals(modul)) {
							// pos[2] sowie pos[3]san.jsp und pos[3]sque_sanl.jsp erhalten einen Navi-Node
							if (castorType.getTreepart()[i].getPos() == 2 || (castorType.getTreepart()[i].getPos() == 3 && (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("san.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier()))) || (castorType.getTreepart()[i].getPos() == 3 && (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("sque_sanl.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())))) {
								if (Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null && (userObject.getExtendedNavTree())) {
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND || (!Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
										menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "simpleendpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
									} else {
										menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "neutral.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
									}
								} else {
									menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "simpleendpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
								}
							} else {
								menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "endpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
							}
						} else if ("PRTR".equals(modul)) {
							if (castorType.getTreepart()[i].getPos() == 2) {
								if (Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null && (userObject.getExtendedNavTree())) {
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND || (!Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
										menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "simpleendpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
									} else {
										menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "neutral.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
									}
								} else {
									menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "simpleendpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
								}
							} else {
								menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "endpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
							}
						} else if ("E11".equals(modul)) {
							// pos[2] sowie pos[3]ean.jsp, pos[3]equelle_eanlage.jsp, pos[3]eghs.jsp, pos[3]eev.jsp, pos[4]eemis.jsp,
							// pos[4]eghs_ean.jsp, pos[4]eev_ean.jsp und pos[5]eemis_ean.jsp erhalten einen Navi-Node
							if (castorType.getTreepart()[i].getPos() == 2 || (castorType.getTreepart()[i].getPos() == 3 && (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("ean.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier()))) || (castorType.getTreepart()[i].getPos() == 3 && (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("equelle_eanlage.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier()))) || (castorType.getTreepart()[i].getPos() == 3 && (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("eghs.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier()))) || (castorType.getTreepart()[i].getPos() == 3 && (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("eev.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier()))) || (castorType.getTreepart()[i].getPos() == 4 && (new StringBuilder().append(paramLevel2ID).append("|").append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("eemis.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier()))) || (castorType.getTreepart()[i].getPos() == 4 && (new StringBuilder().append(paramLevel2ID).append("|").append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("eghs_ean.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier()))) || (castorType.getTreepart()[i].getPos() == 4 && (new StringBuilder().append(paramLevel2ID).append("|").append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("eev_ean.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier()))) || (castorType.getTreepart()[i].getPos() == 5 && (new StringBuilder().append(paramLevel3ID).append("!").append(paramLevel2ID).append("|").append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("eemis_ean.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())))) {
								if (Constants.CONFIG_SHOWEXTENDEDNAVTREE && userObject != null && (userObject.getExtendedNavTree())) {
									if (Constants.CONFIG_DYNANAVTREE_LOADONLYCURRENTLY && (Constants.CONFIG_DYNANAVTREE_LOADLISTKIND || (!Constants.CONFIG_DYNANAVTREE_LOADLISTKIND && !Constants.CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN))) {
										menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "simpleendpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
									} else {
										menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "neutral.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
									}
								} else {
									menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "simpleendpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
								}
							} else {
								menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "endpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
							}
						} else if (!"GFA".equals(modul)) {
							menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "endpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
						}
					}
					// Die Daten des Objects auslesen
					if ("Stammdaten".equals(modul)) {
						// Im Stammdatenmodul
						if (castorType.getTreepart()[i].getPos() == 0) {
							// Desktop
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								// Stammdaten root row. Every link branch follows one pattern:
								// desktop.do, then ;jsessionid and ;jrequestid path parameters,
								// then method, pos and level parameters only if the row has a
								// param, then id and modul; addSeparator supplies the question
								// mark or ampersand.
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								// Session id goes into the URL only when the browser did not send
								// it by cookie. The question-mark test serves a link that already
								// has a query; here the link is plain, so the part is appended,
								// e.g. desktop.do;jsessionid=ABC.
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								// Request id goes into the URL when configured; generateRequestId
								// gives a value based on the time of each call.
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								// The query starts only when the row has a param; root rows carry
								// a non-empty placeholder param and so always get it.
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "method=" + "selectTree";
									linkSource = this.addSeparator(linkSource);
									// pos=10 equals DYNATREE_SPECIAL_LEVEL_0_0_MODUL_STAMMDATEN.
									linkSource = linkSource + "pos=" + String.valueOf(10);
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									// The identifier is passed through replaceForHTML. Example for
									// the root row with a cookie session and REQUESTVALUE false,
									// with the escaping leaving these values as they are:
									// desktop.do?method=selectTree&pos=10&id=sarb.jsp&modul=Stammdaten.
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						} else if (castorType.getTreepart()[i].getPos() == 1) {
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									// Arbeitsstätte row: its own param as level0 and pos=1.
									linkSource = linkSource + "method=" + "selectTree" + "&level0=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "pos=" + String.valueOf(1);
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
								// The remove-from-desktop icon is offered on a collapsed pos 1 row
								// when the session attribute dynaNav equals the root identifier
								// sarb.jsp; its link swaps selectTree for removeTree.
								String openNodeDynaNav = (String)session.getAttribute("dynaNav");
								if(!openUnder && "sarb.jsp".equals(openNodeDynaNav)) {
									menuNaviOptional = this.getMenuNaviOptional(htmlImagePath, "Aus dem Desktop entfernen");
									linkSourceOptional = StringUtils.replace(linkSource, "method=" + "selectTree", "method=" + "removeTree");
								}
							}
						} else if (castorType.getTreepart()[i].getPos() == 2) {
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "method=" + "selectTree";
									linkSource = this.addSeparator(linkSource);
									// Group rows at pos 2: a Quellen group, <level0>_sque.jsp,
									// gets pos=13, any other, that is the Anlagen group, pos=11;
									// both carry level0 of their Arbeitsstätte.
									if (new StringBuilder().append(paramLevel0ID).append("_").append("sque.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "pos=" + String.valueOf(13);
									} else {
										linkSource = linkSource + "pos=" + String.valueOf(11);
									}
									if(BasicFunktionBean.isNotEmpty(paramLevel0ID)) {
										linkSource = this.addSeparator(linkSource);
										linkSource = linkSource + "level0=" + BasicFunktionBean.replaceForHTML(paramLevel0ID);
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						} else if (castorType.getTreepart()[i].getPos() == 3) {
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									// Pos 3 rows: the two group kinds carry level1 only as a
									// separate parameter further on, while entries carry
									// level1=<own param> in the method part. pos becomes 12 for an
									// Anlagenteile group, 14 for a Quellen-of-Anlage group, 4 for
									// a Quelle entry and 2 for an Anlage entry.
									if (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("san.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "method=" + "selectTree";
									} else if (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("sque_sanl.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "method=" + "selectTree";
									} else {
										linkSource = linkSource + "method=" + "selectTree" + "&level1=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									}
									linkSource = this.addSeparator(linkSource);
									if (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("san.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "pos=" + String.valueOf(12);
									} else if (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("sque_sanl.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "pos=" + String.valueOf(14);
									} else if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("sque.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(4);
									} else {
										linkSource = linkSource + "pos=" + String.valueOf(2);
									}
									if(BasicFunktionBean.isNotEmpty(paramLevel0ID)) {
										linkSource = this.addSeparator(linkSource);
										linkSource = linkSource + "level0=" + BasicFunktionBean.replaceForHTML(paramLevel0ID);
									}
									if (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("san.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										if(BasicFunktionBean.isNotEmpty(paramLevel1ID)) {
											linkSource = this.addSeparator(linkSource);
											linkSource = linkSource + "level1=" + BasicFunktionBean.replaceForHTML(paramLevel1ID);
										}
									} else if (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("sque_sanl.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										if(BasicFunktionBean.isNotEmpty(paramLevel1ID)) {
											linkSource = this.addSeparator(linkSource);
											linkSource = linkSource + "level1=" + BasicFunktionBean.replaceForHTML(paramLevel1ID);
										}
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						} else if (castorType.getTreepart()[i].getPos() == 4) {
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									// Pos 4 entries carry their own param as level2 plus level0
									// and level1 of their ancestors; a Quelle of an Anlage gets
									// pos=5, an Anlagenteil pos=3.
									linkSource = linkSource + "method=" + "selectTree" + "&level2=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									linkSource = this.addSeparator(linkSource);
									if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("sque_sanl.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(5);
									} else {
										linkSource = linkSource + "pos=" + String.valueOf(3);
									}
									if(BasicFunktionBean.isNotEmpty(paramLevel0ID)) {
										linkSource = this.addSeparator(linkSource);
										linkSource = linkSource + "level0=" + BasicFunktionBean.replaceForHTML(paramLevel0ID);
									}
									if(BasicFunktionBean.isNotEmpty(paramLevel1ID)) {
										linkSource = this.addSeparator(linkSource);
										linkSource = linkSource + "level1=" + BasicFunktionBean.replaceForHTML(paramLevel1ID);
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						// LogOff
						} else {
							// Rows at any other pos link to logoff.do instead of desktop.do.
							if(BasicFunktionBean.isNotEmpty("logoff.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "logoff.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "method=" + "logout" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						}
					} else if ("PRTR".equals(modul)) {
						// PRTR links follow the Stammdaten pattern; the root row again gets
						// pos=10.
						if (castorType.getTreepart()[i].getPos() == 0) {
							// Desktop
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "method=" + "selectTree";
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "pos=" + String.valueOf(10);
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						} else if (castorType.getTreepart()[i].getPos() == 1) {
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "method=" + "selectTree" + "&level0=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "pos=" + String.valueOf(1);
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
								String openNodeDynaNav = (String)session.getAttribute("dynaNav");
								// Remove icon on a collapsed Betriebseinrichtung when dynaNav
								// equals pbetrieb.jsp.
								if(!openUnder && "pbetrieb.jsp".equals(openNodeDynaNav)) {
									menuNaviOptional = this.getMenuNaviOptional(htmlImagePath, "Aus dem Desktop entfernen");
									linkSourceOptional = StringUtils.replace(linkSource, "method=" + "selectTree", "method=" + "removeTree");
								}
							}
						} else if (castorType.getTreepart()[i].getPos() == 2) {
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "method=" + "selectTree";
									linkSource = this.addSeparator(linkSource);
									// Group rows at pos 2: Freisetzungen 12, Verbringungen
									// Abwasser 13, Verbringungen Abfall 14, any other, the
									// Tätigkeiten group, 11.
									if (new StringBuilder().append(paramLevel0ID).append("_").append("pfreis.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "pos=" + String.valueOf(12);
									} else if (new StringBuilder().append(paramLevel0ID).append("_").append("pvabw.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "pos=" + String.valueOf(13);
									} else if (new StringBuilder().append(paramLevel0ID).append("_").append("pvabf.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "pos=" + String.valueOf(14);
									} else {
										linkSource = linkSource + "pos=" + String.valueOf(11);
									}
									if(BasicFunktionBean.isNotEmpty(paramLevel0ID)) {
										linkSource = this.addSeparator(linkSource);
										linkSource = linkSource + "level0=" + BasicFunktionBean.replaceForHTML(paramLevel0ID);
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						} else if (castorType.getTreepart()[i].getPos() == 3) {
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									// Pos 3 rows all carry level1=<own param>; for a Luft, Wasser
									// or Boden group row that param is the Betriebseinrichtung's,
									// as createMenu set it. pos is 3 for a Freisetzung, 121, 122
									// or 123 for the subgroup rows, 4 and 5 for the two
									// Verbringung kinds and 2 for a Tätigkeit.
									linkSource = linkSource + "method=" + "selectTree" + "&level1=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									linkSource = this.addSeparator(linkSource);
									if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("pfreis.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(3);
									} else if (new StringBuilder().append(paramLevel0ID).append("_").append("pfreis_l.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "pos=" + String.valueOf(21 + 100);
									} else if (new StringBuilder().append(paramLevel0ID).append("_").append("pfreis_w.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "pos=" + String.valueOf(22 + 100);
									} else if (new StringBuilder().append(paramLevel0ID).append("_").append("pfreis_b.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "pos=" + String.valueOf(23 + 100);
									} else if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("pvabw.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(4);
									} else if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("pvabf.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(5);
									} else {
										linkSource = linkSource + "pos=" + String.valueOf(2);
									}
									if(BasicFunktionBean.isNotEmpty(paramLevel0ID)) {
										linkSource = this.addSeparator(linkSource);
										linkSource = linkSource + "level0=" + BasicFunktionBean.replaceForHTML(paramLevel0ID);
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						// pfreis_l, pfreis_w, pfreis_b
						} else if (castorType.getTreepart()[i].getPos() == 4) {
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									// Pos 4 rows are Freisetzungen by medium: pos 31, 32 or 33,
									// their own param as level1 and the Betriebseinrichtung as
									// level0.
									linkSource = linkSource + "method=" + "selectTree" + "&level1=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									linkSource = this.addSeparator(linkSource);
									// pfreis_l
									if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("pfreis_l.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(6 + 25);
									// pfreis_w
									} else if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("pfreis_w.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(7 + 25);
									// pfreis_b
									} else if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("pfreis_b.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(8 + 25);
									}
									if(BasicFunktionBean.isNotEmpty(paramLevel0ID)) {
										linkSource = this.addSeparator(linkSource);
										linkSource = linkSource + "level0=" + BasicFunktionBean.replaceForHTML(paramLevel0ID);
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						// LogOff
						} else {
							if(BasicFunktionBean.isNotEmpty("logoff.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "logoff.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "method=" + "logout" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						}
					} else if ("GFA".equals(modul)) {
						if (castorType.getTreepart()[i].getPos() == 0) {
							// Desktop
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "method=" + "selectTree";
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "pos=" + String.valueOf(10);
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						} else if (castorType.getTreepart()[i].getPos() == 1) {
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "method=" + "selectTree" + "&level0=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "pos=" + String.valueOf(1);
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
								String openNodeDynaNav = (String)session.getAttribute("dynaNav");
								if(!openUnder && "ggfa.jsp".equals(openNodeDynaNav)) {
									menuNaviOptional = this.getMenuNaviOptional(htmlImagePath, "Aus dem Desktop entfernen");
									linkSourceOptional = StringUtils.replace(linkSource, "method=" + "selectTree", "method=" + "removeTree");
								}
							}
						} else if (castorType.getTreepart()[i].getPos() == 2) {
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "method=" + "selectTree" + "&level0=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "pos=" + String.valueOf(2);
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						} else {
							// LogOff
							if(BasicFunktionBean.isNotEmpty("logoff.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "logoff.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "method=" + "logout" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						}
					} else if ("E11".equals(modul)) {
						// E11 root row: pos=20, equal to DYNATREE_SPECIAL_LEVEL_0_0_MODUL_E11.
						if (castorType.getTreepart()[i].getPos() == 0) {
							// Desktop
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "method=" + "selectTree";
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "pos=" + String.valueOf(20);
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						} else if (castorType.getTreepart()[i].getPos() == 1) {
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "method=" + "selectTree" + "&level0=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "pos=" + String.valueOf(1);
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
								String openNodeDynaNav = (String)session.getAttribute("dynaNav");
								// Remove icon on a collapsed Betreiber row when dynaNav equals
								// ebetrst.jsp.
								if(!openUnder && "ebetrst.jsp".equals(openNodeDynaNav)) {
									menuNaviOptional = this.getMenuNaviOptional(htmlImagePath, "Aus dem Desktop entfernen");
									linkSourceOptional = StringUtils.replace(linkSource, "method=" + "selectTree", "method=" + "removeTree");
								}
							}
						} else if (castorType.getTreepart()[i].getPos() == 2) {
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "method=" + "selectTree";
									linkSource = this.addSeparator(linkSource);
									// Pos 2 groups: Quellen 23, otherwise the Anlagen group 21.
									if (new StringBuilder().append(paramLevel0ID).append("_").append("equelle.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "pos=" + String.valueOf(23);
									} else {
										linkSource = linkSource + "pos=" + String.valueOf(21);
									}
									if(BasicFunktionBean.isNotEmpty(paramLevel0ID)) {
										linkSource = this.addSeparator(linkSource);
										linkSource = linkSource + "level0=" + BasicFunktionBean.replaceForHTML(paramLevel0ID);
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						} else if (castorType.getTreepart()[i].getPos() == 3) {
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									// Pos 3: the Anlagenteile group (22) and the Quellen-of-Anlage
									// group (24) carry level1 only as a separate parameter; the
									// Gehand. Stoffe group (25) and Emis. Vorgänge group (31) take
									// level1 from their own param, which createMenu set to the
									// Anlage's; a Quelle entry gets 4, an Anlage 2.
									if (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("ean.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "method=" + "selectTree";
									} else if (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("equelle_eanlage.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "method=" + "selectTree";
									} else {
										linkSource = linkSource + "method=" + "selectTree" + "&level1=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									}
									linkSource = this.addSeparator(linkSource);
									if (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("ean.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "pos=" + String.valueOf(22);
									} else if (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("equelle_eanlage.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "pos=" + String.valueOf(24);
									// ghs
									} else if (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("eghs.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "pos=" + String.valueOf(25);
									} else if (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("eev.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "pos=" + String.valueOf(31);
									} else if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("equelle.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(4);
									} else {
										linkSource = linkSource + "pos=" + String.valueOf(2);
									}
									if(BasicFunktionBean.isNotEmpty(paramLevel0ID)) {
										linkSource = this.addSeparator(linkSource);
										linkSource = linkSource + "level0=" + BasicFunktionBean.replaceForHTML(paramLevel0ID);
									}
									if (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("ean.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										if(BasicFunktionBean.isNotEmpty(paramLevel1ID)) {
											linkSource = this.addSeparator(linkSource);
											linkSource = linkSource + "level1=" + BasicFunktionBean.replaceForHTML(paramLevel1ID);
										}
									} else if (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("equelle_eanlage.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										if(BasicFunktionBean.isNotEmpty(paramLevel1ID)) {
											linkSource = this.addSeparator(linkSource);
											linkSource = linkSource + "level1=" + BasicFunktionBean.replaceForHTML(paramLevel1ID);
										}
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						} else if (castorType.getTreepart()[i].getPos() == 4) {
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									// brenn, tier
									if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && (castorType.getTreepart()[i].getIdentifier().startsWith("ebrenn.jsp_") || castorType.getTreepart()[i].getIdentifier().startsWith("etier.jsp_"))) {
										// Pos 4: Brennstoff and Tierhaltung rows lifted here send
										// their own param as level3 and add level2; all others
										// send it as level2. pos: 5 Quelle of Anlage, 6 substance,
										// 7 Brennstoff, 8 Tierhaltung, 12 process, 32 Emissionen
										// group, 28 and 33 the Anlagenteil's substance and process
										// groups, 3 Anlagenteil.
										linkSource = linkSource + "method=" + "selectTree" + "&level3=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									} else {
										linkSource = linkSource + "method=" + "selectTree" + "&level2=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									}
									linkSource = this.addSeparator(linkSource);
									if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("equelle_eanlage.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(5);
									// ghs
									} else if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("eghs.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(6);
									// brenn
									} else if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("ebrenn.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(7);
									// tier
									} else if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("etier.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(8);
									} else if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("eev.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(12);
									} else if (new StringBuilder().append(paramLevel2ID).append("|").append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("eemis.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "pos=" + String.valueOf(32);
									// ghs
									} else if (new StringBuilder().append(paramLevel2ID).append("|").append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("eghs_ean.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "pos=" + String.valueOf(28);
									} else if (new StringBuilder().append(paramLevel2ID).append("|").append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("eev_ean.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "pos=" + String.valueOf(33);
									} else {
										linkSource = linkSource + "pos=" + String.valueOf(3);
									}
									if(BasicFunktionBean.isNotEmpty(paramLevel0ID)) {
										linkSource = this.addSeparator(linkSource);
										linkSource = linkSource + "level0=" + BasicFunktionBean.replaceForHTML(paramLevel0ID);
									}
									if(BasicFunktionBean.isNotEmpty(paramLevel1ID)) {
										linkSource = this.addSeparator(linkSource);
										linkSource = linkSource + "level1=" + BasicFunktionBean.replaceForHTML(paramLevel1ID);
									}
									// brenn, tier
									if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && (castorType.getTreepart()[i].getIdentifier().startsWith("ebrenn.jsp_") || castorType.getTreepart()[i].getIdentifier().startsWith("etier.jsp_"))) {
										if(BasicFunktionBean.isNotEmpty(paramLevel2ID)) {
											linkSource = this.addSeparator(linkSource);
											linkSource = linkSource + "level2=" + BasicFunktionBean.replaceForHTML(paramLevel2ID);
										}
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						} else if (castorType.getTreepart()[i].getPos() == 5) {
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									// brenn_ean, tier_ean
									if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && (castorType.getTreepart()[i].getIdentifier().startsWith("ebrenn_ean.jsp_") || castorType.getTreepart()[i].getIdentifier().startsWith("etier_ean.jsp_"))) {
										// Pos 5: lifted Brennstoff and Tierhaltung of an
										// Anlagenteil send level4, others level3. pos: 13
										// emission, 9 Anlagenteil substance, 10 and 11 its
										// Brennstoff and Tierhaltung, 14 its process, 34 its
										// Emissionen group; level0 to level2 follow, and level3
										// for the lifted rows.
										linkSource = linkSource + "method=" + "selectTree" + "&level4=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									} else {
										linkSource = linkSource + "method=" + "selectTree" + "&level3=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									}
									linkSource = this.addSeparator(linkSource);
									if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("eemis.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(13);
									// ghs_ean
									} else if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("eghs_ean.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(9);
									// brenn_ean
									} else if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("ebrenn_ean.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(10);
									// tier_ean
									} else if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("etier_ean.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(11);
									} else if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("eev_ean.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(14);
									} else if (new StringBuilder().append(paramLevel3ID).append("!").append(paramLevel2ID).append("|").append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("eemis_ean.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "pos=" + String.valueOf(34);
									}
									if(BasicFunktionBean.isNotEmpty(paramLevel0ID)) {
										linkSource = this.addSeparator(linkSource);
										linkSource = linkSource + "level0=" + BasicFunktionBean.replaceForHTML(paramLevel0ID);
									}
									if(BasicFunktionBean.isNotEmpty(paramLevel1ID)) {
										linkSource = this.addSeparator(linkSource);
										linkSource = linkSource + "level1=" + BasicFunktionBean.replaceForHTML(paramLevel1ID);
									}
									if(BasicFunktionBean.isNotEmpty(paramLevel2ID)) {
										linkSource = this.addSeparator(linkSource);
										linkSource = linkSource + "level2=" + BasicFunktionBean.replaceForHTML(paramLevel2ID);
									}
									// brenn_ean, tier_ean
									if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && (castorType.getTreepart()[i].getIdentifier().startsWith("ebrenn_ean.jsp_") || castorType.getTreepart()[i].getIdentifier().startsWith("etier_ean.jsp_"))) {
										if(BasicFunktionBean.isNotEmpty(paramLevel3ID)) {
											linkSource = this.addSeparator(linkSource);
											linkSource = linkSource + "level3=" + BasicFunktionBean.replaceForHTML(paramLevel3ID);
										}
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						} else if (castorType.getTreepart()[i].getPos() == 6) {
							if(BasicFunktionBean.isNotEmpty("desktop.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "desktop.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									// Pos 6: emissions of an Anlagenteil process, with pos=15 and
									// all four ancestor levels.
									linkSource = linkSource + "method=" + "selectTree" + "&level4=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									linkSource = this.addSeparator(linkSource);
									if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("eemis_ean.jsp_")) {
										linkSource = linkSource + "pos=" + String.valueOf(15);
									}
									if(BasicFunktionBean.isNotEmpty(paramLevel0ID)) {
										linkSource = this.addSeparator(linkSource);
										linkSource = linkSource + "level0=" + BasicFunktionBean.replaceForHTML(paramLevel0ID);
									}
									if(BasicFunktionBean.isNotEmpty(paramLevel1ID)) {
										linkSource = this.addSeparator(linkSource);
										linkSource = linkSource + "level1=" + BasicFunktionBean.replaceForHTML(paramLevel1ID);
									}
									if(BasicFunktionBean.isNotEmpty(paramLevel2ID)) {
										linkSource = this.addSeparator(linkSource);
										linkSource = linkSource + "level2=" + BasicFunktionBean.replaceForHTML(paramLevel2ID);
									}
									if(BasicFunktionBean.isNotEmpty(paramLevel3ID)) {
										linkSource = this.addSeparator(linkSource);
										linkSource = linkSource + "level3=" + BasicFunktionBean.replaceForHTML(paramLevel3ID);
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						// LogOff
						} else {
							if(BasicFunktionBean.isNotEmpty("logoff.do")) {
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								linkSource = "logoff.do";
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "method=" + "logout" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
								}
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "modul=" + BasicFunktionBean.replaceForHTML(modul);
								}
							}
						}
					}
					// Assembles the link: optional target, title from the escaped tooltip, event
					// handlers, then the marked or unmarked class.
					if (menuLinkUsed) {
						if (NEWWINDOW) {
							targetSource = " target=\"" + "about:blank" + "\"";
						}
						if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getTooltip())) {
							menuTitle = " title=\"" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getTooltip()) + "\"";
						}
						if(BasicFunktionBean.isNotEmpty("")) {
							menuJS += " onclick=\"" + "" + "\"";
						}
						if(BasicFunktionBean.isNotEmpty("")) {
							menuJS += " ondblclick=\"" + "" + "\"";
						}
						if(BasicFunktionBean.isNotEmpty("")) {
							menuJS += " onmousedown=\"" + "" + "\"";
						}
						if(BasicFunktionBean.isNotEmpty("")) {
							menuJS += " onmouseup=\"" + "" + "\"";
						}
						if(BasicFunktionBean.isNotEmpty("window.status=windowmsg;return true")) {
							menuJS += " onmouseover=\"" + "window.status=windowmsg;return true" + "\"";
						}
						if(BasicFunktionBean.isNotEmpty("")) {
							menuJS += " onmousemove=\"" + "" + "\"";
						}
						if(BasicFunktionBean.isNotEmpty("")) {
							menuJS += " onmouseout=\"" + "" + "\"";
						}
						if(BasicFunktionBean.isNotEmpty("")) {
							menuJS += " onkeypress=\"" + "" + "\"";
						}
						if(BasicFunktionBean.isNotEmpty("")) {
							menuJS += " onkeydown=\"" + "" + "\"";
						}
						if(BasicFunktionBean.isNotEmpty("")) {
							menuJS += " onkeyup=\"" + "" + "\"";
						}
						// markLink picks the class that highlights the open node's row.
						if (markLink) {
							menuStyleClass = " class=\"markcolor\"";
						} else {
							menuStyleClass = " class=\"unmarkcolor\"";
						}
						// With anchors configured, the URL gets #<identifier> and the link a name
						// attribute of the same value, so loading the link can scroll to the row.
						if (Constants.CONFIG_DYNANAVTREE_ANKER) {
							// Ein mögliches Ankerelement existiert
							if(BasicFunktionBean.isNotEmpty(linkSource)) {
								linkSource += ("#" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier()));
								menuAnker = " name=\"" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier()) + "\"";
							}
							menuLink += (linkSource + "\"" + targetSource + menuTitle + menuJS + menuStyleClass + menuAnker + ">");
						} else {
							menuLink += (linkSource + "\"" + targetSource + menuTitle + menuJS + menuStyleClass + ">");
						}
						// Optional einen weiteren Navigationsparameter mit Link eintragen
						if(BasicFunktionBean.isNotEmpty(linkSourceOptional)) {
							// Das MenuNavi muss von dem darauf folgenden Link abgeschlossen werden
							menuNavi += ("</a>" + "<a" + menuStyleClass + " " + "href=\"" + linkSourceOptional + "\">" + menuNaviOptional + "</a>" + menuLink);
						}
						// With a remove link the row becomes three links: row link with icon,
						// remove link with its icons, row link again with the label, because
						// menuNavi closes the first link, adds the remove link and reopens the row
						// link. Without it, icon and label share one link.
						menuLink += (menuNavi + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getValue()) + "</a><br/>");
					} else {
						// Rows without a link show icon and label as plain text.
						menuLink = menuNavi + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getValue()) + "<br/>";
					}
					// Every row ends with an empty-row span and a line break; spacer, link and
					// that span are appended to the returned fragment.
					menuEmptyRow = "<span class=\"emptyrow\">&nbsp;</span>" + "<br/>";
					menuPart += (menuSpacer + menuLink + menuEmptyRow);
				}
			}
		} catch (Exception e) {
			log.error("**** Fehler: " + e + " ****");
			throw e;
		}
		log.debug("Rückgabeparameter <- " + menuPart);
		return menuPart;
	}



    /**
     * builds the images shown left of a line in the browser:
     * a spacer, the remove icon and another spacer
     * 
     * @param htmlImagePath
     *            String
     * @param title
     *            String
     * @return navigation
     */
    private String getMenuNaviOptional( final String htmlImagePath, String title)
    {
        // A null or empty title becomes an empty string, so the title attribute is always written.
        if (BasicFunktionBean.isEmpty(title))
        {
            title = "";
        }
        final StringBuilder navigation = new StringBuilder("");
        // Result: a 4 pixel wide spacer, remove.gif with the title as tooltip, and a 1 pixel
        // spacer, all left-aligned and taken from htmlImagePath.
        navigation.append("<img width=\"4\" height=\"2\" src=\"").append(BasicFunktionBean.replaceForHTML(htmlImagePath)).append("spacer.gif")
                .append("\" align=\"").append("left").append("\" border=\"").append(0).append("\" alt=\"\" title=\"\"/>").append(
                        "<img src=\"").append(BasicFunktionBean.replaceForHTML(htmlImagePath)).append("remove.gif");
        navigation.append("\" align=\"").append("left").append("\" border=\"").append(0).append("\" alt=\"\" title=\"").append(title).append("\"/>").append("<img width=\"1\" height=\"2\" src=\"")
                .append(BasicFunktionBean.replaceForHTML(htmlImagePath)).append("spacer.gif").append("\" align=\"").append("left").append("\" border=\"").append(0).append("\" alt=\"\" title=\"\"/>");
        return navigation.toString();

    }

    /**
     * get linkSource
     * 
     * @param linkSource
     *            String
     * @return linkSource with "&" appended if it already holds a "?", otherwise with "?" appended
     */
    private String addSeparator( String linkSource)
    {
        // Example: desktop.do becomes desktop.do?, and desktop.do?pos=1 becomes desktop.do?pos=1&.
        // Only a question mark is tested, so a ;jsessionid part before the query does not matter.
        if (linkSource.indexOf("?") > -1)
        {
            linkSource += "&";
        }
        else
        {
            linkSource += "?";
        }
        return (linkSource);
    }

    /**
     * aus einem Baum eine bestimmte Position auslesen
     * 
     * @param data
     *            Object
     * @param pos
     *            int
     * @param paramId
     *            String
     * @return String
     * @throws Exception
     *             wirft alle Exception weiter
     */
    public String findIdentifier( Object data, int pos, String paramId) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> data: " + data);
        log.debug("Methodenparameter -> pos: " + pos);
        log.debug("Methodenparameter -> paramId: " + paramId);
        // Both a null data and an empty paramId are refused; pos is not checked.
        if (data == null || BasicFunktionBean.isEmpty(paramId))
        {
            log.warn("!!!! Methodenparameter data (" + data + ") oder paramId (" + paramId + ") nicht korrekt !!!!");
            throw new ParameterException("!!!! Methodenparameter data (" + data + ") oder paramId (" + paramId + ") nicht korrekt !!!!");
        }
        // Stays null when no entry matches; entries with an empty param never match. createMenu
        // rewrites the caller's entries in place, so after it ran on the same tree this returns
        // the rewritten form, for example sarb.jsp_W1_.
        String identifier = null;
        try
        {

            final DynaNavtree castorType = (DynaNavtree) data;
            if (castorType != null)
            {
                for (int i = 0; i < castorType.getTreepartCount(); i++)
                {
                    if (castorType.getTreepart(i) != null && castorType.getTreepart(i).getPos() == pos)
                    {
                        if (BasicFunktionBean.isNotEmpty(castorType.getTreepart(i).getParam()))
                        {
                            if (castorType.getTreepart(i).getParam().equals(paramId))
                            {
                                // The scan goes on after a match, so the last matching entry wins.
                                identifier = castorType.getTreepart(i).getIdentifier();
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            log.error("**** Fehler: " + e + " ****");
            throw e;
        }
        log.debug("Rückgabeparameter <- " + identifier);
        return identifier;
    }

    /**
     * generate Id for Website uses time and param
     * 
     * @param basicId
     *            String
     * @return String with id's included
     */
    private String generateRequestId( final String basicId)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> basicId: " + basicId);
        // Example: for basicId ABC the hash is 64578, hex fc42, and the result is fc42 followed by
        // the millisecond count. A null basicId is hashed as the text null.
        String valueOut = null;
        // The id is the hex hash of basicId followed by the current milliseconds, so basicId
        // itself never appears in it. Two calls within the same millisecond give the same id.
        valueOut = Integer.toHexString(String.valueOf(basicId).hashCode()) + new Long(System.currentTimeMillis()).toString();
        log.debug("Rückgabeparameter <- " + valueOut);
        return valueOut;
    }

    /**
     * RO-Rechte erlauben nur RO-Abfrage RW-Rechte erlauben RO und RW-Abfrage
     * 
     * @param session
     *            HttpSession
     * @param page
     *            String
     * @param minright
     *            String
     * @throws Exception
     *             wirft alle Exception weiter
     * @return boolean
     */
    private boolean checkRechte( HttpSession session, String page, final String minright) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> session: " + session);
        log.debug("Methodenparameter -> page: " + page);
        log.debug("Methodenparameter -> minright: " + minright);

        // Any empty argument is refused with a ParameterException.
        if (session == null || BasicFunktionBean.isEmpty(page) || BasicFunktionBean.isEmpty(minright))
        {
            throw new ParameterException("Methodenparameter session (" + session + "), page (" + page + ") oder minright (" + minright + ") nicht korrekt");
        }
        String rechtBySeite = null;
        boolean valueOut = false;
        String tempValid = null;

        // The cached answer lives in the session under RechteBean_<page>_<minright>, each part
        // passed through changeStringEmpty.
        tempValid = (String) session.getAttribute(BasicFunktionBean.changeStringEmpty("RechteBean") + "_" + BasicFunktionBean.changeStringEmpty(page) + "_" + BasicFunktionBean.changeStringEmpty(minright));
        if (BasicFunktionBean.isEmpty(tempValid))
        {
            // Nothing cached yet: the right for the page is asked from the RechteBean.
            rechtBySeite = getRechtBySeite(session, page);
            if (BasicFunktionBean.isEmpty(rechtBySeite))
            {
                valueOut = false;
                log.debug("Rückgabeparameter <- " + valueOut);
                return valueOut;
            }
            // RO asked: satisfied by RO or RW. RW asked: only RW. Both true results return without
            // being stored.
            if (BasicFunktionBean.isNotEmpty(rechtBySeite) && ("RO".equals(rechtBySeite) || "RW".equals(rechtBySeite)) && "RO".equals(minright))
            {
                valueOut = true;
                log.debug("Rückgabeparameter <- " + valueOut);
                return valueOut;
            }
            else if (BasicFunktionBean.isNotEmpty(rechtBySeite) && "RW".equals(rechtBySeite) && "RW".equals(minright))
            {
                valueOut = true;
                log.debug("Rückgabeparameter <- " + valueOut);
                return valueOut;
            }
            // Only the remaining false result is stored, so later calls for the same page and
            // right return false from the session without asking the RechteBean again. An empty
            // right also returns false, but without storing it.
            session.setAttribute(BasicFunktionBean.changeStringEmpty("RechteBean") + "_" + BasicFunktionBean.changeStringEmpty(page) + "_" + BasicFunktionBean.changeStringEmpty(minright), BasicFunktionBean.booleantoString(valueOut));
        }
        else
        {
            // booleanValue turns the stored string back into the answer.
            valueOut = BasicFunktionBean.booleanValue(tempValid);
        }
        log.debug("Rückgabeparameter <- " + valueOut);
        return valueOut;
    }

    /**
     * feststellen, welches Recht an dieser Stelle vorhanden ist
     * 
     * @param session
     *            HttpSession
     * @param page
     *            String
     * @throws Exception
     *             wirft alle Exception weiter
     * @return String
     */
    private String getRechtBySeite( final HttpSession session, final String page) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> session: " + session);
        log.debug("Methodenparameter -> page: " + page);
        if (session == null || BasicFunktionBean.isEmpty(page))
        {
            throw new ParameterException("Methodenparameter session (" + session + ") oder page (" + page + ") nicht korrekt");
        }

        String valueOut = null;
        RechteBean rechteBean = null;
        if (session != null)
        {
            // Fetched again from the session rather than passed in.
            rechteBean = (RechteBean) session.getAttribute("RechteBean");
        }
        // Throws when the session has no RechteBean; createMenu tests the bean for null before
        // calling checkRechte, so this does not occur from there.
        if (rechteBean == null)
        {
            throw new Exception("Keine Rechte in Session " + session.getId() + " vorhanden");
        }
        // Delegates to RechteBean.getRechtBySeite with false and null as the extra arguments.
        valueOut = rechteBean.getRechtBySeite(page, false, null);
        log.debug("Rückgabeparameter <- " + valueOut);
        return valueOut;
    }

    /**
     * checkt ab, ob das Feld sichtbar ist
     * 
     * @param application
     *            ServletContext
     * @param source
     *            String
     * @param page
     *            String
     * @param field
     *            String
     * @param visible
     *            String
     * @throws Exception
     *             wirft alle Exception weiter
     * @return boolean
     */
    private boolean checkVisible( ServletContext application, String source, final String page, final String field, final String visible) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> application: " + application);
        log.debug("Methodenparameter -> source: " + source);
        log.debug("Methodenparameter -> page: " + page);
        log.debug("Methodenparameter -> field: " + field);
        log.debug("Methodenparameter -> visible: " + visible);

        // source may be empty; the other arguments must be present.
        if (application == null || BasicFunktionBean.isEmpty(page) || BasicFunktionBean.isEmpty(field) || BasicFunktionBean.isEmpty(visible))
        {
            throw new ParameterException("Methodenparameter application (" + application + "), page (" + page + "), field (" + field + ") oder visible (" + visible + ") nicht korrekt");
        }
        boolean valueOut = false;
        String tempValid = null;

        // An empty source falls back to All.
        if (BasicFunktionBean.isEmpty(source))
        {
            source = "All";
        }

        // The cache lives in the servlet context, shared by all sessions, under
        // VisibleBean_<source>_<page>_<field>_<visible>.
        tempValid = (String) application.getAttribute(BasicFunktionBean.changeStringEmpty("VisibleBean") + "_" + BasicFunktionBean.changeStringEmpty(source) + "_" + BasicFunktionBean.changeStringEmpty(page) + "_" + BasicFunktionBean.changeStringEmpty(field) + "_" + BasicFunktionBean.changeStringEmpty(visible));
        if (BasicFunktionBean.isEmpty(tempValid))
        {
            // Both true and false answers are stored, so a later change of the VisibleBean is not
            // seen for keys already stored.
            valueOut = checkVisibleValues(application, source, page, field, visible);
            application.setAttribute(BasicFunktionBean.changeStringEmpty("VisibleBean") + "_" + BasicFunktionBean.changeStringEmpty(source) + "_" + BasicFunktionBean.changeStringEmpty(page) + "_" + BasicFunktionBean.changeStringEmpty(field) + "_" + BasicFunktionBean.changeStringEmpty(visible), BasicFunktionBean
                    .booleantoString(valueOut));
        }
        else
        {
            // booleanValue turns the stored string back into the answer.
            valueOut = BasicFunktionBean.booleanValue(tempValid);
        }
        log.debug("Rückgabeparameter <- " + valueOut);
        return valueOut;
    }

    /**
     * checkt ab, ob die Sichtbarkeit des Feldes laut VisibleBean dem Wert visible entspricht
     * 
     * @param application
     *            ServletContext
     * @param source
     *            String
     * @param page
     *            String
     * @param field
     *            String
     * @param visible
     *            String
     * @throws Exception
     *             wirft alle Exception weiter
     * @return boolean
     */
    private boolean checkVisibleValues( ServletContext application, final String source, final String page, final String field, final String visible) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> application: " + application);
        log.debug("Methodenparameter -> source: " + source);
        log.debug("Methodenparameter -> page: " + page);
        log.debug("Methodenparameter -> field: " + field);
        log.debug("Methodenparameter -> visible: " + visible);

        if (application == null || BasicFunktionBean.isEmpty(source) || BasicFunktionBean.isEmpty(page) || BasicFunktionBean.isEmpty(field) || BasicFunktionBean.isEmpty(visible))
        {
            throw new ParameterException("Methodenparameter application (" + application + "), source (" + source + "), page (" + page + "), field (" + field + ") oder visible (" + visible + ") nicht korrekt");
        }
        boolean valueOut = false;
        boolean visibleField = false;
        VisibleBean visibleBean = null;
        // Throws below when the context holds no VisibleBean.
        if (application != null && application.getAttribute("VisibleBean") != null)
        {
            visibleBean = (VisibleBean) application.getAttribute("VisibleBean");
        }
        if (visibleBean == null)
        {
            throw new Exception("Keine VisibleBean in Application vorhanden");
        }
        // Asks the VisibleBean for the field's setting under this source and page.
        visibleField = visibleBean.getVisibleByFeld(source, page, field);
        // visible true asks whether the field is shown, false whether it is hidden; the result is
        // true when the setting agrees.
        if (BasicFunktionBean.booleanValue(visible) == visibleField)
        {
            valueOut = true;
            log.debug("Rückgabeparameter <- " + valueOut);
            return valueOut;
        }
        log.debug("Rückgabeparameter <- " + valueOut);
        return valueOut;
    }
}
