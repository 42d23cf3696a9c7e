// Stand-in for the GeoTools class of the same name (GeoTools is served by no registry here):
// a position of any dimension, x (longitude/easting) first, without a coordinate reference system.
package org.geotools.geometry;

import org.opengis.geometry.DirectPosition;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

/**
 * Holds a copied array of ordinates; unlike GeoTools' class, it never carries a reference system.
 */
public class GeneralDirectPosition implements DirectPosition {

	private final double[] ordinates;

	public GeneralDirectPosition(double... ordinates) {
		this.ordinates = ordinates.clone();
	}

	public double[] getCoordinate() {
		return ordinates.clone();
	}

	public int getDimension() {
		return ordinates.length;
	}

	public double getOrdinate(int dimension) {
		return ordinates[dimension];
	}

	public void setOrdinate(int dimension, double value) {
		ordinates[dimension] = value;
	}

	public CoordinateReferenceSystem getCoordinateReferenceSystem() {
		return null;
	}

	public DirectPosition getDirectPosition() {
		return this;
	}
}
