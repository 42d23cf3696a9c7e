package de.renrorel.bube.report.object.emissionserklaerung;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class Etier.
 */
public class Etier implements Serializable {
    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private static final long serialVersionUID = -292523915066433147L;

    /**
     * Field _erstelltAm
     */
    private java.lang.String _erstelltAm;

    /**
     * Field _stintkey
     */
    private java.lang.String _stintkey;

    /**
     * Field _strefkata
     */
    private java.lang.String _strefkata;

    /**
     * Field _strefkey
     */
    private java.lang.String _strefkey;

    /**
     * Field _ststoffnr
     */
    private java.lang.String _ststoffnr;

    /**
     * Field _sttierzahl
     */
    private java.lang.String _sttierzahl;

    /**
     * Field _stvon
     */
    private java.lang.String _stvon;

    /**
     * Field _stbis
     */
    private java.lang.String _stbis;

    /**
     * Field _stmasse
     */
    private java.lang.String _stmasse;

    /**
     * Field _staenddat
     */
    private java.lang.String _staenddat;

    /**
     * Field _stdatenhht
     */
    private java.lang.String _stdatenhht;

    /**
     * Field _stejahr
     */
    private java.lang.String _stejahr;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public Etier() {
        // Etier holds twelve String values and no children. The constructor sets none of them, so
        // each is null until set. Setters store exactly what they receive, with no parsing or
        // range checks.
        super();
    }

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Returns the value of field 'erstelltAm'. The field
     * 'erstelltAm' has the following description: Erstellungstimestamp
     * 
     * @return the value of field 'ErstelltAm'.
     */
    public java.lang.String getErstelltAm() {
        // Getters return the stored reference; null means unset or cleared.
        return this._erstelltAm;
    }

    /**
     * Returns the value of field 'staenddat'.
     * 
     * @return the value of field 'Staenddat'.
     */
    public java.lang.String getStaenddat() {
        return this._staenddat;
    }

    /**
     * Returns the value of field 'stbis'.
     * 
     * @return the value of field 'Stbis'.
     */
    public java.lang.String getStbis() {
        return this._stbis;
    }

    /**
     * Returns the value of field 'stdatenhht'.
     * 
     * @return the value of field 'Stdatenhht'.
     */
    public java.lang.String getStdatenhht() {
        return this._stdatenhht;
    }

    /**
     * Returns the value of field 'stejahr'.
     * 
     * @return the value of field 'Stejahr'.
     */
    public java.lang.String getStejahr() {
        return this._stejahr;
    }

    /**
     * Returns the value of field 'stintkey'.
     * 
     * @return the value of field 'Stintkey'.
     */
    public java.lang.String getStintkey() {
        return this._stintkey;
    }

    /**
     * Returns the value of field 'stmasse'.
     * 
     * @return the value of field 'Stmasse'.
     */
    public java.lang.String getStmasse() {
        return this._stmasse;
    }

    /**
     * Returns the value of field 'strefkata'.
     * 
     * @return the value of field 'Strefkata'.
     */
    public java.lang.String getStrefkata() {
        return this._strefkata;
    }

    /**
     * Returns the value of field 'strefkey'.
     * 
     * @return the value of field 'Strefkey'.
     */
    public java.lang.String getStrefkey() {
        return this._strefkey;
    }

    /**
     * Returns the value of field 'ststoffnr'.
     * 
     * @return the value of field 'Ststoffnr'.
     */
    public java.lang.String getStstoffnr() {
        return this._ststoffnr;
    }

    /**
     * Returns the value of field 'sttierzahl'.
     * 
     * @return the value of field 'Sttierzahl'.
     */
    public java.lang.String getSttierzahl() {
        return this._sttierzahl;
    }

