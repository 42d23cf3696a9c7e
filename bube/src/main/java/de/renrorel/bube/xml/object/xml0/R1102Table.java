/*
 * Subclass of R1102 that adds nothing beyond calling the parent constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1102Table.
 */
public class R1102Table extends de.renrorel.bube.xml.object.xml0.R1102 implements java.io.Serializable {

    public R1102Table() {
        super();
    }

}
