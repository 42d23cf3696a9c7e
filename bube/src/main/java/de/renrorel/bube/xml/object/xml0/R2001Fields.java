package de.renrorel.bube.xml.object.xml0;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.Date;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * One record of table R2001. All fields are objects, so null means not set and no presence flags
 * are needed.
 */
public class R2001Fields implements Serializable {

      //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Schlüssel
     */
    private java.lang.String _schl;

    /**
     * Sortier
     */
    private java.lang.String _sortier;

    /**
     * Field _ktext
     */
    private java.lang.String _ktext;

    /**
     * Field _ltext
     */
    private java.lang.String _ltext;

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

    public R2001Fields() {
        super();
    }


      //-----------/
    //- Methods -/
    //-----------/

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
     * Returns the value of field 'ktext'.
     * 
     * @return the value of field 'Ktext'.
     */
    public java.lang.String getKtext()
    {
        return this._ktext;
    }

    /**
     * Returns the value of field 'ltext'.
     * 
     * @return the value of field 'Ltext'.
     */
    public java.lang.String getLtext()
    {
        return this._ltext;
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
     * Returns the value of field 'sortier'. The field 'sortier'
     * has the following description: Sortier
     * 
     * @return the value of field 'Sortier'.
     */
    public java.lang.String getSortier()
    {
        return this._sortier;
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
     * Sets the value of field 'ktext'.
     * 
     * @param ktext the value of field 'ktext'.
     */
    public void setKtext(java.lang.String ktext)
    {
        this._ktext = ktext;
    }

    /**
     * Sets the value of field 'ltext'.
     * 
     * @param ltext the value of field 'ltext'.
     */
    public void setLtext(java.lang.String ltext)
    {
        this._ltext = ltext;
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
     * Sets the value of field 'sortier'. The field 'sortier' has
     * the following description: Sortier
     * 
     * @param sortier the value of field 'sortier'.
     */
    public void setSortier(java.lang.String sortier)
    {
        // Kept as a String, so any ordering built on it compares text, not numbers. For example,
        // "10" sorts before "9".
        this._sortier = sortier;
    }

    /**
     * Method unmarshal
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml0.R2001Fields unmarshal(Reader reader)
        throws MarshalException, ValidationException
    {
        // Castor creates and fills a new instance. Fields absent in the XML stay null.
        return (de.renrorel.bube.xml.object.xml0.R2001Fields) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R2001Fields.class, reader);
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
