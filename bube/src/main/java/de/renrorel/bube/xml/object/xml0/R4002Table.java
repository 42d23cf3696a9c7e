/*
 * Subclass of R4002 that adds nothing; its constructor only runs R4002's, which creates the empty
 * item list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4002Table.
 */
public class R4002Table extends de.renrorel.bube.xml.object.xml0.R4002 implements java.io.Serializable {

    public R4002Table() {
        super();
    }

}
