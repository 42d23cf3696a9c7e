package de.renrorel.bube.xml2.model.xml1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "arb" })
@XmlRootElement(name = "bube_xml_1")
public class BubeXml1 {

	// The schema marks this required, but the field stays null until elements are unmarshalled or
	// getArb is called.
	@XmlElement(required = true)
	protected List<Arb>	arb;

	/**
	 * Gets the value of the arb property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the arb property.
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
		// Created lazily so callers never see null. JAXB uses field access and fills the field
		// directly, not through this getter.
		if (arb == null) {
			arb = new ArrayList<Arb>();
		}
		return this.arb;
	}

	/**
	 * <p>
	 * Java-Klasse für anonymous complex type with the elements s_arb,
	 * p_betrieb, g_gfa_Relation and e_betrst.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {})
	public static class Arb {

		// The empty propOrder lets the four children appear in any order. Each is optional and
		// stays null when absent from the XML.
		@XmlElement(name = "s_arb")
		protected SArbType			sArb;
		// Java field names drop the underscore; the XML element names are kept in the annotations.
		@XmlElement(name = "p_betrieb")
		protected PBetriebType		pBetrieb;
		// The wrapper element holds the g_gfa list, so an absent wrapper gives null here rather
		// than an empty list.
		@XmlElement(name = "g_gfa_Relation")
		protected GGfaRelation		gGfaRelation;
		@XmlElement(name = "e_betrst")
		protected EBetrstType		eBetrst;

		/**
		 * Ruft den Wert der sArb-Eigenschaft ab.
		 * 
		 * @return possible object is {@link SArbType }
		 * 
		 */
		public SArbType getSArb() {
			return sArb;
		}

		/**
		 * Legt den Wert der sArb-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link SArbType }
		 * 
		 */
		public void setSArb(final SArbType value) {
			this.sArb = value;
		}

		/**
		 * Ruft den Wert der pBetrieb-Eigenschaft ab.
		 * 
		 * @return possible object is {@link PBetriebType }
		 * 
		 */
		public PBetriebType getPBetrieb() {
			return pBetrieb;
		}

		/**
		 * Legt den Wert der pBetrieb-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link PBetriebType }
		 * 
		 */
		public void setPBetrieb(final PBetriebType value) {
			this.pBetrieb = value;
		}

		/**
		 * Ruft den Wert der gGfaRelation-Eigenschaft ab.
		 * 
		 * @return possible object is {@link GGfaRelation }
		 * 
		 */
		public GGfaRelation getGGfaRelation() {
			return gGfaRelation;
		}

		/**
		 * Legt den Wert der gGfaRelation-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link GGfaRelation }
		 * 
		 */
		public void setGGfaRelation(final GGfaRelation value) {
			this.gGfaRelation = value;
		}

		/**
		 * Ruft den Wert der eBetrst-Eigenschaft ab.
		 * 
		 * @return possible object is {@link EBetrstType }
		 * 
		 */
		public EBetrstType getEBetrst() {
			return eBetrst;
		}

		/**
		 * Legt den Wert der eBetrst-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link EBetrstType }
		 * 
		 */
		public void setEBetrst(final EBetrstType value) {
			this.eBetrst = value;
		}

		/**
		 * <p>
		 * Java-Klasse für anonymous complex type.
		 * 
		 * Das folgende Schemafragment gibt den erwarteten Content an, der in
		 * dieser Klasse enthalten ist.
		 * 
		 * <pre>
		 * &lt;complexType>
		 *   &lt;complexContent>
		 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 *       &lt;sequence>
		 *         &lt;element ref="{}g_gfa" maxOccurs="unbounded"/>
		 *       &lt;/sequence>
		 *     &lt;/restriction>
		 *   &lt;/complexContent>
		 * &lt;/complexType>
		 * </pre>
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "gGfa" })
		public static class GGfaRelation {

			// At least one g_gfa is expected under the wrapper, but an empty or missing list still
			// reads back as an empty list from the getter.
			@XmlElement(name = "g_gfa", required = true)
			protected List<GGfaType>	gGfa;

			/**
			 * Gets the value of the gGfa property.
			 * 
			 * <p>
			 * This accessor method returns a reference to the live list, not a
			 * snapshot. Therefore any modification you make to the returned
			 * list will be present inside the JAXB object. This is why there is
			 * not a <CODE>set</CODE> method for the gGfa property.
			 * 
			 * <p>
			 * For example, to add a new item, do as follows:
			 * 
			 * <pre>
			 * getGGfa().add(newItem);
			 * </pre>
			 * 
			 * 
			 * <p>
			 * Objects of the following type(s) are allowed in the list
			 * {@link GGfaType }
			 * 
			 * 
			 */
			public List<GGfaType> getGGfa() {
				// Created on first access so callers can add to it without a null check.
				if (gGfa == null) {
					gGfa = new ArrayList<GGfaType>();
				}
				return this.gGfa;
			}

		}
	}
}
