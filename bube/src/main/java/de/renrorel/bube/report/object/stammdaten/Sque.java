package de.renrorel.bube.report.object.stammdaten;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Holds one record as plain text fields with no nested objects or lists, and reads and writes
 * itself as XML through Castor. It implements Serializable without a serialVersionUID, so changing
 * the set of fields breaks deserialization of copies written before the change.
 */
public class Sque implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/



    private String _erstelltAm;

    /**
     * Every field is text and starts as null. No setter in this class trims, checks or converts
     * its value, so within this class any format rule is left to validate() and to marshalling.
     */
    private java.lang.String _quintkey;

    private java.lang.String _qurefkat;

    private java.lang.String _qurefkey;

    private java.lang.String _qurefanl;

    private java.lang.String _ququellnr;

    private java.lang.String _ququellbez;

    private java.lang.String _qurechts;

    private java.lang.String _quhoch;

    private java.lang.String _qugrefsys;

    private java.lang.String _quflaeche;

    private java.lang.String _qugeomhoeh;

    private java.lang.String _quaend;

    private java.lang.String _qujahr;

    private java.lang.String _quaenddat;

    /**
     * Each ktext field sits beside a field of the same stem. Nothing here keeps the two in step:
     * setting one leaves the other as it was, and both are marshalled as they stand.
     */
    private java.lang.String _qugrefsysktext;

    private java.lang.String _quaendktext;


      //----------------/
     //- Constructors -/
    //----------------/

    public Sque() {
        // The constructor assigns nothing, so every getter returns null until the matching setter
        // or unmarshalling supplies a value.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'erstelltAm'.
     * 
     * @return the value of field 'erstelltAm'.
     */
    public java.lang.String getErstelltAm()
    {
        return this._erstelltAm;
    } //-- java.lang.String getErstelltAm() 

    /**
     * Returns the value of field 'quaend'.
     * 
     * @return the value of field 'quaend'.
     */
    public java.lang.String getQuaend()
    {
        return this._quaend;
    } //-- java.lang.String getQuaend() 

    /**
     * Returns the value of field 'quaenddat'.
     * 
     * @return the value of field 'quaenddat'.
     */
    public java.lang.String getQuaenddat()
    {
        return this._quaenddat;
    } //-- java.lang.String getQuaenddat() 

    /**
     * Returns the value of field 'quaendktext'.
     * 
     * @return the value of field 'quaendktext'.
     */
    public java.lang.String getQuaendktext()
    {
        return this._quaendktext;
    } //-- java.lang.String getQuaendktext() 

    /**
     * Returns the value of field 'quflaeche'.
     * 
     * @return the value of field 'quflaeche'.
     */
    public java.lang.String getQuflaeche()
    {
        return this._quflaeche;
    } //-- java.lang.String getQuflaeche() 

    /**
     * Returns the value of field 'qugeomhoeh'.
     * 
     * @return the value of field 'qugeomhoeh'.
     */
    public java.lang.String getQugeomhoeh()
    {
        return this._qugeomhoeh;
    } //-- java.lang.String getQugeomhoeh() 

    /**
     * Returns the value of field 'qugrefsys'.
     * 
     * @return the value of field 'qugrefsys'.
     */
    public java.lang.String getQugrefsys()
    {
        return this._qugrefsys;
    } //-- java.lang.String getQugrefsys() 

    /**
     * Returns the value of field 'qugrefsysktext'.
     * 
     * @return the value of field 'qugrefsysktext'.
     */
    public java.lang.String getQugrefsysktext()
    {
        return this._qugrefsysktext;
    } //-- java.lang.String getQugrefsysktext() 

    /**
     * Returns the value of field 'quhoch'.
     * 
     * @return the value of field 'quhoch'.
     */
    public java.lang.String getQuhoch()
    {
        return this._quhoch;
    } //-- java.lang.String getQuhoch() 

    /**
     * Returns the value of field 'quintkey'.
     * 
     * @return the value of field 'quintkey'.
     */
    public java.lang.String getQuintkey()
    {
        return this._quintkey;
    } //-- java.lang.String getQuintkey() 

    /**
     * Returns the value of field 'qujahr'.
     * 
     * @return the value of field 'qujahr'.
     */
    public java.lang.String getQujahr()
    {
        return this._qujahr;
    } //-- java.lang.String getQujahr() 

    /**
     * Returns the value of field 'ququellbez'.
     * 
     * @return the value of field 'ququellbez'.
     */
    public java.lang.String getQuquellbez()
    {
        return this._ququellbez;
    } //-- java.lang.String getQuquellbez() 

    /**
     * Returns the value of field 'ququellnr'.
     * 
     * @return the value of field 'ququellnr'.
     */
    public java.lang.String getQuquellnr()
    {
        return this._ququellnr;
    } //-- java.lang.String getQuquellnr() 

    /**
     * Returns the value of field 'qurechts'.
     * 
     * @return the value of field 'qurechts'.
     */
    public java.lang.String getQurechts()
    {
        return this._qurechts;
    } //-- java.lang.String getQurechts() 

    /**
     * Returns the value of field 'qurefanl'.
     * 
     * @return the value of field 'qurefanl'.
     */
    public java.lang.String getQurefanl()
    {
        return this._qurefanl;
    } //-- java.lang.String getQurefanl() 

    /**
     * Returns the value of field 'qurefkat'.
     * 
     * @return the value of field 'qurefkat'.
     */
    public java.lang.String getQurefkat()
    {
        return this._qurefkat;
    } //-- java.lang.String getQurefkat() 

    /**
     * Returns the value of field 'qurefkey'.
     * 
     * @return the value of field 'qurefkey'.
     */
    public java.lang.String getQurefkey()
    {
        return this._qurefkey;
    } //-- java.lang.String getQurefkey() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException is turned into false. Any other runtime exception from the
            // validator reaches the caller.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // This writes this object as XML through Castor's static Marshaller. The throws clause
        // admits ValidationException, so an object for which isValid() is false should not be
        // expected to marshal.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // This feeds the same XML as SAX events to the handler. IOException is declared here in
        // addition to the Castor exceptions.
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'erstelltAm'.
     * 
     * @param erstelltAm the value of field 'erstelltAm'.
     */
    public void setErstelltAm(java.lang.String erstelltAm)
    {
        // Like every setter in this class, this stores the reference as given. Passing null clears
        // the field.
        this._erstelltAm = erstelltAm;
    } //-- void setErstelltAm(java.lang.String) 

    /**
     * Sets the value of field 'quaend'.
     * 
     * @param quaend the value of field 'quaend'.
     */
    public void setQuaend(java.lang.String quaend)
    {
        this._quaend = quaend;
    } //-- void setQuaend(java.lang.String) 

    /**
     * Sets the value of field 'quaenddat'.
     * 
     * @param quaenddat the value of field 'quaenddat'.
     */
    public void setQuaenddat(java.lang.String quaenddat)
    {
        this._quaenddat = quaenddat;
    } //-- void setQuaenddat(java.lang.String) 

    /**
     * Sets the value of field 'quaendktext'.
     * 
     * @param quaendktext the value of field 'quaendktext'.
     */
    public void setQuaendktext(java.lang.String quaendktext)
    {
        this._quaendktext = quaendktext;
    } //-- void setQuaendktext(java.lang.String) 

    /**
     * Sets the value of field 'quflaeche'.
     * 
     * @param quflaeche the value of field 'quflaeche'.
     */
    public void setQuflaeche(java.lang.String quflaeche)
    {
        this._quflaeche = quflaeche;
    } //-- void setQuflaeche(java.lang.String) 

    /**
     * Sets the value of field 'qugeomhoeh'.
     * 
     * @param qugeomhoeh the value of field 'qugeomhoeh'.
     */
    public void setQugeomhoeh(java.lang.String qugeomhoeh)
    {
        this._qugeomhoeh = qugeomhoeh;
    } //-- void setQugeomhoeh(java.lang.String) 

    /**
     * Sets the value of field 'qugrefsys'.
     * 
     * @param qugrefsys the value of field 'qugrefsys'.
     */
    public void setQugrefsys(java.lang.String qugrefsys)
    {
        this._qugrefsys = qugrefsys;
    } //-- void setQugrefsys(java.lang.String) 

    /**
     * Sets the value of field 'qugrefsysktext'.
     * 
     * @param qugrefsysktext the value of field 'qugrefsysktext'.
     */
    public void setQugrefsysktext(java.lang.String qugrefsysktext)
    {
        this._qugrefsysktext = qugrefsysktext;
    } //-- void setQugrefsysktext(java.lang.String) 

    /**
     * Sets the value of field 'quhoch'.
     * 
     * @param quhoch the value of field 'quhoch'.
     */
    public void setQuhoch(java.lang.String quhoch)
    {
        this._quhoch = quhoch;
    } //-- void setQuhoch(java.lang.String) 

    /**
     * Sets the value of field 'quintkey'.
     * 
     * @param quintkey the value of field 'quintkey'.
     */
    public void setQuintkey(java.lang.String quintkey)
    {
        this._quintkey = quintkey;
    } //-- void setQuintkey(java.lang.String) 

    /**
     * Sets the value of field 'qujahr'.
     * 
     * @param qujahr the value of field 'qujahr'.
     */
    public void setQujahr(java.lang.String qujahr)
    {
        this._qujahr = qujahr;
    } //-- void setQujahr(java.lang.String) 

    /**
     * Sets the value of field 'ququellbez'.
     * 
     * @param ququellbez the value of field 'ququellbez'.
     */
    public void setQuquellbez(java.lang.String ququellbez)
    {
        this._ququellbez = ququellbez;
    } //-- void setQuquellbez(java.lang.String) 

    /**
     * Sets the value of field 'ququellnr'.
     * 
     * @param ququellnr the value of field 'ququellnr'.
     */
    public void setQuquellnr(java.lang.String ququellnr)
    {
        this._ququellnr = ququellnr;
    } //-- void setQuquellnr(java.lang.String) 

    /**
     * Sets the value of field 'qurechts'.
     * 
     * @param qurechts the value of field 'qurechts'.
     */
    public void setQurechts(java.lang.String qurechts)
    {
        this._qurechts = qurechts;
    } //-- void setQurechts(java.lang.String) 

    /**
     * Sets the value of field 'qurefanl'.
     * 
     * @param qurefanl the value of field 'qurefanl'.
     */
    public void setQurefanl(java.lang.String qurefanl)
    {
        this._qurefanl = qurefanl;
    } //-- void setQurefanl(java.lang.String) 

    /**
     * Sets the value of field 'qurefkat'.
     * 
     * @param qurefkat the value of field 'qurefkat'.
     */
    public void setQurefkat(java.lang.String qurefkat)
    {
        this._qurefkat = qurefkat;
    } //-- void setQurefkat(java.lang.String) 

    /**
     * Sets the value of field 'qurefkey'.
     * 
     * @param qurefkey the value of field 'qurefkey'.
     */
    public void setQurefkey(java.lang.String qurefkey)
    {
        this._qurefkey = qurefkey;
    } //-- void setQurefkey(java.lang.String) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled Sque
     */
    public static Sque unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // This is static and returns a new Sque rather than filling this one. Parse problems
        // arrive as MarshalException, and rule violations as ValidationException.
        return (Sque) Unmarshaller.unmarshal(Sque.class, reader);
    } //-- Sque unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is created on each call. isValid() depends on this throwing
        // ValidationException for an invalid object.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
