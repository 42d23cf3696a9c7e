/*
 * Stores, loads, deletes and checks rows of the g_brenn table through Hibernate. Each row belongs
 * to a parent via refkey and is identified by intkey. Most methods work on a Session owned by the
 * caller and neither commit nor close it. Only the six-argument addEintrag opens its own session
 * and transaction, delegates to the session variant, and then commits or rolls back. Deletions
 * first call GBrennSBean.deleteEintragRef for a row's intkey and only then remove the row.
 * Checking runs through pruefeEintraege, which loads the criteria into the shared qry field and
 * calls pruefeEintrag per row; messages and counts accumulate in one PruefObject, which is also
 * handed to GBrennSBean.pruefeEintrag for each row's linked record.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.GBrennObject;
import de.renrorel.bube.object.GBrennPojo;
import de.renrorel.bube.object.GBrennSObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/** Klasse GBrennBean.
 *
 */
public class GBrennBean implements Serializable {

	/** Serial. */
	private static final long serialVersionUID = -5551136416140786828L;
	
	/** Logger. */
	private static final Logger log = Logger.getLogger(GBrennBean.class);
	/**
	 * Second logger under the fixed name "database". Transaction starts, ends, rollbacks and
	 * Hibernate errors go here, while parameter traces and general errors go to log.
	 */
	private static final Logger database = Logger.getLogger("database");

	/** Beanname. */
	public static final String CLASS_KEY = "GBrennBean";
	
	/** Tabelle, mit welcher die Bean arbeitet. */
	public static final String DATATABLE = "g_brenn";
	
	/** Prüfkriterien des Moduls. */
	private ZPruefObject[] qry = null;
	
	/** Eintrag hinzufügen.
	 * 
	 * @param item Daten, welche hinzugefügt werden sollen.
	 * @param userObject Nutzer, welcher die Methode aufruft.
	 * @param rechteBean Rechte des Nutzers.
	 * @param checkRechte Rechte prüfen?
	 * @param saveDisableFields Disable-Felder speichern?
	 * @param setDefaultBearb Prüfung, ob durchsetzen von Defaultbearbeitern nötig.
	 * @return Schlüsselfeld (intkey, Long).
	 * @throws ParameterException Fehlerhafte Parameter.
	 * @throws HibernateException Datenbankfehler bzw. Hibernate-Fehler.
	 * @throws Exception Serverfehler.
	 */
	public Long addEintrag(GBrennObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields, boolean setDefaultBearb) 
			throws ParameterException, HibernateException, Exception {
		// Variant that owns its transaction: it opens a session, begins a transaction, delegates
		// to the eight-argument addEintrag with isImport false, and commits, so the caller needs
		// no session of its own.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
		// All three references are required; the boolean flags are only passed on to the delegate.
		if (item == null || userObject == null || rechteBean == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		} else {		
			Session sess = null;
			Transaction trx = null;
			Long intkey = null;
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// The session comes from HibernateSessionFactory and is closed in the finally
				// block of the second try, so the returned key is all that outlives the call.
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			try {
				intkey = addEintrag(item, userObject, rechteBean, checkRechte, saveDisableFields, false, setDefaultBearb, sess);
				// Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION chooses between committing
				// through the session's current transaction and through the trx handle kept from
				// beginTransaction; the same switch governs both rollback paths below.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// Rollback is attempted before rethrowing; if the rollback itself fails, the
				// rollback exception is thrown in place of the original Hibernate error.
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
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				// After a successful rollback the original exception is rethrown, so a failed
				// insert surfaces as an exception rather than as a null key.
				throw e;
			} catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// Same rollback handling for non-Hibernate failures, for example a
				// ParameterException raised by the delegate.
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
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				// The session is closed whether the commit succeeded or not; an exception from
				// close propagates and replaces any exception already in flight.
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;
		}
	}
	
