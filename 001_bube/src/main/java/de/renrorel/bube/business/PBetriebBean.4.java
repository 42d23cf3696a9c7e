package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;
import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

/**
 * Business bean for table 'p_betrieb'. It loads one row by refkey within the user's data
 * permissions and saves edits by merging them onto the stored row. Each coloured page group
 * (white, orange, blue, green) is written only with the matching right.
 */
public class PBetriebBean extends AbstractBean<PBetriebObject, Long> implements Serializable {

	private static final Logger log = Logger.getLogger(PBetriebBean.class);
    private static final Logger database = Logger.getLogger("database");

    /**
     * @param refkey
     * @param userObject
     * @param sess
     * @return
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public PBetriebObject loadSArbRefEintrag(
        final Long refkey,
        final UserObject userObject,
        final Session sess
    ) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Returns the visible row for refkey with its Geheimkz. list attached, or null when no
        // visible row matches. Invalid parameters raise ParameterException before any query runs.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> refkey: " + refkey);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // refkey must be non-null and not negative (0 is accepted), and userObject and sess must
        // be set.
        if ((refkey != null) && (refkey >= 0) && (userObject != null) && (sess != null)) {
            Criteria criteria = null;
            PBetriebObject item = null;
            String[] sGeheimk = null;
            ZGeheimkBean zgeheimkBean = new ZGeheimkBean();

            try {
                log.debug("Daten aus Tabelle 'p_betrieb' mit refkey " + refkey + " werden geladen");
                criteria = sess.createCriteria(PBetriebObject.class);
                // The permission restriction is added before the refkey filter. A row the user may
                // not see therefore gives null instead of an error.
                criteria = SQLBerechtigungBean.whereP_BetriebDaten(criteria, userObject);
                criteria.add(Restrictions.eq("refkey", refkey));
                // uniqueResult throws a HibernateException if more than one visible row has this
                // refkey, so refkey must be unique within the user's visible data.
                item = (PBetriebObject)criteria.uniqueResult();
                // This check only affects the success log line. A non-null item is returned either
                // way.
                if ((item != null) && (refkey.equals(item.getRefkey()))) {
                    log.debug("Daten aus Tabelle 'p_betrieb' mit refkey " + refkey + " erfolgreich geladen");
                }

                // The Geheimkz. list is attached only to a found row. A null item is returned
                // unchanged.
                if (item != null) {
                    // Geheimkz. for side 'p_betrieb_blau'
                    sGeheimk = zgeheimkBean.loadListe("p_betrieb", item.getIntkey(), sess);
                    item.setSGeheimk(sGeheimk);
                }
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }

            log.debug("R\u00fcckgabeparameter <- " + item);
            return item;
        } else {
            log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

    /**
     * 
     * @param item
     * @param userObject
     * @param rechteBean
     * @param checkRechte
     * @param saveDisableFields
     * @param isImport
     * @param sess
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public void saveEintrag(
        final PBetriebObject item,
        final UserObject userObject,
        final RechteBean rechteBean,
        final boolean checkRechte,
        final boolean saveDisableFields,
        final boolean isImport,
        final Session sess
    ) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Merges item onto the stored row of the same intkey and saves it. Only field groups the
        // caller may write are copied, and every other field keeps its stored value. A missing row
        // raises ApplicationException.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> rechteBean: " + rechteBean);
        log.debug("Methodenparameter -> checkRechte: " + checkRechte);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> isImport: " + isImport);
        log.debug("Methodenparameter -> sess: " + sess);

        // rechteBean is required even when checkRechte is false.
        if ((item != null) && (userObject != null) && (rechteBean != null) && (sess != null)) {
            PBetriebObject itemValue = null;
            ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
            SArbBean sArbBean = new SArbBean();
            Date datum = new Date();
            PruefObject oPruef = new PruefObject();
            
            try {
                log.info("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " werden gespeichert");
                // Reloads through the user's permissions, so a row the user cannot see is treated
                // like a missing one.
                itemValue = loadEintrag(item.getIntkey(), userObject, sess);

                if (itemValue != null) {
                    // Computed once so the change check below and the value written in the blue
                    // block use the same result.
                    String geheimk = item.getSGeheimk() != null ? "N" : "J";
                    // Geheimkz. from table:
                    String[] sgeheimk = zgeheimkBean.loadListe("p_betrieb", item.getIntkey(), sess);
                    boolean resetPruefstatusG = false;
                    // Must run before any copying into itemValue. Afterwards itemValue would
                    // already hold the new values, and the reset would never trigger.
                    if (CommonUtils.isNotEqual(itemValue.getGeheimk(), geheimk) ||
                        CommonUtils.isNotEqual(itemValue.getGeheimpd(), item.getGeheimpd()) ||
                        CommonUtils.isNotEqual(itemValue.getGeheimge(), item.getGeheimge()) ||
                        CommonUtils.isNotEqual(itemValue.getGeheimbg(), item.getGeheimbg()) ||
                        CommonUtils.isNotEqual(itemValue.getGeheimd(), item.getGeheimd()) ||
                        CommonUtils.isNotEqualList(sgeheimk, item.getSGeheimk())
                    ) {
                        resetPruefstatusG = true;
                    }
                    
                    // With saveDisableFields, key and locked fields are taken from item. Without
                    // it, pruefdb is always cleared and freigabe is cleared only when the incoming
                    // bearb is "01".
                    if (saveDisableFields) {
                        // Orange or White Field
                        itemValue.setRefkey(item.getRefkey());
                        itemValue.setKennnr(item.getKennnr());
                        itemValue.setJahr(item.getJahr());
                        itemValue.setLand(item.getLand());
                        itemValue.setBehnr(item.getBehnr());
                        itemValue.setAstnr(item.getAstnr());
                        itemValue.setAkz(item.getAkz());
                        itemValue.setEinleitnr(item.getEinleitnr());
                        itemValue.setErzeuger(item.getErzeuger());
                        itemValue.setGrefsys(item.getGrefsys());
                        // Emissionsdeckel
                        itemValue.setFreisl(item.getFreisl());
                        itemValue.setVerbw(item.getVerbw());
                        itemValue.setFreisw(item.getFreisw());
                        itemValue.setVerba(item.getVerba());
                        itemValue.setFreisb(item.getFreisb());
                        itemValue.setVerbang(item.getVerbang());
                        itemValue.setAbgabeer(item.getAbgabeer());
                        itemValue.setAbgabele(item.getAbgabele());

                        // Both empty gives "00". A non-empty incoming value wins. An empty
                        // incoming value keeps a stored non-empty one, for example stored "01"
                        // plus incoming "" stays "01".
                        if (BasicFunktionBean.isEmpty(itemValue.getBearb()) && BasicFunktionBean.isEmpty(item.getBearb())) {
                            itemValue.setBearb("00");
                        } else if (BasicFunktionBean.isNotEmpty(item.getBearb())) {
                            itemValue.setBearb(item.getBearb());
                        }

                        itemValue.setPruefdb(item.getPruefdb());
                        itemValue.setFreigabe(item.getFreigabe());
                    } else {
                        // darf ohnehin nicht gefüllt sein!!!
                        itemValue.setPruefdb(null);

                        if ("01".equals(item.getBearb())) {
                            itemValue.setFreigabe(null);
                        }
                    }
                    
                    // The system date is used when the config forces it or no date was sent.
                    // Otherwise the sent date is kept.
                    if (Constants.CONFIG_SETSYSTEMAENDDAT || (item.getAenddat() == null)) {
                        itemValue.setAenddat(datum);
                    } else {
                        itemValue.setAenddat(item.getAenddat());
                    }
                    
                    // Checks bearb after the merge above, so a stored "01" with no incoming bearb
                    // still updates laenddat.
                    if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && ("01".equals(itemValue.getBearb()))) {
                        if (Constants.CONFIG_SETSYSTEMAENDDAT || (item.getLaenddat() == null)) {
                            itemValue.setLaenddat(datum);
                        } else {
                            itemValue.setLaenddat(item.getLaenddat());
                        }
                    }
                    if (saveDisableFields) {
                        itemValue.setRefkatbt(item.getRefkatbt());
                        itemValue.setRefkatbs(item.getRefkatbs());
                    }

                    // White Field
                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_weiss", false, null))) {
                        itemValue.setBetname(item.getBetname());
                        itemValue.setEigname(item.getEigname());
                        itemValue.setSname(item.getSname());
                        itemValue.setStelefon(item.getStelefon());
                        itemValue.setSemail(item.getSemail());
                    }

                    // Orange or White Field
                    if (saveDisableFields) {
                        itemValue.setGemde(item.getGemde());
                    }
                    
                    // Orange Field
                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_orange", false, null))) {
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

                    // Blue Field
                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_blau", false, null))) {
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
                        itemValue.setGeheimk(geheimk);
                        itemValue.setGeheimd(item.getGeheimd());
                    }

                    // Green Field
                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_gruen", false, null))) {
                        itemValue.setPruefg(item.getPruefg());
                        itemValue.setBgeheimb(item.getBgeheimb());
                        itemValue.setBbemerk(item.getBbemerk());
                        itemValue.setPruefl(item.getPruefl());
                        itemValue.setPruefb(item.getPruefb());
                        itemValue.setPruefw(item.getPruefw());
                        itemValue.setPruefa(item.getPruefa());
                    }

                    // Runs after all copying so it acts on the merged values, and before update so
                    // the reset is persisted with them.
                    if (resetPruefstatusG) {
                        // reset pruefstatus (group)
                        resetPruefstatusG(itemValue, userObject, false);
                    }

                    // Flush and clear depend on configuration. After clear, itemValue is detached
                    // and only item is used for the remaining calls.
                    sess.update(itemValue);
                    if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                        sess.flush();
                    }
                    if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                        sess.clear();
                    }
                    log.info("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");

                    // Geheimkz. of Blue Field
                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_blau", false, null))) {
                        zgeheimkBean.addEintraege("p_betrieb", item.getIntkey(), item.getSGeheimk(), saveDisableFields, sess);
                    }
                    // Master data matching runs only when enabled, never for imports, and only
                    // when the saved row has a refkey.
                    if (Constants.CONFIG_STAMMDATENABGLEICH) {
                    	if (!isImport && (itemValue.getRefkey() != null)) {
	                    oPruef = sArbBean.matchMasterDatum(itemValue.getRefkey(),oPruef,userObject,sess);
                    	}
                    }
                } else {
                    log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
                }
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }

            log.debug("Methodenende");

        } else {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean ("
                + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean ("
                + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

	/**
     * 
     * @param item
     * @param userObject
     * @param rechteBean
     * @param checkRechte
     * @param saveDisableFields
     * @param sess
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws Exception
     */
    public void saveJahrEintrag(
        final PBetriebObject item,
        final UserObject userObject,
        final RechteBean rechteBean,
        final boolean checkRechte,
        final boolean saveDisableFields,
        final Session sess
    ) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Year-entry variant of saveEintrag. It does not copy grefsys or any orange-only field and
        // does not reset the group check status. It sets pruefg to a fixed value and skips master
        // data matching.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> rechteBean: " + rechteBean);
        log.debug("Methodenparameter -> checkRechte: " + checkRechte);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> sess: " + sess);

