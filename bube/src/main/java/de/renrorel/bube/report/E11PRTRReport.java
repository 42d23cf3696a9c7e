/*
 * Builds an XML report as a JDOM document for one record, identified by a key, a year and a land
 * value, inside one Hibernate session and transaction. generateXML first checks its arguments and
 * opens the session. It then has E11PRTRReportBean load a composite object. Its parts
 * (establishment, work site, plant, activity list, air-release list and four check lists) each
 * become children of a data root. Short texts for code values come either from reference lists
 * loaded once up front or from one database query per code, chosen by a configuration constant. A
 * confidentiality flag derived from the plant and the check lists is appended last; then the
 * transaction is committed, or rolled back when loading or building fails, and the session is
 * closed.
 */
package de.renrorel.bube.report;

import de.renrorel.bube.business.E11PRTRReportBean;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.E11PRTRReportObject;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.PFreisListObject;
import de.renrorel.bube.object.PTaetListObject;
import de.renrorel.bube.object.PVabfListObject;
import de.renrorel.bube.object.PVabwListObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.business.R1001Bean;
import de.renrorel.bube.referenz.business.R1002Bean;
import de.renrorel.bube.referenz.business.R1004Bean;
import de.renrorel.bube.referenz.business.R1005Bean;
import de.renrorel.bube.referenz.business.R1007Bean;
import de.renrorel.bube.referenz.object.R1001Object;
import de.renrorel.bube.referenz.object.R1002Object;
import de.renrorel.bube.referenz.object.R1004Object;
import de.renrorel.bube.referenz.object.R1005Object;
import de.renrorel.bube.referenz.object.R1007Object;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Holds no instance state, so one instance can produce any number of reports; all working data
 * lives in local variables of generateXML.
 */
public class E11PRTRReport implements Serializable {	

	private static final long serialVersionUID = 1493612210691662265L;
	
	/**
	 * Class logger for method tracing, parameter warnings and errors raised while building the
	 * XML.
	 */
	private static final Logger log = Logger.getLogger(E11PRTRReport.class);
	
	/**
	 * Separate logger category named database, used for transaction begin, end, rollback and
	 * Hibernate errors, so these messages can be routed apart from the class logger.
	 */
	private static final Logger database = Logger.getLogger("database");
	
	/**
	 * Nothing to set up: every bean, session and reference list is created or obtained inside
	 * generateXML.
	 */
	public E11PRTRReport() {
		
	}
	
