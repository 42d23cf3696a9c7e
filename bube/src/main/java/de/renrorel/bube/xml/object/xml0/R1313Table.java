/*
 * Adds nothing to R1313; its constructor only calls the superclass constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1313Table.
 */
public class R1313Table extends de.renrorel.bube.xml.object.xml0.R1313 implements java.io.Serializable {

    public R1313Table() {
        super();
    }

}
