/*
 * Holds a single PBetriebTable reference and nothing else; BeanDescriptor keeps the element name
 * PBetriebTable unchanged because its second letter, 'B', is upper case.
 */
package de.renrorel.bube.xml.object.xml4;

/**
 * Root element XML4 of the XML4 interface (PRTR check results): one PBetriebTable, whose
 * PBetriebFields may each carry a PVabfTable.
 */
public class XML4 implements java.io.Serializable {

    private PBetriebTable _PBetriebTable;

    public PBetriebTable getPBetriebTable() {
        return this._PBetriebTable;
    }

    public void setPBetriebTable(PBetriebTable PBetriebTable) {
        this._PBetriebTable = PBetriebTable;
    }

}
