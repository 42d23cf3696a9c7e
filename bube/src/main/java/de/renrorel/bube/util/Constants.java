/*
 * Gathers the string keys the rest of the program shares by value: request parameter names, status
 * keys, view names, forward names, module names and role-object suffixes, plus date patterns, path
 * fragments, MIME types and schema file paths. Many values are built to a naming scheme of stem
 * plus suffix, so one constant often turns out to be a prefix of others. The class declares no
 * methods or constructors and holds no instance state. Its only mutable state is the set of public
 * static CONFIG_ fields at the end, which every class in the JVM reads through the class itself
 * and any class may write.
 */
package de.renrorel.bube.util;

/**
 * Shared constants and runtime configuration flags. The final String fields are inlined by javac
 * into every class that uses them, while the boxed Integer fields and the non-final CONFIG_ fields
 * are read at runtime.
 */
public final class Constants 
{
    //  Feste Werte
	public static final String DBVERSION_CURRENT = "1.0";

	/**
	 * Charset names; both are charsets that every Java platform must support.
	 */
	public static final String ENCODING_ISO88591 = "ISO-8859-1";
	/**
	 * Charset.forName matches these names case-insensitively, so "utf-8" resolves to the same
	 * charset, but a plain equals check against either constant is case-sensitive.
	 */
	public static final String ENCODING_UTF8     = "UTF-8";

	/**
	 * Same value as ENCODING_UTF8 but a separate constant, so the mail encoding can change without
	 * touching other uses.
	 */
	public static final String EMAIL_ENCODING    = "UTF-8";


	//  Daten - Both
	public static final String XML_LISTSEPARATOR = ";";

	/**
	 * DecimalFormat pattern with at least one integer digit and one to twelve fraction digits. "0"
	 * forces a digit and "#" drops trailing zeros, so 5 formats as "5.0", 0.25 as "0.25", and
	 * 1.23456789012345 is rounded to "1.234567890123". The decimal separator follows the
	 * formatter's locale.
	 */
	public static final String FORMAT_BIGDECIMAL_0_0 = "###################0.0###########"; 


	//  Daten - Formen
	public static final String FORMAT_YEAR		= "yyyy";

	/**
	 * Pattern letters are case-sensitive: MM is the month and mm would be minutes. dd pads to two
	 * digits, so the fifth day of the third month is written "05.03." before the four-digit year.
	 */
	public static final String FORMAT_DATE     	= "dd.MM.yyyy";
	/**
	 * HH is the hour of day from 00 to 23. hh would be a 12-hour clock, and with no am/pm marker
	 * in this pattern, morning and afternoon times would then look alike.
	 */
	public static final String FORMAT_TIME     	= "HH:mm:ss";
	/**
	 * Written out as FORMAT_DATE, a space and FORMAT_TIME rather than built from them, so changing
	 * either of those leaves this one unchanged.
	 */
	public static final String FORMAT_DATETIME 	= "dd.MM.yyyy HH:mm:ss";

	/**
	 * SQL format models that describe the same layouts as the Java patterns above, so change each
	 * pair together. HH24 and MI are the 24-hour and minute codes in this notation. Upper-case
	 * YYYY is right here but would mean week-based year in a Java pattern.
	 */
	public static final String FORMAT_SQL_DATE     	= "DD.MM.YYYY";
	public static final String FORMAT_SQL_TIME     	= "HH24:MI:SS";
	/**
	 * Likewise spelled out as FORMAT_SQL_DATE plus a space plus FORMAT_SQL_TIME instead of being
	 * concatenated from them, so all three must be edited together.
	 */
	public static final String FORMAT_SQL_DATETIME 	= "DD.MM.YYYY HH24:MI:SS";

	/**
	 * Year, month and day come in that order with fixed widths, so for four-digit years the
	 * formatted strings sort chronologically as plain text. FORMAT_DATE's day-first order does not
	 * sort that way.
	 */
	public static final String FORMAT_XML_DATE   	   = "yyyy/MM/dd";
	/**
	 * Unlike FORMAT_XML_DATE this has no separators in the date part, and it has no seconds, so a
	 * value written with it loses its seconds.
	 */
	public static final String FORMAT_XML_DATETIME 	   = "yyyyMMdd HH:mm";
	/**
	 * This pattern has no year, so a parsed value gets SimpleDateFormat's default year 1970, and
	 * the year has to come from elsewhere. The trailing dot is a literal and must be present when
	 * parsing.
	 */
	public static final String FORMAT_XML_DATE_DAYMONTH = "dd.MM.";	


	//  Daten - Checking
	public static final double CHECK_MIN_SCALE_10_VALUE  = 0.0000000001;


	//  Parameter
		//  Event-Parameter
	public static final String PARAM_METHOD_KEY  	   = "method";
	public static final String PARAM_PAGE_KEY    	   = "page";
	public static final String PARAM_PAGEVIEW_KEY  	   = "pageview";
	public static final String PARAM_RESULT_KEY   	   = "result";
	public static final String PARAM_EMPTY_KEY   	   = "empty";
	/**
	 * The parameter name is "art", which differs from the constant's name, and PARAM_KIND2_KEY
	 * appends "2". A request must carry exactly these strings.
	 */
	public static final String PARAM_KIND_KEY   	   = "art";
	public static final String PARAM_KIND2_KEY   	   = "art2";
	/**
	 * A single lower-case word with no separators. Parameter names compared with equals are
	 * case-sensitive, so "noDefaultErrorCheck" would not match.
	 */
	public static final String PARAM_NODEFAULTERRORCHECK_KEY = "nodefaulterrorcheck";
	
	public static final String PARAM_MODUL_KEY       = "modul";

