/*
 * Finds the help document for the page the user came from and delivers it. The page and pageview
 * request parameters become a page key and an area number (bereich). Depending on configuration,
 * the key either names a Struts forward directly or is looked up through RechteBean to a file
 * under /hilfe/ in the web application. That file is then streamed inline as PDF or reached
 * through a forward to its URL. Failed checks and exceptions end on the internal-error forward; an
 * unresolved page ends on the input page.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.util.Constants;

import java.io.ByteArrayOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HilfeAction extends BasicDispatchAction {
	public HilfeAction() {
		super();
	}
	
	public ActionForward execute(ActionMapping mapping, ActionForm form,
					HttpServletRequest req, HttpServletResponse res)
						throws Exception {
		log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> mapping: " + mapping);
	    log.debug("Methodenparameter -> form: " + form);
	    log.debug("Methodenparameter -> request: " + req);
	    log.debug("Methodenparameter -> response: " + res); 
	    //Parameter
	    HttpSession session = null;
		
		try {
			session = getValidSession(req);
			pageDo(mapping, req, false, false);

			//Session Security
			if (!checkSecuritySessionValues(req, Constants.CONFIG_CECKSECURITYSESSION_REMOTEVALUES, Constants.CONFIG_CECKSECURITYSESSION_HEADERVALUES, Constants.CONFIG_CECKSECURITYSESSION_SESSIONCODE)) {
				log.info("Session " + session.getId() + " beinhaltet ungueltige Informationen");
				
				// A session failing the security comparison gets the generic internal-error
				// forward instead of any help content.
				return toPage(mapping, form, req, false, false, "global_error_internalerror_empty");
			} 
			
	        //Default Einlogging Ueberpruefung
	        if (!checkDefaultLogonValues(req)) {
				log.info("Benutzer nicht eingeloggt bzw. keine Rechte in Session " + session.getId());				
				return toPage(mapping, form, req, false, false, "global_error_internalerror_empty");
			}
	        		
			//Parameter
			FormValue fv = null;
			RechteBean rb = getRechteBean(req);
			FileOpBean fob = new FileOpBean();
			ActionForward af = null;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			
	        String page = null;
	        String pageview = null;
			String hilfedatei = null;
	        String url = null;
	        String urlhelse = null;
	        int bereich = 0;
	        
	        page = req.getParameter("page");
	        pageview = req.getParameter("pageview");
			
			// A null page, or one of four characters or fewer, skips all resolution and falls
			// through to the input page at the end.
			if(page != null && page.length() > 4) {
				// Dateiendung entfernen und Praefix per "_" vom Rest der Seite trennen
				page = page.substring(0, page.length()-4);
				// A known multi-letter prefix gets an underscore after it, e.g. pruefabc.jsp
				// becomes pruefabc and then pruef_abc; the prefix must be followed by at least one
				// character, so a bare prefix is not split here.
				if((page.length() > 5 && "pruef".equals(page.substring(0, 5))) || (page.length() > 4 && "home".equals(page.substring(0, 4))) || (page.length() > 6 && "export".equals(page.substring(0, 6))) || (page.length() > 10 && "auswertung".equals(page.substring(0, 10))) || (page.length() > 10 && "uebersicht".equals(page.substring(0, 10))) ) {
					if(page.length() > 5 && "pruef".equals(page.substring(0, 5))) {
						page = page.substring(0, 5) + "_" + page.substring(5, page.length());
					}
					else if(page.length() > 4 && "home".equals(page.substring(0, 4))) {
						page = page.substring(0, 4) + "_" + page.substring(4, page.length());
					}
					else if(page.length() > 6 && "export".equals(page.substring(0, 6))) {
						page = page.substring(0, 6) + "_" + page.substring(6, page.length());
					}
					else if(page.length() > 10 && "auswertung".equals(page.substring(0, 10))) {
						page = page.substring(0, 10) + "_" + page.substring(10, page.length());
					}
					else if(page.length() > 10 && "uebersicht".equals(page.substring(0, 10))) {
						page = page.substring(0, 10) + "_" + page.substring(10, page.length());
					}
				}
				else if(page.length() > 2 && ("i".equals(page.substring(0, 1)) || "s".equals(page.substring(0, 1)) || "p".equals(page.substring(0, 1)) || "e".equals(page.substring(0, 1)) || "g".equals(page.substring(0, 1)))) {
					// Otherwise a page of three or more characters starting with i, s, p, e or g
					// gets the underscore after its first letter, e.g. iabc becomes i_abc; a bare
					// pruef lands here and becomes p_ruef. Pages matching neither rule keep their
					// name.
					page = page.substring(0, 1) + "_" + page.substring(1, page.length());
				}
			
				if(BasicFunktionBean.isNotEmpty(page)) {
					if(BasicFunktionBean.isNotEmpty(pageview)) {
						// Exact names are tested before the numbered prefixes, so
						// list_form_berechnen yields 1 and list_form_berechnen_list yields 2,
						// while list_form_berechnen_03x yields 3; unknown or missing views give 0.
						if("list".equals(pageview)) {
							bereich = 1;
						}
						else if("list_form_suche".equals(pageview)) {
							bereich = 2;
						}
						else if("list_form_berechnen".equals(pageview)) {
							bereich = 1;
						}
						else if("list_form_berechnen_list".equals(pageview)) {
							bereich = 2;
						}
						else if(pageview.startsWith("list_form_berechnen_01")) {
							bereich = 1;
						}
						else if(pageview.startsWith("list_form_berechnen_02")) {
							bereich = 2;
						}
						else if(pageview.startsWith("list_form_berechnen_03")) {
							bereich = 3;
						}
						else if(pageview.startsWith("list_form_berechnen_04")) {
							bereich = 4;
						}
						else if(pageview.startsWith("list_form_berechnen_05")) {
							bereich = 5;
						}
						else {
							bereich = 0;
						}	
					}
					else {
						bereich = 0;
					}
				
					
			        // In forward mode the key and area name the forward directly, e.g. pruef_abc
			        // with area 2 becomes success_pruef_abc_2, and no file lookup happens.
			        if(Constants.CONFIG_HILFE_FORWARDSTRUTSCONFIG) {
			        	return toPage(mapping, form, req, false, false, "success_" + page + "_" + bereich);	        	
			        }
			        else {
						// An empty file name from RechteBean skips the file branch and ends on the
						// input page at the bottom.
						hilfedatei = rb.getHilfeBySeite(page, bereich);
			            if(BasicFunktionBean.isNotEmpty(hilfedatei)) {
							url = "/hilfe/" + hilfedatei;
							urlhelse = "/hilfe/" + hilfedatei;

							//Ist die Hilfedatei vorhanden, und welche Form der Hilfe wird genutzt?
							if (fob.isFile(this.servlet.getServletContext().getRealPath("/") + url)) {
								log.debug("Pfad der Hilfedatei: " + url);
								// The file under the web application's real root path is buffered
								// whole before the delivery mode is chosen.
								bos.write(fob.readFile(this.servlet.getServletContext().getRealPath("/") + url));
		                                    
								// CONFIG_HILFE_RESPONSE chooses between streaming the buffered
								// bytes inline as application/pdf under the file's own name and a
								// forward to the file's URL, redirected or not per
								// CONFIG_ACTIONFORWARD_REDIRECT.
								if (Constants.CONFIG_HILFE_RESPONSE && bos != null) 
									//Wird die Datei auf dem Server direkt ueber den BubeServer ausgelesen
									return toFileDownload(mapping, form, req, res, bos, hilfedatei, "application/pdf", "inline; ");
								else {
									af = new ActionForward("hilfe", urlhelse, Constants.CONFIG_ACTIONFORWARD_REDIRECT);

									//Wird die Datei direkt ueber eine URL auf dem Server ausgelesen
									return af;
								}
							}
							else 
								//Wird die Seite ohne Anzeige der Hilfedatei ausgegeben
								return toInputPage(mapping, form, req, false, false, false, fv);
			            }
			        }
				}
			}
			
       		//Invalide Seite
       		return toInputPage(mapping, form, req, false, false, false, fv);
		}
		catch (Exception e) {
			//Im Fehlerfall wird direkt in eine Fehlerseite verzweigt
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			
			// Any exception from the steps above ends on the generic internal-error forward.
			return toPage(mapping, form, req, false, false, "global_error_internalerror_empty");
		}
	}
}
