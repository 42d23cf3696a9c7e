/*
 * Collects arb entries in the order added and returns them as a new array on each call, so
 * changing that array leaves the list unchanged.
 */
package de.renrorel.bube.xml.object.xml5;

/**
 * Root element bube_xml_5 of the XML5 interface (GFA data for the UBA): one arb entry per plant.
 */
public class Bube_xml_5 implements java.io.Serializable {

    private java.util.Vector _arbList = new java.util.Vector();

    public void addArb(Arb vArb) {
        _arbList.addElement(vArb);
    }

    public Arb[] getArb() {
        return (Arb[]) _arbList.toArray(new Arb[0]);
    }

}
