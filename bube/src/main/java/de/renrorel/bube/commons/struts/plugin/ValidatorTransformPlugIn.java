/*
 * Regenerates a Commons Validator configuration file at startup by running an XSL stylesheet over
 * a source XML file. Struts sets the three path properties through the setters before calling
 * init. Each path is resolved against the web application's root directory, and the transformation
 * result gets a form-validation DOCTYPE and is written pretty-printed in ISO-8859-1 to the target
 * path. Any failure is logged and init returns normally, so application startup continues; destroy
 * clears the paths.
 */
package de.renrorel.bube.commons.struts.plugin;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.XSLTransformer;

import java.io.FileOutputStream;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;
import org.jdom.DocType;
import org.jdom.Document;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * This is a PlugIn Validator for Struts.
 *
 * @see org.apache.struts.action.PlugIn
 * @see de.renrorel.bube.commons.util.BasicFunktionBean
 */
public final class ValidatorTransformPlugIn implements PlugIn {
   
    /**
    * Protokollierung
    */
    private Logger log = Logger.getLogger(getClass());

  /**
   * These are the stylesheet, source XML and output paths, each relative to the web application
   * root; a leading slash is optional.
   */
  private String xslPathname = null;
  private String xmlPathnameSource = null;
  private String xmlPathname = null;

  private final String FSSIGN_DIR = "/";
  private final String ENCODING = "ISO-8859-1";
  private final String ELEMENTNAME = "form-validation";
  /**
   * These identifiers go into the DocType that init adds to the generated document before writing
   * it.
   */
  private final String PUBLICID = "http://jakarta.apache.org/commons/dtds/validator_1_1_3.dtd";
  private final String SYSTEMID = "-//Apache Software Foundation//DTD Commons Validator Rules Configuration 1.1.3//EN";

  public ValidatorTransformPlugIn() {
  }

  public String getXslPathname() {
    return xslPathname;
  }

  public String getXmlPathnameSource() {
    return xmlPathnameSource;
  }

  public String getXmlPathname() {
    return xmlPathname;
  }

  public void setXslPathname(String xslPathname) {
    this.xslPathname = xslPathname;
  }

  public void setXmlPathnameSource(String xmlPathnameSource) {
    this.xmlPathnameSource = xmlPathnameSource;
  }

  public void setXmlPathname(String xmlPathname) {
    this.xmlPathname = xmlPathname;
  }

  /**
   * Setzt die Pfadangaben zur&uuml;ck.
   */
  public void destroy() {
    xslPathname = null;
    xmlPathnameSource = null;
    xmlPathname = null;
  }

  /**
   * Initialisierungsmethode, die das transformierte Dokument in ein XML-Dokument validation.xml
   * ablegt.
   *
   * @param servlet Das Servlet
   * @param config Die Konfiguration
   *
   * @throws javax.servlet.ServletException
   */
  public void init(ActionServlet servlet, ModuleConfig config) throws ServletException {

    // Without a servlet there is no context to resolve paths against, so init does nothing.
    if(servlet != null) {
      XSLTransformer xslTransformer = new XSLTransformer();
      Document doc = null;
      ServletContext context = servlet.getServletContext();
      // XSL-Daten ermitteln
      String xslFile = getXslPathname();
      // getRealPath returns null when the container cannot map the root to the file system; that
      // value is then checked by isNotEmpty below, together with the three configured names.
      String xslFileReal = context.getRealPath(FSSIGN_DIR);
      // XML-add-Daten ermitteln
      String xmlFileSource = getXmlPathnameSource();
      String xmlFileRealSource = context.getRealPath(FSSIGN_DIR);
      // XML-Daten ermitteln
      String xmlFile = getXmlPathname();
      String xmlFileReal = context.getRealPath(FSSIGN_DIR);

      if(BasicFunktionBean.isNotEmpty(xslFile) && BasicFunktionBean.isNotEmpty(xslFileReal) &&
         BasicFunktionBean.isNotEmpty(xmlFileSource) && BasicFunktionBean.isNotEmpty(xmlFileRealSource) &&
         BasicFunktionBean.isNotEmpty(xmlFile) && BasicFunktionBean.isNotEmpty(xmlFileReal)) {
        // Root and relative path are joined with exactly one added separator when the name lacks
        // one: root /srv/app with WEB-INF/rules.xsl or with /WEB-INF/rules.xsl both give
        // /srv/app/WEB-INF/rules.xsl.
        if(xslFile.startsWith(FSSIGN_DIR))
          xslFileReal += xslFile;
        else
          xslFileReal = xslFileReal + FSSIGN_DIR + xslFile;

        if(xmlFileSource.startsWith(FSSIGN_DIR))
          xmlFileRealSource += xmlFileSource;
        else
          xmlFileRealSource = xmlFileRealSource + FSSIGN_DIR + xmlFileSource;

        if(xmlFile.startsWith(FSSIGN_DIR))
          xmlFileReal += xmlFile;
        else
          xmlFileReal = xmlFileReal + FSSIGN_DIR + xmlFile;

        try {
          if(context != null) {
	          System.out.println("validation.xml Transformierung wird begonnen.");
	          // A null result from the transformer skips the writing step and leaves the target
	          // file untouched.
	          doc = xslTransformer.makeTransformation(xslFileReal, xmlFileRealSource, ENCODING);
	          System.out.println("validation.xml Transformierung abgeschlossen.");
	          if(doc != null) {
	            doc.setDocType(new DocType(ELEMENTNAME, SYSTEMID, PUBLICID));
		          XMLOutputter outputter = new XMLOutputter();
		          // Setting the encoding on the Format makes XMLOutputter declare ISO-8859-1 in
		          // the XML header and also encode the bytes with it.
		          Format format = Format.getPrettyFormat();
		          format.setEncoding(ENCODING);
		          outputter.setFormat(format);
		          // Opening the stream replaces any existing file at the resolved target path.
		          FileOutputStream fileoutput = new FileOutputStream(xmlFileReal);
		          outputter.output(doc, fileoutput);
		          fileoutput.close();
	            System.out.println("validation.xml gespeichert ('" + xmlFileReal + "').");
	          }
		      }
        }
        catch (Exception e) {
          log.error("**** Fehler: " + e +  " ****");
        }
      }
    }
  }
}
