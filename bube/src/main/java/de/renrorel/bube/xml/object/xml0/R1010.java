/*
 * Accumulates R1010Item entries in insertion order: addR1010Item appends, getR1010Item copies them
 * out and removeAllR1010Item empties the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1010.
 */
public class R1010 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1010() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1010Item(final de.renrorel.bube.xml.object.xml0.R1010Item vR1010Item) {
        _items.addElement(vR1010Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1010Item[] getR1010Item() {
        // The cast is needed because the raw Vector's toArray returns Object[]. An empty list
        // yields a zero-length array, never null.
        return (de.renrorel.bube.xml.object.xml0.R1010Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1010Item[0]);
    }

    public void removeAllR1010Item() {
        _items.clear();
    }

}
