package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.GGfaListBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.forms.GGfaForm;
import de.renrorel.bube.object.DesktopObject;
import de.renrorel.bube.object.GGfaSuchObject;
import de.renrorel.bube.object.UserObject;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Dispatch action for the g_gfa pages. It pages and sorts the result list and fills the search,
 * list and entry forms with their start values and listbox options.
 */
public class GGfaAction extends BasicDispatchAction {
	/** Feld für alle Parameter der Methoden das Methoden ("start", "search", ...) mit Lesezugriff.*/
	private static final String[] PARAMETERS_RO = {"start", "search", "loadList", "loadListResearch", "loadEntry", "showEntry", "navigate", "sort", "select"};
	/** Feld für alle Parameter der Methoden das Methoden ("newEntry", "addEntry", ...) mit Schreibzugriff.*/
	private static final String[] PARAMETERS_RW = {"newEntry", "addEntry", "saveEntry"};
	
	
	/**
	 * @param mapping weitere Parameter
	 * @param form weitere Parameter
	 * @param request weitere Parameter
	 * @param response weitere Parameter
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward navigate(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
		throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			String METHOD = "navigate";
			// The access check runs before any session object is read or changed. When it fails,
			// the user gets the no-access page and nothing else in this method runs.
			if(!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "g_gfa", "navigate", "start", false)){
				log.info("Kein Zugriff auf Methode (navigate) erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, false);
			this.pageDo(mapping, request, true, false);
			FormValue formValue = null;
			UserObject userObject = getUserObject(request);
			GGfaListBean listBean = getGGfaListBean(request);
			String direction = request.getParameter("direction");
			try {	
				// The list is reloaded from the stored search object on every page step, with a
				// fixed start order of "3" and "ASC". Paging therefore always runs over the
				// current result of the saved search.
				listBean.reloadListe(getGGfaSuchObject(request), "3", "ASC", userObject);
									
			}catch(Exception ex){
			    // A failed reload goes to the load_error page instead of the internal-error page.
			    // Only this step is logged at info level.
			    log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
		    }
			// Length is read here before resetLength clears it below, so these two lines must keep
			// their order. The returned value replaces the request's direction, so later checks
			// see the mapped value rather than the raw parameter.
			direction = BasicFunktionBean.naviMapping(listBean.getLength(), direction);
			listBean.resetLength();
			// Wenn direction existiert (normalerweise bei Aktion die Pfeile)
			// Setze die Liste auf ALl-, Next-, Prev-, Last-Wert, abh. von direction (first, last, next,...)
			if (direction != null){
			    if ("first".equals(direction)){
				    // Ten hits per page is passed as text, and calcTrefferProSeite derives the
				    // page size from it for this list. All four arrow directions use the same
				    // value.
				    NaviLogic.first(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
				}else if ("prev".equals(direction)){
				    NaviLogic.prev(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
	            }else if ("next".equals(direction)){
	                NaviLogic.next(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
	            }else if ("last".equals(direction)){	
	                NaviLogic.last(listBean, NaviLogic.calcTrefferProSeite(listBean, String.valueOf(10)));
	            }else if ("all".equals(direction)){
	                NaviLogic.all(listBean);
	                // After all is chosen, setAllLength follows the all step, so the list reports
	                // its full length instead of a page length.
	                listBean.setAllLength();
	            }
		    }
		    formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
			return toInputPage(mapping, form, request, true, false, false, formValue);
		}catch(Exception ex){
			// Any other failure is logged with the full exception text and ends on the generic
			// internal-error page. The exception never reaches the caller.
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}

	/**
	 * @param mapping weitere Parameter
	 * @param form weitere Parameter
	 * @param request weitere Parameter
	 * @param response weitere Parameter
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward sort(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
		throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		try {
			String METHOD = "sort";
			// As in navigate, the role check comes first, and a refusal ends the call on the
			// no-access page.
			if(!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "g_gfa", "sort", "start", false)){
				log.info("Kein Zugriff auf Methode (sort) erlaubt");
				return toPage(mapping, form, request, true, true, "global_error_noaccess");
			}
			setNavTreeNode(request, form, false);
			this.pageDo(mapping, request, true, false);
			FormValue formValue = null;
			UserObject userObject = getUserObject(request);
			GGfaListBean listBean = getGGfaListBean(request);
			String sortColumn = request.getParameter("sortcol");
			String sortDirection = request.getParameter("sortdir");
			try {	
				// The list is reloaded in its default order of "3" and "ASC" before sorting. Each
				// sort therefore starts from a fresh result and not from the order of an earlier
				// sort.
				listBean.reloadListe(getGGfaSuchObject(request), "3", "ASC", userObject);
									
			}catch(Exception ex){
			    log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + ex + ")");
				return toPage(mapping, form, request, true, true, "load_error");
		    }
			// Sorting happens only when both column and direction are given. If either is missing
			// or empty, the freshly reloaded list is shown in its default order.
			if (BasicFunktionBean.isNotEmpty(sortColumn) && BasicFunktionBean.isNotEmpty(sortDirection)){
				listBean.sort(sortColumn, sortDirection);
		    }
		    formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
			return toInputPage(mapping, form, request, true, false, false, formValue);
		}catch(Exception ex){
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}
	}


	/* ***************************************** */
	/* ***************************************** */
	/* ************ Suche ********************** */
	
