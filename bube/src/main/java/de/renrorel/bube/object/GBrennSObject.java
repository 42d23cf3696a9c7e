/*
 * Serializable value object for one entry, identified by intkey and linked through refkey. It
 * carries twelve numbered sgehalt BigDecimal values, twelve numbered sabgrad BigDecimal values and
 * the string ausngrund. equals, hashCode and the Comparator method read only intkey, so the other
 * twenty-six values never affect set membership, map lookup or sort order. An instance also serves
 * as its own Comparator, cloning gives a field-by-field copy, and reset returns the object to the
 * all-null state the no-argument constructor produces.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Objects;

/**
 * Comparator is used in its raw form, so compare takes plain Objects and casts them itself; the
 * instance acting as comparator uses none of its own state.
 */
public class GBrennSObject implements Comparator, Serializable, Cloneable {

	/**
	 * Kept fixed so serialized forms stay compatible across recompiles; changing it makes
	 * previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 3960028503151868638L;

	/**
	 * Equals the simple class name; nothing in this class reads it.
	 */
	public static final String CLASS_KEY       = "GBrennSObject";

	//---- Members
	private Long               intkey     = null;
	/**
	 * Stored alongside intkey but, unlike intkey, plays no part in equals, hashCode or compare.
	 */
	private Long               refkey     = null;
	/**
	 * The sgehalt and sabgrad series each hold twelve values suffixed 01 to 12; every one starts
	 * null and has a plain getter and setter with no range or scale checks.
	 */
	private BigDecimal         sgehalt01  = null;
	private BigDecimal         sgehalt02  = null;
	private BigDecimal         sgehalt03  = null;
	private BigDecimal         sgehalt04  = null;
	private BigDecimal         sgehalt05  = null;
	private BigDecimal         sgehalt06  = null;
	private BigDecimal         sgehalt07  = null;
	private BigDecimal         sgehalt08  = null;
	private BigDecimal         sgehalt09  = null;
	private BigDecimal         sgehalt10  = null;
	private BigDecimal         sgehalt11  = null;
	private BigDecimal         sgehalt12  = null;
	private BigDecimal         sabgrad01  = null;
	private BigDecimal         sabgrad02  = null;
	private BigDecimal         sabgrad03  = null;
	private BigDecimal         sabgrad04  = null;
	private BigDecimal         sabgrad05  = null;
	private BigDecimal         sabgrad06  = null;
	private BigDecimal         sabgrad07  = null;
	private BigDecimal         sabgrad08  = null;
	private BigDecimal         sabgrad09  = null;
	private BigDecimal         sabgrad10  = null;
	private BigDecimal         sabgrad11  = null;
	private BigDecimal         sabgrad12  = null;
	private String             ausngrund  = null;

	//---- GET ----------------------------------------------------------
	public Long getIntkey() {
		return intkey;
	}

	public Long getRefkey() {
		return refkey;
	}

	public BigDecimal getSgehalt01() {
		return sgehalt01;
	}

	public BigDecimal getSgehalt02() {
		return sgehalt02;
	}

	public BigDecimal getSgehalt03() {
		return sgehalt03;
	}

	public BigDecimal getSgehalt04() {
		return sgehalt04;
	}

	public BigDecimal getSgehalt05() {
		return sgehalt05;
	}

	public BigDecimal getSgehalt06() {
		return sgehalt06;
	}

	public BigDecimal getSgehalt07() {
		return sgehalt07;
	}

	public BigDecimal getSgehalt08() {
		return sgehalt08;
	}

	public BigDecimal getSgehalt09() {
		return sgehalt09;
	}

	public BigDecimal getSgehalt10() {
		return sgehalt10;
	}

	public BigDecimal getSgehalt11() {
		return sgehalt11;
	}

	public BigDecimal getSgehalt12() {
		return sgehalt12;
	}
	public BigDecimal getSabgrad01() {
		return sabgrad01;
	}

	public BigDecimal getSabgrad02() {
		return sabgrad02;
	}

	public BigDecimal getSabgrad03() {
		return sabgrad03;
	}

	public BigDecimal getSabgrad04() {
		return sabgrad04;
	}

	public BigDecimal getSabgrad05() {
		return sabgrad05;
	}

	public BigDecimal getSabgrad06() {
		return sabgrad06;
	}

	public BigDecimal getSabgrad07() {
		return sabgrad07;
	}

	public BigDecimal getSabgrad08() {
		return sabgrad08;
	}

	public BigDecimal getSabgrad09() {
		return sabgrad09;
	}

