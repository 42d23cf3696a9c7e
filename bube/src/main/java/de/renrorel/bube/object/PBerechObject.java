package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;

/**
 * Value holder for one row of the table, carrying an optional array of PBerechListObject entries.
 * As a Comparator it orders by intkey alone, and equals also looks only at intkey.
 */
public class PBerechObject  implements Comparator, Serializable, Cloneable {

	/**
	 * Keep this value fixed. Changing it makes previously serialized instances fail to deserialize
	 * into this class.
	 */
	private static final long serialVersionUID = -3398651324158293323L;
	/**
	 * Constant key holding the simple class name.
	 */
	public final static String CLASS_KEY  = "PBerechObject";

    // values in the table
    private Long intkey = null;
    private Long reftaet = null;
    private String medium = null;
    private String verfah = null;
    private String eingstoff = null;
    private BigDecimal menge = null;
    private String agrnr1 = null;
    private String agrnr2 = null;
    private String agrnr = null;
    private BigDecimal dichte = null;
    private String phase = null;
    private Integer heizwert = null;
    private BigDecimal bmenge = null;
    private Long gj = null;
    private BigDecimal sgeh = null;
    private BigDecimal kgeh = null;
    private Integer tierzahl = null;
    private BigDecimal masse = null;
    private String von = null;
    private String bis = null;
    private BigDecimal doc = null;
    private Short danteil = null;
    private BigDecimal cgeh = null;
    private String abljahr = null;
    private String jahr = null;
    private Date aenddat = null;
    
    /**
     * Null until it is set by the full constructor or by setPBerechListObject. reset() returns it
     * to null.
     */
    private PBerechListObject [] pBerechListObject = null;

