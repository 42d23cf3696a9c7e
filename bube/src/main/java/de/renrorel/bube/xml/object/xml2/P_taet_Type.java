/*
 * Holds ten string properties with getters and setters and binds them to XML with Castor; it is
 * the parent of P_taet, which adds only its own copies of the Castor methods. Properties are set
 * one by one. validate or isValid then checks the object, marshal writes it, and unmarshal builds
 * one from a Reader.
 */
package de.renrorel.bube.xml.object.xml2;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class P_taet_Type implements Serializable {

    private static final long serialVersionUID = 2355484130327350474L;

    /**
     * All fields are null until set and are not checked when set; any rules come only from
     * Castor's validation.
     */
    private java.lang.String _REFKAT;

    private java.lang.String _NRPRTR;

    private java.lang.String _HTPRTR;

    private java.lang.String _NRIVU;

    private java.lang.String _GEHEIM;

    private java.lang.String _GEHEIMK;

    private java.lang.String _GEHEIMD;

    private java.lang.String _BGEHEIMB;

    private java.lang.String _JAHR;

    private java.lang.String _AENDDAT;

    public P_taet_Type() {
        super();
    }

    public java.lang.String getAENDDAT() {
        return this._AENDDAT;
    }

    public java.lang.String getBGEHEIMB() {
        return this._BGEHEIMB;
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

    public java.lang.String getHTPRTR() {
        return this._HTPRTR;
    }

    public java.lang.String getJAHR() {
        return this._JAHR;
    }

    public java.lang.String getNRIVU() {
        return this._NRIVU;
    }

    public java.lang.String getNRPRTR() {
        return this._NRPRTR;
    }

    public java.lang.String getREFKAT() {
        return this._REFKAT;
    }

    /**
     * Calls validate through this, so on a P_taet instance the overriding validate runs; only
     * ValidationException becomes false.
     */
    public boolean isValid() {
        try {
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Writes this object as XML to out through Castor's static Marshaller and passes Castor's
     * errors on as the declared exceptions.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
            org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Each setter overwrites its field with the argument unchanged, null included.
     */
    public void setAENDDAT(java.lang.String AENDDAT) {
        this._AENDDAT = AENDDAT;
    }

    public void setBGEHEIMB(java.lang.String BGEHEIMB) {
        this._BGEHEIMB = BGEHEIMB;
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

    public void setHTPRTR(java.lang.String HTPRTR) {
        this._HTPRTR = HTPRTR;
    }

    public void setJAHR(java.lang.String JAHR) {
        this._JAHR = JAHR;
    }

    public void setNRIVU(java.lang.String NRIVU) {
        this._NRIVU = NRIVU;
    }

    public void setNRPRTR(java.lang.String NRPRTR) {
        this._NRPRTR = NRPRTR;
    }

    public void setREFKAT(java.lang.String REFKAT) {
        this._REFKAT = REFKAT;
    }

    /**
     * Asks Castor for a P_taet_Type rather than a P_taet; for an object that P_taet_Relation
     * accepts, use P_taet.unmarshal instead.
     */
    public static P_taet_Type unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (P_taet_Type) Unmarshaller.unmarshal(P_taet_Type.class, reader);
    }

    /**
     * A new Validator is built on each call, and failures come back as a ValidationException, not
     * as a return value.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
