/*
 * Builds a MIME message from recipients, subject, text and optional attachments and sends it over
 * SMTP, retrying failed sends. sendMail first validates its required arguments, then sets up a
 * JavaMail session, using MailAuthenticator when a login is needed. It fills in the sender and the
 * TO, CC and BCC lists, chooses plain text or multipart content and finally loops on
 * Transport.send. ohneLeere removes the null slots left by skipped empty addresses before they are
 * set on the message.
 */
package de.renrorel.bube.commons.util;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.object.FileObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;
import javax.mail.util.ByteArrayDataSource;

import org.apache.log4j.Logger;

/**********************************************************************************************
 *
 * Sendmail Klasse
 *
 *********************************************************************************************/
public class MailBean implements Serializable
{
	private static final long serialVersionUID = 299016849132481065L;
	/** Logger */
	private static final Logger log = Logger.getLogger( MailBean.class );
	
	/**********************************************************************************************
	 * Senden E-Mail's
	 *********************************************************************************************/
	public void sendMail(String[] empfaenger, String[] empfaengerCC, String[] empfaengerBCC, String betreff,
			String text, String absender, String smtpHost, boolean isAuth, String authUser, String authPassword,
			int maxSendCount, long maxSendWait, String encoding, FileObject[] attachment ) throws Exception
	{
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> empfaenger: " + empfaenger );
		log.debug( "Methodenparameter -> empfaengerCC: " + empfaengerCC );
		log.debug( "Methodenparameter -> empfaengerBCC: " + empfaengerBCC );
		log.debug( "Methodenparameter -> betreff: " + betreff );
		log.debug( "Methodenparameter -> text: " + text );
		log.debug( "Methodenparameter -> absender: " + absender );
		log.debug( "Methodenparameter -> smtpHost: " + smtpHost );
		log.debug( "Methodenparameter -> isAuth: " + isAuth );
		log.debug( "Methodenparameter -> authUser: " + authUser );
		log.debug( "Methodenparameter -> authPassword: " + ( BasicFunktionBean.isEmpty( authPassword ) ? authPassword : "****" ) );
		log.debug( "Methodenparameter -> maxSendCount: " + maxSendCount );
		log.debug( "Methodenparameter -> maxSendWait: " + maxSendWait );
		log.debug( "Methodenparameter -> encoding: " + encoding);
		log.debug( "Methodenparameter -> attachment: " + attachment);
		// TO recipients, subject, text, sender, host and encoding are required; CC, BCC,
		// attachments and auth data may be absent. If a required value is missing,
		// ParameterException is thrown before any mail setup.
		if ( empfaenger == null || BasicFunktionBean.isEmpty( betreff ) || BasicFunktionBean.isEmpty( text ) ||
			 BasicFunktionBean.isEmpty( absender ) || BasicFunktionBean.isEmpty( smtpHost ) || BasicFunktionBean.isEmpty( encoding ) )
		{
			log.warn( "Methodenparameter empfaenger (" + empfaenger + "), betreff (" + betreff + "), text (" + text + "), absender (" + absender + "), smtpHost (" + smtpHost + ") oder encoding (" + encoding + ") nicht korrekt" );
			throw new ParameterException( "Methodenparameter empfaenger (" + empfaenger +
					"), betreff (" + betreff + "), text (" + text + "), absender (" + absender + "), smtpHost (" + smtpHost + ") oder encoding (" + encoding + ") nicht korrekt" );
		}
		
		Properties props = new Properties();
		
		Session session = null;
		Message msg = null;
		InternetAddress addressFrom = null;
		InternetAddress addressTO = null;
		InternetAddress addressCC = null;
		InternetAddress addressBCC = null;
		InternetAddress[] addressTOs = null;
		InternetAddress[] addressCCs = null;
		InternetAddress[] addressBCCs = null;
		MailAuthenticator mailAuth = null;
		BodyPart bodyPart = null;
		Multipart multipart = null;
		DataSource source = null;
		boolean isSend = false;
		int wrongSendCount = 0;
		// Only the host is configured here; port and other SMTP settings keep JavaMail's defaults.
		props.put("mail.smtp.host", smtpHost);
	    
	    if ( isAuth )
	    {
	        // Authentication is switched on and the authenticator is handed to the session;
	        // without isAuth no credentials are sent, even if authUser is given.
	        props.put("mail.smtp.auth", "true" );
	        mailAuth = new MailAuthenticator( authUser, authPassword );
	        session = Session.getInstance( props, mailAuth );
	    } else session = Session.getInstance( props );
	    
	    msg = new MimeMessage( session );
	        
	    addressFrom = new InternetAddress( absender );
	    msg.setFrom( addressFrom );
	    
        // Nur eine E-Mail Adresse
        if ( empfaenger.length == 1 )
        {
            // A single recipient is taken as is, without the empty check used when there are
            // several recipients.
            addressTO = new InternetAddress( empfaenger[0] );
            msg.setRecipient( Message.RecipientType.TO, addressTO );
        } else
        {   // mehrere Empfaenger
  	        addressTOs = new InternetAddress[ empfaenger.length ];
 			for ( int i = 0; i < empfaenger.length; i++ )
 			{
 				if ( BasicFunktionBean.isNotEmpty( empfaenger[i] ) ) addressTOs[i] = new InternetAddress( empfaenger[i] );
 			}
 			msg.setRecipients( Message.RecipientType.TO, ohneLeere( addressTOs ) );
        }
	        
        // CC and BCC follow the same single-versus-several rule as TO and are skipped entirely
        // when their array is null.
        if ( empfaengerCC != null )
        {
            if ( empfaengerCC.length == 1 )
            {
                addressCC = new InternetAddress( empfaengerCC[0] );
                msg.setRecipient( Message.RecipientType.CC, addressCC );
            } else
            {   // mehrere Empfaenger
      	        addressCCs = new InternetAddress[ empfaengerCC.length ];
     			for ( int i = 0; i < empfaengerCC.length; i++ )
     			{
     				if ( BasicFunktionBean.isNotEmpty( empfaengerCC[i] ) ) addressCCs[i] = new InternetAddress( empfaengerCC[i] );
     			}
     			msg.setRecipients( Message.RecipientType.CC, ohneLeere( addressCCs ) );
            }
        }	
	        
        if ( empfaengerBCC != null )
        {
            if ( empfaengerBCC.length == 1 )
            {
                addressBCC = new InternetAddress( empfaengerBCC[0] );
                msg.setRecipient( Message.RecipientType.BCC, addressBCC );
            } else
            {   // mehrere Empfaenger
      	        addressBCCs = new InternetAddress[ empfaengerBCC.length ];
     			for ( int i = 0; i < empfaengerBCC.length; i++ )
     			{
     				if ( BasicFunktionBean.isNotEmpty( empfaengerBCC[i] ) ) addressBCCs[i] = new InternetAddress( empfaengerBCC[i] );
     			}
     			msg.setRecipients( Message.RecipientType.BCC, ohneLeere( addressBCCs ) );
            }
        }	
        
        // encodeText encodes the subject in the given charset only when it contains non-ASCII
        // characters; the null argument lets JavaMail pick the transfer encoding.
        msg.setSubject( new String( MimeUtility.encodeText( betreff, encoding, null ) ) );
        
        // With at least one attachment, the text becomes the first part of a multipart message;
        // otherwise the text is the whole body, marked with the given charset.
        if ( attachment != null && attachment.length > 0 )
        {
        	multipart = new MimeMultipart();
        		
    		bodyPart = new MimeBodyPart();
    		bodyPart.setText( text );
    		multipart.addBodyPart( bodyPart );
    		
        	for (int i = 0; i < attachment.length; i++)
        	{
	        	if (attachment[i] != null)
	        	{
		        	bodyPart = new MimeBodyPart();
		        	
		        	source = null;
		        	// An in-memory stream takes precedence over a file path; if neither is set,
		        	// the part is still added, without content.
		        	if (attachment[i].getStream() != null) 
		        	{
		        		source = new ByteArrayDataSource( attachment[i].getStream().toByteArray(), attachment[i].getContentType() );
		        	} 
		        	else
		        	{
		        		if (BasicFunktionBean.isNotEmpty(attachment[i].getSpeicherort())) source = new FileDataSource( attachment[i].getSpeicherort() );
		        	}
		        	if (source != null) bodyPart.setDataHandler( new DataHandler(source) );
		        	
		        	// Without a file name, the part is attached unnamed.
		        	if (BasicFunktionBean.isNotEmpty(attachment[i].getDateiname())) bodyPart.setFileName( attachment[i].getDateiname() );
		        	
		        	multipart.addBodyPart( bodyPart );
	        	}
        	}
        	msg.setContent( multipart );
        } else msg.setContent( text, "text/plain; charset="+encoding );
        
		// Versand mit Wiederholung bis maxSendCount Fehlversuche erreicht sind
		do
		{
		    try
		    {
		        // Transport.send connects, sends and closes on each call, so every retry starts
		        // with a fresh connection.
		        Transport.send( msg );
		        isSend = true;
		    } catch ( Exception e )
		    {
		        log.error( "**** Fehler: " + e + " ****" );
		        wrongSendCount++;
		        // maxSendCount counts failures: with 3 and maxSendWait 2000, the first two
		        // failures each wait 2 seconds and the third rethrows the last exception. A value
		        // of 0 or 1 rethrows on the first failure.
		        if ( wrongSendCount >= maxSendCount ) throw e;
		        // maxSendWait is in milliseconds, and the calling thread blocks for the whole
		        // wait.
		        Thread.sleep( maxSendWait );
		    }
		} while ( !isSend );
		
		log.debug( "Methodenende" );
	}
	
	/**********************************************************************************************
	 * Entfernt leere Eintraege aus einem Adressarray
	 *********************************************************************************************/
	private static InternetAddress[] ohneLeere( InternetAddress[] adressen )
	{
		// Keeps the order of the non-null addresses; an array holding only nulls gives an empty
		// array.
		List<InternetAddress> liste = new ArrayList<InternetAddress>();
		for ( InternetAddress adresse : adressen ) if ( adresse != null ) liste.add( adresse );
		return liste.toArray( new InternetAddress[ liste.size() ] );
	}
}
