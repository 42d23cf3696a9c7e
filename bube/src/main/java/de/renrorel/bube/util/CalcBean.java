/*
 * Static helpers that turn input quantities, emission factors and percentages into a release
 * amount, plus conversions between total, mass flow, concentration and duration. Each method takes
 * and returns doubles and does its arithmetic one of two ways, chosen by
 * Constants.CONFIG_BIGDECIMAL_CALC: through BigDecimal (built with
 * BasicFunktionBean.convertDoubleToBigDecimal, divided with a divideBigDecimal helper) or through
 * plain double arithmetic. calc02, calc03 and calc04 build a base release and then may multiply it
 * by calcAbscheidegrad and calcPM10, in that order; calc06 applies only calcAbscheidegrad. calc03
 * and calc04 take their input quantity from calc03Einsatzmenge or calc04Einsatzmenge when no
 * direct value is flagged. The only shared state is the static logger.
 */
package de.renrorel.bube.util;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.log4j.Logger;

/**
 * Enthält alle Berechnungsfunktionen sowie einige Hilfsfunktionen, die diese
 * Funktionen verwenden.
 */
public class CalcBean implements Serializable {

	/** Marker for serialization */
	private static final long serialVersionUID = -3670545008326226498L;

	/**
	 * Shared by all methods for debug tracing of parameters and results; being static, it is not
	 * part of the serialized form.
	 */
	private static Logger log = Logger.getLogger(CalcBean.class);

	/**
	 * Berechnung mit Emissionsfaktor.
	 * 
	 * @param efaktor
	 *            Emissionsfaktor
	 * @param menge
	 *            Menge
	 * @param ufaktor
	 *            Umrechnungsfaktor
	 * @return Freisetzung
	 * @throws Exception
	 */
	public static double calc01(double efaktor, double menge, double ufaktor)
			throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> efaktor: " + efaktor);
		log.debug("Methodenparameter -> menge: " + menge);
		log.debug("Methodenparameter -> ufaktor: " + ufaktor);

		// Both branches below overwrite this value, so the 0.0 never reaches the caller.
		double freisetzung = 0.0;

		// The BigDecimal path multiplies efaktor by menge first and divides by ufaktor once at the
		// end, matching the double formula; for example efaktor 2, menge 50, ufaktor 10 gives 2 *
		// 50 / 10 = 10.
		if (Constants.CONFIG_BIGDECIMAL_CALC) {

			BigDecimal mengeValue = BasicFunktionBean
					.convertDoubleToBigDecimal(menge);
			BigDecimal uFaktorValue = BasicFunktionBean
					.convertDoubleToBigDecimal(ufaktor);
			freisetzung = FunktionBean.divideBigDecimal(
					BasicFunktionBean.convertDoubleToBigDecimal(efaktor)
							.multiply(mengeValue), uFaktorValue).doubleValue();

		} else {
			freisetzung = efaktor * menge / ufaktor;
		}

