/*
 * Carries one row of a list of SAn entries: a Long intkey, annr and anbez, several number strings,
 * and a leistung amount with its leistein and leistbez strings. Besides the raw getters it offers
 * two families of String getters for display: the String getters pass each value through
 * BasicFunktionBean.defaultString, and the CutString getters first pass it through
 * BasicFunktionBean.cutLongString. leistung also has a comma variant whose conversion depends on a
 * global configuration constant. Identity rests on intkey alone: compare orders by it, and equals
 * and hashCode use only it, so instances with the same key collapse into one entry in hash-based
 * collections.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Objects;

/**
 *
 * Diese Klasse nimmt alle Daten auf f&uuml;r die List-SAn. <br> <br>
 *
 */
public class SAnListObject implements Comparator, Serializable, Cloneable {
    /**
     * Fixed so that serialized instances stay readable while the field layout stays compatible;
     * changing it breaks deserialization of older forms.
     */
    private static final long serialVersionUID = -7355522871837601793L;
    public static final String CLASS_KEY = "SAnListObject";
	// *********************************************************+++
    // Allgemeine Daten
    private Long intkey                 = null;          
    private String annr                 = null; 
    private String anbez                = null;

    private String nr4bv                = null;          
    private String nrivu                = null; 
    private String nrprtr               = null; 
    private String u11bv                = null; 
    private String u13bv                = null; 
    private String u17bv                = null; 
    private BigDecimal leistung         = null;
    /**
     * leistein and leistbez have no initializer, but as object fields they still start as null
     * like the rest.
     */
    private String leistein;   
    private String leistbez;   
    
	// *********************************************************+++
	// Getter Methode
    
	/**
	* @return intKey
	*/
    public Long getIntkey() {
       return this.intkey;
    }

    /**
     * @return annr
     */
    public String getAnnr() {
        return this.annr;
     }

     /**
      * @return anbez
      */
     public String getAnbez() {
        return this.anbez;
     }

	public String getNr4bv() {
	   return this.nr4bv;
	}

	public String getNrivu() {
	   return this.nrivu;
	}

	public String getNrprtr() {
	   return this.nrprtr;
	}

	public String getU11bv() {
	   return this.u11bv;
	}

	public String getU13bv() {
	   return this.u13bv;
	}

	public String getU17bv() {
	   return this.u17bv;
	}

	public BigDecimal getLeistung() {
	   return this.leistung;
	}

	public String getLeistein() {
	   return this.leistein;
	}

	public String getLeistbez() {
	   return this.leistbez;
	}
    
    // *********************************************************+++
	// Methoden mit ''-Inhalt f&uuml;r leere Inhalte und evtl. Kommawandlung