    /**
     * @return Returns the intkey.
     */
    public Long getIntkey() {
        return intkey;
    }
    /**
     * @return Returns the reftaet.
     */
    public Long getReftaet() {
        return reftaet;
    }
    /**
     * @return Returns the medium.
     */
    public String getMedium() {
        return medium;
    }
    /**
     * @return Returns the verfah.
     */
    public String getVerfah() {
        return verfah;
    }
    /**
     * @return Returns the eingstoff.
     */
    public String getEingstoff() {
        return eingstoff;
    }
    /**
     * @return Returns the menge.
     */
    public BigDecimal getMenge() {
        return menge;
    }
    /**
     * @return Returns the agrnr1.
     */
    public String getAgrnr1() {
        return agrnr1;
    }
    /**
     * @return Returns the agrnr2.
     */
    public String getAgrnr2() {
        return agrnr2;
    }
    /**
     * @return Returns the agrnr.
     */
    public String getAgrnr() {
        return agrnr;
    }
    /**
     * @return Returns the dichte.
     */
    public BigDecimal getDichte() {
        return dichte;
    }
    /**
     * @return Returns the phase.
     */
    public String getPhase() {
        return phase;
    }
    /**
     * @return Returns the heizwert.
     */
    public Integer getHeizwert() {
        return heizwert;
    }
    /**
     * @return Returns the bmenge.
     */
    public BigDecimal getBmenge() {
        return bmenge;
    }
    /**
     * @return Returns the gj.
     */
    public Long getGj() {
        return gj;
    }
    /**
     * @return Returns the sgeh.
     */
    public BigDecimal getSgeh() {
        return sgeh;
    }
    /**
     * @return Returns the kgeh.
     */
    public BigDecimal getKgeh() {
        return kgeh;
    }
    /**
     * @return Returns the tierzahl.
     */
    public Integer getTierzahl() {
        return tierzahl;
    }
    /**
     * @return Returns the masse.
     */
    public BigDecimal getMasse() {
        return masse;
    }
    /**
     * @return Returns the von.
     */
    public String getVon() {
        return von;
    }
    /**
     * @return Returns the bis.
     */
    public String getBis() {
        return bis;
    }
    /**
     * @return Returns the doc.
     */
    public BigDecimal getDoc() {
        return doc;
    }
    /**
     * @return Returns the danteil.
     */
    public Short getDanteil() {
        return danteil;
    }
    /**
     * @return Returns the cgeh.
     */
    public BigDecimal getCgeh() {
        return cgeh;
    }
    /**
     * @return Returns the abljahr.
     */
    public String getAbljahr() {
        return abljahr;
    }
	/**
     * @return Returns the jahr.
     */
    public String getJahr() {
		return jahr;
	}
    /**
     * @return Returns the aenddat.
     */
    public Date getAenddat() {
        return aenddat;
    }
    /**
     * @return Returns the pBerechListObject.
     */
    public PBerechListObject[] getPBerechListObject() {
        // Returns the held array itself, not a copy, so element changes made through it affect
        // this object.
        return pBerechListObject;
    }
    /**
     * @param intkey The intkey to set.
     */
    public void setIntkey(Long intkey) {
        this.intkey = intkey;
    }
    /**
     * @param reftaet The reftaet to set.
     */
    public void setReftaet(Long reftaet) {
        this.reftaet = reftaet;
    }
    /**
     * @param medium The medium to set.
     */
    public void setMedium(String medium) {
        this.medium = medium;
    }
    /**
     * @param verfah The verfah to set.
     */
    public void setVerfah(String verfah) {
        this.verfah = verfah;
    }
    /**
     * @param eingstoff The eingstoff to set.
     */
    public void setEingstoff(String eingstoff) {
        this.eingstoff = eingstoff;
    }
    /**
     * @param menge The menge to set.
     */
    public void setMenge(BigDecimal menge) {
        this.menge = menge;
    }
    /**
     * @param agrnr1 The agrnr1 to set.
     */
    public void setAgrnr1(String agrnr1) {
        this.agrnr1 = agrnr1;
    }
    /**
     * @param agrnr2 The agrnr2 to set.
     */
    public void setAgrnr2(String agrnr2) {
        this.agrnr2 = agrnr2;
    }
    /**
     * @param agrnr The agrnr to set.
     */
    public void setAgrnr(String agrnr) {
        this.agrnr = agrnr;
    }
    /**
     * @param dichte The dichte to set.
     */
    public void setDichte(BigDecimal dichte) {
        this.dichte = dichte;
    }
    /**
     * @param phase The phase to set.
     */
    public void setPhase(String phase) {
        this.phase = phase;
    }
    /**
     * @param heizwert The heizwert to set.
     */
    public void setHeizwert(Integer heizwert) {
        this.heizwert = heizwert;
    }
    /**
     * @param bmenge The bmenge to set.
     */
    public void setBmenge(BigDecimal bmenge) {
        this.bmenge = bmenge;
    }
    /**
     * @param gj The gj to set.
     */
    public void setGj(Long gj) {
        this.gj = gj;
    }
    /**
     * @param sgeh The sgeh to set.
     */
    public void setSgeh(BigDecimal sgeh) {
        this.sgeh = sgeh;
    }
    /**
     * @param kgeh The kgeh to set.
     */
    public void setKgeh(BigDecimal kgeh) {
        this.kgeh = kgeh;
    }
    /**
     * @param tierzahl The tierzahl to set.
     */
    public void setTierzahl(Integer tierzahl) {
        this.tierzahl = tierzahl;
    }
    /**
     * @param masse The masse to set.
     */
    public void setMasse(BigDecimal masse) {
        this.masse = masse;
    }
    /**
     * @param von The von to set.
     */
    public void setVon(String von) {
        this.von = von;
    }
    /**
     * @param bis The bis to set.
     */
    public void setBis(String bis) {
        this.bis = bis;
    }
    /**
     * @param doc The doc to set.
     */
    public void setDoc(BigDecimal doc) {
        this.doc = doc;
    }
    /**
     * @param danteil The danteil to set.
     */
    public void setDanteil(Short danteil) {
        this.danteil = danteil;
    }
    /**
     * @param cgeh The cgeh to set.
     */
    public void setCgeh(BigDecimal cgeh) {
        this.cgeh = cgeh;
    }
    /**
     * @param abljahr The abljahr to set.
     */
    public void setAbljahr(String abljahr) {
        this.abljahr = abljahr;
    }
    /**
     * @param jahr The jahr to set.
     */
    public void setJahr(String jahr) {
        this.jahr = jahr;
    }
    /**
     * @param aenddat The aenddat to set.
     */
    public void setAenddat(Date aenddat) {
        this.aenddat = aenddat;
    }
    /**
     * @param pBerechListObject The pBerechListObject to set.
     */
    public void setPBerechListObject(PBerechListObject[] pBerechListObject) {
        // Stores the caller's array by reference. Later changes to it by the caller show up here.
        this.pBerechListObject = pBerechListObject;
    }
    /**
     * Constructor with the parameters for all fields.
     */
    public PBerechObject(Long intkey,Long reftaet,String medium,String verfah,String eingstoff,BigDecimal menge,String agrnr1,String agrnr2,String agrnr,BigDecimal dichte,String phase,Integer heizwert,BigDecimal bmenge,Long gj,BigDecimal sgeh,BigDecimal kgeh,Integer tierzahl,BigDecimal masse,String von,String bis,BigDecimal doc,Short danteil,BigDecimal cgeh,String abljahr,String jahr, Date aenddat, PBerechListObject[] pBerechListObject) {
        this.intkey = intkey;
        this.reftaet = reftaet;
        this.medium = medium;
        this.verfah = verfah;
        this.eingstoff = eingstoff;
        this.menge = menge;
        this.agrnr1 = agrnr1;
        this.agrnr2 = agrnr2;
        this.agrnr = agrnr;
        this.dichte = dichte;
        this.phase = phase;
        this.heizwert = heizwert;
        this.bmenge = bmenge;
        this.gj = gj;
        this.sgeh = sgeh;
        this.kgeh = kgeh;
        this.tierzahl = tierzahl;
        this.masse = masse;
        this.von = von;
        this.bis = bis;
        this.doc = doc;
        this.danteil = danteil;
        this.cgeh = cgeh;
        this.abljahr = abljahr;
        this.jahr = jahr;
        this.aenddat = aenddat;
        // The array is stored by reference. All other fields are immutable wrapper types or
        // String, except aenddat, a mutable Date, which is also shared with the caller.
        this.pBerechListObject = pBerechListObject;
    }
    
