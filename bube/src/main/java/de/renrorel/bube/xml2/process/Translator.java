/*
 * Loads code translation tables into static fields, then offers static lookups that turn database
 * codes into the codes used in the XML output. The constructor fills four properties tables and
 * four XML reference maps, and every static method reads them, so a Translator must be constructed
 * before any translate call; earlier calls hit null tables and fail. Each new Translator replaces
 * the shared tables for the whole process. The translate methods return the mapped or reshaped
 * code, or log and throw BackingStoreException when the result is not in the matching table.
 * getNaceActivityName is the exception: it returns the value unchecked.
 */
package de.renrorel.bube.xml2.process;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.prefs.BackingStoreException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Responsibilities:
 * -: converts code ids between berichtsportal -db and xml-file
 * -: reads code translation maps from property files
 * -: preparation of reference data from eu-xml-file (Nace, NUTS, Riverbasins) for data -import 
 */
public class Translator {
	private static final Logger log = Logger.getLogger(Translator.class);
	/**
	 * Country code from the configuration, read only by translateRiverBasin to choose the
	 * reshaping branch; it must be set before that method runs.
	 */
	private static String stateISO;
	/**
	 * This and the next three tables map database codes to XML codes; they are loaded by the
	 * constructor and read by translateMethod, translateGroup, translateSubstance and
	 * translateMisc.
	 */
	private static Properties methodCodes;
	private static Properties groupCodes;
	private static Properties substanceCodes;
	private static Properties miscCodes;
	/**
	 * Keyed by the text of each Code element, with its name attribute as value; translateNace
	 * checks membership here and getNaceActivityName returns the name.
	 */
	private static Map<String,String> naceEU;
	/**
	 * Keys use the bracketed form built by translateActivity, e.g. 20.(46).(1).
	 */
	private static Map<String,String> activityEU;
	/**
	 * Maps the keyde text of each NUTS element to its keyeu text.
	 */
	private static Map<String,String> nutsEU;
	/**
	 * Only key presence is checked, by translateRiverBasin.
	 */
	private static Map<String,String> riverEU;
	
	/**
	 * Output codes of translateConfidentialCode, one per group of database confidentiality IDs.
	 */
	private static final String CONF_B = "A42b";
	private static final String CONF_C = "A42c";
	private static final String CONF_D = "A42d";
	private static final String CONF_E = "A42e";
	private static final String CONF_F = "A42f";	
	
	/**
	 * Prefix for log lines; err adds an error marker and is also put in front of one exception
	 * message.
	 */
	private static final String pre = "+++ " ;
	private static final String err = pre + "error: " ;
	/**
	 * Holds the resource path being read at the moment, so each catch block can name the file that
	 * failed; every load step overwrites it.
	 */
	private String path;

