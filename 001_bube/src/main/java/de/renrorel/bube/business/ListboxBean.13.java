package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Handhabt die Einträge der Auswahllisten.
 * 
 */
public class ListboxBean implements Serializable {

    private static final Logger log = Logger.getLogger(ListboxBean.class);

    private static final Logger database = Logger.getLogger("database");

    /**
     * Nimmt die Einträge für die Listbox des Modulwechsels
     */
    private List modulwechselList = null;

    /**
     * Nimmt die möglichen Module für die Datenübernahme auf
     */
    private List uebergabeList = null;

    /**
     * Nimmt die möglichen Werte für die Analgenart auf
     */
    private List anlagenList = null;

    public String createR1310WhereString(final String stoffnr, final boolean useStoffnr, final String verwend, final boolean useVerwend, final String nr4bv, final boolean useNr4bv, final String nrbeart, final boolean useNrbeart, final String nrbetyp, final boolean useNrbetyp, final boolean isR1316, final UserObject userObject, final String jahr,
                    final String bland, final Session sess) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> stoffnr: " + stoffnr);
        log.debug("Methodenparameter -> useStoffnr: " + useStoffnr);
        log.debug("Methodenparameter -> verwend: " + verwend);
        log.debug("Methodenparameter -> useVerwend: " + useVerwend);
        log.debug("Methodenparameter -> nr4bv: " + nr4bv);
        log.debug("Methodenparameter -> useNr4bv: " + useNr4bv);
        log.debug("Methodenparameter -> nrbeart: " + nrbeart);
        log.debug("Methodenparameter -> useNrbeart: " + useNrbeart);
        log.debug("Methodenparameter -> nrbetyp: " + nrbetyp);
        log.debug("Methodenparameter -> useNrbetyp: " + useNrbetyp);
        log.debug("Methodenparameter -> isR1316: " + isR1316);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> sess: " + sess);
        if (userObject == null || BasicFunktionBean.isEmpty(jahr) || BasicFunktionBean.isEmpty(bland) || sess == null) {
            log.warn("Methodenparameter userObject (" + userObject + "), jahr (" + jahr + "), bland (" + bland + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + "), jahr (" + jahr + "), bland (" + bland + ") oder sess (" + sess + ") nicht korrekt");
        }
        String valueOut = "";
        String whereTemp = "";
        boolean setR1316Nrbeart = false;
        boolean isNr4bv = false;

