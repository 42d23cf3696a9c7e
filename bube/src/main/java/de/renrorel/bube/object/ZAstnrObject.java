package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Objects;

/**
 * Pairs a refiben with an astnr. Only refiben is used by equals and compare, so two entries with
 * the same refiben but different astnr count as equal.
 */
public class ZAstnrObject
        implements Serializable, Cloneable {
    /**
     * Must stay fixed, or instances serialized earlier can no longer be read.
     */
    private static final long serialVersionUID = 2846004701467619307L;
    public ZAstnrObject() {
        reset();
    }

    /**
     * Getter-Methode für die Eigenschaft refiben
     *
     * @return der Wert der Eigenschaft refiben
     */
    public Long getRefiben() {
        return refiben;
    }

    /**
     * Getter-Methode für die Eigenschaft astnr
     *
     * @return der Wert der Eigenschaft astnr
     */
    public String getAstnr() {
        return astnr;
    }

    /**
     * Setter-Methode für die Eigenschaft refiben
     *
     * @param refibenNew der neue Wert der Eigenschaft
     */
    public void setRefiben(Long refibenNew) {
        this.refiben = refibenNew;
    }

    /**
     * Setter-Methode für die Eigenschaft astnr
     *
     * @param astnrNew der neue Wert der Eigenschaft
     */
    public void setAstnr(String astnrNew) {
        this.astnr = astnrNew;
    }

    /**
     * modellorientierter Konstruktor
     */
    public ZAstnrObject(Long refibenNew, String astnrNew) {
        refiben = refibenNew;
        astnr = astnrNew;
    }

    /**
     * Methode zum Zurücksetzen aller Eigenschaften
     */
    public void reset() {
        refiben = null;
        astnr = null;
    }

    /**
     * cloning
     *
     * @return Clone
     * @exception CloneNotSupportedException wenn Klon nicht unterstützt wird.
     */
    public ZAstnrObject cloning() throws CloneNotSupportedException {
        // A shallow copy is enough, because Long and String cannot be changed after creation.
        return (ZAstnrObject) clone();
    }

    /**
     * Vergleicht zwei Objekte anhand von refiben
     * @return das Vergleichsergebnis
     */
    public int compare(Object obj1, Object obj2) {
        // The class does not implement Comparator, so this method is only reached by a direct
        // call. Both arguments must be ZAstnrObject; any other type fails the cast with
        // ClassCastException.
        return BasicFunktionBean.compareLongValue(((ZAstnrObject) obj1).
                                                  refiben,
                                                  ((ZAstnrObject) obj2).refiben);
    }

    /**
     * Prüft auf Gleichheit anhand von refiben
     * @return true bei gleichem refiben
     */
    public boolean equals(Object obj) {
        // null and other types give false. Two null refiben values count as equal.
        if (!(obj instanceof ZAstnrObject)) return false;
        return Objects.equals(refiben, ((ZAstnrObject) obj).refiben);
    }

    public int hashCode() {
        return Objects.hashCode(refiben);
    }

    /**
     * Referenz-String auf das Objekt
     * @return der Referenzstring
     */
    public String toString() {
        return "Eintrags-Objekt zur Verwaltung aller Daten für die ZAstnr";
    }

    // Anfang Attribute
    public static final String CLASS_KEY = "ZAstnrObject";

    private Long refiben; // InternID Betrieb
    private String astnr; // Anlagenteilnummer

// Ende Attribute

} // end class de.renrorel.bube.object.ZAstnrObject
