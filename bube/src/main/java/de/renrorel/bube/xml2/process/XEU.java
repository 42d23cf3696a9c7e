/*
 * Exports one state's yearly facility reports from the database into three XML files and a set of
 * protocol and CSV files. The constructor loads app.properties and geo.properties, checks that
 * both schemas are readable, opens every output file and creates one JAXB marshaller per model.
 * process then loads each facility of the state and year and builds three views of it: XML1
 * mirrors the database rows, XML2 keeps only items above threshold with confidential fields
 * masked, and XML3 is the EU report built from the eureport types. Each facility's document is
 * marshalled into a shared temp file and validated against its schema, and only then is its
 * facility element copied line by line into the running output file. process closes all writers
 * when it ends, so an instance serves one run.
 */
package de.renrorel.bube.xml2.process;

import de.renrorel.bube.business.PFreisBean;
import de.renrorel.bube.business.PTaetBean;
import de.renrorel.bube.business.PVabfBean;
import de.renrorel.bube.business.PVabwBean;
import de.renrorel.bube.business.SArbBean;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.PFreisObject;
import de.renrorel.bube.object.PTaetObject;
import de.renrorel.bube.object.PVabfObject;
import de.renrorel.bube.object.PVabwObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.xml2.PrtrService;
import de.renrorel.bube.xml2.eureport.ActivityType;
import de.renrorel.bube.xml2.eureport.AddressType;
import de.renrorel.bube.xml2.eureport.CompetentAuthorityAddressType;
import de.renrorel.bube.xml2.eureport.CompetentAuthorityPartyType;
import de.renrorel.bube.xml2.eureport.EmailCommunicationType;
import de.renrorel.bube.xml2.eureport.FacilityAddressType;
import de.renrorel.bube.xml2.eureport.FacilityReportType;
import de.renrorel.bube.xml2.eureport.GeographicalCoordinateType;
import de.renrorel.bube.xml2.eureport.MethodUsedType;
import de.renrorel.bube.xml2.eureport.PollutantMassQuantityType;
import de.renrorel.bube.xml2.eureport.PollutantReleaseAndTransferReportType;
import de.renrorel.bube.xml2.eureport.PollutantReleaseType;
import de.renrorel.bube.xml2.eureport.PollutantTransferType;
import de.renrorel.bube.xml2.eureport.PreviousNationalIDType;
import de.renrorel.bube.xml2.eureport.ProductionVolumeQuantityType;
import de.renrorel.bube.xml2.eureport.ProductionVolumeType;
import de.renrorel.bube.xml2.eureport.TelecommunicationCommunicationType;
import de.renrorel.bube.xml2.eureport.WasteHandlerPartyType;
import de.renrorel.bube.xml2.eureport.WasteMassQuantityType;
import de.renrorel.bube.xml2.eureport.WasteTransferType;
import de.renrorel.bube.xml2.gis.CoordinatesTransformer;
import de.renrorel.bube.xml2.model.xml1.BubeXml1;
import de.renrorel.bube.xml2.model.xml1.ObjectFactory;
import de.renrorel.bube.xml2.model.xml1.PBetriebType;
import de.renrorel.bube.xml2.model.xml1.PFreisType;
import de.renrorel.bube.xml2.model.xml1.PTaetType;
import de.renrorel.bube.xml2.model.xml1.PVabfType;
import de.renrorel.bube.xml2.model.xml1.PVabwType;
import de.renrorel.bube.xml2.model.xml2.BubeXml2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.prefs.BackingStoreException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Instance fields hold per-run and per-facility state that process resets and reuses. Static
 * fields (formats, marshallers, two flags) are shared by all instances and reassigned by each
 * constructor or process call.
 */
public class XEU {
	
	private static final Logger log = Logger.getLogger(XEU.class);
	/**
	 * Data access for thresholds, substance groups, confidentiality codes, readiness checks and
	 * the candidate table; process replaces it with a fresh service through setServiceP before
	 * use.
	 */
	private PrtrService serviceP = new PrtrService(); 
	/**
	 * Date format with pattern "yyyyMMdd HH:mm", set by the constructor and used for every date
	 * written into XML1 and XML2 elements.
	 */
	private static SimpleDateFormat sdf;
	
	/**
	 * Static format used by the static decimalFormat; it is assigned in the constructor, so
	 * decimalFormat only works once an instance has been built.
	 */
	private static DecimalFormat df28_10;
	
	/**
	 * Placeholder written into XML2 text fields such as street or operator name when the database
	 * value is blank.
	 */
	private static String leer = "-";
	
	/**
	 * True when the current facility's pruefg is "01"; confidential items of such a facility are
	 * exported without masking and recorded through appendNocList.
	 */
	private boolean pruefg01;
	/**
	 * Static so that the static nichtGeheimBetrieb can read it; process sets it for each facility
	 * (pruefg "01", "05" or "08") before calling that method.
	 */
	private static boolean pruefg0105;
	
	/**
	 * Table names passed to findConfidentialities to select the confidentiality codes of a
	 * facility or of one of its item rows.
	 */
	private static final String PBETRIEB = "p_betrieb";
	private static final String PTAET = "p_taet";
	private static final String PFREIS = "p_freis";
	private static final String PVABW = "p_vabw";
	private static final String PVABF = "p_vabf";
	
	/**
	 * Longest designation text copied into a method entry; longer texts are cut with substring.
	 */
	private final int maxDesignation = 255;
	
	/**
	 * Prefix for log lines and protocol messages; also starts the err, warn and rem prefixes.
	 */
	private final String pre = "+++ ";
	private final String nl = "\n";
	private final String tab = "\t"; 
	private final String confidentialitySeparator = ","; 
	
	/**
	 * Opening and closing tags built in the constructor from tag names in app.properties. They are
	 * matched against the trimmed start of each line of the marshalled temp file, which works only
	 * because formatted output places each facility tag at the start of its own line.
	 */
	private String startFacility1;
	private String endFacility1;
	private String endReport1;
	private String startFacility2;
	private String endFacility2;
	private String endReport2;
	private String startFacility3;
	private String endFacility3;
	private String endReport3;
	
	
	/**
	 * Patterns used by Format3: pattern0 prints whole numbers for values of 100 and more, pattern1
	 * one decimal for 10 to below 100, and pattern2 at least two decimals for values below 10.
	 */
	private final String pattern0 = "#################0";
	private final String pattern1 = "#################0.0";
	private final String pattern2 = "0.00############################";
	/**
	 * Rounds to three significant digits before formatting, for example 12345.6 becomes 1.23E+4.
	 */
	private static final MathContext mc3 = new MathContext(3);
	
	private DecimalFormat df0;
	private DecimalFormat df1;
	private DecimalFormat df2;
	
	/**
	 * app holds file names, tag names, codes and messages; geo holds the coordinate system setup
	 * per state code and the EU target code.
	 */
	private Properties app = new Properties();
	private Properties geo = new Properties();
				
	/**
	 * One marshaller per model package; all are created with formatted output because the facility
	 * elements are later extracted line by line.
	 */
	private static Marshaller marshaller1;
	private static Marshaller marshaller2;
	private static Marshaller marshaller3;
	/**
	 * Schema files for validating each facility's XML2 and XML3 temp output and the finished
	 * files.
	 */
	private File schema2;
	private File schema3;
	private String pathOut;
	private String userPrefix;
	/**
	 * Writers for the three result files; they receive the header once and then one facility
	 * element per accepted facility.
	 */
	private BufferedWriter bwX1; 
	private BufferedWriter bwX2; 
	private BufferedWriter bwX3; 
	/**
	 * Scratch file that each marshal call overwrites with a single facility; it is deleted at the
	 * end of process.
	 */
	private File fileTmp;
	/**
	 * Protocol file; it receives the accepted facilities with their messages and, at the end, the
	 * lists of facilities that were not taken over.
	 */
	private BufferedWriter protocol;
	private BufferedWriter bwBst;
	private BufferedWriter bwFrei;
	private BufferedWriter bwTaet;
	private BufferedWriter bwVabf;
	private BufferedWriter bwVabw;
	
	
	/**
	 * Messages of the facility being processed. At the end of its loop pass they go to the
	 * protocol or, when validation failed, to wExit; after the loop the list is reused for the
	 * summary lines.
	 */
	private List<String> pList;
	/**
	 * nocList collects facilities whose confidentiality codes were ignored because pruefg is "01";
	 * nocListTmp stages the current facility's entries and is copied into nocList only when that
	 * facility is written to the protocol.
	 */
	private List<String> nocList;
	private List<String> nocListTmp;
	/**
	 * Headers and messages of facilities without any release or transfer above threshold.
	 */
	private List<String> uList;
	/**
	 * pExit holds blocking errors of the current facility; a non-empty pExit keeps the facility
	 * out of XML2 and XML3, and its lines move to wExit, the protocol section for data errors.
	 */
	private List<String> pExit;
	private List<String> wExit;
	/**
	 * Headers of facilities rejected for an unaccepted check status (oPruef), missing activities
	 * or main activity (oTaet), or a report that is not ready (oAbgabe).
	 */
	private List<String> oPruef;
	private List<String> oTaet;
	private List<String> oAbgabe;
	/**
	 * Check-status codes that allow export; process fills it with "01", "03", "04", "05", "08" and
	 * "09".
	 */
	private Set<String> pruefgs;	
	/**
	 * CSV lines of the current facility's activities, releases, waste water transfers and waste
	 * transfers; written to their files only when the facility is written to the protocol.
	 */
	private List<String> tList;
	private List<String> fList;
	private List<String> wList;
	private List<String> aList;
		
	private ObjectFactory oFactory1 = new ObjectFactory();
	private de.renrorel.bube.xml2.model.xml2.ObjectFactory oFactory2 = new de.renrorel.bube.xml2.model.xml2.ObjectFactory();
	private de.renrorel.bube.xml2.eureport.ObjectFactory oFactory3 = new de.renrorel.bube.xml2.eureport.ObjectFactory();
	
	/**
	 * Unit codes for kilograms and tonnes, translated once per run.
	 */
	private String unitcode_kg;
	private String unitcode_t;
	/**
	 * Threshold per medium and substance, keyed by medium followed by substance number, so medium
	 * "W" and substance "062" give key "W062".
	 */
	private Map<String, BigDecimal> thresholds;
	/**
	 * Reporting year; validMessverf adds some of its warnings only when it is later than 2010.
	 */
	private int pyear;
	private String booleanYes;
	private String booleanNo;
	
	
	/**
	 * Zone number read from geo.properties when the state uses one configured zone for its
	 * coordinates.
	 */
	private int zn = 0;
		
	/**
	 * Codes from app.properties for hazardous and non-hazardous waste and for domestic and foreign
	 * destination.
	 */
	private String wasteHazDB;
	private String wasteNonHazDB;
	private String wasteIn;
	private String wasteOut;
	/**
	 * Message prefixes built in the constructor as "+++ " plus a configured word plus ": ".
	 */
	private String warn;
	private String err;
	private String rem;

	/**
	 * True once the current facility's header line has been added to nocListTmp, so the header
	 * appears only once above its item lines.
	 */
	private boolean hN;
	/**
	 * headerFacility is "kennnr name1 name2" of the current facility; headerItem describes the
	 * current item for messages.
	 */
	private String headerFacility;
	private String headerItem;
	/**
	 * Confidentiality codes of the current facility or item. The generateX2 methods read it to
	 * decide between plain and masked output, so process sets it for each item before calling
	 * them; the code clears it after a non-confidential item so that the following generateX2 call
	 * writes plain values.
	 */
	private Set<String> itemConf;
	/**
	 * True when the current waste transfer is to go to XML2 only.
	 */
	private boolean onlyXML2;
	/**
	 * For foreign hazardous waste: confVb hides the handler's name and address, confSite the site
	 * address, leaving only the country.
	 */
	private boolean confVb;
	private boolean confSite;
	/**
	 * True when the VVB, respectively VVBSV, flag of the current waste transfer is blank or equals
	 * the configured "no".
	 */
	private boolean vvbNo;
	private boolean vvbsvNo;
	/**
	 * thisConf: the waste transfer's codes make it confidential; confPersonOnly: its codes are
	 * exactly the single code "07".
	 */
	private boolean thisConf;
	private boolean confPersonOnly;
	
	/**
	 * Maps a substance number to its group code; confidential releases and transfers are reported
	 * under the group code instead of the substance.
	 */
	private Map<String, String> groups;

	/**
	 * Static flag that the two nichtGeheim methods raise when any code from "07" to "12" is
	 * present; process resets it for each facility.
	 */
	private static boolean geheim0712; 
		
	/**
	 * Reads the configuration from resourcePath and prepares the export folder exportDir. Throws
	 * when a properties file cannot be read, a schema file is unreadable, the folder is not
	 * writable, an output file cannot be opened, a marshaller cannot be created or the Translator
	 * cannot be initialised.
	 */
	public XEU(String resourcePath, String exportDir) throws Exception {		
		try {
			InputStream is;
			is = new FileInputStream(new File(resourcePath, "app.properties")); 
			// Message prefixes are built right after loading, so that the error messages below
			// already use them.
			app.load(is);			
			log.debug(pre + "app.properties read, " + app.size() + " DS");	
			
			err = pre + app.getProperty("msg.error") + ": "; 
			warn = pre + app.getProperty("msg.warning") + ": "; 
			rem = pre + app.getProperty("msg.remark") + ": "; 
			
			is = new FileInputStream(new File(resourcePath, "geo.properties")); 
			geo.load(is);			
			log.debug(pre + "geo.properties read, " + geo.size() + " DS");	
			
			// Schema names come from app.properties; a missing or unreadable schema ends the
			// constructor with an Exception.
			schema2 = new File(resourcePath, app.getProperty("resource.schema2"));
			if (!schema2.canRead()) {						
				String msg = err + "reading schema " + app.getProperty("resource.schema2");
				Exception e = new Exception(msg);
				log.error(msg);
				throw e;
			}
			schema3 = new File(resourcePath, app.getProperty("resource.schema3"));
			if (!schema3.canRead()) {						
				String msg = err + "reading schema " + app.getProperty("resource.schema3");
				Exception e = new Exception(msg);
				log.error(msg);
				throw e;
			}			
		} catch (IOException e) {
			log.error(pre + "error reading file.", e);
			throw e;
		}
		
		File of = new File(exportDir);
		if (!of.exists() || !of.isDirectory()) {
			// mkdir creates only the last folder; if a parent is missing the folder stays absent
			// and the canWrite check below throws.
			of.mkdir();
		}
		if (!of.canWrite()) {				
			String msg = err + "writing results to folder " + of.getAbsolutePath();
			Exception e = new Exception(msg);
			log.error(msg);
			throw e;
		}		
		// pathOut ends with the separator so that file names can be appended directly.
		pathOut = of.getAbsolutePath() + File.separator;
		userPrefix = "singleUser-";
		
		try {
			// FileWriter truncates existing files, so the outputs of a previous run in the same
			// folder are replaced. All names share the prefix "singleUser-".
			bwX1 = new BufferedWriter(new FileWriter(pathOut + userPrefix + app.getProperty("file.xml1"))); 			
			bwX2 = new BufferedWriter(new FileWriter(pathOut + getXML2FileName())); 			
			bwX3 = new BufferedWriter(new FileWriter(pathOut + getXML3FileName())); 
			fileTmp = new File(pathOut + userPrefix + app.getProperty("file.temp"));						
			protocol = new BufferedWriter(new FileWriter(pathOut + userPrefix + app.getProperty("file.protocol"))); 
			// The protocol starts with a single "REM" line; initWriter adds the header once
			// process knows the state and year.
			protocol.write("REM");
			protocol.newLine();
			bwBst = new BufferedWriter(new FileWriter(pathOut + userPrefix + app.getProperty("file.protocol.betriebe"))); 
			bwTaet = new BufferedWriter(new FileWriter(pathOut + userPrefix + app.getProperty("file.protocol.taet"))); 
			bwFrei = new BufferedWriter(new FileWriter(pathOut + userPrefix + app.getProperty("file.protocol.freis"))); 
			bwVabw = new BufferedWriter(new FileWriter(pathOut + userPrefix + app.getProperty("file.protocol.vabw"))); 
			bwVabf = new BufferedWriter(new FileWriter(pathOut + userPrefix + app.getProperty("file.protocol.vabf"))); 	
		} catch (IOException e) {
			log.error( err + "setting up output files", e);
			throw e;
		}
				
		try {
			JAXBContext jaxbContext1 = JAXBContext.newInstance("de.renrorel.bube.xml2.model.xml1");
			marshaller1 = jaxbContext1.createMarshaller();
			marshaller1.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE); 

			JAXBContext jaxbContext2 = JAXBContext.newInstance("de.renrorel.bube.xml2.model.xml2");
			marshaller2 = jaxbContext2.createMarshaller();
			marshaller2.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE); 
			
