// Stand-in for the GeoAPI exception of the same name (GeoTools/OpenGIS is served by no registry here).
package org.opengis.geometry;

public class MismatchedDimensionException extends IllegalArgumentException {

	private static final long serialVersionUID = 1L;

	public MismatchedDimensionException(String message) {
		super(message);
	}
}
