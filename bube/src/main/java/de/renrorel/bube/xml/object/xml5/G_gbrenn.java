/*
 * Holds one fuel entry as three string codes and one G_gbrenn_s reference, each written and read
 * through plain accessors with no checks. Unset fields stay null, and the G_gbrenn_s object is
 * stored by reference, so later changes to it show through the getter.
 */
package de.renrorel.bube.xml.object.xml5;

/**
 * Fuel of a GFA plant with its monthly sulphur values (g_gbrenn_s).
 */
public class G_gbrenn implements java.io.Serializable {

    private String _BRKATNR;
    private String _BRSTOFFNR;
    private String _ENGEINS;
    private G_gbrenn_s _g_gbrenn_s;

    public String getBRKATNR() {
        return this._BRKATNR;
    }

    public void setBRKATNR(String BRKATNR) {
        this._BRKATNR = BRKATNR;
    }

    public String getBRSTOFFNR() {
        return this._BRSTOFFNR;
    }

    public void setBRSTOFFNR(String BRSTOFFNR) {
        this._BRSTOFFNR = BRSTOFFNR;
    }

    public String getENGEINS() {
        return this._ENGEINS;
    }

    public void setENGEINS(String ENGEINS) {
        this._ENGEINS = ENGEINS;
    }

    public G_gbrenn_s getG_gbrenn_s() {
        return this._g_gbrenn_s;
    }

    public void setG_gbrenn_s(G_gbrenn_s g_gbrenn_s) {
        this._g_gbrenn_s = g_gbrenn_s;
    }

}