    /**
     * Constructor without parameter.
     */
    public PBerechObject() {
        // Sets every field to null so a new instance starts in the same state as one cleared by
        // reset().
        reset();
    }

    /**
     * Method to reset all fields.
     */
    public void reset() {
        // Clears the row values and the attached array. The array is only dropped here, not
        // emptied, so other holders of it keep their contents.
        intkey = null;
        reftaet = null;
        medium = null;
        verfah = null;
        eingstoff = null;
        menge = null;
        agrnr1 = null;
        agrnr2 = null;
        agrnr = null;
        dichte = null;
        phase = null;
        heizwert = null;
        bmenge = null;
        gj = null;
        sgeh = null;
        kgeh = null;
        tierzahl = null;
        masse = null;
        von = null;
        bis = null;
        doc = null;
        danteil = null;
        cgeh = null;
        abljahr = null;
        jahr = null;
        aenddat = null;
        pBerechListObject = null;
    }
    /** 
     * Cloning method to get back a object with the same values.
     * @return - a clone object
     * @throws java.lang.CloneNotSupportedException
     */
    public PBerechObject cloning() throws java.lang.CloneNotSupportedException {
    	// The class implements Cloneable, so Object.clone succeeds. The copy is shallow: the clone
    	// shares the pBerechListObject array and the aenddat Date with this object.
    	return (PBerechObject)this.clone();
    }
    /**
     * Methode to define the compare fields.
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    public int compare(Object o1, Object o2) {
        // Both arguments must be PBerechObject instances, or the cast throws ClassCastException.
        // The receiver's own fields play no part; only the two arguments are compared.
        PBerechObject element1 = (PBerechObject)o1;
        PBerechObject element2 = (PBerechObject)o2;

        // Ordering uses intkey only, matching equals, so two rows with the same intkey compare as
        // equal even if every other field differs.
        return BasicFunktionBean.compareLongValue(element1.intkey, element2.intkey);
    }
    
    /**
     * null and other types give false. Equality rests on intkey alone: two null keys count as
     * equal, and a null key never equals a non-null one.
     */
    public boolean equals(Object o)
    {
    	if (!(o instanceof PBerechObject)) return false;
    	Long other = ((PBerechObject)o).intkey;
    	return intkey == null ? other == null : intkey.equals(other);
    }

    /**
     * Hash code based on intkey alone, consistent with equals.
     */
    public int hashCode()
    {
    	return intkey == null ? 0 : intkey.hashCode();
    }

    /**
     * Returns fixed text, the same for every instance, so log output cannot tell entries apart.
     */
    public String toString() {
        return "Eintrags-Objekt zur Verwaltung aller Daten für die PBerech";
    }
}
