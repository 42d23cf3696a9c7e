// Stand-in for the GeoAPI exception of the same name (GeoTools/OpenGIS is served by no registry here).
package org.opengis.referencing;

public class FactoryException extends Exception {

	private static final long serialVersionUID = 1L;

	public FactoryException(String message, Throwable cause) {
		super(message, cause);
	}
}
