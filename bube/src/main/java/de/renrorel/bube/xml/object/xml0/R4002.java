/*
 * Keeps an ordered list of R4002Item entries: add appends, getR4002Item copies them out into an
 * array, and removeAllR4002Item empties the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4002.
 */
public class R4002 implements java.io.Serializable {

    private java.util.Vector _items;

    public R4002() {
        super();
        _items = new java.util.Vector();
    }

    /**
     * Nulls and duplicates are stored as given.
     */
    public void addR4002Item(final de.renrorel.bube.xml.object.xml0.R4002Item vR4002Item) {
        _items.addElement(vR4002Item);
    }

    public de.renrorel.bube.xml.object.xml0.R4002Item[] getR4002Item() {
        // Only addR4002Item fills the list, so every element fits the typed array. A new array
        // comes back on each call, and an empty list gives a zero-length array.
        return (de.renrorel.bube.xml.object.xml0.R4002Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R4002Item[0]);
    }

    public void removeAllR4002Item() {
        _items.clear();
    }

}
