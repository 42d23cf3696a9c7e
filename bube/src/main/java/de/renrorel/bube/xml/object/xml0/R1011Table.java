/*
 * Extends R1011 and adds no state or behaviour.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1011Table.
 */
public class R1011Table extends de.renrorel.bube.xml.object.xml0.R1011 implements java.io.Serializable {

    public R1011Table() {
        super();
    }

}
