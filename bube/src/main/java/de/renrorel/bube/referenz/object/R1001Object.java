package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/***********************************************************************************************
 * <p><b>Title:</b> R1001Object</p>
 * <p><b>Description:</b> Eintrags-Objekt zur Verwaltung der Daten für R1001</p>
 ***********************************************************************************************/
public class R1001Object
implements Comparator, Serializable
,Cloneable
{

	// Declarations ------------------------------------------------------------------------------

    private static final long serialVersionUID = 917416170025281926L;

    /** Identifikationsmerkmal dieser Klasse */
	public static final String CLASS_KEY = "R1001Object";
	
	/**  True Key aus R1001IdObject */
    private R1001IdObject id = null;

    /**
     * Every column besides id is a reference type, including the numeric ones held as BigDecimal
     * and Integer, so each can be null; the default constructor and reset() leave all of them
     * null.
     */
    private String sortier = null;
    private String ktext = null;
    private String ltext = null;
    private String jahrbis = null;
    private Date aenddat = null;
    /**
     * The BigDecimal values are stored exactly as passed in; no scale or rounding is applied
     * anywhere in this class.
     */
    private BigDecimal pruefpoly = null;
    private BigDecimal pruefmitte = null;
    private BigDecimal pruefhoehe = null;
    /**
     * An Integer rather than an int, so an unset value stays null instead of turning into 0.
     */
    private Integer pruefabgg = null;
    private String lbehurl = null;
    private String lbehname = null;
    private String lbehplz = null;
    private String lbehort = null;
    private String lbehstr = null;
    private String lbehnr = null;
    private String lbehtel = null;
    private String lbehfax = null;
    private String lbehemail = null;
    private String f1 = null;
    private String f2 = null;
    private String f3 = null;
    private BigDecimal n1 = null;
    private BigDecimal n2 = null;
    private BigDecimal n3 = null;

    // Constructors ------------------------------------------------------------------------------

    /**
     * Konstruktor
     */
    public R1001Object() {
        super();
        // reset() leaves id null, so compare throws NullPointerException until setId has
        // been called.
        this.reset();
    }

    // Accessors ---------------------------------------------------------------------------------

    // Get-Methoden:

    public R1001IdObject getId() {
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

    public BigDecimal getPruefpoly() {
        return this.pruefpoly;
    }

    public BigDecimal getPruefmitte() {
        return this.pruefmitte;
    }

    public BigDecimal getPruefhoehe() {
        return this.pruefhoehe;
    }

    public Integer getPruefabgg() {
        return this.pruefabgg;
    }

    public String getLbehurl() {
        return this.lbehurl;
    }

    public String getLbehname() {
        return this.lbehname;
    }

    public String getLbehplz() {
        return this.lbehplz;
    }

    public String getLbehort() {
        return this.lbehort;
    }

    public String getLbehstr() {
        return this.lbehstr;
    }

    public String getLbehnr() {
        return this.lbehnr;
    }

    public String getLbehtel() {
        return this.lbehtel;
    }

    public String getLbehfax() {
        return this.lbehfax;
    }

    public String getLbehemail() {
        return this.lbehemail;
    }

    public String getF1() {
        return this.f1;
    }

    public String getF2() {
        return this.f2;
    }

    public String getF3() {
        return this.f3;
    }

    public BigDecimal getN1() {
        return this.n1;
    }

    public BigDecimal getN2() {
        return this.n2;
    }

    public BigDecimal getN3() {
        return this.n3;
    }


    // Set-Methoden:

	public void setId( R1001IdObject k ) {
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

	public void setPruefpoly( BigDecimal k ) {
        this.pruefpoly = k;
    }

	public void setPruefmitte( BigDecimal k ) {
        this.pruefmitte = k;
    }

	public void setPruefhoehe( BigDecimal k ) {
        this.pruefhoehe = k;
    }

	public void setPruefabgg( Integer k ) {
        this.pruefabgg = k;
    }

	public void setLbehurl( String k ) {
        this.lbehurl = k;
    }

	public void setLbehname( String k ) {
        this.lbehname = k;
    }

	public void setLbehplz( String k ) {
        this.lbehplz = k;
    }

	public void setLbehort( String k ) {
        this.lbehort = k;
    }

	public void setLbehstr( String k ) {
        this.lbehstr = k;
    }

	public void setLbehnr( String k ) {
        this.lbehnr = k;
    }

	public void setLbehtel( String k ) {
        this.lbehtel = k;
    }

	public void setLbehfax( String k ) {
        this.lbehfax = k;
    }

	public void setLbehemail( String k ) {
        this.lbehemail = k;
    }

	public void setF1( String k ) {
        this.f1 = k;
    }

	public void setF2( String k ) {
        this.f2 = k;
    }

	public void setF3( String k ) {
        this.f3 = k;
    }

	public void setN1( BigDecimal k ) {
        this.n1 = k;
    }

	public void setN2( BigDecimal k ) {
        this.n2 = k;
    }

	public void setN3( BigDecimal k ) {
        this.n3 = k;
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
     * @param pruefpoly
     * @param pruefmitte
     * @param pruefhoehe
     * @param pruefabgg
     * @param lbehurl
     * @param lbehname
     * @param lbehplz
     * @param lbehort
     * @param lbehstr
     * @param lbehnr
     * @param lbehtel
     * @param lbehfax
     * @param lbehemail
     * @param f1
     * @param f2
     * @param f3
     * @param n1
     * @param n2
     * @param n3
     */
    public R1001Object(R1001IdObject id, String sortier, String ktext,
        String ltext, String jahrbis, Date aenddat, BigDecimal pruefpoly,
        BigDecimal pruefmitte, BigDecimal pruefhoehe, Integer pruefabgg,
        String lbehurl, String lbehname, String lbehplz, String lbehort,
        String lbehstr, String lbehnr, String lbehtel, String lbehfax,
        String lbehemail, String f1, String f2, String f3, BigDecimal n1,
        BigDecimal n2, BigDecimal n3) {
        // The arguments are positional and many share a type, so swapping two String or BigDecimal
        // arguments still compiles; pass them in the order of the field declarations. References
        // are kept, not copied, so the id object and the Date stay shared with the caller.
        this.id = id;
        this.sortier = sortier;
        this.ktext = ktext;
        this.ltext = ltext;
        this.jahrbis = jahrbis;
        this.aenddat = aenddat;
        this.pruefpoly = pruefpoly;
        this.pruefmitte = pruefmitte;
        this.pruefhoehe = pruefhoehe;
        this.pruefabgg = pruefabgg;
        this.lbehurl = lbehurl;
        this.lbehname = lbehname;
        this.lbehplz = lbehplz;
        this.lbehort = lbehort;
        this.lbehstr = lbehstr;
        this.lbehnr = lbehnr;
        this.lbehtel = lbehtel;
        this.lbehfax = lbehfax;
        this.lbehemail = lbehemail;
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
        this.n1 = n1;
        this.n2 = n2;
        this.n3 = n3;
    }

    /**
     * Setzt die Eintragsdaten dieses Objekts zurück.
     */
    public void reset( ) {
        // Clears all columns including id, so afterwards the entry cannot be compared or tested
        // for equality until a new id is set.
        this.id = null;
        this.sortier = null;
        this.ktext = null;
        this.ltext = null;
        this.jahrbis = null;
        this.aenddat = null;
        this.pruefpoly = null;
        this.pruefmitte = null;
        this.pruefhoehe = null;
        this.pruefabgg = null;
        this.lbehurl = null;
        this.lbehname = null;
        this.lbehplz = null;
        this.lbehort = null;
        this.lbehstr = null;
        this.lbehnr = null;
        this.lbehtel = null;
        this.lbehfax = null;
        this.lbehemail = null;
        this.f1 = null;
        this.f2 = null;
        this.f3 = null;
        this.n1 = null;
        this.n2 = null;
        this.n3 = null;
    }

    /**
     * Creates a simple clone of a R1001Object
     *
     * @return a clone of this instance.
     * @throws CloneNotSupportedException if the object's class does not support the <code>Cloneable</code> interface. Subclasses that override the <code>clone</code> method can also throw this exception to indicate that an instance cannot be cloned.
     * @see java.lang.Cloneable
     */
     public R1001Object cloning()  throws CloneNotSupportedException {
        // Shallow copy through Object.clone: the clone shares the same id object and Date, so
        // setSchl on that id changes both entries. Cloneable is implemented, so no
        // CloneNotSupportedException arises here.
        return (R1001Object)clone();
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
        // o1's id serves as the comparator, so both ids must be non-null; none of the pruef, lbeh,
        // text or date columns affect the order.
        return ((R1001Object)o1).id.compare( ((R1001Object)o1).id, ((R1001Object)o2).id );
    }

    /**
     * Vergleich zweier Tabellenobjekte
     *
     * @param o  R1001Object
     * @return TRUE wenn eine R1001Object-Objekt gleich ist.
     */
    public boolean equals( Object o ) {
      // Equality rests on id alone; entries with the same key but different column values are
      // equal. null and other types give false.
      if (!(o instanceof R1001Object)) {
          return false;
      }
      if ( Objects.equals(this.id, ((R1001Object)o).id) ) {
          return true;
      }
      return false;
  }

    /**
     * Hashwert passend zu equals, nur aus dem id-Objekt.
     *
     * @return int
     */
    public int hashCode() {
      return ( this.id == null ) ? 0 : this.id.hashCode();
  }

    /**
     * Beschreibung des Objekts
     */
    public String toString() {
      // Fixed text without field values, so every entry prints the same.
      return "Eintrags-Objekt zur Verwaltung aller Daten für die R1001";
  }

}
