/*
 * Adds nothing to R2014 except a public no-argument constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2014Table.
 */
public class R2014Table extends de.renrorel.bube.xml.object.xml0.R2014 implements java.io.Serializable {

    public R2014Table() {
        super();
    }

}
