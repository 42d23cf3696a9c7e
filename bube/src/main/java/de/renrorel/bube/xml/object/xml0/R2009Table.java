/*
 * Inherits everything from R2009 and declares nothing further.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2009Table.
 */
public class R2009Table extends de.renrorel.bube.xml.object.xml0.R2009 implements java.io.Serializable {

    public R2009Table() {
        super();
    }

}