		log.debug("Rückgabeparameter <- " + freisetzung);
		return freisetzung;
	}

	/**
	 * Berechnung mit Emissionsfaktor und weiteren Parametern.
	 * 
	 * @param menge
	 *            Menge
	 * @param efaktor
	 *            Emissionsfaktor
	 * @param abgrad
	 *            Abscheidegrad
	 * @param isAbgrad
	 *            Abscheidegrad vorhanden?
	 * @param pm10
	 *            PM10
	 * @param isPm10
	 *            PM10 vorhanden?
	 * @return Freisetzung
	 * @throws Exception
	 */
	public static double calc02(double menge, double efaktor, double abgrad,
			boolean isAbgrad, double pm10, boolean isPm10) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> menge: " + menge);
		log.debug("Methodenparameter -> efaktor: " + efaktor);
		log.debug("Methodenparameter -> abgrad: " + abgrad);
		log.debug("Methodenparameter -> isAbgrad: " + isAbgrad);
		log.debug("Methodenparameter -> pm10: " + pm10);
		log.debug("Methodenparameter -> isPm10: " + isPm10);

		double freisetzung = 0.0;

		// Base release is menge times efaktor before any reduction; for example menge 100 and
		// efaktor 0.5 give 50.
		if (Constants.CONFIG_BIGDECIMAL_CALC) {
			freisetzung = BasicFunktionBean.convertDoubleToBigDecimal(
					menge).multiply(
					BasicFunktionBean.convertDoubleToBigDecimal(efaktor))
					.doubleValue();
		} else {
			freisetzung = menge * efaktor;
		}
		// Optional reduction by the separation rate: with abgrad 80 the factor is 1 - 80/100 =
		// 0.2, so 50 becomes 10.
		if (isAbgrad) {
			if (Constants.CONFIG_BIGDECIMAL_CALC) {
				freisetzung = BasicFunktionBean
						.convertDoubleToBigDecimal(freisetzung).multiply(
								BasicFunktionBean
										.convertDoubleToBigDecimal(calcAbscheidegrad(abgrad)))
						.doubleValue();
			} else {
				freisetzung *= calcAbscheidegrad(abgrad);
			}
		}
		// Optional PM10 share, applied after the separation rate: pm10 40 gives a factor of 0.4,
		// so 10 becomes 4. In the BigDecimal path each step converts back to double with
		// doubleValue, so rounding happens after each factor, not once at the end.
		if (isPm10) {
			if (Constants.CONFIG_BIGDECIMAL_CALC) {
				freisetzung = BasicFunktionBean
						.convertDoubleToBigDecimal(freisetzung).multiply(
								BasicFunktionBean.convertDoubleToBigDecimal(calcPM10(pm10)))
						.doubleValue();
			} else {
				freisetzung *= calcPM10(pm10);
			}
		}

		log.debug("Rückgabeparameter <- " + freisetzung);
		return freisetzung;
	}

	/**
	 * Berechnung mit Emissionsfaktor, Bezugsheizwert und weiteren Parametern.
	 * 
	 * @param einsatzmenge
	 *            Einsatzmenge
	 * @param isEinsatzmenge
	 *            Einsatzmenge vorhanden?
	 * @param menge
	 *            Menge
	 * @param isMenge
	 *            Menge vorhanden?
	 * @param energiemenge
	 *            Energiemenge
	 * @param isEnergiemenge
	 *            Energiemenge vorhanden?
	 * @param dichte
	 *            Dichte
	 * @param heizwert
	 *            Heizwert
	 * @param bezugsheizwert
	 *            Bezugsheizwert
	 * @param efaktor
	 *            Emissionsfaktor
	 * @param abgrad
	 *            Abscheidegrad
	 * @param isAbgrad
	 *            Abscheidegrad vorhanden?
	 * @param pm10
	 *            PM10
	 * @param isPm10
	 *            PM10 vorhanden?
	 * @param so2gehalt
	 *            SO2-Gehalt
	 * @param isSO2
	 *            SO2 vorhanden?
	 * @param co2gehalt
	 *            CO2-Gehalt
	 * @param isCO2
	 *            CO2 vorhanden?
	 * @param phase
	 *            Aggregatzustand
	 * @return Freisetzung
	 * @throws Exception
	 */
	public static double calc03(double einsatzmenge, boolean isEinsatzmenge,
			double menge, boolean isMenge, double energiemenge,
			boolean isEnergiemenge, double dichte, int heizwert,
			double bezugsheizwert, double efaktor, double abgrad,
			boolean isAbgrad, double pm10, boolean isPm10, double so2gehalt,
			boolean isSO2, double co2gehalt, boolean isCO2, String phase)
			throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> einsatzmenge: " + einsatzmenge);
		log.debug("Methodenparameter -> isEinsatzmenge: " + isEinsatzmenge);
		log.debug("Methodenparameter -> menge: " + menge);
		log.debug("Methodenparameter -> isMenge: " + isMenge);
		log.debug("Methodenparameter -> energiemenge: " + energiemenge);
		log.debug("Methodenparameter -> isEnergiemenge: " + isEnergiemenge);
		log.debug("Methodenparameter -> dichte: " + dichte);
		log.debug("Methodenparameter -> heizwert: " + heizwert);
		log.debug("Methodenparameter -> bezugsheizwert: " + bezugsheizwert);
		log.debug("Methodenparameter -> efaktor: " + efaktor);
		log.debug("Methodenparameter -> abgrad: " + abgrad);
		log.debug("Methodenparameter -> isAbgrad: " + isAbgrad);
		log.debug("Methodenparameter -> pm10: " + pm10);
		log.debug("Methodenparameter -> isPm10: " + isPm10);
		log.debug("Methodenparameter -> so2gehalt: " + so2gehalt);
		log.debug("Methodenparameter -> isSO2: " + isSO2);
		log.debug("Methodenparameter -> co2gehalt: " + co2gehalt);
		log.debug("Methodenparameter -> isCO2: " + isCO2);
		log.debug("Methodenparameter -> phase: " + phase);

		double freisetzung = 0.0;
		double calcEinsatzmenge = 0.0;
		double calcBezugsheizwert = 0.0;

		// Daten ermitteln
		if (isEinsatzmenge) {
			calcEinsatzmenge = einsatzmenge;
		} else {
			calcEinsatzmenge = calc03Einsatzmenge(menge, isMenge,
					energiemenge, isEnergiemenge, dichte, heizwert, phase);
		}

		// Only the exact strings "g" or "gasförmig" count as gaseous; the comparison is
		// case-sensitive, and a null phase takes the else branch because equals on a literal
		// returns false for null. For gases the reference heating value is scaled by the density
		// before it is used as a divisor below.
		if ("g".equals(phase) || "gasförmig".equals(phase)) {

			if (Constants.CONFIG_BIGDECIMAL_CALC) {
				calcBezugsheizwert = BasicFunktionBean.convertDoubleToBigDecimal(
						bezugsheizwert).multiply(
						BasicFunktionBean.convertDoubleToBigDecimal(dichte))
						.doubleValue();
			} else {
				calcBezugsheizwert = bezugsheizwert * dichte;
			}
		} else {
			calcBezugsheizwert = bezugsheizwert;
		}


		// Berechnung in Abhängigkeit der Emissionsfaktorenart

		if (isSO2) {
			if (Constants.CONFIG_BIGDECIMAL_CALC) {
				// Example: einsatzmenge 2 and so2gehalt 1 give 2 * 1000 * 0.01 * 2 * 0.95 = 38.
				// Here new BigDecimal(0.95) takes the exact binary value of the double, while
				// calc06 passes 0.95 through convertDoubleToBigDecimal.
				freisetzung = BasicFunktionBean.convertDoubleToBigDecimal(
						calcEinsatzmenge).multiply(new BigDecimal(1000))
						.multiply(
								FunktionBean
										.divideBigDecimal(
												BasicFunktionBean
														.convertDoubleToBigDecimal(so2gehalt),
												new BigDecimal(100)))
						.multiply(new BigDecimal(2)).multiply(
								new BigDecimal(0.95)).doubleValue();
			} else {
				freisetzung = calcEinsatzmenge * 1000 * (so2gehalt / 100) * 2
						* 0.95;
			}
		} else if (isCO2) {
			// Carbon content is converted to CO2 by the mass ratio 44/12; for example einsatzmenge
			// 2 and co2gehalt 50 give 2 * 1000 * 0.5 * 44/12, about 3666.67.
			if (Constants.CONFIG_BIGDECIMAL_CALC) {
				freisetzung = BasicFunktionBean.convertDoubleToBigDecimal(
						calcEinsatzmenge).multiply(new BigDecimal(1000))
						.multiply(
								FunktionBean
										.divideBigDecimal(
												BasicFunktionBean
														.convertDoubleToBigDecimal(co2gehalt),
												new BigDecimal(100))).multiply(
								FunktionBean.divideBigDecimal(
										BasicFunktionBean
												.convertDoubleToBigDecimal(44),
										new BigDecimal(12))).doubleValue();
			} else {
				freisetzung = calcEinsatzmenge * 1000 * (co2gehalt / 100)
						* (44.0 / 12);
			}
		} else {
			// With a zero reference heating value this branch is skipped and freisetzung stays
			// 0.0, and the later multiplications keep it at 0.0. heizwert is an int, but dividing
			// it by the double divisor is floating-point division: einsatzmenge 10, efaktor 3,
			// heizwert 40 and divisor 50 give 10 * 3 * 0.8 = 24.
			if (calcBezugsheizwert != 0) {
				if (Constants.CONFIG_BIGDECIMAL_CALC) {
					freisetzung = BasicFunktionBean.convertDoubleToBigDecimal(
							calcEinsatzmenge).multiply(
							BasicFunktionBean.convertDoubleToBigDecimal(efaktor))
							.multiply(
									FunktionBean.divideBigDecimal(
											new BigDecimal(heizwert),
											BasicFunktionBean
													.convertDoubleToBigDecimal(calcBezugsheizwert)))
							.doubleValue();
				} else {
					freisetzung = calcEinsatzmenge * efaktor
							* (heizwert / calcBezugsheizwert);
				}
			}
		}
		// The separation and PM10 factors apply to whichever branch produced freisetzung,
		// including the SO2 and CO2 results.
		if (isAbgrad) {
			if (Constants.CONFIG_BIGDECIMAL_CALC) {
				freisetzung = BasicFunktionBean
						.convertDoubleToBigDecimal(freisetzung).multiply(
								BasicFunktionBean
										.convertDoubleToBigDecimal(calcAbscheidegrad(abgrad)))
						.doubleValue();
			} else {
				freisetzung *= calcAbscheidegrad(abgrad);
			}
		}
		if (isPm10) {
			if (Constants.CONFIG_BIGDECIMAL_CALC) {
				freisetzung = BasicFunktionBean
						.convertDoubleToBigDecimal(freisetzung).multiply(
								BasicFunktionBean.convertDoubleToBigDecimal(calcPM10(pm10)))
						.doubleValue();
			} else {
				freisetzung *= calcPM10(pm10);
			}
		}

		log.debug("Rückgabeparameter <- " + freisetzung);
		return freisetzung;
	}

	/**
	 * Berechnung mit Emissionsfaktor und weiteren Parametern.
	 * 
	 * @param einsatzmenge
	 *            Einsatzmenge
	 * @param isEinsatzmenge
	 *            Einsatzmenge vorhanden?
	 * @param tierzahl
	 *            Tierzahl
	 * @param masse
	 *            Masse
	 * @param tageGehalt
	 *            Tagesanzahl für Gehalt
	 * @param tageJahr
	 *            Tagesanzahl pro Jahr
	 * @param menge
	 *            Menge
	 * @param efaktor
	 *            Emissionsfaktor
	 * @param abgrad
	 *            Abscheidegrad
	 * @param isAbgrad
	 *            Abscheidegrad vorhanden?
	 * @param pm10
	 *            PM10
	 * @param isPm10
	 *            PM10 vorhanden?
	 * @return Freisetzung
	 * @throws Exception
	 */
	public static double calc04(double einsatzmenge, boolean isEinsatzmenge, int tierzahl,
			double masse, long tageGehalt, long tageJahr, double menge,
			double efaktor, double abgrad, boolean isAbgrad, double pm10,
			boolean isPm10) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> einsatzmenge: " + einsatzmenge);
		log.debug("Methodenparameter -> isEinsatzmenge: " + isEinsatzmenge);
		log.debug("Methodenparameter -> tierzahl: " + tierzahl);
		log.debug("Methodenparameter -> masse: " + masse);
		log.debug("Methodenparameter -> menge: " + menge);
		log.debug("Methodenparameter -> tageGehalt: " + tageGehalt);
		log.debug("Methodenparameter -> tageJahr: " + tageJahr);
		log.debug("Methodenparameter -> efaktor: " + efaktor);
		log.debug("Methodenparameter -> abgrad: " + abgrad);
		log.debug("Methodenparameter -> isAbgrad: " + isAbgrad);
		log.debug("Methodenparameter -> pm10: " + pm10);
		log.debug("Methodenparameter -> isPm10: " + isPm10);

		double freisetzung = 0.0;
		double calcEinsatzmenge = 0.0;

		// Daten ermitteln
		if (isEinsatzmenge) {
			calcEinsatzmenge = einsatzmenge;
		} else {
			calcEinsatzmenge = calc04Einsatzmenge(tierzahl, masse, tageGehalt,
					tageJahr);
		}

		// Release is the quantity times efaktor, then reduced in the same order as in calc02:
		// separation rate first, PM10 share second.
		if (Constants.CONFIG_BIGDECIMAL_CALC) {
			freisetzung = BasicFunktionBean.convertDoubleToBigDecimal(
					calcEinsatzmenge).multiply(
					BasicFunktionBean.convertDoubleToBigDecimal(efaktor))
					.doubleValue();
		} else {
			freisetzung = calcEinsatzmenge * efaktor;
		}
		if (isAbgrad) {
			if (Constants.CONFIG_BIGDECIMAL_CALC) {
				freisetzung = BasicFunktionBean
						.convertDoubleToBigDecimal(freisetzung).multiply(
								BasicFunktionBean
										.convertDoubleToBigDecimal(calcAbscheidegrad(abgrad)))
						.doubleValue();
			} else {
				freisetzung *= calcAbscheidegrad(abgrad);
			}
		}
		if (isPm10) {
			if (Constants.CONFIG_BIGDECIMAL_CALC) {
				freisetzung = BasicFunktionBean
						.convertDoubleToBigDecimal(freisetzung).multiply(
								BasicFunktionBean.convertDoubleToBigDecimal(calcPM10(pm10)))
						.doubleValue();
			} else {
				freisetzung *= calcPM10(pm10);
			}
		}

		log.debug("Rückgabeparameter <- " + freisetzung);
		return freisetzung;
	}

	/**
	 * Berechnung mit Abklingfaktor und weiteren Parametern.
	 * 
	 * @param menge
	 *            Menge
	 * @param doc
	 *            DOC
	 * @param docf
	 *            DOCF
	 * @param cgeh
	 *            CGEH
	 * @param ffaktor
	 *            ffaktor
	 * @param danteil
	 *            danteil
	 * @param jahr
	 *            jahr
	 * @param abljahr
	 *            abljahr
	 * @param kreak
	 *            kreak
	 * @return Freisetzung
	 * @throws Exception
	 */
	public static double calc05(double menge, double doc, double docf,
			double cgeh, double ffaktor, short danteil, int jahr, int abljahr,
			double kreak) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> menge: " + menge);
		log.debug("Methodenparameter -> doc: " + doc);
		log.debug("Methodenparameter -> docf: " + docf);
		log.debug("Methodenparameter -> cgeh: " + cgeh);
		log.debug("Methodenparameter -> ffaktor: " + ffaktor);
		log.debug("Methodenparameter -> danteil: " + danteil);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> abljahr: " + abljahr);
		log.debug("Methodenparameter -> kreak: " + kreak);

		double freisetzung = 0.0;

		// Both paths compute menge * doc * docf * cgeh / 100 * ffaktor * danteil / 100 *
		// exp(-(jahr - abljahr) * kreak) * 1000. Example: menge 10, doc 0.2, docf 0.5, cgeh 50,
		// ffaktor 1, danteil 50 and jahr equal to abljahr give 0.5, then 0.25, times exp(0) = 1,
		// times 1000 = 250. With jahr two years after abljahr and kreak 0.1, the exponential
		// factor is exp(-0.2), about 0.819. The exponential is always evaluated in double, even in
		// the BigDecimal path.
		if (Constants.CONFIG_BIGDECIMAL_CALC) {
			freisetzung = BasicFunktionBean.divideBigDecimal(
					BasicFunktionBean.divideBigDecimal(
							BasicFunktionBean.convertDoubleToBigDecimal(menge)
									.multiply(
											BasicFunktionBean
													.convertDoubleToBigDecimal(doc)).multiply(
											BasicFunktionBean
													.convertDoubleToBigDecimal(docf))
									.multiply(
											BasicFunktionBean
													.convertDoubleToBigDecimal(cgeh)),
							new BigDecimal(100)).multiply(
							BasicFunktionBean.convertDoubleToBigDecimal(ffaktor))
							.multiply(
									BasicFunktionBean.convertDoubleToBigDecimal(danteil)),
					new BigDecimal(100)).multiply(
					BasicFunktionBean
							.convertDoubleToBigDecimal(Math.exp((new BigDecimal(-(jahr - abljahr)).multiply(
									BasicFunktionBean.convertDoubleToBigDecimal(kreak))).doubleValue())))
					.multiply(new BigDecimal(1000)).doubleValue();
		} else {
			// Evaluated left to right, so each division by 100 applies to the product built so
			// far. jahr - abljahr is int arithmetic before it is multiplied by the double kreak;
			// if jahr is before abljahr the exponent is positive and the factor exceeds 1.
			freisetzung = menge
					* doc
					* docf
					* cgeh
					/ 100
					* ffaktor
					* danteil
					/ 100
					* Math.exp(-(jahr - abljahr) * kreak)
					* 1000;
		}

		log.debug("Rückgabeparameter <- " + freisetzung);
		return freisetzung;
	}

	/**
	 * Berechnung mit Emissionsfaktor, Bezugsheizwert und weiteren Parametern.
	 * 
	 * @param einsatzmenge
	 *            Einsatzmenge
	 * @param isVerbrannterBrennstoff
	 *            verbrannter Brennstoff?
	 * @param heizwert
	 *            Heizwert
	 * @param bezugsheizwert
	 *            Bezugsheizwert
	 * @param efaktor
	 *            Emissionsfaktor
	 * @param abgrad
	 *            Abscheidegrad
	 * @param isAbgrad
	 *            Abscheidegrad vorhanden?
	 * @param so2gehalt
	 *            SO2-Gehalt
	 * @param isSO2
	 *            SO2 vorhanden?
	 * @param co2gehalt
	 *            CO2-Gehalt
	 * @param isCO2
	 *            CO2 vorhanden?
	 * @param phase
	 *            Aggregatzustand
	 * @return Freisetzung
	 * @throws Exception
	 */
	public static double calc06(double einsatzmenge,
			boolean isVerbrannterBrennstoff, int heizwert,
			double bezugsheizwert, double efaktor, double abgrad,
			boolean isAbgrad, double so2gehalt, boolean isSO2, double co2gehalt,
			boolean isCO2, String phase) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> einsatzmenge: " + einsatzmenge);
		log.debug("Methodenparameter -> isVerbrannterBrennstoff: "
				+ isVerbrannterBrennstoff);
		log.debug("Methodenparameter -> heizwert: " + heizwert);
		log.debug("Methodenparameter -> bezugsheizwert: " + bezugsheizwert);
		log.debug("Methodenparameter -> efaktor: " + efaktor);
		log.debug("Methodenparameter -> abgrad: " + abgrad);
		log.debug("Methodenparameter -> isAbgrad: " + isAbgrad);
		log.debug("Methodenparameter -> so2gehalt: " + so2gehalt);
		log.debug("Methodenparameter -> isSO2: " + isSO2);
		log.debug("Methodenparameter -> co2gehalt: " + co2gehalt);
		log.debug("Methodenparameter -> isCO2: " + isCO2);
		log.debug("Methodenparameter -> phase: " + phase);

		// Stays 0.0 when the heating-value branch is skipped because bezugsheizwert is zero.
		double gesamt = 0.0;

		// When the fuel is not burned, only einsatzmenge * efaktor is computed; SO2, CO2, heating
		// values and phase are ignored.
		if (isVerbrannterBrennstoff) {
			if (isSO2) {
				// Unlike calc03, the 0.95 factor depends on phase. A gaseous phase uses
				// einsatzmenge * 1000 * so2gehalt/100 * 2, so 2 and 1 give 40. Any other phase,
				// including null or an unrecognised string, also multiplies by 0.95 and gives 38.
				if ("g".equals(phase) || "gasförmig".equals(phase)) {
					if (Constants.CONFIG_BIGDECIMAL_CALC) {
						gesamt = BasicFunktionBean.convertDoubleToBigDecimal(
								einsatzmenge).multiply(new BigDecimal(1000))
								.multiply(
										FunktionBean
												.divideBigDecimal(
														BasicFunktionBean
																.convertDoubleToBigDecimal(so2gehalt),
														new BigDecimal(100)))
								.multiply(new BigDecimal(2)).doubleValue();
					} else {
						gesamt = einsatzmenge * 1000 * (so2gehalt / 100) * 2;
					}
				} else {
					if (Constants.CONFIG_BIGDECIMAL_CALC) {
						gesamt = BasicFunktionBean.convertDoubleToBigDecimal(
								einsatzmenge).multiply(new BigDecimal(1000))
								.multiply(
										FunktionBean
												.divideBigDecimal(
														BasicFunktionBean
																.convertDoubleToBigDecimal(so2gehalt),
														new BigDecimal(100)))
								.multiply(new BigDecimal(2)).multiply(
										BasicFunktionBean
												.convertDoubleToBigDecimal(0.95))
								.doubleValue();
					} else {
						gesamt = einsatzmenge * 1000 * (so2gehalt / 100) * 2
								* .95;
					}
				}
			} else if (isCO2) {
				// Same carbon-to-CO2 conversion with the ratio 44/12 as in calc03, here applied
				// directly to the passed einsatzmenge.
				if (Constants.CONFIG_BIGDECIMAL_CALC) {
					gesamt = BasicFunktionBean
							.convertDoubleToBigDecimal(einsatzmenge)
							.multiply(new BigDecimal(1000))
							.multiply(
									FunktionBean.divideBigDecimal(
											BasicFunktionBean
													.convertDoubleToBigDecimal(co2gehalt),
											new BigDecimal(100))).multiply(
									FunktionBean.divideBigDecimal(
											BasicFunktionBean
													.convertDoubleToBigDecimal(44),
											new BigDecimal(12))).doubleValue();
				} else {
					gesamt = einsatzmenge * 1000 * (co2gehalt / 100) * (44.0 / 12);
				}
			} else {
				// Unlike calc03, the reference heating value is used as passed, with no density
				// scaling for gases; a zero value skips the calculation and leaves gesamt at 0.0.
				if (bezugsheizwert != 0) {
					if (Constants.CONFIG_BIGDECIMAL_CALC) {
						gesamt = BasicFunktionBean
								.convertDoubleToBigDecimal(einsatzmenge)
								.multiply(
										BasicFunktionBean
												.convertDoubleToBigDecimal(efaktor))
								.multiply(
										FunktionBean
												.divideBigDecimal(
														new BigDecimal(heizwert),
														BasicFunktionBean
																.convertDoubleToBigDecimal(bezugsheizwert)))
								.doubleValue();
					} else {
						gesamt = einsatzmenge * efaktor
								* (heizwert / bezugsheizwert);
					}
				}
			}
		} else {
			if (Constants.CONFIG_BIGDECIMAL_CALC) {
				gesamt = BasicFunktionBean.convertDoubleToBigDecimal(
						einsatzmenge).multiply(
						BasicFunktionBean.convertDoubleToBigDecimal(efaktor))
						.doubleValue();
			} else {
				gesamt = einsatzmenge * efaktor;
			}
		}


		// Only the separation rate is applied here; calc06 has no PM10 step.
		if (isAbgrad) {
			if (Constants.CONFIG_BIGDECIMAL_CALC) {
				gesamt = BasicFunktionBean
						.convertDoubleToBigDecimal(gesamt).multiply(
								BasicFunktionBean
										.convertDoubleToBigDecimal(calcAbscheidegrad(abgrad)))
						.doubleValue();
			} else {
				gesamt *= calcAbscheidegrad(abgrad);
			}
		}


		log.debug("Rückgabeparameter <- " + gesamt);
		return gesamt;
	}

	/**
	 * Berechnung des Abscheidegrads.
	 * 
	 * @param abgrad
	 *            Abscheidegrad
	 * @return (1 - Abscheidegrad / 100)
	 * @throws Exception
	 */
	public static double calcAbscheidegrad(double abgrad) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> abgrad: " + abgrad);

		double abscheidegrad = 0.0;
		// Turns a percentage into the remaining fraction: abgrad 80 gives 0.2 and abgrad 100 gives
		// 0. Values above 100 give a negative factor and values below 0 give a factor above 1,
		// since nothing clamps the input.
		if (Constants.CONFIG_BIGDECIMAL_CALC) {

			abscheidegrad = (new BigDecimal(1)).subtract(
					FunktionBean.divideBigDecimal(
							BasicFunktionBean.convertDoubleToBigDecimal(abgrad),
							new BigDecimal(100))).doubleValue();
		} else {
			abscheidegrad = 1 - abgrad / 100;
		}

		log.debug("Rückgabeparameter <- " + abscheidegrad);
		return abscheidegrad;
	}

	/**
	 * Berechnung von PM10.
	 * 
	 * @param pm10
	 *            PM10
	 * @return PM10 / 100
	 * @throws Exception
	 */
	public static double calcPM10(double pm10) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> pm10: " + pm10);

		double calcPm10 = 0.0;
		// Turns a percentage into a fraction: pm10 40 gives 0.4. Used by calc02, calc03 and calc04
		// as a multiplier on the release.
		if (Constants.CONFIG_BIGDECIMAL_CALC) {
			calcPm10 = FunktionBean.divideBigDecimal(
					BasicFunktionBean.convertDoubleToBigDecimal(pm10),
					new BigDecimal(100)).doubleValue();
		} else {
			calcPm10 = pm10 / 100;
		}
		log.debug("Rückgabeparameter <- " + calcPm10);
		return calcPm10;
	}

	/**
	 * Berechnung der Einsatzmenge.
	 * 
	 * @param menge
	 *            Menge
	 * @param isMenge
	 *            Menge vorhanden?
	 * @param energiemenge
	 *            Energiemenge
	 * @param isEnergiemenge
	 *            Energiemenge vorhanden?
	 * @param dichte
	 *            Dichte
	 * @param heizwert
	 *            Heizwert
	 * @param phase
	 *            Aggregatzustand
	 * @return Einsatzmenge
	 * @throws Exception
	 */
	public static double calc03Einsatzmenge(double menge, boolean isMenge,
			double energiemenge, boolean isEnergiemenge, double dichte,
			int heizwert, String phase) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> menge: " + menge);
		log.debug("Methodenparameter -> isMenge: " + isMenge);
		log.debug("Methodenparameter -> energiemenge: " + energiemenge);
		log.debug("Methodenparameter -> isEnergiemenge: " + isEnergiemenge);
		log.debug("Methodenparameter -> dichte: " + dichte);
		log.debug("Methodenparameter -> heizwert: " + heizwert);
		log.debug("Methodenparameter -> phase: " + phase);

		double einsatzmenge = 0.0;
		// A flagged menge takes precedence: isEnergiemenge is not consulted when isMenge is true.
		// If the phase then matches none of the recognised strings, the result stays 0.0.
		if (isMenge) {
			// Liquids and gases divide menge * dichte by 1000, solids do not; for example a liquid
			// with menge 1000 and dichte 0.85 gives 0.85, while a solid with menge 2 and dichte 3
			// gives 6.
			if ("l".equals(phase) || "flüssig".equals(phase)) {
				if (Constants.CONFIG_BIGDECIMAL_CALC) {

					einsatzmenge = FunktionBean.divideBigDecimal(
							BasicFunktionBean.convertDoubleToBigDecimal(menge)
									.multiply(
											BasicFunktionBean
													.convertDoubleToBigDecimal(dichte)),
							new BigDecimal(1000)).doubleValue();
				} else {
					einsatzmenge = (menge * dichte) / 1000;
				}
			} else if ("s".equals(phase) || "fest".equals(phase)) {
				if (Constants.CONFIG_BIGDECIMAL_CALC) {
					einsatzmenge = BasicFunktionBean
							.convertDoubleToBigDecimal(menge).multiply(
									BasicFunktionBean
											.convertDoubleToBigDecimal(dichte)).doubleValue();
				} else {
					einsatzmenge = menge * dichte;
				}
			} else if ("g".equals(phase) || "gasförmig".equals(phase)) {
				if (Constants.CONFIG_BIGDECIMAL_CALC) {

					einsatzmenge = FunktionBean.divideBigDecimal(
							BasicFunktionBean.convertDoubleToBigDecimal(menge)
									.multiply(
											BasicFunktionBean
													.convertDoubleToBigDecimal(dichte)),
							new BigDecimal(1000)).doubleValue();
				} else {
					einsatzmenge = menge * dichte / 1000;
				}
			}
		} else if (isEnergiemenge) {
			if (heizwert != 0) {
				if (Constants.CONFIG_BIGDECIMAL_CALC) {
					einsatzmenge = FunktionBean
							.divideBigDecimal(
									BasicFunktionBean.convertDoubleToBigDecimal(
											energiemenge).multiply(
											new BigDecimal(1000)),
									BasicFunktionBean
											.convertDoubleToBigDecimal(heizwert))
							.doubleValue();
				} else {
					einsatzmenge = (energiemenge * 1000) / heizwert;
				}
			}
		}

		log.debug("Rückgabeparameter <- " + einsatzmenge);
		return einsatzmenge;
	}

	/**
	 * Berechnung der Einsatzmenge.
	 * 
	 * @param tierzahl
	 *            Tierzahl
	 * @param masse
	 *            Masse
	 * @param tageGehalt
	 *            Tagesanzahl für Gehalt
	 * @param tageJahr
	 *            Tagesanzahl pro Jahr
	 * @return Einsatzmenge
	 * @throws Exception
	 */
	public static double calc04Einsatzmenge(int tierzahl, double masse,
			long tageGehalt, long tageJahr) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> tierzahl: " + tierzahl);
		log.debug("Methodenparameter -> masse: " + masse);
		log.debug("Methodenparameter -> tageGehalt: " + tageGehalt);
		log.debug("Methodenparameter -> tageJahr: " + tageJahr);

		double einsatzmenge = 0.0;
		// A zero tageJahr returns 0.0 instead of dividing. Example: tierzahl 100, masse 500,
		// tageGehalt 180 and tageJahr 360 give 100 * 500 * 180 / 360 / 1000 = 25.
		if (tageJahr != 0) {
			if (Constants.CONFIG_BIGDECIMAL_CALC) {
				einsatzmenge = FunktionBean.divideBigDecimal(
						BasicFunktionBean.divideBigDecimal(
								new BigDecimal(tierzahl)
										.multiply(
												BasicFunktionBean
														.convertDoubleToBigDecimal(masse)).multiply(
												new BigDecimal(tageGehalt)),
								new BigDecimal(tageJahr)), new BigDecimal(1000))
						.doubleValue();
			} else {
				// tierzahl * masse is promoted to double before the long tageGehalt is applied, so
				// the product is formed in double arithmetic, not int or long.
				einsatzmenge = (tierzahl * masse * tageGehalt) / tageJahr / 1000;
			}
		}

		log.debug("Rückgabeparameter <- " + einsatzmenge);
		return einsatzmenge;
	}

	/**
	 * Berechnung des Massenstroms.
	 * 
	 * @param gesamt
	 *            Gesamt
	 * @param gdauer
	 *            Gasdauer
	 * @return Gesamt / Gasdauer
	 * @throws Exception
	 */
	public static double calc06Massentrom(double gesamt, double gdauer) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> gesamt: " + gesamt);
		log.debug("Methodenparameter -> gdauer: " + gdauer);

		double massenstrom = 0.0;

		// A zero duration returns 0.0 instead of dividing; otherwise the total is spread over the
		// duration, for example 100 over 4 gives 25. calc06Gesamt does the reverse multiplication.
		if (gdauer != 0.0) {
			if (Constants.CONFIG_BIGDECIMAL_CALC) {
				massenstrom = FunktionBean.divideBigDecimal(
						BasicFunktionBean.convertDoubleToBigDecimal(gesamt),
						BasicFunktionBean.convertDoubleToBigDecimal(gdauer)).doubleValue();
			} else {
				massenstrom = gesamt / gdauer;
			}
		}

		log.debug("Rückgabeparameter <- " + massenstrom);
		return massenstrom;
	}

	/**
	 * Berechnung des Massenstroms.
	 * 
	 * @param konzentration
	 *            Konzentration
	 * @param volumenstrom
	 *            Volumenstrom
	 * @return Konzentration * Volumenstrom / 10^6
	 * @throws Exception
	 */
	public static double calc06MassentromKonzentration(double konzentration, double volumenstrom)
			throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> konzentration: " + konzentration);
		log.debug("Methodenparameter -> volumenstrom: " + volumenstrom);

		double massenstrom = 0.0;

		// Math.pow(10, 6) is exactly 1000000.0, so concentration 50 and volume flow 20000 give 50
		// * 20000 / 1000000 = 1. No guard is needed because the divisor is constant.
		if (Constants.CONFIG_BIGDECIMAL_CALC) {
			massenstrom = FunktionBean.divideBigDecimal(
					BasicFunktionBean.convertDoubleToBigDecimal(konzentration)
							.multiply(
									BasicFunktionBean.convertDoubleToBigDecimal(volumenstrom)),
					BasicFunktionBean.convertDoubleToBigDecimal(Math.pow(10, 6)))
					.doubleValue();
		} else {
			massenstrom = konzentration * volumenstrom / Math.pow(10, 6);
		}

		log.debug("Rückgabeparameter <- " + massenstrom);
		return massenstrom;
	}

	/**
	 * Berechnung der Konzentration.
	 * 
	 * @param massenstrom
	 *            Massenstrom
	 * @param abgasvol
	 *            Abgasvolumen
	 * @return Massenstrom * 10^6 / Abgasvolumen
	 * @throws Exception
	 */
	public static double calc06Konzentration(double massenstrom, double abgasvol) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> massenstrom: " + massenstrom);
		log.debug("Methodenparameter -> abgasvol: " + abgasvol);

		double konzentration = 0.0;
		// A zero exhaust volume returns 0.0. Otherwise this reverses
		// calc06MassentromKonzentration: mass flow 1 and volume 20000 give 1 * 1000000 / 20000 =
		// 50.
		if (abgasvol != 0.0) {
			if (Constants.CONFIG_BIGDECIMAL_CALC) {
				konzentration = FunktionBean.divideBigDecimal(
						BasicFunktionBean.convertDoubleToBigDecimal(
								massenstrom).multiply(
								BasicFunktionBean
										.convertDoubleToBigDecimal(Math.pow(10, 6))),
						BasicFunktionBean.convertDoubleToBigDecimal(abgasvol))
						.doubleValue();
			} else {
				konzentration = massenstrom * Math.pow(10, 6) / abgasvol;
			}
		}

		log.debug("Rückgabeparameter <- " + konzentration);
		return konzentration;
	}

	/**
	 * Berechnung des Gesamtwerts.
	 * 
	 * @param massenstrom
	 *            Massenstrom
	 * @param gdauer
	 *            Gasdauer
	 * @return Massenstrom * Gasdauer
	 * @throws Exception
	 */
	public static double calc06Gesamt(double massenstrom, double gdauer) throws Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> massenstrom: " + massenstrom);
		log.debug("Methodenparameter -> gdauer: " + gdauer);

		double gesamt = 0.0;
		// Reverses calc06Massentrom: mass flow 25 over duration 4 gives a total of 100.
		if (Constants.CONFIG_BIGDECIMAL_CALC) {
			gesamt = BasicFunktionBean.convertDoubleToBigDecimal(massenstrom)
					.multiply(BasicFunktionBean.convertDoubleToBigDecimal(gdauer))
					.doubleValue();
		} else {
			gesamt = massenstrom * gdauer;
		}

		log.debug("Rückgabeparameter <- " + gesamt);
		return gesamt;
	}

}
