/*
 * Collects R2005Item entries in a Vector in call order; add appends one entry, and removeAll
 * empties the whole list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2005.
 */
public class R2005 implements java.io.Serializable {

    private java.util.Vector _items;

    public R2005() {
        super();
        _items = new java.util.Vector();
    }

    public void addR2005Item(final de.renrorel.bube.xml.object.xml0.R2005Item vR2005Item) {
        _items.addElement(vR2005Item);
    }

    public de.renrorel.bube.xml.object.xml0.R2005Item[] getR2005Item() {
        // Returns a new array on each call, so the list cannot be changed through it; an empty
        // list gives length zero.
        return (de.renrorel.bube.xml.object.xml0.R2005Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R2005Item[0]);
    }

    public void removeAllR2005Item() {
        _items.clear();
    }

}
