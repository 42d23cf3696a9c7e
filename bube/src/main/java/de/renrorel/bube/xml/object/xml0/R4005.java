/*
 * Keeps an ordered list of R4005Item entries: add appends, getR4005Item copies them out into an
 * array, and removeAllR4005Item empties the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4005.
 */
public class R4005 implements java.io.Serializable {

    private java.util.Vector _items;

    public R4005() {
        super();
        _items = new java.util.Vector();
    }

    /**
     * Nulls and duplicates are stored as given.
     */
    public void addR4005Item(final de.renrorel.bube.xml.object.xml0.R4005Item vR4005Item) {
        _items.addElement(vR4005Item);
    }

    public de.renrorel.bube.xml.object.xml0.R4005Item[] getR4005Item() {
        // Only addR4005Item fills the list, so every element fits the typed array. A new array
        // comes back on each call, and an empty list gives a zero-length array.
        return (de.renrorel.bube.xml.object.xml0.R4005Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R4005Item[0]);
    }

    public void removeAllR4005Item() {
        _items.clear();
    }

}
