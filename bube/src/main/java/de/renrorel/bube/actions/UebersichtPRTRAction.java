/*
 * Shows a read-only overview page for one PBetrieb record of the "PRTR" project, identified by the
 * session's level-0 ID. execute runs a fixed chain of session, logon, role and project checks and
 * then either calls start or hands a permitted method name to the superclass dispatch. start
 * resets and refills seven list beans kept in the HTTP session (a Taet list, three Freis lists
 * told apart by the codes L, W and B, a Vabw list and two Vabf lists for codes 1 and 2) and copies
 * the record into form fields. The two Vabf lists are folded by getSumListe to one row per Aland
 * and Verbes pair. select only handles cancel and default form errors and then redraws the page
 * through start.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.PBetriebBean;
import de.renrorel.bube.business.PFreisListBean;
import de.renrorel.bube.business.PTaetListBean;
import de.renrorel.bube.business.PVabfListBean;
import de.renrorel.bube.business.PVabwListBean;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.PVabfListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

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

public class UebersichtPRTRAction extends BasicDispatchAction {

	 /**
	  * Role object checked in every role test of this action; start passes the same literal to
	  * seitenRecht for the page rights.
	  */
	 private static final String ROLEOBJECTNAME = "uebersicht_prtr";
	 /**
	  * Passed as the default method name to checkParameterRoleValues in all three role checks.
	  */
	 private static final String DEFAULTPARAMETER = "start";

	 //Parameter, die zum direkten Ansprung erlaubt sind
	 private static final String[] PARAMETERS  = new String[] {"start",
															   "select"};

	 //Parameter, die zum direkten Ansprung für den lesenden Zugriff erlaubt sind
	 private static final String[] PARAMETERS_RO = new String[] {"start",
																 "select"};

	 //Parameter, die zum direkten Ansprung für den schreibenden Zugriff erlaubt sind
	 private static final String[] PARAMETERS_RW = new String[] {
	 };

	 /**
	  * Each failed check returns a forward at once, so later checks and the dispatch never run.
	  * The order is session security values, logon values, role for the requested method, then
	  * project data for "PRTR". The navigation node is only set after the role check passes.
	  */
	 @Override
	 public ActionForward execute(ActionMapping mapping,
		    ActionForm form,
		    HttpServletRequest request,
		    HttpServletResponse response) throws Exception{

		    log.debug("Methodenbeginn");
		    log.debug("Methodenparameter -> mapping: "+mapping);
		    log.debug("Methodenparameter -> form: "+form);
		    log.debug("Methodenparameter -> request: "+request);
		    log.debug("Methodenparameter -> response: "+response);

		    // Level values from level 1 upward are deleted before level 0 is checked, so entering
		    // this page drops any deeper selection left from other pages of the project.
		    try{

		      // Fetched up front so that the session id can be written to the log messages below.
		      HttpSession session = getValidSession(request);

		      // Method name from the request; it may be empty, which is handled after all checks.
		      String parameter = getMethod(request);

		      //fuehre standardisierte Parameterueberpruefung durch
		      //ueberpruefe Werte der Session
		      if(!checkSecuritySessionValues(request,
		    		  Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES,
		    		  Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES,
		    		  Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)){

		        // The security-value failure and the missing-logon failure both forward to the
		        // same auto-logout page.
		        log.info("Session "+session.getId()+" beinhaltet ungueltige Informationen");

		        //gehe zurueck auf Logon
		        return toPage(mapping,form,request,true,true,"global_logoff_autologout");

		      }

		      //ueberpruefe Default-Werte der Session, ob Benutzer eingeloggt
		      if(!checkDefaultLogonValues(request)){

		        //Es existiert kein Benutzer in der Session bzw. es sind keine Rollen gesetzt
		        log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session "+session.getId());

		        //gehe zurueck auf Logon
		        return toPage(mapping,form,request,true,true,"global_logoff_autologout");

		      }

		      //ueberpruefe Rolle
		      //bestimme direkten Zugriff
		      if(!checkParameterRoleValues(request,
		    		  PARAMETERS_RO,
		    		  PARAMETERS_RW,
								       ROLEOBJECTNAME,
								       parameter,
								       DEFAULTPARAMETER,
								       false)){

		        //Benutzer ist nicht berechtigt für Methode
		        log.info("Benutzer ist an der Rechteprüfung für die ausgewählte Methode ("+parameter+") gescheitert");

		        //gehe zurueck auf Startpage
		        return toPage(mapping,form,request,true,true,"global_error_noaccess");

		      }

		      //setze NavigationTreeNode
		      setNavTreeNode(request,form);

		      //ueberpruefe Projektdaten
		      if(!checkDefaultProjectValues(request,"PRTR")){

		        //Es existieren keine Projektdaten in der Session
		        log.info("Keine Projektdaten in Session "+session.getId()+" vorhanden");

		        //gehe zurueck auf Startpage
		        return toPage(mapping,form,request,true,true,"global_startpage_"+getUserObject(request).
					getBenutzgr());

		      }

		      //loesche ID-Level- und Page-Session-Variablen
		      deleteProjectIDLevelValues(request,"PRTR",1);

		      //ueberpruefe ID-Level und Page-Session-Variablen
		      if(!checkDefaultProjectLevelValues(request,"PRTR",0)){

		        //Es existieren keine Projektdaten in der Session
		        log.info("Keine Projektdaten vorhanden");

		        //gehe zurueck auf Errorpage
		        return toPage(mapping,form,request,true,true,"global_error_wrongprojectid");

		      }

		      //pruefe Parameterwert auf vorhanden
		      if(BasicFunktionBean.isEmpty(parameter)){
		        // An empty method name goes straight to start. Only a non-empty name reaches the
		        // PARAMETERS test, and it must be listed there before super.execute dispatches it.
		        return start(mapping,form,request,response);
		      }

		      //setze Default, falls kein Wert vorhanden
		      if(BasicFunktionBean.isEmpty(parameter))parameter = DEFAULTPARAMETER;

		      //pruefe parameter als direkter Einsprung erlaubt
		      if(isCorrectParameter(PARAMETERS,parameter)){
		        //fuehre Servicemethode aus
		        return super.execute(mapping,form,request,response);
		      }
		      else{
		        //Parameter nicht korrekt
		        log.info("Die angegebene Methode ("+parameter+") ist nicht verfügbar bzw. es ist kein direkter Zugriff erlaubt");

		        //gehe zurueck auf Startpage
		        return toPage(mapping,form,request,true,true,"global_error_wrongparameter");

		      }

		    } catch (Exception ex) {
		      // Any exception from the checks or from the dispatched method is logged and turned
		      // into the internal-error page instead of reaching the servlet container.
		      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		      return toPage(mapping, form, request, true, true, "global_error_internalerror");
		    }

		  }

	/**
	 * Builds the whole page: role check, reset of session beans and form fields, load of the
	 * record and all lists, then forward to the input page. execute, select and the superclass
	 * dispatch all lead here.
	 */
	public ActionForward start(ActionMapping mapping,
					ActionForm form,
					HttpServletRequest request,
					HttpServletResponse response) throws Exception{

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);

		try{

			// The name checked is fixed to "start", so the role check holds however start is
			// reached, including the calls from select.
			String METHOD = "start";
		      //ueberpruefe Rolle
		      if(!checkParameterRoleValues(request,
		    		  PARAMETERS_RO,
		    		  PARAMETERS_RW,
								       ROLEOBJECTNAME,
								       METHOD,
								       DEFAULTPARAMETER,
								       false)){

		        //Benutzer ist nicht berechtigt für Methode
		        log.info("Kein Zugriff auf Methode (start) erlaubt");

		        //gehe zurueck auf Startpage
		        return toPage(mapping,form,request,true,true,"global_error_noaccess");

		      }

			//setze NavigationTreeNode
			setNavTreeNode(request,form);

			//loesche Search-Session-Variablen
			clearTempSessionValues(request);

			pageDo(mapping,request,true,false);

			FormValue formValue = null;

			// Helpers of the superclass; listboxBean is reset below before setInitListFields runs.
			ListboxBean listboxBean = getListboxBean(request);
			UserObject userObject = getUserObject(request);
			ProjectDataObject projectDataObject = getProjectDataObject(request);

			//erzeuge Objekte
			PBetriebBean pBetriebBean = new PBetriebBean();

			// Each getter returns the instance stored in the session, creating it on first use.
			// The beans therefore keep their contents between requests and are reset and reloaded
			// on every call.
			PTaetListBean pTaetListBean = getPTaetListBean(request);
			PFreisListBean pFreisLListBean = getPFreisLListBean(request);
			PFreisListBean pFreisWListBean = getPFreisWListBean(request);
			PFreisListBean pFreisBListBean = getPFreisBListBean(request);
			PVabwListBean pVabwListBean = getPVabwListBean(request);
			PVabfListBean pVabf1ListBean = getPVabf1ListBean(request);
			PVabfListBean pVabf2ListBean = getPVabf2ListBean(request);

			//setze die Listen zurück und lege neu an
			listboxBean.reset();
			// The h_ display fields are blanked before the new record is copied in.
			setInitListFields(form,request);

			//reinitialisiere Tab-Length
			pTaetListBean.resetLength();
			// resetLength is called on every one of the seven list beans before its loadListe
			// below.
			pFreisLListBean.resetLength();
			pFreisWListBean.resetLength();
			pFreisBListBean.resetLength();
			pVabwListBean.resetLength();
			pVabf1ListBean.resetLength();
			pVabf2ListBean.resetLength();

			//lade Eintrag + Liste
			try{

				//lade Betrieb
				setFormFields(form,pBetriebBean.loadEintrag(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),userObject),request);

				// Every load uses the same level-0 ID converted to Long, plus the user and the
				// project's year and Land. The string and boolean arguments are passed as they
				// stand.
				pTaetListBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),"3","ASC",userObject,projectDataObject.getJahr(),projectDataObject.getLand(),true);
				//Freisetzungen
				pFreisLListBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),"L",false,"3","ASC",userObject,projectDataObject.getJahr(),projectDataObject.getLand(),true);
				// The three Freis loads differ only in the code "L", "W" or "B", each filling its
				// own session bean.
				pFreisWListBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),"W",false,"3","ASC",userObject,projectDataObject.getJahr(),projectDataObject.getLand(),true);
				pFreisBListBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),"B",false,"3","ASC",userObject,projectDataObject.getJahr(),projectDataObject.getLand(),true);

				// The Vabw list is shown as loaded and is not summed.
				pVabwListBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),false,"2","ASC",userObject,projectDataObject.getJahr(),projectDataObject.getLand(),true);

				// The two Vabf loads differ only in the code "1" or "2".
				pVabf1ListBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),"1",false,null,"2","ASC",userObject,projectDataObject.getJahr(),projectDataObject.getLand(),true);
				// Replaces the loaded list with its per-key totals so that the page shows one row
				// per Aland and Verbes pair.
				pVabf1ListBean.setListe(getSumListe(pVabf1ListBean.getListe()));

				// Loaded and summed the same way as the first Vabf list, but into its own session
				// bean.
				pVabf2ListBean.loadListe(BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),"2",false,null,"2","ASC",userObject,projectDataObject.getJahr(),projectDataObject.getLand(),true);
				pVabf2ListBean.setListe(getSumListe(pVabf2ListBean.getListe()));

			}catch(Exception ex){
			// A failure in the record load or any list load ends on load_error. Beans that were
			// already reset or partly filled stay in the session in that state.
			log.info("Beim Laden des Listen-Objektes ist ein " +
			"Fehler aufgetreten ("+ex+")");
			return toPage(mapping,form,request, true,true, "load_error");
			}


			// The page rights for "uebersicht_prtr" are wrapped as the FormValue "form" and handed
			// to the input page.
			formValue = new FormValue("form",seitenRecht(request,"uebersicht_prtr",false));

			return toInputPage(mapping,form,request,true,false,true,formValue);


		} catch (Exception ex) {
			// Exceptions outside the load block, such as a failed role check call or a failed
			// reset, lead to the internal-error page.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}

	}

	/**
	* Summiert die Mengen der Eintraege mit gleichem Schluessel (Aland + Verbes)
	* und liefert je Schluessel einen Eintrag mit der Gesamtmenge.
	*/
	private PVabfListObject[] getSumListe(PVabfListObject[] liste){

		// A TreeMap orders its keys by string, so the result is sorted by "Aland|Verbes" and not
		// by the order of the loaded list. For example, entries (A,x,5), (B,y,2), (A,x,3) give
		// "A|x" with 8 and "B|y" with 2.
		Map<String,BigDecimal> sumSet = new TreeMap<String,BigDecimal>();

		PVabfListObject  pVabfObject;

		for(int i = 0; i < liste.length; i++){
			pVabfObject = liste[i];

			// Entries are grouped by the combined key built by getKey.
			String key = getKey(pVabfObject.getAland(),pVabfObject.getVerbes());

			// BigDecimal.add throws on a null argument, so a null Menge on a later entry with an
			// already seen key throws.
			if(sumSet.containsKey(key)){
				BigDecimal value = sumSet.get(key);
				value = value.add(pVabfObject.getMenge());
				sumSet.put(key,value);
			} else {
			  sumSet.put(key,pVabfObject.getMenge());
			}
		}

		//Eintraege mit gleichem Schluessel zusammenfassen
		List<PVabfListObject> list = new ArrayList<PVabfListObject>();
		PVabfListObject s;
		for (Map.Entry<String, BigDecimal> entry : sumSet.entrySet()) {
	        String key = entry.getKey();
			// Takes the first element of the input array with this key and reuses it as the output
			// row.
			s = search(liste,key);

			if(s == null){
				// The keys were built from the same array in the same way, so search is expected
				// to find a match.
				throw new IllegalArgumentException("Fehler bei der Zusammenfassung der Abfalldaten, Datensatz in Liste nicht gefunden.");

			}
	        // setMenge overwrites the Menge on the reused object, which is also an element of the
	        // input array.
	        s.setMenge(entry.getValue());
	        list.add(s);
	    }

		// An empty input gives an empty array.
		return list.toArray(new PVabfListObject[list.size()]);
	}

	/**
	 * Linear scan that returns the first element whose key matches, or null. getSumListe calls it
	 * once per distinct key, so the work grows with keys times entries.
	 */
	private PVabfListObject search(PVabfListObject[] liste,String key){

		PVabfListObject  pVabfObject;
		for(int i = 0; i < liste.length; i++){
			pVabfObject = liste[i];

			if(key.equals(getKey(pVabfObject.getAland(), pVabfObject.getVerbes()))){
				return pVabfObject;
			}

		}

		return null;
	}

	/**
	 * Joins both values with "|", for example "A" and "x" give "A|x". A null value appears in the
	 * key as the text "null" through string concatenation.
	 */
	private String getKey(String aland, String verbes) {
		return aland + "|" + verbes;
	}

	/**
	 * Handles a submit from the overview. A cancel leaves the page, form errors redraw it with
	 * messages, and otherwise it is redrawn through start, which reloads every list.
	 */
	public ActionForward select(ActionMapping mapping,
					ActionForm form,
					HttpServletRequest request,
					HttpServletResponse response) throws Exception{

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);


		try{

			MessageResources messages = getResources(request);

			String METHOD = "select";

		      //ueberpruefe Rolle
		     if(!checkParameterRoleValues(request,
		    		 PARAMETERS_RO,
		    		 PARAMETERS_RW,
								       ROLEOBJECTNAME,
								       METHOD,
								       DEFAULTPARAMETER,
								       false)){

			       //Benutzer ist nicht berechtigt für Methode
			       log.info("Kein Zugriff auf Methode (select) erlaubt");

			       //gehe zurueck auf Startpage
			       return toPage(mapping,form,request, true,true, "global_error_noaccess");

			   }

			  // setze NavigationTreeNode
			  setNavTreeNode(request,form);

			  ActionMessages errors = new ActionMessages();
			  // Both button values are read from the form before the cancel and error checks run.
			  String action = getButton(form);
			  String jsAction = getJSButton(form);

			  // Cancel is checked before validation, so a cancelled form never reaches
			  // checkDefaultErrors.
			  if (isCancelled(request)) {

				//loesche Cancel-Knopf
				  deleteCancelButton(request);

				  return toPage(mapping, form, request, true, true, "cancel");

			  }

			  // If any errors are found they are saved to the request, and start redraws the page
			  // so they can be shown.
			  errors = checkDefaultErrors(request,form,true,true,false,"1.0");

			  if(!errors.isEmpty()){
				  saveErrors(request,errors);
			      return start(mapping, form, request, response);
			  }


			//lösche JSTree-Knopf
			if(BasicFunktionBean.isNotEmpty(jsAction)){
				// The JS button is cleared only when message resources are available.
				if (messages != null){
					deleteJSButton(form);
				}
			  }

			if(BasicFunktionBean.isNotEmpty(action)){
				if (messages != null){
				}
			  }

			  // A normal submit reloads the same overview by calling start directly.
			  return start(mapping, form, request, response);

		}catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			return toPage(mapping, form, request, true, true, "global_error_internalerror");
		}

	}


	/**
	 * Blanks all ten h_ display fields using changeStringEmpty(null). intkey is not touched here
	 * and is set only by setFormFields.
	 */
	@Override
	protected void setInitListFields(ActionForm form, HttpServletRequest request) throws Exception{
 	    log.debug("Methodenbeginn");
 	    log.debug("Methodenparameter -> form: "+form);
 	    log.debug("Methodenparameter -> request: "+request);

 	    // The cast requires the action's form to be a DynaValidatorForm; any other form type
 	    // throws ClassCastException.
 	    DynaValidatorForm dForm = (DynaValidatorForm)form;

 	    try {

 	      dForm.set("h_kennnr",BasicFunktionBean.changeStringEmpty(null));
		  dForm.set("h_name1",BasicFunktionBean.changeStringEmpty(null));
		  dForm.set("h_name2",BasicFunktionBean.changeStringEmpty(null));
		  dForm.set("h_plzstr",BasicFunktionBean.changeStringEmpty(null));
		  dForm.set("h_ort",BasicFunktionBean.changeStringEmpty(null));
		  dForm.set("h_strasse",BasicFunktionBean.changeStringEmpty(null));
		  dForm.set("h_nr",BasicFunktionBean.changeStringEmpty(null));

		  dForm.set("h_bearb",BasicFunktionBean.changeStringEmpty(null));
		  dForm.set("h_abgabele",BasicFunktionBean.changeStringEmpty(null));
		  dForm.set("h_geheimk",BasicFunktionBean.changeStringEmpty(null));


 	    } catch (Exception ex) {
 	      // The error is logged and rethrown, so start's outer catch turns it into the
 	      // internal-error page.
 	      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
 	      throw ex;
 	    }

 	    log.debug("Methodenende");

 	  }

	/**
	 * Copies the loaded PBetriebObject into the form. It also looks up the short text for the
	 * Bearb code and formats the date and the Geheimk values for display.
	 */
	private void setFormFields(ActionForm form,PBetriebObject item,HttpServletRequest request) throws Exception{
 	    log.debug("Methodenbeginn");
 	    log.debug("Methodenparameter -> form: "+form);
 	    log.debug("Methodenparameter -> item: "+item);
 	    log.debug("Methodenparameter -> request: "+request);

 	    DynaValidatorForm dForm = (DynaValidatorForm)form;
 	    UserObject userObject = getUserObject(request);
 	    ProjectDataObject projectDataObject = getProjectDataObject(request);

  		String where = null;
  		String bearb = null;
  		String geheimk = "";

 	    try {

 	      // The Long intkey is turned into a string first, then passed through changeStringEmpty.
 	      dForm.set("intkey",BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeLongToString(item.getIntkey())));
 	      dForm.set("h_kennnr",BasicFunktionBean.defaultString(item.getKennnr()));
 	      dForm.set("h_name1",BasicFunktionBean.defaultString(item.getName1()));
 	      dForm.set("h_name2",BasicFunktionBean.defaultString(item.getName2()));
 	      dForm.set("h_plzstr",BasicFunktionBean.defaultString(item.getPlzstr()));
 	      dForm.set("h_ort",BasicFunktionBean.defaultString(item.getOrt()));
 	      dForm.set("h_strasse",BasicFunktionBean.defaultString(item.getStrasse()));
 	      dForm.set("h_nr",BasicFunktionBean.defaultString(item.getNr()));

 	      //BearbBereich
 	  	where = "schl='" +
 		SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getBearb())) + "'";

 		where = SQLBerechtigungBean.whereReferenzDefault(where,
 														 "r0002",
														 projectDataObject.getJahr(),
														 projectDataObject.getLand(),
														 userObject);

 		// Builds "code - text". The text is ktext from r0002, read with the clause schl='<masked
 		// code>' and extended by whereReferenzDefault for the year, Land and user. For example,
 		// code "X" with text "Y" gives "X - Y".
 		bearb = BasicFunktionBean.defaultString(item.getBearb()) + " - " +
 		BasicFunktionBean.defaultString((String)SQLHibernateFunktionBean.findDBValue("ktext",
															 						  "r0002",
															 						  where,
															 						  Hibernate.STRING));

 	      dForm.set("h_bearb",BasicFunktionBean.defaultString(bearb));

		  // The submission timestamp is shown as day.month.year with hours, minutes and seconds.
		  dForm.set("h_abgabele",BasicFunktionBean.defaultString(BasicFunktionBean.datetoStringformat(item.getAbgabele(),
																									 "dd.MM.yyyy HH:mm:ss")));

		  // Non-empty Geheimk values are joined, each followed by "; ". For example, {"A", "",
		  // "B"} gives "A; B; ".
		  if(item.getSGeheimk() != null){
		  	for(int i = 0;i < item.getSGeheimk().length;i++){
		  		if(BasicFunktionBean.isNotEmpty(item.getSGeheimk()[i])){
		  			 geheimk += BasicFunktionBean.defaultString(item.getSGeheimk()[i]) + "; ";
		  		}
		  	}

		  }
		 // Stays an empty string when the array is null or holds only empty values.
		 dForm.set("h_geheimk",BasicFunktionBean.defaultString(geheimk));

 	    } catch (Exception ex) {
 	      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
 	      throw ex;
 	    }

 	    log.debug("Methodenende");

 	  }


	private ActionMessages checkErrorSelect(HttpServletRequest request,ActionForm form) throws Exception{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> form: "+form);

		ActionMessages errors = new ActionMessages();

		log.debug("Rückgabeparameter <- " + errors);

		return errors;

	}
	/**
	 * Returns the PTaetListBean from the session under "PTaetListBean", creating and storing a new
	 * one on first use. The other six getters follow the same pattern with their own keys.
	 */
	private PTaetListBean getPTaetListBean(HttpServletRequest request)
                                     throws Exception{

	    log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> request: "+request);

	    HttpSession session = getValidSession(request);

	    PTaetListBean bean = null;

	    Object obj = getSessionValue("PTaetListBean",request);

	    if(obj != null){
	      bean = (PTaetListBean)obj;
	    } else {
	      bean = new PTaetListBean();
	      session.setAttribute("PTaetListBean",bean);
	    }

	    log.debug("Rückgabeparameter <- " + bean);

	    return bean;
	}

	/**
	 * Session key "PFreisListBean_L" keeps this bean apart from the W and B Freis beans of the
	 * same type.
	 */
	private PFreisListBean getPFreisLListBean(HttpServletRequest request)
                                     throws Exception{

	    log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> request: "+request);

	    HttpSession session = getValidSession(request);

	    PFreisListBean bean = null;

	    Object obj = getSessionValue("PFreisListBean_L",request);

	    if(obj != null){
	      bean = (PFreisListBean)obj;
	    } else {
	      bean = new PFreisListBean();
	      session.setAttribute("PFreisListBean_L",bean);
	    }

	    log.debug("Rückgabeparameter <- " + bean);

	    return bean;
	}

	/**
	 * Same pattern as the L getter, under session key "PFreisListBean_W".
	 */
	private PFreisListBean getPFreisWListBean(HttpServletRequest request)
                                     throws Exception{

	    log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> request: "+request);

	    HttpSession session = getValidSession(request);

	    PFreisListBean bean = null;

	    Object obj = getSessionValue("PFreisListBean_W",request);

	    if(obj != null){
	      bean = (PFreisListBean)obj;
	    } else {
	      bean = new PFreisListBean();
	      session.setAttribute("PFreisListBean_W",bean);
	    }

	    log.debug("Rückgabeparameter <- " + bean);

	    return bean;
	}

	/**
	 * Same pattern as the L getter, under session key "PFreisListBean_B".
	 */
	private PFreisListBean getPFreisBListBean(HttpServletRequest request)
                                     throws Exception{

	    log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> request: "+request);

	    HttpSession session = getValidSession(request);

	    PFreisListBean bean = null;

	    Object obj = getSessionValue("PFreisListBean_B",request);

	    if(obj != null){
	      bean = (PFreisListBean)obj;
	    } else {
	      bean = new PFreisListBean();
	      session.setAttribute("PFreisListBean_B",bean);
	    }

	    log.debug("Rückgabeparameter <- " + bean);

	    return bean;
	}

	/**
	 * Same pattern, under session key "PVabwListBean".
	 */
	private PVabwListBean getPVabwListBean(HttpServletRequest request)
                                     throws Exception{

	    log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> request: "+request);

	    HttpSession session = getValidSession(request);

	    PVabwListBean bean = null;

	    Object obj = getSessionValue("PVabwListBean",request);

	    if(obj != null){
	      bean = (PVabwListBean)obj;
	    } else {
	      bean = new PVabwListBean();
	      session.setAttribute("PVabwListBean",bean);
	    }

	    log.debug("Rückgabeparameter <- " + bean);

	    return bean;
	}

	/**
	 * Session key "PVabfListBean_1" holds the bean for the code "1" list; the code "2" list uses
	 * its own key.
	 */
	private PVabfListBean getPVabf1ListBean(HttpServletRequest request)
                                     throws Exception{

	    log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> request: "+request);

	    HttpSession session = getValidSession(request);

	    PVabfListBean bean = null;

	    Object obj = getSessionValue("PVabfListBean_1",request);

	    if(obj != null){
	      bean = (PVabfListBean)obj;
	    } else {
	      bean = new PVabfListBean();
	      session.setAttribute("PVabfListBean_1",bean);
	    }

	    log.debug("Rückgabeparameter <- " + bean);

	    return bean;
	}

	/**
	 * Same pattern, under session key "PVabfListBean_2".
	 */
	private PVabfListBean getPVabf2ListBean(HttpServletRequest request)
                                     throws Exception{

	    log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> request: "+request);

	    HttpSession session = getValidSession(request);

	    PVabfListBean bean = null;

	    Object obj = getSessionValue("PVabfListBean_2",request);

	    if(obj != null){
	      bean = (PVabfListBean)obj;
	    } else {
	      bean = new PVabfListBean();
	      session.setAttribute("PVabfListBean_2",bean);
	    }

	    log.debug("Rückgabeparameter <- " + bean);

	    return bean;
	}

	/**
	 * Marks the tree node for the current record as open. For example, level-0 ID 42 gives
	 * "pbetrieb.jsp_42_".
	 */
	private void setNavTreeNode(HttpServletRequest request,ActionForm form)
    		                                       throws Exception{
	    log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> request: "+request);
	    log.debug("Methodenparameter -> form: "+form);

	    ProjectDataObject projectDataObject = getProjectDataObject(request);

	    //setze aktuellen Menuitem aufgeklappt
	    setDynaTreeOpenNodeValue(request,"pbetrieb.jsp_"+projectDataObject.getLevel0ID()+"_");

	    log.debug("Methodenende");
	  }




}
