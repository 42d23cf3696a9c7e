package de.renrorel.bube.xml.business;

import de.renrorel.bube.business.ZPruefBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.SchemaValidation;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.XMLStatusObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.referenz.business.R0001Bean;
import de.renrorel.bube.referenz.business.R0002Bean;
import de.renrorel.bube.referenz.business.R0051Bean;
import de.renrorel.bube.referenz.business.R1001Bean;
import de.renrorel.bube.referenz.business.R1002Bean;
import de.renrorel.bube.referenz.business.R1003Bean;
import de.renrorel.bube.referenz.business.R1004Bean;
import de.renrorel.bube.referenz.business.R1005Bean;
import de.renrorel.bube.referenz.business.R1006Bean;
import de.renrorel.bube.referenz.business.R1007Bean;
import de.renrorel.bube.referenz.business.R1008Bean;
import de.renrorel.bube.referenz.business.R1009Bean;
import de.renrorel.bube.referenz.business.R1010Bean;
import de.renrorel.bube.referenz.business.R1011Bean;
import de.renrorel.bube.referenz.business.R1012Bean;
import de.renrorel.bube.referenz.business.R1013Bean;
import de.renrorel.bube.referenz.business.R1101Bean;
import de.renrorel.bube.referenz.business.R1102Bean;
import de.renrorel.bube.referenz.business.R1103Bean;
import de.renrorel.bube.referenz.business.R1104Bean;
import de.renrorel.bube.referenz.business.R1105Bean;
import de.renrorel.bube.referenz.business.R1106Bean;
import de.renrorel.bube.referenz.business.R1201Bean;
import de.renrorel.bube.referenz.business.R1310Bean;
import de.renrorel.bube.referenz.business.R1311Bean;
import de.renrorel.bube.referenz.business.R1312Bean;
import de.renrorel.bube.referenz.business.R1313Bean;
import de.renrorel.bube.referenz.business.R1314Bean;
import de.renrorel.bube.referenz.business.R1315Bean;
import de.renrorel.bube.referenz.business.R1316Bean;
import de.renrorel.bube.referenz.business.R1321Bean;
import de.renrorel.bube.referenz.business.R1322Bean;
import de.renrorel.bube.referenz.business.R1323Bean;
import de.renrorel.bube.referenz.business.R2001Bean;
import de.renrorel.bube.referenz.business.R2002Bean;
import de.renrorel.bube.referenz.business.R2003Bean;
import de.renrorel.bube.referenz.business.R2004Bean;
import de.renrorel.bube.referenz.business.R2005Bean;
import de.renrorel.bube.referenz.business.R2006Bean;
import de.renrorel.bube.referenz.business.R2007Bean;
import de.renrorel.bube.referenz.business.R2008Bean;
import de.renrorel.bube.referenz.business.R2009Bean;
import de.renrorel.bube.referenz.business.R2010Bean;
import de.renrorel.bube.referenz.business.R2011Bean;
import de.renrorel.bube.referenz.business.R2012Bean;
import de.renrorel.bube.referenz.business.R2013Bean;
import de.renrorel.bube.referenz.business.R2014Bean;
import de.renrorel.bube.referenz.business.R3001Bean;
import de.renrorel.bube.referenz.business.R3002Bean;
import de.renrorel.bube.referenz.business.R3003Bean;
import de.renrorel.bube.referenz.business.R3004Bean;
import de.renrorel.bube.referenz.business.R3005Bean;
import de.renrorel.bube.referenz.business.R3006Bean;
import de.renrorel.bube.referenz.business.R3007Bean;
import de.renrorel.bube.referenz.business.R3008Bean;
import de.renrorel.bube.referenz.business.R3009Bean;
import de.renrorel.bube.referenz.business.R3010Bean;
import de.renrorel.bube.referenz.business.R3011Bean;
import de.renrorel.bube.referenz.business.R3012Bean;
import de.renrorel.bube.referenz.business.R3013Bean;
import de.renrorel.bube.referenz.business.R4001Bean;
import de.renrorel.bube.referenz.business.R4002Bean;
import de.renrorel.bube.referenz.business.R4003Bean;
import de.renrorel.bube.referenz.business.R4004Bean;
import de.renrorel.bube.referenz.business.R4005Bean;
import de.renrorel.bube.referenz.business.R4006Bean;
import de.renrorel.bube.referenz.business.R4007Bean;
import de.renrorel.bube.referenz.business.R4008Bean;
import de.renrorel.bube.referenz.object.R0001IdObject;
import de.renrorel.bube.referenz.object.R0001Object;
import de.renrorel.bube.referenz.object.R0002IdObject;
import de.renrorel.bube.referenz.object.R0002Object;
import de.renrorel.bube.referenz.object.R0051IdObject;
import de.renrorel.bube.referenz.object.R0051Object;
import de.renrorel.bube.referenz.object.R1001IdObject;
import de.renrorel.bube.referenz.object.R1001Object;
import de.renrorel.bube.referenz.object.R1002IdObject;
import de.renrorel.bube.referenz.object.R1002Object;
import de.renrorel.bube.referenz.object.R1003IdObject;
import de.renrorel.bube.referenz.object.R1003Object;
import de.renrorel.bube.referenz.object.R1004IdObject;
import de.renrorel.bube.referenz.object.R1004Object;
import de.renrorel.bube.referenz.object.R1005IdObject;
import de.renrorel.bube.referenz.object.R1005Object;
import de.renrorel.bube.referenz.object.R1006IdObject;
import de.renrorel.bube.referenz.object.R1006Object;
import de.renrorel.bube.referenz.object.R1007IdObject;
import de.renrorel.bube.referenz.object.R1007Object;
import de.renrorel.bube.referenz.object.R1008IdObject;
import de.renrorel.bube.referenz.object.R1008Object;
import de.renrorel.bube.referenz.object.R1009IdObject;
import de.renrorel.bube.referenz.object.R1009Object;
import de.renrorel.bube.referenz.object.R1010IdObject;
import de.renrorel.bube.referenz.object.R1010Object;
import de.renrorel.bube.referenz.object.R1011IdObject;
import de.renrorel.bube.referenz.object.R1011Object;
import de.renrorel.bube.referenz.object.R1012IdObject;
import de.renrorel.bube.referenz.object.R1012Object;
import de.renrorel.bube.referenz.object.R1013IdObject;
import de.renrorel.bube.referenz.object.R1013Object;
import de.renrorel.bube.referenz.object.R1101IdObject;
import de.renrorel.bube.referenz.object.R1101Object;
import de.renrorel.bube.referenz.object.R1102IdObject;
import de.renrorel.bube.referenz.object.R1102Object;
import de.renrorel.bube.referenz.object.R1103IdObject;
import de.renrorel.bube.referenz.object.R1103Object;
import de.renrorel.bube.referenz.object.R1104IdObject;
import de.renrorel.bube.referenz.object.R1104Object;
import de.renrorel.bube.referenz.object.R1105IdObject;
import de.renrorel.bube.referenz.object.R1105Object;
import de.renrorel.bube.referenz.object.R1106IdObject;
import de.renrorel.bube.referenz.object.R1106Object;
import de.renrorel.bube.referenz.object.R1201IdObject;
import de.renrorel.bube.referenz.object.R1201Object;
import de.renrorel.bube.referenz.object.R1310IdObject;
import de.renrorel.bube.referenz.object.R1310Object;
import de.renrorel.bube.referenz.object.R1311IdObject;
import de.renrorel.bube.referenz.object.R1311Object;
import de.renrorel.bube.referenz.object.R1312IdObject;
import de.renrorel.bube.referenz.object.R1312Object;
import de.renrorel.bube.referenz.object.R1313IdObject;
import de.renrorel.bube.referenz.object.R1313Object;
import de.renrorel.bube.referenz.object.R1314IdObject;
import de.renrorel.bube.referenz.object.R1314Object;
import de.renrorel.bube.referenz.object.R1315IdObject;
import de.renrorel.bube.referenz.object.R1315Object;
import de.renrorel.bube.referenz.object.R1316IdObject;
import de.renrorel.bube.referenz.object.R1316Object;
import de.renrorel.bube.referenz.object.R1321IdObject;
import de.renrorel.bube.referenz.object.R1321Object;
import de.renrorel.bube.referenz.object.R1322IdObject;
import de.renrorel.bube.referenz.object.R1322Object;
import de.renrorel.bube.referenz.object.R1323IdObject;
import de.renrorel.bube.referenz.object.R1323Object;
import de.renrorel.bube.referenz.object.R2001IdObject;
import de.renrorel.bube.referenz.object.R2001Object;
import de.renrorel.bube.referenz.object.R2002IdObject;
import de.renrorel.bube.referenz.object.R2002Object;
import de.renrorel.bube.referenz.object.R2003IdObject;
import de.renrorel.bube.referenz.object.R2003Object;
import de.renrorel.bube.referenz.object.R2004IdObject;
import de.renrorel.bube.referenz.object.R2004Object;
import de.renrorel.bube.referenz.object.R2005IdObject;
import de.renrorel.bube.referenz.object.R2005Object;
import de.renrorel.bube.referenz.object.R2006IdObject;
import de.renrorel.bube.referenz.object.R2006Object;
import de.renrorel.bube.referenz.object.R2007IdObject;
import de.renrorel.bube.referenz.object.R2007Object;
import de.renrorel.bube.referenz.object.R2008IdObject;
import de.renrorel.bube.referenz.object.R2008Object;
import de.renrorel.bube.referenz.object.R2009IdObject;
import de.renrorel.bube.referenz.object.R2009Object;
import de.renrorel.bube.referenz.object.R2010IdObject;
import de.renrorel.bube.referenz.object.R2010Object;
import de.renrorel.bube.referenz.object.R2011IdObject;
import de.renrorel.bube.referenz.object.R2011Object;
import de.renrorel.bube.referenz.object.R2012IdObject;
import de.renrorel.bube.referenz.object.R2012Object;
import de.renrorel.bube.referenz.object.R2013IdObject;
import de.renrorel.bube.referenz.object.R2013Object;
import de.renrorel.bube.referenz.object.R2014IdObject;
import de.renrorel.bube.referenz.object.R2014Object;
import de.renrorel.bube.referenz.object.R3001IdObject;
import de.renrorel.bube.referenz.object.R3001Object;
import de.renrorel.bube.referenz.object.R3002IdObject;
import de.renrorel.bube.referenz.object.R3002Object;
import de.renrorel.bube.referenz.object.R3003IdObject;
import de.renrorel.bube.referenz.object.R3003Object;
import de.renrorel.bube.referenz.object.R3004IdObject;
import de.renrorel.bube.referenz.object.R3004Object;
import de.renrorel.bube.referenz.object.R3005IdObject;
import de.renrorel.bube.referenz.object.R3005Object;
import de.renrorel.bube.referenz.object.R3006IdObject;
import de.renrorel.bube.referenz.object.R3006Object;
import de.renrorel.bube.referenz.object.R3007IdObject;
import de.renrorel.bube.referenz.object.R3007Object;
import de.renrorel.bube.referenz.object.R3008IdObject;
import de.renrorel.bube.referenz.object.R3008Object;
import de.renrorel.bube.referenz.object.R3009IdObject;
import de.renrorel.bube.referenz.object.R3009Object;
import de.renrorel.bube.referenz.object.R3010IdObject;
import de.renrorel.bube.referenz.object.R3010Object;
import de.renrorel.bube.referenz.object.R3011IdObject;
import de.renrorel.bube.referenz.object.R3011Object;
import de.renrorel.bube.referenz.object.R3012IdObject;
import de.renrorel.bube.referenz.object.R3012Object;
import de.renrorel.bube.referenz.object.R3013IdObject;
import de.renrorel.bube.referenz.object.R3013Object;
import de.renrorel.bube.referenz.object.R4001IdObject;
import de.renrorel.bube.referenz.object.R4001Object;
import de.renrorel.bube.referenz.object.R4002IdObject;
import de.renrorel.bube.referenz.object.R4002Object;
import de.renrorel.bube.referenz.object.R4003IdObject;
import de.renrorel.bube.referenz.object.R4003Object;
import de.renrorel.bube.referenz.object.R4004IdObject;
import de.renrorel.bube.referenz.object.R4004Object;
import de.renrorel.bube.referenz.object.R4005IdObject;
import de.renrorel.bube.referenz.object.R4005Object;
import de.renrorel.bube.referenz.object.R4006IdObject;
import de.renrorel.bube.referenz.object.R4006Object;
import de.renrorel.bube.referenz.object.R4007IdObject;
import de.renrorel.bube.referenz.object.R4007Object;
import de.renrorel.bube.referenz.object.R4008IdObject;
import de.renrorel.bube.referenz.object.R4008Object;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;
import de.renrorel.bube.xml.object.xml0.R0001Fields;
import de.renrorel.bube.xml.object.xml0.R0001Item;
import de.renrorel.bube.xml.object.xml0.R0002Fields;
import de.renrorel.bube.xml.object.xml0.R0002Item;
import de.renrorel.bube.xml.object.xml0.R0051Fields;
import de.renrorel.bube.xml.object.xml0.R0051Item;
import de.renrorel.bube.xml.object.xml0.R1001Fields;
import de.renrorel.bube.xml.object.xml0.R1001Item;
import de.renrorel.bube.xml.object.xml0.R1002Fields;
import de.renrorel.bube.xml.object.xml0.R1002Item;
import de.renrorel.bube.xml.object.xml0.R1003Fields;
import de.renrorel.bube.xml.object.xml0.R1003Item;
import de.renrorel.bube.xml.object.xml0.R1004Fields;
import de.renrorel.bube.xml.object.xml0.R1004Item;
import de.renrorel.bube.xml.object.xml0.R1005Fields;
import de.renrorel.bube.xml.object.xml0.R1005Item;
import de.renrorel.bube.xml.object.xml0.R1006Fields;
import de.renrorel.bube.xml.object.xml0.R1006Item;
import de.renrorel.bube.xml.object.xml0.R1007Fields;
import de.renrorel.bube.xml.object.xml0.R1007Item;
import de.renrorel.bube.xml.object.xml0.R1008Fields;
import de.renrorel.bube.xml.object.xml0.R1008Item;
import de.renrorel.bube.xml.object.xml0.R1009Fields;
import de.renrorel.bube.xml.object.xml0.R1009Item;
import de.renrorel.bube.xml.object.xml0.R1010Fields;
import de.renrorel.bube.xml.object.xml0.R1010Item;
import de.renrorel.bube.xml.object.xml0.R1011Fields;
import de.renrorel.bube.xml.object.xml0.R1011Item;
import de.renrorel.bube.xml.object.xml0.R1012Fields;
import de.renrorel.bube.xml.object.xml0.R1012Item;
import de.renrorel.bube.xml.object.xml0.R1013Fields;
import de.renrorel.bube.xml.object.xml0.R1013Item;
import de.renrorel.bube.xml.object.xml0.R1101Fields;
import de.renrorel.bube.xml.object.xml0.R1101Item;
import de.renrorel.bube.xml.object.xml0.R1102Fields;
import de.renrorel.bube.xml.object.xml0.R1102Item;
import de.renrorel.bube.xml.object.xml0.R1103Fields;
import de.renrorel.bube.xml.object.xml0.R1103Item;
import de.renrorel.bube.xml.object.xml0.R1104Fields;
import de.renrorel.bube.xml.object.xml0.R1104Item;
import de.renrorel.bube.xml.object.xml0.R1105Fields;
import de.renrorel.bube.xml.object.xml0.R1105Item;
import de.renrorel.bube.xml.object.xml0.R1106Fields;
import de.renrorel.bube.xml.object.xml0.R1106Item;
import de.renrorel.bube.xml.object.xml0.R1201Fields;
import de.renrorel.bube.xml.object.xml0.R1201Item;
import de.renrorel.bube.xml.object.xml0.R1310Fields;
import de.renrorel.bube.xml.object.xml0.R1310Item;
import de.renrorel.bube.xml.object.xml0.R1311Fields;
import de.renrorel.bube.xml.object.xml0.R1311Item;
import de.renrorel.bube.xml.object.xml0.R1312Fields;
import de.renrorel.bube.xml.object.xml0.R1312Item;
import de.renrorel.bube.xml.object.xml0.R1313Fields;
import de.renrorel.bube.xml.object.xml0.R1313Item;
import de.renrorel.bube.xml.object.xml0.R1314Fields;
import de.renrorel.bube.xml.object.xml0.R1314Item;
import de.renrorel.bube.xml.object.xml0.R1315Fields;
import de.renrorel.bube.xml.object.xml0.R1315Item;
import de.renrorel.bube.xml.object.xml0.R1316Fields;
import de.renrorel.bube.xml.object.xml0.R1316Item;
import de.renrorel.bube.xml.object.xml0.R1321Fields;
import de.renrorel.bube.xml.object.xml0.R1321Item;
import de.renrorel.bube.xml.object.xml0.R1322Fields;
import de.renrorel.bube.xml.object.xml0.R1322Item;
import de.renrorel.bube.xml.object.xml0.R1323Fields;
import de.renrorel.bube.xml.object.xml0.R1323Item;
import de.renrorel.bube.xml.object.xml0.R2001Fields;
import de.renrorel.bube.xml.object.xml0.R2001Item;
import de.renrorel.bube.xml.object.xml0.R2002Fields;
import de.renrorel.bube.xml.object.xml0.R2002Item;
import de.renrorel.bube.xml.object.xml0.R2003Fields;
import de.renrorel.bube.xml.object.xml0.R2003Item;
import de.renrorel.bube.xml.object.xml0.R2004Fields;
import de.renrorel.bube.xml.object.xml0.R2004Item;
import de.renrorel.bube.xml.object.xml0.R2005Fields;
import de.renrorel.bube.xml.object.xml0.R2005Item;
import de.renrorel.bube.xml.object.xml0.R2006Fields;
import de.renrorel.bube.xml.object.xml0.R2006Item;
import de.renrorel.bube.xml.object.xml0.R2007Fields;
import de.renrorel.bube.xml.object.xml0.R2007Item;
import de.renrorel.bube.xml.object.xml0.R2008Fields;
import de.renrorel.bube.xml.object.xml0.R2008Item;
import de.renrorel.bube.xml.object.xml0.R2009Fields;
import de.renrorel.bube.xml.object.xml0.R2009Item;
import de.renrorel.bube.xml.object.xml0.R2010Fields;
import de.renrorel.bube.xml.object.xml0.R2010Item;
import de.renrorel.bube.xml.object.xml0.R2011Fields;
import de.renrorel.bube.xml.object.xml0.R2011Item;
import de.renrorel.bube.xml.object.xml0.R2012Fields;
import de.renrorel.bube.xml.object.xml0.R2012Item;
import de.renrorel.bube.xml.object.xml0.R2013Fields;
import de.renrorel.bube.xml.object.xml0.R2013Item;
import de.renrorel.bube.xml.object.xml0.R2014Fields;
import de.renrorel.bube.xml.object.xml0.R2014Item;
import de.renrorel.bube.xml.object.xml0.R3001Fields;
import de.renrorel.bube.xml.object.xml0.R3001Item;
import de.renrorel.bube.xml.object.xml0.R3002Fields;
import de.renrorel.bube.xml.object.xml0.R3002Item;
import de.renrorel.bube.xml.object.xml0.R3003Fields;
import de.renrorel.bube.xml.object.xml0.R3003Item;
import de.renrorel.bube.xml.object.xml0.R3004Fields;
import de.renrorel.bube.xml.object.xml0.R3004Item;
import de.renrorel.bube.xml.object.xml0.R3005Fields;
import de.renrorel.bube.xml.object.xml0.R3005Item;
import de.renrorel.bube.xml.object.xml0.R3006Fields;
import de.renrorel.bube.xml.object.xml0.R3006Item;
import de.renrorel.bube.xml.object.xml0.R3007Fields;
import de.renrorel.bube.xml.object.xml0.R3007Item;
import de.renrorel.bube.xml.object.xml0.R3008Fields;
import de.renrorel.bube.xml.object.xml0.R3008Item;
import de.renrorel.bube.xml.object.xml0.R3009Fields;
import de.renrorel.bube.xml.object.xml0.R3009Item;
import de.renrorel.bube.xml.object.xml0.R3010Fields;
import de.renrorel.bube.xml.object.xml0.R3010Item;
import de.renrorel.bube.xml.object.xml0.R3011Fields;
import de.renrorel.bube.xml.object.xml0.R3011Item;
import de.renrorel.bube.xml.object.xml0.R3012Fields;
import de.renrorel.bube.xml.object.xml0.R3012Item;
import de.renrorel.bube.xml.object.xml0.R3013Fields;
import de.renrorel.bube.xml.object.xml0.R3013Item;
import de.renrorel.bube.xml.object.xml0.R4001Fields;
import de.renrorel.bube.xml.object.xml0.R4001Item;
import de.renrorel.bube.xml.object.xml0.R4002Fields;
import de.renrorel.bube.xml.object.xml0.R4002Item;
import de.renrorel.bube.xml.object.xml0.R4003Fields;
import de.renrorel.bube.xml.object.xml0.R4003Item;
import de.renrorel.bube.xml.object.xml0.R4004Fields;
import de.renrorel.bube.xml.object.xml0.R4004Item;
import de.renrorel.bube.xml.object.xml0.R4005Fields;
import de.renrorel.bube.xml.object.xml0.R4005Item;
import de.renrorel.bube.xml.object.xml0.R4006Fields;
import de.renrorel.bube.xml.object.xml0.R4006Item;
import de.renrorel.bube.xml.object.xml0.R4007Fields;
import de.renrorel.bube.xml.object.xml0.R4007Item;
import de.renrorel.bube.xml.object.xml0.R4008Fields;
import de.renrorel.bube.xml.object.xml0.R4008Item;
import de.renrorel.bube.xml.object.xml0.XML0;
import de.renrorel.bube.xml.object.xml0.ZPruefFields;
import de.renrorel.bube.xml.object.xml0.ZPruefItem;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.jdom.Document;

