/*
 * Struts plug-in that, when the module starts, reads an XML settings file and may use it to choose
 * which JAXP implementations the whole JVM uses. The file's path comes from the pathname property,
 * which must be set before init, and is resolved against the web application's real root
 * directory. init parses the file through readXML, which delegates to XMLBean, and then queries it
 * with JXPath. The optional /xmlxsl/DocumentBuilder, /xmlxsl/SAXParser and /xmlxsl/Processor
 * values are written into the standard JAXP factory system properties only if /xmlxsl/on is true.
 * Read and lookup failures are caught, so none of them stops startup.
 */
package de.renrorel.bube.commons.struts.plugin;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.XMLBean;

import javax.servlet.ServletException;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.JXPathException;
import org.apache.log4j.Logger;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;
import org.jdom.Document;

/**
 * Dieses Plug-In erlaubt es, dass die Festlegung des DocumentBuilder, SAXParser und XSL-Prozessors von der Web-Applikation z. B. in
 * Abh&auml;ngigkeit der Infrastruktur genutzt werden k&ouml;nnen.
 */
public final class XMLXSLPlugIn
    implements PlugIn {

//------------------------------------------------------------------------------------------------------------------------------------
// allgemeine Variablen
//------------------------------------------------------------------------------------------------------------------------------------

  //Logger
  private Logger log =Logger.getLogger (this.getClass ());

//------------------------------------------------------------------------------------------------------------------------------------
// Parameter
//------------------------------------------------------------------------------------------------------------------------------------

  // Pfadname des Property-Files
  private String pathname =null;

//------------------------------------------------------------------------------------------------------------------------------------
// get-Methoden
//------------------------------------------------------------------------------------------------------------------------------------

  /**
   * Methode, um den Pfadnamen zu erhalten.
   */
  public String getPathname () {

    return pathname;

  }

//------------------------------------------------------------------------------------------------------------------------------------
// set-Methoden
//------------------------------------------------------------------------------------------------------------------------------------

  /**
   * Methode, um den Pfadnamen zu festzulegen.
   */
  public void setPathname (String in_pathname) {

    // A null or empty pathname makes init do nothing, which leaves the JVM's XML factory settings
    // untouched.
    pathname = in_pathname;

  }

//------------------------------------------------------------------------------------------------------------------------------------
// sonstige Methoden
//------------------------------------------------------------------------------------------------------------------------------------

  /**
   * Methode, um das Plug-In zu destroyen.
   */
  public void destroy () {

    // Only the path is cleared here; the system properties written by init stay set for the rest
    // of the JVM's life, because nothing restores them.
    pathname =null;

  }

//------------------------------------------------------------------------------------------------------------------------------------

  /**
   * Methode, um das Plug-In zu initialisieren.
   */
  public void init( ActionServlet servlet, ModuleConfig config)
                  throws ServletException {

    // Both the configured pathname and the real path of the context root must be non-empty,
    // otherwise the whole block below is skipped; getRealPath returns null when the container
    // cannot map the path to a directory.
    String xmlFile =getPathname ();
    String xmlFileReal =servlet.getServletContext().getRealPath ("/");
    Document xmlxslProperties =null;
    JXPathContext xmlxslProps =null;
    String xmlxslOn =null;
    String xmlDocumentBuilder =null;
    String xmlSAXParser =null;
    String xslProcessor =null;

    //Property-File einlesen und auswerten
    if (   BasicFunktionBean.isNotEmpty (xmlFile)
        && BasicFunktionBean.isNotEmpty (xmlFileReal) ) {
      //kompletten Property-Pfadnamen erzeugen
      if ( xmlFile.startsWith ("/") )
        xmlFileReal=xmlFileReal + xmlFile;
       else
        xmlFileReal=xmlFileReal + "/" + xmlFile;
      //Property-File einlesen
      try {
        // Example of the join above: with pathname "conf/xmlxsl.xml" a slash is inserted, while
        // "/conf/xmlxsl.xml" is appended as is, so both end in the same suffix. A missing or
        // unparsable file is only logged and leaves xmlxslProperties null, so the servlet still
        // starts with the default parsers.
        xmlxslProperties=readXML (xmlFileReal);
       } catch (Exception e) {
        //Exceptionbehandlung
        log.error ("**** Fehler: " + e + " ****");
        //Objekt zuruecksetzen
        xmlxslProperties=null;
      } //catch
      //Property-File vorhanden?
    	if (xmlxslProperties != null) {
      	//Konfiguration auswerten
      	xmlxslProps=JXPathContext.newContext (xmlxslProperties);
        try {
           // JXPath throws a JXPathException when the path matches nothing, so a file without an
           // on element is logged and leaves xmlxslOn null before the booleanValue check.
           xmlxslOn=(String)xmlxslProps.getValue ("/xmlxsl/on");
        } catch (JXPathException e) {
          //Exceptionbehandlung
          log.error ("**** Fehler: " + e + " ****");
          xmlxslOn=null;
        } //catch
      	if (BasicFunktionBean.booleanValue (xmlxslOn)) {
      		//xmlxsl ist an
      		log.info ("xmlxsl ist AN!");
          //ist ein DocumentBuilder konfiguriert?
          try {
             // Each of the three entries is optional: a missing one throws, the exception is
             // caught without logging, and the value stays null, so the matching system property
             // is left as it was.
             xmlDocumentBuilder=(String)xmlxslProps.getValue ("/xmlxsl/DocumentBuilder");
          } catch (JXPathException e) {
            xmlDocumentBuilder=null;
          }
          //ist ein SaxParser konfiguriert?
          try {
             xmlSAXParser=(String)xmlxslProps.getValue ("/xmlxsl/SAXParser");
          } catch (JXPathException e) {
            xmlSAXParser=null;
          }
          //ist ein XSL-Processor konfiguriert?
          try {
             xslProcessor=(String)xmlxslProps.getValue ("/xmlxsl/Processor");
          } catch (JXPathException e) {
            xslProcessor=null;
          }
          //Werte setzen
      		if (BasicFunktionBean.isNotEmpty (xmlDocumentBuilder)) {
        	 // System properties are JVM-wide, so this choice reaches every later
        	 // DocumentBuilderFactory.newInstance call in the process, not only this application.
        	 // The value must name a loadable factory class, and that is only checked when a
        	 // factory is first created.
        	 System.setProperty ("javax.xml.parsers.DocumentBuilderFactory", xmlDocumentBuilder);
           // The chosen class is echoed to standard output rather than to the log.
           System.out.println ("DocumentBuilder is: " + System.getProperty ("javax.xml.parsers.DocumentBuilderFactory"));
      		} //if
      		if (BasicFunktionBean.isNotEmpty (xmlSAXParser)) {
        	 // Same rule as above, for SAXParserFactory.newInstance calls.
        	 System.setProperty ("javax.xml.parsers.SAXParserFactory", xmlSAXParser);
           System.out.println ("SAXParser is: " + System.getProperty ("javax.xml.parsers.SAXParserFactory"));
      		} //if
      		if (BasicFunktionBean.isNotEmpty (xslProcessor)) {
        	 // Same rule for TransformerFactory.newInstance, which selects the XSLT processor.
        	 System.setProperty ("javax.xml.transform.TransformerFactory", xslProcessor);
           System.out.println ("XSLProcessor is: " + System.getProperty ("javax.xml.transform.TransformerFactory"));
      		} //if
        } else {
        	//xmlxsl ist aus
        	log.info ("xmlxsl ist AUS!");
        } //if
        //xmlxsl ist konfiguriert
      } //if
      //xmlxsl und xmlfile sind gefuellt
    } //if

  } //init


//------------------------------------------------------------------------------------------------------------------------------------

  /**
   * Methode, um das XML-Dokument vom Server zu holen.
   */
  public Document readXML (String xmlDoc)
  	       throws Exception {

    log.debug ("Methodenbeginn");
    log.debug ("Methodenparameter -> xmlDoc: " + xmlDoc);
    // An empty path is rejected with a ParameterException before any parsing starts.
    if (BasicFunktionBean.isEmpty (xmlDoc)) {
      log.warn ("!!!! Methodenparameter xmlDoc (" + xmlDoc + ") nicht korrekt !!!!");
      throw new ParameterException ("!!!! Methodenparameter xmlDoc (" + xmlDoc + ") nicht korrekt !!!!");
    } // if

    Document doc =null;
    // A fresh XMLBean is created per call and nothing is cached, so each call reads the file
    // again.
    XMLBean xmlBean =new XMLBean ();

    try {
      doc=xmlBean.readXML (xmlDoc);
    } catch (Exception e) {
      log.error ("**** Fehler: " + e + " ****");
      // The original exception is rethrown after logging, so a failure during init is logged
      // twice: once here and once in init's catch.
      throw e;
    } // catch

    log.debug ("R\u00fcckgabeparameter <- " + doc);
    return doc;

  } // readXML

//------------------------------------------------------------------------------------------------------------------------------------



} // XMLXSLPlugIn
