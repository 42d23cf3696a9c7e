/*
 * Abstract Struts dispatch-action base that keeps per-user state in the HTTP session and gives
 * subclasses helpers for logon checks, page-right checks, desktop entries, project navigation
 * data, the read-header object, reference-data links, passwords and error texts. Almost every
 * helper rejects a null request with ParameterException and reaches the session through the
 * inherited getValidSession. Session attributes such as UserObject, RechteBean, ProjectDataObject,
 * DesktopObject and ListboxBean are shared by all methods. A project must be set before level
 * setters or role checks read ProjectDataObject. Role checks may first rebuild the project from
 * its stored IDs, and can skip that rebuild when the request already carries a matching key.
 */
package de.renrorel.bube.baseaction;

import de.renrorel.bube.business.EAnBean;
import de.renrorel.bube.business.EAnlageBean;
import de.renrorel.bube.business.EBetrstBean;
import de.renrorel.bube.business.EEvBean;
import de.renrorel.bube.business.EGhsBean;
import de.renrorel.bube.business.GGfaBean;
import de.renrorel.bube.business.LesekopfBean;
import de.renrorel.bube.business.ListboxBean;
import de.renrorel.bube.business.PBetriebBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.business.SAnlBean;
import de.renrorel.bube.business.SArbBean;
import de.renrorel.bube.business.ZDesktopBean;
import de.renrorel.bube.business.ZSessionBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.struts.baseaction.BasicSpecialDispatchAction;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.DesktopObject;
import de.renrorel.bube.object.EAnObject;
import de.renrorel.bube.object.EAnlageObject;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.EEvObject;
import de.renrorel.bube.object.EGhsObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.LesekopfObject;
import de.renrorel.bube.object.ListAuswahlObject;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.SAnlObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZDesktopObject;
import de.renrorel.bube.object.ZSessionObject;
import de.renrorel.bube.session.SessionBean;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.util.Date;
import java.util.Vector;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts.util.MessageResources;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;

/**
 * Basis-Struts-Action mit zus&auml;tzlichen &Uuml;berpr&uuml;fungsfunktionen,
 * Laden von Optionen, &Uuml;berpr&uuml;fung von Rechten, Speichern bzw. Laden
 * von Projektdaten, Generieren von WEB-Links, etc..
 */
public abstract class BasicDispatchAction extends BasicSpecialDispatchAction {

	/**
	 * Instanzvariable, Standard-Logging.
	 */
	protected final Logger log = Logger.getLogger(getClass());

	/**
	 * Instanzvariable, zum Speichern von Protokolleintr&auml;gen.
	 */
	protected final Logger protokoll = Logger.getLogger("protokoll");

	/**
	 * Instanzvariable, zum Speichern von Eintr&auml;gen in der Datenbank.
	 */
	protected final Logger database = Logger.getLogger("database");

	/**
	 * Name des Parameter-Schl&uuml;ssels zum Basisformular.
	 */
	public static final String BASEFORM_INTKEY_KEY = "intkey";

	// --------------------------------------------------------------------------------------------
	// Default-Core-Methoden
	// --------------------------------------------------------------------------------------------

