package de.renrorel.bube.commons.struts.navtree.dynatree.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.struts.navtree.dynatree.object.DynaNavtree;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Builds the HTML for the dynamic navigation tree, one node per call of paintMenu. Apart from the
 * two static flags below, the class keeps no state between calls.
 */
public class DynaNavTree implements Serializable {

	/** Log4J-Instanz */
	private static final Logger log = Logger.getLogger(DynaNavTree.class);

	/** Konstante */
	private static final boolean REQUESTVALUE = Constants.CONFIG_SETREQUESTID;

	/** Konstante */
	private static boolean NEWWINDOW = false;

/**
 * Renders entry i of the tree part array as one HTML row: indent spacer, navigation icon, node
 * text and an empty row. The text is a link when the module is one of Stammdaten, PRTR or E11. GFA
 * always yields an empty string, and any other modul, including null, gives an unlinked entry.
 * data must be a DynaNavtree, htmlImagePath must be non-empty, and request and session must be
 * non-null; otherwise a ParameterException is thrown. An index i outside the array throws, and the
 * exception is logged and rethrown. paramLevel0ID to paramLevel3ID are the IDs of the currently
 * selected ancestors. They are used to rebuild expected node identifiers and to fill the levelN
 * query parameters. An empty string is returned when the node is filtered out.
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
		// This check runs before the GFA shortcut, so a GFA call with missing data still fails.
		// modul and the level IDs may be null: below they are only compared with equals on
		// literals, appended as text, or escaped after an isNotEmpty test.
		if (data == null || BasicFunktionBean.isEmpty(htmlImagePath) || request == null || session == null) {
			log.warn("Methodenparameter data (" + data + "), htmlImagePath (" + htmlImagePath + "), request (" + request + ") oder session (" + session + ") nicht korrekt");
			throw new ParameterException("Methodenparameter data (" + data + "), htmlImagePath (" + htmlImagePath + "), request (" + request + ") oder session (" + session + ") nicht korrekt");
		}
		// For GFA nothing is drawn. The method returns here, before the data is cast or the
		// session is read.
		if ("GFA".equals(modul)) {return "";}
		String menuPart = "";
		try {
			// A data object of another type throws ClassCastException. The catch below logs it and
			// rethrows it unchanged.
			DynaNavtree castorType = (DynaNavtree)data;
			// Prüfen, ob das Objekt DynaNavtree, sowie die enthaltene Relation
			// nicht leer ist
			if(castorType == null || castorType.getTreepart() == null) {
				log.warn("Methodenparameter castorType (" + castorType + ") oder castorType.getTreepart() (" + castorType.getTreepart() + ") nicht korrekt");
				throw new ParameterException("Methodenparameter castorType (" + castorType + ") oder castorType.getTreepart() (" + castorType.getTreepart() + ") nicht korrekt");
			}
			// The session attribute UserObject may be absent. Every use below checks for null and
			// then treats the extended tree as switched off.
			UserObject userObject = ((UserObject)session.getAttribute("UserObject"));
			boolean menuLinkUsed = false;
			String menuSpacer = "";
			String menuNavi = "";
			// Stays null unless a removal link is built. It is set together with
			// linkSourceOptional and only read when that is non-empty.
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
				if (castorType.getTreepart()[i] != null) {
					// Spacerbild einbauen
					if (castorType.getTreepart()[i].getPos() > rootElement || startpos > 0) {
						if ("GFA".equals(modul)) {
							menuSpacer = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "spacer.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" height=\"" + 2 + "\" width=\"" + (12 * (castorType.getTreepart()[i].getPos() + startpos - 1)) + "\" alt=\"\" title=\"\"/>";
						} else {
							// The indent is 12 pixels per level, counting the node depth plus
							// startpos. Example: pos 3 with startpos 1 gives a width of 48. When
							// startpos is 0, nodes at or above rootElement get no spacer, so the
							// root starts at the left edge.
							menuSpacer = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "spacer.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" height=\"" + 2 + "\" width=\"" + (12 * (castorType.getTreepart()[i].getPos() + startpos)) + "\" alt=\"\" title=\"\"/>";
						}
					}
					// Untersuchen, ob es eine object nach diesem object gibt
					if(castorType.getTreepart().length > i + 1 && castorType.getTreepart()[i + 1] != null) {
						// Wenn das nachfolgende object tiefer in der Hierarchie liegt, dann hat das aktuelle
						// object Unterelemente
						if (castorType.getTreepart()[i + 1].getPos() > castorType.getTreepart()[i].getPos()) {
							// The array is in depth-first order, so a successor with a greater pos
							// is a child of this node. The open or close icon follows openUnder
							// only.
							if (!"GFA".equals(modul)) {
								if (openUnder) {
									menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "open.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
								} else {
									menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "close.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
								}
							}
						} else {
							// This is a leaf that has a successor. The compared identifiers are
							// rebuilt from the selected IDs as level1-level0_name. Example:
							// paramLevel1ID 5 and paramLevel0ID 12 give 5-12_san.jsp. These nodes
							// get simpleendpoint.gif or neutral.gif; all other Stammdaten leaves
							// get endpoint.gif.
							if ("Stammdaten".equals(modul)) {
								// pos[2] sowie pos[3]san.jsp und pos[3]sque_sanl.jsp erhalten einen Navi-Node
								if (castorType.getTreepart()[i].getPos() == 2 || (castorType.getTreepart()[i].getPos() == 3 && (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("san.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier()))) || (castorType.getTreepart()[i].getPos() == 3 && (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("sque_sanl.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())))) {
									// The extended tree counts only when both the configuration
									// switch and the user's own setting are on; a missing
									// UserObject counts as off. The inner test reduces to
									// LOADONLYCURRENTLY and (LOADLISTKIND or not
									// LOADLISTKINDCHECKCHILDREN). Example: LOADONLYCURRENTLY true,
									// LOADLISTKIND false and CHECKCHILDREN true give neutral.gif.
									// With CHECKCHILDREN false instead, the same node gets
									// simpleendpoint.gif.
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
								// In PRTR only depth 2 gets the special icon choice; every other
								// leaf gets endpoint.gif.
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
									// In E11 the rebuilt identifiers grow with depth and use a
									// different separator per level. Depth 3 is
									// level1-level0_name, depth 4 is level2|level1-level0_name,
									// and depth 5 is level3!level2|level1-level0_eemis_ean.jsp.
									// Example with level IDs 1, 2, 3 and 4 for levels 0 to 3:
									// 2-1_ean.jsp, 3|2-1_eemis.jsp and 4!3|2-1_eemis_ean.jsp. A
									// null level ID is appended as the text null. The icon choice
									// inside is the same as in Stammdaten and PRTR.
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
								// Any module other than the three above, including null, gets
								// endpoint.gif for a leaf.
								menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + "endpoint.gif" + "\" align=\"" + "left" + "\" border=\"" + 0 + "\" alt=\"\" title=\"\"/>";
							}
						}
					} else {
						// No successor means the node is last in the array or the next entry is
						// null. It is treated as a leaf with the same module rules as the leaf
						// branch above, so both copies of these rules have to change together.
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
								menuLinkUsed = true;
								menuLink = "<a href=\"";
								// The link is relative and resolves against the current page.
								linkSource = "desktop.do";
								// Without a session cookie the session ID goes into the URL as a
								// ;jsessionid path parameter. It must sit before the query string,
								// which is why it is added before any method, level, id or modul
								// parameter. Example: desktop.do becomes
								// desktop.do;jsessionid=ABC. A ? at index 0 is treated as if there
								// were no query string.
								if (BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie()) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jsessionid=" + session.getId());
									}
								}
								// This is added after jsessionid, also before the query string,
								// and regardless of whether the session ID came from a cookie. The
								// value is whatever generateRequestId returns for this session ID.
								// Example: desktop.do;jsessionid=ABC;jrequestid=X. With cookies in
								// use it is only desktop.do;jrequestid=X.
								if (REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId())) {
									if (linkSource.indexOf("?") > 0) {
										linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
									} else {
										linkSource += (";jrequestid=" + this.generateRequestId(session.getId()));
									}
								}
								// Query parameters are added only when the node has a param. The
								// pos value sent is not the tree depth: the desktop node at depth
								// 0 sends 10 in Stammdaten and PRTR and 20 in E11.
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "method=" + "selectTree";
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "pos=" + String.valueOf(10);
								}
								// The id parameter is added even when the node has no param. Such
								// a node still links to desktop.do with id and modul.
								if(BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier())) {
									linkSource = this.addSeparator(linkSource);
									linkSource = linkSource + "id=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier());
								}
								if(BasicFunktionBean.isNotEmpty(modul)) {
									linkSource = this.addSeparator(linkSource);
									// modul is always the last query parameter; only the optional
									// anchor follows it.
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
									// At depth 1 the node's own param becomes level0. Deeper nodes
									// take level0 from paramLevel0ID instead.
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
								// A removal link is offered only on a depth-1 node that is not
								// open and only while the session attribute dynaNav holds
								// sarb.jsp. Its URL is the select URL with every method=selectTree
								// replaced by method=removeTree. It therefore keeps the session,
								// request, level, id and modul parameters of the main link.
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
									// An exact match on level0_sque.jsp sends pos 13, for example
									// 12_sque.jsp when paramLevel0ID is 12. Every other depth-2
									// node sends 11.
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
									// For the san.jsp and sque_sanl.jsp nodes of the selected
									// level1, the node's param is not sent. Their level1 comes
									// from paramLevel1ID further down instead. Every other depth-3
									// node sends its own param as level1.
									if (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("san.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "method=" + "selectTree";
									} else if (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("sque_sanl.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "method=" + "selectTree";
									} else {
										linkSource = linkSource + "method=" + "selectTree" + "&level1=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									}
									linkSource = this.addSeparator(linkSource);
									// Exact identifiers are tested before the sque.jsp_ prefix:
									// san 12, sque_sanl 14, then sque.jsp_ prefix 4, anything else
									// 2.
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
									// Only the two exact-match nodes take level1 from the
									// selection. The others already sent their param as level1
									// above, so each link carries level1 once.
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
									linkSource = linkSource + "method=" + "selectTree" + "&level2=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									linkSource = this.addSeparator(linkSource);
									// sque_sanl.jsp_ children send pos 5 and all other depth-4
									// nodes send 3. level0 and level1 come from the selection,
									// level2 from the node.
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
							// Any Stammdaten depth without its own branch, that is 5 and above or
							// a negative pos, links to logoff.do instead of the desktop.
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
									// PRTR depth 2: level0_pfreis.jsp sends 12, level0_pvabw.jsp
									// 13, level0_pvabf.jsp 14, and anything else 11.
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
									linkSource = linkSource + "method=" + "selectTree" + "&level1=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									linkSource = this.addSeparator(linkSource);
									// The prefix test pfreis.jsp_ comes first and sends 3. The
									// three exact identifiers level0_pfreis_l.jsp, _w.jsp and
									// _b.jsp send 21, 22 and 23 plus 100, that is 121, 122 and
									// 123. Then the prefix pvabw.jsp_ sends 4 and pvabf.jsp_ sends
									// 5; anything else sends 2.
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
									// At depth 4 PRTR still sends the node's param as level1,
									// unlike Stammdaten and E11, which use a deeper level here.
									linkSource = linkSource + "method=" + "selectTree" + "&level1=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									linkSource = this.addSeparator(linkSource);
									// pfreis_l
									if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("pfreis_l.jsp_")) {
										// The pos value is chosen by prefix: 6, 7 or 8 plus 25,
										// that is 31, 32 or 33. A depth-4 node with any other
										// identifier gets no pos value after the separator.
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
									// E11 depth 2: level0_equelle.jsp sends 23, and every other
									// node sends 21.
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
									// As in Stammdaten, the ean.jsp and equelle_eanlage.jsp nodes
									// of the selected level1 do not send their param. They get
									// level1 from paramLevel1ID further down.
									if (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("ean.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "method=" + "selectTree";
									} else if (new StringBuilder().append(paramLevel1ID).append("-").append(paramLevel0ID).append("_").append("equelle_eanlage.jsp").toString().equals(castorType.getTreepart()[i].getIdentifier())) {
										linkSource = linkSource + "method=" + "selectTree";
									} else {
										linkSource = linkSource + "method=" + "selectTree" + "&level1=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									}
									linkSource = this.addSeparator(linkSource);
									// By exact identifier: ean 22, equelle_eanlage 24, eghs 25,
									// eev 31. Then the equelle.jsp_ prefix sends 4, and anything
									// else sends 2.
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
										// ebrenn.jsp_ and etier.jsp_ nodes are addressed one level
										// deeper. Their param becomes level3, and level2 is filled
										// from paramLevel2ID further down. All other depth-4 nodes
										// send their param as level2.
										linkSource = linkSource + "method=" + "selectTree" + "&level3=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									} else {
										linkSource = linkSource + "method=" + "selectTree" + "&level2=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									}
									linkSource = this.addSeparator(linkSource);
									// The prefix tests run first: equelle_eanlage 5, eghs 6,
									// ebrenn 7, etier 8, eev 12. Then come the exact identifiers
									// level2|level1-level0_eemis.jsp 32, _eghs_ean.jsp 28 and
									// _eev_ean.jsp 33. Anything else sends 3.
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
										// Only ebrenn and etier nodes add level2 from the
										// selection, because their own param went out as level3.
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
										// This is the same one-level shift as at depth 4.
										// ebrenn_ean.jsp_ and etier_ean.jsp_ nodes send their
										// param as level4 and take level3 from paramLevel3ID. All
										// other depth-5 nodes send their param as level3.
										linkSource = linkSource + "method=" + "selectTree" + "&level4=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									} else {
										linkSource = linkSource + "method=" + "selectTree" + "&level3=" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
									}
									linkSource = this.addSeparator(linkSource);
									// By prefix: eemis 13, eghs_ean 9, ebrenn_ean 10, etier_ean
									// 11, eev_ean 14. Then the exact identifier
									// level3!level2|level1-level0_eemis_ean.jsp sends 34. If
									// nothing matches, no pos value follows the separator.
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
									// Depth 6 always sends the param as level4, together with
									// every non-empty selected level ID. Only eemis_ean.jsp_ nodes
									// get a pos value, which is 15.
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
							// In E11 only depths 0 to 6 have their own branch; any other pos links
							// to logoff.do.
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
					// menuLinkUsed stays false only when modul is none of Stammdaten, PRTR and
					// E11, for example null. Such a node is written as its icon and plain text.
					// Every branch above sets it, including the logoff ones.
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
						// This is the only event handler ever added. It refers to a page-level
						// script variable named windowmsg.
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
						// markLink alone selects the CSS class; module and depth play no part.
						if (markLink) {
							menuStyleClass = " class=\"markcolor\"";
						} else {
							menuStyleClass = " class=\"unmarkcolor\"";
						}
						if (Constants.CONFIG_DYNANAVTREE_ANKER) {
							// Ein mögliches Ankerelement existiert
							if(BasicFunktionBean.isNotEmpty(linkSource)) {
								// The anchor is appended after all query parameters, so it becomes
								// the URL fragment. The name attribute set on the same anchor
								// matches it, so the browser can jump back to the clicked node.
								// The identifier here is HTML-escaped, not URL-encoded.
								linkSource += ("#" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier()));
								menuAnker = " name=\"" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getIdentifier()) + "\"";
							}
							// The opening tag must be complete here, because the removal block
							// below copies menuLink into menuNavi.
							menuLink += (linkSource + "\"" + targetSource + menuTitle + menuJS + menuStyleClass + menuAnker + ">");
						} else {
							menuLink += (linkSource + "\"" + targetSource + menuTitle + menuJS + menuStyleClass + ">");
						}
						// Optional einen weiteren Navigationsparameter mit Link eintragen
						if(BasicFunktionBean.isNotEmpty(linkSourceOptional)) {
							// Das MenuNavi muss von dem darauf folgenden Link abgeschlossen werden
							menuNavi += ("</a>" + "<a" + menuStyleClass + " " + "href=\"" + linkSourceOptional + "\">" + menuNaviOptional + "</a>" + menuLink);
						}
						// Without a removal link the result is the opening anchor, the icon, the
						// escaped node text, the closing anchor and a line break. With a removal
						// link, menuNavi has already closed the first anchor and reopened the main
						// one. The output is then: main link around the icon, removal link around
						// the remove icon, main link around the text, then a line break.
						menuLink += (menuNavi + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getValue()) + "</a><br/>");
					} else {
						// An unlinked node gets only its icon and escaped text, still ended by a
						// line break.
						menuLink = menuNavi + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getValue()) + "<br/>";
					}
					// Every rendered node is followed by an empty row; a hidden node produces
					// neither.
					menuEmptyRow = "<span class=\"emptyrow\">&nbsp;</span>" + "<br/>";
					// menuPart only ever receives this one node, so the result is either empty or
					// one complete row.
					menuPart += (menuSpacer + menuLink + menuEmptyRow);
				}
			}
		} catch (Exception e) {
			// Any failure is logged at error level and rethrown unchanged. This includes the
			// ParameterException thrown above, which is therefore also logged once more after its
			// warning.
			log.error("**** Fehler: " + e + " ****");
			throw e;
		}
		log.debug("Rückgabeparameter <- " + menuPart);
		return menuPart;
	}

}
