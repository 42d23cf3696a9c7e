/*
 * Keeps arb entries in a Vector in addArb order, accepting duplicates and null. getArb copies them
 * into a new array on every call, empty rather than null.
 */
package de.renrorel.bube.xml.object.xml1;

/**
 * Root element bube_xml_1 of the XML1 interface: one arb entry per Arbeitsstaette.
 */
public class Bube_xml_1 implements java.io.Serializable {

    private java.util.Vector _arbList = new java.util.Vector();

    public void addArb(Arb vArb) {
        _arbList.addElement(vArb);
    }

    public Arb[] getArb() {
        return (Arb[]) _arbList.toArray(new Arb[0]);
    }

}
