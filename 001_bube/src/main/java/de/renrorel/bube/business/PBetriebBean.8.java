package de.renrorel.bube.business;

import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.MailBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * Business bean for table 'p_betrieb'. It updates single rows by primary key through the given
 * Hibernate session and, on submission, sends a notification mail.
 */
public class PBetriebBean extends AbstractBean<PBetriebObject, Long> implements Serializable {

  private static final Logger log = Logger.getLogger(PBetriebBean.class);
  private static final Logger database = Logger.getLogger("database");

    /**
     * Loads the row and may advance its change date, then writes the row back. The row is written
     * even when the date stays the same. saveDisableFields is only logged here.
     */
    public void saveLAenddatEintrag(Long intkey, final Date laenddat, final UserObject userObject, final boolean saveDisableFields, final Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> laenddat: " + laenddat);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> sess: " + sess);

        // intkey may be 0; only null or negative keys are rejected. A missing argument throws
        // ParameterException before any database access.
        if ((intkey != null && (intkey >= 0)) && (laenddat != null) && (userObject != null) && (sess != null)) {
            PBetriebObject itemValue = null;

            try {
                log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");

                // die Daten werden zuerst geladen, damit sichergestellt
                // werden kann, dass die Daten auch noch existieren und
                // geändert werden können
                itemValue = this.loadEintrag(intkey, userObject, sess);
                if (itemValue == null) {
                    log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException(
                            "Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
                }

                // Sets laenddat only when bearb is "01" and the stored date is missing or earlier
                // than the new one. The date therefore only moves forward. A stored date of the
                // 5th is replaced by one of the 7th but kept against one of the 3rd or the same
                // 5th.
                if ((BasicFunktionBean.isNotEmpty(itemValue.getBearb())
                        && ("01".equals(itemValue.getBearb())
                                && ((itemValue.getLaenddat() == null)
                                        || ((itemValue.getLaenddat() != null) && itemValue.getLaenddat().before(laenddat)
                                        )
                                )
                        )
                )) {
                    itemValue.setLaenddat(laenddat);
                }

                // Runs even if the condition above changed nothing.
                sess.update(itemValue);

                // Whether to flush and clear is decided by global constants, so without a flush
                // the update may not reach the database until the caller's transaction does it.
                if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                    sess.flush();
                }
                if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                    sess.clear();
                }

                log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

                throw ex;
            }

