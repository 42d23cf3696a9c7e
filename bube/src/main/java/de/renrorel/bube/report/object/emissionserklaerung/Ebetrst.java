package de.renrorel.bube.report.object.emissionserklaerung;

import java.util.Collections;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Class Ebetrst.
 */
public class Ebetrst implements java.io.Serializable
{
  // --------------------------/
  // - Class/Member Variables -/
  // --------------------------/

  private static final long serialVersionUID = 8002063306891544365L;

  /**
   * Plain data holder that Castor reads and writes. Every value is set from outside as a String,
   * Boolean, Eque or list entry. Nothing in this class checks formats or ties one field to
   * another; checking is left to validate().
   */
  private String _erstelltAm;

  private String _version;

  private String _btintkey;

  private String _btrefkatbt;

  private String _btrefkatbs;

  /**
   * java.lang.String and String name the same type, so the mixed spelling across these fields has
   * no effect.
   */
  private java.lang.String _btbehnr;

  private java.lang.String _btastnr;

  private java.lang.String _btland;

  /**
   * Held as text like every other field. No number or date parsing happens in this class, so the
   * format is whatever the XML or the caller supplied.
   */
  private String _btjahr;

  private String _btbfirma;

  private String _btbvorname;

  private java.lang.String _btbgemde;

  private String _btbort;

  private String _btbortstl;

  private java.lang.String _btbplzstr;

  private String _btbstrasse;

  private String _btbnr;

  private java.lang.String _btbpfach;

  private java.lang.String _btbplzpf;

  private String _btbemail;

  private String _btfirma;

  private String _btvorname;

  private java.lang.String _btgemde;

  private String _btort;

  private String _btortstl;

  private java.lang.String _btplzstr;

  private String _btstrasse;

  private String _btnr;

  private java.lang.String _btpfach;

  private java.lang.String _btplzpf;

  private String _btemail;

  private String _btsname;

  private String _btstelefon;

  private String _btsemail;

  private String _btsfax;

  private java.lang.String _btnace;

  private java.lang.String _btbearb;

  private String _btfreigabe;

  private java.lang.String _btabgabe;

  private java.lang.String _btbemerk;

  private java.lang.String _btaenddat;

  private String _btdatenhht;

  private java.lang.String _btejahr;

  /**
   * Single nested Eque. It is null until set or filled by unmarshalling, and getEque returns it as
   * is.
   */
  private Eque _eque;

  /**
   * Field _eanlageList
   */
  private java.util.List _eanlageList = new java.util.ArrayList<>();

  private java.lang.String _refBundeslandName;

  private java.lang.String _refBundeslandNummer;

  private java.lang.String _refStandBearbText;

  private java.lang.String _refGemeinde;

  private java.lang.String _refIVU;

  private java.lang.String _btbehnrktext;

  private java.lang.String _btabgabel;

  private java.lang.String _btlaenddat;

  private java.lang.String _btnacektext;

  private java.lang.String _btpbetriebkennnr;

  private java.lang.String _btptaethtprtrnrprtr;

  private java.lang.String _btptaethtprtrnrprtrktext;

  private java.lang.String _btgeheim;

  private java.lang.String _btsumeemis;

  /**
   * Boolean objects are used instead of boolean, so null is a third state distinct from false.
   * Callers that unbox the getter's result must handle null or get NullPointerException.
   */
  private java.lang.Boolean _btgeheimpd;

  private java.lang.Boolean _btgeheimpdz;

  // -----------/
  // - Methods -/
  // -----------/

  /**
   * 
   * 
   * @param vEanlage
   */
  public void addEanlage(Eanlage vEanlage) throws java.lang.IndexOutOfBoundsException
  {
    // Appends at the end without any check, so null and the same Eanlage added twice are both
    // stored. Despite the declared exception, appending cannot go out of bounds.
    _eanlageList.add(vEanlage);
  }

  /**
   * 
   * 
   * @param index
   * @param vEanlage
   * @throws java.lang.IndexOutOfBoundsException if the index
   * given is outside the bounds of the collection
   */
  public void addEanlage(int index, Eanlage vEanlage) throws java.lang.IndexOutOfBoundsException
  {
    // This index is not checked here. The list accepts 0 to getEanlageCount() inclusive, so an
    // index equal to the count appends. Anything outside that range throws
    // IndexOutOfBoundsException from the list itself. Later entries shift up by one.
    _eanlageList.add(index, vEanlage);
  }

  /**
   * Method enumerateEanlage.
   * 
   * @return Enumeration
   */
  public java.util.Enumeration enumerateEanlage()
  {
    // The enumeration walks the live list through its iterator. Adding or removing an Eanlage
    // before it is finished makes the next read throw ConcurrentModificationException.
    return Collections.enumeration(_eanlageList);
  }

