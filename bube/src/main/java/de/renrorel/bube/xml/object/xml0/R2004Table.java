/*
 * Adds nothing to R2004; its constructor only calls the superclass constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2004Table.
 */
public class R2004Table extends de.renrorel.bube.xml.object.xml0.R2004 implements java.io.Serializable {

    public R2004Table() {
        super();
    }

}
