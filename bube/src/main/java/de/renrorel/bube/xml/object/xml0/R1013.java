/*
 * Keeps R1013Item entries in the order added: addR1013Item appends, getR1013Item copies them out
 * and removeAllR1013Item clears them all.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1013.
 */
public class R1013 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1013() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1013Item(final de.renrorel.bube.xml.object.xml0.R1013Item vR1013Item) {
        _items.addElement(vR1013Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1013Item[] getR1013Item() {
        // The cast is needed because the raw Vector's toArray returns Object[]. A new array is
        // built on each call, zero-length when the list is empty.
        return (de.renrorel.bube.xml.object.xml0.R1013Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1013Item[0]);
    }

    public void removeAllR1013Item() {
        _items.clear();
    }

}
