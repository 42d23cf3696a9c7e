/*
 * Subclass of R1005 that adds no members of its own.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1005Table.
 */
public class R1005Table extends de.renrorel.bube.xml.object.xml0.R1005 implements java.io.Serializable {

    public R1005Table() {
        super();
    }

}
