/*
 * Tells Castor how one R3002Item maps to XML: it holds a single R3002Fields object, written as an
 * R3002Fields child element. R3002Descriptor attaches this descriptor to its list field, so Castor
 * consults it for every item in an R3002. Unmarshalling creates the R3002Fields through
 * newInstance and stores it with setValue.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

@SuppressWarnings("rawtypes")
public class R3002ItemDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

	private String _nsURI;
	/**
	 * This is the same XML name that R3002Descriptor uses.
	 */
	private String _xmlName = "R3002";
	private org.exolab.castor.xml.XMLFieldDescriptor _identity;

	private boolean _elementDefinition;

	private String _nsPrefix;

	public R3002ItemDescriptor() {
		super();
		_elementDefinition = false;
		// Marks the item's content as a choice among its fields, of which R3002Fields is the only
		// one defined.
		setCompositorAsChoice();
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
		org.exolab.castor.mapping.FieldHandler handler = null;
		org.exolab.castor.xml.FieldValidator fieldValidator = null;

		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.R3002Fields.class, "_r3002Fields", "R3002Fields", org.exolab.castor.xml.NodeType.Element);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {

			@Override
			public Object getValue(Object object) throws IllegalStateException {
				de.renrorel.bube.xml.object.xml0.R3002Item target = (de.renrorel.bube.xml.object.xml0.R3002Item) object;
				return target.getR3002Fields();
			}

			@Override
			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					de.renrorel.bube.xml.object.xml0.R3002Item target = (de.renrorel.bube.xml.object.xml0.R3002Item) object;
					// This replaces any earlier value rather than appending, because the field is
					// single-valued. A failed cast surfaces as IllegalStateException.
					target.setR3002Fields((de.renrorel.bube.xml.object.xml0.R3002Fields) value);

				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public Object newInstance(Object parent) {
				return new de.renrorel.bube.xml.object.xml0.R3002Fields();
			}
		};
		desc.setSchemaType("de.renrorel.bube.xml.object.xml0.R3002Fields");
		desc.setHandler(handler);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		addSequenceElement(desc);
		// The validator keeps its defaults. No occurrence bounds are set here, unlike on the list
		// field in R3002Descriptor.
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		desc.setValidator(fieldValidator);
		// -- _r3002Fields
	}

	@Override
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
		return null;
	}

	@Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		return _identity;
	}

	@Override
	public Class getJavaClass() {
		return de.renrorel.bube.xml.object.xml0.R3002Item.class;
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
