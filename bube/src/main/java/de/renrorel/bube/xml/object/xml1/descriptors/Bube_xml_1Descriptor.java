/*
 * Builds its field list from Bube_xml_1 and its superclasses, topmost first, and Castor finds it
 * through the descriptors package name.
 */
package de.renrorel.bube.xml.object.xml1.descriptors;

import de.renrorel.bube.xml.object.xml1.Bube_xml_1;

/**
 * Castor descriptor binding the element bube_xml_1 to Bube_xml_1.
 */
public class Bube_xml_1Descriptor extends BeanDescriptor {

	public Bube_xml_1Descriptor() {
		super(Bube_xml_1.class, "bube_xml_1");
	}
}
