/*
 * Holds nothing but one Ebetrst reference, which stays null until setEbetrst is called and is
 * returned as the same object.
 */
package de.renrorel.bube.report.object.emissionserklaerung;

/**
 * Root of the Emissionserklaerung report XML. It holds the one Ebetrst of the report; Castor names
 * the element "eerklaerung".
 */
public class Eerklaerung implements java.io.Serializable {

    private Ebetrst _ebetrst;

    public Ebetrst getEbetrst() {
        return this._ebetrst;
    }

    public void setEbetrst(Ebetrst ebetrst) {
        this._ebetrst = ebetrst;
    }

}
