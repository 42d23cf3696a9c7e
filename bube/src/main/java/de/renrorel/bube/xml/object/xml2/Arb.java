/*
 * Holds one optional P_betrieb reference, null until setP_betrieb runs; the getter returns that
 * same object, so changes made through it affect this Arb.
 */
package de.renrorel.bube.xml.object.xml2;

/**
 * One Arbeitsstaette of an XML2 document with its PRTR part (p_betrieb).
 */
public class Arb implements java.io.Serializable {

    private P_betrieb _p_betrieb;

    public P_betrieb getP_betrieb() {
        return this._p_betrieb;
    }

    public void setP_betrieb(P_betrieb p_betrieb) {
        this._p_betrieb = p_betrieb;
    }

}
