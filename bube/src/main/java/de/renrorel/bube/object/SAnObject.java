package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;

/**
 *
 * Diese Klasse nimmt alle Daten auf f&uuml;r die Stoffliche Anlage im WEB. <br> <br>
 *
 */
public class SAnObject implements Comparator, Serializable, Cloneable {
    /**
     * Fixed serial version. Changing it makes previously serialized SAnObject instances
     * unreadable.
     */
    private static final long serialVersionUID = 3164958695133214683L;
    /**
     * Public key string, equal to the simple class name.
     */
    public static final String CLASS_KEY = "SAnObject";
	// *********************************************************+++
    // Allgemeine Daten
    private Long intkey                 = null;          
    /**
     * refkat and refkey, like htprtr, u4bv, gfaidnr, agfaidnr, aanlnr, aannr, aend, jahr and
     * aenddat, exist here but not in SAnListObject. The list object carries only a subset of these
     * fields.
     */
    private String refkat               = null;          
    private Long refkey                 = null;
    private String annr                 = null; 
    private String anbez                = null;

    private String nr4bv                = null; 
    private String nrivu                = null; 
    private String nrprtr               = null; 
    private String htprtr               = null; 
    private String u4bv                 = null; 
    private String u11bv                = null; 
    private String u13bv                = null; 
    private String u17bv                = null; 
    private String gfaidnr              = null;          
    private String agfaidnr             = null; 
    private BigDecimal leistung         = null;
    private String leistein             = null;   
    private String leistbez             = null; 

    private String aanlnr               = null;         
    private String aannr                = null; 
    private String aend                 = null;          
    private String jahr                 = null;

    /**
     * Date is the only mutable field type in this class. Both its getter and cloning share the
     * same instance.
     */
    private Date aenddat                = null;
	// *********************************************************+++
	// Getter Methode

    /**
     * @return Long
     */
    public Long getIntkey() {
       return this.intkey;
    }

    /**
     * @return String
     */
    public String getRefkat() {
       return this.refkat;
    }

    /**
     * @return Long
     */
    public Long getRefkey() {
       return this.refkey;
    }

    /**
     * @return String
     */
    public String getAnnr() {
       return this.annr;
    }

	/**
	 * @return String
	 */
	public String getAnbez() {
	   return this.anbez;
	}

	/**
	 * @return String
	 */
	public String getNr4bv() {
	   return this.nr4bv;
	}

	/**
	 * @return String
	 */
	public String getNrivu() {
	   return this.nrivu;
	}

	/**
	 * @return String
	 */
	public String getNrprtr() {
	   return this.nrprtr;
	}

    /**
     * @return String
     */
    public String getHtprtr() {
       return this.htprtr;
    }
    
	/**
	 * @return String
	 */
	public String getU4bv() {
	   return this.u4bv;
	}

	/**
	 * @return String
	 */
	public String getU11bv() {
	   return this.u11bv;
	}

	/**
	 * @return String
	 */
	public String getU13bv() {
	   return this.u13bv;
	}

	/**
	 * @return String
	 */
	public String getU17bv() {
	   return this.u17bv;
	}
	
	/**
	 * @return String
	 */
	public String getGfaidnr() {
	   return this.gfaidnr;
	}

	/**
	 * @return String
	 */
	public String getAgfaidnr() {
	   return this.agfaidnr;
	}

	/**
	 * @return BigDecimal
	 */
	public BigDecimal getLeistung() {
	   return this.leistung;
	}

	/**
	 * @return String
	 */
	public String getLeistein() {
	   return this.leistein;
	}

    /**
     * @return String
     */
    public String getLeistbez() {
       return this.leistbez;
    }
    
	/**
	 * @return String
	 */
	public String getAanlnr() {
	   return this.aanlnr;
	}

	/**
	 * @return String
	 */
	public String getAannr() {
	   return this.aannr;
	}

	/**
	 * @return String
	 */
	public String getAend() {
	   return this.aend;
	}

	/**
	 * @return String
	 */
	public String getJahr() {
	   return this.jahr;
	}
    
	/**
	 * @return Date
	 */
	public Date getAenddat() {
	   // Returns the stored Date itself, so calling setTime on the result changes this object.
	   return this.aenddat;
	}

	// *********************************************************+++
	// Setter Methode
   /**
    * @param Long
    */
   public void setIntkey(Long intkey) {
      this.intkey = intkey;
   }

   /**
    * @param String
    */
   public void setRefkat(String refkat) {
      this.refkat = refkat;
   }

   /**
    * @param Long
    */
   public void setRefkey(Long refkey) {
      this.refkey = refkey;
   }

   /**
    * @param String
    */
   public void setAnnr(String annr) {
      this.annr = annr;
   }

   /**
    * @param String
    */
   public void setAnbez(String anbez) {
      this.anbez = anbez;
   }
   
   /**
    * @param String
    */
   public void setNr4bv(String nr4bv) {
      this.nr4bv = nr4bv;
   }

   /**
    * @param String
    */
   public void setNrivu(String nrivu) {
      this.nrivu = nrivu;
   }

   /**
    * @param String
    */
   public void setNrprtr(String nrprtr) {
      this.nrprtr = nrprtr;
   }

   /**
    * @param String
    */
   public void setHtprtr(String htprtr) {
      this.htprtr = htprtr;
   }

   /**
    * @param String
    */
   public void setU4bv(String u4bv) {
      this.u4bv = u4bv;
   }
   
   /**
    * @param String
    */
   public void setU11bv(String u11bv) {
      this.u11bv = u11bv;
   }

   /**
    * @param String
    */
   public void setU13bv(String u13bv) {
      this.u13bv = u13bv;
   }

