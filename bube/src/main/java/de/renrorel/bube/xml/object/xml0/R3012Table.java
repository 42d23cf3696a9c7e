/*
 * Subclass of R3012 that adds nothing; its constructor only runs R3012's, which creates the empty
 * item list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3012Table.
 */
public class R3012Table extends de.renrorel.bube.xml.object.xml0.R3012 implements java.io.Serializable {

    public R3012Table() {
        super();
    }

}
