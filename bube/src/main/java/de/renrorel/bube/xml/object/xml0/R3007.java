/*
 * Stores R3007Item entries in a Vector in the order they are added, with methods to append one,
 * copy all of them into an array, or remove them all.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3007.
 */
public class R3007 implements java.io.Serializable {

    private java.util.Vector _items;

    public R3007() {
        super();
        _items = new java.util.Vector();
    }

    public void addR3007Item(final de.renrorel.bube.xml.object.xml0.R3007Item vR3007Item) {
        _items.addElement(vR3007Item);
    }

    public de.renrorel.bube.xml.object.xml0.R3007Item[] getR3007Item() {
        // The result is a fresh array; with no items it has length zero rather than being null.
        return (de.renrorel.bube.xml.object.xml0.R3007Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R3007Item[0]);
    }

    public void removeAllR3007Item() {
        _items.clear();
    }

}