            log.debug("Methodenende");
        } else {
            log.warn("Methodenparameter intkey (" + intkey + "), laenddat (" + laenddat + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), laenddat (" + laenddat + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
    }

    
    /**
     * Speichert ein Objekt in der Datenbank und versendet eine Rückmeldung an
     * den Abgebende.
     * 
     * @param intkey der Primärschlüssel des Datenbanksatzes für den der
     *            Rückmeldungsversand geschehen soll.
     * @param berichtsjahr das Berichtsjahr (wird nur protokolliert).
     * @param bearb der Status, auf den es gesetzt werden soll.
     * @param xmlConfigBean die Konfigurationsdaten, die für das Senden einer Mail
     *            benötigt werden
     * @param eMailHeader der Betreff der E-Mail.
     * @param eMailBody der Bodyteil der E-Mail.
     * @param userObject das aktuelle Benutzerobjekt
     * @param rechteBean das aktuelle Rechteobjekt
     * @param checkRechte wird nur protokolliert.
     * @param saveDisableFields wird nur protokolliert.
     * @param sess die Hibernate-Session für die Verbindung zur Datenbank.
     * 
     * @return der ursprüngliche EMail-Body, in dem die Feldnamen durch die
     *         Daten ersetzt wurden
     * 
     * @throws ParameterException Wenn der Primärschlüssel, der Status, die
     *             Mailkonfiguration, das Benutzerobjekt, das Rechteobjekt oder
     *             die Session nicht korrekt sind
     * @throws ApplicationException Wenn die Daten nicht oder nicht mehr
     *             vorhanden sind
     * @throws HibernateException Tritt etwas nicht richtig bei der
     *             Datenbankoperation auf
     * @throws Exception Alle anderen Fehler
     */
    public String saveAbgabe(Long intkey, final Integer berichtsjahr, final String bearb, final XMLConfigBean xmlConfigBean, String eMailHeader, String eMailBody, final UserObject userObject, final RechteBean rechteBean, final boolean checkRechte, final boolean saveDisableFields, final Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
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
        log.debug("Methodenparameter -> sess: " + sess);

        // berichtsjahr, checkRechte and saveDisableFields are only logged. eMailHeader and
        // eMailBody may be null or empty.
        if ((intkey != null && (intkey >= 0)) && !BasicFunktionBean.isEmpty(bearb) && (xmlConfigBean != null) && (userObject != null) && (rechteBean != null) && (sess != null)) {
            final MailBean mailBean = new MailBean();
            PBetriebObject itemValue = null;
            String where = "";
            String absender = null;
            String[] empfaengerCC = null;
            String empfaengerCC1 = null;
            String empfaengerCC2 = null;
            // One timestamp for all date fields, so on the first submission abgabeer, abgabele and
            // aenddat are identical.
            final Date datum = new Date();

            try {
                log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " werden gespeichert");

                itemValue = this.loadEintrag(intkey, userObject, sess);
                if (itemValue == null) {
                    log.warn("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
                    throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
                }

                itemValue.setBearb(bearb);
                // abgabeer keeps the first submission time; abgabele is overwritten on every
                // submission.
                if (itemValue.getAbgabeer() == null) {
                    itemValue.setAbgabeer(datum);
                    itemValue.setAbgabele(datum);
                } else {
                    itemValue.setAbgabele(datum);
                }
                itemValue.setAenddat(datum);

                sess.update(itemValue);
                if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                    sess.flush();
                }
                if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                    // After a clear, itemValue is detached; the mail code below still reads its
                    // values and still queries through sess.
                    sess.clear();
                }

                // Any exception in this block, including a HibernateException from the lookups
                // below, is only logged. A failed mail never undoes or aborts the update above.
                try {
                    // The subject only replaces jahr, name1, name2 and kennnr. Any other
                    // placeholder stays in the subject as literal text.
                    if (BasicFunktionBean.isNotEmpty(eMailHeader)) {
                        eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<p_betrieb.jahr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getJahr())));
                        eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<p_betrieb.name1>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName1())));
                        eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<p_betrieb.name2>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName2())));
                        eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<p_betrieb.kennnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getKennnr())));
                    }

                    if (BasicFunktionBean.isNotEmpty(eMailBody)) {
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.name1>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName1())));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.name2>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName2())));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.strasse>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getStrasse())));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.nr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getNr())));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.plzstr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getPlzstr())));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.ort>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getOrt())));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.kennnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getKennnr())));
                        // abgabele is the timestamp set above, rendered as dd.MM.yyyy HH:mm:ss.
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.abgabele>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(itemValue.getAbgabele(), "dd.MM.yyyy HH:mm:ss"))));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<p_betrieb.jahr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getJahr())));

                        where = "r1002.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getBehnr())) + "'";
                        where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002", BasicFunktionBean.changeStringNull(itemValue.getJahr()), BasicFunktionBean.changeStringNull(itemValue.getLand()), userObject);

                        // Each authority placeholder runs its own query with the same condition,
                        // so a full body costs eight lookups.
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.ltext>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ltext", "r1002", where, Hibernate.STRING, sess))));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behstr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behstr", "r1002", where, Hibernate.STRING, sess))));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behnr", "r1002", where, Hibernate.STRING, sess))));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behplz>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behplz", "r1002", where, Hibernate.STRING, sess))));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behort>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behort", "r1002", where, Hibernate.STRING, sess))));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behtel>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behtel", "r1002", where, Hibernate.STRING, sess))));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behfax>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behfax", "r1002", where, Hibernate.STRING, sess))));
                        eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behemail>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behemail", "r1002", where, Hibernate.STRING, sess))));
                    }

                    // Mail goes out only when a sender address and an SMTP host are configured. In
                    // the offline version, CONFIG_OFFLINE_SENDEMAILS must also be set.
                    if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail())
                        && BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost()) && ( ! xmlConfigBean.getOfflineVersion() || (
                        xmlConfigBean.getOfflineVersion()
                        && Constants.CONFIG_OFFLINE_SENDEMAILS))) {

                        // The row's own address becomes the first recipient. The name absender is
                        // kept, although the From address passed to sendMail is the configured
                        // sender.
                        if (BasicFunktionBean.isNotEmpty(itemValue.getEmail())) {
                            absender = itemValue.getEmail();
                        }

                        where = "r1002.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getBehnr())) + "'";
                        where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002", BasicFunktionBean.changeStringNull(itemValue.getJahr()), BasicFunktionBean.changeStringNull(itemValue.getLand()), userObject);

                        empfaengerCC1 = BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behemail", "r1002", where, Hibernate.STRING, sess));

                        // Without an address on the row, the authority's address becomes the main
                        // recipient and is cleared so it is not copied as well.
                        if (BasicFunktionBean.isEmpty(absender)) {
                            absender = empfaengerCC1;
                            empfaengerCC1 = null;
                        }

                        // If neither the row nor the authority has an address, no mail is sent and
                        // the save still succeeds.
                        if (BasicFunktionBean.isNotEmpty(absender)) {

                            where = "r1001.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getLand())) + "'";
                            where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1001", BasicFunktionBean.changeStringNull(itemValue.getJahr()), BasicFunktionBean.changeStringNull(itemValue.getLand()), userObject);

                            // The land-level address is looked up in r1001 by the row's land.
                            empfaengerCC2 = BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("lbehemail", "r1001", where, Hibernate.STRING, sess));

                            // empfaengerCC stays null when both copy addresses are empty.
                            if (BasicFunktionBean.isNotEmpty(empfaengerCC1) && BasicFunktionBean.isNotEmpty(empfaengerCC2)) {
                                empfaengerCC = new String[] { empfaengerCC1, empfaengerCC2};
                            } else if (BasicFunktionBean.isNotEmpty(empfaengerCC1) && BasicFunktionBean.isEmpty(empfaengerCC2)) {
                                empfaengerCC = new String[] { empfaengerCC1};
                            } else if (BasicFunktionBean.isEmpty(empfaengerCC1) && BasicFunktionBean.isNotEmpty(empfaengerCC2)) {
                                empfaengerCC = new String[] { empfaengerCC2};
                            }

                            ArrayList<String> empfaenger = new ArrayList<>(2);
                            empfaenger.add(absender);
                            // semail, when present, is added as a second direct recipient, not as
                            // a copy.
                            String semail = itemValue.getSemail();
                            if (StringUtils.isNotEmpty(semail))
                                empfaenger.add(semail);

                            // The mail is sent as UTF-8 with no blind copies.
                            mailBean.sendMail(empfaenger.toArray(new String[empfaenger.size()]), empfaengerCC, null, BasicFunktionBean.defaultString(eMailHeader), BasicFunktionBean.defaultString(eMailBody), xmlConfigBean.getEMailConfigSenderEmail(), xmlConfigBean.getEMailConfigSMTPHost(), xmlConfigBean.getEMailConfigAuthActive(), xmlConfigBean.getEMailConfigAuthUsername(), xmlConfigBean.getEMailConfigAuthPassword(), xmlConfigBean.getEMailConfigMaxSendCount(), xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", null);
                        }
                    }
                } catch (Exception ex) {
                    // Fehler beim Mailversand brechen das Speichern nicht ab
                    log.error("Beim Versenden der Email ist ein Fehler aufgetreten (" + ex + ")");
                }

                // Logged as successful even when the mail failed.
                log.info("Daten in Tabelle 'p_betrieb' mit intkey " + intkey + " erfolgreich gespeichert");
            } catch (HibernateException e) {
                database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

                throw e;
            } catch (Exception ex) {
                log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

                throw ex;
            }

            // The body is returned with placeholders filled even if no mail was sent. A null or
            // empty body is returned as given.
            log.debug("Rückgabeparameter <- " + eMailBody);
            return eMailBody;
        } else {
            log.warn("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), xmlConfigBean (" + xmlConfigBean + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), xmlConfigBean (" + xmlConfigBean + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
        }
    }
}
