/*
 * Extends R1008 without adding any fields or methods.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1008Table.
 */
public class R1008Table extends de.renrorel.bube.xml.object.xml0.R1008 implements java.io.Serializable {

    public R1008Table() {
        super();
    }

}
