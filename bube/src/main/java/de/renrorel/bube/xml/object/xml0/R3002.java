/*
 * Collects R3002Item entries in a Vector in insertion order, so callers can append singly, take a
 * typed array copy, or clear everything at once.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3002.
 */
public class R3002 implements java.io.Serializable {

    private java.util.Vector _items;

    public R3002() {
        super();
        _items = new java.util.Vector();
    }

    public void addR3002Item(final de.renrorel.bube.xml.object.xml0.R3002Item vR3002Item) {
        _items.addElement(vR3002Item);
    }

    public de.renrorel.bube.xml.object.xml0.R3002Item[] getR3002Item() {
        // An empty list gives a zero-length array, not null.
        return (de.renrorel.bube.xml.object.xml0.R3002Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R3002Item[0]);
    }

    public void removeAllR3002Item() {
        _items.clear();
    }

}
