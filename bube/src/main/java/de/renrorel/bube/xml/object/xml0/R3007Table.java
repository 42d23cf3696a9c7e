/*
 * Adds nothing to R3007 except a public no-argument constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3007Table.
 */
public class R3007Table extends de.renrorel.bube.xml.object.xml0.R3007 implements java.io.Serializable {

    public R3007Table() {
        super();
    }

}
