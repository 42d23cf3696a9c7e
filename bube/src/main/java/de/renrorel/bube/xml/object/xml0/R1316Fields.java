package de.renrorel.bube.xml.object.xml0;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * java class for de.renrorel.bube.xml.object.xml0.R1316Fields
 */
public class R1316Fields  implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Schlüssel
     */
    private java.lang.String _schl;

    /**
     * Sortierkriterium
     */
    private java.lang.String _sortier;

    /**
     * Refkey: Abhängig von der Refkey werden die Felder Schlüssel, Kurztext und Langtext gefüllt.
     *          
     */
    private java.lang.String _refkey;

    /**
     * Kurztext
     */
    private java.lang.String _ktext;

    /**
     * Langtext
     */
    private java.lang.String _ltext;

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

    public R1316Fields() 
     {
        // Holds one row. Every field starts null, and no setter checks or converts its value. The
        // refkey comment says schl, ktext and ltext are filled according to refkey, but nothing
        // here does that filling; the caller must.
        super();
    } //-- de.renrorel.bube.xml.object.xml0.R1316Fields()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'aenddat'. The field 'aenddat'
     * has the following description: Änderungsdatum
     * 
     * 
     * @return the value of field 'Aenddat'.
     */
    public java.util.Date getAenddat()
    {
        // Returns the stored Date instance itself. A caller who changes it changes this row.
        return this._aenddat;
    } //-- java.util.Date getAenddat() 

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
     * Returns the value of field 'jahrbis'. The field 'jahrbis'
     * has the following description: Jahr
     * 
     * 
     * @return the value of field 'Jahrbis'.
     */
    public java.lang.String getJahrbis()
    {
        // Both year bounds are kept as text. Nothing here checks that they are numbers or that
        // jahrvon comes before jahrbis.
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
     * Returns the value of field 'ktext'. The field 'ktext' has
     * the following description: Kurztext
     * 
     * 
     * @return the value of field 'Ktext'.
     */
    public java.lang.String getKtext()
    {
        return this._ktext;
    } //-- java.lang.String getKtext() 

    /**
     * Returns the value of field 'ltext'. The field 'ltext' has
     * the following description: Langtext
     * 
     * 
     * @return the value of field 'Ltext'.
     */
    public java.lang.String getLtext()
    {
        return this._ltext;
    } //-- java.lang.String getLtext() 

    /**
     * Returns the value of field 'refkey'. The field 'refkey' has
     * the following description: Refkey: Abhängig von der Refkey
     * werden die Felder Schlüssel, Kurztext und Langtext gefüllt.
     *          
     * 
     * @return the value of field 'Refkey'.
     */
    public java.lang.String getRefkey()
    {
        // Returned exactly as set. It is not compared against schl, ktext or ltext.
        return this._refkey;
    } //-- java.lang.String getRefkey() 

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
     * Returns the value of field 'sortier'. The field 'sortier'
     * has the following description: Sortierkriterium
     * 
     * 
     * @return the value of field 'Sortier'.
     */
    public java.lang.String getSortier()
    {
        return this._sortier;
    } //-- java.lang.String getSortier() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // Returns false on any validation failure and drops the reason. Call validate to see
            // the exception.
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
        // Castor writes this object to the writer. It is declared to throw ValidationException
        // when the object doesn't pass its rules.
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
        // Same as the writer form, but the output goes out as SAX events, and an IOException from
        // the handler side can also surface.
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
        // Keeps the caller's Date instance, not a copy. Later changes to it show up in this row.
        this._aenddat = aenddat;
    } //-- void setAenddat(java.util.Date) 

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
     * Sets the value of field 'jahrbis'. The field 'jahrbis' has
     * the following description: Jahr
     * 
     * 
     * @param jahrbis
     * @param jahrbis the value of field 'jahrbis'.
     */
    public void setJahrbis(java.lang.String jahrbis)
    {
        // Any string is accepted, including null or one that isn't a year.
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
        this._jahrvon = jahrvon;
    } //-- void setJahrvon(java.lang.String) 

    /**
     * Sets the value of field 'ktext'. The field 'ktext' has the
     * following description: Kurztext
     * 
     * 
     * @param ktext
     * @param ktext the value of field 'ktext'.
     */
    public void setKtext(java.lang.String ktext)
    {
        this._ktext = ktext;
    } //-- void setKtext(java.lang.String) 

    /**
     * Sets the value of field 'ltext'. The field 'ltext' has the
     * following description: Langtext
     * 
     * 
     * @param ltext
     * @param ltext the value of field 'ltext'.
     */
    public void setLtext(java.lang.String ltext)
    {
        this._ltext = ltext;
    } //-- void setLtext(java.lang.String) 

    /**
     * Sets the value of field 'refkey'. The field 'refkey' has
     * the following description: Refkey: Abhängig von der Refkey
     * werden die Felder Schlüssel, Kurztext und Langtext gefüllt.
     *          
     * 
     * @param refkey
     * @param refkey the value of field 'refkey'.
     */
    public void setRefkey(java.lang.String refkey)
    {
        // Setting refkey doesn't clear or fill schl, ktext or ltext.
        this._refkey = refkey;
    } //-- void setRefkey(java.lang.String) 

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
     * Sets the value of field 'sortier'. The field 'sortier' has
     * the following description: Sortierkriterium
     * 
     * 
     * @param sortier
     * @param sortier the value of field 'sortier'.
     */
    public void setSortier(java.lang.String sortier)
    {
        this._sortier = sortier;
    } //-- void setSortier(java.lang.String) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml0.R1316Fields unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Reads one element of this type from the reader. Failures come out as MarshalException or
        // ValidationException.
        return (de.renrorel.bube.xml.object.xml0.R1316Fields) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1316Fields.class, reader);
    } //-- de.renrorel.bube.xml.object.xml0.R1316Fields unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // Checks this object by Castor's rules for its class, using a new validator on each call.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
