package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Value holder for one entry of a list view. Each text field has three getters: the raw value, a
 * String variant, and a Cut variant for display. Ordering and equality use intkey only.
 */
public class PBetriebListObject  implements Comparator, Serializable, Cloneable {

	/**
	 * Keep this value fixed. Changing it makes previously serialized instances fail to deserialize
	 * into this class.
	 */
	private static final long serialVersionUID = 8345054709977412970L;
	/**
	 * Constant key holding the simple class name.
	 */
	public final static String CLASS_KEY  = "PBetriebListObject";

    // values in the table
    private Long intkey = null;
    private String kennnr = null;
    private String name1 = null;
    private String name2 = null;
    private String plzstr = null;
    private String ort = null;
    private String strasse = null;
    private String nr = null;
    private String bgeheimktext = null;

    /**
     * @return Returns the intkey.
     */
    public Long getIntkey() {
        return intkey;
    }
    /**
     * @return Returns the kennnr.
     */
    public String getKennnr() {
        return kennnr;
    }
    /**
     * @return Returns the name1.
     */
    public String getName1() {
        return name1;
    }
    /**
     * @return Returns the name2.
     */
    public String getName2() {
        return name2;
    }
    /**
     * @return Returns the plzstr.
     */
    public String getPlzstr() {
        return plzstr;
    }
    /**
     * @return Returns the ort.
     */
    public String getOrt() {
        return ort;
    }
    /**
     * @return Returns the strasse.
     */
    public String getStrasse() {
        return strasse;
    }
    /**
     * @return Returns the nr.
     */
    public String getNr() {
        return nr;
    }
    /**
     * @return Returns the bgeheimktext.
     */
    public String getBgeheimktext() {
        return bgeheimktext;
    }
    /**
     * @return Returns the intkey.
     */
    public String getIntkeyString() {
        // intkey is the only non-String field, so it is converted with changeLongToString before
        // going through defaultString like the other String getters.
        return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(intkey));
    }
    /**
     * @return Returns the kennnr.
     */
    public String getKennnrString() {
        // The String variants pass the field through defaultString, while the plain getters return
        // the stored value unchanged, possibly null.
        return BasicFunktionBean.defaultString(kennnr);
    }
    /**
     * @return Returns the name1.
     */
    public String getName1String() {
        return BasicFunktionBean.defaultString(name1);
    }
    /**
     * @return Returns the name2.
     */
    public String getName2String() {
        return BasicFunktionBean.defaultString(name2);
    }
    /**
     * @return Returns the plzstr.
     */
    public String getPlzstrString() {
        return BasicFunktionBean.defaultString(plzstr);
    }
    /**
     * @return Returns the ort.
     */
    public String getOrtString() {
        return BasicFunktionBean.defaultString(ort);
    }
    /**
     * @return Returns the strasse.
     */
    public String getStrasseString() {
        return BasicFunktionBean.defaultString(strasse);
    }
    /**
     * @return Returns the nr.
     */
    public String getNrString() {
        return BasicFunktionBean.defaultString(nr);
    }
    /**
     * @return Returns the bgeheimktext.
     */
    public String getBgeheimktextString() {
        return BasicFunktionBean.defaultString(bgeheimktext);
    }
    /**
     * @return Returns the kennnr.
     */
    public String getKennnrCutString() {
        // The Cut variants apply cutLongString first and defaultString to its result, so
        // defaultString also covers whatever the cut step returns.
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(kennnr));
    }
    /**
     * @return Returns the name1.
     */
    public String getName1CutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(name1));
    }
    /**
     * @return Returns the name2.
     */
    public String getName2CutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(name2));
    }
    /**
     * @return Returns the plzstr.
     */
    public String getPlzstrCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(plzstr));
    }
    /**
     * @return Returns the ort.
     */
    public String getOrtCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(ort));
    }
    /**
     * @return Returns the strasse.
     */
    public String getStrasseCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(strasse));
    }
    /**
     * @return Returns the nr.
     */
    public String getNrCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(nr));
    }
    /**
     * @return Returns the bgeheimktext.
     */
    public String getBgeheimktextCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(bgeheimktext));
    }
    /**
     * @param intkey The intkey to set.
     */
    public void setIntkey(Long intkey) {
        this.intkey = intkey;
    }
    /**
     * @param kennnr The kennnr to set.
     */
    public void setKennnr(String kennnr) {
        this.kennnr = kennnr;
    }
    /**
     * @param name1 The name1 to set.
     */
    public void setName1(String name1) {
        this.name1 = name1;
    }
    /**
     * @param name2 The name2 to set.
     */
    public void setNname2(String name2) {
        this.name2 = name2;
    }
    /**
     * @param plzstr The plzstr to set.
     */
    public void setPlzstr(String plzstr) {
        this.plzstr = plzstr;
    }
    /**
     * @param ort The ort to set.
     */
    public void setOrt(String ort) {
        this.ort = ort;
    }
    /**
     * @param strasse The strasse to set.
     */
    public void setStrasse(String strasse) {
        this.strasse = strasse;
    }
    /**
     * @param nr The nr to set.
     */
    public void setNr(String nr) {
        this.nr = nr;
    }
    /**
     * @param bgeheimktext The bgeheimktext to set.
     */
    public void setBgeheimktext(String bgeheimktext) {
        this.bgeheimktext = bgeheimktext;
    }
    /**
     * Constructor with the parameters for all fields.
     */
    public PBetriebListObject(Long intkey,String kennnr,String name1,String name2,String plzstr,String ort,String strasse,String nr,String bgeheimktext) {
        // Fields are assigned directly with no checks, so any of them may be null.
        this.intkey = intkey;
        this.kennnr = kennnr;
        this.name1 = name1;
        this.name2 = name2;
        this.plzstr = plzstr;
        this.ort = ort;
        this.strasse = strasse;
        this.nr = nr;
        this.bgeheimktext = bgeheimktext;
    }
    
    /**
     * Constructor without parameter.
     */
    public PBetriebListObject() {
        // Sets every field to null so a new instance starts in the same state as one cleared by
        // reset().
        reset();
    }

    /**
     * Method to reset all fields.
     */
    public void reset() {
        intkey = null;
        kennnr = null;
        name1 = null;
        name2 = null;
        plzstr = null;
        ort = null;
        strasse = null;
        nr = null;
        bgeheimktext = null;
    }
    /** 
     * Cloning method to get back a object with the same values.
     * @return - a clone object
     * @throws java.lang.CloneNotSupportedException
     */
    public PBetriebListObject cloning() throws java.lang.CloneNotSupportedException {
    	// The class implements Cloneable, so Object.clone succeeds. All fields are Long or String,
    	// so the shallow copy shares no mutable state.
    	return (PBetriebListObject)this.clone();
    }
    /**
     * Methode to define the compare fields.
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    public int compare(Object o1, Object o2) {
        // Both arguments must be PBetriebListObject instances, or the cast throws
        // ClassCastException. The receiver's own fields are not used.
        PBetriebListObject element1 = (PBetriebListObject)o1;
        PBetriebListObject element2 = (PBetriebListObject)o2;

        // Ordering uses intkey only, matching equals.
        return BasicFunktionBean.compareLongValue(element1.intkey, element2.intkey);
    }
    
    /**
     * null and other types give false. Equality rests on intkey alone: two null keys
     * count as equal, and a null key never equals a non-null one.
     */
    public boolean equals(Object o)
    {
    	if (!(o instanceof PBetriebListObject)) return false;
    	Long other = ((PBetriebListObject)o).intkey;
    	return intkey == null ? other == null : intkey.equals(other);
    }

    /**
     * Hash code based on intkey alone, consistent with equals.
     */
    public int hashCode() {
        return intkey == null ? 0 : intkey.hashCode();
    }

    /**
     * Returns fixed text, the same for every instance, regardless of field values.
     */
    public String toString() {
        return "Eintrags-Objekt zur Verwaltung aller Daten für die PBetrieb";
    }
}