	public BigDecimal getSabgrad10() {
		return sabgrad10;
	}

	public BigDecimal getSabgrad11() {
		return sabgrad11;
	}
	public BigDecimal getSabgrad12() {
		return sabgrad12;
	}
	public String getAusngrund() {
		return ausngrund;
	}

	//---- SET ----------------------------------------------------------

	public void setIntkey(Long intkey) {
		this.intkey = intkey;
	}

	public void setRefkey(Long refkey) {
		this.refkey = refkey;
	}

	public void setSgehalt01(BigDecimal sgehalt01) {
		this.sgehalt01 = sgehalt01;
	}

	public void setSgehalt02(BigDecimal sgehalt02) {
		this.sgehalt02 = sgehalt02;
	}

	public void setSgehalt03(BigDecimal sgehalt03) {
		this.sgehalt03 = sgehalt03;
	}

	public void setSgehalt04(BigDecimal sgehalt04) {
		this.sgehalt04 = sgehalt04;
	}

	public void setSgehalt05(BigDecimal sgehalt05) {
		this.sgehalt05 = sgehalt05;
	}

	public void setSgehalt06(BigDecimal sgehalt06) {
		this.sgehalt06 = sgehalt06;
	}

	public void setSgehalt07(BigDecimal sgehalt07) {
		this.sgehalt07 = sgehalt07;
	}

	public void setSgehalt08(BigDecimal sgehalt08) {
		this.sgehalt08 = sgehalt08;
	}

	public void setSgehalt09(BigDecimal sgehalt09) {
		this.sgehalt09 = sgehalt09;
	}

	public void setSgehalt10(BigDecimal sgehalt10) {
		this.sgehalt10 = sgehalt10;
	}

	public void setSgehalt11(BigDecimal sgehalt11) {
		this.sgehalt11 = sgehalt11;
	}

	public void setSgehalt12(BigDecimal sgehalt12) {
		this.sgehalt12 = sgehalt12;
	}

	public void setSabgrad01(BigDecimal sabgrad01) {
		this.sabgrad01 = sabgrad01;
	}

	public void setSabgrad02(BigDecimal sabgrad02) {
		this.sabgrad02 = sabgrad02;
	}

	public void setSabgrad03(BigDecimal sabgrad03) {
		this.sabgrad03 = sabgrad03;
	}

	public void setSabgrad04(BigDecimal sabgrad04) {
		this.sabgrad04 = sabgrad04;
	}

	public void setSabgrad05(BigDecimal sabgrad05) {
		this.sabgrad05 = sabgrad05;
	}

	public void setSabgrad06(BigDecimal sabgrad06) {
		this.sabgrad06 = sabgrad06;
	}

	public void setSabgrad07(BigDecimal sabgrad07) {
		this.sabgrad07 = sabgrad07;
	}

	public void setSabgrad08(BigDecimal sabgrad08) {
		this.sabgrad08 = sabgrad08;
	}

	public void setSabgrad09(BigDecimal sabgrad09) {
		this.sabgrad09 = sabgrad09;
	}

	public void setSabgrad10(BigDecimal sabgrad10) {
		this.sabgrad10 = sabgrad10;
	}

	public void setSabgrad11(BigDecimal sabgrad11) {
		this.sabgrad11 = sabgrad11;
	}

	public void setSabgrad12(BigDecimal sabgrad12) {
		this.sabgrad12 = sabgrad12;
	}

	public void setAusngrund(String ausngrund) {
		this.ausngrund = ausngrund;
	}
	//---- Konstruktoren ------------------------------------------------
	public GBrennSObject() {

		// reset repeats the field initializers here, so a fresh instance and a reused one reach
		// the same all-null state.
		reset();
	}

