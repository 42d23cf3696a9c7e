package de.renrorel.bube.object;

import de.renrorel.bube.business.ZAstnrBean;
import de.renrorel.bube.business.ZGkznrBean;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.util.SQLHibernateFunktionBean;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

import org.hibernate.Hibernate;

/**
 * List row for one user identifier with display texts for land, behnr, benutzgr, status and
 * validity. Ordering and equality both rest on intkey alone, so rows with the same intkey collapse
 * into one element of a TreeSet or TreeMap that uses this comparator.
 */
public class IBenListObject implements Comparator, Serializable, Cloneable {
	/**
	 * serial version uid
	 */
	private static final long serialVersionUID = -3042789787476016321L;
	/**
	 * CLASS_KEY zur Verwaltung als Business-Objekt
	 */
	public static final String CLASS_KEY = "IBenListObject";	
	private Long intkey = null; 
	private String benkenn = null; 
	private String landSchl = null;
	private String landKtext = null;
	private String behnrSchl = null;
	private String behnrKtext = null;
	private String[] sAstnrs = null; 
	private String[] sGkznrs = null;
	private String  akz = null; 
	private Integer benutzgrIntkey = null;
	private String benutzgrKtext = null;
	private String gueltigKtext = null;
	private String statusidSchl = null;
	private String statusidKtext = null;
	/**
	 * Used only to load sAstnrs and sGkznrs lazily; while it is null those lists are never
	 * fetched.
	 */
	private UserObject adminUserObject = null;
	
	/** Konstruktor */
	public IBenListObject () {
		// reset() leaves adminUserObject null, so a new object loads no lists lazily until
		// setAdminUserObject is called.
		this.reset();
	}

	/** Liest Wert von intkey */ 
	public Long getIntkey() {
		return intkey;
	}
	
	/** Liest Wert von benkenn */
	public String getBenkenn() {
		return benkenn;
	}

	/** Liest Wert von landSchl */
	public String getLandSchl() {
		return landSchl;
	}

	/** Liest Wert von landKtext */
	public String getLandKtext() {
		return landKtext;
	}

	/** Liest Wert von behnrSchl */
	public String getBehnrSchl() {
		return behnrSchl;
	}

	/** Liest Wert von behnrKtext */
	public String getBehnrKtext() {
		return behnrKtext;
	}

	/** Liest Wert von sAstnrs */
	public String[] getSAstnrs() {
		//Ermitteln der Asts
		ZAstnrBean zAstnrBean = new ZAstnrBean();

	    //One to Many List Eintrgä zu diesem Schlüssel ermitteln, 
		//falls sie noch nicht ermittelt worden sind
	    if (!Constants.CONFIG_LOADONETOMANYLISTENTRIES && sAstnrs == null 
	    		&& adminUserObject != null ) {
			// The load runs only while the global one-to-many preload switch is off, the array is
			// still null and adminUserObject is set. A failed load leaves null, so the next call
			// tries again.
			try {
				sAstnrs = zAstnrBean.loadListe(intkey, adminUserObject);
			} catch (Exception ex) {
				//Aufsetzenes Object
				sAstnrs = null;
			}
	    }
	    
		return sAstnrs;
	}

	/** Liest Wert von sGkznrs */
	public String[] getSGkznrs() {
		//Ermitteln der Gkznrs
		ZGkznrBean zGkznrBean = new ZGkznrBean();

	    //One to Many List Eintrgä zu diesem Schlüssel ermitteln, 
		//falls sie noch nicht ermittelt worden sind
	    if (!Constants.CONFIG_LOADONETOMANYLISTENTRIES && sGkznrs == null 
	    		&& adminUserObject != null ) {
			try {
				// Same lazy rule as for sAstnrs: a failure leaves null and is retried on the next
				// call.
				sGkznrs = zGkznrBean.loadListe(intkey, adminUserObject);
			} catch (Exception ex) {
				//Aufsetzenes Object
				sGkznrs = null;
			}
	    }
	    
		return sGkznrs;
	}

	/** Liest Wert von akz */
	public String getAkz() {
		return akz;
	}

	/** Liest Wert von benutzgrIntkey */
	public Integer getBenutzgrIntkey() {
		return benutzgrIntkey;
	}

	/** Liest Wert von benutzgrKtext */
	public String getBenutzgrKtext() {
		return benutzgrKtext;
	}

	/** Liest Wert von gueltigKtext */
	public String getGueltigKtext() {
		return gueltigKtext;
	}

	/** Liest Wert von statusidSchl */
	public String getStatusidSchl() {
		return statusidSchl;
	}

