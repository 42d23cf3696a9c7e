package de.renrorel.bube.commons.struts.navtree.statictree.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.struts.navtree.dynatree.business.DynaNav;
import de.renrorel.bube.commons.struts.navtree.dynatree.business.DynaNavTree;
import de.renrorel.bube.commons.struts.navtree.dynatree.object.DynaNavtree;
import de.renrorel.bube.commons.struts.navtree.statictree.object.Navtree;
import de.renrorel.bube.commons.struts.navtree.statictree.object.NavtreeVO;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.DesktopObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.File;
import java.io.Serializable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.DOMOutputter;
import org.w3c.dom.Node;

/**
 * <b>NavTree</b> stellt die Business-Klasse der Statischen Navigation dar.<br/><br/>
 */
public class NavTree implements Serializable
{
  //---------------------------------------------------------------------------
  // Datenfelder fuer die Klasse NavTree
  //---------------------------------------------------------------------------

  // Serial Version UID
	private static final long serialVersionUID = -2513858404652005890L;
  
  
  // Klassen-Logger
  private static final Logger log = Logger.getLogger(NavTree.class);


  // Konstanten fuer das Objekt-Schluessel aus dem Session-Zugriff
  public static final String NAVTREEXMLCONFIGSESSION = "StaticTreeNavTreeXMLConfigSession";
  /**
   * Session attribute whose value replaces HELPVALUE in entry parameters. It is cast to String
   * when read.
   */
  private static final String HELPPARAMETER_KEY = "helpParameter";


	// Konstanten fuer die Senkrechte
  private static final String SPACERIMG = "spacer.gif";
	
	
	// Konstanten fuer die Geschlossene Navigation
	private static final String CLOSEIMG = "close.gif";
	
	
	// Konstanten fuer die Offene Navigation
	private static final String OPENIMG = "open.gif";
	
	
	// Konstanten fuer das Navigationsende
	private static final String ENDPOINTIMG = "endpoint.gif";
  
  
  // Konstanten fuer die optionale Anreicherung des Grund-Target-Links um die aktuelle Session-ID
  private static final String SESSIONID = ";jsessionid";
  
  
  // Konstanten fuer die Anreicherung der Link-Targets um die generierte Request-ID
  private static final String REQUESTID = ";jrequestid";
  

  // Konstante fuer das Alignment des Pfeils
  private static final String ALIGN = "left";
  
  
  // Klasse fuer den markierten Menueeintrag
  private static final String MARKCLASS = "markcolor";
  
  
  // Klasse fuer den unmarkierten Menueeintrag
  private static final String UNMARKCLASS = "unmarkcolor";
  
  
  // Klasse fuer einen leeren Menueeintrag
  private static final String EMPTYROWCLASS = "emptyrow";

  
  // Konstante fuer den Border um die Grafiken
  private static final int BORDER = 0;
  
  
  // Konstante fuer die Hoehe der Grafiken
  private static final int HEIGHT = 2;
  
  
  // Konstante fuer die Breite der Grafiken
  private static final int WIDTH = 12;
  
  
  // Konstante fuer die optionale Ausgabe einer leeren Zeile zwischen den Menueeintraegen
  private static final boolean EMPTYROW = true;
  
  
  // Konstante fuer die optionale Ausgabe der Menueeintraege mit single Klassendefinitionen
  private static final boolean SINGLENODECLASS = false;
  
  
  
  //Konstante fuer die aufzuloesenden Grenzschnittstelle/Berichtsperioden Koordinaten
  private static final String NODECLASSSEPARATOR = ",";
  
  
  //Konstante fuer den Kennzeichner von dynamischen Menuebereichen
  private static final String DYNANAVTREE_KEY = "DynaNavTree";
  
  
  //Konstanten zur Definition der Session-Objektschluessel
  public static final String OBJECT_NAVTREE_KEY = "Navtree";
  
  /**
   * createMenu stores each dynamic tree it builds under this key.
   */
  public static final String OBJECT_DYNANAVTREE_KEY = "DynaNavtree";
  
  

  
  
