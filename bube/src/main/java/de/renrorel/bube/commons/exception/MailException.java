/*
 * Checked exception with an optional message, a distinct type so callers can catch it apart from
 * other failures.
 */
package de.renrorel.bube.commons.exception;

public class MailException extends Exception {
    
    private static final long serialVersionUID = -3536778784636342387L;

    public MailException() {
        super();
    }

    public MailException( String msg) {
        super( msg);

    }
}
