/*
 * Adds nothing to R1315; its constructor only calls the superclass constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1315Table.
 */
public class R1315Table extends de.renrorel.bube.xml.object.xml0.R1315 implements java.io.Serializable {

    public R1315Table() {
        super();
    }

}
