package de.renrorel.bube.report.object.emissionserklaerung;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class Equelle.
 */
public class Equelle implements Serializable {
    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private static final long serialVersionUID = 7123571346691393522L;

    /**
     * Field _erstelltAm
     */
    private java.lang.String _erstelltAm;

    /**
     * Field _quintkey
     */
    private java.lang.String _quintkey;

    /**
     * Field _qurefkata
     */
    private java.lang.String _qurefkata;

    /**
     * Field _qurefkey
     */
    private java.lang.String _qurefkey;

    /**
     * Field _ququellnr
     */
    private java.lang.String _ququellnr;

    /**
     * Field _ququellbez
     */
    private java.lang.String _ququellbez;

    /**
     * Field _qurechts
     */
    private java.lang.String _qurechts;

    /**
     * Field _quhoch
     */
    private java.lang.String _quhoch;

    /**
     * Field _quflaeche
     */
    private java.lang.String _quflaeche;

    /**
     * Field _qugeomhoeh
     */
    private java.lang.String _qugeomhoeh;

    /**
     * Field _quaenddat
     */
    private java.lang.String _quaenddat;

    /**
     * Field _qudatenhht
     */
    private java.lang.String _qudatenhht;

    /**
     * Field _quejahr
     */
    private java.lang.String _quejahr;

    /**
     * Field _qugeheim
     */
    private java.lang.String _qugeheim;

    /**
     * Field _qugrefsys
     */
    private java.lang.String _qugrefsys;

    /**
     * Field _qugrefsysktext
     */
    private java.lang.String _qugrefsysktext;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public Equelle() {
        // Equelle holds sixteen String values and nothing else. The constructor sets none of them,
        // so each stays null until set, and no setter checks format, length or null.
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
        // Getters return the stored reference as it is; null means the value was never set or was
        // cleared.
        return this._erstelltAm;
    }

    /**
     * Returns the value of field 'quaenddat'.
     * 
     * @return the value of field 'Quaenddat'.
     */
    public java.lang.String getQuaenddat() {
        return this._quaenddat;
    }

    /**
     * Returns the value of field 'qudatenhht'.
     * 
     * @return the value of field 'Qudatenhht'.
     */
    public java.lang.String getQudatenhht() {
        return this._qudatenhht;
    }

    /**
     * Returns the value of field 'quejahr'.
     * 
     * @return the value of field 'Quejahr'.
     */
    public java.lang.String getQuejahr() {
        return this._quejahr;
    }

    /**
     * Returns the value of field 'quflaeche'.
     * 
     * @return the value of field 'Quflaeche'.
     */
    public java.lang.String getQuflaeche() {
        return this._quflaeche;
    }

    /**
     * Returns the value of field 'qugeheim'.
     * 
     * @return the value of field 'Qugeheim'.
     */
    public java.lang.String getQugeheim() {
        return this._qugeheim;
    }

    /**
     * Returns the value of field 'qugeomhoeh'.
     * 
     * @return the value of field 'Qugeomhoeh'.
     */
    public java.lang.String getQugeomhoeh() {
        return this._qugeomhoeh;
    }

    /**
     * Returns the value of field 'qugrefsys'.
     * 
     * @return the value of field 'Qugrefsys'.
     */
    public java.lang.String getQugrefsys() {
        return this._qugrefsys;
    }

    /**
     * Returns the value of field 'qugrefsysktext'.
     * 
     * @return the value of field 'Qugrefsysktext'.
     */
    public java.lang.String getQugrefsysktext() {
        return this._qugrefsysktext;
    }

    /**
     * Returns the value of field 'quhoch'.
     * 
     * @return the value of field 'Quhoch'.
     */
    public java.lang.String getQuhoch() {
        return this._quhoch;
    }

    /**
     * Returns the value of field 'quintkey'.
     * 
     * @return the value of field 'Quintkey'.
     */
    public java.lang.String getQuintkey() {
        return this._quintkey;
    }

    /**
     * Returns the value of field 'ququellbez'.
     * 
     * @return the value of field 'Ququellbez'.
     */
    public java.lang.String getQuquellbez() {
        return this._ququellbez;
    }

    /**
     * Returns the value of field 'ququellnr'.
     * 
     * @return the value of field 'Ququellnr'.
     */
    public java.lang.String getQuquellnr() {
        return this._ququellnr;
    }

    /**
     * Returns the value of field 'qurechts'.
     * 
     * @return the value of field 'Qurechts'.
     */
    public java.lang.String getQurechts() {
        return this._qurechts;
    }

    /**
     * Returns the value of field 'qurefkata'.
     * 
     * @return the value of field 'Qurefkata'.
     */
    public java.lang.String getQurefkata() {
        return this._qurefkata;
    }

