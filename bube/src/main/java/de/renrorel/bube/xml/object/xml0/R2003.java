/*
 * Stores R2003Item entries in a Vector in insertion order; add appends, and removeAll clears all
 * entries in one call.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2003.
 */
public class R2003 implements java.io.Serializable {

    private java.util.Vector _items;

    public R2003() {
        super();
        _items = new java.util.Vector();
    }

    public void addR2003Item(final de.renrorel.bube.xml.object.xml0.R2003Item vR2003Item) {
        _items.addElement(vR2003Item);
    }

    public de.renrorel.bube.xml.object.xml0.R2003Item[] getR2003Item() {
        // Returns a new array sized to the current entries on every call; an empty list gives a
        // zero-length array, and later adds leave it unchanged.
        return (de.renrorel.bube.xml.object.xml0.R2003Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R2003Item[0]);
    }

    public void removeAllR2003Item() {
        _items.clear();
    }

}
