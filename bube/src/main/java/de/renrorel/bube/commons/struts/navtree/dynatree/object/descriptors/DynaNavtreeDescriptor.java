/*
 * Describes to Castor how DynaNavtree maps to XML. The root element is "dynaNavtree" with no
 * namespace, holding a sequence of "treepart" child elements. When reading, the handler creates a
 * Treepart for each element and appends it to the tree. When writing, it takes the tree's array of
 * parts. The field is required with at least one occurrence.
 */
package de.renrorel.bube.commons.struts.navtree.dynatree.object.descriptors;

import de.renrorel.bube.commons.struts.navtree.dynatree.object.DynaNavtree;
import de.renrorel.bube.commons.struts.navtree.dynatree.object.Treepart;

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

public class DynaNavtreeDescriptor extends XMLClassDescriptorImpl
{
	private boolean _elementDefinition;
	private String _nsPrefix;
	private String _nsURI;
	private String _xmlName;
	private XMLFieldDescriptor _identity;

	public DynaNavtreeDescriptor()
	{
		super();
		_xmlName = "dynaNavtree";
		_elementDefinition = true;
		// Declares the children as a sequence, so the treepart elements are read and written in
		// order.
		setCompositorAsSequence();
		XMLFieldDescriptorImpl desc = null;
		FieldHandler handler = null;
		FieldValidator fieldValidator = null;

		// Binds the "treepart" element name to the _treepartList field, with Treepart as the item
		// type.
		desc = new XMLFieldDescriptorImpl(Treepart.class, "_treepartList", "treepart", NodeType.Element);
		handler = (new XMLFieldHandler()
		{
			public Object getValue(Object object) throws IllegalStateException
			{
				DynaNavtree target = (DynaNavtree) object;
				return target.getTreepart();
			}

			// Castor calls this once for each unmarshalled treepart element. Each call appends, so
			// the list keeps document order.
			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException
			{
				try
				{
					DynaNavtree target = (DynaNavtree) object;
					target.addTreepart((Treepart) value);
				}
				catch (Exception ex)
				{
					// Any failure, including a value that is not a Treepart, is rethrown as
					// IllegalStateException carrying only the original exception's text.
					throw new IllegalStateException(ex.toString());
				}
			}

			// Clears every part already in the tree.
			public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException
			{
				try
				{
					DynaNavtree target = (DynaNavtree) object;
					target.removeAllTreepart();
				}
				catch (Exception ex)
				{
					throw new IllegalStateException(ex.toString());
				}
			}

			// Supplies an empty Treepart that Castor then fills from the element's content.
			public Object newInstance(Object parent)
			{
				return new Treepart();
			}
		});
		desc.setSchemaType("de.renrorel.bube.commons.struts.navtree.dynatree.object.Treepart");
		desc.setHandler(handler);
		desc.setRequired(true);
		desc.setMultivalued(true);
		addFieldDescriptor(desc);
		addSequenceElement(desc);
		fieldValidator = new FieldValidator();
		// Together with setRequired(true), a DynaNavtree with zero parts fails validation, so
		// isValid() on an empty tree returns false.
		fieldValidator.setMinOccurs(1);
		desc.setValidator(fieldValidator);
	}

	public AccessMode getAccessMode()
	{
		return null;
	}

	public FieldDescriptor getIdentity()
	{
		return _identity;
	}

	public Class getJavaClass()
	{
		return de.renrorel.bube.commons.struts.navtree.dynatree.object.DynaNavtree.class;
	}

	public String getNameSpacePrefix()
	{
		return _nsPrefix;
	}

	public String getNameSpaceURI()
	{
		return _nsURI;
	}

	/**
	 * The descriptor itself acts as the TypeValidator, so validation uses the field validators
	 * registered above.
	 */
	public TypeValidator getValidator()
	{
		return this;
	}

	public String getXMLName()
	{
		return _xmlName;
	}

	public boolean isElementDefinition()
	{
		return _elementDefinition;
	}
}
