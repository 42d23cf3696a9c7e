/*
 * Holds five nullable fields, with identity by intkey: compare orders by it, and equals and
 * hashCode use only it. Every field has an immutable type, so a copy made with cloning shares no
 * mutable state with its source.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Objects;

public class GBrennObject
    implements Comparator, Serializable, Cloneable
{

    /**
     * Keep this fixed as long as serialized instances must stay readable.
     */
    private static final long serialVersionUID = 3960028503151868638L;
    public static final String CLASS_KEY = "GBrennObject";
    private Long intkey;
    private Long refkey;
    private String brkatnr;
    private String brstoffnr;
    private BigDecimal engeins;

    /**
     * Every field ends up null, so new instances are equal to each other through their null
     * intkey.
     */
    public GBrennObject()
    {
        intkey = null;
        refkey = null;
        brkatnr = null;
        brstoffnr = null;
        engeins = null;
        reset();
    }

    public Long getIntkey()
    {
        return intkey;
    }

    public Long getRefkey()
    {
        return refkey;
    }

    public String getBrkatnr()
    {
        return brkatnr;
    }

    public String getBrstoffnr()
    {
        return brstoffnr;
    }

    public BigDecimal getEngeins()
    {
        return engeins;
    }

    /**
     * intkey drives hashCode and equals, so do not change it while the object is in a HashSet or
     * is a HashMap key.
     */
    public void setIntkey(Long intkey)
    {
        this.intkey = intkey;
    }

    public void setRefkey(Long refkey)
    {
        this.refkey = refkey;
    }

    public void setBrkatnr(String brkatnr)
    {
        this.brkatnr = brkatnr;
    }

    public void setBrstoffnr(String brstoffnr)
    {
        this.brstoffnr = brstoffnr;
    }

    public void setEngeins(BigDecimal engeins)
    {
        this.engeins = engeins;
    }

    /**
     * Assigns the five values as passed with no checks, and any may be null.
     */
    public GBrennObject(Long intkey, Long refkey, String brkatnr, String brstoffnr, BigDecimal engeins)
    {
        this.intkey = intkey;
        this.refkey = refkey;
        this.brkatnr = brkatnr;
        this.brstoffnr = brstoffnr;
        this.engeins = engeins;
    }

    public void reset()
    {
        intkey = null;
        refkey = null;
        brkatnr = null;
        brstoffnr = null;
        engeins = null;
    }

    public GBrennObject cloning()
        throws CloneNotSupportedException
    {
        return (GBrennObject)clone();
    }

    /**
     * Casts both arguments, so other types throw ClassCastException. The order depends on intkey
     * alone through compareLongValue.
     */
    public int compare(Object obj1, Object obj2)
    {
        return BasicFunktionBean.compareLongValue(((GBrennObject)obj1).intkey, ((GBrennObject)obj2).intkey);
    }

    /**
     * null and other types give false. Two null intkeys count as equal.
     */
    public boolean equals(Object obj)
    {
        if (!(obj instanceof GBrennObject)) return false;
        Long other = ((GBrennObject)obj).intkey;
        return intkey == null ? other == null : intkey.equals(other);
    }

    /**
     * Objects.hashCode gives 0 for a null intkey, so equal intkeys, null included, always hash
     * alike, as equals requires.
     */
    public int hashCode()
    {
        return Objects.hashCode(intkey);
    }

    /**
     * Fixed text with no field values, the same for every instance.
     */
    public String toString()
    {
        return "Eintrags-Objekt zur Verwaltung aller Daten f\374r die GBrenn";
    }
}