		//  Key-Parameter
	public static final String PARAM_SARBINTKEY_KEY   	 = "sarbintkey";
	/**
	 * Each key parameter name here is the constant's stem in lower case, as PARAM_GGFAREFKEY_KEY
	 * holds "ggfarefkey". Only PARAM_SARBINTKEY_KEY has INT instead of REF in that stem.
	 */
	public static final String PARAM_PBETRIEBREFKEY_KEY  = "pbetriebrefkey";
	public static final String PARAM_GGFAREFKEY_KEY      = "ggfarefkey";
	public static final String PARAM_EBETRSTREFKEY_KEY   = "ebetrstrefkey";

		//	Special-Parameter
	public static final String PARAM_RELOADPROJECTSINGLEREQUEST = "reloadProjectSingleRequest";




	//  StatusID
	public static final String STATUS_DEFAULT_KEY        = "main";
	/**
	 * From here on the status keys equal their constant suffix in lower case, unlike
	 * STATUS_DEFAULT_KEY, whose value is "main" rather than a form of its name.
	 */
	public static final String STATUS_INTERNAL_KEY  	 = "internal";
	public static final String STATUS_ERROR_KEY  	     = "error";
	/**
	 * These values recur inside the forward names: "global_" + STATUS_ERROR_KEY + "_" +
	 * STATUS_WRONGPARAMETER_KEY gives exactly FORWARD_GLOBAL_ERROR_WRONGPARAMETER.
	 */
	public static final String STATUS_WRONGPARAMETER_KEY =  "wrongparameter";

	/**
	 * Status parameter values are the strings "0", "1" and "2", not numbers, so compare them with
	 * equals.
	 */
	public static final String STATUS_PARAM_DEFAULT_KEY = "0";
	public static final String STATUS_PARAM_DEFAULTEMPTY_KEY = "1";
	/**
	 * Being one-character strings, these match only "0", "1" or "2" exactly. A padded value such
	 * as "01" or " 1" fails equals even though it parses to the same number.
	 */
	public static final String STATUS_PARAM_DEFAULTLOGON_KEY = "2";



	//  Navigations-Parameter
	public static final String FSSIGN_DIR   = "/";
	/**
	 * Kept separate from FSSIGN_DIR though equal in value, so file-system paths and HTML paths can
	 * change independently. java.io.File also accepts the forward slash as a separator on Windows.
	 */
	public static final String HTMLSIGN_DIR = "/";

	/**
	 * All paths below derive from FSSIGN_DIR or HTMLSIGN_DIR through constant expressions, which
	 * javac inlines into the classes that use them. Changing a separator therefore needs every
	 * using class recompiled.
	 */
	public static final String ROOT_DIR = FSSIGN_DIR;
	/**
	 * Both roots are just the single separator, so ROOT_DIR + "x" yields "/x" with no doubled
	 * slash.
	 */
	public static final String ROOT_HTML_DIR = HTMLSIGN_DIR;

	/**
	 * HILFE_DIR has no trailing separator ("/hilfe"), while HILFE_HTML_DIR ends with one
	 * ("/hilfe/"); append file names accordingly.
	 */
	public static final String HILFE_DIR = FSSIGN_DIR + "hilfe";
	public static final String HILFE_HTML_DIR = HTMLSIGN_DIR + "hilfe" + HTMLSIGN_DIR;

	/**
	 * WEB-INF is the directory that a servlet container does not serve to clients directly, so
	 * files placed under this path are reachable only through application code.
	 */
	public static final String REPORT_DIR = FSSIGN_DIR + "WEB-INF/report";

	/**
	 * These paths have no trailing separator, so put FSSIGN_DIR before a file name. XSD_DIR +
	 * FSSIGN_DIR + "a.xsd" gives "/XSD/a.xsd", while XSD_DIR + "a.xsd" gives "/XSDa.xsd".
	 */
	public static final String XSD_DIR = FSSIGN_DIR + "XSD";
	public static final String RESOURCE_DIR = FSSIGN_DIR + "resources";

	public static final String EXPORT_DIR = FSSIGN_DIR + "export_tmp";



	//  Weitere Parameter
	public static final String NAVI_DIRECTION = "direction";
	public static final String SORTCOLUMN     = "sortcol";
	public static final String SORTDIRECTION  = "sortdir";




	//  Views
	public static final String VIEW_LIST             		= "list";
	/**
	 * Every VIEW_LIST_FORM_ value, like VIEW_LIST_NOTE, begins with VIEW_LIST, so
	 * startsWith("list") accepts all of them. None of them begins with VIEW_FORM, even though each
	 * VIEW_LIST_FORM_ value contains "form".
	 */
	public static final String VIEW_LIST_FORM_SUCHE      = "list_form_suche";
	public static final String VIEW_LIST_FORM_AUSWAHL	= "list_form_auswahl";
	public static final String VIEW_LIST_FORM_NEU		= "list_form_neu";
	public static final String VIEW_LIST_FORM_BEARBEITEN = "list_form_bearbeiten";
	public static final String VIEW_LIST_FORM_ANZEIGEN   = "list_form_anzeigen";

	/**
	 * VIEW_LIST_FORM_BERECHNEN is also a prefix of VIEW_LIST_FORM_BERECHNEN_PART and
	 * VIEW_LIST_FORM_BERECHNEN_LIST, so a prefix test must try the longer names first to tell them
	 * apart.
	 */
	public static final String VIEW_LIST_FORM_BERECHNEN  = "list_form_berechnen";
	/**
	 * This is a prefix, not a full view name. VIEW_LIST_FORM_BERECHNEN_PART + "list" gives exactly
	 * VIEW_LIST_FORM_BERECHNEN_LIST, so changing one without the other makes them disagree.
	 */
	public static final String VIEW_LIST_FORM_BERECHNEN_PART  = "list_form_berechnen_";
	public static final String VIEW_LIST_FORM_BERECHNEN_LIST  = "list_form_berechnen_list";

	/**
	 * Fragments rather than complete view names. VIEW_LIST_ADDITION_PART itself starts with
	 * VIEW_LIST_PART, so a prefix test for "_list" also matches "_list_addition".
	 */
	public static final String VIEW_LIST_PART            = "_list";
	public static final String VIEW_LIST_ADDITION_PART	 = "_list_addition";

