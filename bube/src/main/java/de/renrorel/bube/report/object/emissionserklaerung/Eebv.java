package de.renrorel.bube.report.object.emissionserklaerung;

import java.util.ArrayList;
import java.util.Collections;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class Eebv.
 * 
 */
public class Eebv implements java.io.Serializable {

	/**
	 * Fixed so that serialized instances stay readable after the class is recompiled; change it
	 * only when the serialized form is meant to become incompatible. Serializing an Eebv also
	 * writes every Equelle in the list and the Eemission, so those must be serializable too.
	 */
	private static final long serialVersionUID = -6320994011905626140L;

	/**
	 * This field and every field below start as null and stay null until their setter runs. No
	 * field has a default value, and no setter checks, trims or parses what it stores; any format
	 * rule is left to validate().
	 */
	private String _erstelltAm;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvintkey;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvrefkata;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvrefkey;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvrefkeyan;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvrefkeybe;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvrefque;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvrefghs;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvistgen;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvebvnr;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvebvart;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvstoffnr;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvtmenge;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvzustand;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvebvbez;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvnrbeart;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvnrbetyp;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvabgasvol;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvfeuchte;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvtemp;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvagrnr1;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvagrnr2;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvagrnr3;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvgdauer;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvaenddat;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvdatenhht;

	/**
	 * Internal content storage
	 */
	private java.lang.String _bvejahr;


	/**
	 * Holds Equelle entries in the order they were added. It is declared as a raw List, so only
	 * the parameter types of the add and set methods keep other types out.
	 */
	private java.util.List _equelleList;

	/**
	 * Internal content storage
	 */
	private Eemission _eemission;

	private java.lang.String _refZeitLage;

	/**
	 * Each ...ktext field is set separately from the field whose name it extends, for example
	 * bvebvartktext and bvebvart. Nothing in this class keeps such a pair in step.
	 */
	private java.lang.String _bvebvartktext;

	private java.lang.String _bvagrz;

	private java.lang.String _bvagrzktext;

	private java.lang.String _bvagrnr1ktext;

	private java.lang.String _bvagrnr2ktext;

	private java.lang.String _bvagrnr3ktext;

	private java.lang.String _bvzustandktext;

	private java.lang.String _bvnrbeartktext;

	private java.lang.String _bvnrbetypktext;

	private java.lang.String _bveghsstoffnr;

	private java.lang.String _bveghsstoffbez;

	private java.lang.String _bvheizwert;

	private java.lang.String _bvsgehalt;

	private java.lang.String _bvkgehalt;

	private java.lang.String _bvgeheim;

	private java.lang.String _bvgeheimb;

	private java.lang.String _bvequellequellnr;

	private java.lang.String _bvequellequellbez;


	      //----------------/
	     //- Constructors -/
	    //----------------/

	public Eebv() {
		super();
		// The list is created here so every list method can assume it is non-null. Nothing else
		// assigns the field, and setEquelle(Equelle[]) refills this same instance.
		_equelleList = new ArrayList<>();
	}


	      //-----------/
	     //- Methods -/
	    //-----------/

	/**
	 * 
	 * 
	 * @param vEquelle
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void addEquelle(
			final Equelle vEquelle)
	throws java.lang.IndexOutOfBoundsException {
		_equelleList.add(vEquelle);
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vEquelle
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void addEquelle(
			final int index,
			final Equelle vEquelle)
	throws java.lang.IndexOutOfBoundsException {
		// The insert position may be anything from 0 to the current count inclusive, and an index
		// equal to the count appends. Outside that range ArrayList itself throws
		// IndexOutOfBoundsException, with its own message rather than the one getEquelle builds.
		// Later entries shift up by one.
		_equelleList.add(index, vEquelle);
	}

	/**
	 * Method enumerateEquelle.
	 * 
	 * @return an Enumeration over all possible elements of this
	 * collection
	 */
	public java.util.Enumeration enumerateEquelle(
	) {
		// Collections.enumeration wraps an iterator over the live list, so the same rule holds: no
		// add or remove while the enumeration is being read.
		return Collections.enumeration(_equelleList);
	}

	/**
	 * Returns the value of field 'bvabgasvol'.
	 * 
	 * @return the value of field 'Bvabgasvol'.
	 */
	public java.lang.String getBvabgasvol(
	) {
		return this._bvabgasvol;
	}

