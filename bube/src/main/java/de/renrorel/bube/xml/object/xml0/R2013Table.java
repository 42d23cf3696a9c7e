/*
 * Subclass of R2013 with no members of its own.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2013Table.
 */
public class R2013Table extends de.renrorel.bube.xml.object.xml0.R2013 implements java.io.Serializable {

    public R2013Table() {
        super();
    }

}