			JAXBContext jaxbContext3 = JAXBContext.newInstance("de.renrorel.bube.xml2.eureport");
			marshaller3 = jaxbContext3.createMarshaller();
			marshaller3.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE); 
			// Only the XML3 marshaller gets a schema location, which ends up in the root element
			// of each XML3 temp file and of the result file.
			marshaller3.setProperty("jaxb.schemaLocation", "urn:eu:com:env:prtr:data:standard:2 http://www.eionet.europa.eu/schemas/eprtr/PollutantReleaseAndTransferReport_2p0.xsd");
			
		} catch (JAXBException e) {
			log.error( err + "initializing XML-marshaller: ", e);
			throw e;
		}
		
		
		try {
			// The Translator is constructed with the loaded properties and resource path; the
			// instance is not kept, and the rest of the class calls Translator only through static
			// methods.
			@SuppressWarnings("unused")
			Translator trans = new Translator(app, resourcePath);
		} catch (IOException e) {
			log.error( err + "initializing Translator: " + e.getMessage());
			throw e;
		} catch (BackingStoreException e) {
			log.error( err + "initializing Translator: " + e.getMessage());
			throw e;
		}
		
		DecimalFormatSymbols decimalPoint =  new DecimalFormatSymbols();
		// The decimal separator is forced to '.' whatever the default locale; with up to 30
		// fraction digits the pattern prints the value rounded in decimalFormat, for example
		// 0.0012345 becomes "0.00123".
		decimalPoint.setDecimalSeparator('.');
		String pattern = "#################0.##############################";
		df28_10 = new DecimalFormat(pattern, decimalPoint);		
		sdf = new SimpleDateFormat("yyyyMMdd HH:mm");
				
		// Tag strings for locating facility elements in the temp files and for closing each result
		// file.
		startFacility1 = "<" + app.getProperty("x1.facility") + ">";
		endFacility1 = "</" + app.getProperty("x1.facility") + ">";
		endReport1 = "</" + app.getProperty("x1.report") + ">";
		startFacility2 = "<" +  app.getProperty("x2.facility") + ">";
		endFacility2 = "</" +  app.getProperty("x2.facility") + ">";
		endReport2 = "</" +  app.getProperty("x2.report") + ">";
		startFacility3 = "<" +  app.getProperty("x3.facility") + ">";
		endFacility3 = "</" +  app.getProperty("x3.facility") + ">";
		endReport3 = "</" +  app.getProperty("x3.report") + ">";		
	}
	
	
	/**
	 * Runs the export for one state and year. ids limits the run to the given facility numbers; an
	 * empty list takes all facilities. Returns the number of facilities written to XML3, or -1
	 * when units cannot be translated, marshalling XML2 or XML3 fails, or the temp file cannot be
	 * written. It closes all writers, so it is meant to be called once per instance.
	 */
	public int process(List<String> ids, int year, String land, UserObject userObject, Session sess) throws Exception {
		String theYear = "" + year;
		pyear = year;
		
		// Headers must be written before the facility loop because the protocol and CSV lines are
		// appended to them.
		initWriter(land, theYear);
		
		// A previous national ID is given to at most one facility per run.
		Set<String> usedPreviousIds = new HashSet<String>();
		
		// The waste thresholds are required properties; a missing one makes toString throw here.
		BigDecimal wasteHazThr = new BigDecimal(app.get("waste.hazardous.threshold").toString());
		BigDecimal wasteNonHazThr = new BigDecimal(app.get("waste.nonhazardous.threshold").toString());
		wasteHazDB = (String)app.get("waste.hazardous");
		wasteNonHazDB = (String)app.get("waste.nonhazardous");
		wasteIn = (String)app.get("waste.in");
		wasteOut = (String)app.get("waste.out");
		String mediumWater = (String)app.get("medium.water");
		booleanYes = (String)app.get("boolean.yes");
		booleanNo = (String)app.get("boolean.no");
		
		// The entry for the state in geo.properties is split at ';'. Its first field is the year
		// from which coordinates are no longer Gauss-Krüger. With a single configured zone the
		// source code is fixed; otherwise it is derived per facility from the easting. Example:
		// "2010;32" and year 2012 gives gaussk false, fewer than three fields, so zn = 32 and
		// singleEPSG = epsgFromZone(32). Without an entry, gaussk stays true.
		boolean gaussk = true;
		int singleEPSG = 0;
		if (StringUtils.isNotBlank(this.geo.getProperty(land))) {
			String[] geos = StringUtils.split(this.geo.getProperty(land), ";");
			int sj = Integer.parseInt(geos[0]);
			gaussk = sj > year;
			if (!gaussk && (geos.length < 3 ||StringUtils.isNotBlank(geos[1]) && StringUtils.isBlank(geos[2]))) {
				zn = Integer.parseInt(geos[1]);
				singleEPSG = epsgFromZone(zn);
			}
		}		
		// Target coordinate system code for the EU report, parsed from geo.properties.
		int euSRS = Integer.parseInt(this.geo.getProperty("EPSG.EU.target")); 
		
		try {
			// Without translated units no quantity can be written, so the run stops here with -1.
			unitcode_kg = Translator.translateMisc("unitcode.kilogram");
			unitcode_t = Translator.translateMisc("unitcode.tonnes");
		} catch (BackingStoreException e) {
			log.error( err + "translating kg and t. " + e.getMessage());
			return -1;
		}
		
		
		setServiceP(new PrtrService());		
		// Thresholds and substance groups are loaded once per run and used for every facility.
		thresholds = serviceP.getThresholds(year, userObject, sess);
		groups = serviceP.getSubstanceGroups(year, sess);
		serviceP.findLastAbgabeUeber(year, land, sess);

		// Removes the candidate rows of this state and year; insertCandidate later adds one row
		// per facility written to XML3, so a rerun replaces the candidates.
		int dels = serviceP.deleteCandidatesREu(land, theYear, sess);
		log.debug("+++ Candidate Deliveries deleted from r_eu: " + dels + " DS for land=" + land + ", year=" + year);
		
		// The lists are created fresh for each run; the per-facility lists are cleared at the
		// start of each loop pass.
		pList = new ArrayList<String>();
		nocList = new ArrayList<String>();
		nocListTmp = new ArrayList<String>();
		uList = new ArrayList<String>();
		tList = new ArrayList<String>();
		fList = new ArrayList<String>();
		wList = new ArrayList<String>();
		aList = new ArrayList<String>();
		
		oPruef = new ArrayList<String>();
		oTaet = new ArrayList<String>(); 
		oAbgabe = new ArrayList<String>();
		
		pExit = new ArrayList<String>();
		wExit = new ArrayList<String>();
		
		pruefgs = new HashSet<String>();
		itemConf = new HashSet<String>();
		
		// Only these check-status codes let a facility into XML2 and XML3; any other or blank
		// value puts it on oPruef.
		pruefgs.add("01");
		pruefgs.add("03");
		pruefgs.add("04");
		pruefgs.add("05");
		pruefgs.add("08");
		pruefgs.add("09");
		
		// Formats for Format3, with '.' as decimal separator regardless of locale.
		DecimalFormatSymbols decimalPoint = new DecimalFormatSymbols();
		decimalPoint.setDecimalSeparator('.');
		df0 = new DecimalFormat(pattern0, decimalPoint);
		df1 = new DecimalFormat(pattern1, decimalPoint);
		df2 = new DecimalFormat(pattern2, decimalPoint);
		
		// One report root holds the header data for all facilities. Each accepted facility is
		// added, marshalled and removed again, so the temp file contains the header plus one
		// facility, and the header is copied into the XML3 file only once.
		PollutantReleaseAndTransferReportType root3 = oFactory3.createPollutantReleaseAndTransferReportType();	    
		root3.setReportingYear(BigInteger.valueOf(year));
		root3.setCountryID(app.get("country.id.iso3166").toString());
		root3.setCoordinateSystemID("EPSG:" + this.geo.get("EPSG.EU.target").toString());
		CompetentAuthorityPartyType authority = oFactory3.createCompetentAuthorityPartyType();
		authority.setName(app.getProperty("auth.name"));
		EmailCommunicationType cT = oFactory3.createEmailCommunicationType();
		cT.setEmailURIID(app.getProperty("auth.mail"));
		authority.setEmailCommunication(cT);
		TelecommunicationCommunicationType tel = oFactory3.createTelecommunicationCommunicationType();
		tel.setCompleteNumberText(app.getProperty("auth.tel"));
		authority.setTelephoneCommunication(tel);
		TelecommunicationCommunicationType fax = oFactory3.createTelecommunicationCommunicationType();
		fax.setCompleteNumberText(app.getProperty("auth.fax"));
		authority.setFaxCommunication(fax);
		CompetentAuthorityAddressType address = oFactory3.createCompetentAuthorityAddressType();
		address.setPostcodeCode(app.getProperty("auth.postcode"));
		address.setCityName(app.getProperty("auth.city"));
		address.setStreetName(app.getProperty("auth.street"));
		address.setBuildingNumber(app.getProperty("auth.building"));
		authority.setAddress(address);
		authority.setContactPersonName(app.getProperty("auth.person"));		
		root3.getCompetentAuthorityParty().add(authority);	
		
		
		List<PBetriebObject> pbs = serviceP.findPBetriebYear(land, theYear, sess);		
		// count counts facilities processed, count1/count2/count3 those copied into
		// XML1/XML2/XML3, and countc those without any item above threshold.
		int count = 0;
		int count1 = 0;
		int count2 = 0;
		int count3 = 0;
		int countc = 0;
		for (PBetriebObject pbetrieb : pbs) {
			if (!ids.isEmpty() && !ids.contains(pbetrieb.getKennnr()))
				continue;
			
			String[] h = { pbetrieb.getKennnr(), pbetrieb.getName1(), pbetrieb.getName2() };
			headerFacility = StringUtils.join(h, " "); 						

			// Per-facility state is reset here, so messages and CSV lines of a rejected facility
			// do not carry over.
			pList.clear();
			tList.clear();
			fList.clear();
			wList.clear();
			aList.clear();
			nocListTmp.clear();
			pExit.clear();
			
			log.debug(pre + "processing Bst : " + headerFacility);
			hN = false;
			onlyXML2 = false;
			geheim0712 = false;
			itemConf.clear();
			boolean onlyX2Taet = false;
			count++;
			boolean htFound = false;
			// A blank facility number is a blocking error, but processing continues so that all
			// errors of the facility are collected.
			if (StringUtils.isBlank(pbetrieb.getKennnr())) {
				pExit.add(tab + err + "Kennnr. Betrieb fehlt.");
			}					
										
			FacilityReportType arb3 = oFactory3.createFacilityReportType();			
			arb3.setNationalID(pbetrieb.getKennnr());
			PreviousNationalIDType prevId = oFactory3.createPreviousNationalIDType();
			prevId.setNationalID(pbetrieb.getKennnr());
			// findLastEUDelivery gives the year of the facility's last EU delivery; a year after
			// 2006 is used as reporting year of the previous ID, otherwise the current year.
			// Example: 2009 gives reporting year 2009, 0 gives the current year.
			int jj = serviceP.findLastEUDelivery(land, pbetrieb.getKennnr(), theYear, sess);
			if (jj > 2006) {
				prevId.setReportingYear(BigInteger.valueOf(jj));
			} else {
				prevId.setReportingYear(BigInteger.valueOf(year));
			}
			SArbBean sArbBean = new SArbBean();
			SArbObject sArbObject = sArbBean.loadEintrag(pbetrieb.getRefkey(), userObject, sess);
			// If the facility has a former number with an EU delivery after 2006 that no other
			// facility has claimed, that number replaces the facility's own as previous national
			// ID.
			String prev = sArbObject.getAkennnr();
			if (StringUtils.isNotBlank(prev) && !usedPreviousIds.contains(prev)) {
				jj = serviceP.findLastEUDelivery(land, prev, theYear, sess);
				if (jj > 2006) {
					prevId.setNationalID(prev);
					prevId.setReportingYear(BigInteger.valueOf(jj));
					usedPreviousIds.add(prev);
				}
			}
			arb3.setPreviousNationalID(prevId);
			// pruefg01 and the static pruefg0105 must be set before nichtGeheimBetrieb and
			// nichtGeheim are called for this facility.
			pruefg01 = StringUtils.equals(pbetrieb.getPruefg(), "01");
			pruefg0105 = StringUtils.equals(pbetrieb.getPruefg(), "01") || StringUtils.equals(pbetrieb.getPruefg(), "05") || StringUtils.equals(pbetrieb.getPruefg(), "08");
					
	
			// Facility confidentiality codes; they also decide later whether the XML2 facility
			// shows names and address or only the codes.
			itemConf = serviceP.findConfidentialities(pbetrieb.getIntkey(), PBETRIEB, sess);			
			if (nichtGeheimBetrieb(pbetrieb, itemConf)) {
				arb3.setConfidentialIndicator(false);
				String[] nnn = { pbetrieb.getName1(), pbetrieb.getName2() };
				// Names are joined and trimmed; a missing name is a non-blocking error in the
				// messages.
				String n12 = StringUtils.join(nnn, " ").trim(); 
				if (StringUtils.isNotBlank(n12)) {
					arb3.setFacilityName(n12); 
				} else {
					pList.add(tab + err + "Name Betrieb fehlt");
				}				
				// Parent company falls back from the two business names to the operator name, then
				// the owner name, and finally the facility name.
				String[] m = { pbetrieb.getBname1(), pbetrieb.getBname2() };
				String m12 = StringUtils.join(m, " ").trim(); 
				if (StringUtils.isNotBlank(m12)) { 
					arb3.setParentCompanyName(m12); 
				} else {
					if (StringUtils.isNotBlank(pbetrieb.getBetname())) {
						arb3.setParentCompanyName(pbetrieb.getBetname());
					} else {					
						if (StringUtils.isNotBlank(pbetrieb.getEigname())) { 
							arb3.setParentCompanyName(pbetrieb.getEigname()); 
						} else {
							arb3.setParentCompanyName(arb3.getFacilityName());
						}
					}
				}					
				FacilityAddressType adr = oFactory3.createFacilityAddressType();
				// A value of "-" counts as missing, like a blank one.
				if (StringUtils.isNotBlank(pbetrieb.getPlzstr()) && !pbetrieb.getPlzstr().trim().equals("-")) {
					adr.setPostcodeCode(pbetrieb.getPlzstr());
				} else {
					pList.add(tab + err +"Postleitzahl in Adresse Betrieb fehlt");				
				}
				if (StringUtils.isNotBlank(pbetrieb.getOrt()) && !pbetrieb.getOrt().trim().equals("-")) {
					adr.setCityName(pbetrieb.getOrt());
				} else {
					pList.add(tab + err + "Ort in Adresse Betrieb fehlt");
				}
				if (StringUtils.isNotBlank(pbetrieb.getStrasse()) && !pbetrieb.getStrasse().trim().equals("-")) {
					adr.setStreetName(pbetrieb.getStrasse());
				} else {
					// A missing street is replaced by a generated text and only warned about.
					adr.setStreetName("Strasse n.n.");
					pList.add(tab + warn +"Strasse in Adresse Betrieb fehlt, generiert als : Strasse n.n.");
				}
				// The building number is left out when blank, "-" or "0".
				if (StringUtils.isNotBlank(pbetrieb.getNr()) && !pbetrieb.getNr().equals("-") && !pbetrieb.getNr().equals("0")) {				
					adr.setBuildingNumber(pbetrieb.getNr());
				}
				arb3.setAddress(adr);
				// With pruefg "01" existing codes are overridden by publication; the facility is
				// listed so this can be checked.
				if (pruefg01 && !itemConf.isEmpty()) {
					appendNocList("Data of Facility");
				}				
				// Clearing here makes generateX2Betrieb write names and address into XML2; in the
				// confidential branch the codes stay and XML2 gets only the code list.
				itemConf.clear();
			} else {
				arb3.setConfidentialIndicator(true);
				Set<String> codes = null;
				try {
					// Only the first translated code is reported; with several codes the choice
					// follows the set's iteration order.
					codes = Translator.translateConfidentialCode(itemConf);
					arb3.setConfidentialCode(codes.iterator().next());
				} catch (BackingStoreException e) {
					pExit.add(tab + err + "Übersetzung der Geheimhaltungscodes '" + StringUtils.join(itemConf.toArray(), ", ") + "' fehlgeschlagen.");
				}
			}	
			
			
			long east = 0;
			long north = 0;
			// Both coordinates must be present and positive; otherwise the facility gets a
			// blocking error.
			if (pbetrieb.getRechtsw() != null && pbetrieb.getRechtsw().compareTo(0) > 0 && pbetrieb.getHochw() != null && pbetrieb.getHochw().compareTo(0) > 0) {
				int fromSRS = 0;
				String eastK = String.valueOf(pbetrieb.getRechtsw());
				int z = -1;
				// Gauss-Krüger: the first digit of the seven-digit easting is the zone, for
				// example 3512345 gives zone 3; the full easting is used as value. For state code
				// "11" the source code 3068 is used instead.
				if (gaussk) {				
					if (land.equalsIgnoreCase("11")) {
						fromSRS = 3068;
					} else {
						// A wrong length is recorded as blocking, but parsing still goes ahead
						// with the first digit.
						if (eastK.length() != 7) {
							pExit.add(tab + err + "Gauss Krüger Rechtswert '" + eastK + "' hat nicht 7 Ziffern, kann nicht verarbeitet werden");  
						}
						z = Integer.parseInt(StringUtils.left(eastK, 1));
						fromSRS = epsgFromZone(z);
					}				                          	    
					east = Long.parseLong(eastK);
				} else  {
					// ETRS89: with a configured zone, that zone and its code are used; otherwise
					// the digits before the last six are the zone, and values below 10 get 30
					// added. Example: 32512345 gives zone 32, 2512345 gives 2 + 30 = 32; in both
					// cases east is the last six digits, 512345.
					if (singleEPSG > 0) {
						fromSRS = singleEPSG;
						z = zn;
					} else {
						if (eastK.length() <= 6) {
							pExit.add(tab + err + "ETRS89, zwei Zonen, Ostwert '" + eastK + "' hat nicht mehr als 6 Ziffern, kann nicht verarbeitet werden");  
						} else {
							z = Integer.parseInt(StringUtils.left(eastK, eastK.length() - 6));
							if (z < 10) {
								z += 30;
							}
						}
						fromSRS = epsgFromZone(z);
					}
					east = Long.parseLong(StringUtils.right(eastK, 6));
				}
				// An easting without a known zone is blocking; the transformation is still tried
				// and its failure reported separately.
				if (fromSRS <= 0) {
					pExit.add(tab + err + "Koordinate Ostwert '" + eastK + "' kann nicht einer Zone zugeordnet werden.");				
				}
				
				north = pbetrieb.getHochw(); 									
				try {
					// The transformer returns longitude at index 0 and latitude at index 1.
					double[] latlon = CoordinatesTransformer.transform("" + east, "" + north, "" + fromSRS, "" + euSRS);
					GeographicalCoordinateType geo = oFactory3.createGeographicalCoordinateType();										
					geo.setLatitudeMeasure(new Float(latlon[1]));
					geo.setLongitudeMeasure(new Float(latlon[0]));
					arb3.setGeographicalCoordinate(geo);
					if (gaussk) {
						// Gauss-Krueger coordinates are converted to UTM, easting prefixed with the zone number
						int tz = zoneFromLongitude(geo.getLongitudeMeasure());
						// The UTM zone follows from the longitude, for example 9.5 degrees gives
						// zone 32; the UTM easting then gets the zone times 1,000,000 added, as in
						// the ETRS89 branch.
						int targetCode = epsgFromZone(tz);
						if (targetCode > 0) {
							double[] utm = CoordinatesTransformer.transform("" + east, "" + north, "" + fromSRS, "" + targetCode);
							east = (Double.valueOf(utm[0])).longValue() + tz * 1000000;
							north = (Double.valueOf(utm[1])).longValue();
						} else {
							pExit.add(tab + err + "Gauss-Krüger Koordinaten '" + east + " | " + north + "' können nicht einer der UTM-Zonen 31, 32 or 33 zugeordnet werden.");				
						}
					} else {
						// Puts the zone back in front of the six-digit easting: 512345 + 32 *
						// 1,000,000 = 32512345.
						east += (z * 1000000);
					}
				} catch (Exception e) {						
					pExit.add(tab + err + "Transformation der Koordinaten Ost / Nord '" + east  + " / " + north + "' fehlgeschlagen.");
				}
			} else {
				pExit.add(tab + err + "Koordinaten fehlen");
			}
					
			// River basin and NACE code are required; missing or untranslatable values are
			// blocking errors.
			if (StringUtils.isBlank(pbetrieb.getFlezgeb())) {
				pExit.add(tab + err + "Fluß-Einzugsgebiet fehlt");
			} else {
				try {
					arb3.setRiverBasinDistrictID(Translator.translateRiverBasin(pbetrieb.getFlezgeb()));
				} catch (BackingStoreException e) {
					pExit.add(tab + err + "Übersetzung des Fluß-Einzugsgebiets '" + pbetrieb.getFlezgeb() + "' fehlgeschlagen.");
				}
			}
			if (StringUtils.isBlank(pbetrieb.getNace())) {
				pExit.add(tab + err + "NACE-Code fehlt");
			} else {
				try {
					arb3.setNACEMainEconomicActivityCode(Translator.translateNace(pbetrieb.getNace()));
					arb3.setMainEconomicActivityName(Translator.getNaceActivityName(arb3.getNACEMainEconomicActivityCode()));
				} catch (BackingStoreException e) {
					pExit.add(tab + err + "Übersetzung des NACE-Code '" + pbetrieb.getNace() + "' fehlgeschlagen.");
				}
			}
				
			arb3.setCompetentAuthorityPartyName(app.getProperty("auth.name"));
			
			// If any of the four voluntary values is flagged "N", none of them goes to XML3 and
			// the report marks the voluntary data as protected.
			boolean protect = StringUtils.equalsIgnoreCase(pbetrieb.getVprodvol(), "N") 
					|| StringUtils.equalsIgnoreCase(pbetrieb.getVanlzahl(), "N") 
					|| StringUtils.equalsIgnoreCase(pbetrieb.getVbetriebh(), "N") 
					|| StringUtils.equalsIgnoreCase(pbetrieb.getVbeszahl(), "N")  ;
			if (!protect && !StringUtils.isBlank(pbetrieb.getProdvol())) {
				ProductionVolumeType pvt = oFactory3.createProductionVolumeType();				
				ProductionVolumeQuantityType q = oFactory3.createProductionVolumeQuantityType();
				// The product name is reported with a fixed quantity of 1.0 pieces.
				q.setValue(BigDecimal.valueOf(1.0)); 
				q.setUnitCode("PCS");
				pvt.setQuantity(q);	
				pvt.setProductName(pbetrieb.getProdvol());				
				arb3.setProductionVolume(pvt);				
			}
			if (!protect && (pbetrieb.getAnlzahl() != null && pbetrieb.getAnlzahl().intValue() > 0)) {
				arb3.setTotalIPPCInstallationQuantity(BigInteger.valueOf(pbetrieb.getAnlzahl().shortValue()));
			}
			if (!protect && (pbetrieb.getBetriebh() != null && pbetrieb.getBetriebh().intValue() > 0)) {
				arb3.setOperationHours(pbetrieb.getBetriebh().toBigInteger());
			}
			if (!protect && pbetrieb.getBeszahl() != null && pbetrieb.getBeszahl().intValue() > 0) {
				arb3.setTotalEmployeeQuantity(BigInteger.valueOf(pbetrieb.getBeszahl().intValue()));
			}
			arb3.setProtectVoluntaryData(protect);
			
			// The NUTS region is derived from the first five characters of the municipality key; a
			// failed translation is only a warning.
			if (StringUtils.isNotBlank(pbetrieb.getGemde())) {
				String districtID = StringUtils.substring(pbetrieb.getGemde(), 0, 5);
				try {
					arb3.setNutsRegionID(Translator.translateNuts(districtID));
				} catch (BackingStoreException e) {
					pList.add(tab + warn + "Übersetzung der Gemeindekennzahl '" + districtID + "' fehlgeschlagen.");
				}
			}
			if (StringUtils.isNotBlank(pbetrieb.getPrtrinfo())) {
				arb3.setPublicInformation(pbetrieb.getPrtrinfo());
			}
		
			
			// XML1 starts with empty relations; every row is added below, and empty relations are
			// set to null before marshalling.
			PBetriebType pBetrieb1 = getX1PBetrieb(pbetrieb, sess);
			pBetrieb1.setPTaetRelation(oFactory1.createPBetriebTypePTaetRelation());
			pBetrieb1.setPFreisRelation(oFactory1.createPBetriebTypePFreisRelation());
			pBetrieb1.setPVabfRelation(oFactory1.createPBetriebTypePVabfRelation());
			pBetrieb1.setPVabwRelation(oFactory1.createPBetriebTypePVabwRelation());
			
			// The XML2 facility uses itemConf as left by the confidentiality block above, and east
			// and north after conversion.
			de.renrorel.bube.xml2.model.xml2.PBetriebType pBetrieb2 = generateX2Betrieb(pbetrieb, north, east, userObject, sess);
			pBetrieb2.setPTaetRelation(oFactory2.createPBetriebTypePTaetRelation());
			pBetrieb2.setPFreisRelation(oFactory2.createPBetriebTypePFreisRelation());
			pBetrieb2.setPVabfRelation(oFactory2.createPBetriebTypePVabfRelation());
			pBetrieb2.setPVabwRelation(oFactory2.createPBetriebTypePVabwRelation());
					
			
			// The first activity flagged as main activity gets rank 1; all other reported
			// activities are numbered from 2 in load order. Example: A (no), B (yes), C (yes)
			// gives A = 2, B = 1, C = 3.
			int rank = 2;
			boolean rank1 = false;
			PTaetBean pTaetBean = new PTaetBean();
			PTaetObject[] pTaetObjects = pTaetBean.loadEintraege(pbetrieb.getIntkey(), sess);
			for (PTaetObject ptaet : pTaetObjects) {
			
				// Every activity row goes to XML1, including those skipped below.
				PTaetType ptaet1 = getX1PTaet(ptaet, sess);
				pBetrieb1.getPTaetRelation().getPTaet().add(ptaet1);
							
				// Activities without number or with "999" appear in XML1 only.
				if (StringUtils.isBlank(ptaet.getNrprtr()) || ptaet.getNrprtr().trim().equals("999")) {
					continue;
				}
				
				headerItem = ptaet.getNrprtr();
				itemConf = serviceP.findConfidentialities(ptaet.getIntkey(), PTAET, sess);
				
				if (nichtGeheim(pbetrieb, itemConf)) {
					
					ActivityType at = oFactory3.createActivityType();
					try {
						// An activity whose code cannot be translated is skipped completely, so it
						// is missing from XML2 as well.
						at.setAnnexIActivityCode((Translator.translateActivity(ptaet.getNrprtr())));
					} catch (BackingStoreException e) {
						pList.add(tab + warn + "Übersetzung der Tätigkeit '" + ptaet.getNrprtr() + "' fehlgeschlagen.");
						continue;
					}
					if (!rank1 && (StringUtils.isNotBlank(ptaet.getHtprtr()) && ptaet.getHtprtr().equalsIgnoreCase(booleanYes))) {
						at.setRankingNumeric(BigInteger.valueOf(1));
						rank1 = true;
					} else {
						at.setRankingNumeric(BigInteger.valueOf(rank++));
					}
					arb3.getActivity().add(at);
					if (pruefg01 && !itemConf.isEmpty()) {
						appendNocList("Data of Taet: " + headerItem);
					}
										
					itemConf.clear();
				} else {
					// A confidential activity goes to XML2 with its codes but not to XML3;
					// onlyX2Taet records this for the messages at the end.
					onlyX2Taet = true;
					pList.add(tab + rem + "processing activity '" + ptaet.getNrprtr() + "'");
					pList.add(tab + tab + "Diese Tätigkeit mit Vertraulichkeit wurde nur nach XML2 übernommen, nicht nach XML3");
				}
				
				// The main activity flag counts even for activities held back from XML3.
				htFound = htFound || (StringUtils.isNotBlank(ptaet.getHtprtr()) && ptaet.getHtprtr().equalsIgnoreCase(booleanYes));
				
				// generateX2PTaet reads itemConf: cleared for a public activity, so the number is
				// written; still filled for a confidential one, so only the codes are written.
				de.renrorel.bube.xml2.model.xml2.PTaetType ptaet2 = generateX2PTaet(ptaet);
				pBetrieb2.getPTaetRelation().getPTaet().add(ptaet2);
				tList.add(csvPTaet(pbetrieb.getAstnr(), pbetrieb.getKennnr(), ptaet2));
			}
			
			// a single activity without main activity flag becomes the main activity
			if (!htFound && pBetrieb2.getPTaetRelation().getPTaet().size() == 1) {
				de.renrorel.bube.xml2.model.xml2.PTaetType ptaet2 = pBetrieb2.getPTaetRelation().getPTaet().iterator().next();
				ptaet2.setHTPRTR(booleanYes);
				pList.add(tab + rem + "processing activity '" + ptaet2.getNRPRTR() + "'"); 
				pList.add(tab + tab + "Einzige Tätigkeit war nicht Haupttätigkeit, wurde als Haupttätigkeit übernommen.");
				htFound = true;
				if (!onlyX2Taet) {
					// Without held-back activities the single XML2 activity is also the single
					// XML3 activity, so its XML3 entry gets rank 1.
					ActivityType at = arb3.getActivity().iterator().next();
					at.setRankingNumeric(BigInteger.valueOf(1));
					rank1 = true;
				}
			}
					
			

			
			// Sums the releases of the substances for which isBtx is true, separately for media
			// "W" and "B". If a sum exceeds the threshold of substance "062" for that medium, each
			// such release of the medium counts as above threshold. Example with a threshold of
			// 200: releases of 120 and 100 sum to 220, so both are reported although each is below
			// it.
			BigDecimal sb = new BigDecimal(0.0);
			BigDecimal sw = new BigDecimal(0.0);
			
			PFreisBean pFreisBean = new PFreisBean();
			PFreisObject[] pFreisObjects = pFreisBean.loadEintraege(pbetrieb.getIntkey(), sess);
			for (PFreisObject pfrei : pFreisObjects) {
				if (pfrei.getJfracht() != null) {
					BigDecimal fracht = pfrei.getJfracht();
					if (StringUtils.equals(pfrei.getMedium(), "W") && isBtx(pfrei.getStoffnr())) sw = sw.add(fracht);
					if (StringUtils.equals(pfrei.getMedium(), "B") && isBtx(pfrei.getStoffnr())) sb = sb.add(fracht);
				}
			}
			boolean wBtx = false;
			boolean bBtx = false;
			try {
				wBtx = schwelle_lt_fracht("062","W",  sw);
				bBtx = schwelle_lt_fracht("062","B",  sb);
			} catch (Exception e) {
				pList.add(tab + err + "processing " + headerItem);
				pList.add(tab + tab + e.getMessage());					
			}
				
			// The rows are loaded again for the export pass.
			pFreisObjects = pFreisBean.loadEintraege(pbetrieb.getIntkey(), sess);
			for (PFreisObject pfrei : pFreisObjects) {
				
				// Every release goes to XML1, whether above threshold or not.
				PFreisType freis1 = getX1PFreis(pfrei, sess);
				pBetrieb1.getPFreisRelation().getPFreis().add(freis1);
				
				String amount = (pfrei.getJfracht() == null) ? "---" : "" + pfrei.getJfracht().doubleValue();
				String[] h1 = { "release:", "medium", pfrei.getMedium(), "substance", pfrei.getStoffnr(), "amount " + amount };
				headerItem = StringUtils.join(h1, " "); 
				
				// Releases without load, substance or medium are skipped with a warning.
				if (pfrei.getJfracht() == null || StringUtils.isBlank(pfrei.getStoffnr()) || StringUtils.isBlank(pfrei.getMedium())) {
					pList.add(tab + warn + "processing " + headerItem);					
					pList.add(tab + tab + warn + "Medium, Stoff oder Menge fehlt");
					continue;
				}
				
				PollutantReleaseType release = oFactory3.createPollutantReleaseType();
				boolean ueber;
				try {
					release.setMediumCode(Translator.translateMisc("medium." + pfrei.getMedium()));
					ueber = false;
				} catch (BackingStoreException e) {
					pList.add(tab + warn + "processing " + headerItem);
					pList.add(tab + tab + "Übersetzung Medium '" + pfrei.getMedium() + "' fehlgeschlagen.");
					continue;
				}
				try {
					// A release counts if its own load exceeds its threshold or if it is a BTX
					// substance whose medium sum exceeded the "062" threshold.
					ueber = schwelle_lt_fracht(pfrei.getStoffnr(), pfrei.getMedium(), pfrei.getJfracht())
							|| (isBtx(pfrei.getStoffnr()) && ((StringUtils.equals(pfrei.getMedium(), "W") && wBtx) || (StringUtils.equals(pfrei.getMedium(), "B") && bBtx)));
				} catch (Exception e) {
					pList.add(tab + err + "processing " + headerItem);
					pList.add(tab + tab + e.getMessage());					
					continue;
				}
				
				// Only releases above threshold reach XML2 and XML3.
				if (ueber) {
					itemConf = serviceP.findConfidentialities(pfrei.getIntkey(), PFREIS, sess);
					if (nichtGeheim(pbetrieb, itemConf)) {
						try {
							release.setPollutantCode((Translator.translateSubstance(pfrei.getStoffnr())));
						} catch (BackingStoreException e) {
							pList.add(tab + warn + "processing " + headerItem + ", Überschreitung");
							pList.add(tab + tab + "Übersetzung Stoff '" + pfrei.getStoffnr() + "' fehlgeschlagen.");
							continue;
						}
						release.setConfidentialIndicator(false);
						if (pruefg01 && !itemConf.isEmpty()) {
							appendNocList("Data of Release: " + headerItem);
						}
						itemConf.clear(); 
					} else {
						// A confidential release is reported under its substance group and the
						// first translated confidentiality code.
						String gruppe = groups.get(pfrei.getStoffnr().trim());
						try {
							release.setPollutantCode((Translator.translateGroup(gruppe)));
						} catch (BackingStoreException e) {
							pList.add(tab + warn + "processing " + headerItem + ", Überschreitung");
							pList.add(tab + tab + "Übersetzung Stoffgruppe '" + gruppe + "' fehlgeschlagen.");
							continue;
						}
						release.setConfidentialIndicator(true);
						Set<String> codes = null;
						try {
							codes = Translator.translateConfidentialCode(itemConf);
						} catch (BackingStoreException e) {
							pList.add(tab + warn + "processing " + headerItem + ", Überschreitung");
							pList.add(tab + tab + "Übersetzung des Vertraulichkeits-Codes '" + StringUtils.join(itemConf.toArray(), ", ") + "' fehlgeschlagen.");
							continue;
						}
						release.setConfidentialCode(codes.iterator().next());
					}
					PollutantMassQuantityType q = oFactory3.createPollutantMassQuantityType();		
					// Quantities are rounded by Format3; a missing accidental load is reported as
					// 0.
					q.setValue(Format3(pfrei.getJfracht()));
					q.setUnitCode(unitcode_kg);
					release.setTotalQuantity(q);
					
					PollutantMassQuantityType aq = oFactory3.createPollutantMassQuantityType();		
					aq.setValue(Format3(unEmpty(pfrei.getVfracht())));
					aq.setUnitCode(unitcode_kg);
					release.setAccidentalQuantity(aq);
					
					// Without a method basis the release is dropped after being built, so it is in
					// neither XML3 nor XML2.
					if (StringUtils.isBlank(pfrei.getBestim())) {
						pList.add(tab + warn + "processing " + headerItem + ", Überschreitung");
						pList.add(tab + tab + "Methode Messen/Schätzen/Berechnen fehlt, Freisetzung nicht übernommen.");
						continue;
					}
					release.setMethodBasisCode(pfrei.getBestim());
					
					// validMessverf fills defaults for a missing method code or description and
					// adds warnings; its result feeds both the XML3 method entry and XML2.
					Map<String,String> bestimmungsParas = validMessverf(pfrei.getBestim(), pfrei.getBvcode(), pfrei.getMessverf(), pfrei.getBvmet());
					
					MethodUsedType ut = getMethod(bestimmungsParas.get("bestim"), bestimmungsParas.get("bvcode"), bestimmungsParas.get("messverf"), bestimmungsParas.get("bvmet"));
					
					if (ut != null) release.getMethodUsed().add(ut);
					// Releases with the same medium and pollutant code are merged; confidential
					// substances sharing a group code end up in one entry.
					aggRelease(arb3, release);	
					
					// For substance "003" with a biogenic share an extra release without the
					// biogenic part is added and merged in the same way.
					PollutantReleaseType exbio = calculateCO2ExBio(pfrei, pbetrieb, sess);
					if (exbio != null) {
						MethodUsedType mut = getMethod(bestimmungsParas.get("bestim"), bestimmungsParas.get("bvcode"), bestimmungsParas.get("messverf"), bestimmungsParas.get("bvmet"));
						if (mut != null) exbio.getMethodUsed().add(ut);
						aggRelease (arb3, exbio);
					}
					
					// generateX2PFrei reads itemConf in the state this branch left it: cleared
					// when public, holding codes when confidential.
					de.renrorel.bube.xml2.model.xml2.PFreisType freis2 = generateX2PFrei(pfrei, bestimmungsParas);
					aggFreis(pBetrieb2, freis2);
					fList.add(csvPFrei(pbetrieb.getAstnr(), pbetrieb.getKennnr(), freis2));
				}
			}

			
			// Sums waste amounts by type; the sums use the codes "1" and "2", while the loop below
			// compares with the configured codes for hazardous and non-hazardous waste.
			BigDecimal menge1 = new BigDecimal(0.0);
			BigDecimal menge2 = new BigDecimal(0.0);			
			PVabfBean pVabfBean = new PVabfBean();
			PVabfObject[] pVabfObjects = pVabfBean.loadEintraege(pbetrieb.getIntkey(), sess);
			for (PVabfObject vabf : pVabfObjects) {
				if (StringUtils.isBlank(vabf.getAbfart()) || vabf.getMenge() == null) {
					continue;
				}
				BigDecimal fracht = vabf.getMenge();
				if (StringUtils.equals(vabf.getAbfart(), "1")) menge1 = menge1.add(fracht);
				if (StringUtils.equals(vabf.getAbfart(), "2")) menge2 = menge2.add(fracht);
			}
			// Thresholds apply to the facility total per waste type, strictly greater.
			boolean s1 = menge1.compareTo(wasteHazThr) > 0;
			boolean s2 = menge2.compareTo(wasteNonHazThr) > 0;
			for (PVabfObject vabf : pVabfObjects) {
												
				PVabfType abf1 = getX1PVabf(vabf, sess);
				pBetrieb1.getPVabfRelation().getPVabf().add(abf1);
				String amount = (vabf.getMenge() == null) ? "---" : "" + vabf.getMenge().doubleValue();
				String[] h1 = { "waste transfer: type ", vabf.getAbfart(), ", amount " + amount };
				headerItem = StringUtils.join(h1, " "); 
				
				if (StringUtils.isBlank(vabf.getAbfart()) || vabf.getMenge() == null) {
					pList.add(tab + err +"processing " + headerItem);
					pList.add(tab + tab + "Menge oder Abfallart fehlt");
					continue;
				}
				
				// Only transfers of a waste type whose total exceeds its threshold are exported.
				if (vabf.getAbfart().trim().equals(wasteHazDB) && s1 
						|| vabf.getAbfart().trim().equals(wasteNonHazDB) && s2) {
															
					itemConf = serviceP.findConfidentialities(vabf.getIntkey(), PVABF, sess);				
					thisConf = !nichtGeheim(pbetrieb, itemConf);
					// confPersonOnly: the codes are exactly "07". vvbNo/vvbsvNo: the flag is blank
					// or equals the configured "no".
					confPersonOnly =  (itemConf.size() == 1) && itemConf.iterator().next().equals("07");
					vvbNo = (StringUtils.isNotBlank(vabf.getVvb()) && vabf.getVvb().equalsIgnoreCase(booleanNo)) || StringUtils.isBlank(vabf.getVvb());
					vvbsvNo = (StringUtils.isNotBlank(vabf.getVvbsv()) && vabf.getVvbsv().equalsIgnoreCase(booleanNo)) || StringUtils.isBlank(vabf.getVvbsv());
					onlyXML2 = false;
					
				
					// The handler name is hidden when only code "07" is set and both flags are no,
					// or when VVB is yes; never when pruefg is "01", "05" or "08". Example: codes
					// {07}, both flags blank, pruefg "03" gives confVb and confSite true, so the
					// name becomes "Private Person" and the site address keeps only its country.
					confVb = (confPersonOnly && vvbNo && vvbsvNo) || (StringUtils.isNotBlank(vabf.getVvb()) && vabf.getVvb().equalsIgnoreCase(booleanYes));
					confVb = confVb && !pruefg0105;
					confSite = (confPersonOnly && vvbNo && vvbsvNo) || (StringUtils.isNotBlank(vabf.getVvbsv()) && vabf.getVvbsv().equalsIgnoreCase(booleanYes));
					confSite = confSite && !pruefg0105;	
				
					WasteTransferType abf3 = oFactory3.createWasteTransferType();
					// A confidential transfer other than code "07" alone gets only the indicator
					// and the first translated code; treatment, quantity and method are left out.
					if (thisConf && !confPersonOnly) {
						
						abf3.setConfidentialIndicator(true);
						Set<String> codes = null;
						try {
							codes = Translator.translateConfidentialCode(itemConf);
						} catch (BackingStoreException e) {
							pList.add(tab + warn + "processing " + headerItem + ", Überschreitung");
							pList.add(tab + tab + "Übersetzung des Vertraulichkeits-Codes '" + StringUtils.join(itemConf.toArray(), ", ") + "' fehlgeschlagen.");
							continue;
						}
						abf3.setConfidentialCode(codes.iterator().next());
						
					} else {
						abf3.setConfidentialIndicator(false);
						
						// Treatment code and method basis are required for a public transfer; if
						// missing, the transfer is skipped with an error.
						if (StringUtils.isBlank(vabf.getVerbes())) {
							pList.add(tab + err +"processing " + headerItem);					
							pList.add(tab + tab + "Abfall-Behandlungsart fehlt");
							continue;
						}	
						abf3.setWasteTreatmentCode(vabf.getVerbes());
										
						WasteMassQuantityType q = oFactory3.createWasteMassQuantityType();
						q.setUnitCode(unitcode_t);
						q.setValue(Format3(vabf.getMenge()));
						abf3.setQuantity(q);
						
						if (StringUtils.isBlank(vabf.getBestim())) {
							pList.add(tab + err +"processing " + headerItem);					
							pList.add(tab + tab + "Ermittlungsart Messen/Berechnen/Schätzen fehlt");
							continue;
						}	
						abf3.setMethodBasisCode(vabf.getBestim());
						
						MethodUsedType ut = oFactory3.createMethodUsedType();					
						
						
						// A missing method code is filled according to the method basis: estimate,
						// calculate or measure, compared with the configured codes ignoring case.
						String theBvcode = vabf.getBvcode();
						if (StringUtils.isBlank(theBvcode)) {
							pList.add(tab + warn + "processing " + headerItem);					
							if (vabf.getBestim().equalsIgnoreCase(app.getProperty("method.estimate"))) {
								theBvcode = "Sonstiges (E)";
								pList.add(tab + tab + "Bestimmungsverfahren leer, auf 'Sonstiges (E)' gesetzt");
							}
							if (vabf.getBestim().equalsIgnoreCase(app.getProperty("method.calculate"))) {
								theBvcode = "Sonstiges (C)";
								pList.add(tab + tab + "Bestimmungsverfahren leer, auf 'Sonstiges (C)' gesetzt");
							}
							if (vabf.getBestim().equalsIgnoreCase(app.getProperty("method.measure"))) {
								theBvcode = "Wiegen (M)";
								pList.add(tab + tab + "Bestimmungsverfahren leer, auf 'Wiegen (M)' gesetzt");
							}							
						}
						// A failed method translation is logged, but the method entry is still
						// added without a type code.
						try {
							ut.setMethodTypeCode(Translator.translateMethod(theBvcode));
						} catch (BackingStoreException e) {
							pList.add(tab + err +"processing " + headerItem);					
							pList.add(tab + tab +"Übersetzung des Bestimmungsverfahrens '" + theBvcode + "' fehlgeschlagen");
						}							
						// The designation is the method description if present, otherwise the
						// method code.
						if (StringUtils.isBlank(vabf.getBvmet())) {
							ut.setDesignation(theBvcode);
						} else {
							ut.setDesignation(StringUtils.substring(vabf.getBvmet(), 0, maxDesignation));
						}						
						abf3.getMethodUsed().add(ut);				
					}	
						
					if (vabf.getAbfart().trim().equals(wasteNonHazDB) && s2) {
						try {
							abf3.setWasteTypeCode((Translator.translateMisc("waste.nonhaz")));
						} catch (BackingStoreException e) {
							pList.add(tab + err +"processing " + headerItem);					
							pList.add(tab + tab +"Übersetzung 'nichtgefährlicher Abfall' fehlgeschlagen");
							continue;
						}	
					}
					
					// Hazardous waste needs the domestic/foreign attribute; a confidential
					// hazardous transfer (other than code "07" alone) is kept out of XML3.
					if (vabf.getAbfart().trim().equals(wasteHazDB) && s1) {	
						
						onlyXML2 =  thisConf && !confPersonOnly;
						
						if (StringUtils.isBlank(vabf.getAland())) {
							pList.add(tab + err +"processing " + headerItem);					
							pList.add(tab + tab + "Attribut Inland/Ausland bei gefährlichem Abfall fehlt");
							continue;
						}
						// Foreign hazardous waste needs the handler party with name, handler
						// address and site address.
						if (vabf.getAland().equalsIgnoreCase(wasteOut)) {
							try {
								abf3.setWasteTypeCode((Translator.translateMisc("waste.haz.outcountry")));
							} catch (BackingStoreException e) {
								pList.add(tab + err +"processing " + headerItem);					
								pList.add(tab + tab +"Übersetzung für 'gefährlicher Abfall ins Ausland' fehlgeschlagen");
								continue;
							}
							WasteHandlerPartyType wh = oFactory3.createWasteHandlerPartyType();
							if (StringUtils.isBlank(vabf.getVbname())) {
								pList.add(tab + err +"processing " + headerItem);					
								pList.add(tab + tab + "gefährlicher Abfall ins Ausland: Name Verwerter/Entsorger fehlt");
								continue;
							}
							AddressType addh = oFactory3.createAddressType();
							// empty tracks whether any address field was set; the country counts,
							// so with confVb only the country is needed.
							boolean empty = true;
							if (StringUtils.isNotBlank(vabf.getVbstaat())) { addh.setCountryID(vabf.getVbstaat()); empty = false; }
							
							// With confVb the handler name is replaced and the address keeps only
							// the country.
							if (!confVb) {
								wh.setName(vabf.getVbname());
								if (StringUtils.isNotBlank(vabf.getVbplz())) { addh.setPostcodeCode(vabf.getVbplz()); empty = false; }
								if (StringUtils.isNotBlank(vabf.getVbort())) { addh.setCityName(vabf.getVbort()); empty = false; }
								if (StringUtils.isNotBlank(vabf.getVbstr())) { addh.setStreetName(vabf.getVbstr()); empty = false; }
								if (StringUtils.isNotBlank(vabf.getVbstrnr())) { addh.setBuildingNumber(vabf.getVbstrnr()); empty = false; }
							} else {
								wh.setName("Private Person");
							}
							if (empty) {
								pList.add(tab + err +"processing " + headerItem);					
								pList.add(tab + tab + "gefährlicher Abfall ins Ausland: Adresse Verwerter/Entsorger fehlt");
								continue;
							}
							wh.setAddress(addh);
							AddressType add8 = oFactory3.createAddressType();
							empty = true;
							if (StringUtils.isNotBlank(vabf.getVbsstaat())) { add8.setCountryID(vabf.getVbsstaat()); empty = false; }
							// With confSite the site address keeps only the country.
							if (!confSite) {
								if (StringUtils.isNotBlank(vabf.getVbsplz())) { add8.setPostcodeCode(vabf.getVbsplz()); empty = false; }
								if (StringUtils.isNotBlank(vabf.getVbsort())) { add8.setCityName(vabf.getVbsort()); empty = false; }
								if (StringUtils.isNotBlank(vabf.getVbsstr())) { add8.setStreetName(vabf.getVbsstr()); empty = false; }
								if (StringUtils.isNotBlank(vabf.getVbsstrnr())) { add8.setBuildingNumber(vabf.getVbsstrnr()); empty = false; }
							}
							if (empty) {
								pList.add(tab + err +"processing " + headerItem);					
								pList.add(tab + tab + "gefährlicher Abfall ins Ausland: Adresse Verwertungs-/Entsorgungs-Ort fehlt");
								continue;
							}
							wh.setSiteAddress(add8);
							abf3.setWasteHandlerParty(wh);
							
							// Hiding name or site marks the transfer as confidential with the
							// translated code of "07".
							if (confVb || confSite) {
								abf3.setConfidentialIndicator(true);
								Set<String> data = new HashSet<String>();
								data.add("07");
								Set<String> codes = null;
								try {
									codes = Translator.translateConfidentialCode(data);
								} catch (BackingStoreException e) {
									pList.add(tab + err +"processing " + headerItem);					
									pList.add(tab + tab + "Übersetzung der Vertraulichkeits-Codes '" + StringUtils.join(itemConf.toArray(), ", ") + "' fehlgeschlagen.");
									continue;
								}
								abf3.setConfidentialCode(codes.iterator().next());
							} else {
								abf3.setConfidentialIndicator(false);
							}
							
						} else {
							try {
								abf3.setWasteTypeCode((Translator.translateMisc("waste.haz.incountry")));
							} catch (BackingStoreException e) {
								pList.add(tab + err +"processing " + headerItem);					
								pList.add(tab + tab +"Übersetzung 'gefährlicher Abfall, Inland' fehlgeschlagen");
								continue;
							}
						}											
					}	
					// Transfers kept from XML3 are still written to XML2 and noted as remarks.
					if (!onlyXML2) {
						arb3.getWasteTransfer().add(abf3);
					} else {
						pList.add(tab + rem + "processing " + headerItem);
						pList.add(tab + tab + "Abfall mit Vertraulichkeit '" + StringUtils.join(itemConf, ",") + "': nach XML2 übertragen, aber nicht nach XML3");							
					}					
					
					// generateX2PVabf reads thisConf, confPersonOnly, confVb, confSite, vvbNo,
					// vvbsvNo and itemConf of this transfer and clears itemConf, so it must run
					// after they are set.
					de.renrorel.bube.xml2.model.xml2.PVabfType abf2 = generateX2PVabf(vabf);
					pBetrieb2.getPVabfRelation().getPVabf().add(abf2);
					aList.add(csvPVabf(pbetrieb.getAstnr(), pbetrieb.getKennnr(), abf2));
				}				
			}
			
			// BTX sum for waste water transfers, compared with the "W" threshold of substance
			// "062".
			sw = new BigDecimal(0.0);
			PVabwBean pVabwBean = new PVabwBean();
			PVabwObject[] pVabwObjects = pVabwBean.loadEintraege(pbetrieb.getIntkey(), sess);
			for (PVabwObject vabw : pVabwObjects) {
				if (vabw.getJfracht() != null && isBtx(vabw.getStoffnr())) {
					sw = sw.add(vabw.getJfracht());
				}
			}
			wBtx = false;
			try {
				wBtx = schwelle_lt_fracht("062","W",  sw);
			} catch (Exception e) {
				pList.add(tab + err + "processing " + headerItem);
				pList.add(tab + tab + e.getMessage());					
			}
		
			for (PVabwObject vabw : pVabwObjects) {
				
				// Every waste water transfer goes to XML1.
				PVabwType abw1 = getX1PVabw(vabw, sess);
				pBetrieb1.getPVabwRelation().getPVabw().add(abw1);
				String amount = (vabw.getJfracht() == null) ? "---" : "" + vabw.getJfracht().doubleValue();
				String[] h1 = { "waste water transfer: substance '", vabw.getStoffnr(), "', amount " + amount };
				headerItem = StringUtils.join(h1, " "); 	
				
				// Transfers without load or substance are skipped with an error.
				if (vabw.getJfracht() == null || StringUtils.isBlank(vabw.getStoffnr())) {
					pList.add(tab + err +"processing " + headerItem);					
					pList.add(tab + tab + "Stoff oder Menge fehlt");
					continue;
				}
				boolean ueber = false;
				try {
					// Above threshold when the load exceeds the water threshold of the substance,
					// or when it is BTX and the BTX sum exceeded its threshold.
					ueber = schwelle_lt_fracht(vabw.getStoffnr(), mediumWater, vabw.getJfracht())
							||(isBtx(vabw.getStoffnr()) && wBtx);
				} catch (Exception e) {
					pList.add(tab + err +"processing " + headerItem);					
					pList.add(tab + tab + e.getMessage());
					continue;
				}
				if (ueber) {					
					PollutantTransferType abw3 = oFactory3.createPollutantTransferType();										
					itemConf = serviceP.findConfidentialities(vabw.getIntkey(), PVABW, sess);
					if (nichtGeheim(pbetrieb, itemConf)) {
						try {
							abw3.setPollutantCode(Translator.translateSubstance(vabw.getStoffnr()));
						} catch (BackingStoreException e) {
							pList.add(tab + err +"processing " + headerItem);					
							pList.add(tab + tab + "Übersetzung Stoff fehlgeschlagen");							
							continue;
						}
						abw3.setConfidentialIndicator(false);				
						if (pruefg01 && !itemConf.isEmpty()) {
							appendNocList("Data of waste water transfer: " + headerItem);
						}						
						itemConf.clear();
					} else {
						// A confidential transfer is reported under its substance group with the
						// first translated code.
						String gruppe = groups.get(vabw.getStoffnr().trim());
						try {
							abw3.setPollutantCode(Translator.translateGroup(gruppe));
						} catch (BackingStoreException e) {
							pList.add(tab + err +"processing " + headerItem);					
							pList.add(tab + tab + "Übersetzung Stoffgruppe fehlgeschlagen");
							continue;
						}
						abw3.setConfidentialIndicator(true);	
						Set<String> codes;
						try {
							codes = Translator.translateConfidentialCode(itemConf);
						} catch (BackingStoreException e) {
							pList.add(tab + err +"processing " + headerItem);					
							pList.add(tab + tab + "Übersetzung der Vertraulichkeits-Codes '" + StringUtils.join(itemConf.toArray(), ",") + "' fehlgeschlagen.");
							continue;
						}						
						abw3.setConfidentialCode(codes.iterator().next());
					}
					PollutantMassQuantityType q = oFactory3.createPollutantMassQuantityType();
					q.setValue(Format3(vabw.getJfracht()));
					q.setUnitCode(unitcode_kg); 
					abw3.setQuantity(q);					
					// Without a method basis the transfer is dropped, so it is in neither XML3 nor
					// XML2.
					if (StringUtils.isBlank(vabw.getBestim())) {
						pList.add(tab + warn + "processing " + headerItem + ", Überschreitung");
						pList.add(tab + tab + "Methode Messen/Schätzen/Berechnen fehlt, Abwasserverbringung nicht übernommen.");
						continue;
					}
					abw3.setMethodBasisCode(vabw.getBestim());
					Map<String,String> bestimmungsParas = validMessverf(vabw.getBestim(), vabw.getBvcode(), vabw.getMessverf(), vabw.getBvmet());
					
					MethodUsedType ut = getMethod(bestimmungsParas.get("bestim"), bestimmungsParas.get("bvcode"), bestimmungsParas.get("messverf"), bestimmungsParas.get("bvmet"));
					
					if (ut != null) abw3.getMethodUsed().add(ut);
					// Transfers with the same pollutant code are merged in XML3, and those with
					// the same substance number (or group code) in XML2.
					aggTransfer(arb3, abw3);
					de.renrorel.bube.xml2.model.xml2.PVabwType abw2 = generateX2PVabw(vabw, bestimmungsParas);
					aggVabw(pBetrieb2, abw2);
					wList.add(csvPVabw(pbetrieb.getAstnr(), pbetrieb.getKennnr(), abw2));
				}				
			}

			// Empty relations are set to null so that the marshaller leaves them out.
			if (pBetrieb1.getPTaetRelation().getPTaet().isEmpty()) {
				pBetrieb1.setPTaetRelation(null);
			}
			if (pBetrieb1.getPFreisRelation().getPFreis().isEmpty()) {
				pBetrieb1.setPFreisRelation(null);
			}
			if (pBetrieb1.getPVabwRelation().getPVabw().isEmpty()) {
				pBetrieb1.setPVabwRelation(null);
			}
			if (pBetrieb1.getPVabfRelation().getPVabf().isEmpty()) {
				pBetrieb1.setPVabfRelation(null);
			}
			
			// XML1 root holding this facility only; it is written to XML1 before any threshold or
			// validity check, so XML1 lists every facility processed.
			BubeXml1 root1 = oFactory1.createBubeXml1();
			BubeXml1.Arb arb1 = oFactory1.createBubeXml1Arb();
			arb1.setPBetrieb(pBetrieb1);
			root1.getArb().add(arb1);
			
			// marshal into the temp file, then copy the facility element into the XML1 file
			try {
				FileOutputStream os = new FileOutputStream(fileTmp);				
				try {
					marshaller1.marshal(root1, os);	
				} catch (JAXBException e) {
					String msg = "Fehler bei Marshal XML1, " + e.getMessage();
					log.error(msg);
					pList.add(tab + err +"processing " + headerItem);					
					pList.add(tab + tab + msg);
				}
				os.close();
				// While no facility has been copied, the lines before the first facility tag are
				// copied as header, followed by an explanatory XML comment.
				if (count1 == 0) {
					BufferedReader br = new BufferedReader(new FileReader(fileTmp));
					String line;
					while ((line = br.readLine()) != null) {
						if (line.trim().startsWith(startFacility1)) break;
						bwX1.write(line);
						bwX1.newLine();					
					}			
					bwX1.write("<!--"); bwX1.newLine();
					bwX1.write("    Dieses XML1-File wurde beim XML2/3-Export erzeugt."); bwX1.newLine();
					bwX1.write("    Es dokumentiert die beim Export verarbeiteten Daten aus p_betrieb, p_taet, p_freis, p_vabf, p_vabw"); bwX1.newLine();
					bwX1.write("    jeweils in Form der entsprechenden XML1-Elemente"); bwX1.newLine();
					bwX1.write("    und sollte zusammen mit XML2 und XML3 archiviert werden."); bwX1.newLine();  
					bwX1.write("    Gleitkommazahlen werden hier abweichend von der Datenbank mit nur drei signifikanten Ziffern dargestellt."); bwX1.newLine();
					bwX1.write("-->"); bwX1.newLine();
					br.close();
				}
				// The temp file is read again to skip to the facility start tag and copy up to and
				// including the end tag.
				BufferedReader br = new BufferedReader(new FileReader(fileTmp));
				String line;
				while ((line = br.readLine()) != null) {
					if (line.trim().startsWith(startFacility1)) break;
				}
				if (line.trim().startsWith(startFacility1)) {
					bwX1.write (line); 
					bwX1.newLine();				
					while ((line = br.readLine()) != null) {
						if (line.trim().startsWith(endFacility1)) break;
						bwX1.write (line);
						bwX1.newLine();					
					}
					if (line.trim().startsWith(endFacility1)) {
						bwX1.write (line); 
						bwX1.newLine();	
						bwX1.flush();
						br.close();
						// count1 only rises after a complete copy; a missing end tag leaves it
						// unchanged and adds a message.
						count1++;
					} else {
						pList.add(tab + "XML1-File für Betrieb ohne erwartetes Ende");
					}
				} else {
					pList.add(tab + "XML1-File für Betrieb ohne Bericht");
				}
			} catch (FileNotFoundException e) {
				String msg = "Fehler bei Schreiben temporäres File " + fileTmp + ", " +  e.getMessage();
				log.error(msg);
				return -1;
			} catch (IOException e) {
				String msg = "Fehler I/O : " + e.getMessage();
				log.error(msg);
				return -1;
			}
			
			// Set when the XML2 or XML3 schema check of this facility fails; its messages then go
			// to wExit instead of the protocol.
			boolean appendErrors = false;
			
			// Without any item above threshold the facility goes to the under-threshold list with
			// its messages and blocking errors, and its no-confidentiality entries are dropped.
			if (pBetrieb2.getPFreisRelation().getPFreis().isEmpty() 
					&& pBetrieb2.getPVabfRelation().getPVabf().isEmpty()
					&& pBetrieb2.getPVabwRelation().getPVabw().isEmpty()) {		
				
				log.info(pre + "NOT APPENDED because under threshold values: " + headerFacility);
				countc++;
				uList.add(headerFacility);
				uList.addAll(pList);	
				pList.clear();
				uList.addAll(pExit);
				pExit.clear();
				nocListTmp.clear();
				continue;
			}
			
			
			// Rejection reasons are checked in this order and only the first one is recorded:
			// report not ready, no activities or no main activity, check status not accepted,
			// blocking errors.
			if (!serviceP.isReadyPBetrieb(pbetrieb)) {
				oAbgabe.add(headerFacility);
				continue;
			} else if (pBetrieb2.getPTaetRelation().getPTaet().isEmpty() || !htFound) {
				oTaet.add(headerFacility);
				continue;
			} else if (StringUtils.isBlank(pbetrieb.getPruefg()) 
					|| !pruefgs.contains(pbetrieb.getPruefg())) {
				oPruef.add(headerFacility);
				continue;
			} else if (!pExit.isEmpty()) {
					wExit.add(headerFacility);
					wExit.addAll(pExit);	
					pExit.clear();
					continue;
			}  else {				
				
				// Empty XML2 relations are dropped before marshalling; the threshold check above
				// still needs the lists.
				if (pBetrieb2.getPFreisRelation().getPFreis().isEmpty()) {
					pBetrieb2.setPFreisRelation(null);
				}
				if (pBetrieb2.getPVabwRelation().getPVabw().isEmpty()) {
					pBetrieb2.setPVabwRelation(null);
				}
				if (pBetrieb2.getPVabfRelation().getPVabf().isEmpty()) {
					pBetrieb2.setPVabfRelation(null);
				}
				de.renrorel.bube.xml2.model.xml2.BubeXml2.Arb arb2 = oFactory2.createBubeXml2Arb();
				arb2.setPBetrieb(pBetrieb2);
				de.renrorel.bube.xml2.model.xml2.BubeXml2 root2 = oFactory2.createBubeXml2();
				root2.getArb().add(arb2);
						
				try {
					FileOutputStream os = new FileOutputStream(fileTmp);				
					try {
						marshaller2.marshal(root2, os);	
					} catch (JAXBException e) {
						String msg = "Fehler bei Marshal XML2, " + e.getMessage();
						log.error(msg);
						return -1;
					}
					os.close();
					List<String> messages = new ArrayList<String>();
					// The handler collects schema errors into messages; an empty list after
					// validation means the XML2 facility is valid.
					InternalErrorHandler eh = new InternalErrorHandler(messages);
					try {
						ValidatorXML vx = new ValidatorXML(schema2.getAbsolutePath(), eh);
						// The path is built the same way as fileTmp, so the temp file just written
						// is validated.
						vx.validate(pathOut + userPrefix + app.getProperty("file.temp"));
						if (!messages.isEmpty()) {
							String msg = err + "processing " + headerFacility + " : XML2-file of facility not valid to schema.";
							log.error(msg);
							log.error("   --> absPath " + fileTmp.getAbsolutePath());							
							// An invalid XML2 facility is listed with the schema messages and the
							// full temp file content.
							pExit.add(headerFacility);
							pExit.add(tab + err + "XML2-File des Betriebes verletzt Schema, nicht übernommen nach XML2 oder XML3");
							for (String m : messages) {
								pExit.add(tab + tab + m);
							}
							pExit.add("");
							pExit.add("####### fehlerhaftes xml2 des Betriebes folgt #######");
							BufferedReader br = new BufferedReader(new FileReader(fileTmp));
							String line;
							while ((line = br.readLine()) != null) {
								pExit.add(line);			
							}
							br.close();
							pExit.add("####### Ende des fehlerhaften xml2 #######");
							pExit.add("");
							pExit.add(tab + "Bericht nicht nach XML2 übernommen");							
						}
					} catch (Exception e) {
						String msg = err + "processing " + headerFacility + " : XML2 - Validierung nicht möglich: " + e.getMessage();
						log.error(pre + msg);
						pList.add(tab + msg);
					}
					
					// An invalid XML2 facility is neither copied nor sent to XML3.
					if (!pExit.isEmpty()) {
						appendErrors = true; 
						wExit.addAll(pExit);	
						pExit.clear();
					}  else {
					
						// The XML2 header is copied only while no facility has been copied yet.
						if (count2 == 0) {
							BufferedReader br = new BufferedReader(new FileReader(fileTmp));
							String line;
							while ((line = br.readLine()) != null) {
								if (line.trim().startsWith(startFacility2)) break;
								bwX2.write(line);
								bwX2.newLine();					
							}	
							br.close();
						}
						BufferedReader br = new BufferedReader(new FileReader(fileTmp));
						String line;
						while ((line = br.readLine()) != null) {
							if (line.trim().startsWith(startFacility2)) break;
						}
						
						
						if (line.trim().startsWith(startFacility2)) {
							bwX2.write (line); 
							bwX2.newLine();						
							while ((line = br.readLine()) != null) {
								if (line.trim().startsWith(endFacility2)) break;
								bwX2.write (line);
								bwX2.newLine();					
							}
							if (line.trim().startsWith(endFacility2)) {
								bwX2.write (line); 
								bwX2.newLine();	
								bwX2.flush();
								br.close();
								count2++;
							} else {
								pList.add(tab + "XML2-File des Betriebes ohne erwartetes Ende");							
							}
						} else {
							pList.add(tab + "XML2-File des Betriebes ohne Bericht");
						}
					}
					
				} catch (FileNotFoundException e) {
					String msg = "Fehler bei Schreiben temporäres File " + fileTmp + ", " +  e.getMessage();
					log.error(msg);
					return -1;
				} catch (IOException e) {
					String msg = "Fehler I/O : " + e.getMessage();
					log.error(msg);
					return -1;
				}
				
				// XML3 is tried only after the XML2 facility was accepted.
				if (!appendErrors) {
					
					// XML3 needs at least one release, transfer or waste transfer, at least one
					// activity and an activity with rank 1.
					if ((!arb3.getPollutantRelease().isEmpty()
							|| !arb3.getPollutantTransfer().isEmpty()
							|| !arb3.getWasteTransfer().isEmpty()) && !arb3.getActivity().isEmpty() 
							&& rank1) {
					
						root3.getFacilityReport().add(arb3);
									
						try {
							FileOutputStream os = new FileOutputStream(fileTmp);				
							try {
								marshaller3.marshal(oFactory3.createPollutantReleaseAndTransferReport(root3), os);	
							} catch (JAXBException e) {
								String msg = "Fehler bei Marshal XML3, " + e.getMessage();
								log.error(msg);
								return -1;
							}
							os.close();
							
							// The facility is removed right after marshalling, so the next
							// facility's temp file holds only its own report.
							root3.getFacilityReport().clear();
							
							List<String> messages = new ArrayList<String>();
							InternalErrorHandler eh = new InternalErrorHandler(messages);
							try {
								ValidatorXML vx = new ValidatorXML(schema3.getAbsolutePath(), eh);
								vx.validate(fileTmp.getAbsolutePath());
								if (!messages.isEmpty()) {
									String msg = err + "processing " + headerFacility + " : XML3-file of facility not valid to schema.";
									log.error(msg);
									pExit.add(headerFacility);
									// A facility with invalid XML3 stays in XML2; its messages go
									// to wExit.
									pExit.add(tab + err + "XML3-File des Betriebes verletzt Schema. Bericht nach XML2 übernommen, aber nicht nach XML3");
									for (String m : messages) {
										pExit.add(tab + tab + m);
									}
									pExit.add("");
									pExit.add("####### fehlerhaftes xml3 des Betriebes folgt #######");
									BufferedReader br = new BufferedReader(new FileReader(fileTmp));
									String line;
									while ((line = br.readLine()) != null) {
										pExit.add(line);			
									}
									br.close();
									pExit.add("####### Ende des fehlerhaften xml3 #######");
									pExit.add("");
								}
							} catch (Exception e) {
								String msg = err + "processing " + headerFacility + " : Validierung des XML3-Files nicht möglich: " + e.getMessage();
								log.error(pre + msg);
								pList.add(tab + msg);
							}
							
							if (!pExit.isEmpty()) {
								appendErrors = true; 
								wExit.addAll(pExit);	
								pExit.clear();
							}  else {
							
								if (count3 == 0) {
									BufferedReader br = new BufferedReader(new FileReader(fileTmp));
									String line;
									while ((line = br.readLine()) != null) {
										if (line.trim().startsWith(startFacility3)) break;
										bwX3.write(line);
										bwX3.newLine();					
									}	
									br.close();
								}
								BufferedReader br = new BufferedReader(new FileReader(fileTmp));
								String line;
								while ((line = br.readLine()) != null) {
									if (line.trim().startsWith(startFacility3)) break;
								}
								
								if (line.trim().startsWith(startFacility3)) {
									bwX3.write (line); 
									bwX3.newLine();					
									while ((line = br.readLine()) != null) {
										if (line.trim().startsWith(endFacility3)) break;
										bwX3.write (line);
										bwX3.newLine();					
									}
									if (line.trim().startsWith(endFacility3)) {
										bwX3.write (line); 
										bwX3.newLine();	
										bwX3.flush();
										br.close();
										count3++;
										// The candidate row is written only after the facility was
										// copied into XML3; a return value of 0 adds a warning.
										int i = serviceP.insertCandidate(land, theYear, pbetrieb.getKennnr(), sess);
										if (i == 0) {
											pList.add(tab + warn + "processing " + headerFacility);
											pList.add(tab + tab + "Einfügen in Tabelle r_eu fehlgeschlagen");
										}
									} else {
										pList.add(tab + "XML3-File des Betriebes ohne erwartetes Ende");	
									}
								} else {
									pList.add(tab + "XML3-File des Betriebes ohne Bericht");	
								}
							}
						} catch (FileNotFoundException e) {
							String msg = "Fehler bei Schreiben temporäres File " + fileTmp + ", " +  e.getMessage();
							log.error(msg);
							return -1;
						} catch (IOException e) {
							String msg = "Fehler I/O : " + e.getMessage();
							log.error(msg);
							return -1;
						}						
					} else {
						// The facility stays in XML2 only; when activities were held back as
						// confidential, the messages say that this removed the activities or the
						// main activity from XML3.
						String msg = "Bericht nur nach XML2 übertragen, aber nicht nach XML3 !";
						log.info(pre + msg +" : " + headerFacility);
						pList.add(tab + warn + msg);
						if (arb3.getActivity().isEmpty() || !rank1) {
							if (onlyX2Taet) {
								pList.add(tab + warn + "Nach Zurückhalten von Tätigkeiten mit Vertraulichkeit fehlen in XML3 Tätigkeiten oder eine Haupttätigkeit.");
								pList.add(tab + tab + "Bericht nur in XML2 aufgenommen, aber nicht in XML3 !");								
							}
						} 						
					}
				}
			}
			
			// A facility with a failed schema check is reported under data errors; otherwise its
			// protocol line, messages and CSV lines are written.
			if (appendErrors) {
				wExit.addAll(pList);	
				pList.clear();
			} else {		
								
				try {				
					// protPBetrieb matches the DAT header written by initWriter.
					protocol.write(protPBetrieb(pbetrieb));
					protocol.newLine();
					for (String pz : pList) {
						protocol.write(pz);
						protocol.newLine();		
					}										
					protocol.flush();
					pList.clear();
							
					bwBst.write(csvPBetrieb(pBetrieb2));
					bwBst.newLine();
					bwBst.flush();
					
					for (String pz : tList) {
						bwTaet.write(pz);
						bwTaet.newLine();		
					}										
					bwTaet.flush();
					tList.clear();						
				
					for (String pz : fList) {
						bwFrei.write(pz);
						bwFrei.newLine();		
					}										
					bwFrei.flush();
					fList.clear();
					
					for (String pz : wList) {
						bwVabw.write(pz);
						bwVabw.newLine();		
					}										
					bwVabw.flush();
					wList.clear();	
				
					for (String pz : aList) {
						bwVabf.write(pz);
						bwVabf.newLine();		
					}										
					bwVabf.flush();
					aList.clear();
					
				} catch (IOException e2) {
					log.error(err + "writing protocol " + pathOut + userPrefix + app.getProperty("file.protocol")); 
				}
				
				// Only facilities written to the protocol enter the final no-confidentiality list.
				nocList.addAll(nocListTmp);										
			}
			
		}
			
		// The closing root tag is written only when at least one facility was copied; the writers
		// are closed in any case.
		try {
			if (count1 > 0) {
				bwX1.write(endReport1); 
			}			
			bwX1.close();				
			if (count2 > 0) {
				bwX2.write(endReport2); 
			}			
			bwX2.close();			
			if (count3 > 0) {
				bwX3.write(endReport3); 
			}
			bwX3.close();		
		} catch (IOException e) {
			log.error(err + "writing last line to file " + fileTmp.getAbsolutePath());
		}
		
		// Summary lines are added to pList, which is empty after the loop, and written into the
		// protocol below.
		String msg = pre + count + " Berichte verarbeitet, " + count2 + " Berichte nach XML2 und "
					+ count3 + " Berichte nach XML3 übertragen.";
		log.info(msg);		
		pList.add(msg);
		
	
		int un = serviceP.countPBetriebYearUndelivered(land, theYear, sess);	

		if (un > 0) {
			msg = pre + un + " Berichte wurden nicht verarbeitet, da sie nicht abgegeben worden sind oder in Bearbeitung durch den Betreiber.";
		} else {
			msg = pre + " Alle Berichte wurden verarbeitet.";
		}
		log.info(msg);		
		pList.add(msg);
		
		
		// The finished XML2 file is validated as a whole; schema messages are added to the
		// protocol.
		if (count2 > 0) {
			List<String> messages = new ArrayList<String>();
			InternalErrorHandler eh = new InternalErrorHandler(messages);
			try {					
				ValidatorXML vx = new ValidatorXML(schema2.getAbsolutePath(), eh);
				vx.validate(pathOut + getXML2FileName());	
				
				if (messages.isEmpty()) {
					msg = pre + "XML2-File is valid to schema.";
					log.info(msg);
				} else {					
					pList.addAll(messages);
					msg = err + " !!! XML2-File not valid to schema. !!!";
					log.error(msg);					
				}
				pList.add(msg);	
			} catch (Exception e) {
				msg = "XML2 validation process with error: " + e.getMessage();
				log.error(pre + msg);
			} 
		}
		
		if (count3 > 0) {
			List<String> messages = new ArrayList<String>();
			InternalErrorHandler eh = new InternalErrorHandler(messages);
			try {					
				ValidatorXML vx = new ValidatorXML(schema3.getAbsolutePath(), eh);
				vx.validate(pathOut + getXML3FileName());	
				
				if (messages.isEmpty()) {
					msg = pre + "XML3-File is valid to schema.";
					log.info(msg);
				} else {					
					pList.addAll(messages);
					msg = err + " !!! XML3-File not valid to schema. !!!";
					log.error(msg);					
				}
				pList.add(msg);	
			} catch (Exception e) {
				msg = "XML3 validation process with error: " + e.getMessage();
				log.error(pre + msg);
				
			} 
		}
			
		// Protocol sections follow in this order: summary, facilities published despite codes,
		// unchecked confidentiality, data errors, facilities under threshold.
		try {
			for (String line : pList) {
				protocol.write(line);
				protocol.newLine();
			}
			pList.clear();
			protocol.newLine();
			protocol.flush();			
			if (!nocList.isEmpty()) {
				protocol.write("REM ");
				protocol.newLine();
				protocol.write("REM Folgende Betriebe !!! MIT SCHUTZGRÜNDEN !!! wurden ohne Geheimhaltung nach XML2/3 übernommen,");				
				protocol.newLine();
				protocol.write("REM weil p_betrieb.pruefg = 01. pruefg widerspricht den vorhandenen Schutzgründen und wäre ggf. zu überarbeiten. ");
				protocol.newLine();
				protocol.write("REM");
				protocol.newLine();
				protocol.write("DAT p_betrieb:ASTNR;KENNNR;NAME1;Datenart;Daten-Identifizierung");
				protocol.newLine();
				for (String line : nocList) {
					protocol.write(line);
					protocol.newLine();		
				}
				nocList.clear();
				
				protocol.newLine();
				protocol.flush();
			}
			if (!oPruef.isEmpty()) {
				protocol.write("REM ");
				protocol.newLine();
				protocol.write("REM Folgende Betriebe mit Überschreitungen (!!!) konnten nicht nach XML2/3 übernommen werden.");				
				protocol.newLine();
				protocol.write("REM weil die zuständige Behörde die Vertraulichkeit nicht geprüft hat oder Prüfung noch läuft.");
				protocol.newLine();
				protocol.write("REM");
				protocol.newLine();
				
				for (String line : oPruef) {
					protocol.write(line);
					protocol.newLine();		
				}
				oPruef.clear();
				protocol.newLine();
				protocol.flush();				
			}
			if (!wExit.isEmpty() || !oTaet.isEmpty() || !oAbgabe.isEmpty()) {
				protocol.write("REM ");
				protocol.newLine();
				protocol.write("REM Folgende Betriebe mit Überschreitungen (!!!) konnten wegen DATEN-FEHLERN nicht nach XML2/3 übernommen werden.");				
				protocol.newLine();
				protocol.write("REM");
				protocol.newLine();
				if (!oTaet.isEmpty()) {
					protocol.newLine();
					protocol.write("REM Bericht ohne Tätigkeiten oder ohne Haupttätigkeit");
					protocol.newLine();
					for (String line : oTaet) {
						protocol.write(line);
						protocol.newLine();		
					}
					oTaet.clear();
				}
				if (!oAbgabe.isEmpty()) {
					protocol.newLine();
					protocol.write("REM Bericht wurde nicht abgegeben");
					protocol.newLine();
					for (String line : oAbgabe) {
						protocol.write(line);
						protocol.newLine();		
					}
					oAbgabe.clear();
				}				
				if (!wExit.isEmpty()) {
					protocol.newLine();
					protocol.write("REM Bericht hat fehlerhafte Daten oder Daten fehlen");
					protocol.newLine();
					for (String line : wExit) {
						protocol.write(line);
						protocol.newLine();		
					}
					wExit.clear();
				}
				protocol.newLine();
				protocol.flush();				
			}
			if (!uList.isEmpty()) {
				protocol.write("REM ");
				protocol.newLine();
				protocol.write("REM Folgende " + countc + " Betriebe wiesen keine Überschreitungen auf.");				
				protocol.newLine();
				protocol.write("REM Fallweise werden Datenfehler protokolliert.");
				protocol.newLine();
				protocol.write("REM");
				protocol.newLine();
				for (String line : uList) {
					protocol.write(line);
					protocol.newLine();		
				}
				uList.clear();
				protocol.newLine();
				protocol.flush();				
			}			
			protocol.write("REM Ende des Protokolls.");
			protocol.newLine();
			protocol.close();	
			log.debug(pre + "Output Folder = '" + pathOut + "'");
		} catch (IOException e) {
			log.error(err + "writing protocol " + pathOut + userPrefix + app.getProperty("file.protocol")); 
		}

		// The temp file is deleted only after all validations have read it.
		if (fileTmp != null && fileTmp.exists()) {
			FileUtils.forceDelete( fileTmp);
		}
				
		try {
			bwBst.close();
			bwFrei.close();
			bwTaet.close();
			bwVabf.close();
			bwVabw.close();			
		} catch (IOException e) {
			log.error(err + "closing files"); 
		}
		
		
		// The number of facilities in XML3 is the result of a complete run.
		return count3;
	}
	
	
	/**
	 * Rounds to three significant digits and sets the number of decimals by magnitude. From 100 up
	 * a whole number: 12345.6 gives 12300. From 10 to below 100 one decimal: 45.678 gives 45.7.
	 * Below 10 the value is padded to three significant digits: 0.05 formats as "0.05", the
	 * leading "0.0" is kept, the rest "5" padded to "500", giving 0.0500; 2.5 gives 2.50. Zero
	 * returns 0.00. The value passes through double on the way.
	 */
	public BigDecimal Format3(BigDecimal x) {
		String ff = null;
		if (x.abs().doubleValue() >= 100) {
			ff = df0.format(new BigDecimal(x.doubleValue(), mc3));
		} else if (x.abs().doubleValue() < 10) {
			ff = df2.format(new BigDecimal(x.doubleValue(), mc3));
			if (x.compareTo(BigDecimal.valueOf(0)) == 0) {				
				return new BigDecimal(ff);
			}
			
			// pad to three significant digits
			BigDecimal inter = new BigDecimal(ff);
			ff = "";
			String plain = inter.toPlainString();
			int ip = plain.indexOf('.');
			int len = plain.length();
			// For values below 1 the leading zeros and point are copied, then the significant
			// digits are padded with zeros to three.
			if (inter.compareTo(BigDecimal.valueOf(1)) < 0) {
				char[] da = plain.toCharArray(); 
				int iz = 0;
				for (int i = 0; i < da.length; i++) {
					if (da[i] != '0' && da[i] != '.') {
						iz = i;
						break;
					}
					ff += da[i];
				}
				String rr = StringUtils.right(plain, len - iz);
				if (rr.length() < 3) {
					while (rr.length() < 3) {
						rr +="0"; 
					}
				}
				ff += rr;
			} else {
				// For values of 1 to below 10 trailing zeros are added until the text has four
				// characters, for example "3" becomes "3.00".
				if (ip < 0) {
					ff = plain + ".00";
				} else if (len >= 4) {
					ff = plain;
				} else if (len == 3) {
					ff = plain + "0";
				} else {
					ff = plain + "00";
				}
			}
		} else {
			ff = df1.format(new BigDecimal(x.doubleValue(), mc3));
		}
		return new BigDecimal(ff);
	}
	
	/**
	 * Decides whether an item with codes geheimk may be published. True for no codes, or when the
	 * facility's pruefg is "01", "05" or "08". Otherwise: only "08" gives the facility's GEHEIMGE
	 * flag, only codes "09" to "12" give the GEHEIMBG flag, "08" with codes "09" to "12" needs
	 * both flags, and every other set (any of "01" to "07", or unknown codes) returns false.
	 * Example: {08, 10} with GEHEIMGE "J" and GEHEIMBG "N" gives false.
	 */
	public static boolean nichtGeheim(PBetriebObject betrieb, Set<String> geheimk) {
		if (geheimk.isEmpty()) {
			return true;
		}
		boolean pruefg0105 = StringUtils.equals(betrieb.getPruefg(), "01") || StringUtils.equals(betrieb.getPruefg(), "05") || StringUtils.equals(betrieb.getPruefg(), "08");
		if (pruefg0105) {
			return true;
		}
		boolean ge = StringUtils.equals(betrieb.getGeheimge(), "J");
		boolean bg = StringUtils.equals(betrieb.getGeheimbg(), "J");
		
		boolean eins_sechs = geheimk.contains("01") || geheimk.contains("02") || geheimk.contains("03")
				|| geheimk.contains("04") || geheimk.contains("05") || geheimk.contains("06");
		boolean sieben_zwoelf = geheimk.contains("07") || geheimk.contains("08") || geheimk.contains("09")
				|| geheimk.contains("10") || geheimk.contains("11") || geheimk.contains("12");
		boolean neun_zwoelf = geheimk.contains("09") || geheimk.contains("10")
				|| geheimk.contains("11") || geheimk.contains("12");

		// Raises the static flag for codes "07" to "12" as a side effect, before any of the
		// returns below.
		geheim0712 = geheim0712 || sieben_zwoelf;
		
		if (geheimk.contains("08") && geheimk.size() == 1) return ge;
		if (neun_zwoelf && !eins_sechs && !geheimk.contains("07") && !geheimk.contains("08")) return bg;
		
		if (geheimk.contains("08") && neun_zwoelf && !eins_sechs && !geheimk.contains("07")) return (ge && bg);
		
		
		return false;
	}
	
	/**
	 * Same decision as nichtGeheim for the facility itself, with code "07" also accepted through
	 * the GEHEIMPD flag. It reads the static pruefg0105 set by process for the current facility
	 * rather than the passed facility. Accepted sets are {07}, {08}, codes "09" to "12" only, and
	 * their combinations without "01" to "06", each needing the flags of all its parts; every
	 * other set returns false.
	 */
	public static boolean nichtGeheimBetrieb(PBetriebObject betrieb, Set<String> geheimk) {
		if (geheimk.isEmpty()) {
			return true;
		}
		if (pruefg0105) {
			return true;
		}
				
		
		boolean pd = StringUtils.equals(betrieb.getGeheimpd(), "J");
		boolean ge = StringUtils.equals(betrieb.getGeheimge(), "J");
		boolean bg = StringUtils.equals(betrieb.getGeheimbg(), "J");
		
		boolean eins_sechs = geheimk.contains("01") || geheimk.contains("02") || geheimk.contains("03")
				|| geheimk.contains("04") || geheimk.contains("05") || geheimk.contains("06");
		boolean sieben_zwoelf = geheimk.contains("07") || geheimk.contains("08") || geheimk.contains("09")
				|| geheimk.contains("10") || geheimk.contains("11") || geheimk.contains("12");
		boolean neun_zwoelf = geheimk.contains("09") || geheimk.contains("10")
				|| geheimk.contains("11") || geheimk.contains("12");
		
		geheim0712 = geheim0712 || sieben_zwoelf;
		
		if (geheimk.contains("07") && geheimk.size() == 1) return pd;
		if (geheimk.contains("08") && geheimk.size() == 1) return ge;
		if (neun_zwoelf && !eins_sechs && !geheimk.contains("07") && !geheimk.contains("08")) return bg;
		
		if (geheimk.contains("07") && geheimk.contains("08") && geheimk.size() == 2) return (ge && pd);
		if (geheimk.contains("07") && neun_zwoelf && !eins_sechs && !geheimk.contains("08")) return (pd&&bg);
		if (geheimk.contains("08") && neun_zwoelf && !eins_sechs && !geheimk.contains("07")) return (ge&&bg);
		
		if (geheimk.contains("07") && geheimk.contains("08") && neun_zwoelf && !eins_sechs) return (pd&&ge&&bg);
		
		return false;
	}
	
	/**
	 * Builds an XML3 method entry from a method code (type) and two description texts. If the code
	 * cannot be translated a warning is added and null is returned, and callers then add no
	 * method. The designation is taken from the first non-blank text, cut to maxDesignation
	 * characters.
	 */
	private MethodUsedType getMethod(String basis, String type, String designation, String freetext) {
		MethodUsedType ut = oFactory3.createMethodUsedType();

		try {
			String mc = Translator.translateMethod(type);
			ut.setMethodTypeCode(mc);
		} catch (BackingStoreException e) {
			pList.add(warn +  e.getMessage());
			return null;
		}

		if (StringUtils.isNotBlank(designation)) {
			ut.setDesignation(StringUtils.substring(designation, 0, maxDesignation));
		} else {
			if (StringUtils.isNotBlank(freetext)) {
				ut.setDesignation(StringUtils.substring(freetext, 0, maxDesignation));
			}
		}
		return ut;
	}
	
	/**
	 * Treats a missing amount as 0.
	 */
	private static BigDecimal unEmpty(BigDecimal d) {
		return d != null ? d : BigDecimal.valueOf(0);
	}
	
	/**
	 * Maps a zone number to a coordinate system code: zones 2 to 5 for Gauss-Krüger, 31 to 33 for
	 * UTM, and -1 for any other, which callers treat as an error.
	 */
	private int epsgFromZone(int zone) {
		switch (zone) {
		case 2: return 31466;
		case 3: return 31467;
		case 4: return 31468;
		case 5: return 31469;
		case 31: return 25831;
		case 32: return 25832;
		case 33: return 25833;		
		default: return -1;
		}
	}
	
	/**
	 * Picks the UTM zone from the longitude in six-degree bands: above 0 up to 6 gives 31, up to
	 * 12 gives 32, up to 18 gives 33; anything else gives 0, which epsgFromZone turns into -1.
	 * Example: 6.0 gives 31, 6.1 gives 32.
	 */
	private int zoneFromLongitude(Float longitude) {
		int result = 0;
		if (longitude > 0 && longitude <= 6) { result = 31; }
		else if (longitude > 6 && longitude <= 12) { result = 32; }
		else if (longitude > 12 && longitude <= 18) { result = 33; }
		return result;
	}
	
	public void setServiceP(PrtrService s) {
		this.serviceP = s;
	}
	
	/**
	 * Adds the facility header once, then the item line indented by a tab.
	 */
	private void appendNocList(String msg) {
		if (!hN) {
			nocListTmp.add(headerFacility);
		 	hN = true;
		}
		nocListTmp.add(tab + msg);
	}
	
	/**
	 * One CSV line of the accepted XML2 facility in the order of the DAT header for p_betrieb;
	 * name fields and codes are masked for the separator.
	 */
	private String csvPBetrieb(de.renrorel.bube.xml2.model.xml2.PBetriebType pbetrieb2) {
		String anlzahl = (pbetrieb2.getANLZAHL() != null) ? pbetrieb2.getANLZAHL().toString() : "" ;
		String[] z = { 								
				pbetrieb2.getASTNR(),	pbetrieb2.getKENNNR(),			
				pbetrieb2.getBEHNR(),	 						
				maskString(pbetrieb2.getBNAME1()),			
				maskString(pbetrieb2.getBNAME2()),
				maskString(pbetrieb2.getNAME1()),
				maskString(pbetrieb2.getNAME2()),
				maskString(pbetrieb2.getBETNAME()),
				maskString(pbetrieb2.getEIGNAME()),
				pbetrieb2.getSTRASSE(),
				pbetrieb2.getNR(),
				pbetrieb2.getPLZSTR(),
				pbetrieb2.getORT(),
				pbetrieb2.getGEMDE(),
				pbetrieb2.getRECHTSW().toString(),
				pbetrieb2.getHOCHW().toString(),
				pbetrieb2.getFLEZGEB(),
				pbetrieb2.getNACE(),
				pbetrieb2.getPRODVOL(),
				anlzahl,
				pbetrieb2.getBETRIEBH(),				
				maskString(pbetrieb2.getGEHEIMK())
		};		
		return StringUtils.join(z, ";");
	}
	
	/**
	 * Protocol line of an accepted facility in the order of the protocol's DAT header.
	 */
	private String protPBetrieb(PBetriebObject pbetrieb) {
		String[] z = { 								
				pbetrieb.getAstnr(),	pbetrieb.getKennnr(), maskString(pbetrieb.getName1()),		
				pbetrieb.getFreisl(), pbetrieb.getFreisw(), pbetrieb.getFreisb(),
				pbetrieb.getVerbw(), pbetrieb.getVerba(), pbetrieb.getVerbang(),
				pbetrieb.getBearb(), pbetrieb.getPruefg()
				};		
		return StringUtils.join(z, ";");
	}
	
	/**
	 * CSV line for a release; the values come from the merged XML2 entry, so they show group codes
	 * and masked fields where confidential.
	 */
	private String csvPFrei (String astnr, String kennnr, de.renrorel.bube.xml2.model.xml2.PFreisType freis2) {
		
		String[] z = { 								
				astnr,	kennnr, freis2.getMEDIUM(), freis2.getSTOFFNR(), freis2.getJFRACHT(),
				freis2.getVFRACHT(), freis2.getBAMENGE(), freis2.getBESTIM(), freis2.getBVCODE(), maskString(freis2.getGEHEIMK())
				};		
		return StringUtils.join(z, ";");
	}
	
	private String csvPTaet (String astnr, String kennnr, de.renrorel.bube.xml2.model.xml2.PTaetType taet2) {
		String[] z = { 
				astnr, kennnr, taet2.getNRPRTR(), taet2.getHTPRTR(), taet2.getNRIVU(), 
				maskString(taet2.getGEHEIMK())
				};		
		return StringUtils.join(z, ";");
	}
	
	private String csvPVabf (String astnr, String kennnr, de.renrorel.bube.xml2.model.xml2.PVabfType vabf2) {
		String[] z = { 
				astnr, kennnr, vabf2.getABFART(), vabf2.getALAND(), vabf2.getVERBES(), vabf2.getMENGE(), 
				vabf2.getBESTIM(), vabf2.getBVCODE(),  
				vabf2.getVBNAME(), vabf2.getVBORT(), vabf2.getVBPLZ(), vabf2.getVBSTR(), vabf2.getVBSTRNR(),
				vabf2.getVBSORT(), vabf2.getVBSPLZ(), vabf2.getVBSSTR(), vabf2.getVBSSTRNR(), 
				maskString(vabf2.getGEHEIMK())
				};		
		return StringUtils.join(z, ";");
	}
	
	private String csvPVabw (String astnr, String kennnr, de.renrorel.bube.xml2.model.xml2.PVabwType vabw2) {
		String[] z = { 
				astnr, kennnr, vabw2.getSTOFFNR(), vabw2.getJFRACHT(), vabw2.getBAMENGE(), 
				vabw2.getBESTIM(), vabw2.getBVCODE(), 
				maskString(vabw2.getGEHEIMK())
				};		
		return StringUtils.join(z, ";");
	}
	
	
	/**
	 * Keeps a field from breaking the semicolon-separated format: blank gives "", a value
	 * containing ';' is trimmed and wrapped in single quotes, for example "A;B" becomes "'A;B'".
	 */
	protected static String maskString(String s) {
		if (StringUtils.isBlank(s)) {
			return "";
		}
		if (StringUtils.contains(s, ';')) {
			return "'" + s.trim() + "'";
		}
		return s;
	}
	
	/**
	 * Copies the facility row unfiltered into XML1. Decimal values are rounded to three
	 * significant digits through decimalFormat and dates formatted with sdf; the confidentiality
	 * codes are loaded again and joined with commas.
	 */
	public PBetriebType getX1PBetrieb(PBetriebObject pBetrieb, Session sess) {
		PBetriebType xBetrieb = oFactory1.createPBetriebType();
		xBetrieb.setKENNNR(pBetrieb.getKennnr());
		xBetrieb.setLAND(pBetrieb.getLand());
		xBetrieb.setBEHNR(pBetrieb.getBehnr());
		xBetrieb.setASTNR(pBetrieb.getAstnr());
		xBetrieb.setEINLEITNR(pBetrieb.getEinleitnr());
		xBetrieb.setERZEUGNR(pBetrieb.getErzeuger());
		xBetrieb.setBNAME1(pBetrieb.getBname1());
		if (StringUtils.isNotBlank(pBetrieb.getBname2())) {
			xBetrieb.setBNAME2(pBetrieb.getBname2().trim());
		}
		xBetrieb.setNAME1(pBetrieb.getName1());
		xBetrieb.setNAME2(pBetrieb.getName2());
		xBetrieb.setBETNAME(pBetrieb.getBetname());
		xBetrieb.setEIGNAME(pBetrieb.getEigname());
		xBetrieb.setSTRASSE(pBetrieb.getStrasse());
		xBetrieb.setNR(pBetrieb.getNr());
		
		xBetrieb.setPLZSTR(pBetrieb.getPlzstr());
		xBetrieb.setORT(pBetrieb.getOrt());
		xBetrieb.setGEMDE(pBetrieb.getGemde());
		if (pBetrieb.getRechtsw() != null) xBetrieb.setRECHTSW(pBetrieb.getRechtsw().intValue());
		if (pBetrieb.getHochw() != null) xBetrieb.setHOCHW(pBetrieb.getHochw().intValue());
		if (pBetrieb.getGrefsys() != null) xBetrieb.setGREFSYS(pBetrieb.getGrefsys().toString());
		xBetrieb.setFLEZGEB(pBetrieb.getFlezgeb());
		xBetrieb.setNACE(pBetrieb.getNace());
		if (pBetrieb.getAnlzahl() != null) xBetrieb.setANLZAHL(pBetrieb.getAnlzahl().shortValue());
		xBetrieb.setVANLZAHL(pBetrieb.getVanlzahl());
		xBetrieb.setPRODVOL(pBetrieb.getProdvol());
		xBetrieb.setVPRODVOL(pBetrieb.getVprodvol());
		if (pBetrieb.getBetriebh() != null) xBetrieb.setBETRIEBH(decimalFormat(pBetrieb.getBetriebh()));
		xBetrieb.setVBETRIEBH(pBetrieb.getVbetriebh());
		if (pBetrieb.getBeszahl() != null) xBetrieb.setBESZAHL(pBetrieb.getBeszahl().shortValue());
		xBetrieb.setVBESZAHL(pBetrieb.getVbeszahl());
		xBetrieb.setEMAIL(pBetrieb.getEmail());
		xBetrieb.setSNAME(pBetrieb.getSname());
		xBetrieb.setSTELEFON(pBetrieb.getStelefon());
		xBetrieb.setSEMAIL(pBetrieb.getSemail());
		xBetrieb.setPRTRINFO(pBetrieb.getPrtrinfo());
		xBetrieb.setBEMERK(pBetrieb.getBemerk());
		
		String[] tmpArr = new String[0];
		tmpArr = serviceP.findConfidentialities(pBetrieb.getIntkey(), PBETRIEB, sess).toArray(tmpArr);
		xBetrieb.setGEHEIMK(StringUtils.join(tmpArr, ","));
		
		xBetrieb.setGEHEIMPD(pBetrieb.getGeheimpd());
		xBetrieb.setGEHEIMGE(pBetrieb.getGeheimge());
		xBetrieb.setGEHEIMBG(pBetrieb.getGeheimbg());
		xBetrieb.setGEHEIMD(pBetrieb.getGeheimd());
		xBetrieb.setFREISL(pBetrieb.getFreisl());
		xBetrieb.setFREISB(pBetrieb.getFreisb());
		xBetrieb.setFREISW(pBetrieb.getFreisw());		
		xBetrieb.setVERBW(pBetrieb.getVerbw());
		xBetrieb.setVERBAG(pBetrieb.getVerba());
		xBetrieb.setVERBANG(pBetrieb.getVerbang());
		if (pBetrieb.getFreigabe() != null) xBetrieb.setFREIGABE(sdf.format(pBetrieb.getFreigabe()));
		if (pBetrieb.getAbgabeer() != null) xBetrieb.setABGABEER(sdf.format(pBetrieb.getAbgabeer()));
		if (pBetrieb.getAbgabele() != null) xBetrieb.setABGABELE(sdf.format(pBetrieb.getAbgabele()));
		xBetrieb.setBEARB(pBetrieb.getBearb());
		xBetrieb.setPRUEFG(pBetrieb.getPruefg());
		xBetrieb.setBGEHEIM(pBetrieb.getBgeheim());
		xBetrieb.setBGEHEIMB(pBetrieb.getBgeheimb());
		xBetrieb.setBBEMERK(pBetrieb.getBbemerk());
		xBetrieb.setPRUEFL(pBetrieb.getPruefl());
		xBetrieb.setPRUEFB(pBetrieb.getPruefb());
		xBetrieb.setPRUEFW(pBetrieb.getPruefw());
		xBetrieb.setPRUEFA(pBetrieb.getPruefa());
		if (pBetrieb.getPruefdb() != null) xBetrieb.setPRUEFDB(sdf.format(pBetrieb.getPruefdb()));
		if (pBetrieb.getLaenddat() != null) xBetrieb.setLAENDDAT(sdf.format(pBetrieb.getLaenddat()));
		xBetrieb.setJAHR(pBetrieb.getJahr());
		if (pBetrieb.getAenddat() != null) xBetrieb.setAENDDAT(sdf.format(pBetrieb.getAenddat()));
		return xBetrieb;
	}
	
	/**
	 * Copies a release row into XML1; the accidental load is written only when it is above 0.
	 */
	public PFreisType getX1PFreis(PFreisObject pFrei, Session sess) {
		PFreisType xFreis = oFactory1.createPFreisType();
		xFreis.setREFKAT(pFrei.getRefkat());
		xFreis.setMEDIUM(pFrei.getMedium());
		xFreis.setSTOFFNR(pFrei.getStoffnr());
		if (pFrei.getJfracht() != null) xFreis.setJFRACHT(decimalFormat(pFrei.getJfracht()));
		if (pFrei.getVfracht() != null) {
			if (pFrei.getVfracht().doubleValue() > 0.0) xFreis.setVFRACHT(decimalFormat(pFrei.getVfracht()));
		}
		if (pFrei.getBiofracht() != null) xFreis.setBIOFRACHT(decimalFormat(pFrei.getBiofracht()));
		if (pFrei.getBamenge() != null) xFreis.setBAMENGE(decimalFormat(pFrei.getBamenge()));
		xFreis.setBESTIM(pFrei.getBestim());
		xFreis.setBVCODE(pFrei.getBvcode());
		xFreis.setBVMET(pFrei.getBvmet());
		xFreis.setMESSVERF(pFrei.getMessverf());
		xFreis.setGEHEIM(pFrei.getGeheim());
		String[] tmpArr = new String[0];
		tmpArr = serviceP.findConfidentialities(pFrei.getIntkey(), PFREIS, sess).toArray(tmpArr);
		xFreis.setGEHEIMK(StringUtils.join(tmpArr, ","));
		xFreis.setGEHEIMD(pFrei.getGeheimd());
		xFreis.setBGEHEIMB(pFrei.getBgeheimb());
		xFreis.setJAHR(pFrei.getJahr());
		if (pFrei.getAenddat() != null) xFreis.setAENDDAT(sdf.format(pFrei.getAenddat()));
		return xFreis;
	}
	
	/**
	 * Copies a waste transfer row, including handler and site address, unfiltered into XML1.
	 */
	public PVabfType getX1PVabf(PVabfObject pVabf, Session sess) {
		PVabfType xVabf = oFactory1.createPVabfType();
		xVabf.setREFKAT(pVabf.getRefkat());
		xVabf.setABFART(pVabf.getAbfart());
		xVabf.setALAND(pVabf.getAland());
		xVabf.setVERBES(pVabf.getVerbes());
		if (pVabf.getMenge() != null) xVabf.setMENGE(decimalFormat(pVabf.getMenge()));
		xVabf.setBESTIM(pVabf.getBestim());
		xVabf.setBVCODE(pVabf.getBvcode());
		xVabf.setBVMET(pVabf.getBvmet());
		xVabf.setVBNAME(pVabf.getVbname());
		
		xVabf.setVBSTAAT(pVabf.getVbstaat());
		xVabf.setVBORT(pVabf.getVbort());
		xVabf.setVBPLZ(pVabf.getVbplz());
		xVabf.setVBSTR(pVabf.getVbstr());
		xVabf.setVBSTRNR(pVabf.getVbstrnr());
		
		xVabf.setVBSSTAAT(pVabf.getVbsstaat());
		xVabf.setVBSORT(pVabf.getVbsort());
		xVabf.setVBSPLZ(pVabf.getVbsplz());
		xVabf.setVBSSTR(pVabf.getVbsstr());
		xVabf.setVBSSTRNR(pVabf.getVbsstrnr());
		
		xVabf.setVVB(pVabf.getVvb());
		xVabf.setVVBSV(pVabf.getVvbsv());
		
		xVabf.setGEHEIM(pVabf.getGeheim());
		String[] tmpArr = new String[0];
		tmpArr = serviceP.findConfidentialities(pVabf.getIntkey(), PVABF, sess).toArray(tmpArr);		
		xVabf.setGEHEIMK(StringUtils.join(tmpArr, ","));
		xVabf.setGEHEIMD(pVabf.getGeheimd());
		xVabf.setBGEHEIMP(pVabf.getBgeheimp());
		xVabf.setBGEHEIMB(pVabf.getBgeheimb());
		xVabf.setJAHR(pVabf.getJahr());
		if (pVabf.getAenddat() != null) xVabf.setAENDDAT(sdf.format(pVabf.getAenddat()));
		return xVabf;
	}
	
	/**
	 * Copies a waste water transfer row into XML1.
	 */
	public PVabwType getX1PVabw(PVabwObject pVabw, Session sess) {
		PVabwType xVabw = oFactory1.createPVabwType();
		xVabw.setREFKAT(pVabw.getRefkat());
		xVabw.setSTOFFNR(pVabw.getStoffnr());		
        if (pVabw.getJfracht() != null) xVabw.setJFRACHT(decimalFormat(pVabw.getJfracht()));
		if (pVabw.getBamenge() != null) xVabw.setBAMENGE(decimalFormat(pVabw.getBamenge()));
		xVabw.setBESTIM(pVabw.getBestim());
		xVabw.setBVCODE(pVabw.getBvcode());
		xVabw.setBVMET(pVabw.getBvmet());
		xVabw.setMESSVERF(pVabw.getMessverf());		
		xVabw.setGEHEIM(pVabw.getGeheim());
		String[] tmpArr = new String[0];
		tmpArr = serviceP.findConfidentialities(pVabw.getIntkey(), PVABW, sess).toArray(tmpArr);		
		xVabw.setGEHEIMK(StringUtils.join(tmpArr, ","));
		xVabw.setGEHEIMD(pVabw.getGeheimd());
		xVabw.setBGEHEIMB(pVabw.getBgeheimb());
		xVabw.setJAHR(pVabw.getJahr());
		if (pVabw.getAenddat() != null) xVabw.setAENDDAT(sdf.format(pVabw.getAenddat()));
		return xVabw;
	}
	
	/**
	 * Copies an activity row into XML1; a blank activity number gives null.
	 */
	public PTaetType getX1PTaet(PTaetObject pTaet, Session sess) {
		if (StringUtils.isBlank(pTaet.getNrprtr())) {
			return null;
		}		
		PTaetType xTaet = oFactory1.createPTaetType();
		xTaet.setREFKAT(pTaet.getRefkat());
		xTaet.setNRPRTR(pTaet.getNrprtr());
		xTaet.setHTPRTR(pTaet.getHtprtr());
		xTaet.setNRIVU(pTaet.getNrivu());
		xTaet.setGEHEIM(pTaet.getGeheim());		
		String[] tmpArr = new String[0];
		tmpArr = serviceP.findConfidentialities(pTaet.getIntkey(), PTAET, sess).toArray(tmpArr);
		xTaet.setGEHEIMK(StringUtils.join(tmpArr, ","));
		xTaet.setGEHEIMD(pTaet.getGeheimd());
		xTaet.setBGEHEIMB(pTaet.getBgeheimb());
		xTaet.setJAHR(pTaet.getJahr());
		if (pTaet.getAenddat() != null) xTaet.setAENDDAT(sdf.format(pTaet.getAenddat()));
		return xTaet;
	}

	/**
	 * Rounds to three significant digits through double and prints without exponent, for example
	 * 98765 gives "98800" and 0.0012345 gives "0.00123".
	 */
	protected static String decimalFormat(BigDecimal f) {
		return df28_10.format(new BigDecimal(f.doubleValue(), mc3));
	}

	/**
	 * Builds the XML2 facility. With itemConf empty it writes names and address, using "-" for
	 * blank operator, owner, street and number; otherwise it writes only the code list.
	 * Coordinates are the converted values passed in. Voluntary values are written only when their
	 * flag is "J". The former facility number is loaded through SArbBean.
	 */
	private de.renrorel.bube.xml2.model.xml2.PBetriebType generateX2Betrieb(PBetriebObject pbetrieb, long north, long east, UserObject userObject, Session sess) throws Exception {
		de.renrorel.bube.xml2.model.xml2.PBetriebType pBetrieb2 = oFactory2.createPBetriebType();		
		pBetrieb2.setKENNNR(pbetrieb.getKennnr()); 
		pBetrieb2.setLAND(pbetrieb.getLand());
		pBetrieb2.setBEHNR(pbetrieb.getBehnr()); 
		pBetrieb2.setASTNR(pbetrieb.getAstnr());
		if (itemConf.isEmpty()) {
			pBetrieb2.setBNAME1(StringUtils.isNotBlank(pbetrieb.getBname1()) ? pbetrieb.getBname1().trim() : leer);
			if (StringUtils.isNotBlank(pbetrieb.getBname2())) pBetrieb2.setBNAME2(pbetrieb.getBname2().trim());			
			if (StringUtils.isNotBlank(pbetrieb.getName1())) pBetrieb2.setNAME1(pbetrieb.getName1().trim());
			if (StringUtils.isNotBlank(pbetrieb.getName2())) pBetrieb2.setNAME2(pbetrieb.getName2().trim());
			pBetrieb2.setBETNAME(StringUtils.isNotBlank(pbetrieb.getBetname()) 
					? pbetrieb.getBetname().trim() : leer);
			pBetrieb2.setEIGNAME(StringUtils.isNotBlank(pbetrieb.getEigname()) ? pbetrieb.getEigname().trim() : leer);
			pBetrieb2.setSTRASSE(StringUtils.isNotBlank(pbetrieb.getStrasse()) ? pbetrieb.getStrasse().trim() : leer);
			pBetrieb2.setNR(StringUtils.isNotBlank(pbetrieb.getNr()) ? pbetrieb.getNr().trim() : leer);
			if (StringUtils.isNotBlank(pbetrieb.getPlzstr())) pBetrieb2.setPLZSTR(pbetrieb.getPlzstr().trim());
			if (StringUtils.isNotBlank(pbetrieb.getOrt())) pBetrieb2.setORT(pbetrieb.getOrt().trim());
		} else {
			pBetrieb2.setGEHEIMK(StringUtils.join(itemConf, ","));
		} 
		pBetrieb2.setGEMDE(pbetrieb.getGemde());
		if (pbetrieb.getRechtsw() != null) pBetrieb2.setRECHTSW(Long.valueOf(east).intValue());
		if (pbetrieb.getHochw() != null) pBetrieb2.setHOCHW(Long.valueOf(north).intValue());
		
		pBetrieb2.setFLEZGEB(pbetrieb.getFlezgeb());
		pBetrieb2.setNACE(pbetrieb.getNace());
		if (StringUtils.equals(pbetrieb.getVanlzahl(), "J") && pbetrieb.getAnlzahl() != null) pBetrieb2.setANLZAHL(pbetrieb.getAnlzahl().shortValue());
		if (StringUtils.equals(pbetrieb.getVprodvol(), "J") && StringUtils.isNotBlank(pbetrieb.getProdvol())) {
			pBetrieb2.setPRODVOL(pbetrieb.getProdvol());
		}
		if (StringUtils.equals(pbetrieb.getVbetriebh(), "J") && pbetrieb.getBetriebh() != null) pBetrieb2.setBETRIEBH(pbetrieb.getBetriebh().toString());
		if (StringUtils.equals(pbetrieb.getVbeszahl(), "J") && pbetrieb.getBeszahl() != null) pBetrieb2.setBESZAHL(pbetrieb.getBeszahl().shortValue());
		pBetrieb2.setPRTRINFO(pbetrieb.getPrtrinfo());

		if (pbetrieb.getAbgabele() != null) pBetrieb2.setABGABELE(sdf.format(pbetrieb.getAbgabele()));
		
		if (pbetrieb.getLaenddat() != null) pBetrieb2.setLAENDDAT(sdf.format(pbetrieb.getLaenddat()));			

		SArbBean sArbBean = new SArbBean();
		SArbObject sArbObject = sArbBean.loadEintrag(pbetrieb.getRefkey(), userObject, sess);
		pBetrieb2.setAKENNNR(sArbObject.getAkennnr());
		
		pBetrieb2.setJAHR(pbetrieb.getJahr());
		if (pbetrieb.getAenddat() != null) pBetrieb2.setAENDDAT(sdf.format(pbetrieb.getAenddat()));
		
		return pBetrieb2;
	}
	
	/**
	 * Builds the XML2 activity; with itemConf empty it writes the number and main flag (blank
	 * becomes the configured "no" with a remark), otherwise only the codes.
	 */
	private de.renrorel.bube.xml2.model.xml2.PTaetType generateX2PTaet(PTaetObject ptaet) {
		de.renrorel.bube.xml2.model.xml2.PTaetType taet2 = oFactory2.createPTaetType();
		if (itemConf.isEmpty()) {
			taet2.setNRPRTR(ptaet.getNrprtr());
			if (StringUtils.isBlank(ptaet.getHtprtr())) {
				taet2.setHTPRTR(booleanNo);
				pList.add(tab + rem + "processing activity '" + ptaet.getNrprtr() + "'");
				pList.add(tab + tab + "Attribut Haupttätigkeit leer: wurde auf 'N' gesetzt.");
			} else {
				taet2.setHTPRTR(ptaet.getHtprtr());
			}
			taet2.setNRIVU(ptaet.getNrivu());
		} else {
			taet2.setGEHEIMK(StringUtils.join(itemConf, ","));
		}
		taet2.setJAHR(ptaet.getJahr());
		if (ptaet.getAenddat() != null) taet2.setAENDDAT(sdf.format(ptaet.getAenddat()));
		return taet2;
	}

	/**
	 * Builds the XML2 release; when confidential the substance is replaced by its group code and
	 * the codes are written. For substance "003" with a biogenic share of 0 or more the load
	 * without it is added, for example 150000 minus 40000 gives 110000. The accidental load
	 * defaults to "0.0".
	 */
	private de.renrorel.bube.xml2.model.xml2.PFreisType generateX2PFrei(PFreisObject pfrei, Map<String,String> bestimmungsParas) {
		de.renrorel.bube.xml2.model.xml2.PFreisType freis2 = oFactory2.createPFreisType();
		freis2.setMEDIUM(pfrei.getMedium());
		if (itemConf.isEmpty()) {
			freis2.setSTOFFNR(pfrei.getStoffnr());
			freis2.setBVCODE(bestimmungsParas.get("bvcode"));
			freis2.setMESSVERF(bestimmungsParas.get("messverf"));
		} else {
			freis2.setSTOFFNR(groups.get(pfrei.getStoffnr().trim()));
			freis2.setGEHEIMK(StringUtils.join(itemConf, ","));
		}			
		freis2.setJFRACHT(decimalFormat(pfrei.getJfracht()));
		if (pfrei.getStoffnr().equals("003") && pfrei.getBiofracht() != null && pfrei.getBiofracht().doubleValue() >= 0 ) {
			freis2.setNBIOFRACHT(decimalFormat(pfrei.getJfracht().subtract(pfrei.getBiofracht())));
		}					
		freis2.setVFRACHT("0.0");
		if (pfrei.getVfracht() != null) {
			freis2.setVFRACHT(pfrei.getVfracht().doubleValue() > 0.0
				? decimalFormat(pfrei.getVfracht())
				: "0.0");
		}  
		freis2.setBESTIM(pfrei.getBestim());
		freis2.setJAHR(pfrei.getJahr());
		if (pfrei.getAenddat() != null) freis2.setAENDDAT(sdf.format(pfrei.getAenddat()));
		return freis2;
	}
	
	private de.renrorel.bube.xml2.model.xml2.PVabfType generateX2PVabf(PVabfObject vabf) {
		de.renrorel.bube.xml2.model.xml2.PVabfType vabf2 = oFactory2.createPVabfType();
		vabf2.setABFART(vabf.getAbfart());
		vabf2.setJAHR(vabf.getJahr());
		if (vabf.getAenddat() != null) vabf2.setAENDDAT(sdf.format(vabf.getAenddat()));
		// Confidential transfers other than code "07" alone get the code list instead of
		// treatment, amount and method.
		if (thisConf && !confPersonOnly) {
			vabf2.setGEHEIMK(StringUtils.join(itemConf, ","));
		} else {	
			vabf2.setVERBES(vabf.getVerbes());
			if (vabf.getMenge() != null) vabf2.setMENGE(decimalFormat(vabf.getMenge()));
			vabf2.setBESTIM(vabf.getBestim());
			vabf2.setBVCODE(vabf.getBvcode());
		} 	
		// Domestic/foreign flag and, for foreign transfers, handler and site data are written only
		// for hazardous waste that is public or has code "07" alone, with name or site reduced by
		// confVb and confSite and marked with "07".
		if (StringUtils.equals(vabf.getAbfart(), wasteHazDB)) {	
			if ((!thisConf || confPersonOnly)) {
				vabf2.setALAND(vabf.getAland());
				if (StringUtils.equals(vabf.getAland(), wasteOut)) {									
					vabf2.setVBSTAAT(vabf.getVbstaat()); 
					if (confVb) {
						vabf2.setVBNAME("Privatperson");
					} else {
						if (StringUtils.isNotBlank(vabf.getVbname())) vabf2.setVBNAME(vabf.getVbname().trim()); 
						if (StringUtils.isNotBlank(vabf.getVbort())) vabf2.setVBORT(vabf.getVbort().trim());
						if (StringUtils.isNotBlank(vabf.getVbplz())) vabf2.setVBPLZ(vabf.getVbplz().trim());
						vabf2.setVBSTR(StringUtils.isNotBlank(vabf.getVbstr()) ? vabf.getVbstr().trim() : leer);
						vabf2.setVBSTRNR(StringUtils.isNotBlank(vabf.getVbstrnr()) ? vabf.getVbstrnr().trim() : leer);
					} 
					if (StringUtils.isNotBlank(vabf.getVbsstaat())) vabf2.setVBSSTAAT(vabf.getVbsstaat().trim());
					if (!confSite) {
						if (StringUtils.isNotBlank(vabf.getVbsort())) vabf2.setVBSORT(vabf.getVbsort().trim());
						if (StringUtils.isNotBlank(vabf.getVbsplz())) vabf2.setVBSPLZ(vabf.getVbsplz().trim());
						vabf2.setVBSSTR(StringUtils.isNotBlank(vabf.getVbsstr()) ? vabf.getVbsstr().trim() : leer);
						vabf2.setVBSSTRNR(StringUtils.isNotBlank(vabf.getVbsstrnr()) ? vabf.getVbsstrnr().trim() : leer);
					}
					if (confVb || confSite) {
						vabf2.setGEHEIMK("07");
					}
				}
			}	
		}
		
		// With pruefg "01" a transfer with codes or a yes flag is listed as published despite
		// protection.
		if (pruefg01 && (!itemConf.isEmpty() || !vvbNo || !vvbsvNo)) {
			appendNocList("Data of waste transfer: " + headerItem);
		}			
		// Clearing here resets the shared codes before the next item is processed.
		itemConf.clear();
		return vabf2;
	}	


	/**
	 * Builds the XML2 waste water transfer; when confidential the substance is replaced by its
	 * group code and the codes are written.
	 */
	private de.renrorel.bube.xml2.model.xml2.PVabwType generateX2PVabw(PVabwObject vabw, Map<String,String> bestimmungsParas) {
		de.renrorel.bube.xml2.model.xml2.PVabwType vabw2 = oFactory2.createPVabwType();
		
		BigDecimal fracht = vabw.getJfracht();
		if (itemConf.isEmpty()) {
			vabw2.setSTOFFNR(vabw.getStoffnr());				
			vabw2.setBVCODE(bestimmungsParas.get("bvcode"));
			vabw2.setMESSVERF(bestimmungsParas.get("messverf"));
		} else {
			vabw2.setSTOFFNR(groups.get(vabw.getStoffnr().trim()));
			vabw2.setGEHEIMK(StringUtils.join(itemConf.toArray(), ","));				
		} 		
		vabw2.setJFRACHT(decimalFormat(fracht));			
		vabw2.setBESTIM(vabw.getBestim());
		
		vabw2.setJAHR(vabw.getJahr());
		if (vabw.getAenddat() != null) vabw2.setAENDDAT(sdf.format(vabw.getAenddat()));
		
		return vabw2;
	}
	
	
	/**
	 * The four substance numbers summed together for the BTX threshold; the number is trimmed
	 * before comparing.
	 */
	protected static boolean isBtx(String stoffNr) {
		String stf = stoffNr.trim();
		return stf.equals("062") || stf.equals("073") || stf.equals("078") || stf.equals("065");
	}
	
	/**
	 * For substance "003" with a biogenic share above 0, builds the extra release of substance
	 * "092" with the load minus the biogenic share. A share larger than the total gives a warning
	 * and null, an equal share null. It reloads itemConf for the same row, so it leaves it as the
	 * caller's branch did: cleared when public, and for a confidential row it returns null with
	 * the codes kept. Example: 150000 total, 40000 biogenic gives 110000.
	 */
	private PollutantReleaseType calculateCO2ExBio(PFreisObject pfrei, PBetriebObject pBetrieb, Session sess) {
		if (pfrei.getStoffnr().equals("003") && pfrei.getBiofracht() != null && !(pfrei.getBiofracht().doubleValue() <= 0)) {
			if (pfrei.getBiofracht().compareTo(pfrei.getJfracht()) > 0) {
				pList.add(tab + warn + "processing " + headerItem + ", Überschreitung.");
				pList.add(tab + tab + "biogener Anteil CO2 von " + decimalFormat(pfrei.getBiofracht()) + " größer als CO2-gesamt -> ignoriert für XML3 !");
				return null;
			} else if (pfrei.getBiofracht().compareTo(pfrei.getJfracht()) == 0)  {
				return null;
			} else {
				PollutantReleaseType release = oFactory3.createPollutantReleaseType();
				try {
					release.setMediumCode(Translator.translateMisc("medium." + pfrei.getMedium()));
				} catch (BackingStoreException e1) {
					return null;
				}
				itemConf = serviceP.findConfidentialities(pfrei.getIntkey(), PFREIS, sess);
				if (nichtGeheim(pBetrieb, itemConf)) {
					try {
						release.setPollutantCode((Translator.translateSubstance("092")));
					} catch (BackingStoreException e) {
						pList.add(tab + warn + "processing " + headerItem + ", Überschreitung");
						pList.add(tab + tab + "Übersetzung Stoff '" + pfrei.getStoffnr() + "' fehlgeschlagen.");
						return null;
					}
					release.setConfidentialIndicator(false);
					
					if (pruefg01 && !itemConf.isEmpty()) {
						appendNocList("Data of Release CO2 EXCL BIOMASS");
					}						
					itemConf.clear(); 

					PollutantMassQuantityType q = oFactory3.createPollutantMassQuantityType();		
					
					q.setValue(Format3(pfrei.getJfracht().subtract(pfrei.getBiofracht())));
					q.setUnitCode(unitcode_kg);
					release.setTotalQuantity(q);
					
					PollutantMassQuantityType aq = oFactory3.createPollutantMassQuantityType();
					// The extra release has no accidental part, so 0 is written.
					aq.setValue(Format3(unEmpty(BigDecimal.valueOf(0))));
					aq.setUnitCode(unitcode_kg);
					release.setAccidentalQuantity(aq);

					if (StringUtils.isBlank(pfrei.getBestim())) {
						return null;
					}
					release.setMethodBasisCode(pfrei.getBestim());

					return release;
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns the four method values under the keys "bestim", "bvcode", "messverf" and "bvmet",
	 * with defaults applied. Estimate with a blank code gets "Sonstiges (E)"; measure or calculate
	 * with a blank code get "OTH (M)" or "OTH (C)" with a warning. Measure codes "INT (M)" and
	 * "INT (M) CEN/ISO" without a measuring procedure become "OTH (M)"; calculate code "INT (C)"
	 * without a description becomes "OTH (C)", and three other codes get a standard description
	 * instead.
	 */
	private Map<String,String> validMessverf(String bestim, String bvcode, String messverf, String bvmet) {
		Map<String,String> result = new HashMap<String,String>();
		result.put("bestim", bestim);
		result.put("bvcode", bvcode);
		result.put("messverf", messverf);
		result.put("bvmet", bvmet);
		
		if (StringUtils.equalsIgnoreCase(bestim, app.getProperty("method.estimate")) && StringUtils.isBlank(bvcode)) {
			result.put("bvcode", "Sonstiges (E)");
		}
		if (StringUtils.equalsIgnoreCase(bestim, app.getProperty("method.measure"))) {
			if (StringUtils.isBlank(bvcode)) {
				result.put("bvcode", "OTH (M)");
				pList.add(tab + warn + "processing " + headerItem);
				pList.add(tab + tab + "Bestimmungsmethode M, Bestimmungsverfahren leer");
				pList.add(tab + tab + "Bestimmungsverfahren gesetzt auf 'OTH (M)'");
			} 
			if (StringUtils.isBlank(messverf)) {
				// These checks compare the original code, so a code filled in above is not checked
				// again.
				if ("INT (M)".equals(bvcode)) {
					result.put("bvcode", "OTH (M)");
				}
				if ("INT (M) CEN/ISO".equals(bvcode)) {
					result.put("bvcode", "OTH (M)");
					if (this.pyear > 2010) {
						pList.add(tab + warn + "processing " + headerItem);
						pList.add(tab + tab + "Bestimmungsverfahren = '" + bvcode + "', aber Messverfahren leer");
						pList.add(tab + tab + "Bestimmungsverfahren geändert zu '" + result.get("bvcode") + "' !");
					}
				}
			}
		} 
		if (StringUtils.equalsIgnoreCase(bestim, app.getProperty("method.calculate"))) {
			if (StringUtils.isBlank(bvcode)) {
				result.put("bvcode", "OTH (C)");
				pList.add(tab + warn +"processing " + headerItem);
				pList.add(tab + tab + "Bestimmungsmethode C, Bestimmungsverfahren leer");
				pList.add(tab + tab +"Bestimmungsverfahren gesetzt auf 'OTH (C)'");
			}
			if (StringUtils.isBlank(bvmet)) {
				if ("INT (C)".equals(bvcode)) {
					result.put("bvcode", "OTH (C)");
				}
				if ("INT (C) IPCC".equals(bvcode)) {
					result.put("bvmet", "nach Verfahren der IPCC-Guidelines");
					if (this.pyear > 2010) { 
						pList.add(tab + warn + "processing " + headerItem);
						pList.add(tab + tab + "Bestimmungsverfahren = '" + bvcode + "', aber Beschreibung leer");
						pList.add(tab + tab + "Beschreibung ergänzt: '" + result.get("bvmet") + "' !");
					}
				}
				if ("INT (C) ETS".equals(bvcode)) {
					result.put("bvmet", "nach Leitlinien des ETS");
					if (this.pyear > 2010) { 
						pList.add(tab + warn + "processing " + headerItem); 
						pList.add(tab + tab + "Bestimmungsverfahren = '" + bvcode + "', aber Beschreibung leer");
						pList.add(tab + tab + "Beschreibung ergänzt: '" + result.get("bvmet") + "' !");
					}
				}
				if ("INT (C) UN-ECE/EMEP".equals(bvcode)) {
					result.put("bvmet", "nach dem EMEP/CORINAIR Emission Inventory Guidebook");
					if (this.pyear > 2010) { 
						pList.add(tab + warn + "processing " + headerItem);
						pList.add(tab + tab + "Bestimmungsverfahren = '" + bvcode + "', aber Beschreibung leer");
						pList.add(tab + tab + "Beschreibung ergänzt: '" + result.get("bvmet") + "' !");
					}
				}			
			}
		} 
		return result;
	}
	
	
	/**
	 * True when the load exceeds the threshold for medium plus substance, for example medium "W"
	 * and key "062" look up "W062"; an equal load gives false. A null medium, key or map is turned
	 * into an Exception with a message; a key missing from the map gives null, and the comparison
	 * then throws NullPointerException. Callers catch Exception in both cases.
	 */
	public boolean schwelle_lt_fracht(String key, String medium, BigDecimal fracht) throws Exception {
		BigDecimal sw = null;
		
		try {
			sw = thresholds.get(medium.trim() + key.trim());
		} catch (NullPointerException e) {
			String msg = "Schwelle konnte nicht gelesen werden: medium '" + medium + "', stoff '" + key + "'";
			log.error(pre + msg);
			throw new Exception(msg);
		}
		return fracht.compareTo(sw) > 0;
	}
	
	/**
	 * Writes the header lines of the protocol and of the five CSV files; write errors are only
	 * logged.
	 */
	private void initWriter(String land, String year) {
		String firstLine = "REM Protokoll bei Erzeugung der XML2/3-Files, Land " + land + ", Berichtsjahr " + year;
		try {
			protocol.write(firstLine); 
			protocol.newLine();						
			protocol.write("REM"); 
			protocol.newLine();
			protocol.write("REM +++ HINWEIS ZUR DATENVERARBEITUNG +++"); 
			protocol.newLine();
			protocol.write("REM Das Programm verarbeitet nur Berichte, die abgegeben worden sind "); 
			protocol.newLine();		
			protocol.write("REM und deren Bearbeitungsrechte nicht beim Betreiber liegen."); 
			protocol.newLine();	
			protocol.write("REM Eventuell sind darüberhinaus Berichte mit Überschreitungen interessant, die noch vom Betreiber bearbeitet werden.");
			protocol.newLine();
			protocol.write("REM Wenden Sie evtl. geeignete Auswertungen an, um solche Berichte zu erkennen und deren Abgabe zu forcieren.");
			protocol.newLine();
			protocol.write("REM"); 
			protocol.newLine();
			protocol.write("REM Liste der übernommenen Betriebe mit Daten aus XML1");
			protocol.newLine();
			protocol.write("REM Am Schluss die Betriebe, die aus verschiedenen Gründen nicht übernommen wurden");
			protocol.newLine();
			protocol.write("REM"); 
			protocol.newLine();
			protocol.write("DAT p_betrieb:ASTNR;KENNNR;NAME1;FREISL;FREISW;FREISB;VERBW;VERBAG;VERBANG;BEARB;PRUEFG");
			protocol.newLine();
			protocol.flush();
			
			bwBst.write("REM"); bwBst.newLine();
			bwBst.write(firstLine); bwBst.newLine();
			bwBst.write("REM Liste der übernommenen Betriebe mit Daten aus XML2"); bwBst.newLine(); 
			bwBst.write("REM Die Betriebe erfüllen folgende Bedingungen:"); bwBst.newLine();
			bwBst.write("REM    - Abgabedatum vorhanden"); bwBst.newLine(); 
			bwBst.write("REM    - Berabeitungsstatus > 01"); bwBst.newLine(); 
			bwBst.write("REM    - Prüfstatus Vertraulichkeit nicht aus { 02, 06, 07 }"); bwBst.newLine(); 
			bwBst.write("REM    - Überschreitungen und Tätigkeiten außer 888, 999 vorhanden"); bwBst.newLine(); 
			bwBst.write("REM"); bwBst.newLine(); 
			bwBst.write("DAT p_betrieb:ASTNR;KENNNR;BEHNR;BNAME1;BNAME2;NAME1;NAME2;BETNAME;EIGNAME;STRASSE;NR;PLZSTR;ORT;GEMDE;RECHTSW;HOCHW;FLEZGEB;NACE;PRODVOL;ANLZAHL;BETRIEBH;GEHEIMK");
			bwBst.newLine();
			bwBst.flush();
			
			bwTaet.write("REM"); bwTaet.newLine();
			bwTaet.write(firstLine); bwTaet.newLine();
			bwTaet.write("REM Liste der übernommenen Tätigkeiten mit Daten aus XML2"); bwTaet.newLine();
			bwTaet.write("REM"); bwTaet.newLine();
			bwTaet.write("DAT p_taet:ASTNR;KENNNR;NRPRTR;HTPRTR;NRIVU;GEHEIMK"); bwTaet.newLine();
			bwTaet.flush();
			
			bwFrei.write("REM"); bwFrei.newLine();
			bwFrei.write(firstLine); bwFrei.newLine();
			bwFrei.write("REM Liste der übernommenen Freisetzungen mit Daten aus XML2"); bwFrei.newLine();
			bwFrei.write("REM"); bwFrei.newLine();
			bwFrei.write("DAT p_freis:ASTNR;KENNNR;MEDIUM;STOFFNR;JFRACHT;VFRACHT;BAMENGE;BESTIM;BVCODE;GEHEIMK");
			bwFrei.newLine();
			bwFrei.flush();
			
			bwVabw.write("REM"); bwVabw.newLine();
			bwVabw.write(firstLine); bwVabw.newLine();		
			bwVabw.write("REM Liste der übernommenen Abwasserverbringungen mit Daten aus XML2"); 
			bwVabw.newLine();
			bwVabw.write("REM");
			bwVabw.newLine();
			bwVabw.write("DAT p_vabw:ASTNR;KENNNR;STOFFNR;JFRACHT;BAMENGE;BESTIM;BVCODE;GEHEIMK");
			bwVabw.newLine();
			bwVabw.flush();	
		
			bwVabf.write("REM"); bwVabf.newLine();
			bwVabf.write(firstLine); bwVabf.newLine();	
			bwVabf.write("REM Liste der übernommenen Abfallverbringungen mit Daten aus XML2");
			bwVabf.newLine();
			bwVabf.write("REM");
			bwVabf.newLine();
			bwVabf.write("DAT p_vabf:ASTNR;KENNNR;ABFART;ALAND;VERBES;MENGE;BESTIM;BVCODE;VBNAME;VBORT;VBPLZ;VBSTR;VBSTRNR;VBSORT;VBSPLZ;VBSSTR;VBSSTRNR;GEHEIMK");
			bwVabf.newLine();
			bwVabf.flush();	
		} catch (IOException e) {
			log.error(err + "writing protocol " + pathOut); 
		}
	}
	
	/**
	 * Collects schema errors and fatal errors as three message lines each and ignores warnings;
	 * callers treat a non-empty list as failed validation.
	 */
	private class InternalErrorHandler implements ErrorHandler {
		private List<String> result;

		private InternalErrorHandler(List<String> errorList) {
			result = errorList;
			// The list is cleared on creation, so each validation starts with an empty result.
			result.clear();
		}

		public void warning(SAXParseException exception) throws SAXException {
		}

		public void error(SAXParseException exception) throws SAXException {
			result.add(err + "XML Parsing Error at Line: " + exception.getLineNumber());
			result.add (tab + tab + "URI: " + exception.getSystemId());
			result.add (tab + tab + "Message: " + exception.getMessage());			
		}

		public void fatalError(SAXParseException exception) throws SAXException {
			result.add(err + "XML Parsing Fatal Error at Line: " + exception.getLineNumber());
			result.add (tab + tab + "URI: " + exception.getSystemId());
			result.add (tab + tab + "Message: " + exception.getMessage());		
		}
	}


	/**
	 * Merges a release into the XML3 facility when medium and pollutant code match, ignoring case,
	 * otherwise appends it. Totals and accidental amounts are added and re-rounded with Format3,
	 * for example 1.23 plus 0.456 gives 1.69. Confidentiality codes are combined, but only one of
	 * them is kept.
	 */
	private void aggRelease(FacilityReportType arb, PollutantReleaseType rel3) {
		boolean found = false;
		for (PollutantReleaseType r : arb.getPollutantRelease()) {
			if (r.getMediumCode().equalsIgnoreCase(rel3.getMediumCode())
				&& r.getPollutantCode().equalsIgnoreCase(rel3.getPollutantCode())) {
				BigDecimal v = Format3(r.getTotalQuantity().getValue().add(rel3.getTotalQuantity().getValue()));
				r.getTotalQuantity().setValue(v);
				BigDecimal av = Format3(r.getAccidentalQuantity().getValue().add(rel3.getAccidentalQuantity().getValue()));								
				r.getAccidentalQuantity().setValue(av);
				String[] c = StringUtils.split(StringUtils.defaultString(r.getConfidentialCode()), ",");
				Set<String> s = new HashSet<String>(Arrays.asList(c));
				String[] c3 =  StringUtils.split(StringUtils.defaultString(rel3.getConfidentialCode()), ",");
				s.addAll(Arrays.asList(c3));
				if (!s.isEmpty()) {
					r.setConfidentialCode(s.iterator().next());
				}
				found = true;
				break;
			}
		}
		if (!found) arb.getPollutantRelease().add(rel3);
	}

	/**
	 * Merges a waste water transfer by pollutant code the same way; only the quantity is summed.
	 */
	private void aggTransfer(FacilityReportType arb, PollutantTransferType abw3) {
		boolean found = false;
		for (PollutantTransferType r : arb.getPollutantTransfer()) {
			if (r.getPollutantCode().equalsIgnoreCase(abw3.getPollutantCode())) {
				BigDecimal v = Format3(r.getQuantity().getValue().add(abw3.getQuantity().getValue()));
				r.getQuantity().setValue(v);
				String[] c = StringUtils.split(StringUtils.defaultString(r.getConfidentialCode()), ",");
				Set<String> s = new HashSet<String>(Arrays.asList(c));
				String[] c3 =  StringUtils.split(StringUtils.defaultString(abw3.getConfidentialCode()), ",");
				s.addAll(Arrays.asList(c3));
				if (!s.isEmpty()) {
					r.setConfidentialCode(s.iterator().next());
				}
				found = true;
				break;
			}
		}
		if (!found) {
			arb.getPollutantTransfer().add(abw3);
		}
	}

	
	/**
	 * Merges an XML2 release by medium and substance number (a group code when confidential): the
	 * loads are parsed, summed and rounded again, and all confidentiality codes are kept, joined
	 * with commas.
	 */
	private void aggFreis(de.renrorel.bube.xml2.model.xml2.PBetriebType pbetrieb, de.renrorel.bube.xml2.model.xml2.PFreisType freis2) {
		boolean found = false;
		for (de.renrorel.bube.xml2.model.xml2.PFreisType f : pbetrieb.getPFreisRelation().getPFreis()) {
			if (f.getMEDIUM().equalsIgnoreCase(freis2.getMEDIUM()) && f.getSTOFFNR().equalsIgnoreCase(freis2.getSTOFFNR())) {
				BigDecimal v = new BigDecimal(f.getJFRACHT());
				BigDecimal v2 = new BigDecimal(freis2.getJFRACHT());
				f.setJFRACHT(decimalFormat(v.add(v2)));
				v = new BigDecimal(f.getVFRACHT());
				v2 = new BigDecimal(freis2.getVFRACHT());
				f.setVFRACHT(decimalFormat(v.add(v2)));
				String[] c = StringUtils.split(StringUtils.defaultString(f.getGEHEIMK()), ",");
				Set<String> s = new HashSet<String>(Arrays.asList(c));
				String[] c3 =  StringUtils.split(StringUtils.defaultString(freis2.getGEHEIMK()), ",");
				s.addAll(Arrays.asList(c3));
				if (!s.isEmpty()) {
					f.setGEHEIMK(StringUtils.join(s.toArray(),","));
				}
				found = true;
				break;
			}
		}
		if (!found) pbetrieb.getPFreisRelation().getPFreis().add(freis2);
	}
	
	/**
	 * Merges an XML2 waste water transfer by substance number; loads are summed and rounded again,
	 * codes joined.
	 */
	private void aggVabw(de.renrorel.bube.xml2.model.xml2.PBetriebType pbetrieb,	de.renrorel.bube.xml2.model.xml2.PVabwType abw2) {
		boolean found = false;
		for (de.renrorel.bube.xml2.model.xml2.PVabwType a : pbetrieb.getPVabwRelation().getPVabw()) {
			if (a.getSTOFFNR().equalsIgnoreCase(abw2.getSTOFFNR())) {
				BigDecimal v = new BigDecimal(a.getJFRACHT());
				BigDecimal v2 = new BigDecimal(abw2.getJFRACHT());
				a.setJFRACHT(decimalFormat(v.add(v2)));
				String[] c = StringUtils.split(StringUtils.defaultString(a.getGEHEIMK()), ",");
				Set<String> s = new HashSet<String>(Arrays.asList(c));
				String[] c3 =  StringUtils.split(StringUtils.defaultString(abw2.getGEHEIMK()), ",");
				s.addAll(Arrays.asList(c3));
				if (!s.isEmpty()) {
					a.setGEHEIMK(StringUtils.join(s.toArray(),","));
				}
				found = true;
				break;
			}
		}
		if (!found) {
			pbetrieb.getPVabwRelation().getPVabw().add(abw2);
		}
	}

	/**
	 * The constructor uses it after userPrefix is set, and process uses it again for the final
	 * check of the whole file.
	 */
	public String getXML2FileName() { 
		return userPrefix + app.getProperty("file.xml2");
	}
	
	public String getXML3FileName() { 
		return userPrefix + app.getProperty("file.xml3");
	}

}
