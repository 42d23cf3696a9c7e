// Stand-in for the GeoTools class of the same name (GeoTools is served by no registry here):
// decodes "EPSG:nnnn" codes and builds 2-D transforms through proj4j and its EPSG definitions.
// Axis order is always x = longitude/easting, y = latitude/northing, as the caller reads it.
// The GeoAPI members that CoordinatesTransformer does not call throw UnsupportedOperationException.
package org.geotools.referencing;

import java.util.Collection;
import java.util.Set;

import org.geotools.geometry.GeneralDirectPosition;
import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;
import org.opengis.geometry.DirectPosition;
import org.opengis.metadata.extent.Extent;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.ReferenceIdentifier;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.cs.CoordinateSystem;
import org.opengis.referencing.operation.MathTransform;
import org.opengis.referencing.operation.Matrix;
import org.opengis.referencing.operation.TransformException;
import org.opengis.util.GenericName;
import org.opengis.util.InternationalString;

/**
 * Wraps proj4j reference systems and transforms in GeoAPI types: decode returns a wrapper, and
 * findMathTransform unwraps two such wrappers to build the transform.
 */
public final class CRS {

	private static final CRSFactory CRS_FACTORY = new CRSFactory();

	private static final CoordinateTransformFactory TRANSFORM_FACTORY = new CoordinateTransformFactory();

	private CRS() {
	}

	public static CoordinateReferenceSystem decode(String code) throws FactoryException {
		try {
			return new Proj4jCRS(CRS_FACTORY.createFromName(code));
		} catch (RuntimeException ex) {
			throw new FactoryException("No code \"" + code + "\" known", ex);
		}
	}

	/**
	 * The lenient flag is ignored here, whereas GeoTools uses it to allow a transform when datum
	 * shift parameters are missing.
	 */
	public static MathTransform findMathTransform(CoordinateReferenceSystem source,
			CoordinateReferenceSystem target, boolean lenient) throws FactoryException {
		try {
			return new Proj4jTransform(TRANSFORM_FACTORY.createTransform(((Proj4jCRS) source).crs, ((Proj4jCRS) target).crs));
		} catch (RuntimeException ex) {
			throw new FactoryException("No transformation found", ex);
		}
	}

	/** A proj4j coordinate reference system. */
	private static final class Proj4jCRS implements CoordinateReferenceSystem {

		final org.locationtech.proj4j.CoordinateReferenceSystem crs;

		Proj4jCRS(org.locationtech.proj4j.CoordinateReferenceSystem crs) {
			this.crs = crs;
		}

		public CoordinateSystem getCoordinateSystem() { throw new UnsupportedOperationException(); }
		public Extent getDomainOfValidity() { throw new UnsupportedOperationException(); }
		public InternationalString getScope() { throw new UnsupportedOperationException(); }
		public ReferenceIdentifier getName() { throw new UnsupportedOperationException(); }
		public Collection<GenericName> getAlias() { throw new UnsupportedOperationException(); }
		public Set<ReferenceIdentifier> getIdentifiers() { throw new UnsupportedOperationException(); }
		public InternationalString getRemarks() { throw new UnsupportedOperationException(); }
		public String toWKT() { throw new UnsupportedOperationException(); }
	}

	/** A 2-D proj4j transform; the target position passed in is not used, a new one is returned. */
	private static final class Proj4jTransform implements MathTransform {

		private final CoordinateTransform transform;

		Proj4jTransform(CoordinateTransform transform) {
			this.transform = transform;
		}

		public DirectPosition transform(DirectPosition position, DirectPosition result) throws TransformException {
			double[] xy = position.getCoordinate();
			ProjCoordinate out = new ProjCoordinate();
			try {
				transform.transform(new ProjCoordinate(xy[0], xy[1]), out);
			} catch (RuntimeException ex) {
				throw new TransformException("Transformation failed", ex);
			}
			return new GeneralDirectPosition(out.x, out.y);
		}

		public int getSourceDimensions() { return 2; }
		public int getTargetDimensions() { return 2; }
		public void transform(double[] s, int so, double[] d, int dof, int n) { throw new UnsupportedOperationException(); }
		public void transform(float[] s, int so, float[] d, int dof, int n) { throw new UnsupportedOperationException(); }
		public void transform(float[] s, int so, double[] d, int dof, int n) { throw new UnsupportedOperationException(); }
		public void transform(double[] s, int so, float[] d, int dof, int n) { throw new UnsupportedOperationException(); }
		public Matrix derivative(DirectPosition point) { throw new UnsupportedOperationException(); }
		public MathTransform inverse() { throw new UnsupportedOperationException(); }
		/**
		 * Always false here, even between equal systems, whereas GeoTools reports true for
		 * identity transforms.
		 */
		public boolean isIdentity() { return false; }
		public String toWKT() { throw new UnsupportedOperationException(); }
	}
}
