package de.renrorel.bube.report.object.emissionserklaerung;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Class Ebrenn.
 */
public class Ebrenn implements java.io.Serializable
{
  // --------------------------/
  // - Class/Member Variables -/
  // --------------------------/

  private static final long serialVersionUID = -8558335675823535827L;

  /**
   * Castor-mapped data holder whose fields are all Strings. Values that look numeric are stored as
   * text and never parsed or range-checked here, so they stay exactly as written in the XML or by
   * the caller. Checking is left to validate().
   */
  private String _erstelltAm;

  private String _sbintkey;

  private String _sbrefkata;

  private String _sbrefkey;

  private String _sbstoffnr;

  private String _sbphase;

  private String _sbmenge;

  private String _sbheizwert;

  private String _sbdichte;

  private String _sbgj;

  private String _sbsgehalt;

  private String _sbkgehalt;

  private String _sbaenddat;

  private String _sbdatenhht;

  private String _sbejahr;

  // -----------/
  // - Methods -/
  // -----------/

  /**
   * Returns the value of field 'erstelltAm'.
   * 
   * @return the value of field 'ErstelltAm'.
   */
  public java.lang.String getErstelltAm()
  {
    // Getters return the stored String as is, which is null when the value was never set.
    return this._erstelltAm;
  }

  /**
   * Returns the value of field 'sbaenddat'.
   * 
   * @return the value of field 'Sbaenddat'.
   */
  public String getSbaenddat()
  {
    return this._sbaenddat;
  }

  /**
   * Returns the value of field 'sbdatenhht'.
   * 
   * @return the value of field 'Sbdatenhht'.
   */
  public String getSbdatenhht()
  {
    return this._sbdatenhht;
  }

  /**
   * Returns the value of field 'sbdichte'.
   * 
   * @return the value of field 'Sbdichte'.
   */
  public String getSbdichte()
  {
    return this._sbdichte;
  }

  /**
   * Returns the value of field 'sbejahr'.
   * 
   * @return the value of field 'Sbejahr'.
   */
  public String getSbejahr()
  {
    return this._sbejahr;
  }

  /**
   * Returns the value of field 'sbgj'.
   * 
   * @return the value of field 'Sbgj'.
   */
  public String getSbgj()
  {
    return this._sbgj;
  }

  /**
   * Returns the value of field 'sbheizwert'.
   * 
   * @return the value of field 'Sbheizwert'.
   */
  public String getSbheizwert()
  {
    return this._sbheizwert;
  }

  /**
   * Returns the value of field 'sbintkey'.
   * 
   * @return the value of field 'Sbintkey'.
   */
  public String getSbintkey()
  {
    return this._sbintkey;
  }

  /**
   * Returns the value of field 'sbkgehalt'.
   * 
   * @return the value of field 'Sbkgehalt'.
   */
  public String getSbkgehalt()
  {
    return this._sbkgehalt;
  }

  /**
   * Returns the value of field 'sbmenge'.
   * 
   * @return the value of field 'Sbmenge'.
   */
  public String getSbmenge()
  {
    return this._sbmenge;
  }

  /**
   * Returns the value of field 'sbphase'.
   * 
   * @return the value of field 'Sbphase'.
   */
  public String getSbphase()
  {
    return this._sbphase;
  }

  /**
   * Returns the value of field 'sbrefkata'.
   * 
   * @return the value of field 'Sbrefkata'.
   */
  public String getSbrefkata()
  {
    return this._sbrefkata;
  }

  /**
   * Returns the value of field 'sbrefkey'.
   * 
   * @return the value of field 'Sbrefkey'.
   */
  public String getSbrefkey()
  {
    return this._sbrefkey;
  }

  /**
   * Returns the value of field 'sbsgehalt'.
   * 
   * @return the value of field 'Sbsgehalt'.
   */
  public String getSbsgehalt()
  {
    return this._sbsgehalt;
  }

  /**
   * Returns the value of field 'sbstoffnr'.
   * 
   * @return the value of field 'Sbstoffnr'.
   */
  public String getSbstoffnr()
  {
    return this._sbstoffnr;
  }

  /**
   * Method isValid.
   * 
   * @return true if this object is valid according to the schema
   */
  public boolean isValid()
  {
    try
    {
      // Runs the full validation on every call and maps only ValidationException to false. Other
      // exceptions still propagate, and the reason for a failure is not kept.
      validate();
    }
    catch (ValidationException vex)
    {
      return false;
    }
    return true;
  }

  /**
   * 
   * 
   * @param out
   * @throws org.exolab.castor.xml.MarshalException when
   * objects contained within this object are not valid.
   * @throws org.exolab.castor.xml.ValidationException if this
   * object is an invalid instance according to the schema
   */
  public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
  {
    // Uses Castor's static marshal with default settings, so no per-call Marshaller options apply.
    Marshaller.marshal(this, out);
  }

  /**
   * 
   * 
   * @param handler
   * @throws java.io.IOException if an IOException occurs during
   * marshaling
   * @throws org.exolab.castor.xml.ValidationException if this
   * object is an invalid instance according to the schema
   * @throws org.exolab.castor.xml.MarshalException when
   * objects contained within this object are not valid.
   */
  public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
  {
    // Same marshalling, but the output goes as SAX events to a ContentHandler instead of as text.
    Marshaller.marshal(this, handler);
  }