	/* ***************************************** */
	
	/**
	 * Initialisiert die Felder des Suchformulars.
	 * @param form Das ActionForm
	 * @param request Das HttpServletRequest
	 * @throws Exception
	 */
	protected void setInitSucheFormFields(ActionForm form, HttpServletRequest request) throws Exception
	{
	    log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> form: " + form);
	    log.debug("Methodenparameter -> request: " + request);			
	    // The year is resolved first because every listbox below is filtered by it. It comes from
	    // the project data, otherwise from a desktop that passes checkRequired, otherwise from the
	    // current four-digit year minus one.
	    GGfaForm dForm = (GGfaForm) form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		DesktopObject desktopObject = getDesktopObject(request);
		String jahr = null;
	    try {				
			//Jahr: Projektjahr, sonst Desktop-Jahr, sonst Vorjahr
			if (projectDataObject != null)
			   jahr = projectDataObject.getJahr();
			else if (desktopObject != null && desktopObject.checkRequired())
				jahr = desktopObject.getJahr(); 
			else
			    jahr = String.valueOf(BasicFunktionBean.convertInt(BasicFunktionBean.datetoStringformat(new Date(), "yyyy")) - 1);
		    // All search fields are reset, so no criteria from an earlier search stay in the form.
		    // Only the report year keeps a value.
		    dForm.setI_idnr_suche(BasicFunktionBean.changeStringEmpty(null));
		    //Berichstjahr
		    dForm.setS_jahr_suche(BasicFunktionBean.changeStringEmpty(jahr));
		    //Behörde
		dForm.setM_behnr_suche(null);
			//Name der Anlage	
			dForm.setI_name1_suche(BasicFunktionBean.changeStringEmpty(null));
			//Straße
			dForm.setI_strasse_suche(BasicFunktionBean.changeStringEmpty(null));
			//Nr
			dForm.setI_nr_suche(BasicFunktionBean.changeStringEmpty(null));
			//PLZ
			dForm.setI_plzstr_suche(BasicFunktionBean.changeStringEmpty(null));
			//Ort
			dForm.setI_ort_suche(BasicFunktionBean.changeStringEmpty(null));
			//Gemeinde
			dForm.setM_gemde_suche(null);
			//Anlagetyp
			dForm.setS_anlagetyp_suche(BasicFunktionBean.changeStringEmpty(null));
			//Berichtsart
			dForm.setS_bericht_suche(BasicFunktionBean.changeStringEmpty(null));
			//Fehlanzeige
			dForm.setC_fehlanz_suche(BasicFunktionBean.changeStringEmpty(null));
			//Genehmigung Feuerungswärme
			dForm.setC_fwant_suche(BasicFunktionBean.changeStringEmpty(null));
			//Verzicht Betriebsstunden
			dForm.setC_verzicht_suche(BasicFunktionBean.changeStringEmpty(null));
			//Ausnahme Richtlinie
			dForm.setC_ausnahme_suche(BasicFunktionBean.changeStringEmpty(null));
			//Feuerungsart
			dForm.setM_feuart_suche(null);
			//Brennstoffart Hauptbrennstoff
			dForm.setM_brkatnr_suche(null);
			//Brennstoffart: Bezeichnung
			dForm.setM_brstoffnr_suche(null);
			//geheime postausgangsdaten
			dForm.setC_geheimpd_suche(BasicFunktionBean.changeStringEmpty(null));
			//Bearbeiter
			dForm.setM_bearb_suche(null);
			//Prüfung
			dForm.setS_pruefgfa_suche(BasicFunktionBean.changeStringEmpty(null));
			//Durchgestellt von
			dForm.setI_freigabe_von_suche(BasicFunktionBean.changeStringEmpty(null));
			//Durchgestellt bis
			dForm.setI_freigabe_bis_suche(BasicFunktionBean.changeStringEmpty(null));
			//Prüfung dürchgeführt von
			dForm.setI_pruefdb_von_suche(BasicFunktionBean.changeStringEmpty(null));
			//Prüfung dürchgeführt bis
			dForm.setI_pruefdb_bis_suche(BasicFunktionBean.changeStringEmpty(null));
			//Abgabe an Entscheider von
			dForm.setI_abgabeer_von_suche(BasicFunktionBean.changeStringEmpty(null));
			//Abgabe an Entscheider bis
			dForm.setI_abgabeer_bis_suche(BasicFunktionBean.changeStringEmpty(null));
			//Abgabe an Liste/Erfassung von
			dForm.setI_abgabele_von_suche(BasicFunktionBean.changeStringEmpty(null));
			//Abgabe an Liste/Erfassung bis
			dForm.setI_abgabele_bis_suche(BasicFunktionBean.changeStringEmpty(null));
			//letzte Änderung von
			dForm.setI_aenddat_von_suche(BasicFunktionBean.changeStringEmpty(null));
			//letzte Änderung bis
			dForm.setI_aenddat_bis_suche(BasicFunktionBean.changeStringEmpty(null));
			//Akz
			dForm.setI_akz_suche(BasicFunktionBean.changeStringEmpty(null));
			//! Listboxen erstellen
			//Berichtsjahr
			listboxBean.getGGfaJahrOptions(userObject);
			//Behorden
			listboxBean.getR0002MultiOptions(userObject, null, false, null, jahr, userObject.getLand());
			//Berichtsart
			listboxBean.getR1002MultiOptions(userObject, jahr, userObject.getLand());
			//Fehlanzeige
			listboxBean.getR1003MultiOptions(userObject, jahr, userObject.getLand());
			//ja/nein
			listboxBean.getR1009Options(userObject, jahr, userObject.getLand());
			//Feuerungsart
			listboxBean.getR4001Options(userObject, jahr, userObject.getLand());			
			//Brennstoffe
			//1. Hauptbrennstoff: Katalognummer
			listboxBean.getR4001OptionsLText(userObject, jahr, userObject.getLand());
			//2. Hauptbrennstoff: Bezeichnung
			listboxBean.getR4002Options(userObject, jahr, userObject.getLand(), null);
			//Postausgangsdaten - geheim
			listboxBean.getR4004Options(userObject, jahr, userObject.getLand());
			//Bearbeiter
			listboxBean.getR4005MultiOptions(userObject, jahr, userObject.getLand());
			//Prüfung FreigabeDB
			listboxBean.getR4006MultiOptions(userObject, jahr, userObject.getLand());
	    } catch (Exception ex) {
            // Errors are logged and rethrown, so the calling action decides which page to show.
            log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
            throw ex;
	    }
	    log.debug("Methodenende");
	}
	
