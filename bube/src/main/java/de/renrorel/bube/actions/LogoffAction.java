/*
 * Logs a user off. It records the logoff in the user log when logging is active, builds a warning
 * about open reports for certain user groups, sets the form status, clears the session and renders
 * the input page. No logon check comes first, so the user object and session may be absent; the
 * logging and warning steps allow for that. The warning queries three business beans for the year
 * before the current one, and the e11 results are reduced to years on the reporting interval.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.baseaction.BasicDispatchAction;
import de.renrorel.bube.business.EBetrstBean;
import de.renrorel.bube.business.GGfaBean;
import de.renrorel.bube.business.PBetriebBean;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.sessionbusiness.UserLogSessionBean;
import de.renrorel.bube.commons.struts.object.FormValue;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.util.MessageResources;
import org.apache.struts.validator.DynaValidatorForm;

public final class LogoffAction extends BasicDispatchAction {

    public LogoffAction() {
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
            pageDo(mapping, req, true, false);

            //Parameter
            FormValue fv = null;
            XMLConfigBean xmlcb = getXMLConfigBean(req);
            UserLogSessionBean usersessionlogbean = getUserLogSessionBean(req);
            UserObject uo = getUserObject(req);
            DynaValidatorForm df = (DynaValidatorForm) form;
            ActionMessages actionMessages = new ActionMessages();
            MessageResources messages = super.getResources(req);

            // Default errors are saved to the request only when there are any.
            actionMessages = checkDefaultErrors(req, form, false, true, false, "1.0");
            if (!actionMessages.isEmpty())
                this.saveErrors(req, actionMessages);

            saveUserSessionValues(req);

            // Logging needs the bean, the configuration and the active flag; the entry then
            // narrows from user id with session id and IP, to session id and IP, to bare text
            // without a session.
            if (usersessionlogbean != null && xmlcb != null && xmlcb.getUserLoggingActive()) {
                if (uo != null && session != null) {
                    usersessionlogbean.userLogoff(uo.getBenkenn(), session.getId(), req.getRemoteAddr(), xmlcb.getUserLoggingFile());
                } else if(session != null) {
                	usersessionlogbean.userLogging("Benutzer ausgeloggt aus Session " + session.getId() + " (von IP: " + req.getRemoteAddr() + ")", xmlcb.getUserLoggingFile());
                }
                else {
                	usersessionlogbean.userLogging("Benutzer ausgeloggt", xmlcb.getUserLoggingFile());
                }
            }
            
            // Built before clearSession from the user object read earlier; an empty string means
            // no warning.
            String txtWarning = buildWarningText(uo, messages);

			// Precedence: no dispatch method gives Open, otherwise a non-empty warning gives
			// LogoutWarning with the text in warningText, otherwise the method name becomes the
			// status.
			if (getMethod(req) == null) {
				df.set("status", "Open");
			} else if (StringUtils.isNotEmpty(txtWarning)) {
				df.set("status", "LogoutWarning");
				df.set("warningText", txtWarning);
			} else {
				df.set("status", getMethod(req));
			}

            clearSession(req, res, true);
            df.set("c_extendednavtree", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.booleantoString(true)));
            return toInputPage(mapping, form, req, true, false, true, fv);
        } catch (Exception e) {
            //Im Fehlerfall wird direkt in eine Fehlerseite verzweigt
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

            return toPage(mapping, form, req, true, true, "global_error_internalerror_logon");
        }
    }

	/**
	 * Only user groups 9 and 10 get a warning; a null user maps to -1 and yields an empty string.
	 * Each non-empty result is joined with commas into its message and parts are linked with und,
	 * e.g. open prtr years plus e11 years give " <prtr text> und <e11 text> ".
	 */
	private String buildWarningText(UserObject uo, MessageResources messages) {
		PBetriebBean prtr = new PBetriebBean();
		EBetrstBean e11 = new EBetrstBean();
		GGfaBean gfa = new GGfaBean();
		String result = "";
		
		String jahr = getCurrentBerichtJahr();

		Integer angemeldeterBenutzer = (uo == null ? -1 : uo.getBenutzgr());
		if (angemeldeterBenutzer == 9 || angemeldeterBenutzer == 10) {
			String[] prtrOffeneVorgaenge = null;
			String[] e11OffeneVorgaenge = null;
			String[] gfaOffeneVorgaenge = null;
			// All queries share one try block, so an exception leaves that array and every later
			// one null and those parts are skipped; getPflichtVorgaenge also throws if the e11
			// query returns null.
			try {
				prtrOffeneVorgaenge = prtr.ermittleOffeneVorgaenge(jahr, uo);
				e11OffeneVorgaenge = e11.ermittleOffeneVorgaenge(jahr, uo);
				e11OffeneVorgaenge = getPflichtVorgaenge(e11OffeneVorgaenge);
				gfaOffeneVorgaenge = gfa.ermittleOffeneVorgaenge(jahr, uo);
			} catch (Exception e) {
				log.error(e);
			}

			if (!ArrayUtils.isEmpty(prtrOffeneVorgaenge)) {
				String listOfJahre = StringUtils.join(prtrOffeneVorgaenge, ", ");
				result +=  " " + messages.getMessage("logon.note.logout.warning.prtr", listOfJahre) + " ";
			}
			
			if (!ArrayUtils.isEmpty(e11OffeneVorgaenge)) {
				if (StringUtils.isNotEmpty(result)) {
					result += "und";
				}
				String listOfJahre = StringUtils.join(e11OffeneVorgaenge, ", ");
				result +=  " " + messages.getMessage("logon.note.logout.warning.e11", listOfJahre) + " ";
			}
			
			if (!ArrayUtils.isEmpty(gfaOffeneVorgaenge)) {
				if (StringUtils.isNotEmpty(result)) {
					result += "und";
				}
				String listOfJahre = StringUtils.join(gfaOffeneVorgaenge, ", ");
				result +=  " " + messages.getMessage("logon.note.logout.warning.gfa", listOfJahre) + " ";
			}

		}
		return result;
	}

	/**
	 * Keeps only years divisible by BERICHT_INTERVALL_E11, in their original order; entries that
	 * are not integers are logged and dropped. The input must not be null.
	 */
	private String[] getPflichtVorgaenge(String[] e11OffeneVorgaenge) {
		List<String> newList = new ArrayList<String>(e11OffeneVorgaenge.length);
		for (String jahr : e11OffeneVorgaenge) {
			try {
				Integer jahreszahl = Integer.valueOf(jahr);
				if (jahreszahl % Constants.BERICHT_INTERVALL_E11 == 0) {
					newList.add(jahr);
				}
			} catch (Exception e) {
				log.warn("Error while checking year '" + jahr + "'");
			}
		}
		return newList.toArray(new String[newList.size()]);
	}
    
	/**
	 * Returns the previous calendar year if it lies on the E11 interval, otherwise the next
	 * multiple above it; with an integer interval of 4, a previous year of 10 gives 10/4 = 2, plus
	 * 1 is 3, times 4 is 12.
	 */
	public String getCurrentE11BerichtJahr() {
		Calendar ci = GregorianCalendar.getInstance();
		ci.setTime(new Date());
		int currentBerichtsJahr = ci.get(Calendar.YEAR) - 1;
		int lastBerichtsjahr = ((currentBerichtsJahr % Constants.BERICHT_INTERVALL_E11) == 0 ? currentBerichtsJahr : (Math.round(currentBerichtsJahr / Constants.BERICHT_INTERVALL_E11  + 1) * Constants.BERICHT_INTERVALL_E11));
		return String.valueOf(lastBerichtsjahr);
	}

	/**
	 * The reporting year is the calendar year before the current one, passed by buildWarningText
	 * to all three queries.
	 */
	private String getCurrentBerichtJahr() {
		Calendar ci = GregorianCalendar.getInstance();
		ci.setTime(new Date());
		int offset = 1;
		int currentBerichtsJahr = ci.get(Calendar.YEAR) - offset ;
		return String.valueOf(currentBerichtsJahr);
	}

}
