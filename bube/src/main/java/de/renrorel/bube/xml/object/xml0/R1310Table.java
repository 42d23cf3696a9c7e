/*
 * Subclass of R1310 that adds nothing beyond calling the parent constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1310Table.
 */
public class R1310Table extends de.renrorel.bube.xml.object.xml0.R1310 implements java.io.Serializable {

    public R1310Table() {
        super();
    }

}
