package de.renrorel.bube.report.object.emissionserklaerung;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class Eemis.
 * 
 */
public class Eemis implements java.io.Serializable {

	/**
	 * Fixed so that serialized instances stay readable after the class is recompiled; change it
	 * only when the serialized form is meant to become incompatible.
	 */
	private static final long serialVersionUID = -7804257481431130369L;

	/**
	 * Every field of Eemis is a plain String that starts as null and changes only through its
	 * setter. No setter parses, trims or range-checks its value, so any format check is left to
	 * validate().
	 */
	private String _erstelltAm;

	/**
	 * Internal content storage
	 */
	private java.lang.String _emintkey;

	/**
	 * Internal content storage
	 */
	private java.lang.String _emrefkata;

	/**
	 * Internal content storage
	 */
	private java.lang.String _emrefkey;

	/**
	 * Internal content storage
	 */
	private java.lang.String _emstoffnr;

	/**
	 * Internal content storage
	 */
	private java.lang.String _emzustand;

	/**
	 * Internal content storage
	 */
	private java.lang.String _emaggrnr;

	/**
	 * Internal content storage
	 */
	private java.lang.String _emkonz;

	/**
	 * Internal content storage
	 */
	private java.lang.String _emmstrom;

	/**
	 * Internal content storage
	 */
	private java.lang.String _emgesamt;

	/**
	 * Internal content storage
	 */
	private java.lang.String _embiofracht;

	/**
	 * Internal content storage
	 */
	private java.lang.String _emermartkm;

	/**
	 * Internal content storage
	 */
	private java.lang.String _empm01ant;

	/**
	 * Internal content storage
	 */
	private java.lang.String _empm25ant;

	/**
	 * Internal content storage
	 */
	private java.lang.String _empm10ant;

	/**
	 * Internal content storage
	 */
	private java.lang.String _empm01ea;

	/**
	 * Internal content storage
	 */
	private java.lang.String _empm25ea;

	/**
	 * Internal content storage
	 */
	private java.lang.String _empm10ea;

	/**
	 * Internal content storage
	 */
	private java.lang.String _emabgrad;

	/**
	 * Internal content storage
	 */
	private java.lang.String _emefaktor;

	/**
	 * Internal content storage
	 */
	private java.lang.String _emaenddat;

	/**
	 * Internal content storage
	 */
	private java.lang.String _emdatenhht;

	/**
	 * Internal content storage
	 */
	private java.lang.String _emejahr;

	private java.lang.String _refStoffe;

	/**
	 * Internal content storage
	 */
	private java.lang.String _emaggrnrktext;

	/**
	 * Internal content storage
	 */
	private java.lang.String _emermartkmktext;

	/**
	 * Internal content storage
	 */
	private java.lang.String _empm10eaktext;

