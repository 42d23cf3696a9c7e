package de.renrorel.bube.business;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.PFreisObject;
import de.renrorel.bube.object.PTaetObject;
import de.renrorel.bube.object.PVabfObject;
import de.renrorel.bube.object.PVabwObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * In dieser Klasse sind die Anwendungsmethoden für die Zugriffe auf die Tabelle <code>p_betrieb</code> in der Datenbank implementiert.
 */
public class PBetriebBean extends AbstractBean<PBetriebObject, Long> implements Serializable
{

	private static final Logger				log						= Logger.getLogger(PBetriebBean.class);

	private static final Logger				database				= Logger.getLogger("database");

	/**
	 * Copies item into a new PBetriebObject and saves it. When checkRechte is set, each field
	 * group is copied only if the user has "RW" on its page. Fields outside those groups stay
	 * unset. Returns the generated intkey. Throws ParameterException if item, userObject,
	 * rechteBean or sess is null.
	 */
	public Long addEintrag(PBetriebObject item, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean isImport, boolean setDefaultBearb, Session sess)
		throws ParameterException, HibernateException, Exception
	{
		Long intkey = null;
		String where = null;
		Long sArbIntkey = null;
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
		// A single timestamp is taken so that aenddat and laenddat get the same value when both
		// use the system date.
		Date datum = new Date();

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> isImport: " + isImport);
		log.debug("Methodenparameter -> setDefaultBearb: " + setDefaultBearb);
		log.debug("Methodenparameter -> sess: " + sess);
		if (item != null && userObject != null && rechteBean != null && sess != null)
		{
			PBetriebObject itemValue = new PBetriebObject();

			try
			{
				log.info("Daten in Tabelle 'p_betrieb' werden hinzugefügt");
				if (saveDisableFields)
				{
					// With saveDisableFields and no refkey, the refkey is looked up in s_arb by
					// kennnr, astnr, behnr, jahr and land, limited to rows the user may see. If no
					// row matches, refkey may stay null. Without saveDisableFields, refkey is
					// never set.
					if (item.getRefkey() == null)
					{
						where = "kennnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getKennnr())) + "' " + "AND astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getAstnr())) + "' " + "AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getBehnr())) + "' " + "AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getJahr())) + "' " + "AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getLand()))
								+ "'";
						where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);
						sArbIntkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "s_arb", where, Hibernate.LONG, sess);
						itemValue.setRefkey(sArbIntkey);
					}
					else
					{
						itemValue.setRefkey(item.getRefkey());
					}
				}
				itemValue.setKennnr(item.getKennnr());
				itemValue.setJahr(item.getJahr());
				itemValue.setLand(item.getLand());
				itemValue.setBehnr(item.getBehnr());
				itemValue.setAstnr(item.getAstnr());
				itemValue.setAkz(item.getAkz());
				itemValue.setEinleitnr(item.getEinleitnr());
				itemValue.setErzeuger(item.getErzeuger());
				if (saveDisableFields)
				{
					itemValue.setGrefsys(item.getGrefsys());
					itemValue.setFreisl(item.getFreisl());
					itemValue.setVerbw(item.getVerbw());
					itemValue.setFreisw(item.getFreisw());
					itemValue.setVerba(item.getVerba());
					itemValue.setFreisb(item.getFreisb());
					itemValue.setVerbang(item.getVerbang());
					itemValue.setFreigabe(item.getFreigabe());
					itemValue.setAbgabeer(item.getAbgabeer());
					itemValue.setAbgabele(item.getAbgabele());
				}
				// An empty bearb, or setDefaultBearb, stores "00" whatever the caller passed.
				if ((BasicFunktionBean.isEmpty(item.getBearb()) || setDefaultBearb))
				{
					itemValue.setBearb("00");
				}
				else
				{
					itemValue.setBearb(item.getBearb());
				}
				if (saveDisableFields)
				{
					itemValue.setPruefdb(item.getPruefdb());
				}

				// The caller's aenddat is kept only when the configuration does not force the
				// system date and a value was supplied. Otherwise the current time is used.
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null)
				{
					itemValue.setAenddat(item.getAenddat());
				}
				else
				{
					itemValue.setAenddat(datum);
				}

				// laenddat is set only for bearb "01". For any other status it stays unset on the
				// new row.
				if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && "01".equals(itemValue.getBearb()))
				{
					if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getLaenddat() != null)
					{
						itemValue.setLaenddat(item.getLaenddat());
					}
					else
					{
						itemValue.setLaenddat(datum);
					}
				}

				itemValue.setRefkatbt(item.getRefkatbt());
				itemValue.setRefkatbs(item.getRefkatbs());

				/*
				 * Speichere nur die Eingabefelder, deren Rechte der Benutzer besitzt.
				 */
				// Eingabefelder für die Seite p_betrieb_weiss
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_weiss", false, null)))
				{
					itemValue.setBetname(item.getBetname());
					itemValue.setEigname(item.getEigname());
					itemValue.setSname(item.getSname());
					itemValue.setStelefon(item.getStelefon());
					itemValue.setSemail(item.getSemail());
				}

				// Eingabefelder für die Seite p_betrieb_orange
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_orange", false, null)))
				{
					itemValue.setGemde(item.getGemde());
					itemValue.setBname1(item.getBname1());
					itemValue.setBname2(item.getBname2());
					itemValue.setName1(item.getName1());
					itemValue.setName2(item.getName2());
					itemValue.setStrasse(item.getStrasse());
					itemValue.setNr(item.getNr());
					itemValue.setPlzstr(item.getPlzstr());
					itemValue.setOrt(item.getOrt());
					itemValue.setRechtsw(item.getRechtsw());
					itemValue.setHochw(item.getHochw());
					itemValue.setFlezgeb(item.getFlezgeb());
					itemValue.setNace(item.getNace());
					itemValue.setEmail(item.getEmail());
				}

				// Eingabefelder für die Seite p_betrieb_blau
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_blau", false, null)))
				{
					// Both secrecy flags depend only on whether sGeheimk is null, not on its
					// contents, so an empty array counts as present. The two flags use opposite
					// mappings: a present array gives bgeheim "J" and geheimk "N".
					itemValue.setBgeheim((item.getSGeheimk() == null) ? "N" : "J");
					itemValue.setGeheimpd(item.getGeheimpd());
					itemValue.setGeheimge(item.getGeheimge());
					itemValue.setGeheimbg(item.getGeheimbg());
					itemValue.setProdvol(item.getProdvol());
					itemValue.setVprodvol(item.getVprodvol());
					itemValue.setAnlzahl(item.getAnlzahl());
					itemValue.setVanlzahl(item.getVanlzahl());
					itemValue.setBetriebh(item.getBetriebh());
					itemValue.setVbetriebh(item.getVbetriebh());
					itemValue.setBeszahl(item.getBeszahl());
					itemValue.setVbeszahl(item.getVbeszahl());
					itemValue.setBemerk(item.getBemerk());
					itemValue.setPrtrinfo(item.getPrtrinfo());
					itemValue.setGeheimk((item.getSGeheimk() != null) ? "N" : "J");
					itemValue.setGeheimd(item.getGeheimd());
				}

				// Eingabefelder für die Seite p_betrieb_gruen
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_gruen", false, null)))
				{
					itemValue.setPruefg(item.getPruefg());
					itemValue.setBgeheimb(item.getBgeheimb());
					itemValue.setBbemerk(item.getBbemerk());
					itemValue.setPruefl(item.getPruefl());
					itemValue.setPruefb(item.getPruefb());
					itemValue.setPruefw(item.getPruefw());
					itemValue.setPruefa(item.getPruefa());
				}

				// Schreibe in die Datenbank
				sess.save(itemValue);
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				{
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				{
					sess.clear();
				}
				// sess.save assigns the identifier, so intkey can still be read after a configured
				// flush or clear detaches itemValue.
				intkey = itemValue.getIntkey();
				log.info("Daten in Tabelle 'p_betrieb' erfolgreich hinzugefügt");

				// Neue Geheimkennungen in der Datenbank speichern
				if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_blau", false, null)))
				{
					zgeheimkBean.addEintraege("p_betrieb", intkey, item.getSGeheimk(), saveDisableFields, sess);
				}
			}
			catch (HibernateException e) // HibernateExceptions weiterleiten
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex) // Andere Exceptions weiterleiten
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;
		}
		else
		{
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * Dependent rows are deleted first, in this order: p_taet, p_freis, p_vabw, p_vabf, then the
	 * secrecy markers and texts. Only then is the p_betrieb row loaded and deleted. The parent row
	 * is removed last, so it never goes away while child rows still point at it.
	 */
	public void deleteEintrag(Long intkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		PBetriebObject itemValue = null;
		Long[] pTaetIntkeys = null;
		Long[] pFreisIntkeys = null;
		Long[] pVabwIntkeys = null;
		Long[] pVabfIntkeys = null;
		PTaetObject[] pTaetObjectList = null;
		PFreisObject[] pFreisObjectList = null;
		PVabwObject[] pVabwObjectList = null;
		PVabfObject[] pVabfObjectList = null;
		PTaetBean pTaetBean = new PTaetBean();
		PFreisBean pFreisBean = new PFreisBean();
		PVabwBean pVabwBean = new PVabwBean();
		PVabfBean pVabfBean = new PVabfBean();
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
		ZTexteBean zTexteBean = new ZTexteBean();

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Zero is accepted here, while both deleteEintraege variants skip keys that are not
		// greater than zero.
		if (intkey != null && intkey >= 0 && userObject != null && sess != null)
		{
			try
			{
				// Abhängige Datensätze zuerst löschen
				pTaetObjectList = pTaetBean.loadEintraege(intkey, sess);
				pTaetIntkeys = null;
				if (pTaetObjectList != null)
				{
					// Null entries in the loaded list leave null slots in the key array, which is
					// passed on as it is.
					pTaetIntkeys = new Long[pTaetObjectList.length];
					for (int j = 0; j < pTaetObjectList.length; j++)
					{
						if (pTaetObjectList[j] != null)
						{
							pTaetIntkeys[j] = pTaetObjectList[j].getIntkey();
						}
					}
				}
				if (pTaetIntkeys != null)
				{
					pTaetBean.deleteEintraege(pTaetIntkeys, intkey, userObject, sess);
				}

				pFreisObjectList = pFreisBean.loadEintraege(intkey, sess);
				pFreisIntkeys = null;
				if (pFreisObjectList != null)
				{
					pFreisIntkeys = new Long[pFreisObjectList.length];
					for (int j = 0; j < pFreisObjectList.length; j++)
					{
						if (pFreisObjectList[j] != null)
						{
							pFreisIntkeys[j] = pFreisObjectList[j].getIntkey();
						}
					}
				}
				if (pFreisIntkeys != null)
				{
					pFreisBean.deleteEintraege(pFreisIntkeys, intkey, userObject, false, sess);
				}

				pVabwObjectList = pVabwBean.loadEintraege(intkey, sess);
				pVabwIntkeys = null;
				if (pVabwObjectList != null)
				{
					pVabwIntkeys = new Long[pVabwObjectList.length];
					for (int j = 0; j < pVabwObjectList.length; j++)
					{
						if (pVabwObjectList[j] != null)
						{
							pVabwIntkeys[j] = pVabwObjectList[j].getIntkey();
						}
					}
				}
				if (pVabwIntkeys != null)
				{
					pVabwBean.deleteEintraege(pVabwIntkeys, intkey, userObject, false, sess);
				}

				pVabfObjectList = pVabfBean.loadEintraege(intkey, sess);
				pVabfIntkeys = null;
				if (pVabfObjectList != null)
				{
					pVabfIntkeys = new Long[pVabfObjectList.length];
					for (int j = 0; j < pVabfObjectList.length; j++)
					{
						if (pVabfObjectList[j] != null)
						{
							pVabfIntkeys[j] = pVabfObjectList[j].getIntkey();
						}
					}
				}
				if (pVabfIntkeys != null)
				{
					pVabfBean.deleteEintraege(pVabfIntkeys, intkey, userObject, false, sess);
				}

				zgeheimkBean.deleteEintraege("p_betrieb", intkey, sess);
				zTexteBean.deleteEintraege("p_betrieb", intkey, sess);

				log.info("Daten aus Tabelle 'p_betrieb' mit intkey " + intkey + " werden gelöscht");
				// The row is loaded only after all dependent rows are gone, and the load goes
				// through the user-aware loadEintrag.
				itemValue = loadEintrag(intkey, userObject, sess);
				sess.delete(itemValue);
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				{
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				{
					sess.clear();
				}
				log.info("Daten aus Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gelöscht");
			}
			catch (HibernateException e) // HibernateExceptions weiterleiten
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex) // Andere Exceptions weiterleiten
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		}
		else
		{
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		log.debug("Methodenende");
	}

	/**
	 * Returns the p_betrieb rows of one year, each with its secrecy markers filled in. Throws
	 * ParameterException for an empty jahr or a null userObject or sess.
	 */
	public PBetriebObject[] loadEintraege(String jahr, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
		Criteria criteria = null;
		List result = null;
		PBetriebObject[] list = null;
		String[] sGeheimk = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (!BasicFunktionBean.isEmpty(jahr) && userObject != null && sess != null)
		{
			try
			{
				log.debug("Daten aus Tabelle 'p_betrieb' mit jahr " + jahr + " werden geladen");

				// Lese aus der Datenbank
				criteria = sess.createCriteria(PBetriebObject.class);
				// Only rows visible to userObject are returned.
				criteria = SQLBerechtigungBean.whereP_BetriebDaten(criteria, userObject);
				// like is used without wildcards, so a plain jahr matches exactly. A jahr
				// containing % or _ matches several years.
				criteria.add(Restrictions.like("jahr", jahr));
				// Without this configuration flag, the row order is whatever the database returns.
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
				{
					criteria.addOrder(Order.asc("intkey"));
				}
				result = criteria.list();
				if (result != null)
				{
					list = (PBetriebObject[]) result.toArray(new PBetriebObject[result.size()]);
				}

				log.debug("Daten aus Tabelle 'p_betrieb' mit jahr " + jahr + " erfolgreich geladen");

				// Geheimkennungen mit dazu lesen
				if (list != null)
				{
					for (int i = 0; i < list.length; i++)
					{
						if (list[i] != null)
						{
							sGeheimk = zgeheimkBean.loadListe("p_betrieb", list[i].getIntkey(), sess);
							list[i].setSGeheimk(sGeheimk);
						}
					}
				}
			}
			catch (HibernateException e) // HibernateExceptions weiterleiten
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex) // Andere Exceptions weiterleiten
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		}
		else
		{
			log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Deletes each key with deleteEintrag inside the caller's session. Null keys and keys that are
	 * not positive are skipped. If one deletion fails, the exception is rethrown, and deletions
	 * already done in the session are not undone here.
	 */
	public void deleteEintraege(Long[] intkeys, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (intkeys != null && userObject != null && sess != null)
		{
			try
			{
				for (int i = 0; i < intkeys.length; i++)
				{
					if (intkeys[i] != null && intkeys[i] > 0)
					{
						log.info("Daten aus Tabelle 'p_betrieb' mit intkey " + intkeys[i] + " werden gelöscht");
						deleteEintrag(intkeys[i], userObject, sess);
						log.info("Daten aus Tabelle 'p_betrieb' mit intkey " + intkeys[i] + " erfolgreich gelöscht");
					}
				}
			}
			catch (HibernateException e) // HibernateExceptions weiterleiten
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex) // Andere Exceptions weiterleiten
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		}
		else
		{
			log.warn("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		log.debug("Methodenende");
	}

	/**
	 * Deletes every p_betrieb row of one year that the user can see. jahr has the same like
	 * matching as in loadEintraege.
	 */
	public void deleteEintraege(String jahr, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// The vector starts at capacity one and grows by one element per add.
		Vector<Long> vec = new Vector<Long>(1, 1);
		PBetriebObject[] list = null;
		Long[] intkeys = null;

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (!BasicFunktionBean.isEmpty(jahr) && userObject != null && sess != null)
		{
			try
			{
				// All keys are collected before the first deletion, so the deletion loop works
				// from ids only and not from the loaded entities.
				list = loadEintraege(jahr, userObject, sess);
				if (list != null)
				{
					for (int i = 0; i < list.length; i++)
					{
						if (list[i] != null && list[i].getIntkey() != null)
						{
							vec.add(list[i].getIntkey());
						}
					}
					// vec is never null. An empty result leaves intkeys null, and nothing is
					// deleted.
					if (vec != null && vec.size() > 0)
					{
						intkeys = (Long[]) vec.toArray(new Long[vec.size()]);
					}
					else
					{
						intkeys = null;
					}
				}

				if (intkeys != null)
				{
					for (int i = 0; i < intkeys.length; i++)
					{
						if (intkeys[i] != null && intkeys[i] > 0)
						{
							log.info("Daten aus Tabelle 'p_betrieb' mit intkey " + intkeys[i] + " werden gelöscht");
							deleteEintrag(intkeys[i], userObject, sess);
							log.info("Daten aus Tabelle 'p_betrieb' mit intkey " + intkeys[i] + " erfolgreich gelöscht");
						}
					}
				}
			}
			catch (HibernateException e) // HibernateExceptions weiterleiten
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex) // Andere Exceptions weiterleiten
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		}
		else
		{
			log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		log.debug("Methodenende");
	}

}
