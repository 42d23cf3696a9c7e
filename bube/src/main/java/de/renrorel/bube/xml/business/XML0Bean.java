package de.renrorel.bube.xml.business;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.XMLStatusObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.jdom.Document;
import de.renrorel.bube.business.ZPruefBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.util.XMLBean;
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
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.exolab.castor.xml.Marshaller;
import de.renrorel.bube.commons.util.FileOpBean;
import de.renrorel.bube.commons.util.SchemaValidation;
import de.renrorel.bube.referenz.business.R1012Bean;
import de.renrorel.bube.referenz.object.R0001IdObject;
import de.renrorel.bube.referenz.object.R0002IdObject;
import de.renrorel.bube.referenz.object.R0051IdObject;
import de.renrorel.bube.referenz.object.R1001IdObject;
import de.renrorel.bube.referenz.object.R1002IdObject;
import de.renrorel.bube.referenz.object.R1003IdObject;
import de.renrorel.bube.referenz.object.R1004IdObject;
import de.renrorel.bube.referenz.object.R1005IdObject;
import de.renrorel.bube.referenz.object.R1006IdObject;
import de.renrorel.bube.referenz.object.R1007IdObject;
import de.renrorel.bube.referenz.object.R1008IdObject;
import de.renrorel.bube.referenz.object.R1009IdObject;
import de.renrorel.bube.referenz.object.R1010IdObject;
import de.renrorel.bube.referenz.object.R1011IdObject;
import de.renrorel.bube.referenz.object.R1012IdObject;
import de.renrorel.bube.referenz.object.R1012Object;
import de.renrorel.bube.referenz.object.R1013IdObject;
import de.renrorel.bube.referenz.object.R1101IdObject;
import de.renrorel.bube.referenz.object.R1102IdObject;
import de.renrorel.bube.referenz.object.R1103IdObject;
import de.renrorel.bube.referenz.object.R1104IdObject;
import de.renrorel.bube.referenz.object.R1105IdObject;
import de.renrorel.bube.referenz.object.R1106IdObject;
import de.renrorel.bube.referenz.object.R1201IdObject;
import de.renrorel.bube.referenz.object.R1310IdObject;
import de.renrorel.bube.referenz.object.R1311IdObject;
import de.renrorel.bube.referenz.object.R1312IdObject;
import de.renrorel.bube.referenz.object.R1313IdObject;
import de.renrorel.bube.referenz.object.R1314IdObject;
import de.renrorel.bube.referenz.object.R1315IdObject;
import de.renrorel.bube.referenz.object.R1316IdObject;
import de.renrorel.bube.referenz.object.R1321IdObject;
import de.renrorel.bube.referenz.object.R1322IdObject;
import de.renrorel.bube.referenz.object.R1323IdObject;
import de.renrorel.bube.referenz.object.R2001IdObject;
import de.renrorel.bube.referenz.object.R2002IdObject;
import de.renrorel.bube.referenz.object.R2003IdObject;
import de.renrorel.bube.referenz.object.R2004IdObject;
import de.renrorel.bube.referenz.object.R2005IdObject;
import de.renrorel.bube.referenz.object.R2006IdObject;
import de.renrorel.bube.referenz.object.R2007IdObject;
import de.renrorel.bube.referenz.object.R2008IdObject;
import de.renrorel.bube.referenz.object.R2009IdObject;
import de.renrorel.bube.referenz.object.R2010IdObject;
import de.renrorel.bube.referenz.object.R2011IdObject;
import de.renrorel.bube.referenz.object.R2012IdObject;
import de.renrorel.bube.referenz.object.R2013IdObject;
import de.renrorel.bube.referenz.object.R2014IdObject;
import de.renrorel.bube.referenz.object.R3001IdObject;
import de.renrorel.bube.referenz.object.R3002IdObject;
import de.renrorel.bube.referenz.object.R3003IdObject;
import de.renrorel.bube.referenz.object.R3004IdObject;
import de.renrorel.bube.referenz.object.R3005IdObject;
import de.renrorel.bube.referenz.object.R3006IdObject;
import de.renrorel.bube.referenz.object.R3007IdObject;
import de.renrorel.bube.referenz.object.R3008IdObject;
import de.renrorel.bube.referenz.object.R3009IdObject;
import de.renrorel.bube.referenz.object.R3010IdObject;
import de.renrorel.bube.referenz.object.R3011IdObject;
import de.renrorel.bube.referenz.object.R3012IdObject;
import de.renrorel.bube.referenz.object.R3013IdObject;
import de.renrorel.bube.referenz.object.R4001IdObject;
import de.renrorel.bube.referenz.object.R4002IdObject;
import de.renrorel.bube.referenz.object.R4003IdObject;
import de.renrorel.bube.referenz.object.R4004IdObject;
import de.renrorel.bube.referenz.object.R4005IdObject;
import de.renrorel.bube.referenz.object.R4006IdObject;
import de.renrorel.bube.referenz.object.R4007IdObject;
import de.renrorel.bube.referenz.object.R4008IdObject;
import de.renrorel.bube.util.SQLBerechtigungBean;
import de.renrorel.bube.xml.object.xml0.R1012Fields;
import de.renrorel.bube.xml.object.xml0.R1012Item;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Wraps the session-taking overloads of exportEintraege and importEintraege in one Hibernate
 * session and transaction each. The session is opened here, committed or rolled back here, and
 * always closed here.
 */
