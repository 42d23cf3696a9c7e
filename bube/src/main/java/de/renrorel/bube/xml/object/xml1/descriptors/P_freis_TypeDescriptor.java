/*
 * Builds the field list of P_freis_Type with no element of its own; other descriptors find it by
 * its name instead of nesting one.
 */
package de.renrorel.bube.xml.object.xml1.descriptors;

import de.renrorel.bube.xml.object.xml1.P_freis_Type;

/**
 * Castor descriptor of the type P_freis_Type: its fields in declaration order. P_freisDescriptor
 * extends it and names the element.
 */
public class P_freis_TypeDescriptor extends BeanDescriptor {

	public P_freis_TypeDescriptor() {
		super(P_freis_Type.class, null);
	}
}
