/*
 * Stores R2006Item entries in a Vector in the order they arrive; add appends one entry, and
 * removeAll clears every entry.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2006.
 */
public class R2006 implements java.io.Serializable {

    private java.util.Vector _items;

    public R2006() {
        super();
        _items = new java.util.Vector();
    }

    public void addR2006Item(final de.renrorel.bube.xml.object.xml0.R2006Item vR2006Item) {
        _items.addElement(vR2006Item);
    }

    public de.renrorel.bube.xml.object.xml0.R2006Item[] getR2006Item() {
        // Copies the entries into a new typed array on every call, so it is a snapshot; an empty
        // list returns a zero-length array.
        return (de.renrorel.bube.xml.object.xml0.R2006Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R2006Item[0]);
    }

    public void removeAllR2006Item() {
        _items.clear();
    }

}