	/** Liest Wert von statusidKtext */
	public String getStatusidKtext() {
		return statusidKtext;
	}

	/** Liest Wert von adminUserObject */
	public UserObject getAdminUserObject() {
		return adminUserObject;
	}

	/** Liest Wert von intkey (String) */
	public String getIntkeyString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(intkey));
	}

	/** Liest Wert von benkenn (String) */
	public String getBenkennString() {
		return BasicFunktionBean.defaultString(benkenn);
	}

	/** Liest Wert von landSchl (String) */
	public String getLandSchlString() {
		return BasicFunktionBean.defaultString(landSchl);
	}

	/** Liest Wert von landKtext (String) */
	public String getLandKtextString() {
		return BasicFunktionBean.defaultString(landKtext);
	}

	/** Liest Wert von behnrSchl (String) */
	public String getBehnrSchlString() {
		return BasicFunktionBean.defaultString(behnrSchl);
	}

	/** Liest Wert von behnrKtext (String) */
	public String getBehnrKtextString() {
		return BasicFunktionBean.defaultString(behnrKtext);
	}

	/** Liest Wert von sAstnrs komplett (String) */
	public String getSAstnrsString() {
		String valueOut = "";
		String where = null;
		String valueString = "";
		Object[] valuesObject = null;
		UserObject userObject = null;
	    
	     //One to Many List Eintrgä zu diesem Schlüssel ermitteln, 
		 //falls sie noch nicht ermittelt worden sind
	    if (!Constants.CONFIG_LOADONETOMANYLISTENTRIES && sAstnrs == null 
	    		&& adminUserObject != null ) {
	       // Called for its side effect of filling sAstnrs; the field, not the return value, is
	       // read below.
	       this.getSAstnrs();
	    }

		if (sAstnrs != null) {
		    // The permission filter is scoped to this row's land, behnr and akz, not to the user
		    // viewing the list.
		    userObject = new UserObject();
			userObject.setLand(landSchl);
			userObject.setBehnr(behnrSchl);
			userObject.setAkz(akz);

		    // Empty entries are skipped, each further entry is preceded by "; ", and a name part
		    // is added only when a lookup yields text. Example: {"10", "", "20"} with a name only
		    // for "10" gives "10 (Name); 20".
		    for (int i = 0; i < sAstnrs.length; i++) {
			    if (BasicFunktionBean.isNotEmpty(sAstnrs[i])) {
					if (BasicFunktionBean.isNotEmpty(valueOut)) {
						valueOut += "; ";
					}
					
					valueOut += BasicFunktionBean.defaultString(sAstnrs[i]);
					
					// A failing lookup marks only this entry with "(!!! FEHLER !!!)" and the loop
					// goes on with the next one.
					try {
						valueString = "";
						valuesObject = null;

						//Suchen des Namens zum Schlüssel
						//Bei Unterberechtigung nicht asugeben
						where = "astnr = '" +
									SQLBasicFunktionBean.maskInstrSQL(sAstnrs[i])
									+ "'";
						where = SQLBerechtigungBean.whereS_ArbDatenListbox(
														where, "s_arb",
														userObject);
						
						if (Constants.CONFIG_IBEN_SHOWLASTASTNR) {
							// The where clause appears twice, once for the rows and once inside
							// max(jahr), so only name1 of the latest year passing the same filter
							// is returned; several rows of that year give several names joined by
							// "; ".
							String select = "(select name1 from s_arb where " + where
									  + " and jahr = (select max(jahr) from s_arb where "
									  + where + ")) tbl";
							// All filtering sits inside the derived table tbl, so "(1 = 1)"
							// accepts each of its rows.
							valuesObject = SQLHibernateFunktionBean.findDBValues(
											"name1", 
											select,
											"(1 = 1)", 
											Hibernate.STRING);
						} else {
							// Without the show-last switch no lookup is made and only the plain
							// numbers are output.
							valuesObject = null;
						}
						
						if (valuesObject != null) {
							for (int j = 0; j < valuesObject.length; j++) {
								if (valuesObject[j] != null) {
									if (BasicFunktionBean.isNotEmpty(valueString)) {
										valueString += "; ";
									}
									valueString += BasicFunktionBean.defaultString((String)valuesObject[j]);
								}
							}
						}
						
						if (BasicFunktionBean.isNotEmpty(valueString)) {
							valueOut += " (" + valueString + ")";
						}

					} catch (Exception ex) {
						valueOut += " (" + "!!! FEHLER !!!" + ")";
					}
			    }
		    }
		}		
		return BasicFunktionBean.defaultString(valueOut);
	}

	/** Liest Wert von sGkznrs komplett (String) */
	public String getSGkznrsString() {
		String valueOut = ""; 
	    
	    //One to Many List Eintrgä zu diesem Schlüssel ermitteln, 
		//falls sie noch nicht ermittelt worden sind
	    if (!Constants.CONFIG_LOADONETOMANYLISTENTRIES && sGkznrs == null 
	    		&& adminUserObject != null ) {
	       this.getSGkznrs();
	    }

		if (sGkznrs != null) {
		    for (int i = 0; i < sGkznrs.length; i++) {
			    if (BasicFunktionBean.isNotEmpty(sGkznrs[i])) {
					if (BasicFunktionBean.isNotEmpty(valueOut)) {
						valueOut += "; ";
					}
					valueOut += BasicFunktionBean.defaultString(sGkznrs[i]);
			    }
		    }
		}		
		return BasicFunktionBean.defaultString(valueOut);
	}

	/** Liest Wert von akz (String) */
	public String getAkzString() {
		return BasicFunktionBean.defaultString(akz);
	}

	/** Liest Wert von benutzgrIntkey (String) */
	public String getBenutzgrIntkeyString() {
		return BasicFunktionBean.defaultString(benutzgrIntkey);
	}

	/** Liest Wert von benutzgrKtext (String) */
	public String getBenutzgrKtextString() {
		return BasicFunktionBean.defaultString(benutzgrKtext);
	}

	/** Liest Wert von gueltigKtext (String) */
	public String getGueltigKtextString() {
		return BasicFunktionBean.defaultString(gueltigKtext);
	}

	/** Liest Wert von statusidSchl (String) */
	public String getStatusidSchlString() {
		return BasicFunktionBean.defaultString(statusidSchl);
	}

	/** Liest Wert von statusidKtext (String) */
	public String getStatusidKtextString() {
		return BasicFunktionBean.defaultString(statusidKtext);
	}

	/** Liest Wert von benkenn (String mit maximaler Laenge) */
	public String getBenkennCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(benkenn));
	}

	/** Liest Wert von landSchl (String mit maximaler Laenge) */
	public String getLandSchlCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(landSchl));
	}

	/** Liest Wert von landKtext (String mit maximaler Laenge) */
	public String getLandKtextCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(landKtext));
	}

	/** Liest Wert von behnrSchl (String mit maximaler Laenge) */
	public String getBehnrSchlCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(behnrSchl));
	}

	/** Liest Wert von behnrKtext (String mit maximaler Laenge) */
	public String getBehnrKtextCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(behnrKtext));
	}
	
	/** Liest Wert von sAstnrs komplett (String) mit maximaler Laenge und abgekuerzt dargestellt */
	public String getSAstnrsCutString() {
		// Shortened variant of getSAstnrsString: names come from one derived table built once
		// before the loop, and the complete joined text, not each entry, is cut at the end.
		String valueOut = "";
		String table = null;
		String table2 = null;
		String where = null;
		String valueString = "";
		Object[] valuesObject = null;
		UserObject userObject = null;
	    
	    //One to Many List Eintrgä zu diesem Schlüssel ermitteln, 
		//falls sie noch nicht ermittelt worden sind
	    if (!Constants.CONFIG_LOADONETOMANYLISTENTRIES && sAstnrs == null 
	    		&& adminUserObject != null ) {
	       this.getSAstnrs();
	    }

		if (sAstnrs != null) {
		    userObject = new UserObject();
			userObject.setLand(landSchl);
			userObject.setBehnr(behnrSchl);
			userObject.setAkz(akz);

			if (Constants.CONFIG_IBEN_SHOWLASTASTNR) {
				//Definition der tablle
				table = "(SELECT ";
				// table collects the SELECT list, table2 the GROUP BY columns.
				table2 = "";
				
				//Wegen der evtl. unterschiedlichen Datentypen
				//müssen leere Elemente mit leeren Strings aufgefüllt werden,
				//außerdem muss vorher explizit entschieden werden, ob das
				//Element eine Aussage bringt;
				if (BasicFunktionBean.isEmpty(landSchl)) {
					table += "'' AS ";
				} else {
					table2 += "land, ";
				}
				// The column name is appended in both branches, so after "'' AS " it names an
				// empty placeholder column.
				table += "land, ";

				if (BasicFunktionBean.isEmpty(behnrSchl)) {
					table += "'' AS ";								
				} else {
					table2 += "behnr, ";
				}
				table += "behnr, ";

				if (BasicFunktionBean.isEmpty(akz)) {
					table += "'' AS ";
				} else {
					table2 += "akz, ";					
				}
				table += "akz, ";
				// Example with only landSchl set: "(SELECT land, '' AS behnr, '' AS akz, astnr,
				// MAX(jahr), MAX(name1) AS name1 FROM s_arb GROUP BY land, astnr) s_arb". Empty
				// keys still yield a column of the same name but do not split the groups. The
				// alias s_arb lets the outer astnr condition read as against the plain table.
				table += "astnr, MAX(jahr), MAX(name1) AS name1 FROM s_arb GROUP BY " + table2 + "astnr) s_arb";				
			} else {
				table = "s_arb";
			}
			
		    for (int i = 0; i < sAstnrs.length; i++) {
			    if (BasicFunktionBean.isNotEmpty(sAstnrs[i])) {
					if (BasicFunktionBean.isNotEmpty(valueOut)) {
						valueOut += "; ";
					}
					
					valueOut += BasicFunktionBean.defaultString(sAstnrs[i]);
					
					try {
						valueString = "";
						where = null;
						valuesObject = null;

						//Suchen des symbols zum Schlüssel
						//Bei Unterberechtigung nicht asugeben
						where = "astnr = '" +
									SQLBasicFunktionBean.maskInstrSQL(sAstnrs[i])
									+ "'";
						where = SQLBerechtigungBean.whereS_ArbDatenListbox(
													where, "s_arb",
													userObject);
						// DISTINCT drops repeated names; one astnr can still yield several names
						// when it falls into several land, behnr or akz groups.
						valuesObject = SQLHibernateFunktionBean.findDBValues(
										"DISTINCT name1", 
										table,
										where, 
										Hibernate.STRING);
						if (valuesObject != null) {
							for (int j = 0; j < valuesObject.length; j++) {
								if (valuesObject[j] != null) {
									if (BasicFunktionBean.isNotEmpty(valueString)) {
										valueString += "; ";
									}
									valueString += BasicFunktionBean.defaultString((String)valuesObject[j]);
								}
							}
						}
						
						if (BasicFunktionBean.isNotEmpty(valueString)) {
							valueOut += " (" + valueString + ")";
						}
					} catch (Exception ex) {
						valueOut += " (" + "!!! FEHLER !!!" + ")";
					}
			    }
		    }
		}		
		// Never returns null; cutting applies to the whole joined text.
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(valueOut));
	}

	/** Liest Wert von akz (String mit maximaler Laenge) */
	public String getAkzCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(akz));
	}

	/** Liest Wert von benutzgrKtext (String mit maximaler Laenge) */
	public String getBenutzgrKtextCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(benutzgrKtext));
	}

	/** Liest Wert von gueltigKtext (String mit maximaler Laenge) */
	public String getGueltigKtextCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(gueltigKtext));
	}

	/** Liest Wert von statusidSchl (String mit maximaler Laenge) */
	public String getStatusidSchlCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(statusidSchl));
	}

	/** Liest Wert von statusidKtext (String mit maximaler Laenge) */
	public String getStatusidKtextCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(statusidKtext));
	}

	/** Setzt den Wert von intkey */
	public void setIntkey(Long intkey) {
		this.intkey = intkey;
	}

	/** Setzt den Wert von benkenn */
	public void setBenkenn(String benkenn) {
		this.benkenn = benkenn;
	}

	/** Setzt den Wert von landSchl */
	public void setLandSchl(String land) {
		this.landSchl = land;
	}

	/** Setzt den Wert von landKtext */
	public void setLandKtext(String landKtext) {
		this.landKtext = landKtext;
	}

	/** Setzt den Wert von behnrSchl */
	public void setBehnrSchl(String behnrSchl) {
		this.behnrSchl = behnrSchl;
	}

	/** Setzt den Wert von behnrKtext */
	public void setBehnrKtext(String behnrKtext) {
		this.behnrKtext = behnrKtext;
	}

	/** Setzt den Wert von sAstnrs */
	public void setSAstnrs(String[] sAstnrs) {
		this.sAstnrs = sAstnrs;
	}

	/** Setzt den Wert von sGkznrs */
	public void setSGkznrs(String[] sGkznrs) {
		this.sGkznrs = sGkznrs;
	}

	/** Setzt den Wert von akz */
	public void setAkz(String akz) {
		this.akz = akz;
	}

	/** Setzt den Wert von benutzgrIntkey */
	public void setBenutzgrIntkey(Integer benutzgrIntkey) {
		this.benutzgrIntkey = benutzgrIntkey;
	}

	/** Setzt den Wert von benutzgrKtext */
	public void setBenutzgrKtext(String benutzgrKtext) {
		this.benutzgrKtext = benutzgrKtext;
	}

	/** Setzt den Wert von gueltigKtext */
	public void setGueltigKtext(String gueltigKtext) {
		this.gueltigKtext = gueltigKtext;
	}

	/** Setzt den Wert von statusidSchl */
	public void setStatusidSchl(String statusidSchl) {
		this.statusidSchl = statusidSchl;
	}

	/** Setzt den Wert von statusidKtext */
	public void setStatusidKtext(String statusidKtext) {
		this.statusidKtext = statusidKtext;
	}

	/** Setzt den Wert von adminUserObject */
	public void setAdminUserObject(UserObject userObject) {
		this.adminUserObject = userObject;
	}

	/**
	 * Konstruktor, bei denen alle Feldwerte des Objects gleichziegit gesetzt werden
	 * @param intkey - Einzigartiger Primary-Key
	 * @param benkenn - Benutzerkennung
	 * @param landSchl - Schluessel des Landes
	 * @param landKtext - Kurztext des Landes
	 * @param behnrSchl - Behnr-Schluessel der Bearbeitungsbehoerde
	 * @param behnrKtext - Kurztext der Bearbeitungsbehoerde
	 * @param sAstnrs - Astnrs
	 * @param sGkznrs - Gkznrs
	 */
	public IBenListObject(
			Long intkey, 
			String benkenn, 
			String landSchl, 
			String landKtext, 
			String behnrSchl, 
			String behnrKtext, 
			String[] sAstnrs, 
			String[] sGkznrs, 
			String akz, 
			Integer benutzgrIntkey, 
			String benutzgrKtext, 
			String gueltigKtext, 
			String statusidSchl, 
			String statusidKtext, 
			UserObject adminUserObject) {
		super();
		this.intkey = intkey;
		this.benkenn = benkenn;
		this.landSchl = landSchl;
		this.landKtext = landKtext;
		this.behnrSchl = behnrSchl;
		this.behnrKtext = behnrKtext;
		// The arrays are stored by reference, so later changes by the caller show up in this
		// object.
		this.sAstnrs = sAstnrs;
		this.sGkznrs = sGkznrs;
		this.akz = akz;
		this.benutzgrIntkey = benutzgrIntkey;
		this.benutzgrKtext = benutzgrKtext;
		this.gueltigKtext = gueltigKtext;
		this.statusidSchl = statusidSchl;
		this.statusidKtext = statusidKtext;
		this.adminUserObject = adminUserObject;
	}

	/**
	 * Setzt alle Objektvariablen auf NULL zurueck
	 */
	public void reset() {
		this.intkey = null;
		this.benkenn = null;
		this.landSchl = null;
		this.landKtext = null;
		this.behnrSchl = null;
		this.behnrKtext = null;
		this.sAstnrs = null;
		this.sGkznrs = null;
		this.akz = null;
		this.benutzgrIntkey = null;
		this.benutzgrKtext = null;
		this.gueltigKtext = null;
		this.statusidSchl = null;
		this.statusidKtext = null;
		this.adminUserObject = null;
	}

	/**
	 * Liefert ein Object der Datenbankklasse zurueck
	 * @return clone
	 * @throws CloneNotSupportedException
	 */
	public IBenListObject cloning() throws CloneNotSupportedException {
		// Object.clone is shallow: the clone shares the sAstnrs and sGkznrs arrays and
		// adminUserObject with this object.
		return (IBenListObject)clone();
	}
	
	/**
	 * Compare-Methode für TreeSets und TreeMaps 
	 * Vergleicht zwei Objekte miteinander 
	 */
	public int compare(Object obj1, Object obj2) {
		// Both arguments must be IBenListObject; any other type raises ClassCastException.
		return BasicFunktionBean.compareLongValue(((IBenListObject)obj1).intkey,
													((IBenListObject)obj2).intkey);
	}

	/**
	 * Equals-Methode für TreeSets und TreeMaps 
	 * Vergleicht zwei Objekte miteinander 
	 */
	@Override
	public boolean equals(Object obj) {
		// Only intkey counts, and two rows with null intkey are equal. A null or
		// non-IBenListObject argument gives false.
		if (!(obj instanceof IBenListObject)) return false;
		Long otherIntkey = ((IBenListObject)obj).intkey;
		return this.intkey == null ? otherIntkey == null : this.intkey.equals(otherIntkey);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(this.intkey);
	}
	
	/**
	 * toString-Methode
	 */
	@Override
	public String toString() {
		// Fixed text; no field values are shown.
		return "Eintrags-Objekt zur Verwaltung aller Daten für die IBen";
	}
}