  //---------------------------------------------------------------------------
  // Public-Methoden
  //---------------------------------------------------------------------------


  
  //---------------------------------------------------------------------------
  /**
   * Die Methode <b>generateMenu</b> generiert in Abhaengigkeit der uebergebenen
   * XML-Strukturierung den Statischen Menuebereich, welcher dann im JSP ausgelesen
   * kann. Desweiteren koennen ueber optionale Parameter auch dynamische Menuebereiche
   * gekennzeichnet werden, um den Statischen Menuebereich zu ergaenzen.<br/><br/>
   * 
   * @param xmlDoc String mit Dateinamen zur XML-Datei, die das Grundlayout der Navigation beschreibt. Darf nicht null oder leer sein.
   * @param htmlImagePath String mit dem Pfad zu den Grafiken im HTML-Format. Darf nicht null oder leer sein.
   * @param openNode String mit dem Identifier der sich zurzeit im Zugriff befindlichen Node in der XML-Struktur, welche entfaltet werden muss. Darf nicht null oder leer sein.
   * @param openNodeDynaNav String mit dem Identifier des sich im aktiven Zugriff befindlichen Modultyp Eintrages. Darf null oder leer sein.
   * @param useSessionConfig Boolean, welches bestimmte unter welcher XML-Konfiguration gentriert wird (true -> XML-Session-Struktur, false -> aktuelle Struktur.
   * @param request HttpServletRequest aus dem JSP. Darf nicht null sein.
   * @param session HttpSession aus dem JSP. Darf nicht null sein.
   * @return String mit dem HTML-Code, welcher sich aus dem Statischen und Dynamischen Tree-Bereich zusammensetzt.
   * @throws Exception
   */
  public String generateMenu(String xmlDoc, String htmlImagePath, String openNode, String openNodeDynaNav, boolean useSessionConfig, HttpServletRequest request, HttpSession session) throws Exception
  {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> xmlDoc: " + xmlDoc);
    log.debug("Methodenparameter -> htmlImagePath: " + htmlImagePath);
    log.debug("Methodenparameter -> openNode: " + openNode);
    log.debug("Methodenparameter -> openNodeDynaNav: " + openNodeDynaNav);
    log.debug("Methodenparameter -> useSessionConfig: " + useSessionConfig);
    log.debug("Methodenparameter -> request: " + request);
    log.debug("Methodenparameter -> session: " + session);


    // Ueberpruefung der Eingangsparameter
    if (BasicFunktionBean.isEmpty(xmlDoc) || BasicFunktionBean.isEmpty(htmlImagePath) || BasicFunktionBean.isEmpty(openNode) || request == null || session == null)
    {
      // openNodeDynaNav is the only optional argument; all others are checked here before any file
      // is read.
      log.warn("Methodenparameter xmlDoc (" + xmlDoc + "), htmlImagePath (" + htmlImagePath + "), openNode (" + openNode + "), request (" + request + ") oder session (" + session + ") nicht korrekt");
      throw new ParameterException("Methodenparameter xmlDoc (" + xmlDoc + "), htmlImagePath (" + htmlImagePath + "), openNode (" + openNode + "), request (" + request + ") oder session (" + session + ") nicht korrekt");
    }


    // Deklaration der Variablen
    Document doc = null;
    Object obj = null;
    String menu = null;





    // Datenverarbeitungen
    try
    {
      // Einlesen des XML-Dokumentes
      if (useSessionConfig)
      {
        // Once stored, the cached bean is used for every later call in this session, whatever
        // xmlDoc names, and only removing NAVTREEXMLCONFIGSESSION makes the file be read again.
        // With useSessionConfig false the file is parsed on every call and the cache is neither
        // read nor written.
        if (session.getAttribute(NavTree.NAVTREEXMLCONFIGSESSION) != null)
        {
          // Zugriff auf die im Session lesend gehaltene Konfiguration
          obj = session.getAttribute(NavTree.NAVTREEXMLCONFIGSESSION);
        }
        else
        {
          // Initialer Zugriff auf die XML-Konfiguration
          doc = this.readXML(xmlDoc);


          // Uebersetzung des XML's in ein Java-Objekt
          obj = this.xmlToBean(doc);


          // Definition und Bereitstellung der Konfiguration in die Session
          session.setAttribute(NavTree.NAVTREEXMLCONFIGSESSION, obj);
        }
      }
      else
      {
        // Einlesen des XML-Dokumentes
        doc = this.readXML(xmlDoc);


        // Uebersetzung des XML's in ein Java-Objekt
        obj = this.xmlToBean(doc);
      }


      // Generierung des Menues
      menu = this.createMenu(obj, htmlImagePath, openNode, openNodeDynaNav, request, session);
    }
    catch (Exception e)
    {
      log.error("**** Fehler: " + e + " ****");
      // Errors are logged and rethrown unchanged, so callers see the original exception type.
      throw e;
    }


    // The result is an empty string when the configuration has no entries.
    log.debug("Rückgabeparameter <- " + menu);
    return menu;
  }

 

  //---------------------------------------------------------------------------
  /**
   * Die Methode <b>readXML</b> erwartet den Dateinamen der XML-Struktur,
   * welcher dann geladen (besser geparst) und uebergeben wird.<br/><br/>
   * 
   * @param xmlDoc String mit dem Namen der einzulesenden XML-Datei. Darf nicht null oder leer sein.
   * @return Document als eincodiertes XML-Dokument aus dem der Navigationstree generiert wird.
   * @throws Exception
   */
  private Document readXML(String xmlDoc) throws Exception
  {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> xmlDoc: " + xmlDoc);


    // Ueberpruefung der Eingangsparameter
    if (BasicFunktionBean.isEmpty(xmlDoc))
    {
      log.warn("Methodenparameter xmlDoc (" + xmlDoc + ") nicht korrekt");
      throw new ParameterException("Methodenparameter xmlDoc (" + xmlDoc + ") nicht korrekt");
    }


    // Deklaration der Variablen
    Document doc = null;


    // Datenverarbeitungen
    try
    {
      // Einlesen des XML-Dokumentes
      SAXBuilder saxBuilder = new SAXBuilder();


      // Keine Aufloesung externer Entities
      saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
      saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);


      // Aufbereitung des Dokumentes
      doc = saxBuilder.build(new File(xmlDoc));
    }
    catch (JDOMException e)
    {
      log.error("**** Fehler: " + e + " ****");
      throw e;
    }
    catch (Exception e)
    {
      log.error("**** Fehler: " + e + " ****");
      throw e;
    }


