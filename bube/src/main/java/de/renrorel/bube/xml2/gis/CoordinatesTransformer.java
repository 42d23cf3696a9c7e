/*
 * Converts a 2D point, given as decimal strings, from one EPSG coordinate reference system to
 * another using GeoTools. The constructor builds the transform into a static field, and the
 * two-argument transform applies it, so a constructor must have succeeded first or that field is
 * still null. The four-argument transform builds its own transform on each call. Every caught
 * failure is logged and rethrown.
 */
package de.renrorel.bube.xml2.gis;

import org.apache.log4j.Logger;
import org.geotools.geometry.GeneralDirectPosition;
import org.geotools.referencing.CRS;
import org.opengis.geometry.DirectPosition;
import org.opengis.geometry.MismatchedDimensionException;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.MathTransform;
import org.opengis.referencing.operation.TransformException;

public class CoordinatesTransformer {

	private static final Logger						log		= Logger.getLogger(CoordinatesTransformer.class);
	
	/**
	 * Static, so every instance and the two-argument transform method share one transform. Building a
	 * new transformer replaces it for all callers.
	 */
	private static MathTransform	math = null;
	
	public CoordinatesTransformer( final String fromCode, final String toCode ) throws Exception {
		
		try {
			 
			 // Each code is prefixed with "EPSG:", so callers pass only the number, such as
			 // "4326".
			 CoordinateReferenceSystem sourceCRS = CRS.decode("EPSG:"+fromCode);
			 CoordinateReferenceSystem targetCRS = CRS.decode("EPSG:"+toCode);
			 
			 // With lenient set to false, GeoTools throws a FactoryException rather than silently
			 // skipping a missing datum shift.
			 math = CRS.findMathTransform( sourceCRS, targetCRS, false);
			 
		}catch(FactoryException ex) {
			log.error("+++ initializing transformer: "+ex.toString());
			throw ex;
		}
	}

	public static double[] transform( final String x, final String y ) throws Exception {
		
		DirectPosition				result		= null;
		
		try {
			
			// Text that does not parse throws NumberFormatException; a null string throws
			// NullPointerException, which no catch here logs.
			Double	xd = Double.parseDouble(x);
			Double	yd	= Double.parseDouble(y);

			DirectPosition	pt = new GeneralDirectPosition(xd,yd);

			// Passing null as the target makes the transform return a new position instead of
			// filling one in.
			result = math.transform(pt, null);
			
		}catch(MismatchedDimensionException ex) {

			log.error("+++ applying transformer: "+ex.toString());
			throw ex;
		}catch(TransformException ex) {

			log.error("+++ applying transformer: "+ex.toString());
			throw ex;
		}catch(NumberFormatException ex) {

			log.error("+++ applying transformer: "+ex.toString());
			throw ex;
		}
		// The array holds the transformed values in the axis order of the target CRS as decoded.
		return result.getCoordinate();
	}
	
	public static double[] transform( final String x, final String y, final String fromCode, final String toCode ) throws Exception {
		
		DirectPosition				result		= null;

		try {
			
			 // Both codes are decoded on every call, so repeated calls with the same codes repeat
			 // that lookup.
			 CoordinateReferenceSystem sourceCRS = CRS.decode("EPSG:"+fromCode);
			 CoordinateReferenceSystem targetCRS = CRS.decode("EPSG:"+toCode);
			 
			 // A local transform is used here, so the shared one used by two-argument calls stays
			 // as it is.
			 MathTransform math = CRS.findMathTransform( sourceCRS, targetCRS, false);
			 
			Double	xd = Double.parseDouble(x);
			Double	yd	= Double.parseDouble(y);

			DirectPosition	pt = new GeneralDirectPosition(xd,yd);

			result = math.transform(pt, null);
			
		}catch(MismatchedDimensionException ex) {

			log.error("+++ applying transformer: "+ex.toString());
			throw ex;
		}catch(TransformException ex) {

			log.error("+++ applying transformer: "+ex.toString());
			throw ex;
		}catch(NumberFormatException ex) {

			log.error("+++ applying transformer: "+ex.toString());
			throw ex;
		}catch(FactoryException ex) {

			log.error("+++ applying transformer: "+ex.toString());
			throw ex;
		}
		return result.getCoordinate();
	}	
}
