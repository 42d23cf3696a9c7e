/*
 * Collects R0051Item entries in the order added, keeping duplicates and nulls; getR0051Item builds
 * a new array on each call, detached from the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R0051.
 */
public class R0051 implements java.io.Serializable {

    private java.util.Vector _items;

    public R0051() {
        super();
        _items = new java.util.Vector();
    }

    public void addR0051Item(final de.renrorel.bube.xml.object.xml0.R0051Item vR0051Item) {
        _items.addElement(vR0051Item);
    }

    public de.renrorel.bube.xml.object.xml0.R0051Item[] getR0051Item() {
        return (de.renrorel.bube.xml.object.xml0.R0051Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R0051Item[0]);
    }

    public void removeAllR0051Item() {
        // Removes every entry, leaving getR0051Item to return a zero-length array.
        _items.clear();
    }

}
