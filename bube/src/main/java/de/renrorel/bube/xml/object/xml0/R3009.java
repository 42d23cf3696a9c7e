/*
 * Accumulates R3009Item entries in a Vector in insertion order, with methods to add one, copy all
 * of them to an array, or remove them all.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3009.
 */
public class R3009 implements java.io.Serializable {

    private java.util.Vector _items;

    public R3009() {
        super();
        _items = new java.util.Vector();
    }

    public void addR3009Item(final de.renrorel.bube.xml.object.xml0.R3009Item vR3009Item) {
        _items.addElement(vR3009Item);
    }

    public de.renrorel.bube.xml.object.xml0.R3009Item[] getR3009Item() {
        // With no items the result is a zero-length array, never null.
        return (de.renrorel.bube.xml.object.xml0.R3009Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R3009Item[0]);
    }

    public void removeAllR3009Item() {
        _items.clear();
    }

}
