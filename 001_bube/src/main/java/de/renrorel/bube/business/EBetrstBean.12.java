package de.renrorel.bube.business;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EAnObject;
import de.renrorel.bube.object.EAnlageObject;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.EBrennObject;
import de.renrorel.bube.object.EEmisObject;
import de.renrorel.bube.object.EEvObject;
import de.renrorel.bube.object.ETierObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.Logger;
import org.apache.struts.util.MessageResources;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * Business logic for e_betrst records: open cases per year, status marking, and links to s_arb and
 * to the parent key from dependent tables.
 */
public class EBetrstBean extends AbstractBean<EBetrstObject, Long> implements Serializable {

	private static final Logger log = Logger.getLogger(EBetrstBean.class);

	/**
	 * Transaction boundaries and database errors go to the separate "database" category.
	 * Everything else goes to the class logger.
	 */
	private static final Logger database = Logger
			.getLogger("database");

	/**
	 * Ermittelt offene Vorgänge aus der Tabelle e_betrst
	 * 
	 * @param jahr
	 *            Berichtsjahr der Vorgänge
	 * @param userObject
	 *            UserObject des angemeldeten Benutzers, der die Liste der
	 *            offenen Vorgänge anfordert
	 * 
	 * @return Array der offenen Vorgänge
	 * 
	 * @throws ParameterException
	 * 
	 * @throws ApplicationException
	 * 
	 * @throws Exception
	 *             Bei allen anderen Fehlern
	 */
	public String[] ermittleOffeneVorgaenge(String jahr, UserObject userObject)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Both a missing year and a missing user are rejected before any session is opened.
		if (BasicFunktionBean.isEmpty(jahr) || userObject == null) {
			log.warn("Methodenparameter jahr (" + jahr + ") oder userObject ("
					+ userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		String[] result = null;

		// Errors while opening the session or starting the transaction are logged and rethrown
		// here, before the second try. No rollback is attempted for them.
		try {

			database.info("Beginn der Datenbank-Transaktion");

			sess = HibernateSessionFactory.getSession();

			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		try {
			result = ermittleOffeneVorgaenge(jahr, userObject, sess);

			// Both branches commit the transaction begun above. The config flag only decides
			// whether it is reached through the session or through the local trx reference.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();

			database.info("Ende der Datenbank-Transaktion");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));

			// If the rollback itself fails, that rollback exception is thrown and the original
			// HibernateException e is not rethrown.
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null)
						sess.getTransaction().rollback();
				} else {
					if (trx != null)
						trx.rollback();
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");

				throw exc;
			}

			database.info("Rollback der Datenbank-Transaktion");

