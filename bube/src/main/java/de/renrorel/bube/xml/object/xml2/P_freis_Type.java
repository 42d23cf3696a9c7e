/*
 * Holds one record of fifteen string properties, each read and written only through its own getter
 * and setter, and binds the record to XML with the Castor library. Callers fill the object with
 * setters, check it with validate or isValid, and write it with marshal to a Writer or a SAX
 * ContentHandler. The static unmarshal goes the other way and builds a new instance from a Reader.
 * No setter checks its value, so any constraints are enforced only when Castor validates.
 */
package de.renrorel.bube.xml.object.xml2;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class P_freis_Type implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 2069846663441709701L;

    /**
     * Every field is null until its setter runs, and each getter hands back the stored reference
     * unchanged, so an unset property reads as null.
     */
    private java.lang.String _REFKAT;

    private java.lang.String _MEDIUM;

    private java.lang.String _STOFFNR;

    private java.lang.String _JFRACHT;

    private java.lang.String _VFRACHT;

    private java.lang.String _BAMENGE;

    private java.lang.String _BESTIM;

    private java.lang.String _BVCODE;

    private java.lang.String _BVMET;

    private java.lang.String _GEHEIM;

    private java.lang.String _GEHEIMK;

    private java.lang.String _GEHEIMD;

    private java.lang.String _BGEHEIMB;

    private java.lang.String _JAHR;

    private java.lang.String _AENDDAT;

    public P_freis_Type() {
        super();
    }

    public java.lang.String getAENDDAT() {
        return this._AENDDAT;
    }

    public java.lang.String getBAMENGE() {
        return this._BAMENGE;
    }

    public java.lang.String getBESTIM() {
        return this._BESTIM;
    }

    public java.lang.String getBGEHEIMB() {
        return this._BGEHEIMB;
    }

    public java.lang.String getBVCODE() {
        return this._BVCODE;
    }

    public java.lang.String getBVMET() {
        return this._BVMET;
    }

    public java.lang.String getGEHEIM() {
        return this._GEHEIM;
    }

    public java.lang.String getGEHEIMD() {
        return this._GEHEIMD;
    }

    public java.lang.String getGEHEIMK() {
        return this._GEHEIMK;
    }

    public java.lang.String getJAHR() {
        return this._JAHR;
    }

    public java.lang.String getJFRACHT() {
        return this._JFRACHT;
    }

    public java.lang.String getMEDIUM() {
        return this._MEDIUM;
    }

    public java.lang.String getREFKAT() {
        return this._REFKAT;
    }

    public java.lang.String getSTOFFNR() {
        return this._STOFFNR;
    }

    public java.lang.String getVFRACHT() {
        return this._VFRACHT;
    }

    /**
     * Turns a validation failure into false instead of an exception; only ValidationException is
     * caught, so any other runtime error from validate still propagates.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Serializes this object to XML through Castor's static Marshaller; whatever Castor reports,
     * including validation errors, reaches the caller as the declared exceptions.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    /**
     * Same as the Writer variant, but it emits SAX events to the handler, so the XML can feed
     * another SAX pipeline without first becoming text.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
            org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Setters store the argument as given, including null or an empty string; nothing is trimmed
     * or checked here.
     */
    public void setAENDDAT(java.lang.String AENDDAT) {
        this._AENDDAT = AENDDAT;
    }

    public void setBAMENGE(java.lang.String BAMENGE) {
        this._BAMENGE = BAMENGE;
    }

    public void setBESTIM(java.lang.String BESTIM) {
        this._BESTIM = BESTIM;
    }

    public void setBGEHEIMB(java.lang.String BGEHEIMB) {
        this._BGEHEIMB = BGEHEIMB;
    }

    public void setBVCODE(java.lang.String BVCODE) {
        this._BVCODE = BVCODE;
    }

    public void setBVMET(java.lang.String BVMET) {
        this._BVMET = BVMET;
    }

    public void setGEHEIM(java.lang.String GEHEIM) {
        this._GEHEIM = GEHEIM;
    }

    public void setGEHEIMD(java.lang.String GEHEIMD) {
        this._GEHEIMD = GEHEIMD;
    }

    public void setGEHEIMK(java.lang.String GEHEIMK) {
        this._GEHEIMK = GEHEIMK;
    }

    public void setJAHR(java.lang.String JAHR) {
        this._JAHR = JAHR;
    }

    public void setJFRACHT(java.lang.String JFRACHT) {
        this._JFRACHT = JFRACHT;
    }

    public void setMEDIUM(java.lang.String MEDIUM) {
        this._MEDIUM = MEDIUM;
    }

    public void setREFKAT(java.lang.String REFKAT) {
        this._REFKAT = REFKAT;
    }

    public void setSTOFFNR(java.lang.String STOFFNR) {
        this._STOFFNR = STOFFNR;
    }

    public void setVFRACHT(java.lang.String VFRACHT) {
        this._VFRACHT = VFRACHT;
    }

    /**
     * Builds a new instance from the XML read from reader; the cast holds because Castor is asked
     * for exactly this class.
     */
    public static P_freis_Type unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (P_freis_Type) Unmarshaller.unmarshal(P_freis_Type.class, reader);
    }

    /**
     * A fresh Validator is created on each call and checks this object against Castor's
     * description of its class; failures surface only as the thrown exception.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