   /**
    * @param String
    */
   public void setU17bv(String u17bv) {
      this.u17bv = u17bv;
   }
   
   /**
    * @param String
    */
   public void setGfaidnr(String gfaidnr) {
      this.gfaidnr = gfaidnr;
   }

   /**
    * @param String
    */
   public void setAgfaidnr(String agfaidnr) {
      this.agfaidnr = agfaidnr;
   }

   /**
    * @param BigDecimal
    */
   public void setLeistung(BigDecimal leistung) {
      this.leistung = leistung;
   }

   /**
    * @param String
    */
   public void setLeistein(String leistein) {
      this.leistein = leistein;
   }

   /**
    * @param String
    */
   public void setLeistbez(String leistbez) {
      this.leistbez = leistbez;
   }
    
   /**
    * @param String
    */
   public void setAanlnr(String aanlnr) {
      this.aanlnr = aanlnr;
   }

   /**
    * @param String
    */
   public void setAannr(String aannr) {
      this.aannr = aannr;
   }

   /**
    * @param String
    */
   public void setAend(String aend) {
      this.aend = aend;
   }

   /**
    * @param String
    */
   public void setJahr(String jahr) {
      this.jahr = jahr;
   }
   
   /**
    * @param Date
    */
   public void setAenddat(Date aenddat) {
      this.aenddat = aenddat;
   }
   
   // *********************************************************+++
   // Konstruktor und Schablone
	public SAnObject() {
		  // Delegates to reset, so a new object starts with every field null.
		  this.reset();
	   }
	/**
	* @param intkey
	* @param refkat
	* @param refkey
	* @param annr
	* @param anbez
	* @param nr4bv
	* @param nrivu
	* @param nrprtr
	* @param htprtr
	* @param u4bv
	* @param u11bv
	* @param u13bv
	* @param u17bv
	* @param gfaidnr
	* @param agfaidnr
	* @param leistung
	* @param leistein
	* @param leistbez
	* @param aanlnr
	* @param aannr
	* @param aend
	* @param jahr
	* @param aenddat
	*/
	public SAnObject(
	         Long intkey,
             String refkat,
             Long refkey,
             String annr,
             String anbez,
             String nr4bv,
             String nrivu,
             String nrprtr,
             String htprtr,
             String u4bv,
             String u11bv,
             String u13bv,
             String u17bv,
             String gfaidnr,
             String agfaidnr,
             BigDecimal leistung,
             String leistein,
             String leistbez,
             String aanlnr,
             String aannr,
             String aend,
             String jahr,
             Date aenddat
            ) {

	   // The constructor takes twenty-three parameters, many of them adjacent Strings, so swapped
	   // arguments compile without error. Callers must keep this exact order.
	   this.intkey            = intkey;
       this.refkat            = refkat;
       this.refkey            = refkey;
       this.annr              = annr;
       this.anbez             = anbez;

       this.nr4bv             = nr4bv;
       this.nrivu             = nrivu;
       this.nrprtr            = nrprtr;
       this.htprtr            = htprtr;
       this.u4bv              = u4bv;
       this.u11bv             = u11bv;
       this.u13bv             = u13bv;
       this.u17bv             = u17bv;
       this.gfaidnr           = gfaidnr;
       this.agfaidnr          = agfaidnr;
       this.leistung          = leistung;
       this.leistein          = leistein;
       this.leistbez          = leistbez;
	
       this.aanlnr            = aanlnr;
       this.aannr             = aannr;
	   this.aend              = aend;
	   this.jahr              = jahr;
	   this.aenddat           = aenddat;
	}
/**
 * Bef&uuml;llt die Felder mit leere
 */   
public void reset() {
   // Returns every field to null, the same state as a newly constructed object.
   this.intkey            = null;
   this.refkat            = null;
   this.refkey            = null;
   this.annr              = null;
   this.anbez             = null;

   this.nr4bv             = null;
   this.nrivu             = null;
   this.nrprtr            = null;
   this.htprtr            = null;
   this.u4bv              = null;
   this.u11bv             = null;
   this.u13bv             = null;
   this.u17bv             = null;
   this.gfaidnr           = null;
   this.agfaidnr          = null;
   this.leistung          = null;
   this.leistein          = null;
   this.leistbez          = null;

   this.aanlnr            = null;
   this.aannr             = null;
   this.aend              = null;
   this.jahr              = null;
   this.aenddat           = null;
   }
/**
 * @return SAnObject
 */
 public SAnObject cloning()
   throws CloneNotSupportedException {
   // Object.clone copies fields shallowly. The Strings, Longs and the BigDecimal are immutable,
   // but aenddat is the same Date instance in the original and the copy.
   return (SAnObject) clone();
   }

/**
 * Orders by intkey only. The Long objects are passed as they are, so a null key is left to
 * compareLongValue. Both arguments must be SAnObject instances, or the cast throws
 * ClassCastException.
 */
public int compare(Object obj1, Object obj2) {
	return BasicFunktionBean.compareLongValue(
      ((SAnObject) obj1).intkey,
      ((SAnObject) obj2).intkey);
}

/**
 * Equality rests on intkey alone, and two null keys count as equal. Objects with the same key but
 * different data are equal. null and other types give false.
 */
public boolean equals(Object obj) {
   if (!(obj instanceof SAnObject)) return false;
   Long other = ((SAnObject) obj).intkey;
   return (this.intkey == null ? other == null : this.intkey.equals(other));
}

/**
 * Hash code derived from intkey alone, consistent with equals.
 */
public int hashCode() {
   return (this.intkey == null ? 0 : this.intkey.hashCode());
}

/**
 * Returns a fixed description rather than field values, so log output shows none of this object's
 * data.
 */
public String toString() {
	return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die SAn";
}
}
