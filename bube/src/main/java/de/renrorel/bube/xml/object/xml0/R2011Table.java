/*
 * Subclass of R2011 that declares nothing of its own.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2011Table.
 */
public class R2011Table extends de.renrorel.bube.xml.object.xml0.R2011 implements java.io.Serializable {

    public R2011Table() {
        super();
    }

}
