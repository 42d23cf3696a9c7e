package de.renrorel.bube.xml.business;
import de.renrorel.bube.business.EBetrstBean;
import de.renrorel.bube.business.GGfaBean;
import de.renrorel.bube.business.PBetriebBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.xml.object.xml1.Arb;
import de.renrorel.bube.xml.object.xml1.Bube_xml_1;
import de.renrorel.bube.xml.object.xml1.E_betrst;
import de.renrorel.bube.xml.object.xml1.G_gfa;
import de.renrorel.bube.xml.object.xml1.G_gfa_Relation;
import de.renrorel.bube.xml.object.xml1.P_betrieb;
import de.renrorel.bube.xml.object.xml1.S_arb;

import java.io.Serializable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.jdom.Document;

/**
 * Builds one XML document for a selection of entries from one Bube area, combining for each entry
 * its Stammdaten, PRTR, GFA and E11 records into one Arb element.
 */
public class XML1Bean implements Serializable {

	/** Logger für das allgemeine Log */
	private static final Logger log = Logger.getLogger(XML1Bean.class);
	
	/** Logger für Datenbank-Log */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Exportiert die Einträge mit den übergebenen intkeys in ein XML-Dokument 
	 * 
	 * @param intkeys Array der intkeys, deren Einträge exportiert werden sollen
	 * @param modul der Bube-Bereich (Stammdaten, PRTR, GFA, E11), in welchem die Einträge enthalten sind
	 * @param exportStammdaten soll das Objekt Stammdaten exportiert werden?
	 * @param exportPRTR soll das Objekt PRTR-Betriebsstätte exportiert werden?
	 * @param exportGFA soll das Objekt GFA-Anlage exportiert werden?
	 * @param exportPRTRPTaet soll das Objekt PRTR-Tätigkeit exportiert werden?
	 * @param exportPRTRPFreis soll das Objekt PRTR-Freisetzung exportiert werden?
	 * @param exportPRTRPFreisL soll das Objekt PRTR-Freisetzung in die Luft exportiert werden?
	 * @param exportPRTRPFreisW soll das Objekt PRTR-Freisetzung ins Wasser exportiert werden?
	 * @param exportPRTRPFreisB soll das Objekt PRTR-Freisetzung in den Boden exportiert werden?
	 * @param exportPRTRPVabw soll das Objekt PRTR-Verbringung abwasser exportiert werden?
	 * @param exportPRTRPVabf soll das Objekt PRTR-Verbringung abfall exportiert werden?
	 * @param exportPRTRSchwellwerte sollen Infos zu den PRTR-Schwellwerten exportiert werden?
	 * @param exportE11 soll das Objekt E11-Betriebseinheit exportiert werden?
	 * @param checkGfaPruef Prüfkennzeichen, das an den Export der GFA-Einträge weitergereicht wird
	 * @param userObject enthält Userinformationen 
	 * @param sess Hibernate-Session
	 * 
	 * @return Document XML-Document
	 * 
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws MarshalException
	 * @throws ValidationException
	 * @throws Exception
	 */
	public Document exportEintraege(Long [] intkeys, String modul,
									boolean exportStammdaten,
									boolean exportPRTR,
									boolean exportGFA,
									boolean exportPRTRPTaet,
									boolean exportPRTRPFreis,
									boolean exportPRTRPFreisL,
									boolean exportPRTRPFreisW,
									boolean exportPRTRPFreisB,
									boolean exportPRTRPVabw,
									boolean exportPRTRPVabf,
									boolean exportPRTRSchwellwerte,
									boolean exportE11,
									boolean checkGfaPruef, 
									UserObject userObject, Session sess) throws ParameterException, HibernateException, MarshalException, ValidationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: "  + intkeys);
		log.debug("Methodenparameter -> modul " + modul);
		log.debug("Methodenparameter -> exportStammdaten: " + exportStammdaten);
		log.debug("Methodenparameter -> exportPRTR: " + exportPRTR);
		log.debug("Methodenparameter -> exportGFA: " + exportGFA);
		log.debug("Methodenparameter -> exportPRTRPTaet: " + exportPRTRPTaet);
		log.debug("Methodenparameter -> exportPRTRPFreis: " + exportPRTRPFreis);
		log.debug("Methodenparameter -> exportPRTRPFreisL: " + exportPRTRPFreisL);
		log.debug("Methodenparameter -> exportPRTRPFreisW: " + exportPRTRPFreisW);
		log.debug("Methodenparameter -> exportPRTRPFreisB: " + exportPRTRPFreisB);
		log.debug("Methodenparameter -> exportPRTRPVabw: " + exportPRTRPVabw);
		log.debug("Methodenparameter -> exportPRTRPVabf: " + exportPRTRPVabf);
		log.debug("Methodenparameter -> exportPRTRSchwellwerte: " + exportPRTRSchwellwerte);
		log.debug("Methodenparameter -> exportE11: " + exportE11);
		log.debug("Methodenparameter -> checkGfaPruef: " + checkGfaPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// intkeys, modul, userObject and sess are required. An empty intkeys array passes and
		// yields a document without Arb entries.
		if ((intkeys != null) && 
			(!BasicFunktionBean.isEmpty(modul)) && 
			(userObject != null) && 
			(sess != null)) {

			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
	
			XMLBean xmlBean = new XMLBean();
			
			/* Das Haupt-JavaBeanobjekt fuer den Dokumentenexport */
			Bube_xml_1 xml = new Bube_xml_1();
			
			/* alle Bubebereiche für Suchaktionen */
			PBetriebBean pBetriebBean = new PBetriebBean();
			GGfaBean gGfaBean = new GGfaBean();
			EBetrstBean eBetrstBean = new EBetrstBean();
			
			/* Objekte fuer den w3c-Doc-Aufbau und fuer den JDOM-Doc-Export */
			org.w3c.dom.Document w3cDoc = null;
			Document doc = null;
			
			/* Objekt (JavaBeanobjekt) fuer einen ARB-Eintrag innerhalb des Haupt-JavaBeanobjekts */
			Arb arb = null;
			Object obj = null;

			/* Stammdaten */
			S_arb s_arb = null;

			/* Getrennte Objekte fuer jedes Einzelobjekt je nach Bube-Bereich */
			P_betrieb p_betrieb = null;
			G_gfa g_gfa = null;
			G_gfa_Relation g_gfa_Relation = null;
			E_betrst e_betrst = null;
	
			/* Objekte (hibernate-Objekte) fuer einen Bube-Bereich-Eintrag */
			PBetriebObject pBetriebObject = null;
			GGfaObject gGfaObject = null;
			GGfaObject [] gGfaObjectList = null;
			EBetrstObject eBetrstObject = null;
			
			/* Primärschlüssel der einzelnen Bereiche */
			Long sArbIntkey = null;
			Long pBetriebIntkey = null;
			Long [] gGfaIntkeys = null;
			Long eBetrstIntkey = null;
			Vector usedIntkeys =  null;
			Vector gGfaIntkeysVec =  null;
			try {
				// A modul matching none of the four names also passes the guard. It is marshalled
				// with no Arb entries instead of being rejected.
				if ("Stammdaten".equals(modul)) {
				for (int i = 0; i < intkeys.length; i++) {
					// Only these three are reset at the start of each key. The other holders are
					// reset inside the block that uses them.
					arb = null;
					s_arb = null;
					obj = null;
					// Null or non-positive keys are skipped silently. arb stays null, so they add
					// nothing to the document.
					if((intkeys[i] != null) && (intkeys[i] > 0)) {
						
						arb = new Arb();
						if (exportStammdaten) {
							// The single-key overload returns an Object whose type depends on
							// modul: S_arb for Stammdaten, P_betrieb for PRTR, G_gfa for GFA and
							// E_betrst for E11. Each cast below must match the modul passed.
							obj = exportEintraege(intkeys[i], modul, false, false, false, false, false, false, false, false, false, userObject, sess);
							if (obj != null) {
								s_arb = (S_arb) obj;
								if (s_arb != null) {
									arb.setS_arb(s_arb);
								}
							}
						}
						if (exportPRTR) {
							// Every holder is reset before it is used. Otherwise a value from the
							// previous key could be attached to this Arb when the lookup finds
							// nothing.
							pBetriebObject = null;
							pBetriebIntkey = null;
							p_betrieb = null;
							obj = null;
							// In this branch the selected key is itself the Stammdaten key, so
							// related records are looked up by it and no getRefkey step is needed.
							pBetriebObject = pBetriebBean.loadSArbRefEintrag(intkeys[i], userObject, sess);
							if (pBetriebObject != null) {
								pBetriebIntkey = pBetriebObject.getIntkey();
							}
							
							if ((pBetriebIntkey != null) && (pBetriebIntkey > 0)) {
								// The PRTR sub-flags (activities, releases, transfers, thresholds)
								// only reach the PRTR export. The other areas always get false.
								obj = exportEintraege(pBetriebIntkey, "PRTR", exportPRTRPTaet, exportPRTRPFreis, exportPRTRPFreisL, exportPRTRPFreisW, exportPRTRPFreisB, exportPRTRPVabw, exportPRTRPVabf, exportPRTRSchwellwerte, false, userObject, sess);
								if (obj != null) {
									p_betrieb = (P_betrieb) obj;
									if (p_betrieb != null) {
										arb.setP_betrieb(p_betrieb);
									}
								}
							}
						}
						if (exportGFA) {
							gGfaObjectList = null;
							gGfaIntkeys = null;
							g_gfa_Relation = null;
							obj = null;
							gGfaObjectList = gGfaBean.loadSArbRefEintraege(intkeys[i], userObject, sess);
							if (gGfaObjectList != null) {
								// The key array has the same length as the list. Slots for null
								// list entries stay null and are filtered out by the check in the
								// next loop.
								gGfaIntkeys = new Long[gGfaObjectList.length];
								for (int j = 0; j < gGfaObjectList.length; j++) {
									if (gGfaObjectList[j] != null) {
										gGfaIntkeys[j] = gGfaObjectList[j].getIntkey();
									}
								}
							}
							if ((gGfaIntkeys != null) && (gGfaIntkeys.length > 0)) {
								for (int j = 0; j < gGfaIntkeys.length; j++) {
									if ((gGfaIntkeys[j] != null) && (gGfaIntkeys[j] > 0)) {
										// checkGfaPruef is passed only to GFA exports. Every other
										// export gets false in that position.
										obj = exportEintraege(gGfaIntkeys[j], "GFA", false, false, false, false, false, false, false, false, checkGfaPruef, userObject, sess);
										if (obj != null) {
											g_gfa = (G_gfa) obj;
											if (g_gfa != null) {
												// The relation is created on the first exported
												// plant, so an Arb with no exportable GFA gets no
												// empty G_gfa_Relation.
												if (g_gfa_Relation == null) {
													g_gfa_Relation = new G_gfa_Relation();
												}
												g_gfa_Relation.addG_gfa(g_gfa);
											}
										}
									}
								}
								if (g_gfa_Relation != null) {
									arb.setG_gfa_Relation(g_gfa_Relation);
								}
							}
						}
						if (exportE11) {
							eBetrstObject = null;
							eBetrstIntkey = null;
							e_betrst = null;
							obj = null;
							eBetrstObject = eBetrstBean.loadSArbRefEintrag(intkeys[i], userObject, sess);
							if (eBetrstObject != null) {
								eBetrstIntkey = eBetrstObject.getIntkey();
							}
							
							if ((eBetrstIntkey != null) && (eBetrstIntkey > 0)) {
								obj = exportEintraege(eBetrstIntkey, "E11", false, false, false, false, false, false, false, false, false, userObject, sess);
								if (obj != null) {
									e_betrst = (E_betrst) obj;
									if (e_betrst != null) {
										arb.setE_betrst(e_betrst);
									}
								}
							}
						}
						
					}
					// Every valid key adds an Arb, even when none of its parts could be filled,
					// for example when all export flags are false.
					if (arb != null) {
						xml.addArb(arb);
					}
				}
					
				} else if ("PRTR".equals(modul)) {
					for (int i = 0; i < intkeys.length; i++) {
						pBetriebObject = null;
						sArbIntkey = null;
						arb = null;
						p_betrieb = null;
						obj = null;
						if((intkeys[i] != null) && (intkeys[i] > 0)) {
							
							arb = new Arb();
							// The selected record is loaded only to get its Stammdaten key via
							// getRefkey. If it is not found, Stammdaten, GFA and E11 are skipped,
							// but the PRTR export below is still tried with the selected key
							// itself.
							pBetriebObject = pBetriebBean.loadEintrag(intkeys[i], userObject, sess);
							if (pBetriebObject != null) {
								sArbIntkey = pBetriebObject.getRefkey();
							}
							
							if (exportStammdaten) {
								s_arb = null;
								obj = null;
								if ((sArbIntkey != null) && (sArbIntkey > 0)) {
									obj = exportEintraege(sArbIntkey, "Stammdaten", false, false, false, false, false, false, false, false, false, userObject, sess);
									if (obj != null) {
										s_arb = (S_arb) obj;
										if (s_arb != null) {
											arb.setS_arb(s_arb);
										}
									}
								}
							}
							if (exportPRTR) {
								// The own area is exported straight from the selected key. The
								// other areas are reached through sArbIntkey.
								obj = exportEintraege(intkeys[i], modul, exportPRTRPTaet, exportPRTRPFreis, exportPRTRPFreisL, exportPRTRPFreisW, exportPRTRPFreisB, exportPRTRPVabw, exportPRTRPVabf, exportPRTRSchwellwerte, false, userObject, sess);
								if (obj != null) {
									p_betrieb = (P_betrieb) obj;
									if (p_betrieb != null) {
										arb.setP_betrieb(p_betrieb);
									}
								}
							}
							if (exportGFA) {
								gGfaObjectList = null;
								gGfaIntkeys = null;
								g_gfa_Relation = null;
								obj = null;
								if ((sArbIntkey != null) && (sArbIntkey > 0)) {
									gGfaObjectList = gGfaBean.loadSArbRefEintraege(sArbIntkey, userObject, sess);
								}
								if (gGfaObjectList != null) {
									gGfaIntkeys = new Long[gGfaObjectList.length];
									for (int j = 0; j < gGfaObjectList.length; j++) {
										if (gGfaObjectList[j] != null) {
											gGfaIntkeys[j] = gGfaObjectList[j].getIntkey();
										}
									}
								}
								if ((gGfaIntkeys != null) && (gGfaIntkeys.length > 0)) {
									for (int j = 0; j < gGfaIntkeys.length; j++) {
										if ((gGfaIntkeys[j] != null) && (gGfaIntkeys[j] > 0)) {
											obj = exportEintraege(gGfaIntkeys[j], "GFA", false, false, false, false, false, false, false, false, checkGfaPruef, userObject, sess);
											if (obj != null) {
												g_gfa = (G_gfa) obj;
												if (g_gfa != null) {
													if (g_gfa_Relation == null) {
														g_gfa_Relation = new G_gfa_Relation();
													}
													g_gfa_Relation.addG_gfa(g_gfa);
												}
											}
										}
									}
									if (g_gfa_Relation != null) {
										arb.setG_gfa_Relation(g_gfa_Relation);
									}
								}
							}
							if (exportE11) {
								eBetrstObject = null;
								eBetrstIntkey = null;
								e_betrst = null;
								obj = null;
								if ((sArbIntkey != null) && (sArbIntkey > 0)) {
									eBetrstObject = eBetrstBean.loadSArbRefEintrag(sArbIntkey, userObject, sess);
									if (eBetrstObject != null) {
										eBetrstIntkey = eBetrstObject.getIntkey();
									}
									
									if ((eBetrstIntkey != null) && (eBetrstIntkey > 0)) {
										obj = exportEintraege(eBetrstIntkey, "E11", false, false, false, false, false, false, false, false, false, userObject, sess);
										if (obj != null) {
											e_betrst = (E_betrst) obj;
											if (e_betrst != null) {
												arb.setE_betrst(e_betrst);
											}
										}
									}
								}
							}
						}
						if (arb != null) {
							xml.addArb(arb);
						}
					}
				} else if ("GFA".equals(modul)) {
					/* bereits einem ARB-Eintrag zugeordnete GFA-intkeys, damit keine Anlage doppelt exportiert wird */
					usedIntkeys =  new Vector(1,1);
					for (int i = 0; i < intkeys.length; i++) {
						gGfaObject = null;
						sArbIntkey = null;
						arb = null;
						g_gfa = null;
						g_gfa_Relation = null;
						obj = null;
						if((intkeys[i] != null) && (intkeys[i] > 0)) {
							// A GFA key already in usedIntkeys is skipped, and no Arb is added for
							// it. Example: intkeys {5, 7, 9}, where 5 and 7 share one
							// Arbeitsstaette and 9 has another. At i=0, 5 and 7 go into one Arb
							// and both are marked as used. At i=1, key 7 is skipped. At i=2, key 9
							// gets its own Arb. A key given twice in intkeys is exported once.
							if (!CommonUtils.isIntkeyUsed(usedIntkeys, intkeys[i])) {
								arb = new Arb();
								gGfaObject = gGfaBean.loadEintrag(intkeys[i], userObject, sess);
								if (gGfaObject != null) {
									sArbIntkey = gGfaObject.getRefkey();
								}
								
								if (exportStammdaten) {
									s_arb = null;
									obj = null;
									if ((sArbIntkey != null) && (sArbIntkey > 0)) {
										obj = exportEintraege(sArbIntkey, "Stammdaten", false, false, false, false, false, false, false, false, false, userObject, sess);
										if (obj != null) {
											s_arb = (S_arb) obj;
											if (s_arb != null) {
												arb.setS_arb(s_arb);
											}
										}
									}
								}
								if (exportPRTR) {
									pBetriebObject = null;
									pBetriebIntkey = null;
									p_betrieb = null;
									obj = null;
									if ((sArbIntkey != null) && (sArbIntkey > 0)) {
										pBetriebObject = pBetriebBean.loadSArbRefEintrag(sArbIntkey, userObject, sess);
										if (pBetriebObject != null) {
											pBetriebIntkey = pBetriebObject.getIntkey();
										}
										
										if ((pBetriebIntkey != null) && (pBetriebIntkey > 0)) {
											obj = exportEintraege(pBetriebIntkey, "PRTR", exportPRTRPTaet, exportPRTRPFreis, exportPRTRPFreisL, exportPRTRPFreisW, exportPRTRPFreisB, exportPRTRPVabw, exportPRTRPVabf, exportPRTRSchwellwerte, false, userObject, sess);
											if (obj != null) {
												p_betrieb = (P_betrieb) obj;
												if (p_betrieb != null) {
													arb.setP_betrieb(p_betrieb);
												}
											}
										}
									}
								}
								// usedIntkeys is filled only inside this block. With exportGFA
								// false, nothing is marked as used, and every selected GFA key
								// yields its own Arb, even when several share one Arbeitsstaette.
								if (exportGFA) {
									gGfaObjectList = null;
									g_gfa_Relation = null;
									obj = null;
									gGfaIntkeys = null;
									// A fresh vector for each key, so only the plants of the
									// current Arbeitsstaette end up in this Arb.
									gGfaIntkeysVec =  new Vector(1,1);
									// Unlike the other blocks, this one has no check that
									// sArbIntkey is greater than 0 before loading the GFA list.
									if (sArbIntkey != null) {
										gGfaObjectList = gGfaBean.loadSArbRefEintraege(sArbIntkey, userObject, sess);
										if (gGfaObjectList != null) {
											/* nur ausgewaehlte und noch nicht verwendete GFA-Eintraege derselben Arbeitsstaette uebernehmen */
											for (int j = 0;j < gGfaObjectList.length; j++) {
												if ((gGfaObjectList[j] != null) && (gGfaObjectList[j].getIntkey() != null) && (gGfaObjectList[j].getIntkey() > 0)) {
													// Only GFA entries that are also in intkeys are
													// taken, so unselected plants of the same
													// Arbeitsstaette are left out. The current key is
													// always accepted, even if an earlier list entry
													// already marked it as used.
													if ((CommonUtils.isIntkeySelected(intkeys, gGfaObjectList[j].getIntkey())) && 
															((gGfaObjectList[j].getIntkey().longValue() == intkeys[i].longValue()) || (!CommonUtils.isIntkeyUsed(usedIntkeys, gGfaObjectList[j].getIntkey())))) {
														gGfaIntkeysVec.add(gGfaObjectList[j].getIntkey());
														usedIntkeys.add(gGfaObjectList[j].getIntkey());
													}
												}
											}
											if (gGfaIntkeysVec != null && gGfaIntkeysVec.size() > 0) {
												gGfaIntkeys = (Long[]) gGfaIntkeysVec.toArray(new Long[gGfaIntkeysVec.size()]);
											} else {
												gGfaIntkeys = null;
											}
										}
									}
									if ((gGfaIntkeys != null) && (gGfaIntkeys.length > 0)) {
										for (int j = 0; j < gGfaIntkeys.length; j++) {
											if ((gGfaIntkeys[j] != null) && (gGfaIntkeys[j] > 0)) {
												obj = exportEintraege(gGfaIntkeys[j], modul, false, false, false, false, false, false, false, false, checkGfaPruef, userObject, sess);
												if (obj != null) {
													g_gfa = (G_gfa) obj;
													if (g_gfa != null) {
														if (g_gfa_Relation == null) {
															g_gfa_Relation = new G_gfa_Relation();
														}
														g_gfa_Relation.addG_gfa(g_gfa);
													}
												}
											}
										}
									}
									if (g_gfa_Relation != null) {
										arb.setG_gfa_Relation(g_gfa_Relation);
									}
								}
								if (exportE11) {
									eBetrstObject = null;
									eBetrstIntkey = null;
									e_betrst = null;
									obj = null;
									if ((sArbIntkey != null) && (sArbIntkey > 0)) {
										eBetrstObject = eBetrstBean.loadSArbRefEintrag(sArbIntkey, userObject, sess);
										if (eBetrstObject != null) {
											eBetrstIntkey = eBetrstObject.getIntkey();
										}
										if ((eBetrstIntkey != null) && (eBetrstIntkey > 0)) {
											obj = exportEintraege(eBetrstIntkey, "E11", false, false, false, false, false, false, false, false, false, userObject, sess);
											if (obj != null) {
												e_betrst = (E_betrst) obj;
												if (e_betrst != null) {
													arb.setE_betrst(e_betrst);
												}
											}
										}
									}
								}
								
							}
						}
						if (arb != null) {
							xml.addArb(arb);
						}
					}
				} else if ("E11".equals(modul)) {
					
					for (int i = 0; i < intkeys.length; i++) {
						eBetrstObject = null;
						sArbIntkey = null;
						arb = null;
						e_betrst = null;
						obj = null;
						if((intkeys[i] != null) && (intkeys[i] > 0)) {
							
							arb = new Arb();
							// Same pattern as PRTR: the E11 record gives the Stammdaten key, and
							// the E11 export at the end uses intkeys[i] directly.
							eBetrstObject = eBetrstBean.loadEintrag(intkeys[i], userObject, sess);
							if (eBetrstObject != null) {
								sArbIntkey = eBetrstObject.getRefkey();
							}
							
							if (exportStammdaten) {
								s_arb = null;
								obj = null;
								if ((sArbIntkey != null) && (sArbIntkey > 0)) {
									obj = exportEintraege(sArbIntkey, "Stammdaten", false, false, false, false, false, false, false, false, false, userObject, sess);
									if (obj != null) {
										s_arb = (S_arb) obj;
										if (s_arb != null) {
											arb.setS_arb(s_arb);
										}
									}
								}
							}
							if (exportPRTR) {
								pBetriebObject = null;
								pBetriebIntkey = null;
								p_betrieb = null;
								obj = null;
								if ((sArbIntkey != null) && (sArbIntkey > 0)) {
									pBetriebObject = pBetriebBean.loadSArbRefEintrag(sArbIntkey, userObject, sess);
									if (pBetriebObject != null) {
										pBetriebIntkey = pBetriebObject.getIntkey();
									}
									
									if ((pBetriebIntkey != null) && (pBetriebIntkey > 0)) {
										obj = exportEintraege(pBetriebIntkey, "PRTR", exportPRTRPTaet, exportPRTRPFreis, exportPRTRPFreisL, exportPRTRPFreisW, exportPRTRPFreisB, exportPRTRPVabw, exportPRTRPVabf, exportPRTRSchwellwerte, false, userObject, sess);
										if (obj != null) {
											p_betrieb = (P_betrieb) obj;
											if (p_betrieb != null) {
												arb.setP_betrieb(p_betrieb);
											}
										}
									}
								}
							}
							if (exportGFA) {
								gGfaObjectList = null;
								gGfaIntkeys = null;
								g_gfa_Relation = null;
								obj = null;
								if ((sArbIntkey != null) && (sArbIntkey > 0)) {
									gGfaObjectList = gGfaBean.loadSArbRefEintraege(sArbIntkey, userObject, sess);
									if (gGfaObjectList != null) {
										gGfaIntkeys = new Long[gGfaObjectList.length];
										for (int j = 0; j < gGfaObjectList.length; j++) {
											if (gGfaObjectList[j] != null) {
												gGfaIntkeys[j] = gGfaObjectList[j].getIntkey();
											}
										}
									}
									if ((gGfaIntkeys != null) && (gGfaIntkeys.length > 0)) {
										for (int j = 0; j < gGfaIntkeys.length; j++) {
											if ((gGfaIntkeys[j] != null) && (gGfaIntkeys[j] > 0)) {
												obj = exportEintraege(gGfaIntkeys[j], "GFA", false, false, false, false, false, false, false, false, checkGfaPruef, userObject, sess);
												if (obj != null) {
													g_gfa = (G_gfa) obj;
													if (g_gfa != null) {
														if (g_gfa_Relation == null) {
															g_gfa_Relation = new G_gfa_Relation();
														}
														g_gfa_Relation.addG_gfa(g_gfa);
													}
												}
											}
										}
										if (g_gfa_Relation != null) {
											arb.setG_gfa_Relation(g_gfa_Relation);
										}
									}
								}
							}
							if (exportE11) {
								obj = exportEintraege(intkeys[i], modul, false, false, false, false, false, false, false, false, false, userObject, sess);
								if (obj != null) {
									e_betrst = (E_betrst) obj;
									if (e_betrst != null) {
										arb.setE_betrst(e_betrst);
									}
								}
							}
						}
						if (arb != null) {
							xml.addArb(arb);
						}
					}
				}
				// Castor marshals the bean tree into a new W3C DOM document, which is then
				// converted to JDOM for the return value.
				if (docBuilder != null) {
					w3cDoc = docBuilder.newDocument(); 
					Marshaller.marshal(xml, w3cDoc);
					if (w3cDoc != null) {
						doc = xmlBean.convertDOMtoJDOM(w3cDoc);
					}
				}
				// A missing document throws an ApplicationException. The catch-all below also
				// catches it, logs it a second time and rethrows it.
				if (doc == null) {
					log.warn("Keine XML-Datei erzeugbar");
					throw new ApplicationException("Keine XML-Datei erzeugbar");
				}
			} catch (HibernateException e) {
				// Hibernate errors go to the separate database log. All caught exceptions are
				// rethrown unchanged, so callers see the original type.
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (MarshalException mExc) {
				log.error("Marshal-Fehler: " + BasicFunktionBean.getExceptionString(mExc));
				throw mExc;
			} catch (ValidationException vExc) {
				log.error("Validation-Fehler: " + BasicFunktionBean.getExceptionString(vExc));
				throw vExc;
			} catch (Exception ex) {
				// This must stay last: placed earlier, it would swallow the Hibernate, marshal and
				// validation cases above.
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			log.debug("Rückgabeparameter <- " + doc);
			return doc;
		} else {
			// The array appears here only as its reference, not its contents.
			log.warn("Methodenparameter intkeys (" + intkeys + "), modul (" + modul + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), modul (" + modul + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

}
