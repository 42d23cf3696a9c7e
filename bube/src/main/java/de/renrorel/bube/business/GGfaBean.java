/*
 * Reads and writes the g_gfa rows of combustion-plant reports together with their firing types,
 * fuel rows and fuel exceptions. Every query is filtered by SQLBerechtigungBean.whereG_GfaDaten,
 * so users only touch rows visible to them. Most operations exist twice: a session variant works
 * in the caller's transaction, and a wrapper opens a session, runs that variant, commits, rolls
 * back on any exception and closes. loadItem loads one visible row or throws, and the private
 * update helper writes rows back. Beyond plain saving, the class links rows to master data, copies
 * last year's report, submits reports with a mail and runs z_pruef checks.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.actions.GfaUtils;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.MailBean;
import de.renrorel.bube.object.GBrennObject;
import de.renrorel.bube.object.GBrennPojo;
import de.renrorel.bube.object.GBrennSObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.SAnObject;
import de.renrorel.bube.object.SAnlObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * Bean für Tabelle G_GFA (Großfeuerungsanlagen, 13. BImSchV) mit den Unterelementen g_feuart,
 * g_brenn und g_brenn_s.
 * <p>
 * Die Methoden ohne Session öffnen eine eigene Session und Transaktion (Commit bei Erfolg, sonst
 * Rollback). Die Methoden mit Session arbeiten in der Transaktion des Aufrufers.
 * </p>
 */
public class GGfaBean extends AbstractBean<GGfaObject, Long> implements Serializable {

	/** Serialisierungs-Id */
	private static final long serialVersionUID = -2208745412187090312L;

	/** Logger */
	private static final Logger log = Logger.getLogger(GGfaBean.class);

	/** Datenbank-Logger */
	private static final Logger database = Logger.getLogger("database");

	/** Tabellenname */
	public static final String DATATABLE = "g_gfa";

	/** Objektname im Rollenkonzept */
	private static final String ROLEOBJECTNAME = "g_gfa";

	/** Format der Energieeinsatz-Texte der Brennstoffzeilen */
	private static final String ENGEINSFORMAT = "###################0.0###########";

	/** Wirft eine ParameterException, wenn die Bedingung nicht erfüllt ist */
	private static void checkParameter(boolean ok, String parameter) throws ParameterException {
		// Public entry points validate through here before opening a session. Bad input therefore
		// fails with a ParameterException carrying the offending values and never reaches the
		// database.
		if (!ok) {
			log.warn("Methodenparameter " + parameter + " nicht korrekt");
			throw new ParameterException("Methodenparameter " + parameter + " nicht korrekt");
		}
	}

