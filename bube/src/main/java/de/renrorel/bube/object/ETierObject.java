/*
 * Holds one record of eleven core fields plus three ghs-prefixed text fields that only their
 * setters fill. reset and the no-argument constructor null all fourteen. Sorting, equality and
 * hashing depend on intkey alone. cloning gives a shallow copy in which the Date fields von, bis
 * and aenddat are shared.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

public class ETierObject
    implements Comparator, Serializable, Cloneable
{

    /**
     * Keep this fixed as long as serialized instances must stay readable.
     */
    private static final long serialVersionUID = -8715100240989384497L;
    public static final String CLASS_KEY = "ETierObject";
    private Long intkey;
    private String refkata;
    private Long refkey;
    private String stoffnr;
    private Integer tierzahl;
    /**
     * Date is mutable, and getVon hands out this same object, so a caller changing it with setTime
     * also changes this record; the same holds for bis and aenddat.
     */
    private Date von;
    private Date bis;
    private BigDecimal masse;
    private String datenhht;
    private String ejahr;
    private Date aenddat;
    private String ghsStoffbez;
    private String ghsGeheim;
    private String ghsGeheimb;

    /**
     * Every field ends up null, the three ghs fields included.
     */
    public ETierObject()
    {
        intkey = null;
        refkata = null;
        refkey = null;
        stoffnr = null;
        tierzahl = null;
        von = null;
        bis = null;
        masse = null;
        datenhht = null;
        ejahr = null;
        aenddat = null;
        ghsStoffbez = null;
        ghsGeheim = null;
        ghsGeheimb = null;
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

    public String getStoffnr()
    {
        return stoffnr;
    }

    public Integer getTierzahl()
    {
        return tierzahl;
    }

    public Date getVon()
    {
        return von;
    }

    public Date getBis()
    {
        return bis;
    }

    public BigDecimal getMasse()
    {
        return masse;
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

    public String getGhsStoffbez()
    {
        return ghsStoffbez;
    }

    public String getGhsGeheim()
    {
        return ghsGeheim;
    }

    public String getGhsGeheimb()
    {
        return ghsGeheimb;
    }

    /**
     * Changing intkey changes hashCode and equals. Avoid it while the object is stored in a
     * hash-based collection.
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

    public void setStoffnr(String stoffnr)
    {
        this.stoffnr = stoffnr;
    }

    public void setTierzahl(Integer tierzahl)
    {
        this.tierzahl = tierzahl;
    }

    public void setVon(Date von)
    {
        this.von = von;
    }

    public void setBis(Date bis)
    {
        this.bis = bis;
    }

    public void setMasse(BigDecimal masse)
    {
        this.masse = masse;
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

    public void setGhsStoffbez(String ghsStoffbez)
    {
        this.ghsStoffbez = ghsStoffbez;
    }

    public void setGhsGeheim(String ghsGeheim)
    {
        this.ghsGeheim = ghsGeheim;
    }

    public void setGhsGeheimb(String ghsGeheimb)
    {
        this.ghsGeheimb = ghsGeheimb;
    }

    /**
     * Stores the eleven arguments unchanged in field order. A caller that needs ghsStoffbez,
     * ghsGeheim or ghsGeheimb must call their setters after this constructor.
     */
    public ETierObject(Long intkey, String refkata, Long refkey, String stoffnr, Integer tierzahl, Date von, Date bis, BigDecimal masse,
            String datenhht, String ejahr, Date aenddat)
    {
        this.intkey = intkey;
        this.refkata = refkata;
        this.refkey = refkey;
        this.stoffnr = stoffnr;
        this.tierzahl = tierzahl;
        this.von = von;
        this.bis = bis;
        this.masse = masse;
        this.datenhht = datenhht;
        this.ejahr = ejahr;
        this.aenddat = aenddat;
    }

    /**
     * Clears the three ghs fields as well as the eleven core fields and intkey.
     */
    public void reset()
    {
        intkey = null;
        refkata = null;
        refkey = null;
        stoffnr = null;
        tierzahl = null;
        von = null;
        bis = null;
        masse = null;
        datenhht = null;
        ejahr = null;
        aenddat = null;
        ghsStoffbez = null;
        ghsGeheim = null;
        ghsGeheimb = null;
    }

    /**
     * The copy from Object.clone shares the Date objects in von, bis and aenddat with the
     * original, so mutating one of them through either object shows in both.
     */
    public ETierObject cloning()
        throws CloneNotSupportedException
    {
        return (ETierObject)clone();
    }

    /**
     * Casts both arguments and orders by intkey only, leaving null handling to compareLongValue.
     * Other types throw ClassCastException.
     */
    public int compare(Object obj1, Object obj2)
    {
        return BasicFunktionBean.compareLongValue(((ETierObject)obj1).intkey, ((ETierObject)obj2).intkey);
    }

    /**
     * null and other types give false. Two null intkeys count as equal.
     */
    public boolean equals(Object obj)
    {
        if (!(obj instanceof ETierObject)) return false;
        Long other = ((ETierObject)obj).intkey;
        return intkey == null ? other == null : intkey.equals(other);
    }

    /**
     * Objects.hashCode gives 0 for a null intkey and intkey.hashCode() otherwise, the same values
     * the other entry classes compute with an explicit null check.
     */
    public int hashCode()
    {
        return Objects.hashCode(intkey);
    }

    /**
     * Returns one fixed text for every instance.
     */
    public String toString()
    {
        return "Eintrags-Objekt zur Verwaltung aller Daten f\374r die ETier";
    }
}
