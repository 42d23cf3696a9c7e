/*
 * Extends R2002 by adding a validate method that passes the whole object to a new Castor
 * Validator.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2002Table.
 */
public class R2002Table extends de.renrorel.bube.xml.object.xml0.R2002 implements java.io.Serializable {

    public R2002Table() {
        super();
    }

    /**
     * Throws ValidationException when the check fails and returns normally otherwise.
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
