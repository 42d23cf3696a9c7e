/*
 * Subclass of R3013 that adds nothing; its constructor only runs R3013's, which creates the empty
 * item list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3013Table.
 */
public class R3013Table extends de.renrorel.bube.xml.object.xml0.R3013 implements java.io.Serializable {

    public R3013Table() {
        super();
    }

}
