/*
 * Hashes passwords with jasypt and checks a plain password against such a hash. Both static
 * methods use the same configuration. Each call builds its own ConfigurablePasswordEncryptor, so
 * no encryptor state is kept between calls or threads. Results of verschluesseln are meant to be
 * verified later with checkPassword, not by comparing strings.
 */
package de.renrorel.bube.commons.util;

import de.renrorel.bube.util.Constants;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.jasypt.util.password.ConfigurablePasswordEncryptor;

/**********************************************************************************************
 *
 * Nutzung der Verschlüsselungsmechanismen mit jasypt
 *
 *********************************************************************************************/
public class JasyptSecurityBean implements Serializable
{
	/** long */
	private static final long serialVersionUID = 8033372086157430890L;
	/** Logger */
	private static Logger log = Logger.getLogger( JasyptSecurityBean.class );

	/**********************************************************************************************
	 * verschluesseln
	 * @param String value
	 * @return String
	 *********************************************************************************************/
	public static String verschluesseln( String value ) throws Exception
	{
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenparameter -> value: " + ( BasicFunktionBean.isEmpty( value ) ? value : "****" ) );
		// Null or empty input is not hashed; null is returned instead of an exception, so callers
		// must handle a null result.
		if ( BasicFunktionBean.isEmpty( value ) )
		{
			log.warn( "Methodenparameter value (" + value + ") nicht korrekt" );
			log.debug( "Rückgabeparameter <- " + null );
			return null;
		}
		String valueOut = null;
		ConfigurablePasswordEncryptor cpe = new ConfigurablePasswordEncryptor();
		cpe.setAlgorithm( Constants.CONFIG_JASYPT_SECURE_ALGORITHM );
		// With plain digest off, jasypt salts the value, so hashing the same input twice gives
		// different strings; that is why verification must go through checkPassword.
		cpe.setPlainDigest( false );
		valueOut = cpe.encryptPassword( value );

		log.debug( "Rückgabeparameter <- " + valueOut );
		return valueOut;
	}

	/**********************************************************************************************
	 * checkPassword - wenn einer der Parameter leer ist, dann false
	 * @param String password
	 * @param String passwordEncrypt
	 * @return boolean
	 *********************************************************************************************/
	public static boolean checkPassword( String password, String passwordEncrypt ) throws Exception
	{
		log.debug( "Methodenbeginn" );
		// An empty password or stored hash counts as a failed check rather than an error.
		if ( BasicFunktionBean.isEmpty( password ) || BasicFunktionBean.isEmpty( passwordEncrypt ) )
		{
			log.warn( "Methodenparameter password (" + ( BasicFunktionBean.isEmpty( password ) ? password : "****" ) + ") oder passwordEncrypt (" + ( BasicFunktionBean.isEmpty( passwordEncrypt ) ? passwordEncrypt : "****" ) + ") nicht korrekt" );
			log.debug( "Rückgabeparameter <- " + false );
			return false;
		}
		boolean valueOut = false;
		ConfigurablePasswordEncryptor cpe = new ConfigurablePasswordEncryptor();
		// Algorithm and plain-digest setting must match verschluesseln exactly, otherwise a
		// correct password no longer verifies against its stored hash.
		cpe.setAlgorithm( Constants.CONFIG_JASYPT_SECURE_ALGORITHM );
		cpe.setPlainDigest( false );
		// jasypt reads the salt from the stored hash, hashes the given password with it and
		// compares the results.
		valueOut = cpe.checkPassword( password, passwordEncrypt );

		log.debug( "Rückgabeparameter <- " + valueOut );
		return valueOut;
	}

}
