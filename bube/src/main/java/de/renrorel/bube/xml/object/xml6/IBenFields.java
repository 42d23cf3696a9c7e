/*
 * Carries one imported user's data as plain properties with no checks or conversions: strings for
 * the codes and texts, an int for the group, and two relation objects for the number lists. Every
 * value is null until set, except benutzgr, which starts at 0. The relations are stored and
 * returned by reference, so numbers added to a returned relation belong to this user.
 */
package de.renrorel.bube.xml.object.xml6;

/**
 * One user of an XML6 import: login (benkenn), Bundesland, validity, user group (benutzgr),
 * authority, Arbeitsstaetten (IBen_Astnr_Relation) and municipalities (IBen_Gkznr_Relation).
 */
public class IBenFields implements java.io.Serializable {

    private String _benkenn;
    private String _land;
    private String _gueltig;
    /**
     * A missing benutzgr reads as 0, the int default, and cannot be told apart from an explicit 0.
     */
    private int _benutzgr;
    private String _behnr;
    private String _akz;
    private String _bemail;
    private String _readonly;
    /**
     * Both relations stay null when the user has no such numbers, so readers must check for null
     * before asking for counts.
     */
    private IBen_Astnr_Relation _IBen_Astnr_Relation;
    private IBen_Gkznr_Relation _IBen_Gkznr_Relation;

    public String getBenkenn() {
        return this._benkenn;
    }

    public void setBenkenn(String benkenn) {
        this._benkenn = benkenn;
    }

    public String getLand() {
        return this._land;
    }

    public void setLand(String land) {
        this._land = land;
    }

    public String getGueltig() {
        return this._gueltig;
    }

    public void setGueltig(String gueltig) {
        this._gueltig = gueltig;
    }

    public int getBenutzgr() {
        return this._benutzgr;
    }

    public void setBenutzgr(int benutzgr) {
        this._benutzgr = benutzgr;
    }

    public String getBehnr() {
        return this._behnr;
    }

    public void setBehnr(String behnr) {
        this._behnr = behnr;
    }

    public String getAkz() {
        return this._akz;
    }

    public void setAkz(String akz) {
        this._akz = akz;
    }

    public String getBemail() {
        return this._bemail;
    }

    public void setBemail(String bemail) {
        this._bemail = bemail;
    }

    public String getReadonly() {
        return this._readonly;
    }

    public void setReadonly(String readonly) {
        this._readonly = readonly;
    }

    public IBen_Astnr_Relation getIBen_Astnr_Relation() {
        return this._IBen_Astnr_Relation;
    }

    public void setIBen_Astnr_Relation(IBen_Astnr_Relation IBen_Astnr_Relation) {
        this._IBen_Astnr_Relation = IBen_Astnr_Relation;
    }

    public IBen_Gkznr_Relation getIBen_Gkznr_Relation() {
        return this._IBen_Gkznr_Relation;
    }

    public void setIBen_Gkznr_Relation(IBen_Gkznr_Relation IBen_Gkznr_Relation) {
        this._IBen_Gkznr_Relation = IBen_Gkznr_Relation;
    }

}