  /**
   * Sets the value of field 'erstelltAm'.
   * 
   * @param erstelltAm the value of field 'erstelltAm'.
   */
  public void setErstelltAm(java.lang.String erstelltAm)
  {
    // Setters store the argument as given, null included, without trimming or format checks.
    this._erstelltAm = erstelltAm;
  }

  /**
   * Sets the value of field 'sbaenddat'.
   * 
   * @param sbaenddat the value of field 'sbaenddat'.
   */
  public void setSbaenddat(java.lang.String sbaenddat)
  {
    this._sbaenddat = sbaenddat;
  }

  /**
   * Sets the value of field 'sbdatenhht'.
   * 
   * @param sbdatenhht the value of field 'sbdatenhht'.
   */
  public void setSbdatenhht(java.lang.String sbdatenhht)
  {
    this._sbdatenhht = sbdatenhht;
  }

  /**
   * Sets the value of field 'sbdichte'.
   * 
   * @param sbdichte the value of field 'sbdichte'.
   */
  public void setSbdichte(java.lang.String sbdichte)
  {
    this._sbdichte = sbdichte;
  }

  /**
   * Sets the value of field 'sbejahr'.
   * 
   * @param sbejahr the value of field 'sbejahr'.
   */
  public void setSbejahr(java.lang.String sbejahr)
  {
    this._sbejahr = sbejahr;
  }

  /**
   * Sets the value of field 'sbgj'.
   * 
   * @param sbgj the value of field 'sbgj'.
   */
  public void setSbgj(java.lang.String sbgj)
  {
    this._sbgj = sbgj;
  }

  /**
   * Sets the value of field 'sbheizwert'.
   * 
   * @param sbheizwert the value of field 'sbheizwert'.
   */
  public void setSbheizwert(java.lang.String sbheizwert)
  {
    this._sbheizwert = sbheizwert;
  }

  /**
   * Sets the value of field 'sbintkey'.
   * 
   * @param sbintkey the value of field 'sbintkey'.
   */
  public void setSbintkey(java.lang.String sbintkey)
  {
    this._sbintkey = sbintkey;
  }

  /**
   * Sets the value of field 'sbkgehalt'.
   * 
   * @param sbkgehalt the value of field 'sbkgehalt'.
   */
  public void setSbkgehalt(java.lang.String sbkgehalt)
  {
    this._sbkgehalt = sbkgehalt;
  }

  /**
   * Sets the value of field 'sbmenge'.
   * 
   * @param sbmenge the value of field 'sbmenge'.
   */
  public void setSbmenge(java.lang.String sbmenge)
  {
    this._sbmenge = sbmenge;
  }

  /**
   * Sets the value of field 'sbphase'.
   * 
   * @param sbphase the value of field 'sbphase'.
   */
  public void setSbphase(java.lang.String sbphase)
  {
    this._sbphase = sbphase;
  }

  /**
   * Sets the value of field 'sbrefkata'.
   * 
   * @param sbrefkata the value of field 'sbrefkata'.
   */
  public void setSbrefkata(java.lang.String sbrefkata)
  {
    this._sbrefkata = sbrefkata;
  }

  /**
   * Sets the value of field 'sbrefkey'.
   * 
   * @param sbrefkey the value of field 'sbrefkey'.
   */
  public void setSbrefkey(java.lang.String sbrefkey)
  {
    this._sbrefkey = sbrefkey;
  }

  /**
   * Sets the value of field 'sbsgehalt'.
   * 
   * @param sbsgehalt the value of field 'sbsgehalt'.
   */
  public void setSbsgehalt(java.lang.String sbsgehalt)
  {
    this._sbsgehalt = sbsgehalt;
  }

  /**
   * Sets the value of field 'sbstoffnr'.
   * 
   * @param sbstoffnr the value of field 'sbstoffnr'.
   */
  public void setSbstoffnr(java.lang.String sbstoffnr)
  {
    this._sbstoffnr = sbstoffnr;
  }

  /**
   * Method unmarshal.
   * 
   * @param reader
   * @throws org.exolab.castor.xml.MarshalException if object is
   * null or if any SAXException is thrown during marshaling
   * @throws org.exolab.castor.xml.ValidationException if this
   * object is an invalid instance according to the schema
   * @return the unmarshaled Ebrenn
   */
  public static Ebrenn unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
  {
    // Static factory that returns a new Ebrenn built from the XML on the reader. The cast holds
    // because Castor is asked for this exact class.
    return (Ebrenn) Unmarshaller.unmarshal(Ebrenn.class, reader);
  }

  /**
   * 
   * 
   * @throws org.exolab.castor.xml.ValidationException if this
   * object is an invalid instance according to the schema
   */
  public void validate() throws org.exolab.castor.xml.ValidationException
  {
    // A fresh Validator is created per call, so nothing carries over between validations.
    Validator validator = new Validator();
    validator.validate(this);
  }
}
