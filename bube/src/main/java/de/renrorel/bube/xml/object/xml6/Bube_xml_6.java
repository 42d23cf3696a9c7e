/*
 * Holds the single IBenTable of an XML6 document; it is null until set, and setting it again
 * replaces it.
 */
package de.renrorel.bube.xml.object.xml6;

/**
 * Root element bube_xml_6 of the XML6 interface (user import). It holds one IBenTable.
 */
public class Bube_xml_6 implements java.io.Serializable {

    private IBenTable _IBenTable;

    public IBenTable getIBenTable() {
        return this._IBenTable;
    }

    public void setIBenTable(IBenTable IBenTable) {
        this._IBenTable = IBenTable;
    }

}
