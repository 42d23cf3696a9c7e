/*
 * Subclass of R1106 that adds nothing beyond calling the parent constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1106Table.
 */
public class R1106Table extends de.renrorel.bube.xml.object.xml0.R1106 implements java.io.Serializable {

    public R1106Table() {
        super();
    }

}
