/*
 * Holds one record of fourteen nullable fields, filled through the full constructor or the setters
 * and cleared again by reset. Only intkey takes part in identity: compare orders by it, and equals
 * and hashCode use it alone. Two objects with different content but the same intkey therefore
 * count as the same entry. Instances can be serialized, and cloning gives a shallow copy.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;

public class EGhsObject
    implements Comparator, Serializable, Cloneable
{

    /**
     * Version number for Java serialization. Keep it unchanged while the field layout stays
     * compatible; a different value makes earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -3238666572021072598L;
    public static final String CLASS_KEY = "EGhsObject";
    /**
     * The single identity field, since compare, equals and hashCode read nothing else. It stays
     * null until it is set.
     */
    private Long intkey;
    private String refkata;
    private Long refkey;
    private Long refan;
    private String stoffnr;
    private String stoffbez;
    private String verwend;
    private Integer heizwert;
    private BigDecimal einsatz;
    private String geheim;
    private String geheimb;
    private String datenhht;
    private String ejahr;
    private Date aenddat;

    /**
     * Every field ends up null, the same state reset leaves. A new instance therefore has a null
     * intkey and is equal to any other new instance.
     */
    public EGhsObject()
    {
        intkey = null;
        refkata = null;
        refkey = null;
        refan = null;
        stoffnr = null;
        stoffbez = null;
        verwend = null;
        heizwert = null;
        einsatz = null;
        geheim = null;
        geheimb = null;
        datenhht = null;
        ejahr = null;
        aenddat = null;
        reset();
    }

    public Long getIntkey()
    {
        return intkey;
    }

    public String getRefkata()
    {
        return refkata;
    }

    public Long getRefkey()
    {
        return refkey;
    }

    public Long getRefan()
    {
        return refan;
    }

    public String getStoffnr()
    {
        return stoffnr;
    }

    public String getStoffbez()
    {
        return stoffbez;
    }

    public String getVerwend()
    {
        return verwend;
    }

    public Integer getHeizwert()
    {
        return heizwert;
    }

    public BigDecimal getEinsatz()
    {
        return einsatz;
    }

    public String getGeheim()
    {
        return geheim;
    }

    public String getGeheimb()
    {
        return geheimb;
    }

    public String getDatenhht()
    {
        return datenhht;
    }

    public String getEjahr()
    {
        return ejahr;
    }

    public Date getAenddat()
    {
        return aenddat;
    }

    /**
     * Changing intkey changes both hashCode and equals. Do not call this while the object is in a
     * HashSet or is a HashMap key, or the entry can no longer be found under its new hash.
     */
    public void setIntkey(Long intkey)
    {
        this.intkey = intkey;
    }

    public void setRefkata(String refkata)
    {
        this.refkata = refkata;
    }

    public void setRefkey(Long refkey)
    {
        this.refkey = refkey;
    }

    public void setRefan(Long refan)
    {
        this.refan = refan;
    }

    public void setStoffnr(String stoffnr)
    {
        this.stoffnr = stoffnr;
    }

    public void setStoffbez(String stoffbez)
    {
        this.stoffbez = stoffbez;
    }

    public void setVerwend(String verwend)
    {
        this.verwend = verwend;
    }

    public void setHeizwert(Integer heizwert)
    {
        this.heizwert = heizwert;
    }

    public void setEinsatz(BigDecimal einsatz)
    {
        this.einsatz = einsatz;
    }

    public void setGeheim(String geheim)
    {
        this.geheim = geheim;
    }

    public void setGeheimb(String geheimb)
    {
        this.geheimb = geheimb;
    }

    public void setDatenhht(String datenhht)
    {
        this.datenhht = datenhht;
    }

    public void setEjahr(String ejahr)
    {
        this.ejahr = ejahr;
    }

    public void setAenddat(Date aenddat)
    {
        this.aenddat = aenddat;
    }

    /**
     * Assigns all fourteen values in field order with no checks, and any argument may be null.
     */
    public EGhsObject(Long intkey, String refkata, Long refkey, Long refan, String stoffnr, String stoffbez, String verwend, Integer heizwert,
            BigDecimal einsatz, String geheim, String geheimb, String datenhht,
            String ejahr, Date aenddat)
    {
        this.intkey = intkey;
        this.refkata = refkata;
        this.refkey = refkey;
        this.refan = refan;
        this.stoffnr = stoffnr;
        this.stoffbez = stoffbez;
        this.verwend = verwend;
        this.heizwert = heizwert;
        this.einsatz = einsatz;
        this.geheim = geheim;
        this.geheimb = geheimb;
        this.datenhht = datenhht;
        this.ejahr = ejahr;
        this.aenddat = aenddat;
    }

    /**
     * Clears intkey as well, so a reused instance afterwards equals every freshly constructed one.
     */
    public void reset()
    {
        intkey = null;
        refkata = null;
        refkey = null;
        refan = null;
        stoffnr = null;
        stoffbez = null;
        verwend = null;
        heizwert = null;
        einsatz = null;
        geheim = null;
        geheimb = null;
        datenhht = null;
        ejahr = null;
        aenddat = null;
    }

    /**
     * Object.clone copies the field references, so the copy shares the Date in aenddat, and
     * mutating that Date through either object shows in both. The other fields hold immutable
     * types. Because the class implements Cloneable, Object.clone does not raise the declared
     * exception here.
     */
    public EGhsObject cloning()
        throws CloneNotSupportedException
    {
        return (EGhsObject)clone();
    }

    /**
     * Casts both arguments, so passing anything but an EGhsObject throws ClassCastException. The
     * order depends on intkey alone, and compareLongValue decides where null keys rank.
     */
    public int compare(Object obj1, Object obj2)
    {
        return BasicFunktionBean.compareLongValue(((EGhsObject)obj1).intkey, ((EGhsObject)obj2).intkey);
    }

    /**
     * Two null intkeys count as equal.
     */
    public boolean equals(Object obj)
    {
        if (!(obj instanceof EGhsObject)) return false;
        Long other = ((EGhsObject)obj).intkey;
        return intkey == null ? other == null : intkey.equals(other);
    }

    /**
     * Derived from intkey alone, matching equals.
     */
    public int hashCode()
    {
        return intkey == null ? 0 : intkey.hashCode();
    }

    /**
     * Returns the same fixed text for every instance, with no field values in it.
     */
    public String toString()
    {
        return "Eintrags-Objekt zur Verwaltung aller Daten f\374r die EGhs";
    }
}
