/*
 * Ordered list of R1201Item objects: addR1201Item appends to it, getR1201Item copies it out and
 * removeAllR1201Item empties it.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1201.
 */
public class R1201 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1201() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1201Item(final de.renrorel.bube.xml.object.xml0.R1201Item vR1201Item) {
        _items.addElement(vR1201Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1201Item[] getR1201Item() {
        // Yields a new array in insertion order, zero-length when the list is empty, so edits to
        // the array leave the list unchanged.
        return (de.renrorel.bube.xml.object.xml0.R1201Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1201Item[0]);
    }

    public void removeAllR1201Item() {
        _items.clear();
    }

}
