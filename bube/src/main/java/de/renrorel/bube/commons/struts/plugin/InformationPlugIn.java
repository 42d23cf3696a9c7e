/*
 * Prints a startup report of system and application details when Struts initialises the plug-in.
 * init writes a header and then one line per value: current date and time, CPU, processor count,
 * operating system, memory figures, application server, Java runtime and XML/XSLT implementations.
 * A second header follows, with five values read from the servlet's ServletConfig. Each value is
 * fetched and printed inside its own try block, so a failing lookup is logged and the report
 * continues with the next line. The report goes to System.out and failures go to the log4j logger;
 * destroy does nothing and no state is kept between calls.
 */
package de.renrorel.bube.commons.struts.plugin;

import de.renrorel.bube.commons.info.ApplicationInfo;
import de.renrorel.bube.commons.info.SystemInfo;
import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.util.Date;

import javax.servlet.ServletException;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;

/**
 * This is a special PlugIn Information for Struts.
 *
 * @see org.apache.struts.action.PlugIn
 * @see de.renrorel.bube.commons.util.BasicFunktionBean
 */
public final class InformationPlugIn implements PlugIn {
  
   /**
    * Protokollierung
    */
    private Logger log = Logger.getLogger(getClass());


  /**
   * Nicht implementierte Methode
   */
  public void destroy() {
  }

  /**
   * Ermittlung der Systeminformationen und die dazugeh&ouml;rigen Applikationsinformationen.
   *
   * @param servlet Das Servlet
   * @param config Die Konfiguration
   *
   * @throws javax.servlet.ServletException
   */
  public void init(ActionServlet servlet, ModuleConfig config) throws ServletException {

     // The report is written to standard output rather than to the logger, so it appears wherever
     // the container sends stdout.
     System.out.println("SYSTEMINFORMATIONEN: ");

     try {
     // The pattern asks for day, month, four-digit year and a 24-hour clock time; like most lines
     // below, the result passes through changeStringNull and then defaultString before printing.
     System.out.println("Datum/Uhrzeit: " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(), "dd.MM.yyyy HH:mm:ss"))));
     }
     catch (Exception e) {
       // Only e.toString() is logged, which gives the exception class and message but no stack
       // trace; every catch in this method uses the same form.
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     System.out.println("CPU: " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(SystemInfo.getCPU())));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     // This value goes to defaultString directly, without the changeStringNull step used for most
     // lookups; the three memory lines below do the same.
     System.out.println("Prozessoranzahl: " + BasicFunktionBean.defaultString(SystemInfo.getAvailableProcessors()));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     System.out.println("Betriebssystem: " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(SystemInfo.getOSName())));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     System.out.println("Betriebssystem-Version: " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(SystemInfo.getOSVersion())));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     System.out.println("Max. Speicher: " + BasicFunktionBean.defaultString(SystemInfo.getMaxMemory()));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     System.out.println("Gesamtspeicher: " + BasicFunktionBean.defaultString(SystemInfo.getTotalMemory()));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     System.out.println("Freier Speicher: " + BasicFunktionBean.defaultString(SystemInfo.getFreeMemory()));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     // Here the server name and version come from SystemInfo, while the Server-Info line in the
     // second section is taken from the ServletConfig.
     System.out.println("Applikationsserver: " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(SystemInfo.getRuntimeName())));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     System.out.println("Applikationsserver-Version: " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(SystemInfo.getRuntimeVersion())));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     System.out.println("Java-Umgebung: " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(SystemInfo.getVMName())));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     System.out.println("Java-Version: " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(SystemInfo.getVMVersion())));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     System.out.println("Java-Vertrieb: " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(SystemInfo.getVMVendor())));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     System.out.println("XML-DocumentBuilder: " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(SystemInfo.getXMLDocumentBuilder())));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     System.out.println("XML-SAXParser: " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(SystemInfo.getXMLSAXParser())));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     System.out.println("XSLT-Prozessor: " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(SystemInfo.getXSLProcessor())));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }

     // Every value in this section is read through servlet.getServletConfig(); a null servlet
     // would raise a NullPointerException inside each try and be logged like any other failure.
     System.out.println("ANWENDUNGSINFORMATIONEN: ");

     try {
     System.out.println("Server-Info: " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(ApplicationInfo.getServerInfo(servlet.getServletConfig()))));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     System.out.println("Projekt-Verzeichnis: " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(ApplicationInfo.getRealPath(servlet.getServletConfig()))));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     System.out.println("Servlet-Name: " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(ApplicationInfo.getServletName(servlet.getServletConfig()))));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     System.out.println("Servlet-Version: " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(ApplicationInfo.getServletVersion(servlet.getServletConfig()))));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }
     try {
     // This is the last value. After it init returns normally even if every lookup failed, so this
     // plug-in does not throw ServletException.
     System.out.println("Servlet-Contextname: " + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(ApplicationInfo.getServletContextName(servlet.getServletConfig()))));
     }
     catch (Exception e) {
       log.error("**** Fehler: " + e +  " ****");
     }

  }
}
