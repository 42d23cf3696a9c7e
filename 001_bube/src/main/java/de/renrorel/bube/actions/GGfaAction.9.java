package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.forms.GGfaForm;
import de.renrorel.bube.object.GGfaSuchObject;
import de.renrorel.bube.object.UserObject;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;

public class GGfaAction extends BasicDispatchAction {


	/**
	 * Returns the search object stored under the session key "GGfaSuchObject". If there is none, a
	 * new empty one is created and stored first, so the method never returns null. A null request
	 * throws ParameterException.
	 */
	protected GGfaSuchObject getGGfaSuchObject(HttpServletRequest request) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}
		HttpSession session = getValidSession(request);
      
		GGfaSuchObject bean = null;
      
		// saveSucheSession and checkDefaultGGfaSucheValues use the same key, so all three must
		// stay in sync.
		Object obj = session.getAttribute("GGfaSuchObject");
		if (obj != null ) 
		{
			bean = (GGfaSuchObject) obj;
		} 
		else
		{
			bean = new GGfaSuchObject();
			session.setAttribute("GGfaSuchObject",bean);          
		}		
		log.debug("Rückgabeparameter <- " + bean);
		return bean;   
	}    
    
    /**
     * Marks the navigation tree node to open. With usePrimaryKey set and a non-empty primary key
     * "42", the value is "ggfa.jsp_42_". Otherwise it is plain "ggfa.jsp".
     */
    private void setNavTreeNode(HttpServletRequest request, ActionForm form, boolean usePrimaryKey) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> usePrimaryKey: " + usePrimaryKey);
		if (usePrimaryKey && BasicFunktionBean.isNotEmpty(getPrimaryKey(request)))
		{		
		    setDynaTreeOpenNodeValue(request,"ggfa.jsp_"+getPrimaryKey(request)+"_");
		} 
		else
		{		
		    setDynaTreeOpenNodeValue(request,"ggfa.jsp");     
		}
		log.debug("Methodenende");
	}
    
	/**
	 * Reports whether checkSessionValue accepts the "GGfaSuchObject" session entry. Unlike
	 * getGGfaSuchObject, this never creates one. A null request throws ParameterException.
	 */
	protected boolean checkDefaultGGfaSucheValues(HttpServletRequest request) throws Exception { 
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}	  
		boolean valueOut = false;
		if (!checkSessionValue("GGfaSuchObject", request)) 
		{		
			valueOut = false;
		}
		else
		{
			valueOut = true;
		}
		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}    
        
    private void saveSucheSession(ActionForm form, HttpServletRequest request) throws Exception  {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		HttpSession session = getValidSession(request);
		// The form must be a GGfaForm, or the cast throws ClassCastException.
		GGfaForm dForm = (GGfaForm) form;
		// This replaces any search object already in the session with a new one built only from
		// the current form. Strings go through changeStringNull, checkbox values are converted
		// with stringtobooleanValueDB, and dates are parsed as "dd.MM.yyyy". The final constructor
		// argument is always null here.
		GGfaSuchObject suchObject =     
			(new GGfaSuchObject(            
			BasicFunktionBean.changeStringNull(dForm.getI_idnr_suche()),
			BasicFunktionBean.changeStringNull(dForm.getS_jahr_suche()),
			BasicFunktionBean.changeArrayStringNull((String[])dForm.getM_behnr_suche()),
			BasicFunktionBean.changeStringNull(dForm.getI_name1_suche()),
			BasicFunktionBean.changeStringNull(dForm.getI_strasse_suche()),
			BasicFunktionBean.changeStringNull(dForm.getI_nr_suche()),
			BasicFunktionBean.changeStringNull(dForm.getI_plzstr_suche()),
			BasicFunktionBean.changeStringNull(dForm.getI_ort_suche()),
			BasicFunktionBean.changeArrayStringNull((String[])dForm.getM_gemde_suche()),          
			BasicFunktionBean.changeStringNull(dForm.getS_anlagetyp_suche()),
			BasicFunktionBean.changeStringNull(dForm.getS_bericht_suche()),
			BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull(dForm.getC_fehlanz_suche())),
			BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull(dForm.getC_fwant_suche())),
			BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull(dForm.getC_verzicht_suche())),
			BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull(dForm.getC_ausnahme_suche())),
			BasicFunktionBean.changeArrayStringNull((String[])dForm.getM_feuart_suche()),
			BasicFunktionBean.changeArrayStringNull((String[])dForm.getM_brkatnr_suche()),
			BasicFunktionBean.changeArrayStringNull((String[])dForm.getM_brstoffnr_suche()),
			BasicFunktionBean.changeArrayStringNull((String[])dForm.getM_bearb_suche()),
			BasicFunktionBean.stringtobooleanValueDB(BasicFunktionBean.changeStringNull(dForm.getC_geheimpd_suche())),
			BasicFunktionBean.changeStringNull(dForm.getS_pruefgfa_suche()),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_freigabe_von_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_freigabe_bis_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_pruefdb_von_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_pruefdb_bis_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_abgabeer_von_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_abgabeer_bis_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_abgabele_von_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_abgabele_bis_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_aenddat_von_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.stringToDateformat(BasicFunktionBean.changeStringNull(dForm.getI_aenddat_bis_suche()),"dd.MM.yyyy"),
			BasicFunktionBean.changeStringNull(dForm.getI_akz_suche()),
			null));            
		session.setAttribute("GGfaSuchObject", suchObject);
		log.debug("Methodenende");
	}

	/**
	 * Fills the search fields of the form from the saved search object and loads the listbox
	 * options that belong to the chosen year. Strings pass through changeStringEmpty on the way
	 * back, and booleans are turned back into strings with booleantoStringValueDB.
	 */
	private void formSucheSession( 
	ActionForm form,
	HttpServletRequest request                              
	) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		GGfaForm dForm = (GGfaForm) form;
		ListboxBean listboxBean = getListboxBean(request);
		UserObject userObject = getUserObject(request);
		ProjectDataObject projectDataObject = getProjectDataObject(request);
		String jahr = null;
      
		// The session is checked before getGGfaSuchObject is called, because that getter would
		// otherwise create and store an empty search object. When no search has been saved, the
		// form and the option lists stay untouched.
		if (checkDefaultGGfaSucheValues(request)) 
		{		
			GGfaSuchObject suchObject = getGGfaSuchObject(request);
			if (suchObject!=null)  
			{
				dForm.setI_idnr_suche(BasicFunktionBean.changeStringEmpty(suchObject.getI_idnr()));                    
				// A non-empty project year that differs from the saved search year takes
				// precedence. Otherwise the saved year is used, which may be null if no year was
				// searched.
				if (projectDataObject!=null && BasicFunktionBean.isNotEmpty(projectDataObject.getJahr()) && !projectDataObject.getJahr().equals(suchObject.getS_jahr())) {
					jahr = projectDataObject.getJahr();
				} else {		
					jahr = suchObject.getS_jahr();
				}
				dForm.setS_jahr_suche(BasicFunktionBean.changeStringEmpty(jahr));                                            
				// Multi-select arrays are copied back unchanged, without the empty-string
				// conversion applied to the single values.
				dForm.setM_behnr_suche(suchObject.getM_behnr());                                            
				dForm.setI_name1_suche(BasicFunktionBean.changeStringEmpty(suchObject.getI_name1()));                    
				dForm.setI_strasse_suche(BasicFunktionBean.changeStringEmpty(suchObject.getI_strasse()));                    
				dForm.setI_nr_suche(BasicFunktionBean.changeStringEmpty(suchObject.getI_nr()));                    
				dForm.setI_plzstr_suche(BasicFunktionBean.changeStringEmpty(suchObject.getI_plzstr()));                    
				dForm.setI_ort_suche(BasicFunktionBean.changeStringEmpty(suchObject.getI_ort()));                    
				dForm.setM_gemde_suche(suchObject.getM_gemde());                                            
				
				dForm.setS_anlagetyp_suche(BasicFunktionBean.changeStringEmpty(suchObject.getS_anlagetyp()));
				dForm.setS_bericht_suche(BasicFunktionBean.changeStringEmpty(suchObject.getS_bericht()));                
				dForm.setC_fehlanz_suche(  BasicFunktionBean.changeStringEmpty(  BasicFunktionBean.booleantoStringValueDB(suchObject.getC_fehlanz())));                                                         
				dForm.setC_fwant_suche(  BasicFunktionBean.changeStringEmpty(  BasicFunktionBean.booleantoStringValueDB(suchObject.getC_fwant())));             
				dForm.setC_verzicht_suche(  BasicFunktionBean.changeStringEmpty(  BasicFunktionBean.booleantoStringValueDB(suchObject.getC_verzicht())));             
				dForm.setC_ausnahme_suche(  BasicFunktionBean.changeStringEmpty(  BasicFunktionBean.booleantoStringValueDB(suchObject.getC_ausnahme())));             
				dForm.setM_feuart_suche(suchObject.getM_feuart());                                
				dForm.setM_brkatnr_suche(suchObject.getM_brkatnr());
				dForm.setM_brstoffnr_suche(suchObject.getM_brstoffnr());                                    
				dForm.setM_bearb_suche(suchObject.getM_bearb());                                            
				dForm.setC_geheimpd_suche(  BasicFunktionBean.changeStringEmpty(  BasicFunktionBean.booleantoStringValueDB(suchObject.getC_geheimpd())));                                        
				dForm.setS_pruefgfa_suche(BasicFunktionBean.changeStringEmpty(suchObject.getS_pruefgfa()));                
				// Dates are formatted with the same "dd.MM.yyyy" pattern that saveSucheSession
				// uses to parse them. If one pattern changes, the other must change too, or
				// restored dates will not round-trip.
				dForm.setI_freigabe_von_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_freigabe_von(),"dd.MM.yyyy"))); 
				dForm.setI_freigabe_bis_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_freigabe_bis(),"dd.MM.yyyy"))); 
				dForm.setI_pruefdb_von_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_pruefdb_von(),"dd.MM.yyyy"))); 
				dForm.setI_pruefdb_bis_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_pruefdb_bis(),"dd.MM.yyyy"))); 
				dForm.setI_abgabeer_von_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_abgabeer_von(),"dd.MM.yyyy"))); 
				dForm.setI_abgabeer_bis_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_abgabeer_bis(),"dd.MM.yyyy"))); 
				dForm.setI_abgabele_von_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_abgabele_von(),"dd.MM.yyyy"))); 
				dForm.setI_abgabele_bis_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_abgabele_bis(),"dd.MM.yyyy"))); 
				dForm.setI_aenddat_von_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_aenddat_von(),"dd.MM.yyyy"))); 
				dForm.setI_aenddat_bis_suche(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(suchObject.getI_aenddat_bis(),"dd.MM.yyyy"))); 
				dForm.setI_akz_suche(BasicFunktionBean.changeStringEmpty(suchObject.getI_akz()));                    
				// The option lists are loaded for the resolved year and the user's Land, so they
				// match the year written into the form above. If the year is null, null is passed
				// on.
				listboxBean.getGGfaJahrOptions(userObject); 
				listboxBean.getR0002MultiOptions(userObject, null, false, null, jahr, userObject.getLand()); 
				listboxBean.getR1002MultiOptions(userObject, jahr, userObject.getLand()); 
				listboxBean.getR1003MultiOptions(userObject, jahr, userObject.getLand()); 
				listboxBean.getR1009Options(userObject, jahr, userObject.getLand());			           
				listboxBean.getR4001Options(userObject, jahr, userObject.getLand()); 
				listboxBean.getR4001OptionsLText(userObject, jahr, userObject.getLand()); 
				listboxBean.getR4002Options(userObject, jahr, userObject.getLand(), null); 			 
				listboxBean.getR4003MultiOptions(userObject, jahr, userObject.getLand()); 
				listboxBean.getR4005MultiOptions(userObject, jahr, userObject.getLand()); 
				listboxBean.getR4006MultiOptions(userObject, jahr, userObject.getLand()); 
			}
		}
		log.debug("Methodenende");
	}    

}
