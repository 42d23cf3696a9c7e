package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 *
 * Daten-ID-Objekt zur Behandlung spezieller Referenzlisten (R1316)
 *
 * <DL>
 * <DT><B>Title: </B>
 * <DD>R1316IdObject
 * </DL>
 */
public class R1316IdObject
        implements Comparator, Serializable, Cloneable {
	private static final long serialVersionUID 	= -1905649849271890380L;
	public static final String CLASS_KEY 		= "R1316IdObject";
    private String schl  						= null;
    private String bland 						= null;
    private String jahrvon 						= null;
    private String refkey 						= null;

    /**
     * Leaves all four key fields null until schl, bland, jahrvon and refkey are set.
     */
    public R1316IdObject() {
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

    public String getRefkey() {
        return this.refkey;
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

    public void setRefkey(String refkey) {
        this.refkey = refkey;
    }

    /**
     * Unlike the other id types, this key has a fourth part, refkey, which equals also checks.
     */
    public R1316IdObject(String schl, String bland, String jahrvon, String refkey) {
        this.schl = schl;
        this.bland = bland;
        this.jahrvon = jahrvon;
        this.refkey = refkey;
    }

    public void reset() {
        this.schl 	= null;
        this.bland 	= null;
        this.jahrvon= null;
        this.refkey = null;
    }

    /**
     * Shallow copy via Object.clone. The String fields are shared, which has no effect because
     * Strings are immutable.
     */
    public R1316IdObject cloning() throws CloneNotSupportedException  {
        return (R1316IdObject) this.clone();
    }

    /**
     * Compares two objects of type R1316IdObject.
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
        // Only schl decides the order. Ids that differ just in bland, jahrvon or refkey compare as
        // 0, so a sorted set built with this comparator keeps only one of them.
        return BasicFunktionBean.compareLowerCase(((R1316IdObject) obj1).schl, ((R1316IdObject) obj2).schl);
    }

    /**
     * Compares an object of type R1316IdObject with this instance.
     * Objects are equal if schl, bland, jahrvon and refkey are equal.
     *
     * @param obj the R1316IdObject to compare with
     *
     * @return true if they are equal otherwise false
     */
    @Override
    public boolean equals(Object obj) {
        // null and other types give false.
        if(!(obj instanceof R1316IdObject)) return false;
        if(
                Objects.equals(this.schl, ((R1316IdObject) obj).schl)
                        &&
                        Objects.equals(this.bland, ((R1316IdObject) obj).bland)
                        &&
                        Objects.equals(this.jahrvon, ((R1316IdObject) obj).jahrvon)
                        &&
                        Objects.equals(this.refkey, ((R1316IdObject) obj).refkey)
        ) return true;
        else return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.schl, this.bland, this.jahrvon, this.refkey);
    }

    /**
     * Returns a string representation of the object.
     *
     * @return a string representation of the object.
     * @see Object
     */
    @Override
    public String toString() {
        return "Eintrags-Objekt zur Verwaltung aller Daten für die R1316Id";
    }

}
