package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Objects;

/**
 * Pairs a refiben with a gkznr. It has the same identity rules as the other entry classes: refiben
 * decides equals and compare, and gkznr is ignored.
 */
public class ZGkznrObject
        implements Serializable, Cloneable {
    /**
     * Must stay fixed, or instances serialized earlier can no longer be read.
     */
    private static final long serialVersionUID = 2846004701467619307L;
    public ZGkznrObject() {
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
     * Getter-Methode für die Eigenschaft gkznr
     *
     * @return der Wert der Eigenschaft gkznr
     */
    public String getGkznr() {
        return gkznr;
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
     * Setter-Methode für die Eigenschaft gkznr
     *
     * @param gkznrNew der neue Wert der Eigenschaft
     */
    public void setGkznr(String gkznrNew) {
        this.gkznr = gkznrNew;
    }

    /**
     * modellorientierter Konstruktor
     */
    public ZGkznrObject(Long refibenNew, String gkznrNew) {
        refiben = refibenNew;
        gkznr = gkznrNew;
    }

    /**
     * Methode zum Zurücksetzen aller Eigenschaften
     */
    public void reset() {
        refiben = null;
        gkznr = null;
    }

    /**
     * cloning
     *
     * @return Clone
     * @exception CloneNotSupportedException wenn Klon nicht unterstützt wird.
     */
    public ZGkznrObject cloning() throws CloneNotSupportedException {
        // Both fields are immutable, so the shallow clone is independent of the original.
        return (ZGkznrObject) clone();
    }

    /**
     * Vergleicht zwei Objekte anhand von refiben
     * @return das Vergleichsergebnis
     */
    public int compare(Object obj1, Object obj2) {
        // Called directly, because the class does not implement Comparator. Both arguments must be
        // ZGkznrObject.
        return BasicFunktionBean.compareLongValue(((ZGkznrObject) obj1).
                                                  refiben,
                                                  ((ZGkznrObject) obj2).refiben);
    }

    /**
     * Prüft auf Gleichheit anhand von refiben
     * @return true bei gleichem refiben
     */
    public boolean equals(Object obj) {
        // null and other types give false; two null refiben values are equal.
        if (!(obj instanceof ZGkznrObject)) return false;
        return Objects.equals(refiben, ((ZGkznrObject) obj).refiben);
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
    public static final String CLASS_KEY = "ZGkznrObject";

    private Long refiben; // InternID Betrieb
    private String gkznr;

// Ende Attribute

} // end class de.renrorel.bube.object.ZGkznrObject
