/*
 * Ordered list of R1102Item objects: addR1102Item appends to it, getR1102Item copies it out and
 * removeAllR1102Item empties it.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1102.
 */
public class R1102 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1102() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1102Item(final de.renrorel.bube.xml.object.xml0.R1102Item vR1102Item) {
        _items.addElement(vR1102Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1102Item[] getR1102Item() {
        // Yields a new array in insertion order, zero-length when the list is empty, so edits to
        // the array leave the list unchanged.
        return (de.renrorel.bube.xml.object.xml0.R1102Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1102Item[0]);
    }

    public void removeAllR1102Item() {
        _items.clear();
    }

}