  /**
   * Returns the value of field 'btabgabe'.
   * 
   * @return the value of field 'Btabgabe'.
   */
  public java.lang.String getBtabgabe()
  {
    // Getters return the stored value unchanged, which is null when it was never set.
    return this._btabgabe;
  }

  /**
   * Returns the value of field 'btabgabel'.
   * 
   * @return the value of field 'Btabgabel'.
   */
  public java.lang.String getBtabgabel()
  {
    return this._btabgabel;
  }

  /**
   * Returns the value of field 'btaenddat'.
   * 
   * @return the value of field 'Btaenddat'.
   */
  public java.lang.String getBtaenddat()
  {
    return this._btaenddat;
  }

  /**
   * Returns the value of field 'btastnr'.
   * 
   * @return the value of field 'Btastnr'.
   */
  public java.lang.String getBtastnr()
  {
    return this._btastnr;
  }

  /**
   * Returns the value of field 'btbearb'.
   * 
   * @return the value of field 'Btbearb'.
   */
  public java.lang.String getBtbearb()
  {
    return this._btbearb;
  }

  /**
   * Returns the value of field 'btbehnr'.
   * 
   * @return the value of field 'Btbehnr'.
   */
  public java.lang.String getBtbehnr()
  {
    return this._btbehnr;
  }

  /**
   * Returns the value of field 'btbehnrktext'.
   * 
   * @return the value of field 'Btbehnrktext'.
   */
  public java.lang.String getBtbehnrktext()
  {
    return this._btbehnrktext;
  }

  /**
   * Returns the value of field 'btbemail'.
   * 
   * @return the value of field 'Btbemail'.
   */
  public java.lang.String getBtbemail()
  {
    return this._btbemail;
  }

  /**
   * Returns the value of field 'btbemerk'.
   * 
   * @return the value of field 'Btbemerk'.
   */
  public java.lang.String getBtbemerk()
  {
    return this._btbemerk;
  }

  /**
   * Returns the value of field 'btbfirma'.
   * 
   * @return the value of field 'Btbfirma'.
   */
  public java.lang.String getBtbfirma()
  {
    return this._btbfirma;
  }

  /**
   * Returns the value of field 'btbgemde'.
   * 
   * @return the value of field 'Btbgemde'.
   */
  public java.lang.String getBtbgemde()
  {
    return this._btbgemde;
  }

  /**
   * Returns the value of field 'btbnr'.
   * 
   * @return the value of field 'Btbnr'.
   */
  public java.lang.String getBtbnr()
  {
    return this._btbnr;
  }

  /**
   * Returns the value of field 'btbort'.
   * 
   * @return the value of field 'Btbort'.
   */
  public java.lang.String getBtbort()
  {
    return this._btbort;
  }

  /**
   * Returns the value of field 'btbortstl'.
   * 
   * @return the value of field 'Btbortstl'.
   */
  public java.lang.String getBtbortstl()
  {
    return this._btbortstl;
  }

  /**
   * Returns the value of field 'btbpfach'.
   * 
   * @return the value of field 'Btbpfach'.
   */
  public java.lang.String getBtbpfach()
  {
    return this._btbpfach;
  }

  /**
   * Returns the value of field 'btbplzpf'.
   * 
   * @return the value of field 'Btbplzpf'.
   */
  public java.lang.String getBtbplzpf()
  {
    return this._btbplzpf;
  }

  /**
   * Returns the value of field 'btbplzstr'.
   * 
   * @return the value of field 'Btbplzstr'.
   */
  public java.lang.String getBtbplzstr()
  {
    return this._btbplzstr;
  }

  /**
   * Returns the value of field 'btbstrasse'.
   * 
   * @return the value of field 'Btbstrasse'.
   */
  public java.lang.String getBtbstrasse()
  {
    return this._btbstrasse;
  }

  /**
   * Returns the value of field 'btbvorname'.
   * 
   * @return the value of field 'Btbvorname'.
   */
  public java.lang.String getBtbvorname()
  {
    return this._btbvorname;
  }

  /**
   * Returns the value of field 'btdatenhht'.
   * 
   * @return the value of field 'Btdatenhht'.
   */
  public String getBtdatenhht()
  {
    return this._btdatenhht;
  }

  /**
   * Returns the value of field 'btejahr'.
   * 
   * @return the value of field 'Btejahr'.
   */
  public java.lang.String getBtejahr()
  {
    return this._btejahr;
  }

  /**
   * Returns the value of field 'btemail'.
   * 
   * @return the value of field 'Btemail'.
   */
  public String getBtemail()
  {
    return this._btemail;
  }