			throw e;
		} catch (Exception ex) {
			database.error("Fehler: "
					+ BasicFunktionBean.getExceptionString(ex));

			// Same rollback rule as above. A failing rollback replaces ex as the exception seen by
			// the caller.
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null)
						sess.getTransaction().rollback();
				} else {
					if (trx != null)
						trx.rollback();
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");

				throw exc;
			}

			database.info("Rollback der Datenbank-Transaktion");

			throw ex;

		} finally {
			// Session schließen
			if (sess != null) {
				// An exception from close() is thrown out of finally. It replaces both a normal
				// return and any exception already on its way out.
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden ("
							+ e + ")");

					throw e;
				}
			}
		}

		log.debug("Rückgabeparameter <- " + result);
		return result;
	}

	// *************************************************************************

	/**
	 * Ermittelt offene Vorgänge aus der Tabelle e_betrst (innerhalb einer
	 * Datenbank-Transaktion)
	 * 
	 * @param jahr
	 *            Berichtjahr
	 * @param userObject
	 *            UserObject des angemeldeten Benutzers
	 * @param sess
	 *            Hibernate-Session
	 * 
	 * @return Array der offenen Vorgänge
	 * 
	 * @throws ParameterException
	 * 
	 * @throws ApplicationException
	 * 
	 * @throws HibernateException
	 *             Bei Fehlern bezüglich des Datenbankzugriffs
	 * 
	 * @throws Exception
	 *             Bei allen anderen Fehlern
	 */
	public String[] ermittleOffeneVorgaenge(String jahr, UserObject userObject,
			Session sess) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// A session is required here because this variant runs inside the caller's transaction and
		// neither commits nor closes it.
		if (BasicFunktionBean.isEmpty(jahr) || userObject == null || sess == null) {
			log.warn("Methodenparameter jahr (" + jahr + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		Criteria criteria = null;

		String[] result = null;

		try {
			log.debug("Daten aus Tabelle 'e_betrst' mit jahr " + jahr
					+ " werden geladen");

			criteria = sess.createCriteria(EBetrstObject.class);

			// Berechtigungen für Criteria setzen
			criteria = SQLBerechtigungBean.whereE_BetrstDaten(criteria,
					userObject);

			// e_betrst-Daten bis einschließlich zum Berichtsjahr und mit
			// Status 01 berücksichtigen
			criteria.add(Restrictions.le("jahr", jahr));
			// jahr is a String, so le compares text in the database, not numbers. For four-digit
			// years such as "2009" <= "2010" the text order matches the numeric order. Only rows
			// whose bearb equals "01" are counted.
			criteria.add(Restrictions.eq("bearb", "01"));

			// ProjectionList für die zurückzuliefernden Daten setzen
			ProjectionList projList = Projections.projectionList();

			// Two projections are set, so every row comes back as an Object[] rather than a bare
			// value. The year read below is element 0, which holds the distinct jahr.
			projList.add(Projections.distinct(Projections.property("jahr")));

			projList.add(Projections.property("jahr"));

			criteria.setProjection(projList);

			List list = criteria.list();

			// The array is sized to the full row count. A null or empty row is skipped without
			// advancing index, so its slot stays null at the end of the array.
			result = new String[list.size()];
			int index = 0;
			for (Object queryResult : list) {
				if (queryResult != null) {
					Object[] currentRow = (Object[]) queryResult;
					if (!ArrayUtils.isEmpty(currentRow)) {
						result[index++] = (String) currentRow[0];
					}
				}
			}
		} catch (HibernateException e) {

			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));

			throw e;
		} catch (Exception ex) {

			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			throw ex;
		}

		log.debug("Rückgabeparameter <- " + result);
		return result;
	}
	
	/**
	 * Kennzeichnet die Anlagendaten des Vorgangs als Ausnahme Par. 6
	 * 
	 * @param refkey
	 *            				INTKEY des Datensatzes
	 * @param userObject
	 *            				UserObject des angemeldeten Benutzers
	 * @param messages			MessageResources für den Bemerkungstext
	 * 
	 * @throws HibernateException
	 *             				Bei Fehlern bezüglich des Datenbankzugriffs
	 * @throws ParameterException
	 * @throws Exception
	 * 
	 */
	public void kennzeichneAusnahmeParagraph6 (Long refkey, UserObject userObject, MessageResources messages)
			throws HibernateException, ParameterException, Exception {

		// Betriebsdaten holen
		EBetrstObject ebetrieb = loadEintrag(refkey, userObject);
		
		// Nothing is changed when no e_betrst row is loaded for refkey. The installations are
		// marked before the status is set and the record is saved.
		if (ebetrieb != null) {
			EAnlageBean eAnlageBean = new EAnlageBean();

			// Anlagen holen
			EAnlageObject[] anlagen = eAnlageBean.loadEintraege(refkey);

			// Anlagen des Vorgangs als 'Ausnahme Par. 6' kennzeichnen
			eAnlageBean.kennzeichneAusnahmeParagraph6(anlagen, userObject);
			
			// Status des Betriebs auf '04' setzen
			ebetrieb.setBearb("04");
			
			// Abgabedaten zurücksetzen und Bemerkung mit dem aktuellen Datum ergänzen
			ebetrieb.setAbgabe(null);
			ebetrieb.setAbgabel(null);
			// New remark text is appended to any existing remark, separated by a CRLF line break.
			// An empty remark starts fresh.
			String bbemerk = ebetrieb.getBbemerk();
			if (BasicFunktionBean.isEmpty(bbemerk))
				bbemerk = "";
			else 
				bbemerk += "\r\n";
			// The date is formatted as two-digit day, two-digit month and four-digit year,
			// separated by dots. It is passed as the argument of the message text.
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
			String date = sdf.format(new Date());
			// Bemerkungstext aus den MessageResources
			bbemerk += messages.getMessage("status.bemerk.kennzeichneParagraph6", date);
			ebetrieb.setBbemerk(bbemerk);
			
			//  Speichern der Betriebsdaten
			saveEintrag(ebetrieb, userObject, new RechteBean(), false, true);
		}
	}
	
	/**
	 * Kennzeichnet die Anlagendaten des Vorgangs als außer Betrieb
	 * 
	 * @param refkey
	 *            				INTKEY des Datensatzes
	 * @param userObject
	 *            				UserObject des angemeldeten Benutzers
	 * @param messages			MessageResources für den Bemerkungstext
	 * 
	 * @throws HibernateException
	 *             				Bei Fehlern bezüglich des Datenbankzugriffs
	 * @throws ParameterException
	 * @throws Exception
	 * 
	 */
	public void kennzeichneAusserBetrieb (Long refkey, UserObject userObject, MessageResources messages)
			throws HibernateException, ParameterException, Exception {

		// Betriebsdaten holen
		EBetrstObject ebetrieb = loadEintrag(refkey, userObject);
		
		// Same sequence as kennzeichneAusnahmeParagraph6, using the 'außer Betrieb' marking and
		// its own message key.
		if (ebetrieb != null) {
			EAnlageBean eAnlageBean = new EAnlageBean();

			// Anlagen holen
			EAnlageObject[] anlagen = eAnlageBean.loadEintraege(refkey);

			// Anlagen des Vorgangs als 'außer Betrieb' kennzeichnen
			eAnlageBean.kennzeichneAusserBetrieb(anlagen, userObject);
			
			// Status des Betriebs auf '04' setzen
			ebetrieb.setBearb("04");
			
			// Abgabedaten zurücksetzen und Bemerkung mit dem aktuellen Datum ergänzen
			ebetrieb.setAbgabe(null);
			ebetrieb.setAbgabel(null);
			// Remark handling matches kennzeichneAusnahmeParagraph6: append with CRLF, or start
			// fresh when empty.
			String bbemerk = ebetrieb.getBbemerk();
			if (BasicFunktionBean.isEmpty(bbemerk))
				bbemerk = "";
			else 
				bbemerk += "\r\n";
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
			String date = sdf.format(new Date());
			// Bemerkungstext aus den MessageResources
			bbemerk += messages.getMessage("status.bemerk.kennzeichneAusserBetrieb", date);
			ebetrieb.setBbemerk(bbemerk);
			
			//  Speichern der Betriebsdaten
			saveEintrag(ebetrieb, userObject, new RechteBean(), false, true);
		}
	}

	// *************************************************************************

	public EBetrstObject loadTestRef(SArbObject item, UserObject userObject,
			Session sess) throws ParameterException, HibernateException,
			Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> SArbObject: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		EAnlageBean eAnlageBean = new EAnlageBean();

		EBetrstObject itemValue = null;

		Long intkey = null;

		String where = "";

		// Nach Referenz-INTKEY suchen
		where = "refkey = " + item.getIntkey();
		// First lookup is by back-reference: an e_betrst row whose refkey already holds the intkey
		// of the s_arb item. item must not be null, since it is dereferenced here.
		intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "e_betrst",
				where, Hibernate.LONG, sess);

		// Without a back-reference, the row is matched by astnr, behnr, land and jahr instead.
		// Each value passes through changeStringNull and maskInstrSQL before it is placed inside
		// the quoted literals.
		if (intkey == null) {
			// Nach Eigenschaften der Referenz-Daten suchen
			where = "astnr = '"
					+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
							.changeStringNull(item.getAstnr())) + "'"
					+ " AND behnr = '"
					+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
							.changeStringNull(item.getBehnr())) + "'"
					+ " AND land = '"
					+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
							.changeStringNull(item.getLand())) + "'"
					+ " AND jahr = '"
					+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
							.changeStringNull(item.getJahr())) + "'";

			intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey",
					"e_betrst", where, Hibernate.LONG, sess);

			// A row found by its properties gets refkey set to the item's intkey. Later calls then
			// take the faster refkey branch.
			if (intkey != null) {
				// EBetrstObject holen
				itemValue = loadEintrag(intkey, userObject, sess);

				// Referenz-INTKEY setzen
				itemValue.setRefkey(item.getIntkey());

				// EBetrstObject updaten
				sess.update(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
					sess.flush();
				// When the session is cleared, itemValue is detached. Only fields already loaded
				// on it are read afterwards.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
					sess.clear();

				// intkey now holds the linked row's key, for the log line only.
				intkey = itemValue.getIntkey();

				log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey
						+ " mit " + itemValue.getRefkey() + " referenziert");
			}
		} else {
			// EBetrstObject anhand des ermittelten INTKEYS laden
			itemValue = loadEintrag(intkey, userObject, sess);
		}

		// Dependent references are checked only when an e_betrst row was found. With no match the
		// method returns null and touches nothing else.
		if (itemValue != null)
			eAnlageBean.testRefs(itemValue, item.getIntkey(), userObject, sess);

		if (itemValue != null)
			log.debug("Rückgabeparameter <- " + itemValue.getIntkey());
		else
			log.debug("Rückgabeparameter <- NULL");

		return itemValue;
	}

	public EBetrstObject setSArbRef(EBetrstObject itemValue,
			UserObject userObject, Session sess) throws ParameterException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> EBetrstObject: " + itemValue);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		Long intkey = null;

		String where = "";

		try {
			if (itemValue != null) {
				// Nach Referenz-INTKEY suchen
				where = "intkey = " + itemValue.getRefkey();
				// The existing refkey is kept as long as an s_arb row with that intkey exists.
				// Only when none is found is the reference rebuilt from the row's properties. A
				// null refkey yields the condition "intkey = null", which no SQL row can match.
				intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey",
						"s_arb", where, Hibernate.LONG, sess);

				if (intkey == null) {
					// Nach Eigenschaften der Referenz-Daten suchen
					where = "astnr = '"
							+ SQLBasicFunktionBean
									.maskInstrSQL(BasicFunktionBean
											.changeStringNull(itemValue
													.getAstnr())) + "'"
							+ " AND behnr = '"
							+ SQLBasicFunktionBean
									.maskInstrSQL(BasicFunktionBean
											.changeStringNull(itemValue
													.getBehnr())) + "'"
							+ " AND land = '"
							+ SQLBasicFunktionBean
									.maskInstrSQL(BasicFunktionBean
											.changeStringNull(itemValue
													.getLand())) + "'"
							+ " AND jahr = '"
							+ SQLBasicFunktionBean
									.maskInstrSQL(BasicFunktionBean
											.changeStringNull(itemValue
													.getJahr())) + "'";

					intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey",
							"s_arb", where, Hibernate.LONG, sess);

					// If no matching s_arb row exists, refkey is set to null. The row is updated
					// in both cases.
					if (intkey != null) {
						// EBetrstObject mit Referenz-INTKEY verknüpfen
						itemValue.setRefkey(intkey);
					} else {
						// Ansonsten Referenz-INTKEY auf NULL setzen
						itemValue.setRefkey(null);
					}

					// EBetrstObject updaten
					sess.update(itemValue);

					if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
						sess.flush();
					if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
						sess.clear();

					// The key is reread from the updated object so the log names the e_betrst row,
					// not the s_arb key.
					intkey = itemValue.getIntkey();

					log.info("Daten in Tabelle 'e_betrst' mit intkey "
							+ intkey + " mit " + itemValue.getRefkey()
							+ " referenziert");
				}
			}
		} catch (HibernateException e) {

			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));

			throw e;
		} catch (Exception ex) {

			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			throw ex;
		}

		if (itemValue != null)
			log.debug("Rückgabeparameter <- " + itemValue.getIntkey());
		else
			log.debug("Rückgabeparameter <- NULL");

		return itemValue;
	}
	
	// ************************************************************************

	/**
	 * Ermittelt den übergeordneten Datensatz (e_betrst) zu den Emissionen
	 * 
	 * @param itemValue
	 *            EEmisObject mit den zugehörigen Daten
	 * 
	 * @param sess
	 *            Hibernate-Session
	 * 
	 * @return INTKEY des übergeordneten Datensatzes
	 * 
	 * @throws HibernateException
	 *             Bei Fehlern bezüglich des Datenbankzugriffs
	 * 
	 * @throws ParameterException
	 * 
	 * @throws Exception
	 */
	public Long getBetrstKeyOf(EEmisObject itemValue, Session sess)
			throws HibernateException, ParameterException, Exception {
		// Path up the hierarchy: the emission's refkey points to e_ev, e_ev.refkey points to
		// e_anlage, and e_anlage.refkey is the e_betrst intkey. A null or non-positive key at any
		// step gives null.
		Long eevKey = itemValue.getRefkey();
		Long eAnlageIntkey = null;
		if (eevKey != null && eevKey > 0) {
			// E_EV ermitteln
			eAnlageIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey",
					"e_ev", "intkey=" + eevKey, Hibernate.LONG, sess);

			if (eAnlageIntkey != null && eAnlageIntkey > 0) {
				// E_Anlage ermitteln
				return (Long) SQLBasicFunktionBean.findDBValue("refkey",
						"e_anlage", "intkey=" + eAnlageIntkey, Hibernate.LONG,
						sess);
			}
		}
		return null;
	}

	// ************************************************************************

	/**
	 * Ermittelt den übergeordneten Datensatz (e_betrst) zu einem EAnObject
	 * 
	 * @param itemValue
	 *            EAnObject mit den zugehörigen Daten
	 * 
	 * @param sess
	 *            Hibernate-Session
	 * 
	 * @return INTKEY des übergeordneten Datensatzes
	 * 
	 * @throws HibernateException
	 *             Bei Fehlern bezüglich des Datenbankzugriffs
	 * 
	 * @throws ParameterException
	 * 
	 * @throws Exception
	 */
	public Long getBetrstKeyOf(EAnObject itemValue, Session sess)
			throws HibernateException, ParameterException, Exception {
		// The refkey of an EAnObject is an e_anlage intkey, so one lookup reaches e_betrst. A null
		// or non-positive key gives null.
		Long eAnlageIntkey = itemValue.getRefkey();
		if (eAnlageIntkey != null && eAnlageIntkey > 0) {
			return (Long) SQLBasicFunktionBean.findDBValue("refkey",
					"e_anlage", "intkey=" + eAnlageIntkey, Hibernate.LONG, sess);
		}
		return null;
	}

	// ************************************************************************

	/**
	 * Ermittelt den übergeordneten Datensatz (e_betrst) zu einem EBrennObject
	 * (über e_ghs und e_anlage)
	 * 
	 * @param itemValue
	 *            EBrennObject mit den zugehörigen Daten
	 * 
	 * @param sess
	 *            Hibernate-Session
	 * 
	 * @return INTKEY des übergeordneten Datensatzes
	 * 
	 * @throws HibernateException
	 *             Bei Fehlern bezüglich des Datenbankzugriffs
	 * 
	 * @throws ParameterException
	 * 
	 * @throws Exception
	 */
	public Long getBetrstKeyOf(EBrennObject itemValue, Session sess)
			throws HibernateException, ParameterException, Exception {
		// eghsKey is not checked before the query. A null value produces the condition
		// "intkey=null". A missing e_ghs parent or a non-positive e_anlage key gives null.
		Long eghsKey = itemValue.getRefkey();
		Long eAnlageIntkey = null;
		eAnlageIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey",
				"e_ghs", "intkey=" + eghsKey, Hibernate.LONG, sess);

		if (eAnlageIntkey != null && eAnlageIntkey > 0) {
			// E_Anlage ermitteln
			return (Long) SQLBasicFunktionBean.findDBValue("refkey",
					"e_anlage", "intkey=" + eAnlageIntkey, Hibernate.LONG,
					sess);
		}
		return null;
	}

	// ************************************************************************

	/**
	 * Ermittelt den übergeordneten Datensatz (e_betrst) zu einem ETierObject
	 * (über e_ghs und e_anlage)
	 * 
	 * @param itemValue
	 *            ETierObject mit den zugehörigen Daten
	 * 
	 * @param sess
	 *            Hibernate-Session         
	 * 
	 * @return INTKEY des übergeordneten Datensatzes
	 * 
	 * @throws HibernateException
	 *             Bei Fehlern bezüglich des Datenbankzugriffs
	 * 
	 * @throws ParameterException
	 * 
	 * @throws Exception
	 */
	public Long getBetrstKeyOf(ETierObject itemValue, Session sess)
			throws HibernateException, ParameterException, Exception {
		// Same e_ghs → e_anlage → e_betrst path as for EBrennObject.
		Long eghsKey = itemValue.getRefkey();
		Long eAnlageIntkey = null;
		eAnlageIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey",
				"e_ghs", "intkey=" + eghsKey, Hibernate.LONG, sess);

		if (eAnlageIntkey != null && eAnlageIntkey > 0) {
			// E_Anlage ermitteln
			return (Long) SQLBasicFunktionBean.findDBValue("refkey",
					"e_anlage", "intkey=" + eAnlageIntkey, Hibernate.LONG,
					sess);
		}
		return null;
	}

	// ************************************************************************

	/**
	 * Ermittelt den übergeordneten Datensatz (e_betrst) zu den EVs
	 * 
	 * @param itemValue
	 *            EEvObject mit den zugehörigen Daten
	 * 
	 * @param sess
	 *            Hibernate-Session
	 * 
	 * @return INTKEY des übergeordneten Datensatzes
	 * 
	 * @throws HibernateException
	 *             Bei Fehlern bezüglich des Datenbankzugriffs
	 * 
	 * @throws ParameterException
	 * 
	 * @throws Exception
	 */
	public Long getBetrstKeyOf(EEvObject itemValue, Session sess)
			throws HibernateException, ParameterException, Exception {
		// The refkey of an EEvObject is an e_anlage intkey, so one lookup of e_anlage.refkey gives
		// the e_betrst key.
		Long eAnlageIntkey = itemValue.getRefkey();
		if (eAnlageIntkey != null && eAnlageIntkey > 0) {
			return (Long) SQLBasicFunktionBean.findDBValue("refkey",
					"e_anlage", "intkey=" + eAnlageIntkey, Hibernate.LONG, sess);
		}
		return null;
	}
}
