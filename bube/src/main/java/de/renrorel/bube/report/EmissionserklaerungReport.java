/*
 * Builds one emissions-declaration XML document from the database. createXML loads one EBetrst
 * record and everything below it: sources, plants, plant parts, substance records with fuel and
 * animal rows, and emission processes with emission rows. It copies each row into a Castor-bound
 * report object and resolves code fields into reference texts. The five-argument generateXML puts
 * that tree under an Eerklaerung root, marshals it into a W3C DOM and converts the DOM to a JDOM
 * Document. The four-argument generateXML opens a Hibernate session and transaction for that work,
 * commits or rolls back, and closes the session in a finally block.
 */
package de.renrorel.bube.report;

import de.renrorel.bube.business.EAnBean;
import de.renrorel.bube.business.EAnlageBean;
import de.renrorel.bube.business.EBetrstBean;
import de.renrorel.bube.business.EBrennBean;
import de.renrorel.bube.business.EEmisBean;
import de.renrorel.bube.business.EEvBean;
import de.renrorel.bube.business.EGhsBean;
import de.renrorel.bube.business.EQuelleBean;
import de.renrorel.bube.business.ETierBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.EAnObject;
import de.renrorel.bube.object.EAnlageObject;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.EBrennObject;
import de.renrorel.bube.object.EEmisObject;
import de.renrorel.bube.object.EEvObject;
import de.renrorel.bube.object.EGhsObject;
import de.renrorel.bube.object.EQuelleObject;
import de.renrorel.bube.object.ETierObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.business.R0002Bean;
import de.renrorel.bube.referenz.business.R1001Bean;
import de.renrorel.bube.referenz.business.R1002Bean;
import de.renrorel.bube.referenz.business.R1003Bean;
import de.renrorel.bube.referenz.business.R1004Bean;
import de.renrorel.bube.referenz.business.R1005Bean;
import de.renrorel.bube.referenz.business.R1101Bean;
import de.renrorel.bube.referenz.business.R1102Bean;
import de.renrorel.bube.referenz.business.R1103Bean;
import de.renrorel.bube.referenz.business.R1106Bean;
import de.renrorel.bube.referenz.business.R1201Bean;
import de.renrorel.bube.referenz.business.R1315Bean;
import de.renrorel.bube.referenz.business.R1316Bean;
import de.renrorel.bube.referenz.business.R3001Bean;
import de.renrorel.bube.referenz.business.R3002Bean;
import de.renrorel.bube.referenz.business.R3003Bean;
import de.renrorel.bube.referenz.business.R3004Bean;
import de.renrorel.bube.referenz.business.R3007Bean;
import de.renrorel.bube.referenz.business.R3008Bean;
import de.renrorel.bube.referenz.business.R3009Bean;
import de.renrorel.bube.referenz.business.R3010Bean;
import de.renrorel.bube.referenz.business.R3011Bean;
import de.renrorel.bube.referenz.business.R3012Bean;
import de.renrorel.bube.referenz.object.R0002Object;
import de.renrorel.bube.referenz.object.R1001Object;
import de.renrorel.bube.referenz.object.R1002Object;
import de.renrorel.bube.referenz.object.R1003Object;
import de.renrorel.bube.referenz.object.R1004Object;
import de.renrorel.bube.referenz.object.R1005Object;
import de.renrorel.bube.referenz.object.R1101Object;
import de.renrorel.bube.referenz.object.R1102Object;
import de.renrorel.bube.referenz.object.R1103Object;
import de.renrorel.bube.referenz.object.R1106Object;
import de.renrorel.bube.referenz.object.R1201Object;
import de.renrorel.bube.referenz.object.R1315Object;
import de.renrorel.bube.referenz.object.R1316Object;
import de.renrorel.bube.referenz.object.R3001Object;
import de.renrorel.bube.referenz.object.R3002Object;
import de.renrorel.bube.referenz.object.R3003Object;
import de.renrorel.bube.referenz.object.R3004Object;
import de.renrorel.bube.referenz.object.R3007Object;
import de.renrorel.bube.referenz.object.R3008Object;
import de.renrorel.bube.referenz.object.R3009Object;
import de.renrorel.bube.referenz.object.R3010Object;
import de.renrorel.bube.referenz.object.R3011Object;
import de.renrorel.bube.referenz.object.R3012Object;
import de.renrorel.bube.report.object.emissionserklaerung.Ean;
import de.renrorel.bube.report.object.emissionserklaerung.Eanlage;
import de.renrorel.bube.report.object.emissionserklaerung.Ebetrst;
import de.renrorel.bube.report.object.emissionserklaerung.Ebrenn;
import de.renrorel.bube.report.object.emissionserklaerung.Eebv;
import de.renrorel.bube.report.object.emissionserklaerung.Eemis;
import de.renrorel.bube.report.object.emissionserklaerung.Eemission;
import de.renrorel.bube.report.object.emissionserklaerung.Eerklaerung;
import de.renrorel.bube.report.object.emissionserklaerung.Eghs;
import de.renrorel.bube.report.object.emissionserklaerung.Eghstoff;
import de.renrorel.bube.report.object.emissionserklaerung.Eque;
import de.renrorel.bube.report.object.emissionserklaerung.Equelle;
import de.renrorel.bube.report.object.emissionserklaerung.Etier;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.jdom.Document;

/**
 * Holds no instance state besides the two static loggers, so repeated calls share nothing and
 * every intermediate object lives in method locals. It implements Serializable, and with only
 * static fields a serialized instance carries no data.
 */
public class EmissionserklaerungReport implements Serializable {
	
    private static final long serialVersionUID = 4070500236787830746L;

	/**
	 * Class logger for parameter tracing at debug level, for report-building errors, and for the
	 * logged return values of all three methods.
	 */
	private static final Logger log = Logger.getLogger(EmissionserklaerungReport.class);
    
	/**
	 * The named "database" logger is kept apart from the class logger. Transaction start, commit,
	 * rollback, rollback failures, session-close failures and HibernateExceptions are written
	 * here, so database output can be routed separately from report errors.
	 */
	private static final Logger database = Logger.getLogger("database");
	
