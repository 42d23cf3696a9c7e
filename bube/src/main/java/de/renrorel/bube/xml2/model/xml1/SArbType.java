package de.renrorel.bube.xml2.model.xml1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for s_arb_Type complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "s_arb_Type", propOrder = {

})
public class SArbType
{

	// With field access, JAXB reads and writes these fields directly and ignores the getters and
	// setters, so element names come only from these annotations. Names are matched
	// case-sensitively. Because the type's propOrder is empty, the children may appear in any
	// order, and a missing element leaves its field null.
	@XmlElement(name = "REFKAT")
	protected String refkat;
	@XmlElement(name = "LAND")
	protected String land;
	@XmlElement(name = "BEHNR")
	protected String behnr;
	@XmlElement(name = "ASTNR")
	protected String astnr;
	@XmlElement(name = "AKZ")
	protected String akz;
	@XmlElement(name = "BNAME1")
	protected String bname1;
	@XmlElement(name = "BNAME2")
	protected String bname2;
	@XmlElement(name = "BSTRASSE")
	protected String bstrasse;
	@XmlElement(name = "BNR")
	protected String bnr;
	// Kept as a String like every field except RECHTSW and HOCHW, so the text passes through
	// unchanged. A value of "01234" keeps its leading zero, which an Integer field would turn into
	// 1234.
	@XmlElement(name = "BPLZSTR")
	protected String bplzstr;
	@XmlElement(name = "BORT")
	protected String bort;
	@XmlElement(name = "BORTST")
	protected String bortst;
	@XmlElement(name = "BPLZF")
	protected String bplzf;
	@XmlElement(name = "BPFACH")
	protected String bpfach;
	@XmlElement(name = "BGEHEIMK")
	protected String bgeheimk;
	@XmlElement(name = "NAME1")
	protected String name1;
	@XmlElement(name = "NAME2")
	protected String name2;
	@XmlElement(name = "STRASSE")
	protected String strasse;
	@XmlElement(name = "NR")
	protected String nr;
	@XmlElement(name = "PLZSTR")
	protected String plzstr;
	@XmlElement(name = "ORT")
	protected String ort;
	@XmlElement(name = "GEMDE")
	protected String gemde;
	@XmlElement(name = "ORTST")
	protected String ortst;
	@XmlElement(name = "PLZF")
	protected String plzf;
	@XmlElement(name = "PFACH")
	protected String pfach;
	@XmlElement(name = "EMAIL")
	protected String email;
	@XmlElement(name = "GEHEIMH")
	protected String geheimh;
	// Integer rather than int, so an absent RECHTSW stays null instead of becoming 0. Unboxing the
	// getter result into an int throws NullPointerException when the element was missing.
	@XmlElement(name = "RECHTSW")
	protected Integer rechtsw;
	// Same nullable Integer rule as RECHTSW. The two are bound independently, so one can hold a
	// value while the other is null.
	@XmlElement(name = "HOCHW")
	protected Integer hochw;
	@XmlElement(name = "GREFSYS")
	protected String grefsys;
	@XmlElement(name = "NACE")
	protected String nace;
	@XmlElement(name = "FLEZGEB")
	protected String flezgeb;
	@XmlElement(name = "GEWAES")
	protected String gewaes;
	@XmlElement(name = "KENNNR")
	protected String kennnr;
	@XmlElement(name = "EINLEITNR")
	protected String einleitnr;
	@XmlElement(name = "ERZEUGNR")
	protected String erzeugnr;
	@XmlElement(name = "BEMERK")
	protected String bemerk;
	@XmlElement(name = "AEND")
	protected String aend;
	@XmlElement(name = "AASTNR")
	protected String aastnr;
	@XmlElement(name = "ABEHNR")
	protected String abehnr;
	@XmlElement(name = "AKENNNR")
	protected String akennnr;
	// JAHR and AENDDAT are raw text with no date or number parsing here. Any format check or
	// conversion has to happen in the caller, and text in any form is accepted on unmarshal.
	@XmlElement(name = "JAHR")
	protected String jahr;
	@XmlElement(name = "AENDDAT")
	protected String aenddat;
	// Null when the input has no s_anl_Relation element. That differs from a wrapper that is
	// present but holds no s_anl children. Code that walks the children must check this field
	// first, because only the inner list getter guards against null.
	@XmlElement(name = "s_anl_Relation")
	protected SAnlRelation sAnlRelation;
	// Same null-versus-empty rule as s_anl_Relation, applied to the s_que children.
	@XmlElement(name = "s_que_Relation")
	protected SQueRelation sQueRelation;

