/*
 * Extends R2007 without adding any members, so it acts just as R2007 does.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2007Table.
 */
public class R2007Table extends de.renrorel.bube.xml.object.xml0.R2007 implements java.io.Serializable {

    public R2007Table() {
        super();
    }

}
