package de.renrorel.bube.report.object.stammdaten;

import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Holds one record as plain text fields, one nested Sque_list and an ordered list of Sanl entries,
 * and reads and writes itself as XML through Castor. It implements Serializable without a
 * serialVersionUID, so adding, removing or retyping a field changes the computed version, and
 * copies serialized before the change will no longer deserialize.
 */
public class Sarb implements java.io.Serializable {
    

    /**
     * Every scalar field is text and starts as null. No setter in this class trims, checks or
     * converts its value, so within this class any format or length rule is left to validate() and
     * to Castor marshalling.
     */
    private String _erstelltAm;
    private String _version;
    private String _saintkey;
    private String _sarefkat;
    private String _saland;
    private String _sabehnr;
    /**
     * String and java.lang.String name the same type, so the mixed spellings among these fields
     * have no effect on behavior or on the XML.
     */
    private java.lang.String _saastnr;
    private java.lang.String _saakz;
    private java.lang.String _sabname1;
    private java.lang.String _sabname2;
    private java.lang.String _sabstrasse;
    private java.lang.String _sabnr;
    private java.lang.String _sabplzstr;
    private java.lang.String _sabort;
    private java.lang.String _sabortst;
    private java.lang.String _sabplzf;
    private java.lang.String _sabpfach;
    private java.lang.String _sabgeheimh;
    private java.lang.String _saname1;
    private java.lang.String _saname2;
    private java.lang.String _sastrasse;
    private java.lang.String _sanr;
    private java.lang.String _saplzstr;
    private java.lang.String _saort;
    private java.lang.String _sagemde;
    private java.lang.String _saortst;
    private java.lang.String _saplzf;
    private java.lang.String _sapfach;
    private java.lang.String _saemail;
    private java.lang.String _sageheimh;
    private java.lang.String _sarechtsw;
    private java.lang.String _sahochw;
    private java.lang.String _sagrefsys;
    private java.lang.String _sanace;
    private java.lang.String _saflezgeb;
    private java.lang.String _sagewaes;
    private java.lang.String _sakennnr;
    private java.lang.String _saeinleitnr;
    private java.lang.String _saerzeugnr;
    private java.lang.String _sabemerk;
    private java.lang.String _saaend;
    private java.lang.String _saaastnr;
    private java.lang.String _saabehnr;
    private java.lang.String _saakennnr;
    private java.lang.String _sajahr;
    private java.lang.String _saaenddat;
    /**
     * This field is not created by the constructor, unlike the Sanl list. It stays null until
     * setSque_list is called or unmarshalling fills it, so readers of getSque_list must allow for
     * null.
     */
    private Sque_list _sque_list;
    /**
     * This is a raw Vector, so elements are read back by cast. Every shown mutator takes a Sanl,
     * which keeps those casts valid. Null elements are allowed. Each Vector call is synchronized
     * on its own, but a sequence of calls is not.
     */
    private java.util.Vector _sanlList;
    /**
     * Several fields come as a value plus a matching ktext field. Nothing here keeps a pair in
     * step: setting one leaves the other unchanged, and both are marshalled as they stand.
     */
    private java.lang.String _sagrefsysktext;
    private java.lang.String _sanacektext;
    private java.lang.String _saflezgebktext;
    private java.lang.String _saaendktext;
    private java.lang.String _sabehnrktext;
    private java.lang.String _sagewaesktext;
    private String _refBundeslandName;
    private String _refBundeslandNummer;
    private String _refGemeinde;
    
    


      //----------------/
     //- Constructors -/
    //----------------/

