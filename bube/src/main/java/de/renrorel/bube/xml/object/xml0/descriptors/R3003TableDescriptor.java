/*
 * Describes the top-level R3003Table element, mapped to the R3003Table class and reusing the R3003
 * items field that the parent constructor builds.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

public class R3003TableDescriptor extends R3003Descriptor {

	/**
	 * These fields shadow the parent's private ones, so the getters below are overridden to return
	 * them.
	 */
	private String _nsURI;
	private String _xmlName;
	private org.exolab.castor.xml.XMLFieldDescriptor _identity;

	private boolean _elementDefinition;

	private String _nsPrefix;

	@SuppressWarnings("unchecked")
	public R3003TableDescriptor() {
		super();
		// Records R3003Descriptor as the base type without copying its fields, which the super
		// call has already added.
		setExtendsWithoutFlatten(new R3003Descriptor());
		_xmlName = "R3003Table";
		_elementDefinition = true;

	}

	@Override
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
		return null;
	}

	@Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		return _identity == null ? super.getIdentity() : _identity;
	}

	@Override
	public Class getJavaClass() {
		return de.renrorel.bube.xml.object.xml0.R3003Table.class;
	}

	@Override
	public String getNameSpacePrefix() {
		return _nsPrefix;
	}

	@Override
	public String getNameSpaceURI() {
		return _nsURI;
	}

	@Override
	public org.exolab.castor.xml.TypeValidator getValidator() {
		return this;
	}

	@Override
	public String getXMLName() {
		return _xmlName;
	}

	@Override
	public boolean isElementDefinition() {
		return _elementDefinition;
	}

}
