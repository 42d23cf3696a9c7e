package de.renrorel.bube.business;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.referenz.business.R1012Bean;
import de.renrorel.bube.referenz.business.R1013Bean;
import de.renrorel.bube.referenz.object.R1012Object;
import de.renrorel.bube.referenz.object.R1013Object;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;

public class SArbBean extends AbstractBean<SArbObject, Long> implements Serializable {

	private static final Logger log = Logger.getLogger(SArbBean.class);
	private static final Logger database = Logger.getLogger("database");
	
	/*
	 * Fuehrt die Pruefungen 212 bis 214 (Lage in der Gemeinde) durch
	 */
	public Long testLageGmd(Long intkey, PruefObject oPruef, ZPruefObject zpruef, int pruefNr, int x, int y, Object[] oGemde, 
			float m_ppoly, float m_ppoint, String gkz, String jahr, String bland,
			UserObject userObject, Session sess) throws Exception {
		
		int it=1;
		String m_tab = "    ";
	
		NumberFormat m_nf = new DecimalFormat("#,##0.###");
						
		int m_gmdxmin = 0;
		int m_gmdxmax = 0;
		int m_gmdymin = 0;
		int m_gmdymax = 0;
		int m_gmdxm   = 0;
		int m_gmdym   = 0;
		
		boolean m_gmdrechteck  = false;
		boolean m_gmdrechteckm = false;

		boolean m_gmdmitte  = false;
		boolean m_gmdmittem = false;

		boolean isError = false;
		
		// Einrueckungen fuer die Log-Ausgaben
		String pre = ""; 
		for ( int i = 0 ; i < it ; i++ )
			pre += m_tab;
		String pre1 = pre + m_tab; 
			
		// Daten der Gemeinde auslesen
		// Rechteck und Mittelpunkt
		BigDecimal p_gmdxmin = (BigDecimal)oGemde[1];
		BigDecimal p_gmdymax = (BigDecimal)oGemde[2];
		BigDecimal p_gmdxmax = (BigDecimal)oGemde[3];
		BigDecimal p_gmdymin = (BigDecimal)oGemde[4];
		
		BigDecimal p_gmdxm   = (BigDecimal)oGemde[9];
		BigDecimal p_gmdym   = (BigDecimal)oGemde[10];

		m_gmdxmin = p_gmdxmin == null ? 0 : p_gmdxmin.intValue();  
		m_gmdymax = p_gmdymax == null ? 0 : p_gmdymax.intValue();
		m_gmdxmax = p_gmdxmax == null ? 0 : p_gmdxmax.intValue();  
		m_gmdymin = p_gmdymin == null ? 0 : p_gmdymin.intValue();  

		m_gmdxm   = p_gmdxm   == null ? 0 : p_gmdxm.intValue();
		m_gmdym   = p_gmdym   == null ? 0 : p_gmdym.intValue();
		
		// Sonderfall fuer andere Meridianstreifen !
		BigDecimal p_xmin = (BigDecimal)oGemde[5];
		BigDecimal p_ymax = (BigDecimal)oGemde[6];
		BigDecimal p_xmax = (BigDecimal)oGemde[7];
		BigDecimal p_ymin = (BigDecimal)oGemde[8];

		BigDecimal p_xm   = (BigDecimal)oGemde[11];
		BigDecimal p_ym   = (BigDecimal)oGemde[12];
		
		int xmin = p_xmin == null ? 0 : p_xmin.intValue();  
		int ymax = p_ymax == null ? 0 : p_ymax.intValue();
		int xmax = p_xmax == null ? 0 : p_xmax.intValue();  
		int ymin = p_ymin == null ? 0 : p_ymin.intValue();  

		int xm   = p_xm   == null ? 0 : p_xm.intValue();
		int ym   = p_ym   == null ? 0 : p_ym.intValue();
		
		// Name der Gemeinde
		String ktext = (String)oGemde[13];
				
		// Sind die Daten fuer Pruefungen gesetzt?
		m_gmdrechteck = m_gmdxmin > 0 && m_gmdxmax > 0 && m_gmdymin > 0 && m_gmdymax > 0;
		m_gmdrechteckm= xmin > 0 && xmax > 0 && ymin > 0 && ymax > 0;

		m_gmdmitte    = m_gmdxm > 0 && m_gmdym > 0;
		m_gmdmittem   = xm > 0 && ym > 0;
				
		if ( pruefNr == 212 ) // Lage im Rechteck
		{
			if ( !m_gmdrechteck ) {
				isError = true;
				zpruef.setTyp("e");
				zpruef.setBeschreibung("Für die Gemeinde '$gemde - $ktext' fehlt die Angabe des zu prüfenden Rechtecks. Die Prüfung konnte nicht durchgeführt werden.");
			} else {
				// m_ppoly is given in km and the coordinates in metres. For example, 2.5 km
				// becomes a 2500 buffer.
				float puffer = m_ppoly * 1000f;
					
				if ( x > m_gmdxmax+puffer || x < m_gmdxmin-puffer || y > m_gmdymax+puffer || y < m_gmdymin-puffer ) {
					// ausserhalb des ersten Rechtecks, ggf. alternatives Rechteck probieren
					if ( m_gmdrechteckm ) {
						if ( x > xmax+puffer || x < xmin-puffer || y > ymax+puffer || y < ymin-puffer ) {
							isError = true; // ausserhalb alternatives Rechteck
						}
					} else {
						isError = true;
					}
				}
					
				if ( isError ) {
					
					log.info(pre+"GEMEINDE: "+ktext);
					log.info(pre+"umschliessendes Rechteck : ["+m_gmdxmin +", "+m_gmdymin+"]-["+m_gmdxmax+", "+m_gmdymax+"], Puffer "+m_nf.format(m_ppoly)+" km");
					if ( m_gmdrechteckm )
						log.info(pre + "anderer Meridianstreifen, Rechteck : ["+ xmin +", "+ymin+"]-["+xmax+", "+ymax+"]");
					
					log.warn(pre1+"Die Koordinaten ["+x+", "+y+"] liegen ausserhalb des Puffers um das Rechteck!");
					log.warn(pre1+"Vielleicht stammen Rechteck- und Lagekoordinaten aus unterschiedlichen Koordinatensystemen.");
				}
			}
				
			// Placeholders are filled after the check, so they apply both to the preset
			// description and to the "e" text set above.
			String msg = zpruef.getBeschreibung();
			msg = BasicFunktionBean.replaceAll(msg, "$pruefpoly", m_nf.format(m_ppoly));	
			msg = BasicFunktionBean.replaceAll(msg, "$rechteck", getRechteckString(m_gmdrechteckm,
					m_gmdxmin, m_gmdymax, m_gmdxmax, m_gmdymin,
					xmin, ymax, xmax, ymin));
			msg = BasicFunktionBean.replaceAll(msg, "$gemde", gkz);
			msg = BasicFunktionBean.replaceAll(msg, "$ktext", ktext);
			zpruef.setBeschreibung(msg);

		} else if ( pruefNr == 213 ) { // Abstand zum Mittelpunkt

			if ( !m_gmdmitte ) {
				isError = true;
				zpruef.setTyp("e");
				zpruef.setBeschreibung("Für die Gemeinde '$gemde - $ktext' fehlt die Angabe des zu prüfenden Mittelpunkts. Die Prüfung konnte nicht durchgeführt werden.");
			} else {
					
				// The same km-to-metre buffer is used for both centres.
				float puffer = m_ppoint * 1000f;
					
				// Squares are taken in double because an int would overflow: an offset of 50000
				// squares to 2.5e9.
				double dist = (double)(x-m_gmdxm)*(x-m_gmdxm) + (double)(y-m_gmdym)*(y-m_gmdym);
				dist = Math.sqrt(dist);
					
				if ( dist > puffer ) {
					
					if ( m_gmdmittem ) {
							
						double dist1 = (double)(x-xm)*(x-xm) + (double)(y-ym)*(y-ym);
						dist1 = Math.sqrt(dist1);
							
						if ( dist1 > puffer ) {
							isError = true;
							
							log.info(pre+"GEMEINDE: "+ktext+", Mittelpunkt : ["+m_gmdxm +", "+m_gmdym+"]");
							log.info(pre+"anderer Meridianstreifen, Mittelpunkt : ["+xm +", "+ym+"]");
							log.info(pre+"Abstand der Koordinaten ["+x+", "+y+"] vom Mittelpunkt ="+dist+" m bzw. "+dist1+" m.");
							
							log.warn(pre1+"Der Abstand ist groesser als " +m_nf.format(m_ppoint)+ " km !");
							log.warn(pre1+"Vielleicht stammen Mittelpunkt- und Lagekoordinaten aus unterschiedlichen Koordinatensystemen.");
						}
					} else {
						isError = true; 
						log.info(pre+"GEMEINDE: "+ktext+", Mittelpunkt : ["+m_gmdxm +", "+m_gmdym+"]");							
						log.info(pre+"Abstand der Koordinaten ["+x+", "+y+"] vom Mittelpunkt ="+dist+" m.");
						
						log.warn(pre1+"Der Abstand ist groesser als " +m_nf.format(m_ppoint)+ " km !");
						log.warn(pre1+"Vielleicht stammen Mittelpunkt- und Lagekoordinaten aus unterschiedlichen Koordinatensystemen.");
					}
				}
			}
				
			String msg = zpruef.getBeschreibung();
			msg = BasicFunktionBean.replaceAll(msg, "$pruefmitte", m_nf.format(m_ppoint));
			msg = BasicFunktionBean.replaceAll(msg, "$mittelpunkt", getMittelpunktString(m_gmdmittem,
					m_gmdxm, m_gmdym, xm, ym));
			msg = BasicFunktionBean.replaceAll(msg, "$gemde", gkz);
			msg = BasicFunktionBean.replaceAll(msg, "$ktext", ktext);
			zpruef.setBeschreibung(msg);
						
		} else if ( pruefNr == 214 ) { // Lage im Gemeindepolygon
						
			try {
				Map<String, PolygonData[]> polygonCacheMap = oPruef.getPolygonCacheMap();
				if (polygonCacheMap == null) {
					polygonCacheMap = new HashMap<String, PolygonData[]>();
					oPruef.setPolygonCacheMap(polygonCacheMap);
				}

				// The cache lives in oPruef and is keyed by gkz, jahr and bland. An empty result
				// is cached too, so a missing polygon is queried only once.
				String key = getPolygonKey(gkz, jahr, bland);
				PolygonData[] polygon = polygonCacheMap.get(key);
				if (polygon == null) {
					R1012Bean r1012Bean = new R1012Bean();
					R1012Object[] result = r1012Bean.loadEintraege(gkz, null, jahr, bland, userObject, sess);
					polygon = new PolygonData[result.length];
					for (int i = 0; i < result.length; i++) {
						polygon[i] = new PolygonData(result[i].getHoch().intValue(), result[i].getRechts().intValue());
						// Detaches each row so the loaded entities do not accumulate in the
						// session cache.
						sess.evict(result[i]);
					}
					polygonCacheMap.put(key, polygon);
				}
				
				// Fewer than three points cannot enclose an area and are reported like a missing
				// polygon, with type "e".
				if ( polygon != null && polygon.length >= 3) { // Polygon gefunden
					
					log.info(pre + "GEMEINDE: "+ktext+", Koordinaten : ["+x+", "+y+"]");
					
					if (!istImPolygon(x, y, polygon)) {
						isError = true;
						log.warn(pre1 + "Koordinaten liegen nicht im Polygon");
					}
				} else {
					isError = true;
					
					log.info(pre + "GEMEINDE: "+ktext+", Koordinaten : ["+x+", "+y+"]");
					log.error(pre1 + "Kein gültiges Polygon für die Gemeindekennziffer '" + gkz + "' gefunden.");
					zpruef.setTyp("e");
					zpruef.setBeschreibung("Für die Gemeinde '$gemde - $ktext' fehlt die Angabe des zu prüfenden Gemeindepolygons. Die Prüfung konnte nicht durchgeführt werden.");
				}

				String msg = zpruef.getBeschreibung();
				msg = BasicFunktionBean.replaceAll(msg, "$gemde", gkz);
				msg = BasicFunktionBean.replaceAll(msg, "$ktext", ktext);
				zpruef.setBeschreibung(msg);

			} catch (HibernateException e) {
				// Hibernate errors go to the "database" logger. Both branches rethrow, so the
				// caller still sees the exception.
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		}
		
		return isError ? intkey : null;

	}
	
	private String getPolygonKey(String gkz, String jahr, String bland) {
		return gkz + "|" + jahr + "|" + bland;
	}
	
	public static class PolygonData {
		private int hoch;
		private int rechts;
		
		public PolygonData(int hoch, int rechts) {
			this.hoch = hoch;
			this.rechts = rechts;
		}
		public int getHoch() {
			return hoch;
		}
		public int getRechts() {
			return rechts;
		}
		
	}
	
	/**
	 * The parameter order matches the call: xmin, ymax, xmax, ymin, that is upper-left then
	 * lower-right corner.
	 */
	private String getRechteckString(boolean both, int rechtsol, int hochol, int rechtsur, int hochur,
			int rechtsol1, int hochol1, int rechtsur1, int hochur1) {
		StringBuilder sb = new StringBuilder();
		sb.append(both ? "die Rechtecke" : "das Rechteck");
		sb.append(" (").append(rechtsol).append(", ").append(hochol).append(", ").append(rechtsur).append(", ").append(hochur).append(")");
		if (both) {
			sb.append(" und (").append(rechtsol1).append(", ").append(hochol1).append(", ").append(rechtsur1).append(", ").append(hochur1).append(")");
		}
		return sb.toString();
	}
	
	private String getMittelpunktString(boolean both, int rechtsm, int hochm, int rechtsm1, int hochm1) {
		StringBuilder sb = new StringBuilder();
		sb.append(both ? "die Mittelpunkte" : "den Mittelpunkt");
		sb.append(" (").append(rechtsm).append(", ").append(hochm).append(")");
		if (both) {
			sb.append(" und (").append(rechtsm1).append(", ").append(hochm1).append(")");
		}
		return sb.toString();
	}
	
	/**
	 * Ray-casting test: returns true only when the point is strictly inside, since a point on an
	 * edge sets lr and always yields false. Edges run from each point to the next only, so the
	 * ring is closed only if the last point repeats the first.
	 */
	private static boolean istImPolygon(int rechtswert, int hochwert, PolygonData[] result) {
		boolean lp = false, lr = false;

		for(int  i = 0; i < result.length - 1; ++i) {
		      // Prüfung, ob y-Koordinate aus EA-Koordinate in angrenzenden Polygonpunkten liegt
		      boolean ix = false, iy = false;
		      int y = result[i].getHoch(), y1 = result[i + 1].getHoch();
		      // Half-open span on y, so a vertex shared by two edges counts once and horizontal
		      // edges never count as crossed.
		      if((y <= hochwert && hochwert < y1) || (y1 <= hochwert && hochwert < y)) {
		    	  iy = true;
		      }
		      
		      // Prüfung, ob x-Koordinate aus EA-Koordinate in angrenzenden Polygonpunkten liegt
		      int x = result[i].getRechts(), x1 = result[i + 1].getRechts();
		      if ((x <= rechtswert && rechtswert < x1) || (x1 <= rechtswert && rechtswert < x)) {
		    	  ix = true;
		      }
		      
		      // Prüfung ob EA-Koordinate direkt auf einer Polygonlinie liegt
		      if ((ix && iy) || (y1 == y && ix) || (x1 == x && iy) ||(x1 != x && ix)) {
		    	  //ersten vier sind Vektoren, fünfter ist Epsilon
		    	  double a = y1 - y, b = rechtswert - x, c = hochwert - y, d = x1 - x, e = 0.00000001;
		    	  // All inputs are ints, so the product is exact and the epsilon only tests for
		    	  // zero.
		    	  if(Math.abs(a * b - c * d) < e) {
		    		  //ist auf Linie
		    		  lr = true;
		    		  lp = false;
		    		  break;
		    	  }
		      }
		      
		      // Abfrage, ob eine waagerechte Linie vom EA-Punkt aus die Kante zwischen den
		      // angrenzenden Polygon-Eckpunkten schneidet
		      double a = x, b = hochwert - y, c = x1 - x, d = y1 - y, e = rechtswert;
		      // iy implies y != y1, so d is never zero here. The left side is the edge's x at
		      // hochwert, so only crossings right of the point count.
		      if(iy && a + (b * c) / d > e) {
		    	  // bei jedem Schnittpunkt wird umgeschaltet: ungerade Anzahl bedeutet innerhalb
		  		  if(lp) {
		  			  lp = false;
		  		  }
		  		  else {
		  			  lp = true;
		  		  }
		      }
		}

		if(!lp && lr) {
			return false;
		}
		else if(lp && !lr) {
			return true;
		}
		else {
			return false;
		}
	}
		
	public Set<String>  getAlleGemeindekennziffern(String gemde, String behnr, String astnr,
			String jahr, String land, UserObject userObject, Session sess) throws Exception {
		Set<String> gkzs = new HashSet<String>();
		R1013Bean r1013Bean = new R1013Bean();
		R1013Object[] r1013Objects = r1013Bean.loadEintraege(behnr, astnr, null, jahr, land, userObject, sess);
		// The given gemde is always included. The set collapses duplicates from R1013 entries.
		gkzs.add(gemde);
		for (R1013Object r1013Object : r1013Objects) {
			gkzs.add(r1013Object.getId().getGemde());
		}
		return gkzs;
	}
	
}
