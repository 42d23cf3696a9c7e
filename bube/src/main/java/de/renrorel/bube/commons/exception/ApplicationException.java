/*
 * Checked exception with an optional message, which callers must declare or catch wherever it is
 * thrown.
 */
package de.renrorel.bube.commons.exception;

public class ApplicationException extends Exception {

    private static final long serialVersionUID = 5190016635801280698L;

    public ApplicationException() {
        super();
    }

    public ApplicationException( String msg) {
        super( msg);

    }

}
