/*
 * Holds R1012Item entries in insertion order: addR1012Item appends, getR1012Item copies them out
 * as an array and removeAllR1012Item empties the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1012.
 */
public class R1012 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1012() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1012Item(final de.renrorel.bube.xml.object.xml0.R1012Item vR1012Item) {
        _items.addElement(vR1012Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1012Item[] getR1012Item() {
        // The cast is needed because the raw Vector's toArray returns Object[]. An empty list
        // gives a zero-length array, never null.
        return (de.renrorel.bube.xml.object.xml0.R1012Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1012Item[0]);
    }

    public void removeAllR1012Item() {
        _items.clear();
    }

}
