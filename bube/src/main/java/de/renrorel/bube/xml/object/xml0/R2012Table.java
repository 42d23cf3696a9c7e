/*
 * Extends R2012 without adding members, so it behaves the same as R2012.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2012Table.
 */
public class R2012Table extends de.renrorel.bube.xml.object.xml0.R2012 implements java.io.Serializable {

    public R2012Table() {
        super();
    }

}
