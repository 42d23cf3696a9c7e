package de.renrorel.bube.business;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;
import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Service for rows of table 'p_betrieb'. Every method that takes a Session works in the caller's
 * session and never commits, so the caller owns the transaction. Only copyJahrEintrag without a
 * session opens and closes its own.
 */
public class PBetriebBean extends AbstractBean<PBetriebObject, Long> implements Serializable {

	private static final Logger log = Logger.getLogger(PBetriebBean.class);
	private static final Logger database = Logger.getLogger("database");






	/**
	 * Sets pruefdb to the current time when set is true, or clears it when set is false. intkey
	 * must be non-null and at least 0; userObject, rechteBean and sess must be non-null, or a
	 * ParameterException is thrown.
	 */
	public void savePruefDatum(final Long intkey, final boolean set, final UserObject userObject, final RechteBean rechteBean, final Session sess) throws ParameterException,
																			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> set: " + set);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey != null && intkey.longValue() >= 0 && userObject != null && rechteBean != null && sess != null) {
			PBetriebObject itemValue = null;
			final Date datum = new Date();
			try {
				log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");

				itemValue = loadEintrag(intkey, userObject, sess);
				if (itemValue == null) {
					log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + intkey
							+ " nicht oder nicht mehr vorhanden");
				}

				final int benutzGr = userObject.getBenutzgr().intValue();

				// Stamping needs all of these: right "RW" on page 'p_betrieb' with "03", bearb
				// "03", and user group 4, 6 or 8. If any of them fails, pruefdb stays unchanged,
				// but the row is still updated.
				if (set && "RW".equals(rechteBean.getRechtBySeite("p_betrieb", true, "03")) && itemValue.getBearb().equals("03")
						&& (4 == benutzGr || 6 == benutzGr || 8 == benutzGr)) {
					itemValue.setPruefdb(datum);
				} else if (!set) {
					itemValue.setPruefdb(null);
				}

				sess.update(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}

				// Clearing detaches itemValue and every other object loaded in the caller's
				// session.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}

