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
import org.hibernate.Session;

public class PBetriebBean extends AbstractBean<PBetriebObject, Long> implements Serializable {

    private static final Logger log = Logger.getLogger(PBetriebBean.class);
    private static final Logger database = Logger.getLogger("database");

    /**
     * Methode zum Kopieren von Datensätzen
     *
     * @param intkeys
     * @param newJahr
     * @param userObject
     * @param rechteBean
     * @param checkRechte
     * @param saveDisableFields
     * @param setDefaultBearb
     * @param setSpecialBearb
     * @param setUnique
     * @param isCopyYear
     * @param sess
     * @return int
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public int copyEintraege(Long[] intkeys, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setDefaultBearb, boolean setSpecialBearb, boolean setUnique, boolean isCopyYear, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Copies each p_betrieb record in intkeys together with its p_taet, p_freis, p_vabw and
        // p_vabf entries. The result reflects only the last key that reached the
        // permission-checked branch: 1 if it was copied, -2 if it was refused, and 0 if no key got
        // that far. For example, keys [5, 7] where 5 copies and 7 is refused return -2.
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

        // All four objects must be non-null, otherwise a ParameterException is thrown. An empty
        // intkeys array passes and returns 0. If newJahr is empty, the copy keeps the source year.
        if (intkeys != null && userObject != null && rechteBean != null && sess != null)
        {
            // requirements ok
            // definition and declaration of local vars
            PBetriebObject itemValue = null;
            PBetriebObject itemCloneValue = null;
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

            String xWhere = null;
            String where = null;
            Long sArbIntkey = null;
            Long pBetriebIntkey = null;
            int iStatus = 0;

            try
            {
                for (int i = 0; i < intkeys.length; i++)
                {
                    // Null or non-positive keys are skipped silently and leave the status
                    // unchanged.
                    if (intkeys[i] != null && intkeys[i] > 0)
                    {
                        log.info("Daten aus Tabelle 'p_betrieb' mit intkey " +
                            intkeys[i] + " werden kopiert");

                        itemValue = loadEintrag(intkeys[i], userObject, sess);

                        // The clone becomes the new or updated target record. Children are still
                        // read by the source key intkeys[i].
                        itemCloneValue = itemValue.cloning();

                        if (BasicFunktionBean.isNotEmpty(newJahr))
                            itemCloneValue.setJahr(newJahr);
                        if (!setSpecialBearb)
                            itemValue.setBearb("01");
                        // The copy always starts with bearb "01". Submission, release, check,
                        // remark and secrecy fields are cleared so the copy carries none of the
                        // source's workflow state.
                        itemCloneValue.setBearb("01");
                        itemCloneValue.setAbgabeer(null);
                        itemCloneValue.setAbgabele(null);
                        itemCloneValue.setFreigabe(null);
                        itemCloneValue.setPruefa(null);
                        itemCloneValue.setPruefb(null);
                        itemCloneValue.setPruefdb(null);
                        itemCloneValue.setPruefg(null);
                        itemCloneValue.setPruefl(null);
                        itemCloneValue.setPruefw(null);
                        itemCloneValue.setBbemerk(null);
                        itemCloneValue.setBgeheim(null);
                        itemCloneValue.setBgeheimb(null);
                        itemCloneValue.setGeheimbg(null);
                        itemCloneValue.setGeheimd(null);
                        itemCloneValue.setGeheimge(null);
                        itemCloneValue.setGeheimk(null);
                        itemCloneValue.setSGeheimk(null);
                        itemCloneValue.setGeheimpd(null);
                        // With setUnique, kennnr becomes a timestamp plus the source key, limited
                        // to 30 characters. The pattern yields 20 characters, e.g.
                        // "010224134501123+0100", and "_12345" makes 26. Keys of up to 9 digits
                        // therefore fit in full.
                        if (setUnique)
                            itemCloneValue.setKennnr(BasicFunktionBean.cutLongString(BasicFunktionBean.datetoStringformat(new Date(), "ddMMyyHHmmssSSSZ") + "_" + intkeys[i], 30));

                        // The same condition is used to find both the s_arb parent and an existing
                        // target p_betrieb. It matches the copy's kennnr, astnr, behnr and land in
                        // the target year newJahr. Every value goes through maskInstrSQL before
                        // being quoted.
                        xWhere = "kennnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemCloneValue.getKennnr())) + "'" +
                                 " AND astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemCloneValue.getAstnr())) + "'" +
                                 " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemCloneValue.getBehnr())) + "'" +
                                 " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(newJahr)) + "'" +
                                 " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemCloneValue.getLand())) + "'";

                        where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);

                        // The s_arb intkey becomes the copy's refkey. If no s_arb row matches,
                        // refkey is null and the key is skipped by the check below.
                        sArbIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "s_arb", xWhere, Hibernate.LONG, sess);

                        itemCloneValue.setRefkey(sArbIntkey);

                        where = SQLBerechtigungBean.whereP_BetriebDatenList(xWhere, "p_betrieb", userObject);

                        // The copy's land, behnr, akz and astnr must also pass checkDaten for the
                        // user. Otherwise the key is skipped without changing the status.
                        if (sArbIntkey != null && SQLBerechtigungBean.checkDaten(itemCloneValue.getLand(), itemCloneValue.getBehnr(), itemCloneValue.getAkz(), itemCloneValue.getAstnr(), userObject))
                        {
                            pBetriebIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "p_betrieb", where, Hibernate.LONG, sess);

                            // A plain copy only inserts when no target exists. A year copy only
                            // overwrites an existing target, and only if the user has "RW" for
                            // p_betrieb at that target's bearb. Every other combination sets -2
                            // and copies no children.
                            if (pBetriebIntkey == null && !isCopyYear)
                            {
                                pBetriebIntkey = addEintrag(itemCloneValue, userObject, rechteBean, checkRechte, saveDisableFields, false, setDefaultBearb, sess);
                                log.info("Daten aus Tabelle 'p_betrieb' mit intkey " +
                                    intkeys[i] + " erfolgreich kopiert");
                            }
                            else if (pBetriebIntkey != null && isCopyYear && "RW".equals(rechteBean.getRechtBySeite("p_betrieb", true, (String)SQLBasicFunktionBean.findDBValue("bearb", "p_betrieb", where, Hibernate.STRING, sess))))
                            {
                                // Reusing the existing target's intkey makes saveJahrEintrag
                                // update that row instead of creating a new one.
                                itemCloneValue.setIntkey(pBetriebIntkey);

                                saveJahrEintrag(itemCloneValue, userObject, rechteBean, checkRechte, false, sess);
                            }
                            else
                            {
                                pBetriebIntkey = null;
                                iStatus = -2;
                            }

                            // Children are always loaded from the source record and attached to
                            // pBetriebIntkey.
                            if (pBetriebIntkey != null)
                            {
                                pTaetObjectList = pTaetBean.loadEintraege(intkeys[i], sess);

                                pTaetIntkeys = null;
                                if (pTaetObjectList != null)
                                {
                                    // Null entries in the loaded list leave null slots in the key
                                    // array, which are passed on as they are.
                                    pTaetIntkeys = new Long[pTaetObjectList.length];

                                    for (int j = 0; j < pTaetObjectList.length; j++)
                                    {
                                        // PTaet-Einträge bearbeiten
                                        if (pTaetObjectList[j] != null)
                                            pTaetIntkeys[j] = pTaetObjectList[j].getIntkey();
                                    }
                                }

                                if (pTaetIntkeys != null)
                                {
                                    // p_taet receives isCopyYear itself, and unlike the other
                                    // child tables, no rows are deleted here first.
                                    pTaetBean.copyEintraege(pTaetIntkeys, intkeys[i], pBetriebIntkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, false, isCopyYear, sess);
                                }

                                pFreisObjectList = pFreisBean.loadEintraege(intkeys[i], sess);

                                pFreisIntkeys = null;
                                if (pFreisObjectList != null)
                                {
                                    pFreisIntkeys = new Long[pFreisObjectList.length];

                                    for (int j = 0; j < pFreisObjectList.length; j++)
                                    {
                                        // pFreisObject-Einträge bearbeiten
                                        if (pFreisObjectList[j] != null)
                                            pFreisIntkeys[j] = pFreisObjectList[j].getIntkey();
                                    }
                                }

                                if (pFreisIntkeys != null)
                                {
                                    // In a year copy, the target's p_freis rows are deleted before
                                    // copying, so they are replaced rather than added to. If the
                                    // source list is null, the target's rows stay untouched.
                                    if (isCopyYear)
                                        pFreisBean.deletePFreis(pBetriebIntkey, userObject, false, sess);

                                    pFreisBean.copyEintraege(pFreisIntkeys, intkeys[i], pBetriebIntkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
                                }

                                pVabwObjectList = pVabwBean.loadEintraege(intkeys[i], sess);

                                pVabwIntkeys = null;
                                if (pVabwObjectList != null)
                                {
                                    pVabwIntkeys = new Long[pVabwObjectList.length];

                                    for (int j = 0; j < pVabwObjectList.length; j++)
                                    {
                                        // PVabw-Einträge bearbeiten
                                        if (pVabwObjectList[j] != null)
                                            pVabwIntkeys[j] = pVabwObjectList[j].getIntkey();
                                    }
                                }

                                if (pVabwIntkeys != null)
                                {
                                    if (isCopyYear)
                                        pVabwBean.deletePVabw(pBetriebIntkey, userObject, false, sess);

                                    pVabwBean.copyEintraege(pVabwIntkeys, intkeys[i], pBetriebIntkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
                                }

                                pVabfObjectList = pVabfBean.loadEintraege(intkeys[i], sess);

                                pVabfIntkeys = null;
                                if (pVabfObjectList != null)
                                {
                                    pVabfIntkeys = new Long[pVabfObjectList.length];

                                    for (int j = 0; j < pVabfObjectList.length; j++)
                                    {
                                        // PVabf-Einträge bearbeiten
                                        if (pVabfObjectList[j] != null)
                                            pVabfIntkeys[j] = pVabfObjectList[j].getIntkey();
                                    }
                                }

                                if (pVabfIntkeys != null)
                                {
                                    if (isCopyYear)
                                        pVabfBean.deletePVabf(pBetriebIntkey, userObject, false, sess);

                                    pVabfBean.copyEintraege(pVabfIntkeys, intkeys[i], pBetriebIntkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, false, sess);
                                }

                                // Reaching this point overrides a -2 set for an earlier key.
                                iStatus = 1;
                            }
                        }
                    }
                }
            }
            catch (HibernateException e)
			{
				// Hibernate failures go to the "database" logger and are rethrown unchanged. This
				// catch must stay before the Exception catch because HibernateException is a
				// subclass of it.
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
            catch (Exception ex)
            {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
            }

            log.debug("R\u00fcckgabeparameter <- " + iStatus);
            return iStatus;
        }
        else
        {
            // initial requirements not ok -> throw ParameterException
            log.warn("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
        }
    }


    /**
     * Methode zum Hinzufügen von Einträgen (+Taetigkeitenmerkmale) aus s_arb mit Hibernate-Session
     *
     * @param jahr
     * @param userObject
     * @param rechteBean
     * @param checkRechte
     * @param saveDisableFields
     * @param sess
     * @return int
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public int addSaveSArbEintraege(String jahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        // For each s_arb entry of the year, a p_betrieb with its p_taet entries is created if no
        // visible p_betrieb references the entry by refkey. Otherwise every referencing p_betrieb
        // is updated from the entry. iStatus counts inserts, but after an update it holds the
        // result of the last saveSArbEintrag call.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> rechteBean: " + rechteBean);
        log.debug("Methodenparameter -> checkRechte: " + checkRechte);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> sess: " + sess);

        // jahr must be non-empty and the other three objects non-null, otherwise a
        // ParameterException is thrown.
        if (!BasicFunktionBean.isEmpty(jahr) && userObject != null && rechteBean != null && sess != null)
        {
            // requirements ok
            // definition and declaration of local vars
            SArbBean sArbBean = new SArbBean();
            PTaetBean pTaetBean = new PTaetBean();
            Vector<Long> vec = new Vector<Long>(1, 1);
            PBetriebObject itemValue = null;
            SArbObject[] sArbObject = null;
            Long intkey = null;
            Long[] intkeys = null;
            Object[] intkeysObject = null;
            String kennnr = null;
            String where = null;
            int iStatus = 0;
            // One timestamp is shared by every row created in this call, so they all carry the
            // same aenddat and laenddat.
            Date datum = new Date();

            try
            {
                sArbObject = sArbBean.loadEintraege(jahr, userObject, sess);

                if (sArbObject != null)
                {
                    for (int i = 0; i < sArbObject.length; i++)
                    {
                        // Null entries, entries without a positive intkey and entries with an
                        // empty kennnr are ignored entirely.
                        if (sArbObject[i] != null && sArbObject[i].getIntkey() != null && sArbObject[i].getIntkey() > 0)
                        {
                            kennnr = sArbObject[i].getKennnr();

                            if (BasicFunktionBean.isNotEmpty(kennnr))
                            {
                                where = "refkey=" + sArbObject[i].getIntkey();

                                where = SQLBerechtigungBean.whereP_BetriebDatenList(where, "p_betrieb", userObject);

                                // Only p_betrieb rows matching the user's permission condition
                                // count as existing.
                                if (!SQLBasicFunktionBean.checkDataset("intkey", "p_betrieb", where, Hibernate.LONG, sess))
                                {
                                    log.info("Daten in Tabelle 'p_betrieb' werden hinzugef\u00fcgt");

                                    iStatus++;

                                    itemValue = new PBetriebObject();

                                    itemValue.setRefkey(sArbObject[i].getIntkey());
                                    itemValue.setKennnr(kennnr);
                                    itemValue.setJahr(sArbObject[i].getJahr());
                                    itemValue.setLand(sArbObject[i].getLand());
                                    itemValue.setBehnr(sArbObject[i].getBehnr());
                                    itemValue.setAstnr(sArbObject[i].getAstnr());
                                    itemValue.setAkz(sArbObject[i].getAkz());
                                    itemValue.setEinleitnr(sArbObject[i].getEinleitnr());
                                    itemValue.setErzeuger(sArbObject[i].getErzeugnr());
                                    itemValue.setGrefsys(sArbObject[i].getGrefsys());
                                    itemValue.setBearb("01");
                                    itemValue.setAenddat(datum);

                                    // bearb was just set to "01", so laenddat is always set equal
                                    // to aenddat here.
                                    if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && "01".equals(itemValue.getBearb()))
                                        itemValue.setLaenddat(datum);

                                    // Name, address, location, NACE and email fields are copied
                                    // only when rights are not checked or the user has "RW" on
                                    // p_betrieb_orange. Otherwise they stay unset.
                                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_orange", false, null)))
                                    {
                                        itemValue.setGemde(sArbObject[i].getGemde());
                                        itemValue.setBname1(sArbObject[i].getBname1());
                                        itemValue.setBname2(sArbObject[i].getBname2());
                                        itemValue.setName1(sArbObject[i].getName1());
                                        itemValue.setName2(sArbObject[i].getName2());
                                        itemValue.setStrasse(sArbObject[i].getStrasse());
                                        itemValue.setNr(sArbObject[i].getNr());
                                        itemValue.setPlzstr(sArbObject[i].getPlzstr());
                                        itemValue.setOrt(sArbObject[i].getOrt());
                                        itemValue.setRechtsw(sArbObject[i].getRechtsw());
                                        itemValue.setHochw(sArbObject[i].getHochw());
                                        itemValue.setFlezgeb(sArbObject[i].getFlezgeb());
                                        itemValue.setNace(sArbObject[i].getNace());
                                        itemValue.setEmail(sArbObject[i].getEmail());
                                    }

                                    // save assigns the identifier, which is read back from
                                    // itemValue below as the parent key for the p_taet entries.
                                    // Flush and clear follow the configuration constants.
                                    sess.save(itemValue);
                                    if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
                                        sess.flush();
                                    if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
                                        sess.clear();

                                    intkey = itemValue.getIntkey();

                                    pTaetBean.addSArbEintraege(sArbObject[i].getIntkey(), intkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
                                }
                                else
                                {
                                    where = "refkey=" + sArbObject[i].getIntkey();

                                    where = SQLBerechtigungBean.whereP_BetriebDatenList(where, "p_betrieb", userObject);

                                    intkeysObject = SQLBasicFunktionBean.findDBValues("intkey", "p_betrieb", where, Hibernate.LONG, sess);

                                    // A fresh vector for each s_arb entry keeps keys from the
                                    // previous entry from carrying over.
                                    vec = new Vector<Long>(1, 1);

                                    if (intkeysObject != null)
                                    {
                                        for (int j = 0; j < intkeysObject.length; j++)
                                        {
                                            if (intkeysObject[j] != null)
                                                vec.add((Long)intkeysObject[j]);
                                        }
                                    }

                                    // If no referencing keys are found, intkeys is null and
                                    // nothing is updated for this entry.
                                    if (vec != null && vec.size() > 0)
                                        intkeys = vec.toArray(new Long[vec.size()]);
                                    else
                                        intkeys = null;

                                    if (intkeys != null)
                                    {
                                        for (int j = 0; j < intkeys.length; j++)
                                        {
                                            if (intkeys[j] != null)
                                            {
                                                // Each referencing record is loaded and updated from
                                                // the same s_arb entry.
                                                itemValue = loadEintrag(intkeys[j], userObject, sess);

                                                iStatus = saveSArbEintrag(sArbObject[i], itemValue, userObject, rechteBean, false, true, sess);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
            catch (Exception ex)
            {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
            }

            log.debug("R\u00fcckgabeparameter <- " + iStatus);
            return iStatus;
        }
        else
        {
            // initial requirements not ok -> throw ParameterException
            log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
        }
    }
}
