package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/***********************************************************************************************
 * <p><b>Title:</b> R0001Object</p>
 * <p><b>Description:</b> Eintrags-Objekt zur Verwaltung der Daten für R0001</p>
 ***********************************************************************************************/
public class R0001Object
implements Comparator, Serializable
,Cloneable
{

	// Declarations ------------------------------------------------------------------------------

    private static final long serialVersionUID = 1493069116885366711L;

    /** Identifikationsmerkmal dieser Klasse */
	public static final String CLASS_KEY = "R0001Object";

	/**  True Key aus R0001IdObject */
    private R0001IdObject id = null;

    /** Spalte: SORTIER	Sortierfolge */
    private String sortier = null;
    /** Spalte: KTEXT	Kurztext */
    private String ktext = null;
    /** Spalte: LTEXT	Langtext */
    private String ltext = null;
    /**  Spalte: JAHRBIS */
    private String jahrbis = null;
    /** Spalte: AENDDAT	Aenderungsdatum */
    private Date aenddat = null;


    // Constructors ------------------------------------------------------------------------------

    /**
     * Konstruktor
     */
    public R0001Object() {
        super();
        // reset() leaves id null, so compare throws NullPointerException until setId has
        // been called.
        this.reset();
    }

    // Accessors ---------------------------------------------------------------------------------

    // Get-Methoden:

    public R0001IdObject getId() {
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

	public void setId( R0001IdObject k ) {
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
    public R0001Object(R0001IdObject id, String sortier, String ktext,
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
     * Creates a simple clone of a R0001Object
     *
     * @return a clone of this instance.
     * @throws CloneNotSupportedException if the object's class does not support the <code>Cloneable</code> interface. Subclasses that override the <code>clone</code> method can also throw this exception to indicate that an instance cannot be cloned.
     * @see java.lang.Cloneable
     */
     public R0001Object cloning()  throws CloneNotSupportedException {
        // Shallow copy through Object.clone: the clone shares the same id object and Date, so
        // setSchl on that id changes both entries. Cloneable is implemented, so no
        // CloneNotSupportedException arises here.
        return (R0001Object)clone();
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
        return ((R0001Object)o1).id.compare( ((R0001Object)o1).id, ((R0001Object)o2).id );
    }

    /**
     * Vergleich zweier Tabellenobjekte
     *
     * @param o  R0001Object
     * @return TRUE wenn eine R0001Object-Objekt gleich ist.
     */
    public boolean equals( Object o ) {
      // Equality rests on id alone; two entries with the same key but different texts or jahrbis
      // are equal. null and other types give false.
      if (!(o instanceof R0001Object)) {
          return false;
      }
      if ( Objects.equals(this.id, ((R0001Object)o).id) ) {
          return true;
      }
      return false;
  }

    /**
     * Hashwert passend zu equals, nur aus dem id-Objekt gebildet.
     */
    public int hashCode() {
      return this.id == null ? 0 : this.id.hashCode();
  }

    /**
     * Beschreibung des Objekts
     */
    public String toString() {
      // Fixed text without field values, so every entry prints the same.
      return "Eintrags-Objekt zur Verwaltung aller Daten für die R0001";
  }

}
