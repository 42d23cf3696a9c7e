/*
 * Keeps R4006Item objects in insertion order in a Vector. Items are appended one at a time, copied
 * out as an array, or all cleared at once.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4006.
 */
public class R4006 implements java.io.Serializable {

    private java.util.Vector _items;

    public R4006() {
        super();
        _items = new java.util.Vector();
    }

    /**
     * Null and duplicate items are stored as given; nothing is checked.
     */
    public void addR4006Item(final de.renrorel.bube.xml.object.xml0.R4006Item vR4006Item) {
        _items.addElement(vR4006Item);
    }

    /**
     * Each call builds a new array, so changing it leaves the list unchanged.
     */
    public de.renrorel.bube.xml.object.xml0.R4006Item[] getR4006Item() {
        return (de.renrorel.bube.xml.object.xml0.R4006Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R4006Item[0]);
    }

    public void removeAllR4006Item() {
        _items.clear();
    }

}
