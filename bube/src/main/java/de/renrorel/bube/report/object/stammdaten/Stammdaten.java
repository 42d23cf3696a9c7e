/*
 * Holds only the one Sarb reference, and getSarb returns null until setSarb is called with a
 * record.
 */
package de.renrorel.bube.report.object.stammdaten;

/**
 * Root of the Stammdaten report XML. It holds the one Sarb of the report, or none when no record
 * was found; Castor names the element "stammdaten".
 */
public class Stammdaten implements java.io.Serializable {

    private Sarb _sarb;

    public Sarb getSarb() {
        return this._sarb;
    }

    public void setSarb(Sarb sarb) {
        this._sarb = sarb;
    }

}