public class XML0Bean implements Serializable {

	private static final long serialVersionUID = -4148943021709950592L;

	private static final Logger log = Logger.getLogger(XML0Bean.class);
	private static final Logger database = Logger.getLogger("database");

	private String importCurrentTable = null;
	private String importCurrentField = null;

    public Document exportEintraege(boolean bland00, boolean blandUser, UserObject userObject)
    		throws ParameterException, HibernateException, MarshalException, ValidationException, Exception {

    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> bland00: " + bland00);
    	log.debug("Methodenparameter -> blandUser: " + blandUser);
    	log.debug("Methodenparameter -> userObject: " + userObject);

    	// The check runs before any session is opened, so a null userObject never leaves a session
    	// open.
    	if (userObject == null) {
    		log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    		throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
    	}

    	Session sess = null;
		Transaction trx = null;
		Document doc = null;

		// Session and transaction are opened outside the main try. A failure here is rethrown at
		// once, with no rollback and no close in this method.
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
        	doc = exportEintraege(bland00, blandUser, userObject, sess);

    		// ggf. ein Commit für die HibernateSession ausführen
		    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    	sess.getTransaction().commit();
		    } else {
		    	trx.commit();
		    }	
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    try {
	    		// ggf. ein Rollback für die Hibernate-Session ausführen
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
	    		// ggf. ein Rollback für die Hibernate-Session ausführen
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
	    		// ggf. ein Rollback für die Hibernate-Session ausführen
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
	    		// ggf. ein Rollback für die Hibernate-Session ausführen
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
        	if (sess != null) {
        		try {
    		        sess.close();
    			} catch (Exception e) {
    		    	database.error("Session konnte nicht geschlossen werden (" + e + ")");
    		        throw e;			
    			}
        	}
    	}
    	// doc is whatever the session overload returned and may be null.
    	log.debug("Rückgabeparameter <- " + doc);
    	return doc;
    }
    
    /**
     * Same lifecycle as exportEintraege, with an extra flag that decides how the transaction is
     * ended.
     */
    public XMLStatusObject importEintraege(boolean bland00, boolean blandUser, Document doc, String xsdFile, UserObject userObject)
    		throws ParameterException, HibernateException, MarshalException, ValidationException, Exception {

    	log.debug("Methodenbeginn");
    	log.debug("Methodenparameter -> bland00: " + bland00);
    	log.debug("Methodenparameter -> blandUser: " + blandUser);
    	log.debug("Methodenparameter -> doc " + doc);
    	log.debug("Methodenparameter -> xsdFile " + xsdFile);
    	log.debug("Methodenparameter -> userObject: " + userObject);

    	// doc and userObject are required. xsdFile is not checked here and is passed on as given.
    	if (doc == null || userObject == null) {
    		log.warn("Methodenparameter doc (" + doc + ") oder userObject (" + userObject + ") nicht korrekt");
    		throw new ParameterException("Methodenparameter doc (" + doc + ") oder userObject (" + userObject + ") nicht korrekt");
    	}

    	XMLStatusObject xmlStatusObject = null;

    	Session sess = null;
		Transaction trx = null;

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
        	xmlStatusObject = importEintraege(bland00, blandUser, doc, xsdFile, userObject, sess);

    		// ggf. ein Commit für die HibernateSession ausführen
		    if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
		    	sess.getTransaction().commit();
		    } else if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		    	sess.getTransaction().commit();
		    } else {
		    	trx.commit();
		    }	
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
		    try {
	    		// ggf. ein Rollback für die Hibernate-Session ausführen
		        if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
		    		if (sess != null && sess.getTransaction() != null) {
		    			sess.getTransaction().rollback();			
		    		}	
		        } else if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
	    		// ggf. ein Rollback für die Hibernate-Session ausführen
		        if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
		    		if (sess != null && sess.getTransaction() != null) {
		    			sess.getTransaction().rollback();			
		    		}	
		        } else if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
	    		// ggf. ein Rollback für die Hibernate-Session ausführen
		        if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
		    		if (sess != null && sess.getTransaction() != null) {
		    			sess.getTransaction().rollback();			
		    		}	
		        } else if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
	    		// ggf. ein Rollback für die Hibernate-Session ausführen
		        if (Constants.CONFIG_XML0_IMPORT_SINGLEROW_COMMIT) {
		    		if (sess != null && sess.getTransaction() != null) {
		    			sess.getTransaction().rollback();			
		    		}	
		        } else if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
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
        	if (sess != null) {
        		try {
    		        sess.close();
    			} catch (Exception e) {
    		    	database.error("Session konnte nicht geschlossen werden (" + e + ")");
    		        throw e;			
    			}
        	}
    	}
    	// This is the status object from the session overload, returned unchanged and possibly
    	// null.
    	log.debug("Rückgabeparameter <- " + xmlStatusObject);
    	return xmlStatusObject;
    }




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
