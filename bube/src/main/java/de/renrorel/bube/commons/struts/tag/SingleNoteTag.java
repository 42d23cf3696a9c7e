/*
 * JSP tag that shows a once-per-session notice when the browser did not send the session ID as a
 * cookie and, separately, a notice inside a noscript element for browsers without JavaScript.
 * Texts come from the Struts message resources under the singlenote.* keys, and each is used only
 * if the key is present for the bundle and locale. Once anything has been written, the session
 * attribute singlenote is set to "true"; later calls in the same session then write nothing but
 * still include the body.
 */
package de.renrorel.bube.commons.struts.tag;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.Globals;
import org.apache.struts.taglib.TagUtils;
import org.apache.struts.util.MessageResources;

public class SingleNoteTag
	extends TagSupport {

//------------------------------------------------------------------------------------------------------------------------------------
// allgemeine Variablen
//------------------------------------------------------------------------------------------------------------------------------------

	private static final long serialVersionUID = 58456977289222767L;

	// Konstante, um Session zu ueberpruefen
  public static final String SINGLENOTE_SESSION = "singlenote";

	//-------------------------------------------------------------------------------------------------------------------------------------
	// Variablen
	//-------------------------------------------------------------------------------------------------------------------------------------

  // MessageResources fuer Struts, um den entsprechenden Hinweis-Text zu bekommen
  protected String bundle =Globals.MESSAGES_KEY;

  // default Locale
  protected static Locale defaultLocale =Locale.getDefault ();

  // locale in Session
  protected String locale =Globals.LOCALE_KEY;

  // MessageResources Objekt
  protected static MessageResources messages =MessageResources.getMessageResources ("de.renrorel.bube.commons.struts.tag.LocalStrings");

	//------------------------------------------------------------------------------------------------------------------------------------
	// Methoden
	//------------------------------------------------------------------------------------------------------------------------------------

  /**
   * Methode, um SingleNote auszugeben!
   */
  public int doStartTag ()
	       throws JspException {

    // results holds the final output, and tempResults holds the notes before the header and footer
    // are placed around them.
    StringBuffer results =new StringBuffer ();
    StringBuffer tempResults =new StringBuffer ();
    HttpSession session =super.pageContext.getSession ();
    HttpServletRequest request =(HttpServletRequest)super.pageContext.getRequest ();
    // isResults becomes true only when the cookie note was added; it decides whether the header
    // and footer wrap the whole output or sit inside the noscript element.
    boolean isResults =false;

    try {

    	//SingleNote schon abgegeben?
    	if (   BasicFunktionBean.isEmpty	((String)session.getAttribute (SINGLENOTE_SESSION))
    		  || ! "true".equals	(session.getAttribute (SINGLENOTE_SESSION)))	{

    		//Notiz:  In Session sind keine Cookies gesetzt!
    		if (   TagUtils.getInstance ().present (super.pageContext, bundle, locale,
          	                                      "singlenote.nocookie.note")
            && ! request.isRequestedSessionIdFromCookie ()) {
    			// isRequestedSessionIdFromCookie is also false on a session's first request, when
    			// no session ID has been sent yet, so the cookie note can appear there even for
    			// browsers that accept cookies.
    			tempResults.append (TagUtils.getInstance ().message(super.pageContext, bundle, locale,
                      	                                "singlenote.nocookie.note"));
    			isResults=true;
        } // if

        //Notiz:  JavaScript im Browser nicht erkennbar!
    		if (TagUtils.getInstance ().present (super.pageContext, bundle, locale,
  	                                           "singlenote.nojavascript.note")) {
    			tempResults.append ("<noscript>");
    			// Without a cookie note, the header and footer go inside the noscript element, so
    			// a browser with JavaScript shows nothing at all.
    			if (   ! isResults
            	  && TagUtils.getInstance ().present (super.pageContext, bundle, locale,
                                                      "singlenote.header")) {
    				tempResults.append (TagUtils.getInstance ().message(super.pageContext, bundle, locale,
                   	                                          "singlenote.header"));
    			} // if
    			tempResults.append (TagUtils.getInstance ().message(super.pageContext, bundle, locale,
 	                                                              "singlenote.nojavascript.note"));
    			if (   ! isResults
    					  && TagUtils.getInstance ().present (super.pageContext, bundle, locale,
    						                                    "singlenote.footer")) {
    				tempResults.append (TagUtils.getInstance ().message(super.pageContext, bundle, locale,
                       	                                      "singlenote.footer"));
    			} // if
    			tempResults.append ("</noscript>");
    		} // if

    		//Anzeigen
    		if (BasicFunktionBean.isNotEmpty (tempResults.toString ())) {

    			// With a cookie note, the header and footer wrap everything outside noscript.
    			// Example: with cookies missing and JavaScript on, the output is header, cookie
    			// note, the hidden noscript block and footer, so the visible text is header,
    			// cookie note and footer.
    			if (   isResults
    					&& TagUtils.getInstance ().present (super.pageContext, bundle, locale,
                                                      "singlenote.header")) {
    				results.append (TagUtils.getInstance ().message(super.pageContext, bundle, locale,
                            "singlenote.header"));
    			} // if
    			results.append (tempResults.toString ());
    			if (   isResults
  					     && TagUtils.getInstance ().present (super.pageContext, bundle, locale,
                           "singlenote.footer")) {
  				   results.append (TagUtils.getInstance ().message(super.pageContext, bundle, locale,
                     "singlenote.footer"));
  			  } // if
    		} // if

    		//In Session abspeichern, dass Browser Hinweis schon einmal bekommen hat!
    		if (BasicFunktionBean.isNotEmpty (results.toString ())) {
    			// The flag is set as soon as output exists, including when the output is only the
    			// noscript block, so the notice is offered once per session whether or not the
    			// browser shows it.
    			session.setAttribute (SINGLENOTE_SESSION, "true");
    		  //Methode zum Ausgeben
    			TagUtils.getInstance ().write(super.pageContext, results.toString ());
    		} // if

      } // if

      return (EVAL_BODY_INCLUDE);
    } // try

    catch (Exception e) {
      // Every failure, including a ClassCastException from a non-String singlenote attribute, is
      // rethrown as a JspException that keeps only its text.
      throw new JspException (e.toString ());
    } // catch

  } //doStartTag

  //------------------------------------------------------------------------------------------------------------------------------------

	/**
	 * Methode, um Standard-Werte wieder festzulegen
	 */
	public void release () {

		super.release();

		// These literals match the values of Globals.MESSAGES_KEY and Globals.LOCALE_KEY, so
		// release restores the same defaults as the field initializers.
		bundle="org.apache.struts.action.MESSAGE";
	  locale="org.apache.struts.action.LOCALE";

	} // release

//------------------------------------------------------------------------------------------------------------------------------------

} // Klasse