	/**
	 * Starts with VIEW_LIST_FORM_BEARBEITEN, so a prefix test for the edit view also accepts this
	 * one unless this one is checked first.
	 */
	public static final String VIEW_LIST_FORM_BEARBEITEN_EMISSIONSBERECHNUNG = "list_form_bearbeiten_emissionsberechnung";
	public static final String VIEW_LIST_NOTE		 	 = "list_note";

	public static final String VIEW_FORM                 = "form";
	/**
	 * Equals VIEW_FORM + "_bearbeiten" and is also the tail of VIEW_LIST_FORM_BEARBEITEN, so
	 * endsWith("form_bearbeiten") matches both the list form and the plain form.
	 */
	public static final String VIEW_FORM_BEARBEITEN 	 = "form_bearbeiten";		




	//  Forwards
	public static final String FORWARD_LOAD_ERROR = "load_error";
	public static final String FORWARD_SAVE   = "save";
	/**
	 * For save, delete and send, the error forward is the base name plus "_error". Loading has
	 * only its error form, FORWARD_LOAD_ERROR.
	 */
	public static final String FORWARD_SAVE_ERROR = "save_error";
	public static final String FORWARD_DELETE   = "delete";
	public static final String FORWARD_DELETE_ERROR   = "delete_error";
	public static final String FORWARD_SEND     = "send";
	public static final String FORWARD_SEND_ERROR   = "send_error";
	public static final String FORWARD_CANCEL   = "cancel";
	public static final String FORWARD_RESET		= "reset";
	public static final String FORWARD_LOGIN	  = "login";

	/**
	 * FORWARD_SUCCESS_HOME is a prefix of the four forwards that follow, each ending in a module's
	 * name in lower case. "success_home" + MODUL_PRTR.toLowerCase() gives "success_homeprtr", the
	 * value of FORWARD_SUCCESS_HOMEPRTR.
	 */
	public static final String FORWARD_SUCCESS_HOME        	 = "success_home";
	public static final String FORWARD_SUCCESS_HOMESTAMMDATEN = "success_homestammdaten";
	public static final String FORWARD_SUCCESS_HOMEPRTR      	= "success_homeprtr";
	public static final String FORWARD_SUCCESS_HOMEGFA        = "success_homegfa";
	public static final String FORWARD_SUCCESS_HOMEE11        = "success_homee11";

	/**
	 * Most forwards in this run come in pairs that share a stem and end in "_list" or "_detail",
	 * as FORWARD_SUCCESS_SARB_LIST and FORWARD_SUCCESS_SARB_DETAIL differ only in their last
	 * segment.
	 */
	public static final String FORWARD_SUCCESS_SARB_LIST = "success_sarb_list";
	public static final String FORWARD_SUCCESS_SARB_DETAIL = "success_sarb_detail";
	public static final String FORWARD_SUCCESS_SANL_LIST = "success_sanl_list";
	public static final String FORWARD_SUCCESS_SANL_DETAIL = "success_sanl_detail";
	public static final String FORWARD_SUCCESS_SAN_LIST = "success_san_list";
	public static final String FORWARD_SUCCESS_SAN_DETAIL = "success_san_detail";
	public static final String FORWARD_SUCCESS_SQUE_LIST = "success_sque_list";
	public static final String FORWARD_SUCCESS_SQUE_DETAIL = "success_sque_detail";

	public static final String FORWARD_SUCCESS_PBETRIEB_LIST = "success_pbetrieb_list";
	public static final String FORWARD_SUCCESS_PBETRIEB_DETAIL = "success_pbetrieb_detail";

	public static final String FORWARD_SUCCESS_PTAET_LIST = "success_ptaet_list";
	public static final String FORWARD_SUCCESS_PTAET_DETAIL = "success_ptaet_detail";

	public static final String FORWARD_SUCCESS_PFREIS_LIST = "success_pfreis_list";
	public static final String FORWARD_SUCCESS_PFREIS_DETAIL = "success_pfreis_detail";

	public static final String FORWARD_SUCCESS_PVABW_LIST = "success_pvabw_list";
	public static final String FORWARD_SUCCESS_PVABW_DETAIL = "success_pvabw_detail";

	public static final String FORWARD_SUCCESS_PVABF_LIST = "success_pvabf_list";
	public static final String FORWARD_SUCCESS_PVABF_DETAIL = "success_pvabf_detail";

	public static final String FORWARD_SUCCESS_GGFA_LIST = "success_ggfa_list";
	public static final String FORWARD_SUCCESS_GGFA_DETAIL = "success_ggfa_detail";
	/**
	 * Only a detail forward is declared for GGFA3, as for EBRENN and ETIER below. None of these
	 * three has a "_list" counterpart in this class.
	 */
	public static final String FORWARD_SUCCESS_GGFA3_DETAIL = "success_ggfa3_detail";

	public static final String FORWARD_SUCCESS_EBETRST_LIST = "success_ebetrst_list";
	public static final String FORWARD_SUCCESS_EBETRST_DETAIL = "success_ebetrst_detail";

	public static final String FORWARD_SUCCESS_EANLAGE_LIST = "success_eanlage_list";
	public static final String FORWARD_SUCCESS_EANLAGE_DETAIL = "success_eanlage_detail";

	public static final String FORWARD_SUCCESS_EAN_LIST = "success_ean_list";
	public static final String FORWARD_SUCCESS_EAN_DETAIL = "success_ean_detail";

	public static final String FORWARD_SUCCESS_EQUELLE_LIST = "success_equelle_list";
	public static final String FORWARD_SUCCESS_EQUELLE_DETAIL = "success_equelle_detail";

	public static final String FORWARD_SUCCESS_EGHS_LIST = "success_eghs_list";
	public static final String FORWARD_SUCCESS_EGHS_DETAIL = "success_eghs_detail";

