/*
 * Stores gkznr strings in insertion order with duplicates kept; they are read as a new array or by
 * index below getGkznrCount.
 */
package de.renrorel.bube.xml.object.xml6;

/**
 * The gkznr numbers of one imported user, in document order.
 */
public class IBen_Gkznr_Relation implements java.io.Serializable {

    private java.util.Vector _gkznrList = new java.util.Vector();

    public void addGkznr(String vGkznr) {
        _gkznrList.addElement(vGkznr);
    }

    public String[] getGkznr() {
        return (String[]) _gkznrList.toArray(new String[0]);
    }

    /**
     * Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to count minus 1.
     */
    public String getGkznr(int index) {
        return (String) _gkznrList.get(index);
    }

    public int getGkznrCount() {
        return _gkznrList.size();
    }

}
