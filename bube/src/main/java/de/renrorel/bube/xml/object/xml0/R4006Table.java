/*
 * Adds nothing to R4006 except a public no-argument constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4006Table.
 */
public class R4006Table extends de.renrorel.bube.xml.object.xml0.R4006 implements java.io.Serializable {

    public R4006Table() {
        super();
    }

}
