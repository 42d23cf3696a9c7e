/*
 * Ordered container for R2010Item values; every call adds to, reads or clears the one Vector
 * created in the constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2010.
 */
public class R2010 implements java.io.Serializable {

    private java.util.Vector _items;

    public R2010() {
        super();
        _items = new java.util.Vector();
    }

    public void addR2010Item(final de.renrorel.bube.xml.object.xml0.R2010Item vR2010Item) {
        // Appends to the end; the same item can be added more than once.
        _items.addElement(vR2010Item);
    }

    public de.renrorel.bube.xml.object.xml0.R2010Item[] getR2010Item() {
        return (de.renrorel.bube.xml.object.xml0.R2010Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R2010Item[0]);
    }

    public void removeAllR2010Item() {
        _items.clear();
    }

}
