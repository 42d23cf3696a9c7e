/*
 * Since XML4 extends only Object, the descriptor covers XML4's own fields; nested types use
 * xml4.descriptors classes when present, otherwise nameless BeanDescriptors built on the fly.
 */
package de.renrorel.bube.xml.object.xml4.descriptors;

import de.renrorel.bube.xml.object.xml1.descriptors.BeanDescriptor;
import de.renrorel.bube.xml.object.xml4.XML4;

/**
 * Castor descriptor binding the root element XML4 to XML4. Below it: PBetriebTable holding
 * PBetriebFields elements (no item wrapper), each with lower-case field elements and optional
 * PVabfTable elements holding PVabfFields.
 */
public class XML4Descriptor extends BeanDescriptor {

	public XML4Descriptor() {
		super(XML4.class, "XML4");
	}
}
