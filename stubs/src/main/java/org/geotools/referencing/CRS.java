// Stand-in for the GeoTools class of the same name (GeoTools is served by no registry here):
// decodes "EPSG:nnnn" codes and builds 2-D transforms through proj4j and its EPSG definitions.
// Axis order is always x = longitude/easting, y = latitude/northing, as the caller reads it.
package org.geotools.referencing;

import org.geotools.geometry.GeneralDirectPosition;
import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;
import org.opengis.geometry.MismatchedDimensionException;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.MathTransform;
import org.opengis.referencing.operation.TransformException;

public final class CRS {

	private static final CRSFactory CRS_FACTORY = new CRSFactory();

	private static final CoordinateTransformFactory TRANSFORM_FACTORY = new CoordinateTransformFactory();

	private CRS() {
	}

	public static CoordinateReferenceSystem decode(String code) throws FactoryException {
		try {
			final org.locationtech.proj4j.CoordinateReferenceSystem crs = CRS_FACTORY.createFromName(code);
			return () -> crs;
		} catch (RuntimeException ex) {
			throw new FactoryException("No code \"" + code + "\" known", ex);
		}
	}

	public static MathTransform findMathTransform(CoordinateReferenceSystem source,
			CoordinateReferenceSystem target, boolean lenient) throws FactoryException {
		final CoordinateTransform transform;
		try {
			transform = TRANSFORM_FACTORY.createTransform(source.getProj4j(), target.getProj4j());
		} catch (RuntimeException ex) {
			throw new FactoryException("No transformation found", ex);
		}
		return (position, result) -> {
			double[] xy = position.getCoordinate();
			if (xy.length != 2) {
				throw new MismatchedDimensionException("Dimension " + xy.length + " instead of 2");
			}
			ProjCoordinate out = new ProjCoordinate();
			try {
				transform.transform(new ProjCoordinate(xy[0], xy[1]), out);
			} catch (RuntimeException ex) {
				throw new TransformException("Transformation failed", ex);
			}
			return new GeneralDirectPosition(out.x, out.y);
		};
	}
}
