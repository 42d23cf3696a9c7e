/*
 * Holds one record as twenty-one String fields and binds it to XML through the Castor library.
 * unmarshal has Castor build an instance from a Reader, and marshal writes it out to a Writer or a
 * SAX ContentHandler. validate runs Castor's Validator, and isValid turns its outcome into a
 * boolean. The getters and setters only read and store the fields, so any constraint on the values
 * is applied only during validation or marshalling.
 */
package de.renrorel.bube.xml.object.xml1;

public class E_emis_Type implements java.io.Serializable {

    /**
     * Every field is a String, so any numeric content stays as unparsed text here, and no
     * arithmetic, unit handling or range check happens in this class; a field that was never set
     * is null.
     */
    private String _REFKATA;
    private String _STOFFNR;
    private String _AGGRNR;
    private String _KONZ;
    private String _MSTROM;
    private String _GESAMT;
    private String _BIOFRACHT;
    private String _ERMARTKM;
    private String _PM01ANT;
    private String _PM01EA;
    private String _PM25ANT;
    private String _PM25EA;
    private String _PM10ANT;
    private String _PM10EA;
    private String _ZUSTAND;
    private String _EFAKTOR;
    private String _ABGRAD;
    private String _GEHEIM;
    private String _GEHEIMB;
    private String _DATENHHT;
    private String _AENDDAT;


    /**
     * Getters return the stored String unchanged, or null when the field was never set.
     */
    public String getABGRAD() {
        return this._ABGRAD;
    }

    public String getAENDDAT() {
        return this._AENDDAT;
    }

    public String getAGGRNR() {
        return this._AGGRNR;
    }

    public String getBIOFRACHT() {
        return this._BIOFRACHT;
    }

    public String getDATENHHT() {
        return this._DATENHHT;
    }

    public String getEFAKTOR() {
        return this._EFAKTOR;
    }

    public String getERMARTKM() {
        return this._ERMARTKM;
    }

    public String getGEHEIM() {
        return this._GEHEIM;
    }

    public String getGEHEIMB() {
        return this._GEHEIMB;
    }

    public String getGESAMT() {
        return this._GESAMT;
    }

    public String getKONZ() {
        return this._KONZ;
    }

    public String getMSTROM() {
        return this._MSTROM;
    }

    public String getPM01ANT() {
        return this._PM01ANT;
    }

    public String getPM01EA() {
        return this._PM01EA;
    }

    public String getPM10ANT() {
        return this._PM10ANT;
    }

    public String getPM10EA() {
        return this._PM10EA;
    }

    public String getPM25ANT() {
        return this._PM25ANT;
    }

    public String getPM25EA() {
        return this._PM25EA;
    }

    public String getREFKATA() {
        return this._REFKATA;
    }

    public String getSTOFFNR() {
        return this._STOFFNR;
    }

    public String getZUSTAND() {
        return this._ZUSTAND;
    }

    /**
     * Maps a ValidationException from validate to false; any other exception raised during
     * validation still propagates to the caller.
     */
    public boolean isValid() {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Castor's static Marshaller serialises this object as XML text into the writer; its checked
     * exceptions, including ValidationException, are passed straight through.
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Same serialisation as the Writer form, but the output goes to the handler as SAX events, and
     * this overload also declares IOException.
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Setters store the value as given, without trimming or checking, so null or an empty string
     * is accepted and is caught, if at all, only by validate or marshal.
     */
    public void setABGRAD(String ABGRAD) {
        this._ABGRAD = ABGRAD;
    }

    public void setAENDDAT(String AENDDAT) {
        this._AENDDAT = AENDDAT;
    }

    public void setAGGRNR(String AGGRNR) {
        this._AGGRNR = AGGRNR;
    }

    public void setBIOFRACHT(String BIOFRACHT) {
        this._BIOFRACHT = BIOFRACHT;
    }

    public void setDATENHHT(String DATENHHT) {
        this._DATENHHT = DATENHHT;
    }

    public void setEFAKTOR(String EFAKTOR) {
        this._EFAKTOR = EFAKTOR;
    }

    public void setERMARTKM(String ERMARTKM) {
        this._ERMARTKM = ERMARTKM;
    }

    public void setGEHEIM(String GEHEIM) {
        this._GEHEIM = GEHEIM;
    }

    public void setGEHEIMB(String GEHEIMB) {
        this._GEHEIMB = GEHEIMB;
    }

    public void setGESAMT(String GESAMT) {
        this._GESAMT = GESAMT;
    }

    public void setKONZ(String KONZ) {
        this._KONZ = KONZ;
    }

    public void setMSTROM(String MSTROM) {
        this._MSTROM = MSTROM;
    }

    public void setPM01ANT(String PM01ANT) {
        this._PM01ANT = PM01ANT;
    }

    public void setPM01EA(String PM01EA) {
        this._PM01EA = PM01EA;
    }

    public void setPM10ANT(String PM10ANT) {
        this._PM10ANT = PM10ANT;
    }

    public void setPM10EA(String PM10EA) {
        this._PM10EA = PM10EA;
    }

    public void setPM25ANT(String PM25ANT) {
        this._PM25ANT = PM25ANT;
    }

    public void setPM25EA(String PM25EA) {
        this._PM25EA = PM25EA;
    }

    public void setREFKATA(String REFKATA) {
        this._REFKATA = REFKATA;
    }

    public void setSTOFFNR(String STOFFNR) {
        this._STOFFNR = STOFFNR;
    }

    public void setZUSTAND(String ZUSTAND) {
        this._ZUSTAND = ZUSTAND;
    }

    /**
     * Builds a plain E_emis_Type, because this type's own class is passed to Castor;
     * E_emis_Relation accepts only E_emis elements, so use E_emis.unmarshal for objects meant for
     * that list.
     */
    public static de.renrorel.bube.xml.object.xml1.E_emis_Type unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml1.E_emis_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.E_emis_Type.class, reader);
    }

    /**
     * A new Validator is created on each call and checks this object; the call returns normally
     * when it passes and throws ValidationException when it does not.
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
