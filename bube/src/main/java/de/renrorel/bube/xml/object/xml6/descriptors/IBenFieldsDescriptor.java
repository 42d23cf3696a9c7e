/*
 * Passes the bean class IBenFields and the element name IBenFields to BeanDescriptor, which builds
 * the binding; this class adds nothing beyond those two arguments.
 */
package de.renrorel.bube.xml.object.xml6.descriptors;

import de.renrorel.bube.xml.object.xml1.descriptors.BeanDescriptor;
import de.renrorel.bube.xml.object.xml6.IBenFields;

/**
 * Castor descriptor binding the element IBenFields to IBenFields. Its children are named after
 * the fields: benkenn, land, gueltig, benutzgr, behnr, akz, bemail, readonly, IBen_Astnr_Relation
 * (astnr*) and IBen_Gkznr_Relation (gkznr*).
 */
public class IBenFieldsDescriptor extends BeanDescriptor {

    public IBenFieldsDescriptor() {
        super(IBenFields.class, "IBenFields");
    }
}
