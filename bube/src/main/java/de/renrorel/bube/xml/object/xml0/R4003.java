/*
 * Keeps an ordered list of R4003Item entries: add appends, getR4003Item copies them out into an
 * array, and removeAllR4003Item empties the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4003.
 */
public class R4003 implements java.io.Serializable {

    private java.util.Vector _items;

    public R4003() {
        super();
        _items = new java.util.Vector();
    }

    /**
     * Nulls and duplicates are stored as given.
     */
    public void addR4003Item(final de.renrorel.bube.xml.object.xml0.R4003Item vR4003Item) {
        _items.addElement(vR4003Item);
    }

    public de.renrorel.bube.xml.object.xml0.R4003Item[] getR4003Item() {
        // Only addR4003Item fills the list, so every element fits the typed array. A new array
        // comes back on each call, and an empty list gives a zero-length array.
        return (de.renrorel.bube.xml.object.xml0.R4003Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R4003Item[0]);
    }

    public void removeAllR4003Item() {
        _items.clear();
    }

}
