package de.renrorel.bube.xml.object.xml0;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * java class for de.renrorel.bube.xml.object.xml0.R1321Fields
 */
public class R1321Fields  implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Schlüssel
     */
    private java.lang.String _schl;

    /**
     * Labornummer
     */
    private java.lang.String _nrprtr;

    /**
     * Eingabeschlüssel
     */
    private java.lang.String _eingabes;

    /**
     * Umweltmedium
     */
    private java.lang.String _medium;

    /**
     * Verfahrensnummer im Labor
     */
    private java.lang.String _nrverfah;

    /**
     * Bestimmungsverfahren
     */
    private java.lang.String _bverfah;

    /**
     * Referenz Tabelle BVERFAH
     */
    private java.lang.String _reftabbt;

    /**
     * Referenz Tabelle STOFF
     */
    private java.lang.String _refstoff;

    /**
     * Stoffname
     */
    private java.lang.String _stoffnam;

    /**
     * Referenztabelle Tabelle Einheiten
     */
    private java.lang.String _reftabe;

    /**
     * Referenztabelle spez. Werte für Stoffe
     */
    private java.lang.String _refspekt;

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

    public R1321Fields() 
     {
        // Holds one row. All fields start null, and the setters store values unchecked. The ref
        // fields hold plain text; nothing here looks up the tables they name or checks that the
        // values exist there.
        super();
    } //-- de.renrorel.bube.xml.object.xml0.R1321Fields()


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
        // Returns the stored Date itself, not a copy. Changes made to it by the caller affect this
        // row.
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
     * Returns the value of field 'bverfah'. The field 'bverfah'
     * has the following description: Bestimmungsverfahren
     * 
     * 
     * @return the value of field 'Bverfah'.
     */
    public java.lang.String getBverfah()
    {
        return this._bverfah;
    } //-- java.lang.String getBverfah() 

    /**
     * Returns the value of field 'eingabes'. The field 'eingabes'
     * has the following description: Eingabeschlüssel
     * 
     * 
     * @return the value of field 'Eingabes'.
     */
    public java.lang.String getEingabes()
    {
        return this._eingabes;
    } //-- java.lang.String getEingabes() 

    /**
     * Returns the value of field 'jahrbis'. The field 'jahrbis'
     * has the following description: Jahr
     * 
     * 
     * @return the value of field 'Jahrbis'.
     */
    public java.lang.String getJahrbis()
    {
        // jahrvon and jahrbis are strings. No numeric check or ordering between them is enforced.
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
     * Returns the value of field 'medium'. The field 'medium' has
     * the following description: Umweltmedium
     * 
     * 
     * @return the value of field 'Medium'.
     */
    public java.lang.String getMedium()
    {
        return this._medium;
    } //-- java.lang.String getMedium() 

    /**
     * Returns the value of field 'nrprtr'. The field 'nrprtr' has
     * the following description: Labornummer
     * 
     * 
     * @return the value of field 'Nrprtr'.
     */
    public java.lang.String getNrprtr()
    {
        return this._nrprtr;
    } //-- java.lang.String getNrprtr() 

    /**
     * Returns the value of field 'nrverfah'. The field 'nrverfah'
     * has the following description: Verfahrensnummer im Labor
     * 
     * 
     * @return the value of field 'Nrverfah'.
     */
    public java.lang.String getNrverfah()
    {
        return this._nrverfah;
    } //-- java.lang.String getNrverfah() 

    /**
     * Returns the value of field 'refspekt'. The field 'refspekt'
     * has the following description: Referenztabelle spez. Werte
     * für Stoffe
     * 
     * 
     * @return the value of field 'Refspekt'.
     */
    public java.lang.String getRefspekt()
    {
        // Plain text. Nothing here resolves it against the table for substance-specific values.
        return this._refspekt;
    } //-- java.lang.String getRefspekt() 

    /**
     * Returns the value of field 'refstoff'. The field 'refstoff'
     * has the following description: Referenz Tabelle STOFF
     * 
     * 
     * @return the value of field 'Refstoff'.
     */
    public java.lang.String getRefstoff()
    {
        // refstoff and stoffnam are independent fields. Setting one doesn't update the other, so
        // keeping them consistent is up to the caller.
        return this._refstoff;
    } //-- java.lang.String getRefstoff() 

    /**
     * Returns the value of field 'reftabbt'. The field 'reftabbt'
     * has the following description: Referenz Tabelle BVERFAH
     * 
     * 
     * @return the value of field 'Reftabbt'.
     */
    public java.lang.String getReftabbt()
    {
        // reftabbt and bverfah are stored separately and are not kept in step here.
        return this._reftabbt;
    } //-- java.lang.String getReftabbt() 

    /**
     * Returns the value of field 'reftabe'. The field 'reftabe'
     * has the following description: Referenztabelle Tabelle
     * Einheiten
     * 
     * 
     * @return the value of field 'Reftabe'.
     */
    public java.lang.String getReftabe()
    {
        // Plain text. It is not resolved against the units table.
        return this._reftabe;
    } //-- java.lang.String getReftabe() 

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
     * has the following description: Stoffname
     * 
     * 
     * @return the value of field 'Stoffnam'.
     */
    public java.lang.String getStoffnam()
    {
        return this._stoffnam;
    } //-- java.lang.String getStoffnam() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // Any validation failure becomes false, and the reason is lost. Call validate to get
            // it.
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
        // Same output as the writer form, but delivered as SAX events to the handler.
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
        // Stores the caller's Date instance. Later changes to it show up here.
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
     * Sets the value of field 'bverfah'. The field 'bverfah' has
     * the following description: Bestimmungsverfahren
     * 
     * 
     * @param bverfah
     * @param bverfah the value of field 'bverfah'.
     */
    public void setBverfah(java.lang.String bverfah)
    {
        this._bverfah = bverfah;
    } //-- void setBverfah(java.lang.String) 

    /**
     * Sets the value of field 'eingabes'. The field 'eingabes' has
     * the following description: Eingabeschlüssel
     * 
     * 
     * @param eingabes
     * @param eingabes the value of field 'eingabes'.
     */
    public void setEingabes(java.lang.String eingabes)
    {
        // Any string is accepted, including null and the empty string.
        this._eingabes = eingabes;
    } //-- void setEingabes(java.lang.String) 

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
        // Not compared with jahrbis. An inverted range is stored as given.
        this._jahrvon = jahrvon;
    } //-- void setJahrvon(java.lang.String) 

    /**
     * Sets the value of field 'medium'. The field 'medium' has
     * the following description: Umweltmedium
     * 
     * 
     * @param medium
     * @param medium the value of field 'medium'.
     */
    public void setMedium(java.lang.String medium)
    {
        this._medium = medium;
    } //-- void setMedium(java.lang.String) 

    /**
     * Sets the value of field 'nrprtr'. The field 'nrprtr' has
     * the following description: Labornummer
     * 
     * 
     * @param nrprtr
     * @param nrprtr the value of field 'nrprtr'.
     */
    public void setNrprtr(java.lang.String nrprtr)
    {
        // Stored as text, so leading zeros and non-digit characters are kept as they are.
        this._nrprtr = nrprtr;
    } //-- void setNrprtr(java.lang.String) 

    /**
     * Sets the value of field 'nrverfah'. The field 'nrverfah' has
     * the following description: Verfahrensnummer im Labor
     * 
     * 
     * @param nrverfah
     * @param nrverfah the value of field 'nrverfah'.
     */
    public void setNrverfah(java.lang.String nrverfah)
    {
        // Stored as text. It has no link to bverfah or reftabbt in this class.
        this._nrverfah = nrverfah;
    } //-- void setNrverfah(java.lang.String) 

    /**
     * Sets the value of field 'refspekt'. The field 'refspekt' has
     * the following description: Referenztabelle spez. Werte für
     * Stoffe
     * 
     * 
     * @param refspekt
     * @param refspekt the value of field 'refspekt'.
     */
    public void setRefspekt(java.lang.String refspekt)
    {
        this._refspekt = refspekt;
    } //-- void setRefspekt(java.lang.String) 

    /**
     * Sets the value of field 'refstoff'. The field 'refstoff' has
     * the following description: Referenz Tabelle STOFF
     * 
     * 
     * @param refstoff
     * @param refstoff the value of field 'refstoff'.
     */
    public void setRefstoff(java.lang.String refstoff)
    {
        // Changing refstoff leaves stoffnam as it was.
        this._refstoff = refstoff;
    } //-- void setRefstoff(java.lang.String) 

    /**
     * Sets the value of field 'reftabbt'. The field 'reftabbt' has
     * the following description: Referenz Tabelle BVERFAH
     * 
     * 
     * @param reftabbt
     * @param reftabbt the value of field 'reftabbt'.
     */
    public void setReftabbt(java.lang.String reftabbt)
    {
        // Changing reftabbt leaves bverfah as it was.
        this._reftabbt = reftabbt;
    } //-- void setReftabbt(java.lang.String) 

    /**
     * Sets the value of field 'reftabe'. The field 'reftabe' has
     * the following description: Referenztabelle Tabelle Einheiten
     * 
     * 
     * @param reftabe
     * @param reftabe the value of field 'reftabe'.
     */
    public void setReftabe(java.lang.String reftabe)
    {
        this._reftabe = reftabe;
    } //-- void setReftabe(java.lang.String) 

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
     * the following description: Stoffname
     * 
     * 
     * @param stoffnam
     * @param stoffnam the value of field 'stoffnam'.
     */
    public void setStoffnam(java.lang.String stoffnam)
    {
        // Changing stoffnam leaves refstoff as it was.
        this._stoffnam = stoffnam;
    } //-- void setStoffnam(java.lang.String) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml0.R1321Fields unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Reads one element of this type. Parse and mapping errors come out as the declared
        // exceptions.
        return (de.renrorel.bube.xml.object.xml0.R1321Fields) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1321Fields.class, reader);
    } //-- de.renrorel.bube.xml.object.xml0.R1321Fields unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // Checks this object by Castor's rules for its class, using a fresh validator on each
        // call.
        validator.validate(this);
    } //-- void validate() 

}