    /**
     * Returns a document whose data root always holds datum, version and iszgeheimk; the ebetrst,
     * sarb, pbetrieb, ptaet and pfreis_luft children appear only when the loaded report object
     * supplies that part. land is not validated here and is passed on as given to the loading and
     * to every reference lookup. Argument errors throw ParameterException before any database
     * work; database and building errors are rethrown after a rollback attempt.
     */
    public Document generateXML(Long intkey, UserObject userObject, String jahr, String land, String version) throws ParameterException, HibernateException, Exception {
    	
    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> intkey: " + intkey);
    	log.debug("Methodenparameter -> userObject: " + userObject);
    	log.debug("Methodenparameter -> jahr: " + jahr);
    	log.debug("Methodenparameter -> land: " + land);
    	log.debug("Methodenparameter -> version: " + version);
    	
    	// *** Prüfung der übergebenen Parameter (intkey, userObject, jahr, version) ***
    	if ((intkey == null) || (intkey.longValue() < 0) || (userObject == null) || (BasicFunktionBean.isEmpty(jahr)) || (BasicFunktionBean.isEmpty(version))) {
    		
    		// The same text is logged and thrown, so the rejected values show up both in the log
    		// and for the caller; no session exists yet, so nothing has to be released.
    		log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + "), jahr (" + jahr + ") oder version (" + version + ") nicht korrekt");
    		throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + "), jahr (" + jahr + ") oder version (" + version + ") nicht korrekt");
    		
    	}
    	
    	// Declared before the try blocks so the catch and finally blocks further down can roll
    	// back the transaction and close the session.
    	Session sess = null;
    	Transaction trx = null;
    	
    	E11PRTRReportBean e11PRTRReportBean = new E11PRTRReportBean();
    	
    	// Stays null until the XML phase starts; on any failure the method throws instead of
    	// returning a partly built document.
    	Document document = null;
    	
    	// ueberElement and oberknotenElement are reused for every section: ueberElement holds the
    	// current direct child of root, oberknotenElement the current leaf being added to it.
    	Element root = null;
    	Element ueberElement = null;
    	Element oberknotenElement = null;
    	    	
    	// *** Objekte ***
    	E11PRTRReportObject e11PRTRReportObject = null;
    	EBetrstObject eBetrstObject = null;
    	SArbObject sArbObject = null;
    	PBetriebObject pBetriebObject = null;
    	PTaetListObject[] pTaetListObject = null;
    	PFreisListObject[] pFreisListObject_Luft = null;
    	// Für Vertraulichkeit (Geheim_K) 
    	PTaetListObject[] pTaetListObject_CheckList = null;
    	// These four check lists are only scanned for secrecy keys further down; none of their
    	// content is written into the document.
    	PFreisListObject[] pFreisListObject_CheckList = null;
    	PVabwListObject[] pVabwListObject_CheckList = null;
    	PVabfListObject[] pVabfListObject_CheckList = null;
    	    	
    	// *** Hilfsattribute ***
    	String where = null;
    	// Short texts found for the code values; each stays null when its code is empty or no
    	// match is found, and is then passed through defaultString when written.
    	String landktext = null;
    	String grefsysktext = null;
    	String flezgebktext = null;
    	String nacektext = null;
    	String behnrktext = null;
    	// Kept as a string rather than a boolean because it is written directly as the value
    	// attribute of iszgeheimk; it only ever changes from false to true.
    	String vertaulichkeit = "false";
    	// Running position shared by the ptaet and pfreis_luft loops; each loop resets it to 0 and
    	// increments before use, so positions start at 1.
    	int pos = 0;
    	
    	// *** R1001 R1002 R1004 R1005 und R1007 ***
    	R1001Bean r1001Bean = null;
    	// Beans and lists are only filled when CONFIG_LOADREFERENCEOBJECT is set; otherwise they
    	// remain null and each lookup goes through findDBValue, so the in-memory branches must
    	// only run under that constant.
    	R1002Bean r1002Bean = null;
    	R1004Bean r1004Bean = null;
    	R1005Bean r1005Bean = null;
    	R1007Bean r1007Bean = null;
    	
    	// *** Objekt-Listen ***
    	R1001Object[] r1001ObjectList = null;
    	R1002Object[] r1002ObjectList = null;
    	R1004Object[] r1004ObjectList = null;
    	R1005Object[] r1005ObjectList = null;
    	R1007Object[] r1007ObjectList = null;
    	// *** Objekte ***
    	R1001Object r1001Object = null;
    	// Single matches returned by filterEintraege; overwritten by every lookup of the same
    	// table type.
    	R1002Object r1002Object = null;
    	R1004Object r1004Object = null;
    	R1005Object r1005Object = null;
    	R1007Object r1007Object = null;
    	
    	// Opening the session has its own try, so a failure here is logged and rethrown directly;
    	// the rollback and close handling belongs to the second try below.
    	try {
    		
    		// Datenbankverbindung herstellen
    		database.info("Beginn der Datenbank-Transaktion");
    		
    		// Every later load and lookup receives this same session, so all reads of one report
    		// run inside this transaction.
    		sess = HibernateSessionFactory.getSession();
    		trx = sess.beginTransaction();
    		
    	} catch (HibernateException e) {
    		
    		// HibernateException is caught before the general Exception because it is a subtype;
    		// in the reverse order this handler would be unreachable.
    		database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    		
    		throw e;
			
		} catch (Exception ex) {

			log.error( "Fehler: " + BasicFunktionBean.getExceptionString(ex) );
			
			throw ex;
		}
    	
    	// Second phase: loading, building and commit. Any exception inside leads to a rollback
    	// attempt in the catch blocks, and the finally block closes the session.
    	try {
    		
    		// Eintrag aus der Datenbank holen
    		e11PRTRReportObject = e11PRTRReportBean.loadEintrag(intkey, userObject, jahr, land, sess);
    		
    		// A null result is not treated as an error: all parts stay null and the document then
    		// holds only datum, version and iszgeheimk with value false.
    		if (e11PRTRReportObject != null) {
    			
    			// Objekte belegen
    			eBetrstObject = e11PRTRReportObject.getEBetrstObject();
    	    	sArbObject = e11PRTRReportObject.getSArbObject();
    	    	pBetriebObject = e11PRTRReportObject.getPBetriebObject();
    	    	pTaetListObject = e11PRTRReportObject.getPTaetListObject();
    	    	pFreisListObject_Luft = e11PRTRReportObject.getPFreisListObject_Luft();
    	    	
    	    	// Geheim_K - Vertaulichkeit
    	    	pTaetListObject_CheckList = e11PRTRReportObject.getPTaetListObject_CheckList();
    			pFreisListObject_CheckList = e11PRTRReportObject.getPFreisListObject_CheckList();
    			pVabwListObject_CheckList = e11PRTRReportObject.getPVabwListObject_CheckList();
    			pVabfListObject_CheckList = e11PRTRReportObject.getPVabfListObject_CheckList();
    			
    		}
    		
    		// *** Konstante überprüfen ob Referenzen verfügbar sind (andernfalls sind diese leer) * * *
        	if (Constants.CONFIG_LOADREFERENCEOBJECT) {
        		
        		// Beans erzeugen
        		r1001Bean = new R1001Bean();
        		// All five reference lists are loaded once, with null as first argument and the
        		// given jahr and land, so each code below is resolved by filtering in memory
        		// instead of one query per code.
        		r1002Bean = new R1002Bean();
        		r1004Bean = new R1004Bean();
        		r1005Bean = new R1005Bean();
        		r1007Bean = new R1007Bean();
        		
        		// *** Objekt-Listen ***
        		r1001ObjectList = r1001Bean.loadEintraege(null, jahr, land, userObject, sess);
        		r1002ObjectList = r1002Bean.loadEintraege(null, jahr, land, userObject, sess);
        		r1004ObjectList = r1004Bean.loadEintraege(null, jahr, land, userObject, sess);
        		r1005ObjectList = r1005Bean.loadEintraege(null, jahr, land, userObject, sess);
        		r1007ObjectList = r1007Bean.loadEintraege(null, jahr, land, userObject, sess);
        		
        	}
    		
    		// This inner try only logs and rethrows; the rollback is done by the outer catch that
    		// receives the rethrown exception.
    		try {
    			
    			// XML-Dokument erstellen
    			
    			root = new Element("data");
    			
    			// Das Dokument auf Grundlage des Wurzelelementes erstellen
    			document = new Document(root);
    			
    			// *** Belegung der XML-Attribute ***
    			
    			// *** Datum
    			ueberElement = new Element("datum");		
    			// Time of generation, not of the data: the current time formatted as
    			// day.month.year, a dash, then hours and minutes.
    			ueberElement.setText(BasicFunktionBean.datetoStringformat(new Date(), "dd.MM.yyyy - HH:mm"));
    			root.addContent(ueberElement);
    			
    			// *** Version/Stand 
    			ueberElement = new Element("version");
    			// Echoed unchanged; the check at the top guarantees a non-empty value.
    			ueberElement.setText(version);
    			root.addContent(ueberElement);
    			
    			// *** EBetrstObject
    			if (eBetrstObject != null) {
    				
    				// Establishment section; the id attribute is its key converted to a string and
    				// passed through defaultString.
    				ueberElement = new Element("ebetrst");
    				
    				// Attribute
    				// *** IntKey
        			ueberElement.setAttribute("id", BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(eBetrstObject.getIntkey())));
        			
        			oberknotenElement = new Element("bname1");
        			oberknotenElement.setText(BasicFunktionBean.defaultString(eBetrstObject.getBname1()));
        			ueberElement.addContent(oberknotenElement);
        			
        			oberknotenElement = new Element("bname2");
        			oberknotenElement.setText(BasicFunktionBean.defaultString(eBetrstObject.getBname2()));
        			ueberElement.addContent(oberknotenElement);
        			
        			oberknotenElement = new Element("name1");
        			oberknotenElement.setText(BasicFunktionBean.defaultString(eBetrstObject.getName1()));
        			ueberElement.addContent(oberknotenElement);
        			
        			oberknotenElement = new Element("name2");
        			oberknotenElement.setText(BasicFunktionBean.defaultString(eBetrstObject.getName2()));
        			ueberElement.addContent(oberknotenElement);
        			
        			oberknotenElement = new Element("strasse");
        			oberknotenElement.setText(BasicFunktionBean.defaultString(eBetrstObject.getStrasse()));
        			ueberElement.addContent(oberknotenElement);
        			
        			oberknotenElement = new Element("nr");
        			oberknotenElement.setText(BasicFunktionBean.defaultString(eBetrstObject.getNr()));
        			ueberElement.addContent(oberknotenElement);
        			
        			oberknotenElement = new Element("plzstr");
        			oberknotenElement.setText(BasicFunktionBean.defaultString(eBetrstObject.getPlzstr()));
        			ueberElement.addContent(oberknotenElement);
        			
        			oberknotenElement = new Element("ort");
        			oberknotenElement.setText(BasicFunktionBean.defaultString(eBetrstObject.getOrt()));
        			ueberElement.addContent(oberknotenElement);
        			
        			oberknotenElement = new Element("land");
        			// Always the fixed text Deutschland; the record's own land code is used only
        			// to look up landktext below.
        			oberknotenElement.setText(BasicFunktionBean.defaultString("Deutschland"));
    				ueberElement.addContent(oberknotenElement);
    				
    				// The lookup runs only for a non-empty code; otherwise landktext keeps its
    				// initial null.
    				if (BasicFunktionBean.isNotEmpty(eBetrstObject.getLand())) {
    					
    					// Same pattern for every code in this method. With preloaded references
    					// the text comes from filterEintraege over the list; a null list or no
    					// match leaves the text null. Without them, a where clause schl='code' is
    					// built with the code masked by maskInstrSQL, extended by
    					// whereReferenzDefault for table, jahr, land and user, and findDBValue
    					// reads ktext from that table.
    					if (Constants.CONFIG_LOADREFERENCEOBJECT) {
    						
    						landktext = null;
    						
    						if (r1001ObjectList != null) {
    							
    							// Objekte herausfiltern
    							r1001Object = r1001Bean.filterEintraege(r1001ObjectList, BasicFunktionBean.changeStringNull(eBetrstObject.getLand()), null, null);
    							
        						if (r1001Object != null) {
        							
        							landktext = r1001Object.getKtext();
        							
        						}
    							
    						}
    						
    					} else {
							
							// where-Bedingung herstellen (schl=... versehen mit Referenzmandant...)
    						where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eBetrstObject.getLand())) + "'";
						    where = SQLBerechtigungBean.whereReferenzDefault(where, "r1001", jahr, land, userObject);
    						
						    // Cast to String because findDBValue is asked for Hibernate.STRING;
						    // where is rebuilt from scratch for each lookup, so no earlier
						    // condition carries over.
						    landktext = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1001", where, Hibernate.STRING, sess);
    						
    					}
    				
    				}
				    				
	    			// Written even when no text was found, so landktext is always present inside
	    			// ebetrst.
	    			oberknotenElement = new Element("landktext");
	    			oberknotenElement.setText(BasicFunktionBean.defaultString((landktext)));
	    			ueberElement.addContent(oberknotenElement);
	    			
	    			// Resolved against r1002; here the behnr code element is written after the
	    			// lookup, while flezgeb and nace below write their code element first. In
	    			// every case both code and text elements are always present.
	    			if (BasicFunktionBean.isNotEmpty(eBetrstObject.getBehnr())) {
    					
    					if (Constants.CONFIG_LOADREFERENCEOBJECT) {
    						
    						behnrktext = null;
    						
    						if (r1002ObjectList != null) {
    							
    							// Objekte herausfiltern
    							r1002Object = r1002Bean.filterEintraege(r1002ObjectList, BasicFunktionBean.changeStringNull(eBetrstObject.getBehnr()), null, null);
    							
                                if (r1002Object != null) {
                                	
                                	behnrktext = r1002Object.getKtext();
                                    			        
                                }
    							
    						}
    						
    					} else {
							
							// where-Bedingung herstellen (schl=... versehen mit Referenzmandant...)
    						where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(eBetrstObject.getBehnr())) + "'";
						    where = SQLBerechtigungBean.whereReferenzDefault(where, "r1002", jahr, land, userObject);
    						
						    behnrktext = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1002", where, Hibernate.STRING, sess);
    						
    					}
    				
    				}
				    				
	    			oberknotenElement = new Element("behnr");		
					oberknotenElement.setText(BasicFunktionBean.defaultString(eBetrstObject.getBehnr()));			
	    			ueberElement.addContent(oberknotenElement);
	    			
	    			oberknotenElement = new Element("behnrktext");
	    			oberknotenElement.setText(BasicFunktionBean.defaultString(behnrktext));
	    			ueberElement.addContent(oberknotenElement);
					
					// Den Überknoten an die Daten anhängen (Wurzel wurde schon angefügt)
    				root.addContent(ueberElement);
    				
    			}
    			
    			// *** SArbObject
    			if (sArbObject != null) {
    				
    				// Work-site section, built only when the report object supplies it.
    				ueberElement = new Element("sarb");
    				
    				// Attribute
    				// *** IntKey
        			ueberElement.setAttribute("id", BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(sArbObject.getIntkey())));
        			
        			oberknotenElement = new Element("kennnr");
        			oberknotenElement.setText(BasicFunktionBean.defaultString(sArbObject.getKennnr()));
        			ueberElement.addContent(oberknotenElement);
        			
        			oberknotenElement = new Element("rechtsw");
        			oberknotenElement.setText(BasicFunktionBean.defaultString(sArbObject.getRechtsw()));
        			ueberElement.addContent(oberknotenElement);
        			
        			oberknotenElement = new Element("hochw");
    				oberknotenElement.setText(BasicFunktionBean.defaultString(sArbObject.getHochw()));
    				ueberElement.addContent(oberknotenElement);
    				
    				// *** R1005 (grefsys)
    				if (sArbObject.getGrefsys() != null) {
    					
    					// grefsys is an Integer, so the guard above is a null check instead of
    					// isNotEmpty and the value is converted to a string before it serves as
    					// lookup key; only grefsysktext is written, no element for the code
    					// itself.
    					if (Constants.CONFIG_LOADREFERENCEOBJECT) {
    						
    						grefsysktext = null;
    						
    						if (r1005ObjectList != null) {
    							
    							// Objekte herausfiltern
    							r1005Object = r1005Bean.filterEintraege(r1005ObjectList, BasicFunktionBean.changeStringNull(BasicFunktionBean.changeIntegerToString(sArbObject.getGrefsys())), null, null);
    							
    							if (r1005Object != null) {
    								
    								grefsysktext = r1005Object.getKtext();
    								
    							}
    							
    						}
    						
    					} else {
							
							// where-Bedingung herstellen (schl=... versehen mit Referenzmandant...)
    						where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(BasicFunktionBean.changeIntegerToString(sArbObject.getGrefsys()))) + "'";
						    where = SQLBerechtigungBean.whereReferenzDefault(where, "r1005", jahr, land, userObject);
    						
						    grefsysktext = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1005", where, Hibernate.STRING, sess);
    						
    					}
    				
    				}
    				
	    			oberknotenElement = new Element("grefsysktext");
	    			oberknotenElement.setText(BasicFunktionBean.defaultString((grefsysktext)));
	    			ueberElement.addContent(oberknotenElement);
	    			
	    			// *** R1007
	    			
	    			oberknotenElement = new Element("flezgeb");
    				// The code element is written before its text is resolved against r1007.
    				oberknotenElement.setText(BasicFunktionBean.defaultString(sArbObject.getFlezgeb()));
    				ueberElement.addContent(oberknotenElement);
    				
    				if (BasicFunktionBean.isNotEmpty(sArbObject.getFlezgeb())) {
    					
    					if (Constants.CONFIG_LOADREFERENCEOBJECT) {
    						
    						flezgebktext = null;
    						
    						if (r1007ObjectList != null) {
    							
    							// Objekte herausfiltern
    							r1007Object = r1007Bean.filterEintraege(r1007ObjectList, BasicFunktionBean.changeStringNull(sArbObject.getFlezgeb()), null, null);
    							
    							if (r1007Object != null) {
    								
    								flezgebktext = r1007Object.getKtext();
    								
    							}
    							
    						}
    						
    					} else {
							
							// where-Bedingung herstellen (schl=... versehen mit Referenzmandant...)
    						where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sArbObject.getFlezgeb())) + "'";
						    where = SQLBerechtigungBean.whereReferenzDefault(where, "r1007", jahr, land, userObject);
    						
						    flezgebktext = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1007", where, Hibernate.STRING, sess);
    						
    					}
    				
    				}
    				
	    			oberknotenElement = new Element("flezgebktext");
	    			oberknotenElement.setText(BasicFunktionBean.defaultString((flezgebktext)));
	    			ueberElement.addContent(oberknotenElement);
	    			
	    			// *** R1004
	    			
	    			oberknotenElement = new Element("nace");
    				// The code element is written before its text is resolved against r1004.
    				oberknotenElement.setText(BasicFunktionBean.defaultString(sArbObject.getNace()));
    				ueberElement.addContent(oberknotenElement);
    				
    				if (BasicFunktionBean.isNotEmpty(sArbObject.getNace())) {
    					
    					if (Constants.CONFIG_LOADREFERENCEOBJECT) {
    						
    						nacektext = null;
    						
    						if (r1004ObjectList != null) {
    							
    							// Objekte herausfiltern
    							r1004Object = r1004Bean.filterEintraege(r1004ObjectList, BasicFunktionBean.changeStringNull(sArbObject.getNace()), null, null);
    							
    							if (r1004Object != null) {
    								
    								nacektext = r1004Object.getKtext();
    								
    							}
    							
    						}
    						
    					} else {
							
							// where-Bedingung herstellen (schl=... versehen mit Referenzmandant...)
    						where = "schl='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(sArbObject.getNace())) + "'";
						    where = SQLBerechtigungBean.whereReferenzDefault(where, "r1004", jahr, land, userObject);
    						
						    nacektext = (String)SQLBasicFunktionBean.findDBValue("ktext", "r1004", where, Hibernate.STRING, sess);
    						
    					}
    				
    				}
    				
	    			oberknotenElement = new Element("nacektext");
	    			oberknotenElement.setText(BasicFunktionBean.defaultString((nacektext)));
	    			ueberElement.addContent(oberknotenElement);
					
					// Den Überknoten an die Daten anhängen (Wurzel wurde schon angefügt)
    				root.addContent(ueberElement);
    				
    			}
    			
    			// *** PBetriebObject
    			if (pBetriebObject != null) {
    				
    				// Plant section; it also decides the first part of the confidentiality flag
    				// below.
    				ueberElement = new Element("pbetrieb");
    				
    				// Attribute
    				// *** IntKey
        			ueberElement.setAttribute("id", BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(pBetriebObject.getIntkey())));
        			
        			oberknotenElement = new Element("jahr");
        			// This jahr comes from the loaded plant record, not from the jahr parameter.
        			oberknotenElement.setText(BasicFunktionBean.defaultString(pBetriebObject.getJahr()));
        			ueberElement.addContent(oberknotenElement);
        			
        			oberknotenElement = new Element("kennnr");
        			oberknotenElement.setText(BasicFunktionBean.defaultString(pBetriebObject.getKennnr()));
        			ueberElement.addContent(oberknotenElement);
        			
        			oberknotenElement = new Element("name1");
        			oberknotenElement.setText(BasicFunktionBean.defaultString(pBetriebObject.getName1()));
        			ueberElement.addContent(oberknotenElement);
        			
        			oberknotenElement = new Element("name2");
        			oberknotenElement.setText(BasicFunktionBean.defaultString(pBetriebObject.getName2()));
        			ueberElement.addContent(oberknotenElement);
        			
        			// *** Platzhalterfelder ("--")
        			oberknotenElement = new Element("betname");		
					// From here on, every element gets the fixed placeholder -- and no record
					// data.
					oberknotenElement.setText(BasicFunktionBean.defaultString("--"));
	    			ueberElement.addContent(oberknotenElement);
	    			
	    			oberknotenElement = new Element("eigname");		
					oberknotenElement.setText(BasicFunktionBean.defaultString("--"));
	    			ueberElement.addContent(oberknotenElement);			
					
	    			oberknotenElement = new Element("prodvol");		
					oberknotenElement.setText(BasicFunktionBean.defaultString("--"));
	    			ueberElement.addContent(oberknotenElement);	    						
					
	    			oberknotenElement = new Element("anlzahl");		
					oberknotenElement.setText(BasicFunktionBean.defaultString("--"));
	    			ueberElement.addContent(oberknotenElement);
	    			
	    			oberknotenElement = new Element("betriebh");
	    			oberknotenElement.setText(BasicFunktionBean.defaultString("--"));
				
	    			ueberElement.addContent(oberknotenElement);
	    			
	    			oberknotenElement = new Element("beszahl");	    			
	    			oberknotenElement.setText(BasicFunktionBean.defaultString("--"));
	    			
	    			ueberElement.addContent(oberknotenElement);
	    					
	    			oberknotenElement = new Element("bemerk");		
					oberknotenElement.setText(BasicFunktionBean.defaultString("--"));
	    			ueberElement.addContent(oberknotenElement);
					
					// Den Überknoten an die Daten anhängen (Wurzel wurde schon angefügt)
    				root.addContent(ueberElement);
    				
    				// "Geheimhaltungsschlüssel"  
    				if ((pBetriebObject.getSGeheimk()) != null && (pBetriebObject.getSGeheimk().length>0)) {
	        	    	
	        	    	// The plant's own secrecy keys are checked first; an array of length 0
	        	    	// counts as not secret, and without a plant record this check is skipped
	        	    	// entirely.
	        	    	vertaulichkeit = "true";
	        	    }
    				
    			}
    			
    			// *** Vertraulichkeit
        	    
        	    if("false".equals(vertaulichkeit) && pTaetListObject_CheckList != null) {
        	    	
        	    	// Each of the four scans runs only while the flag is still false and stops at
        	    	// the first entry with a non-empty secrecy-key array; null entries and null or
        	    	// empty arrays are skipped. Example: plant without keys, second activity entry
        	    	// with one key, so the flag becomes true and the PFreis, PVabw and PVabf lists
        	    	// are not examined.
        	    	for(int i=0; i<pTaetListObject_CheckList.length; i++) {
        	    		
        	    		if (pTaetListObject_CheckList[i] != null && pTaetListObject_CheckList[i].getSGeheimk() != null && pTaetListObject_CheckList[i].getSGeheimk().length>0) {
        	    			
        	    			vertaulichkeit = "true";
		        	    	break;
		        	    }
            	    }
    			
        	    }
        	    
        	    // Release check list, examined only when neither the plant nor any activity entry
        	    // set the flag.
        	    if("false".equals(vertaulichkeit) && pFreisListObject_CheckList != null) {
        	    	
        	    	for(int i=0; i<pFreisListObject_CheckList.length; i++) {
        	    		
        	    		if (pFreisListObject_CheckList[i] != null && pFreisListObject_CheckList[i].getSGeheimk() != null && pFreisListObject_CheckList[i].getSGeheimk().length>0) {
        	    			
		        	    	vertaulichkeit = "true";
		        	    	break;
		        	    }
            	    }
    			
        	    }
        	    
        	    // PVabw check list, reached only while the flag is still false.
        	    if("false".equals(vertaulichkeit) && pVabwListObject_CheckList != null) {
        	    	
        	    	for(int i=0; i<pVabwListObject_CheckList.length; i++) {
        	    		
        	    		if (pVabwListObject_CheckList[i] != null && pVabwListObject_CheckList[i].getSGeheimk() != null && pVabwListObject_CheckList[i].getSGeheimk().length>0) {
        	    			
        	    			vertaulichkeit = "true";
        	    			break;
        	    		}
        	    	}
        	    	
        	    }
        	    
        	    // PVabf check list, the last chance for the flag to turn true before it is
        	    // written.
        	    if("false".equals(vertaulichkeit) && pVabfListObject_CheckList != null) {

        	    	for(int i=0; i<pVabfListObject_CheckList.length; i++) {
        	    		
        	    		if (pVabfListObject_CheckList[i] != null && pVabfListObject_CheckList[i].getSGeheimk() != null && pVabfListObject_CheckList[i].getSGeheimk().length>0) {
        	    			
        	    			vertaulichkeit = "true";
        	    			break;
        	    		}
        	    	}
        	    	
        	    }
        	    
        	    // One ptaet element per non-null entry; the getXxxString accessors of the entry
        	    // are used directly, without defaultString.
        	    if (pTaetListObject != null) {
        	    	
        	    	pos = 0;
        	    	
        	    	// pos counts only written entries: for an array holding a, null, b the
        	    	// elements get pos 1 and 2, while id comes from each entry's own key.
        	    	for(int i=0; i<pTaetListObject.length; i++) {
            	    	
            	    	if (pTaetListObject[i] != null) {
            	    		
            	    		ueberElement = new Element("ptaet");
            				
            				// Attribute
            				// *** IntKey
                			ueberElement.setAttribute("id", pTaetListObject[i].getIntkeyString());
                			
                			// Pos
                			pos++;
                			ueberElement.setAttribute("pos", BasicFunktionBean.changeIntegerToString(pos));
                			
                			oberknotenElement = new Element("nrprtr");		
	            			oberknotenElement.setText(pTaetListObject[i].getNrprtrString());	            			
            				ueberElement.addContent(oberknotenElement);
            				
            				oberknotenElement = new Element("nrprtrktext");
            				oberknotenElement.setText(pTaetListObject[i].getNrprtrktextString());
            				ueberElement.addContent(oberknotenElement);
            				
            				oberknotenElement = new Element("htprtr");
            				oberknotenElement.setText(pTaetListObject[i].getHtprtrString());
            				ueberElement.addContent(oberknotenElement);
            				
                			oberknotenElement = new Element("nrivu");
                			oberknotenElement.setText(pTaetListObject[i].getNrivuString());
                			ueberElement.addContent(oberknotenElement);
                			
                			oberknotenElement = new Element("nrivuktext");
            				oberknotenElement.setText(pTaetListObject[i].getNrivuktextString());
                			ueberElement.addContent(oberknotenElement);
            				            				
        					// Den Überknoten an die Daten anhängen (Wurzel wurde schon angefügt)
            				root.addContent(ueberElement);
            				
            	    	}
            	    	
            	    }
        	    	
        	    }
        	    
        	    // Unlike the activity loop this one also checks length > 0; an empty array would
        	    // produce no elements either way.
        	    if (pFreisListObject_Luft != null && pFreisListObject_Luft.length > 0) {
        	    	
        	    	pos = 0;
        	    	
        	    	for(int i=0; i<pFreisListObject_Luft.length; i++) {
            	    	
            	    	if (pFreisListObject_Luft[i] != null) {
            	    		
            	    		ueberElement = new Element("pfreis_luft");
            				
            				// Attribute
            				// *** IntKey
                			ueberElement.setAttribute("id", pFreisListObject_Luft[i].getIntkeyString());
                			
                			// Pos
            				pos++;
                			ueberElement.setAttribute("pos", BasicFunktionBean.changeIntegerToString(pos));
                			
                			oberknotenElement = new Element("stoffnr");
	            			oberknotenElement.setText(pFreisListObject_Luft[i].getStoffnrString());
	            			ueberElement.addContent(oberknotenElement);
	            			
	            			oberknotenElement = new Element("stoffnrktext");
	            			oberknotenElement.setText(pFreisListObject_Luft[i].getStoffnrktextString());
	            			ueberElement.addContent(oberknotenElement);
	            			
	            			oberknotenElement = new Element("jfracht");
	            			// Both load values, jfracht and biofracht, are formatted by
	            			// CommonUtils.getRoundedString; vfracht gets the fixed -- with no data
	            			// behind it.
	            			oberknotenElement.setText(CommonUtils.getRoundedString(pFreisListObject_Luft[i].getJfracht()));
	            			ueberElement.addContent(oberknotenElement);
	            				            			
	            			oberknotenElement = new Element("vfracht");
	            			oberknotenElement.setText("--");
	            			ueberElement.addContent(oberknotenElement);
	            			
	            			oberknotenElement = new Element("bestim");
	            			oberknotenElement.setText(pFreisListObject_Luft[i].getBestimString());
	            			ueberElement.addContent(oberknotenElement);
	            			            			
	            			oberknotenElement = new Element("biofracht");
	            			oberknotenElement.setText(CommonUtils.getRoundedString(pFreisListObject_Luft[i].getBiofracht()));
	            			ueberElement.addContent(oberknotenElement);
	            			            			
	            			oberknotenElement = new Element("bestimktext");
	            			oberknotenElement.setText(pFreisListObject_Luft[i].getBestimktextString());
	            			ueberElement.addContent(oberknotenElement);
	            			
	            			oberknotenElement = new Element("bvcode");
	            			oberknotenElement.setText(pFreisListObject_Luft[i].getBvcodeString());
	            			ueberElement.addContent(oberknotenElement);
	            			
	            			oberknotenElement = new Element("bvcodektext");
	            			oberknotenElement.setText(pFreisListObject_Luft[i].getBvcodektextString());
	            			ueberElement.addContent(oberknotenElement);
	            							
	            			// Den Überknoten an die Daten anhängen (Wurzel wurde schon angefügt)
            				root.addContent(ueberElement);
            	    		 
            	    	}
            	    	
            	    }
        	    	
        	    }
        	    
        	    // "Geheimhaltungsschlüssel" 
        	    ueberElement = new Element("iszgeheimk");
    			// Last child of root; its value attribute is the string flag, false unless one of
    			// the checks above found a secrecy key.
    			ueberElement.setAttribute("value", vertaulichkeit);
    			// Den Überknoten an die Daten anhängen (Wurzel wurde schon angefügt)
                root.addContent(ueberElement);

    		} catch (Exception ex) {		
				// Logged with the plain exception text and rethrown unchanged, so the outer catch
				// decides about rollback.
				log.error("**** Fehler: " + ex + " ****");					
				// Weiterleitung an den "aufrufenden"
				throw ex;			
			}
    		
    		// The constant chooses between committing via the session's current transaction and
    		// via the handle kept from beginTransaction; the rollback code below uses the same
    		// switch.
    		if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				
				// Die aktuelle Transaktion abschließen
				sess.getTransaction().commit();
				
			} else {
				
				// Die aktuelle Transaktion abschließen
				trx.commit();
				
			}
			
			// Reached only after a successful commit.
			database.info("Ende der Datenbank-Transaktion");
			
    	} catch (HibernateException e) {
    		
    		// An exception from the commit itself also lands here or in the general handler, so a
    		// rollback is attempted then too.
    		database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
    		
    		// rollback der Transaktion
    		try {
    			
    			// Null checks guard both rollback paths; if the rollback throws, that exception is
    			// logged and propagates in place of e.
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
    		
    		// Rethrown after the rollback so the caller still sees the original Hibernate error.
    		throw e;
			
		} catch (Exception ex) {

			// Non-Hibernate failures, including a rethrow from the inner XML try, get the same
			// rollback handling.
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			// rollback der Transaktion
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
			
			// Rethrown unchanged after the rollback; no document is returned.
			throw ex;
			
		} finally {
			
			// Datenbankverbindung schließen (* * * WICHTIG * * *)
			try {
				
				// Runs after commit, rollback or any exception from this try. If closing throws,
				// that exception leaves through finally and takes the place of the return value or
				// of an exception already on its way out.
				if (sess != null) {
					sess.close();
				}
				
			} catch (Exception e ) {
				database.error("Session konnte nicht geschlossen werden ("+e+")");
				throw e;
			}
			
		}
	    		
    	log.debug("Rückgabeparameter <- " + document);
    	
    	// Only reached after commit and close, so a returned document is fully built.
    	return document; // XML    	
    	
    }
    
}
