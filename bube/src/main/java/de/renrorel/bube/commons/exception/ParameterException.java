/*
 * Checked exception with an optional message; ApplicationInfo throws it when a ServletConfig or
 * HttpServletRequest argument is null.
 */
package de.renrorel.bube.commons.exception;

public class ParameterException extends Exception {

    private static final long serialVersionUID = 8102468969739415785L;

    public ParameterException(String msg) {
        super(msg);
    }
    
    public ParameterException() {
        super();
    }

}
