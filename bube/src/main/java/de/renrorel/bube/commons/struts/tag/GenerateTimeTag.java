/*
 * JSP tag that prints how many milliseconds have passed since a start time kept as a Long request
 * attribute, for example to show how long a page took to generate. The attribute named startTime
 * takes precedence, and the attribute named by the property attribute is used only when startTime
 * is absent. If neither exists, nothing visible is printed and the body is still included.
 */
package de.renrorel.bube.commons.struts.tag;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.IOException;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class GenerateTimeTag
 extends TagSupport {
  	
//------------------------------------------------------------------------------------------------------------------------------------
// allgemeine Variablen
//------------------------------------------------------------------------------------------------------------------------------------
	 	 
	private static final long serialVersionUID = 7942415331540327781L;

//------------------------------------------------------------------------------------------------------------------------------------
// Variablen
//------------------------------------------------------------------------------------------------------------------------------------

  /**
   * Property-Name
   */
  protected String property =null;

  /**
   * getter-Methode, um Property zu erhalten
   */
  public String getProperty () {

    return property;

  } // getProperty

//------------------------------------------------------------------------------------------------------------------------------------

  /**
	 * setter-Methode, um Property festzulegen
	 */
	public void setProperty (String property) {

		// Names a fallback request attribute, which is consulted only when no startTime attribute
		// is present.
		this.property =property;

	} // setProperty

//------------------------------------------------------------------------------------------------------------------------------------
// Methoden
//------------------------------------------------------------------------------------------------------------------------------------

  /**
   * Methode, um die seit der Startzeit vergangene Zeit auszugeben!
   */
  public int doStartTag()
    throws JspException {

  	HttpServletRequest request =(HttpServletRequest) pageContext.getRequest ();
    // Starts empty, so an empty string is written when no start time is found.
    String genTime ="";
    long startTime =0;
    long endTime =0;
    long time =0;

    try {
    	// The attribute must hold a Long; any other type raises a ClassCastException, which the
    	// catch below turns into a JspException.
    	if (request.getAttribute ("startTime") != null) {
    		//Zeit mit "startTime" laeuft
        startTime=((Long)request.getAttribute ("startTime")).longValue ();
        endTime=(new Date()).getTime ();
        // Example: a start value of 1000 and a current time of 1250 give 250, which is printed as
        // "250 ms".
        time=endTime-startTime;
        genTime=String.valueOf (time) + " ms";
      } else {
        // The property attribute is only checked when it is non-empty, and its value must also be
        // a Long.
        if (   BasicFunktionBean.isNotEmpty (property)
      	    && request.getAttribute (property) != null ) {
      	  	//Zeit mit "property" laeuft
          startTime=((Long)request.getAttribute (property)).longValue ();
          endTime=(new Date()).getTime ();
          time=endTime-startTime;
          genTime=String.valueOf (time) + " ms";
         } // if
      } // if-else

    } catch (Exception e) {
      // Only the exception's text is kept in the JspException.
      throw new JspException (e.toString ());
    } // catch

    // und ausgeben
    JspWriter writer =pageContext.getOut ();

    try {
      writer.print (genTime);
    } catch (IOException e) {
      throw new JspException (e.toString ());
    } // catch

    // The body is rendered after the elapsed time.
    return EVAL_BODY_INCLUDE;

  } // doStartTag

//--------------------------------------------------------------------------------------------------------------------------------------

  /**
   * Methode um Tag zu beenden!
   */
  public int doEndTag()
    throws JspException {

    return EVAL_PAGE;

  } // doEndTag

//--------------------------------------------------------------------------------------------------------------------------------------

  /**
   * Methode um Werte zu zuruecksetzen
   */
  public void release() {

    super.release();
    property=null;

   } // release

} // Klasse