	/**
	 * Internal content storage
	 */
	private java.lang.String _empm25eaktext;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public Eemis() {
		// Calls only Object's constructor. No field gets a default, so a fresh Eemis has every
		// value null until it is set or filled by unmarshal.
		super();
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Returns the value of field 'emabgrad'.
	 * 
	 * @return the value of field 'Emabgrad'.
	 */
	public java.lang.String getEmabgrad() {
		// Strings are immutable, so the getters can hand out the stored reference without letting
		// callers alter this object.
		return this._emabgrad;
	}

	/**
	 * Returns the value of field 'emaenddat'.
	 * 
	 * @return the value of field 'Emaenddat'.
	 */
	public java.lang.String getEmaenddat() {
		return this._emaenddat;
	}

	/**
	 * Returns the value of field 'emaggrnr'.
	 * 
	 * @return the value of field 'Emaggrnr'.
	 */
	public java.lang.String getEmaggrnr() {
		return this._emaggrnr;
	}

	/**
	 * Returns the value of field 'emaggrnrktext'.
	 * 
	 * @return the value of field 'Emaggrnrktext'.
	 */
	public java.lang.String getEmaggrnrktext() {
		return this._emaggrnrktext;
	}

	/**
	 * Returns the value of field 'emdatenhht'.
	 * 
	 * @return the value of field 'Emdatenhht'.
	 */
	public java.lang.String getEmdatenhht() {
		return this._emdatenhht;
	}

	/**
	 * Returns the value of field 'emefaktor'.
	 * 
	 * @return the value of field 'Emefaktor'.
	 */
	public java.lang.String getEmefaktor() {
		return this._emefaktor;
	}

	/**
	 * Returns the value of field 'emejahr'.
	 * 
	 * @return the value of field 'Emejahr'.
	 */
	public java.lang.String getEmejahr() {
		return this._emejahr;
	}

	/**
	 * Returns the value of field 'emermartkm'.
	 * 
	 * @return the value of field 'Emermartkm'.
	 */
	public java.lang.String getEmermartkm() {
		return this._emermartkm;
	}

	/**
	 * Returns the value of field 'emermartkmktext'.
	 * 
	 * @return the value of field 'Emermartkmktext'.
	 */
	public java.lang.String getEmermartkmktext() {
		return this._emermartkmktext;
	}

	/**
	 * Returns the value of field 'emgesamt'.
	 * 
	 * @return the value of field 'Emgesamt'.
	 */
	public java.lang.String getEmgesamt() {
		return this._emgesamt;
	}

	/**
	 * Returns the value of field 'embiofracht'.
	 * 
	 * @return the value of field 'Embiofracht'.
	 */
	public java.lang.String getEmbiofracht() {
		return this._embiofracht;
	}

	/**
	 * Returns the value of field 'emintkey'.
	 * 
	 * @return the value of field 'Emintkey'.
	 */
	public java.lang.String getEmintkey() {
		return this._emintkey;
	}

	/**
	 * Returns the value of field 'emkonz'.
	 * 
	 * @return the value of field 'Emkonz'.
	 */
	public java.lang.String getEmkonz() {
		return this._emkonz;
	}

	/**
	 * Returns the value of field 'emmstrom'.
	 * 
	 * @return the value of field 'Emmstrom'.
	 */
	public java.lang.String getEmmstrom() {
		return this._emmstrom;
	}

	/**
	 * Returns the value of field 'empm01ant'.
	 * 
	 * @return the value of field 'Empm01ant'.
	 */
	public java.lang.String getEmpm01ant() {
		return this._empm01ant;
	}

	/**
	 * Returns the value of field 'empm01ea'.
	 * 
	 * @return the value of field 'Empm01ea'.
	 */
	public java.lang.String getEmpm01ea() {
		return this._empm01ea;
	}

	/**
	 * Returns the value of field 'empm10ant'.
	 * 
	 * @return the value of field 'Empm10ant'.
	 */
	public java.lang.String getEmpm10ant() {
		return this._empm10ant;
	}

	/**
	 * Returns the value of field 'empm10ea'.
	 * 
	 * @return the value of field 'Empm10ea'.
	 */
	public java.lang.String getEmpm10ea() {
		return this._empm10ea;
	}

	/**
	 * Returns the value of field 'empm10eaktext'.
	 * 
	 * @return the value of field 'Empm10eaktext'.
	 */
	public java.lang.String getEmpm10eaktext() {
		return this._empm10eaktext;
	}

	/**
	 * Returns the value of field 'empm25ant'.
	 * 
	 * @return the value of field 'Empm25ant'.
	 */
	public java.lang.String getEmpm25ant() {
		return this._empm25ant;
	}

	/**
	 * Returns the value of field 'empm25ea'.
	 * 
	 * @return the value of field 'Empm25ea'.
	 */
	public java.lang.String getEmpm25ea() {
		return this._empm25ea;
	}

	/**
	 * Returns the value of field 'empm25eaktext'.
	 * 
	 * @return the value of field 'Empm25eaktext'.
	 */
	public java.lang.String getEmpm25eaktext() {
		return this._empm25eaktext;
	}

	/**
	 * Returns the value of field 'emrefkata'.
	 * 
	 * @return the value of field 'Emrefkata'.
	 */
	public java.lang.String getEmrefkata() {
		return this._emrefkata;
	}

	/**
	 * Returns the value of field 'emrefkey'.
	 * 
	 * @return the value of field 'Emrefkey'.
	 */
	public java.lang.String getEmrefkey() {
		return this._emrefkey;
	}

	/**
	 * Returns the value of field 'emstoffnr'.
	 * 
	 * @return the value of field 'Emstoffnr'.
	 */
	public java.lang.String getEmstoffnr() {
		return this._emstoffnr;
	}

	/**
	 * Returns the value of field 'emzustand'.
	 * 
	 * @return the value of field 'Emzustand'.
	 */
	public java.lang.String getEmzustand() {
		return this._emzustand;
	}

	/**
	 * 
	 * 
	 * @return String
	 */
	public String getErstelltAm() {
		return _erstelltAm;
	}

	/**
	 * Returns the value of field 'refStoffe'.
	 * 
	 * @return the value of field 'RefStoffe'.
	 */
	public java.lang.String getRefStoffe() {
		return this._refStoffe;
	}

	/**
	 * 
	 * 
	 * @return boolean
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			// Only ValidationException is turned into false. Any other exception from validate()
			// still reaches the caller.
			return false;
		}
		return true;
	}

	/**
	 * 
	 * 
	 * @param out
	 * @throws org.exolab.castor.xml.MarshalException
	 *             if object is null or if any SAXException is thrown during marshaling
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according to the schema
	 */
	public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Castor writes this object to out as XML. The mapping follows the class's get and set
		// pairs or a Castor descriptor, so renaming an accessor can change the XML produced.
		Marshaller.marshal(this, out);
	}

