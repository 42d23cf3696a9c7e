package de.renrorel.bube.xml.object.xml1;

/**
 * Class P_freis_Type.
 */
public class P_freis_Type implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _REFKAT;

    /**
     * P_freis inherits every field here, and this class declares no serialVersionUID. Changing any
     * field changes the computed id. Serialized P_freis_Type objects, and P_freis objects whose
     * streams carry this class's descriptor, then no longer deserialize.
     */
    private java.lang.String _MEDIUM;

    private java.lang.String _STOFFNR;

    /**
     * JFRACHT, VFRACHT, BIOFRACHT, VBIOFRACHT and BAMENGE are held as Strings. Nothing here parses
     * them as numbers or checks their format.
     */
    private java.lang.String _JFRACHT;

    private java.lang.String _VFRACHT;

    private java.lang.String _BIOFRACHT;

    private java.lang.String _VBIOFRACHT;

    private java.lang.String _BAMENGE;

    private java.lang.String _BESTIM;

    private java.lang.String _BVCODE;

    private java.lang.String _BVMET;

    private java.lang.String _MESSVERF;

    /**
     * GEHEIM, GEHEIMK, GEHEIMD and BGEHEIMB are independent fields. No setter here keeps them
     * consistent with one another.
     */
    private java.lang.String _GEHEIM;

    private java.lang.String _GEHEIMK;

    private java.lang.String _GEHEIMD;

    private java.lang.String _BGEHEIMB;

    /**
     * JAHR and AENDDAT are free text here, with no format check on set or get.
     */
    private java.lang.String _JAHR;

    private java.lang.String _AENDDAT;

    /**
     * BERECHNR is the only numeric field. As an Integer it is null until set, and unboxing it to
     * int then throws NullPointerException.
     */
    private java.lang.Integer _BERECHNR;


      //----------------/
     //- Constructors -/
    //----------------/

    public P_freis_Type() {
        // Leaves every field null. P_freis reaches this through super(), so a new P_freis starts
        // empty as well.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'AENDDAT'.
     * 
     * @return the value of field 'AENDDAT'.
     */
    public java.lang.String getAENDDAT(
    ) {
        return this._AENDDAT;
    }

    /**
     * Returns the value of field 'BAMENGE'.
     * 
     * @return the value of field 'BAMENGE'.
     */
    public java.lang.String getBAMENGE(
    ) {
        return this._BAMENGE;
    }

    /**
     * Returns the value of field 'BERECHNR'.
     * 
     * @return the value of field 'BERECHNR'.
     */
    public java.lang.Integer getBERECHNR(
    ) {
        return this._BERECHNR;
    }

    /**
     * Returns the value of field 'BESTIM'.
     * 
     * @return the value of field 'BESTIM'.
     */
    public java.lang.String getBESTIM(
    ) {
        return this._BESTIM;
    }

    /**
     * Returns the value of field 'BGEHEIMB'.
     * 
     * @return the value of field 'BGEHEIMB'.
     */
    public java.lang.String getBGEHEIMB(
    ) {
        return this._BGEHEIMB;
    }

    /**
     * Returns the value of field 'BIOFRACHT'.
     * 
     * @return the value of field 'BIOFRACHT'.
     */
    public java.lang.String getBIOFRACHT(
    ) {
        return this._BIOFRACHT;
    }

    /**
     * Returns the value of field 'BVCODE'.
     * 
     * @return the value of field 'BVCODE'.
     */
    public java.lang.String getBVCODE(
    ) {
        return this._BVCODE;
    }

    /**
     * Returns the value of field 'BVMET'.
     * 
     * @return the value of field 'BVMET'.
     */
    public java.lang.String getBVMET(
    ) {
        return this._BVMET;
    }

    /**
     * Returns the value of field 'GEHEIM'.
     * 
     * @return the value of field 'GEHEIM'.
     */
    public java.lang.String getGEHEIM(
    ) {
        return this._GEHEIM;
    }

    /**
     * Returns the value of field 'GEHEIMD'.
     * 
     * @return the value of field 'GEHEIMD'.
     */
    public java.lang.String getGEHEIMD(
    ) {
        return this._GEHEIMD;
    }

    /**
     * Returns the value of field 'GEHEIMK'.
     * 
     * @return the value of field 'GEHEIMK'.
     */
    public java.lang.String getGEHEIMK(
    ) {
        return this._GEHEIMK;
    }

    /**
     * Returns the value of field 'JAHR'.
     * 
     * @return the value of field 'JAHR'.
     */
    public java.lang.String getJAHR(
    ) {
        return this._JAHR;
    }

    /**
     * Returns the value of field 'JFRACHT'.
     * 
     * @return the value of field 'JFRACHT'.
     */
    public java.lang.String getJFRACHT(
    ) {
        return this._JFRACHT;
    }

    /**
     * Returns the value of field 'MEDIUM'.
     * 
     * @return the value of field 'MEDIUM'.
     */
    public java.lang.String getMEDIUM(
    ) {
        return this._MEDIUM;
    }

    /**
     * Returns the value of field 'MESSVERF'.
     * 
     * @return the value of field 'MESSVERF'.
     */
    public java.lang.String getMESSVERF(
    ) {
        return this._MESSVERF;
    }

    /**
     * Returns the value of field 'REFKAT'.
     * 
     * @return the value of field 'REFKAT'.
     */
    public java.lang.String getREFKAT(
    ) {
        return this._REFKAT;
    }

    /**
     * Returns the value of field 'STOFFNR'.
     * 
     * @return the value of field 'STOFFNR'.
     */
    public java.lang.String getSTOFFNR(
    ) {
        return this._STOFFNR;
    }

    /**
     * Returns the value of field 'VBIOFRACHT'.
     * 
     * @return the value of field 'VBIOFRACHT'.
     */
    public java.lang.String getVBIOFRACHT(
    ) {
        return this._VBIOFRACHT;
    }

    /**
     * Returns the value of field 'VFRACHT'.
     * 
     * @return the value of field 'VFRACHT'.
     */
    public java.lang.String getVFRACHT(
    ) {
        return this._VFRACHT;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // validate() is dispatched on the runtime class. On a P_freis, this calls
            // P_freis.validate rather than the method below.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Marshaller.marshal chooses the mapping from the runtime class of this, not from the
        // class that declares this method.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'AENDDAT'.
     * 
     * @param AENDDAT the value of field 'AENDDAT'.
     */
    public void setAENDDAT(
            final java.lang.String AENDDAT) {
        this._AENDDAT = AENDDAT;
    }

    /**
     * Sets the value of field 'BAMENGE'.
     * 
     * @param BAMENGE the value of field 'BAMENGE'.
     */
    public void setBAMENGE(
            final java.lang.String BAMENGE) {
        this._BAMENGE = BAMENGE;
    }

    /**
     * Sets the value of field 'BERECHNR'.
     * 
     * @param BERECHNR the value of field 'BERECHNR'.
     */
    public void setBERECHNR(
            final java.lang.Integer BERECHNR) {
        // Passing null clears the value. No range or sign check is made here.
        this._BERECHNR = BERECHNR;
    }

    /**
     * Sets the value of field 'BESTIM'.
     * 
     * @param BESTIM the value of field 'BESTIM'.
     */
    public void setBESTIM(
            final java.lang.String BESTIM) {
        this._BESTIM = BESTIM;
    }

    /**
     * Sets the value of field 'BGEHEIMB'.
     * 
     * @param BGEHEIMB the value of field 'BGEHEIMB'.
     */
    public void setBGEHEIMB(
            final java.lang.String BGEHEIMB) {
        this._BGEHEIMB = BGEHEIMB;
    }

    /**
     * Sets the value of field 'BIOFRACHT'.
     * 
     * @param BIOFRACHT the value of field 'BIOFRACHT'.
     */
    public void setBIOFRACHT(
            final java.lang.String BIOFRACHT) {
        this._BIOFRACHT = BIOFRACHT;
    }

    /**
     * Sets the value of field 'BVCODE'.
     * 
     * @param BVCODE the value of field 'BVCODE'.
     */
    public void setBVCODE(
            final java.lang.String BVCODE) {
        this._BVCODE = BVCODE;
    }

    /**
     * Sets the value of field 'BVMET'.
     * 
     * @param BVMET the value of field 'BVMET'.
     */
    public void setBVMET(
            final java.lang.String BVMET) {
        this._BVMET = BVMET;
    }

    /**
     * Sets the value of field 'GEHEIM'.
     * 
     * @param GEHEIM the value of field 'GEHEIM'.
     */
    public void setGEHEIM(
            final java.lang.String GEHEIM) {
        this._GEHEIM = GEHEIM;
    }

    /**
     * Sets the value of field 'GEHEIMD'.
     * 
     * @param GEHEIMD the value of field 'GEHEIMD'.
     */
    public void setGEHEIMD(
            final java.lang.String GEHEIMD) {
        this._GEHEIMD = GEHEIMD;
    }

    /**
     * Sets the value of field 'GEHEIMK'.
     * 
     * @param GEHEIMK the value of field 'GEHEIMK'.
     */
    public void setGEHEIMK(
            final java.lang.String GEHEIMK) {
        this._GEHEIMK = GEHEIMK;
    }

    /**
     * Sets the value of field 'JAHR'.
     * 
     * @param JAHR the value of field 'JAHR'.
     */
    public void setJAHR(
            final java.lang.String JAHR) {
        this._JAHR = JAHR;
    }

    /**
     * Sets the value of field 'JFRACHT'.
     * 
     * @param JFRACHT the value of field 'JFRACHT'.
     */
    public void setJFRACHT(
            final java.lang.String JFRACHT) {
        this._JFRACHT = JFRACHT;
    }

    /**
     * Sets the value of field 'MEDIUM'.
     * 
     * @param MEDIUM the value of field 'MEDIUM'.
     */
    public void setMEDIUM(
            final java.lang.String MEDIUM) {
        this._MEDIUM = MEDIUM;
    }

    /**
     * Sets the value of field 'MESSVERF'.
     * 
     * @param MESSVERF the value of field 'MESSVERF'.
     */
    public void setMESSVERF(
            final java.lang.String MESSVERF) {
        this._MESSVERF = MESSVERF;
    }

    /**
     * Sets the value of field 'REFKAT'.
     * 
     * @param REFKAT the value of field 'REFKAT'.
     */
    public void setREFKAT(
            final java.lang.String REFKAT) {
        this._REFKAT = REFKAT;
    }

    /**
     * Sets the value of field 'STOFFNR'.
     * 
     * @param STOFFNR the value of field 'STOFFNR'.
     */
    public void setSTOFFNR(
            final java.lang.String STOFFNR) {
        this._STOFFNR = STOFFNR;
    }

    /**
     * Sets the value of field 'VBIOFRACHT'.
     * 
     * @param VBIOFRACHT the value of field 'VBIOFRACHT'.
     */
    public void setVBIOFRACHT(
            final java.lang.String VBIOFRACHT) {
        this._VBIOFRACHT = VBIOFRACHT;
    }

    /**
     * Sets the value of field 'VFRACHT'.
     * 
     * @param VFRACHT the value of field 'VFRACHT'.
     */
    public void setVFRACHT(
            final java.lang.String VFRACHT) {
        this._VFRACHT = VFRACHT;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * de.renrorel.bube.xml.object.xml1.P_freis_Type
     */
    public static de.renrorel.bube.xml.object.xml1.P_freis_Type unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Always builds a P_freis_Type, never a P_freis, so its result cannot be passed to
        // P_freis_Relation.addP_freis. P_freis.unmarshal creates the subtype.
        return (de.renrorel.bube.xml.object.xml1.P_freis_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.P_freis_Type.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made per call. A ValidationException passes straight through, and
        // isValid above turns it into false.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
