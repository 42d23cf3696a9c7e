/*
 * Subclass of R4001 that adds nothing; its constructor only runs R4001's, which creates the empty
 * item list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4001Table.
 */
public class R4001Table extends de.renrorel.bube.xml.object.xml0.R4001 implements java.io.Serializable {

    public R4001Table() {
        super();
    }

}
