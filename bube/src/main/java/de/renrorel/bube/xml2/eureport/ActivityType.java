package de.renrorel.bube.xml2.eureport;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ActivityType complex type.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActivityType", propOrder = {
    "rankingNumeric",
    "annexIActivityCode"
})
public class ActivityType {

    // RankingNumeric is written before AnnexIActivityCode because propOrder lists the field names
    // in that order, so renaming a field means updating propOrder too. The positiveInteger type
    // only shapes the schema. The setter still accepts zero, negatives and null, and a null value
    // is left out when marshalling.
    @XmlElement(name = "RankingNumeric", required = true)
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger rankingNumeric;
    @XmlElement(name = "AnnexIActivityCode", required = true)
    protected String annexIActivityCode;

    /**
     * Gets the value of the rankingNumeric property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getRankingNumeric() {
        return rankingNumeric;
    }

    /**
     * Sets the value of the rankingNumeric property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setRankingNumeric(BigInteger value) {
        this.rankingNumeric = value;
    }

    /**
     * Gets the value of the annexIActivityCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnnexIActivityCode() {
        return annexIActivityCode;
    }

    /**
     * Sets the value of the annexIActivityCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnnexIActivityCode(String value) {
        this.annexIActivityCode = value;
    }

}