	/**
	 * Creates a new Translator object and reads translation maps for codes, saves local 
	 * lookup tables for eu selected codes from the xml reference data files.
	 * 
	 * @param appConfig the configuration naming country and resource files
	 * @param resourcePath the directory of the resource files
	 */
	public Translator(Properties appConfig, String resourcePath) throws IOException, BackingStoreException {
		// Each table is loaded from resourcePath joined with the configured file name; an
		// IOException is logged with the last path set and rethrown unchanged.
		try {
			// read configuration with local constants, initialization
			stateISO = appConfig.getProperty("country.id.iso3166");
			
			// translation table for method codes
			methodCodes = new Properties();
			// The configuration must contain this key and the three below; a null file name makes
			// the File constructor throw NullPointerException.
			this.path=appConfig.getProperty("resource.translator.method");
			InputStream is = new java.io.FileInputStream(new File(resourcePath,this.path));
			methodCodes.load(is);
			is.close();
			// Logs how many entries were loaded, so an empty or wrong file shows up in the debug
			// log.
			log.debug(pre + this.path +" read, " + methodCodes.size() +" DS");
	
			// translation table for group codes
			groupCodes = new Properties();
			this.path=appConfig.getProperty("resource.translator.group");
			is = new java.io.FileInputStream(new File(resourcePath,this.path));
			groupCodes.load(is);
			is.close();
			log.debug(pre + this.path + " read, " + groupCodes.size() +" DS");
	
			// translation table for substance codes
			substanceCodes = new Properties();
			this.path=appConfig.getProperty("resource.translator.substance");
			is = new java.io.FileInputStream(new File(resourcePath,this.path));
			substanceCodes.load(is);
			is.close();
			log.debug(pre + this.path + " read, " + substanceCodes.size() +" DS");
			
			// translation table for miscellaneous codes
			miscCodes = new Properties();
			this.path=appConfig.getProperty("resource.translator.misc");
			is = new java.io.FileInputStream(new File(resourcePath,this.path));
			miscCodes.load(is);
			is.close();
			log.debug(pre + this.path + " read, " + miscCodes.size() +" DS");
		} catch (IOException e) {
			log.error(err + "reading file " + this.path, e);
			throw e;
		}

		// reference data (eu-schema) for translate: Nace, NUTS, river
		appConfig.getProperty("path.to.resource");
		// One factory serves all four reference files.
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// no external entities in the reference data files
		try {
			// If the parser does not support these features, construction only logs a warning and
			// goes on with default settings.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			log.warn(pre + "external entities can't be disabled: " + e.getMessage());
		}
		// Declared outside the blocks so the NUTS block can reuse the builder created for the
		// activity file.
		DocumentBuilder docBuilder;
		
		// reference data Nace-codes
		naceEU = new HashMap<String,String>();
		try {
			docBuilder = dbf.newDocumentBuilder();
			this.path=appConfig.getProperty("resource.translator.xml.nace");
			Document doc = docBuilder.parse(new File(resourcePath,this.path));			
			doc.getDocumentElement().normalize();
			// Takes every Code element in the document: the text of its first child becomes the
			// key and its name attribute the value. A Code element without content throws
			// NullPointerException, and a repeated code keeps the last name read.
			NodeList nl = doc.getElementsByTagName("Code");
			if (nl != null && nl.getLength() > 0) {
				for (int i = 0; i < nl.getLength(); i++) {
					Element element = (Element) nl.item(i);
					String bez = element.getAttribute("name");
					String code = element.getFirstChild().getNodeValue();
					naceEU.put(code,bez);
				}
			}
			log.debug(pre + "NACE: " + naceEU.size() + " codes read");
		} catch (ParserConfigurationException e) {
			String msg = "parsing nace XML file '" + this.path + "': " + e.getMessage();
			log.error(msg);
			throw new BackingStoreException(msg);
		} catch (SAXException e) {
			String msg = "parsing nace XML file '" + this.path + "': " + e.getMessage();
			log.error(msg);
			throw new BackingStoreException(msg);
		} catch (IOException e) {
			String msg = "parsing nace XML file '" + this.path + "': " + e.getMessage();
			log.error(msg);
			throw new BackingStoreException(msg);
		}
			
		// reference data names(Activities) to Nace-codes
		activityEU = new HashMap<String,String>();
		try {
			// Same layout as the Nace file, read into activityEU with a fresh builder.
			docBuilder = dbf.newDocumentBuilder();
			this.path=appConfig.getProperty("resource.translator.xml.activity");
			Document doc = docBuilder.parse(new File(resourcePath,this.path));			
			doc.getDocumentElement().normalize();
			NodeList nl = doc.getElementsByTagName("Code");
			if (nl != null && nl.getLength() > 0) {
				for (int i = 0; i < nl.getLength(); i++) {
					Element element = (Element) nl.item(i);
					String bez = element.getAttribute("name");
					String code = element.getFirstChild().getNodeValue();
					activityEU.put(code,bez);
				}
			}
			log.debug(pre + "activities: " + activityEU.size() + " codes read");
		} catch (ParserConfigurationException e) {
			String msg = "parsing nace XML file '" + this.path + "': " + e.getMessage();
			log.error(msg);
			throw new BackingStoreException(msg);
		} catch (SAXException e) {
			String msg = "parsing nace XML file '" + this.path + "': " + e.getMessage();
			log.error(msg);
			throw new BackingStoreException(msg);
		} catch (IOException e) {
			String msg = "parsing nace XML file '" + this.path + "': " + e.getMessage();
			log.error(msg);
			throw new BackingStoreException(msg);
		}

		// reference data: database district IDs to NUTS-codes
		nutsEU = new HashMap<String,String>();
		try {
			// No new builder is created here, so no ParserConfigurationException can occur and
			// only two catches are needed.
			this.path=appConfig.getProperty("resource.translator.xml.nuts");
			Document doc = docBuilder.parse(new File(resourcePath,this.path));
			doc.getDocumentElement().normalize();
			// For each NUTS element, the first keyde and keyeu descendants give key and value; a
			// NUTS element lacking either one throws NullPointerException.
			NodeList nl = doc.getElementsByTagName("NUTS");
			if (nl != null && nl.getLength() > 0) {
				for (int i = 0; i < nl.getLength(); i++){
					Element nuts = (Element) nl.item(i);
					Element dat = (Element) nuts.getElementsByTagName("keyde").item(0);
					String de=dat.getFirstChild().getNodeValue();
					dat = (Element) nuts.getElementsByTagName("keyeu").item(0);
					String eu=dat.getFirstChild().getNodeValue();
					nutsEU.put(de,eu);
				}
			}
			log.debug(pre + "NUTS: " + nutsEU.size() + " codes read");
		} catch (SAXException e) {
			String msg = "parsing nace XML file '" + this.path + "': " + e.getMessage();
			log.error(msg);
			throw new BackingStoreException(msg);
		} catch (IOException e) {
			String msg = "parsing nace XML file '" + this.path + "': " + e.getMessage();
			log.error(msg);
			throw new BackingStoreException(msg);
		}

		// reference data riverBasin codes
		riverEU = new HashMap<String,String>();
		try {
			// Same Code layout as the Nace file, read into riverEU.
			docBuilder = dbf.newDocumentBuilder();
			this.path=appConfig.getProperty("resource.translator.xml.riverbasin");
			Document doc = docBuilder.parse(new File(resourcePath,this.path));			
			doc.getDocumentElement().normalize();
			NodeList nl = doc.getElementsByTagName("Code");
			if (nl != null && nl.getLength() > 0) {
				for (int i = 0; i < nl.getLength(); i++) {
					Element element = (Element) nl.item(i);
					String bez = element.getAttribute("name");
					String code = element.getFirstChild().getNodeValue();
					riverEU.put(code,bez);
				}
			}
			log.debug(pre + "river basins: " + riverEU.size() + " codes read");
		} catch (ParserConfigurationException e) {
			String msg = "parsing nace XML file '" + this.path + "': " + e.getMessage();
			log.error(msg);
			throw new BackingStoreException(msg);
		} catch (SAXException e) {
			String msg = "parsing nace XML file '" + this.path + "': " + e.getMessage();
			log.error(msg);
			throw new BackingStoreException(msg);
		} catch (IOException e) {
			String msg = "parsing nace XML file '" + this.path + "': " + e.getMessage();
			log.error(msg);
			throw new BackingStoreException(msg);
		}						
	}


