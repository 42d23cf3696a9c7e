// Stand-in for the GeoTools class of the same name (GeoTools is served by no registry here):
// a position of any dimension, x (longitude/easting) first.
package org.geotools.geometry;

import org.opengis.geometry.DirectPosition;

public class GeneralDirectPosition implements DirectPosition {

	private final double[] ordinates;

	public GeneralDirectPosition(double... ordinates) {
		this.ordinates = ordinates.clone();
	}

	public double[] getCoordinate() {
		return ordinates.clone();
	}
}
