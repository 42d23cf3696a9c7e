/*
 * Tells the Castor XML binder how a P_berech_Relation maps to the element p_berech_Relation, whose
 * content is a sequence of p_berech child elements. The constructor builds one field descriptor
 * for those children. Its anonymous handler reads, appends and clears them through the relation's
 * own accessors, and its validator requires at least one child. The other methods return fixed
 * metadata. The namespace fields are never assigned here, so both namespace getters return null.
 */
package de.renrorel.bube.xml.object.xml1.descriptors;

import de.renrorel.bube.xml.object.xml1.P_berech;
import de.renrorel.bube.xml.object.xml1.P_berech_Relation;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

@SuppressWarnings("all") public class P_berech_RelationDescriptor extends XMLClassDescriptorImpl {
	private String _nsPrefix;
	private String _nsURI;
	private String _xmlName = "p_berech_Relation";
	private boolean _elementDefinition;
	private XMLFieldDescriptor _identity;

	public P_berech_RelationDescriptor() {
		_elementDefinition = true;
		// Declares the content as a sequence, which matches the addSequenceElement call for the
		// single child descriptor below.
		setCompositorAsSequence();
		XMLFieldDescriptorImpl desc = null;
		FieldHandler handler = null;
		FieldValidator fieldValidator = null;
		// -- initialize element and attribute fields
		desc = new XMLFieldDescriptorImpl(P_berech.class, "_p_berechList",
				"p_berech", NodeType.Element);
		// The handler works through the relation's methods rather than the named list field. For
		// three p_berech children, Castor creates each child with newInstance and passes it to
		// setValue, which leaves a list of three.
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				P_berech_Relation target = (P_berech_Relation) object;
				return target.getP_berech();
			}

			public void setValue(Object object, Object value)
					throws IllegalStateException, IllegalArgumentException {
				// Any failure, such as a value that is not a P_berech, is rethrown as
				// IllegalStateException carrying only the cause's toString text.
				try {
					P_berech_Relation target = (P_berech_Relation) object;
					target.addP_berech((P_berech) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public void resetValue(Object object)
					throws IllegalStateException, IllegalArgumentException {
				try {
					P_berech_Relation target = (P_berech_Relation) object;
					// Clears every collected child, not just one entry.
					target.removeAllP_berech();
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return new P_berech();
			}
		};
		desc.setSchemaType("de.renrorel.bube.xml.object.xml1.P_berech");
		desc.setHandler(handler);
		desc.setRequired(true);
		// Multivalued makes each repeated p_berech element append to the list instead of replacing
		// the previous one.
		desc.setMultivalued(true);
		addFieldDescriptor(desc);
		addSequenceElement(desc);
		// -- validation code for: _p_berechList
		fieldValidator = new FieldValidator();
		{ // -- local scope
			// Together with setRequired above, a relation with zero p_berech children fails
			// validation.
			fieldValidator.setMinOccurs(1);
		}
		desc.setValidator(fieldValidator);
	}

	public AccessMode getAccessMode() {
		return null;
	}

	/**
	 * _identity is never assigned in this class, so this returns null.
	 */
	public FieldDescriptor getIdentity() {
		return _identity;
	}

	public Class getJavaClass() {
		return P_berech_Relation.class;
	}

	public String getNameSpacePrefix() {
		return _nsPrefix;
	}

	public String getNameSpaceURI() {
		return _nsURI;
	}

	public TypeValidator getValidator() {
		// The descriptor serves as its own TypeValidator.
		return this;
	}

	public String getXMLName() {
		return _xmlName;
	}

	public boolean isElementDefinition() {
		return _elementDefinition;
	}
}
