package de.renrorel.bube.xml.object.xml1;

/**
 * Class P_berech_Type.
 */
@SuppressWarnings("all")
public class P_berech_Type implements java.io.Serializable
{

    // - Class/Member Variables -
    // --------------------------/

    private java.lang.String _MEDIUM;

    /**
     * Like the other String fields, this holds text exactly as given; this class checks no format,
     * length or numeric content.
     */
    private java.lang.String _VERFAH;

    private java.lang.String _EINGSTOFF;

    private java.lang.String _MENGE;

    private java.lang.String _AGRNR1;

    private java.lang.String _AGRNR2;

    private java.lang.String _AGRNR;

    private java.lang.String _DICHTE;

    private java.lang.String _PHASE;

    /**
     * Boxed rather than primitive, so null can mean unset as distinct from zero. Unboxing a null
     * result, as in long h = getHEIZWERT(), throws NullPointerException.
     */
    private java.lang.Long _HEIZWERT;

    private java.lang.String _BMENGE;

    /**
     * Same boxed Long rule as HEIZWERT: the field stays null until a setter stores a value.
     */
    private java.lang.Long _GJ;

    private java.lang.String _SGEH;

    private java.lang.String _KGEH;

    /**
     * Range runs up to Long.MAX_VALUE, 9223372036854775807; the field is null when unset.
     */
    private java.lang.Long _TIERZAHL;

    private java.lang.String _MASSE;

    private java.lang.String _VON;

    private java.lang.String _BIS;

    private java.lang.String _DOC;

    /**
     * Short holds only -32768 to 32767. Narrowing an int on the way in wraps silently, e.g.
     * (short) 40000 gives -25536.
     */
    private java.lang.Short _DANTEIL;

    private java.lang.String _CGEH;

    private java.lang.String _ABLJAHR;

    private java.lang.String _JAHR;

    private java.lang.String _AENDDAT;

    /**
     * Integer, so values above 2147483647 cannot be stored; the field is null when unset.
     */
    private java.lang.Integer _BERECHNR;

    // - Constructors -
    // ----------------/

    public P_berech_Type() {
        // Every field starts as null and nothing is defaulted, so getters return null until the
        // matching setter or unmarshalling fills the field.
        super();
    }

    // - Methods -
    // -----------/

    /**
     * Returns the value of field 'ABLJAHR'.
     * 
     * @return the value of field 'ABLJAHR'.
     */
    public java.lang.String getABLJAHR()
    {
        // Getters return the stored reference directly, so callers must allow for null in every
        // field.
        return this._ABLJAHR;
    }

    /**
     * Returns the value of field 'AENDDAT'.
     * 
     * @return the value of field 'AENDDAT'.
     */
    public java.lang.String getAENDDAT()
    {
        return this._AENDDAT;
    }

    /**
     * Returns the value of field 'AGRNR'.
     * 
     * @return the value of field 'AGRNR'.
     */
    public java.lang.String getAGRNR()
    {
        return this._AGRNR;
    }

    /**
     * Returns the value of field 'AGRNR1'.
     * 
     * @return the value of field 'AGRNR1'.
     */
    public java.lang.String getAGRNR1()
    {
        return this._AGRNR1;
    }

    /**
     * Returns the value of field 'AGRNR2'.
     * 
     * @return the value of field 'AGRNR2'.
     */
    public java.lang.String getAGRNR2()
    {
        return this._AGRNR2;
    }

    /**
     * Returns the value of field 'BERECHNR'.
     * 
     * @return the value of field 'BERECHNR'.
     */
    public java.lang.Integer getBERECHNR()
    {
        return this._BERECHNR;
    }

    /**
     * Returns the value of field 'BIS'.
     * 
     * @return the value of field 'BIS'.
     */
    public java.lang.String getBIS()
    {
        return this._BIS;
    }

    /**
     * Returns the value of field 'BMENGE'.
     * 
     * @return the value of field 'BMENGE'.
     */
    public java.lang.String getBMENGE()
    {
        return this._BMENGE;
    }

    /**
     * Returns the value of field 'CGEH'.
     * 
     * @return the value of field 'CGEH'.
     */
    public java.lang.String getCGEH()
    {
        return this._CGEH;
    }

    /**
     * Returns the value of field 'DANTEIL'.
     * 
     * @return the value of field 'DANTEIL'.
     */
    public java.lang.Short getDANTEIL()
    {
        // May be null. Compare with equals, or unbox after a null check, because == on two Short
        // objects compares identity outside the cached range -128 to 127.
        return this._DANTEIL;
    }

    /**
     * Returns the value of field 'DICHTE'.
     * 
     * @return the value of field 'DICHTE'.
     */
    public java.lang.String getDICHTE()
    {
        return this._DICHTE;
    }

    /**
     * Returns the value of field 'DOC'.
     * 
     * @return the value of field 'DOC'.
     */
    public java.lang.String getDOC()
    {
        return this._DOC;
    }

