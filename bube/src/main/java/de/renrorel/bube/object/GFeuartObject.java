/*
 * Small serializable entry made of intkey, refkey and the string feuartnr. intkey alone drives
 * equals, hashCode and compare, and reset restores the all-null state the no-argument constructor
 * starts from.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

public class GFeuartObject implements Comparator, Serializable, Cloneable {

	private static final long serialVersionUID = 5210146859312100398L;

	public static final String CLASS_KEY       = "GFeuartObject";

	//---- Members
	private Long               intkey          = null;
	private Long               refkey          = null;
	private String             feuartnr        = null;

	//---- GET ----------------------------------------------------------
	public Long getIntkey() {
		return intkey;
	}

	public Long getRefkey() {
		return refkey;
	}

	public String getFeuartnr() {
		return feuartnr;
	}

	//---- SET ----------------------------------------------------------

	public void setIntkey(Long intkey) {
		this.intkey = intkey;
	}

	public void setRefkey(Long refkey) {
		this.refkey = refkey;
	}

	public void setFeuartnr(String feuartnr) {
		this.feuartnr = feuartnr;
	}

	//---- Konstruktoren ------------------------------------------------

	public GFeuartObject() {

		reset();
	}

	/**
	 * Stores the three arguments as given, with no null checks; a null intkey makes the object
	 * equal to any other GFeuartObject with a null intkey.
	 */
	public GFeuartObject(Long intkey, Long refkey, String feuartnr) {

		this.intkey = intkey;
		this.refkey = refkey;
		this.feuartnr = feuartnr;
	}

	public void reset() {

		this.intkey = null;
		this.refkey = null;
		this.feuartnr = null;
	}

	//---- Clone Object -------------------------------------------------

	public GFeuartObject cloning() throws CloneNotSupportedException {

		// Shallow copy through Object.clone, which is enough because Long and String are
		// immutable; the copy equals the original.
		return (GFeuartObject) this.clone();
	}

	//---- Comparator: int compare(Object obj1, Object obj2) ------------

	@Override
	public int compare(Object obj1, Object obj2) {

		// Casts both arguments, so anything other than GFeuartObject throws ClassCastException;
		// ordering is delegated to BasicFunktionBean.compareLongValue on intkey.
		return BasicFunktionBean.compareLongValue(((GFeuartObject) obj1).intkey, ((GFeuartObject) obj2).intkey);
	}

	//---- Object: equals(Object obj) -----------------------------------

	@Override
	public boolean equals(Object obj) {

		if (!(obj instanceof GFeuartObject)) return false;
		return Objects.equals(this.intkey, ((GFeuartObject) obj).intkey);
	}

	//---- Object: hashCode() -------------------------------------------

	@Override
	public int hashCode() {

		return Objects.hashCode(this.intkey);
	}

	//--- to String
	@Override
	public String toString() {

		return "Eintrags-Objekt zur Verwaltung aller Daten für die GFeuart";
	}
}
