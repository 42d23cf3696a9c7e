/*
 * Subclass of R1201 that adds nothing beyond calling the parent constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1201Table.
 */
public class R1201Table extends de.renrorel.bube.xml.object.xml0.R1201 implements java.io.Serializable {

    public R1201Table() {
        super();
    }

}
