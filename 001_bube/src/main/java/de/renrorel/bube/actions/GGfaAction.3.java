package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.GGfaBean;
import de.renrorel.bube.business.GGfaListBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.forms.GGfaForm;
import de.renrorel.bube.object.DesktopObject;
import de.renrorel.bube.object.GGfaListObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.GGfaSuchObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;

public class GGfaAction extends BasicDispatchAction {

	/**
	 * Dispatch method names that only read data. They are passed together with the write list
	 * below to every access check in this class.
	 */
	private static final String[] PARAMETERS_RO = { "start", "search", "loadList", "loadListResearch" , "loadEntry" , "showEntry" , "navigate" , "sort", "select" };
	/**
	 * Dispatch method names that create or change entries. The create flow (newEntry, then
	 * addEntry) is listed here.
	 */
	private static final String[] PARAMETERS_RW = { "newEntry" , "addEntry" , "saveEntry" };

	// *****************************************************************************************************************
	// **********  Start Bereich ***************************************************************************************
	// *****************************************************************************************************************

	public ActionForward newEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// -- Lokale Variablen ------------------------------------------------------------------------------------
			final String METHOD = "newEntry";

			// -- Seiten-Recht ----------------------------------------------------------------------------------------
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "g_gfa", METHOD, "start", false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return (toPage(mapping, form, request, true, true, "global_error_noaccess"));
			}

			setNavTreeNode(request, form, false);
			this.pageDo(mapping, request, true, false);

			// -- Lokale Variablen laden ------------------------------------------------------------------------------
			ActionForward r = null;
			FormValue fv = null;

			GGfaForm dForm = (GGfaForm) form;
			UserObject userObject = this.getUserObject(request);
			ProjectDataObject projectDataObject = this.getProjectDataObject(request);
			DesktopObject desktopObject = this.getDesktopObject(request);
			GGfaListBean bean = getGGfaListBean(request);
			GGfaSuchObject retObj = getGGfaSuchObject(request);

			// Only a search object without a year is reset and given a default year, so filters
			// from an earlier search survive. The year comes from the project first, then from the
			// desktop (only if checkRequired passes), then from the calendar.
			if (BasicFunktionBean.isEmpty(retObj.getS_jahr())) {
				retObj.reset();
	
				// Suchjahr vorbelegen
				if (projectDataObject != null) {
					retObj.setS_jahr(projectDataObject.getJahr());
				} else if (desktopObject != null && desktopObject.checkRequired()) {
					retObj.setS_jahr(desktopObject.getJahr());
				} else {
					// Previous calendar year: the "yyyy" string of today converted to int, minus
					// 1. A current year of N gives "N-1" as text.
					retObj.setS_jahr(String.valueOf(BasicFunktionBean.convertInt(BasicFunktionBean.datetoStringformat(new Date(), "yyyy")) - 1));
				}
			}

			try {
				// A failed list load shows load_error rather than the internal error page.
				// loadEntry and addEntry reload with the same arguments.
				bean.reloadListe(retObj, "3", "ASC", userObject);
			} catch (Exception e) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + e + ")");
				return (toPage(mapping, form, request, true, true, "load_error"));
			}

			// -- Standardwerte setzen --------------------------------------------------------------------------------
			setInitFormFields(form, request, false);

			// -- Primärschlüssel setzen ------------------------------------------------------------------------------
			setSessionPrimaryKey(request, dForm.getIntkey(), "g_gfa");

			// Projekt-Daten in der Session befüllen (Projekt erzeugen)
			setProjectValues("GFA", BasicFunktionBean.changeStringNull(retObj.getS_jahr()), request);
			// Re-read because setProjectValues has just replaced the project data in the session.
			// The reference fetched above would hold the old values.
			projectDataObject = this.getProjectDataObject(request);

			if (desktopObject == null || BasicFunktionBean.isEmpty(desktopObject.getModul()) || !"GFA".equals(desktopObject.getModul()) ||
					projectDataObject != null || BasicFunktionBean.isEmpty(desktopObject.getJahr()) || !projectDataObject.getJahr().equals(desktopObject.getJahr())) {
				loadDesktop(request, "GFA", projectDataObject.getJahr());
			}

			// -- Seitenansicht bauen ---------------------------------------------------------------------------------
			fv = new FormValue("list_form_neu", seitenRecht(request, "g_gfa", false), false);

			r = toInputPage(mapping, form, request, true, false, true, fv);

			return (r);

		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

			return (toPage(mapping, form, request, true, true, "global_error_internalerror"));
		}
	}

	// *****************************************************************************************************************
	// **********  Eintrag Bereich *************************************************************************************
	// *****************************************************************************************************************

	public ActionForward loadEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// -- Lokale Variablen ------------------------------------------------------------------------------------
			final String METHOD = "loadEntry";

			// -- Seiten-Recht ----------------------------------------------------------------------------------------
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "g_gfa", METHOD, "start", true)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return (toPage(mapping, form, request, true, true, "global_error_noaccess"));
			}

			setNavTreeNode(request, form, true);
			this.pageDo(mapping, request, true, false);

			// -- Lokale Variablen laden ------------------------------------------------------------------------------
			ActionForward r = null;
			FormValue fv = null;

			GGfaForm dForm = (GGfaForm) form;
			UserObject userObject = this.getUserObject(request);
			ProjectDataObject projectDataObject = this.getProjectDataObject(request);
			GGfaListBean bean = getGGfaListBean(request);
			GGfaBean bean1 = new GGfaBean();

			String viewValue = null;
			boolean disableFieldValue = false;

			// -- Primärschlüssel holen ------------------------------------------------------------------------------
			String id = getPrimaryKey(request);

			// Laden
			try {
				bean.reloadListe(this.getGGfaSuchObject(request), "3", "ASC", userObject);
			} catch (Exception e) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + e + ")");
				return (toPage(mapping, form, request, true, true, "load_error"));
			}

			// -- Standardwerte setzen --------------------------------------------------------------------------------
			setInitFormFields(form, request, true);

			// checken ob Änderungen vorgenommen werden können
			if ("RW".equals(seitenRecht(request, "g_gfa", true))) {
				viewValue = "list_form_bearbeiten";
				disableFieldValue = false;
			} else if ("RO".equals(seitenRecht(request, "g_gfa", true))) {
				viewValue = "list_form_anzeigen";
				disableFieldValue = true;
			}

			// -- Daten aus der Datenbank holen und als Input setzen --------------------------------------------------
			if (BasicFunktionBean.isEmpty(id) || !BasicFunktionBean.isLong(id)) {
				log.info("Übermittelte id (" + id + ") ist ungültig");
				return (toPage(mapping, form, request, true, true, "load_error"));
			}

			try {
				setFormFields(form, bean1.loadEintrag(BasicFunktionBean.convertLongObject(id), userObject), request);
			} catch (Exception e) {
				log.info("Beim Laden des Eintrag-Objektes mit der id (" + id + ") ist ein Fehler aufgetreten (" + e + ")");
				return (toPage(mapping, form, request, true, true, "load_error"));
			}

			// -- Primärschlüssel setzen ------------------------------------------------------------------------------
			setSessionPrimaryKey(request, dForm.getIntkey(), "g_gfa");

			// -- Zusatz-Aufgaben -------------------------------------------------------------------------------------

			// Projekt-Daten in der Session befüllen (Projekt erzeugen)
			setProjectIdLevel(request, form, "GFA", 0);


			// -- AuftretungOrt auf der Desktop setzen and gehe zu G-Brenn-Table ----------------------------------------------------------------
			GGfaListObject[] items = bean.getListe();
			// A set, so the same refkey or entry id never ends up in the level-0 list twice.
			Set<Long> refkeySet = new HashSet<Long>();
			Long intkey = BasicFunktionBean.convertLongObject(id);
			if(intkey != null){
				for (int i = 0; i< items.length; i++){
					GGfaListObject item = items[i];
					// Only the list row whose intkey equals the requested id counts, and the loop
					// stops at the first match. If the entry is outside the current search result,
					// or its refkey is null, the set stays empty and an empty id array is handed
					// on.
					if (intkey.equals(item.getIntkey())){
						Long refkey = item.getRefkey();
						if(refkey != null){
							refkeySet.add(refkey);
						}
						break;
					}
				}
			}
			GGfaBean gFaBean = new GGfaBean();
			Set<Long> gfaidSet = new HashSet<Long>();
			// Every entry sharing the refkey of the loaded entry becomes a level-0 desktop id,
			// including the loaded entry itself.
			for(Long refkey: refkeySet){
				GGfaObject[] gFaWerte = gFaBean.loadSArbRefEintraege(refkey, userObject);
				for (GGfaObject gFaObject : gFaWerte) {
					gfaidSet.add(gFaObject.getIntkey());
				}
			}

			// Array sized exactly to the set, so no null slots follow the ids.
			Long[] gfaids = gfaidSet.toArray(new Long[gfaidSet.size()]);
			addDesktopLevel0ID(request,"GFA",projectDataObject.getJahr(),gfaids);

			// Only an explicit Boolean.TRUE sets the jump flag. A missing attribute leaves the
			// form flag as it already was; it is not reset to false.
			Boolean jumpToGBrennTable = (Boolean) request.getAttribute("jumpToGBrennTable");
			if (Boolean.TRUE.equals(jumpToGBrennTable)){
				dForm.setJump_to_gbrenn_table(true);
			}

			// -- Seitenansicht bauen ---------------------------------------------------------------------------------
			fv = new FormValue(viewValue, seitenRecht(request, "g_gfa", true), disableFieldValue);

			r = toInputPage(mapping, form, request, true, false, true, fv);


			return (r);

		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

			return (toPage(mapping, form, request, true, true, "global_error_internalerror"));
		}
	}
	public ActionForward addEntry(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
			// -- Lokale Variablen ------------------------------------------------------------------------------------
			MessageResources messages = getResources(request);
			final String METHOD = "addEntry";

			// -- Seiten-Recht ----------------------------------------------------------------------------------------
			if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "g_gfa", METHOD, "start", false)) {
				log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
				return (toPage(mapping, form, request, true, true, "global_error_noaccess"));
			}

			setNavTreeNode(request, form, false);

			// -- Lokale Variablen laden ------------------------------------------------------------------------------
			ActionForward r = null;
			FormValue fv = null;

			GGfaForm dForm = (GGfaForm) form;
			ListboxBean listboxBean = this.getListboxBean(request);
			UserObject userObject = this.getUserObject(request);
			ProjectDataObject projectDataObject = this.getProjectDataObject(request);
			RechteBean rechteBean = this.getRechteBean(request);
			GGfaListBean bean = getGGfaListBean(request);
			GGfaSuchObject retObj1 = this.getGGfaSuchObject(request);
			GGfaBean bean1 = new GGfaBean();
			ActionMessages errors = new ActionMessages();
			String action = getButton(form);
			String jsAction = getJSButton(form);
			Long id = null;

			// -- Primärschlüssel prüfen ------------------------------------------------------------------------------
			if (!checkSessionPrimaryKey(request, dForm.getIntkey(), "g_gfa")) {
				log.info("Kein korrektes Formular-PrimaryKey vorhanden bzw. Session-PrimaryKey passen nicht mit Formular-PrimaryKey überein");
				return (toPage(mapping, form, request, true, true, "global_error_internalerror"));
			}

			// -- Cancel Button ---------------------------------------------------------------------------------------
			if (isCancelled(request)) {
				deleteCancelButton(request);
				return (this.loadListResearch(mapping, form, request, response));
			}

			// Laden
			try {
				bean.reloadListe(this.getGGfaSuchObject(request), "3", "ASC", userObject);
			} catch (Exception e) {
				log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + e + ")");
				return (toPage(mapping, form, request, true, true, "load_error"));
			}

			// Errors from the general checks redisplay the page through start before any button is
			// evaluated.
			errors = checkDefaultErrors(request, form, true, true, false, "1.0");

			if (!errors.isEmpty()) {
				saveErrors(request, errors);
				return (start(mapping, form, request, response));
			}

			// -- Javascript Button -----------------------------------------------------------------------------------
			if (BasicFunktionBean.isNotEmpty(jsAction) && messages != null) {
				if (jsAction.equals(messages.getMessage("button.filter2")) || 
						jsAction.equals(messages.getMessage("button.filter3")) ||
						jsAction.equals(messages.getMessage("button.filter4")) ||
						jsAction.equals(messages.getMessage("button.filter5")) ||
						jsAction.equals(messages.getMessage("button.filter6")) || 
						jsAction.equals(messages.getMessage("button.filter7"))) {
					action = jsAction;
				}

				deleteJSButton(form);
			}

			// Without a button or message resources, nothing is saved and the request falls
			// through to start.
			if (BasicFunktionBean.isNotEmpty(action) && messages != null) {
				if (action.equals(messages.getMessage("button.save")) || 
						action.equals(messages.getMessage("button.saveAndNew"))) {

					// -- Validator prüfen --  ------------------------------------------------------------------------
					errors = checkErrorInsert(request, form);

					if (!errors.isEmpty()) {
						saveErrors(request, errors);
						fv = new FormValue("list_form_neu", seitenRecht(request, "g_gfa", false), false);

						r = toInputPage(mapping, form, request, true, false, true, fv);

						return (r);
					}

					// Eintrag hinzufügen
					try {
						id = bean1.addEintrag(this.getFormFields(form, request), userObject, rechteBean, true, false, true);
					} catch (Exception e) {
						log.info("Beim Hinzufügen des Eintrag-Objektes ist ein Fehler aufgetreten (" + e + ")");

						// The configuration flag decides whether the exception itself is shown in
						// the status message.
						if (!Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE) {
							setStatusError(request, "status.save.error");
						} else {
							setStatusError(request, "status.save.error", e);
						}

						fv = new FormValue("list_form_neu", seitenRecht(request, "g_gfa", false), false);

						r = toInputPage(mapping, form, request, true, false, true, fv);

						return (r);
					}

					// Projekt-Daten in der Session befüllen (Projekt erzeugen)
					setProjectValues("GFA", BasicFunktionBean.changeLongToString(id), userObject, request);
					projectDataObject = this.getProjectDataObject(request);
					addDesktopLevel0ID(request,"GFA",projectDataObject.getJahr(),new Long[] {id});

					setStatusCorrect(request, "status.save.correct");
					// -- je nach Button zu Maske weiterleiten --------------------------------------------------------------------
					if (action.equals(messages.getMessage("button.saveAndNew"))) {
						// Runs newEntry's own access check and year logic for the next empty form.
						return (this.newEntry(mapping, form, request, response));
					} else {
						// Lade eine Liste
						if (Constants.CONFIG_SAVETOLIST) {
							return (this.loadListResearch(mapping, form, request, response));
						}

						// Lade den soeben hinzugefügten Eintrag
						setPrimaryKey(request, BasicFunktionBean.changeLongToString(id));

						return (this.loadEntry(mapping, form, request, response));
					}

				} else if (action.equals(messages.getMessage("button.filter1"))) {					
					// Redisplays the entry form after the filter action. Nothing is saved on this
					// path.
					listboxBean.getR1003Options(userObject, retObj1.getS_jahr(), 
							userObject.getLand(), null, BasicFunktionBean.changeStringNull(dForm.getI_fgemde()), BasicFunktionBean.changeStringNull(dForm.getI_fgemde()));

					fv = new FormValue("list_form_neu", seitenRecht(request, "g_gfa", false), false);

					r = toInputPage(mapping, form, request, true, false, true, fv);
					return (r);
				}
			}

			// Any other button ends on the start view.
			return (this.start(mapping, form, request, response));

		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

			return (toPage(mapping, form, request, true, true, "global_error_internalerror"));
		}
	}
}
