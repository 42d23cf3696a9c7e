package de.renrorel.bube.business;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;
import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * Business methods for entries of table e_betrst. Each public method checks its parameters and
 * reloads the entry through loadEintrag before using it. Errors are logged and rethrown unchanged:
 * Hibernate errors go to the "database" logger, all others to the class logger.
 */
public class EBetrstBean extends AbstractBean<EBetrstObject, Long> implements Serializable {

	private static final Logger log = Logger.getLogger(EBetrstBean.class);
	/**
	 * Separate logger, so Hibernate errors can be routed apart from the class log.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Ersetzt in msgText die Platzhalter der Abgabe-Benachrichtigungsmail durch die Daten aus e_betrst und r1002
	 * 
	 * @param intkey
	 *            ID des zu verarbeitenden Eintrags
	 * @param msgText
	 *            Der Text, in welchem die Datenfelder ersetzt werden sollen
	 * @param userObject
	 *            Benutzerdaten
	 * @param sess
	 *            Datenbanksession
	 * @return Der Text der Abgabe-Benachrichtigungsmail mit ersetzten Datenfeldern
	 * @throws ParameterException
	 *             Bei fehlerhaften Übergabeparametern
	 * @throws ApplicationException
	 *             Wenn der Eintrag nicht oder nicht mehr existiert
	 * @throws HibernateException
	 *             Bei Datenbankfehlern
	 * @throws Exception
	 *             Bei sonstigen Fehlern
	 */
	public String generateAbgabe(Long intkey, String msgText, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> msgText: " + msgText);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// A negative intkey is rejected, but zero passes this check.
		if (intkey == null || intkey < 0L || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstObject itemValue = null;
		String where = "";

		try {
			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden verarbeitet");

			// A null result is treated as missing or deleted. The entry is loaded before msgText
			// is looked at, so a missing entry fails even when there is no text to fill in.
			itemValue = loadEintrag(intkey, userObject, sess);

			if (itemValue == null) {
				log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
			}

			// An empty msgText is returned as it came, with no lookup in r1002.
			if (BasicFunktionBean.isNotEmpty(msgText)) {

				// Replacement runs in sequence on the growing text, so a field value that itself
				// contains a later placeholder token is replaced as well.
				msgText = BasicFunktionBean.replaceAll(msgText, "<e_betrst.name1>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName1())));
				msgText = BasicFunktionBean.replaceAll(msgText, "<e_betrst.name2>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName2())));
				msgText = BasicFunktionBean.replaceAll(msgText, "<e_betrst.strasse>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getStrasse())));
				msgText = BasicFunktionBean.replaceAll(msgText, "<e_betrst.nr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getNr())));
				msgText = BasicFunktionBean.replaceAll(msgText, "<e_betrst.plzstr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getPlzstr())));
				msgText = BasicFunktionBean.replaceAll(msgText, "<e_betrst.ort>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getOrt())));
				msgText = BasicFunktionBean.replaceAll(msgText, "<e_betrst.astnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getAstnr())));
				// The submission time is written in 24-hour form with seconds, day first,
				// dot-separated.
				msgText = BasicFunktionBean.replaceAll(msgText, "<e_betrst.abgabel>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(itemValue.getAbgabel(), "dd.MM.yyyy HH:mm:ss"))));
				msgText = BasicFunktionBean.replaceAll(msgText, "<e_betrst.ejahr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getEjahr())));

				where = "r1002.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getBehnr())) + "'";
				where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002", BasicFunktionBean.changeStringNull(itemValue.getJahr()), BasicFunktionBean.changeStringNull(itemValue.getLand()), userObject);

				// The r1002 row is selected by the entry's behnr, restricted through
				// whereReferenzDefaultListbox to the entry's jahr, land and the user. All eight
				// lookups share this where clause, and each is its own query on sess.
				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.ltext>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ltext", "r1002", where, Hibernate.STRING, sess))));
				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behstr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behstr", "r1002", where, Hibernate.STRING, sess))));
				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behnr", "r1002", where, Hibernate.STRING, sess))));
				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behplz>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behplz", "r1002", where, Hibernate.STRING, sess))));
				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behort>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behort", "r1002", where, Hibernate.STRING, sess))));
				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behtel>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behtel", "r1002", where, Hibernate.STRING, sess))));
				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behfax>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behfax", "r1002", where, Hibernate.STRING, sess))));
				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behemail>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behemail", "r1002", where, Hibernate.STRING, sess))));
			}

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich verarbeitet");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("Rückgabeparameter <- " + msgText);

		return msgText;
	}

	/**
	 * Speichert das Freigabedatum der ausgewählten Betriebsstätte
	 *
	 * @param intkey
	 *            ID des zu bearbeitenden Eintrags / Betriebsstätte
	 * @param set
	 *            true - Wenn die Freigabe gesetzt werden soll
	 * @param userObject
	 *            Benutzerdaten
	 * @param rechteBean
	 *            Rechteverwaltung
	 * @param sess
	 *            Datenbanksession
	 * @throws ParameterException
	 *             Bei fehlerhaften Übergabeparametern
	 * @throws ApplicationException
	 *             Wenn der Eintrag nicht oder nicht mehr existiert
	 * @throws HibernateException
	 *             Bei Datenbankfehlern
	 * @throws Exception
	 *             Bei sonstigen Fehlern
	 */
	public void saveFreigabeEintrag(Long intkey, boolean set, UserObject userObject, RechteBean rechteBean, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> set: " + set);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> set: " + set);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey == null || intkey < 0L || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstObject itemValue = null;
		// One timestamp for the whole call, taken before loading.
		Date datum = new Date();

		try {
			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden gespeichert");

			itemValue = loadEintrag(intkey, userObject, sess);

			if (itemValue == null) {
				log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
			}

			// Setzen nur mit Schreibrecht auf Seite 01 und Bearbeitungsstand 01
			if (set && "RW".equals(rechteBean.getRechtBySeite("e_betrst", true, "01")) && itemValue.getBearb().equals("01")) {

				// Without write right on page 01 or with bearb other than 01, set=true changes
				// nothing and raises no error.
				itemValue.setFreigabe(datum);

			} else if (!set) {
				// Clearing needs neither a right nor a particular bearb.
				itemValue.setFreigabe(null);
			}

			// Runs in every branch, including a refused set. In that case the entry is written
			// back unchanged, and the caller cannot tell from the outcome.
			sess.update(itemValue);

			// Flush must come before clear. Session.clear discards changes not yet flushed, so
			// with CLEAR on and FLUSH off the update above would be lost.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}

			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				// Detaches all objects of sess, including ones the caller loaded earlier.
				sess.clear();
			}

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gespeichert");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("Methodenende");
	}

	/**
	 * Speichert das Prüfdatum der ausgewählten Betriebsstätte
	 *
	 * @param intkey
	 *            ID des zu bearbeitenden Eintrags / Betriebsstätte
	 * @param set
	 *            true - Wenn das Prüfdatum gesetzt werden soll
	 * @param userObject
	 *            Benutzerdaten
	 * @param rechteBean
	 *            Rechteverwaltung
	 * @param sess
	 *            Datenbanksession
	 * @throws ParameterException
	 *             Bei fehlerhaften Übergabeparametern
	 * @throws ApplicationException
	 *             Wenn der Eintrag nicht oder nicht mehr existiert
	 * @throws HibernateException
	 *             Bei Datenbankfehlern
	 * @throws Exception
	 *             Bei sonstigen Fehlern
	 */
	public void savePruefDatum(Long intkey, boolean set, UserObject userObject, RechteBean rechteBean, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> set: " + set);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> set: " + set);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey == null || intkey < 0L || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstObject itemValue = null;
		// One timestamp for the whole call, taken before loading.
		Date datum = new Date();

		try {

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden gespeichert");

			itemValue = loadEintrag(intkey, userObject, sess);

			if (itemValue == null) {
				log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
			}

			// The group check below compares this number as it stands with 4, 6 and 8.
			int benutzGr = userObject.getBenutzgr();

			// Setzen nur mit Schreibrecht auf Seite 03, Bearbeitungsstand 03 und Benutzergruppe 4, 6 oder 8
			if (set && "RW".equals(rechteBean.getRechtBySeite("e_betrst", true, "03")) && itemValue.getBearb().equals("03") && (4 == benutzGr || 6 == benutzGr || 8 == benutzGr)) {

				// Needs all of these at once: set=true, write right on page 03, bearb 03 and one
				// of the three groups. Any other combination with set=true leaves pruefdb as it
				// was and raises no error.
				itemValue.setPruefdb(datum);

			} else if (!set) {
				// Clearing needs no right, state or group.
				itemValue.setPruefdb(null);
			}

			// Also runs when a set was refused, then writing the entry back unchanged.
			sess.update(itemValue);

			// Flush must come before clear, or the pending update is dropped by Session.clear.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}

			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gespeichert");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("Methodenende");
	}

	/**
	 * Speichert für eine bestehende Betriebsstätte die Prüfdaten nachträglich
	 *
	 * @param item
	 *            Das Datenobjekt
	 * @param userObject
	 *            Benutzerdaten
	 * @param rechteBean
	 *            Rechteverwaltung
	 * @param checkRechte
	 *            wird in dieser Methode nicht ausgewertet
	 * @param saveDisableFields
	 *            true - Das Prüfdatum aus item wird übernommen
	 * @param typ
	 *            Der Typ der zu speichernden Daten, darf nicht leer sein
	 * @param sess
	 *            Datenbanksession
	 * @throws ParameterException
	 *             Bei fehlerhaften Übergabeparametern
	 * @throws ApplicationException
	 *             Wenn der Eintrag nicht oder nicht mehr existiert
	 * @throws HibernateException
	 *             Bei Datenbankfehlern
	 * @throws Exception
	 *             Bei sonstigen Fehlern
	 */
	public void savePruefEintrag(EBetrstObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, String typ, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> typ: " + typ);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item == null || userObject == null || rechteBean == null || BasicFunktionBean.isEmpty(typ) || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean + "), typ (" + typ + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean + "), typ (" + typ + ") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstObject itemValue = null;
		// One timestamp for the whole call.
		Date datum = new Date();

		try {

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + item.getIntkey() + " werden gespeichert");

			// The entry is reloaded by the intkey of item. Only the fields copied below come from
			// item; all other changes in item are ignored.
			itemValue = loadEintrag(item.getIntkey(), userObject, sess);

			if (itemValue == null) {
				log.warn("Daten in Tabelle 'e_betrst' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}

			// Nur die folgenden Daten werden verändert

			if (saveDisableFields) {
				// With saveDisableFields false, pruefdb keeps its stored value. A null pruefdb in
				// item clears the stored date.
				itemValue.setPruefdb(item.getPruefdb());
			}

			// Set in every case, so even a call that copies nothing still updates aenddat.
			itemValue.setAenddat(datum);

			sess.update(itemValue);

			// Flush must come before clear, or the pending update is dropped by Session.clear.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}

			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("Methodenende");
	}

	/**
	 * Kopiert alle Einträge eines Berichtsjahres in ein neues Berichtsjahr
	 *
	 * @param jahr
	 *            Zu kopierendes Berichtsjahr
	 * @param newJahr
	 *            Neues Berichtsjahr
	 * @param userObject
	 *            Benutzerdaten
	 * @param rechteBean
	 *            Rechteverwaltung
	 * @param checkRechte
	 *            wird an copyEintraege weitergegeben
	 * @param saveDisableFields
	 *            wird an copyEintraege weitergegeben
	 * @param setDefaultBearb
	 *            wird an copyEintraege weitergegeben
	 * @param setSpecialBearb
	 *            wird an copyEintraege weitergegeben
	 * @param sess
	 *            Datenbanksession
	 * @return Ergebnis von copyEintraege, 0 wenn keine Einträge vorhanden sind
	 * @throws ParameterException
	 *             Bei fehlerhaften Übergabeparametern
	 * @throws ApplicationException
	 *             Bei Anwendungsfehlern
	 * @throws HibernateException
	 *             Bei Datenbankfehlern
	 * @throws Exception
	 *             Bei sonstigen Fehlern
	 */
	public int copyJahrEintraege(String jahr, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setDefaultBearb, boolean setSpecialBearb, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
		log.debug("Methodenparameter -> setSpecialBearb: " + setSpecialBearb);
		log.debug("Methodenparameter -> sess: " + sess);

		if (BasicFunktionBean.isEmpty(jahr) || BasicFunktionBean.isEmpty(newJahr) || userObject == null || rechteBean == null || sess == null) {
			log.warn("Methodenparameter jahr (" + jahr + "), newJahr (" + newJahr + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + "), newJahr (" + newJahr + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}

		// Starts with capacity 1 and grows by one per added key.
		Vector<Long> vec = new Vector<Long>(1, 1);
		EBetrstObject[] item = null;
		Long[] intkeys = null;
		int iStatus = 0;

		try {

			// Entries are read for the source year; newJahr only reaches copyEintraege.
			item = loadEintraege(jahr, userObject, sess);

			if (item != null) {

				for (int i = 0; i < item.length; i++) {
					// Null entries and entries without intkey are skipped, so the copy may cover
					// fewer rows than were loaded.
					if (item[i] != null && item[i].getIntkey() != null) {
						vec.add(item[i].getIntkey());
					}
				}

				// No usable key leaves intkeys null, so copyEintraege is not called and 0 is
				// returned.
				if (vec != null && vec.size() > 0) {
					intkeys = vec.toArray(new Long[vec.size()]);
				} else {
					intkeys = null;
				}
			}

			if (intkeys != null) {
				// The result of copyEintraege is returned as it is.
				iStatus = copyEintraege(intkeys, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setDefaultBearb, setSpecialBearb, true, true, sess);
			}

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		log.debug("Rückgabeparameter <- " + iStatus);

		return iStatus;

	}
}
