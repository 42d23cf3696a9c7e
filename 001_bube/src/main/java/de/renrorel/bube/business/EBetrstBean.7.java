package de.renrorel.bube.business;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;
import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Business bean for table e_betrst. It takes entries over from the work table s_arb, writes
 * status, akz and laenddat, and applies the user's rights from RechteBean and SQLBerechtigungBean.
 */
public class EBetrstBean extends AbstractBean<EBetrstObject, Long> implements Serializable {
	// Loggen des Bean-Codes
	// ----------------------------------------------------------
	private static final Logger log = Logger.getLogger(EBetrstBean.class);
	/**
	 * Separate logger so SQL text and Hibernate errors can be routed apart from the bean log.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Methode zum Speichern eines oder mehrerer Datensätze aus der Arbeitstabelle s_arb
	 * 
	 * @param wahlLong Liste der zu übernehmenden SArbObject-Identifier
	 * @param jahr --> e_arb -> jahr
	 * @param userObject Informationen zum angemeldeten User
	 * @param rechteBean entsprechende Berechtigungsklasse des Benutzers -> rechteBean
	 * @param checkRechte Felder innerhalb der POs auf disabled setzen bzw. auswerten (true = Berechtigung wird ausgewertet)
	 * @param saveDisableFields Felder auf der PO unveränderbar (z.B.: bei setzen der Historienfelder "Aufsuchseite")
	 * @param sess Hibernate-Session
	 * @return Statusvariable (übernommene Datensätze)
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public int addSaveSArbEintraege(Long[] wahlLong, String jahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Returnwert
		int iStatus = 0;
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> wahlLong " + wahlLong);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		// Pflichtfelder holen und Pflichtfelder prüfen
		if ((BasicFunktionBean.isEmpty(jahr)) || (userObject == null) || (rechteBean == null) || (sess == null)) {
			log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
		// Membervariablen
		SArbBean sArbBean = new SArbBean();
		SArbObject sArbObject = null;
		EAnlageBean eAnlageBean = new EAnlageBean();
		String astnr = null;
		// Valuemember <i_select>
		String select = "";
		// Valuemember <i_from>
		String from = "";
		// Valuemember <i_join>
		String join = "";
		// Valuemember <i_where>;
		String where = "";
		// Querymember
		String query = null;
		Query qry = null;
		try {
			// A null or empty selection returns 0 without touching the session.
			if ((wahlLong != null) && (wahlLong.length > 0)) {
				for (int i = 0; i < wahlLong.length; i++) {
					sArbObject = sArbBean.loadEintrag(wahlLong[i], userObject, sess);
					// Ids that load nothing or have no positive intkey are skipped without error.
					// Duplicate ids in wahlLong are processed once per occurrence.
					if ((sArbObject != null) && (sArbObject.getIntkey() != null) && (sArbObject.getIntkey() > 0)) {
						// Vorabbestimmung ob in s_anl oder s_an u11bv = 'J' vorliegt
						// SQL-Statement intern (Query setzen)
						select = " s_arb.intkey";
						from = " s_arb";
						join = " LEFT OUTER JOIN s_anl ON s_arb.intkey = s_anl.refkey LEFT OUTER JOIN s_an ON s_anl.intkey = s_an.refkey";
						where = " s_arb.intkey = " + sArbObject.getIntkey() + " AND (s_anl.u11bv = 'J' OR s_an.u11bv = 'J')";
						query = "SELECT " + select + " FROM " + from + join + " WHERE " + where;
						database.debug("SQL-Query: \"" + query + "\"");
						log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
						qry = sess.createSQLQuery(query);
						// Only existence matters here. The outer joins plus the u11bv condition in
						// WHERE leave a row only when at least one s_anl or s_an row under this
						// entry has u11bv = 'J'.
						if (qry.list().size() > 0) {
							// Daten der Anlagen hinzufügen
							astnr = sArbObject.getAstnr();
							if (BasicFunktionBean.isNotEmpty(astnr)) {
								// The total is the sum of the counts returned per entry; entries
								// without astnr add nothing even when the u11bv test matched.
								iStatus = iStatus + eAnlageBean.addSAnlEintraege(sArbObject, userObject, rechteBean, checkRechte, saveDisableFields, sess);
							}
						}
					}
				}
			}
			// end if (wahlLong != null &&..
		}
		catch (HibernateException e) {
			// Loggen der Datenbank-Code <database>
			// ----------------------------------------------------------
			// Hibernate-Exception
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// HibernateException is caught before Exception because it is the narrower type; both
			// handlers log and rethrow unchanged.
			throw e;
		} // end catch (HibernateException
		catch (Exception ex) {
			// Loggen des Bean-Code
			// ----------------------------------------------------------
			// Sonstige Exceptions
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}// end catch (Exception ex)
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Rückgabeparameter <- " + iStatus);
		return iStatus;
	} // end public int addSaveSArbEintraege(...

	/**
	 * Methode zum Speichern eines Datensatzes in der Tabelle e_betrst aus der Arbeitstabelle s_arb
	 * 
	 * @param item --> e_betrst (s_arb.intkey -> e_betrst -> refkey)
	 * @param userObject Informationen zum angemeldeten User
	 * @param rechteBean entsprechende Berechtigungsklasse des Benutzers -> rechteBean
	 * @param checkRechte Felder innerhalb der POs auf disabled setzen bzw. auswerten (true = Berechtigung wird ausgewertet)
	 * @param saveDisableFields Felder auf der PO unveränderbar (z.B.: bei setzen der Historienfelder "Aufsuchseite")
	 * @param sess Hibernate-Session
	 * @return Primary-Key für Tabelle e_betrst (e_betrst -> intkey)
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public Long addSaveSArbEintrag(SArbObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Returnwert
		Long intkey = null;
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		// Pflichtfelder holen und Pflichtfelder prüfen
		if ((userObject == null) || (rechteBean == null) || (sess == null)) {
			log.warn("Methodenparameter " + " userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter " + " userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
		// Membervariablen
		SArbBean sArbBean = new SArbBean();
		EBetrstObject itemValue = null;
		// Allgemeine Hilfsvariable
		Vector<Long> vec = new Vector<Long>(1, 1);
		Long[] intkeys = null;
		Object[] intkeysObject = null;
		String astnr = null;
		String where = null;
		int iStatus = 0;
		// One timestamp for the whole call, so aenddat and laenddat written together are
		// identical.
		Date datum = new Date();
		PruefObject oPruef = new PruefObject();
		try {
			// Items without a positive intkey are ignored, and null is returned rather than an
			// exception.
			if ((item != null) && (item.getIntkey() != null) && (item.getIntkey() > 0)) {
				// Allgemeine Daten des Betreibers übernehmen
					// Pflichtfeld (einziges) prüfen
					astnr = item.getAstnr();
					// Astnr is the only field required for the takeover; without it nothing is
					// written.
					if (BasicFunktionBean.isNotEmpty(astnr)) {
						// Abfrage in der e_betrst-Tabelle ob vorhanden
						where = "refkey=" + item.getIntkey();
						where = SQLBerechtigungBean.whereE_BetrstDatenList(where, "e_betrst", userObject);
						// The lookup goes through SQLBerechtigungBean, so only e_betrst rows
						// visible to this user count. When none refers to this s_arb entry, a new
						// row is inserted; otherwise every visible matching row is updated.
						if (!SQLBasicFunktionBean.checkDataset("intkey", "e_betrst", where, Hibernate.LONG, sess)) {
							log.info("Daten in Tabelle 'e_betrst' werden hinzugefügt");
							iStatus++;
							// Befüllen von EBetrstObject
							itemValue = new EBetrstObject();
							// Linknummer
							itemValue.setRefkey(item.getIntkey());
							// Ejahr
							itemValue.setEjahr(item.getJahr());
							// Kennnummer
							itemValue.setAstnr(astnr);
							// Meldejahr
							itemValue.setJahr(item.getJahr());
							// Land
							itemValue.setLand(item.getLand());
							// Behördennummer
							itemValue.setBehnr(item.getBehnr());
							// Kennnummer
							itemValue.setAstnr(item.getAstnr());
							// Akz
							itemValue.setAkz(item.getAkz());
							// Bearbeitungsstatus
							itemValue.setBearb("01");
							// Aenddat
							itemValue.setAenddat(datum);
							// Laenddat
							if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && ("01".equals(itemValue.getBearb()))) {
								// The status was set to "01" just above, so a new row always gets
								// laenddat equal to aenddat.
								itemValue.setLaenddat(datum);
							}
							// Update nur durchführen, wenn RW für <e_betrst_orange>
							if ((!checkRechte) || ("RW".equals(rechteBean.getRechtBySeite("e_betrst_orange", false, null)))) {
								// Gemeinde
								itemValue.setGemde(item.getGemde());
								// Firmenbezeichnung
								itemValue.setBname1(item.getBname1());
								itemValue.setBname2(item.getBname2());
								// Betreibersitz Straße
								itemValue.setBstrasse(item.getBstrasse());
								// Betreibersitz Hausnummer
								itemValue.setBnr(item.getBnr());
								// Betreibersitz Postleitzahl Straße
								itemValue.setBplzstr(item.getBplzstr());
								// Betreibersitz Ort
								itemValue.setBort(item.getBort());
								// Betreibersitz Ortsteil
								itemValue.setBortstl(item.getBortst());
								// Betreibersitz Postfach Postleitzahl
								itemValue.setBplzf(item.getBplzf());
								// Betreibersitz Postfach
								itemValue.setBpfach(item.getBpfach());
								// Firmensitz
								itemValue.setName1(item.getName1());
								itemValue.setName2(item.getName2());
								// Verwaltungssitz Straße
								itemValue.setStrasse(item.getStrasse());
								// Verwaltungssitz Hausnummer
								itemValue.setNr(item.getNr());
								// Verwaltungssitz Postleitzahl Straße
								itemValue.setPlzstr(item.getPlzstr());
								// Verwaltungssitz Ort
								itemValue.setOrt(item.getOrt());
								// Verwaltungssitz Ortsteil
								itemValue.setOrtstl(item.getOrtst());
								// Verwaltungssitz Postfach Postleitzahl
								itemValue.setPlzf(item.getPlzf());
								// Verwaltungssitz Postfach
								itemValue.setPfach(item.getPfach());
								// Nace
								itemValue.setNace(item.getNace());
								// E-Mail
								itemValue.setEmail(item.getEmail());
							} // end if ("RW"...
							// Without checkRechte == false or RW on e_betrst_orange, the new row
							// carries only keys, akz, status and dates. Name, address, nace and
							// email stay unset.
							sess.save(itemValue);
							if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
								// Clear only after flush. Session.clear() drops changes that have
								// not been flushed yet, so with CONFIG_HIBERNATE_SESSION_CLEAR on
								// and CONFIG_HIBERNATE_SESSION_FLUSH off, the queued insert would
								// be lost. Clearing also detaches every object the caller loaded
								// through this session.
								sess.flush();
							}
							if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
								sess.clear();
							}
							// Hibernate assigns the generated identifier to itemValue on save, so
							// the key can still be read here after the object has been detached by
							// clear().
							intkey = itemValue.getIntkey();
						}
						else {
							// Vorhandene Datensätze in der Tabelle e_betrst aktualisieren
							// Laden der Datensätze aus der Tabelle e_betrst
							where = "refkey=" + item.getIntkey();
							where = SQLBerechtigungBean.whereE_BetrstDatenList(where, "e_betrst", userObject);
							// Null keys are dropped; intkeys stays null when nothing usable is
							// found, and the update loop is skipped.
							intkeysObject = SQLBasicFunktionBean.findDBValues("intkey", "e_betrst", where, Hibernate.LONG, sess);
							vec = new Vector<Long>(1, 1);
							if (intkeysObject != null) {
								for (int j = 0; j < intkeysObject.length; j++) {
									if (intkeysObject[j] != null) {
										vec.add((Long) intkeysObject[j]);
									}
								}
							}
							if ((vec != null) && (vec.size() > 0)) {
								intkeys = vec.toArray(new Long[vec.size()]);
							}
							else {
								intkeys = null;
							}
							// Alle Datensätze aus der Tabelle e_betrst aktualisieren
							if (intkeys != null) {
								for (int j = 0; j < intkeys.length; j++) {
									if (intkeys[j] != null) {
										itemValue = this.loadEintrag(intkeys[j], userObject, sess);
										// Akz is copied before the rights checks. sess.update is
										// called only when the user has RW on e_betrst_ugsave for
										// this row's current bearb value. Rows without that right
										// are skipped and do not change the returned intkey.
										if (itemValue != null) {
											// Akz
											itemValue.setAkz(item.getAkz());
											// Update nur durchführen, wenn RW für <e_betrst_ugsave>
											if ("RW".equals(rechteBean.getRechtBySeite("e_betrst_ugsave", true, itemValue.getBearb()))) {
												// Update nur durchführen, wenn RW für <e_betrst_orange>
												if ((!checkRechte) || ("RW".equals(rechteBean.getRechtBySeite("e_betrst_orange", false, null)))) {
													// iStatus counts only rows whose address fields were
													// copied. It is only logged; the method returns
													// intkey.
													iStatus++;
													// Gemeinde
													itemValue.setGemde(item.getGemde());
													// Firmenbezeichnung
													itemValue.setBname1(item.getBname1());
													itemValue.setBname2(item.getBname2());
													// Betreibersitz Straße
													itemValue.setBstrasse(item.getBstrasse());
													// Betreibersitz Hausnummer
													itemValue.setBnr(item.getBnr());
													// Betreibersitz Postleitzahl Straße
													itemValue.setBplzstr(item.getBplzstr());
													// Betreibersitz Ort
													itemValue.setBort(item.getBort());
													// Betreibersitz Ortsteil
													itemValue.setBortstl(item.getBortst());
													// Betreibersitz Postfach Postleitzahl
													itemValue.setBplzf(item.getBplzf());
													// Betreibersitz Postfach
													itemValue.setBpfach(item.getBpfach());
													// Firmensitz
													itemValue.setName1(item.getName1());
													itemValue.setName2(item.getName2());
													// Verwaltungssitz Straße
													itemValue.setStrasse(item.getStrasse());
													// Verwaltungssitz Hausnummer
													itemValue.setNr(item.getNr());
													// Verwaltungssitz Postleitzahl Straße
													itemValue.setPlzstr(item.getPlzstr());
													// Verwaltungssitz Ort
													itemValue.setOrt(item.getOrt());
													// Verwaltungssitz Ortsteil
													itemValue.setOrtstl(item.getOrtst());
													// Verwaltungssitz Postfach Postleitzahl
													itemValue.setPlzf(item.getPlzf());
													// Verwaltungssitz Postfach
													itemValue.setPfach(item.getPfach());
													// Nace
													itemValue.setNace(item.getNace());
													// E-Mail
													itemValue.setEmail(item.getEmail());
												} // end if ("RW"...
												sess.update(itemValue);
												if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
													sess.flush();
												}
												if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
													// Clear inside the loop detaches each row once it
													// has been flushed, before the next one is loaded.
													sess.clear();
												}
												intkey = itemValue.getIntkey();
											} // end if (RW ug save...
										} // end if (this.loadEintrag...
									} // end if(intkeys[j] != null)
								} // end for (int j = 0; j < intkeys.leng...
							} // end if (intkeys != null)
						} // end if (!SQLBasicFunktionBean.checkDataset... else
						// Runs after both the insert and the update branch. It uses the e_betrst
						// object handled last, whose refkey is always item.getIntkey(): it was set
						// that way on insert and used as the filter on update.
						if (Constants.CONFIG_STAMMDATENABGLEICH && (itemValue.getRefkey() != null)) {
							// The result is kept in oPruef only for this call.
							oPruef = sArbBean.matchMasterDatum(itemValue.getRefkey(), oPruef, userObject, sess);
						}
					} // end if (BasicFunktionBean.isNotEmpty(astnr))
			} // end if ((item != null..
		}
		catch (HibernateException e) {
			// Loggen der Datenbank-Code <database>
			// ----------------------------------------------------------
			// Hibernate-Exception
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // end catch (HibernateException
		catch (Exception ex) {
			// Loggen des Bean-Code
			// ----------------------------------------------------------
			// Sonstige Exceptions
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}// end catch (Exception ex)
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Rückgabeparameter <- " + iStatus);
		// Returns the intkey of the inserted row or of the last updated row. It returns null when
		// item is invalid, astnr is empty, or no existing row passed the ugsave check.
		return (intkey);
	} // end public Long addSaveSArbEintrag(...

	/**
	 * Methode zum Speichern des Bearbeitungsstatus eines Datensatzes (Tabelle: e_betrst)
	 * 
	 * @param intkey --> e_betrst (intkey)
	 * @param bearb --> e_betrst -> bearb
	 * @param userObject Informationen zum angemeldeten User
	 * @param rechteBean entsprechende Berechtigungsklasse des Benutzers -> rechteBean
	 * @param checkRechte Felder innerhalb der POs auf disabled setzen bzw. auswerten (true = Berechtigung wird ausgewertet)
	 * @param saveDisableFields Felder auf der PO unveränderbar (z.B.: bei setzen der Historienfelder "Aufsuchseite")
	 * @param sess Hibernate-Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveBearbEintrag(Long intkey, String bearb, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> bearb: " + bearb);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		// Pflichtfelder holen und Pflichtfelder prüfen
		if ((intkey == null) || (intkey < 0) || (BasicFunktionBean.isEmpty(bearb)) || (userObject == null) || (rechteBean == null) || (sess == null)) {
			// Unzulaessige Daten => nicht speichern
			log.warn("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
		// Membervariablen
		EBetrstObject itemValue = null;
		Date datum = new Date();
		String sLastBearb = null;
		try {
			// Datensatz aus e_betrst laden
			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden gespeichert");
			// LoadEintrag receives the user, and a null result is treated as a missing row.
			itemValue = this.loadEintrag(intkey, userObject, sess);
			if (itemValue != null) {
				// Statusfeld sLastBearb für spätere Bedingungen sichern
				sLastBearb = itemValue.getBearb();
				itemValue.setBearb(bearb);
				itemValue.setAenddat(datum);
				// Uses the status from before the change. Laenddat moves only when the row was in
				// "01", whatever the new bearb is.
				if (BasicFunktionBean.isNotEmpty(sLastBearb) && ("01".equals(sLastBearb))) {
					itemValue.setLaenddat(datum);
				}
				// Aenddat is always set to now, whatever the old or new status.
				sess.update(itemValue);
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gespeichert");
			}
			else {
				// intkey nicht gefunden
				log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
				// A key that passes the check but no longer loads is reported as
				// ApplicationException, not ParameterException.
				throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
			}// end if (itemValue != null)
		}
		catch (HibernateException e) {
			// Loggen der Datenbank-Code <database>
			// ----------------------------------------------------------
			// Hibernate-Exception
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // end catch (HibernateException
		catch (Exception ex) {
			// Loggen des Bean-Code
			// ----------------------------------------------------------
			// Sonstige Exceptions
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}// end catch (Exception ex)
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Methodenende");
	} // end public void saveBearbEintrag(...

	/**
	 * Methode zum Speichern des Feldes akz eines Datensatzes (Tabelle: e_betrst)
	 * 
	 * @param intkey --> e_betrst (intkey)
	 * @param akz --> e_betrst -> akz
	 * @param userObject Informationen zum angemeldeten User
	 * @param saveDisableFields Felder auf der PO unveränderbar (z.B.: bei setzen der Historienfelder "Aufsuchseite")
	 * @param sess Hibernate-Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveAkzEintrag(Long intkey, String akz, UserObject userObject, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> akz: " + akz);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		// Pflichtfelder holen und Pflichtfelder prüfen
		if ((intkey == null) || (intkey < 0) || (userObject == null) || (sess == null)) {
			// Unzulaessige Daten => nicht speichern
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		// Membervariablen
		EBetrstObject itemValue = null;
		try {
			// Datensatz aus e_betrst laden
			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden gespeichert");
			itemValue = this.loadEintrag(intkey, userObject, sess);
			if (itemValue != null) {
				// akz nur setzen, wenn saveDisableFields gesetzt ist
				if (saveDisableFields) {
					// Without saveDisableFields the row is still passed to sess.update but akz
					// stays as loaded. A null akz clears the field when the flag is set.
					itemValue.setAkz(akz);
				}
				sess.update(itemValue);
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gespeichert");
			}
			else {
				// intkey nicht gefunden
				log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
			}
			// end if (itemValue != null) else
		}
		catch (HibernateException e) {
			// Loggen der Datenbank-Code <database>
			// ----------------------------------------------------------
			// Hibernate-Exception
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // end catch (HibernateException
		catch (Exception ex) {
			// Loggen des Bean-Codes
			// ----------------------------------------------------------
			// Sonstige Exceptions
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}// end catch (Exception ex)
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Methodenende");
	} // end public void saveAkzEintrag(...

	/**
	 * Methode zum Speichern des Änderungsdatums (-> laenddat) eines Datensatzes in der Tabelle e_betrst
	 * 
	 * @param intkey -> e_betrst -> intkey
	 * @param laenddat zu speichernde Daten in die Spalte laenddat der Tabelle e_betrst
	 * @param userObject Informationen zum angemeldeten User
	 * @param saveDisableFields Felder auf der PO unveränderbar (z.B.: bei setzen der Historienfelder "Aufsuchseite")
	 * @param sess Hibernate-Session
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveLAenddatEintrag(Long intkey, Date laenddat, UserObject userObject, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> laenddat: " + laenddat);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		// Pflichtfelder holen und Pflichtfelder prüfen
		if ((intkey == null) || (intkey < 0) || (laenddat == null) || (userObject == null) || (sess == null)) {
			// Unzulaessige Daten => nicht speichern
			log.warn("Methodenparameter intkey (" + intkey + "), laenddat (" + laenddat + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), laenddat (" + laenddat + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		// Membervariablen
		EBetrstObject itemValue = null;
		try {
			// Datensatz aus e_betrst laden
			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden gespeichert");
			itemValue = this.loadEintrag(intkey, userObject, sess);
			if (itemValue != null) {
				// Bearb = 01 ?
				if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && ("01".equals(itemValue.getBearb()))) {
					// LAendDat leer oder älter ?
					if ((itemValue.getLaenddat() == null) || ((itemValue.getLaenddat() != null) && (itemValue.getLaenddat().before(laenddat)))) {
						itemValue.setLaenddat(laenddat);
					}
				}
				// end if (BasicFunktionBean.isNotEmpty(itemValue...
				sess.update(itemValue);
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gespeichert");
			}
			else {
				// intkey nicht gefunden
				log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
			}
			// end if (itemValue != null) else
		}
		catch (HibernateException e) {
			// Loggen der Datenbank-Code <database>
			// ----------------------------------------------------------
			// Hibernate-Exception
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} // end catch (HibernateException
		catch (Exception ex) {
			// Loggen des Bean-Codes
			// ----------------------------------------------------------
			// Sonstige Exceptions
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}// end catch (Exception ex)
		// Loggen des Bean-Codes
		// ----------------------------------------------------------
		log.debug("Methodenende");
	} // end public void saveLAenddatEintrag(...
}
