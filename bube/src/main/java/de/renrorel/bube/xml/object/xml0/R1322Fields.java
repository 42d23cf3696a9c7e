package de.renrorel.bube.xml.object.xml0;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * java class for de.renrorel.bube.xml.object.xml0.R1322Fields
 */
public class R1322Fields  implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Schlüssel
     */
    private java.lang.String _schl;

    /**
     * Eingabespektr
     */
    private java.lang.String _efspektr;

    /**
     * Stoffnummer
     */
    private java.lang.String _stoffnr;

    /**
     * Stoffnam
     */
    private java.lang.String _stoffnam;

    /**
     * Eingabefaktor
     */
    private java.math.BigDecimal _efaktor;

    /**
     * Einheit Schlüssel
     */
    private java.lang.String _einheit;

    /**
     * Umrechnungsfaktor
     */
    private long _ufaktor;

    /**
     * keeps track of state for field: _ufaktor
     */
    private boolean _has_ufaktor;

    /**
     * Referenz Stoffaggregation
     */
    private java.lang.String _aggrnr;

    /**
     * Bestimmungsgrenze
     */
    private java.lang.String _bestim;

    /**
     * Bildung Verteilungswerte Code
     */
    private java.lang.String _bvcode;

    /**
     * Exportschlüssel Stoffnummer
     */
    private java.lang.String _estoffnr;

    /**
     * Bundesland
     */
    private java.lang.String _bland;

    /**
     * Jahr
     */
    private java.lang.String _jahrvon;

    /**
     * Jahr
     */
    private java.lang.String _jahrbis;

    /**
     * Änderungsdatum
     */
    private java.util.Date _aenddat;


      //----------------/
     //- Constructors -/
    //----------------/

    public R1322Fields() 
     {
        // Holds one row. Object fields start null. ufaktor starts at 0 with its presence flag
        // false, because a long can't be null; the flag is what marks the factor as absent.
        super();
    } //-- de.renrorel.bube.xml.object.xml0.R1322Fields()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteUfaktor
     */
    public void deleteUfaktor()
    {
        // Only the flag is cleared. The old number stays, and getUfaktor still returns it, so
        // check hasUfaktor first.
        this._has_ufaktor= false;
    } //-- void deleteUfaktor() 

    /**
     * Returns the value of field 'aenddat'. The field 'aenddat'
     * has the following description: Änderungsdatum
     * 
     * 
     * @return the value of field 'Aenddat'.
     */
    public java.util.Date getAenddat()
    {
        return this._aenddat;
    } //-- java.util.Date getAenddat() 

    /**
     * Returns the value of field 'aggrnr'. The field 'aggrnr' has
     * the following description: Referenz Stoffaggregation
     * 
     * 
     * @return the value of field 'Aggrnr'.
     */
    public java.lang.String getAggrnr()
    {
        return this._aggrnr;
    } //-- java.lang.String getAggrnr() 

    /**
     * Returns the value of field 'bestim'. The field 'bestim' has
     * the following description: Bestimmungsgrenze
     * 
     * 
     * @return the value of field 'Bestim'.
     */
    public java.lang.String getBestim()
    {
        // Kept as text. Nothing here parses it or checks it is a number.
        return this._bestim;
    } //-- java.lang.String getBestim() 

    /**
     * Returns the value of field 'bland'. The field 'bland' has
     * the following description: Bundesland
     * 
     * 
     * @return the value of field 'Bland'.
     */
    public java.lang.String getBland()
    {
        return this._bland;
    } //-- java.lang.String getBland() 

    /**
     * Returns the value of field 'bvcode'. The field 'bvcode' has
     * the following description: Bildung Verteilungswerte Code
     * 
     * 
     * @return the value of field 'Bvcode'.
     */
    public java.lang.String getBvcode()
    {
        return this._bvcode;
    } //-- java.lang.String getBvcode() 

    /**
     * Returns the value of field 'efaktor'. The field 'efaktor'
     * has the following description: Eingabefaktor
     * 
     * 
     * @return the value of field 'Efaktor'.
     */
    public java.math.BigDecimal getEfaktor()
    {
        // BigDecimal keeps its scale. 1.0 and 1.00 stay distinct here, and equals treats them as
        // different.
        return this._efaktor;
    } //-- java.math.BigDecimal getEfaktor() 

    /**
     * Returns the value of field 'efspektr'. The field 'efspektr'
     * has the following description: Eingabespektr
     * 
     * 
     * @return the value of field 'Efspektr'.
     */
    public java.lang.String getEfspektr()
    {
        return this._efspektr;
    } //-- java.lang.String getEfspektr() 

    /**
     * Returns the value of field 'einheit'. The field 'einheit'
     * has the following description: Einheit Schlüssel
     * 
     * 
     * @return the value of field 'Einheit'.
     */
    public java.lang.String getEinheit()
    {
        return this._einheit;
    } //-- java.lang.String getEinheit() 

    /**
     * Returns the value of field 'estoffnr'. The field 'estoffnr'
     * has the following description: Exportschlüssel Stoffnummer
     * 
     * 
     * @return the value of field 'Estoffnr'.
     */
    public java.lang.String getEstoffnr()
    {
        return this._estoffnr;
    } //-- java.lang.String getEstoffnr() 

    /**
     * Returns the value of field 'jahrbis'. The field 'jahrbis'
     * has the following description: Jahr
     * 
     * 
     * @return the value of field 'Jahrbis'.
     */
    public java.lang.String getJahrbis()
    {
        // jahrvon and jahrbis are plain strings. No check that they are years or in order.
        return this._jahrbis;
    } //-- java.lang.String getJahrbis() 

    /**
     * Returns the value of field 'jahrvon'. The field 'jahrvon'
     * has the following description: Jahr
     * 
     * 
     * @return the value of field 'Jahrvon'.
     */
    public java.lang.String getJahrvon()
    {
        return this._jahrvon;
    } //-- java.lang.String getJahrvon() 

    /**
     * Returns the value of field 'schl'. The field 'schl' has the
     * following description: Schlüssel
     * 
     * 
     * @return the value of field 'Schl'.
     */
    public java.lang.String getSchl()
    {
        return this._schl;
    } //-- java.lang.String getSchl() 

    /**
     * Returns the value of field 'stoffnam'. The field 'stoffnam'
     * has the following description: Stoffnam
     * 
     * 
     * @return the value of field 'Stoffnam'.
     */
    public java.lang.String getStoffnam()
    {
        return this._stoffnam;
    } //-- java.lang.String getStoffnam() 

    /**
     * Returns the value of field 'stoffnr'. The field 'stoffnr'
     * has the following description: Stoffnummer
     * 
     * 
     * @return the value of field 'Stoffnr'.
     */
    public java.lang.String getStoffnr()
    {
        return this._stoffnr;
    } //-- java.lang.String getStoffnr() 

    /**
     * Returns the value of field 'ufaktor'. The field 'ufaktor'
     * has the following description: Umrechnungsfaktor
     * 
     * 
     * @return the value of field 'Ufaktor'.
     */
    public long getUfaktor()
    {
        // Returns 0 before any setUfaktor call, and the old value after deleteUfaktor. Only
        // hasUfaktor shows whether the number was set.
        return this._ufaktor;
    } //-- long getUfaktor() 

    /**
     * Method hasUfaktor
     */
    public boolean hasUfaktor()
    {
        // True only after setUfaktor and before a later deleteUfaktor.
        return this._has_ufaktor;
    } //-- boolean hasUfaktor() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // Any validation failure is turned into false, and the message is lost.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor writes this object. It is declared to throw ValidationException when the object
        // breaks its rules.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Same as the writer form, but the output goes out as SAX events.
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'aenddat'. The field 'aenddat' has
     * the following description: Änderungsdatum
     * 
     * 
     * @param aenddat
     * @param aenddat the value of field 'aenddat'.
     */
    public void setAenddat(java.util.Date aenddat)
    {
        // Stores the caller's Date instance. Later changes to it appear in this row.
        this._aenddat = aenddat;
    } //-- void setAenddat(java.util.Date) 

    /**
     * Sets the value of field 'aggrnr'. The field 'aggrnr' has
     * the following description: Referenz Stoffaggregation
     * 
     * 
     * @param aggrnr
     * @param aggrnr the value of field 'aggrnr'.
     */
    public void setAggrnr(java.lang.String aggrnr)
    {
        this._aggrnr = aggrnr;
    } //-- void setAggrnr(java.lang.String) 

    /**
     * Sets the value of field 'bestim'. The field 'bestim' has
     * the following description: Bestimmungsgrenze
     * 
     * 
     * @param bestim
     * @param bestim the value of field 'bestim'.
     */
    public void setBestim(java.lang.String bestim)
    {
        this._bestim = bestim;
    } //-- void setBestim(java.lang.String) 

    /**
     * Sets the value of field 'bland'. The field 'bland' has the
     * following description: Bundesland
     * 
     * 
     * @param bland
     * @param bland the value of field 'bland'.
     */
    public void setBland(java.lang.String bland)
    {
        this._bland = bland;
    } //-- void setBland(java.lang.String) 

    /**
     * Sets the value of field 'bvcode'. The field 'bvcode' has the
     * following description: Bildung Verteilungswerte Code
     * 
     * 
     * @param bvcode
     * @param bvcode the value of field 'bvcode'.
     */
    public void setBvcode(java.lang.String bvcode)
    {
        this._bvcode = bvcode;
    } //-- void setBvcode(java.lang.String) 

    /**
     * Sets the value of field 'efaktor'. The field 'efaktor' has
     * the following description: Eingabefaktor
     * 
     * 
     * @param efaktor
     * @param efaktor the value of field 'efaktor'.
     */
    public void setEfaktor(java.math.BigDecimal efaktor)
    {
        // Stored as given, scale included. Null is accepted and leaves no factor.
        this._efaktor = efaktor;
    } //-- void setEfaktor(java.math.BigDecimal) 

    /**
     * Sets the value of field 'efspektr'. The field 'efspektr' has
     * the following description: Eingabespektr
     * 
     * 
     * @param efspektr
     * @param efspektr the value of field 'efspektr'.
     */
    public void setEfspektr(java.lang.String efspektr)
    {
        // No check against stoffnr or any other field.
        this._efspektr = efspektr;
    } //-- void setEfspektr(java.lang.String) 

    /**
     * Sets the value of field 'einheit'. The field 'einheit' has
     * the following description: Einheit Schlüssel
     * 
     * 
     * @param einheit
     * @param einheit the value of field 'einheit'.
     */
    public void setEinheit(java.lang.String einheit)
    {
        // Stored as text, unchecked against any unit list.
        this._einheit = einheit;
    } //-- void setEinheit(java.lang.String) 

    /**
     * Sets the value of field 'estoffnr'. The field 'estoffnr' has
     * the following description: Exportschlüssel Stoffnummer
     * 
     * 
     * @param estoffnr
     * @param estoffnr the value of field 'estoffnr'.
     */
    public void setEstoffnr(java.lang.String estoffnr)
    {
        this._estoffnr = estoffnr;
    } //-- void setEstoffnr(java.lang.String) 

    /**
     * Sets the value of field 'jahrbis'. The field 'jahrbis' has
     * the following description: Jahr
     * 
     * 
     * @param jahrbis
     * @param jahrbis the value of field 'jahrbis'.
     */
    public void setJahrbis(java.lang.String jahrbis)
    {
        this._jahrbis = jahrbis;
    } //-- void setJahrbis(java.lang.String) 

    /**
     * Sets the value of field 'jahrvon'. The field 'jahrvon' has
     * the following description: Jahr
     * 
     * 
     * @param jahrvon
     * @param jahrvon the value of field 'jahrvon'.
     */
    public void setJahrvon(java.lang.String jahrvon)
    {
        // Not compared with jahrbis, so an inverted range is kept as given.
        this._jahrvon = jahrvon;
    } //-- void setJahrvon(java.lang.String) 

    /**
     * Sets the value of field 'schl'. The field 'schl' has the
     * following description: Schlüssel
     * 
     * 
     * @param schl
     * @param schl the value of field 'schl'.
     */
    public void setSchl(java.lang.String schl)
    {
        this._schl = schl;
    } //-- void setSchl(java.lang.String) 

    /**
     * Sets the value of field 'stoffnam'. The field 'stoffnam' has
     * the following description: Stoffnam
     * 
     * 
     * @param stoffnam
     * @param stoffnam the value of field 'stoffnam'.
     */
    public void setStoffnam(java.lang.String stoffnam)
    {
        // stoffnam and stoffnr are independent. Setting one doesn't change the other.
        this._stoffnam = stoffnam;
    } //-- void setStoffnam(java.lang.String) 

    /**
     * Sets the value of field 'stoffnr'. The field 'stoffnr' has
     * the following description: Stoffnummer
     * 
     * 
     * @param stoffnr
     * @param stoffnr the value of field 'stoffnr'.
     */
    public void setStoffnr(java.lang.String stoffnr)
    {
        this._stoffnr = stoffnr;
    } //-- void setStoffnr(java.lang.String) 

    /**
     * Sets the value of field 'ufaktor'. The field 'ufaktor' has
     * the following description: Umrechnungsfaktor
     * 
     * 
     * @param ufaktor
     * @param ufaktor the value of field 'ufaktor'.
     */
    public void setUfaktor(long ufaktor)
    {
        // Any long is accepted, including 0 and negative values. Unlike efaktor, this factor takes
        // whole numbers only.
        this._ufaktor = ufaktor;
        // Without this flag set, a stored 0 could not be told apart from an unset factor.
        this._has_ufaktor = true;
    } //-- void setUfaktor(long) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml0.R1322Fields unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Reads one element of this type. Errors come out as MarshalException or
        // ValidationException.
        return (de.renrorel.bube.xml.object.xml0.R1322Fields) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1322Fields.class, reader);
    } //-- de.renrorel.bube.xml.object.xml0.R1322Fields unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // Checks this object by Castor's rules for its class, using a new validator on each call.
        validator.validate(this);
    } //-- void validate() 

}
