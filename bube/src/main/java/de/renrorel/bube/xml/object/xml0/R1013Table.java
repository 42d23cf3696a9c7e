/*
 * Extends R1013 without adding any fields or methods.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1013Table.
 */
public class R1013Table extends de.renrorel.bube.xml.object.xml0.R1013 implements java.io.Serializable {

    public R1013Table() {
        super();
    }

}
