/*
 * Collects R4008Item objects in a Vector in insertion order. It lets callers append items, take a
 * copied array of them, or clear them all.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4008.
 */
public class R4008 implements java.io.Serializable {

    private java.util.Vector _items;

    public R4008() {
        super();
        _items = new java.util.Vector();
    }

    /**
     * No check is made for null or duplicates; each call appends one element.
     */
    public void addR4008Item(final de.renrorel.bube.xml.object.xml0.R4008Item vR4008Item) {
        _items.addElement(vR4008Item);
    }

    /**
     * Allocates a new array per call, so callers cannot alter the list through it.
     */
    public de.renrorel.bube.xml.object.xml0.R4008Item[] getR4008Item() {
        return (de.renrorel.bube.xml.object.xml0.R4008Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R4008Item[0]);
    }

    public void removeAllR4008Item() {
        _items.clear();
    }

}
