/*
 * Exports GFA records as a Castor-generated XML structure (root Bube_xml_5), converted to a JDOM
 * document. The two public overloads without a Session open a Hibernate session and transaction,
 * delegate to the overload of the same shape that takes a Session, then commit, or roll back and
 * rethrow on failure, and close the session in every case. The year-based path collects the
 * intkeys of the year's GFA entries and hands them to the key-based builder. The builder loads
 * each record plus its site, plant or part, fire types and fuels, and fills the XML objects. The
 * key-array wrapper also zips the document, writes it to exportPath, copies it into the UBA
 * release directory and deletes the local copy.
 */
package de.renrorel.bube.xml.business;

import de.renrorel.bube.business.GBrennBean;
import de.renrorel.bube.business.GBrennSBean;
import de.renrorel.bube.business.GFeuartBean;
import de.renrorel.bube.business.GGfaBean;
import de.renrorel.bube.business.SAnBean;
import de.renrorel.bube.business.SAnlBean;
import de.renrorel.bube.business.SArbBean;
import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.GBrennObject;
import de.renrorel.bube.object.GBrennSObject;
import de.renrorel.bube.object.GFeuartObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.SAnObject;
import de.renrorel.bube.object.SAnlObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;
import de.renrorel.bube.xml.object.xml5.Arb;
import de.renrorel.bube.xml.object.xml5.Bube_xml_5;
import de.renrorel.bube.xml.object.xml5.G_gbrenn;
import de.renrorel.bube.xml.object.xml5.G_gbrenn_s;
import de.renrorel.bube.xml.object.xml5.G_gfa;
import de.renrorel.bube.xml.object.xml5.G_gfa_Relation;
import de.renrorel.bube.xml.object.xml5.G_gfeuart;
import de.renrorel.bube.xml.object.xml5.Ggfa_gbrenn_Relation;
import de.renrorel.bube.xml.object.xml5.Ggfa_gfeuart_Relation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.io.FileUtils;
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
 * 
 * <p>
 *     Objektklasse zum Verarbeiten der XML-Daten für die Datenbankbearbeitung.
 * </p>
 *
 */
public class XML5Bean implements Serializable {

	/**
	 * Identifizierung dieser Klasse bei der Serialisierung
	 */
	private static final long serialVersionUID = -6063259423200112627L;

	/**
	 * Definition eines logger
	 */
	private static final Logger log = Logger.getLogger(XML5Bean.class);

