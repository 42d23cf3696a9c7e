/*
 * Keeps R2004Item entries in a Vector in the order they were added; add appends one entry, and
 * removeAll clears the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2004.
 */
public class R2004 implements java.io.Serializable {

    private java.util.Vector _items;

    public R2004() {
        super();
        _items = new java.util.Vector();
    }

    public void addR2004Item(final de.renrorel.bube.xml.object.xml0.R2004Item vR2004Item) {
        _items.addElement(vR2004Item);
    }

    public de.renrorel.bube.xml.object.xml0.R2004Item[] getR2004Item() {
        // Each call copies the entries into a fresh typed array; with nothing added it returns an
        // empty array, never null.
        return (de.renrorel.bube.xml.object.xml0.R2004Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R2004Item[0]);
    }

    public void removeAllR2004Item() {
        _items.clear();
    }

}
