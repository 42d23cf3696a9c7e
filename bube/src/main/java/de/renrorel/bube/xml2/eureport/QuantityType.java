/*
 * Binds a decimal amount and its unit for JAXB. With field access the value is written as the
 * element's text and unitCode as an attribute. @XmlSeeAlso makes the three subtypes known to a
 * JAXB context that is built for this class.
 */
package de.renrorel.bube.xml2.eureport;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for QuantityType complex type: a decimal amount as element text with its unit in
 * the attribute unitCode.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuantityType", propOrder = { "value" })
@XmlSeeAlso({ PollutantMassQuantityType.class, WasteMassQuantityType.class, ProductionVolumeQuantityType.class })
public class QuantityType {

    @XmlValue
    protected BigDecimal value;
    // There is only a setter; with FIELD access JAXB reads the field directly, so the attribute is
    // still marshalled.
    @XmlAttribute(name = "unitCode", required = true)
    protected String unitCode;

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public void setUnitCode(String value) {
        this.unitCode = value;
    }

}
