/*
 * Adds nothing to R1314; its constructor only calls the superclass constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1314Table.
 */
public class R1314Table extends de.renrorel.bube.xml.object.xml0.R1314 implements java.io.Serializable {

    public R1314Table() {
        super();
    }

}
