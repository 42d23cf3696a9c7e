package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.util.CommonUtils;

/**
 * Das Objekt besitzt alle Daten für den Bereich Verbringungen/Abfallbilanz
 */
public class PVabfListObject implements java.util.Comparator, java.io.Serializable, Cloneable {

	/**
	 * Changing this value makes instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = -6665210607118074823L;
	
	public static final String CLASS_KEY = "PVabfListObject";
	
	private Long intkey = null;
	private String abfart = null;
	private String aland = null;
	private String verbes = null;
	/**
	 * Amounts are kept as BigDecimal with their exact decimal digits. Rounding happens only in the
	 * Komma getters.
	 */
	private java.math.BigDecimal menge = null;
	private String bestim = null;
	private String geheim = null;
	private String abfartktext = null;
	private String alandktext = null;
	private String bestimktext = null;
	private String verbesktext = null;
	private String bvcode = null;
	private String bvcodektext = null;
	private String vbname = null;
	private String vbplz = null;
	private String vbort = null;
	private String vbstr = null;
	private String vbstrnr = null;
	private String vbsplz = null;
	private String vbsort = null;
	private String vbsstr = null;
	private String vbsstrnr = null;
	private java.math.BigDecimal mengevorjahr = null;
	/**
	 * Entries may fail isNotEmpty. The joined getters below skip such entries.
	 */
	private String[] sGeheimk = null;
	private String bgeheimp = null;
	private String vvb = null;
	private String vvbsv = null;

	/**
	 * Normalkonstruktor
	 */
	public PVabfListObject() {
		super();
		
		// Leaves every field null, the same state a later call to reset() produces.
		this.reset();
	} // end PVabfListObject
	
	//Getter-Methoden
	public Long getIntkey() {
		return this.intkey;
	} // end getIntkey	
	public String getAbfart() {
		return this.abfart;
	} // end getAbfart	
	public String getAland() {
		return this.aland;
	} // end getAland
	public String getVerbes() {
		return this.verbes;
	} // end getVerbes
	public java.math.BigDecimal getMenge() {
		return this.menge;
	} // end getMenge
	public String getBestim() {
		return this.bestim;
	} // end getBestim
	public String getGeheim() {
		return this.geheim;
	} // end getGeheim
	public String getAbfartktext() {
		return this.abfartktext;
	} // end getAbfartktext
	public String getAlandktext() {
		return this.alandktext;
	} // end getAlandktext
	public String getBestimktext() {
		return this.bestimktext;
	} // end getBestimktext
	public String getVerbesktext() {
		return this.verbesktext;
	} // end getVerbesktext
	public String getBvcode() {
		return this.bvcode;
	} // end getBvcode
	public String getBvcodektext() {
		return this.bvcodektext;
	} // end getBvcodektext
	public String getVbname() {
		return this.vbname;
	} // end getVbname
	public String getVbplz() {
		return this.vbplz;
	} // end getVbplz
	public String getVbort() {
		return this.vbort;
	} // end getVbort
	public String getVbstr() {
		return this.vbstr;
	} // end getVbstr
	public String getVbstrnr() {
		return this.vbstrnr;
	} // end getVbstrnr
	public String getVbsplz() {
		return this.vbsplz;
	} // end getVbsplz
	public String getVbsort() {
		return this.vbsort;
	} // end getVbsort
	public String getVbsstr() {
		return this.vbsstr;
	} // end getVbsstr
	public String getVbsstrnr() {
		return this.vbsstrnr;
	} // end getVbsstrnr

	public java.math.BigDecimal getMengevorjahr() {
		return this.mengevorjahr;
	} // end getMengevorjahr	
	public String[] getSGeheimk() {
		// Returns the stored array itself, so changes the caller makes to it show up in this
		// object.
		return this.sGeheimk;
	} // end getSGeheimk
	public String getBgeheimp() {
		return this.bgeheimp;
	} // end getBgeheimp

