/*
 * Holds one flat record of string values, with a getter and a setter per value, and lets Castor
 * convert it to XML and back. marshal writes the current values through Castor's static
 * Marshaller, unmarshal builds a new instance from a reader, and validate and isValid check the
 * object against the constraints Castor holds for this class. No method here converts, trims or
 * checks a value itself; every setter stores its argument as given, null included.
 */
package de.renrorel.bube.report.object.stammdaten;

public class San implements java.io.Serializable {
    /**
     * Every field is a plain String with no format check, starts as null and changes only through
     * its own setter; getters return the stored reference unchanged.
     */
    private String _erstelltAm;

    private String _neintkey;

    private String _nerefkat;

    private String _nerefkey;

    private String _neannr;

    private String _neanbez;

    private String _nenr4bv;

    private String _nenrivu;

    private String _nenrprtr;

    private String _nehtprtr;

    private String _neu4bv;

    private String _neu11bv;

    private String _neu13bv;

    private String _neu17bv;

    private String _negfaidnr;

    private String _neagfaidnr;

    private String _neleistung;

    private String _neleistein;

    private String _neleistbez;

    private String _neaanlnr;

    private String _neaannr;

    private String _neaend;

    private String _nejahr;

    /**
     * Date-like values such as this one are kept as text, so any parsing or comparison is left to
     * the caller.
     */
    private String _neaenddat;

    private String _nenr4bvktext;

    private String _nenrivuktext;

    private String _nenrprtrktext;

    private String _neaendktext;

    public San() {
        // Initialises nothing beyond Object, so a new San has every field null until its setters
        // are called.
        super();
    }

    public String getErstelltAm() {
        return this._erstelltAm;
    }

    public String getNeaanlnr() {
        return this._neaanlnr;
    }

    public String getNeaannr() {
        return this._neaannr;
    }

    public String getNeaend() {
        return this._neaend;
    }

    public String getNeaenddat() {
        return this._neaenddat;
    }

    public String getNeaendktext() {
        return this._neaendktext;
    }

    public String getNeagfaidnr() {
        return this._neagfaidnr;
    }

    public String getNeanbez() {
        return this._neanbez;
    }

    public String getNeannr() {
        return this._neannr;
    }

    public String getNegfaidnr() {
        return this._negfaidnr;
    }

    public String getNehtprtr() {
        return this._nehtprtr;
    }

    public String getNeintkey() {
        return this._neintkey;
    }

    public String getNejahr() {
        return this._nejahr;
    }

    public String getNeleistbez() {
        return this._neleistbez;
    }

    public String getNeleistein() {
        return this._neleistein;
    }

    public String getNeleistung() {
        return this._neleistung;
    }

    public String getNenr4bv() {
        return this._nenr4bv;
    }

    public String getNenr4bvktext() {
        return this._nenr4bvktext;
    }

    public String getNenrivu() {
        return this._nenrivu;
    }

    public String getNenrivuktext() {
        return this._nenrivuktext;
    }

    public String getNenrprtr() {
        return this._nenrprtr;
    }

    public String getNenrprtrktext() {
        return this._nenrprtrktext;
    }

    public String getNerefkat() {
        return this._nerefkat;
    }

    public String getNerefkey() {
        return this._nerefkey;
    }

    public String getNeu11bv() {
        return this._neu11bv;
    }

    public String getNeu13bv() {
        return this._neu13bv;
    }

    public String getNeu17bv() {
        return this._neu17bv;
    }

    public String getNeu4bv() {
        return this._neu4bv;
    }

    /**
     * Turns a ValidationException into false. Any other runtime exception thrown during validation
     * is not caught and still propagates.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Castor looks up the mapping for San and writes its fields to the writer. A
        // ValidationException means the object did not meet the constraints for this class; write
        // failures surface as MarshalException.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException,
            org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Same as the writer variant, but emits SAX events to the handler instead of text, which
        // lets a caller embed the output in a larger document.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Stores the value without checks; an empty string and null are both kept as given.
     */
    public void setErstelltAm(String erstelltAm) {
        this._erstelltAm = erstelltAm;
    }

    public void setNeaanlnr(String neaanlnr) {
        this._neaanlnr = neaanlnr;
    }

    public void setNeaannr(String neaannr) {
        this._neaannr = neaannr;
    }

    public void setNeaend(String neaend) {
        this._neaend = neaend;
    }

    public void setNeaenddat(String neaenddat) {
        this._neaenddat = neaenddat;
    }

    public void setNeaendktext(String neaendktext) {
        this._neaendktext = neaendktext;
    }

    public void setNeagfaidnr(String neagfaidnr) {
        this._neagfaidnr = neagfaidnr;
    }

    public void setNeanbez(String neanbez) {
        this._neanbez = neanbez;
    }

    public void setNeannr(String neannr) {
        this._neannr = neannr;
    }

    public void setNegfaidnr(String negfaidnr) {
        this._negfaidnr = negfaidnr;
    }

    public void setNehtprtr(String nehtprtr) {
        this._nehtprtr = nehtprtr;
    }

    public void setNeintkey(String neintkey) {
        this._neintkey = neintkey;
    }

    public void setNejahr(String nejahr) {
        this._nejahr = nejahr;
    }

    public void setNeleistbez(String neleistbez) {
        this._neleistbez = neleistbez;
    }

    public void setNeleistein(String neleistein) {
        this._neleistein = neleistein;
    }

    public void setNeleistung(String neleistung) {
        this._neleistung = neleistung;
    }

    public void setNenr4bv(String nenr4bv) {
        this._nenr4bv = nenr4bv;
    }

    public void setNenr4bvktext(String nenr4bvktext) {
        this._nenr4bvktext = nenr4bvktext;
    }

    public void setNenrivu(String nenrivu) {
        this._nenrivu = nenrivu;
    }

    public void setNenrivuktext(String nenrivuktext) {
        this._nenrivuktext = nenrivuktext;
    }

    public void setNenrprtr(String nenrprtr) {
        this._nenrprtr = nenrprtr;
    }

    public void setNenrprtrktext(String nenrprtrktext) {
        this._nenrprtrktext = nenrprtrktext;
    }

    public void setNerefkat(String nerefkat) {
        this._nerefkat = nerefkat;
    }

    public void setNerefkey(String nerefkey) {
        this._nerefkey = nerefkey;
    }

    public void setNeu11bv(String neu11bv) {
        this._neu11bv = neu11bv;
    }

    public void setNeu13bv(String neu13bv) {
        this._neu13bv = neu13bv;
    }

    public void setNeu17bv(String neu17bv) {
        this._neu17bv = neu17bv;
    }

    public void setNeu4bv(String neu4bv) {
        this._neu4bv = neu4bv;
    }

    public static San unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Builds a new San from the XML in the reader. The cast assumes the root element maps to
        // San; malformed input or a constraint violation comes back as the declared Castor
        // exceptions.
        return (San) org.exolab.castor.xml.Unmarshaller.unmarshal(
                de.renrorel.bube.report.object.stammdaten.San.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on each call, so no validation state carries over between calls
        // or objects.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Throws ValidationException on the first constraint that fails and returns normally if
        // all pass; isValid relies on this.
        validator.validate(this);
    }

}
