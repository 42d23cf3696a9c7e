/*
 * Collects R2009Item objects in the order they are added, allowing repeats and nulls, in a Vector
 * that exists from construction on.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2009.
 */
public class R2009 implements java.io.Serializable {

    private java.util.Vector _items;

    public R2009() {
        super();
        _items = new java.util.Vector();
    }

    public void addR2009Item(final de.renrorel.bube.xml.object.xml0.R2009Item vR2009Item) {
        _items.addElement(vR2009Item);
    }

    public de.renrorel.bube.xml.object.xml0.R2009Item[] getR2009Item() {
        // When there are no items, the result is an empty R2009Item array, not null, and the array
        // is a copy of the list.
        return (de.renrorel.bube.xml.object.xml0.R2009Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R2009Item[0]);
    }

    public void removeAllR2009Item() {
        _items.clear();
    }

}
