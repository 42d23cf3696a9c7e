package de.renrorel.bube.util;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Utilities
 */
public class CommonUtils implements Serializable {
	private static final long serialVersionUID = 8182067775900604736L;

	private static Logger log = Logger.getLogger(CommonUtils.class);

	/**
	 * Ersetzt interne Tabellennamen durch sprechende fachliche Namen
	 * 
	 * @param text
	 *            Text in dem die Tabellennamen ersetzt werden sollen
	 * 
	 * @return Text mit Ersetzungen
	 */
	public static String replaceTableNames(String text) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> text: " + text);

		String sText = null;

		// Text nicht initialisiert
		if (BasicFunktionBean.isEmpty(text)) {
			// A null or empty text has nothing to replace and yields an empty string.
			log.warn("Methodenparameter text (" + text + ") nicht korrekt");
			sText = "";

			log.debug("Rückgabeparameter <- " + sText);
			return sText;
		}

		// Text initialisieren
		sText = text;

		// Longer table names are replaced before shorter names that are their prefix, so "s_anl"
		// is handled before "s_an" can match inside it. Keep this order when adding names.
		sText = BasicFunktionBean.replaceAll(sText, "s_arb",
			"Stammdaten-Arbeitsstätte (Maske 2112)");
		sText = BasicFunktionBean.replaceAll(sText, "s_que",
			"Stammdaten-Quelle (Maske 2122)");
		sText = BasicFunktionBean.replaceAll(sText, "s_anl",
			"Stammdaten-Anlage (Maske 2132)");
		sText = BasicFunktionBean.replaceAll(sText, "s_an",
			"Stammdaten-Anlagenteil/Nebeneinrichtung (Maske 2142)");

		sText = BasicFunktionBean.replaceAll(sText, "p_betrieb",
			"PRTR-Betriebseinrichtung  (Maske 3112)");
		sText = BasicFunktionBean.replaceAll(sText, "p_berech",
			"PRTR-Berechnung (Maske 21 )");
		sText = BasicFunktionBean.replaceAll(sText, "p_taet",
			"PRTR-Tätigkeit (Maske 3122)");
		sText = BasicFunktionBean.replaceAll(sText, "p_freis",
			"PRTR-Freisetzung (Maske 3132)");
		sText = BasicFunktionBean.replaceAll(sText, "p_vabw",
			"PRTR-Abwasser (Maske 3142)");
		sText = BasicFunktionBean.replaceAll(sText, "p_vabf",
			"PRTR-Abfall (Maske 3152)");

		// "g_gfa3" must come before its prefix "g_gfa".
		sText = BasicFunktionBean.replaceAll(sText, "g_gfa3",
			"3-Jahres-Bericht Grossfeuerungsanlage (Maske 5121)");
		sText = BasicFunktionBean.replaceAll(sText, "g_gfa",
			"Grossfeuerungsanlage (Maske 5112)");
		sText = BasicFunktionBean.replaceAll(sText, "g_brenn_s",
			"Angaben zu schwefelreichen, heimischen, festen Brennstoffen (Maske 5113)");

		// "e_anlage" must come before its prefix "e_an".
		sText = BasicFunktionBean.replaceAll(sText, "e_anlage",
			"Anlagen (Maske 4132)");
		sText = BasicFunktionBean.replaceAll(sText, "e_an",
			"Anlagenteile und Nebeneinrichtungen (Maske 4142)");
		sText = BasicFunktionBean.replaceAll(sText, "e_betrst",
			"Betreiber / Werk / Betrieb (Maske 4112)");
		sText = BasicFunktionBean.replaceAll(sText, "e_brenn",
			"Gehandhabte Brennstoffe (Maske 4154)");
		sText = BasicFunktionBean.replaceAll(sText, "e_emis",
			"Emissionen  (Maske 4172)");
		sText = BasicFunktionBean.replaceAll(sText, "e_ev",
			"Emissionsverursachende Vorgänge (Maske 4162)");
		sText = BasicFunktionBean.replaceAll(sText, "e_ghs",
			"Emissionsrelevante gehandhabte Stoffe (Maske 4152)");
		sText = BasicFunktionBean.replaceAll(sText, "e_quelle",
			"Quellen (Maske 4122)");
		sText = BasicFunktionBean.replaceAll(sText, "e_tier",
			"Gehandhabte Stoffe der Tierhaltung (Maske 4156)");

