/*
 * Switches the user between the four modules Stammdaten, PRTR, GFA and E11, and finds the record
 * in the target module that belongs to the record currently held in the session's
 * ProjectDataObject. execute runs the session, login, project and role checks in that order, then
 * hands the named method to the base dispatch class, which runs start or select. start reads the
 * "modul" request parameter and resolves keys through refkey/intkey lookups on p_betrieb, g_gfa
 * and e_betrst, each narrowed by an SQLBerechtigungBean where-builder for the user. It then stores
 * the key with setPrimaryKey and forwards to a detail or list mapping. select handles the
 * submitted selection form, and every unexpected path ends on global_error_internalerror.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.navtree.dynatree.business.NavTreeService;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.DesktopObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;
import org.hibernate.Hibernate;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * Titel: ModulwechselAction <br>
 * Beschreibung: Struts-Action-ModulwechselAction <br>
 */
public class ModulwechselAction extends BasicDispatchAction {

	// Rolleninformationen 
	private static final String ROLEOBJECTNAME = "modulwechsel";
	/**
	 * Method name used by the role checks when the request names no method.
	 */
	private static final String DEFAULTPARAMETER = "start";
	/**
	 * Whitelist checked by isCorrectParameter before execute lets the base class dispatch by name.
	 */
	private static final String PARAMETERS[] 		= {"start", "select"};
	/**
	 * Both dispatchable methods appear in the read-only list and the read-write list is empty;
	 * both lists go with ROLEOBJECTNAME into every checkParameterRoleValues call.
	 */
	private static final String PARAMETERS_RO[] 	= {"start", "select"};
	private static final String PARAMETERS_RW[] 	= {};

	// Rolleninformationen **ENDE**
	
 	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
  		// The same debug trace opens every public method, so log output shows each entry and its
  		// arguments.
  		log.debug("Methodenbeginn");		
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
				
		try {
			// The session is used here only for its ID in the log messages below.
			HttpSession session = getValidSession(request);
			// Name of the requested dispatch method, checked against the role lists and the
			// PARAMETERS whitelist below.
			String parameter = getMethod(request);
					
			// sicherheitsrelevante Parameter der Session und des Requests überprüfen
			if (!checkSecuritySessionValues(request, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				// The checks run from the most general to the most specific, and each failure
				// returns at once, so later checks can rely on earlier ones having passed.
				log.info("Session "+session.getId()+" beinhaltet ungueltige Informationen");				
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}
			// generelle Überprüfung der Login-Bedingungen
			if (!checkDefaultLogonValues(request)) {
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session "+session.getId());
				return toPage(mapping, form, request, true, true, "global_logoff_autologout");
			}
			// Moduswechsel ausgeschaltet, es muss ein Projekt vorhanden sein
			if ((!Constants.CONFIG_NAVIGATION_MODULWECHSEL) || 
				(Constants.CONFIG_NAVIGATION_MODULWECHSEL && "select".equals(parameter))) {
				// Runs when module switching is off, or when it is on and the method is "select".
				// At least one of the four modules must then have project data. With switching on
				// and parameter "start", the check is skipped because start handles a missing
				// ProjectDataObject itself.
				if (!checkDefaultProjectValues(request, "Stammdaten") && !checkDefaultProjectValues(request, "PRTR") && !checkDefaultProjectValues(request, "GFA") && !checkDefaultProjectValues(request, "E11")) { // Projektdaten vorhanden?
					log.info("Keine Projektdaten in Session "+session.getId()+" vorhanden");
					// The fallback forward name is built from the user's group, e.g. group "X"
					// gives "global_startpage_X".
					return toPage(mapping, form, request, true, true, "global_startpage_"+getUserObject(request).getBenutzgr());
				}
			}
			// Role check for the requested method against this action's role object.
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, parameter, DEFAULTPARAMETER, false)) {
				log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode ("+parameter+") gescheitert");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}										
			// An empty method name goes straight to start and skips the whitelist and the
			// base-class dispatch.
			if (BasicFunktionBean.isEmpty(parameter))
				return start(mapping, form, request, response);
			if (BasicFunktionBean.isEmpty(parameter))
				parameter = DEFAULTPARAMETER;				
			// Only names in PARAMETERS reach super.execute; any other name gets the
			// wrong-parameter page.
			if (isCorrectParameter(PARAMETERS, parameter))
				return super.execute(mapping, form, request, response);
			else {
				log.info("Die angegebene Methode ("+parameter+") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_wrongparameter");				
			}				
		} catch (Exception ex) {
			// Any exception from the checks or the dispatched method ends on the internal-error
			// page instead of propagating to the container.
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	} 
	
