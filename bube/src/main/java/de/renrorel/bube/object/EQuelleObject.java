/*
 * Holds one record of seventeen nullable fields. Beside the fields shared with EQuelleListObject
 * it carries refkata, refkey, auslnr, grefsys, the geheim and geheimb texts, datenhht, ejahr and
 * aenddat, and it keeps refanl as a Long. Content comes from the full constructor or the setters
 * and is cleared by reset. compare, equals and hashCode depend on intkey only, so no other field
 * affects sorting or set membership.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;

public class EQuelleObject
    implements Comparator, Serializable, Cloneable
{

    /**
     * Keep this fixed as long as serialized instances must stay readable.
     */
    private static final long serialVersionUID = 5132616031298628470L;
    public static final String CLASS_KEY = "EQuelleObject";
    private Long intkey;
    private String refkata;
    private Long refkey;
    /**
     * This is a Long here, while EQuelleListObject keeps refanl as a String.
     */
    private Long refanl;
    private String quellnr;
    private String auslnr;
    private String quellbez;
    private Integer rechts;
    private Integer hoch;
    private Integer grefsys;
    private BigDecimal flaeche;
    private BigDecimal geomhoeh;
    private String geheim;
    private String geheimb;
    private String datenhht;
    private String ejahr;
    private Date aenddat;

    /**
     * Every field ends up null, so a new instance equals any other new or reset instance through
     * their shared null intkey.
     */
    public EQuelleObject()
    {
        intkey = null;
        refkata = null;
        refkey = null;
        refanl = null;
        quellnr = null;
        auslnr = null;
        quellbez = null;
        rechts = null;
        hoch = null;
        grefsys = null;
        flaeche = null;
        geomhoeh = null;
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

    public Long getRefanl()
    {
        return refanl;
    }

    public String getQuellnr()
    {
        return quellnr;
    }

    public String getAuslnr()
    {
        return auslnr;
    }

    public String getQuellbez()
    {
        return quellbez;
    }

    public Integer getRechts()
    {
        return rechts;
    }

    public Integer getHoch()
    {
        return hoch;
    }

    public Integer getGrefsys()
    {
        return grefsys;
    }

    public BigDecimal getFlaeche()
    {
        return flaeche;
    }

    public BigDecimal getGeomhoeh()
    {
        return geomhoeh;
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
     * intkey drives hashCode and equals. Changing it while the object is held in a HashSet or as a
     * HashMap key leaves the entry stored under its old hash.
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

    public void setRefanl(Long refanl)
    {
        this.refanl = refanl;
    }

    public void setQuellnr(String quellnr)
    {
        this.quellnr = quellnr;
    }

    public void setAuslnr(String auslnr)
    {
        this.auslnr = auslnr;
    }

    public void setQuellbez(String quellbez)
    {
        this.quellbez = quellbez;
    }

    public void setRechts(Integer rechts)
    {
        this.rechts = rechts;
    }

    public void setHoch(Integer hoch)
    {
        this.hoch = hoch;
    }

    public void setGrefsys(Integer grefsys)
    {
        this.grefsys = grefsys;
    }

    public void setFlaeche(BigDecimal flaeche)
    {
        this.flaeche = flaeche;
    }

    public void setGeomhoeh(BigDecimal geomhoeh)
    {
        this.geomhoeh = geomhoeh;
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
     * Takes all seventeen values in field order with no checks, so the getters return exactly what
     * was passed, nulls included.
     */
    public EQuelleObject(Long intkey, String refkata, Long refkey, Long refanl, String quellnr, String auslnr, String quellbez, Integer rechts, Integer hoch, Integer grefsys,
            BigDecimal flaeche, BigDecimal geomhoeh, String geheim, String geheimb, String datenhht,
            String ejahr, Date aenddat)
    {
        this.intkey = intkey;
        this.refkata = refkata;
        this.refkey = refkey;
        this.refanl = refanl;
        this.quellnr = quellnr;
        this.auslnr = auslnr;
        this.quellbez = quellbez;
        this.rechts = rechts;
        this.hoch = hoch;
        this.grefsys = grefsys;
        this.flaeche = flaeche;
        this.geomhoeh = geomhoeh;
        this.geheim = geheim;
        this.geheimb = geheimb;
        this.datenhht = datenhht;
        this.ejahr = ejahr;
        this.aenddat = aenddat;
    }

    /**
     * Clears intkey too, so afterwards the object compares equal to every new instance.
     */
    public void reset()
    {
        intkey = null;
        refkata = null;
        refkey = null;
        refanl = null;
        quellnr = null;
        auslnr = null;
        quellbez = null;
        rechts = null;
        hoch = null;
        grefsys = null;
        flaeche = null;
        geomhoeh = null;
        geheim = null;
        geheimb = null;
        datenhht = null;
        ejahr = null;
        aenddat = null;
    }

    /**
     * The shallow copy from Object.clone shares the mutable Date in aenddat with the original,
     * while all other fields are immutable types. Implementing Cloneable keeps Object.clone from
     * throwing here.
     */
    public EQuelleObject cloning()
        throws CloneNotSupportedException
    {
        return (EQuelleObject)clone();
    }

    /**
     * Orders by intkey alone through compareLongValue. A non-EQuelleObject argument makes the cast
     * throw ClassCastException.
     */
    public int compare(Object obj1, Object obj2)
    {
        return BasicFunktionBean.compareLongValue(((EQuelleObject)obj1).intkey, ((EQuelleObject)obj2).intkey);
    }

    /**
     * Two null intkeys count as equal.
     */
    public boolean equals(Object obj)
    {
        if (!(obj instanceof EQuelleObject)) return false;
        Long other = ((EQuelleObject)obj).intkey;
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
     * Returns the same fixed text as EQuelleListObject.toString, with no field values.
     */
    public String toString()
    {
        return "Eintrags-Objekt zur Verwaltung aller Daten f\374r die EQuelle";
    }
}
