/*
 * Gives P_vabf_Type's fields without an element definition, because the null name sets
 * setElementDefinition to false.
 */
package de.renrorel.bube.xml.object.xml1.descriptors;

import de.renrorel.bube.xml.object.xml1.P_vabf_Type;

/**
 * Castor descriptor of the type P_vabf_Type: its fields in declaration order. P_vabfDescriptor
 * extends it and names the element.
 */
public class P_vabf_TypeDescriptor extends BeanDescriptor {

	public P_vabf_TypeDescriptor() {
		super(P_vabf_Type.class, null);
	}
}
