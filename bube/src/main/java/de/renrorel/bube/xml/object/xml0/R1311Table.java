/*
 * Adds nothing to R1311; its constructor only calls the superclass constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1311Table.
 */
public class R1311Table extends de.renrorel.bube.xml.object.xml0.R1311 implements java.io.Serializable {

    public R1311Table() {
        super();
    }

}