	public String getVvb() {
		return this.vvb;
	} // end getVvb
	public String getVvbsv() {
		return this.vvbsv;
	} // end getVvbsv
	
	public String getIntkeyString() {
		// intkey is turned into a String by changeLongToString before defaultString is applied.
		return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(this.intkey));
	} // end getIntkeyString
	public String getAbfartString() {
		return BasicFunktionBean.defaultString(this.abfart);
	} // end getAbfartString
	public String getAlandString() {
		return BasicFunktionBean.defaultString(this.aland);
	} // end getAlandString
	public String getVerbesString() {
		return BasicFunktionBean.defaultString(this.verbes);
	} // end getVerbesString
	public String getMengeString() {
		// Passes the unrounded BigDecimal to defaultString. getMengeKommaString is the rounded
		// form of the same value.
		return BasicFunktionBean.defaultString(this.menge);
	} // end getMengeString
	public String getMengeKommaString(){
    // Rounds through CommonUtils.getRoundedString first, so the text can differ from
    // getMengeString for the same menge.
    return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(this.menge));
	} // end getMengeKommaString
	public String getBestimString() {
		return BasicFunktionBean.defaultString(this.bestim);
	} // end getBestimString
	public String getGeheimString() {
		return BasicFunktionBean.defaultString(this.geheim);
	} // end getGeheimString
	public String getAbfartktextString() {
		return BasicFunktionBean.defaultString(this.abfartktext);
	} // end getAbfartktextString
	public String getAlandktextString() {
		return BasicFunktionBean.defaultString(this.alandktext);
	} // end getAlandktextString
	public String getBestimktextString() {
		return BasicFunktionBean.defaultString(this.bestimktext);
	} // end getBestimktextString
	public String getVerbesktextString() {
		return BasicFunktionBean.defaultString(this.verbesktext);
	} // end getVerbesktextString
	public String getBvcodeString() {
		return BasicFunktionBean.defaultString(this.bvcode);
	} // end getBvcodeString
	public String getBvcodektextString() {
		return BasicFunktionBean.defaultString(this.bvcodektext);
	} // end getBvcodektextString
	public String getVbnameString() {
		return BasicFunktionBean.defaultString(this.vbname);
	} // end getVbnameString
	public String getVbplzString() {
		return BasicFunktionBean.defaultString(this.vbplz);
	} // end getVbplzString
	public String getVbortString() {
		return BasicFunktionBean.defaultString(this.vbort);
	} // end getVbortString
	public String getVbstrString() {
		return BasicFunktionBean.defaultString(this.vbstr);
	} // end getVbstrString
	public String getVbstrnrString() {
		return BasicFunktionBean.defaultString(this.vbstrnr);
	} // end getVbstrnrString
	public String getVbsplzString() {
		return BasicFunktionBean.defaultString(this.vbsplz);
	} // end getVbsplzString
	public String getVbsortString() {
		return BasicFunktionBean.defaultString(this.vbsort);
	} // end getVbsortString
	public String getVbsstrString() {
		return BasicFunktionBean.defaultString(this.vbsstr);
	} // end getVbsstrString
	public String getVbsstrnrString() {
		return BasicFunktionBean.defaultString(this.vbsstrnr);
	} // end getVbsstrnrString	

	public String getMengevorjahrString() {
		// Same pairing as menge: this getter gives the plain value and getMengevorjahrKommaString
		// gives the rounded one.
		return BasicFunktionBean.defaultString(this.mengevorjahr);
	} // end getMengevorjahrString
	
	public String getMengevorjahrKommaString() {
    // Rounds before defaultString, like getMengeKommaString.
    return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(this.mengevorjahr));
  } // end getMengevorjahrKommaString
	
	
	public String getSGeheimkString() {
		// Joins the sGeheimk entries into one line with "; " between them. Entries that fail
		// isNotEmpty are left out. With entries A, x, B where x fails the check, the result is "A;
		// B". A null array gives defaultString applied to "".
		String valueOut = "";
		
		if (this.sGeheimk != null) {		
			for (int i = 0; i< this.sGeheimk.length; i++) {
				if (BasicFunktionBean.isNotEmpty(this.sGeheimk[i])) {
					// Tests valueOut, not the index. A skipped first entry therefore adds no
					// leading separator, and skipped entries never produce a doubled "; ".
					if (BasicFunktionBean.isNotEmpty(valueOut)) {
						valueOut += "; ";
					} // end if
					
					valueOut += BasicFunktionBean.defaultString(this.sGeheimk[i]);
				} // end if
			} // end for
		} // end if
		
		return BasicFunktionBean.defaultString(valueOut);
	} // end getSGeheimkString
	public String getBgeheimpString() {
		return BasicFunktionBean.defaultString(this.bgeheimp);
	} // end getBgeheimpString
	public String getVvbString() {
		return BasicFunktionBean.defaultString(this.vvb);
	} // end getVvbString
	public String getVvbsvString() {
		return BasicFunktionBean.defaultString(this.vvbsv);
	} // end getVvbsvString
	
	
	/**
	 * liefert die gekürzte Textausgabe für die verschiedenen Texte
	 */
	public String getAbfartCutString() {
		// Cuts first, then applies defaultString. Every Cut getter below follows this order for
		// its own field.
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.abfart));
	} // end getAbfartCutString
	public String getAlandCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.aland));
	} // end getAlandCutString
	public String getVerbesCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.verbes));
	} // end getVerbesCutString
	public String getBestimCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.bestim));
	} // end getBestimCutString
	public String getGeheimCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.geheim));
	} // end getGeheimCutString
	public String getAbfartktextCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.abfartktext));
	} // end getAbfartktextCutString
	public String getAlandktextCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.alandktext));
	} // end getAlandktextCutString
	public String getBestimktextCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.bestimktext));
	} // end getBestimktextCutString
	public String getVerbesktextCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.verbesktext));
	} // end getVerbesktextCutString
	public String getBvcodeCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.bvcode));
	} // end getBvcodeCutString
	public String getBvcodektextCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.bvcodektext));
	} // end getBvcodektextCutString
	public String getVbnameCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.vbname));
	} // end getVbnameCutString
	public String getVbplzCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.vbplz));
	} // end getVbplzCutString
	public String getVbortCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.vbort));
	} // end getVbortCutString
	public String getVbstrCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.vbstr));
	} // end getVbstrCutString
	public String getVbstrnrCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.vbstrnr));
	} // end getVbstrnrCutString
	public String getVbsplzCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.vbsplz));
	} // end getVbsplzCutString
	public String getVbsortCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.vbsort));
	} // end getVbsortCutString
	public String getVbsstrCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.vbsstr));
	} // end getVbsstrCutString
	public String getVbsstrnrCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.vbsstrnr));
	} // end getVbsstrnrCutString	
	
	
	public String getSGeheimkCutString() {
		// Same join as getSGeheimkString. Keep both loops in step so the short and full forms list
		// the same entries.
		String valueOut = "";
		
		if (this.sGeheimk != null) {		
			for (int i = 0; i< this.sGeheimk.length; i++) {
				if (BasicFunktionBean.isNotEmpty(this.sGeheimk[i])) {
					if (BasicFunktionBean.isNotEmpty(valueOut)) {
						valueOut += "; ";
					} // end if
					
					valueOut += BasicFunktionBean.defaultString(this.sGeheimk[i]);
				} // end if
			} // end for
		} // end if
		
		// The cut applies to the joined text as a whole, not to each entry. Only getSGeheimkString
		// gives the full list.
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(valueOut));
	} // end getSGeheimkCutString
	public String getBgeheimpCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.bgeheimp));
	} // end getBgeheimpCutString
	public String getVvbCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.vvb));
	} // end getVvbCutString
	public String getVvbsvCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.vvbsv));
	} // end getVvbsvCutString	
	
	
	// Setter-Methoden
	public void setIntkey(Long intkey) {
		this.intkey = intkey;
	} // end setIntkey
	public void setAbfart(String abfart) {
		this.abfart = abfart;
	} // end setAbfart
	public void setAland(String aland) {
		this.aland = aland;
	} // end setAland
	public void setVerbes(String verbes) {
		this.verbes = verbes;
	} // end setVerbes
	public void setMenge(java.math.BigDecimal menge) {
		this.menge = menge;
	} // end setMenge	
	public void setBestim(String bestim) {
		this.bestim = bestim;
	} // end setBestim
	public void setGeheim(String geheim) {
		this.geheim = geheim;
	} // end setGeheim
	public void setAbfartktext(String abfartktext) {
		this.abfartktext = abfartktext;
	} // end setAbfartktext
	public void setAlandktext(String alandktext) {
		this.alandktext = alandktext;
	} // end setAlandktext
	public void setBestimktext(String bestimktext) {
		this.bestimktext = bestimktext;
	} // end setBestimktext	
	public void setVerbesktext(String verbesktext) {
		this.verbesktext = verbesktext;
	} // end setVerbesktext	
	public void setBvcode(String bvcode) {
		this.bvcode = bvcode;
	} // end setBvcode	
	public void setBvcodektext(String bvcodektext) {
		this.bvcodektext = bvcodektext;
	} // end setBvcodektext	
	public void setVbname(String vbname) {
		this.vbname = vbname;
	} // end setVbname	
	public void setVbplz(String vbplz) {
		this.vbplz = vbplz;
	} // end setVbplz	
	public void setVbort(String vbort) {
		this.vbort = vbort;
	} // end setVbort	
	public void setVbstr(String vbstr) {
		this.vbstr = vbstr;
	} // end setVbstr	
	public void setVbstrnr(String vbstrnr) {
		this.vbstrnr = vbstrnr;
	} // end setVbstrnr	
	public void setVbsplz(String vbsplz) {
		this.vbsplz = vbsplz;
	} // end setVbsplz	
	public void setVbsort(String vbsort) {
		this.vbsort = vbsort;
	} // end setVbsort	
	public void setVbsstr(String vbsstr) {
		this.vbsstr = vbsstr;
	} // end setVbsstr	
	public void setVbsstrnr(String vbsstrnr) {
		this.vbsstrnr = vbsstrnr;
	} // end setVbsstrnr	
	public void setMengevorjahr(java.math.BigDecimal mengevorjahr) {
		this.mengevorjahr = mengevorjahr;
	} // end setMengevorjahr
	public void setSGeheimk(String[] sGeheimk) {
		// Stores the caller's array without copying it.
		this.sGeheimk = sGeheimk;		
	} // end setSGeheimk
	public void setBgeheimp(String bgeheimp) {
		this.bgeheimp = bgeheimp;
	} // end setBgeheimp
	public void setVvb(String vvb) {
		this.vvb = vvb;
	} // end setVvb
	public void setVvbsv(String vvbsv) {
		this.vvbsv = vvbsv;
	} // end setVvbsv

	
	/**
	 * Konstruktor, welcher alle Informationen auf einmal ermöglicht
	 * 
	 * @param intkey
	 * @param abfart
	 * @param aland
	 * @param verbes
	 * @param menge
	 * @param bestim
	 * @param geheim
	 * @param abfartktext
	 * @param alandktext
	 * @param bestimktext
	 * @param verbesktext
	 * @param bvcode
	 * @param bvcodektext
	 * @param vbname
	 * @param vbplz
	 * @param vbort
	 * @param vbstr
	 * @param vbstrnr
	 * @param vbsplz
	 * @param vbsort
	 * @param vbsstr
	 * @param vbsstrnr
	 * @param mengevorjahr
	 * @param sGeheimk
	 * @param bgeheimp
	 * @param vvb
	 * @param vvbsv
	 */
	public PVabfListObject(Long intkey, String abfart, String aland, String verbes, java.math.BigDecimal menge, String bestim, String geheim, 
					String abfartktext, String alandktext, String bestimktext, String verbesktext, 
					String bvcode, String bvcodektext, 
					String vbname, String vbplz, String vbort, String vbstr, String vbstrnr, 
					String vbsplz, String vbsort, String vbsstr, String vbsstrnr, 
					java.math.BigDecimal mengevorjahr, String[] sGeheimk, String bgeheimp, String vvb, String vvbsv) {
		super();
		
		// Parameters follow the field declaration order. Most of the 27 are Strings, so swapping
		// two of them, such as vbplz and vbsplz, still compiles.
		this.intkey = intkey;
		this.abfart = abfart;
		this.aland = aland;
		this.verbes = verbes;
		this.menge = menge;
		this.bestim = bestim;
		this.geheim = geheim;
		
		this.abfartktext = abfartktext;
		this.alandktext = alandktext;
		this.bestimktext = bestimktext;
		this.verbesktext = verbesktext;
		
		this.bvcode = bvcode;
		this.bvcodektext = bvcodektext;
		this.vbname = vbname;
		this.vbplz = vbplz;
		this.vbort = vbort;
		this.vbstr = vbstr;
		this.vbstrnr = vbstrnr;
		this.vbsplz = vbsplz;
		this.vbsort = vbsort;
		this.vbsstr = vbsstr;
		this.vbsstrnr = vbsstrnr;
		this.mengevorjahr = mengevorjahr;

		this.sGeheimk = sGeheimk;		
		this.bgeheimp = bgeheimp;		
		this.vvb = vvb;
		this.vvbsv = vvbsv;		
	} // end PVabfListObject; Konstruktor, welcher alle Informationen auf einmal ermöglicht
	
	
	/**
	 * setzt alle Daten auf null
	 */
	public void reset() {
		// Every field added to the class must be cleared here too, and also set in the full
		// constructor, or it keeps its old value across a reset.
		this.intkey = null;
		this.abfart = null;
		this.aland = null;
		this.verbes = null;
		this.menge = null;
		this.bestim = null;
		this.geheim = null;
		
		this.abfartktext = null;
		this.alandktext = null;
		this.bestimktext = null;
		this.verbesktext = null;
		
		this.bvcode = null;
		this.bvcodektext = null;
		this.vbname = null;
		this.vbplz = null;
		this.vbort = null;
		this.vbstr = null;
		this.vbstrnr = null;
		this.vbsplz = null;
		this.vbsort = null;
		this.vbsstr = null;
		this.vbsstrnr = null;
		this.mengevorjahr = null;

		this.sGeheimk = null;		
		this.bgeheimp = null;		
		this.vvb = null;		
		this.vvbsv = null;		
	} // end reset
	
	/**
	 * 
	 * Klon erzeugen
	 * 
	 */
	public PVabfListObject cloning() throws CloneNotSupportedException 
	{
		// The class implements Cloneable, so Object.clone does not throw here. The copy is
		// shallow: the sGeheimk array and the BigDecimal values are shared with the original.
		return (PVabfListObject)clone();
	}	
	
	/**
	 * compare-Methode für die Interface-Implementierung von Comparator
	 */
	public int compare(Object o1, Object o2) {
		// Orders by intkey only. Both arguments must be PVabfListObject, or the cast throws
		// ClassCastException.
		return BasicFunktionBean.compareLongValue(((PVabfListObject)o1).intkey, ((PVabfListObject)o2).intkey);
	} // end compare
	
	
	public boolean equals(Object o1) {		
		// Equality rests on intkey alone, so all other fields are ignored and two objects with
		// null intkey are equal.
		if (!(o1 instanceof PVabfListObject)) return false;
		return java.util.Objects.equals(this.intkey, ((PVabfListObject)o1).intkey);
	} // end equals
	
	
	public int hashCode() {
		return java.util.Objects.hashCode(this.intkey);
	} // end hashCode
	
	
	public java.lang.String toString() {
		// Fixed text. No field values appear in the output.
		return "Eintrags-Objekt zur Verwaltung aller Daten für die PVabf";
	} // end toString
	
} // end PVabfListObject
