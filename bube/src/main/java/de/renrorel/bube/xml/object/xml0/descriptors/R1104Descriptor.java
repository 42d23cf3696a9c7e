/*
 * Castor XML class descriptor that maps an R1104 object to XML and back. Its constructor registers
 * one field, the repeating R1104Item list. That field's anonymous handler reads the list with
 * getR1104Item, passes each unmarshalled item to addR1104Item and clears the list with
 * removeAllR1104Item. The items themselves are described by the attached R1104ItemDescriptor, and
 * R1104TableDescriptor extends this class for the table element.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class R1104Descriptor extends XMLClassDescriptorImpl {

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    /**
     * Element name returned by getXMLName. It is private, so R1104TableDescriptor keeps a separate
     * copy for its own name.
     */
    private java.lang.String _xmlName = "R1104";

    /**
     * Set to false in the constructor; only R1104TableDescriptor reports true.
     */
    private boolean _elementDefinition;

    @SuppressWarnings("rawtypes")
    private XMLFieldDescriptor _identity;

    public R1104Descriptor() {

        super();

        this._elementDefinition = false;

        XMLFieldDescriptorImpl desc = null;

        FieldHandler handler = null;

        FieldValidator validator = null;

        // The null XML name gives the list no element name of its own. Together with setContainer
        // below, the field's content is described by R1104ItemDescriptor.
        desc = new XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.R1104Item.class,
                "_items", null, NodeType.Element);

        handler = new XMLFieldHandler() {

            @Override
            public Object getValue(final Object object) throws IllegalStateException {

                de.renrorel.bube.xml.object.xml0.R1104 target = (de.renrorel.bube.xml.object.xml0.R1104) object;

                return target.getR1104Item();

            }

            @Override
            public void setValue(final Object object, final Object value) throws IllegalStateException,
                    IllegalArgumentException {

                try {

                    de.renrorel.bube.xml.object.xml0.R1104 target = (de.renrorel.bube.xml.object.xml0.R1104) object;

                    // The field is multivalued, so setValue runs once per unmarshalled item and
                    // hands each one to addR1104Item, rather than replacing the list.
                    target.addR1104Item((de.renrorel.bube.xml.object.xml0.R1104Item) value);

                } catch (Exception ex) {
                    // Any exception, including a ClassCastException for a value that is not an
                    // R1104Item, becomes an IllegalStateException holding only the exception's
                    // toString text.
                    throw new IllegalStateException(ex.toString());
                }

            }

            @Override
            public void resetValue(final Object object) throws IllegalStateException, IllegalArgumentException {

                try {
                    de.renrorel.bube.xml.object.xml0.R1104 target = (de.renrorel.bube.xml.object.xml0.R1104) object;

                    // Clears the item list via removeAllR1104Item, with the same exception
                    // wrapping as setValue.
                    target.removeAllR1104Item();

                } catch (Exception e) {
                    throw new IllegalStateException(e.toString());
                }

            }

            @Override
            public Object newInstance(final Object parent) {

                // Gives the unmarshaller a new R1104Item to fill before setValue adds it.
                return new de.renrorel.bube.xml.object.xml0.R1104Item();

            }

        };

        desc.setSchemaType("de.renrorel.bube.xml.object.xml0.R1104Item");

        desc.setHandler(handler);

        desc.setContainer(true);

        desc.setClassDescriptor(new R1104ItemDescriptor());

        // Multivalued, so getValue's result is handled as a collection and items are set one at a
        // time.
        desc.setMultivalued(true);

        this.addFieldDescriptor(desc);

        this.addSequenceElement(desc);

        validator = new FieldValidator();

        // minOccurs 0 allows an R1104 without any items to pass validation.
        validator.setMinOccurs(0);

        desc.setValidator(validator);

    }

    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {

        // No access mode is declared; the method returns null.
        return null;

    }

    @Override
    @SuppressWarnings("rawtypes")
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {

        // _identity is never assigned in this class, so R1104 declares no identity field.
        return _identity;

    }

    @Override
    public java.lang.Class getJavaClass() {

        // R1104TableDescriptor overrides this method to return R1104Table.
        return de.renrorel.bube.xml.object.xml0.R1104.class;

    }

    @Override
    public java.lang.String getNameSpacePrefix() {

        // No code in this class sets _nsPrefix, so it stays null.
        return _nsPrefix;

    }

    @Override
    public java.lang.String getNameSpaceURI() {

        // No code in this class sets _nsURI, so it stays null.
        return _nsURI;

    }

    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {

        // The descriptor is its own type validator and checks the field validators set up in the
        // constructor.
        return this;

    }

    @Override
    public java.lang.String getXMLName() {

        return _xmlName;

    }

    @Override
    public boolean isElementDefinition() {

        return _elementDefinition;

    }

}
