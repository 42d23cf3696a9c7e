package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/***********************************************************************************************
 * <p><b>Title:</b> R0051Object</p>
 * <p><b>Description:</b> Eintrags-Objekt zur Verwaltung der Daten für R0051</p>
 ***********************************************************************************************/
public class R0051Object
implements Comparator, Serializable
,Cloneable
{
	// Declarations ------------------------------------------------------------------------------

    private static final long serialVersionUID = -7557166713359969786L;

    /** Identifikationsmerkmal dieser Klasse */
	public static final String CLASS_KEY = "R0051Object";

	/**  True Key aus R0051IdObject */
    private R0051IdObject id = null;

    /** Spalte: SORTIER	Sortierfolge */
    private String sortier = null;
    /** Spalte: KTEXT	Kurztext */
    private String ktext = null;
    /** Spalte: LTEXT	Langtext */
    private String ltext = null;
    /**  Spalte: JAHRBIS         */
    private String jahrbis = null;
    /** Spalte: AENDDAT	Aenderungsdatum     */
    private Date aenddat = null;


    // Constructors ------------------------------------------------------------------------------

    /**
     * Konstruktor
     */
    public R0051Object() {
        super();
        // reset() leaves id null, so compare throws NullPointerException until setId has
        // been called.
        this.reset();
    }

    // Accessors ---------------------------------------------------------------------------------

    // Get-Methoden:

    public R0051IdObject getId() {
        return this.id;
    }

   public String getSortier() {
        return this.sortier;
    }

   public String getKtext() {
        return this.ktext;
    }

   public String getLtext() {
        return this.ltext;
    }

    public String getJahrbis() {
        return this.jahrbis;
    }

    public Date getAenddat() {
        return this.aenddat;
    }


    // Set-Methoden:

	public void setId( R0051IdObject k ) {
        this.id = k;
    }

	public void setSortier( String k ) {
        this.sortier = k;
    }

	public void setKtext( String k ) {
        this.ktext = k;
    }

	public void setLtext( String k ) {
        this.ltext = k;
    }

	public void setJahrbis( String k ) {
        this.jahrbis = k;
    }

	public void setAenddat( Date k ) {
        this.aenddat = k;
    }


    // Methods -----------------------------------------------------------------------------------

    /**
     * Komplette Initialisierung
     * @param id
     * @param sortier
     * @param ktext
     * @param ltext
     * @param jahrbis
     * @param aenddat
     */
    public R0051Object(R0051IdObject id, String sortier, String ktext,
        String ltext, String jahrbis, Date aenddat) {
        // References are kept, not copied: the caller's id object and Date stay shared, and later
        // changes to them show in this entry.
        this.id = id;
        this.sortier = sortier;
        this.ktext = ktext;
        this.ltext = ltext;
        this.jahrbis = jahrbis;
        this.aenddat = aenddat;
    }

    /**
     * Setzt die Eintragsdaten dieses Objekts zurück.
     */
    public void reset( ) {
        // Clears id as well, so the entry cannot be compared or tested for equality until a new id
        // is set.
        this.id = null;
        this.sortier = null;
        this.ktext = null;
        this.ltext = null;
        this.jahrbis = null;
        this.aenddat = null;
    }

    /**
     * Creates a simple clone of a R0051Object
     *
     * @return a clone of this instance.
     * @throws CloneNotSupportedException if the object's class does not support the <code>Cloneable</code> interface. Subclasses that override the <code>clone</code> method can also throw this exception to indicate that an instance cannot be cloned.
     * @see java.lang.Cloneable
     */
     public R0051Object cloning()  throws CloneNotSupportedException {
        // Shallow copy through Object.clone: the clone shares the same id object and Date, so
        // setSchl on that id changes both entries. Cloneable is implemented, so no
        // CloneNotSupportedException arises here.
        return (R0051Object)clone();
    }

    /**
     * Comparator
     * <p>
     * Vergleicht nur das id-Objekt.
     *
     * @param o1
     * @param o2
     * @return int
     */
    public int compare(Object o1, Object o2) {
        // o1's id serves as the comparator, so both ids must be non-null; sortier, ktext, ltext,
        // jahrbis and aenddat never affect the order.
        return ((R0051Object)o1).id.compare( ((R0051Object)o1).id, ((R0051Object)o2).id );
    }

    /**
     * Vergleich zweier Tabellenobjekte
     *
     * @param o  R0051Object
     * @return TRUE wenn eine R0051Object-Objekt gleich ist.
     */
    public boolean equals( Object o ) {
      // Equality rests on id alone; two entries with the same key but different texts or jahrbis
      // are equal. null and other types give false.
      if (!(o instanceof R0051Object)) {
          return false;
      }
      if ( Objects.equals(this.id, ((R0051Object)o).id) ) {
          return true;
      }
      return false;
  }

    /**
     * Hashwert passend zu equals, nur aus dem id-Objekt.
     */
    public int hashCode() {
      return ( this.id == null ) ? 0 : this.id.hashCode();
  }

    /**
     * Beschreibung des Objekts
     */
    public String toString() {
      // Fixed text without field values, so every entry prints the same.
      return "Eintrags-Objekt zur Verwaltung aller Daten für die R0051";
  }

}
