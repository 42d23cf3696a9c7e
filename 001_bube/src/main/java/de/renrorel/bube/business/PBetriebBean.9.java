package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * Bean for records of table 'p_betrieb', used to fill text templates with the record's data and
 * its authority data from r1002.
 */
public class PBetriebBean  extends AbstractBean<PBetriebObject, Long> implements Serializable {

	// Instanzierung des Loggers
	private static final Logger log = Logger.getLogger(PBetriebBean.class);
	/**
	 * Hibernate errors are written to this separate "database" logger, so they can be routed apart
	 * from other messages.
	 */
	private static final Logger database = Logger.getLogger("database");  
	
	/**
	 * generateAbgabe - Methode zum Ersetzen von Platzhaltern in einem String durch echte Daten
	 * 
	 * Parameter:
	 * intkey - Technischer Schlüssel des zu bearbeitenden Datensatzes
	 * msgText - String mit dem Fließtext, welcher die Platzhalter enthalten kann
	 * userObject - Referenz auf das Objekt mit den Authentifizierungsdaten
	 * sess - Referenz auf die allgemeine Hibernate-Session
	 * 
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public String generateAbgabe(
	Long intkey,
	String msgText,
	UserObject userObject,
	Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		 
		// Loggen der Methodenparameter
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+intkey);
		log.debug("Methodenparameter -> msgText: "+msgText);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		// Prüfen, ob die Parameter korrekt sind
		if (intkey == null || intkey < 0L || userObject == null || sess == null) {
			// A key of zero is accepted; only null or negative keys are rejected. msgText itself
			// is not checked here.
			log.warn("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}

		PBetriebObject itemValue = null;
		String where = "";
		
		try {

			log.info("Daten in Tabelle 'p_betrieb' mit intkey "+intkey+" werden verarbeitet");
			
			// Bestehenden Datensatz anhand des technischen Schlüssels laden
			itemValue = loadEintrag(intkey, userObject, sess);
			
			// Prüfen, ob der Datensatz vorhanden ist
			if (itemValue == null) {
				// The record must exist even when msgText is empty and nothing would be replaced.
				// The ApplicationException thrown here is also caught below, so it is logged once
				// as a warning and once as an error before being rethrown.
				log.warn("Daten in Tabelle 'p_betrieb' mit intkey "+intkey+" nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'p_betrieb' mit intkey "+intkey+" nicht oder nicht mehr vorhanden");
			}
			
			// Prüfen, ob der Fliesstext vorhanden ist
			if (BasicFunktionBean.isNotEmpty(msgText)) {
				
				// Umwandeln der Daten des definierten Eintrages mit den Platzhaltern für den übergebenen Fliesstext
				msgText = BasicFunktionBean.replaceAll(msgText, "<p_betrieb.name1>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName1())));

				// The replacements run one after another on the growing result. If a field value
				// contains a placeholder that is handled later, such as "<p_betrieb.ort>", that
				// placeholder is replaced as well.
				msgText = BasicFunktionBean.replaceAll(msgText, "<p_betrieb.name2>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getName2())));

				msgText = BasicFunktionBean.replaceAll(msgText, "<p_betrieb.strasse>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getStrasse())));

				msgText = BasicFunktionBean.replaceAll(msgText, "<p_betrieb.nr>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getNr())));

				msgText = BasicFunktionBean.replaceAll(msgText, "<p_betrieb.plzstr>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getPlzstr())));

				msgText = BasicFunktionBean.replaceAll(msgText, "<p_betrieb.ort>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getOrt())));

				msgText = BasicFunktionBean.replaceAll(msgText, "<p_betrieb.kennnr>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getKennnr())));

				// The date is formatted with a two-digit day and month, a four-digit year and
				// 24-hour time with seconds.
				msgText = BasicFunktionBean.replaceAll(msgText, "<p_betrieb.abgabele>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
								BasicFunktionBean.datetoStringformat(itemValue.getAbgabele(), "dd.MM.yyyy HH:mm:ss"))));

				msgText = BasicFunktionBean.replaceAll(msgText, "<p_betrieb.jahr>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(itemValue.getJahr())));

				// Bedingung für die Referenz-Tabelle "Behörde" (r1002) aufbauen
				where = "r1002.schl = '"+SQLBasicFunktionBean.maskInstrSQL(
						BasicFunktionBean.changeStringNull(itemValue.getBehnr()))+"'";

				// Zusätzliche Bedingungen aus dem Zeitabschnitt und dem Berechtigungskonzept
				where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002", 
						BasicFunktionBean.changeStringNull(itemValue.getJahr()), 
						BasicFunktionBean.changeStringNull(itemValue.getLand()), 
						userObject);

				// Every r1002 placeholder runs its own findDBValue query with the same where
				// clause, so each call issues eight lookups, even when the text lacks those
				// placeholders. The where clause must be built before them. It embeds behnr as a
				// quoted literal, which is why the value passes through maskInstrSQL first.
				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.ltext>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
								(String)SQLBasicFunktionBean.findDBValue("ltext", "r1002", where, Hibernate.STRING, sess))));

				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behstr>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
								(String)SQLBasicFunktionBean.findDBValue("behstr", "r1002", where, Hibernate.STRING, sess))));

				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behnr>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
								(String)SQLBasicFunktionBean.findDBValue("behnr", "r1002", where, Hibernate.STRING, sess))));

				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behplz>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
								(String)SQLBasicFunktionBean.findDBValue("behplz", "r1002", where, Hibernate.STRING, sess))));

				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behort>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
								(String)SQLBasicFunktionBean.findDBValue("behort", "r1002", where, Hibernate.STRING, sess))));

				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behtel>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
								(String)SQLBasicFunktionBean.findDBValue("behtel", "r1002", where, Hibernate.STRING, sess))));

				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behfax>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
								(String)SQLBasicFunktionBean.findDBValue("behfax", "r1002", where, Hibernate.STRING, sess))));

				msgText = BasicFunktionBean.replaceAll(msgText, "<r1002.behemail>", 
						BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(
								(String)SQLBasicFunktionBean.findDBValue("behemail", "r1002", where, Hibernate.STRING, sess))));
			}

			log.info("Daten in Tabelle 'p_betrieb' mit intkey "+intkey+" erfolgreich verarbeitet");
			
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
		    throw e;
		} catch (Exception e) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
		    throw e;
		}
		
		// If msgText fails the isNotEmpty check, it is returned exactly as passed in.
		log.debug("Rückgabeparameter <- "+msgText);
		
		// Übergeben des Textes
		return msgText;
	}
}
