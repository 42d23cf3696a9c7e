/*
 * A subclass of R1010 that adds no members of its own.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1010Table.
 */
public class R1010Table extends de.renrorel.bube.xml.object.xml0.R1010 implements java.io.Serializable {

    public R1010Table() {
        super();
    }

}
