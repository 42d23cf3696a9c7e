/*
 * Subclass of R1003 that defines validate, passing this object to a newly created Castor
 * Validator, which throws ValidationException when the check fails.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1003Table.
 */
public class R1003Table extends de.renrorel.bube.xml.object.xml0.R1003 implements java.io.Serializable {

    public R1003Table() {
        super();
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
