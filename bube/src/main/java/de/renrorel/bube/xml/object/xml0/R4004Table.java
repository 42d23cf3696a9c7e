/*
 * Subclass of R4004 that adds nothing; its constructor only runs R4004's, which creates the empty
 * item list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4004Table.
 */
public class R4004Table extends de.renrorel.bube.xml.object.xml0.R4004 implements java.io.Serializable {

    public R4004Table() {
        super();
    }

}
