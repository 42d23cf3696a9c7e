package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

/**
 * Checks s_arb entries against the configured criteria and writes the master-data matching
 * protocol.
 */
public class SArbBean extends AbstractBean<SArbObject, Long> implements Serializable {

	private static final Logger log = Logger.getLogger(SArbBean.class); // Loggt
																		// alle
																		// LOGs
																		// außer
																		// in
																		// Hibernate-Bereich

	private static final Logger database = Logger.getLogger("database"); // Loggt
																			// alle
																			// LOGs
																			// im
																			// Hibernate-Bereich

	// Zwischengespeicherte Prüfkriterien des Moduls s_arb
	private static ZPruefObject[] qry = null;

	/**
	 * Runs all s_arb criteria against one entry and appends the header and messages to oPruef. It
	 * then lets the s_que and s_anl checks add their results and adds this module's errors,
	 * warnings and criteria count to the totals already in oPruef.
	 */
	public PruefObject pruefeEintrag(Long intkey, PruefObject oPruef, UserObject userObject, Session sess)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// intkey must be positive. All objects are required because the session and user are
		// passed on to every query.
		if (intkey == null || intkey <= 0 || oPruef == null || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey: (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject
					+ ") oder sess (" + sess + ")  nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef
					+ "), userObject (" + userObject + ") oder sess (" + sess + ")  nicht korrekt");
		}

		// Variablendeklaration
		ZPruefObject zpruef = null;
		SArbObject item = null;
		SArbObject oSArb = null;
		ZPruefBean zPruefBean = new ZPruefBean();
		SAnlBean sAnlBean = new SAnlBean();
		SQueBean sQueBean = new SQueBean();
		Object[] obj = null; // Ergebniszeile der Prüfabfrage
		String modulWhere = "";
		String modulJoin = "";
		String modulFields = "";
		String text = "";
		String sLandname = "";
		String sBehname = "";
		String table = "";
		String where = "";
		String sQuery = "";
		SQLQuery query = null;
		int iCnt = 0, iAnf = 0, iEnd = 0;
		Long refkey = null;
		int ebene = 0; // zählt die Einrückungsebenen in der Prüf-Logfile
		int i; // zählt die durchlaufenen Prüfkriterien
		int iField; // zählt Felder des Moduls, für die Variablen in den
					// Meldungstext eingetragen werden.
		int errors = 0;
		int warns = 0;
		String sField = "";
		String sVal = "";
		i = 0;
		iField = 0;

		// Daten auslesen
		try {
			log.debug("Gesamt-Eintragsmenge aus Tabelle 's_arb' wird geladen");

			// Daten aus der Datenbank lesen
			item = loadEintrag(intkey, userObject, sess);

			// Modulkriterien laden
			if (Constants.CONFIG_MODULKRITERIEN) {
				// Bei jeder Pruefung wird die Kriterienliste neu generiert
				qry = zPruefBean.modulKriterien("s_arb", item.getLand(), item.getJahr(), userObject, sess);
			} else {
				// The static list is filled once, from the Land and Jahr of the first entry
				// checked, and is then reused by every later call of this class.
				if (qry == null) {
					qry = zPruefBean.modulKriterien("s_arb", item.getLand(), item.getJahr(), userObject, sess);
				}
				// else Kriterien nur beim ersten Mal berechnen
			}

			if (qry != null) {
				if (qry.length > 0) {

					// Kopfteil zur Prüfung aufbauen
					// ---------------------------------
					// Bundesländer-Name ermitteln
					table = "r1001";
					where = "";
					where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, table,
							BasicFunktionBean.changeStringNull(item.getJahr()),
							BasicFunktionBean.changeStringNull(item.getLand()), userObject);
					// " AND " is added only when the permission clause is non-empty, so the WHERE
					// never starts with AND.
					if (BasicFunktionBean.isNotEmpty(where)) {
						where = where + " AND ";
					}
					where = where + table + ".schl = '"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getLand()))
							+ "'";
					sLandname = (String) SQLBasicFunktionBean.findDBValue("ktext", table, where, Hibernate.STRING, sess);

