/*
 * Stores R2011Item entries in a Vector in the order they are added, and exposes them only as a
 * fresh typed array or through a clear-all call.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2011.
 */
public class R2011 implements java.io.Serializable {

    private java.util.Vector _items;

    public R2011() {
        super();
        _items = new java.util.Vector();
    }

    public void addR2011Item(final de.renrorel.bube.xml.object.xml0.R2011Item vR2011Item) {
        _items.addElement(vR2011Item);
    }

    public de.renrorel.bube.xml.object.xml0.R2011Item[] getR2011Item() {
        return (de.renrorel.bube.xml.object.xml0.R2011Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R2011Item[0]);
    }

    public void removeAllR2011Item() {
        // Drops every item, so a following getR2011Item returns an empty array.
        _items.clear();
    }

}
