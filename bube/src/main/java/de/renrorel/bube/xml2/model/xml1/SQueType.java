package de.renrorel.bube.xml2.model.xml1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for s_que_Type complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "s_que_Type", propOrder = {

})
public class SQueType
{

	// As in SArbType, fields are bound directly, the empty propOrder allows any child order, and
	// an absent element leaves its field null. REFKAT, GREFSYS, AEND, JAHR and AENDDAT share
	// element names with SArbType. The Integer elements here, however, are RECHTS and HOCH rather
	// than RECHTSW and HOCHW, so code copying between the two types cannot rely on identical
	// names.
	@XmlElement(name = "REFKAT")
	protected String refkat;
	@XmlElement(name = "QUELLNR")
	protected String quellnr;
	@XmlElement(name = "QUELLBEZ")
	protected String quellbez;
	// Integer so that a missing RECHTS stays null rather than 0. Unboxing it into an int throws
	// NullPointerException.
	@XmlElement(name = "RECHTS")
	protected Integer rechts;
	// Same nullable rule as RECHTS, and set independently of it.
	@XmlElement(name = "HOCH")
	protected Integer hoch;
	@XmlElement(name = "GREFSYS")
	protected String grefsys;
	// FLAECHE and GEOMHOEH are kept as text, not numbers, so any numeric use needs parsing by the
	// caller.
	@XmlElement(name = "FLAECHE")
	protected String flaeche;
	@XmlElement(name = "GEOMHOEH")
	protected String geomhoeh;
	@XmlElement(name = "AEND")
	protected String aend;
	@XmlElement(name = "JAHR")
	protected String jahr;
	@XmlElement(name = "AENDDAT")
	protected String aenddat;

	/**
	 * Gets the value of the refkat property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getREFKAT()
	{
		return refkat;
	}

	/**
	 * Sets the value of the refkat property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setREFKAT( String value )
	{
		// Setters store the given value unchanged without validation. Passing null removes the
		// element from the next marshalled output.
		this.refkat = value;
	}

	/**
	 * Gets the value of the quellnr property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getQUELLNR()
	{
		return quellnr;
	}

	/**
	 * Sets the value of the quellnr property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setQUELLNR( String value )
	{
		this.quellnr = value;
	}

	/**
	 * Gets the value of the quellbez property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getQUELLBEZ()
	{
		return quellbez;
	}

	/**
	 * Sets the value of the quellbez property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setQUELLBEZ( String value )
	{
		this.quellbez = value;
	}

	/**
	 * Gets the value of the rechts property.
	 * 
	 * @return possible object is
	 *         {@link Integer }
	 */
	public Integer getRECHTS()
	{
		return rechts;
	}

	/**
	 * Sets the value of the rechts property.
	 * 
	 * @param value allowed object is
	 *              {@link Integer }
	 */
	public void setRECHTS( Integer value )
	{
		this.rechts = value;
	}

	/**
	 * Gets the value of the hoch property.
	 * 
	 * @return possible object is
	 *         {@link Integer }
	 */
	public Integer getHOCH()
	{
		return hoch;
	}

	/**
	 * Sets the value of the hoch property.
	 * 
	 * @param value allowed object is
	 *              {@link Integer }
	 */
	public void setHOCH( Integer value )
	{
		this.hoch = value;
	}

	/**
	 * Gets the value of the grefsys property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getGREFSYS()
	{
		return grefsys;
	}

	/**
	 * Sets the value of the grefsys property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setGREFSYS( String value )
	{
		this.grefsys = value;
	}

	/**
	 * Gets the value of the flaeche property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getFLAECHE()
	{
		return flaeche;
	}

	/**
	 * Sets the value of the flaeche property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setFLAECHE( String value )
	{
		this.flaeche = value;
	}

	/**
	 * Gets the value of the geomhoeh property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getGEOMHOEH()
	{
		return geomhoeh;
	}

	/**
	 * Sets the value of the geomhoeh property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setGEOMHOEH( String value )
	{
		this.geomhoeh = value;
	}

	/**
	 * Gets the value of the aend property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getAEND()
	{
		return aend;
	}

	/**
	 * Sets the value of the aend property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setAEND( String value )
	{
		this.aend = value;
	}

	/**
	 * Gets the value of the jahr property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getJAHR()
	{
		return jahr;
	}

	/**
	 * Sets the value of the jahr property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setJAHR( String value )
	{
		this.jahr = value;
	}

	/**
	 * Gets the value of the aenddat property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getAENDDAT()
	{
		return aenddat;
	}

	/**
	 * Sets the value of the aenddat property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setAENDDAT( String value )
	{
		this.aenddat = value;
	}

}
