/*
 * Adds nothing to R2003; its constructor only calls the superclass constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2003Table.
 */
public class R2003Table extends de.renrorel.bube.xml.object.xml0.R2003 implements java.io.Serializable {

    public R2003Table() {
        super();
    }

}
