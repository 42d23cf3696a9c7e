/*
 * Keeps an ordered list of R4004Item entries: add appends, getR4004Item copies them out into an
 * array, and removeAllR4004Item empties the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4004.
 */
public class R4004 implements java.io.Serializable {

    private java.util.Vector _items;

    public R4004() {
        super();
        _items = new java.util.Vector();
    }

    /**
     * Nulls and duplicates are stored as given.
     */
    public void addR4004Item(final de.renrorel.bube.xml.object.xml0.R4004Item vR4004Item) {
        _items.addElement(vR4004Item);
    }

    public de.renrorel.bube.xml.object.xml0.R4004Item[] getR4004Item() {
        // Only addR4004Item fills the list, so every element fits the typed array. A new array
        // comes back on each call, and an empty list gives a zero-length array.
        return (de.renrorel.bube.xml.object.xml0.R4004Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R4004Item[0]);
    }

    public void removeAllR4004Item() {
        _items.clear();
    }

}
