/*
 * Castor XML descriptor for R1105Item, the element type in R1105's item list. It uses a choice
 * compositor with one single-valued child element, R1105Fields. The handler reads that child with
 * getR1105Fields, writes it with setR1105Fields, and creates a new R1105Fields during
 * unmarshalling. R1105Descriptor attaches an instance of this class to its item field.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

import de.renrorel.bube.xml.object.xml0.R1105Fields;
import de.renrorel.bube.xml.object.xml0.R1105Item;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class R1105ItemDescriptor extends XMLClassDescriptorImpl {

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    /**
     * Same value as R1105Descriptor's name; getXMLName returns it unchanged.
     */
    private java.lang.String _xmlName = "R1105";

    private boolean _elementDefinition;

    private XMLFieldDescriptor _identity;

    public R1105ItemDescriptor() {
        super();

        this._elementDefinition = false;
        // Declares the content as a choice; R1105Fields is the only alternative registered below.
        this.setCompositorAsChoice();

        XMLFieldDescriptorImpl desc = null;
        FieldHandler handler = null;
        FieldValidator validator = null;

        // Bound to the named child element R1105Fields, unlike the parent's unnamed list field.
        desc = new XMLFieldDescriptorImpl(R1105Fields.class, "_r1105Fields", "R1105Fields", NodeType.Element);

        handler = new XMLFieldHandler() {

            @Override
            public Object getValue(final Object object) throws IllegalStateException {
                R1105Item target = (R1105Item) object;
                return target.getR1105Fields();

            }

            @Override
            public void setValue(final Object object, final Object value) throws IllegalStateException,
                    IllegalArgumentException {
                try {
                    R1105Item target = (R1105Item) object;
                    // Replaces the single R1105Fields value, matching the single-valued setting
                    // below.
                    target.setR1105Fields((R1105Fields) value);
                } catch (Exception ex) {
                    // A value of the wrong type becomes an IllegalStateException carrying only the
                    // message text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            @Override
            public Object newInstance(final Object parent) {
                // Creates the R1105Fields that the unmarshaller fills before setValue stores it.
                // This handler defines no resetValue.
                return new R1105Fields();
            }
        };

        desc.setSchemaType("de.renrorel.bube.xml.object.xml0.R1105Fields");
        desc.setHandler(handler);
        // Single-valued, so each R1105Item carries one R1105Fields object.
        desc.setMultivalued(false);
        this.addFieldDescriptor(desc);

        this.addSequenceElement(desc);

        validator = new FieldValidator();
        // This validator sets no occurrence bounds, unlike the minOccurs 0 on R1105's item list.
        desc.setValidator(validator);

    }

    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // No access mode is declared; the method returns null.
        return null;
    }

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return this._identity;
    }

    @Override
    public java.lang.Class getJavaClass() {
        // The mapped type is R1105Item, even though this descriptor and R1105Descriptor share the
        // XML name.
        return R1105Item.class;
    }

    @Override
    public java.lang.String getNameSpacePrefix() {
        return this._nsPrefix;
    }

    @Override
    public java.lang.String getNameSpaceURI() {
        return this._nsURI;
    }

    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Returns itself, so R1105Item is validated through this descriptor's field validator.
        return this;
    }

    @Override
    public java.lang.String getXMLName() {
        return this._xmlName;
    }

    @Override
    public boolean isElementDefinition() {
        return this._elementDefinition;
    }
}
