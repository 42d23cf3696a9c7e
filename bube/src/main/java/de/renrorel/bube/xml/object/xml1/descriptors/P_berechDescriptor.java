/*
 * Its existence stops BeanDescriptor from nesting a nameless descriptor wherever a field has type
 * P_berech.
 */
package de.renrorel.bube.xml.object.xml1.descriptors;

import de.renrorel.bube.xml.object.xml1.P_berech;

/**
 * Castor descriptor binding the element p_berech to P_berech.
 */
public class P_berechDescriptor extends BeanDescriptor {

	public P_berechDescriptor() {
		super(P_berech.class, "p_berech");
	}
}
