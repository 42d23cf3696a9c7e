/*
 * Keeps E_an entries in insertion order in a Vector; getE_an copies them into a new array, so only
 * addE_an changes the list.
 */
package de.renrorel.bube.xml.object.xml1;

/**
 * Ordered list of E_an entries.
 */
public class E_an_Relation implements java.io.Serializable {

    private java.util.Vector _e_anList = new java.util.Vector();

    public void addE_an(E_an vE_an) {
        _e_anList.addElement(vE_an);
    }

    public E_an[] getE_an() {
        return (E_an[]) _e_anList.toArray(new E_an[0]);
    }

}
