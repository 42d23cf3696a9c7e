/*
 * Holds R3008Item entries in a Vector in insertion order; callers append them one by one, read
 * them as a typed array copy, or clear the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3008.
 */
public class R3008 implements java.io.Serializable {

    private java.util.Vector _items;

    public R3008() {
        super();
        _items = new java.util.Vector();
    }

    public void addR3008Item(final de.renrorel.bube.xml.object.xml0.R3008Item vR3008Item) {
        _items.addElement(vR3008Item);
    }

    public de.renrorel.bube.xml.object.xml0.R3008Item[] getR3008Item() {
        // Returns a new array each time, empty but not null when no items were added.
        return (de.renrorel.bube.xml.object.xml0.R3008Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R3008Item[0]);
    }

    public void removeAllR3008Item() {
        _items.clear();
    }

}
