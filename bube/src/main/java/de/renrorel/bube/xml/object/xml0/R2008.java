/*
 * A Vector-backed list of R2008Item objects: addR2008Item appends at the end, getR2008Item returns
 * the current contents as a typed array, and removeAllR2008Item empties it.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2008.
 */
public class R2008 implements java.io.Serializable {

    private java.util.Vector _items;

    public R2008() {
        super();
        _items = new java.util.Vector();
    }

    public void addR2008Item(final de.renrorel.bube.xml.object.xml0.R2008Item vR2008Item) {
        _items.addElement(vR2008Item);
    }

    public de.renrorel.bube.xml.object.xml0.R2008Item[] getR2008Item() {
        // Changes to the list made after this call do not alter an array already returned.
        return (de.renrorel.bube.xml.object.xml0.R2008Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R2008Item[0]);
    }

    public void removeAllR2008Item() {
        _items.clear();
    }

}
