// Stand-in for the GeoAPI type of the same name (GeoTools/OpenGIS is served by no registry here):
// wraps a proj4j coordinate reference system.
package org.opengis.referencing.crs;

public interface CoordinateReferenceSystem {

	org.locationtech.proj4j.CoordinateReferenceSystem getProj4j();
}