					// Behördenname ermitteln
					table = "r1002";
					where = "";
					where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, table,
							BasicFunktionBean.changeStringNull(item.getJahr()),
							BasicFunktionBean.changeStringNull(item.getLand()), userObject);
					if (BasicFunktionBean.isNotEmpty(where)) {
						where = where + " AND ";
					}
					where = where + table + ".schl = '"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getBehnr()))
							+ "'";
					sBehname = (String) SQLBasicFunktionBean.findDBValue("ltext", table, where, Hibernate.STRING, sess);

					String header = "";
					header = header + "\n" + "" + BasicFunktionBean.replicate(" ", ebene);
					header = header + "Berichtsjahr: " + item.getJahr();
					header = header + "\n" + "" + BasicFunktionBean.replicate(" ", ebene);
					header = header + "Land: " + sLandname;
					header = header + "\n" + "" + BasicFunktionBean.replicate(" ", ebene);
					header = header + "Behörde: " + item.getBehnr() + " - " + sBehname;
					header = header + "\n" + "" + BasicFunktionBean.replicate(" ", ebene);
					header = header + "Arbeitsstätten-Nr.: " + item.getAstnr();
					header = header + "\n" + "" + BasicFunktionBean.replicate(" ", ebene);
					header = header + "Name:";
					header = header + " " + BasicFunktionBean.changeStringEmpty(item.getName1());
					header = header + " " + BasicFunktionBean.changeStringEmpty(item.getName2());
					header = header + "\n" + "" + BasicFunktionBean.replicate(" ", ebene);

					// Anfangstext zur Prüfung aufbauen
					// -------------------------------------------
					text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
					// Indexing element 0 is covered by the length check above. All criteria come
					// from the module "s_arb".
					text = text + "Modul: " + qry[0].getModul();

					// Tabelle s_arb
					// Schleife über alle Kriterien
					for (int j = 0; j < qry.length; j++) {
						i++;
						zpruef = qry[j];

						// Modul-Where ermitteln
						if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) {
							// ACHTUNG: vollqualifizierten Tabellenname angeben,
							// damit Collections dort auch funktionieren
							modulWhere = " s_arb.intkey = " + intkey + " AND " + zpruef.getXwhere();
						} else {
							modulWhere = " s_arb.intkey = " + intkey;
						}

						// Modul-Join ermitteln
						if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) {
							modulJoin = " " + zpruef.getXjoin();
						} else {
							modulJoin = "";
						}

						// Clears val1 before each criterion so that a value from the previous
						// special check does not fill in this criterion's placeholders.
						oPruef.setVal1(null);

						// An xwhere of exactly "$" marks a check coded in pruefeSpecial. A
						// non-null refkey from it counts as a hit.
						if ("$".equals(zpruef.getXwhere())) {
							// >>> Generischer Call der sondierten Prüfungen
							refkey = pruefeSpecial(intkey, oPruef, zpruef, userObject, sess);

						} else if (Constants.CONFIG_PRUEF_HQL) {
							// Prüfung per HQL
							oSArb = (SArbObject) sess.createQuery("FROM SArbObject s_arb WHERE " + modulWhere)
									.uniqueResult();
							if (oSArb != null)
								refkey = oSArb.getIntkey();

						} else if (Constants.CONFIG_FIELDQUERY) {
							// Treffer per Einzelabfrage ermitteln
							// JOIN immer mit in Query aufgenommen!
							refkey = (Long) (SQLBasicFunktionBean.findDBValue("distinct s_arb.intkey",
									"s_arb" + modulJoin, modulWhere, Hibernate.LONG, sess));
						} else {

							// JOIN immer mit in Query aufgenommen!
							modulFields = zpruef.getXfields();
							if (BasicFunktionBean.isNotEmpty(modulFields)) {
								// Turns the semicolon list into extra select columns. For example,
								// "a.x;a.y" becomes ", a.x,a.y".
								modulFields = ", " + BasicFunktionBean.replaceAll(modulFields, ";", ",");
							} else {
								modulFields = "";
							}

							// int1 and int2 both hold s_arb.intkey, so the extra xfields columns
							// always start at index 2. This is the offset the placeholder loop
							// relies on.
							sQuery = "SELECT DISTINCT " + "s_arb" + ".intkey as int1" + ", " + "s_arb" + ".intkey"
									+ " as int2" + modulFields + " FROM " + "s_arb" + " " + modulJoin + " WHERE "
									+ "s_arb" + ".intkey = " + intkey + " AND " + modulWhere;
							query = sess.createSQLQuery(sQuery);

							// int1 auslesen
							iCnt = query.list().size();
							// Only exactly one result row counts as a hit. Zero rows, or several
							// rows because of the DISTINCT extra columns, leave refkey null.
							if (iCnt == 1) {
								obj = (Object[]) query.list().get(0);
								refkey = BasicFunktionBean.convertLongObject(obj[0] != null ? obj[0].toString() : "");

							} else {
								refkey = null;
							}
						}

						// Treffer -> Meldung aufnehmen
						if (refkey != null) {
							text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
							text = text + ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
							text = text + " " + zpruef.getNr();
							text = text + " - " + zpruef.getBeschreibung();

							// Variablen im Meldungstext durch Feldwerte ersetzen
							if (Constants.CONFIG_PRUEF_FIELDS) {
								modulFields = zpruef.getXfields();
								iField = 0;
								while (!BasicFunktionBean.isEmpty(modulFields)) {
									iField = iField + 1;
									sField = "";
									iAnf = 0;
									iEnd = modulFields.indexOf(";", iAnf);

									if (iEnd == -1) {
										sField = modulFields.substring(iAnf);
										modulFields = "";
									} else {
										sField = modulFields.substring(iAnf, iEnd);
										modulFields = modulFields.substring(iEnd + 1);
									}

									// Once a special check has put a value into val1, every field
									// of this criterion is written as "$abstand" with that value,
									// not read from the database.
									if (!(BasicFunktionBean.isEmpty(oPruef.getVal1()))) {
										sField = "abstand";
									}

									// Feldnamen vorhanden -> Feldwert ermitteln
									if (BasicFunktionBean.isNotEmpty(sField)) {
										if (BasicFunktionBean.isEmpty(oPruef.getVal1())) {
											if (Constants.CONFIG_FIELDQUERY) {
												// einzeln auslesen
												sVal = (String) (SQLBasicFunktionBean.findDBValue(
														"distinct " + sField, "s_arb" + modulJoin, modulWhere,
														Hibernate.STRING, sess));
											} else {
												// The SQL row is laid out as int1, int2, then the
												// xfields columns in order, so field number iField
												// sits at index iField + 1. For example, xfields
												// "s_arb.name1;s_arb.ort" gives a row [int1, int2,
												// name1, ort], and iField 1 reads obj[2].
												sVal = obj[iField + 1].toString();
											}
										} else {
											sVal = oPruef.getVal1();
										}

										if (BasicFunktionBean.isEmpty(sVal)) {
											sVal = BasicFunktionBean.defaultString(sVal);
										}

										// Drops the table prefix so the placeholder matches the
										// bare column name. For example, "s_arb.name1" replaces
										// "$name1". Without a dot, indexOf gives -1, so the whole
										// name is kept.
										sField = sField.substring(sField.indexOf(".") + 1);

										text = BasicFunktionBean.replaceAll(text, "$" + sField, BasicFunktionBean
												.defaultString(BasicFunktionBean.changeStringNull(sVal)));
									}
								}
							}

							// Only type "e" counts as an error and only "w" as a warning. Any
							// other type still adds a "Hinweis" line to text but increases neither
							// counter.
							if ("e".equals(zpruef.getTyp())) {
								errors = errors + 1;
							} else {
								if ("w".equals(zpruef.getTyp())) {
									warns = warns + 1;
								}
							}
						}

					}

					// The header comes first so that the s_que and s_anl messages appended below
					// follow it.
					oPruef.setText(oPruef.getText() + header);

					// Meldungstext nur anhängen, wenn Fehler oder Hinweise
					// gefunden wurden
					if (errors + warns > 0) {
						oPruef.setText(oPruef.getText() + text);
					}

					// Daten in Tabellen prüfen
					// **************************
					// Tabelle s_que
					oPruef = sQueBean.pruefeEintraege(item.getIntkey(), null, item.getLand(), item.getJahr(), oPruef,
							userObject, sess);

					// Tabelle s_anl, s_an
					oPruef = sAnlBean.pruefeEintraege(item.getIntkey(), item.getLand(), item.getJahr(), oPruef,
							userObject, sess);

					// *** Trennlinie dazwischen
					text = "\n";
					text = text + "++++++++++ ";
					text = text + "\n";
					oPruef.setText(oPruef.getText() + text);

					oPruef.setErrors(oPruef.getErrors() + errors);
					oPruef.setWarns(oPruef.getWarns() + warns);
					// Records grows by the number of criteria evaluated, not by the number of
					// hits.
					oPruef.setRecords(oPruef.getRecords() + i);

				}
			}

			log.debug("Gesamt-Eintragsmenge aus Tabelle 's_arb' erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

			throw e;
		}

		log.debug("Rückgabeparameter <- " + oPruef);
		return oPruef;
	}

	/**
	 * Runs the specially coded checks for one s_arb entry. Returns a non-null key on a hit and
	 * null otherwise. Criteria whose module is not "s_arb" always return null.
	 */
	public Long pruefeSpecial(Long intkey, PruefObject oPruef, ZPruefObject zpruef, UserObject userObject, Session sess)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey == null || intkey <= 0 || oPruef == null || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject
					+ ") oder sess (" + sess + ")  nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef
					+ "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		// Variablendeklaration
		Query qry = null;
		SArbObject oSArb = null;
		String query = "";
		String where = "";
		String table = "";
		Long lRet = null;
		int iCnt = 0;
		BigDecimal pPoly = null;
		BigDecimal pMitte = null;
		int x, y;
		float fpPoly = 0;
		float fpMitte = 0;

		// Daten auslesen
		try {
			log.info("Daten in Tabelle 's_arb' mit intkey " + intkey + " werden gespeichert");

			// Prüfung mit bestimmter Nummer wird durchgeführt
			if ("s_arb".equals(zpruef.getModul())) {

				// Prüfnummer holen
				int pruefNr = zpruef.getNr();

				if (pruefNr == 212 || pruefNr == 213 || pruefNr == 214) {

					oSArb = loadEintrag(intkey, userObject, sess);

					// Prüfung der Lage des Standortes
					x = (oSArb.getRechtsw() == null ? 0 : oSArb.getRechtsw().intValue());
					y = (oSArb.getHochw() == null ? 0 : oSArb.getHochw().intValue());

					table = "r1001";
					where = "";
					where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, table,
							BasicFunktionBean.changeStringNull(oSArb.getJahr()),
							BasicFunktionBean.changeStringNull(oSArb.getLand()), userObject);
					if (BasicFunktionBean.isNotEmpty(where)) {
						where = where + " AND ";
					}
					where = where + table + ".schl = '"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(oSArb.getLand()))
							+ "'";
					pPoly = (BigDecimal) SQLBasicFunktionBean.findDBValue("pruefpoly", table, where,
							Hibernate.BIG_DECIMAL, sess);
					// Missing pruefpoly or pruefmitte values in r1001 become 0 for the location
					// test.
					fpPoly = (pPoly == null ? 0 : pPoly.floatValue());

					pMitte = (BigDecimal) SQLBasicFunktionBean.findDBValue("pruefmitte", table, where,
							Hibernate.BIG_DECIMAL, sess);
					fpMitte = (pMitte == null ? 0 : pMitte.floatValue());

					// Ermittlung Gemeindeschlüssel - alle zugehörigen
					// Gemeindekennziffern werden in einem Set gesammelt
					List listItemsTemp = new ArrayList();
					Object[] obj = null;

					Set<String> gkzSet = getAlleGemeindekennziffern(oSArb.getGemde(), oSArb.getBehnr(),
							oSArb.getAstnr(), oSArb.getJahr(), oSArb.getLand(), userObject, sess);

					Iterator<String> gkzIterator = gkzSet.iterator();
					// The loop ends at the first Gemeindekennziffer for which testLageGmd returns
					// null. A hit is therefore returned only if every checked Gemeinde reports
					// one.
					do {
						String gkz = gkzIterator.next();

						// Standort Koordinaten zu den jeweiligen
						// Gemeindekennziffern ermitteln = R1003
						table = "r1003";
						where = "";
						where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, table,
								BasicFunktionBean.changeStringNull(oSArb.getJahr()),
								BasicFunktionBean.changeStringNull(oSArb.getLand()), userObject);

						query = "select schl, rechtsol, hochol, rechtsur, hochur, rechtsol1, hochol1, rechtsur1, hochur1, rechtsm, hochm, rechtsm1, hochm1, ktext FROM "
								+ "r1003"
								+ " WHERE " + "r1003" + ".schl = '"
								+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(gkz)) + "'"
								+ " AND " + where;

						qry = sess.createSQLQuery(query);
						listItemsTemp = qry.list();
						iCnt = listItemsTemp.size();

						if (listItemsTemp != null) {

							Iterator iter = listItemsTemp.iterator();

							// letzte Ergebniszeile übernehmen
							while (iter.hasNext()) {

								obj = (Object[]) iter.next();

							}
						}

						if (obj != null) {

							// einheitliche Prüfung der Lage für 212, 213, 214
							lRet = testLageGmd(intkey, oPruef, zpruef, pruefNr, x, y, obj, fpPoly, fpMitte, gkz,
									oSArb.getJahr(), oSArb.getLand(), userObject, sess);

						}

					} while (lRet != null && gkzIterator.hasNext());
					// Ende der Prüfung 212, 213, 214

				}

				// Prüfkriterium 130: Abgleich der PRTR-Tätigkeiten mit r1103
				if ("s_arb".equals(zpruef.getModul()) && pruefNr == 130) {
					// 1.Pruef
					query = "SELECT s_arb.intkey FROM s_arb LEFT OUTER JOIN s_anl ON s_anl.refkey = s_arb.intkey LEFT OUTER JOIN r1103 ON r1103.schl = s_anl.nrprtr AND (r1103.jahrvon <= s_arb.jahr OR r1103.jahrvon IS NULL) AND (r1103.jahrbis >= s_arb.jahr OR r1103.jahrbis IS NULL) AND (r1103.bland = s_arb.land OR r1103.bland = '00' OR r1103.bland IS NULL) WHERE s_anl.htprtr = 'J' AND r1103.schl IS NULL AND s_arb.intkey = "
							+ intkey;
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();

					if (iCnt == 0) {
						// 2.Pruef
						query = "SELECT s_arb.intkey FROM s_arb LEFT OUTER JOIN s_anl ON s_anl.refkey = s_arb.intkey LEFT OUTER JOIN s_an ON s_an.refkey = s_anl.intkey LEFT OUTER JOIN r1103 ON r1103.schl = s_an.nrprtr AND (r1103.jahrvon <= s_arb.jahr OR r1103.jahrvon IS NULL) AND (r1103.jahrbis >= s_arb.jahr OR r1103.jahrbis IS NULL) AND (r1103.bland = s_arb.land OR r1103.bland = '00' OR r1103.bland IS NULL) WHERE s_an.htprtr = 'J' AND r1103.schl IS NULL AND s_arb.intkey = "
								+ intkey;
						qry = sess.createSQLQuery(query);
						iCnt = qry.list().size();

						// A hit is returned only when neither s_anl nor s_an has an unmatched PRTR
						// activity.
						if (iCnt == 0) {
							lRet = intkey;
						}
					}
				}

				// Prüfkriterium 140: noch nicht umgesetzt
				if ("s_arb".equals(zpruef.getModul()) && pruefNr == 140) {
					lRet = null;
				}
			}

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

			throw e;
		}

		log.debug("Rückgabeparameter <- " + lRet);
		return lRet;
	}

	public PruefObject matchMasterData(Long[] intkeys, UserObject userObject, Session sess)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		String gesProt = "";
		PruefObject oPruef = new PruefObject();
		// Null and non-positive keys are skipped. The same PruefObject is reused, so counters and
		// text are reset before each key.
		for (int i = 0; i < intkeys.length; i++) {
			if (intkeys[i] != null && intkeys[i] > 0) {
				oPruef.setErrors(0);
				oPruef.setWarns(0);
				oPruef.setText("");

				oPruef = matchMasterDatum(intkeys[i], oPruef, userObject, sess);
				gesProt = gesProt + oPruef.getText();

				// An error count of -1 signals that matching is impossible and stops processing
				// the remaining keys.
				if (oPruef.getErrors() == -1) {
					// Abgleich nicht möglich - Abbruch
					break;
				}
			}
		}

		// Replaces the last entry's text with the protocols of all processed entries, in key
		// order.
		oPruef.setText(gesProt);

		log.debug("Rückgabeparameter <- " + oPruef);
		return oPruef;
	}

	public PruefObject matchMasterDatum(Long intkey, PruefObject oPruef, UserObject userObject, Session sess)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Variablendeklaration
		ZTexteBean zTexteBean = new ZTexteBean();
		String text = "";
		Date datum = new Date();

		oPruef = matchMasterDatum(loadEintrag(intkey, userObject, sess), oPruef, userObject, sess);

		// The heading with date and time is prepended only when matching was possible, that is,
		// errors is not -1.
		if (oPruef.getErrors() > -1) {
			text = text + " \n" + "Protokoll Stammdaten-Abgleich";
			text = text + " \n" + "Datum "
					+ BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(datum, "dd.MM.yyyy"));
			text = text + " \n" + "Uhrzeit: "
					+ BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(datum, "HH:mm:ss"));
			text = text + " \n" + " ";
			oPruef.setText(text + oPruef.getText());
		}

		// ZTexte-Element mit dem Protokoll
		zTexteBean.addEintrag("s_arb1", intkey, oPruef.getText(), sess);

		log.debug("Rückgabeparameter <- " + oPruef);
		return oPruef;
	}

}
