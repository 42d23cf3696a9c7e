/*
 * Adds no members to R2010, so instances behave exactly as R2010.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2010Table.
 */
public class R2010Table extends de.renrorel.bube.xml.object.xml0.R2010 implements java.io.Serializable {

    public R2010Table() {
        super();
    }

}
