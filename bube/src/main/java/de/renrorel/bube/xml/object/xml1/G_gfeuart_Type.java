package de.renrorel.bube.xml.object.xml1;

/**
 * Firing type (FEUARTNR) of a GFA plant.
 */
public class G_gfeuart_Type implements java.io.Serializable {

    private String _FEUARTNR;

    /**
     * Wraps a single FEUARTNR text value; BeanDescriptor maps it to the element FEUARTNR with its
     * name unchanged.
     */
    public String getFEUARTNR() {
        return this._FEUARTNR;
    }

    public void setFEUARTNR(String FEUARTNR) {
        this._FEUARTNR = FEUARTNR;
    }

}
