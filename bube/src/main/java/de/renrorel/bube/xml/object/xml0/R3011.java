/*
 * Keeps an ordered list of R3011Item entries: add appends, getR3011Item copies them out into an
 * array, and removeAllR3011Item empties the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3011.
 */
public class R3011 implements java.io.Serializable {

    private java.util.Vector _items;

    public R3011() {
        super();
        _items = new java.util.Vector();
    }

    /**
     * Nulls and duplicates are stored as given.
     */
    public void addR3011Item(final de.renrorel.bube.xml.object.xml0.R3011Item vR3011Item) {
        _items.addElement(vR3011Item);
    }

    public de.renrorel.bube.xml.object.xml0.R3011Item[] getR3011Item() {
        // Only addR3011Item fills the list, so every element fits the typed array. A new array
        // comes back on each call, and an empty list gives a zero-length array.
        return (de.renrorel.bube.xml.object.xml0.R3011Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R3011Item[0]);
    }

    public void removeAllR3011Item() {
        _items.clear();
    }

}
