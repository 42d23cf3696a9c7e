package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Builds the option lists for list boxes from tables r1321 and r2005. The three fields keep each
 * list between calls, so an unfiltered call can skip the database.
 */
public class ListboxBean 
			implements Serializable {

	// Variablen
	private static final Logger log = Logger.getLogger(ListboxBean.class);			// log4j-Logger 
	private static final Logger database = Logger.getLogger("database");			// log4j-Logger (Datenbank-spezifische Meldungen)

	private List            								r1321BverfahList			=null;		// Liste der verfuegbaren R1321-Verfahrensbeschreibungen
	private List            								r1321StoffList				=null;		// Liste der verfuegbaren R1321-Stoffe
	private List            								r2005List					=null;		// Liste fuer R2005 
	
	
	/**
	 * R1321 Bezeichnung-Optionen ermitteln (Dialog)
	 * 
	 * @param userObject Daten zum angemeldeten Benutzer
	 * @param jahr Erfassungsjahr (Parameter oder null)
	 * @param bland Bundesland (Parameter oder null)
	 * @param nrprtr nrprtr (Parameter oder null)
	 * @param medium Medium (Parameter oder null)
	 * @return Verfahren-Auswahloptionen
	 */
	private List r1321BverfahOptions(UserObject userObject,
								     String jahr,
								     String bland,
								     String nrprtr,
								     String medium) {

		// The returned list's value is nrverfah and its label is bverfah, sorted by bverfah. If
		// the database step fails, the default list is returned.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> nrprtr: " + nrprtr);
		log.debug("Methodenparameter -> medium: " + medium);
	       
		String          							where				="";		// WHERE-Abschnitt
		String          							query				=null;		// Query-String
		List										listTemp			=null;		// zeitweilige Liste
        Vector  									entries				=null;      // Eintragsliste
        Session                                     sess                =null;      // Session
        Transaction                                 trx                 =null;      // Transaktion
        Query                                       qry                 =null;      // Datenbank-Query
        Object[]                                    obj                 =null;      // Eintrag
		
		// ----------
		
		entries=defaultVector();									// Eintragsliste vorbesetzen

		// The cached list is reused only when nrprtr and medium are both empty. jahr, bland and
		// userObject do not force a reload, so a cached list is returned whatever values they
		// carry.
		if ((this.r1321BverfahList==null)							||		// Liste soll geladen werden oder
			(BasicFunktionBean.isNotEmpty(nrprtr))					||		// Parameter ist angegeben
			(BasicFunktionBean.isNotEmpty(medium))) {									

			// Session und Transaktion starten
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess=HibernateSessionFactory.getSession(); 
				trx=sess.beginTransaction();
			}
			catch (HibernateException e) {
				// When the session or transaction cannot be started, no query runs. The caller
				// gets the default list, and the cache is cleared so the next call retries.
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				entries=defaultVector();									// Eintragsliste vorbesetzen
				this.r1321BverfahList=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				entries=defaultVector();									// Eintragsliste vorbesetzen
				this.r1321BverfahList=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}

			// Query-Inhalt zusammensetzen
			try {
				// WHERE-Abschnitt bestimmen
				where=SQLBerechtigungBean.whereReferenzDefaultListbox(where,
                       	                                              "r1321",
                           	                                          jahr,
                               	                                      bland,
                                   	                                  userObject);
				// " AND " is added only when the clause already has text, so the clause never
				// starts with AND. Each value is passed through maskInstrSQL and then put inside
				// single quotes.
				if (BasicFunktionBean.isNotEmpty(nrprtr)) {				// Parameter nrprtr ist angegeben
					if (BasicFunktionBean.isNotEmpty(where)) {			// WHERE-Abschnitt ist vorhanden
						where=where + " AND ";
					}
					where=where + "r1321.nrprtr = '" + SQLBasicFunktionBean.maskInstrSQL(nrprtr) + "'";
				}
				if (BasicFunktionBean.isNotEmpty(medium)) {				// Parameter medium ist angegeben
					if (BasicFunktionBean.isNotEmpty(where)) {			// WHERE-Abschnitt ist vorhanden
						where=where + " AND ";
					}
					where=where + "r1321.medium = '" + SQLBasicFunktionBean.maskInstrSQL(medium) + "'";
				}
				// With no conditions the WHERE keyword is left out entirely, because "WHERE ORDER
				// BY" would be invalid SQL.
				if (BasicFunktionBean.isEmpty(where)) {					// Where-Bedingung ist nicht vorhanden
					query="SELECT DISTINCT nrverfah, bverfah FROM r1321 " +
                          "ORDER BY bverfah";
				}
				else {													// Where-Bedingung ist vorhanden
					query="SELECT DISTINCT nrverfah, bverfah FROM r1321 " + 
						  "WHERE " + where + " " +
                          "ORDER BY bverfah";
				}
				database.debug("SQL-Query: \"" + query + "\"");
				log.debug("Gesamt-Eintragsmenge aus Tabelle 'r1321' wird geladen");
				// The scalar names and types must match the selected columns. Each row then comes
				// back as an Object[] holding nrverfah and bverfah in that order.
				qry=sess.createSQLQuery(query)
					.addScalar("nrverfah", Hibernate.STRING)
					.addScalar("bverfah", Hibernate.STRING);
				listTemp=qry.list();								// Eintragsliste sichern
				if (listTemp!=null) {								// Liste der Eintraege ist vorhanden
					// Vektor mit Auswahleintraegen fuellen
					for (Iterator iter=listTemp.iterator();iter.hasNext();) {
						obj=(Object[])iter.next();
						// Rows without nrverfah produce no entry, because the value column must be
						// set. A missing bverfah still produces an entry, with its label built
						// from null.
						if ((obj!=null)&&(obj[0]!=null)) {
							entries.add(new LabelValueBean(
								       	 BasicFunktionBean.cutLongString(
								       			 BasicFunktionBean.defaultString(
								       					 BasicFunktionBean.changeStringNull((String)obj[1]))),
								         (String)obj[0]));
						}
					}
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle 'r1321' erfolgreich geladen");
				// The flag decides whether the commit goes to the session's current transaction or
				// to the one stored in trx. The rollback branches below follow the same choice.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {// aktuelle oder Standard-Transaktion
					sess.getTransaction().commit();
				}
				else {
					trx.commit();									// Transaktion abschliessen
				}
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {												// Rollback versuchen
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {// aktuelle oder Standard-Transaktion
						// The null checks keep the rollback from throwing a second exception on
						// top of the one being handled. Any rollback failure is caught and only
						// logged.
						if ((sess!=null)&&(sess.getTransaction()!=null)) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
				}
				database.info("Rollback der Datenbank-Transaktion");
				// On any failure the cache is cleared, so the next call tries the database again
				// instead of reusing a broken list. The caller gets a fresh default list.
				entries=defaultVector();								// Einträge vorbesetzen
				this.r1321BverfahList=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {												// Rollback versuchen
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {// aktuelle oder Standard-Transaktion
						if ((sess!=null)&&(sess.getTransaction()!=null)) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
				}
				database.info("Rollback der Datenbank-Transaktion");
				entries=defaultVector();								// Eintragsliste vorbesetzen
				this.r1321BverfahList=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}
			finally {
				// This finally block runs on every path after the session was opened, including
				// the early returns in the catch blocks above, so the session is closed before the
				// method returns. A failure while closing is only logged, so it does not replace
				// the result.
				if (sess!=null) {										// Session ist vorhanden
					try {
						sess.close();									// Session schliessen
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
					}
				}
			}
			
			// The list is stored whether or not nrprtr or medium filtered it. A later call with
			// both of them empty returns this stored list as it is.
			this.r1321BverfahList=entries;								// Eintragsliste sichern
			
		}
		
		log.debug("Rückgabeparameter <- " + this.r1321BverfahList);
		return this.r1321BverfahList;									
		
	}
	
	/**
	 * R1321 Stoff-Optionen ermitteln (Dialog)
	 * 
	 * @param userObject Daten zum angemeldeten Benutzer
	 * @param jahr Erfassungsjahr (Parameter oder null)
	 * @param bland Bundesland (Parameter oder null)
	 * @param nrprtr nrprtr (Parameter oder null)
	 * @param nrverfah Verfahren-Nummer (Parameter oder null)
	 * @return Stoff-Auswahloptionen
	 */
	private List r1321StoffOptions(UserObject userObject,
								   String jahr,
								   String bland,
								   String nrprtr,
								   String nrverfah) {

		// The returned list's value is refstoff, with a label built from refstoff and stoffnam,
		// sorted by refstoff.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> nrprtr: " + nrprtr);
		log.debug("Methodenparameter -> nrverfah: " + nrverfah);
	       
		String          							where				="";		// WHERE-Abschnitt
		String          							query				=null;		// Query-String
		List										listTemp			=null;		// zeitweilige Liste
        Vector  									entries				=null;      // Eintragsliste
        Session             	                    sess                =null;      // Session
        Transaction                                 trx                 =null;      // Transaktion
        Query                                       qry                 =null;      // Datenbank-Query
        Object[]                                    obj                 =null;      // Eintrag
		
		// ----------
		
		entries=defaultVector();													// Eintragsliste vorbesetzen

		// The cached list is reused only when nrprtr and nrverfah are both empty. jahr, bland and
		// userObject do not force a reload.
		if ((this.r1321StoffList==null)												||		// Liste soll geladen werden oder
			(BasicFunktionBean.isNotEmpty(nrprtr))									||		// Parameter ist angegeben
			(BasicFunktionBean.isNotEmpty(nrverfah))) {									

			// Session und Transaktion starten
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess=HibernateSessionFactory.getSession(); 
				trx=sess.beginTransaction();
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				entries=defaultVector();										// Eintragsliste vorbesetzen
				this.r1321StoffList=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				entries=defaultVector();										// Eintragsliste vorbesetzen
				this.r1321StoffList=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}

			// Query-Inhalt zusammensetzen
			try {
				// WHERE-Abschnitt bestimmen
				where=SQLBerechtigungBean.whereReferenzDefaultListbox(where,
                       	                                              "r1321",
                           	                                          jahr,
                               	                                      bland,
                                   	                                  userObject);
				if (BasicFunktionBean.isNotEmpty(nrprtr)) {						// Parameter nrprtr ist angegeben
					if (BasicFunktionBean.isNotEmpty(where)) {					// WHERE-Abschnitt ist vorhanden
						where=where + " AND ";
					}
					where=where + "r1321.nrprtr = '" + SQLBasicFunktionBean.maskInstrSQL(nrprtr) + "'";
				}
				if (BasicFunktionBean.isNotEmpty(nrverfah)) {					// Parameter nrverfah ist angegeben
					if (BasicFunktionBean.isNotEmpty(where)) {					// WHERE-Abschnitt ist vorhanden
						where=where + " AND ";
					}
					where=where + "r1321.nrverfah = '" + SQLBasicFunktionBean.maskInstrSQL(nrverfah) + "'";
				}
				if (BasicFunktionBean.isEmpty(where)) {							// Where-Bedingung ist nicht vorhanden
					query="SELECT DISTINCT refstoff, stoffnam FROM r1321 " +
                          "ORDER BY refstoff";
				}
				else {															// Where-Bedingung ist vorhanden
					query="SELECT DISTINCT refstoff, stoffnam FROM r1321 " + 
						  "WHERE " + where + " " +
                          "ORDER BY refstoff";
				}
				database.debug("SQL-Query: \"" + query + "\"");
				log.debug("Gesamt-Eintragsmenge aus Tabelle 'r1321' wird geladen");
				// Each row comes back as an Object[] holding refstoff and stoffnam in that order.
				qry=sess.createSQLQuery(query)
					.addScalar("refstoff", Hibernate.STRING)
					.addScalar("stoffnam", Hibernate.STRING);
				listTemp=qry.list();										// Eintragsliste sichern
				if (listTemp!=null) {										// Liste der Eintraege ist vorhanden
					// Vektor mit Auswahleintraegen fuellen
					for (Iterator iter=listTemp.iterator();iter.hasNext();) {
						obj=(Object[])iter.next();
						// Rows without refstoff produce no entry. A missing stoffnam still
						// produces an entry with the suffix built from null.
						if ((obj!=null)&&(obj[0]!=null)) {
							// The label is "refstoff - stoffnam" and the value is refstoff. For
							// example, refstoff A1 and stoffnam Blei give the label "A1 - Blei"
							// and the value "A1". The whole label goes through cutLongString, not
							// each part on its own.
							entries.add(new LabelValueBean(
								        BasicFunktionBean.cutLongString(
								        		BasicFunktionBean.defaultString(
								        				BasicFunktionBean.changeStringNull((String)obj[0]))+
								        				
								        		" - "+
								        
								        		BasicFunktionBean.defaultString(
								        				BasicFunktionBean.changeStringNull((String)obj[1]))),
								        (String)obj[0]));
						}
					}
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle 'r1321' erfolgreich geladen");
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {	// aktuelle oder Standard-Transaktion
					sess.getTransaction().commit();	
				}
				else {
					trx.commit();											// Transaktion abschliessen			
				}
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {														// Rollback versuchen
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {// aktuelle oder Standard-Transaktion
						if ((sess!=null)&&(sess.getTransaction()!=null)) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
				}
				database.info("Rollback der Datenbank-Transaktion");
				entries=defaultVector();										// Einträge vorbesetzen
				this.r1321StoffList=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {														// Rollback versuchen
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {// aktuelle oder Standard-Transaktion
						if ((sess!=null)&&(sess.getTransaction()!=null)) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
				}
				database.info("Rollback der Datenbank-Transaktion");
				entries=defaultVector();										// Eintragsliste vorbesetzen
				this.r1321StoffList=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}
			finally {
				// This finally block runs on every path after the session was opened, including
				// the early returns above. A failure while closing is only logged.
				if (sess!=null) {												// Session ist vorhanden
					try {
						sess.close();				// Session niederlegen
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
					}
				}
			}
			
			this.r1321StoffList=entries;										// Eintragsliste sichern
			
		}
		
		log.debug("Rückgabeparameter <- " + this.r1321StoffList);
		return this.r1321StoffList;									
		
	}
	
	/**
	 * R2005 Schlüssel-Optionen ermitteln (Dialog)
	 * 
	 * @param userObject Daten zum angemeldeten Benutzer
	 * @param jahr Erfassungsjahr (Parameter oder null)
	 * @param bland Bundesland (Parameter oder null)
	 * @param refmed refmed (Parameter oder null)
	 * @param refpstf refpstf (Parameter oder null)
	 * @return Schlüssel-Auswahloptionen
	 */
	private List r2005Options(UserObject userObject,
							   String jahr,
							   String bland,
							   String refmed, 
							   String refpstf) {

		// The returned list's value is schl and its label is the formatted schwellw, sorted by
		// schl.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> refmed: " + refmed);
		log.debug("Methodenparameter -> refpstf: " + refpstf);
	       
		String          						where				="";		// WHERE-Abschnitt
		String          						query				=null;		// Query-String
		List									listTemp			=null;		// zeitweilige Liste
        Vector  								entries				=null;      // Eintragsliste
        Session                                 sess                =null;      // Session
        Transaction                             trx                 =null;      // Transaktion
        Query                                   qry                 =null;      // Datenbank-Query
        Object[]                                obj                 =null;      // Eintrag
		
		// ----------
		
		entries=defaultVector();									// Eintragsliste vorbesetzen

		// The cached list is reused only when refmed and refpstf are both empty. jahr, bland and
		// userObject do not force a reload.
		if ((this.r2005List==null)				||		// Liste soll geladen werden oder
			(BasicFunktionBean.isNotEmpty(refmed))||		// Parameter ist angegeben
			(BasicFunktionBean.isNotEmpty(refpstf))) {									

			// Session und Transaktion starten
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess=HibernateSessionFactory.getSession(); 
				trx=sess.beginTransaction();
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				entries=defaultVector();											// Eintragsliste vorbesetzen
				this.r2005List=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				entries=defaultVector();											// Eintragsliste vorbesetzen
				this.r2005List=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}

			// Query-Inhalt zusammensetzen
			try {
				// WHERE-Abschnitt bestimmen
				where=SQLBerechtigungBean.whereReferenzDefaultListbox(where,
                       	                                              "r2005",
                           	                                          jahr,
                               	                                      bland,
                                   	                                  userObject);
				
				// Parameter refpstf und refmed angegeben
				if (BasicFunktionBean.isNotEmpty(refpstf)) {
					// refpstf is appended before refmed. Either one may be given alone.
					if (BasicFunktionBean.isNotEmpty(where)) {
						where=where + " AND ";
					}
					where=where + "r2005.refpstf = '" + SQLBasicFunktionBean.maskInstrSQL(refpstf) + "'";
				}	
				if (BasicFunktionBean.isNotEmpty(refmed)) {
					if (BasicFunktionBean.isNotEmpty(where)) {
						where=where + " AND ";
					}
					where=where + "r2005.refmed = '" + SQLBasicFunktionBean.maskInstrSQL(refmed) + "'";
				}	
				
				
				if (BasicFunktionBean.isEmpty(where)) {						// Where-Bedingung ist nicht vorhanden
					// Unlike the r1321 queries this one has no DISTINCT, so rows sharing the same
					// schl each produce their own entry.
					query="SELECT schl, schwellw FROM r2005 " +
                          "ORDER BY schl";
				}
				else {															// Where-Bedingung ist vorhanden
					query="SELECT schl, schwellw FROM r2005 " + 
						  "WHERE " + where + " " +
                          "ORDER BY schl";
				}
				database.debug("SQL-Query: \"" + query + "\"");
				log.debug("Gesamt-Eintragsmenge aus Tabelle 'r2005' wird geladen");
				// schwellw is read as BIG_DECIMAL because the cast to BigDecimal below depends on
				// that scalar type.
				qry=sess.createSQLQuery(query)
					.addScalar("schl", Hibernate.STRING)
					.addScalar("schwellw", Hibernate.BIG_DECIMAL);
				listTemp=qry.list();										// Eintragsliste sichern
				
				if (listTemp!=null) {										// Liste der Eintraege ist vorhanden
						// Vektor mit Auswahleintraegen fuellen
					for (Iterator iter=listTemp.iterator();iter.hasNext();) {
						obj=(Object[])iter.next();
						// The label is schwellw and the value is schl. In DecimalFormat notation
						// the pattern allows at most twelve fraction digits and shows at least one
						// digit on each side of the separator; the result then passes through
						// convertPointToComma.
						if ((obj!=null)&&(obj[0]!=null)) {
							entries.add(new LabelValueBean(
													    BasicFunktionBean.cutLongString(
											        		BasicFunktionBean.defaultString(
											        				BasicFunktionBean.convertPointToComma((BigDecimal)obj[1], 
											        						"###################0.0###########"))),
													    	(String)obj[0]));
						}
					}
				}
				
				log.debug("Gesamt-Eintragsmenge aus Tabelle 'r2005' erfolgreich geladen");
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {	// aktuelle oder Standard-Transaktion
					sess.getTransaction().commit();	
				}
				else {
					trx.commit();											// Transaktion abschliessen			
				}
				database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {														// Rollback versuchen
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {// aktuelle oder Standard-Transaktion
						if ((sess!=null)&&(sess.getTransaction()!=null)) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
				}
				database.info("Rollback der Datenbank-Transaktion");
				entries=defaultVector();										// Einträge vorbesetzen
				this.r2005List=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}
			catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {														// Rollback versuchen
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {// aktuelle oder Standard-Transaktion
						if ((sess!=null)&&(sess.getTransaction()!=null)) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx!=null) {
							trx.rollback();
						}
					}
				}
				catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
				}
				database.info("Rollback der Datenbank-Transaktion");
				entries=defaultVector();										// Eintragsliste vorbesetzen
				this.r2005List=null;
				log.debug("Rückgabeparameter <- " + entries);
				return entries;
			}
			finally {
				// This finally block runs on every path after the session was opened, including
				// the early returns above. A failure while closing is only logged.
				if (sess!=null) {												// Session ist vorhanden
					try {
						sess.close();				// Session niederlegen
					}
					catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
					}
				}
			}
			
			this.r2005List=entries;										// Eintragsliste sichern
			
		}
		
		log.debug("Rückgabeparameter <- " + this.r2005List);
		return this.r2005List;									
		
	}
	
	/**
	 * Eintrag in Option-Liste aufnehmen
	 * 
	 * @param list Option-Liste
	 * @param value Option zum Hinzufuegen
	 * @throws ParameterException
	 * @throws Exception
	 */
	public void addOptions(List list, String value) 
								throws ParameterException,
								       Exception {

		// An empty value throws ParameterException before the list is touched. When an entry with
		// the same value already exists, nothing is added.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> value: " + value);

		Vector                                      entries             =null;      // Eintragsliste
		boolean                                     found               =false;     // uebereinstimmende Eintraege gefunden
		LabelValueBean								labelValue			=null;		// Eintrag
		String										valueString			=null;		// Value
		
		// ----------

		if (BasicFunktionBean.isEmpty(value)) {
			log.warn("Methodenparameter value (" + value + ") nicht korrekt");
			throw new ParameterException("Methodenparameter value (" + value + ") nicht korrekt");
		}

		valueString=BasicFunktionBean.cutLongString(
						BasicFunktionBean.defaultString(
							BasicFunktionBean.changeStringNull(value)));									
				
		// Nach derselben Option suchen
		if (list!=null) {
			for (int i=0;i<list.size();i++) {
				labelValue=(LabelValueBean)list.get(i);
				// Only the value is compared, not the label. Entries that are null or have an
				// empty value never count as a match.
				found=((labelValue!=null)&&BasicFunktionBean.isNotEmpty(labelValue.getValue())&&
					   (labelValue.getValue().equals(value)));
				if (found==true) {
					break;
				}
			}
			
			if (found==false) {
				// The label is built from the value itself, so every entry added here has the same
				// text for label and value.
				list.add(new LabelValueBean(
							valueString,
							value));
			}			
		}
		else {
			entries=new Vector(1); 
			entries.add(new LabelValueBean(valueString, value));	
			list=entries;
		}
		
		log.debug("Methodenende");
		
	}
	
	/**
	 * Eintraege in Option-Liste aufnehmen
	 * 
	 * @param list Option-Liste
	 * @param listOfValues Optionen zum Hinzufuegen
	 * @throws ParameterException
	 * @throws Exception
	 */
	public void addOptions(List list, List<LabelValueBean> listOfValues) 
								throws ParameterException,
								       Exception {

		// When listOfValues is null, or list is null, the method does nothing. Only values that
		// are not yet in list are appended.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> value: " + listOfValues);

		Vector                                      entries             =null;      // Eintragsliste
		LabelValueBean								oldValue			=null;		// Eintrag
		int											oldListSize			=0;			// Groesse der alten Liste
		
		// ----------

		if (listOfValues != null) {
								
			// Nach derselben Option suchen
			if (list != null) {
				oldListSize = list.size(); 
				
				for (LabelValueBean newValue : listOfValues ) {

					boolean found = false;

					// The loop bound is the size taken before any adds, so entries added in this
					// call are not searched. Two entries in listOfValues with the same value are
					// therefore both appended.
					for (int i = 0; i < oldListSize; i++) {
						oldValue = (LabelValueBean) list.get(i);
						
						
						// A null newValue never matches, so found stays false and the null is
						// appended.
						if ((oldValue != null) && (newValue != null)) {
							String value = oldValue.getValue();
							
							// Existing entries with a null value never match, so they cannot block
							// a new entry.
							if (value != null) {								
								found = value.equals(newValue.getValue());
								if (found == true) {
									break;
								}
							}
						}
					}

					if (found == false) {
						list.add(newValue);
					}
				} 
			}
		}
		
		log.debug("Methodenende");
		
	}	
	
	/**
	 * Eintrag aus Option-Liste loeschen
	 * 
	 * @param list Option-Liste
	 * @param value Option zum Loeschen
	 * @throws ParameterException
	 * @throws Exception
	 */
	public void removeOptions(List list, String value) 
										throws ParameterException,
									       	   Exception {

		// An empty value throws ParameterException. When list is null nothing happens, and when no
		// entry matches the list stays as it is.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> value: " + value);

		String                                      valueLabel          =null;      // Label
		LabelValueBean[]                            labelValueBean      =null;      // Eintraege
		
		// ----------

		if (BasicFunktionBean.isEmpty(value)) {
			log.warn("Methodenparameter value (" + value + ") nicht korrekt");
			throw new ParameterException("Methodenparameter value (" + value + ") nicht korrekt");
		}
				
		// Nach derselben Option suchen
		if (list!=null) {
			// The cast to LabelValueBean[] needs every element of the list to be a LabelValueBean.
			// Any other element type makes toArray throw.
			labelValueBean=(LabelValueBean[])list.toArray(new LabelValueBean[list.size()]);
			if (labelValueBean!=null) {
				for (int i=0;i<labelValueBean.length;i++) {
					// Only the first entry with this value is used to find the label.
					if ((BasicFunktionBean.isNotEmpty(labelValueBean[i].getValue())) && 
						(value.equals(labelValueBean[i].getValue()))) {
						valueLabel=BasicFunktionBean.changeStringNull(labelValueBean[i].getLabel());
						break;
					}
				}
			}
			if (BasicFunktionBean.isNotEmpty(valueLabel)) {
				// List.remove(Object) goes by equals and removes only the first equal element. The
				// label is taken from the first entry with this value so the built bean carries
				// the same label as that entry.
				list.remove(new LabelValueBean(
								valueLabel,
								value));
			}
			else {
				// No entry with this value was found. The label is built the same way
				// addOptions(List, String) builds it, so an entry added there can still be
				// matched.
				list.remove(new LabelValueBean(
								BasicFunktionBean.cutLongString(
									BasicFunktionBean.defaultString(
										BasicFunktionBean.changeStringNull(value))),
								value));				
			}
		}
		
		log.debug("Methodenende");
		
	}
	
}