	/**
	* @return intKey
	*/
    public String getIntkeyString() {
       // The key is first turned into a String by changeLongToString and only then defaulted, so a
       // null intkey passes through the conversion helper before defaultString sees it.
       return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(this.intkey));
    }

    /**
    * @return annr
    */
   public String getAnnrString() {
      return BasicFunktionBean.defaultString(this.annr);
   }

   /**
    * @return anbez
    */
   public String getAnbezString() {
      return BasicFunktionBean.defaultString(this.anbez);
   }

   public String getNr4bvString() {
      return BasicFunktionBean.defaultString(this.nr4bv);
   }

   public String getNrivuString() {
      return BasicFunktionBean.defaultString(this.nrivu);
   }

   public String getNrprtrString() {
      return BasicFunktionBean.defaultString(this.nrprtr);
   }

   public String getU11bvString() {
      return BasicFunktionBean.defaultString(this.u11bv);
   }

   public String getU13bvString() {
      return BasicFunktionBean.defaultString(this.u13bv);
   }   
   
   public String getU17bvString() {
      return BasicFunktionBean.defaultString(this.u17bv);
   }   
   
   /**
    * Hands the BigDecimal itself to defaultString with no comma conversion, unlike
    * getLeistungKommaString below.
    */
   public String getLeistungString() {
      return BasicFunktionBean.defaultString(this.leistung);
   }    

   public String getLeistungKommaString() {
      // Constants.CONFIG_BIGDECIMAL_EXPONENT is a global setting, so every instance takes the same
      // branch; when it is true the exponent-aware conversion is used and the pattern below plays
      // no part.
      if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
         return BasicFunktionBean.defaultString(
                   CommonUtils.convertPointToCommaExponent(this.leistung,true));
      }
      // Read as a java.text.DecimalFormat pattern, this keeps at least one digit on each side of
      // the separator and drops trailing fraction zeros after the first, so 2.50 becomes 2.5 and 3
      // becomes 3.0 before the point is turned into a comma.
      return BasicFunktionBean.defaultString(
                BasicFunktionBean.convertPointToComma(this.leistung,
                                                      "###################0.0###########"));
   }   

   public String getLeisteinString() {
      return BasicFunktionBean.defaultString(this.leistein);
   }    

   public String getLeistbezString() {
      return BasicFunktionBean.defaultString(this.leistbez);
   }  

    /**
     * @return String
     */
    public String getIntkeyCutString() {
       // Uses the same expression as getIntkeyString; unlike the other CutString getters, the key
       // is not passed through cutLongString.
       return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(this.intkey));
    }

    /**
     * @return String
     */
    public String getAnnrCutString() {
       // cutLongString receives the raw, possibly null, field and defaultString is applied to its
       // result, so the default also covers whatever the cut returns.
       return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.annr));
      }

    /**
     * @return String
     */
    public String getAnbezCutString() {
       return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.anbez));
      }

   public String getNr4bvCutString() {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.nr4bv));
    }

   public String getNrivuCutString() {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.nrivu));
    }

   public String getNrprtrCutString() {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.nrprtr));
    }

   public String getU11bvCutString() {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.u11bv));
    }

   public String getU13bvCutString() {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.u13bv));
    }

   public String getU17bvCutString() {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.u17bv));
    }
    
   public String getLeisteinCutString() {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.leistein));
    }

   /**
    * No CutString getter exists for leistung, which is a BigDecimal rather than a String.
    */
   public String getLeistbezCutString() {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.leistbez));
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
   public void setAnnr(String anlnr) {
      // The parameter name anlnr differs from the field annr; only the assignment target matters.
      this.annr = anlnr;
   }

   /**
    * @param String
    */
   public void setAnbez(String anlbez) {
      this.anbez = anlbez;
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
    
   // *********************************************************+++
   // Konstruktor und Schablone
	public SAnListObject() {
		  // Delegating to reset leaves every field null, the same state the field initializers
		  // give.
		  this.reset();
	   }
	/**
	* @param intkey
	* @param annr
	* @param anbez
	* @param nr4bv
	* @param nrivu
	* @param nrprtr
	* @param u11bv
	* @param u13bv
	* @param u17bv
	* @param leistung
	* @param leistein
	* @param leistbez
	*/
	public SAnListObject(
	     Long intkey,
         String annr,
         String anbez,
         String nr4bv,
         String nrivu,
         String nrprtr,
         String u11bv,
         String u13bv,
         String u17bv,
         BigDecimal leistung,
         String leistein,
         String leistbez) {

	   // All twelve values are stored as passed, without checks, so nulls are allowed; a null
	   // intkey makes this object equal to any other SAnListObject whose key is null.
	   this.intkey            = intkey;
       this.annr              = annr;
       this.anbez             = anbez;
       this.nr4bv             = nr4bv;
       this.nrivu             = nrivu;
       this.nrprtr            = nrprtr;
       this.u11bv             = u11bv;
       this.u13bv             = u13bv;
       this.u17bv             = u17bv;
       this.leistung          = leistung;
       this.leistein          = leistein;
       this.leistbez          = leistbez;
	}
    /**
     * Bef&uuml;llt die Felder mit leere
     */   
    public void reset() {
       // Clearing intkey also changes equals and hashCode, so reset an object only after removing
       // it from any hash-based set or map that holds it.
       this.intkey            = null;
       this.annr              = null;
       this.anbez             = null;
       this.nr4bv             = null;
       this.nrivu             = null;
       this.nrprtr            = null;
       this.u11bv             = null;
       this.u13bv             = null;
       this.u17bv             = null;
       this.leistung          = null;
       this.leistein          = null;
       this.leistbez          = null;
    }
    /**
     * @return SAnListObject
     */
     public SAnListObject cloning()
       throws CloneNotSupportedException {
       // The copy is shallow, but Long, String and BigDecimal are immutable, so the clone shares
       // no mutable state with the original.
       return (SAnListObject) clone();
       }

    public int compare(Object obj1, Object obj2) {
		// Both arguments are cast to SAnListObject, so any other type throws ClassCastException;
		// the ordering itself comes from compareLongValue on the two Long keys, passed as they
		// are, nulls included.
		return BasicFunktionBean.compareLongValue(
          ((SAnListObject) obj1).intkey,
          ((SAnListObject) obj2).intkey);
    }

    /**
     * Equality rests on intkey alone, and two null keys count as equal. All other fields are
     * ignored. null and other types give false.
     */
    public boolean equals(Object obj) {
       // instanceof also admits subclasses, so a subclass instance with the same key compares
       // equal.
       if (!(obj instanceof SAnListObject)) return false;
       Long other = ((SAnListObject) obj).intkey;
       return (this.intkey == null ? other == null : this.intkey.equals(other));
    }

    public int hashCode() {
       // Objects.hashCode gives 0 for a null key, which keeps it consistent with equals treating
       // two null keys as equal.
       return Objects.hashCode(this.intkey);
    }
    
    public String toString() {
    	// The text is fixed and carries no field values, so it cannot tell two rows apart in logs.
    	return "Listen-Objekt zur Verwaltung der Daten f\u00fcr die SAn";
    }
}
