/*
 * Adds nothing to R3008 except a public no-argument constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3008Table.
 */
public class R3008Table extends de.renrorel.bube.xml.object.xml0.R3008 implements java.io.Serializable {

    public R3008Table() {
        super();
    }

}
