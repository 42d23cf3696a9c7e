/*
 * Ordered list of R1310Item objects: addR1310Item appends to it, getR1310Item copies it out and
 * removeAllR1310Item empties it.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1310.
 */
public class R1310 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1310() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1310Item(final de.renrorel.bube.xml.object.xml0.R1310Item vR1310Item) {
        _items.addElement(vR1310Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1310Item[] getR1310Item() {
        // Yields a new array in insertion order, zero-length when the list is empty, so edits to
        // the array leave the list unchanged.
        return (de.renrorel.bube.xml.object.xml0.R1310Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1310Item[0]);
    }

    public void removeAllR1310Item() {
        _items.clear();
    }

}
