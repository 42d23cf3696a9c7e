/*
 * Subclass of R4003 that adds nothing; its constructor only runs R4003's, which creates the empty
 * item list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4003Table.
 */
public class R4003Table extends de.renrorel.bube.xml.object.xml0.R4003 implements java.io.Serializable {

    public R4003Table() {
        super();
    }

}