	/**
	 * Returns the value of field 'bvaenddat'.
	 * 
	 * @return the value of field 'Bvaenddat'.
	 */
	public java.lang.String getBvaenddat(
	) {
		return this._bvaenddat;
	}

	/**
	 * Returns the value of field 'bvagrnr1'.
	 * 
	 * @return the value of field 'Bvagrnr1'.
	 */
	public java.lang.String getBvagrnr1(
	) {
		return this._bvagrnr1;
	}

	/**
	 * Returns the value of field 'bvagrnr1ktext'.
	 * 
	 * @return the value of field 'Bvagrnr1ktext'.
	 */
	public java.lang.String getBvagrnr1ktext(
	) {
		return this._bvagrnr1ktext;
	}

	/**
	 * Returns the value of field 'bvagrnr2'.
	 * 
	 * @return the value of field 'Bvagrnr2'.
	 */
	public java.lang.String getBvagrnr2(
	) {
		return this._bvagrnr2;
	}

	/**
	 * Returns the value of field 'bvagrnr2ktext'.
	 * 
	 * @return the value of field 'Bvagrnr2ktext'.
	 */
	public java.lang.String getBvagrnr2ktext(
	) {
		return this._bvagrnr2ktext;
	}

	/**
	 * Returns the value of field 'bvagrnr3'.
	 * 
	 * @return the value of field 'Bvagrnr3'.
	 */
	public java.lang.String getBvagrnr3(
	) {
		return this._bvagrnr3;
	}

	/**
	 * Returns the value of field 'bvagrnr3ktext'.
	 * 
	 * @return the value of field 'Bvagrnr3ktext'.
	 */
	public java.lang.String getBvagrnr3ktext(
	) {
		return this._bvagrnr3ktext;
	}

	/**
	 * Returns the value of field 'bvagrz'.
	 * 
	 * @return the value of field 'Bvagrz'.
	 */
	public java.lang.String getBvagrz(
	) {
		return this._bvagrz;
	}

	/**
	 * Returns the value of field 'bvagrzktext'.
	 * 
	 * @return the value of field 'Bvagrzktext'.
	 */
	public java.lang.String getBvagrzktext(
	) {
		return this._bvagrzktext;
	}

	/**
	 * Returns the value of field 'bvdatenhht'.
	 * 
	 * @return the value of field 'Bvdatenhht'.
	 */
	public java.lang.String getBvdatenhht(
	) {
		return this._bvdatenhht;
	}

	/**
	 * Returns the value of field 'bvebvart'.
	 * 
	 * @return the value of field 'Bvebvart'.
	 */
	public java.lang.String getBvebvart(
	) {
		return this._bvebvart;
	}

	/**
	 * Returns the value of field 'bvebvartktext'.
	 * 
	 * @return the value of field 'Bvebvartktext'.
	 */
	public java.lang.String getBvebvartktext(
	) {
		return this._bvebvartktext;
	}

	/**
	 * Returns the value of field 'bvebvbez'.
	 * 
	 * @return the value of field 'Bvebvbez'.
	 */
	public java.lang.String getBvebvbez(
	) {
		return this._bvebvbez;
	}

	/**
	 * Returns the value of field 'bvebvnr'.
	 * 
	 * @return the value of field 'Bvebvnr'.
	 */
	public java.lang.String getBvebvnr(
	) {
		return this._bvebvnr;
	}

	/**
	 * Returns the value of field 'bveghsstoffbez'.
	 * 
	 * @return the value of field 'Bveghsstoffbez'.
	 */
	public java.lang.String getBveghsstoffbez(
	) {
		return this._bveghsstoffbez;
	}

	/**
	 * Returns the value of field 'bveghsstoffnr'.
	 * 
	 * @return the value of field 'Bveghsstoffnr'.
	 */
	public java.lang.String getBveghsstoffnr(
	) {
		return this._bveghsstoffnr;
	}

	/**
	 * Returns the value of field 'bvejahr'.
	 * 
	 * @return the value of field 'Bvejahr'.
	 */
	public java.lang.String getBvejahr(
	) {
		return this._bvejahr;
	}

	/**
	 * Returns the value of field 'bvequellequellbez'.
	 * 
	 * @return the value of field 'Bvequellequellbez'.
	 */
	public java.lang.String getBvequellequellbez(
	) {
		return this._bvequellequellbez;
	}

