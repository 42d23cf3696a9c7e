/*
 * Guards Struts request handling against many identical requests. Each call to process reads
 * limits from init parameters and fetches two vectors kept as servlet-context attributes. It then
 * prunes expired entries and records the current request as a CustomSecurityActionValue. The
 * request is checked first against the waiting list of blocked resources, then against the count
 * of recent identical entries; a failed check calls FunktionBean.waiting before the request is
 * handed to Struts. The list fields are reassigned on every request, and the helpers that touch
 * them are synchronized on the servlet instance.
 */
package de.renrorel.bube.commons.struts.actionservlet;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FunktionBean;
import de.renrorel.bube.object.UserObject;

import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.log4j.NDC;
import org.apache.struts.action.ActionServlet;

/**
 * Only process is overridden, so initialization and action mapping stay with the Struts parent
 * class.
 */
public final class CustomSecurityActionServlet extends ActionServlet {

  private static final long serialVersionUID = 1893066313562154832L;

  /** Logging. */
  protected static final Logger log = Logger.getLogger(CustomSecurityActionServlet.class);

  /**
   * Merker im ServletRequest fuer den Start der Anfragebearbeitung.
   */
  public static final String STARTTIME_KEY = "startTime";

  /**
   * Application-Territory-Constant: Liste Security-ActionValues.
   */
  public static final String APPLICATION_CUSTOMSECURITYACTIONVALUE_LIST =
    "CUSTOMSECURITYACTIONVALUE_LIST";

  /**
   * Application-Territory-Constant: Liste Security-ActionValues, die gegen Timeout verarbeitet.
   */
  public static final String APPLICATION_CUSTOMSECURITYACTIONVALUE_WAITINGLIST =
    "CUSTOMSECURITYACTIONVALUE_WAITINGLIST";

  /**
   * Default-Konstante: Kritische Anzahl von identischen Anfragen.
   */
  public static final long DEFAULT_CRITICAL_COUNT = 50;

  /**
   * Default-Konstante: Intervall-Zeit in Sekunden fuer kritische identische Anfragen.
   */
  public static final long DEFAULT_CRITICAL_INTERVAL = 50;

  /**
   * Default-Konstante: Intervall-Zeit in Sekunden, ab wann gespeicherte Anfragen geloescht werden.
   */
  public static final long DEFAULT_DELETE_INTERVAL = 120;

  /**
   * Default-Konstante: Wartezeit in Sekunden, bis erneute Anfragen auf identische Ressourcen bearbeitet werden.
   */
  public static final long DEFAULT_WAITTIME = 300;

  /**
   * Default-Konstante: Remote-Werte sollen gecheckt werden.
   */
  public static final boolean DEFAULT_CHECKREMOTEVALUES = true;

  /**
   * Default-Konstante: Header-Werte sollen gecheckt werden.
   */
  public static final boolean DEFAULT_CHECKHEADERVALUES = true;

  /**
   * Parameter, die anhand der Ressourcen geprueft werden sollen.
   */
  public static final String[] PARAMETER_VALID = { "method", "pk", "sk" };

  /**
   * Lower-case names of the request headers that are recorded and compared. Incoming names are
   * lower-cased only for matching against this array; they are stored under the name the container
   * reports.
   */
  public static final String[] HEADERS_VALID =  { "host", "user-agent", "accept-language", "accept-encoding", "accept-charset",
    "keep-alive", "connection" };

  /** Liste Security-ActionValues. */
  private Vector list = null;

  /** Liste Security-ActionValues, die gegen Timeout verarbeitet. */
  private Vector waitingList = null;

