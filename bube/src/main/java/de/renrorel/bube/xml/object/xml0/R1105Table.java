/*
 * Subclass of R1105 that adds nothing beyond calling the parent constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1105Table.
 */
public class R1105Table extends de.renrorel.bube.xml.object.xml0.R1105 implements java.io.Serializable {

    public R1105Table() {
        super();
    }

}
