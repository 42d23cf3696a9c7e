package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 *
 * Daten-Objekt zur Behandlung spezieller Referenzlisten (R1313)
 */
public class R1313Object implements Comparator, Serializable, Cloneable {
	private static final long serialVersionUID 	= 4317835470149953314L;
	public static final String CLASS_KEY 		= "R1313Object";

	private R1313IdObject id 	= null;
	private String stoffnr		= null;
	private String aggrnr   	= null;
    private String agrnr 		= null;
    private BigDecimal abgrad 	= null;
	private String jahrbis		= null;
	private Date aenddat		= null;

	/**
	 * All fields start null. compare needs id set first.
	 */
	public R1313Object() {
		reset();
	}

	public R1313IdObject getId() {
		return this.id;
	}

	public String getStoffnr() {
		return this.stoffnr;
	}

    public String getAggrnr() {
		return this.aggrnr;
	}

    public String getAgrnr() {
		return this.agrnr;
	}

    public BigDecimal getAbgrad() {
		return this.abgrad;
	}

	public String getJahrbis() {
		return this.jahrbis;
	}

	public Date getAenddat() {
		return this.aenddat;
	}

    public void setId(R1313IdObject id) {
		this.id = id;
	}

    public void setStoffnr(String stoffnr) {
		this.stoffnr = stoffnr;
	}

	public void setAggrnr(String aggrnr) {
		this.aggrnr = aggrnr;
	}

    public void setAgrnr(String agrnr) {
		this.agrnr = agrnr;
	}

    public void setAbgrad(BigDecimal abgrad) {
		this.abgrad = abgrad;
	}

    public void setJahrbis(String jahrbis) {
		this.jahrbis = jahrbis;
	}

	public void setAenddat(Date aenddat) {
		this.aenddat = aenddat;
	}

	/**
	 * Stores the given references as they are, so id and aenddat are shared with the caller.
	 */
	public R1313Object(R1313IdObject id, String stoffnr, String aggrnr, String agrnr,
				BigDecimal abgrad, String jahrbis, Date aenddat) {
		this.id = id;
		this.stoffnr = stoffnr;
		this.aggrnr = aggrnr;
		this.agrnr = agrnr;
		this.abgrad = abgrad;
		this.jahrbis = jahrbis;
		this.aenddat = aenddat;
	}

	public void reset() {
		this.id	     	= null;
        this.stoffnr 	= null;
        this.aggrnr 	= null;
        this.agrnr 		= null;
        this.abgrad 	= null;
		this.jahrbis 	= null;
		this.aenddat 	= null;
	}

	/**
	 * Shallow copy: the clone shares the same id object and Date, so changing either through the
	 * clone also changes this instance.
	 */
	public R1313Object cloning() throws CloneNotSupportedException  {
		return (R1313Object) this.clone();
	}

	/**
	 * Compares two objects of type R1313Object by their id.
	 *
	 * @param obj1 The first object.
	 * @param obj2 The second object.
	 *
	 * @return The comparison result
	 * @see Comparator
	 */
	public int compare(Object obj1, Object obj2) {
		// Uses obj1's id as the comparator, so entries are ordered by schl alone. A null id on
		// either side gives NullPointerException.
		return ((R1313Object) obj1).id.compare(((R1313Object) obj1).id, ((R1313Object) obj2).id);
	}

	/**
	 * Compares an object of type R1313Object with this instance.
	 * An objekt is equal if it has the same id.
	 *
	 * @param obj The object to compare.
	 *
	 * @return True if and only if the object to compare is equal.
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality rests on the whole id (schl, bland, jahrvon). stoffnr, aggrnr, agrnr, abgrad
		// and the other data fields never take part.
		if (!(obj instanceof R1313Object)) return false;
		return Objects.equals(this.id, ((R1313Object) obj).id);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(this.id);
	}

	/**
	 * Returns a string representation of the object.
	 *
	 * @return a string representation of the object.
	 * @see Object
	 */
	@Override
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R1313";
	}


}