	/**
	 * Returns the value of field 'bvequellequellnr'.
	 * 
	 * @return the value of field 'Bvequellequellnr'.
	 */
	public java.lang.String getBvequellequellnr(
	) {
		return this._bvequellequellnr;
	}

	/**
	 * Returns the value of field 'bvfeuchte'.
	 * 
	 * @return the value of field 'Bvfeuchte'.
	 */
	public java.lang.String getBvfeuchte(
	) {
		return this._bvfeuchte;
	}

	/**
	 * Returns the value of field 'bvgdauer'.
	 * 
	 * @return the value of field 'Bvgdauer'.
	 */
	public java.lang.String getBvgdauer(
	) {
		return this._bvgdauer;
	}

	/**
	 * Returns the value of field 'bvgeheim'.
	 * 
	 * @return the value of field 'Bvgeheim'.
	 */
	public java.lang.String getBvgeheim(
	) {
		return this._bvgeheim;
	}

	/**
	 * Returns the value of field 'bvgeheimb'.
	 * 
	 * @return the value of field 'Bvgeheimb'.
	 */
	public java.lang.String getBvgeheimb(
	) {
		return this._bvgeheimb;
	}

	/**
	 * Returns the value of field 'bvheizwert'.
	 * 
	 * @return the value of field 'Bvheizwert'.
	 */
	public java.lang.String getBvheizwert(
	) {
		return this._bvheizwert;
	}

	/**
	 * Returns the value of field 'bvintkey'.
	 * 
	 * @return the value of field 'Bvintkey'.
	 */
	public java.lang.String getBvintkey(
	) {
		return this._bvintkey;
	}

	/**
	 * Returns the value of field 'bvistgen'.
	 * 
	 * @return the value of field 'Bvistgen'.
	 */
	public java.lang.String getBvistgen(
	) {
		return this._bvistgen;
	}

	/**
	 * Returns the value of field 'bvkgehalt'.
	 * 
	 * @return the value of field 'Bvkgehalt'.
	 */
	public java.lang.String getBvkgehalt(
	) {
		return this._bvkgehalt;
	}

	/**
	 * Returns the value of field 'bvnrbeart'.
	 * 
	 * @return the value of field 'Bvnrbeart'.
	 */
	public java.lang.String getBvnrbeart(
	) {
		return this._bvnrbeart;
	}

	/**
	 * Returns the value of field 'bvnrbeartktext'.
	 * 
	 * @return the value of field 'Bvnrbeartktext'.
	 */
	public java.lang.String getBvnrbeartktext(
	) {
		return this._bvnrbeartktext;
	}

	/**
	 * Returns the value of field 'bvnrbetyp'.
	 * 
	 * @return the value of field 'Bvnrbetyp'.
	 */
	public java.lang.String getBvnrbetyp(
	) {
		return this._bvnrbetyp;
	}

	/**
	 * Returns the value of field 'bvnrbetypktext'.
	 * 
	 * @return the value of field 'Bvnrbetypktext'.
	 */
	public java.lang.String getBvnrbetypktext(
	) {
		return this._bvnrbetypktext;
	}

	/**
	 * Returns the value of field 'bvrefghs'.
	 * 
	 * @return the value of field 'Bvrefghs'.
	 */
	public java.lang.String getBvrefghs(
	) {
		return this._bvrefghs;
	}

	/**
	 * Returns the value of field 'bvrefkata'.
	 * 
	 * @return the value of field 'Bvrefkata'.
	 */
	public java.lang.String getBvrefkata(
	) {
		return this._bvrefkata;
	}

	/**
	 * Returns the value of field 'bvrefkey'.
	 * 
	 * @return the value of field 'Bvrefkey'.
	 */
	public java.lang.String getBvrefkey(
	) {
		return this._bvrefkey;
	}

	/**
	 * Returns the value of field 'bvrefkeyan'.
	 * 
	 * @return the value of field 'Bvrefkeyan'.
	 */
	public java.lang.String getBvrefkeyan(
	) {
		return this._bvrefkeyan;
	}

	/**
	 * Returns the value of field 'bvrefkeybe'.
	 * 
	 * @return the value of field 'Bvrefkeybe'.
	 */
	public java.lang.String getBvrefkeybe(
	) {
		return this._bvrefkeybe;
	}

