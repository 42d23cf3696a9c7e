/*
 * Imports check entries from an XML document into existing database rows through Hibernate. The
 * first overload opens a session and transaction, passes them to the second, then commits, or
 * rolls back on any exception, and always closes the session. The second overload optionally
 * validates the JDOM document against an XSD, converts it to DOM and unmarshals it with Castor
 * into an XML4 tree. For module "PRTR" it walks the p_betrieb items, checks the user's rights,
 * finds each matching p_betrieb row and saves its check fields. For typ "03" it also matches and
 * saves nested p_vabf rows, counting processed and rejected p_betrieb items in the returned
 * XMLStatusObject.
 */
package de.renrorel.bube.xml.business;

import de.renrorel.bube.business.PBetriebBean;
import de.renrorel.bube.business.PVabfBean;
import de.renrorel.bube.business.RechteBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SchemaValidation;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.PVabfObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.XMLStatusObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;
import de.renrorel.bube.xml.object.xml4.PBetriebFields;
import de.renrorel.bube.xml.object.xml4.PBetriebItem;
import de.renrorel.bube.xml.object.xml4.PVabfFields;
import de.renrorel.bube.xml.object.xml4.PVabfItem;
import de.renrorel.bube.xml.object.xml4.XML4;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.jdom.Document;

/**
 * Klasse zur Speicherung von XML4-Pr&uuml;feintr&auml;gen
 */
public class XML4Bean implements Serializable {
    
    private static final long serialVersionUID = -8983278591271840004L;
    
    private static final Logger log = Logger.getLogger(XML4Bean.class);
    /**
     * Transaction begin, commit, rollback and Hibernate errors go to the shared "database" logger,
     * while general flow and non-database errors go to the class logger.
     */
    private static final Logger database = Logger.getLogger("database");
    
