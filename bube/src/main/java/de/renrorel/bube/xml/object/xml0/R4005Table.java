/*
 * Adds nothing to R4005 except a public no-argument constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4005Table.
 */
public class R4005Table extends de.renrorel.bube.xml.object.xml0.R4005 implements java.io.Serializable {

    public R4005Table() {
        super();
    }

}
