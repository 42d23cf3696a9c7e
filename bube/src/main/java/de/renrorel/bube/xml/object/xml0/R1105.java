/*
 * Ordered list of R1105Item objects: addR1105Item appends to it, getR1105Item copies it out and
 * removeAllR1105Item empties it.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1105.
 */
public class R1105 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1105() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1105Item(final de.renrorel.bube.xml.object.xml0.R1105Item vR1105Item) {
        _items.addElement(vR1105Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1105Item[] getR1105Item() {
        // Yields a new array in insertion order, zero-length when the list is empty, so edits to
        // the array leave the list unchanged.
        return (de.renrorel.bube.xml.object.xml0.R1105Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1105Item[0]);
    }

    public void removeAllR1105Item() {
        _items.clear();
    }

}
