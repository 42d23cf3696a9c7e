package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 *
 * Daten-Objekt zur Behandlung spezieller Referenzlisten (R1312)
 */
public class R1312Object implements Comparator, Serializable, Cloneable {
	private static final long serialVersionUID = -5204557903827436485L;
	public static final String CLASS_KEY = "R1312Object";

	private R1312IdObject id 	= null;
	private String efspektr		= null;
	private String stoffnr		= null;
	private String aggrnr   	= null;
	private BigDecimal efaktor  = null;
	private String ermartkm 	= null;
	private String jahrbis		= null;
	private Date aenddat		= null;

	/**
	 * All fields start null. compare needs id set first.
	 */
	public R1312Object() {
		reset();
	}

	public R1312IdObject getId() {
		return this.id;
	}

	public String getEfspektr() {
		return this.efspektr;
	}

	public String getStoffnr() {
		return this.stoffnr;
	}

    public String getAggrnr() {
		return this.aggrnr;
	}

    public BigDecimal getEfaktor() {
		return this.efaktor;
	}

    public String getErmartkm() {
		return this.ermartkm;
	}

	public String getJahrbis() {
		return this.jahrbis;
	}
	public Date getAenddat() {
		return this.aenddat;
	}

    public void setId(R1312IdObject id) {
		this.id = id;
	}

    public void setEfspektr(String efspektr) {
		this.efspektr = efspektr;
	}

    public void setStoffnr(String stoffnr) {
		this.stoffnr = stoffnr;
	}

	public void setAggrnr(String aggrnr) {
		this.aggrnr = aggrnr;
	}

    public void setEfaktor(BigDecimal efaktor) {
		this.efaktor = efaktor;
	}

    public void setErmartkm(String ermartkm) {
		this.ermartkm = ermartkm;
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
	public R1312Object(R1312IdObject id, String efspektr, String stoffnr, String aggrnr,
				BigDecimal efaktor, String ermartkm, String jahrbis, Date aenddat) {
		this.id = id;
		this.efspektr = efspektr;
		this.stoffnr = stoffnr;
		this.aggrnr = aggrnr;
		this.efaktor = efaktor;
		this.ermartkm = ermartkm;
		this.jahrbis = jahrbis;
		this.aenddat = aenddat;
	}

	public void reset() {
		this.id	     	= null;
        this.efspektr 	= null;
        this.stoffnr 	= null;
        this.aggrnr 	= null;
        this.efaktor 	= null;
		this.ermartkm	= null;
		this.jahrbis 	= null;
		this.aenddat 	= null;
	}

	/**
	 * Shallow copy: the clone shares the same id object and Date, so changing either through the
	 * clone also changes this instance.
	 */
	public R1312Object cloning() throws CloneNotSupportedException  {
		return (R1312Object) this.clone();
	}

	/**
	 * Compares two objects of type R1312Object by their id.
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
		return ((R1312Object) obj1).id.compare(((R1312Object) obj1).id, ((R1312Object) obj2).id);
	}

	/**
	 * Compares an object of type R1312Object with this instance.
	 * An objekt is equal if it has the same id.
	 *
	 * @param obj The object to compare.
	 *
	 * @return True if and only if the object to compare is equal.
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality rests on the whole id (schl, bland, jahrvon), while compare looks at schl
		// alone. The data fields never take part in either.
		if (!(obj instanceof R1312Object)) return false;
		return Objects.equals(this.id, ((R1312Object) obj).id);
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
		// Returns the same text for every instance; no field values appear.
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R1312";
	}


}
