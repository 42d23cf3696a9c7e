/*
 * Adds nothing to R3009 except a public no-argument constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3009Table.
 */
public class R3009Table extends de.renrorel.bube.xml.object.xml0.R3009 implements java.io.Serializable {

    public R3009Table() {
        super();
    }

}
