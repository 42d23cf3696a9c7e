/*
 * Collects R1101Item entries in insertion order: addR1101Item appends, getR1101Item returns them
 * as an array and removeAllR1101Item empties the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1101.
 */
public class R1101 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1101() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1101Item(final de.renrorel.bube.xml.object.xml0.R1101Item vR1101Item) {
        _items.addElement(vR1101Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1101Item[] getR1101Item() {
        // The cast is needed because the raw Vector's toArray returns Object[]. The result is
        // always a fresh array, zero-length when the list is empty.
        return (de.renrorel.bube.xml.object.xml0.R1101Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1101Item[0]);
    }

    public void removeAllR1101Item() {
        _items.clear();
    }

}
