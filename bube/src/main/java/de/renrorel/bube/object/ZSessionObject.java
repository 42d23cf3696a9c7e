package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Session state for one module and reporting year, with up to three reference keys for levels 0 to
 * 2. Only intkey identifies an instance.
 */
public class ZSessionObject
        implements Comparator, Serializable, Cloneable {
    /**
     * Must stay fixed, or instances serialized earlier can no longer be read.
     */
    private static final long serialVersionUID = -554642646034565280L;
    public ZSessionObject() {
        reset();
    }

    /**
     * Getter-Methode für die Eigenschaft intkey
     *
     * @return der Wert der Eigenschaft intkey
     */
    public Long getIntkey() {
        return intkey;
    }

    /**
     * Getter-Methode für die Eigenschaft modul
     *
     * @return der Wert der Eigenschaft modul
     */
    public String getModul() {
        return modul;
    }

    /**
     * Getter-Methode für die Eigenschaft jahr
     *
     * @return der Wert der Eigenschaft jahr
     */
    public String getJahr() {
        return jahr;
    }

    /**
     * Getter-Methode für die Eigenschaft level0refkey
     *
     * @return der Wert der Eigenschaft level0refkey
     */
    public Long getLevel0refkey() {
        // The three level keys are independent fields; nothing here requires a lower level to be
        // set before a higher one, and each may be null.
        return level0refkey;
    }

    /**
     * Getter-Methode für die Eigenschaft level1refkey
     *
     * @return der Wert der Eigenschaft level1refkey
     */
    public Long getLevel1refkey() {
        return level1refkey;
    }

    /**
     * Getter-Methode für die Eigenschaft level2refkey
     *
     * @return der Wert der Eigenschaft level2refkey
     */
    public Long getLevel2refkey() {
        return level2refkey;
    }

    /**
     * Setter-Methode für die Eigenschaft intkey
     *
     * @param intkeyNew der neue Wert der Eigenschaft
     */
    public void setIntkey(Long intkeyNew) {
        this.intkey = intkeyNew;
    }

    /**
     * Setter-Methode für die Eigenschaft modul
     *
     * @param modulNew der neue Wert der Eigenschaft
     */
    public void setModul(String modulNew) {
        this.modul = modulNew;
    }

    /**
     * Setter-Methode für die Eigenschaft jahr
     *
     * @param jahrNew der neue Wert der Eigenschaft
     */
    public void setJahr(String jahrNew) {
        this.jahr = jahrNew;
    }

    /**
     * Setter-Methode für die Eigenschaft level0refkey
     *
     * @param level0refkeyNew der neue Wert der Eigenschaft
     */
    public void setLevel0refkey(Long level0refkeyNew) {
        this.level0refkey = level0refkeyNew;
    }

    /**
     * Setter-Methode für die Eigenschaft level1refkey
     *
     * @param level1refkeyNew der neue Wert der Eigenschaft
     */
    public void setLevel1refkey(Long level1refkeyNew) {
        this.level1refkey = level1refkeyNew;
    }

    /**
     * Setter-Methode für die Eigenschaft level2refkey
     *
     * @param level2refkeyNew der neue Wert der Eigenschaft
     */
    public void setLevel2refkey(Long level2refkeyNew) {
        this.level2refkey = level2refkeyNew;
    }

    /**
     * modellorientierter Konstruktor
     */
    public ZSessionObject(Long intkeyNew, String modulNew, String jahrNew,
                          Long level0refkeyNew, Long level1refkeyNew,
                          Long level2refkeyNew) {
        // Stores every argument as given; no argument is checked and any may be null.
        intkey = intkeyNew;
        modul = modulNew;
        jahr = jahrNew;
        level0refkey = level0refkeyNew;
        level1refkey = level1refkeyNew;
        level2refkey = level2refkeyNew;
    }

    /**
     * Methode zum Zurücksetzen aller Eigenschaften
     */
    public void reset() {
        // Clears intkey as well, so after reset the instance equals any other instance with a null
        // intkey.
        intkey = null;
        modul = null;
        jahr = null;
        level0refkey = null;
        level1refkey = null;
        level2refkey = null;
    }

    /**
     * cloning
     *
     * @return Clone
     * @exception CloneNotSupportedException wenn Klon nicht unterstützt wird.
     */
    public ZSessionObject cloning() throws CloneNotSupportedException {
        // A field-by-field copy is enough, because every field is a Long or a String.
        return (ZSessionObject) clone();
    }

    /**
     * Vergleicht zwei Objekte anhand von intkey
     * @return das Vergleichsergebnis
     */
    public int compare(Object obj1, Object obj2) {
        // Orders by intkey only; modul, jahr and the level keys are ignored. Both arguments must
        // be ZSessionObject, or the cast throws.
        return BasicFunktionBean.compareLongValue(((ZSessionObject) obj1).intkey,
                                                  ((ZSessionObject) obj2).
                                                  intkey);
    }

    /**
     * Prüft auf Gleichheit anhand von intkey
     * @return true bei gleichem intkey
     */
    public boolean equals(Object obj) {
        // null and other types give false. Instances whose intkey is null compare equal to
        // each other.
        if (!(obj instanceof ZSessionObject)) return false;
        return Objects.equals(intkey, ((ZSessionObject) obj).intkey);
    }

    /**
     * Hashwert anhand von intkey, passend zu equals
     * @return der Hashwert
     */
    public int hashCode() {
        return Objects.hashCode(intkey);
    }

    /**
     * Referenz-String auf das Objekt
     * @return der Referenzstring
     */
    public String toString() {
        return "Eintrags-Objekt zur Verwaltung aller Daten für die ZSession";
    }

    // Anfang Attribute
    public static final String CLASS_KEY = "ZSessionObject";

    private Long intkey; // InternID
    private String modul; // I_MODUL
    private String jahr; // Berichtsjahr
    private Long level0refkey; // refkey Level 0
    private Long level1refkey; // refkey Level 1
    private Long level2refkey; // refkey Level 2

// Ende Attribute

} // end class de.renrorel.bube.object.ZSessionObject
