/*
 * Holds one module value, one year value and an array of Long IDs, and lets callers add or remove
 * one ID at a time. addLevel0ID and removeLevel0ID both check their three arguments first. Each
 * then rebuilds the ID list in a Vector from the current array and stores a new Long[], or null
 * once nothing is left, so after either call the array has no null slots and is never empty.
 * checkRequired reports whether all three fields are set, and reset, which the constructor runs,
 * clears them.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.objectinterface.CheckInterface;
import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Vector;

import org.apache.log4j.Logger;

public class
  DesktopObject
implements
  Serializable
, Cloneable
, CheckInterface
{
  /**
   * Fixed stream ID: changing it makes instances serialized earlier unreadable by this class.
   */
  private final static long serialVersionUID = 5397559025581178188L;

  /**
   * Static, so the logger is not part of the serialized state.
   */
  private static Logger log = Logger.getLogger(DesktopObject.class);

  public static final String CLASS_KEY = "DesktopObject";
  
  private String modul = null;
  private String jahr = null;
  /**
   * addLevel0ID and removeLevel0ID replace this with a freshly built array, but setAllLevel0ID
   * stores whatever array it is given, including one with null slots or no elements.
   */
  private Long[] allLevel0ID = null;

  
  /**
   * constructor
   */
  public DesktopObject()
  {
    reset();
  } // constructor -------------------------------------------------------------

  public String getModul()
  {
    return modul;
  } // getModul
   
  public String getJahr()
  {
    return jahr;
  } // getJahr
     
  /**
   * Returns the stored array itself, so writing into it changes this object's state.
   */
  public Long[] getAllLevel0ID()
  {
    return allLevel0ID;
  } // getAllLevel0ID

  public void setModul(String modul)
  {
    this.modul = modul;
  } // setModul
     
  public void setJahr(String jahr)
  {
    this.jahr = jahr;
  } // setJahr
 
  public void setAllLevel0ID(Long[] allLevel0ID)
  {
    this.allLevel0ID = allLevel0ID;
  } // setAllLevel0ID

  public void reset()
  {
    modul = null;
    jahr = null;    
    allLevel0ID = null;
  } // reset

  /**
   * Object.clone makes a shallow copy, so the clone shares the same allLevel0ID array.
   */
  public DesktopObject cloning()
  throws CloneNotSupportedException
  {
    return (DesktopObject) clone();
  } // cloning

  public String toString()
  {
    return "Eintrags-Objekt zur Verwaltung aller Daten des Desktops";
  } // toString

  /**
   * An empty array still passes, because only a null allLevel0ID counts as missing.
   */
  public boolean checkRequired()
  {
    log.debug("Methodenbeginn");
    boolean checked = true;
    if (BasicFunktionBean.isEmpty(modul) ||
        BasicFunktionBean.isEmpty(jahr) ||
        allLevel0ID == null)
    {
      checked = false;
    } // if
    log.debug("Rückgabeparameter <- " + checked);
    return checked;
  } // checkRequired
  
   /**
    * Methode zum Hinzufuegen einer weiteren Level0ID
    */
  public void addLevel0ID(
                         String modul
                        ,String jahr
                        ,Long   level0ID
                     	) throws Exception
  {
    // On success, modul and jahr are overwritten with the arguments and level0ID is appended after
    // the existing non-null IDs. Duplicates are kept, so adding 7 to {5, null, 7} gives {5, 7, 7}.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> modul: "+modul);
    log.debug("Methodenparameter -> jahr: "+jahr);
    log.debug("Methodenparameter -> level0ID: "+level0ID);
    // An empty modul or jahr, or a null level0ID, changes nothing and ends in the
    // ParameterException of the else branch.
    if (  !BasicFunktionBean.isEmpty(modul)
        &&!BasicFunktionBean.isEmpty(jahr)
        &&    level0ID != null)
    {
      Vector vec = new Vector(1,1);
      try
      {	
        if (   this.allLevel0ID!=null
        	 &&this.allLevel0ID.length>0
           )
        {
          for (int i=0;i<this.allLevel0ID.length;i++)
          {
            // Null slots are skipped while copying, so the new array is compacted.
            if (this.allLevel0ID[i]!=null)vec.add(this.allLevel0ID[i]);
          }
          vec.add(level0ID);
        }else{
          vec.add(level0ID);
        }

        this.modul = modul;
        this.jahr = jahr;
        if (      vec!=null
        	    &&vec.size()>0
           )   this.allLevel0ID = (Long[]) vec.toArray(new Long[vec.size()]);
        else   this.allLevel0ID = null;
      }
      catch (Exception ex)
      {
        log.error("**** Fehler: " + ex + " ****");
        // The exception is logged and rethrown unchanged.
        throw ex;
      }
      log.debug("Methodenende");
    }else{
      log.warn("Methodenparameter modul ("+modul+"), jahr ("+jahr+") oder level0ID ("+level0ID+") nicht korrekt");
      throw new ParameterException("Methodenparameter modul ("+modul+"), jahr ("+jahr+") oder level0ID ("+level0ID+") nicht korrekt");
    }
  }
  
   /**
    * Methode zum Entfernen einer Level0ID
    */
  public void removeLevel0ID(
		  				     String modul
	                        ,String jahr
	                        ,Long   level0ID
	                     	) throws Exception
  {
    // Unlike addLevel0ID, modul and jahr are only checked here and never stored. Every entry equal
    // to level0ID is dropped, not just the first, so removing 7 from {5, 7, null, 7} gives {5}.
    log.debug("Methodenbeginn");
    log.debug("Methodenparameter -> modul: "+modul);
    log.debug("Methodenparameter -> jahr: "+jahr);
    log.debug("Methodenparameter -> level0ID: "+level0ID);
    if (  !BasicFunktionBean.isEmpty(modul)
        &&!BasicFunktionBean.isEmpty(jahr)
        &&    level0ID != null)
    {
      Vector vec = new Vector(1,1);
      try
      {	
        if (   this.allLevel0ID!=null
        	 &&this.allLevel0ID.length>0
           )
        {
          for (int i=0;i<this.allLevel0ID.length;i++)
          {
            if (      this.allLevel0ID[i]!=null
            	   && !this.allLevel0ID[i].equals(level0ID)
            	 )
            {
            	vec.add(this.allLevel0ID[i]);
            }
          }
        }
        // Removing the last ID, for example 7 from {7}, leaves the Vector empty and sets the field
        // to null rather than to an empty array.
        if (      vec!=null
        	    &&vec.size()>0
           )   this.allLevel0ID = (Long[]) vec.toArray(new Long[vec.size()]);
        else   this.allLevel0ID = null;
      }
      catch (Exception ex)
      {
        log.error("**** Fehler: " + ex + " ****");
        throw ex;
      }
      log.debug("Methodenende");
    }else{
      log.warn("Methodenparameter modul ("+modul+"), jahr ("+jahr+") oder level0ID ("+level0ID+") nicht korrekt");
      throw new ParameterException("Methodenparameter modul ("+modul+"), jahr ("+jahr+") oder level0ID ("+level0ID+") nicht korrekt");
    }
  }
  
} // DesktopObject
