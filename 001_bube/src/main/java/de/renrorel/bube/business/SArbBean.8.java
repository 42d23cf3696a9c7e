package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * Compares an SArbObject with its BUBE reference entry and records each differing field as a text
 * line and a warning in a PruefObject.
 */
public class SArbBean extends AbstractBean<SArbObject, Long> implements Serializable {

	/**
	 * Logger
	 */
	private static final Logger log = Logger.getLogger(SArbBean.class);

	/**
	 * Spezieller Logger für Datenbank
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Prueft ein PRTR-Objekt mit einem BUBE-Referenzeintrag
	 * 
	 * @param item
	 *            PRTR-Objekt
	 * @param oPruef
	 *            Pruef-Objekt
	 * @param userObject
	 *            User-Objekt
	 * @param sess
	 *            Datenbanksession
	 * @return Pruef-Objekt mit dem Ergebnis des Tests
	 * @throws ParameterException
	 *             Falsche Standardmethoden-Parameter
	 * @throws HibernateException
	 *             Datenbankfehler
	 * @throws Exception
	 *             Sonstige Fehler
	 */

	public PruefObject matchPRTR(SArbObject item, PruefObject oPruef,
			UserObject userObject, Session sess) throws ParameterException,
			HibernateException, Exception {
		// Nothing is set on item or on the reference entry. Results are added onto oPruef, so
		// reusing one PruefObject across calls accumulates the text and counts of every call.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Parameterprüfung
		if ((item == null) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter item (" + item + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		// Betriebebeans werden geladen
		PBetriebBean pBetriebBean = new PBetriebBean();
		PBetriebObject oPBetrieb = null;

		// Modultyp setzen
		String modul = "PRTR";
		// Startebene setzen
		int ebene = 5;
		// Datensätze zählen
		int recs = 0;
		// Warnungen zählen
		int prtrs = 0;

		// BUBE-Referenzeintrag
		try {
			log.debug("Vergleichsdaten werden geladen");
			// Schlüssel des geprüften Eintrags
			Long intkey = item.getIntkey();

			// With CONFIG_REFTEST the test reference is built from the whole item; otherwise the
			// live reference is loaded by intkey. An ApplicationException from either lookup is
			// only logged and leaves oPBetrieb null. In that case no text is written and the call
			// adds zero warnings and zero records. Other exceptions go on to the outer handlers.
			try {
				// BUBE-Referenzeintrag zum Test
				if (Constants.CONFIG_REFTEST)
					oPBetrieb = pBetriebBean.loadTestRef(item, userObject, sess);
				else
					// BUBE-Referenzeintrag (Scharf)
					oPBetrieb = pBetriebBean.loadSArbRefEintrag(intkey,
							userObject, sess);
			} catch (ApplicationException e) {
				log.warn(e);
			}

			// Vergleich
			// Header schreiben
			ebene = 1;
			// ebene starts at 5 but is set to 1 before its first use. The header is indented by 1
			// and each difference line by 2.
			if (oPBetrieb != null) {
				oPruef.setText(oPruef.getText() + "\n" + " "
						+ BasicFunktionBean.replicate(" ", ebene));
				oPruef.setText(oPruef.getText() + " ++ Betriebseinrichtung: "
						+ item.getKennnr());
				oPruef.setText(oPruef.getText() + " " + item.getName1());
				// Every check below has the same shape. Both values pass through changeStringEmpty
				// before equals, while the message shows the raw values. A difference appends
				// "\n", the indent and "  + PRTR .<field>: '<reference>' <> '<item>'", with the
				// reference value on the left. Each differing field adds exactly one warning.
				ebene = 2;

				// Kategorie: Stammdaten
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb
						.getBname1()).equals(BasicFunktionBean
						.changeStringEmpty(item.getBname1())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Muttergesellschaft Name Teil1: '"
							+ oPBetrieb.getBname1() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getBname1()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb.getBname2())
						.equals(BasicFunktionBean.changeStringEmpty(item
								.getBname2())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Muttergesellschaft Name Teil2: '"
							+ oPBetrieb.getBname2() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getBname2()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb.getName1())
						.equals(BasicFunktionBean.changeStringEmpty(item
								.getName1())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Betriebseinrichtung Name Teil1: '"
							+ oPBetrieb.getName1() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getName1()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb.getName2())
						.equals(BasicFunktionBean.changeStringEmpty(item
								.getName2())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Betriebseinrichtung Name Teil2: '"
							+ oPBetrieb.getName2() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getName2()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean
						.changeStringEmpty(oPBetrieb.getStrasse())
						.equals(BasicFunktionBean.changeStringEmpty(item
								.getStrasse())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Strasse: '" + oPBetrieb.getStrasse() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getStrasse()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb.getNr())
						.equals(BasicFunktionBean.changeStringEmpty(item.getNr())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul + " .Nr: '"
							+ oPBetrieb.getNr() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getNr() + "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb.getPlzstr())
						.equals(BasicFunktionBean.changeStringEmpty(item
								.getPlzstr())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Plz: '" + oPBetrieb.getPlzstr() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getPlzstr()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb.getOrt())
						.equals(BasicFunktionBean.changeStringEmpty(item.getOrt())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Ort: '" + oPBetrieb.getOrt() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getOrt()
							+ "'");
					prtrs++;
				}
				// The Integer fields Rechtswert, Hochwert and Geod. Referenzsystem are first
				// turned into strings by changeIntegerToString, so they go through the same string
				// comparison as the other fields.
				if (!(BasicFunktionBean.changeStringEmpty(
						BasicFunktionBean.changeIntegerToString(oPBetrieb
								.getRechtsw())).equals(BasicFunktionBean
						.changeStringEmpty(BasicFunktionBean
								.changeIntegerToString(item.getRechtsw()))))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Rechtswert: '" + oPBetrieb.getRechtsw() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getRechtsw()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(
						BasicFunktionBean.changeIntegerToString(oPBetrieb
								.getHochw())).equals(BasicFunktionBean
						.changeStringEmpty(BasicFunktionBean
								.changeIntegerToString(item.getHochw()))))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Hochwert: '" + oPBetrieb.getHochw() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getHochw()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean
						.changeStringEmpty(oPBetrieb.getFlezgeb())
						.equals(BasicFunktionBean.changeStringEmpty(item
								.getFlezgeb())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef
							.setText(oPruef.getText() + "  + " + modul
									+ " .Flusseinzugsgebiet: '"
									+ oPBetrieb.getFlezgeb() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getFlezgeb()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb.getNace())
						.equals(BasicFunktionBean.changeStringEmpty(item.getNace())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .NACE: '" + oPBetrieb.getNace() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getNace()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb.getEmail())
						.equals(BasicFunktionBean.changeStringEmpty(item
								.getEmail())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Email: '" + oPBetrieb.getEmail() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getEmail()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(
						BasicFunktionBean.changeIntegerToString(oPBetrieb
								.getGrefsys())).equals(BasicFunktionBean
						.changeStringEmpty(BasicFunktionBean
								.changeIntegerToString(item.getGrefsys()))))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef
							.setText(oPruef.getText() + "  + " + modul
									+ " .Geod. Referenzsystem: '"
									+ oPBetrieb.getGrefsys() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getGrefsys()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb.getGemde())
						.equals(BasicFunktionBean.changeStringEmpty(item.getGemde())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef
							.setText(oPruef.getText() + "  + " + modul
									+ " .Gemeindekennung: '"
									+ oPBetrieb.getGemde() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getGemde()
							+ "'");
					prtrs++;
				}

				// The getter names differ here: the reference's getErzeuger is compared with the
				// item's getErzeugnr.
				if (!(BasicFunktionBean.changeStringEmpty(
						oPBetrieb.getErzeuger()).equals(BasicFunktionBean
						.changeStringEmpty(item.getErzeugnr())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Erzeuger-Nr: '" + oPBetrieb.getErzeuger()
							+ "'");
					oPruef
							.setText(oPruef.getText() + " <> '" + item.getErzeugnr()
									+ "'");
					prtrs++;
				}

				if (!(BasicFunktionBean.changeStringEmpty(
						oPBetrieb.getEinleitnr()).equals(BasicFunktionBean
						.changeStringEmpty(item.getEinleitnr())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Einleiter-Nr: '" + oPBetrieb.getEinleitnr()
							+ "'");
					oPruef.setText(oPruef.getText() + " <> '"
							+ item.getEinleitnr() + "'");
					prtrs++;
				}

				// Ein Eintrag PRTR-Betrieb
				recs++;
			}

			// fertig
			log.debug("Stammdatenabgleich erfolgreich ausgef\u00fchrt");
		} catch (HibernateException e) {
			// HibernateException has to be caught before Exception, or this handler would be
			// unreachable. It is logged to the separate "database" logger. Both handlers rethrow
			// the original exception. Any text already appended stays in oPruef, but the counts
			// below are not applied.
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		// The counters are applied only after the comparison finished without an exception. For
		// example, a found reference with 3 differing fields adds 3 warnings and 1 record. A
		// missing reference adds 0 to both. The record count grows only when a reference was
		// found, however many fields differ.
		oPruef.setWarns(oPruef.getWarns() + prtrs);
		oPruef.setRecords(oPruef.getRecords() + recs);
		log.debug("R\u00fcckgabeparameter <- " + oPruef);
		return oPruef;
	}

}
