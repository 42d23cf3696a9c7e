/*
 * Holds one record of string values together with an ordered list of San entries and a single
 * Sque_list reference, and lets Castor turn it into XML and back. The San list is a Vector created
 * with the object, so it is never null. It can be appended to, inserted into, replaced whole or at
 * one position, read by index, copied to an array, enumerated and cleared. The string properties
 * are plain fields with getters and setters that store values without checks. marshal, unmarshal,
 * validate and isValid delegate to Castor's static entry points, which walk the whole object, list
 * included.
 */
package de.renrorel.bube.report.object.stammdaten;

public class Sanl implements java.io.Serializable {
    /**
     * Each String field starts as null and changes only through its setter; no value is parsed or
     * checked in this class.
     */
    private String _erstelltAm;

    private String _anintkey;

    private String _anrefkat;

    private String _anrefkey;

    private String _anlnr;

    private String _anlbez;

    private String _annr4bv;

    private String _annrivu;

    private String _annrprtr;

    private String _anhtprtr;

    private String _anu4bv;

    private String _anu11bv;

    private String _anu13bv;

    private String _anu17bv;

    private String _angfaidnr;

    private String _anagfaidnr;

    private String _anleistung;

    private String _anleistein;

    private String _anleistbez;

    private String _anaanlnr;

    private String _anaend;

    private String _anjahr;

    private String _anaenddat;

    /**
     * Created with the object and never reassigned, so methods can use it without a null check.
     * Order is insertion order unless addSan with an index or setSan changes it; duplicates and
     * null entries are allowed.
     */
    private java.util.Vector<de.renrorel.bube.report.object.stammdaten.San> _sanList = new java.util.Vector<de.renrorel.bube.report.object.stammdaten.San>();

    /**
     * Single nested object, null until setSque_list is called; stored and returned as the same
     * reference.
     */
    private Sque_list _sque_list;

    private String _annr4bvktext;

    private String _annrivuktext;

    private String _annrprtrktext;

    private String _anaendktext;

    public Sanl() {
        // Only the San list is initialised at this point; every other field is null and the list
        // is empty.
        super();
    }

    public void addSan(de.renrorel.bube.report.object.stammdaten.San vSan)
            throws IndexOutOfBoundsException {
        // Appends at the end, so entries keep the order in which they were added.
        this._sanList.addElement(vSan);
    }

    public void addSan(int index, de.renrorel.bube.report.object.stammdaten.San vSan)
            throws IndexOutOfBoundsException {
        // Valid indexes run from 0 to the current size inclusive, so index equal to size appends.
        // With 2 entries, index 2 appends and index 3 throws the Vector's own
        // ArrayIndexOutOfBoundsException, not the message format used by getSan.
        this._sanList.add(index, vSan);
    }

    public java.util.Enumeration enumerateSan() {
        // The enumeration reads the live list, so entries added or removed while enumerating can
        // show up in or vanish from the iteration.
        return this._sanList.elements();
    }

    public String getAnaanlnr() {
        return this._anaanlnr;
    }

    public String getAnaend() {
        return this._anaend;
    }

    public String getAnaenddat() {
        return this._anaenddat;
    }

    public String getAnaendktext() {
        return this._anaendktext;
    }

    public String getAnagfaidnr() {
        return this._anagfaidnr;
    }

    public String getAngfaidnr() {
        return this._angfaidnr;
    }

    public String getAnhtprtr() {
        return this._anhtprtr;
    }

    public String getAnintkey() {
        return this._anintkey;
    }

    public String getAnjahr() {
        return this._anjahr;
    }

    public String getAnlbez() {
        return this._anlbez;
    }

    public String getAnleistbez() {
        return this._anleistbez;
    }

    public String getAnleistein() {
        return this._anleistein;
    }

    public String getAnleistung() {
        return this._anleistung;
    }

    public String getAnlnr() {
        return this._anlnr;
    }

    public String getAnnr4bv() {
        return this._annr4bv;
    }

    public String getAnnr4bvktext() {
        return this._annr4bvktext;
    }

    public String getAnnrivu() {
        return this._annrivu;
    }

    public String getAnnrivuktext() {
        return this._annrivuktext;
    }

    public String getAnnrprtr() {
        return this._annrprtr;
    }

    public String getAnnrprtrktext() {
        return this._annrprtrktext;
    }

    public String getAnrefkat() {
        return this._anrefkat;
    }

    public String getAnrefkey() {
        return this._anrefkey;
    }

    public String getAnu11bv() {
        return this._anu11bv;
    }

    public String getAnu13bv() {
        return this._anu13bv;
    }

    public String getAnu17bv() {
        return this._anu17bv;
    }

    public String getAnu4bv() {
        return this._anu4bv;
    }

    public String getErstelltAm() {
        return this._erstelltAm;
    }

    public de.renrorel.bube.report.object.stammdaten.San getSan(int index)
            throws IndexOutOfBoundsException {
        // Checks the range before reading so the exception carries a readable message. With 3
        // entries, index 3 fails with "[0..2]"; on an empty list, any index fails and the range
        // reads "[0..-1]".
        if (index < 0 || index >= this._sanList.size()) {
            throw new IndexOutOfBoundsException("getSan: Index value '" + index
                    + "' not in range [0.." + (this._sanList.size() - 1) + "]");
        }

        return _sanList.get(index);
    }

    public de.renrorel.bube.report.object.stammdaten.San[] getSan() {
        // A zero-length array only fixes the element type; toArray allocates a new array of the
        // list's exact size.
        de.renrorel.bube.report.object.stammdaten.San[] array = new de.renrorel.bube.report.object.stammdaten.San[0];
        // The returned array is a copy of the list, so changing the array does not change the
        // list, although both hold the same San objects.
        return this._sanList
                .toArray(array);
    }