	/** Eintrag hinzufügen.
	 * 
	 * @param item Daten, welche hinzugefügt werden sollen.
	 * @param userObject Nutzer, welcher die Methode aufruft.
	 * @param rechteBean Rechte des Nutzers.
	 * @param checkRechte Rechte prüfen?
	 * @param saveDisableFields Disable-Felder speichern?
	 * @param isImport Import?
	 * @param setDefaultBearb Prüfung, ob durchsetzen von Defaultbearbeitern nötig.
	 * @param sess Session, mit welcher gearbeitet wird.
	 * @return Schlüsselfeld (intkey, Long).
	 * @throws ParameterException Fehlerhafte Parameter.
	 * @throws HibernateException Datenbankfehler bzw. Hibernate-Fehler.
	 * @throws Exception Serverfehler.
	 */
	public Long addEintrag(GBrennObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields, boolean isImport, boolean setDefaultBearb, Session sess) 
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> isImport: " + isImport);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
		log.debug("Methodenparameter -> sess: " + sess);
		// Unlike the outer variant, this one also requires a session. It only saves and never
		// commits, so the caller's transaction decides whether the row persists.
		if (item == null || userObject == null || rechteBean == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		} else {
			// A fresh entity is filled instead of saving item itself, so only refkey, brkatnr,
			// brstoffnr and engeins are taken over; any intkey set on item is ignored.
			GBrennObject itemValue = new GBrennObject();
			Long intkey = null;
			try {
				log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
				itemValue.setRefkey(item.getRefkey());
				itemValue.setBrkatnr(item.getBrkatnr());
				itemValue.setBrstoffnr(item.getBrstoffnr());
				itemValue.setEngeins(item.getEngeins());
				sess.save(itemValue);
					// The flags decide whether the insert is pushed to the database at once and
					// whether the session cache is emptied afterwards; clearing detaches
					// itemValue.
					if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
						sess.flush();
					}
					if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
						sess.clear();
					}
				// save has already assigned the identifier to itemValue, so the key can still be
				// read from the object after clear detached it.
				intkey = itemValue.getIntkey();
				log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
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
	}

	/** Loads the data of an entry.
	 * @param intkey Indexfield.
	 * @param sess Session used.
	 * @return Data requested.
	 * @throws ParameterException Parameterexception.
	 * @throws ApplicationException Applicationexception.
	 * @throws HibernateException Hibernateexception.
	 * @throws Exception Exception.
	 */
	public GBrennObject loadEintrag(Long intkey, Session sess) 
			throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> sess: " + sess);
		// Zero passes this check and is looked up like any other key; only null or negative keys
		// are rejected.
		if (intkey == null || intkey < 0 || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder sess (" + sess + ") nicht korrekt");
		} else {		
			Criteria criteria = null;
			GBrennObject item = null;
			try {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden geladen");
				criteria = sess.createCriteria(GBrennObject.class);
				// idEq restricts on the mapped identifier, so at most one row matches and
				// uniqueResult returns it or null.
				criteria.add(Restrictions.idEq(intkey));
				item = (GBrennObject) criteria.uniqueResult();
				// A missing row becomes an ApplicationException rather than a null return, so
				// deleteEintrag and addEintraege can use the result without a null test.
				if (item != null && intkey.equals(item.getIntkey())) {
					log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich geladen");
				} else {
					log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden");
				}
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			log.debug("Rückgabeparameter <- " + item);
			return item;
		}
	}
	
	/** Loads all entry records with the Key refkey.
	 * @param refkey Indexfield.
	 * @param sess Session used.
	 * @return Data records requested.
	 * @throws ParameterException Parameterexception.
	 * @throws ApplicationException Applicationexception.
	 * @throws HibernateException Hibernateexception.
	 * @throws Exception Exception.
	 */
	public GBrennObject[] loadEintraege(Long refkey, Session sess) 
			throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);
		if (refkey == null || refkey < 0 || sess == null) {
			log.warn("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		} else {
			Criteria criteria = null;
			List result = null;
			GBrennObject[] list = null;
			try {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " werden geladen");
				criteria = sess.createCriteria(GBrennObject.class);
				criteria.add(Restrictions.eq("refkey", refkey));
				// Rows come back sorted by intkey ascending, so deleting and checking handle the
				// lowest key first.
				criteria.addOrder(Order.asc("intkey"));
				result = criteria.list();
				// Hibernate returns an empty list when nothing matches, which gives an empty array
				// here rather than null.
				if (result != null) {
					list = (GBrennObject[]) result.toArray(new GBrennObject[result.size()]);
				}
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " erfolgreich geladen");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			log.debug("Rückgabeparameter <- " + list);
			return list;
		}
	}

	/** Deletes an entry.
	 * @param intkey Indexfield.
	 * @param sess Session used.
	 * @throws ParameterException Parameterexception.
	 * @throws ApplicationException Applicationexception.
	 * @throws HibernateException Hibernateexception.
	 * @throws Exception Exception.
	 */
	public void deleteEintrag(Long intkey, Session sess) 
			throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> sess: " + sess);
		if (intkey == null || intkey < 0 || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder sess (" + sess + ") nicht korrekt");
		} else {		
			GBrennObject itemValue = null;
			// Dependent records for this intkey are removed through GBrennSBean before the row
			// itself, with false passed as the third argument.
			GBrennSBean gbrennSBean = new GBrennSBean();
			try {
				gbrennSBean.deleteEintragRef(intkey, sess, false);
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gelöscht");
				// The row is loaded only after the dependent deletion, so a missing row raises the
				// ApplicationException after deleteEintragRef has already run; the caller's
				// transaction must be rolled back to undo that.
				itemValue = loadEintrag(intkey, sess);
				sess.delete(itemValue);
					// With flush enabled, each delete reaches the database immediately inside the
					// open transaction.
					if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
						sess.flush();
					}
					if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
						sess.clear();
					}
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich gelöscht");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			log.debug("Methodenende");
			return;
		}
	}
	
	/** Deletes all entries with the key refkey.
	 * @param refkey Indexfield.
	 * @param sess Session used.
	 * @throws ParameterException Parameterexception.
	 * @throws ApplicationException Applicationexception.
	 * @throws HibernateException Hibernateexception.
	 * @throws Exception Exception.
	 */
	public void deleteEintraege(Long refkey, Session sess) 
			throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);
		if (refkey == null || refkey < 0 || sess == null) {
			log.warn("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		} else {
			GBrennObject[] list = null;
			GBrennSBean gbrennSBean = new GBrennSBean();
			try {
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " werden gelöscht");
				// Uses the same order as deleteEintrag, dependents first and then the row, but the
				// rows come from one query by refkey instead of a lookup per key.
				list = loadEintraege(refkey, sess);
				if (list != null) {
					for (int i = 0; i < list.length; i++) {
						if (list[i] != null) {
							gbrennSBean.deleteEintragRef(list[i].getIntkey(), sess, false);
							sess.delete(list[i]);
								if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
									sess.flush();
								}
								if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
									sess.clear();
								}
						}
					}
				}
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " erfolgreich gelöscht");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			log.debug("Methodenende");
			return;
		}
	}

	/** Fügt eine Liste von Daten in der Datenbank hinzu.
	 * 
	 * @param refkey Indexfeld
	 * @param list Liste der Daten, welche hinzugefügt werden sollen.
	 * @param saveDisableFields Disable-Felder speichern?
	 * @param sess Session, mit welcher gearbeitet wird.
	 * @throws ParameterException Fehlerhafte Parameter.
	 * @throws HibernateException Datenbankfehler / Hibernate-Fehler.
	 * @throws Exception Serverfehler.
	 */
	public void addEintraege(Long refkey, List<GBrennPojo> list, boolean saveDisableFields, Session sess)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		// refkey is only checked for null here, not for a negative value as in the load and delete
		// methods. A null list is accepted and changes nothing.
		if (refkey == null || sess == null) {
			log.warn("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		} else {
			try {
				log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt/aktualisiert/gelöscht");
				GBrennObject itemValue;
				if (list != null) {
					Iterator<GBrennPojo> iterator = list.iterator();
					while (iterator.hasNext()) {
						GBrennPojo pojo = iterator.next();
						// Deleted pojos are removed only when they carry a real database key. A
						// temporary key such as -3 marks a row that was never saved, so there is
						// nothing to delete and the pojo is skipped.
						if (pojo.isDeleted()) {
							if (pojo.getIntkey() != null && !isTemporaryId(pojo.getIntkey())) {
								deleteEintrag(pojo.getIntkey(), sess);
							}
						} else {
							itemValue = null;
							// A pojo with a real key is loaded so its row can be updated in place;
							// if the row is missing, the ApplicationException from loadEintrag
							// aborts the whole list.
							if (pojo.getIntkey() != null && !isTemporaryId(pojo.getIntkey())) {
								itemValue = loadEintrag(pojo.getIntkey(), sess);
								// Bei geänderter Katalog- oder Stoffnummer wird der Eintrag neu angelegt
								if (!BasicFunktionBean.changeStringEmpty(pojo.getBrkatnr()).equals(BasicFunktionBean.changeStringEmpty(itemValue.getBrkatnr())) ||
									!BasicFunktionBean.changeStringEmpty(pojo.getBrstoffnr()).equals(BasicFunktionBean.changeStringEmpty(itemValue.getBrstoffnr()))) {
								// The old row and its dependents are removed and a new entity
								// takes their place, so the pojo receives a new intkey below. For
								// example, stored brkatnr "A1" against pojo brkatnr "A2" deletes
								// the old key and inserts under a fresh one.
								deleteEintrag(pojo.getIntkey(), sess);
								itemValue = new GBrennObject();
								}
							} else {
								// Pojos without a key or with a temporary one become new rows.
								itemValue = new GBrennObject();
							}
							// refkey is taken from the parameter, not from the pojo, so every
							// saved row is attached to the given parent.
							itemValue.setRefkey(refkey);
							itemValue.setBrkatnr(pojo.getBrkatnr());
							itemValue.setBrstoffnr(pojo.getBrstoffnr());
							// engeins arrives as text and passes through changeStringNull,
							// convertCommaToPoint and convertBigDecimalObject, in that order,
							// before it is stored.
							itemValue.setEngeins(BasicFunktionBean.convertBigDecimalObject(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.changeStringNull(pojo.getEngeins()))));
							// On an entity loaded above, save keeps its key and the changes are
							// written on flush; on a new entity, save assigns a key.
							sess.save(itemValue);
							// Writing the key back into the pojo lets the caller replace temporary
							// ids with real ones; for example, -3 becomes the newly generated
							// intkey.
							pojo.setIntkey(itemValue.getIntkey());
						}
							// Flush and clear run once per pojo, including deleted and skipped
							// ones.
							if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
								sess.flush();
							}
							if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
								sess.clear();
							}
					}
				}
				log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			log.debug("Methodenende");
			return;
		}
	}

	/** Prüfe Eintrag in der Datenbank.
	 * 
	 * @param refkey Indexfeld.
	 * @param bland Bundesland.
	 * @param jahr Berichtsjahr.
	 * @param oPruef Prüfobjekt.
	 * @param userObject User, welcher die Methode aufruft.
	 * @param sess Session.
	 * @return Prüfung.
	 * @throws ParameterException Fehlerhafte Parameter.
	 * @throws HibernateException Datenbankfehler bzw. Hibernate-Fehler.
	 * @throws Exception Serverfehler.
	 */
	public PruefObject pruefeEintraege(Long refkey, String bland, String jahr, PruefObject oPruef,
			UserObject userObject, Session sess) 
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Unlike the load methods, this check also rejects refkey 0. bland and jahr must be
		// non-empty because they select the check criteria.
		if (refkey == null || refkey <= 0 || BasicFunktionBean.isEmpty(bland) || BasicFunktionBean.isEmpty(jahr) || userObject == null || sess == null) {
			log.warn("Methodenparameter refkey (" + refkey + "), bland (" + bland + "), jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), bland (" + bland + "), jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		} else {
			ZPruefBean zPruefBean = new ZPruefBean();
			GBrennObject[] list = null;
			int ebene = 0;
			// The criteria for table g_brenn are kept in the qry field. With
			// Constants.CONFIG_MODULKRITERIEN set, they are reloaded on every call; otherwise the
			// first loaded set is reused by later calls on the same bean, whatever bland and jahr
			// those calls pass.
			if (Constants.CONFIG_MODULKRITERIEN) {
				qry = zPruefBean.modulKriterien(DATATABLE, bland, jahr, userObject, sess);
			} else if (qry == null) {
				qry = zPruefBean.modulKriterien(DATATABLE, bland, jahr, userObject, sess);
			}
			// Each row of the parent is checked with the same criteria at ebene 0. The PruefObject
			// returned by one call is passed to the next, so messages and counts accumulate across
			// rows.
			list = loadEintraege(refkey, sess);
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					oPruef = pruefeEintrag(list[i], bland, jahr, qry, ebene, oPruef, userObject, sess);
				}
			}
			log.debug("Rückgabeparameter <- " + oPruef);
			return oPruef;
		}
	}

	/** Prüft einen Eintrag in der Datenbank.
	 * 
	 * @param item Daten, welche geprüft werden sollen.
	 * @param bland Bundesland.
	 * @param jahr Berichtsjahr.
	 * @param qry Query.
	 * @param ebene Ebene.
	 * @param oPruef Prüfobjekt.
	 * @param userObject User-Objekt, welches den User enthält, welcher die Methode aufruft.
	 * @param sess Session, mit welcher gearbeitet wird.
	 * @return Prüfobjekt.
	 * @throws ParameterException Fehlerhafte Parameter.
	 * @throws HibernateException Datenbankfehler bzw. Hibernate-Fehler.
	 * @throws Exception Serverfehler.
	 */
	public PruefObject pruefeEintrag(GBrennObject item, String bland, String jahr, ZPruefObject[] qry, int ebene, 
			PruefObject oPruef, UserObject userObject, Session sess) 
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> qry: " + qry);
		log.debug("Methodenparameter -> ebene: " + ebene);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// oPruef is not checked here but is written to without a null test, so when qry is
		// non-empty a null oPruef fails at the first setVal1 call, and the catch blocks log and
		// rethrow that failure.
		if (item == null || qry == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), qry (" + qry + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), qry (" + qry + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		} else {
			ZPruefObject zpruef = null;
			GBrennObject oGBrenn = null;
			GBrennSBean gBrennSBean = new GBrennSBean();
			String modulWhere = "";
			String modulJoin = "";
			String modulFields = "";
			String text = "";
			int iAnf = 0;
			int iEnd = 0;
			Long intkey = null;
			Long refkey = null;
			// Counts every criterion evaluated for this row, matched or not. It is added to the
			// record count at the end, so a row checked against three criteria raises records by
			// three.
			int i = 0;
			int errors = 0;
			int warns = 0;
			String sField = "";
			String sVal = "";
			intkey = item.getIntkey();
			try {
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");
				// With an empty criteria array nothing is counted, and the linked GBrennS record
				// is not checked either, because that call sits inside this block.
				if (qry != null && qry.length > 0) {
					for (int j = 0; j < qry.length; j++) {
						i++;
						zpruef = qry[j];
						// Each criterion is tested by restricting to this row's intkey and AND-ing
						// the criterion's own condition. Example: intkey 42 and xwhere
						// "g_brenn.brkatnr IS NULL" give " g_brenn.intkey = 42 AND g_brenn.brkatnr
						// IS NULL"; if the row matches, a key comes back and the criterion counts
						// as hit.
						if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) {
							modulWhere = " " + DATATABLE + ".intkey = " + intkey + " AND " + zpruef.getXwhere();
						} else {
							modulWhere = " " + DATATABLE + ".intkey = " + intkey;
						}
						// An optional join text is appended after the table name so the condition
						// can refer to other tables; it is used in the SQL queries but not in the
						// HQL query.
						if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) {
							modulJoin = " " + zpruef.getXjoin();
						} else {
							modulJoin = "";
						}
						// val1 is reset for each criterion so a value from an earlier criterion is
						// not used for the placeholders below.
						oPruef.setVal1(null);
						// A where text of exactly "$" is rejected; the IllegalArgumentException
						// passes through the generic catch and aborts the whole check.
						if ("$".equals(zpruef.getXwhere())) {
							throw new IllegalArgumentException("Special check for $ not supported.");
						}
						// CONFIG_PRUEF_HQL chooses between an HQL query on the mapped entity,
						// aliased with the table name so the same where text fits, and SQL through
						// findDBValue selecting the distinct intkey. In both cases a non-null
						// refkey means the row met the criterion.
						if (Constants.CONFIG_PRUEF_HQL) {
							oGBrenn = (GBrennObject)sess.createQuery("FROM GBrennObject " + DATATABLE + " WHERE " + modulWhere).uniqueResult();
							if (oGBrenn != null) {
								refkey = oGBrenn.getIntkey();
							} else {
								refkey = null;
							}
						} else {
							refkey = (Long)SQLBasicFunktionBean.findDBValue("distinct " + DATATABLE + ".intkey",
								DATATABLE + modulJoin, modulWhere, Hibernate.LONG, sess);
						}
						if (refkey != null) {
							// Each hit adds one line: a newline, a prefix built from ebene,
							// "Fehler" for typ "e" or "Hinweis" otherwise, then the number and the
							// description. For example, at ebene 0 with typ "e" and number 12, the
							// line reads Fehler 12 - followed by the description.
							text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
							text = text + "" + ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
							text = text + " " + zpruef.getNr();
							text = text + " - " + zpruef.getBeschreibung();
							if (Constants.CONFIG_PRUEF_FIELDS) {
								// Platzhalter $feld im Text durch die Feldwerte ersetzen
								modulFields = zpruef.getXfields();
								// xfields is a semicolon-separated list. Each pass cuts off the
								// text up to the next ";" and keeps the rest, so
								// "g_brenn.brkatnr;g_brenn.engeins" yields "g_brenn.brkatnr" first
								// and then "g_brenn.engeins"; empty pieces from ";;" are skipped.
								while (!BasicFunktionBean.isEmpty(modulFields)) {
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
									if (BasicFunktionBean.isNotEmpty(sField)) {
										// Unless val1 already holds a value, the field value is
										// read from the database with the same table, join and
										// where text as the hit test.
										if (BasicFunktionBean.isEmpty(oPruef.getVal1())) {
											sVal = (String)SQLBasicFunktionBean.findDBValue("distinct " + sField,
												DATATABLE + modulJoin, modulWhere, Hibernate.STRING, sess);
										} else {
											sVal = oPruef.getVal1();
										}
										if (BasicFunktionBean.isEmpty(sVal)) {
											sVal = BasicFunktionBean.defaultString(sVal);
										}
										// Only the part after the first dot names the placeholder,
										// so "g_brenn.brkatnr" replaces "$brkatnr" in the text;
										// without a dot, indexOf gives -1 and the whole name is
										// kept.
										sField = sField.substring(sField.indexOf(".") + 1);
										text = BasicFunktionBean.replaceAll(text, "$" + sField,
												BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(sVal)));
									}
								}
							}
							// Only typ "e" and "w" are counted; any other typ still adds its line
							// to text but raises neither counter.
							if ("e".equals(zpruef.getTyp())) {
								errors++;
							} else if ("w".equals(zpruef.getTyp())) {
								warns++;
							}
						}
					}
					// The text collected for this row is appended to oPruef's text, and the
					// errors, warns and record counts are added to its running totals.
					if (errors + warns > 0) {
						oPruef.setText(oPruef.getText() + text);
						text = "";
					}
					oPruef.setText(oPruef.getText() + text);
					oPruef.setErrors(oPruef.getErrors() + errors);
					oPruef.setWarns(oPruef.getWarns() + warns);
					oPruef.setRecords(oPruef.getRecords() + i);
					// The linked GBrennS record is loaded by this row's intkey and, if present,
					// checked at the same ebene, with its results going into the same PruefObject.
					GBrennSObject gBrennSObject = gBrennSBean.loadEintragRef(item.getIntkey(), sess, false);
					if (gBrennSObject != null) {
						oPruef = gBrennSBean.pruefeEintrag(gBrennSObject, bland, jahr, ebene, oPruef, userObject, sess);
					}
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			log.debug("Rückgabeparameter <- " + oPruef);
			return oPruef;
		}
	}

	/** Checks whether an id is temporary (not positive).
	 * 
	 * @param id Id to be checked.
	 * @return true, if temporary, false otherwise.
	 **/
	private boolean isTemporaryId(Long id) {
		// A null id counts as not temporary, so callers test for null separately; zero and
		// negative ids are temporary, for example -1 and 0 give true and 7 gives false.
		if (id == null)
			return false;
		else
			return id <= 0;
	}

}
