/*
 * Holds the twenty values of one EAn entry. They are set one by one through setters or all at once
 * through the twenty-argument constructor, and the getters return them unchanged. Unlike
 * EAnListObject there are no formatting getters and no child arrays. As there, compare, equals and
 * hashCode depend only on intkey, and reset, which the no-argument constructor runs, nulls every
 * field.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

public class
  EAnObject
implements
  Comparator
, Serializable
, Cloneable
{
  /**
   * Fixed stream ID: changing it makes instances serialized earlier unreadable by this class.
   */
  private final static long serialVersionUID = -4794746082381127239L;

  public static final String CLASS_KEY = "EAnObject";

  private Long    intkey               =null;
  private String  refkata              =null; 
  private Long    refkey               =null; 
  private Long    refan                =null; 
  private String  nr                   =null;
  private String  name                 =null;
  private String  nr4bv                =null;
  private String  nrivu                =null;
  private String  nrprtr               =null;
  private String  htprtr               =null;
  private String  epflicht             =null;
  private String  erklart              =null;
  private BigDecimal     leistung              =null;
  private String  leistein             =null;
  private String  leistbez             =null;
  private String  geheim               =null;
  private String  geheimb              =null;
  private String  datenhht             =null;
  private String  ejahr                =null;
  /**
   * java.util.Date is mutable and is stored and returned as the same object. A caller changing it
   * changes this entry, and a clone shares it.
   */
  private Date aenddat              =null;

  
  /**
   * constructor
   */
  public EAnObject()
  {
    reset();
  } // constructor -------------------------------------------------------------

  public Long getIntkey()
  {
    return intkey;
  } // getIntkey

  public String getRefkata()
  {
    return refkata;
  } 

  public Long getRefkey()
  {
    return refkey;
  } 

  public Long getRefan()
  {
    return refan;
  } 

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

  public String getNrivu()
  {
    return nrivu;
  } // getNrivu

  public String getNrprtr()
  {
    return nrprtr;
  } // getNrprtr

  public String getHtprtr()
  {
    return htprtr;
  }

  public String getEpflicht()
  {
    return epflicht;
  } // getEpflicht

  public String getErklart()
  {
    return erklart;
  } // getErklart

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

  public String getGeheim()
  {
    return geheim;
  } 

  public String getGeheimb()
  {
    return geheimb;
  } 

  public String getDatenhht()
  {
    return datenhht;
  } 

  public String getEjahr()
  {
    return ejahr;
  } 

  public Date getAenddat()
  {
    return aenddat;
  } // getAenddat
  
  public void setIntkey(Long intkey)
  {
    this.intkey = intkey;
  } 

  public void setRefkata(String refkata)
  {
    this.refkata = refkata;
  } 

  public void setRefkey(Long refkey)
  {
    this.refkey = refkey;
  } 

  public void setRefan(Long refan)
  {
    this.refan = refan;
  } 

  public void setNr(String nr)
  {
    this.nr = nr;
  } 

  public void setName(String name)
  {
    this.name = name;
  } 

  public void setNr4bv(String nr4bv)
  {
    this.nr4bv = nr4bv;
  } 

  public void setNrivu(String nrivu)
  {
    this.nrivu = nrivu;
  } 

  public void setNrprtr(String nrprtr)
  {
    this.nrprtr = nrprtr;
  } 

  public void setHtprtr(String htprtr)
  {
    this.htprtr = htprtr;
  } 

  public void setEpflicht(String epflicht)
  {
    this.epflicht = epflicht;
  } 

  public void setErklart(String erklart)
  {
    this.erklart = erklart;
  } 

  public void setLeistung(BigDecimal leistung)
  {
    this.leistung = leistung;
  } 

  public void setLeistein(String leistein)
  {
    this.leistein = leistein;
  } 

  public void setLeistbez(String leistbez)
  {
    this.leistbez = leistbez;
  } 

  public void setGeheim(String geheim)
  {
    this.geheim = geheim;
  } 

  public void setGeheimb(String geheimb)
  {
    this.geheimb = geheimb;
  } 

  public void setDatenhht(String datenhht)
  {
    this.datenhht = datenhht;
  } 

  public void setEjahr(String ejahr)
  {
    this.ejahr = ejahr;
  } 

  public void setAenddat(Date aenddat)
  {
    this.aenddat = aenddat;
  } 

  /**
   * constructor with all attributes
   */
  public EAnObject(Long intkey,
				 String refkata,
				 Long refkey,
				 Long refan,
				 String nr,
				 String name,
				 String nr4bv,
				 String nrivu,
				 String nrprtr,
				 String htprtr,
				 String epflicht,
				 String erklart,
				 BigDecimal leistung,
				 String leistein,
				 String leistbez,
				 String geheim,
				 String geheimb,
				 String datenhht,
				 String ejahr,
				 Date aenddat)
		{
		    // Assigns all twenty fields directly from the arguments. No argument is checked and
		    // reset is not called.
		    this.intkey = intkey;
		    this.refkata = refkata;
		    this.refkey = refkey;
		    this.refan = refan;
		    this.nr = nr;
		    this.name = name;
		    this.nr4bv = nr4bv;
		    this.nrivu = nrivu;
		    this.nrprtr = nrprtr;
		    this.htprtr = htprtr;
		    this.epflicht = epflicht;
		    this.erklart = erklart;
		    this.leistung = leistung;
		    this.leistein = leistein;
		    this.leistbez = leistbez;
		    this.geheim = geheim;
		    this.geheimb = geheimb;
		    this.datenhht = datenhht;
		    this.ejahr = ejahr;
		    this.aenddat = aenddat;
		  } // constructor

  /**
   * Nulls every field, which also gives the entry a null key for compare, equals and hashCode.
   */
  public void reset()
  {
    intkey=null;
    refkata = null; 
    refkey = null; 
    refan = null; 
    nr=null;
    name=null;
    nr4bv=null;
    nrivu=null;
    nrprtr=null;
    htprtr=null;
    epflicht=null;
    erklart=null;
    leistung=null;
    leistein=null;
    leistbez=null;
    geheim=null;
    geheimb=null;
    datenhht=null;
    ejahr=null;
    aenddat=null;
  } // reset

  /**
   * Object.clone gives a shallow copy. Strings, Longs and BigDecimal cannot be changed, but the
   * aenddat Date object is shared with the original.
   */
  public EAnObject cloning()
  throws CloneNotSupportedException
  {
    return (EAnObject) clone();
  } // cloning

  /**
   * Both arguments are cast, so anything other than an EAnObject throws ClassCastException. Only
   * the two intkeys, compared through BasicFunktionBean.compareLongValue, decide the order.
   */
  public int compare(Object obj1, Object obj2)
  {
    return (BasicFunktionBean.compareLongValue(((EAnObject)obj1).intkey,((EAnObject)obj2).intkey));
  } // compare

  /**
   * Two null intkeys count as equal.
   */
  public boolean equals(Object obj)
  {
    // Subclasses pass this test and match on intkey alone. An EAnListObject with the same intkey
    // is still not equal, because it is not an EAnObject.
    if (!(obj instanceof EAnObject)) return false;
    return Objects.equals(intkey, ((EAnObject)obj).intkey);
  } // equals

  public int hashCode()
  {
    // Hashes only intkey, in line with equals. A null key hashes to 0.
    return Objects.hashCode(intkey);
  } // hashCode

  public String toString()
  {
    // Returns a fixed description, not the field values.
    return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die EAn";
  } // toString
} // EAnObject