	/* **********************************************************************************
	 * translate: db-code -> xml-code
	 * **********************************************************************************
	 */
	/**
	 * translate a method-code from berichtsportal-db to xml-file
	 * @param m the input m-code
	 * @return the associated xml-code from the method translation table
	 * @throws BackingStoreException
	 */
	public static String translateMethod(String m) throws BackingStoreException {
		// A key mapped to blank text is treated like a missing key. The argument must not be null,
		// because Properties rejects null keys with NullPointerException.
		if (StringUtils.isNotBlank(methodCodes.getProperty(m))) {
			return  methodCodes.getProperty(m);
		}else{
			String msg = "method translation not found: " + m;
			log.error(msg);
			throw new BackingStoreException(msg);
		}
	}
	// translate group
	public static String translateGroup(String m) throws BackingStoreException {
		// Same rule as translateMethod, using the group table.
		if (StringUtils.isNotBlank(groupCodes.getProperty(m)))
		{
			return groupCodes.getProperty(m);
		}else{
			String msg = "group translation not found: " + m;
			log.error(msg);
			throw new BackingStoreException(msg);
		}
	}
	// translate substance
	public static String translateSubstance(String m) throws BackingStoreException {
		// Same rule as translateMethod, using the substance table.
		if (StringUtils.isNotBlank(substanceCodes.getProperty(m))){
			return substanceCodes.getProperty(m);
		}else{
			String msg = "substance translation not found: " + m;
			log.error(msg);
			throw new BackingStoreException(msg);
		}
	}
	// translate miscellaneous
	public static String translateMisc(String m) throws BackingStoreException {
		// Same rule as translateMethod, using the miscellaneous table.
		if (StringUtils.isNotBlank(miscCodes.getProperty(m))){
			return miscCodes.getProperty(m);
		}else{
			String msg = "miscellaneous translation not found: " + m;
			log.error(msg);
			throw new BackingStoreException(msg);
		}
	}
	
