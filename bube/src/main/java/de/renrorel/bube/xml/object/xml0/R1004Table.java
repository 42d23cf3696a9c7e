/*
 * Extends R1004 and adds nothing beyond a constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1004Table.
 */
public class R1004Table extends de.renrorel.bube.xml.object.xml0.R1004 implements java.io.Serializable {

    public R1004Table() {
        super();
    }

}