    /**
     * Import der Pr&uuml;feintr&auml;ge aus einem XML Document in eigener Transaktion
     * @param doc Datensatz als JDOM
     * @param xsdFile Pfad zur XSD-Datei
     * @param modul Modul des Eintrags
     * @param typ jeweiliger Pr&uuml;fstatus
     * @param userObject UserObject des angemeldeten Benutzers
     * @param rechteBean Bean speziell f&uuml;r das Pr&uuml;fen der Rechte
     * @return XMLStatusObject-Object
     * @throws ParameterException
     * @throws HibernateException
     * @throws MarshalException
     * @throws ValidationException
     * @throws Exception 
     */
    public XMLStatusObject importEintraege(Document doc, String xsdFile, String modul, String typ, UserObject userObject, RechteBean rechteBean) throws ParameterException, HibernateException, MarshalException, ValidationException, Exception {
    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> doc " + doc);
    	log.debug("Methodenparameter -> xsdFile: " + xsdFile);
    	log.debug("Methodenparameter -> modul " + modul);
    	log.debug("Methodenparameter -> typ " + typ);
    	log.debug("Methodenparameter -> userObject: " + userObject);
    	log.debug("Methodenparameter -> rechteBean: " + rechteBean);
    	// xsdFile is not checked here because the session-based overload skips schema validation
    	// when it is empty; if any other argument fails, a ParameterException is thrown before a
    	// session is opened.
    	if(doc!=null&&!BasicFunktionBean.isEmpty(modul)&&!BasicFunktionBean.isEmpty(typ)&&userObject!=null&&rechteBean!=null) {
    		// Stays null unless the delegated import returns normally, and it is only returned
    		// after the commit has succeeded.
    		XMLStatusObject xmlStatusObject = null;
            
            org.hibernate.Session sess = null;
            org.hibernate.Transaction trx = null;
            
            // Session and transaction are acquired in their own try so that a failure here is only
            // logged and rethrown; no transaction exists yet, so no rollback is attempted.
            try {
            	database.info("Beginn der Datenbank-Transaktion");
	            sess = HibernateSessionFactory.getSession();
	            trx = sess.beginTransaction();
            } catch(HibernateException e) {
    			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    			throw(e);
    		} catch(Exception ex) {
    			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
    			throw(ex);
    		}

            try {
            	// All reads and writes happen inside this one transaction; the delegated method
            	// never commits, so either every saved entry is committed together or none is.
            	xmlStatusObject = importEintraege(doc, xsdFile, modul, typ, userObject, rechteBean, sess);
            	// The flag selects whether to commit through the session's current transaction or
            	// through the handle returned by beginTransaction; each rollback branch below
            	// makes the same choice.
            	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
            		sess.getTransaction().commit();
            	} else {
            		trx.commit();
            	}
            	database.info("Ende der Datenbank-Transaktion");
            } catch(HibernateException e) {
            	database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    	try {
		    		if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    			if(sess!=null&&sess.getTransaction()!=null) sess.getTransaction().rollback();
		    		} else {
		    			if(trx!=null) trx.rollback();
		    		}
		    	} catch(Exception exc) {
		    		database.error("Rollbackfehler (" + exc + ")");
		    		throw(exc);
		    	}
		    	database.info("Rollback der Datenbank-Transaktion");
		    	throw(e);
            } catch(MarshalException mExc) {
            	database.error("Marshal-Fehler: " + BasicFunktionBean.getExceptionString(mExc));
		    	try {
		    		if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    			if(sess!=null&&sess.getTransaction()!=null) sess.getTransaction().rollback();
		    		} else {
		    			if(trx!=null) trx.rollback();
		    		}
		    	} catch(Exception exc) {
		    		database.error("Rollbackfehler (" + exc + ")");
		    		throw(exc);
		    	}
		    	database.info("Rollback der Datenbank-Transaktion");
		    	throw(mExc);
            } catch(ValidationException vExc) {
            	database.error("Validation-Fehler: " + BasicFunktionBean.getExceptionString(vExc));
		    	try {
		    		if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    			if(sess!=null&&sess.getTransaction()!=null) sess.getTransaction().rollback();
		    		} else {
		    			if(trx!=null) trx.rollback();
		    		}
		    	} catch(Exception exc) {
		    		database.error("Rollbackfehler (" + exc + ")");
		    		throw(exc);
		    	}
		    	database.info("Rollback der Datenbank-Transaktion");
		    	throw(vExc);
		    } catch(Exception ex) {
            	database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
		    	try {
		    		if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    			if(sess!=null&&sess.getTransaction()!=null) sess.getTransaction().rollback();
		    		} else {
		    			if(trx!=null) trx.rollback();
		    		}
		    	} catch(Exception exc) {
		    		database.error("Rollbackfehler (" + exc + ")");
		    		throw(exc);
		    	}
		    	database.info("Rollback der Datenbank-Transaktion");
		    	throw(ex);
		    } finally {
		    	// Runs after commit or after rollback; an exception from close is rethrown and
		    	// replaces whatever exception the try or catch was already throwing.
		    	if(sess!=null) {
		    		try {
		    			sess.close();
		    		} catch(Exception e) {
		    			database.error("Session konnte nicht geschlossen werden (" + e + ")");
		    			throw(e);
		    		}
		    	}
		    }
            
            // Only reached after a successful commit, so the counters describe committed changes.
            log.debug("Rückgabeparameter <- " + xmlStatusObject);
            return xmlStatusObject;
    	} else {
    		// The same text is logged and used for the exception so that the log and the caller
    		// both see which argument was rejected.
    		log.warn("Methodenparameter doc (" + doc + "), modul (" + modul + "), typ (" + typ + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
    		throw(new ParameterException("Methodenparameter doc (" + doc + "), modul (" + modul + "), typ (" + typ + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt"));
    	}
    }
    
    /**
     * Import der Pr&uuml;feintr&auml;ge aus einem XML Document in der &uuml;bergebenen Session
     * @param doc Datensatz als JDOM
     * @param xsdFile Pfad zur XSD-Datei
     * @param modul Modul des Eintrags
     * @param typ jeweiliger Pr&uuml;fstatus
     * @param userObject UserObject des angemeldeten Benutzers
     * @param rechteBean Bean speziell f&uuml;r das Pr&uuml;fen der Rechte
     * @param sess Session
     * @return XMLStatusObject-Object
     * @throws ParameterException
     * @throws ApplicationException
     * @throws HibernateException
     * @throws MarshalException
     * @throws ValidationException
     * @throws Exception 
     */
    public XMLStatusObject importEintraege(Document doc, String xsdFile, String modul, String typ, UserObject userObject, RechteBean rechteBean, Session sess) throws ParameterException, ApplicationException, HibernateException, MarshalException, ValidationException, Exception {
    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> doc: " + doc);
    	log.debug("Methodenparameter -> xsdFile: " + xsdFile);
    	log.debug("Methodenparameter -> modul " + modul);
    	log.debug("Methodenparameter -> typ " + typ);
    	log.debug("Methodenparameter -> userObject: " + userObject);
    	log.debug("Methodenparameter -> rechteBean: " + rechteBean);
    	log.debug("Methodenparameter -> sess: " + sess);
    	// The caller owns sess and its transaction: this method only reads and writes through it
    	// and never commits, rolls back or closes it.
    	if(doc!=null&&!BasicFunktionBean.isEmpty(modul)&&!BasicFunktionBean.isEmpty(typ)&&userObject!=null&&rechteBean!=null&&sess!=null) {
    		// Collects the counters for p_betrieb items; p_vabf items are not counted, and items
    		// skipped for missing fields change neither counter.
    		XMLStatusObject xmlStatusObject = new XMLStatusObject();
    	    
    		// Helpers are created per call and not kept in fields, so the bean holds no state
    		// between imports.
    		XMLBean xmlBean = new XMLBean();
            SchemaValidation schemaValidation = new SchemaValidation();
            FileOpBean fileOpBean = new FileOpBean();
            PBetriebBean pBetriebBean = new PBetriebBean();
            PVabfBean pVabfBean = new PVabfBean();
            
            org.w3c.dom.Document w3cDoc = null;
            // Reused as the SQL filter text for s_arb, p_betrieb and p_vabf lookups; every use
            // rebuilds it from scratch before querying.
            String where = null;
            // Holds the key of the currently matched p_betrieb row; the nested p_vabf filter and
            // objects use it as refkey.
            Long pBetriebIntkey = null;
            Long pVabfIntkey = null;
    	    
            XML4 xml = null;
            PBetriebItem[] pBetriebItem = null;
            PBetriebFields pBetriebFields = null;
            PVabfItem[] pVabfItem = null;
            PVabfFields pVabfFields = null;
            
            PBetriebObject pBetriebObject = null;
            PVabfObject pVabfObject = null;
            // akz and jahr are reset per p_betrieb item; jahr keeps the parent's year for the
            // nested p_vabf loop.
            String akz = null;
            String jahr = null;
            
            try {
            	// Prüfungen zum Dokument
            	// Prüfung der XSD-Datei
	            if(BasicFunktionBean.isNotEmpty(xsdFile)) {
	            	// Validation only runs when a non-empty path names an existing file; otherwise
	            	// the document goes straight to unmarshalling without any schema check.
	            	if(fileOpBean.isFile(xsdFile)) {
	            		// A non-empty result from validateXML means the document failed; the
	            		// validator's stored message is wrapped in a MarshalException so the
	            		// caller treats it like a parse error and rolls back.
	            		if(BasicFunktionBean.isNotEmpty(schemaValidation.validateXML(doc, xsdFile))) {
	            			// Thrown inside the try, so the MarshalException catch below logs it
	            			// once more before rethrowing.
	            			throw(new MarshalException(schemaValidation.getMessage()));
	            		}
	            	}
	            }
	            
	    	    // Umwandeln von Document (JDOM) nach Document (DOM)
	    	    w3cDoc = xmlBean.convertJDOMtoDOM(doc);
	            
	    	    // Erzeugen von XML4 aus Document (DOM)
	            xml = (XML4)Unmarshaller.unmarshal(XML4.class, w3cDoc);
	            
	            // Documents for any other module are still validated and unmarshalled, but nothing
	            // is written and the status object comes back with its initial counters.
	            if("PRTR".equals(modul)) {
	            	// Kontrollieren, ob XML korrekt
		            if(xml==null||xml.getPBetriebTable()==null) {
		            	// A document without a p_betrieb table is rejected as a whole rather than
		            	// treated as an empty import.
		            	log.warn("Keine gültige XML-Datei vorhanden");
		            	throw(new ApplicationException("Keine gültige XML-Datei vorhanden"));
		            }
	            	
		            // Null items and items without fields are skipped later without touching
		            // either counter.
		            pBetriebItem = xml.getPBetriebTable().getPBetriebItem();
		            
		            // A null or empty item array is not an error: nothing is saved and the
		            // counters stay unchanged.
		            if(pBetriebItem!=null&&pBetriebItem.length>0) {
		            	// Zyklen für p_betrieb
		            	for(int i=0;i<pBetriebItem.length;i++) {
		            		// Initialisieren der Variablen
		            		pBetriebFields = null;
		            		// Reset at the start of every item so that a value found for the
		            		// previous item cannot be used when this item's lookup is skipped or
		            		// fails.
		            		pBetriebObject = null;
		            		akz = null;
		            		jahr = null;
		            		
		            		// Items without a fields element are skipped silently and are counted
		            		// neither as correct nor as error.
		            		if(pBetriebItem[i]!=null&&pBetriebItem[i].getPBetriebFields()!=null) {
		            			pBetriebFields = pBetriebItem[i].getPBetriebFields();
		            		
		            			// Kontrollieren, ob p_betrieb
		            			if(pBetriebFields!=null) {
		            				// Prüfen, ob Zugriff auf Arbeitsbereich
	            					if(Constants.CONFIG_CHECKRECHTEAKZMODULE) {
		            					// Ermittle AKZ
				            			where = "kennnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pBetriebFields.getKennnr())) + "' AND astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pBetriebFields.getAstnr())) + "' AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pBetriebFields.getBehnr())) + "' AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pBetriebFields.getJahr())) + "' AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pBetriebFields.getLand())) + "'";
				            			where = SQLBerechtigungBean.whereS_ArbDatenList(where, "s_arb", userObject);
				            			
				            			// Finds the akz of the s_arb row with the same kennnr,
				            			// astnr, behnr, jahr and land, limited by the user's s_arb
				            			// restrictions; the value is later passed to checkDaten
				            			// and stored on the object.
				            			akz = (String)SQLBasicFunktionBean.findDBValue("akz", "s_arb", where, org.hibernate.Hibernate.STRING, sess);
	            					} else {
	            						// With the per-akz rights check switched off, akz stays
	            						// null and checkDaten and the saved object receive null.
	            						akz = null;
	            					}
		            				
		            				// Übernehmen des Jahres
		            				jahr = pBetriebFields.getJahr();
		            				
		            				// Ermittle Where-Klausel fuer p_betrieb, ob vorhanden
			            			where = "kennnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pBetriebFields.getKennnr())) + "' AND astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pBetriebFields.getAstnr())) + "' AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pBetriebFields.getBehnr())) + "' AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pBetriebFields.getJahr())) + "' AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pBetriebFields.getLand())) + "' AND (bearb!='00' AND bearb!='01')";
			            			
			            			// Prüfen, ob Zugriff auf Behörde bzw. Betrieb
			            			where = SQLBerechtigungBean.whereP_BetriebDatenList(where, "p_betrieb", userObject);
			            			
			            			// Prüfung, ob Zugriff sowie ob vorhanden
			        				if(SQLBerechtigungBean.checkDaten(pBetriebFields.getLand(), pBetriebFields.getBehnr(), akz, pBetriebFields.getAstnr(), userObject)&&SQLBasicFunktionBean.checkDataset("intkey", "p_betrieb", where, org.hibernate.Hibernate.LONG, sess)) {
			        					// Ermittle intkey
			        					pBetriebIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "p_betrieb", where, org.hibernate.Hibernate.LONG, sess);
			        					
			        					// Reached only when checkDaten accepts land, behnr, akz
			        					// and astnr for the user and a p_betrieb row exists for
			        					// the five key fields with bearb other than '00' and '01'
			        					// within the user's restrictions; the intkey is read with
			        					// the same filter.
			        					pBetriebObject = new PBetriebObject();
			        					
			        					// The object carries the intkey of the matched row, and
			        					// only the key fields, akz, jahr and check fields are
			        					// filled before it is handed to savePruefEintrag.
			        					pBetriebObject.setIntkey(pBetriebIntkey);
			        					pBetriebObject.setKennnr(pBetriebFields.getKennnr());
			        					pBetriebObject.setLand(pBetriebFields.getLand());
			        					pBetriebObject.setBehnr(pBetriebFields.getBehnr());
			        					pBetriebObject.setAstnr(pBetriebFields.getAstnr());
			        					pBetriebObject.setAkz(akz);
			        					pBetriebObject.setJahr(pBetriebFields.getJahr());
			        					// Prüfstatus setzen
			        					if("04".equals(typ)) pBetriebObject.setPruefw(pBetriebFields.getPruefw());
				        				// typ "04" copies only pruefw and typ "03" only pruefa;
				        				// any other typ copies neither, but pruefdb on the next
				        				// line is copied for every typ.
				        				if("03".equals(typ)) pBetriebObject.setPruefa(pBetriebFields.getPruefa());
				        				pBetriebObject.setPruefdb(pBetriebFields.getPruefdb());
			        					
				        				// speichern des Eintrages
				        				pBetriebBean.savePruefEintrag(pBetriebObject, userObject, rechteBean, false, true, typ, sess);
				        				
				        				// Initialisieren der Variablen
				        				pVabfItem = null;
				        				
				        				// Daten fuer p_vabf
				        				if("03".equals(typ)&&pBetriebFields.getPVabfTable()!=null&&pBetriebFields.getPVabfTable().length>0&&pBetriebFields.getPVabfTable()[0]!=null) {
				        					// Only the first p_vabf table of the item is read, and
				        					// only when typ is "03"; further tables and every
				        					// other typ leave p_vabf rows untouched.
				        					pVabfItem = pBetriebFields.getPVabfTable()[0].getPVabfItem();
				        				    
							            	// A missing or empty p_vabf item list simply skips the
							            	// nested loop; the parent still counts as correct.
							            	if(pVabfItem!=null&&pVabfItem.length>0) {
							            		// Zyklen fuer p_vabf
								            	for(int j=0;j<pVabfItem.length;j++) {
								            		// Initialisieren
								            		pVabfFields = null;
								            		// Reset per p_vabf item so that a skipped item
								            		// cannot reuse the previous item's fields or object.
								            		pVabfObject = null;
								            		
								            		// Null p_vabf items and items without fields are
								            		// skipped without any count or message.
								            		if(pVabfItem[j]!=null&&pVabfItem[j].getPVabfFields()!=null) {
								            			pVabfFields = pVabfItem[j].getPVabfFields();
								            			
								            			if(pVabfFields!=null) {
								            				// Ermittle Where-Klausel fuer p_vabf
									            			where = "refkey=" + pBetriebIntkey + " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getJahr())) +"'";
									            			
									            			// The filter starts with refkey and jahr, so it is
									            			// never empty and each guard below always adds " AND
									            			// "; every field is matched either by equality or,
									            			// when empty, by NULL-or-empty, e.g. abfart "X" with
									            			// no aland gives "... AND abfart='X' AND (aland IS
									            			// NULL OR aland='')".
									            			if(BasicFunktionBean.isNotEmpty(pVabfFields.getAbfart())) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "abfart='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getAbfart())) + "'";
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(abfart IS NULL OR abfart='')";
									            			}
									            			
									            			if(BasicFunktionBean.isNotEmpty(pVabfFields.getAland())) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "aland='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getAland())) + "'";
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(aland IS NULL OR aland='')";
									            			}
									            			
									            			if(BasicFunktionBean.isNotEmpty(pVabfFields.getVerbes())) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "verbes='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getVerbes())) + "'";
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(verbes IS NULL OR verbes='')";
									            			}
									            			
									            			// menge is numeric, so it is appended without
									            			// quotes; a null menge matches rows whose menge is
									            			// NULL or 0.
									            			if(pVabfFields.getMenge()!=null) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "menge=" + pVabfFields.getMenge();
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(menge IS NULL OR menge=0)";
									            			}
									            			
									            			if(BasicFunktionBean.isNotEmpty(pVabfFields.getBestim())) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "bestim='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getBestim())) + "'";
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(bestim IS NULL OR bestim='')";
									            			}
									            			
									            			if(BasicFunktionBean.isNotEmpty(pVabfFields.getBvcode())) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "bvcode='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getBvcode())) + "'";
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(bvcode IS NULL OR bvcode='')";
									            			}
									            			
									            			if(BasicFunktionBean.isNotEmpty(pVabfFields.getBvmet())) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "bvmet='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getBvmet())) + "'";
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(bvmet IS NULL OR bvmet='')";
									            			}
									            			
									            			if(BasicFunktionBean.isNotEmpty(pVabfFields.getVbname())) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "vbname='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getVbname())) + "'";
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(vbname IS NULL OR vbname='')";
									            			}
									            			
									            			// The XML field Astaat is compared with the column
									            			// vbstaat and later stored with setVbstaat, so both
									            			// name forms refer to the same value.
									            			if(BasicFunktionBean.isNotEmpty(pVabfFields.getAstaat())) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "vbstaat='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getAstaat())) + "'";
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(vbstaat IS NULL OR vbstaat='')";
									            			}
									            			
									            			if(BasicFunktionBean.isNotEmpty(pVabfFields.getVbort())) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "vbort='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getVbort())) + "'";
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(vbort IS NULL OR vbort='')";
									            			}
									            			
									            			if(BasicFunktionBean.isNotEmpty(pVabfFields.getVbplz())) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "vbplz='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getVbplz())) + "'";
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(vbplz IS NULL OR vbplz='')";
									            			}
									            			
									            			if(BasicFunktionBean.isNotEmpty(pVabfFields.getVbstr())) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "vbstr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getVbstr())) + "'";
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(vbstr IS NULL OR vbstr='')";
									            			}
									            			
									            			if(BasicFunktionBean.isNotEmpty(pVabfFields.getVbstrnr())) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "vbstrnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getVbstrnr())) + "'";
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(vbstrnr IS NULL OR vbstrnr='')";
									            			}
									            			
									            			if(BasicFunktionBean.isNotEmpty(pVabfFields.getVbsort())) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "vbsort='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getVbsort())) + "'";
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(vbsort IS NULL OR vbsort='')";
									            			}
									            			
									            			if(BasicFunktionBean.isNotEmpty(pVabfFields.getVbsplz())) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "vbsplz='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getVbsplz())) + "'";
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(vbsplz IS NULL OR vbsplz='')";
									            			}
									            			
									            			if(BasicFunktionBean.isNotEmpty(pVabfFields.getVbsstr())) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "vbsstr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getVbsstr())) + "'";
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(vbsstr IS NULL OR vbsstr='')";
									            			}
									            			
									            			if(BasicFunktionBean.isNotEmpty(pVabfFields.getVbsstrnr())) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "vbsstrnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getVbsstrnr())) + "'";
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(vbsstrnr IS NULL OR vbsstrnr='')";
									            			}
									            			
									            			if(BasicFunktionBean.isNotEmpty(pVabfFields.getGeheim())) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "geheim='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getGeheim())) + "'";
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(geheim IS NULL OR geheim='')";
									            			}
									            			
									            			if(BasicFunktionBean.isNotEmpty(pVabfFields.getGeheimd())) {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "geheimd='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(pVabfFields.getGeheimd())) + "'";
									            			} else {
									            				if(BasicFunktionBean.isNotEmpty(where)) where = where + " AND ";
									            				where = where + "(geheimd IS NULL OR geheimd='')";
									            			}
									            			
									            			// pruefen, ob vorhanden
									            			if(SQLBasicFunktionBean.checkDataset("intkey", "p_vabf", where, org.hibernate.Hibernate.LONG, sess)) {
									            				// ermittle intkey
									        					pVabfIntkey = (Long)SQLBasicFunktionBean.findDBValue("intkey", "p_vabf", where, org.hibernate.Hibernate.LONG, sess);
									        					
									        					// Only a p_vabf row that already matches on every
									        					// compared field is saved; an item with no match is
									        					// skipped silently and creates no new row.
									        					pVabfObject = new PVabfObject();
									        					
									        					pVabfObject.setIntkey(pVabfIntkey);
									        					// refkey ties the saved p_vabf entry to the
									        					// p_betrieb row matched for the enclosing item.
									        					pVabfObject.setRefkey(pBetriebIntkey);
									        					pVabfObject.setAbfart(pVabfFields.getAbfart());
									        					pVabfObject.setAland(pVabfFields.getAland());
									        					pVabfObject.setVerbes(pVabfFields.getVerbes());
									        					pVabfObject.setMenge(pVabfFields.getMenge());
									        					pVabfObject.setBestim(pVabfFields.getBestim());
									        					pVabfObject.setBvcode(pVabfFields.getBvcode());
									        					pVabfObject.setBvmet(pVabfFields.getBvmet());
									        					pVabfObject.setVbname(pVabfFields.getVbname());
									        					pVabfObject.setVbstaat(pVabfFields.getAstaat());
									        					pVabfObject.setVbort(pVabfFields.getVbort());
									        					pVabfObject.setVbplz(pVabfFields.getVbplz());
									        					pVabfObject.setVbstr(pVabfFields.getVbstr());
									        					pVabfObject.setVbstrnr(pVabfFields.getVbstrnr());
									        					pVabfObject.setVbsort(pVabfFields.getVbsort());
									        					pVabfObject.setVbsplz(pVabfFields.getVbsplz());
									        					pVabfObject.setVbsstr(pVabfFields.getVbsstr());
									        					pVabfObject.setVbsstrnr(pVabfFields.getVbsstrnr());
									        					pVabfObject.setGeheim(pVabfFields.getGeheim());
									        					pVabfObject.setGeheimd(pVabfFields.getGeheimd());
									        					// bgeheimp and bgeheimb are copied but are not part
									        					// of the filter, so unlike the other copied fields
									        					// they can differ from the matched row.
									        					pVabfObject.setBgeheimp(pVabfFields.getBgeheimp());
									        					pVabfObject.setBgeheimb(pVabfFields.getBgeheimb());
									        					// When set, the p_vabf year is taken from the parent
									        					// p_betrieb item instead of the p_vabf item,
									        					// although the filter above always matched on the
									        					// p_vabf item's own year.
									        					if(Constants.CONFIG_XML_IMPORT_SETMAIN_JAHR) {
									        						pVabfObject.setJahr(jahr);
									        					} else {
										        					pVabfObject.setJahr(pVabfFields.getJahr());
									        					}
									        					
									        					// speichern des Eintrages
									        					pVabfBean.savePruefEintrag(pVabfObject, pBetriebIntkey, userObject, rechteBean, false, true, sess);
									            			}
								            			}
								            		}
								            	}
							            	}
				        				}
			            			
				        				// Counted after the p_betrieb entry and any matched p_vabf
				        				// entries are saved, however many of the nested items
				        				// matched.
				        				xmlStatusObject.setCountPBetriebCorrect(xmlStatusObject.getCountPBetriebCorrect()+1L);
			        				} else {
			        					// Counted when the rights check fails or no matching
			        					// p_betrieb row exists; nothing is saved for this item and
			        					// the loop continues with the next one.
			        					xmlStatusObject.setCountPBetriebError(xmlStatusObject.getCountPBetriebError()+1L);
			        				}
		            			}
		            		}
		            	}
		            }
	            }
	            
          } catch(HibernateException e) {
        	  // Exceptions are only logged and rethrown here; rolling back is left to whoever owns
        	  // the session, such as the transactional overload above.
        	  database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
        	  throw(e);
          } catch(MarshalException mExc) {
        	  // Marshal and validation errors come from the schema check or from Castor and go to
        	  // the class logger, not the database logger.
        	  log.error("Marshal-Fehler: " + BasicFunktionBean.getExceptionString(mExc));
        	  throw(mExc);
          } catch(ValidationException vExc) {
        	  log.error("Validation-Fehler: " + BasicFunktionBean.getExceptionString(vExc));
        	  throw(vExc);
          } catch(Exception ex) {
              log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
              throw(ex);
          }
          
          // The counters are returned even if no item was processed, for example for a module
          // other than "PRTR" or an empty item list.
          log.debug("Rückgabeparameter <- " + xmlStatusObject);
          return xmlStatusObject;
    	} else {
    		// Unlike the transactional overload, a missing session is also rejected here, since
    		// every lookup and save needs it.
    		log.warn("Methodenparameter doc (" + doc + "), modul (" + modul + "), typ (" + typ + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
    		throw(new ParameterException("Methodenparameter doc (" + doc + "), modul (" + modul + "), typ (" + typ + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt"));
    	}
    }
    
}