    /**
     * Returns the value of field 'EINGSTOFF'.
     * 
     * @return the value of field 'EINGSTOFF'.
     */
    public java.lang.String getEINGSTOFF()
    {
        return this._EINGSTOFF;
    }

    /**
     * Returns the value of field 'GJ'.
     * 
     * @return the value of field 'GJ'.
     */
    public java.lang.Long getGJ()
    {
        return this._GJ;
    }

    /**
     * Returns the value of field 'HEIZWERT'.
     * 
     * @return the value of field 'HEIZWERT'.
     */
    public java.lang.Long getHEIZWERT()
    {
        return this._HEIZWERT;
    }

    /**
     * Returns the value of field 'JAHR'.
     * 
     * @return the value of field 'JAHR'.
     */
    public java.lang.String getJAHR()
    {
        return this._JAHR;
    }

    /**
     * Returns the value of field 'KGEH'.
     * 
     * @return the value of field 'KGEH'.
     */
    public java.lang.String getKGEH()
    {
        return this._KGEH;
    }

    /**
     * Returns the value of field 'MASSE'.
     * 
     * @return the value of field 'MASSE'.
     */
    public java.lang.String getMASSE()
    {
        return this._MASSE;
    }

    /**
     * Returns the value of field 'MEDIUM'.
     * 
     * @return the value of field 'MEDIUM'.
     */
    public java.lang.String getMEDIUM()
    {
        return this._MEDIUM;
    }

    /**
     * Returns the value of field 'MENGE'.
     * 
     * @return the value of field 'MENGE'.
     */
    public java.lang.String getMENGE()
    {
        return this._MENGE;
    }

    /**
     * Returns the value of field 'PHASE'.
     * 
     * @return the value of field 'PHASE'.
     */
    public java.lang.String getPHASE()
    {
        return this._PHASE;
    }

    /**
     * Returns the value of field 'SGEH'.
     * 
     * @return the value of field 'SGEH'.
     */
    public java.lang.String getSGEH()
    {
        return this._SGEH;
    }

    /**
     * Returns the value of field 'TIERZAHL'.
     * 
     * @return the value of field 'TIERZAHL'.
     */
    public java.lang.Long getTIERZAHL()
    {
        return this._TIERZAHL;
    }

    /**
     * Returns the value of field 'VERFAH'.
     * 
     * @return the value of field 'VERFAH'.
     */
    public java.lang.String getVERFAH()
    {
        return this._VERFAH;
    }

    /**
     * Returns the value of field 'VON'.
     * 
     * @return the value of field 'VON'.
     */
    public java.lang.String getVON()
    {
        return this._VON;
    }

    /**
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException turns into false; runtime exceptions from validation
            // propagate to the caller.
            this.validate();
        }
        catch (final org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(final java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Exceptions from Castor are passed on unchanged; nothing is caught here.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is null or if any SAXException is thrown during marshaling
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException,
        org.exolab.castor.xml.ValidationException
    {
        // This variant also declares IOException, which the Writer variant does not.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'ABLJAHR'.
     * 
     * @param ABLJAHR the value of field 'ABLJAHR'.
     */
    public void setABLJAHR(final java.lang.String ABLJAHR)
    {
        // Setters store the argument as given with no check, so passing null clears the field.
        this._ABLJAHR = ABLJAHR;
    }

    /**
     * Sets the value of field 'AENDDAT'.
     * 
     * @param AENDDAT the value of field 'AENDDAT'.
     */
    public void setAENDDAT(final java.lang.String AENDDAT)
    {
        this._AENDDAT = AENDDAT;
    }

    /**
     * Sets the value of field 'AGRNR'.
     * 
     * @param AGRNR the value of field 'AGRNR'.
     */
    public void setAGRNR(final java.lang.String AGRNR)
    {
        this._AGRNR = AGRNR;
    }

    /**
     * Sets the value of field 'AGRNR1'.
     * 
     * @param AGRNR1 the value of field 'AGRNR1'.
     */
    public void setAGRNR1(final java.lang.String AGRNR1)
    {
        this._AGRNR1 = AGRNR1;
    }

    /**
     * Sets the value of field 'AGRNR2'.
     * 
     * @param AGRNR2 the value of field 'AGRNR2'.
     */
    public void setAGRNR2(final java.lang.String AGRNR2)
    {
        this._AGRNR2 = AGRNR2;
    }

    /**
     * Sets the value of field 'BERECHNR'.
     * 
     * @param BERECHNR the value of field 'BERECHNR'.
     */
    public void setBERECHNR(final java.lang.Integer BERECHNR)
    {
        // There is no range check; any Integer, including negative values and null, is stored.
        this._BERECHNR = BERECHNR;
    }

    /**
     * Sets the value of field 'BIS'.
     * 
     * @param BIS the value of field 'BIS'.
     */
    public void setBIS(final java.lang.String BIS)
    {
        this._BIS = BIS;
    }

    /**
     * Sets the value of field 'BMENGE'.
     * 
     * @param BMENGE the value of field 'BMENGE'.
     */
    public void setBMENGE(final java.lang.String BMENGE)
    {
        this._BMENGE = BMENGE;
    }

