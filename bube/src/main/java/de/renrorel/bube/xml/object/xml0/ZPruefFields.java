/*
 * Plain record of one entry with string fields, a change date and an int number, which callers
 * read and write through getters and setters and convert to and from XML through Castor. An int
 * cannot be null, so the number carries a separate flag: setNr raises it, deleteNr lowers it, and
 * hasNr tells whether _nr holds a value that was set.
 */
package de.renrorel.bube.xml.object.xml0;

import java.io.Serializable;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public class ZPruefFields implements Serializable {
	/**
	 * All String fields start as null, and none of the setters checks, trims or copies its
	 * argument.
	 */
	private java.lang.String _modul;

	private int _nr;

	/**
	 * True only after setNr; getNr alone cannot tell a stored 0 from a number that was never set,
	 * so check hasNr first.
	 */
	private boolean _has_nr;

	private java.lang.String _typ;

	private java.lang.String _kriterium;

	private java.lang.String _beschreibung;

	private java.lang.String _bland;

	private java.lang.String _jahrvon;

	private java.lang.String _jahrbis;

	/**
	 * The Date reference is stored and returned as is, so a caller that changes the Date object
	 * also changes this record.
	 */
	private java.util.Date _aenddat;

	private java.lang.String _xwhere;

	private java.lang.String _xjoin;

	private java.lang.String _xfields;

	public ZPruefFields() {
		super();
	}

	/**
	 * Lowers only the flag; _nr keeps its old value, so getNr still returns it after this call.
	 */
	public void deleteNr() {
		this._has_nr = false;
	}

	public java.util.Date getAenddat() {
		return this._aenddat;
	}

	public java.lang.String getBeschreibung() {
		return this._beschreibung;
	}

	public java.lang.String getBland() {
		return this._bland;
	}

	public java.lang.String getJahrbis() {
		return this._jahrbis;
	}

	public java.lang.String getJahrvon() {
		return this._jahrvon;
	}

	public java.lang.String getKriterium() {
		return this._kriterium;
	}

	public java.lang.String getModul() {
		return this._modul;
	}

	public int getNr() {
		return this._nr;
	}

	public java.lang.String getTyp() {
		return this._typ;
	}

	public java.lang.String getXfields() {
		return this._xfields;
	}

	public java.lang.String getXjoin() {
		return this._xjoin;
	}

	public java.lang.String getXwhere() {
		return this._xwhere;
	}

	public boolean hasNr() {
		return this._has_nr;
	}

	public boolean isValid() {
		try {
			validate();
		} catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	public void marshal(java.io.Writer out) throws MarshalException,
			ValidationException {
		Marshaller.marshal(this, out);
	}

	public void marshal(org.xml.sax.ContentHandler handler)
			throws java.io.IOException, MarshalException, ValidationException {
		Marshaller.marshal(this, handler);
	}

	public void setAenddat(java.util.Date aenddat) {
		this._aenddat = aenddat;
	}

	public void setBeschreibung(java.lang.String beschreibung) {
		this._beschreibung = beschreibung;
	}

	public void setBland(java.lang.String bland) {
		this._bland = bland;
	}

	public void setJahrbis(java.lang.String jahrbis) {
		this._jahrbis = jahrbis;
	}

	public void setJahrvon(java.lang.String jahrvon) {
		this._jahrvon = jahrvon;
	}

	public void setKriterium(java.lang.String kriterium) {
		this._kriterium = kriterium;
	}

	public void setModul(java.lang.String modul) {
		this._modul = modul;
	}

	/**
	 * Storing the value and raising the flag together keeps hasNr true for any number, 0 included.
	 */
	public void setNr(int nr) {
		this._nr = nr;
		this._has_nr = true;
	}

	public void setTyp(java.lang.String typ) {
		this._typ = typ;
	}

	public void setXfields(java.lang.String xfields) {
		this._xfields = xfields;
	}

	public void setXjoin(java.lang.String xjoin) {
		this._xjoin = xjoin;
	}

	public void setXwhere(java.lang.String xwhere) {
		this._xwhere = xwhere;
	}

	/**
	 * Builds a new record from the XML read from reader; Castor is asked for ZPruefFields.class,
	 * so the cast matches what it returns.
	 */
	public static ZPruefFields unmarshal(java.io.Reader reader)
			throws MarshalException, ValidationException {
		return (ZPruefFields) Unmarshaller.unmarshal(ZPruefFields.class,
				reader);
	}

	/**
	 * Checks this record against the rules Castor holds for its class, throwing
	 * ValidationException when one is broken.
	 */
	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}

}
