/*
 * Loads the VisibleBean configuration file at startup and publishes the bean in the servlet
 * context under the name VisibleBean. The file location comes from two properties. If pathname is
 * set, it is taken relative to the web application root; otherwise filename is looked up on the
 * classpath, and that resource's path with the file name removed becomes the base. filename is
 * then appended in either case, and when neither property is set nothing is loaded or stored.
 */
package de.renrorel.bube.commons.struts.plugin;

import de.renrorel.bube.commons.business.VisibleBean;
import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.net.URL;

import javax.servlet.ServletException;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;

/**
 * This is a special PlugIn for the VisibleBean Implementierung for Struts.
 *
 * @see org.apache.struts.action.PlugIn
 * @see de.renrorel.bube.commons.business.VisibleBean
 * @see de.renrorel.bube.commons.util.BasicFunktionBean
 */
public final class VisiblePlugIn implements PlugIn {
  
   /**
    * Protokollierung
    */
    private Logger log = Logger.getLogger(getClass());

  private String pathname = null;
  private String filename = null;

  public VisiblePlugIn() {
  }

  public String getPathname()
  {
    return pathname;
  }

  public String getFilename()
  {
    return filename;
  }

  public void setPathname(String pathname)
  {
    this.pathname = pathname;
  }

  public void setFilename(String filename)
  {
    this.filename = filename;
  }

  /**
   * Setzt die Pfadangaben zur&uuml;ck.
   */
  public void destroy() {
    pathname = null;
    filename = null;
  }

  /**
   * Initialisierungsmethode, welche den Pfad zum VisibleBean Implementierung erm&ouml;glicht.
   *
   * @param servlet Das Servlet
   * @param config Die Konfiguration
   *
   * @throws javax.servlet.ServletException
   */
  public void init(ActionServlet servlet, ModuleConfig config) throws ServletException {

    VisibleBean visibleBean = new VisibleBean();
    ClassLoader classLoader = getClass().getClassLoader();

    String xmlPath = getPathname();
    String xmlFile = getFilename();
    String xmlFileReal = "";
    // With both properties set, the result is root plus pathname plus filename: for example,
    // /srv/app with WEB-INF/conf and visible.xml gives /srv/app/WEB-INF/conf/visible.xml.
    if(BasicFunktionBean.isNotEmpty(xmlPath) || BasicFunktionBean.isNotEmpty(xmlFile)) {
      if(BasicFunktionBean.isNotEmpty(xmlPath)) {
        xmlFileReal = servlet.getServletContext().getRealPath("/");
        if(xmlPath.startsWith("/"))
          xmlFileReal += xmlPath;
        else
          xmlFileReal = xmlFileReal + "/" + xmlPath;
      }
      else if(BasicFunktionBean.isNotEmpty(xmlFile)) {
        URL xmlResource = classLoader.getResource(xmlFile);
        // If the resource is not on the classpath the base stays empty, so the file name appended
        // below ends up alone behind a leading slash.
        if(xmlResource != null)
          xmlFileReal = BasicFunktionBean.replaceAll(xmlResource.getPath(), xmlFile, "");
      }
      if(BasicFunktionBean.isNotEmpty(xmlFile)) {
        if(xmlFile.startsWith("/"))
          xmlFileReal += xmlFile;
        else
          xmlFileReal = xmlFileReal + "/" + xmlFile;
      }
      try {
        visibleBean.load(xmlFileReal);
        System.out.println("Visible-Configurationsdatei (" + xmlFileReal + ") ordnungsgemaess geladen");
      }
      catch (Exception e) {
        log.error("**** Fehler: " + e +  " ****");
      }
      // The bean is stored after the try block, so it is published even when load failed.
      servlet.getServletContext().setAttribute("VisibleBean", visibleBean);
    }
  }
}
