/*
 * Subclass of R3011 that adds nothing; its constructor only runs R3011's, which creates the empty
 * item list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3011Table.
 */
public class R3011Table extends de.renrorel.bube.xml.object.xml0.R3011 implements java.io.Serializable {

    public R3011Table() {
        super();
    }

}
