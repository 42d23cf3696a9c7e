package de.renrorel.bube.xml.object.xml4;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * 
 * INSPIRE Querschnitt-Datenpaket, BETRIEBSDATEN, Schnittstelle 4
 * PReG
 * 
 */
public class PVabfFields implements java.io.Serializable 
{
  
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = -7343322712659715862L;

    /**
     * Abfallart
     */
    private java.lang.String _abfart;

    /**
     * Abgabe-Land
     */
    private java.lang.String _aland;

    /**
     * Abgabe-Staat
     */
    private java.lang.String _astaat;

    /**
     * Abfall-Verbleib
     */
    private java.lang.String _verbes;

    /**
     * Abfall-Menge
     */
    private java.math.BigDecimal _menge;

    /**
     * Bestimmung des Abfalls
     */
    private java.lang.String _bestim;

    /**
     * Abfall-Nummer (Codenummer)
     */
    private java.lang.String _bvcode;

    /**
     * Untersuchungs-Methode
     */
    private java.lang.String _bvmet;

    /**
     * Abgabe-Firma
     */
    private java.lang.String _vbname;

    /**
     * Abgabe-Ort
     */
    private java.lang.String _vbort;

    /**
     * Postleitzahl des Abgabeortes (Abgabe-Ort)
     */
    private java.lang.String _vbplz;

    /**
     * Straße
     */
    private java.lang.String _vbstr;

    /**
     * Strassennummer des Abgabeortes
     */
    private java.lang.String _vbstrnr;

    /**
     * Abgabe-Sort
     */
    private java.lang.String _vbsort;

    /**
     * Postleitzahl des Abgabeortes (Abgabe-Sort)
     */
    private java.lang.String _vbsplz;

    /**
     * Straße
     */
    private java.lang.String _vbsstr;

    /**
     * Straßennummer des Abgabeortes
     */
    private java.lang.String _vbsstrnr;

    /**
     * Geheimhaltung Sachdaten
     */
    private java.lang.String _geheim;

    /**
     * Geheimhaltung Verwertungsanlage und Beseitigungsanlage
     */
    private java.lang.String _geheimk;

    /**
     * Geheimhaltung Prozess und Betriebsdaten
     */
    private java.lang.String _geheimd;

    /**
     * Geheimhaltung Produktionsprozess
     */
    private java.lang.String _bgeheimp;

    /**
     * Geheimhaltung Beschaffenheit der Produkte, Zwischenprodukte
     * und Rohstoffe
     */
    private java.lang.String _bgeheimb;

    /**
     * Berichtsjahr
     */
    private java.lang.String _jahr;


      //----------------/
     //- Constructors -/
    //----------------/

