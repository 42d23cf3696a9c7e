/*
 * A field-only descriptor found by BeanDescriptor's name probe, so a field typed P_taet_Type
 * reuses this class rather than a fresh nested descriptor.
 */
package de.renrorel.bube.xml.object.xml1.descriptors;

import de.renrorel.bube.xml.object.xml1.P_taet_Type;

/**
 * Castor descriptor of the type P_taet_Type: its fields in declaration order. P_taetDescriptor
 * extends it and names the element.
 */
public class P_taet_TypeDescriptor extends BeanDescriptor {

	public P_taet_TypeDescriptor() {
		super(P_taet_Type.class, null);
	}
}
