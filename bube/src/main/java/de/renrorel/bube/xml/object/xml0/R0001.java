/*
 * Keeps R0001Item entries in the order they were added, duplicates and nulls included;
 * getR0001Item copies them into a new array, so changing that array never changes the list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R0001.
 */
public class R0001 implements java.io.Serializable {

    private java.util.Vector _items;

    public R0001() {
        super();
        _items = new java.util.Vector();
    }

    public void addR0001Item(final de.renrorel.bube.xml.object.xml0.R0001Item vR0001Item) {
        _items.addElement(vR0001Item);
    }

    public de.renrorel.bube.xml.object.xml0.R0001Item[] getR0001Item() {
        return (de.renrorel.bube.xml.object.xml0.R0001Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R0001Item[0]);
    }

    public void removeAllR0001Item() {
        // Empties the list in place, after which getR0001Item returns a zero-length array rather
        // than null.
        _items.clear();
    }

}
