/*
 * Plain bean holding four independent parts, each null until its setter runs. Setters store the
 * given reference as is and accept null, which clears that part.
 */
package de.renrorel.bube.xml.object.xml1;

/**
 * One Arbeitsstaette of an XML1 document with its Stammdaten (s_arb), PRTR (p_betrieb), GFA
 * (g_gfa_Relation) and E11 (e_betrst) parts; each part is optional.
 */
public class Arb implements java.io.Serializable {

    private S_arb _s_arb;
    private P_betrieb _p_betrieb;
    private G_gfa_Relation _g_gfa_Relation;
    private E_betrst _e_betrst;

    /**
     * Getters hand back the stored reference itself, so changes made through it are visible in
     * this Arb.
     */
    public S_arb getS_arb() {
        return this._s_arb;
    }

    public void setS_arb(S_arb s_arb) {
        this._s_arb = s_arb;
    }

    public P_betrieb getP_betrieb() {
        return this._p_betrieb;
    }

    public void setP_betrieb(P_betrieb p_betrieb) {
        this._p_betrieb = p_betrieb;
    }

    public G_gfa_Relation getG_gfa_Relation() {
        return this._g_gfa_Relation;
    }

    public void setG_gfa_Relation(G_gfa_Relation g_gfa_Relation) {
        this._g_gfa_Relation = g_gfa_Relation;
    }

    public E_betrst getE_betrst() {
        return this._e_betrst;
    }

    public void setE_betrst(E_betrst e_betrst) {
        this._e_betrst = e_betrst;
    }

}
