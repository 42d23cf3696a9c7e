// Stand-in for the exception of this name in GeoTools' own GeoAPI module (GeoTools is served by no
// registry here); GeoAPI 3.0.2 has it as org.opengis.util.FactoryException, which this extends.
package org.opengis.referencing;

/**
 * Has only the message-and-cause constructor of GeoAPI's several.
 */
public class FactoryException extends org.opengis.util.FactoryException {

	private static final long serialVersionUID = 1L;

	public FactoryException(String message, Throwable cause) {
		super(message, cause);
	}
}
