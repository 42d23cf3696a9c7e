/*
 * Answers GET requests with status 204 and no body, so clients can ping the server.
 * getSession(false) never creates a session, and the session id is logged only when a session
 * exists and debug logging is enabled.
 */
package de.renrorel.bube.commons.struts.actionservlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public final class KeepAliveServlet extends HttpServlet {

  private static final long serialVersionUID = -6976487945020664758L;

  /** Logging. */
  protected static final Logger log = Logger.getLogger(KeepAliveServlet.class);

  protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
    HttpSession session = req.getSession(false);
    if (log.isDebugEnabled() && session != null) {
      log.error("Keeping alive session: " + session.getId());
    }

    // No content in response
    resp.setStatus(HttpServletResponse.SC_NO_CONTENT);
  }

}
