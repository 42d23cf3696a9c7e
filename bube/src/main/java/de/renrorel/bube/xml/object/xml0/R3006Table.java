/*
 * Extends R3006 and declares validate(), which runs a newly created Castor Validator over this
 * object and throws ValidationException when the check fails.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3006Table.
 */
public class R3006Table extends de.renrorel.bube.xml.object.xml0.R3006 implements java.io.Serializable {

    public R3006Table() {
        super();
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
