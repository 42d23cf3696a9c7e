package de.renrorel.bube.commons.struts.navtree.dynatree.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import org.apache.log4j.Logger;

/**
 * The logger is static, so it is never written when an instance is serialized.
 */
public class DynaNavTree implements Serializable {
	
  private static final Logger log = Logger.getLogger(DynaNavTree.class);
	
	private static final String SPECIAL_ROLEOBJECTNAME_1_0_MODUL_PRTR = "p_taet";	/**Konstante*/
	/**
	 * Freisetzungen and its Luft, Wasser and Boden subnodes all map to the role object p_freis.
	 * Changing it for one of them makes the parent and its subnodes require different rights.
	 */
	private static final String SPECIAL_ROLEOBJECTNAME_2_0_MODUL_PRTR = "p_freis";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_2_0_L_MODUL_PRTR = "p_freis";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_2_0_W_MODUL_PRTR = "p_freis";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_2_0_B_MODUL_PRTR = "p_freis";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_3_0_MODUL_PRTR = "p_vabw";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_4_0_MODUL_PRTR = "p_vabf";	/**Konstante*/
	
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
	 * Both GFA identifiers point to the same page. Entries 0_0 and 1_0 open ggfa.jsp and are both
	 * tied to the role object g_gfa.
	 */
	public static final String SPECIAL_IDENTIFIER_0_0_MODUL_GFA = "ggfa.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_1_0_MODUL_GFA = "ggfa.jsp";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_0_0_MODUL_GFA = "g_gfa";	/**Konstante*/
	private static final String SPECIAL_ROLEOBJECTNAME_1_0_MODUL_GFA = "g_gfa";	/**Konstante*/
	private static final String SPECIAL_VALUE_0_0_MODUL_GFA = "GFA - Betreiber/Werk/Betrieb";	/**Konstante*/
	private static final String SPECIAL_TOOLTIP_0_0_MODUL_GFA = "";	/**Konstante*/
	
	
	/*E11 */
	
	public static final String SPECIAL_IDENTIFIER_0_0_MODUL_E11 = "ebetrst.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_1_0_MODUL_E11 = "eanlage.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_2_0_MODUL_E11 = "ean.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_3_0_MODUL_E11 = "equelle.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_3_0_E_ANLAGE_MODUL_E11 = "equelle_eanlage.jsp";	/**Konstante*/
	public static final String SPECIAL_IDENTIFIER_4_0_MODUL_E11 = "eghs.jsp";	/**Konstante*/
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
	 * Each E11 node and its _E_AN or _E_ANLAGE variant share one role object name. Both paths are
	 * therefore granted by the same right, even though they open different pages.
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
	 * Unlike the other tooltips, the _GHS_ZUSAMMENFASSUNG variants carry the node title as their
	 * text.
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
	 * Builds the navigation tree markup for one module. modul, htmlImagePath and openNode must not
	 * be empty by BasicFunktionBean.isEmpty, and data, request and session must not be null, or a
	 * ParameterException is thrown before any work. jahr and startpos are not checked here and are
	 * passed to createMenu exactly as given.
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
		// request and session are logged through their toString output only.
		log.debug("Methodenparameter -> session: " + session);
		
		//Prüfen, ob die eingehenden Objekte korrekt sind
		if(BasicFunktionBean.isEmpty(modul)
				|| data == null
				|| BasicFunktionBean.isEmpty(htmlImagePath)
				|| BasicFunktionBean.isEmpty(openNode)
				|| request == null
				|| session == null){
			
			// The same text goes to the log and into the exception, so the failure can be matched
			// to its log entry. It prints every checked parameter, not only the one that failed.
			log.warn("Methodenparameter modul ("+ modul + "), data (" + data + "), htmlImagePath (" + htmlImagePath +
					"), openNode (" + openNode + "), request ("+ request +") oder session ("+ session + ") nicht korrekt");
			throw new ParameterException("Methodenparameter modul ("+ modul + "), data (" + data + "), htmlImagePath (" + htmlImagePath +
					"), openNode (" + openNode + "), request ("+ request +") oder session ("+ session + ") nicht korrekt");
		}
		
		String menu = null;
			
		try{
			menu = createMenu(modul, data, htmlImagePath, openNode, jahr, startpos, request, session);

		}catch(Exception e){
			log.error("**** Fehler: " + e + " ****"); 		
			throw e;
		}
		
		// At debug level this logs the complete generated menu, which can be long for large trees.
		log.debug("Rückgabeparameter <- " + menu);
		
		return menu;
	}

}
