/*
 * Collects R1008Item entries in a list ordered by insertion: addR1008Item appends, getR1008Item
 * copies them out and removeAllR1008Item removes them all.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1008.
 */
public class R1008 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1008() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1008Item(final de.renrorel.bube.xml.object.xml0.R1008Item vR1008Item) {
        _items.addElement(vR1008Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1008Item[] getR1008Item() {
        // The cast is needed because the raw Vector's toArray returns Object[]. Each call returns
        // a fresh array, which is zero-length when the list is empty.
        return (de.renrorel.bube.xml.object.xml0.R1008Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1008Item[0]);
    }

    public void removeAllR1008Item() {
        _items.clear();
    }

}
