/*
 * Adds nothing to R2005; its constructor only calls the superclass constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2005Table.
 */
public class R2005Table extends de.renrorel.bube.xml.object.xml0.R2005 implements java.io.Serializable {

    public R2005Table() {
        super();
    }

}