	/**
	 * Takes the arguments in field order: intkey, refkey, sgehalt01 to 12, sabgrad01 to 12, then
	 * ausngrund. All twenty-four numeric parameters share the type BigDecimal, so swapping two
	 * positions still compiles. BigDecimal is immutable, so storing the references directly is
	 * enough.
	 */
	public GBrennSObject(Long intkey, Long refkey, BigDecimal sgehalt01, BigDecimal sgehalt02, BigDecimal sgehalt03, BigDecimal sgehalt04,
	                     BigDecimal sgehalt05, BigDecimal sgehalt06, BigDecimal sgehalt07, BigDecimal sgehalt08, BigDecimal sgehalt09,
	                     BigDecimal sgehalt10, BigDecimal sgehalt11, BigDecimal sgehalt12, BigDecimal sabgrad01, BigDecimal sabgrad02,
	                     BigDecimal sabgrad03, BigDecimal sabgrad04, BigDecimal sabgrad05, BigDecimal sabgrad06, BigDecimal sabgrad07,
	                     BigDecimal sabgrad08, BigDecimal sabgrad09, BigDecimal sabgrad10, BigDecimal sabgrad11, BigDecimal sabgrad12,
	                     String ausngrund) {

		this.intkey = intkey;
		this.refkey = refkey;
		this.sgehalt01 = sgehalt01;
		this.sgehalt02 = sgehalt02;
		this.sgehalt03 = sgehalt03;
		this.sgehalt04 = sgehalt04;
		this.sgehalt05 = sgehalt05;
		this.sgehalt06 = sgehalt06;
		this.sgehalt07 = sgehalt07;
		this.sgehalt08 = sgehalt08;
		this.sgehalt09 = sgehalt09;
		this.sgehalt10 = sgehalt10;
		this.sgehalt11 = sgehalt11;
		this.sgehalt12 = sgehalt12;
		this.sabgrad01 = sabgrad01;
		this.sabgrad02 = sabgrad02;
		this.sabgrad03 = sabgrad03;
		this.sabgrad04 = sabgrad04;
		this.sabgrad05 = sabgrad05;
		this.sabgrad06 = sabgrad06;
		this.sabgrad07 = sabgrad07;
		this.sabgrad08 = sabgrad08;
		this.sabgrad09 = sabgrad09;
		this.sabgrad10 = sabgrad10;
		this.sabgrad11 = sabgrad11;
		this.sabgrad12 = sabgrad12;
		this.ausngrund = ausngrund;
	}

	/**
	 * Nulls all twenty-seven fields, intkey included, so after a reset the object equals every
	 * other instance whose intkey is null and hashes to 0.
	 */
	public void reset() {

		this.intkey = null;
		this.refkey = null;
		this.sgehalt01 = null;
		this.sgehalt02 = null;
		this.sgehalt03 = null;
		this.sgehalt04 = null;
		this.sgehalt05 = null;
		this.sgehalt06 = null;
		this.sgehalt07 = null;
		this.sgehalt08 = null;
		this.sgehalt09 = null;
		this.sgehalt10 = null;
		this.sgehalt11 = null;
		this.sgehalt12 = null;
		this.sabgrad01 = null;
		this.sabgrad02 = null;
		this.sabgrad03 = null;
		this.sabgrad04 = null;
		this.sabgrad05 = null;
		this.sabgrad06 = null;
		this.sabgrad07 = null;
		this.sabgrad08 = null;
		this.sabgrad09 = null;
		this.sabgrad10 = null;
		this.sabgrad11 = null;
		this.sabgrad12 = null;
		this.ausngrund = null;
	}

	//---- Clone Object -------------------------------------------------

	public GBrennSObject cloning() throws CloneNotSupportedException {

		// The class implements Cloneable, so Object.clone makes a shallow field-by-field copy.
		// Sharing references is harmless because every field is a Long, BigDecimal or String, all
		// immutable. The copy keeps the same intkey and therefore equals the original.
		return (GBrennSObject) this.clone();
	}

	//---- Comparator: int compare(Object obj1, Object obj2) ------------

	@Override
	public int compare(Object obj1, Object obj2) {

		// Both arguments must be GBrennSObject instances or the casts throw ClassCastException;
		// the ordering comes entirely from BasicFunktionBean.compareLongValue applied to the two
		// intkey values.
		return BasicFunktionBean.compareLongValue(((GBrennSObject) obj1).intkey, ((GBrennSObject) obj2).intkey);
	}

	//---- Object: equals(Object obj) -----------------------------------

	@Override
	public boolean equals(Object obj) {

		// instanceof rejects null and unrelated types and accepts subclasses; Objects.equals then
		// treats two null intkey values as equal.
		if (!(obj instanceof GBrennSObject)) return false;
		return Objects.equals(this.intkey, ((GBrennSObject) obj).intkey);
	}

	@Override
	public int hashCode() {

		// Built from intkey only, the same field equals uses, so equal objects share a hash; a
		// null intkey gives 0. Changing intkey while the object is a HashSet element or HashMap
		// key leaves it unreachable there.
		return Objects.hashCode(this.intkey);
	}

	//--- to String
	@Override
	public String toString() {

		// Returns the same fixed text for every instance and includes no field values, so printed
		// output cannot tell two entries apart.
		return "Eintrags-Objekt zur Verwaltung aller Daten für die GBrennS";
	}

}
