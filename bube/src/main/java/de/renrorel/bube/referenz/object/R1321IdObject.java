package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 *
 * Daten-ID-Objekt zur Behandlung spezieller Referenzlisten (R1321)
 *
 * <DL>
 * <DT><B>Title: </B>
 * <DD>R1321IdObject
 * </DL>
 */
public class R1321IdObject
		implements Comparator, Serializable, Cloneable {
	private static final long serialVersionUID 	= 9108417755501068108L;
	public static final String CLASS_KEY 		= "R1321IdObject";
    private String schl  						= null;
    private String bland 						= null;
    private String jahrvon 						= null;

	/**
	 * Leaves every key field null until schl, bland and jahrvon are set.
	 */
	public R1321IdObject() {
		reset();
	}

	public String getSchl() {
		return this.schl;
	}

    public String getBland() {
		return this.bland;
	}

    public String getJahrvon() {
		return this.jahrvon;
	}

	public void setSchl(String schl) {
		this.schl = schl;
	}

	public void setBland(String bland) {
		this.bland = bland;
	}

    public void setJahrvon(String jahrvon) {
		this.jahrvon = jahrvon;
	}


	public R1321IdObject(String schl, String bland, String jahrvon) {
		this.schl = schl;
		this.bland = bland;
		this.jahrvon = jahrvon;
	}

	public void reset() {
		this.schl 	= null;
        this.bland 	= null;
        this.jahrvon= null;
	}

	/**
	 * Shallow copy via Object.clone. The String fields are shared, which has no effect because
	 * Strings are immutable.
	 */
	public R1321IdObject cloning() throws CloneNotSupportedException  {
		return (R1321IdObject) this.clone();
	}

	/**
	 * Compares two objects of type R1321IdObject.
	 * It ensures the following order:
	 * - Schl (case-insensitive)
	 *
	 * @param obj1 The first object.
	 * @param obj2 The second object.
	 *
	 * @return The comparison result
	 * @see Comparator
	 */
	public int compare(Object obj1, Object obj2) {
		// Only schl decides the order. Ids that differ just in bland or jahrvon compare as 0, so a
		// sorted set built with this comparator keeps only one of them.
		return BasicFunktionBean.compareLowerCase(((R1321IdObject) obj1).schl, ((R1321IdObject) obj2).schl);
	}

	/**
	 * Compares an object of type R1321IdObject with this instance.
	 * Objects are equal if schl, bland and jahrvon are equal.
	 *
	 * @param obj the R1321IdObject to compare with
	 *
	 * @return true if they are equal otherwise false
	 */
	@Override
	public boolean equals(Object obj) {
		// null and other types give false.
		if(!(obj instanceof R1321IdObject)) return false;
		if(
			Objects.equals(this.schl, ((R1321IdObject) obj).schl)
			&&
			Objects.equals(this.bland, ((R1321IdObject) obj).bland)
			&&
			Objects.equals(this.jahrvon, ((R1321IdObject) obj).jahrvon)
		) return true;
		else return false;
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.schl, this.bland, this.jahrvon);
	}

	/**
	 * Returns a string representation of the object.
	 *
	 * @return a string representation of the object.
	 * @see Object
	 */
	@Override
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R1321Id";
	}

}