	/**
	 * Resolves where a module switch should land and returns the matching forward. It can be
	 * reached by dispatch, by the empty-parameter shortcut in execute, or from select after form
	 * errors.
	 */
	public ActionForward start(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");		
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
				
		try {
			final String METHOD = "start";		
			// Repeated here because start is also called directly from execute and select, without
			// going through a dispatch-level check.
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}													
			
			// Löschen der temporären Daten und der Datenvorhaltung (Custom Tags)
			clearTempSessionValues(request);    			
			// Runs after the temporary session data has been cleared, before any forward is
			// chosen.
			pageDo(mapping, request, true, false);
												
			UserObject userObject = getUserObject(request);
			// Projektdaten holen
			ProjectDataObject projectDataObject = getProjectDataObject(request);
			// The lookup results: intkey is the resolved key of the target record, and intkeyTemp
			// holds an intermediate refkey in two-step lookups. intkeyObject receives multi-row
			// g_gfa results. forwardGGfaList and gGfaRefkey send the user to a filtered GFA list
			// when no single GFA row can be chosen.
			String where = null;
			Long intkey = null, intkeyTemp = null;
			Object intkeyObject[] = null;
			String forward = null;
			boolean forwardGGfaList = false;
			Long gGfaRefkey = null;
			// Target module requested by the caller; compared by exact string against
			// "Stammdaten", "PRTR", "GFA" and "E11".
			String modul = request.getParameter("modul");
			
			// Three cases follow. With full project data, the target record is resolved. With
			// project data lacking the target module, the current module or level0ID, the target
			// module's list opens. Without project data, the forward depends on the user's rights
			// for the target table.
			if (projectDataObject != null) { // Projektdaten vorhanden? (Top-Level)
				if (BasicFunktionBean.isNotEmpty(modul) && 
					   BasicFunktionBean.isNotEmpty(projectDataObject.getModul()) &&
					   BasicFunktionBean.isNotEmpty(projectDataObject.getLevel0ID())) {
					// Same module as the current one: no lookup is needed, so the held level0ID
					// becomes the primary key and the module's detail page opens.
					if (modul.equals(projectDataObject.getModul())) {
						setPrimaryKey(request, projectDataObject.getLevel0ID());
						if ("Stammdaten".equals(projectDataObject.getModul()))
							return toPage(mapping, form, request, true, true, "success_sarb_detail");
						else if ("PRTR".equals(projectDataObject.getModul()))
							return toPage(mapping, form, request, true, true, "success_pbetrieb_detail");
						else if ("GFA".equals(projectDataObject.getModul()))
							return toPage(mapping, form, request, true, true, "success_ggfa_detail");
						else if ("E11".equals(projectDataObject.getModul()))
							return toPage(mapping, form, request, true, true, "success_ebetrst_detail");
					}
					else {
						// A Stammdaten key is reached through the refkey column of the current
						// module's row. Example: current module PRTR with level0ID "42" gives
						// where "intkey=42" plus the permission clause, and that p_betrieb row's
						// refkey becomes intkey.
						if ("Stammdaten".equals(modul)) {
							if ("PRTR".equals(projectDataObject.getModul())) {
								where = "intkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()));
								where = SQLBerechtigungBean.whereP_BetriebDatenList(where, "p_betrieb", userObject);
								// A null result leaves intkey null, so the code below falls back
								// to the Stammdaten list.
								intkey = (Long)SQLHibernateFunktionBean.findDBValue("refkey", "p_betrieb", where, Hibernate.LONG);
							}
							else if ("GFA".equals(projectDataObject.getModul())) {
								where = "intkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()));
								where = SQLBerechtigungBean.whereG_GfaDatenList(where, "g_gfa", userObject);
								intkey = (Long)SQLHibernateFunktionBean.findDBValue("refkey", "g_gfa", where, Hibernate.LONG);
							}
							else if ("E11".equals(projectDataObject.getModul())) {
								where = "intkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()));
								where = SQLBerechtigungBean.whereE_BetrstDatenList(where, "e_betrst", userObject);
								intkey = (Long)SQLHibernateFunktionBean.findDBValue("refkey", "e_betrst", where, Hibernate.LONG);
							}
							// The forward is set whether or not a key was found; it is used only
							// when intkey is not null.
							forward = "success_sarb_detail";
						}
						else if ("PRTR".equals(modul)) {
							// From Stammdaten the link runs the other way: the p_betrieb row whose
							// refkey equals the Stammdaten key.
							if ("Stammdaten".equals(projectDataObject.getModul())) {
								where = "refkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()));
								where = SQLBerechtigungBean.whereP_BetriebDatenList(where, "p_betrieb", userObject);
								intkey = (Long)SQLHibernateFunktionBean.findDBValue("intkey", "p_betrieb", where, Hibernate.LONG);
							}
							else if ("GFA".equals(projectDataObject.getModul())) {
								where = "intkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()));
								where = SQLBerechtigungBean.whereG_GfaDatenList(where, "g_gfa", userObject);
								// Two steps from GFA to PRTR: first the GFA row's refkey, which is
								// a Stammdaten key, then the p_betrieb row carrying that refkey.
								// Both queries are permission-filtered.
								intkeyTemp = (Long)SQLHibernateFunktionBean.findDBValue("refkey", "g_gfa", where, Hibernate.LONG);
								// If the first step finds nothing, the second is skipped and
								// intkey stays null, leading to the PRTR list.
								if (intkeyTemp != null) {
									where = "refkey="+intkeyTemp;
									where = SQLBerechtigungBean.whereP_BetriebDatenList(where, "p_betrieb", userObject);
									intkey = (Long)SQLHibernateFunktionBean.findDBValue("intkey", "p_betrieb", where, Hibernate.LONG);
								}
							}
							else if ("E11".equals(projectDataObject.getModul())) {
								where = "intkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()));
								where = SQLBerechtigungBean.whereE_BetrstDatenList(where, "e_betrst", userObject);
								// Same two-step path as from GFA, starting at the e_betrst row.
								intkeyTemp = (Long)SQLHibernateFunktionBean.findDBValue("refkey", "e_betrst", where, Hibernate.LONG);
								if (intkeyTemp != null) {
									where = "refkey="+intkeyTemp;
									where = SQLBerechtigungBean.whereP_BetriebDatenList(where, "p_betrieb", userObject);
									intkey = (Long)SQLHibernateFunktionBean.findDBValue("intkey", "p_betrieb", where, Hibernate.LONG);
								}
							}
							forward = "success_pbetrieb_detail";
						}
						else if ("GFA".equals(modul)) {
							// A Stammdaten key can own several g_gfa rows. The ORDER BY makes the
							// first row predictable: by refkey, anlnr, annr with null sorted as
							// the empty string, then bericht.
							if ("Stammdaten".equals(projectDataObject.getModul())) {
								where = "refkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()));
								where = SQLBerechtigungBean.whereG_GfaDatenList(where, "g_gfa", userObject);
								where = where + " ORDER BY g_gfa.refkey, g_gfa.anlnr, coalesce(g_gfa.annr, ''), g_gfa.bericht";
								DesktopObject desktopObject = getDesktopObject(request);
								// Markierte und aktive Elemente im Navigationsbaum zuruecksetzen
								clearMarkedAndActiveGfas(userObject.getBenkenn(), desktopObject.getJahr());
								intkeyObject = SQLHibernateFunktionBean.findDBValues("intkey", "g_gfa", where, Hibernate.LONG);
								if (intkeyObject != null) {
									// With one or more rows the first is taken. With zero rows the
									// GFA list opens, filtered by the Stammdaten key. A null array
									// sets neither value and ends on the unfiltered GFA list.
									if (intkeyObject.length >= 1)
										intkey = (Long)intkeyObject[0];
									else {
										forwardGGfaList = true;
										gGfaRefkey = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()));
									}
								}
							}
							else if ("PRTR".equals(projectDataObject.getModul())) {
								where = "intkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()));
								where = SQLBerechtigungBean.whereP_BetriebDatenList(where, "p_betrieb", userObject);
								// From PRTR, the p_betrieb row's refkey leads to the g_gfa rows
								// sharing that Stammdaten key.
								intkeyTemp = (Long)SQLHibernateFunktionBean.findDBValue("refkey", "p_betrieb", where, Hibernate.LONG);
								if (intkeyTemp != null) {
									where = "refkey="+intkeyTemp;
									where = SQLBerechtigungBean.whereG_GfaDatenList(where, "g_gfa", userObject);
									intkeyObject = SQLHibernateFunktionBean.findDBValues("intkey", "g_gfa", where, Hibernate.LONG);
									if (intkeyObject != null) {
										// Unlike the Stammdaten case, only exactly one row opens
										// the detail page. Zero or several rows (e.g. 3) open the
										// GFA list filtered by refkey intkeyTemp.
										if (intkeyObject.length == 1)
											intkey = (Long)intkeyObject[0];
										else {
											forwardGGfaList = true;
											gGfaRefkey = intkeyTemp;
										}
									}
								}
							}
							else if ("E11".equals(projectDataObject.getModul())) {
								where = "intkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()));
								where = SQLBerechtigungBean.whereE_BetrstDatenList(where, "e_betrst", userObject);
								// Same path as from PRTR, starting at the e_betrst row's refkey.
								intkeyTemp = (Long)SQLHibernateFunktionBean.findDBValue("refkey", "e_betrst", where, Hibernate.LONG);
								if (intkeyTemp != null) {
									where = "refkey="+intkeyTemp;
									where = SQLBerechtigungBean.whereG_GfaDatenList(where, "g_gfa", userObject);
									intkeyObject = SQLHibernateFunktionBean.findDBValues("intkey", "g_gfa", where, Hibernate.LONG);
									if (intkeyObject != null) {
										if (intkeyObject.length == 1)
											intkey = (Long)intkeyObject[0];
										else {
											forwardGGfaList = true;
											gGfaRefkey = intkeyTemp;
										}
									}
								}
							}
							forward = "success_ggfa_detail";
						}
						else if ("E11".equals(modul)) {
							// E11 from Stammdaten takes the single e_betrst row whose refkey is
							// the Stammdaten key.
							if ("Stammdaten".equals(projectDataObject.getModul())) {
								where = "refkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()));
								where = SQLBerechtigungBean.whereE_BetrstDatenList(where, "e_betrst", userObject);
								intkey = (Long)SQLHibernateFunktionBean.findDBValue("intkey", "e_betrst", where, Hibernate.LONG);
							}
							else if ("PRTR".equals(projectDataObject.getModul())) {
								where = "intkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()));
								where = SQLBerechtigungBean.whereP_BetriebDatenList(where, "p_betrieb", userObject);
								// PRTR and GFA reach E11 in two steps through their shared refkey.
								intkeyTemp = (Long)SQLHibernateFunktionBean.findDBValue("refkey", "p_betrieb", where, Hibernate.LONG);
								if (intkeyTemp != null) {
									where = "refkey="+intkeyTemp;
									where = SQLBerechtigungBean.whereE_BetrstDatenList(where, "e_betrst", userObject);
									intkey = (Long)SQLHibernateFunktionBean.findDBValue("intkey", "e_betrst", where, Hibernate.LONG);
								}
							}
							else if ("GFA".equals(projectDataObject.getModul())) {
								where = "intkey="+BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID()));
								where = SQLBerechtigungBean.whereG_GfaDatenList(where, "g_gfa", userObject);
								intkeyTemp = (Long)SQLHibernateFunktionBean.findDBValue("refkey", "g_gfa", where, Hibernate.LONG);
								if (intkeyTemp != null) {
									where = "refkey="+intkeyTemp;
									where = SQLBerechtigungBean.whereE_BetrstDatenList(where, "e_betrst", userObject);
									intkey = (Long)SQLHibernateFunktionBean.findDBValue("intkey", "e_betrst", where, Hibernate.LONG);
								}
							}
							forward = "success_ebetrst_detail";
						}
						// Forward chosen in order: a resolved key opens the detail page, the GFA
						// flag opens the filtered GFA list, otherwise the target module's list
						// opens with -1 in place of a found key.
						if (intkey != null) {
							setPrimaryKey(request, BasicFunktionBean.changeLongToString(intkey));
							return toPage(mapping, form, request, true, true, forward);
						}
						else if (forwardGGfaList) {
							// gGfaRefkey stays null when level0ID does not convert to a Long; the
							// list then gets no ggfarefkey attribute.
							if (gGfaRefkey != null)
								request.setAttribute("ggfarefkey", gGfaRefkey);
							return toPage(mapping, form, request, true, true, "success_ggfa_list");
						}
						else if ("Stammdaten".equals(modul)) {
							request.setAttribute("sarbintkey", new Long("-1"));
							return toPage(mapping, form, request, true, true, "success_sarb_list");
						}
						else if ("PRTR".equals(modul)) {
							request.setAttribute("pbetriebrefkey", new Long("-1"));
							return toPage(mapping, form, request, true, true, "success_pbetrieb_list");
						}
						else if ("GFA".equals(modul)) {
							request.setAttribute("ggfarefkey", new Long("-1"));
							return toPage(mapping, form, request, true, true, "success_ggfa_list");
						}
						else if ("E11".equals(modul)) {
							request.setAttribute("ebetrstrefkey", new Long("-1"));
							return toPage(mapping, form, request, true, true, "success_ebetrst_list");
						}
					}
				}
				else if (BasicFunktionBean.isNotEmpty(modul)) {
					if ("Stammdaten".equals(modul))
						return toPage(mapping, form, request, true, true, "success_sarb_list");
					else if ("PRTR".equals(modul))
						return toPage(mapping, form, request, true, true, "success_pbetrieb_list");
					else if ("GFA".equals(modul))
						return toPage(mapping, form, request, true, true, "success_ggfa_list");
					else if ("E11".equals(modul))
						return toPage(mapping, form, request, true, true, "success_ebetrst_list");
				}				
			}
			else if (BasicFunktionBean.isNotEmpty(modul)) {
				// No project data: checkParameterRoleValues is asked about read rights on the
				// module's table. When it returns false, CONFIG_NOPROJECTDATA_GOTOSEARCH chooses
				// between the search page and the module home page; otherwise the list opens.
				if ("Stammdaten".equals(modul)) {					
					if (!checkParameterRoleValues(request, "s_arb", "RO", false, null)) {
						if (Constants.CONFIG_NOPROJECTDATA_GOTOSEARCH)
							return toPage(mapping, form, request, true, true, "success_sarb");
						else
							return toPage(mapping, form, request, true, true, "success_homestammdaten");
					}
					else																		
						return toPage(mapping, form, request, true, true, "success_sarb_list");																					
				}
				else if ("PRTR".equals(modul)) {
					if (!checkParameterRoleValues(request, "p_betrieb", "RO", false, null)) {
						if (Constants.CONFIG_NOPROJECTDATA_GOTOSEARCH)
							return toPage(mapping, form, request, true, true, "success_pbetrieb");
						else
							return toPage(mapping, form, request, true, true, "success_homeprtr");
					}
					else						
						return toPage(mapping, form, request, true, true, "success_pbetrieb_list");					
				}
				else if ("GFA".equals(modul)) {
					if (!checkParameterRoleValues(request, "g_gfa", "RO", false, null)) {
						if (Constants.CONFIG_NOPROJECTDATA_GOTOSEARCH)
							return toPage(mapping, form, request, true, true, "success_ggfa");
						else
							return toPage(mapping, form, request, true, true, "success_homegfa");
					}
					else 						
						return toPage(mapping, form, request, true, true, "success_ggfa_list");						
				}
				else if ("E11".equals(modul)) {
					if (!checkParameterRoleValues(request, "e_betrst", "RO", false, null)) {
						if (Constants.CONFIG_NOPROJECTDATA_GOTOSEARCH)
							return toPage(mapping, form, request, true, true, "success_ebetrst");
						else 
							return toPage(mapping, form, request, true, true, "success_homee11");
					}
					else
						return toPage(mapping, form, request, true, true, "success_ebetrst_list");					
				}
			}
			// Reached when modul is empty or matches none of the four names, including a
			// same-module switch with an unknown module name.
			return toPage(mapping, form, request, true, true, "global_error_internalerror");		
		} catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			// Lookup or cast failures inside the switch end here as well.
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}
	
	/**
	 * Walks every node of the user's GFA navigation tree for the given year, drops the "isActive"
	 * key and a "textCss" of "markcolor", and stores the tree back through setNavigation. A null
	 * tree changes nothing.
	 */
	private void clearMarkedAndActiveGfas(String user, String jahr) {
		NavTreeService navTreeService = NavTreeService.getInstance();
		JSONArray currentNavTree = navTreeService.getNavigation(user, jahr, "GFA");
		if (currentNavTree != null) {
			for (int j=0; j < currentNavTree.length(); j++) {
				JSONObject jsonObject = currentNavTree.getJSONObject(j);
				// Only the "markcolor" style is removed; any other textCss value stays on the
				// node.
				if (jsonObject.has("textCss") && "markcolor".equals(jsonObject.getString("textCss")))
					jsonObject.remove("textCss");
				if (jsonObject.has("isActive"))
					jsonObject.remove("isActive");
			}
			navTreeService.setNavigation(user, jahr, "GFA", currentNavTree);
		}
	}
	
	/**
	 * Handles the submitted selection form. Cancel returns the "cancel" forward and default form
	 * errors re-run start. The "button.change" button makes s_intkey the primary key and opens the
	 * detail page of the module held in the project data.
	 */
	public ActionForward select(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");		
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
				
		try {
			MessageResources messages = getResources(request);
			final String METHOD = "select";		
			// Same role check as in execute, for direct calls.
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, ROLEOBJECTNAME, METHOD, DEFAULTPARAMETER, false)) {
				log.info("Kein Zugriff auf Methode ("+METHOD+") erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}																		
			
			FormValue formValue  = null;
			DynaValidatorForm dForm = (DynaValidatorForm)form;
			ProjectDataObject projectDataObject = getProjectDataObject(request);						
			ActionMessages errors = new ActionMessages();
			// The submitted button label; it is compared against the localized message text, not
			// against a fixed code.
			String action = getButton(form);
			String jsAction = getJSButton(form);
			Long intkey = null;
					
			// Cancel is checked before validation, so a cancelled form is never validated.
			if (isCancelled(request)) {			
				deleteCancelButton(request);
				return toPage(mapping, form, request, true, true, "cancel");
			}
												
			// Form errors are saved for display and start picks the page again, using the
			// request's "modul" parameter.
			errors = checkDefaultErrors(request, form, false, true, false, "1.0");						
			if (!errors.isEmpty()) {
				saveErrors(request, errors);
				return start(mapping, form, request,response);
			}
				
			// JS-Aktionen behandeln
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				// A JS button is only cleared; no JS action triggers any further handling here.
				deleteJSButton(form);
			}
					
			// Controller-Aktionen behandeln
			if (BasicFunktionBean.isNotEmpty(action)) {
				// Only the change button leads anywhere; any other label falls through to the
				// internal-error page.
				if (messages != null && action.equals(messages.getMessage("button.change"))) {
					// checkErrorSelect always returns an empty ActionMessages, so this branch is
					// not entered with the code shown.
					errors = checkErrorSelect(request, form);
					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						// On errors the input page is shown again with the page rights for this
						// role object.
						formValue = new FormValue("form", seitenRecht(request, ROLEOBJECTNAME, false));				
						return toInputPage(mapping, form, request, true, false, false, formValue);	
					}
					// An empty s_intkey converts to null and ends on the internal-error page at
					// the bottom of this branch.
					intkey = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull((String)dForm.get("s_intkey")));
					if (intkey != null) {
						// If the chosen key equals level0ID, the held string is reused; otherwise
						// the key is converted back to a string. A null ProjectDataObject throws
						// here and ends in the catch block.
						if (intkey.longValue() == BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()).longValue())
							setPrimaryKey(request, projectDataObject.getLevel0ID());
						else
							setPrimaryKey(request, BasicFunktionBean.changeStringNull(BasicFunktionBean.changeLongToString(intkey)));
						// The detail page follows the module in the project data, not a requested
						// target module.
						if ("Stammdaten".equals(projectDataObject.getModul()))
							return toPage(mapping, form, request, true, true, "success_sarb_detail");
						else if ("PRTR".equals(projectDataObject.getModul()))
							return toPage(mapping, form, request, true, true, "success_pbetrieb_detail");
						else if ("GFA".equals(projectDataObject.getModul()))
							return toPage(mapping, form, request, true, true, "success_ggfa_detail");
						else if ("E11".equals(projectDataObject.getModul()))
							return toPage(mapping, form, request, true, true, "success_ebetrst_detail");
					}
					return toPage(mapping, form, request, true, true, "global_error_internalerror");
				}																																		
			}				
			// Reached when no button was pressed, e.g. after only a JS action.
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		} catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}	
	
	/**
	 * Logs and returns a newly created, empty ActionMessages, so select's validation never reports
	 * an error.
	 */
	private ActionMessages checkErrorSelect(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");		
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> form: "+form);
		
		ActionMessages errors = new ActionMessages();
		
		log.debug("Rückgabeparameter <- "+errors);
		return errors;
	}				
}
