/*
 * Ordered list of R1106Item objects: addR1106Item appends to it, getR1106Item copies it out and
 * removeAllR1106Item empties it.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1106.
 */
public class R1106 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1106() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1106Item(final de.renrorel.bube.xml.object.xml0.R1106Item vR1106Item) {
        _items.addElement(vR1106Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1106Item[] getR1106Item() {
        // Yields a new array in insertion order, zero-length when the list is empty, so edits to
        // the array leave the list unchanged.
        return (de.renrorel.bube.xml.object.xml0.R1106Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1106Item[0]);
    }

    public void removeAllR1106Item() {
        _items.clear();
    }

}
