package de.renrorel.bube.xml2.model.xml2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arb" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "arb" })
@XmlRootElement(name = "bube_xml_2")
public class BubeXml2 {

	// The empty propOrder gives the single p_betrieb child no fixed position inside arb.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { })
	public static class Arb {

		// Null means this arb entry has no p_betrieb. With FIELD access JAXB reads and writes this
		// field directly and never calls the setter.
		@XmlElement(name = "p_betrieb")
		protected PBetriebType pBetrieb;

		/**
		 * Gets the value of the pBetrieb property.
		 * 
		 * @return possible object is {@link PBetriebType }
		 * 
		 */
		public PBetriebType getPBetrieb() {
			return pBetrieb;
		}

		/**
		 * Sets the value of the pBetrieb property.
		 * 
		 * @param value
		 *            allowed object is {@link PBetriebType }
		 * 
		 */
		public void setPBetrieb(PBetriebType value) {
			this.pBetrieb = value;
		}

	}

	// required=true only mirrors the schema's minimum of one arb; an empty list still marshals,
	// with no arb element at all.
	@XmlElement(required = true)
	protected List<Arb> arb;

	/**
	 * Gets the value of the arb property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the arb property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getArb().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Arb }
	 * 
	 * 
	 */
	public List<Arb> getArb() {
		// The list is created lazily, so this getter never returns null. The field itself stays
		// null until this is called or until an arb element is read.
		if (arb == null) {
			arb = new ArrayList<Arb>();
		}
		// This is the live list, not a copy. Edits here are exactly what gets marshalled, which is
		// why there is no setter.
		return this.arb;
	}

}
