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
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.business.SAnBean;
import de.renrorel.bube.business.SAnlBean;
import de.renrorel.bube.business.SArbBean;
import de.renrorel.bube.business.SQueBean;
import de.renrorel.bube.commons.exception.ApplicationException;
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
import de.renrorel.bube.object.XMLStatusObject;
import de.renrorel.bube.referenz.business.R1106Bean;
import de.renrorel.bube.referenz.object.R1106Object;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;
import de.renrorel.bube.xml.object.xml1.E_an;
import de.renrorel.bube.xml.object.xml1.E_anlage;
import de.renrorel.bube.xml.object.xml1.E_betrst;
import de.renrorel.bube.xml.object.xml1.E_brenn;
import de.renrorel.bube.xml.object.xml1.E_emis;
import de.renrorel.bube.xml.object.xml1.E_ev;
import de.renrorel.bube.xml.object.xml1.E_ghs;
import de.renrorel.bube.xml.object.xml1.E_quelle;
import de.renrorel.bube.xml.object.xml1.E_tier;
import de.renrorel.bube.xml.object.xml1.G_gbrenn;
import de.renrorel.bube.xml.object.xml1.G_gbrenn_s;
import de.renrorel.bube.xml.object.xml1.G_gfa;
import de.renrorel.bube.xml.object.xml1.G_gfeuart;
import de.renrorel.bube.xml.object.xml1.P_berech;
import de.renrorel.bube.xml.object.xml1.P_betrieb;
import de.renrorel.bube.xml.object.xml1.P_freis;
import de.renrorel.bube.xml.object.xml1.P_taet;
import de.renrorel.bube.xml.object.xml1.P_vabf;
import de.renrorel.bube.xml.object.xml1.P_vabw;
import de.renrorel.bube.xml.object.xml1.S_an;
import de.renrorel.bube.xml.object.xml1.S_anl;
import de.renrorel.bube.xml.object.xml1.S_arb;
import de.renrorel.bube.xml.object.xml1.S_que;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * Writes records of the first XML import format into the database beans. The class keeps no state
 * apart from its loggers; every call builds its own beans.
 */
public class XML1Bean implements Serializable {

	private final static Logger log = Logger.getLogger(XML1Bean.class);
	/**
	 * Hibernate failures go to this separate "database" logger; everything else goes to the class
	 * logger.
	 */
	private final static Logger database = Logger.getLogger("database");

	/**
	 * Imports one parsed top-level record of the format named by modul ("Stammdaten", "PRTR",
	 * "GFA" or "E11") together with its child records, all through sess. obj must be the matching
	 * XML type; any other type fails the cast with ClassCastException, which is logged and
	 * rethrown. Returns the intkey of the stored top-level record. Returns null when modul is
	 * unknown, the permission check fails or the updateOnly filter skips the record. Outcomes are
	 * also counted in xmlStatusObject. Nothing is committed or rolled back here; the caller owns
	 * the session and its transaction.
	 */
	public Long importEintraege (Object obj, String modul, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setDefaultBearb, boolean setSpecialValues, boolean updateOnly, Long updateIntkey, boolean setEmptyJahr, boolean calcGhs, boolean calcEmis, XMLStatusObject xmlStatusObject, Session sess)  throws ParameterException, ApplicationException, HibernateException, Exception {
		Long							intkey = null;
		
		log.debug("Methodenbeginn");
		
		log.debug("Methodenparameter -> obj: " + obj);
		log.debug("Methodenparameter -> modul " + modul);
		log.debug("Methodenparameter -> refkey " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
		log.debug("Methodenparameter -> setSpecialValues: " + setSpecialValues);
		log.debug("Methodenparameter -> updateOnly: " + updateOnly);
		log.debug("Methodenparameter -> updateIntkey: " + updateIntkey);
		log.debug("Methodenparameter -> setEmptyJahr: " + setEmptyJahr);
		log.debug("Methodenparameter -> calcGhs: " + calcGhs);
		log.debug("Methodenparameter -> calcEmis: " + calcEmis);
		log.debug("Methodenparameter -> xmlStatusObject: " + xmlStatusObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// All of these are required. updateIntkey may be null, which means no restriction beyond
		// updateOnly.
		if (obj == null || BasicFunktionBean.isEmpty(modul) || userObject == null || rechteBean == null || xmlStatusObject == null || sess == null) {
			log.warn("Methodenparameter obj (" + obj + "), modul (" + modul + "), userObject (" + userObject + "), rechteBean (" + rechteBean + "), xmlStatusObject (" + xmlStatusObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter obj (" + obj + "), modul (" + modul + "), userObject (" + userObject + "), rechteBean (" + rechteBean + "), xmlStatusObject (" + xmlStatusObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		// New beans on every call, so nothing is cached between imports except the r1106 list
		// loaded within one call.
		SArbBean		sArbBean = new SArbBean();
		SAnlBean		sAnlBean = new SAnlBean();
		SAnBean			sAnBean = new SAnBean();
		SQueBean		sQueBean = new SQueBean();

		PBetriebBean	pBetriebBean = new PBetriebBean();
		PTaetBean		pTaetBean = new PTaetBean();
		PFreisBean		pFreisBean = new PFreisBean();
		PVabwBean		pVabwBean = new PVabwBean();
		PVabfBean		pVabfBean = new PVabfBean();
		PBerechBean		pBerechBean = new PBerechBean();

		GGfaBean		gGfaBean = new GGfaBean();
		GFeuartBean		gFeuartBean = new GFeuartBean();
		GBrennBean		gBrennBean = new GBrennBean();
		GBrennSBean		gBrennSBean = new GBrennSBean();

		EBetrstBean		eBetrstBean = new EBetrstBean();
		EAnlageBean		eAnlageBean = new EAnlageBean();
		EAnBean			eAnBean = new EAnBean();
		EQuelleBean		eQuelleBean = new EQuelleBean();
		EGhsBean		eGhsBean = new EGhsBean();
		EBrennBean		eBrennBean = new EBrennBean();
		ETierBean		eTierBean = new ETierBean();
		EEvBean			eEvBean = new EEvBean();
		EEmisBean		eEmisBean = new EEmisBean();

		String 			where = null;
		String			value = null;
		Long			valueLong = null;
		String			akz = null;

		Long			sArbNewIntkey = null;
		Long			sAnlNewIntkey = null;
		Long			sAnNewIntkey = null;
		Long			sQueNewIntkey = null;
		Long			pBetriebNewIntkey = null;
		Long			pTaetNewIntkey = null;
		Long			pFreisNewIntkey = null;
		Long			pVabwNewIntkey = null;
		Long			pVabfNewIntkey = null;
		Long			pBerechNewIntkey = null;
		Long			gGfaNewIntkey = null;
		Long			gFeuartNewIntkey = null;
		Long			gBrennNewIntkey = null;
		Long			gBrennSNewIntkey = null;
		Long			eBetrstNewIntkey = null;
		Long			eAnlageNewIntkey = null;
		Long			eAnNewIntkey = null;
		Long			eQuelleNewIntkey = null;
		Long			eGhsNewIntkey = null;
		Long			eBrennNewIntkey = null;
		Long			eTierNewIntkey = null;
		Long			eEvNewIntkey = null;
		Long			eEmisNewIntkey = null;

		Long			sArbIntkey = null;
		Long			sAnlIntkey = null;
		Long			sAnIntkey = null;
		Long			pTaetIntkey = null;
		Long[]			sAnlIntkeys = null;
		Long[]			sQueIntkeys = null;
		Long[]			pTaetIntkeys = null;
		Long[]			pFreisIntkeys = null;
		Long[]			pVabwIntkeys = null;
		Long[]			pVabfIntkeys = null;
		Long[]			gFeuartIntkeys = null;
		Long[]			gBrennIntkeys = null;
		Long[]			eAnlageIntkeys = null;
		Long[]			eQuelleIntkeys = null;

		String			jahr = null;
		String			land = null;
		String			bericht = null;
		String			nrprtr = null;

		SArbObject		sArbObject = null;
		SAnlObject		sAnlObject = null;
		SAnObject		sAnObject = null;
		SQueObject		sQueObject = null;
		PBetriebObject	pBetriebObject = null;
		PTaetObject		pTaetObject = null;
		PFreisObject	pFreisObject = null;
		PVabwObject		pVabwObject = null;
		PVabfObject		pVabfObject = null;
		PBerechObject	pBerechObject = null;
		GGfaObject		gGfaObject = null;
		EBetrstObject	eBetrstObject = null;
		EAnlageObject	eAnlageObject = null;
		EAnObject		eAnObject = null;
		EQuelleObject	eQuelleObject = null;
		EGhsObject		eGhsObject = null;
		EBrennObject	eBrennObject = null;
		ETierObject		eTierObject = null;
		EEvObject		eEvObject = null;
		EEmisObject		eEmisObject = null;

		SAnlObject[]	sAnlObjectList = null;
		SQueObject[]	sQueObjectList = null;
		PTaetObject[]	pTaetObjectList = null;
		PFreisObject[]	pFreisObjectList = null;
		PVabwObject[]	pVabwObjectList = null;
		PVabfObject[]	pVabfObjectList = null;
		EAnlageObject[]	eAnlageObjectList = null;
		EQuelleObject[]	eQuelleObjectList = null;
		EAnObject[]		eAnObjectList = null;
		GGfaObject[]	gGfaObjectList = null;
		GFeuartObject[]	gFeuartObjectList = null;
		GBrennObject[]	gBrennObjectList = null;

		S_arb			s_arb = null;
		S_anl[]			s_anl = null;
		S_an[]			s_an = null;
		S_que[]			s_que = null;
		P_betrieb		p_betrieb = null;
		P_taet[]		p_taet = null;
		P_freis[]		p_freis = null;
		P_vabw[]		p_vabw = null;
		P_vabf[]		p_vabf = null;
		P_berech[]		p_berech = null;
		G_gfa			g_gfa = null;
		G_gfeuart[]		g_gfeuart = null;
		G_gbrenn[]		g_gbrenn = null;
		G_gbrenn_s		g_gbrenn_s = null;
		E_betrst		e_betrst = null;
		E_anlage[]		e_anlage = null;
		E_an[]			e_an = null;
		E_quelle[]		e_quelle = null;
		E_ghs[]			e_ghs = null;
		E_brenn			e_brenn = null;
		E_tier			e_tier = null;
		E_ev[]			e_ev = null;
		E_emis[]		e_emis = null;

		String[]		sBgeheimh = null;
		String[]		sGeheimh = null;
		String[]		sGeheimk = null;

		String			von = null;
		String			bis = null;

		boolean			update = false;

		// Raw map from BERECHNR (String) to the new p_berech intkey (Long). It is reset per call,
		// so numbers never match across sites.
		@SuppressWarnings({ "rawtypes" })
		Map				pBerechList = null;

		R1106Bean 			r1106Bean = null;
		R1106Object[] 		r1106ObjectList = null;
		R1106Object 		r1106Object = null;

		//Eintrag importieren
		try {
			// Any other modul value falls through all branches: nothing is written, no counter
			// changes and null is returned.
			if ("Stammdaten".equals(modul)) {
				//Stammdaten-Eintrag importieren
				sArbNewIntkey = null;
				sAnlNewIntkey = null;
				sAnNewIntkey = null;
				sQueNewIntkey = null;
				jahr = null;
				land = null;
				s_arb = null;
				sBgeheimh = null;
				sGeheimh = null;

				// obj must be an S_arb here. Any other type throws ClassCastException, which ends
				// up in the generic catch below.
				s_arb = (S_arb)obj;
				if (s_arb != null) {
					jahr = s_arb.getJAHR();
					land = s_arb.getLAND();

					// The r1106 list is loaded once per call for the record's year and state, and
					// every LEISTBEZ lookup below is filtered in memory. Only the Stammdaten and
					// E11 branches resolve LEISTBEZ, so only they load it.
					if (Constants.CONFIG_LOADREFERENCEOBJECT) {
						r1106Bean = new R1106Bean();
						r1106ObjectList = r1106Bean.loadEintraege(null, jahr, land, userObject, sess);
					}

					where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(s_arb.getASTNR())) + "'";
					where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(s_arb.getBEHNR())) + "'";
					where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
					where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";

					where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);

					// For master data the permission check uses the AKZ supplied in the file
					// itself. The other modules take AKZ from the stored workplace instead.
					if (SQLBerechtigungBean.checkDaten(land, s_arb.getBEHNR(), s_arb.getAKZ(), s_arb.getASTNR(), userObject)) {
						//Berechtigung OK

						if (!SQLBasicFunktionBean.checkDataset("intkey", "s_arb", where, Hibernate.LONG, sess)) {
							update = false;
							sArbNewIntkey = null;
						}
						else {
							update = true;
							sArbNewIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_arb", where, Hibernate.LONG, sess);
						}

						// Write filter. Without updateOnly every record is written: inserted when
						// not found, updated when found. With updateOnly only records already in
						// the database are written. If updateIntkey is also given, only the record
						// whose found intkey equals it is written. Example: updateOnly true,
						// updateIntkey 17, found intkey 42 writes nothing and raises the error
						// counter.
						if ((!updateOnly) || (updateOnly && update && updateIntkey == null) ||
								(updateOnly && update && updateIntkey != null && updateIntkey.equals(sArbNewIntkey))) {
							sArbObject = new SArbObject();
							sArbObject.setIntkey(sArbNewIntkey);
							sArbObject.setLand(s_arb.getLAND());
							sArbObject.setGemde(s_arb.getGEMDE());
							sArbObject.setGrefsys(BasicFunktionBean.convertIntegerObject(s_arb.getGREFSYS()));
							sArbObject.setAend(s_arb.getAEND());
							sArbObject.setRefkat(s_arb.getREFKAT());
							sArbObject.setBehnr(s_arb.getBEHNR());
							sArbObject.setAstnr(s_arb.getASTNR());
							sArbObject.setAkz(s_arb.getAKZ());
							sArbObject.setBname1(s_arb.getBNAME1());
							sArbObject.setBname2(s_arb.getBNAME2());
							sArbObject.setBstrasse(s_arb.getBSTRASSE());
							sArbObject.setBnr(s_arb.getBNR());
							sArbObject.setBplzstr(s_arb.getBPLZSTR());
							sArbObject.setBort(s_arb.getBORT());
							sArbObject.setBortst(s_arb.getBORTST());
							sArbObject.setBplzf(s_arb.getBPLZF());
							sArbObject.setBpfach(s_arb.getBPFACH());
							sArbObject.setName1(s_arb.getNAME1());
							sArbObject.setName2(s_arb.getNAME2());
							sArbObject.setStrasse(s_arb.getSTRASSE());
							sArbObject.setNr(s_arb.getNR());
							sArbObject.setPlzstr(s_arb.getPLZSTR());
							sArbObject.setOrt(s_arb.getORT());
							sArbObject.setOrtst(s_arb.getORTST());
							sArbObject.setPlzf(s_arb.getPLZF());
							sArbObject.setPfach(s_arb.getPFACH());
							sArbObject.setEmail(s_arb.getEMAIL());
							sArbObject.setRechtsw(s_arb.getRECHTSW());
							sArbObject.setHochw(s_arb.getHOCHW());
							sArbObject.setNace(s_arb.getNACE());
							sArbObject.setFlezgeb(s_arb.getFLEZGEB());
							sArbObject.setGewaes(s_arb.getGEWAES());
							sArbObject.setKennnr(s_arb.getKENNNR());
							sArbObject.setEinleitnr(s_arb.getEINLEITNR());
							sArbObject.setErzeugnr(s_arb.getERZEUGNR());
							sArbObject.setBemerk(s_arb.getBEMERK());
							sArbObject.setAastnr(s_arb.getAASTNR());
							sArbObject.setAbehnr(s_arb.getABEHNR());
							sArbObject.setAkennnr(s_arb.getAKENNNR());
							sArbObject.setJahr(s_arb.getJAHR());
							sArbObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(s_arb.getAENDDAT()), "yyyyMMdd HH:mm"));

							sBgeheimh = null;
							// BGEHEIMK is a semicolon list. split never returns null and drops
							// trailing empty parts: "a;b;" gives two entries, while ";a" gives an
							// empty first entry. A blank value leaves the field unset.
							if (BasicFunktionBean.isNotEmpty(s_arb.getBGEHEIMK())) {
								sBgeheimh = s_arb.getBGEHEIMK().split(";");
								if (sBgeheimh != null) {
									sArbObject.setSBgeheimh(sBgeheimh);
								}
							}

							sGeheimh = null;
							if (BasicFunktionBean.isNotEmpty(s_arb.getGEHEIMH())) {
								sGeheimh = s_arb.getGEHEIMH().split(";");
								if (sGeheimh != null) {
									sArbObject.setSGeheimh(sGeheimh);
								}
							}

							// An update replaces the children rather than merging them. Every
							// existing s_anl and s_que row of this workplace is deleted, then
							// rebuilt from the file below. Children missing from the file are gone
							// after the import, and rebuilt rows get new intkeys.
							if (update) {
								sAnlObjectList = null;
								sAnlIntkeys = null;
								sAnlObjectList = sAnlBean.loadEintraege(sArbNewIntkey, null, sess);
								if (sAnlObjectList != null) {
									// One slot per loaded row; a null row leaves its slot null,
									// and the array is handed to deleteEintraege as it is.
									sAnlIntkeys = new Long[sAnlObjectList.length];
									for (int k = 0; k < sAnlObjectList.length; k ++) {
										if (sAnlObjectList[k] != null) {
											sAnlIntkeys[k] = sAnlObjectList[k].getIntkey(); 
										}
									}
								}

								if (sAnlIntkeys != null) {
									sAnlBean.deleteEintraege(sAnlIntkeys, sArbNewIntkey, userObject, sess);
								}

								sQueObjectList = null;
								sQueIntkeys = null;
								sQueObjectList = sQueBean.loadEintraege(sArbNewIntkey, true, null, sess);
								if (sQueObjectList != null) {
									sQueIntkeys = new Long[sQueObjectList.length];
									for (int k = 0; k < sQueObjectList.length; k ++) {
										if (sQueObjectList[k] != null) {
											sQueIntkeys[k] = sQueObjectList[k].getIntkey(); 
										}
									}
								}

								if (sQueIntkeys != null) {
									sQueBean.deleteEintraege(sQueIntkeys, sArbNewIntkey, sess);
								}

								// The workplace is saved under its existing intkey only after its
								// old children are removed.
								sArbBean.saveEintrag(sArbObject, userObject, saveDisableFields, sess);
							}
							else {
								// On insert the new intkey is known only from addEintrag. Every
								// child below uses it as refkey, so this must stay ahead of the
								// child loops.
								sArbNewIntkey = sArbBean.addEintrag(sArbObject, userObject, saveDisableFields, sess);
							}
							intkey = sArbNewIntkey;
							// The intkey is reported before the children are imported. If a child
							// fails, xmlStatusObject already names the parent that was written to
							// the session.
							xmlStatusObject.setIntKey(intkey);

							if (s_arb.getS_que_Relation() != null) {
								s_que = s_arb.getS_que_Relation().getS_que();
								if (s_que != null)  {
									for (int j = 0; j < s_que.length; j++) {
										sQueNewIntkey = null;

										if (s_que[j] != null) {
											//S_que importieren
											sQueObject = new SQueObject();
											// A source at workplace level has no refanl. Sources
											// listed under an installation get refanl further
											// down.
											sQueObject.setRefkey(sArbNewIntkey);
											sQueObject.setRefkat(s_que[j].getREFKAT());
											sQueObject.setQuellnr(s_que[j].getQUELLNR());
											sQueObject.setQuellbez(s_que[j].getQUELLBEZ());
											sQueObject.setRechts(s_que[j].getRECHTS());
											sQueObject.setHoch(s_que[j].getHOCH());
											sQueObject.setGrefsys(BasicFunktionBean.convertIntegerObject(s_que[j].getGREFSYS()));
											sQueObject.setFlaeche(BasicFunktionBean.convertBigDecimalObject(s_que[j].getFLAECHE()));
											sQueObject.setGeomhoeh(BasicFunktionBean.convertBigDecimalObject(s_que[j].getGEOMHOEH()));
											sQueObject.setAend(s_que[j].getAEND());
											
											// Year rule for child rows. With
											// CONFIG_XML_IMPORT_SETMAIN_JAHR every child takes the
											// year of the top-level record. Otherwise setEmptyJahr
											// fills only a blank child year, and a year that is
											// set is kept even when it differs. With both off the
											// child year is stored as given, blank included.
											if (Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
												sQueObject.setJahr(jahr);
											}
											else {
												if (setEmptyJahr && BasicFunktionBean.isEmpty(s_que[j].getJAHR())) {
													sQueObject.setJahr(jahr);
												}
												else {
													sQueObject.setJahr(s_que[j].getJAHR());
												}
											}

											sQueObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(s_que[j].getAENDDAT()), "yyyyMMdd HH:mm"));

											sQueNewIntkey = sQueBean.addEintrag(sQueObject, sArbNewIntkey, saveDisableFields, sess);
										}
									}
								}
							}

							if (s_arb.getS_anl_Relation() != null) {
								s_anl = s_arb.getS_anl_Relation().getS_anl();
								if (s_anl != null) {
									for (int j = 0; j < s_anl.length; j++) {
										sAnlNewIntkey = null;

										if (s_anl[j] != null) {
											//S_anl importieren
											sAnlObject = new SAnlObject();
											sAnlObject.setRefkey(sArbNewIntkey);
											sAnlObject.setRefkat(s_anl[j].getREFKAT());
											sAnlObject.setAnlnr(s_anl[j].getANLNR());
											sAnlObject.setU4bv(s_anl[j].getU4BV());
											sAnlObject.setAnlbez(s_anl[j].getANLBEZ());
											sAnlObject.setNr4bv(s_anl[j].getNR4BV());
											sAnlObject.setNrivu(s_anl[j].getNRIVU());
											sAnlObject.setNrprtr(s_anl[j].getNRPRTR());
											sAnlObject.setHtprtr(s_anl[j].getHPRTR());
											sAnlObject.setU11bv(s_anl[j].getU11BV());
											sAnlObject.setU13bv(s_anl[j].getU13BV());
											sAnlObject.setGfaidnr(s_anl[j].getGFAIDNR());
											sAnlObject.setAgfaidnr(s_anl[j].getAGFAIDNR());
											sAnlObject.setU17bv(s_anl[j].getU17BV());
											sAnlObject.setLeistung(BasicFunktionBean.convertBigDecimalObject(s_anl[j].getLEISTUNG()));
											sAnlObject.setLeistein(s_anl[j].getLEISTEIN());
											
											// LEISTBEZ holds a key of reference table r1106. A
											// non-blank key is replaced by its ktext when one is
											// found. When the key is unknown or its text is blank,
											// the key itself is stored, so the value from the file
											// is never dropped.
											if (BasicFunktionBean.isNotEmpty(s_anl[j].getLEISTBEZ())) {
												// With CONFIG_LOADREFERENCEOBJECT the text comes
												// from the list preloaded once for this jahr and
												// land, instead of one query per row. If that list
												// is null, value stays null and the key is stored
												// unchanged.
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													value = null;
													if (r1106ObjectList != null) {
														r1106Object = r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(s_anl[j].getLEISTBEZ()), null, null);
														if (r1106Object != null) {
															value = r1106Object.getKtext();
														}
													}
												}
												else {
													//Referenzwert ('r1106') mit Schlüssel 'leistbez' holen
													where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(s_anl[j].getLEISTBEZ())) + "'";
													where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", jahr, land, userObject);
													value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
												}

												if (BasicFunktionBean.isNotEmpty(value)) {
													sAnlObject.setLeistbez(value);
												}
												else {
													sAnlObject.setLeistbez(s_anl[j].getLEISTBEZ());
												}
											}
											else {
												sAnlObject.setLeistbez(s_anl[j].getLEISTBEZ());
											}
											sAnlObject.setAend(s_anl[j].getAEND());
											sAnlObject.setAanlnr(s_anl[j].getAANLNR());

											// Same year rule as for workplace-level sources.
											if (Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
												sAnlObject.setJahr(jahr);
											}
											else {
												if (setEmptyJahr && BasicFunktionBean.isEmpty(s_anl[j].getJAHR())) {
													sAnlObject.setJahr(jahr);
												}
												else {
													sAnlObject.setJahr(s_anl[j].getJAHR());
												}
											}

											sAnlObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(s_anl[j].getAENDDAT()), "yyyyMMdd HH:mm"));

											sAnlNewIntkey = sAnlBean.addEintrag(sAnlObject, sArbNewIntkey, saveDisableFields, sess);

											if (s_anl[j].getS_que_Relation() != null) {
												s_que = s_anl[j].getS_que_Relation().getS_que();
												if (s_que != null)  {
													for (int k = 0; k < s_que.length; k++) {
														sQueNewIntkey = null;

														if (s_que[k] != null) {
															//S_que importieren
															sQueObject = new SQueObject();
															// Sources under an installation still hang off the
															// workplace through refkey and are added with the
															// workplace as parent. refanl names the installation
															// they belong to.
															sQueObject.setRefkey(sArbNewIntkey);
															sQueObject.setRefkat(s_que[k].getREFKAT());
															// Needs the intkey from sAnlBean.addEintrag, so
															// sources are added only after their installation.
															sQueObject.setRefanl(sAnlNewIntkey);
															sQueObject.setQuellnr(s_que[k].getQUELLNR());
															sQueObject.setQuellbez(s_que[k].getQUELLBEZ());
															sQueObject.setRechts(s_que[k].getRECHTS());
															sQueObject.setHoch(s_que[k].getHOCH());
															sQueObject.setGrefsys(BasicFunktionBean.convertIntegerObject(s_que[k].getGREFSYS()));
															sQueObject.setFlaeche(BasicFunktionBean.convertBigDecimalObject(s_que[k].getFLAECHE()));
															sQueObject.setGeomhoeh(BasicFunktionBean.convertBigDecimalObject(s_que[k].getGEOMHOEH()));
															sQueObject.setAend(s_que[k].getAEND());

															if (Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
																sQueObject.setJahr(jahr);
															}
															else {
																if (setEmptyJahr && BasicFunktionBean.isEmpty(s_que[k].getJAHR())) {
																	sQueObject.setJahr(jahr);
																}
																else {
																	sQueObject.setJahr(s_que[k].getJAHR());
																}
															}

															sQueObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(s_que[k].getAENDDAT()), "yyyyMMdd HH:mm"));

															sQueNewIntkey = sQueBean.addEintrag(sQueObject, sArbNewIntkey, saveDisableFields, sess);
														}
													}
												}
											}

											if (s_anl[j].getS_an_Relation() != null) {
												s_an = s_anl[j].getS_an_Relation().getS_an();
												if (s_an != null) {
													for (int k = 0; k < s_an.length; k++) {
														sAnNewIntkey = null;

														if (s_an[k] != null) {
															//S_an importieren
															sAnObject = new SAnObject();
															// Installation parts hang off the installation just
															// added and depend on its new intkey.
															sAnObject.setRefkey(sAnlNewIntkey);
															sAnObject.setRefkat(s_an[k].getREFKAT());
															sAnObject.setAnnr(s_an[k].getANNR());
															sAnObject.setU4bv(s_an[k].getU4BV());
															sAnObject.setAnbez(s_an[k].getANBEZ());
															sAnObject.setNr4bv(s_an[k].getNR4BV());
															sAnObject.setNrprtr(s_an[k].getNRPRTR());
															sAnObject.setNrivu(s_an[k].getNRIVU());
															sAnObject.setHtprtr(s_an[k].getHPRTR());
															sAnObject.setU11bv(s_an[k].getU11BV());
															sAnObject.setU13bv(s_an[k].getU13BV());
															sAnObject.setGfaidnr(s_an[k].getGFAIDNR());
															sAnObject.setAgfaidnr(s_an[k].getAGFAIDNR());
															sAnObject.setU17bv(s_an[k].getU17BV());
															sAnObject.setLeistung(BasicFunktionBean.convertBigDecimalObject(s_an[k].getLEISTUNG()));
															sAnObject.setLeistein(s_an[k].getLEISTEIN());
															
															if (BasicFunktionBean.isNotEmpty(s_an[k].getLEISTBEZ())) {
																if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																	value = null;
																	if (r1106ObjectList != null) {
																		r1106Object = r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(s_an[k].getLEISTBEZ()), null, null);
																		if (r1106Object != null) {
																			value = r1106Object.getKtext();
																		}
																	}
																}
																else {
																	//Referenzwert ('r1106') mit Schlüssel 'leistbez' holen
																	where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(s_an[k].getLEISTBEZ())) + "'";
																	where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", jahr, land, userObject);
																	value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
																}

																if (BasicFunktionBean.isNotEmpty(value)) {
																	sAnObject.setLeistbez(value);
																}
																else {
																	sAnObject.setLeistbez(s_an[k].getLEISTBEZ());
																}
															}
															else {
																sAnObject.setLeistbez(s_an[k].getLEISTBEZ());
															}
															sAnObject.setAend(s_an[k].getAEND());
															sAnObject.setAanlnr(s_an[k].getAANLNR());
															sAnObject.setAannr(s_an[k].getAANNR());

															// Same year rule as for sources and installations.
															if (Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
																sAnObject.setJahr(jahr);
															}
															else {
																if (setEmptyJahr && BasicFunktionBean.isEmpty(s_an[k].getJAHR())) {
																	sAnObject.setJahr(jahr);
																}
																else {
																	sAnObject.setJahr(s_an[k].getJAHR());
																}
															}

															sAnObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(s_an[k].getAENDDAT()), "yyyyMMdd HH:mm"));