  /**
   * Returns the value of field 'btfirma'.
   * 
   * @return the value of field 'Btfirma'.
   */
  public String getBtfirma()
  {
    return this._btfirma;
  }

  /**
   * Returns the value of field 'btfreigabe'.
   * 
   * @return the value of field 'Btfreigabe'.
   */
  public String getBtfreigabe()
  {
    return this._btfreigabe;
  }

  /**
   * Returns the value of field 'btgeheim'.
   * 
   * @return the value of field 'Btgeheim'.
   */
  public java.lang.String getBtgeheim()
  {
    return this._btgeheim;
  }

  /**
   * Returns the value of field 'btgemde'.
   * 
   * @return the value of field 'Btgemde'.
   */
  public java.lang.String getBtgemde()
  {
    return this._btgemde;
  }

  /**
   * Returns the value of field 'btintkey'.
   * 
   * @return the value of field 'Btintkey'.
   */
  public String getBtintkey()
  {
    return this._btintkey;
  }

  /**
   * Returns the value of field 'btjahr'.
   * 
   * @return the value of field 'Btjahr'.
   */
  public String getBtjahr()
  {
    return this._btjahr;
  }

  /**
   * Returns the value of field 'btlaenddat'.
   * 
   * @return the value of field 'Btlaenddat'.
   */
  public java.lang.String getBtlaenddat()
  {
    return this._btlaenddat;
  }

  /**
   * Returns the value of field 'btland'.
   * 
   * @return the value of field 'Btland'.
   */
  public java.lang.String getBtland()
  {
    return this._btland;
  }

  /**
   * Returns the value of field 'btnace'.
   * 
   * @return the value of field 'Btnace'.
   */
  public java.lang.String getBtnace()
  {
    return this._btnace;
  }

  /**
   * Returns the value of field 'btnacektext'.
   * 
   * @return the value of field 'Btnacektext'.
   */
  public java.lang.String getBtnacektext()
  {
    return this._btnacektext;
  }

  /**
   * Returns the value of field 'btnr'.
   * 
   * @return the value of field 'Btnr'.
   */
  public java.lang.String getBtnr()
  {
    return this._btnr;
  }

  /**
   * Returns the value of field 'btort'.
   * 
   * @return the value of field 'Btort'.
   */
  public java.lang.String getBtort()
  {
    return this._btort;
  }

  /**
   * Returns the value of field 'btortstl'.
   * 
   * @return the value of field 'Btortstl'.
   */
  public java.lang.String getBtortstl()
  {
    return this._btortstl;
  }

  /**
   * Returns the value of field 'btpbetriebkennnr'.
   * 
   * @return the value of field 'Btpbetriebkennnr'.
   */
  public java.lang.String getBtpbetriebkennnr()
  {
    return this._btpbetriebkennnr;
  }

  /**
   * Returns the value of field 'btpfach'.
   * 
   * @return the value of field 'Btpfach'.
   */
  public java.lang.String getBtpfach()
  {
    return this._btpfach;
  }

  /**
   * Returns the value of field 'btplzpf'.
   * 
   * @return the value of field 'Btplzpf'.
   */
  public java.lang.String getBtplzpf()
  {
    return this._btplzpf;
  }

  /**
   * Returns the value of field 'btplzstr'.
   * 
   * @return the value of field 'Btplzstr'.
   */
  public java.lang.String getBtplzstr()
  {
    return this._btplzstr;
  }

  /**
   * Returns the value of field 'btptaethtprtrnrprtr'.
   * 
   * @return the value of field 'Btptaethtprtrnrprtr'.
   */
  public java.lang.String getBtptaethtprtrnrprtr()
  {
    return this._btptaethtprtrnrprtr;
  }

  /**
   * Returns the value of field 'btptaethtprtrnrprtrktext'.
   * 
   * @return the value of field 'Btptaethtprtrnrprtrktext'.
   */
  public java.lang.String getBtptaethtprtrnrprtrktext()
  {
    return this._btptaethtprtrnrprtrktext;
  }

  /**
   * Returns the value of field 'btrefkatbs'.
   * 
   * @return the value of field 'Btrefkatbs'.
   */
  public String getBtrefkatbs()
  {
    return this._btrefkatbs;
  }

  /**
   * Returns the value of field 'btrefkatbt'.
   * 
   * @return the value of field 'Btrefkatbt'.
   */
  public String getBtrefkatbt()
  {
    return this._btrefkatbt;
  }

  /**
   * Returns the value of field 'btsemail'.
   * 
   * @return the value of field 'Btsemail'.
   */
  public String getBtsemail()
  {
    return this._btsemail;
  }

