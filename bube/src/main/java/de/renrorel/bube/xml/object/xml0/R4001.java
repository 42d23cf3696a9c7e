/*
 * Keeps an ordered list of R4001Item entries: add appends, getR4001Item copies them out into an
 * array, and removeAllR4001Item empties the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4001.
 */
public class R4001 implements java.io.Serializable {

    private java.util.Vector _items;

    public R4001() {
        super();
        _items = new java.util.Vector();
    }

    /**
     * Nulls and duplicates are stored as given.
     */
    public void addR4001Item(final de.renrorel.bube.xml.object.xml0.R4001Item vR4001Item) {
        _items.addElement(vR4001Item);
    }

    public de.renrorel.bube.xml.object.xml0.R4001Item[] getR4001Item() {
        // Only addR4001Item fills the list, so every element fits the typed array. A new array
        // comes back on each call, and an empty list gives a zero-length array.
        return (de.renrorel.bube.xml.object.xml0.R4001Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R4001Item[0]);
    }

    public void removeAllR4001Item() {
        _items.clear();
    }

}
