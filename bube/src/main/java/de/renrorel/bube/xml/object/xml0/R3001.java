/*
 * Keeps R3001Item entries in a Vector in the order they were added, so callers can append one at a
 * time, copy all of them out as an array, or clear them.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3001.
 */
public class R3001 implements java.io.Serializable {

    private java.util.Vector _items;

    public R3001() {
        super();
        _items = new java.util.Vector();
    }

    public void addR3001Item(final de.renrorel.bube.xml.object.xml0.R3001Item vR3001Item) {
        _items.addElement(vR3001Item);
    }

    public de.renrorel.bube.xml.object.xml0.R3001Item[] getR3001Item() {
        // Zero items give a zero-length array, never null.
        return (de.renrorel.bube.xml.object.xml0.R3001Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R3001Item[0]);
    }

    public void removeAllR3001Item() {
        _items.clear();
    }

}
