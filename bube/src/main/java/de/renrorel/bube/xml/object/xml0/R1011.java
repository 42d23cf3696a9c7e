/*
 * Keeps R1011Item entries in the order added: addR1011Item appends, getR1011Item returns them as
 * an array and removeAllR1011Item clears the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1011.
 */
public class R1011 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1011() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1011Item(final de.renrorel.bube.xml.object.xml0.R1011Item vR1011Item) {
        _items.addElement(vR1011Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1011Item[] getR1011Item() {
        // The cast is needed because the raw Vector's toArray returns Object[]. Each call returns
        // a new array, which is zero-length when the list is empty.
        return (de.renrorel.bube.xml.object.xml0.R1011Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1011Item[0]);
    }

    public void removeAllR1011Item() {
        _items.clear();
    }

}
