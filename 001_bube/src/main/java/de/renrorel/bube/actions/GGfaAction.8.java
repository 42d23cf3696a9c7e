package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.GGfaListBean;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.forms.GGfaForm;
import de.renrorel.bube.object.GBrennPojo;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.SQLBerechtigungBean;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.hibernate.Hibernate;

/**
 * <p>Title: GGfaAction</p>
 * <p>Description: Dispatch-Action für die GFA-spezifischen Anlagendaten</p><p>&nbsp;</p>
 * 
 */

public class GGfaAction extends BasicDispatchAction { 

	/**
	 * Builds the display text "key - text" for the municipality from r1003, restricted to the
	 * record's report year and land. An empty key gives null. No substitute text is used when the
	 * lookup finds nothing.
	 */
	@SuppressWarnings({"unchecked"})
	private String getGemdeString(GGfaObject g_gfa_object, UserObject uobj) throws ParameterException, Exception {
		if (BasicFunktionBean.isEmpty(g_gfa_object.getGemde())) {
			return null;
		}

		String whereHilf = "r1003.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa_object.getGemde())) + "'";
		whereHilf = SQLBerechtigungBean.whereReferenzDefaultListbox(whereHilf, "r1003", BasicFunktionBean.changeStringNull(g_gfa_object.getJahr()), BasicFunktionBean.changeStringNull(g_gfa_object.getLand()), uobj);
		
		String iKtext = BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("ktext", "r1003", whereHilf,Hibernate.STRING));
		return g_gfa_object.getGemde() + " - " + iKtext;
	}

	/**
	 * Same display pattern for waendtxt against r4004, restricted to the record's report year and
	 * land.
	 */
	@SuppressWarnings({"unchecked"})
	private String getWaendtxtString(GGfaObject g_gfa_object, UserObject uobj) throws ParameterException, Exception {
		if (BasicFunktionBean.isEmpty(g_gfa_object.getWaendtxt())) {
			return null;
		}

		String whereHilf = "r4004.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(g_gfa_object.getWaendtxt())) + "'";
		whereHilf = SQLBerechtigungBean.whereReferenzDefaultListbox(whereHilf, "r4004", BasicFunktionBean.changeStringNull(g_gfa_object.getJahr()), BasicFunktionBean.changeStringNull(g_gfa_object.getLand()), uobj);

		String iKtext = BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("ktext", "r4004", whereHilf,Hibernate.STRING));
		
		// A key without an entry for this report year and land is still shown, followed by a fixed
		// notice in place of the text.
		if (iKtext == null) {
			iKtext = "Ung" + (char)252 + "ltiger Wert f" + (char)252 + "r das aktuelle Berichtsjahr";
		}

		return g_gfa_object.getWaendtxt() + " - " + iKtext;
	}

	/**
	 * The key is a parameter rather than read from the object, so any r4007 key can be resolved
	 * with the object's report year and land. An empty key gives null.
	 */
	@SuppressWarnings({"unchecked"})
	private String getErmString(GGfaObject g_gfa_object, UserObject uobj, String value) throws ParameterException, Exception {
		if (BasicFunktionBean.isEmpty(value)) {
			return null;
		}

		String whereHilf = "r4007.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(value)) + "'";
		whereHilf = SQLBerechtigungBean.whereReferenzDefaultListbox(whereHilf, "r4007", BasicFunktionBean.changeStringNull(g_gfa_object.getJahr()), BasicFunktionBean.changeStringNull(g_gfa_object.getLand()), uobj);
		
		String iKtext = BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("ktext", "r4007", whereHilf,Hibernate.STRING));
		
		// As for waendtxt, an unknown key is shown with the fixed notice instead of a text.
		if (iKtext == null) {
			iKtext = "Ung" + (char)252 + "ltiger Wert f" + (char)252 + "r das aktuelle Berichtsjahr";
		}

		return value + " - " + iKtext;
	}
	
	/**
	 * Übertragen der Werte aus dem ActionForm in eine ObjectInstanz
	 * 
	 * @param form ActionForm mit den Einträgen
	 * @param request Parameter Request
	 * @return Instanz mit den Werten
	 * @throws Exception allgemeine Exception
	 */
	private GGfaObject getFormFields(ActionForm form, HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);

		GGfaForm dForm = (GGfaForm)form;
		GGfaObject item = new GGfaObject();
		// The user object is passed into the reference condition of the municipality lookup.
		UserObject uobj = getUserObject(request);

		// Alle Deklarationen
		String[] sFeuart = null;
		// Collects the non-blank m_feuart entries before they are turned into an array.
		Vector vec_sFeuart = new Vector(1,1);
		
		String where = null;
		Object[] object = null;

		try {
			item.setIntkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey())));
			item.setAkz(BasicFunktionBean.changeStringNull(dForm.getH_akz()));
			item.setJahr(BasicFunktionBean.changeStringNull(dForm.getI_jahr()));
			item.setLand(BasicFunktionBean.changeStringNull(dForm.getS_land()));
			item.setBehnr(BasicFunktionBean.changeStringNull(dForm.getS_behnr()));
			item.setAstnr(BasicFunktionBean.changeStringNull(dForm.getI_astnr()));
			item.setIdnr(BasicFunktionBean.changeStringNull(dForm.getI_idnr()));
			item.setName1(BasicFunktionBean.changeStringNull(dForm.getI_name1()));
			item.setName2(BasicFunktionBean.changeStringNull(dForm.getI_name2()));
			item.setStrasse(BasicFunktionBean.changeStringNull(dForm.getI_strasse()));
			item.setNr(BasicFunktionBean.changeStringNull(dForm.getI_nr()));
			item.setPlzstr(BasicFunktionBean.changeStringNull(dForm.getI_plzstr()));
			item.setOrt(BasicFunktionBean.changeStringNull(dForm.getI_ort()));
			item.setEmail(BasicFunktionBean.changeStringNull(dForm.getI_email()));
			
			// Automatisches Anpassen der Gemeinde anhand des Orts, wenn keine Gemeinde angegeben ist
			if(BasicFunktionBean.isEmpty(BasicFunktionBean.changeStringNull(dForm.getS_gemde()))){
				// Both sides are lower-cased, so the place name matches the reference text
				// regardless of case. The name is masked before it is quoted into the condition,
				// and the condition is narrowed to the report year, land and user.
				if(BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull(dForm.getI_ort()))){
					
					where =  "LOWER(ktext)='"+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getI_ort()).toLowerCase())+ "'";
					where = SQLBerechtigungBean.whereReferenzDefault(where, "r1003", BasicFunktionBean.changeStringNull(dForm.getI_jahr()),BasicFunktionBean.changeStringNull(dForm.getS_land()), uobj);
					object = SQLHibernateFunktionBean.findDBValues("schl", "r1003", where, Hibernate.STRING);
					
					// The place name becomes a municipality key only when exactly one r1003 entry
					// matches it. No match or several matches leave the municipality as entered,
					// which in this branch is empty.
					if (object != null && object.length == 1 && object[0] != null && BasicFunktionBean.isNotEmpty( (String) object[0]) ){
						item.setGemde(BasicFunktionBean.changeStringNull((String) object[0]));
					} else {
						item.setGemde(BasicFunktionBean.changeStringNull(dForm.getS_gemde()));
					}
				
				} else { 
					item.setGemde(BasicFunktionBean.changeStringNull(dForm.getS_gemde()));
				}	
			} else {
				item.setGemde(BasicFunktionBean.changeStringNull(dForm.getS_gemde()));
			}
			
			item.setAnlnr(BasicFunktionBean.changeStringNull(dForm.getI_anlnr()));
			item.setAnnr(BasicFunktionBean.changeStringNull(dForm.getI_annr()));
			item.setAnlname(BasicFunktionBean.changeStringNull(dForm.getI_anlname()));

			item.setSname(BasicFunktionBean.changeStringNull(dForm.getI_sname()));
			item.setSemail(BasicFunktionBean.changeStringNull(dForm.getI_semail()));
			item.setStelefon(BasicFunktionBean.changeStringNull(dForm.getI_stelefon()));
			item.setSfax(BasicFunktionBean.changeStringNull(dForm.getI_sfax()));
				
			item.setBericht(dForm.getI_bericht());
			item.setFehlanz(dForm.getC_fehlanzeige());
			item.setTeilraff(BasicFunktionBean.changeStringNull(dForm.getS_teilraff()));
			
			// Decimal values accept a comma as separator: "12,5" becomes "12.5" before conversion
			// to BigDecimal.
			item.setFwlinst(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(dForm.getI_fwlinst()))));
			item.setFwlgen(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(dForm.getI_fwlgen()))));
			
			// Plant dates are entered without time as dd.MM.yyyy. The processing timestamps
			// further down use dd.MM.yyyy HH:mm:ss.
			item.setBetaufdat(BasicFunktionBean.stringToDateformat(dForm.getI_betaufdat(),"dd.MM.yyyy"));
			item.setWaenddat(BasicFunktionBean.stringToDateformat(dForm.getI_waenddat(),"dd.MM.yyyy"));
			item.setWaendtxt(BasicFunktionBean.changeStringNull(dForm.getS_waendtxt()));
			item.setBstdvorj(BasicFunktionBean.changeStringNull(dForm.getS_bstdvorj()));
			
			item.setBetriebstd(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeStringNull(dForm.getI_betriebstd())));
			
			// Previous-year hours are read from the form only when s_bstdvorj is "N".
			if ("N".equals(dForm.getS_bstdvorj())) {
				item.setBstdvorj1(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeStringNull(dForm.getI_bstdvorj1())));
				item.setBstdvorj2(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeStringNull(dForm.getI_bstdvorj2())));
				item.setBstdvorj3(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeStringNull(dForm.getI_bstdvorj3())));
				item.setBstdvorj4(BasicFunktionBean.convertShortObject(BasicFunktionBean.changeStringNull(dForm.getI_bstdvorj4())));
			} else {
				item.setBstdvorj1(null);
				item.setBstdvorj1(null);
				item.setBstdvorj1(null);
				item.setBstdvorj1(null);
			}
			
			item.setFwant(BasicFunktionBean.changeStringNull(dForm.getS_fwant()));
			
			// fwtxt is built from the five form fields and the report year only when s_fwant is
			// "J". Otherwise it is stored as null.
			if ("J".equals(dForm.getS_fwant())) {
				item.setFwtxt(GfaUtils.getFwtxtFromFwtxts(dForm.getI_jahr(), dForm.getI_fwtxt1(), dForm.getI_fwtxt2(), dForm.getI_fwtxt3(), dForm.getI_fwtxt4(), dForm.getI_fwtxt5()));				
			} else {
				item.setFwtxt(null);
			}
			
			item.setVerzicht(BasicFunktionBean.changeStringNull(dForm.getS_verzicht()));
			
			// verzbstd is kept only when s_verzicht is "J" and is otherwise set to null.
			if ("J".equals(dForm.getS_verzicht())) {
				item.setVerzbstd(BasicFunktionBean.changeStringNull(dForm.getI_verzbstd()));
			} else {
				item.setVerzbstd(null);
			}

			item.setAusnahme(BasicFunktionBean.changeStringNull(dForm.getS_ausnahme()));
			
			item.setAuswsox(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(dForm.getI_auswsox()))));
			
			item.setErmsox(BasicFunktionBean.changeStringNull(dForm.getS_ermsox()));
			
			item.setAuswnox(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(dForm.getI_auswnox()))));
			
			item.setErmnox(BasicFunktionBean.changeStringNull(dForm.getS_ermnox()));
			
			item.setAuswstb(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(dForm.getI_auswstb()))));
			
			item.setErmstb(BasicFunktionBean.changeStringNull(dForm.getS_ermstb()));
			
			item.setBemerk(BasicFunktionBean.changeStringNull(dForm.getT_bemerk()));
			item.setBearb(BasicFunktionBean.changeStringNull(dForm.getS_bearb()));
			item.setAbgabeer(BasicFunktionBean.stringToDateformat(dForm.getI_abgabeer(),"dd.MM.yyyy HH:mm:ss"));
			item.setAbgabele(BasicFunktionBean.stringToDateformat(dForm.getI_abgabele(),"dd.MM.yyyy HH:mm:ss"));
			item.setFreigabe(BasicFunktionBean.stringToDateformat(dForm.getI_freigabe(),"dd.MM.yyyy HH:mm:ss"));
			item.setAenddat(BasicFunktionBean.stringToDateformat(dForm.getI_aenddat(),"dd.MM.yyyy HH:mm:ss"));
			item.setBbemerk(BasicFunktionBean.changeStringNull(dForm.getT_bbemerk()));
			item.setPruefgfa(BasicFunktionBean.changeStringNull(dForm.getS_pruefgfa()));
			item.setPruefdb(BasicFunktionBean.stringToDateformat(dForm.getI_pruefdb(),"dd.MM.yyyy HH:mm:ss"));
			item.setAenddatb(BasicFunktionBean.stringToDateformat(dForm.getI_aenddatb(),"dd.MM.yyyy HH:mm:ss"));
			
			// From report year 2016 on, the form value for the plant type is ignored and the type
			// is derived instead. This must stay after setBericht and setBetaufdat, because
			// getAnlageTypFor reads both from item, not from the form.
			if(dForm.getI_jahr_int()<2016){
				// Bei älteren Jahren bis 2015: Direktübernahme
				item.setAnlagetyp(BasicFunktionBean.changeStringNull(dForm.getS_anlagetyp()));
			} else {
				// Bei Berichtsjahr 2016 oder neuer: setzen (nicht eingabbar) je nach Bericht und Datum
				item.setAnlagetyp(getAnlageTypFor(item.getBericht(), item.getBetaufdat()));
			}
			
			// Blank entries of the multi-select are dropped. If nothing remains, sFeuart stays
			// null rather than an empty array; it is also null when the form sent no array.
			if ((String[]) dForm.getM_feuart() != null) {
				for (int i=0; i < ((String[]) dForm.getM_feuart()).length; i++) {
					
					if (BasicFunktionBean.isNotEmpty(((String[]) dForm.getM_feuart())[i])) {
						vec_sFeuart.add(new String(BasicFunktionBean.changeStringNull(((String[]) dForm.getM_feuart())[i])));
					}
				}

				if (vec_sFeuart != null && vec_sFeuart.size() > 0) {
					sFeuart = (String[])vec_sFeuart.toArray(new String[vec_sFeuart.size()]);
				} else {
					sFeuart = null;
				}
			}

			item.setSFeuart(sFeuart);
			
			List<GBrennPojo> gbrennlist = dForm.getGbrennlist();
			item.setGBrennPojoList(gbrennlist);
		} catch (Exception ex) {
			// Any conversion error is logged with its details and rethrown unchanged, so the
			// caller sees the original exception.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}
	
	/**
	 * Maps the report kind and commissioning date to a plant type. If either input is missing it
	 * returns null, so a record without a commissioning date gets no type. A report kind other
	 * than 1, 2 or 3 raises ParameterException, which getFormFields logs and rethrows.
	 */
	private String getAnlageTypFor(String berichtStr, Date betaufdat) throws Exception {
		if(berichtStr==null || betaufdat==null){
			return null;
		}
		int bericht = BasicFunktionBean.convertInt(berichtStr);
		if(bericht==1){
			if(dateBefore(betaufdat, "01.07.1987")){
				// Bericht 1 und Betriebsaufnahme vor dem 01.07.1987: Anlagetyp 12
				return  "12";
			} else {
				// Bericht 1 und Betriebsaufnahme ab dem 01.07.1987: Anlagetyp 11
				return  "11";
			}
		} else if(bericht==2){
			if(dateBefore(betaufdat, "27.11.2003")){
				// Bericht 2 vor dem 27.11.2003: Anlagetyp 23
				return  "23";
			} else if(dateBefore(betaufdat, "07.01.2014") && !dateBefore(betaufdat, "27.11.2003")){
				// Bericht 2 ab dem 27.11.2003 und vor dem 07.01.2014: Anlagetyp 22
				return  "22";
			} else {
				// Bericht 2 ab dem 07.01.2014: Anlagetyp 21
				return  "21";
			}
		} else if(bericht==3){
			if(dateBefore(betaufdat, "07.01.2014")){
				// Bericht 3 und Betriebsaufnahme vor dem 07.01.2014: Anlagetyp 32
				return "32";
			} else {
				// Bericht 3 und Betriebsaufnahme ab dem 07.01.2014: Anlagetyp 31
				return "31";
			}
		}else {
			throw new ParameterException("Bericht "+berichtStr+") nicht korrekt");
		}
			
	}

	private  boolean dateBefore(Date betaufdat, String string) throws Exception{
		// The cut-off date is passed first and only a result of 1 counts as true. The callers read
		// true as "taken into operation before the cut-off", so any other result from
		// compareDateValue selects the later type. Swapping the arguments would invert every type
		// decision.
		return BasicFunktionBean.compareDateValue(BasicFunktionBean.stringToDate(string, "dd.MM.yyyy"), betaufdat)==1;
	}

	/**
	 * Always returns an empty message list, so a search is never rejected here.
	 */
	private ActionMessages checkErrorSearch(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		
		ActionMessages errors = new ActionMessages();
		
		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}

	/**
	 * Prüfung auf dem Löschen eines Datensatzes
	 * 
	 * @param request Parameter Request
	 * @param form ActionForm mit den Einträgen
	 * @return Error
	 * @throws Exception allgemeine Exception
	 */
	private ActionMessages checkErrorDelete(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		
		GGfaForm dForm = (GGfaForm)form;
		ActionMessages errors = new ActionMessages();
		UserObject uobj = getUserObject(request);
		
		// String-Array für die ausgewählten Datensätze
		String[] wahl = null;
		String bearb = null;
		
		String where = null;
		
		wahl = (String[])dForm.getC_wahl();

		if (wahl != null) {
			for (int i=0; i < wahl.length; i++) {
				// Entries that are empty or not numeric are skipped without a message, since the
				// key goes unquoted into the condition.
				if (BasicFunktionBean.isNotEmpty(wahl[i]) && BasicFunktionBean.isLong(wahl[i])) {
					where = "intkey=" + BasicFunktionBean.convertLongObject(wahl[i]);
					where = SQLBerechtigungBean.whereG_GfaDatenList(where, "g_gfa", uobj);
					// whereG_GfaDatenList narrows the condition to the records this user may see.
					// A key outside that set yields no bearb and is therefore not checked.
					bearb = (String) SQLHibernateFunktionBean.findDBValue("bearb", "g_gfa", where,Hibernate.STRING);
					
					// Records without a stored bearb are not checked against the role and pass.
					if (BasicFunktionBean.isNotEmpty(bearb)) {
						if (! checkParameterRoleValues(request, "g_gfa", "RW", true, bearb)) {
							errors.add("de.renrorel.bube.action.GLOBAL_STATUS", new ActionMessage("ggfa.error.delete.notwriteable", FunktionBean.replaceForHTML(bearb)));
							// Stops at the first selected record the user may not write. At most
							// one message is reported even when several records are affected.
							break;
						}
					}
				}
			}
		}

		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}

	/**
	 * 
	 * Prüfung auf dem Einfügen eines Datensatzes
	 * 
	 * @param request Parameter Request
	 * @param form ActionForm mit den Einträgen
	 * @return Error
	 * @throws Exception allgemeine Exception
	 */
	private ActionMessages checkErrorInsert(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		
		GGfaForm dForm = (GGfaForm)form;
		ActionMessages errors = new ActionMessages();

		// Without an idnr no uniqueness check takes place.
		if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull(dForm.getI_idnr()))) {
			try {
				// An idnr must be unique within land, behnr, jahr and bericht. Every value is
				// masked before it is quoted into the condition.
				if (SQLHibernateFunktionBean.checkDataset("intkey", "g_gfa", "idnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getI_idnr())) + "'"
																		+ " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getS_land())) + "'"
																		+ " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getS_behnr())) + "'"
																		+ " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getI_jahr())) + "'"
																		+ " AND bericht='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getI_bericht())) + "'",Hibernate.LONG)) {
					errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("ggfa.error.unique.i_idnr"));
				}
			} catch (Exception ex) {
				// A failing lookup does not propagate. It is reported as an internal-error message
				// in the returned list instead.
				log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
			}
		}
		
		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}
	
	/**
	 * 
	 * Prüfung auf dem Ändern eines Datensatzes
	 * 
	 * @param request Parameter Request
	 * @param form ActionForm mit den Einträgen
	 * @return Error
	 * @throws Exception allgemeine Exception
	 */
	private ActionMessages checkErrorUpdate(HttpServletRequest request, ActionForm form) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		
		GGfaForm dForm = (GGfaForm)form;
		ActionMessages errors = new ActionMessages();

		if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull(dForm.getI_idnr()))) {
			try {
				// Same uniqueness rule as on insert, but the record's own intkey is excluded.
				// Saving a record without changing its idnr therefore does not collide with
				// itself.
				if (SQLHibernateFunktionBean.checkDataset("intkey", "g_gfa", "idnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getI_idnr())) + "'"
																		+ " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getS_land())) + "'"
																		+ " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getS_behnr())) + "'"
																		+ " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getI_jahr())) + "'"
																		+ " AND bericht='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(dForm.getI_bericht())) + "'"
																		+ " AND intkey!=" + BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(dForm.getIntkey())),Hibernate.LONG)) {
					errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("ggfa.error.unique.i_idnr"));
				}
			} catch (Exception ex) {
				log.warn("Warnung: " + BasicFunktionBean.getExceptionString(ex));
				errors.add(ActionMessages.GLOBAL_MESSAGE, new ActionMessage("error.internalerror"));
			}
		}
		
		log.debug("Rückgabeparameter <- " + errors);
		return errors;
	}
	
	/**
	 * Returns the list bean kept in the session, creating and storing it on first use. Later calls
	 * in the same session get the same instance.
	 */
	private GGfaListBean getGGfaListBean(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		HttpSession session = getValidSession(request); 
		GGfaListBean result = null;
		Object obj = getSessionValue("GGfaListBean", request);
		
		if (obj != null) {
			result = (GGfaListBean)obj;
		} else {
			result = new GGfaListBean();
			session.setAttribute("GGfaListBean", result);
		}
		
		log.debug("Rückgabeparameter <- " + result);
		return result;
	}

}