															sAnNewIntkey = sAnBean.addEintrag(sAnObject, sAnlNewIntkey, saveDisableFields, sess);
														}
													}
												}
											}
										}
									}
								}
							}

							// Updating master data deletes every s_anl row of the workplace and
							// adds the rows again, so installations and their parts get new
							// intkeys. GFA and E11 records that still point at the old keys are
							// re-linked here by installation number and part number. This must run
							// after the s_anl and s_an loops above, or the lookups find nothing.
							if (Constants.CONFIG_XML1_IMPORT_SETNEWSTAMMDATENIDS) {
								if (sArbNewIntkey != null) {
									//Refkatan und Refkata updaten
									gGfaObjectList = gGfaBean.loadSArbRefEintraege(sArbNewIntkey, userObject, sess);
									// Each g_gfa tied to this workplace is re-linked. refkata is
									// searched by ANLNR under the g_gfa's own refkey, and refkatan
									// by ANNR under the installation found. When no installation
									// matches, both links become null rather than keeping the
									// stale keys.
									if (gGfaObjectList != null && gGfaObjectList.length > 0) {
										for (int i = 0; i < gGfaObjectList.length; i++) {
											if (gGfaObjectList[i] != null) {
												sAnlIntkey = null;
												sAnIntkey = null;

												//Anlage-IntKey holen
												if (gGfaObjectList[i].getRefkey() != null) {
													where = "anlnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(gGfaObjectList[i].getAnlnr())) + "'";
													where += " AND refkey=" + gGfaObjectList[i].getRefkey();
													sAnlIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_anl", where, Hibernate.LONG, sess);
												}

												//in das Objekt schreiben
												gGfaObjectList[i].setRefkata(sAnlIntkey);

												//Anlagenteil-IntKey holen
												if (sAnlIntkey != null) {
													where = "annr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(gGfaObjectList[i].getAnnr())) + "'";
													where += " AND refkey=" + sAnlIntkey;
													// Searched only when the installation was found.
													// Both keys are reset at the top of the loop, so a
													// link from the previous g_gfa is never carried
													// over.
													sAnIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_an", where, Hibernate.LONG, sess);
												}

												//in das Objekt schreiben
												gGfaObjectList[i].setRefkatan(sAnIntkey);

												// Writes the re-linked keys back one record at a
												// time. If a later record fails, the earlier ones
												// are already changed in the session.
												gGfaBean.setSArbRefEintrag(gGfaObjectList[i], userObject, saveDisableFields, sess);
											}
										}
									}

									// The same re-linking for E11. e_anlage.refanl is matched by
									// its NR against s_anl.anlnr, and each e_an.refan by its NR
									// against s_an.annr under that installation.
									eBetrstObject = eBetrstBean.loadSArbRefEintrag(sArbNewIntkey, userObject, sess);
									if (eBetrstObject != null && eBetrstObject.getIntkey() != null) {
										eAnlageObjectList = eAnlageBean.loadEintraege(eBetrstObject.getIntkey(), sess);
										if (eAnlageObjectList != null && eAnlageObjectList.length > 0) {
											for (int i = 0; i < eAnlageObjectList.length; i++) {
												if (eAnlageObjectList[i] != null) {
													sAnlIntkey = null;

													//Anlage-IntKey holen
													if (eBetrstObject.getRefkey() != null) {
														where = "anlnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnlageObjectList[i].getNr())) + "'";
														where += " AND refkey=" + eBetrstObject.getRefkey();
														// Scoped by the e_betrst's refkey, the workplace it
														// belongs to. If that refkey is null, the
														// installation link and every part link below it
														// become null.
														sAnlIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_anl", where, Hibernate.LONG, sess);
													}

													//in das Objekt schreiben
													eAnlageObjectList[i].setRefanl(sAnlIntkey);

													eAnlageBean.setSArbRefEintrag(eAnlageObjectList[i], eBetrstObject.getIntkey(), userObject, saveDisableFields, sess);

													if (eAnlageObjectList[i].getIntkey() != null) {
														eAnObjectList = eAnBean.loadEintraege(eAnlageObjectList[i].getIntkey(), sess);
														if (eAnObjectList != null && eAnObjectList.length > 0) {
															for (int j = 0; j < eAnObjectList.length; j++) {
																if (eAnObjectList[j] != null) {
																	// Reset for each part, so an unmatched NR stores
																	// null instead of the key found for the previous
																	// part.
																	sAnIntkey = null;

																	//Anlagenteil-IntKey holen
																	if (sAnlIntkey != null) {
																		where = "annr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnObjectList[j].getNr())) + "'";
																		where += " AND refkey=" + sAnlIntkey.longValue();
																		sAnIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_an", where, Hibernate.LONG, sess);
																	}

																	//in das Objekt schreiben
																	eAnObjectList[j].setRefan(sAnIntkey);

																	eAnBean.setSArbRefEintrag(eAnObjectList[j], eAnlageObjectList[i].getIntkey(), userObject, saveDisableFields, sess);
																}
															}
														}
													}
												}
											}
										}
									}

								}
							}

							// Counted once per top-level record. Failures in child rows are not
							// counted; they end the call with an exception.
							xmlStatusObject.setCountSArbCorrect(xmlStatusObject.getCountSArbCorrect() + 1);
						}
						else {
							// Reached when updateOnly excluded the record: it does not exist, or
							// its intkey differs from updateIntkey.
							xmlStatusObject.setCountSArbError(xmlStatusObject.getCountSArbError() + 1);
						}
					}
					else {
						//Berechtigung nicht OK
						xmlStatusObject.setCountSArbError(xmlStatusObject.getCountSArbError() + 1);
					}
				}
			}
			else if ("PRTR".equals(modul)) {
				//PRTR-Eintrag importieren
				akz = null;
				pBetriebNewIntkey = null;
				pTaetNewIntkey = null;
				pFreisNewIntkey = null;
				pVabwNewIntkey = null;
				pVabfNewIntkey = null;
				sArbIntkey = null;
				pTaetIntkey = null;
				jahr = null;
				land = null;
				nrprtr = null;
				p_betrieb = null;
				sGeheimk = null;
				pBerechList = null;

				//Betrieb importieren
				p_betrieb = (P_betrieb)obj;
				if (p_betrieb != null) {
					jahr = p_betrieb.getJAHR();
					land = p_betrieb.getLAND();

					where = "kennnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(p_betrieb.getKENNNR())) + "'";
					where += " AND astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(p_betrieb.getASTNR())) + "'";
					where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(p_betrieb.getBEHNR())) + "'";
					where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
					where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";

					where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);

					// The workplace is searched with the user's data restriction added, so a
					// workplace outside that scope is treated as missing.
					sArbIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_arb", where, Hibernate.LONG, sess);

					// With CONFIG_CHECKRECHTEAKZMODULE, AKZ is read from the stored s_arb under
					// the same key and scope as the lookup above. Otherwise the check runs with a
					// null AKZ, and the site is stored with a null AKZ.
					if (Constants.CONFIG_CHECKRECHTEAKZMODULE) {
						//Behörden-AKZ mit astnr holen
						where = "kennnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(p_betrieb.getKENNNR())) + "'";
						where += " AND astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(p_betrieb.getASTNR())) + "'";
						where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(p_betrieb.getBEHNR())) + "'";
						where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
						where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";

						where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);
						akz = (String)SQLBasicFunktionBean.findDBValue("akz", "s_arb", where, Hibernate.STRING, sess);
					}
					else {
						akz = null;
					}

					// A PRTR site is written only when the permission check passes and its
					// workplace already exists within the user's scope. A site whose workplace is
					// not found counts as an error even if the permission check alone passes.
					if (SQLBerechtigungBean.checkDaten(land, p_betrieb.getBEHNR(), akz, p_betrieb.getASTNR(), userObject) && sArbIntkey != null) {
						//Berechtigung OK

						where = "kennnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(p_betrieb.getKENNNR())) + "'";
						where += " AND astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(p_betrieb.getASTNR())) + "'";
						where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(p_betrieb.getBEHNR())) + "'";
						where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
						where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";

						where = SQLBerechtigungBean.whereP_BetriebDatenList(where, "p_betrieb", userObject);

						// An existing site is recognised by KENNNR, ASTNR, BEHNR, jahr and land
						// within the user's scope.
						if (!SQLBasicFunktionBean.checkDataset("intkey", "p_betrieb", where, Hibernate.LONG, sess)) {
							update = false;
							pBetriebNewIntkey = null;
						}
						else {
							update = true;
							pBetriebNewIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "p_betrieb", where, Hibernate.LONG, sess);
						}

						if ((!updateOnly) || (updateOnly && update && updateIntkey == null) ||
								(updateOnly && update && updateIntkey != null && updateIntkey.equals(pBetriebNewIntkey))) {

							pBetriebObject = new PBetriebObject();
							pBetriebObject.setIntkey(pBetriebNewIntkey);
							pBetriebObject.setRefkey(sArbIntkey);
							pBetriebObject.setKennnr(p_betrieb.getKENNNR());
							pBetriebObject.setJahr(p_betrieb.getJAHR());
							pBetriebObject.setLand(p_betrieb.getLAND());
							pBetriebObject.setBehnr(p_betrieb.getBEHNR());
							pBetriebObject.setAstnr(p_betrieb.getASTNR());
							pBetriebObject.setAkz(akz);
							pBetriebObject.setEinleitnr(p_betrieb.getEINLEITNR());
							pBetriebObject.setErzeuger(p_betrieb.getERZEUGNR());
							pBetriebObject.setGrefsys(BasicFunktionBean.convertIntegerObject(p_betrieb.getGREFSYS()));
							// setSpecialValues drops release, review and confidentiality values
							// from the file instead of carrying them over. The later
							// setSpecialValues blocks of this record do the same.
							if (setSpecialValues) {
								pBetriebObject.setFreisl(null);
								pBetriebObject.setVerbw(null);
								pBetriebObject.setFreisw(null);
								pBetriebObject.setVerba(null);
								pBetriebObject.setFreisb(null);
								pBetriebObject.setVerbang(null);
								pBetriebObject.setFreigabe(null);
							}
							else {
								pBetriebObject.setFreisl(p_betrieb.getFREISL());
								pBetriebObject.setVerbw(p_betrieb.getVERBW());
								pBetriebObject.setFreisw(p_betrieb.getFREISW());
								pBetriebObject.setVerba(p_betrieb.getVERBAG());
								pBetriebObject.setFreisb(p_betrieb.getFREISB());
								pBetriebObject.setVerbang(p_betrieb.getVERBANG());
								pBetriebObject.setFreigabe(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_betrieb.getFREIGABE()), "yyyyMMdd HH:mm"));
							}
							pBetriebObject.setAbgabeer(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_betrieb.getABGABEER()), "yyyyMMdd HH:mm"));
							if (setSpecialValues) {
								pBetriebObject.setAbgabele(null);
								// With setSpecialValues the processing code is forced to "02" and
								// the file's BEARB is ignored.
								pBetriebObject.setBearb("02");
								pBetriebObject.setPruefdb(null);
							}
							else {
								pBetriebObject.setAbgabele(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_betrieb.getABGABELE()), "yyyyMMdd HH:mm"));
								pBetriebObject.setBearb(p_betrieb.getBEARB());
								pBetriebObject.setPruefdb(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_betrieb.getPRUEFDB()), "yyyyMMdd HH:mm"));
							}
							pBetriebObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_betrieb.getAENDDAT()), "yyyyMMdd HH:mm"));
							if (setSpecialValues) {
								// With setSpecialValues laenddat becomes the current time instead
								// of the file's value.
								pBetriebObject.setLaenddat(new Date());
							}
							else {
								pBetriebObject.setLaenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_betrieb.getLAENDDAT()), "yyyyMMdd HH:mm"));
							}
							pBetriebObject.setRefkatbt(p_betrieb.getREFKATBT());
							pBetriebObject.setRefkatbs(p_betrieb.getREFKATBS());
							pBetriebObject.setBetname(p_betrieb.getBETNAME());
							pBetriebObject.setEigname(p_betrieb.getEIGNAME());
							pBetriebObject.setGemde(p_betrieb.getGEMDE());
							if (setSpecialValues) {
								pBetriebObject.setBgeheim(null);
							}
							else {
								pBetriebObject.setBgeheim(p_betrieb.getBGEHEIM());
							}
							pBetriebObject.setBname1(p_betrieb.getBNAME1());
							pBetriebObject.setBname2(p_betrieb.getBNAME2());
							pBetriebObject.setName1(p_betrieb.getNAME1());
							pBetriebObject.setName2(p_betrieb.getNAME2());
							pBetriebObject.setStrasse(p_betrieb.getSTRASSE());
							pBetriebObject.setNr(p_betrieb.getNR());
							pBetriebObject.setPlzstr(p_betrieb.getPLZSTR());
							pBetriebObject.setOrt(p_betrieb.getORT());
							pBetriebObject.setRechtsw(p_betrieb.getRECHTSW());
							pBetriebObject.setHochw(p_betrieb.getHOCHW());
							pBetriebObject.setFlezgeb(p_betrieb.getFLEZGEB());
							pBetriebObject.setNace(p_betrieb.getNACE());
							pBetriebObject.setEmail(p_betrieb.getEMAIL());
							pBetriebObject.setGeheimpd(p_betrieb.getGEHEIMPD());
							pBetriebObject.setGeheimge(p_betrieb.getGEHEIMGE());
							pBetriebObject.setGeheimbg(p_betrieb.getGEHEIMBG());
							pBetriebObject.setProdvol(p_betrieb.getPRODVOL());
							pBetriebObject.setVprodvol(p_betrieb.getVPRODVOL());
							pBetriebObject.setAnlzahl(p_betrieb.getANLZAHL());
							pBetriebObject.setVanlzahl(p_betrieb.getVANLZAHL());
							pBetriebObject.setBetriebh(BasicFunktionBean.convertBigDecimalObject(p_betrieb.getBETRIEBH()));
							pBetriebObject.setVbetriebh(p_betrieb.getVBETRIEBH());
							// BESZAHL arrives as a short and goes through its string form into an
							// Integer.
							pBetriebObject.setBeszahl(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeShortToString(p_betrieb.getBESZAHL())));
							pBetriebObject.setVbeszahl(p_betrieb.getVBESZAHL());
							pBetriebObject.setBemerk(p_betrieb.getBEMERK());
							pBetriebObject.setPrtrinfo(p_betrieb.getPRTRINFO());
							pBetriebObject.setSname(p_betrieb.getSNAME());
							pBetriebObject.setStelefon(p_betrieb.getSTELEFON());
							pBetriebObject.setSemail(p_betrieb.getSEMAIL());
							pBetriebObject.setGeheimd(p_betrieb.getGEHEIMD());
							if (setSpecialValues) {
								pBetriebObject.setPruefg(null);
								pBetriebObject.setBgeheimb(null);
								pBetriebObject.setBbemerk(null);
								pBetriebObject.setPruefl(null);
								pBetriebObject.setPruefb(null);
								pBetriebObject.setPruefw(null);
								pBetriebObject.setPruefa(null);
							}
							else {
								pBetriebObject.setPruefg(p_betrieb.getPRUEFG());
								pBetriebObject.setBgeheimb(p_betrieb.getBGEHEIMB());
								pBetriebObject.setBbemerk(p_betrieb.getBBEMERK());
								pBetriebObject.setPruefl(p_betrieb.getPRUEFL());
								pBetriebObject.setPruefb(p_betrieb.getPRUEFB());
								pBetriebObject.setPruefw(p_betrieb.getPRUEFW());
								pBetriebObject.setPruefa(p_betrieb.getPRUEFA());
							}

							sGeheimk = null;
							if (BasicFunktionBean.isNotEmpty(p_betrieb.getGEHEIMK())) {
								// Same semicolon split as for the master-data lists: "x;y" gives
								// two entries, and trailing empty parts are dropped.
								sGeheimk = p_betrieb.getGEHEIMK().split(";");
								if (sGeheimk != null) {
									pBetriebObject.setSGeheimk(sGeheimk);
								}
							}

							// Same replace strategy as for master data. p_taet, p_freis, p_vabw
							// and p_vabf of the existing site are deleted before the site is
							// saved, and the file's rows are added again below.
							if (update) {
								pTaetObjectList = null;
								pTaetIntkeys = null;
								pTaetObjectList = pTaetBean.loadEintraege(pBetriebNewIntkey, sess); 
								if (pTaetObjectList != null) {
									pTaetIntkeys = new Long[pTaetObjectList.length];
									for (int k = 0; k < pTaetObjectList.length; k ++) {
										if (pTaetObjectList[k] != null) {
											pTaetIntkeys[k] = pTaetObjectList[k].getIntkey(); 
										}
									}
								}

								if (pTaetIntkeys != null) {
									pTaetBean.deleteEintraege(pTaetIntkeys, pBetriebNewIntkey, userObject, sess);
								}

								pFreisObjectList = null;
								pFreisIntkeys = null;
								pFreisObjectList = pFreisBean.loadEintraege(pBetriebNewIntkey, sess); 
								if (pFreisObjectList != null)  {
									pFreisIntkeys = new Long[pFreisObjectList.length];
									for (int k = 0; k < pFreisObjectList.length; k ++) {
										if (pFreisObjectList[k] != null) {
											pFreisIntkeys[k] = pFreisObjectList[k].getIntkey(); 
										}
									}
								}

								if (pFreisIntkeys != null) {
									// The threshold flag given to deleteEintraege comes from the
									// same condition as the flag given to addEintrag further down
									// (setSpecialValues or CONFIG_XML0_IMPORT_SETSCHWELLWERTE).
									// Deleting and re-adding thus treat thresholds alike; change
									// both together.
									if (setSpecialValues || Constants.CONFIG_XML0_IMPORT_SETSCHWELLWERTE) {
										//Schwellwerte mit updaten
										pFreisBean.deleteEintraege(pFreisIntkeys, pBetriebNewIntkey, userObject, true, sess);
									}
									else {
										//Schwellwerte nicht mit updaten
										pFreisBean.deleteEintraege(pFreisIntkeys, pBetriebNewIntkey, userObject, false, sess);
									}
								}

								pVabwObjectList = null;
								pVabwIntkeys = null;
								pVabwObjectList = pVabwBean.loadEintraege(pBetriebNewIntkey, sess); 
								if (pVabwObjectList != null) {
									pVabwIntkeys = new Long[pVabwObjectList.length];
									for (int k = 0; k < pVabwObjectList.length; k ++) {
										if (pVabwObjectList[k] != null) {
											pVabwIntkeys[k] = pVabwObjectList[k].getIntkey(); 
										}
									}
								}

								if (pVabwIntkeys != null) {
									if (setSpecialValues || Constants.CONFIG_XML0_IMPORT_SETSCHWELLWERTE) {
										//Schwellwerte mit updaten
										pVabwBean.deleteEintraege(pVabwIntkeys, pBetriebNewIntkey, userObject, true, sess);
									}
									else {
										//Schwellwerte nicht mit updaten
										pVabwBean.deleteEintraege(pVabwIntkeys, pBetriebNewIntkey, userObject, false, sess);
									}
								}

								pVabfObjectList = null;
								pVabfIntkeys = null;
								pVabfObjectList = pVabfBean.loadEintraege(pBetriebNewIntkey, sess); 
								if (pVabfObjectList != null) {
									pVabfIntkeys = new Long[pVabfObjectList.length];
									for (int k = 0; k < pVabfObjectList.length; k ++) {
										if (pVabfObjectList[k] != null) {
											pVabfIntkeys[k] = pVabfObjectList[k].getIntkey(); 
										}
									}
								}

								if (pVabfIntkeys != null) {
									if (setSpecialValues || Constants.CONFIG_XML0_IMPORT_SETSCHWELLWERTE) {
										//Schwellwerte mit updaten
										pVabfBean.deleteEintraege(pVabfIntkeys, pBetriebNewIntkey, userObject, true, sess);
									}
									else {
										//Schwellwerte nicht mit updaten
										pVabfBean.deleteEintraege(pVabfIntkeys, pBetriebNewIntkey, userObject, false, sess);
									}
								}

								// Saved under the existing intkey after its children were removed.
								pBetriebBean.saveEintrag(pBetriebObject, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);
							}
							else {
								// For a new site the intkey comes from addEintrag. p_taet,
								// p_freis, p_vabw, p_vabf and saveSchwellw all depend on it.
								pBetriebNewIntkey = pBetriebBean.addEintrag(pBetriebObject, userObject, rechteBean, checkRechte, saveDisableFields, true, setDefaultBearb, sess);
							}

							// Runs after the site is saved or added, because on insert
							// pBetriebNewIntkey exists only from addEintrag on. It uses the same
							// condition as the threshold flag on the child deletes and adds.
							if (setSpecialValues || Constants.CONFIG_XML0_IMPORT_SETSCHWELLWERTE) {
								//Setzen der PRTR-Schwellwertberechnung
								pBetriebBean.saveSchwellw(pBetriebNewIntkey, "1", userObject, sess);
							}

							intkey = pBetriebNewIntkey;
							// Reported before the children are imported, as in the other modules.
							xmlStatusObject.setIntKey(intkey);

							if (p_betrieb.getP_taet_Relation() != null) {
								p_taet = p_betrieb.getP_taet_Relation().getP_taet();
								if (p_taet != null) {
									for (int j = 0; j < p_taet.length; j++) {
										pTaetNewIntkey = null;

										if (p_taet[j] != null) {
											//P_taet importieren
											pTaetObject = new PTaetObject();
											pTaetObject.setRefkey(pBetriebNewIntkey);
											pTaetObject.setRefkat(p_taet[j].getREFKAT());
											pTaetObject.setNrprtr(p_taet[j].getNRPRTR());
											pTaetObject.setHtprtr(p_taet[j].getHTPRTR());
											pTaetObject.setNrivu(p_taet[j].getNRIVU());
											if (setSpecialValues) {
												pTaetObject.setGeheim(null);
											}
											else {
												pTaetObject.setGeheim(p_taet[j].getGEHEIM());
											}
											pTaetObject.setGeheimd(p_taet[j].getGEHEIMD());
											if (setSpecialValues) {
												pTaetObject.setBgeheimb(null);
											}
											else {
												pTaetObject.setBgeheimb(p_taet[j].getBGEHEIMB());
											}
											// Same year rule as in master data.
											if (Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
												pTaetObject.setJahr(jahr);
											}
											else {
												if (setEmptyJahr && BasicFunktionBean.isEmpty(p_taet[j].getJAHR())) {
													pTaetObject.setJahr(jahr);
												}
												else {
													pTaetObject.setJahr(p_taet[j].getJAHR());
												}
											}
											pTaetObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_taet[j].getAENDDAT()), "yyyyMMdd HH:mm"));

											sGeheimk = null;
											if (BasicFunktionBean.isNotEmpty(p_taet[j].getGEHEIMK())) {
												sGeheimk = p_taet[j].getGEHEIMK().split(";");
												if (sGeheimk != null) {
													pTaetObject.setSGeheimk(sGeheimk);
												}
											}

											// The new activity intkey becomes reftaet of the
											// p_berech rows beneath it.
											pTaetNewIntkey = pTaetBean.addEintrag(pTaetObject, pBetriebNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);

											if (p_taet[j].getP_berech_Relation() != null) {
												p_berech = p_taet[j].getP_berech_Relation().getP_berech();
												if (p_berech != null) {
													for (int k = 0; k < p_berech.length; k++) {
														if (p_berech[k] != null) {
															//P_berech importieren
															pBerechNewIntkey = null;
															pBerechObject = new PBerechObject();
															pBerechObject.setReftaet(pTaetNewIntkey);
															pBerechObject.setMedium(p_berech[k].getMEDIUM());
															pBerechObject.setVerfah(p_berech[k].getVERFAH());
															pBerechObject.setEingstoff(p_berech[k].getEINGSTOFF());
															pBerechObject.setMenge(BasicFunktionBean.convertBigDecimalObject(p_berech[k].getMENGE()));
															pBerechObject.setAgrnr1(p_berech[k].getAGRNR1());
															pBerechObject.setAgrnr2(p_berech[k].getAGRNR2());
															pBerechObject.setAgrnr(p_berech[k].getAGRNR());
															pBerechObject.setDichte(BasicFunktionBean.convertBigDecimalObject(p_berech[k].getDICHTE()));
															pBerechObject.setPhase(p_berech[k].getPHASE());
															pBerechObject.setHeizwert(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(p_berech[k].getHEIZWERT())));
															pBerechObject.setBmenge(BasicFunktionBean.convertBigDecimalObject(p_berech[k].getBMENGE()));
															pBerechObject.setGj(p_berech[k].getGJ());
															pBerechObject.setSgeh(BasicFunktionBean.convertBigDecimalObject(p_berech[k].getSGEH()));
															pBerechObject.setKgeh(BasicFunktionBean.convertBigDecimalObject(p_berech[k].getKGEH()));
															pBerechObject.setTierzahl(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(p_berech[k].getTIERZAHL())));
															pBerechObject.setMasse(BasicFunktionBean.convertBigDecimalObject(p_berech[k].getMASSE()));
															pBerechObject.setVon(p_berech[k].getVON());
															pBerechObject.setBis(p_berech[k].getBIS());
															pBerechObject.setDoc(BasicFunktionBean.convertBigDecimalObject(p_berech[k].getDOC()));
															pBerechObject.setDanteil(p_berech[k].getDANTEIL());
															pBerechObject.setCgeh(BasicFunktionBean.convertBigDecimalObject(p_berech[k].getCGEH()));
															pBerechObject.setAbljahr(p_berech[k].getABLJAHR());

															// Same year rule; the fallback year is the site's
															// year, not the activity's.
															if (Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
																pBerechObject.setJahr(jahr);
															}
															else {
																if (setEmptyJahr && BasicFunktionBean.isEmpty(p_berech[k].getJAHR())) {
																	pBerechObject.setJahr(jahr);
																}
																else {
																	pBerechObject.setJahr(p_berech[k].getJAHR());
																}
															}
															pBerechObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_berech[k].getAENDDAT()), "yyyyMMdd HH:mm"));

															pBerechNewIntkey = pBerechBean.addEintrag(pBerechObject, pTaetNewIntkey, saveDisableFields, sess);

															// pBerechList maps each BERECHNR from the file to
															// the intkey its new p_berech row received. It is
															// filled across all activities of this site, so a
															// BERECHNR must be unique within the whole
															// p_betrieb. A repeat in a later activity replaces
															// the earlier mapping, and the last one wins.
															if (pBerechList == null) {
																pBerechList = new HashMap<String, Long>();
															}
															// A null BERECHNR is stored under a null key, which
															// HashMap allows. p_freis never looks that key up,
															// because a null BERECHNR skips the lookup.
															pBerechList.put(p_berech[k].getBERECHNR(), pBerechNewIntkey);
														}
													}
												}
											}
										}
									}
								}
							}

							if (p_betrieb.getP_freis_Relation() != null) {
								p_freis = p_betrieb.getP_freis_Relation().getP_freis();
								if (p_freis != null) {
									for (int j = 0; j < p_freis.length; j++) {
										pFreisNewIntkey = null;

										if (p_freis[j] != null) {
											//P_freis importieren
											pFreisObject = new PFreisObject();
											// Every emission row of the site hangs off the site's
											// intkey, whether it was just added or kept from an
											// update.
											pFreisObject.setRefkey(pBetriebNewIntkey);
											pFreisObject.setRefkat(p_freis[j].getREFKAT());
											pFreisObject.setMedium(p_freis[j].getMEDIUM());
											pFreisObject.setStoffnr(p_freis[j].getSTOFFNR());
											pFreisObject.setJfracht(BasicFunktionBean.convertBigDecimalObject(p_freis[j].getJFRACHT()));
											pFreisObject.setVfracht(BasicFunktionBean.convertBigDecimalObject(p_freis[j].getVFRACHT()));

											//leere BIOFRACHT als 0 übernehmen
											String biofracht = p_freis[j].getBIOFRACHT();
											if (BasicFunktionBean.isEmpty(biofracht)) {
												biofracht = "0";
											}
											pFreisObject.setBiofracht(BasicFunktionBean.convertBigDecimalObject(biofracht));

											pFreisObject.setVbiofracht(p_freis[j].getVBIOFRACHT());
											pFreisObject.setBestim(p_freis[j].getBESTIM());
											pFreisObject.setBvcode(p_freis[j].getBVCODE());
											pFreisObject.setMessverf(p_freis[j].getMESSVERF());
											pFreisObject.setBvmet(p_freis[j].getBVMET());
											if (setSpecialValues) {
												pFreisObject.setGeheim(null);
											}
											else {
												pFreisObject.setGeheim(p_freis[j].getGEHEIM());
											}
											pFreisObject.setBamenge(BasicFunktionBean.convertBigDecimalObject(p_freis[j].getBAMENGE()));
											pFreisObject.setGeheimd(p_freis[j].getGEHEIMD());
											if (setSpecialValues) {
												pFreisObject.setBgeheimb(null);
											}
											else {
												pFreisObject.setBgeheimb(p_freis[j].getBGEHEIMB());
											}
											if (Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
												pFreisObject.setJahr(jahr);
											}
											else {
												if (setEmptyJahr && BasicFunktionBean.isEmpty(p_freis[j].getJAHR())) {
													pFreisObject.setJahr(jahr);
												}
												else {
													pFreisObject.setJahr(p_freis[j].getJAHR());
												}
											}
											pFreisObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_freis[j].getAENDDAT()), "yyyyMMdd HH:mm"));

											pBerechNewIntkey = null;
											// The link from p_freis to its calculation goes
											// through the map built while importing p_taet, so the
											// p_taet loop has to run before this one. Three cases
											// give refberech null: no p_berech imported at all, a
											// null BERECHNR, or a number not in the map.
											if (pBerechList != null && p_freis[j].getBERECHNR() != null) {
												pBerechNewIntkey = (Long)pBerechList.get(p_freis[j].getBERECHNR());
											}
											pFreisObject.setRefberech(pBerechNewIntkey);

											sGeheimk = null;
											if (BasicFunktionBean.isNotEmpty(p_freis[j].getGEHEIMK())) {
												sGeheimk = p_freis[j].getGEHEIMK().split(";");
												if (sGeheimk != null) {
													pFreisObject.setSGeheimk(sGeheimk);
												}
											}

											// Same threshold condition as on the deletion above,
											// so re-added rows are handled the way the deleted
											// ones were.
											if (setSpecialValues || Constants.CONFIG_XML0_IMPORT_SETSCHWELLWERTE) {
												//Schwellwerte mit updaten
												pFreisNewIntkey = pFreisBean.addEintrag(pFreisObject, pBetriebNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);
											}
											else {
												//Schwellwerte nicht mit updaten
												pFreisNewIntkey = pFreisBean.addEintrag(pFreisObject, pBetriebNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
											}
										}
									}
								}
							}

							if (p_betrieb.getP_vabw_Relation() != null) {
								p_vabw = p_betrieb.getP_vabw_Relation().getP_vabw();
								if (p_vabw != null)  {
									for (int j = 0; j < p_vabw.length; j++) {
										pVabwNewIntkey = null;

										if (p_vabw[j] != null) {
											//P_vabw importieren
											pVabwObject = new PVabwObject();
											pVabwObject.setRefkey(pBetriebNewIntkey);
											pVabwObject.setRefkat(p_vabw[j].getREFKAT());
											pVabwObject.setStoffnr(p_vabw[j].getSTOFFNR());
											pVabwObject.setJfracht(BasicFunktionBean.convertBigDecimalObject(p_vabw[j].getJFRACHT()));
											pVabwObject.setBestim(p_vabw[j].getBESTIM());
											pVabwObject.setBvcode(p_vabw[j].getBVCODE());
											pVabwObject.setMessverf(p_vabw[j].getMESSVERF());
											pVabwObject.setBvmet(p_vabw[j].getBVMET());
											if (setSpecialValues) {
												pVabwObject.setGeheim(null);
											}
											else {
												pVabwObject.setGeheim(p_vabw[j].getGEHEIM());
											}
											pVabwObject.setBamenge(BasicFunktionBean.convertBigDecimalObject(p_vabw[j].getBAMENGE()));
											pVabwObject.setGeheimd(p_vabw[j].getGEHEIMD());
											if (setSpecialValues) {
												pVabwObject.setBgeheimb(null);
											}
											else {
												pVabwObject.setBgeheimb(p_vabw[j].getBGEHEIMB());
											}
											if (Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
												pVabwObject.setJahr(jahr);
											}
											else {
												if (setEmptyJahr && BasicFunktionBean.isEmpty(p_vabw[j].getJAHR())) {
													pVabwObject.setJahr(jahr);
												}
												else {
													pVabwObject.setJahr(p_vabw[j].getJAHR());
												}
											}
											pVabwObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_vabw[j].getAENDDAT()), "yyyyMMdd HH:mm"));

											sGeheimk = null;
											if (BasicFunktionBean.isNotEmpty(p_vabw[j].getGEHEIMK())) {
												sGeheimk = p_vabw[j].getGEHEIMK().split(";");
												if (sGeheimk != null) {
													pVabwObject.setSGeheimk(sGeheimk);
												}
											}

											// Threshold flag as for p_freis; keep the condition in
											// step with the deletion of p_vabw.
											if (setSpecialValues || Constants.CONFIG_XML0_IMPORT_SETSCHWELLWERTE) {
												//Schwellwerte mit updaten
												pVabwNewIntkey = pVabwBean.addEintrag(pVabwObject, pBetriebNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);
											}
											else {
												//Schwellwerte nicht mit updaten
												pVabwNewIntkey = pVabwBean.addEintrag(pVabwObject, pBetriebNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
											}
										}
									}
								}
							}

							if (p_betrieb.getP_vabf_Relation() != null) {
								p_vabf = p_betrieb.getP_vabf_Relation().getP_vabf();
								if (p_vabf != null) {
									for (int j = 0; j < p_vabf.length; j++) {
										pVabfNewIntkey = null;

										if (p_vabf[j] != null) {
											//P_vabf importieren
											pVabfObject = new PVabfObject();
											pVabfObject.setRefkey(pBetriebNewIntkey);
											pVabfObject.setRefkat(p_vabf[j].getREFKAT());
											pVabfObject.setAbfart(p_vabf[j].getABFART());
											pVabfObject.setAland(p_vabf[j].getALAND());
											pVabfObject.setVerbes(p_vabf[j].getVERBES());
											pVabfObject.setMenge(BasicFunktionBean.convertBigDecimalObject(p_vabf[j].getMENGE()));
											pVabfObject.setBestim(p_vabf[j].getBESTIM());
											pVabfObject.setBvcode(p_vabf[j].getBVCODE());
											pVabfObject.setBvmet(p_vabf[j].getBVMET());
											pVabfObject.setVvb(p_vabf[j].getVVB());
											pVabfObject.setVbname(p_vabf[j].getVBNAME());
											pVabfObject.setVbstaat(p_vabf[j].getVBSTAAT());
											pVabfObject.setVbort(p_vabf[j].getVBORT());
											pVabfObject.setVbplz(p_vabf[j].getVBPLZ());
											pVabfObject.setVbstr(p_vabf[j].getVBSTR());
											pVabfObject.setVbstrnr(p_vabf[j].getVBSTRNR());
											pVabfObject.setVvbsv(p_vabf[j].getVVBSV());
											pVabfObject.setVbsstaat(p_vabf[j].getVBSSTAAT());
											pVabfObject.setVbsort(p_vabf[j].getVBSORT());
											pVabfObject.setVbsplz(p_vabf[j].getVBSPLZ());
											pVabfObject.setVbsstr(p_vabf[j].getVBSSTR());
											pVabfObject.setVbsstrnr(p_vabf[j].getVBSSTRNR());
											if (setSpecialValues) {
												pVabfObject.setGeheim(null);
											}
											else {
												pVabfObject.setGeheim(p_vabf[j].getGEHEIM());
											}
											pVabfObject.setGeheimd(p_vabf[j].getGEHEIMD());
											pVabfObject.setBgeheimp(p_vabf[j].getBGEHEIMP());
											if (setSpecialValues) {
												pVabfObject.setBgeheimb(null);
											}
											else {
												pVabfObject.setBgeheimb(p_vabf[j].getBGEHEIMB());
											}
											if (Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
												pVabfObject.setJahr(jahr);
											}
											else {
												if (setEmptyJahr && BasicFunktionBean.isEmpty(p_vabf[j].getJAHR())) {
													pVabfObject.setJahr(jahr);
												}
												else {
													pVabfObject.setJahr(p_vabf[j].getJAHR());
												}
											}
											pVabfObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(p_vabf[j].getAENDDAT()), "yyyyMMdd HH:mm"));

											sGeheimk = null;
											if (BasicFunktionBean.isNotEmpty(p_vabf[j].getGEHEIMK())) {
												sGeheimk = p_vabf[j].getGEHEIMK().split(";");
												if (sGeheimk != null) {
													pVabfObject.setSGeheimk(sGeheimk);
												}
											}

											// Threshold flag as for p_freis and p_vabw; keep it in
											// step with the deletion of p_vabf.
											if (setSpecialValues || Constants.CONFIG_XML0_IMPORT_SETSCHWELLWERTE) {
												//Schwellwerte mit updaten
												pVabfNewIntkey = pVabfBean.addEintrag(pVabfObject, pBetriebNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);
											}
											else {
												//Schwellwerte nicht mit updaten
												pVabfNewIntkey = pVabfBean.addEintrag(pVabfObject, pBetriebNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
											}
										}
									}
								}
							}

							// Counted once per site; child failures are not counted but abort the
							// call.
							xmlStatusObject.setCountPBetriebCorrect(xmlStatusObject.getCountPBetriebCorrect() + 1);
						}
						else {
							// Reached when updateOnly excluded the site.
							xmlStatusObject.setCountPBetriebError(xmlStatusObject.getCountPBetriebError() + 1);
						}
					}
					else {
						//Berechtigung nicht OK
						xmlStatusObject.setCountPBetriebError(xmlStatusObject.getCountPBetriebError() + 1);
					}
				}

			}

			else if ("GFA".equals(modul)) {
				//GFA-Eintrag importieren
				akz = null;
				gGfaNewIntkey = null;
				sArbIntkey = null;
				sAnlIntkey = null;
				sAnIntkey = null;
				jahr = null;
				land = null;
				bericht = null;
				g_gfa = null;

				g_gfa = (G_gfa)obj;
				if (g_gfa != null) {
					jahr = g_gfa.getJAHR();
					land = g_gfa.getLAND();
					bericht = g_gfa.getBERICHT();

					where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa.getASTNR())) + "'";
					where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa.getBEHNR())) + "'";
					where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
					where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";

					where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);
					// Same scoped workplace lookup as for PRTR; a workplace outside the user's
					// scope counts as missing.
					sArbIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_arb", where, Hibernate.LONG, sess);

					if (Constants.CONFIG_CHECKRECHTEAKZMODULE) {
						//Behörden-AKZ mit astnr holen
						where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa.getASTNR())) + "'";
						where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa.getBEHNR())) + "'";
						where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
						where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";

						where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);
						akz = (String)SQLBasicFunktionBean.findDBValue("akz", "s_arb", where, Hibernate.STRING, sess);
					}
					else {
						akz = null;
					}

					// As for PRTR, the record is written only if permission holds and the
					// workplace exists.
					if (SQLBerechtigungBean.checkDaten(land, g_gfa.getBEHNR(), akz, g_gfa.getASTNR(), userObject) && sArbIntkey != null) {
						//Berechtigung OK

						//bereits vorhandener Eintrag in der Datenbank suchen
						where = "idnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa.getIDNR())) + "'";
						where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa.getBEHNR())) + "'";
						where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
						where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";
						where += " AND bericht='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(bericht)) + "'";

						where = SQLBerechtigungBean.whereG_GfaDatenList(where, "g_gfa", userObject);

						// An existing GFA record is recognised by IDNR, BEHNR, jahr, land and
						// BERICHT within the user's scope. ASTNR is not part of this key, and the
						// same IDNR under another BERICHT is a separate record.
						if (!SQLBasicFunktionBean.checkDataset("intkey", "g_gfa", where, Hibernate.LONG, sess)) {
							update = false;
							gGfaNewIntkey = null;
						}
						else {
							update = true;
							gGfaNewIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "g_gfa", where, Hibernate.LONG, sess);
						}

						if ((!updateOnly) || (updateOnly && update && updateIntkey == null) ||
								(updateOnly && update && updateIntkey != null && updateIntkey.equals(gGfaNewIntkey))) {

							gGfaObject = new GGfaObject();
							gGfaObject.setIntkey(gGfaNewIntkey);
							gGfaObject.setRefkat(g_gfa.getREFKAT());
							gGfaObject.setRefkey(sArbIntkey);
							// sAnlIntkey is still null here from the reset at the start of the
							// branch. The looked-up value is set again after the searches below.
							gGfaObject.setRefkata(sAnlIntkey);

							// Installation and part are resolved from ANLNR and ANNR under the
							// workplace. The part is searched only when the installation was
							// found, so an unknown ANLNR leaves both links null.
							if (sArbIntkey != null) {
								//Anlage-IntKey anhand der Arbeitsstätte holen
								where = "anlnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa.getANLNR())) + "'";
								where += " AND refkey=" + sArbIntkey;
								sAnlIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_anl", where, Hibernate.LONG, sess);
							}
							if (sAnlIntkey != null) {
								//Anlagenteil-IntKey anhand der Anlage holen
								where = "annr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa.getANNR())) + "'";
								where += " AND refkey=" + sAnlIntkey;
								sAnIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_an", where, Hibernate.LONG, sess);
							}

							// Final links; null where no installation or part matched.
							gGfaObject.setRefkata(sAnlIntkey);
							gGfaObject.setRefkatan(sAnIntkey);

							gGfaObject.setJahr(g_gfa.getJAHR());
							gGfaObject.setLand(g_gfa.getLAND());
							gGfaObject.setBehnr(g_gfa.getBEHNR());
							gGfaObject.setAstnr(g_gfa.getASTNR());
							gGfaObject.setIdnr(g_gfa.getIDNR());
							gGfaObject.setName1(g_gfa.getNAME1());
							gGfaObject.setName2(g_gfa.getNAME2());
							gGfaObject.setStrasse(g_gfa.getSTRASSE());
							gGfaObject.setNr(g_gfa.getNR());
							gGfaObject.setPlzstr(g_gfa.getPLZSTR());
							gGfaObject.setOrt(g_gfa.getORT());
							gGfaObject.setGemde(g_gfa.getGEMDE());
							gGfaObject.setEmail(g_gfa.getEMAIL());
							gGfaObject.setAnlnr(g_gfa.getANLNR());
							gGfaObject.setAnnr(g_gfa.getANNR());
							gGfaObject.setAnlname(g_gfa.getANLNAME());
							gGfaObject.setTeilraff(g_gfa.getTEILRAFF());
							gGfaObject.setAuswsox(BasicFunktionBean.convertBigDecimalObject(g_gfa.getAUSWSOX()));
							gGfaObject.setAuswnox(BasicFunktionBean.convertBigDecimalObject(g_gfa.getAUSWNOX()));
							gGfaObject.setAuswstb(BasicFunktionBean.convertBigDecimalObject(g_gfa.getAUSWSTB()));
							if (setSpecialValues) {
								gGfaObject.setFreigabe(null);
							}
							else {
								gGfaObject.setFreigabe(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(g_gfa.getFREIGABE()), "yyyyMMdd HH:mm"));
							}
							gGfaObject.setAbgabeer(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(g_gfa.getABGABEER()), "yyyyMMdd HH:mm"));
							if (setSpecialValues) {
								gGfaObject.setAbgabele(null);
								gGfaObject.setBearb("02");
								gGfaObject.setPruefdb(null);
							}
							else {
								gGfaObject.setAbgabele(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(g_gfa.getABGABELE()), "yyyyMMdd HH:mm"));
								gGfaObject.setBearb(g_gfa.getBEARB());
								gGfaObject.setPruefdb(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(g_gfa.getPRUEFDB()), "yyyyMMdd HH:mm"));
							}
							gGfaObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(g_gfa.getAENDDAT()), "yyyyMMdd HH:mm"));
							if (setSpecialValues) {
								gGfaObject.setPruefgfa(null);
								gGfaObject.setBbemerk(null);
							}
							else {
								gGfaObject.setPruefgfa(g_gfa.getPRUEFGFA());
								gGfaObject.setBbemerk(g_gfa.getBBEMERK());
							}
							gGfaObject.setAkz(akz);
							gGfaObject.setAnlagetyp(g_gfa.getANLAGETYP());
							gGfaObject.setFwlinst(BasicFunktionBean.convertBigDecimalObject(g_gfa.getFWLINST()));
							gGfaObject.setErmsox(g_gfa.getERMSOX());
							gGfaObject.setErmnox(g_gfa.getERMNOX());
							gGfaObject.setErmstb(g_gfa.getERMSTB());
							gGfaObject.setBemerk(g_gfa.getBEMERK());
							gGfaObject.setSname(g_gfa.getSNAME());
							gGfaObject.setStelefon(g_gfa.getSTELEFON());
							gGfaObject.setSfax(g_gfa.getSFAX());
							gGfaObject.setSemail(g_gfa.getSEMAIL());
							gGfaObject.setBericht(g_gfa.getBERICHT());
							gGfaObject.setFehlanz(BasicFunktionBean.booleanValueDB(g_gfa.getFEHLANZ()));
							gGfaObject.setFwlgen(BasicFunktionBean.convertBigDecimalObject(g_gfa.getFWLGEN()));
							gGfaObject.setBetaufdat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(g_gfa.getBETAUFDAT()), "yyyyMMdd HH:mm"));
							gGfaObject.setWaenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(g_gfa.getWAENDDAT()), "yyyyMMdd HH:mm"));
							gGfaObject.setWaendtxt(g_gfa.getWAENDTXT());
							gGfaObject.setBetriebstd(g_gfa.getBETRIEBSTD());
							gGfaObject.setBstdvorj(g_gfa.getBSTDVORJ());
							gGfaObject.setBstdvorj1(g_gfa.getBSTDVORJ1());
							gGfaObject.setBstdvorj2(g_gfa.getBSTDVORJ2());
							gGfaObject.setBstdvorj3(g_gfa.getBSTDVORJ3());
							gGfaObject.setBstdvorj4(g_gfa.getBSTDVORJ4());
							gGfaObject.setAusnahme(g_gfa.getAUSNAHME());
							gGfaObject.setFwant(g_gfa.getFWANT());
							gGfaObject.setFwtxt(g_gfa.getFWTXT());
							gGfaObject.setVerzicht(g_gfa.getVERZICHT());
							gGfaObject.setVerzbstd(g_gfa.getVERZBSTD());
							gGfaObject.setAenddatb(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(g_gfa.getAENDDATB()), "yyyyMMdd HH:mm"));

							// On update the furnace types and fuels of the existing record are
							// removed first and rebuilt from the file, as in the other modules.
							if (update) {
								gFeuartObjectList = null;
								gFeuartIntkeys = null;
								gFeuartObjectList = gFeuartBean.loadEintraege(gGfaNewIntkey, sess);
								if (gFeuartObjectList != null) {
									gFeuartIntkeys = new Long[gFeuartObjectList.length];
									for (int k = 0; k < gFeuartObjectList.length; k ++) {
										if (gFeuartObjectList[k] != null) {
											gFeuartIntkeys[k] = gFeuartObjectList[k].getIntkey(); 
										}
									}
								}

								// Rows are deleted by parent key, not by the collected keys. The
								// array only gates the call, which therefore also runs when an
								// empty array was loaded.
								if (gFeuartIntkeys != null) {
									gFeuartBean.deleteEintraege(gGfaNewIntkey, sess);
								}

								gBrennObjectList = null;
								gBrennIntkeys = null;
								gBrennObjectList = gBrennBean.loadEintraege(gGfaNewIntkey, sess);

								if (gBrennObjectList != null) {
									gBrennIntkeys = new Long[gBrennObjectList.length];
									for (int k = 0; k < gBrennObjectList.length; k ++) {
										if (gBrennObjectList[k] != null) {
											gBrennIntkeys[k] = gBrennObjectList[k].getIntkey(); 
											// Fuel rows are deleted one at a time while their keys
											// are collected.
											gBrennBean.deleteEintrag(gBrennIntkeys[k], sess);
										}
									}
								}

								gGfaBean.saveEintrag(gGfaObject, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);
							}
							else {
								// The new GFA intkey is the refkey of every furnace type and fuel
								// added below.
								gGfaNewIntkey = gGfaBean.addEintrag(gGfaObject, userObject, rechteBean, checkRechte, saveDisableFields, true, setDefaultBearb, sess);
							}
							intkey = gGfaNewIntkey;
							xmlStatusObject.setIntKey(intkey);

							if (g_gfa.getGgfa_gfeuart_Relation() != null) {
								g_gfeuart = g_gfa.getGgfa_gfeuart_Relation().getG_gfeuart();
								if (g_gfeuart != null) {
									for (int j = 0; j < g_gfeuart.length; j++) {
										gFeuartNewIntkey = null;

										if (g_gfeuart[j] != null) {
											//GFeuart importieren
											GFeuartObject gFeuartObject = new GFeuartObject();
											gFeuartObject.setRefkey(gGfaNewIntkey);
											gFeuartObject.setFeuartnr(g_gfeuart[j].getFEUARTNR());
											// Each furnace type is added under the GFA record. The
											// boolean arguments are fixed here and do not follow
											// checkRechte or saveDisableFields.
											gFeuartNewIntkey = gFeuartBean.addEintrag(gFeuartObject, userObject, rechteBean, true, false, true, true, sess);
										}
									}
								}
							}

							if (g_gfa.getGgfa_gbrenn_Relation() != null) {
								g_gbrenn = g_gfa.getGgfa_gbrenn_Relation().getG_gbrenn();
								if (g_gbrenn != null) {
									for (int j = 0; j < g_gbrenn.length; j++) {
										gBrennNewIntkey = null;

										if (g_gbrenn[j] != null) {
											//GBrenn importieren
											GBrennObject gBrennObject = new GBrennObject();
											gBrennObject.setRefkey(gGfaNewIntkey);
											gBrennObject.setBrkatnr(g_gbrenn[j].getBRKATNR());
											gBrennObject.setBrstoffnr(g_gbrenn[j].getBRSTOFFNR());
											gBrennObject.setEngeins(BasicFunktionBean.convertBigDecimalObject(g_gbrenn[j].getENGEINS()));

											gBrennNewIntkey = gBrennBean.addEintrag(gBrennObject, userObject, rechteBean, true, false, true, true, sess);

											if (g_gbrenn[j].getG_gbrenn_s() != null) {
												g_gbrenn_s = g_gbrenn[j].getG_gbrenn_s();
												if (g_gbrenn_s != null) {
													//G_gbrenn_s importieren
													gBrennSNewIntkey = null;
													GBrennSObject gBrennSObject = new GBrennSObject();
													// gBrennS is a single object per fuel entry and
													// refers to the fuel row just added, so it must
													// follow that addEintrag.
													gBrennSObject.setRefkey(gBrennNewIntkey);
													gBrennSObject.setSgehalt01(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT01()));
													gBrennSObject.setSgehalt02(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT02()));
													gBrennSObject.setSgehalt03(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT03()));
													gBrennSObject.setSgehalt04(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT04()));
													gBrennSObject.setSgehalt05(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT05()));
													gBrennSObject.setSgehalt06(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT06()));
													gBrennSObject.setSgehalt07(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT07()));
													gBrennSObject.setSgehalt08(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT08()));
													gBrennSObject.setSgehalt09(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT09()));
													gBrennSObject.setSgehalt10(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT10()));
													gBrennSObject.setSgehalt11(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT11()));
													gBrennSObject.setSgehalt12(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSGEHALT12()));
													gBrennSObject.setSabgrad01(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD01()));
													gBrennSObject.setSabgrad02(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD02()));
													gBrennSObject.setSabgrad03(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD03()));
													gBrennSObject.setSabgrad04(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD04()));
													gBrennSObject.setSabgrad05(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD05()));
													gBrennSObject.setSabgrad06(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD06()));
													gBrennSObject.setSabgrad07(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD07()));
													gBrennSObject.setSabgrad08(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD08()));
													gBrennSObject.setSabgrad09(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD09()));
													gBrennSObject.setSabgrad10(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD10()));
													gBrennSObject.setSabgrad11(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD11()));
													gBrennSObject.setSabgrad12(BasicFunktionBean.convertBigDecimalObject(g_gbrenn_s.getSABGRAD12()));

													gBrennSObject.setAusngrund(g_gbrenn_s.getAUSNGRUND());

													gBrennSNewIntkey = gBrennSBean.addEintrag(gBrennSObject, gBrennNewIntkey, true, sess);
												}
											}
										}
									}
								}
							}

							// Counted once per GFA record.
							xmlStatusObject.setCountGGfaCorrect(xmlStatusObject.getCountGGfaCorrect() + 1);
						}
						else {
							// Reached when updateOnly excluded the record.
							xmlStatusObject.setCountGGfaError(xmlStatusObject.getCountGGfaError() + 1);
						}
					}
					else {
						//Berechtigung nicht OK
						xmlStatusObject.setCountGGfaError(xmlStatusObject.getCountGGfaError() + 1);
					}
				}

			}
			else if ("E11".equals(modul)) {
				//E11-Eintrag importieren
				akz = null;
				eBetrstNewIntkey = null;
				eAnlageNewIntkey = null;
				eAnNewIntkey = null;
				eQuelleNewIntkey = null;
				eGhsNewIntkey = null;
				eBrennNewIntkey = null;
				eTierNewIntkey = null;
				eEvNewIntkey = null;
				eEmisNewIntkey = null;
				sArbIntkey = null;
				sAnlIntkey = null;
				sAnIntkey = null;
				jahr = null;
				land = null;
				e_betrst = null;

				von = null;
				bis = null;

				e_betrst = (E_betrst)obj;
				if (e_betrst != null) {
					jahr = e_betrst.getJAHR();
					land = e_betrst.getLAND();

					// Preloaded for the same reason as in the master-data branch: installations
					// and parts below resolve LEISTBEZ against r1106 for this jahr and land.
					if (Constants.CONFIG_LOADREFERENCEOBJECT) {
						r1106Bean = new R1106Bean();
						r1106ObjectList = r1106Bean.loadEintraege(null, jahr, land, userObject, sess);
					}

					where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_betrst.getASTNR())) + "'";
					where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_betrst.getBEHNR())) + "'";
					where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
					where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";

					where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);

					// Same scoped workplace lookup as in the other modules.
					sArbIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_arb", where, Hibernate.LONG, sess);

					if (Constants.CONFIG_CHECKRECHTEAKZMODULE) {
						//Behörden-AKZ mit astnr holen
						where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_betrst.getASTNR())) + "'";
						where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_betrst.getBEHNR())) + "'";
						where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
						where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";

						where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);
						akz = (String)SQLBasicFunktionBean.findDBValue("akz", "s_arb", where, Hibernate.STRING, sess);
					}
					else {
						akz = null;
					}

					// Written only when permission holds and the workplace exists in the user's
					// scope.
					if (SQLBerechtigungBean.checkDaten(land, e_betrst.getBEHNR(), akz, e_betrst.getASTNR(), userObject) && sArbIntkey != null) {
						//Berechtigung OK

						where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_betrst.getASTNR())) + "'";
						where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_betrst.getBEHNR())) + "'";
						where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(jahr)) + "'";
						where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";

						where = SQLBerechtigungBean.whereE_BetrstDatenList(where, "e_betrst", userObject);

						// An existing e_betrst is recognised by ASTNR, BEHNR, jahr and land within
						// the user's scope.
						if (!SQLBasicFunktionBean.checkDataset("intkey", "e_betrst", where, Hibernate.LONG, sess)) {
							update = false;
							eBetrstNewIntkey = null;
						}
						else {
							update = true;
							eBetrstNewIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "e_betrst", where, Hibernate.LONG, sess);
						}

						if ((!updateOnly) || (updateOnly && update && updateIntkey == null) ||
								(updateOnly && update && updateIntkey != null && updateIntkey.equals(eBetrstNewIntkey))) {

							eBetrstObject = new EBetrstObject();
							eBetrstObject.setIntkey(eBetrstNewIntkey);
							eBetrstObject.setRefkatbt(e_betrst.getREFKATBT());
							eBetrstObject.setRefkatbs(e_betrst.getREFKATBS());
							eBetrstObject.setRefkey(sArbIntkey);
							eBetrstObject.setLand(e_betrst.getLAND());
							eBetrstObject.setBehnr(e_betrst.getBEHNR());
							eBetrstObject.setAstnr(e_betrst.getASTNR());
							eBetrstObject.setAkz(akz);
							eBetrstObject.setJahr(e_betrst.getJAHR());
							eBetrstObject.setBname1(e_betrst.getBNAME1());
							eBetrstObject.setBname2(e_betrst.getBNAME2());
							eBetrstObject.setBstrasse(e_betrst.getBSTRASSE());
							eBetrstObject.setBnr(e_betrst.getBNR());
							eBetrstObject.setBplzstr(e_betrst.getBPLZSTR());
							eBetrstObject.setBort(e_betrst.getBORT());
							eBetrstObject.setBortstl(e_betrst.getBORTSTL());
							eBetrstObject.setBpfach(e_betrst.getBPFACH());
							eBetrstObject.setBplzf(e_betrst.getBPLZF());
							eBetrstObject.setName1(e_betrst.getNAME1());
							eBetrstObject.setName2(e_betrst.getNAME2());
							eBetrstObject.setStrasse(e_betrst.getSTRASSE());
							eBetrstObject.setNr(e_betrst.getNR());
							eBetrstObject.setPlzstr(e_betrst.getPLZSTR());
							eBetrstObject.setOrt(e_betrst.getORT());
							eBetrstObject.setGemde(e_betrst.getGEMDE());
							eBetrstObject.setOrtstl(e_betrst.getORTSTL());
							eBetrstObject.setPlzf(e_betrst.getPLZF());
							eBetrstObject.setPfach(e_betrst.getPFACH());
							eBetrstObject.setNace(e_betrst.getNACE());
							eBetrstObject.setGeheimpd(Boolean.valueOf(e_betrst.getGEHEIMPD()));
							eBetrstObject.setGeheimpdz(Boolean.valueOf(e_betrst.getGEHEIMPDZ()));
							eBetrstObject.setNace(e_betrst.getNACE());
							eBetrstObject.setEmail(e_betrst.getEMAIL());
							eBetrstObject.setSname(e_betrst.getSNAME());
							eBetrstObject.setStelefon(e_betrst.getSTELEFON());
							eBetrstObject.setSfax(e_betrst.getSFAX());
							eBetrstObject.setSemail(e_betrst.getSEMAIL());
							eBetrstObject.setBemerk(e_betrst.getBEMERK());
							if (setSpecialValues) {
								eBetrstObject.setBearb("02");
							}
							else {
								eBetrstObject.setBearb(e_betrst.getBEARB());
							}
							eBetrstObject.setFreigabe(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_betrst.getFREIGABE()), "yyyyMMdd HH:mm"));
							eBetrstObject.setAbgabe(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_betrst.getABGABE()), "yyyyMMdd HH:mm"));
							if (setSpecialValues) {
								eBetrstObject.setAbgabel(null);
								eBetrstObject.setPruefl(null);
								eBetrstObject.setPruefg(null);
								eBetrstObject.setBbemerk(null);
							}
							else {
								eBetrstObject.setAbgabel(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_betrst.getABGABEL()), "yyyyMMdd HH:mm"));
								eBetrstObject.setPruefl(e_betrst.getPRUEFL());
								eBetrstObject.setPruefg(e_betrst.getPRUEFG());
								eBetrstObject.setBbemerk(e_betrst.getBBEMERK());
							}
							if (setSpecialValues) {
								eBetrstObject.setPruefdb(null);
							}
							else {
								eBetrstObject.setPruefdb(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_betrst.getPRUEFDB()), "yyyyMMdd HH:mm"));
							}
							if (setSpecialValues) {
								eBetrstObject.setLaenddat(new Date());
							}
							else {
								eBetrstObject.setLaenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_betrst.getLAENDDAT()), "yyyyMMdd HH:mm"));
							}
							eBetrstObject.setDatenhht(e_betrst.getDATENHHT());
							// ejahr is always the top-level year. The E11 rows below set ejahr the
							// same way, so setEmptyJahr and CONFIG_XML_IMPORT_SETMAIN_JAHR play no
							// part in this module.
							eBetrstObject.setEjahr(jahr);
							eBetrstObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_betrst.getAENDDAT()), "yyyyMMdd HH:mm"));

							// Replace strategy as elsewhere: installations and sources of the
							// existing e_betrst are deleted before it is saved, and the file's
							// rows are added again.
							if (update) {
								eAnlageObjectList = null;
								eAnlageIntkeys = null;
								eAnlageObjectList = eAnlageBean.loadEintraege(eBetrstNewIntkey, sess); 
								if (eAnlageObjectList != null) {
									eAnlageIntkeys = new Long[eAnlageObjectList.length];
									for (int k = 0; k < eAnlageObjectList.length; k ++) {
										if (eAnlageObjectList[k] != null) {
											eAnlageIntkeys[k] = eAnlageObjectList[k].getIntkey(); 
										}
									}
								}

								if (eAnlageIntkeys != null) {
									eAnlageBean.deleteEintraege(eAnlageIntkeys, eBetrstNewIntkey, userObject, sess);
								}

								eQuelleObjectList = null;
								eQuelleIntkeys = null;
								eQuelleObjectList = eQuelleBean.loadEintraege(eBetrstNewIntkey, false, null, sess);
								if (eQuelleObjectList != null) {
									eQuelleIntkeys = new Long[eQuelleObjectList.length];
									for (int k = 0; k < eQuelleObjectList.length; k ++) {
										if (eQuelleObjectList[k] != null) {
											eQuelleIntkeys[k] = eQuelleObjectList[k].getIntkey(); 
										}
									}
								}

								if (eQuelleIntkeys != null) {
									eQuelleBean.deleteEintraege(eQuelleIntkeys, eBetrstNewIntkey, userObject, sess);
								}

								// Saved under the existing intkey after its children were removed.
								eBetrstBean.saveEintrag(eBetrstObject, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);
							}
							else {
								// The new intkey from addEintrag is the refkey of every source and
								// installation below and the scope of the QUELLNR lookups.
								eBetrstNewIntkey = eBetrstBean.addEintrag(eBetrstObject, userObject, rechteBean, checkRechte, saveDisableFields, true, setDefaultBearb, sess);
							}
							intkey = eBetrstNewIntkey;
							// Reported before the children are imported.
							xmlStatusObject.setIntKey(intkey);

							// Site-level sources go in before the installations on purpose. The
							// e_ev rows further down look up their source by QUELLNR in e_quelle,
							// and that search has to find these rows.
							if (e_betrst.getE_quelle_Relation() != null) {
								e_quelle = e_betrst.getE_quelle_Relation().getE_quelle();
								if (e_quelle != null) {
									for (int j = 0; j < e_quelle.length; j++) {
										eQuelleNewIntkey = null;

										if (e_quelle[j] != null) {
											//E_quelle importieren
											eQuelleObject = new EQuelleObject();
											eQuelleObject.setRefkata(e_quelle[j].getREFKATA());
											eQuelleObject.setRefkey(eBetrstNewIntkey);
											eQuelleObject.setQuellnr(e_quelle[j].getQUELLNR());
											eQuelleObject.setAuslnr(e_quelle[j].getAUSLNR());
											eQuelleObject.setQuellbez(e_quelle[j].getQUELLBEZ());
											eQuelleObject.setRechts(e_quelle[j].getRECHTS());
											eQuelleObject.setHoch(e_quelle[j].getHOCH());
											eQuelleObject.setGrefsys(BasicFunktionBean.convertIntegerObject(e_quelle[j].getGREFSYS()));
											eQuelleObject.setFlaeche(BasicFunktionBean.convertBigDecimalObject(e_quelle[j].getFLAECHE()));
											eQuelleObject.setGeomhoeh(BasicFunktionBean.convertBigDecimalObject(e_quelle[j].getGEOMHOEH()));
											eQuelleObject.setGeheim(e_quelle[j].getGEHEIM());
											eQuelleObject.setGeheimb(e_quelle[j].getGEHEIMB());
											eQuelleObject.setDatenhht(e_quelle[j].getDATENHHT());
											eQuelleObject.setEjahr(jahr);
											eQuelleObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_quelle[j].getAENDDAT()), "yyyyMMdd HH:mm"));

											eQuelleNewIntkey = eQuelleBean.addEintrag(eQuelleObject, eBetrstNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);
										}
									}
								}
							}

							if (e_betrst.getE_anlage_Relation() != null) {
								e_anlage = e_betrst.getE_anlage_Relation().getE_anlage();
								if (e_anlage != null) {
									for (int j = 0; j < e_anlage.length; j++) {
										eAnlageNewIntkey = null;
										// Reset per installation. An installation whose NR has no
										// s_anl match gets a null refanl rather than the previous
										// installation's link, and its parts are then not
										// searched.
										sAnlIntkey = null;

										if (e_anlage[j] != null) {
											//Referenz auf s_anl
											if (sArbIntkey != null) {
												where = "anlnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_anlage[j].getNR())) + "'";
												where += " AND refkey=" + sArbIntkey.longValue();
												sAnlIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_anl", where, Hibernate.LONG, sess);
											}

											//E_anlage importieren
											eAnlageObject = new EAnlageObject();
											eAnlageObject.setRefkata(e_anlage[j].getREFKATA());
											eAnlageObject.setRefkey(eBetrstNewIntkey);
											// Links the E11 installation to the master-data
											// installation with the same number; null when none
											// was found.
											eAnlageObject.setRefanl(sAnlIntkey);
											eAnlageObject.setNr(e_anlage[j].getNR());
											eAnlageObject.setName(e_anlage[j].getNAME());
											eAnlageObject.setNr4bv(e_anlage[j].getNR4BV());
											eAnlageObject.setNrivu(e_anlage[j].getNRIVU());
											eAnlageObject.setNrprtr(e_anlage[j].getNRPRTR());
											eAnlageObject.setHtprtr(e_anlage[j].getHTPRTR());
											eAnlageObject.setEpflicht(e_anlage[j].getEPFLICHT());
											eAnlageObject.setErklart(e_anlage[j].getERKLART());
											eAnlageObject.setLeistung(BasicFunktionBean.convertBigDecimalObject(e_anlage[j].getLEISTUNG()));
											eAnlageObject.setLeistein(e_anlage[j].getLEISTEIN());
											if (BasicFunktionBean.isNotEmpty(e_anlage[j].getLEISTBEZ())) {
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													value = null;
													if (r1106ObjectList != null) {
														r1106Object = r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(e_anlage[j].getLEISTBEZ()), null, null);
														if (r1106Object != null) {
															value = r1106Object.getKtext();
														}
													}
												}
												else {
													//Referenzwert ('r1106') mit Schlüssel 'leistbez' holen
													where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_anlage[j].getLEISTBEZ())) + "'";
													where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", jahr, land, userObject);
													value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
												}
												if (BasicFunktionBean.isNotEmpty(value)) {
													eAnlageObject.setLeistbez(value);
												}
												else {
													eAnlageObject.setLeistbez(e_anlage[j].getLEISTBEZ());
												}
											}
											else {
												eAnlageObject.setLeistbez(e_anlage[j].getLEISTBEZ());
											}
											eAnlageObject.setGeheim(e_anlage[j].getGEHEIM());
											eAnlageObject.setGeheimb(e_anlage[j].getGEHEIMB());
											eAnlageObject.setDatenhht(e_anlage[j].getDATENHHT());
											eAnlageObject.setEjahr(jahr);
											eAnlageObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_anlage[j].getAENDDAT()), "yyyyMMdd HH:mm"));
											eAnlageNewIntkey = eAnlageBean.addEintrag(eAnlageObject, eBetrstNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);

											// This installation's sources are added before its
											// parts, substances and e_ev rows for the same reason.
											// Their QUELLNR search accepts rows whose refanl is
											// this installation.
											if (e_anlage[j].getE_quelle_Relation() != null) {
												e_quelle = e_anlage[j].getE_quelle_Relation().getE_quelle();
												if (e_quelle != null) {
													for (int k = 0; k < e_quelle.length; k++) {
														eQuelleNewIntkey = null;

														if (e_quelle[k] != null) {
															//E_quelle importieren
															eQuelleObject = new EQuelleObject();
															eQuelleObject.setRefkata(e_quelle[k].getREFKATA());
															eQuelleObject.setRefkey(eBetrstNewIntkey);
															eQuelleObject.setRefanl(eAnlageNewIntkey);
															eQuelleObject.setQuellnr(e_quelle[k].getQUELLNR());
															eQuelleObject.setAuslnr(e_quelle[k].getAUSLNR());
															eQuelleObject.setQuellbez(e_quelle[k].getQUELLBEZ());
															eQuelleObject.setRechts(e_quelle[k].getRECHTS());
															eQuelleObject.setHoch(e_quelle[k].getHOCH());
															eQuelleObject.setGrefsys(BasicFunktionBean.convertIntegerObject(e_quelle[k].getGREFSYS()));
															eQuelleObject.setFlaeche(BasicFunktionBean.convertBigDecimalObject(e_quelle[k].getFLAECHE()));
															eQuelleObject.setGeomhoeh(BasicFunktionBean.convertBigDecimalObject(e_quelle[k].getGEOMHOEH()));
															eQuelleObject.setGeheim(e_quelle[k].getGEHEIM());
															eQuelleObject.setGeheimb(e_quelle[k].getGEHEIMB());
															eQuelleObject.setDatenhht(e_quelle[k].getDATENHHT());
															eQuelleObject.setEjahr(jahr);
															eQuelleObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_quelle[k].getAENDDAT()), "yyyyMMdd HH:mm"));

															eQuelleNewIntkey = eQuelleBean.addEintrag(eQuelleObject, eBetrstNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);
														}
													}
												}
											}

											if (e_anlage[j].getE_an_Relation() != null) {
												e_an = e_anlage[j].getE_an_Relation().getE_an();
												if (e_an != null) {
													for (int k = 0; k < e_an.length; k++) {
														eAnNewIntkey = null;
														// Reset per part. The s_an search runs only when the
														// installation was matched.
														sAnIntkey = null;

														if (e_an[k] != null) {
															//Referenz auf s_an
															if (sAnlIntkey != null) {
																where = "annr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_an[k].getNR())) + "'";
																where += " AND refkey=" + sAnlIntkey.longValue();
																sAnIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_an", where, Hibernate.LONG, sess);
															}

															//E_an importieren
															eAnObject = new EAnObject();
															eAnObject.setRefkata(e_an[k].getREFKATA());
															eAnObject.setRefkey(eAnlageNewIntkey);
															// Links the E11 part to the master-data part with
															// the same number under the matched installation.
															eAnObject.setRefan(sAnIntkey);
															eAnObject.setNr(e_an[k].getNR());
															eAnObject.setName(e_an[k].getNAME());
															eAnObject.setNr4bv(e_an[k].getNR4BV());
															eAnObject.setNrprtr(e_an[k].getNRPRTR());
															eAnObject.setNrivu(e_an[k].getNRIVU());
															eAnObject.setHtprtr(e_an[k].getHTPRTR());
															eAnObject.setEpflicht(e_an[k].getEPFLICHT());
															eAnObject.setErklart(e_an[k].getERKLART());
															eAnObject.setLeistung(BasicFunktionBean.convertBigDecimalObject(e_an[k].getLEISTUNG()));
															eAnObject.setLeistein(e_an[k].getLEISTEIN());
															
															if (BasicFunktionBean.isNotEmpty(e_an[k].getLEISTBEZ())) {
																if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																	value = null;
																	if (r1106ObjectList != null) {
																		r1106Object = r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(e_an[k].getLEISTBEZ()), null, null);
																		if (r1106Object != null) {
																			value = r1106Object.getKtext();
																		}
																	}
																}
																else {
																	//Referenzwert ('r1106') mit Schlüssel 'leistbez' holen
																	where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_an[k].getLEISTBEZ())) + "'";
																	where = SQLBerechtigungBean.whereReferenzDefault(where, "r1106", jahr, land, userObject);
																	value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
																}

																if (BasicFunktionBean.isNotEmpty(value)) {
																	eAnObject.setLeistbez(value);
																}
																else {
																	eAnObject.setLeistbez(e_an[k].getLEISTBEZ());
																}
															}
															else {
																eAnObject.setLeistbez(e_an[k].getLEISTBEZ());
															}
															eAnObject.setGeheim(e_an[k].getGEHEIM());
															eAnObject.setGeheimb(e_an[k].getGEHEIMB());
															eAnObject.setDatenhht(e_an[k].getDATENHHT());
															eAnObject.setEjahr(jahr);
															eAnObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_an[k].getAENDDAT()), "yyyyMMdd HH:mm"));
															eAnNewIntkey = eAnBean.addEintrag(eAnObject, eAnlageNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, true, sess);

															if (e_an[k].getE_ghs_Relation() != null) {
																e_ghs = e_an[k].getE_ghs_Relation().getE_ghs();
																if (e_ghs != null) {
																	for (int l = 0; l < e_ghs.length; l++) {
																		eGhsNewIntkey = null;

																		if (e_ghs[l] != null) {
																			//E_ghs importieren
																			eGhsObject = new EGhsObject();
																			eGhsObject.setRefkata(e_ghs[l].getREFKATA());
																			// A substance under a part is stored against the
																			// installation through refkey and the part through
																			// refan. Substances directly under the installation,
																			// further down, set only refkey.
																			eGhsObject.setRefkey(eAnlageNewIntkey);
																			eGhsObject.setRefan(eAnNewIntkey);
																			eGhsObject.setStoffnr(e_ghs[l].getSTOFFNR());
																			eGhsObject.setStoffbez(e_ghs[l].getSTOFFBEZ());
																			eGhsObject.setVerwend(e_ghs[l].getVERWEND());
																			eGhsObject.setHeizwert(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(e_ghs[l].getHEIZWERT())));
																			eGhsObject.setEinsatz(BasicFunktionBean.convertBigDecimalObject(e_ghs[l].getEINSATZ()));
																			eGhsObject.setGeheim(e_ghs[l].getGEHEIM());
																			eGhsObject.setGeheimb(e_ghs[l].getGEHEIMB());
																			eGhsObject.setDatenhht(e_ghs[l].getDATENHHT());
																			eGhsObject.setEjahr(jahr);
																			eGhsObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_ghs[l].getAENDDAT()), "yyyyMMdd HH:mm"));

																			eGhsNewIntkey = eGhsBean.addEintrag(eGhsObject, eAnlageNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);

																			if (e_ghs[l].getE_brenn_Relation() != null) {
																				e_brenn = e_ghs[l].getE_brenn_Relation().getE_brenn();
																				if (e_brenn != null) {
																					//E_brenn importieren
																					eBrennNewIntkey = null;
																					eBrennObject = new EBrennObject();
																					eBrennObject.setRefkata(e_brenn.getREFKATA());
																					eBrennObject.setRefkey(eGhsNewIntkey);
																					// e_brenn and e_tier take STOFFNR and the
																					// confidentiality values from the enclosing e_ghs
																					// rather than from their own element.
																					eBrennObject.setStoffnr(e_ghs[l].getSTOFFNR());
																					eBrennObject.setPhase(e_brenn.getPHASE());
																					eBrennObject.setGhsGeheim(e_ghs[l].getGEHEIM());
																					eBrennObject.setGhsGeheimb(e_ghs[l].getGEHEIMB());
																					eBrennObject.setMenge(BasicFunktionBean.convertBigDecimalObject(e_brenn.getMENGE()));
																					eBrennObject.setHeizwert(BasicFunktionBean.convertBigDecimalObject(e_brenn.getHEIZWERT()));
																					eBrennObject.setDichte(BasicFunktionBean.convertBigDecimalObject(e_brenn.getDICHTE()));
																					eBrennObject.setGj(e_brenn.getGJ());
																					eBrennObject.setSgehalt(BasicFunktionBean.convertBigDecimalObject(e_brenn.getSGEHALT()));
																					eBrennObject.setKgehalt(BasicFunktionBean.convertBigDecimalObject(e_brenn.getKGEHALT()));
																					eBrennObject.setDatenhht(e_brenn.getDATENHHT());
																					eBrennObject.setEjahr(jahr);
																					eBrennObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_brenn.getAENDDAT()), "yyyyMMdd HH:mm"));

																					// calcGhs is passed on only to e_brenn and e_tier,
																					// calcEmis only to e_emis.
																					eBrennNewIntkey = eBrennBean.addEintrag(eBrennObject, eGhsNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, calcGhs, sess);
																				}
																			}

																			if (e_ghs[l].getE_tier_Relation() != null) {
																				e_tier = e_ghs[l].getE_tier_Relation().getE_tier();
																				if (e_tier != null) {
																					//E_tier importieren
																					eTierNewIntkey = null;
																					von = null;
																					bis = null;
																					eTierObject = new ETierObject();
																					eTierObject.setRefkata(e_tier.getREFKATA());
																					eTierObject.setRefkey(eGhsNewIntkey);
																					eTierObject.setStoffnr(e_ghs[l].getSTOFFNR());
																					eTierObject.setGhsGeheim(e_ghs[l].getGEHEIM());
																					eTierObject.setGhsGeheimb(e_ghs[l].getGEHEIMB());
																					eTierObject.setTierzahl(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(e_tier.getTIERZAHL())));
																					// The file carries only day and month. The record's
																					// jahr is appended and the result parsed as
																					// dd.MM.yyyy, so VON must have the form dd.MM.
																					// including the trailing dot; VON plus a four-digit
																					// jahr then fits the pattern. A blank VON leaves von
																					// null and nothing is appended.
																					if (BasicFunktionBean.isNotEmpty(e_tier.getVON())) {
																						von = BasicFunktionBean.changeStringNull(e_tier.getVON()) + jahr;
																					}
																					eTierObject.setVon(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(von), "dd.MM.yyyy"));
																					// Same rule for BIS: day and month with the trailing
																					// dot, the year taken from jahr.
																					if (BasicFunktionBean.isNotEmpty(e_tier.getBIS())) {
																						bis = BasicFunktionBean.changeStringNull(e_tier.getBIS()) + jahr;
																					}
																					eTierObject.setBis(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(bis), "dd.MM.yyyy"));
																					eTierObject.setMasse(BasicFunktionBean.convertBigDecimalObject(e_tier.getMASSE()));
																					eTierObject.setDatenhht(e_tier.getDATENHHT());
																					eTierObject.setEjahr(jahr);
																					eTierObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_tier.getAENDDAT()), "yyyyMMdd HH:mm"));

																					eTierNewIntkey = eTierBean.addEintrag(eTierObject, eGhsNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, calcGhs, sess);
																				}
																			}

																			if (e_ghs[l].getE_ev_Relation() != null) {
																				e_ev = e_ghs[l].getE_ev_Relation().getE_ev();
																				if (e_ev != null) {
																					for (int m = 0; m < e_ev.length; m++) {
																						eEvNewIntkey = null;

																						if (e_ev[m] != null) {
																							//E_ev importieren
																							eEvObject = new EEvObject();
																							eEvObject.setRefkata(e_ev[m].getREFKATA());
																							eEvObject.setRefkey(eAnlageNewIntkey);
																							eEvObject.setRefan(eAnNewIntkey);

																							// The source is matched by QUELLNR within this
																							// e_betrst. It is either a site-level source (refanl
																							// null) or one belonging to the current
																							// installation. This works only because site-level
																							// sources and this installation's sources are
																							// inserted before any e_ev. Moving the e_ev import
																							// ahead of them would make these lookups miss. A
																							// blank QUELLNR skips the search entirely.
																							if (BasicFunktionBean.isNotEmpty(e_ev[m].getQUELLNR())) {
																								where = "quellnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_ev[m].getQUELLNR())) + "'";
																								where += " AND refkey=" + eBetrstNewIntkey;
																								where += " AND (refanl IS NULL OR refanl=" + eAnlageNewIntkey + ")";
																								valueLong = (Long)SQLBasicFunktionBean.findDBValue("intkey", "e_quelle", where, Hibernate.LONG, sess);

																								eEvObject.setRefque(valueLong);
																							}

																							eEvObject.setEbvnr(e_ev[m].getEBVNR());
																							eEvObject.setEbvart(e_ev[m].getEBVART());
																							eEvObject.setEbvbez(e_ev[m].getEBVBEZ());
																							eEvObject.setGdauer(BasicFunktionBean.convertBigDecimalObject(e_ev[m].getGDAUER()));
																							eEvObject.setAbgasvol(BasicFunktionBean.convertBigDecimalObject(e_ev[m].getABGASVOL()));
																							eEvObject.setFeuchte(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeLongToString(e_ev[m].getFEUCHTE())));
																							eEvObject.setTemp(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeIntegerToString(e_ev[m].getTEMP())));
																							eEvObject.setAgrnr1(e_ev[m].getAGRNR1());
																							eEvObject.setAgrnr2(e_ev[m].getAGRNR2());
																							eEvObject.setAgrnr3(e_ev[m].getAGRNR3());
																							eEvObject.setAgrz(e_ev[m].getAGRZ());

																							// With CONFIG_XML1_IMPORT_SETSPECIALEVVALUES a blank
																							// ISTGEN becomes "N" and a blank ZUSTAND becomes
																							// "1"; without it, blanks are stored as given. Every
																							// e_ev and e_emis follows this rule.
																							if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_ev[m].getISTGEN())) {
																								eEvObject.setIstgen("N");
																							}
																							else {
																								eEvObject.setIstgen(e_ev[m].getISTGEN());
																							}

																							// An e_ev below a substance keeps the link to it. An
																							// e_ev directly under a part or an installation has
																							// refghs null.
																							eEvObject.setRefghs(eGhsNewIntkey);
																							eEvObject.setStoffnr(e_ev[m].getSTOFFNR());
																							eEvObject.setTmenge(BasicFunktionBean.convertBigDecimalObject(e_ev[m].getTMENGE()));
																							eEvObject.setNrbeart(e_ev[m].getNRBEART());
																							eEvObject.setNrbetyp(e_ev[m].getNRBETYP());

																							if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_ev[m].getZUSTAND())) {
																								eEvObject.setZustand("1");
																							}
																							else {
																								eEvObject.setZustand(e_ev[m].getZUSTAND());
																							}

																							eEvObject.setGeheim(e_ev[m].getGEHEIM());
																							eEvObject.setGeheimb(e_ev[m].getGEHEIMB());
																							eEvObject.setHeizwert(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(e_ev[m].getHEIZWERT())));
																							eEvObject.setSgehalt(BasicFunktionBean.convertBigDecimalObject(e_ev[m].getSGEHALT()));
																							eEvObject.setKgehalt(BasicFunktionBean.convertBigDecimalObject(e_ev[m].getKGEHALT()));
																							eEvObject.setDatenhht(e_ev[m].getDATENHHT());
																							eEvObject.setEjahr(jahr);
																							eEvObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_ev[m].getAENDDAT()), "yyyyMMdd HH:mm"));

																							eEvNewIntkey = eEvBean.addEintrag(eEvObject, eAnlageNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);

																							if (e_ev[m].getE_emis_Relation() != null) {
																								e_emis = e_ev[m].getE_emis_Relation().getE_emis();
																								if (e_emis != null) {
																									for (int n = 0; n < e_emis.length; n++) {
																										eEmisNewIntkey = null;

																										if (e_emis[n] != null) {
																											//E_emis importieren
																											eEmisObject = new EEmisObject();
																											eEmisObject.setRefkata(e_emis[n].getREFKATA());
																											// Emissions hang off the e_ev row just added and
																											// depend on its new intkey.
																											eEmisObject.setRefkey(eEvNewIntkey);
																											eEmisObject.setStoffnr(e_emis[n].getSTOFFNR());
																											eEmisObject.setAggrnr(e_emis[n].getAGGRNR());
																											eEmisObject.setKonz(BasicFunktionBean.convertBigDecimalObject(e_emis[n].getKONZ()));
																											eEmisObject.setMstrom(BasicFunktionBean.convertBigDecimalObject(e_emis[n].getMSTROM()));
																											eEmisObject.setGesamt(BasicFunktionBean.convertBigDecimalObject(e_emis[n].getGESAMT()));

																											//leere BIOFRACHT als 0 übernehmen
																											String biofracht = e_emis[n].getBIOFRACHT();
																											if (BasicFunktionBean.isEmpty(biofracht)) {
																												biofracht = "0";
																											}
																											eEmisObject.setBiofracht(BasicFunktionBean.convertBigDecimalObject(biofracht));

																											eEmisObject.setErmartkm(e_emis[n].getERMARTKM());
																											eEmisObject.setPm01ant(BasicFunktionBean.convertBigDecimalObject(e_emis[n].getPM01ANT()));
																											eEmisObject.setPm10ant(BasicFunktionBean.convertBigDecimalObject(e_emis[n].getPM10ANT()));
																											eEmisObject.setPm25ant(BasicFunktionBean.convertBigDecimalObject(e_emis[n].getPM25ANT()));
																											eEmisObject.setPm01ea(e_emis[n].getPM01EA());
																											eEmisObject.setPm10ea(e_emis[n].getPM10EA());
																											eEmisObject.setPm25ea(e_emis[n].getPM25EA());

																											if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_emis[n].getZUSTAND())) {
																												eEmisObject.setZustand("1");
																											}
																											else {
																												eEmisObject.setZustand(e_emis[n].getZUSTAND());
																											}

																											eEmisObject.setEfaktor(BasicFunktionBean.convertBigDecimalObject(e_emis[n].getEFAKTOR()));
																											eEmisObject.setAbgrad(BasicFunktionBean.convertBigDecimalObject(e_emis[n].getABGRAD()));
																											eEmisObject.setGeheim(e_emis[n].getGEHEIM());
																											eEmisObject.setGeheimb(e_emis[n].getGEHEIMB());
																											eEmisObject.setDatenhht(e_emis[n].getDATENHHT());
																											eEmisObject.setEjahr(jahr);
																											eEmisObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_emis[n].getAENDDAT()), "yyyyMMdd HH:mm"));

																											eEmisNewIntkey = eEmisBean.addEintrag(eEmisObject, eEvNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, calcEmis, sess);
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}

															if (e_an[k].getE_ev_Relation() != null) {
																e_ev = e_an[k].getE_ev_Relation().getE_ev();
																if (e_ev != null) {
																	for (int l = 0; l < e_ev.length; l++) {
																		eEvNewIntkey = null;

																		if (e_ev[l] != null) {
																			//E_ev importieren
																			eEvObject = new EEvObject();
																			eEvObject.setRefkata(e_ev[l].getREFKATA());
																			eEvObject.setRefkey(eAnlageNewIntkey);
																			eEvObject.setRefan(eAnNewIntkey);

																			if (BasicFunktionBean.isNotEmpty(e_ev[l].getQUELLNR())) {
																				where = "quellnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_ev[l].getQUELLNR())) + "'";
																				where += " AND refkey=" + eBetrstNewIntkey;
																				where += " AND (refanl IS NULL OR refanl=" + eAnlageNewIntkey + ")";
																				valueLong = (Long)SQLBasicFunktionBean.findDBValue("intkey", "e_quelle", where, Hibernate.LONG, sess);

																				eEvObject.setRefque(valueLong);
																			}

																			eEvObject.setEbvnr(e_ev[l].getEBVNR());
																			eEvObject.setEbvart(e_ev[l].getEBVART());
																			eEvObject.setEbvbez(e_ev[l].getEBVBEZ());
																			eEvObject.setGdauer(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getGDAUER()));
																			eEvObject.setAbgasvol(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getABGASVOL()));
																			eEvObject.setFeuchte(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeLongToString(e_ev[l].getFEUCHTE())));
																			eEvObject.setTemp(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeIntegerToString(e_ev[l].getTEMP())));
																			eEvObject.setAgrnr1(e_ev[l].getAGRNR1());
																			eEvObject.setAgrnr2(e_ev[l].getAGRNR2());
																			eEvObject.setAgrnr3(e_ev[l].getAGRNR3());
																			eEvObject.setAgrz(e_ev[l].getAGRZ());

																			if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_ev[l].getISTGEN())) {
																				eEvObject.setIstgen("N");
																			}
																			else {
																				eEvObject.setIstgen(e_ev[l].getISTGEN());
																			}

																			// There is no enclosing substance here, so refghs is
																			// null.
																			eEvObject.setRefghs(null);
																			eEvObject.setStoffnr(e_ev[l].getSTOFFNR());
																			eEvObject.setTmenge(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getTMENGE()));
																			eEvObject.setNrbeart(e_ev[l].getNRBEART());
																			eEvObject.setNrbetyp(e_ev[l].getNRBETYP());

																			if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_ev[l].getZUSTAND())) {
																				eEvObject.setZustand("1");
																			}
																			else {
																				eEvObject.setZustand(e_ev[l].getZUSTAND());
																			}

																			eEvObject.setGeheim(e_ev[l].getGEHEIM());
																			eEvObject.setGeheimb(e_ev[l].getGEHEIMB());
																			eEvObject.setHeizwert(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(e_ev[l].getHEIZWERT())));
																			eEvObject.setSgehalt(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getSGEHALT()));
																			eEvObject.setKgehalt(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getKGEHALT()));
																			eEvObject.setDatenhht(e_ev[l].getDATENHHT());
																			eEvObject.setEjahr(jahr);
																			eEvObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_ev[l].getAENDDAT()), "yyyyMMdd HH:mm"));

																			eEvNewIntkey = eEvBean.addEintrag(eEvObject, eAnlageNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);

																			if (e_ev[l].getE_emis_Relation() != null) {
																				e_emis = e_ev[l].getE_emis_Relation().getE_emis();
																				if (e_emis != null) {
																					for (int m = 0; m < e_emis.length; m++) {
																						eEmisNewIntkey = null;

																						if (e_emis[m] != null) {
																							//E_emis importieren
																							eEmisObject = new EEmisObject();
																							eEmisObject.setRefkata(e_emis[m].getREFKATA());
																							eEmisObject.setRefkey(eEvNewIntkey);
																							eEmisObject.setStoffnr(e_emis[m].getSTOFFNR());
																							eEmisObject.setAggrnr(e_emis[m].getAGGRNR());
																							eEmisObject.setKonz(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getKONZ()));
																							eEmisObject.setMstrom(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getMSTROM()));
																							eEmisObject.setGesamt(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getGESAMT()));

																							//leere BIOFRACHT als 0 übernehmen
																							String biofracht = e_emis[m].getBIOFRACHT();
																							if (BasicFunktionBean.isEmpty(biofracht)) {
																								biofracht = "0";
																							}
																							eEmisObject.setBiofracht(BasicFunktionBean.convertBigDecimalObject(biofracht));

																							eEmisObject.setErmartkm(e_emis[m].getERMARTKM());
																							eEmisObject.setPm01ant(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getPM01ANT()));
																							eEmisObject.setPm10ant(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getPM10ANT()));
																							eEmisObject.setPm25ant(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getPM25ANT()));
																							eEmisObject.setPm01ea(e_emis[m].getPM01EA());
																							eEmisObject.setPm10ea(e_emis[m].getPM10EA());
																							eEmisObject.setPm25ea(e_emis[m].getPM25EA());

																							if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_emis[m].getZUSTAND())) {
																								eEmisObject.setZustand("1");
																							}
																							else {
																								eEmisObject.setZustand(e_emis[m].getZUSTAND());
																							}

																							eEmisObject.setEfaktor(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getEFAKTOR()));
																							eEmisObject.setAbgrad(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getABGRAD()));
																							eEmisObject.setGeheim(e_emis[m].getGEHEIM());
																							eEmisObject.setGeheimb(e_emis[m].getGEHEIMB());
																							eEmisObject.setDatenhht(e_emis[m].getDATENHHT());
																							eEmisObject.setEjahr(jahr);
																							eEmisObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_emis[m].getAENDDAT()), "yyyyMMdd HH:mm"));

																							eEmisNewIntkey = eEmisBean.addEintrag(eEmisObject, eEvNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, calcEmis, sess);
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}

											if (e_anlage[j].getE_ghs_Relation() != null) {
												e_ghs = e_anlage[j].getE_ghs_Relation().getE_ghs();
												if (e_ghs != null) {
													for (int k = 0; k < e_ghs.length; k++) {
														eGhsNewIntkey = null;

														if (e_ghs[k] != null) {
															//E_ghs importieren
															eGhsObject = new EGhsObject();
															eGhsObject.setRefkata(e_ghs[k].getREFKATA());
															// A substance directly under the installation has no
															// part, so refan is not set.
															eGhsObject.setRefkey(eAnlageNewIntkey);
															eGhsObject.setStoffnr(e_ghs[k].getSTOFFNR());
															eGhsObject.setStoffbez(e_ghs[k].getSTOFFBEZ());
															eGhsObject.setVerwend(e_ghs[k].getVERWEND());
															eGhsObject.setHeizwert(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(e_ghs[k].getHEIZWERT())));
															eGhsObject.setEinsatz(BasicFunktionBean.convertBigDecimalObject(e_ghs[k].getEINSATZ()));
															eGhsObject.setGeheim(e_ghs[k].getGEHEIM());
															eGhsObject.setGeheimb(e_ghs[k].getGEHEIMB());
															eGhsObject.setDatenhht(e_ghs[k].getDATENHHT());
															eGhsObject.setEjahr(jahr);
															eGhsObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_ghs[k].getAENDDAT()), "yyyyMMdd HH:mm"));

															eGhsNewIntkey = eGhsBean.addEintrag(eGhsObject, eAnlageNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);

															if (e_ghs[k].getE_brenn_Relation() != null) {
																e_brenn = e_ghs[k].getE_brenn_Relation().getE_brenn();
																if (e_brenn != null) {
																	//E_brenn importieren
																	eBrennNewIntkey = null;
																	eBrennObject = new EBrennObject();
																	eBrennObject.setRefkata(e_brenn.getREFKATA());
																	eBrennObject.setRefkey(eGhsNewIntkey);
																	eBrennObject.setStoffnr(e_ghs[k].getSTOFFNR());
																	eBrennObject.setPhase(e_brenn.getPHASE());
																	eBrennObject.setGhsGeheim(e_ghs[k].getGEHEIM());
																	eBrennObject.setGhsGeheimb(e_ghs[k].getGEHEIMB());
																	eBrennObject.setMenge(BasicFunktionBean.convertBigDecimalObject(e_brenn.getMENGE()));
																	eBrennObject.setHeizwert(BasicFunktionBean.convertBigDecimalObject(e_brenn.getHEIZWERT()));
																	eBrennObject.setDichte(BasicFunktionBean.convertBigDecimalObject(e_brenn.getDICHTE()));
																	eBrennObject.setGj(e_brenn.getGJ());
																	eBrennObject.setSgehalt(BasicFunktionBean.convertBigDecimalObject(e_brenn.getSGEHALT()));
																	eBrennObject.setKgehalt(BasicFunktionBean.convertBigDecimalObject(e_brenn.getKGEHALT()));
																	eBrennObject.setDatenhht(e_brenn.getDATENHHT());
																	eBrennObject.setEjahr(jahr);
																	eBrennObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_brenn.getAENDDAT()), "yyyyMMdd HH:mm"));

																	eBrennNewIntkey = eBrennBean.addEintrag(eBrennObject, eGhsNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, calcGhs, sess);
																}
															}

															if (e_ghs[k].getE_tier_Relation() != null) {
																e_tier = e_ghs[k].getE_tier_Relation().getE_tier();
																if (e_tier != null) {
																	//E_tier importieren
																	eTierNewIntkey = null;
																	von = null;
																	bis = null;
																	eTierObject = new ETierObject();
																	eTierObject.setRefkata(e_tier.getREFKATA());
																	eTierObject.setRefkey(eGhsNewIntkey);
																	eTierObject.setGhsGeheim(e_ghs[k].getGEHEIM());
																	eTierObject.setGhsGeheimb(e_ghs[k].getGEHEIMB());
																	eTierObject.setStoffnr(e_ghs[k].getSTOFFNR());
																	eTierObject.setTierzahl(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(e_tier.getTIERZAHL())));
																	// As in the part branch above, VON and BIS are given
																	// as dd.MM. and completed with jahr before parsing
																	// as dd.MM.yyyy.
																	if (BasicFunktionBean.isNotEmpty(e_tier.getVON())) {
																		von = BasicFunktionBean.changeStringNull(e_tier.getVON()) + jahr;
																	}
																	eTierObject.setVon(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(von), "dd.MM.yyyy"));
																	if (BasicFunktionBean.isNotEmpty(e_tier.getBIS())) {
																		bis = BasicFunktionBean.changeStringNull(e_tier.getBIS()) + jahr;
																	}
																	eTierObject.setBis(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(bis), "dd.MM.yyyy"));
																	eTierObject.setMasse(BasicFunktionBean.convertBigDecimalObject(e_tier.getMASSE()));
																	eTierObject.setDatenhht(e_tier.getDATENHHT());
																	eTierObject.setEjahr(jahr);
																	eTierObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_tier.getAENDDAT()), "yyyyMMdd HH:mm"));

																	eTierNewIntkey = eTierBean.addEintrag(eTierObject, eGhsNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, calcGhs, sess);
																}
															}

															if (e_ghs[k].getE_ev_Relation() != null) {
																e_ev = e_ghs[k].getE_ev_Relation().getE_ev();
																if (e_ev != null) {
																	for (int l = 0; l < e_ev.length; l++) {
																		eEvNewIntkey = null;

																		if (e_ev[l] != null) {
																			//E_ev importieren
																			eEvObject = new EEvObject();
																			eEvObject.setRefkata(e_ev[l].getREFKATA());
																			// Under a substance that hangs directly off the
																			// installation there is no part. Only refkey and
																			// refghs are set, not refan.
																			eEvObject.setRefkey(eAnlageNewIntkey);

																			if (BasicFunktionBean.isNotEmpty(e_ev[l].getQUELLNR())) {
																				where = "quellnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_ev[l].getQUELLNR())) + "'";
																				where += " AND refkey=" + eBetrstNewIntkey;
																				where += " AND (refanl IS NULL OR refanl=" + eAnlageNewIntkey + ")";
																				valueLong = (Long)SQLBasicFunktionBean.findDBValue("intkey", "e_quelle", where, Hibernate.LONG, sess);

																				eEvObject.setRefque(valueLong);
																			}

																			eEvObject.setEbvnr(e_ev[l].getEBVNR());
																			eEvObject.setEbvart(e_ev[l].getEBVART());
																			eEvObject.setEbvbez(e_ev[l].getEBVBEZ());
																			eEvObject.setGdauer(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getGDAUER()));
																			eEvObject.setAbgasvol(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getABGASVOL()));
																			eEvObject.setFeuchte(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeLongToString(e_ev[l].getFEUCHTE())));
																			eEvObject.setTemp(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeIntegerToString(e_ev[l].getTEMP())));
																			eEvObject.setAgrnr1(e_ev[l].getAGRNR1());
																			eEvObject.setAgrnr2(e_ev[l].getAGRNR2());
																			eEvObject.setAgrnr3(e_ev[l].getAGRNR3());
																			eEvObject.setAgrz(e_ev[l].getAGRZ());

																			if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_ev[l].getISTGEN())) {
																				eEvObject.setIstgen("N");
																			}
																			else {
																				eEvObject.setIstgen(e_ev[l].getISTGEN());
																			}

																			eEvObject.setRefghs(eGhsNewIntkey);
																			eEvObject.setStoffnr(e_ev[l].getSTOFFNR());
																			eEvObject.setTmenge(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getTMENGE()));
																			eEvObject.setNrbeart(e_ev[l].getNRBEART());
																			eEvObject.setNrbetyp(e_ev[l].getNRBETYP());

																			if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_ev[l].getZUSTAND())) {
																				eEvObject.setZustand("1");
																			}
																			else {
																				eEvObject.setZustand(e_ev[l].getZUSTAND());
																			}

																			eEvObject.setGeheim(e_ev[l].getGEHEIM());
																			eEvObject.setGeheimb(e_ev[l].getGEHEIMB());
																			eEvObject.setHeizwert(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(e_ev[l].getHEIZWERT())));
																			eEvObject.setSgehalt(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getSGEHALT()));
																			eEvObject.setKgehalt(BasicFunktionBean.convertBigDecimalObject(e_ev[l].getKGEHALT()));
																			eEvObject.setDatenhht(e_ev[l].getDATENHHT());
																			eEvObject.setEjahr(jahr);
																			eEvObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_ev[l].getAENDDAT()), "yyyyMMdd HH:mm"));

																			eEvNewIntkey = eEvBean.addEintrag(eEvObject, eAnlageNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);

																			if (e_ev[l].getE_emis_Relation() != null) {
																				e_emis = e_ev[l].getE_emis_Relation().getE_emis();
																				if (e_emis != null)  {
																					for (int m = 0; m < e_emis.length; m++) {
																						eEmisNewIntkey = null;

																						if (e_emis[m] != null) {
																							//E_emis importieren
																							eEmisObject = new EEmisObject();
																							eEmisObject.setRefkata(e_emis[m].getREFKATA());
																							eEmisObject.setRefkey(eEvNewIntkey);
																							eEmisObject.setStoffnr(e_emis[m].getSTOFFNR());
																							eEmisObject.setAggrnr(e_emis[m].getAGGRNR());
																							eEmisObject.setKonz(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getKONZ()));
																							eEmisObject.setMstrom(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getMSTROM()));
																							eEmisObject.setGesamt(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getGESAMT()));

																							//leere BIOFRACHT als 0 übernehmen
																							String biofracht = e_emis[m].getBIOFRACHT();
																							if (BasicFunktionBean.isEmpty(biofracht)) {
																								biofracht = "0";
																							}
																							eEmisObject.setBiofracht(BasicFunktionBean.convertBigDecimalObject(biofracht));

																							eEmisObject.setErmartkm(e_emis[m].getERMARTKM());
																							eEmisObject.setPm01ant(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getPM01ANT()));
																							eEmisObject.setPm10ant(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getPM10ANT()));
																							eEmisObject.setPm25ant(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getPM25ANT()));
																							eEmisObject.setPm01ea(e_emis[m].getPM01EA());
																							eEmisObject.setPm10ea(e_emis[m].getPM10EA());
																							eEmisObject.setPm25ea(e_emis[m].getPM25EA());

																							if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_emis[m].getZUSTAND())) {
																								eEmisObject.setZustand("1");
																							}
																							else {
																								eEmisObject.setZustand(e_emis[m].getZUSTAND());
																							}

																							eEmisObject.setEfaktor(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getEFAKTOR()));
																							eEmisObject.setAbgrad(BasicFunktionBean.convertBigDecimalObject(e_emis[m].getABGRAD()));
																							eEmisObject.setGeheim(e_emis[m].getGEHEIM());
																							eEmisObject.setGeheimb(e_emis[m].getGEHEIMB());
																							eEmisObject.setDatenhht(e_emis[m].getDATENHHT());
																							eEmisObject.setEjahr(jahr);
																							eEmisObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_emis[m].getAENDDAT()), "yyyyMMdd HH:mm"));

																							eEmisNewIntkey = eEmisBean.addEintrag(eEmisObject, eEvNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, calcEmis, sess);
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}

											if (e_anlage[j].getE_ev_Relation() != null) {
												e_ev = e_anlage[j].getE_ev_Relation().getE_ev();
												if (e_ev != null) {
													for (int k = 0; k < e_ev.length; k++) {
														eEvNewIntkey = null;

														if (e_ev[k] != null) {
															//E_ev importieren
															eEvObject = new EEvObject();
															eEvObject.setRefkata(e_ev[k].getREFKATA());
															// An e_ev directly under the installation gets
															// neither refan nor refghs.
															eEvObject.setRefkey(eAnlageNewIntkey);

															if (BasicFunktionBean.isNotEmpty(e_ev[k].getQUELLNR())) {
																where = "quellnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(e_ev[k].getQUELLNR())) + "'";
																where += " AND refkey=" + eBetrstNewIntkey;
																where += " AND (refanl IS NULL OR refanl=" + eAnlageNewIntkey + ")";
																valueLong = (Long)SQLBasicFunktionBean.findDBValue("intkey", "e_quelle", where, Hibernate.LONG, sess);

																eEvObject.setRefque(valueLong);
															}

															eEvObject.setEbvnr(e_ev[k].getEBVNR());
															eEvObject.setEbvart(e_ev[k].getEBVART());
															eEvObject.setEbvbez(e_ev[k].getEBVBEZ());
															eEvObject.setGdauer(BasicFunktionBean.convertBigDecimalObject(e_ev[k].getGDAUER()));
															eEvObject.setAbgasvol(BasicFunktionBean.convertBigDecimalObject(e_ev[k].getABGASVOL()));
															eEvObject.setFeuchte(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeLongToString(e_ev[k].getFEUCHTE())));
															eEvObject.setTemp(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeIntegerToString(e_ev[k].getTEMP())));
															eEvObject.setAgrnr1(e_ev[k].getAGRNR1());
															eEvObject.setAgrnr2(e_ev[k].getAGRNR2());
															eEvObject.setAgrnr3(e_ev[k].getAGRNR3());
															eEvObject.setAgrz(e_ev[k].getAGRZ());

															if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_ev[k].getISTGEN())) {
																eEvObject.setIstgen("N");
															}
															else {
																eEvObject.setIstgen(e_ev[k].getISTGEN());
															}

															eEvObject.setRefghs(null);
															eEvObject.setStoffnr(e_ev[k].getSTOFFNR());
															eEvObject.setTmenge(BasicFunktionBean.convertBigDecimalObject(e_ev[k].getTMENGE()));
															eEvObject.setNrbeart(e_ev[k].getNRBEART());
															eEvObject.setNrbetyp(e_ev[k].getNRBETYP());

															if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_ev[k].getZUSTAND())) {
																eEvObject.setZustand("1");
															}
															else {
																eEvObject.setZustand(e_ev[k].getZUSTAND());
															}

															eEvObject.setGeheim(e_ev[k].getGEHEIM());
															eEvObject.setGeheimb(e_ev[k].getGEHEIMB());
															eEvObject.setHeizwert(BasicFunktionBean.convertIntegerObject(BasicFunktionBean.changeLongToString(e_ev[k].getHEIZWERT())));
															eEvObject.setSgehalt(BasicFunktionBean.convertBigDecimalObject(e_ev[k].getSGEHALT()));
															eEvObject.setKgehalt(BasicFunktionBean.convertBigDecimalObject(e_ev[k].getKGEHALT()));
															eEvObject.setDatenhht(e_ev[k].getDATENHHT());
															eEvObject.setEjahr(jahr);
															eEvObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_ev[k].getAENDDAT()), "yyyyMMdd HH:mm"));

															eEvNewIntkey = eEvBean.addEintrag(eEvObject, eAnlageNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);

															if (e_ev[k].getE_emis_Relation() != null) {
																e_emis = e_ev[k].getE_emis_Relation().getE_emis();
																if (e_emis != null) {
																	for (int l = 0; l < e_emis.length; l++) {
																		eEmisNewIntkey = null;

																		if (e_emis[l] != null) {
																			//E_emis importieren
																			eEmisObject = new EEmisObject();
																			eEmisObject.setRefkata(e_emis[l].getREFKATA());
																			eEmisObject.setRefkey(eEvNewIntkey);
																			eEmisObject.setStoffnr(e_emis[l].getSTOFFNR());
																			eEmisObject.setAggrnr(e_emis[l].getAGGRNR());
																			eEmisObject.setKonz(BasicFunktionBean.convertBigDecimalObject(e_emis[l].getKONZ()));
																			eEmisObject.setMstrom(BasicFunktionBean.convertBigDecimalObject(e_emis[l].getMSTROM()));
																			eEmisObject.setGesamt(BasicFunktionBean.convertBigDecimalObject(e_emis[l].getGESAMT()));

																			//leere BIOFRACHT als 0 übernehmen
																			String biofracht = e_emis[l].getBIOFRACHT();
																			if (BasicFunktionBean.isEmpty(biofracht)) {
																				biofracht = "0";
																			}
																			eEmisObject.setBiofracht(BasicFunktionBean.convertBigDecimalObject(biofracht));

																			eEmisObject.setErmartkm(e_emis[l].getERMARTKM());
																			eEmisObject.setPm01ant(BasicFunktionBean.convertBigDecimalObject(e_emis[l].getPM01ANT()));
																			eEmisObject.setPm10ant(BasicFunktionBean.convertBigDecimalObject(e_emis[l].getPM10ANT()));
																			eEmisObject.setPm25ant(BasicFunktionBean.convertBigDecimalObject(e_emis[l].getPM25ANT()));
																			eEmisObject.setPm01ea(e_emis[l].getPM01EA());
																			eEmisObject.setPm10ea(e_emis[l].getPM10EA());
																			eEmisObject.setPm25ea(e_emis[l].getPM25EA());

																			if (Constants.CONFIG_XML1_IMPORT_SETSPECIALEVVALUES && BasicFunktionBean.isEmpty(e_emis[l].getZUSTAND())) {
																				eEmisObject.setZustand("1");
																			}
																			else {
																				eEmisObject.setZustand(e_emis[l].getZUSTAND());
																			}

																			eEmisObject.setEfaktor(BasicFunktionBean.convertBigDecimalObject(e_emis[l].getEFAKTOR()));
																			eEmisObject.setAbgrad(BasicFunktionBean.convertBigDecimalObject(e_emis[l].getABGRAD()));
																			eEmisObject.setGeheim(e_emis[l].getGEHEIM());
																			eEmisObject.setGeheimb(e_emis[l].getGEHEIMB());
																			eEmisObject.setDatenhht(e_emis[l].getDATENHHT());
																			eEmisObject.setEjahr(jahr);
																			eEmisObject.setAenddat(BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(e_emis[l].getAENDDAT()), "yyyyMMdd HH:mm"));

																			eEmisNewIntkey = eEmisBean.addEintrag(eEmisObject, eEvNewIntkey, userObject, rechteBean, checkRechte, saveDisableFields, calcEmis, sess);
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}

							// Counted once per e_betrst; child failures abort the call instead.
							xmlStatusObject.setCountEBetrstCorrect(xmlStatusObject.getCountEBetrstCorrect() + 1);
						}
						else {
							// Reached when updateOnly excluded the record.
							xmlStatusObject.setCountEBetrstError(xmlStatusObject.getCountEBetrstError() + 1);
						}
					}
					else {
						//Berechtigung nicht OK
						xmlStatusObject.setCountEBetrstError(xmlStatusObject.getCountEBetrstError() + 1);
					}
				}
			}
		}
		catch (HibernateException ex) {
			// HibernateException must be caught before Exception because it is a subclass of it.
			// Both are logged and rethrown unchanged, so writes already made in the session are
			// not undone here.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		catch (Exception ex) {
			// Any other failure is logged here and rethrown. This includes a ClassCastException
			// from an obj that does not match modul.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		// null unless a top-level record was actually written.
		log.debug("Rückgabeparameter <- " + intkey);

		return intkey;
	}

}
