/*
 * Inherits R3001's item list unchanged and only declares a no-argument constructor.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3001Table.
 */
public class R3001Table extends de.renrorel.bube.xml.object.xml0.R3001 implements java.io.Serializable {

    public R3001Table() {
        super();
    }

}
