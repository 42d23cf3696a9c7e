/**
 * Puts this package's JAXB classes in one namespace, namespace-qualifies their elements, and
 * suggests the "rsm" prefix when marshalling.
 */
@XmlSchema(namespace = "urn:eu:com:env:prtr:data:standard:2", elementFormDefault = XmlNsForm.QUALIFIED, xmlns = @XmlNs(prefix = "rsm", namespaceURI = "urn:eu:com:env:prtr:data:standard:2"))
package de.renrorel.bube.xml2.eureport;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
