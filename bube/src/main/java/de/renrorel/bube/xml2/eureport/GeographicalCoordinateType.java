package de.renrorel.bube.xml2.eureport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GeographicalCoordinateType complex type.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GeographicalCoordinateType", propOrder = {
    "longitudeMeasure",
    "latitudeMeasure"
})
public class GeographicalCoordinateType {

    // Primitive floats are always marshalled, so a coordinate that was never set is written as 0
    // rather than left out. A float keeps about seven significant digits, so 123.456789 reads back
    // as 123.45679.
    @XmlElement(name = "LongitudeMeasure")
    protected float longitudeMeasure;
    @XmlElement(name = "LatitudeMeasure")
    protected float latitudeMeasure;

    /**
     * Gets the value of the longitudeMeasure property.
     * 
     */
    public float getLongitudeMeasure() {
        return longitudeMeasure;
    }

    /**
     * Sets the value of the longitudeMeasure property.
     * 
     */
    public void setLongitudeMeasure(float value) {
        this.longitudeMeasure = value;
    }

    /**
     * Gets the value of the latitudeMeasure property.
     * 
     */
    public float getLatitudeMeasure() {
        return latitudeMeasure;
    }

    /**
     * Sets the value of the latitudeMeasure property.
     * 
     */
    public void setLatitudeMeasure(float value) {
        this.latitudeMeasure = value;
    }

}