	/**
	 * translate Nace-code from berichtsportal-db to xml with inserted dot
	 * modification from 2046 to 20.46
	 * @param naceApp the input code, e.g. 2046
	 * @return the EU-code, e.g. 20.46
	 * @throws BackingStoreException
	 */
	public static String translateNace(String naceApp) throws BackingStoreException {
		// BUBE-code 2046->20.46
		String dat = StringUtils.strip(naceApp);
			// 2 length-steps: 4/2 and insert dot
		if (StringUtils.isEmpty(dat) || dat.length()!=4 ) {
			// After stripping, the code must be exactly four characters; null, blank or other
			// lengths fail here. The characters are not checked to be digits.
			String[] msgs = {"invalid database nace-code: '" , dat + "'"};
			String msg = StringUtils.join(msgs);
			log.error(msg);
			throw new BackingStoreException(msg);
			}else {
				// Negative start takes the last two characters: " 2046 " is stripped to "2046" and
				// becomes "20.46".
				String result = StringUtils.substring(dat, 0 , 2 ) + "." + StringUtils.substring(dat, -2 );
				// The reshaped code is accepted only if the Nace map holds a non-blank name for
				// it.
				if (StringUtils.isNotBlank(naceEU.get(result))) {
					return result;	
				} else {
					String[] msgs = {" invalid EU nace-code: '" , result + "'"};
					String msg = StringUtils.join(msgs);
					log.error(msg);
					throw new BackingStoreException(msg);
				}			
		}		
	}	
	
	/**
	 * Find Activity-Name for a Nace EU-code
	 * @param key the input EU-code, e.g. 20.46
	 * @return the Activity from API-xml-ref-data
	 */
	public static String getNaceActivityName(String key){
			// Returns null for an unknown key instead of throwing, unlike the translate methods.
			return naceEU.get(key);
	}	
	
	// translate NUTS-code from berichtsportal-db number to EU -code Strings
	
	public static String translateNuts(String nutsApp) throws BackingStoreException {

		// The ID is looked up exactly as given, without stripping; a null or unknown ID ends in
		// the exception.
		String result=nutsEU.get(nutsApp);
		if (StringUtils.isNotBlank(result)) {
			return result;
		}else{
			String[] msgs = {"database district ID '" , nutsApp + "' not in translation map for nuts codes, generated from XML data file."};
			String msg = StringUtils.join(msgs);
			log.error(msg);
			throw new BackingStoreException(msg);			
		}
	}
	