				log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
			} catch (final HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (final Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

				throw ex;
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + "), rechteBean ("
					+ rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
	}




	/**
	 * Marks the row as "J" in geheimk and "N" in the other secrecy flags, and clears geheimd. The
	 * dependent tables and the 'p_betrieb' entries of ZGeheimkBean are changed in the same
	 * session, so a rollback by the caller undoes all of them together.
	 */
	public void setGeheimk(final Long intkey, final UserObject userObject, final Session sess) throws ParameterException,
																			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey != null && intkey.longValue() >= 0 && userObject != null && sess != null) {
			final ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
			final PTaetBean pTaetBean = new PTaetBean();
			final PFreisBean pFreisBean = new PFreisBean();
			final PVabfBean pVabfBean = new PVabfBean();
			final PVabwBean pVabwBean = new PVabwBean();
			PBetriebObject itemValue = null;
			final Date datum = new Date();

			try {
				log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");

				itemValue = loadEintrag(intkey, userObject, sess);
				// These four updates run before the null check below.
				pFreisBean.setGeheimks(intkey, userObject, sess);
				pTaetBean.setGeheimks(intkey, userObject, sess);
				pVabfBean.setGeheimks(intkey, userObject, sess);
				pVabwBean.setGeheimks(intkey, userObject, sess);

				if (itemValue == null) {
					log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + intkey
							+ " nicht oder nicht mehr vorhanden");
				}

				// Only geheimk is set to "J"; every other secrecy flag is set to "N".
				itemValue.setBgeheim("N");
				itemValue.setGeheimk("J");
				itemValue.setGeheimpd("N");
				itemValue.setGeheimge("N");
				itemValue.setGeheimbg("N");
				itemValue.setGeheimd(null);

				itemValue.setAenddat(datum);

				// laenddat is stamped only when bearb is "01"; aenddat is stamped always.
				if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && "01".equals(itemValue.getBearb())) {
					itemValue.setLaenddat(datum);
				}

				sess.update(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}

				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}

				// Runs after the update and any flush, within the same session and transaction.
				zgeheimkBean.deleteEintraege("p_betrieb", intkey, sess);

				log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
			} catch (final HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (final Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

				throw ex;
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess ("
					+ sess + ") nicht korrekt");
		}
	}




	/**
	 * Copies selected fields from item onto the stored row with the same intkey; item itself is
	 * never saved. typ must be non-empty.
	 */
	public void savePruefEintrag(final PBetriebObject item, final UserObject userObject, final RechteBean rechteBean, final boolean checkRechte, final boolean saveDisableFields, final String typ, final Session sess)
																			throws ParameterException, ApplicationException,
																			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> typ: " + typ);
		log.debug("Methodenparameter -> sess: " + sess);

		if (item != null && userObject != null && rechteBean != null
				&& !BasicFunktionBean.isEmpty(typ) && sess != null) {
			PBetriebObject itemValue = null;
			final Date datum = new Date();
			try {
				log.info("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " werden gespeichert");

				itemValue = loadEintrag(item.getIntkey(), userObject, sess);
				if (itemValue == null) {
					log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey()
							+ " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey()
							+ " nicht oder nicht mehr vorhanden");
				}

				// pruefdb is taken from item, even null, only when saveDisableFields is set.
				if (saveDisableFields) {
					itemValue.setPruefdb(item.getPruefdb());
				}
				// aenddat is stamped even if no other field changes, for example when typ is
				// neither "03" nor "04".
				itemValue.setAenddat(datum);

				// With checkRechte false, rights are not consulted. Otherwise page
				// 'p_betrieb_gruen' must give "RW".
				if (!checkRechte || (checkRechte  && "RW".equals(rechteBean.getRechtBySeite("p_betrieb_gruen", false, null)))) {
					// typ "04" copies pruefw and typ "03" copies pruefa; other values copy
					// neither.
					if ("04".equals(typ)) {
						itemValue.setPruefw(item.getPruefw());
					}
					if ("03".equals(typ)) {
						itemValue.setPruefa(item.getPruefa());
					}
				}

				sess.update(itemValue);

				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}

				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}

				log.info("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
			} catch (final HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (final Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

				throw ex;
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean
					+ "), typ (" + typ + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean ("
					+ rechteBean + "), typ (" + typ + ") oder sess (" + sess + ") nicht korrekt");
		}
	}




	/**
	 * Resets the chosen check states of one row. For users outside groups 9 and 10 it loads
	 * nothing, saves nothing and throws nothing.
	 */
	public void resetPruefstatus(final Long intkey, final boolean resetPruefG, final boolean resetPruefL, final boolean resetPruefB, final boolean resetPruefW, final boolean resetPruefA, final UserObject userObject, final Session sess, final boolean isDeletionMode) throws ParameterException,
																			ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);

		log.debug("Methodenparameter -> resetPruefG: " + resetPruefG);
		log.debug("Methodenparameter -> resetPruefL: " + resetPruefL);
		log.debug("Methodenparameter -> resetPruefB: " + resetPruefB);
		log.debug("Methodenparameter -> resetPruefW: " + resetPruefW);
		log.debug("Methodenparameter -> resetPruefA: " + resetPruefA);

		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		log.debug("Methodenparameter -> isDeletionMode: " + isDeletionMode);

		if (intkey != null && intkey.longValue() >= 0 && userObject != null && sess != null) {
			PBetriebObject itemValue = null;
			try {

				// Other user groups return silently, without an exception.
				if (isBetrieb(userObject)) {
					log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");

					itemValue = loadEintrag(intkey, userObject, sess);
					if (itemValue == null) {
						log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
						throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + intkey
								+ " nicht oder nicht mehr vorhanden");
					}

					// G follows its own rule in resetPruefstatusG; L, B, W and A are set to "01"
					// without regard to their current value.
					if (resetPruefG) {
						resetPruefstatusG(itemValue, userObject, isDeletionMode);
					}

					if (resetPruefL) {
						itemValue.setPruefl("01");
					}

					if (resetPruefB) {
						itemValue.setPruefb("01");
					}

					if (resetPruefW) {
						itemValue.setPruefw("01");
					}

					if (resetPruefA) {
						itemValue.setPruefa("01");
					}

					sess.update(itemValue);

					if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
						sess.flush();
					}

					if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
						sess.clear();
					}

					log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
				}
			} catch (final HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (final Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

				throw ex;
			}
			log.debug("Methodenende");
		} else {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess ("
					+ sess + ") nicht korrekt");
		}
	}

	/**
	 * 
	 * G zurücksetzen
	 * @param itemValue
	 * @param userObject
	 * @param isDeletionMode
	 */
	private void resetPruefstatusG(final PBetriebObject itemValue, final UserObject userObject, final boolean isDeletionMode) {
		// Repeats the group check, so the helper changes nothing for other users even when called
		// on its own.
		if (!isBetrieb(userObject)) {
			return;
		}

		// In deletion mode only a set value other than "01" becomes "02". For example, "03"
		// becomes "02", while null and "01" stay as they are. Outside deletion mode G always
		// becomes "02".
		if (isDeletionMode) {
			if (itemValue.getPruefg() != null && !"01".equals(itemValue.getPruefg())) {
				itemValue.setPruefg("02");
			}
		} else {
			itemValue.setPruefg("02");
		}
	}


	/**
	 * Prüft, ob der Benutzer der Benutzergruppe 9 oder 10 angehört.
	 *
	 * @param userObject
	 * @return true für Benutzergruppe 9 oder 10
	 */
	private boolean isBetrieb(final UserObject userObject) {
		// A missing user group counts as not belonging to 9 or 10.
		return userObject.getBenutzgr() != null
				&& (9 == userObject.getBenutzgr().intValue() || 10 == userObject.getBenutzgr().intValue());
	}




	/**
	 * Copies every entry of year jahr to newJahr and returns the status from copyEintraege. It
	 * returns 0 when the year has no entries.
	 */
	public int copyJahrEintraege(final String jahr, final String newJahr, final UserObject userObject,
			final RechteBean rechteBean,
			final boolean checkRechte, final boolean saveDisableFields, final boolean setDefaultBearb,
			final boolean setSpecialBearb, final Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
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

		if (!BasicFunktionBean.isEmpty(jahr) && !BasicFunktionBean.isEmpty(newJahr) && userObject != null
				&& rechteBean != null && sess != null) {
			final Vector<Long> vec = new Vector<Long>(1, 1);
			PBetriebObject[] item = null;
			Long[] intkeys = null;
			int iStatus = 0;
			try {
				item = loadEintraege(jahr, userObject, sess);

				if (item != null) {
					for (int i = 0; i < item.length; i++) {
						// Entries or keys that are null are skipped instead of failing the copy.
						if (item[i] != null && item[i].getIntkey() != null) {
							vec.add(item[i].getIntkey());
						}
					}

					if (vec != null && vec.size() > 0) {
						intkeys = vec.toArray(new Long[vec.size()]);
					} else {
						intkeys = null;
					}
				}

				// When no key is collected, copyEintraege is not called and 0 is returned.
				if (intkeys != null) {
					iStatus = copyEintraege(intkeys, newJahr, userObject, rechteBean,
							checkRechte,
							saveDisableFields, setDefaultBearb, setSpecialBearb, false, true, sess);
				}
			} catch (final HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (final Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

				throw ex;
			}
			log.debug("Rückgabeparameter <- " + iStatus);
			return iStatus;
		} else {
			log.warn("Methodenparameter jahr (" + jahr + "), newJahr (" + newJahr + "), userObject (" + userObject
					+ "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + "), newJahr (" + newJahr + "), userObject ("
					+ userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
	}




	/**
	 * Transactional wrapper: opens its own session and transaction, delegates to the overload
	 * taking a Session, commits, and rolls back on any exception. pBetriebIntkey is passed on
	 * without a check here.
	 */
	public int copyJahrEintrag(final String jahr, final String newJahr, final Long pBetriebIntkey, final UserObject userObject,
			final RechteBean rechteBean,
			final boolean checkRechte, final boolean saveDisableFields, final boolean setDefaultBearb,
			final boolean setSpecialBearb) throws ParameterException, ApplicationException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr " + jahr);
		log.debug("Methodenparameter -> newJahr " + newJahr);
		log.debug("Methodenparameter -> pBetriebIntkey: " + pBetriebIntkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
		log.debug("Methodenparameter -> setSpecialBearb: " + setSpecialBearb);

		if (!BasicFunktionBean.isEmpty(jahr) && !BasicFunktionBean.isEmpty(newJahr) && userObject != null
				&& rechteBean != null) {
			Session sess = null;
			Transaction trx = null;
			int iStatus = 0;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// This session belongs to this method and is closed in the finally block below.
				sess = HibernateSessionFactory.getSession();

				trx = sess.beginTransaction();
			} catch (final HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (final Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				iStatus = copyJahrEintrag(jahr, newJahr, pBetriebIntkey, userObject, rechteBean,
						checkRechte, saveDisableFields, setDefaultBearb, setSpecialBearb, sess);

				// A config flag decides whether to commit through the session's current
				// transaction or through the handle from beginTransaction. Rollback below follows
				// the same choice.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}

				database.info("Ende der Datenbank-Transaktion");
			} catch (final HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (final Exception exc) {
					// If the rollback fails, its exception is thrown instead of the original one,
					// which is only logged.
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (final Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (final Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				// A failure while closing is thrown from the finally block and replaces both a
				// pending exception and the return value.
				if (sess != null) {
					try {
						sess.close();
					} catch (final Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			log.debug("Rückgabeparameter <- " + iStatus);
			return iStatus;
		} else {
			log.warn("Methodenparameter jahr (" + jahr + "), newJahr (" + newJahr + "), userObject (" + userObject
					+ ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + "), newJahr (" + newJahr + "), userObject ("
					+ userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
	}

}
