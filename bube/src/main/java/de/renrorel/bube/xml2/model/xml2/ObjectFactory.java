package de.renrorel.bube.xml2.model.xml2;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * de.renrorel.bube.xml2.model.xml2 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema
	 * derived classes for package: de.renrorel.bube.xml2.model.xml2
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link PBetriebType.PFreisRelation }
	 * 
	 */
	public PBetriebType.PFreisRelation createPBetriebTypePFreisRelation() {
		// JAXBContext.newInstance on this package name finds the bound classes through this
		// @XmlRegistry class, so it has to stay in this package.
		return new PBetriebType.PFreisRelation();
	}

	/**
	 * Create an instance of {@link PBetriebType.PVabfRelation }
	 * 
	 */
	public PBetriebType.PVabfRelation createPBetriebTypePVabfRelation() {
		return new PBetriebType.PVabfRelation();
	}

	/**
	 * Create an instance of {@link PVabfType }
	 * 
	 */
	public PVabfType createPVabfType() {
		return new PVabfType();
	}

	/**
	 * Create an instance of {@link PBetriebType }
	 * 
	 */
	public PBetriebType createPBetriebType() {
		return new PBetriebType();
	}

	/**
	 * Create an instance of {@link BubeXml2.Arb }
	 * 
	 */
	public BubeXml2.Arb createBubeXml2Arb() {
		// Nested classes are built through their enclosing type, as in BubeXml2.Arb.
		return new BubeXml2.Arb();
	}

	/**
	 * Create an instance of {@link PBetriebType.PVabwRelation }
	 * 
	 */
	public PBetriebType.PVabwRelation createPBetriebTypePVabwRelation() {
		return new PBetriebType.PVabwRelation();
	}

	/**
	 * Create an instance of {@link PTaetType }
	 * 
	 */
	public PTaetType createPTaetType() {
		return new PTaetType();
	}

	/**
	 * Create an instance of {@link PVabwType }
	 * 
	 */
	public PVabwType createPVabwType() {
		return new PVabwType();
	}

	/**
	 * Create an instance of {@link BubeXml2 }
	 * 
	 */
	public BubeXml2 createBubeXml2() {
		// Each factory method returns a new, empty instance. All fields start null, and list
		// getters create their lists on first use.
		return new BubeXml2();
	}

	/**
	 * Create an instance of {@link PFreisType }
	 * 
	 */
	public PFreisType createPFreisType() {
		return new PFreisType();
	}

	/**
	 * Create an instance of {@link PBetriebType.PTaetRelation }
	 * 
	 */
	public PBetriebType.PTaetRelation createPBetriebTypePTaetRelation() {
		return new PBetriebType.PTaetRelation();
	}

}
