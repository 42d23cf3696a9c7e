/*
 * Keeps an ordered list of R3013Item entries: add appends, getR3013Item copies them out into an
 * array, and removeAllR3013Item empties the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3013.
 */
public class R3013 implements java.io.Serializable {

    private java.util.Vector _items;

    public R3013() {
        super();
        _items = new java.util.Vector();
    }

    /**
     * Nulls and duplicates are stored as given.
     */
    public void addR3013Item(final de.renrorel.bube.xml.object.xml0.R3013Item vR3013Item) {
        _items.addElement(vR3013Item);
    }

    public de.renrorel.bube.xml.object.xml0.R3013Item[] getR3013Item() {
        // Only addR3013Item fills the list, so every element fits the typed array. A new array
        // comes back on each call, and an empty list gives a zero-length array.
        return (de.renrorel.bube.xml.object.xml0.R3013Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R3013Item[0]);
    }

    public void removeAllR3013Item() {
        _items.clear();
    }

}
