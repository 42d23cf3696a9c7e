/*
 * Carries the data of one entry as nullable fields with plain getters and setters, and gives it an
 * identity based only on intkey. equals, hashCode and compare read nothing but intkey, so two
 * instances with the same key count as equal and sort together even when every other field
 * differs. The no-argument constructor and reset() leave every field null, the all-arguments
 * constructor fills each field in declaration order, and cloning() yields a shallow copy. No field
 * is transient, so every field goes into the serialized form.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

/**
 * Eintrags-Objekt zur Verwaltung aller Daten für die EBetrst
 *
 */
public class EBetrstObject implements Comparator, Serializable, Cloneable {

 	/**
 	 * Fixed serialization version; changing it makes previously serialized instances fail to
 	 * deserialize with an InvalidClassException.
 	 */
 	private static final long serialVersionUID = 7403908379601389113L;
	/**
	 * Public name constant whose text equals the simple class name.
	 */
	public static final String CLASS_KEY = "EBetrstObject";

	/**
	 * Sole identity key used by equals, hashCode and compare. Null is allowed: all instances with
	 * a null key are equal to each other and hash to 0.
	 */
	private Long intkey = null;
	private String refkatbt = null;
	private String refkatbs = null;
	private Long refkey = null;
	private String land = null;
	private String behnr = null;
	private String astnr = null;
	private String akz = null;
	private String jahr = null;
	private String bname1 = null;
	private String bname2 = null;
	private String bstrasse = null;
	private String bnr = null;
	private String bplzstr = null;
	private String bort = null;
	private String bortstl = null;
	private String bpfach = null;
	private String bplzf = null;
	private String name1 = null;
	private String name2 = null;
	private String strasse = null;
	private String nr = null;
	private String plzstr = null;
	private String ort = null;
	private String gemde = null;
	private String ortstl = null;
	private String plzf = null;
	private String pfach = null;
	private String nace = null;
	/**
	 * Boolean wrapper, so null (not set) is a third state beside true and false; unboxing a null
	 * value into a primitive boolean throws a NullPointerException, and the same holds for
	 * geheimpdz.
	 */
	private Boolean geheimpd = null;
    private Boolean geheimpdz = null;
	private String email = null;
	private String sname = null;
	private String stelefon = null;
	private String sfax = null;
	private String semail = null;
	private String bemerk = null;
	private String bearb = null;
	/**
	 * Date fields hold mutable objects by reference; their getters and setters neither copy nor
	 * check them, so a caller that changes a returned Date changes this entry too.
	 */
	private Date freigabe = null;
	private Date abgabe = null;
    private Date abgabel = null;
	private String pruefl = null;
    private String pruefg = null;
    private String bbemerk = null;
    private Date pruefdb = null;
    private Date laenddat = null;
    private String datenhht = null;
    private String ejahr = null;
    private Date aenddat = null;

	public EBetrstObject() {
	    // reset() leaves every field null, the same state the field initializers already give, so
	    // a new instance and a reset one hold identical values.
	    reset();
	}

    public Long getIntkey() {
        return intkey;
    }

    public String getRefkatbt() {
        return refkatbt;
    }

    public String getRefkatbs() {
        return refkatbs;
    }

    public Long getRefkey() {
        return refkey;
    }

    public String getLand() {
        return land;
    }

    public String getBehnr() {
        return behnr;
    }

    public String getAstnr() {
        return astnr;
    }

    public String getAkz() {
        return akz;
    }

    public String getJahr() {
        return jahr;
    }

    public String getBname1() {
        return bname1;
    }

    public String getBname2() {
        return bname2;
    }

    public String getBstrasse() {
        return bstrasse;
    }

    public String getBnr() {
        return bnr;
    }

    public String getBplzstr() {
        return bplzstr;
    }

    public String getBort() {
        return bort;
    }

    public String getBortstl() {
        return bortstl;
    }

    public String getBpfach() {
        return bpfach;
    }