        if (useStoffnr) {
            if (BasicFunktionBean.isNotEmpty(stoffnr)) {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                valueOut += "r1310.stoffnr = '" + SQLBasicFunktionBean.maskInstrSQL(stoffnr) + "'";
            }
            else {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                valueOut += "(r1310.stoffnr = '' OR r1310.stoffnr IS NULL OR r1310.stoffnr = '%')";
            }
        }
        if (useVerwend) {
            if (BasicFunktionBean.isNotEmpty(verwend)) {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                valueOut += "r1310.verwend = '" + SQLBasicFunktionBean.maskInstrSQL(verwend) + "'";
            }
            else {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                valueOut += "(r1310.verwend = '' OR r1310.verwend IS NULL OR r1310.verwend = '%')";
            }
        }
        if (useNr4bv) {
            if (BasicFunktionBean.isNotEmpty(nr4bv)) {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                whereTemp = "r1310.nr4bv = '" + SQLBasicFunktionBean.maskInstrSQL(nr4bv) + "'";
                if (!SQLBasicFunktionBean.checkDataset("schl", "r1310", valueOut + SQLBerechtigungBean.whereReferenzDefaultListbox(whereTemp, "r1310", jahr, bland, userObject), Hibernate.STRING, sess)) {
                    // schrittweise verkürzter Präfix, bis ein passender Datensatz existiert
                    for (int i = 1; i < BasicFunktionBean.changeStringNull(nr4bv).length() - 1; i++) {
                        whereTemp = "r1310.nr4bv = '" + SQLBasicFunktionBean.maskInstrSQL(nr4bv).substring(0, BasicFunktionBean.changeStringNull(nr4bv).length() - i) + "%'";
                        if (SQLBasicFunktionBean.checkDataset("schl", "r1310", valueOut + SQLBerechtigungBean.whereReferenzDefaultListbox(whereTemp, "r1310", jahr, bland, userObject), Hibernate.STRING, sess)) {
                            valueOut += whereTemp;
                            isNr4bv = true;
                            break;
                        }
                    }
                    if (!isNr4bv) {
                        valueOut += "(r1310.nr4bv = '' OR r1310.nr4bv IS NULL OR r1310.nr4bv = '%')";
                    }
                }
                else {
                    valueOut += whereTemp;
                }
            }
            else {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                valueOut += "(r1310.nr4bv = '' OR r1310.nr4bv IS NULL OR r1310.nr4bv = '%')";
            }
        }
        if (useNrbeart) {
            if (BasicFunktionBean.isNotEmpty(nrbeart)) {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                whereTemp = "r1310.nrbeart = '" + SQLBasicFunktionBean.maskInstrSQL(nrbeart) + "'";
                if (SQLBasicFunktionBean.checkDataset("schl", "r1310", valueOut + SQLBerechtigungBean.whereReferenzDefaultListbox(whereTemp, "r1310", jahr, bland, userObject), Hibernate.STRING, sess)) {
                    valueOut += whereTemp;
                }
                else {
                    valueOut += "(r1310.nrbeart = '' OR r1310.nrbeart IS NULL OR r1310.nrbeart = '%')";
                }
                if (isR1316) {
                    setR1316Nrbeart = true;
                }
            }
            else {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                valueOut += "(r1310.nrbeart = '' OR r1310.nrbeart IS NULL OR r1310.nrbeart = '%')";
            }
        }
        if (useNrbetyp) {
            if (BasicFunktionBean.isNotEmpty(nrbetyp)) {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                whereTemp = "r1310.nrbetyp = '" + SQLBasicFunktionBean.maskInstrSQL(nrbetyp) + "'";
                if (SQLBasicFunktionBean.checkDataset("schl", "r1310", valueOut + SQLBerechtigungBean.whereReferenzDefaultListbox(whereTemp, "r1310", jahr, bland, userObject), Hibernate.STRING, sess)) {
                    valueOut += whereTemp;
                }
                else {
                    whereTemp = "r1310.nrbetyp = '" + SQLBasicFunktionBean.maskInstrSQL(nrbetyp.substring(0, nrbetyp.length() - 1)) + "%'";
                    if (SQLBasicFunktionBean.checkDataset("schl", "r1310", valueOut + SQLBerechtigungBean.whereReferenzDefaultListbox(whereTemp, "r1310", jahr, bland, userObject), Hibernate.STRING, sess)) {
                        valueOut += whereTemp;
                    }
                    else {
                        valueOut += "(r1310.nrbetyp = '' OR r1310.nrbetyp IS NULL OR r1310.nrbetyp = '%')";
                    }
                }
            }
            else {
                if (BasicFunktionBean.isNotEmpty(valueOut)) {
                    valueOut += " AND ";
                }
                valueOut += "(r1310.nrbetyp = '' OR r1310.nrbetyp IS NULL OR r1310.nrbetyp = '%')";
            }
        }
        if (setR1316Nrbeart) {
            valueOut += " AND r1316.refkey = '" + SQLBasicFunktionBean.maskInstrSQL(nrbeart) + "'";
        }
        log.debug("Rückgabeparameter <- " + valueOut);
        return valueOut;
    }

    /**
     * Erzeugt die Jahre, die zum Modulwechsel für das Project bzw. den Betrieb existieren
     */
    private List modulwechselOptions(final String modul, final Long level0ID, final UserObject userObject) {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> modul: " + modul);
        log.debug("Methodenparameter -> level0ID: " + level0ID);
        log.debug("Methodenparameter -> userObject: " + userObject);
        if (modulwechselList == null || BasicFunktionBean.isNotEmpty(modul) || level0ID != null) {
            String select = "intkey, jahr";
            String from = "";
            String where = "";
            String orderBy = "jahr";
            String query = null;
            Vector entries = defaultVector();
            List listTemp = new ArrayList();
            Session sess = null;
            Transaction trx = null;
            Query qry = null;
            Iterator iter = null;
            Object[] obj = null;

            if (BasicFunktionBean.isNotEmpty(modul) && level0ID != null) {
                try {
                    database.info("Beginn der Datenbank-Transaktion");
                    sess = HibernateSessionFactory.getSession();
                    trx = sess.beginTransaction();
                }
                catch (final org.hibernate.HibernateException e) {
                    database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                    entries = defaultVector();
                    modulwechselList = null;
                    log.debug("Rückgabeparameter <- " + entries);
                    return entries;
                }
                catch (final Exception ex) {
                    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                    entries = defaultVector();
                    modulwechselList = null;
                    log.debug("Rückgabeparameter <- " + entries);
                    return entries;
                }

                try {
                    where = "jahr IS NOT NULL";
                    if ("Stammdaten".equals(modul)) {
                        from = "(SELECT * FROM s_arb LEFT OUTER JOIN (SELECT DISTINCT astnr AS astnr2, land AS land2 FROM s_arb WHERE intkey = " + level0ID
                                        + ") s_arb_temp ON s_arb_temp.astnr2 = s_arb.astnr AND s_arb_temp.land2 = s_arb.land WHERE s_arb_temp.astnr2 = s_arb.astnr AND s_arb_temp.land2 = s_arb.land) s_arb";
                        where = SQLBerechtigungBean.whereS_ArbDatenListbox(where, "s_arb", userObject);
                    }
                    else if ("PRTR".equals(modul)) {
                        from = "(SELECT * FROM p_betrieb LEFT OUTER JOIN (SELECT DISTINCT kennnr AS kennnr2, land AS land2 FROM p_betrieb WHERE intkey = " + level0ID
                                        + ") p_betrieb_temp ON p_betrieb_temp.kennnr2 = p_betrieb.kennnr AND p_betrieb_temp.land2 = p_betrieb.land WHERE p_betrieb_temp.kennnr2 = p_betrieb.kennnr AND p_betrieb_temp.land2 = p_betrieb.land) p_betrieb";
                        where = SQLBerechtigungBean.whereP_BetriebDatenListbox(where, "p_betrieb", userObject);
                    }
                    else if ("GFA".equals(modul)) {
                        from = "(SELECT * FROM g_gfa LEFT OUTER JOIN (SELECT DISTINCT idnr AS idnr2, land AS land2, bericht AS bericht2 FROM g_gfa WHERE intkey = "
                                        + level0ID
                                        + ") g_gfa_temp ON g_gfa_temp.idnr2 = g_gfa.idnr AND g_gfa_temp.land2 = g_gfa.land and ((g_gfa.bericht = '3' and g_gfa_temp.bericht2 = g_gfa.bericht) or ((g_gfa.bericht = '1' and g_gfa_temp.bericht2 = '2') or (g_gfa.bericht = '2' and g_gfa_temp.bericht2 = '1') or (g_gfa.bericht = g_gfa_temp.bericht2))) WHERE g_gfa_temp.idnr2 = g_gfa.idnr AND g_gfa_temp.land2 = g_gfa.land) g_gfa";
                        where = SQLBerechtigungBean.whereG_GfaDatenListbox(where, "g_gfa", userObject);
                    }
                    else if ("E11".equals(modul)) {
                        from = "(SELECT * FROM e_betrst LEFT OUTER JOIN (SELECT DISTINCT astnr AS astnr2, land AS land2 FROM e_betrst WHERE intkey = " + level0ID
                                        + ") e_betrst_temp ON e_betrst_temp.astnr2 = e_betrst.astnr AND e_betrst_temp.land2 = e_betrst.land WHERE e_betrst_temp.astnr2 = e_betrst.astnr AND e_betrst_temp.land2 = e_betrst.land) e_betrst";
                        where = SQLBerechtigungBean.whereE_BetrstDatenListbox(where, "e_betrst", userObject);
                    }

                    if (BasicFunktionBean.isEmpty(where)) {
                        query = "SELECT DISTINCT " + select + " FROM " + from + " ORDER BY " + orderBy;
                    }
                    else {
                        query = "SELECT DISTINCT " + select + " FROM " + from + " WHERE " + where + " ORDER BY " + orderBy;
                    }
                    database.debug("SQL-Query: \"" + query + "\"");

                    // Listbox-Daten laden
                    log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
                    qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG).addScalar("jahr", Hibernate.STRING);
                    listTemp = qry.list();

                    if (listTemp != null) {
                        iter = listTemp.iterator();
                        while (iter.hasNext()) {
                            obj = (Object[]) iter.next();
                            if (obj != null && obj[0] != null) {
                                entries.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) obj[1]))), String.valueOf(obj[0])));
                            }
                        }
                    }
                    log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        sess.getTransaction().commit();
                    }
                    else {
                        trx.commit();
                    }
                    database.info("Ende der Datenbank-Transaktion");
                }
                catch (final org.hibernate.HibernateException e) {
                    database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
                    try {
                        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                            // Roll back im Fehlerfall
                            if (sess != null && sess.getTransaction() != null) {
                                sess.getTransaction().rollback();
                            }
                        }
                        else {
                            if (trx != null) {
                                trx.rollback();
                            }
                        }
                    }
                    catch (Exception exc) {
                        database.error("Rollbackfehler (" + exc + ")");
                    }
                    database.info("Rollback der Datenbank-Transaktion");
                    entries = defaultVector();
                    modulwechselList = null;
                    log.debug("Rückgabeparameter <- " + entries);
                    return entries;
                }
                catch (final Exception ex) {
                    log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
                    try {
                        if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                            // Roll back im Fehlerfall
                            if (sess != null && sess.getTransaction() != null) {
                                sess.getTransaction().rollback();
                            }
                        }
                        else {
                            if (trx != null) {
                                trx.rollback();
                            }
                        }
                    }
                    catch (Exception exc) {
                        database.error("Rollbackfehler (" + exc + ")");
                    }
                    database.info("Rollback der Datenbank-Transaktion");
                    entries = defaultVector();
                    modulwechselList = null;
                    log.debug("Rückgabeparameter <- " + entries);
                    return entries;
                }
                finally {
                    if (sess != null) {
                        try {
                            sess.close();
                        }
                        catch (Exception e) {
                            database.error("Session konnte nicht geschlossen werden (" + e + ")");
                        }
                    }
                }
            }
            modulwechselList = entries;
        }
        log.debug("Rückgabeparameter <- " + modulwechselList);
        return modulwechselList;
    }

    /**
     * Erzeugt alle Module, die zur Übernahme der Daten im speziellen Modul zur Verfügung stehen
     */
    private List uebergabeOptions() {
        log.debug("Methodenbeginn");
        Vector entries = defaultVector();
        entries.add(new LabelValueBean("Alle Module", "00"));
        entries.add(new LabelValueBean("PRTR", "01"));
        entries.add(new LabelValueBean("11. BImSchV", "02"));
        entries.add(new LabelValueBean("GFA", "03"));
        uebergabeList = entries;
        log.debug("Rückgabeparameter <- " + uebergabeList);
        return uebergabeList;
    }

    public void setAnlagenList(List anlagenList) {
        this.anlagenList = anlagenList;
    }

    public List getAnlagenList() {
        return anlagenList;
    }

    public boolean isItemInList(final String table, final String item, final String jahr, final String bland, final UserObject userObject) throws Exception {
        if (table == null || item == null || userObject == null || BasicFunktionBean.isEmpty(jahr) || BasicFunktionBean.isEmpty(bland)) {
            log.warn("Methodenparameter userObject (" + userObject + "), jahr (" + jahr + "), bland (" + bland + "), table (" + table + "), item (" + item + ") nicht korrekt");
            throw new ParameterException("Methodenparameter userObject (" + userObject + "), jahr (" + jahr + "), bland (" + bland + "), table (" + table + "), item (" + item + ") nicht korrekt");
        }
        boolean result = false;
        Session sess = null;
        Transaction trx = null;
        SQLQuery qry = null;
        Number countValue = null;
        String valueOut = null;
        String query = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        }
        catch (final org.hibernate.HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }
        catch (final Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        try {
            query = "SELECT count(1) FROM " + table + " WHERE schl = :item";
            database.debug("SQL-Query: \"" + query + "\"");
            qry = sess.createSQLQuery(query);
            qry.setString("item", item);
            countValue = (Number) qry.uniqueResult();
            result = (countValue != null && countValue.intValue() > 0);
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            }
            else {
                trx.commit();
            }
        }
        catch (final org.hibernate.HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    // Roll back im Fehlerfall
                    if (sess != null && sess.getTransaction() != null) {
                        sess.getTransaction().rollback();
                    }
                }
                else {
                    if (trx != null) {
                        trx.rollback();
                    }
                }
            }
            catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        }
        catch (final Exception ex) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    // Roll back im Fehlerfall
                    if (sess != null && sess.getTransaction() != null) {
                        sess.getTransaction().rollback();
                    }
                }
                else {
                    if (trx != null) {
                        trx.rollback();
                    }
                }
            }
            catch (Exception exc) {
                database.error("Rollbackfehler (" + exc + ")");
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw ex;
        }
        finally {
            if (sess != null) {
                try {
                    sess.close();
                }
                catch (Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }

        log.debug("Rückgabeparameter <- " + valueOut);
        return result;
    }

    /**
     * Label-Wert-Paar einer Anlagenart.
     */
    public static class AnlagenTyp {

        private String label;

        private String value;

        public AnlagenTyp(final String label, final String selected) {
            this.label = label;
            this.value = selected;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

    }

    public List<AnlagenTyp> getAnlagenTypList() {
        List<AnlagenTyp> list = new ArrayList<AnlagenTyp>();
        List<LabelValueBean> options = getR4002Options();
        for (LabelValueBean lvb : options) {
            if (lvb.getValue() != null) {
                String label = lvb.getLabel();
                int index = label.indexOf(" - ");
                if (index != -1) {
                    label = label.substring(index + 3);
                }
                list.add(new AnlagenTyp(label, lvb.getValue()));
            }
        }

        return list;
    }

}
