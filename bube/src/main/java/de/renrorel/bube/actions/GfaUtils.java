/*
 * Static helpers for a GGfaObject record, with no fields or shared state. They build mail
 * recipient lists from the record and the reference tables r1002 and r1001, and fill placeholders
 * in mail header and body templates. They also pack and unpack a five-slot "year:text" string and
 * decide from jahr, bericht and anlagetyp which form fields to show. Database reads go through
 * SQLHibernateFunktionBean, with where clauses narrowed by SQLBerechtigungBean for the given
 * UserObject. checkMissingValueInList edits a dropdown list in place.
 */
package de.renrorel.bube.actions;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.util.Date;
import java.util.List;

import org.apache.struts.util.LabelValueBean;
import org.hibernate.Hibernate;
import org.hibernate.Session;

public class GfaUtils {
	/**
	 * Always returns a one-element array, so a null email yields {null}, not an empty array.
	 */
	public static String[] getEmpfaenger(GGfaObject object) {
  	return new String[] { object.getEmail() };	 	    	
  }
	
	/**
	 * Looks up behemail in the r1002 row keyed by behnr and lbehemail in the r1001 row keyed by
	 * land. Each where clause is first narrowed by whereReferenzDefaultListbox for the record's
	 * year and land.
	 */
	public static String[] getEmpfaengerCC(UserObject userObject, GGfaObject object) throws ParameterException, Exception {
		String[] empfaengerCC = null;
		String where = "";
		String empfaengerCC1 = null;
		String empfaengerCC2 = null;

  	where = "r1002.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(object.getBehnr())) + "'";
		where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002",	BasicFunktionBean.changeStringNull(object.getJahr()), BasicFunktionBean.changeStringNull(object.getLand()), userObject);

		empfaengerCC1 =
				BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue(
						"behemail",
						"r1002",
						where,
						Hibernate.STRING));

