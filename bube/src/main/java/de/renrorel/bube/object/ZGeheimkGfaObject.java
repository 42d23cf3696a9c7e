package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Assigns a refgeheimk to the row refkey of table reftable. equals and compare use refkey only, so
 * entries from different reftable values with the same refkey count as equal.
 */
public class ZGeheimkGfaObject
        implements Comparator, Serializable, Cloneable {
    private static final long serialVersionUID = 8895375996393663286L;
    public ZGeheimkGfaObject() {
        reset();
    }

    /**
     * Getter-Methode für die Eigenschaft reftable
     *
     * @return der Wert der Eigenschaft reftable
     */
    public String getReftable() {
        return reftable;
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
     * Getter-Methode für die Eigenschaft refgeheimk
     *
     * @return der Wert der Eigenschaft refgeheimk
     */
    public String getRefgeheimk() {
        return refgeheimk;
    }

    /**
     * Setter-Methode für die Eigenschaft reftable
     *
     * @param reftableNew der neue Wert der Eigenschaft
     */
    public void setReftable(String reftableNew) {
        this.reftable = reftableNew;
    }

    /**
     * Setter-Methode für die Eigenschaft refkey
     *
     * @param refkeyNew der neue Wert der Eigenschaft
     */
    public void setRefkey(Long refkeyNew) {
        // Accepts null, which the getter cannot return.
        this.refkey = refkeyNew;
    }

    /**
     * Setter-Methode für die Eigenschaft refgeheimk
     *
     * @param refgeheimkNew der neue Wert der Eigenschaft
     */
    public void setRefgeheimk(String refgeheimkNew) {
        this.refgeheimk = refgeheimkNew;
    }

    /**
     * modellorientierter Konstruktor
     */
    public ZGeheimkGfaObject(String reftableNew, Long refkeyNew,
                             String refgeheimkNew) {
        reftable = reftableNew;
        refkey = refkeyNew;
        refgeheimk = refgeheimkNew;
    }

    /**
     * Methode zum Zurücksetzen aller Eigenschaften
     */
    public void reset() {
        reftable = null;
        refkey = null;
        refgeheimk = null;
    }

    /**
     * cloning
     *
     * @return Clone
     * @exception CloneNotSupportedException wenn Klon nicht unterstützt wird.
     */
    public ZGeheimkGfaObject cloning() throws CloneNotSupportedException {
        // A shallow copy is enough, because every field is a String or a Long.
        return (ZGeheimkGfaObject) clone();
    }

    /**
     * Vergleicht zwei Objekte anhand von refkey
     * @return das Vergleichsergebnis
     */
    public int compare(Object obj1, Object obj2) {
        // Orders by refkey only; reftable and refgeheimk are ignored. Both arguments must be
        // ZGeheimkGfaObject.
        return BasicFunktionBean.compareLongValue(((ZGeheimkGfaObject) obj1).
                                                  refkey,
                                                  ((ZGeheimkGfaObject) obj2).
                                                  refkey);
    }

    /**
     * Prüft auf Gleichheit anhand von refkey
     * @return true bei gleichem refkey
     */
    public boolean equals(Object obj) {
        // Two null refkeys count as equal. null and other types give false.
        if (!(obj instanceof ZGeheimkGfaObject)) return false;
        return Objects.equals(refkey, ((ZGeheimkGfaObject) obj).refkey);
    }

    public int hashCode() {
        return Objects.hashCode(refkey);
    }

    /**
     * Referenz-String auf das Objekt
     * @return der Referenzstring
     */
    public String toString() {
        return "Eintrags-Objekt zur Verwaltung aller Daten für die ZGeheimkGfa";
    }

    // Anfang Attribute
    public static final String CLASS_KEY = "ZGeheimkGfaObject";

    private String reftable; // Herkunftstabelle
    private Long refkey; // InternID in reftable
    private String refgeheimk; // eingestufte Geheimhaltungsklasse

// Ende Attribute
} // end class de.renrorel.bube.object.ZGeheimkGfaObject
