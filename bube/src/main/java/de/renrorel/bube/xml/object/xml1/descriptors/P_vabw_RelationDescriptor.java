/*
 * Tells the Castor XML binder how a P_vabw_Relation maps to the element p_vabw_Relation, which
 * contains a sequence of p_vabw elements. The constructor builds one field descriptor. Its
 * anonymous handler gets, appends and clears P_vabw children through the relation's methods, and
 * its validator requires at least one child. The other methods return constant metadata. The
 * namespace fields remain unassigned, so both namespace getters return null.
 */
package de.renrorel.bube.xml.object.xml1.descriptors;

import de.renrorel.bube.xml.object.xml1.P_vabw;
import de.renrorel.bube.xml.object.xml1.P_vabw_Relation;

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

@SuppressWarnings("all") public class P_vabw_RelationDescriptor extends XMLClassDescriptorImpl {
	private String _nsPrefix;
	private String _nsURI;
	private String _xmlName = "p_vabw_Relation";
	private boolean _elementDefinition;
	private XMLFieldDescriptor _identity;

	public P_vabw_RelationDescriptor() {
		_elementDefinition = true;
		// The sequence compositor matches addSequenceElement for the single child descriptor
		// below.
		setCompositorAsSequence();
		XMLFieldDescriptorImpl desc = null;
		FieldHandler handler = null;
		FieldValidator fieldValidator = null;
		// -- initialize element and attribute fields
		desc = new XMLFieldDescriptorImpl(P_vabw.class, "_p_vabwList",
				"p_vabw", NodeType.Element);
		// The handler relies on the relation's accessors rather than the named list field. For
		// three p_vabw elements, newInstance runs three times and setValue appends each result,
		// leaving three entries.
		handler = new XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				P_vabw_Relation target = (P_vabw_Relation) object;
				return target.getP_vabw();
			}

			public void setValue(Object object, Object value)
					throws IllegalStateException, IllegalArgumentException {
				// Any failure, such as a value that is not a P_vabw, becomes an
				// IllegalStateException holding only the cause's toString text.
				try {
					P_vabw_Relation target = (P_vabw_Relation) object;
					target.addP_vabw((P_vabw) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public void resetValue(Object object)
					throws IllegalStateException, IllegalArgumentException {
				try {
					P_vabw_Relation target = (P_vabw_Relation) object;
					// Empties the whole child list.
					target.removeAllP_vabw();
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return new P_vabw();
			}
		};
		desc.setSchemaType("de.renrorel.bube.xml.object.xml1.P_vabw");
		desc.setHandler(handler);
		desc.setRequired(true);
		// Multivalued causes each repeated element to be added instead of replacing the previous
		// one.
		desc.setMultivalued(true);
		addFieldDescriptor(desc);
		addSequenceElement(desc);
		// -- validation code for: _p_vabwList
		fieldValidator = new FieldValidator();
		{ // -- local scope
			// With setRequired above, a relation without any p_vabw child fails validation.
			fieldValidator.setMinOccurs(1);
		}
		desc.setValidator(fieldValidator);
	}

	public AccessMode getAccessMode() {
		return null;
	}

	public FieldDescriptor getIdentity() {
		// _identity is never assigned here, so the result is null.
		return _identity;
	}

	public Class getJavaClass() {
		return P_vabw_Relation.class;
	}

	public String getNameSpacePrefix() {
		return _nsPrefix;
	}

	public String getNameSpaceURI() {
		return _nsURI;
	}

	public TypeValidator getValidator() {
		// The descriptor acts as its own TypeValidator.
		return this;
	}

	public String getXMLName() {
		return _xmlName;
	}

	public boolean isElementDefinition() {
		return _elementDefinition;
	}
}
