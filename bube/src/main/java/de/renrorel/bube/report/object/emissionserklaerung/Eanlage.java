/*
 * Holds one Anlage as plain text fields, together with optional Eghstoff and Eque parts and two
 * ordered lists, one of Ean units and one of Eebv entries. Values go in through the setters,
 * addEan and addEebv and come back out through the getters. Nothing is checked, converted or
 * related across fields. The two lists are independent: an Eebv added here is not added to any of
 * the contained Ean units, and the reverse holds too.
 */
package de.renrorel.bube.report.object.emissionserklaerung;

/**
 * One E11 Anlage of the Emissionserklaerung report (An... fields), with its Ean units, Eebv
 * entries, GHS part and sources. Castor introspects it, so the element names follow the getters.
 */
public class Eanlage implements java.io.Serializable {

    /**
     * Every scalar field is a String that starts as null and is returned exactly as set, with no
     * trimming or format check, so an unset field reads back as null, not as an empty string.
     */
    private String _erstelltAm;
    private String _refIVU;
    private String _anintkey;
    private String _anrefkey;
    private String _anrefkata;
    private String _anejahr;
    private String _annr;
    private String _anname;
    private String _annr4bv;
    private String _annr4bvktext;
    private String _annrivu;
    private String _annrprtr;
    private String _annrprtrktext;
    private String _anhtprtr;
    private String _anepflicht;
    private String _anepflichtktext;
    private String _anerklart;
    private String _anerklartktext;
    private String _anleistung;
    private String _anleistein;
    private String _anleistbez;
    private String _angeheim;
    private String _angeheimb;
    private String _andatenhht;
    private String _anaenddat;
    private String _ansumeemis;
    /**
     * A single reference, null until set. The getter returns the same object, so changes made
     * through it are visible here.
     */
    private Eghstoff _eghstoff;
    /**
     * Like _eghstoff, this stays null until setEque is called, and readers must allow for that.
     */
    private Eque _eque;
    /**
     * Created eagerly, so addEan never meets a null list and getEan returns an empty array for an
     * Anlage without units. The list is raw and has no setter, so addEan is the only way in, which
     * keeps the cast in getEan valid.
     */
    private java.util.List _eanList = new java.util.ArrayList();
    /**
     * Follows the same rules as _eanList but is kept separately, so Eebv entries at Anlage level
     * never mix with those held by the Ean units.
     */
    private java.util.List _eebvList = new java.util.ArrayList();

    /**
     * Appends at the end and keeps insertion order. Duplicates and null are kept as they are.
     */
    public void addEan(Ean vEan) {
        this._eanList.add(vEan);
    }

    /**
     * Builds a new Ean array on every call, so changing the returned array does not touch the
     * list, while the Ean objects inside are the stored ones.
     */
    public Ean[] getEan() {
        return (Ean[]) this._eanList.toArray(new Ean[0]);
    }

    /**
     * Appends at the end in insertion order and accepts duplicates and null.
     */
    public void addEebv(Eebv vEebv) {
        this._eebvList.add(vEebv);
    }

    /**
     * Returns a fresh array each time, which is empty rather than null when nothing was added.
     */
    public Eebv[] getEebv() {
        return (Eebv[]) this._eebvList.toArray(new Eebv[0]);
    }

    public String getErstelltAm() {
        return this._erstelltAm;
    }

