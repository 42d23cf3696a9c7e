package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 *
 * Daten-Objekt zur Behandlung spezieller Referenzlisten (R1316)
 */
public class R1316Object implements Comparator, Serializable, Cloneable {
	private static final long serialVersionUID 	= 1051383250588813727L;
	public static final String CLASS_KEY 		= "R1316Object";

	private R1316IdObject id 	= null;
	private String sortier		= null;
	private String ktext   		= null;
    private String ltext 		= null;
	private String jahrbis		= null;
	private Date aenddat		= null;

    /**
     * All fields start null. compare needs id set first.
     */
    public R1316Object() {
        reset();
    }

    public R1316IdObject getId() {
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

    public void setId(R1316IdObject id) {
        this.id = id;
    }

    public void setSortier(String sortier) {
        this.sortier = sortier;
    }

    public void setKtext(String ktext) {
        this.ktext = ktext;
    }

    public void setLtext(String ltext) {
        this.ltext = ltext;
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
    public R1316Object(R1316IdObject id, String sortier, String ktext, String ltext, String jahrbis, Date aenddat) {
        this.id = id;
        this.sortier = sortier;
        this.ktext = ktext;
        this.ltext = ltext;
        this.jahrbis = jahrbis;
        this.aenddat = aenddat;
    }

    public void reset() {
        this.id	     	= null;
        this.sortier 	= null;
        this.ktext 		= null;
        this.ltext 		= null;
        this.jahrbis 	= null;
        this.aenddat 	= null;
    }

    /**
     * Shallow copy: the clone shares the same id object and Date, so changing either through the
     * clone also changes this instance.
     */
    public R1316Object cloning() throws CloneNotSupportedException  {
        return (R1316Object) this.clone();
    }

    /**
     * Compares two objects of type R1316Object by their id.
     *
     * @param obj1 The first object.
     * @param obj2 The second object.
     *
     * @return The comparison result
     * @see Comparator
     */
    public int compare(Object obj1, Object obj2) {
        // Orders by the id's schl alone; sortier and refkey play no part. A null id on either side
        // gives NullPointerException.
        return ((R1316Object) obj1).id.compare(((R1316Object) obj1).id, ((R1316Object) obj2).id);
    }

    /**
     * Compares an object of type R1316Object with this instance.
     * An objekt is equal if it has the same id.
     *
     * @param obj The object to compare.
     *
     * @return True if and only if the object to compare is equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Equality rests on the whole id, including refkey. The text and other data fields never
        // take part.
        if (!(obj instanceof R1316Object)) return false;
        return Objects.equals(this.id, ((R1316Object) obj).id);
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
        return "Eintrags-Objekt zur Verwaltung aller Daten für die R1316";
    }


}