	/**
	 * 
	 * 
	 * @param handler
	 * @throws java.io.IOException
	 *             if an IOException occurs during marshaling
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according to the schema
	 * @throws org.exolab.castor.xml.MarshalException
	 *             if object is null or if any SAXException is thrown during marshaling
	 */
	public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException,
			org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Uses the same mapping as the Writer variant, but delivers SAX events to handler instead
		// of text.
		Marshaller.marshal(this, handler);
	}

	/**
	 * Sets the value of field 'emabgrad'.
	 * 
	 * @param emabgrad
	 *            the value of field 'emabgrad'.
	 */
	public void setEmabgrad(final java.lang.String emabgrad) {
		this._emabgrad = emabgrad;
	}

	/**
	 * Sets the value of field 'emaenddat'.
	 * 
	 * @param emaenddat
	 *            the value of field 'emaenddat'.
	 */
	public void setEmaenddat(final java.lang.String emaenddat) {
		this._emaenddat = emaenddat;
	}

	/**
	 * Sets the value of field 'emaggrnr'.
	 * 
	 * @param emaggrnr
	 *            the value of field 'emaggrnr'.
	 */
	public void setEmaggrnr(final java.lang.String emaggrnr) {
		this._emaggrnr = emaggrnr;
	}

	/**
	 * Sets the value of field 'emaggrnrktext'.
	 * 
	 * @param emaggrnrktext
	 *            the value of field 'emaggrnrktext'.
	 */
	public void setEmaggrnrktext(final java.lang.String emaggrnrktext) {
		// Stored independently of emaggrnr, so changing one of the pair never updates the other.
		// The same holds for the other ...ktext fields.
		this._emaggrnrktext = emaggrnrktext;
	}

	/**
	 * Sets the value of field 'emdatenhht'.
	 * 
	 * @param emdatenhht
	 *            the value of field 'emdatenhht'.
	 */
	public void setEmdatenhht(final java.lang.String emdatenhht) {
		this._emdatenhht = emdatenhht;
	}

	/**
	 * Sets the value of field 'emefaktor'.
	 * 
	 * @param emefaktor
	 *            the value of field 'emefaktor'.
	 */
	public void setEmefaktor(final java.lang.String emefaktor) {
		this._emefaktor = emefaktor;
	}

	/**
	 * Sets the value of field 'emejahr'.
	 * 
	 * @param emejahr
	 *            the value of field 'emejahr'.
	 */
	public void setEmejahr(final java.lang.String emejahr) {
		this._emejahr = emejahr;
	}

	/**
	 * Sets the value of field 'emermartkm'.
	 * 
	 * @param emermartkm
	 *            the value of field 'emermartkm'.
	 */
	public void setEmermartkm(final java.lang.String emermartkm) {
		this._emermartkm = emermartkm;
	}

	/**
	 * Sets the value of field 'emermartkmktext'.
	 * 
	 * @param emermartkmktext
	 *            the value of field 'emermartkmktext'.
	 */
	public void setEmermartkmktext(final java.lang.String emermartkmktext) {
		this._emermartkmktext = emermartkmktext;
	}

	/**
	 * Sets the value of field 'emgesamt'.
	 * 
	 * @param emgesamt
	 *            the value of field 'emgesamt'.
	 */
	public void setEmgesamt(final java.lang.String emgesamt) {
		this._emgesamt = emgesamt;
	}

	/**
	 * Sets the value of field 'embiofracht'.
	 * 
	 * @param embiofracht
	 *            the value of field 'embiofracht'.
	 */
	public void setEmbiofracht(final java.lang.String embiofracht) {
		this._embiofracht = embiofracht;
	}

	/**
	 * Sets the value of field 'emintkey'.
	 * 
	 * @param emintkey
	 *            the value of field 'emintkey'.
	 */
	public void setEmintkey(final java.lang.String emintkey) {
		this._emintkey = emintkey;
	}

	/**
	 * Sets the value of field 'emkonz'.
	 * 
	 * @param emkonz
	 *            the value of field 'emkonz'.
	 */
	public void setEmkonz(final java.lang.String emkonz) {
		this._emkonz = emkonz;
	}

	/**
	 * Sets the value of field 'emmstrom'.
	 * 
	 * @param emmstrom
	 *            the value of field 'emmstrom'.
	 */
	public void setEmmstrom(final java.lang.String emmstrom) {
		this._emmstrom = emmstrom;
	}

	/**
	 * Sets the value of field 'empm01ant'.
	 * 
	 * @param empm01ant
	 *            the value of field 'empm01ant'.
	 */
	public void setEmpm01ant(final java.lang.String empm01ant) {
		// Each of the empm01, empm25 and empm10 values is stored on its own. Nothing here checks
		// the ...ant fields against the ...ea fields or against each other.
		this._empm01ant = empm01ant;
	}

	/**
	 * Sets the value of field 'empm01ea'.
	 * 
	 * @param empm01ea
	 *            the value of field 'empm01ea'.
	 */
	public void setEmpm01ea(final java.lang.String empm01ea) {
		this._empm01ea = empm01ea;
	}

	/**
	 * Sets the value of field 'empm10ant'.
	 * 
	 * @param empm10ant
	 *            the value of field 'empm10ant'.
	 */
	public void setEmpm10ant(final java.lang.String empm10ant) {
		this._empm10ant = empm10ant;
	}

	/**
	 * Sets the value of field 'empm10ea'.
	 * 
	 * @param empm10ea
	 *            the value of field 'empm10ea'.
	 */
	public void setEmpm10ea(final java.lang.String empm10ea) {
		this._empm10ea = empm10ea;
	}

	/**
	 * Sets the value of field 'empm10eaktext'.
	 * 
	 * @param empm10eaktext
	 *            the value of field 'empm10eaktext'.
	 */
	public void setEmpm10eaktext(final java.lang.String empm10eaktext) {
		this._empm10eaktext = empm10eaktext;
	}

	/**
	 * Sets the value of field 'empm25ant'.
	 * 
	 * @param empm25ant
	 *            the value of field 'empm25ant'.
	 */
	public void setEmpm25ant(final java.lang.String empm25ant) {
		this._empm25ant = empm25ant;
	}

	/**
	 * Sets the value of field 'empm25ea'.
	 * 
	 * @param empm25ea
	 *            the value of field 'empm25ea'.
	 */
	public void setEmpm25ea(final java.lang.String empm25ea) {
		this._empm25ea = empm25ea;
	}

	/**
	 * Sets the value of field 'empm25eaktext'.
	 * 
	 * @param empm25eaktext
	 *            the value of field 'empm25eaktext'.
	 */
	public void setEmpm25eaktext(final java.lang.String empm25eaktext) {
		this._empm25eaktext = empm25eaktext;
	}

	/**
	 * Sets the value of field 'emrefkata'.
	 * 
	 * @param emrefkata
	 *            the value of field 'emrefkata'.
	 */
	public void setEmrefkata(final java.lang.String emrefkata) {
		this._emrefkata = emrefkata;
	}

	/**
	 * Sets the value of field 'emrefkey'.
	 * 
	 * @param emrefkey
	 *            the value of field 'emrefkey'.
	 */
	public void setEmrefkey(final java.lang.String emrefkey) {
		this._emrefkey = emrefkey;
	}

	/**
	 * Sets the value of field 'emstoffnr'.
	 * 
	 * @param emstoffnr
	 *            the value of field 'emstoffnr'.
	 */
	public void setEmstoffnr(final java.lang.String emstoffnr) {
		this._emstoffnr = emstoffnr;
	}

	/**
	 * Sets the value of field 'emzustand'.
	 * 
	 * @param emzustand
	 *            the value of field 'emzustand'.
	 */
	public void setEmzustand(final java.lang.String emzustand) {
		this._emzustand = emzustand;
	}

	/**
	 * Sets the value of field 'erstellt am'.
	 * 
	 * @param erstelltAm
	 *            the value of field 'erstellt am'.
	 */
	public void setErstelltAm(String erstelltAm) {
		this._erstelltAm = erstelltAm;
	}

	/**
	 * Sets the value of field 'refStoffe'.
	 * 
	 * @param refStoffe
	 *            the value of field 'refStoffe'.
	 */
	public void setRefStoffe(final java.lang.String refStoffe) {
		this._refStoffe = refStoffe;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the constructed object
	 * @throws org.exolab.castor.xml.MarshalException
	 *             if object is null or if any SAXException is thrown during marshaling
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according to the schema
	 */
	public static de.renrorel.bube.report.object.emissionserklaerung.Eemis unmarshal(
			final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Always returns a new Eemis, never fills an existing one. Elements missing from the XML
		// leave their fields null. The cast holds because Castor is asked for exactly this class.
		return (de.renrorel.bube.report.object.emissionserklaerung.Eemis) Unmarshaller.unmarshal(
				de.renrorel.bube.report.object.emissionserklaerung.Eemis.class, reader);
	}

	/**
	 * 
	 * 
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according to the schema
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		// All rules come from Castor. This class adds no checks of its own, so an Eemis with every
		// field null is judged by Castor alone.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
