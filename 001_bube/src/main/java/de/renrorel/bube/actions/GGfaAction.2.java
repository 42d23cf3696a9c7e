package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.GGfaBean;
import de.renrorel.bube.business.GGfaListBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.MailBean;
import de.renrorel.bube.forms.GGfaForm;
import de.renrorel.bube.object.DesktopObject;
import de.renrorel.bube.object.GGfaListObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.GGfaSuchObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;

/**
 * Implementation of <strong>GGfaAction</strong> DispatchAction.
 */
public class GGfaAction extends BasicDispatchAction{

	/**
	 * These are the read-only dispatch method names, including select itself. They are passed with
	 * PARAMETERS_RW to checkParameterRoleValues for page g_gfa.
	 */
	private static final String [] PARAMETERS_RO = {
	        "start",
			"search",
			"loadList",
			"loadListResearch",
			"loadEntry",
			"showEntry",
			"navigate",
			"sort",
			"select"
		};
	/**
	 * These are the dispatch method names that are listed as needing write access.
	 */
	private static final String [] PARAMETERS_RW = {
		    "newEntry",
		    "addEntry",
		    "saveEntry"
		};

	/**
	 * Auswahl von Datensätzen aus Listen
	 * 
	 * @param mapping struts-mapping
	 * @param form geerbtes Struts-Form
	 * @param request request Http-Request-Objekt
	 * @param response response Http-Response-Objekt
	 * @exception Exception
	 * @return ActionForward
	 */
	public ActionForward select(ActionMapping mapping, ActionForm form, 
		HttpServletRequest request, HttpServletResponse response) 
		throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: " + mapping);
		log.debug("Methodenparameter -> form: " + form);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);

		try {
				// MessageResources
				MessageResources messages = getResources(request);
				String METHOD = "select";
				// Methodenzugriffsrechte pruefen
				if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "g_gfa", METHOD, "start", false)) {
					log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
					// Without access the error page is returned before any session object or bean
					// is read.
					return (toPage(mapping, form, request , true , true ,"global_error_noaccess"));
				} // if (!checkParameterRoleValues(request, PARAMETERS_RO, PARAMETERS_RW, "g_gfa", METHOD, "start", false)) {

				// Objekte erzeugen
				setNavTreeNode(request, form, false);
				FormValue formValue = null;
				GGfaForm dForm = (GGfaForm)form;

				UserObject userObject = getUserObject(request);
				ProjectDataObject projectDataObject = getProjectDataObject(request);
				DesktopObject desktopObject = getDesktopObject(request);
				RechteBean rechteBean = getRechteBean(request);
				

				GGfaListBean listBean = getGGfaListBean(request);
				GGfaSuchObject suchObject = getGGfaSuchObject(request);
				GGfaBean bean = new GGfaBean();

				XMLConfigBean xmlConfigBean = getXMLConfigBean(request);
				MailBean mailBean = new MailBean();

				ActionMessages errors = new ActionMessages();
				// Button und JavaScript-Button auslesen
				String action = getButton(form);
				String jsAction = getJSButton(form);
				String[] wahl = null;
				Long[] wahlLong = null;
				String[] empfaenger = null;
				String[] empfaengerCC = null;
				String eMailHeader = null;
				String eMailBody = null;
				
			// Cancel is handled before the list reload, so cancelling never triggers reloadListe.
			if (isCancelled(request)){
				deleteCancelButton(request);
				// The cancel marker is removed first, so start does not see it again.
				return (start(mapping, form, request, response));
			} else {

				// Listen-Objekt neu laden
				try {
					// The list is reloaded from the session search object, sorted by column "3"
					// ascending, before any button is evaluated. The selectAll and toDesktop
					// branches read this fresh list. A failure here ends the whole action on
					// load_error.
					listBean.reloadListe(getGGfaSuchObject(request), "3", "ASC", userObject);
				} catch (Exception e) {
					log.info("Beim Laden des Listen-Objektes ist ein Fehler aufgetreten (" + e + ")");
					return (toPage(mapping, form, request, true, true, "load_error"));
				} // catch (Exception e) {

				// JavaScript-Button loeschen
				if ( (BasicFunktionBean.isNotEmpty(jsAction)) && (messages != null) ){
					// Only the JavaScript button is cleared; the normal button is still evaluated
					// below.
					deleteJSButton(form);
				} // if ( (BasicFunktionBean.isNotEmpty(jsAction)) && (messages != null) ){

	            // Button auswerten
				if ( (BasicFunktionBean.isNotEmpty(action)) && (messages != null) ){
					
					// Auswahl markieren
					if (action.equals(messages.getMessage("button.selectAll"))) {
						// set c_wahl
						if (listBean.getListe() != null) {
					        // wahl has the same length as the list, and a null list entry leaves a
					        // null slot. A list of three with a null middle entry gives {"12",
					        // null, "15"}.
					        wahl = new String[listBean.getListe().length];
							for (int i = 0; i < listBean.getListe().length; i++) {
				        		if (listBean.getListe()[i] != null) {
				        			wahl[i] = String.valueOf(listBean.getListe()[i].getIntkey());
				        		} // if (listBean.getListe()[i] != null) {
							} // for (int i = 0; i < listBean.getListe().length; i++) {
							if (wahl != null) {
								dForm.setC_wahl(wahl);
							} // if (wahl != null) {
						} // if (listBean.getListe() != null) {

						// Rückgabe
						formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
						// The page stays on the list without reloading data, and the selection
						// lives in the form.
						return (toInputPage(mapping, form, request, false, false, false, formValue));

					// Auswahl auf den Startwert zurücksetzen
					}else if (action.equals(messages.getMessage("button.unselectAll"))) {
						// c_wahl reset
						dForm.setC_wahl(null);

						// Rückgabe
						formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
						return (toInputPage(mapping, form, request, false, false, false, formValue));

					// Löschen und löschen mit Haken
					} else if (action.equals(messages.getMessage("button.delete"))) {
						// Rechte prüfen
						if (!checkParameterRoleValues(request, "g_gfa", "select", new String[] { "RW" }, false)
								|| userObject.getBenutzgr() == null || (9 == userObject.getBenutzgr().intValue()) 
								|| (10 == userObject.getBenutzgr().intValue())) {
							// Reached when the user lacks RW for select on g_gfa, has no user
							// group, or belongs to group 9 or 10.
							log.info("Kein Zugriff auf Methode (" + METHOD + ") erlaubt");
							return (toPage(mapping, form, request, true, true, "global_error_noaccess"));
						} // if (!checkParameterRoleValues(request, "g_gfa", "select", new String[] { "RW" }, false) ...

						// Daten Pruefen
						errors  = checkErrorDelete(request, form);
						// Validation errors return to the list before any entry is touched.
						if (!errors.isEmpty()) {
							saveErrors(request, errors);
							formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
							return (toInputPage(mapping, form, request, true, false, false, formValue));
						} // if (!errors.isEmpty()) {

						// Löschen
						try {
							wahl = (String[])dForm.getC_wahl();
							if (wahl != null) {
				        		// changeStringArrayToLongArray
								wahlLong = new Long[wahl.length];
								// wahlLong keeps the positions of wahl, and blank or non-numeric
								// entries stay null. For example, {"7", "x", ""} becomes {7, null,
								// null}.
								for (int i = 0; i < wahl.length; i++) { 
					        		if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
										wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
										// Prueft, ob Eintrag das aktuelle Projekt ist und setzt die Projektwerte zurueck
										if ( (projectDataObject != null) 
												&& (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel0ID())) 
												&& (BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID())).equals(
														BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i])))) ) {
											// If a deleted ID is the current project's level0 ID,
											// the project session values are cleared. This happens
											// before deleteEintraege runs, so they stay cleared
											// even if the deletion then throws.
											clearProjectSessionValues(request);
										} // if ( (projectDataObject != null) && (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel0ID()))
					        		} // if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
								} // for (int i = 0; i < wahl.length; i++) { 
								// With no selection nothing is deleted, and the success status
								// below is still set.
								bean.deleteEintraege(wahlLong, userObject);
							} // if (wahl != null) {
						} catch (Exception e) {
							log.info("Beim L\u00f6schen des Eintrag-Objektes mit der id (" + dForm.getC_wahl() + ") ist ein Fehler aufgetreten (" + e + ")");

							// The constant decides whether the exception is shown in the status
							// message.
							if (Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE == false) {
								setStatusError(request, "status.delete.error");
							} else {
								setStatusError(request, "status.delete.error", e);
							}

							formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
							return (toInputPage(mapping, form, request, true, false, false, formValue));
						} // catch (Exception e) {

						// Statusmeldungen setzen
						setStatusCorrect(request, "status.delete.correct");

						// Rückgabe
						return (loadListResearch(mapping, form, request, response));

					// To Desktop
					} else if (action.equals(messages.getMessage("button.toDesktop"))) {
						try {
							wahl = (String[])dForm.getC_wahl();
							if (wahl != null) {
				        		// changeStringArrayToLongArray
								wahlLong = new Long[wahl.length];
								for (int i = 0; i < wahl.length; i++) { 
					        		if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
										wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
					        		} // if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
								} // for (int i = 0; i < wahl.length; i++) { 

								if (wahlLong != null) {
									GGfaListObject[] liste = listBean.getListe();
									
									// Only selected IDs found in the reloaded list contribute, and
									// the break stops at the first match. Two selected rows
									// sharing a refkey add it once.
									Set<Long> refkeySet = new HashSet<Long>();
									for (int i=0; i < wahlLong.length; i++) {
										Long intkey = wahlLong[i];
										if (intkey != null) {
											for (int j=0; j < liste.length; j++) {
												GGfaListObject object = liste[j];
												if (intkey.equals(object.getIntkey())) {
													Long refkey = object.getRefkey();
													if (refkey != null) {
														refkeySet.add(refkey);
													}
													break;
												}
											}
										}
									}
									
									GGfaBean ggfaBean = new GGfaBean();
									Set<Long> gfaidSet = new HashSet<Long>();
									for (Long refkey : refkeySet) {
										// Each referenced key loads all entries pointing to it.
										// The desktop therefore receives those related entry IDs,
										// not the selected IDs themselves, and the set drops
										// duplicates across refkeys.
										GGfaObject[] ggfaObjects = ggfaBean.loadSArbRefEintraege(refkey, userObject);
										for (GGfaObject ggfaObject : ggfaObjects) {
											gfaidSet.add(ggfaObject.getIntkey());
										}
									}
									Long[] gfaids = gfaidSet.toArray(new Long[gfaidSet.size()]);
									
									// The year comes from the search object here, while check and
									// export take it from the project or the desktop.
									addDesktopLevel0ID(request, "GFA", suchObject.getS_jahr(), gfaids);
								}

							} // if (wahl != null) {
						} catch (Exception e) {
							log.info("Beim Speichern des Eintrag-Objektes mit der id (" + dForm.getC_wahl() + ") ist ein Fehler aufgetreten (" + e + ")");
							formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
							return (toInputPage(mapping, form, request, true, false, false, formValue));
						} // catch (Exception e) {

						// Rückgabe
						return (loadListResearch(mapping, form, request, response));

					// Prüfen
					} else if (action.equals(messages.getMessage("button.check"))) {
						wahl = (String[])dForm.getC_wahl();
						if (wahl != null) {
			        		// changeStringArrayToLongArray
							wahlLong = new Long[wahl.length];
							for (int i = 0; i < wahl.length; i++) { 
				        		if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
									wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
				        		} // if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
							} // for (int i = 0; i < wahl.length; i++) { 
						} // if (wahl != null) {

						// The year is taken from the project first, then from the desktop. If both
						// are null, no selection values are stored, but the forward still happens.
						if (wahlLong != null) {
				        	// Jahr aus Projekt oder Desktop verwenden
				        	if (projectDataObject != null) {
				        		setListAuswahlValues("GFA", projectDataObject.getJahr(), wahlLong, request);
				        	} else if (desktopObject != null) {
				        		setListAuswahlValues("GFA", desktopObject.getJahr(), wahlLong, request);
				        	} // if (projectDataObject != null) {
						} // if (wahlLong != null) {
						
						// Rückgabe
						return (toPage(mapping, form, request , true , true ,"success_pruefgfa"));

					// Exportieren
					} else if (action.equals(messages.getMessage("button.export"))) {
						wahl = (String[])dForm.getC_wahl();
						if (wahl != null) {
			        		// changeStringArrayToLongArray
							wahlLong = new Long[wahl.length];
							for (int i = 0; i < wahl.length; i++) { 
				        		if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
									wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
				        		} // if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
							} // for (int i = 0; i < wahl.length; i++) { 
						} // if (wahl != null) {

						if (wahlLong != null) {
				        	// Jahr aus Projekt oder Desktop verwenden
				        	if (projectDataObject != null) {
				        		setListAuswahlValues("GFA", projectDataObject.getJahr(), wahlLong, request);
				        	} else if (desktopObject != null) {
				        		setListAuswahlValues("GFA", desktopObject.getJahr(), wahlLong, request);
				        	} // if (projectDataObject != null) {
						} // if (wahlLong != null) {

						// Rückgabe
						return (toPage(mapping, form, request , true , true , "success_exportgfa"));
						
					// Erinnerung Abgabe
					} else if (action.equals(messages.getMessage("ggfa.list.button.erinnerungabgabe"))) {
						wahl = (String[])dForm.getC_wahl();
						if (wahl != null) {
			        		// changeStringArrayToLongArray
							wahlLong = new Long[wahl.length];
							for (int i = 0; i < wahl.length; i++) { 
				        		if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
									wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
				        		} // if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
							} // for (int i = 0; i < wahl.length; i++) { 
						} // if (wahl != null) {
						// Keine Auswahl: nichts zu verarbeiten
						if (wahlLong == null) {
							// An empty array makes the loop run zero times, so the status reports
							// zero counts.
							wahlLong = new Long[0];
						}

				        // successCount counts sent mails, and failureCount counts RW entries that
				        // could not be mailed. Entries without RW count in neither. With 5
				        // selected, 1 without RW and 1 lacking an e-mail address, the result is 3
				        // successes and 1 failure.
				        int successCount = 0;
				        int failureCount = 0;
				        
				        for (Long intkey : wahlLong) {
							GGfaObject gGfaObject = bean.loadEintrag(intkey, userObject);
				            // The right is checked per entry, against page f_gfaabrueckgabe03_03
				            // and the entry's own bearb value.
				            String rechtBySeite = rechteBean.getRechtBySeite("f_gfaabrueckgabe03_03", true, gGfaObject.getBearb());
				            if ("RW".equals(rechtBySeite)) {
					            try {
									// EMail-Inhalt erzeugen
									eMailHeader = messages.getMessage("homegfa.email.erinnerungabgabe.header");
									eMailHeader = GfaUtils.getEmailHeader(gGfaObject, eMailHeader);
									eMailBody = messages.getMessage("homegfa.email.erinnerungabgabe.body");
									eMailBody = GfaUtils.getEmailBody(gGfaObject, userObject, eMailBody);

	                            	// Email senden (Pruefen ob Daten fuer den versand vorhanden)
									if ( (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail()))
											&& (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost()))
											&& (xmlConfigBean.getOfflineVersion() == false 
													|| (xmlConfigBean.getOfflineVersion() == true && Constants.CONFIG_OFFLINE_SENDEMAILS == true))
											&& (BasicFunktionBean.isNotEmpty(gGfaObject.getEmail())) ) {

	                            		// Empfaenger bestimmen 
	                            		empfaenger = GfaUtils.getEmpfaenger(gGfaObject);
								        	
	                                	empfaengerCC = GfaUtils.getEmpfaengerCC(userObject, gGfaObject);
								        	
                            			// Email versenden
						        		mailBean.sendMail(empfaenger, empfaengerCC, null,
	                                				BasicFunktionBean.defaultString(eMailHeader), BasicFunktionBean.defaultString(eMailBody), 
	                                				xmlConfigBean.getEMailConfigSenderEmail(), xmlConfigBean.getEMailConfigSMTPHost(),
	                                				xmlConfigBean.getEMailConfigAuthActive(), xmlConfigBean.getEMailConfigAuthUsername(),
	                                				xmlConfigBean.getEMailConfigAuthPassword(), xmlConfigBean.getEMailConfigMaxSendCount(),
	                                				xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", null);
						        		successCount++;
									} else {
						        		// A missing sender, SMTP host or entry e-mail, or offline
						        		// mode without CONFIG_OFFLINE_SENDEMAILS, counts as a
						        		// failure and does not stop the loop.
						        		failureCount++;
	                            	}
	                        	} catch (Exception e) {
	                            	// The first send exception ends the loop. Mails already sent
	                            	// stay sent, no count status is set, and the list page is
	                            	// shown without a reload.
	                            	log.info("Beim Versenden der Email ist ein Fehler aufgetreten (" + e + ")");
	                            	if (Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND == false) {
	                                	setStatusError(request, "status.send.error");
	                            	} else {
	                                	setStatusError(request, "status.send.error", e);
	                            	}
	                            	formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
	                            	return (toInputPage(mapping, form, request, true, false, true, formValue));
	                        	}
				            }
				        } 

				        // The message placeholders <successCount> and <failureCount> are replaced
				        // by the counts. If the message is empty, the generic send status key is
				        // used instead.
				        String status = messages.getMessage("status.gfa.list.erinnerung.abgabe");
				        if (BasicFunktionBean.isNotEmpty(status)) {
				            status = BasicFunktionBean.replaceAll(status, "<successCount>", BasicFunktionBean.changeIntegerToString(successCount));
				            status = BasicFunktionBean.replaceAll(status, "<failureCount>", BasicFunktionBean.changeIntegerToString(failureCount));
				            setStatusCorrect(request, status);
				        } else {
				            setStatusCorrect(request, "status.send.correct");
				        }
				        
				        return(loadListResearch(mapping, form, request, response));

				    // Übernahme Bearbeitungsrecht
					} else if (action.equals(messages.getMessage("ggfa.list.button.uebernahmebearbrecht"))) {
						wahl = (String[])dForm.getC_wahl();
						if (wahl != null) {
			        		// changeStringArrayToLongArray
							wahlLong = new Long[wahl.length];
							for (int i = 0; i < wahl.length; i++) { 
				        		if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
									wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
				        		} // if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
							} // for (int i = 0; i < wahl.length; i++) { 
						} // if (wahl != null) {
						// Keine Auswahl: nichts zu verarbeiten
						if (wahlLong == null) {
							wahlLong = new Long[0];
						}

				        int successCount = 0;
				        for (Long intkey : wahlLong) {
				            GGfaObject gGfaObject = bean.loadEintrag(intkey, userObject);
				            String rechtBySeite = rechteBean.getRechtBySeite("r0002_03", true, gGfaObject.getBearb());
				            if ("RW".equals(rechtBySeite)) {
					            try {
									// saveBearbEintrag is called with "03" only for entries where
									// the user holds RW on r0002_03.
									bean.saveBearbEintrag(intkey, "03", userObject, rechteBean, true, false);
									successCount++;
								} catch (Exception e) {
									// The first save failure stops processing. Entries saved
									// before it stay saved.
									log.info("Beim Speichern des Eintrag-Objektes mit der id (" + intkey + ") ist ein Fehler aufgetreten (" + e + ")");
		                            if (Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE == false) {
		                                setStatusError(request, "status.save.error");
		                            } else {
		                                setStatusError(request, "status.save.error", e);
		                            }
									formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
		                            return (toInputPage(mapping, form, request, true, false, true, formValue));
								}
				            }
				        } 

				        String status = messages.getMessage("status.gfa.list.uebernahme.bearbeitungsrecht");
				        if (BasicFunktionBean.isNotEmpty(status)) {
				            status = BasicFunktionBean.replaceAll(status, "<successCount>", BasicFunktionBean.changeIntegerToString(successCount));
				            setStatusCorrect(request, status);
				        } else {
				            setStatusCorrect(request, "status.save.correct");
				        }
				        
				        return(loadListResearch(mapping, form, request, response));

				    // Setzen Bearbeitungsstatus	
					} else if (action.equals(messages.getMessage("ggfa.list.button.setzenbearbstatus04"))
					        || action.equals(messages.getMessage("ggfa.list.button.setzenbearbstatus05"))
					        || action.equals(messages.getMessage("ggfa.list.button.setzenbearbstatus06"))) {
						wahl = (String[])dForm.getC_wahl();
						if (wahl != null) {
			        		// changeStringArrayToLongArray
							wahlLong = new Long[wahl.length];
							for (int i = 0; i < wahl.length; i++) { 
				        		if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
									wahlLong[i] = BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(wahl[i]));
				        		} // if ( (BasicFunktionBean.isNotEmpty(wahl[i])) && (BasicFunktionBean.isLong(wahl[i])) ) {
							} // for (int i = 0; i < wahl.length; i++) { 
						} // if (wahl != null) {
						// Keine Auswahl: nichts zu verarbeiten
						if (wahlLong == null) {
							wahlLong = new Long[0];
						}

				        // Bearbeitungsstatus aus den letzten beiden Zeichen des Button-Textes
				        String bearb = action.substring(action.length() - 2);
				        // The three status buttons must have labels ending in their two-character
				        // status, because bearb is cut from the label; a label ending in "05"
				        // yields "05". Only entries whose status changes are counted.
				        int successCount = 0;
				        for (Long intkey : wahlLong) {
				            GGfaObject gGfaObject = bean.loadEintrag(intkey, userObject);
				            // The same page right f_gfaabrueckgabe03_04 is checked whatever target
				            // status was chosen.
				            String rechtBySeite = rechteBean.getRechtBySeite("f_gfaabrueckgabe03_04", true, gGfaObject.getBearb());
				            if ("RW".equals(rechtBySeite)) {
					            try {
					                if (!bearb.equals(gGfaObject.getBearb())) {
					                    bean.saveBearbEintrag(intkey, bearb, userObject, rechteBean, true, false);
					                    successCount++;
					                }
				                } catch (Exception e) {
                                    // The first failure stops the loop. Earlier status changes
                                    // remain.
                                    log.info("Beim Speichern des Eintrag-Objektes mit der id (" + intkey + ") ist ein Fehler aufgetreten (" + e + ")");
                                    if (Constants.CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE == false) {
                                        setStatusError(request, "status.save.error");
                                    } else {
                                    	setStatusError(request, "status.save.error", e);
                                    }
	                            	formValue = new FormValue("list", seitenRecht(request, "g_gfa", false));
	                                return (toInputPage(mapping, form, request, true, false, true, formValue));
				                }
				            }
				        } 

				        String status = messages.getMessage("status.gfa.list.setzen.bearbeitungsstatus");
				        if (BasicFunktionBean.isNotEmpty(status)) {
				            status = BasicFunktionBean.replaceAll(status, "<successCount>", BasicFunktionBean.changeIntegerToString(successCount));
				            setStatusCorrect(request, status);
				        } else {
				            setStatusCorrect(request, "status.save.correct");
				        }
				        
				        return(loadListResearch(mapping, form, request, response));
				    }
				} // if ( (BasicFunktionBean.isNotEmpty(action) ) && (messages != null) ){

				// Standard Rückgabe
				return (start(mapping, form, request, response));

				} // if (isCancelled(request)){
		} catch(Exception e) {
			// Any exception not caught in a branch, including one from the delegated methods,
			// leads to the internal error page.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			return (toPage(mapping, form, request , true, true, "global_error_internalerror"));
		} // catch(Exception e) {
	}

}
