package de.renrorel.bube.commons.struts.navtree.statictree.menu;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.struts.navtree.statictree.business.NavTree;
import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * Diese Klasse ist für den MEnuaufbau verantwortlich.
 */
public class ServletMenu implements Serializable {

	private static final long serialVersionUID = -4758769990443513809L;

	// Log4J Initialisierung
	private static final Logger log = Logger.getLogger(ServletMenu.class);
	
	/** Textanhang eine Konfigurationsdatei */
	private static final String CONFIGFILE = "menu_";
	/** Textanhang eine Konfigurationsdatei */
	private static final String CONFIGFILEATT = ".xml";
	/** Tempname für die Navigationstruktur in der Session */
	private static final String NAVSESSION = "StaticTreeNavTree";
	
	/** Standardwert falls kein aktiver Menueintrag vorhanden ist */
	private static final String DEFAULTOPENNODE = "default";
	
	/** Stylehelper für einen texteintrag unter nem Menueintrag */
	private static final String UNDERGROUNDCLASS = "treeunderground";
	/** Stylehelper für den kompletten Menubaum */
	private static final String TREESIZECLASS = "treesize";

	/** Konstate zum Speichern der zuletzt verwendeten Knoteninformationen des Menues */
	public static final String DYNATREE_OPENNODE = "dynaNav";
	
	
	/**
	 * Returns the menu as an HTML table whose single cell holds the output of the session's
	 * NavTree. The config file is configpath + "menu_" + role part + language + ".xml". For
	 * example, with configpath "/WEB-INF/", roleString "admin" and a German locale, uselocale true
	 * gives "/WEB-INF/menu_admin_de.xml" and false gives "/WEB-INF/menu_admin.xml".
	 */
	public String generateMenu(HttpServletRequest request, HttpSession session, ServletContext application, Locale locale, String openNode, String roleString, String configpath, String imagepath, boolean usesessionconfig, boolean uselocale) throws Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> session: " + session);
		log.debug("Methodenparameter -> application: " + application);
		log.debug("Methodenparameter -> locale: " + locale);
		log.debug("Methodenparameter -> openNode: " + openNode);
		log.debug("Methodenparameter -> roleString: " + roleString);
		log.debug("Methodenparameter -> configpath: " + configpath);
		log.debug("Methodenparameter -> imagepath: " + imagepath);
		log.debug("Methodenparameter -> usesessionconfig: " + usesessionconfig);
		log.debug("Methodenparameter -> uselocale: " + uselocale);
		
		// Bei fehlerhaften Parametern direkt Exception auslösen
		if(request == null || session == null || application == null || locale == null) {
			log.warn("Methodenparameter request (" + request + "), session (" + session + "), application (" + application + ") oder locale (" + locale + ") nicht korrekt");
			throw new ParameterException("Methodenparameter request (" + request + "), session (" + session + "), application (" + application + ") oder locale (" + locale + ") nicht korrekt");
		}
		
		//Zielvariable mit dem zurückgegebenen HTML
		String htmlPage = null;
		
		//Zwischenvariable für das Menu
		String menulist = null;
		
		
		
		// One NavTree is kept per session under NAVSESSION. It is created and stored only on the
		// first call and reused by every later call in that session.
		NavTree nav = (NavTree)session.getAttribute(NAVSESSION);
		
		if(nav == null) {
			nav = new NavTree();
			session.setAttribute(NAVSESSION, nav);
		}
		
		//Es wird gleich geprüft das wenn kein wert übergeben wurde, das er leer ist
		if(BasicFunktionBean.isEmpty(roleString)) {
			// A missing role adds nothing to the file name, e.g. "menu_de.xml" or "menu_.xml".
			roleString = "";
		} else if(uselocale){
			// The underscore only separates the role from the language, so it is added only when a
			// language follows.
			roleString = roleString + "_";
		}
		
		if(BasicFunktionBean.isEmpty(openNode)) openNode = DEFAULTOPENNODE;
		
		//initialisierung des Letzten geöffneten Menueitem
		String openNodeDynaNav = (String)session.getAttribute(DYNATREE_OPENNODE);
		// With nothing stored under DYNATREE_OPENNODE yet, the same "default" marker as for
		// openNode is used.
		if( BasicFunktionBean.isEmpty(openNodeDynaNav) ) {
			openNodeDynaNav = DEFAULTOPENNODE;
		}
		
		//Der Pfad wird ermittelt und übergeben
		if(uselocale) {
			// ServletContext.getRealPath can return null when the container cannot map the path to
			// a file.
			menulist = nav.generateMenu(application.getRealPath(configpath + CONFIGFILE + roleString +locale.getLanguage()+CONFIGFILEATT), imagepath, openNode, openNodeDynaNav, usesessionconfig, request, session);
		} else {
			menulist = nav.generateMenu(application.getRealPath(configpath + CONFIGFILE + roleString+CONFIGFILEATT), imagepath, openNode, openNodeDynaNav, usesessionconfig, request, session);
		}
		
		
		//grober Aufbau des toplevel container aka Menueblock
		htmlPage = "<table summary=\"\" class=\""
				+ TREESIZECLASS + "\" cellspacing=\"2\" cellpadding=\"2\" border=\"0\">"
				+ "<tr><td class=\"" + UNDERGROUNDCLASS + "\">";
		
		//Wenn das Menu inhalte hat, wird es mit dem HTML inhalt angehängt
		if(BasicFunktionBean.isNotEmpty(menulist)) {
			htmlPage += menulist;
		}
		
		//Die Table wird geschlossen
		htmlPage += "</td></tr></table>";
		
		log.debug("Rückgabeparameter <- " + htmlPage);
		
		return htmlPage;
	}
	
}
