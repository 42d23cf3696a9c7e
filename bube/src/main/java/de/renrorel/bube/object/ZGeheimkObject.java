package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Assigns a refgeheimk to the row refkey of table reftable. Identity is refkey alone; reftable is
 * not part of equals or compare, so keys from different tables can collide.
 */
public class ZGeheimkObject
        implements Comparator, Serializable, Cloneable {
    private static final long serialVersionUID = 6037394901237887914L;
    public ZGeheimkObject() {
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
        // null is accepted here even though the getter cannot return it.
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
    public ZGeheimkObject(String reftableNew, Long refkeyNew,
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
    public ZGeheimkObject cloning() throws CloneNotSupportedException {
        // The shallow copy shares only immutable String and Long values.
        return (ZGeheimkObject) clone();
    }

    /**
     * Vergleicht zwei Objekte anhand von refkey
     * @return das Vergleichsergebnis
     */
    public int compare(Object obj1, Object obj2) {
        // Order depends on refkey alone. Arguments of another type fail the cast.
        return BasicFunktionBean.compareLongValue(((ZGeheimkObject) obj1).refkey,
                                                  ((ZGeheimkObject) obj2).
                                                  refkey);
    }

    /**
     * Prüft auf Gleichheit anhand von refkey
     * @return true bei gleichem refkey
     */
    public boolean equals(Object obj) {
        // Only ZGeheimkObject arguments can be equal; null refkeys on both sides compare equal.
        if (!(obj instanceof ZGeheimkObject)) {
            return false;
        }
        return Objects.equals(refkey, ((ZGeheimkObject) obj).refkey);
    }

    /**
     * Hashwert passend zu equals anhand von refkey
     * @return der Hashwert
     */
    public int hashCode() {
        return Objects.hashCode(refkey);
    }

    /**
     * Referenz-String auf das Objekt
     * @return der Referenzstring
     */
    public String toString() {
        return "Eintrags-Objekt zur Verwaltung aller Daten für die ZGeheimk";
    }

    // Anfang Attribute
    public static final String CLASS_KEY = "ZGeheimkObject";

    private String reftable; // Herkunftstabelle
    private Long refkey; // InternID in reftable
    private String refgeheimk; // eingestufte Geheimhaltungsklasse

// Ende Attribute
} // end class de.renrorel.bube.object.ZGeheimkObject