  /**
   * Returns the value of field 'btsfax'.
   * 
   * @return the value of field 'Btsfax'.
   */
  public String getBtsfax()
  {
    return this._btsfax;
  }

  /**
   * Returns the value of field 'btsname'.
   * 
   * @return the value of field 'Btsname'.
   */
  public String getBtsname()
  {
    return this._btsname;
  }

  /**
   * Returns the value of field 'btstelefon'.
   * 
   * @return the value of field 'Btstelefon'.
   */
  public String getBtstelefon()
  {
    return this._btstelefon;
  }

  /**
   * Returns the value of field 'btstrasse'.
   * 
   * @return the value of field 'Btstrasse'.
   */
  public java.lang.String getBtstrasse()
  {
    return this._btstrasse;
  }

  /**
   * Returns the value of field 'btsumeemis'.
   * 
   * @return the value of field 'Btsumeemis'.
   */
  public java.lang.String getBtsumeemis()
  {
    return this._btsumeemis;
  }

  /**
   * Returns the value of field 'btvorname'.
   * 
   * @return the value of field 'Btvorname'.
   */
  public java.lang.String getBtvorname()
  {
    return this._btvorname;
  }

  /**
   * 
   * 
   * @param index
   * @throws java.lang.IndexOutOfBoundsException if the index
   * given is outside the bounds of the collection
   * @return Eanlage
   */
  public Eanlage getEanlage(int index) throws java.lang.IndexOutOfBoundsException
  {
    // check bounds for index
    if (index < 0 || index >= _eanlageList.size())
    {
      // The range is checked here so the message names the method and the valid range. For an
      // empty list the range prints as [0..-1].
      throw new IndexOutOfBoundsException("getEanlage: Index value '" + index + "' not in range [0.." + (_eanlageList.size() - 1) + "]");
    }

    // The list is a raw List, so this cast is what enforces the element type. Every add and set
    // method in this class takes an Eanlage, which keeps the cast from failing for entries added
    // through them.
    return (Eanlage) _eanlageList.get(index);
  }

  /**
   * Method getEanlage.Returns the contents of the collection in
   * an Array.
   * 
   * @return Eanlage[]
   */
  public Eanlage[] getEanlage()
  {
    Eanlage[] array = new Eanlage[0];
    // The zero-length argument is too small to reuse, so toArray allocates a fresh array of
    // exactly getEanlageCount() slots on every call. Replacing slots in that array leaves the list
    // alone. The Eanlage objects themselves are shared, so changing one of them changes this
    // object. An empty list yields a zero-length array, never null.
    return (Eanlage[]) _eanlageList.toArray(array);
  }

  /**
   * Method getEanlageCount.
   * 
   * @return int
   */
  public int getEanlageCount()
  {
    // This is the size of the live list. Valid indexes for getEanlage, setEanlage and
    // removeEanlageAt run from 0 to this value minus one, and addEanlage(index, ...) also accepts
    // this value itself.
    return _eanlageList.size();
  }

  /**
   * Returns the value of field 'eque'.
   * 
   * @return the value of field 'Eque'.
   */
  public Eque getEque()
  {
    return this._eque;
  }

  /**
   * Returns the value of field 'erstelltAm'.
   * 
   * @return the value of field 'ErstelltAm'.
   */
  public String getErstelltAm()
  {
    return this._erstelltAm;
  }

  /**
   * @return the refBundeslandName
   */
  public java.lang.String getRefBundeslandName()
  {
    return this._refBundeslandName;
  }

  /**
   * @return the refBundeslandNummer
   */
  public java.lang.String getRefBundeslandNummer()
  {
    return this._refBundeslandNummer;
  }

  /**
   * @return the refGemeinde
   */
  public java.lang.String getRefGemeinde()
  {
    return this._refGemeinde;
  }

  /**
   * @return the refIVU
   */
  public java.lang.String getRefIVU()
  {
    return this._refIVU;
  }

  /**
   * @return the refStandBearbText
   */
  public java.lang.String getRefStandBearbText()
  {
    return this._refStandBearbText;
  }

