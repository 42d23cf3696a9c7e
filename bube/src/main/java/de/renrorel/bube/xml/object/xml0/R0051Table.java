/*
 * Extends R0051 without adding fields or behavior.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R0051Table.
 */
public class R0051Table extends de.renrorel.bube.xml.object.xml0.R0051 implements java.io.Serializable {

    public R0051Table() {
        super();
    }

}
