package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/***********************************************************************************************
 * <p><b>Title:</b> R1002IdObject</p>
 * <p><b>Description:</b> Eintrags-Objekt zur Verwaltung der Daten für R1002Id</p>
 ***********************************************************************************************/
public class R1002IdObject
implements Comparator, Serializable
,Cloneable
{

	// Declarations ------------------------------------------------------------------------------

    private static final long serialVersionUID = 7337236809901639678L;

    /** Identifikationsmerkmal dieser Klasse */
	public static final String CLASS_KEY = "R1002IdObject";

	/** Daten-Bread-Crumb: SCHL */
    private String schl = null;
    /** Daten-Bread-Crumb: BLAND */
    private String bland = null;
    /** Daten-Bread-Crumb: JAHRVON */
    private String jahrvon = null;


    // Constructors ------------------------------------------------------------------------------

    /**
     * Konstruktor
     */
    public R1002IdObject() {
        super();
        // reset() leaves schl, bland and jahrvon null until all three are set.
        this.reset();
    }

    // Accessors ---------------------------------------------------------------------------------

    // Get-Methoden:

    public String getSchl() {
        return this.schl;
    }

    public String getBland() {
        return this.bland;
    }

    public String getJahrvon() {
        return this.jahrvon;
    }

    // Set-Methoden:

    public void setSchl( String k ) {
        this.schl = k;
    }

    public void setBland( String k ) {
        this.bland = k;
    }

    public void setJahrvon( String k ) {
        this.jahrvon = k;
    }

    // Methods -----------------------------------------------------------------------------------

    /**
     * Komplette Initialisierung
     * @param schl
     * @param bland
     * @param jahrvon
     */
    public R1002IdObject(String schl,String bland,String jahrvon) {
        // Values are stored as given without checks; null is accepted here.
        this.schl = schl;
        this.bland = bland;
        this.jahrvon = jahrvon;
    }

    /**
     * Setzt die Eintragsdaten dieses Objekts zurück.
     */
    public void reset() {
        // Clears the whole key until the three fields are set again.
        this.schl = null;
        this.bland = null;
        this.jahrvon = null;
    }

    /**
     * Creates a simple clone of a R1002IdObject
     *
     * @return a clone of this instance.
     * @throws CloneNotSupportedException if the object's class does not support the <code>Cloneable</code> interface. Subclasses that override the <code>clone</code> method can also throw this exception to indicate that an instance cannot be cloned.
     * @see java.lang.Cloneable
     */
     public R1002IdObject cloning()  throws CloneNotSupportedException {
        // Object.clone copies the three String references; since this class implements Cloneable,
        // the declared CloneNotSupportedException does not arise here.
        return (R1002IdObject)clone();
    }
    
    /**
     * Comparator
     * <p>
     * Vergleicht nur das Feld schl.
     *
     * @param o1
     * @param o2
     * @return int
     */
    public int compare(Object o1, Object o2) {
        	// Only schl decides the order; entries that differ only in bland or jahrvon compare as
        	// 0, so a sorted set or map keeps just one of them.
        	return BasicFunktionBean.compareLowerCase(((R1002IdObject)o1).schl, ((R1002IdObject)o2).schl);
    }

    /**
     * Vergleich zweier Tabellenobjekte
     *
     * @param o  R1002IdObject
     * @return TRUE wenn eine R1002IdObject-Objekt gleich ist.
     */
    public boolean equals( Object o ) {
      // null and other types give false. String.equals matches case exactly.
      if (!(o instanceof R1002IdObject)) {
          return false;
      }
      if ((Objects.equals(this.schl, ((R1002IdObject)o).schl)) &&
              (Objects.equals(this.bland, ((R1002IdObject)o).bland))  &&
              (Objects.equals(this.jahrvon, ((R1002IdObject)o).jahrvon))  ) {
          return true;
      }
      return false;
  }

    /**
     * Hashwert passend zu equals
     *
     * @return int
     */
    public int hashCode() {
      int h = (this.schl == null) ? 0 : this.schl.hashCode();
      h = 31 * h + ((this.bland == null) ? 0 : this.bland.hashCode());
      h = 31 * h + ((this.jahrvon == null) ? 0 : this.jahrvon.hashCode());
      return h;
  }

    /**
     * Beschreibung des Objekts
     */
    public String toString() {
      // Fixed text without field values, so every entry prints the same.
      return "Eintrags-Objekt zur Verwaltung aller Daten für die R1002Id";
  }

}
