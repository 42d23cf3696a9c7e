/*
 * Adds nothing to R1012 and inherits its list and methods unchanged.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1012Table.
 */
public class R1012Table extends de.renrorel.bube.xml.object.xml0.R1012 implements java.io.Serializable {

    public R1012Table() {
        super();
    }

}