		log.debug("Rückgabeparameter <- " + sText);
		return sText;
	}

	/**
	 * Überprüft ob der übergebene Key benutzt ist
	 * 
	 * @param intkeys
	 *            intkeys
	 * @param intkey
	 *            Zu überprüfender aktueller intkey
	 * 
	 * @return true wenn der <code>intkey</code> bereits benutzt ist
	 */
	public static boolean isIntkeyUsed(Vector intkeys, long intkey) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> intkey: " + intkey);

		boolean valueOut = false;
		Long[] temp = null;

		if (intkeys != null && intkeys.size() > 0) {
			// Every element must be a Long, or toArray throws ArrayStoreException.
			temp = (Long[]) intkeys.toArray(new Long[intkeys.size()]);

			if (temp != null) {
				for (int i = 0; i < temp.length; i++) {
					// Null elements and keys of zero or below never match, so an intkey of 0 or
					// less always gives false.
					if (temp[i] != null
						&& temp[i] > 0
						&& temp[i].longValue() == intkey) {
						valueOut = true;

						break;
					}
				}
			}

			log.debug("Rückgabeparameter <- " + valueOut);
			return valueOut;
		}

		// Reached only for a null or empty vector.
		log.warn("Methodenparameter intkeys (" + intkeys + ") nicht korrekt");
		valueOut = false;

		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

	/**
	 * Überprüft ob der übergebene Key ausgewählt ist
	 * 
	 * @param intkeys
	 *            intkeys
	 * @param intkey
	 *            Zu überprüfender aktueller intkey
	 * 
	 * @return true wenn der <code>intkey</code> in den intkeys enthalten ist
	 */
	public static boolean isIntkeySelected(Long[] intkeys, long intkey) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> intkey: " + intkey);

		boolean valueOut = false;

		if (intkeys != null && intkeys.length > 0) {
			for (int i = 0; i < intkeys.length; i++) {
				// Same rule as isIntkeyUsed: null entries and keys of zero or below never match.
				if (intkeys[i] != null
					&& intkeys[i] > 0
					&& intkeys[i].longValue() == intkey) {
					valueOut = true;

					break;
				}
			}

			log.debug("Rückgabeparameter <- " + valueOut);
			return valueOut;
		}

		log.warn("Methodenparameter intkeys (" + intkeys + ") nicht korrekt");
		valueOut = false;

		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

	/**
	 * Konvertiert den übergebenen Wert in einen String mit Komma statt Punkt
	 * 
	 * @param value
	 *            zu konvertierender Wert
	 * 
	 * @param filterValue
	 *            Begrenzung auf 12 Stellen (8 Stellen bei sehr kleinen oder
	 *            sehr großen Werten)
	 * 
	 * @return gefilterte Zahl
	 */
	public static String convertPointToCommaExponent(BigDecimal value,
			boolean filterValue) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> value: " + value);
		log.debug("Methodenparameter -> filterValue: " + filterValue);

		BigDecimal valueTemp = null;
		String valueOut = null;
		String valueStringTemp = null;
		String valueStringTemp2 = "";

		int anzahlUebernommenerZeichen = 0;
		boolean uebernehmeWerte = true;
		boolean fill0Werte = false;
		boolean isKomma = false;
		boolean is0Point0 = false;

		boolean isExponent = false;

		int anzahlZeichen = 0;

		valueTemp = value;

		// Sehr kleine oder sehr große Werte werden auf weniger Stellen begrenzt
		if (valueTemp != null
			&& (valueTemp.doubleValue() < 1E-6 || valueTemp.doubleValue() > 1E9)) {
			// Zero and every negative value are also below 1E-6, so they get the 8-character
			// limit.
			anzahlZeichen = 8;
		} else {
			anzahlZeichen = 12;
		}

		if (filterValue) {
			if (valueTemp != null) {
				valueStringTemp = valueTemp.toString();

				if (BasicFunktionBean.isNotEmpty(valueStringTemp)) {
					// Copies the plain string character by character. Every copied character
					// counts toward anzahlZeichen, including the sign and the decimal point. Past
					// the limit, integer digits become '0' and fraction digits are dropped. With
					// limit 12, 1.23456789012345 becomes 1.2345678901, which is truncated, not
					// rounded.
					for (int i = 0; i < valueStringTemp.length(); i++) {
						if (BasicFunktionBean.isNotEmpty(String.valueOf(valueStringTemp
								.charAt(i)))) {
							if (valueStringTemp.charAt(i) == '.'
								|| valueStringTemp.charAt(i) == ',') {
								isKomma = true;
							}

							if ((valueStringTemp.charAt(i) == '.'
								|| valueStringTemp.charAt(i) == ',')
								&& anzahlUebernommenerZeichen > anzahlZeichen) {
								// If the integer part alone exceeds the limit, the point and all
								// fraction digits are dropped. With limit 8, 123456789012345.678
								// becomes 123456780000000.
								uebernehmeWerte = false;
								fill0Werte = false;
							}

							if (valueStringTemp.charAt(i) == 'E'
								|| valueStringTemp.charAt(i) == 'e') {
								// The exponent is always copied whole, even after truncation. With
								// limit 8, 1.23456789012E-10 becomes 1.234567E-10.
								uebernehmeWerte = true;
								fill0Werte = false;
								isExponent = true;
							}

							if (valueStringTemp.charAt(i) == '-') {
								uebernehmeWerte = true;
								fill0Werte = false;
							}

							if (uebernehmeWerte) {
								if (fill0Werte) {
									// After the decimal point, surplus digits are dropped instead
									// of zero-filled.
									if (!isKomma) {
										valueStringTemp2 += "0";
										anzahlUebernommenerZeichen++;
									}
								} else {
									valueStringTemp2 += String
											.valueOf(valueStringTemp.charAt(i));
									anzahlUebernommenerZeichen++;

									if (BasicFunktionBean
											.isNotEmpty(valueStringTemp2)
										&& valueStringTemp2.length() >= 3) {
										if ("0.0".equals(valueStringTemp2)
											|| "0,0".equals(valueStringTemp2)) {
											// Zeros right after "0." do not count toward the
											// limit, so small values keep their significant
											// digits. For example, 0.000123456789012345 becomes
											// 0.000123456789012.
											is0Point0 = true;
											anzahlUebernommenerZeichen = 0;
										}

										if (is0Point0
											&& valueStringTemp.charAt(i) == '0') {
											anzahlUebernommenerZeichen = 0;
										} else {
											is0Point0 = false;
										}
									}

									if (anzahlUebernommenerZeichen == anzahlZeichen
										&& !isExponent) {
										// Not set once an exponent has started, so exponent digits
										// are never zeroed.
										fill0Werte = true;
									}
								}
							}
						}
					}
				}

				valueTemp = new BigDecimal(valueStringTemp2);
			}
		}

		if (valueTemp == null) {
			valueOut = null;
		} else {
			if (valueTemp.doubleValue() < 1E-6
				|| valueTemp.doubleValue() > 1E9) {
				// Large whole numbers go through double. Its string form uses exponent notation
				// from 1E7 on, so 123456780000000 becomes "1.2345678E14" before the comma swap.
				if (valueTemp.doubleValue() > 1E9
					&& (valueTemp.scale() == 0 || valueTemp.longValue() == valueTemp
							.doubleValue())) {
					valueOut = BasicFunktionBean
					.convertPointToComma(String
							.valueOf(valueTemp.doubleValue()));
				} else {
					if (valueTemp.doubleValue() == 0) {
						valueOut = BasicFunktionBean
								.convertPointToComma(BasicFunktionBean
										.convertBigDecimalToString(valueTemp));
					} else {
						// BigDecimal.toString keeps exponent form for small non-zero values such
						// as 1.234567E-10.
						valueOut = BasicFunktionBean
								.convertPointToComma(valueTemp.toString());
					}
				}
			} else {
				valueOut = BasicFunktionBean
						.convertPointToComma(BasicFunktionBean
								.convertBigDecimalToString(valueTemp));
			}
		}
		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

	/**
	 * Format number with grouping separator (ex: german '123.456' amerikanisch
	 * '123,456')
	 * 
	 * @param value as string
	 * @return if is no number return string else the number with grouping
	 *         separator '.'
	 */
	public static String formatNumberWithGrouping(String value) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> value: " + value);

		if (value == null) {
			return value;
		}

		// If value with exponent return value without grouping separator
		if (value.indexOf("E") != -1) {
			return value;
		}

		StringBuilder sb = new StringBuilder();
		int startIndex = 0;

		// Check for comma
		int kommaIndex = value.lastIndexOf(",");
		if (kommaIndex != -1) {
			sb.append(value.substring(kommaIndex, value.length()));
			startIndex = kommaIndex - 1;
		} else {
			startIndex = value.length() - 1;
		}

		int i = startIndex;
		int j = 0;
		while (i >= 0) {
			sb.insert(0, value.charAt(i));

			// No separator directly behind a leading sign
			if (i != 0 && j != 0 && ((j + 1) % 3) == 0
				&& value.charAt(i - 1) != '-') {
				sb.insert(0, ".");
			}

			i--;
			j++;
		}

		return sb.toString();
	}

	/**
	 * Inkrementiert einen 12stelligen String um 1, kürzere Strings werden mit
	 * Nullen auf 12 Stellen aufgefüllt
	 * 
	 * @param sNr
	 *            Alter String
	 * 
	 * @return sNr neuer String
	 */
	public static String inkrement(String sNr) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> sNr: " + sNr);

		int xChar;
		// sNr must not be null.
		if (sNr.length() >= 12) {
			// Only the first 12 characters take part. Any longer tail stays unchanged.
			for (int j = 11; j >= 0; j--) {
				xChar = sNr.charAt(j);
				// A digit from '0' to '8' is raised by one, and the carry stops.
				if (xChar >= 48 && xChar <= 56) {
					xChar++;
					sNr = sNr.substring(0, j)
						+ Character.toString((char) xChar)
						+ sNr.substring(j + 1);
					break;
				}
				else if (xChar >= 48 && xChar <= 57){
					// A '9' becomes '0' and the carry moves left. "000000000009" gives
					// "000000000010", and twelve nines wrap to "000000000000".
					xChar = 48;
					sNr = sNr.substring(0, j)
					+ Character.toString((char) xChar)
					+ sNr.substring(j + 1);
				} 
				else {
					// Any non-digit is reset to '0' without a carry: "00000000000A" gives
					// "000000000000".
					xChar = 48;
					sNr = sNr.substring(0, j)
						+ Character.toString((char) xChar)
						+ sNr.substring(j + 1);
					break;
				}
			}
		}
		else {
			// Short strings are padded on the right and not incremented: "123" gives
			// "123000000000".
			sNr = (sNr + "000000000000").substring(0,12);
		}

		log.debug("Rückgabeparameter <- " + sNr);
		return sNr;
	}

	/**
	 * Ermittelt die größte Kommastelle
	 * 
	 * @param value1
	 * @param value2
	 * @return scale Kommastelle
	 */
	public static int getMaxScale(BigDecimal value1, BigDecimal value2) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> value1: " + value1);
		log.debug("Methodenparameter -> value2: " + value2);

		int valueOut = 0;

		// Null values and scales of zero or below are ignored, so the result is never negative.
		// Scales 2 and 3 give 3; 1E+3 alone gives 0.
		if (value1 != null && value1.scale() > 0) {
			valueOut = value1.scale();
		}

		if (value2 != null && value2.scale() > 0
			&& valueOut <= value2.scale()) {
			valueOut = value2.scale();
		}

		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

	/**
	 * Liefert für einen BigDezimal-Wert einen String mit gerundetem Wert.
	 * 
	 * @param decimal Der gerundet werden soll
	 * 
	 * @return String mit gerundetem Wert
	 */
	public static String getRoundedString(BigDecimal decimal) {
		// Three significant places, without UBA mode.
		return round(decimal, 3, false);
	}

	/**
	 * Liefert für einen String mit einer Dezimalzahl einen String mit gerundetem Wert.
	 * 
	 * @param str Der gerundet werden soll
	 * 
	 * @return String mit gerundetem Wert, bzw. leerer String bei ungültiger Eingabe
	 */
	public static String getRoundedString(String str) {
		if (BasicFunktionBean.isEmpty(str)) {
			return "";
		}
		
		BigDecimal decimal = null;
		try {
			// Uses BigDecimal syntax with a point as the decimal separator, so "1,5" fails and
			// yields "".
			decimal = new BigDecimal(str);
		} catch (NumberFormatException e) {
			log.error("Error while converting string '" + str + "' to BigDecimal.");
			return "";
		}
		return round(decimal, 3, false);
	}
	
	/**
	 * Rundet den Wert: kleiner 1 auf signifikante Stellen, größer 100 auf ganze Zahlen,
	 * sonst auf drei Stellen hinter dem Komma. Ein abschließendes ",0" wird entfernt.
	 * 
	 * @param decimal Einzurundender Wert
	 * @param significantPlaces Anzahl signifikante Stellen
	 * @param isUBA Rundet immer auf signifikante Stellen, falls true
	 * 
	 * @return Gerundete Zahl, bzw. leerer String bei falschem Eingabeparameter
	 */
	public static String round(BigDecimal decimal, int significantPlaces, boolean isUBA) {
		String result = "";
		
		if (decimal != null) {
    		if (isUBA) {
    		    result = round(decimal, significantPlaces);
    		} else {
    		    BigDecimal roundedValue = null;
    		    double value = decimal.doubleValue();
        		// Zero and negative values also take the significant-places path.
        		if (value < 1) {
        		    result = round(decimal, significantPlaces);
        		} else {
            		// Exactly 100 keeps three decimals. 1234.5 gives 1235 and 12.34567 gives
            		// 12.346 (HALF_UP).
            		if (value > 100) {
                		// Value greater 100 -> round to 0
            		    roundedValue = decimal.setScale(0, RoundingMode.HALF_UP);
            		} else {
            		    roundedValue = decimal.setScale(3, RoundingMode.HALF_UP);
            		}
            		if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
                        result = BasicFunktionBean.defaultString(formatNumberWithGrouping(convertPointToCommaExponent(roundedValue, true)));
            		} else {
                		result = BasicFunktionBean.defaultString(BasicFunktionBean.convertPointToComma(roundedValue, "###################0.0###########"));
            		}
                    // Only one final ",0" is removed. Other trailing zeros stay.
                    if (result.endsWith(",0")) {
                		// Remove trailing ",0"
                		result = result.substring(0, result.length()-2);
                    }
                }
    		}
		}
		
		return result;
	}
	
    /**
     * Rundet Wert auf Anzahl signifikante Stellen.
     * 
     * @param decimal Einzurundender Wert
     * @param significantPlaces Anzahl signifikante Stellen
     * 
     * @return Gerundeter Wert, bzw. leerer String, falls übergebene Zahl null
     */
	private static String round(BigDecimal decimal, int significantPlaces) {
        String result = null;
        
        if (decimal == null) {
            result = "";
        } else {
            double doubleValue = decimal.doubleValue();
            int p = 0;
            // Zero is skipped because log10(0) is negative infinity, so zero keeps
            // significantPlaces decimals.
            if(doubleValue != 0)
            	p = (int) (Math.floor(Math.log10(Math.abs(doubleValue)))) + 1;

            BigDecimal roundedValue = decimal.setScale(significantPlaces - p, RoundingMode.HALF_UP);
            
            if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
                result = BasicFunktionBean.defaultString(formatNumberWithGrouping(convertPointToCommaExponent(roundedValue, true)));
            } else {
                result = BasicFunktionBean.defaultString(BasicFunktionBean.convertPointToComma(roundedValue, "###################0.0###########"));
            }
        }
        return result;
    }

    /**
     * Checks if two objects are equal. Uses equals() method to compare two objects.
     * 
     * @param a First object
     * @param b Second object
     * 
     * @return true if objects are equal, or both are null. Otherwise false.
     */
	public static boolean isEqual(Object a, Object b) {
		// Decided by a.equals(b), so for BigDecimal the scale matters: 2.0 and 2.00 are not equal
		// here.
		return (a == null && b == null) || (a != null && a.equals(b));
	}
	
    /**
     * Checks if two objects are not equal. Uses equals() method to compare two objects.
     * 
     * @param a First object
     * @param b Second object
     * 
     * @return true if objects are not equal. Otherwise false.
     */
	public static boolean isNotEqual(Object a, Object b) {
		return !isEqual(a, b);
	}
	
    /**
     * Checks if two arrays have the same length and contain the same elements, ignoring order.
     * 
     * @param a First object
     * @param b Second object
     * 
     * @return true if objects are equal, or both are null. Otherwise false.
     */
	public static boolean isEqualList(String[] a, String[] b) {
		// Both null -> return true
		if(a == null && b == null) {
			return true;
		}
		// One null but not both -> return false;
		else if((a == null && b != null) || (a != null && b == null)) {
			return false;
		}
		else {
			// Not same length -> return false
			if(a.length != b.length) {
				return false;
			}
			else {
				// Compared as sets after the length check, so multiplicity is ignored:
				// ["a","a","b"] and ["a","b","b"] count as equal.
				Set<String> set_a = new HashSet<String>(Arrays.asList(a));
				// A second copy is needed because set_a is reduced before set_b is compared
				// against the original.
				Set<String> set_a2 = new HashSet<String>(Arrays.asList(a));
				Set<String> set_b = new HashSet<String>(Arrays.asList(b));
				
				set_a.removeAll(set_b);
				set_b.removeAll(set_a2);
				
				return set_a.isEmpty() && set_b.isEmpty();
			}
		}
	}

    /**
     * Checks if two arrays are not equal (see isEqualList).
     * 
     * @param a First object
     * @param b Second object
     * 
     * @return true if objects are not equal. Otherwise false.
     */
	public static boolean isNotEqualList(String[] a, String[] b) {
		return !isEqualList(a, b);
	}

    /**
     * Checks if two BigDecimal objects are equal. Uses compareTo() method to compare two objects.
     * 
     * @param a First object
     * @param b Second object
     * 
     * @return true if objects are equal, or both are null. Otherwise false.
     */
	public static boolean isEqualBigDecimal(BigDecimal a, BigDecimal b) {
		// Both null -> return true
		if(a == null && b == null) {
			return true;
		}
		// One null but not both -> return false;
		else if((a == null && b != null) || (a != null && b == null)) {
			return false;
		}

		// compareTo ignores scale, so 2.0 and 2.00 are equal.
		return a.compareTo(b) == 0;
	}

    /**
     * Checks if two BigDecimal objects are not equal. Uses compareTo() method to compare two objects.
     * 
     * @param a First object
     * @param b Second object
     * 
     * @return true if objects are not equal. Otherwise false.
     */
	public static boolean isNotEqualBigDecimal(BigDecimal a, BigDecimal b) {
		return !isEqualBigDecimal(a, b);
	}
}
