package de.renrorel.bube.xml.object.xml0.descriptors;

/**
 * Class R3005TableDescriptor.
 */
@SuppressWarnings("all")
public class R3005TableDescriptor extends de.renrorel.bube.xml.object.xml0.descriptors.R3005Descriptor {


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

    public R3005TableDescriptor() {
        // super() already registers the _items field and its handler on this instance.
        super();
        // Records R3005 as the base type without flattening, so _items, already added by super(),
        // is not copied in a second time.
        setExtendsWithoutFlatten(new de.renrorel.bube.xml.object.xml0.descriptors.R3005Descriptor());
        // These private fields shadow R3005Descriptor's. The overridden getters below return these
        // values, not the base class's "R3005".
        _xmlName = "R3005Table";
        // True: R3005Table is a global element, unlike the base R3005.
        _elementDefinition = true;
    } //-- de.renrorel.bube.xml.object.xml0.descriptors.R3005TableDescriptor()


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
        // _identity is never assigned here, so this always defers to R3005Descriptor, whose own
        // field is also never set.
        if (_identity == null) {
            return super.getIdentity();
        }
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
        // The inherited _items handler casts targets to R3005, so R3005Table objects must be R3005
        // instances.
        return de.renrorel.bube.xml.object.xml0.R3005Table.class;
    } //-- java.lang.Class getJavaClass()

    /**
     * Method getNameSpacePrefix.
     *
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
	public java.lang.String getNameSpacePrefix(
    ) {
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
