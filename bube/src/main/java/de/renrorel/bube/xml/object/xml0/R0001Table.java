/*
 * Adds nothing to R0001; it gives the same item list a second type name.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R0001Table.
 */
public class R0001Table extends de.renrorel.bube.xml.object.xml0.R0001 implements java.io.Serializable {

    public R0001Table() {
        super();
    }

}
