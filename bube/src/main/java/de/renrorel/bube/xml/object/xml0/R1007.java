/*
 * Keeps R1007Item entries in the order they were added: addR1007Item appends, getR1007Item returns
 * them as an array and removeAllR1007Item clears them.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1007.
 */
public class R1007 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1007() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1007Item(final de.renrorel.bube.xml.object.xml0.R1007Item vR1007Item) {
        _items.addElement(vR1007Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1007Item[] getR1007Item() {
        // Every call builds a new array, so writing into it leaves the list untouched. The cast is
        // needed because the raw Vector's toArray returns Object[].
        return (de.renrorel.bube.xml.object.xml0.R1007Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1007Item[0]);
    }

    public void removeAllR1007Item() {
        _items.clear();
    }

}
