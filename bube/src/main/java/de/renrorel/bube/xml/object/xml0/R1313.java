/*
 * Stores R1313Item entries in a Vector in insertion order; add appends one entry, and removeAll
 * clears every entry at once.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1313.
 */
public class R1313 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1313() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1313Item(final de.renrorel.bube.xml.object.xml0.R1313Item vR1313Item) {
        _items.addElement(vR1313Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1313Item[] getR1313Item() {
        // Builds a fresh typed array on each call, sized to the current count; an empty list
        // yields a zero-length array.
        return (de.renrorel.bube.xml.object.xml0.R1313Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1313Item[0]);
    }

    public void removeAllR1313Item() {
        _items.clear();
    }

}
