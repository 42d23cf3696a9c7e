/*
 * Keeps G_gfa entries in the order added, duplicates and null included, and returns them as a new
 * array each call.
 */
package de.renrorel.bube.xml.object.xml5;

/**
 * Ordered list of G_gfa entries.
 */
public class G_gfa_Relation implements java.io.Serializable {

    private java.util.Vector _g_gfaList = new java.util.Vector();

    public void addG_gfa(G_gfa vG_gfa) {
        _g_gfaList.addElement(vG_gfa);
    }

    public G_gfa[] getG_gfa() {
        return (G_gfa[]) _g_gfaList.toArray(new G_gfa[0]);
    }

}
