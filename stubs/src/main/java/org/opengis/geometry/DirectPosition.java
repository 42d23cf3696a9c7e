// Stand-in for the GeoAPI type of the same name (GeoTools/OpenGIS is served by no registry here);
// only the member that de.renrorel.bube.xml2.gis.CoordinatesTransformer calls.
package org.opengis.geometry;

public interface DirectPosition {

	double[] getCoordinate();
}
