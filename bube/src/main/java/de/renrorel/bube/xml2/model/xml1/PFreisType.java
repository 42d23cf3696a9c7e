package de.renrorel.bube.xml2.model.xml1;

import javax.xml.bind.annotation.XmlAccessType;

/**
 * Maps p_freis_Type, one entry of the list in PBetriebType.PFreisRelation. FIELD access binds the
 * fields directly, and the empty propOrder allows the child elements in any order. Each is
 * optional, so a missing one leaves its field null and is omitted on marshal.
 */
@javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "p_freis_Type", propOrder = {

})
public class PFreisType {

	@javax.xml.bind.annotation.XmlElement(name = "REFKAT")
	protected String refkat;
	@javax.xml.bind.annotation.XmlElement(name = "MEDIUM")
	protected String medium;
	@javax.xml.bind.annotation.XmlElement(name = "STOFFNR")
	protected String stoffnr;
	// JFRACHT, VFRACHT, BIOFRACHT and BAMENGE are Strings. Their text is kept exactly as read,
	// with no numeric parsing, rounding or range check.
	@javax.xml.bind.annotation.XmlElement(name = "JFRACHT")
	protected String jfracht;
	@javax.xml.bind.annotation.XmlElement(name = "VFRACHT")
	protected String vfracht;
	@javax.xml.bind.annotation.XmlElement(name = "BIOFRACHT")
	protected String biofracht;
	@javax.xml.bind.annotation.XmlElement(name = "BAMENGE")
	protected String bamenge;
	@javax.xml.bind.annotation.XmlElement(name = "BESTIM")
	protected String bestim;
	@javax.xml.bind.annotation.XmlElement(name = "BVCODE")
	protected String bvcode;
	@javax.xml.bind.annotation.XmlElement(name = "BVMET")
	protected String bvmet;
	@javax.xml.bind.annotation.XmlElement(name = "MESSVERF")
	protected String messverf;
	// GEHEIM, GEHEIMK, GEHEIMD and BGEHEIMB reuse element names from PBetriebType, but these
	// values belong to this entry alone. Nothing in this class reads the enclosing record's
	// values.
	@javax.xml.bind.annotation.XmlElement(name = "GEHEIM")
	protected String geheim;
	@javax.xml.bind.annotation.XmlElement(name = "GEHEIMK")
	protected String geheimk;
	@javax.xml.bind.annotation.XmlElement(name = "GEHEIMD")
	protected String geheimd;
	@javax.xml.bind.annotation.XmlElement(name = "BGEHEIMB")
	protected String bgeheimb;
	@javax.xml.bind.annotation.XmlElement(name = "JAHR")
	protected String jahr;
	@javax.xml.bind.annotation.XmlElement(name = "AENDDAT")
	protected String aenddat;
	// BERECHNR is the only numeric field here. As an Integer its text must parse as an xs:int,
	// from -2147483648 to 2147483647, and null stands for an absent element rather than 0.
	@javax.xml.bind.annotation.XmlElement(name = "BERECHNR")
	protected Integer berechnr;

	/**
	 * Gets the value of the refkat property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getREFKAT() {
		// Accessor names follow the upper-case element names. JAXB ignores these methods under
		// FIELD access, so logic added here does not run on unmarshal or marshal.
		return refkat;
	}

	/**
	 * Sets the value of the refkat property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setREFKAT(String value) {
		refkat = value;
	}

	/**
	 * Gets the value of the medium property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getMEDIUM() {
		return medium;
	}

	/**
	 * Sets the value of the medium property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setMEDIUM(String value) {
		medium = value;
	}

	/**
	 * Gets the value of the stoffnr property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getSTOFFNR() {
		return stoffnr;
	}

	/**
	 * Sets the value of the stoffnr property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setSTOFFNR(String value) {
		stoffnr = value;
	}

	/**
	 * Gets the value of the jfracht property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getJFRACHT() {
		return jfracht;
	}

	/**
	 * Sets the value of the jfracht property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setJFRACHT(String value) {
		jfracht = value;
	}

	/**
	 * Gets the value of the vfracht property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getVFRACHT() {
		return vfracht;
	}

	/**
	 * Sets the value of the vfracht property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setVFRACHT(String value) {
		vfracht = value;
	}

	/**
	 * Gets the value of the biofracht property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBIOFRACHT() {
		return biofracht;
	}

	/**
	 * Sets the value of the biofracht property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBIOFRACHT(String value) {
		biofracht = value;
	}

	/**
	 * Gets the value of the bamenge property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBAMENGE() {
		return bamenge;
	}

	/**
	 * Sets the value of the bamenge property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBAMENGE(String value) {
		bamenge = value;
	}

	/**
	 * Gets the value of the bestim property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBESTIM() {
		return bestim;
	}

	/**
	 * Sets the value of the bestim property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBESTIM(String value) {
		bestim = value;
	}

	/**
	 * Gets the value of the bvcode property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBVCODE() {
		return bvcode;
	}

	/**
	 * Sets the value of the bvcode property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBVCODE(String value) {
		bvcode = value;
	}

	/**
	 * Gets the value of the bvmet property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBVMET() {
		return bvmet;
	}

	/**
	 * Sets the value of the bvmet property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBVMET(String value) {
		bvmet = value;
	}

	/**
	 * Gets the value of the messverf property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getMESSVERF() {
		return messverf;
	}

	/**
	 * Sets the value of the messverf property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setMESSVERF(String value) {
		messverf = value;
	}

	/**
	 * Gets the value of the geheim property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getGEHEIM() {
		return geheim;
	}

	/**
	 * Sets the value of the geheim property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setGEHEIM(String value) {
		geheim = value;
	}

	/**
	 * Gets the value of the geheimk property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getGEHEIMK() {
		return geheimk;
	}

	/**
	 * Sets the value of the geheimk property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setGEHEIMK(String value) {
		geheimk = value;
	}

	/**
	 * Gets the value of the geheimd property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getGEHEIMD() {
		return geheimd;
	}

	/**
	 * Sets the value of the geheimd property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setGEHEIMD(String value) {
		geheimd = value;
	}

	/**
	 * Gets the value of the bgeheimb property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBGEHEIMB() {
		return bgeheimb;
	}

	/**
	 * Sets the value of the bgeheimb property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBGEHEIMB(String value) {
		bgeheimb = value;
	}

	/**
	 * Gets the value of the jahr property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getJAHR() {
		return jahr;
	}

	/**
	 * Sets the value of the jahr property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setJAHR(String value) {
		jahr = value;
	}

	/**
	 * Gets the value of the aenddat property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getAENDDAT() {
		return aenddat;
	}

	/**
	 * Sets the value of the aenddat property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setAENDDAT(String value) {
		aenddat = value;
	}

	/**
	 * Gets the value of the berechnr property.
	 *
	 * @return possible object is {@link Integer }
	 *
	 */
	public Integer getBERECHNR() {
		// Returns null when BERECHNR was absent. Unboxing into an int without a null test throws a
		// NullPointerException.
		return berechnr;
	}

	/**
	 * Sets the value of the berechnr property.
	 *
	 * @param value
	 *            allowed object is {@link Integer }
	 *
	 */
	public void setBERECHNR(Integer value) {
		// Null clears the value and drops BERECHNR from marshalled output.
		berechnr = value;
	}

}
