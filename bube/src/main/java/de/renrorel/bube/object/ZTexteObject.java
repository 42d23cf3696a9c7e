package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * One text line, at position zeile, attached to the row refkey in table reftable. Several lines of
 * one text share a refkey and differ only in zeile. Because equals and compare ignore zeile and
 * reftable, all of those lines count as equal.
 */
public class ZTexteObject
        implements Comparator, Serializable, Cloneable {
    private static final long serialVersionUID = -9079201824712628355L;
    public ZTexteObject() {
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
     * Getter-Methode für die Eigenschaft zeile
     *
     * @return der Wert der Eigenschaft zeile
     */
    public Integer getZeile() {
        return zeile;
    }

    /**
     * Getter-Methode für die Eigenschaft text
     *
     * @return der Wert der Eigenschaft text
     */
    public String getText() {
        return text;
    }

    /**
     * Getter-Methode für die Eigenschaft aenddat
     *
     * @return der Wert der Eigenschaft aenddat
     */
    public Date getAenddat() {
        // Returns the stored Date, not a copy; a caller that modifies it changes this object.
        return aenddat;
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
        this.refkey = refkeyNew;
    }

    /**
     * Setter-Methode für die Eigenschaft zeile
     *
     * @param zeileNew der neue Wert der Eigenschaft
     */
    public void setZeile(Integer zeileNew) {
        this.zeile = zeileNew;
    }

    /**
     * Setter-Methode für die Eigenschaft text
     *
     * @param textNew der neue Wert der Eigenschaft
     */
    public void setText(String textNew) {
        this.text = textNew;
    }

    /**
     * Setter-Methode für die Eigenschaft aenddat
     *
     * @param aenddatNew der neue Wert der Eigenschaft
     */
    public void setAenddat(Date aenddatNew) {
        // Keeps the caller's Date reference, so later changes made by the caller are visible here.
        this.aenddat = aenddatNew;
    }

    /**
     * modellorientierter Konstruktor
     */
    public ZTexteObject(String reftableNew, Long refkeyNew, Integer zeileNew,
                        String textNew, Date aenddatNew) {
        reftable = reftableNew;
        refkey = refkeyNew;
        zeile = zeileNew;
        text = textNew;
        aenddat = aenddatNew;
    }

    /**
     * Methode zum Zurücksetzen aller Eigenschaften
     */
    public void reset() {
        reftable = null;
        refkey = null;
        zeile = null;
        text = null;
        aenddat = null;
    }

    /**
     * cloning
     *
     * @return Clone
     * @exception CloneNotSupportedException wenn Klon nicht unterstützt wird.
     */
    public ZTexteObject cloning() throws CloneNotSupportedException {
        // Shallow copy: clone and original share the aenddat Date instance. All other fields are
        // immutable.
        return (ZTexteObject) clone();
    }

    /**
     * Vergleicht zwei Objekte anhand von refkey
     * @return das Vergleichsergebnis
     */
    public int compare(Object obj1, Object obj2) {
        // Lines with the same refkey compare as 0, so sorting with this method does not put the
        // lines of one text into zeile order.
        return BasicFunktionBean.compareLongValue(((ZTexteObject) obj1).refkey,
                                                  ((ZTexteObject) obj2).refkey);
    }

    /**
     * Prüft auf Gleichheit anhand von refkey
     * @return true bei gleichem refkey
     */
    public boolean equals(Object obj) {
        // null and other types give false; two lines of the same text are equal here.
        if (!(obj instanceof ZTexteObject)) return false;
        return Objects.equals(refkey, ((ZTexteObject) obj).refkey);
    }

    /**
     * Hashwert anhand von refkey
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
        return "Eintrags-Objekt zur Verwaltung aller Daten für die ZTexte";
    }

    // Anfang Attribute
    public static final String CLASS_KEY = "ZTexteObject";

    private String reftable; // Herkunftstabelle
    private Long refkey; // InternID in reftable
    private Integer zeile; // Anzeigereihenfolge
    private String text; // Freitext
    private Date aenddat; // Datum der letzten Änderung

// Ende Attribute
} // end class de.renrorel.bube.object.ZTexteObject
