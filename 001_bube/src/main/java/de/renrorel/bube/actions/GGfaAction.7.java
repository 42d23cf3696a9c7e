package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.forms.GGfaForm;
import de.renrorel.bube.object.GBrennPojo;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.SQLBerechtigungBean;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;
import org.hibernate.Hibernate;

/**
 * Dispatch action for GGfa records. Its helpers turn stored keys into the texts shown beside them
 * on the form.
 */
public class GGfaAction extends BasicDispatchAction {

	/**
	 * Copies one GGfaObject into the GGfaForm, adding display texts looked up in the reference
	 * tables for the project year and Land of the request. Any exception is logged and rethrown,
	 * so the form can be left partly filled.
	 */
	private void setFormFields(ActionForm form, GGfaObject item, HttpServletRequest request) throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> request: " + request);
		
		GGfaForm dForm = (GGfaForm)form;

		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = (UserObject) getUserObject(request);
		ProjectDataObject projectDataObject = (ProjectDataObject)getProjectDataObject(request);
		
		String dbSelectString = null;
		String sText = "";
		String sKtext = "";
		
		try
		{
			dbSelectString = "schl = '" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull(item.getBericht())) + "'";
			dbSelectString = SQLBerechtigungBean.whereReferenzDefault(dbSelectString,"r4001",
					 projectDataObject.getJahr(), projectDataObject.getLand(), userObject);
			String berichtStr = BasicFunktionBean.defaultString((String) SQLHibernateFunktionBean.findDBValue("ltext", "r4001", dbSelectString, Hibernate.STRING));

			// Joins plant and sub-plant number with a slash, so "123" and "4" give "123/4". With
			// no sub-plant number only the plant number is shown.
			String anlnr_annr = BasicFunktionBean.changeStringEmpty(item.getAnlnr());
			
			if (!BasicFunktionBean.isEmpty(item.getAnnr()))
			{
				anlnr_annr += "/" + BasicFunktionBean.changeStringEmpty(item.getAnnr());
			}
	
			// The lines below read indexes 0 to 4 of this array, so it must hold at least five
			// entries or the copy fails with an index error.
			String[] fwtxts = GfaUtils.getFwtxtsFromFwtxt(item.getFwtxt());
			
