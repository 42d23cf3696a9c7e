/*
 * Ordered, Vector-backed collection of R2014Item objects: adding appends, reading copies the list
 * into a typed array, and clearing removes every entry.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2014.
 */
public class R2014 implements java.io.Serializable {

    private java.util.Vector _items;

    public R2014() {
        super();
        _items = new java.util.Vector();
    }

    public void addR2014Item(final de.renrorel.bube.xml.object.xml0.R2014Item vR2014Item) {
        _items.addElement(vR2014Item);
    }

    public de.renrorel.bube.xml.object.xml0.R2014Item[] getR2014Item() {
        // Returns a zero-length array rather than null when the list is empty.
        return (de.renrorel.bube.xml.object.xml0.R2014Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R2014Item[0]);
    }

    public void removeAllR2014Item() {
        _items.clear();
    }

}