	/**
	 * Self-contained entry point that owns its session and transaction; callers need no open
	 * session. anlagenIntKeys may be null or name a subset of plant keys. It is passed through
	 * unchanged, and only createXML interprets it. After the transaction has begun, any exception
	 * of the four caught kinds is followed by a rollback before it propagates, and the commit is
	 * reached only when the whole document was built.
	 */
	public Document generateXML(Long intkey, UserObject userObject, String version, List<Long> anlagenIntKeys) throws ParameterException, HibernateException, MarshalException, ValidationException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey "+intkey);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> version: "+version);
		
		// Rejects a null or negative key, a null user and an empty version before any database
		// work. A key of 0 passes this check. createXML then builds child sections only when the
		// loaded record's own key is positive, so such a call yields at most the record-level
		// fields.
		if (intkey==null || intkey<0 || userObject==null || BasicFunktionBean.isEmpty(version)) {
			log.warn("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+") oder version ("+version+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+") oder version ("+version+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		Document doc = null;
		
		// Opening the session and beginning the transaction sit in their own try block. A failure
		// here has no transaction to roll back, so it is only logged, HibernateException to the
		// database logger and anything else to the class logger, and then rethrown.
		try{
			database.info("Beginn der Datenbank-Transaktion");
        	sess = HibernateSessionFactory.getSession();
        	trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
	
		try {
			// Delegates all reading and marshalling to the session-taking overload with this
			// method's session. The data read for the report and the commit below therefore belong
			// to the same transaction.
			doc = generateXML(intkey, userObject, version, sess, anlagenIntKeys);
			// Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION decides whether the commit goes
			// through the session's current transaction or through the handle kept from
			// beginTransaction. Every catch block below tests the same flag to choose its rollback
			// target, so commit and rollback always address the same object.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				// If the rollback itself throws, that exception replaces the original
				// HibernateException. The original then survives only in the error line logged
				// just above.
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (MarshalException mExc) {
			database.error("Marshal-Fehler: "+BasicFunktionBean.getExceptionString(mExc));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw mExc;
		} catch (ValidationException vExc) {
			database.error("Validation-Fehler: "+BasicFunktionBean.getExceptionString(vExc));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw vExc;
		} catch (Exception ex) {
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				database.error("Rollbackfehler ("+exc+")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			// The session is closed after both success and failure. If close throws, that
			// exception leaves the finally block. It then replaces a successful result or any
			// exception already propagating from the catch blocks above.
			if (sess !=null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		
		log.debug("Rückgabeparameter <- "+doc);
		// Reached only after a successful commit and close. doc is non-null here, because the
		// inner overload throws instead of returning null.
		return doc;
	}
	
	
	/**
	 * Session-taking overload for callers that already hold a session and manage the transaction
	 * themselves: it neither commits, rolls back nor closes anything. It wraps the tree returned
	 * by createXML in the Eerklaerung root, marshals it and converts the result to JDOM. When no
	 * Document results, it throws instead of returning null.
	 */
	public Document generateXML(Long intkey, UserObject userObject,
			String version, Session sess, List<Long> anlagenIntKeys) throws ParameterException, HibernateException,
			MarshalException, ValidationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> version: " + version);
		log.debug("Methodenparameter -> sess: " + sess);

		// Same guard as the outer method, extended by a null session, because this overload can be
		// called directly and every later query needs the session.
		if (intkey == null || intkey < 0 || userObject == null
				|| BasicFunktionBean.isEmpty(version) || sess==null) {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject ("
					+ userObject + "), version (" + version + ") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey
					+ "), userObject (" + userObject + "), version (" + version + ") oder sess ("+sess+") nicht korrekt");
		}

		// DocumentBuilder erzeugen
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
				.newInstance();
		// A fresh DocumentBuilder per call serves only to create an empty DOM document for the
		// marshaller. Nothing is parsed with it.
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

		// XMLBean supplies the DOM-to-JDOM conversion applied after marshalling.
		XMLBean xmlBean = new XMLBean();

		// Root-Element der xml-Datei instanzieren
		Eerklaerung xml = new Eerklaerung();

		// Beans erzeugen
		EBetrstBean eBetrstBean = new EBetrstBean();

		org.w3c.dom.Document w3cDoc = null;
		Document doc = null;
		Object obj = null;
		Ebetrst ebetrst = null;

		// Objekte
		EBetrstObject eBetrstObject = null;

		// Every exception in this block is logged by kind and rethrown unchanged.
		// HibernateExceptions go to the database logger, everything else to the class logger. The
		// caller's transaction handling decides what happens next.
		try {
			// EBetrst-Objekt laden
			eBetrstObject = eBetrstBean.loadEintrag(intkey, userObject, sess);

			// xml-Datei erzeugen
			obj = createXML(intkey, userObject, version, sess, anlagenIntKeys);
			// createXML returns null when no EBetrst record was found for the key. The root is
			// then marshalled without an Ebetrst child, so the result is a nearly empty document
			// rather than an error.
			if (obj != null) {
				ebetrst = (Ebetrst) obj;
				if (ebetrst != null)
					xml.setEbetrst(ebetrst);
			}
			// Castor writes the Eerklaerung tree into the new empty W3C document. Element and
			// attribute names come from the Castor binding of the report classes, not from this
			// method.
			if (docBuilder != null) {
				w3cDoc = docBuilder.newDocument();
				Marshaller.marshal(xml, w3cDoc);
				// convertDOMtoJDOM turns the filled DOM into the JDOM Document this method
				// returns. Only a non-null DOM is converted.
				if (w3cDoc != null)
					doc = xmlBean.convertDOMtoJDOM(w3cDoc);
			}
			// A null doc, whether from a missing builder or a conversion that returned nothing,
			// becomes an ApplicationException. The catch-all below logs it and rethrows it to the
			// caller.
			if (doc == null) {
				log.warn("Keine XML-Datei erzeugbar");
				throw new ApplicationException("Keine XML-Datei erzeugbar");
			}
		} catch (HibernateException e) {
			// Database errors go to the database logger and the other kinds to the class logger.
			// Each is rethrown as its own type, so the outer method can choose its matching catch
			// block.
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (MarshalException mExc) {
			log.error("Marshal-Fehler: "
					+ BasicFunktionBean.getExceptionString(mExc));
			throw mExc;
		} catch (ValidationException vExc) {
			log.error("Validation-Fehler: "
					+ BasicFunktionBean.getExceptionString(vExc));
			throw vExc;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + doc);
		return doc;
	}

	/**
	 * Returns the populated Ebetrst node as Object, or null when no record exists for intkey. It
	 * nests depth first: the record's own fields and texts, its sources without a plant, then for
	 * each selected plant its sources, its plant parts, its plant-level substance records and its
	 * plant-level emission processes. Code fields get their texts either from reference lists
	 * loaded once per record or from one SQL query each. Constants.CONFIG_LOADREFERENCEOBJECT
	 * chooses between the two modes. All reads use the given session.
	 */
	public Object createXML(Long intkey, UserObject userObject,
			String version, Session sess, List<Long> anlagenIntKeys) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> version: " + version);
		log.debug("Methodenparameter -> sess: " + sess);

		// Mirrors the guard of the public overloads, so createXML can be called on its own with an
		// open session.
		if (intkey == null || intkey < 0 || userObject == null
				|| BasicFunktionBean.isEmpty(version) || sess==null) {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject ("
					+ userObject + "), version (" + version + ") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey
					+ "), userObject (" + userObject + "), version (" + version + ") oder sess ("+sess+") nicht korrekt");
		}
		
		// Beans erzeugen
		EBetrstBean eBetrstBean = new EBetrstBean();
		// One bean per table level. Each loadEintraege call reads the child rows of one parent key
		// within the passed session, and the loops below walk those arrays level by level.
		EAnlageBean eAnlageBean = new EAnlageBean();
		EAnBean eAnBean = new EAnBean();
		EQuelleBean eQuelleBean = new EQuelleBean();
        
		// Emis-Erklaerung
		EGhsBean eGhsBean = new EGhsBean();
		EBrennBean eBrennBean = new EBrennBean();
		ETierBean eTierBean = new ETierBean();
		EEvBean eEvBean = new EEvBean();
		EEmisBean eEmisBean = new EEmisBean();

		// Wichtige Vorbelegungen
		Object obj = null;
		// Scratch values shared by every lookup below. whereFilter holds the year, Land and
		// permission condition, computed once per record. where is rebuilt before most queries,
		// but one lookup reuses the previous value. value carries each looked-up text to its
		// setter. Because these values are shared, the order of lookup and setter pairs matters.
		String where = null;
		String where2 = null;
		String whereFilter = null;
		String value = null;

		// Raw column arrays from findDBValues, used only in the nrprtr search for the record.
		// valueObjects holds the outer query result, valueObjects2 the plant-part rows of one
		// plant.
		Object[] valueObjects = null;
		Object[] valueObjects2 = null;

		// xml belegen
		Ebetrst ebetrst = null;
		// Report nodes under construction, reassigned for every source row. Several of them are
		// reset at the start of each loop iteration so that a node built for one row cannot be
		// attached to the next.
		Eque eque = null;
		Eque equeEanlage = null;
		Equelle equelle = null;
		Eanlage eanlage = null;
		Ean ean = null;

		// Emis-Erklaerung
		Eghs eghs = null;
		Ebrenn ebrenn = null;
		Etier etier = null;
		Eebv eev = null;
		Eemis eemis = null;
		// eghstoff collects the plant-level substance records of one plant, eghstoffEan those of
		// one plant part. eemission and eemissionEan play the same part for emission rows under
		// plant-level and plant-part processes.
		Eghstoff eghstoff = null;
		Eghstoff eghstoffEan = null;
		Eemission eemission = null;
		Eemission eemissionEan = null;

		// Objekte
		EBetrstObject eBetrstObject = null;
		// Source arrays returned by the beans. eQuelleObjectList, eGhsObjectList and eEvObjectList
		// are refilled for several parent levels, so each must be fully consumed before the next
		// load overwrites it.
		EAnlageObject[] eAnlageObjectList = null;
		EAnObject[] eAnObjectList = null;
		EQuelleObject[] eQuelleObjectList = null;

		// Emis-Erklaerung
		EGhsObject[] eGhsObjectList = null;
		EBrennObject[] eBrennObjectList = null;
		ETierObject[] eTierObjectList = null;
		EEvObject[] eEvObjectList = null;
		EEmisObject[] eEmisObjectList = null;

		// Datum für gemeinsamen Zeitstempel anlegen
		Date datum = new Date();

		// Geheim-Flag
		boolean isGeheim = false;
		
		// Referenzbeans
		R0002Bean r0002Bean = null;
		// Reference beans and their lists stay null unless Constants.CONFIG_LOADREFERENCEOBJECT is
		// set. Every filterEintraege call below sits inside a branch guarded by the same flag, so
		// the null beans are never dereferenced in SQL mode.
		R1001Bean r1001Bean = null;
		R1002Bean r1002Bean = null;
		R1003Bean r1003Bean = null;
		R1004Bean r1004Bean = null;
		R1005Bean r1005Bean = null;
		R1101Bean r1101Bean = null;
		R1102Bean r1102Bean = null;
		R1103Bean r1103Bean = null;
		R1106Bean r1106Bean = null;
		R1201Bean r1201Bean = null;
		R1315Bean r1315Bean = null;
		R1316Bean r1316Bean = null;
		R3001Bean r3001Bean = null;
		R3002Bean r3002Bean = null;
		R3003Bean r3003Bean = null;
		R3004Bean r3004Bean = null;
		R3007Bean r3007Bean = null;
		R3008Bean r3008Bean = null;
		R3009Bean r3009Bean = null;
		R3010Bean r3010Bean = null;
		R3011Bean r3011Bean = null;
		R3012Bean r3012Bean = null;
		
		// Referenzobjekte
		R0002Object[] r0002ObjectList = null;
		// In preload mode each array holds one reference table restricted to the record's year and
		// Land. Each list is read many times by the in-memory filters below, once per code to
		// resolve.
		R1001Object[] r1001ObjectList = null;
		R1002Object[] r1002ObjectList = null;
		R1003Object[] r1003ObjectList = null;
		R1004Object[] r1004ObjectList = null;
		R1005Object[] r1005ObjectList = null;
		R1101Object[] r1101ObjectList = null;
		R1102Object[] r1102ObjectList = null;
		R1103Object[] r1103ObjectList = null;
		R1106Object[] r1106ObjectList = null;
		R1201Object[] r1201ObjectList = null;
		R1315Object[] r1315ObjectList = null;
		R1316Object[] r1316ObjectList = null;
		R3001Object[] r3001ObjectList = null;
		R3002Object[] r3002ObjectList = null;
		R3003Object[] r3003ObjectList = null;
		R3004Object[] r3004ObjectList = null;
		R3007Object[] r3007ObjectList = null;
		R3008Object[] r3008ObjectList = null;
		R3009Object[] r3009ObjectList = null;
		R3010Object[] r3010ObjectList = null;
		R3011Object[] r3011ObjectList = null;
		R3012Object[] r3012ObjectList = null;
		
		// Result of the most recent in-memory filter for each table. Each is overwritten by the
		// next lookup on that table and read immediately, so no value carries over between rows.
		R0002Object r0002Object = null;
		R1001Object r1001Object = null;
		R1002Object r1002Object = null;
		R1003Object r1003Object = null;
		R1004Object r1004Object = null;
		R1005Object r1005Object = null;
		R1101Object r1101Object = null;
		R1102Object r1102Object = null;
		R1103Object r1103Object = null;
		R1106Object r1106Object = null;
		R1201Object r1201Object = null;
		R1315Object r1315Object = null;
		R1316Object r1316Object = null;
		R3001Object r3001Object = null;
		R3002Object r3002Object = null;
		R3003Object r3003Object = null;
		R3004Object r3004Object = null;
		R3007Object r3007Object = null;
		R3008Object r3008Object = null;
		R3009Object r3009Object = null;
		R3010Object r3010Object = null;
		R3011Object r3011Object = null;
		R3012Object r3012Object = null;
		
		// From here on, any failure aborts the whole build: the outer catch blocks log and
		// rethrow, and no partially built Ebetrst is returned.
		try {
			ebetrst = null;
			eanlage = null;
			ean = null;
			eque = null;
			equeEanlage=null;
			equelle = null;

			// Emis-Erklaerung
			eghs = null;
			ebrenn = null;
			etier = null;
			eev = null;
			eemis = null;
			eghstoff = null;
			eghstoffEan = null;

			eemission = null;
			eemissionEan = null;

			// EBetrst-Objekt laden
			eBetrstObject = eBetrstBean.loadEintrag(intkey, userObject, sess);

			// valide Bundesland-Rechte
			if (eBetrstObject!=null) {
				// whereFilter is built once from the record's year and Land and the user's rights.
				// It is then prefixed to every reference query in SQL mode. where is still null at
				// this point, so no extra condition enters the filter.
				whereFilter = SQLBerechtigungBean.whereReferenzDefault(where, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject);

				// Ref-Objekte laden
				if (Constants.CONFIG_LOADREFERENCEOBJECT) {
					//R0002Object laden
					r0002Bean = new R0002Bean();
					// Preload mode reads each reference table once for the record's year and Land,
					// with null as the first argument. Every later text lookup then costs an array
					// scan instead of a query, which pays off when many rows repeat the same
					// codes.
					r0002ObjectList = r0002Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);
	
					//R1001Object laden
					r1001Bean = new R1001Bean();
					r1001ObjectList = r1001Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R1002Object laden
					r1002Bean = new R1002Bean();
					r1002ObjectList = r1002Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);
	
					//R1003Object laden
					r1003Bean = new R1003Bean();
					r1003ObjectList = r1003Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R1004Object laden
					r1004Bean = new R1004Bean();
					r1004ObjectList = r1004Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R1005Object laden
					r1005Bean = new R1005Bean();
					r1005ObjectList = r1005Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R1101Object laden
					r1101Bean = new R1101Bean();
					r1101ObjectList = r1101Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R1102Object laden
					r1102Bean = new R1102Bean();
					r1102ObjectList = r1102Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R1103Object laden
					r1103Bean = new R1103Bean();
					r1103ObjectList = r1103Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R1106Object laden
					r1106Bean = new R1106Bean();
					r1106ObjectList = r1106Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R1201Object laden
					r1201Bean = new R1201Bean();
					r1201ObjectList = r1201Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R1315Object laden
					r1315Bean = new R1315Bean();
					r1315ObjectList = r1315Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R1316Object laden
					r1316Bean = new R1316Bean();
					// The r1316 bean takes one more argument than the others, passed as null here.
					// Its filter call below also takes a second code besides the primary key.
					r1316ObjectList = r1316Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), null, userObject, sess);

					//R3001Object laden
					r3001Bean = new R3001Bean();
					r3001ObjectList = r3001Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R3002Object laden
					r3002Bean = new R3002Bean();
					r3002ObjectList = r3002Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R3003Object laden
					r3003Bean = new R3003Bean();
					r3003ObjectList = r3003Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R3004Object laden
					r3004Bean = new R3004Bean();
					r3004ObjectList = r3004Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R3007Object laden
					r3007Bean = new R3007Bean();
					r3007ObjectList = r3007Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R3008Object laden
					r3008Bean = new R3008Bean();
					r3008ObjectList = r3008Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R3009Object laden
					r3009Bean = new R3009Bean();
					r3009ObjectList = r3009Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R3010Object laden
					r3010Bean = new R3010Bean();
					r3010ObjectList = r3010Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R3011Object laden
					r3011Bean = new R3011Bean();
					r3011ObjectList = r3011Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);

					//R3012Object laden
					r3012Bean = new R3012Bean();
					r3012ObjectList = r3012Bean.loadEintraege(null, eBetrstObject.getJahr(), eBetrstObject.getLand(), userObject, sess);
				}		
				
				// EBetrst
				ebetrst = new Ebetrst();

				// Copies the EBetrst record into the report node. Keys and numbers become strings
				// through the changeXToString helpers and dates through the shared pattern, so
				// every value in the tree is text before marshalling.
				ebetrst.setBtintkey(BasicFunktionBean.changeLongToString(eBetrstObject.getIntkey()));
				// datum was taken once before any loading. Every ErstelltAm in one report
				// therefore carries the same timestamp, however long the build runs.
				ebetrst.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));
				ebetrst.setBtrefkatbt(eBetrstObject.getRefkatbt());
				ebetrst.setBtrefkatbs(eBetrstObject.getRefkatbs());
				ebetrst.setBtbehnr(eBetrstObject.getBehnr());
				ebetrst.setBtastnr(eBetrstObject.getAstnr());
				ebetrst.setBtland(eBetrstObject.getLand());
				ebetrst.setBtjahr(eBetrstObject.getJahr());
				ebetrst.setBtbfirma(eBetrstObject.getBname1());
				ebetrst.setBtbvorname(eBetrstObject.getBname2());
				ebetrst.setBtbgemde(eBetrstObject.getGemde());
				ebetrst.setBtbort(eBetrstObject.getBort());
				ebetrst.setBtbortstl(eBetrstObject.getBortstl());
				ebetrst.setBtbplzstr(eBetrstObject.getBplzstr());
				ebetrst.setBtbstrasse(eBetrstObject.getBstrasse());
				ebetrst.setBtbnr(eBetrstObject.getBnr());
				ebetrst.setBtbpfach(eBetrstObject.getBpfach());
				ebetrst.setBtbplzpf(eBetrstObject.getBplzf());
				ebetrst.setBtbemail(eBetrstObject.getEmail());
				ebetrst.setBtfirma(eBetrstObject.getName1());
				ebetrst.setBtvorname(eBetrstObject.getName2());
				ebetrst.setBtgemde(eBetrstObject.getGemde());
				ebetrst.setBtort(eBetrstObject.getOrt());
				ebetrst.setBtortstl(eBetrstObject.getOrtstl());
				ebetrst.setBtplzstr(eBetrstObject.getPlzstr());
				ebetrst.setBtstrasse(eBetrstObject.getStrasse());
				ebetrst.setBtnr(eBetrstObject.getNr());
				ebetrst.setBtpfach(eBetrstObject.getPfach());
				ebetrst.setBtplzpf(eBetrstObject.getPlzf());
				ebetrst.setBtemail(eBetrstObject.getEmail());
				ebetrst.setBtsname(eBetrstObject.getSname());
				ebetrst.setBtstelefon(eBetrstObject.getStelefon());
				ebetrst.setBtsemail(eBetrstObject.getSemail());
				ebetrst.setBtsfax(eBetrstObject.getSfax());
				ebetrst.setBtnace(eBetrstObject.getNace());
				ebetrst.setBtGeheimPD(eBetrstObject.getGeheimpd());
				ebetrst.setBtGeheimPDZ(eBetrstObject.getGeheimpdz());
				ebetrst.setBtbearb(eBetrstObject.getBearb());
				// Freigabe, Abgabe and Aenddat use the same day-first pattern with seconds as
				// ErstelltAm, so all timestamps in the document share one layout.
				ebetrst.setBtfreigabe(BasicFunktionBean.datetoStringformat(eBetrstObject.getFreigabe(),"dd.MM.yyyy HH:mm:ss"));
				ebetrst.setBtabgabe(BasicFunktionBean.datetoStringformat(eBetrstObject.getAbgabe(),"dd.MM.yyyy HH:mm:ss"));
				ebetrst.setBtbemerk(eBetrstObject.getBemerk());
				ebetrst.setBtaenddat(BasicFunktionBean.datetoStringformat(eBetrstObject.getAenddat(),"dd.MM.yyyy HH:mm:ss"));
				ebetrst.setBtdatenhht(eBetrstObject.getDatenhht());
				ebetrst.setBtejahr(eBetrstObject.getEjahr());

				// Referenzobjekte belegen			
				if (Constants.CONFIG_LOADREFERENCEOBJECT) {
					// ktext von r1001
					value = null;
					if (r1001ObjectList!=null) {
						// The Land code passes through changeStringNull and is matched against the
						// r1001 list. A missing list or no match leaves value null, so the setter
						// receives null rather than a stale text.
						r1001Object = r1001Bean.filterEintraege(r1001ObjectList, BasicFunktionBean.changeStringNull(eBetrstObject.getLand()), null, null);
						if (r1001Object!=null)
							value = r1001Object.getKtext();
					}
				}
				else {
					// ktext von r1001
					if (BasicFunktionBean.isNotEmpty(whereFilter)) {
						where = " AND ";
					}
					else {
						where = "";
					}
					where = whereFilter+where+" schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eBetrstObject.getLand()))+"'";
					// SQL mode builds the clause from whereFilter, then " AND " only when the
					// filter is non-empty, then schl with the code quoted after maskInstrSQL. With
					// filter F and Land code 05 the clause reads F AND  schl='05', with two spaces
					// because this branch begins the schl part with a space.
					value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1001", where, Hibernate.STRING, sess);
				}
				ebetrst.setRefBundeslandName(value);
				
				// In SQL mode the sortier lookup builds no clause of its own. It reuses the where
				// produced just above for the ktext lookup, so it must stay directly after that
				// lookup: any query inserted between them would change which row sortier is read
				// from.
				if (Constants.CONFIG_LOADREFERENCEOBJECT) {
					// sortier von r1001
					value = null;
					if (r1001ObjectList!=null) {
						r1001Object = r1001Bean.filterEintraege(r1001ObjectList, BasicFunktionBean.changeStringNull(eBetrstObject.getLand()), null, null);
						if (r1001Object!=null)
							value = r1001Object.getSortier();
					}
				}
				else {
					// sortier von r1001
					value = (String)SQLBasicFunktionBean.findDBValue("sortier", "r1001", where, Hibernate.STRING, sess);
				}
				// The same r1001 row thus feeds both RefBundeslandName and RefBundeslandNummer in
				// either mode.
				ebetrst.setRefBundeslandNummer(value);
				
				if (Constants.CONFIG_LOADREFERENCEOBJECT) {
					// ktext von r0002
					value = null;
					if (r0002ObjectList!=null) {
						// r0002 is matched by the record's bearb code, and its text becomes
						// RefStandBearbText.
						r0002Object = r0002Bean.filterEintraege(r0002ObjectList, BasicFunktionBean.changeStringNull(eBetrstObject.getBearb()), null, null);
						if (r0002Object!=null)
							value = r0002Object.getKtext();
					}
				}
				else {
					// ktext von r0002
					if (BasicFunktionBean.isNotEmpty(whereFilter)) {
						where = " AND ";
					}
					else {
						where = "";
					}
					where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eBetrstObject.getBearb()))+"'";
					value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r0002", where, Hibernate.STRING, sess);
				}
				ebetrst.setRefStandBearbText(value);
				
				if (Constants.CONFIG_LOADREFERENCEOBJECT) {
					// ktext von r1003
					value = null;
					if (r1003ObjectList!=null) {
						r1003Object = r1003Bean.filterEintraege(r1003ObjectList, BasicFunktionBean.changeStringNull(eBetrstObject.getGemde()), null, null);
						// R1003Object keeps ktext on its id object, so both the object and its id
						// are checked for null before reading. If either is missing, RefGemeinde
						// gets null.
						if (r1003Object!=null && r1003Object.getId()!=null)
							value = r1003Object.getId().getKtext();
					}
				}
				else {
					// ktext von r1003
					if (BasicFunktionBean.isNotEmpty(whereFilter)) {
						where = " AND ";
					}
					else {
						where = "";
					}
					where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eBetrstObject.getGemde()))+"'";
					value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1003", where, Hibernate.STRING, sess);
				}
				ebetrst.setRefGemeinde(value);
				value = "!!ERROR REF!!";
				ebetrst.setRefIVU(value);
				
				if (Constants.CONFIG_LOADREFERENCEOBJECT) {
					// ktext von r1002
					value = null;
					if (r1002ObjectList!=null) {
						// The behnr code is resolved through r1002 into Btbehnrktext, while the
						// raw code was already stored in Btbehnr.
						r1002Object = r1002Bean.filterEintraege(r1002ObjectList, BasicFunktionBean.changeStringNull(eBetrstObject.getBehnr()), null, null);
						if (r1002Object!=null)
							value = r1002Object.getKtext();
					}
				}
				else {
					// ktext von r1002
					if (BasicFunktionBean.isNotEmpty(whereFilter)) {
						where = " AND ";
					}
					else {
						where = "";
					}
					where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eBetrstObject.getBehnr()))+"'";
					value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1002", where, Hibernate.STRING, sess);
				}
				ebetrst.setBtbehnrktext(value);
							
				// Abgabel and laenddat get the same date pattern as the other timestamps of the
				// record.
				ebetrst.setBtabgabel(BasicFunktionBean.datetoStringformat(eBetrstObject.getAbgabel(),"dd.MM.yyyy HH:mm:ss"));
				ebetrst.setBtlaenddat(BasicFunktionBean.datetoStringformat(eBetrstObject.getLaenddat(),"dd.MM.yyyy HH:mm:ss"));

				if (Constants.CONFIG_LOADREFERENCEOBJECT) {
					// ktext von r1004
					value = null;
					if (r1004ObjectList!=null) {
						// The nace code resolves through r1004. The raw code stays in Btnace and
						// the text goes to Btnacektext.
						r1004Object = r1004Bean.filterEintraege(r1004ObjectList, BasicFunktionBean.changeStringNull(eBetrstObject.getNace()), null, null);
						if (r1004Object!=null)
							value = r1004Object.getKtext();
					}
				}
				else {
					// ktext von r1004
					if (BasicFunktionBean.isNotEmpty(whereFilter)) {
						where = " AND ";
					}
					else {
						where = "";
					}
					where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eBetrstObject.getNace()))+"'";
					value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1004", where, Hibernate.STRING, sess);
				}
				ebetrst.setBtnacektext(value);
				
				// p_betrieb holen
				where = "refkey="+eBetrstObject.getRefkey();
				where = SQLBerechtigungBean.whereP_BetriebDatenList(where, "p_betrieb", userObject);
				// The p_betrieb number is looked up by the record's refkey after
				// whereP_BetriebDatenList adds the user's access condition. This query does not
				// depend on the reference-mode flag: it is issued in both modes.
				value = (String)SQLBasicFunktionBean.findDBValue("kennnr", "p_betrieb", where, Hibernate.STRING, sess);
				
				ebetrst.setBtpbetriebkennnr(value);
				
				// btptaethtprtrnrprtr aus e_anlage mit htprtr='J'
				where = "htprtr='J' AND refkey="+eBetrstObject.getIntkey()+" ORDER BY intkey";
				// First source for the record's nrprtr: this record's plants marked htprtr='J',
				// ordered by intkey, so the flagged plant with the lowest key and a non-null value
				// wins.
				valueObjects = SQLBasicFunktionBean.findDBValues("nrprtr", "e_anlage", where, Hibernate.STRING, sess);
				if (valueObjects!=null) {
					for (int i=0;i<valueObjects.length;i++) {
						if (valueObjects[i]!=null) {
							// The first non-null entry is taken and the loop stops. An empty
							// string also counts as non-null here, but then the emptiness check
							// below still runs the plant-part fallback, which may overwrite it.
							ebetrst.setBtptaethtprtrnrprtr((String)valueObjects[i]);
							break;
						}
					}
				}
				// sonst aus den e_an der Anlagen holen
				if (BasicFunktionBean.isEmpty(ebetrst.getBtptaethtprtrnrprtr())) {
					where = "refkey="+eBetrstObject.getIntkey()+" ORDER BY intkey";
					// Fallback when no plant supplied a value: walk all plants of the record in
					// intkey order and search the flagged plant parts of each. Example: plants 7
					// and 9, where 7 has no flagged part and 9 has flagged parts with nrprtr null
					// and then A. The search passes 7, skips the null and stops with A.
					valueObjects = SQLBasicFunktionBean.findDBValues("intkey", "e_anlage", where, Hibernate.LONG, sess);
					if (valueObjects!=null) {
						// durchs Array iterieren
						for (int i=0;i<valueObjects.length;i++) {
							if (valueObjects[i]!=null) {
								// The plant key from the array becomes the refkey condition on
								// e_an, which ties plant parts to their plant. The ORDER BY makes
								// the lowest part key win within one plant.
								where2 = "htprtr='J' AND refkey="+valueObjects[i]+" ORDER BY intkey";
								valueObjects2 = SQLBasicFunktionBean.findDBValues("nrprtr", "e_an", where2, Hibernate.STRING, sess);
								if (valueObjects2!=null) {
									for (int j=0;j<valueObjects2.length;j++) {
										if (valueObjects2[j]!=null) {
											ebetrst.setBtptaethtprtrnrprtr((String)valueObjects2[j]);
											break;
										}
									}
								}
							}
							// Schon gefunden, dann Abbruch
							if (BasicFunktionBean.isNotEmpty(ebetrst.getBtptaethtprtrnrprtr()))
								break;
						}
					}
				}
				if (Constants.CONFIG_LOADREFERENCEOBJECT) {
					// ktext aus r1103 laden
					value = null;
					if (r1103ObjectList!=null) {
						// Resolves whichever nrprtr the two-stage search above produced, from a
						// plant or a plant part, through r1103. This lookup must therefore come
						// after the search.
						r1103Object = r1103Bean.filterEintraege(r1103ObjectList, BasicFunktionBean.changeStringNull(ebetrst.getBtptaethtprtrnrprtr()), null, null);
						if (r1103Object!=null) {
							value = r1103Object.getKtext();
						}
					}
				}
				else {
					// ktext aus r1103 laden
					if (BasicFunktionBean.isNotEmpty(whereFilter)) {
						where = " AND ";
					}
					else {
						where = "";
					}
					where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(ebetrst.getBtptaethtprtrnrprtr()))+"'";
					value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1103", where, Hibernate.STRING, sess);
				}
				ebetrst.setBtptaethtprtrnrprtrktext(value);

				// Version
				ebetrst.setVersion(version);

				// Emis-Erklaerung
				if (eBetrstObject.getIntkey()!=null && eBetrstObject.getIntkey()>0) {
					// EQuelle ohne Anlagenbezug
					eQuelleObjectList = eQuelleBean.loadEintraege(eBetrstObject.getIntkey(), false, null, sess);
					// An Eque wrapper is created only when this record has at least one source
					// without a plant. A record without such sources gets no Eque element at all.
					if (eQuelleObjectList!=null && eQuelleObjectList.length>0) {
						eque = new Eque();
						
						// Null array entries are skipped. Each other row becomes one Equelle,
						// added to the shared wrapper created above.
						for(int j=0;j<eQuelleObjectList.length;j++) {
							equelle = null;
							if (eQuelleObjectList[j]!=null) {
								equelle = new Equelle();

								equelle.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));
								
								// Keys and the integer coordinates rechts and hoch are stored as
								// strings via the change helpers, matching the all-text model of
								// the report classes.
								equelle.setQuintkey(BasicFunktionBean.changeLongToString(eQuelleObjectList[j].getIntkey()));
								equelle.setQurefkata(eQuelleObjectList[j].getRefkata());
								equelle.setQurefkey(BasicFunktionBean.changeLongToString(eQuelleObjectList[j].getRefkey()));
								equelle.setQuquellnr(eQuelleObjectList[j].getQuellnr());
								equelle.setQuquellbez(eQuelleObjectList[j].getQuellbez());
								equelle.setQurechts(BasicFunktionBean.changeIntegerToString(eQuelleObjectList[j].getRechts()));
								equelle.setQuhoch(BasicFunktionBean.changeIntegerToString(eQuelleObjectList[j].getHoch()));
								// CONFIG_BIGDECIMAL_EXPONENT picks convertBigDecimalToString for
								// the area. Otherwise convertNumber applies the fixed pattern.
								// Either way the string then passes convertCommaToPoint, so a
								// comma decimal separator ends up as a point.
								if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
									equelle.setQuflaeche(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eQuelleObjectList[j].getFlaeche())));
								} else {
									equelle.setQuflaeche(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eQuelleObjectList[j].getFlaeche(),"###################0.0###########")));
								}
								// The height uses the pattern in both modes. Read as a decimal
								// format pattern, it asks for at least one integer digit and one
								// fraction digit and allows up to twelve fraction digits, so 12
								// would print as 12.0 and 3.25 as 3.25 once any comma becomes a
								// point.
								equelle.setQugeomhoeh(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eQuelleObjectList[j].getGeomhoeh(),"###################0.0###########")));
								equelle.setQuaenddat(BasicFunktionBean.datetoStringformat(eQuelleObjectList[j].getAenddat(),"dd.MM.yyyy HH:mm:ss"));
								equelle.setQudatenhht(eQuelleObjectList[j].getDatenhht());
								equelle.setQuejahr(eQuelleObjectList[j].getEjahr());
								equelle.setQugeheim(eQuelleObjectList[j].getGeheim());
								// grefsys is an Integer. It is stored as text here and converted
								// to text again as the key for the r1005 filter below.
								equelle.setQugrefsys(BasicFunktionBean.changeIntegerToString(eQuelleObjectList[j].getGrefsys()));
								if (Constants.CONFIG_LOADREFERENCEOBJECT) {
									// ktext von r1005
									value = null;
									if (r1005ObjectList!=null) {
										r1005Object = r1005Bean.filterEintraege(r1005ObjectList, BasicFunktionBean.changeStringNull(BasicFunktionBean.changeIntegerToString(eQuelleObjectList[j].getGrefsys())), null, null);
										if (r1005Object!=null)
											value = r1005Object.getKtext();
									}
								}
								else {
									// ktext von r1005
									if (BasicFunktionBean.isNotEmpty(whereFilter)) {
										where = " AND ";
									}
									else {
										where = "";
									}
									where = whereFilter+where+"schl='"+eQuelleObjectList[j].getGrefsys()+"'";
									value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1005", where, Hibernate.STRING, sess);
								}
								equelle.setQugrefsysktext(value);
								
								// Any source, plant, plant part, substance, process or emission
								// row with geheim J sets isGeheim. Fuel and animal rows are not
								// checked. The flag is never cleared, so one such row anywhere
								// marks the whole record.
								if (BasicFunktionBean.isNotEmpty(eQuelleObjectList[j].getGeheim()) && "J".equals(eQuelleObjectList[j].getGeheim())) {
									isGeheim = true;
								}
								
								if (equelle!=null) {
									eque.addEquelle(equelle);
								}
							}
							// einfügen
							ebetrst.setEque(eque);
						}
					}
				}// eBetrstObject.getIntkey()

				// Plants are processed only for a positive record key, the same guard as for the
				// sources above.
				if (eBetrstObject.getIntkey()!=null && eBetrstObject.getIntkey()>0) {
					eAnlageObjectList = eAnlageBean.loadEintraege(eBetrstObject.getIntkey(), sess);

					// Prüfung auf ausgewählte Anlagen, welche mitgegeben worden sind
					List<EAnlageObject> anlageObjects = new ArrayList<>();
					if (eAnlageObjectList!=null) {
						for (EAnlageObject eAnlageObject: eAnlageObjectList) {
							// Keeps only plants whose key appears in anlagenIntKeys. A null list,
							// an empty list or keys that match no plant leave the selection empty.
							if (anlagenIntKeys != null && anlagenIntKeys.contains(eAnlageObject.getIntkey())) {
								anlageObjects.add(eAnlageObject);
							}
						}
					}

					// The full plant list is replaced only when the selection found something.
					// Example: plants 10, 11 and 12 with keys [11, 99] report only plant 11; with
					// [99] or null all three plants are reported, so unmatched keys never empty
					// the report.
					if (anlageObjects.size()>0) {
						// Anlagen-Intkeys wurden mitgegeben, daher überschreiben
						eAnlageObjectList = anlageObjects.toArray(new EAnlageObject[0]);
					}

					if (eAnlageObjectList!=null && eAnlageObjectList.length>0) {
						for(int j=0;j<eAnlageObjectList.length;j++) {
							eanlage = null;
							// eghstoff must be reset per plant, because setEghstoff further down
							// runs for every plant. Without the reset, a plant without plant-level
							// substance records would carry the previous plant's Eghstoff.
							eghstoff = null;

							if (eAnlageObjectList[j]!=null) {
								eanlage = new Eanlage();
								
								eanlage.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));
								
								// The plant's own fields come first. The children are then built
								// in a fixed order: sources, plant parts with their substances and
								// processes, plant-level substances, plant-level processes. Only
								// after all of these is the plant added to the record.
								eanlage.setAnintkey(BasicFunktionBean.changeLongToString(eAnlageObjectList[j].getIntkey()));
								eanlage.setAnrefkata(eAnlageObjectList[j].getRefkata());
								eanlage.setAnrefkata(eAnlageObjectList[j].getRefkata());
								eanlage.setAnrefkey(BasicFunktionBean.changeLongToString(eAnlageObjectList[j].getRefkey()));
								eanlage.setAnnr(eAnlageObjectList[j].getNr());
								eanlage.setAnname(eAnlageObjectList[j].getName());
								eanlage.setAnnr4bv(eAnlageObjectList[j].getNr4bv());
								eanlage.setAnnrivu(eAnlageObjectList[j].getNrivu());
								eanlage.setAnnrprtr(eAnlageObjectList[j].getNrprtr());
								if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
									eanlage.setAnleistung(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eAnlageObjectList[j].getLeistung())));
								} else {
									eanlage.setAnleistung(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eAnlageObjectList[j].getLeistung(),"###################0.0###########")));
								}
								eanlage.setAnleistein(eAnlageObjectList[j].getLeistein());
								// A non-empty leistbez code is replaced by its r1106 text when one
								// exists, otherwise the raw code is kept. For example, code K with
								// a matching row shows that row's text, and an unmatched K stays
								// K. An empty code is copied as it is, without any lookup.
								if (BasicFunktionBean.isNotEmpty(eAnlageObjectList[j].getLeistbez())) {
									if (Constants.CONFIG_LOADREFERENCEOBJECT) {
										// ktext von r1106
										value = null;
										if (r1106ObjectList!=null) {
											r1106Object = r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(eAnlageObjectList[j].getLeistbez()), null, null);
											if (r1106Object!=null)
												value = r1106Object.getKtext();
										}
									}
									else {
										// ktext von r1106
										if (BasicFunktionBean.isNotEmpty(whereFilter)) {
											where = " AND ";
										}
										else {
											where = "";
										}
										where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnlageObjectList[j].getLeistbez()))+"'";
										value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
									}
									if (BasicFunktionBean.isNotEmpty(value))
										eanlage.setAnleistbez(value);
									else
										eanlage.setAnleistbez(eAnlageObjectList[j].getLeistbez());
								} else {
									eanlage.setAnleistbez(eAnlageObjectList[j].getLeistbez());
								}
								eanlage.setAnepflicht(eAnlageObjectList[j].getEpflicht());
								eanlage.setAnerklart(eAnlageObjectList[j].getErklart());
								eanlage.setAngeheim(eAnlageObjectList[j].getGeheim());
								eanlage.setAnaenddat(BasicFunktionBean.datetoStringformat(eAnlageObjectList[j].getAenddat(), "dd.MM.yyyy HH:mm:ss"));
								eanlage.setAndatenhht(eAnlageObjectList[j].getDatenhht());
								eanlage.setAnejahr(eAnlageObjectList[j].getEjahr());
								if (Constants.CONFIG_LOADREFERENCEOBJECT) {
									// ktext von r1102
									value = null;
									if (r1102ObjectList!=null) {
										// The plant's nrivu resolves through r1102 into the plant
										// node's RefIVU.
										r1102Object = r1102Bean.filterEintraege(r1102ObjectList, BasicFunktionBean.changeStringNull(eAnlageObjectList[j].getNrivu()), null, null);
										if (r1102Object!=null)
											value = r1102Object.getKtext();
									}
								}
								else {
									// ktext von r1102
									if (BasicFunktionBean.isNotEmpty(whereFilter)) {
										where = " AND ";
									}
									else {
										where = "";
									}
									where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnlageObjectList[j].getNrivu()))+"'";
									value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1102", where, Hibernate.STRING, sess);
								}
								eanlage.setRefIVU(value);
								
								if (Constants.CONFIG_LOADREFERENCEOBJECT) {
									// ktext von r1101
									value = null;
									if (r1101ObjectList!=null) {
										// nr4bv resolves through r1101 into Annr4bvktext. The raw
										// code was already stored in Annr4bv.
										r1101Object = r1101Bean.filterEintraege(r1101ObjectList, BasicFunktionBean.changeStringNull(eAnlageObjectList[j].getNr4bv()), null, null);
										if (r1101Object!=null)
											value = r1101Object.getKtext();
									}
								}
								else {
									// ktext von r1101
									if (BasicFunktionBean.isNotEmpty(whereFilter)) {
										where = " AND ";
									}
									else {
										where = "";
									}
									where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnlageObjectList[j].getNr4bv()))+"'";
									value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1101", where, Hibernate.STRING, sess);
								}
								eanlage.setAnnr4bvktext(value);

								if (Constants.CONFIG_LOADREFERENCEOBJECT) {
									// ktext von r1103
									value = null;
									if (r1103ObjectList!=null) {
										// Uses the plant's own nrprtr, not the record-level value
										// found by the search earlier.
										r1103Object = r1103Bean.filterEintraege(r1103ObjectList, BasicFunktionBean.changeStringNull(eAnlageObjectList[j].getNrprtr()), null, null);
										if (r1103Object!=null) {
											value = r1103Object.getKtext();
										}
									}
								}
								else {
									// ktext von r1103
									if (BasicFunktionBean.isNotEmpty(whereFilter)) {
										where = " AND ";
									}
									else {
										where = "";
									}
									where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnlageObjectList[j].getNrprtr()))+"'";
									value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1103", where, Hibernate.STRING, sess);
								}
								eanlage.setAnnrprtrktext(value);
								
								eanlage.setAnhtprtr(eAnlageObjectList[j].getHtprtr());
								if (Constants.CONFIG_LOADREFERENCEOBJECT) {
									// ktext von r3002
									value = null;
									if (r3002ObjectList!=null) {
										// epflicht resolves through r3002 here and erklart through
										// r3003 next, both with the same two-mode lookup as the
										// other codes.
										r3002Object = r3002Bean.filterEintraege(r3002ObjectList, BasicFunktionBean.changeStringNull(eAnlageObjectList[j].getEpflicht()), null, null);
										if (r3002Object!=null)
											value = r3002Object.getKtext();
									}
								}
								else {
									// ktext von r3002
									if (BasicFunktionBean.isNotEmpty(whereFilter)) {
										where = " AND ";
									}
									else {
										where = "";
									}
									where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnlageObjectList[j].getEpflicht()))+"'";
									value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r3002", where, Hibernate.STRING, sess);
								}
								eanlage.setAnepflichtktext(value);

								if (Constants.CONFIG_LOADREFERENCEOBJECT) {
									// ktext von r3003
									value = null;
									if (r3003ObjectList!=null) {
										r3003Object = r3003Bean.filterEintraege(r3003ObjectList, BasicFunktionBean.changeStringNull(eAnlageObjectList[j].getErklart()), null, null);
										if (r3003Object!=null)
											value = r3003Object.getKtext();
									}
								}
								else {
									// ktext von r3003
									if (BasicFunktionBean.isNotEmpty(whereFilter)) {
										where = " AND ";
									}
									else {
										where = "";
									}
									where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnlageObjectList[j].getErklart()))+"'";
									value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r3003", where, Hibernate.STRING, sess);
								}
								eanlage.setAnerklartktext(value);

								eanlage.setAngeheimb(eAnlageObjectList[j].getGeheimb());
								
								if (BasicFunktionBean.isNotEmpty(eAnlageObjectList[j].getGeheim()) && "J".equals(eAnlageObjectList[j].getGeheim())) {
									isGeheim = true;
								}
								
								// equeEanlage is created fresh only when this plant has sources,
								// and setEque runs only in that case. A plant without sources
								// therefore gets no Eque and cannot inherit another plant's
								// wrapper.
								if (eBetrstObject.getIntkey()!=null && eBetrstObject.getIntkey()>0 && eAnlageObjectList[j].getIntkey()!=null && eAnlageObjectList[j].getIntkey()>0)
								{
									// Equelle mit Anlagenbezug
									// egal ob von Anlage oder von Anlagenteil -> Anlagenebene
									eQuelleObjectList = eQuelleBean.loadEintraege(eBetrstObject.getIntkey(), false, eAnlageObjectList[j].getIntkey(), sess);
									
									// Each source row below is copied exactly like the
									// record-level sources, including the BigDecimal flag for the
									// area and the r1005 text for grefsys.
									if (eQuelleObjectList!=null && eQuelleObjectList.length>0) {
										equeEanlage = new Eque();
										
										for(int k=0;k<eQuelleObjectList.length;k++) {
											equelle = null;
											if (eQuelleObjectList[k]!=null) {
												equelle = new Equelle();

												equelle.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));
												
												equelle.setQuintkey(BasicFunktionBean.changeLongToString(eQuelleObjectList[k].getIntkey()));
												equelle.setQurefkata(eQuelleObjectList[k].getRefkata());
												equelle.setQurefkey(BasicFunktionBean.changeLongToString(eQuelleObjectList[k].getRefkey()));
												equelle.setQuquellnr(eQuelleObjectList[k].getQuellnr());
												equelle.setQuquellbez(eQuelleObjectList[k].getQuellbez());
												equelle.setQurechts(BasicFunktionBean.changeIntegerToString(eQuelleObjectList[k].getRechts()));
												equelle.setQuhoch(BasicFunktionBean.changeIntegerToString(eQuelleObjectList[k].getHoch()));
												if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
													equelle.setQuflaeche(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eQuelleObjectList[k].getFlaeche())));
												} else {
													equelle.setQuflaeche(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eQuelleObjectList[k].getFlaeche(),"###################0.0###########")));
												}
												equelle.setQugeomhoeh(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eQuelleObjectList[k].getGeomhoeh(),"###################0.0###########")));
												equelle.setQuaenddat(BasicFunktionBean.datetoStringformat(eQuelleObjectList[k].getAenddat(),"dd.MM.yyyy HH:mm:ss"));
												equelle.setQudatenhht(eQuelleObjectList[k].getDatenhht());
												equelle.setQuejahr(eQuelleObjectList[k].getEjahr());
												equelle.setQugeheim(eQuelleObjectList[k].getGeheim());
												equelle.setQugrefsys(BasicFunktionBean.changeIntegerToString(eQuelleObjectList[k].getGrefsys()));
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													// ktext von r1005
													value = null;
													if (r1005ObjectList!=null) {
														r1005Object = r1005Bean.filterEintraege(r1005ObjectList, BasicFunktionBean.changeStringNull(BasicFunktionBean.changeIntegerToString(eQuelleObjectList[k].getGrefsys())), null, null);
														if (r1005Object!=null)
															value = r1005Object.getKtext();
													}
												}
												else {
													// ktext von r1005
													if (BasicFunktionBean.isNotEmpty(whereFilter)) {
														where = " AND ";
													}
													else {
														where = "";
													}
													where = whereFilter+where+"schl='"+eQuelleObjectList[k].getGrefsys()+"'";
													value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1005", where, Hibernate.STRING, sess);
												}
												equelle.setQugrefsysktext(value);
												
												if (BasicFunktionBean.isNotEmpty(eQuelleObjectList[k].getGeheim()) && "J".equals(eQuelleObjectList[k].getGeheim())) {
													isGeheim = true;
												}
												
												if (equelle!=null) {
													equeEanlage.addEquelle(equelle);
												}
											}
											// einfügen
											eanlage.setEque(equeEanlage);
										}
									}
								}

								// EAn-Objekte laden
								if (eAnlageObjectList[j].getIntkey()!=null && eAnlageObjectList[j].getIntkey()>0) {
									// Plant parts of this plant. Each becomes an Ean node carrying
									// its own substance records and emission processes, and is
									// appended to the plant only after all its children are built.
									eAnObjectList = eAnBean.loadEintraege(eAnlageObjectList[j].getIntkey(), sess);
									
									if (eAnObjectList!=null && eAnObjectList.length>0) {
										for(int k=0;k<eAnObjectList.length;k++) {
											ean = null;

											// eghstoffEan is reset per plant part, because
											// setEghstoff runs for every part. A part without
											// substance rows thus gets null instead of its
											// predecessor's container.
											eghstoffEan = null;

											if (eAnObjectList[k]!=null) {
												ean = new Ean();
												
												ean.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));

												ean.setNeintkey(BasicFunktionBean.changeLongToString(eAnObjectList[k].getIntkey()));
												ean.setNerefkata(eAnObjectList[k].getRefkata());
												ean.setNerefkey(BasicFunktionBean.changeLongToString(eAnObjectList[k].getRefkey()));
												ean.setNenr(eAnObjectList[k].getNr());
												ean.setNename(eAnObjectList[k].getName());
												
												ean.setNenr4bv(eAnObjectList[k].getNr4bv());
												ean.setNenrivu(eAnObjectList[k].getNrivu());
												// Plant-part leistung follows the same BigDecimal
												// flag as the plant's leistung, and its result also
												// passes convertCommaToPoint.
												if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
													ean.setNeleistung(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eAnObjectList[k].getLeistung())));
												} else {
													ean.setNeleistung(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eAnObjectList[k].getLeistung(),"###################0.0###########")));
												}
												ean.setNeleistein(eAnObjectList[k].getLeistein());
												// Same leistbez rule as for plants: the r1106 text
												// if one is found, otherwise the raw code, and no
												// lookup at all for an empty code.
												if (BasicFunktionBean.isNotEmpty(eAnObjectList[k].getLeistbez())) {
													if (Constants.CONFIG_LOADREFERENCEOBJECT) {
														// ktext von r1106
														value = null;
														if (r1106ObjectList!=null) {
															r1106Object = r1106Bean.filterEintraege(r1106ObjectList, BasicFunktionBean.changeStringNull(eAnObjectList[k].getLeistbez()), null, null);
															if (r1106Object!=null)
																value = r1106Object.getKtext();
														}
													}
													else {
														// ktext von r1106
														if (BasicFunktionBean.isNotEmpty(whereFilter)) {
															where = " AND ";
														}
														else {
															where = "";
														}
														where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnObjectList[k].getLeistbez()))+"'";
														value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1106", where, Hibernate.STRING, sess);
													}
													if (BasicFunktionBean.isNotEmpty(value))
														ean.setNeleistbez(value);
													else
														ean.setNeleistbez(eAnObjectList[k].getLeistbez());
												} else {
													ean.setNeleistbez(eAnObjectList[k].getLeistbez());
												}
												ean.setNeaenddat(BasicFunktionBean.datetoStringformat(eAnObjectList[k].getAenddat(), "dd.MM.yyyy HH:mm:ss"));
												ean.setNedatenhht(eAnObjectList[k].getDatenhht());
												ean.setNeejahr(eAnObjectList[k].getEjahr());
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													// ktext von r1101
													value = null;
													if (r1101ObjectList!=null) {
														// The part's own codes resolve separately: r1101
														// into RefBV4, r1102 into RefIVU, r1103 into
														// Nenrprtrktext, r3002 into Neepflichtktext and
														// r3003 into Neerklartktext.
														r1101Object = r1101Bean.filterEintraege(r1101ObjectList, BasicFunktionBean.changeStringNull(eAnObjectList[k].getNr4bv()), null, null);
														if (r1101Object!=null)
															value = r1101Object.getKtext();
													}
												}
												else {
													// ktext von r1101
													if (BasicFunktionBean.isNotEmpty(whereFilter)) {
														where = " AND ";
													}
													else {
														where = "";
													}
													where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnObjectList[k].getNr4bv()))+"'";
													value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1101", where, Hibernate.STRING, sess);
												}
												ean.setRefBV4(value);
												
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													// ktext von r1102
													value = null;
													if (r1102ObjectList!=null) {
														r1102Object = r1102Bean.filterEintraege(r1102ObjectList, BasicFunktionBean.changeStringNull(eAnObjectList[k].getNrivu()), null, null);
														if (r1102Object!=null)
															value = r1102Object.getKtext();
													}
												}
												else {
													// ktext von r1102
													if (BasicFunktionBean.isNotEmpty(whereFilter)) {
														where = " AND ";
													}
													else {
														where = "";
													}
													where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnObjectList[k].getNrivu()))+"'";
													value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1102", where, Hibernate.STRING, sess);
												}
												ean.setRefIVU(value);
												
												ean.setNenrprtr(eAnObjectList[k].getNrprtr());
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													// ktext von r1103
													value = null;
													if (r1103ObjectList!=null) {
														r1103Object = r1103Bean.filterEintraege(r1103ObjectList, BasicFunktionBean.changeStringNull(eAnObjectList[k].getNrprtr()), null, null);
														if (r1103Object!=null)
															value = r1103Object.getKtext();
													}
												}
												else {
													// ktext von r1103
													if (BasicFunktionBean.isNotEmpty(whereFilter)) {
														where = " AND ";
													}
													else {
														where = "";
													}
													where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnObjectList[k].getNrprtr()))+"'";
													value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1103", where, Hibernate.STRING, sess);
												}
												ean.setNenrprtrktext(value);
												
												ean.setNehtprtr(eAnObjectList[k].getHtprtr());
												ean.setNeepflicht(eAnObjectList[k].getEpflicht());
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													// ktext von r3002
													value = null;
													if (r3002ObjectList!=null) {
														r3002Object = r3002Bean.filterEintraege(r3002ObjectList, BasicFunktionBean.changeStringNull(eAnObjectList[k].getEpflicht()), null, null);
														if (r3002Object!=null)
															value = r3002Object.getKtext();
													}
												}
												else {
													// ktext von r3002
													if (BasicFunktionBean.isNotEmpty(whereFilter)) {
														where = " AND ";
													}
													else {
														where = "";
													}
													where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnObjectList[k].getEpflicht()))+"'";
													value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r3002", where, Hibernate.STRING, sess);
												}
												ean.setNeepflichtktext(value);
												ean.setNeerklart(eAnObjectList[k].getErklart());
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													// ktext von r3003
													value = null;
													if (r3003ObjectList!=null) {
														r3003Object = r3003Bean.filterEintraege(r3003ObjectList, BasicFunktionBean.changeStringNull(eAnObjectList[k].getErklart()), null, null);
														if (r3003Object!=null)
															value = r3003Object.getKtext();
													}
												}
												else {
													// ktext von r3003
													if (BasicFunktionBean.isNotEmpty(whereFilter)) {
														where = " AND ";
													}
													else {
														where = "";
													}
													where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eAnObjectList[k].getErklart()))+"'";
													value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r3003", where, Hibernate.STRING, sess);
												}
												ean.setNeerklartktext(value);
												
												ean.setNegeheim(eAnObjectList[k].getGeheim());
												ean.setNegeheimb(eAnObjectList[k].getGeheimb());
												
												if (BasicFunktionBean.isNotEmpty(eAnObjectList[k].getGeheim()) && "J".equals(eAnObjectList[k].getGeheim())) {
													isGeheim = true;
												}
												
												// EGhs-Objekte laden mit Refan
												if (eAnlageObjectList[j].getIntkey()!=null && eAnlageObjectList[j].getIntkey()>0 && eAnObjectList[k].getIntkey()!=null && eAnObjectList[k].getIntkey()>0)
												{
													// EGhs
													// egal ob von Anlage oder von Anlagenteil -> Anlagenebene
													eGhsObjectList = eGhsBean.loadEintraege(eAnlageObjectList[j].getIntkey(), false, eAnObjectList[k].getIntkey(), sess);
													
													// Substance records of this part are loaded with the
													// plant key and the part key. Their Eghstoff wrapper
													// is created only when rows come back.
													if (eGhsObjectList!=null && eGhsObjectList.length>0) {
														eghstoffEan = new Eghstoff();
														
														for(int l=0;l<eGhsObjectList.length;l++) {
															eghs = null;
															if (eGhsObjectList[l]!=null) {
																eghs = new Eghs();
																
																eghs.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));
																
																eghs.setGsintkey(BasicFunktionBean.changeLongToString(eGhsObjectList[l].getIntkey()));
																eghs.setGsrefkata(eGhsObjectList[l].getRefkata());
																eghs.setGsrefkey(BasicFunktionBean.changeLongToString(eGhsObjectList[l].getRefkey()));
																// Gsrefkeyan comes from the row's refan, while
																// Gsrefkeybe is the record key. Each substance node
																// thus names both its plant part and its record.
																eghs.setGsrefkeyan(BasicFunktionBean.changeLongToString(eGhsObjectList[l].getRefan()));
																eghs.setGsrefkeybe(BasicFunktionBean.changeLongToString(eBetrstObject.getIntkey()));
																eghs.setGsstoffnr(eGhsObjectList[l].getStoffnr());
																eghs.setGsstoffbez(eGhsObjectList[l].getStoffbez());
																eghs.setGsverwend(eGhsObjectList[l].getVerwend());
																eghs.setGsheizwert(BasicFunktionBean.changeIntegerToString(eGhsObjectList[l].getHeizwert()));
																if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																	eghs.setGseinsatz(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eGhsObjectList[l].getEinsatz())));
																} else {
																	// einsatz follows the BigDecimal flag like the other
																	// large quantities, while heizwert is an Integer
																	// copied as plain text.
																	eghs.setGseinsatz(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eGhsObjectList[l].getEinsatz(),"###################0.0###########")));
																}
																eghs.setGsverwend(eGhsObjectList[l].getVerwend());
																eghs.setGsaenddat(BasicFunktionBean.datetoStringformat(eGhsObjectList[l].getAenddat(), "dd.MM.yyyy HH:mm:ss"));
																eghs.setGsdatenhht(eGhsObjectList[l].getDatenhht());
																eghs.setGsejahr(eGhsObjectList[l].getEjahr());
																
																if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																	// ktext von r3004
																	value = null;
																	if (r3004ObjectList!=null) {
																		// The verwend code resolves through r3004 into
																		// Gsverwendktext.
																		r3004Object = r3004Bean.filterEintraege(r3004ObjectList, BasicFunktionBean.changeStringNull(eGhsObjectList[l].getVerwend()), null, null);
																		if (r3004Object!=null)
																			value = r3004Object.getKtext();
																	}
																}
																else {
																	// ktext von r3004
																	if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																		where = " AND ";
																	}
																	else {
																		where = "";
																	}
																	where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eGhsObjectList[l].getVerwend()))+"'";
																	value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r3004", where, Hibernate.STRING, sess);
																}
																
																eghs.setGsverwendktext(value);
																
																eghs.setGsgeheim(eGhsObjectList[l].getGeheim());
																
																if (BasicFunktionBean.isNotEmpty(eGhsObjectList[l].getGeheim()) && "J".equals(eGhsObjectList[l].getGeheim())) {
																	isGeheim = true;
																}
																
																// EGhs-Kind
																// EBrennstoff
																if (eGhsObjectList[l].getIntkey()!=null && eGhsObjectList[l].getIntkey()>0) {
																	// Fuel rows hang under each substance record by its
																	// key. They are added directly to the Eghs node
																	// without a wrapper, and none of their fields feeds
																	// isGeheim.
																	eBrennObjectList = eBrennBean.loadEintraege(eGhsObjectList[l].getIntkey(), sess);
																	
																	if (eBrennObjectList!=null && eBrennObjectList.length>0) {
																		for(
																				int m=0;m<eBrennObjectList.length;
																				m++
																		) {
																			ebrenn = null;

																			if (eBrennObjectList[m]!=null) {
																				ebrenn = new Ebrenn();

																				ebrenn.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));
																				
																				ebrenn.setSbintkey(BasicFunktionBean.changeLongToString(eBrennObjectList[m].getIntkey()));
																				ebrenn.setSbrefkata(eBrennObjectList[m].getRefkata());
																				ebrenn.setSbrefkey(BasicFunktionBean.changeLongToString(eBrennObjectList[m].getRefkey()));
																				ebrenn.setSbstoffnr(eBrennObjectList[m].getStoffnr());
																				ebrenn.setSbphase(eBrennObjectList[m].getPhase());
																				// All fuel quantities use the pattern, whatever
																				// CONFIG_BIGDECIMAL_EXPONENT says. gj is a Long and
																				// is stored as plain text through
																				// changeLongToString.
																				ebrenn.setSbmenge(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[m].getMenge(),"###################0.0###########")));
																				ebrenn.setSbheizwert(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[m].getHeizwert(),"###################0.0###########")));
																				ebrenn.setSbdichte(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[m].getDichte(),"###################0.0###########")));
																				ebrenn.setSbgj(BasicFunktionBean.changeLongToString(eBrennObjectList[m].getGj()));
																				ebrenn.setSbsgehalt(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[m].getSgehalt(),"###################0.0###########")));
																				ebrenn.setSbkgehalt(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[m].getKgehalt(),"###################0.0###########")));
																				ebrenn.setSbaenddat(BasicFunktionBean.datetoStringformat(eBrennObjectList[m].getAenddat(),"dd.MM.yyyy HH:mm:ss"));
																				ebrenn.setSbdatenhht(eBrennObjectList[m].getDatenhht());
																				ebrenn.setSbejahr(eBrennObjectList[m].getEjahr());
																				ebrenn.setSbgj(BasicFunktionBean.changeLongToString(eBrennObjectList[m].getGj()));
																				
																				if (ebrenn!=null) {
																					eghs.addEbrenn(ebrenn);
																				}
																			}
																		}
																	}
																}

																if (eGhsObjectList[l].getIntkey()!=null && eGhsObjectList[l].getIntkey()>0) {
																	// Animal rows are loaded per substance key in the
																	// same way as fuel rows and are also added directly
																	// to the Eghs node.
																	eTierObjectList = eTierBean.loadEintraege(eGhsObjectList[l].getIntkey(), sess);
																	
																	if (eTierObjectList!=null && eTierObjectList.length>0) {
																		for(
																				int m=0;m<eTierObjectList.length;
																				m++
																		) {
																			etier = null;

																			if (eTierObjectList[m]!=null) {
																				etier = new Etier();

																				etier.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));
																				
																				etier.setStintkey(BasicFunktionBean.changeLongToString(eTierObjectList[m].getIntkey()));
																				etier.setStrefkata(eTierObjectList[m].getRefkata());
																				etier.setStrefkey(BasicFunktionBean.changeLongToString(eTierObjectList[m].getRefkey()));
																				etier.setStstoffnr(eTierObjectList[m].getStoffnr());
																				etier.setSttierzahl(BasicFunktionBean.changeIntegerToString(eTierObjectList[m].getTierzahl()));
																				// von and bis are dates formatted with the shared
																				// day-first pattern including time, and masse uses
																				// the fixed decimal pattern.
																				etier.setStvon(BasicFunktionBean.datetoStringformat(eTierObjectList[m].getVon(),"dd.MM.yyyy HH:mm:ss"));
																				etier.setStbis(BasicFunktionBean.datetoStringformat(eTierObjectList[m].getBis(),"dd.MM.yyyy HH:mm:ss"));
																				etier.setStmasse(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eTierObjectList[m].getMasse(),"###################0.0###########")));
																				etier.setStaenddat(BasicFunktionBean.datetoStringformat(eTierObjectList[m].getAenddat(),"dd.MM.yyyy HH:mm:ss"));
																				etier.setStdatenhht(eTierObjectList[m].getDatenhht());
																				etier.setStejahr(eTierObjectList[m].getEjahr());
																				
																				if (etier!=null) {
																					eghs.addEtier(etier);
																				}
																			}
																		}
																	}
																}
																
																// an eghstoffEan anhängen
																if (eghs!=null) {
																	// eghstoffEan is non-null here, because it was
																	// created before the loop over a non-empty list.
																	eghstoffEan.addEghs(eghs);
																}
															}
														}
													}
												}

												// A null container leaves the part without an
												// Eghstoff element. That is why the reset at the
												// start of the part loop matters.
												ean.setEghstoff(eghstoffEan);

												if (eAnlageObjectList[j].getIntkey()!=null && eAnlageObjectList[j].getIntkey()>0 && eAnObjectList[k].getIntkey()!=null && eAnObjectList[k].getIntkey()>0)
												{
													// EEv
													// egal ob von Anlage oder von Anlagenteil -> Anlagenebene
													eEvObjectList = eEvBean.loadEintraege(eAnlageObjectList[j].getIntkey(), false, eAnObjectList[k].getIntkey(), sess);
													
													// Emission processes of this part, loaded with the
													// plant and part keys. Each becomes an Eebv added
													// directly to the Ean.
													if (eEvObjectList!=null && eEvObjectList.length>0) {
														for(int l=0;l<eEvObjectList.length;l++) {
															eev = null;
															// eemissionEan is cleared per process. setEemission
															// runs only when emission rows exist, so a process
															// without rows gets no container.
															eemissionEan = null;

															if (eEvObjectList[l]!=null) {
																eev = new Eebv();
																
																eev.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));
																
																eev.setBvintkey(BasicFunktionBean.changeLongToString(eEvObjectList[l].getIntkey()));
																eev.setBvrefkata(eEvObjectList[l].getRefkata());
																eev.setBvrefkey(BasicFunktionBean.changeLongToString(eEvObjectList[l].getRefkey()));
																// Platzhalter, der Anlagenbezug wird hier nicht ermittelt
																eev.setBvrefkeyan("!!ERROR!! 41");
																// Bvrefkeybe holds the record key, the same value
																// written into the substance nodes.
																eev.setBvrefkeybe(BasicFunktionBean.changeLongToString(eBetrstObject.getIntkey()));
																// When the process references a substance, its
																// stoffbez is read from e_ghs restricted to this
																// plant's rows. The result passes changeStringEmpty
																// and then changeStringNull before it is stored in
																// Bvrefghs.
																if (eEvObjectList[l].getRefghs()!=null) {
																	where = "intkey="+eEvObjectList[l].getRefghs()+" AND refkey="+eAnlageObjectList[j].getIntkey();
																	value = BasicFunktionBean.changeStringEmpty((String) SQLBasicFunktionBean.findDBValue("stoffbez", "e_ghs", where, Hibernate.STRING, sess));
																	eev.setBvrefghs(BasicFunktionBean.changeStringNull(value));
																}
																
																eev.setBvistgen(eEvObjectList[l].getIstgen());
																eev.setBvebvnr(eEvObjectList[l].getEbvnr());
																eev.setBvebvart(eEvObjectList[l].getEbvart());
																eev.setBvstoffnr(eEvObjectList[l].getStoffnr());
																eev.setBvtmenge(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getTmenge(),"###################0.0###########")));
																eev.setBvzustand(eEvObjectList[l].getZustand());
																eev.setBvebvbez(eEvObjectList[l].getEbvbez());
																eev.setBvnrbeart(eEvObjectList[l].getNrbeart());
																eev.setBvnrbetyp(eEvObjectList[l].getNrbetyp());
																if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																	eev.setBvabgasvol(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEvObjectList[l].getAbgasvol())));
																} else {
																	eev.setBvabgasvol(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getAbgasvol(),"###################0.0###########")));
																}
																// feuchte and temp are Short values stored through
																// changeShortToString, and the two agrnr fields and
																// agrz are copied as raw codes.
																eev.setBvfeuchte(BasicFunktionBean.changeShortToString(eEvObjectList[l].getFeuchte()));
																eev.setBvtemp(BasicFunktionBean.changeShortToString(eEvObjectList[l].getTemp()));
																eev.setBvagrnr1(eEvObjectList[l].getAgrnr1());
																eev.setBvagrnr2(eEvObjectList[l].getAgrnr2());
																eev.setBvagrnr3(eEvObjectList[l].getAgrnr3());
																eev.setBvagrz(eEvObjectList[l].getAgrz());
																eev.setBvgdauer(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getGdauer(),"###################0.0###########")));
																eev.setBvaenddat(BasicFunktionBean.datetoStringformat(eEvObjectList[l].getAenddat(),"dd.MM.yyyy HH:mm:ss"));
																eev.setBvdatenhht(eEvObjectList[l].getDatenhht());
																eev.setBvejahr(eEvObjectList[l].getEjahr());

																if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																	// ktext von r3007
																	value = null;
																	if (r3007ObjectList!=null) {
																		// ebvart resolves through r3007 into Bvebvartktext.
																		r3007Object = r3007Bean.filterEintraege(r3007ObjectList, BasicFunktionBean.changeStringNull(eEvObjectList[l].getEbvart()), null, null);
																		if (r3007Object!=null)
																			value = r3007Object.getKtext();
																	}
																}
																else {
																	// ktext von r3007
																	if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																		where = " AND ";
																	}
																	else {
																		where = "";
																	}
																	where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEvObjectList[l].getEbvart()))+"'";
																	value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r3007", where, Hibernate.STRING, sess);
																}
																eev.setBvebvartktext(value);

																eev.setBvagrz(eEvObjectList[l].getAgrz());
																if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																	// ktext von r3009
																	value = null;
																	if (r3009ObjectList!=null) {
																		// agrz resolves through r3009 into Bvagrzktext.
																		r3009Object = r3009Bean.filterEintraege(r3009ObjectList, BasicFunktionBean.changeStringNull(eEvObjectList[l].getAgrz()), null, null);
																		if (r3009Object!=null)
																			value = r3009Object.getKtext();
																	}
																}
																else {
																	// ktext von r3009
																	if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																		where = " AND ";
																	}
																	else {
																		where = "";
																	}
																	where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEvObjectList[l].getAgrz()))+"'";
																	value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r3009", where, Hibernate.STRING, sess);
																}
																eev.setBvagrzktext(value);
																
																if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																	// ktext von r3008
																	value = null;
																	if (r3008ObjectList!=null) {
																		// The three agrnr codes all resolve against the same
																		// r3008 table, one lookup each, into the three
																		// matching ktext fields.
																		r3008Object = r3008Bean.filterEintraege(r3008ObjectList, BasicFunktionBean.changeStringNull(eEvObjectList[l].getAgrnr1()), null, null);
																		if (r3008Object!=null)
																			value = r3008Object.getKtext();
																	}
																}
																else {
																	// ktext von r3008
																	if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																		where = " AND ";
																	}
																	else {
																		where = "";
																	}
																	where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEvObjectList[l].getAgrnr1()))+"'";
																	value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r3008", where, Hibernate.STRING, sess);
																}
																eev.setBvagrnr1ktext(value);
																
																if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																	// ktext von r3008
																	value = null;
																	if (r3008ObjectList!=null) {
																		r3008Object = r3008Bean.filterEintraege(r3008ObjectList, BasicFunktionBean.changeStringNull(eEvObjectList[l].getAgrnr2()), null, null);
																		if (r3008Object!=null)
																			value = r3008Object.getKtext();
																	}
																}
																else {
																	// ktext von r3008
																	if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																		where = " AND ";
																	}
																	else {
																		where = "";
																	}
																	where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEvObjectList[l].getAgrnr2()))+"'";
																	value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r3008", where, Hibernate.STRING, sess);
																}
																eev.setBvagrnr2ktext(value);
																
																if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																	// ktext von r3008
																	value = null;
																	if (r3008ObjectList!=null) {
																		r3008Object = r3008Bean.filterEintraege(r3008ObjectList, BasicFunktionBean.changeStringNull(eEvObjectList[l].getAgrnr3()), null, null);
																		if (r3008Object!=null)
																			value = r3008Object.getKtext();
																	}
																}
																else {
																	// ktext von r3008
																	if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																		where = " AND ";
																	}
																	else {
																		where = "";
																	}
																	where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEvObjectList[l].getAgrnr3()))+"'";
																	value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r3008", where, Hibernate.STRING, sess);
																}
																eev.setBvagrnr3ktext(value);

																if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																	// ktext von r3012
																	value = null;
																	if (r3012ObjectList!=null) {
																		// zustand resolves through r3012. nrbeart then
																		// resolves through r1315 into Bvnrbeartktext.
																		r3012Object = r3012Bean.filterEintraege(r3012ObjectList, BasicFunktionBean.changeStringNull(eEvObjectList[l].getZustand()), null, null);
																		if (r3012Object!=null)
																			value = r3012Object.getKtext();
																	}
																}
																else {
																	// ktext von r3012
																	if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																		where = " AND ";
																	}
																	else {
																		where = "";
																	}
																	where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEvObjectList[l].getZustand()))+"'";
																	value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r3012", where, Hibernate.STRING, sess);
																}
																eev.setBvzustandktext(value);

																if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																	// ktext von r1315
																	value = null;
																	if (r1315ObjectList!=null) {
																		r1315Object = r1315Bean.filterEintraege(r1315ObjectList, BasicFunktionBean.changeStringNull(eEvObjectList[l].getNrbeart()), null, null);
																		if (r1315Object!=null)
																			value = r1315Object.getKtext();
																	}
																}
																else {
																	// ktext von r1315
																	if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																		where = " AND ";
																	}
																	else {
																		where = "";
																	}
																	where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEvObjectList[l].getNrbeart()))+"'";
																	value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1315", where, Hibernate.STRING, sess);
																}
																eev.setBvnrbeartktext(value);

																if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																	// ktext von r1316
																	value = null;
																	if (r1316ObjectList!=null) {
																		// The r1316 text depends on two codes: nrbetyp is
																		// the primary key and nrbeart the second. The same
																		// type code can therefore yield different texts
																		// under different nrbeart values.
																		r1316Object = r1316Bean.filterEintraege(r1316ObjectList, BasicFunktionBean.changeStringNull(eEvObjectList[l].getNrbetyp()), null, null, BasicFunktionBean.changeStringNull(eEvObjectList[l].getNrbeart()));
																		if (r1316Object!=null)
																			value = r1316Object.getKtext();
																	}
																}
																else {
																	// ktext von r1316
																	if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																		where = " AND ";
																	}
																	else {
																		where = "";
																	}
																	where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEvObjectList[l].getNrbetyp()))+"' AND refkey='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEvObjectList[l].getNrbeart()))+"'";
																	// In SQL mode both codes are masked and quoted
																	// behind the whereFilter prefix. For codes T and A
																	// the clause ends in schl='T' AND refkey='A'.
																	value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1316", where, Hibernate.STRING, sess);
																}
																eev.setBvnrbetypktext(value);

																// hole stoffnr von e_ghs
																where = "intkey="+eEvObjectList[l].getRefghs();
																// stoffnr and stoffbez of the referenced substance
																// are read by its key alone, without the plant
																// condition used for Bvrefghs above. Each column
																// needs a query of its own.
																value = (String) SQLBasicFunktionBean.findDBValue("stoffnr", "e_ghs", where, Hibernate.STRING, sess);
																eev.setBveghsstoffnr(value);
																
																// hole stoffbez von e_ghs
																where = "intkey="+eEvObjectList[l].getRefghs();
																value = (String) SQLBasicFunktionBean.findDBValue("stoffbez", "e_ghs", where, Hibernate.STRING, sess);
																eev.setBveghsstoffbez(value);
																
																eev.setBvsgehalt(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getSgehalt(),"###################0.0###########")));
																eev.setBvkgehalt(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[l].getKgehalt(),"###################0.0###########")));
																eev.setBvgeheim(eEvObjectList[l].getGeheim());
																eev.setBvgeheimb(eEvObjectList[l].getGeheimb());

																// hole quellnr von e_quelle
																where = "intkey="+eEvObjectList[l].getRefque();
																// Source number and name are read from e_quelle by
																// the process's refque key, one query per column,
																// and stored next to the process.
																value = (String) SQLBasicFunktionBean.findDBValue("quellnr", "e_quelle", where, Hibernate.STRING, sess);
																eev.setBvequellequellnr(value);
																
																// hole quellbez von e_quelle
																where = "intkey="+eEvObjectList[l].getRefque();
																value = (String) SQLBasicFunktionBean.findDBValue("quellbez", "e_quelle", where, Hibernate.STRING, sess);
																eev.setBvequellequellbez(value);
																
																if (BasicFunktionBean.isNotEmpty(eEvObjectList[l].getGeheim()) && "J".equals(eEvObjectList[l].getGeheim())) {
																	isGeheim = true;
																}
																
																// Speziell Emission
																// EEmission-Objects laden
																if (eEvObjectList[l].getIntkey()!=null && eEvObjectList[l].getIntkey()>0) {
																	// Emission rows per process key. The Eemission
																	// wrapper is created only for a non-empty list and
																	// is attached to the process after the loop.
																	eEmisObjectList = eEmisBean.loadEintraege(eEvObjectList[l].getIntkey(), sess);
																	
																	if (eEmisObjectList!=null && eEmisObjectList.length>0) {
																		eemissionEan = new Eemission();

																		for(
																				int m=0;m<eEmisObjectList.length;
																				m++
																		) {
																			eemis = null;
																			if (eEmisObjectList[m]!=null) {
																				eemis = new Eemis();

																				eemis.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));

																				eemis.setEmintkey(BasicFunktionBean.changeLongToString(eEmisObjectList[m].getIntkey()));
																				eemis.setEmrefkata(eEmisObjectList[m].getRefkata());
																				eemis.setEmrefkey(BasicFunktionBean.changeLongToString(eEmisObjectList[m].getRefkey()));
																				eemis.setEmstoffnr(eEmisObjectList[m].getStoffnr());
																				eemis.setEmzustand(eEmisObjectList[m].getZustand());
																				eemis.setEmaggrnr(eEmisObjectList[m].getAggrnr());
																				// Under the BigDecimal flag these four values switch
																				// converter together. efaktor follows the same flag
																				// separately below, while the pm shares and abgrad
																				// always use the fixed pattern.
																				if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																					eemis.setEmkonz(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getKonz())));
																					eemis.setEmmstrom(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getMstrom())));
																					eemis.setEmgesamt(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getGesamt())));
																					eemis.setEmbiofracht(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getBiofracht())));
																				} else {
																					eemis.setEmkonz(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getKonz(),"###################0.0###########")));
																					eemis.setEmmstrom(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getMstrom(),"###################0.0###########")));
																					eemis.setEmgesamt(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getGesamt(),"###################0.0###########")));
																					eemis.setEmbiofracht(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getBiofracht(),"###################0.0###########")));
																				}
																				eemis.setEmermartkm(eEmisObjectList[m].getErmartkm());
																				// The three pm share values are numbers formatted
																				// with the fixed pattern. The matching ea fields are
																				// copied as raw codes.
																				eemis.setEmpm01ant(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getPm01ant(),"###################0.0###########")));
																				eemis.setEmpm25ant(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getPm25ant(),"###################0.0###########")));
																				eemis.setEmpm10ant(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getPm10ant(),"###################0.0###########")));
																				eemis.setEmpm01ea(eEmisObjectList[m].getPm01ea());
																				eemis.setEmpm25ea(eEmisObjectList[m].getPm25ea());
																				eemis.setEmpm10ea(eEmisObjectList[m].getPm10ea());
																				eemis.setEmabgrad(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getAbgrad(),"###################0.0###########")));
																				if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																					eemis.setEmefaktor(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[m].getEfaktor())));
																				} else {
																					eemis.setEmefaktor(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[m].getEfaktor(),"###################0.0###########")));
																				}
																				eemis.setEmaenddat(BasicFunktionBean.datetoStringformat(eEmisObjectList[m].getAenddat(), "dd.MM.yyyy HH:mm:ss"));
																				eemis.setEmdatenhht(eEmisObjectList[m].getDatenhht());
																				eemis.setEmejahr(eEmisObjectList[m].getEjahr());
																				if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																					// ktext von r3001
																					value = null;
																					if (r3001ObjectList!=null) {
																						// stoffnr resolves through r3001 into RefStoffe.
																						r3001Object = r3001Bean.filterEintraege(r3001ObjectList, BasicFunktionBean.changeStringNull(eEmisObjectList[m].getStoffnr()), null, null);
																						if (r3001Object!=null)
																							value = r3001Object.getKtext();
																					}
																				}
																				else {
																					// ktext von r3001
																					if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																						where = " AND ";
																					}
																					else {
																						where = "";
																					}
																					where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEmisObjectList[m].getStoffnr()))+"'";
																					value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r3001", where, Hibernate.STRING, sess);
																				}
																				
																				eemis.setRefStoffe(value);
																				
																				if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																					// ktext von r3010
																					value = null;
																					if (r3010ObjectList!=null) {
																						// aggrnr resolves through r3010, and ermartkm next
																						// through r1201, into their ktext fields.
																						r3010Object = r3010Bean.filterEintraege(r3010ObjectList, BasicFunktionBean.changeStringNull(eEmisObjectList[m].getAggrnr()), null, null);
																						if (r3010Object!=null)
																							value = r3010Object.getKtext();
																					}
																				}
																				else {
																					// ktext von r3010
																					if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																						where = " AND ";
																					}
																					else {
																						where = "";
																					}
																					where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEmisObjectList[m].getAggrnr()))+"'";
																					value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r3010", where, Hibernate.STRING, sess);
																				}
																				
																				eemis.setEmaggrnrktext(value);
																				
																				if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																					// ktext von r1201
																					value = null;
																					if (r1201ObjectList!=null) {
																						r1201Object = r1201Bean.filterEintraege(r1201ObjectList, BasicFunktionBean.changeStringNull(eEmisObjectList[m].getErmartkm()), null, null);
																						if (r1201Object!=null)
																							value = r1201Object.getKtext();
																					}
																				}
																				else {
																					// ktext von r1201
																					if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																						where = " AND ";
																					}
																					else {
																						where = "";
																					}
																					where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEmisObjectList[m].getErmartkm()))+"'";
																					value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1201", where, Hibernate.STRING, sess);
																				}
																				
																				eemis.setEmermartkmktext(value);
																				
																				if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																					// ktext von r3011
																					value = null;
																					if (r3011ObjectList!=null) {
																						// pm10ea and pm25ea both resolve against r3011.
																						// pm01ea is copied as a code without a text lookup.
																						r3011Object = r3011Bean.filterEintraege(r3011ObjectList, BasicFunktionBean.changeStringNull(eEmisObjectList[m].getPm10ea()), null, null);
																						if (r3011Object!=null)
																							value = r3011Object.getKtext();
																					}
																				}
																				else {
																					// ktext von r3011
																					if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																						where = " AND ";
																					}
																					else {
																						where = "";
																					}
																					where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEmisObjectList[m].getPm10ea()))+"'";
																					value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r3011", where, Hibernate.STRING, sess);
																				}
																				
																				eemis.setEmpm10eaktext(value);
																				if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																					// ktext von r3011
																					value = null;
																					if (r3011ObjectList!=null) {
																						r3011Object = r3011Bean.filterEintraege(r3011ObjectList, BasicFunktionBean.changeStringNull(eEmisObjectList[m].getPm25ea()), null, null);
																						if (r3011Object!=null)
																							value = r3011Object.getKtext();
																					}
																				}
																				else {
																					// ktext von r3011
																					if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																						where = " AND ";
																					}
																					else {
																						where = "";
																					}
																					where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEmisObjectList[m].getPm25ea()))+"'";
																					value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r3011", where, Hibernate.STRING, sess);
																				}
																				
																				eemis.setEmpm25eaktext(value);

																				if (BasicFunktionBean.isNotEmpty(eEmisObjectList[m].getGeheim()) && "J".equals(eEmisObjectList[m].getGeheim())) {
																					isGeheim = true;
																				}
																				
																				if (eemis!=null) {
																					// Each emission row added sets the sum flag to J on
																					// the record, the plant and the plant part. Nothing
																					// in this method sets the flags to another value, so
																					// a node without emission rows keeps whatever its
																					// class holds by default.
																					eemissionEan.addEemis(eemis);
																					
																					//setze Summe-Emis Flag
																					ebetrst.setBtsumeemis("J");
																					eanlage.setAnsumeemis("J");
																					ean.setNesumeemis("J");
																				}
																			}
																		}
																		// Reached only for a non-empty emission list, so
																		// eemissionEan is always the container built for
																		// this process.
																		eev.setEemission(eemissionEan);
																	}
																}

																if (eev!=null) {
																	// The process is added to the plant part whether or
																	// not it had emission rows.
																	ean.addEebv(eev);
																}
															}
														}
													}
												}
												
												// hier ean anhängen
												if (ean!=null) {
													// ean is non-null for every non-null input row, so
													// each part is attached after all its children are
													// complete.
													eanlage.addEan(ean);
												}
											}
										}
									}
								}
								
								// Plant-level substance records are read with a null part key and
								// collected in eghstoff, which was reset for this plant at the top
								// of the loop.
								if (eAnlageObjectList[j].getIntkey()!=null && eAnlageObjectList[j].getIntkey()>0) {
									// EGhs von Anlage ohne Anlagenbezug
									eGhsObjectList = eGhsBean.loadEintraege(eAnlageObjectList[j].getIntkey(), false, null, sess);
									
									if (eGhsObjectList!=null && eGhsObjectList.length>0) {
										eghstoff = new Eghstoff();
										
										for(int k=0;k<eGhsObjectList.length;k++) {
											eghs = null;
											if (eGhsObjectList[k]!=null) {
												eghs = new Eghs();
												
												eghs.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));
												
												eghs.setGsintkey(BasicFunktionBean.changeLongToString(eGhsObjectList[k].getIntkey()));
												eghs.setGsrefkata(eGhsObjectList[k].getRefkata());
												eghs.setGsrefkey(BasicFunktionBean.changeLongToString(eGhsObjectList[k].getRefkey()));
												// As in the part branch, Gsrefkeyan copies refan,
												// which rows read with a null part key can leave
												// empty, and Gsrefkeybe is the record key.
												eghs.setGsrefkeyan(BasicFunktionBean.changeLongToString(eGhsObjectList[k].getRefan()));
												eghs.setGsrefkeybe(BasicFunktionBean.changeLongToString(eBetrstObject.getIntkey()));
												eghs.setGsstoffnr(eGhsObjectList[k].getStoffnr());
												eghs.setGsstoffbez(eGhsObjectList[k].getStoffbez());
												eghs.setGsverwend(eGhsObjectList[k].getVerwend());
												eghs.setGsheizwert(BasicFunktionBean.changeIntegerToString(eGhsObjectList[k].getHeizwert()));
												if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
													eghs.setGseinsatz(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eGhsObjectList[k].getEinsatz())));
												} else {
													eghs.setGseinsatz(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eGhsObjectList[k].getEinsatz(),"###################0.0###########")));
												}
												eghs.setGsverwend(eGhsObjectList[k].getVerwend());
												eghs.setGsaenddat(BasicFunktionBean.datetoStringformat(eGhsObjectList[k].getAenddat(), "dd.MM.yyyy HH:mm:ss"));
												eghs.setGsdatenhht(eGhsObjectList[k].getDatenhht());
												eghs.setGsejahr(eGhsObjectList[k].getEjahr());
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													// ktext von r3004
													value = null;
													if (r3004ObjectList!=null) {
														r3004Object = r3004Bean.filterEintraege(r3004ObjectList, BasicFunktionBean.changeStringNull(eGhsObjectList[k].getVerwend()), null, null);
														if (r3004Object!=null)
															value = r3004Object.getKtext();
													}
												}
												else {
													// ktext von r3004
													if (BasicFunktionBean.isNotEmpty(whereFilter)) {
														where = " AND ";
													}
													else {
														where = "";
													}
													where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eGhsObjectList[k].getVerwend()))+"'";
													value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r3004", where, Hibernate.STRING, sess);
												}
												eghs.setGsverwendktext(value);
												
												eghs.setGsgeheim(eGhsObjectList[k].getGeheim());
												
												if (BasicFunktionBean.isNotEmpty(eGhsObjectList[k].getGeheim()) && "J".equals(eGhsObjectList[k].getGeheim())) {
													isGeheim = true;
												}
												
												if (eGhsObjectList[k].getIntkey()!=null && eGhsObjectList[k].getIntkey()>0) {
													// Fuel and animal children are built exactly as for
													// plant-part substances, with l as the loop index
													// instead of m.
													eBrennObjectList = eBrennBean.loadEintraege(eGhsObjectList[k].getIntkey(), sess);
													
													if (eBrennObjectList!=null && eBrennObjectList.length>0) {
														for(
																int l=0;l<eBrennObjectList.length;
																l++
														) {
															ebrenn = null;

															if (eBrennObjectList[l]!=null) {
																ebrenn = new Ebrenn();

																ebrenn.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));
																
																ebrenn.setSbintkey(BasicFunktionBean.changeLongToString(eBrennObjectList[l].getIntkey()));
																ebrenn.setSbrefkata(eBrennObjectList[l].getRefkata());
																ebrenn.setSbrefkey(BasicFunktionBean.changeLongToString(eBrennObjectList[l].getRefkey()));
																ebrenn.setSbstoffnr(eBrennObjectList[l].getStoffnr());
																ebrenn.setSbphase(eBrennObjectList[l].getPhase());
																ebrenn.setSbmenge(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[l].getMenge(),"###################0.0###########")));
																ebrenn.setSbheizwert(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[l].getHeizwert(),"###################0.0###########")));
																ebrenn.setSbdichte(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[l].getDichte(),"###################0.0###########")));
																ebrenn.setSbgj(BasicFunktionBean.changeLongToString(eBrennObjectList[l].getGj()));
																ebrenn.setSbsgehalt(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[l].getSgehalt(),"###################0.0###########")));
																ebrenn.setSbkgehalt(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eBrennObjectList[l].getKgehalt(),"###################0.0###########")));
																ebrenn.setSbaenddat(BasicFunktionBean.datetoStringformat(eBrennObjectList[l].getAenddat(),"dd.MM.yyyy HH:mm:ss"));
																ebrenn.setSbdatenhht(eBrennObjectList[l].getDatenhht());
																ebrenn.setSbejahr(eBrennObjectList[l].getEjahr());
																ebrenn.setSbgj(BasicFunktionBean.changeLongToString(eBrennObjectList[l].getGj()));
																
																if (ebrenn!=null) {
																	eghs.addEbrenn(ebrenn);
																}
															}
														}
													}
												}
												
												if (eGhsObjectList[k].getIntkey()!=null && eGhsObjectList[k].getIntkey()>0) {
													eTierObjectList = eTierBean.loadEintraege(eGhsObjectList[k].getIntkey(), sess);
													
													if (eTierObjectList!=null && eTierObjectList.length>0) {
														for(
																int l=0;l<eTierObjectList.length;
																l++
														) {
															etier = null;

															if (eTierObjectList[l]!=null) {
																etier = new Etier();

																etier.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));
																
																etier.setStintkey(BasicFunktionBean.changeLongToString(eTierObjectList[l].getIntkey()));
																etier.setStrefkata(eTierObjectList[l].getRefkata());
																etier.setStrefkey(BasicFunktionBean.changeLongToString(eTierObjectList[l].getRefkey()));
																etier.setStstoffnr(eTierObjectList[l].getStoffnr());
																etier.setSttierzahl(BasicFunktionBean.changeIntegerToString(eTierObjectList[l].getTierzahl()));
																etier.setStvon(BasicFunktionBean.datetoStringformat(eTierObjectList[l].getVon(),"dd.MM.yyyy HH:mm:ss"));
																etier.setStbis(BasicFunktionBean.datetoStringformat(eTierObjectList[l].getBis(),"dd.MM.yyyy HH:mm:ss"));
																etier.setStmasse(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eTierObjectList[l].getMasse(),"###################0.0###########")));
																etier.setStaenddat(BasicFunktionBean.datetoStringformat(eTierObjectList[l].getAenddat(),"dd.MM.yyyy HH:mm:ss"));
																etier.setStdatenhht(eTierObjectList[l].getDatenhht());
																etier.setStejahr(eTierObjectList[l].getEjahr());
																
																if (etier!=null) {
																	eghs.addEtier(etier);
																}
															}
														}
													}
												}

												if (eghs!=null) {
													// Each substance node joins eghstoff. After the loop
													// the plant receives that container, or null when
													// the plant has no such records.
													eghstoff.addEghs(eghs);
												}
											}
										}
									}
								}
								// an eanlage anhängen
								eanlage.setEghstoff(eghstoff);
								
								// Plant-level emission processes, read with a null part key, are
								// added directly to the plant.
								if (eAnlageObjectList[j].getIntkey()!=null && eAnlageObjectList[j].getIntkey()>0) {
									// EEv von Anlage ohne Anlagenbezug
									eEvObjectList = eEvBean.loadEintraege(eAnlageObjectList[j].getIntkey(), false, null, sess);
									
									if (eEvObjectList!=null && eEvObjectList.length>0) {
										for(int k=0;k<eEvObjectList.length;k++) {
											eev = null;
											// eemission must be reset here, because setEemission
											// further down runs for every process. A process
											// without emission rows would otherwise receive the
											// previous process's container.
											eemission = null;
											if (eEvObjectList[k]!=null) {
												eev = new Eebv();
												
												eev.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));
												
												eev.setBvintkey(BasicFunktionBean.changeLongToString(eEvObjectList[k].getIntkey()));
												eev.setBvrefkata(eEvObjectList[k].getRefkata());
												eev.setBvrefkey(BasicFunktionBean.changeLongToString(eEvObjectList[k].getRefkey()));
												// Bvrefkeyan here takes the row's own refan value,
												// converted to text.
												eev.setBvrefkeyan(BasicFunktionBean.changeLongToString(eEvObjectList[k].getRefan()));
												eev.setBvrefkeybe(BasicFunktionBean.changeLongToString(eBetrstObject.getIntkey()));
												if (eEvObjectList[k].getRefghs()!=null) {
													where = "intkey="+eEvObjectList[k].getRefghs()+" AND refkey="+eAnlageObjectList[j].getIntkey();
													value = BasicFunktionBean.changeStringEmpty((String) SQLBasicFunktionBean.findDBValue("stoffbez", "e_ghs", where, Hibernate.STRING, sess));
													eev.setBvrefghs(BasicFunktionBean.changeStringNull(value));
												}
												
												eev.setBvistgen(eEvObjectList[k].getIstgen());
												eev.setBvebvnr(eEvObjectList[k].getEbvnr());
												eev.setBvebvart(eEvObjectList[k].getEbvart());
												eev.setBvstoffnr(eEvObjectList[k].getStoffnr());
												eev.setBvtmenge(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[k].getTmenge(),"###################0.0###########")));
												eev.setBvzustand(eEvObjectList[k].getZustand());
												eev.setBvebvbez(eEvObjectList[k].getEbvbez());
												eev.setBvnrbeart(eEvObjectList[k].getNrbeart());
												eev.setBvnrbetyp(eEvObjectList[k].getNrbetyp());
												if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
													eev.setBvabgasvol(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEvObjectList[k].getAbgasvol())));
												} else {
													eev.setBvabgasvol(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[k].getAbgasvol(),"###################0.0###########")));
												}
												eev.setBvfeuchte(BasicFunktionBean.changeShortToString(eEvObjectList[k].getFeuchte()));
												eev.setBvtemp(BasicFunktionBean.changeShortToString(eEvObjectList[k].getTemp()));
												eev.setBvagrnr1(eEvObjectList[k].getAgrnr1());
												eev.setBvagrnr2(eEvObjectList[k].getAgrnr2());
												eev.setBvagrnr3(eEvObjectList[k].getAgrnr3());
												eev.setBvagrz(eEvObjectList[k].getAgrz());
												eev.setBvgdauer(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[k].getGdauer(),"###################0.0###########")));
												eev.setBvaenddat(BasicFunktionBean.datetoStringformat(eEvObjectList[k].getAenddat(),"dd.MM.yyyy HH:mm:ss"));
												eev.setBvdatenhht(eEvObjectList[k].getDatenhht());
												eev.setBvejahr(eEvObjectList[k].getEjahr());
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													// ktext von r3007
													value = null;
													if (r3007ObjectList!=null) {
														r3007Object = r3007Bean.filterEintraege(r3007ObjectList, BasicFunktionBean.changeStringNull(eEvObjectList[k].getEbvart()), null, null);
														if (r3007Object!=null)
															value = r3007Object.getKtext();
													}
												}
												else {
													// ktext von r3007
													if (BasicFunktionBean.isNotEmpty(whereFilter)) {
														where = " AND ";
													}
													else {
														where = "";
													}
													where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEvObjectList[k].getEbvart()))+"'";
													value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r3007", where, Hibernate.STRING, sess);
												}
												eev.setBvebvartktext(value);
												
												eev.setBvagrz(eEvObjectList[k].getAgrz());
												
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													// ktext von r3009
													value = null;
													if (r3009ObjectList!=null) {
														r3009Object = r3009Bean.filterEintraege(r3009ObjectList, BasicFunktionBean.changeStringNull(eEvObjectList[k].getAgrz()), null, null);
														if (r3009Object!=null)
															value = r3009Object.getKtext();
													}
												}
												else {
													// ktext von r3009
													if (BasicFunktionBean.isNotEmpty(whereFilter)) {
														where = " AND ";
													}
													else {
														where = "";
													}
													where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEvObjectList[k].getAgrz()))+"'";
													value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r3009", where, Hibernate.STRING, sess);
												}
												eev.setBvagrzktext(value);
												
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													// ktext von r3008
													value = null;
													if (r3008ObjectList!=null) {
														r3008Object = r3008Bean.filterEintraege(r3008ObjectList, BasicFunktionBean.changeStringNull(eEvObjectList[k].getAgrnr1()), null, null);
														if (r3008Object!=null)
															value = r3008Object.getKtext();
													}
												}
												else {
													// ktext von r3008
													if (BasicFunktionBean.isNotEmpty(whereFilter)) {
														where = " AND ";
													}
													else {
														where = "";
													}
													where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEvObjectList[k].getAgrnr1()))+"'";
													value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r3008", where, Hibernate.STRING, sess);
												}
												eev.setBvagrnr1ktext(value);
												
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													// ktext von r3008
													value = null;
													if (r3008ObjectList!=null) {
														r3008Object = r3008Bean.filterEintraege(r3008ObjectList, BasicFunktionBean.changeStringNull(eEvObjectList[k].getAgrnr2()), null, null);
														if (r3008Object!=null)
															value = r3008Object.getKtext();
													}
												}
												else {
													// ktext von r3008
													if (BasicFunktionBean.isNotEmpty(whereFilter)) {
														where = " AND ";
													}
													else {
														where = "";
													}
													where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEvObjectList[k].getAgrnr2()))+"'";
													value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r3008", where, Hibernate.STRING, sess);
												}
												eev.setBvagrnr2ktext(value);
												
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													// ktext von r3008
													value = null;
													if (r3008ObjectList!=null) {
														r3008Object = r3008Bean.filterEintraege(r3008ObjectList, BasicFunktionBean.changeStringNull(eEvObjectList[k].getAgrnr3()), null, null);
														if (r3008Object!=null)
															value = r3008Object.getKtext();
													}
												}
												else {
													// ktext von r3008
													if (BasicFunktionBean.isNotEmpty(whereFilter)) {
														where = " AND ";
													}
													else {
														where = "";
													}
													where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEvObjectList[k].getAgrnr3()))+"'";
													value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r3008", where, Hibernate.STRING, sess);
												}
												eev.setBvagrnr3ktext(value);
												
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													// ktext von r3012
													value = null;
													if (r3012ObjectList!=null) {
														r3012Object = r3012Bean.filterEintraege(r3012ObjectList, BasicFunktionBean.changeStringNull(eEvObjectList[k].getZustand()), null, null);
														if (r3012Object!=null)
															value = r3012Object.getKtext();
													}
												}
												else {
													// ktext von r3012
													if (BasicFunktionBean.isNotEmpty(whereFilter)) {
														where = " AND ";
													}
													else {
														where = "";
													}
													where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEvObjectList[k].getZustand()))+"'";
													value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r3012", where, Hibernate.STRING, sess);
												}
												eev.setBvzustandktext(value);
												
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													// ktext von r1315
													value = null;
													if (r1315ObjectList!=null) {
														r1315Object = r1315Bean.filterEintraege(r1315ObjectList, BasicFunktionBean.changeStringNull(eEvObjectList[k].getNrbeart()), null, null);
														if (r1315Object!=null)
															value = r1315Object.getKtext();
													}
												}
												else {
													// ktext von r1315
													if (BasicFunktionBean.isNotEmpty(whereFilter)) {
														where = " AND ";
													}
													else {
														where = "";
													}
													where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEvObjectList[k].getNrbeart()))+"'";
													value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1315", where, Hibernate.STRING, sess);
												}
												eev.setBvnrbeartktext(value);
												
												if (Constants.CONFIG_LOADREFERENCEOBJECT) {
													// ktext von r1316
													value = null;
													if (r1316ObjectList!=null) {
														r1316Object = r1316Bean.filterEintraege(r1316ObjectList, BasicFunktionBean.changeStringNull(eEvObjectList[k].getNrbetyp()), null, null, BasicFunktionBean.changeStringNull(eEvObjectList[k].getNrbeart()));
														if (r1316Object!=null)
															value = r1316Object.getKtext();
													}
												}
												else {
													// ktext von r1316
													if (BasicFunktionBean.isNotEmpty(whereFilter)) {
														where = " AND ";
													}
													else {
														where = "";
													}
													where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEvObjectList[k].getNrbetyp()))+"' AND refkey='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEvObjectList[k].getNrbeart()))+"'";
													value = (String) SQLBasicFunktionBean.findDBValue("ktext", "r1316", where, Hibernate.STRING, sess);
												}
												eev.setBvnrbetypktext(value);
												// hole stoffnr von e_ghs
												where = "intkey="+eEvObjectList[k].getRefghs();
												// Substance and source details are read column by
												// column by key, as in the plant-part branch.
												value = (String) SQLBasicFunktionBean.findDBValue("stoffnr", "e_ghs", where, Hibernate.STRING, sess);
												eev.setBveghsstoffnr(value);
												
												// hole stoffbez von e_ghs
												where = "intkey="+eEvObjectList[k].getRefghs();
												value = (String) SQLBasicFunktionBean.findDBValue("stoffbez", "e_ghs", where, Hibernate.STRING, sess);
												eev.setBveghsstoffbez(value);
												
												eev.setBvsgehalt(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[k].getSgehalt(),"###################0.0###########")));
												eev.setBvkgehalt(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEvObjectList[k].getKgehalt(),"###################0.0###########")));
												eev.setBvgeheim(eEvObjectList[k].getGeheim());
												eev.setBvgeheimb(eEvObjectList[k].getGeheimb());

												// hole quellnr von e_quelle
												where = "intkey="+eEvObjectList[k].getRefque();
												value = (String) SQLBasicFunktionBean.findDBValue("quellnr", "e_quelle", where, Hibernate.STRING, sess);
												eev.setBvequellequellnr(value);
												
												// hole quellbez von e_quelle
												where = "intkey="+eEvObjectList[k].getRefque();
												value = (String) SQLBasicFunktionBean.findDBValue("quellbez", "e_quelle", where, Hibernate.STRING, sess);
												eev.setBvequellequellbez(value);
												
												if (BasicFunktionBean.isNotEmpty(eEvObjectList[k].getGeheim()) && "J".equals(eEvObjectList[k].getGeheim())) {
													isGeheim = true;
												}
												
												// Speziell Emission
												// EEmission-Objects laden
												if (eEvObjectList[k].getIntkey()!=null && eEvObjectList[k].getIntkey()>0) {
													// Emission rows of plant-level processes, handled
													// like those under plant parts, with l as the loop
													// index.
													eEmisObjectList = eEmisBean.loadEintraege(eEvObjectList[k].getIntkey(), sess);
													
													if (eEmisObjectList!=null && eEmisObjectList.length>0) {
														eemission = new Eemission();
														
														for(int l=0;l<eEmisObjectList.length;l++) {
															eemis = null;
															if (eEmisObjectList[l]!=null) {
																eemis = new Eemis();
																
																eemis.setErstelltAm(BasicFunktionBean.datetoStringformat(datum,"dd.MM.yyyy HH:mm:ss"));

																eemis.setEmintkey(BasicFunktionBean.changeLongToString(eEmisObjectList[l].getIntkey()));

																eemis.setEmrefkata(eEmisObjectList[l].getRefkata());
																eemis.setEmrefkey(BasicFunktionBean.changeLongToString(eEmisObjectList[l].getRefkey()));
																eemis.setEmstoffnr(eEmisObjectList[l].getStoffnr());
																eemis.setEmzustand(eEmisObjectList[l].getZustand());
																eemis.setEmaggrnr(eEmisObjectList[l].getAggrnr());
																if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																	eemis.setEmkonz(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[l].getKonz())));
																	eemis.setEmmstrom(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[l].getMstrom())));
																	eemis.setEmgesamt(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[l].getGesamt())));
																	eemis.setEmbiofracht(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[l].getBiofracht())));
																} else {
																	eemis.setEmkonz(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getKonz(),"###################0.0###########")));
																	eemis.setEmmstrom(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getMstrom(),"###################0.0###########")));
																	eemis.setEmgesamt(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getGesamt(),"###################0.0###########")));
																	eemis.setEmbiofracht(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getBiofracht(),"###################0.0###########")));
																}
																eemis.setEmermartkm(eEmisObjectList[l].getErmartkm());
																eemis.setEmpm01ant(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getPm01ant(),"###################0.0###########")));
																eemis.setEmpm25ant(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getPm25ant(),"###################0.0###########")));
																eemis.setEmpm10ant(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getPm10ant(),"###################0.0###########")));
																eemis.setEmpm01ea(eEmisObjectList[l].getPm01ea());
																eemis.setEmpm25ea(eEmisObjectList[l].getPm25ea());
																eemis.setEmpm10ea(eEmisObjectList[l].getPm10ea());
																eemis.setEmabgrad(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getAbgrad(),"###################0.0###########")));
																if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
																	eemis.setEmefaktor(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(eEmisObjectList[l].getEfaktor())));
																} else {
																	eemis.setEmefaktor(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(eEmisObjectList[l].getEfaktor(),"###################0.0###########")));
																}
																eemis.setEmaenddat(BasicFunktionBean.datetoStringformat(eEmisObjectList[l].getAenddat(), "dd.MM.yyyy HH:mm:ss"));
																eemis.setEmdatenhht(eEmisObjectList[l].getDatenhht());
																eemis.setEmejahr(eEmisObjectList[l].getEjahr());

																if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																	// ktext von r3001
																	value = null;
																	if (r3001ObjectList!=null) {
																		r3001Object = r3001Bean.filterEintraege(r3001ObjectList, BasicFunktionBean.changeStringNull(eEmisObjectList[l].getStoffnr()), null, null);
																		if (r3001Object!=null)
																			value = r3001Object.getKtext();
																	}
																}
																else {
																	// ktext von r3001
																	if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																		where = " AND ";
																	}
																	else {
																		where = "";
																	}
																	where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEmisObjectList[l].getStoffnr()))+"'";
																	value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r3001", where, Hibernate.STRING, sess);
																}

																eemis.setRefStoffe(value);
																if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																	// ktext von r3010
																	value = null;
																	if (r3010ObjectList!=null) {
																		r3010Object = r3010Bean.filterEintraege(r3010ObjectList, BasicFunktionBean.changeStringNull(eEmisObjectList[l].getAggrnr()), null, null);
																		if (r3010Object!=null)
																			value = r3010Object.getKtext();
																	}
																}
																else {
																	// ktext von r3010
																	if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																		where = " AND ";
																	}
																	else {
																		where = "";
																	}
																	where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEmisObjectList[l].getAggrnr()))+"'";
																	value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r3010", where, Hibernate.STRING, sess);
																}
																
																eemis.setEmaggrnrktext(value);
																
																if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																	// ktext von r1201
																	value = null;
																	if (r1201ObjectList!=null) {
																		r1201Object = r1201Bean.filterEintraege(r1201ObjectList, BasicFunktionBean.changeStringNull(eEmisObjectList[l].getErmartkm()), null, null);
																		if (r1201Object!=null)
																			value = r1201Object.getKtext();
																	}
																}
																else {
																	// ktext von r1201
																	if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																		where = " AND ";
																	}
																	else {
																		where = "";
																	}
																	where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEmisObjectList[l].getErmartkm()))+"'";
																	value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1201", where, Hibernate.STRING, sess);
																}
																
																eemis.setEmermartkmktext(value);
																
																if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																	// ktext von r3011
																	value = null;
																	if (r3011ObjectList!=null) {
																		r3011Object = r3011Bean.filterEintraege(r3011ObjectList, BasicFunktionBean.changeStringNull(eEmisObjectList[l].getPm10ea()), null, null);
																		if (r3011Object!=null)
																			value = r3011Object.getKtext();
																	}
																}
																else {
																	// ktext von r3011
																	if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																		where = " AND ";
																	}
																	else {
																		where = "";
																	}
																	where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEmisObjectList[l].getPm10ea()))+"'";
																	value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r3011", where, Hibernate.STRING, sess);
																}
																
																eemis.setEmpm10eaktext(value);

																if (Constants.CONFIG_LOADREFERENCEOBJECT) {
																	// ktext von r3011
																	value = null;
																	if (r3011ObjectList!=null) {
																		r3011Object = r3011Bean.filterEintraege(r3011ObjectList, BasicFunktionBean.changeStringNull(eEmisObjectList[l].getPm25ea()), null, null);
																		if (r3011Object!=null)
																			value = r3011Object.getKtext();
																	}
																}
																else {
																	// ktext von r3011
																	if (BasicFunktionBean.isNotEmpty(whereFilter)) {
																		where = " AND ";
																	}
																	else {
																		where = "";
																	}
																	where = whereFilter+where+"schl='"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eEmisObjectList[l].getPm25ea()))+"'";
																	value = (String)SQLBasicFunktionBean.findDBValue("ktext", "r3011", where, Hibernate.STRING, sess);
																}
																
																eemis.setEmpm25eaktext(value);
																
																if (BasicFunktionBean.isNotEmpty(eEmisObjectList[l].getGeheim()) && "J".equals(eEmisObjectList[l].getGeheim())) {
																	isGeheim = true;
																}
																
																if (eemis!=null) {
																	eemission.addEemis(eemis);
																	
																	//setze Summe-Emis Flag
																	ebetrst.setBtsumeemis("J");
																	// Only the record and plant sum flags are set here,
																	// since this level has no plant part.
																	eanlage.setAnsumeemis("J");
																}
															}
														}
													}
												} // EEmissionObject load
												// Runs for every process, with null when no emission
												// rows exist, which is why eemission is cleared per
												// iteration.
												eev.setEemission(eemission);
												
												if (eev!=null) {
													eanlage.addEebv(eev);
												}
											}
										}
									}
								}
								
								if (eanlage!=null) {
									// The finished plant, with all its children, is added to the
									// record last, in the order of the plant array.
									ebetrst.addEanlage(eanlage);
								}
							}
						}
					}
					
					// isGeheim is applied only after every level has been scanned. A record
					// without confidential rows gets no value from this line.
					if (isGeheim) ebetrst.setBtgeheim("J");
				}

				if (ebetrst!=null) {
					// obj stays null when no EBetrst record was loaded, and the generateXML
					// overload then marshals a root without Ebetrst.
					obj = ebetrst;
				}
			}
		} catch (HibernateException e) {
			// HibernateExceptions are logged to the database logger and everything else to the
			// class logger. Both are rethrown unchanged, so no partial tree reaches the caller.
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- "+obj);
		// Returned as Object, which the generateXML overload casts to Ebetrst before adding it to
		// the root.
		return obj;
	}
}
