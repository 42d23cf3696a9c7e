/*
 * Holds R1006Item entries in insertion order: addR1006Item appends, getR1006Item copies them out
 * and removeAllR1006Item empties the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1006.
 */
public class R1006 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1006() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1006Item(final de.renrorel.bube.xml.object.xml0.R1006Item vR1006Item) {
        _items.addElement(vR1006Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1006Item[] getR1006Item() {
        // The cast is needed because the raw Vector's toArray returns Object[]. An empty list
        // gives a zero-length array, never null.
        return (de.renrorel.bube.xml.object.xml0.R1006Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1006Item[0]);
    }

    public void removeAllR1006Item() {
        _items.clear();
    }

}
