/*
 * Adds nothing to R4007 except a public no-argument constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4007Table.
 */
public class R4007Table extends de.renrorel.bube.xml.object.xml0.R4007 implements java.io.Serializable {

    public R4007Table() {
        super();
    }

}
