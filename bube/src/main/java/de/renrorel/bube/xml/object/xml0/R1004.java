/*
 * Keeps R1004Item entries in insertion order, duplicates and nulls included; getR1004Item copies
 * them into a new array, so changes to the array never reach the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1004.
 */
public class R1004 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1004() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1004Item(final de.renrorel.bube.xml.object.xml0.R1004Item vR1004Item) {
        _items.addElement(vR1004Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1004Item[] getR1004Item() {
        return (de.renrorel.bube.xml.object.xml0.R1004Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1004Item[0]);
    }

    public void removeAllR1004Item() {
        // Clears all entries in place; getR1004Item then returns an empty array.
        _items.clear();
    }

}
