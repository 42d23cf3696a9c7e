package de.renrorel.bube.commons.struts.tag;

import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.special.object.ProjectDataObject;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Struts-Tag, um zu erkennen, ob der in der Session eingeloggte User bestimmte Rechte an einer Seite besitzt.
 */
public class RechteTag
 extends TagSupport {

//------------------------------------------------------------------------------------------------------------------------------------
// allgemeine Variablen
//------------------------------------------------------------------------------------------------------------------------------------

  private static final long serialVersionUID = -3281615052050129773L;

//------------------------------------------------------------------------------------------------------------------------------------
// Variablen
//------------------------------------------------------------------------------------------------------------------------------------

  /** Session-Feld, wo sich die Rechte befinden */
  private String name ="";
  /** Seite, wo man was wissen will */
  private String page ="";
  /** Mindestrecht das auf einer Seite vorhanden sein muss, damit Tag erfuellt ist */
  private String minright ="";
  /** Recht, dass auf einer Seite vorhanden sein muss, damit Tag erfuellt ist */
  private String equalright ="";
  /** Tag so betrachten, als waere er in einer Bearbeitung - Standard ist false */
  private String usebearb ="";
  /** Tag ist auf eine Menge von bestimmten Gruppen beschraenkt - Zielgruppe und nicht Aktivitaeten */
  private String ingroups ="";

  /**
   * getter-Methode, um Name zu erhalten
   */
  public String getName () {

    return name;

  } // getName

  /**
   * getter-Methode, um Page zu erhalten
   */
  public String getPage () {

    return page;

  } // getPage

  /**
   * getter-Methode, um Minright zu erhalten
   */
  public String getMinright () {

    return minright;

  } // getMinright

  /**
   * getter-Methode, um Equalright zu erhalten
   */
  public String getEqualright () {

    return equalright;

  } // getEqualright

  /**
   * getter-Methode, um Usebearb zu erhalten
   */
  public String getUsebearb () {

    return usebearb;

  } // getUsebearb

  /**
   * getter-Methode, um Ingroups zu erhalten
   */
  public String getIngroups () {

    return ingroups;

  } // getIngroups

//------------------------------------------------------------------------------------------------------------------------------------

  /**
	 * setter-Methode, um Name festzulegen
	 */
	public void setName (String name) {

		this.name =name;

	} // setName

	/**
	 * setter-Methode, um Page festzulegen
	 */
	public void setPage (String page) {

		this.page =page;

	} // setPage

	/**
	 * setter-Methode, um Minright festzulegen
	 */
	public void setMinright (String minright) {

		this.minright =minright;

	} // setMinright

	/**
	 * setter-Methode, um Equalright festzulegen
	 */
	public void setEqualright (String equalright) {

		this.equalright =equalright;

	} // setEqualright

	/**
	 * setter-Methode, um Usebearb festzulegen
	 */
	public void setUsebearb (String usebearb) {

		this.usebearb =usebearb;

	} // setUsebearb

	/**
	 * setter-Methode, um Ingroups festzulegen
	 */
	public void setIngroups (String ingroups) {

		this.ingroups =ingroups;

	} // setIngroups

//------------------------------------------------------------------------------------------------------------------------------------
// Methoden
//------------------------------------------------------------------------------------------------------------------------------------

  /**
   * Methode, um die Rechte des Users zu pruefen und danach den Body auszugeben!
   */
  public int doStartTag()
    throws JspException {

    // Two modes: with ingroups set, only the user's group is matched against that list and all
    // rights attributes are ignored; otherwise the page right is checked and the result cached in
    // the session. The body is included only when the check passes.
    boolean valid =false;
    HttpSession session =pageContext.getSession ();
    String tempValid =null;
    String benutzgr =null;
    String bearb =null;
    ProjectDataObject projectDataObject =null;

    // Check:   ist die Tag auf bestimmte Zielgruppen reduziert?
    //          dann soll nur auf diese geachtet werden und ansonsten nichts
    if (BasicFunktionBean.isNotEmpty (ingroups)) {
      //Check Zielgruppe des Users
      UserObject bean =null;
      //Variablen beschaffen
      Object obj =session.getAttribute ("UserObject");
      // Without a UserObject in the session the body is skipped.
      if (obj != null) {
        bean =(UserObject)obj;
        benutzgr =bean.getBenutzgrString ();
        // Benutzergruppen aufsplitten
        String [] groups =ingroups.split (",");
        // The list is split on commas without trimming and compared case-sensitively, so "A, B"
        // contains " B", which matches only a group string with a leading space.
        for (String group :groups) {
          if (benutzgr.equals (group)) {
            // ueberpruefte Gruppe ist Zielgruppe des Users also valid
            valid =true;
            break;
          } // if
        } // for
      } // if
    } else {
      // Check: Checken, ob auf bestimmte Bearbeitung in Projekt(!!!) geguckt werden soll,
      //        falls keine ProjectDataObject besteht oder noch nicht drin steht, lieber auf false
      //        gehen, damit nicht immer Default-Rechte gesetzt werden
      if (BasicFunktionBean.booleanValue (usebearb)) {
        // With usebearb on but no ProjectDataObject, bearb stays null and the check still runs
        // with checkBearb true.
        projectDataObject=(ProjectDataObject)session.getAttribute ("ProjectDataObject");
        //gibt es Bearbeitung als Wert, sonst einfach nur usebearb auf false
        if (projectDataObject != null)
          bearb=projectDataObject.getBearb ();
      } // if
      // gibt es Werte zum checken
      tempValid =(String)session.getAttribute (BasicFunktionBean.changeStringEmpty (name) + "_"
                                              +BasicFunktionBean.changeStringEmpty (page) + "_"
                                              +BasicFunktionBean.changeStringEmpty (minright) + "_"
                                              +BasicFunktionBean.changeStringEmpty (equalright) + "_"
                                              +BasicFunktionBean.changeStringEmpty (usebearb) + "_"
                                              +BasicFunktionBean.changeStringEmpty (bearb));
      // The cache key joins name, page, minright, equalright, usebearb and bearb, each passed
      // through changeStringEmpty, with underscores, so a change in any one of them gives a
      // separate entry. A stored result is reused for the rest of the session; this class never
      // removes it, so later changes to the rights in the session do not affect a key already
      // checked.
      if (BasicFunktionBean.isEmpty (tempValid)) {
        // Rechte pruefen
        valid=checkRechteValues (session, name, page, minright, equalright, BasicFunktionBean.booleanValue (usebearb), bearb);
        //Ergebnis der Rechte-Abfrage in Session packen
        session.setAttribute (BasicFunktionBean.changeStringEmpty (name) + "_"
                             +BasicFunktionBean.changeStringEmpty (page) + "_"
                             +BasicFunktionBean.changeStringEmpty (minright) + "_"
                             +BasicFunktionBean.changeStringEmpty (equalright) + "_"
                             +BasicFunktionBean.changeStringEmpty (usebearb) + "_"
                             +BasicFunktionBean.changeStringEmpty (bearb),
                              BasicFunktionBean.booleantoString (valid));
      } else {
        // Bestandteile sind schon analysiert worden:
        // boolesches Ergebnis aus String machen
        // fuer die Ausgabe in BodyTag
        valid=BasicFunktionBean.booleanValue (tempValid);
      } // if
    } // if

    // Body dieser Tag-Komponente erwuenscht?
    if (valid)
      return EVAL_BODY_INCLUDE;
     else
      return SKIP_BODY;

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
    name ="";
    page ="";
    minright ="";
    equalright ="";
    usebearb ="";

  } // release

//--------------------------------------------------------------------------------------------------------------------------------------

  /**
   * Methode, um Rechte von Seite an User zu erhalten und zu &uuml;berpr&uuml;fen.
   */
  private boolean checkRechteValues (HttpSession session, String name, String page, String minright, String equalright, boolean checkBearb,
                                     String bearb)
  	       throws JspException {

    // Check, ob mitgegebene Parameter plausibel erscheinen
    if (   session == null
        || BasicFunktionBean.isEmpty (name)
        || BasicFunktionBean.isEmpty (page))
      throw new JspException ("Methodenparameter session (" + session + "), name (" + name + ") oder page (" + page + ") nicht korrekt");


    // Rights are the strings "RO" and "RW". minright takes precedence: "RO" accepts either right,
    // "RW" only "RW". equalright is used only without minright and needs the exact value. Any
    // other value, or neither attribute set, gives false.
    String rechtBySeite =null;
    boolean valueOut =false;

    //Rechte an dieser Seite holen
    rechtBySeite=getRechtBySeite (session, name, page, checkBearb, bearb);

    //Methode abbrechen, wenn keine Rechte zurueckgekommen sind
    if (BasicFunktionBean.isEmpty (rechtBySeite)) {
    	// A page without a right denies access whatever minright or equalright say.
    	valueOut=false;
    	return valueOut;
    } // if

    if (BasicFunktionBean.isNotEmpty (minright)) {
      //Rechte mind. RO == User darf lesen, aber nicht aendern UND mind. RW == User darf lesen und aendern
      if (   BasicFunktionBean.isNotEmpty (rechtBySeite)
    		  && (   "RO".equals (rechtBySeite)
    				  || "RW".equals (rechtBySeite) )
          && "RO".equals (minright)) {
        //Rechte sind mind. RO
        valueOut=true;
        return valueOut;
      } //if
      //Rechte sind genau RW
      if (   BasicFunktionBean.isNotEmpty (rechtBySeite)
          && "RW".equals (rechtBySeite)
          && "RW".equals (minright)) {
        //Rechte sind RW also genug Rechte in Session!
        valueOut=true;
        return valueOut;
      } // if
    } else {
      if (BasicFunktionBean.isNotEmpty (equalright)) {
        //Rechte sind RO also passt RO oder Rechte sind RW also passt RW
        if (   BasicFunktionBean.isNotEmpty (rechtBySeite)
      		  && "RO".equals (rechtBySeite)
      		  && "RO".equals (equalright)) {
          //passt in Session
          valueOut=true;
          return valueOut;
        } // if
        //Rechte sind RW also passt RW
        if (   BasicFunktionBean.isNotEmpty (rechtBySeite)
            && "RW".equals (rechtBySeite)
            && "RW".equals (equalright)) {
          //Rechte sind RW also genug Rechte in Session!
          valueOut=true;
          return valueOut;
	      } // if
      } else {
        //weder Mindestrecht noch genaues Recht angegeben, also keine Rechte
        valueOut=false;
      } // if-else
    } // if-else

    return valueOut;

  } // checkRechteValues

//------------------------------------------------------------------------------------------------------------------------------------

  /**
   * Methode, um Session abzufragen, ob Rechte vorhanden sind und dann das Recht an der angegebenen Seite zu erhalten.
   */
  private String getRechtBySeite (HttpSession session, String name, String page, boolean checkBearb, String bearb)
         throws JspException {

    // Check, ob mitgegebene Parameter plausibel erscheinen
    if (   session == null
        || BasicFunktionBean.isEmpty (name)
        || BasicFunktionBean.isEmpty (page))
      throw new JspException ("Methodenparameter session (" + session + "), name (" + name + ") oder page (" + page + ") nicht korrekt");

    // The session attribute named by name must hold a RechteBean; if it is missing a JspException
    // is thrown instead of returning no right.
    String valueOut =null;

    RechteBean rechteBean =null;

    // Check, ob User ueberhaupt Rechte in Session hat
    // dann bearbeiten
    if (   session != null
        && session.getAttribute (name) != null)
      rechteBean=(RechteBean)session.getAttribute (name);

    if (rechteBean == null) {
      throw new JspException ("Keine Rechte in Session " + session.getId () + " vorhanden");
    } // if

    //Rechte der entsprechenden Seite holen
    valueOut=rechteBean.getRechtBySeite (page, checkBearb, bearb);

    return valueOut;

  } // getRechtBySeite

//------------------------------------------------------------------------------------------------------------------------------------

} // Klasse