    public String getBplzf() {
        return bplzf;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getStrasse() {
        return strasse;
    }

    public String getNr() {
        return nr;
    }

    public String getPlzstr() {
        return plzstr;
    }

    public String getOrt() {
        return ort;
    }

    public String getGemde() {
        return gemde;
    }

    public String getOrtstl() {
        return ortstl;
    }

    public String getPlzf() {
        return plzf;
    }

    public String getPfach() {
        return pfach;
    }

    public String getNace() {
        return nace;
    }

    public String getEmail() {
        return email;
    }

    public String getSname() {
        return sname;
    }

    public String getStelefon() {
        return stelefon;
    }

    public String getSfax() {
        return sfax;
    }

    public String getSemail() {
        return semail;
    }

    public String getBemerk() {
        return bemerk;
    }

    public String getBearb() {
        return bearb;
    }

    public Date getFreigabe() {
        return freigabe;
    }

    public Date getAbgabe() {
        return abgabe;
    }

    public Date getAbgabel() {
        return abgabel;
    }

    public String getPruefl() {
        return pruefl;
    }

    public String getPruefg() {
        return pruefg;
    }

    public String getBbemerk() {
        return bbemerk;
    }

    public Date getPruefdb() {
        return pruefdb;
    }

    public Date getLaenddat() {
        return laenddat;
    }

    public String getDatenhht() {
        return datenhht;
    }

    public String getEjahr() {
        return ejahr;
    }

    public Date getAenddat() {
        return aenddat;
    }

    public Boolean getGeheimpd() {
        return geheimpd;
    }

    public Boolean getGeheimpdz() {
        return geheimpdz;
    }

    /**
     * Changing the key changes equals and hashCode. An instance held in a HashSet or used as a
     * HashMap key must be removed before the change and added again afterwards, or lookups stop
     * finding it.
     */
    public void setIntkey(Long intkey) {
        this.intkey = intkey;
    }

    public void setRefkatbt(String refkatbt) {
        this.refkatbt = refkatbt;
    }

    public void setRefkatbs(String refkatbs) {
        this.refkatbs = refkatbs;
    }

    public void setRefkey(Long refkey) {
        this.refkey = refkey;
    }

    public void setLand(String land) {
        this.land = land;
    }

    public void setBehnr(String behnr) {
        this.behnr = behnr;
    }

    public void setAstnr(String astnr) {
        this.astnr = astnr;
    }

    public void setAkz(String akz) {
        this.akz = akz;
    }

    public void setJahr(String jahr) {
        this.jahr = jahr;
    }

    public void setBname1(String bname1) {
        this.bname1 = bname1;
    }

    public void setBname2(String bname2) {
        this.bname2 = bname2;
    }

    public void setBstrasse(String bstrasse) {
        this.bstrasse = bstrasse;
    }

    public void setBnr(String bnr) {
        this.bnr = bnr;
    }

    public void setBplzstr(String bplzstr) {
        this.bplzstr = bplzstr;
    }

    public void setBort(String bort) {
        this.bort = bort;
    }

    public void setBortstl(String bortstl) {
        this.bortstl = bortstl;
    }

    public void setBpfach(String bpfach) {
        this.bpfach = bpfach;
    }

    public void setBplzf(String bplzf) {
        this.bplzf = bplzf;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public void setStrasse(String strasse) {
        this.strasse = strasse;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public void setPlzstr(String plzstr) {
        this.plzstr = plzstr;
    }

    public void setOrt(String ort) {
        this.ort = ort;
    }

    public void setGemde(String gemde) {
        this.gemde = gemde;
    }

    public void setOrtstl(String ortstl) {
        this.ortstl = ortstl;
    }

    public void setPlzf(String plzf) {
        this.plzf = plzf;
    }

    public void setPfach(String pfach) {
        this.pfach = pfach;
    }

    public void setNace(String nace) {
        this.nace = nace;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setStelefon(String stelefon) {
        this.stelefon = stelefon;
    }

    public void setSfax(String sfax) {
        this.sfax = sfax;
    }

    public void setSemail(String semail) {
        this.semail = semail;
    }

    public void setBemerk(String bemerk) {
        this.bemerk = bemerk;
    }

    public void setBearb(String bearb) {
        this.bearb = bearb;
    }

    public void setFreigabe(Date freigabe) {
        this.freigabe = freigabe;
    }

    public void setAbgabe(Date abgabe) {
        this.abgabe = abgabe;
    }

    public void setAbgabel(Date abgabel) {
        this.abgabel = abgabel;
    }

    public void setPruefl(String pruefl) {
        this.pruefl = pruefl;
    }

    public void setPruefg(String pruefg) {
        this.pruefg = pruefg;
    }

    public void setBbemerk(String bbemerk) {
        this.bbemerk = bbemerk;
    }

    public void setPruefdb(Date pruefdb) {
        this.pruefdb = pruefdb;
    }

    public void setLaenddat(Date laenddat) {
        this.laenddat = laenddat;
    }

    public void setDatenhht(String datenhht) {
        this.datenhht = datenhht;
    }

    public void setEjahr(String ejahr) {
        this.ejahr = ejahr;
    }

    public void setAenddat(Date aenddat) {
        this.aenddat = aenddat;
    }

    public void setGeheimpd(Boolean geheimpd) {
        this.geheimpd = geheimpd;
    }

    public void setGeheimpdz(Boolean geheimpdz) {
        this.geheimpdz = geheimpdz;
    }

	/**
	 * Arguments are positional and most are String, so the compiler cannot catch two swapped
	 * values; the parameter order follows the field declarations, with geheimpd and geheimpdz
	 * between nace and email.
	 */
	public EBetrstObject(Long intkey, String refkatbt, String refkatbs,
            Long refkey, String land, String behnr, String astnr, String akz,
            String jahr, String bname1, String bname2, String bstrasse,
            String bnr, String bplzstr, String bort, String bortstl,
            String bpfach, String bplzf, String name1, String name2,
            String strasse, String nr, String plzstr, String ort,
            String gemde, String ortstl, String plzf, String pfach,
            String nace, Boolean geheimpd, Boolean geheimpdz, String email,
            String sname, String stelefon, String sfax, String semail,
            String bemerk, String bearb, Date freigabe, Date abgabe,
            Date abgabel, String pruefl, String pruefg, String bbemerk,
            Date pruefdb, Date laenddat, String datenhht, String ejahr,
            Date aenddat) {
        super();
        // No reset() call is needed here, because every field is assigned from its argument, nulls
        // included, without any check.
        this.intkey = intkey;
        this.refkatbt = refkatbt;
        this.refkatbs = refkatbs;
        this.refkey = refkey;
        this.land = land;
        this.behnr = behnr;
        this.astnr = astnr;
        this.akz = akz;
        this.jahr = jahr;
        this.bname1 = bname1;
        this.bname2 = bname2;
        this.bstrasse = bstrasse;
        this.bnr = bnr;
        this.bplzstr = bplzstr;
        this.bort = bort;
        this.bortstl = bortstl;
        this.bpfach = bpfach;
        this.bplzf = bplzf;
        this.name1 = name1;
        this.name2 = name2;
        this.strasse = strasse;
        this.nr = nr;
        this.plzstr = plzstr;
        this.ort = ort;
        this.gemde = gemde;
        this.ortstl = ortstl;
        this.plzf = plzf;
        this.pfach = pfach;
        this.nace = nace;
        this.geheimpd = geheimpd;
        this.geheimpdz = geheimpdz;
        this.email = email;
        this.sname = sname;
        this.stelefon = stelefon;
        this.sfax = sfax;
        this.semail = semail;
        this.bemerk = bemerk;
        this.bearb = bearb;
        this.freigabe = freigabe;
        this.abgabe = abgabe;
        this.abgabel = abgabel;
        this.pruefl = pruefl;
        this.pruefg = pruefg;
        this.bbemerk = bbemerk;
        this.pruefdb = pruefdb;
        this.laenddat = laenddat;
        this.datenhht = datenhht;
        this.ejahr = ejahr;
        this.aenddat = aenddat;
    }

    public void reset() {
	    // Clearing intkey as well means a reset entry equals every other entry with a null key and
	    // hashes to 0; if it sits in a hash collection under its old key, it can no longer be
	    // found there.
	    this.intkey = null; 
	    this.refkatbt = null;
	    this.refkatbs = null;
	    this.refkey = null;
	    this.land = null;
	    this.behnr = null;
	    this.astnr = null;
	    this.akz = null;
	    this.jahr = null;
	    this.bname1 = null;
	    this.bname2 = null;
	    this.bstrasse = null;
	    this.bnr = null;
	    this.bplzstr = null;
	    this.bort = null;
	    this.bortstl = null;
	    this.bpfach = null;
	    this.bplzf = null;
	    this.name1 = null;
	    this.name2 = null;
	    this.strasse = null;
	    this.nr = null;
	    this.plzstr = null;
	    this.ort = null;
	    this.gemde = null;
	    this.ortstl = null;
	    this.plzf = null;
	    this.pfach = null;
	    this.nace = null;
	    this.geheimpd = null;
	    this.geheimpdz = null;
	    this.email = null;
	    this.sname = null;
	    this.stelefon = null;
	    this.sfax = null;
	    this.semail = null;
	    this.bemerk = null;
	    this.bearb = null;
	    this.freigabe = null;
	    this.abgabe = null;
	    this.abgabel = null;
	    this.pruefl = null;
	    this.pruefg = null;
	    this.bbemerk = null;
	    this.pruefdb = null;
	    this.laenddat = null;
	    this.datenhht = null;
	    this.ejahr = null;
	    this.aenddat = null;
	}

	/**
     * Führt einen flachen Clone für das aktuelle Objekt durch
     * 
     * @return Liefert eine Kopie des Objektes zurück
     * @throws CloneNotSupportedException
     */
    public EBetrstObject cloning() throws CloneNotSupportedException {
        // Object.clone copies each field reference, so the copy shares its Date instances with the
        // original, while the String, Long and Boolean values are immutable. Because the class
        // implements Cloneable, Object.clone does not throw here; callers still have to handle the
        // declared exception.
        return (EBetrstObject) this.clone();
    }

    /**
     * Comparator Methoden
     */
    public int compare(Object o1, Object o2) {
        // Compares the two arguments by their intkey only and ignores the state of the instance
        // the method is called on. How null keys sort is left to
        // BasicFunktionBean.compareLongValue. An argument that is not an EBetrstObject throws a
        // ClassCastException at the cast, and a null argument throws a NullPointerException at the
        // field access.
        return BasicFunktionBean.compareLongValue(((EBetrstObject)o1).intkey,((EBetrstObject)o2).intkey);
    }

    /**
     * Equals Methoden
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false; subclass instances pass
        // this test and are compared by key like any other.
        if (!(obj instanceof EBetrstObject)) return false;
        EBetrstObject vo = (EBetrstObject)obj;
        // The == branch covers two null keys, or the same Long object. Distinct boxed values such
        // as 1000L and 1000L fail == but pass equals, so they match. If exactly one key is null,
        // both branches are false.
        return (intkey == vo.intkey || (intkey != null && intkey.equals(vo.intkey)));
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null key gives 0, and equal keys give equal Long hash codes.
        return intkey == null ? 0 : intkey.hashCode();
    }

    /**
     * toString Methoden
     */
    @Override
    public String toString() {
        // Returns the same fixed text for every instance, so log output shows no field values and
        // cannot tell entries apart.
        return "Eintrags-Objekt zur Verwaltung aller Daten für die EBetrst";
    }
}
