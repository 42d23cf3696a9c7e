/*
 * Inherits everything from R1009 and defines nothing new.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1009Table.
 */
public class R1009Table extends de.renrorel.bube.xml.object.xml0.R1009 implements java.io.Serializable {

    public R1009Table() {
        super();
    }

}