/**
 * XML0 import bean. Imports the XML reference tables and the Z_PRUEF table into the
 * database, and keeps the import position information used for error reporting.
 */
public class XML0Bean implements Serializable {
	/**
	 * Logger (log4j) der Klasse.
	 */
	private static final Logger log = Logger.getLogger(XML0Bean.class);

	/**
	 * Logger (log4j) fuer die Datenbank-Meldungen der Klasse.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Table name of the record most recently passed to saveImportInfo, read back by getImportInfo
	 * when a Hibernate error is rethrown. It is set just before each insert and never cleared. A
	 * second import on the same instance therefore starts with the last position of the previous
	 * one, until its first row is recorded.
	 */
	private String importCurrentTable = null;
	/**
	 * Key text of that same record. It is schl for most tables, gkz for R1012, behnr for R1013,
	 * and modul and nr joined by a space for Z_PRUEF. The error text labels it "Schl" in every
	 * case.
	 */
	private String importCurrentField = null;

	/**
	 * Imports every reference table found in the parsed document, and then the Z_PRUEF table, into
	 * the database through the given session. doc, userObject and sess must be non-null, otherwise
	 * a ParameterException is thrown and nothing is touched. xsdFile is optional, and bland00 and
	 * blandUser are passed unchanged to every delete and permission check. The tables are handled
	 * one after another in the fixed order below. For each table present, its rows are deleted and
	 * then the file's rows are inserted, before the next table starts. A failure in a later table
	 * therefore leaves the earlier tables already replaced in the session. Those replacements are
	 * also committed if single-row commit is configured. The returned status counts one correct
	 * entry per row stored and one error entry per row refused by the permission check. Null items
	 * and items without a fields element are counted in neither.
	 */
	public XMLStatusObject importEintraege(boolean bland00, boolean blandUser,
			Document doc,
			String xsdFile,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, MarshalException, ValidationException,
			Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter " + "-> bland00: " + bland00);
		log.debug("Methodenparameter " + "-> blandUser: " + blandUser);
		log.debug("Methodenparameter " + "-> doc: " + doc);
		log.debug("Methodenparameter " + "-> xsdFile: " + xsdFile);
		log.debug("Methodenparameter " + "-> userObject: " + userObject);
		log.debug("Methodenparameter " + "-> sess: " + sess);

		// These three are the only parameters checked. Validation, unmarshalling, deletes and
		// inserts all depend on them, so the check happens before any of that work. A null xsdFile
		// only means the schema validation step is skipped.
		if (doc != null && userObject != null && sess != null) {

			// A new status object per call. Its counters are only ever incremented below, never
			// reset, so they start from whatever a new XMLStatusObject holds.
			XMLStatusObject xmlStatusObject = new XMLStatusObject();

			XMLBean xmlBean = new XMLBean();
			SchemaValidation schemaValidation = new SchemaValidation();
			FileOpBean fileOpBean = new FileOpBean();
			// Every table bean is created up front, whether or not the document contains its
			// table.
			R0001Bean r0001Bean = new R0001Bean();
			R0002Bean r0002Bean = new R0002Bean();
			R0051Bean r0051Bean = new R0051Bean();
			R1001Bean r1001Bean = new R1001Bean();
			R1002Bean r1002Bean = new R1002Bean();
			R1003Bean r1003Bean = new R1003Bean();
			R1004Bean r1004Bean = new R1004Bean();
			R1005Bean r1005Bean = new R1005Bean();
			R1006Bean r1006Bean = new R1006Bean();
			R1007Bean r1007Bean = new R1007Bean();
			R1008Bean r1008Bean = new R1008Bean();
			R1009Bean r1009Bean = new R1009Bean();
			R1010Bean r1010Bean = new R1010Bean();
			R1011Bean r1011Bean = new R1011Bean();
			R1012Bean r1012Bean = new R1012Bean();
			R1013Bean r1013Bean = new R1013Bean();
			R1101Bean r1101Bean = new R1101Bean();
			R1102Bean r1102Bean = new R1102Bean();
			R1103Bean r1103Bean = new R1103Bean();
			R1104Bean r1104Bean = new R1104Bean();
			R1105Bean r1105Bean = new R1105Bean();
			R1106Bean r1106Bean = new R1106Bean();
			R1201Bean r1201Bean = new R1201Bean();
			R1310Bean r1310Bean = new R1310Bean();
			R1311Bean r1311Bean = new R1311Bean();
			R1312Bean r1312Bean = new R1312Bean();
			R1313Bean r1313Bean = new R1313Bean();
			R1314Bean r1314Bean = new R1314Bean();
			R1315Bean r1315Bean = new R1315Bean();
			R1316Bean r1316Bean = new R1316Bean();
			R1321Bean r1321Bean = new R1321Bean();
			R1322Bean r1322Bean = new R1322Bean();
			R1323Bean r1323Bean = new R1323Bean();
			R2001Bean r2001Bean = new R2001Bean();
			R2002Bean r2002Bean = new R2002Bean();
			R2003Bean r2003Bean = new R2003Bean();
			R2004Bean r2004Bean = new R2004Bean();
			R2005Bean r2005Bean = new R2005Bean();
			R2006Bean r2006Bean = new R2006Bean();
			R2007Bean r2007Bean = new R2007Bean();
			R2008Bean r2008Bean = new R2008Bean();
			R2009Bean r2009Bean = new R2009Bean();
			R2010Bean r2010Bean = new R2010Bean();
			R2011Bean r2011Bean = new R2011Bean();
			R2012Bean r2012Bean = new R2012Bean();
			R2013Bean r2013Bean = new R2013Bean();
			R2014Bean r2014Bean = new R2014Bean();
			R3001Bean r3001Bean = new R3001Bean();
			R3002Bean r3002Bean = new R3002Bean();
			R3003Bean r3003Bean = new R3003Bean();
			R3004Bean r3004Bean = new R3004Bean();
			R3005Bean r3005Bean = new R3005Bean();
			R3006Bean r3006Bean = new R3006Bean();
			R3007Bean r3007Bean = new R3007Bean();
			R3008Bean r3008Bean = new R3008Bean();
			R3009Bean r3009Bean = new R3009Bean();
			R3010Bean r3010Bean = new R3010Bean();
			R3011Bean r3011Bean = new R3011Bean();
			R3012Bean r3012Bean = new R3012Bean();
			R3013Bean r3013Bean = new R3013Bean();
			R4001Bean r4001Bean = new R4001Bean();
			R4002Bean r4002Bean = new R4002Bean();
			R4003Bean r4003Bean = new R4003Bean();
			R4004Bean r4004Bean = new R4004Bean();
			R4005Bean r4005Bean = new R4005Bean();
			R4006Bean r4006Bean = new R4006Bean();
			R4007Bean r4007Bean = new R4007Bean();
			R4008Bean r4008Bean = new R4008Bean();
			ZPruefBean zPruefBean = new ZPruefBean();

			// Holds the DOM form of doc, which the unmarshaller below needs in place of the JDOM
			// document.
			org.w3c.dom.Document w3cDoc = null;
			XML0 xml = null;

			// The item arrays and fields holders are declared once for the whole method and
			// reassigned per table and per row.
			R0001Item[] r0001Item = null;
			R0001Fields r0001Fields = null;
			R0002Item[] r0002Item = null;
			R0002Fields r0002Fields = null;
			R0051Item[] r0051Item = null;
			R0051Fields r0051Fields = null;
			R1001Item[] r1001Item = null;
			R1001Fields r1001Fields = null;
			R1002Item[] r1002Item = null;
			R1002Fields r1002Fields = null;
			R1003Item[] r1003Item = null;
			R1003Fields r1003Fields = null;
			R1004Item[] r1004Item = null;
			R1004Fields r1004Fields = null;
			R1005Item[] r1005Item = null;
			R1005Fields r1005Fields = null;
			R1006Item[] r1006Item = null;
			R1006Fields r1006Fields = null;
			R1007Item[] r1007Item = null;
			R1007Fields r1007Fields = null;
			R1008Item[] r1008Item = null;
			R1008Fields r1008Fields = null;
			R1009Item[] r1009Item = null;
			R1009Fields r1009Fields = null;
			R1010Item[] r1010Item = null;
			R1010Fields r1010Fields = null;
			R1011Item[] r1011Item = null;
			R1011Fields r1011Fields = null;
			R1012Item[] r1012Item = null;
			R1012Fields r1012Fields = null;
			R1013Item[] r1013Item = null;
			R1013Fields r1013Fields = null;
			R1101Item[] r1101Item = null;
			R1101Fields r1101Fields = null;
			R1102Item[] r1102Item = null;
			R1102Fields r1102Fields = null;
			R1103Item[] r1103Item = null;
			R1103Fields r1103Fields = null;
			R1104Item[] r1104Item = null;
			R1104Fields r1104Fields = null;
			R1105Item[] r1105Item = null;
			R1105Fields r1105Fields = null;
			R1106Item[] r1106Item = null;
			R1106Fields r1106Fields = null;
			R1201Item[] r1201Item = null;
			R1201Fields r1201Fields = null;
			R1310Item[] r1310Item = null;
			R1310Fields r1310Fields = null;
			R1311Item[] r1311Item = null;
			R1311Fields r1311Fields = null;
			R1312Item[] r1312Item = null;
			R1312Fields r1312Fields = null;
			R1313Item[] r1313Item = null;
			R1313Fields r1313Fields = null;
			R1314Item[] r1314Item = null;
			R1314Fields r1314Fields = null;
			R1315Item[] r1315Item = null;
			R1315Fields r1315Fields = null;
			R1316Item[] r1316Item = null;
			R1316Fields r1316Fields = null;
			R1321Item[] r1321Item = null;
			R1321Fields r1321Fields = null;
			R1322Item[] r1322Item = null;
			R1322Fields r1322Fields = null;
			R1323Item[] r1323Item = null;
			R1323Fields r1323Fields = null;
			R2001Item[] r2001Item = null;
			R2001Fields r2001Fields = null;
			R2002Item[] r2002Item = null;
			R2002Fields r2002Fields = null;
			R2003Item[] r2003Item = null;
			R2003Fields r2003Fields = null;
			R2004Item[] r2004Item = null;
			R2004Fields r2004Fields = null;
			R2005Item[] r2005Item = null;
			R2005Fields r2005Fields = null;
			R2006Item[] r2006Item = null;
			R2006Fields r2006Fields = null;
			R2007Item[] r2007Item = null;
			R2007Fields r2007Fields = null;
			R2008Item[] r2008Item = null;
			R2008Fields r2008Fields = null;
			R2009Item[] r2009Item = null;
			R2009Fields r2009Fields = null;
			R2010Item[] r2010Item = null;
			R2010Fields r2010Fields = null;
			R2011Item[] r2011Item = null;
			R2011Fields r2011Fields = null;
			R2012Item[] r2012Item = null;
			R2012Fields r2012Fields = null;
			R2013Item[] r2013Item = null;
			R2013Fields r2013Fields = null;
			R2014Item[] r2014Item = null;
			R2014Fields r2014Fields = null;
			R3001Item[] r3001Item = null;
			R3001Fields r3001Fields = null;
			R3002Item[] r3002Item = null;
			R3002Fields r3002Fields = null;
			R3003Item[] r3003Item = null;
			R3003Fields r3003Fields = null;
			R3004Item[] r3004Item = null;
			R3004Fields r3004Fields = null;
			R3005Item[] r3005Item = null;
			R3005Fields r3005Fields = null;
			R3006Item[] r3006Item = null;
			R3006Fields r3006Fields = null;
			R3007Item[] r3007Item = null;
			R3007Fields r3007Fields = null;
			R3008Item[] r3008Item = null;
			R3008Fields r3008Fields = null;
			R3009Item[] r3009Item = null;
			R3009Fields r3009Fields = null;
			R3010Item[] r3010Item = null;
			R3010Fields r3010Fields = null;
			R3011Item[] r3011Item = null;
			R3011Fields r3011Fields = null;
			R3012Item[] r3012Item = null;
			R3012Fields r3012Fields = null;
			R3013Item[] r3013Item = null;
			R3013Fields r3013Fields = null;
			R4001Item[] r4001Item = null;
			R4001Fields r4001Fields = null;
			R4002Item[] r4002Item = null;
			R4002Fields r4002Fields = null;
			R4003Item[] r4003Item = null;
			R4003Fields r4003Fields = null;
			R4004Item[] r4004Item = null;
			R4004Fields r4004Fields = null;
			R4005Item[] r4005Item = null;
			R4005Fields r4005Fields = null;
			R4006Item[] r4006Item = null;
			R4006Fields r4006Fields = null;
			R4007Item[] r4007Item = null;
			R4007Fields r4007Fields = null;
			R4008Item[] r4008Item = null;
			R4008Fields r4008Fields = null;
			ZPruefItem[] zPruefItem = null;
			ZPruefFields zPruefFields = null;

			// The entity holders are set back to null at the start of every loop pass. An item
			// that is skipped therefore never leaves the previous row's object in place.
			R0001Object r0001Object = null;
			R0002Object r0002Object = null;
			R0051Object r0051Object = null;
			R1001Object r1001Object = null;
			R1002Object r1002Object = null;
			R1003Object r1003Object = null;
			R1004Object r1004Object = null;
			R1005Object r1005Object = null;
			R1006Object r1006Object = null;
			R1007Object r1007Object = null;
			R1008Object r1008Object = null;
			R1009Object r1009Object = null;
			R1010Object r1010Object = null;
			R1011Object r1011Object = null;
			R1012Object r1012Object = null;
			R1013Object r1013Object = null;
			R1101Object r1101Object = null;
			R1102Object r1102Object = null;
			R1103Object r1103Object = null;
			R1104Object r1104Object = null;
			R1105Object r1105Object = null;
			R1106Object r1106Object = null;
			R1201Object r1201Object = null;
			R1310Object r1310Object = null;
			R1311Object r1311Object = null;
			R1312Object r1312Object = null;
			R1313Object r1313Object = null;
			R1314Object r1314Object = null;
			R1315Object r1315Object = null;
			R1316Object r1316Object = null;
			R1321Object r1321Object = null;
			R1322Object r1322Object = null;
			R1323Object r1323Object = null;
			R2001Object r2001Object = null;
			R2002Object r2002Object = null;
			R2003Object r2003Object = null;
			R2004Object r2004Object = null;
			R2005Object r2005Object = null;
			R2006Object r2006Object = null;
			R2007Object r2007Object = null;
			R2008Object r2008Object = null;
			R2009Object r2009Object = null;
			R2010Object r2010Object = null;
			R2011Object r2011Object = null;
			R2012Object r2012Object = null;
			R2013Object r2013Object = null;
			R2014Object r2014Object = null;
			R3001Object r3001Object = null;
			R3002Object r3002Object = null;
			R3003Object r3003Object = null;
			R3004Object r3004Object = null;
			R3005Object r3005Object = null;
			R3006Object r3006Object = null;
			R3007Object r3007Object = null;
			R3008Object r3008Object = null;
			R3009Object r3009Object = null;
			R3010Object r3010Object = null;
			R3011Object r3011Object = null;
			R3012Object r3012Object = null;
			R3013Object r3013Object = null;
			R4001Object r4001Object = null;
			R4002Object r4002Object = null;
			R4003Object r4003Object = null;
			R4004Object r4004Object = null;
			R4005Object r4005Object = null;
			R4006Object r4006Object = null;
			R4007Object r4007Object = null;
			R4008Object r4008Object = null;
			ZPruefObject zPruefObject = null;

			// The id holders are not reset per row. Each is replaced by a new instance right
			// before use, so no id values carry over from the previous row.
			R0001IdObject r0001IdObject = null;
			R0002IdObject r0002IdObject = null;
			R0051IdObject r0051IdObject = null;
			R1001IdObject r1001IdObject = null;
			R1002IdObject r1002IdObject = null;
			R1003IdObject r1003IdObject = null;
			R1004IdObject r1004IdObject = null;
			R1005IdObject r1005IdObject = null;
			R1006IdObject r1006IdObject = null;
			R1007IdObject r1007IdObject = null;
			R1008IdObject r1008IdObject = null;
			R1009IdObject r1009IdObject = null;
			R1010IdObject r1010IdObject = null;
			R1011IdObject r1011IdObject = null;
			R1012IdObject r1012IdObject = null;
			R1013IdObject r1013IdObject = null;
			R1101IdObject r1101IdObject = null;
			R1102IdObject r1102IdObject = null;
			R1103IdObject r1103IdObject = null;
			R1104IdObject r1104IdObject = null;
			R1105IdObject r1105IdObject = null;
			R1106IdObject r1106IdObject = null;
			R1201IdObject r1201IdObject = null;
			R1310IdObject r1310IdObject = null;
			R1311IdObject r1311IdObject = null;
			R1312IdObject r1312IdObject = null;
			R1313IdObject r1313IdObject = null;
			R1314IdObject r1314IdObject = null;
			R1315IdObject r1315IdObject = null;
			R1316IdObject r1316IdObject = null;
			R1321IdObject r1321IdObject = null;
			R1322IdObject r1322IdObject = null;
			R1323IdObject r1323IdObject = null;
			R2001IdObject r2001IdObject = null;
			R2002IdObject r2002IdObject = null;
			R2003IdObject r2003IdObject = null;
			R2004IdObject r2004IdObject = null;
			R2005IdObject r2005IdObject = null;
			R2006IdObject r2006IdObject = null;
			R2007IdObject r2007IdObject = null;
			R2008IdObject r2008IdObject = null;
			R2009IdObject r2009IdObject = null;
			R2010IdObject r2010IdObject = null;
			R2011IdObject r2011IdObject = null;
			R2012IdObject r2012IdObject = null;
			R2013IdObject r2013IdObject = null;
			R2014IdObject r2014IdObject = null;
			R3001IdObject r3001IdObject = null;
			R3002IdObject r3002IdObject = null;
			R3003IdObject r3003IdObject = null;
			R3004IdObject r3004IdObject = null;
			R3005IdObject r3005IdObject = null;
			R3006IdObject r3006IdObject = null;
			R3007IdObject r3007IdObject = null;
			R3008IdObject r3008IdObject = null;
			R3009IdObject r3009IdObject = null;
			R3010IdObject r3010IdObject = null;
			R3011IdObject r3011IdObject = null;
			R3012IdObject r3012IdObject = null;
			R3013IdObject r3013IdObject = null;
			R4001IdObject r4001IdObject = null;
			R4002IdObject r4002IdObject = null;
			R4003IdObject r4003IdObject = null;
			R4004IdObject r4004IdObject = null;
			R4005IdObject r4005IdObject = null;
			R4006IdObject r4006IdObject = null;
			R4007IdObject r4007IdObject = null;
			R4008IdObject r4008IdObject = null;


			// Every exception below is logged and rethrown. Only a HibernateException is replaced
			// by a new one that carries the import position.
			try {
				// Validation runs only when xsdFile is non-empty and names an existing file.
				// Otherwise the document goes to unmarshalling without any schema check and
				// without a log entry.
				if (BasicFunktionBean.isNotEmpty(xsdFile) && fileOpBean.isFile(xsdFile)) {
					// A non-empty result from validateXML means the document failed the schema.
					// The import stops here, before any table is deleted.
					if (BasicFunktionBean.isNotEmpty(
							schemaValidation.validateXML(doc, xsdFile))) {
						// Schema failures are raised as MarshalException, so callers see them
						// through the same type as unmarshalling failures. They pass through the
						// MarshalException handler below.
						throw new MarshalException(schemaValidation.getMessage());
					}
				}

				// Castor's Unmarshaller takes a DOM node, so the JDOM document is converted first.
				w3cDoc = xmlBean.convertJDOMtoDOM(doc);
				// Content that does not fit XML0 raises MarshalException or ValidationException
				// here, still before any table has been touched.
				xml = (XML0) Unmarshaller.unmarshal(XML0.class, w3cDoc);

				// A null result leads to the ApplicationException in the else branch, again
				// without any delete.
				if (xml != null) {
				
					/**
					 * R0001 importieren
					 */
					if (xml.getR0001Table() != null) {
						// A missing R0001 table element leaves the stored R0001 rows untouched.
						// Only a table element that is present can delete rows.
						r0001Item = xml.getR0001Table().getR0001Item();
						// With DELETEEMPTYTABLE set, length >= 0 holds for any array, so an empty
						// table element clears the rows in scope and inserts none. Without it,
						// only a table with at least one item replaces the stored rows. Example: a
						// table element with zero items deletes the rows when the flag is true and
						// changes nothing when it is false. A null array skips the table in both
						// modes.
						if (r0001Item != null
								&& ((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r0001Item.length >= 0)
										|| (!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r0001Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r0001
							r0001Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							// With single-row commit, the delete is committed before the first
							// insert. If an insert fails later, the deleted rows stay deleted and
							// the rows inserted so far stay stored. begin() opens a new
							// transaction on the same session so that the inserts and the caller's
							// final work still have an active transaction.
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							// Items are stored in document order, one addEintrag call per accepted
							// item.
							for (int i = 0; i < r0001Item.length; i++) {
								r0001Fields = null;
								r0001Object = null;
								// A null item, or an item without a fields element, is skipped
								// silently. It raises no error and is counted neither as correct
								// nor as error.
								if (r0001Item[i] != null && r0001Item[i].getR0001Fields() != null) {
									r0001Fields = r0001Item[i].getR0001Fields();
									if (r0001Fields != null) {
										// The permission check looks at the row's bland together
										// with bland00, blandUser and the user. A refused row does
										// not stop the import; it only increases the error
										// counter.
										if (SQLBerechtigungBean.checkReferenzDaten(
												r0001Fields.getBland(), bland00, blandUser, userObject)) {
											r0001Object = new R0001Object();
											
											// The id of R0001 consists of schl, bland and jahrvon.
											// Two items with the same three values map to the same
											// id.
											r0001IdObject = new R0001IdObject();
											r0001IdObject.setSchl(r0001Fields.getSchl());
											r0001IdObject.setBland(r0001Fields.getBland());
											r0001IdObject.setJahrvon(r0001Fields.getJahrvon());
											if (r0001IdObject != null) {
												r0001Object.setId(r0001IdObject);
											}
											
											r0001Object.setSortier(r0001Fields.getSortier());
											r0001Object.setKtext(r0001Fields.getKtext());
											r0001Object.setLtext(r0001Fields.getLtext());
											r0001Object.setJahrbis(r0001Fields.getJahrbis());
											r0001Object.setAenddat(r0001Fields.getAenddat());
											
											// Recorded before addEintrag, so that a
											// HibernateException from this insert reports this
											// table and schl. If BasicFunktionBean.isEmpty treats
											// the schl as empty, saveImportInfo throws a
											// ParameterException and the whole import stops at
											// this row.
											saveImportInfo("R0001", r0001Fields.getSchl());
											r0001Bean.addEintrag(r0001Object, userObject, sess);
											
											// A commit after every row, when configured. Rows
											// stored before a later failure stay committed, and
											// the session never holds more than one uncommitted
											// insert.
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											// Incremented only after addEintrag and any commit
											// have returned. A row whose insert throws is
											// therefore never counted.
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											// Refused rows are counted here, so correct plus error
											// equals the number of items that had a fields
											// element.
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R0002 importieren
					 */
					if (xml.getR0002Table() != null) {
						// R0002 follows the same pattern as R0001. Its stored rows are deleted in
						// the bland scope, then each permitted item is stored under the id schl,
						// bland and jahrvon. The copied fields are sortier, ktext, ltext, jahrbis
						// and aenddat, and the position is recorded by schl.
						r0002Item = xml.getR0002Table().getR0002Item();
						if (r0002Item != null 
								&& ((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r0002Item.length >= 0) 
										|| (!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r0002Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r0002
							r0002Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							// As for R0001, this commit makes the R0002 delete permanent before
							// any insert is tried.
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r0002Item.length; i++) {
								r0002Fields = null;
								r0002Object = null;
								if (r0002Item[i] != null && r0002Item[i].getR0002Fields() != null) {
									r0002Fields = r0002Item[i].getR0002Fields();
									if (r0002Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r0002Fields.getBland(), bland00, blandUser, userObject)) {
											r0002Object = new R0002Object();
											
											r0002IdObject = new R0002IdObject();
											r0002IdObject.setSchl(r0002Fields.getSchl());
											r0002IdObject.setBland(r0002Fields.getBland());
											r0002IdObject.setJahrvon(r0002Fields.getJahrvon());
											if (r0002IdObject != null) {
												r0002Object.setId(r0002IdObject);
											}
											
											r0002Object.setSortier(r0002Fields.getSortier());
											r0002Object.setKtext(r0002Fields.getKtext());
											r0002Object.setLtext(r0002Fields.getLtext());
											r0002Object.setJahrbis(r0002Fields.getJahrbis());
											r0002Object.setAenddat(r0002Fields.getAenddat());
											
											saveImportInfo("R0002", r0002Fields.getSchl());
											r0002Bean.addEintrag(r0002Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R0051 importieren
					 */
					if (xml.getR0051Table() != null) {
						// R0051 uses the same id of schl, bland and jahrvon and the same five
						// copied fields as R0002. An empty R0051 table element clears the table
						// only when DELETEEMPTYTABLE is set.
						r0051Item = xml.getR0051Table().getR0051Item();
						if (r0051Item != null
								&& ((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r0051Item.length >= 0)
										|| (!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r0051Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r0051
							r0051Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r0051Item.length; i++) {
								r0051Fields = null;
								r0051Object = null;
								if (r0051Item[i] != null && r0051Item[i].getR0051Fields() != null) {
									r0051Fields = r0051Item[i].getR0051Fields();
									if (r0051Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r0051Fields.getBland(), bland00, blandUser, userObject)) {
											r0051Object = new R0051Object();
											
											r0051IdObject = new R0051IdObject();
											r0051IdObject.setSchl(r0051Fields.getSchl());
											r0051IdObject.setBland(r0051Fields.getBland());
											r0051IdObject.setJahrvon(r0051Fields.getJahrvon());
											if (r0051IdObject != null) {
												r0051Object.setId(r0051IdObject);
											}
											
											r0051Object.setSortier(r0051Fields.getSortier());
											r0051Object.setKtext(r0051Fields.getKtext());
											r0051Object.setLtext(r0051Fields.getLtext());
											r0051Object.setJahrbis(r0051Fields.getJahrbis());
											r0051Object.setAenddat(r0051Fields.getAenddat());
											
											saveImportInfo("R0051", r0051Fields.getSchl());
											r0051Bean.addEintrag(r0051Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1001 importieren
					 */
					if (xml.getR1001Table() != null) {
						// R1001 keeps the schl, bland and jahrvon id and copies sortier, ktext,
						// ltext, jahrbis and aenddat. It also copies the pruef fields, the lbeh
						// fields and F1 to F3 and N1 to N3 unchanged from the file. The position
						// is recorded by schl.
						r1001Item = xml.getR1001Table().getR1001Item();
						if (r1001Item != null
								&& ((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1001Item.length >= 0)
										|| (!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1001Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1001
							r1001Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1001Item.length; i++) {
								r1001Fields = null;
								r1001Object = null;
								if (r1001Item[i] != null && r1001Item[i].getR1001Fields() != null) {
									r1001Fields = r1001Item[i].getR1001Fields();
									if (r1001Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1001Fields.getBland(), bland00, blandUser, userObject)) {
											r1001Object = new R1001Object();
											
											r1001IdObject = new R1001IdObject();
											r1001IdObject.setSchl(r1001Fields.getSchl());
											r1001IdObject.setBland(r1001Fields.getBland());
											r1001IdObject.setJahrvon(r1001Fields.getJahrvon());
											if (r1001IdObject != null) {
												r1001Object.setId(r1001IdObject);
											}
											
											r1001Object.setSortier(r1001Fields.getSortier());
											r1001Object.setKtext(r1001Fields.getKtext());
											r1001Object.setLtext(r1001Fields.getLtext());
											r1001Object.setJahrbis(r1001Fields.getJahrbis());
											r1001Object.setAenddat(r1001Fields.getAenddat());
											r1001Object.setPruefpoly(r1001Fields.getPruefpoly());
											r1001Object.setPruefmitte(r1001Fields.getPruefmitte());
											r1001Object.setPruefhoehe(r1001Fields.getPruefhoehe());
											r1001Object.setPruefabgg(r1001Fields.getPruefabgg());
											r1001Object.setLbehurl(r1001Fields.getLbehurl());
											r1001Object.setLbehname(r1001Fields.getLbehname());
											r1001Object.setLbehplz(r1001Fields.getLbehplz());
											r1001Object.setLbehort(r1001Fields.getLbehort());
											r1001Object.setLbehstr(r1001Fields.getLbehstr());
											r1001Object.setLbehnr(r1001Fields.getLbehnr());
											r1001Object.setLbehtel(r1001Fields.getLbehtel());
											r1001Object.setLbehfax(r1001Fields.getLbehfax());
											r1001Object.setLbehemail(r1001Fields.getLbehemail());
											r1001Object.setF1(r1001Fields.getF1());
											r1001Object.setF2(r1001Fields.getF2());
											r1001Object.setF3(r1001Fields.getF3());
											r1001Object.setN1(r1001Fields.getN1());
											r1001Object.setN2(r1001Fields.getN2());
											r1001Object.setN3(r1001Fields.getN3());
											
											saveImportInfo("R1001", r1001Fields.getSchl());
											r1001Bean.addEintrag(r1001Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1002 importieren
					 */
					if (xml.getR1002Table() != null) {
						// R1002 uses the schl, bland and jahrvon id. Besides the five common
						// fields, it copies the beh fields from behplz to behemail. The position
						// is recorded by schl.
						r1002Item = xml.getR1002Table().getR1002Item();
						if (r1002Item != null 
								&& ((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1002Item.length >= 0) 
										|| (!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1002Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1002
							r1002Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1002Item.length; i++) {
								r1002Fields = null;
								r1002Object = null;
								if (r1002Item[i] != null && r1002Item[i].getR1002Fields() != null) {
									r1002Fields = r1002Item[i].getR1002Fields();
									if (r1002Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1002Fields.getBland(), bland00, blandUser, userObject)) {
											r1002Object = new R1002Object();
											
											r1002IdObject = new R1002IdObject();
											r1002IdObject.setSchl(r1002Fields.getSchl());
											r1002IdObject.setBland(r1002Fields.getBland());
											r1002IdObject.setJahrvon(r1002Fields.getJahrvon());
											if (r1002IdObject != null) {
												r1002Object.setId(r1002IdObject);
											}
											
											r1002Object.setSortier(r1002Fields.getSortier());
											r1002Object.setKtext(r1002Fields.getKtext());
											r1002Object.setLtext(r1002Fields.getLtext());
											r1002Object.setJahrbis(r1002Fields.getJahrbis());
											r1002Object.setAenddat(r1002Fields.getAenddat());
											r1002Object.setBehplz(r1002Fields.getBehplz());
											r1002Object.setBehort(r1002Fields.getBehort());
											r1002Object.setBehstr(r1002Fields.getBehstr());
											r1002Object.setBehnr(r1002Fields.getBehnr());
											r1002Object.setBehtel(r1002Fields.getBehtel());
											r1002Object.setBehfax(r1002Fields.getBehfax());
											r1002Object.setBehemail(r1002Fields.getBehemail());
											
											saveImportInfo("R1002", r1002Fields.getSchl());
											r1002Bean.addEintrag(r1002Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1003 importieren
					 */
					if (xml.getR1003Table() != null) {
						// R1003 differs from the other schl tables: ktext is part of its id and is
						// not set on the object itself. A change of ktext in the file therefore
						// yields a different id, not an updated row.
						r1003Item = xml.getR1003Table().getR1003Item();
						if (r1003Item != null
								&& ((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1003Item.length >= 0)
										|| (!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1003Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1003
							r1003Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1003Item.length; i++) {
								r1003Fields = null;
								r1003Object = null;
								if (r1003Item[i] != null && r1003Item[i].getR1003Fields() != null) {
									r1003Fields = r1003Item[i].getR1003Fields();
									if (r1003Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1003Fields.getBland(), bland00, blandUser, userObject)) {
											r1003Object = new R1003Object();
											
											// The id here has four parts: schl, bland, jahrvon and
											// ktext. Items that share schl, bland and jahrvon but
											// differ in ktext are distinct.
											r1003IdObject = new R1003IdObject();
											r1003IdObject.setSchl(r1003Fields.getSchl());
											r1003IdObject.setBland(r1003Fields.getBland());
											r1003IdObject.setJahrvon(r1003Fields.getJahrvon());
											r1003IdObject.setKtext(r1003Fields.getKtext());
											if (r1003IdObject != null) {
												r1003Object.setId(r1003IdObject);
											}
											
											// The coordinate-named fields, their counterparts
											// ending in 1, plz and ltext are copied unchanged. No
											// value is derived from them here.
											r1003Object.setSortier(r1003Fields.getSortier());
											r1003Object.setRechtsol(r1003Fields.getRechtsol());
											r1003Object.setHochol(r1003Fields.getHochol());
											r1003Object.setRechtsur(r1003Fields.getRechtsur());
											r1003Object.setHochur(r1003Fields.getHochur());
											r1003Object.setRechtsol1(r1003Fields.getRechtsol1());
											r1003Object.setHochol1(r1003Fields.getHochol1());
											r1003Object.setRechtsur1(r1003Fields.getRechtsur1());
											r1003Object.setHochur1(r1003Fields.getHochur1());
											r1003Object.setRechtsm(r1003Fields.getRechtsm());
											r1003Object.setHochm(r1003Fields.getHochm());
											r1003Object.setRechtsm1(r1003Fields.getRechtsm1());
											r1003Object.setHochm1(r1003Fields.getHochm1());
											r1003Object.setPlz(r1003Fields.getPlz());
											r1003Object.setLtext(r1003Fields.getLtext());
											r1003Object.setJahrbis(r1003Fields.getJahrbis());
											r1003Object.setAenddat(r1003Fields.getAenddat());
											
											// The position names schl only. Where several items
											// share a schl and differ in ktext, the error text
											// does not tell them apart.
											saveImportInfo("R1003", r1003Fields.getSchl());
											r1003Bean.addEintrag(r1003Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1004 importieren
					 */
					if (xml.getR1004Table() != null) {
						// R1004 uses the schl, bland and jahrvon id and copies sortier, ktext,
						// ltext, jahrbis and aenddat. The delete and insert rules are the same as
						// for R0001.
						r1004Item = xml.getR1004Table().getR1004Item();
						if (r1004Item != null 
								&& ((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1004Item.length >= 0) 
										|| (!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1004Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1004
							r1004Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1004Item.length; i++) {
								r1004Fields = null;
								r1004Object = null;
								if (r1004Item[i] != null && r1004Item[i].getR1004Fields() != null) {
									r1004Fields = r1004Item[i].getR1004Fields();
									if (r1004Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1004Fields.getBland(), bland00, blandUser, userObject)) {
											r1004Object = new R1004Object();
											
											r1004IdObject = new R1004IdObject();
											r1004IdObject.setSchl(r1004Fields.getSchl());
											r1004IdObject.setBland(r1004Fields.getBland());
											r1004IdObject.setJahrvon(r1004Fields.getJahrvon());
											if (r1004IdObject != null) {
												r1004Object.setId(r1004IdObject);
											}
											
											r1004Object.setSortier(r1004Fields.getSortier());
											r1004Object.setKtext(r1004Fields.getKtext());
											r1004Object.setLtext(r1004Fields.getLtext());
											r1004Object.setJahrbis(r1004Fields.getJahrbis());
											r1004Object.setAenddat(r1004Fields.getAenddat());
											
											saveImportInfo("R1004", r1004Fields.getSchl());
											r1004Bean.addEintrag(r1004Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1005 importieren
					 */
					if (xml.getR1005Table() != null) {
						// R1005 uses the same id and the same five copied fields as R1004. The
						// position is recorded by schl.
						r1005Item = xml.getR1005Table().getR1005Item();
						if (r1005Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1005Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1005Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1005
							r1005Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1005Item.length; i++) {
								r1005Fields = null;
								r1005Object = null;
								if (r1005Item[i] != null && r1005Item[i].getR1005Fields() != null) {
									r1005Fields = r1005Item[i].getR1005Fields();
									if (r1005Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1005Fields.getBland(), bland00, blandUser, userObject)) {
											r1005Object = new R1005Object();
											
											r1005IdObject = new R1005IdObject();
											r1005IdObject.setSchl(r1005Fields.getSchl());
											r1005IdObject.setBland(r1005Fields.getBland());
											r1005IdObject.setJahrvon(r1005Fields.getJahrvon());
											if (r1005IdObject != null) {
												r1005Object.setId(r1005IdObject);
											}
											
											r1005Object.setSortier(r1005Fields.getSortier());
											r1005Object.setKtext(r1005Fields.getKtext());
											r1005Object.setLtext(r1005Fields.getLtext());
											r1005Object.setJahrbis(r1005Fields.getJahrbis());
											r1005Object.setAenddat(r1005Fields.getAenddat());
											
											saveImportInfo("R1005", r1005Fields.getSchl());
											r1005Bean.addEintrag(r1005Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1006 importieren
					 */
					if (xml.getR1006Table() != null) {
						// R1006 uses the same id and the same five copied fields as R1004. The
						// position is recorded by schl.
						r1006Item = xml.getR1006Table().getR1006Item();
						if (r1006Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1006Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1006Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1006
							r1006Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1006Item.length; i++) {
								r1006Fields = null;
								r1006Object = null;
								if (r1006Item[i] != null && r1006Item[i].getR1006Fields() != null) {
									r1006Fields = r1006Item[i].getR1006Fields();
									if (r1006Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1006Fields.getBland(), bland00, blandUser, userObject)) {
											r1006Object = new R1006Object();
											
											r1006IdObject = new R1006IdObject();
											r1006IdObject.setSchl(r1006Fields.getSchl());
											r1006IdObject.setBland(r1006Fields.getBland());
											r1006IdObject.setJahrvon(r1006Fields.getJahrvon());
											if (r1006IdObject != null) {
												r1006Object.setId(r1006IdObject);
											}
											
											r1006Object.setSortier(r1006Fields.getSortier());
											r1006Object.setKtext(r1006Fields.getKtext());
											r1006Object.setLtext(r1006Fields.getLtext());
											r1006Object.setJahrbis(r1006Fields.getJahrbis());
											r1006Object.setAenddat(r1006Fields.getAenddat());
											
											saveImportInfo("R1006", r1006Fields.getSchl());
											r1006Bean.addEintrag(r1006Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1007 importieren
					 */
					if (xml.getR1007Table() != null) {
						// R1007 uses the schl, bland and jahrvon id. Besides the five common
						// fields, it copies refgewae. The position is recorded by schl.
						r1007Item = xml.getR1007Table().getR1007Item();
						if (r1007Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1007Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1007Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1007
							r1007Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1007Item.length; i++) {
								r1007Fields = null;
								r1007Object = null;
								if (r1007Item[i] != null && r1007Item[i].getR1007Fields() != null) {
									r1007Fields = r1007Item[i].getR1007Fields();
									if (r1007Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1007Fields.getBland(), bland00, blandUser, userObject)) {
											r1007Object = new R1007Object();
											
											r1007IdObject = new R1007IdObject();
											r1007IdObject.setSchl(r1007Fields.getSchl());
											r1007IdObject.setBland(r1007Fields.getBland());
											r1007IdObject.setJahrvon(r1007Fields.getJahrvon());
											if (r1007IdObject != null) {
												r1007Object.setId(r1007IdObject);
											}
											
											r1007Object.setSortier(r1007Fields.getSortier());
											r1007Object.setKtext(r1007Fields.getKtext());
											r1007Object.setLtext(r1007Fields.getLtext());
											r1007Object.setRefgewae(r1007Fields.getRefgewae());
											r1007Object.setJahrbis(r1007Fields.getJahrbis());
											r1007Object.setAenddat(r1007Fields.getAenddat());
											
											saveImportInfo("R1007", r1007Fields.getSchl());
											r1007Bean.addEintrag(r1007Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1008 importieren
					 */
					if (xml.getR1008Table() != null) {
						// R1008 uses the schl, bland and jahrvon id and copies the five common
						// fields. The delete and insert rules are the same as for R0001.
						r1008Item = xml.getR1008Table().getR1008Item();
						if (r1008Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1008Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1008Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1008
							r1008Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1008Item.length; i++) {
								r1008Fields = null;
								r1008Object = null;
								if (r1008Item[i] != null && r1008Item[i].getR1008Fields() != null) {
									r1008Fields = r1008Item[i].getR1008Fields();
									if (r1008Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1008Fields.getBland(), bland00, blandUser, userObject)) {
											r1008Object = new R1008Object();
											
											r1008IdObject = new R1008IdObject();
											r1008IdObject.setSchl(r1008Fields.getSchl());
											r1008IdObject.setBland(r1008Fields.getBland());
											r1008IdObject.setJahrvon(r1008Fields.getJahrvon());
											if (r1008IdObject != null) {
												r1008Object.setId(r1008IdObject);
											}
											
											r1008Object.setSortier(r1008Fields.getSortier());
											r1008Object.setKtext(r1008Fields.getKtext());
											r1008Object.setLtext(r1008Fields.getLtext());
											r1008Object.setJahrbis(r1008Fields.getJahrbis());
											r1008Object.setAenddat(r1008Fields.getAenddat());
											
											saveImportInfo("R1008", r1008Fields.getSchl());
											r1008Bean.addEintrag(r1008Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1009 importieren
					 */
					if (xml.getR1009Table() != null) {
						// R1009 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r1009Item = xml.getR1009Table().getR1009Item();
						if (r1009Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1009Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1009Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1009
							r1009Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1009Item.length; i++) {
								r1009Fields = null;
								r1009Object = null;
								if (r1009Item[i] != null && r1009Item[i].getR1009Fields() != null) {
									r1009Fields = r1009Item[i].getR1009Fields();
									if (r1009Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1009Fields.getBland(), bland00, blandUser, userObject)) {
											r1009Object = new R1009Object();
											
											r1009IdObject = new R1009IdObject();
											r1009IdObject.setSchl(r1009Fields.getSchl());
											r1009IdObject.setBland(r1009Fields.getBland());
											r1009IdObject.setJahrvon(r1009Fields.getJahrvon());
											if (r1009IdObject != null) {
												r1009Object.setId(r1009IdObject);
											}
											
											r1009Object.setSortier(r1009Fields.getSortier());
											r1009Object.setKtext(r1009Fields.getKtext());
											r1009Object.setLtext(r1009Fields.getLtext());
											r1009Object.setJahrbis(r1009Fields.getJahrbis());
											r1009Object.setAenddat(r1009Fields.getAenddat());
											
											saveImportInfo("R1009", r1009Fields.getSchl());
											r1009Bean.addEintrag(r1009Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1010 importieren
					 */
					if (xml.getR1010Table() != null) {
						// R1010 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r1010Item = xml.getR1010Table().getR1010Item();
						if (r1010Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1010Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1010Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1010
							r1010Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1010Item.length; i++) {
								r1010Fields = null;
								r1010Object = null;
								if (r1010Item[i] != null && r1010Item[i].getR1010Fields() != null) {
									r1010Fields = r1010Item[i].getR1010Fields();
									if (r1010Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1010Fields.getBland(), bland00, blandUser, userObject)) {
											r1010Object = new R1010Object();
											
											r1010IdObject = new R1010IdObject();
											r1010IdObject.setSchl(r1010Fields.getSchl());
											r1010IdObject.setBland(r1010Fields.getBland());
											r1010IdObject.setJahrvon(r1010Fields.getJahrvon());
											if (r1010IdObject != null) {
												r1010Object.setId(r1010IdObject);
											}
											
											r1010Object.setSortier(r1010Fields.getSortier());
											r1010Object.setKtext(r1010Fields.getKtext());
											r1010Object.setLtext(r1010Fields.getLtext());
											r1010Object.setJahrbis(r1010Fields.getJahrbis());
											r1010Object.setAenddat(r1010Fields.getAenddat());
											
											saveImportInfo("R1010", r1010Fields.getSchl());
											r1010Bean.addEintrag(r1010Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R1011 importieren
					 */
					if (xml.getR1011Table() != null) {
						// R1011 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r1011Item = xml.getR1011Table().getR1011Item();
						if (r1011Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1011Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1011Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1011
							r1011Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1011Item.length; i++) {
								r1011Fields = null;
								r1011Object = null;
								if (r1011Item[i] != null && r1011Item[i].getR1011Fields() != null) {
									r1011Fields = r1011Item[i].getR1011Fields();
									if (r1011Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1011Fields.getBland(), bland00, blandUser, userObject)) {
											r1011Object = new R1011Object();
											
											r1011IdObject = new R1011IdObject();
											r1011IdObject.setSchl(r1011Fields.getSchl());
											r1011IdObject.setBland(r1011Fields.getBland());
											r1011IdObject.setJahrvon(r1011Fields.getJahrvon());
											if (r1011IdObject != null) {
												r1011Object.setId(r1011IdObject);
											}
											
											r1011Object.setSortier(r1011Fields.getSortier());
											r1011Object.setKtext(r1011Fields.getKtext());
											r1011Object.setLtext(r1011Fields.getLtext());
											r1011Object.setJahrbis(r1011Fields.getJahrbis());
											r1011Object.setAenddat(r1011Fields.getAenddat());
											
											saveImportInfo("R1011", r1011Fields.getSchl());
											r1011Bean.addEintrag(r1011Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1012 importieren
					 */
					if (xml.getR1012Table() != null) {
						// R1012 has no schl. Its id is gkz, lfdnr, bland and jahrvon, and only
						// rechts, hoch, jahrbis and aenddat are stored beside it.
						r1012Item = xml.getR1012Table().getR1012Item();
						if (r1012Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1012Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1012Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1012
							r1012Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1012Item.length; i++) {
								r1012Fields = null;
								r1012Object = null;
								if (r1012Item[i] != null && r1012Item[i].getR1012Fields() != null) {
									r1012Fields = r1012Item[i].getR1012Fields();
									if (r1012Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1012Fields.getBland(), bland00, blandUser, userObject)) {
											r1012Object = new R1012Object();
											
											// Several items can share a gkz and differ only in
											// lfdnr. Each such combination is a separate id.
											r1012IdObject = new R1012IdObject();
											r1012IdObject.setGkz(r1012Fields.getGkz());
											r1012IdObject.setLfdnr(r1012Fields.getLfdnr());
											r1012IdObject.setBland(r1012Fields.getBland());
											r1012IdObject.setJahrvon(r1012Fields.getJahrvon());
											if (r1012IdObject != null) {
												r1012Object.setId(r1012IdObject);
											}
											
											r1012Object.setRechts(r1012Fields.getRechts());
											r1012Object.setHoch(r1012Fields.getHoch());
											r1012Object.setJahrbis(r1012Fields.getJahrbis());
											r1012Object.setAenddat(r1012Fields.getAenddat());
											
											// The position records gkz alone, so an error text
											// names the gkz group, not the lfdnr within it. An
											// item whose gkz isEmpty treats as empty stops the
											// import here.
											saveImportInfo("R1012", r1012Fields.getGkz());
											r1012Bean.addEintrag(r1012Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1013 importieren
					 */
					if (xml.getR1013Table() != null) {
						// R1013 has no schl either. Its id is behnr, astnr, gemde, bland and
						// jahrvon, and only jahrbis and aenddat are stored beside it.
						r1013Item = xml.getR1013Table().getR1013Item();
						if (r1013Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1013Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1013Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1013
							r1013Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1013Item.length; i++) {
								r1013Fields = null;
								r1013Object = null;
								if (r1013Item[i] != null && r1013Item[i].getR1013Fields() != null) {
									r1013Fields = r1013Item[i].getR1013Fields();
									if (r1013Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1013Fields.getBland(), bland00, blandUser, userObject)) {
											r1013Object = new R1013Object();
											
											// All five id parts come from the file. Items that
											// differ in astnr or gemde but share behnr are
											// distinct ids.
											r1013IdObject = new R1013IdObject();
											r1013IdObject.setBehnr(r1013Fields.getBehnr());
											r1013IdObject.setAstnr(r1013Fields.getAstnr());
											r1013IdObject.setGemde(r1013Fields.getGemde());
											r1013IdObject.setBland(r1013Fields.getBland());
											r1013IdObject.setJahrvon(r1013Fields.getJahrvon());
											if (r1013IdObject != null) {
												r1013Object.setId(r1013IdObject);
											}
											
											r1013Object.setJahrbis(r1013Fields.getJahrbis());
											r1013Object.setAenddat(r1013Fields.getAenddat());
											
											// The position records behnr alone, so an error text
											// cannot tell apart items with the same behnr. An
											// empty behnr stops the import before the insert.
											saveImportInfo("R1013", r1013Fields.getBehnr());
											r1013Bean.addEintrag(r1013Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1101 importieren
					 */
					if (xml.getR1101Table() != null) {
						// R1101 uses the schl, bland and jahrvon id. Besides the five common
						// fields, it copies eepflich. The position is recorded by schl.
						r1101Item = xml.getR1101Table().getR1101Item();
						if (r1101Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1101Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1101Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1101
							r1101Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1101Item.length; i++) {
								r1101Fields = null;
								r1101Object = null;
								if (r1101Item[i] != null && r1101Item[i].getR1101Fields() != null) {
									r1101Fields = r1101Item[i].getR1101Fields();
									if (r1101Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1101Fields.getBland(), bland00, blandUser, userObject)) {
											r1101Object = new R1101Object();
											
											r1101IdObject = new R1101IdObject();
											r1101IdObject.setSchl(r1101Fields.getSchl());
											r1101IdObject.setBland(r1101Fields.getBland());
											r1101IdObject.setJahrvon(r1101Fields.getJahrvon());
											if (r1101IdObject != null) {
												r1101Object.setId(r1101IdObject);
											}
											
											r1101Object.setSortier(r1101Fields.getSortier());
											r1101Object.setKtext(r1101Fields.getKtext());
											r1101Object.setLtext(r1101Fields.getLtext());
											r1101Object.setEepflich(r1101Fields.getEepflich());
											r1101Object.setJahrbis(r1101Fields.getJahrbis());
											r1101Object.setAenddat(r1101Fields.getAenddat());
											
											saveImportInfo("R1101", r1101Fields.getSchl());
											r1101Bean.addEintrag(r1101Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1102 importieren
					 */
					if (xml.getR1102Table() != null) {
						// R1102 uses the schl, bland and jahrvon id and copies the five common
						// fields. The delete and insert rules are the same as for R0001.
						r1102Item = xml.getR1102Table().getR1102Item();
						if (r1102Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1102Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1102Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1102
							r1102Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1102Item.length; i++) {
								r1102Fields = null;
								r1102Object = null;
								if (r1102Item[i] != null && r1102Item[i].getR1102Fields() != null) {
									r1102Fields = r1102Item[i].getR1102Fields();
									if (r1102Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1102Fields.getBland(), bland00, blandUser, userObject)) {
											r1102Object = new R1102Object();
											
											r1102IdObject = new R1102IdObject();
											r1102IdObject.setSchl(r1102Fields.getSchl());
											r1102IdObject.setBland(r1102Fields.getBland());
											r1102IdObject.setJahrvon(r1102Fields.getJahrvon());
											if (r1102IdObject != null) {
												r1102Object.setId(r1102IdObject);
											}
											
											r1102Object.setSortier(r1102Fields.getSortier());
											r1102Object.setKtext(r1102Fields.getKtext());
											r1102Object.setLtext(r1102Fields.getLtext());
											r1102Object.setJahrbis(r1102Fields.getJahrbis());
											r1102Object.setAenddat(r1102Fields.getAenddat());
											
											saveImportInfo("R1102", r1102Fields.getSchl());
											r1102Bean.addEintrag(r1102Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1103 importieren
					 */
					if (xml.getR1103Table() != null) {
						// R1103 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r1103Item = xml.getR1103Table().getR1103Item();
						if (r1103Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1103Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1103Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1103
							r1103Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1103Item.length; i++) {
								r1103Fields = null;
								r1103Object = null;
								if (r1103Item[i] != null && r1103Item[i].getR1103Fields() != null) {
									r1103Fields = r1103Item[i].getR1103Fields();
									if (r1103Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1103Fields.getBland(), bland00, blandUser, userObject)) {
											r1103Object = new R1103Object();
											
											r1103IdObject = new R1103IdObject();
											r1103IdObject.setSchl(r1103Fields.getSchl());
											r1103IdObject.setBland(r1103Fields.getBland());
											r1103IdObject.setJahrvon(r1103Fields.getJahrvon());
											if (r1103IdObject != null) {
												r1103Object.setId(r1103IdObject);
											}
											
											r1103Object.setSortier(r1103Fields.getSortier());
											r1103Object.setKtext(r1103Fields.getKtext());
											r1103Object.setLtext(r1103Fields.getLtext());
											r1103Object.setJahrbis(r1103Fields.getJahrbis());
											r1103Object.setAenddat(r1103Fields.getAenddat());
											
											saveImportInfo("R1103", r1103Fields.getSchl());
											r1103Bean.addEintrag(r1103Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1104 importieren
					 */
					if (xml.getR1104Table() != null) {
						// R1104 uses the schl, bland and jahrvon id but stores no sortier, ktext
						// or ltext. It copies only nrprtr, nrprtrgr, nrivu, nr4bv, jahrbis and
						// aenddat.
						r1104Item = xml.getR1104Table().getR1104Item();
						if (r1104Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1104Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1104Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1104
							r1104Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1104Item.length; i++) {
								r1104Fields = null;
								r1104Object = null;
								if (r1104Item[i] != null && r1104Item[i].getR1104Fields() != null) {
									r1104Fields = r1104Item[i].getR1104Fields();
									if (r1104Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1104Fields.getBland(), bland00, blandUser, userObject)) {
											r1104Object = new R1104Object();
											
											r1104IdObject = new R1104IdObject();
											r1104IdObject.setSchl(r1104Fields.getSchl());
											r1104IdObject.setBland(r1104Fields.getBland());
											r1104IdObject.setJahrvon(r1104Fields.getJahrvon());
											if (r1104IdObject != null) {
												r1104Object.setId(r1104IdObject);
											}
											
											r1104Object.setNrprtr(r1104Fields.getNrprtr());
											r1104Object.setNrprtrgr(r1104Fields.getNrprtrgr());
											r1104Object.setNrivu(r1104Fields.getNrivu());
											r1104Object.setNr4bv(r1104Fields.getNr4bv());
											r1104Object.setJahrbis(r1104Fields.getJahrbis());
											r1104Object.setAenddat(r1104Fields.getAenddat());
											
											saveImportInfo("R1104", r1104Fields.getSchl());
											r1104Bean.addEintrag(r1104Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1105 importieren
					 */
					if (xml.getR1105Table() != null) {
						// R1105 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r1105Item = xml.getR1105Table().getR1105Item();
						if (r1105Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1105Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1105Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1105
							r1105Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1105Item.length; i++) {
								r1105Fields = null;
								r1105Object = null;
								if (r1105Item[i] != null && r1105Item[i].getR1105Fields() != null) {
									r1105Fields = r1105Item[i].getR1105Fields();
									if (r1105Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1105Fields.getBland(), bland00, blandUser, userObject)) {
											r1105Object = new R1105Object();
											
											r1105IdObject = new R1105IdObject();
											r1105IdObject.setSchl(r1105Fields.getSchl());
											r1105IdObject.setBland(r1105Fields.getBland());
											r1105IdObject.setJahrvon(r1105Fields.getJahrvon());
											if (r1105IdObject != null) {
												r1105Object.setId(r1105IdObject);
											}
											
											r1105Object.setSortier(r1105Fields.getSortier());
											r1105Object.setKtext(r1105Fields.getKtext());
											r1105Object.setLtext(r1105Fields.getLtext());
											r1105Object.setJahrbis(r1105Fields.getJahrbis());
											r1105Object.setAenddat(r1105Fields.getAenddat());
											
											saveImportInfo("R1105", r1105Fields.getSchl());
											r1105Bean.addEintrag(r1105Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1106 importieren
					 */
					if (xml.getR1106Table() != null) {
						// R1106 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r1106Item = xml.getR1106Table().getR1106Item();
						if (r1106Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1106Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1106Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1106
							r1106Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1106Item.length; i++) {
								r1106Fields = null;
								r1106Object = null;
								if (r1106Item[i] != null && r1106Item[i].getR1106Fields() != null) {
									r1106Fields = r1106Item[i].getR1106Fields();
									if (r1106Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1106Fields.getBland(), bland00, blandUser, userObject)) {
											r1106Object = new R1106Object();
											
											r1106IdObject = new R1106IdObject();
											r1106IdObject.setSchl(r1106Fields.getSchl());
											r1106IdObject.setBland(r1106Fields.getBland());
											r1106IdObject.setJahrvon(r1106Fields.getJahrvon());
											if (r1106IdObject != null) {
												r1106Object.setId(r1106IdObject);
											}
											
											r1106Object.setSortier(r1106Fields.getSortier());
											r1106Object.setKtext(r1106Fields.getKtext());
											r1106Object.setLtext(r1106Fields.getLtext());
											r1106Object.setJahrbis(r1106Fields.getJahrbis());
											r1106Object.setAenddat(r1106Fields.getAenddat());
											
											saveImportInfo("R1106", r1106Fields.getSchl());
											r1106Bean.addEintrag(r1106Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R1201 importieren
					 */
					if (xml.getR1201Table() != null) {
						// R1201 uses the schl, bland and jahrvon id and copies the five common
						// fields. The delete and insert rules are the same as for R0001.
						r1201Item = xml.getR1201Table().getR1201Item();
						if (r1201Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1201Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1201Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1201
							r1201Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1201Item.length; i++) {
								r1201Fields = null;
								r1201Object = null;
								if (r1201Item[i] != null && r1201Item[i].getR1201Fields() != null) {
									r1201Fields = r1201Item[i].getR1201Fields();
									if (r1201Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1201Fields.getBland(), bland00, blandUser, userObject)) {
											r1201Object = new R1201Object();
											
											r1201IdObject = new R1201IdObject();
											r1201IdObject.setSchl(r1201Fields.getSchl());
											r1201IdObject.setBland(r1201Fields.getBland());
											r1201IdObject.setJahrvon(r1201Fields.getJahrvon());
											if (r1201IdObject != null) {
												r1201Object.setId(r1201IdObject);
											}
											
											r1201Object.setSortier(r1201Fields.getSortier());
											r1201Object.setKtext(r1201Fields.getKtext());
											r1201Object.setLtext(r1201Fields.getLtext());
											r1201Object.setJahrbis(r1201Fields.getJahrbis());
											r1201Object.setAenddat(r1201Fields.getAenddat());
											
											saveImportInfo("R1201", r1201Fields.getSchl());
											r1201Bean.addEintrag(r1201Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1310 importieren
					 */
					if (xml.getR1310Table() != null) {
						// R1310 uses the schl, bland and jahrvon id without sortier, ktext or
						// ltext. It copies refvorg, refspekt, stoffnr, verwend, nr4bv, nrbeart,
						// nrbetyp, agrnr, jahrbis and aenddat.
						r1310Item = xml.getR1310Table().getR1310Item();
						if (r1310Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1310Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1310Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1310
							r1310Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1310Item.length; i++) {
								r1310Fields = null;
								r1310Object = null;
								if (r1310Item[i] != null && r1310Item[i].getR1310Fields() != null) {
									r1310Fields = r1310Item[i].getR1310Fields();
									if (r1310Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1310Fields.getBland(), bland00, blandUser, userObject)) {
											r1310Object = new R1310Object();
											
											r1310IdObject = new R1310IdObject();
											r1310IdObject.setSchl(r1310Fields.getSchl());
											r1310IdObject.setBland(r1310Fields.getBland());
											r1310IdObject.setJahrvon(r1310Fields.getJahrvon());
											if (r1310IdObject != null) {
												r1310Object.setId(r1310IdObject);
											}
											
											r1310Object.setRefvorg(r1310Fields.getRefvorg());
											r1310Object.setRefspekt(r1310Fields.getRefspekt());
											r1310Object.setStoffnr(r1310Fields.getStoffnr());
											r1310Object.setVerwend(r1310Fields.getVerwend());
											r1310Object.setNr4bv(r1310Fields.getNr4bv());
											r1310Object.setNrbeart(r1310Fields.getNrbeart());
											r1310Object.setNrbetyp(r1310Fields.getNrbetyp());
											r1310Object.setAgrnr(r1310Fields.getAgrnr());
											r1310Object.setJahrbis(r1310Fields.getJahrbis());
											r1310Object.setAenddat(r1310Fields.getAenddat());
											
											saveImportInfo("R1310", r1310Fields.getSchl());
											r1310Bean.addEintrag(r1310Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1311 importieren
					 */
					if (xml.getR1311Table() != null) {
						// R1311 uses the schl, bland and jahrvon id. It copies evart, evbez,
						// abgasvol, feuchte, temp, jahrbis and aenddat unchanged, with no
						// conversion of the values.
						r1311Item = xml.getR1311Table().getR1311Item();
						if (r1311Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1311Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1311Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1311
							r1311Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1311Item.length; i++) {
								r1311Fields = null;
								r1311Object = null;
								if (r1311Item[i] != null && r1311Item[i].getR1311Fields() != null) {
									r1311Fields = r1311Item[i].getR1311Fields();
									if (r1311Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1311Fields.getBland(), bland00, blandUser, userObject)) {
											r1311Object = new R1311Object();
											
											r1311IdObject = new R1311IdObject();
											r1311IdObject.setSchl(r1311Fields.getSchl());
											r1311IdObject.setBland(r1311Fields.getBland());
											r1311IdObject.setJahrvon(r1311Fields.getJahrvon());
											if (r1311IdObject != null) {
												r1311Object.setId(r1311IdObject);
											}
											
											r1311Object.setEvart(r1311Fields.getEvart());
											r1311Object.setEvbez(r1311Fields.getEvbez());
											r1311Object.setAbgasvol(r1311Fields.getAbgasvol());
											r1311Object.setFeuchte(r1311Fields.getFeuchte());
											r1311Object.setTemp(r1311Fields.getTemp());
											r1311Object.setJahrbis(r1311Fields.getJahrbis());
											r1311Object.setAenddat(r1311Fields.getAenddat());
											
											saveImportInfo("R1311", r1311Fields.getSchl());
											r1311Bean.addEintrag(r1311Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1312 importieren
					 */
					if (xml.getR1312Table() != null) {
						// R1312 uses the schl, bland and jahrvon id. It copies efspektr, stoffnr,
						// aggrnr, efaktor, ermartkm, jahrbis and aenddat unchanged.
						r1312Item = xml.getR1312Table().getR1312Item();
						if (r1312Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1312Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1312Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1312
							r1312Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1312Item.length; i++) {
								r1312Fields = null;
								r1312Object = null;
								if (r1312Item[i] != null && r1312Item[i].getR1312Fields() != null) {
									r1312Fields = r1312Item[i].getR1312Fields();
									if (r1312Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1312Fields.getBland(), bland00, blandUser, userObject)) {
											r1312Object = new R1312Object();
											
											r1312IdObject = new R1312IdObject();
											r1312IdObject.setSchl(r1312Fields.getSchl());
											r1312IdObject.setBland(r1312Fields.getBland());
											r1312IdObject.setJahrvon(r1312Fields.getJahrvon());
											if (r1312IdObject != null) {
												r1312Object.setId(r1312IdObject);
											}
											
											r1312Object.setEfspektr(r1312Fields.getEfspektr());
											r1312Object.setStoffnr(r1312Fields.getStoffnr());
											r1312Object.setAggrnr(r1312Fields.getAggrnr());
											r1312Object.setEfaktor(r1312Fields.getEfaktor());
											r1312Object.setErmartkm(r1312Fields.getErmartkm());
											r1312Object.setJahrbis(r1312Fields.getJahrbis());
											r1312Object.setAenddat(r1312Fields.getAenddat());
											
											saveImportInfo("R1312", r1312Fields.getSchl());
											r1312Bean.addEintrag(r1312Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R1313 importieren
					 */
					if (xml.getR1313Table() != null) {
						// R1313 uses the schl, bland and jahrvon id. It copies stoffnr, aggrnr,
						// agrnr, abgrad, jahrbis and aenddat. Both aggrnr and agrnr are stored as
						// separate values.
						r1313Item = xml.getR1313Table().getR1313Item();
						if (r1313Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1313Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1313Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1313
							r1313Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1313Item.length; i++) {
								r1313Fields = null;
								r1313Object = null;
								if (r1313Item[i] != null && r1313Item[i].getR1313Fields() != null) {
									r1313Fields = r1313Item[i].getR1313Fields();
									if (r1313Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1313Fields.getBland(), bland00, blandUser, userObject)) {
											r1313Object = new R1313Object();
											
											r1313IdObject = new R1313IdObject();
											r1313IdObject.setSchl(r1313Fields.getSchl());
											r1313IdObject.setBland(r1313Fields.getBland());
											r1313IdObject.setJahrvon(r1313Fields.getJahrvon());
											if (r1313IdObject != null) {
												r1313Object.setId(r1313IdObject);
											}
											
											r1313Object.setStoffnr(r1313Fields.getStoffnr());
											r1313Object.setAggrnr(r1313Fields.getAggrnr());
											r1313Object.setAgrnr(r1313Fields.getAgrnr());
											r1313Object.setAbgrad(r1313Fields.getAbgrad());
											r1313Object.setJahrbis(r1313Fields.getJahrbis());
											r1313Object.setAenddat(r1313Fields.getAenddat());
											
											saveImportInfo("R1313", r1313Fields.getSchl());
											r1313Bean.addEintrag(r1313Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R1314 importieren
					 */
					if (xml.getR1314Table() != null) {
						// R1314 has the same layout as R1313 without stoffnr: aggrnr, agrnr,
						// abgrad, jahrbis and aenddat under the schl, bland and jahrvon id.
						r1314Item = xml.getR1314Table().getR1314Item();
						if (r1314Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1314Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1314Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1314
							r1314Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1314Item.length; i++) {
								r1314Fields = null;
								r1314Object = null;
								if (r1314Item[i] != null && r1314Item[i].getR1314Fields() != null) {
									r1314Fields = r1314Item[i].getR1314Fields();
									if (r1314Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1314Fields.getBland(), bland00, blandUser, userObject)) {
											r1314Object = new R1314Object();
											
											r1314IdObject = new R1314IdObject();
											r1314IdObject.setSchl(r1314Fields.getSchl());
											r1314IdObject.setBland(r1314Fields.getBland());
											r1314IdObject.setJahrvon(r1314Fields.getJahrvon());
											if (r1314IdObject != null) {
												r1314Object.setId(r1314IdObject);
											}
											
											r1314Object.setAggrnr(r1314Fields.getAggrnr());
											r1314Object.setAgrnr(r1314Fields.getAgrnr());
											r1314Object.setAbgrad(r1314Fields.getAbgrad());
											r1314Object.setJahrbis(r1314Fields.getJahrbis());
											r1314Object.setAenddat(r1314Fields.getAenddat());
											
											saveImportInfo("R1314", r1314Fields.getSchl());
											r1314Bean.addEintrag(r1314Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R1315 importieren
					 */
					if (xml.getR1315Table() != null) {
						// R1315 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r1315Item = xml.getR1315Table().getR1315Item();
						if (r1315Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1315Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1315Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1315
							r1315Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1315Item.length; i++) {
								r1315Fields = null;
								r1315Object = null;
								if (r1315Item[i] != null && r1315Item[i].getR1315Fields() != null) {
									r1315Fields = r1315Item[i].getR1315Fields();
									if (r1315Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1315Fields.getBland(), bland00, blandUser, userObject)) {
											r1315Object = new R1315Object();
											
											r1315IdObject = new R1315IdObject();
											r1315IdObject.setSchl(r1315Fields.getSchl());
											r1315IdObject.setBland(r1315Fields.getBland());
											r1315IdObject.setJahrvon(r1315Fields.getJahrvon());
											if (r1315IdObject != null) {
												r1315Object.setId(r1315IdObject);
											}
											
											r1315Object.setSortier(r1315Fields.getSortier());
											r1315Object.setKtext(r1315Fields.getKtext());
											r1315Object.setLtext(r1315Fields.getLtext());
											r1315Object.setJahrbis(r1315Fields.getJahrbis());
											r1315Object.setAenddat(r1315Fields.getAenddat());
											
											saveImportInfo("R1315", r1315Fields.getSchl());
											r1315Bean.addEintrag(r1315Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1316 importieren
					 */
					if (xml.getR1316Table() != null) {
						// R1316 has a four-part id: refkey is added to schl, bland and jahrvon.
						// Items differing only in refkey are therefore distinct rows.
						r1316Item = xml.getR1316Table().getR1316Item();
						if (r1316Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1316Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1316Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1316
							r1316Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1316Item.length; i++) {
								r1316Fields = null;
								r1316Object = null;
								if (r1316Item[i] != null && r1316Item[i].getR1316Fields() != null) {
									r1316Fields = r1316Item[i].getR1316Fields();
									if (r1316Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1316Fields.getBland(), bland00, blandUser, userObject)) {
											r1316Object = new R1316Object();
											
											// refkey is set on the id, not on the object. Changing
											// it in the file creates a new id rather than updating
											// a row.
											r1316IdObject = new R1316IdObject();
											r1316IdObject.setSchl(r1316Fields.getSchl());
											r1316IdObject.setBland(r1316Fields.getBland());
											r1316IdObject.setJahrvon(r1316Fields.getJahrvon());
											r1316IdObject.setRefkey(r1316Fields.getRefkey());
											if (r1316IdObject != null) {
												r1316Object.setId(r1316IdObject);
											}
											
											r1316Object.setSortier(r1316Fields.getSortier());
											r1316Object.setKtext(r1316Fields.getKtext());
											r1316Object.setLtext(r1316Fields.getLtext());
											r1316Object.setJahrbis(r1316Fields.getJahrbis());
											r1316Object.setAenddat(r1316Fields.getAenddat());
											
											// The position records schl only, so items that differ
											// only in refkey give the same error text.
											saveImportInfo("R1316", r1316Fields.getSchl());
											r1316Bean.addEintrag(r1316Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1321 importieren
					 */
					if (xml.getR1321Table() != null) {
						// R1321 uses the schl, bland and jahrvon id without sortier, ktext or
						// ltext. It copies the ten fields from nrprtr to refspekt, plus jahrbis
						// and aenddat.
						r1321Item = xml.getR1321Table().getR1321Item();
						if (r1321Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1321Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1321Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1321
							r1321Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1321Item.length; i++) {
								r1321Fields = null;
								r1321Object = null;
								if (r1321Item[i] != null && r1321Item[i].getR1321Fields() != null) {
									r1321Fields = r1321Item[i].getR1321Fields();
									if (r1321Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1321Fields.getBland(), bland00, blandUser, userObject)) {
											r1321Object = new R1321Object();
											
											r1321IdObject = new R1321IdObject();
											r1321IdObject.setSchl(r1321Fields.getSchl());
											r1321IdObject.setBland(r1321Fields.getBland());
											r1321IdObject.setJahrvon(r1321Fields.getJahrvon());
											if (r1321IdObject != null) {
												r1321Object.setId(r1321IdObject);
											}
											
											r1321Object.setNrprtr(r1321Fields.getNrprtr());
											r1321Object.setEingabes(r1321Fields.getEingabes());
											r1321Object.setMedium(r1321Fields.getMedium());
											r1321Object.setNrverfah(r1321Fields.getNrverfah());
											r1321Object.setBverfah(r1321Fields.getBverfah());
											r1321Object.setReftabbt(r1321Fields.getReftabbt());
											r1321Object.setRefstoff(r1321Fields.getRefstoff());
											r1321Object.setStoffnam(r1321Fields.getStoffnam());
											r1321Object.setReftabe(r1321Fields.getReftabe());
											r1321Object.setRefspekt(r1321Fields.getRefspekt());
											r1321Object.setJahrbis(r1321Fields.getJahrbis());
											r1321Object.setAenddat(r1321Fields.getAenddat());
											
											saveImportInfo("R1321", r1321Fields.getSchl());
											r1321Bean.addEintrag(r1321Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1322 importieren
					 */
					if (xml.getR1322Table() != null) {
						// R1322 uses the schl, bland and jahrvon id. It copies efspektr, stoffnr,
						// stoffnam, efaktor, einheit, ufaktor, aggrnr, bestim, bvcode, estoffnr,
						// jahrbis and aenddat unchanged.
						r1322Item = xml.getR1322Table().getR1322Item();
						if (r1322Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1322Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1322Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1322
							r1322Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1322Item.length; i++) {
								r1322Fields = null;
								r1322Object = null;
								if (r1322Item[i] != null && r1322Item[i].getR1322Fields() != null) {
									r1322Fields = r1322Item[i].getR1322Fields();
									if (r1322Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1322Fields.getBland(), bland00, blandUser, userObject)) {
											r1322Object = new R1322Object();
											
											r1322IdObject = new R1322IdObject();
											r1322IdObject.setSchl(r1322Fields.getSchl());
											r1322IdObject.setBland(r1322Fields.getBland());
											r1322IdObject.setJahrvon(r1322Fields.getJahrvon());
											if (r1322IdObject != null) {
												r1322Object.setId(r1322IdObject);
											}
											
											r1322Object.setEfspektr(r1322Fields.getEfspektr());
											r1322Object.setStoffnr(r1322Fields.getStoffnr());
											r1322Object.setStoffnam(r1322Fields.getStoffnam());
											r1322Object.setEfaktor(r1322Fields.getEfaktor());
											r1322Object.setEinheit(r1322Fields.getEinheit());
											r1322Object.setUfaktor(r1322Fields.getUfaktor());
											r1322Object.setAggrnr(r1322Fields.getAggrnr());
											r1322Object.setBestim(r1322Fields.getBestim());
											r1322Object.setBvcode(r1322Fields.getBvcode());
											r1322Object.setEstoffnr(r1322Fields.getEstoffnr());
											r1322Object.setJahrbis(r1322Fields.getJahrbis());
											r1322Object.setAenddat(r1322Fields.getAenddat());
											
											saveImportInfo("R1322", r1322Fields.getSchl());
											r1322Bean.addEintrag(r1322Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R1323 importieren
					 */
					if (xml.getR1323Table() != null) {
						// R1323 uses the schl, bland and jahrvon id. It copies the ten fields from
						// stoffnr to bvcode, plus jahrbis and aenddat, without any conversion.
						r1323Item = xml.getR1323Table().getR1323Item();
						if (r1323Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1323Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r1323Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r1323
							r1323Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r1323Item.length; i++) {
								r1323Fields = null;
								r1323Object = null;
								if (r1323Item[i] != null && r1323Item[i].getR1323Fields() != null) {
									r1323Fields = r1323Item[i].getR1323Fields();
									if (r1323Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r1323Fields.getBland(), bland00, blandUser, userObject)) {
											r1323Object = new R1323Object();
											
											r1323IdObject = new R1323IdObject();
											r1323IdObject.setSchl(r1323Fields.getSchl());
											r1323IdObject.setBland(r1323Fields.getBland());
											r1323IdObject.setJahrvon(r1323Fields.getJahrvon());
											if (r1323IdObject != null) {
												r1323Object.setId(r1323IdObject);
											}
											
											r1323Object.setStoffnr(r1323Fields.getStoffnr());
											r1323Object.setStoffnam(r1323Fields.getStoffnam());
											r1323Object.setDoc(r1323Fields.getDoc());
											r1323Object.setDocf(r1323Fields.getDocf());
											r1323Object.setDanteil(r1323Fields.getDanteil());
											r1323Object.setCgeh(r1323Fields.getCgeh());
											r1323Object.setFfaktor(r1323Fields.getFfaktor());
											r1323Object.setKreak(r1323Fields.getKreak());
											r1323Object.setBestim(r1323Fields.getBestim());
											r1323Object.setBvcode(r1323Fields.getBvcode());
											r1323Object.setJahrbis(r1323Fields.getJahrbis());
											r1323Object.setAenddat(r1323Fields.getAenddat());
											
											saveImportInfo("R1323", r1323Fields.getSchl());
											r1323Bean.addEintrag(r1323Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R2001 importieren
					 */
					if (xml.getR2001Table() != null) {
						// R2001 uses the schl, bland and jahrvon id and copies the five common
						// fields. The delete and insert rules are the same as for R0001.
						r2001Item = xml.getR2001Table().getR2001Item();
						if (r2001Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2001Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2001Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r2001
							r2001Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r2001Item.length; i++) {
								r2001Fields = null;
								r2001Object = null;
								if (r2001Item[i] != null && r2001Item[i].getR2001Fields() != null) {
									r2001Fields = r2001Item[i].getR2001Fields();
									if (r2001Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r2001Fields.getBland(), bland00, blandUser, userObject)) {
											r2001Object = new R2001Object();
											
											r2001IdObject = new R2001IdObject();
											r2001IdObject.setSchl(r2001Fields.getSchl());
											r2001IdObject.setBland(r2001Fields.getBland());
											r2001IdObject.setJahrvon(r2001Fields.getJahrvon());
											if (r2001IdObject != null) {
												r2001Object.setId(r2001IdObject);
											}
											
											r2001Object.setSortier(r2001Fields.getSortier());
											r2001Object.setKtext(r2001Fields.getKtext());
											r2001Object.setLtext(r2001Fields.getLtext());
											r2001Object.setJahrbis(r2001Fields.getJahrbis());
											r2001Object.setAenddat(r2001Fields.getAenddat());
											
											saveImportInfo("R2001", r2001Fields.getSchl());
											r2001Bean.addEintrag(r2001Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R2002 importieren
					 */
					if (xml.getR2002Table() != null) {
						// R2002 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r2002Item = xml.getR2002Table().getR2002Item();
						if (r2002Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2002Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2002Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r2002
							r2002Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r2002Item.length; i++) {
								r2002Fields = null;
								r2002Object = null;
								if (r2002Item[i] != null && r2002Item[i].getR2002Fields() != null) {
									r2002Fields = r2002Item[i].getR2002Fields();
									if (r2002Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r2002Fields.getBland(), bland00, blandUser, userObject)) {
											r2002Object = new R2002Object();
											
											r2002IdObject = new R2002IdObject();
											r2002IdObject.setSchl(r2002Fields.getSchl());
											r2002IdObject.setBland(r2002Fields.getBland());
											r2002IdObject.setJahrvon(r2002Fields.getJahrvon());
											if (r2002IdObject != null) {
												r2002Object.setId(r2002IdObject);
											}
											
											r2002Object.setSortier(r2002Fields.getSortier());
											r2002Object.setKtext(r2002Fields.getKtext());
											r2002Object.setLtext(r2002Fields.getLtext());
											r2002Object.setJahrbis(r2002Fields.getJahrbis());
											r2002Object.setAenddat(r2002Fields.getAenddat());
											
											saveImportInfo("R2002", r2002Fields.getSchl());
											r2002Bean.addEintrag(r2002Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R2003 importieren
					 */
					if (xml.getR2003Table() != null) {
						// R2003 uses the schl, bland and jahrvon id. Besides the five common
						// fields, it copies aggrnr and refstfgr.
						r2003Item = xml.getR2003Table().getR2003Item();
						if (r2003Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2003Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2003Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r2003
							r2003Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r2003Item.length; i++) {
								r2003Fields = null;
								r2003Object = null;
								if (r2003Item[i] != null && r2003Item[i].getR2003Fields() != null) {
									r2003Fields = r2003Item[i].getR2003Fields();
									if (r2003Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r2003Fields.getBland(), bland00, blandUser, userObject)) {
											r2003Object = new R2003Object();
											
											r2003IdObject = new R2003IdObject();
											r2003IdObject.setSchl(r2003Fields.getSchl());
											r2003IdObject.setBland(r2003Fields.getBland());
											r2003IdObject.setJahrvon(r2003Fields.getJahrvon());
											if (r2003IdObject != null) {
												r2003Object.setId(r2003IdObject);
											}
											
											r2003Object.setSortier(r2003Fields.getSortier());
											r2003Object.setKtext(r2003Fields.getKtext());
											r2003Object.setLtext(r2003Fields.getLtext());
											r2003Object.setAggrnr(r2003Fields.getAggrnr());
											r2003Object.setRefstfgr(r2003Fields.getRefstfgr());
											r2003Object.setJahrbis(r2003Fields.getJahrbis());
											r2003Object.setAenddat(r2003Fields.getAenddat());
											
											saveImportInfo("R2003", r2003Fields.getSchl());
											r2003Bean.addEintrag(r2003Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R2004 importieren
					 */
					if (xml.getR2004Table() != null) {
						// R2004 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r2004Item = xml.getR2004Table().getR2004Item();
						if (r2004Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2004Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2004Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r2004
							r2004Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r2004Item.length; i++) {
								r2004Fields = null;
								r2004Object = null;
								if (r2004Item[i] != null && r2004Item[i].getR2004Fields() != null) {
									r2004Fields = r2004Item[i].getR2004Fields();
									if (r2004Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r2004Fields.getBland(), bland00, blandUser, userObject)) {
											r2004Object = new R2004Object();
											
											r2004IdObject = new R2004IdObject();
											r2004IdObject.setSchl(r2004Fields.getSchl());
											r2004IdObject.setBland(r2004Fields.getBland());
											r2004IdObject.setJahrvon(r2004Fields.getJahrvon());
											if (r2004IdObject != null) {
												r2004Object.setId(r2004IdObject);
											}
											
											r2004Object.setSortier(r2004Fields.getSortier());
											r2004Object.setKtext(r2004Fields.getKtext());
											r2004Object.setLtext(r2004Fields.getLtext());
											r2004Object.setJahrbis(r2004Fields.getJahrbis());
											r2004Object.setAenddat(r2004Fields.getAenddat());
											
											saveImportInfo("R2004", r2004Fields.getSchl());
											r2004Bean.addEintrag(r2004Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R2005 importieren
					 */
					if (xml.getR2005Table() != null) {
						// R2005 uses the schl, bland and jahrvon id without sortier, ktext or
						// ltext. It copies refpstf, refmed, schwellw, maxwert, jahrbis and
						// aenddat. The order of the setter calls has no effect on the stored row.
						r2005Item = xml.getR2005Table().getR2005Item();
						if (r2005Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2005Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2005Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r2005
							r2005Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r2005Item.length; i++) {
								r2005Fields = null;
								r2005Object = null;
								if (r2005Item[i] != null && r2005Item[i].getR2005Fields() != null) {
									r2005Fields = r2005Item[i].getR2005Fields();
									if (r2005Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r2005Fields.getBland(), bland00, blandUser, userObject)) {
											r2005Object = new R2005Object();
											
											r2005IdObject = new R2005IdObject();
											r2005IdObject.setSchl(r2005Fields.getSchl());
											r2005IdObject.setBland(r2005Fields.getBland());
											r2005IdObject.setJahrvon(r2005Fields.getJahrvon());
											if (r2005IdObject != null) {
												r2005Object.setId(r2005IdObject);
											}
											
											r2005Object.setRefpstf(r2005Fields.getRefpstf());
											r2005Object.setRefmed(r2005Fields.getRefmed());
											r2005Object.setSchwellw(r2005Fields.getSchwellw());
											r2005Object.setJahrbis(r2005Fields.getJahrbis());
											r2005Object.setAenddat(r2005Fields.getAenddat());
											r2005Object.setMaxwert(r2005Fields.getMaxwert());
											
											saveImportInfo("R2005", r2005Fields.getSchl());
											r2005Bean.addEintrag(r2005Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R2006 importieren
					 */
					if (xml.getR2006Table() != null) {
						// R2006 uses the schl, bland and jahrvon id. Besides the five common
						// fields, it copies refbstm, the three reffreis fields, refverbw and
						// schl1. schl1 is an ordinary field here, not part of the id.
						r2006Item = xml.getR2006Table().getR2006Item();
						if (r2006Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2006Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2006Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r2006
							r2006Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r2006Item.length; i++) {
								r2006Fields = null;
								r2006Object = null;
								if (r2006Item[i] != null && r2006Item[i].getR2006Fields() != null) {
									r2006Fields = r2006Item[i].getR2006Fields();
									if (r2006Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r2006Fields.getBland(), bland00, blandUser, userObject)) {
											r2006Object = new R2006Object();
											
											r2006IdObject = new R2006IdObject();
											r2006IdObject.setSchl(r2006Fields.getSchl());
											r2006IdObject.setBland(r2006Fields.getBland());
											r2006IdObject.setJahrvon(r2006Fields.getJahrvon());
											if (r2006IdObject != null) {
												r2006Object.setId(r2006IdObject);
											}
											
											r2006Object.setSortier(r2006Fields.getSortier());
											r2006Object.setKtext(r2006Fields.getKtext());
											r2006Object.setLtext(r2006Fields.getLtext());
											r2006Object.setRefbstm(r2006Fields.getRefbstm());
											r2006Object.setJahrbis(r2006Fields.getJahrbis());
											r2006Object.setAenddat(r2006Fields.getAenddat());
											r2006Object.setReffreisl(r2006Fields.getReffreisl());
											r2006Object.setReffreisw(r2006Fields.getReffreisw());
											r2006Object.setReffreisb(r2006Fields.getReffreisb());
											r2006Object.setRefverbw(r2006Fields.getRefverbw());
											r2006Object.setSchl1(r2006Fields.getSchl1());
											
											saveImportInfo("R2006", r2006Fields.getSchl());
											r2006Bean.addEintrag(r2006Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R2007 importieren
					 */
					if (xml.getR2007Table() != null) {
						// R2007 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r2007Item = xml.getR2007Table().getR2007Item();
						if (r2007Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2007Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2007Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r2007
							r2007Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r2007Item.length; i++) {
								r2007Fields = null;
								r2007Object = null;
								if (r2007Item[i] != null && r2007Item[i].getR2007Fields() != null) {
									r2007Fields = r2007Item[i].getR2007Fields();
									if (r2007Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r2007Fields.getBland(), bland00, blandUser, userObject)) {
											r2007Object = new R2007Object();
											
											r2007IdObject = new R2007IdObject();
											r2007IdObject.setSchl(r2007Fields.getSchl());
											r2007IdObject.setBland(r2007Fields.getBland());
											r2007IdObject.setJahrvon(r2007Fields.getJahrvon());
											if (r2007IdObject != null) {
												r2007Object.setId(r2007IdObject);
											}
											
											r2007Object.setSortier(r2007Fields.getSortier());
											r2007Object.setKtext(r2007Fields.getKtext());
											r2007Object.setLtext(r2007Fields.getLtext());
											r2007Object.setJahrbis(r2007Fields.getJahrbis());
											r2007Object.setAenddat(r2007Fields.getAenddat());
											
											saveImportInfo("R2007", r2007Fields.getSchl());
											r2007Bean.addEintrag(r2007Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R2008 importieren
					 */
					if (xml.getR2008Table() != null) {
						// R2008 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r2008Item = xml.getR2008Table().getR2008Item();
						if (r2008Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2008Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2008Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r2008
							r2008Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r2008Item.length; i++) {
								r2008Fields = null;
								r2008Object = null;
								if (r2008Item[i] != null && r2008Item[i].getR2008Fields() != null) {
									r2008Fields = r2008Item[i].getR2008Fields();
									if (r2008Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r2008Fields.getBland(), bland00, blandUser, userObject)) {
											r2008Object = new R2008Object();
											
											r2008IdObject = new R2008IdObject();
											r2008IdObject.setSchl(r2008Fields.getSchl());
											r2008IdObject.setBland(r2008Fields.getBland());
											r2008IdObject.setJahrvon(r2008Fields.getJahrvon());
											if (r2008IdObject != null) {
												r2008Object.setId(r2008IdObject);
											}
											
											r2008Object.setSortier(r2008Fields.getSortier());
											r2008Object.setKtext(r2008Fields.getKtext());
											r2008Object.setLtext(r2008Fields.getLtext());
											r2008Object.setJahrbis(r2008Fields.getJahrbis());
											r2008Object.setAenddat(r2008Fields.getAenddat());
											
											saveImportInfo("R2008", r2008Fields.getSchl());
											r2008Bean.addEintrag(r2008Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R2009 importieren
					 */
					if (xml.getR2009Table() != null) {
						// R2009 uses the schl, bland and jahrvon id and copies the five common
						// fields. The delete and insert rules are the same as for R0001.
						r2009Item = xml.getR2009Table().getR2009Item();
						if (r2009Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2009Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2009Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r2009
							r2009Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r2009Item.length; i++) {
								r2009Fields = null;
								r2009Object = null;
								if (r2009Item[i] != null && r2009Item[i].getR2009Fields() != null) {
									r2009Fields = r2009Item[i].getR2009Fields();
									if (r2009Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r2009Fields.getBland(), bland00, blandUser, userObject)) {
											r2009Object = new R2009Object();
											
											r2009IdObject = new R2009IdObject();
											r2009IdObject.setSchl(r2009Fields.getSchl());
											r2009IdObject.setBland(r2009Fields.getBland());
											r2009IdObject.setJahrvon(r2009Fields.getJahrvon());
											if (r2009IdObject != null) {
												r2009Object.setId(r2009IdObject);
											}
											
											r2009Object.setSortier(r2009Fields.getSortier());
											r2009Object.setKtext(r2009Fields.getKtext());
											r2009Object.setLtext(r2009Fields.getLtext());
											r2009Object.setJahrbis(r2009Fields.getJahrbis());
											r2009Object.setAenddat(r2009Fields.getAenddat());
											
											saveImportInfo("R2009", r2009Fields.getSchl());
											r2009Bean.addEintrag(r2009Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R2010 importieren
					 */
					if (xml.getR2010Table() != null) {
						// R2010 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r2010Item = xml.getR2010Table().getR2010Item();
						if (r2010Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2010Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2010Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r2010
							r2010Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r2010Item.length; i++) {
								r2010Fields = null;
								r2010Object = null;
								if (r2010Item[i] != null && r2010Item[i].getR2010Fields() != null) {
									r2010Fields = r2010Item[i].getR2010Fields();
									if (r2010Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r2010Fields.getBland(), bland00, blandUser, userObject)) {
											r2010Object = new R2010Object();
											
											r2010IdObject = new R2010IdObject();
											r2010IdObject.setSchl(r2010Fields.getSchl());
											r2010IdObject.setBland(r2010Fields.getBland());
											r2010IdObject.setJahrvon(r2010Fields.getJahrvon());
											if (r2010IdObject != null) {
												r2010Object.setId(r2010IdObject);
											}
											
											r2010Object.setSortier(r2010Fields.getSortier());
											r2010Object.setKtext(r2010Fields.getKtext());
											r2010Object.setLtext(r2010Fields.getLtext());
											r2010Object.setJahrbis(r2010Fields.getJahrbis());
											r2010Object.setAenddat(r2010Fields.getAenddat());
											
											saveImportInfo("R2010", r2010Fields.getSchl());
											r2010Bean.addEintrag(r2010Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R2011 importieren
					 */
					if (xml.getR2011Table() != null) {
						// R2011 uses the schl, bland and jahrvon id. Besides the five common
						// fields, it copies refbstm.
						r2011Item = xml.getR2011Table().getR2011Item();
						if (r2011Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2011Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2011Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r2011
							r2011Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r2011Item.length; i++) {
								r2011Fields = null;
								r2011Object = null;
								if (r2011Item[i] != null && r2011Item[i].getR2011Fields() != null) {
									r2011Fields = r2011Item[i].getR2011Fields();
									if (r2011Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r2011Fields.getBland(), bland00, blandUser, userObject)) {
											r2011Object = new R2011Object();
											
											r2011IdObject = new R2011IdObject();
											r2011IdObject.setSchl(r2011Fields.getSchl());
											r2011IdObject.setBland(r2011Fields.getBland());
											r2011IdObject.setJahrvon(r2011Fields.getJahrvon());
											if (r2011IdObject != null) {
												r2011Object.setId(r2011IdObject);
											}
											
											r2011Object.setSortier(r2011Fields.getSortier());
											r2011Object.setKtext(r2011Fields.getKtext());
											r2011Object.setLtext(r2011Fields.getLtext());
											r2011Object.setRefbstm(r2011Fields.getRefbstm());
											r2011Object.setJahrbis(r2011Fields.getJahrbis());
											r2011Object.setAenddat(r2011Fields.getAenddat());
											
											saveImportInfo("R2011", r2011Fields.getSchl());
											r2011Bean.addEintrag(r2011Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R2012 importieren
					 */
					if (xml.getR2012Table() != null){
						// R2012 uses the schl, bland and jahrvon id. Besides the five common
						// fields, it copies auswahl and refgeh.
						r2012Item = xml.getR2012Table().getR2012Item();
						if (r2012Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2012Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2012Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r2012
							r2012Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r2012Item.length; i++) {
								r2012Fields = null;
								r2012Object = null;
								if (r2012Item[i] != null && r2012Item[i].getR2012Fields() != null) {
									r2012Fields = r2012Item[i].getR2012Fields();
									if (r2012Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r2012Fields.getBland(), bland00, blandUser, userObject)) {
											r2012Object = new R2012Object();
											
											r2012IdObject = new R2012IdObject();
											r2012IdObject.setSchl(r2012Fields.getSchl());
											r2012IdObject.setBland(r2012Fields.getBland());
											r2012IdObject.setJahrvon(r2012Fields.getJahrvon());
											if (r2012IdObject != null) {
												r2012Object.setId(r2012IdObject);
											}
											
											r2012Object.setSortier(r2012Fields.getSortier());
											r2012Object.setKtext(r2012Fields.getKtext());
											r2012Object.setLtext(r2012Fields.getLtext());
											r2012Object.setAuswahl(r2012Fields.getAuswahl());
											r2012Object.setRefgeh(r2012Fields.getRefgeh());
											r2012Object.setJahrbis(r2012Fields.getJahrbis());
											r2012Object.setAenddat(r2012Fields.getAenddat());
											
											saveImportInfo("R2012", r2012Fields.getSchl());
											r2012Bean.addEintrag(r2012Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R2013 importieren
					 */
					if (xml.getR2013Table() != null) {
						// R2013 uses the schl, bland and jahrvon id without sortier, ktext or
						// ltext. It copies name, ort, plz, strasse, nr, tel, fax, email, jahrbis
						// and aenddat.
						r2013Item = xml.getR2013Table().getR2013Item();
						if (r2013Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2013Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2013Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r2013
							r2013Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r2013Item.length; i++) {
								r2013Fields = null;
								r2013Object = null;
								if (r2013Item[i] != null && r2013Item[i].getR2013Fields() != null) {
									r2013Fields = r2013Item[i].getR2013Fields();
									if (r2013Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r2013Fields.getBland(), bland00, blandUser, userObject)) {
											r2013Object = new R2013Object();
											
											r2013IdObject = new R2013IdObject();
											r2013IdObject.setSchl(r2013Fields.getSchl());
											r2013IdObject.setBland(r2013Fields.getBland());
											r2013IdObject.setJahrvon(r2013Fields.getJahrvon());
											if (r2013IdObject != null) {
												r2013Object.setId(r2013IdObject);
											}
											
											r2013Object.setName(r2013Fields.getName());
											r2013Object.setOrt(r2013Fields.getOrt());
											r2013Object.setPlz(r2013Fields.getPlz());
											r2013Object.setStrasse(r2013Fields.getStrasse());
											r2013Object.setNr(r2013Fields.getNr());
											r2013Object.setTel(r2013Fields.getTel());
											r2013Object.setFax(r2013Fields.getFax());
											r2013Object.setEmail(r2013Fields.getEmail());
											r2013Object.setJahrbis(r2013Fields.getJahrbis());
											r2013Object.setAenddat(r2013Fields.getAenddat());
											
											saveImportInfo("R2013", r2013Fields.getSchl());
											r2013Bean.addEintrag(r2013Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R2014 importieren
					 */
					if (xml.getR2014Table() != null) {
						// R2014 uses the schl, bland and jahrvon id. Besides the five common
						// fields, it copies refbstv, refpstf and refmed.
						r2014Item = xml.getR2014Table().getR2014Item();
						if (r2014Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2014Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r2014Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r2014
							r2014Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r2014Item.length; i++) {
								r2014Fields = null;
								r2014Object = null;
								if (r2014Item[i] != null && r2014Item[i].getR2014Fields() != null) {
									r2014Fields = r2014Item[i].getR2014Fields();
									if (r2014Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r2014Fields.getBland(), bland00, blandUser, userObject)) {
											r2014Object = new R2014Object();
											
											r2014IdObject = new R2014IdObject();
											r2014IdObject.setSchl(r2014Fields.getSchl());
											r2014IdObject.setBland(r2014Fields.getBland());
											r2014IdObject.setJahrvon(r2014Fields.getJahrvon());
											if (r2014IdObject != null) {
												r2014Object.setId(r2014IdObject);
											}
											
											r2014Object.setSortier(r2014Fields.getSortier());
											r2014Object.setKtext(r2014Fields.getKtext());
											r2014Object.setLtext(r2014Fields.getLtext());
											r2014Object.setRefbstv(r2014Fields.getRefbstv());
											r2014Object.setRefpstf(r2014Fields.getRefpstf());
											r2014Object.setRefmed(r2014Fields.getRefmed());
											r2014Object.setJahrbis(r2014Fields.getJahrbis());
											r2014Object.setAenddat(r2014Fields.getAenddat());
											
											saveImportInfo("R2014", r2014Fields.getSchl());
											r2014Bean.addEintrag(r2014Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R3001 importieren
					 */
					if (xml.getR3001Table() != null) {
						// R3001 uses the schl, bland and jahrvon id. Besides the five common
						// fields, it copies suformel, casnr, synonym, the sixteen verw fields,
						// phase, konz and genau, one by one and unchanged.
						r3001Item = xml.getR3001Table().getR3001Item();
						if (r3001Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3001Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3001Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r3001
							r3001Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r3001Item.length; i++) {
								r3001Fields = null;
								r3001Object = null;
								if (r3001Item[i] != null && r3001Item[i].getR3001Fields() != null) {
									r3001Fields = r3001Item[i].getR3001Fields();
									if (r3001Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r3001Fields.getBland(), bland00, blandUser, userObject)) {
											r3001Object = new R3001Object();
											
											r3001IdObject = new R3001IdObject();
											r3001IdObject.setSchl(r3001Fields.getSchl());
											r3001IdObject.setBland(r3001Fields.getBland());
											r3001IdObject.setJahrvon(r3001Fields.getJahrvon());
											if (r3001IdObject != null) {
												r3001Object.setId(r3001IdObject);
											}
											
											r3001Object.setSortier(r3001Fields.getSortier());
											r3001Object.setKtext(r3001Fields.getKtext());
											r3001Object.setLtext(r3001Fields.getLtext());
											r3001Object.setSuformel(r3001Fields.getSuformel());
											r3001Object.setCasnr(r3001Fields.getCasnr());
											r3001Object.setSynonym(r3001Fields.getSynonym());
											r3001Object.setVerw01(r3001Fields.getVerw01());
											r3001Object.setVerw02(r3001Fields.getVerw02());
											r3001Object.setVerw03(r3001Fields.getVerw03());
											r3001Object.setVerw04(r3001Fields.getVerw04());
											r3001Object.setVerw05(r3001Fields.getVerw05());
											r3001Object.setVerw06(r3001Fields.getVerw06());
											r3001Object.setVerw07(r3001Fields.getVerw07());
											r3001Object.setVerw08(r3001Fields.getVerw08());
											r3001Object.setVerw09(r3001Fields.getVerw09());
											r3001Object.setVerw10(r3001Fields.getVerw10());
											r3001Object.setVerw11(r3001Fields.getVerw11());
											r3001Object.setVerw12(r3001Fields.getVerw12());
											r3001Object.setVerw13(r3001Fields.getVerw13());
											r3001Object.setVerw14(r3001Fields.getVerw14());
											r3001Object.setVerw15(r3001Fields.getVerw15());
											r3001Object.setVerw16(r3001Fields.getVerw16());
											r3001Object.setPhase(r3001Fields.getPhase());
											r3001Object.setKonz(r3001Fields.getKonz());
											r3001Object.setGenau(r3001Fields.getGenau());
											r3001Object.setJahrbis(r3001Fields.getJahrbis());
											r3001Object.setAenddat(r3001Fields.getAenddat());
											
											saveImportInfo("R3001", r3001Fields.getSchl());
											r3001Bean.addEintrag(r3001Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R3002 importieren
					 */
					if (xml.getR3002Table() != null) {
						// R3002 uses the schl, bland and jahrvon id. Besides the five common
						// fields, it copies eepflich, in the same way as R1101.
						r3002Item = xml.getR3002Table().getR3002Item();
						if (r3002Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3002Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3002Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r3002
							r3002Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r3002Item.length; i++) {
								r3002Fields = null;
								r3002Object = null;
								if (r3002Item[i] != null && r3002Item[i].getR3002Fields() != null) {
									r3002Fields = r3002Item[i].getR3002Fields();
									if (r3002Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r3002Fields.getBland(), bland00, blandUser, userObject)) {
											r3002Object = new R3002Object();
											
											r3002IdObject = new R3002IdObject();
											r3002IdObject.setSchl(r3002Fields.getSchl());
											r3002IdObject.setBland(r3002Fields.getBland());
											r3002IdObject.setJahrvon(r3002Fields.getJahrvon());
											if (r3002IdObject != null) {
												r3002Object.setId(r3002IdObject);
											}
											
											r3002Object.setSortier(r3002Fields.getSortier());
											r3002Object.setKtext(r3002Fields.getKtext());
											r3002Object.setLtext(r3002Fields.getLtext());
											r3002Object.setEepflich(r3002Fields.getEepflich());
											r3002Object.setJahrbis(r3002Fields.getJahrbis());
											r3002Object.setAenddat(r3002Fields.getAenddat());
											
											saveImportInfo("R3002", r3002Fields.getSchl());
											r3002Bean.addEintrag(r3002Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R3003 importieren
					 */
					if (xml.getR3003Table() != null) {
						// R3003 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r3003Item = xml.getR3003Table().getR3003Item();
						if (r3003Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3003Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3003Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r3003
							r3003Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r3003Item.length; i++) {
								r3003Fields = null;
								r3003Object = null;
								if (r3003Item[i] != null && r3003Item[i].getR3003Fields() != null) {
									r3003Fields = r3003Item[i].getR3003Fields();
									if (r3003Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r3003Fields.getBland(), bland00, blandUser, userObject)) {
											r3003Object = new R3003Object();
											
											r3003IdObject = new R3003IdObject();
											r3003IdObject.setSchl(r3003Fields.getSchl());
											r3003IdObject.setBland(r3003Fields.getBland());
											r3003IdObject.setJahrvon(r3003Fields.getJahrvon());
											if (r3003IdObject != null) {
												r3003Object.setId(r3003IdObject);
											}
											
											r3003Object.setSortier(r3003Fields.getSortier());
											r3003Object.setKtext(r3003Fields.getKtext());
											r3003Object.setLtext(r3003Fields.getLtext());
											r3003Object.setJahrbis(r3003Fields.getJahrbis());
											r3003Object.setAenddat(r3003Fields.getAenddat());
											
											saveImportInfo("R3003", r3003Fields.getSchl());
											r3003Bean.addEintrag(r3003Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R3004 importieren
					 */
					if (xml.getR3004Table() != null) {
						// R3004 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r3004Item = xml.getR3004Table().getR3004Item();
						if (r3004Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3004Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3004Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r3004
							r3004Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r3004Item.length; i++) {
								r3004Fields = null;
								r3004Object = null;
								if (r3004Item[i] != null && r3004Item[i].getR3004Fields() != null) {
									r3004Fields = r3004Item[i].getR3004Fields();
									if (r3004Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r3004Fields.getBland(), bland00, blandUser, userObject)) {
											r3004Object = new R3004Object();
											
											r3004IdObject = new R3004IdObject();
											r3004IdObject.setSchl(r3004Fields.getSchl());
											r3004IdObject.setBland(r3004Fields.getBland());
											r3004IdObject.setJahrvon(r3004Fields.getJahrvon());
											if (r3004IdObject != null) {
												r3004Object.setId(r3004IdObject);
											}
											
											r3004Object.setSortier(r3004Fields.getSortier());
											r3004Object.setKtext(r3004Fields.getKtext());
											r3004Object.setLtext(r3004Fields.getLtext());
											r3004Object.setJahrbis(r3004Fields.getJahrbis());
											r3004Object.setAenddat(r3004Fields.getAenddat());
											
											saveImportInfo("R3004", r3004Fields.getSchl());
											r3004Bean.addEintrag(r3004Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R3005 importieren
					 */
					if (xml.getR3005Table() != null) {
						// R3005 uses the schl, bland and jahrvon id. Besides the five common
						// fields, it copies phase, heizwert, dichte, sgehalt and kgehalt
						// unchanged.
						r3005Item = xml.getR3005Table().getR3005Item();
						if (r3005Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3005Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3005Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r3005
							r3005Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r3005Item.length; i++) {
								r3005Fields = null;
								r3005Object = null;
								if (r3005Item[i] != null && r3005Item[i].getR3005Fields() != null) {
									r3005Fields = r3005Item[i].getR3005Fields();
									if (r3005Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r3005Fields.getBland(), bland00, blandUser, userObject)) {
											r3005Object = new R3005Object();
											
											r3005IdObject = new R3005IdObject();
											r3005IdObject.setSchl(r3005Fields.getSchl());
											r3005IdObject.setBland(r3005Fields.getBland());
											r3005IdObject.setJahrvon(r3005Fields.getJahrvon());
											if (r3005IdObject != null) {
												r3005Object.setId(r3005IdObject);
											}
											
											r3005Object.setSortier(r3005Fields.getSortier());
											r3005Object.setKtext(r3005Fields.getKtext());
											r3005Object.setLtext(r3005Fields.getLtext());
											r3005Object.setPhase(r3005Fields.getPhase());
											r3005Object.setHeizwert(r3005Fields.getHeizwert());
											r3005Object.setDichte(r3005Fields.getDichte());
											r3005Object.setSgehalt(r3005Fields.getSgehalt());
											r3005Object.setKgehalt(r3005Fields.getKgehalt());
											r3005Object.setJahrbis(r3005Fields.getJahrbis());
											r3005Object.setAenddat(r3005Fields.getAenddat());
											
											saveImportInfo("R3005", r3005Fields.getSchl());
											r3005Bean.addEintrag(r3005Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R3006 importieren
					 */
					if (xml.getR3006Table() != null) {
						// R3006 uses the schl, bland and jahrvon id. Besides the five common
						// fields, it copies masse.
						r3006Item = xml.getR3006Table().getR3006Item();
						if (r3006Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3006Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3006Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r3006
							r3006Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r3006Item.length; i++) {
								r3006Fields = null;
								r3006Object = null;
								if (r3006Item[i] != null && r3006Item[i].getR3006Fields() != null) {
									r3006Fields = r3006Item[i].getR3006Fields();
									if (r3006Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r3006Fields.getBland(), bland00, blandUser, userObject)) {
											r3006Object = new R3006Object();
											
											r3006IdObject = new R3006IdObject();
											r3006IdObject.setSchl(r3006Fields.getSchl());
											r3006IdObject.setBland(r3006Fields.getBland());
											r3006IdObject.setJahrvon(r3006Fields.getJahrvon());
											if (r3006IdObject != null) {
												r3006Object.setId(r3006IdObject);
											}
											
											r3006Object.setSortier(r3006Fields.getSortier());
											r3006Object.setKtext(r3006Fields.getKtext());
											r3006Object.setLtext(r3006Fields.getLtext());
											r3006Object.setMasse(r3006Fields.getMasse());
											r3006Object.setJahrbis(r3006Fields.getJahrbis());
											r3006Object.setAenddat(r3006Fields.getAenddat());
											
											saveImportInfo("R3006", r3006Fields.getSchl());
											r3006Bean.addEintrag(r3006Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R3007 importieren
					 */
					if (xml.getR3007Table() != null) {
						// R3007 uses the schl, bland and jahrvon id and copies the five common
						// fields. The delete and insert rules are the same as for R0001.
						r3007Item = xml.getR3007Table().getR3007Item();
						if (r3007Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3007Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3007Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r3007
							r3007Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r3007Item.length; i++) {
								r3007Fields = null;
								r3007Object = null;
								if (r3007Item[i] != null && r3007Item[i].getR3007Fields() != null) {
									r3007Fields = r3007Item[i].getR3007Fields();
									if (r3007Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r3007Fields.getBland(), bland00, blandUser, userObject)) {
											r3007Object = new R3007Object();
											
											r3007IdObject = new R3007IdObject();
											r3007IdObject.setSchl(r3007Fields.getSchl());
											r3007IdObject.setBland(r3007Fields.getBland());
											r3007IdObject.setJahrvon(r3007Fields.getJahrvon());
											if (r3007IdObject != null) {
												r3007Object.setId(r3007IdObject);
											}
											
											r3007Object.setSortier(r3007Fields.getSortier());
											r3007Object.setKtext(r3007Fields.getKtext());
											r3007Object.setLtext(r3007Fields.getLtext());
											r3007Object.setJahrbis(r3007Fields.getJahrbis());
											r3007Object.setAenddat(r3007Fields.getAenddat());
											
											saveImportInfo("R3007", r3007Fields.getSchl());
											r3007Bean.addEintrag(r3007Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R3008 importieren
					 */
					if (xml.getR3008Table() != null) {
						// R3008 uses the schl, bland and jahrvon id. Besides the five common
						// fields, it copies fpm10, fpm25 and fpm01.
						r3008Item = xml.getR3008Table().getR3008Item();
						if (r3008Item != null &&
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3008Item.length >= 0) ||
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3008Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r3008
							r3008Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r3008Item.length; i++) {
								r3008Fields = null;
								r3008Object = null;
								if (r3008Item[i] != null && r3008Item[i].getR3008Fields() != null) {
									r3008Fields = r3008Item[i].getR3008Fields();
									if (r3008Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r3008Fields.getBland(), bland00, blandUser, userObject)) {
											r3008Object = new R3008Object();
											
											r3008IdObject = new R3008IdObject();
											r3008IdObject.setSchl(r3008Fields.getSchl());
											r3008IdObject.setBland(r3008Fields.getBland());
											r3008IdObject.setJahrvon(r3008Fields.getJahrvon());
											if (r3008IdObject != null) {
												r3008Object.setId(r3008IdObject);
											}
											
											r3008Object.setSortier(r3008Fields.getSortier());
											r3008Object.setKtext(r3008Fields.getKtext());
											r3008Object.setLtext(r3008Fields.getLtext());
											r3008Object.setFpm10(r3008Fields.getFpm10());
											r3008Object.setFpm25(r3008Fields.getFpm25());
											r3008Object.setFpm01(r3008Fields.getFpm01());
											r3008Object.setJahrbis(r3008Fields.getJahrbis());
											r3008Object.setAenddat(r3008Fields.getAenddat());
											
											saveImportInfo("R3008", r3008Fields.getSchl());
											r3008Bean.addEintrag(r3008Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R3009 importieren
					 */
					if (xml.getR3009Table() != null) {
						// R3009 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r3009Item = xml.getR3009Table().getR3009Item();
						if (r3009Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3009Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3009Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r3009
							r3009Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r3009Item.length; i++) {
								r3009Fields = null;
								r3009Object = null;
								if (r3009Item[i] != null && r3009Item[i].getR3009Fields() != null) {
									r3009Fields = r3009Item[i].getR3009Fields();
									if (r3009Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r3009Fields.getBland(), bland00, blandUser, userObject)) {
											r3009Object = new R3009Object();
											
											r3009IdObject = new R3009IdObject();
											r3009IdObject.setSchl(r3009Fields.getSchl());
											r3009IdObject.setBland(r3009Fields.getBland());
											r3009IdObject.setJahrvon(r3009Fields.getJahrvon());
											if (r3009IdObject != null) {
												r3009Object.setId(r3009IdObject);
											}
											
											r3009Object.setSortier(r3009Fields.getSortier());
											r3009Object.setKtext(r3009Fields.getKtext());
											r3009Object.setLtext(r3009Fields.getLtext());
											r3009Object.setJahrbis(r3009Fields.getJahrbis());
											r3009Object.setAenddat(r3009Fields.getAenddat());
											
											saveImportInfo("R3009", r3009Fields.getSchl());
											r3009Bean.addEintrag(r3009Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R3010 importieren
					 */
					if (xml.getR3010Table() != null) {
						// R3010 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r3010Item = xml.getR3010Table().getR3010Item();
						if (r3010Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3010Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3010Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r3010
							r3010Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r3010Item.length; i++) {
								r3010Fields = null;
								r3010Object = null;
								if (r3010Item[i] != null && r3010Item[i].getR3010Fields() != null) {
									r3010Fields = r3010Item[i].getR3010Fields();
									if (r3010Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r3010Fields.getBland(), bland00, blandUser, userObject)) {
											r3010Object = new R3010Object();
											
											r3010IdObject = new R3010IdObject();
											r3010IdObject.setSchl(r3010Fields.getSchl());
											r3010IdObject.setBland(r3010Fields.getBland());
											r3010IdObject.setJahrvon(r3010Fields.getJahrvon());
											if (r3010IdObject != null) {
												r3010Object.setId(r3010IdObject);
											}
											
											r3010Object.setSortier(r3010Fields.getSortier());
											r3010Object.setKtext(r3010Fields.getKtext());
											r3010Object.setLtext(r3010Fields.getLtext());
											r3010Object.setJahrbis(r3010Fields.getJahrbis());
											r3010Object.setAenddat(r3010Fields.getAenddat());
											
											saveImportInfo("R3010", r3010Fields.getSchl());
											r3010Bean.addEintrag(r3010Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R3011 importieren
					 */
					if (xml.getR3011Table() != null) {
						// R3011 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r3011Item = xml.getR3011Table().getR3011Item();
						if (r3011Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3011Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3011Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r3011
							r3011Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r3011Item.length; i++) {
								r3011Fields = null;
								r3011Object = null;
								if (r3011Item[i] != null && r3011Item[i].getR3011Fields() != null) {
									r3011Fields = r3011Item[i].getR3011Fields();
									if (r3011Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r3011Fields.getBland(), bland00, blandUser, userObject)) {
											r3011Object = new R3011Object();
											
											r3011IdObject = new R3011IdObject();
											r3011IdObject.setSchl(r3011Fields.getSchl());
											r3011IdObject.setBland(r3011Fields.getBland());
											r3011IdObject.setJahrvon(r3011Fields.getJahrvon());
											if (r3011IdObject != null) {
												r3011Object.setId(r3011IdObject);
											}
											
											r3011Object.setSortier(r3011Fields.getSortier());
											r3011Object.setKtext(r3011Fields.getKtext());
											r3011Object.setLtext(r3011Fields.getLtext());
											r3011Object.setJahrbis(r3011Fields.getJahrbis());
											r3011Object.setAenddat(r3011Fields.getAenddat());
											
											saveImportInfo("R3011", r3011Fields.getSchl());
											r3011Bean.addEintrag(r3011Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R3012 importieren
					 */
					if (xml.getR3012Table() != null) {
						// R3012 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r3012Item = xml.getR3012Table().getR3012Item();
						if (r3012Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3012Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3012Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r3012
							r3012Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r3012Item.length; i++) {
								r3012Fields = null;
								r3012Object = null;
								if (r3012Item[i] != null && r3012Item[i].getR3012Fields() != null) {
									r3012Fields = r3012Item[i].getR3012Fields();
									if (r3012Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r3012Fields.getBland(), bland00, blandUser, userObject)) {
											r3012Object = new R3012Object();
											
											r3012IdObject = new R3012IdObject();
											r3012IdObject.setSchl(r3012Fields.getSchl());
											r3012IdObject.setBland(r3012Fields.getBland());
											r3012IdObject.setJahrvon(r3012Fields.getJahrvon());
											if (r3012IdObject != null) {
												r3012Object.setId(r3012IdObject);
											}
											
											r3012Object.setSortier(r3012Fields.getSortier());
											r3012Object.setKtext(r3012Fields.getKtext());
											r3012Object.setLtext(r3012Fields.getLtext());
											r3012Object.setJahrbis(r3012Fields.getJahrbis());
											r3012Object.setAenddat(r3012Fields.getAenddat());
											
											saveImportInfo("R3012", r3012Fields.getSchl());
											r3012Bean.addEintrag(r3012Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R3013 importieren
					 */
					if (xml.getR3013Table() != null) {
						// R3013 uses the schl, bland and jahrvon id without sortier, ktext or
						// ltext. It copies refestf, refpstf, aggrnr, sfaktor, jahrbis and aenddat.
						r3013Item = xml.getR3013Table().getR3013Item();
						if (r3013Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3013Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r3013Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r3013
							r3013Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r3013Item.length; i++) {
								r3013Fields = null;
								r3013Object = null;
								if (r3013Item[i] != null && r3013Item[i].getR3013Fields() != null) {
									r3013Fields = r3013Item[i].getR3013Fields();
									if (r3013Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r3013Fields.getBland(), bland00, blandUser, userObject)) {
											r3013Object = new R3013Object();
											
											r3013IdObject = new R3013IdObject();
											r3013IdObject.setSchl(r3013Fields.getSchl());
											r3013IdObject.setBland(r3013Fields.getBland());
											r3013IdObject.setJahrvon(r3013Fields.getJahrvon());
											if (r3013IdObject != null) {
												r3013Object.setId(r3013IdObject);
											}
											
											r3013Object.setRefestf(r3013Fields.getRefestf());
											r3013Object.setRefpstf(r3013Fields.getRefpstf());
											r3013Object.setAggrnr(r3013Fields.getAggrnr());
											r3013Object.setSfaktor(r3013Fields.getSfaktor());
											r3013Object.setJahrbis(r3013Fields.getJahrbis());
											r3013Object.setAenddat(r3013Fields.getAenddat());
											
											saveImportInfo("R3013", r3013Fields.getSchl());
											r3013Bean.addEintrag(r3013Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R4001 importieren
					 */
					if (xml.getR4001Table() != null) {
						// R4001 uses the schl, bland and jahrvon id. Besides the five common
						// fields, it copies bv.
						r4001Item = xml.getR4001Table().getR4001Item();
						if (r4001Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r4001Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r4001Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r4001
							r4001Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r4001Item.length; i++) {
								r4001Fields = null;
								r4001Object = null;
								if (r4001Item[i] != null && r4001Item[i].getR4001Fields() != null) {
									r4001Fields = r4001Item[i].getR4001Fields();
									if (r4001Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r4001Fields.getBland(), bland00, blandUser, userObject)) {
											r4001Object = new R4001Object();
											
											r4001IdObject = new R4001IdObject();
											r4001IdObject.setSchl(r4001Fields.getSchl());
											r4001IdObject.setBland(r4001Fields.getBland());
											r4001IdObject.setJahrvon(r4001Fields.getJahrvon());
											if (r4001IdObject != null) {
												r4001Object.setId(r4001IdObject);
											}
											
											r4001Object.setSortier(r4001Fields.getSortier());
											r4001Object.setKtext(r4001Fields.getKtext());
											r4001Object.setLtext(r4001Fields.getLtext());
											r4001Object.setJahrbis(r4001Fields.getJahrbis());
											r4001Object.setBv(r4001Fields.getBv());
											r4001Object.setAenddat(r4001Fields.getAenddat());
											
											saveImportInfo("R4001", r4001Fields.getSchl());
											r4001Bean.addEintrag(r4001Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R4002 importieren
					 */
					if (xml.getR4002Table() != null) {
						// R4002 uses the schl, bland and jahrvon id. Besides the five common
						// fields, it copies vorschrift and refbericht.
						r4002Item = xml.getR4002Table().getR4002Item();
						if (r4002Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r4002Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r4002Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r4002
							r4002Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r4002Item.length; i++) {
								r4002Fields = null;
								r4002Object = null;
								if (r4002Item[i] != null && r4002Item[i].getR4002Fields() != null) {
									r4002Fields = r4002Item[i].getR4002Fields();
									if (r4002Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r4002Fields.getBland(), bland00, blandUser, userObject)) {
											r4002Object = new R4002Object();
											
											r4002IdObject = new R4002IdObject();
											r4002IdObject.setSchl(r4002Fields.getSchl());
											r4002IdObject.setBland(r4002Fields.getBland());
											r4002IdObject.setJahrvon(r4002Fields.getJahrvon());
											if (r4002IdObject != null) {
												r4002Object.setId(r4002IdObject);
											}
											
											r4002Object.setSortier(r4002Fields.getSortier());
											r4002Object.setKtext(r4002Fields.getKtext());
											r4002Object.setLtext(r4002Fields.getLtext());
											r4002Object.setVorschrift(r4002Fields.getVorschrift());
											r4002Object.setRefbericht(r4002Fields.getRefbericht());
											r4002Object.setJahrbis(r4002Fields.getJahrbis());
											r4002Object.setAenddat(r4002Fields.getAenddat());
											
											saveImportInfo("R4002", r4002Fields.getSchl());
											r4002Bean.addEintrag(r4002Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R4003 importieren
					 */
					if (xml.getR4003Table() != null) {
						// R4003 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r4003Item = xml.getR4003Table().getR4003Item();
						if (r4003Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r4003Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r4003Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r4003
							r4003Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r4003Item.length; i++) {
								r4003Fields = null;
								r4003Object = null;
								if (r4003Item[i] != null && r4003Item[i].getR4003Fields() != null) {
									r4003Fields = r4003Item[i].getR4003Fields();
									if (r4003Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r4003Fields.getBland(), bland00, blandUser, userObject)) {
											r4003Object = new R4003Object();
											
											r4003IdObject = new R4003IdObject();
											r4003IdObject.setSchl(r4003Fields.getSchl());
											r4003IdObject.setBland(r4003Fields.getBland());
											r4003IdObject.setJahrvon(r4003Fields.getJahrvon());
											if (r4003IdObject != null) {
												r4003Object.setId(r4003IdObject);
											}
											
											r4003Object.setSortier(r4003Fields.getSortier());
											r4003Object.setKtext(r4003Fields.getKtext());
											r4003Object.setLtext(r4003Fields.getLtext());
											r4003Object.setJahrbis(r4003Fields.getJahrbis());
											r4003Object.setAenddat(r4003Fields.getAenddat());
											
											saveImportInfo("R4003", r4003Fields.getSchl());
											r4003Bean.addEintrag(r4003Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * R4004 importieren
					 */
					if (xml.getR4004Table() != null) {
						// R4004 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r4004Item = xml.getR4004Table().getR4004Item();
						if (r4004Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r4004Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r4004Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r4004
							r4004Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r4004Item.length; i++) {
								r4004Fields = null;
								r4004Object = null;
								if (r4004Item[i] != null && r4004Item[i].getR4004Fields() != null) {
									r4004Fields = r4004Item[i].getR4004Fields();
									if (r4004Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r4004Fields.getBland(), bland00, blandUser, userObject)) {
											r4004Object = new R4004Object();
											
											r4004IdObject = new R4004IdObject();
											r4004IdObject.setSchl(r4004Fields.getSchl());
											r4004IdObject.setBland(r4004Fields.getBland());
											r4004IdObject.setJahrvon(r4004Fields.getJahrvon());
											if (r4004IdObject != null) {
												r4004Object.setId(r4004IdObject);
											}
											
											r4004Object.setSortier(r4004Fields.getSortier());
											r4004Object.setKtext(r4004Fields.getKtext());
											r4004Object.setLtext(r4004Fields.getLtext());
											r4004Object.setJahrbis(r4004Fields.getJahrbis());
											r4004Object.setAenddat(r4004Fields.getAenddat());
											
											saveImportInfo("R4004", r4004Fields.getSchl());
											r4004Bean.addEintrag(r4004Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R4005 importieren
					 */
					if (xml.getR4005Table() != null){
						// R4005 uses the schl, bland and jahrvon id. Besides the five common
						// fields, it copies refbericht.
						r4005Item = xml.getR4005Table().getR4005Item();
						if (r4005Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r4005Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r4005Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r4005
							r4005Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r4005Item.length; i++) {
								r4005Fields = null;
								r4005Object = null;
								if (r4005Item[i] != null && r4005Item[i].getR4005Fields() != null) {
									r4005Fields = r4005Item[i].getR4005Fields();
									if (r4005Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r4005Fields.getBland(), bland00, blandUser, userObject)) {
											r4005Object = new R4005Object();
											
											r4005IdObject = new R4005IdObject();
											r4005IdObject.setSchl(r4005Fields.getSchl());
											r4005IdObject.setBland(r4005Fields.getBland());
											r4005IdObject.setJahrvon(r4005Fields.getJahrvon());
											if (r4005IdObject != null) {
												r4005Object.setId(r4005IdObject);
											}
											
											r4005Object.setSortier(r4005Fields.getSortier());
											r4005Object.setKtext(r4005Fields.getKtext());
											r4005Object.setLtext(r4005Fields.getLtext());
											r4005Object.setRefbericht(r4005Fields.getRefbericht());
											r4005Object.setJahrbis(r4005Fields.getJahrbis());
											r4005Object.setAenddat(r4005Fields.getAenddat());
											
											saveImportInfo("R4005", r4005Fields.getSchl());
											r4005Bean.addEintrag(r4005Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R4006 importieren
					 */
					if (xml.getR4006Table() != null){
						// R4006 uses the schl, bland and jahrvon id. Besides the five common
						// fields, it copies refbrkat and ausn.
						r4006Item = xml.getR4006Table().getR4006Item();
						if (r4006Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r4006Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r4006Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r4006
							r4006Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r4006Item.length; i++) {
								r4006Fields = null;
								r4006Object = null;
								if (r4006Item[i] != null && r4006Item[i].getR4006Fields() != null) {
									r4006Fields = r4006Item[i].getR4006Fields();
									if (r4006Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r4006Fields.getBland(), bland00, blandUser, userObject)) {
											r4006Object = new R4006Object();
											
											r4006IdObject = new R4006IdObject();
											r4006IdObject.setSchl(r4006Fields.getSchl());
											r4006IdObject.setBland(r4006Fields.getBland());
											r4006IdObject.setJahrvon(r4006Fields.getJahrvon());
											if (r4006IdObject != null) {
												r4006Object.setId(r4006IdObject);
											}
											
											r4006Object.setSortier(r4006Fields.getSortier());
											r4006Object.setKtext(r4006Fields.getKtext());
											r4006Object.setLtext(r4006Fields.getLtext());
											r4006Object.setRefbrkat(r4006Fields.getRefbrkat());
											r4006Object.setAusn(r4006Fields.getAusn());
											r4006Object.setJahrbis(r4006Fields.getJahrbis());
											r4006Object.setAenddat(r4006Fields.getAenddat());
											
											saveImportInfo("R4006", r4006Fields.getSchl());
											r4006Bean.addEintrag(r4006Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R4007 importieren
					 */
					if (xml.getR4007Table() != null){
						// R4007 uses the schl, bland and jahrvon id and copies the five common
						// fields. The position is recorded by schl.
						r4007Item = xml.getR4007Table().getR4007Item();
						if (r4007Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r4007Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r4007Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r4007
							r4007Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r4007Item.length; i++) {
								r4007Fields = null;
								r4007Object = null;
								if (r4007Item[i] != null && r4007Item[i].getR4007Fields() != null) {
									r4007Fields = r4007Item[i].getR4007Fields();
									if (r4007Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r4007Fields.getBland(), bland00, blandUser, userObject)) {
											r4007Object = new R4007Object();
											
											r4007IdObject = new R4007IdObject();
											r4007IdObject.setSchl(r4007Fields.getSchl());
											r4007IdObject.setBland(r4007Fields.getBland());
											r4007IdObject.setJahrvon(r4007Fields.getJahrvon());
											if (r4007IdObject != null) {
												r4007Object.setId(r4007IdObject);
											}
											
											r4007Object.setSortier(r4007Fields.getSortier());
											r4007Object.setKtext(r4007Fields.getKtext());
											r4007Object.setLtext(r4007Fields.getLtext());
											r4007Object.setJahrbis(r4007Fields.getJahrbis());
											r4007Object.setAenddat(r4007Fields.getAenddat());
											
											saveImportInfo("R4007", r4007Fields.getSchl());
											r4007Bean.addEintrag(r4007Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}
					
					/**
					 * R4008 importieren
					 */
					if (xml.getR4008Table() != null){
						// R4008 is the last reference table. It uses the schl, bland and jahrvon
						// id and the five common fields. Once it is done, every reference table
						// present in the file has been deleted and refilled.
						r4008Item = xml.getR4008Table().getR4008Item();
						if (r4008Item != null && 
								((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r4008Item.length >= 0) || 
										(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && r4008Item.length > 0))) {
							// Lösche Dateneinträge der Tabelle r4008
							r4008Bean.deleteEintraege(bland00, blandUser, userObject, sess);
							if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
								sess.getTransaction().commit();
								sess.getTransaction().begin();
							}
							for (int i = 0; i < r4008Item.length; i++) {
								r4008Fields = null;
								r4008Object = null;
								if (r4008Item[i] != null && r4008Item[i].getR4008Fields() != null) {
									r4008Fields = r4008Item[i].getR4008Fields();
									if (r4008Fields != null) {
										if (SQLBerechtigungBean.checkReferenzDaten(
												r4008Fields.getBland(), bland00, blandUser, userObject)) {
											r4008Object = new R4008Object();
											
											r4008IdObject = new R4008IdObject();
											r4008IdObject.setSchl(r4008Fields.getSchl());
											r4008IdObject.setBland(r4008Fields.getBland());
											r4008IdObject.setJahrvon(r4008Fields.getJahrvon());
											if (r4008IdObject != null) {
												r4008Object.setId(r4008IdObject);
											}
											
											r4008Object.setSortier(r4008Fields.getSortier());
											r4008Object.setKtext(r4008Fields.getKtext());
											r4008Object.setLtext(r4008Fields.getLtext());
											r4008Object.setJahrbis(r4008Fields.getJahrbis());
											r4008Object.setAenddat(r4008Fields.getAenddat());
											
											saveImportInfo("R4008", r4008Fields.getSchl());
											r4008Bean.addEintrag(r4008Object, userObject, sess);
											
											if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
												sess.getTransaction().commit();
												sess.getTransaction().begin();
											}
											xmlStatusObject.setCountReferenzCorrect(
													xmlStatusObject.getCountReferenzCorrect() + 1);
										}
										else {
											xmlStatusObject.setCountReferenzError(
													xmlStatusObject.getCountReferenzError() + 1);
										}
									}
								}
							}
						}
					}

					/**
					 * Z_PRUEF importieren
					 */
					if ((bland00 && Constants.CONFIG_XML0_ZPRUEF_IMPORT_GESAMT_00) || 
							(!bland00 && Constants.CONFIG_XML0_ZPRUEF_IMPORT_GESAMT_SONSTIGE)) {
						// Z_PRUEF is read only when the flag for this case allows it: GESAMT_00
						// when bland00 is set, GESAMT_SONSTIGE otherwise. With the flag off, the
						// table element in the file is ignored and the stored Z_PRUEF rows are
						// neither deleted nor replaced.
						if (xml.getZPruefTable() != null){
							zPruefItem = xml.getZPruefTable().getZPruefItem();
							// The same delete rule applies as for the reference tables. With
							// DELETEEMPTYTABLE set, an empty Z_PRUEF element clears the rows that
							// zPruefBean.deleteEintraege covers for this scope.
							if (zPruefItem != null && 
									((Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && zPruefItem.length >= 0) || 
											(!Constants.CONFIG_XML0_IMPORT_DELETEEMPTYTABLE && zPruefItem.length > 0))) {
								// Lösche Dateneinträge der Tabelle z_pruef
								zPruefBean.deleteEintraege(bland00, blandUser, userObject, sess);
								// Unlike the reference tables, there are no single-row commits
								// here. The delete and all inserts stay in the transaction that is
								// open at this point and are committed by the caller, or lost with
								// it.
								for (int i = 0; i < zPruefItem.length; i++) {
									zPruefFields = null;
									zPruefObject = null;
									// Null items and items without a fields element are skipped
									// without counting, as in the reference tables.
									if (zPruefItem[i] != null && zPruefItem[i].getZPruefFields() != null) {
										zPruefFields = zPruefItem[i].getZPruefFields();
										if (zPruefFields != null) {
											// checkZ_PruefDaten decides here instead of
											// checkReferenzDaten. Its results still go into the
											// referenz counters, so the status does not separate
											// Z_PRUEF rows from reference rows.
											if (SQLBerechtigungBean.checkZ_PruefDaten(
													zPruefFields.getBland(), bland00, blandUser, userObject)) {
												// Z_PRUEF rows have no separate id object. bland and
												// jahrvon are set directly on the object together
												// with the other fields.
												zPruefObject = new ZPruefObject();
												
												zPruefObject.setModul(zPruefFields.getModul());
												zPruefObject.setNr(zPruefFields.getNr());
												zPruefObject.setTyp(zPruefFields.getTyp());
												zPruefObject.setKriterium(zPruefFields.getKriterium());
												zPruefObject.setBeschreibung(zPruefFields.getBeschreibung());
												zPruefObject.setBland(zPruefFields.getBland());
												zPruefObject.setJahrvon(zPruefFields.getJahrvon());
												zPruefObject.setJahrbis(zPruefFields.getJahrbis());
												zPruefObject.setAenddat(zPruefFields.getAenddat());
												
												// xwhere, xjoin and xfields are copied only when the
												// SQL flag for this case is set: SQL_00 when bland00
												// is set, SQL_SONSTIGE otherwise. Without it, the
												// row is still stored, but these three stay as a new
												// ZPruefObject holds them.
												if ((bland00 && Constants.CONFIG_XML0_ZPRUEF_IMPORT_SQL_00) || 
														(!bland00 && Constants.CONFIG_XML0_ZPRUEF_IMPORT_SQL_SONSTIGE)) {
													zPruefObject.setXwhere(zPruefFields.getXwhere());
													zPruefObject.setXjoin(zPruefFields.getXjoin());
													zPruefObject.setXfields(zPruefFields.getXfields());
												}
												
												// The position key joins modul and nr with a space.
												// Example: modul "A" and nr 12 give "A 12", reported
												// as Schl 'A 12' for table Z_PRUEF.
												saveImportInfo("Z_PRUEF", zPruefFields.getModul() + " " + zPruefFields.getNr());
												zPruefBean.addEintrag(zPruefObject, userObject, sess);
												
												// Counted after addEintrag returns. A failing insert
												// is never counted.
												xmlStatusObject.setCountReferenzCorrect(
														xmlStatusObject.getCountReferenzCorrect() + 1);
											}
											else {
												xmlStatusObject.setCountReferenzError(
														xmlStatusObject.getCountReferenzError() + 1);
											}
										}
									}
								}
							}
						}
					}
				}
				else {
					// Reached when unmarshalling returns null. The exception is thrown inside the
					// try, so the catch for Exception logs it a second time before it leaves the
					// method.
					log.warn("Keine gültige XML-Datei vorhanden");
					throw new ApplicationException("Keine gültige XML-Datei vorhanden");
				}

			}
			catch (HibernateException e) {
				// A Hibernate error is logged to the "database" logger with the full exception
				// text. It is then rethrown as a new HibernateException whose message has the
				// import position appended. Example: "<message>
				// Import-Information[Referenz-Tabelle: 'R1001'; Schl: '05']". Only the message
				// text is carried into the new exception, so the original stack is found in this
				// log line.
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw new HibernateException(e.getMessage() + getImportInfo());
			}
			catch (MarshalException mExc) {
				// This also covers the schema failure raised before unmarshalling. It is logged
				// and rethrown unchanged.
				log.error("Marshal-Fehler: "
						+ BasicFunktionBean.getExceptionString(mExc));
				throw mExc;
			}
			catch (ValidationException vExc) {
				// A ValidationException from Castor is logged and rethrown unchanged.
				log.error("Validation-Fehler: "
						+ BasicFunktionBean.getExceptionString(vExc));
				throw vExc;
			}
			catch (Exception ex) {
				// This catches everything else, including the ParameterException from
				// saveImportInfo and the ApplicationException for a null result, and rethrows it
				// unchanged. It has to stay after the more specific catches, because Java rejects
				// a subtype catch placed after its supertype.
				log.error("Fehler: "
						+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			

			log.debug("Rückgabeparameter <- " + xmlStatusObject);

			// Returned only when every present table has been processed without an exception.
			return xmlStatusObject;
		}
		else {
			// Any null among doc, userObject and sess ends here, before any work is done. The
			// message shows the string form of all three.
			log
					.warn("Methodenparameter doc (" + doc + "), userObject ("
							+ userObject + ") oder sess (" + sess
							+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter doc ("
					+ doc + "), userObject (" + userObject + ") oder sess ("
					+ sess + ") nicht korrekt");
		}
	}

	/**
	 * Methode speichert die Information über den Import der einzelnen Datensätze
	 * 
	 * @param currentTable Tabellen Name
	 * @param currentField Identifiziert
	 * @throws ParameterException Falls Parameter nicht korrekt sind
	 * @throws Exception Sonstiger Fehler
	 */
	public void saveImportInfo(String currentTable, String currentField)
			throws ParameterException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter " + "-> currentTable: " + currentTable);
		log.debug("Methodenparameter " + "-> currentField: " + currentField);
		
		// Both values must be non-empty. Otherwise a ParameterException is thrown and the fields
		// keep the previous record's values. Because importEintraege calls this right before each
		// insert, an empty key stops the whole import at that row.
		if (!BasicFunktionBean.isEmpty(currentTable) && !BasicFunktionBean.isEmpty(currentField)) {
			// Overwritten on every call, so only the last record is kept, not a history.
			importCurrentTable = currentTable;
			importCurrentField = currentField;
			
			log.debug("Methodenende");
		}
		else {
			log.warn("Methodenparameter currentTable (" + currentTable + ") oder currentField ("
					+ currentField + ") nicht korrekt");
			throw new ParameterException("Methodenparameter currentTable (" + currentTable
					+ ") oder currentField (" + currentField + ") nicht korrekt");
		}
	}

	/**
	 * Methode liest die Information über den Import der einzelnen Datensätze
	 * 
	 * @return importInfo Information über den Import
	 * @throws ParameterException Falls Parameter nicht korrekt sind
	 * @throws Exception Sonstiger Fehler
	 */
	public String getImportInfo() throws ParameterException, Exception {
		log.debug("Methodenbeginn");

		String valueOut = null;

		// The leading space lets callers append the text directly to an exception message.
		// Example: after saveImportInfo("R1012", "123") the text is "
		// Import-Information[Referenz-Tabelle: 'R1012'; Schl: '123']". Before any record has been
		// saved on this instance, both values appear as 'null'.
		valueOut = " Import-Information[Referenz-Tabelle: '" + importCurrentTable
				+ "'; Schl: '" + importCurrentField + "']";

		log.debug("Rückgabeparameter <- " + valueOut);

		return valueOut;
	}
}