	/**
	 * Gets the value of the refkat property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getREFKAT()
	{
		// Each getter returns the field exactly as stored. Each setter stores the given reference
		// with no check or conversion, and a null value makes the element disappear on the next
		// marshal.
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
		this.refkat = value;
	}

	/**
	 * Gets the value of the land property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getLAND()
	{
		return land;
	}

	/**
	 * Sets the value of the land property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setLAND( String value )
	{
		this.land = value;
	}

	/**
	 * Gets the value of the behnr property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getBEHNR()
	{
		return behnr;
	}

	/**
	 * Sets the value of the behnr property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setBEHNR( String value )
	{
		this.behnr = value;
	}

	/**
	 * Gets the value of the astnr property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getASTNR()
	{
		return astnr;
	}

	/**
	 * Sets the value of the astnr property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setASTNR( String value )
	{
		this.astnr = value;
	}

	/**
	 * Gets the value of the akz property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getAKZ()
	{
		return akz;
	}

	/**
	 * Sets the value of the akz property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setAKZ( String value )
	{
		this.akz = value;
	}

	/**
	 * Gets the value of the bname1 property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getBNAME1()
	{
		return bname1;
	}

	/**
	 * Sets the value of the bname1 property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setBNAME1( String value )
	{
		this.bname1 = value;
	}

	/**
	 * Gets the value of the bname2 property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getBNAME2()
	{
		return bname2;
	}

	/**
	 * Sets the value of the bname2 property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setBNAME2( String value )
	{
		this.bname2 = value;
	}

	/**
	 * Gets the value of the bstrasse property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getBSTRASSE()
	{
		return bstrasse;
	}

	/**
	 * Sets the value of the bstrasse property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setBSTRASSE( String value )
	{
		this.bstrasse = value;
	}

	/**
	 * Gets the value of the bnr property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getBNR()
	{
		return bnr;
	}

	/**
	 * Sets the value of the bnr property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setBNR( String value )
	{
		this.bnr = value;
	}

	/**
	 * Gets the value of the bplzstr property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getBPLZSTR()
	{
		return bplzstr;
	}

	/**
	 * Sets the value of the bplzstr property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setBPLZSTR( String value )
	{
		this.bplzstr = value;
	}

	/**
	 * Gets the value of the bort property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getBORT()
	{
		return bort;
	}

	/**
	 * Sets the value of the bort property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setBORT( String value )
	{
		this.bort = value;
	}

	/**
	 * Gets the value of the bortst property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getBORTST()
	{
		return bortst;
	}

	/**
	 * Sets the value of the bortst property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setBORTST( String value )
	{
		this.bortst = value;
	}

	/**
	 * Gets the value of the bplzf property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getBPLZF()
	{
		return bplzf;
	}

	/**
	 * Sets the value of the bplzf property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setBPLZF( String value )
	{
		this.bplzf = value;
	}

	/**
	 * Gets the value of the bpfach property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getBPFACH()
	{
		return bpfach;
	}

	/**
	 * Sets the value of the bpfach property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setBPFACH( String value )
	{
		this.bpfach = value;
	}

	/**
	 * Gets the value of the bgeheimk property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getBGEHEIMK()
	{
		return bgeheimk;
	}

	/**
	 * Sets the value of the bgeheimk property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setBGEHEIMK( String value )
	{
		this.bgeheimk = value;
	}

	/**
	 * Gets the value of the name1 property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getNAME1()
	{
		return name1;
	}

	/**
	 * Sets the value of the name1 property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setNAME1( String value )
	{
		this.name1 = value;
	}

	/**
	 * Gets the value of the name2 property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getNAME2()
	{
		return name2;
	}

	/**
	 * Sets the value of the name2 property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setNAME2( String value )
	{
		this.name2 = value;
	}

	/**
	 * Gets the value of the strasse property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getSTRASSE()
	{
		return strasse;
	}

	/**
	 * Sets the value of the strasse property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setSTRASSE( String value )
	{
		this.strasse = value;
	}

	/**
	 * Gets the value of the nr property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getNR()
	{
		return nr;
	}

	/**
	 * Sets the value of the nr property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setNR( String value )
	{
		this.nr = value;
	}

	/**
	 * Gets the value of the plzstr property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getPLZSTR()
	{
		return plzstr;
	}

	/**
	 * Sets the value of the plzstr property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setPLZSTR( String value )
	{
		this.plzstr = value;
	}

	/**
	 * Gets the value of the ort property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getORT()
	{
		return ort;
	}

	/**
	 * Sets the value of the ort property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setORT( String value )
	{
		this.ort = value;
	}

	/**
	 * Gets the value of the gemde property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getGEMDE()
	{
		return gemde;
	}

	/**
	 * Sets the value of the gemde property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setGEMDE( String value )
	{
		this.gemde = value;
	}

	/**
	 * Gets the value of the ortst property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getORTST()
	{
		return ortst;
	}

	/**
	 * Sets the value of the ortst property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setORTST( String value )
	{
		this.ortst = value;
	}

	/**
	 * Gets the value of the plzf property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getPLZF()
	{
		return plzf;
	}

	/**
	 * Sets the value of the plzf property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setPLZF( String value )
	{
		this.plzf = value;
	}

	/**
	 * Gets the value of the pfach property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getPFACH()
	{
		return pfach;
	}

	/**
	 * Sets the value of the pfach property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setPFACH( String value )
	{
		this.pfach = value;
	}

	/**
	 * Gets the value of the email property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getEMAIL()
	{
		return email;
	}

	/**
	 * Sets the value of the email property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setEMAIL( String value )
	{
		this.email = value;
	}

	/**
	 * Gets the value of the geheimh property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getGEHEIMH()
	{
		return geheimh;
	}

	/**
	 * Sets the value of the geheimh property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setGEHEIMH( String value )
	{
		this.geheimh = value;
	}

	/**
	 * Gets the value of the rechtsw property.
	 * 
	 * @return possible object is
	 *         {@link Integer }
	 */
	public Integer getRECHTSW()
	{
		return rechtsw;
	}

