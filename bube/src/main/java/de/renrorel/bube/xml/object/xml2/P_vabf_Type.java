/*
 * Holds twenty-five string properties, each with a getter and a setter, and binds them to XML with
 * Castor; it is the parent of P_vabf. A caller sets properties, checks the object with validate or
 * isValid, and writes it with marshal. unmarshal reverses this from a Reader. No checks run when a
 * value is stored, so Castor's validation is the only point where the values are checked.
 */
package de.renrorel.bube.xml.object.xml2;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class P_vabf_Type implements Serializable {

    /**
     * Fixed stream version for Java serialization; if it changes, previously serialized instances
     * can no longer be read back.
     */
    private static final long serialVersionUID = -3170804216567159829L;

    /**
     * Every field stays null until its setter is called; the getters return that null rather than
     * a default.
     */
    private java.lang.String _REFKAT;

    private java.lang.String _ABFART;

    private java.lang.String _ALAND;

    private java.lang.String _ASTAAT;

    private java.lang.String _VERBES;

    private java.lang.String _MENGE;

    private java.lang.String _BESTIM;

    private java.lang.String _BVCODE;

    private java.lang.String _BVMET;

    private java.lang.String _VBNAME;

    private java.lang.String _VBORT;

    private java.lang.String _VBPLZ;

    private java.lang.String _VBSTR;

    private java.lang.String _VBSTRNR;

    private java.lang.String _VBSORT;

    private java.lang.String _VBSPLZ;

    private java.lang.String _VBSSTR;

    private java.lang.String _VBSSTRNR;

    private java.lang.String _GEHEIM;

    private java.lang.String _GEHEIMK;

    private java.lang.String _GEHEIMD;

    private java.lang.String _BGEHEIMP;

    private java.lang.String _BGEHEIMB;

    private java.lang.String _JAHR;

    private java.lang.String _AENDDAT;

    public P_vabf_Type() {
        super();
    }

    /**
     * Getters appear in alphabetical order rather than field order, and each returns the stored
     * reference without copying or converting it.
     */
    public java.lang.String getABFART() {
        return this._ABFART;
    }

    public java.lang.String getAENDDAT() {
        return this._AENDDAT;
    }

    public java.lang.String getALAND() {
        return this._ALAND;
    }

    public java.lang.String getASTAAT() {
        return this._ASTAAT;
    }

    public java.lang.String getBESTIM() {
        return this._BESTIM;
    }

    public java.lang.String getBGEHEIMB() {
        return this._BGEHEIMB;
    }

    /**
     * This class has both BGEHEIMP and BGEHEIMB, names that differ by one letter, while
     * P_taet_Type and P_freis_Type carry only BGEHEIMB; pick the accessor carefully.
     */
    public java.lang.String getBGEHEIMP() {
        return this._BGEHEIMP;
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

    public java.lang.String getMENGE() {
        return this._MENGE;
    }

    public java.lang.String getREFKAT() {
        return this._REFKAT;
    }

    public java.lang.String getVBNAME() {
        return this._VBNAME;
    }

    public java.lang.String getVBORT() {
        return this._VBORT;
    }

    public java.lang.String getVBPLZ() {
        return this._VBPLZ;
    }

    public java.lang.String getVBSORT() {
        return this._VBSORT;
    }

    public java.lang.String getVBSPLZ() {
        return this._VBSPLZ;
    }

    public java.lang.String getVBSSTR() {
        return this._VBSSTR;
    }

    public java.lang.String getVBSSTRNR() {
        return this._VBSSTRNR;
    }

    public java.lang.String getVBSTR() {
        return this._VBSTR;
    }

    public java.lang.String getVBSTRNR() {
        return this._VBSTRNR;
    }

    public java.lang.String getVERBES() {
        return this._VERBES;
    }

    /**
     * Only ValidationException is turned into false; calling this on a P_vabf runs the subclass's
     * validate.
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
     * Hands this object to Castor's static Marshaller, which writes XML to out; Castor's failures
     * arrive as the declared exceptions.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    /**
     * Produces the same XML as SAX events delivered to handler instead of characters on a Writer.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
            org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Setters replace the field with the argument as given, whether null, empty or padded, and
     * never throw.
     */
    public void setABFART(java.lang.String ABFART) {
        this._ABFART = ABFART;
    }

    public void setAENDDAT(java.lang.String AENDDAT) {
        this._AENDDAT = AENDDAT;
    }

    public void setALAND(java.lang.String ALAND) {
        this._ALAND = ALAND;
    }

    public void setASTAAT(java.lang.String ASTAAT) {
        this._ASTAAT = ASTAAT;
    }

    public void setBESTIM(java.lang.String BESTIM) {
        this._BESTIM = BESTIM;
    }

    public void setBGEHEIMB(java.lang.String BGEHEIMB) {
        this._BGEHEIMB = BGEHEIMB;
    }

    public void setBGEHEIMP(java.lang.String BGEHEIMP) {
        this._BGEHEIMP = BGEHEIMP;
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

    public void setMENGE(java.lang.String MENGE) {
        this._MENGE = MENGE;
    }

    public void setREFKAT(java.lang.String REFKAT) {
        this._REFKAT = REFKAT;
    }

    public void setVBNAME(java.lang.String VBNAME) {
        this._VBNAME = VBNAME;
    }

    public void setVBORT(java.lang.String VBORT) {
        this._VBORT = VBORT;
    }

    public void setVBPLZ(java.lang.String VBPLZ) {
        this._VBPLZ = VBPLZ;
    }

    public void setVBSORT(java.lang.String VBSORT) {
        this._VBSORT = VBSORT;
    }

    public void setVBSPLZ(java.lang.String VBSPLZ) {
        this._VBSPLZ = VBSPLZ;
    }

    public void setVBSSTR(java.lang.String VBSSTR) {
        this._VBSSTR = VBSSTR;
    }

    public void setVBSSTRNR(java.lang.String VBSSTRNR) {
        this._VBSSTRNR = VBSSTRNR;
    }

    public void setVBSTR(java.lang.String VBSTR) {
        this._VBSTR = VBSTR;
    }

    public void setVBSTRNR(java.lang.String VBSTRNR) {
        this._VBSTRNR = VBSTRNR;
    }

    public void setVERBES(java.lang.String VERBES) {
        this._VERBES = VERBES;
    }

    /**
     * Asks Castor for a P_vabf_Type, not a P_vabf; an object meant for P_vabf_Relation must come
     * from P_vabf.unmarshal.
     */
    public static P_vabf_Type unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (P_vabf_Type) Unmarshaller.unmarshal(P_vabf_Type.class, reader);
    }

    /**
     * A new Validator is created on each call and checks this object through Castor's description
     * of its class; a problem shows up only as the thrown exception.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
