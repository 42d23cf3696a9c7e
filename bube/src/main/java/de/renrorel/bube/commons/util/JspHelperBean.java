/*
 * Builds string fragments that JSP pages append to links and form targets, so that request id,
 * session code and session id travel with the URL. Each method returns an empty string when its
 * feature is off or no value exists, so callers can always concatenate the result without checks.
 * The request-id methods and getSessionCode depend on flags in Constants, while getSessionId
 * depends only on how the client sent its session id.
 */
package de.renrorel.bube.commons.util;

import de.renrorel.bube.util.Constants;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**********************************************************************************************
 *
 * Basis-Eigenschaften & Methoden für das Arbeiten mit den WebSeiten
 *
 *********************************************************************************************/
public class JspHelperBean implements Serializable
{
	private static final long serialVersionUID = 7456917562051878873L;
	/** Logger */
	private static Logger log = Logger.getLogger( JspHelperBean.class );

	/**
	 * Session attribute name under which getSessionCode looks up the code; whoever stores the code
	 * must use this same key.
	 */
	public static final String	SESSION_SESSIONCODE		= "session_sessioncode";
	/**
	 * Query parameter name for the session code; for a stored code "abc", getSessionCode yields
	 * "&sc=abc".
	 */
	public static final String	PARAM_SESSIONCODE_KEY	= "sc";

	/**********************************************************************************************
	 * generateRequestIdLink - String
	 * @param session HttpSession
	 * @return String
	 *********************************************************************************************/
	public static String generateRequestIdLink(HttpSession session)
	{
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> session: " + session );
		String valueOut = "";
		// Semicolon form for appending to a link path; the id comes from
		// BasicFunktionBean.generateRequestId applied to the current session id, so the session
		// must not be null while the flag is set.
		if ( Constants.CONFIG_SETREQUESTID ) valueOut = ";jrequestid=" + BasicFunktionBean.generateRequestId( session.getId() );
		log.debug( "Rückgabeparameter <- " + valueOut );
		return valueOut;
	}

	/**********************************************************************************************
	 * generateRequestIdForm - String
	 * @param session HttpSession
	 * @return String
	 *********************************************************************************************/
	public static String generateRequestIdForm(HttpSession session)
	{
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> session: " + session );
		String valueOut = "";
		// Same id as generateRequestIdLink, but prefixed with an ampersand so it can follow
		// existing query parameters.
		if ( Constants.CONFIG_SETREQUESTID ) valueOut = "&jrequestid=" + BasicFunktionBean.generateRequestId( session.getId() );
		log.debug( "Rückgabeparameter <- " + valueOut );
		return valueOut;
	}
	
	/**********************************************************************************************
	 * getSessionCode - String
	 * @param session HttpSession
	 * @return String
	 *********************************************************************************************/
	public static String getSessionCode(HttpSession session)
	{
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> session: " + session );
		String valueOut = "";
		String sessionCode = null;
		
		if ( Constants.CONFIG_SETSESSIONCODE )
		{
			sessionCode = (String)session.getAttribute( SESSION_SESSIONCODE );
			// A missing or empty attribute leaves the result empty, so no bare "&sc=" is ever
			// emitted.
			if ( BasicFunktionBean.isNotEmpty( sessionCode ) ) valueOut = "&" + PARAM_SESSIONCODE_KEY + "=" + sessionCode;
		}
		
		log.debug( "Rückgabeparameter <- " + valueOut );
		
		return valueOut;
	}
		
	/**********************************************************************************************
	 * getSessionId - String
	 * @param HttpServletRequest request
	 * @return String
	 *********************************************************************************************/
	public static String getSessionId( HttpServletRequest request )
	{
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> request: " + request );
		String valueOut = "";
		// When the session id did not come from a cookie, including when the client sent none yet,
		// the id is written into the URL instead; getSession() creates a session if the request
		// has none.
		if ( !request.isRequestedSessionIdFromCookie() ) valueOut = ";jsessionid=" + request.getSession().getId();
		log.debug( "Rückgabeparameter <- " + valueOut );
		return valueOut;
	}
}