	public static final String FORWARD_SUCCESS_EBRENN_DETAIL = "success_ebrenn_detail";
	public static final String FORWARD_SUCCESS_ETIER_DETAIL = "success_etier_detail";

	public static final String FORWARD_SUCCESS_EEV_LIST = "success_eev_list";
	public static final String FORWARD_SUCCESS_EEV_DETAIL = "success_eev_detail";

	public static final String FORWARD_SUCCESS_EEMIS_LIST = "success_eemis_list";
	public static final String FORWARD_SUCCESS_EEMIS_DETAIL = "success_eemis_detail";
	
	public static final String FORWARD_SUCCESS_PBERECH = "success_pberech";

	public static final String FORWARD_SUCCESS_GGFA          = "success_ggfa";
	/**
	 * The stems differ here: the new and edit forwards have "ggfa_" before "gbrenns", while save,
	 * delete and cancel do not. The five share no prefix beyond "success_".
	 */
	public static final String FORWARD_SUCCESS_GGFA_GBRENNS_NEW     = "success_ggfa_gbrenns_new";
	public static final String FORWARD_SUCCESS_GGFA_GBRENNS_EDIT    = "success_ggfa_gbrenns_edit";
	public static final String FORWARD_SUCCESS_GBRENNS_SAVE         = "success_gbrenns_save";
	public static final String FORWARD_SUCCESS_GBRENNS_DELETE       = "success_gbrenns_delete";
	public static final String FORWARD_SUCCESS_GBRENNS_CANCEL       = "success_gbrenns_cancel";
	
	public static final String FORWARD_SUCCESS_PBETRIEB      = "success_pbetrieb";
	public static final String FORWARD_SUCCESS_SARB          = "success_sarb";

	/**
	 * These use the stem "stamm", not the "stammdaten" of the pruef and uebersicht forwards.
	 * Lower-casing MODUL_STAMMDATEN therefore does not reproduce FORWARD_SUCCESS_EXPORTSTAMM.
	 */
	public static final String FORWARD_SUCCESS_EXPORTSTAMM   = "success_exportstamm";
	public static final String FORWARD_SUCCESS_EXPORTPRTR    = "success_exportprtr";
	public static final String FORWARD_SUCCESS_EXPORTGFA     = "success_exportgfa";

	/**
	 * All four modules appear here, each suffix equal to its MODUL_ value in lower case, as
	 * "success_pruef" + "e11" gives FORWARD_SUCCESS_PRUEFE11.
	 */
	public static final String FORWARD_SUCCESS_PRUEFSTAMMDATEN = "success_pruefstammdaten";
	public static final String FORWARD_SUCCESS_PRUEFPRTR       = "success_pruefprtr";
	public static final String FORWARD_SUCCESS_PRUEFGFA        = "success_pruefgfa";
	public static final String FORWARD_SUCCESS_PRUEFE11		   = "success_pruefe11";

	public static final String FORWARD_SUCCESS_AUSWERTUNGHAUPTTAETIGKEIT = "success_auswertunghaupttaetigkeit";
	public static final String FORWARD_SUCCESS_AUSWERTUNGSCHADSTOFF = "success_auswertungschadstoff";
	public static final String FORWARD_SUCCESS_AUSWERTUNGABFALL = "success_auswertungabfall";
	public static final String FORWARD_SUCCESS_AUSWERTUNGSCHADSTOFFSPEKTRUM = "success_auswertungschadstoffspektrum";
	public static final String FORWARD_SUCCESS_AUSWERTUNGBEARBEITUNGSZUSTAND = "success_auswertungbearbeitungszustand";

	/**
	 * This group covers stammdaten, prtr and e11. Building "success_uebersichtgfa" from MODUL_GFA
	 * names no constant in this class.
	 */
	public static final String FORWARD_SUCCESS_UEBERSICHTSTAMMDATEN = "success_uebersichtstammdaten";
	public static final String FORWARD_SUCCESS_UEBERSICHTPRTR = "success_uebersichtprtr";
	public static final String FORWARD_SUCCESS_UEBERSICHTE11 = "success_uebersichte11";

	public static final String FORWARD_SUCCESS_ERSTANMELDUNG = "success_erstanmeldung";
	public static final String FORWARD_SUCCESS_PWVERGESSEN = "success_pwvergessen";
	public static final String FORWARD_SUCCESS_LOGON = "success_logon";
	public static final String FORWARD_SUCCESS_PASSWORTAENDERUNG = "success_passwortaenderung";

	public static final String FORWARD_SUCCESS_STAMMDATEN_JAHR = "success_stammdaten_jahr";
	public static final String FORWARD_SUCCESS_STAMMDATEN_LEVEL0 = "success_stammdaten_level0";
	public static final String FORWARD_SUCCESS_STAMMDATEN_LEVEL1 = "success_stammdaten_level1";

	public static final String FORWARD_SUCCESS_PRTR_JAHR = "success_prtr_jahr";
	public static final String FORWARD_SUCCESS_PRTR_LEVEL0 = "success_prtr_level0";
	public static final String FORWARD_SUCCESS_PRTR_LEVEL1 = "success_prtr_level1";

	public static final String FORWARD_SUCCESS_GFA_JAHR = "success_gfa_jahr";
	/**
	 * Unlike the stammdaten, prtr and e11 groups, GFA stops at "_level0", so "success_gfa_level1"
	 * is not declared in this class.
	 */
	public static final String FORWARD_SUCCESS_GFA_LEVEL0 = "success_gfa_level0";

	public static final String FORWARD_SUCCESS_E11_JAHR = "success_e11_jahr";
	public static final String FORWARD_SUCCESS_E11_LEVEL0 = "success_e11_level0";
	public static final String FORWARD_SUCCESS_E11_LEVEL1 = "success_e11_level1";

