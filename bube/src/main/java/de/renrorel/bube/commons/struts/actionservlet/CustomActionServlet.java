package de.renrorel.bube.commons.struts.actionservlet;

import de.renrorel.bube.object.UserObject;

import java.io.IOException;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.log4j.NDC;
import org.apache.struts.action.ActionServlet;

/**
 * Eigene Version von ActionServlet, die Remote-Host und Benkenn im Log-Kontext (NDC) ablegt
 */
public final class CustomActionServlet extends ActionServlet {

	private static final long serialVersionUID = -6976487945020664758L;
	
	// -------------------------

	/** Logger für die Klasse */
	protected static final Logger log = Logger.getLogger(CustomActionServlet.class);

	// -------------------------
	
	/** Startzeit-Parameter */
	public static final String STARTTIME_KEY = "startTime";

	/**
	 * Logging
	 * 
	 * @param request
	 * @param response
	 * @throws IOException
	 * @throws ServletException
	 * 
     */
    @Override
    protected void process(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
			
    		// NDC is kept per thread, so every log line written while this request is processed
    		// carries the remote host.
    		NDC.push(request.getRemoteHost());
    		// The views are UTF-8; multipart fields (file uploads) are decoded with this encoding.
    		if (request.getCharacterEncoding() == null) request.setCharacterEncoding("UTF-8");
	        // getSession() creates a session when none exists, so every request passing through
	        // here gets one.
	        if(request.getSession() != null && request.getSession().getAttribute("UserObject") != null){
	    		UserObject userObject = (UserObject)request.getSession().getAttribute("UserObject");
	    		// The user identifier is pushed after the host, so log lines show the host first
	    		// and then the user.
	    		NDC.push(userObject.getBenkenn());
	        }
    		// The start time is stored in milliseconds under STARTTIME_KEY so that later
    		// processing of the same request can read it.
    		long startTime = (new Date()).getTime();
    		request.setAttribute(STARTTIME_KEY,new Long(startTime));
    		
            try {
                super.process(request, response);
            } finally {
                // remove() discards this thread's whole NDC, so both entries are cleared before the
                // thread serves another request.
                NDC.remove();
            }
	}

}
