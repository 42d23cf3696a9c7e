/*
 * Ordered list of R1103Item objects: addR1103Item appends to it, getR1103Item copies it out and
 * removeAllR1103Item empties it.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1103.
 */
public class R1103 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1103() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1103Item(final de.renrorel.bube.xml.object.xml0.R1103Item vR1103Item) {
        _items.addElement(vR1103Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1103Item[] getR1103Item() {
        // Yields a new array in insertion order, zero-length when the list is empty, so edits to
        // the array leave the list unchanged.
        return (de.renrorel.bube.xml.object.xml0.R1103Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1103Item[0]);
    }

    public void removeAllR1103Item() {
        _items.clear();
    }

}
