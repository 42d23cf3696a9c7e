/*
 * Holds one record of six strings and a boxed Long count, all stored and returned unchanged; no
 * setter parses VON or BIS or compares one against the other.
 */
package de.renrorel.bube.xml.object.xml1;

/**
 * E11 animal data of an E_ghs. VON and BIS are day and month only ("dd.MM.").
 */
public class E_tier implements java.io.Serializable {

    private String _REFKATA;
    /**
     * A Long rather than int or long: null marks a missing count, and Handler.setValue passes null
     * through because the parameter is not primitive.
     */
    private Long _TIERZAHL;
    private String _VON;
    private String _BIS;
    private String _MASSE;
    private String _DATENHHT;
    private String _AENDDAT;

    public String getREFKATA() {
        return this._REFKATA;
    }

    /**
     * REFKATA maps to the element REFKATA unchanged, since its second letter is upper case.
     */
    public void setREFKATA(String REFKATA) {
        this._REFKATA = REFKATA;
    }

    public Long getTIERZAHL() {
        return this._TIERZAHL;
    }

    public void setTIERZAHL(Long TIERZAHL) {
        this._TIERZAHL = TIERZAHL;
    }

    public String getVON() {
        return this._VON;
    }

    public void setVON(String VON) {
        this._VON = VON;
    }

    public String getBIS() {
        return this._BIS;
    }

    public void setBIS(String BIS) {
        this._BIS = BIS;
    }

    public String getMASSE() {
        return this._MASSE;
    }

    public void setMASSE(String MASSE) {
        this._MASSE = MASSE;
    }

    public String getDATENHHT() {
        return this._DATENHHT;
    }

    public void setDATENHHT(String DATENHHT) {
        this._DATENHHT = DATENHHT;
    }

    public String getAENDDAT() {
        return this._AENDDAT;
    }

    public void setAENDDAT(String AENDDAT) {
        this._AENDDAT = AENDDAT;
    }

}