	public static final String FORWARD_SUCCESS_EBETRST = "success_ebetrst";
	public static final String FORWARD_SUCCESS_EBRENN = "success_ebrenn";

	public static final String FORWARD_SUCCESS_ECOPY = "success_ecopy";

	public static final String FORWARD_SUCCESS_ETIER = "success_etier";
	public static final String FORWARD_SUCCESS_ESTOFFSUCHE = "success_estoffsuche";

	public static final String FORWARD_SUCCESS_EGHS = "success_eghs";
	public static final String FORWARD_SUCCESS_EEMIS = "success_eemis";
	
	/**
	 * Each copy and move pair shares a stem and ends in "_copy" or "_move". The same holds for
	 * every pair down to FORWARD_SUCCESS_EQUELLE_MOVE.
	 */
	public static final String FORWARD_SUCCESS_EEV_COPY = "success_eev_copy";
	public static final String FORWARD_SUCCESS_EEV_MOVE = "success_eev_move";

	public static final String FORWARD_SUCCESS_EGHS_COPY   = "success_eghs_copy";
	public static final String FORWARD_SUCCESS_EGHS_MOVE   = "success_eghs_move";

	public static final String FORWARD_SUCCESS_EAN_COPY    = "success_ean_copy";
	public static final String FORWARD_SUCCESS_EAN_MOVE    = "success_ean_move";

	public static final String FORWARD_SUCCESS_EANLAGE_COPY   = "success_eanlage_copy";
	public static final String FORWARD_SUCCESS_EANLAGE_MOVE   = "success_eanlage_move";

	public static final String FORWARD_SUCCESS_EQUELLE_COPY   = "success_equelle_copy";
	public static final String FORWARD_SUCCESS_EQUELLE_MOVE   = "success_equelle_move";
	
	public static final String FORWARD_SUCCESS_EBERECHNUNG = "success_eberechnung";

	/**
	 * These begin with FORWARD_CANCEL + "_" rather than FORWARD_PART_SUCCESS. A prefix test for
	 * "success_" does not match them, but one for "cancel" does.
	 */
	public static final String FORWARD_CANCEL_EANLAGE = "cancel_eanlage";
	public static final String FORWARD_CANCEL_EAN = "cancel_ean";
	public static final String FORWARD_CANCEL_EQUELLE = "cancel_equelle";
	public static final String FORWARD_CANCEL_EGHS = "cancel_eghs";
	public static final String FORWARD_CANCEL_EEV = "cancel_eev";
	
	public static final String FORWARD_SUCCESS_E11PRTRREPORT = "success_e11prtrreport";
	public static final String FORWARD_SUCCESS_UMSCHLUESSELN = "success_umschluesseln";
	public static final String FORWARD_SUCCESS_UEBERGABE = "success_uebergabe";

	/**
	 * Every FORWARD_SUCCESS_ value in this class starts with this prefix; for example "success_" +
	 * "ggfa" equals FORWARD_SUCCESS_GGFA. Renaming the prefix alone breaks that correspondence.
	 */
	public static final String FORWARD_PART_SUCCESS = "success_";

	/**
	 * Both prefixes end in an underscore, so a suffix is appended directly:
	 * FORWARD_PART_GLOBAL_MENU + "x" gives "global_menu_x".
	 */
	public static final String FORWARD_PART_GLOBAL_STARTPAGE = "global_startpage_";
	public static final String FORWARD_PART_GLOBAL_MENU      = "global_menu_";

	public static final String FORWARD_GLOBAL_LOGON           = "global_logon";
	public static final String FORWARD_GLOBAL_LOGOFF          = "global_logoff";
	/**
	 * FORWARD_GLOBAL_LOGOFF is a prefix of this value, so a startsWith test on "global_logoff"
	 * accepts both forwards.
	 */
	public static final String FORWARD_GLOBAL_LOGOFF_AUTOLOGOUT = "global_logoff_autologout";

	/**
	 * Error forwards follow "global_error_" + kind, with optional "_empty" and "_logon" suffixes
	 * as shown for internalerror. Not every kind has every variant: noaccess, wrongprojectid,
	 * wrongproject and noprojectid stop at "_empty", so appending "_logon" to them gives an
	 * undeclared name.
	 */
	public static final String FORWARD_GLOBAL_ERROR_INTERNALERROR        = "global_error_internalerror";
	public static final String FORWARD_GLOBAL_ERROR_INTERNALERROR_EMPTY  = "global_error_internalerror_empty";
	public static final String FORWARD_GLOBAL_ERROR_INTERNALERROR_LOGON  = "global_error_internalerror_logon";

	public static final String FORWARD_GLOBAL_ERROR_NOACCESS             = "global_error_noaccess";
	public static final String FORWARD_GLOBAL_ERROR_NOACCESS_EMPTY       = "global_error_noaccess_empty";

	public static final String FORWARD_GLOBAL_ERROR_WRONGPARAMETER       = "global_error_wrongparameter";
	public static final String FORWARD_GLOBAL_ERROR_WRONGPARAMETER_EMPTY = "global_error_wrongparameter_empty";
	public static final String FORWARD_GLOBAL_ERROR_WRONGPARAMETER_LOGON = "global_error_wrongparameter_logon";

	public static final String FORWARD_GLOBAL_ERROR_WRONGPROJECTID       = "global_error_wrongprojectid";
	public static final String FORWARD_GLOBAL_ERROR_WRONGPROJECTID_EMPTY = "global_error_wrongprojectid_empty";

	/**
	 * This value is a prefix of FORWARD_GLOBAL_ERROR_WRONGPROJECTID above, so a startsWith test
	 * for it also accepts the project-id forwards.
	 */
	public static final String FORWARD_GLOBAL_ERROR_WRONGPROJECT       = "global_error_wrongproject";
	public static final String FORWARD_GLOBAL_ERROR_WRONGPROJECT_EMPTY = "global_error_wrongproject_empty";

