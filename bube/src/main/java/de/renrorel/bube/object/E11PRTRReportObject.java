/*
 * Bundles the parts of one E11PRTR report: three single objects and seven arrays of list or detail
 * objects. They are filled through setters or the all-argument constructor and read back through
 * the matching getters. No value is checked or copied: getters return the stored references and
 * setters store the given ones. reset sets all ten fields to null and is run by the no-argument
 * constructor. cloning returns a shallow copy that shares every referenced object and array with
 * the original.
 */
package de.renrorel.bube.object;

import java.io.Serializable;

public class
  E11PRTRReportObject
implements
  Serializable
, Cloneable
{
  /**
   * Fixed stream ID: changing it makes instances serialized earlier unreadable by this class.
   */
  private final static long serialVersionUID = 7987736099466499909L;

  public static final String CLASS_KEY = "E11PRTRReportObject";

  /**
   * The fields have no access modifier, so any class in package de.renrorel.bube.object can read
   * and write them directly without going through the setters.
   */
  EBetrstObject        eBetrstObject        = null;
  SArbObject           sArbObject           = null;
  PBetriebObject       pBetriebObject       = null;
  PTaetListObject[]    pTaetListObject      = null;
  PFreisListObject[]   pFreisListObject_Luft=null; 
  /**
   * The _CheckList arrays are separate fields from pTaetListObject and pFreisListObject_Luft, even
   * where the element type is the same. Setting one leaves the other as it was.
   */
  PTaetListObject[]    pTaetListObject_CheckList     = null;
  PFreisListObject[]   pFreisListObject_CheckList    = null;
  PVabwListObject[]    pVabwListObject_CheckList     = null;
  PVabfListObject[]    pVabfListObject_CheckList     = null;
  PFreisObject[]       pFreisObject_Luft             = null;


  
  /**
   * constructor
   */
  public E11PRTRReportObject()
  {
    reset();
  } // constructor -------------------------------------------------------------

  public EBetrstObject getEBetrstObject()
   {
     return eBetrstObject;
   }

   public SArbObject getSArbObject()
   {
     return sArbObject;
   }

   public PBetriebObject getPBetriebObject()
   {
     return pBetriebObject;
   }

   /**
    * Returns the stored array itself, so a caller writing into it changes this report object; the
    * other array getters behave the same way.
    */
   public PTaetListObject[] getPTaetListObject()
   {
     return pTaetListObject;
   }

   public PFreisListObject[] getPFreisListObject_Luft()
   {
     return pFreisListObject_Luft;
   }

   public PTaetListObject[] getPTaetListObject_CheckList()
   {
     return pTaetListObject_CheckList;
   }

   public PFreisListObject[] getPFreisListObject_CheckList()
   {
     return pFreisListObject_CheckList;
   }

   public PVabwListObject[] getPVabwListObject_CheckList()
   {
     return pVabwListObject_CheckList;
   }

   public PVabfListObject[] getPVabfListObject_CheckList()
   {
     return pVabfListObject_CheckList;
   }

   public PFreisObject[] getPFreisObject_Luft()
   {
     return pFreisObject_Luft;
   }

   public void setEBetrstObject(EBetrstObject eBetrstObject)
   {
     this.eBetrstObject = eBetrstObject;
   }

   public void setSArbObject(SArbObject sArbObject)
   {
     this.sArbObject = sArbObject;
   }

   public void setPBetriebObject(PBetriebObject pBetriebObject)
   {
     this.pBetriebObject = pBetriebObject;
   }

   /**
    * Keeps the caller's array reference, so later changes the caller makes to that array show up
    * here too.
    */
   public void setPTaetListObject(PTaetListObject[] pTaetListObject)
   {
     this.pTaetListObject = pTaetListObject;
   }

   public void setPFreisListObject_Luft(PFreisListObject[] pFreisListObject_Luft)
   {
     this.pFreisListObject_Luft = pFreisListObject_Luft;
   }

   public void setPTaetListObject_CheckList(
       PTaetListObject[] pTaetListObject_CheckList)
   {
     this.pTaetListObject_CheckList = pTaetListObject_CheckList;
   }

   public void setPFreisListObject_CheckList(
       PFreisListObject[] pFreisListObject_CheckList)
   {
     this.pFreisListObject_CheckList = pFreisListObject_CheckList;
   }

   public void setPVabwListObject_CheckList(
       PVabwListObject[] pVabwListObject_CheckList)
   {
     this.pVabwListObject_CheckList = pVabwListObject_CheckList;
   }

   public void setPVabfListObject_CheckList(
       PVabfListObject[] pVabfListObject_CheckList)
   {
     this.pVabfListObject_CheckList = pVabfListObject_CheckList;
   }

   public void setPFreisObject_Luft(PFreisObject[] pFreisObject_Luft)
   {
     this.pFreisObject_Luft = pFreisObject_Luft;
   }

   /**
   * constructor with all attributes
   */
   public E11PRTRReportObject(
                   	EBetrstObject        eBetrstObject        
                   ,SArbObject           sArbObject           
                   ,PBetriebObject       pBetriebObject       
                   ,PTaetListObject[]    pTaetListObject      
                   ,PFreisListObject[]   pFreisListObject_Luft 
                   ,PTaetListObject[]    pTaetListObject_CheckList        
                   ,PFreisListObject[]   pFreisListObject_CheckList      
                   ,PVabwListObject[]    pVabwListObject_CheckList       
                   ,PVabfListObject[]    pVabfListObject_CheckList       
                   ,PFreisObject[]       pFreisObject_Luft               
                   ) 
  {
    // Stores each argument as given, nulls included. reset is not called, since all ten fields are
    // assigned here anyway.
    this.eBetrstObject         = eBetrstObject          ;
    this.sArbObject            = sArbObject             ;
    this.pBetriebObject        = pBetriebObject         ;
    this.pTaetListObject       = pTaetListObject        ;
    this.pFreisListObject_Luft  = pFreisListObject_Luft  ;
    this.pTaetListObject_CheckList        = pTaetListObject_CheckList         ;
    this.pFreisListObject_CheckList       = pFreisListObject_CheckList        ;
    this.pVabwListObject_CheckList        = pVabwListObject_CheckList         ;
    this.pVabfListObject_CheckList        = pVabfListObject_CheckList         ;
    this.pFreisObject_Luft                = pFreisObject_Luft                 ;
  } // constructor

  /**
   * Only the references are cleared. The objects and arrays they pointed to are left intact for
   * anyone else still holding them.
   */
  public void reset()
  {
    eBetrstObject         = null;
    sArbObject            = null;
    pBetriebObject        = null;
    pTaetListObject       = null;
    pFreisListObject_Luft = null;
    
    pTaetListObject_CheckList        = null;
    pFreisListObject_CheckList       = null;
    pVabwListObject_CheckList        = null;
    pVabfListObject_CheckList        = null;
    pFreisObject_Luft                = null;
    
  } // reset

  /**
   * Object.clone copies only the ten references. A change inside a shared array or object is seen
   * through both copies, while replacing a field through a setter on one copy does not affect the
   * other.
   */
  public E11PRTRReportObject cloning()
  throws CloneNotSupportedException
  {
    return (E11PRTRReportObject) clone();
  } // cloning

  public String toString()
  {
    // Returns a fixed description, not the field values.
    return "Eintrags-Objekt zur Verwaltung aller Daten für den E11PRTR-Report";
  } // toString

} // E11PRTRReportObject