    public PVabfFields() {
        // All 23 fields start null. Nothing in this class gives a default.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'abfart'. The field 'abfart' has
     * the following description: Abfallart
     * 
     * @return the value of field 'Abfart'.
     */
    public java.lang.String getAbfart()
    {
        // Every accessor here returns the stored value unchanged, so null means the value was
        // never set or was cleared.
        return this._abfart;
    } //-- java.lang.String getAbfart() 

    /**
     * Returns the value of field 'aland'. The field 'aland' has
     * the following description: Abgabe-Land
     * 
     * @return the value of field 'Aland'.
     */
    public java.lang.String getAland()
    {
        return this._aland;
    } //-- java.lang.String getAland() 

    /**
     * Returns the value of field 'astaat'. The field 'astaat' has
     * the following description: Abgabe-Staat
     * 
     * @return the value of field 'Astaat'.
     */
    public java.lang.String getAstaat()
    {
        return this._astaat;
    } //-- java.lang.String getAstaat() 

    /**
     * Returns the value of field 'bestim'. The field 'bestim' has
     * the following description: Bestimmung des Abfalls
     * 
     * @return the value of field 'Bestim'.
     */
    public java.lang.String getBestim()
    {
        return this._bestim;
    } //-- java.lang.String getBestim() 

    /**
     * Returns the value of field 'bgeheimb'. The field 'bgeheimb'
     * has the following description: Geheimhaltung Beschaffenheit
     * der Produkte, Zwischenprodukte und Rohstoffe
     * 
     * @return the value of field 'Bgeheimb'.
     */
    public java.lang.String getBgeheimb()
    {
        return this._bgeheimb;
    } //-- java.lang.String getBgeheimb() 

    /**
     * Returns the value of field 'bgeheimp'. The field 'bgeheimp'
     * has the following description: Geheimhaltung
     * Produktionsprozess
     * 
     * @return the value of field 'Bgeheimp'.
     */
    public java.lang.String getBgeheimp()
    {
        return this._bgeheimp;
    } //-- java.lang.String getBgeheimp() 

    /**
     * Returns the value of field 'bvcode'. The field 'bvcode' has
     * the following description: Abfall-Nummer (Codenummer)
     * 
     * @return the value of field 'Bvcode'.
     */
    public java.lang.String getBvcode()
    {
        return this._bvcode;
    } //-- java.lang.String getBvcode() 

    /**
     * Returns the value of field 'bvmet'. The field 'bvmet' has
     * the following description: Untersuchungs-Methode
     * 
     * @return the value of field 'Bvmet'.
     */
    public java.lang.String getBvmet()
    {
        return this._bvmet;
    } //-- java.lang.String getBvmet() 

    /**
     * Returns the value of field 'geheim'. The field 'geheim' has
     * the following description: Geheimhaltung Sachdaten
     * 
     * @return the value of field 'Geheim'.
     */
    public java.lang.String getGeheim()
    {
        // The secrecy flags geheim, geheimk, geheimd, bgeheimp and bgeheimb are independent
        // Strings. Reading or setting one never touches the others.
        return this._geheim;
    } //-- java.lang.String getGeheim() 

    /**
     * Returns the value of field 'geheimd'. The field 'geheimd'
     * has the following description: Geheimhaltung Prozess und
     * Betriebsdaten
     * 
     * @return the value of field 'Geheimd'.
     */
    public java.lang.String getGeheimd()
    {
        return this._geheimd;
    } //-- java.lang.String getGeheimd() 

    /**
     * Returns the value of field 'geheimk'. The field 'geheimk'
     * has the following description: Geheimhaltung
     * Verwertungsanlage und Beseitigungsanlage
     * 
     * @return the value of field 'Geheimk'.
     */
    public java.lang.String getGeheimk()
    {
        return this._geheimk;
    } //-- java.lang.String getGeheimk() 

    /**
     * Returns the value of field 'jahr'. The field 'jahr' has the
     * following description: Berichtsjahr
     * 
     * @return the value of field 'Jahr'.
     */
    public java.lang.String getJahr()
    {
        // This report year is separate from the one in PBetriebFields. Nothing here keeps the two
        // equal.
        return this._jahr;
    } //-- java.lang.String getJahr() 

    /**
     * Returns the value of field 'menge'. The field 'menge' has
     * the following description: Abfall-Menge
     * 
     * @return the value of field 'Menge'.
     */
    public java.math.BigDecimal getMenge()
    {
        // BigDecimal keeps the exact digits and scale of the quantity. For example, 1.50 and 1.5
        // differ under equals but are equal under compareTo.
        return this._menge;
    } //-- java.math.BigDecimal getMenge() 

    /**
     * Returns the value of field 'vbname'. The field 'vbname' has
     * the following description: Abgabe-Firma
     * 
     * @return the value of field 'Vbname'.
     */
    public java.lang.String getVbname()
    {
        return this._vbname;
    } //-- java.lang.String getVbname() 

    /**
     * Returns the value of field 'vbort'. The field 'vbort' has
     * the following description: Abgabe-Ort
     * 
     * @return the value of field 'Vbort'.
     */
    public java.lang.String getVbort()
    {
        return this._vbort;
    } //-- java.lang.String getVbort() 

    /**
     * Returns the value of field 'vbplz'. The field 'vbplz' has
     * the following description: Postleitzahl des Abgabeortes
     * (Abgabe-Ort)
     * 
     * @return the value of field 'Vbplz'.
     */
    public java.lang.String getVbplz()
    {
        // Postal codes are held as Strings, so leading zeros survive. For example, "01234" as a
        // number would become 1234.
        return this._vbplz;
    } //-- java.lang.String getVbplz() 

    /**
     * Returns the value of field 'vbsort'. The field 'vbsort' has
     * the following description: Abgabe-Sort
     * 
     * @return the value of field 'Vbsort'.
     */
    public java.lang.String getVbsort()
    {
        return this._vbsort;
    } //-- java.lang.String getVbsort() 

    /**
     * Returns the value of field 'vbsplz'. The field 'vbsplz' has
     * the following description: Postleitzahl des Abgabeortes
     * (Abgabe-Sort)
     * 
     * @return the value of field 'Vbsplz'.
     */
    public java.lang.String getVbsplz()
    {
        return this._vbsplz;
    } //-- java.lang.String getVbsplz() 

    /**
     * Returns the value of field 'vbsstr'. The field 'vbsstr' has
     * the following description: Straße
     * 
     * @return the value of field 'Vbsstr'.
     */
    public java.lang.String getVbsstr()
    {
        // vbsstr and vbstr share the description "Straße" but belong to separate address sets, the
        // vbs... fields and the vb... fields.
        return this._vbsstr;
    } //-- java.lang.String getVbsstr() 

    /**
     * Returns the value of field 'vbsstrnr'. The field 'vbsstrnr'
     * has the following description: Straßennummer des
     * Abgabeortes
     * 
     * @return the value of field 'Vbsstrnr'.
     */
    public java.lang.String getVbsstrnr()
    {
        return this._vbsstrnr;
    } //-- java.lang.String getVbsstrnr() 

    /**
     * Returns the value of field 'vbstr'. The field 'vbstr' has
     * the following description: Straße
     * 
     * @return the value of field 'Vbstr'.
     */
    public java.lang.String getVbstr()
    {
        return this._vbstr;
    } //-- java.lang.String getVbstr() 

    /**
     * Returns the value of field 'vbstrnr'. The field 'vbstrnr'
     * has the following description: Strassennummer des
     * Abgabeortes
     * 
     * @return the value of field 'Vbstrnr'.
     */
    public java.lang.String getVbstrnr()
    {
        // House numbers are Strings, so values such as "12a" fit.
        return this._vbstrnr;
    } //-- java.lang.String getVbstrnr() 

    /**
     * Returns the value of field 'verbes'. The field 'verbes' has
     * the following description: Abfall-Verbleib
     * 
     * @return the value of field 'Verbes'.
     */
    public java.lang.String getVerbes()
    {
        return this._verbes;
    } //-- java.lang.String getVerbes() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Only ValidationException maps to false. Other exceptions from validate() propagate.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Marshalling may throw ValidationException, so invalid content is not written out.
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'abfart'. The field 'abfart' has the
     * following description: Abfallart
     * 
     * @param abfart the value of field 'abfart'.
     */
    public void setAbfart(final java.lang.String abfart)
    {
        // Stored as given. Passing null clears the value, and no format check happens here.
        this._abfart = abfart;
    } //-- void setAbfart(java.lang.String) 

    /**
     * Sets the value of field 'aland'. The field 'aland' has the
     * following description: Abgabe-Land
     * 
     * @param aland the value of field 'aland'.
     */
    public void setAland(final java.lang.String aland)
    {
        this._aland = aland;
    } //-- void setAland(java.lang.String) 

    /**
     * Sets the value of field 'astaat'. The field 'astaat' has the
     * following description: Abgabe-Staat
     * 
     * @param astaat the value of field 'astaat'.
     */
    public void setAstaat(final java.lang.String astaat)
    {
        this._astaat = astaat;
    } //-- void setAstaat(java.lang.String) 

    /**
     * Sets the value of field 'bestim'. The field 'bestim' has the
     * following description: Bestimmung des Abfalls
     * 
     * @param bestim the value of field 'bestim'.
     */
    public void setBestim(final java.lang.String bestim)
    {
        this._bestim = bestim;
    } //-- void setBestim(java.lang.String) 

    /**
     * Sets the value of field 'bgeheimb'. The field 'bgeheimb' has
     * the following description: Geheimhaltung Beschaffenheit der
     * Produkte, Zwischenprodukte und Rohstoffe
     * 
     * @param bgeheimb the value of field 'bgeheimb'.
     */
    public void setBgeheimb(final java.lang.String bgeheimb)
    {
        this._bgeheimb = bgeheimb;
    } //-- void setBgeheimb(java.lang.String) 

    /**
     * Sets the value of field 'bgeheimp'. The field 'bgeheimp' has
     * the following description: Geheimhaltung Produktionsprozess
     * 
     * @param bgeheimp the value of field 'bgeheimp'.
     */
    public void setBgeheimp(final java.lang.String bgeheimp)
    {
        this._bgeheimp = bgeheimp;
    } //-- void setBgeheimp(java.lang.String) 

    /**
     * Sets the value of field 'bvcode'. The field 'bvcode' has the
     * following description: Abfall-Nummer (Codenummer)
     * 
     * @param bvcode the value of field 'bvcode'.
     */
    public void setBvcode(final java.lang.String bvcode)
    {
        this._bvcode = bvcode;
    } //-- void setBvcode(java.lang.String) 

    /**
     * Sets the value of field 'bvmet'. The field 'bvmet' has the
     * following description: Untersuchungs-Methode
     * 
     * @param bvmet the value of field 'bvmet'.
     */
    public void setBvmet(final java.lang.String bvmet)
    {
        this._bvmet = bvmet;
    } //-- void setBvmet(java.lang.String) 

    /**
     * Sets the value of field 'geheim'. The field 'geheim' has the
     * following description: Geheimhaltung Sachdaten
     * 
     * @param geheim the value of field 'geheim'.
     */
    public void setGeheim(final java.lang.String geheim)
    {
        // Setting one secrecy flag leaves the other four unchanged.
        this._geheim = geheim;
    } //-- void setGeheim(java.lang.String) 

    /**
     * Sets the value of field 'geheimd'. The field 'geheimd' has
     * the following description: Geheimhaltung Prozess und
     * Betriebsdaten
     * 
     * @param geheimd the value of field 'geheimd'.
     */
    public void setGeheimd(final java.lang.String geheimd)
    {
        this._geheimd = geheimd;
    } //-- void setGeheimd(java.lang.String) 

    /**
     * Sets the value of field 'geheimk'. The field 'geheimk' has
     * the following description: Geheimhaltung
     * Verwertungsanlage und Beseitigungsanlage
     * 
     * @param geheimk the value of field 'geheimk'.
     */
    public void setGeheimk(final java.lang.String geheimk)
    {
        this._geheimk = geheimk;
    } //-- void setGeheimk(java.lang.String) 

    /**
     * Sets the value of field 'jahr'. The field 'jahr' has the
     * following description: Berichtsjahr
     * 
     * @param jahr the value of field 'jahr'.
     */
    public void setJahr(final java.lang.String jahr)
    {
        this._jahr = jahr;
    } //-- void setJahr(java.lang.String) 

    /**
     * Sets the value of field 'menge'. The field 'menge' has the
     * following description: Abfall-Menge
     * 
     * @param menge the value of field 'menge'.
     */
    public void setMenge(final java.math.BigDecimal menge)
    {
        // Stored as given, with no check of sign or scale. Passing null clears the quantity.
        this._menge = menge;
    } //-- void setMenge(java.math.BigDecimal) 

    /**
     * Sets the value of field 'vbname'. The field 'vbname' has the
     * following description: Abgabe-Firma
     * 
     * @param vbname the value of field 'vbname'.
     */
    public void setVbname(final java.lang.String vbname)
    {
        this._vbname = vbname;
    } //-- void setVbname(java.lang.String) 

    /**
     * Sets the value of field 'vbort'. The field 'vbort' has the
     * following description: Abgabe-Ort
     * 
     * @param vbort the value of field 'vbort'.
     */
    public void setVbort(final java.lang.String vbort)
    {
        this._vbort = vbort;
    } //-- void setVbort(java.lang.String) 

    /**
     * Sets the value of field 'vbplz'. The field 'vbplz' has the
     * following description: Postleitzahl des Abgabeortes
     * (Abgabe-Ort)
     * 
     * @param vbplz the value of field 'vbplz'.
     */
    public void setVbplz(final java.lang.String vbplz)
    {
        // No format or length check is made on the postal code here. Any rule on it can only come
        // from validate().
        this._vbplz = vbplz;
    } //-- void setVbplz(java.lang.String) 

    /**
     * Sets the value of field 'vbsort'. The field 'vbsort' has the
     * following description: Abgabe-Sort
     * 
     * @param vbsort the value of field 'vbsort'.
     */
    public void setVbsort(final java.lang.String vbsort)
    {
        this._vbsort = vbsort;
    } //-- void setVbsort(java.lang.String) 

    /**
     * Sets the value of field 'vbsplz'. The field 'vbsplz' has the
     * following description: Postleitzahl des Abgabeortes
     * (Abgabe-Sort)
     * 
     * @param vbsplz the value of field 'vbsplz'.
     */
    public void setVbsplz(final java.lang.String vbsplz)
    {
        // Belongs to the vbs... address set. It does not affect vbplz, which is set on its own.
        this._vbsplz = vbsplz;
    } //-- void setVbsplz(java.lang.String) 

    /**
     * Sets the value of field 'vbsstr'. The field 'vbsstr' has the
     * following description: Straße
     * 
     * @param vbsstr the value of field 'vbsstr'.
     */
    public void setVbsstr(final java.lang.String vbsstr)
    {
        // Belongs to the vbs... address set. It is independent of vbstr.
        this._vbsstr = vbsstr;
    } //-- void setVbsstr(java.lang.String) 

    /**
     * Sets the value of field 'vbsstrnr'. The field 'vbsstrnr' has
     * the following description: Straßennummer des Abgabeortes
     * 
     * @param vbsstrnr the value of field 'vbsstrnr'.
     */
    public void setVbsstrnr(final java.lang.String vbsstrnr)
    {
        this._vbsstrnr = vbsstrnr;
    } //-- void setVbsstrnr(java.lang.String) 

    /**
     * Sets the value of field 'vbstr'. The field 'vbstr' has the
     * following description: Straße
     * 
     * @param vbstr the value of field 'vbstr'.
     */
    public void setVbstr(final java.lang.String vbstr)
    {
        // Belongs to the vb... address set. It is independent of vbsstr.
        this._vbstr = vbstr;
    } //-- void setVbstr(java.lang.String) 

    /**
     * Sets the value of field 'vbstrnr'. The field 'vbstrnr' has
     * the following description: Strassennummer des Abgabeortes
     * 
     * @param vbstrnr the value of field 'vbstrnr'.
     */
    public void setVbstrnr(final java.lang.String vbstrnr)
    {
        this._vbstrnr = vbstrnr;
    } //-- void setVbstrnr(java.lang.String) 

    /**
     * Sets the value of field 'verbes'. The field 'verbes' has the
     * following description: Abfall-Verbleib
     * 
     * @param verbes the value of field 'verbes'.
     */
    public void setVerbes(final java.lang.String verbes)
    {
        this._verbes = verbes;
    } //-- void setVerbes(java.lang.String) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled de.renrorel.bube.xml.object.xml4.PVabfFields
     */
    public static de.renrorel.bube.xml.object.xml4.PVabfFields unmarshal(
            final java.io.Reader reader
    ) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The result is cast to PVabfFields for the caller.
        return (de.renrorel.bube.xml.object.xml4.PVabfFields) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml4.PVabfFields.class, reader);
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator per call keeps each check independent.
        validator.validate(this);
    }

}