  /**
   * Returns the value of field 'version'.
   * 
   * @return the value of field 'Version'.
   */
  public String getVersion()
  {
    return this._version;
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
      // Runs the full validation on every call and turns only ValidationException into false. Any
      // other exception from validate still propagates, and the reason for a failure is not kept.
      validate();
    }
    catch (ValidationException vex)
    {
      return false;
    }
    return true;
  }

  /**
   * Method iterateEanlage.
   * 
   * @return Iterator
   */
  public java.util.Iterator iterateEanlage()
  {
    // This is a live iterator over the list, and its remove() deletes from this object. Any other
    // change to the list while iterating makes the next call throw
    // ConcurrentModificationException.
    return _eanlageList.iterator();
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
    // Uses Castor's static marshal with its default settings, so no per-call Marshaller options
    // apply here.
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

  public void removeAllEanlage()
  {
    // Empties the existing list object in place. Iterators and enumerations obtained earlier
    // become invalid, while arrays already returned by getEanlage() keep their elements.
    _eanlageList.clear();
  }

  /**
   * Method removeEanlage.
   * 
   * @param vEanlage
   * @return true if the object was removed from the collection.
   */
  public boolean removeEanlage(Eanlage vEanlage)
  {
    // Removes only the first element equal to vEanlage according to Eanlage's equals, and later
    // duplicates stay. Returns false and changes nothing when no element matches.
    boolean removed = _eanlageList.remove(vEanlage);
    return removed;
  }

  /**
   * Method removeEanlageAt.
   * 
   * @param index
   * @return the element removed from the collection
   */
  public Eanlage removeEanlageAt(int index)
  {
    // There is no range check of its own. An index outside 0 to getEanlageCount()-1 throws
    // IndexOutOfBoundsException with the list's message, not the one getEanlage builds. Later
    // entries shift down by one, so any indexes held by callers now point one place further on.
    Object obj = _eanlageList.remove(index);
    return (Eanlage) obj;
  }

  /**
   * Sets the value of field 'btabgabe'.
   * 
   * @param btabgabe the value of field 'btabgabe'.
   */
  public void setBtabgabe(java.lang.String btabgabe)
  {
    // Setters store the argument as given, null included, with no trimming or format check.
    this._btabgabe = btabgabe;
  }

  /**
   * Sets the value of field 'btabgabel'.
   * 
   * @param btabgabel the value of field 'btabgabel'.
   */
  public void setBtabgabel(java.lang.String btabgabel)
  {
    this._btabgabel = btabgabel;
  }

  /**
   * Sets the value of field 'btaenddat'.
   * 
   * @param btaenddat the value of field 'btaenddat'.
   */
  public void setBtaenddat(java.lang.String btaenddat)
  {
    this._btaenddat = btaenddat;
  }

  /**
   * Sets the value of field 'btastnr'.
   * 
   * @param btastnr the value of field 'btastnr'.
   */
  public void setBtastnr(java.lang.String btastnr)
  {
    this._btastnr = btastnr;
  }

  /**
   * Sets the value of field 'btbearb'.
   * 
   * @param btbearb the value of field 'btbearb'.
   */
  public void setBtbearb(java.lang.String btbearb)
  {
    this._btbearb = btbearb;
  }

  /**
   * Sets the value of field 'btbehnr'.
   * 
   * @param btbehnr the value of field 'btbehnr'.
   */
  public void setBtbehnr(java.lang.String btbehnr)
  {
    this._btbehnr = btbehnr;
  }

  /**
   * Sets the value of field 'btbehnrktext'.
   * 
   * @param btbehnrktext the value of field 'btbehnrktext'.
   */
  public void setBtbehnrktext(java.lang.String btbehnrktext)
  {
    this._btbehnrktext = btbehnrktext;
  }

  /**
   * Sets the value of field 'btbemail'.
   * 
   * @param btbemail the value of field 'btbemail'.
   */
  public void setBtbemail(java.lang.String btbemail)
  {
    this._btbemail = btbemail;
  }

  /**
   * Sets the value of field 'btbemerk'.
   * 
   * @param btbemerk the value of field 'btbemerk'.
   */
  public void setBtbemerk(java.lang.String btbemerk)
  {
    this._btbemerk = btbemerk;
  }

  /**
   * Sets the value of field 'btbfirma'.
   * 
   * @param btbfirma the value of field 'btbfirma'.
   */
  public void setBtbfirma(String btbfirma)
  {
    this._btbfirma = btbfirma;
  }

  /**
   * Sets the value of field 'btbgemde'.
   * 
   * @param btbgemde the value of field 'btbgemde'.
   */
  public void setBtbgemde(java.lang.String btbgemde)
  {
    this._btbgemde = btbgemde;
  }

  /**
   * Sets the value of field 'btbnr'.
   * 
   * @param btbnr the value of field 'btbnr'.
   */
  public void setBtbnr(java.lang.String btbnr)
  {
    this._btbnr = btbnr;
  }

  /**
   * Sets the value of field 'btbort'.
   * 
   * @param btbort the value of field 'btbort'.
   */
  public void setBtbort(String btbort)
  {
    this._btbort = btbort;
  }

  /**
   * Sets the value of field 'btbortstl'.
   * 
   * @param btbortstl the value of field 'btbortstl'.
   */
  public void setBtbortstl(String btbortstl)
  {
    this._btbortstl = btbortstl;
  }

  /**
   * Sets the value of field 'btbpfach'.
   * 
   * @param btbpfach the value of field 'btbpfach'.
   */
  public void setBtbpfach(java.lang.String btbpfach)
  {
    this._btbpfach = btbpfach;
  }

  /**
   * Sets the value of field 'btbplzpf'.
   * 
   * @param btbplzpf the value of field 'btbplzpf'.
   */
  public void setBtbplzpf(java.lang.String btbplzpf)
  {
    this._btbplzpf = btbplzpf;
  }

  /**
   * Sets the value of field 'btbplzstr'.
   * 
   * @param btbplzstr the value of field 'btbplzstr'.
   */
  public void setBtbplzstr(java.lang.String btbplzstr)
  {
    this._btbplzstr = btbplzstr;
  }

  /**
   * Sets the value of field 'btbstrasse'.
   * 
   * @param btbstrasse the value of field 'btbstrasse'.
   */
  public void setBtbstrasse(java.lang.String btbstrasse)
  {
    this._btbstrasse = btbstrasse;
  }

  /**
   * Sets the value of field 'btbvorname'.
   * 
   * @param btbvorname the value of field 'btbvorname'.
   */
  public void setBtbvorname(String btbvorname)
  {
    this._btbvorname = btbvorname;
  }

  /**
   * Sets the value of field 'btdatenhht'.
   * 
   * @param btdatenhht the value of field 'btdatenhht'.
   */
  public void setBtdatenhht(String btdatenhht)
  {
    this._btdatenhht = btdatenhht;
  }

  /**
   * Sets the value of field 'btejahr'.
   * 
   * @param btejahr the value of field 'btejahr'.
   */
  public void setBtejahr(java.lang.String btejahr)
  {
    this._btejahr = btejahr;
  }

  /**
   * Sets the value of field 'btemail'.
   * 
   * @param btemail the value of field 'btemail'.
   */
  public void setBtemail(String btemail)
  {
    this._btemail = btemail;
  }

  /**
   * Sets the value of field 'btfirma'.
   * 
   * @param btfirma the value of field 'btfirma'.
   */
  public void setBtfirma(String btfirma)
  {
    this._btfirma = btfirma;
  }

  /**
   * Sets the value of field 'btfreigabe'.
   * 
   * @param btfreigabe the value of field 'btfreigabe'.
   */
  public void setBtfreigabe(String btfreigabe)
  {
    this._btfreigabe = btfreigabe;
  }

  /**
   * Sets the value of field 'btgeheim'.
   * 
   * @param btgeheim the value of field 'btgeheim'.
   */
  public void setBtgeheim(java.lang.String btgeheim)
  {
    this._btgeheim = btgeheim;
  }

  /**
   * Sets the value of field 'btgemde'.
   * 
   * @param btgemde the value of field 'btgemde'.
   */
  public void setBtgemde(java.lang.String btgemde)
  {
    this._btgemde = btgemde;
  }

  /**
   * Sets the value of field 'btintkey'.
   * 
   * @param btintkey the value of field 'btintkey'.
   */
  public void setBtintkey(String btintkey)
  {
    this._btintkey = btintkey;
  }

  /**
   * Sets the value of field 'btjahr'.
   * 
   * @param btjahr the value of field 'btjahr'.
   */
  public void setBtjahr(String btjahr)
  {
    this._btjahr = btjahr;
  }

  /**
   * Sets the value of field 'btlaenddat'.
   * 
   * @param btlaenddat the value of field 'btlaenddat'.
   */
  public void setBtlaenddat(java.lang.String btlaenddat)
  {
    this._btlaenddat = btlaenddat;
  }

  /**
   * Sets the value of field 'btland'.
   * 
   * @param btland the value of field 'btland'.
   */
  public void setBtland(java.lang.String btland)
  {
    this._btland = btland;
  }

  /**
   * Sets the value of field 'btGeheimPD'.
   * 
   * @param btGeheimPD the value of field 'btGeheimPD'.
   */
  public void setBtGeheimPD(java.lang.Boolean btGeheimPD)
  {
    this._btgeheimpd = btGeheimPD;
  }

  /**
   * @return the value of field 'btGeheimPD'.
   */
  public java.lang.Boolean getBtGeheimPD()
  {
    return this._btgeheimpd;
  }

  /**
   * Sets the value of field 'btGeheimPDZ'.
   * 
   * @param btGeheimPDZ the value of field 'btGeheimPDZ'.
   */
  public void setBtGeheimPDZ(java.lang.Boolean btGeheimPDZ)
  {
    this._btgeheimpdz = btGeheimPDZ;
  }

  /**
   * @return the value of field 'btGeheimPDZ'.
   */
  public java.lang.Boolean getBtGeheimPDZ()
  {
    return this._btgeheimpdz;
  }

  /**
   * Sets the value of field 'btnace'.
   * 
   * @param btnace the value of field 'btnace'.
   */
  public void setBtnace(java.lang.String btnace)
  {
    this._btnace = btnace;
  }

  /**
   * Sets the value of field 'btnacektext'.
   * 
   * @param btnacektext the value of field 'btnacektext'.
   */
  public void setBtnacektext(java.lang.String btnacektext)
  {
    this._btnacektext = btnacektext;
  }

  /**
   * Sets the value of field 'btnr'.
   * 
   * @param btnr the value of field 'btnr'.
   */
  public void setBtnr(java.lang.String btnr)
  {
    this._btnr = btnr;
  }

  /**
   * Sets the value of field 'btort'.
   * 
   * @param btort the value of field 'btort'.
   */
  public void setBtort(java.lang.String btort)
  {
    this._btort = btort;
  }

  /**
   * Sets the value of field 'btortstl'.
   * 
   * @param btortstl the value of field 'btortstl'.
   */
  public void setBtortstl(java.lang.String btortstl)
  {
    this._btortstl = btortstl;
  }

  /**
   * Sets the value of field 'btpbetriebkennnr'.
   * 
   * @param btpbetriebkennnr the value of field
   * 'btpbetriebkennnr'.
   */
  public void setBtpbetriebkennnr(java.lang.String btpbetriebkennnr)
  {
    this._btpbetriebkennnr = btpbetriebkennnr;
  }

  /**
   * Sets the value of field 'btpfach'.
   * 
   * @param btpfach the value of field 'btpfach'.
   */
  public void setBtpfach(java.lang.String btpfach)
  {
    this._btpfach = btpfach;
  }

  /**
   * Sets the value of field 'btplzpf'.
   * 
   * @param btplzpf the value of field 'btplzpf'.
   */
  public void setBtplzpf(java.lang.String btplzpf)
  {
    this._btplzpf = btplzpf;
  }

  /**
   * Sets the value of field 'btplzstr'.
   * 
   * @param btplzstr the value of field 'btplzstr'.
   */
  public void setBtplzstr(java.lang.String btplzstr)
  {
    this._btplzstr = btplzstr;
  }

  /**
   * Sets the value of field 'btptaethtprtrnrprtr'.
   * 
   * @param btptaethtprtrnrprtr the value of field
   * 'btptaethtprtrnrprtr'.
   */
  public void setBtptaethtprtrnrprtr(java.lang.String btptaethtprtrnrprtr)
  {
    this._btptaethtprtrnrprtr = btptaethtprtrnrprtr;
  }

  /**
   * Sets the value of field 'btptaethtprtrnrprtrktext'.
   * 
   * @param btptaethtprtrnrprtrktext the value of field
   * 'btptaethtprtrnrprtrktext'.
   */
  public void setBtptaethtprtrnrprtrktext(java.lang.String btptaethtprtrnrprtrktext)
  {
    this._btptaethtprtrnrprtrktext = btptaethtprtrnrprtrktext;
  }

  /**
   * Sets the value of field 'btrefkatbs'.
   * 
   * @param btrefkatbs the value of field 'btrefkatbs'.
   */
  public void setBtrefkatbs(String btrefkatbs)
  {
    this._btrefkatbs = btrefkatbs;
  }

  /**
   * Sets the value of field 'btrefkatbt'.
   * 
   * @param btrefkatbt the value of field 'btrefkatbt'.
   */
  public void setBtrefkatbt(String btrefkatbt)
  {
    this._btrefkatbt = btrefkatbt;
  }

  /**
   * Sets the value of field 'btsemail'.
   * 
   * @param btsemail the value of field 'btsemail'.
   */
  public void setBtsemail(String btsemail)
  {
    this._btsemail = btsemail;
  }

  /**
   * Sets the value of field 'btsfax'.
   * 
   * @param btsfax the value of field 'btsfax'.
   */
  public void setBtsfax(String btsfax)
  {
    this._btsfax = btsfax;
  }

  /**
   * Sets the value of field 'btsname'.
   * 
   * @param btsname the value of field 'btsname'.
   */
  public void setBtsname(String btsname)
  {
    this._btsname = btsname;
  }

  /**
   * Sets the value of field 'btstelefon'.
   * 
   * @param btstelefon the value of field 'btstelefon'.
   */
  public void setBtstelefon(String btstelefon)
  {
    this._btstelefon = btstelefon;
  }

  /**
   * Sets the value of field 'btstrasse'.
   * 
   * @param btstrasse the value of field 'btstrasse'.
   */
  public void setBtstrasse(java.lang.String btstrasse)
  {
    this._btstrasse = btstrasse;
  }

  /**
   * Sets the value of field 'btsumeemis'.
   * 
   * @param btsumeemis the value of field 'btsumeemis'.
   */
  public void setBtsumeemis(java.lang.String btsumeemis)
  {
    this._btsumeemis = btsumeemis;
  }

  /**
   * Sets the value of field 'btvorname'.
   * 
   * @param btvorname the value of field 'btvorname'.
   */
  public void setBtvorname(java.lang.String btvorname)
  {
    this._btvorname = btvorname;
  }

  /**
   * 
   * 
   * @param index
   * @param vEanlage
   * @throws java.lang.IndexOutOfBoundsException if the index
   * given is outside the bounds of the collection
   */
  public void setEanlage(int index, Eanlage vEanlage) throws java.lang.IndexOutOfBoundsException
  {
    // check bounds for index
    if (index < 0 || index >= _eanlageList.size())
    {
      throw new IndexOutOfBoundsException("setEanlage: Index value '" + index + "' not in range [0.." + (_eanlageList.size() - 1) + "]");
    }

    // Replaces in place, so the count and the positions of the other entries stay as they are. The
    // previous element is dropped, not returned to the caller.
    _eanlageList.set(index, vEanlage);
  }

  /**
   * 
   * 
   * @param vEanlageArray
   */
  public void setEanlage(Eanlage[] vEanlageArray)
  {
    // -- copy array to vector
    _eanlageList.clear();

    // The list is cleared before the array is read, so a null array throws NullPointerException
    // only after every existing Eanlage has already been dropped. Elements are copied one by one,
    // so later writes to the passed array do not reach this object. Passing the result of
    // getEanlage() back in works, because that array is separate from the list.
    for (int i = 0; i < vEanlageArray.length; i++)
    {
      _eanlageList.add(vEanlageArray[i]);
    }
  }

  /**
   * Sets the value of field 'eque'.
   * 
   * @param eque the value of field 'eque'.
   */
  public void setEque(Eque eque)
  {
    this._eque = eque;
  }

  /**
   * Sets the value of field 'erstelltAm'.
   * 
   * @param erstelltAm the value of field 'erstelltAm'.
   */
  public void setErstelltAm(String erstelltAm)
  {
    this._erstelltAm = erstelltAm;
  }

  /**
   * @param refBundeslandName the refBundeslandName to set
   */
  public void setRefBundeslandName(java.lang.String refBundeslandName)
  {
    this._refBundeslandName = refBundeslandName;
  }

  /**
   * @param refBundeslandNummer the refBundeslandNummer to set
   */
  public void setRefBundeslandNummer(java.lang.String refBundeslandNummer)
  {
    this._refBundeslandNummer = refBundeslandNummer;
  }

  /**
   * @param refGemeinde the refGemeinde to set
   */
  public void setRefGemeinde(java.lang.String refGemeinde)
  {
    this._refGemeinde = refGemeinde;
  }

  /**
   * @param refIVU the refIVU to set
   */
  public void setRefIVU(java.lang.String refIVU)
  {
    this._refIVU = refIVU;
  }

  /**
   * @param refStandBearbText the refStandBearbText to set
   */
  public void setRefStandBearbText(java.lang.String refStandBearbText)
  {
    this._refStandBearbText = refStandBearbText;
  }

  /**
   * Sets the value of field 'version'.
   * 
   * @param version the value of field 'version'.
   */
  public void setVersion(String version)
  {
    this._version = version;
  }

  /**
   * Method unmarshal.
   * 
   * @param reader
   * @throws org.exolab.castor.xml.MarshalException if object is
   * null or if any SAXException is thrown during marshaling
   * @throws org.exolab.castor.xml.ValidationException if this
   * object is an invalid instance according to the schema
   * @return the unmarshaled Ebetrst
   */
  public static Ebetrst unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
  {
    // Static factory that builds a new Ebetrst from the XML on the reader. The cast holds because
    // Castor is asked for this exact class.
    return (Ebetrst) Unmarshaller.unmarshal(Ebetrst.class, reader);
  }

  /**
   * 
   * 
   * @throws org.exolab.castor.xml.ValidationException if this
   * object is an invalid instance according to the schema
   */
  public void validate() throws org.exolab.castor.xml.ValidationException
  {
    // A new Validator is created per call, so no state is carried from one validation to the next.
    Validator validator = new Validator();
    validator.validate(this);
  }
}
