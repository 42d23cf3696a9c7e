package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EAnlageObject;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.EQuelleObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;
import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * Reads and writes e_betrst rows through a Session supplied by the caller. Public methods reject
 * null arguments with ParameterException, log Hibernate errors to the "database" logger, and
 * rethrow.
 */
public class EBetrstBean extends AbstractBean<EBetrstObject, Long> implements Serializable {

	private static final Logger log = Logger.getLogger(EBetrstBean.class);
	private static final Logger database = Logger.getLogger("database");

	public void saveJahrEintrag(EBetrstObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item == null || userObject == null || rechteBean == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean ("
					+ rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstObject itemValue = null;
		// One timestamp is shared so that aenddat and laenddat get the same value when both fall
		// back to now.
		Date datum = new Date();

		try {

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + item.getIntkey() + " werden gespeichert");

			// The stored row is loaded and only chosen fields are copied onto it, so any field not
			// set below keeps its database value.
			itemValue = loadEintrag(item.getIntkey(), userObject, sess);

			if (itemValue == null) {
				log.warn("Daten in Tabelle 'e_betrst' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + item.getIntkey()
						+ " nicht oder nicht mehr vorhanden");
			}

			if (saveDisableFields) {
				itemValue.setRefkey(item.getRefkey());
				itemValue.setAkz(item.getAkz());
				itemValue.setEjahr(item.getEjahr());
				itemValue.setAstnr(item.getAstnr());
				itemValue.setJahr(item.getJahr());
				itemValue.setBehnr(item.getBehnr());
				itemValue.setLand(item.getLand());
				itemValue.setAbgabe(item.getAbgabe());
				itemValue.setAbgabel(item.getAbgabel());
				itemValue.setPruefdb(item.getPruefdb());
				itemValue.setFreigabe(item.getFreigabe());
			} else {
				// Without saveDisableFields, bearb is forced to "01" and pruefdb and freigabe are
				// cleared, so the laenddat block below always runs in this case.
				itemValue.setBearb("01");
				itemValue.setPruefdb(null);
				itemValue.setFreigabe(null);
			}

			// aenddat
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(datum);
			}

			// laenddat
			if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && "01".equals(itemValue.getBearb())) {
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getLaenddat() != null) {
					itemValue.setLaenddat(item.getLaenddat());
				} else {
					itemValue.setLaenddat(datum);
				}
			}

			// refkatbt
			// refkatbs
			// datenhht
			if (saveDisableFields) {
				itemValue.setRefkatbt(item.getRefkatbt());
				itemValue.setRefkatbs(item.getRefkatbs());
				itemValue.setDatenhht(item.getDatenhht());
			}

			// sname
			// semail
			// stelefon
			// sfax
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_weiss", false, null))) {
				itemValue.setSname(item.getSname());
				itemValue.setSemail(item.getSemail());
				itemValue.setStelefon(item.getStelefon());
				itemValue.setSfax(item.getSfax());
			}

			// pruefg
			// pruefl
			// bbemerk
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_gruen", false, null))) {
				itemValue.setPruefg("02");
				itemValue.setPruefl("01");
				itemValue.setBbemerk(null);
			}

			// update only schedules the write. Unless the flush flag is on, database errors
			// surface later at flush or commit rather than here.
			sess.update(itemValue);

			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			// After clear, itemValue and every other object loaded in this session are detached.
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Resets the check status of one row. resetPruefG and resetPruefL select which of the two
	 * fields are touched.
	 */
	public void resetPruefstatus(Long intkey, boolean resetPruefG, boolean resetPruefL, UserObject userObject, Session sess,
			boolean isDeletionMode) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> resetPruefG: " + resetPruefG);
		log.debug("Methodenparameter -> resetPruefL: " + resetPruefL);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// An intkey of 0 passes this check, only negative values are rejected.
		if (intkey == null || intkey < 0 || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstObject itemValue = null;

		try {

			// Users outside groups 9 and 10 get no load, no update and no error, so the call
			// silently does nothing.
			if (isBetrieb(userObject)) {

				log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden gespeichert");

				itemValue = loadEintrag(intkey, userObject, sess);

				if (itemValue == null) {
					log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey
							+ " nicht oder nicht mehr vorhanden");
				}

				if (resetPruefG) {
					resetPruefstatusG(itemValue, userObject, isDeletionMode);
				}

				if (resetPruefL) {
					itemValue.setPruefl("01");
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

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	private void resetPruefstatusG(EBetrstObject itemValue, UserObject userObject, boolean isDeletionMode) {

		// This check makes the method a no-op for other user groups even when called with
		// resetPruefG set.
		if (isBetrieb(userObject)) {
			// In deletion mode, pruefg becomes "02" only if it is set and not "01". A null or "01"
			// value is kept. Outside deletion mode it always becomes "02".
			if (isDeletionMode) {
				if (itemValue.getPruefg() != null && !"01".equals(itemValue.getPruefg())) {
					itemValue.setPruefg("02");
				}
			} else {
				itemValue.setPruefg("02");
			}
		}
	}

	// Benutzergruppen 9 und 10 sind Betriebe
	private boolean isBetrieb(UserObject userObject) {
		// A null Benutzgr counts as not a Betrieb.
		return userObject.getBenutzgr() != null
				&& (9 == userObject.getBenutzgr().intValue() || 10 == userObject.getBenutzgr().intValue());
	}

	/**
	 * Builds a new row from item, field group by field group, with the same right checks as
	 * saveJahrEintrag, and returns the new intkey.
	 */
	public Long addEintrag(EBetrstObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields, boolean isImport, boolean setDefaultBearb, Session sess) throws ParameterException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> isImport: " + isImport);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item == null || userObject == null || rechteBean == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean ("
					+ rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstObject itemValue = new EBetrstObject();
		Long intkey = null;
		String where = null;
		Long sArbIntkey = null;

		Date datum = new Date();

		try {

			log.info("Daten in Tabelle 'e_betrst' werden hinzugefügt");

			if (saveDisableFields) {
				// refkey wird aus s_arb ermittelt, falls nicht gesetzt

				if (item.getRefkey() == null) {
					where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getAstnr()))
							+ "' AND " + "behnr='"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getBehnr()))
							+ "' AND " + "jahr='"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getJahr()))
							+ "' AND " + "land='"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getLand())) + "'";
					where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);
					sArbIntkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "s_arb", where, Hibernate.LONG, sess);

					itemValue.setRefkey(sArbIntkey);
				} else {
					itemValue.setRefkey(item.getRefkey());
				}

			}
			itemValue.setAkz(item.getAkz());
			itemValue.setEjahr(item.getEjahr());
			itemValue.setAstnr(item.getAstnr());
			itemValue.setJahr(item.getJahr());
			itemValue.setBehnr(item.getBehnr());
			itemValue.setLand(item.getLand());
			if (saveDisableFields) {
				itemValue.setAbgabe(item.getAbgabe());
				itemValue.setAbgabel(item.getAbgabel());
				itemValue.setFreigabe(item.getFreigabe());
			}

			// bearb
			if (!BasicFunktionBean.isEmpty(item.getBearb()) && !setDefaultBearb) {
				itemValue.setBearb(item.getBearb());
			} else {
				itemValue.setBearb("00");
			}

			// pruefdb
			if (saveDisableFields) {
				itemValue.setPruefdb(item.getPruefdb());
			}

			// aenddat
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(datum);
			}

			// laenddat
			if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && "01".equals(itemValue.getBearb())) {
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getLaenddat() != null) {
					itemValue.setLaenddat(item.getLaenddat());
				} else {
					itemValue.setLaenddat(datum);
				}
			}

			// refkatbt
			itemValue.setRefkatbt(item.getRefkatbt());

			// refkatbs
			itemValue.setRefkatbs(item.getRefkatbs());

			// datenhht
			itemValue.setDatenhht(item.getDatenhht());

			// gemde
			// bname1
			// bname2
			// bstrasse
			// bnr
			// bplzstr
			// bort
			// bortstl
			// bplzf
			// bpfach
			// name1
			// name2
			// strasse
			// nr
			// plzstr
			// ort
			// ortstl
			// plzf
			// pfach
			// nace
			// email
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_orange", false, null))) {
				itemValue.setGemde(item.getGemde());
				itemValue.setBname1(item.getBname1());
				itemValue.setBname2(item.getBname2());
				itemValue.setBstrasse(item.getBstrasse());
				itemValue.setBnr(item.getBnr());
				itemValue.setBplzstr(item.getBplzstr());
				itemValue.setBort(item.getBort());
				itemValue.setBortstl(item.getBortstl());
				itemValue.setBplzf(item.getBplzf());
				itemValue.setBpfach(item.getBpfach());
				itemValue.setName1(item.getName1());
				itemValue.setName2(item.getName2());
				itemValue.setStrasse(item.getStrasse());
				itemValue.setNr(item.getNr());
				itemValue.setPlzstr(item.getPlzstr());
				itemValue.setOrt(item.getOrt());
				itemValue.setOrtstl(item.getOrtstl());
				itemValue.setPlzf(item.getPlzf());
				itemValue.setPfach(item.getPfach());
				itemValue.setNace(item.getNace());
				itemValue.setEmail(item.getEmail());
			}

			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_weiss", false, null))) {
				itemValue.setSname(item.getSname());
				itemValue.setSemail(item.getSemail());
				itemValue.setStelefon(item.getStelefon());
				itemValue.setSfax(item.getSfax());
			}

			// bemerk
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_blau", false, null))) {
				itemValue.setBemerk(item.getBemerk());
			}

			// pruefg
			// pruefl
			// bbemerk
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_betrst_gruen", false, null))) {
				itemValue.setPruefg(item.getPruefg());
				itemValue.setPruefl(item.getPruefl());
				itemValue.setBbemerk(item.getBbemerk());
			}

			sess.save(itemValue);

			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			// The key is read from the object after save, and it is still there after a session
			// clear.
			intkey = itemValue.getIntkey();
			log.info("Daten in Tabelle 'e_betrst' erfolgreich hinzugefügt");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + intkey);
		return intkey;
	}

	/**
	 * Deletes the row with all dependent Anlagen, Quellen and texts inside the caller's session.
	 */
	public void deleteEintrag(Long intkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey == null || intkey < 0 || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstObject itemValue = null;
		Long[] eAnlageIntkeys = null;
		Long[] eQuelleIntkeys = null;
		EAnlageObject[] eAnlageObjectList = null;
		EQuelleObject[] eQuelleObjectList = null;

		EAnlageBean eAnlageBean = new EAnlageBean();
		EQuelleBean eQuelleBean = new EQuelleBean();
		ZTexteBean zTexteBean = new ZTexteBean();

		try {

			// abhängige Anlagen, Quellen und Texte werden gelöscht
			eAnlageObjectList = eAnlageBean.loadEintraege(intkey, sess);
			eAnlageIntkeys = null;
			if (eAnlageObjectList != null) {
				// The key array has the list's length. A null list entry leaves a null slot at the
				// same index.
				eAnlageIntkeys = new Long[eAnlageObjectList.length];
				for (int j = 0; j < eAnlageObjectList.length; j++) {
					if (eAnlageObjectList[j] != null) {
						eAnlageIntkeys[j] = eAnlageObjectList[j].getIntkey();
					}
				}
			}
			if (eAnlageIntkeys != null) {
				eAnlageBean.deleteEintraege(eAnlageIntkeys, intkey, userObject, sess);
			}

			eQuelleObjectList = eQuelleBean.loadEintraege(intkey, true, null, sess);
			eQuelleIntkeys = null;
			if (eQuelleObjectList != null) {
				eQuelleIntkeys = new Long[eQuelleObjectList.length];
				for (int j = 0; j < eQuelleObjectList.length; j++) {
					if (eQuelleObjectList[j] != null) {
						eQuelleIntkeys[j] = eQuelleObjectList[j].getIntkey();
					}
				}
			}
			if (eQuelleIntkeys != null) {
				eQuelleBean.deleteEintraege(eQuelleIntkeys, intkey, userObject, sess);
			}

			zTexteBean.deleteEintraege("e_betrst", intkey, sess);

			log.info("Daten aus Tabelle 'e_betrst' mit intkey " + intkey + " werden gelöscht");

			itemValue = loadEintrag(intkey, userObject, sess);
			// Daten werden aus Tabelle e_betrst gelöscht
			sess.delete(itemValue);

			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten aus Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gelöscht");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}
}
