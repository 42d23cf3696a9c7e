package de.renrorel.bube.xml.business;

import de.renrorel.bube.business.ZPruefBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.XMLBean;
import de.renrorel.bube.object.UserObject;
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
import de.renrorel.bube.referenz.object.R0001Object;
import de.renrorel.bube.referenz.object.R0002Object;
import de.renrorel.bube.referenz.object.R0051Object;
import de.renrorel.bube.referenz.object.R1001Object;
import de.renrorel.bube.referenz.object.R1002Object;
import de.renrorel.bube.referenz.object.R1003Object;
import de.renrorel.bube.referenz.object.R1004Object;
import de.renrorel.bube.referenz.object.R1005Object;
import de.renrorel.bube.referenz.object.R1006Object;
import de.renrorel.bube.referenz.object.R1007Object;
import de.renrorel.bube.referenz.object.R1008Object;
import de.renrorel.bube.referenz.object.R1009Object;
import de.renrorel.bube.referenz.object.R1010Object;
import de.renrorel.bube.referenz.object.R1011Object;
import de.renrorel.bube.referenz.object.R1013Object;
import de.renrorel.bube.referenz.object.R1101Object;
import de.renrorel.bube.referenz.object.R1102Object;
import de.renrorel.bube.referenz.object.R1103Object;
import de.renrorel.bube.referenz.object.R1104Object;
import de.renrorel.bube.referenz.object.R1105Object;
import de.renrorel.bube.referenz.object.R1106Object;
import de.renrorel.bube.referenz.object.R1201Object;
import de.renrorel.bube.referenz.object.R1310Object;
import de.renrorel.bube.referenz.object.R1311Object;
import de.renrorel.bube.referenz.object.R1312Object;
import de.renrorel.bube.referenz.object.R1313Object;
import de.renrorel.bube.referenz.object.R1314Object;
import de.renrorel.bube.referenz.object.R1315Object;
import de.renrorel.bube.referenz.object.R1316Object;
import de.renrorel.bube.referenz.object.R1321Object;
import de.renrorel.bube.referenz.object.R1322Object;
import de.renrorel.bube.referenz.object.R1323Object;
import de.renrorel.bube.referenz.object.R2001Object;
import de.renrorel.bube.referenz.object.R2002Object;
import de.renrorel.bube.referenz.object.R2003Object;
import de.renrorel.bube.referenz.object.R2004Object;
import de.renrorel.bube.referenz.object.R2005Object;
import de.renrorel.bube.referenz.object.R2006Object;
import de.renrorel.bube.referenz.object.R2007Object;
import de.renrorel.bube.referenz.object.R2008Object;
import de.renrorel.bube.referenz.object.R2009Object;
import de.renrorel.bube.referenz.object.R2010Object;
import de.renrorel.bube.referenz.object.R2011Object;
import de.renrorel.bube.referenz.object.R2012Object;
import de.renrorel.bube.referenz.object.R2013Object;
import de.renrorel.bube.referenz.object.R2014Object;
import de.renrorel.bube.referenz.object.R3001Object;
import de.renrorel.bube.referenz.object.R3002Object;
import de.renrorel.bube.referenz.object.R3003Object;
import de.renrorel.bube.referenz.object.R3004Object;
import de.renrorel.bube.referenz.object.R3005Object;
import de.renrorel.bube.referenz.object.R3006Object;
import de.renrorel.bube.referenz.object.R3007Object;
import de.renrorel.bube.referenz.object.R3008Object;
import de.renrorel.bube.referenz.object.R3009Object;
import de.renrorel.bube.referenz.object.R3010Object;
import de.renrorel.bube.referenz.object.R3011Object;
import de.renrorel.bube.referenz.object.R3012Object;
import de.renrorel.bube.referenz.object.R3013Object;
import de.renrorel.bube.referenz.object.R4001Object;
import de.renrorel.bube.referenz.object.R4002Object;
import de.renrorel.bube.referenz.object.R4003Object;
import de.renrorel.bube.referenz.object.R4004Object;
import de.renrorel.bube.referenz.object.R4005Object;
import de.renrorel.bube.referenz.object.R4006Object;
import de.renrorel.bube.referenz.object.R4007Object;
import de.renrorel.bube.referenz.object.R4008Object;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.xml.object.xml0.R0001Fields;
import de.renrorel.bube.xml.object.xml0.R0001Item;
import de.renrorel.bube.xml.object.xml0.R0001Table;
import de.renrorel.bube.xml.object.xml0.R0002Fields;
import de.renrorel.bube.xml.object.xml0.R0002Item;
import de.renrorel.bube.xml.object.xml0.R0002Table;
import de.renrorel.bube.xml.object.xml0.R0051Fields;
import de.renrorel.bube.xml.object.xml0.R0051Item;
import de.renrorel.bube.xml.object.xml0.R0051Table;
import de.renrorel.bube.xml.object.xml0.R1001Fields;
import de.renrorel.bube.xml.object.xml0.R1001Item;
import de.renrorel.bube.xml.object.xml0.R1001Table;
import de.renrorel.bube.xml.object.xml0.R1002Fields;
import de.renrorel.bube.xml.object.xml0.R1002Item;
import de.renrorel.bube.xml.object.xml0.R1002Table;
import de.renrorel.bube.xml.object.xml0.R1003Fields;
import de.renrorel.bube.xml.object.xml0.R1003Item;
import de.renrorel.bube.xml.object.xml0.R1003Table;
import de.renrorel.bube.xml.object.xml0.R1004Fields;
import de.renrorel.bube.xml.object.xml0.R1004Item;
import de.renrorel.bube.xml.object.xml0.R1004Table;
import de.renrorel.bube.xml.object.xml0.R1005Fields;
import de.renrorel.bube.xml.object.xml0.R1005Item;
import de.renrorel.bube.xml.object.xml0.R1005Table;
import de.renrorel.bube.xml.object.xml0.R1006Fields;
import de.renrorel.bube.xml.object.xml0.R1006Item;
import de.renrorel.bube.xml.object.xml0.R1006Table;
import de.renrorel.bube.xml.object.xml0.R1007Fields;
import de.renrorel.bube.xml.object.xml0.R1007Item;
import de.renrorel.bube.xml.object.xml0.R1007Table;
import de.renrorel.bube.xml.object.xml0.R1008Fields;
import de.renrorel.bube.xml.object.xml0.R1008Item;
import de.renrorel.bube.xml.object.xml0.R1008Table;
import de.renrorel.bube.xml.object.xml0.R1009Fields;
import de.renrorel.bube.xml.object.xml0.R1009Item;
import de.renrorel.bube.xml.object.xml0.R1009Table;
import de.renrorel.bube.xml.object.xml0.R1010Fields;
import de.renrorel.bube.xml.object.xml0.R1010Item;
import de.renrorel.bube.xml.object.xml0.R1010Table;
import de.renrorel.bube.xml.object.xml0.R1011Fields;
import de.renrorel.bube.xml.object.xml0.R1011Item;
import de.renrorel.bube.xml.object.xml0.R1011Table;
import de.renrorel.bube.xml.object.xml0.R1013Fields;
import de.renrorel.bube.xml.object.xml0.R1013Item;
import de.renrorel.bube.xml.object.xml0.R1013Table;
import de.renrorel.bube.xml.object.xml0.R1101Fields;
import de.renrorel.bube.xml.object.xml0.R1101Item;
import de.renrorel.bube.xml.object.xml0.R1101Table;
import de.renrorel.bube.xml.object.xml0.R1102Fields;
import de.renrorel.bube.xml.object.xml0.R1102Item;
import de.renrorel.bube.xml.object.xml0.R1102Table;
import de.renrorel.bube.xml.object.xml0.R1103Fields;
import de.renrorel.bube.xml.object.xml0.R1103Item;
import de.renrorel.bube.xml.object.xml0.R1103Table;
import de.renrorel.bube.xml.object.xml0.R1104Fields;
import de.renrorel.bube.xml.object.xml0.R1104Item;
import de.renrorel.bube.xml.object.xml0.R1104Table;
import de.renrorel.bube.xml.object.xml0.R1105Fields;
import de.renrorel.bube.xml.object.xml0.R1105Item;
import de.renrorel.bube.xml.object.xml0.R1105Table;
import de.renrorel.bube.xml.object.xml0.R1106Fields;
import de.renrorel.bube.xml.object.xml0.R1106Item;
import de.renrorel.bube.xml.object.xml0.R1106Table;
import de.renrorel.bube.xml.object.xml0.R1201Fields;
import de.renrorel.bube.xml.object.xml0.R1201Item;
import de.renrorel.bube.xml.object.xml0.R1201Table;
import de.renrorel.bube.xml.object.xml0.R1310Fields;
import de.renrorel.bube.xml.object.xml0.R1310Item;
import de.renrorel.bube.xml.object.xml0.R1310Table;
import de.renrorel.bube.xml.object.xml0.R1311Fields;
import de.renrorel.bube.xml.object.xml0.R1311Item;
import de.renrorel.bube.xml.object.xml0.R1311Table;
import de.renrorel.bube.xml.object.xml0.R1312Fields;
import de.renrorel.bube.xml.object.xml0.R1312Item;
import de.renrorel.bube.xml.object.xml0.R1312Table;
import de.renrorel.bube.xml.object.xml0.R1313Fields;
import de.renrorel.bube.xml.object.xml0.R1313Item;
import de.renrorel.bube.xml.object.xml0.R1313Table;
import de.renrorel.bube.xml.object.xml0.R1314Fields;
import de.renrorel.bube.xml.object.xml0.R1314Item;
import de.renrorel.bube.xml.object.xml0.R1314Table;
import de.renrorel.bube.xml.object.xml0.R1315Fields;
import de.renrorel.bube.xml.object.xml0.R1315Item;
import de.renrorel.bube.xml.object.xml0.R1315Table;
import de.renrorel.bube.xml.object.xml0.R1316Fields;
import de.renrorel.bube.xml.object.xml0.R1316Item;
import de.renrorel.bube.xml.object.xml0.R1316Table;
import de.renrorel.bube.xml.object.xml0.R1321Fields;
import de.renrorel.bube.xml.object.xml0.R1321Item;
import de.renrorel.bube.xml.object.xml0.R1321Table;
import de.renrorel.bube.xml.object.xml0.R1322Fields;
import de.renrorel.bube.xml.object.xml0.R1322Item;
import de.renrorel.bube.xml.object.xml0.R1322Table;
import de.renrorel.bube.xml.object.xml0.R1323Fields;
import de.renrorel.bube.xml.object.xml0.R1323Item;
import de.renrorel.bube.xml.object.xml0.R1323Table;
import de.renrorel.bube.xml.object.xml0.R2001Fields;
import de.renrorel.bube.xml.object.xml0.R2001Item;
import de.renrorel.bube.xml.object.xml0.R2001Table;
import de.renrorel.bube.xml.object.xml0.R2002Fields;
import de.renrorel.bube.xml.object.xml0.R2002Item;
import de.renrorel.bube.xml.object.xml0.R2002Table;
import de.renrorel.bube.xml.object.xml0.R2003Fields;
import de.renrorel.bube.xml.object.xml0.R2003Item;
import de.renrorel.bube.xml.object.xml0.R2003Table;
import de.renrorel.bube.xml.object.xml0.R2004Fields;
import de.renrorel.bube.xml.object.xml0.R2004Item;
import de.renrorel.bube.xml.object.xml0.R2004Table;
import de.renrorel.bube.xml.object.xml0.R2005Fields;
import de.renrorel.bube.xml.object.xml0.R2005Item;
import de.renrorel.bube.xml.object.xml0.R2005Table;
import de.renrorel.bube.xml.object.xml0.R2006Fields;
import de.renrorel.bube.xml.object.xml0.R2006Item;
import de.renrorel.bube.xml.object.xml0.R2006Table;
import de.renrorel.bube.xml.object.xml0.R2007Fields;
import de.renrorel.bube.xml.object.xml0.R2007Item;
import de.renrorel.bube.xml.object.xml0.R2007Table;
import de.renrorel.bube.xml.object.xml0.R2008Fields;
import de.renrorel.bube.xml.object.xml0.R2008Item;
import de.renrorel.bube.xml.object.xml0.R2008Table;
import de.renrorel.bube.xml.object.xml0.R2009Fields;
import de.renrorel.bube.xml.object.xml0.R2009Item;
import de.renrorel.bube.xml.object.xml0.R2009Table;
import de.renrorel.bube.xml.object.xml0.R2010Fields;
import de.renrorel.bube.xml.object.xml0.R2010Item;
import de.renrorel.bube.xml.object.xml0.R2010Table;
import de.renrorel.bube.xml.object.xml0.R2011Fields;
import de.renrorel.bube.xml.object.xml0.R2011Item;
import de.renrorel.bube.xml.object.xml0.R2011Table;
import de.renrorel.bube.xml.object.xml0.R2012Fields;
import de.renrorel.bube.xml.object.xml0.R2012Item;
import de.renrorel.bube.xml.object.xml0.R2012Table;
import de.renrorel.bube.xml.object.xml0.R2013Fields;
import de.renrorel.bube.xml.object.xml0.R2013Item;
import de.renrorel.bube.xml.object.xml0.R2013Table;
import de.renrorel.bube.xml.object.xml0.R2014Fields;
import de.renrorel.bube.xml.object.xml0.R2014Item;
import de.renrorel.bube.xml.object.xml0.R2014Table;
import de.renrorel.bube.xml.object.xml0.R3001Fields;
import de.renrorel.bube.xml.object.xml0.R3001Item;
import de.renrorel.bube.xml.object.xml0.R3001Table;
import de.renrorel.bube.xml.object.xml0.R3002Fields;
import de.renrorel.bube.xml.object.xml0.R3002Item;
import de.renrorel.bube.xml.object.xml0.R3002Table;
import de.renrorel.bube.xml.object.xml0.R3003Fields;
import de.renrorel.bube.xml.object.xml0.R3003Item;
import de.renrorel.bube.xml.object.xml0.R3003Table;
import de.renrorel.bube.xml.object.xml0.R3004Fields;
import de.renrorel.bube.xml.object.xml0.R3004Item;
import de.renrorel.bube.xml.object.xml0.R3004Table;
import de.renrorel.bube.xml.object.xml0.R3005Fields;
import de.renrorel.bube.xml.object.xml0.R3005Item;
import de.renrorel.bube.xml.object.xml0.R3005Table;
import de.renrorel.bube.xml.object.xml0.R3006Fields;
import de.renrorel.bube.xml.object.xml0.R3006Item;
import de.renrorel.bube.xml.object.xml0.R3006Table;
import de.renrorel.bube.xml.object.xml0.R3007Fields;
import de.renrorel.bube.xml.object.xml0.R3007Item;
import de.renrorel.bube.xml.object.xml0.R3007Table;
import de.renrorel.bube.xml.object.xml0.R3008Fields;
import de.renrorel.bube.xml.object.xml0.R3008Item;
import de.renrorel.bube.xml.object.xml0.R3008Table;
import de.renrorel.bube.xml.object.xml0.R3009Fields;
import de.renrorel.bube.xml.object.xml0.R3009Item;
import de.renrorel.bube.xml.object.xml0.R3009Table;
import de.renrorel.bube.xml.object.xml0.R3010Fields;
import de.renrorel.bube.xml.object.xml0.R3010Item;
import de.renrorel.bube.xml.object.xml0.R3010Table;
import de.renrorel.bube.xml.object.xml0.R3011Fields;
import de.renrorel.bube.xml.object.xml0.R3011Item;
import de.renrorel.bube.xml.object.xml0.R3011Table;
import de.renrorel.bube.xml.object.xml0.R3012Fields;
import de.renrorel.bube.xml.object.xml0.R3012Item;
import de.renrorel.bube.xml.object.xml0.R3012Table;
import de.renrorel.bube.xml.object.xml0.R3013Fields;
import de.renrorel.bube.xml.object.xml0.R3013Item;
import de.renrorel.bube.xml.object.xml0.R3013Table;
import de.renrorel.bube.xml.object.xml0.R4001Fields;
import de.renrorel.bube.xml.object.xml0.R4001Item;
import de.renrorel.bube.xml.object.xml0.R4001Table;
import de.renrorel.bube.xml.object.xml0.R4002Fields;
import de.renrorel.bube.xml.object.xml0.R4002Item;
import de.renrorel.bube.xml.object.xml0.R4002Table;
import de.renrorel.bube.xml.object.xml0.R4003Fields;
import de.renrorel.bube.xml.object.xml0.R4003Item;
import de.renrorel.bube.xml.object.xml0.R4003Table;
import de.renrorel.bube.xml.object.xml0.R4004Fields;
import de.renrorel.bube.xml.object.xml0.R4004Item;
import de.renrorel.bube.xml.object.xml0.R4004Table;
import de.renrorel.bube.xml.object.xml0.R4005Fields;
import de.renrorel.bube.xml.object.xml0.R4005Item;
import de.renrorel.bube.xml.object.xml0.R4005Table;
import de.renrorel.bube.xml.object.xml0.R4006Fields;
import de.renrorel.bube.xml.object.xml0.R4006Item;
import de.renrorel.bube.xml.object.xml0.R4006Table;
import de.renrorel.bube.xml.object.xml0.R4007Fields;
import de.renrorel.bube.xml.object.xml0.R4007Item;
import de.renrorel.bube.xml.object.xml0.R4007Table;
import de.renrorel.bube.xml.object.xml0.R4008Fields;
import de.renrorel.bube.xml.object.xml0.R4008Item;
import de.renrorel.bube.xml.object.xml0.R4008Table;
import de.renrorel.bube.xml.object.xml0.XML0;
import de.renrorel.bube.xml.object.xml0.ZPruefFields;
import de.renrorel.bube.xml.object.xml0.ZPruefItem;
import de.renrorel.bube.xml.object.xml0.ZPruefTable;

import java.io.Serializable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.jdom.Document;

/**
 * Bean bietet Methoden fuer die Import und Export-Funktionen
 * 
 */
public class XML0Bean implements Serializable {

	/**
	 * Logger for the normal flow and for marshal and general errors.
	 */
	private static final Logger log = Logger.getLogger(XML0Bean.class);

