/*
 * Holds one EBerechnung entry as a mutable bean: five key fields, seven required fields, thirteen
 * optional free fields, four life-cycle fields and an array of EBerechnungListObject entries.
 * Values come in through the setters or the all-argument constructor and leave through the
 * getters, while the default constructor and reset() leave every field null. Ordering, equality
 * and hashing all look at intkey alone, so two entries with the same intkey count as the same
 * entry in sorted and hashed collections. cloning() gives a shallow copy that shares the array and
 * the Date with the original.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Eintrags-Objekt zur Verwaltung aller Daten für die EBerechnung
 */
public class EBerechnungObject implements Comparator, Serializable, Cloneable {
    /**
     * Fixed so that serialized instances stay readable after recompiling; changing it makes
     * streams written with the old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -1102735837169997009L;
    /**
     * Public constant equal to the simple class name; nothing in this class reads it.
     */
    public static final String CLASS_KEY = "EBerechnungObject";
    //Primär-Key's
    private Long intkey = null;
    private Long refkey = null;
    private Long refan = null;
    private Long refque = null;
    private Long refghs = null;
    //Notwendige Pflicht-Felder
    private String stoffnr = null;
    private String nrbeart = null;
    private String nrbetyp = null;
    private String ebvnr = null;
    private String ebvbez = null;
    private String ebvart = null;
    private String ebvtyp = null;
    //Optionale Freie-Felder
    private BigDecimal gdauer = null;
    private BigDecimal abgasvol = null;
    private Short feuchte = null;
    private Short temp = null;
    private String agrnr1 = null;
    private String agrnr2 = null;
    private String agrnr3 = null;
    private BigDecimal tmenge = null;
    private Integer heizwert = null;
    private BigDecimal sgehalt = null;
    private BigDecimal kgehalt = null;
    private String istgen = null;
    private String zustand = null;
    //LifeCycle-Attribute
    private String ejahr = null;
    /**
     * Date is mutable and is held by reference, so the getter, the setter, the constructor and
     * cloning() all share one Date object with their callers.
     */
    private Date aenddat = null;
    private String geheim = null;
    private String geheimb = null;
    //Manages variables
    private EBerechnungListObject[] eBerechnungListObject = null;//Zum ausweisen zugefügter Objekte

    /**
     * *********************************************************************
     * GETTER-Methoden
     * **********************************************************************
     */
    public Long getIntkey() {
        return intkey;
    }

    public Long getRefkey() {
        return refkey;
    }

    public Long getRefan() {
        return refan;
    }

    public Long getRefque() {
        return refque;
    }

    public Long getRefghs() {
        return refghs;
    }

    public String getStoffnr() {
        return stoffnr;
    }

    public String getNrbeart() {
        return nrbeart;
    }

    public String getNrbetyp() {
        return nrbetyp;
    }

    public String getEbvnr() {
        return ebvnr;
    }

    public String getEbvbez() {
        return ebvbez;
    }

    public String getEbvart() {
        return ebvart;
    }

    public String getEbvtyp() {
        return ebvtyp;
    }

    public BigDecimal getGdauer() {
        return gdauer;
    }

    public BigDecimal getAbgasvol() {
        return abgasvol;
    }

    public Short getFeuchte() {
        return feuchte;
    }

    public Short getTemp() {
        return temp;
    }

    public String getAgrnr1() {
        return agrnr1;
    }

    public String getAgrnr2() {
        return agrnr2;
    }

    public String getAgrnr3() {
        return agrnr3;
    }

    public BigDecimal getTmenge() {
        return tmenge;
    }

    public Integer getHeizwert() {
        return heizwert;
    }

    public BigDecimal getSgehalt() {
        return sgehalt;
    }

    public BigDecimal getKgehalt() {
        return kgehalt;
    }

    public String getIstgen() {
        return istgen;
    }

    public String getZustand() {
        return zustand;
    }

    public String getEjahr() {
        return ejahr;
    }

    public Date getAenddat() {
        return aenddat;
    }

    public String getGeheim() {
        return geheim;
    }