	/** Schreibt den Eintrag zurück (update mit konfiguriertem flush/clear) */
	private static void update(GGfaObject itemValue, Session sess) {
		// Session.update also reattaches an object detached by an earlier clear, so callers may
		// pass rows loaded before a clear. Flush makes SQL errors surface here. Clear detaches
		// every entity of the session, so earlier loaded objects are no longer tracked until
		// updated again.
		sess.update(itemValue);
		if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
			sess.flush();
		}
		if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
			sess.clear();
		}
	}

	/**
	 * GFA-Nummer eines Eintrags, wie sie dem Benutzer gezeigt wird (GFA IDNr., z.B. für
	 * Dateinamen).
	 *
	 * @param item Eintrag
	 * @return idnr oder null
	 */
	public String getGfaNummer(GGfaObject item) {
		// Only the idnr column forms the number; workplace number, year or land play no part.
		return item == null ? null : BasicFunktionBean.changeStringNull(item.getIdnr());
	}

	/**
	 * Liest den Eintrag mit intkey samt Feuerungsarten und Brennstoffzeilen (eigene Transaktion).
	 */
	public GGfaObject loadEintrag(Long intkey, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Checked before any session is opened: a null or negative intkey or a missing user fails
		// here, not inside the transaction.
		checkParameter(intkey != null && intkey >= 0 && userObject != null, "intkey (" + intkey + ") oder userObject (" + userObject + ")");

		Session sess = null;
		Transaction trx = null;
		GGfaObject item = null;

		// Opening the session and beginning the transaction are guarded separately, because if
		// either fails there is no transaction to roll back; the exception is only logged and
		// rethrown.
		try {
			database.info("Beginn der Datenbank-Transaktion");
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
			// All work happens in the session variant; the wrapper only owns the transaction, so
			// the same load can also be combined with other steps in a caller's transaction.
			item = loadEintrag(intkey, userObject, sess);

			// The flag only selects how the transaction begun above is reached for the commit:
			// through the session or through the handle returned by beginTransaction.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			// The session is closed on every path, after a commit as well. An exception while
			// closing is logged and thrown, and it takes the place of the result or exception of
			// the try block.
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * Liest den Eintrag mit intkey, soweit der Benutzer ihn sehen darf, samt Feuerungsarten (sFeuart)
	 * und Brennstoffzeilen (gbrennPojoList). Fehlt er, wird eine ApplicationException geworfen.
	 */
	public GGfaObject loadEintrag(Long intkey, UserObject userObject, Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// loadItem throws ApplicationException when the row is missing or not visible, so item is
		// never null below.
		GGfaObject item = loadItem(intkey, userObject, sess);
		GBrennBean gBrennBean = new GBrennBean();
		GBrennSBean gBrennSBean = new GBrennSBean();
		// Firing types and fuel rows are read by the parent key in the same session, so they
		// belong to the same transaction as the g_gfa row.
		item.setSFeuart(new GFeuartBean().loadListe(intkey, sess));
		List<GBrennPojo> pojos = new ArrayList<GBrennPojo>();
		// Each GBrennObject becomes a GBrennPojo for display. Category and fuel numbers get their
		// reference texts, and the energy input text is passed in both text slots. The exception
		// flag is "J" when a g_brenn_s row references the fuel row, otherwise "N".
		GBrennObject[] brenn = gBrennBean.loadEintraege(intkey, sess);
		if (brenn != null) {
			for (int i = 0; i < brenn.length; i++) {
				if (brenn[i] != null) {
					// ENGEINSFORMAT is a DecimalFormat-style pattern with at least one digit on
					// each side of the separator and up to twelve decimals.
					String engeins = BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(brenn[i].getEngeins(), ENGEINSFORMAT));
					// Only whether a row comes back matters here; the exception row itself is not
					// kept.
					boolean hatAusnahme = gBrennSBean.loadEintragRef(brenn[i].getIntkey(), sess, false) != null;
					// refText looks the numbers up in r4005 and r4006 for the year and land of the
					// g_gfa row. Without a matching reference row, the bare number is shown.
					pojos.add(new GBrennPojo(brenn[i].getIntkey(),
							brenn[i].getBrkatnr(), refText("ktext", "r4005", brenn[i].getBrkatnr(), item, userObject, sess),
							brenn[i].getBrstoffnr(), refText("ktext", "r4006", brenn[i].getBrstoffnr(), item, userObject, sess),
							engeins, engeins, null, hatAusnahme ? "J" : "N"));
				}
			}
		}
		// The list always replaces the item's previous list. It is empty rather than null when
		// there are no fuel rows.
		item.setGBrennPojoList(pojos);
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/** Liest nur den g_gfa-Satz (Berechtigung über whereG_GfaDaten) */
	private GGfaObject loadItem(Long intkey, UserObject userObject, Session sess) throws Exception {
		// sess is checked here as well because loadItem is reached from many methods that pass
		// their own key and session, not only from the validated wrapper.
		checkParameter(intkey != null && intkey >= 0 && userObject != null && sess != null,
				"intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ")");
		// The permission filter comes first and the key restriction is added to it. A row that
		// exists but lies outside the user's scope therefore yields no result and is reported as
		// missing.
		Criteria criteria = SQLBerechtigungBean.whereG_GfaDaten(sess.createCriteria(GGfaObject.class), userObject);
		criteria.add(Restrictions.idEq(intkey));
		GGfaObject item = (GGfaObject) criteria.uniqueResult();
		// An id restriction gives at most one row. The key comparison also makes sure the row
		// returned carries exactly the requested intkey.
		if (item == null || !intkey.equals(item.getIntkey())) {
			log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden");
			throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden");
		}
		return item;
	}

	/** Liest die sichtbaren Einträge mit property = value, nach intkey sortiert (nie null) */
	private GGfaObject[] loadListe(String property, Object value, UserObject userObject, Session sess) throws Exception {
		// property is used as given and must name a mapped GGfaObject property, such as jahr,
		// refkey, refkata or refkatan from the callers below.
		checkParameter(value != null && userObject != null && sess != null,
				property + " (" + value + "), userObject (" + userObject + ") oder sess (" + sess + ")");
		Criteria criteria = SQLBerechtigungBean.whereG_GfaDaten(sess.createCriteria(GGfaObject.class), userObject);
		criteria.add(Restrictions.eq(property, value));
		// Ascending intkey gives callers a stable order.
		criteria.addOrder(Order.asc("intkey"));
		List result = criteria.list();
		// An empty result gives a zero-length array, never null. loadTestRefs and deleteEintraege
		// rely on this when reading length.
		return (GGfaObject[]) result.toArray(new GGfaObject[result.size()]);
	}

	/** Liest alle sichtbaren Einträge eines Jahres */
	public GGfaObject[] loadEintraege(String jahr, UserObject userObject, Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// jahr must be non-empty; loadListe then checks userObject and sess.
		checkParameter(BasicFunktionBean.isNotEmpty(jahr), "jahr (" + jahr + ")");
		GGfaObject[] result = loadListe("jahr", jahr, userObject, sess);
		log.debug("Rückgabeparameter <- " + result);
		return result;
	}

	/** Liest die Einträge zur Arbeitsstätte (s_arb.intkey) in eigener Transaktion */
	public GGfaObject[] loadSArbRefEintraege(Long refkey, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);

		Session sess = null;
		Transaction trx = null;
		GGfaObject[] list = null;

		// Unlike loadEintrag, this wrapper checks no parameters before opening the session.
		try {
			database.info("Beginn der Datenbank-Transaktion");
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
			// A null refkey is rejected by loadListe with a ParameterException inside the try
			// block, so the transaction is rolled back before rethrowing.
			list = loadSArbRefEintraege(refkey, userObject, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/** Liest die Einträge zur Arbeitsstätte (s_arb.intkey) */
	public GGfaObject[] loadSArbRefEintraege(Long refkey, UserObject userObject, Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// refkey is the workplace link, set by loadTestRefs, setSArbRefEintrag, saveEintrag or
		// addSaveSArbEintrag.
		GGfaObject[] result = loadListe("refkey", refkey, userObject, sess);
		log.debug("Rückgabeparameter <- " + result);
		return result;
	}

	/** Liest die Einträge zur Anlage (s_anl.intkey) */
	public GGfaObject[] loadRefkataEintraege(Long refkata, UserObject userObject, Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkata: " + refkata);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// refkata holds the intkey of the linked Anlage; saveSArbEintrag reads it to fetch the
		// SAnlObject.
		GGfaObject[] result = loadListe("refkata", refkata, userObject, sess);
		log.debug("Rückgabeparameter <- " + result);
		return result;
	}

	/** Liest die Einträge zum Anlagenteil (s_an.intkey) */
	public GGfaObject[] loadRefkatanEintraege(Long refkatan, UserObject userObject, Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkatan: " + refkatan);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// refkatan holds the intkey of the linked Anlagenteil; saveSArbEintrag reads it to fetch
		// the SAnObject.
		GGfaObject[] result = loadListe("refkatan", refkatan, userObject, sess);
		log.debug("Rückgabeparameter <- " + result);
		return result;
	}

	/**
	 * Liest die Einträge zur Arbeitsstätte. Ist noch keiner mit ihr verknüpft, werden die Einträge
	 * mit gleicher astnr, behnr, land und jahr mit ihr verknüpft (refkey gesetzt).
	 */
	public GGfaObject[] loadTestRefs(SArbObject item, UserObject userObject, Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// The workplace needs its intkey because that key becomes the refkey of every entry linked
		// below.
		checkParameter(item != null && item.getIntkey() != null, "item (" + item + ")");
		// Existing links win. If any visible entry already points to this workplace, those entries
		// are returned and no matching by numbers happens.
		GGfaObject[] list = loadSArbRefEintraege(item.getIntkey(), userObject, sess);
		if (list.length == 0) {
			// Fallback: visible entries with the same workplace number, authority, land and year
			// are searched. Each workplace value passes through changeStringEmpty before the
			// comparison.
			Criteria criteria = SQLBerechtigungBean.whereG_GfaDaten(sess.createCriteria(GGfaObject.class), userObject);
			criteria.add(Restrictions.eq("astnr", BasicFunktionBean.changeStringEmpty(item.getAstnr())));
			criteria.add(Restrictions.eq("behnr", BasicFunktionBean.changeStringEmpty(item.getBehnr())));
			criteria.add(Restrictions.eq("land", BasicFunktionBean.changeStringEmpty(item.getLand())));
			criteria.add(Restrictions.eq("jahr", BasicFunktionBean.changeStringEmpty(item.getJahr())));
			criteria.addOrder(Order.asc("intkey"));
			List result = criteria.list();
			list = (GGfaObject[]) result.toArray(new GGfaObject[result.size()]);
			// Each match gets refkey set and is written at once. update reattaches entries
			// detached by a configured clear in an earlier round, so the loop works under either
			// setting. Example: matches with intkeys 7 and 9 both get the workplace's intkey as
			// refkey and are returned in that order.
			for (int i = 0; i < list.length; i++) {
				list[i].setRefkey(item.getIntkey());
				update(list[i], sess);
				log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + list[i].getIntkey() + " mit " + item.getIntkey() + " referenziert");
			}
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/** Schreibt die Stammdaten-Verweise (refkey, refkata, refkatan) des Eintrags */
	public void setSArbRefEintrag(GGfaObject item, UserObject userObject, boolean saveDisableFields, Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		checkParameter(item != null, "item (" + item + ")");
		// The stored row is loaded and only reference fields are copied onto it, so all other
		// columns keep their stored values whatever item carries.
		GGfaObject itemValue = loadItem(item.getIntkey(), userObject, sess);
		// Without saveDisableFields no reference changes, but aenddat is still refreshed and the
		// row is written.
		if (saveDisableFields) {
			itemValue.setRefkey(item.getRefkey());
			itemValue.setRefkata(item.getRefkata());
			itemValue.setRefkatan(item.getRefkatan());
		}
		// The caller's date is kept only when the system-date option is off and item has one;
		// otherwise the current time is used. Example: option off and item.aenddat set keeps
		// item's date; option on, or item.aenddat null, gives the current time.
		itemValue.setAenddat(!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null ? item.getAenddat() : new Date());
		update(itemValue, sess);
		log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
		log.debug("Methodenende");
	}

	/** Legt den Eintrag mit neuem intkey an (eigene Transaktion) */
	public Long addEintrag(GGfaObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields, boolean setDefaultBearb) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);

		Session sess = null;
		Transaction trx = null;
		Long intkey = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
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
			// This wrapper always passes isImport false.
			intkey = addEintrag(item, userObject, rechteBean, checkRechte, saveDisableFields, false, setDefaultBearb, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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

	/**
	 * Legt den Eintrag mit neuem intkey an, samt Feuerungsarten und Brennstoffzeilen. Schlüssel und
	 * Bearbeitungsdaten werden nur mit saveDisableFields übernommen; bearb wird "00", wenn es leer
	 * ist oder setDefaultBearb gesetzt ist.
	 *
	 * @return intkey des neuen Eintrags
	 */
	public Long addEintrag(GGfaObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields,
			boolean isImport, boolean setDefaultBearb, Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> isImport: " + isImport);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
		log.debug("Methodenparameter -> sess: " + sess);
		// rechteBean is required even when checkRechte is false.
		checkParameter(item != null && userObject != null && rechteBean != null && sess != null,
				"item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ")");
		log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
		// A fresh object is filled rather than saving item. No intkey or uncopied field of item
		// reaches the new row, and uncopied fields stay at the defaults of a new GGfaObject.
		GGfaObject itemValue = new GGfaObject();
		itemValue.setRefkat(item.getRefkat());
		itemValue.setJahr(item.getJahr());
		itemValue.setLand(item.getLand());
		itemValue.setBehnr(item.getBehnr());
		itemValue.setAstnr(item.getAstnr());
		itemValue.setAkz(item.getAkz());
		// Links and processing dates come from item only with saveDisableFields. Otherwise the new
		// row starts without workplace links and without processing dates.
		if (saveDisableFields) {
			itemValue.setRefkey(item.getRefkey());
			itemValue.setRefkata(item.getRefkata());
			itemValue.setRefkatan(item.getRefkatan());
			copyBearbeitung(item, itemValue);
		}
		// bearb becomes "00" when item has none or setDefaultBearb is set, otherwise it is item's
		// value. Example: item.bearb "02" with setDefaultBearb false gives "02"; with
		// setDefaultBearb true it gives "00".
		itemValue.setBearb(BasicFunktionBean.isEmpty(item.getBearb()) || setDefaultBearb ? "00" : item.getBearb());
		copyStamm(item, itemValue);
		copyInhalt(item, itemValue);
		// Check status and authority remark are copied only when rights are not checked, or when
		// the user has RW on the g_gfa page with ROLEOBJECT_PART_GRUEN. Otherwise the new row
		// leaves them unset.
		if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME + Constants.ROLEOBJECT_PART_GRUEN, false, null))) {
			itemValue.setPruefgfa(item.getPruefgfa());
			itemValue.setBbemerk(item.getBbemerk());
		}
		// Same aenddat rule as in setSArbRefEintrag.
		itemValue.setAenddat(!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null ? item.getAenddat() : new Date());

		// save assigns the identifier, so itemValue.getIntkey() still returns the new key after a
		// configured clear has detached the object.
		sess.save(itemValue);
		if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
			sess.flush();
		}
		if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
			sess.clear();
		}
		// The new key becomes the parent key of the child rows written next.
		Long intkey = itemValue.getIntkey();
		log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");

		// Children are written after the parent exists, in the same transaction. A failure there
		// fails the whole call, and the wrapper then rolls back the new parent as well.
		new GFeuartBean().addEintraege(intkey, item.getSFeuart(), saveDisableFields, sess);
		new GBrennBean().addEintraege(intkey, item.getGBrennPojoList(), saveDisableFields, sess);

		log.debug("Rückgabeparameter <- " + intkey);
		return intkey;
	}

	/** Speichert den Eintrag (eigene Transaktion) */
	public void saveEintrag(GGfaObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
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
			// The wrapper passes isImport false, so the Anlage and Anlagenteil numbers stored on
			// the row survive the save.
			saveEintrag(item, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * Überträgt item auf den gespeicherten Eintrag gleicher intkey und speichert ihn samt
	 * Feuerungsarten und Brennstoffzeilen. Schlüssel und Bearbeitungsdaten nur mit
	 * saveDisableFields, Prüfstatus und Behördenbemerkung nur mit Recht g_gfa_gruen (dann wird bei
	 * Änderung aenddatb gesetzt).
	 */
	public void saveEintrag(GGfaObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields,
			boolean isImport, Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> isImport: " + isImport);
		log.debug("Methodenparameter -> sess: " + sess);
		checkParameter(item != null && userObject != null && rechteBean != null && sess != null,
				"item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ")");
		log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " werden gespeichert");
		// One timestamp serves both aenddatb and aenddat, so they agree when both change in this
		// save.
		Date datum = new Date();
		// The stored, permission-filtered row is the target, and item only supplies values.
		// item.getIntkey() must therefore name a row the user can see, or ApplicationException is
		// thrown.
		GGfaObject itemValue = loadItem(item.getIntkey(), userObject, sess);
		// Key, identity and processing fields are overwritten only with saveDisableFields;
		// otherwise they keep their stored values.
		if (saveDisableFields) {
			itemValue.setRefkat(item.getRefkat());
			itemValue.setRefkey(item.getRefkey());
			itemValue.setRefkata(item.getRefkata());
			itemValue.setRefkatan(item.getRefkatan());
			itemValue.setJahr(item.getJahr());
			itemValue.setLand(item.getLand());
			itemValue.setBehnr(item.getBehnr());
			itemValue.setAstnr(item.getAstnr());
			itemValue.setAkz(item.getAkz());
			copyBearbeitung(item, itemValue);
			// A non-empty bearb from item wins. An empty one keeps the stored value, which becomes
			// "00" only when it is empty too.
			if (BasicFunktionBean.isNotEmpty(item.getBearb())) {
				itemValue.setBearb(item.getBearb());
			} else if (BasicFunktionBean.isEmpty(itemValue.getBearb())) {
				itemValue.setBearb("00");
			}
		}
		// Both numbers are taken before copyStamm overwrites them, so they can be put back for
		// non-import saves.
		String anlnr = itemValue.getAnlnr(), annr = itemValue.getAnnr();
		copyStamm(item, itemValue);
		if (!isImport) {
			// the GFA page shows Anlage/Anlagenteil only as text and posts neither number
			itemValue.setAnlnr(anlnr);
			itemValue.setAnnr(annr);
		}
		// Report content is always taken from item, regardless of saveDisableFields or rights.
		copyInhalt(item, itemValue);
		if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME + Constants.ROLEOBJECT_PART_GRUEN, false, null))) {
			// aenddatb marks only a real change of check status or remark. Both sides pass through
			// changeStringEmpty before comparing, so a stored null against posted empty text
			// counts as unchanged.
			if (!BasicFunktionBean.changeStringEmpty(itemValue.getPruefgfa()).equals(BasicFunktionBean.changeStringEmpty(item.getPruefgfa()))
					|| !BasicFunktionBean.changeStringEmpty(itemValue.getBbemerk()).equals(BasicFunktionBean.changeStringEmpty(item.getBbemerk()))) {
				itemValue.setAenddatb(datum);
			}
			itemValue.setPruefgfa(item.getPruefgfa());
			itemValue.setBbemerk(item.getBbemerk());
		}
		// The aenddat rule is written the other way round here: the current time when the
		// system-date option is on or item has no date, otherwise item's date.
		itemValue.setAenddat(Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null ? datum : item.getAenddat());
		// Read after all copying, so this is the refkey actually saved, which under
		// saveDisableFields may be item's new one.
		Long refkey = itemValue.getRefkey();
		update(itemValue, sess);
		log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");

		// Child rows are written after the parent update, under the same key and with the same
		// saveDisableFields flag.
		new GFeuartBean().addEintraege(item.getIntkey(), item.getSFeuart(), saveDisableFields, sess);
		new GBrennBean().addEintraege(item.getIntkey(), item.getGBrennPojoList(), saveDisableFields, sess);

		// Master-data matching runs only when configured, outside imports, and when the entry is
		// linked to a workplace. A new PruefObject is handed over and not kept here.
		if (Constants.CONFIG_STAMMDATENABGLEICH && !isImport && refkey != null) {
			new SArbBean().matchMasterDatum(refkey, new PruefObject(), userObject, sess);
		}
		log.debug("Methodenende");
	}

	/** Stammdaten-Felder (GFA-Nummer, Anschrift, Anlage) */
	private static void copyStamm(GGfaObject from, GGfaObject to) {
		// Plant numbers are included, so saveEintrag restores them afterwards for non-import
		// saves.
		to.setIdnr(from.getIdnr());
		to.setName1(from.getName1());
		to.setName2(from.getName2());
		to.setStrasse(from.getStrasse());
		to.setNr(from.getNr());
		to.setPlzstr(from.getPlzstr());
		to.setOrt(from.getOrt());
		to.setGemde(from.getGemde());
		to.setEmail(from.getEmail());
		to.setAnlnr(from.getAnlnr());
		to.setAnnr(from.getAnnr());
		to.setAnlname(from.getAnlname());
	}

	/** Berichtsinhalt (Ansprechpartner, Bericht, Betriebsdaten, Emissionen) */
	private static void copyInhalt(GGfaObject from, GGfaObject to) {
		// copyJahrEintrag also uses this to take over a previous year's content, so fields added
		// here are copied between years as well.
		to.setSname(from.getSname());
		to.setStelefon(from.getStelefon());
		to.setSfax(from.getSfax());
		to.setSemail(from.getSemail());
		to.setBericht(from.getBericht());
		to.setFehlanz(from.getFehlanz());
		to.setAnlagetyp(from.getAnlagetyp());
		to.setTeilraff(from.getTeilraff());
		to.setFwlinst(from.getFwlinst());
		to.setFwlgen(from.getFwlgen());
		to.setBetaufdat(from.getBetaufdat());
		to.setWaenddat(from.getWaenddat());
		to.setWaendtxt(from.getWaendtxt());
		to.setBetriebstd(from.getBetriebstd());
		to.setBstdvorj(from.getBstdvorj());
		to.setBstdvorj1(from.getBstdvorj1());
		to.setBstdvorj2(from.getBstdvorj2());
		to.setBstdvorj3(from.getBstdvorj3());
		to.setBstdvorj4(from.getBstdvorj4());
		to.setFwant(from.getFwant());
		to.setFwtxt(from.getFwtxt());
		to.setVerzicht(from.getVerzicht());
		to.setVerzbstd(from.getVerzbstd());
		to.setAusnahme(from.getAusnahme());
		to.setAuswsox(from.getAuswsox());
		to.setErmsox(from.getErmsox());
		to.setAuswnox(from.getAuswnox());
		to.setErmnox(from.getErmnox());
		to.setAuswstb(from.getAuswstb());
		to.setErmstb(from.getErmstb());
		to.setBemerk(from.getBemerk());
	}

	/** Daten des Bearbeitungsablaufs (ohne bearb) */
	private static void copyBearbeitung(GGfaObject from, GGfaObject to) {
		// bearb is left out because every caller applies its own default rule. copyJahrEintrag
		// passes a new object to reset these fields.
		to.setAbgabeer(from.getAbgabeer());
		to.setAbgabele(from.getAbgabele());
		to.setFreigabe(from.getFreigabe());
		to.setPruefdb(from.getPruefdb());
		to.setAenddatb(from.getAenddatb());
	}

	/** Setzt den Bearbeitungsstand (eigene Transaktion) */
	public void saveBearbEintrag(Long intkey, String bearb, UserObject userObject, RechteBean rechteBean,
			boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> bearb: " + bearb);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		// intkey and userObject are not checked here; loadItem checks them inside the transaction.
		checkParameter(BasicFunktionBean.isNotEmpty(bearb) && rechteBean != null, "bearb (" + bearb + ") oder rechteBean (" + rechteBean + ")");

		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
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
			saveBearbEintrag(intkey, bearb, userObject, rechteBean, checkRechte, saveDisableFields, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}

	/** Setzt den Bearbeitungsstand */
	public void saveBearbEintrag(Long intkey, String bearb, UserObject userObject, RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields, Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> bearb: " + bearb);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		// aenddat always becomes the current time here, unlike in saveEintrag, which may keep the
		// caller's date.
		GGfaObject itemValue = loadItem(intkey, userObject, sess);
		itemValue.setBearb(bearb);
		itemValue.setAenddat(new Date());
		update(itemValue, sess);
		log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich gespeichert");
		log.debug("Methodenende");
	}

	/** Setzt das Aktenzeichen (nur mit saveDisableFields) */
	public void saveAkzEintrag(Long intkey, String akz, UserObject userObject, boolean saveDisableFields, Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> akz: " + akz);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		// The row is loaded through the permission filter even when saveDisableFields is false. An
		// invisible intkey therefore still fails with ApplicationException.
		GGfaObject itemValue = loadItem(intkey, userObject, sess);
		if (saveDisableFields) {
			itemValue.setAkz(akz);
		}
		update(itemValue, sess);
		log.debug("Methodenende");
	}

	/**
	 * Umschlüsseln: neue astnr und behnr, neue GFA-Nummer nur wenn idnr nicht null ist (nur mit
	 * saveDisableFields).
	 */
	public void saveUmschluesseln(Long intkey, String astnr, String behnr, String idnr, UserObject userObject, boolean saveDisableFields,
			Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> astnr: " + astnr);
		log.debug("Methodenparameter -> behnr: " + behnr);
		log.debug("Methodenparameter -> idnr: " + idnr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		// With saveDisableFields, astnr and behnr are always replaced, null included, while a null
		// idnr leaves the stored GFA number unchanged.
		GGfaObject itemValue = loadItem(intkey, userObject, sess);
		if (saveDisableFields) {
			itemValue.setAstnr(astnr);
			itemValue.setBehnr(behnr);
			if (idnr != null) {
				itemValue.setIdnr(idnr);
			}
		}
		update(itemValue, sess);
		log.debug("Methodenende");
	}

	/** Löscht die Einträge samt Unterelementen (eigene Transaktion); Schlüssel <= 0 werden übergangen */
	public void deleteEintraege(Long[] intkeys, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Only the array and the user are checked; null or non-positive keys inside it are skipped
		// later.
		checkParameter(intkeys != null && userObject != null, "intkeys (" + intkeys + ") oder userObject (" + userObject + ")");

		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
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
			// All keys are deleted in one transaction, so a single invisible key rolls back the
			// deletion of the others.
			deleteEintraege(intkeys, userObject, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}

	/** Löscht die Einträge samt Unterelementen; Schlüssel <= 0 werden übergangen */
	public void deleteEintraege(Long[] intkeys, UserObject userObject, Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Example: keys {5, null, 0, 8} delete entries 5 and 8 only. Each must be visible, or
		// loadItem throws and the caller's transaction fails.
		for (int i = 0; i < intkeys.length; i++) {
			if (intkeys[i] != null && intkeys[i] > 0) {
				deleteEintrag(intkeys[i], userObject, sess);
			}
		}
		log.debug("Methodenende");
	}

	/** Löscht alle sichtbaren Einträge eines Jahres samt Unterelementen (eigene Transaktion) */
	public void deleteEintraege(String jahr, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);

		Session sess = null;
		Transaction trx = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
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
			// jahr is checked inside loadEintraege, so an empty year fails within the transaction
			// and is rolled back.
			deleteEintraege(jahr, userObject, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}

	/** Löscht alle sichtbaren Einträge eines Jahres samt Unterelementen */
	public void deleteEintraege(String jahr, UserObject userObject, Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// All visible entries of the year are collected first and then deleted one by one in the
		// same session.
		GGfaObject[] list = loadEintraege(jahr, userObject, sess);
		for (int i = 0; i < list.length; i++) {
			deleteEintrag(list[i].getIntkey(), userObject, sess);
		}
		log.debug("Methodenende");
	}

	/** Löscht einen Eintrag: Feuerungsarten, Brennstoffe (mit Ausnahmen), Prüftexte, dann g_gfa */
	private void deleteEintrag(Long intkey, UserObject userObject, Session sess) throws Exception {
		log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gelöscht");
		// Loading first enforces visibility: an entry the user cannot see raises
		// ApplicationException before anything is deleted.
		GGfaObject itemValue = loadItem(intkey, userObject, sess);
		// Firing types, fuel rows and the check texts keyed by table name and intkey go first, so
		// no child row is left pointing at a removed g_gfa row.
		new GFeuartBean().deleteEintraege(intkey, sess);
		new GBrennBean().deleteEintraege(intkey, sess);
		new ZTexteBean().deleteEintraege(DATATABLE, intkey, sess);
		// The parent goes last; with flushing configured, a database error surfaces at this point.
		sess.delete(itemValue);
		if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
			sess.flush();
		}
		if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
			sess.clear();
		}
		log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich gelöscht");
	}

	/**
	 * Ersetzt im Text die Platzhalter &lt;g_gfa.*&gt; und &lt;r1002.*&gt; durch die Daten des
	 * Eintrags (Abgabebericht).
	 */
	public String generateAbgabe(Long intkey, String msgText, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> msgText: " + msgText);
		log.debug("Methodenparameter -> userObject: " + userObject);

		Session sess = null;
		Transaction trx = null;
		String text = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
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
			// The wrapper commits even though nothing is written on this path.
			text = generateAbgabe(intkey, msgText, userObject, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + text);
		return text;
	}

	/** Ersetzt im Text die Platzhalter des Abgabeberichts durch die Daten des Eintrags */
	public String generateAbgabe(Long intkey, String msgText, UserObject userObject, Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> msgText: " + msgText);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// A missing or invisible intkey throws before any text is built.
		GGfaObject itemValue = loadItem(intkey, userObject, sess);
		// Ein nie abgegebener Bericht (ohne Abgabedatum) hat keine Abgabebestätigung
		String text = itemValue.getAbgabele() == null ? "" : replaceAbgabe(itemValue, msgText, userObject);
		log.debug("Rückgabeparameter <- " + text);
		return text;
	}

	/** Platzhalter für Abgabetexte (zusätzlich zu GfaUtils.getEmailBody: &lt;g_gfa.abgabele&gt;) */
	private static String replaceAbgabe(GGfaObject item, String text, UserObject userObject) throws Exception {
		// An empty template skips the abgabele substitution but still goes through
		// GfaUtils.getEmailBody. The date is formatted as dd.MM.yyyy HH:mm:ss.
		if (BasicFunktionBean.isNotEmpty(text)) {
			text = BasicFunktionBean.replaceAll(text, "<g_gfa.abgabele>", BasicFunktionBean.defaultString(
					BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(item.getAbgabele(), "dd.MM.yyyy HH:mm:ss"))));
		}
		// All remaining placeholders are filled by GfaUtils.getEmailBody from the same item and
		// user.
		return GfaUtils.getEmailBody(item, userObject, text);
	}

	/**
	 * Berichtsabgabe: setzt bearb, Abgabedaten (abgabeer nur beim ersten Mal) und aenddat und sendet
	 * die Abgabe-Mail an den Betreiber (email, sonst Behörde; dazu semail) mit Behörde und Land in
	 * Kopie. Fehler beim Mailversand brechen die Abgabe nicht ab.
	 *
	 * @return der Mailtext mit ersetzten Platzhaltern
	 */
	public String saveAbgabe(Long intkey, Integer berichtsjahr, String bearb, XMLConfigBean xmlConfigBean, String eMailHeader,
			String eMailBody, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> berichtsjahr: " + berichtsjahr);
		log.debug("Methodenparameter -> bearb: " + bearb);
		log.debug("Methodenparameter -> xmlConfigBean: " + xmlConfigBean);
		log.debug("Methodenparameter -> eMailHeader: " + eMailHeader);
		log.debug("Methodenparameter -> eMailBody: " + eMailBody);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		// xmlConfigBean is required although it is only used for mailing after the commit.
		checkParameter(BasicFunktionBean.isNotEmpty(bearb) && xmlConfigBean != null && rechteBean != null,
				"bearb (" + bearb + "), xmlConfigBean (" + xmlConfigBean + ") oder rechteBean (" + rechteBean + ")");

		Session sess = null;
		Transaction trx = null;
		GGfaObject itemValue = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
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
			// One timestamp serves both submission fields and aenddat. abgabeer is set only on the
			// first submission and keeps that date, while abgabele moves with every submission.
			Date datum = new Date();
			itemValue = loadItem(intkey, userObject, sess);
			itemValue.setBearb(bearb);
			if (itemValue.getAbgabeer() == null) {
				itemValue.setAbgabeer(datum);
			}
			itemValue.setAbgabele(datum);
			itemValue.setAenddat(datum);
			// The commit comes before any mail is prepared, so a failure while mailing can never
			// undo the submission.
			update(itemValue, sess);
			log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich gespeichert");

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		// body starts as the raw template, so the unreplaced template is returned if substitution
		// fails.
		String body = eMailBody;
		try {
			// itemValue is the row as written above, used after its session has been closed.
			String header = GfaUtils.getEmailHeader(itemValue, eMailHeader);
			body = replaceAbgabe(itemValue, eMailBody, userObject);
			// Mail goes out only when a sender and an SMTP host are configured, and the
			// installation is online or CONFIG_OFFLINE_SENDEMAILS allows sending offline.
			if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail()) && BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost())
					&& (!xmlConfigBean.getOfflineVersion() || Constants.CONFIG_OFFLINE_SENDEMAILS)) {
				String[] cc = GfaUtils.getEmpfaengerCC(userObject, itemValue);
				List<String> empfaenger = new ArrayList<String>();
				// The operator's email is the first recipient when present. Otherwise the first
				// copy address takes its place and only the second stays in copy. Example: no
				// email and cc {A, B} gives recipients [A] with cc [B]; cc {A} alone gives [A]
				// with cc null.
				if (BasicFunktionBean.isNotEmpty(itemValue.getEmail())) {
					empfaenger.add(itemValue.getEmail());
				} else if (cc != null) {
					// ohne Adresse des Betreibers geht die Mail an die Behörde
					empfaenger.add(cc[0]);
					cc = cc.length > 1 ? new String[] { cc[1] } : null;
				}
				// The contact email semail is added as a further recipient in both cases.
				if (BasicFunktionBean.isNotEmpty(itemValue.getSemail())) {
					empfaenger.add(itemValue.getSemail());
				}
				// With no recipient at all, nothing is sent and nothing is logged.
				if (!empfaenger.isEmpty()) {
					new MailBean().sendMail(empfaenger.toArray(new String[empfaenger.size()]), cc, null, BasicFunktionBean.defaultString(header),
							BasicFunktionBean.defaultString(body), xmlConfigBean.getEMailConfigSenderEmail(), xmlConfigBean.getEMailConfigSMTPHost(),
							xmlConfigBean.getEMailConfigAuthActive(), xmlConfigBean.getEMailConfigAuthUsername(), xmlConfigBean.getEMailConfigAuthPassword(),
							xmlConfigBean.getEMailConfigMaxSendCount(), xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", null);
				}
			}
		} catch (Exception ex) {
			// Fehler beim Mailversand brechen das Speichern nicht ab
			log.error("Beim Versenden der Email ist ein Fehler aufgetreten (" + ex + ")");
		}
		log.debug("Rückgabeparameter <- " + body);
		return body;
	}

	/**
	 * Übernahme aus dem Vorjahr: Der jüngste Eintrag eines früheren Jahres mit gleicher GFA-Nummer,
	 * astnr, behnr und land liefert Berichtsinhalt, Feuerungsarten und Brennstoffe (mit Ausnahmen)
	 * für den Eintrag intkey, der danach wieder "01" (in Bearbeitung) ist.
	 *
	 * @return 1 übernommen, 0 kein früherer Eintrag, -2 keine Schreibrechte für den Bearbeitungsstand
	 */
	public int copyJahrEintrag(String jahr, String newJahr, Long intkey, UserObject userObject, RechteBean rechteBean,
			boolean checkRechte, boolean saveDisableFields, boolean setDefaultBearb, boolean setSpecialBearb) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
		log.debug("Methodenparameter -> setSpecialBearb: " + setSpecialBearb);
		checkParameter(BasicFunktionBean.isNotEmpty(jahr) && BasicFunktionBean.isNotEmpty(newJahr) && rechteBean != null,
				"jahr (" + jahr + "), newJahr (" + newJahr + ") oder rechteBean (" + rechteBean + ")");

		Session sess = null;
		Transaction trx = null;
		int iStatus = 0;

		try {
			database.info("Beginn der Datenbank-Transaktion");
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
			// Return codes pass through unchanged. 0 and -2 still lead to a commit, but the
			// session variant returns those codes before any update.
			iStatus = copyJahrEintrag(jahr, newJahr, intkey, userObject, rechteBean, checkRechte, saveDisableFields, setDefaultBearb, setSpecialBearb,
					sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + iStatus);
		return iStatus;
	}

	/** Übernahme aus dem Vorjahr (siehe oben) in der Transaktion des Aufrufers */
	public int copyJahrEintrag(String jahr, String newJahr, Long intkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields, boolean setDefaultBearb, boolean setSpecialBearb, Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
		log.debug("Methodenparameter -> setSpecialBearb: " + setSpecialBearb);
		log.debug("Methodenparameter -> sess: " + sess);
		// The target must be visible; its GFA number, workplace number, authority and land
		// identify the earlier reports.
		GGfaObject itemValue = loadItem(intkey, userObject, sess);
		Criteria criteria = SQLBerechtigungBean.whereG_GfaDaten(sess.createCriteria(GGfaObject.class), userObject);
		criteria.add(Restrictions.eq("idnr", BasicFunktionBean.changeStringEmpty(itemValue.getIdnr())));
		criteria.add(Restrictions.eq("astnr", BasicFunktionBean.changeStringEmpty(itemValue.getAstnr())));
		criteria.add(Restrictions.eq("behnr", BasicFunktionBean.changeStringEmpty(itemValue.getBehnr())));
		criteria.add(Restrictions.eq("land", BasicFunktionBean.changeStringEmpty(itemValue.getLand())));
		// jahr is compared as a string, which orders four-digit years correctly. Descending order
		// with one result picks the latest earlier year. Example: for year Y, rows for Y-3 and Y-1
		// give the Y-1 row.
		criteria.add(Restrictions.lt("jahr", jahr));
		criteria.addOrder(Order.desc("jahr"));
		criteria.setMaxResults(1);
		GGfaObject source = (GGfaObject) criteria.uniqueResult();
		// A missing source is reported as 0 before rights are checked, so 0 says nothing about
		// whether the user may write.
		if (source == null) {
			log.debug("Rückgabeparameter <- " + 0);
			return 0;
		}
		// Rights are checked against the target's current bearb, before anything is changed.
		if (!"RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME, true, itemValue.getBearb()))) {
			log.debug("Rückgabeparameter <- " + -2);
			return -2;
		}
		Long sourceKey = source.getIntkey();
		// Only report content is overwritten; the target's identity, address and links stay.
		copyInhalt(source, itemValue);
		// The target is reset to "01". Its processing dates are cleared by copying from an empty
		// object, and check status and remark are removed.
		itemValue.setBearb("01");
		copyBearbeitung(new GGfaObject(), itemValue);
		itemValue.setPruefgfa(null);
		itemValue.setBbemerk(null);
		itemValue.setAenddat(new Date());
		update(itemValue, sess);

		GFeuartBean gFeuartBean = new GFeuartBean();
		// Firing types are read under the source key and written under the target key.
		gFeuartBean.addEintraege(intkey, gFeuartBean.loadListe(sourceKey, sess), saveDisableFields, sess);
		GBrennBean gBrennBean = new GBrennBean();
		GBrennSBean gBrennSBean = new GBrennSBean();
		// The target's existing fuel rows are removed before copying, so repeated copies do not
		// pile up rows.
		gBrennBean.deleteEintraege(intkey, sess);
		GBrennObject[] brenn = gBrennBean.loadEintraege(sourceKey, sess);
		for (int i = 0; brenn != null && i < brenn.length; i++) {
			GBrennObject copy = new GBrennObject();
			copy.setRefkey(intkey);
			copy.setBrkatnr(brenn[i].getBrkatnr());
			copy.setBrstoffnr(brenn[i].getBrstoffnr());
			copy.setEngeins(brenn[i].getEngeins());
			// Each copy gets a new key from addEintrag. The source row's exception is then
			// attached to that new key, so exceptions stay with their fuel rows.
			Long brennKey = gBrennBean.addEintrag(copy, userObject, rechteBean, checkRechte, saveDisableFields, false, setDefaultBearb, sess);
			GBrennSObject ausnahme = gBrennSBean.loadEintragRef(brenn[i].getIntkey(), sess, false);
			if (ausnahme != null) {
				gBrennSBean.addEintrag(ausnahme, brennKey, saveDisableFields, sess);
			}
		}
		log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + sourceKey + " nach intkey " + intkey + " übernommen");
		log.debug("Rückgabeparameter <- " + 1);
		return 1;
	}

	/**
	 * Übernimmt Anschrift und Anlagendaten der Arbeitsstätte (s_arb, s_anl, s_an) in den Eintrag
	 * (eigene Transaktion).
	 *
	 * @return 1 gespeichert, 0 ohne Arbeitsstätte oder ohne Schreibrecht
	 */
	public int saveSArbEintrag(Long intkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		checkParameter(rechteBean != null, "rechteBean (" + rechteBean + ")");

		Session sess = null;
		Transaction trx = null;
		int iStatus = 0;

		try {
			database.info("Beginn der Datenbank-Transaktion");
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
			// intkey and userObject are validated inside loadItem, within the transaction.
			iStatus = saveSArbEintrag(intkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + iStatus);
		return iStatus;
	}

	/** Übernimmt Anschrift und Anlagendaten der Arbeitsstätte in den Eintrag (siehe oben) */
	public int saveSArbEintrag(Long intkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields,
			Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		GGfaObject itemValue = loadItem(intkey, userObject, sess);
		// A missing or non-positive link returns 0 without loading the workplace.
		if (itemValue.getRefkey() == null || itemValue.getRefkey() <= 0) {
			log.debug("Rückgabeparameter <- " + 0);
			return 0;
		}
		SArbObject sArbObject = new SArbBean().loadEintrag(itemValue.getRefkey(), userObject, sess);
		int iStatus = saveSArbEintrag(sArbObject, itemValue, rechteBean, sess);
		log.debug("Rückgabeparameter <- " + iStatus);
		return iStatus;
	}

	/** Überträgt die Daten der Arbeitsstätte, wenn der Benutzer RW für den Bearbeitungsstand hat */
	private int saveSArbEintrag(SArbObject sArbObject, GGfaObject itemValue, RechteBean rechteBean, Session sess) throws Exception {
		// Rights are checked against the entry's current bearb, so a user may be able to update
		// entries in one processing state and not in another.
		if (sArbObject == null || !"RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME, true, itemValue.getBearb()))) {
			return 0;
		}
		// Address and akz come from the workplace; plant numbers and name come from the linked
		// Anlage and Anlagenteil.
		setSArbWerte(sArbObject, itemValue);
		if (itemValue.getRefkata() != null) {
			// sess.get gives null when no row has the key; the stored numbers then stay.
			SAnlObject anl = (SAnlObject) sess.get(SAnlObject.class, itemValue.getRefkata());
			if (anl != null) {
				// anlname is set from the Anlage first and overwritten below by a linked
				// Anlagenteil, so the more specific name wins. Example: Anlage "Werk", Anlagenteil
				// "Kessel 1" gives "Kessel 1".
				itemValue.setAnlnr(anl.getAnlnr());
				itemValue.setAnlname(anl.getAnlbez());
			}
		}
		if (itemValue.getRefkatan() != null) {
			SAnObject an = (SAnObject) sess.get(SAnObject.class, itemValue.getRefkatan());
			if (an != null) {
				itemValue.setAnnr(an.getAnnr());
				itemValue.setAnlname(an.getAnbez());
			}
		}
		itemValue.setAenddat(new Date());
		update(itemValue, sess);
		return 1;
	}

	/** Anschrift aus der Arbeitsstätte */
	private static void setSArbWerte(SArbObject sArbObject, GGfaObject itemValue) {
		itemValue.setAkz(sArbObject.getAkz());
		itemValue.setName1(sArbObject.getName1());
		itemValue.setName2(sArbObject.getName2());
		itemValue.setStrasse(sArbObject.getStrasse());
		itemValue.setNr(sArbObject.getNr());
		itemValue.setPlzstr(sArbObject.getPlzstr());
		itemValue.setOrt(sArbObject.getOrt());
		itemValue.setGemde(sArbObject.getGemde());
		itemValue.setEmail(sArbObject.getEmail());
	}

	/**
	 * Übernahme aus den Stammdaten (eigene Transaktion): Für jede Anlage und jeden Anlagenteil mit
	 * GFA IDNr. der ausgewählten Arbeitsstätten (ohne Auswahl: aller Arbeitsstätten des Jahres) wird
	 * ein GFA-Eintrag angelegt, falls keiner mit dieser Arbeitsstätte und IDNr. besteht, sonst werden
	 * die vorhandenen aktualisiert.
	 *
	 * @return Anzahl der angelegten und aktualisierten Einträge
	 */
	public int addSaveSArbEintraege(Long[] wahlLong, String jahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> wahlLong: " + wahlLong);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		checkParameter(BasicFunktionBean.isNotEmpty(jahr) && userObject != null && rechteBean != null,
				"jahr (" + jahr + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ")");

		Session sess = null;
		Transaction trx = null;
		int iStatus = 0;

		try {
			database.info("Beginn der Datenbank-Transaktion");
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
			// Every workplace is handled in one transaction, so a failure anywhere undoes all
			// entries created or updated by this call.
			iStatus = addSaveSArbEintraege(wahlLong, jahr, userObject, rechteBean, checkRechte, saveDisableFields, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + iStatus);
		return iStatus;
	}

	/** Übernahme aus den Stammdaten (siehe oben) in der Transaktion des Aufrufers */
	public int addSaveSArbEintraege(Long[] wahlLong, String jahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte,
			boolean saveDisableFields, Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> wahlLong: " + wahlLong);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		SArbBean sArbBean = new SArbBean();
		SArbObject[] sArbObjects = null;
		// Null wahlLong means every workplace of jahr visible to the user. Otherwise only the
		// chosen ones are loaded, and null or non-positive choices leave empty slots that are
		// skipped below.
		if (wahlLong == null) {
			sArbObjects = sArbBean.loadEintraege(jahr, userObject, sess);
		} else {
			sArbObjects = new SArbObject[wahlLong.length];
			for (int i = 0; i < wahlLong.length; i++) {
				if (wahlLong[i] != null && wahlLong[i] > 0) {
					sArbObjects[i] = sArbBean.loadEintrag(wahlLong[i], userObject, sess);
				}
			}
		}
		int iStatus = 0;
		for (int i = 0; sArbObjects != null && i < sArbObjects.length; i++) {
			if (sArbObjects[i] != null && sArbObjects[i].getIntkey() != null) {
				// Each Anlage gets one call for itself and one per Anlagenteil, and each may carry
				// its own GFA IDNr. Example: an Anlage with an IDNr. and two Anlagenteile, one
				// with an IDNr., can create or update two entries.
				SAnlObject[] anl = new SAnlBean().loadEintraege(sArbObjects[i].getIntkey(), null, sess);
				for (int j = 0; anl != null && j < anl.length; j++) {
					iStatus += addSaveSArbEintrag(sArbObjects[i], anl[j], null, userObject, rechteBean, sess);
					SAnObject[] an = new SAnBean().loadEintraege(anl[j].getIntkey(), null, sess);
					for (int k = 0; an != null && k < an.length; k++) {
						iStatus += addSaveSArbEintrag(sArbObjects[i], anl[j], an[k], userObject, rechteBean, sess);
					}
				}
			}
		}
		log.debug("Rückgabeparameter <- " + iStatus);
		return iStatus;
	}

	/** Legt den GFA-Eintrag zu Anlage bzw. Anlagenteil (mit GFA IDNr.) an oder aktualisiert ihn */
	private int addSaveSArbEintrag(SArbObject sArb, SAnlObject anl, SAnObject an, UserObject userObject, RechteBean rechteBean, Session sess)
			throws Exception {
		// The Anlagenteil's GFA IDNr. is used when one is given, otherwise the Anlage's. Without
		// an IDNr. nothing happens and 0 is counted.
		String gfaidnr = an != null ? an.getGfaidnr() : anl.getGfaidnr();
		if (BasicFunktionBean.isEmpty(gfaidnr)) {
			return 0;
		}
		// Existing entries are found by workplace link and IDNr., among the rows visible to the
		// user.
		Criteria criteria = SQLBerechtigungBean.whereG_GfaDaten(sess.createCriteria(GGfaObject.class), userObject);
		criteria.add(Restrictions.eq("refkey", sArb.getIntkey()));
		criteria.add(Restrictions.eq("idnr", gfaidnr));
		List result = criteria.list();
		int iStatus = 0;
		if (result.isEmpty()) {
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
			// A new entry takes links, identity, plant number and name from Anlagenteil or Anlage,
			// its address through setSArbWerte, and bearb "01". Creation makes no rights check,
			// only the visibility filter above.
			GGfaObject itemValue = new GGfaObject();
			itemValue.setRefkey(sArb.getIntkey());
			itemValue.setRefkata(anl.getIntkey());
			itemValue.setRefkatan(an != null ? an.getIntkey() : null);
			itemValue.setJahr(sArb.getJahr());
			itemValue.setLand(sArb.getLand());
			itemValue.setBehnr(sArb.getBehnr());
			itemValue.setAstnr(sArb.getAstnr());
			itemValue.setIdnr(gfaidnr);
			itemValue.setAnlnr(anl.getAnlnr());
			itemValue.setAnnr(an != null ? an.getAnnr() : null);
			itemValue.setAnlname(an != null ? an.getAnbez() : anl.getAnlbez());
			setSArbWerte(sArb, itemValue);
			itemValue.setBearb("01");
			itemValue.setAenddat(new Date());
			sess.save(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			iStatus++;
		} else {
			// Each match is updated through saveSArbEintrag, which counts it only with RW for its
			// bearb. The total is entries created plus entries actually updated.
			for (int i = 0; i < result.size(); i++) {
				iStatus += saveSArbEintrag(sArb, (GGfaObject) result.get(i), rechteBean, sess);
			}
		}
		return iStatus;
	}

	/**
	 * Jahre bis einschließlich jahr, zu denen sichtbare Einträge noch in Bearbeitung ("01") sind.
	 */
	public String[] ermittleOffeneVorgaenge(String jahr, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		checkParameter(jahr != null && userObject != null, "jahr (" + jahr + ") oder userObject (" + userObject + ")");

		Session sess = null;
		Transaction trx = null;
		String[] jahre = null;

		try {
			database.info("Beginn der Datenbank-Transaktion");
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
			// Read-only, but committed like the other wrappers.
			jahre = ermittleOffeneVorgaenge(jahr, userObject, sess);

			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			throw e;
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if ((sess != null) && (sess.getTransaction() != null)) {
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
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Rückgabeparameter <- " + jahre);
		return jahre;
	}

	/** Jahre bis einschließlich jahr mit sichtbaren Einträgen in Bearbeitung ("01") */
	public String[] ermittleOffeneVorgaenge(String jahr, UserObject userObject, Session sess) throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		Criteria criteria = SQLBerechtigungBean.whereG_GfaDaten(sess.createCriteria(GGfaObject.class), userObject);
		// jahr is compared as a string, and distinct years come back ascending. Example: jahr
		// "2010" with open entries in 2008, 2008 and 2010 gives {"2008", "2010"}.
		criteria.add(Restrictions.le("jahr", jahr));
		criteria.add(Restrictions.eq("bearb", "01"));
		criteria.setProjection(Projections.distinct(Projections.property("jahr")));
		criteria.addOrder(Order.asc("jahr"));
		List result = criteria.list();
		String[] jahre = (String[]) result.toArray(new String[result.size()]);
		log.debug("Rückgabeparameter <- " + jahre);
		return jahre;
	}

	/**
	 * Prüft den Eintrag mit den Kriterien des Moduls "g_gfa" (z_pruef) sowie seine Feuerungsarten
	 * und Brennstoffe. Ohne Fehler wird (bei Bearbeitungsstand "01") die Freigabe gesetzt, bei "03"
	 * für Behördenbenutzer das Prüfdatum. Betreiber (Gruppe 9/10) können abgegebene Einträge nicht
	 * prüfen: errors wird dann -1.
	 */
	public PruefObject pruefeEintrag(Long intkey, PruefObject oPruef, UserObject userObject, RechteBean rechteBean, Session sess)
			throws Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> sess: " + sess);
		checkParameter(intkey != null && intkey > 0 && oPruef != null && userObject != null && sess != null,
				"intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ")");
		GGfaObject item = loadItem(intkey, userObject, sess);
		// A missing user group counts as 0, which matches none of the groups tested below.
		int benutzgr = userObject.getBenutzgr() == null ? 0 : userObject.getBenutzgr().intValue();
		// For groups 9 and 10, an entry whose bearb converts above 1 is not checked. errors
		// becomes -1, replacing any count oPruef held, and no text is added.
		if ((benutzgr == 9 || benutzgr == 10) && BasicFunktionBean.convertInt(item.getBearb()) > 1) {
			oPruef.setErrors(-1);
			return oPruef;
		}
		// Criteria of module g_gfa for the entry's land and year.
		ZPruefObject[] qry = new ZPruefBean().modulKriterien(DATATABLE, item.getLand(), item.getJahr(), userObject, sess);
		int errors = 0;
		int warns = 0;
		// The header is always appended. The criterion lines are added only when at least one
		// error or warning was found.
		String header = "\nBerichtsjahr: " + item.getJahr()
				+ "\nLand: " + BasicFunktionBean.changeStringEmpty(refText("ktext", "r1001", item.getLand(), item, userObject, sess))
				+ "\nBehörde: " + BasicFunktionBean.changeStringEmpty(refText("ltext", "r1002", item.getBehnr(), item, userObject, sess))
				+ "\nGFA IDNr.: " + BasicFunktionBean.changeStringEmpty(item.getIdnr())
				+ "\nName: " + BasicFunktionBean.changeStringEmpty(item.getName1()) + " " + BasicFunktionBean.changeStringEmpty(item.getName2())
				+ "\nAnlage: " + BasicFunktionBean.changeStringEmpty(item.getAnlname()) + "\n";
		String text = "\nModul: " + DATATABLE;
		for (int j = 0; j < qry.length; j++) {
			ZPruefObject zpruef = qry[j];
			// "$" kennzeichnet Sonderprüfungen im Code; für g_gfa gibt es keine
			if ("$".equals(zpruef.getXwhere()) || pruefWert("g_gfa.intkey", zpruef, intkey, sess) == null) {
				continue;
			}
			text += "\n" + ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis") + " " + zpruef.getNr() + " - " + zpruef.getBeschreibung();
			// xfields: Semikolon-getrennte Spalten, deren Werte die Platzhalter $spalte ersetzen
			String[] fields = BasicFunktionBean.isEmpty(zpruef.getXfields()) ? new String[0] : zpruef.getXfields().split(";");
			// Example: "g_gfa.idnr;g_gfa.jahr" replaces "$idnr" and "$jahr". A field without a dot
			// keeps its whole name, since indexOf gives -1 and substring starts at 0. The
			// replacement runs over all text collected so far.
			for (int k = 0; k < fields.length; k++) {
				if (BasicFunktionBean.isNotEmpty(fields[k])) {
					Object value = pruefWert(fields[k], zpruef, intkey, sess);
					text = BasicFunktionBean.replaceAll(text, "$" + fields[k].substring(fields[k].indexOf(".") + 1), value == null ? "" : value.toString());
				}
			}
			// Types other than "e" and "w" are listed as Hinweis but counted in neither total.
			if ("e".equals(zpruef.getTyp())) {
				errors++;
			} else if ("w".equals(zpruef.getTyp())) {
				warns++;
			}
		}
		// Text is appended to what oPruef already holds, so one PruefObject can collect the
		// results of several entries.
		oPruef.setText(BasicFunktionBean.changeStringEmpty(oPruef.getText()) + header + (errors + warns > 0 ? text : ""));

		// The children add their own text and counts to oPruef before this entry's counts are
		// added.
		oPruef = new GFeuartBean().pruefeEintraege(intkey, item.getLand(), item.getJahr(), oPruef, userObject, sess);
		oPruef = new GBrennBean().pruefeEintraege(intkey, item.getLand(), item.getJahr(), oPruef, userObject, sess);

		oPruef.setText(oPruef.getText() + "\n++++++++++ \n");
		oPruef.setErrors(oPruef.getErrors() + errors);
		oPruef.setWarns(oPruef.getWarns() + warns);
		// records grows by the number of criteria loaded, skipped ones included.
		oPruef.setRecords(oPruef.getRecords() + qry.length);

		// Without rechteBean the check only reports and writes nothing.
		if (rechteBean != null) {
			Date datum = new Date();
			// Freigabe needs zero errors in oPruef as a whole, which includes the children and
			// anything checked earlier with the same object.
			if (oPruef.getErrors() == 0 && "01".equals(item.getBearb()) && "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME, true, "01"))) {
				item.setFreigabe(datum);
			}
			// The check date is set on "03" entries only for user groups 4, 6 and 8 that have RW
			// for that state.
			if ("03".equals(item.getBearb()) && (benutzgr == 4 || benutzgr == 6 || benutzgr == 8)
					&& "RW".equals(rechteBean.getRechtBySeite(ROLEOBJECTNAME, true, "03"))) {
				item.setPruefdb(datum);
			}
			// The row is written whenever rechteBean is given, even if neither date changed.
			update(item, sess);
		}
		log.debug("Rückgabeparameter <- " + oPruef);
		return oPruef;
	}

	/** Erster Wert des Feldes für den Eintrag unter den Zusatzbedingungen des Prüfkriteriums */
	private static Object pruefWert(String field, ZPruefObject zpruef, Long intkey, Session sess) {
		// Native SQL: field, xjoin and xwhere are inserted as written, and only intkey is bound as
		// a parameter. With a limit of one, any single value or null comes back, and null means no
		// row matched.
		String sql = "SELECT DISTINCT " + field + " FROM g_gfa"
				+ (BasicFunktionBean.isNotEmpty(zpruef.getXjoin()) ? " " + zpruef.getXjoin() : "")
				+ " WHERE g_gfa.intkey = :intkey"
				+ (BasicFunktionBean.isNotEmpty(zpruef.getXwhere()) ? " AND " + zpruef.getXwhere() : "");
		database.debug("SQL-Query: \"" + sql + "\"");
		List result = sess.createSQLQuery(sql).setLong("intkey", intkey).setMaxResults(1).list();
		return result.isEmpty() ? null : result.get(0);
	}

	/** "schl - text" der Referenztabelle im Jahr und Land des Eintrags (null ohne Schlüssel) */
	private static String refText(String column, String table, String schl, GGfaObject item, UserObject userObject, Session sess) throws Exception {
		// Without a key or a year the key is returned unchanged, which may be null or empty.
		if (BasicFunktionBean.isEmpty(schl) || BasicFunktionBean.isEmpty(item.getJahr())) {
			return schl;
		}
		// whereReferenzDefault builds the condition around the schl parameter for the entry's
		// year, land and user.
		String where = SQLBerechtigungBean.whereReferenzDefault(table + ".schl = :schl", table, item.getJahr(), item.getLand(), userObject);
		List result = sess.createSQLQuery("SELECT " + column + " FROM " + table + " WHERE " + where).addScalar(column, Hibernate.STRING)
				.setString("schl", schl).setMaxResults(1).list();
		// Example: schl "12" with text "Text" in the table gives "12 - Text"; no matching row
		// gives "12".
		return result.isEmpty() ? schl : schl + " - " + BasicFunktionBean.changeStringEmpty((String) result.get(0));
	}
}
