/*
 * Subclass of R1104 that adds nothing beyond calling the parent constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1104Table.
 */
public class R1104Table extends de.renrorel.bube.xml.object.xml0.R1104 implements java.io.Serializable {

    public R1104Table() {
        super();
    }

}
