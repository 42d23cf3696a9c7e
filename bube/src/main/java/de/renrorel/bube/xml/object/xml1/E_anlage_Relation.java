/*
 * Appends E_anlage entries in call order, duplicates and null included; getE_anlage returns a new
 * array on each call, empty when nothing was added.
 */
package de.renrorel.bube.xml.object.xml1;

/**
 * Ordered list of E_anlage entries.
 */
public class E_anlage_Relation implements java.io.Serializable {

    private java.util.Vector _e_anlageList = new java.util.Vector();

    public void addE_anlage(E_anlage vE_anlage) {
        _e_anlageList.addElement(vE_anlage);
    }

    public E_anlage[] getE_anlage() {
        return (E_anlage[]) _e_anlageList.toArray(new E_anlage[0]);
    }

}