	/**
	 * Returns the value of field 'bvrefque'.
	 * 
	 * @return the value of field 'Bvrefque'.
	 */
	public java.lang.String getBvrefque(
	) {
		return this._bvrefque;
	}

	/**
	 * Returns the value of field 'bvsgehalt'.
	 * 
	 * @return the value of field 'Bvsgehalt'.
	 */
	public java.lang.String getBvsgehalt(
	) {
		return this._bvsgehalt;
	}

	/**
	 * Returns the value of field 'bvstoffnr'.
	 * 
	 * @return the value of field 'Bvstoffnr'.
	 */
	public java.lang.String getBvstoffnr(
	) {
		return this._bvstoffnr;
	}

	/**
	 * Returns the value of field 'bvtemp'.
	 * 
	 * @return the value of field 'Bvtemp'.
	 */
	public java.lang.String getBvtemp(
	) {
		return this._bvtemp;
	}

	/**
	 * Returns the value of field 'bvtmenge'.
	 * 
	 * @return the value of field 'Bvtmenge'.
	 */
	public java.lang.String getBvtmenge(
	) {
		return this._bvtmenge;
	}

	/**
	 * Returns the value of field 'bvzustand'.
	 * 
	 * @return the value of field 'Bvzustand'.
	 */
	public java.lang.String getBvzustand(
	) {
		return this._bvzustand;
	}

	/**
	 * Returns the value of field 'bvzustandktext'.
	 * 
	 * @return the value of field 'Bvzustandktext'.
	 */
	public java.lang.String getBvzustandktext(
	) {
		return this._bvzustandktext;
	}

	/**
	 * Returns the value of field 'eemission'.
	 * 
	 * @return the value of field 'Eemission'.
	 */
	public Eemission getEemission(
	) {
		// Returns the held Eemission itself, not a copy, so changes made through it show up in
		// this Eebv. It is null until setEemission is called.
		return this._eemission;
	}

	/**
	 * Method getEquelle.
	 * 
	 * @param index
	 * @return the value of the Equelle at the given index
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public Equelle getEquelle(
			final int index)
	throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _equelleList.size()) {
			// The explicit check makes the message name the method and the valid range. With 3
			// entries, index 3 gives "getEquelle: Index value '3' not in range [0..2]". On an
			// empty list every index fails and the range reads [0..-1].
			throw new IndexOutOfBoundsException("getEquelle: Index value '" + index + "' not in range [0.." + (_equelleList.size() - 1) + "]");
		}

		// Every method of this class that puts into the private list takes an Equelle, and that is
		// what makes this cast hold.
		return (Equelle) _equelleList.get(index);
	}

	/**
	 * Method getEquelle.Returns the contents of the collection in
	 * an Array.  <p>Note:  Just in case the collection contents
	 * are changing in another thread, we pass a 0-length Array of
	 * the correct type into the API call.  This way we
	 * <i>know</i> that the Array returned is of exactly the
	 * correct length.
	 * 
	 * @return this collection as an Array
	 */
	public Equelle[] getEquelle(
	) {
		Equelle[] array = new Equelle[0];
		// toArray fills a new Equelle[] of exactly the list size, never null. For example, 4
		// entries give length 4 and an empty list gives length 0. The array is a separate copy of
		// the references, so replacing its slots leaves the list unchanged, but the Equelle
		// objects themselves are shared. Every element must be an Equelle or toArray throws
		// ArrayStoreException, because the raw list does not enforce the type itself.
		return (Equelle[]) _equelleList.toArray(array);
	}

