/*
 * Adds nothing to R4008 except a public no-argument constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4008Table.
 */
public class R4008Table extends de.renrorel.bube.xml.object.xml0.R4008 implements java.io.Serializable {

    public R4008Table() {
        super();
    }

}
