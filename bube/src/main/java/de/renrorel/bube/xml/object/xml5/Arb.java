/*
 * Holds one optional G_gfa_Relation reference; BeanDescriptor names its element g_gfa_Relation,
 * lower-casing the first letter because the second character is '_'.
 */
package de.renrorel.bube.xml.object.xml5;

/**
 * One entry of an XML5 document; it holds the GFA plant in g_gfa_Relation.
 */
public class Arb implements java.io.Serializable {

    private G_gfa_Relation _g_gfa_Relation;

    public G_gfa_Relation getG_gfa_Relation() {
        return this._g_gfa_Relation;
    }

    public void setG_gfa_Relation(G_gfa_Relation g_gfa_Relation) {
        this._g_gfa_Relation = g_gfa_Relation;
    }

}
