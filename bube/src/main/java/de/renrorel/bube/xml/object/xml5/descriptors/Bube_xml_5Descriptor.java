/*
 * Passes Bube_xml_5 and the element name bube_xml_5 to BeanDescriptor, which builds the binding;
 * this class adds nothing beyond those two arguments.
 */
package de.renrorel.bube.xml.object.xml5.descriptors;

import de.renrorel.bube.xml.object.xml1.descriptors.BeanDescriptor;
import de.renrorel.bube.xml.object.xml5.Bube_xml_5;

/**
 * Castor descriptor binding the element bube_xml_5 to Bube_xml_5. The elements below it are named
 * as in XML1 (arb, g_gfa_Relation, g_gfa, ...).
 */
public class Bube_xml_5Descriptor extends BeanDescriptor {

	public Bube_xml_5Descriptor() {
		super(Bube_xml_5.class, "bube_xml_5");
	}
}
