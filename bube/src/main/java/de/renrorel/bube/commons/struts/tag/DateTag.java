/*
 * JSP tag that writes the current date and time into the page, formatted with the pattern given in
 * the format attribute, and then lets its body render as usual. Formatting is delegated to
 * BasicFunktionBean.datetoStringformat, and the end tag simply continues with the rest of the
 * page.
 */
package de.renrorel.bube.commons.struts.tag;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.IOException;
import java.util.Date;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class DateTag
 extends TagSupport {
 	
//------------------------------------------------------------------------------------------------------------------------------------
// allgemeine Variablen
//------------------------------------------------------------------------------------------------------------------------------------
	 	 
  private static final long serialVersionUID = -8743601592182200694L;

//------------------------------------------------------------------------------------------------------------------------------------
// Variablen
//------------------------------------------------------------------------------------------------------------------------------------

  /**
   * Anzuzeigendes Datum-Format
   */
  protected String format =null;

  /**
   * getter-Methode, um Format zu erhalten
   */
  public String getFormat () {

    return format;

  } // getFormat

//------------------------------------------------------------------------------------------------------------------------------------

  /**
	 * setter-Methode, um Format festzulegen
	 */
	public void setFormat (String format) {

		// The pattern is stored unchecked; it is first used when doStartTag formats the date.
		this.format =format;

	} // setFormat

//------------------------------------------------------------------------------------------------------------------------------------
// Methoden
//------------------------------------------------------------------------------------------------------------------------------------

  /**
   * Methode, um das aktuelle Datum formatiert auszugeben!
   */
  public int doStartTag()
    throws JspException {

    String date =null;

    //aktuelles Datum formatieren
    try {
      // A new Date is taken on every call, so the printed time is the moment of rendering. Any
      // failure is rethrown as a JspException that carries only the message text, not the original
      // exception.
      date=BasicFunktionBean.datetoStringformat (new Date (), format);
    } catch (Exception e) {
      throw new JspException (e.toString ());
    } // catch

    // und ausgeben
    JspWriter writer =pageContext.getOut ();

    try {
      // The date is printed before the body is evaluated, so it appears ahead of any body content.
      writer.print (date);
    } catch (IOException e) {
      throw new JspException (e.toString ());
    } // catch

    // EVAL_BODY_INCLUDE renders the body unchanged after the date.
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
    // The pattern is cleared when the container releases the handler.
    format=null;

   } // release

} // Klasse
