/*
 * Keeps an insertion-ordered list of R1009Item entries: addR1009Item appends, getR1009Item copies
 * them out as an array and removeAllR1009Item clears them.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1009.
 */
public class R1009 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1009() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1009Item(final de.renrorel.bube.xml.object.xml0.R1009Item vR1009Item) {
        _items.addElement(vR1009Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1009Item[] getR1009Item() {
        // The cast is needed because the raw Vector's toArray returns Object[]. The result is a
        // new array each time, zero-length when the list is empty.
        return (de.renrorel.bube.xml.object.xml0.R1009Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1009Item[0]);
    }

    public void removeAllR1009Item() {
        _items.clear();
    }

}
