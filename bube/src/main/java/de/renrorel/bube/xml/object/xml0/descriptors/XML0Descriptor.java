/*
 * Tells Castor how the XML0 document object maps to its element, building one field per table by
 * reflection instead of writing each handler out. For every name in TABLES, the constructor loads
 * the table class, looks up XML0's matching getter and setter, and registers a single-valued
 * element field whose handler invokes them. Marshalling and unmarshalling therefore depend on XML0
 * offering a get/set pair named after each table and on each table class having a public
 * no-argument constructor.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

/**
 * Class XML0Descriptor. The document element XML0 holds each table once, in the order of
 * TABLES, under the element name of its table class (R0001Table ... ZPruefTable).
 */
public class XML0Descriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * The 69 names serve as class simple name, accessor suffix and element name at once. Adding a
     * table means adding its name here together with the class and both XML0 accessors.
     */
    private static final java.lang.String[] TABLES = {
        "R0001Table", "R0002Table", "R0051Table", "R1001Table", "R1002Table", "R1003Table",
        "R1004Table", "R1005Table", "R1006Table", "R1007Table", "R1008Table", "R1009Table",
        "R1010Table", "R1011Table", "R1012Table", "R1013Table", "R1101Table", "R1102Table",
        "R1103Table", "R1104Table", "R1105Table", "R1106Table", "R1201Table", "R1310Table",
        "R1311Table", "R1312Table", "R1313Table", "R1314Table", "R1315Table", "R1316Table",
        "R1321Table", "R1322Table", "R1323Table", "R2001Table", "R2002Table", "R2003Table",
        "R2004Table", "R2005Table", "R2006Table", "R2007Table", "R2008Table", "R2009Table",
        "R2010Table", "R2011Table", "R2012Table", "R2013Table", "R2014Table", "R3001Table",
        "R3002Table", "R3003Table", "R3004Table", "R3005Table", "R3006Table", "R3007Table",
        "R3008Table", "R3009Table", "R3010Table", "R3011Table", "R3012Table", "R3013Table",
        "R4001Table", "R4002Table", "R4003Table", "R4004Table", "R4005Table", "R4006Table",
        "R4007Table", "R4008Table", "ZPruefTable"
    };

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI;
    private java.lang.String _xmlName = "XML0";
    private boolean _elementDefinition;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public XML0Descriptor() {
        super();
        // True because XML0 is the document element itself.
        _elementDefinition = true;
        for (int i = 0; i < TABLES.length; i++) {
            // Final locals give each anonymous handler its own copy of this iteration's class and
            // methods.
            final java.lang.Class type;
            final java.lang.reflect.Method getter;
            final java.lang.reflect.Method setter;
            try {
                // Example: i = 3 gives R1001Table, so this loads
                // de.renrorel.bube.xml.object.xml0.R1001Table and then looks up getR1001Table()
                // and setR1001Table(R1001Table).
                type = java.lang.Class.forName("de.renrorel.bube.xml.object.xml0." + TABLES[i]);
                getter = de.renrorel.bube.xml.object.xml0.XML0.class.getMethod("get" + TABLES[i]);
                // getMethod needs the parameter type to match exactly, so a setter declared with a
                // supertype of the table class is not found.
                setter = de.renrorel.bube.xml.object.xml0.XML0.class.getMethod("set" + TABLES[i], type);
            } catch (java.lang.Exception ex) {
                // A missing class or accessor stops construction of the whole descriptor, so no
                // partial field list is ever registered.
                throw new java.lang.IllegalStateException(ex.toString());
            }
            // Field name is the table name with a leading underscore, and the element name is the
            // table name unchanged, e.g. _R1001Table and R1001Table.
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(type, "_" + TABLES[i], TABLES[i], org.exolab.castor.xml.NodeType.Element);
            desc.setHandler(new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                    try {
                        return getter.invoke(object);
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
                // A value of the wrong class makes invoke throw IllegalArgumentException, which
                // arrives here as IllegalStateException like any other failure.
                public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                    try {
                        setter.invoke(object, value);
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
                public java.lang.Object newInstance(java.lang.Object parent) {
                    try {
                        // Class.newInstance calls the public no-argument constructor; any
                        // exception it raises is wrapped like the others.
                        return type.newInstance();
                    } catch (java.lang.Exception ex) {
                        throw new java.lang.IllegalStateException(ex.toString());
                    }
                }
            });
            // Each table element appears at most once under XML0.
            desc.setMultivalued(false);
            addFieldDescriptor(desc);
            // Sequence order is the TABLES order, so reordering that array changes the expected
            // element order.
            addSequenceElement(desc);
            desc.setValidator(new org.exolab.castor.xml.FieldValidator());
        }
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return _identity;
    }

    public java.lang.Class getJavaClass() {
        return de.renrorel.bube.xml.object.xml0.XML0.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
