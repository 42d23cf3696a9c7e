/*
 * Keeps an ordered list of R3012Item entries: add appends, getR3012Item copies them out into an
 * array, and removeAllR3012Item empties the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3012.
 */
public class R3012 implements java.io.Serializable {

    private java.util.Vector _items;

    public R3012() {
        super();
        _items = new java.util.Vector();
    }

    /**
     * Nulls and duplicates are stored as given.
     */
    public void addR3012Item(final de.renrorel.bube.xml.object.xml0.R3012Item vR3012Item) {
        _items.addElement(vR3012Item);
    }

    public de.renrorel.bube.xml.object.xml0.R3012Item[] getR3012Item() {
        // Only addR3012Item fills the list, so every element fits the typed array. A new array
        // comes back on each call, and an empty list gives a zero-length array.
        return (de.renrorel.bube.xml.object.xml0.R3012Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R3012Item[0]);
    }

    public void removeAllR3012Item() {
        _items.clear();
    }

}