	/**
	 * Looked up by name rather than by class. Hibernate errors can thus be routed to their own
	 * appender in the log4j configuration.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Methode exportiert saemtliche Eintraege je nach Uebergabeparameter
	 * 
	 * @param bland00
	 *            Auswahl des Bundeslandes 00
	 * @param blandUser
	 *            Auswahl des Bundeslandes des angemeldeten Users
	 * @param userObject
	 *            Bezugsperson, die die Anfrage gesendet hat
	 * @param sess
	 *            Hibernate-Session
	 * @throws ParameterException
	 *             Parameterfehler in einer bzw. mehreren Uebergabevariablen
	 * @throws HibernateException
	 *             Datenbankoperation/Verbindung ist fehlgeschlagen
	 * @throws Exception
	 *             ansonsten
	 * @return XML-Dokument mit den eingelesenen Eintraegen
	 */
	public Document exportEintraege(boolean bland00, boolean blandUser,
			UserObject userObject, Session sess) throws ParameterException,
			HibernateException, MarshalException, ValidationException,
			Exception {
		// All parameters are logged at debug level before they are checked, including the toString
		// of userObject and sess.
		log.debug("Methodenbeginn");
		// bland00 also decides below which pair of ZPRUEF flags applies, besides being passed to
		// every load.
		log.debug("Methodenparameter -> bland00: " + bland00);
		// blandUser is only passed through to the loads. This method itself does not read it.
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		// userObject is only logged here. Its null check follows just below, together with sess.
		log.debug("Methodenparameter -> userObject: " + userObject);
		// sess is logged through its toString before its null check below.
		log.debug("Methodenparameter -> sess: " + sess);
		// Variablendeklaration
		if (userObject != null && sess != null) {
			// The factory and builder are created before the try. A failure here, for example a
			// parser configuration error, leaves the method without passing through the logging
			// catch blocks at the end.
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
					.newInstance();
			// zu nutzendes Objekt zum Builden der XML-Datei
			DocumentBuilder docBuilder = docBuilderFactory
					.newDocumentBuilder();
			// Hilfsbean mit Methoden
			XMLBean xmlBean = new XMLBean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R0001
			R0001Bean r0001Bean = new R0001Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R0002
			R0002Bean r0002Bean = new R0002Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R0051
			R0051Bean r0051Bean = new R0051Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1001
			R1001Bean r1001Bean = new R1001Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1002
			R1002Bean r1002Bean = new R1002Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1003
			R1003Bean r1003Bean = new R1003Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1004
			R1004Bean r1004Bean = new R1004Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1005
			R1005Bean r1005Bean = new R1005Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1006
			R1006Bean r1006Bean = new R1006Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1007
			R1007Bean r1007Bean = new R1007Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1008
			R1008Bean r1008Bean = new R1008Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1009
			R1009Bean r1009Bean = new R1009Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1010
			R1010Bean r1010Bean = new R1010Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1011
			R1011Bean r1011Bean = new R1011Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1013
			R1013Bean r1013Bean = new R1013Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1101
			R1101Bean r1101Bean = new R1101Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1102
			R1102Bean r1102Bean = new R1102Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1103
			R1103Bean r1103Bean = new R1103Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1104
			R1104Bean r1104Bean = new R1104Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1105
			R1105Bean r1105Bean = new R1105Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1106
			R1106Bean r1106Bean = new R1106Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1201
			R1201Bean r1201Bean = new R1201Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1310
			R1310Bean r1310Bean = new R1310Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1311
			R1311Bean r1311Bean = new R1311Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1312
			R1312Bean r1312Bean = new R1312Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1313
			R1313Bean r1313Bean = new R1313Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1314
			R1314Bean r1314Bean = new R1314Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1315
			R1315Bean r1315Bean = new R1315Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1316
			R1316Bean r1316Bean = new R1316Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1321
			R1321Bean r1321Bean = new R1321Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1322
			R1322Bean r1322Bean = new R1322Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R1323
			R1323Bean r1323Bean = new R1323Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R2001
			R2001Bean r2001Bean = new R2001Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R2002
			R2002Bean r2002Bean = new R2002Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R2003
			R2003Bean r2003Bean = new R2003Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R2004
			R2004Bean r2004Bean = new R2004Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R2005
			R2005Bean r2005Bean = new R2005Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R2006
			R2006Bean r2006Bean = new R2006Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R2007
			R2007Bean r2007Bean = new R2007Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R2008
			R2008Bean r2008Bean = new R2008Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R2009
			R2009Bean r2009Bean = new R2009Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R2010
			R2010Bean r2010Bean = new R2010Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R2011
			R2011Bean r2011Bean = new R2011Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R2012
			R2012Bean r2012Bean = new R2012Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R2013
			R2013Bean r2013Bean = new R2013Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R2014
			R2014Bean r2014Bean = new R2014Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R3001
			R3001Bean r3001Bean = new R3001Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R3002
			R3002Bean r3002Bean = new R3002Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R3003
			R3003Bean r3003Bean = new R3003Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R3004
			R3004Bean r3004Bean = new R3004Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R3005
			R3005Bean r3005Bean = new R3005Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R3006
			R3006Bean r3006Bean = new R3006Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R3007
			R3007Bean r3007Bean = new R3007Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R3008
			R3008Bean r3008Bean = new R3008Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R3009
			R3009Bean r3009Bean = new R3009Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R3010
			R3010Bean r3010Bean = new R3010Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R3011
			R3011Bean r3011Bean = new R3011Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R3012
			R3012Bean r3012Bean = new R3012Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R3013
			R3013Bean r3013Bean = new R3013Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R4001
			R4001Bean r4001Bean = new R4001Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R4002
			R4002Bean r4002Bean = new R4002Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R4003
			R4003Bean r4003Bean = new R4003Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R4004
			R4004Bean r4004Bean = new R4004Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R4005
			R4005Bean r4005Bean = new R4005Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R4006
			R4006Bean r4006Bean = new R4006Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R4007
			R4007Bean r4007Bean = new R4007Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches R4008
			R4008Bean r4008Bean = new R4008Bean();
			// Bean fuer die Datenbank mit den Daten des Bereiches ZPRUEF
			ZPruefBean zPruefBean = new ZPruefBean();
			// zu exportierende XML-Objekt
			XML0 xml = new XML0();
			// zurueckgeliefertes W3CDocument
			org.w3c.dom.Document w3cDoc = null;
			// zurueckgeliefertes Document
			Document doc = null;
			// die Tabelle, die die Items entahelten wird
			// Bereich R0001
			R0001Table r0001Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R0001Item r0001Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R0001Fields r0001Fields = null;
			// Bereich R0002
			R0002Table r0002Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R0002Item r0002Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R0002Fields r0002Fields = null;
			// Bereich R0051
			R0051Table r0051Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R0051Item r0051Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R0051Fields r0051Fields = null;
			// Bereich R1001
			R1001Table r1001Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1001Item r1001Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1001Fields r1001Fields = null;
			// Bereich R1002
			R1002Table r1002Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1002Item r1002Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1002Fields r1002Fields = null;
			// Bereich R1003
			R1003Table r1003Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1003Item r1003Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1003Fields r1003Fields = null;
			// Bereich R1004
			R1004Table r1004Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1004Item r1004Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1004Fields r1004Fields = null;
			// Bereich R1005
			R1005Table r1005Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1005Item r1005Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1005Fields r1005Fields = null;
			// Bereich R1006
			R1006Table r1006Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1006Item r1006Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1006Fields r1006Fields = null;
			// Bereich R1007
			R1007Table r1007Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1007Item r1007Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1007Fields r1007Fields = null;
			// Bereich R1008
			R1008Table r1008Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1008Item r1008Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1008Fields r1008Fields = null;
			// Bereich R1009
			R1009Table r1009Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1009Item r1009Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1009Fields r1009Fields = null;
			// Bereich R1010
			R1010Table r1010Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1010Item r1010Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1010Fields r1010Fields = null;
			// Bereich R1011
			R1011Table r1011Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1011Item r1011Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1011Fields r1011Fields = null;
			// Bereich R1013
			R1013Table r1013Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1013Item r1013Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1013Fields r1013Fields = null;
			// Bereich R1101
			R1101Table r1101Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1101Item r1101Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1101Fields r1101Fields = null;
			// Bereich R1102
			R1102Table r1102Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1102Item r1102Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1102Fields r1102Fields = null;
			// Bereich R1103
			R1103Table r1103Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1103Item r1103Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1103Fields r1103Fields = null;
			// Bereich R1104
			R1104Table r1104Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1104Item r1104Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1104Fields r1104Fields = null;
			// Bereich R1105
			R1105Table r1105Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1105Item r1105Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1105Fields r1105Fields = null;
			// Bereich R1106
			R1106Table r1106Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1106Item r1106Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1106Fields r1106Fields = null;
			// Bereich R1201
			R1201Table r1201Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1201Item r1201Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1201Fields r1201Fields = null;
			// Bereich R1310
			R1310Table r1310Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1310Item r1310Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1310Fields r1310Fields = null;
			// Bereich R1311
			R1311Table r1311Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1311Item r1311Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1311Fields r1311Fields = null;
			// Bereich R1312
			R1312Table r1312Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1312Item r1312Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1312Fields r1312Fields = null;
			// Bereich R1313
			R1313Table r1313Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1313Item r1313Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1313Fields r1313Fields = null;
			// Bereich R1314
			R1314Table r1314Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1314Item r1314Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1314Fields r1314Fields = null;
			// Bereich R1315
			R1315Table r1315Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1315Item r1315Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1315Fields r1315Fields = null;
			// Bereich R1316
			R1316Table r1316Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1316Item r1316Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1316Fields r1316Fields = null;
			// Bereich R1321
			R1321Table r1321Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1321Item r1321Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1321Fields r1321Fields = null;
			// Bereich R1322
			R1322Table r1322Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1322Item r1322Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1322Fields r1322Fields = null;
			// Bereich R1323
			R1323Table r1323Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R1323Item r1323Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R1323Fields r1323Fields = null;
			// Bereich R2001
			R2001Table r2001Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R2001Item r2001Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R2001Fields r2001Fields = null;
			// Bereich R2002
			R2002Table r2002Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R2002Item r2002Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R2002Fields r2002Fields = null;
			// Bereich R2003
			R2003Table r2003Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R2003Item r2003Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R2003Fields r2003Fields = null;
			// Bereich R2004
			R2004Table r2004Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R2004Item r2004Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R2004Fields r2004Fields = null;
			// Bereich R2005
			R2005Table r2005Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R2005Item r2005Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R2005Fields r2005Fields = null;
			// Bereich R2006
			R2006Table r2006Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R2006Item r2006Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R2006Fields r2006Fields = null;
			// Bereich R2007
			R2007Table r2007Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R2007Item r2007Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R2007Fields r2007Fields = null;
			// Bereich R2008
			R2008Table r2008Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R2008Item r2008Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R2008Fields r2008Fields = null;
			// Bereich R2009
			R2009Table r2009Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R2009Item r2009Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R2009Fields r2009Fields = null;
			// Bereich R2010
			R2010Table r2010Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R2010Item r2010Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R2010Fields r2010Fields = null;
			// Bereich R2011
			R2011Table r2011Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R2011Item r2011Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R2011Fields r2011Fields = null;
			// Bereich R2012
			R2012Table r2012Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R2012Item r2012Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R2012Fields r2012Fields = null;
			// Bereich R2013
			R2013Table r2013Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R2013Item r2013Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R2013Fields r2013Fields = null;
			// Bereich R2014
			R2014Table r2014Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R2014Item r2014Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R2014Fields r2014Fields = null;
			// Bereich R3001
			R3001Table r3001Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R3001Item r3001Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R3001Fields r3001Fields = null;
			// Bereich R3002
			R3002Table r3002Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R3002Item r3002Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R3002Fields r3002Fields = null;
			// Bereich R3003
			R3003Table r3003Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R3003Item r3003Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R3003Fields r3003Fields = null;
			// Bereich R3004
			R3004Table r3004Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R3004Item r3004Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R3004Fields r3004Fields = null;
			// Bereich R3005
			R3005Table r3005Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R3005Item r3005Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R3005Fields r3005Fields = null;
			// Bereich R3006
			R3006Table r3006Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R3006Item r3006Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R3006Fields r3006Fields = null;
			// Bereich R3007
			R3007Table r3007Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R3007Item r3007Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R3007Fields r3007Fields = null;
			// Bereich R3008
			R3008Table r3008Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R3008Item r3008Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R3008Fields r3008Fields = null;
			// Bereich R3009
			R3009Table r3009Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R3009Item r3009Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R3009Fields r3009Fields = null;
			// Bereich R3010
			R3010Table r3010Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R3010Item r3010Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R3010Fields r3010Fields = null;
			// Bereich R3011
			R3011Table r3011Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R3011Item r3011Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R3011Fields r3011Fields = null;
			// Bereich R3012
			R3012Table r3012Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R3012Item r3012Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R3012Fields r3012Fields = null;
			// Bereich R3013
			R3013Table r3013Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R3013Item r3013Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R3013Fields r3013Fields = null;
			// Bereich R4001
			R4001Table r4001Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R4001Item r4001Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R4001Fields r4001Fields = null;
			// Bereich R4002
			R4002Table r4002Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R4002Item r4002Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R4002Fields r4002Fields = null;
			// Bereich R4003
			R4003Table r4003Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R4003Item r4003Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R4003Fields r4003Fields = null;
			// Bereich R4004
			R4004Table r4004Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R4004Item r4004Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R4004Fields r4004Fields = null;
			// Bereich R4005
			R4005Table r4005Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R4005Item r4005Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R4005Fields r4005Fields = null;
			// Bereich R4006
			R4006Table r4006Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R4006Item r4006Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R4006Fields r4006Fields = null;
			// Bereich R4007
			R4007Table r4007Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R4007Item r4007Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R4007Fields r4007Fields = null;
			// Bereich R4008
			R4008Table r4008Table = null;
			// das Item, welches in der Tabelle enthalten sein wird
			R4008Item r4008Item = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			R4008Fields r4008Fields = null;
			// Bereich ZPRUEF
			ZPruefTable zPruefTable = null;
			// das Item, welches in der Tabelle enthalten sein wird
			ZPruefItem zPruefItem = null;
			// die einzelnen Felder des Items, welche im Item enthalten sein
			// werden
			ZPruefFields zPruefFields = null;
			// alle Eintraege aus dem Bereich R0001, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R0001Object[] r0001ObjectList = null;
			// alle Eintraege aus dem Bereich R0002, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R0002Object[] r0002ObjectList = null;
			// alle Eintraege aus dem Bereich R0051, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R0051Object[] r0051ObjectList = null;
			// alle Eintraege aus dem Bereich R1001, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1001Object[] r1001ObjectList = null;
			// alle Eintraege aus dem Bereich R1002, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1002Object[] r1002ObjectList = null;
			// alle Eintraege aus dem Bereich R1003, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1003Object[] r1003ObjectList = null;
			// alle Eintraege aus dem Bereich R1004, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1004Object[] r1004ObjectList = null;
			// alle Eintraege aus dem Bereich R1005, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1005Object[] r1005ObjectList = null;
			// alle Eintraege aus dem Bereich R1006, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1006Object[] r1006ObjectList = null;
			// alle Eintraege aus dem Bereich R1007, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1007Object[] r1007ObjectList = null;
			// alle Eintraege aus dem Bereich R1008, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1008Object[] r1008ObjectList = null;
			// alle Eintraege aus dem Bereich R1009, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1009Object[] r1009ObjectList = null;
			// alle Eintraege aus dem Bereich R1010, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1010Object[] r1010ObjectList = null;
			// alle Eintraege aus dem Bereich R1011, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1011Object[] r1011ObjectList = null;
			// alle Eintraege aus dem Bereich R1013, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1013Object[] r1013ObjectList = null;
			// alle Eintraege aus dem Bereich R1101, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1101Object[] r1101ObjectList = null;
			// alle Eintraege aus dem Bereich R1102, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1102Object[] r1102ObjectList = null;
			// alle Eintraege aus dem Bereich R1103, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1103Object[] r1103ObjectList = null;
			// alle Eintraege aus dem Bereich R1104, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1104Object[] r1104ObjectList = null;
			// alle Eintraege aus dem Bereich R1105, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1105Object[] r1105ObjectList = null;
			// alle Eintraege aus dem Bereich R1106, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1106Object[] r1106ObjectList = null;
			// alle Eintraege aus dem Bereich R1201, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1201Object[] r1201ObjectList = null;
			// alle Eintraege aus dem Bereich R1310, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1310Object[] r1310ObjectList = null;
			// alle Eintraege aus dem Bereich R1311, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1311Object[] r1311ObjectList = null;
			// alle Eintraege aus dem Bereich R1312, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1312Object[] r1312ObjectList = null;
			// alle Eintraege aus dem Bereich R1313, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1313Object[] r1313ObjectList = null;
			// alle Eintraege aus dem Bereich R1314, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1314Object[] r1314ObjectList = null;
			// alle Eintraege aus dem Bereich R1315, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1315Object[] r1315ObjectList = null;
			// alle Eintraege aus dem Bereich R1316, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1316Object[] r1316ObjectList = null;
			// alle Eintraege aus dem Bereich R1321, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1321Object[] r1321ObjectList = null;
			// alle Eintraege aus dem Bereich R1322, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1322Object[] r1322ObjectList = null;
			// alle Eintraege aus dem Bereich R1323, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R1323Object[] r1323ObjectList = null;
			// alle Eintraege aus dem Bereich R2001, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R2001Object[] r2001ObjectList = null;
			// alle Eintraege aus dem Bereich R2002, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R2002Object[] r2002ObjectList = null;
			// alle Eintraege aus dem Bereich R2003, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R2003Object[] r2003ObjectList = null;
			// alle Eintraege aus dem Bereich R2004, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R2004Object[] r2004ObjectList = null;
			// alle Eintraege aus dem Bereich R2005, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R2005Object[] r2005ObjectList = null;
			// alle Eintraege aus dem Bereich R2006, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R2006Object[] r2006ObjectList = null;
			// alle Eintraege aus dem Bereich R2007, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R2007Object[] r2007ObjectList = null;
			// alle Eintraege aus dem Bereich R2008, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R2008Object[] r2008ObjectList = null;
			// alle Eintraege aus dem Bereich R2009, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R2009Object[] r2009ObjectList = null;
			// alle Eintraege aus dem Bereich R2010, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R2010Object[] r2010ObjectList = null;
			// alle Eintraege aus dem Bereich R2011, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R2011Object[] r2011ObjectList = null;
			// alle Eintraege aus dem Bereich R2012, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R2012Object[] r2012ObjectList = null;
			// alle Eintraege aus dem Bereich R2013, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R2013Object[] r2013ObjectList = null;
			// alle Eintraege aus dem Bereich R2014, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R2014Object[] r2014ObjectList = null;
			// alle Eintraege aus dem Bereich R3001, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R3001Object[] r3001ObjectList = null;
			// alle Eintraege aus dem Bereich R3002, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R3002Object[] r3002ObjectList = null;
			// alle Eintraege aus dem Bereich R3003, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R3003Object[] r3003ObjectList = null;
			// alle Eintraege aus dem Bereich R3004, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R3004Object[] r3004ObjectList = null;
			// alle Eintraege aus dem Bereich R3005, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R3005Object[] r3005ObjectList = null;
			// alle Eintraege aus dem Bereich R3006, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R3006Object[] r3006ObjectList = null;
			// alle Eintraege aus dem Bereich R3007, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R3007Object[] r3007ObjectList = null;
			// alle Eintraege aus dem Bereich R3008, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R3008Object[] r3008ObjectList = null;
			// alle Eintraege aus dem Bereich R3009, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R3009Object[] r3009ObjectList = null;
			// alle Eintraege aus dem Bereich R3010, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R3010Object[] r3010ObjectList = null;
			// alle Eintraege aus dem Bereich R3011, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R3011Object[] r3011ObjectList = null;
			// alle Eintraege aus dem Bereich R3012, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R3012Object[] r3012ObjectList = null;
			// alle Eintraege aus dem Bereich R3013, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R3013Object[] r3013ObjectList = null;
			// alle Eintraege aus dem Bereich R4001, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R4001Object[] r4001ObjectList = null;
			// alle Eintraege aus dem Bereich R4002, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R4002Object[] r4002ObjectList = null;
			// alle Eintraege aus dem Bereich R4003, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R4003Object[] r4003ObjectList = null;
			// alle Eintraege aus dem Bereich R4004, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R4004Object[] r4004ObjectList = null;
			// alle Eintraege aus dem Bereich R4005, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R4005Object[] r4005ObjectList = null;
			// alle Eintraege aus dem Bereich R4006, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R4006Object[] r4006ObjectList = null;
			// alle Eintraege aus dem Bereich R4007, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R4007Object[] r4007ObjectList = null;
			// alle Eintraege aus dem Bereich R4008, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			R4008Object[] r4008ObjectList = null;
			// alle Eintraege aus dem Bereich ZPRUEF, die als UserObject
			// eingestellt sind, zu beziehenden Daten als Objekte
			ZPruefObject[] zPruefObjectList = null;
			// Every section below runs in turn in the same session, with the same bland00,
			// blandUser and userObject. The first exception ends the export, and everything built
			// so far is dropped, because xml is local to this call.
			try {
				// -------------------------------------------
				// Export Bereich R0001
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r0001Table = null;
				// Item, alles intialisieren
				r0001Item = null;
				// Feld, alles intialisieren
				r0001Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R0001
				r0001ObjectList = r0001Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r0001ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r0001Table = new R0001Table();
					// This loop is the pattern every section below follows. Null entries are
					// skipped, and every other entry becomes exactly one item. For example, an
					// array of three with the middle entry null yields a table of two items. An
					// array of length 0 still yields an empty table that is set on xml, whereas a
					// null array sets no table at all. These are two different outcomes in the
					// XML.
					for (int i = 0; i < r0001ObjectList.length; i++) {
						// Item, alles intialisieren
						r0001Item = null;
						// Feld, alles intialisieren
						r0001Fields = null;
						// wenn der Eintrag nicht null ist
						if (r0001ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r0001Fields = new R0001Fields();
							// wenn eine id vorhanden
							if (r0001ObjectList[i].getId() != null) {
								// id setzen
								r0001Fields
										.setSchl(r0001ObjectList[i].getId()
												.getSchl());
								// bland and jahrvon, like schl, come from the composite id. When
								// getId() returns null, all three stay unset while the non-key
								// values below are still copied, so the row is exported without
								// its key.
								r0001Fields
										.setBland(r0001ObjectList[i].getId()
												.getBland());
								// jahrvon belongs to the key, and jahrbis is copied below as a
								// plain value. The pair is only complete when the id is present.
								r0001Fields.setJahrvon(r0001ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r0001Fields
									.setSortier(r0001ObjectList[i].getSortier());
							// ktext and ltext are copied as they are, including null, and are not
							// trimmed or checked here.
							r0001Fields.setKtext(r0001ObjectList[i].getKtext());
							r0001Fields.setLtext(r0001ObjectList[i].getLtext());
							r0001Fields
									.setJahrbis(r0001ObjectList[i].getJahrbis());
							// aenddat is passed straight to the field. Any conversion to text
							// happens only when the tree is marshalled.
							r0001Fields
									.setAenddat(r0001ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r0001Fields != null) {
								// Item, nun neu initialisieren
								r0001Item = new R0001Item();
								// Feld im Item setzen
								r0001Item.setR0001Fields(r0001Fields);
							}
							// wenn das Item gefuellt wurde
							if (r0001Item != null) {
								// Item zur Tabelle hinzufuegen
								r0001Table.addR0001Item(r0001Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r0001Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR0001Table(r0001Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R0001
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R0002
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r0002Table = null;
				// Item, alles intialisieren
				r0002Item = null;
				// Feld, alles intialisieren
				r0002Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R0002
				r0002ObjectList = r0002Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r0002ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r0002Table = new R0002Table();
					// Same layout as R0001. Key schl, bland and jahrvon come from the id, followed
					// by sortier, ktext, ltext, jahrbis and aenddat. Null entries are skipped, and
					// a null array sets no table.
					for (int i = 0; i < r0002ObjectList.length; i++) {
						// Item, alles intialisieren
						r0002Item = null;
						// Feld, alles intialisieren
						r0002Fields = null;
						// wenn der Eintrag nicht null ist
						if (r0002ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r0002Fields = new R0002Fields();
							// wenn eine id vorhanden
							if (r0002ObjectList[i].getId() != null) {
								// id setzen
								r0002Fields
										.setSchl(r0002ObjectList[i].getId()
												.getSchl());
								r0002Fields
										.setBland(r0002ObjectList[i].getId()
												.getBland());
								r0002Fields.setJahrvon(r0002ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r0002Fields
									.setSortier(r0002ObjectList[i].getSortier());
							r0002Fields.setKtext(r0002ObjectList[i].getKtext());
							r0002Fields.setLtext(r0002ObjectList[i].getLtext());
							r0002Fields
									.setJahrbis(r0002ObjectList[i].getJahrbis());
							r0002Fields
									.setAenddat(r0002ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r0002Fields != null) {
								// Item, nun neu initialisieren
								r0002Item = new R0002Item();
								// Feld im Item setzen
								r0002Item.setR0002Fields(r0002Fields);
							}
							// wenn das Item gefuellt wurde
							if (r0002Item != null) {
								// Item zur Tabelle hinzufuegen
								r0002Table.addR0002Item(r0002Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r0002Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR0002Table(r0002Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R0002
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R0051
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r0051Table = null;
				// Item, alles intialisieren
				r0051Item = null;
				// Feld, alles intialisieren
				r0051Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R0051
				r0051ObjectList = r0051Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r0051ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r0051Table = new R0051Table();
					// Same layout as R0001. Key schl, bland, jahrvon; then sortier, ktext, ltext,
					// jahrbis, aenddat.
					for (int i = 0; i < r0051ObjectList.length; i++) {
						// Item, alles intialisieren
						r0051Item = null;
						// Feld, alles intialisieren
						r0051Fields = null;
						// wenn der Eintrag nicht null ist
						if (r0051ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r0051Fields = new R0051Fields();
							// wenn eine id vorhanden
							if (r0051ObjectList[i].getId() != null) {
								// id setzen
								r0051Fields
										.setSchl(r0051ObjectList[i].getId()
												.getSchl());
								r0051Fields
										.setBland(r0051ObjectList[i].getId()
												.getBland());
								r0051Fields.setJahrvon(r0051ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r0051Fields
									.setSortier(r0051ObjectList[i].getSortier());
							r0051Fields.setKtext(r0051ObjectList[i].getKtext());
							r0051Fields.setLtext(r0051ObjectList[i].getLtext());
							r0051Fields
									.setJahrbis(r0051ObjectList[i].getJahrbis());
							r0051Fields
									.setAenddat(r0051ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r0051Fields != null) {
								// Item, nun neu initialisieren
								r0051Item = new R0051Item();
								// Feld im Item setzen
								r0051Item.setR0051Fields(r0051Fields);
							}
							// wenn das Item gefuellt wurde
							if (r0051Item != null) {
								// Item zur Tabelle hinzufuegen
								r0051Table.addR0051Item(r0051Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r0051Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR0051Table(r0051Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R0051
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1001
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1001Table = null;
				// Item, alles intialisieren
				r1001Item = null;
				// Feld, alles intialisieren
				r1001Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1001
				r1001ObjectList = r1001Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1001ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1001Table = new R1001Table();
					// R1001 has the usual key and text fields plus the check values pruefpoly,
					// pruefmitte, pruefhoehe and pruefabgg, the lbeh group and f1 to f3 and n1 to
					// n3. Only pruefabgg is guarded against null. All other values are copied even
					// when null.
					for (int i = 0; i < r1001ObjectList.length; i++) {
						// Item, alles intialisieren
						r1001Item = null;
						// Feld, alles intialisieren
						r1001Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1001ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1001Fields = new R1001Fields();
							// wenn eine id vorhanden
							if (r1001ObjectList[i].getId() != null) {
								// id setzen
								r1001Fields
										.setSchl(r1001ObjectList[i].getId()
												.getSchl());
								r1001Fields
										.setBland(r1001ObjectList[i].getId()
												.getBland());
								r1001Fields.setJahrvon(r1001ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1001Fields
									.setSortier(r1001ObjectList[i].getSortier());
							r1001Fields.setKtext(r1001ObjectList[i].getKtext());
							r1001Fields.setLtext(r1001ObjectList[i].getLtext());
							r1001Fields
									.setJahrbis(r1001ObjectList[i].getJahrbis());
							r1001Fields
									.setAenddat(r1001ObjectList[i].getAenddat());
							// pruefpoly, pruefmitte and pruefhoehe are copied unconditionally,
							// unlike pruefabgg below.
							r1001Fields
									.setPruefpoly(r1001ObjectList[i].getPruefpoly());
							r1001Fields
									.setPruefmitte(r1001ObjectList[i].getPruefmitte());
							r1001Fields
									.setPruefhoehe(r1001ObjectList[i].getPruefhoehe());
							// pruefabgg is the only field in this method that goes through a null
							// check before it is copied. A null value never reaches the setter,
							// and R1001Fields keeps whatever it starts with for this field. Keep
							// the guard if this block is rewritten as a plain chain of setters.
							Integer pruefabgg = r1001ObjectList[i]
									.getPruefabgg();
							// Only a present value is passed on. An absent pruefabgg gives the
							// same XML as a field that was never set.
							if (pruefabgg != null) {
								// Reached only with a non-null Integer.
								r1001Fields.setPruefabgg(pruefabgg);
							}
							// The lbeh group below is copied field by field without any check. A
							// row with partial values exports exactly those gaps.
							r1001Fields
									.setLbehurl(r1001ObjectList[i].getLbehurl());
							r1001Fields
									.setLbehname(r1001ObjectList[i].getLbehname());
							r1001Fields
									.setLbehplz(r1001ObjectList[i].getLbehplz());
							r1001Fields
									.setLbehort(r1001ObjectList[i].getLbehort());
							r1001Fields
									.setLbehstr(r1001ObjectList[i].getLbehstr());
							r1001Fields
									.setLbehnr(r1001ObjectList[i].getLbehnr());
							r1001Fields
									.setLbehtel(r1001ObjectList[i].getLbehtel());
							r1001Fields
									.setLbehfax(r1001ObjectList[i].getLbehfax());
							r1001Fields
									.setLbehemail(r1001ObjectList[i].getLbehemail());
							// f1 to f3 and n1 to n3 are copied one to one. The field names must
							// match between R1001Object and R1001Fields.
							r1001Fields.setF1(r1001ObjectList[i].getF1());
							r1001Fields.setF2(r1001ObjectList[i].getF2());
							r1001Fields.setF3(r1001ObjectList[i].getF3());
							r1001Fields.setN1(r1001ObjectList[i].getN1());
							r1001Fields.setN2(r1001ObjectList[i].getN2());
							r1001Fields.setN3(r1001ObjectList[i].getN3());
							// wenn das Feld gefuellt wurde
							if (r1001Fields != null) {
								// Item, nun neu initialisieren
								r1001Item = new R1001Item();
								// Feld im Item setzen
								r1001Item.setR1001Fields(r1001Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1001Item != null) {
								// Item zur Tabelle hinzufuegen
								r1001Table.addR1001Item(r1001Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1001Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1001Table(r1001Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1001
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1002
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1002Table = null;
				// Item, alles intialisieren
				r1002Item = null;
				// Feld, alles intialisieren
				r1002Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1002
				r1002ObjectList = r1002Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1002ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1002Table = new R1002Table();
					// R1002 has the usual key and text fields plus the beh group: behplz, behort,
					// behstr, behnr, behtel, behfax and behemail.
					for (int i = 0; i < r1002ObjectList.length; i++) {
						// Item, alles intialisieren
						r1002Item = null;
						// Feld, alles intialisieren
						r1002Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1002ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1002Fields = new R1002Fields();
							// wenn eine id vorhanden
							if (r1002ObjectList[i].getId() != null) {
								// id setzen
								r1002Fields
										.setSchl(r1002ObjectList[i].getId()
												.getSchl());
								r1002Fields
										.setBland(r1002ObjectList[i].getId()
												.getBland());
								r1002Fields.setJahrvon(r1002ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1002Fields
									.setSortier(r1002ObjectList[i].getSortier());
							r1002Fields.setKtext(r1002ObjectList[i].getKtext());
							r1002Fields.setLtext(r1002ObjectList[i].getLtext());
							r1002Fields
									.setJahrbis(r1002ObjectList[i].getJahrbis());
							r1002Fields
									.setAenddat(r1002ObjectList[i].getAenddat());
							// The beh values are copied as they are, with no null checks.
							r1002Fields.setBehplz(r1002ObjectList[i]
									.getBehplz());
							r1002Fields
									.setBehort(r1002ObjectList[i].getBehort());
							r1002Fields
									.setBehstr(r1002ObjectList[i].getBehstr());
							r1002Fields.setBehnr(r1002ObjectList[i].getBehnr());
							r1002Fields
									.setBehtel(r1002ObjectList[i].getBehtel());
							r1002Fields
									.setBehfax(r1002ObjectList[i].getBehfax());
							r1002Fields
									.setBehemail(r1002ObjectList[i].getBehemail());
							// wenn das Feld gefuellt wurde
							if (r1002Fields != null) {
								// Item, nun neu initialisieren
								r1002Item = new R1002Item();
								// Feld im Item setzen
								r1002Item.setR1002Fields(r1002Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1002Item != null) {
								// Item zur Tabelle hinzufuegen
								r1002Table.addR1002Item(r1002Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1002Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1002Table(r1002Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1002
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1003
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1003Table = null;
				// Item, alles intialisieren
				r1003Item = null;
				// Feld, alles intialisieren
				r1003Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1003
				r1003ObjectList = r1003Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1003ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1003Table = new R1003Table();
					// R1003 differs from the other sections because ktext belongs to the id. Its
					// extra values are the coordinate pairs rechtsol/hochol, rechtsur/hochur,
					// their variants with suffix 1, rechtsm/hochm and rechtsm1/hochm1, and plz.
					for (int i = 0; i < r1003ObjectList.length; i++) {
						// Item, alles intialisieren
						r1003Item = null;
						// Feld, alles intialisieren
						r1003Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1003ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1003Fields = new R1003Fields();
							// wenn eine id vorhanden
							if (r1003ObjectList[i].getId() != null) {
								// id setzen
								r1003Fields
										.setSchl(r1003ObjectList[i].getId()
												.getSchl());
								r1003Fields
										.setBland(r1003ObjectList[i].getId()
												.getBland());
								r1003Fields.setJahrvon(r1003ObjectList[i]
										.getId().getJahrvon());
								// In R1003 ktext is part of the composite id, not a plain column.
								// It is therefore set inside the id block. A row without an id is
								// exported with neither its key nor its ktext, whereas in the
								// other sections ktext comes from the entity and survives a
								// missing id.
								r1003Fields.setKtext(r1003ObjectList[i].getId()
										.getKtext());
							}
							// restlichen Werte setzen
							r1003Fields
									.setSortier(r1003ObjectList[i].getSortier());
							// There is no ktext among the plain values here. It has already been
							// set from the id, if there was one.
							r1003Fields.setLtext(r1003ObjectList[i].getLtext());
							// The coordinate values are copied pairwise as stored. Nothing here
							// checks that a pair is complete.
							r1003Fields.setRechtsol(r1003ObjectList[i]
									.getRechtsol());
							r1003Fields.setHochol(r1003ObjectList[i].getHochol());
							r1003Fields.setRechtsur(r1003ObjectList[i]
									.getRechtsur());
							r1003Fields.setHochur(r1003ObjectList[i].getHochur());
							r1003Fields.setRechtsol1(r1003ObjectList[i]
									.getRechtsol1());
							r1003Fields.setHochol1(r1003ObjectList[i]
									.getHochol1());
							r1003Fields.setRechtsur1(r1003ObjectList[i]
									.getRechtsur1());
							r1003Fields.setHochur1(r1003ObjectList[i]
									.getHochur1());
							r1003Fields.setRechtsm(r1003ObjectList[i].getRechtsm());
							r1003Fields.setHochm(r1003ObjectList[i].getHochm());
							r1003Fields.setRechtsm1(r1003ObjectList[i]
									.getRechtsm1());
							r1003Fields.setHochm1(r1003ObjectList[i].getHochm1());
							// plz is copied unchanged after the coordinates.
							r1003Fields.setPlz(r1003ObjectList[i].getPlz());
							r1003Fields
									.setJahrbis(r1003ObjectList[i].getJahrbis());
							r1003Fields
									.setAenddat(r1003ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1003Fields != null) {
								// Item, nun neu initialisieren
								r1003Item = new R1003Item();
								// Feld im Item setzen
								r1003Item.setR1003Fields(r1003Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1003Item != null) {
								// Item zur Tabelle hinzufuegen
								r1003Table.addR1003Item(r1003Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1003Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1003Table(r1003Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1003
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1004
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1004Table = null;
				// Item, alles intialisieren
				r1004Item = null;
				// Feld, alles intialisieren
				r1004Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1004
				r1004ObjectList = r1004Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1004ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1004Table = new R1004Table();
					// Same layout as R0001. Key schl, bland, jahrvon; then sortier, ktext, ltext,
					// jahrbis, aenddat.
					for (int i = 0; i < r1004ObjectList.length; i++) {
						// Item, alles intialisieren
						r1004Item = null;
						// Feld, alles intialisieren
						r1004Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1004ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1004Fields = new R1004Fields();
							// wenn eine id vorhanden
							if (r1004ObjectList[i].getId() != null) {
								// id setzen
								r1004Fields
										.setSchl(r1004ObjectList[i].getId()
												.getSchl());
								r1004Fields
										.setBland(r1004ObjectList[i].getId()
												.getBland());
								r1004Fields.setJahrvon(r1004ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1004Fields
									.setSortier(r1004ObjectList[i].getSortier());
							r1004Fields.setKtext(r1004ObjectList[i].getKtext());
							r1004Fields.setLtext(r1004ObjectList[i].getLtext());
							r1004Fields
									.setJahrbis(r1004ObjectList[i].getJahrbis());
							r1004Fields
									.setAenddat(r1004ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1004Fields != null) {
								// Item, nun neu initialisieren
								r1004Item = new R1004Item();
								// Feld im Item setzen
								r1004Item.setR1004Fields(r1004Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1004Item != null) {
								// Item zur Tabelle hinzufuegen
								r1004Table.addR1004Item(r1004Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1004Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1004Table(r1004Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1004
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1005
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1005Table = null;
				// Item, alles intialisieren
				r1005Item = null;
				// Feld, alles intialisieren
				r1005Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1005
				r1005ObjectList = r1005Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1005ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1005Table = new R1005Table();
					// Same layout as R0001.
					for (int i = 0; i < r1005ObjectList.length; i++) {
						// Item, alles intialisieren
						r1005Item = null;
						// Feld, alles intialisieren
						r1005Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1005ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1005Fields = new R1005Fields();
							// wenn eine id vorhanden
							if (r1005ObjectList[i].getId() != null) {
								// id setzen
								r1005Fields
										.setSchl(r1005ObjectList[i].getId()
												.getSchl());
								r1005Fields
										.setBland(r1005ObjectList[i].getId()
												.getBland());
								r1005Fields.setJahrvon(r1005ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1005Fields
									.setSortier(r1005ObjectList[i].getSortier());
							r1005Fields.setKtext(r1005ObjectList[i].getKtext());
							r1005Fields.setLtext(r1005ObjectList[i].getLtext());
							r1005Fields
									.setJahrbis(r1005ObjectList[i].getJahrbis());
							r1005Fields
									.setAenddat(r1005ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1005Fields != null) {
								// Item, nun neu initialisieren
								r1005Item = new R1005Item();
								// Feld im Item setzen
								r1005Item.setR1005Fields(r1005Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1005Item != null) {
								// Item zur Tabelle hinzufuegen
								r1005Table.addR1005Item(r1005Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1005Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1005Table(r1005Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1005
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1006
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1006Table = null;
				// Item, alles intialisieren
				r1006Item = null;
				// Feld, alles intialisieren
				r1006Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1006
				r1006ObjectList = r1006Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1006ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1006Table = new R1006Table();
					// Same layout as R0001.
					for (int i = 0; i < r1006ObjectList.length; i++) {
						// Item, alles intialisieren
						r1006Item = null;
						// Feld, alles intialisieren
						r1006Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1006ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1006Fields = new R1006Fields();
							// wenn eine id vorhanden
							if (r1006ObjectList[i].getId() != null) {
								// id setzen
								r1006Fields
										.setSchl(r1006ObjectList[i].getId()
												.getSchl());
								r1006Fields
										.setBland(r1006ObjectList[i].getId()
												.getBland());
								r1006Fields.setJahrvon(r1006ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1006Fields
									.setSortier(r1006ObjectList[i].getSortier());
							r1006Fields.setKtext(r1006ObjectList[i].getKtext());
							r1006Fields.setLtext(r1006ObjectList[i].getLtext());
							r1006Fields
									.setJahrbis(r1006ObjectList[i].getJahrbis());
							r1006Fields
									.setAenddat(r1006ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1006Fields != null) {
								// Item, nun neu initialisieren
								r1006Item = new R1006Item();
								// Feld im Item setzen
								r1006Item.setR1006Fields(r1006Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1006Item != null) {
								// Item zur Tabelle hinzufuegen
								r1006Table.addR1006Item(r1006Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1006Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1006Table(r1006Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1006
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1007
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1007Table = null;
				// Item, alles intialisieren
				r1007Item = null;
				// Feld, alles intialisieren
				r1007Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1007
				r1007ObjectList = r1007Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1007ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1007Table = new R1007Table();
					// Same layout as R0001, plus refgewae.
					for (int i = 0; i < r1007ObjectList.length; i++) {
						// Item, alles intialisieren
						r1007Item = null;
						// Feld, alles intialisieren
						r1007Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1007ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1007Fields = new R1007Fields();
							// wenn eine id vorhanden
							if (r1007ObjectList[i].getId() != null) {
								// id setzen
								r1007Fields
										.setSchl(r1007ObjectList[i].getId()
												.getSchl());
								r1007Fields
										.setBland(r1007ObjectList[i].getId()
												.getBland());
								r1007Fields.setJahrvon(r1007ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1007Fields
									.setSortier(r1007ObjectList[i].getSortier());
							r1007Fields.setKtext(r1007ObjectList[i].getKtext());
							r1007Fields.setLtext(r1007ObjectList[i].getLtext());
							// refgewae is copied unchanged, even when null.
							r1007Fields.setRefgewae(r1007ObjectList[i]
									.getRefgewae());
							r1007Fields
									.setJahrbis(r1007ObjectList[i].getJahrbis());
							r1007Fields
									.setAenddat(r1007ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1007Fields != null) {
								// Item, nun neu initialisieren
								r1007Item = new R1007Item();
								// Feld im Item setzen
								r1007Item.setR1007Fields(r1007Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1007Item != null) {
								// Item zur Tabelle hinzufuegen
								r1007Table.addR1007Item(r1007Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1007Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1007Table(r1007Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1007
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1008
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1008Table = null;
				// Item, alles intialisieren
				r1008Item = null;
				// Feld, alles intialisieren
				r1008Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1008
				r1008ObjectList = r1008Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1008ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1008Table = new R1008Table();
					// Same layout as R0001.
					for (int i = 0; i < r1008ObjectList.length; i++) {
						// Item, alles intialisieren
						r1008Item = null;
						// Feld, alles intialisieren
						r1008Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1008ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1008Fields = new R1008Fields();
							// wenn eine id vorhanden
							if (r1008ObjectList[i].getId() != null) {
								// id setzen
								r1008Fields
										.setSchl(r1008ObjectList[i].getId()
												.getSchl());
								r1008Fields
										.setBland(r1008ObjectList[i].getId()
												.getBland());
								r1008Fields.setJahrvon(r1008ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1008Fields
									.setSortier(r1008ObjectList[i].getSortier());
							r1008Fields.setKtext(r1008ObjectList[i].getKtext());
							r1008Fields.setLtext(r1008ObjectList[i].getLtext());
							r1008Fields
									.setJahrbis(r1008ObjectList[i].getJahrbis());
							r1008Fields
									.setAenddat(r1008ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1008Fields != null) {
								// Item, nun neu initialisieren
								r1008Item = new R1008Item();
								// Feld im Item setzen
								r1008Item.setR1008Fields(r1008Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1008Item != null) {
								// Item zur Tabelle hinzufuegen
								r1008Table.addR1008Item(r1008Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1008Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1008Table(r1008Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1008
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1009
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1009Table = null;
				// Item, alles intialisieren
				r1009Item = null;
				// Feld, alles intialisieren
				r1009Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1009
				r1009ObjectList = r1009Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1009ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1009Table = new R1009Table();
					// Same layout as R0001.
					for (int i = 0; i < r1009ObjectList.length; i++) {
						// Item, alles intialisieren
						r1009Item = null;
						// Feld, alles intialisieren
						r1009Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1009ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1009Fields = new R1009Fields();
							// wenn eine id vorhanden
							if (r1009ObjectList[i].getId() != null) {
								// id setzen
								r1009Fields
										.setSchl(r1009ObjectList[i].getId()
												.getSchl());
								r1009Fields
										.setBland(r1009ObjectList[i].getId()
												.getBland());
								r1009Fields.setJahrvon(r1009ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1009Fields
									.setSortier(r1009ObjectList[i].getSortier());
							r1009Fields.setKtext(r1009ObjectList[i].getKtext());
							r1009Fields.setLtext(r1009ObjectList[i].getLtext());
							r1009Fields
									.setJahrbis(r1009ObjectList[i].getJahrbis());
							r1009Fields
									.setAenddat(r1009ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1009Fields != null) {
								// Item, nun neu initialisieren
								r1009Item = new R1009Item();
								// Feld im Item setzen
								r1009Item.setR1009Fields(r1009Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1009Item != null) {
								// Item zur Tabelle hinzufuegen
								r1009Table.addR1009Item(r1009Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1009Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1009Table(r1009Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1009
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1010
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1010Table = null;
				// Item, alles intialisieren
				r1010Item = null;
				// Feld, alles intialisieren
				r1010Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1010
				r1010ObjectList = r1010Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1010ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1010Table = new R1010Table();
					// Same layout as R0001.
					for (int i = 0; i < r1010ObjectList.length; i++) {
						// Item, alles intialisieren
						r1010Item = null;
						// Feld, alles intialisieren
						r1010Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1010ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1010Fields = new R1010Fields();
							// wenn eine id vorhanden
							if (r1010ObjectList[i].getId() != null) {
								// id setzen
								r1010Fields
										.setSchl(r1010ObjectList[i].getId()
												.getSchl());
								r1010Fields
										.setBland(r1010ObjectList[i].getId()
												.getBland());
								r1010Fields.setJahrvon(r1010ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1010Fields
									.setSortier(r1010ObjectList[i].getSortier());
							r1010Fields.setKtext(r1010ObjectList[i].getKtext());
							r1010Fields.setLtext(r1010ObjectList[i].getLtext());
							r1010Fields
									.setJahrbis(r1010ObjectList[i].getJahrbis());
							r1010Fields
									.setAenddat(r1010ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1010Fields != null) {
								// Item, nun neu initialisieren
								r1010Item = new R1010Item();
								// Feld im Item setzen
								r1010Item.setR1010Fields(r1010Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1010Item != null) {
								// Item zur Tabelle hinzufuegen
								r1010Table.addR1010Item(r1010Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1010Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1010Table(r1010Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1010
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1011
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1011Table = null;
				// Item, alles intialisieren
				r1011Item = null;
				// Feld, alles intialisieren
				r1011Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1011
				r1011ObjectList = r1011Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1011ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1011Table = new R1011Table();
					// Same layout as R0001.
					for (int i = 0; i < r1011ObjectList.length; i++) {
						// Item, alles intialisieren
						r1011Item = null;
						// Feld, alles intialisieren
						r1011Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1011ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1011Fields = new R1011Fields();
							// wenn eine id vorhanden
							if (r1011ObjectList[i].getId() != null) {
								// id setzen
								r1011Fields
										.setSchl(r1011ObjectList[i].getId()
												.getSchl());
								r1011Fields
										.setBland(r1011ObjectList[i].getId()
												.getBland());
								r1011Fields.setJahrvon(r1011ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1011Fields
									.setSortier(r1011ObjectList[i].getSortier());
							r1011Fields.setKtext(r1011ObjectList[i].getKtext());
							r1011Fields.setLtext(r1011ObjectList[i].getLtext());
							r1011Fields
									.setJahrbis(r1011ObjectList[i].getJahrbis());
							r1011Fields
									.setAenddat(r1011ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1011Fields != null) {
								// Item, nun neu initialisieren
								r1011Item = new R1011Item();
								// Feld im Item setzen
								r1011Item.setR1011Fields(r1011Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1011Item != null) {
								// Item zur Tabelle hinzufuegen
								r1011Table.addR1011Item(r1011Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1011Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1011Table(r1011Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1011
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1013
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1013Table = null;
				// Item, alles intialisieren
				r1013Item = null;
				// Feld, alles intialisieren
				r1013Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1013
				r1013ObjectList = r1013Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1013ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1013Table = new R1013Table();
					// R1013 does not use the schl-based key. Its id holds behnr, astnr, gemde,
					// bland and jahrvon, and outside the id only jahrbis and aenddat are copied.
					// With a null id, an item is still added that has only those two values.
					for (int i = 0; i < r1013ObjectList.length; i++) {
						// Item, alles intialisieren
						r1013Item = null;
						// Feld, alles intialisieren
						r1013Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1013ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1013Fields = new R1013Fields();
							// wenn eine id vorhanden
							if (r1013ObjectList[i].getId() != null) {
								// id setzen
								r1013Fields.setBehnr(r1013ObjectList[i].getId()
										.getBehnr());
								// R1013 has its own key: behnr, astnr, gemde, bland and jahrvon.
								// It has no schl, and it carries neither sortier, ktext nor ltext.
								// Only jahrbis and aenddat follow as non-key values.
								r1013Fields.setAstnr(r1013ObjectList[i].getId()
										.getAstnr());
								r1013Fields.setGemde(r1013ObjectList[i].getId()
										.getGemde());
								r1013Fields.setBland(r1013ObjectList[i].getId()
										.getBland());
								r1013Fields.setJahrvon(r1013ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1013Fields
									.setJahrbis(r1013ObjectList[i].getJahrbis());
							r1013Fields
									.setAenddat(r1013ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1013Fields != null) {
								// Item, nun neu initialisieren
								r1013Item = new R1013Item();
								// Feld im Item setzen
								r1013Item.setR1013Fields(r1013Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1013Item != null) {
								// Item zur Tabelle hinzufuegen
								r1013Table.addR1013Item(r1013Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1013Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1013Table(r1013Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1013
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1101
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1101Table = null;
				// Item, alles intialisieren
				r1101Item = null;
				// Feld, alles intialisieren
				r1101Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1101
				r1101ObjectList = r1101Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1101ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1101Table = new R1101Table();
					// Same layout as R0001, plus eepflich.
					for (int i = 0; i < r1101ObjectList.length; i++) {
						// Item, alles intialisieren
						r1101Item = null;
						// Feld, alles intialisieren
						r1101Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1101ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1101Fields = new R1101Fields();
							// wenn eine id vorhanden
							if (r1101ObjectList[i].getId() != null) {
								// id setzen
								r1101Fields
										.setSchl(r1101ObjectList[i].getId()
												.getSchl());
								r1101Fields
										.setBland(r1101ObjectList[i].getId()
												.getBland());
								r1101Fields.setJahrvon(r1101ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1101Fields
									.setSortier(r1101ObjectList[i].getSortier());
							r1101Fields.setKtext(r1101ObjectList[i].getKtext());
							r1101Fields.setLtext(r1101ObjectList[i].getLtext());
							// eepflich is copied unchanged. The same name appears in R3002.
							r1101Fields
									.setEepflich(r1101ObjectList[i].getEepflich());
							r1101Fields
									.setJahrbis(r1101ObjectList[i].getJahrbis());
							r1101Fields
									.setAenddat(r1101ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1101Fields != null) {
								// Item, nun neu initialisieren
								r1101Item = new R1101Item();
								// Feld im Item setzen
								r1101Item.setR1101Fields(r1101Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1101Item != null) {
								// Item zur Tabelle hinzufuegen
								r1101Table.addR1101Item(r1101Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1101Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1101Table(r1101Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1101
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1102
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1102Table = null;
				// Item, alles intialisieren
				r1102Item = null;
				// Feld, alles intialisieren
				r1102Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1102
				r1102ObjectList = r1102Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1102ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1102Table = new R1102Table();
					// Same layout as R0001.
					for (int i = 0; i < r1102ObjectList.length; i++) {
						// Item, alles intialisieren
						r1102Item = null;
						// Feld, alles intialisieren
						r1102Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1102ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1102Fields = new R1102Fields();
							// wenn eine id vorhanden
							if (r1102ObjectList[i].getId() != null) {
								// id setzen
								r1102Fields
										.setSchl(r1102ObjectList[i].getId()
												.getSchl());
								r1102Fields
										.setBland(r1102ObjectList[i].getId()
												.getBland());
								r1102Fields.setJahrvon(r1102ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1102Fields
									.setSortier(r1102ObjectList[i].getSortier());
							r1102Fields.setKtext(r1102ObjectList[i].getKtext());
							r1102Fields.setLtext(r1102ObjectList[i].getLtext());
							r1102Fields
									.setJahrbis(r1102ObjectList[i].getJahrbis());
							r1102Fields
									.setAenddat(r1102ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1102Fields != null) {
								// Item, nun neu initialisieren
								r1102Item = new R1102Item();
								// Feld im Item setzen
								r1102Item.setR1102Fields(r1102Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1102Item != null) {
								// Item zur Tabelle hinzufuegen
								r1102Table.addR1102Item(r1102Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1102Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1102Table(r1102Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1102
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1103
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1103Table = null;
				// Item, alles intialisieren
				r1103Item = null;
				// Feld, alles intialisieren
				r1103Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1103
				r1103ObjectList = r1103Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1103ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1103Table = new R1103Table();
					// Same layout as R0001.
					for (int i = 0; i < r1103ObjectList.length; i++) {
						// Item, alles intialisieren
						r1103Item = null;
						// Feld, alles intialisieren
						r1103Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1103ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1103Fields = new R1103Fields();
							// wenn eine id vorhanden
							if (r1103ObjectList[i].getId() != null) {
								// id setzen
								r1103Fields
										.setSchl(r1103ObjectList[i].getId()
												.getSchl());
								r1103Fields
										.setBland(r1103ObjectList[i].getId()
												.getBland());
								r1103Fields.setJahrvon(r1103ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1103Fields
									.setSortier(r1103ObjectList[i].getSortier());
							r1103Fields.setKtext(r1103ObjectList[i].getKtext());
							r1103Fields.setLtext(r1103ObjectList[i].getLtext());
							r1103Fields
									.setJahrbis(r1103ObjectList[i].getJahrbis());
							r1103Fields
									.setAenddat(r1103ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1103Fields != null) {
								// Item, nun neu initialisieren
								r1103Item = new R1103Item();
								// Feld im Item setzen
								r1103Item.setR1103Fields(r1103Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1103Item != null) {
								// Item zur Tabelle hinzufuegen
								r1103Table.addR1103Item(r1103Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1103Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1103Table(r1103Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1103
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1104
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1104Table = null;
				// Item, alles intialisieren
				r1104Item = null;
				// Feld, alles intialisieren
				r1104Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1104
				r1104ObjectList = r1104Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1104ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1104Table = new R1104Table();
					// R1104 has the usual key but no sortier, ktext or ltext. It carries nrprtr,
					// nrprtrgr, nrivu and nr4bv, followed by jahrbis and aenddat.
					for (int i = 0; i < r1104ObjectList.length; i++) {
						// Item, alles intialisieren
						r1104Item = null;
						// Feld, alles intialisieren
						r1104Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1104ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1104Fields = new R1104Fields();
							// wenn eine id vorhanden
							if (r1104ObjectList[i].getId() != null) {
								// id setzen
								r1104Fields
										.setSchl(r1104ObjectList[i].getId()
												.getSchl());
								r1104Fields
										.setBland(r1104ObjectList[i].getId()
												.getBland());
								r1104Fields.setJahrvon(r1104ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1104Fields.setNrprtr(r1104ObjectList[i]
									.getNrprtr());
							r1104Fields.setNrprtrgr(r1104ObjectList[i]
									.getNrprtrgr());
							r1104Fields.setNrivu(r1104ObjectList[i].getNrivu());
							r1104Fields.setNr4bv(r1104ObjectList[i].getNr4bv());
							r1104Fields
									.setJahrbis(r1104ObjectList[i].getJahrbis());
							r1104Fields
									.setAenddat(r1104ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1104Fields != null) {
								// Item, nun neu initialisieren
								r1104Item = new R1104Item();
								// Feld im Item setzen
								r1104Item.setR1104Fields(r1104Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1104Item != null) {
								// Item zur Tabelle hinzufuegen
								r1104Table.addR1104Item(r1104Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1104Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1104Table(r1104Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1104
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1105
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1105Table = null;
				// Item, alles intialisieren
				r1105Item = null;
				// Feld, alles intialisieren
				r1105Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1105
				r1105ObjectList = r1105Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1105ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1105Table = new R1105Table();
					// Same layout as R0001.
					for (int i = 0; i < r1105ObjectList.length; i++) {
						// Item, alles intialisieren
						r1105Item = null;
						// Feld, alles intialisieren
						r1105Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1105ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1105Fields = new R1105Fields();
							// wenn eine id vorhanden
							if (r1105ObjectList[i].getId() != null) {
								// id setzen
								r1105Fields
										.setSchl(r1105ObjectList[i].getId()
												.getSchl());
								r1105Fields
										.setBland(r1105ObjectList[i].getId()
												.getBland());
								r1105Fields.setJahrvon(r1105ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1105Fields
									.setSortier(r1105ObjectList[i].getSortier());
							r1105Fields.setKtext(r1105ObjectList[i].getKtext());
							r1105Fields.setLtext(r1105ObjectList[i].getLtext());
							r1105Fields
									.setJahrbis(r1105ObjectList[i].getJahrbis());
							r1105Fields
									.setAenddat(r1105ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1105Fields != null) {
								// Item, nun neu initialisieren
								r1105Item = new R1105Item();
								// Feld im Item setzen
								r1105Item.setR1105Fields(r1105Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1105Item != null) {
								// Item zur Tabelle hinzufuegen
								r1105Table.addR1105Item(r1105Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1105Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1105Table(r1105Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1105
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1106
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1106Table = null;
				// Item, alles intialisieren
				r1106Item = null;
				// Feld, alles intialisieren
				r1106Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1106
				r1106ObjectList = r1106Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1106ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1106Table = new R1106Table();
					// Same layout as R0001.
					for (int i = 0; i < r1106ObjectList.length; i++) {
						// Item, alles intialisieren
						r1106Item = null;
						// Feld, alles intialisieren
						r1106Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1106ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1106Fields = new R1106Fields();
							// wenn eine id vorhanden
							if (r1106ObjectList[i].getId() != null) {
								// id setzen
								r1106Fields
										.setSchl(r1106ObjectList[i].getId()
												.getSchl());
								r1106Fields
										.setBland(r1106ObjectList[i].getId()
												.getBland());
								r1106Fields.setJahrvon(r1106ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1106Fields
									.setSortier(r1106ObjectList[i].getSortier());
							r1106Fields.setKtext(r1106ObjectList[i].getKtext());
							r1106Fields.setLtext(r1106ObjectList[i].getLtext());
							r1106Fields
									.setJahrbis(r1106ObjectList[i].getJahrbis());
							r1106Fields
									.setAenddat(r1106ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1106Fields != null) {
								// Item, nun neu initialisieren
								r1106Item = new R1106Item();
								// Feld im Item setzen
								r1106Item.setR1106Fields(r1106Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1106Item != null) {
								// Item zur Tabelle hinzufuegen
								r1106Table.addR1106Item(r1106Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1106Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1106Table(r1106Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1106
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1201
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1201Table = null;
				// Item, alles intialisieren
				r1201Item = null;
				// Feld, alles intialisieren
				r1201Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1201
				r1201ObjectList = r1201Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1201ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1201Table = new R1201Table();
					// Same layout as R0001.
					for (int i = 0; i < r1201ObjectList.length; i++) {
						// Item, alles intialisieren
						r1201Item = null;
						// Feld, alles intialisieren
						r1201Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1201ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1201Fields = new R1201Fields();
							// wenn eine id vorhanden
							if (r1201ObjectList[i].getId() != null) {
								// id setzen
								r1201Fields
										.setSchl(r1201ObjectList[i].getId()
												.getSchl());
								r1201Fields
										.setBland(r1201ObjectList[i].getId()
												.getBland());
								r1201Fields.setJahrvon(r1201ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1201Fields
									.setSortier(r1201ObjectList[i].getSortier());
							r1201Fields.setKtext(r1201ObjectList[i].getKtext());
							r1201Fields.setLtext(r1201ObjectList[i].getLtext());
							r1201Fields
									.setJahrbis(r1201ObjectList[i].getJahrbis());
							r1201Fields
									.setAenddat(r1201ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1201Fields != null) {
								// Item, nun neu initialisieren
								r1201Item = new R1201Item();
								// Feld im Item setzen
								r1201Item.setR1201Fields(r1201Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1201Item != null) {
								// Item zur Tabelle hinzufuegen
								r1201Table.addR1201Item(r1201Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1201Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1201Table(r1201Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1201
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1310
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1310Table = null;
				// Item, alles intialisieren
				r1310Item = null;
				// Feld, alles intialisieren
				r1310Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1310
				r1310ObjectList = r1310Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1310ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1310Table = new R1310Table();
					// R1310 has the usual key but no text fields. It carries refvorg, refspekt,
					// stoffnr, verwend, nr4bv, nrbeart, nrbetyp and agrnr, followed by jahrbis and
					// aenddat.
					for (int i = 0; i < r1310ObjectList.length; i++) {
						// Item, alles intialisieren
						r1310Item = null;
						// Feld, alles intialisieren
						r1310Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1310ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1310Fields = new R1310Fields();
							// wenn eine id vorhanden
							if (r1310ObjectList[i].getId() != null) {
								// id setzen
								r1310Fields
										.setSchl(r1310ObjectList[i].getId()
												.getSchl());
								r1310Fields
										.setBland(r1310ObjectList[i].getId()
												.getBland());
								r1310Fields.setJahrvon(r1310ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1310Fields
									.setRefvorg(r1310ObjectList[i].getRefvorg());
							r1310Fields.setRefspekt(r1310ObjectList[i]
									.getRefspekt());
							r1310Fields
									.setStoffnr(r1310ObjectList[i].getStoffnr());
							r1310Fields
									.setVerwend(r1310ObjectList[i].getVerwend());
							r1310Fields.setNr4bv(r1310ObjectList[i].getNr4bv());
							r1310Fields
									.setNrbeart(r1310ObjectList[i].getNrbeart());
							r1310Fields
									.setNrbetyp(r1310ObjectList[i].getNrbetyp());
							r1310Fields.setAgrnr(r1310ObjectList[i].getAgrnr());
							r1310Fields
									.setJahrbis(r1310ObjectList[i].getJahrbis());
							r1310Fields
									.setAenddat(r1310ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1310Fields != null) {
								// Item, nun neu initialisieren
								r1310Item = new R1310Item();
								// Feld im Item setzen
								r1310Item.setR1310Fields(r1310Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1310Item != null) {
								// Item zur Tabelle hinzufuegen
								r1310Table.addR1310Item(r1310Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1310Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1310Table(r1310Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1310
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1311
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1311Table = null;
				// Item, alles intialisieren
				r1311Item = null;
				// Feld, alles intialisieren
				r1311Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1311
				r1311ObjectList = r1311Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1311ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1311Table = new R1311Table();
					// R1311 has the usual key but no text fields. It carries evart, evbez,
					// abgasvol, feuchte and temp, followed by jahrbis and aenddat.
					for (int i = 0; i < r1311ObjectList.length; i++) {
						// Item, alles intialisieren
						r1311Item = null;
						// Feld, alles intialisieren
						r1311Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1311ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1311Fields = new R1311Fields();
							// wenn eine id vorhanden
							if (r1311ObjectList[i].getId() != null) {
								// id setzen
								r1311Fields
										.setSchl(r1311ObjectList[i].getId()
												.getSchl());
								r1311Fields
										.setBland(r1311ObjectList[i].getId()
												.getBland());
								r1311Fields.setJahrvon(r1311ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1311Fields.setEvart(r1311ObjectList[i].getEvart());
							r1311Fields.setEvbez(r1311ObjectList[i].getEvbez());
							r1311Fields.setAbgasvol(r1311ObjectList[i]
									.getAbgasvol());
							r1311Fields.setFeuchte(r1311ObjectList[i]
									.getFeuchte());
							r1311Fields.setTemp(r1311ObjectList[i].getTemp());
							r1311Fields
									.setJahrbis(r1311ObjectList[i].getJahrbis());
							r1311Fields
									.setAenddat(r1311ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1311Fields != null) {
								// Item, nun neu initialisieren
								r1311Item = new R1311Item();
								// Feld im Item setzen
								r1311Item.setR1311Fields(r1311Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1311Item != null) {
								// Item zur Tabelle hinzufuegen
								r1311Table.addR1311Item(r1311Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1311Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1311Table(r1311Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1311
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1312
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1312Table = null;
				// Item, alles intialisieren
				r1312Item = null;
				// Feld, alles intialisieren
				r1312Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1312
				r1312ObjectList = r1312Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1312ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1312Table = new R1312Table();
					// R1312 has the usual key but no text fields. It carries efspektr, stoffnr,
					// aggrnr, efaktor and ermartkm, followed by jahrbis and aenddat.
					for (int i = 0; i < r1312ObjectList.length; i++) {
						// Item, alles intialisieren
						r1312Item = null;
						// Feld, alles intialisieren
						r1312Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1312ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1312Fields = new R1312Fields();
							// wenn eine id vorhanden
							if (r1312ObjectList[i].getId() != null) {
								// id setzen
								r1312Fields
										.setSchl(r1312ObjectList[i].getId()
												.getSchl());
								r1312Fields
										.setBland(r1312ObjectList[i].getId()
												.getBland());
								r1312Fields.setJahrvon(r1312ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1312Fields
									.setEfspektr(r1312ObjectList[i].getEfspektr());
							r1312Fields
									.setStoffnr(r1312ObjectList[i].getStoffnr());
							r1312Fields.setAggrnr(r1312ObjectList[i].getAggrnr());
							r1312Fields
									.setEfaktor(r1312ObjectList[i].getEfaktor());
							r1312Fields.setErmartkm(r1312ObjectList[i]
									.getErmartkm());
							r1312Fields
									.setJahrbis(r1312ObjectList[i].getJahrbis());
							r1312Fields
									.setAenddat(r1312ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1312Fields != null) {
								// Item, nun neu initialisieren
								r1312Item = new R1312Item();
								// Feld im Item setzen
								r1312Item.setR1312Fields(r1312Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1312Item != null) {
								// Item zur Tabelle hinzufuegen
								r1312Table.addR1312Item(r1312Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1312Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1312Table(r1312Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1312
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1313
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1313Table = null;
				// Item, alles intialisieren
				r1313Item = null;
				// Feld, alles intialisieren
				r1313Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1313
				r1313ObjectList = r1313Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1313ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1313Table = new R1313Table();
					// R1313 has the usual key and carries stoffnr, aggrnr, agrnr and abgrad,
					// followed by jahrbis and aenddat.
					for (int i = 0; i < r1313ObjectList.length; i++) {
						// Item, alles intialisieren
						r1313Item = null;
						// Feld, alles intialisieren
						r1313Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1313ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1313Fields = new R1313Fields();
							// wenn eine id vorhanden
							if (r1313ObjectList[i].getId() != null) {
								// id setzen
								r1313Fields
										.setSchl(r1313ObjectList[i].getId()
												.getSchl());
								r1313Fields
										.setBland(r1313ObjectList[i].getId()
												.getBland());
								r1313Fields.setJahrvon(r1313ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1313Fields
									.setStoffnr(r1313ObjectList[i].getStoffnr());
							r1313Fields.setAggrnr(r1313ObjectList[i].getAggrnr());
							r1313Fields.setAgrnr(r1313ObjectList[i].getAgrnr());
							r1313Fields.setAbgrad(r1313ObjectList[i].getAbgrad());
							r1313Fields
									.setJahrbis(r1313ObjectList[i].getJahrbis());
							r1313Fields
									.setAenddat(r1313ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1313Fields != null) {
								// Item, nun neu initialisieren
								r1313Item = new R1313Item();
								// Feld im Item setzen
								r1313Item.setR1313Fields(r1313Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1313Item != null) {
								// Item zur Tabelle hinzufuegen
								r1313Table.addR1313Item(r1313Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1313Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1313Table(r1313Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1313
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1314
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1314Table = null;
				// Item, alles intialisieren
				r1314Item = null;
				// Feld, alles intialisieren
				r1314Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1314
				r1314ObjectList = r1314Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1314ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1314Table = new R1314Table();
					// R1314 carries the same values as R1313 except stoffnr: aggrnr, agrnr,
					// abgrad, jahrbis and aenddat.
					for (int i = 0; i < r1314ObjectList.length; i++) {
						// Item, alles intialisieren
						r1314Item = null;
						// Feld, alles intialisieren
						r1314Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1314ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1314Fields = new R1314Fields();
							// wenn eine id vorhanden
							if (r1314ObjectList[i].getId() != null) {
								// id setzen
								r1314Fields
										.setSchl(r1314ObjectList[i].getId()
												.getSchl());
								r1314Fields
										.setBland(r1314ObjectList[i].getId()
												.getBland());
								r1314Fields.setJahrvon(r1314ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1314Fields.setAggrnr(r1314ObjectList[i].getAggrnr());
							r1314Fields.setAgrnr(r1314ObjectList[i].getAgrnr());
							r1314Fields.setAbgrad(r1314ObjectList[i].getAbgrad());
							r1314Fields
									.setJahrbis(r1314ObjectList[i].getJahrbis());
							r1314Fields
									.setAenddat(r1314ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1314Fields != null) {
								// Item, nun neu initialisieren
								r1314Item = new R1314Item();
								// Feld im Item setzen
								r1314Item.setR1314Fields(r1314Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1314Item != null) {
								// Item zur Tabelle hinzufuegen
								r1314Table.addR1314Item(r1314Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1314Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1314Table(r1314Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1314
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1315
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1315Table = null;
				// Item, alles intialisieren
				r1315Item = null;
				// Feld, alles intialisieren
				r1315Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1315
				r1315ObjectList = r1315Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1315ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1315Table = new R1315Table();
					// Same layout as R0001.
					for (int i = 0; i < r1315ObjectList.length; i++) {
						// Item, alles intialisieren
						r1315Item = null;
						// Feld, alles intialisieren
						r1315Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1315ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1315Fields = new R1315Fields();
							// wenn eine id vorhanden
							if (r1315ObjectList[i].getId() != null) {
								// id setzen
								r1315Fields
										.setSchl(r1315ObjectList[i].getId()
												.getSchl());
								r1315Fields
										.setBland(r1315ObjectList[i].getId()
												.getBland());
								r1315Fields.setJahrvon(r1315ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1315Fields
									.setSortier(r1315ObjectList[i].getSortier());
							r1315Fields.setKtext(r1315ObjectList[i].getKtext());
							r1315Fields.setLtext(r1315ObjectList[i].getLtext());
							r1315Fields
									.setJahrbis(r1315ObjectList[i].getJahrbis());
							r1315Fields
									.setAenddat(r1315ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1315Fields != null) {
								// Item, nun neu initialisieren
								r1315Item = new R1315Item();
								// Feld im Item setzen
								r1315Item.setR1315Fields(r1315Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1315Item != null) {
								// Item zur Tabelle hinzufuegen
								r1315Table.addR1315Item(r1315Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1315Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1315Table(r1315Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1315
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1316
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1316Table = null;
				// Item, alles intialisieren
				r1316Item = null;
				// Feld, alles intialisieren
				r1316Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1316
				r1316ObjectList = r1316Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1316ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1316Table = new R1316Table();
					// R1316 has the usual key extended by refkey, followed by sortier, ktext,
					// ltext, jahrbis and aenddat.
					for (int i = 0; i < r1316ObjectList.length; i++) {
						// Item, alles intialisieren
						r1316Item = null;
						// Feld, alles intialisieren
						r1316Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1316ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1316Fields = new R1316Fields();
							// wenn eine id vorhanden
							if (r1316ObjectList[i].getId() != null) {
								// id setzen
								r1316Fields
										.setSchl(r1316ObjectList[i].getId()
												.getSchl());
								r1316Fields
										.setBland(r1316ObjectList[i].getId()
												.getBland());
								// jahrvon is followed by refkey as the fourth key part in this
								// section only.
								r1316Fields.setJahrvon(r1316ObjectList[i]
										.getId().getJahrvon());
								// R1316 extends the usual key schl, bland, jahrvon with refkey.
								// Without refkey two rows with the same schl, bland and jahrvon
								// could not be told apart in the XML.
								r1316Fields
										.setRefkey(r1316ObjectList[i].getId()
												.getRefkey());
							}
							// restlichen Werte setzen
							r1316Fields
									.setSortier(r1316ObjectList[i].getSortier());
							r1316Fields.setKtext(r1316ObjectList[i].getKtext());
							r1316Fields.setLtext(r1316ObjectList[i].getLtext());
							r1316Fields
									.setJahrbis(r1316ObjectList[i].getJahrbis());
							r1316Fields
									.setAenddat(r1316ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1316Fields != null) {
								// Item, nun neu initialisieren
								r1316Item = new R1316Item();
								// Feld im Item setzen
								r1316Item.setR1316Fields(r1316Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1316Item != null) {
								// Item zur Tabelle hinzufuegen
								r1316Table.addR1316Item(r1316Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1316Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1316Table(r1316Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1316
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1321
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1321Table = null;
				// Item, alles intialisieren
				r1321Item = null;
				// Feld, alles intialisieren
				r1321Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1321
				r1321ObjectList = r1321Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1321ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1321Table = new R1321Table();
					// R1321 has the usual key but no text fields. It carries nrprtr, eingabes,
					// medium, nrverfah, bverfah, reftabbt, refstoff, stoffnam, reftabe and
					// refspekt, followed by jahrbis and aenddat.
					for (int i = 0; i < r1321ObjectList.length; i++) {
						// Item, alles intialisieren
						r1321Item = null;
						// Feld, alles intialisieren
						r1321Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1321ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1321Fields = new R1321Fields();
							// wenn eine id vorhanden
							if (r1321ObjectList[i].getId() != null) {
								// id setzen
								r1321Fields
										.setSchl(r1321ObjectList[i].getId()
												.getSchl());
								r1321Fields
										.setBland(r1321ObjectList[i].getId()
												.getBland());
								r1321Fields.setJahrvon(r1321ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1321Fields
									.setNrprtr(r1321ObjectList[i].getNrprtr());
							r1321Fields
									.setEingabes(r1321ObjectList[i].getEingabes());
							r1321Fields.setMedium(r1321ObjectList[i].getMedium());
							r1321Fields
									.setNrverfah(r1321ObjectList[i].getNrverfah());
							r1321Fields
									.setBverfah(r1321ObjectList[i].getBverfah());
							r1321Fields
									.setReftabbt(r1321ObjectList[i].getReftabbt());
							r1321Fields.setRefstoff(r1321ObjectList[i]
									.getRefstoff());
							r1321Fields
									.setStoffnam(r1321ObjectList[i].getStoffnam());
							r1321Fields.setReftabe(r1321ObjectList[i]
									.getReftabe());
							r1321Fields.setRefspekt(r1321ObjectList[i]
									.getRefspekt());
							r1321Fields
									.setJahrbis(r1321ObjectList[i].getJahrbis());
							r1321Fields
									.setAenddat(r1321ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1321Fields != null) {
								// Item, nun neu initialisieren
								r1321Item = new R1321Item();
								// Feld im Item setzen
								r1321Item.setR1321Fields(r1321Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1321Item != null) {
								// Item zur Tabelle hinzufuegen
								r1321Table.addR1321Item(r1321Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1321Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1321Table(r1321Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1321
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1322
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1322Table = null;
				// Item, alles intialisieren
				r1322Item = null;
				// Feld, alles intialisieren
				r1322Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1322
				r1322ObjectList = r1322Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1322ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1322Table = new R1322Table();
					// R1322 has the usual key but no text fields. It carries efspektr, stoffnr,
					// stoffnam, efaktor, einheit, ufaktor, aggrnr, bestim, bvcode and estoffnr,
					// followed by jahrbis and aenddat.
					for (int i = 0; i < r1322ObjectList.length; i++) {
						// Item, alles intialisieren
						r1322Item = null;
						// Feld, alles intialisieren
						r1322Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1322ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1322Fields = new R1322Fields();
							// wenn eine id vorhanden
							if (r1322ObjectList[i].getId() != null) {
								// id setzen
								r1322Fields
										.setSchl(r1322ObjectList[i].getId()
												.getSchl());
								r1322Fields
										.setBland(r1322ObjectList[i].getId()
												.getBland());
								r1322Fields.setJahrvon(r1322ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1322Fields
									.setEfspektr(r1322ObjectList[i].getEfspektr());
							r1322Fields
									.setStoffnr(r1322ObjectList[i].getStoffnr());
							r1322Fields
									.setStoffnam(r1322ObjectList[i].getStoffnam());
							// efaktor and ufaktor are passed on as stored. No unit conversion
							// takes place here.
							r1322Fields
									.setEfaktor(r1322ObjectList[i].getEfaktor());
							// einheit is copied as its own value, separate from efaktor and
							// ufaktor.
							r1322Fields.setEinheit(r1322ObjectList[i].getEinheit());
							r1322Fields.setUfaktor(r1322ObjectList[i].getUfaktor());
							r1322Fields.setAggrnr(r1322ObjectList[i].getAggrnr());
							r1322Fields.setBestim(r1322ObjectList[i].getBestim());
							r1322Fields.setBvcode(r1322ObjectList[i].getBvcode());
							r1322Fields
									.setEstoffnr(r1322ObjectList[i].getEstoffnr());
							r1322Fields
									.setJahrbis(r1322ObjectList[i].getJahrbis());
							r1322Fields
									.setAenddat(r1322ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1322Fields != null) {
								// Item, nun neu initialisieren
								r1322Item = new R1322Item();
								// Feld im Item setzen
								r1322Item.setR1322Fields(r1322Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1322Item != null) {
								// Item zur Tabelle hinzufuegen
								r1322Table.addR1322Item(r1322Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1322Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1322Table(r1322Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1322
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R1323
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r1323Table = null;
				// Item, alles intialisieren
				r1323Item = null;
				// Feld, alles intialisieren
				r1323Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R1323
				r1323ObjectList = r1323Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r1323ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r1323Table = new R1323Table();
					// R1323 has the usual key but no text fields. It carries stoffnr, stoffnam,
					// doc, docf, danteil, cgeh, ffaktor, kreak, bestim and bvcode, followed by
					// jahrbis and aenddat.
					for (int i = 0; i < r1323ObjectList.length; i++) {
						// Item, alles intialisieren
						r1323Item = null;
						// Feld, alles intialisieren
						r1323Fields = null;
						// wenn der Eintrag nicht null ist
						if (r1323ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r1323Fields = new R1323Fields();
							// wenn eine id vorhanden
							if (r1323ObjectList[i].getId() != null) {
								// id setzen
								r1323Fields
										.setSchl(r1323ObjectList[i].getId()
												.getSchl());
								r1323Fields
										.setBland(r1323ObjectList[i].getId()
												.getBland());
								r1323Fields.setJahrvon(r1323ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r1323Fields
									.setStoffnr(r1323ObjectList[i].getStoffnr());
							r1323Fields.setStoffnam(r1323ObjectList[i]
									.getStoffnam());
							// doc and docf are two separate fields, each copied from its own
							// getter.
							r1323Fields.setDoc(r1323ObjectList[i].getDoc());
							r1323Fields.setDocf(r1323ObjectList[i].getDocf());
							r1323Fields
									.setDanteil(r1323ObjectList[i].getDanteil());
							r1323Fields.setCgeh(r1323ObjectList[i].getCgeh());
							r1323Fields.setFfaktor(r1323ObjectList[i]
									.getFfaktor());
							r1323Fields.setKreak(r1323ObjectList[i].getKreak());
							r1323Fields.setBestim(r1323ObjectList[i].getBestim());
							r1323Fields.setBvcode(r1323ObjectList[i].getBvcode());
							r1323Fields
									.setJahrbis(r1323ObjectList[i].getJahrbis());
							r1323Fields
									.setAenddat(r1323ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r1323Fields != null) {
								// Item, nun neu initialisieren
								r1323Item = new R1323Item();
								// Feld im Item setzen
								r1323Item.setR1323Fields(r1323Fields);
							}
							// wenn das Item gefuellt wurde
							if (r1323Item != null) {
								// Item zur Tabelle hinzufuegen
								r1323Table.addR1323Item(r1323Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r1323Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR1323Table(r1323Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R1323
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R2001
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r2001Table = null;
				// Item, alles intialisieren
				r2001Item = null;
				// Feld, alles intialisieren
				r2001Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R2001
				r2001ObjectList = r2001Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r2001ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r2001Table = new R2001Table();
					// Same layout as R0001.
					for (int i = 0; i < r2001ObjectList.length; i++) {
						// Item, alles intialisieren
						r2001Item = null;
						// Feld, alles intialisieren
						r2001Fields = null;
						// wenn der Eintrag nicht null ist
						if (r2001ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r2001Fields = new R2001Fields();
							// wenn eine id vorhanden
							if (r2001ObjectList[i].getId() != null) {
								// id setzen
								r2001Fields
										.setSchl(r2001ObjectList[i].getId()
												.getSchl());
								r2001Fields
										.setBland(r2001ObjectList[i].getId()
												.getBland());
								r2001Fields.setJahrvon(r2001ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r2001Fields
									.setSortier(r2001ObjectList[i].getSortier());
							r2001Fields.setKtext(r2001ObjectList[i].getKtext());
							r2001Fields.setLtext(r2001ObjectList[i].getLtext());
							r2001Fields
									.setJahrbis(r2001ObjectList[i].getJahrbis());
							r2001Fields
									.setAenddat(r2001ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r2001Fields != null) {
								// Item, nun neu initialisieren
								r2001Item = new R2001Item();
								// Feld im Item setzen
								r2001Item.setR2001Fields(r2001Fields);
							}
							// wenn das Item gefuellt wurde
							if (r2001Item != null) {
								// Item zur Tabelle hinzufuegen
								r2001Table.addR2001Item(r2001Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r2001Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR2001Table(r2001Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R2001
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R2002
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r2002Table = null;
				// Item, alles intialisieren
				r2002Item = null;
				// Feld, alles intialisieren
				r2002Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R2002
				r2002ObjectList = r2002Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r2002ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r2002Table = new R2002Table();
					// Same layout as R0001.
					for (int i = 0; i < r2002ObjectList.length; i++) {
						// Item, alles intialisieren
						r2002Item = null;
						// Feld, alles intialisieren
						r2002Fields = null;
						// wenn der Eintrag nicht null ist
						if (r2002ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r2002Fields = new R2002Fields();
							// wenn eine id vorhanden
							if (r2002ObjectList[i].getId() != null) {
								// id setzen
								r2002Fields
										.setSchl(r2002ObjectList[i].getId()
												.getSchl());
								r2002Fields
										.setBland(r2002ObjectList[i].getId()
												.getBland());
								r2002Fields.setJahrvon(r2002ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r2002Fields
									.setSortier(r2002ObjectList[i].getSortier());
							r2002Fields.setKtext(r2002ObjectList[i].getKtext());
							r2002Fields.setLtext(r2002ObjectList[i].getLtext());
							r2002Fields
									.setJahrbis(r2002ObjectList[i].getJahrbis());
							r2002Fields
									.setAenddat(r2002ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r2002Fields != null) {
								// Item, nun neu initialisieren
								r2002Item = new R2002Item();
								// Feld im Item setzen
								r2002Item.setR2002Fields(r2002Fields);
							}
							// wenn das Item gefuellt wurde
							if (r2002Item != null) {
								// Item zur Tabelle hinzufuegen
								r2002Table.addR2002Item(r2002Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r2002Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR2002Table(r2002Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R2002
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R2003
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r2003Table = null;
				// Item, alles intialisieren
				r2003Item = null;
				// Feld, alles intialisieren
				r2003Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R2003
				r2003ObjectList = r2003Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r2003ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r2003Table = new R2003Table();
					// Same layout as R0001, plus aggrnr and refstfgr.
					for (int i = 0; i < r2003ObjectList.length; i++) {
						// Item, alles intialisieren
						r2003Item = null;
						// Feld, alles intialisieren
						r2003Fields = null;
						// wenn der Eintrag nicht null ist
						if (r2003ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r2003Fields = new R2003Fields();
							// wenn eine id vorhanden
							if (r2003ObjectList[i].getId() != null) {
								// id setzen
								r2003Fields
										.setSchl(r2003ObjectList[i].getId()
												.getSchl());
								r2003Fields
										.setBland(r2003ObjectList[i].getId()
												.getBland());
								r2003Fields.setJahrvon(r2003ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r2003Fields
									.setSortier(r2003ObjectList[i].getSortier());
							r2003Fields.setKtext(r2003ObjectList[i].getKtext());
							r2003Fields.setLtext(r2003ObjectList[i].getLtext());
							// aggrnr and refstfgr follow ltext and are copied unchanged.
							r2003Fields.setAggrnr(r2003ObjectList[i].getAggrnr());
							r2003Fields
									.setRefstfgr(r2003ObjectList[i].getRefstfgr());
							r2003Fields
									.setJahrbis(r2003ObjectList[i].getJahrbis());
							r2003Fields
									.setAenddat(r2003ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r2003Fields != null) {
								// Item, nun neu initialisieren
								r2003Item = new R2003Item();
								// Feld im Item setzen
								r2003Item.setR2003Fields(r2003Fields);
							}
							// wenn das Item gefuellt wurde
							if (r2003Item != null) {
								// Item zur Tabelle hinzufuegen
								r2003Table.addR2003Item(r2003Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r2003Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR2003Table(r2003Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R2003
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R2004
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r2004Table = null;
				// Item, alles intialisieren
				r2004Item = null;
				// Feld, alles intialisieren
				r2004Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R2004
				r2004ObjectList = r2004Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r2004ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r2004Table = new R2004Table();
					// Same layout as R0001.
					for (int i = 0; i < r2004ObjectList.length; i++) {
						// Item, alles intialisieren
						r2004Item = null;
						// Feld, alles intialisieren
						r2004Fields = null;
						// wenn der Eintrag nicht null ist
						if (r2004ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r2004Fields = new R2004Fields();
							// wenn eine id vorhanden
							if (r2004ObjectList[i].getId() != null) {
								// id setzen
								r2004Fields
										.setSchl(r2004ObjectList[i].getId()
												.getSchl());
								r2004Fields
										.setBland(r2004ObjectList[i].getId()
												.getBland());
								r2004Fields.setJahrvon(r2004ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r2004Fields
									.setSortier(r2004ObjectList[i].getSortier());
							r2004Fields.setKtext(r2004ObjectList[i].getKtext());
							r2004Fields.setLtext(r2004ObjectList[i].getLtext());
							r2004Fields
									.setJahrbis(r2004ObjectList[i].getJahrbis());
							r2004Fields
									.setAenddat(r2004ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r2004Fields != null) {
								// Item, nun neu initialisieren
								r2004Item = new R2004Item();
								// Feld im Item setzen
								r2004Item.setR2004Fields(r2004Fields);
							}
							// wenn das Item gefuellt wurde
							if (r2004Item != null) {
								// Item zur Tabelle hinzufuegen
								r2004Table.addR2004Item(r2004Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r2004Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR2004Table(r2004Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R2004
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R2005
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r2005Table = null;
				// Item, alles intialisieren
				r2005Item = null;
				// Feld, alles intialisieren
				r2005Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R2005
				r2005ObjectList = r2005Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r2005ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r2005Table = new R2005Table();
					// R2005 has the usual key but no text fields. It carries refpstf, refmed and
					// schwellw, followed by jahrbis, aenddat and maxwert.
					for (int i = 0; i < r2005ObjectList.length; i++) {
						// Item, alles intialisieren
						r2005Item = null;
						// Feld, alles intialisieren
						r2005Fields = null;
						// wenn der Eintrag nicht null ist
						if (r2005ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r2005Fields = new R2005Fields();
							// wenn eine id vorhanden
							if (r2005ObjectList[i].getId() != null) {
								// id setzen
								r2005Fields
										.setSchl(r2005ObjectList[i].getId()
												.getSchl());
								r2005Fields
										.setBland(r2005ObjectList[i].getId()
												.getBland());
								r2005Fields.setJahrvon(r2005ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r2005Fields
									.setRefpstf(r2005ObjectList[i].getRefpstf());
							r2005Fields.setRefmed(r2005ObjectList[i].getRefmed());
							// schwellw and maxwert are copied independently. No comparison between
							// the two is made here.
							r2005Fields
									.setSchwellw(r2005ObjectList[i].getSchwellw());
							r2005Fields
									.setJahrbis(r2005ObjectList[i].getJahrbis());
							r2005Fields
									.setAenddat(r2005ObjectList[i].getAenddat());
							// maxwert is copied after aenddat, the last field in this section.
							r2005Fields
									.setMaxwert(r2005ObjectList[i].getMaxwert());
							// wenn das Feld gefuellt wurde
							if (r2005Fields != null) {
								// Item, nun neu initialisieren
								r2005Item = new R2005Item();
								// Feld im Item setzen
								r2005Item.setR2005Fields(r2005Fields);
							}
							// wenn das Item gefuellt wurde
							if (r2005Item != null) {
								// Item zur Tabelle hinzufuegen
								r2005Table.addR2005Item(r2005Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r2005Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR2005Table(r2005Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R2005
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R2006
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r2006Table = null;
				// Item, alles intialisieren
				r2006Item = null;
				// Feld, alles intialisieren
				r2006Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R2006
				r2006ObjectList = r2006Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r2006ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r2006Table = new R2006Table();
					// R2006 has the usual key and text fields plus refbstm, reffreisl, reffreisw,
					// reffreisb, refverbw and schl1. These last values follow jahrbis and aenddat.
					for (int i = 0; i < r2006ObjectList.length; i++) {
						// Item, alles intialisieren
						r2006Item = null;
						// Feld, alles intialisieren
						r2006Fields = null;
						// wenn der Eintrag nicht null ist
						if (r2006ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r2006Fields = new R2006Fields();
							// wenn eine id vorhanden
							if (r2006ObjectList[i].getId() != null) {
								// id setzen
								r2006Fields
										.setSchl(r2006ObjectList[i].getId()
												.getSchl());
								r2006Fields
										.setBland(r2006ObjectList[i].getId()
												.getBland());
								r2006Fields.setJahrvon(r2006ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r2006Fields
									.setSortier(r2006ObjectList[i].getSortier());
							r2006Fields.setKtext(r2006ObjectList[i].getKtext());
							r2006Fields.setLtext(r2006ObjectList[i].getLtext());
							r2006Fields
									.setRefbstm(r2006ObjectList[i].getRefbstm());
							r2006Fields
									.setJahrbis(r2006ObjectList[i].getJahrbis());
							r2006Fields
									.setAenddat(r2006ObjectList[i].getAenddat());
							// The three reffreis values are copied one to one, each from its own
							// getter.
							r2006Fields.setReffreisl(r2006ObjectList[i]
									.getReffreisl());
							r2006Fields.setReffreisw(r2006ObjectList[i]
									.getReffreisw());
							r2006Fields.setReffreisb(r2006ObjectList[i]
									.getReffreisb());
							r2006Fields.setRefverbw(r2006ObjectList[i]
									.getRefverbw());
							// schl1 is read from the entity itself, not from the id. It is a
							// separate value from the key schl set above, and it is still copied
							// when the id is null.
							r2006Fields.setSchl1(r2006ObjectList[i].getSchl1());
							// wenn das Feld gefuellt wurde
							if (r2006Fields != null) {
								// Item, nun neu initialisieren
								r2006Item = new R2006Item();
								// Feld im Item setzen
								r2006Item.setR2006Fields(r2006Fields);
							}
							// wenn das Item gefuellt wurde
							if (r2006Item != null) {
								// Item zur Tabelle hinzufuegen
								r2006Table.addR2006Item(r2006Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r2006Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR2006Table(r2006Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R2006
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R2007
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r2007Table = null;
				// Item, alles intialisieren
				r2007Item = null;
				// Feld, alles intialisieren
				r2007Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R2007
				r2007ObjectList = r2007Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r2007ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r2007Table = new R2007Table();
					// Same layout as R0001.
					for (int i = 0; i < r2007ObjectList.length; i++) {
						// Item, alles intialisieren
						r2007Item = null;
						// Feld, alles intialisieren
						r2007Fields = null;
						// wenn der Eintrag nicht null ist
						if (r2007ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r2007Fields = new R2007Fields();
							// wenn eine id vorhanden
							if (r2007ObjectList[i].getId() != null) {
								// id setzen
								r2007Fields
										.setSchl(r2007ObjectList[i].getId()
												.getSchl());
								r2007Fields
										.setBland(r2007ObjectList[i].getId()
												.getBland());
								r2007Fields.setJahrvon(r2007ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r2007Fields
									.setSortier(r2007ObjectList[i].getSortier());
							r2007Fields.setKtext(r2007ObjectList[i].getKtext());
							r2007Fields.setLtext(r2007ObjectList[i].getLtext());
							r2007Fields
									.setJahrbis(r2007ObjectList[i].getJahrbis());
							r2007Fields
									.setAenddat(r2007ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r2007Fields != null) {
								// Item, nun neu initialisieren
								r2007Item = new R2007Item();
								// Feld im Item setzen
								r2007Item.setR2007Fields(r2007Fields);
							}
							// wenn das Item gefuellt wurde
							if (r2007Item != null) {
								// Item zur Tabelle hinzufuegen
								r2007Table.addR2007Item(r2007Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r2007Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR2007Table(r2007Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R2007
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R2008
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r2008Table = null;
				// Item, alles intialisieren
				r2008Item = null;
				// Feld, alles intialisieren
				r2008Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R2008
				r2008ObjectList = r2008Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r2008ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r2008Table = new R2008Table();
					// Same layout as R0001.
					for (int i = 0; i < r2008ObjectList.length; i++) {
						// Item, alles intialisieren
						r2008Item = null;
						// Feld, alles intialisieren
						r2008Fields = null;
						// wenn der Eintrag nicht null ist
						if (r2008ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r2008Fields = new R2008Fields();
							// wenn eine id vorhanden
							if (r2008ObjectList[i].getId() != null) {
								// id setzen
								r2008Fields
										.setSchl(r2008ObjectList[i].getId()
												.getSchl());
								r2008Fields
										.setBland(r2008ObjectList[i].getId()
												.getBland());
								r2008Fields.setJahrvon(r2008ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r2008Fields
									.setSortier(r2008ObjectList[i].getSortier());
							r2008Fields.setKtext(r2008ObjectList[i].getKtext());
							r2008Fields.setLtext(r2008ObjectList[i].getLtext());
							r2008Fields
									.setJahrbis(r2008ObjectList[i].getJahrbis());
							r2008Fields
									.setAenddat(r2008ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r2008Fields != null) {
								// Item, nun neu initialisieren
								r2008Item = new R2008Item();
								// Feld im Item setzen
								r2008Item.setR2008Fields(r2008Fields);
							}
							// wenn das Item gefuellt wurde
							if (r2008Item != null) {
								// Item zur Tabelle hinzufuegen
								r2008Table.addR2008Item(r2008Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r2008Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR2008Table(r2008Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R2008
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R2009
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r2009Table = null;
				// Item, alles intialisieren
				r2009Item = null;
				// Feld, alles intialisieren
				r2009Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R2009
				r2009ObjectList = r2009Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r2009ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r2009Table = new R2009Table();
					// Same layout as R0001.
					for (int i = 0; i < r2009ObjectList.length; i++) {
						// Item, alles intialisieren
						r2009Item = null;
						// Feld, alles intialisieren
						r2009Fields = null;
						// wenn der Eintrag nicht null ist
						if (r2009ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r2009Fields = new R2009Fields();
							// wenn eine id vorhanden
							if (r2009ObjectList[i].getId() != null) {
								// id setzen
								r2009Fields
										.setSchl(r2009ObjectList[i].getId()
												.getSchl());
								r2009Fields
										.setBland(r2009ObjectList[i].getId()
												.getBland());
								r2009Fields.setJahrvon(r2009ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r2009Fields
									.setSortier(r2009ObjectList[i].getSortier());
							r2009Fields.setKtext(r2009ObjectList[i].getKtext());
							r2009Fields.setLtext(r2009ObjectList[i].getLtext());
							r2009Fields
									.setJahrbis(r2009ObjectList[i].getJahrbis());
							r2009Fields
									.setAenddat(r2009ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r2009Fields != null) {
								// Item, nun neu initialisieren
								r2009Item = new R2009Item();
								// Feld im Item setzen
								r2009Item.setR2009Fields(r2009Fields);
							}
							// wenn das Item gefuellt wurde
							if (r2009Item != null) {
								// Item zur Tabelle hinzufuegen
								r2009Table.addR2009Item(r2009Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r2009Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR2009Table(r2009Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R2009
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R2010
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r2010Table = null;
				// Item, alles intialisieren
				r2010Item = null;
				// Feld, alles intialisieren
				r2010Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R2010
				r2010ObjectList = r2010Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r2010ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r2010Table = new R2010Table();
					// Same layout as R0001.
					for (int i = 0; i < r2010ObjectList.length; i++) {
						// Item, alles intialisieren
						r2010Item = null;
						// Feld, alles intialisieren
						r2010Fields = null;
						// wenn der Eintrag nicht null ist
						if (r2010ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r2010Fields = new R2010Fields();
							// wenn eine id vorhanden
							if (r2010ObjectList[i].getId() != null) {
								// id setzen
								r2010Fields
										.setSchl(r2010ObjectList[i].getId()
												.getSchl());
								r2010Fields
										.setBland(r2010ObjectList[i].getId()
												.getBland());
								r2010Fields.setJahrvon(r2010ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r2010Fields
									.setSortier(r2010ObjectList[i].getSortier());
							r2010Fields.setKtext(r2010ObjectList[i].getKtext());
							r2010Fields.setLtext(r2010ObjectList[i].getLtext());
							r2010Fields
									.setJahrbis(r2010ObjectList[i].getJahrbis());
							r2010Fields
									.setAenddat(r2010ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r2010Fields != null) {
								// Item, nun neu initialisieren
								r2010Item = new R2010Item();
								// Feld im Item setzen
								r2010Item.setR2010Fields(r2010Fields);
							}
							// wenn das Item gefuellt wurde
							if (r2010Item != null) {
								// Item zur Tabelle hinzufuegen
								r2010Table.addR2010Item(r2010Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r2010Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR2010Table(r2010Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R2010
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R2011
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r2011Table = null;
				// Item, alles intialisieren
				r2011Item = null;
				// Feld, alles intialisieren
				r2011Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R2011
				r2011ObjectList = r2011Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r2011ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r2011Table = new R2011Table();
					// Same layout as R0001, plus refbstm, which also appears in R2006.
					for (int i = 0; i < r2011ObjectList.length; i++) {
						// Item, alles intialisieren
						r2011Item = null;
						// Feld, alles intialisieren
						r2011Fields = null;
						// wenn der Eintrag nicht null ist
						if (r2011ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r2011Fields = new R2011Fields();
							// wenn eine id vorhanden
							if (r2011ObjectList[i].getId() != null) {
								// id setzen
								r2011Fields
										.setSchl(r2011ObjectList[i].getId()
												.getSchl());
								r2011Fields
										.setBland(r2011ObjectList[i].getId()
												.getBland());
								r2011Fields.setJahrvon(r2011ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r2011Fields
									.setSortier(r2011ObjectList[i].getSortier());
							r2011Fields.setKtext(r2011ObjectList[i].getKtext());
							r2011Fields.setLtext(r2011ObjectList[i].getLtext());
							r2011Fields
									.setRefbstm(r2011ObjectList[i].getRefbstm());
							r2011Fields
									.setJahrbis(r2011ObjectList[i].getJahrbis());
							r2011Fields
									.setAenddat(r2011ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r2011Fields != null) {
								// Item, nun neu initialisieren
								r2011Item = new R2011Item();
								// Feld im Item setzen
								r2011Item.setR2011Fields(r2011Fields);
							}
							// wenn das Item gefuellt wurde
							if (r2011Item != null) {
								// Item zur Tabelle hinzufuegen
								r2011Table.addR2011Item(r2011Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r2011Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR2011Table(r2011Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R2011
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R2012
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r2012Table = null;
				// Item, alles intialisieren
				r2012Item = null;
				// Feld, alles intialisieren
				r2012Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R2012
				r2012ObjectList = r2012Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r2012ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r2012Table = new R2012Table();
					// Same layout as R0001, plus auswahl and refgeh.
					for (int i = 0; i < r2012ObjectList.length; i++) {
						// Item, alles intialisieren
						r2012Item = null;
						// Feld, alles intialisieren
						r2012Fields = null;
						// wenn der Eintrag nicht null ist
						if (r2012ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r2012Fields = new R2012Fields();
							// wenn eine id vorhanden
							if (r2012ObjectList[i].getId() != null) {
								// id setzen
								r2012Fields
										.setSchl(r2012ObjectList[i].getId()
												.getSchl());
								r2012Fields
										.setBland(r2012ObjectList[i].getId()
												.getBland());
								r2012Fields.setJahrvon(r2012ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r2012Fields
									.setSortier(r2012ObjectList[i].getSortier());
							r2012Fields.setKtext(r2012ObjectList[i].getKtext());
							r2012Fields.setLtext(r2012ObjectList[i].getLtext());
							// auswahl and refgeh are copied unchanged.
							r2012Fields.setAuswahl(r2012ObjectList[i].getAuswahl());
							r2012Fields.setRefgeh(r2012ObjectList[i].getRefgeh());
							r2012Fields
									.setJahrbis(r2012ObjectList[i].getJahrbis());
							r2012Fields
									.setAenddat(r2012ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r2012Fields != null) {
								// Item, nun neu initialisieren
								r2012Item = new R2012Item();
								// Feld im Item setzen
								r2012Item.setR2012Fields(r2012Fields);
							}
							// wenn das Item gefuellt wurde
							if (r2012Item != null) {
								// Item zur Tabelle hinzufuegen
								r2012Table.addR2012Item(r2012Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r2012Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR2012Table(r2012Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R2012
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R2013
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r2013Table = null;
				// Item, alles intialisieren
				r2013Item = null;
				// Feld, alles intialisieren
				r2013Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R2013
				r2013ObjectList = r2013Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r2013ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r2013Table = new R2013Table();
					// R2013 has the usual key but no sortier or text fields. It carries name, ort,
					// plz, strasse, nr, tel, fax and email, followed by jahrbis and aenddat.
					for (int i = 0; i < r2013ObjectList.length; i++) {
						// Item, alles intialisieren
						r2013Item = null;
						// Feld, alles intialisieren
						r2013Fields = null;
						// wenn der Eintrag nicht null ist
						if (r2013ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r2013Fields = new R2013Fields();
							// wenn eine id vorhanden
							if (r2013ObjectList[i].getId() != null) {
								// id setzen
								r2013Fields
										.setSchl(r2013ObjectList[i].getId()
												.getSchl());
								r2013Fields
										.setBland(r2013ObjectList[i].getId()
												.getBland());
								r2013Fields.setJahrvon(r2013ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r2013Fields.setName(r2013ObjectList[i].getName());
							r2013Fields.setOrt(r2013ObjectList[i].getOrt());
							r2013Fields.setPlz(r2013ObjectList[i].getPlz());
							r2013Fields.setStrasse(r2013ObjectList[i].getStrasse());
							r2013Fields.setNr(r2013ObjectList[i].getNr());
							r2013Fields.setTel(r2013ObjectList[i].getTel());
							r2013Fields.setFax(r2013ObjectList[i].getFax());
							r2013Fields.setEmail(r2013ObjectList[i].getEmail());
							r2013Fields
									.setJahrbis(r2013ObjectList[i].getJahrbis());
							r2013Fields
									.setAenddat(r2013ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r2013Fields != null) {
								// Item, nun neu initialisieren
								r2013Item = new R2013Item();
								// Feld im Item setzen
								r2013Item.setR2013Fields(r2013Fields);
							}
							// wenn das Item gefuellt wurde
							if (r2013Item != null) {
								// Item zur Tabelle hinzufuegen
								r2013Table.addR2013Item(r2013Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r2013Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR2013Table(r2013Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R2013
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R2014
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r2014Table = null;
				// Item, alles intialisieren
				r2014Item = null;
				// Feld, alles intialisieren
				r2014Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R2014
				r2014ObjectList = r2014Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r2014ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r2014Table = new R2014Table();
					// Same layout as R0001, plus refbstv, refpstf and refmed.
					for (int i = 0; i < r2014ObjectList.length; i++) {
						// Item, alles intialisieren
						r2014Item = null;
						// Feld, alles intialisieren
						r2014Fields = null;
						// wenn der Eintrag nicht null ist
						if (r2014ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r2014Fields = new R2014Fields();
							// wenn eine id vorhanden
							if (r2014ObjectList[i].getId() != null) {
								// id setzen
								r2014Fields
										.setSchl(r2014ObjectList[i].getId()
												.getSchl());
								r2014Fields
										.setBland(r2014ObjectList[i].getId()
												.getBland());
								r2014Fields.setJahrvon(r2014ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r2014Fields
									.setSortier(r2014ObjectList[i].getSortier());
							r2014Fields.setKtext(r2014ObjectList[i].getKtext());
							r2014Fields.setLtext(r2014ObjectList[i].getLtext());
							// refpstf and refmed also appear in R2005. Here they follow refbstv.
							r2014Fields
									.setRefbstv(r2014ObjectList[i].getRefbstv());
							r2014Fields.setRefpstf(r2014ObjectList[i].getRefpstf());
							r2014Fields.setRefmed(r2014ObjectList[i].getRefmed());
							r2014Fields
									.setJahrbis(r2014ObjectList[i].getJahrbis());
							r2014Fields
									.setAenddat(r2014ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r2014Fields != null) {
								// Item, nun neu initialisieren
								r2014Item = new R2014Item();
								// Feld im Item setzen
								r2014Item.setR2014Fields(r2014Fields);
							}
							// wenn das Item gefuellt wurde
							if (r2014Item != null) {
								// Item zur Tabelle hinzufuegen
								r2014Table.addR2014Item(r2014Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r2014Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR2014Table(r2014Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R2014
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R3001
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r3001Table = null;
				// Item, alles intialisieren
				r3001Item = null;
				// Feld, alles intialisieren
				r3001Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R3001
				r3001ObjectList = r3001Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r3001ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r3001Table = new R3001Table();
					// R3001 has the usual key and text fields plus suformel, casnr, synonym,
					// verw01 to verw16, phase, konz and genau.
					for (int i = 0; i < r3001ObjectList.length; i++) {
						// Item, alles intialisieren
						r3001Item = null;
						// Feld, alles intialisieren
						r3001Fields = null;
						// wenn der Eintrag nicht null ist
						if (r3001ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r3001Fields = new R3001Fields();
							// wenn eine id vorhanden
							if (r3001ObjectList[i].getId() != null) {
								// id setzen
								r3001Fields
										.setSchl(r3001ObjectList[i].getId()
												.getSchl());
								r3001Fields
										.setBland(r3001ObjectList[i].getId()
												.getBland());
								r3001Fields.setJahrvon(r3001ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r3001Fields
									.setSortier(r3001ObjectList[i].getSortier());
							r3001Fields.setKtext(r3001ObjectList[i].getKtext());
							r3001Fields.setLtext(r3001ObjectList[i].getLtext());
							// suformel, casnr and synonym are copied as stored, with no check of
							// their format.
							r3001Fields
									.setSuformel(r3001ObjectList[i].getSuformel());
							r3001Fields.setCasnr(r3001ObjectList[i].getCasnr());
							r3001Fields.setSynonym(r3001ObjectList[i].getSynonym());
							// verw01 to verw16 are sixteen separate fields, each copied from its
							// matching getter. A new one must be added in both classes and here.
							r3001Fields.setVerw01(r3001ObjectList[i].getVerw01());
							r3001Fields.setVerw02(r3001ObjectList[i].getVerw02());
							r3001Fields.setVerw03(r3001ObjectList[i].getVerw03());
							r3001Fields.setVerw04(r3001ObjectList[i].getVerw04());
							r3001Fields.setVerw05(r3001ObjectList[i].getVerw05());
							r3001Fields.setVerw06(r3001ObjectList[i].getVerw06());
							r3001Fields.setVerw07(r3001ObjectList[i].getVerw07());
							r3001Fields.setVerw08(r3001ObjectList[i].getVerw08());
							r3001Fields.setVerw09(r3001ObjectList[i].getVerw09());
							r3001Fields.setVerw10(r3001ObjectList[i].getVerw10());
							r3001Fields.setVerw11(r3001ObjectList[i].getVerw11());
							r3001Fields.setVerw12(r3001ObjectList[i].getVerw12());
							r3001Fields.setVerw13(r3001ObjectList[i].getVerw13());
							r3001Fields.setVerw14(r3001ObjectList[i].getVerw14());
							r3001Fields.setVerw15(r3001ObjectList[i].getVerw15());
							r3001Fields.setVerw16(r3001ObjectList[i].getVerw16());
							// phase, konz and genau follow the verw fields.
							r3001Fields.setPhase(r3001ObjectList[i].getPhase());
							r3001Fields.setKonz(r3001ObjectList[i].getKonz());
							r3001Fields.setGenau(r3001ObjectList[i].getGenau());
							r3001Fields
									.setJahrbis(r3001ObjectList[i].getJahrbis());
							r3001Fields
									.setAenddat(r3001ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r3001Fields != null) {
								// Item, nun neu initialisieren
								r3001Item = new R3001Item();
								// Feld im Item setzen
								r3001Item.setR3001Fields(r3001Fields);
							}
							// wenn das Item gefuellt wurde
							if (r3001Item != null) {
								// Item zur Tabelle hinzufuegen
								r3001Table.addR3001Item(r3001Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r3001Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR3001Table(r3001Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R3001
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R3002
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r3002Table = null;
				// Item, alles intialisieren
				r3002Item = null;
				// Feld, alles intialisieren
				r3002Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R3002
				r3002ObjectList = r3002Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r3002ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r3002Table = new R3002Table();
					// Same layout as R0001, plus eepflich, as in R1101.
					for (int i = 0; i < r3002ObjectList.length; i++) {
						// Item, alles intialisieren
						r3002Item = null;
						// Feld, alles intialisieren
						r3002Fields = null;
						// wenn der Eintrag nicht null ist
						if (r3002ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r3002Fields = new R3002Fields();
							// wenn eine id vorhanden
							if (r3002ObjectList[i].getId() != null) {
								// id setzen
								r3002Fields
										.setSchl(r3002ObjectList[i].getId()
												.getSchl());
								r3002Fields
										.setBland(r3002ObjectList[i].getId()
												.getBland());
								r3002Fields.setJahrvon(r3002ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r3002Fields
									.setSortier(r3002ObjectList[i].getSortier());
							r3002Fields.setKtext(r3002ObjectList[i].getKtext());
							r3002Fields.setLtext(r3002ObjectList[i].getLtext());
							r3002Fields
									.setEepflich(r3002ObjectList[i].getEepflich());
							r3002Fields
									.setJahrbis(r3002ObjectList[i].getJahrbis());
							r3002Fields
									.setAenddat(r3002ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r3002Fields != null) {
								// Item, nun neu initialisieren
								r3002Item = new R3002Item();
								// Feld im Item setzen
								r3002Item.setR3002Fields(r3002Fields);
							}
							// wenn das Item gefuellt wurde
							if (r3002Item != null) {
								// Item zur Tabelle hinzufuegen
								r3002Table.addR3002Item(r3002Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r3002Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR3002Table(r3002Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R3002
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R3003
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r3003Table = null;
				// Item, alles intialisieren
				r3003Item = null;
				// Feld, alles intialisieren
				r3003Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R3003
				r3003ObjectList = r3003Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r3003ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r3003Table = new R3003Table();
					// Same layout as R0001.
					for (int i = 0; i < r3003ObjectList.length; i++) {
						// Item, alles intialisieren
						r3003Item = null;
						// Feld, alles intialisieren
						r3003Fields = null;
						// wenn der Eintrag nicht null ist
						if (r3003ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r3003Fields = new R3003Fields();
							// wenn eine id vorhanden
							if (r3003ObjectList[i].getId() != null) {
								// id setzen
								r3003Fields
										.setSchl(r3003ObjectList[i].getId()
												.getSchl());
								r3003Fields
										.setBland(r3003ObjectList[i].getId()
												.getBland());
								r3003Fields.setJahrvon(r3003ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r3003Fields
									.setSortier(r3003ObjectList[i].getSortier());
							r3003Fields.setKtext(r3003ObjectList[i].getKtext());
							r3003Fields.setLtext(r3003ObjectList[i].getLtext());
							r3003Fields
									.setJahrbis(r3003ObjectList[i].getJahrbis());
							r3003Fields
									.setAenddat(r3003ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r3003Fields != null) {
								// Item, nun neu initialisieren
								r3003Item = new R3003Item();
								// Feld im Item setzen
								r3003Item.setR3003Fields(r3003Fields);
							}
							// wenn das Item gefuellt wurde
							if (r3003Item != null) {
								// Item zur Tabelle hinzufuegen
								r3003Table.addR3003Item(r3003Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r3003Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR3003Table(r3003Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R3003
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R3004
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r3004Table = null;
				// Item, alles intialisieren
				r3004Item = null;
				// Feld, alles intialisieren
				r3004Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R3004
				r3004ObjectList = r3004Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r3004ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r3004Table = new R3004Table();
					// Same layout as R0001.
					for (int i = 0; i < r3004ObjectList.length; i++) {
						// Item, alles intialisieren
						r3004Item = null;
						// Feld, alles intialisieren
						r3004Fields = null;
						// wenn der Eintrag nicht null ist
						if (r3004ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r3004Fields = new R3004Fields();
							// wenn eine id vorhanden
							if (r3004ObjectList[i].getId() != null) {
								// id setzen
								r3004Fields
										.setSchl(r3004ObjectList[i].getId()
												.getSchl());
								r3004Fields
										.setBland(r3004ObjectList[i].getId()
												.getBland());
								r3004Fields.setJahrvon(r3004ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r3004Fields
									.setSortier(r3004ObjectList[i].getSortier());
							r3004Fields.setKtext(r3004ObjectList[i].getKtext());
							r3004Fields.setLtext(r3004ObjectList[i].getLtext());
							r3004Fields
									.setJahrbis(r3004ObjectList[i].getJahrbis());
							r3004Fields
									.setAenddat(r3004ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r3004Fields != null) {
								// Item, nun neu initialisieren
								r3004Item = new R3004Item();
								// Feld im Item setzen
								r3004Item.setR3004Fields(r3004Fields);
							}
							// wenn das Item gefuellt wurde
							if (r3004Item != null) {
								// Item zur Tabelle hinzufuegen
								r3004Table.addR3004Item(r3004Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r3004Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR3004Table(r3004Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R3004
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R3005
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r3005Table = null;
				// Item, alles intialisieren
				r3005Item = null;
				// Feld, alles intialisieren
				r3005Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R3005
				r3005ObjectList = r3005Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r3005ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r3005Table = new R3005Table();
					// R3005 has the usual key and text fields plus phase, heizwert, dichte,
					// sgehalt and kgehalt.
					for (int i = 0; i < r3005ObjectList.length; i++) {
						// Item, alles intialisieren
						r3005Item = null;
						// Feld, alles intialisieren
						r3005Fields = null;
						// wenn der Eintrag nicht null ist
						if (r3005ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r3005Fields = new R3005Fields();
							// wenn eine id vorhanden
							if (r3005ObjectList[i].getId() != null) {
								// id setzen
								r3005Fields
										.setSchl(r3005ObjectList[i].getId()
												.getSchl());
								r3005Fields
										.setBland(r3005ObjectList[i].getId()
												.getBland());
								r3005Fields.setJahrvon(r3005ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r3005Fields
									.setSortier(r3005ObjectList[i].getSortier());
							r3005Fields.setKtext(r3005ObjectList[i].getKtext());
							r3005Fields.setLtext(r3005ObjectList[i].getLtext());
							r3005Fields.setPhase(r3005ObjectList[i].getPhase());
							// heizwert, dichte, sgehalt and kgehalt are copied unchanged. Units
							// are whatever R3005Object holds.
							r3005Fields
									.setHeizwert(r3005ObjectList[i].getHeizwert());
							r3005Fields.setDichte(r3005ObjectList[i].getDichte());
							r3005Fields
									.setSgehalt(r3005ObjectList[i].getSgehalt());
							r3005Fields
									.setKgehalt(r3005ObjectList[i].getKgehalt());
							r3005Fields
									.setJahrbis(r3005ObjectList[i].getJahrbis());
							r3005Fields
									.setAenddat(r3005ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r3005Fields != null) {
								// Item, nun neu initialisieren
								r3005Item = new R3005Item();
								// Feld im Item setzen
								r3005Item.setR3005Fields(r3005Fields);
							}
							// wenn das Item gefuellt wurde
							if (r3005Item != null) {
								// Item zur Tabelle hinzufuegen
								r3005Table.addR3005Item(r3005Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r3005Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR3005Table(r3005Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R3005
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R3006
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r3006Table = null;
				// Item, alles intialisieren
				r3006Item = null;
				// Feld, alles intialisieren
				r3006Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R3006
				r3006ObjectList = r3006Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r3006ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r3006Table = new R3006Table();
					// Same layout as R0001, plus masse.
					for (int i = 0; i < r3006ObjectList.length; i++) {
						// Item, alles intialisieren
						r3006Item = null;
						// Feld, alles intialisieren
						r3006Fields = null;
						// wenn der Eintrag nicht null ist
						if (r3006ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r3006Fields = new R3006Fields();
							// wenn eine id vorhanden
							if (r3006ObjectList[i].getId() != null) {
								// id setzen
								r3006Fields
										.setSchl(r3006ObjectList[i].getId()
												.getSchl());
								r3006Fields
										.setBland(r3006ObjectList[i].getId()
												.getBland());
								r3006Fields.setJahrvon(r3006ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r3006Fields
									.setSortier(r3006ObjectList[i].getSortier());
							r3006Fields.setKtext(r3006ObjectList[i].getKtext());
							r3006Fields.setLtext(r3006ObjectList[i].getLtext());
							r3006Fields.setMasse(r3006ObjectList[i].getMasse());
							r3006Fields
									.setJahrbis(r3006ObjectList[i].getJahrbis());
							r3006Fields
									.setAenddat(r3006ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r3006Fields != null) {
								// Item, nun neu initialisieren
								r3006Item = new R3006Item();
								// Feld im Item setzen
								r3006Item.setR3006Fields(r3006Fields);
							}
							// wenn das Item gefuellt wurde
							if (r3006Item != null) {
								// Item zur Tabelle hinzufuegen
								r3006Table.addR3006Item(r3006Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r3006Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR3006Table(r3006Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R3006
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R3007
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r3007Table = null;
				// Item, alles intialisieren
				r3007Item = null;
				// Feld, alles intialisieren
				r3007Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R3007
				r3007ObjectList = r3007Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r3007ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r3007Table = new R3007Table();
					// Same layout as R0001.
					for (int i = 0; i < r3007ObjectList.length; i++) {
						// Item, alles intialisieren
						r3007Item = null;
						// Feld, alles intialisieren
						r3007Fields = null;
						// wenn der Eintrag nicht null ist
						if (r3007ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r3007Fields = new R3007Fields();
							// wenn eine id vorhanden
							if (r3007ObjectList[i].getId() != null) {
								// id setzen
								r3007Fields
										.setSchl(r3007ObjectList[i].getId()
												.getSchl());
								r3007Fields
										.setBland(r3007ObjectList[i].getId()
												.getBland());
								r3007Fields.setJahrvon(r3007ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r3007Fields
									.setSortier(r3007ObjectList[i].getSortier());
							r3007Fields.setKtext(r3007ObjectList[i].getKtext());
							r3007Fields.setLtext(r3007ObjectList[i].getLtext());
							r3007Fields
									.setJahrbis(r3007ObjectList[i].getJahrbis());
							r3007Fields
									.setAenddat(r3007ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r3007Fields != null) {
								// Item, nun neu initialisieren
								r3007Item = new R3007Item();
								// Feld im Item setzen
								r3007Item.setR3007Fields(r3007Fields);
							}
							// wenn das Item gefuellt wurde
							if (r3007Item != null) {
								// Item zur Tabelle hinzufuegen
								r3007Table.addR3007Item(r3007Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r3007Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR3007Table(r3007Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R3007
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R3008
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r3008Table = null;
				// Item, alles intialisieren
				r3008Item = null;
				// Feld, alles intialisieren
				r3008Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R3008
				r3008ObjectList = r3008Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r3008ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r3008Table = new R3008Table();
					// R3008 has the usual key and text fields plus fpm10, fpm25 and fpm01.
					for (int i = 0; i < r3008ObjectList.length; i++) {
						// Item, alles intialisieren
						r3008Item = null;
						// Feld, alles intialisieren
						r3008Fields = null;
						// wenn der Eintrag nicht null ist
						if (r3008ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r3008Fields = new R3008Fields();
							// wenn eine id vorhanden
							if (r3008ObjectList[i].getId() != null) {
								// id setzen
								r3008Fields
										.setSchl(r3008ObjectList[i].getId()
												.getSchl());
								r3008Fields
										.setBland(r3008ObjectList[i].getId()
												.getBland());
								r3008Fields.setJahrvon(r3008ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r3008Fields
									.setSortier(r3008ObjectList[i].getSortier());
							r3008Fields.setKtext(r3008ObjectList[i].getKtext());
							r3008Fields.setLtext(r3008ObjectList[i].getLtext());
							// fpm10, fpm25 and fpm01 are three separate fields, copied one to one.
							r3008Fields.setFpm10(r3008ObjectList[i].getFpm10());
							r3008Fields.setFpm25(r3008ObjectList[i].getFpm25());
							r3008Fields.setFpm01(r3008ObjectList[i].getFpm01());
							r3008Fields
									.setJahrbis(r3008ObjectList[i].getJahrbis());
							r3008Fields
									.setAenddat(r3008ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r3008Fields != null) {
								// Item, nun neu initialisieren
								r3008Item = new R3008Item();
								// Feld im Item setzen
								r3008Item.setR3008Fields(r3008Fields);
							}
							// wenn das Item gefuellt wurde
							if (r3008Item != null) {
								// Item zur Tabelle hinzufuegen
								r3008Table.addR3008Item(r3008Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r3008Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR3008Table(r3008Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R3008
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R3009
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r3009Table = null;
				// Item, alles intialisieren
				r3009Item = null;
				// Feld, alles intialisieren
				r3009Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R3009
				r3009ObjectList = r3009Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r3009ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r3009Table = new R3009Table();
					// Same layout as R0001.
					for (int i = 0; i < r3009ObjectList.length; i++) {
						// Item, alles intialisieren
						r3009Item = null;
						// Feld, alles intialisieren
						r3009Fields = null;
						// wenn der Eintrag nicht null ist
						if (r3009ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r3009Fields = new R3009Fields();
							// wenn eine id vorhanden
							if (r3009ObjectList[i].getId() != null) {
								// id setzen
								r3009Fields
										.setSchl(r3009ObjectList[i].getId()
												.getSchl());
								r3009Fields
										.setBland(r3009ObjectList[i].getId()
												.getBland());
								r3009Fields.setJahrvon(r3009ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r3009Fields
									.setSortier(r3009ObjectList[i].getSortier());
							r3009Fields.setKtext(r3009ObjectList[i].getKtext());
							r3009Fields.setLtext(r3009ObjectList[i].getLtext());
							r3009Fields
									.setJahrbis(r3009ObjectList[i].getJahrbis());
							r3009Fields
									.setAenddat(r3009ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r3009Fields != null) {
								// Item, nun neu initialisieren
								r3009Item = new R3009Item();
								// Feld im Item setzen
								r3009Item.setR3009Fields(r3009Fields);
							}
							// wenn das Item gefuellt wurde
							if (r3009Item != null) {
								// Item zur Tabelle hinzufuegen
								r3009Table.addR3009Item(r3009Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r3009Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR3009Table(r3009Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R3009
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R3010
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r3010Table = null;
				// Item, alles intialisieren
				r3010Item = null;
				// Feld, alles intialisieren
				r3010Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R3010
				r3010ObjectList = r3010Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r3010ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r3010Table = new R3010Table();
					// Same layout as R0001.
					for (int i = 0; i < r3010ObjectList.length; i++) {
						// Item, alles intialisieren
						r3010Item = null;
						// Feld, alles intialisieren
						r3010Fields = null;
						// wenn der Eintrag nicht null ist
						if (r3010ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r3010Fields = new R3010Fields();
							// wenn eine id vorhanden
							if (r3010ObjectList[i].getId() != null) {
								// id setzen
								r3010Fields
										.setSchl(r3010ObjectList[i].getId()
												.getSchl());
								r3010Fields
										.setBland(r3010ObjectList[i].getId()
												.getBland());
								r3010Fields.setJahrvon(r3010ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r3010Fields
									.setSortier(r3010ObjectList[i].getSortier());
							r3010Fields.setKtext(r3010ObjectList[i].getKtext());
							r3010Fields.setLtext(r3010ObjectList[i].getLtext());
							r3010Fields
									.setJahrbis(r3010ObjectList[i].getJahrbis());
							r3010Fields
									.setAenddat(r3010ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r3010Fields != null) {
								// Item, nun neu initialisieren
								r3010Item = new R3010Item();
								// Feld im Item setzen
								r3010Item.setR3010Fields(r3010Fields);
							}
							// wenn das Item gefuellt wurde
							if (r3010Item != null) {
								// Item zur Tabelle hinzufuegen
								r3010Table.addR3010Item(r3010Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r3010Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR3010Table(r3010Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R3010
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R3011
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r3011Table = null;
				// Item, alles intialisieren
				r3011Item = null;
				// Feld, alles intialisieren
				r3011Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R3011
				r3011ObjectList = r3011Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r3011ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r3011Table = new R3011Table();
					// Same layout as R0001.
					for (int i = 0; i < r3011ObjectList.length; i++) {
						// Item, alles intialisieren
						r3011Item = null;
						// Feld, alles intialisieren
						r3011Fields = null;
						// wenn der Eintrag nicht null ist
						if (r3011ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r3011Fields = new R3011Fields();
							// wenn eine id vorhanden
							if (r3011ObjectList[i].getId() != null) {
								// id setzen
								r3011Fields
										.setSchl(r3011ObjectList[i].getId()
												.getSchl());
								r3011Fields
										.setBland(r3011ObjectList[i].getId()
												.getBland());
								r3011Fields.setJahrvon(r3011ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r3011Fields
									.setSortier(r3011ObjectList[i].getSortier());
							r3011Fields.setKtext(r3011ObjectList[i].getKtext());
							r3011Fields.setLtext(r3011ObjectList[i].getLtext());
							r3011Fields
									.setJahrbis(r3011ObjectList[i].getJahrbis());
							r3011Fields
									.setAenddat(r3011ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r3011Fields != null) {
								// Item, nun neu initialisieren
								r3011Item = new R3011Item();
								// Feld im Item setzen
								r3011Item.setR3011Fields(r3011Fields);
							}
							// wenn das Item gefuellt wurde
							if (r3011Item != null) {
								// Item zur Tabelle hinzufuegen
								r3011Table.addR3011Item(r3011Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r3011Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR3011Table(r3011Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R3011
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R3012
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r3012Table = null;
				// Item, alles intialisieren
				r3012Item = null;
				// Feld, alles intialisieren
				r3012Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R3012
				r3012ObjectList = r3012Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r3012ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r3012Table = new R3012Table();
					// Same layout as R0001.
					for (int i = 0; i < r3012ObjectList.length; i++) {
						// Item, alles intialisieren
						r3012Item = null;
						// Feld, alles intialisieren
						r3012Fields = null;
						// wenn der Eintrag nicht null ist
						if (r3012ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r3012Fields = new R3012Fields();
							// wenn eine id vorhanden
							if (r3012ObjectList[i].getId() != null) {
								// id setzen
								r3012Fields
										.setSchl(r3012ObjectList[i].getId()
												.getSchl());
								r3012Fields
										.setBland(r3012ObjectList[i].getId()
												.getBland());
								r3012Fields.setJahrvon(r3012ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r3012Fields
									.setSortier(r3012ObjectList[i].getSortier());
							r3012Fields.setKtext(r3012ObjectList[i].getKtext());
							r3012Fields.setLtext(r3012ObjectList[i].getLtext());
							r3012Fields
									.setJahrbis(r3012ObjectList[i].getJahrbis());
							r3012Fields
									.setAenddat(r3012ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r3012Fields != null) {
								// Item, nun neu initialisieren
								r3012Item = new R3012Item();
								// Feld im Item setzen
								r3012Item.setR3012Fields(r3012Fields);
							}
							// wenn das Item gefuellt wurde
							if (r3012Item != null) {
								// Item zur Tabelle hinzufuegen
								r3012Table.addR3012Item(r3012Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r3012Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR3012Table(r3012Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R3012
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R3013
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r3013Table = null;
				// Item, alles intialisieren
				r3013Item = null;
				// Feld, alles intialisieren
				r3013Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R3013
				r3013ObjectList = r3013Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r3013ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r3013Table = new R3013Table();
					// R3013 has the usual key but no text fields. It carries refestf, refpstf,
					// aggrnr and sfaktor, followed by jahrbis and aenddat.
					for (int i = 0; i < r3013ObjectList.length; i++) {
						// Item, alles intialisieren
						r3013Item = null;
						// Feld, alles intialisieren
						r3013Fields = null;
						// wenn der Eintrag nicht null ist
						if (r3013ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r3013Fields = new R3013Fields();
							// wenn eine id vorhanden
							if (r3013ObjectList[i].getId() != null) {
								// id setzen
								r3013Fields
										.setSchl(r3013ObjectList[i].getId()
												.getSchl());
								r3013Fields
										.setBland(r3013ObjectList[i].getId()
												.getBland());
								r3013Fields.setJahrvon(r3013ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r3013Fields
									.setRefestf(r3013ObjectList[i].getRefestf());
							r3013Fields.setRefpstf(r3013ObjectList[i].getRefpstf());
							r3013Fields.setAggrnr(r3013ObjectList[i].getAggrnr());
							// sfaktor is copied as stored, without scaling.
							r3013Fields
									.setSfaktor(r3013ObjectList[i].getSfaktor());
							r3013Fields
									.setJahrbis(r3013ObjectList[i].getJahrbis());
							r3013Fields
									.setAenddat(r3013ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r3013Fields != null) {
								// Item, nun neu initialisieren
								r3013Item = new R3013Item();
								// Feld im Item setzen
								r3013Item.setR3013Fields(r3013Fields);
							}
							// wenn das Item gefuellt wurde
							if (r3013Item != null) {
								// Item zur Tabelle hinzufuegen
								r3013Table.addR3013Item(r3013Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r3013Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR3013Table(r3013Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R3013
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R4001
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r4001Table = null;
				// Item, alles intialisieren
				r4001Item = null;
				// Feld, alles intialisieren
				r4001Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R4001
				r4001ObjectList = r4001Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r4001ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r4001Table = new R4001Table();
					// R4001 has the usual key and text fields plus bv, which is copied between
					// jahrbis and aenddat.
					for (int i = 0; i < r4001ObjectList.length; i++) {
						// Item, alles intialisieren
						r4001Item = null;
						// Feld, alles intialisieren
						r4001Fields = null;
						// wenn der Eintrag nicht null ist
						if (r4001ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r4001Fields = new R4001Fields();
							// wenn eine id vorhanden
							if (r4001ObjectList[i].getId() != null) {
								// id setzen
								r4001Fields
										.setSchl(r4001ObjectList[i].getId()
												.getSchl());
								r4001Fields
										.setBland(r4001ObjectList[i].getId()
												.getBland());
								r4001Fields.setJahrvon(r4001ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r4001Fields
									.setSortier(r4001ObjectList[i].getSortier());
							r4001Fields.setKtext(r4001ObjectList[i].getKtext());
							r4001Fields.setLtext(r4001ObjectList[i].getLtext());
							r4001Fields
									.setJahrbis(r4001ObjectList[i].getJahrbis());
							// bv is a plain value of R4001 and is copied even when null.
							r4001Fields.setBv(r4001ObjectList[i].getBv());
							r4001Fields
									.setAenddat(r4001ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r4001Fields != null) {
								// Item, nun neu initialisieren
								r4001Item = new R4001Item();
								// Feld im Item setzen
								r4001Item.setR4001Fields(r4001Fields);
							}
							// wenn das Item gefuellt wurde
							if (r4001Item != null) {
								// Item zur Tabelle hinzufuegen
								r4001Table.addR4001Item(r4001Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r4001Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR4001Table(r4001Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R4001
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R4002
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r4002Table = null;
				// Item, alles intialisieren
				r4002Item = null;
				// Feld, alles intialisieren
				r4002Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R4002
				r4002ObjectList = r4002Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r4002ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r4002Table = new R4002Table();
					// R4002 has the usual key and text fields plus vorschrift and refbericht.
					for (int i = 0; i < r4002ObjectList.length; i++) {
						// Item, alles intialisieren
						r4002Item = null;
						// Feld, alles intialisieren
						r4002Fields = null;
						// wenn der Eintrag nicht null ist
						if (r4002ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r4002Fields = new R4002Fields();
							// wenn eine id vorhanden
							if (r4002ObjectList[i].getId() != null) {
								// id setzen
								r4002Fields
										.setSchl(r4002ObjectList[i].getId()
												.getSchl());
								r4002Fields
										.setBland(r4002ObjectList[i].getId()
												.getBland());
								r4002Fields.setJahrvon(r4002ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r4002Fields
									.setSortier(r4002ObjectList[i].getSortier());
							r4002Fields.setKtext(r4002ObjectList[i].getKtext());
							r4002Fields.setLtext(r4002ObjectList[i].getLtext());
							// vorschrift and refbericht are copied unchanged. refbericht also
							// appears in R4005.
							r4002Fields.setVorschrift(r4002ObjectList[i].getVorschrift());
							r4002Fields
									.setRefbericht(r4002ObjectList[i].getRefbericht());
							r4002Fields
									.setJahrbis(r4002ObjectList[i].getJahrbis());
							r4002Fields
									.setAenddat(r4002ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r4002Fields != null) {
								// Item, nun neu initialisieren
								r4002Item = new R4002Item();
								// Feld im Item setzen
								r4002Item.setR4002Fields(r4002Fields);
							}
							// wenn das Item gefuellt wurde
							if (r4002Item != null) {
								// Item zur Tabelle hinzufuegen
								r4002Table.addR4002Item(r4002Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r4002Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR4002Table(r4002Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R4002
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R4003
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r4003Table = null;
				// Item, alles intialisieren
				r4003Item = null;
				// Feld, alles intialisieren
				r4003Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R4003
				r4003ObjectList = r4003Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r4003ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r4003Table = new R4003Table();
					// Same layout as R0001.
					for (int i = 0; i < r4003ObjectList.length; i++) {
						// Item, alles intialisieren
						r4003Item = null;
						// Feld, alles intialisieren
						r4003Fields = null;
						// wenn der Eintrag nicht null ist
						if (r4003ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r4003Fields = new R4003Fields();
							// wenn eine id vorhanden
							if (r4003ObjectList[i].getId() != null) {
								// id setzen
								r4003Fields
										.setSchl(r4003ObjectList[i].getId()
												.getSchl());
								r4003Fields
										.setBland(r4003ObjectList[i].getId()
												.getBland());
								r4003Fields.setJahrvon(r4003ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r4003Fields
									.setSortier(r4003ObjectList[i].getSortier());
							r4003Fields.setKtext(r4003ObjectList[i].getKtext());
							r4003Fields.setLtext(r4003ObjectList[i].getLtext());
							r4003Fields
									.setJahrbis(r4003ObjectList[i].getJahrbis());
							r4003Fields
									.setAenddat(r4003ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r4003Fields != null) {
								// Item, nun neu initialisieren
								r4003Item = new R4003Item();
								// Feld im Item setzen
								r4003Item.setR4003Fields(r4003Fields);
							}
							// wenn das Item gefuellt wurde
							if (r4003Item != null) {
								// Item zur Tabelle hinzufuegen
								r4003Table.addR4003Item(r4003Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r4003Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR4003Table(r4003Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R4003
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R4004
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r4004Table = null;
				// Item, alles intialisieren
				r4004Item = null;
				// Feld, alles intialisieren
				r4004Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R4004
				r4004ObjectList = r4004Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r4004ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r4004Table = new R4004Table();
					// Same layout as R0001.
					for (int i = 0; i < r4004ObjectList.length; i++) {
						// Item, alles intialisieren
						r4004Item = null;
						// Feld, alles intialisieren
						r4004Fields = null;
						// wenn der Eintrag nicht null ist
						if (r4004ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r4004Fields = new R4004Fields();
							// wenn eine id vorhanden
							if (r4004ObjectList[i].getId() != null) {
								// id setzen
								r4004Fields
										.setSchl(r4004ObjectList[i].getId()
												.getSchl());
								r4004Fields
										.setBland(r4004ObjectList[i].getId()
												.getBland());
								r4004Fields.setJahrvon(r4004ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r4004Fields
									.setSortier(r4004ObjectList[i].getSortier());
							r4004Fields.setKtext(r4004ObjectList[i].getKtext());
							r4004Fields.setLtext(r4004ObjectList[i].getLtext());
							r4004Fields
									.setJahrbis(r4004ObjectList[i].getJahrbis());
							r4004Fields
									.setAenddat(r4004ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r4004Fields != null) {
								// Item, nun neu initialisieren
								r4004Item = new R4004Item();
								// Feld im Item setzen
								r4004Item.setR4004Fields(r4004Fields);
							}
							// wenn das Item gefuellt wurde
							if (r4004Item != null) {
								// Item zur Tabelle hinzufuegen
								r4004Table.addR4004Item(r4004Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r4004Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR4004Table(r4004Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R4004
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R4005
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r4005Table = null;
				// Item, alles intialisieren
				r4005Item = null;
				// Feld, alles intialisieren
				r4005Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R4005
				r4005ObjectList = r4005Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r4005ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r4005Table = new R4005Table();
					// Same layout as R0001, plus refbericht.
					for (int i = 0; i < r4005ObjectList.length; i++) {
						// Item, alles intialisieren
						r4005Item = null;
						// Feld, alles intialisieren
						r4005Fields = null;
						// wenn der Eintrag nicht null ist
						if (r4005ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r4005Fields = new R4005Fields();
							// wenn eine id vorhanden
							if (r4005ObjectList[i].getId() != null) {
								// id setzen
								r4005Fields
										.setSchl(r4005ObjectList[i].getId()
												.getSchl());
								r4005Fields
										.setBland(r4005ObjectList[i].getId()
												.getBland());
								r4005Fields.setJahrvon(r4005ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r4005Fields
									.setSortier(r4005ObjectList[i].getSortier());
							r4005Fields.setKtext(r4005ObjectList[i].getKtext());
							r4005Fields.setLtext(r4005ObjectList[i].getLtext());
							r4005Fields
									.setRefbericht(r4005ObjectList[i].getRefbericht());
							r4005Fields
									.setJahrbis(r4005ObjectList[i].getJahrbis());
							r4005Fields
									.setAenddat(r4005ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r4005Fields != null) {
								// Item, nun neu initialisieren
								r4005Item = new R4005Item();
								// Feld im Item setzen
								r4005Item.setR4005Fields(r4005Fields);
							}
							// wenn das Item gefuellt wurde
							if (r4005Item != null) {
								// Item zur Tabelle hinzufuegen
								r4005Table.addR4005Item(r4005Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r4005Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR4005Table(r4005Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R4005
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R4006
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r4006Table = null;
				// Item, alles intialisieren
				r4006Item = null;
				// Feld, alles intialisieren
				r4006Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R4006
				r4006ObjectList = r4006Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r4006ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r4006Table = new R4006Table();
					// R4006 has the usual key and text fields plus refbrkat and ausn.
					for (int i = 0; i < r4006ObjectList.length; i++) {
						// Item, alles intialisieren
						r4006Item = null;
						// Feld, alles intialisieren
						r4006Fields = null;
						// wenn der Eintrag nicht null ist
						if (r4006ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r4006Fields = new R4006Fields();
							// wenn eine id vorhanden
							if (r4006ObjectList[i].getId() != null) {
								// id setzen
								r4006Fields
										.setSchl(r4006ObjectList[i].getId()
												.getSchl());
								r4006Fields
										.setBland(r4006ObjectList[i].getId()
												.getBland());
								r4006Fields.setJahrvon(r4006ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r4006Fields
									.setSortier(r4006ObjectList[i].getSortier());
							r4006Fields.setKtext(r4006ObjectList[i].getKtext());
							r4006Fields.setLtext(r4006ObjectList[i].getLtext());
							// refbrkat and ausn are copied unchanged, even when null.
							r4006Fields.setRefbrkat(r4006ObjectList[i].getRefbrkat());
							r4006Fields.setAusn(r4006ObjectList[i].getAusn());
							r4006Fields
									.setJahrbis(r4006ObjectList[i].getJahrbis());
							r4006Fields
									.setAenddat(r4006ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r4006Fields != null) {
								// Item, nun neu initialisieren
								r4006Item = new R4006Item();
								// Feld im Item setzen
								r4006Item.setR4006Fields(r4006Fields);
							}
							// wenn das Item gefuellt wurde
							if (r4006Item != null) {
								// Item zur Tabelle hinzufuegen
								r4006Table.addR4006Item(r4006Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r4006Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR4006Table(r4006Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R4006
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R4007
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r4007Table = null;
				// Item, alles intialisieren
				r4007Item = null;
				// Feld, alles intialisieren
				r4007Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R4007
				r4007ObjectList = r4007Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r4007ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r4007Table = new R4007Table();
					// Same layout as R0001.
					for (int i = 0; i < r4007ObjectList.length; i++) {
						// Item, alles intialisieren
						r4007Item = null;
						// Feld, alles intialisieren
						r4007Fields = null;
						// wenn der Eintrag nicht null ist
						if (r4007ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r4007Fields = new R4007Fields();
							// wenn eine id vorhanden
							if (r4007ObjectList[i].getId() != null) {
								// id setzen
								r4007Fields
										.setSchl(r4007ObjectList[i].getId()
												.getSchl());
								r4007Fields
										.setBland(r4007ObjectList[i].getId()
												.getBland());
								r4007Fields.setJahrvon(r4007ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r4007Fields
									.setSortier(r4007ObjectList[i].getSortier());
							r4007Fields.setKtext(r4007ObjectList[i].getKtext());
							r4007Fields.setLtext(r4007ObjectList[i].getLtext());
							r4007Fields
									.setJahrbis(r4007ObjectList[i].getJahrbis());
							r4007Fields
									.setAenddat(r4007ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r4007Fields != null) {
								// Item, nun neu initialisieren
								r4007Item = new R4007Item();
								// Feld im Item setzen
								r4007Item.setR4007Fields(r4007Fields);
							}
							// wenn das Item gefuellt wurde
							if (r4007Item != null) {
								// Item zur Tabelle hinzufuegen
								r4007Table.addR4007Item(r4007Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r4007Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR4007Table(r4007Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R4007
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich R4008
				// -------------------------------------------
				// Tabelle, alles intialisieren
				r4008Table = null;
				// Item, alles intialisieren
				r4008Item = null;
				// Feld, alles intialisieren
				r4008Fields = null;
				// alle Eintraege aus der Datenbank des Bereiches R4008
				r4008ObjectList = r4008Bean.loadEintraege(bland00, blandUser,
						userObject, sess);
				// wenn die gefundenen Eintraege nicht null sind
				if (r4008ObjectList != null) {
					// die Tabelle mit dem gefundenen Eintragen fuellen
					r4008Table = new R4008Table();
					// Same layout as R0001. This is the last reference section before ZPRUEF.
					for (int i = 0; i < r4008ObjectList.length; i++) {
						// Item, alles intialisieren
						r4008Item = null;
						// Feld, alles intialisieren
						r4008Fields = null;
						// wenn der Eintrag nicht null ist
						if (r4008ObjectList[i] != null) {
							// Feld, nun neu initialisieren
							r4008Fields = new R4008Fields();
							// wenn eine id vorhanden
							if (r4008ObjectList[i].getId() != null) {
								// id setzen
								r4008Fields
										.setSchl(r4008ObjectList[i].getId()
												.getSchl());
								r4008Fields
										.setBland(r4008ObjectList[i].getId()
												.getBland());
								r4008Fields.setJahrvon(r4008ObjectList[i]
										.getId().getJahrvon());
							}
							// restlichen Werte setzen
							r4008Fields
									.setSortier(r4008ObjectList[i].getSortier());
							r4008Fields.setKtext(r4008ObjectList[i].getKtext());
							r4008Fields.setLtext(r4008ObjectList[i].getLtext());
							r4008Fields
									.setJahrbis(r4008ObjectList[i].getJahrbis());
							r4008Fields
									.setAenddat(r4008ObjectList[i].getAenddat());
							// wenn das Feld gefuellt wurde
							if (r4008Fields != null) {
								// Item, nun neu initialisieren
								r4008Item = new R4008Item();
								// Feld im Item setzen
								r4008Item.setR4008Fields(r4008Fields);
							}
							// wenn das Item gefuellt wurde
							if (r4008Item != null) {
								// Item zur Tabelle hinzufuegen
								r4008Table.addR4008Item(r4008Item);
							}
						}
					}
					// wenn die Tabelle nicht null
					if (r4008Table != null) {
						// Tabelle im uebergeordneten XML-Objekt setzen
						xml.setR4008Table(r4008Table);
					}
				}
				// -------------------------------------------
				// Export Bereich R4008
				// -------------------------------------------
				// -------------------------------------------
				// Export Bereich ZPRUEF
				// abhaengig von der Bundeslandauswahl und der entsprechenden
				// globalen Variable werden die Zpruef-Eintraege
				// exportiert
				// -------------------------------------------
				if ((bland00 && Constants.CONFIG_XML0_ZPRUEF_EXPORT_GESAMT_00)
						|| (!bland00 && Constants.CONFIG_XML0_ZPRUEF_EXPORT_GESAMT_SONSTIGE)) {
					// Tabelle, alles intialisieren
					zPruefTable = null;
					// Item, alles intialisieren
					zPruefItem = null;
					// Feld, alles intialisieren
					zPruefFields = null;
					// alle Eintraege aus der Datenbank des Bereiches ZPRUEF
					zPruefObjectList = zPruefBean.loadEintraege(bland00,
							blandUser, userObject, sess);
					// wenn die gefundenen Eintraege nicht null sind
					if (zPruefObjectList != null) {
						// die Tabelle mit dem gefundenen Eintragen fuellen
						zPruefTable = new ZPruefTable();
						// This runs only when the flag for the chosen bundesland case is on.
						// Otherwise ZPRUEF is neither loaded nor written. Within the loop the
						// rules match the other sections: null entries are skipped, and an empty
						// array still gives an empty table on xml.
						for (int i = 0; i < zPruefObjectList.length; i++) {
							// Item, alles intialisieren
							zPruefItem = null;
							// Feld, alles intialisieren
							zPruefFields = null;
							// wenn der Eintrag nicht null ist
							if (zPruefObjectList[i] != null) {
								// Feld, nun neu initialisieren
								zPruefFields = new ZPruefFields();
								// Werte der ZPruef-Eintraege werden direkt in
								// die Felder uebernommen
								zPruefFields
										.setModul(zPruefObjectList[i].getModul());
								// ZPruefObject has no id object. All values, including bland and
								// jahrvon, are read directly, so there is no separate null case
								// for a key here.
								zPruefFields.setNr(zPruefObjectList[i].getNr());
								// typ and nr are copied one to one from the entry.
								zPruefFields.setTyp(zPruefObjectList[i].getTyp());
								// kriterium and beschreibung are copied as stored, even when null.
								zPruefFields.setKriterium(zPruefObjectList[i]
										.getKriterium());
								// beschreibung is copied unchanged. Nothing here limits its
								// length.
								zPruefFields.setBeschreibung(zPruefObjectList[i]
										.getBeschreibung());
								// bland is copied from the entry itself and is not compared with
								// bland00 or blandUser. Any selection by bundesland happens inside
								// loadEintraege.
								zPruefFields.setBland(zPruefObjectList[i]
										.getBland());
								// jahrvon and jahrbis are copied as stored, without checking that
								// one comes before the other.
								zPruefFields.setJahrvon(zPruefObjectList[i]
										.getJahrvon());
								// jahrbis may be null. It is passed on as it is.
								zPruefFields.setJahrbis(zPruefObjectList[i]
										.getJahrbis());
								// aenddat is the last value every ZPRUEF item carries, whatever
								// the SQL flags say.
								zPruefFields.setAenddat(zPruefObjectList[i]
										.getAenddat());
								// The SQL parts xwhere, xjoin and xfields are only written when a
								// second pair of flags allows it. The first pair, above, decides
								// whether ZPRUEF is exported at all. This pair decides whether its
								// SQL fragments go along. When this pair is off, those three
								// fields stay unset and the exported checks carry only their
								// descriptive values. bland00 again picks which flag counts, so
								// both pairs must be kept in step when a flag is added or renamed.
								if ((bland00 && Constants.CONFIG_XML0_ZPRUEF_EXPORT_SQL_00)
										|| (!bland00 && Constants.CONFIG_XML0_ZPRUEF_EXPORT_SQL_SONSTIGE)) {
									// Copied without any change. Whatever the stored fragment
									// holds ends up in the XML as text.
									zPruefFields.setXwhere(zPruefObjectList[i]
											.getXwhere());
									// xjoin is only present in the XML under the same flag
									// condition as xwhere.
									zPruefFields.setXjoin(zPruefObjectList[i]
											.getXjoin());
									// xfields follows the same rule as xwhere and xjoin. All three
									// are exported together or not at all.
									zPruefFields.setXfields(zPruefObjectList[i]
											.getXfields());
								}
								// wenn das Feld gefuellt wurde
								if (zPruefFields != null) {
									// Item, nun neu initialisieren
									zPruefItem = new ZPruefItem();
									// Feld im Item setzen
									zPruefItem.setZPruefFields(zPruefFields);
								}
								// wenn das Item gefuellt wurde
								if (zPruefItem != null) {
									// Item zur Tabelle hinzufuegen
									zPruefTable.addZPruefItem(zPruefItem);
								}
							}
						}
						// wenn die Tabelle nicht null
						if (zPruefTable != null) {
							// Tabelle im uebergeordneten XML-Objekt setzen
							xml.setZPruefTable(zPruefTable);
						}
					}
				}
				// -------------------------------------------
				// Export Bereich ZPRUEF
				// -------------------------------------------
				// -------------------------------------------
				// W3CDocument erzeugen
				// -------------------------------------------
				// wenn das DocBuilder-Objekt nicht null
				if (docBuilder != null) {
					// Documentobjekt ueber DocBuilder neu erstellen
					w3cDoc = docBuilder.newDocument();
					// Objekte in W3Cobjekt XML-Datei generieren
					Marshaller.marshal(xml, w3cDoc);
					// wenn das W3c-Document nicht null
					if (w3cDoc != null) {
						// W3c-Document in das gewuenschte Document
						// (org.jdom.Document) uebertragen
						doc = xmlBean.convertDOMtoJDOM(w3cDoc);
					}
				}
				// A null doc means the DOM builder or the conversion gave nothing back. The method
				// never returns null to its caller; it fails here instead.
				if (doc == null) {
					log.warn("Keine XML-Datei erzeugbar");
					// Thrown inside the try, so any matching catch below logs it once more on its
					// way out, after the warning above.
					throw new ApplicationException("Keine XML-Datei erzeugbar");
				}
				// -------------------------------------------
				// W3CDocument erzeugen
				// -------------------------------------------
			} catch (org.hibernate.HibernateException e) {
				// Hibernate errors go to the separate "database" logger and are rethrown
				// unchanged, so the caller still sees the original exception and decides about the
				// session. The catch blocks must stay ordered from specific to general. Moving the
				// Exception catch up would make the later ones unreachable, which does not
				// compile.
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				// Rethrown as is. No partial document is returned when any section's load fails.
				throw e;
			} catch (org.exolab.castor.xml.MarshalException mExc) {
				// MarshalException comes from Marshaller.marshal, when the object tree cannot be
				// written into the DOM.
				log.error("Marshal-Fehler: "
						+ BasicFunktionBean.getExceptionString(mExc));
				// Rethrown unchanged after logging.
				throw mExc;
			} catch (org.exolab.castor.xml.ValidationException vExc) {
				// ValidationException also comes from the marshal step, when a table, item or
				// field breaks the rules of the generated XML classes. A single invalid row
				// therefore stops the whole export, not just its own section.
				log.error("Validation-Fehler: "
						+ BasicFunktionBean.getExceptionString(vExc));
				// Rethrown unchanged after logging.
				throw vExc;
			} catch (Exception ex) {
				// Catches everything else raised inside the try, including failures from the
				// loadEintraege calls that are not Hibernate exceptions and from convertDOMtoJDOM.
				// The ParameterException below is outside the try and is not logged here.
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// Rethrown as is, so the declared throws Exception is needed.
				throw ex;
			}
			// Reached only with a non-null doc, since the null case throws above.
			log.debug("R\u00fcckgabeparameter <- " + doc);
			// The returned org.jdom.Document holds every table whose load returned a non-null
			// array. A null array leaves that table out of the document entirely.
			return doc;
		} else {
			// bland00 and blandUser are not checked. Only userObject and sess must be non-null,
			// and either one missing ends the call here.
			log
					.warn("Methodenparameter userObject (" + userObject
							+ ") oder sess (" + sess + ") nicht korrekt");
			// Thrown outside the try, so none of the catch blocks above log it. The warning just
			// before is the only log entry.
			throw new ParameterException("Methodenparameter userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
}