    public Sarb() {
        super();
        // The list is created here and never reassigned, so every list method can use it without a
        // null check. removeAllSanl and setSanl(Sanl[]) empty it in place rather than replace it.
        _sanlList = new Vector();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vSanl
     */
    public void addSanl(
            final Sanl vSanl)
    throws java.lang.IndexOutOfBoundsException {
        // This appends at the end. A null argument is stored as a null element. The declared
        // IndexOutOfBoundsException is never thrown by this overload.
        _sanlList.addElement(vSanl);
    } //-- void addSanl(Sanl) 

    /**
     * 
     * 
     * @param index
     * @param vSanl
     */
    public void addSanl(
            final int index,
            final Sanl vSanl)
    throws java.lang.IndexOutOfBoundsException {
        // The index may equal the current size, which appends. A negative index, or one above the
        // size, makes the Vector throw ArrayIndexOutOfBoundsException without the range message
        // the get and set methods build. For example, with 2 elements, index 2 appends and index 3
        // throws.
        _sanlList.add(index, vSanl);
    } //-- void addSanl(int, Sanl) 

    /**
     * Method enumerateSanl.
     * 
     * @return an Enumeration over all Sanl elements
     */
    public java.util.Enumeration enumerateSanl()
    {
        // The enumeration is a live view over the list, not a copy. Elements added or removed
        // while it is in use show through and can be skipped or missed. Use getSanl() for a fixed
        // snapshot.
        return _sanlList.elements();
    } //-- java.util.Enumeration enumerateSanl() 

    /**
     * Returns the value of field 'erstelltAm'.
     * 
     * @return the value of field 'erstelltAm'.
     */
    public java.lang.String getErstelltAm()
    {
        // Like every scalar getter in this class, this returns null until the matching setter or
        // unmarshalling has supplied a value.
        return this._erstelltAm;
    } //-- java.lang.String getErstelltAm() 

    /**
     * Returns the value of field 'refBundeslandName'.
     * 
     * @return the value of field 'refBundeslandName'.
     */
    public java.lang.String getRefBundeslandName()
    {
        return this._refBundeslandName;
    } //-- java.lang.String getRefBundeslandName() 

    /**
     * Returns the value of field 'refBundeslandNummer'.
     * 
     * @return the value of field 'refBundeslandNummer'.
     */
    public java.lang.String getRefBundeslandNummer()
    {
        return this._refBundeslandNummer;
    } //-- java.lang.String getRefBundeslandNummer() 

    /**
     * Returns the value of field 'refGemeinde'.
     * 
     * @return the value of field 'refGemeinde'.
     */
    public java.lang.String getRefGemeinde()
    {
        return this._refGemeinde;
    } //-- java.lang.String getRefGemeinde() 

    /**
     * Returns the value of field 'saaastnr'.
     * 
     * @return the value of field 'saaastnr'.
     */
    public java.lang.String getSaaastnr() {
        return this._saaastnr;
    } //-- java.lang.String getSaaastnr() 

    /**
     * Returns the value of field 'saabehnr'.
     * 
     * @return the value of field 'saabehnr'.
     */
    public java.lang.String getSaabehnr() {
        return this._saabehnr;
    } //-- java.lang.String getSaabehnr() 

    /**
     * Returns the value of field 'saaend'.
     * 
     * @return the value of field 'saaend'.
     */
    public java.lang.String getSaaend() {
        return this._saaend;
    } //-- java.lang.String getSaaend() 

    /**
     * Returns the value of field 'saaenddat'.
     * 
     * @return the value of field 'saaenddat'.
     */
    public java.lang.String getSaaenddat() {
        return this._saaenddat;
    } //-- java.lang.String getSaaenddat() 

    /**
     * Returns the value of field 'saaendktext'.
     * 
     * @return the value of field 'saaendktext'.
     */
    public java.lang.String getSaaendktext() {
        return this._saaendktext;
    } //-- java.lang.String getSaaendktext() 

    /**
     * Returns the value of field 'saakennnr'.
     * 
     * @return the value of field 'saakennnr'.
     */
    public java.lang.String getSaakennnr() {
        return this._saakennnr;
    } //-- java.lang.String getSaakennnr() 

    /**
     * Returns the value of field 'saakz'.
     * 
     * @return the value of field 'saakz'.
     */
    public java.lang.String getSaakz() {
        return this._saakz;
    } //-- java.lang.String getSaakz() 

    /**
     * Returns the value of field 'saastnr'.
     * 
     * @return the value of field 'saastnr'.
     */
    public java.lang.String getSaastnr() {
        return this._saastnr;
    } //-- java.lang.String getSaastnr() 

    /**
     * Returns the value of field 'sabehnr'.
     * 
     * @return the value of field 'sabehnr'.
     */
    public String getSabehnr() {
        return this._sabehnr;
    } //-- java.lang.String getSabehnr() 

    /**
     * Returns the value of field 'sabehnrktext'.
     * 
     * @return the value of field 'sabehnrktext'.
     */
    public java.lang.String getSabehnrktext() {
        return this._sabehnrktext;
    } //-- java.lang.String getSabehnrktext() 

    /**
     * Returns the value of field 'sabemerk'.
     * 
     * @return the value of field 'sabemerk'.
     */
    public java.lang.String getSabemerk() {
        return this._sabemerk;
    } //-- java.lang.String getSabemerk() 

    /**
     * Returns the value of field 'sabgeheimh'.
     * 
     * @return the value of field 'sabgeheimh'.
     */
    public java.lang.String getSabgeheimh() {
        return this._sabgeheimh;
    } //-- java.lang.String getSabgeheimh() 

    /**
     * Returns the value of field 'sabname1'.
     * 
     * @return the value of field 'sabname1'.
     */
    public java.lang.String getSabname1() {
        return this._sabname1;
    } //-- java.lang.String getSabname1() 

    /**
     * Returns the value of field 'sabname2'.
     * 
     * @return the value of field 'sabname2'.
     */
    public java.lang.String getSabname2() {
        return this._sabname2;
    } //-- java.lang.String getSabname2() 

    /**
     * Returns the value of field 'sabnr'.
     * 
     * @return the value of field 'sabnr'.
     */
    public java.lang.String getSabnr() {
        return this._sabnr;
    } //-- java.lang.String getSabnr() 

    /**
     * Returns the value of field 'sabort'.
     * 
     * @return the value of field 'sabort'.
     */
    public java.lang.String getSabort() {
        return this._sabort;
    } //-- java.lang.String getSabort() 

    /**
     * Returns the value of field 'sabortst'.
     * 
     * @return the value of field 'sabortst'.
     */
    public java.lang.String getSabortst() {
        return this._sabortst;
    } //-- java.lang.String getSabortst() 

    /**
     * Returns the value of field 'sabpfach'.
     * 
     * @return the value of field 'sabpfach'.
     */
    public java.lang.String getSabpfach() {
        return this._sabpfach;
    } //-- java.lang.String getSabpfach() 

    /**
     * Returns the value of field 'sabplzf'.
     * 
     * @return the value of field 'sabplzf'.
     */
    public java.lang.String getSabplzf() {
        return this._sabplzf;
    } //-- java.lang.String getSabplzf() 

    /**
     * Returns the value of field 'sabplzstr'.
     * 
     * @return the value of field 'sabplzstr'.
     */
    public java.lang.String getSabplzstr() {
        return this._sabplzstr;
    } //-- java.lang.String getSabplzstr() 

    /**
     * Returns the value of field 'sabstrasse'.
     * 
     * @return the value of field 'sabstrasse'.
     */
    public java.lang.String getSabstrasse() {
        return this._sabstrasse;
    } //-- java.lang.String getSabstrasse() 

    /**
     * Returns the value of field 'saeinleitnr'.
     * 
     * @return the value of field 'saeinleitnr'.
     */
    public java.lang.String getSaeinleitnr() {
        return this._saeinleitnr;
    } //-- java.lang.String getSaeinleitnr() 

    /**
     * Returns the value of field 'saemail'.
     * 
     * @return the value of field 'saemail'.
     */
    public java.lang.String getSaemail() {
        return this._saemail;
    } //-- java.lang.String getSaemail() 

    /**
     * Returns the value of field 'saerzeugnr'.
     * 
     * @return the value of field 'saerzeugnr'.
     */
    public java.lang.String getSaerzeugnr() {
        return this._saerzeugnr;
    } //-- java.lang.String getSaerzeugnr() 

    /**
     * Returns the value of field 'saflezgeb'.
     * 
     * @return the value of field 'saflezgeb'.
     */
    public java.lang.String getSaflezgeb() {
        return this._saflezgeb;
    } //-- java.lang.String getSaflezgeb() 

    /**
     * Returns the value of field 'saflezgebktext'.
     * 
     * @return the value of field 'saflezgebktext'.
     */
    public java.lang.String getSaflezgebktext() {
        return this._saflezgebktext;
    } //-- java.lang.String getSaflezgebktext() 

    /**
     * Returns the value of field 'sageheimh'.
     * 
     * @return the value of field 'sageheimh'.
     */
    public java.lang.String getSageheimh() {
        return this._sageheimh;
    } //-- java.lang.String getSageheimh() 

    /**
     * Returns the value of field 'sagemde'.
     * 
     * @return the value of field 'sagemde'.
     */
    public java.lang.String getSagemde() {
        return this._sagemde;
    } //-- java.lang.String getSagemde() 

    /**
     * Returns the value of field 'sagewaes'.
     * 
     * @return the value of field 'sagewaes'.
     */
    public java.lang.String getSagewaes() {
        return this._sagewaes;
    } //-- java.lang.String getSagewaes() 

    /**
     * Returns the value of field 'sagewaesktext'.
     * 
     * @return the value of field 'sagewaesktext'.
     */
    public java.lang.String getSagewaesktext() {
        return this._sagewaesktext;
    } //-- java.lang.String getSagewaesktext() 

    /**
     * Returns the value of field 'sagrefsys'.
     * 
     * @return the value of field 'sagrefsys'.
     */
    public java.lang.String getSagrefsys() {
        return this._sagrefsys;
    } //-- java.lang.String getSagrefsys() 

    /**
     * Returns the value of field 'sagrefsysktext'.
     * 
     * @return the value of field 'sagrefsysktext'.
     */
    public java.lang.String getSagrefsysktext() {
        return this._sagrefsysktext;
    } //-- java.lang.String getSagrefsysktext() 

    /**
     * Returns the value of field 'sahochw'.
     * 
     * @return the value of field 'sahochw'.
     */
    public java.lang.String getSahochw() {
        return this._sahochw;
    } //-- java.lang.String getSahochw() 

    /**
     * Returns the value of field 'saintkey'.
     * 
     * @return the value of field 'saintkey'.
     */
    public String getSaintkey() {
        return this._saintkey;
    } //-- java.lang.String getSaintkey() 

    /**
     * Returns the value of field 'sajahr'.
     * 
     * @return the value of field 'sajahr'.
     */
    public java.lang.String getSajahr() {
        return this._sajahr;
    } //-- java.lang.String getSajahr() 

    /**
     * Returns the value of field 'sakennnr'.
     * 
     * @return the value of field 'sakennnr'.
     */
    public java.lang.String getSakennnr() {
        return this._sakennnr;
    } //-- java.lang.String getSakennnr() 

    /**
     * Returns the value of field 'saland'.
     * 
     * @return the value of field 'saland'.
     */
    public String getSaland() {
        return this._saland;
    } //-- java.lang.String getSaland() 

    /**
     * Returns the value of field 'sanace'.
     * 
     * @return the value of field 'sanace'.
     */
    public java.lang.String getSanace() {
        return this._sanace;
    } //-- java.lang.String getSanace() 

    /**
     * Returns the value of field 'sanacektext'.
     * 
     * @return the value of field 'sanacektext'.
     */
    public java.lang.String getSanacektext() {
        return this._sanacektext;
    } //-- java.lang.String getSanacektext() 

    /**
     * Returns the value of field 'saname1'.
     * 
     * @return the value of field 'saname1'.
     */
    public java.lang.String getSaname1() {
        return this._saname1;
    } //-- java.lang.String getSaname1() 

    /**
     * Returns the value of field 'saname2'.
     * 
     * @return the value of field 'saname2'.
     */
    public java.lang.String getSaname2() {
        return this._saname2;
    } //-- java.lang.String getSaname2() 

    /**
     * 
     * 
     * @param index
     */
    public Sanl getSanl(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= _sanlList.size())) {
            // The upper bound in the message is size minus one. With 3 elements and index 3 it
            // reads "[0..2]"; on an empty list it reads "[0..-1]", since no index is valid.
            throw new IndexOutOfBoundsException("getSanl: Index value '" + index + "' not in range [0.." + (_sanlList.size() - 1) + "]");
        }
        
