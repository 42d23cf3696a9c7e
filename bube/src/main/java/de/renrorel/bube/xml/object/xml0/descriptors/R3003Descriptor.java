/*
 * Tells the Castor XML framework how an R3003 maps to XML. Its one field is a list of R3003Item
 * objects, each described by R3003ItemDescriptor and written straight into the R3003 element
 * without a wrapper. When unmarshalling, Castor gets each item from newInstance, fills it, and
 * hands it to setValue. When marshalling, getValue supplies the items.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

@SuppressWarnings("rawtypes")
public class R3003Descriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

	/**
	 * This is never assigned, so R3003 sits in no namespace. The prefix below is likewise left
	 * null.
	 */
	private String _nsURI;
	private String _xmlName = "R3003";
	private org.exolab.castor.xml.XMLFieldDescriptor _identity;

	private boolean _elementDefinition;

	private String _nsPrefix;

	public R3003Descriptor() {
		super();
		_elementDefinition = false;

		org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
		org.exolab.castor.mapping.FieldHandler handler = null;
		org.exolab.castor.xml.FieldValidator fieldValidator = null;

		// A null XML name together with setContainer(true) below means the items appear directly
		// as children, not inside an element named for the field.
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.R3003Item.class, "_items", (java.lang.String) null, org.exolab.castor.xml.NodeType.Element);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {

			@Override
			public Object getValue(Object object) throws IllegalStateException {
				de.renrorel.bube.xml.object.xml0.R3003 target = (de.renrorel.bube.xml.object.xml0.R3003) object;
				return target.getR3003Item();
			}

			@Override
			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					de.renrorel.bube.xml.object.xml0.R3003 target = (de.renrorel.bube.xml.object.xml0.R3003) object;
					// This runs once per item read, so items keep document order. Any failure,
					// including a value of the wrong type, is rethrown as IllegalStateException
					// built from the caught exception's toString().
					target.addR3003Item((de.renrorel.bube.xml.object.xml0.R3003Item) value);

				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
				try {
					de.renrorel.bube.xml.object.xml0.R3003 target = (de.renrorel.bube.xml.object.xml0.R3003) object;
					target.removeAllR3003Item();

				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			@Override
			public Object newInstance(Object parent) {
				return new de.renrorel.bube.xml.object.xml0.R3003Item();
			}
		};
		desc.setSchemaType("de.renrorel.bube.xml.object.xml0.R3003Item");
		desc.setHandler(handler);
		desc.setContainer(true);
		desc.setClassDescriptor(new de.renrorel.bube.xml.object.xml0.descriptors.R3003ItemDescriptor());

		desc.setMultivalued(true);
		addFieldDescriptor(desc);

		addSequenceElement(desc);
		// A minimum of zero means an R3003 with no items is valid. No maximum is set.
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{
			// -- local scope
			fieldValidator.setMinOccurs(0);
		}
		desc.setValidator(fieldValidator);
		// -- _items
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
		return de.renrorel.bube.xml.object.xml0.R3003.class;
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
		// The descriptor acts as its own type validator, checking each field against the
		// FieldValidator attached to it.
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
