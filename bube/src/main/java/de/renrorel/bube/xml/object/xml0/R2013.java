/*
 * Vector-based list of R2013Item entries that keeps insertion order and accepts duplicates and
 * nulls; the Vector is created in the constructor and never replaced.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2013.
 */
public class R2013 implements java.io.Serializable {

    private java.util.Vector _items;

    public R2013() {
        super();
        _items = new java.util.Vector();
    }

    public void addR2013Item(final de.renrorel.bube.xml.object.xml0.R2013Item vR2013Item) {
        _items.addElement(vR2013Item);
    }

    public de.renrorel.bube.xml.object.xml0.R2013Item[] getR2013Item() {
        // Produces a new typed array each call, empty when the list is empty.
        return (de.renrorel.bube.xml.object.xml0.R2013Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R2013Item[0]);
    }

    public void removeAllR2013Item() {
        _items.clear();
    }

}
