/*
 * Subclass of R1103 that adds nothing beyond calling the parent constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1103Table.
 */
public class R1103Table extends de.renrorel.bube.xml.object.xml0.R1103 implements java.io.Serializable {

    public R1103Table() {
        super();
    }

}
