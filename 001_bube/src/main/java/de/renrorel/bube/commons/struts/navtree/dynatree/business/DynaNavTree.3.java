package de.renrorel.bube.commons.struts.navtree.dynatree.business;

import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.business.VisibleBean;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.struts.navtree.dynatree.object.DynaNavtree;
import de.renrorel.bube.commons.struts.navtree.dynatree.object.DynaNavtreeVO;
import de.renrorel.bube.commons.struts.navtree.dynatree.object.Treepart;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the navigation tree menu from a DynaNavtree. It rewrites and filters the elements per
 * module and access rights, decides which nodes are visible around the open node, and paints them
 * through paintMenu.
 */
public class DynaNavTree implements Serializable 
{
	private static final Logger log = Logger.getLogger(DynaNavTree.class);
	/**
	 * When true, GFA links get a ";jrequestid=" path segment.
	 */
	private static final boolean REQUESTVALUE = Constants.CONFIG_SETREQUESTID;
	
	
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
		
		// jahr and startpos are not checked. jahr is used only to key the stored GFA navigation.
		if( BasicFunktionBean.isEmpty(modul) || data == null || BasicFunktionBean.isEmpty(htmlImagePath) 
		|| BasicFunktionBean.isEmpty(openNode) || request == null || session == null) {
			log.warn("Methodenparameter modul (" + modul + "), data (" + data + "), htmlImagePath (" + htmlImagePath + "), openNode (" + openNode + "), request (" + request + ") oder session (" + session + ") nicht korrekt");
			throw new ParameterException("Methodenparameter modul (" + modul + "), data (" + data + "), htmlImagePath (" + htmlImagePath + "), openNode (" + openNode + "), request (" + request + ") oder session (" + session + ") nicht korrekt");
		}
		
		// Collects the visible elements in tree order.
		Vector vec = new Vector(1, 1);
		
		boolean isUnderNode = false;
		boolean isLastUnderNode = false;
		int currentPos = 0;
		int lastPos = 0;
		String currentNodeIdentifier = null;
		String menu = "";
		// Start value above every position used in this method, so the root search below lowers it
		// on the first element. It stays 999 only for an empty array.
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
		boolean isLevel2 = false;
		boolean isLevel3 = false;
		boolean isLevel4 = false;
		boolean isLevel7 = false;
		boolean isLevel8 = false;
		
		// Flags for groups below an Anlage or Anlagenteil, using the same done-or-not-needed
		// meaning.
		boolean isLevel3_s_anl = false;
		boolean isLevel3_e_anlage = false;
		boolean isLevel4_e_an = false;
		boolean isLevel7_e_an = false;
		boolean isLevel8_e_an = false;
		
		// Flags for the Luft, Wasser and Boden groups in PRTR.
		boolean isLevel2_L = false;
		boolean isLevel2_W = false;
		boolean isLevel2_B = false;
		
		// Parameter aus den vorigen Elementen
		String lastParamLevel0ID = null;
		// IDs of the parent last passed on each level. They are used to close that parent's
		// missing groups when a sibling or the end arrives.
		String lastParamLevel1ID = null;
		String lastParamLevel2ID = null;
		String lastParamLevel3ID = null;
		
		RechteBean rechteBean = null;
		UserObject userObject = null;
		VisibleBean visibleBean  = null;
		ServletContext application = null;
		
		
		try {
			// A data object of another type raises ClassCastException, which the catch below logs
			// and rethrows.
			DynaNavtree castorType = (DynaNavtree) data;
			
			if( castorType == null || castorType.getTreepart() == null) {
				log.warn("Methodenparameter castorType (" + castorType + ") oder castorType.getTreepart() (" + castorType.getTreepart() + ") nicht korrekt");
				throw new ParameterException("Methodenparameter castorType (" + castorType + ") oder castorType.getTreepart() (" + castorType.getTreepart() + ") nicht korrekt");
			}
			
			// Access checks need both session beans and the application's VisibleBean. If any is
			// missing, every guarded node is left out and the module's tree may be empty.
			application = session.getServletContext();
			rechteBean = (RechteBean) session.getAttribute("RechteBean");
			userObject = (UserObject) session.getAttribute("UserObject");
			
			if( application != null ) {
				visibleBean = (VisibleBean) application.getAttribute("VisibleBean");
			}
			
			// Stammdaten
			if( "Stammdaten".equals(modul) ) {
				// The input is a flat list in tree order with positions 1 (Arbeitsstätte), 3
				// (Quelle or Anlage) and 4 (Quelle or Anlagenteil of an Anlage). The rewrite
				// inserts group nodes at positions 2 and 3 and rewrites identifiers so each
				// carries its ancestors' params.
				if( castorType.getTreepart().length > 0 ) {
					DynaNavtree castorTypeTemp = new DynaNavtree();
					
					Treepart treeTemp = new Treepart();
					
					// Arbeitsstätten
					if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_arb", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sarb.jsp", "true") ) {
						treeTemp = new Treepart();
						treeTemp.setPos(0);
						treeTemp.setParam("empty");
						treeTemp.setIdentifier("sarb.jsp");
						treeTemp.setValue("Arbeitsst\u00e4tten");
						treeTemp.setTooltip("");			
						
						castorTypeTemp.addTreepart(treeTemp);
					}
					
					// Starting true means no Anlage is open yet, so nothing is closed before the
					// first one.
					if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
						isLevel2 = true;
					}
					
