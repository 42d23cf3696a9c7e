/*
 * Adds nothing to R3002 except a public no-argument constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3002Table.
 */
public class R3002Table extends de.renrorel.bube.xml.object.xml0.R3002 implements java.io.Serializable {

    public R3002Table() {
        super();
    }

}
