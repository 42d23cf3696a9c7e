/*
 * Holds one entry of EAn list data: scalar fields plus three arrays of child list objects. Each
 * text field has three readers: the raw getter, a ...String getter that passes the value through
 * BasicFunktionBean.defaultString, and a ...CutString getter that applies
 * BasicFunktionBean.cutLongString before defaultString. intkey alone decides identity, because
 * compare, equals and hashCode read only that field. Since the class implements Comparator, any
 * instance can also be handed to a sort as the comparator for a list of these entries.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.util.CommonUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Objects;

public class
  EAnListObject
implements
  Comparator
, Serializable
, Cloneable
{
  /**
   * Fixed stream ID: changing it makes instances serialized earlier unreadable by this class.
   */
  private final static long serialVersionUID = -6765138259517148529L;

  public static final String CLASS_KEY = "EAnListObject";

  private Long    intkey               =null;
  private String  nr                   =null;
  private String  name                 =null;
  private String  nr4bv                =null;
  private String  epflicht             =null;
  private String  erklart              =null;
  private String  geheimktext          =null;
  private String  nrivu                =null;
  private String  nrprtr               =null;
  private BigDecimal     leistung              =null;
  private String  leistein             =null;
  private String  leistbez             =null;

  /**
   * The three child arrays are stored and returned by reference, and cloning shares them as well.
   */
  private EGhsListObject[] eGhsListObject=null;
  private EEvListObject[] eEvListObject=null;
  private EGesamtEmisListObject[] eGesamtEmisListObject =null;

  
  /**
   * constructor
   */
  public EAnListObject()
  {
    reset();
  } // constructor -------------------------------------------------------------

  public Long getIntkey()
  {
    return intkey;
  } // getIntkey


  public String getNr()
  {
    return nr;
  } // getNr

  public String getName()
  {
    return name;
  } // getName

  public String getNr4bv()
  {
    return nr4bv;
  } // getNr4bv

  public String getEpflicht()
  {
    return epflicht;
  } // getEpflicht

  public String getErklart()
  {
    return erklart;
  } // getErklart

  public String getGeheimktext()
  {
    return geheimktext;
  } // getGeheimktext


  public String getNrivu()
  {
    return nrivu;
  } // getNrivu

  public String getNrprtr()
  {
    return nrprtr;
  } // getNrprtr

  public BigDecimal getLeistung()
  {
    return leistung;
  } // getLeistung
     
  public String getLeistein()
  {
    return leistein;
  } // getLeistein
      
  public String getLeistbez()
  {
    return leistbez;
  } // getLeistbez    
  
  public EGhsListObject[] getEGhsListObject()
  {
    return eGhsListObject;
  } // getEGhsListObject
  
  public EEvListObject[] getEEvListObject()
  {
    return eEvListObject;
  } // getEEvListObject

  public EGesamtEmisListObject[] getEGesamtEmisListObject()
  {
    return eGesamtEmisListObject;
  } // getEGesamtEmisListObject

  /**
   * intkey is first turned into a String with changeLongToString, so callers of this getter get
   * text instead of a Long.
   */
  public String getIntkeyString()
  {
    return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(intkey));
  } // getIntkeyString

  public String getNrString()
  {
    return BasicFunktionBean.defaultString(nr);
  } // getNrString

  public String getNameString()
  {
    return BasicFunktionBean.defaultString(name);
  } // getNameString

  public String getNr4bvString()
  {
    return BasicFunktionBean.defaultString(nr4bv);
  } // getNr4bvString

  public String getEpflichtString()
  {
    return BasicFunktionBean.defaultString(epflicht);
  } // getEpflichtString

  public String getErklartString()
  {
    return BasicFunktionBean.defaultString(erklart);
  } // getErklartString

  public String getGeheimktextString()
  {
    return BasicFunktionBean.defaultString(geheimktext);
  } // getGeheimktextString


  public String getNrivuString()
  {
    return BasicFunktionBean.defaultString(nrivu);
  } // getNrivuString

  public String getNrprtrString()
  {
    return BasicFunktionBean.defaultString(nrprtr);
  } // getNrprtrString

  /**
   * Passes the BigDecimal itself to defaultString without rounding, unlike getLeistungKommaString.
   */
  public String getLeistungString()
  {
    return BasicFunktionBean.defaultString(leistung);
  } // getLeistungString
     

  public String getLeistungKommaString()
  {
    // CommonUtils.getRoundedString turns leistung into a rounded string before defaultString is
    // applied, so any rounding rule lives in that call, not here.
    return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(leistung));
  } // getLeistungKommaString
	        
  public String getLeisteinString()
  {
    return BasicFunktionBean.defaultString(leistein);
  } // getLeisteinString
      
  public String getLeistbezString()
  {
    return BasicFunktionBean.defaultString(leistbez);
  } // getLeistbezString    
  
	 /**
	  * Follows the same steps as getIntkeyString. Only the text fields below go through
	  * cutLongString.
	  */
	 public String getIntkeyCutString()
	 {
	   return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(intkey));
	 } // getIntkeyCutString
	 
	 public String getNrCutString()
	 {
	   // cutLongString runs first and defaultString is applied to its result. Every other
	   // ...CutString getter for a text field uses this same order.
	   return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(nr));
	 } // getNrCutString
	 
	 public String getNameCutString()
	 {
	   return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(name));
	 } // getNameCutString
	 
	 public String getNr4bvCutString()
	 {
	   return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(nr4bv));
	 } // getNr4bvCutString
	 
	 public String getEpflichtCutString()
	 {
	   return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(epflicht));
	 } // getEpflichtCutString
	 
	 public String getErklartCutString()
	 {
	   return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(erklart));
	 } // getErklartCutString
	 
	 public String getGeheimktextCutString()
	 {
	   return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(geheimktext));
	 } // getGeheimktextCutString
	 
	 public String getNrivuCutString()
	 {
	   return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(nrivu));
	 } // getNrivuCutString
	 
	 public String getNrprtrCutString()
	 {
	   return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(nrprtr));
	 } // getNrprtrCutString
	 	    
	 public String getLeisteinCutString()
	 {
	   return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(leistein));
	 } // getLeisteinCutString
	 
	 public String getLeistbezCutString()
	 {
	   return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(leistbez));
	 } // getLeistbezCutString

  public void setIntkey(Long intkey)
  {
    this.intkey = intkey;
  } // setIntkey


  public void setNr(String nr)
  {
    this.nr = nr;
  } // setNr

  public void setName(String name)
  {
    this.name = name;
  } // setName

  public void setNr4bv(String nr4bv)
  {
    this.nr4bv = nr4bv;
  } // setNr4bv

  public void setEpflicht(String epflicht)
  {
    this.epflicht = epflicht;
  } // setEpflicht

  public void setErklart(String erklart)
  {
    this.erklart = erklart;
  } // setErklart

  public void setGeheimktext(String geheimktext)
  {
    this.geheimktext = geheimktext;
  } // setGeheimktext


  public void setNrivu(String nrivu)
  {
    this.nrivu = nrivu;
  } // setNrivu

  public void setNrprtr(String nrprtr)
  {
    this.nrprtr = nrprtr;
  } // setNrprtr
     
  public void setLeistung(BigDecimal leistung)
  {
    this.leistung = leistung;
  } // setLeistung
      
  public void setLeistein(String leistein)
  {
    this.leistein = leistein;
  } // setLeistein
         
  public void setLeistbez(String leistbez)
  {
    this.leistbez = leistbez;
  } // setLeistbez
  
  public void setEGhsListObject(EGhsListObject[] eGhsListObject)
  {
    this.eGhsListObject = eGhsListObject;
  } // setEGhsListObject
  
  public void setEEvListObject(EEvListObject[] eEvListObject)
  {
    this.eEvListObject = eEvListObject;
  } // setEEvListObject
  
  public void setEGesamtEmisListObject(EGesamtEmisListObject[] eGesamtEmisListObject)
  {
    this.eGesamtEmisListObject = eGesamtEmisListObject;
  } // setEGesamtEmisListObject
  
  
  /**
   * constructor with references to other list-passes
   */
  public EAnListObject(Long intkey,
		  			   String nr,
		  			   String name,
		  			   String nr4bv,
		  			   String epflicht,
		  			   String erklart,
		  			   String geheimktext,
		  			   String nrivu,
		  			   String nrprtr,
		  			   BigDecimal leistung,
		  			   String leistein,
		  			   String leistbez,
		  			   EGhsListObject[] eGhsListObject,
		  			   EEvListObject[] eEvListObject,
		  			   EGesamtEmisListObject[] eGesamtEmisListObject)
  {
    // Stores every argument as given, with no validation, and keeps the three arrays by reference
    // rather than copying them.
    this.intkey       =intkey       ;
    this.nr           =nr           ;                   
    this.name         =name         ;                 
    this.nr4bv        =nr4bv        ;                
    this.epflicht     =epflicht     ;             
    this.erklart      =erklart      ;              
    this.geheimktext  =geheimktext  ;          
    this.nr4bv        =nr4bv        ;                    
    this.nrivu        =nrivu        ;                 
    this.nrprtr       =nrprtr       ;                
    this.leistung     =leistung     ;                
    this.leistein     =leistein     ;                
    this.leistbez     =leistbez     ; 
    this.eGhsListObject= eGhsListObject;
    this.eEvListObject = eEvListObject;
    this.eGesamtEmisListObject = eGesamtEmisListObject;
  } // constructor

  /**
   * Nulls every field, including the three child arrays. The no-argument constructor runs this, so
   * a fresh instance has no key and compares and hashes as a keyless entry.
   */
  public void reset()
  {
    intkey=null;
    nr=null;
    name=null;
    nr4bv=null;
    epflicht=null;
    erklart=null;
    geheimktext=null;
    nr4bv=null;
    nrivu=null;
    nrprtr=null;
    leistung=null;
    leistein=null;
    leistbez=null;
    eGhsListObject=null;
    eEvListObject=null;
    eGesamtEmisListObject=null;
  } // reset

  /**
   * Object.clone gives a shallow copy: the clone shares the child arrays, and their entries, with
   * the original.
   */
  public EAnListObject cloning()
  throws CloneNotSupportedException
  {
    return (EAnListObject) clone();
  } // cloning

  /**
   * Both arguments are cast, so anything other than an EAnListObject throws ClassCastException.
   * The order comes only from BasicFunktionBean.compareLongValue on the two intkeys, and the
   * fields of the instance used as comparator play no part.
   */
  public int compare(Object obj1, Object obj2)
  {
    return (BasicFunktionBean.compareLongValue(((EAnListObject)obj1).intkey,((EAnListObject)obj2).intkey));
  } // compare

  /**
   * Objects.equals treats two null intkeys as equal, so all entries without a key equal each
   * other. null and other types give false.
   */
  public boolean equals(Object obj)
  {
    // instanceof also accepts subclasses, which then match on intkey alone.
    if (!(obj instanceof EAnListObject)) return false;
    return Objects.equals(intkey, ((EAnListObject)obj).intkey);
  } // equals

  public int hashCode()
  {
    // Hashes only intkey, in line with equals: equal keys give equal hashes, and a null key hashes
    // to 0 like any other keyless entry.
    return Objects.hashCode(intkey);
  } // hashCode

  public String toString()
  {
    // Returns a fixed description, not the field values, so it cannot tell two entries apart.
    return "Listen-Objekt zur Verwaltung aller Daten f\u00fcr die EAn";
  } // toString

} // EAnListObject
