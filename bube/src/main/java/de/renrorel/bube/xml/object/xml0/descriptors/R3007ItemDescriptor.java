package de.renrorel.bube.xml.object.xml0.descriptors;

/**
 * Class R3007ItemDescriptor.
 */
@SuppressWarnings("all")
public class R3007ItemDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public R3007ItemDescriptor() {
        super();
        // Shares the XML name R3007 with R3007Descriptor; not a global element.
        _xmlName = "R3007";
        _elementDefinition = false;

        //-- set grouping compositor
        setCompositorAsChoice();
        // The compositor was set to choice above, so an item holds one of its registered elements;
        // R3007Fields is the only one.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        //-- initialize element descriptors

        //-- _r3007Fields
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.R3007Fields.class, "_r3007Fields", "R3007Fields", org.exolab.castor.xml.NodeType.Element);
        // getValue casts outside any try, so a target that is not an R3007Item escapes as
        // ClassCastException.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
			public java.lang.Object getValue(java.lang.Object object)
                    throws java.lang.IllegalStateException
            {
                de.renrorel.bube.xml.object.xml0.R3007Item target = (de.renrorel.bube.xml.object.xml0.R3007Item) object;
                return target.getR3007Fields();
            }
            @Override
			public void setValue(java.lang.Object object, java.lang.Object value)
                    throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    de.renrorel.bube.xml.object.xml0.R3007Item target = (de.renrorel.bube.xml.object.xml0.R3007Item) object;
                    // Replaces any earlier R3007Fields. Failures become IllegalStateException with
                    // only the original exception's text.
                    target.setR3007Fields( (de.renrorel.bube.xml.object.xml0.R3007Fields) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            @Override
			public java.lang.Object newInstance(java.lang.Object parent) {
                // The parent argument is ignored; each call yields a new empty R3007Fields.
                return new de.renrorel.bube.xml.object.xml0.R3007Fields();
            }
        } );
        desc.setSchemaType("de.renrorel.bube.xml.object.xml0.R3007Fields");
        desc.setHandler(handler);
        // Single-valued: one R3007Fields per item, set rather than appended.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        addSequenceElement(desc);
        //-- validation code for: _r3007Fields
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No occurrence limits are set here, so FieldValidator's defaults apply.
        desc.setValidator(fieldValidator);
    } //-- de.renrorel.bube.xml.object.xml0.descriptors.R3007ItemDescriptor()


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
        // Matches the R3007Item cast in the handler above.
        return de.renrorel.bube.xml.object.xml0.R3007Item.class;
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
        // The descriptor validates itself, using the field validator set in the constructor.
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