		where = "r1001.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(object.getLand())) + "'";
		where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1001", BasicFunktionBean.changeStringNull(object.getJahr()), BasicFunktionBean.changeStringNull(object.getLand()),
				userObject);

		empfaengerCC2 =
				BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue(
						"lbehemail",
						"r1001",
						where,
						Hibernate.STRING));  	

  	// Keeps only non-empty addresses: both set gives two elements, one set gives one. If neither
  	// is set, no branch matches and the method returns null rather than an empty array, so callers
  	// must check for null.
  	if (BasicFunktionBean.isNotEmpty(empfaengerCC1) && BasicFunktionBean.isNotEmpty(empfaengerCC2))
  		empfaengerCC = new String[] { empfaengerCC1, empfaengerCC2 };
  	else
  		if (BasicFunktionBean.isNotEmpty(empfaengerCC1) && BasicFunktionBean.isEmpty(empfaengerCC2))
  			empfaengerCC = new String[] { empfaengerCC1 };
  		else
  			if (BasicFunktionBean.isEmpty(empfaengerCC1) && BasicFunktionBean.isNotEmpty(empfaengerCC2))
  				empfaengerCC = new String[] { empfaengerCC2 };

  	return empfaengerCC;				
	}

  /**
   * A null or empty template is returned unchanged. Otherwise four placeholders are replaced, each
   * value passing through changeStringNull and defaultString first.
   */
  public static String getEmailHeader(GGfaObject object, String eMailHeader) {
  	if (BasicFunktionBean.isNotEmpty(eMailHeader)) {
  		eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<g_gfa.jahr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(object.getJahr())));
  		eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<g_gfa.name1>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(object.getName1())));
  		eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<g_gfa.name2>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(object.getName2())));
  		eMailHeader = BasicFunktionBean.replaceAll(eMailHeader, "<g_gfa.idnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(object.getIdnr())));      
  	}      
      
  	return eMailHeader;
  }    
    
  /**
   * Fills the body in three stages: the record's own fields, then two derived dates, then eight
   * values from the matching r1002 row.
   */
  public static String getEmailBody(GGfaObject object, UserObject userObject, String eMailBody) throws Exception {
  	int jahrZahl = 0;
  	String jahrBerechnung = null;
  	String where = "";
    
  	if (BasicFunktionBean.isNotEmpty(eMailBody)) {
  		eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<g_gfa.name1>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(object.getName1())));
  		eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<g_gfa.name2>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(object.getName2())));
  		eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<g_gfa.strasse>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(object.getStrasse())));
  		eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<g_gfa.nr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(object.getNr())));
  		eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<g_gfa.plzstr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(object.getPlzstr())));
  		eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<g_gfa.ort>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(object.getOrt())));
  		eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<g_gfa.idnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(object.getIdnr())));            
  		eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<g_gfa.jahr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(object.getJahr())));
  		// Only a numeric jahr yields a deadline of 31 May of the following year, e.g. jahr "2022"
  		// gives "31.05.2023". Otherwise jahrBerechnung stays null and goes through the same
  		// conversion as the other values.
  		if (BasicFunktionBean.isNotEmpty(object.getJahr()) && BasicFunktionBean.isInt(object.getJahr())) {
  			jahrZahl = BasicFunktionBean.convertInt(BasicFunktionBean.changeStringNull(object.getJahr()));
  			jahrBerechnung = "31.05.";
  			jahrBerechnung += (jahrZahl + 1);
  		}
  		// The <datumBerechnung> value below adds 1209600000 ms to the current time, which is 14 ×
  		// 86,400,000 ms, and formats the result as dd.MM.yyyy.
  		eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<g_gfa.jahrBerechnung>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(jahrBerechnung)));
  		// Datum in 14 Tagen
  		eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<datumBerechnung>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(BasicFunktionBean.datetoStringformat(new Date(new Date().getTime() + 1209600000L), "dd.MM.yyyy"))));

  		where = "r1002.schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(object.getBehnr())) + "'";
  		where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, "r1002",	BasicFunktionBean.changeStringNull(object.getJahr()), BasicFunktionBean.changeStringNull(object.getLand()), userObject);

  		// Each r1002 placeholder runs its own findDBValue query with the same where clause, so
  		// every non-empty body costs eight lookups even if the template lacks the placeholder.
  		eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.ltext>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("ltext", "r1002", where, Hibernate.STRING))));
  		eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behstr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behstr", "r1002", where, Hibernate.STRING))));
  		eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behnr>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behnr", "r1002", where, Hibernate.STRING))));
  		eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behplz>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behplz", "r1002", where, Hibernate.STRING))));
  		eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behort>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behort", "r1002", where, Hibernate.STRING))));
  		eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behtel>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behtel", "r1002", where, Hibernate.STRING))));
  		eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behfax>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behfax", "r1002", where, Hibernate.STRING))));
  		eMailBody = BasicFunktionBean.replaceAll(eMailBody, "<r1002.behemail>", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) SQLHibernateFunktionBean.findDBValue("behemail", "r1002", where, Hibernate.STRING))));
  	}      
      
  	return eMailBody;
  }    
    
  /**
   * Always returns five slots. Only the first five ";"-separated entries are read, and a slot is
   * filled only when its entry splits into exactly two parts on ":". The year part is ignored, so
   * position decides the slot. Example: "2023:a;2022:;2021:c" gives {"a", null, "c", null, null},
   * because split drops the trailing empty string of "2022:" and leaves one part.
   */
  public static String[] getFwtxtsFromFwtxt(String fwtxt) {
  	String fwtxts[] = new String[5];
  	if (!BasicFunktionBean.isEmpty(fwtxt)) {
    	String entries[] = fwtxt.split(";");
    	for (int i = 0; i < entries.length && i < 5; i++) {
    		String entry = entries[i];
    		String values[] = entry.split(":");
    		if (values.length == 2) {
    			fwtxts[i] = values[1];
    		}
    	}
  	}
  	
  	return fwtxts;
  }
	
  /**
   * Inverse of getFwtxtsFromFwtxt: slot n is labelled jahr minus n. Example: i_jahr "2023" with
   * texts a–e gives "2023:a;2022:b;2021:c;2020:d;2019:e". Each text goes through changeStringEmpty
   * first.
   */
  public static String getFwtxtFromFwtxts(String i_jahr, String i_fwtxt1, String i_fwtxt2, String i_fwtxt3, String i_fwtxt4, String i_fwtxt5) {
  	StringBuilder sb = new StringBuilder();
  	
  	int jahr = BasicFunktionBean.convertInt(i_jahr);
   	sb.append(jahr)      	.append(':').append(BasicFunktionBean.changeStringEmpty(i_fwtxt1)); 
   	sb.append(';').append(jahr-1).append(':').append(BasicFunktionBean.changeStringEmpty(i_fwtxt2));
   	sb.append(';').append(jahr-2).append(':').append(BasicFunktionBean.changeStringEmpty(i_fwtxt3));
   	sb.append(';').append(jahr-3).append(':').append(BasicFunktionBean.changeStringEmpty(i_fwtxt4));
   	sb.append(';').append(jahr-4).append(':').append(BasicFunktionBean.changeStringEmpty(i_fwtxt5));
   	
   	return sb.toString();
  }
  
	/**
	 * Selects the intkeys of g_gfa rows sharing this record's astnr, behnr, jahr and land,
	 * restricted by whereG_GfaDatenList. The given Hibernate session is used when non-null;
	 * otherwise the helper's own overload is called.
	 */
	public static boolean showFehlanz(GGfaObject object, UserObject userObject, Session sess) throws Exception {
  	String where = "astnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(object.getAstnr())) + "'";
  	where += " AND behnr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(object.getBehnr())) + "'";
  	where += " AND jahr='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(object.getJahr())) + "'";
  	where += " AND land='" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(object.getLand())) + "'";
  	
  	where = SQLBerechtigungBean.whereG_GfaDatenList(where, "g_gfa", userObject);
  	
  	Object[] intkeysObject = null;
  	if ( sess != null )
  		intkeysObject = SQLHibernateFunktionBean.findDBValues("intkey", "g_gfa", where, Hibernate.LONG, sess);
  	else
  		intkeysObject = SQLHibernateFunktionBean.findDBValues("intkey", "g_gfa", where, Hibernate.LONG);
  	
  	// The first condition needs more than one matching row. Zero or one row ends the method with
  	// false without a second query.
  	boolean show_fehlanz = (intkeysObject != null && intkeysObject.length > 1);
  	
  	if (show_fehlanz) {
    	where += " AND bericht > '1'";
    	if ( sess != null )
      	intkeysObject = SQLHibernateFunktionBean.findDBValues("intkey", "g_gfa", where, Hibernate.LONG, sess);
    	else
      	intkeysObject = SQLHibernateFunktionBean.findDBValues("intkey", "g_gfa", where, Hibernate.LONG);
    	
    	// The second query appends bericht > '1' to the same where clause. The result is true only
    	// if at least one of those rows passes it.
    	show_fehlanz = (intkeysObject != null && intkeysObject.length >= 1);  		    		
  	}
  	return show_fehlanz;
	}
    
	/**
	 * Shown from jahr 2016 on, for bericht above 1. Example: jahr "2016" with bericht "2" gives
	 * true, while jahr "2015" gives false.
	 */
	public static boolean showBetaufdat(GGfaObject object) {
    int jahr = BasicFunktionBean.convertInt(object.getJahr());	
    int bericht = BasicFunktionBean.convertInt(object.getBericht());	
  	boolean show_betaufdat = (jahr > 2015 && bericht > 1);
  	
  	return show_betaufdat;
	}    
	
	/**
	 * Same rule as showBetaufdat: jahr after 2015 and bericht above 1.
	 */
	public static boolean showBetriebstd(GGfaObject object) {
    int jahr = BasicFunktionBean.convertInt(object.getJahr());	
    int bericht = BasicFunktionBean.convertInt(object.getBericht());	
  	boolean show_betriebstd = (jahr > 2015 && bericht > 1);
  	
  	return show_betriebstd;
	}    

	/**
	 * Same rule plus two exclusions: verzicht and fwant must not be "J". A null value counts as
	 * not "J", so it does not hide the field.
	 */
	public static boolean showBstdvorj(GGfaObject object) {
    int jahr = BasicFunktionBean.convertInt(object.getJahr());	
    int bericht = BasicFunktionBean.convertInt(object.getBericht());	
  	boolean show_bstdvorj = (jahr > 2015 && bericht > 1 && 
          !("J".equals(object.getVerzicht())) && 
          !("J".equals(object.getFwant())));
  	
  	return show_bstdvorj;
	}    	
    
  /**
   * Requires bericht exactly 2, jahr before 2023 and anlagetyp "23". fwlinst must be null or at
   * most 200, e.g. 200 shows the field and 201 hides it.
   */
  public static boolean showFwant(GGfaObject object) {
    int jahr = BasicFunktionBean.convertInt(object.getJahr());	
    int bericht = BasicFunktionBean.convertInt(object.getBericht());	
  	boolean show_fwant = (bericht == 2 && jahr < 2023 &&
        "23".equals(object.getAnlagetyp()) && (object.getFwlinst() == null || object.getFwlinst().longValue() <= 200L));
  	
  	return show_fwant;
  }

  /**
   * Requires bericht exactly 2, jahr before 2024 and anlagetyp "22".
   */
  public static boolean showVerzicht(GGfaObject object) {
    int jahr = BasicFunktionBean.convertInt(object.getJahr());	
    int bericht = BasicFunktionBean.convertInt(object.getBericht());	
  	boolean show_verzicht = (bericht == 2 && jahr < 2024 &&
  			"22".equals(object.getAnlagetyp()));
  	
  	return show_verzicht;
  }
  
  /**
   * Same jahr and bericht rule as showBetaufdat.
   */
  public static boolean showAusnahme(GGfaObject object) {
    int jahr = BasicFunktionBean.convertInt(object.getJahr());	
    int bericht = BasicFunktionBean.convertInt(object.getBericht());	
  	boolean show_ausnahme = (jahr > 2015 && bericht > 1);
  	
  	return show_ausnahme;
  }  	
	
	/**
	 * Casts every entry to LabelValueBean and compares its value with isEqual, stopping at the
	 * first match. The list must therefore be mutable and hold only LabelValueBean entries.
	 */
	public static void checkMissingValueInList(List list, String value) throws Exception {
  	boolean found = false;
  	for ( Object entry : list ) {
  		LabelValueBean lvb = (LabelValueBean)entry;
  		if ( BasicFunktionBean.isEqual(value, lvb.getValue())) {
  			found = true;
  			break;
  		}
  	}
  	// With no match, the value is kept visible by inserting at index 0 an entry labelled with the
  	// value plus an invalid-for-this-year note, with a null value. Example: "7" absent gives the
  	// label "7 - Ungültiger Wert für das aktuelle Berichtsjahr".
  	if ( !found ) {
  		list.add(0, new LabelValueBean( value + " - " + "Ungültiger Wert für das aktuelle Berichtsjahr", null));
  	}
  }
	
}
