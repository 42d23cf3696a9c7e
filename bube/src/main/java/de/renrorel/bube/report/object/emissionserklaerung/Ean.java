/*
 * Holds one unit as plain text fields, one optional Eghstoff and an ordered list of Eebv entries.
 * Values go in through the setters and addEebv and come back out through the getters. No method
 * checks, converts or relates the values to each other, so every rule about the content rests with
 * the code that fills the object.
 */
package de.renrorel.bube.report.object.emissionserklaerung;

/**
 * One E11 Anlagenteil (Ne... fields) of an Eanlage in the Emissionserklaerung report, with its
 * Eebv entries and GHS part. Castor introspects it, so the element names follow the getters.
 */
public class Ean implements java.io.Serializable {

    /**
     * Every scalar field is a String that starts as null. The text is stored and returned exactly
     * as given, with no trimming or format check, so an unset field reads back as null rather than
     * as an empty string.
     */
    private String _erstelltAm;
    private String _refIVU;
    private String _refBV4;
    private String _neintkey;
    private String _nerefkey;
    private String _nerefkata;
    private String _neejahr;
    private String _nenr;
    private String _nename;
    private String _nenr4bv;
    private String _nenrivu;
    private String _nenrprtr;
    private String _nenrprtrktext;
    private String _nehtprtr;
    private String _neepflicht;
    private String _neepflichtktext;
    private String _neerklart;
    private String _neerklartktext;
    private String _neleistung;
    private String _neleistein;
    private String _neleistbez;
    private String _negeheim;
    private String _negeheimb;
    private String _nedatenhht;
    private String _neaenddat;
    private String _nesumeemis;
    /**
     * A single reference that stays null until setEghstoff is called. The getter hands out the
     * same object, so changes made through it show up here.
     */
    private Eghstoff _eghstoff;
    /**
     * Created eagerly, so addEebv never meets a null list and getEebv returns an empty array for a
     * unit without entries. The list is raw and only addEebv fills it, which keeps every element
     * an Eebv, as the cast in getEebv requires. There is no setter for the list.
     */
    private java.util.List _eebvList = new java.util.ArrayList();

    /**
     * Appends at the end and keeps insertion order. Duplicates and null are stored as they are,
     * because ArrayList accepts both.
     */
    public void addEebv(Eebv vEebv) {
        this._eebvList.add(vEebv);
    }

    /**
     * Copies the list into a new Eebv array on every call, so writing into the returned array
     * leaves the list unchanged. The cast holds as long as addEebv is the only way in.
     */
    public Eebv[] getEebv() {
        return (Eebv[]) this._eebvList.toArray(new Eebv[0]);
    }

    /**
     * Getter and setter names come in pairs per field. Since introspection follows the getters,
     * renaming one changes the element it produces.
     */
    public String getErstelltAm() {
        return this._erstelltAm;
    }

    /**
     * Like every setter here, stores the argument unchanged, null included, without looking at any
     * other field.
     */
    public void setErstelltAm(String erstelltAm) {
        this._erstelltAm = erstelltAm;
    }

    public String getRefIVU() {
        return this._refIVU;
    }

    public void setRefIVU(String refIVU) {
        this._refIVU = refIVU;
    }

    public String getRefBV4() {
        return this._refBV4;
    }

    public void setRefBV4(String refBV4) {
        this._refBV4 = refBV4;
    }

    public String getNeintkey() {
        return this._neintkey;
    }

    public void setNeintkey(String neintkey) {
        this._neintkey = neintkey;
    }

    public String getNerefkey() {
        return this._nerefkey;
    }

    public void setNerefkey(String nerefkey) {
        this._nerefkey = nerefkey;
    }

    public String getNerefkata() {
        return this._nerefkata;
    }

    public void setNerefkata(String nerefkata) {
        this._nerefkata = nerefkata;
    }

    public String getNeejahr() {
        return this._neejahr;
    }

    public void setNeejahr(String neejahr) {
        this._neejahr = neejahr;
    }

    public String getNenr() {
        return this._nenr;
    }

    public void setNenr(String nenr) {
        this._nenr = nenr;
    }

    public String getNename() {
        return this._nename;
    }

    public void setNename(String nename) {
        this._nename = nename;
    }

    public String getNenr4bv() {
        return this._nenr4bv;
    }

    public void setNenr4bv(String nenr4bv) {
        this._nenr4bv = nenr4bv;
    }

    public String getNenrivu() {
        return this._nenrivu;
    }

    public void setNenrivu(String nenrivu) {
        this._nenrivu = nenrivu;
    }

    public String getNenrprtr() {
        return this._nenrprtr;
    }

    public void setNenrprtr(String nenrprtr) {
        this._nenrprtr = nenrprtr;
    }

    public String getNenrprtrktext() {
        return this._nenrprtrktext;
    }

    public void setNenrprtrktext(String nenrprtrktext) {
        this._nenrprtrktext = nenrprtrktext;
    }

    public String getNehtprtr() {
        return this._nehtprtr;
    }

    public void setNehtprtr(String nehtprtr) {
        this._nehtprtr = nehtprtr;
    }

    public String getNeepflicht() {
        return this._neepflicht;
    }

    public void setNeepflicht(String neepflicht) {
        this._neepflicht = neepflicht;
    }

    public String getNeepflichtktext() {
        return this._neepflichtktext;
    }

    public void setNeepflichtktext(String neepflichtktext) {
        this._neepflichtktext = neepflichtktext;
    }

    public String getNeerklart() {
        return this._neerklart;
    }

    public void setNeerklart(String neerklart) {
        this._neerklart = neerklart;
    }

    public String getNeerklartktext() {
        return this._neerklartktext;
    }

    public void setNeerklartktext(String neerklartktext) {
        this._neerklartktext = neerklartktext;
    }

    public String getNeleistung() {
        return this._neleistung;
    }

    public void setNeleistung(String neleistung) {
        this._neleistung = neleistung;
    }

    public String getNeleistein() {
        return this._neleistein;
    }

    public void setNeleistein(String neleistein) {
        this._neleistein = neleistein;
    }

    public String getNeleistbez() {
        return this._neleistbez;
    }

    public void setNeleistbez(String neleistbez) {
        this._neleistbez = neleistbez;
    }

    public String getNegeheim() {
        return this._negeheim;
    }

    public void setNegeheim(String negeheim) {
        this._negeheim = negeheim;
    }

    public String getNegeheimb() {
        return this._negeheimb;
    }

    public void setNegeheimb(String negeheimb) {
        this._negeheimb = negeheimb;
    }

    public String getNedatenhht() {
        return this._nedatenhht;
    }

    public void setNedatenhht(String nedatenhht) {
        this._nedatenhht = nedatenhht;
    }

    public String getNeaenddat() {
        return this._neaenddat;
    }

    public void setNeaenddat(String neaenddat) {
        this._neaenddat = neaenddat;
    }

    public String getNesumeemis() {
        return this._nesumeemis;
    }

    public void setNesumeemis(String nesumeemis) {
        this._nesumeemis = nesumeemis;
    }

    /**
     * Returns null when no Eghstoff was set, so callers that read its fields must test for that
     * first.
     */
    public Eghstoff getEghstoff() {
        return this._eghstoff;
    }

    public void setEghstoff(Eghstoff eghstoff) {
        this._eghstoff = eghstoff;
    }

}
