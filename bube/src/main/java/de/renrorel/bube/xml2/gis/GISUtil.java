/*
 * Converts a projected point to WGS84 (EPSG:4326) by having a PostGIS database do the transform.
 * The constructor loads the PostGIS driver wrapper, opens a connection into a static field and
 * registers the geometry type. transformPointTo4326 then runs a query on that connection. A failed
 * connect is only logged and printed, leaving the field unchanged.
 */
package de.renrorel.bube.xml2.gis;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.postgresql.PGConnection;

public class GISUtil {

	private static final Logger						log		= Logger.getLogger(GISUtil.class);

	private static Connection			conn		= null;
	/**
	 * Formats whole numbers with no grouping or decimals, so 3456789 becomes "3456789".
	 */
	private static DecimalFormat		d10		 		= new DecimalFormat("#########0");

	
	public GISUtil( final String postgisUrl, final String user, final String password ) {
		
		try {
			
			Class.forName("org.postgis.DriverWrapper");

			conn = DriverManager.getConnection( postgisUrl, user, password );
			
			// Add the geometry types to the connection; this requires the
			// PostgreSQL driver's connection object.
			((PGConnection)conn).addDataType("geometry", Class.forName("org.postgis.PGgeometry").asSubclass(org.postgresql.util.PGobject.class));
			
			log.debug("+++ PostGIS-Connect succeeded: "+postgisUrl);
			
		}catch(ClassNotFoundException e) {
			
			log.error("+++ PostGIS-Connect failed: "+postgisUrl);
			e.printStackTrace();
			
		}catch(SQLException e) {
			
			log.error("+++ PostGIS-Connect failed: "+postgisUrl);
			e.printStackTrace();
		}
	}

	public static String[] transformPointTo4326( final long x_m, final long y_m, final int fromEPSG ) {
		
		int		toEPSG = 4326;
		
		String[]	result		= new String[2];
		
		// Zero or negative input skips the query and returns an array of two nulls.
		if( x_m > 0 && y_m > 0 && fromEPSG > 0 ){
			
			// For x 3456789, y 5678901 and code 25832 this builds SELECT
			// ST_AsText(ST_transform(ST_GeomFromText('POINT(3456789 5678901)',25832),4326)).
			String	sql = 
					"SELECT ST_AsText( ST_transform( ST_GeomFromText('POINT("+
							d10.format(x_m)+" "+d10.format(y_m)+
							")',"+fromEPSG+"),"+toEPSG+")) As wgs_geom;";

			try {
				
				Statement 	stm = conn.createStatement();
				ResultSet 	r 	= stm.executeQuery(sql);
				if( r.next() ){
					String		line = r.getString(1);
					// line looks like "POINT (x y)"
					String		s1		= StringUtils.substringAfter(line, "(");
					// For "POINT(7.1 51.2)" the text after "(" and before ")" is "7.1 51.2".
					String		s2		= StringUtils.substringBefore(s1, ")");
					// Splits on whitespace, giving {"7.1", "51.2"}, with x first and y second.
					result = StringUtils.split(s2);
				}
				
			}catch(SQLException e) {
				log.error("++ applying transformation: "+e.toString());
				// The array returned here still holds two nulls.
				return result;
			}
		}
		return result;
	}
}
