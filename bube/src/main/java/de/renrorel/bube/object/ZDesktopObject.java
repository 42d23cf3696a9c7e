package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Desktop entry identified by intkey. It implements the raw Comparator, and compare reads only its
 * two arguments, so any instance, even a freshly reset one, can serve as the comparator for
 * sorting by intkey.
 */
public class ZDesktopObject
        implements Comparator, Serializable, Cloneable {
    /**
     * Must stay fixed, or instances serialized earlier can no longer be read.
     */
    private static final long serialVersionUID = 250176566777691721L;
    public ZDesktopObject() {
        // All five fields start as null, including intkey, which equals and compare rely on.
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
     * Getter-Methode für die Eigenschaft refibenkey
     *
     * @return der Wert der Eigenschaft refibenkey
     */
    public Long getRefibenkey() {
        return refibenkey;
    }

    /**
     * Getter-Methode für die Eigenschaft refkey
     *
     * @return der Wert der Eigenschaft refkey
     */
    public Long getRefkey() {
        return refkey;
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
     * Setter-Methode für die Eigenschaft refibenkey
     *
     * @param refibenkeyNew der neue Wert der Eigenschaft
     */
    public void setRefibenkey(Long refibenkeyNew) {
        this.refibenkey = refibenkeyNew;
    }

    /**
     * Setter-Methode für die Eigenschaft refkey
     *
     * @param refkeyNew der neue Wert der Eigenschaft
     */
    public void setRefkey(Long refkeyNew) {
        this.refkey = refkeyNew;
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
     * modellorientierter Konstruktor
     */
    public ZDesktopObject(Long intkeyNew, String modulNew, Long refibenkeyNew,
                          Long refkeyNew, String jahrNew) {
        intkey = intkeyNew;
        modul = modulNew;
        refibenkey = refibenkeyNew;
        refkey = refkeyNew;
        jahr = jahrNew;
    }

    /**
     * Methode zum Zurücksetzen aller Eigenschaften
     */
    public void reset() {
        intkey = null;
        modul = null;
        refibenkey = null;
        refkey = null;
        jahr = null;
    }

    /**
     * cloning
     *
     * @return Clone
     * @exception CloneNotSupportedException wenn Klon nicht unterstützt wird.
     */
    public ZDesktopObject cloning() throws CloneNotSupportedException {
        // A shallow copy shares no changeable state, because every field is a Long or a String.
        return (ZDesktopObject) clone();
    }

    /**
     * Vergleicht zwei Objekte anhand von intkey
     * @return das Vergleichsergebnis
     */
    public int compare(Object obj1, Object obj2) {
        // Orders by intkey only; modul, refibenkey, refkey and jahr have no effect on the order.
        // An argument of any other type throws ClassCastException.
        return BasicFunktionBean.compareLongValue(((ZDesktopObject) obj1).intkey,
                                                  ((ZDesktopObject) obj2).
                                                  intkey);
    }

    /**
     * Prüft auf Gleichheit anhand von intkey
     * @return true bei gleichem intkey
     */
    public boolean equals(Object obj) {
        // Equality uses intkey alone. Objects.equals treats two null keys as equal, so two freshly
        // constructed instances are equal. A null or foreign obj gives false.
        if (!(obj instanceof ZDesktopObject)) return false;
        return Objects.equals(intkey, ((ZDesktopObject) obj).intkey);
    }

    public int hashCode() {
        return Objects.hashCode(intkey);
    }

    /**
     * Referenz-String auf das Objekt
     * @return der Referenzstring
     */
    public String toString() {
        return "Eintrags-Objekt zur Verwaltung aller Daten für die ZDesktop";
    }

    // Anfang Attribute
    public static final String CLASS_KEY = "ZDesktopObject";

    private Long intkey; // InternID
    private String modul; // i_Modul
    private Long refibenkey; // refibenkey
    private Long refkey; // refkey
    private String jahr; // Berichtsjahr

// Ende Attribute
} // end class de.renrorel.bube.object.ZDesktopObject
