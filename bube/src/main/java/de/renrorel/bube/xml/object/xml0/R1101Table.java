/*
 * Subclass of R1101 that adds nothing beyond calling the parent constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1101Table.
 */
public class R1101Table extends de.renrorel.bube.xml.object.xml0.R1101 implements java.io.Serializable {

    public R1101Table() {
        super();
    }

}