	public static final String FORWARD_GLOBAL_ERROR_NOPROJECTID      = "global_error_noprojectid";
	public static final String FORWARD_GLOBAL_ERROR_NOPROJECTID_EMPTY      = "global_error_noprojectid_empty";
	
	public static final String FORWARD_GLOBAL_ERROR_LOAD       = "global_error_load";
	public static final String FORWARD_GLOBAL_ERROR_LOAD_EMPTY = "global_error_load_empty";
	public static final String FORWARD_GLOBAL_ERROR_LOAD_LOGON = "global_error_load_logon";

	public static final String FORWARD_GLOBAL_ERROR_SAVE		= "global_error_save";
	public static final String FORWARD_GLOBAL_ERROR_SAVE_EMPTY	= "global_error_save_empty";
	public static final String FORWARD_GLOBAL_ERROR_SAVE_LOGON	= "global_error_save_logon";

	public static final String FORWARD_GLOBAL_ERROR_DELETE      = "global_error_delete";
	public static final String FORWARD_GLOBAL_ERROR_DELETE_EMPTY      = "global_error_delete_empty";
	public static final String FORWARD_GLOBAL_ERROR_DELETE_LOGON      = "global_error_delete_logon";
	
	/**
	 * The plain save and delete forwards have only the "_empty" variant, with no "_logon" form.
	 */
	public static final String FORWARD_GLOBAL_SAVE     = "global_save";
	public static final String FORWARD_GLOBAL_SAVE_EMPTY = "global_save_empty";

	public static final String FORWARD_GLOBAL_DELETE     = "global_delete";
	public static final String FORWARD_GLOBAL_DELETE_EMPTY     = "global_delete_empty";

	
	

	//  Module
	public static final String MODUL_STAMMDATEN = "Stammdaten";
	/**
	 * Values are case-sensitive and mixed: "Stammdaten" is capitalised while the others are
	 * upper-case acronyms. equals("stammdaten") therefore fails, whereas equalsIgnoreCase matches.
	 */
	public static final String MODUL_PRTR       = "PRTR";
	public static final String MODUL_GFA        = "GFA";
	public static final String MODUL_E11        = "E11";
	
	
	
	//  Berichts-Infos
	public static final Integer BERICHT_GFA3 = 2003;
	/**
	 * These fields are boxed Integer, so == compares references. The default Integer cache covers
	 * only -128 to 127, so two separately autoboxed 2003 values may differ under ==, while
	 * autoboxed 3 and 4 happen to compare equal. Use equals or intValue().
	 */
	public static final Integer BERICHT_INTERVALL_GFA3 = 3;

	public static final Integer BERICHT_E11 = 2000;
	public static final Integer BERICHT_INTERVALL_E11 = 4;

	
	

	//  RoleObject-Werte
	public static final String ROLEOBJECT_PART_WEISS  = "_weiss";
	/**
	 * Each suffix begins with an underscore and is appended straight to a base name: "x" +
	 * ROLEOBJECT_PART_BLAU gives "x_blau".
	 */
	public static final String ROLEOBJECT_PART_ORANGE = "_orange";
	public static final String ROLEOBJECT_PART_BLAU   = "_blau";
	public static final String ROLEOBJECT_PART_GRUEN  = "_gruen";
	public static final String ROLEOBJECT_PART_BEARB  = "_bearb";





	//  Basis Werte des Logon-Status
	public static final String LOGON_STATUSID_ERSTANMELDUNG                        = "01";
	/**
	 * These IDs are two-digit, zero-padded strings and are not consecutive. Compare them with
	 * equals: Integer.parseInt("07") gives 7, and converting that back loses the padding, so "7"
	 * never equals LOGON_STATUSID_OK.
	 */
	public static final String LOGON_STATUSID_EINMALPASSWORTVERGEBEN               = "05";
	public static final String LOGON_STATUSID_EINMALPASSWORTVERWENDET              = "06";
	public static final String LOGON_STATUSID_OK                                   = "07";
	public static final String LOGON_STATUSID_EINMALPASSWORTVERWENDET_ERNEUTESANMELDEN = "08";



	//  MIME-Werte:
	public static final String MIMETYPE_XLS = "application/vnd.ms-excel";
	public static final String MIMETYPE_PDF = "application/pdf";
	public static final String MIMETYPE_CSV = "application/csv";
	public static final String MIMETYPE_TXT = "text/plain";
	public static final String MIMETYPE_XML = "application/xml";
	public static final String MIMETYPE_ZIP = "application/zip";


	/**
	 * Ends with "; " so a parameter such as filename="report.pdf" can be appended directly to
	 * build the header value.
	 */
	public static final String CONTENT_DISPOSITION = "attachment; ";
	
	
	//	Session-Kontaktlink
	public static final String SESSION_VALUE_KONTAKTLINK = "kontaktLink"; 
	
	
	//	XML-Schemadateien
	public static final String FILE_XSD_XML0 = FSSIGN_DIR + "XML0/bube_xml_0.xsd";
	/**
	 * Each schema lives in its own directory, FSSIGN_DIR + "XML<n>/bube_xml_<n>.xsd", so
	 * FILE_XSD_XML4 is "/XML4/bube_xml_4.xsd". None of these paths lies under XSD_DIR.
	 */
	public static final String FILE_XSD_XML1 = FSSIGN_DIR + "XML1/bube_xml_1.xsd";
	public static final String FILE_XSD_XML2 = FSSIGN_DIR + "XML2/bube_xml_2.xsd";
	public static final String FILE_XSD_XML4 = FSSIGN_DIR + "XML4/bube_xml_4.xsd";
	public static final String FILE_XSD_XML5 = FSSIGN_DIR + "XML5/bube_xml_5.xsd";
	public static final String FILE_XSD_XML6 = FSSIGN_DIR + "XML6/bube_xml_6.xsd";
	
	
	
	public static final String DEFAULT_PASSWORT = "********";

	public static final String DEFAULT_OFFLINEPASSWORD = "<OFFLINE_PASSWORD>";
	

