/*
 * Stores R1005Item entries in the order added, keeping duplicates and nulls; getR1005Item hands
 * back a new array that is independent of the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1005.
 */
public class R1005 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1005() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1005Item(final de.renrorel.bube.xml.object.xml0.R1005Item vR1005Item) {
        _items.addElement(vR1005Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1005Item[] getR1005Item() {
        return (de.renrorel.bube.xml.object.xml0.R1005Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1005Item[0]);
    }

    public void removeAllR1005Item() {
        // Empties the list, so a later getR1005Item returns a zero-length array.
        _items.clear();
    }

}