    public int getSanCount() {
        // Equals the number of stored entries; null entries are counted like any other.
        return this._sanList.size();
    }

    public Sque_list getSque_list() {
        return this._sque_list;
    }

    public boolean isValid() {
        try {
            // Converts only a ValidationException into false; other runtime exceptions from
            // validation still propagate.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Marshals this object and, through the mapping, each San in the list, in list order,
        // along with the Sque_list reference.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException,
            org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Emits the same content as SAX events to the handler instead of writing text.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void removeAllSan() {
        // Removes every entry but keeps the same Vector, so enumerations obtained earlier now see
        // an empty list.
        this._sanList.clear();
    }

    public boolean removeSan(de.renrorel.bube.report.object.stammdaten.San vSan) {
        // San defines no equals of its own, so a match means the same object instance. Only the
        // first occurrence is removed, and false means the instance was not in the list.
        boolean removed = _sanList.remove(vSan);
        return removed;
    }

    public de.renrorel.bube.report.object.stammdaten.San removeSanAt(int index) {
        // Shifts later entries down by one. An index outside 0..size-1 throws the Vector's
        // ArrayIndexOutOfBoundsException with no custom message.
        java.lang.Object obj = this._sanList.remove(index);
        return (de.renrorel.bube.report.object.stammdaten.San) obj;
    }

    public void setAnaanlnr(String anaanlnr) {
        this._anaanlnr = anaanlnr;
    }

    public void setAnaend(String anaend) {
        this._anaend = anaend;
    }

    public void setAnaenddat(String anaenddat) {
        this._anaenddat = anaenddat;
    }

    public void setAnaendktext(String anaendktext) {
        this._anaendktext = anaendktext;
    }

    public void setAnagfaidnr(String anagfaidnr) {
        this._anagfaidnr = anagfaidnr;
    }

    public void setAngfaidnr(String angfaidnr) {
        this._angfaidnr = angfaidnr;
    }

    public void setAnhtprtr(String anhtprtr) {
        this._anhtprtr = anhtprtr;
    }

    public void setAnintkey(String anintkey) {
        this._anintkey = anintkey;
    }

    public void setAnjahr(String anjahr) {
        this._anjahr = anjahr;
    }

    public void setAnlbez(String anlbez) {
        this._anlbez = anlbez;
    }

    public void setAnleistbez(String anleistbez) {
        this._anleistbez = anleistbez;
    }

    public void setAnleistein(String anleistein) {
        this._anleistein = anleistein;
    }

    public void setAnleistung(String anleistung) {
        this._anleistung = anleistung;
    }

    public void setAnlnr(String anlnr) {
        this._anlnr = anlnr;
    }

    public void setAnnr4bv(String annr4bv) {
        this._annr4bv = annr4bv;
    }

    public void setAnnr4bvktext(String annr4bvktext) {
        this._annr4bvktext = annr4bvktext;
    }

    public void setAnnrivu(String annrivu) {
        this._annrivu = annrivu;
    }

    public void setAnnrivuktext(String annrivuktext) {
        this._annrivuktext = annrivuktext;
    }

    public void setAnnrprtr(String annrprtr) {
        this._annrprtr = annrprtr;
    }

    public void setAnnrprtrktext(String annrprtrktext) {
        this._annrprtrktext = annrprtrktext;
    }

    public void setAnrefkat(String anrefkat) {
        this._anrefkat = anrefkat;
    }

    public void setAnrefkey(String anrefkey) {
        this._anrefkey = anrefkey;
    }

    public void setAnu11bv(String anu11bv) {
        this._anu11bv = anu11bv;
    }

    public void setAnu13bv(String anu13bv) {
        this._anu13bv = anu13bv;
    }

    public void setAnu17bv(String anu17bv) {
        this._anu17bv = anu17bv;
    }

    public void setAnu4bv(String anu4bv) {
        this._anu4bv = anu4bv;
    }

    public void setErstelltAm(String erstelltAm) {
        this._erstelltAm = erstelltAm;
    }

    public void setSan(int index, de.renrorel.bube.report.object.stammdaten.San vSan)
            throws IndexOutOfBoundsException {
        // Only replaces an existing slot and cannot append: index must lie in 0..size-1. On an
        // empty list, every index throws.
        if (index < 0 || index >= this._sanList.size()) {
            throw new IndexOutOfBoundsException("setSan: Index value '" + index
                    + "' not in range [0.." + (this._sanList.size() - 1) + "]");
        }
        this._sanList.set(index, vSan);
    }

    public void setSan(de.renrorel.bube.report.object.stammdaten.San[] vSanArray) {
        // The list is emptied before the array is read, so a null array leaves the list empty and
        // then throws NullPointerException.
        this._sanList.clear();
        for (int i = 0; i < vSanArray.length; i++) {
            // Copies references in array order; null elements in the array are stored as null
            // entries.
            this._sanList.add(vSanArray[i]);
        }
    }

    public void setSque_list(Sque_list sque_list) {
        this._sque_list = sque_list;
    }

    public static Sanl unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Builds a new Sanl, with its San entries and Sque_list, from the XML in the reader; the
        // cast assumes the root element maps to Sanl.
        return (Sanl) org.exolab.castor.xml.Unmarshaller.unmarshal(
                de.renrorel.bube.report.object.stammdaten.Sanl.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator per call means no validation state carries over between objects.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Throws on the first violated constraint found anywhere in the object, including its San
        // entries; isValid relies on this exception.
        validator.validate(this);
    }

}
