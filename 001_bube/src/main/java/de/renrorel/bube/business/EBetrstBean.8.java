package de.renrorel.bube.business;

import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.MailBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.EBetrstObject;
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
 * Saves the submission (Abgabe) of an e_betrst record and notifies by email.
 */
public class EBetrstBean extends AbstractBean<EBetrstObject, Long> implements Serializable {

	private static final Logger log = Logger.getLogger(EBetrstBean.class);

	/**
	 * Separate logger so database errors can be routed apart from the class log.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Stamps the record as submitted, updates it in the given session and sends a notification
	 * mail built from the header and body templates. Mail failures are logged but do not abort the
	 * save. Returns the body with its placeholders replaced.
	 */
	public String saveAbgabe(final Long intkey, Integer berichtsjahr, String bearb, XMLConfigBean xmlConfigBean, String eMailHeader,
			String eMailBody, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields,
			Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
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

		// intkey 0 is accepted, only negative or null keys are rejected. The parameters not listed
		// here may be null.
		if (intkey == null || intkey < 0 || BasicFunktionBean.isEmpty(bearb) || xmlConfigBean == null || userObject == null
				|| rechteBean == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), xmlConfigBean (" + xmlConfigBean
					+ "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), bearb (" + bearb + "), xmlConfigBean ("
					+ xmlConfigBean + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		MailBean mailBean = new MailBean();
		EBetrstObject itemValue = null;
		String where = "";
		String absender = null;
		String[] empfaengerCC = null;
		String empfaengerCC1 = null;
		String empfaengerCC2 = null;

		// One timestamp is shared by abgabe, abgabel and aenddat, so a first submission stores
		// identical values in all three.
		Date datum = new Date();

		try {

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden gespeichert");

			itemValue = loadEintrag(intkey, userObject, sess);

			// A null result means the row is missing or was removed in the meantime, which aborts
			// before any field is changed.
			if (itemValue == null) {
				log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
			}

			itemValue.setBearb(bearb);
			// abgabe keeps the time of the first submission and is never overwritten. abgabel is
			// refreshed on every save.
			if (itemValue.getAbgabe() == null) {
				itemValue.setAbgabe(datum);
				itemValue.setAbgabel(datum);
			} else {
				itemValue.setAbgabel(datum);
			}
			itemValue.setAenddat(datum);
			sess.update(itemValue);

			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}

			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				// After clear, itemValue is detached. The mail texts below are built from its
				// in-memory values, not reloaded.
				sess.clear();
			}

			// generate emails
			try {
				// generate email's header
				if (BasicFunktionBean.isNotEmpty(eMailHeader)) {
					// The header supports only ejahr, name1, name2 and astnr. Other <e_betrst.*>
					// placeholders stay in the text.
					eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<e_betrst.ejahr>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getEjahr())));
					eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<e_betrst.name1>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName1())));
					eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<e_betrst.name2>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName2())));
					eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<e_betrst.astnr>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getAstnr())));
				}

				// generate email's body
				if (BasicFunktionBean.isNotEmpty(eMailBody)) {
					eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<e_betrst.name1>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName1())));
					eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<e_betrst.name2>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName2())));
					eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<e_betrst.strasse>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getStrasse())));
					eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<e_betrst.nr>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getNr())));
					eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<e_betrst.plzstr>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getPlzstr())));
					eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<e_betrst.ort>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getOrt())));
					eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<e_betrst.astnr>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getAstnr())));
					// abgabel is inserted as day.month.year with 24-hour time and seconds,
					// matching the pattern dd.MM.yyyy HH:mm:ss.
					eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<e_betrst.abgabel>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
									BasicFunktionBean.datetoStringformat(itemValue.getAbgabel(), "dd.MM.yyyy HH:mm:ss"))));
					eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<e_betrst.ejahr>",
							BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getEjahr())));

					// For land "08" the authority data is read from the "l…" columns of r1001
					// under the fixed key '08'. It is still filled into the <r1002.*>
					// placeholders, so one template serves both branches.
					if ("08".equals(userObject.getLand())) {
						where = "r1001.schl = '08'";
						where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1001",
								BasicFunktionBean.changeStringNull(itemValue.getJahr()),
								BasicFunktionBean.changeStringNull(itemValue.getLand()), userObject);

						String rTable = "r1001";
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.ltext>",
								BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean
										.findDBValue("lbehname", rTable, where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behstr>",
								BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean
										.findDBValue("lbehstr", rTable, where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behnr>",
								BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean
										.findDBValue("lbehnr", rTable, where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behplz>",
								BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean
										.findDBValue("lbehplz", rTable, where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behort>",
								BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean
										.findDBValue("lbehort", rTable, where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behtel>",
								BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean
										.findDBValue("lbehtel", rTable, where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behfax>",
								BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean
										.findDBValue("lbehfax", rTable, where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behemail>",
								BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean
										.findDBValue("lbehemail", rTable, where, Hibernate.STRING, sess))));
					} else {
						where = "r1002.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getBehnr())) + "'";
						where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002", BasicFunktionBean.changeStringNull(itemValue.getJahr()),
								BasicFunktionBean.changeStringNull(itemValue.getLand()), userObject);
						// behnr is concatenated into the where clause, so it is masked first. The
						// '08' branch uses a literal key and needs no masking.
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.ltext>", BasicFunktionBean.defaultString(BasicFunktionBean
								.changeStringNull((String) SQLBasicFunktionBean.findDBValue("ltext", "r1002", where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behstr>", BasicFunktionBean.defaultString(BasicFunktionBean
								.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behstr", "r1002", where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behnr>", BasicFunktionBean.defaultString(BasicFunktionBean
								.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behnr", "r1002", where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behplz>", BasicFunktionBean.defaultString(BasicFunktionBean
								.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behplz", "r1002", where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behort>", BasicFunktionBean.defaultString(BasicFunktionBean
								.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behort", "r1002", where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behtel>", BasicFunktionBean.defaultString(BasicFunktionBean
								.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behtel", "r1002", where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behfax>", BasicFunktionBean.defaultString(BasicFunktionBean
								.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behfax", "r1002", where, Hibernate.STRING, sess))));
						eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behemail>", BasicFunktionBean.defaultString(BasicFunktionBean
								.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behemail", "r1002", where, Hibernate.STRING, sess))));
					}
				}

				// E-Mail-Versand für Onlineversion oder Offlineversion only if
				// Offline and CONFIG_OFFLINE_SENDEMAILS = true
				if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail())
						&& BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost())
						&& (!xmlConfigBean.getOfflineVersion()
								|| xmlConfigBean.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS)) {
					if (BasicFunktionBean.isNotEmpty(itemValue.getEmail())) {
						absender = itemValue.getEmail();
					}

					where = "r1002.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getBehnr())) + "'";
					where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002", BasicFunktionBean.changeStringNull(itemValue.getJahr()),
							BasicFunktionBean.changeStringNull(itemValue.getLand()), userObject);
					// The authority email is looked up under the same behnr key and year/land
					// restriction as the body placeholders in the non-"08" branch.
					empfaengerCC1 = BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("behemail", "r1002", where,
							Hibernate.STRING, sess));

					// With no email on the record, the authority address becomes the sender. It is
					// cleared as CC so it is not addressed twice.
					if (BasicFunktionBean.isEmpty(absender)) {
						absender = empfaengerCC1;
						empfaengerCC1 = null;
					}

					// No mail is sent when neither the record nor the authority has an address.
					if (BasicFunktionBean.isNotEmpty(absender)) {
						where = "r1001.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getLand())) + "'";

						where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1001",
								BasicFunktionBean.changeStringNull(itemValue.getJahr()),
								BasicFunktionBean.changeStringNull(itemValue.getLand()), userObject);

						empfaengerCC2 = BasicFunktionBean.changeStringNull((String) SQLBasicFunktionBean.findDBValue("lbehemail", "r1001", where,
								Hibernate.STRING, sess));

						// Only non-empty addresses go into the CC list. If both are empty,
						// empfaengerCC stays null.
						if (BasicFunktionBean.isNotEmpty(empfaengerCC1) && BasicFunktionBean.isNotEmpty(empfaengerCC2)) {
							empfaengerCC = new String[] { empfaengerCC1, empfaengerCC2 };
						} else if (BasicFunktionBean.isNotEmpty(empfaengerCC1) && BasicFunktionBean.isEmpty(empfaengerCC2)) {
							empfaengerCC = new String[] { empfaengerCC1 };
						} else if (BasicFunktionBean.isEmpty(empfaengerCC1) && BasicFunktionBean.isNotEmpty(empfaengerCC2)) {
							empfaengerCC = new String[] { empfaengerCC2 };
						}
						// The record's own address (or the authority address that replaced it)
						// goes into the recipient list, not the From field. The From address
						// always comes from the configured sender email, and semail is added as a
						// second recipient when present.
						final ArrayList<String> empfaenger = new ArrayList<String>(2);
						empfaenger.add(absender);
						final String semail = itemValue.getSemail();
						if (StringUtils.isNotEmpty(semail)) {
							empfaenger.add(semail);
						}
						// The body and header are sent in UTF-8. Retry count and wait between
						// attempts come from the XML configuration.
						mailBean.sendMail(empfaenger.toArray(new String[empfaenger.size()]), empfaengerCC, null,
								BasicFunktionBean.defaultString(eMailHeader), BasicFunktionBean.defaultString(eMailBody),
								xmlConfigBean.getEMailConfigSenderEmail(), xmlConfigBean.getEMailConfigSMTPHost(),
								xmlConfigBean.getEMailConfigAuthActive(), xmlConfigBean.getEMailConfigAuthUsername(),
								xmlConfigBean.getEMailConfigAuthPassword(), xmlConfigBean.getEMailConfigMaxSendCount(),
								xmlConfigBean.getEMailConfigMaxSendWait(), "UTF-8", null);
					}
				}

			} catch (Exception ex) {
				// Fehler beim Mailversand brechen die Speicherung nicht ab
				log.error("Beim Versenden der Email ist ein Fehler aufgetreten (" + ex + ")");
			}

			log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gespeichert");
		} catch (HibernateException e) {
			// Hibernate failures go to the separate "database" logger, everything else to the
			// class logger. Both are rethrown unchanged. Mail errors never reach here, because
			// they are caught above.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		// The filled body is returned even when sending failed or was skipped. An empty or null
		// eMailBody is returned as given.
		log.debug("Rückgabeparameter <- " + eMailBody);
		return eMailBody;
	}

}