    public String getGeheimb() {
        return geheimb;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into the returned array changes this
     * entry and any clone of it.
     */
    public EBerechnungListObject[] getEBerechnungListObject() {
        return eBerechnungListObject;
    }

    /**
     * *********************************************************************
     * SETTER-Methoden
     * **********************************************************************
     */
    public void setIntkey(Long intkey) {
        this.intkey = intkey;
    }

    public void setRefkey(Long refkey) {
        this.refkey = refkey;
    }

    public void setRefan(Long refan) {
        this.refan = refan;
    }

    public void setRefque(Long refque) {
        this.refque = refque;
    }

    public void setRefghs(Long refghs) {
        this.refghs = refghs;
    }

    public void setStoffnr(String stoffnr) {
        this.stoffnr = stoffnr;
    }

    public void setNrbeart(String nrbeart) {
        this.nrbeart = nrbeart;
    }

    public void setNrbetyp(String nrbetyp) {
        this.nrbetyp = nrbetyp;
    }

    public void setEbvnr(String ebvnr) {
        this.ebvnr = ebvnr;
    }

    public void setEbvbez(String ebvbez) {
        this.ebvbez = ebvbez;
    }

    public void setEbvart(String ebvart) {
        this.ebvart = ebvart;
    }

    public void setEbvtyp(String ebvtyp) {
        this.ebvtyp = ebvtyp;
    }

    public void setGdauer(BigDecimal gdauer) {
        this.gdauer = gdauer;
    }

    public void setAbgasvol(BigDecimal abgasvol) {
        this.abgasvol = abgasvol;
    }

    public void setFeuchte(Short feuchte) {
        this.feuchte = feuchte;
    }

    public void setTemp(Short temp) {
        this.temp = temp;
    }

    public void setAgrnr1(String agrnr1) {
        this.agrnr1 = agrnr1;
    }

    public void setAgrnr2(String agrnr2) {
        this.agrnr2 = agrnr2;
    }

    public void setAgrnr3(String agrnr3) {
        this.agrnr3 = agrnr3;
    }

    public void setTmenge(BigDecimal tmenge) {
        this.tmenge = tmenge;
    }

    public void setHeizwert(Integer heizwert) {
        this.heizwert = heizwert;
    }

    public void setSgehalt(BigDecimal sgehalt) {
        this.sgehalt = sgehalt;
    }

    public void setKgehalt(BigDecimal kgehalt) {
        this.kgehalt = kgehalt;
    }

    public void setIstgen(String istgen) {
        this.istgen = istgen;
    }

    public void setZustand(String zustand) {
        this.zustand = zustand;
    }

    public void setEjahr(String ejahr) {
        this.ejahr = ejahr;
    }

    public void setAenddat(Date aenddat) {
        this.aenddat = aenddat;
    }

    public void setGeheim(String geheim) {
        this.geheim = geheim;
    }

    public void setGeheimb(String geheimb) {
        this.geheimb = geheimb;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show up
     * here.
     */
    public void setEBerechnungListObject(EBerechnungListObject[] eBerechnungListObject) {
        this.eBerechnungListObject = eBerechnungListObject;
    }

    /**
     * *********************************************************************
     * DEFAULT-Konstruktor
     * **********************************************************************
     */
    public EBerechnungObject() {
        // The field initializers already make every field null, so calling reset() here leaves the
        // same all-null state.
        reset();
    }

    /**
     * *********************************************************************
     * Konstruktor
     * **********************************************************************
     */
    public EBerechnungObject(Long intkey, Long refkey, Long refan, Long refque, Long refghs, String stoffnr,
                             String nrbeart, String nrbetyp, String ebvnr, String ebvbez, String ebvart,
                             String ebvtyp, BigDecimal gdauer, BigDecimal abgasvol, Short feuchte, Short temp, String agrnr1,
                             String agrnr2, String agrnr3, BigDecimal tmenge, Integer heizwert, BigDecimal sgehalt,
                             BigDecimal kgehalt, String istgen, String zustand, String ejahr, Date aenddat,
                             String geheim, String geheimb, EBerechnungListObject[] eBerechnungListObject) {
        // Stores each argument as given with no checks, and any of them may be null. Many String
        // parameters sit next to each other, such as stoffnr through ebvtyp and agrnr1 through
        // agrnr3, so passing two of them in the wrong order still compiles and goes unnoticed.
        this.intkey = intkey;
        this.refkey = refkey;
        this.refan = refan;
        this.refque = refque;
        this.refghs = refghs;
        this.stoffnr = stoffnr;
        this.nrbeart = nrbeart;
        this.nrbetyp = nrbetyp;
        this.ebvnr = ebvnr;
        this.ebvbez = ebvbez;
        this.ebvart = ebvart;
        this.ebvtyp = ebvtyp;
        this.gdauer = gdauer;
        this.abgasvol = abgasvol;
        this.feuchte = feuchte;
        this.temp = temp;
        this.agrnr1 = agrnr1;
        this.agrnr2 = agrnr2;
        this.agrnr3 = agrnr3;
        this.tmenge = tmenge;
        this.heizwert = heizwert;
        this.sgehalt = sgehalt;
        this.kgehalt = kgehalt;
        this.istgen = istgen;
        this.zustand = zustand;
        this.ejahr = ejahr;
        this.aenddat = aenddat;
        this.geheim = geheim;
        this.geheimb = geheimb;
        this.eBerechnungListObject = eBerechnungListObject;
    }

    /**
     * *********************************************************************
     * Zuweisung von leeren Werten an alle Variablen
     * **********************************************************************
     */
    public void reset() {
        // Sets all 30 fields to null, matching the 30 constructor parameters; a new field must be
        // added here, in the constructor and in the getters and setters, or reset() will leave it
        // set. After reset the intkey is null, so the entry equals any other entry whose intkey is
        // null.
        intkey = null;
        refkey = null;
        refan = null;
        refque = null;
        refghs = null;
        stoffnr = null;
        nrbeart = null;
        nrbetyp = null;
        ebvnr = null;
        ebvbez = null;
        ebvart = null;
        ebvtyp = null;
        gdauer = null;
        abgasvol = null;
        feuchte = null;
        temp = null;
        agrnr1 = null;
        agrnr2 = null;
        agrnr3 = null;
        tmenge = null;
        heizwert = null;
        sgehalt = null;
        kgehalt = null;
        istgen = null;
        zustand = null;
        ejahr = null;
        aenddat = null;
        geheim = null;
        geheimb = null;
        eBerechnungListObject = null;
    }

    /**
     * *********************************************************************
     * Liefert ein Clone
     * **********************************************************************
     */
    public EBerechnungObject cloning() throws CloneNotSupportedException {
        // Object.clone() only throws CloneNotSupportedException for classes that do not implement
        // Cloneable; this class implements it, so the call succeeds. The copy is shallow: the list
        // array and the Date are shared, and because intkey is copied, the clone equals the
        // original.
        return (EBerechnungObject) clone();
    }

    /**
     * *********************************************************************
     * Basis-Vergleich von Daten
     * **********************************************************************
     */
    public int compare(Object o1, Object o2) {
        // Both arguments are cast to EBerechnungObject without a check. Another type throws
        // ClassCastException, and a null argument passes the cast but then throws
        // NullPointerException when its intkey is read. The instance this is called on plays no
        // part, so any instance can serve as the Comparator.
        return BasicFunktionBean.compareLongValue(((EBerechnungObject) o1).intkey, ((EBerechnungObject) o2).intkey);
    }

    /**
     * Equality rests on intkey only, so two objects whose intkey is null count as equal. A null
     * argument or another type gives false.
     */
    public boolean equals(Object o) {
        if (!(o instanceof EBerechnungObject)) return false;
        return Objects.equals(this.intkey, ((EBerechnungObject) o).intkey);
    }

    /**
     * Follows equals by hashing only intkey. A null intkey gives 0, and intkey 42L gives
     * Long.hashCode(42) = 42 ^ (42 >>> 32) = 42.
     */
    public int hashCode() {
        return Objects.hashCode(intkey);
    }

    /**
     * *********************************************************************
     * Enthält mehr als 50 Zeichen
     * **********************************************************************
     */
    public String toString() {
        // Returns the same fixed text for every instance, whatever its fields hold, so the output
        // cannot tell two entries apart.
        return "Eintrags-Objekt zur Verwaltung aller Daten für die EBerechnung";
    }
}
