/*
 * Keeps R0002Item entries in insertion order with duplicates and nulls allowed; getR0002Item
 * returns a new array each time, so edits to it leave the list as it was.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R0002.
 */
public class R0002 implements java.io.Serializable {

    private java.util.Vector _items;

    public R0002() {
        super();
        _items = new java.util.Vector();
    }

    public void addR0002Item(final de.renrorel.bube.xml.object.xml0.R0002Item vR0002Item) {
        _items.addElement(vR0002Item);
    }

    public de.renrorel.bube.xml.object.xml0.R0002Item[] getR0002Item() {
        return (de.renrorel.bube.xml.object.xml0.R0002Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R0002Item[0]);
    }

    public void removeAllR0002Item() {
        // Clears the list, so a following getR0002Item yields an empty array, not null.
        _items.clear();
    }

}
