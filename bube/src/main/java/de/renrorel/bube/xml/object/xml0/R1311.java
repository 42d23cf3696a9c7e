/*
 * Ordered list of R1311Item objects: addR1311Item appends to it, getR1311Item copies it out and
 * removeAllR1311Item empties it.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1311.
 */
public class R1311 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1311() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1311Item(final de.renrorel.bube.xml.object.xml0.R1311Item vR1311Item) {
        _items.addElement(vR1311Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1311Item[] getR1311Item() {
        // Yields a new array in insertion order, zero-length when the list is empty, so edits to
        // the array leave the list unchanged.
        return (de.renrorel.bube.xml.object.xml0.R1311Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1311Item[0]);
    }

    public void removeAllR1311Item() {
        _items.clear();
    }

}
