package de.renrorel.bube.xml.business;

import de.renrorel.bube.business.EAnBean;
import de.renrorel.bube.business.EAnlageBean;
import de.renrorel.bube.business.EBetrstBean;
import de.renrorel.bube.business.EBrennBean;
import de.renrorel.bube.business.EEmisBean;
import de.renrorel.bube.business.EEvBean;
import de.renrorel.bube.business.EGhsBean;
import de.renrorel.bube.business.EQuelleBean;
import de.renrorel.bube.business.ETierBean;
import de.renrorel.bube.business.GBrennBean;
import de.renrorel.bube.business.GBrennSBean;
import de.renrorel.bube.business.GFeuartBean;
import de.renrorel.bube.business.GGfaBean;
import de.renrorel.bube.business.PBerechBean;
import de.renrorel.bube.business.PBetriebBean;
import de.renrorel.bube.business.PFreisBean;
import de.renrorel.bube.business.PTaetBean;
import de.renrorel.bube.business.PVabfBean;
import de.renrorel.bube.business.PVabwBean;
import de.renrorel.bube.business.SAnBean;
import de.renrorel.bube.business.SAnlBean;
import de.renrorel.bube.business.SArbBean;
import de.renrorel.bube.business.SQueBean;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EAnObject;
import de.renrorel.bube.object.EAnlageObject;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.EBrennObject;
import de.renrorel.bube.object.EEmisObject;
import de.renrorel.bube.object.EEvObject;
import de.renrorel.bube.object.EGhsObject;
import de.renrorel.bube.object.EQuelleObject;
import de.renrorel.bube.object.ETierObject;
import de.renrorel.bube.object.GBrennObject;
import de.renrorel.bube.object.GBrennSObject;
import de.renrorel.bube.object.GFeuartObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.PBerechObject;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.PFreisObject;
import de.renrorel.bube.object.PTaetObject;
import de.renrorel.bube.object.PVabfObject;
import de.renrorel.bube.object.PVabwObject;
import de.renrorel.bube.object.SAnObject;
import de.renrorel.bube.object.SAnlObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.SQueObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.business.R1106Bean;
import de.renrorel.bube.referenz.object.R1106Object;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;
import de.renrorel.bube.xml.object.xml1.E_an;
import de.renrorel.bube.xml.object.xml1.E_an_Relation;
import de.renrorel.bube.xml.object.xml1.E_anlage;
import de.renrorel.bube.xml.object.xml1.E_anlage_Relation;
import de.renrorel.bube.xml.object.xml1.E_betrst;
import de.renrorel.bube.xml.object.xml1.E_brenn;
import de.renrorel.bube.xml.object.xml1.E_brenn_Relation;
import de.renrorel.bube.xml.object.xml1.E_emis;
import de.renrorel.bube.xml.object.xml1.E_emis_Relation;
import de.renrorel.bube.xml.object.xml1.E_ev;
import de.renrorel.bube.xml.object.xml1.E_ev_Relation;
import de.renrorel.bube.xml.object.xml1.E_ghs;
import de.renrorel.bube.xml.object.xml1.E_ghs_Relation;
import de.renrorel.bube.xml.object.xml1.E_quelle;
import de.renrorel.bube.xml.object.xml1.E_quelle_Relation;
import de.renrorel.bube.xml.object.xml1.E_tier;
import de.renrorel.bube.xml.object.xml1.E_tier_Relation;
import de.renrorel.bube.xml.object.xml1.G_gbrenn;
import de.renrorel.bube.xml.object.xml1.G_gbrenn_s;
import de.renrorel.bube.xml.object.xml1.G_gfa;
import de.renrorel.bube.xml.object.xml1.G_gfeuart;
import de.renrorel.bube.xml.object.xml1.Ggfa_gbrenn_Relation;
import de.renrorel.bube.xml.object.xml1.Ggfa_gfeuart_Relation;
import de.renrorel.bube.xml.object.xml1.P_berech;
import de.renrorel.bube.xml.object.xml1.P_berech_Relation;
import de.renrorel.bube.xml.object.xml1.P_betrieb;
import de.renrorel.bube.xml.object.xml1.P_freis;
import de.renrorel.bube.xml.object.xml1.P_freis_Relation;
import de.renrorel.bube.xml.object.xml1.P_taet;
import de.renrorel.bube.xml.object.xml1.P_taet_Relation;
import de.renrorel.bube.xml.object.xml1.P_vabf;
import de.renrorel.bube.xml.object.xml1.P_vabf_Relation;
import de.renrorel.bube.xml.object.xml1.P_vabw;
import de.renrorel.bube.xml.object.xml1.P_vabw_Relation;
import de.renrorel.bube.xml.object.xml1.S_an;
import de.renrorel.bube.xml.object.xml1.S_an_Relation;
import de.renrorel.bube.xml.object.xml1.S_anl;
import de.renrorel.bube.xml.object.xml1.S_anl_Relation;
import de.renrorel.bube.xml.object.xml1.S_arb;
import de.renrorel.bube.xml.object.xml1.S_que;
import de.renrorel.bube.xml.object.xml1.S_que_Relation;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * Builds the XML object tree for one entry of a module. There are four modules: Stammdaten
 * (S_arb), PRTR (P_betrieb), GFA (G_gfa) and E11 (E_betrst). Each root carries its nested child
 * relations.
 */
public class XML1Bean implements Serializable {

	private static final Logger log = Logger.getLogger(XML1Bean.class);           // Logger für die Klasse
	/**
	 * Database errors are written to a separate logger named "database" and not to the class
	 * logger.
	 */
	private static final Logger database = Logger.getLogger("database");		// Logger für DB-Fehler

	
	//
	// Exportmethoden
	//
	