  /**
   * Prueft den Request auf Enumeration-Angriffe und gibt ihn anschliessend
   * an das Struts-Servlet weiter.
   *
   * @param request
   *          The servlet request we are processing
   * @param response
   *          The servlet response we are creating
   *
   * @exception IOException
   *              if an input/output error occurred
   * @exception ServletException
   *              if a processing exception occurred
   */
  protected void process(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, javax.servlet.ServletException {

    //Faengt den Prozess ab und beobachtet die Anzahl der Requests
    Date datum = new Date();
    // A new instance per request, used only for the two waiting calls below.
    FunktionBean funktionBean = new FunktionBean();
    CustomSecurityActionValue currentSecurityActionValue = null;
    String initParam = null;
    // Defaults apply when an init parameter is absent, empty or not a long. With the defaults,
    // more than 50 identical requests within 50 seconds trigger a 300-second wait, and recorded
    // entries are dropped after 120 seconds. Because pruning runs first, a criticalInterval longer
    // than deleteInterval can only count entries from the last deleteInterval seconds.
    long criticalCount = DEFAULT_CRITICAL_COUNT;
    long criticalInterval = DEFAULT_CRITICAL_INTERVAL;
    long deleteInterval = DEFAULT_DELETE_INTERVAL;
    long waittime = DEFAULT_WAITTIME;
    boolean checkRemoteValues = DEFAULT_CHECKREMOTEVALUES;
    boolean checkHeaderValues = DEFAULT_CHECKHEADERVALUES;
    // Null means no action is exempt from the checks.
    String[] excludeActions = null;
    boolean isExcludeAction = false;

    // Push the remote host onto the NDC.
    NDC.push(request.getRemoteHost());

    // Push the user id onto the NDC
    if (request.getSession() != null && request.getSession().getAttribute("UserObject") != null) {
      // The user id joins the remote host on the NDC, so log lines carry both until NDC.remove in
      // the finally block below.
      UserObject userObject = (UserObject) request.getSession().getAttribute("UserObject");
      NDC.push(userObject.getBenkenn());
    }

    // Any exception in the throttle logic is caught below, so a failure there skips the rest of
    // the check and the request still reaches Struts.
    try {

      //Einlesen der Parameter aus der web.xml
      initParam = getInitParameter("SecurityAction_CriticalCount");
      // A value that is not a long keeps the default without any log entry.
      if (BasicFunktionBean.isNotEmpty(initParam) && BasicFunktionBean.isLong(initParam)) {
        criticalCount = BasicFunktionBean.convertLong(initParam);
      }
      initParam = getInitParameter("SecurityAction_CriticalInterval");
      if (BasicFunktionBean.isNotEmpty(initParam) && BasicFunktionBean.isLong(initParam)) {
        criticalInterval = BasicFunktionBean.convertLong(initParam);
      }
      initParam = getInitParameter("SecurityAction_DeleteInterval");
      if (BasicFunktionBean.isNotEmpty(initParam) && BasicFunktionBean.isLong(initParam)) {
        deleteInterval = BasicFunktionBean.convertLong(initParam);
      }
      initParam = getInitParameter("SecurityAction_Waittime");
      if (BasicFunktionBean.isNotEmpty(initParam) && BasicFunktionBean.isLong(initParam)) {
        waittime = BasicFunktionBean.convertLong(initParam);
      }
      initParam = getInitParameter("SecurityAction_CheckRemoteValues");
      // Any non-empty value goes to booleanValue; how it is parsed is decided in
      // BasicFunktionBean.
      if (BasicFunktionBean.isNotEmpty(initParam)) {
        checkRemoteValues = BasicFunktionBean.booleanValue(initParam);
      }
      initParam = getInitParameter("SecurityAction_CheckHeaderValues");
      if (BasicFunktionBean.isNotEmpty(initParam)) {
        checkHeaderValues = BasicFunktionBean.booleanValue(initParam);
      }
      initParam = getInitParameter("SecurityAction_ExcludeActions");
      if (BasicFunktionBean.isNotEmpty(initParam)) {
        // Comma-separated prefixes. An action is exempt when its resource key starts with one of
        // them; for example, the prefix /public matches /public/list.do?method=show.
        excludeActions = BasicFunktionBean.stringToArray(initParam, ",");
      }

      // Daten in einer Liste merken
      list = getCustomSecurityActionValueList(request);
      waitingList = getCustomSecurityActionValueWaitingList(request);

      //Alte Eintraege loeschen
      deleteUnusedValues(deleteInterval, datum);
      deleteUnusedWaitingValues(waittime, datum);

      //aktuellen Aufruf einfuegen
      currentSecurityActionValue = addNewValue(request, datum);

      // The request is recorded before the exemption test, so exempt actions still occupy the list
      // until they are pruned.
      if (excludeActions != null && currentSecurityActionValue != null
        && BasicFunktionBean.isNotEmpty(currentSecurityActionValue.getAction())) {
        for (int i = 0; i < excludeActions.length; i++) {
          if (BasicFunktionBean.isNotEmpty(excludeActions[i])
            && currentSecurityActionValue.getAction().startsWith(excludeActions[i])) {
            isExcludeAction = true;
            break;
          }
        }
      }

      if (!isExcludeAction) {
        //waitingList auf Angriffszeit pruefen
        if (!checkSecurityWaitingValue(currentSecurityActionValue, checkRemoteValues, checkHeaderValues)) {
          log.error("Enumeration-Angriff-Wartephase von " + request.getRemoteAddr() + " auf Ressource "
            + currentSecurityActionValue.getAction() + " noch aktiv");
          // waittime is in seconds and is converted to milliseconds; for example, 300 becomes
          // 300000.
          funktionBean.waiting(waittime * 1000);
        }

        //Werte pruefen
        else if (!checkSecurityValue(request, criticalInterval, criticalCount, checkRemoteValues, checkHeaderValues, datum)) {
          // Reached when more than criticalCount matching entries lie within criticalInterval; the
          // count includes the entry just added. The same object is then put on the waiting list.
          log.error("Enumeration-Angriff erkannt von " + request.getRemoteAddr() + " auf Ressource " + currentSecurityActionValue.getAction());

          //neuen Angriff in waitingList eintragen
          addNewWaitingValue(currentSecurityActionValue);

          //Bearbeitung aussetzen
          funktionBean.waiting(waittime * 1000);
        }
      }
    }

    //Fehlerbehandlung
    catch (Exception ex) {
      // Errors are only printed, and processing continues to Struts.
      ex.printStackTrace();
    }

    // Mark the request's processing start time.
    long startTime = new Date().getTime();
    // The start time is taken after any waiting, so it covers only the Struts handling. It is
    // stored as a Long under STARTTIME_KEY for later readers of the request.
    request.setAttribute(CustomSecurityActionServlet.STARTTIME_KEY, new Long(startTime));

    //Vererben an Struts-Servlet
    try {
      // The finally block clears the NDC pushed above even when Struts throws.
      super.process(request, response);
    } finally {
      // Pop the current NDCs
      NDC.remove();
    }
  }

  /**
   * Loescht alle Eintraege der Liste, die aelter als das Loeschintervall sind.
   */
  protected synchronized void deleteUnusedValues(long deleteInterval, Date datum) throws Exception {
    // Removes entries in place while iterating; the i-- after each remove revisits the index the
    // next element shifted into. An entry is removed when its time is before datum minus
    // deleteInterval*1000; for example, with datum at 200000 ms and 120 seconds, entries before
    // 80000 ms go. Entries with a null time are kept.
    int i = 0;

    if (datum != null && list != null) {
      for (i = 0; i < list.size(); i++) {
        if (list.get(i) != null && ((CustomSecurityActionValue) list.get(i)).getTime() != null
          && ((CustomSecurityActionValue) list.get(i)).getTime().getTime() < datum.getTime() - deleteInterval * 1000) {
          list.remove(i);
          i--;
        }
      }
    }
  }

  /**
   * Loescht alle Eintraege der waitingList, die aelter als die Wartezeit sind.
   */
  protected synchronized void deleteUnusedWaitingValues(long waittime, Date datum) throws Exception {
    // Uses the same in-place pruning as deleteUnusedValues, with waittime as the age limit in
    // seconds.
    int i = 0;

    if (datum != null && waitingList != null) {
      for (i = 0; i < waitingList.size(); i++) {
        if (waitingList.get(i) != null && ((CustomSecurityActionValue) waitingList.get(i)).getTime() != null
          && ((CustomSecurityActionValue) waitingList.get(i)).getTime().getTime() < datum.getTime() - waittime * 1000) {
          waitingList.remove(i);
          i--;
        }
      }
    }
  }

  /**
   * Fuegt in die Liste einen neuen Eintrag ein.
   */
  protected synchronized CustomSecurityActionValue addNewValue(HttpServletRequest request, Date datum) throws Exception {
    // Builds the resource key from the servlet path plus the non-empty parameters named in
    // PARAMETER_VALID, in array order. For example, /edit.do with pk=7 and method=save gives
    // /edit.do?method=save&pk=7. Other parameters are ignored, so requests that differ only in
    // them share a key.
    int i = 0;
    CustomSecurityActionValue securityActionValue = new CustomSecurityActionValue();
    Map remote = new HashMap();
    Map header = new HashMap();
    Date time = null;
    String action = null;
    String headerName = null;
    Enumeration e;
    boolean isFirstAttribute = true;

    //Zeitpunkt der Anfrage
    time = datum;
    // A null datum falls back to the current time.
    if (time == null) {
      time = new Date();
    }

    //Ressource
    action = request.getServletPath();
    for (i = 0; i < PARAMETER_VALID.length; i++) {
      if (BasicFunktionBean.isNotEmpty(PARAMETER_VALID[i]) && BasicFunktionBean.isNotEmpty(request.getParameter(PARAMETER_VALID[i]))) {
        if (isFirstAttribute) {
          action += "?";
        } else {
          action += "&";
        }
        action += PARAMETER_VALID[i] + "=" + request.getParameter(PARAMETER_VALID[i]);
        isFirstAttribute = false;
      }
    }

    //Werte zuordnen
    securityActionValue.setAction(action);
    securityActionValue.setTime(time);

    //Remote-Werte
    remote.put("RemoteAddr", BasicFunktionBean.changeStringEmpty(request.getRemoteAddr()));
    remote.put("RemoteHost", BasicFunktionBean.changeStringEmpty(request.getRemoteHost()));
    remote.put("RemoteUser", BasicFunktionBean.changeStringEmpty(request.getRemoteUser()));

    securityActionValue.setRemote(remote);

    //Header-Werte
    e = request.getHeaderNames();
    while (e.hasMoreElements()) {
      headerName = (String) e.nextElement();
      // Only headers whose lower-cased name appears in HEADERS_VALID are kept.
      if (BasicFunktionBean.isNotEmpty(headerName) && BasicFunktionBean.valuesEqual(HEADERS_VALID, headerName.toLowerCase())) {
        header.put(headerName, BasicFunktionBean.changeStringEmpty(request.getHeader(headerName)));
      }
    }

    securityActionValue.setHeader(header);

    //In list speichern
    if (list == null) {
      list = new Vector(1, 1);
    }
    // The entry goes into the vector held in the servlet context, so every later request counts
    // it.
    list.add(securityActionValue);

    // Returned so process can test exemptions and add this same object to the waiting list.
    return securityActionValue;
  }

  /**
   * Fuegt einen Wert in die waitingList ein.
   */
  protected synchronized void addNewWaitingValue(CustomSecurityActionValue securityActionValue) throws Exception {
    // Null is ignored. The entry is added by reference, so the waiting list and the main list hold
    // the same object.
    if (securityActionValue != null) {
      if (waitingList == null) {
        waitingList = new Vector(1, 1);
      }
      waitingList.add(securityActionValue);
    }
  }

  /**
   * Fuehrt die Security-Ueberpruefung durch.
   */
  protected synchronized boolean checkSecurityValue(HttpServletRequest request, long criticalInterval, long criticalCount, boolean checkRemoteValues,
    boolean checkHeaderValues, Date datum) throws Exception {

    // Counts list entries whose key equals the current request's key and whose time is strictly
    // within the last criticalInterval seconds. An entry is dropped from the count when an enabled
    // remote or header check finds a difference. Returns false when the count exceeds
    // criticalCount; with 50, a count of 51 gives false and 50 gives true.
    int i = 0;
    int j = 0;
    boolean valueOut = true;
    CustomSecurityActionValue securityActionValue = null;
    String action = null;
    String headerName = null;
    long countCriticalCall = 0;
    Enumeration e;
    boolean isFirstAttribute = true;
    boolean isCriticalSpecialValues = true;

    //ueber Liste iterieren
    if (datum != null && list != null) {
      for (i = 0; i < list.size(); i++) {
        isFirstAttribute = true;
        isCriticalSpecialValues = true;

        if (list.get(i) != null) {
          securityActionValue = (CustomSecurityActionValue) list.get(i);

          if (securityActionValue != null) {

            //Aktuelle Ressource bestimmen
            action = request.getServletPath();
            // The key is rebuilt from the same request for every entry, the same way addNewValue
            // builds it, so the entry just added always matches.
            for (j = 0; j < PARAMETER_VALID.length; j++) {
              if (BasicFunktionBean.isNotEmpty(PARAMETER_VALID[j]) && BasicFunktionBean.isNotEmpty(request.getParameter(PARAMETER_VALID[j]))) {
                if (isFirstAttribute) {
                  action += "?";
                } else {
                  action += "&";
                }
                action += PARAMETER_VALID[j] + "=" + request.getParameter(PARAMETER_VALID[j]);
                isFirstAttribute = false;
              }
            }

            //gleiche Ressource
            if (BasicFunktionBean.isNotEmpty(securityActionValue.getAction()) && securityActionValue.getAction().equals(action)) {

              //innerhalb des kritischen Intervalls
              if (securityActionValue.getTime() != null && securityActionValue.getTime().getTime() > datum.getTime() - criticalInterval * 1000) {
                // Counted first and taken back below if a client value differs, so an entry counts
                // only when the client matches.
                countCriticalCall++;

                //Remotewerte auf identitaet pruefen
                if (checkRemoteValues && securityActionValue.getRemote() != null) {
                  // The request values pass through changeStringEmpty so they compare like the
                  // stored ones.
                  if (!BasicFunktionBean.changeStringEmpty(request.getRemoteAddr()).equals(securityActionValue.getRemote().get("RemoteAddr"))) {
                    isCriticalSpecialValues = false;
                  }
                  if (!BasicFunktionBean.changeStringEmpty(request.getRemoteHost()).equals(securityActionValue.getRemote().get("RemoteHost"))) {
                    isCriticalSpecialValues = false;
                  }
                  if (!BasicFunktionBean.changeStringEmpty(request.getRemoteUser()).equals(securityActionValue.getRemote().get("RemoteUser"))) {
                    isCriticalSpecialValues = false;
                  }
                }

                //Headerwerte auf identitaet pruefen
                if (checkHeaderValues && securityActionValue.getHeader() != null) {
                  // A listed header that the request sends but the entry lacks counts as a
                  // difference. A header that is stored but not sent now is ignored.
                  e = request.getHeaderNames();
                  while (e.hasMoreElements()) {
                    headerName = (String) e.nextElement();
                    if (BasicFunktionBean.isNotEmpty(headerName) && BasicFunktionBean.valuesEqual(HEADERS_VALID, headerName.toLowerCase())) {
                      if (!BasicFunktionBean.changeStringEmpty(request.getHeader(headerName)).equals(securityActionValue.getHeader().get(headerName))) {
                        isCriticalSpecialValues = false;
                      }
                    }
                  }
                }

                // When both checks are off this is skipped, so every same-key entry in the window
                // counts, whatever the client.
                if ((checkRemoteValues || checkHeaderValues) && !isCriticalSpecialValues) {
                  //kritischen Wert nicht hochsetzen
                  countCriticalCall--;
                }
              }
            }
          }
        }
      }
    }

    //pruefen, ob der Schwellenwert ueberschritten ist
    if (countCriticalCall > criticalCount) {
      valueOut = false;
    } else {
      valueOut = true;
    }

    return valueOut;
  }

  /**
   * Fuehrt die Security-Ueberpruefung in der waitingList durch.
   */
  protected synchronized boolean checkSecurityWaitingValue(CustomSecurityActionValue securityActionValue, boolean checkRemoteValues,
    boolean checkHeaderValues) throws Exception {

    // Returns false when a waiting entry has the same key and, for the enabled checks, the same
    // client values. The loop stops at the first such entry because valueOut is part of the loop
    // condition. A key match with different client values resets valueOut to true, and the search
    // goes on.
    int i = 0;
    int j = 0;
    boolean valueOut = true;
    CustomSecurityActionValue securityActionWaitingValue = null;
    boolean isCriticalSpecialValues = true;

    //ueber Liste iterieren
    if (securityActionValue != null && waitingList != null) {
      for (i = 0; valueOut && i < waitingList.size(); i++) {
        isCriticalSpecialValues = true;

        if (waitingList.get(i) != null) {
          securityActionWaitingValue = (CustomSecurityActionValue) waitingList.get(i);

          if (securityActionWaitingValue != null && BasicFunktionBean.isNotEmpty(securityActionWaitingValue.getAction())
            && BasicFunktionBean.isNotEmpty(securityActionValue.getAction()) && securityActionWaitingValue.getAction().equals(securityActionValue.getAction())) {

            //Aufruf ignorieren
            valueOut = false;

            //Remotewerte auf identitaet pruefen
            if (checkRemoteValues && securityActionWaitingValue.getRemote() != null && securityActionValue.getRemote() != null) {
              // Compares the three remote values that addNewValue stored for both entries.
              if (!((String) securityActionValue.getRemote().get("RemoteAddr")).equals(securityActionWaitingValue.getRemote().get("RemoteAddr"))) {
                isCriticalSpecialValues = false;
              }
              if (!((String) securityActionValue.getRemote().get("RemoteHost")).equals(securityActionWaitingValue.getRemote().get("RemoteHost"))) {
                isCriticalSpecialValues = false;
              }
              if (!((String) securityActionValue.getRemote().get("RemoteUser")).equals(securityActionWaitingValue.getRemote().get("RemoteUser"))) {
                isCriticalSpecialValues = false;
              }
            }

            //Headerwerte auf identitaet pruefen
            if (checkHeaderValues && securityActionWaitingValue.getHeader() != null && securityActionValue.getHeader() != null) {
              // Headers are looked up by the lower-case names in HEADERS_VALID. They are compared
              // only when both entries hold a value, so a header missing on either side is not a
              // difference.
              for (j = 0; j < HEADERS_VALID.length; j++) {
                if (securityActionValue.getHeader().get(HEADERS_VALID[j]) != null && securityActionWaitingValue.getHeader().get(HEADERS_VALID[j]) != null) {
                  if (!((String) securityActionValue.getHeader().get(HEADERS_VALID[j])).equals(securityActionWaitingValue.getHeader().get(HEADERS_VALID[j]))) {
                    isCriticalSpecialValues = false;
                  }
                }
              }
            }

            // With both checks off, any key match keeps the request blocked.
            if ((checkRemoteValues || checkHeaderValues) && !isCriticalSpecialValues) {
              //Aufruf doch nicht ignorieren
              valueOut = true;
            }
          }
        }
      }
    }
    return valueOut;
  }

  /**
   * Liest die Liste der SecurityActionValues aus dem Application Territory aus.
   *
   * @param request
   *          Request vom User
   * @return Liste der SecurityActionValues
   */
  protected Vector getCustomSecurityActionValueList(HttpServletRequest request) throws Exception {

    // getSession() creates a session if none exists; here it is used only to reach the
    // ServletContext.
    HttpSession session = request.getSession();
    ServletContext application = session.getServletContext();
    Vector bean = null;
    // The vector is an application attribute, so every request in the web application shares it.
    // It is created and stored on first access, and this method never returns null.
    Object obj = application.getAttribute(APPLICATION_CUSTOMSECURITYACTIONVALUE_LIST);

    //Pruefen, ob die Liste bereits vorhanden ist
    if (obj != null) {
      bean = (Vector) obj;
    } else {
      bean = new Vector();

      // Bean zum Territory hinzufuegen
      application.setAttribute(APPLICATION_CUSTOMSECURITYACTIONVALUE_LIST, bean);
    }

    return bean;
  }

  /**
   * Liest die Liste der SecurityActionValues, die gegen Timeout verarbeitet, aus dem Application Territory aus.
   *
   * @param request
   *          Request vom User
   * @return Liste der wartenden SecurityActionValues
   */
  protected Vector getCustomSecurityActionValueWaitingList(HttpServletRequest request) throws Exception {

    // Same lookup as getCustomSecurityActionValueList, for the waiting-list attribute.
    HttpSession session = request.getSession();
    ServletContext application = session.getServletContext();
    Vector bean = null;
    Object obj = application.getAttribute(APPLICATION_CUSTOMSECURITYACTIONVALUE_WAITINGLIST);

    //Pruefen, ob die Liste bereits vorhanden ist
    if (obj != null) {
      bean = (Vector) obj;
    } else {
      bean = new Vector();

      // Bean zum Territory hinzufuegen
      application.setAttribute(APPLICATION_CUSTOMSECURITYACTIONVALUE_WAITINGLIST, bean);
    }

    return bean;
  }
}