					// The same holds for the Anlage's Quellen group in both orders.
					isLevel3_s_anl = true;
					
					// Null elements are skipped.
					for( int i = 0; i < castorType.getTreepart().length; i++ ) {
						if( castorType.getTreepart() != null && castorType.getTreepart()[i] != null ) {
							// Wenn Stelle = 1, dann merke diesen Parameter (Arbeitsstätte)
							if( castorType.getTreepart()[i].getPos() == 1 ) {
								// Setze Treepart-Objekte zusammen
								if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
									// Before moving to a new Arbeitsstätte, the last Anlage of the
									// previous one gets its Quellen group if no sque_sanl entry
									// appeared. The group carries the previous Anlage and
									// Arbeitsstätte IDs, for example "A3-W1_sque_sanl.jsp".
									if( !isLevel3_s_anl && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque_sanl.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
										isLevel3_s_anl = true;
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(lastParamLevel1ID);
										// Group nodes put the page name last, for example
										// "A3-W1_sque_sanl.jsp". Data nodes put it first, so
										// prefix tests such as startsWith("sque_sanl.jsp_") never
										// match a group node.
										treeTemp.setIdentifier(lastParamLevel1ID+"-"+lastParamLevel0ID+"_"+"sque_sanl.jsp");
										treeTemp.setValue("Quellen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									
									// Anlagenteile
									if( !isLevel2 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "san.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
										// The Anlagenteile group of the previous Anlage comes
										// after its Quellen group, so both keep a fixed order when
										// both are missing.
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
								
								// In the default order only the Anlage's Quellen group needs
								// closing here. Its Anlagenteile group was already added right
								// after the Anlage.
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
									// Closing step for the previous Arbeitsstätte. If none of its
									// Quellen entries appeared (isLevel3 still false), an empty
									// Quellen group is appended for it here, after its other
									// children. A repeated position 1 element with the same param
									// is not treated as a new Arbeitsstätte.
									if( !isLevel3 && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
										treeTemp = new Treepart();
										treeTemp.setPos(2);
										treeTemp.setParam(lastParamLevel0ID);
										treeTemp.setIdentifier(lastParamLevel0ID+"_"+"sque.jsp");
										treeTemp.setValue("Quellen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									// Re-armed for the new Arbeitsstätte. The first sque.jsp_
									// child below it sets the flag true again and inserts the
									// group before itself. Without access the flag is not
									// re-armed, so no group is added.
									isLevel3 = false;
								}
								
								// Anlagenlink im 2. Level
								if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
									// OTHERORDER appends the previous Arbeitsstätte's Anlagen
									// group after its Quellen group when no Anlage appeared, then
									// re-arms isLevel1 for the new one.
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_anl", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sanl.jsp", "true")) {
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
								// Must follow the closing steps above, because those still read
								// the previous Arbeitsstätte ID from lastParamLevel0ID.
								if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
									isLevel2 = true;
								}
								
								// Marks the previous Anlage's groups as done. This stops the
								// closing steps at the next Anlage or at the end from adding them
								// again under the new Arbeitsstätte.
								isLevel3_s_anl = true;
								
								// The input element itself is rewritten and added to the new list,
								// so the data object passed in is changed as well. For param W1
								// the identifier becomes "sarb.jsp_W1_". Without s_arb access the
								// Arbeitsstätte is left out, but its children are still processed.
								if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_arb", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sarb.jsp", "true") ) {
									// Setze den Parameter anders zusammen
									castorType.getTreepart()[i].setIdentifier("sarb.jsp"+"_"+castorType.getTreepart()[i].getParam()+"_");
									castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
									
									castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
								}
							
								// The default order puts the Anlagen group right after each
								// Arbeitsstätte, before any of its children, for example
								// "W1_sanl.jsp" at position 2.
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
								// The nearest earlier position 1 element is the owning
								// Arbeitsstätte, so the input must list children after their
								// parent. If none is found, paramLevel0ID stays null and the
								// isNotEmpty checks skip the group nodes. String concatenation
								// then writes the text "null" into the rewritten identifier.
								paramLevel0ID = null;
								for( int j = i; j>=0; j-- ) {
									if( castorType.getTreepart()[j].getPos() == 1 ) {
										paramLevel0ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}
								
								// A new Anlage closes the previous Anlage's missing groups. The
								// Arbeitsstätte boundary already set both flags true, so this
								// fires only for a previous Anlage under the same Arbeitsstätte.
								if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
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
								
								// The default order closes only the previous Anlage's Quellen
								// group here, for the same reason as at the Arbeitsstätte
								// boundary.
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
									
									// A position 3 entry with the prefix sque.jsp_ is a Quelle of
									// the Arbeitsstätte, anything else is an Anlage. Both order
									// variants treat Quellen the same way: the group first if
									// missing, then the entry rewritten to, for example,
									// "sque.jsp_Q2-W1_".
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
									// OTHERORDER keeps Quellen ahead of Anlagen. Before the first
									// Anlage an empty Quellen group is inserted if none exists
									// yet, then the Anlagen group.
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
										// The identifier set just above reads "sanl.jsp_A3-W1_"
										// for Anlage A3 under W1; the position is left as it was.
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
									
									if( !Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
										// Anlagenteil
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "san.jsp", "true") ) {
											// Setze Treepart-Objekte zusammen
											treeTemp = new Treepart();
											// The default order gives each Anlage its Anlagenteile
											// link directly after it, for example "A3-W1_san.jsp"
											// at position 3.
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
											// OTHERORDER re-arms the Anlagenteile group for this
											// Anlage. It is inserted before the first Anlagenteil
											// or when the Anlage is closed. Without access it
											// stays suppressed.
											isLevel2 = false;
										}
									}
									
									// Quellen der Anlage
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque_sanl.jsp", "true") ) {
										// Re-armed in both orders. The group comes before the
										// first sque_sanl entry or when the Anlage is closed.
										isLevel3_s_anl = false;
									}
								}
							}				
							// Wenn Stelle = 4, dann merke diesen Parameter (Anlagenteil/Nebeneinrichtung)
							else if( castorType.getTreepart()[i].getPos() == 4 ) {
								// Positions 4 need both ancestors: the nearest position 1 element
								// and, below it, the owning Anlage.
								paramLevel0ID = null;
								for( int j = i; j>=0; j-- ) {
									if( castorType.getTreepart()[j].getPos() == 1 ) {
										paramLevel0ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}
								paramLevel1ID = null;
								for( int j = i; j>=0; j-- ) {
									// Rewritten identifiers keep the page prefix, so this test
									// holds whether or not that Anlage was already rewritten in an
									// earlier iteration. Quellen at position 3 never match.
									if( castorType.getTreepart()[j].getPos() == 3 && BasicFunktionBean.isNotEmpty(castorType.getTreepart()[j].getIdentifier()) && castorType.getTreepart()[j].getIdentifier().startsWith("sanl.jsp"+"_") ) {
										paramLevel1ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}
								
								// sque_sanl.jsp_ entries are Quellen of the Anlage; any other
								// position 4 entry is an Anlagenteil.
								if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("sque_sanl.jsp"+"_") ) {
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque_sanl.jsp", "true") ) {
										// The Quellen group of the Anlage is inserted once, before
										// its first entry, using the IDs found by the scans.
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
										// For example "sque_sanl.jsp_Q5|A3-W1_" for Quelle Q5 of
										// Anlage A3 under W1.
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								} else {
									if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN ) {
										// Quellenlink 3. Level
										if( !isLevel3_s_anl && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_que", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "sque_sanl.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
											// In OTHERORDER an Anlagenteil first closes the
											// Anlage's Quellen group, so Quellen stay ahead of
											// Anlagenteile.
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
										if( !isLevel2 && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "san.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(paramLevel1ID) ) {
											// The Anlagenteile group is inserted before the first
											// Anlagenteil of this Anlage.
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
									
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "s_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "san.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("san.jsp"+"_"+castorType.getTreepart()[i].getParam()+"|"+paramLevel1ID+"-"+paramLevel0ID+"_");										
										// For example "san.jsp_T4|A3-W1_" for Anlagenteil T4.
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								}
							}
						}
					}
					
					// End of input. The last Anlage and Arbeitsstätte never met a following
					// sibling, so their missing groups are added here in the same order as at a
					// boundary.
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
					
					// The last Arbeitsstätte's Quellen group. The closing steps never set
					// isLevel3, so this depends only on whether a sque.jsp_ entry followed the
					// last Arbeitsstätte.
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
					
					// OTHERORDER also closes the last Arbeitsstätte's Anlagen group when no Anlage
					// followed it.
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
					
					// From here on the rebuilt list replaces the input for rendering. Elements
					// without access are not in it.
					castorType = castorTypeTemp;
				} else {
					// With no input elements only the top link is offered, and only with access.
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
				// Positions: 1 Betriebseinrichtung; 3 Tätigkeit, Freisetzung or Verbringung; 4
				// Luft, Wasser or Boden entries. Group nodes go to position 2 (Tätigkeiten,
				// Freisetzungen, Verbringungen Abwasser/Abfall) and position 3 (Luft, Wasser,
				// Boden).
				if( castorType.getTreepart().length > 0 ) {
					DynaNavtree castorTypeTemp = new DynaNavtree();
					
					Treepart treeTemp = new Treepart();
					
					// Betriebseinrichtungs-Link
					if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_betrieb", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pbetrieb.jsp", "true") ) {
						treeTemp = new Treepart();
						treeTemp.setPos(0);
						treeTemp.setParam("empty");
						treeTemp.setIdentifier("pbetrieb.jsp");
						treeTemp.setValue("Betriebseinrichtungen");
						treeTemp.setTooltip("");			
						
						castorTypeTemp.addTreepart(treeTemp);
					}
					
					for( int i = 0; i < castorType.getTreepart().length; i++ ) {
						if( castorType.getTreepart() != null && castorType.getTreepart()[i] != null ) {
							// Wenn Stelle = 1, dann merke diesen Parameter (Betriebseinrichtung)
							if( castorType.getTreepart()[i].getPos() == 1 ) {
								// Freisetzungen
								if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis.jsp", "true") ) {
									// Closing the previous Betriebseinrichtung. Its missing
									// Freisetzungen, Abwasser and Abfall groups are appended in
									// that order, then each flag is re-armed, but only with
									// access.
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
								
								// Must follow the closing steps above, which still read the
								// previous ID.
								lastParamLevel0ID = castorType.getTreepart()[i].getParam();
								// Betriebseinrichtungs-Link
								if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_betrieb", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pbetrieb.jsp", "true") ) {
									// Setze den Parameter anders zusammen
									castorType.getTreepart()[i].setIdentifier("pbetrieb.jsp"+"_"+castorType.getTreepart()[i].getParam()+"_");
									// For example "pbetrieb.jsp_B1_". The input element itself is
									// changed.
									castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
									
									castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
								}
								
								// Taetigkeit
								if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_taet", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ptaet.jsp", "true") ) {
									// Setze Treepart-Objekte zusammen
									treeTemp = new Treepart();
									// The Tätigkeiten link follows each Betriebseinrichtung
									// directly. Position 3 entries without a Freisetzungen or
									// Verbringungen prefix are treated as its children.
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
								// The owning Betriebseinrichtung is the nearest earlier position 1
								// element.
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
										// The Freisetzungen group is added before its first entry.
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
											// Every Freisetzungen or Verbringungen entry re-arms
											// Luft, Wasser and Boden. The next position 4 entry of
											// each kind then gets its group node again.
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
										// For example "pfreis.jsp_R2-B1_".
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								} else if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("pvabw.jsp"+"_") ) {
									// Freisetzungen
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis.jsp", "true") ) {
										// An Abwasser entry first inserts a missing Freisetzungen
										// group, so the groups keep their fixed order even when a
										// Betriebseinrichtung has no Freisetzungen.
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
										// The Abwasser group is added before its first entry.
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
										// Abfall entries likewise first insert missing
										// Freisetzungen and Abwasser groups.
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
										// The Abfall group is added before its first entry.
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
										// Remaining position 3 entries are Tätigkeiten, for
										// example "ptaet.jsp_X2-B1_". No group is added here,
										// since the Tätigkeiten link came with the
										// Betriebseinrichtung.
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								}
							}
							// Wenn Stelle = 4
							else if( castorType.getTreepart()[i].getPos() == 4 ) {
								paramLevel0ID = null;
								for( int j = i; j>=0; j-- ) {
									if( castorType.getTreepart()[j].getPos() == 1 ) {
										paramLevel0ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}
								
								// Freisetzungen
								if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && (rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis.jsp", "true") ) ) {
									// Any position 4 entry with an identifier counts as lying
									// below Freisetzungen and inserts that group if missing.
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
								if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("pfreis_l.jsp"+"_") ) {
									// Freisetzungen: Luft
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis_l.jsp", "true") ) {
										// The Luft group sits at position 3, once per re-arm. Its
										// identifier holds only the Betriebseinrichtung ID, for
										// example "B1_pfreis_l.jsp".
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
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "p_freis", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "pfreis_w.jsp", "true") ) {
											// The Wasser group follows the same rule as Luft.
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
											// The Boden group follows the same rule as Luft.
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
					
					// End of input: the missing groups of the last Betriebseinrichtung.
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
					
					// The rebuilt list replaces the input.
					castorType = castorTypeTemp;
				} else {
					// With no input elements only the top link is offered, and only with access.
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
				// GFA keeps only positions 1 and 2 plus the top link. No group nodes are inserted.
				if( castorType.getTreepart().length > 0 ) {
					DynaNavtree castorTypeTemp = new DynaNavtree();
					
					Treepart treeTemp = new Treepart();
					
					// GFA-Link
					if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "g_gfa", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ggfa.jsp", "true") ) {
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
							// A position 2 entry is kept only with the ggfa.jsp_ prefix. Both
							// positions become "ggfa.jsp_<param>_", for example "ggfa.jsp_G1_".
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
					// With no input elements only the top link is offered.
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
				// Positions: 1 Betreiber; 3 Quelle (equelle.jsp_) or Anlage; 4 entries of an
				// Anlage (Quelle, Gehand. Stoffe, Emis. Vorgang, Anlagenteil); 5 and 6 entries
				// below those. Group nodes go to positions 2 to 5, each carrying its ancestors'
				// IDs.
				if( castorType.getTreepart().length > 0 ) {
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
					
					if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV ) {
						isLevel2 = true;
					}

					// All closing flags start true. Before the first Betreiber nothing is open, so
					// no group may be appended.
					isLevel3_e_anlage = true;
					isLevel4 = true;
					isLevel7 = true;
					isLevel8 = true;
					
					isLevel4_e_an = true;
					isLevel7_e_an = true;
					isLevel8_e_an = true;
						
					for( int i = 0; i < castorType.getTreepart().length; i++ ) {
						if( castorType.getTreepart() != null && castorType.getTreepart()[i] != null ) {
							// Wenn Stelle = 1, dann merke diesen Parameter (Betreiber)
							if( castorType.getTreepart()[i].getPos() == 1 ) {
								// At a new Betreiber, the last Anlage's Quellen, Gehand. Stoffe,
								// Emis. Vorgänge and Anlagenteile groups and the last process's
								// Emissionen group are closed. OTHERORDER does this before the
								// Anlagenteil groups below, the default order after them.
								if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV ) {
									// Quellen
									if( !isLevel3_e_anlage && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle_eanlage.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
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
										// For example "V7|A3-B1_eemis.jsp" at position 4, for
										// process V7 of Anlage A3 under B1.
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
								
								// Closes the last Anlagenteil's Gehand. Stoffe and Emis. Vorgänge
								// groups (position 4) if none of their entries followed it.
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
									
								// Closes the Emissionen group of the last Anlagenteil process, for
								// example "E5!T4|A3-B1_eemis_ean.jsp" at position 5. All four last
								// IDs must be set.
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
								
								// The Quellen group of the previous Betreiber is appended when
								// none of its Quellen appeared.
								if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle.jsp", "true") ) {
									if( !isLevel3 && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && !lastParamLevel0ID.equals(castorType.getTreepart()[i].getParam()) ) {
										treeTemp = new Treepart();
										treeTemp.setPos(2);
										treeTemp.setParam(lastParamLevel0ID);
										treeTemp.setIdentifier(lastParamLevel0ID+"_"+"equelle.jsp");
										treeTemp.setValue("Quellen");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									isLevel3 = false;
								}
								
								// Anlagen
								if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_anlage", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eanlage.jsp", "true") ) {
									// OTHERORDER appends the previous Betreiber's Anlagen group
									// here when no Anlage appeared.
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
								// Everything closed above is marked done, so later closing steps
								// do not repeat it under the new Betreiber.
								if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV ) {
									isLevel2 = true;
								}

								isLevel3_e_anlage = true;
								isLevel4 = true;
								isLevel7 = true;
								isLevel8 = true;
								
								isLevel4_e_an = true;
								isLevel7_e_an = true;
								isLevel8_e_an = true;
								
								// Betreiber
								if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_betrst", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ebetrst.jsp", "true") ) {
									// For example "ebetrst.jsp_B1_". The input element itself is
									// changed.
									castorType.getTreepart()[i].setIdentifier("ebetrst.jsp"+"_"+castorType.getTreepart()[i].getParam()+"_");
									castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
									
									castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
								}
								
								// Anlagen
								if( !Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_anlage", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eanlage.jsp", "true") ) {
									// The default order adds the Anlagen group directly after each
									// Betreiber.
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
								// The owning Betreiber is the nearest earlier position 1 element.
								paramLevel0ID = null;
								for( int j = i; j>=0; j-- ) {
									if( castorType.getTreepart()[j].getPos() == 1 ) {
										paramLevel0ID = castorType.getTreepart()[j].getParam();
										break;
									}
								}

								// A new Anlage closes the previous Anlage's groups. The boundary
								// flags limit this to a previous Anlage under the same Betreiber.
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
								
								// An open Anlagenteil's groups are closed before the new Anlage.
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
								
								// The default order closes the same Anlage groups, but after the
								// Anlagenteil groups above.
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
										// A position 3 equelle.jsp_ entry is a Quelle of the
										// Betreiber. It gets the Quellen group before its first
										// entry.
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
										
										// Quellen
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle.jsp", "true") ) {
											// Setze den Parameter anders zusammen
											castorType.getTreepart()[i].setIdentifier("equelle.jsp"+"_"+castorType.getTreepart()[i].getParam()+"-"+paramLevel0ID+"_");
											// For example "equelle.jsp_Q2-B1_".
											castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
											
											castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
										}
									}
								} else {
									// Anlage
									if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV ) {
										// Quellen
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle.jsp", "true") ) {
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
										
										// Anlagen
										if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_anlage", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eanlage.jsp", "true") ) {
											// OTHERORDER puts a missing Quellen group and then the
											// Anlagen group before the first Anlage.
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
										// For example "eanlage.jsp_A3-B1_".
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}

									// The default order adds the Anlagenteile link right after
									// each Anlage, for example "A3-B1_ean.jsp".
									if( !Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ean.jsp", "true") ) {
										// Anlagenteile
										treeTemp = new Treepart();
										treeTemp.setPos(3);
										treeTemp.setParam(castorType.getTreepart()[i].getParam());
										treeTemp.setIdentifier(castorType.getTreepart()[i].getParam()+"-"+paramLevel0ID+"_"+"ean.jsp");
										treeTemp.setValue("Anlagenteile/Nebeneinricht.");
										treeTemp.setTooltip("");			
										
										castorTypeTemp.addTreepart(treeTemp);
									}
									// OTHERORDER re-arms the Anlagenteile group for this Anlage.
									if( Constants.CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_an", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ean.jsp", "true") ) {
										isLevel2 = false;
									}
									
									// Quellen der Anlage
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle_eanlage.jsp", "true") ) {
										// Re-armed only with access. Each Anlage then gets these
										// groups either before their first entry or when it is
										// closed.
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
								// Ancestors of a position 4 entry: the nearest Betreiber and the
								// nearest eanlage.jsp_ element. The prefix survives rewriting.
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
								
								// Any position 4 entry first closes the previous Anlagenteil's
								// missing groups.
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
										// The Quellen group of the Anlage goes before its first
										// Quelle, using the Anlage found by the scan.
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
										// For example "equelle_eanlage.jsp_Q5|A3-B1_".
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								} else if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("eghs.jsp"+"_") ) {
									// Quellen
									if( !isLevel3_e_anlage && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_quelle", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "equelle_eanlage.jsp", "true") && BasicFunktionBean.isNotEmpty(lastParamLevel0ID) && BasicFunktionBean.isNotEmpty(lastParamLevel1ID) ) {
										// A Gehand. Stoffe entry first closes a missing Quellen
										// group, so Quellen stay ahead.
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
										// The Gehand. Stoffe group goes before its first entry.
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
										// An emitting process first closes the previous process's
										// Emissionen group, then any missing Quellen and Gehand.
										// Stoffe groups.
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
										// The Emis. Vorgänge group goes before its first entry.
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
										// Re-armed per process. The group is inserted before its
										// first Emissionen entry, or when the next position 1, 3
										// or 4 element or the end arrives.
										isLevel8 = false;
									}
								} else {
									// Any other position 4 entry is an Anlagenteil.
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
										
										// Anlagenteile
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
										// For example "ean.jsp_T4|A3-B1_".
										castorType.getTreepart()[i].setIdentifier("ean.jsp"+"_"+castorType.getTreepart()[i].getParam()+"|"+paramLevel1ID+"-"+paramLevel0ID+"_");
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
									
									// Gehandhabte Stoffe des Anlagenteils
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs_ean.jsp", "true") ) {
										// Re-arms the Anlagenteil's Gehand. Stoffe group.
										isLevel4_e_an = false;
									}
									
									// Emittierende Vorgänge des Anlagenteils
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ev", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eev_ean.jsp", "true") ) {
										// Re-arms the Anlagenteil's Emis. Vorgänge group.
										isLevel7_e_an = false;
									}
								}
								
								// Zurücksetzen
								lastParamLevel2ID = castorType.getTreepart()[i].getParam();
							} else if( castorType.getTreepart()[i].getPos() == 5 ) {
								// A position 5 entry needs the Betreiber, the Anlage and its
								// level-2 parent.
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
								
								// The level-2 parent depends on the entry. Anlagenteil subentries
								// (eghs_ean, eev_ean) belong to the nearest ean.jsp_ element; all
								// others belong to the nearest eghs.jsp_ or eev.jsp_ element.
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
									// Brennstoff of a Gehand. Stoffe or Emis. Vorgang entry; the
									// identifier is built, for example, as
									// "ebrenn.jsp_F9!V7|A3-B1_".
									if( rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_brenn", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "ebrenn.jsp", "true") ) {
										// Setze den Parameter anders zusammen
										castorType.getTreepart()[i].setIdentifier("ebrenn.jsp"+"_"+castorType.getTreepart()[i].getParam()+"!"+paramLevel2ID+"|"+paramLevel1ID+"-"+paramLevel0ID+"_");
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										// Brennstoff and Tierhaltung entries arrive at position 5
										// and are moved up to 4, beside the element they belong
										// to. This override is the position that counts. The paint
										// loop recognises these position 4 entries by their prefix
										// and treats them as level 3.
										castorType.getTreepart()[i].setPos(4);
										if( Constants.CONFIG_DYNANAVTREE_GHS_ZUSAMMENFASSUNG ) {
											// With summarising on, the label joins a fixed prefix
											// with the label of the element directly before it in
											// the input. The combined text is passed to
											// cutLongString with 25, and the tooltip joins the
											// prefix with the previous element's tooltip without
											// cutting. This requires an element at index i-1.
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
										// The Emissionen group goes before its first entry.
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
										// For example "eemis.jsp_E5!V7|A3-B1_".
										castorType.getTreepart()[i].setPos(castorType.getTreepart()[i].getPos());
										
										castorTypeTemp.addTreepart(castorType.getTreepart()[i]);
									}
								} else if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getIdentifier()) && castorType.getTreepart()[i].getIdentifier().startsWith("eghs_ean.jsp"+"_") ) {
									// Gehandhabte Stoffe des Anlagenteils
									if( !isLevel4_e_an && rechteBean != null && rechteBean.checkRequired() && checkRechte(session, "e_ghs", "RO") && userObject != null && visibleBean != null && application != null && checkVisible(application, userObject.getLandVisible(), "dynanavtree", "eghs_ean.jsp", "true") && BasicFunktionBean.isNotEmpty(paramLevel0ID) && BasicFunktionBean.isNotEmpty(paramLevel1ID) && BasicFunktionBean.isNotEmpty(paramLevel2ID) ) {
										// The Gehand. Stoffe group of the Anlagenteil goes before
										// its first entry.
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
										// An Anlagenteil process first closes the previous
										// process's Emissionen group and a missing Gehand. Stoffe
										// group.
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
									
									// The Emis. Vorgänge group of the Anlagenteil goes before its
									// first entry.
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
										// Re-armed per Anlagenteil process.
										isLevel8_e_an = false;
									}
								}
								
								// Zurücksetzen
								lastParamLevel3ID = castorType.getTreepart()[i].getParam();
							} else if( castorType.getTreepart()[i].getPos() == 6 ) {
								// A position 6 entry needs the ancestors on all four levels above
								// it.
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
								
								// The level-3 parent is the nearest eghs_ean or eev_ean entry.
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
										
										// Anlagenteil Brennstoff and Tierhaltung entries arrive at
										// position 6 and are moved up to 5. The label and tooltip
										// follow the same rule as at position 4, using the element
										// at i-1.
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
										// The Emissionen group of the Anlagenteil process goes
										// before its first entry.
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
					
					// End of input: the groups of the last Anlage and process, in the same order
					// as at a boundary.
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
						// Closes the last Anlagenteil's groups.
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
					
					// The Quellen group of the last Betreiber.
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
					
					// OTHERORDER also adds the Anlagen group of the last Betreiber.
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
					
					// The rebuilt list replaces the input.
					castorType = castorTypeTemp;
				} else {
					// With no input elements only the top link is offered.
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
				// rootElement ends as the smallest position present. Example: positions 0,1,2,1
				// give 0. When the top link at position 0 was not added, the smallest remaining
				// position becomes the root.
				if( rootElement >= castorType.getTreepart()[i].getPos()) {
					rootElement = castorType.getTreepart()[i].getPos();
				}
			}
			
			// Decides which elements are visible. An element is kept when it is not deeper than
			// the last kept element, or when the last kept element has the open node in its
			// subtree. Example: positions 1,3,4,1,3 with the open node on the third element.
			// Indices 0 to 3 are kept. Index 4 is hidden, because index 3 does not hold the open
			// node and index 4 is deeper than it.
			for( int k = 0; k < castorType.getTreepart().length; k++ ) {
				// Wenn das erste Element auf der Wurzelebene liegt, dann lastPos auf -1 setzen
				if( k == 0 ) {
					// Only the first element can seed the walk. At root depth it gets lastPos -1
					// and counts as holding the open node, so it is always kept and its direct run
					// below is opened. If the first element is deeper than the root, lastPos stays
					// 0 and isLastUnderNode stays false.
					if( castorType.getTreepart()[k].getPos() == rootElement ) {
						lastPos = -1;
						isLastUnderNode = true;
					}
				}
				// Cleared for every element. It turns true only when the open node lies in this
				// element's subtree, and after the element is kept that value becomes
				// isLastUnderNode for the next element.
				isUnderNode = false;
				
				// Einfügen, wenn das Element nicht NULL ist und
				// GFA vorliegt, der vorige Knoten den geöffneten Knoten enthält
				// oder das Element nicht tiefer als das vorige liegt
				if(	castorType.getTreepart()[k] != null && 
						("GFA".equals(modul) || 
							isLastUnderNode || 
							castorType.getTreepart()[k].getPos() <= lastPos
						)) {
					// In the GFA module every non-null element reaches this point, so the whole
					// tree is kept. In other modules only the elements allowed by the rule above
					// get here.
					currentPos = castorType.getTreepart()[k].getPos();
					currentNodeIdentifier = castorType.getTreepart()[k].getIdentifier();
					
					// Prüfen, ob der geöffnete Knoten unterhalb des aktuellen Knotens liegt
					for( int i = k; 
						i<castorType.getTreepart().length 
							&& castorType.getTreepart()[i] != null
							&& (currentNodeIdentifier.equals(castorType.getTreepart()[i].getIdentifier()) || castorType.getTreepart()[i].getPos() > currentPos);
						i++ 
					) {
						// The scan covers this element and the run right after it that is deeper
						// or repeats its identifier, which is its subtree. It stops at the first
						// element on the same or a higher level, at a null element, or at the end
						// of the array.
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
					
					// Only kept elements update isLastUnderNode and lastPos. A hidden element
					// leaves both unchanged, so a hidden run never widens what is shown after it.
					isLastUnderNode = isUnderNode;
					lastPos = castorType.getTreepart()[k].getPos();
				}
			}
			
			// Paints the kept elements in order. paramLevel0ID to paramLevel3ID are not cleared
			// first, so they start with whatever the rewrite pass left in them. Each element then
			// overwrites the ID of its own level before it is painted, so every call gets the
			// latest visible IDs up to and including itself.
			if( vec != null && vec.size() > 0 )
				for( int i = 0; i < vec.size(); i++ ) {
					if( vec.get(i) == null || (DynaNavtreeVO) vec.get(i) == null ) {
						continue;
					}
					
					// The first boolean passed to paintMenu is true only when the next kept
					// element is deeper than this one. The last kept element always takes the else
					// branch with false.
					if( castorType.getTreepart() != null 
							&& castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()] != null 
							&& i + 1 < vec.size() && ((DynaNavtreeVO) vec.get(i)).getPos() < ((DynaNavtreeVO) vec.get(i + 1)).getPos()
					) {
						// Position 1
						if( castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getPos() == 1 ) {
							// Position 2 group nodes and position 0 top links set none of the four
							// IDs.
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
							// Position 4 counts as level 2 unless the identifier starts with
							// ebrenn.jsp_ or etier.jsp_. Those entries were moved up from position
							// 5 in the E11 rewrite and count as level 3 instead.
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
							// && binds tighter than ||, so this condition reads (position 5 and
							// not ebrenn_ean/etier_ean) or (position 4 and ebrenn/etier). Position
							// 5 Brennstoff and Tierhaltung entries of an Anlagenteil set no ID at
							// all.
							paramLevel3ID = castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getParam();
						}
						// Der momentane Knoten ist ein Parent-Knoten
						if( openNode.equals(castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getIdentifier()) ) {
							// The second boolean marks the element whose identifier is exactly the
							// open node.
							menu += paintMenu(castorType, htmlImagePath, request, session, ((DynaNavtreeVO) vec.get(i)).getStelle(), true, true, rootElement, modul, paramLevel0ID, paramLevel1ID, paramLevel2ID, paramLevel3ID, startpos);
						} else {
							menu += paintMenu(castorType, htmlImagePath, request, session, ((DynaNavtreeVO) vec.get(i)).getStelle(), true, false, rootElement, modul, paramLevel0ID, paramLevel1ID, paramLevel2ID, paramLevel3ID, startpos);
						}
						
					} else {
						// Position 1
						if(	castorType.getTreepart()[((DynaNavtreeVO) vec.get(i)).getStelle()].getPos() == 1) {
							// Same ID tracking as in the branch above; only the first paintMenu
							// flag differs, being false here.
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
				// Fallback when the paint loop left the menu empty. Every element at root depth is
				// painted as a leaf, with the same ID tracking. With an empty array rootElement is
				// still 999, no element matches, and the menu stays empty.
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
		  	// GFA also stores the navigation as JSON per user, jahr and modul. The stored copy
		  	// supplies the expanded and active states. This path requires a UserObject in the
		  	// session.
		  	NavTreeService navTreeService = NavTreeService.getInstance();
		  	JSONArray oldNavTree = navTreeService.getNavigation(userObject.getBenkenn(), jahr, modul);
		  	JSONArray jsonArray = new JSONArray();
		  	JSONObject pos1Object = null;
		  	JSONArray pos2Array = null;
		  	for( int i = 0; i < castorType.getTreepart().length; i++ ) {
		  		Treepart treepart = castorType.getTreepart()[i];
		  		int pos = treepart.getPos();
		  		
		  		// Each entry links to desktop.do. When the session ID did not come from a cookie,
		  		// ";jsessionid=<id>" is added as a path parameter, which must come before any
		  		// query part.
		  		String linkSource = "desktop.do";
		  		if( BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie() ) {
		  			if( linkSource.indexOf("?") > 0 ) {
		  				linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jsessionid" + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
		  			}  else {
		  				linkSource = linkSource + ";jsessionid" + "=" + session.getId();
		  			}
		  		}
		  		// The request ID goes into the path in the same way.
		  		if( REQUESTVALUE && BasicFunktionBean.isNotEmpty(session.getId()) ) {
		  			if( linkSource.indexOf("?") > 0 ) {
		  				linkSource = linkSource.substring(0, linkSource.indexOf("?")) + ";jrequestid" + "=" + generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
		  			}  else {
		  				linkSource = linkSource + ";jrequestid" + "=" + generateRequestId(session.getId());
		  			}
		  		}
		  		// The first element is the top link. It is sent with pos=10 instead of its own
		  		// position.
		  		if( i == 0 ) {
		  			if( BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam()) ) {
		  				linkSource = addSeparator(linkSource);
		  				linkSource += "method=selectTree";
		  				linkSource = addSeparator(linkSource);
		  				linkSource += "pos=" + String.valueOf(10);
		  			}
		  		} else {
		  			// Other entries send their param as level0 and pos 1 or 2; any position other
		  			// than 1 is sent as 2.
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
		  		// The remove icon appears on position 1 entries only while the top GFA page is
		  		// open. Its target is the same link with every method=selectTree swapped for
		  		// method=removeTree.
		  		final boolean showRemoveLink = pos == 1 && "ggfa.jsp".equals(openNode);
		  		if( showRemoveLink ) {
		  			iconTargetUrl = StringUtils.replace(linkSource, "method=selectTree", "method=removeTree");
		  		}
		  		JSONObject jsonObject = new JSONObject();
		  		jsonObject.put("identifier", treepart.getIdentifier());
		  		jsonObject.put("href", linkSource);
		  		jsonObject.put("text", BasicFunktionBean.replaceForHTML(treepart.getValue()));
		  		jsonObject.put("tooltip", treepart.getTooltip());
		  		if( BasicFunktionBean.isNotEmpty(iconTargetUrl) ) {
		  			jsonObject.put("iconUrl", "layout/images/navtree/remove_gfa.gif");
		  			jsonObject.put("iconTargetUrl", iconTargetUrl);
		  		}
		  		
		  		// The open entry is highlighted and the nearest earlier position 1 entry expanded.
		  		// pos1Object is the latest position 1 object built, which is that same entry. The
		  		// top link is never highlighted.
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
		  			// Carries state over from the stored navigation by identifier, for position 1
		  			// entries only. A stored isExpanded keeps the entry expanded; a stored
		  			// isActive expands and highlights it. org.json's getString throws when the key
		  			// is absent, and put with null removes the key, so every entry needs an
		  			// identifier.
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
		  		
		  		// Only positions 0 to 2 reach the JSON. Positions 0 and 1 go to the top level;
		  		// position 2 becomes a child of the latest position 1 entry, so it must come after
		  		// one.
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
		  	// The stored navigation is overwritten with the fresh array.
		  	navTreeService.setNavigation(userObject.getBenkenn(), jahr, modul, jsonArray);		  		
		  	
		  	// The id gfa_menu must match the selector in the script below.
		  	menu = "<div id=\"gfa_menu\"><ul>" + menu + "</ul></div>";
		  	
		  	// Binds the easytree plugin to the menu. stateChanged posts the node states as JSON to
		  	// navtree.do, and dataUrl points to the same URL. A request ID is generated here
		  	// whatever REQUESTVALUE is.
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
			// Failures inside the try, including the ParameterException for a missing treepart
			// array, are logged once and rethrown unchanged.
			log.error("**** Fehler: " + e + " ****");
			throw(e);
		}
		
		log.debug("R\u00fcckgabeparameter <- " + menu);
		return menu;
	}
	
}
