/*
 * Subclass of R3010 that adds no fields or behavior of its own.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3010Table.
 */
public class R3010Table extends de.renrorel.bube.xml.object.xml0.R3010 implements java.io.Serializable {

    public R3010Table() {
        super();
    }

}