	/**
	 * Sets the value of the rechtsw property.
	 * 
	 * @param value allowed object is
	 *              {@link Integer }
	 */
	public void setRECHTSW( Integer value )
	{
		this.rechtsw = value;
	}

	/**
	 * Gets the value of the hochw property.
	 * 
	 * @return possible object is
	 *         {@link Integer }
	 */
	public Integer getHOCHW()
	{
		return hochw;
	}

	/**
	 * Sets the value of the hochw property.
	 * 
	 * @param value allowed object is
	 *              {@link Integer }
	 */
	public void setHOCHW( Integer value )
	{
		this.hochw = value;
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
	 * Gets the value of the nace property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getNACE()
	{
		return nace;
	}

	/**
	 * Sets the value of the nace property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setNACE( String value )
	{
		this.nace = value;
	}

	/**
	 * Gets the value of the flezgeb property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getFLEZGEB()
	{
		return flezgeb;
	}

	/**
	 * Sets the value of the flezgeb property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setFLEZGEB( String value )
	{
		this.flezgeb = value;
	}

	/**
	 * Gets the value of the gewaes property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getGEWAES()
	{
		return gewaes;
	}

	/**
	 * Sets the value of the gewaes property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setGEWAES( String value )
	{
		this.gewaes = value;
	}

	/**
	 * Gets the value of the kennnr property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getKENNNR()
	{
		return kennnr;
	}

	/**
	 * Sets the value of the kennnr property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setKENNNR( String value )
	{
		this.kennnr = value;
	}

	/**
	 * Gets the value of the einleitnr property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getEINLEITNR()
	{
		return einleitnr;
	}

	/**
	 * Sets the value of the einleitnr property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setEINLEITNR( String value )
	{
		this.einleitnr = value;
	}

	/**
	 * Gets the value of the erzeugnr property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getERZEUGNR()
	{
		return erzeugnr;
	}

	/**
	 * Sets the value of the erzeugnr property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setERZEUGNR( String value )
	{
		this.erzeugnr = value;
	}

	/**
	 * Gets the value of the bemerk property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getBEMERK()
	{
		return bemerk;
	}

	/**
	 * Sets the value of the bemerk property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setBEMERK( String value )
	{
		this.bemerk = value;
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
	 * Gets the value of the aastnr property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getAASTNR()
	{
		return aastnr;
	}

	/**
	 * Sets the value of the aastnr property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setAASTNR( String value )
	{
		this.aastnr = value;
	}

	/**
	 * Gets the value of the abehnr property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getABEHNR()
	{
		return abehnr;
	}

	/**
	 * Sets the value of the abehnr property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setABEHNR( String value )
	{
		this.abehnr = value;
	}

	/**
	 * Gets the value of the akennnr property.
	 * 
	 * @return possible object is
	 *         {@link String }
	 */
	public String getAKENNNR()
	{
		return akennnr;
	}

	/**
	 * Sets the value of the akennnr property.
	 * 
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setAKENNNR( String value )
	{
		this.akennnr = value;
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

	/**
	 * Gets the value of the sAnlRelation property.
	 * 
	 * @return possible object is
	 *         {@link SAnlRelation }
	 */
	public SAnlRelation getSAnlRelation()
	{
		return sAnlRelation;
	}

	/**
	 * Sets the value of the sAnlRelation property.
	 * 
	 * @param value allowed object is
	 *              {@link SAnlRelation }
	 */
	public void setSAnlRelation( SAnlRelation value )
	{
		// Replaces the whole wrapper. Any list a caller got earlier from the old wrapper is no
		// longer part of this object, and changes to it will not be marshalled.
		this.sAnlRelation = value;
	}

	/**
	 * Gets the value of the sQueRelation property.
	 * 
	 * @return possible object is
	 *         {@link SQueRelation }
	 */
	public SQueRelation getSQueRelation()
	{
		return sQueRelation;
	}

	/**
	 * Sets the value of the sQueRelation property.
	 * 
	 * @param value allowed object is
	 *              {@link SQueRelation }
	 */
	public void setSQueRelation( SQueRelation value )
	{
		// Replaces the whole wrapper, detaching any list a caller obtained earlier from the
		// previous one.
		this.sQueRelation = value;
	}


	/**
	 * <p>Java class for anonymous complex type.</p>
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
		"sAnl"
	})
	public static class SAnlRelation
	{

		// required=true is only recorded for schema generation and is not checked when marshalling
		// or unmarshalling without a schema. An empty list is therefore written as an
		// s_anl_Relation element with no s_anl children.
		@XmlElement(name = "s_anl", required = true)
		protected List<SAnlType> sAnl;

		/**
		 * Gets the value of the sAnl property.
		 * 
		 * <p>This accessor method returns a reference to the live list,
		 * not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the sAnl property.</p>
		 * 
		 * <p>For example, to add a new item, do as follows:</p>
		 * <pre>
		 *    getSAnl().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>Objects of the following type(s) are allowed in the list
		 * {@link SAnlType }
		 * </p>
		 * 
		 * 
		 * @return the sAnl
		 */
		public List<SAnlType> getSAnl()
		{
			// Creating the list on first access means callers never see null here, even for a
			// wrapper that was unmarshalled with no children.
			if( sAnl == null )
			{
				sAnl = new ArrayList<SAnlType>();
			}
			// Every call after the first returns this same list instance, so a reference kept by a
			// caller stays attached until the wrapper itself is replaced.
			return this.sAnl;
		}

	}


	/**
	 * <p>Java class for anonymous complex type.</p>
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
		"sQue"
	})
	public static class SQueRelation
	{

		// Mirrors SAnlRelation: required=true is not enforced without a schema, and the list may
		// hold any number of SQueType entries, including none.
		@XmlElement(name = "s_que", required = true)
		protected List<SQueType> sQue;

		/**
		 * Gets the value of the sQue property.
		 * 
		 * <p>This accessor method returns a reference to the live list,
		 * not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the sQue property.</p>
		 * 
		 * <p>For example, to add a new item, do as follows:</p>
		 * <pre>
		 *    getSQue().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>Objects of the following type(s) are allowed in the list
		 * {@link SQueType }
		 * </p>
		 * 
		 * 
		 * @return the sQue
		 */
		public List<SQueType> getSQue()
		{
			// Lazy creation as in getSAnl. The result is never null, and repeated calls return the
			// same list.
			if( sQue == null )
			{
				sQue = new ArrayList<SQueType>();
			}
			return this.sQue;
		}

	}

}