	/**
	 * Definition eines logger für Datenbank-Aktionen
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * <p>
	 * Methode zum öffnen der Datenbankverbindung und Aufruf Exportmethode mit intkeys. All Exportmethoden mit zugriff auf
	 * Datenbankinhalte, sind in den Methoden indirekt in eine Transaktioneklammer gepackt.
	 * </p>
	 * 
	 * @param intkeys
	 *            Schlüsselliste
	 * @param exportPath
	 *            Verzeichnis zum Export
	 * @param modul
	 *            Modulbezeichnung
	 * @param xmlConfigBean
	 *            XMLConfigBean
	 * @param checkGfaPruef
	 *            check GFA freigegeben oder nicht
	 * @param userObject
	 *            UserObject
	 * @return exportierte Datensätze
	 * @throws ParameterException
	 *             Parameterfehler
	 * @throws HibernateException
	 *             Hibernatefehler
	 * @throws MarshalException
	 *             beim Marshallen
	 * @throws ValidationException
	 *             beim Validieren
	 * @throws Exception
	 *             allg. Fehler
	 */
	@SuppressWarnings("unused")
	public Document exportEintraege(Long[] intkeys, String exportPath, String modul, XMLConfigBean xmlConfigBean,
			boolean checkGfaPruef, UserObject userObject) throws ParameterException, HibernateException,
			MarshalException, ValidationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> modul " + modul);
		log.debug("Methodenparameter -> xmlConfigBean: " + xmlConfigBean);
		log.debug("Methodenparameter -> checkGfaPruef: " + checkGfaPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Only intkeys, modul and userObject are checked here; otherwise a ParameterException is
		// thrown. exportPath and xmlConfigBean are not checked, so a failure caused by them arises
		// inside the second try and goes through the rollback path.
		if (intkeys != null && !BasicFunktionBean.isEmpty(modul) && userObject != null) {
			Session sess = null;
			Transaction trx = null;
			org.jdom.Document doc = null;

			try {
				database.info("Beginn der Datenbank-Transaktion");
				// The session and transaction are started in their own try so that a failure here
				// is logged and rethrown before any rollback logic runs, since no transaction may
				// exist yet.
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;

			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;

			}

			try {
				// Delegating with the open session keeps every read of the export inside this one
				// transaction.
				doc = exportEintraege(intkeys, modul, checkGfaPruef, userObject, sess);

				XMLBean xmlBean = new XMLBean();
				FileOpBean fileOpBean = new FileOpBean();
				
				// Daten für die Dateinamen der exportierten Datei im UBA Freigabe Export Verzeichnis holen
				GGfaBean gGfaBean=new GGfaBean();
				gGfaBean.setSession(sess);
				// The first key alone decides year and country for the file names, so intkeys must
				// hold at least one element whose record exists. An empty array or a missing
				// record fails here and ends in the generic catch, which rolls back.
				GGfaObject gGfaObject=gGfaBean.findById(intkeys[0], false); 
				String jahr=gGfaObject.getJahr();
				String land=gGfaObject.getLand();
				
				// The UBA directory comes from configuration and must already exist as a
				// directory; it is never created, unlike exportPath. The ApplicationException
				// below reaches the generic catch and triggers a rollback.
				String ubaExportPath=xmlConfigBean.getUBAFreigabeExportDirectory();
				File ubaExportPathFile=new File(ubaExportPath);
				if (!ubaExportPathFile.exists() || !ubaExportPathFile.isDirectory()) {
					String msg="UBA Export-Verzeichnis '"+ubaExportPath+"' existiert nicht.";
					log.error(msg);
					throw new ApplicationException(msg);
				}
				// Lösche alle Dateien mit dem angegeben Präfix und Postfix im UBA-Export Verzeichnis
				FileOpBean.deleteFilesWithPrefixAndSuffix(ubaExportPath, getGFAZIPFileName(land, jahr),".zip");
				
				//Dateinamen für Export erzeugen
				String datum=BasicFunktionBean.datetoStringformat(new Date(), "dd.MM.yyyy");
				// Prefix, the current day as dd.MM.yyyy, then ".zip". The zip entry uses
				// "xml5-uba-<land>-<jahr>-<datum>.xml", so both names share the same day string.
				String zipFileName=getGFAZIPFileName(land, jahr)+datum+".zip";
				String xmlFileName="xml5-uba-"+land+"-"+jahr+"-"+datum+".xml";
				//Zip-Datei im Speicher erzeugen und Füllen 
				ByteArrayOutputStream writerBytes=new ByteArrayOutputStream();
				// The document is serialized to bytes and passed to packZipFile together with the
				// entry name; the resulting archive stays in memory until written below.
				writerBytes.write(fileOpBean.packZipFile(xmlBean.convertXMLtoByte(doc), xmlFileName));
				
				//Wenn Verzeichnis exportPath nicht existiert, dann erzgen
				FileUtils.forceMkdir(new File(exportPath));
				//Gesamte gepackte ZIP-Datei in das exportPath schreiben
				File zipFileXML5=new File(exportPath,zipFileName);
				// exportPath acts as a staging place. forceMkdir creates it and any parent
				// directories if missing, the zip is written there, copied under the same name
				// into the UBA directory, and then the local file is deleted.
				FileUtils.writeByteArrayToFile(zipFileXML5,writerBytes.toByteArray());
				
				//Gesamte gepackte ZIP-Datei in das Export Verzeichnis des UBA kopieren
				FileUtils.copyFileToDirectory(zipFileXML5, ubaExportPathFile);
				//Zip-Datei wieder löschen 
				FileUtils.forceDelete(zipFileXML5);
				
				// The constant chooses between committing through the session's current
				// transaction and through the handle kept from beginTransaction; both name the
				// transaction begun above. The commit happens only after the file copy has
				// succeeded.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}

				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
				// The specific catches must come before catch (Exception), because Java rejects a
				// subclass catch placed after its superclass. Each one logs, rolls back using the
				// same constant-driven choice as the commit, and rethrows the original exception.
				// If the rollback itself fails, that rollback exception is thrown in its place.
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;

			} catch (MarshalException mExc) {
				database.error("Marshal-Fehler: " + BasicFunktionBean.getExceptionString(mExc));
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
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw mExc;

			} catch (ValidationException vExc) {
				database.error("Validation-Fehler: " + BasicFunktionBean.getExceptionString(vExc));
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
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw vExc;

			} catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;

			} finally {
				// The session is closed on success and on every failure path. If close throws,
				// that exception replaces the pending result or exception.
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			// The returned JDOM document is the same one that was zipped.
			log.debug("Rückgabeparameter <- " + doc);
			return doc;
		} else {
			log.warn("Methodenparameter intkeys (" + intkeys + "), modul (" + modul + ") oder userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), modul (" + modul
					+ ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}
	/**
	 * <p> Dateiname vor Datum
	 * </p>
	 * 
	 * @param land
	 *            Land
	 * @param jahr
	 *            Jahr
	 * @return Präfix des ZIP-Dateinamens
	 */
	private String getGFAZIPFileName(String land, String jahr) {
		// Shared by the deletion match and the new file name so that both agree. For land "AB" and
		// jahr "Y" it yields "xml-gfa-uba-AB-Y-"; the trailing dash separates it from the date.
		return "xml-gfa-uba-"+land+"-"+jahr+"-";
	}
	
	

	/**
	 * <p>
	 * Methode zum öffnen der Datenbankverbindung und Aufruf Exportmethode mit jahr. All Exportmethoden mit zugriff auf
	 * Datenbankinhalte, sind in den Methoden indirekt in eine Transaktioneklammer gepackt.
	 * </p>
	 * 
	 * @param jahr
	 *            Jahr
	 * @param modul
	 *            Modulbezeichnung
	 * @param checkGfaPruef
	 *            check GFA freigegeben oder nicht
	 * @param userObject
	 *            UserObject
	 * @return Dokument
	 * @throws ParameterException
	 *             Parameterfehler
	 * @throws HibernateException
	 *             Hibernatefehler
	 * @throws MarshalException
	 *             Marshallfehler
	 * @throws ValidationException
	 *             Validationsfehler
	 * @throws Exception
	 *             allg. Fehler
	 */
	public Document exportEintraege(String jahr, String modul, boolean checkGfaPruef, UserObject userObject)
			throws ParameterException, HibernateException, MarshalException, ValidationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr " + jahr);
		log.debug("Methodenparameter -> modul " + modul);
		log.debug("Methodenparameter -> checkGfaPruef " + checkGfaPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Same validation as the key-array wrapper, with a non-empty jahr taking the place of
		// intkeys.
		if (!BasicFunktionBean.isEmpty(jahr) && !BasicFunktionBean.isEmpty(modul) && userObject != null) {
			Session sess = null;
			Transaction trx = null;
			org.jdom.Document doc = null;

			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;

			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;

			}

			try {
				// No files are written on this path; the document is only built and returned. It
				// is null when the year has no GFA entries or modul is not "GFA".
				doc = exportEintraege(jahr, modul, checkGfaPruef, userObject, sess);

				// Commit and rollback follow the same pattern as the key-array wrapper, so the two
				// wrappers behave alike toward the database.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;

			} catch (MarshalException mExc) {
				database.error("Marshal-Fehler: " + BasicFunktionBean.getExceptionString(mExc));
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
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw mExc;

			} catch (ValidationException vExc) {
				database.error("Validation-Fehler: " + BasicFunktionBean.getExceptionString(vExc));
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
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw vExc;

			} catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;

			} finally {
				// As in the other wrapper, the session is closed in every outcome, and a failure
				// to close overrides the pending result.
				if (sess != null) {
					try {
						sess.close();
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			log.debug("Rückgabeparameter <- " + doc);
			return doc;
		} else {
			log.warn("Methodenparameter jahr (" + jahr + "), modul (" + modul + ") oder userObject (" + userObject
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + "), modul (" + modul + ") oder userObject ("
					+ userObject + ") nicht korrekt");
		}
	}

	/**
	 * <p>
	 * Methode zum export der Datensätze in eine Document Struktur mit intkeys
	 * </p>
	 * 
	 * @param intkeys
	 *            Schlüsselliste
	 * @param modul
	 *            Modulbezeichnung
	 * @param checkGfaPruef
	 *            check GFA freigegeben oder nicht
	 * @param userObject
	 *            UserObject
	 * @param sess
	 *            Session Klasse
	 * @return Document Klasse
	 * @throws ParameterException
	 *             Parameterfehler
	 * @throws HibernateException
	 *             Hibernatefehler
	 * @throws MarshalException
	 *             Marshallfehler
	 * @throws ValidationException
	 *             Validationsfehler
	 * @throws Exception
	 *             allg. Fehler
	 */
	public Document exportEintraege(Long[] intkeys, String modul, boolean checkGfaPruef, UserObject userObject,
			Session sess) throws ParameterException, HibernateException, MarshalException, ValidationException,
			Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> modul " + modul);
		log.debug("Methodenparameter -> checkGfaPruef: " + checkGfaPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Unlike the wrappers, this overload also requires a session. It neither begins, commits
		// nor rolls back a transaction; that stays with the caller that owns sess.
		if (intkeys != null && !BasicFunktionBean.isEmpty(modul) && userObject != null && sess != null) {

			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = null;
			// Built outside the try, so a parser configuration failure propagates without the
			// logging done by the catch blocks below.
			docBuilder = docBuilderFactory.newDocumentBuilder();
			
			XMLBean xmlBean = new XMLBean();
			

			// Root object of the export; it collects one Arb per positive key, whether or not the
			// record passes the filter.
			Bube_xml_5 xml = new Bube_xml_5();

			// Each loader bean is used with the passed session, so all loads share the caller's
			// transaction.
			GGfaBean gGfaBean = new GGfaBean();
			GFeuartBean gFeuartBean = new GFeuartBean();
			GBrennBean gBrennBean = new GBrennBean();
			GBrennSBean gBrennSBean = new GBrennSBean();
			SArbBean sArbBean = new SArbBean();
			SAnlBean sAnlBean = new SAnlBean();
			SAnBean sAnBean = new SAnBean();

			org.w3c.dom.Document w3cDoc = null;
			org.jdom.Document doc = null;
			Arb arb = null;
			G_gfa_Relation g_gfa_Relation = null;
			Ggfa_gfeuart_Relation ggfa_gfeuart_Relation = null;
			Ggfa_gbrenn_Relation ggfa_gbrenn_Relation = null;
			G_gfa g_gfa = null;
			G_gfeuart g_gfeuart = null;
			G_gbrenn g_gbrenn = null;
			G_gbrenn_s g_gbrenn_s = null;

			// Declared outside the loop; arb, g_gfa_Relation and g_gfa are reset at the start of
			// each pass so that a skipped key cannot reuse the previous key's objects.
			GGfaObject gGfaObject = null;
			SArbObject sArbObject = null;
			SAnlObject sAnlObject = null;
			SAnObject sAnObject = null;

			try {

				// Only modul "GFA" adds content. Any other value leaves xml without Arb elements,
				// and the empty root is still marshalled and returned.
				if ("GFA".equals(modul)) {
					for (int i = 0; i < intkeys.length; i++) {
						arb = null;
						g_gfa_Relation = null;
						g_gfa = null;
						// Null or non-positive keys are skipped entirely and add nothing to the
						// root.
						if (intkeys[i] != null && intkeys[i] > 0) {
							arb = new Arb();
							gGfaObject = gGfaBean.loadEintrag(intkeys[i], userObject, sess);
							// Without checkGfaPruef, every record that loads passes. With it,
							// pruefgfa must be non-empty and convert to a number above zero; for
							// example "1" passes while "0" or an empty value is excluded. A
							// rejected or missing record still leaves the new Arb, which is added
							// without a G_gfa relation.
							if (gGfaObject != null
									&& (!checkGfaPruef || (checkGfaPruef
											&& BasicFunktionBean.isNotEmpty(gGfaObject.getPruefgfa()) && BasicFunktionBean
											.convertInt(gGfaObject.getPruefgfa()) > 0))) {
								// The report value is embedded as a quoted literal in the r4001
								// condition, then whereReferenzDefault extends the condition using
								// the record's year, country and the user.
								String where = "schl = '"
										+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean
												.changeStringNull(gGfaObject.getBericht())) + "'";
								where = SQLBerechtigungBean.whereReferenzDefault(where, "r4001", gGfaObject.getJahr(),
										gGfaObject.getLand(), userObject);

								String bv = BasicFunktionBean.defaultString((String) SQLHibernateFunktionBean
										.findDBValue("bv", "r4001", where, Hibernate.STRING, sess));
								// bv "13" gives BERICHT13 "J" and BERICHT17 "N", "17" gives the
								// reverse, and any other value gives "N" for both.
								String bericht13 = "13".equals(bv) ? "J" : "N";
								String bericht17 = "17".equals(bv) ? "J" : "N";

								g_gfa_Relation = new G_gfa_Relation();
								g_gfa = new G_gfa();
								g_gfa.setJAHR(gGfaObject.getJahr());
								g_gfa.setLAND(gGfaObject.getLand());
								g_gfa.setIDNR(gGfaObject.getIdnr());
								g_gfa.setORT(gGfaObject.getOrt());
								g_gfa.setGEMDE(gGfaObject.getGemde());
								g_gfa.setANLNAME(gGfaObject.getAnlname());
								g_gfa.setTEILRAFF(gGfaObject.getTeilraff());
								// By DecimalFormat pattern rules the text has at least one integer
								// digit and between one and twelve fraction digits, so 3 becomes
								// "3.0". convertCommaToPoint is then applied to the formatted
								// text.
								g_gfa.setAUSWSOX(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(
										gGfaObject.getAuswsox(), "###################0.0###########")));
								g_gfa.setAUSWNOX(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(
										gGfaObject.getAuswnox(), "###################0.0###########")));
								g_gfa.setAUSWSTB(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertNumber(
										gGfaObject.getAuswstb(), "###################0.0###########")));
								g_gfa.setANLAGETYP(gGfaObject.getAnlagetyp());
								g_gfa.setFWLINST(BasicFunktionBean.changeBigDecimalToString(gGfaObject.getFwlinst()));
								g_gfa.setERMSOX(gGfaObject.getErmsox());
								g_gfa.setERMNOX(gGfaObject.getErmnox());
								g_gfa.setERMSTB(gGfaObject.getErmstb());
								g_gfa.setBEMERK(gGfaObject.getBemerk());
								g_gfa.setBERICHT13(bericht13);
								g_gfa.setBERICHT17(bericht17);
								// A null Fehlanz is written as "N"; otherwise the boolean is
								// converted by booleanValueDB.
								g_gfa.setFEHLANZ(gGfaObject.getFehlanz() == null ? "N" : BasicFunktionBean
										.booleanValueDB(gGfaObject.getFehlanz().booleanValue()));
								g_gfa.setFWLGEN(BasicFunktionBean.changeBigDecimalToString(gGfaObject.getFwlgen()));
								// Dates are written as "yyyyMMdd HH:mm", four-digit year first,
								// then a space and a 24-hour time.
								g_gfa.setBETAUFDAT(BasicFunktionBean.datetoStringformat(gGfaObject.getBetaufdat(),
										"yyyyMMdd HH:mm"));
								g_gfa.setWAENDDAT(BasicFunktionBean.datetoStringformat(gGfaObject.getWaenddat(),
										"yyyyMMdd HH:mm"));
								g_gfa.setWAENDTXT(gGfaObject.getWaendtxt());
								g_gfa.setBETRIEBSTD(gGfaObject.getBetriebstd());
								g_gfa.setBSTDVORJ(gGfaObject.getBstdvorj());
								g_gfa.setBSTDVORJ1(gGfaObject.getBstdvorj1());
								g_gfa.setBSTDVORJ2(gGfaObject.getBstdvorj2());
								g_gfa.setBSTDVORJ3(gGfaObject.getBstdvorj3());
								g_gfa.setBSTDVORJ4(gGfaObject.getBstdvorj4());
								g_gfa.setAUSNAHME(gGfaObject.getAusnahme());
								g_gfa.setFWANT(gGfaObject.getFwant());

								if (BasicFunktionBean.isNotEmpty(gGfaObject.getFwtxt())) {
									// Semicolons become slashes, so "a;b" is written as "a/b". An
									// empty value leaves FWTXT unset instead of writing an empty
									// string.
									String fwtxt = gGfaObject.getFwtxt().replace(';', '/');
									g_gfa.setFWTXT(fwtxt);
								}

								g_gfa.setVERZICHT(gGfaObject.getVerzicht());
								if (BasicFunktionBean.isNotEmpty(gGfaObject.getVerzbstd())) {
									// Same slash replacement as FWTXT; an empty value leaves
									// VERZBSTD unset.
									String verzbstd = gGfaObject.getVerzbstd().replace(';', '/');
									g_gfa.setVERZBSTD(verzbstd);
								}

								// The site's identification and coordinates are filled only when
								// refkey is positive, and the AGFAIDNR lookups below are nested
								// here, so without a site no AGFAIDNR is written.
								if (gGfaObject.getRefkey() != null && gGfaObject.getRefkey() > 0) {
									sArbObject = sArbBean.loadEintrag(gGfaObject.getRefkey(), userObject, sess);
									if (sArbObject != null) {
										g_gfa.setKENNNR(sArbObject.getKennnr());
										g_gfa.setRECHTSW(sArbObject.getRechtsw());
										g_gfa.setHOCHW(sArbObject.getHochw());
										g_gfa.setGREFSYS(BasicFunktionBean.changeIntegerToString(sArbObject.getGrefsys()));
									}
									// The part table s_an takes precedence: it is used when both
									// refkata and refkatan are positive and a row exists with
									// intkey refkatan and refkey refkata. checkDataset confirms
									// that pairing before the load.
									if (gGfaObject.getRefkata() != null
											&& gGfaObject.getRefkata() > 0
											&& gGfaObject.getRefkatan() != null
											&& gGfaObject.getRefkatan() > 0
											&& SQLBasicFunktionBean.checkDataset("intkey", "s_an", "intkey="
													+ gGfaObject.getRefkatan() + " AND refkey=" + gGfaObject.getRefkata(),
													Hibernate.LONG, sess)) {
										sAnObject = sAnBean.loadEintrag(gGfaObject.getRefkatan(), gGfaObject.getRefkata(),
												sess);
										if (sAnObject != null) {
											g_gfa.setAGFAIDNR(sAnObject.getAgfaidnr());
										}
									} else if (gGfaObject.getRefkata() != null
											&& gGfaObject.getRefkata() > 0
											&& SQLBasicFunktionBean.checkDataset("intkey", "s_anl", "intkey="
													+ gGfaObject.getRefkata() + " AND refkey=" + gGfaObject.getRefkey(),
													Hibernate.LONG, sess)) {
										sAnlObject = sAnlBean.loadEintrag(gGfaObject.getRefkata(), gGfaObject.getRefkey(),
												sess);
										if (sAnlObject != null) {
											g_gfa.setAGFAIDNR(sAnlObject.getAgfaidnr());
										}
									}
								}

								if (gGfaObject.getIntkey() != null && gGfaObject.getIntkey() > 0) {
									// Fire types are loaded by the record's own intkey. The
									// relation is created and attached only when the array is
									// non-empty, and each non-null entry adds one G_gfeuart
									// carrying its FEUARTNR.
									GFeuartObject[] gfeuartObjects = gFeuartBean.loadEintraege(gGfaObject.getIntkey(), sess);

									if (gfeuartObjects != null && gfeuartObjects.length > 0) {
										ggfa_gfeuart_Relation = new Ggfa_gfeuart_Relation();
										for (int k = 0; k < gfeuartObjects.length; k++) {
											g_gfeuart = null;
											if (gfeuartObjects[k] != null) {
												g_gfeuart = new G_gfeuart();
												g_gfeuart.setFEUARTNR(gfeuartObjects[k].getFeuartnr());

												if (g_gfeuart != null) {
													ggfa_gfeuart_Relation.addG_gfeuart(g_gfeuart);
												}
											}
										}
										if (ggfa_gfeuart_Relation != null) {
											g_gfa.setGgfa_gfeuart_Relation(ggfa_gfeuart_Relation);
										}
									}

								}

								if (gGfaObject.getIntkey() != null && gGfaObject.getIntkey() > 0) {
									// Fuels are loaded the same way. Each non-null fuel becomes a
									// G_gbrenn with catalogue number, fuel number and ENGEINS, the
									// last passed through convertBigDecimalToString and
									// convertCommaToPoint.
									GBrennObject[] gBrennObjects = gBrennBean.loadEintraege(gGfaObject.getIntkey(), sess);
									if (gBrennObjects != null && gBrennObjects.length > 0) {
										ggfa_gbrenn_Relation = new Ggfa_gbrenn_Relation();
										for (int k = 0; k < gBrennObjects.length; k++) {
											g_gbrenn = null;
											g_gbrenn_s = null;
											if (gBrennObjects[k] != null) {
												g_gbrenn = new G_gbrenn();
												g_gbrenn.setBRKATNR(gBrennObjects[k].getBrkatnr());
												g_gbrenn.setBRSTOFFNR(gBrennObjects[k].getBrstoffnr());
												g_gbrenn.setENGEINS(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean
														.convertBigDecimalToString(gBrennObjects[k].getEngeins())));

												// The optional detail row for this fuel is found by
												// the fuel's intkey. When present, it becomes a
												// G_gbrenn_s nested under the fuel; when absent, the
												// fuel is written without it.
												GBrennSObject gBrennSObject = gBrennSBean.loadEintragRef(
														gBrennObjects[k].getIntkey(), sess, false);
												if (gBrennSObject != null) {
													g_gbrenn_s = new G_gbrenn_s();
													// The twelve numbered SGEHALT and twelve numbered
													// SABGRAD values each go through the same
													// BigDecimal-to-string and comma-to-point
													// conversion; AUSNGRUND is copied as is.
													g_gbrenn_s.setSGEHALT01(BasicFunktionBean
															.convertCommaToPoint(BasicFunktionBean
																	.convertBigDecimalToString(gBrennSObject.getSgehalt01())));
													g_gbrenn_s.setSGEHALT02(BasicFunktionBean
															.convertCommaToPoint(BasicFunktionBean
																	.convertBigDecimalToString(gBrennSObject.getSgehalt02())));
													g_gbrenn_s.setSGEHALT03(BasicFunktionBean
															.convertCommaToPoint(BasicFunktionBean
																	.convertBigDecimalToString(gBrennSObject.getSgehalt03())));
													g_gbrenn_s.setSGEHALT04(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSgehalt04())));
													g_gbrenn_s.setSGEHALT05(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSgehalt05())));
													g_gbrenn_s.setSGEHALT06(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSgehalt06())));
													g_gbrenn_s.setSGEHALT07(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSgehalt07())));
													g_gbrenn_s.setSGEHALT08(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSgehalt08())));
													g_gbrenn_s.setSGEHALT09(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSgehalt09())));
													g_gbrenn_s.setSGEHALT10(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSgehalt10())));
													g_gbrenn_s.setSGEHALT11(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSgehalt11())));
													g_gbrenn_s.setSGEHALT12(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSgehalt12())));
													g_gbrenn_s.setSABGRAD01(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSabgrad01())));
													g_gbrenn_s.setSABGRAD02(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSabgrad02())));
													g_gbrenn_s.setSABGRAD03(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSabgrad03())));
													g_gbrenn_s.setSABGRAD04(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSabgrad04())));
													g_gbrenn_s.setSABGRAD05(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSabgrad05())));
													g_gbrenn_s.setSABGRAD06(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSabgrad06())));
													g_gbrenn_s.setSABGRAD07(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSabgrad07())));
													g_gbrenn_s.setSABGRAD08(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSabgrad08())));
													g_gbrenn_s.setSABGRAD09(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSabgrad09())));
													g_gbrenn_s.setSABGRAD10(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSabgrad10())));
													g_gbrenn_s.setSABGRAD11(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSabgrad11())));
													g_gbrenn_s.setSABGRAD12(BasicFunktionBean.convertCommaToPoint(BasicFunktionBean.convertBigDecimalToString(gBrennSObject
															.getSabgrad12())));
													g_gbrenn_s.setAUSNGRUND(gBrennSObject.getAusngrund());

													if (g_gbrenn != null) {
														g_gbrenn.setG_gbrenn_s(g_gbrenn_s);
													}

												}
												if (g_gbrenn != null) {
													ggfa_gbrenn_Relation.addG_gbrenn(g_gbrenn);
												}
											}

										}
										if (ggfa_gbrenn_Relation != null) {
											g_gfa.setGgfa_gbrenn_Relation(ggfa_gbrenn_Relation);
										}
									}
								}

							}
							// g_gfa and g_gfa_Relation are non-null only for a record that passed
							// the filter above, so only such records add a G_gfa to their Arb.
							if (g_gfa != null) {
								g_gfa_Relation.addG_gfa(g_gfa);
							}

							if (g_gfa_Relation != null) {
								arb.setG_gfa_Relation(g_gfa_Relation);
							}
						}

						if (arb != null) {
							xml.addArb(arb);
						}

					}
				}

				if (docBuilder != null) {
					w3cDoc = docBuilder.newDocument();

					// Castor marshals the whole object tree into the new DOM document, which is
					// then converted to JDOM for the callers.
					Marshaller.marshal(xml, w3cDoc);
					if (w3cDoc != null) {
						doc = xmlBean.convertDOMtoJDOM(w3cDoc);
					}
				}

				// A missing document ends in an ApplicationException, which the generic catch
				// below logs and rethrows.
				if (doc == null) {
					log.warn("Keine XML-Datei erzeugbar");
					throw new ApplicationException("Keine XML-Datei erzeugbar");
				}

			} catch (HibernateException e) {
				// These catches only log and rethrow; rollback is left to whoever owns the
				// session, as the wrappers above do.
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;

			} catch (MarshalException mExc) {
				log.error("Marshal-Fehler: " + BasicFunktionBean.getExceptionString(mExc));
				throw mExc;

			} catch (ValidationException vExc) {
				log.error("Validation-Fehler: " + BasicFunktionBean.getExceptionString(vExc));
				throw vExc;

			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;

			}
			log.debug("Rückgabeparameter <- " + doc);
			return doc;
		} else {
			log.warn("Methodenparameter intkeys (" + intkeys + "), modul (" + modul + "), userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), modul (" + modul + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 * <p>
	 * Methode zum export der Datensätze in eine Document Struktur mit jahr
	 * </p>
	 * 
	 * @param jahr
	 *            Jahr
	 * @param modul
	 *            Modulbezeichnung
	 * @param checkGfaPruef
	 *            check GFA freigegeben oder nicht
	 * @param userObject
	 *            UserObject
	 * @param sess
	 *            Session Klasse
	 * @return Document Klasse
	 * @throws ParameterException
	 *             Parameterfehler
	 * @throws HibernateException
	 *             Hibernatefehler
	 * @throws MarshalException
	 *             Marshallfehler
	 * @throws ValidationException
	 *             Validationsfehler
	 * @throws Exception
	 *             allg. Fehler
	 */
	public Document exportEintraege(String jahr, String modul, boolean checkGfaPruef, UserObject userObject, Session sess)
			throws ParameterException, HibernateException, MarshalException, ValidationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr " + jahr);
		log.debug("Methodenparameter -> modul " + modul);
		log.debug("Methodenparameter -> checkGfaPruef " + checkGfaPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Same preconditions as the key-based builder, with a non-empty jahr instead of intkeys.
		if (!BasicFunktionBean.isEmpty(jahr) && !BasicFunktionBean.isEmpty(modul) && userObject != null && sess != null) {

			@SuppressWarnings("unchecked")
			Vector vec = new Vector(1, 1);
			GGfaBean gGfaBean = new GGfaBean();
			org.jdom.Document doc = null;

			GGfaObject[] gGfaObject = null;
			Long[] intkeys = null;
			try {

				if ("GFA".equals(modul)) {
					// Loads the year's GFA entries visible to the user and gathers their non-null
					// intkeys in load order.
					gGfaObject = gGfaBean.loadEintraege(jahr, userObject, sess);
					if (gGfaObject != null) {
						for (int i = 0; i < gGfaObject.length; i++) {
							if (gGfaObject[i] != null && gGfaObject[i].getIntkey() != null) {
								vec.add(gGfaObject[i].getIntkey());
							}
						}
						if (vec != null && vec.size() > 0) {
							// A key list is built only when at least one key was found; otherwise
							// intkeys stays null.
							intkeys = (Long[]) vec.toArray(new Long[vec.size()]);
						} else {
							intkeys = null;
						}
					}
				}

				// With no keys, or a modul other than "GFA", this returns null without calling the
				// builder and without an exception. The pruefgfa check, when requested, happens in
				// the builder.
				if (intkeys != null) {
					doc = exportEintraege(intkeys, modul, checkGfaPruef, userObject, sess);
				}

			} catch (HibernateException e) {
				// Logged and rethrown without rollback, since the transaction belongs to the
				// caller.
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;

			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;

			}
			log.debug("Rückgabeparameter <- " + doc);
			return doc;
		} else {
			log.warn("Methodenparameter jahr (" + jahr + "), modul (" + modul + "), userObject (" + userObject
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter jahr (" + jahr + "), modul (" + modul + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

}
