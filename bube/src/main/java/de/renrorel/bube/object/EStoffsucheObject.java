/*
 * Holds six optional text values, set through the full constructor or the setters and cleared by
 * reset. It has neither Comparator nor its own equals or hashCode. Two instances with identical
 * values are therefore different under equals, which compares identity.
 */
package de.renrorel.bube.object;

import java.io.Serializable;

public class EStoffsucheObject
    implements Serializable, Cloneable
{

    private static final long serialVersionUID = -8478290477102505075L;
    public static final String CLASS_KEY = "EStoffsucheObject";
    private String stoffnr_suche;
    private String casnr_suche;
    private String ktext_suche;
    private String suformel_suche;
    private String stoffsuche;
    private String ejahr;

    /**
     * Every field ends up null, the same state reset leaves.
     */
    public EStoffsucheObject()
    {
        stoffnr_suche = null;
        casnr_suche = null;
        ktext_suche = null;
        suformel_suche = null;
        stoffsuche = null;
        ejahr = null;
        reset();
    }

    public String getStoffnr_suche()
    {
        return stoffnr_suche;
    }

    public String getCasnr_suche()
    {
        return casnr_suche;
    }

    public String getKtext_suche()
    {
        return ktext_suche;
    }

    public String getSuformel_suche()
    {
        return suformel_suche;
    }

    public String getStoffsuche()
    {
        return stoffsuche;
    }

    public String getEjahr()
    {
        return ejahr;
    }

    public void setStoffnr_suche(String stoffnr_suche)
    {
        this.stoffnr_suche = stoffnr_suche;
    }

    public void setCasnr_suche(String casnr_suche)
    {
        this.casnr_suche = casnr_suche;
    }

    public void setKtext_suche(String ktext_suche)
    {
        this.ktext_suche = ktext_suche;
    }

    public void setSuformel_suche(String suformel_suche)
    {
        this.suformel_suche = suformel_suche;
    }

    public void setStoffsuche(String stoffsuche)
    {
        this.stoffsuche = stoffsuche;
    }

    public void setEjahr(String ejahr)
    {
        this.ejahr = ejahr;
    }

    /**
     * Stores the six strings exactly as passed, and nulls are kept rather than replaced.
     */
    public EStoffsucheObject(String stoffnr_suche, String casnr_suche, String ktext_suche, String suformel_suche, String stoffsuche,
            String ejahr)
    {
        this.stoffnr_suche = stoffnr_suche;
        this.casnr_suche = casnr_suche;
        this.ktext_suche = ktext_suche;
        this.suformel_suche = suformel_suche;
        this.stoffsuche = stoffsuche;
        this.ejahr = ejahr;
    }

    /**
     * Nulls all six fields, since the class has no other state to clear.
     */
    public void reset()
    {
        stoffnr_suche = null;
        casnr_suche = null;
        ktext_suche = null;
        suformel_suche = null;
        stoffsuche = null;
        ejahr = null;
    }

    /**
     * Object.clone copies the references, and since every field is an immutable String, the copy
     * can be changed through its setters without affecting the original.
     */
    public EStoffsucheObject cloning()
        throws CloneNotSupportedException
    {
        return (EStoffsucheObject)clone();
    }

    /**
     * Fixed text that shows no field value.
     */
    public String toString()
    {
        return "Eintrags-Objekt zur Verwaltung aller Daten f\374r die EStoffsuche";
    }
}
