/*
 * Keeps R1312Item entries in a Vector in the order they were added; add appends one entry, and
 * removeAll empties the list in one step.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1312.
 */
public class R1312 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1312() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1312Item(final de.renrorel.bube.xml.object.xml0.R1312Item vR1312Item) {
        _items.addElement(vR1312Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1312Item[] getR1312Item() {
        // Each call copies into a new array, so later adds or clears do not change an array
        // already returned; an empty list gives a zero-length array, not null.
        return (de.renrorel.bube.xml.object.xml0.R1312Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1312Item[0]);
    }

    public void removeAllR1312Item() {
        _items.clear();
    }

}