    /**
     * Returns the value of field 'stvon'.
     * 
     * @return the value of field 'Stvon'.
     */
    public java.lang.String getStvon() {
        return this._stvon;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Only ValidationException turns into false; other exceptions propagate.
            validate();
        } catch (final org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is
     *             thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance
     *             according to the schema
     */
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor's static Marshaller writes this object as the root element. Its signature allows
        // ValidationException, so an invalid Etier may not be written.
        Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException
     *             if an IOException occurs during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance
     *             according to the schema
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is
     *             thrown during marshaling
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Same as marshal(Writer), but it emits SAX events to the handler.
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'erstelltAm'. The field 'erstelltAm'
     * has the following description: Erstellungstimestamp
     * 
     * @param erstelltAm
     *            the value of field 'erstelltAm'.
     */
    public void setErstelltAm(final java.lang.String erstelltAm) {
        // Stored as given, without parsing; this class never reads the value as a time.
        this._erstelltAm = erstelltAm;
    }

    /**
     * Sets the value of field 'staenddat'.
     * 
     * @param staenddat
     *            the value of field 'staenddat'.
     */
    public void setStaenddat(final java.lang.String staenddat) {
        // Overwrites without any check, and null clears the field.
        this._staenddat = staenddat;
    }

    /**
     * Sets the value of field 'stbis'.
     * 
     * @param stbis
     *            the value of field 'stbis'.
     */
    public void setStbis(final java.lang.String stbis) {
        this._stbis = stbis;
    }

    /**
     * Sets the value of field 'stdatenhht'.
     * 
     * @param stdatenhht
     *            the value of field 'stdatenhht'.
     */
    public void setStdatenhht(final java.lang.String stdatenhht) {
        this._stdatenhht = stdatenhht;
    }

    /**
     * Sets the value of field 'stejahr'.
     * 
     * @param stejahr
     *            the value of field 'stejahr'.
     */
    public void setStejahr(final java.lang.String stejahr) {
        this._stejahr = stejahr;
    }

    /**
     * Sets the value of field 'stintkey'.
     * 
     * @param stintkey
     *            the value of field 'stintkey'.
     */
    public void setStintkey(final java.lang.String stintkey) {
        this._stintkey = stintkey;
    }

    /**
     * Sets the value of field 'stmasse'.
     * 
     * @param stmasse
     *            the value of field 'stmasse'.
     */
    public void setStmasse(final java.lang.String stmasse) {
        this._stmasse = stmasse;
    }

    /**
     * Sets the value of field 'strefkata'.
     * 
     * @param strefkata
     *            the value of field 'strefkata'.
     */
    public void setStrefkata(final java.lang.String strefkata) {
        this._strefkata = strefkata;
    }

    /**
     * Sets the value of field 'strefkey'.
     * 
     * @param strefkey
     *            the value of field 'strefkey'.
     */
    public void setStrefkey(final java.lang.String strefkey) {
        this._strefkey = strefkey;
    }

    /**
     * Sets the value of field 'ststoffnr'.
     * 
     * @param ststoffnr
     *            the value of field 'ststoffnr'.
     */
    public void setStstoffnr(final java.lang.String ststoffnr) {
        this._ststoffnr = ststoffnr;
    }

    /**
     * Sets the value of field 'sttierzahl'.
     * 
     * @param sttierzahl
     *            the value of field 'sttierzahl'.
     */
    public void setSttierzahl(final java.lang.String sttierzahl) {
        // Kept as text exactly as passed; no conversion to a number happens here.
        this._sttierzahl = sttierzahl;
    }

    /**
     * Sets the value of field 'stvon'.
     * 
     * @param stvon
     *            the value of field 'stvon'.
     */
    public void setStvon(final java.lang.String stvon) {
        this._stvon = stvon;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is
     *             thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance
     *             according to the schema
     * @return the unmarshaled de.renrorel.bube.report.object.emissionserklaerung.Etier
     */
    public static de.renrorel.bube.report.object.emissionserklaerung.Etier unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // The cast holds because Etier.class is the type requested from Castor.
        return (de.renrorel.bube.report.object.emissionserklaerung.Etier) Unmarshaller.unmarshal(de.renrorel.bube.report.object.emissionserklaerung.Etier.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance
     *             according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on every call, so no state carries over between validations.
        Validator validator = new Validator();
        validator.validate(this);
    }

}
