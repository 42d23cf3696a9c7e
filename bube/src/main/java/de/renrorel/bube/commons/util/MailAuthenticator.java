/*
 * Supplies fixed SMTP credentials to JavaMail, which calls getPasswordAuthentication when the
 * server asks for a login.
 */
package de.renrorel.bube.commons.util;

import java.io.Serializable;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

public class MailAuthenticator extends Authenticator implements Serializable {
	/** long */
	private static final long serialVersionUID = -906287225867517635L;
	private final String user;
    private final String password;

    public MailAuthenticator(String authUser, String authPassword)
    {
        super();
        this.user = authUser;
        this.password = authPassword;
    }

    /**
     * Called by JavaMail; returns the user and password given to the constructor.
     */
    protected PasswordAuthentication getPasswordAuthentication()
    {
        return new PasswordAuthentication(this.user, this.password);
    }
}