    /**
     * Like every setter here, stores the argument unchanged, null included, without comparing it
     * to any other field.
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

    public String getAnintkey() {
        return this._anintkey;
    }

    public void setAnintkey(String anintkey) {
        this._anintkey = anintkey;
    }

    public String getAnrefkey() {
        return this._anrefkey;
    }

    public void setAnrefkey(String anrefkey) {
        this._anrefkey = anrefkey;
    }

    public String getAnrefkata() {
        return this._anrefkata;
    }

    public void setAnrefkata(String anrefkata) {
        this._anrefkata = anrefkata;
    }

    public String getAnejahr() {
        return this._anejahr;
    }

    public void setAnejahr(String anejahr) {
        this._anejahr = anejahr;
    }

    public String getAnnr() {
        return this._annr;
    }

    public void setAnnr(String annr) {
        this._annr = annr;
    }

    public String getAnname() {
        return this._anname;
    }

    public void setAnname(String anname) {
        this._anname = anname;
    }

    public String getAnnr4bv() {
        return this._annr4bv;
    }

    public void setAnnr4bv(String annr4bv) {
        this._annr4bv = annr4bv;
    }

    public String getAnnr4bvktext() {
        return this._annr4bvktext;
    }

    public void setAnnr4bvktext(String annr4bvktext) {
        this._annr4bvktext = annr4bvktext;
    }

    public String getAnnrivu() {
        return this._annrivu;
    }

    public void setAnnrivu(String annrivu) {
        this._annrivu = annrivu;
    }

    public String getAnnrprtr() {
        return this._annrprtr;
    }

    public void setAnnrprtr(String annrprtr) {
        this._annrprtr = annrprtr;
    }

    public String getAnnrprtrktext() {
        return this._annrprtrktext;
    }

    public void setAnnrprtrktext(String annrprtrktext) {
        this._annrprtrktext = annrprtrktext;
    }

    public String getAnhtprtr() {
        return this._anhtprtr;
    }

    public void setAnhtprtr(String anhtprtr) {
        this._anhtprtr = anhtprtr;
    }

    public String getAnepflicht() {
        return this._anepflicht;
    }

    public void setAnepflicht(String anepflicht) {
        this._anepflicht = anepflicht;
    }

    public String getAnepflichtktext() {
        return this._anepflichtktext;
    }

    public void setAnepflichtktext(String anepflichtktext) {
        this._anepflichtktext = anepflichtktext;
    }

    public String getAnerklart() {
        return this._anerklart;
    }

    public void setAnerklart(String anerklart) {
        this._anerklart = anerklart;
    }

    public String getAnerklartktext() {
        return this._anerklartktext;
    }

    public void setAnerklartktext(String anerklartktext) {
        this._anerklartktext = anerklartktext;
    }

    public String getAnleistung() {
        return this._anleistung;
    }

    public void setAnleistung(String anleistung) {
        this._anleistung = anleistung;
    }

    public String getAnleistein() {
        return this._anleistein;
    }

    public void setAnleistein(String anleistein) {
        this._anleistein = anleistein;
    }

    public String getAnleistbez() {
        return this._anleistbez;
    }

    public void setAnleistbez(String anleistbez) {
        this._anleistbez = anleistbez;
    }

    public String getAngeheim() {
        return this._angeheim;
    }

    public void setAngeheim(String angeheim) {
        this._angeheim = angeheim;
    }

    public String getAngeheimb() {
        return this._angeheimb;
    }

    public void setAngeheimb(String angeheimb) {
        this._angeheimb = angeheimb;
    }

    public String getAndatenhht() {
        return this._andatenhht;
    }

    public void setAndatenhht(String andatenhht) {
        this._andatenhht = andatenhht;
    }

    public String getAnaenddat() {
        return this._anaenddat;
    }

    public void setAnaenddat(String anaenddat) {
        this._anaenddat = anaenddat;
    }

    public String getAnsumeemis() {
        return this._ansumeemis;
    }

    public void setAnsumeemis(String ansumeemis) {
        this._ansumeemis = ansumeemis;
    }

    /**
     * Returns null when no Eghstoff was set.
     */
    public Eghstoff getEghstoff() {
        return this._eghstoff;
    }

    public void setEghstoff(Eghstoff eghstoff) {
        this._eghstoff = eghstoff;
    }

    /**
     * Returns null when no Eque was set.
     */
    public Eque getEque() {
        return this._eque;
    }

    public void setEque(Eque eque) {
        this._eque = eque;
    }

}
