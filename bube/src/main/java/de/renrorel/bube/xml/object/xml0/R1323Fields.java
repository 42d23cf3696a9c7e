package de.renrorel.bube.xml.object.xml0;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.Date;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * One record of table R1323. For the String, BigDecimal and Date fields, null means not set. Only
 * danteil is a primitive short, so it has a separate presence flag.
 */
public class R1323Fields implements Serializable {

      //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Schlüssel
     */
    private java.lang.String _schl;

    /**
     * Stoffnummer
     */
    private java.lang.String _stoffnr;

    /**
     * Stoffname
     */
    private java.lang.String _stoffnam;

    /**
     * Field _doc
     */
    private java.math.BigDecimal _doc;

    /**
     * Field _docf
     */
    private java.math.BigDecimal _docf;

    /**
     * Field _danteil
     */
    private short _danteil;

    /**
     * keeps track of state for field: _danteil
     */
    private boolean _has_danteil;

    /**
     * Field _cgeh
     */
    private java.math.BigDecimal _cgeh;

    /**
     * Field _ffaktor
     */
    private java.math.BigDecimal _ffaktor;

    /**
     * Field _kreak
     */
    private java.math.BigDecimal _kreak;

    /**
     * Field _bestim
     */
    private java.lang.String _bestim;

    /**
     * Field _bvcode
     */
    private java.lang.String _bvcode;

    /**
     * Bundesland
     */
    private java.lang.String _bland;

    /**
     * Beginn des Jahreswertes
     */
    private java.lang.String _jahrvon;

    /**
     * Ende des Jahreswertes
     */
    private java.lang.String _jahrbis;

    /**
     * Datum der letzten Aenderung der Tabelle
     */
    private java.util.Date _aenddat;


      //----------------/
    //- Constructors -/
    //----------------/

    public R1323Fields() {
        super();
    }


      //-----------/
    //- Methods -/
    //-----------/

    /**
     * Method deleteDanteil
     */
    public void deleteDanteil()
    {
        // Clears only the flag. _danteil keeps its old value, so getDanteil() still returns it.
        // Check hasDanteil() first.
        this._has_danteil= false;
    }

    /**
     * Returns the value of field 'aenddat'. The field 'aenddat'
     * has the following description: Datum der letzten Aenderung
     * der Tabelle
     * 
     * @return the value of field 'Aenddat'.
     */
    public java.util.Date getAenddat()
    {
        // Returns the stored Date itself, not a copy. Changing it changes this record.
        return this._aenddat;
    }

    /**
     * Returns the value of field 'bestim'.
     * 
     * @return the value of field 'Bestim'.
     */
    public java.lang.String getBestim()
    {
        return this._bestim;
    }

    /**
     * Returns the value of field 'bland'. The field 'bland' has
     * the following description: Bundesland
     * 
     * @return the value of field 'Bland'.
     */
    public java.lang.String getBland()
    {
        return this._bland;
    }

    /**
     * Returns the value of field 'bvcode'.
     * 
     * @return the value of field 'Bvcode'.
     */
    public java.lang.String getBvcode()
    {
        return this._bvcode;
    }

    /**
     * Returns the value of field 'cgeh'.
     * 
     * @return the value of field 'Cgeh'.
     */
    public java.math.BigDecimal getCgeh()
    {
        return this._cgeh;
    }

    /**
     * Returns the value of field 'danteil'.
     * 
     * @return the value of field 'Danteil'.
     */
    public short getDanteil()
    {
        // Returns 0 when never set. Use hasDanteil() to tell "unset" from a real 0.
        return this._danteil;
    }

    /**
     * Returns the value of field 'doc'.
     * 
     * @return the value of field 'Doc'.
     */
    public java.math.BigDecimal getDoc()
    {
        // Returns the BigDecimal as stored, scale included. Note that BigDecimal.equals treats 1.0
        // and 1.00 as different.
        return this._doc;
    }

    /**
     * Returns the value of field 'docf'.
     * 
     * @return the value of field 'Docf'.
     */
    public java.math.BigDecimal getDocf()
    {
        return this._docf;
    }

    /**
     * Returns the value of field 'ffaktor'.
     * 
     * @return the value of field 'Ffaktor'.
     */
    public java.math.BigDecimal getFfaktor()
    {
        return this._ffaktor;
    }

    /**
     * Returns the value of field 'jahrbis'. The field 'jahrbis'
     * has the following description: Ende des Jahreswertes
     * 
     * @return the value of field 'Jahrbis'.
     */
    public java.lang.String getJahrbis()
    {
        return this._jahrbis;
    }

    /**
     * Returns the value of field 'jahrvon'. The field 'jahrvon'
     * has the following description: Beginn des Jahreswertes
     * 
     * @return the value of field 'Jahrvon'.
     */
    public java.lang.String getJahrvon()
    {
        // jahrvon and jahrbis are plain Strings. No format or order check between them is done
        // here.
        return this._jahrvon;
    }

    /**
     * Returns the value of field 'kreak'.
     * 
     * @return the value of field 'Kreak'.
     */
    public java.math.BigDecimal getKreak()
    {
        return this._kreak;
    }

    /**
     * Returns the value of field 'schl'. The field 'schl' has the
     * following description: Schlüssel
     * 
     * @return the value of field 'Schl'.
     */
    public java.lang.String getSchl()
    {
        return this._schl;
    }

