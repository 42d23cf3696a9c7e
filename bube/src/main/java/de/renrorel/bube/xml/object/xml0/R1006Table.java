/*
 * Adds nothing to R1006 and inherits its item list and methods unchanged.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1006Table.
 */
public class R1006Table extends de.renrorel.bube.xml.object.xml0.R1006 implements java.io.Serializable {

    public R1006Table() {
        super();
    }

}