    /**
     * Returns the value of field 'qurefkey'.
     * 
     * @return the value of field 'Qurefkey'.
     */
    public java.lang.String getQurefkey() {
        return this._qurefkey;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Only ValidationException becomes false; any other exception from validate() reaches
            // the caller.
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
        // ValidationException, so an Equelle that fails validate() may not be written.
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
        // Same as marshal(Writer), but it emits SAX events to the handler instead of text.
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
     * Sets the value of field 'quaenddat'.
     * 
     * @param quaenddat
     *            the value of field 'quaenddat'.
     */
    public void setQuaenddat(final java.lang.String quaenddat) {
        // Setters overwrite without comparing the old value, and passing null clears the field.
        this._quaenddat = quaenddat;
    }

    /**
     * Sets the value of field 'qudatenhht'.
     * 
     * @param qudatenhht
     *            the value of field 'qudatenhht'.
     */
    public void setQudatenhht(final java.lang.String qudatenhht) {
        this._qudatenhht = qudatenhht;
    }

    /**
     * Sets the value of field 'quejahr'.
     * 
     * @param quejahr
     *            the value of field 'quejahr'.
     */
    public void setQuejahr(final java.lang.String quejahr) {
        this._quejahr = quejahr;
    }

    /**
     * Sets the value of field 'quflaeche'.
     * 
     * @param quflaeche
     *            the value of field 'quflaeche'.
     */
    public void setQuflaeche(final java.lang.String quflaeche) {
        this._quflaeche = quflaeche;
    }

    /**
     * Sets the value of field 'qugeheim'.
     * 
     * @param qugeheim
     *            the value of field 'qugeheim'.
     */
    public void setQugeheim(final java.lang.String qugeheim) {
        this._qugeheim = qugeheim;
    }

    /**
     * Sets the value of field 'qugeomhoeh'.
     * 
     * @param qugeomhoeh
     *            the value of field 'qugeomhoeh'.
     */
    public void setQugeomhoeh(final java.lang.String qugeomhoeh) {
        this._qugeomhoeh = qugeomhoeh;
    }

    /**
     * Sets the value of field 'qugrefsys'.
     * 
     * @param qugrefsys
     *            the value of field 'qugrefsys'.
     */
    public void setQugrefsys(final java.lang.String qugrefsys) {
        this._qugrefsys = qugrefsys;
    }

    /**
     * Sets the value of field 'qugrefsysktext'.
     * 
     * @param qugrefsysktext
     *            the value of field 'qugrefsysktext'.
     */
    public void setQugrefsysktext(final java.lang.String qugrefsysktext) {
        this._qugrefsysktext = qugrefsysktext;
    }

    /**
     * Sets the value of field 'quhoch'.
     * 
     * @param quhoch
     *            the value of field 'quhoch'.
     */
    public void setQuhoch(final java.lang.String quhoch) {
        this._quhoch = quhoch;
    }

    /**
     * Sets the value of field 'quintkey'.
     * 
     * @param quintkey
     *            the value of field 'quintkey'.
     */
    public void setQuintkey(final java.lang.String quintkey) {
        this._quintkey = quintkey;
    }

    /**
     * Sets the value of field 'ququellbez'.
     * 
     * @param ququellbez
     *            the value of field 'ququellbez'.
     */
    public void setQuquellbez(final java.lang.String ququellbez) {
        this._ququellbez = ququellbez;
    }

    /**
     * Sets the value of field 'ququellnr'.
     * 
     * @param ququellnr
     *            the value of field 'ququellnr'.
     */
    public void setQuquellnr(final java.lang.String ququellnr) {
        this._ququellnr = ququellnr;
    }

    /**
     * Sets the value of field 'qurechts'.
     * 
     * @param qurechts
     *            the value of field 'qurechts'.
     */
    public void setQurechts(final java.lang.String qurechts) {
        this._qurechts = qurechts;
    }

    /**
     * Sets the value of field 'qurefkata'.
     * 
     * @param qurefkata
     *            the value of field 'qurefkata'.
     */
    public void setQurefkata(final java.lang.String qurefkata) {
        this._qurefkata = qurefkata;
    }

    /**
     * Sets the value of field 'qurefkey'.
     * 
     * @param qurefkey
     *            the value of field 'qurefkey'.
     */
    public void setQurefkey(final java.lang.String qurefkey) {
        this._qurefkey = qurefkey;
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
     * @return the unmarshaled de.renrorel.bube.report.object.emissionserklaerung.Equelle
     */
    public static de.renrorel.bube.report.object.emissionserklaerung.Equelle unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Castor builds a new Equelle from the reader. The cast holds because Equelle.class is the
        // type requested.
        return (de.renrorel.bube.report.object.emissionserklaerung.Equelle) Unmarshaller.unmarshal(de.renrorel.bube.report.object.emissionserklaerung.Equelle.class, reader);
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