    /**
     * Sets the value of field 'CGEH'.
     * 
     * @param CGEH the value of field 'CGEH'.
     */
    public void setCGEH(final java.lang.String CGEH)
    {
        this._CGEH = CGEH;
    }

    /**
     * Sets the value of field 'DANTEIL'.
     * 
     * @param DANTEIL the value of field 'DANTEIL'.
     */
    public void setDANTEIL(final java.lang.Short DANTEIL)
    {
        // Takes a Short, so a caller holding an int must cast first. The cast, not this method,
        // decides any wraparound.
        this._DANTEIL = DANTEIL;
    }

    /**
     * Sets the value of field 'DICHTE'.
     * 
     * @param DICHTE the value of field 'DICHTE'.
     */
    public void setDICHTE(final java.lang.String DICHTE)
    {
        this._DICHTE = DICHTE;
    }

    /**
     * Sets the value of field 'DOC'.
     * 
     * @param DOC the value of field 'DOC'.
     */
    public void setDOC(final java.lang.String DOC)
    {
        this._DOC = DOC;
    }

    /**
     * Sets the value of field 'EINGSTOFF'.
     * 
     * @param EINGSTOFF the value of field 'EINGSTOFF'.
     */
    public void setEINGSTOFF(final java.lang.String EINGSTOFF)
    {
        this._EINGSTOFF = EINGSTOFF;
    }

    /**
     * Sets the value of field 'GJ'.
     * 
     * @param GJ the value of field 'GJ'.
     */
    public void setGJ(final java.lang.Long GJ)
    {
        this._GJ = GJ;
    }

    /**
     * Sets the value of field 'HEIZWERT'.
     * 
     * @param HEIZWERT the value of field 'HEIZWERT'.
     */
    public void setHEIZWERT(final java.lang.Long HEIZWERT)
    {
        this._HEIZWERT = HEIZWERT;
    }

    /**
     * Sets the value of field 'JAHR'.
     * 
     * @param JAHR the value of field 'JAHR'.
     */
    public void setJAHR(final java.lang.String JAHR)
    {
        this._JAHR = JAHR;
    }

    /**
     * Sets the value of field 'KGEH'.
     * 
     * @param KGEH the value of field 'KGEH'.
     */
    public void setKGEH(final java.lang.String KGEH)
    {
        this._KGEH = KGEH;
    }

    /**
     * Sets the value of field 'MASSE'.
     * 
     * @param MASSE the value of field 'MASSE'.
     */
    public void setMASSE(final java.lang.String MASSE)
    {
        this._MASSE = MASSE;
    }

    /**
     * Sets the value of field 'MEDIUM'.
     * 
     * @param MEDIUM the value of field 'MEDIUM'.
     */
    public void setMEDIUM(final java.lang.String MEDIUM)
    {
        this._MEDIUM = MEDIUM;
    }

    /**
     * Sets the value of field 'MENGE'.
     * 
     * @param MENGE the value of field 'MENGE'.
     */
    public void setMENGE(final java.lang.String MENGE)
    {
        this._MENGE = MENGE;
    }

    /**
     * Sets the value of field 'PHASE'.
     * 
     * @param PHASE the value of field 'PHASE'.
     */
    public void setPHASE(final java.lang.String PHASE)
    {
        this._PHASE = PHASE;
    }

    /**
     * Sets the value of field 'SGEH'.
     * 
     * @param SGEH the value of field 'SGEH'.
     */
    public void setSGEH(final java.lang.String SGEH)
    {
        this._SGEH = SGEH;
    }

    /**
     * Sets the value of field 'TIERZAHL'.
     * 
     * @param TIERZAHL the value of field 'TIERZAHL'.
     */
    public void setTIERZAHL(final java.lang.Long TIERZAHL)
    {
        this._TIERZAHL = TIERZAHL;
    }

    /**
     * Sets the value of field 'VERFAH'.
     * 
     * @param VERFAH the value of field 'VERFAH'.
     */
    public void setVERFAH(final java.lang.String VERFAH)
    {
        this._VERFAH = VERFAH;
    }

    /**
     * Sets the value of field 'VON'.
     * 
     * @param VON the value of field 'VON'.
     */
    public void setVON(final java.lang.String VON)
    {
        this._VON = VON;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled de.renrorel.bube.xml.object.xml1.P_berech_Type
     * @throws org.exolab.castor.xml.MarshalException if object is null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema
     */
    public static de.renrorel.bube.xml.object.xml1.P_berech_Type unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException,
        org.exolab.castor.xml.ValidationException
    {
        // The class literal tells Castor which type to build, so the result can be cast to
        // P_berech_Type.
        return (de.renrorel.bube.xml.object.xml1.P_berech_Type) org.exolab.castor.xml.Unmarshaller
                .unmarshal(de.renrorel.bube.xml.object.xml1.P_berech_Type.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made per call, so no state carries over between validations.
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
