// Stand-in for the GeoAPI type of the same name (GeoTools/OpenGIS is served by no registry here);
// only the member that de.renrorel.bube.xml2.gis.CoordinatesTransformer calls.
package org.opengis.referencing.operation;

import org.opengis.geometry.DirectPosition;
import org.opengis.geometry.MismatchedDimensionException;

public interface MathTransform {

	DirectPosition transform(DirectPosition source, DirectPosition target)
			throws MismatchedDimensionException, TransformException;
}
