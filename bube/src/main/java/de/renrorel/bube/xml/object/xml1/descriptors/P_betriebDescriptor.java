/*
 * Describes the element p_betrieb for the Castor XML binder and binds it to the Java class
 * P_betrieb. The field layout is inherited from P_betrieb_TypeDescriptor, whose constructor runs
 * first. A separate instance of that type descriptor is then recorded as the one this element
 * extends, and the element name is set.
 */
package de.renrorel.bube.xml.object.xml1.descriptors;

import de.renrorel.bube.xml.object.xml1.P_betrieb;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;

@SuppressWarnings("all") public class P_betriebDescriptor extends P_betrieb_TypeDescriptor {
	private String _nsPrefix;
	private String _nsURI;
	private String _xmlName;
	private boolean _elementDefinition;
	private XMLFieldDescriptor _identity;

	public P_betriebDescriptor() {
		super();
		setExtendsWithoutFlatten(new P_betrieb_TypeDescriptor());
		_xmlName = "p_betrieb";
		_elementDefinition = true;
	}

	public AccessMode getAccessMode() {
		return null;
	}

	public FieldDescriptor getIdentity() {
		// Nothing here assigns _identity, so the identity always comes from the parent type
		// descriptor.
		if (_identity == null)
			return super.getIdentity();
		return _identity;
	}

	public Class getJavaClass() {
		return P_betrieb.class;
	}

	public String getNameSpacePrefix() {
		return _nsPrefix;
	}

	public String getNameSpaceURI() {
		return _nsURI;
	}

	public TypeValidator getValidator() {
		// The descriptor itself is returned as the validator.
		return this;
	}

	public String getXMLName() {
		return _xmlName;
	}

	public boolean isElementDefinition() {
		return _elementDefinition;
	}
}
