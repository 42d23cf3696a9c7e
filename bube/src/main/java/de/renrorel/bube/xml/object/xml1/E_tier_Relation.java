/*
 * Holds at most one E_tier, unlike the Vector-based relations, so BeanDescriptor writes a single
 * e_tier element.
 */
package de.renrorel.bube.xml.object.xml1;

/**
 * Holds the one E_tier of an E_ghs.
 */
public class E_tier_Relation implements java.io.Serializable {

    private E_tier _e_tier;

    public E_tier getE_tier() {
        return this._e_tier;
    }

    public void setE_tier(E_tier e_tier) {
        this._e_tier = e_tier;
    }

}
