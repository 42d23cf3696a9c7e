/*
 * Keeps R1315Item entries in a Vector, appended in call order; removeAll empties the list, and get
 * returns a snapshot of it.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1315.
 */
public class R1315 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1315() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1315Item(final de.renrorel.bube.xml.object.xml0.R1315Item vR1315Item) {
        _items.addElement(vR1315Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1315Item[] getR1315Item() {
        // toArray with a zero-length typed array allocates a correctly sized new array, so an
        // empty list returns length zero and never null.
        return (de.renrorel.bube.xml.object.xml0.R1315Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1315Item[0]);
    }

    public void removeAllR1315Item() {
        _items.clear();
    }

}
