/*
 * Keeps IBenItem entries in a Vector in insertion order. getIBenItem copies them into a new array,
 * the count reads the Vector's size, and removeAllIBenItem empties it so the object can be filled
 * again.
 */
package de.renrorel.bube.xml.object.xml6;

/**
 * Ordered list of users (IBenItem entries); IBenTable is its element form.
 */
public class IBen implements java.io.Serializable {

    private java.util.Vector _items = new java.util.Vector();

    public void addIBenItem(IBenItem vIBenItem) {
        _items.addElement(vIBenItem);
    }

    public IBenItem[] getIBenItem() {
        return (IBenItem[]) _items.toArray(new IBenItem[0]);
    }

    public int getIBenItemCount() {
        return _items.size();
    }

    public void removeAllIBenItem() {
        _items.clear();
    }

}
