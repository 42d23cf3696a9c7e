/*
 * Lists P_vabw_Type's fields, superclass fields first, and is no element definition because the
 * name passed up is null.
 */
package de.renrorel.bube.xml.object.xml1.descriptors;

import de.renrorel.bube.xml.object.xml1.P_vabw_Type;

/**
 * Castor descriptor of the type P_vabw_Type: its fields in declaration order. P_vabwDescriptor
 * extends it and names the element.
 */
public class P_vabw_TypeDescriptor extends BeanDescriptor {

	public P_vabw_TypeDescriptor() {
		super(P_vabw_Type.class, null);
	}
}
