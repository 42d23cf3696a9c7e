/*
 * Appends R2012Item objects to a Vector in call order, returns them as a typed array copy, and can
 * empty the list in one call.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2012.
 */
public class R2012 implements java.io.Serializable {

    private java.util.Vector _items;

    public R2012() {
        super();
        _items = new java.util.Vector();
    }

    public void addR2012Item(final de.renrorel.bube.xml.object.xml0.R2012Item vR2012Item) {
        _items.addElement(vR2012Item);
    }

    public de.renrorel.bube.xml.object.xml0.R2012Item[] getR2012Item() {
        // The returned array is new on each call and has length zero when nothing was added.
        return (de.renrorel.bube.xml.object.xml0.R2012Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R2012Item[0]);
    }

    public void removeAllR2012Item() {
        _items.clear();
    }

}
