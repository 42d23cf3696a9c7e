/*
 * Keeps one record of sixteen text values and two optional child relations as a mutable bean with
 * no logic of its own. Setters store whatever they get, whether null, empty or non-numeric, and
 * getters return it unchanged. When BeanDescriptor describes the class, every field with a getter
 * and a setter of the same type becomes a child element named after the property, so renaming a
 * field or an accessor renames that element or silently drops it.
 */
package de.renrorel.bube.xml.object.xml1;

/**
 * E11 Anlagenteil of an E_anlage. Every field is text, figures included.
 */
public class E_an implements java.io.Serializable {

    /**
     * Upper-case names keep their case as elements because their second letter is upper case:
     * REFKATA stays REFKATA and NR4BV stays NR4BV.
     */
    private String _REFKATA;
    private String _NR;
    private String _NAME;
    private String _NR4BV;
    private String _NRIVU;
    private String _NRPRTR;
    private String _HTPRTR;
    private String _EPFLICHT;
    private String _ERKLART;
    private String _LEISTUNG;
    private String _LEISTEIN;
    private String _LEISTBEZ;
    private String _GEHEIM;
    private String _GEHEIMB;
    private String _DATENHHT;
    private String _AENDDAT;
    /**
     * Null until setE_ev_Relation runs; the property E_ev_Relation has '_' as its second
     * character, so its element is e_ev_Relation.
     */
    private E_ev_Relation _e_ev_Relation;
    private E_ghs_Relation _e_ghs_Relation;

    public String getREFKATA() {
        return this._REFKATA;
    }

    /**
     * BeanDescriptor accepts this setter only because its parameter type is String, exactly the
     * return type of getREFKATA; changing either type drops the field.
     */
    public void setREFKATA(String REFKATA) {
        this._REFKATA = REFKATA;
    }

    public String getNR() {
        return this._NR;
    }

    public void setNR(String NR) {
        this._NR = NR;
    }

    public String getNAME() {
        return this._NAME;
    }

    public void setNAME(String NAME) {
        this._NAME = NAME;
    }

    public String getNR4BV() {
        return this._NR4BV;
    }

    public void setNR4BV(String NR4BV) {
        this._NR4BV = NR4BV;
    }

    public String getNRIVU() {
        return this._NRIVU;
    }

    public void setNRIVU(String NRIVU) {
        this._NRIVU = NRIVU;
    }

    public String getNRPRTR() {
        return this._NRPRTR;
    }

    public void setNRPRTR(String NRPRTR) {
        this._NRPRTR = NRPRTR;
    }

    public String getHTPRTR() {
        return this._HTPRTR;
    }

    public void setHTPRTR(String HTPRTR) {
        this._HTPRTR = HTPRTR;
    }

    public String getEPFLICHT() {
        return this._EPFLICHT;
    }

    public void setEPFLICHT(String EPFLICHT) {
        this._EPFLICHT = EPFLICHT;
    }

    public String getERKLART() {
        return this._ERKLART;
    }

    public void setERKLART(String ERKLART) {
        this._ERKLART = ERKLART;
    }

    public String getLEISTUNG() {
        return this._LEISTUNG;
    }

    public void setLEISTUNG(String LEISTUNG) {
        this._LEISTUNG = LEISTUNG;
    }

    public String getLEISTEIN() {
        return this._LEISTEIN;
    }

    public void setLEISTEIN(String LEISTEIN) {
        this._LEISTEIN = LEISTEIN;
    }

    public String getLEISTBEZ() {
        return this._LEISTBEZ;
    }

    public void setLEISTBEZ(String LEISTBEZ) {
        this._LEISTBEZ = LEISTBEZ;
    }

    public String getGEHEIM() {
        return this._GEHEIM;
    }

    public void setGEHEIM(String GEHEIM) {
        this._GEHEIM = GEHEIM;
    }

    public String getGEHEIMB() {
        return this._GEHEIMB;
    }

    public void setGEHEIMB(String GEHEIMB) {
        this._GEHEIMB = GEHEIMB;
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

    /**
     * Returns the held object itself, not a copy, so changes made through the returned reference
     * affect this E_an.
     */
    public E_ev_Relation getE_ev_Relation() {
        return this._e_ev_Relation;
    }

    public void setE_ev_Relation(E_ev_Relation e_ev_Relation) {
        this._e_ev_Relation = e_ev_Relation;
    }

    public E_ghs_Relation getE_ghs_Relation() {
        return this._e_ghs_Relation;
    }

    public void setE_ghs_Relation(E_ghs_Relation e_ghs_Relation) {
        this._e_ghs_Relation = e_ghs_Relation;
    }

}
