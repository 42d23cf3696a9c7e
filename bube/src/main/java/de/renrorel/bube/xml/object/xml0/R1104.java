/*
 * Ordered list of R1104Item objects: addR1104Item appends to it, getR1104Item copies it out and
 * removeAllR1104Item empties it.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1104.
 */
public class R1104 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1104() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1104Item(final de.renrorel.bube.xml.object.xml0.R1104Item vR1104Item) {
        _items.addElement(vR1104Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1104Item[] getR1104Item() {
        // Yields a new array in insertion order, zero-length when the list is empty, so edits to
        // the array leave the list unchanged.
        return (de.renrorel.bube.xml.object.xml0.R1104Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1104Item[0]);
    }

    public void removeAllR1104Item() {
        _items.clear();
    }

}
