/*
 * Keeps R2007Item entries in insertion order in a Vector created by the constructor, so the list
 * itself is never null. Duplicate and null items are accepted.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2007.
 */
public class R2007 implements java.io.Serializable {

    private java.util.Vector _items;

    public R2007() {
        super();
        _items = new java.util.Vector();
    }

    public void addR2007Item(final de.renrorel.bube.xml.object.xml0.R2007Item vR2007Item) {
        _items.addElement(vR2007Item);
    }

    public de.renrorel.bube.xml.object.xml0.R2007Item[] getR2007Item() {
        // Copies the items into a new array, which is zero-length rather than null when the list
        // is empty.
        return (de.renrorel.bube.xml.object.xml0.R2007Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R2007Item[0]);
    }

    public void removeAllR2007Item() {
        _items.clear();
    }

}
