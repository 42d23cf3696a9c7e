/*
 * Adds nothing to R1312; its constructor only calls the superclass constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1312Table.
 */
public class R1312Table extends de.renrorel.bube.xml.object.xml0.R1312 implements java.io.Serializable {

    public R1312Table() {
        super();
    }

}
