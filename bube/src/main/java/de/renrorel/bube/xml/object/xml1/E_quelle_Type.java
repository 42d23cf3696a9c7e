/*
 * Carries one source record as a plain bean: eleven strings stored unchanged and two boxed Integer
 * coordinates, where null means no value. Setters overwrite without checks and getters return the
 * stored value, so any range or format rule lives with the caller.
 */
package de.renrorel.bube.xml.object.xml1;

/**
 * E11 emission source. RECHTS and HOCH are whole-number coordinates; every other field is text.
 */
public class E_quelle_Type implements java.io.Serializable {

    /**
     * Element names keep the upper-case field names: the property QUELLNR has an upper-case second
     * letter, so BeanDescriptor does not lower its first letter.
     */
    private String _REFKATA;
    private String _QUELLNR;
    private String _AUSLNR;
    private String _QUELLBEZ;
    /**
     * Integer belongs to java.lang, so BeanDescriptor treats RECHTS and HOCH as text content, not
     * as nested beans with their own descriptor.
     */
    private Integer _RECHTS;
    private Integer _HOCH;
    /**
     * GREFSYS is kept as text beside the coordinates; nothing here ties it to RECHTS or HOCH.
     */
    private String _GREFSYS;
    private String _FLAECHE;
    private String _GEOMHOEH;
    private String _GEHEIM;
    private String _GEHEIMB;
    private String _DATENHHT;
    private String _AENDDAT;

    public String getREFKATA() {
        return this._REFKATA;
    }

    public void setREFKATA(String REFKATA) {
        this._REFKATA = REFKATA;
    }

    public String getQUELLNR() {
        return this._QUELLNR;
    }

    public void setQUELLNR(String QUELLNR) {
        this._QUELLNR = QUELLNR;
    }

    public String getAUSLNR() {
        return this._AUSLNR;
    }

    public void setAUSLNR(String AUSLNR) {
        this._AUSLNR = AUSLNR;
    }

    public String getQUELLBEZ() {
        return this._QUELLBEZ;
    }

    public void setQUELLBEZ(String QUELLBEZ) {
        this._QUELLBEZ = QUELLBEZ;
    }

    public Integer getRECHTS() {
        return this._RECHTS;
    }

    /**
     * Handler.setValue skips null only for primitive parameters, so a null reaching this Integer
     * setter clears the coordinate.
     */
    public void setRECHTS(Integer RECHTS) {
        this._RECHTS = RECHTS;
    }

    public Integer getHOCH() {
        return this._HOCH;
    }

    public void setHOCH(Integer HOCH) {
        this._HOCH = HOCH;
    }

    public String getGREFSYS() {
        return this._GREFSYS;
    }

    public void setGREFSYS(String GREFSYS) {
        this._GREFSYS = GREFSYS;
    }

    public String getFLAECHE() {
        return this._FLAECHE;
    }

    public void setFLAECHE(String FLAECHE) {
        this._FLAECHE = FLAECHE;
    }

    public String getGEOMHOEH() {
        return this._GEOMHOEH;
    }

    public void setGEOMHOEH(String GEOMHOEH) {
        this._GEOMHOEH = GEOMHOEH;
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

}