	/**
	 * Exportiert einen Eintrag des angegebenen Moduls als XML-Objekt
	 *  
	 * @param intkey =	Physikalischer Schlüssel des Eintrages
	 * @param modul =	Kennzeichen der Objektklasse (Stammdaten, PRTR, GFA, E11)
	 * @param exportPRTRPTaet =	gibt an, ob die P_taet-Einträge exportiert werden
	 * @param exportPRTRPFreis =	gibt an, ob alle P_freis-Einträge exportiert werden
	 * @param exportPRTRPFreisL =	gibt an, ob die P_freis-Einträge mit Medium = L exportiert werden
	 * @param exportPRTRPFreisW =	gibt an, ob die P_freis-Einträge mit Medium = W exportiert werden
	 * @param exportPRTRPFreisB =	gibt an, ob die P_freis-Einträge mit Medium = B exportiert werden
	 * @param exportPRTRPVabw =	gibt an, ob die P_vabw-Einträge exportiert werden
	 * @param exportPRTRPVabf =	gibt an, ob die P_vabf-Einträge exportiert werden
	 * @param exportPRTRSchwellwerte =	gibt an, ob nur Betriebe mit Schwellwertüberschreitung exportiert werden
	 * @param checkGfaPruef =	gibt an, ob bei der GFA-Übernahme nur Datensätze ab Prüfstufe 1 übernommen werden sollen
	 * @param userObject =	Benutzerobjekt
	 * @param sess =	Hibernate-Session
	 * @return Gibt das passende XML-Objekt zurück oder null
	 */
	public Object exportEintraege(Long intkey, String modul, boolean exportPRTRPTaet, boolean exportPRTRPFreis, boolean exportPRTRPFreisL, boolean exportPRTRPFreisW, boolean exportPRTRPFreisB, boolean exportPRTRPVabw, boolean exportPRTRPVabf, boolean exportPRTRSchwellwerte, boolean checkGfaPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		// Exactly one module branch runs per call. The result is null when modul matches none of
		// "Stammdaten", "PRTR", "GFA" or "E11", when the root entry is not found, or when the
		// threshold or check-level filter drops it.
		log.debug("Methodenbeginn");
		if(log.isDebugEnabled()) {
			log.debug("Methodenparameter -> intkey: " + intkey);
			log.debug("Methodenparameter -> modul " + modul);
			log.debug("Methodenparameter -> exportPRTRPTaet: " + exportPRTRPTaet);
			log.debug("Methodenparameter -> exportPRTRPFreis: " + exportPRTRPFreis);
			log.debug("Methodenparameter -> exportPRTRPFreisL: " + exportPRTRPFreisL);
			log.debug("Methodenparameter -> exportPRTRPFreisW: " + exportPRTRPFreisW);
			log.debug("Methodenparameter -> exportPRTRPFreisB: " + exportPRTRPFreisB);
			log.debug("Methodenparameter -> exportPRTRPVabw: " + exportPRTRPVabw);
			log.debug("Methodenparameter -> exportPRTRPVabf: " + exportPRTRPVabf);
			log.debug("Methodenparameter -> exportPRTRSchwellwerte: " + exportPRTRSchwellwerte);
			log.debug("Methodenparameter -> checkGfaPruef: " + checkGfaPruef);
			log.debug("Methodenparameter -> userObject: " + userObject);
			log.debug("Methodenparameter -> sess: " + sess);
		}
		//Prüfung der Parameter
		if(intkey == null || intkey < 0l || BasicFunktionBean.isEmpty(modul) || userObject == null || sess == null) {
			// Only null or negative keys are rejected, so an intkey of 0 passes this check. modul
			// is tested for emptiness only; an unknown module name passes here and just gives a
			// null result.
			log.warn("Methodenparameter intkey (" + intkey + "), modul (" + modul + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), modul (" + modul + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		//Instanzierung der Beans
		SArbBean sArbBean						= new SArbBean();
		SAnlBean sAnlBean						= new SAnlBean();
		SAnBean sAnBean							= new SAnBean();
		SQueBean sQueBean						= new SQueBean();
		PBetriebBean pBetriebBean		= new PBetriebBean();
		PTaetBean pTaetBean					= new PTaetBean();
		PFreisBean pFreisBean				= new PFreisBean();
		PVabwBean pVabwBean					= new PVabwBean();
		PVabfBean pVabfBean					= new PVabfBean();
		PBerechBean pBerechBean					= new PBerechBean();
		GGfaBean gGfaBean						= new GGfaBean();
		GFeuartBean gFeuartBean			= new GFeuartBean();
		GBrennBean gBrennBean				= new GBrennBean();
		GBrennSBean gBrennSBean			= new GBrennSBean();
		EBetrstBean eBetrstBean			= new EBetrstBean();
		EAnlageBean eAnlageBean			= new EAnlageBean();
		EAnBean eAnBean							= new EAnBean();
		EQuelleBean eQuelleBean			= new EQuelleBean();
		EGhsBean eGhsBean						= new EGhsBean();
		EBrennBean eBrennBean				= new EBrennBean();
		ETierBean eTierBean					= new ETierBean();
		EEvBean eEvBean							= new EEvBean();
		EEmisBean eEmisBean					= new EEmisBean();
		//Initialisierung der Rückgabeobjekte
		Object obj								= null;
		//Initialisierung temporärer Found-Objekten
		String where							= null;
		String value							= null;
		//Initialisierung spezifischer Einträge und _Relationen
		S_arb s_arb								= null;
		S_anl_Relation s_anl_Relation			= null;
		S_anl s_anl								= null;
		S_an_Relation s_an_Relation				= null;
		S_an s_an								= null;
		S_que_Relation s_que_Relation			= null;
		S_que s_que								= null;
		P_betrieb p_betrieb						= null;
		P_taet_Relation p_taet_Relation			= null;
		P_taet p_taet							= null;
		P_freis_Relation p_freis_Relation		= null;
		P_freis p_freis							= null;
		P_vabw_Relation p_vabw_Relation			= null;
		P_vabw p_vabw							= null;
		P_vabf_Relation p_vabf_Relation			= null;
		P_vabf p_vabf							= null;
		P_berech_Relation p_berech_Relation			= null;
		P_berech p_berech						= null;
		G_gfa g_gfa								= null;
		G_gfeuart g_gfeuart						= null;
		G_gbrenn g_gbrenn						= null;
		G_gbrenn_s g_gbrenn_s					= null;
		E_betrst e_betrst						= null;
		E_anlage_Relation e_anlage_Relation		= null;
		E_anlage e_anlage						= null;
		E_an_Relation e_an_Relation				= null;
		E_an e_an								= null;
		E_quelle_Relation e_quelle_Relation		= null;
		E_quelle e_quelle						= null;
		E_ghs_Relation e_ghs_Relation			= null;
		E_ghs e_ghs								= null;
		E_brenn_Relation e_brenn_Relation		= null;
		E_brenn e_brenn							= null;
		E_tier_Relation e_tier_Relation			= null;
		E_tier e_tier							= null;
		E_ev_Relation e_ev_Relation				= null;
		E_ev e_ev								= null;
		E_emis_Relation e_emis_Relation			= null;
		E_emis e_emis							= null;
		//Initialisierung spezifischer Datenobjekte für das Kernmodul
		SArbObject sArbObject							= null;
		SAnlObject sAnlObjectList[]						= null;
		SAnObject sAnObjectList[]						= null;
		SQueObject sQueObjectList[]						= null;
		PBetriebObject pBetriebObject			= null;
		PTaetObject pTaetObjectList[]					= null;
		PFreisObject pFreisObjectList[]					= null;
		PVabwObject pVabwObjectList[]					= null;
		PVabfObject pVabfObjectList[]					= null;
		PBerechObject pBerechObjectList[]				= null;
		GGfaObject gGfaObject							= null;
		Ggfa_gfeuart_Relation ggfa_gfeuart_Relation		= null;
		Ggfa_gbrenn_Relation ggfa_gbrenn_Relation		= null;
		EBetrstObject eBetrstObject				= null;
		EAnlageObject eAnlageObjectList[]				= null;
		EAnObject eAnObjectList[]						= null;
		EQuelleObject eQuelleObjectList[]				= null;
		EGhsObject eGhsObjectList[]						= null;
		EBrennObject eBrennObjectList[]					= null;
		ETierObject eTierObjectList[]					= null;
		EEvObject eEvObjectList[]						= null;
		EEmisObject eEmisObjectList[]					= null;
		//Initialisierung von Elementen für die Behandlung der Geheimhaltungsschlüssel
		String sBgeheimh[]								= null;
		String sGeheimh[]								= null;
		String sGeheimk[]								= null;
		String sBgeheimhString							= "";
		String sGeheimhString							= "";
		String sGeheimkString							= "";
		//Initialisierung von Elementen für die interne Verwendung im Portal
		Map pBerechList									= null;
		int pBerechBerechNr						= 0;
		R1106Bean r1106Bean								= null;
		R1106Object r1106ObjectList[]					= null;			
		R1106Object r1106Object							= null;
		try {
			//Stammdaten
			if("Stammdaten".equals(modul)) {
				//Initialisierung von Elementen für die Behandlung der Geheimhaltungsschlüssel
				sBgeheimh								= null;
				sGeheimh								= null;
				sBgeheimhString							= "";
				sGeheimhString							= "";
				//Lesen des Objektes
				s_arb									= null;
				s_anl_Relation							= null;
				s_anl									= null;
				s_an_Relation							= null;
				s_an									= null;
				s_que_Relation							= null;
				s_que									= null;
				sArbObject = sArbBean.loadEintrag(intkey, userObject, sess);
				if(sArbObject != null) {
					//Bearbeitung der Werte des Objektes
					if(Constants.CONFIG_LOADREFERENCEOBJECT) {
						r1106Bean							= new R1106Bean();
						// When CONFIG_LOADREFERENCEOBJECT is on, all r1106 entries for the year
						// and Land of the Arbeitsstätte are loaded once here. The LEISTBEZ lookups
						// below then filter this list in memory instead of querying per row.
						// r1106Bean is only created under the same flag, and the in-memory filter
						// is only called under that flag, so the load has to come before the
						// loops.
						r1106ObjectList						= r1106Bean.loadEintraege(null, sArbObject.getJahr(), sArbObject.getLand(), userObject, sess);
					}
					s_arb					= new S_arb();
					s_arb.setLAND(sArbObject.getLand());
					s_arb.setGEMDE(sArbObject.getGemde());
					s_arb.setGREFSYS(BasicFunktionBean.changeIntegerToString(sArbObject.getGrefsys()));
					s_arb.setAEND(sArbObject.getAend());
					s_arb.setREFKAT(sArbObject.getRefkat());
					s_arb.setBEHNR(sArbObject.getBehnr());
					s_arb.setASTNR(sArbObject.getAstnr());
					s_arb.setAKZ(sArbObject.getAkz());
					s_arb.setBNAME1(sArbObject.getBname1());
					s_arb.setBNAME2(sArbObject.getBname2());
					s_arb.setBSTRASSE(sArbObject.getBstrasse());
					s_arb.setBNR(sArbObject.getBnr());
					s_arb.setBPLZSTR(sArbObject.getBplzstr());
					s_arb.setBORT(sArbObject.getBort());
					s_arb.setBORTST(sArbObject.getBortst());
					s_arb.setBPLZF(sArbObject.getBplzf());
					s_arb.setBPFACH(sArbObject.getBpfach());
					s_arb.setBGEHEIMK(sArbObject.getBgeheimh());
					s_arb.setNAME1(sArbObject.getName1());
					s_arb.setNAME2(sArbObject.getName2());
					s_arb.setSTRASSE(sArbObject.getStrasse());
					s_arb.setNR(sArbObject.getNr());
					s_arb.setPLZSTR(sArbObject.getPlzstr());
					s_arb.setORT(sArbObject.getOrt());
					s_arb.setORTST(sArbObject.getOrtst());
					s_arb.setPLZF(sArbObject.getPlzf());
					s_arb.setPFACH(sArbObject.getPfach());
					s_arb.setEMAIL(sArbObject.getEmail());
					s_arb.setGEHEIMH(sArbObject.getGeheimh());
					s_arb.setRECHTSW(sArbObject.getRechtsw());
					s_arb.setHOCHW(sArbObject.getHochw());
					s_arb.setNACE(sArbObject.getNace());
					s_arb.setFLEZGEB(sArbObject.getFlezgeb());
					s_arb.setGEWAES(sArbObject.getGewaes());
					s_arb.setKENNNR(sArbObject.getKennnr());
					s_arb.setEINLEITNR(sArbObject.getEinleitnr());
					s_arb.setERZEUGNR(sArbObject.getErzeugnr());
					s_arb.setBEMERK(sArbObject.getBemerk());
					s_arb.setAASTNR(sArbObject.getAastnr());
					s_arb.setABEHNR(sArbObject.getAbehnr());
					s_arb.setAKENNNR(sArbObject.getAkennnr());
					s_arb.setJAHR(sArbObject.getJahr());
					// All change and status dates in this method use the format "yyyyMMdd HH:mm":
					// an eight-digit date, a space and a 24-hour time.
					s_arb.setAENDDAT(BasicFunktionBean.datetoStringformat(sArbObject.getAenddat(), "yyyyMMdd HH:mm"));
					//Zusammenfassen der Geheimhaltungsschlüssel, getrennt durch ";"
					sBgeheimh = sArbObject.getSBgeheimh();
					sBgeheimhString = "";
					if(sBgeheimh != null) {
						// Keys are joined in array order, and empty or null keys are skipped. A
						// separator is added only once the result is already non-empty, so skipped
						// keys never give leading or doubled separators. For example, {"1", "",
						// "3"} becomes "1;3".
						for(int j = 0; j<sBgeheimh.length; j++) {
							if(BasicFunktionBean.isNotEmpty(sBgeheimh[j])) {
								if(BasicFunktionBean.isNotEmpty(sBgeheimhString)) {
									sBgeheimhString += ";";
								}
								sBgeheimhString += sBgeheimh[j];
							}
						}
					}
					// This replaces the BGEHEIMK value set earlier in the field list. What ends up
					// in the export is the joined key list.
					s_arb.setBGEHEIMK(BasicFunktionBean.changeStringNull(sBgeheimhString));

					//Zusammenfassen der Geheimhaltungsschlüssel, getrennt durch ";"
					sGeheimh = sArbObject.getSGeheimh();
					sGeheimhString = "";
					if(sGeheimh != null) {
						// Same joining rule for GEHEIMH; it overwrites the GEHEIMH value set from
						// getGeheimh above.
						for(int j = 0; j<sGeheimh.length; j++) {
							if(BasicFunktionBean.isNotEmpty(sGeheimh[j])) {
								if(BasicFunktionBean.isNotEmpty(sGeheimhString)) {
									sGeheimhString += ";";
								}
								sGeheimhString += sGeheimh[j];
							}
						}
					}
					s_arb.setGEHEIMH(BasicFunktionBean.changeStringNull(sGeheimhString));
					//Ermittlung der s_que
					if(sArbObject.getIntkey() != null && sArbObject.getIntkey() > 0l) {
						//Lesen der Quellen
						sQueObjectList			= sQueBean.loadEintraege(sArbObject.getIntkey(), false, null, sess);
						if(sQueObjectList != null && sQueObjectList.length > 0) {
							s_que_Relation		= new S_que_Relation();
							for(int j = 0; j < sQueObjectList.length; j++) {
								s_que			= null;
								if(sQueObjectList[j] != null) {
									s_que		= new S_que();
									s_que.setREFKAT(sQueObjectList[j].getRefkat());
									s_que.setQUELLNR(sQueObjectList[j].getQuellnr());
									s_que.setQUELLBEZ(sQueObjectList[j].getQuellbez());
									s_que.setRECHTS(sQueObjectList[j].getRechts());
									s_que.setHOCH(sQueObjectList[j].getHoch());
									s_que.setGREFSYS(BasicFunktionBean.changeIntegerToString(sQueObjectList[j].getGrefsys()));
									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
										s_que.setFLAECHE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(sQueObjectList[j].getFlaeche())));
									} else {
										// Without CONFIG_BIGDECIMAL_EXPONENT, the value is
										// formatted with a pattern that asks for at least one
										// digit before and after the decimal separator, with up to
										// twelve fraction digits. The result is then passed
										// through convertCommaToPoint. All the numeric fields in
										// this method that have the same flag switch follow the
										// same rule.
										s_que.setFLAECHE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(sQueObjectList[j].getFlaeche(), "###################0.0###########")));
									}
									// GEOMHOEH always uses the fixed pattern, whatever
									// CONFIG_BIGDECIMAL_EXPONENT says.
									s_que.setGEOMHOEH(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(sQueObjectList[j].getGeomhoeh(), "###################0.0###########")));
									s_que.setAEND(sQueObjectList[j].getAend());
									s_que.setJAHR(sQueObjectList[j].getJahr());
									s_que.setAENDDAT(BasicFunktionBean.datetoStringformat(sQueObjectList[j].getAenddat(), "yyyyMMdd HH:mm"));
									//Hinzufügen in die Beziehung
									if(s_que != null) {
										s_que_Relation.addS_que(s_que);
									}
								}
							}
							//Hinzufügen in die Teilbeziehung
							if(s_que_Relation != null) {
								s_arb.setS_que_Relation(s_que_Relation);
							}
						}
					}
					//Ermittlung der s_anl
					if(sArbObject.getIntkey() != null && sArbObject.getIntkey() > 0l) {
						//Lesen der Anlageteile
						sAnlObjectList			= sAnlBean.loadEintraege(sArbObject.getIntkey(), null, sess);
						if(sAnlObjectList != null && sAnlObjectList.length > 0) {
							s_anl_Relation		= new S_anl_Relation();
							for(int j = 0; j < sAnlObjectList.length; j++) {
								s_anl			= null;
								if(sAnlObjectList[j] != null) {
									s_anl		= new S_anl();
									s_anl.setREFKAT(sAnlObjectList[j].getRefkat());
									s_anl.setANLNR(sAnlObjectList[j].getAnlnr());
									s_anl.setU4BV(sAnlObjectList[j].getU4bv());
									s_anl.setANLBEZ(sAnlObjectList[j].getAnlbez());
									s_anl.setNR4BV(sAnlObjectList[j].getNr4bv());
									s_anl.setNRIVU(sAnlObjectList[j].getNrivu());
									s_anl.setNRPRTR(sAnlObjectList[j].getNrprtr());
									s_anl.setHPRTR(sAnlObjectList[j].getHtprtr());
									s_anl.setU11BV(sAnlObjectList[j].getU11bv());
									s_anl.setU13BV(sAnlObjectList[j].getU13bv());
									s_anl.setGFAIDNR(sAnlObjectList[j].getGfaidnr());
									s_anl.setAGFAIDNR(sAnlObjectList[j].getAgfaidnr());
									s_anl.setU17BV(sAnlObjectList[j].getU17bv());
									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
										s_anl.setLEISTUNG(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(sAnlObjectList[j].getLeistung())));
									} else {
										s_anl.setLEISTUNG(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(sAnlObjectList[j].getLeistung(), "###################0.0###########")));
									}
									s_anl.setLEISTEIN(sAnlObjectList[j].getLeistein());
									if(BasicFunktionBean.isNotEmpty(sAnlObjectList[j].getLeistbez())) {
										if(Constants.CONFIG_LOADREFERENCEOBJECT) {
											//Suche in den geladenen Referenzobjekten
											value					= null;
											if(r1106ObjectList != null) {
												// The stored LEISTBEZ key is used as a filter on the
												// preloaded r1106 list. If nothing matches, value
												// stays null, and the raw key is written further
												// down.
												r1106Object			= r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(sAnlObjectList[j].getLeistbez()), null, null);
												if(r1106Object != null) {
													value			= r1106Object.getKtext();
												}
											}
										} else {
											where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAnlObjectList[j].getLeistbez())) + "'";
											where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", sArbObject.getJahr(), sArbObject.getLand(), userObject);
											// Suche Wertebezeichnung
											value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
										}
										// If a description was found, it replaces the key.
										// Otherwise the original LEISTBEZ value is kept, so a
										// missing reference entry never blanks the field. For
										// example, a key without an r1106 entry is exported
										// unchanged.
										if(BasicFunktionBean.isNotEmpty(value)) {
											s_anl.setLEISTBEZ(value);
										} else {
											s_anl.setLEISTBEZ(sAnlObjectList[j].getLeistbez());
										}
									} else {
										s_anl.setLEISTBEZ(sAnlObjectList[j].getLeistbez());
									}
									s_anl.setAEND(sAnlObjectList[j].getAend());
									s_anl.setAANLNR(sAnlObjectList[j].getAanlnr());
									s_anl.setJAHR(sAnlObjectList[j].getJahr());
									s_anl.setAENDDAT(BasicFunktionBean.datetoStringformat(sAnlObjectList[j].getAenddat(), "yyyyMMdd HH:mm"));
									//Ermittlung der s_que
									if(sArbObject.getIntkey() != null && sArbObject.getIntkey() > 0l
										&&	sAnlObjectList[j].getIntkey() != null && sAnlObjectList[j].getIntkey() > 0l) {
										//Lesen der Quellen
										sQueObjectList			= sQueBean.loadEintraege(sArbObject.getIntkey(), false, sAnlObjectList[j].getIntkey(), sess);
										if(sQueObjectList != null && sQueObjectList.length > 0) {
											s_que_Relation		= new S_que_Relation();
											for(int k = 0; k < sQueObjectList.length; k++) {
												s_que			= null;
												if(sQueObjectList[k] != null) {
													s_que		= new S_que();
													s_que.setREFKAT(sQueObjectList[k].getRefkat());
													s_que.setQUELLNR(sQueObjectList[k].getQuellnr());
													s_que.setQUELLBEZ(sQueObjectList[k].getQuellbez());
													s_que.setRECHTS(sQueObjectList[k].getRechts());
													s_que.setHOCH(sQueObjectList[k].getHoch());
													s_que.setGREFSYS(BasicFunktionBean.changeIntegerToString(sQueObjectList[k].getGrefsys()));
													if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
														s_que.setFLAECHE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(sQueObjectList[k].getFlaeche())));
													} else {
														s_que.setFLAECHE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(sQueObjectList[k].getFlaeche(), "###################0.0###########")));
													}
													s_que.setGEOMHOEH(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(sQueObjectList[k].getGeomhoeh(), "###################0.0###########")));
													s_que.setAEND(sQueObjectList[k].getAend());
													s_que.setJAHR(sQueObjectList[k].getJahr());
													s_que.setAENDDAT(BasicFunktionBean.datetoStringformat(sQueObjectList[k].getAenddat(), "yyyyMMdd HH:mm"));
													//Hinzufügen in die Beziehung
													if(s_que != null) {
														s_que_Relation.addS_que(s_que);
													}
												}
											}
											//Hinzufügen in die Teilbeziehung
											if(s_que_Relation != null) {
												// Attached inside the non-empty branch for the same
												// reason: s_que_Relation is shared with the
												// top-level source list and with earlier Anlagen.
												s_anl.setS_que_Relation(s_que_Relation);
											}
										}
									}
									//Ermittlung der s_an
									if(sAnlObjectList[j].getIntkey() != null && sAnlObjectList[j].getIntkey() > 0l) {
										//Lesen der Anlagen
										sAnObjectList		= sAnBean.loadEintraege(sAnlObjectList[j].getIntkey(), null, sess);
										if(sAnObjectList != null && sAnObjectList.length > 0) {
											s_an_Relation	= new S_an_Relation();
											for(int k = 0; k < sAnObjectList.length; k++) {
												s_an		= null;
												if(sAnObjectList[k] != null) {
													s_an	= new S_an();
													s_an.setREFKAT(sAnObjectList[k].getRefkat());
													s_an.setANNR(sAnObjectList[k].getAnnr());
													s_an.setU4BV(sAnObjectList[k].getU4bv());
													s_an.setANBEZ(sAnObjectList[k].getAnbez());
													s_an.setNR4BV(sAnObjectList[k].getNr4bv());
													s_an.setNRIVU(sAnObjectList[k].getNrivu());
													s_an.setNRPRTR(sAnObjectList[k].getNrprtr());
													s_an.setHPRTR(sAnObjectList[k].getHtprtr());
													s_an.setU11BV(sAnObjectList[k].getU11bv());
													s_an.setU13BV(sAnObjectList[k].getU13bv());
													s_an.setGFAIDNR(sAnObjectList[k].getGfaidnr());
													s_an.setAGFAIDNR(sAnObjectList[k].getAgfaidnr());
													s_an.setU17BV(sAnObjectList[k].getU17bv());
													if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
														s_an.setLEISTUNG(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(sAnObjectList[k].getLeistung())));
													} else {
														s_an.setLEISTUNG(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(sAnObjectList[k].getLeistung(), "###################0.0###########")));
													}
													s_an.setLEISTEIN(sAnObjectList[k].getLeistein());
													if(BasicFunktionBean.isNotEmpty(sAnObjectList[k].getLeistbez())) {
														if(Constants.CONFIG_LOADREFERENCEOBJECT) {
															//Suche in den geladenen Referenzobjekten
															value					= null;
															if(r1106ObjectList != null) {
																r1106Object			= r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(sAnObjectList[k].getLeistbez()), null, null);
																if(r1106Object != null) {
																	value			= r1106Object.getKtext();
																}
															}
														} else {
															where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sAnObjectList[k].getLeistbez())) + "'";
															where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", sArbObject.getJahr(), sArbObject.getLand(), userObject);
															// Suche Wertebezeichnung
															value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
														}
														// Same fallback as for S_anl: the r1106 description
														// if one is found, otherwise the raw LEISTBEZ.
														if(BasicFunktionBean.isNotEmpty(value)) {
															s_an.setLEISTBEZ(value);
														} else {
															s_an.setLEISTBEZ(sAnObjectList[k].getLeistbez());
														}
													} else {
														s_an.setLEISTBEZ(sAnObjectList[k].getLeistbez());
													}
													s_an.setAEND(sAnObjectList[k].getAend());
													s_an.setAANLNR(sAnObjectList[k].getAanlnr());
													s_an.setAANNR(sAnObjectList[k].getAannr());
													s_an.setJAHR(sAnObjectList[k].getJahr());
													s_an.setAENDDAT(BasicFunktionBean.datetoStringformat(sAnObjectList[k].getAenddat(), "yyyyMMdd HH:mm"));
													//Hinzufügen in die Beziehung
													if(s_an != null) {
														s_an_Relation.addS_an(s_an);
													}
												}
											}
											//Hinzufügen in die Teilbeziehung
											if(s_an_Relation != null) {
												// The child relation is attached only inside the
												// non-empty branch. s_an_Relation keeps the object
												// from the previous Anlage when the current one has
												// no An rows, and this placement keeps that stale
												// relation from being attached again. The same
												// pattern is used for every nested relation below.
												s_anl.setS_an_Relation(s_an_Relation);
											}
										}
									}
									//Hinzufügen in die Beziehung
									if(s_anl != null) {
										s_anl_Relation.addS_anl(s_anl);
									}
								}
							}
						}
						//Hinzufügen in die Teilbeziehung
						if(s_anl_Relation != null) {
							// s_anl_Relation stays null unless at least one Anlage row was loaded,
							// so an empty Anlage list leaves the relation out instead of attaching
							// an empty one.
							s_arb.setS_anl_Relation(s_anl_Relation);
						}
					}

					//Zuweisung des abzuliefernden Objektes
					if(s_arb != null) {
						// The finished S_arb tree with all nested relations becomes the return
						// value.
						obj								= s_arb;
					}
				}
			}
			//PRTR
			else if("PRTR".equals(modul)) {
				//Initialisierung von Elementen für die Behandlung der Geheimhaltungsschlüssel
				sGeheimk								= null;
				sGeheimkString							= "";
				//Lesen des Objektes
				p_betrieb								= null;
				p_taet_Relation							= null;
				p_taet									= null;
				p_freis_Relation						= null;
				p_freis									= null;
				p_vabw_Relation							= null;
				p_vabw									= null;
				p_vabf_Relation							= null;
				p_vabf									= null;
				// The counter starts at zero for each exported Betrieb, so the first P_berech
				// written is always number 1.
				pBerechBerechNr							= 0;
				pBetriebObject = pBetriebBean.loadEintrag(intkey, userObject, sess);
				//Schwellwertprüfung
				boolean hasSchwellwertueberschreitung	= false;
				// The six values are checked in this order and the first one for which
				// isThresholdExceeded returns true ends the chain. One exceeded value is enough.
				// If the flag is off, this check is skipped entirely.
				if(exportPRTRSchwellwerte && pBetriebObject != null) {
					if(isThresholdExceeded(pBetriebObject.getFreisl())) {
						hasSchwellwertueberschreitung = true;
					} else if(isThresholdExceeded(pBetriebObject.getVerbw())) {
						hasSchwellwertueberschreitung = true;
					} else if(isThresholdExceeded(pBetriebObject.getFreisw())) {
						hasSchwellwertueberschreitung = true;
					} else if(isThresholdExceeded(pBetriebObject.getVerba())) {
						hasSchwellwertueberschreitung = true;
					} else if(isThresholdExceeded(pBetriebObject.getFreisb())) {
						hasSchwellwertueberschreitung = true;
					} else if(isThresholdExceeded(pBetriebObject.getVerbang())) {
						hasSchwellwertueberschreitung = true;
					}
				}
				// Without exportPRTRSchwellwerte, every Betrieb that is loaded is exported. With
				// it, a Betrieb with none of the six values exceeded is dropped completely,
				// children included, and the method returns null.
				if(pBetriebObject != null && (!exportPRTRSchwellwerte || hasSchwellwertueberschreitung)) {
					//Bearbeitung der Werte des Objektes
					p_betrieb						= new P_betrieb();
					p_betrieb.setKENNNR(pBetriebObject.getKennnr());
					p_betrieb.setJAHR(pBetriebObject.getJahr());
					p_betrieb.setLAND(pBetriebObject.getLand());
					p_betrieb.setBEHNR(pBetriebObject.getBehnr());
					p_betrieb.setASTNR(pBetriebObject.getAstnr());
					p_betrieb.setEINLEITNR(pBetriebObject.getEinleitnr());
					p_betrieb.setERZEUGNR(pBetriebObject.getErzeuger());
					p_betrieb.setGREFSYS(BasicFunktionBean.changeIntegerToString(pBetriebObject.getGrefsys()));
					p_betrieb.setFREISL(pBetriebObject.getFreisl());
					p_betrieb.setVERBW(pBetriebObject.getVerbw());
					p_betrieb.setFREISW(pBetriebObject.getFreisw());
					p_betrieb.setVERBAG(pBetriebObject.getVerba());
					p_betrieb.setFREISB(pBetriebObject.getFreisb());
					p_betrieb.setVERBANG(pBetriebObject.getVerbang());
					p_betrieb.setFREIGABE(BasicFunktionBean.datetoStringformat(pBetriebObject.getFreigabe(), "yyyyMMdd HH:mm"));
					p_betrieb.setABGABEER(BasicFunktionBean.datetoStringformat(pBetriebObject.getAbgabeer(), "yyyyMMdd HH:mm"));
					p_betrieb.setABGABELE(BasicFunktionBean.datetoStringformat(pBetriebObject.getAbgabele(), "yyyyMMdd HH:mm"));
					p_betrieb.setBEARB(pBetriebObject.getBearb());
					p_betrieb.setPRUEFDB(BasicFunktionBean.datetoStringformat(pBetriebObject.getPruefdb(), "yyyyMMdd HH:mm"));
					p_betrieb.setAENDDAT(BasicFunktionBean.datetoStringformat(pBetriebObject.getAenddat(), "yyyyMMdd HH:mm"));
					p_betrieb.setLAENDDAT(BasicFunktionBean.datetoStringformat(pBetriebObject.getLaenddat(), "yyyyMMdd HH:mm"));
					p_betrieb.setREFKATBT(pBetriebObject.getRefkatbt());
					p_betrieb.setREFKATBS(pBetriebObject.getRefkatbs());
					p_betrieb.setBETNAME(pBetriebObject.getBetname());
					p_betrieb.setEIGNAME(pBetriebObject.getEigname());
					p_betrieb.setGEMDE(pBetriebObject.getGemde());
					p_betrieb.setBGEHEIM(pBetriebObject.getBgeheim());
					p_betrieb.setBNAME1(pBetriebObject.getBname1());
					p_betrieb.setBNAME2(pBetriebObject.getBname2());
					p_betrieb.setNAME1(pBetriebObject.getName1());
					p_betrieb.setNAME2(pBetriebObject.getName2());
					p_betrieb.setSTRASSE(pBetriebObject.getStrasse());
					p_betrieb.setNR(pBetriebObject.getNr());
					p_betrieb.setPLZSTR(pBetriebObject.getPlzstr());
					p_betrieb.setORT(pBetriebObject.getOrt());
					p_betrieb.setRECHTSW(pBetriebObject.getRechtsw());
					p_betrieb.setHOCHW(pBetriebObject.getHochw());
					p_betrieb.setFLEZGEB(pBetriebObject.getFlezgeb());
					p_betrieb.setNACE(pBetriebObject.getNace());
					p_betrieb.setEMAIL(pBetriebObject.getEmail());
					p_betrieb.setGEHEIMPD(pBetriebObject.getGeheimpd());
					p_betrieb.setGEHEIMGE(pBetriebObject.getGeheimge());
					p_betrieb.setGEHEIMBG(pBetriebObject.getGeheimbg());
					p_betrieb.setPRODVOL(pBetriebObject.getProdvol());
					p_betrieb.setVPRODVOL(pBetriebObject.getVprodvol());
					p_betrieb.setANLZAHL(pBetriebObject.getAnlzahl());
					p_betrieb.setVANLZAHL(pBetriebObject.getVanlzahl());
					p_betrieb.setBETRIEBH(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pBetriebObject.getBetriebh(), "###################0.0###########")));
					p_betrieb.setVBETRIEBH(pBetriebObject.getVbetriebh());
					// BESZAHL goes from Integer through text to a Short object for the XML setter.
					p_betrieb.setBESZAHL(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeIntegerToString(pBetriebObject.getBeszahl())));
					p_betrieb.setVBESZAHL(pBetriebObject.getVbeszahl());
					p_betrieb.setBEMERK(pBetriebObject.getBemerk());
					p_betrieb.setPRTRINFO(pBetriebObject.getPrtrinfo());
					p_betrieb.setSNAME(pBetriebObject.getSname());
					p_betrieb.setSTELEFON(pBetriebObject.getStelefon());
					p_betrieb.setSEMAIL(pBetriebObject.getSemail());
					p_betrieb.setGEHEIMK(pBetriebObject.getGeheimk());
					p_betrieb.setGEHEIMD(pBetriebObject.getGeheimd());
					p_betrieb.setPRUEFG(pBetriebObject.getPruefg());
					p_betrieb.setBGEHEIMB(pBetriebObject.getBgeheimb());
					p_betrieb.setBBEMERK(pBetriebObject.getBbemerk());
					p_betrieb.setPRUEFL(pBetriebObject.getPruefl());
					p_betrieb.setPRUEFB(pBetriebObject.getPruefb());
					p_betrieb.setPRUEFW(pBetriebObject.getPruefw());
					p_betrieb.setPRUEFA(pBetriebObject.getPruefa());
					//Zusammenfassen der Geheimhaltungsschlüssel, getrennt durch ";"
					sGeheimk = pBetriebObject.getSGeheimk();
					sGeheimkString = "";
					if(sGeheimk != null) {
						// Same joining rule for the Betrieb-level GEHEIMK; it overwrites the value
						// set from getGeheimk in the field list.
						for(int j = 0; j<sGeheimk.length; j++) {
							if(BasicFunktionBean.isNotEmpty(sGeheimk[j])) {
								if(BasicFunktionBean.isNotEmpty(sGeheimkString)) {
									sGeheimkString += ";";
								}
								sGeheimkString += sGeheimk[j];
							}
						}
					}
					p_betrieb.setGEHEIMK(BasicFunktionBean.changeStringNull(sGeheimkString));
					//Ermittlung der p_taets
					if(pBetriebObject.getIntkey() != null && pBetriebObject.getIntkey() > 0l) {
						//Lesen der Taetigkeiten
						pTaetObjectList			= pTaetBean.loadEintraege(pBetriebObject.getIntkey(), sess);
						// The P_taet rows are read from the database even when exportPRTRPTaet is
						// false; the flag only stops them being written. Because the P_berech
						// numbering lives inside this block, turning the flag off also leaves
						// pBerechList null, and then no P_freis gets a BERECHNR.
						if(pTaetObjectList != null && pTaetObjectList.length > 0 && exportPRTRPTaet) {
							p_taet_Relation		= new P_taet_Relation();
							for(int j = 0; j < pTaetObjectList.length; j++) {
								p_taet			= null;
								if(pTaetObjectList[j] != null) {
									p_taet		= new P_taet();
									p_taet.setREFKAT(pTaetObjectList[j].getRefkat());
									p_taet.setNRPRTR(pTaetObjectList[j].getNrprtr());
									p_taet.setHTPRTR(pTaetObjectList[j].getHtprtr());
									p_taet.setNRIVU(pTaetObjectList[j].getNrivu());
									p_taet.setGEHEIM(pTaetObjectList[j].getGeheim());
									p_taet.setGEHEIMK(pTaetObjectList[j].getGeheimk());
									p_taet.setGEHEIMD(pTaetObjectList[j].getGeheimd());
									p_taet.setBGEHEIMB(pTaetObjectList[j].getBgeheimb());
									p_taet.setJAHR(pTaetObjectList[j].getJahr());
									p_taet.setAENDDAT(BasicFunktionBean.datetoStringformat(pTaetObjectList[j].getAenddat(), "yyyyMMdd HH:mm"));
									//Zusammenfassen der Geheimhaltungsschlüssel, getrennt durch ";"
									sGeheimk = pTaetObjectList[j].getSGeheimk();
									sGeheimkString = "";
									if(sGeheimk != null) {
										// Per-P_taet join. sGeheimkString is reset right above for
										// each entry, so keys of one P_taet never leak into the
										// next.
										for(int k = 0; k<sGeheimk.length; k++) {
											if(BasicFunktionBean.isNotEmpty(sGeheimk[k])) {
												if(BasicFunktionBean.isNotEmpty(sGeheimkString)) {
													sGeheimkString += ";";
												}
												sGeheimkString += sGeheimk[k];
											}
										}
									}
									p_taet.setGEHEIMK(BasicFunktionBean.changeStringNull(sGeheimkString));
									//Ermittlung der p_berech
									pBerechObjectList			= pBerechBean.loadEintraege(pTaetObjectList[j].getIntkey(), sess);
									// P_berech rows are written for each P_taet that has them.
									// Their numbering feeds the later P_freis BERECHNR lookup.
									if(pBerechObjectList != null && pBerechObjectList.length > 0) {
										p_berech_Relation		= new P_berech_Relation();
										for(int k = 0; k < pBerechObjectList.length; k++) {
											p_berech			= null;
											if(pBerechObjectList[k] != null) {
												p_berech		= new P_berech();
												//Aufbereiten der laufenden Berechnungsnummer
												pBerechBerechNr++;
												if(pBerechList == null) {
													pBerechList = new HashMap();
												}
												// Maps the P_berech intkey to the number just
												// assigned, so that P_freis rows can later refer to
												// it by their refberech key. If the same intkey came
												// up twice, the later number would replace the
												// earlier one in the map.
												pBerechList.put(pBerechObjectList[k].getIntkey(), new Integer(pBerechBerechNr));
												//Befüllen der Hauptklasse
												p_berech.setBERECHNR(pBerechBerechNr);
												p_berech.setMEDIUM(pBerechObjectList[k].getMedium());
												p_berech.setVERFAH(pBerechObjectList[k].getVerfah());
												p_berech.setEINGSTOFF(pBerechObjectList[k].getEingstoff());
												if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
													p_berech.setMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(pBerechObjectList[k].getMenge())));
												} else {
													p_berech.setMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pBerechObjectList[k].getMenge(), "###################0.0###########")));
												}
												p_berech.setAGRNR1(pBerechObjectList[k].getAgrnr1());
												p_berech.setAGRNR2(pBerechObjectList[k].getAgrnr2());
												p_berech.setAGRNR(pBerechObjectList[k].getAgrnr());
												p_berech.setDICHTE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pBerechObjectList[k].getDichte(), "###################0.0###########")));
												p_berech.setPHASE(pBerechObjectList[k].getPhase());
												// HEIZWERT goes from Integer through text to Long,
												// because the XML setter takes a Long.
												p_berech.setHEIZWERT(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(pBerechObjectList[k].getHeizwert())));
												p_berech.setBMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pBerechObjectList[k].getBmenge(), "###################0.0###########")));
												p_berech.setGJ(pBerechObjectList[k].getGj());
												p_berech.setSGEH(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pBerechObjectList[k].getSgeh(), "###################0.0###########")));
												p_berech.setKGEH(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pBerechObjectList[k].getKgeh(), "###################0.0###########")));
												p_berech.setTIERZAHL(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(pBerechObjectList[k].getTierzahl())));
												p_berech.setMASSE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pBerechObjectList[k].getMasse(), "###################0.0###########")));
												p_berech.setVON(pBerechObjectList[k].getVon());
												p_berech.setBIS(pBerechObjectList[k].getBis());
												p_berech.setDOC(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pBerechObjectList[k].getDoc(), "###################0.0###########")));
												p_berech.setDANTEIL(pBerechObjectList[k].getDanteil());
												p_berech.setCGEH(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pBerechObjectList[k].getCgeh(), "###################0.0###########")));
												p_berech.setABLJAHR(pBerechObjectList[k].getAbljahr());
												p_berech.setJAHR(pBerechObjectList[k].getJahr());
												p_berech.setAENDDAT(BasicFunktionBean.datetoStringformat(pBerechObjectList[k].getAenddat(), "yyyyMMdd HH:mm"));
												//Hinzufügen in die Beziehung
												if(p_berech != null) {
													p_berech_Relation.addP_berech(p_berech);
												}
											}
										}
										//Hinzufügen in die Teilbeziehung
										if(p_berech_Relation != null) {
											p_taet.setP_berech_Relation(p_berech_Relation);
										}
									}
									//Hinzufügen in die Beziehung
									if(p_taet != null) {
										p_taet_Relation.addP_taet(p_taet);
									}
								}
							}
							//Hinzufügen in die Teilbeziehung
							if(p_taet_Relation != null) {
								p_betrieb.setP_taet_Relation(p_taet_Relation);
							}
						}
					}
					//Ermittlung der p_freis
					if(pBetriebObject.getIntkey() != null && pBetriebObject.getIntkey() > 0l) {
						//Lesen der Freisetzungen
						pFreisObjectList			= pFreisBean.loadEintraege(pBetriebObject.getIntkey(), sess);
						// The P_freis relation is built only when at least one of the four P_freis
						// flags is on. With all four off, the rows are still loaded but nothing is
						// written.
						if(pFreisObjectList != null && pFreisObjectList.length > 0 
									&& (exportPRTRPFreis || exportPRTRPFreisL || exportPRTRPFreisW || exportPRTRPFreisB)) {
							p_freis_Relation		= new P_freis_Relation();
							for(int j = 0; j < pFreisObjectList.length; j++) {
								p_freis				= null;
								// exportPRTRPFreis takes every non-null P_freis whatever its
								// medium. Without it, a row is taken only if its medium is exactly
								// "L", "W" or "B" (case-sensitive) and the matching flag is set.
								// For example, with only the L flag set, rows with medium L go
								// out, while rows with W, B, lower-case l or an empty medium are
								// left out.
								if(pFreisObjectList[j] != null
										&& (exportPRTRPFreis
												|| (BasicFunktionBean.isNotEmpty(pFreisObjectList[j].getMedium()) 
														&& ((exportPRTRPFreisL && "L".equals(pFreisObjectList[j].getMedium()))
																|| (exportPRTRPFreisW && "W".equals(pFreisObjectList[j].getMedium()))
																|| (exportPRTRPFreisB && "B".equals(pFreisObjectList[j].getMedium())))))) {
									p_freis		= new P_freis();
									p_freis.setREFKAT(pFreisObjectList[j].getRefkat());
									p_freis.setMEDIUM(pFreisObjectList[j].getMedium());
									p_freis.setSTOFFNR(pFreisObjectList[j].getStoffnr());
									// A missing BIOFRACHT is written as zero instead of being left
									// out. JFRACHT and VFRACHT get no such default.
									BigDecimal biofracht = pFreisObjectList[j].getBiofracht();
									if(biofracht == null) {
										biofracht = BigDecimal.ZERO;
									}
									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
										p_freis.setJFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(pFreisObjectList[j].getJfracht())));
										p_freis.setVFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(pFreisObjectList[j].getVfracht())));
										p_freis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(biofracht)));
									} else {
										p_freis.setJFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pFreisObjectList[j].getJfracht(), "###################0.0###########")));
										p_freis.setVFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pFreisObjectList[j].getVfracht(), "###################0.0###########")));
										p_freis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(biofracht, "###################0.0###########")));
									}
									p_freis.setVBIOFRACHT(pFreisObjectList[j].getVbiofracht());
									p_freis.setBESTIM(pFreisObjectList[j].getBestim());
									p_freis.setBVCODE(pFreisObjectList[j].getBvcode());
									p_freis.setMESSVERF(pFreisObjectList[j].getMessverf());
									p_freis.setBVMET(pFreisObjectList[j].getBvmet());
									p_freis.setGEHEIM(pFreisObjectList[j].getGeheim());
									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
										p_freis.setBAMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(pFreisObjectList[j].getBamenge())));
									} else {
										p_freis.setBAMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pFreisObjectList[j].getBamenge(), "###################0.0###########")));
									}
									p_freis.setGEHEIMK(pFreisObjectList[j].getGeheimk());
									p_freis.setGEHEIMD(pFreisObjectList[j].getGeheimd());
									p_freis.setBGEHEIMB(pFreisObjectList[j].getBgeheimb());
									p_freis.setJAHR(pFreisObjectList[j].getJahr());
									p_freis.setAENDDAT(BasicFunktionBean.datetoStringformat(pFreisObjectList[j].getAenddat(), "yyyyMMdd HH:mm"));
									//Lesen des Fremdschlüssel
									if(pBerechList != null) {
										// This lookup only finds a number because the P_taet block
										// above has already filled pBerechList, so the P_taet
										// block must stay before this one. If a P_freis refers to
										// a P_berech that was not numbered, get returns null and
										// BERECHNR is set to null. If no P_berech was numbered at
										// all, the map is still null and BERECHNR is not set.
										p_freis.setBERECHNR((Integer)pBerechList.get(pFreisObjectList[j].getRefberech()));
									}
									//Zusammenfassen der Geheimhaltungsschlüssel, getrennt durch ";"
									sGeheimk = pFreisObjectList[j].getSGeheimk();
									sGeheimkString = "";
									if(sGeheimk != null) {
										// Per-P_freis join with the same rule and reset; the
										// result replaces the GEHEIMK set from getGeheimk above.
										for(int k = 0; k<sGeheimk.length; k++) {
											if(BasicFunktionBean.isNotEmpty(sGeheimk[k])) {
												if(BasicFunktionBean.isNotEmpty(sGeheimkString)) {
													sGeheimkString += ";";
												}
												sGeheimkString += sGeheimk[k];
											}
										}
									}
									p_freis.setGEHEIMK(BasicFunktionBean.changeStringNull(sGeheimkString));
									//Hinzufügen in die Beziehung
									if(p_freis != null) {
										p_freis_Relation.addP_freis(p_freis);
									}
								}
							}
							//Hinzufügen in die Teilbeziehung
							if(p_freis_Relation != null && p_freis_Relation.getP_freisCount() > 0) {
								// Unlike the other relations, this one is attached only if at
								// least one row got through the medium filter. This is needed
								// because the relation is created before filtering, and it could
								// otherwise end up empty.
								p_betrieb.setP_freis_Relation(p_freis_Relation);
							}
						}
					}
					//Ermittlung der p_vabw
					if(pBetriebObject.getIntkey() != null && pBetriebObject.getIntkey() > 0l) {
						//Lesen der Verbringungen mit dem Abwasser
						pVabwObjectList			= pVabwBean.loadEintraege(pBetriebObject.getIntkey(), sess);
						// P_vabw rows are always read when the Betrieb has a positive key.
						// exportPRTRPVabw only decides whether they are written.
						if(pVabwObjectList != null && pVabwObjectList.length > 0 && exportPRTRPVabw) {
							p_vabw_Relation		= new P_vabw_Relation();
							for(int j = 0; j < pVabwObjectList.length; j++) {
								p_vabw			= null;
								if(pVabwObjectList[j] != null) {
									p_vabw		= new P_vabw();
									p_vabw.setREFKAT(pVabwObjectList[j].getRefkat());
									p_vabw.setSTOFFNR(pVabwObjectList[j].getStoffnr());
									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
										p_vabw.setJFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(pVabwObjectList[j].getJfracht())));
									} else {
										p_vabw.setJFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pVabwObjectList[j].getJfracht(), "###################0.0###########")));
									}
									p_vabw.setBESTIM(pVabwObjectList[j].getBestim());
									p_vabw.setBVCODE(pVabwObjectList[j].getBvcode());
									p_vabw.setMESSVERF(pVabwObjectList[j].getMessverf());
									p_vabw.setBVMET(pVabwObjectList[j].getBvmet());
									p_vabw.setGEHEIM(pVabwObjectList[j].getGeheim());
									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
										p_vabw.setBAMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(pVabwObjectList[j].getBamenge())));
									} else {
										p_vabw.setBAMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pVabwObjectList[j].getBamenge(), "###################0.0###########")));
									}
									p_vabw.setGEHEIMK(pVabwObjectList[j].getGeheimk());
									p_vabw.setGEHEIMD(pVabwObjectList[j].getGeheimd());
									p_vabw.setBGEHEIMB(pVabwObjectList[j].getBgeheimb());
									p_vabw.setJAHR(pVabwObjectList[j].getJahr());
									p_vabw.setAENDDAT(BasicFunktionBean.datetoStringformat(pVabwObjectList[j].getAenddat(), "yyyyMMdd HH:mm"));
									//Zusammenfassen der Geheimhaltungsschlüssel, getrennt durch ";"
									sGeheimk = pVabwObjectList[j].getSGeheimk();
									sGeheimkString = "";
									if(sGeheimk != null) {
										// Per-P_vabw join. It follows the same skip-empty,
										// separator-only-between rule.
										for(int k = 0; k<sGeheimk.length; k++) {
											if(BasicFunktionBean.isNotEmpty(sGeheimk[k])) {
												if(BasicFunktionBean.isNotEmpty(sGeheimkString)) {
													sGeheimkString += ";";
												}
												sGeheimkString += sGeheimk[k];
											}
										}
									}
									p_vabw.setGEHEIMK(BasicFunktionBean.changeStringNull(sGeheimkString));
									//Hinzufügen in die Beziehung
									if(p_vabw != null) {
										p_vabw_Relation.addP_vabw(p_vabw);
									}
								}
							}
							//Hinzufügen in die Teilbeziehung
							if(p_vabw_Relation != null) {
								p_betrieb.setP_vabw_Relation(p_vabw_Relation);
							}
						}
					}
					//Ermittlung der p_vabf
					if(pBetriebObject.getIntkey() != null && pBetriebObject.getIntkey() > 0l) {
						//Lesen der Abfallverbringungen
						pVabfObjectList			= pVabfBean.loadEintraege(pBetriebObject.getIntkey(), sess);
						// P_vabf rows are always read as well. exportPRTRPVabf controls only
						// whether they are written.
						if(pVabfObjectList != null && pVabfObjectList.length > 0 && exportPRTRPVabf) {
							p_vabf_Relation		= new P_vabf_Relation();
							for(int j = 0; j < pVabfObjectList.length; j++) {
								p_vabf			= null;
								if(pVabfObjectList[j] != null) {
									p_vabf		= new P_vabf();
									p_vabf.setREFKAT(pVabfObjectList[j].getRefkat());
									p_vabf.setABFART(pVabfObjectList[j].getAbfart());
									p_vabf.setALAND(pVabfObjectList[j].getAland());
									p_vabf.setVERBES(pVabfObjectList[j].getVerbes());
									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
										p_vabf.setMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(pVabfObjectList[j].getMenge())));
									} else {
										p_vabf.setMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(pVabfObjectList[j].getMenge(), "###################0.0###########")));
									}
									p_vabf.setBESTIM(pVabfObjectList[j].getBestim());
									p_vabf.setBVCODE(pVabfObjectList[j].getBvcode());
									p_vabf.setBVMET(pVabfObjectList[j].getBvmet());
									p_vabf.setVVB(pVabfObjectList[j].getVvb());
									p_vabf.setVBNAME(pVabfObjectList[j].getVbname());
									p_vabf.setVBSTAAT(pVabfObjectList[j].getVbstaat());
									p_vabf.setVBORT(pVabfObjectList[j].getVbort());
									p_vabf.setVBPLZ(pVabfObjectList[j].getVbplz());
									p_vabf.setVBSTR(pVabfObjectList[j].getVbstr());
									p_vabf.setVBSTRNR(pVabfObjectList[j].getVbstrnr());
									p_vabf.setVVBSV(pVabfObjectList[j].getVvbsv());
									p_vabf.setVBSSTAAT(pVabfObjectList[j].getVbsstaat());
									p_vabf.setVBSORT(pVabfObjectList[j].getVbsort());
									p_vabf.setVBSPLZ(pVabfObjectList[j].getVbsplz());
									p_vabf.setVBSSTR(pVabfObjectList[j].getVbsstr());
									p_vabf.setVBSSTRNR(pVabfObjectList[j].getVbsstrnr());
									p_vabf.setGEHEIM(pVabfObjectList[j].getGeheim());
									p_vabf.setGEHEIMK(pVabfObjectList[j].getGeheimk());
									p_vabf.setGEHEIMD(pVabfObjectList[j].getGeheimd());
									p_vabf.setBGEHEIMP(pVabfObjectList[j].getBgeheimp());
									p_vabf.setBGEHEIMB(pVabfObjectList[j].getBgeheimb());
									p_vabf.setJAHR(pVabfObjectList[j].getJahr());
									p_vabf.setAENDDAT(BasicFunktionBean.datetoStringformat(pVabfObjectList[j].getAenddat(), "yyyyMMdd HH:mm"));
									//Zusammenfassen der Geheimhaltungsschlüssel, getrennt durch ";"
									sGeheimk = pVabfObjectList[j].getSGeheimk();
									sGeheimkString = "";
									if(sGeheimk != null) {
										// Per-P_vabf join. The result overwrites the plain GEHEIMK
										// taken over a few lines earlier.
										for(int k = 0; k<sGeheimk.length; k++) {
											if(BasicFunktionBean.isNotEmpty(sGeheimk[k])) {
												if(BasicFunktionBean.isNotEmpty(sGeheimkString)) {
													sGeheimkString += ";";
												}
												sGeheimkString += sGeheimk[k];
											}
										}
									}
									p_vabf.setGEHEIMK(BasicFunktionBean.changeStringNull(sGeheimkString));
									//Hinzufügen in die Beziehung
									if(p_vabf != null) {
										p_vabf_Relation.addP_vabf(p_vabf);
									}
								}
							}
							//Hinzufügen in die Teilbeziehung
							if(p_vabf_Relation != null) {
								p_betrieb.setP_vabf_Relation(p_vabf_Relation);
							}
						}
					}
					//Zuweisung des abzuliefernden Objektes
					if(p_betrieb != null) {
						// Reached only when the Betrieb passed the optional threshold filter.
						obj								= p_betrieb;
					}
				}
			}
			//GFA
			else if("GFA".equals(modul)) {
				//Lesen des Objektes
				g_gfa										= null;
				gGfaObject = gGfaBean.loadEintrag(intkey, userObject, sess);
				if(gGfaObject != null) {
					// If checkGfaPruef is set, an entry is exported only when PRUEFGFA is present
					// and converts to a number greater than zero. For example, "0" or an empty
					// value is skipped and "1" is exported. A skipped entry makes the method
					// return null.
					if(!checkGfaPruef
						|| (checkGfaPruef
							&& BasicFunktionBean.isNotEmpty(gGfaObject.getPruefgfa()) 
							&& BasicFunktionBean.convertInt(gGfaObject.getPruefgfa()) > 0)) {
						//Bearbeitung der Werte des Objektes
						g_gfa							 = new G_gfa();
						g_gfa.setREFKAT(gGfaObject.getRefkat());
						g_gfa.setJAHR(gGfaObject.getJahr());
						g_gfa.setLAND(gGfaObject.getLand());
						g_gfa.setBEHNR(gGfaObject.getBehnr());
						g_gfa.setASTNR(gGfaObject.getAstnr());
						g_gfa.setIDNR(gGfaObject.getIdnr());
						g_gfa.setNAME1(gGfaObject.getName1());
						g_gfa.setNAME2(gGfaObject.getName2());
						g_gfa.setSTRASSE(gGfaObject.getStrasse());
						g_gfa.setNR(gGfaObject.getNr());
						g_gfa.setPLZSTR(gGfaObject.getPlzstr());
						g_gfa.setORT(gGfaObject.getOrt());
						g_gfa.setGEMDE(gGfaObject.getGemde());
						g_gfa.setEMAIL(gGfaObject.getEmail());
						g_gfa.setANLNR(gGfaObject.getAnlnr());
						g_gfa.setANNR(gGfaObject.getAnnr());
						g_gfa.setANLNAME(gGfaObject.getAnlname());
						g_gfa.setTEILRAFF(gGfaObject.getTeilraff());
						g_gfa.setAUSWSOX(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(gGfaObject.getAuswsox(), "###################0.0###########")));
						g_gfa.setAUSWNOX(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(gGfaObject.getAuswnox(), "###################0.0###########")));
						g_gfa.setAUSWSTB(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(gGfaObject.getAuswstb(), "###################0.0###########")));
						g_gfa.setBEARB(gGfaObject.getBearb());
						g_gfa.setABGABEER(BasicFunktionBean.datetoStringformat(gGfaObject.getAbgabeer(), "yyyyMMdd HH:mm"));
						g_gfa.setABGABELE(BasicFunktionBean.datetoStringformat(gGfaObject.getAbgabele(), "yyyyMMdd HH:mm"));
						g_gfa.setFREIGABE(BasicFunktionBean.datetoStringformat(gGfaObject.getFreigabe(), "yyyyMMdd HH:mm"));
						g_gfa.setAENDDAT(BasicFunktionBean.datetoStringformat(gGfaObject.getAenddat(), "yyyyMMdd HH:mm"));
						g_gfa.setANLAGETYP(gGfaObject.getAnlagetyp());
						// FWLINST and FWLGEN use changeBigDecimalToString instead of the
						// comma-to-point route used for the AUSW fields.
						g_gfa.setFWLINST(BasicFunktionBean.changeBigDecimalToString(gGfaObject.getFwlinst()));
						g_gfa.setERMSOX(gGfaObject.getErmsox());
						g_gfa.setERMNOX(gGfaObject.getErmnox());
						g_gfa.setERMSTB(gGfaObject.getErmstb());
						g_gfa.setBEMERK(gGfaObject.getBemerk());
						g_gfa.setSNAME(gGfaObject.getSname());
						g_gfa.setSTELEFON(gGfaObject.getStelefon());
						g_gfa.setSFAX(gGfaObject.getSfax());
						g_gfa.setSEMAIL(gGfaObject.getSemail());
						g_gfa.setBERICHT(gGfaObject.getBericht());
						// A missing FEHLANZ value is written as "N". Only a stored value is
						// converted through booleanValueDB.
						g_gfa.setFEHLANZ(gGfaObject.getFehlanz() == null ? "N" : BasicFunktionBean.booleanValueDB(gGfaObject.getFehlanz().booleanValue()));
						g_gfa.setFWLGEN(BasicFunktionBean.changeBigDecimalToString(gGfaObject.getFwlgen()));
						g_gfa.setBETAUFDAT(BasicFunktionBean.datetoStringformat(gGfaObject.getBetaufdat(), "yyyyMMdd HH:mm"));
						g_gfa.setWAENDDAT(BasicFunktionBean.datetoStringformat(gGfaObject.getWaenddat(), "yyyyMMdd HH:mm"));
						g_gfa.setWAENDTXT(gGfaObject.getWaendtxt());
						g_gfa.setBETRIEBSTD(gGfaObject.getBetriebstd());
						g_gfa.setBSTDVORJ(gGfaObject.getBstdvorj());
						g_gfa.setBSTDVORJ1(gGfaObject.getBstdvorj1());
						g_gfa.setBSTDVORJ2(gGfaObject.getBstdvorj2());
						g_gfa.setBSTDVORJ3(gGfaObject.getBstdvorj3());
						g_gfa.setBSTDVORJ4(gGfaObject.getBstdvorj4());
						g_gfa.setAUSNAHME(gGfaObject.getAusnahme());
						g_gfa.setFWANT(gGfaObject.getFwant());
						g_gfa.setFWTXT(gGfaObject.getFwtxt());
						g_gfa.setVERZICHT(gGfaObject.getVerzicht());
						g_gfa.setVERZBSTD(gGfaObject.getVerzbstd());
						//Behördenfelder nur für Benutzer außerhalb der Benutzergruppen 9 und 10
						if(userObject.getBenutzgr().intValue() != 9 && userObject.getBenutzgr().intValue() != 10) {
							// These four fields are left unset for groups 9 and 10, so they do not
							// appear in that export at all. getBenutzgr is dereferenced here
							// without a null check, so the user object must carry a group.
							g_gfa.setBBEMERK(gGfaObject.getBbemerk());
							g_gfa.setPRUEFGFA(gGfaObject.getPruefgfa());
							g_gfa.setPRUEFDB(BasicFunktionBean.datetoStringformat(gGfaObject.getPruefdb(), "yyyyMMdd HH:mm"));
							g_gfa.setAENDDATB(BasicFunktionBean.datetoStringformat(gGfaObject.getAenddatb(), "yyyyMMdd HH:mm"));
						}
						//Behandlung der Beziehungen von Gg_Feuart
						if(gGfaObject.getIntkey() != null && gGfaObject.getIntkey() > 0l) {
							//Lese des entsprechenden DatenObjektes
							GFeuartObject[] gfeuartObjects = gFeuartBean.loadEintraege(gGfaObject.getIntkey(), sess);
							//Zugriff nur möglich, wenn Objekt zurückgeliefert wurde
							if(gfeuartObjects != null && gfeuartObjects.length > 0) {
								//Instanzieren der Beziehung
								ggfa_gfeuart_Relation = new Ggfa_gfeuart_Relation();
								//Behandlung jedes Untereintrags
								for(int k=0; k<gfeuartObjects.length; k++) {
									// Each G_gfeuart only carries FEUARTNR; no other fields of the
									// GFeuart object are exported.
									g_gfeuart			= null;
									//Gültigkeitsprüfung
									if(gfeuartObjects[k] != null) {
										//Initialisierung eines neuen Eintrages
										g_gfeuart		= new G_gfeuart();
										//Befüllen des Eintrages mit Daten
										g_gfeuart.setFEUARTNR(gfeuartObjects[k].getFeuartnr());
										//Zuweisen des Eintrages zur Beziehung
										if(g_gfeuart != null) {
											ggfa_gfeuart_Relation.addG_gfeuart(g_gfeuart);
										}
									}
								}
								//Hinzufügen in die Teilbeziehungen
								if(ggfa_gfeuart_Relation != null) {
									g_gfa.setGgfa_gfeuart_Relation(ggfa_gfeuart_Relation);
								}
							}
						}
						//Behandlung der Beziehungen von Gg_Brenn
						if(gGfaObject.getIntkey() != null && gGfaObject.getIntkey() > 0l) {
							//Lese des entsprechenden DatenObjektes
							GBrennObject[] gBrennObjects = gBrennBean.loadEintraege(gGfaObject.getIntkey(), sess);
							//Zugriff nur möglich, wenn Objekt zurückgeliefert wurde
							if(gBrennObjects != null && gBrennObjects.length > 0) {
								//Instanzieren der Beziehung
								ggfa_gbrenn_Relation = new Ggfa_gbrenn_Relation();
								//Behandlung jedes Untereintrags
								for(int k=0; k<gBrennObjects.length; k++) {
									g_gbrenn			= null;
									g_gbrenn_s			= null;
									//Gültigkeitsprüfung
									if(gBrennObjects[k] != null) {
										//Initialisierung eines neuen Eintrages
										g_gbrenn		= new G_gbrenn();
										//Befüllen des Eintrages mit Daten
										g_gbrenn.setBRKATNR(gBrennObjects[k].getBrkatnr());
										g_gbrenn.setBRSTOFFNR(gBrennObjects[k].getBrstoffnr());
										// GFA energy values always go through
										// convertBigDecimalToString. They ignore
										// CONFIG_BIGDECIMAL_EXPONENT, unlike most numeric fields
										// of the other modules.
										g_gbrenn.setENGEINS(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennObjects[k].getEngeins())));
										//Für das Objekt werden die Untereinträge des passenden SBrennEintrages zugewiesen
										GBrennSObject gBrennSObject	= gBrennSBean.loadEintragRef(gBrennObjects[k].getIntkey(), sess, false);
										if(gBrennSObject != null) {
											g_gbrenn_s					= new G_gbrenn_s();
											// All twelve SGEHALT and SABGRAD values use
											// convertBigDecimalToString regardless of
											// CONFIG_BIGDECIMAL_EXPONENT.
											g_gbrenn_s.setSGEHALT01(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt01())));
											g_gbrenn_s.setSGEHALT02(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt02())));
											g_gbrenn_s.setSGEHALT03(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt03())));
											g_gbrenn_s.setSGEHALT04(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt04())));
											g_gbrenn_s.setSGEHALT05(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt05())));
											g_gbrenn_s.setSGEHALT06(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt06())));
											g_gbrenn_s.setSGEHALT07(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt07())));
											g_gbrenn_s.setSGEHALT08(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt08())));
											g_gbrenn_s.setSGEHALT09(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt09())));
											g_gbrenn_s.setSGEHALT10(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt10())));
											g_gbrenn_s.setSGEHALT11(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt11())));
											g_gbrenn_s.setSGEHALT12(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSgehalt12())));
											g_gbrenn_s.setSABGRAD01(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad01())));
											g_gbrenn_s.setSABGRAD02(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad02())));
											g_gbrenn_s.setSABGRAD03(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad03())));
											g_gbrenn_s.setSABGRAD04(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad04())));
											g_gbrenn_s.setSABGRAD05(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad05())));
											g_gbrenn_s.setSABGRAD06(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad06())));
											g_gbrenn_s.setSABGRAD07(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad07())));
											g_gbrenn_s.setSABGRAD08(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad08())));
											g_gbrenn_s.setSABGRAD09(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad09())));
											g_gbrenn_s.setSABGRAD10(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad10())));
											g_gbrenn_s.setSABGRAD11(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad11())));
											g_gbrenn_s.setSABGRAD12(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject.getSabgrad12())));
											g_gbrenn_s.setAUSNGRUND(gBrennSObject.getAusngrund());
											//Zuweisen des Untereintrages zum Hauptobjekt
											if(g_gbrenn != null) {
												g_gbrenn.setG_gbrenn_s(g_gbrenn_s);
											}
										}
										//Zuweisen des Eintrages zur Beziehung
										if(g_gbrenn != null) {
											ggfa_gbrenn_Relation.addG_gbrenn(g_gbrenn);
										}
									}
								}
								//Hinzufügen in die Teilbeziehungen
								if(ggfa_gbrenn_Relation != null) {
									g_gfa.setGgfa_gbrenn_Relation(ggfa_gbrenn_Relation);
								}
							}
						}
					}
					//Zuweisung des abzuliefernden Objektes
					if(g_gfa != null) {
						// g_gfa is still null here when the check-level filter dropped the entry,
						// so the result stays null.
						obj								= g_gfa;
					}
				}
			}
			//E11
			else if("E11".equals(modul)) {
				//Initialisierung spezifischer Einträge und _Relationen
				e_betrst								= null;
				e_anlage_Relation						= null;
				e_anlage								= null;
				e_an_Relation							= null;
				e_an									= null;
				e_quelle_Relation						= null;
				e_quelle								= null;
				e_ghs_Relation							= null;
				e_ghs									= null;
				e_brenn_Relation						= null;
				e_brenn									= null;
				e_tier_Relation							= null;
				e_tier									= null;
				e_ev_Relation							= null;
				e_ev									= null;
				e_emis_Relation							= null;
				e_emis									= null;
				eBetrstObject = eBetrstBean.loadEintrag(intkey, userObject, sess);
				if(eBetrstObject != null) {
					//Bearbeitung der Werte des Objektes
					if(Constants.CONFIG_LOADREFERENCEOBJECT) {
						r1106Bean							= new R1106Bean();
						// Same one-time r1106 load for E11, using the year and Land of the
						// Betriebsstätte. The E_anlage and E_an LEISTBEZ lookups depend on it when
						// the flag is on.
						r1106ObjectList						= r1106Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);
					}
					e_betrst						= new E_betrst();
					e_betrst.setREFKATBT(eBetrstObject.getRefkatbt());
					e_betrst.setREFKATBS(eBetrstObject.getRefkatbs());
					e_betrst.setLAND(eBetrstObject.getLand());
					e_betrst.setBEHNR(eBetrstObject.getBehnr());
					e_betrst.setASTNR(eBetrstObject.getAstnr());
					e_betrst.setJAHR(eBetrstObject.getJahr());
					e_betrst.setBNAME1(eBetrstObject.getBname1());
					e_betrst.setBNAME2(eBetrstObject.getBname2());
					e_betrst.setBSTRASSE(eBetrstObject.getBstrasse());
					e_betrst.setBNR(eBetrstObject.getBnr());
					e_betrst.setBPLZSTR(eBetrstObject.getBplzstr());
					e_betrst.setBORT(eBetrstObject.getBort());
					e_betrst.setBORTSTL(eBetrstObject.getBortstl());
					e_betrst.setBPFACH(eBetrstObject.getBpfach());
					e_betrst.setBPLZF(eBetrstObject.getBplzf());
					e_betrst.setNAME1(eBetrstObject.getName1());
					e_betrst.setNAME2(eBetrstObject.getName2());
					e_betrst.setSTRASSE(eBetrstObject.getStrasse());
					e_betrst.setNR(eBetrstObject.getNr());
					e_betrst.setPLZSTR(eBetrstObject.getPlzstr());
					e_betrst.setORT(eBetrstObject.getOrt());
					e_betrst.setGEMDE(eBetrstObject.getGemde());
					e_betrst.setORTSTL(eBetrstObject.getOrtstl());
					e_betrst.setPLZF(eBetrstObject.getPlzf());
					e_betrst.setPFACH(eBetrstObject.getPfach());
					e_betrst.setNACE(eBetrstObject.getNace());
					// GEHEIMPD and GEHEIMPDZ are passed through String.valueOf because the XML
					// setters take text.
					e_betrst.setGEHEIMPD(String.valueOf(eBetrstObject.getGeheimpd()));
					e_betrst.setGEHEIMPDZ(String.valueOf(eBetrstObject.getGeheimpdz()));
					e_betrst.setEMAIL(eBetrstObject.getEmail());
					e_betrst.setSNAME(eBetrstObject.getSname());
					e_betrst.setSTELEFON(eBetrstObject.getStelefon());
					e_betrst.setSFAX(eBetrstObject.getSfax());
					e_betrst.setSEMAIL(eBetrstObject.getSemail());
					e_betrst.setBEMERK(eBetrstObject.getBemerk());
					e_betrst.setBEARB(eBetrstObject.getBearb());
					e_betrst.setFREIGABE(BasicFunktionBean.datetoStringformat(eBetrstObject.getFreigabe(), "yyyyMMdd HH:mm"));
					e_betrst.setABGABE(BasicFunktionBean.datetoStringformat(eBetrstObject.getAbgabe(), "yyyyMMdd HH:mm"));
					e_betrst.setABGABEL(BasicFunktionBean.datetoStringformat(eBetrstObject.getAbgabel(), "yyyyMMdd HH:mm"));
					e_betrst.setPRUEFL(eBetrstObject.getPruefl());
					e_betrst.setPRUEFG(eBetrstObject.getPruefg());
					e_betrst.setBBEMERK(eBetrstObject.getBbemerk());
					e_betrst.setPRUEFDB(BasicFunktionBean.datetoStringformat(eBetrstObject.getPruefdb(), "yyyyMMdd HH:mm"));
					e_betrst.setLAENDDAT(BasicFunktionBean.datetoStringformat(eBetrstObject.getLaenddat(), "yyyyMMdd HH:mm"));
					e_betrst.setDATENHHT(eBetrstObject.getDatenhht());
					e_betrst.setAENDDAT(BasicFunktionBean.datetoStringformat(eBetrstObject.getAenddat(), "yyyyMMdd HH:mm"));
					//Ermittlung der e_quelle
					if(eBetrstObject.getIntkey() != null && eBetrstObject.getIntkey() > 0l) {
						//Lesen der Quellen
						eQuelleObjectList			= eQuelleBean.loadEintraege(eBetrstObject.getIntkey(), false, null, sess);
						// The Betriebsstätte-level source relation is created only if the list is
						// non-empty, so no empty element is produced.
						if(eQuelleObjectList != null && eQuelleObjectList.length > 0) {
							e_quelle_Relation		= new E_quelle_Relation();
							for(int j = 0; j < eQuelleObjectList.length; j++) {
								e_quelle			= null;
								if(eQuelleObjectList[j] != null) {
									e_quelle		= new E_quelle();
									e_quelle.setREFKATA(eQuelleObjectList[j].getRefkata());
									e_quelle.setQUELLNR(eQuelleObjectList[j].getQuellnr());
									e_quelle.setAUSLNR(eQuelleObjectList[j].getAuslnr());
									e_quelle.setQUELLBEZ(eQuelleObjectList[j].getQuellbez());
									e_quelle.setRECHTS(eQuelleObjectList[j].getRechts());
									e_quelle.setHOCH(eQuelleObjectList[j].getHoch());
									e_quelle.setGREFSYS(BasicFunktionBean.changeIntegerToString(eQuelleObjectList[j].getGrefsys()));
									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
										e_quelle.setFLAECHE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eQuelleObjectList[j].getFlaeche())));
									} else {
										e_quelle.setFLAECHE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eQuelleObjectList[j].getFlaeche(), "###################0.0###########")));
									}
									e_quelle.setGEOMHOEH(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eQuelleObjectList[j].getGeomhoeh(), "###################0.0###########")));
									e_quelle.setGEHEIM(eQuelleObjectList[j].getGeheim());
									e_quelle.setGEHEIMB(eQuelleObjectList[j].getGeheimb());
									e_quelle.setDATENHHT(eQuelleObjectList[j].getDatenhht());
									e_quelle.setAENDDAT(BasicFunktionBean.datetoStringformat(eQuelleObjectList[j].getAenddat(), "yyyyMMdd HH:mm"));
									//Hinzufügen in die Beziehung
									if(e_quelle != null) {
										e_quelle_Relation.addE_quelle(e_quelle);
									}
								}
							}
							//Hinzufügen in die Teilbeziehung
							if(e_quelle_Relation != null) {
								e_betrst.setE_quelle_Relation(e_quelle_Relation);
							}
						}
					}
					//Ermittlung der e_anlage
					if(eBetrstObject.getIntkey() != null && eBetrstObject.getIntkey() > 0l) {
						//Lesen der Anlageteile
						eAnlageObjectList			= eAnlageBean.loadEintraege(eBetrstObject.getIntkey(), sess);
						// An Anlage list that is present but empty leaves e_anlage_Relation null,
						// and no relation is attached to the Betriebsstätte.
						if(eAnlageObjectList != null && eAnlageObjectList.length > 0) {
							e_anlage_Relation		= new E_anlage_Relation();
							for(int j = 0; j < eAnlageObjectList.length; j++) {
								e_anlage			= null;
								if(eAnlageObjectList[j] != null) {
									e_anlage		= new E_anlage();
									e_anlage.setREFKATA(eAnlageObjectList[j].getRefkata());
									e_anlage.setNR(eAnlageObjectList[j].getNr());
									e_anlage.setNAME(eAnlageObjectList[j].getName());
									e_anlage.setNR4BV(eAnlageObjectList[j].getNr4bv());
									e_anlage.setNRIVU(eAnlageObjectList[j].getNrivu());
									e_anlage.setNRPRTR(eAnlageObjectList[j].getNrprtr());
									e_anlage.setHTPRTR(eAnlageObjectList[j].getHtprtr());
									e_anlage.setEPFLICHT(eAnlageObjectList[j].getEpflicht());
									e_anlage.setERKLART(eAnlageObjectList[j].getErklart());
									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
										e_anlage.setLEISTUNG(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eAnlageObjectList[j].getLeistung())));
									} else {
										e_anlage.setLEISTUNG(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eAnlageObjectList[j].getLeistung(), "###################0.0###########")));
									}
									e_anlage.setLEISTEIN(eAnlageObjectList[j].getLeistein());
									if(BasicFunktionBean.isNotEmpty(eAnlageObjectList[j].getLeistbez())) {
										if(Constants.CONFIG_LOADREFERENCEOBJECT) {
											//Suche in den geladenen Referenzobjekten
											value					= null;
											if(r1106ObjectList != null) {
												r1106Object			= r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(eAnlageObjectList[j].getLeistbez()), null, null);
												if(r1106Object != null) {
													value			= r1106Object.getKtext();
												}
											}
										} else {
											where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnlageObjectList[j].getLeistbez())) + "'";
											where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject);
											// Suche Wertebezeichnung
											value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
										}
										// Same fallback for E_anlage. The r1106 restriction here
										// uses the year and Land of the Betriebsstätte.
										if(BasicFunktionBean.isNotEmpty(value)) {
											e_anlage.setLEISTBEZ(value);
										} else {
											e_anlage.setLEISTBEZ(eAnlageObjectList[j].getLeistbez());
										}
									} else {
										e_anlage.setLEISTBEZ(eAnlageObjectList[j].getLeistbez());
									}
									e_anlage.setGEHEIM(eAnlageObjectList[j].getGeheim());
									e_anlage.setGEHEIMB(eAnlageObjectList[j].getGeheimb());
									e_anlage.setDATENHHT(eAnlageObjectList[j].getDatenhht());
									e_anlage.setAENDDAT(BasicFunktionBean.datetoStringformat(eAnlageObjectList[j].getAenddat(), "yyyyMMdd HH:mm"));
									//Ermittlung der e_quelle
									if(eBetrstObject.getIntkey() != null && eBetrstObject.getIntkey() > 0l
										&&	eAnlageObjectList[j].getIntkey() != null && eAnlageObjectList[j].getIntkey() > 0l) {
										//Lesen der Quellen
										eQuelleObjectList			= eQuelleBean.loadEintraege(eBetrstObject.getIntkey(), false, eAnlageObjectList[j].getIntkey(), sess);
										if(eQuelleObjectList != null && eQuelleObjectList.length > 0) {
											e_quelle_Relation		= new E_quelle_Relation();
											for(int k = 0; k < eQuelleObjectList.length; k++) {
												e_quelle			= null;
												if(eQuelleObjectList[k] != null) {
													e_quelle		= new E_quelle();
													e_quelle.setREFKATA(eQuelleObjectList[k].getRefkata());
													e_quelle.setQUELLNR(eQuelleObjectList[k].getQuellnr());
													e_quelle.setAUSLNR(eQuelleObjectList[k].getAuslnr());
													e_quelle.setQUELLBEZ(eQuelleObjectList[k].getQuellbez());
													e_quelle.setRECHTS(eQuelleObjectList[k].getRechts());
													e_quelle.setHOCH(eQuelleObjectList[k].getHoch());
													e_quelle.setGREFSYS(BasicFunktionBean.changeIntegerToString(eQuelleObjectList[k].getGrefsys()));
													if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
														e_quelle.setFLAECHE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eQuelleObjectList[k].getFlaeche())));
													} else {
														e_quelle.setFLAECHE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eQuelleObjectList[k].getFlaeche(), "###################0.0###########")));
													}
													e_quelle.setGEOMHOEH(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eQuelleObjectList[k].getGeomhoeh(), "###################0.0###########")));
													e_quelle.setGEHEIM(eQuelleObjectList[k].getGeheim());
													e_quelle.setGEHEIMB(eQuelleObjectList[k].getGeheimb());
													e_quelle.setDATENHHT(eQuelleObjectList[k].getDatenhht());
													e_quelle.setAENDDAT(BasicFunktionBean.datetoStringformat(eQuelleObjectList[k].getAenddat(), "yyyyMMdd HH:mm"));
													//Hinzufügen in die Beziehung
													if(e_quelle != null) {
														e_quelle_Relation.addE_quelle(e_quelle);
													}
												}
											}
											//Hinzufügen in die Teilbeziehung
											if(e_quelle_Relation != null) {
												e_anlage.setE_quelle_Relation(e_quelle_Relation);
											}
										}
									}
									//Ermittlung der e_an
									if(eAnlageObjectList[j].getIntkey() != null && eAnlageObjectList[j].getIntkey() > 0l) {
										//Lesen der Anlagen
										eAnObjectList		= eAnBean.loadEintraege(eAnlageObjectList[j].getIntkey(), sess);
										if(eAnObjectList != null && eAnObjectList.length > 0) {
											e_an_Relation	= new E_an_Relation();
											for(int k = 0; k < eAnObjectList.length; k++) {
												e_an		= null;
												if(eAnObjectList[k] != null) {
													e_an	= new E_an();
													e_an.setREFKATA(eAnObjectList[k].getRefkata());
													e_an.setNR(eAnObjectList[k].getNr());
													e_an.setNAME(eAnObjectList[k].getName());
													e_an.setNR4BV(eAnObjectList[k].getNr4bv());
													e_an.setNRIVU(eAnObjectList[k].getNrivu());
													e_an.setNRPRTR(eAnObjectList[k].getNrprtr());
													e_an.setHTPRTR(eAnObjectList[k].getHtprtr());
													e_an.setEPFLICHT(eAnObjectList[k].getEpflicht());
													e_an.setERKLART(eAnObjectList[k].getErklart());
													if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
														e_an.setLEISTUNG(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eAnObjectList[k].getLeistung())));
													} else {
														e_an.setLEISTUNG(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eAnObjectList[k].getLeistung(), "###################0.0###########")));
													}
													e_an.setLEISTEIN(eAnObjectList[k].getLeistein());
													if(BasicFunktionBean.isNotEmpty(eAnObjectList[k].getLeistbez())) {
														if(Constants.CONFIG_LOADREFERENCEOBJECT) {
															//Suche in den geladenen Referenzobjekten
															value					= null;
															if(r1106ObjectList != null) {
																r1106Object				= r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(eAnObjectList[k].getLeistbez()), null, null);
																if(r1106Object != null) {
																	value			        = r1106Object.getKtext();
																}
															}
														} else {
															where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnObjectList[k].getLeistbez())) + "'";
															where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject);
															// Suche Wertebezeichnung
															value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
														}
														// Same fallback for E_an: the description replaces
														// the key only when the lookup gave a non-empty
														// text.
														if(BasicFunktionBean.isNotEmpty(value)) {
															e_an.setLEISTBEZ(value);
														} else {
															e_an.setLEISTBEZ(eAnObjectList[k].getLeistbez());
														}
													} else {
														e_an.setLEISTBEZ(eAnObjectList[k].getLeistbez());
													}
													e_an.setGEHEIM(eAnObjectList[k].getGeheim());
													e_an.setGEHEIMB(eAnObjectList[k].getGeheimb());
													e_an.setDATENHHT(eAnObjectList[k].getDatenhht());
													e_an.setAENDDAT(BasicFunktionBean.datetoStringformat(eAnObjectList[k].getAenddat(), "yyyyMMdd HH:mm"));
													//Ermittlung der e_ghs
													if(eAnlageObjectList[j].getIntkey() != null && eAnlageObjectList[j].getIntkey() > 0l
														&&	eAnObjectList[k].getIntkey() != null && eAnObjectList[k].getIntkey() > 0l) {
														//Lesen der Gruppen/Stoffe der Anlage
														eGhsObjectList		= eGhsBean.loadEintraege(eAnlageObjectList[j].getIntkey(), false, eAnObjectList[k].getIntkey(), sess);
														if(eGhsObjectList != null && eGhsObjectList.length > 0) {
															e_ghs_Relation	= new E_ghs_Relation();
															for(int l = 0; l < eGhsObjectList.length; l++) {
																e_ghs		= null;
																if(eGhsObjectList[l] != null) {
																	e_ghs	= new E_ghs();
																	e_ghs.setREFKATA(eGhsObjectList[l].getRefkata());
																	e_ghs.setSTOFFNR(eGhsObjectList[l].getStoffnr());
																	e_ghs.setSTOFFBEZ(eGhsObjectList[l].getStoffbez());
																	e_ghs.setVERWEND(eGhsObjectList[l].getVerwend());
																	// The GHS HEIZWERT is converted from Integer to text
																	// and then to Long for the XML setter.
																	e_ghs.setHEIZWERT(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(eGhsObjectList[l].getHeizwert())));
																	if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																		e_ghs.setEINSATZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eGhsObjectList[l].getEinsatz())));
																	} else {
																		e_ghs.setEINSATZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eGhsObjectList[l].getEinsatz(), "###################0.0###########")));
																	}
																	e_ghs.setGEHEIM(eGhsObjectList[l].getGeheim());
																	e_ghs.setGEHEIMB(eGhsObjectList[l].getGeheimb());
																	e_ghs.setDATENHHT(eGhsObjectList[l].getDatenhht());
																	e_ghs.setAENDDAT(BasicFunktionBean.datetoStringformat(eGhsObjectList[l].getAenddat(), "yyyyMMdd HH:mm"));
																	//Ermittlung der e_brennobjects
																	if(eGhsObjectList[l].getIntkey() != null && eGhsObjectList[l].getIntkey() > 0l) {
																		//Lesen der Brennstoffe
																		eBrennObjectList	= eBrennBean.loadEintraege(eGhsObjectList[l].getIntkey(), sess);
																		if(eBrennObjectList != null && eBrennObjectList.length > 0) {
																			e_brenn_Relation	= new E_brenn_Relation();
																			for(int m = 0; m < eBrennObjectList.length; m++) {
																				e_brenn	= null;
																				if(eBrennObjectList[m] != null) {
																					e_brenn	= new E_brenn();
																					e_brenn.setREFKATA(eBrennObjectList[m].getRefkata());
																					e_brenn.setPHASE(eBrennObjectList[m].getPhase());
																					e_brenn.setMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[m].getMenge(), "###################0.0###########")));
																					// E_brenn HEIZWERT is formatted as decimal text with
																					// the fixed pattern. This differs from the Long
																					// conversion used for HEIZWERT in E_ghs and E_ev.
																					e_brenn.setHEIZWERT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[m].getHeizwert(), "###################0.0###########")));
																					e_brenn.setDICHTE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[m].getDichte(), "###################0.0###########")));
																					e_brenn.setGJ(eBrennObjectList[m].getGj());
																					e_brenn.setSGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[m].getSgehalt(), "###################0.0###########")));
																					e_brenn.setKGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[m].getKgehalt(), "###################0.0###########")));
																					e_brenn.setDATENHHT(eBrennObjectList[m].getDatenhht());
																					e_brenn.setAENDDAT(BasicFunktionBean.datetoStringformat(eBrennObjectList[m].getAenddat(), "yyyyMMdd HH:mm"));
																					//Hinzufügen in die Beziehung
																					if(e_brenn != null) {
																						// The E_brenn elements are handed to the relation
																						// with setE_brenn, while most other relations in
																						// this method use an add method.
																						e_brenn_Relation.setE_brenn(e_brenn);
																					}
																				}
																			}
																			//Hinzufügen in die Teilbeziehung
																			if(e_brenn_Relation != null) {
																				e_ghs.setE_brenn_Relation(e_brenn_Relation);
																			}
																		}
																	}
																	//Ermittlung der e_tierobjects
																	if(eGhsObjectList[l].getIntkey() != null && eGhsObjectList[l].getIntkey() > 0l) {
																		//Lesen der Tierdaten
																		eTierObjectList		= eTierBean.loadEintraege(eGhsObjectList[l].getIntkey(), sess);
																		if(eTierObjectList != null && eTierObjectList.length > 0) {
																			e_tier_Relation	= new E_tier_Relation();
																			for(int m = 0; m < eTierObjectList.length; m++) {
																				e_tier	= null;
																				if(eTierObjectList[m] != null) {
																					e_tier	= new E_tier();
																					e_tier.setREFKATA(eTierObjectList[m].getRefkata());
																					e_tier.setTIERZAHL(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(eTierObjectList[m].getTierzahl())));
																					// VON and BIS are written as day and month only,
																					// with a trailing dot and no year, for example
																					// "05.03.".
																					e_tier.setVON(BasicFunktionBean.datetoStringformat(eTierObjectList[m].getVon(), "dd.MM."));
																					e_tier.setBIS(BasicFunktionBean.datetoStringformat(eTierObjectList[m].getBis(), "dd.MM."));
																					e_tier.setMASSE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eTierObjectList[m].getMasse(), "###################0.0###########")));
																					e_tier.setDATENHHT(eTierObjectList[m].getDatenhht());
																					e_tier.setAENDDAT(BasicFunktionBean.datetoStringformat(eTierObjectList[m].getAenddat(), "yyyyMMdd HH:mm"));
																					//Hinzufügen in die Beziehung
																					if(e_tier != null) {
																						e_tier_Relation.setE_tier(e_tier);
																					}
																				}
																			}
																			//Hinzufügen in die Teilbeziehung
																			if(e_tier_Relation != null) {
																				e_ghs.setE_tier_Relation(e_tier_Relation);
																			}
																		}
																	}
																	//Ermittlung der e_ev's
																	if(eAnlageObjectList[j].getIntkey() != null && eAnlageObjectList[j].getIntkey() > 0l
																		&&	eAnObjectList[k].getIntkey() != null && eAnObjectList[k].getIntkey() > 0l
																		&& eGhsObjectList[l].getIntkey() != null && eGhsObjectList[l].getIntkey() > 0l) {
																		//Lesen der Emissionsverursacher
																		eEvObjectList		= eEvBean.loadGhsEintraege(eAnlageObjectList[j].getIntkey(), eAnObjectList[k].getIntkey(), eGhsObjectList[l].getIntkey(), sess);
																		if(eEvObjectList != null && eEvObjectList.length > 0) {
																			e_ev_Relation	= new E_ev_Relation();
																			for(int m = 0; m < eEvObjectList.length; m++) {
																				// e_ev and e_emis are reset at the top of each
																				// iteration, so a null slot in the array adds
																				// nothing to the relation.
																				e_ev	= null;
																				if(eEvObjectList[m] != null) {
																					e_ev	= new E_ev();
																					e_ev.setREFKATA(eEvObjectList[m].getRefkata());
																					//Behandlung des Quellnr-Fremdschlüssels
																					if(eEvObjectList[m].getRefque() != null) {
																						where = "intkey=" + eEvObjectList[m].getRefque() + " AND refkey=" + intkey;
																						value = (String) SQLBasicFunktionBean.findDBValue("quellnr", "e_quelle", where, Hibernate.STRING, sess);
																						e_ev.setQUELLNR(BasicFunktionBean.changeStringNull(value));
																					}
																					e_ev.setEBVNR(eEvObjectList[m].getEbvnr());
																					e_ev.setEBVART(eEvObjectList[m].getEbvart());
																					e_ev.setEBVBEZ(eEvObjectList[m].getEbvbez());
																					e_ev.setGDAUER(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[m].getGdauer(), "###################0.0###########")));
																					if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																						e_ev.setABGASVOL(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEvObjectList[m].getAbgasvol())));
																					} else {
																						e_ev.setABGASVOL(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[m].getAbgasvol(), "###################0.0###########")));
																					}
																					// FEUCHTE is converted from Short to text and then
																					// to Long, and TEMP from Short to text and then to
																					// Integer. The route through text only changes the
																					// type, not the number.
																					e_ev.setFEUCHTE(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeShortToString(eEvObjectList[m].getFeuchte())));
																					e_ev.setTEMP(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeShortToString(eEvObjectList[m].getTemp())));
																					e_ev.setAGRNR1(eEvObjectList[m].getAgrnr1());
																					e_ev.setAGRNR2(eEvObjectList[m].getAgrnr2());
																					e_ev.setAGRNR3(eEvObjectList[m].getAgrnr3());
																					e_ev.setAGRZ(eEvObjectList[m].getAgrz());
																					e_ev.setISTGEN(eEvObjectList[m].getIstgen());
																					e_ev.setSTOFFNR(eEvObjectList[m].getStoffnr());
																					if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																						e_ev.setTMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEvObjectList[m].getTmenge())));
																					} else {
																						e_ev.setTMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[m].getTmenge(), "###################0.0###########")));
																					}
																					e_ev.setNRBEART(eEvObjectList[m].getNrbeart());
																					e_ev.setNRBETYP(eEvObjectList[m].getNrbetyp());
																					e_ev.setZUSTAND(eEvObjectList[m].getZustand());
																					e_ev.setGEHEIM(eEvObjectList[m].getGeheim());
																					e_ev.setGEHEIMB(eEvObjectList[m].getGeheimb());
																					e_ev.setHEIZWERT(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(eEvObjectList[m].getHeizwert())));
																					e_ev.setSGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[m].getSgehalt(), "###################0.0###########")));
																					e_ev.setKGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[m].getKgehalt(), "###################0.0###########")));
																					e_ev.setDATENHHT(eEvObjectList[m].getDatenhht());
																					e_ev.setAENDDAT(BasicFunktionBean.datetoStringformat(eEvObjectList[m].getAenddat(), "yyyyMMdd HH:mm"));
																					//Ermittlung der e_emis
																					if(eEvObjectList[m].getIntkey() != null && eEvObjectList[m].getIntkey() > 0l) {
																						//Lesen der Emissionen
																						eEmisObjectList		= eEmisBean.loadEintraege(eEvObjectList[m].getIntkey(), sess);
																						if(eEmisObjectList != null && eEmisObjectList.length > 0) {
																							e_emis_Relation	= new E_emis_Relation();
																							for(int n = 0; n < eEmisObjectList.length; n++) {
																								e_emis	= null;
																								if(eEmisObjectList[n] != null) {
																									e_emis	= new E_emis();
																									e_emis.setREFKATA(eEmisObjectList[n].getRefkata());
																									e_emis.setSTOFFNR(eEmisObjectList[n].getStoffnr());
																									e_emis.setAGGRNR(eEmisObjectList[n].getAggrnr());
																									// A missing BIOFRACHT is replaced by zero before
																									// formatting, so the field is always filled in both
																									// format modes.
																									BigDecimal biofracht = eEmisObjectList[n].getBiofracht();
																									if(biofracht == null) {
																										biofracht = BigDecimal.ZERO;
																									}
																									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																										e_emis.setKONZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[n].getKonz())));
																										e_emis.setMSTROM(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[n].getMstrom())));
																										e_emis.setGESAMT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[n].getGesamt())));
																										e_emis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(biofracht)));
																									} else {
																										e_emis.setKONZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[n].getKonz(), "###################0.0###########")));
																										e_emis.setMSTROM(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[n].getMstrom(), "###################0.0###########")));
																										e_emis.setGESAMT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[n].getGesamt(), "###################0.0###########")));
																										e_emis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(biofracht, "###################0.0###########")));
																									}
																									e_emis.setERMARTKM(eEmisObjectList[n].getErmartkm());
																									e_emis.setPM01ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[n].getPm01ant(), "###################0.0###########")));
																									e_emis.setPM10ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[n].getPm10ant(), "###################0.0###########")));
																									e_emis.setPM25ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[n].getPm25ant(), "###################0.0###########")));
																									e_emis.setPM01EA(eEmisObjectList[n].getPm01ea());
																									e_emis.setPM10EA(eEmisObjectList[n].getPm10ea());
																									e_emis.setPM25EA(eEmisObjectList[n].getPm25ea()); 
																									e_emis.setZUSTAND(eEmisObjectList[n].getZustand());
																									if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																										e_emis.setEFAKTOR(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[n].getEfaktor())));
																									} else {
																										e_emis.setEFAKTOR(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[n].getEfaktor(), "###################0.0###########")));
																									}
																									e_emis.setABGRAD(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[n].getAbgrad(), "###################0.0###########")));
																									e_emis.setGEHEIM(eEmisObjectList[n].getGeheim());
																									e_emis.setGEHEIMB(eEmisObjectList[n].getGeheimb());
																									e_emis.setDATENHHT(eEmisObjectList[n].getDatenhht());
																									e_emis.setAENDDAT(BasicFunktionBean.datetoStringformat(eEmisObjectList[n].getAenddat(), "yyyyMMdd HH:mm"));
																									//Hinzufügen in die Beziehung
																									if(e_emis != null) {
																										e_emis_Relation.addE_emis(e_emis);
																									}
																								}
																							}
																							//Hinzufügen in die Teilbeziehung
																							if(e_emis_Relation != null) {
																								e_ev.setE_emis_Relation(e_emis_Relation);
																							}
																						}
																					}
																					//Hinzufügen in die Teilbeziehung
																					if(e_ev != null) {
																						e_ev_Relation.addE_ev(e_ev);
																					}
																				}
																			}
																			//Hinzufügen in die Teilbeziehung
																			if(e_ev_Relation != null) {
																				e_ghs.setE_ev_Relation(e_ev_Relation);
																			}
																		}
																	}
																	//Hinzufügen in die Teilbeziehung
																	if(e_ghs != null) {
																		e_ghs_Relation.addE_ghs(e_ghs);
																	}
																}
															}
															//Hinzufügen in die Teilbeziehung
															if(e_ghs_Relation != null) {
																e_an.setE_ghs_Relation(e_ghs_Relation);
															}
														}
													}
													//Ermittlung der e_ev's
													if(eAnlageObjectList[j].getIntkey() != null && eAnlageObjectList[j].getIntkey() > 0l
														&&	eAnObjectList[k].getIntkey() != null && eAnObjectList[k].getIntkey() > 0l) {
														//Lesen der Emissionsverursacher
														eEvObjectList		= eEvBean.loadGhsEintraege(eAnlageObjectList[j].getIntkey(), eAnObjectList[k].getIntkey(), null, sess);
														if(eEvObjectList != null && eEvObjectList.length > 0) {
															e_ev_Relation	= new E_ev_Relation();
															for(int l = 0; l < eEvObjectList.length; l++) {
																e_ev	= null;
																if(eEvObjectList[l] != null) {
																	e_ev	= new E_ev();
																	e_ev.setREFKATA(eEvObjectList[l].getRefkata());
																	//Behandlung des Quellnr-Fremdschlüssels
																	if(eEvObjectList[l].getRefque() != null) {
																		where = "intkey=" + eEvObjectList[l].getRefque() + " AND refkey=" + intkey;
																		value = (String) SQLBasicFunktionBean.findDBValue("quellnr", "e_quelle", where, Hibernate.STRING, sess);
																		e_ev.setQUELLNR(BasicFunktionBean.changeStringNull(value));
																	}
																	e_ev.setEBVNR(eEvObjectList[l].getEbvnr());
																	e_ev.setEBVART(eEvObjectList[l].getEbvart());
																	e_ev.setEBVBEZ(eEvObjectList[l].getEbvbez());
																	e_ev.setGDAUER(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getGdauer(), "###################0.0###########")));
																	if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																		e_ev.setABGASVOL(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEvObjectList[l].getAbgasvol())));
																	} else {
																		e_ev.setABGASVOL(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getAbgasvol(), "###################0.0###########")));
																	}
																	e_ev.setFEUCHTE(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeShortToString(eEvObjectList[l].getFeuchte())));
																	e_ev.setTEMP(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeShortToString(eEvObjectList[l].getTemp())));
																	e_ev.setAGRNR1(eEvObjectList[l].getAgrnr1());
																	e_ev.setAGRNR2(eEvObjectList[l].getAgrnr2());
																	e_ev.setAGRNR3(eEvObjectList[l].getAgrnr3());
																	e_ev.setAGRZ(eEvObjectList[l].getAgrz());
																	e_ev.setISTGEN(eEvObjectList[l].getIstgen());
																	e_ev.setSTOFFNR(eEvObjectList[l].getStoffnr());
																	if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																		e_ev.setTMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEvObjectList[l].getTmenge())));
																	} else {
																		e_ev.setTMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getTmenge(), "###################0.0###########")));
																	}
																	e_ev.setNRBEART(eEvObjectList[l].getNrbeart());
																	e_ev.setNRBETYP(eEvObjectList[l].getNrbetyp());
																	e_ev.setZUSTAND(eEvObjectList[l].getZustand());
																	e_ev.setGEHEIM(eEvObjectList[l].getGeheim());
																	e_ev.setGEHEIMB(eEvObjectList[l].getGeheimb());
																	e_ev.setHEIZWERT(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(eEvObjectList[l].getHeizwert())));
																	e_ev.setSGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getSgehalt(), "###################0.0###########")));
																	e_ev.setKGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getKgehalt(), "###################0.0###########")));
																	e_ev.setDATENHHT(eEvObjectList[l].getDatenhht());
																	e_ev.setAENDDAT(BasicFunktionBean.datetoStringformat(eEvObjectList[l].getAenddat(), "yyyyMMdd HH:mm"));
																	//Ermittlung der e_emis
																	if(eEvObjectList[l].getIntkey() != null && eEvObjectList[l].getIntkey() > 0l) {
																		//Lesen der Emissionen
																		eEmisObjectList		= eEmisBean.loadEintraege(eEvObjectList[l].getIntkey(), sess);
																		if(eEmisObjectList != null && eEmisObjectList.length > 0) {
																			e_emis_Relation	= new E_emis_Relation();
																			for(int m = 0; m < eEmisObjectList.length; m++) {
																				e_emis	= null;
																				if(eEmisObjectList[m] != null) {
																					e_emis	= new E_emis();
																					e_emis.setREFKATA(eEmisObjectList[m].getRefkata());
																					e_emis.setSTOFFNR(eEmisObjectList[m].getStoffnr());
																					e_emis.setAGGRNR(eEmisObjectList[m].getAggrnr());
																					// Same zero default for BIOFRACHT in the E_emis list
																					// under E_ev at An level.
																					BigDecimal biofracht = eEmisObjectList[m].getBiofracht();
																					if(biofracht == null) {
																						biofracht = BigDecimal.ZERO;
																					}
																					if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																						e_emis.setKONZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getKonz())));
																						e_emis.setMSTROM(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getMstrom())));
																						e_emis.setGESAMT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getGesamt())));
																						e_emis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(biofracht)));
																					} else {
																						e_emis.setKONZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getKonz(), "###################0.0###########")));
																						e_emis.setMSTROM(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getMstrom(), "###################0.0###########")));
																						e_emis.setGESAMT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getGesamt(), "###################0.0###########")));
																						e_emis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(biofracht, "###################0.0###########")));
																					}
																					e_emis.setERMARTKM(eEmisObjectList[m].getErmartkm());
																					e_emis.setPM01ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getPm01ant(), "###################0.0###########")));
																					e_emis.setPM10ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getPm10ant(), "###################0.0###########")));
																					e_emis.setPM25ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getPm25ant(), "###################0.0###########")));
																					e_emis.setPM01EA(eEmisObjectList[m].getPm01ea());
																					e_emis.setPM10EA(eEmisObjectList[m].getPm10ea());
																					e_emis.setPM25EA(eEmisObjectList[m].getPm25ea()); 
																					e_emis.setZUSTAND(eEmisObjectList[m].getZustand());
																					if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																						e_emis.setEFAKTOR(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getEfaktor())));
																					} else {
																						e_emis.setEFAKTOR(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getEfaktor(), "###################0.0###########")));
																					}
																					e_emis.setABGRAD(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getAbgrad(), "###################0.0###########")));
																					e_emis.setGEHEIM(eEmisObjectList[m].getGeheim());
																					e_emis.setGEHEIMB(eEmisObjectList[m].getGeheimb());
																					e_emis.setDATENHHT(eEmisObjectList[m].getDatenhht());
																					e_emis.setAENDDAT(BasicFunktionBean.datetoStringformat(eEmisObjectList[m].getAenddat(), "yyyyMMdd HH:mm"));
																					//Hinzufügen in die Beziehung
																					if(e_emis != null) {
																						e_emis_Relation.addE_emis(e_emis);
																					}
																				}
																			}
																			//Hinzufügen in die Teilbeziehung
																			if(e_emis_Relation != null) {
																				e_ev.setE_emis_Relation(e_emis_Relation);
																			}
																		}
																	}
																	//Hinzufügen in die Teilbeziehung
																	if(e_ev != null) {
																		e_ev_Relation.addE_ev(e_ev);
																	}
																}
															}
															//Hinzufügen in die Teilbeziehung
															if(e_ev_Relation != null) {
																e_an.setE_ev_Relation(e_ev_Relation);
															}
														}
													}
													//Hinzufügen in die Teilbeziehung
													if(e_an != null) {
														e_an_Relation.addE_an(e_an);
													}
												}
											}
											//Hinzufügen in die Teilbeziehung
											if(e_an_Relation != null) {
												e_anlage.setE_an_Relation(e_an_Relation);
											}
										}
									}
									//Ermittlung der e_ghs
									if(eAnlageObjectList[j].getIntkey() != null && eAnlageObjectList[j].getIntkey() > 0l) {
										//Lesen der Gruppen/Stoffe der Anlage
										eGhsObjectList		= eGhsBean.loadEintraege(eAnlageObjectList[j].getIntkey(), false, null, sess);
										if(eGhsObjectList != null && eGhsObjectList.length > 0) {
											e_ghs_Relation	= new E_ghs_Relation();
											for(int k = 0; k < eGhsObjectList.length; k++) {
												e_ghs		= null;
												if(eGhsObjectList[k] != null) {
													e_ghs	= new E_ghs();
													e_ghs.setREFKATA(eGhsObjectList[k].getRefkata());
													e_ghs.setSTOFFNR(eGhsObjectList[k].getStoffnr());
													e_ghs.setSTOFFBEZ(eGhsObjectList[k].getStoffbez());
													e_ghs.setVERWEND(eGhsObjectList[k].getVerwend());
													e_ghs.setHEIZWERT(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(eGhsObjectList[k].getHeizwert())));
													if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
														e_ghs.setEINSATZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eGhsObjectList[k].getEinsatz())));
													} else {
														e_ghs.setEINSATZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eGhsObjectList[k].getEinsatz(), "###################0.0###########")));
													}
													e_ghs.setGEHEIM(eGhsObjectList[k].getGeheim());
													e_ghs.setGEHEIMB(eGhsObjectList[k].getGeheimb());
													e_ghs.setDATENHHT(eGhsObjectList[k].getDatenhht());
													e_ghs.setAENDDAT(BasicFunktionBean.datetoStringformat(eGhsObjectList[k].getAenddat(), "yyyyMMdd HH:mm"));
													//Ermittlung der e_brennobjects
													if(eGhsObjectList[k].getIntkey() != null && eGhsObjectList[k].getIntkey() > 0l) {
														//Lesen der Brennstoffe
														eBrennObjectList	= eBrennBean.loadEintraege(eGhsObjectList[k].getIntkey(), sess);
														if(eBrennObjectList != null && eBrennObjectList.length > 0) {
															e_brenn_Relation	= new E_brenn_Relation();
															for(int l = 0; l < eBrennObjectList.length; l++) {
																e_brenn	= null;
																if(eBrennObjectList[l] != null) {
																	e_brenn	= new E_brenn();
																	e_brenn.setREFKATA(eBrennObjectList[l].getRefkata());
																	e_brenn.setPHASE(eBrennObjectList[l].getPhase());
																	e_brenn.setMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[l].getMenge(), "###################0.0###########")));
																	e_brenn.setHEIZWERT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[l].getHeizwert(), "###################0.0###########")));
																	e_brenn.setDICHTE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[l].getDichte(), "###################0.0###########")));
																	e_brenn.setGJ(eBrennObjectList[l].getGj());
																	e_brenn.setSGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[l].getSgehalt(), "###################0.0###########")));
																	e_brenn.setKGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[l].getKgehalt(), "###################0.0###########")));
																	e_brenn.setDATENHHT(eBrennObjectList[l].getDatenhht());
																	e_brenn.setAENDDAT(BasicFunktionBean.datetoStringformat(eBrennObjectList[l].getAenddat(), "yyyyMMdd HH:mm"));
																	//Hinzufügen in die Beziehung
																	if(e_brenn != null) {
																		e_brenn_Relation.setE_brenn(e_brenn);
																	}
																}
															}
															//Hinzufügen in die Teilbeziehung
															if(e_brenn_Relation != null) {
																e_ghs.setE_brenn_Relation(e_brenn_Relation);
															}
														}
													}
													//Ermittlung der e_tierobjects
													if(eGhsObjectList[k].getIntkey() != null && eGhsObjectList[k].getIntkey() > 0l) {
														//Lesen der Tierdaten
														eTierObjectList		= eTierBean.loadEintraege(eGhsObjectList[k].getIntkey(), sess);
														if(eTierObjectList != null && eTierObjectList.length > 0) {
															e_tier_Relation	= new E_tier_Relation();
															for(int l = 0; l < eTierObjectList.length; l++) {
																e_tier	= null;
																if(eTierObjectList[l] != null) {
																	e_tier	= new E_tier();
																	e_tier.setREFKATA(eTierObjectList[l].getRefkata());
																	e_tier.setTIERZAHL(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(eTierObjectList[l].getTierzahl())));
																	// Same day-month format for VON and BIS as in the
																	// GHS-under-An branch.
																	e_tier.setVON(BasicFunktionBean.datetoStringformat(eTierObjectList[l].getVon(), "dd.MM."));
																	e_tier.setBIS(BasicFunktionBean.datetoStringformat(eTierObjectList[l].getBis(), "dd.MM."));
																	e_tier.setMASSE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eTierObjectList[l].getMasse(), "###################0.0###########")));
																	e_tier.setDATENHHT(eTierObjectList[l].getDatenhht());
																	e_tier.setAENDDAT(BasicFunktionBean.datetoStringformat(eTierObjectList[l].getAenddat(), "yyyyMMdd HH:mm"));
																	//Hinzufügen in die Beziehung
																	if(e_tier != null) {
																		e_tier_Relation.setE_tier(e_tier);
																	}
																}
															}
															//Hinzufügen in die Teilbeziehung
															if(e_tier_Relation != null) {
																e_ghs.setE_tier_Relation(e_tier_Relation);
															}
														}
													}
													//Ermittlung der e_ev's
													if(eAnlageObjectList[j].getIntkey() != null && eAnlageObjectList[j].getIntkey() > 0l
														&&	eGhsObjectList[k].getIntkey() != null && eGhsObjectList[k].getIntkey() > 0l) {
														//Lesen der Emissionsverursacher
														eEvObjectList		= eEvBean.loadGhsEintraege(eAnlageObjectList[j].getIntkey(), null, eGhsObjectList[k].getIntkey(), sess);
														if(eEvObjectList != null && eEvObjectList.length > 0) {
															e_ev_Relation	= new E_ev_Relation();
															for(int l = 0; l < eEvObjectList.length; l++) {
																e_ev	= null;
																if(eEvObjectList[l] != null) {
																	e_ev	= new E_ev();
																	e_ev.setREFKATA(eEvObjectList[l].getRefkata());
																	//Behandlung des Quellnr-Fremdschlüssels
																	if(eEvObjectList[l].getRefque() != null) {
																		where = "intkey=" + eEvObjectList[l].getRefque() + " AND refkey=" + intkey;
																		value = (String) SQLBasicFunktionBean.findDBValue("quellnr", "e_quelle", where, Hibernate.STRING, sess);
																		e_ev.setQUELLNR(BasicFunktionBean.changeStringNull(value));
																	}
																	e_ev.setEBVNR(eEvObjectList[l].getEbvnr());
																	e_ev.setEBVART(eEvObjectList[l].getEbvart());
																	e_ev.setEBVBEZ(eEvObjectList[l].getEbvbez());
																	e_ev.setGDAUER(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getGdauer(), "###################0.0###########")));
																	if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																		e_ev.setABGASVOL(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEvObjectList[l].getAbgasvol())));
																	} else {
																		e_ev.setABGASVOL(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getAbgasvol(), "###################0.0###########")));
																	}
																	e_ev.setFEUCHTE(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeShortToString(eEvObjectList[l].getFeuchte())));
																	e_ev.setTEMP(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeShortToString(eEvObjectList[l].getTemp())));
																	e_ev.setAGRNR1(eEvObjectList[l].getAgrnr1());
																	e_ev.setAGRNR2(eEvObjectList[l].getAgrnr2());
																	e_ev.setAGRNR3(eEvObjectList[l].getAgrnr3());
																	e_ev.setAGRZ(eEvObjectList[l].getAgrz());
																	e_ev.setISTGEN(eEvObjectList[l].getIstgen());
																	e_ev.setSTOFFNR(eEvObjectList[l].getStoffnr());
																	if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																		e_ev.setTMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEvObjectList[l].getTmenge())));
																	} else {
																		e_ev.setTMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getTmenge(), "###################0.0###########")));
																	}
																	e_ev.setNRBEART(eEvObjectList[l].getNrbeart());
																	e_ev.setNRBETYP(eEvObjectList[l].getNrbetyp());
																	e_ev.setZUSTAND(eEvObjectList[l].getZustand());
																	e_ev.setGEHEIM(eEvObjectList[l].getGeheim());
																	e_ev.setGEHEIMB(eEvObjectList[l].getGeheimb());
																	e_ev.setHEIZWERT(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(eEvObjectList[l].getHeizwert())));
																	e_ev.setSGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getSgehalt(), "###################0.0###########")));
																	e_ev.setKGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getKgehalt(), "###################0.0###########")));
																	e_ev.setDATENHHT(eEvObjectList[l].getDatenhht());
																	e_ev.setAENDDAT(BasicFunktionBean.datetoStringformat(eEvObjectList[l].getAenddat(), "yyyyMMdd HH:mm"));
																	//Ermittlung der e_emis
																	if(eEvObjectList[l].getIntkey() != null && eEvObjectList[l].getIntkey() > 0l) {
																		//Lesen der Emissionen
																		eEmisObjectList		= eEmisBean.loadEintraege(eEvObjectList[l].getIntkey(), sess);
																		if(eEmisObjectList != null && eEmisObjectList.length > 0) {
																			e_emis_Relation	= new E_emis_Relation();
																			for(int m = 0; m < eEmisObjectList.length; m++) {
																				e_emis	= null;
																				if(eEmisObjectList[m] != null) {
																					e_emis	= new E_emis();
																					e_emis.setREFKATA(eEmisObjectList[m].getRefkata());
																					e_emis.setSTOFFNR(eEmisObjectList[m].getStoffnr());
																					e_emis.setAGGRNR(eEmisObjectList[m].getAggrnr());
																					if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																						e_emis.setKONZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getKonz())));
																						e_emis.setMSTROM(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getMstrom())));
																						e_emis.setGESAMT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getGesamt())));
																						// In this branch the zero default and BIOFRACHT are
																						// handled only inside the CONFIG_BIGDECIMAL_EXPONENT
																						// part.
																						BigDecimal biofracht = eEmisObjectList[m].getBiofracht();
																						if(biofracht == null) {
																							biofracht = BigDecimal.ZERO;
																						}
																						e_emis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(biofracht)));
																					} else {
																						e_emis.setKONZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getKonz(), "###################0.0###########")));
																						e_emis.setMSTROM(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getMstrom(), "###################0.0###########")));
																						e_emis.setGESAMT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getGesamt(), "###################0.0###########")));
																					}
																					e_emis.setERMARTKM(eEmisObjectList[m].getErmartkm());
																					e_emis.setPM01ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getPm01ant(), "###################0.0###########")));
																					e_emis.setPM10ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getPm10ant(), "###################0.0###########")));
																					e_emis.setPM25ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getPm25ant(), "###################0.0###########")));
																					e_emis.setPM01EA(eEmisObjectList[m].getPm01ea());
																					e_emis.setPM10EA(eEmisObjectList[m].getPm10ea());
																					e_emis.setPM25EA(eEmisObjectList[m].getPm25ea()); 
																					e_emis.setZUSTAND(eEmisObjectList[m].getZustand());
																					if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																						e_emis.setEFAKTOR(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getEfaktor())));
																					} else {
																						e_emis.setEFAKTOR(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getEfaktor(), "###################0.0###########")));
																					}
																					e_emis.setABGRAD(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getAbgrad(), "###################0.0###########")));
																					e_emis.setGEHEIM(eEmisObjectList[m].getGeheim());
																					e_emis.setGEHEIMB(eEmisObjectList[m].getGeheimb());
																					e_emis.setDATENHHT(eEmisObjectList[m].getDatenhht());
																					e_emis.setAENDDAT(BasicFunktionBean.datetoStringformat(eEmisObjectList[m].getAenddat(), "yyyyMMdd HH:mm"));
																					//Hinzufügen in die Beziehung
																					if(e_emis != null) {
																						e_emis_Relation.addE_emis(e_emis);
																					}
																				}
																			}
																			//Hinzufügen in die Teilbeziehung
																			if(e_emis_Relation != null) {
																				e_ev.setE_emis_Relation(e_emis_Relation);
																			}
																		}
																	}
																	//Hinzufügen in die Teilbeziehung
																	if(e_ev != null) {
																		e_ev_Relation.addE_ev(e_ev);
																	}
																}
															}
															//Hinzufügen in die Teilbeziehung
															if(e_ev_Relation != null) {
																e_ghs.setE_ev_Relation(e_ev_Relation);
															}
														}
													}
													//Hinzufügen in die Teilbeziehung
													if(e_ghs != null) {
														e_ghs_Relation.addE_ghs(e_ghs);
													}
												}
											}
											//Hinzufügen in die Teilbeziehung
											if(e_ghs_Relation != null) {
												e_anlage.setE_ghs_Relation(e_ghs_Relation);
											}
										}
									}
									//Ermittlung der e_ev's
									if(eAnlageObjectList[j].getIntkey() != null && eAnlageObjectList[j].getIntkey() > 0l) {
										//Lesen der Emissionsverursacher
										eEvObjectList		= eEvBean.loadGhsEintraege(eAnlageObjectList[j].getIntkey(), null, null, sess);
										// The E_ev relation for the Anlage level is built only
										// when rows exist, and it is attached inside that branch.
										if(eEvObjectList != null && eEvObjectList.length > 0) {
											e_ev_Relation	= new E_ev_Relation();
											for(int k = 0; k < eEvObjectList.length; k++) {
												e_ev	= null;
												if(eEvObjectList[k] != null) {
													e_ev	= new E_ev();
													e_ev.setREFKATA(eEvObjectList[k].getRefkata());
													//Behandlung des Quellnr-Fremdschlüssels
													if(eEvObjectList[k].getRefque() != null) {
														where = "intkey=" + eEvObjectList[k].getRefque() + " AND refkey=" + intkey;
														value = (String) SQLBasicFunktionBean.findDBValue("quellnr", "e_quelle", where, Hibernate.STRING, sess);
														e_ev.setQUELLNR(BasicFunktionBean.changeStringNull(value));
													}
													e_ev.setEBVNR(eEvObjectList[k].getEbvnr());
													e_ev.setEBVART(eEvObjectList[k].getEbvart());
													e_ev.setEBVBEZ(eEvObjectList[k].getEbvbez());
													e_ev.setGDAUER(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[k].getGdauer(), "###################0.0###########")));
													if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
														e_ev.setABGASVOL(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEvObjectList[k].getAbgasvol())));
													} else {
														e_ev.setABGASVOL(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[k].getAbgasvol(), "###################0.0###########")));
													}
													e_ev.setFEUCHTE(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeShortToString(eEvObjectList[k].getFeuchte())));
													e_ev.setTEMP(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeShortToString(eEvObjectList[k].getTemp())));
													e_ev.setAGRNR1(eEvObjectList[k].getAgrnr1());
													e_ev.setAGRNR2(eEvObjectList[k].getAgrnr2());
													e_ev.setAGRNR3(eEvObjectList[k].getAgrnr3());
													e_ev.setAGRZ(eEvObjectList[k].getAgrz());
													e_ev.setISTGEN(eEvObjectList[k].getIstgen());
													e_ev.setSTOFFNR(eEvObjectList[k].getStoffnr());
													if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
														e_ev.setTMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEvObjectList[k].getTmenge())));
													} else {
														e_ev.setTMENGE(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[k].getTmenge(), "###################0.0###########")));
													}
													e_ev.setNRBEART(eEvObjectList[k].getNrbeart());
													e_ev.setNRBETYP(eEvObjectList[k].getNrbetyp());
													e_ev.setZUSTAND(eEvObjectList[k].getZustand());
													e_ev.setGEHEIM(eEvObjectList[k].getGeheim());
													e_ev.setGEHEIMB(eEvObjectList[k].getGeheimb());
													e_ev.setHEIZWERT(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeIntegerToString(eEvObjectList[k].getHeizwert())));
													e_ev.setSGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[k].getSgehalt(), "###################0.0###########")));
													e_ev.setKGEHALT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[k].getKgehalt(), "###################0.0###########")));
													e_ev.setDATENHHT(eEvObjectList[k].getDatenhht());
													e_ev.setAENDDAT(BasicFunktionBean.datetoStringformat(eEvObjectList[k].getAenddat(), "yyyyMMdd HH:mm"));
													//Ermittlung der e_emis
													if(eEvObjectList[k].getIntkey() != null && eEvObjectList[k].getIntkey() > 0l) {
														//Lesen der Emissionen
														eEmisObjectList		= eEmisBean.loadEintraege(eEvObjectList[k].getIntkey(), sess);
														if(eEmisObjectList != null && eEmisObjectList.length > 0) {
															e_emis_Relation	= new E_emis_Relation();
															for(int l = 0; l < eEmisObjectList.length; l++) {
																e_emis	= null;
																if(eEmisObjectList[l] != null) {
																	e_emis	= new E_emis();
																	e_emis.setREFKATA(eEmisObjectList[l].getRefkata());
																	e_emis.setSTOFFNR(eEmisObjectList[l].getStoffnr());
																	e_emis.setAGGRNR(eEmisObjectList[l].getAggrnr());
																	// Same zero default for BIOFRACHT in the E_emis list
																	// under E_ev at Anlage level.
																	BigDecimal biofracht = eEmisObjectList[l].getBiofracht();
																	if(biofracht == null) {
																		biofracht = BigDecimal.ZERO;
																	}
																	if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																		e_emis.setKONZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[l].getKonz())));
																		e_emis.setMSTROM(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[l].getMstrom())));
																		e_emis.setGESAMT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[l].getGesamt())));
																		e_emis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(biofracht)));
																	} else {
																		e_emis.setKONZ(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getKonz(), "###################0.0###########")));
																		e_emis.setMSTROM(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getMstrom(), "###################0.0###########")));
																		e_emis.setGESAMT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getGesamt(), "###################0.0###########")));
																		e_emis.setBIOFRACHT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(biofracht, "###################0.0###########")));
																	}
																	e_emis.setERMARTKM(eEmisObjectList[l].getErmartkm());
																	e_emis.setPM01ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getPm01ant(), "###################0.0###########")));
																	e_emis.setPM10ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getPm10ant(), "###################0.0###########")));
																	e_emis.setPM25ANT(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getPm25ant(), "###################0.0###########")));
																	e_emis.setPM01EA(eEmisObjectList[l].getPm01ea());
																	e_emis.setPM10EA(eEmisObjectList[l].getPm10ea());
																	e_emis.setPM25EA(eEmisObjectList[l].getPm25ea()); 
																	e_emis.setZUSTAND(eEmisObjectList[l].getZustand());
																	if(Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																		e_emis.setEFAKTOR(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[l].getEfaktor())));
																	} else {
																		e_emis.setEFAKTOR(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getEfaktor(), "###################0.0###########")));
																	}
																	e_emis.setABGRAD(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getAbgrad(), "###################0.0###########")));
																	e_emis.setGEHEIM(eEmisObjectList[l].getGeheim());
																	e_emis.setGEHEIMB(eEmisObjectList[l].getGeheimb());
																	e_emis.setDATENHHT(eEmisObjectList[l].getDatenhht());
																	e_emis.setAENDDAT(BasicFunktionBean.datetoStringformat(eEmisObjectList[l].getAenddat(), "yyyyMMdd HH:mm"));
																	//Hinzufügen in die Beziehung
																	if(e_emis != null) {
																		e_emis_Relation.addE_emis(e_emis);
																	}
																}
															}
															//Hinzufügen in die Teilbeziehung
															if(e_emis_Relation != null) {
																e_ev.setE_emis_Relation(e_emis_Relation);
															}
														}
													}
													//Hinzufügen in die Teilbeziehung
													if(e_ev != null) {
														e_ev_Relation.addE_ev(e_ev);
													}
												}
											}
											//Hinzufügen in die Teilbeziehung
											if(e_ev_Relation != null) {
												e_anlage.setE_ev_Relation(e_ev_Relation);
											}
										}
									}
									//Hinzufügen in die Teilbeziehung
									if(e_anlage != null) {
										e_anlage_Relation.addE_anlage(e_anlage);
									}
								}
							}
						}
						//Hinzufügen in die Teilbeziehung
						if(e_anlage_Relation != null) {
							// e_anlage_Relation stays null when no Anlage rows exist, so no empty
							// Anlage relation is attached.
							e_betrst.setE_anlage_Relation(e_anlage_Relation);
						}
					}
					//Zuweisung des abzuliefernden Objektes
					if(e_betrst != null) {
						// The E_betrst tree is complete at this point, with sources, Anlagen, An,
						// GHS, E_ev and E_emis.
						obj								= e_betrst;
					}
				}
			}
		}
		//Hibernate Exception werden geloggt (ERROR)
		catch(HibernateException e) {
			// Hibernate failures go to the separate "database" logger and are then rethrown
			// unchanged. This catch must stay above the general one, because HibernateException is
			// itself an Exception.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		//Fehlerzustand: Loggen dieser Exception (ERROR) Exception wird weitergeworfen
		catch(Exception ex) {
			// Every other failure is logged on the class logger and rethrown. Parameter errors
			// never get here, because they are thrown before the try block.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		//Rückgabe der Werte
		if(log.isDebugEnabled()) {
			log.debug("Rückgabeparameter <- " + obj); 
		}
		// obj is only set at the end of a module branch, so on any exception nothing partial is
		// returned; the exception propagates instead.
		return obj;
	}

}