        // The bounds check and this get are two separate synchronized calls. If another thread
        // removes an element between them, the Vector throws its own
        // ArrayIndexOutOfBoundsException instead of the message above.
        return (Sanl) _sanlList.get(index);
    } //-- Sanl getSanl(int) 

    /**
     * Method getSanl.Returns the contents of the collection in an
     * Array.  <p>Note:  Just in case the collection contents are
     * changing in another thread, we pass a 0-length Array of the
     * correct type into the API call.  This way we <i>know</i>
     * that the Array returned is of exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public Sanl[] getSanl() {
        // A zero-length typed array makes toArray allocate a Sanl[] of exactly the size seen under
        // the Vector's lock. An empty list gives a zero-length array, never null.
        Sanl[] array = new Sanl[0];
        // Each call returns a new array, so reordering or replacing entries in it leaves the list
        // unchanged. The Sanl objects themselves are shared, not copied.
        return (Sanl[]) _sanlList.toArray(array);
    } //-- Sanl[] getSanl() 

    /**
     * Method getSanlCount.
     * 
     * @return the size of this collection
     */
    public int getSanlCount() {
        // Valid indexes for getSanl, setSanl and removeSanlAt run from 0 to this count minus one.
        // A count of 0 means no index is valid.
        return _sanlList.size();
    } //-- int getSanlCount() 

    /**
     * Returns the value of field 'sanr'.
     * 
     * @return the value of field 'sanr'.
     */
    public java.lang.String getSanr() {
        return this._sanr;
    } //-- java.lang.String getSanr() 

    /**
     * Returns the value of field 'saort'.
     * 
     * @return the value of field 'saort'.
     */
    public java.lang.String getSaort() {
        return this._saort;
    } //-- java.lang.String getSaort() 

    /**
     * Returns the value of field 'saortst'.
     * 
     * @return the value of field 'saortst'.
     */
    public java.lang.String getSaortst() {
        return this._saortst;
    } //-- java.lang.String getSaortst() 

    /**
     * Returns the value of field 'sapfach'.
     * 
     * @return the value of field 'sapfach'.
     */
    public java.lang.String getSapfach() {
        return this._sapfach;
    } //-- java.lang.String getSapfach() 

    /**
     * Returns the value of field 'saplzf'.
     * 
     * @return the value of field 'saplzf'.
     */
    public java.lang.String getSaplzf() {
        return this._saplzf;
    } //-- java.lang.String getSaplzf() 

    /**
     * Returns the value of field 'saplzstr'.
     * 
     * @return the value of field 'saplzstr'.
     */
    public java.lang.String getSaplzstr() {
        return this._saplzstr;
    } //-- java.lang.String getSaplzstr() 

    /**
     * Returns the value of field 'sarechtsw'.
     * 
     * @return the value of field 'sarechtsw'.
     */
    public java.lang.String getSarechtsw() {
        return this._sarechtsw;
    } //-- java.lang.String getSarechtsw() 

    /**
     * Returns the value of field 'sarefkat'.
     * 
     * @return the value of field 'sarefkat'.
     */
    public java.lang.String getSarefkat() {
        return this._sarefkat;
    } //-- java.lang.String getSarefkat() 

    /**
     * Returns the value of field 'sastrasse'.
     * 
     * @return the value of field 'sastrasse'.
     */
    public java.lang.String getSastrasse() {
        return this._sastrasse;
    } //-- java.lang.String getSastrasse() 

    /**
     * Returns the value of field 'sque_list'.
     * 
     * @return the value of field 'sque_list'.
     */
    public Sque_list getSque_list() {
        // This may return null, because the constructor does not create a Sque_list.
        return this._sque_list;
    } //-- Sque_list getSque_list() 

    /**
     * Returns the value of field 'version'.
     * 
     * @return the value of field 'version'.
     */
    public java.lang.String getVersion() {
        return this._version;
    } //-- java.lang.String getVersion() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Only ValidationException is turned into false. Any other runtime exception from the
            // validator reaches the caller.
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // This writes this object as XML through Castor's static Marshaller. The throws clause
        // admits ValidationException, so an object for which isValid() is false should not be
        // expected to marshal.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // This feeds the same XML as SAX events to the handler instead of a Writer. IOException is
        // declared here in addition to the Castor exceptions.
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public void removeAllSanl() {
        // This empties the list in place, so it stays non-null. An Enumeration obtained earlier
        // sees the list as empty from now on.
        _sanlList.clear();
    } //-- void removeAllSanl() 

    /**
     * 
     * 
     * @param vSanl
     */
    public boolean removeSanl(
            final Sanl vSanl) {
        // This removes only the first element for which equals matches. Later duplicates stay in
        // the list. A null argument removes the first null element. The method returns false and
        // changes nothing when no element matches.
        boolean removed = _sanlList.remove(vSanl);
        return removed;
    } //-- boolean removeSanl(Sanl) 

    /**
     * 
     * 
     * @param index
     */
    public Sanl removeSanlAt(
            final int index) {
        // No range check is made here. An index outside 0 to size minus one makes the Vector throw
        // ArrayIndexOutOfBoundsException. Elements after the removed one shift down: removing
        // index 0 from 3 elements moves the former index 1 to index 0.
        java.lang.Object obj = _sanlList.remove(index);
        return (Sanl) obj;
    } //-- Sanl removeSanlAt(int) 

    /**
     * Sets the value of field 'erstelltAm'.
     * 
     * @param erstelltAm the value of field 'erstelltAm'.
     */
    public void setErstelltAm(
            final java.lang.String erstelltAm)
    {
        // Like every scalar setter in this class, this stores the reference as given. Passing null
        // clears the field.
        this._erstelltAm = erstelltAm;
    } //-- void setErstelltAm(java.lang.String) 

    /**
     * Sets the value of field 'refBundeslandName'.
     * 
     * @param refBundeslandName the value of field
     * 'refBundeslandName'.
     */
    public void setRefBundeslandName(
            final java.lang.String refBundeslandName)
    {
        this._refBundeslandName = refBundeslandName;
    } //-- void setRefBundeslandName(java.lang.String) 

    /**
     * Sets the value of field 'refBundeslandNummer'.
     * 
     * @param refBundeslandNummer the value of field
     * 'refBundeslandNummer'.
     */
    public void setRefBundeslandNummer(
            final java.lang.String refBundeslandNummer)
    {
        this._refBundeslandNummer = refBundeslandNummer;
    } //-- void setRefBundeslandNummer(java.lang.String) 

    /**
     * Sets the value of field 'refGemeinde'.
     * 
     * @param refGemeinde the value of field 'refGemeinde'.
     */
    public void setRefGemeinde(
            final java.lang.String refGemeinde)
    {
        this._refGemeinde = refGemeinde;
    } //-- void setRefGemeinde(java.lang.String) 

    /**
     * Sets the value of field 'saaastnr'.
     * 
     * @param saaastnr the value of field 'saaastnr'.
     */
    public void setSaaastnr(
            final java.lang.String saaastnr) {
        this._saaastnr = saaastnr;
    } //-- void setSaaastnr(java.lang.String) 

    /**
     * Sets the value of field 'saabehnr'.
     * 
     * @param saabehnr the value of field 'saabehnr'.
     */
    public void setSaabehnr(
            final java.lang.String saabehnr) {
        this._saabehnr = saabehnr;
    } //-- void setSaabehnr(java.lang.String) 

    /**
     * Sets the value of field 'saaend'.
     * 
     * @param saaend the value of field 'saaend'.
     */
    public void setSaaend(
            final java.lang.String saaend) {
        this._saaend = saaend;
    } //-- void setSaaend(java.lang.String) 

    /**
     * Sets the value of field 'saaenddat'.
     * 
     * @param saaenddat the value of field 'saaenddat'.
     */
    public void setSaaenddat(
            final java.lang.String saaenddat) {
        this._saaenddat = saaenddat;
    } //-- void setSaaenddat(java.lang.String) 

    /**
     * Sets the value of field 'saaendktext'.
     * 
     * @param saaendktext the value of field 'saaendktext'.
     */
    public void setSaaendktext(
            final java.lang.String saaendktext) {
        this._saaendktext = saaendktext;
    } //-- void setSaaendktext(java.lang.String) 

    /**
     * Sets the value of field 'saakennnr'.
     * 
     * @param saakennnr the value of field 'saakennnr'.
     */
    public void setSaakennnr(
            final java.lang.String saakennnr) {
        this._saakennnr = saakennnr;
    } //-- void setSaakennnr(java.lang.String) 

    /**
     * Sets the value of field 'saakz'.
     * 
     * @param saakz the value of field 'saakz'.
     */
    public void setSaakz(
            final java.lang.String saakz) {
        this._saakz = saakz;
    } //-- void setSaakz(java.lang.String) 

    /**
     * Sets the value of field 'saastnr'.
     * 
     * @param saastnr the value of field 'saastnr'.
     */
    public void setSaastnr(
            final java.lang.String saastnr) {
        this._saastnr = saastnr;
    } //-- void setSaastnr(java.lang.String) 

    /**
     * Sets the value of field 'sabehnr'.
     * 
     * @param sabehnr the value of field 'sabehnr'.
     */
    public void setSabehnr(
            final String sabehnr) {
        this._sabehnr = sabehnr;
    } //-- void setSabehnr(java.lang.String) 

    /**
     * Sets the value of field 'sabehnrktext'.
     * 
     * @param sabehnrktext the value of field 'sabehnrktext'.
     */
    public void setSabehnrktext(
            final java.lang.String sabehnrktext) {
        this._sabehnrktext = sabehnrktext;
    } //-- void setSabehnrktext(java.lang.String) 

    /**
     * Sets the value of field 'sabemerk'.
     * 
     * @param sabemerk the value of field 'sabemerk'.
     */
    public void setSabemerk(
            final java.lang.String sabemerk) {
        this._sabemerk = sabemerk;
    } //-- void setSabemerk(java.lang.String) 

    /**
     * Sets the value of field 'sabgeheimh'.
     * 
     * @param sabgeheimh the value of field 'sabgeheimh'.
     */
    public void setSabgeheimh(
            final java.lang.String sabgeheimh) {
        this._sabgeheimh = sabgeheimh;
    } //-- void setSabgeheimh(java.lang.String) 

    /**
     * Sets the value of field 'sabname1'.
     * 
     * @param sabname1 the value of field 'sabname1'.
     */
    public void setSabname1(
            final java.lang.String sabname1) {
        this._sabname1 = sabname1;
    } //-- void setSabname1(java.lang.String) 

    /**
     * Sets the value of field 'sabname2'.
     * 
     * @param sabname2 the value of field 'sabname2'.
     */
    public void setSabname2(
            final java.lang.String sabname2) {
        this._sabname2 = sabname2;
    } //-- void setSabname2(java.lang.String) 

    /**
     * Sets the value of field 'sabnr'.
     * 
     * @param sabnr the value of field 'sabnr'.
     */
    public void setSabnr(
            final java.lang.String sabnr) {
        this._sabnr = sabnr;
    } //-- void setSabnr(java.lang.String) 

    /**
     * Sets the value of field 'sabort'.
     * 
     * @param sabort the value of field 'sabort'.
     */
    public void setSabort(
            final java.lang.String sabort) {
        this._sabort = sabort;
    } //-- void setSabort(java.lang.String) 

    /**
     * Sets the value of field 'sabortst'.
     * 
     * @param sabortst the value of field 'sabortst'.
     */
    public void setSabortst(
            final java.lang.String sabortst) {
        this._sabortst = sabortst;
    } //-- void setSabortst(java.lang.String) 

    /**
     * Sets the value of field 'sabpfach'.
     * 
     * @param sabpfach the value of field 'sabpfach'.
     */
    public void setSabpfach(
            final java.lang.String sabpfach) {
        this._sabpfach = sabpfach;
    } //-- void setSabpfach(java.lang.String) 

    /**
     * Sets the value of field 'sabplzf'.
     * 
     * @param sabplzf the value of field 'sabplzf'.
     */
    public void setSabplzf(
            final java.lang.String sabplzf) {
        this._sabplzf = sabplzf;
    } //-- void setSabplzf(java.lang.String) 

    /**
     * Sets the value of field 'sabplzstr'.
     * 
     * @param sabplzstr the value of field 'sabplzstr'.
     */
    public void setSabplzstr(
            final java.lang.String sabplzstr) {
        this._sabplzstr = sabplzstr;
    } //-- void setSabplzstr(java.lang.String) 

    /**
     * Sets the value of field 'sabstrasse'.
     * 
     * @param sabstrasse the value of field 'sabstrasse'.
     */
    public void setSabstrasse(
            final java.lang.String sabstrasse) {
        this._sabstrasse = sabstrasse;
    } //-- void setSabstrasse(java.lang.String) 

    /**
     * Sets the value of field 'saeinleitnr'.
     * 
     * @param saeinleitnr the value of field 'saeinleitnr'.
     */
    public void setSaeinleitnr(
            final java.lang.String saeinleitnr) {
        this._saeinleitnr = saeinleitnr;
    } //-- void setSaeinleitnr(java.lang.String) 

    /**
     * Sets the value of field 'saemail'.
     * 
     * @param saemail the value of field 'saemail'.
     */
    public void setSaemail(
            final java.lang.String saemail) {
        this._saemail = saemail;
    } //-- void setSaemail(java.lang.String) 

    /**
     * Sets the value of field 'saerzeugnr'.
     * 
     * @param saerzeugnr the value of field 'saerzeugnr'.
     */
    public void setSaerzeugnr(
            final java.lang.String saerzeugnr) {
        this._saerzeugnr = saerzeugnr;
    } //-- void setSaerzeugnr(java.lang.String) 

    /**
     * Sets the value of field 'saflezgeb'.
     * 
     * @param saflezgeb the value of field 'saflezgeb'.
     */
    public void setSaflezgeb(
            final java.lang.String saflezgeb) {
        this._saflezgeb = saflezgeb;
    } //-- void setSaflezgeb(java.lang.String) 

    /**
     * Sets the value of field 'saflezgebktext'.
     * 
     * @param saflezgebktext the value of field 'saflezgebktext'.
     */
    public void setSaflezgebktext(
            final java.lang.String saflezgebktext) {
        this._saflezgebktext = saflezgebktext;
    } //-- void setSaflezgebktext(java.lang.String) 

    /**
     * Sets the value of field 'sageheimh'.
     * 
     * @param sageheimh the value of field 'sageheimh'.
     */
    public void setSageheimh(
            final java.lang.String sageheimh) {
        this._sageheimh = sageheimh;
    } //-- void setSageheimh(java.lang.String) 

    /**
     * Sets the value of field 'sagemde'.
     * 
     * @param sagemde the value of field 'sagemde'.
     */
    public void setSagemde(
            final java.lang.String sagemde) {
        this._sagemde = sagemde;
    } //-- void setSagemde(java.lang.String) 

    /**
     * Sets the value of field 'sagewaes'.
     * 
     * @param sagewaes the value of field 'sagewaes'.
     */
    public void setSagewaes(
            final java.lang.String sagewaes) {
        this._sagewaes = sagewaes;
    } //-- void setSagewaes(java.lang.String) 

    /**
     * Sets the value of field 'sagewaesktext'.
     * 
     * @param sagewaesktext the value of field 'sagewaesktext'.
     */
    public void setSagewaesktext(
            final java.lang.String sagewaesktext) {
        this._sagewaesktext = sagewaesktext;
    } //-- void setSagewaesktext(java.lang.String) 

    /**
     * Sets the value of field 'sagrefsys'.
     * 
     * @param sagrefsys the value of field 'sagrefsys'.
     */
    public void setSagrefsys(
            final java.lang.String sagrefsys) {
        this._sagrefsys = sagrefsys;
    } //-- void setSagrefsys(java.lang.String) 

    /**
     * Sets the value of field 'sagrefsysktext'.
     * 
     * @param sagrefsysktext the value of field 'sagrefsysktext'.
     */
    public void setSagrefsysktext(
            final java.lang.String sagrefsysktext) {
        this._sagrefsysktext = sagrefsysktext;
    } //-- void setSagrefsysktext(java.lang.String) 

    /**
     * Sets the value of field 'sahochw'.
     * 
     * @param sahochw the value of field 'sahochw'.
     */
    public void setSahochw(
            final java.lang.String sahochw) {
        this._sahochw = sahochw;
    } //-- void setSahochw(java.lang.String) 

    /**
     * Sets the value of field 'saintkey'.
     * 
     * @param saintkey the value of field 'saintkey'.
     */
    public void setSaintkey(
            final java.lang.String saintkey) {
        this._saintkey = saintkey;
    } //-- void setSaintkey(java.lang.String) 

    /**
     * Sets the value of field 'sajahr'.
     * 
     * @param sajahr the value of field 'sajahr'.
     */
    public void setSajahr(
            final java.lang.String sajahr) {
        this._sajahr = sajahr;
    } //-- void setSajahr(java.lang.String) 

    /**
     * Sets the value of field 'sakennnr'.
     * 
     * @param sakennnr the value of field 'sakennnr'.
     */
    public void setSakennnr(
            final java.lang.String sakennnr) {
        this._sakennnr = sakennnr;
    } //-- void setSakennnr(java.lang.String) 

    /**
     * Sets the value of field 'saland'.
     * 
     * @param saland the value of field 'saland'.
     */
    public void setSaland(
            final String saland) {
        this._saland = saland;
    } //-- void setSaland(java.lang.String) 

    /**
     * Sets the value of field 'sanace'.
     * 
     * @param sanace the value of field 'sanace'.
     */
    public void setSanace(
            final java.lang.String sanace) {
        this._sanace = sanace;
    } //-- void setSanace(java.lang.String) 

    /**
     * Sets the value of field 'sanacektext'.
     * 
     * @param sanacektext the value of field 'sanacektext'.
     */
    public void setSanacektext(
            final java.lang.String sanacektext) {
        this._sanacektext = sanacektext;
    } //-- void setSanacektext(java.lang.String) 

    /**
     * Sets the value of field 'saname1'.
     * 
     * @param saname1 the value of field 'saname1'.
     */
    public void setSaname1(
            final java.lang.String saname1) {
        this._saname1 = saname1;
    } //-- void setSaname1(java.lang.String) 

    /**
     * Sets the value of field 'saname2'.
     * 
     * @param saname2 the value of field 'saname2'.
     */
    public void setSaname2(
            final java.lang.String saname2) {
        this._saname2 = saname2;
    } //-- void setSaname2(java.lang.String) 

    /**
     * 
     * 
     * @param index
     * @param vSanl
     */
    public void setSanl(
            final int index,
            final Sanl vSanl)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= _sanlList.size())) {
            // Unlike addSanl(int, Sanl), an index equal to the size is rejected here. This method
            // only replaces existing entries and never grows the list.
            throw new IndexOutOfBoundsException("setSanl: Index value '" + index + "' not in range [0.." + (_sanlList.size() - 1) + "]");
        }
        
        // The replaced element is dropped, not returned. Use getSanl(index) first if it is still
        // needed.
        _sanlList.set(index, vSanl);
    } //-- void setSanl(int, Sanl) 

    /**
     * 
     * 
     * @param vSanlArray
     */
    public void setSanl(
            final Sanl[] vSanlArray) {
        //-- copy array
        _sanlList.clear();
        
        // The list is cleared before the loop, so a null array throws NullPointerException with
        // the list already empty. Null entries are copied as null elements. Later changes to the
        // array do not reach the list, so passing back the result of getSanl() is fine.
        for (int i = 0; i < vSanlArray.length; i++) {
                _sanlList.add(vSanlArray[i]);
        }
    } //-- void setSanl(Sanl[]) 

    /**
     * Sets the value of field 'sanr'.
     * 
     * @param sanr the value of field 'sanr'.
     */
    public void setSanr(
            final java.lang.String sanr) {
        this._sanr = sanr;
    } //-- void setSanr(java.lang.String) 

    /**
     * Sets the value of field 'saort'.
     * 
     * @param saort the value of field 'saort'.
     */
    public void setSaort(
            final java.lang.String saort) {
        this._saort = saort;
    } //-- void setSaort(java.lang.String) 

    /**
     * Sets the value of field 'saortst'.
     * 
     * @param saortst the value of field 'saortst'.
     */
    public void setSaortst(
            final java.lang.String saortst) {
        this._saortst = saortst;
    } //-- void setSaortst(java.lang.String) 

    /**
     * Sets the value of field 'sapfach'.
     * 
     * @param sapfach the value of field 'sapfach'.
     */
    public void setSapfach(
            final java.lang.String sapfach) {
        this._sapfach = sapfach;
    } //-- void setSapfach(java.lang.String) 

    /**
     * Sets the value of field 'saplzf'.
     * 
     * @param saplzf the value of field 'saplzf'.
     */
    public void setSaplzf(
            final java.lang.String saplzf) {
        this._saplzf = saplzf;
    } //-- void setSaplzf(java.lang.String) 

    /**
     * Sets the value of field 'saplzstr'.
     * 
     * @param saplzstr the value of field 'saplzstr'.
     */
    public void setSaplzstr(
            final java.lang.String saplzstr) {
        this._saplzstr = saplzstr;
    } //-- void setSaplzstr(java.lang.String) 

    /**
     * Sets the value of field 'sarechtsw'.
     * 
     * @param sarechtsw the value of field 'sarechtsw'.
     */
    public void setSarechtsw(
            final java.lang.String sarechtsw) {
        this._sarechtsw = sarechtsw;
    } //-- void setSarechtsw(java.lang.String) 

    /**
     * Sets the value of field 'sarefkat'.
     * 
     * @param sarefkat the value of field 'sarefkat'.
     */
    public void setSarefkat(
            final java.lang.String sarefkat) {
        this._sarefkat = sarefkat;
    } //-- void setSarefkat(java.lang.String) 

    /**
     * Sets the value of field 'sastrasse'.
     * 
     * @param sastrasse the value of field 'sastrasse'.
     */
    public void setSastrasse(
            final java.lang.String sastrasse) {
        this._sastrasse = sastrasse;
    } //-- void setSastrasse(java.lang.String) 

    /**
     * Sets the value of field 'sque_list'.
     * 
     * @param sque_list the value of field 'sque_list'.
     */
    public void setSque_list(
            final Sque_list sque_list) {
        // This stores the given Sque_list itself, not a copy. Sque entries the caller later adds
        // or removes through that object appear in this record. Null clears the field.
        this._sque_list = sque_list;
    } //-- void setSque_list(Sque_list) 

    /**
     * Sets the value of field 'version'.
     * 
     * @param version the value of field 'version'.
     */
    public void setVersion(
            final java.lang.String version) {
        this._version = version;
    } //-- void setVersion(java.lang.String) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled Sarb
     */
    public static Sarb unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // This is static and returns a new Sarb rather than filling this one. Parse and mapping
        // problems arrive as MarshalException, and rule violations as ValidationException.
        return (Sarb) Unmarshaller.unmarshal(Sarb.class, reader);
    } //-- Sarb unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created on each call, so no state is carried between checks.
        // isValid() relies on this throwing ValidationException for an invalid object.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