    log.debug("Rückgabeparameter <- " + doc);
    return doc;

  }

 

  //---------------------------------------------------------------------------
  /**
   * Die Methode <b>xmlToBean</b> verarbeitet die uebergebene XML-Struktur in eine
   * Bean Struktur, welche im folgenden weiterverarbeitet wird.<br/><br/>
   * 
   * @param source Document welches die zu parsende XML-Struktur enthaelt. Darf nicht null sein.
   * @return Object als Castor-Object, welche die XML-Struktur beinhaltet.
   * @throws Exception
   */
  private Object xmlToBean(Document source) throws Exception
  {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> source: " + source);


    // Ueberpruefung der Eingangsparameter
    if (source == null) 
    {
      log.warn("Methodenparameter source (" + source + ") nicht korrekt");
      throw new ParameterException("Methodenparameter source (" + source + ") nicht korrekt");
    }


    // Deklaration der Variablen
    Navtree castorType = new Navtree();
    
    
    
    
    // Meta-Daten
    try
    {
      // Konvertierung in DOM-Node
      Node data = new DOMOutputter().output(source);


      // Umwandeln des Dokumentes in den CastorType
      castorType = (Navtree)Unmarshaller.unmarshal(Navtree.class, data);
    }
    catch (ValidationException ve)
    {
      // Castor reports a document that does not fit the Navtree binding with ValidationException.
      // It is logged and passed on like every other error.
      log.error("**** Fehler: " + ve + " ****");
      throw ve;
    }
    catch (Exception e)
    {
      log.error("**** Fehler: " + e + " ****");
      throw e;
    }


    log.debug("Rückgabeparameter <- " + castorType);
    return castorType;
  }

 

	//---------------------------------------------------------------------------
	/**
	 * Die Methode <b>createMenu</b> erwartet ein Object, welches das Castor-Binding
	 * des eingelesenen XML-Dokumentes der Navigations-Struktur repraesentiert.
   * Zusaetzlich kann optional eine zu oeffnende dynamische Navigation uebergeben
   * werden (welche dann entfaltet wird) und auch mehrere im statischen
   * Navigationsbereich zu denen es dynamische Ausbreitungen gibt.<br/><br/>
	 * 
	 * @param data Object mit dem Castor-Binding der XML-Navigationsdatei. Darf nicht null sein.
	 * @param htmlImagePath String mit dem Pfad zu den Grafiken im HTML-Format. Darf nicht null oder leer sein.
   * @param openNode String mit dem Identifier der sich zurzeit im Zugriff befindlichen Node in der XML-Struktur, welche entfaltet werden muss. Darf nicht null oder leer sein.
   * @param openNodeDynaNav String mit dem Identifier des sich im aktiven Zugriff befindlichen Modultyp Eintrages. Darf null oder leer sein.
	 * @param request HttpServletRequest aus dem JSP. Darf nicht null sein.
	 * @param session HttpSession aus dem JSP. Darf nicht null sein.
	 * @return String mit dem HTML-Code, welcher sich aus dem Statischen und Dynamischen Tree-Bereich zusammensetzt.
	 * @throws Exception
	 */
	private String createMenu(Object data, 
                            String htmlImagePath,
                            String openNode, 
                            String openNodeDynaNav, 
                            HttpServletRequest request, 
                            HttpSession session) throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> data: " + data);
		log.debug("Methodenparameter -> htmlImagePath: " + htmlImagePath);
		log.debug("Methodenparameter -> openNode: " + openNode);
    log.debug("Methodenparameter -> openNodeDynaNav: " + openNodeDynaNav);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> session: " + session);

    
		// Ueberpruefung der Eingangsparameter
		if (data == null || BasicFunktionBean.isEmpty(htmlImagePath) || BasicFunktionBean.isEmpty(openNode) || request == null || session == null) 
		{
			log.warn("Methodenparameter data (" + data + "), htmlImagePath (" + htmlImagePath + "), openNode (" + openNode + "), request (" + request + ") oder session (" + session + ") nicht korrekt");
			throw new ParameterException("Methodenparameter data (" + data + "), htmlImagePath (" + htmlImagePath + "), openNode (" + openNode + "), request (" + request + ") oder session (" + session + ") nicht korrekt");
		}
    
    
		// Deklaration der Variablen
		Vector vec = new Vector(1, 1);
		boolean isUnderNode = false;
		boolean isLastUnderNode = false;
		int currentPos = 0;
		int lastPos = 0;
		String currentNodeIdentifier = null;
		String menu = "";
		// Start value for the minimum search over pos in the first loop.
		int rootElement = 999;
    DynaNav dynaNav = new DynaNav();
    DynaNavTree dynaNavTree = new DynaNavTree();
    DesktopObject desktopObject = null;
    UserObject userObject = null;
    boolean isDynaNavTreeOpenNode = false;
    String openNodeDynaNavTree = null;
    // getDynaNavtree always returns null. So the dynamic tree is built at most once per call, on
    // the first DynaNavTree entry painted, and reused for later ones.
    DynaNavtree dynaNavtree = this.getDynaNavtree(session);
		
    
    // Bereitstellen der aktuellen Session-Informationen
    if (session.getAttribute("DesktopObject") != null)
    {
      // WUD-Struktur
      desktopObject = (DesktopObject)session.getAttribute("DesktopObject");
    }
    else
    {
      // Leere Initialisierung
      desktopObject = new DesktopObject();
    }
    
    // Null when the session has no "UserObject"; it is only passed on to DynaNav.getTree.
    userObject = (UserObject)session.getAttribute("UserObject");
		
		
		// Datenverarbeitungen
		try
		{
      // Deklaration der Variablen
      Navtree castorType = (Navtree)data;
      
      // Ueberpruefung der Eingangsparameter
      if (castorType == null || castorType.getTreepart() == null)
      {
        log.warn("Methodenparameter castorType (" + castorType + ") oder castorType.getTreepart() (" + castorType.getTreepart() + ") nicht korrekt");
        throw new ParameterException("Methodenparameter castorType (" + castorType + ") oder castorType.getTreepart() (" + castorType.getTreepart() + ") nicht korrekt");
      }
      
      
      
      // Position der hoechsten Ebene in der Navigation
      for (int i = 0; i < castorType.getTreepart().length; i++)
      {
        // rootElement ends as the smallest pos of all entries; for example pos values 2, 3, 2 give
        // 2. As it starts at 999, it stays 999 when every pos is larger than that.
        if (rootElement >= castorType.getTreepart()[i].getPos())
        {
          rootElement = castorType.getTreepart()[i].getPos();
        }


        // Bestimmung eines anstehenden zu oeffnenden DynamNav's
        if (BasicFunktionBean.isNotEmpty(openNodeDynaNav) && BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getSource()) && NavTree.DYNANAVTREE_KEY.equals(castorType.getTreepart()[i].getSource()))
        {
          // Pruefung, ob es sich um einen dynamischen Erweiterungspunkt handelt
          if (desktopObject != null && desktopObject.checkRequired())
          {
            // Ueberpruefung, dass es sich um einen DynaNav zurzeit im Zugriff handelt
            if (i - 1 > 0 && castorType.getTreepart()[i - 1] != null && BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i - 1].getNodeclass()))
            {
              // The nodeclass of the entry just before a DynaNavTree entry becomes
              // openNodeDynaNavTree. The guard i - 1 > 0 needs i to be at least 2, so a
              // DynaNavTree entry at index 0 or 1 never sets it. With several DynaNavTree entries
              // the last qualifying one wins. This happens only when openNodeDynaNav is non-empty
              // and desktopObject.checkRequired() returns true.
              openNodeDynaNavTree = castorType.getTreepart()[i - 1].getNodeclass();
              isDynaNavTreeOpenNode = true;
            }
          }
        }
      }
      
      
			// Zerlegen des Menues auf alle relevanten Stellen fuer die anstehenden Ebenen
			for (int i = 0; i < castorType.getTreepart().length; i++)
			{
				// HDEV-Workaround fuer Level 1 Nav-Element
				if (i == 0 && castorType.getTreepart()[i].getPos() == rootElement)
				{
					// Seeding lastPos with -1 and isLastUnderNode with true lets the first entry
					// pass the visibility check when it is at root level. If the first entry is
					// deeper than the root, lastPos stays 0 and isLastUnderNode stays false, so
					// that entry is shown only if its pos is 0 or less.
					lastPos = -1;
					isLastUnderNode = true;
				}
        
        
        isUnderNode = false;
        
        
        // Pruefung, ob der aktuelle Eintrag eine Referenz darstellt, der unter einem geoeffneten Eintrag liegt
        if (castorType.getTreepart()[i] != null && (isLastUnderNode || castorType.getTreepart()[i].getPos() <= lastPos))
        {
          // An entry is visible when the previous visible entry was open, which reveals the entry
          // after it. It is also visible when it sits at the same or a higher level than the last
          // visible entry. Deeper entries under a closed node are skipped and leave lastPos and
          // isLastUnderNode unchanged.
          currentPos = castorType.getTreepart()[i].getPos();
          currentNodeIdentifier = castorType.getTreepart()[i].getNodeclass();
          
          
          // Scan forward from the current entry to decide whether it lies on the open path. The
          // scan goes on while entries keep the same nodeclass, have openNodeDynaNavTree as
          // nodeclass, or sit deeper than currentPos. It stops at the first null entry, or at an
          // equal or shallower entry with another nodeclass. If any scanned entry lists openNode
          // or openNodeDynaNavTree among its comma-separated nodeclass values, the current entry
          // counts as open. Example: with pos values 1, 2, 3, 1 and openNode only at index 2,
          // entries 0, 1 and 2 are open and entry 3 is not.
          for (int j = i; j < castorType.getTreepart().length; j++)
          {
            if (castorType.getTreepart()[j] != null)
            {
              // PRUEFEN, OB DIE BASIS-KLASSE IMMER NOCH ENTSPRICHT BIS ER OBERHALB DER BASIS VERLAESST!!!
              if ((currentNodeIdentifier != null && currentNodeIdentifier.equals(castorType.getTreepart()[j].getNodeclass())) || (openNodeDynaNavTree != null && openNodeDynaNavTree.equals(castorType.getTreepart()[j].getNodeclass())) || castorType.getTreepart()[j].getPos() > currentPos)
              {
                // WUD-Workaround auf Grenzschnittstelle
                if(BasicFunktionBean.isListValue(openNode, BasicFunktionBean.stringToArray(castorType.getTreepart()[j].getNodeclass(), NavTree.NODECLASSSEPARATOR)) || BasicFunktionBean.isListValue(openNodeDynaNavTree, BasicFunktionBean.stringToArray(castorType.getTreepart()[j].getNodeclass(), NavTree.NODECLASSSEPARATOR)))
                {
                  isUnderNode = true;
                  break;
                }
              }
              else
              {
                break;
              }
            }
            else
            {
              break;
            }
          }
          
          
          if (isUnderNode)
          {
            // Records the array index, the level and whether the entry is open; the painting pass
            // works only from this list.
            vec.add(new NavtreeVO(i, castorType.getTreepart()[i].getPos(), true));
          }
          else
          {
            vec.add(new NavtreeVO(i, castorType.getTreepart()[i].getPos(), false));
          }
          
          
          // State for the visibility check of the next entry; only visible entries update it.
          isLastUnderNode = isUnderNode;
          lastPos = castorType.getTreepart()[i].getPos();
        }
			}
      


			// Durchlaufen des Vectors mit den relevanten Menueeintraegen
			if (vec != null && vec.size() > 0)
			{
				
				for (int i = 0; i < vec.size(); i++)
				{
          // Paintmenu fuer einen Menueeintrag
					if (vec.get(i) != null && (NavtreeVO)vec.get(i) != null)
					{
            if (castorType.getTreepart() != null && castorType.getTreepart()[((NavtreeVO)vec.get(i)).getStelle()] != null)
            {
              // An entry is drawn open only when the next visible entry is deeper. A node whose
              // children were all skipped is therefore drawn closed, and the last visible entry is
              // always drawn closed.
              if (((i + 1) < vec.size()) && (((NavtreeVO)vec.get(i)).getPos() < ((NavtreeVO)vec.get(i + 1)).getPos()))
              {
                // Uebernahme des Menueeintrages als offener Eintrag


                // DYNAMNAV - HDEV-Workaround fuer dynamische Navigationselemente
                if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[((NavtreeVO)vec.get(i)).getStelle()].getSource()) && NavTree.DYNANAVTREE_KEY.equals(castorType.getTreepart()[((NavtreeVO)vec.get(i)).getStelle()].getSource()))
                {
                  // Pruefung, ob es sich um einen dynamischen Erweiterungspunkt handelt
                  if (desktopObject != null && desktopObject.checkRequired())
                  {
                    if (desktopObject.getAllLevel0ID() != null)
                    {
                      if (dynaNavtree == null)
                      {
                        dynaNavtree = dynaNav.getTree(desktopObject.getModul(), desktopObject.getAllLevel0ID(), userObject, openNodeDynaNav);
                        // Because getDynaNavtree never reads this attribute back, every call of
                        // createMenu that reaches this point builds the tree again and overwrites
                        // the stored one.
                        session.setAttribute(NavTree.OBJECT_DYNANAVTREE_KEY, dynaNavtree);
                      }
                      
                      // The dynamic subtree takes the place of the static entry and gets that
                      // entry's pos as its level. Nothing is emitted for the entry when
                      // checkRequired() is false or getAllLevel0ID() is null.
                      menu += dynaNavTree.generateMenu(desktopObject.getModul(), dynaNavtree, htmlImagePath, openNodeDynaNav, desktopObject.getJahr(), castorType.getTreepart()[((NavtreeVO)vec.get(i)).getStelle()].getPos(), request, session);
                    }
                  }
                }
                else
                {
                  if(isDynaNavTreeOpenNode && castorType.getTreepart()[((NavtreeVO)vec.get(i)).getStelle()] != null)
                  {
                  }
                  
                  
                  // STATICNAV - HDEV-Workaround fuer dynamische Navigationselemente von Level 0
                  if(BasicFunktionBean.isListValue(openNodeDynaNavTree, BasicFunktionBean.stringToArray(castorType.getTreepart()[((NavtreeVO)vec.get(i)).getStelle()].getNodeclass(), NavTree.NODECLASSSEPARATOR)))
                  {
                    // A nodeclass listing openNodeDynaNavTree is tested before openNode. Such an
                    // entry is therefore drawn unmarked even when openNode matches it as well.
                    menu += this.paintMenu(castorType, htmlImagePath, request, session, ((NavtreeVO)vec.get(i)).getStelle(), true, false, rootElement);
                  }
                  // STATICNAV - HDEV-Workaround fuer dynamische Navigationselemente von Level 1/2 oder 3/4 oder ...
                  else if(BasicFunktionBean.isListValue(openNode, BasicFunktionBean.stringToArray(castorType.getTreepart()[((NavtreeVO)vec.get(i)).getStelle()].getNodeclass(), NavTree.NODECLASSSEPARATOR)))
                  {
                    // Open entry whose nodeclass lists openNode: drawn with the marked style.
                    menu += this.paintMenu(castorType, htmlImagePath, request, session, ((NavtreeVO)vec.get(i)).getStelle(), true, true, rootElement);
                  }
                  else
                  {
                    menu += this.paintMenu(castorType, htmlImagePath, request, session, ((NavtreeVO)vec.get(i)).getStelle(), true, false, rootElement);
                  }
                }
              }
              else
              {
                // Uebernahme des Menueeintrages als geschlossener Eintrag


                // DYNAMNAV - HDEV-Workaround fuer dynamische Navigationselemente
                if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[((NavtreeVO)vec.get(i)).getStelle()].getSource()) && NavTree.DYNANAVTREE_KEY.equals(castorType.getTreepart()[((NavtreeVO)vec.get(i)).getStelle()].getSource()))
                {
                  // Pruefung, ob es sich um einen dynamischen Erweiterungspunkt handelt
                  if (desktopObject != null && desktopObject.checkRequired())
                  {
                    if (desktopObject.getAllLevel0ID() != null)
                    {
                      if (dynaNavtree == null)
                      {
                        dynaNavtree = dynaNav.getTree(desktopObject.getModul(), desktopObject.getAllLevel0ID(), userObject, openNodeDynaNav);
                        session.setAttribute(NavTree.OBJECT_DYNANAVTREE_KEY, dynaNavtree);
                      }
                      
                      menu += dynaNavTree.generateMenu(desktopObject.getModul(), dynaNavtree, htmlImagePath, openNodeDynaNav, desktopObject.getJahr(), castorType.getTreepart()[((NavtreeVO)vec.get(i)).getStelle()].getPos(), request, session);
                    }
                  }
                }
                // STATICNAV - HDEV-Workaround fuer dynamische Navigationselemente von Level 1/2 oder 3/4 oder ...
                else if(BasicFunktionBean.isListValue(openNode, BasicFunktionBean.stringToArray(castorType.getTreepart()[((NavtreeVO)vec.get(i)).getStelle()].getNodeclass(), NavTree.NODECLASSSEPARATOR)))
                {
                  // The closed branch does not test openNodeDynaNavTree, so entries matching only
                  // that value are drawn unmarked by the last branch.
                  menu += this.paintMenu(castorType, htmlImagePath, request, session, ((NavtreeVO)vec.get(i)).getStelle(), false, true, rootElement);
                }
                else
                {
                  menu += this.paintMenu(castorType, htmlImagePath, request, session, ((NavtreeVO)vec.get(i)).getStelle(), false, false, rootElement);
                }
    
                
              }
            }
					}
				}
			}


			// Uebernahme der Menueeintraege der hoechsten Ebene (falls der Vector keine relevanten Eintraege enthaelt)
			if (BasicFunktionBean.isEmpty(menu))
			{
				// Fallback when the passes above produced no HTML at all. This covers the case
				// where no entry was visible, or where every visible entry was a DynaNavTree entry
				// that emitted nothing. Every root-level entry is then drawn closed, and marked if
				// its nodeclass lists openNode.
				for (int i = 0; i < castorType.getTreepart().length; i++)
				{
					// Uebernahme eines Menueeintrages der hoechsten Ebene
					if (castorType.getTreepart()[i].getPos() == rootElement)
					{
						if(BasicFunktionBean.isListValue(openNode, BasicFunktionBean.stringToArray(castorType.getTreepart()[i].getNodeclass(), NavTree.NODECLASSSEPARATOR)))
            {
              // Uebernahme des Menueeintrages als markierter Eintrag
              menu += this.paintMenu(castorType, htmlImagePath, request, session, i, false, true, rootElement);
            }
            else
            {
              // Uebernahme des Menueeintrages als unmarkierter Eintrag
              menu += this.paintMenu(castorType, htmlImagePath, request, session, i, false, false, rootElement);
            }
					}
				}
			}
		}
		catch (Exception e)
		{
			log.error("**** Fehler: " + e + " ****");
			throw e;
		}
		
		
		log.debug("Rückgabeparameter <- " + menu);
		return menu;
	}
  
  
  
  //---------------------------------------------------------------------------
  /**
	 * Die Methode <b>paintMenu</b> erwartet ein Object, welches das Castor-Binding
	 * des eingelesenen XML-Dokumentes der Navigations-Struktur repraesentiert.
	 * Zusaetzlich werden die Parameter uebergeben, mit welchm Anker-Element des Menues
	 * der Eintrag ermittelt und erstellt werden soll.<br/><br/>
	 * 
	 * @param data Object mit dem Castor-Binding der XML-Navigationsdatei. Darf nicht null sein.
	 * @param htmlImagePath String mit dem Pfad zu den Grafiken im HTML-Format. Darf nicht null oder leer sein.
	 * @param request HttpServletRequest aus dem JSP. Darf nicht null sein.
	 * @param session HttpSession aus dem JSP. Darf nicht null sein.
	 * @param i Integer mit dem Anker-Element (Coordinate) fuer das Painting des einzelnen Menupunktes.
   * @param openUnder Boolean, welches bestimmt, ob es sich um ein offenes Element handelt (fuer Pfeil auf nach unten)
   * @param markLink Boolean, welches bei true einen markierten und false den unmarkierten Stil vergibt.
   * @param rootElement Integer mit der Position des hoechsten Elementes in der Navigation
	 * @return String mit dem HTML-Code, welcher sich aus dem Statischen Tree-Bereich zusammensetzt.
	 * @throws Exception
	 */
	private String paintMenu(Object data, 
                           String htmlImagePath, 
                           HttpServletRequest request, 
                           HttpSession session, 
                           int i, 
                           boolean openUnder,
                           boolean markLink,
                           int rootElement) throws Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> data: " + data);
		log.debug("Methodenparameter -> htmlImagePath: " + htmlImagePath);
		log.debug("Methodenparameter -> request: " + request);
		log.debug("Methodenparameter -> session: " + session);
		log.debug("Methodenparameter -> i: " + i);
    log.debug("Methodenparameter -> openUnder: " + openUnder);
    log.debug("Methodenparameter -> markLink: " + markLink);
    log.debug("Methodenparameter -> rootElement: " + rootElement);


		// Ueberpruefung der Eingangsparameter
		if (data == null || BasicFunktionBean.isEmpty(htmlImagePath) || request == null || session == null) 
		{
			log.warn("Methodenparameter data (" + data + "), htmlImagePath (" + htmlImagePath + "), request (" + request + ") oder session (" + session + ") nicht korrekt");
			throw new ParameterException("Methodenparameter data (" + data + "), htmlImagePath (" + htmlImagePath + "), request (" + request + ") oder session (" + session + ") nicht korrekt");
		}


		// Deklaration der Variablen
		String menuPart = "";
    
		
		// Datenverarbeitungen
		try
		{
      // Deklaration der Variablen
      Navtree castorType = (Navtree)data;


      // Ueberpruefung der Eingangsparameter
      if (castorType == null || castorType.getTreepart() == null)
      {
        log.warn("Methodenparameter castorType (" + castorType + ") oder castorType.getTreepart() (" + castorType.getTreepart() + ") nicht korrekt");
        throw new ParameterException("Methodenparameter castorType (" + castorType + ") oder castorType.getTreepart() (" + castorType.getTreepart() + ") nicht korrekt");
      }
			
			
			// Grundgeruest fuer einen kompletten Eintrag
			String menuSpacer = "";
			String menuNavi = "";
			String menuLink = "";
      String menuTitle = "";
      String menuJS = "";
      String menuStyleClass = "";
			String menuEmptyRow = "";
      String linkSource = "";
      String targetSource = "";
			
			
			// Generierung des jeweilen Menuepunktes
			if (castorType.getTreepart()[i] != null)
			{
				// Einruecken des aktuellen Menues
				if (castorType.getTreepart()[i].getPos() > rootElement)
				{
					// The spacer width grows with the absolute pos, not with the distance to
					// rootElement. With WIDTH 12, an entry at pos 2 gets a spacer 24 pixels wide
					// and 2 pixels high. Root-level entries get none.
					menuSpacer = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + NavTree.SPACERIMG + "\" align=\"" + NavTree.ALIGN + "\" border=\"" + NavTree.BORDER + "\" height=\"" + NavTree.HEIGHT + "\" width=\"" + (NavTree.WIDTH * castorType.getTreepart()[i].getPos()) + "\" alt=\"\" title=\"\"/>";
				}
				
				
				// Konfiguration des Navigationspunktes
				if (castorType.getTreepart().length > (i + 1) && castorType.getTreepart()[i + 1] != null)
				{
					// The icon looks at the next array entry, not the next visible one. It is
					// open.gif when that entry is deeper and openUnder is set, and close.gif when
					// it is deeper otherwise. It is endpoint.gif when that entry is not deeper, is
					// null or does not exist.
					if (castorType.getTreepart()[i + 1].getPos() > castorType.getTreepart()[i].getPos())
					{
            if (openUnder)
            {
              menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + NavTree.OPENIMG + "\" align=\"" + NavTree.ALIGN + "\" border=\"" + NavTree.BORDER + "\" alt=\"\" title=\"\"/>";
            }
            else
            {
              menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + NavTree.CLOSEIMG + "\" align=\"" + NavTree.ALIGN + "\" border=\"" + NavTree.BORDER + "\" alt=\"\" title=\"\"/>";
            }
					}
					else 
					{
						menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + NavTree.ENDPOINTIMG+ "\" align=\"" + NavTree.ALIGN + "\" border=\"" + NavTree.BORDER + "\" alt=\"\" title=\"\"/>";
					}
				}
				else 
				{
					menuNavi = "<img src=\"" + BasicFunktionBean.replaceForHTML(htmlImagePath) + NavTree.ENDPOINTIMG + "\" align=\"" + NavTree.ALIGN + "\" border=\"" + NavTree.BORDER + "\" alt=\"\" title=\"\"/>";
				}
				
        
				// Kombinierung der Navigationsteile
				if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getSource()))
				{
          // HREF an den TARGET-Inhalt
          menuLink = "<a href=\"";
				
				
          // Anreicherung des TARGET um Session-Informationen
					linkSource = BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getSource());
          if (castorType.getTreepart()[i].getSessionvalue() && BasicFunktionBean.isNotEmpty(session.getId()) && !request.isRequestedSessionIdFromCookie())
          {
            if (linkSource.indexOf("?") > 0)
            {
              // The session id goes before the query string as a path parameter, so "a.do?x=1"
              // becomes "a.do;jsessionid=S?x=1". It is added only when the entry asks for it and
              // the client did not send its session id by cookie. A '?' at index 0 does not count
              // as a query start, so the id is then appended at the end.
              linkSource = linkSource.substring(0, linkSource.indexOf("?")) + NavTree.SESSIONID + "=" + session.getId() + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
            }
            else
            {
              linkSource += NavTree.SESSIONID + "=" + session.getId();
            }
          }
          
          
          // Anreicherung der optionalen Request-ID an den TARGET-Inhalt
          if ((castorType.getTreepart()[i].getRequestvalue() || Constants.CONFIG_SETREQUESTID) && BasicFunktionBean.isNotEmpty(session.getId()))
          {
            if (linkSource.indexOf("?") > 0)
            {
              // This step runs after the session id step, so both path parameters end up before
              // the query: "a.do?x=1" becomes "a.do;jsessionid=S;jrequestid=R?x=1". It applies
              // when the entry asks for it or Constants.CONFIG_SETREQUESTID is set, and each
              // painted link gets a freshly generated id.
              linkSource = linkSource.substring(0, linkSource.indexOf("?")) + NavTree.REQUESTID + "=" + this.generateRequestId(session.getId()) + linkSource.substring(linkSource.indexOf("?"), linkSource.length());
            }
            else
            {
              linkSource += NavTree.REQUESTID + "=" + this.generateRequestId(session.getId());
            }
          }


          // Anreicherung des TARGET um Interface-Parameter
					if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getParam()))
					{
						// The literal HELPVALUE in the parameter string is replaced by the session
						// attribute helpParameter, or removed when that attribute is absent. For
						// example, helpParameter "7", link "a.do" and param "id=HELPVALUE" give
						// "a.do?id=7".
						if (castorType.getTreepart()[i].getParam().indexOf("HELPVALUE") > -1)
						{
							// Unlike the path parameter steps, a '?' at any index, including 0,
							// counts here, and the separator then becomes '&'.
							if (linkSource.indexOf("?") > -1)
		          {
								linkSource += "&";
							}
							else
							{
								linkSource += "?";
							}
							
							
							if (session.getAttribute(NavTree.HELPPARAMETER_KEY) != null)
							{
								linkSource += BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam().replaceAll("HELPVALUE", (String)session.getAttribute(NavTree.HELPPARAMETER_KEY)));
							}
							else
							{
								linkSource += BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam().replaceAll("HELPVALUE", ""));
							}
						}
						else
						{
							if (linkSource.indexOf("?") > -1)
		          {
								linkSource += "&";
							}
							else
							{
								linkSource += "?";
							}
							linkSource += BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getParam());
						}
					}
          
					
					// Option fuer ein neues Fenster (Fensterparameter)
					if (castorType.getTreepart()[i].getNewwindow())
					{
						// Set only for entries flagged newwindow.
						targetSource = " target=\"about:blank\"";
					}
					
          
          // Konfiguration des Tooltips
          if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getTooltip()))
          {
            menuTitle = " title=\"" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getTooltip()) + "\"";
          }
          
          
          // Konfiguration des JavaScripts
          if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getJsonclick()))
          {
            // Each handler is emitted only when configured, in this fixed order, and its value
            // goes through replaceForHTML like every other attribute value taken from the
            // configuration.
            menuJS += " onclick=\"" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getJsonclick()) + "\"";
          }
          
          if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getJsondblclick()))
          {
            menuJS += " ondblclick=\"" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getJsondblclick()) + "\"";
          }
          
          if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getJsonmousedown()))
          {
            menuJS += " onmousedown=\"" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getJsonmousedown()) + "\"";
          }
          
          if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getJsonmouseup()))
          {
            menuJS += " onmouseup=\"" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getJsonmouseup()) + "\"";
          }
          
          if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getJsonmouseover()))
          {
            menuJS += " onmouseover=\"" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getJsonmouseover()) + "\"";
          }
          
          if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getJsonmousemove()))
          {
            menuJS += " onmousemove=\"" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getJsonmousemove()) + "\"";
          }
          
          if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getJsonmouseout()))
          {
            menuJS += " onmouseout=\"" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getJsonmouseout()) + "\"";
          }
          
          if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getJsonkeypress()))
          {
            menuJS += " onkeypress=\"" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getJsonkeypress()) + "\"";
          }
          
          if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getJsonkeydown()))
          {
            menuJS += " onkeydown=\"" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getJsonkeydown()) + "\"";
          }
          
          if (BasicFunktionBean.isNotEmpty(castorType.getTreepart()[i].getJsonkeyup()))
          {
            menuJS += " onkeyup=\"" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getJsonkeyup()) + "\"";
          }
          
          
          // Konfiguration des Markierungsstils fuer das Auwaehlen in der Hierarchie (optional)
          if (markLink)
          {
            // markLink chooses between the entry's markclass and unmarkclass. When the entry
            // leaves them empty, the CSS classes markcolor and unmarkcolor are used instead.
            if (BasicFunktionBean.isEmpty(castorType.getTreepart()[i].getMarkclass()))
            {
              menuStyleClass = " class=\"" + NavTree.MARKCLASS + "\"";
            }
            else
            {
              menuStyleClass = " class=\"" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getMarkclass()) + "\"";
            }
          }
          else
          {
            if (BasicFunktionBean.isEmpty(castorType.getTreepart()[i].getUnmarkclass()))
            {
              menuStyleClass = " class=\"" + NavTree.UNMARKCLASS + "\"";
            }
            else
            {
              menuStyleClass = " class=\"" + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getUnmarkclass()) + "\"";
            }
          }
          
					
					// Result: <a href="link" target title handlers class>icon text</a><br/>, with
					// attributes that were not configured left out.
					menuLink = menuLink + linkSource + "\"" + targetSource + menuTitle + menuJS + menuStyleClass + ">";
					
					
					menuLink += menuNavi + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getValue()) + "</a><br/>";
				}
				else 
				{
					// Entries without a source get no anchor, so tooltip, handlers, window target
					// and style class are not applied to them.
					menuLink = menuNavi + BasicFunktionBean.replaceForHTML(castorType.getTreepart()[i].getValue()) + "<br/>";
				}

				
				// Einfuegen einer leeren Linien (optional)
				if (NavTree.EMPTYROW)
				{
					// EMPTYROW is a constant true, so every painted entry is followed by an empty
					// row.
					menuEmptyRow = "<span class=\"" + NavTree.EMPTYROWCLASS + "\">&nbsp;</span><br/>";
				}
        
        
        // Zusammenbau des einen kompletten Eintrages
				menuPart += menuSpacer + menuLink + menuEmptyRow;				
			}
    }
		catch (Exception e)
		{
			log.error("**** Fehler: " + e + " ****");
			throw e;
		}
    
    
    log.debug("Rückgabeparameter <- " + menuPart);
		return menuPart;
	}
  
  
  
  //---------------------------------------------------------------------------
  /**
   * Die Methode <b>generateRequestId</b> generiert eine eindeutige Request-Id
   * aus der uebergebenen Basis-Id.<br/><br/>
   * @param basicId String mit der Basis-ID.
   * @return String mit der Ergebnis-Id.
   */
  private String generateRequestId(String basicId)
  {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> basicId: " + basicId);
    
    
    // Deklaration der lokalen Variablen
    String valueOut = null;
    
    
    // Bestimmung der Ergebnis-Id
    valueOut = Integer.toHexString(String.valueOf(basicId).hashCode()) + new Long(System.currentTimeMillis()).toString();
    
    
    // The id is the hex hash of the session id followed by the current time in milliseconds, so
    // the session id itself never appears in it. It depends on nothing else.
    log.debug("Rückgabeparameter <- " + valueOut);
    return valueOut;
  }
  
  
  
  //---------------------------------------------------------------------------
  /**
   * Die Methode <b>getNavtree</b> liest aus dem Session-Contener den Navigationstree
   * aus und stellt diesen bereit.<br/><br/>
   * 
   * @param session HttpSession Objekt aus dem Aufruf des JSP-Objektes.
   * @return Statische Navigation als Bean-Objekt aus der Session.
   * @throws Exception
   */
  public Navtree getNavtree(HttpSession session) throws Exception
  {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> session: " + session);


    // Deklaration der lokalen Variablen
    Navtree bean = null;
    Object obj = null;


    // Abfrage des Session-Objektes
    obj = session.getAttribute(OBJECT_NAVTREE_KEY);


    // Uebergabe des Bean-Objektes
    if (obj != null)
    {
      // This reads OBJECT_NAVTREE_KEY, not the NAVTREEXMLCONFIGSESSION key that generateMenu
      // fills. A value of another type under this key makes the cast throw ClassCastException.
      bean = (Navtree)obj;
    }
    else
    {
      bean = null;
    }


    log.debug("Rückgabeparameter <- " + bean);
    return bean;
  }
  
  
  
  //---------------------------------------------------------------------------
  /**
   * Die Methode <b>getDynaNavtree</b> liefert den Dynamischen Navigationstree.
   * Es wird kein Tree aus der Session gelesen, das Ergebnis ist immer null,
   * sodass der Tree bei Bedarf neu aufgebaut wird.<br/><br/>
   * 
   * @param session HttpSession Objekt aus dem Aufruf des JSP-Objektes.
   * @return null
   * @throws Exception
   */
  private DynaNavtree getDynaNavtree(HttpSession session) throws Exception
  {
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> session: " + session);


    // Deklaration der lokalen Variablen
    DynaNavtree bean = null;


    log.debug("Rückgabeparameter <- " + bean);
    return bean;
  }
}
