/*
 * Keeps R3010Item entries in a Vector in the order added; callers append singly, take a typed
 * array copy, or clear all entries.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3010.
 */
public class R3010 implements java.io.Serializable {

    private java.util.Vector _items;

    public R3010() {
        super();
        _items = new java.util.Vector();
    }

    public void addR3010Item(final de.renrorel.bube.xml.object.xml0.R3010Item vR3010Item) {
        _items.addElement(vR3010Item);
    }

    public de.renrorel.bube.xml.object.xml0.R3010Item[] getR3010Item() {
        // A new array each call, with length zero rather than null when the list is empty.
        return (de.renrorel.bube.xml.object.xml0.R3010Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R3010Item[0]);
    }

    public void removeAllR3010Item() {
        _items.clear();
    }

}
