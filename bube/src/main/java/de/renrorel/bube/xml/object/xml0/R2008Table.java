/*
 * Subclass of R2008 with no fields or methods of its own, so it behaves as R2008.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2008Table.
 */
public class R2008Table extends de.renrorel.bube.xml.object.xml0.R2008 implements java.io.Serializable {

    public R2008Table() {
        super();
    }

}