	public static final String ACTIONMESSAGES_GLOBAL_STATUS = "de.renrorel.bube.action.GLOBAL_STATUS";


	public static final String FORWARD_DOWNLOAD     = "download";
	/**
	 * FORWARD_DOWNLOAD is a prefix of this value, so a prefix match must check the longer name
	 * first.
	 */
	public static final String FORWARD_DOWNLOAD_AAEE = "download_aaee";

	
	
	
	/**
	 * From here on the CONFIG_ flags are public static but not final. Any code can reassign them
	 * at runtime, the new value is seen JVM-wide, and unlike the final constants above they are
	 * never inlined into other classes.
	 */
	public static boolean CONFIG_GENERATENEWSESSION = true;
	
	/**
	 * The defaults written here stay in effect until some code assigns new values. This class
	 * itself loads no file or properties to set them.
	 */
	public static boolean CONFIG_SAVETOLIST = false;
	
	public static boolean CONFIG_CREATELISTBOXORDERBYSHOW = true;
	
	public static boolean CONFIG_CREATELISTBOXDISTINCT = true;
	
	public static boolean CONFIG_ROLEUSENULLVALUES = false;
	
	public static boolean CONFIG_SETSYSTEMAENDDAT = false;
	public static boolean CONFIG_SETREQUESTID = true;

	public static boolean CONFIG_CHECKFORXMLEXPORT = false;
	public static boolean CONFIG_DOWNLOADZIPFILE = false;

	public static boolean CONFIG_CHECKRECHTEAKZMODULE = true;

	public static boolean CONFIG_FREITEXTERSETZTLISTBOX = false;
	
	public static boolean CONFIG_PRTRREPORTCHECKSCHWELLW = false;

	public static boolean CONFIG_LOADONETOMANYLISTENTRIES = false;

	public static boolean CONFIG_EMAILTOLOWERCASE = true;

	public static boolean CONFIG_SHOWEXTENDEDNAVTREE = true;

	public static boolean CONFIG_SHOWLOGONNAVTREESELECTION = false;

	public static boolean CONFIG_CHANGEUSERSTATUSFIRSTLOGON = false;
	
	
	
	/**
	 * In the XML0 check flags, each EXPORT flag has the same default as its IMPORT partner, so
	 * both directions start with matching checks. Changing only one side makes them differ.
	 */
	public static boolean CONFIG_XML0_ZPRUEF_EXPORT_GESAMT_00 = true;
	public static boolean CONFIG_XML0_ZPRUEF_IMPORT_GESAMT_00 = true;

	public static boolean CONFIG_XML0_ZPRUEF_EXPORT_SQL_00 = true;
	public static boolean CONFIG_XML0_ZPRUEF_IMPORT_SQL_00 = true;

	public static boolean CONFIG_XML0_ZPRUEF_EXPORT_GESAMT_SONSTIGE = true;
	public static boolean CONFIG_XML0_ZPRUEF_IMPORT_GESAMT_SONSTIGE = true;

	/**
	 * Unlike the GESAMT pairs and the SQL_00 pair, this SQL_SONSTIGE pair defaults to false.
	 */
	public static boolean CONFIG_XML0_ZPRUEF_EXPORT_SQL_SONSTIGE = false;
	public static boolean CONFIG_XML0_ZPRUEF_IMPORT_SQL_SONSTIGE = false;

	public static boolean CONFIG_XML0_IMPORT_SINGLEROW_COMMIT = true;
	public static boolean CONFIG_XML0_IMPORT_DELETEEMPTYTABLE = false;
	public static boolean CONFIG_XML0_IMPORT_SETSCHWELLWERTE = true;
	
	public static boolean CONFIG_XML_IMPORT_SETMAIN_JAHR = true;
	
	public static boolean CONFIG_XML1_IMPORT_SETSPECIALEVVALUES = true;
	public static boolean CONFIG_XML1_IMPORT_SETNEWSTAMMDATENIDS = true;
	
	/**
	 * Defaults to true like CONFIG_XML0_IMPORT_SINGLEROW_COMMIT, but the two are independent
	 * fields.
	 */
	public static boolean CONFIG_XML6_IMPORT_SINGLEROW_COMMIT = true;


	/**
	 * In Hibernate, clearing a session discards changes not yet flushed. Where both flags are
	 * applied, switching FLUSH off while CLEAR stays on can drop pending writes.
	 */
	public static boolean CONFIG_HIBERNATE_SESSION_FLUSH = true;
	public static boolean CONFIG_HIBERNATE_SESSION_CLEAR = true;
	
	/**
	 * Defaults to false while FLUSH and CLEAR default to true. The three are separate fields, and
	 * assigning one changes none of the others.
	 */
	public static boolean CONFIG_HIBERNATE_SESSION_GETTRANSACTION = false;
	public static boolean CONFIG_HIBERNATE_ORDER_LIST = false;

	
	
	
	public static boolean CONFIG_RELOADPROJECTBEFOREROLECHECK = true;	
	/**
	 * Shares its suffix with PARAM_RELOADPROJECTSINGLEREQUEST, but that constant holds the
	 * camel-case parameter name "reloadProjectSingleRequest", while this is a separate boolean.
	 * Neither field refers to the other.
	 */
	public static boolean CONFIG_RELOADPROJECTSINGLEREQUEST = true;
	
	
	public static boolean CONFIG_ACTIONFORWARD_REDIRECT = false;
	
	
	public static boolean CONFIG_HILFE_FORWARDSTRUTSCONFIG = false;
	
	public static boolean CONFIG_HILFE_RESPONSE = false;
	
	
	public static boolean CONFIG_OFFLINE_SENDEMAILS = false;
	