	/**
	 * Method getEquelleCount.
	 * 
	 * @return the size of this collection
	 */
	public int getEquelleCount(
	) {
		return _equelleList.size();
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
	 * Returns the value of field 'refZeitLage'.
	 * 
	 * @return the value of field 'RefZeitLage'.
	 */
	public java.lang.String getRefZeitLage(
	) {
		return this._refZeitLage;
	}

	/**
	 * 
	 * 
	 * @return boolean
	 */
	public boolean isValid(
	) {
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
	 * Method iterateEquelle.
	 * 
	 * @return an Iterator over all possible elements in this
	 * collection
	 */
	public java.util.Iterator iterateEquelle(
	) {
		// The iterator runs over the live list, not a copy. Its remove() deletes from this Eebv.
		// Changing the list by any other route during iteration makes the next step throw
		// ConcurrentModificationException.
		return _equelleList.iterator();
	}

	/**
	 * 
	 * 
	 * @param out
	 * @throws org.exolab.castor.xml.MarshalException if object is
	 * null or if any SAXException is thrown during marshaling
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	 */
	public void marshal(
			final java.io.Writer out)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Castor writes this object to out as XML. The mapping follows the class's get and set
		// pairs or a Castor descriptor, so renaming an accessor can change the XML produced.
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
	 * @throws org.exolab.castor.xml.MarshalException if object is
	 * null or if any SAXException is thrown during marshaling
	 */
	public void marshal(
			final org.xml.sax.ContentHandler handler)
	throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Uses the same mapping as the Writer variant, but delivers SAX events to handler instead
		// of text.
		Marshaller.marshal(this, handler);
	}

	public void removeAllEquelle(
	) {
		_equelleList.clear();
	}

	/**
	 * Method removeEquelle.
	 * 
	 * @param vEquelle
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeEquelle(
			final Equelle vEquelle) {
		// Removes only the first entry for which equals is true, so a second occurrence stays.
		// When nothing matches it returns false and changes nothing.
		boolean removed = _equelleList.remove(vEquelle);
		return removed;
	}

	/**
	 * Method removeEquelleAt.
	 * 
	 * @param index
	 * @return the element removed from the collection
	 */
	public Equelle removeEquelleAt(
			final int index) {
		// This has no bounds check of its own; ArrayList throws IndexOutOfBoundsException for an
		// index below 0 or at or above the count. Entries after the removed one move down by one,
		// so indexes held by callers shift.
		java.lang.Object obj = _equelleList.remove(index);
		return (Equelle) obj;
	}

	/**
	 * Sets the value of field 'bvabgasvol'.
	 * 
	 * @param bvabgasvol the value of field 'bvabgasvol'.
	 */
	public void setBvabgasvol(
			final java.lang.String bvabgasvol) {
		this._bvabgasvol = bvabgasvol;
	}

	/**
	 * Sets the value of field 'bvaenddat'.
	 * 
	 * @param bvaenddat the value of field 'bvaenddat'.
	 */
	public void setBvaenddat(
			final java.lang.String bvaenddat) {
		this._bvaenddat = bvaenddat;
	}

	/**
	 * Sets the value of field 'bvagrnr1'.
	 * 
	 * @param bvagrnr1 the value of field 'bvagrnr1'.
	 */
	public void setBvagrnr1(
			final java.lang.String bvagrnr1) {
		this._bvagrnr1 = bvagrnr1;
	}

	/**
	 * Sets the value of field 'bvagrnr1ktext'.
	 * 
	 * @param bvagrnr1ktext the value of field 'bvagrnr1ktext'.
	 */
	public void setBvagrnr1ktext(
			final java.lang.String bvagrnr1ktext) {
		this._bvagrnr1ktext = bvagrnr1ktext;
	}

	/**
	 * Sets the value of field 'bvagrnr2'.
	 * 
	 * @param bvagrnr2 the value of field 'bvagrnr2'.
	 */
	public void setBvagrnr2(
			final java.lang.String bvagrnr2) {
		this._bvagrnr2 = bvagrnr2;
	}

	/**
	 * Sets the value of field 'bvagrnr2ktext'.
	 * 
	 * @param bvagrnr2ktext the value of field 'bvagrnr2ktext'.
	 */
	public void setBvagrnr2ktext(
			final java.lang.String bvagrnr2ktext) {
		this._bvagrnr2ktext = bvagrnr2ktext;
	}

	/**
	 * Sets the value of field 'bvagrnr3'.
	 * 
	 * @param bvagrnr3 the value of field 'bvagrnr3'.
	 */
	public void setBvagrnr3(
			final java.lang.String bvagrnr3) {
		this._bvagrnr3 = bvagrnr3;
	}

	/**
	 * Sets the value of field 'bvagrnr3ktext'.
	 * 
	 * @param bvagrnr3ktext the value of field 'bvagrnr3ktext'.
	 */
	public void setBvagrnr3ktext(
			final java.lang.String bvagrnr3ktext) {
		this._bvagrnr3ktext = bvagrnr3ktext;
	}

	/**
	 * Sets the value of field 'bvagrz'.
	 * 
	 * @param bvagrz the value of field 'bvagrz'.
	 */
	public void setBvagrz(
			final java.lang.String bvagrz) {
		this._bvagrz = bvagrz;
	}

	/**
	 * Sets the value of field 'bvagrzktext'.
	 * 
	 * @param bvagrzktext the value of field 'bvagrzktext'.
	 */
	public void setBvagrzktext(
			final java.lang.String bvagrzktext) {
		this._bvagrzktext = bvagrzktext;
	}

	/**
	 * Sets the value of field 'bvdatenhht'.
	 * 
	 * @param bvdatenhht the value of field 'bvdatenhht'.
	 */
	public void setBvdatenhht(
			final java.lang.String bvdatenhht) {
		this._bvdatenhht = bvdatenhht;
	}

	/**
	 * Sets the value of field 'bvebvart'.
	 * 
	 * @param bvebvart the value of field 'bvebvart'.
	 */
	public void setBvebvart(
			final java.lang.String bvebvart) {
		this._bvebvart = bvebvart;
	}

	/**
	 * Sets the value of field 'bvebvartktext'.
	 * 
	 * @param bvebvartktext the value of field 'bvebvartktext'.
	 */
	public void setBvebvartktext(
			final java.lang.String bvebvartktext) {
		this._bvebvartktext = bvebvartktext;
	}

	/**
	 * Sets the value of field 'bvebvbez'.
	 * 
	 * @param bvebvbez the value of field 'bvebvbez'.
	 */
	public void setBvebvbez(
			final java.lang.String bvebvbez) {
		this._bvebvbez = bvebvbez;
	}

	/**
	 * Sets the value of field 'bvebvnr'.
	 * 
	 * @param bvebvnr the value of field 'bvebvnr'.
	 */
	public void setBvebvnr(
			final java.lang.String bvebvnr) {
		this._bvebvnr = bvebvnr;
	}

	/**
	 * Sets the value of field 'bveghsstoffbez'.
	 * 
	 * @param bveghsstoffbez the value of field 'bveghsstoffbez'.
	 */
	public void setBveghsstoffbez(
			final java.lang.String bveghsstoffbez) {
		this._bveghsstoffbez = bveghsstoffbez;
	}

	/**
	 * Sets the value of field 'bveghsstoffnr'.
	 * 
	 * @param bveghsstoffnr the value of field 'bveghsstoffnr'.
	 */
	public void setBveghsstoffnr(
			final java.lang.String bveghsstoffnr) {
		this._bveghsstoffnr = bveghsstoffnr;
	}

	/**
	 * Sets the value of field 'bvejahr'.
	 * 
	 * @param bvejahr the value of field 'bvejahr'.
	 */
	public void setBvejahr(
			final java.lang.String bvejahr) {
		this._bvejahr = bvejahr;
	}

	/**
	 * Sets the value of field 'bvequellequellbez'.
	 * 
	 * @param bvequellequellbez the value of field
	 * 'bvequellequellbez'.
	 */
	public void setBvequellequellbez(
			final java.lang.String bvequellequellbez) {
		this._bvequellequellbez = bvequellequellbez;
	}

	/**
	 * Sets the value of field 'bvequellequellnr'.
	 * 
	 * @param bvequellequellnr the value of field
	 * 'bvequellequellnr'.
	 */
	public void setBvequellequellnr(
			final java.lang.String bvequellequellnr) {
		this._bvequellequellnr = bvequellequellnr;
	}

	/**
	 * Sets the value of field 'bvfeuchte'.
	 * 
	 * @param bvfeuchte the value of field 'bvfeuchte'.
	 */
	public void setBvfeuchte(
			final java.lang.String bvfeuchte) {
		this._bvfeuchte = bvfeuchte;
	}

	/**
	 * Sets the value of field 'bvgdauer'.
	 * 
	 * @param bvgdauer the value of field 'bvgdauer'.
	 */
	public void setBvgdauer(
			final java.lang.String bvgdauer) {
		this._bvgdauer = bvgdauer;
	}

	/**
	 * Sets the value of field 'bvgeheim'.
	 * 
	 * @param bvgeheim the value of field 'bvgeheim'.
	 */
	public void setBvgeheim(
			final java.lang.String bvgeheim) {
		this._bvgeheim = bvgeheim;
	}

	/**
	 * Sets the value of field 'bvgeheimb'.
	 * 
	 * @param bvgeheimb the value of field 'bvgeheimb'.
	 */
	public void setBvgeheimb(
			final java.lang.String bvgeheimb) {
		this._bvgeheimb = bvgeheimb;
	}

	/**
	 * Sets the value of field 'bvheizwert'.
	 * 
	 * @param bvheizwert the value of field 'bvheizwert'.
	 */
	public void setBvheizwert(
			final java.lang.String bvheizwert) {
		this._bvheizwert = bvheizwert;
	}

	/**
	 * Sets the value of field 'bvintkey'.
	 * 
	 * @param bvintkey the value of field 'bvintkey'.
	 */
	public void setBvintkey(
			final java.lang.String bvintkey) {
		this._bvintkey = bvintkey;
	}

	/**
	 * Sets the value of field 'bvistgen'.
	 * 
	 * @param bvistgen the value of field 'bvistgen'.
	 */
	public void setBvistgen(
			final java.lang.String bvistgen) {
		this._bvistgen = bvistgen;
	}

	/**
	 * Sets the value of field 'bvkgehalt'.
	 * 
	 * @param bvkgehalt the value of field 'bvkgehalt'.
	 */
	public void setBvkgehalt(
			final java.lang.String bvkgehalt) {
		this._bvkgehalt = bvkgehalt;
	}

	/**
	 * Sets the value of field 'bvnrbeart'.
	 * 
	 * @param bvnrbeart the value of field 'bvnrbeart'.
	 */
	public void setBvnrbeart(
			final java.lang.String bvnrbeart) {
		this._bvnrbeart = bvnrbeart;
	}

	/**
	 * Sets the value of field 'bvnrbeartktext'.
	 * 
	 * @param bvnrbeartktext the value of field 'bvnrbeartktext'.
	 */
	public void setBvnrbeartktext(
			final java.lang.String bvnrbeartktext) {
		this._bvnrbeartktext = bvnrbeartktext;
	}

	/**
	 * Sets the value of field 'bvnrbetyp'.
	 * 
	 * @param bvnrbetyp the value of field 'bvnrbetyp'.
	 */
	public void setBvnrbetyp(
			final java.lang.String bvnrbetyp) {
		this._bvnrbetyp = bvnrbetyp;
	}

	/**
	 * Sets the value of field 'bvnrbetypktext'.
	 * 
	 * @param bvnrbetypktext the value of field 'bvnrbetypktext'.
	 */
	public void setBvnrbetypktext(
			final java.lang.String bvnrbetypktext) {
		this._bvnrbetypktext = bvnrbetypktext;
	}

	/**
	 * Sets the value of field 'bvrefghs'.
	 * 
	 * @param bvrefghs the value of field 'bvrefghs'.
	 */
	public void setBvrefghs(
			final java.lang.String bvrefghs) {
		this._bvrefghs = bvrefghs;
	}

	/**
	 * Sets the value of field 'bvrefkata'.
	 * 
	 * @param bvrefkata the value of field 'bvrefkata'.
	 */
	public void setBvrefkata(
			final java.lang.String bvrefkata) {
		this._bvrefkata = bvrefkata;
	}

	/**
	 * Sets the value of field 'bvrefkey'.
	 * 
	 * @param bvrefkey the value of field 'bvrefkey'.
	 */
	public void setBvrefkey(
			final java.lang.String bvrefkey) {
		this._bvrefkey = bvrefkey;
	}

	/**
	 * Sets the value of field 'bvrefkeyan'.
	 * 
	 * @param bvrefkeyan the value of field 'bvrefkeyan'.
	 */
	public void setBvrefkeyan(
			final java.lang.String bvrefkeyan) {
		this._bvrefkeyan = bvrefkeyan;
	}

	/**
	 * Sets the value of field 'bvrefkeybe'.
	 * 
	 * @param bvrefkeybe the value of field 'bvrefkeybe'.
	 */
	public void setBvrefkeybe(
			final java.lang.String bvrefkeybe) {
		this._bvrefkeybe = bvrefkeybe;
	}

	/**
	 * Sets the value of field 'bvrefque'.
	 * 
	 * @param bvrefque the value of field 'bvrefque'.
	 */
	public void setBvrefque(
			final java.lang.String bvrefque) {
		this._bvrefque = bvrefque;
	}

	/**
	 * Sets the value of field 'bvsgehalt'.
	 * 
	 * @param bvsgehalt the value of field 'bvsgehalt'.
	 */
	public void setBvsgehalt(
			final java.lang.String bvsgehalt) {
		this._bvsgehalt = bvsgehalt;
	}

	/**
	 * Sets the value of field 'bvstoffnr'.
	 * 
	 * @param bvstoffnr the value of field 'bvstoffnr'.
	 */
	public void setBvstoffnr(
			final java.lang.String bvstoffnr) {
		this._bvstoffnr = bvstoffnr;
	}

	/**
	 * Sets the value of field 'bvtemp'.
	 * 
	 * @param bvtemp the value of field 'bvtemp'.
	 */
	public void setBvtemp(
			final java.lang.String bvtemp) {
		this._bvtemp = bvtemp;
	}

	/**
	 * Sets the value of field 'bvtmenge'.
	 * 
	 * @param bvtmenge the value of field 'bvtmenge'.
	 */
	public void setBvtmenge(
			final java.lang.String bvtmenge) {
		this._bvtmenge = bvtmenge;
	}

	/**
	 * Sets the value of field 'bvzustand'.
	 * 
	 * @param bvzustand the value of field 'bvzustand'.
	 */
	public void setBvzustand(
			final java.lang.String bvzustand) {
		this._bvzustand = bvzustand;
	}

	/**
	 * Sets the value of field 'bvzustandktext'.
	 * 
	 * @param bvzustandktext the value of field 'bvzustandktext'.
	 */
	public void setBvzustandktext(
			final java.lang.String bvzustandktext) {
		this._bvzustandktext = bvzustandktext;
	}

	/**
	 * Sets the value of field 'eemission'.
	 * 
	 * @param eemission the value of field 'eemission'.
	 */
	public void setEemission(
			final Eemission eemission) {
		// Stores the given reference as is. One Eemission can therefore be shared by several Eebv
		// objects, and later changes to it are seen by all of them.
		this._eemission = eemission;
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vEquelle
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void setEquelle(
			final int index,
			final Equelle vEquelle)
	throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _equelleList.size()) {
			// Uses the same bounds as getEquelle, so set can only replace an existing entry. An
			// index equal to the count throws here, so growing the list has to go through
			// addEquelle.
			throw new IndexOutOfBoundsException("setEquelle: Index value '" + index + "' not in range [0.." + (_equelleList.size() - 1) + "]");
		}

		_equelleList.set(index, vEquelle);
	}

