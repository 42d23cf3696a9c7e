/*
 * A subclass of R0002 with no members of its own beyond the constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R0002Table.
 */
public class R0002Table extends de.renrorel.bube.xml.object.xml0.R0002 implements java.io.Serializable {

    public R0002Table() {
        super();
    }

}
