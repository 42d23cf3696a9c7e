/*
 * Stores R4007Item objects in a Vector in the order they are added. The getter copies them into a
 * new array and removeAll empties the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4007.
 */
public class R4007 implements java.io.Serializable {

    private java.util.Vector _items;

    public R4007() {
        super();
        _items = new java.util.Vector();
    }

    /**
     * Accepts null and repeated items without any check.
     */
    public void addR4007Item(final de.renrorel.bube.xml.object.xml0.R4007Item vR4007Item) {
        _items.addElement(vR4007Item);
    }

    /**
     * Returns a fresh array snapshot; later adds or clears don't change it.
     */
    public de.renrorel.bube.xml.object.xml0.R4007Item[] getR4007Item() {
        return (de.renrorel.bube.xml.object.xml0.R4007Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R4007Item[0]);
    }

    public void removeAllR4007Item() {
        _items.clear();
    }

}