	/** Passwort für Erstanmeldung und vergessenes Passwort, wenn keine E-Mail versendet werden kann. */
	public static String CONFIG_OFFLINE_PASSWORT = "bubeonline00";
	
	
	/**
	 * All five SHOWEXCEPTION flags default to true, and each one can be switched on its own.
	 */
	public static boolean CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_LOAD = true;
	public static boolean CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SAVE = true;
	public static boolean CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_DELETE = true;
	public static boolean CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_SEND = true;
	public static boolean CONFIG_ACTIONSTATUS_ERROR_SHOWEXCEPTION_XMLVALIDATION = true;
	
	
	/**
	 * FORMAT_BIGDECIMAL_0_0 has no E in its pattern, so DecimalFormat output from it never uses
	 * exponent notation. BigDecimal.toString, by contrast, gives "1E-7" for 0.0000001, where
	 * toPlainString gives "0.0000001".
	 */
	public static boolean CONFIG_BIGDECIMAL_EXPONENT = true;
	public static boolean CONFIG_BIGDECIMAL_EXPONENT_FORMFILTER = true;

	//  BIMSCHV
	public static boolean CONFIG_DYNANAVTREE_ORDERBYNAME = true;
	public static boolean CONFIG_DYNANAVTREE_LOADONLYCURRENTLY = true;
	public static boolean CONFIG_DYNANAVTREE_LOADLISTKIND = false;
	/**
	 * LOADLISTKIND defaults to false while this CHECKCHILDREN flag defaults to true. The defaults
	 * alone do not tie the second flag to the first.
	 */
	public static boolean CONFIG_DYNANAVTREE_LOADLISTKINDCHECKCHILDREN = true;

	public static boolean CONFIG_DYNANAVTREE_GHS_ZUSAMMENFASSUNG = true;

	public static boolean CONFIG_IBEN_SHOWLASTASTNR = true;
	public static boolean CONFIG_IBEN_SHOWLASTGKZNR = true;

	// BIMSCHV Unter Kategorien nach ORDER_NAME sortieren
	public static boolean CONFIG_DYNANAVTREE_OTHERORDER_11BIMSCHV = true;
	public static boolean CONFIG_DYNANAVTREE_OTHERORDER_STAMMDATEN = true;

	public static boolean CONFIG_DYNANAVTREE_ANKER = false;
	
	public static boolean CONFIG_PRTRREPORT_SCHUTZGRUND_TEXT = false;
	
	public static boolean CONFIG_NAVIGATION_MODULWECHSEL = true;

	//  Version der XML2-Schnittstellen Implementation
	public static boolean CONFIG_XML2_OLDSYSTEM = true;
	
	public static boolean CONFIG_DELETE_SARBREFVALUES = true;
	
	public static boolean CONFIG_EEV_EDIT_EBERECHNUNG = true;

	public static boolean CONFIG_GESAMTEMIS_LIST_SQL = true;

	
	/**
	 * In double arithmetic 0.1 + 0.2 gives 0.30000000000000004, while BigDecimal values built from
	 * the strings "0.1" and "0.2" add up to exactly 0.3. This flag and CONFIG_BIGDECIMAL_CALC both
	 * default to true.
	 */
	public static boolean CONFIG_DOUBLE_CALC_ROUND = true;
	
	
	public static boolean CONFIG_BIGDECIMAL_CALC = true;
	
	
	//  Sicherheitspruefungen der Session
	public static boolean CONFIG_CECKSECURITYSESSION_REMOTEVALUES = false;
	public static boolean CONFIG_CECKSECURITYSESSION_HEADERVALUES = false;
	public static boolean CONFIG_CECKSECURITYSESSION_SESSIONCODE = false;
	
	//  Nutze Threads fuer Filedownload
	public static boolean CONFIG_FILEDOWNLOAD_THREAD = false;
	public static boolean CONFIG_FILEDOWNLOAD_THREAD_EMISSIONSERKLAERUNG = false;
	
	/**
	 * Defaults to true, although CONFIG_DOWNLOADZIPFILE and both FILEDOWNLOAD_THREAD flags default
	 * to false. Nothing in this class links the values of these flags.
	 */
	public static boolean CONFIG_DOWNLOADZIPFILE_THREAD = true;
	
	public static boolean CONFIG_IBEN_DELETEPROJECT = true;
	
	public static boolean CONFIG_SETSESSIONCODE = false;
	
	public static boolean CONFIG_OLDPASSWORT_DATABASE = true;
	
	public static boolean CONFIG_NOPROJECTDATA_GOTOSEARCH = false;
	
	public static boolean CONFIG_LOADREFERENCEOBJECT = false;
	
	public static boolean CONFIG_PBERECH_AUSNAHMEBRENNSTOFFE = true;
	
	public static boolean CONFIG_EBERECH_AUSNAHMEBRENNSTOFFE = true;

	public static boolean CONFIG_LISTBOX_SETUNDEFINEDVALUES = false;
	
	
	
	
	//	Algorithmus fuer Jasypt
	public static String CONFIG_JASYPT_SECURE_ALGORITHM = "SHA-256";


	//  Export-Datei im temp-Dir speichern
	public static boolean CONFIG_SAVEFILETOTEMPDIR = false;
	
	//  Emissionserklaerung als XML senden
	public static boolean CONFIG_SENDEMISSIONSERKLAERUNGXML = false;

	
	
	//  ********************* Config/Option-Variablen aus ImportSystem ************************

	public static boolean CONFIG_STAMMDATENABGLEICH = false;
	
	
	//	********************* Config/Option-Variablen aus ErrorCheckSystem ************************
	public static boolean CONFIG_PRUEF_HQL = false;
	public static boolean CONFIG_PRUEF_FIELDS = true;
	public static boolean CONFIG_MODULKRITERIEN = true;
	public static boolean CONFIG_FIELDQUERY = true;
	public static boolean CONFIG_REFTEST = true;
	/**
	 * Defaults to false like CONFIG_PRUEF_HQL, while the four error-check flags between them
	 * default to true.
	 */
	public static boolean CONFIG_DEBOTEST = false;
	
}
