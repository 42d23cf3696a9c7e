/*
 * Stores astnr strings in insertion order with duplicates kept; they are read as a new array or by
 * index below getAstnrCount.
 */
package de.renrorel.bube.xml.object.xml6;

/**
 * The astnr numbers of one imported user, in document order.
 */
public class IBen_Astnr_Relation implements java.io.Serializable {

    private java.util.Vector _astnrList = new java.util.Vector();

    public void addAstnr(String vAstnr) {
        _astnrList.addElement(vAstnr);
    }

    public String[] getAstnr() {
        return (String[]) _astnrList.toArray(new String[0]);
    }

    /**
     * Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to count minus 1.
     */
    public String getAstnr(int index) {
        return (String) _astnrList.get(index);
    }

    public int getAstnrCount() {
        return _astnrList.size();
    }

}
