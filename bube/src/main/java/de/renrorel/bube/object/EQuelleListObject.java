/*
 * Holds one row of nine nullable fields, with a set of accessors that turn each field into display
 * text. The ...String getters pass a field through BasicFunktionBean.defaultString. The
 * ...KommaString getters first round a decimal with CommonUtils.getRoundedString, and the
 * ...CutString getters first shorten text with cutLongString. As in the other entry objects,
 * compare, equals and hashCode look only at intkey.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.util.CommonUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;

public class EQuelleListObject
    implements Comparator, Serializable, Cloneable
{

    /**
     * Keep this fixed as long as serialized instances must stay readable.
     */
    private static final long serialVersionUID = 4228705635806417475L;
    public static final String CLASS_KEY = "EQuelleListObject";
    private Long intkey;
    private String quellnr;
    private String quellbez;
    private Integer rechts;
    private Integer hoch;
    private BigDecimal flaeche;
    private BigDecimal geomhoeh;
    /**
     * This is a String here, while EQuelleObject keeps refanl as a Long, so copying values between
     * the two classes needs a conversion.
     */
    private String refanl;
    private String geheimktext;

    /**
     * Every field ends up null, the same state reset leaves.
     */
    public EQuelleListObject()
    {
        intkey = null;
        quellnr = null;
        quellbez = null;
        rechts = null;
        hoch = null;
        flaeche = null;
        geomhoeh = null;
        refanl = null;
        geheimktext = null;
        reset();
    }

    public Long getIntkey()
    {
        return intkey;
    }

    public String getQuellnr()
    {
        return quellnr;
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

    public BigDecimal getFlaeche()
    {
        return flaeche;
    }

    public BigDecimal getGeomhoeh()
    {
        return geomhoeh;
    }

    public String getRefanl()
    {
        return refanl;
    }

    public String getGeheimktext()
    {
        return geheimktext;
    }

    /**
     * Converts the Long with changeLongToString before defaultString, while the Integer and
     * BigDecimal getters below hand the raw field straight to defaultString.
     */
    public String getIntkeyString()
    {
        return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(intkey));
    }

    public String getQuellnrString()
    {
        return BasicFunktionBean.defaultString(quellnr);
    }

    public String getQuellbezString()
    {
        return BasicFunktionBean.defaultString(quellbez);
    }

    public String getRechtsString()
    {
        return BasicFunktionBean.defaultString(rechts);
    }

    public String getHochString()
    {
        return BasicFunktionBean.defaultString(hoch);
    }

    public String getFlaecheString()
    {
        return BasicFunktionBean.defaultString(flaeche);
    }

    /**
     * Rounds flaeche with CommonUtils.getRoundedString before defaultString. getFlaecheString
     * gives the unrounded value, so pick the variant that suits the display.
     */
    public String getFlaecheKommaString()
    {
        return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(flaeche));
    }

    public String getGeomhoehString()
    {
        return BasicFunktionBean.defaultString(geomhoeh);
    }

    /**
     * Same rounding step as getFlaecheKommaString, applied to geomhoeh.
     */
    public String getGeomhoehKommaString()
    {
        return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(geomhoeh));
    }

    public String getRefanlString()
    {
        return BasicFunktionBean.defaultString(refanl);
    }

    public String getGeheimktextString()
    {
        return BasicFunktionBean.defaultString(geheimktext);
    }

    /**
     * Shortens quellnr with cutLongString before defaultString. The full text is still available
     * through getQuellnrString.
     */
    public String getQuellnrCutString()
    {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(quellnr));
    }

    public String getQuellbezCutString()
    {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(quellbez));
    }

    public String getRefanlCutString()
    {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(refanl));
    }

    public String getGeheimktextCutString()
    {
        return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(geheimktext));
    }

    public void setIntkey(Long intkey)
    {
        this.intkey = intkey;
    }

    public void setQuellnr(String quellnr)
    {
        this.quellnr = quellnr;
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

    public void setFlaeche(BigDecimal flaeche)
    {
        this.flaeche = flaeche;
    }

    public void setGeomhoeh(BigDecimal geomhoeh)
    {
        this.geomhoeh = geomhoeh;
    }

    public void setRefanl(String refanl)
    {
        this.refanl = refanl;
    }

    public void setGeheimktext(String geheimktext)
    {
        this.geheimktext = geheimktext;
    }

    /**
     * Assigns the nine values as given with no checks, and any of them may be null.
     */
    public EQuelleListObject(Long intkey, String quellnr, String quellbez, Integer rechts, Integer hoch, BigDecimal flaeche, BigDecimal geomhoeh, 
            String refanl, String geheimktext)
    {
        this.intkey = intkey;
        this.quellnr = quellnr;
        this.quellbez = quellbez;
        this.rechts = rechts;
        this.hoch = hoch;
        this.flaeche = flaeche;
        this.geomhoeh = geomhoeh;
        this.refanl = refanl;
        this.geheimktext = geheimktext;
    }

    public void reset()
    {
        intkey = null;
        quellnr = null;
        quellbez = null;
        rechts = null;
        hoch = null;
        flaeche = null;
        geomhoeh = null;
        refanl = null;
        geheimktext = null;
    }

    /**
     * Object.clone copies the field references, but every field has an immutable type (Long,
     * String, Integer, BigDecimal), so the copy and the original share no mutable state.
     */
    public EQuelleListObject cloning()
        throws CloneNotSupportedException
    {
        return (EQuelleListObject)clone();
    }

    /**
     * Casts both arguments and orders by intkey alone through compareLongValue. Any other argument
     * type causes a ClassCastException.
     */
    public int compare(Object obj1, Object obj2)
    {
        return BasicFunktionBean.compareLongValue(((EQuelleListObject)obj1).intkey, ((EQuelleListObject)obj2).intkey);
    }

    /**
     * null and other types give false. Two null intkeys count as equal.
     */
    public boolean equals(Object obj)
    {
        if (!(obj instanceof EQuelleListObject)) return false;
        Long other = ((EQuelleListObject)obj).intkey;
        return intkey == null ? other == null : intkey.equals(other);
    }

    /**
     * Equal intkeys give equal hashes, as equals requires, and a null intkey hashes to 0. Do not
     * change intkey while the object sits in a hash-based collection.
     */
    public int hashCode()
    {
        return intkey == null ? 0 : intkey.hashCode();
    }

    /**
     * Returns the same fixed text as EQuelleObject.toString, so the two types look alike in
     * output.
     */
    public String toString()
    {
        return "Eintrags-Objekt zur Verwaltung aller Daten f\374r die EQuelle";
    }
}