	/* ***************************************** */
	/* ***************************************** */
	/* ************ Liste ************************ */
	
	/* ***************************************** */
	/**
	 * Initialisiert die Felder der Ergebnisliste.
	 * @param form Das ActionForm
	 * @param request Das HttpServletRequest
	 * @throws Exception
	 */
	@Override
	protected void setInitListFields(ActionForm form, HttpServletRequest request) throws Exception
	{
	    log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> form: " + form);
	    log.debug("Methodenparameter -> request: " + request);		
	    GGfaForm dForm = (GGfaForm) form;		
		try {	
			// The list selection is cleared, so no row chosen on an earlier list stays marked.
			dForm.setC_wahl(null); 
		}catch(Exception ex){
            // Errors are logged and rethrown unchanged to the caller.
            log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
            throw ex;
      	}
		log.debug("Methodenende");
	}	
	/* ***************************************** */
	/* ***************************************** */
	/* **************Eintrag *******************/
	
	/* ***************************************** */
	/**
	 * Initialisiert die Felder einer Eintrag-Seite (Anzeige, Anlage).
	 * @param form Das ActionForm
	 * @param request Das HttpServletRequest
	 * @param projectListbox die Info, ob Projektjahr verwendet werden muss, optimal als ProjektDaten-Objekt
	 * @throws Exception
	 */
	protected void setInitFormFields(ActionForm form, HttpServletRequest request, boolean projectListbox) throws Exception
	{
	    log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> form: " + form);
	    log.debug("Methodenparameter -> request: " + request);	
	    log.debug("Methodenparameter -> projectListbox: " + projectListbox);
		GGfaForm dForm = (GGfaForm) form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request); 
		GGfaSuchObject suchObject = getGGfaSuchObject(request);
		String jahr = null;
		String land = null;
	    try {
	    	//! Felder der Seite
            //Intflag aktueller eintrag
			dForm.setIntkey(BasicFunktionBean.changeStringEmpty("-1")); 
			//Activity 
			dForm.setH_akz(BasicFunktionBean.changeStringEmpty(null));
			//! Raster Allgemeines
			//Berichtsjahr
			//wenn projectListbox -> Projekjahr, wenn nicht -> Projektjahr aus Sucheobjekt
		    if (projectListbox){
		    	// With projectListbox set, the year comes only from the project data. Otherwise it
		    	// comes from the stored search object. If the chosen source is null, the year
		    	// stays empty.
		    	if (projectDataObject != null)
		    		dForm.setI_jahr(BasicFunktionBean.changeStringEmpty(projectDataObject.getJahr()));
		    	else
		    		dForm.setI_jahr(BasicFunktionBean.changeStringEmpty(null));
		    }else{
		    	if (suchObject != null)
		    		dForm.setI_jahr(BasicFunktionBean.changeStringEmpty(suchObject.getS_jahr()));
		    	else
		    		dForm.setI_jahr(BasicFunktionBean.changeStringEmpty(null));
		    }
			//Bundesland
			if (userObject != null)
				dForm.setS_land(BasicFunktionBean.changeStringEmpty(userObject.getLand()));
			else 
				dForm.setS_land(BasicFunktionBean.changeStringEmpty(null));			
			//Bundesland-Text
			dForm.setS_land_str(BasicFunktionBean.changeStringEmpty(null));
			//Behörde
			if (userObject != null)
				dForm.setS_behnr(BasicFunktionBean.changeStringEmpty(userObject.getBehnr()));
			else 
				dForm.setS_behnr(BasicFunktionBean.changeStringEmpty(null));
			//Behörde-Text
			dForm.setS_behnr_str(BasicFunktionBean.changeStringEmpty(null));					
			//ASt-Nr
			dForm.setI_astnr(BasicFunktionBean.changeStringEmpty(null));
			//Identifikationsnummer
			dForm.setI_idnr(BasicFunktionBean.changeStringEmpty(null));	
			//Betreiber
			dForm.setI_name1(BasicFunktionBean.changeStringEmpty(null));						
			//Firmenzusatz
			dForm.setI_name2(BasicFunktionBean.changeStringEmpty(null));
			//Straße
			dForm.setI_strasse(BasicFunktionBean.changeStringEmpty(null));
			//Nr
			dForm.setI_nr(BasicFunktionBean.changeStringEmpty(null));
			//PLZ
			dForm.setI_plzstr(BasicFunktionBean.changeStringEmpty(null));
			//Ort
			dForm.setI_ort(BasicFunktionBean.changeStringEmpty(null));
			//Email
			dForm.setI_email(BasicFunktionBean.changeStringEmpty(null));						
		    //Gemeinde
			dForm.setS_gemde(BasicFunktionBean.changeStringEmpty(null));
			//Gemeinde-Text
			dForm.setS_gemde_str(BasicFunktionBean.changeStringEmpty(null));
			//! Raster Kontakt
			//Anlagennummer Turbis
			dForm.setI_anlnr_annr(BasicFunktionBean.changeStringEmpty(null));
			//Anlagenname
			dForm.setI_anlname(BasicFunktionBean.changeStringEmpty(null));
			//Ansprechpartner-Name
			dForm.setI_sname(BasicFunktionBean.changeStringEmpty(null));
			//Ansprechpartner-Telefonnummer
			dForm.setI_stelefon(BasicFunktionBean.changeStringEmpty(null));
			//Ansprechpartner-Faxnummer
			dForm.setI_sfax(BasicFunktionBean.changeStringEmpty(null));
			//Ansprechpartner-Email
			dForm.setI_semail(BasicFunktionBean.changeStringEmpty(null));
			//! Raster Deckblatt/Fehlanzeige
			//Berichtsart
			dForm.setI_bericht(BasicFunktionBean.changeStringEmpty(null));
			//Berichtsart (für suche)
			dForm.setI_bericht_str(BasicFunktionBean.changeStringEmpty(null));
			//Fehlanzeige
			dForm.setC_fehlanzeige(null);
			//Anlagentyp
			dForm.setS_anlagetyp(BasicFunktionBean.changeStringEmpty(null));			
			//Teilraffinerie
			dForm.setS_teilraff(BasicFunktionBean.changeStringEmpty(null));
			//! Raster Feuerungsanlage
			//Feuerungsart	
			dForm.setH_feuart(null);
			// Both feuart fields are cleared, so no earlier selection remains in either of them.
			dForm.setM_feuart(null);	
			//Nennwärmeleistung Installation
			dForm.setI_fwlinst(BasicFunktionBean.changeStringEmpty(null));
			//Nennwärmeleistung Installation (String in Suche)
			dForm.setI_fwlinst_str(BasicFunktionBean.changeStringEmpty(null));
			//Nennwärmeleistung Genehmigung		
			dForm.setI_fwlgen(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_fwlgen_str(BasicFunktionBean.changeStringEmpty(null));
			//Betriebsaufnahmedatum
			dForm.setI_betaufdat(BasicFunktionBean.changeStringEmpty(null));			
			//Datum der Änderung
			dForm.setI_waenddat(BasicFunktionBean.changeStringEmpty(null));									
			//Beschreibung der Änderung
			dForm.setS_waendtxt(BasicFunktionBean.changeStringEmpty(null));
			//! Raster Betriebsstunden
			//Betriebsstunden
			dForm.setI_betriebstd(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_betriebstd_str(BasicFunktionBean.changeStringEmpty(null));
			//Betriebsstunden vorhergehende Jahre
			dForm.setS_bstdvorj(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_bstdvorj1(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_bstdvorj1_str(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_bstdvorj2(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_bstdvorj2_str(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_bstdvorj3(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_bstdvorj3_str(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_bstdvorj4(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_bstdvorj4_str(BasicFunktionBean.changeStringEmpty(null));
			//! Raster Feuerungswärme
			//Genehmigung Feuerungswärme
			dForm.setS_fwant(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_fwtxt1(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_fwtxt2(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_fwtxt3(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_fwtxt4(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_fwtxt5(BasicFunktionBean.changeStringEmpty(null));
			//Verzicht Betriebsstunden
			dForm.setS_verzicht(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_verzbstd(BasicFunktionBean.changeStringEmpty(null));
			//Ausnahme - Richtlinie Artikel 4
			dForm.setS_ausnahme(BasicFunktionBean.changeStringEmpty(null));			
			//! Raster Feuerungsanlage
			//Bezug: Austrittsöffnung
			//SO2
			dForm.setI_auswsox(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_auswsox_str(BasicFunktionBean.changeStringEmpty(null));
			dForm.setS_ermsox(BasicFunktionBean.changeStringEmpty(null));
			dForm.setS_ermsox_str(BasicFunktionBean.changeStringEmpty(null));
			//NOX
			dForm.setI_auswnox(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_auswnox_str(BasicFunktionBean.changeStringEmpty(null));
			dForm.setS_ermnox(BasicFunktionBean.changeStringEmpty(null));
			dForm.setS_ermnox_str(BasicFunktionBean.changeStringEmpty(null));
			//Staub
			dForm.setI_auswstb(BasicFunktionBean.changeStringEmpty(null));
			dForm.setI_auswstb_str(BasicFunktionBean.changeStringEmpty(null));
			dForm.setS_ermstb(BasicFunktionBean.changeStringEmpty(null));
			dForm.setS_ermstb_str(BasicFunktionBean.changeStringEmpty(null));			
			//! Raster Bemerkungen
			//Bemerkung
			dForm.setT_bemerk(BasicFunktionBean.changeStringEmpty(null));
			//Bearbeiter
			dForm.setS_bearb(BasicFunktionBean.changeStringEmpty(null));
		    //Abgegeben an Entschneider am
			dForm.setI_abgabeer(BasicFunktionBean.changeStringEmpty(null));			
			//Abgabe an Liste/Erfassung am
			dForm.setI_abgabele(BasicFunktionBean.changeStringEmpty(null));	
			//Durchgestellt von Entscheider am
			dForm.setI_freigabe(BasicFunktionBean.changeStringEmpty(null));				 
			//Zuletzt geändert am
			dForm.setI_aenddat(BasicFunktionBean.changeStringEmpty(null));
			//Bemerkungen für Bearbeiter
			dForm.setT_bbemerk(BasicFunktionBean.changeStringEmpty(null));	
			//Prufung durch Liste/ Datenbasis
			dForm.setS_pruefgfa(BasicFunktionBean.changeStringEmpty(null));
			//Prufung durch Liste/ Datenbasis_String
			dForm.setS_pruefgfa_str(BasicFunktionBean.changeStringEmpty(null));
			//Prüfung durch datenbasis
			dForm.setI_pruefdb(BasicFunktionBean.changeStringEmpty(null));
			//Geändert am
			dForm.setI_aenddatb(BasicFunktionBean.changeStringEmpty(null));			
			//Geändert durch
			dForm.setI_fgemde(BasicFunktionBean.changeStringEmpty(null));		
			//! Show-Variablen für Anzeige:
			//Fehlanzeige
			dForm.setShow_fehlanz("false");
			//Betrieb aufgenommen
			dForm.setShow_betaufdat("false");
			//Betriebsstunden
			dForm.setShow_betriebstd("false");
			//Betriebsstunden der vorhergehenden Jahre:
			dForm.setShow_bstdvorj("false");
			//Genehmigung: Feuerungswärme
			dForm.setShow_fwant("false");
			//Verzicht auf Festlegung
			dForm.setShow_verzicht("false");
			//Ausnahme gem. Richtlinie
			dForm.setShow_ausnahme("false");
			//! Listboxen erstellen
			//wenn projectListbox -> Projekjahr und Land, wenn nicht -> Projektjahr aus Sucheobjekt und Land aus Userobjekt
			if (projectListbox){
		    	// The year and land for the listboxes follow the same source rule as the year
		    	// field above. In the project case, land comes from the project data, and in the
		    	// other case from the user. A missing source leaves the value null, and that null
		    	// is passed to every listbox call.
		    	if (projectDataObject != null){
		    		jahr = projectDataObject.getJahr();
		    		land = projectDataObject.getLand();
		    	}
		    }else{
		    	if (suchObject != null)
		    		jahr = suchObject.getS_jahr();
		    	if (userObject != null)
		    		land = userObject.getLand();
		    }
		    // The options are built after jahr and land are set, because every call below is
		    // filtered by both.
		    listboxBean.getR0002Options(userObject, null, false, null, jahr, land);
		    //Berichtsart
			listboxBean.getR1001Options(userObject, jahr, land);
			listboxBean.getR1002Options(userObject, jahr, land);
			//ja/nein
			listboxBean.getR1009Options(userObject, jahr, land);
			//Anlagentyp
			listboxBean.getR1201Options(userObject, jahr, land);	
			//Feuerungsart	
			listboxBean.getR4003MultiOptions(userObject, jahr, land);
			listboxBean.getR4004Options(userObject, jahr, land);
			//SO2-Frage am Anfang
			for (int i=0; i<3; i++)
				listboxBean.getR4007Options(userObject, jahr, land, i);  
			//Bearbeiter  
			for (int i=0; i<listboxBean.getR4006ListSize(); i++){
				listboxBean.getR4005Options(userObject, jahr, land, null, i);
				listboxBean.getR4006Options(userObject, jahr, land, null, i);
			}
			//Entscheider
			listboxBean.getR1003Options(userObject, jahr, land, "-1", null, null);
	    } catch (Exception ex) {
            // Errors are logged and rethrown, so the form is left partly filled and the caller
            // decides the page.
            log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
            throw ex;
	    }	    
	    log.debug("Methodenende");		
	}
}