	/**
	 * 
	 * 
	 * @param vEquelleArray
	 */
	public void setEquelle(
			final Equelle[] vEquelleArray) {
		//-- copy array
		_equelleList.clear();

		// The list is emptied first, so this replaces the whole collection rather than merging
		// into it, and an empty array leaves it empty. Elements are copied one by one in array
		// order, nulls and duplicates included. Later changes to the array do not reach the list.
		for (int i = 0; i < vEquelleArray.length; i++) {
			_equelleList.add(vEquelleArray[i]);
		}
	}

	/**
	 * Sets the value of field 'erstellt am'.
	 * 
	 * @param erstelltAm the value of field 'erstellt am'.
	 */
	public void setErstelltAm(String erstelltAm) {
		this._erstelltAm = erstelltAm;
	}

	/**
	 * Sets the value of field 'refZeitLage'.
	 * 
	 * @param refZeitLage the value of field 'refZeitLage'.
	 */
	public void setRefZeitLage(
			final java.lang.String refZeitLage) {
		this._refZeitLage = refZeitLage;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the constructed object
	 * @throws org.exolab.castor.xml.MarshalException if object is
	 * null or if any SAXException is thrown during marshaling
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	 */
	public static de.renrorel.bube.report.object.emissionserklaerung.Eebv unmarshal(
			final java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Always builds a new Eebv from the XML read from reader, never fills an existing one.
		// Fields whose elements are absent stay null, as the constructor leaves them. The cast
		// holds because Castor is asked for exactly this class.
		return (de.renrorel.bube.report.object.emissionserklaerung.Eebv) Unmarshaller.unmarshal(de.renrorel.bube.report.object.emissionserklaerung.Eebv.class, reader);
	}

	/**
	 * 
	 * 
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	 */
	public void validate(
	)
	throws org.exolab.castor.xml.ValidationException {
		// All rules come from Castor. This class adds no checks of its own, so even an Eebv with
		// every field null is judged by Castor alone.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