			dForm.setIntkey(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));
			dForm.setH_akz(BasicFunktionBean.changeStringEmpty(item.getAkz()));
			dForm.setI_jahr(BasicFunktionBean.changeStringEmpty(item.getJahr()));
			dForm.setS_land(BasicFunktionBean.changeStringEmpty(item.getLand()));
			dForm.setS_land_str(getLandString(item, userObject));
			dForm.setS_behnr(BasicFunktionBean.changeStringEmpty(item.getBehnr()));
			dForm.setS_behnr_str(getBehnrString(item, userObject));
			dForm.setI_astnr(BasicFunktionBean.changeStringEmpty(item.getAstnr()));
			dForm.setI_idnr(BasicFunktionBean.changeStringEmpty(item.getIdnr()));
			dForm.setI_name1(BasicFunktionBean.changeStringEmpty(item.getName1()));
			dForm.setI_name2(BasicFunktionBean.changeStringEmpty(item.getName2()));
			dForm.setI_strasse(BasicFunktionBean.changeStringEmpty(item.getStrasse()));
			dForm.setI_nr(BasicFunktionBean.changeStringEmpty(item.getNr()));
			dForm.setI_plzstr(BasicFunktionBean.changeStringEmpty(item.getPlzstr()));
			dForm.setI_ort(BasicFunktionBean.changeStringEmpty(item.getOrt()));
			dForm.setI_email(BasicFunktionBean.changeStringEmpty(item.getEmail()));
			dForm.setS_gemde(BasicFunktionBean.changeStringEmpty(item.getGemde()));
			dForm.setS_gemde_str(getGemdeString(item, userObject));
			dForm.setI_anlnr_annr(anlnr_annr);
			dForm.setI_anlname(BasicFunktionBean.changeStringEmpty(item.getAnlname()));
			dForm.setI_sname(BasicFunktionBean.changeStringEmpty(item.getSname()));
			dForm.setI_semail(BasicFunktionBean.changeStringEmpty(item.getSemail()));
			dForm.setI_stelefon(BasicFunktionBean.changeStringEmpty(item.getStelefon()));
			dForm.setI_sfax(BasicFunktionBean.changeStringEmpty(item.getSfax()));
			dForm.setI_bericht(BasicFunktionBean.changeStringEmpty(item.getBericht()));
			dForm.setI_bericht_str(berichtStr);
			dForm.setC_fehlanzeige(item.getFehlanz());
			dForm.setS_anlagetyp(BasicFunktionBean.changeStringEmpty(item.getAnlagetyp()));
			dForm.setS_teilraff(BasicFunktionBean.changeStringEmpty(item.getTeilraff()));
			dForm.setM_feuart(item.getSFeuart());
	
			// The pattern needs at least one integer digit and one fraction digit and allows up to
			// twelve fraction digits, so a whole number shows with one decimal place. The _str
			// field formats the same value again, this time with grouping.
			dForm.setI_fwlinst(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(
				item.getFwlinst(), "###################0.0###########")));
			dForm.setI_fwlinst_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.convertPointToComma(
					item.getFwlinst(), "###################0.0###########"))));
			dForm.setI_fwlgen(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(
				item.getFwlgen(), "###################0.0###########")));
			dForm.setI_fwlgen_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.convertPointToComma(
					item.getFwlgen(), "###################0.0###########"))));
			
			// Plain dates use day.month.year only. The submission, release and change stamps
			// further down also carry the time.
			dForm.setI_betaufdat(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(
				item.getBetaufdat(), "dd.MM.yyyy")));
			dForm.setI_waenddat(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(
				item.getWaenddat(), "dd.MM.yyyy")));
			dForm.setS_waendtxt(BasicFunktionBean.changeStringEmpty(item.getWaendtxt()));
			dForm.setS_waendtxt_str(getWaendtxtString(item, userObject));
			
			dForm.setI_betriebstd(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeShortToString(item.getBetriebstd())));
			dForm.setI_betriebstd_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.changeShortToString(item.getBetriebstd()))));
			dForm.setS_bstdvorj(BasicFunktionBean.changeStringEmpty(item.getBstdvorj()));
			dForm.setI_bstdvorj1(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeShortToString(item.getBstdvorj1())));
			dForm.setI_bstdvorj1_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.changeShortToString(item.getBstdvorj1()))));
			dForm.setI_bstdvorj2(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeShortToString(item.getBstdvorj2())));
			dForm.setI_bstdvorj2_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.changeShortToString(item.getBstdvorj2()))));
			dForm.setI_bstdvorj3(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeShortToString(item.getBstdvorj3())));
			dForm.setI_bstdvorj3_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.changeShortToString(item.getBstdvorj3()))));
			dForm.setI_bstdvorj4(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeShortToString(item.getBstdvorj4())));
			dForm.setI_bstdvorj4_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.changeShortToString(item.getBstdvorj4()))));
			
			dForm.setS_fwant(BasicFunktionBean.changeStringEmpty(item.getFwant()));
			dForm.setI_fwtxt1(BasicFunktionBean.changeStringEmpty(fwtxts[0]));
			dForm.setI_fwtxt2(BasicFunktionBean.changeStringEmpty(fwtxts[1]));
			dForm.setI_fwtxt3(BasicFunktionBean.changeStringEmpty(fwtxts[2]));
			dForm.setI_fwtxt4(BasicFunktionBean.changeStringEmpty(fwtxts[3]));
			dForm.setI_fwtxt5(BasicFunktionBean.changeStringEmpty(fwtxts[4]));
			
			dForm.setS_verzicht(BasicFunktionBean.changeStringEmpty(item.getVerzicht()));
			dForm.setI_verzbstd(BasicFunktionBean.changeStringEmpty(item.getVerzbstd()));
			dForm.setS_ausnahme(BasicFunktionBean.changeStringEmpty(item.getAusnahme()));

			dForm.setI_auswsox(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(
				item.getAuswsox(), "###################0.0###########")));
			dForm.setI_auswsox_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.convertPointToComma(
					item.getAuswsox(), "###################0.0###########"))));
			dForm.setS_ermsox(BasicFunktionBean.changeStringEmpty(item.getErmsox()));
			dForm.setS_ermsox_str(getErmString(item, userObject, item.getErmsox()));
			
			dForm.setI_auswnox(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(
				item.getAuswnox(), "###################0.0###########")));
			dForm.setI_auswnox_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.convertPointToComma(
					item.getAuswnox(), "###################0.0###########"))));
			dForm.setS_ermnox(BasicFunktionBean.changeStringEmpty(item.getErmnox()));
			dForm.setS_ermnox_str(getErmString(item, userObject, item.getErmnox()));
			
			dForm.setI_auswstb(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(
				item.getAuswstb(), "###################0.0###########")));
			dForm.setI_auswstb_str(BasicFunktionBean.changeStringEmpty(CommonUtils.formatNumberWithGrouping(BasicFunktionBean.convertPointToComma(
					item.getAuswstb(), "###################0.0###########"))));
			dForm.setS_ermstb(BasicFunktionBean.changeStringEmpty(item.getErmstb()));
			dForm.setS_ermstb_str(getErmString(item, userObject, item.getErmstb()));
			
			dForm.setT_bemerk(BasicFunktionBean.changeStringEmpty(item.getBemerk()));
	
			dForm.setS_bearb(BasicFunktionBean.changeStringEmpty(item.getBearb()));
			dForm.setS_bearb_str(getBearbString(item, userObject));
			
			dForm.setI_abgabeer(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(
				item.getAbgabeer(), "dd.MM.yyyy HH:mm:ss")));
			dForm.setI_abgabele(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(
					item.getAbgabele(), "dd.MM.yyyy HH:mm:ss")));
			dForm.setI_freigabe(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(
				item.getFreigabe(), "dd.MM.yyyy HH:mm:ss")));
			dForm.setI_aenddat(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(
				item.getAenddat(), "dd.MM.yyyy HH:mm:ss")));
			
			dForm.setT_bbemerk(BasicFunktionBean.changeStringEmpty(item.getBbemerk()));
			
			dForm.setS_pruefgfa(BasicFunktionBean.changeStringEmpty(item.getPruefgfa()));
			dForm.setS_pruefgfa_str(getPruefgfaString(item, userObject));
			
			dForm.setI_pruefdb(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(
				item.getPruefdb(), "dd.MM.yyyy HH:mm:ss")));
			dForm.setI_aenddatb(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(
				item.getAenddatb(), "dd.MM.yyyy HH:mm:ss")));

			// Each option list is checked against the value stored in the item. The category
			// argument 0, 1 and 2 is paired with ermsox, ermnox and ermstb in that order, so
			// changing one call without its check breaks the pairing.
			List liste = listboxBean.getR4004Options(userObject, 
					projectDataObject.getJahr(), 
					projectDataObject.getLand(), null);
			
			GfaUtils.checkMissingValueInList(liste, item.getWaendtxt());

			liste = listboxBean.getR4007Options(userObject, 
					projectDataObject.getJahr(), 
					projectDataObject.getLand(), 0);

			GfaUtils.checkMissingValueInList(liste, item.getErmsox());

			liste = listboxBean.getR4007Options(userObject, 
					projectDataObject.getJahr(), 
					projectDataObject.getLand(), 1);

			GfaUtils.checkMissingValueInList(liste,item.getErmnox());

			liste = listboxBean.getR4007Options(userObject, 
					projectDataObject.getJahr(), 
					projectDataObject.getLand(), 2);

			GfaUtils.checkMissingValueInList(liste,item.getErmstb());
			
          	// Builds one line per non-empty firing type, as "key - short text;" followed by a line
          	// break, so keys "01", "", "03" give two lines. Empty entries are skipped, and each
          	// kept entry costs one lookup in r4003.
          	if (item.getSFeuart() != null)
          	{    	
        		for (int i = 0; i < item.getSFeuart().length; i++)
        		{
        			if (BasicFunktionBean.isNotEmpty(item.getSFeuart()[i]))
        			{
						dbSelectString = "schl = '" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull(item.getSFeuart()[i])) + "'";
						dbSelectString = SQLBerechtigungBean.whereReferenzDefault(dbSelectString,"r4003",
								 projectDataObject.getJahr(),projectDataObject.getLand(), userObject);
						sKtext = BasicFunktionBean.defaultString((String) SQLHibernateFunktionBean.findDBValue("ktext", "r4003", dbSelectString, Hibernate.STRING));
                   		sText +=  item.getSFeuart()[i] + " - " + sKtext + ";\n";
        			}
        		}
        	}
        	
			dForm.setH_feuart(BasicFunktionBean.changeStringEmpty(sText));

        	// The list is put on the form even when it is null; only the per-row option lists are
        	// skipped in that case.
        	List<GBrennPojo> gbrennList = item.getGBrennPojoList();
        	dForm.setGbrennlist(gbrennList);
			
        	if (gbrennList != null)
        	{
	        	for (int i=0; i < gbrennList.size(); i++)
	        	{
	        		GBrennPojo pojo = (GBrennPojo)gbrennList.get(i);
					// The row index i is passed on so that each fuel row gets its own list. The
					// fuel list for the row is narrowed to the category chosen in that row, and an
					// empty category passes a null filter.
					liste = listboxBean.getR4005Options(userObject, 
							projectDataObject.getJahr(), 
							projectDataObject.getLand(), null, i);
					GfaUtils.checkMissingValueInList(liste,pojo.getBrkatnr());
		
					if (BasicFunktionBean.isEmpty(pojo.getBrkatnr()))
					{
						dbSelectString = null;
					}
					else
					{
						dbSelectString = "refbrkat = '" 
							+ SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull(pojo.getBrkatnr())) + "'";
					}

					liste = listboxBean.getR4006Options(userObject, 
						projectDataObject.getJahr(), 
						projectDataObject.getLand(), dbSelectString, i);
					GfaUtils.checkMissingValueInList(liste,pojo.getBrstoffnr());

					// Must run after s_ausnahme is set on the form above, because the flag is read
					// back from the form rather than from the item.
					updateAusnahme(pojo, dForm.getS_ausnahme(), userObject, projectDataObject);
	        	}
        	}
        	// Runs only when a Gemeinde key is set, and reads that key back from the form field
        	// set above.
        	if (BasicFunktionBean.isNotEmpty(BasicFunktionBean.changeStringNull(dForm.getS_gemde())))
        	{
				listboxBean.getR1003Options(userObject, 
					projectDataObject.getJahr(), 
					projectDataObject.getLand(),
					BasicFunktionBean.changeStringNull(dForm.getS_gemde()), null, null);
        	}
	
			// Unlike the report lookup at the top, this filter is not passed through
			// whereReferenzDefault.
			dbSelectString = "refbericht = '" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull(item.getBericht())) + "'";

			listboxBean.getR4002Options(userObject, 
					projectDataObject.getJahr(), 
					projectDataObject.getLand(), dbSelectString); 
			
			// Visibility flags are stored as the strings "true" and "false", not as booleans.
			dForm.setShow_fehlanz(GfaUtils.showFehlanz(item, userObject, null) ? "true" : "false");
			dForm.setShow_betaufdat(GfaUtils.showBetaufdat(item) ? "true" : "false");
			dForm.setShow_betriebstd(GfaUtils.showBetriebstd(item) ? "true" : "false");
			dForm.setShow_bstdvorj(GfaUtils.showBstdvorj(item) ? "true" : "false");
			dForm.setShow_fwant(GfaUtils.showFwant(item) ? "true" : "false");
			dForm.setShow_verzicht(GfaUtils.showVerzicht(item) ? "true" : "false");
			dForm.setShow_ausnahme(GfaUtils.showAusnahme(item) ? "true" : "false");
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
	
			throw ex;
		}
		
		log.debug("Methodenende");
	}

	/**
	 * Sets for one fuel row whether an exception is possible. Only the flag "J" triggers a lookup
	 * of the ausn value in r4006 for the row's fuel key. Any other value, including null, sets
	 * "N".
	 */
	private void updateAusnahme(GBrennPojo pojo, String ausnahmeFlag, UserObject userObject, 
			ProjectDataObject projectDataObject)
	throws ParameterException, Exception
	{
		String dbSelectString = null;
		
		if ("J".equals(ausnahmeFlag))
		{
			dbSelectString = "schl='" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull(pojo.getBrstoffnr())) + "'";
			dbSelectString = SQLBerechtigungBean.whereReferenzDefault(dbSelectString,"r4006",
					projectDataObject.getJahr(),projectDataObject.getLand(), userObject );
			String ausn = (String)SQLHibernateFunktionBean.findDBValue("ausn", 
				"r4006", dbSelectString, Hibernate.STRING);
			pojo.setAusnahme_moeglich(ausn);
		}
		else
		{
			pojo.setAusnahme_moeglich("N");
		}
	}
	
	/**
	 * Returns the short text of the Land alone, without its key, or null when the item has no
	 * Land.
	 */
	private String getLandString(GGfaObject gGfaObject, UserObject userObject)
	throws ParameterException, Exception
	{
		if (BasicFunktionBean.isEmpty(gGfaObject.getLand())) return null;
		
		// The key is passed through maskInstrSQL before it goes between the quotes. The
		// restriction is then built from the item's own year and Land rather than from the project
		// data.
		String dbSelectString = "r1001.schl = '" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull(gGfaObject.getLand())) + "'";
		dbSelectString = SQLBerechtigungBean.whereReferenzDefaultListbox(dbSelectString,"r1001",
				BasicFunktionBean.changeStringNull(gGfaObject.getJahr()),BasicFunktionBean.changeStringNull(gGfaObject.getLand()), userObject);
		String ktext = BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("ktext", "r1001", dbSelectString, Hibernate.STRING));
		return ktext;
	}
	
	/**
	 * Returns "key - short text" for the authority, or null when no authority key is set.
	 */
	private String getBehnrString(GGfaObject gGfaObject, UserObject userObject)
	throws ParameterException, Exception
	{
		if (BasicFunktionBean.isEmpty(gGfaObject.getBehnr())) return null;
		
		String dbSelectString = "r1002.schl = '" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull(gGfaObject.getBehnr())) + "'";
		dbSelectString = SQLBerechtigungBean.whereReferenzDefaultListbox(dbSelectString,"r1002",
				BasicFunktionBean.changeStringNull(gGfaObject.getJahr()),BasicFunktionBean.changeStringNull(gGfaObject.getLand()), userObject);
		String ktext = BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("ktext", "r1002", dbSelectString, Hibernate.STRING));
		return gGfaObject.getBehnr() + " - " + ktext;
	}
	
	/**
	 * Returns the short text for the editor key from r0002 without the key itself.
	 */
	private String getBearbString(GGfaObject gGfaObject, UserObject userObject)
	throws ParameterException, Exception
	{
		if (BasicFunktionBean.isEmpty(gGfaObject.getLand())) return null;
		
		String dbSelectString = "r0002.schl = '" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull(gGfaObject.getBearb())) + "'";
		dbSelectString = SQLBerechtigungBean.whereReferenzDefaultListbox(dbSelectString,"r0002",
				BasicFunktionBean.changeStringNull(gGfaObject.getJahr()),BasicFunktionBean.changeStringNull(gGfaObject.getLand()), userObject);
		String ktext = BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("ktext", "r0002", dbSelectString, Hibernate.STRING));
		return ktext;
	}
	
	/**
	 * Returns "key - short text" for the check status, or null when no status key is set.
	 */
	private String getPruefgfaString(GGfaObject gGfaObject, UserObject userObject)
	throws ParameterException, Exception
	{
		if (BasicFunktionBean.isEmpty(gGfaObject.getPruefgfa())) return null;
		
		String dbSelectString = "r1009.schl = '" + SQLBasicFunktionBean.maskInstrSQL( BasicFunktionBean.changeStringNull(gGfaObject.getPruefgfa())) + "'";
		dbSelectString = SQLBerechtigungBean.whereReferenzDefaultListbox(dbSelectString,"r1009",
				BasicFunktionBean.changeStringNull(gGfaObject.getJahr()),BasicFunktionBean.changeStringNull(gGfaObject.getLand()), userObject);
		String ktext = BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("ktext", "r1009", dbSelectString, Hibernate.STRING));
		return gGfaObject.getPruefgfa() + " - " + ktext;
	}

}
