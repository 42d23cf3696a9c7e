/*
 * Subclass of R2006 that adds no members, so it behaves exactly like R2006.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2006Table.
 */
public class R2006Table extends de.renrorel.bube.xml.object.xml0.R2006 implements java.io.Serializable {

    public R2006Table() {
        super();
    }

}
