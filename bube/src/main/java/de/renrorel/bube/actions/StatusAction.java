/*
 * Turns the request parameters into request attributes for the status page and picks its layout.
 * Without a "result" parameter the request is marked as an error: "method" is "error" and "result"
 * is "wrongparameter". Otherwise "method", "result" and "page" are copied from the request, with
 * "page" defaulting to "main". In both cases "empty" defaults to "1". The "empty" value then picks
 * the toInputPage flags: "0" and "2" pass true for all three, while "1" and any other value pass
 * false. On an exception, the raw "empty" parameter chooses one of three error forwards.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * StatusAction bereitet die Statusinformationen fuer die
 * Statusseite auf.
 */

public class StatusAction extends BasicDispatchAction {
	
	/**
	 * Globale Seitensteuerung
	 *
	 *
	 * @param mapping Contains the mapping information for the current request
	 * @param form Contains the ActionForm for the current request
	 * @param request The current HttpServletRequest
	 * @param response The current HttpServletResponse
	 */
	public ActionForward execute(ActionMapping mapping,
								 ActionForm form,
								 HttpServletRequest request,
								 HttpServletResponse response) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> mapping: "+mapping);
		log.debug("Methodenparameter -> form: "+form);
		log.debug("Methodenparameter -> request: "+request);
		log.debug("Methodenparameter -> response: "+response);
		
		try {
			
			//Alle Seitenobjekte hinzufügen etc...
			pageDo(mapping,request,false,false);
			// formValue is never assigned, so every toInputPage call below receives null.
			FormValue formValue = null;
			
			if (request.getParameter("result") == null) {
				
				//Kein Ergebnis-Parameter vorhanden
				request.setAttribute("method","error");
				request.setAttribute("result","wrongparameter");
				
				// A missing "empty" parameter gets the same layout as an explicit "1".
				if (request.getParameter("empty") == null) {
					request.setAttribute("empty","1");
				} else {
					request.setAttribute("empty",
										request.
										getParameter("empty"));
				}
				
			} else {
			
				// The dispatch method name is passed on only when a result is present.
				request.setAttribute("method",
						getMethod(request));
				request.setAttribute("result",
						request.
							getParameter(
									"result"));
				
				if (request.getParameter("page") == null) {
					// Only this branch sets "page"; error requests leave that attribute unset.
					request.setAttribute("page","main");
				} else {
					request.setAttribute("page",
							request.getParameter("page"));
				}
				
				if (request.getParameter("empty") == null) {
					request.setAttribute("empty","1");
				} else {
					request.setAttribute("empty",
							request.getParameter("empty"));
				}
			}
		
			// "empty" is set in both branches above, so these null checks always pass. For
			// example, empty=5 matches none of them and gets the false, false, false flags, the
			// same as "1".
			if (request.getAttribute("empty")!=null &&
					request.getAttribute("empty").equals("0")) {
				//Seite mit empty=0
				return toInputPage(mapping, form, request, true, true, true, formValue);
			} else if (request.getAttribute("empty")!=null &&
					request.getAttribute("empty").equals("1")) {
				//Seite mit empty=1
				return toInputPage(mapping, form, request, false, false, false, formValue);
			} else if (request.getAttribute("empty")!=null &&
					request.getAttribute("empty").equals("2")) {
				//Seite mit empty=2
				return toInputPage(mapping, form, request, true, true, true, formValue);
			} else {
				//Standardseite
				return toInputPage(mapping, form, request, false, false, false, formValue);
			}
			
		}catch(Exception ex) {
			
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			
			// This reads the request parameter, not the attribute, because the failure may occur
			// before the attribute is set. A missing or unknown value forwards to
			// global_error_internalerror_empty.
			if (request.
					getParameter("empty")!=null &&
					request.
						getParameter("empty").equals("0")) {
				//Seite mit empty=0
				return toPage(mapping,form,request,true,true,
										"global_error_internalerror");
			} else if (request.
					getParameter("empty")!=null &&
					request.
						getParameter("empty").equals("1")) {
				//Seite mit empty=1
				return toPage(
						mapping,
						form,
						request,
						false,
						false,
						"global_error_internalerror_empty");
			} else if (request.
					getParameter("empty")!=null &&
					request.
						getParameter("empty").equals("2")) {
				//Seite mit empty=2
				return toPage(
						mapping,
						form,
						request,
						true,
						true,
						"global_error_internalerror_logon");
			} else {
				//Standardseite
				return toPage(
								mapping,
								form,
								request,
								false,
								false,
								"global_error_internalerror_empty");
			}
		}
		
	}
	
}
