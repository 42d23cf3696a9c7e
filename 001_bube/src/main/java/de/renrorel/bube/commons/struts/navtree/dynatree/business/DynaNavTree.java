package de.renrorel.bube.commons.struts.navtree.dynatree.business;

import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import org.apache.log4j.Logger;

/**
 * Shared constant set for the navigation tree: level codes, positions, request parameters, images
 * and per-level labels.
 */
public class DynaNavTree implements Serializable {
	private final static String ICON_URL = "iconUrl";
	private final static String ICON_TARGET_URL = "iconTargetUrl";
	private final static String IDENTIFIER = "identifier";
	private final static String HREF = "href";
	private final static String TOOLTIP = "tooltip";
	/**
	 * TEXT_CSS and IS_ACTIVE are public, while the other keys beside them are private. Only these
	 * two can be referenced outside this class.
	 */
	public final static String TEXT_CSS = "textCss";
	private final static String TEXT = "text";
	private final static String IS_EXPANDED = "isExpanded";
	public final static String IS_ACTIVE = "isActive";

	/**
	 * Kept fixed so serialised instances still deserialise after compatible changes. Change it
	 * only when the old serialised form must no longer be accepted.
	 */
	private static final long serialVersionUID = 2388542293143984667L;
	/**
	 * These names must stay equal to the fragments PARAMPOSITION to PARAMID without their trailing
	 * "=".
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
	 * Level codes 10 to 14 are reused by the Stammdaten, PRTR and GFA modules. Here 14 is the
	 * S_ANL sources level, while in PRTR it is level 4, so a code has to be read together with the
	 * modul parameter. E11 starts at 20 and does not overlap.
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
	 * The L, W and B variants extend level 2 by one trailing digit, so 12 becomes 121, 122 and
	 * 123. Their identifiers pfreis_l.jsp, pfreis_w.jsp and pfreis_b.jsp follow the same split.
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
	 * Positions follow the same scheme as the level codes: level 2 position 3 becomes 31, 32 and
	 * 33 for the L, W and B variants.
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
	private final static String CLOSEIMG = "close.gif";
	private final static String OPENIMG = "open.gif";
	private static final String ENDPOINTIMG = "endpoint.gif";
	private final static String SPECIAL_ENDPOINTIMG = "neutral.gif";
	private final static String SIMPLE_ENDPOINTIMG = "simpleendpoint.gif";
	/**
	 * Uses the same image file as SIMPLE_ENDPOINTIMG. They are separate constants, so changing one
	 * does not change the other.
	 */
	private final static String LOADONLYCURRENTLY_ENDPOINTIMG = "simpleendpoint.gif";
	private static final String REMOVEIMG = "remove.gif";
	/**
	 * denote the sessionid snippet
	 */
	private final static String SESSIONID = ";jsessionid";
	/**
	 * Starts with ";" like SESSIONID, so it is attached as a path parameter, not as a query
	 * parameter. REQUESTVALUE decides whether it is used.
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
	 * Each fragment is the matching PARAM_*_KEY plus "=". For example, PARAMPOSITION with position
	 * 3 gives "pos=3", which is read back under PARAM_POSITION_KEY "pos". Renaming one side
	 * without the other breaks that round trip.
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
	private static final String PARAMOTHER = "method=logout";
	private static final String PARAMREMOVE = "method=removeTree";
	/**
	 * Session ID boolesch ans, dann wird in den action parametern ;jsessionid angehangen
	 */
	private static final boolean SESSIONVALUE = true;
	/**
	 * Set once when this class is initialised. Unlike SESSIONVALUE, it follows the shared setting
	 * in Constants rather than a value fixed here.
	 */
	private static final boolean REQUESTVALUE = Constants.CONFIG_SETREQUESTID;
	/**
	 * This is static but not final, so one assignment changes the setting for every tree in the
	 * JVM, across all sessions and threads.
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
	 * Only the mouseover handler carries script. It reads the page variable windowmsg, so that
	 * variable has to exist on every page that renders the tree.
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
	 * Constants with the same _N_0 suffix belong together. The identifier, role object name,
	 * display name, tooltip and DYNATREE_SPECIAL_LEVEL_N_0 of one module describe one tree level,
	 * so add, rename or remove them as a set.
	 */
	public static final String SPECIAL_IDENTIFIER_1_0_MODUL_STAMMDATEN = "sanl.jsp";
	public static final String SPECIAL_IDENTIFIER_2_0_MODUL_STAMMDATEN = "san.jsp";
	public static final String SPECIAL_IDENTIFIER_3_0_MODUL_STAMMDATEN = "sque.jsp";
	public static final String SPECIAL_IDENTIFIER_3_0_S_ANL_MODUL_STAMMDATEN = "sque_sanl.jsp";

	/**
	 * spezielle dynatree ROLE_Object_Namen Stammdatenmodul
	 */
	private static final String SPECIAL_ROLEOBJECTNAME_0_0_MODUL_STAMMDATEN = "s_arb";
	private static final String SPECIAL_ROLEOBJECTNAME_1_0_MODUL_STAMMDATEN = "s_anl";
	private static final String SPECIAL_ROLEOBJECTNAME_2_0_MODUL_STAMMDATEN = "s_an";
	private static final String SPECIAL_ROLEOBJECTNAME_3_0_MODUL_STAMMDATEN = "s_que";
	/**
	 * Both source variants share the role object name and the display name. Only the identifier,
	 * sque.jsp against sque_sanl.jsp, tells them apart.
	 */
	private static final String SPECIAL_ROLEOBJECTNAME_3_0_S_ANL_MODUL_STAMMDATEN = "s_que";

	/**
	 * spezielle dynatree Names Stammdatenmodul
	 */
	private static final String SPECIAL_VALUE_0_0_MODUL_STAMMDATEN = "Arbeitsst\u00e4tten";
	/**
	 * The umlaut is written as a Unicode escape so the text stays correct whatever encoding the
	 * source file is compiled with.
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
}