    /**
     * Returns the value of field 'stoffnam'. The field 'stoffnam'
     * has the following description: Stoffname
     * 
     * @return the value of field 'Stoffnam'.
     */
    public java.lang.String getStoffnam()
    {
        return this._stoffnam;
    }

    /**
     * Returns the value of field 'stoffnr'. The field 'stoffnr'
     * has the following description: Stoffnummer
     * 
     * @return the value of field 'Stoffnr'.
     */
    public java.lang.String getStoffnr()
    {
        return this._stoffnr;
    }

    /**
     * Method hasDanteil
     */
    public boolean hasDanteil()
    {
        // True only after setDanteil and before deleteDanteil. An explicit 0 counts as set.
        return this._has_danteil;
    }

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * @param out
     */
    public void marshal(Writer out)
        throws MarshalException, ValidationException
    {
        // May throw ValidationException, so a record failing Castor's checks is not written.
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal
     * @param handler
     */
    public void marshal(ContentHandler handler)
        throws IOException, MarshalException, ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'aenddat'. The field 'aenddat' has
     * the following description: Datum der letzten Aenderung der
     * Tabelle
     * 
     * @param aenddat the value of field 'aenddat'.
     */
    public void setAenddat(java.util.Date aenddat)
    {
        // Keeps the caller's Date reference. Later changes by the caller show up here.
        this._aenddat = aenddat;
    }

    /**
     * Sets the value of field 'bestim'.
     * 
     * @param bestim the value of field 'bestim'.
     */
    public void setBestim(java.lang.String bestim)
    {
        this._bestim = bestim;
    }

    /**
     * Sets the value of field 'bland'. The field 'bland' has the
     * following description: Bundesland
     * 
     * @param bland the value of field 'bland'.
     */
    public void setBland(java.lang.String bland)
    {
        this._bland = bland;
    }

    /**
     * Sets the value of field 'bvcode'.
     * 
     * @param bvcode the value of field 'bvcode'.
     */
    public void setBvcode(java.lang.String bvcode)
    {
        this._bvcode = bvcode;
    }

    /**
     * Sets the value of field 'cgeh'.
     * 
     * @param cgeh the value of field 'cgeh'.
     */
    public void setCgeh(java.math.BigDecimal cgeh)
    {
        this._cgeh = cgeh;
    }

    /**
     * Sets the value of field 'danteil'.
     * 
     * @param danteil the value of field 'danteil'.
     */
    public void setDanteil(short danteil)
    {
        // Value and flag are always set together. This keeps hasDanteil() true for every value, 0
        // included.
        this._danteil = danteil;
        this._has_danteil = true;
    }

    /**
     * Sets the value of field 'doc'.
     * 
     * @param doc the value of field 'doc'.
     */
    public void setDoc(java.math.BigDecimal doc)
    {
        this._doc = doc;
    }

    /**
     * Sets the value of field 'docf'.
     * 
     * @param docf the value of field 'docf'.
     */
    public void setDocf(java.math.BigDecimal docf)
    {
        this._docf = docf;
    }

    /**
     * Sets the value of field 'ffaktor'.
     * 
     * @param ffaktor the value of field 'ffaktor'.
     */
    public void setFfaktor(java.math.BigDecimal ffaktor)
    {
        this._ffaktor = ffaktor;
    }

    /**
     * Sets the value of field 'jahrbis'. The field 'jahrbis' has
     * the following description: Ende des Jahreswertes
     * 
     * @param jahrbis the value of field 'jahrbis'.
     */
    public void setJahrbis(java.lang.String jahrbis)
    {
        this._jahrbis = jahrbis;
    }

    /**
     * Sets the value of field 'jahrvon'. The field 'jahrvon' has
     * the following description: Beginn des Jahreswertes
     * 
     * @param jahrvon the value of field 'jahrvon'.
     */
    public void setJahrvon(java.lang.String jahrvon)
    {
        // Stored as given, without checking it against jahrbis.
        this._jahrvon = jahrvon;
    }

    /**
     * Sets the value of field 'kreak'.
     * 
     * @param kreak the value of field 'kreak'.
     */
    public void setKreak(java.math.BigDecimal kreak)
    {
        this._kreak = kreak;
    }

    /**
     * Sets the value of field 'schl'. The field 'schl' has the
     * following description: Schlüssel
     * 
     * @param schl the value of field 'schl'.
     */
    public void setSchl(java.lang.String schl)
    {
        this._schl = schl;
    }

    /**
     * Sets the value of field 'stoffnam'. The field 'stoffnam' has
     * the following description: Stoffname
     * 
     * @param stoffnam the value of field 'stoffnam'.
     */
    public void setStoffnam(java.lang.String stoffnam)
    {
        this._stoffnam = stoffnam;
    }

    /**
     * Sets the value of field 'stoffnr'. The field 'stoffnr' has
     * the following description: Stoffnummer
     * 
     * @param stoffnr the value of field 'stoffnr'.
     */
    public void setStoffnr(java.lang.String stoffnr)
    {
        this._stoffnr = stoffnr;
    }

    /**
     * Method unmarshal
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml0.R1323Fields unmarshal(Reader reader)
        throws MarshalException, ValidationException
    {
        // Castor creates and fills a new instance; fields absent in the XML stay null, and
        // hasDanteil() stays false.
        return (de.renrorel.bube.xml.object.xml0.R1323Fields) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1323Fields.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
        throws ValidationException
    {
        Validator validator = new Validator();
        // Checks this record against the Castor rules for this class. It throws rather than
        // returning a status.
        validator.validate(this);
    }

}
