package de.renrorel.bube.commons.struts.navtree.statictree.object.descriptors;

import de.renrorel.bube.commons.struts.navtree.statictree.object.Navtree;
import de.renrorel.bube.commons.struts.navtree.statictree.object.Treepart;

/**
 * Class NavtreeDescriptor.
 */
public class NavtreeDescriptor extends
		org.exolab.castor.xml.util.XMLClassDescriptorImpl {

	/**
	 * Field _elementDefinition.
	 */
	private boolean _elementDefinition;

	/**
	 * Field _nsPrefix.
	 */
	private java.lang.String _nsPrefix;

	/**
	 * Field _nsURI.
	 */
	private java.lang.String _nsURI;

	/**
	 * Field _xmlName.
	 */
	private java.lang.String _xmlName;

	/**
	 * Field _identity.
	 */
	private org.exolab.castor.xml.XMLFieldDescriptor _identity;

	/**
	 * Maps Navtree to the element "navtree", whose only content is a required, repeatable sequence
	 * of "treepart" elements.
	 */
	public NavtreeDescriptor() {
		super();
		_xmlName = "navtree";
		// Marks "navtree" as a global element or an element with an anonymous type, as
		// isElementDefinition reports.
		_elementDefinition = true;
		// -- set grouping compositor
		setCompositorAsSequence();
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
		org.exolab.castor.mapping.FieldHandler handler = null;
		org.exolab.castor.xml.FieldValidator fieldValidator = null;

		// -- initialize element descriptors

		// -- _treepartList
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
				Treepart.class, "_treepartList", "treepart",
				org.exolab.castor.xml.NodeType.Element);
		// getValue returns the whole list, but setValue adds a single Treepart per call.
		// Unmarshalling therefore appends one item per element and never replaces the list.
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public Object getValue(Object object)
					throws IllegalStateException {
				Navtree target = (Navtree) object;
				return target.getTreepart();
			}

			public void setValue(Object object, Object value)
					throws IllegalStateException, IllegalArgumentException {
				// Any failure, including a ClassCastException for a value that is not a Treepart,
				// is rethrown as an IllegalStateException that carries only ex.toString().
				try {
					Navtree target = (Navtree) object;
					target.addTreepart((Treepart) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public void resetValue(Object object)
					throws IllegalStateException, IllegalArgumentException {
				try {
					Navtree target = (Navtree) object;
					target.removeAllTreepart();
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			// Each "treepart" element gets a fresh Treepart; the parent is ignored.
			public Object newInstance(Object parent) {
				return new Treepart();
			}
		};
		desc.setSchemaType("de.renrorel.bube.commons.struts.navtree.statictree.object.Treepart");
		desc.setHandler(handler);
		// Together with multivalued and minOccurs 1 below, a navtree needs at least one treepart.
		// No upper bound is set.
		desc.setRequired(true);
		desc.setMultivalued(true);
		addFieldDescriptor(desc);
		// Registering the field as a sequence element as well keeps it under the sequence
		// compositor set above.
		addSequenceElement(desc);

		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method getAccessMode.
	 * 
	 * @return the access mode specified for this class.
	 */
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
		return null;
	}

	/**
	 * Method getIdentity.
	 * 
	 * @return the identity field, null if this class has no identity.
	 */
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		// _identity is never assigned in this class, so this always returns null: Navtree has no
		// identity field.
		return _identity;
	}

	/**
	 * Method getJavaClass.
	 * 
	 * @return the Java class represented by this descriptor.
	 */
	public java.lang.Class getJavaClass() {
		return Navtree.class;
	}

	/**
	 * Method getNameSpacePrefix.
	 * 
	 * @return the namespace prefix to use when marshaling as XML.
	 */
	public java.lang.String getNameSpacePrefix() {
		// The prefix and URI are never assigned, so both stay null and "navtree" is written
		// without a namespace.
		return _nsPrefix;
	}

	/**
	 * Method getNameSpaceURI.
	 * 
	 * @return the namespace URI used when marshaling and unmarshaling as XML.
	 */
	public java.lang.String getNameSpaceURI() {
		return _nsURI;
	}

	/**
	 * Method getValidator.
	 * 
	 * @return a specific validator for the class described by this
	 *         ClassDescriptor.
	 */
	public org.exolab.castor.xml.TypeValidator getValidator() {
		// The descriptor serves as its own type validator.
		return this;
	}

	/**
	 * Method getXMLName.
	 * 
	 * @return the XML Name for the Class being described.
	 */
	public java.lang.String getXMLName() {
		return _xmlName;
	}

	/**
	 * Method isElementDefinition.
	 * 
	 * @return true if XML schema definition of this Class is that of a global
	 *         element or element with anonymous type definition.
	 */
	public boolean isElementDefinition() {
		return _elementDefinition;
	}

}