        // rechteBean is required even when checkRechte is false.
        if ((item != null) && (userObject != null) && (rechteBean != null) && (sess != null)) {
            PBetriebObject itemValue = null;
            ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
            Date datum = new Date();

            try {
                log.info("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " werden gespeichert");
                // Reloads through the user's permissions. A missing or invisible row raises
                // ApplicationException below.
                itemValue = loadEintrag(item.getIntkey(), userObject, sess);

                if (itemValue != null) {
                    // Same as saveEintrag except that grefsys is not copied here.
                    if (saveDisableFields) {
                        // Orange or White Field
                        itemValue.setRefkey(item.getRefkey());
                        itemValue.setKennnr(item.getKennnr());
                        itemValue.setJahr(item.getJahr());
                        itemValue.setLand(item.getLand());
                        itemValue.setBehnr(item.getBehnr());
                        itemValue.setAstnr(item.getAstnr());
                        itemValue.setAkz(item.getAkz());
                        itemValue.setEinleitnr(item.getEinleitnr());
                        itemValue.setErzeuger(item.getErzeuger());
                        // Emissionsdeckel
                        itemValue.setFreisl(item.getFreisl());
                        itemValue.setVerbw(item.getVerbw());
                        itemValue.setFreisw(item.getFreisw());
                        itemValue.setVerba(item.getVerba());
                        itemValue.setFreisb(item.getFreisb());
                        itemValue.setVerbang(item.getVerbang());
                        itemValue.setAbgabeer(item.getAbgabeer());
                        itemValue.setAbgabele(item.getAbgabele());

                        // Both empty gives "00". A non-empty incoming value wins. An empty
                        // incoming value keeps a stored non-empty one.
                        if (BasicFunktionBean.isEmpty(itemValue.getBearb()) && BasicFunktionBean.isEmpty(item.getBearb())) {
                            itemValue.setBearb("00");
                        } else if (BasicFunktionBean.isNotEmpty(item.getBearb())) {
                            itemValue.setBearb(item.getBearb());
                        }

                        itemValue.setPruefdb(item.getPruefdb());
                        itemValue.setFreigabe(item.getFreigabe());
                    } else {
                        // darf ohnehin nicht gefüllt sein!!!
                        itemValue.setPruefdb(null);

                        if ("01".equals(item.getBearb())) {
                            itemValue.setFreigabe(null);
                        }
                    }
                    
                    // The system date is used when the config forces it or no date was sent.
                    if (Constants.CONFIG_SETSYSTEMAENDDAT || (item.getAenddat() == null)) {
                        itemValue.setAenddat(datum);
                    } else {
                        itemValue.setAenddat(item.getAenddat());
                    }
                    
                    // Uses bearb after the merge, so a stored "01" also counts.
                    if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()) && ("01".equals(itemValue.getBearb()))) {
                        if (Constants.CONFIG_SETSYSTEMAENDDAT || (item.getLaenddat() == null)) {
                            itemValue.setLaenddat(datum);
                        } else {
                            itemValue.setLaenddat(item.getLaenddat());
                        }
                    }

                    if (saveDisableFields) {
                        itemValue.setRefkatbt(item.getRefkatbt());
                        itemValue.setRefkatbs(item.getRefkatbs());
                    }

                    // White Field
                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_weiss", false, null))) {
                        itemValue.setBetname(item.getBetname());
                        itemValue.setEigname(item.getEigname());
                        itemValue.setSname(item.getSname());
                        itemValue.setStelefon(item.getStelefon());
                        itemValue.setSemail(item.getSemail());
                    }

                    // Orange or White Field
                    if (saveDisableFields) {
                        itemValue.setGemde(item.getGemde());
                    }

                    // Orange Field: not saved for year entries
                    if (checkRechte) {
                        if ("RW".equals(rechteBean.getRechtBySeite("p_betrieb_orange", false, null))) {
                        }
                    }

                    // Blue Field
                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_blau", false, null))) {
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
                        // Same derivation as geheimk in saveEintrag, computed inline.
                        itemValue.setGeheimk((item.getSGeheimk() != null) ? "N" : "J");
                        itemValue.setGeheimd(item.getGeheimd());
                    }

                    // Green Field
                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_gruen", false, null))) {
                        // Year entries always get "02" under the green right. Any incoming pruefg
                        // is ignored.
                        itemValue.setPruefg("02");
                        itemValue.setBgeheimb(item.getBgeheimb());
                        itemValue.setBbemerk(item.getBbemerk());
                        itemValue.setPruefl(item.getPruefl());
                        itemValue.setPruefb(item.getPruefb());
                        itemValue.setPruefw(item.getPruefw());
                        itemValue.setPruefa(item.getPruefa());
                    }

                    // Flush and clear depend on configuration. After clear, only item is used.
                    sess.update(itemValue);
                    if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                        sess.flush();
                    }
                    if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                        sess.clear();
                    }
                    log.info("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");

                    // Geheimkz. of Blue Field
                    if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("p_betrieb_blau", false, null))) {
                        zgeheimkBean.addEintraege("p_betrieb", item.getIntkey(), item.getSGeheimk(), saveDisableFields, sess);
                    }
                } else {
                    log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
                }
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                throw ex;
            }

            log.debug("Methodenende");

        } else {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean ("
                + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), rechteBean ("
                + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

}
