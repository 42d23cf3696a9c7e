package de.renrorel.bube.commons.struts.tag;

import de.renrorel.bube.commons.struts.navtree.statictree.menu.ServletMenu;
import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.Globals;

/**
 * Prints the navigation menu built by ServletMenu from the tag attributes and then includes the
 * body.
 */
public class StaticTreeNavTreeTag
 extends TagSupport {

//------------------------------------------------------------------------------------------------------------------------------------
// allgemeine Variablen
//------------------------------------------------------------------------------------------------------------------------------------

  private static final long serialVersionUID = 8137828384064702666L;
 
//------------------------------------------------------------------------------------------------------------------------------------
// Variablen
//------------------------------------------------------------------------------------------------------------------------------------

  /**
   * Property-Name
   */
  protected String property =null;
  /**
   * page-Wert eines Menues, wenn dieser einmal fix vorgegeben wird
   */
  protected String page =null;
  /**
   * Config-Pfadname
   */
  protected String configpath =null;
  /**
   * Image-Pfadname
   */
  protected String imagepath =null;
  /**
   * Sind wir auf einer statischen Seiten - wenn nicht, wird Pfadname ermittelt
   */
  protected String usesessionconfig =null;
  /**
   * Nutzung Internationalisierung - Default ist nicht nutzen
   */
  protected String uselocale =null;


  /**
   * getter-Methode, um Property zu erhalten
   */
  public String getProperty () {

    return property;

  } // getProperty

  /**
   * getter-Methode, um Page zu erhalten
   */
  public String getPage () {

    return page;

  } // getPage

  /**
   * getter-Methode, um Configpfad zu erhalten
   */
  public String getConfigpath () {

    return configpath;

  } // getConfigpath

  /**
   * getter-Methode, um Imagepfad zu erhalten
   */
  public String getImagepath () {

    return imagepath;

  } // getImagepath

  /**
   * getter-Methode, um Usesessionconfig zu erhalten
   */
  public String getUsesessionconfig () {

    return usesessionconfig;

  } // getUsesessionconfig

  /**
   * getter-Methode, um Uselocale zu erhalten
   */
  public String getUselocale () {

    return uselocale;

  } // getUselocale

//------------------------------------------------------------------------------------------------------------------------------------

  /**
	 * setter-Methode, um Property festzulegen
	 */
	public void setProperty (String property) {

		this.property =property;

	} // setProperty

	/**
	 * setter-Methode, um Page festzulegen
	 */
	public void setPage (String page) {

		this.page =page;

	} // setPage

	/**
	 * setter-Methode, um Configpath festzulegen
	 */
	public void setConfigpath (String configpath) {

		this.configpath =configpath;

	} // setConfigpath

	/**
	 * setter-Methode, um Imagepath festzulegen
	 */
	public void setImagepath (String imagepath) {

		this.imagepath =imagepath;

	} // setImagepath

	/**
	 * setter-Methode, um Usesessionconfig festzulegen
	 */
	public void setUsesessionconfig (String usesessionconfig) {

		this.usesessionconfig =usesessionconfig;

	} // setUsesessionconfig

	/**
	 * setter-Methode, um Uselocale festzulegen
	 */
	public void setUselocale (String uselocale) {

		this.uselocale =uselocale;

	} // setUselocale

//------------------------------------------------------------------------------------------------------------------------------------
// Methoden
//------------------------------------------------------------------------------------------------------------------------------------

  /**
   * Methode, um Navigation auszulesen und ggf. zu generieren!
   */
  public int doStartTag()
    throws JspException {

    // ServletMenu
    ServletMenu sMenu =new ServletMenu ();
    HttpServletRequest request =(HttpServletRequest)pageContext.getRequest ();
    // The page must take part in a session, since the servlet context and the locale are taken
    // from it.
    HttpSession session =pageContext.getSession ();
    ServletContext application =session.getServletContext ();
    // The locale is read from the Struts session key; it is null when none is stored and is passed
    // on unchanged.
    Locale locale =(Locale)session.getAttribute (Globals.LOCALE_KEY);
    String menu =null;

    // Navigation holen
    try {
    	// A new ServletMenu is created for every invocation, so no menu state carries over between
    	// tags. usesessionconfig and uselocale arrive as text and are turned into booleans with
    	// booleanValue. Any failure becomes a JspException carrying only the cause's text.
    	menu=sMenu.generateMenu (request, session, application, locale, page, property, configpath, imagepath,
    			                     BasicFunktionBean.booleanValue (usesessionconfig),
    			                     BasicFunktionBean.booleanValue (uselocale));
    } catch (Exception e) {
      throw new JspException (e.toString ());
    } // catch

    // und ausgeben
    JspWriter writer =pageContext.getOut ();

    try {
      // If generateMenu returns null, JspWriter prints the text "null".
      writer.print (menu);
    } catch (IOException e) {
      throw new JspException (e.toString ());
    } // catch

    // The body follows the printed menu.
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
    page=null;
    configpath=null;
    imagepath=null;
    usesessionconfig=null;
    uselocale=null;

   } // release

} // Klasse