	/**
	 * translate activity-code from berichtsportal-db to Nace-eu-code,
	 * every part after the first one in brackets:
	 * modification from 20.46.1  to 20.(46).(1)
	 * @param code for activity, e.g. 20.46.1
	 * @return the EU-NACE-code for activity, e.g. 20.(46).(1)
	 * @throws BackingStoreException
	 */
	public static String translateActivity(String code) throws  BackingStoreException {
			String result = "";
			if (StringUtils.isBlank(code)){
				throw new BackingStoreException("empty nace-code.");
			}else{
				// StringUtils.split treats adjacent dots as one separator and drops empty parts.
				// "20.46.1" gives [20, 46, 1], and the loop builds "20" + ".(46)" + ".(1)". A
				// single part such as "20" stays unchanged.
				String[] pc = StringUtils.split(code, ".");
				for (int i = 0; i<pc.length; i++){
					if (i > 0) {
						result += ".("  + pc[i] + ")";
					}else{
						result +=  pc[i];
					}
				}
				// Accepted only when the activity map holds a non-blank name for the bracketed
				// form.
				if (StringUtils.isNotBlank(activityEU.get(result))){
					return result;	
				}else {
					String msg = "activity code '" + result + "' not in translation map for activity codes, generated from XML data file.";
					log.error(msg);
					throw new BackingStoreException(msg);	
				}			
			}		
	}
	
	
	// transform berichtsportal-db-confidential-ids to EU confidentiality codes	
	public static Set<String> translateConfidentialCode( Set<String> codes ) throws BackingStoreException {
		// IDs are matched by substring containment in these '#'-joined lists, tested in the order
		// b, c, d, f, e. For example, "05" is found in "04#05#06" and yields A42c.
		final String a42b="01#02#03";
		final String a42c="04#05#06";
		final String a42f="07";
		final String a42e="08";
		final String a42d="09#10#11#12";
		
		// A set, so several IDs of one group collapse to one code: {01, 02} gives {A42b}.
		Set<String> result =new  HashSet<String>();
		Set<String> msgs =new  HashSet<String>();
		
		for (String c : codes){
			if (StringUtils.contains(a42b, c)){ 
				result.add(CONF_B);
			} else if (StringUtils.contains(a42c, c)){
				result.add(CONF_C);
			} else if (StringUtils.contains(a42d, c)){
				result.add(CONF_D);
			} else if (StringUtils.contains(a42f, c)){
				result.add(CONF_F);
			} else if (StringUtils.contains(a42e, c)){
				result.add(CONF_E);
			} else {
				String msg = "confidential code " + c + " can't be translated to EU-code";
 				msgs.add(msg);
				log.error(msg);
			}
		}

		// Throws only when input was given and no ID translated. Partial failures are logged and
		// left out of the result, and empty input returns an empty set.
		if (!codes.isEmpty() && result.isEmpty()){
			String msg = StringUtils.join(msgs, " \n");
			log.error(msg);
			throw new BackingStoreException(err + msg);	
		}
		return result;
	}
	
	
	// translate database- riverBasin code: for DE from three digits GGG to DEGGG0,
	// for MK always GR09
	public static String translateRiverBasin(String basinApp) throws BackingStoreException {
		String dat = StringUtils.strip(basinApp);
		// The blank check uses the unstripped argument, so a null argument fails here before
		// stateISO is read.
		if (StringUtils.isBlank(basinApp)) throw new BackingStoreException("empty code for river basin");
		String result="";
		
		// For MK any two-character code becomes GR09; other lengths fail.
		if (stateISO.equalsIgnoreCase("MK")){
			if (dat.length()!=2)  {
				String[] msgs = {" invalid riverbasin-code: '" , dat + "'"};
				String msg = StringUtils.join(msgs);
				log.error(msg);
				throw new BackingStoreException(msg);
				}else {			
					// any two-digit code -> GR09
					String[] ret={"GR","09"};
					result = StringUtils.join(ret);
					}
		}
		
		// For DE a three-character code is wrapped as DE + code + 0, e.g. 700 becomes DE7000.
		if (stateISO.equalsIgnoreCase("DE")){
			if (dat.length()!=3)  {
				String[] msgs = {" invalid riverbasin-code: '" , dat + "'"};
				String msg = StringUtils.join(msgs);
				log.error(msg);
				throw new BackingStoreException(msg);
				}else {			
					// GGG: 700 ->  DE7000
					String[] ret={"DE",dat,"0"};
					result = StringUtils.join(ret);
					}
		}
		
		// Unlike the other lookups, only key presence is checked here, not a non-blank name.
		if (!riverEU.containsKey(result)) {
			String msg = "river basin code '" + result + "' not in translation map, generated from XML data file.";
			log.error(msg);
			throw new BackingStoreException(msg);	
		}
		return result;
	}
}
