/*
 * Holds one E_brenn reference or null; BeanDescriptor maps it to a single, non-repeated e_brenn
 * element because the field is not a List.
 */
package de.renrorel.bube.xml.object.xml1;

/**
 * Holds the one E_brenn of an E_ghs.
 */
public class E_brenn_Relation implements java.io.Serializable {

    private E_brenn _e_brenn;

    public E_brenn getE_brenn() {
        return this._e_brenn;
    }

    public void setE_brenn(E_brenn e_brenn) {
        this._e_brenn = e_brenn;
    }

}
