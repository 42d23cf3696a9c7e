package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EAnlageObject;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.EQuelleObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;
import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Bean for table e_betrst. It loads a year's entries within the user's permissions, deletes by key
 * or by year, copies entries together with their e_quelle and e_anlage children into another year,
 * and creates installations from the s_arb entries of a year.
 */
public class EBetrstBean extends AbstractBean<EBetrstObject, Long> implements Serializable {
	private static final Logger log = Logger.getLogger(EBetrstBean.class);
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Methode zum Laden der jeweiligen Eintraege in der Datenbanktabelle 'e_betrst'.
	 * 
	 * @param Parameter
	 *              jahr [String] Jahr, in dem die Daten geladen werden sollen
	 * @param Parameter
	 *              userObject [UserObject] BUBE Userobjekt des angemeldeten Benutzers
	 * @param Parameter
	 *              sess [Session] Hibernate Session zum laden der Objekte
	 * 
	 * @return [de.renrorel.bube.object.EBetrstObject[]] Entities aus der Tabelle 'e_betrst'
	 * 
	 * @throws ParameterException
	 *             Es wurde mindestens ein Methodenparameter nicht korrekt uebergeben
	 * @throws ApplicationException
	 *             Anwendungsfehler
	 * @throws HibernateException
	 *             Fehler bei einer Hibernate-Operation
	 * @throws Exception
	 *             Unbekannter Fehler
	 */
	public EBetrstObject[] loadEintraege(String jahr, UserObject userObject, Session sess)
																						throws ParameterException,
																						ApplicationException,
																						HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (BasicFunktionBean.isEmpty(jahr) || userObject == null || sess == null) {
			log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ")"
						+ " nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + "), userObject (" + userObject
											+ ") oder sess (" + sess + ")" + " nicht korrekt");
		}

		// Hibernate Criteria und Liste, um die E_BetrstObjectn zu laden
		Criteria criteria = null;
		List result = null;

		// Array von E_BetrstOjectn, welches aus der Liste gefuellt wird und als
		// Rueckgabeparameter der Methode dient
		EBetrstObject[] list = null;

		try {
			// The permission restriction is added before the year filter, so only rows the user
			// may see are returned. like without wildcards matches the year exactly unless jahr
			// itself contains % or _.
			log
				.debug("Daten aus Tabelle 'e_betrst' mit jahr " + jahr
						+ " " + "werden geladen");
			// Ermitteln von E_BetrstOjectn
			criteria = sess.createCriteria(EBetrstObject.class);

			// Beruecksichtigung der Berechtigung
			criteria = SQLBerechtigungBean.whereE_BetrstDaten(criteria,
					userObject);
			// Kriterium jahr => Eintraege mit dem uebergebenen Jahr werden geladen
			criteria.add(Restrictions.like("jahr", jahr));
			// Ordnungskriterium der Objektliste [intkey]
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				// Without CONFIG_HIBERNATE_ORDER_LIST the order is whatever the database returns.
				criteria.addOrder(Order.asc("intkey"));
			}
			// Ermittlung der Objektliste
			result = criteria.list();

			// An empty result gives a zero-length array, not null.
			if (result != null) {
				// Die Liste wird in ein Array von Objekten konvertiert
				list = (EBetrstObject[]) (EBetrstObject[]) result.toArray(new EBetrstObject[result
						.size()]);
			}
			log
				.debug("Daten aus Tabelle 'e_betrst' mit jahr " + jahr
						+ " "
						+ "erfolgreich geladen");
		}
		catch (HibernateException e) {
			// Hibernate errors go to the "database" logger and all others to the class logger.
			// Both are rethrown unchanged, so the caller sees the original exception.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Loeschen der Datensaetze aus der Tabelle 'e_betrst'.<br>
	 * Das Loeschen der einzelnen Eintraege wird mit deleteEintrag
	 * realisiert.<br>
	 * 
	 * @param Parameter
	 *              intkeys [Long[]] Array von Long-Values -> Liste der zu
	 *              loeschenden Objekte
	 * @param Parameter
	 *              userObject [UserObject] BUBE Userobjekt des angemeldeten
	 *              Benutzers
	 * @param Parameter
	 *              sess [Session] Hibernate Session zum laden der Objekte
	 * 
	 * @throws ParameterException
	 *             Es wurde mindestens ein Methodenparameter nicht korrekt
	 *             uebergeben
	 * @throws ApplicationException
	 *             Anwendungsfehler
	 * @throws HibernateException
	 *             Fehler bei einer Hibernate-Operation
	 * @throws Exception
	 *             Unbekannter Fehler
	 */
	public void deleteEintraege(Long[] intkeys, UserObject userObject,
			Session sess)
			throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Pruefung der Methodenparameter
		if (intkeys == null || userObject == null || sess == null) {
			log.warn("Methodenparameter intkeys (" + intkeys
					+ "), userObject (" + userObject + ") " + "oder sess ("
					+ sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys ("
					+ intkeys + "), userObject ("
					+ userObject + ") " + "oder sess (" + sess
					+ ") nicht korrekt");
		}

		// Null and non-positive keys are skipped, and an empty array deletes nothing. An exception
		// from deleteEintrag stops the loop, and entries deleted before it are not restored here.
		try {
			// Iteration ueber Keys, welche geloescht werden sollen
			for (int i = 0; i < intkeys.length; i++) {
				// Ueberpruefung, ob der Key nicht Null oder negativ ist
				if (intkeys[i] == null || intkeys[i] <= 0) {
					continue;
				}
				log
					.info("Daten aus Tabelle 'e_betrst' mit intkey " + intkeys[i] + " "
							+ "werden gelöscht");
				deleteEintrag(intkeys[i], userObject, sess);
				
				log
					.info("Daten aus Tabelle 'e_betrst' mit intkey " + intkeys[i] + " "
							+ "erfolgreich gelöscht");
			}
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
	}

	/**
	 * Loeschen der Datensaetze eines Jahres aus der Tabelle 'e_betrst'.<br>
	 * Das Loeschen der einzelnen Eintraege wird mit deleteEintrag
	 * realisiert.<br>
	 * 
	 * @param Parameter
	 *              jahr [String] Jahr, in dem die Daten geloescht werden sollen
	 * @param Parameter
	 *              userObject [UserObject] BUBE Userobjekt des angemeldeten
	 *              Benutzers
	 * @param Parameter
	 *              sess [Session] Hibernate Session zum laden der Objekte
	 * 
	 * @throws ParameterException
	 *             Es wurde mindestens ein Methodenparameter nicht korrekt
	 *             uebergeben
	 * @throws ApplicationException
	 *             Anwendungsfehler
	 * @throws HibernateException
	 *             Fehler bei einer Hibernate-Operation
	 * @throws Exception
	 *             Unbekannter Fehler
	 */
	public void deleteEintraege(String jahr, UserObject userObject,
			Session sess)
			throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Pruefung der Methodenparameter
		if (BasicFunktionBean.isEmpty(jahr) || userObject == null || sess == null) {
			log.warn("Methodenparameter jahr (" + jahr + "), userObject "
					+ "(" + userObject + ") oder sess ("
					+ sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr
					+ "), userObject " + "(" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
		}

		// Collects the non-null keys of the loaded entries. Capacity starts at 1 and grows by 1.
		Vector<Long> vec = new Vector<Long>(1, 1);
		EBetrstObject[] list = null;
		Long[] intkeys = null;

		try {
			// Only entries returned by loadEintraege are deleted, that is, the year's entries
			// within the user's permissions. A year without such entries leaves intkeys null and
			// deletes nothing.
			list = loadEintraege(jahr, userObject, sess);

			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					if (list[i] != null && list[i].getIntkey() != null) {
						vec.add(list[i].getIntkey());
					}
				}
				if (vec != null && vec.size() > 0) {
					intkeys = vec.toArray(new Long[vec.size()]);
				}
				else {
					intkeys = null;
				}
			}

			// The same skip rule as the key-based delete applies, so non-positive keys from the
			// loaded entries are ignored.
			if (intkeys != null) {
				// Iteration ueber Keys, welche geloescht werden sollen
				for (int i = 0; i < intkeys.length; i++) {
					// Ueberpruefung, ob der Key nicht Null oder negativ ist
					if (intkeys[i] == null || intkeys[i] <= 0) {
						continue;
					}
					log
						.info("Daten aus Tabelle 'e_betrst' mit intkey " + intkeys[i] + " "
								+ "werden gelöscht");
					deleteEintrag(intkeys[i], userObject, sess);
					
					log
						.info("Daten aus Tabelle 'e_betrst' mit intkey " + intkeys[i] + " "
								+ "erfolgreich gelöscht");
				}
			}
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
	}

	/**
	 * Diese Funktion dient dem Kopieren von Betriebsstätten in ein anderes Jahr.
	 * 
	 * @param Parameter
	 *              intkeys [Long[]] Array von Long-Values -> Liste der zu
	 *              kopierenden Objekte
	 * @param Parameter
	 *              newJahr [String] Jahr, in welches die Daten kopiert werden
	 *              sollen
	 * @param Parameter
	 *              userObject [UserObject] BUBE Userobjekt des angemeldeten
	 *              Benutzers
	 * @param Parameter
	 *              rechteBean [RechteBean] Rechtebean-Objekt
	 * @param Parameter
	 *              checkRechte [boolean] Flag, das ueber den Aufruf der
	 *              Rechtebeanobjekte entscheidet
	 * @param Parameter
	 *              saveDisableFields [boolean] Flag, ob Felder unberuecksichtigt
	 *              bleiben sollen (enabled/disabled) oder nicht
	 * @param Parameter
	 *              setDefaultBearb [boolean] Flag, ob die Bearbeiterfelder gesetzt
	 *              werden sollen falls diese leer sind
	 * @param Parameter
	 *              setSpecialBearb [boolean] Flag, ob die Bearbeiterfelder explizit
	 *              gesetzt werden sollen
	 * @param Parameter
	 *              setUnique [boolean] Flag, ob bereits existierende Eintrage nicht
	 *              erneut kopiert werden sollen
	 * @param Parameter
	 * 					isCopyYear [boolean] Flag, ob die Daten in ein anderes Jahr kopiert werden sollen
	 * @param Parameter
	 * 					sess [Session] Hibernate Session zum laden der Objekte
	 * 
	 * @return [int] 1, wenn mindestens ein Datensatz kopiert wurde, -2 wenn der
	 *         letzte Datensatz nicht kopiert werden konnte, sonst 0
	 *         
	 * @throws ParameterException
	 * 					Es wurde mindestens ein Methodenparameter nicht korrekt uebergeben
	 * @throws ApplicationException
	 * 					Anwendungsfehler
	 * @throws HibernateException
	 * 					Fehler bei einer Hibernate-Operation
	 * @throws Exception
	 * 					Unbekannter Fehler
	 */
	public int copyEintraege(Long[] intkeys, String newJahr, UserObject userObject, RechteBean rechteBean,
								boolean checkRechte, boolean saveDisableFields, boolean setDefaultBearb, boolean setSpecialBearb,
								boolean setUnique, boolean isCopyYear, Session sess)
		throws ParameterException,
		ApplicationException,
		HibernateException,
		Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
		log.debug("Methodenparameter -> setSpecialBearb: " + setSpecialBearb);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);
		log.debug("Methodenparameter -> sess: " + sess);

		// Prüfung der Methodenparameter
		if (intkeys == null || userObject == null || rechteBean == null || sess == null) {
			log.warn("Methodenparameter intkeys (" + intkeys + "), userObject " + "("
						+ userObject + "), rechteBean (" + rechteBean + ")" +
						" oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), userObject "
											+ "(" + userObject + "), rechteBean (" + rechteBean + ")" +
											" oder sess (" + sess + ") nicht korrekt");
		}

		// Datencontainer für das Laden von Entities
		EBetrstObject itemValue = null;
		EBetrstObject itemCloneValue = null;

		// Schlüssel zum ausgewählten EBetrstObject
		Long eBetrstIntkey = null;

		// Liste der intkeys der ausgewählten EAnlageObjects
		Long[] eAnlageIntkeys = null;

		// Liste der intkeys der ausgewählten EQuelleObjects
		Long[] eQuelleIntkeys = null;

		// Liste der passenden EAnlageObjects zum ausgewählten EBetrstIntKey
		EAnlageObject[] eAnlageObjectList = null;

		// Liste der passenden EQuelleObjects zum ausgewählten EBetrstIntKey
		EQuelleObject[] eQuelleObjectList = null;

		// Instanz des EAnlageBean-Object für den Methodenaufruf
		EAnlageBean eAnlageBean = new EAnlageBean();

		// Instanz des EQuelleBean-Object für den Methodenaufruf
		EQuelleBean eQuelleBean = new EQuelleBean();

		// Instanz des EEvBean-Object für den Methodenaufruf
		EEvBean eEvBean = new EEvBean();

		// Basis-Where-Klausel (astnr, behnr, jahr, land)
		String xWhere = null;

		// Where-Klausel fuer Ladeoperationen
		String where = null;

		// refkey fuer den SArb-Eintrag des Einrichtungs-Objekts
		Long sArbIntkey = null;

		// intkey fuer die Quelle
		Long eQuelleIntkey = null;

		// Rueckgabestatus
		// 1 => OK
		// -2 => Unique-Fehler
		int iStatus = 0;

		Boolean isStammdatum = false;

		try {
			// Iteration über gewählte Elemente
			for (int i = 0; i < intkeys.length; i++) {

				// Wenn der Key ungültig ist, überspringen
				if (intkeys[i] == null || intkeys[i] <= 0) {
					// Null and non-positive keys are skipped and do not affect iStatus.
					continue;
				}

				// Informationen aus Datensatz laden
				log
					.info("Daten aus Tabelle 'e_betrst' mit intkey " + intkeys[i] + " "
							+ "werden kopiert");
				itemValue = loadEintrag(intkeys[i], userObject, sess);
				// Year, refkey and intkey are set only on the clone, so the loaded entry keeps its
				// values for the source year.
				itemCloneValue = itemValue.cloning();

				// With an empty newJahr the clone keeps the source year, while the lookups below
				// still filter on newJahr.
				if (BasicFunktionBean.isNotEmpty(newJahr)) {
					itemCloneValue.setJahr(newJahr);
					itemCloneValue.setEjahr(newJahr);
				}

				if (!setSpecialBearb) {
					itemValue.setBearb("01");
				}

				// The values are escaped with maskInstrSQL before being placed between quotes. The
				// clause selects the establishment by astnr, behnr and land in the target year. It
				// is reused for both the s_arb and the e_betrst lookup, each narrowed by the
				// user's permissions.
				xWhere = "astnr='"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
								.changeStringNull(itemCloneValue.getAstnr())) + "'" +
						" AND behnr='"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
								.changeStringNull(itemCloneValue.getBehnr())) + "'" +
						" AND jahr='"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
								.changeStringNull(newJahr)) + "'" +
						" AND land='"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
								.changeStringNull(itemCloneValue.getLand())) + "'";

				// S_ArbIntKey ermitteln
				where = SQLBerechtigungBean.whereS_ArbDatenList(xWhere, "s_arb", userObject);
				// The key is skipped without changing iStatus if there is no s_arb entry for the
				// same establishment in the target year, or if checkDaten refuses the clone's
				// land, behnr, akz and astnr.
				sArbIntkey = (Long) SQLBasicFunktionBean
					.findDBValue("intkey",
									"s_arb",
									where,
									Hibernate.LONG,
									sess);

				// refkey auf den S_Arb-Eintrag setzen
				itemCloneValue.setRefkey(sArbIntkey);
				where = SQLBerechtigungBean.whereE_BetrstDatenList(xWhere, "e_betrst", userObject);
				// Pruefung der Berechtigung
				if (sArbIntkey != null &&
						SQLBerechtigungBean.checkDaten(itemCloneValue.getLand(), itemCloneValue.getBehnr(),
								itemCloneValue.getAkz(), itemCloneValue.getAstnr(), userObject)) {
									
					eBetrstIntkey = (Long) SQLBasicFunktionBean
						.findDBValue("intkey",
										"e_betrst",
										where,
										Hibernate.LONG,
										sess);

					// Each key has one of three outcomes. If no e_betrst exists for astnr, behnr,
					// land and the target year and this is not a year copy, a new entry is added.
					// If one exists, this is a year copy and the rights bean returns "RW" for the
					// existing entry's bearb, that entry is overwritten. Every other case ends in
					// the else branch: a duplicate on a plain copy, a missing target on a year
					// copy, or missing write rights.
					if (eBetrstIntkey == null && !isCopyYear) {
						eBetrstIntkey = addEintrag(itemCloneValue, userObject, rechteBean, checkRechte,
								saveDisableFields, false, setDefaultBearb, sess);
						log
							.info("Daten aus Tabelle 'e_betrst' mit intkey " + intkeys[i] + " "
									+ "erfolgreich kopiert");
					}
					else if (eBetrstIntkey != null && isCopyYear &&
							"RW"
								.equals(rechteBean.getRechtBySeite("e_betrst",
																	true,
																	(String) SQLBasicFunktionBean
																		.findDBValue("bearb",
																						"e_betrst",
																						where,
																						Hibernate.STRING,
																						sess)))) {
						
						
						// The clone takes the existing key so saveJahrEintrag writes onto the
						// target year's row instead of creating a second one.
						itemCloneValue.setIntkey(eBetrstIntkey);
						
						saveJahrEintrag(itemCloneValue, userObject, rechteBean, checkRechte, false, sess);
						log
							.info("Daten aus Tabelle 'e_betrst' mit intkey " + intkeys[i] + " "
									+ "erfolgreich aktualisiert");
					}
					else {
						// Clearing the key stops the block below from copying sources and
						// installations under an entry that was neither added nor updated.
						eBetrstIntkey = null;
						// iStatus is overwritten for each key that passes the s_arb and permission
						// check, so it reports the last such key. For keys a and b, if a fails and
						// b is copied the result is 1. If a is copied and b fails it is -2.
						iStatus = -2;
					}

					// Sources and installations are always loaded from the source entry
					// intkeys[i]. eBetrstIntkey only names the parent they are copied under.
					if (eBetrstIntkey != null) {

						// Bei Daten aus Stammdaten Quellen NICHT löschen
						isStammdatum = BasicFunktionBean
							.booleanValueDB((String) SQLBasicFunktionBean
								.findDBValue("f2",
												"r1001",
												"schl = '" +
												SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
													.changeStringNull(userObject.getLand())) +
												"'",
												Hibernate.STRING,
												sess));

						// E_Quelle-Eintrag kopieren
						// alle zugehörigen QuelleObjects laden => Liste
						eQuelleObjectList = eQuelleBean.loadEintraege(intkeys[i], false, null, sess);

						// QuelleIntKeys-Liste erstellen
						eQuelleIntkeys = null;
						if (eQuelleObjectList != null && eQuelleObjectList.length > 0) {
							eQuelleIntkeys = new Long[eQuelleObjectList.length];
							// Liste mit den QuelleObejctn in eine Liste mit den QuelleIntKeys umwandeln
							for (int j = 0; j < eQuelleObjectList.length; j++) {
								if (eQuelleObjectList[j] != null) {
									// Vorhandenen EQuelle-Eintrag loeschen => neuer Eintrag
									eQuelleIntkey = null;
									/**
									 * Befueltung von eQuelleIntKey nur beim YearCopy
									 * Ansonsten wird ein neuer Eintrag Addiert
									 */
									if (isCopyYear) {
										where = "refanl IS NULL AND refkey=" + eBetrstIntkey
													+ " AND quellnr='" + SQLBasicFunktionBean
														.maskInstrSQL(BasicFunktionBean.changeStringNull(eQuelleObjectList[j].getQuellnr())) + "'";
										// On a year copy this looks for a source with the same
										// quellnr directly under the target entry (refanl IS
										// NULL). If the land is not marked as master data, that
										// source is deleted with its Ev entries and then copied
										// again. If it is master data, the existing source is kept
										// and its slot below stays null, so it is not copied.
										eQuelleIntkey = (Long) SQLBasicFunktionBean
											.findDBValue("intkey",
															"e_quelle",
															where,
															Hibernate.LONG,
															sess);
										
										if (eQuelleIntkey != null && !isStammdatum) {

											if (isCopyYear) {
												eEvBean.deleteQuelleEv(eQuelleIntkey, true, null,
														userObject, sess);
											}

											eQuelleBean.deleteEintrag(eQuelleIntkey, eBetrstIntkey, userObject, sess);
											eQuelleIntkey = null;
										}
									}
									
									// Slots for null list elements and for kept master-data
									// sources stay null. The array keeps the length of the loaded
									// list.
									if (!isCopyYear || eQuelleIntkey == null) {
										eQuelleIntkeys[j] = eQuelleObjectList[j].getIntkey();
									}
								}
							}
						}

						// Kopieren
						// Key-Liste und neues BetrstObject benötigt
						if (eQuelleIntkeys != null) {
							// Sources are copied before installations, in both plain and year
							// copies.
							eQuelleBean.copyEintraege(eQuelleIntkeys, intkeys[i], eBetrstIntkey,
														null, newJahr, userObject, rechteBean,
														checkRechte, saveDisableFields, false, isCopyYear,
														sess);
						}

						// E_Anlage-Einträge kopieren
						// alle zugehörigen AnlageObjects laden => Liste
						eAnlageObjectList = eAnlageBean.loadEintraege(intkeys[i], sess);

						// AnlageIntKeys-Liste erstellen
						eAnlageIntkeys = null;
						if (eAnlageObjectList != null && eAnlageObjectList.length > 0) {
							eAnlageIntkeys = new Long[eAnlageObjectList.length];
							// Liste mit den AnlageObjectn in eine Liste mit den AnlageIntKeys
							for (int j = 0; j < eAnlageObjectList.length; j++) {
								if (eAnlageObjectList[j] != null) {
									eAnlageIntkeys[j] = eAnlageObjectList[j].getIntkey();
								}
							}
						}

						// Kopieren
						// Key-Liste und neues BetrstObject benötigt
						if (eAnlageIntkeys != null) {
							eAnlageBean.copyEintraege(eAnlageIntkeys, intkeys[i], eBetrstIntkey,
														newJahr, userObject, rechteBean,
														checkRechte, saveDisableFields, setUnique,
														isCopyYear, sess);
						}

						iStatus = 1;
						

					}

				}

			}
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + iStatus);
		return iStatus;
	}

	/**
	 * Methode legt zu den S_Arb-Datensaetzen eines Jahres E_Anlage-Eintraege an.<br>
	 * Dabei wird fuer alle S_Arb-Eintraege im jeweiligen Jahr, die einen
	 * S_Anl- oder S_An-Untereintrag mit u11bv = 'J' besitzen und eine
	 * Astnummer haben, addSAnlEintraege aufgerufen.<br>
	 * 
	 * @param Parameter
	 *              jahr [String] Jahr, in dem die Daten angelegt werden sollen
	 * @param Parameter
	 *              userObject [UserObject] BUBE Userobjekt des angemeldeten
	 *              Benutzers
	 * @param Parameter
	 *              rechteBean [RechteBean] Rechtebean-Objekt
	 * @param Parameter
	 *              checkRechte [boolean] Flag, das ueber den Aufruf der
	 *              Rechtebeanobjekte entscheidet
	 * @param Parameter
	 *              saveDisableFields [boolean] Flag, ob Felder unberuecksichtigt
	 *              bleiben sollen (enabled/disabled) oder nicht
	 * @param Parameter
	 *              sess [Session] Hibernate Session zum laden der Objekte
	 * 
	 * @return [Integer] Summe der Rueckgabewerte von addSAnlEintraege
	 * 
	 * @throws ParameterException
	 *             Es wurde mindestens ein Methodenparameter nicht korrekt
	 *             uebergeben
	 * @throws ApplicationException
	 *             Anwendungsfehler
	 * @throws HibernateException
	 *             Fehler bei einer Hibernate-Operation
	 * @throws Exception
	 *             Unbekannter Fehler
	 */
	public int addSaveSArbEintraege(String jahr, UserObject userObject,
			RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields, Session sess)
			throws ParameterException, ApplicationException,
					HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);

		if (BasicFunktionBean.isEmpty(jahr) || userObject == null
				|| rechteBean == null || sess == null) {
			log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + "), rechteBean (" + rechteBean
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException(
					"Methodenparameter jahr (" + jahr +
					"), userObject (" + userObject + "), " +
					"rechteBean (" + rechteBean + ") oder sess (" + sess + ")" +
					" nicht korrekt");
		}

		// Instanz des S_ArbBean-Object für den Methodenaufruf
		SArbBean sArbBean = new SArbBean();

		// Instanz des EAnlageBean-Object für den Methodenaufruf
		EAnlageBean eAnlageBean = new EAnlageBean();

		// Liste der S_ArbObjects des Jahres
		SArbObject[] sArbObject = null;

		// Astnummer des aktuellen Elements aus sArbObject
		String astnr = null;

		// Teile des SQL-Statements
		String select = "";
		String from = "";
		String join = "";
		String where = "";

		// SQL-Statement-String
		String query = null;

		// Query-Objekt fuer das Ausfuehren nativer SQL-Statements
		Query qry = null;

		// Rueckgabestatus
		// > 0 => OK
		int iStatus = 0;

		try {
			// Liste aller S_ArbEintraege laden
			sArbObject = sArbBean.loadEintraege(jahr, userObject, sess);

			if (sArbObject != null) {
				for (int i = 0; i < sArbObject.length; i++) {
					// Null entries and entries with a missing or non-positive key are skipped.
					if (sArbObject[i] == null || sArbObject[i].getIntkey() == null
							|| sArbObject[i].getIntkey() <= 0) {
						continue;
					}
					// Pruefen, ob ein S_Anl- oder S_An-Eintrag mit u11bv = 'J' existiert

					// Nativer SQLQuery-String
					select = " s_arb.intkey";
					from = " s_arb";
					// The outer joins reach every s_anl under the s_arb and every s_an under
					// those. The WHERE clause then keeps only rows where either level has u11bv =
					// 'J', so one match anywhere is enough.
					join = " LEFT OUTER JOIN s_anl ON s_arb.intkey = s_anl.refkey" +
						   " LEFT OUTER JOIN s_an ON s_anl.intkey = s_an.refkey";

					where = " s_arb.intkey = " + sArbObject[i].getIntkey() +
							" AND (s_anl.u11bv = 'J'" +
							" OR s_an.u11bv = 'J')";
					// The key is a Long and is concatenated without quotes. The query returns one
					// row per matching child, and only whether any row exists is used.
					query = "SELECT " + select +
						" FROM " + from + join +
						" WHERE " + where;
					database.debug("SQL-Query: \"" + query + "\"");
					log.debug("Gesamt-Eintragsmenge aus Tabelle " + "'" + from + "' "
								+ "wird geladen");
					qry = sess.createSQLQuery(query);
					if (qry.list().size() > 0) {
						astnr = sArbObject[i].getAstnr();

						// Entries without an astnr are skipped even when a 'J' child exists. The
						// return values of addSAnlEintraege are added up: returns of 2, 0 and 3
						// give 5.
						if (BasicFunktionBean.isNotEmpty(astnr)) {
							// Anlageneintraege zum S_Arb-Eintrag erstellen
							iStatus += eAnlageBean.addSAnlEintraege(sArbObject[i], userObject,
									rechteBean, checkRechte, saveDisableFields, sess);

						}
					}
				}
			}
		}
		catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + iStatus);
		return iStatus;
	}
	
}
