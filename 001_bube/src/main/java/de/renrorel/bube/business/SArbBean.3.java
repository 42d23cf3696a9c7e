package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.SAnlObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.SQueObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Reads, adds, deletes and copies rows of table s_arb together with their dependent rows: secrecy
 * lists, texts, SAnl and SQue entries. Every public method rejects missing parameters with a
 * ParameterException. It logs Hibernate errors to the "database" category and other errors to the
 * class logger, then rethrows them.
 */
public class SArbBean extends AbstractBean<SArbObject,Long> implements Serializable {

    private static final Logger log = Logger.getLogger(SArbBean.class);
    /**
     * Separate category, so Hibernate failures can be routed apart from application errors.
     */
    private static final Logger database = Logger.getLogger("database");

    /**
     * Mit dieser Methode wird ein Eintrag in Tabelle <b>s_arb</b> mit den
     * Spaltenwerten des übergebenen Objekts angelegt; die Geheimhaltungslisten
     * werden ebenfalls gespeichert.
     * @param item
     * @param userObject
     * @param saveDisableFields
     * @param sess
     * @return der Schlüssel des neuen Eintrags
     * @throws ParameterException
     *             bei nicht korrekten Methodenparametern
     * @throws HibernateException
     *             bei unerwarteten Fehlern innerhalb der OR-Mapper Einbindung,
     *             bei nicht erlaubten Anfragen, etc.
     * @throws Exception
     *             bei sonstigen Fehlern
     */
    public Long addEintrag(SArbObject item, UserObject userObject, boolean saveDisableFields, Session sess) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> sess: " + sess);
        if (item == null || userObject == null || sess == null) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        // A fresh object is filled field by field instead of saving item itself, so the stored row
        // always gets a newly generated key. copyEintraege relies on this: a cloned object passed
        // in here becomes a new row rather than an update of the source.
        SArbObject itemValue = new SArbObject();
        Long intkey = null;
        ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
        Date datum = new Date();
        try {
            /**
             * Daten in Tabelle \"s_arb\" werden hinzugefügt
             */
            log.info("Daten in Tabelle 's_arb' werden hinzugef\u00fcgt");
            // The user's land always wins; item's land is used only when the user has none.
            if (BasicFunktionBean.isEmpty(userObject.getLand())) {
                itemValue.setLand(item.getLand());
            } else {
                itemValue.setLand(userObject.getLand());
            }
            itemValue.setGemde(item.getGemde());
            itemValue.setGrefsys(item.getGrefsys());
            itemValue.setAend(item.getAend());
            itemValue.setRefkat(item.getRefkat());
            // behnr comes from the user only when the user has both land and behnr. Otherwise
            // item's value is kept.
            if (!BasicFunktionBean.isEmpty(userObject.getLand()) && !BasicFunktionBean.isEmpty(userObject.getBehnr())) {
                itemValue.setBehnr(userObject.getBehnr());
            } else {
                itemValue.setBehnr(item.getBehnr());
            }
            itemValue.setAstnr(item.getAstnr());
            itemValue.setAkz(item.getAkz());
            itemValue.setBname1(item.getBname1());
            itemValue.setBname2(item.getBname2());
            itemValue.setBstrasse(item.getBstrasse());
            itemValue.setBnr(item.getBnr());
            itemValue.setBplzstr(item.getBplzstr());
            itemValue.setBort(item.getBort());
            itemValue.setBortst(item.getBortst());
            itemValue.setBplzf(item.getBplzf());
            itemValue.setBpfach(item.getBpfach());
            itemValue.setBgeheimh(item.getBgeheimh());
            itemValue.setName1(item.getName1());
            itemValue.setName2(item.getName2());
            itemValue.setStrasse(item.getStrasse());
            itemValue.setNr(item.getNr());
            itemValue.setPlzstr(item.getPlzstr());
            itemValue.setOrt(item.getOrt());
            itemValue.setOrtst(item.getOrtst());
            itemValue.setPlzf(item.getPlzf());
            itemValue.setPfach(item.getPfach());
            itemValue.setEmail(item.getEmail());
            itemValue.setGeheimh(item.getGeheimh());
            itemValue.setRechtsw(item.getRechtsw());
            itemValue.setHochw(item.getHochw());
            itemValue.setNace(item.getNace());
            itemValue.setFlezgeb(item.getFlezgeb());
            itemValue.setGewaes(item.getGewaes());
            itemValue.setKennnr(item.getKennnr());
            itemValue.setEinleitnr(item.getEinleitnr());
            itemValue.setErzeugnr(item.getErzeugnr());
            itemValue.setBemerk(item.getBemerk());
            itemValue.setAastnr(item.getAastnr());
            itemValue.setAbehnr(item.getAbehnr());
            itemValue.setAkennnr(item.getAkennnr());
            itemValue.setJahr(item.getJahr());
            // item's aenddat survives only when CONFIG_SETSYSTEMAENDDAT is off and item carries a
            // date. In every other case the row gets the time of this call.
            if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
                itemValue.setAenddat(item.getAenddat());
            } else {
                itemValue.setAenddat(datum);
            }
            // save assigns the generated key to itemValue, which is read below.
            sess.save(itemValue);
            /**
             * Session wird ggf. geschrieben
             */
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            /**
             * Session wird ggf. geleert
             */
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }
            // The key is read only after save, because the secrecy lists below need it. The getter
            // still works after the optional clear, since clear only detaches itemValue.
            intkey = itemValue.getIntkey();
            
            // The secrecy lists are taken from item, not itemValue, because the field copies above
            // do not carry them over. "s_arb_1" holds the Bgeheimh list and "s_arb_2" the Geheimh
            // list; loadEintraege and deleteEintrag use the same pairing.
            zgeheimkBean.addEintraege("s_arb_1", intkey, item.getSBgeheimh(), saveDisableFields, sess);
            zgeheimkBean.addEintraege("s_arb_2", intkey, item.getSGeheimh(), saveDisableFields, sess);
            log.info("Daten in Tabelle 's_arb' erfolgreich hinzugef\u00fcgt");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("R\u00fcckgabeparameter <- " + intkey);
        return intkey;
    }

    
    
    /**
     * Mit dieser Methode wird ein Eintrag in Tabelle <b>s_arb</b>
     * mit einem bestimmten Schlüssel samt abhängigen Einträgen gelöscht.
     * @param intkey
     * @param userObject
     * @param  sess
     * @throws ParameterException
     *             bei nicht korrekten Methodenparametern
     * @throws ApplicationException
     *             bei Anwendungsfehlern
     * @throws HibernateException
     *             bei unerwarteten Fehlern innerhalb der OR-Mapper Einbindung,
     *             bei nicht erlaubten Anfragen, etc.
     * @throws Exception
     *             bei sonstigen Fehlern
     */
    public void deleteEintrag(Long intkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        // Zero passes this check, although both bulk methods skip keys of zero or less.
        if (intkey == null || intkey < 0 || userObject == null || sess == null) {
            log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        SArbObject itemValue = null;
        Long[] sAnlIntkeys = null;
        Long[] sQueIntkeys = null;
        SAnlObject[] sAnlObjectList = null;
        SQueObject[] sQueObjectList = null;
        SAnlBean sAnlBean = new SAnlBean();
        SQueBean sQueBean = new SQueBean();
        ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
        ZTexteBean zTexteBean = new ZTexteBean();
        try {
            // Dependents are removed before the s_arb row itself: first SAnl, then SQue, then both
            // secrecy lists and texts. A null entry in a loaded list leaves a null slot in the key
            // array passed on.
            sAnlObjectList = sAnlBean.loadEintraege(intkey, null, sess);
            sAnlIntkeys = null;
            if (sAnlObjectList != null) {
                sAnlIntkeys = new Long[sAnlObjectList.length];
                for (int j = 0; j < sAnlObjectList.length; j++) {
                    if (sAnlObjectList[j] != null) {
                        sAnlIntkeys[j] = sAnlObjectList[j].getIntkey();
                    }
                }
            }
            if (sAnlIntkeys != null) {
                sAnlBean.deleteEintraege(sAnlIntkeys, intkey, userObject, sess);
            }
            // Same loading call as in copyEintraege, so delete and copy see the same set of SQue
            // rows.
            sQueObjectList = sQueBean.loadEintraege(intkey, true, null, sess);
            sQueIntkeys = null;
            if (sQueObjectList != null) {
                sQueIntkeys = new Long[sQueObjectList.length];
                for (int j = 0; j < sQueObjectList.length; j++) {
                    if (sQueObjectList[j] != null) {
                        sQueIntkeys[j] = sQueObjectList[j].getIntkey();
                    }
                }
            }
            if (sQueIntkeys != null) {
                sQueBean.deleteEintraege(sQueIntkeys, intkey, sess);
            }
            
            zgeheimkBean.deleteEintraege("s_arb_1", intkey, sess);
            zgeheimkBean.deleteEintraege("s_arb_2", intkey, sess);
            
            // Texts are removed under both the "s_arb" and the "s_arb1" identifier.
            zTexteBean.deleteEintraege("s_arb", intkey, sess);
            zTexteBean.deleteEintraege("s_arb1", intkey, sess);
            log.info("Daten aus Tabelle 's_arb' mit intkey " + intkey + " werden gel\u00f6scht");
            // The row is loaded again with this user just before deletion, after all dependents
            // are already gone.
            itemValue = loadEintrag(intkey, userObject, sess);
            sess.delete(itemValue);
            /**
             * Session wird ggf. geschrieben
             */
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            /**
             * Session wird ggf. geleert
             */
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                // clear detaches every object in the session, including those the caller still
                // holds, not only the deleted row.
                sess.clear();
            }
            log.info("Daten aus Tabelle 's_arb' mit intkey " + intkey + " erfolgreich gel\u00f6scht");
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
     * Mit dieser Methode werden alle Einträge der Tabelle
     * <b>s_arb</b> zu einem bestimmten <b>jahr</b> eingelesen.
     * @param jahr
     * @param userObject
     * @param sess
     * @return die gefundenen Einträge
     * @throws ParameterException
     *             bei nicht korrekten Methodenparametern
     * @throws ApplicationException
     *             bei Anwendungsfehlern
     * @throws HibernateException
     *             bei unerwarteten Fehlern innerhalb der OR-Mapper Einbindung,
     *             bei nicht erlaubten Anfragen, etc.
     * @throws Exception
     *             bei sonstigen Fehlern
     */
    public SArbObject[] loadEintraege(String jahr, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (BasicFunktionBean.isEmpty(jahr) || userObject == null || sess == null) {
            log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        ZGeheimkBean zgeheimhBean = new ZGeheimkBean();
        Criteria criteria = null;
        List result = null;
        SArbObject[] list = null;
        String[] sBgeheimh = null;
        String[] sGeheimh = null;
        try {
            /**
             * Daten aus Tabelle \"s_arb\" werden geladen
             */
            log.debug("Daten aus Tabelle 's_arb' mit jahr " + jahr + " werden geladen");
            criteria = sess.createCriteria(SArbObject.class);
            // The permission restriction for this user is added before the year filter, so only
            // rows the user may see are returned and later deleted.
            criteria = SQLBerechtigungBean.whereS_ArbDaten(criteria, userObject);
            // jahr is used as a LIKE pattern, so % or _ in it match several years. Without
            // wildcards it acts as equality.
            criteria.add(Restrictions.like("jahr", jahr));
            // Without this option the order of the result is left to the database.
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                criteria.addOrder(Order.asc("intkey"));
            }
            result = criteria.list();
            if (result != null) {
                list = (SArbObject[]) (SArbObject[]) result.toArray(new SArbObject[result.size()]);
            }
            log.debug("Daten aus Tabelle 's_arb' mit jahr " + jahr + " erfolgreich geladen");
            
            // Each row costs two further queries, one per secrecy list. 50 rows lead to 100
            // loadListe calls.
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    if (list[i] != null) {
                        sBgeheimh = zgeheimhBean.loadListe("s_arb_1", list[i].getIntkey(), sess);
                        list[i].setSBgeheimh(sBgeheimh);
                    }
                }
            }
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    if (list[i] != null) {
                        sGeheimh = zgeheimhBean.loadListe("s_arb_2", list[i].getIntkey(), sess);
                        list[i].setSGeheimh(sGeheimh);
                    }
                }
            }
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("R\u00fcckgabeparameter <- " + list);
        return list;
    }

    /**
     * Mit dieser Methode werden alle Einträge der Tabelle <b>s_arb</b>
     * mit den angegebenen Schlüsseln gelöscht.
     * @param intkeys
     * @param userObject
     * @param sess
     * @throws ParameterException
     *             bei nicht korrekten Methodenparametern
     * @throws ApplicationException
     *             bei Anwendungsfehlern
     * @throws HibernateException
     *             bei unerwarteten Fehlern innerhalb der OR-Mapper Einbindung,
     *             bei nicht erlaubten Anfragen, etc.
     * @throws Exception
     *             bei sonstigen Fehlern
     */
    public void deleteEintraege(Long[] intkeys, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkeys: " + intkeys);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (intkeys == null || userObject == null || sess == null) {
            log.warn("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        try {
            for (int i = 0; i < intkeys.length; i++) {
                // Null keys and keys of zero or less are skipped silently. An exception stops the
                // loop; rows deleted before it are not undone here, so the outcome depends on the
                // caller's transaction.
                if (intkeys[i] != null && intkeys[i] > 0) {
                    log.info("Daten aus Tabelle 's_arb' mit intkey " + intkeys[i] + " werden gel\u00f6scht");
                    deleteEintrag(intkeys[i], userObject, sess);
                    log.info("Daten aus Tabelle 's_arb' mit intkey " + intkeys[i] + " erfolgreich gel\u00f6scht");
                }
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

    /**
     * Mit dieser Methode werden alle <b>s_arb</b>-Einträge eines bestimmten Jahres gelöscht.
     * @param jahr
     * @param userObject
     * @param sess
     * @throws ParameterException
     *             bei nicht korrekten Methodenparametern
     * @throws ApplicationException
     *             bei Anwendungsfehlern
     * @throws HibernateException
     *             bei unerwarteten Fehlern innerhalb der OR-Mapper Einbindung,
     *             bei nicht erlaubten Anfragen, etc.
     * @throws Exception
     *             bei sonstigen Fehlern
     */
    public void deleteEintraege(String jahr, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (BasicFunktionBean.isEmpty(jahr) || userObject == null || sess == null) {
            log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        // Keys are collected before any row is deleted. An empty result leaves intkeys null, so
        // nothing is deleted and no error is raised.
        Vector vec = new Vector(1, 1);
        SArbObject[] list = null;
        Long[] intkeys = null;
        try {
            list = loadEintraege(jahr, userObject, sess);
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    if (list[i] != null && list[i].getIntkey() != null) {
                        vec.add(list[i].getIntkey());
                    }
                }
                if (vec != null && vec.size() > 0) {
                    intkeys = (Long[]) (Long[]) vec.toArray(new Long[vec.size()]);
                } else {
                    intkeys = null;
                }
            }
            if (intkeys != null) {
                for (int i = 0; i < intkeys.length; i++) {
                    if (intkeys[i] != null && intkeys[i] > 0) {
                        log.info("Daten aus Tabelle 's_arb' mit intkey " + intkeys[i] + " werden gel\u00f6scht");
                        deleteEintrag(intkeys[i], userObject, sess);
                        log.info("Daten aus Tabelle 's_arb' mit intkey " + intkeys[i] + " erfolgreich gel\u00f6scht");
                    }
                }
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

    /**
     * Mit dieser Methode werden alle <b>s_arb</b>-Einträge mit den angegebenen
     * Schlüsseln samt abhängigen Einträgen kopiert.
     * @param intkeys
     * @param newJahr
     * @param userObject
     * @param saveDisableFields
     * @param setUnique
     * @param sess
     * @throws ParameterException
     *             bei nicht korrekten Methodenparametern
     * @throws ApplicationException
     *             bei Anwendungsfehlern
     * @throws HibernateException
     *             bei unerwarteten Fehlern innerhalb der OR-Mapper Einbindung,
     *             bei nicht erlaubten Anfragen, etc.
     * @throws Exception
     *             bei sonstigen Fehlern
     */
    public void copyEintraege(Long[] intkeys, String newJahr, UserObject userObject, boolean saveDisableFields, boolean setUnique, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkeys: " + intkeys);
        log.debug("Methodenparameter -> newJahr: " + newJahr);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> setUnique: " + setUnique);
        log.debug("Methodenparameter -> sess: " + sess);
        if (intkeys == null || userObject == null || sess == null) {
            log.warn("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        SArbObject itemValue = null;
        SArbObject itemCloneValue = null;;
        Long newIntkey = null;
        Long[] sAnlIntkeys = null;
        Long[] sQueIntkeys = null;
        SAnlObject[] sAnlObjectList = null;
        SQueObject[] sQueObjectList = null;
        SAnlBean sAnlBean = new SAnlBean();
        SQueBean sQueBean = new SQueBean();
        try {
            // Keys that are null or zero or less are skipped. Each remaining key yields one new
            // s_arb row plus copies of its SQue and SAnl rows. A failure stops the loop with
            // earlier copies left in the session.
            for (int i = 0; i < intkeys.length; i++) {
                if (intkeys[i] != null && intkeys[i] > 0) {
                    log.info("Daten aus Tabelle 's_arb' mit intkey " + intkeys[i] + " werden kopiert");
                    itemValue = loadEintrag(intkeys[i], userObject, sess);
                    // The clone takes the new year only when newJahr is non-empty; otherwise it
                    // keeps the source year.
                    itemCloneValue = itemValue.cloning();
                    if (BasicFunktionBean.isNotEmpty(newJahr)) {
                        itemCloneValue.setJahr(newJahr);
                    }
                    if (setUnique) {
                        // The formatted time alone is 20 characters (15 digits for ddMMyyHHmmssSSS
                        // plus a zone offset such as +0100), so with "_" and the source key
                        // appended the string is always longer than the 20 passed to
                        // cutLongString.
                        itemCloneValue.setAstnr(BasicFunktionBean.cutLongString(BasicFunktionBean.datetoStringformat(new Date(), "ddMMyyHHmmssSSSZ") + "_" + intkeys[i], 20));
                    }
                    // addEintrag applies the land, behnr and aenddat rules again for the current
                    // user, so the copy can differ from the source in those fields.
                    newIntkey = addEintrag(itemCloneValue, userObject, saveDisableFields, sess);
                    log.info("Daten aus Tabelle 's_arb' mit intkey " + intkeys[i] + " erfolgreich kopiert");
                    // Children are loaded by the source key and attached to the new key. SQue rows
                    // are copied before SAnl rows, the reverse of the delete order.
                    sQueObjectList = sQueBean.loadEintraege(intkeys[i], true, null, sess);
                    sQueIntkeys = null;
                    if (sQueObjectList != null) {
                        sQueIntkeys = new Long[sQueObjectList.length];
                        for (int j = 0; j < sQueObjectList.length; j++) {
                            if (sQueObjectList[j] != null) {
                                sQueIntkeys[j] = sQueObjectList[j].getIntkey();
                            }
                        }
                    }
                    if (sQueIntkeys != null) {
                        // newJahr is passed on even when it is empty, so the children apply their
                        // own rule for an empty year.
                        sQueBean.copyEintraege(sQueIntkeys, intkeys[i], newIntkey, newJahr, saveDisableFields, false, sess);
                    }
                    sAnlObjectList = sAnlBean.loadEintraege(intkeys[i], null, sess);
                    sAnlIntkeys = null;
                    if (sAnlObjectList != null) {
                        sAnlIntkeys = new Long[sAnlObjectList.length];
                        for (int j = 0; j < sAnlObjectList.length; j++) {
                            if (sAnlObjectList[j] != null) {
                                sAnlIntkeys[j] = sAnlObjectList[j].getIntkey();
                            }
                        }
                    }
                    if (sAnlIntkeys != null) {
                        sAnlBean.copyEintraege(sAnlIntkeys, intkeys[i], newIntkey, newJahr, saveDisableFields, false, sess);
                    }
                }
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
}
