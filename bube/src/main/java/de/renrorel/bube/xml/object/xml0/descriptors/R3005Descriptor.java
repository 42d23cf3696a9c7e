package de.renrorel.bube.xml.object.xml0.descriptors;

/**
 * Class R3005Descriptor.
 */
@SuppressWarnings("all")
public class R3005Descriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
      //- Class/Member Variables -/
      //--------------------------/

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


      //----------------/
      //- Constructors -/
      //----------------/

    public R3005Descriptor() {
        super();
        // Element definition false: R3005 is not a global element; R3005TableDescriptor sets it
        // true for R3005Table.
        _xmlName = "R3005";
        _elementDefinition = false;

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        //-- initialize element descriptors

        //-- _items
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.R3005Item.class, "_items", null, org.exolab.castor.xml.NodeType.Element);
        // In getValue the cast is outside any try, so a target that is not an R3005 escapes as
        // ClassCastException.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
			public java.lang.Object getValue(java.lang.Object object)
                    throws java.lang.IllegalStateException
            {
                de.renrorel.bube.xml.object.xml0.R3005 target = (de.renrorel.bube.xml.object.xml0.R3005) object;
                return target.getR3005Item();
            }
            @Override
			public void setValue(java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    de.renrorel.bube.xml.object.xml0.R3005 target = (de.renrorel.bube.xml.object.xml0.R3005) object;
                    // Appends one item per call. Any failure, including a wrong item type, becomes
                    // IllegalStateException carrying only the original exception's text.
                    target.addR3005Item( (de.renrorel.bube.xml.object.xml0.R3005Item) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            @Override
			public void resetValue(Object object)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    de.renrorel.bube.xml.object.xml0.R3005 target = (de.renrorel.bube.xml.object.xml0.R3005) object;
                    // Empties the item list in one call.
                    target.removeAllR3005Item();
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
			public java.lang.Object newInstance(java.lang.Object parent) {
                // The parent argument is ignored; each item starts as a new R3005Item.
                return new de.renrorel.bube.xml.object.xml0.R3005Item();
            }
        } );
        desc.setSchemaType("de.renrorel.bube.xml.object.xml0.R3005Item");
        desc.setHandler(handler);
        // With the null XML name given to _items, container mode means the items get no wrapper
        // element of their own.
        desc.setContainer(true);
        // A new R3005ItemDescriptor is built for each R3005Descriptor instance.
        desc.setClassDescriptor(new de.renrorel.bube.xml.object.xml0.descriptors.R3005ItemDescriptor());
        // Multivalued matches the append and clear-all handler methods.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        // _items is the only sequence element, so it forms the whole content of R3005.
        addSequenceElement(desc);
        //-- validation code for: _items
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Zero items is valid; no maximum is set here.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } //-- de.renrorel.bube.xml.object.xml0.descriptors.R3005Descriptor()


      //-----------/
      //- Methods -/
      //-----------/

    /**
     * Method getAccessMode.
     *
     * @return the access mode specified for this class.
     */
    @Override
	public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode()

    /**
     * Method getIdentity.
     *
     * @return the identity field, null if this class has no
     * identity.
     */
    @Override
	public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // _identity is never assigned, so this always returns null.
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity()

    /**
     * Method getJavaClass.
     *
     * @return the Java class represented by this descriptor.
     */
    @Override
	public java.lang.Class getJavaClass(
    ) {
        return de.renrorel.bube.xml.object.xml0.R3005.class;
    } //-- java.lang.Class getJavaClass()

    /**
     * Method getNameSpacePrefix.
     *
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
	public java.lang.String getNameSpacePrefix(
    ) {
        // Never assigned, so always null: no namespace prefix.
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix()

    /**
     * Method getNameSpaceURI.
     *
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    @Override
	public java.lang.String getNameSpaceURI(
    ) {
        // Never assigned, so always null: no namespace URI.
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI()

    /**
     * Method getValidator.
     *
     * @return a specific validator for the class described by
     * this ClassDescriptor.
     */
    @Override
	public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor validates itself, using the field validators set in the constructor.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator()

    /**
     * Method getXMLName.
     *
     * @return the XML Name for the Class being described.
     */
    @Override
	public java.lang.String getXMLName(
    ) {
        return _xmlName;
    } //-- java.lang.String getXMLName()

    /**
     * Method isElementDefinition.
     *
     * @return true if XML schema definition of this Class is that
     * of a global
     *  element or element with anonymous type definition.
     */
    @Override
	public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    } //-- boolean isElementDefinition()

}
