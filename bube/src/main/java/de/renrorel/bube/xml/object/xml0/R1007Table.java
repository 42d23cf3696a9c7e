/*
 * A subclass of R1007 that adds no state or behaviour of its own.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1007Table.
 */
public class R1007Table extends de.renrorel.bube.xml.object.xml0.R1007 implements java.io.Serializable {

    public R1007Table() {
        super();
    }

}
