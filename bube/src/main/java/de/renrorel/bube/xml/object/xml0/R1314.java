/*
 * Collects R1314Item entries in a Vector that keeps call order; add appends, and removeAll drops
 * all entries together.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1314.
 */
public class R1314 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1314() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1314Item(final de.renrorel.bube.xml.object.xml0.R1314Item vR1314Item) {
        _items.addElement(vR1314Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1314Item[] getR1314Item() {
        // Copies the current entries into a new array each time, so the caller cannot change the
        // list through it; with no entries the result has length zero.
        return (de.renrorel.bube.xml.object.xml0.R1314Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1314Item[0]);
    }

    public void removeAllR1314Item() {
        _items.clear();
    }

}
