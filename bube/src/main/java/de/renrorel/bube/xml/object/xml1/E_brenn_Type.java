/*
 * Holds one record of ten values and binds it to XML through Castor. unmarshal builds an instance
 * from a Reader, and marshal writes it out to a Writer or a SAX handler. validate and isValid
 * check it with Castor's Validator. The setters store values unchecked, so any constraint applies
 * only when validation or marshalling runs.
 */
package de.renrorel.bube.xml.object.xml1;

public class E_brenn_Type implements java.io.Serializable {

    /**
     * Nine of the ten fields are Strings kept as unparsed text; unset fields stay null.
     */
    private String _REFKATA;
    private String _PHASE;
    private String _MENGE;
    private String _HEIZWERT;
    private String _DICHTE;
    /**
     * The only non-String field is a boxed Long, so null means unset, and a caller that unboxes
     * getGJ into a primitive long gets a NullPointerException when it is null.
     */
    private java.lang.Long _GJ;
    private String _SGEHALT;
    private String _KGEHALT;
    private String _DATENHHT;
    private String _AENDDAT;


    public String getAENDDAT() {
        return this._AENDDAT;
    }

    public String getDATENHHT() {
        return this._DATENHHT;
    }

    public String getDICHTE() {
        return this._DICHTE;
    }

    public java.lang.Long getGJ() {
        return this._GJ;
    }

    public String getHEIZWERT() {
        return this._HEIZWERT;
    }

    public String getKGEHALT() {
        return this._KGEHALT;
    }

    public String getMENGE() {
        return this._MENGE;
    }

    public String getPHASE() {
        return this._PHASE;
    }

    public String getREFKATA() {
        return this._REFKATA;
    }

    public String getSGEHALT() {
        return this._SGEHALT;
    }

    /**
     * Returns false instead of throwing when validate fails; exceptions other than
     * ValidationException still pass through to the caller.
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

     public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void setAENDDAT(String AENDDAT) {
        this._AENDDAT = AENDDAT;
    }

    public void setDATENHHT(String DATENHHT) {
        this._DATENHHT = DATENHHT;
    }

    public void setDICHTE(String DICHTE) {
        this._DICHTE = DICHTE;
    }

    public void setGJ(java.lang.Long GJ) {
        this._GJ = GJ;
    }

    public void setHEIZWERT(String HEIZWERT) {
        this._HEIZWERT = HEIZWERT;
    }

    public void setKGEHALT(String KGEHALT) {
        this._KGEHALT = KGEHALT;
    }

    public void setMENGE(String MENGE) {
        this._MENGE = MENGE;
    }

    public void setPHASE(String PHASE) {
        this._PHASE = PHASE;
    }

    public void setREFKATA(String REFKATA) {
        this._REFKATA = REFKATA;
    }

    public void setSGEHALT(String SGEHALT) {
        this._SGEHALT = SGEHALT;
    }

    /**
     * Builds a plain E_brenn_Type, not the E_brenn subclass, because this type's own class is
     * passed to Castor; call E_brenn.unmarshal when the subclass is wanted.
     */
    public static de.renrorel.bube.xml.object.xml1.E_brenn_Type unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml1.E_brenn_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.E_brenn_Type.class, reader);
    }

    /**
     * A fresh Validator is created on each call, so nothing carries over from one validation to
     * the next.
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
