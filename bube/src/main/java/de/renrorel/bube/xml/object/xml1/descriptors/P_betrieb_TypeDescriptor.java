/*
 * Describes fields only, with no element; BeanDescriptor's Class.forName probe finds it, so fields
 * of type P_betrieb_Type get no nested BeanDescriptor.
 */
package de.renrorel.bube.xml.object.xml1.descriptors;

import de.renrorel.bube.xml.object.xml1.P_betrieb_Type;

/**
 * Castor descriptor of the type P_betrieb_Type: its fields in declaration order. P_betriebDescriptor
 * extends it and names the element.
 */
public class P_betrieb_TypeDescriptor extends BeanDescriptor {

	public P_betrieb_TypeDescriptor() {
		super(P_betrieb_Type.class, null);
	}
}