	/**
	 * &Uuml;berpr&uuml;fung auf vorhandene und gesetzte Default-Logonwerte (UserObject,
	 * RechteBean).
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @return boolean, true: Default-Logonwerte sind vorhanden und gesetzt,
	 *         false: Default-Logonwerte sind nicht vorhanden bzw. nicht gesetzt
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected boolean checkDefaultLogonValues(HttpServletRequest request) throws Exception {
		boolean valueOut = false;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}

		valueOut = false;

		// The && chain short-circuits, so checkRequired on UserObject or RechteBean is only
		// evaluated after checkSessionValue returned true for that same key. Both objects must
		// pass for a true result, so a session holding a complete UserObject but no RechteBean
		// yields false.
		if (checkSessionValue("UserObject", request) && getUserObject(request).checkRequired() && checkSessionValue("RechteBean", request) && getRechteBean(request).checkRequired()) {
			valueOut = true;
		}
		else {
			valueOut = false;
		}

		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

	/**
	 * &Uuml;berpr&uuml;fung auf vorhandene und gesetzte Default-Logonwerte (UserObject) f&uuml;r
	 * die Erstanmeldung.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @return boolean, true: Default-Logonwerte sind vorhanden und gesetzt,
	 *         false: Default-Logonwerte sind nicht vorhanden bzw. nicht gesetzt
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected boolean checkDefaultLogonErstanmeldungValues(HttpServletRequest request) throws Exception {
		boolean valueOut = false;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}

		valueOut = false;

		// Same test as checkDefaultLogonValues without the RechteBean part, so a first logon whose
		// rights are not yet loaded still passes as long as the UserObject is present and
		// complete.
		if (checkSessionValue("UserObject", request) && getUserObject(request).checkRequired()) {
			valueOut = true;
		}
		else {
			valueOut = false;
		}

		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

	/**
	 * &Uuml;berpr&uuml;fung auf vorhandene und gesetzte Anlagenlisten-Werte (ListAuswahlObject).
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param modul
	 *            String
	 * @return boolean, true: angegebene Default-Anlagenlistenwerte sind vorhanden und gesetzt,
	 *         false: angegebene Default-Anlagenlistenwerte sind nicht vorhanden bzw. nicht gesetzt
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected boolean checkDefaultListAuswahlValues(HttpServletRequest request, String modul) throws Exception {
		boolean valueOut = false;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> modul: " + modul);

		// modul is required because the result depends on comparing it with the module recorded in
		// the stored selection.
		if ((request == null) || BasicFunktionBean.isEmpty(modul)) {
			log.warn("Methodenparameter request (" + request + ") oder modul (" + modul + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") oder modul (" + modul + ") nicht korrekt");
		}

		valueOut = false;

		// True only when a selection exists, passes checkRequired and was saved for the same
		// module. For example, after setListAuswahlValues stored a selection for "PRTR", a call
		// with "GFA" returns false. getListAuswahlObject reads the session again on each of its
		// two calls here.
		if (checkSessionValue("ListAuswahlObject", request) && getListAuswahlObject(request).checkRequired() && modul.equals(getListAuswahlObject(request).getModul())) {
			valueOut = true;
		}
		else {
			valueOut = false;
		}

		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

	/**
	 * Laden des initalisierten UserObject aus der Session.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @return UserObject (initialisiert)
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected UserObject getUserObject(HttpServletRequest request) throws Exception {
		UserObject bean = null;
		Object obj = null;
		HttpSession session = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}

		// The session comes from the inherited getValidSession. Unlike getListboxBean and
		// getDesktopObject, this getter never creates an object, so callers must expect null when
		// no UserObject was stored.
		session = getValidSession(request);

		bean = null;

		// UserObject lesen
		obj = session.getAttribute("UserObject");
		if (obj != null) {
			bean = (UserObject) obj;
		}
		else {
			bean = null;
		}

		log.debug("Rückgabeparameter <- " + bean);
		return bean;
	}

	/**
	 * Laden des initalisierten RechteBean aus der Session.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @return RechteBean (initialisiert)
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected RechteBean getRechteBean(HttpServletRequest request) throws Exception {
		RechteBean bean = null;
		Object obj = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}

		bean = null;

		// RechteBean lesen
		obj = getSessionValue("RechteBean", request);
		// The rights object is read through the inherited getSessionValue rather than straight
		// from the session, and a missing entry gives null. The ro/rw overload of
		// checkParameterRoleValues and checkListboxRoleValues turn that null into an
		// ApplicationException; the other right checks call getRechtBySeite on it directly.
		if (obj != null) {
			bean = (RechteBean) obj;
		}
		else {
			bean = null;
		}

		log.debug("Rückgabeparameter <- " + bean);
		return bean;
	}

	/**
	 * Laden des initalisierten ListboxBean aus der Session.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @return ListboxBean (initialisiert)
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected ListboxBean getListboxBean(HttpServletRequest request) throws Exception {
		ListboxBean bean = null;
		Object obj = null;
		HttpSession session = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}

		// The session is resolved here because a missing bean is created and stored in that same
		// session below.
		session = getValidSession(request);

		bean = null;

		// ListboxBean lesen
		obj = session.getAttribute("ListboxBean");
		if (obj != null) {
			bean = (ListboxBean) obj;
		}
		else {
			// Lazy creation: the first call in a session stores a new ListboxBean, so every later
			// call, including setProjectValues filling module-switch options, works on that same
			// session instance.
			bean = new ListboxBean();
			session.setAttribute("ListboxBean", bean);
		}

		log.debug("Rückgabeparameter <- " + bean);
		return bean;
	}

	/**
	 * Laden des initalisierten DesktopObject aus der Session.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @return DesktopObject (initialisiert)
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected DesktopObject getDesktopObject(HttpServletRequest request) throws Exception {
		DesktopObject bean = null;
		Object obj = null;
		HttpSession session = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}

		session = getValidSession(request);

		bean = null;

		// DesktopObject lesen
		obj = session.getAttribute("DesktopObject");
		if (obj != null) {
			bean = (DesktopObject) obj;
		}
		else {
			// Same lazy creation as the ListboxBean; the desktop methods call methods on the
			// result without a null check and rely on this getter always returning an object.
			bean = new DesktopObject();
			session.setAttribute("DesktopObject", bean);
		}

		log.debug("Rückgabeparameter <- " + bean);
		return bean;
	}

	/**
	 * Liefert das ListAuswahlObject aus der Session.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @return ListAuswahlObject
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected ListAuswahlObject getListAuswahlObject(HttpServletRequest request) throws Exception {
		ListAuswahlObject bean = null;
		Object obj = null;
		HttpSession session = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}

		session = getValidSession(request);

		bean = null;

		// ListAuswahlObject lesen
		obj = session.getAttribute("ListAuswahlObject");
		if (obj != null) {
			bean = (ListAuswahlObject) obj;
		}
		else {
			// Returns null when no selection is stored; in this class only setListAuswahlValues
			// writes this attribute.
			bean = null;
		}

		log.debug("Rückgabeparameter <- " + bean);
		return bean;
	}

	/**
	 * L&ouml;schen der tempor&auml;ren Session-Werte.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	@Override
	protected void clearTempSessionValues(HttpServletRequest request) throws Exception {
		HttpSession session = null;
		SessionBean sessionBean = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}

		session = getValidSession(request);

		sessionBean = new SessionBean();
		// Which attributes count as temporary is decided by SessionBean; this override only
		// resolves the session and delegates to it.
		sessionBean.clearTempSessionBeans(session);

		log.debug("Methodenende");
	}

	/**
	 * L&ouml;schen der Session-Werte f&uuml;r die Rechte.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void clearRightSessionValues(HttpServletRequest request) throws Exception {
		HttpSession session = null;
		SessionBean sessionBean = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}

		session = getValidSession(request);

		sessionBean = new SessionBean();
		// SessionBean decides which attributes belong to the rights; afterwards
		// checkDefaultLogonValues can fail until rights are loaded again.
		sessionBean.clearRightSessionValues(session);

		log.debug("Methodenende");
	}

	/**
	 * L&ouml;schen der Session-Werte f&uuml;r den Kopierbereich.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void clearCopySessionValues(HttpServletRequest request) throws Exception {
		HttpSession session = null;
		SessionBean sessionBean = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}

		session = getValidSession(request);

		sessionBean = new SessionBean();
		// Only the copy-area attributes chosen by SessionBean are removed; project and logon data
		// stay in place.
		sessionBean.clearCopySessionAttributes(session);

		log.debug("Methodenende");
	}

	/**
	 * L&ouml;schen der Session.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param response
	 *            HttpServletResponse
	 * @param deleteCookie
	 *            boolean, true: Cookie l&ouml;schen, false: Cookie nicht l&ouml;schen
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void clearSession(HttpServletRequest request, HttpServletResponse response, boolean deleteCookie) throws Exception {
		String sPath = "";
		String sCookieName = "";
		HttpSession session = null;
		SessionBean sessionBean = null;
		Cookie[] cookies = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> response: " + response);
		log.debug("Methodenparameter -> deleteCookie: " + deleteCookie);

		if ((request == null) || (response == null)) {
			log.warn("Methodenparameter request (" + request + ") oder response (" + response + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") oder response (" + response + ") nicht korrekt");
		}

		session = getValidSession(request);
		sessionBean = new SessionBean();
		sPath = "";
		sCookieName = "";

		// The beans are cleared while the session is still valid, since the servlet API does not
		// allow attribute access on a session after invalidate.
		sessionBean.clearAllSessionBeans(session);

		session.invalidate();

		// Only with deleteCookie, and only when the browser sent cookies, the JSESSIONID cookie is
		// re-sent with value "0" and the context path so the browser replaces its session id;
		// other cookies are left untouched.
		if (deleteCookie && (request.getCookies() != null)) {
			cookies = request.getCookies();
			for (Cookie cookie : cookies) {
				if (cookie != null) {
					sCookieName = cookie.getName();
					if ("JSESSIONID".equals(sCookieName)) {
						sPath = request.getContextPath();
						session = getValidSession(request);
						// A context path of "root" (any case) becomes "/"; any other returned
						// path, including an empty one, is used as the cookie path unchanged.
						if ("root".equalsIgnoreCase(sPath)) {
							sPath = "/";
						}
						cookie.setPath(sPath);
						cookie.setValue("0");
						response.addCookie(cookie);
					}
				}
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * &Uuml;berpr&uuml;fung des Rechts auf eine Seite f&uuml;r entsprechende Benutzerposition im
	 * Navigationsbaum, zur&uuml;ckgeliefert wird der effektive Seitenstatus.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param seite
	 *            String, die Seite
	 * @param checkBearb
	 *            boolean, true: zus&auml;tzliche &Uuml;berpr&uuml;fung auf den Bearbeitungstand
	 *            vornehmen , false: keine zus&auml;tzliche &Uuml;berpr&uuml;fung auf den
	 *            Bearbeitungstand vornehmen
	 * @return String, das effektive Recht auf die Seite
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected String seitenRecht(HttpServletRequest request, String seite, boolean checkBearb) throws Exception {
		String valueOut = null;
		RechteBean rechteBean = null;
		ProjectDataObject projectDataObject = null;
		boolean reload = true;
		String reloadParameter = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> seite: " + seite);
		log.debug("Methodenparameter -> checkBearb: " + checkBearb);

		if ((request == null) || BasicFunktionBean.isEmpty(seite)) {
			log.warn("Methodenparameter request (" + request + ") oder seite (" + seite + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") oder seite (" + seite + ") nicht korrekt");
		}

		rechteBean = getRechteBean(request);
		projectDataObject = getProjectDataObject(request);

		// Without checkBearb, or when no project is in the session, the right is looked up for the
		// page alone with false and null, so the processing state plays no part.
		if (checkBearb && (projectDataObject != null)) {
			// Reload der Project-Session-Daten
			if (Constants.CONFIG_RELOADPROJECTBEFOREROLECHECK) {
				// Reload key: modul, jahr, land, bearb and the level IDs 0 to 6 joined with
				// underscores; modul M, jahr J, land L, bearb B and levels 1 to 7 give
				// M_J_L_B_1_2_3_4_5_6_7. If an earlier check in this same request stored an equal
				// key as request attribute, the reload is skipped. Request attributes end with the
				// request, so each new request reloads at least once.
				if (Constants.CONFIG_RELOADPROJECTSINGLEREQUEST && BasicFunktionBean.isNotEmpty((String) request.getAttribute("reloadProjectSingleRequest"))) {
					reloadParameter = projectDataObject.getModulString() + "_" + projectDataObject.getJahrString() + "_" + projectDataObject.getLandString() + "_" +
							projectDataObject.getBearbString() + "_" + projectDataObject.getLevel0IDString() + "_" + projectDataObject.getLevel1IDString() + "_" + projectDataObject.getLevel2IDString() +
							"_" + projectDataObject.getLevel3IDString() + "_" + projectDataObject.getLevel4IDString() + "_" + projectDataObject.getLevel5IDString() + "_" + projectDataObject.getLevel6IDString();
					if (((String) request.getAttribute("reloadProjectSingleRequest")).equals(reloadParameter)) {
						reload = false;
					}
				}
				if (reload) {
					// reloadProjectValues clears and rebuilds the session project, so the object
					// is fetched again before the key and processing state are read from it.
					reloadProjectValues(request);
					projectDataObject = getProjectDataObject(request);
					if (Constants.CONFIG_RELOADPROJECTSINGLEREQUEST) {
						reloadParameter = projectDataObject.getModulString() + "_" + projectDataObject.getJahrString() + "_" + projectDataObject.getLandString() + "_" +
								projectDataObject.getBearbString() + "_" + projectDataObject.getLevel0IDString() + "_" + projectDataObject.getLevel1IDString() + "_" +
								projectDataObject.getLevel2IDString() + "_" + projectDataObject.getLevel3IDString() + "_" + projectDataObject.getLevel4IDString() + "_" +
								projectDataObject.getLevel5IDString() + "_" + projectDataObject.getLevel6IDString();
						// The key is built from the reloaded data, so further checks in this
						// request that find the same data skip the reload.
						request.setAttribute("reloadProjectSingleRequest", reloadParameter);
					}
				}
			}

			// The page right is returned exactly as getRechtBySeite delivers it; other checks
			// compare such values with strings like "RO" and "RW".
			valueOut = rechteBean.getRechtBySeite(seite, true, projectDataObject.getBearb());
		}
		else {
			valueOut = rechteBean.getRechtBySeite(seite, false, null);
		}

		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

	/**
	 * &Uuml;berpr&uuml;fung des Rechts auf eine Seite f&uuml;r entsprechende Benutzerposition im
	 * Navigationsbaum nach den zugelassenen Rechten.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param actionname
	 *            String, der Name der Struts-Action
	 * @param parameter
	 *            String, der dazugeh&ouml;rige Parameterwert
	 * @param requiredRight
	 *            String[], die erforderlichen Rechte f&uuml;r diese Struts-Action
	 * @param checkBearb
	 *            boolean, true: zus&auml;tzliche &Uuml;berpr&uuml;fung auf den Bearbeitungstand
	 *            vornehmen , false: keine zus&auml;tzliche &Uuml;berpr&uuml;fung auf den
	 *            Bearbeitungstand vornehmen
	 * @return boolean, true: Nutzer hat Rechte, er kann auf diese Seite navigieren,
	 *         false: Nutzer hat keine Rechte, er kann nicht auf diese Seite navigieren
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected boolean checkParameterRoleValues(HttpServletRequest request, String actionname, String parameter, String[] requiredRight, boolean checkBearb) throws Exception {
		RechteBean rechteBean = null;
		ProjectDataObject projectDataObject = null;
		String right = null;
		boolean valueOut = false;
		boolean reload = true;
		String reloadParameter = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> actionname: " + actionname);
		log.debug("Methodenparameter -> parameter: " + parameter);
		log.debug("Methodenparameter -> requiredRight: " + requiredRight);
		log.debug("Methodenparameter -> checkBearb: " + checkBearb);

		// All four arguments are required: an empty actionname or parameter, or a null
		// requiredRight array, is rejected before any lookup.
		if ((request == null) || BasicFunktionBean.isEmpty(actionname) || BasicFunktionBean.isEmpty(parameter) || (requiredRight == null)) {
			log.warn("Methodenparameter request (" + request + "), actionname (" + actionname + "), parameter (" + parameter + ") oder requiredRight (" + requiredRight + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + "), actionname (" + actionname + "), parameter (" + parameter + ") oder requiredRight (" + requiredRight +
					") nicht korrekt");
		}

		rechteBean = getRechteBean(request);
		projectDataObject = getProjectDataObject(request);
		right = null;
		valueOut = false;

		// Same optional project reload and per-request key as in seitenRecht; here actionname
		// serves as the page name for getRechtBySeite.
		if (checkBearb && (projectDataObject != null)) {
			// Reload der Project-Session-Daten
			if (Constants.CONFIG_RELOADPROJECTBEFOREROLECHECK) {
				if (Constants.CONFIG_RELOADPROJECTSINGLEREQUEST && BasicFunktionBean.isNotEmpty((String) request.getAttribute("reloadProjectSingleRequest"))) {
					reloadParameter = projectDataObject.getModulString() + "_" + projectDataObject.getJahrString() + "_" + projectDataObject.getLandString() + "_" +
							projectDataObject.getBearbString() + "_" + projectDataObject.getLevel0IDString() + "_" + projectDataObject.getLevel1IDString() + "_" + projectDataObject.getLevel2IDString() +
							"_" + projectDataObject.getLevel3IDString() + "_" + projectDataObject.getLevel4IDString() + "_" + projectDataObject.getLevel5IDString() + "_" + projectDataObject.getLevel6IDString();
					if (((String) request.getAttribute("reloadProjectSingleRequest")).equals(reloadParameter)) {
						reload = false;
					}
				}
				if (reload) {
					reloadProjectValues(request);
					projectDataObject = getProjectDataObject(request);
					if (Constants.CONFIG_RELOADPROJECTSINGLEREQUEST) {
						reloadParameter = projectDataObject.getModulString() + "_" + projectDataObject.getJahrString() + "_" + projectDataObject.getLandString() + "_" +
								projectDataObject.getBearbString() + "_" + projectDataObject.getLevel0IDString() + "_" + projectDataObject.getLevel1IDString() + "_" +
								projectDataObject.getLevel2IDString() + "_" + projectDataObject.getLevel3IDString() + "_" + projectDataObject.getLevel4IDString() + "_" +
								projectDataObject.getLevel5IDString() + "_" + projectDataObject.getLevel6IDString();
						request.setAttribute("reloadProjectSingleRequest", reloadParameter);
					}
				}
			}

			right = rechteBean.getRechtBySeite(actionname, true, projectDataObject.getBearb());
		}
		else {
			right = rechteBean.getRechtBySeite(actionname, false, null);
		}

		// The loop does not stop early, but the result becomes true as soon as any entry equals
		// the right; requiredRight {"RO","RW"} with right "RW" gives true, with right null gives
		// false. Each element must be non-null since equals is called on it.
		for (int i = 0; i < requiredRight.length; i++) {
			if (requiredRight[i].equals(right)) {
				valueOut = true;
			}
		}

		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

	/**
	 * &Uuml;berpr&uuml;fung des Rechts auf eine Seite f&uuml;r entsprechende Benutzerposition im
	 * Navigationsbaum nach den zugelassenen Rechten. Mit den zugelassenen Werten f&uuml;r nur
	 * lesenden Zugriff und f&uuml;r nur mit lesenden und schreibenden Zugriff.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param roValues
	 *            String[], die Werte f&uuml;r lesenden Zugriff
	 * @param rwValues
	 *            String[], die Werte f&uuml;r lesenden und schreibenden Zugriff
	 * @param page
	 *            String, die Seite
	 * @param parameter
	 *            String, der dazugeh&ouml;rige Parameterwert
	 * @param defaultParameter
	 *            String, der default Parameterwert, falls leer &uuml;bergeben
	 * @param checkBearb
	 *            boolean, true: zus&auml;tzliche &Uuml;berpr&uuml;fung auf den Bearbeitungstand
	 *            vornehmen , false: keine zus&auml;tzliche &Uuml;berpr&uuml;fung auf den
	 *            Bearbeitungstand vornehmen
	 * @return boolean, true: Nutzer hat Rechte, er kann auf diese Seite navigieren,
	 *         false: Nutzer hat keine Rechte, er kann nicht auf diese Seite navigieren
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected boolean checkParameterRoleValues(HttpServletRequest request, String[] roValues, String[] rwValues, String page, String parameter, String defaultParameter,
			boolean checkBearb) throws Exception {
		RechteBean rechteBean = null;
		ProjectDataObject projectDataObject = null;
		String checkParameter = null;
		String rechtBySeite = null;
		boolean valueOut = false;
		boolean reload = true;
		String reloadParameter = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> roValues: " + roValues);
		log.debug("Methodenparameter -> rwValues: " + rwValues);
		log.debug("Methodenparameter -> page: " + page);
		log.debug("Methodenparameter -> parameter: " + parameter);
		log.debug("Methodenparameter -> defaultParameter: " + defaultParameter);
		log.debug("Methodenparameter -> checkBearb: " + checkBearb);

		// parameter itself may be empty, but defaultParameter must not, because it replaces an
		// empty parameter below.
		if ((request == null) || (roValues == null) || (rwValues == null) || BasicFunktionBean.isEmpty(page) || BasicFunktionBean.isEmpty(defaultParameter)) {
			log.warn("Methodenparameter request (" + request + "), roValues (" + roValues + "), rwValues (" + rwValues + "), page (" + page + ") oder defaultParameter (" + defaultParameter +
					") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + "), roValues (" + roValues + "), rwValues (" + rwValues + "), page (" + page + ") oder defaultParameter (" +
					defaultParameter + ") nicht korrekt");
		}

		rechteBean = getRechteBean(request);
		projectDataObject = getProjectDataObject(request);
		checkParameter = null;
		rechtBySeite = null;
		valueOut = false;

		// Unlike the array overload above, missing rights are reported as an application error
		// rather than leading to a lookup.
		if (rechteBean == null) {
			log.info("Keine Rechte in Session vorhanden");
			throw new ApplicationException("Keine Rechte in Session vorhanden");
		}

		// Same reload and per-request key handling as seitenRecht, with page as the looked-up
		// name.
		if (checkBearb && (projectDataObject != null)) {
			// Reload der Project-Session-Daten
			if (Constants.CONFIG_RELOADPROJECTBEFOREROLECHECK) {
				if (Constants.CONFIG_RELOADPROJECTSINGLEREQUEST && BasicFunktionBean.isNotEmpty((String) request.getAttribute("reloadProjectSingleRequest"))) {
					reloadParameter = projectDataObject.getModulString() + "_" + projectDataObject.getJahrString() + "_" + projectDataObject.getLandString() + "_" +
							projectDataObject.getBearbString() + "_" + projectDataObject.getLevel0IDString() + "_" + projectDataObject.getLevel1IDString() + "_" + projectDataObject.getLevel2IDString() +
							"_" + projectDataObject.getLevel3IDString() + "_" + projectDataObject.getLevel4IDString() + "_" + projectDataObject.getLevel5IDString() + "_" + projectDataObject.getLevel6IDString();
					if (((String) request.getAttribute("reloadProjectSingleRequest")).equals(reloadParameter)) {
						reload = false;
					}
				}
				if (reload) {
					reloadProjectValues(request);
					projectDataObject = getProjectDataObject(request);
					if (Constants.CONFIG_RELOADPROJECTSINGLEREQUEST) {
						reloadParameter = projectDataObject.getModulString() + "_" + projectDataObject.getJahrString() + "_" + projectDataObject.getLandString() + "_" +
								projectDataObject.getBearbString() + "_" + projectDataObject.getLevel0IDString() + "_" + projectDataObject.getLevel1IDString() + "_" +
								projectDataObject.getLevel2IDString() + "_" + projectDataObject.getLevel3IDString() + "_" + projectDataObject.getLevel4IDString() + "_" +
								projectDataObject.getLevel5IDString() + "_" + projectDataObject.getLevel6IDString();
						request.setAttribute("reloadProjectSingleRequest", reloadParameter);
					}
				}
			}

			rechtBySeite = rechteBean.getRechtBySeite(page, true, projectDataObject.getBearb());
		}
		else {
			rechtBySeite = rechteBean.getRechtBySeite(page, false, null);
		}

		// An empty page right denies access before the parameter arrays are even considered.
		if (BasicFunktionBean.isEmpty(rechtBySeite)) {
			valueOut = false;
			log.debug("Rückgabeparameter <- " + valueOut);
			return valueOut;
		}

		// The value checked against both arrays falls back to defaultParameter; an empty parameter
		// with default "anzeigen" is checked as "anzeigen".
		if (BasicFunktionBean.isEmpty(parameter)) {
			checkParameter = defaultParameter;
		}
		else {
			checkParameter = parameter;
		}

		// RO
		for (int i = 0; i < roValues.length; i++) {
			// A value listed in roValues is granted with page right "RO" or "RW"; the first match
			// returns true at once.
			if (BasicFunktionBean.isNotEmpty(roValues[i]) && roValues[i].equals(checkParameter) && BasicFunktionBean.isNotEmpty(rechtBySeite) && ("RO".equals(rechtBySeite) || "RW".equals(rechtBySeite))) {
				valueOut = true;
				log.debug("Rückgabeparameter <- " + valueOut);
				return valueOut;
			}
		}

		// RW
		for (int i = 0; i < rwValues.length; i++) {
			// A value listed only in rwValues needs page right "RW": with right "RO", a parameter
			// "speichern" listed in rwValues gives false, while listed in roValues it would give
			// true. A value in neither array gives false.
			if (BasicFunktionBean.isNotEmpty(rwValues[i]) && rwValues[i].equals(checkParameter) && BasicFunktionBean.isNotEmpty(rechtBySeite) && "RW".equals(rechtBySeite)) {
				valueOut = true;
				log.debug("Rückgabeparameter <- " + valueOut);
				return valueOut;
			}
		}

		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

	/**
	 * &Uuml;berpr&uuml;fung des Rechts auf eine Seite f&uuml;r entsprechende Benutzerposition im
	 * Navigationsbaum nach den zugelassenen Rechten.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param seite
	 *            String, die Seite
	 * @param requiredRight
	 *            String, die erforderlichen Rechte f&uuml;r diese Struts-Action
	 * @param checkBearb
	 *            boolean, true: zus&auml;tzliche &Uuml;berpr&uuml;fung auf den Bearbeitungstand
	 *            vornehmen , false: keine zus&auml;tzliche &Uuml;berpr&uuml;fung auf den
	 *            Bearbeitungstand vornehmen
	 * @param bearb
	 *            String, der Bearbeitungstand des Project
	 * @return boolean, true: Nutzer hat Rechte, er kann auf diese Seite navigieren,
	 *         false: Nutzer hat keine Rechte, er kann nicht auf diese Seite navigieren
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected boolean checkParameterRoleValues(HttpServletRequest request, String seite, String requiredRight, boolean checkBearb, String bearb) throws Exception {
		boolean valueOut = false;
		RechteBean rechteBean = null;
		String right = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> seite: " + seite);
		log.debug("Methodenparameter -> requiredRight: " + requiredRight);
		log.debug("Methodenparameter -> checkBearb: " + checkBearb);
		log.debug("Methodenparameter -> bearb: " + bearb);

		if ((request == null) || BasicFunktionBean.isEmpty(seite) || BasicFunktionBean.isEmpty(requiredRight)) {
			log.warn("Methodenparameter request (" + request + "), seite (" + seite + ") oder requiredRight (" + requiredRight + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + "), seite (" + seite + ") oder requiredRight (" + requiredRight + ") nicht korrekt");
		}

		valueOut = false;
		right = null;
		rechteBean = getRechteBean(request);

		// This overload neither reads nor reloads ProjectDataObject; the caller supplies bearb,
		// and only an exact match of the returned right with the single requiredRight gives true.
		if (checkBearb) {
			right = rechteBean.getRechtBySeite(seite, true, bearb);
		}
		else {
			right = rechteBean.getRechtBySeite(seite, false, null);
		}

		if (requiredRight.equals(right)) {
			valueOut = true;
		}

		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

	/**
	 * &Uuml;berpr&uuml;fung des Rechts auf die Listboxen.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param page
	 *            String, die Seite
	 * @param checkBearb
	 *            boolean, true: zus&auml;tzliche &Uuml;berpr&uuml;fung auf den Bearbeitungstand
	 *            vornehmen , false: keine zus&auml;tzliche &Uuml;berpr&uuml;fung auf den
	 *            Bearbeitungstand vornehmen
	 * @return boolean, true: Nutzer hat Rechte, er kann auf diese Seite navigieren,
	 *         false: Nutzer hat keine Rechte, er kann nicht auf diese Seite navigieren
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected boolean checkListboxRoleValues(HttpServletRequest request, String page, boolean checkBearb) throws Exception {
		RechteBean rechteBean = null;
		ProjectDataObject projectDataObject = null;
		String rechtBySeite = null;
		boolean valueOut = false;
		boolean reload = true;
		String reloadParameter = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> page: " + page);
		log.debug("Methodenparameter -> checkBearb: " + checkBearb);

		if ((request == null) || BasicFunktionBean.isEmpty(page)) {
			log.warn("Methodenparameter request (" + request + ") oder page (" + page + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") oder page (" + page + ") nicht korrekt");
		}

		rechteBean = getRechteBean(request);
		projectDataObject = getProjectDataObject(request);
		rechtBySeite = null;
		valueOut = false;

		// Missing rights are treated as an application error rather than as a denied listbox.
		if (rechteBean == null) {
			log.info("Keine Rechte in Session vorhanden");
			throw new ApplicationException("Keine Rechte in Session vorhanden");
		}

		// Same reload and per-request key handling as seitenRecht, with page as the looked-up
		// name.
		if (checkBearb && (projectDataObject != null)) {
			// Reload der Project-Session-Daten
			if (Constants.CONFIG_RELOADPROJECTBEFOREROLECHECK) {
				if (Constants.CONFIG_RELOADPROJECTSINGLEREQUEST && BasicFunktionBean.isNotEmpty((String) request.getAttribute("reloadProjectSingleRequest"))) {
					reloadParameter = projectDataObject.getModulString() + "_" + projectDataObject.getJahrString() + "_" + projectDataObject.getLandString() + "_" +
							projectDataObject.getBearbString() + "_" + projectDataObject.getLevel0IDString() + "_" + projectDataObject.getLevel1IDString() + "_" + projectDataObject.getLevel2IDString() +
							"_" + projectDataObject.getLevel3IDString() + "_" + projectDataObject.getLevel4IDString() + "_" + projectDataObject.getLevel5IDString() + "_" + projectDataObject.getLevel6IDString();
					if (((String) request.getAttribute("reloadProjectSingleRequest")).equals(reloadParameter)) {
						reload = false;
					}
				}
				if (reload) {
					reloadProjectValues(request);
					projectDataObject = getProjectDataObject(request);
					if (Constants.CONFIG_RELOADPROJECTSINGLEREQUEST) {
						reloadParameter = projectDataObject.getModulString() + "_" + projectDataObject.getJahrString() + "_" + projectDataObject.getLandString() + "_" +
								projectDataObject.getBearbString() + "_" + projectDataObject.getLevel0IDString() + "_" + projectDataObject.getLevel1IDString() + "_" +
								projectDataObject.getLevel2IDString() + "_" + projectDataObject.getLevel3IDString() + "_" + projectDataObject.getLevel4IDString() + "_" +
								projectDataObject.getLevel5IDString() + "_" + projectDataObject.getLevel6IDString();
						request.setAttribute("reloadProjectSingleRequest", reloadParameter);
					}
				}
			}

			rechtBySeite = rechteBean.getRechtBySeite(page, true, projectDataObject.getBearb());
		}
		else {
			rechtBySeite = rechteBean.getRechtBySeite(page, false, null);
		}

		if (BasicFunktionBean.isEmpty(rechtBySeite)) {
			valueOut = false;
			log.debug("Rückgabeparameter <- " + valueOut);
			return valueOut;
		}

		// Listbox access needs page right "RO" or "RW"; any other non-empty right value falls
		// through to false.
		if (BasicFunktionBean.isNotEmpty(rechtBySeite) && ("RO".equals(rechtBySeite) || "RW".equals(rechtBySeite))) {
			valueOut = true;
			log.debug("Rückgabeparameter <- " + valueOut);
			return valueOut;
		}

		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

	// --------------------------------------------------------------------------------------------
	// /Default-Core-Methoden
	// --------------------------------------------------------------------------------------------

	// --------------------------------------------------------------------------------------------
	// Desktop-Methoden
	// --------------------------------------------------------------------------------------------

	/**
	 * Method baut die Desktopeintr&auml;ge ein, die Eintr&auml;ge werden in der Datenbank
	 * gespeichert und gleichzeitig in der DesktopObject-Session im level0IDs Array
	 * eingetragen.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param modul
	 *            String (PRTR, Stammdaten, etc.)
	 * @param jahr
	 *            String (2004, 2005, etc.)
	 * @param level0IDs
	 *            Long[], via request.getparameter erhaltene Werte
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void addDesktopLevel0ID(HttpServletRequest request, String modul, String jahr, Long[] level0IDs) throws Exception {
		HttpSession session = null;
		DesktopObject desktopObject = null;
		UserObject userObject = null;
		ZDesktopBean zDesktopBean = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> modul: " + modul);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> level0IDs: " + level0IDs);

		if ((request == null) || BasicFunktionBean.isEmpty(modul) || BasicFunktionBean.isEmpty(jahr) || (level0IDs == null)) {
			log.warn("Methodenparameter request (" + request + "), modul (" + modul + "), jahr (" + jahr + ") oder level0IDs (" + level0IDs + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + "), modul (" + modul + "), jahr (" + jahr + ") oder level0IDs (" + level0IDs + ") nicht korrekt");
		}

		session = getValidSession(request);
		// The desktop is created in the session if absent; the user supplies the owner for the
		// stored entries.
		desktopObject = getDesktopObject(request);
		userObject = getUserObject(request);
		zDesktopBean = new ZDesktopBean();

		// When the session desktop belongs to another modul or jahr, it is reset and reloaded from
		// the database for the requested pair before adding, so the new IDs join that pair's
		// stored entries. The cached static tree config is dropped so navigation is rebuilt.
		if (!modul.equals(desktopObject.getModul()) || !jahr.equals(desktopObject.getJahr())) {
			desktopObject.reset();
			loadDesktop(request, modul, jahr);
			session.removeAttribute("StaticTreeNavTreeXMLConfigSession");
		}

		for (int i = 0; i < level0IDs.length; i++) {
			// Null entries, such as request values that could not be converted, are skipped.
			if (level0IDs[i] != null) {
				desktopObject.addLevel0ID(modul, jahr, level0IDs[i]);
			}
		}

		// The whole DesktopObject, not only the added IDs, is passed with the user to ZDesktopBean
		// for storage.
		zDesktopBean.addEintraege(desktopObject, userObject);

		// The dynamic navigation tree is removed so the next page builds it anew with the changed
		// desktop.
		deleteSessionDynaNavtree(request);

		log.debug("Methodenende");
	}

	/**
	 * Method entfernt die Desktopeintr&auml;ge, die &uuml;bergebenen Eintr&auml;ge werden in der
	 * Datenbank gel&ouml;scht und gleichzeitig in der DesktopObject-Session im level0IDs Array
	 * entfernt.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param modul
	 *            String (PRTR, Stammdaten, etc.)
	 * @param jahr
	 *            String (2004, 2005, etc.)
	 * @param level0IDs
	 *            Long[], via request.getparameter erhaltene Werte
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void removeDesktopLevel0ID(HttpServletRequest request, String modul, String jahr, Long[] level0IDs) throws Exception {
		HttpSession session = null;
		DesktopObject desktopObject = null;
		UserObject userObject = null;
		ZDesktopBean zDesktopBean = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> modul: " + modul);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> level0IDs: " + level0IDs);

		if ((request == null) || BasicFunktionBean.isEmpty(modul) || BasicFunktionBean.isEmpty(jahr) || (level0IDs == null)) {
			log.warn("Methodenparameter request (" + request + "), modul (" + modul + "), jahr (" + jahr + ") oder level0IDs (" + level0IDs + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + "), modul (" + modul + "), jahr (" + jahr + ") oder level0IDs (" + level0IDs + ") nicht korrekt");
		}

		session = getValidSession(request);
		desktopObject = getDesktopObject(request);
		userObject = getUserObject(request);
		zDesktopBean = new ZDesktopBean();

		if (!modul.equals(desktopObject.getModul()) || !jahr.equals(desktopObject.getJahr())) {
			desktopObject.reset();
			loadDesktop(request, modul, jahr);
			session.removeAttribute("StaticTreeNavTreeXMLConfigSession");
		}

		for (int i = 0; i < level0IDs.length; i++) {
			if (level0IDs[i] != null) {
				// Removal uses modul and jahr as now held by the DesktopObject, which match the
				// arguments after the switch check above.
				desktopObject.removeLevel0ID(desktopObject.getModul(), desktopObject.getJahr(), level0IDs[i]);
			}
		}

		// The same addEintraege call as in addDesktopLevel0ID stores the reduced desktop state for
		// the user.
		zDesktopBean.addEintraege(desktopObject, userObject);

		deleteSessionDynaNavtree(request);

		log.debug("Methodenende");
	}

	/**
	 * Method l&auml;d die Desktopeintr&auml;ge, die Eintr&auml;ge werden in der
	 * DesktopObject-Session im level0IDs Array eingetragen.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param modul
	 *            String (PRTR, Stammdaten, etc.)
	 * @param jahr
	 *            String (2004, 2005, etc.)
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void loadDesktop(HttpServletRequest request, String modul, String jahr) throws Exception {
		HttpSession session = null;
		DesktopObject desktopObject = null;
		UserObject userObject = null;
		Vector vec = null;
		ZDesktopBean zDesktopBean = null;
		ZDesktopObject[] zDesktopObject = null;
		Long[] intkeys = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> modul: " + modul);
		log.debug("Methodenparameter -> jahr: " + jahr);

		if ((request == null) || BasicFunktionBean.isEmpty(modul) || BasicFunktionBean.isEmpty(jahr)) {
			log.warn("Methodenparameter request (" + request + "), modul (" + modul + ") oder jahr (" + jahr + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + "), modul (" + modul + ") oder jahr (" + jahr + ") nicht korrekt");
		}

		session = getValidSession(request);
		desktopObject = getDesktopObject(request);
		userObject = getUserObject(request);
		// The Vector starts with capacity one and grows by one; it collects refkeys in the order
		// the stored entries are returned.
		vec = new Vector(1, 1);

		zDesktopBean = new ZDesktopBean();
		zDesktopObject = null;
		intkeys = null;

		// The desktop is reset and bound to modul and jahr before loading, so with no stored
		// entries it ends up empty but assigned to this pair, which the switch check in
		// addDesktopLevel0ID relies on.
		desktopObject.reset();
		desktopObject.setModul(modul);
		desktopObject.setJahr(jahr);

		// Desktopdaten holen
		zDesktopObject = zDesktopBean.loadEintraege(modul, jahr, userObject);

		// Intkeys der Korbeintraege aufnehmen
		if (zDesktopObject != null) {
			// Null entries are skipped; entries with refkeys 5 and 9 around a null entry give
			// intkeys {5, 9}.
			for (int i = 0; i < zDesktopObject.length; i++) {
				if (zDesktopObject[i] != null) {
					vec.add(new Long(zDesktopObject[i].getRefkey().longValue()));
				}
			}
			if ((vec != null) && (vec.size() > 0)) {
				intkeys = (Long[]) vec.toArray(new Long[vec.size()]);
			}
			else {
				intkeys = null;
			}
		}

		// When nothing was found intkeys stays null and the reset, empty level0 list is kept.
		if (intkeys != null) {
			desktopObject.setAllLevel0ID(intkeys);
		}

		// The cached static tree config is dropped because it reflects the previous desktop
		// contents.
		session.removeAttribute("StaticTreeNavTreeXMLConfigSession");

		log.debug("Methodenende");
	}

	/**
	 * Method l&ouml;scht die aktuellen Desktopeintr&auml;ge, die Eintr&auml;ge werden in der
	 * Datenbank gel&ouml;scht und gleichzeitig in der DesktopObject-Session im level0IDs Array
	 * entfernt.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param modul
	 *            String (PRTR, Stammdaten, etc.)
	 * @param jahr
	 *            String (2004, 2005, etc.)
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void deleteDesktop(HttpServletRequest request, String modul, String jahr) throws Exception {
		HttpSession session = null;
		DesktopObject desktopObject = null;
		UserObject userObject = null;
		ZDesktopBean zDesktopBean = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> modul: " + modul);
		log.debug("Methodenparameter -> jahr: " + jahr);

		if ((request == null) || BasicFunktionBean.isEmpty(modul) || BasicFunktionBean.isEmpty(jahr)) {
			log.warn("Methodenparameter request (" + request + "), modul (" + modul + ") oder jahr (" + jahr + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + "), modul (" + modul + ") oder jahr (" + jahr + ") nicht korrekt");
		}

		session = getValidSession(request);
		desktopObject = getDesktopObject(request);
		userObject = getUserObject(request);
		zDesktopBean = new ZDesktopBean();

		desktopObject.reset();
		desktopObject.setModul(modul);
		desktopObject.setJahr(jahr);

		// The stored entries for user, modul and jahr are deleted; removing the attribute
		// afterwards makes the next getDesktopObject call create a fresh, empty object.
		zDesktopBean.deleteEintraege(modul, jahr, userObject);

		session.removeAttribute("DesktopObject");
		session.removeAttribute("StaticTreeNavTreeXMLConfigSession");

		log.debug("Methodenende");
	}

	/**
	 * Method l&ouml;scht das Desktopobjekt aus der Session.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void clearDesktop(HttpServletRequest request) throws Exception {
		HttpSession session = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}

		session = getValidSession(request);

		// Only the session copy and the tree config are dropped; stored entries stay, so
		// loadDesktop can restore them later.
		session.removeAttribute("DesktopObject");
		session.removeAttribute("StaticTreeNavTreeXMLConfigSession");

		log.debug("Methodenende");
	}

	// --------------------------------------------------------------------------------------------
	// /Desktop-Methoden
	// --------------------------------------------------------------------------------------------

	// --------------------------------------------------------------------------------------------
	// DynaTree-Methoden
	// --------------------------------------------------------------------------------------------

	/**
	 * &Uuml;bergibt die &uuml;bergebenen DynaTree Open-Node Parameter an die Session.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param openNode
	 *            Der OpenNode-Parameter (Bsp.: "XX_STA_0_2005_0_0_0_4")
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void setDynaTreeOpenNodeValue(HttpServletRequest request, String openNode) throws Exception {
		HttpSession session = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> openNode: " + openNode);

		if ((request == null) || BasicFunktionBean.isEmpty(openNode)) {
			log.warn("Methodenparameter request (" + request + ") oder openNode (" + openNode + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") oder openNode (" + openNode + ") nicht korrekt");
		}

		session = getValidSession(request);

		// The open-node key goes to the request for the page rendered now and to the session for
		// later requests.
		request.setAttribute("dynaNav", openNode);
		session.setAttribute("dynaNav", openNode);

		log.debug("Methodenende");
	}

	/**
	 * L&ouml;scht das dynaNavtree Object aus der Session.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void deleteSessionDynaNavtree(HttpServletRequest request) throws Exception {
		HttpSession session = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}

		session = getValidSession(request);

		// Removing DynaNavtree makes the next navigation build it anew; both desktop add and
		// remove call this after changing entries.
		session.removeAttribute("DynaNavtree");

		log.debug("Methodenende");
	}

	// --------------------------------------------------------------------------------------------
	// /DynaTree-Methoden
	// --------------------------------------------------------------------------------------------

	// --------------------------------------------------------------------------------------------
	// Projectdaten-Methoden
	// --------------------------------------------------------------------------------------------

	/**
	 * Setzen der Project-Werte, &uuml;ber die Werte f&uuml;r ein Modul, dem Jahr und dem Land.
	 * 
	 * @param modul
	 *            String
	 * @param jahr
	 *            String
	 * @param request
	 *            HttpServletRequest
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void setProjectValues(String modul, String jahr, HttpServletRequest request) throws Exception {
		HttpSession session = null;
		UserObject userObject = null;
		ProjectDataObject projectDataObject = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> modul: " + modul);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> request: " + request);

		if (BasicFunktionBean.isEmpty(modul) || BasicFunktionBean.isEmpty(jahr) || (request == null)) {
			log.warn("Methodenparameter modul (" + modul + "), jahr (" + jahr + ") oder request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter modul (" + modul + "), jahr (" + jahr + ") oder request (" + request + ") nicht korrekt");
		}

		session = getValidSession(request);
		// The user may be null here; the project is then built without a land.
		userObject = getUserObject(request);
		projectDataObject = null;

		// The old project is cleared before the new one is built, so a failure below leaves the
		// session without a project rather than with the previous one.
		clearProjectSessionValues(request);

		try {
			// Projekt-Daten lesen
			if (userObject != null) {
				// The land comes from the logged-on user; the remaining three constructor values
				// are passed as null.
				projectDataObject = new ProjectDataObject(modul, jahr, userObject.getLand(), null, null, null);
			}
			else {
				projectDataObject = new ProjectDataObject(modul, jahr, null, null, null, null);
			}
		}
		catch (Exception e) {
			// Any construction error is logged and rethrown as ApplicationException carrying the
			// original exception text.
			log.error("Fehler: " + e);
			throw new ApplicationException("Fehler: " + e);
		}

		if (projectDataObject == null) {
			log.warn("keine Project-Daten vorhanden");
			throw new ApplicationException("keine Project-Daten vorhanden");
		}

		session.setAttribute("ProjectDataObject", projectDataObject);

		log.debug("Methodenende");
	}

	/**
	 * Setzen der Project-Werte, &uuml;ber den Schl&uuml;ssel (Organisationseinheit, Anlagenart,
	 * etc.) und der Schl&uuml;sselart (Stammdaten, PRTR, etc.).
	 * 
	 * @param modul
	 *            String
	 * @param id
	 *            String
	 * @param userObject
	 *            UserObject
	 * @param request
	 *            HttpServletRequest
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void setProjectValues(String modul, String id, UserObject userObject, HttpServletRequest request) throws Exception {
		ListboxBean listboxBean = null;
		SArbBean sArbBean = null;
		PBetriebBean pBetriebBean = null;
		GGfaBean gGfaBean = null;
		EBetrstBean eBetrstBean = null;
		SArbObject sArbObject = null;
		PBetriebObject pBetriebObject = null;
		GGfaObject gGfaObject = null;
		EBetrstObject eBetrstObject = null;

		String jahr = null;
		String land = null;
		String bearb = null;
		Long intkey = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> modul: " + modul);
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> request: " + request);

		if (BasicFunktionBean.isEmpty(modul) || BasicFunktionBean.isEmpty(id) || (userObject == null) || (request == null)) {
			log.warn("Methodenparameter modul (" + modul + "), id (" + id + "), userObject (" + userObject + ") oder request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter modul (" + modul + "), id (" + id + "), userObject (" + userObject + ") oder request (" + request + ") nicht korrekt");
		}

		// The ListboxBean is fetched, or created, first because its module-switch options are
		// refilled at the end.
		listboxBean = getListboxBean(request);
		sArbBean = new SArbBean();
		pBetriebBean = new PBetriebBean();
		gGfaBean = new GGfaBean();
		eBetrstBean = new EBetrstBean();

		sArbObject = null;
		pBetriebObject = null;
		gGfaObject = null;
		eBetrstObject = null;

		jahr = null;
		land = null;
		bearb = null;
		intkey = null;

		// Clearing happens before loading, so an id the user may not load leaves the session
		// without any project.
		clearProjectSessionValues(request);

		// Stammdaten
		if ("Stammdaten".equals(modul)) {
			// The id is converted to a Long and loaded together with the user; a null result is
			// treated as not permitted for the user's group. Stammdaten entries carry no
			// processing state, so bearb stays null.
			sArbObject = sArbBean.loadEintrag(BasicFunktionBean.convertLongObject(id), userObject);
			if (sArbObject == null) {
				log.warn("Das Laden dieser Daten (" + id + ") ist für diese Rolle (" + userObject.getBenutzgr() + " nicht erlaubt");
				throw new ApplicationException("Das Laden dieser Daten (" + id + ") ist für diese Rolle (" + userObject.getBenutzgr() + ") nicht erlaubt");
			}
			jahr = sArbObject.getJahr();
			land = sArbObject.getLand();
			bearb = null;
			intkey = sArbObject.getIntkey();
		}
		// PRTR
		else if ("PRTR".equals(modul)) {
			// PRTR, GFA and E11 follow the same load-and-permit pattern and additionally take
			// bearb from the loaded entry.
			pBetriebObject = pBetriebBean.loadEintrag(BasicFunktionBean.convertLongObject(id), userObject);
			if (pBetriebObject == null) {
				log.warn("Das Laden dieser Daten (" + id + ") ist für diese Rolle (" + userObject.getBenutzgr() + " nicht erlaubt");
				throw new ApplicationException("Das Laden dieser Daten (" + id + ") ist für diese Rolle (" + userObject.getBenutzgr() + ") nicht erlaubt");
			}
			jahr = pBetriebObject.getJahr();
			land = pBetriebObject.getLand();
			bearb = pBetriebObject.getBearb();
			intkey = pBetriebObject.getIntkey();
		}
		// GFA
		else if ("GFA".equals(modul)) {
			gGfaObject = gGfaBean.loadEintrag(BasicFunktionBean.convertLongObject(id), userObject);
			if (gGfaObject == null) {
				log.warn("Das Laden dieser Daten (" + id + ") ist für diese Rolle (" + userObject.getBenutzgr() + " nicht erlaubt");
				throw new ApplicationException("Das Laden dieser Daten (" + id + ") ist für diese Rolle (" + userObject.getBenutzgr() + ") nicht erlaubt");
			}
			jahr = gGfaObject.getJahr();
			land = gGfaObject.getLand();
			bearb = gGfaObject.getBearb();
			intkey = gGfaObject.getIntkey();
		}
		// E11
		else if ("E11".equals(modul)) {
			eBetrstObject = eBetrstBean.loadEintrag(BasicFunktionBean.convertLongObject(id), userObject);
			if (eBetrstObject == null) {
				log.warn("Das Laden dieser Daten (" + id + ") ist für diese Rolle (" + userObject.getBenutzgr() + " nicht erlaubt");
				throw new ApplicationException("Das Laden dieser Daten (" + id + ") ist für diese Rolle (" + userObject.getBenutzgr() + ") nicht erlaubt");
			}
			jahr = eBetrstObject.getJahr();
			land = eBetrstObject.getLand();
			bearb = eBetrstObject.getBearb();
			intkey = eBetrstObject.getIntkey();
		}
		else {
			// Any module name other than the four above is rejected.
			throw new ApplicationException("Keine korrekte Modulzuordnung vorhanden");
		}

		// The loaded jahr, land and bearb are stored with modul and id as the project data; the
		// description is passed as the fixed text "Bezeichnung".
		saveProjectIDValues(request, modul, jahr, land, bearb, id, "Bezeichnung");

		// f&uuml;r Modulauswahlliste
		listboxBean.getModulwechselOptions(modul, intkey, userObject);

		log.debug("Methodenende");
	}

	/**
	 * Setzen der Project-Level-Werte, &uuml;ber den Schl&uuml;ssel (Organisationseinheit,
	 * Anlagenart, etc.), der Schl&uuml;sselart (Stammdaten, PRTR, etc.) und des Level's (1, 2, ...)
	 * gekappselt in ein Object.
	 * 
	 * @param modul
	 *            String
	 * @param id
	 *            String (ID des Levels)
	 * @param bezeichnung
	 *            String
	 * @param level
	 *            int
	 * @param request
	 *            HttpServletRequest
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void setProjectLevelValues(String modul, String id, String bezeichnung, int level, HttpServletRequest request) throws Exception {
		ProjectDataObject projectDataObject = null;
		SAnlBean sAnlBean = null;
		EAnlageBean eAnlageBean = null;
		EAnBean eAnBean = null;
		EGhsBean eGhsBean = null;
		EEvBean eEvBean = null;
		SAnlObject sAnlObject = null;
		EAnlageObject eAnlageObject = null;
		EAnObject eAnObject = null;
		EGhsObject eGhsObject = null;
		EEvObject eEvObject = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> modul: " + modul);
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> bezeichnung: " + bezeichnung);
		log.debug("Methodenparameter -> level: " + level);
		log.debug("Methodenparameter -> request: " + request);

		if (BasicFunktionBean.isEmpty(modul) || BasicFunktionBean.isEmpty(id) || BasicFunktionBean.isEmpty(bezeichnung) || (request == null)) {
			log.warn("Methodenparameter modul (" + modul + "), id (" + id + "), bezeichnung (" + bezeichnung + ") oder request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter modul (" + modul + "), id (" + id + "), bezeichnung (" + bezeichnung + ") oder request (" + request + ") nicht korrekt");
		}

		// A project must already be in the session, and its modul must equal the given modul for
		// any branch to match; otherwise the call ends with "Keine korrekte Modulzuordnung
		// vorhanden".
		projectDataObject = getProjectDataObject(request);
		sAnlBean = new SAnlBean();
		eAnlageBean = new EAnlageBean();
		eAnBean = new EAnBean();
		eGhsBean = new EGhsBean();
		eEvBean = new EEvBean();
		sAnlObject = null;
		eAnlageObject = null;
		eAnObject = null;
		eGhsObject = null;
		eEvObject = null;

		// Stammdaten
		if ("Stammdaten".equals(modul) && projectDataObject.getModul().equals(modul)) {
			// Stammdaten allows only level 1, and the entry must load under the current level-0
			// ID.
			if (level == 1) {
				sAnlObject = sAnlBean.loadEintrag(BasicFunktionBean.convertLongObject(id), BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()));
				if (sAnlObject == null) {
					log.warn("Das Laden dieser Daten (" + id + ") ist nicht erlaubt");
					throw new ApplicationException("Das Laden dieser Daten (" + id + ") ist nicht erlaubt");
				}
			}
			else {
				throw new ApplicationException("Keine korrekte Projectzuordnung vorhanden");
			}
		}
		// PRTR: keine Pr&uuml;fung der Level
		else if ("PRTR".equals(modul) && projectDataObject.getModul().equals(modul)) {
		}
		// GFA: keine Pr&uuml;fung der Level
		else if ("GFA".equals(modul) && projectDataObject.getModul().equals(modul)) {
		}
		// E11
		else if ("E11".equals(modul) && projectDataObject.getModul().equals(modul)) {
			// E11 checks each level against its parent: level 1 against level 0, level 2 against
			// level 1, levels 3 and 5 as EGhs and levels 4 and 6 as EEv entries, both against
			// level 1. For instance, level 5 with id 42 calls EGhsBean.loadEintrag(42, level1
			// key).
			if (level == 1) {
				eAnlageObject = eAnlageBean.loadEintrag(BasicFunktionBean.convertLongObject(id), BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()));
				if (eAnlageObject == null) {
					log.warn("Das Laden dieser Daten (" + id + ") ist nicht erlaubt");
					throw new ApplicationException("Das Laden dieser Daten (" + id + ") ist nicht erlaubt");
				}
			}
			else if (level == 2) {
				eAnObject = eAnBean.loadEintrag(BasicFunktionBean.convertLongObject(id), BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));
				if (eAnObject == null) {
					log.warn("Das Laden dieser Daten (" + id + ") ist nicht erlaubt");
					throw new ApplicationException("Das Laden dieser Daten (" + id + ") ist nicht erlaubt");
				}
			}
			else if ((level == 3) || (level == 5)) {
				eGhsObject = eGhsBean.loadEintrag(BasicFunktionBean.convertLongObject(id), BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));
				if (eGhsObject == null) {
					log.warn("Das Laden dieser Daten (" + id + ") ist nicht erlaubt");
					throw new ApplicationException("Das Laden dieser Daten (" + id + ") ist nicht erlaubt");
				}
			}
			else if ((level == 4) || (level == 6)) {
				eEvObject = eEvBean.loadEintrag(BasicFunktionBean.convertLongObject(id), BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()));
				if (eEvObject == null) {
					log.warn("Das Laden dieser Daten (" + id + ") ist nicht erlaubt");
					throw new ApplicationException("Das Laden dieser Daten (" + id + ") ist nicht erlaubt");
				}
			}
			else {
				// Levels outside 1 to 6 are rejected for E11.
				throw new ApplicationException("Keine korrekte Projectzuordnung vorhanden");
			}
		}
		else {
			throw new ApplicationException("Keine korrekte Modulzuordnung vorhanden");
		}

		// The level ID is saved only after the checks above passed; PRTR and GFA save any level
		// without a lookup.
		saveProjectIDLevelValues(request, id, "Bezeichnung", level);

		log.debug("Methodenende");
	}

	/**
	 * Setzen der gespeicherten Project-Werte f&uuml;r die weitere Verarbeitung.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void reloadProjectValues(HttpServletRequest request) throws Exception {
		ProjectDataObject projectDataObject = null;
		UserObject userObject = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}

		// All IDs below are read from this object, fetched before setProjectValues clears the
		// session project, so they describe the state to restore.
		projectDataObject = getProjectDataObject(request);
		userObject = getUserObject(request);

		if ((projectDataObject != null) && (userObject != null)) {
			// Without a level-0 ID the project is rebuilt from modul and jahr only; otherwise it
			// is loaded by ID, which also rechecks that the user may load that entry.
			if (BasicFunktionBean.isEmpty(projectDataObject.getLevel0ID())) {
				setProjectValues(projectDataObject.getModul(), projectDataObject.getJahr(), request);
			}
			else {
				setProjectValues(projectDataObject.getModul(), projectDataObject.getLevel0ID(), userObject, request);
			}

			// Levels are restored in dependency order: 1 first, 2 only under 1, 5 and 6 only under
			// 2, and 3 and 4 under 1. Stored levels 1, 2 and 6 restore levels 1, 2 and 6; a stored
			// level 5 without level 2 is not restored.
			if (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel1ID())) {
				setProjectLevelValues(projectDataObject.getModul(), projectDataObject.getLevel1ID(), "Bezeichnung", 1, request);
				// kein Level2ID vorhanden, dann ueberspringen
				if (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel2ID())) {
					setProjectLevelValues(projectDataObject.getModul(), projectDataObject.getLevel2ID(), "Bezeichnung", 2, request);
					if (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel5ID())) {
						setProjectLevelValues(projectDataObject.getModul(), projectDataObject.getLevel5ID(), "Bezeichnung", 5, request);
					}
					if (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel6ID())) {
						setProjectLevelValues(projectDataObject.getModul(), projectDataObject.getLevel6ID(), "Bezeichnung", 6, request);
					}
				}
				if (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel3ID())) {
					setProjectLevelValues(projectDataObject.getModul(), projectDataObject.getLevel3ID(), "Bezeichnung", 3, request);
				}
				if (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel4ID())) {
					setProjectLevelValues(projectDataObject.getModul(), projectDataObject.getLevel4ID(), "Bezeichnung", 4, request);
				}
			}
		}

		log.debug("Methodenende");
	}

	// --------------------------------------------------------------------------------------------
	// /Projectdaten-Methoden
	// --------------------------------------------------------------------------------------------

	// --------------------------------------------------------------------------------------------
	// Anlagenlisten-Methoden
	// --------------------------------------------------------------------------------------------

	/**
	 * Setzen der selektierten Endnutzer-Eintr&auml;ge &uuml;ber die Werte f&uuml;r ein Modul,
	 * dem Jahr und der IDs.
	 * 
	 * @param modul
	 *            String
	 * @param jahr
	 *            String
	 * @param intkeys
	 *            Long[] (intkeys der Eintr&auml;ge)
	 * @param request
	 *            HttpServletRequest
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void setListAuswahlValues(String modul, String jahr, Long[] intkeys, HttpServletRequest request) throws Exception {
		HttpSession session = null;
		ListAuswahlObject listAuswahlObject = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> modul: " + modul);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> request: " + request);

		if (BasicFunktionBean.isEmpty(modul) || BasicFunktionBean.isEmpty(jahr) || (intkeys == null) || (request == null)) {
			log.warn("Methodenparameter modul (" + modul + "), jahr (" + jahr + "), intkeys (" + intkeys + ") oder request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter modul (" + modul + "), jahr (" + jahr + "), intkeys (" + intkeys + ") oder request (" + request + ") nicht korrekt");
		}

		session = getValidSession(request);

		// A new selection object replaces any earlier one, so selections from different calls are
		// not merged.
		listAuswahlObject = new ListAuswahlObject();
		listAuswahlObject.setModul(modul);
		listAuswahlObject.setJahr(jahr);
		listAuswahlObject.setIntkeys(intkeys);

		session.setAttribute("ListAuswahlObject", listAuswahlObject);

		log.debug("Methodenende");
	}

	// --------------------------------------------------------------------------------------------
	// /Anlagenlisten-Methoden
	// --------------------------------------------------------------------------------------------

	// --------------------------------------------------------------------------------------------
	// LesekopfObject-Methoden
	// --------------------------------------------------------------------------------------------

	/**
	 * Refreshed alle Werte des LesekopfObject's in der Session.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void reloadLesekopfObjectValues(HttpServletRequest request) throws Exception {
		ProjectDataObject projectDataObject = null;
		LesekopfObject item = null;
		HttpSession session = null;
		LesekopfBean bean = null;
		Long eQuelleKey = null;
		Long eEvKey = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}

		session = getValidSession(request);

		// Each call creates its own LesekopfBean; only the resulting header object is kept in the
		// session.
		bean = new LesekopfBean();

		projectDataObject = getProjectDataObject(request);
		item = null;

		eQuelleKey = null;
		eEvKey = null;

		// The header depends entirely on the current project, so a missing project is an
		// application error.
		if (projectDataObject == null) {
			log.warn("Project-Daten nicht vorhanden");
			throw new ApplicationException("Project-Daten nicht vorhanden");
		}

		// Stammdaten
		if ("Stammdaten".equals(projectDataObject.getModul())) {
			// Each module fills different slots of LesekopfBean.loadEintrag: Stammdaten the first
			// two key slots, PRTR the next two, GFA one, E11 the last five; all other slots are
			// null.
			item = bean.loadEintrag(projectDataObject.getModul(), BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
					BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()), null, null, null, null, null, null, null, null);
		}
		// PRTR
		else if ("PRTR".equals(projectDataObject.getModul())) {
			item = bean.loadEintrag(projectDataObject.getModul(), null, null, BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), BasicFunktionBean.convertLongObject(projectDataObject
					.getLevel1ID()), null, null, null, null, null, null);
		}
		// GFA
		else if ("GFA".equals(projectDataObject.getModul())) {
			item = bean.loadEintrag(projectDataObject.getModul(), null, null, null, null, BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()), null, null, null, null, null);
		}
		// E11
		else if ("E11".equals(projectDataObject.getModul())) {
			// With a level-2 ID the EEv key comes from level 6, otherwise from level 4; level 2
			// set and level 6 = 7 gives eEvKey 7.
			if (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel2ID())) {
				eEvKey = BasicFunktionBean.convertLongObject(projectDataObject.getLevel6ID());
			}
			else {
				eEvKey = BasicFunktionBean.convertLongObject(projectDataObject.getLevel4ID());
			}

			// The source key is read from column refque of table e_ev for that EEv intkey.
			eQuelleKey = (Long) SQLHibernateFunktionBean.findDBValue("refque", "e_ev", "intkey=" + eEvKey, Hibernate.LONG);

			item = bean.loadEintrag(projectDataObject.getModul(), null, null, null, null, null, BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID()),
					BasicFunktionBean.convertLongObject(projectDataObject.getLevel1ID()), BasicFunktionBean.convertLongObject(projectDataObject.getLevel2ID()), eQuelleKey, eEvKey);
		}

		// For a module not handled above item stays null; under the servlet API, setting a null
		// value removes the attribute.
		session.setAttribute("LesekopfObject", item);

		log.debug("Methodenende");
	}

	// --------------------------------------------------------------------------------------------
	// /LesekopfObject-Methoden
	// --------------------------------------------------------------------------------------------

	// --------------------------------------------------------------------------------------------
	// komplexe Methoden
	// --------------------------------------------------------------------------------------------

	/**
	 * Liefert aus der Tabelle r1001 den Wert zu der Spalte 'f1', darin werden %rechtswert% und
	 * %hochwert% durch die &uuml;bergebenen Werte ersetzt.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param land
	 *            String (Landesschl&uuml;ssel)
	 * @param jahr
	 *            String (Datenjahr)
	 * @param rechtswert
	 *            Integer
	 * @param hochwert
	 *            Integer
	 * @return String (Default: null)
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected String generateGISLink(HttpServletRequest request, String land, String jahr, Integer rechtswert, Integer hochwert) throws Exception {
		UserObject userObject = null;
		String valueOut = null;
		String gisUrl = null;
		String where = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> land: " + land);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> rechtswert: " + rechtswert);
		log.debug("Methodenparameter -> hochwert: " + hochwert);

		if ((request == null) || BasicFunktionBean.isEmpty(land) || BasicFunktionBean.isEmpty(jahr)) {
			log.warn("Methodenparameter request (" + request + "), land (" + land + ") oder jahr (" + jahr + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + "), land (" + land + ") oder jahr (" + jahr + ") nicht korrekt");
		}

		userObject = getUserObject(request);
		valueOut = null;

		// Without a logged-on user no lookup is made and the result stays null.
		if (userObject != null) {
			where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(land)) + "'";
			where = SQLBerechtigungBean.whereReferenzDefault(where, "r1001", jahr, land, userObject);

			// The where clause matches the masked land in column schl, extended by
			// SQLBerechtigungBean for table r1001, jahr, land and user; column f1 holds the URL
			// template.
			gisUrl = (String) SQLHibernateFunktionBean.findDBValue("f1", "r1001", where, Hibernate.STRING);

			// Both placeholders are replaced in turn; a template containing
			// x=%rechtswert%&y=%hochwert% with 12 and 34 becomes x=12&y=34. An empty template
			// leaves the result null.
			if (BasicFunktionBean.isNotEmpty(gisUrl)) {
				valueOut = BasicFunktionBean
						.replaceAll(BasicFunktionBean.replaceAll(gisUrl, "%rechtswert%", BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(rechtswert))), "%hochwert%",
								BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(hochwert)));
			}
		}

		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

	/**
	 * Liefert aus der Tabelle r1001 den Wert zu der Spalte 'lbehurl', bei fehlendem Protokoll
	 * mit vorangestelltem "http://".
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param userObject
	 *            UserObject (Userobject)
	 * @return String (Default: null)
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected String generateKontaktLink(HttpServletRequest request, UserObject userObject) throws Exception {
		String valueOut = null;
		String where = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if ((request == null) || (userObject == null)) {
			log.warn("Methodenparameter request (" + request + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") oder userObject (" + userObject + ") nicht korrekt");
		}

		valueOut = null;

		// Without a land on the user no query runs and null is returned.
		if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
			where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(userObject.getLand())) + "'";
			where = SQLBerechtigungBean.whereReferenzDefault(where, "r1001", BasicFunktionBean.datetoStringformat(new Date(), "yyyy"), userObject.getLand(), userObject);

			// The reference year is the current calendar year formatted as yyyy, not a project
			// year, because this link is built outside a project.
			valueOut = (String) SQLHibernateFunktionBean.findDBValue("lbehurl", "r1001", where, Hibernate.STRING);

			if (BasicFunktionBean.isNotEmpty(valueOut) && (valueOut.indexOf("://") == -1)) {
				valueOut = "http://" + valueOut;
			}
		}

		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

	/**
	 * Generieren von zuf&auml;lligem Passwort. Mindestens 2 Zeichen m&uuml;ssen eine Zahl
	 * sein oder mindestens 1 Zeichen muss ein Sonderzeichen sein.
	 * 
	 * @return String (Passwort)
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected String generatePasswort() throws Exception {
		String valueOut = null;

		log.debug("Methodenbeginn");

		valueOut = "";
		// The empty start value forces at least one generation; candidates of 8 to 20 characters
		// are drawn until checkPasswort accepts one, with no limit on attempts.
		while (((BasicFunktionBean.isEmpty(valueOut)) || (!checkPasswort(valueOut)))) {
			valueOut = BasicFunktionBean.generatePasswort(8, 20, "^[0-9a-zA-Z]*$");
		}

		return valueOut;
	}

	/**
	 * Check von Passwort. Mindestens 2 Zeichen m&uuml;ssen eine Zahl sein oder mindestens 1
	 * Zeichen muss ein Sonderzeichen sein. Wenn Zahl >= 2 oder SonderZeichen >= 1, dann richtiges
	 * Format
	 * 
	 * @param passwort
	 *            String (Passwort)
	 * @return boolean true: Passwort ist ok, false: Passwort nicht ok
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected boolean checkPasswort(String passwort) throws Exception {
		boolean valueOut = false;
		int anzahlSonderzeichen = 0;
		int anzahlZahlen = 0;
		char[] passwortChars = null;

		log.debug("Methodenbeginn");

		if (BasicFunktionBean.isEmpty(passwort)) {
			log.warn("Methodenparameter passwort nicht korrekt");
			throw new ParameterException("Methodenparameter passwort nicht korrekt");
		}

		anzahlSonderzeichen = 0;

		anzahlZahlen = 0;

		passwortChars = null;
		passwortChars = passwort.toCharArray();

		// Each character is tested alone: digits count through isInt, and the characters ß ! § $ (
		// ) @ # _ - count as special characters.
		for (int i = 0; i < passwortChars.length; i++) {
			if (BasicFunktionBean.isNotEmpty(String.valueOf(passwortChars[i])) && BasicFunktionBean.isInt(String.valueOf(passwortChars[i]))) {
				anzahlZahlen += 1;
			}
			if (BasicFunktionBean.isNotEmpty(String.valueOf(passwortChars[i])) && BasicFunktionBean.checkRegExpr(String.valueOf(passwortChars[i]), "^[ß!§$()@#_-]*$")) {
				anzahlSonderzeichen += 1;
			}
		}

		// Rejected only when there are fewer than two digits and no special character: abcdefg1
		// fails, abc1def2 passes, abcdefg# passes.
		if ((anzahlZahlen < 2) && (anzahlSonderzeichen < 1)) {
			valueOut = false;
		}
		else {
			valueOut = true;
		}

		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

	/**
	 * Speichern der gesetzten Benutzersessiondaten in der Datenbank. -> modul, refkey0, refkey1, refkey2
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void saveUserSessionValues(HttpServletRequest request) throws Exception {
		ZSessionBean bean = null;
		ZSessionObject item = null;
		UserObject userObject = null;
		ProjectDataObject projectDataObject = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}

		userObject = getUserObject(request);
		projectDataObject = getProjectDataObject(request);
		bean = new ZSessionBean();
		item = new ZSessionObject();

		// Nothing is stored unless both a user and a project are present in the session.
		if ((userObject != null) && (projectDataObject != null)) {
			try {
				item.setIntkey(userObject.getIntkey());
				item.setModul(projectDataObject.getModul());
				item.setJahr(projectDataObject.getJahr());
				// Only levels 0 to 2 are stored, so deeper level IDs are not restored by
				// loadUserSessionValues.
				item.setLevel0refkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel0ID())));
				item.setLevel1refkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel1ID())));
				item.setLevel2refkey(BasicFunktionBean.convertLongObject(BasicFunktionBean.changeStringNull(projectDataObject.getLevel2ID())));

				// The record carries the user's intkey; loadUserSessionValues reads it back with
				// that same key.
				bean.addSaveEintrag(item, userObject);
			}
			catch (Exception ex) {
				// Errors are logged with full detail and rethrown unchanged.
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Laden der gesetzten Benutzersessiondaten aus der Datenbank und setzen in die Session.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void loadUserSessionValues(HttpServletRequest request) throws Exception {
		ZSessionBean bean = null;
		ZSessionObject item = null;
		UserObject userObject = null;
		ProjectDataObject projectDataObject = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);

		if (request == null) {
			log.warn("Methodenparameter request (" + request + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + ") nicht korrekt");
		}

		userObject = getUserObject(request);
		bean = new ZSessionBean();
		item = null;
		projectDataObject = null;

		if (userObject != null) {
			try {
				item = bean.loadEintrag(userObject.getIntkey(), userObject);

				if (item != null) {
					// Restoration follows the stored depth: with a level-0 refkey the project is
					// set by ID, level 1 only under level 0 and level 2 only under level 1, each
					// also set as primary key via setPrimaryKey. With only a year the project is
					// set from modul and jahr.
					if (BasicFunktionBean.isNotEmpty(item.getModul())) {
						if (item.getLevel0refkey() != null) {

							// refkey0
							setProjectValues(item.getModul(), BasicFunktionBean.changeLongToString(item.getLevel0refkey()), userObject, request);
							setPrimaryKey(request, BasicFunktionBean.changeLongToString(item.getLevel0refkey()));

							if (item.getLevel1refkey() != null) {

								// refkey1
								setProjectLevelValues(item.getModul(), BasicFunktionBean.changeLongToString(item.getLevel1refkey()), "Bezeichnung", 1, request);
								setPrimaryKey(request, BasicFunktionBean.changeLongToString(item.getLevel1refkey()));

								if (item.getLevel2refkey() != null) {

									// refkey2
									setProjectLevelValues(item.getModul(), BasicFunktionBean.changeLongToString(item.getLevel2refkey()), "Bezeichnung", 2, request);
									setPrimaryKey(request, BasicFunktionBean.changeLongToString(item.getLevel2refkey()));

								}
							}
						}
						else if (BasicFunktionBean.isNotEmpty(item.getJahr())) {
							setProjectValues(item.getModul(), item.getJahr(), request);
						}
					}

					// The desktop for the restored module and year is loaded, then the level-0
					// entry is added, which also stores the desktop through addDesktopLevel0ID.
					projectDataObject = getProjectDataObject(request);
					if (projectDataObject != null) {
						// Desktopdaten laden
						loadDesktop(request, projectDataObject.getModul(), projectDataObject.getJahr());

						// refkey0 auf Desktop laden
						if (BasicFunktionBean.isNotEmpty(projectDataObject.getLevel0ID())) {
							addDesktopLevel0ID(request, projectDataObject.getModul(), projectDataObject.getJahr(), new Long[]{BasicFunktionBean.convertLongObject(projectDataObject.getLevel0ID())});
						}
					}
				}
			}
			catch (ApplicationException aex) {
				// An ApplicationException, such as a stored entry the user may no longer load, is
				// not passed on: the partial project and the "pk" request attribute are dropped
				// and the user continues without a project.
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(aex));
				clearProjectSessionValues(request);
				request.removeAttribute("pk");
			}
			catch (Exception ex) {
				// Any other exception is logged and rethrown unchanged.
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * Setzen von statusError = messageText und den optionalen Exception-Message-Text.
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param message
	 *            String Message
	 * @param ex
	 *            Exception
	 * @throws Exception
	 *             allgemeiner Fehler
	 */
	protected void setStatusError(HttpServletRequest request, String message, Exception ex) throws Exception {
		MessageResources messages = null;
		String messageException = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> message: " + message);
		log.debug("Methodenparameter -> ex: " + ex);

		if ((request == null) || BasicFunktionBean.isEmpty(message) || (ex == null)) {
			log.warn("Methodenparameter request (" + request + "), message (" + message + ") oder ex (" + ex + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + "), message (" + message + ") oder ex (" + ex + ") nicht korrekt");
		}

		// The Struts resources resolve message as a key for the visible error text.
		messages = getResources(request);
		messageException = null;

		// DB-BasicHibernateLayer Exceptionfehler in Liste
		if (((ex instanceof HibernateException) && (((HibernateException) ex).getMessages() != null) && (((HibernateException) ex).getMessages().length > 0))) {
			messageException = "";

			for (int i = 0; i < ((HibernateException) ex).getMessages().length; i++) {
				if (BasicFunktionBean.isNotEmpty(((HibernateException) ex).getMessages()[i])) {
					if (BasicFunktionBean.isNotEmpty(messageException)) {
						messageException += "<br/>";
					}
					messageException += ((HibernateException) ex).getMessages()[i];
				}
			}
		}
		else {
			messageException = ex.getMessage();
		}

		// kosmetische Korrekturen zur Kuerzung der Namen
		messageException = BasicFunktionBean.replaceAll(messageException, "class: de.renrorel.bube.xml.object.xml1.", "");
		messageException = BasicFunktionBean.replaceAll(messageException, "de.renrorel.bube.xml.object.xml1.", "");
		messageException = BasicFunktionBean.replaceAll(messageException, "de.renrorel.bube.xml.object.xml2.", "");
		messageException = BasicFunktionBean.replaceAll(messageException, "de.renrorel.bube.xml.object.xml3.", "");
		messageException = BasicFunktionBean.replaceAll(messageException, "de.renrorel.bube.xml.object.xml4.", "");
		messageException = BasicFunktionBean.replaceAll(messageException, "de.renrorel.bube.xml.object.xml5.", "");
		messageException = BasicFunktionBean.replaceAll(messageException, "de.renrorel.bube.xml.business.", "");
		messageException = BasicFunktionBean.replaceAll(messageException, "de.renrorel.bube.object.", "");
		messageException = BasicFunktionBean.replaceAll(messageException, "de.renrorel.bube.business.", "");
		messageException = BasicFunktionBean.replaceAll(messageException, "de.renrorel.bube.referenz.object.", "");
		messageException = BasicFunktionBean.replaceAll(messageException, "de.renrorel.bube.referenz.business.", "");
		messageException = BasicFunktionBean.replaceAll(messageException, "de.renrorel.bube.report.object.", "");
		messageException = BasicFunktionBean.replaceAll(messageException, "de.renrorel.bube.report.", "");

		// The resolved text plus the cleaned exception text in small font goes to the inherited
		// two-argument setStatusError.
		setStatusError(request, messages.getMessage(message) + "<font size=\"-2\"><br/>Fehler: " + messageException + "</font>");

		log.debug("Methodenende");
	}

	// --------------------------------------------------------------------------------------------
	// /komplexe Methoden
	// --------------------------------------------------------------------------------------------
}
