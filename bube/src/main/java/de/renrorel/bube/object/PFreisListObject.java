/*
 * Holds one list row as nullable fields, filled either by the full constructor or by one setter at
 * a time, and turns them into display text. Each field has a raw getter, and most also have a
 * String variant passed through BasicFunktionBean.defaultString. Some numbers add a Komma variant
 * that first goes through CommonUtils.getRoundedString, and some texts add a Cut variant that
 * first goes through BasicFunktionBean.cutLongString. Identity, ordering and hashing rest on
 * intkey alone, so no other field affects equals, hashCode or compare.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.util.CommonUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Objects;

/**
 * Implements the raw Comparator, so any instance, even an empty one, can serve as the comparator
 * when sorting a list of these rows; compare reads only its two arguments, never the instance's
 * own fields.
 */
public class PFreisListObject implements Comparator, Serializable, Cloneable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -112540031402359287L;

	public static final String CLASS_KEY = "PFreisListObject";

	/**
	 * The only field used by equals, hashCode and compare; it may be null, and two instances whose
	 * intkey is null count as equal.
	 */
	private Long intkey           = null;
	private String medium         = null;
	private String stoffnr        = null;
	private BigDecimal jfracht    = null;
	private String bestim         = null;
	private String geheim         = null;
	private String mediumktext    = null;
	private String stoffnrktext   = null;
	private String bestimktext    = null;
	private BigDecimal vfracht    = null;
	private String bvcode         = null;
	private String bvcodektext    = null;
	private BigDecimal schwellw   = null;
	private BigDecimal bamenge    = null;
	private BigDecimal jfrachtvorjahr    = null;
	/**
	 * Entries joined by getSGeheimkString and getSGeheimkCutString; the setter and the full
	 * constructor keep the caller's array itself, so later writes into that array show up here.
	 */
	private String[] sGeheimk     = null;
	private BigDecimal biofracht  = null;
	private String messverf		  = null;
	private String vbiofracht     = null;

	/**
	 * Starts with every field null through reset, the same state that reset restores when an
	 * instance is reused.
	 */
	public PFreisListObject () {
		reset();
	}

	public Long getIntkey () {
		return intkey;
	}

	public String getMedium () {
		return medium;
	}

	public String getStoffnr () {
		return stoffnr;
	}

	public BigDecimal getJfracht () {
		return jfracht;
	}

	public String getBestim () {
		return bestim;
	}

	public String getGeheim () {
		return geheim;
	}

	public String getMediumktext () {
		return mediumktext;
	}

	public String getStoffnrktext () {
		return stoffnrktext;
	}

	public String getBestimktext () {
		return bestimktext;
	}

	public BigDecimal getVfracht () {
		return vfracht;
	}

	public BigDecimal getBiofracht () {
		return biofracht;
	}

	public String getVbiofracht () {
		return vbiofracht;
	}
	public String getBiofrachtString () {
		return BasicFunktionBean.defaultString(biofracht);
	}

	public String getBvcode () {
		return bvcode;
	}

	public String getBvcodektext () {
		return bvcodektext;
	}

	public BigDecimal getSchwellw () {
		return schwellw;
	}

	public BigDecimal getBamenge () {
		return bamenge;
	}

	public BigDecimal getJfrachtvorjahr () {
		return jfrachtvorjahr;
	}

	/**
	 * Returns the stored array itself, so a caller that writes into it changes this object.
	 */
	public String [] getSGeheimk ()
	{
		return sGeheimk;
	}

	/**
	 * The Long is first turned into text by changeLongToString, so the result is a String even
	 * though the field is numeric.
	 */
	public String getIntkeyString () {
		return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(intkey));
	}

	public String getMediumString () {
		return BasicFunktionBean.defaultString(medium);
	}

	public String getStoffnrString () {
		return BasicFunktionBean.defaultString(stoffnr);
	}

	public String getJfrachtString () {
		return BasicFunktionBean.defaultString(jfracht);
	}
	
	/**
	 * Komma variants send the number through CommonUtils.getRoundedString before defaultString,
	 * while getJfrachtString hands the BigDecimal straight to defaultString; choose the variant
	 * the display needs.
	 */
	public String getJfrachtKommaString () {
		return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(jfracht));
	}
	public String getBiofrachtKommaString () {
		return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(biofracht));
	}


	public String getBestimString () {
		return BasicFunktionBean.defaultString(bestim);
	}

	public String getGeheimString () {
		return BasicFunktionBean.defaultString(geheim);
	}

	public String getMediumktextString () {
		return BasicFunktionBean.defaultString(mediumktext);
	}

	public String getStoffnrktextString () {
		return BasicFunktionBean.defaultString(stoffnrktext);
	}

	public String getBestimktextString () {
		return BasicFunktionBean.defaultString(bestimktext);
	}

	public String getVfrachtString () {
		return BasicFunktionBean.defaultString(vfracht);
	}
	
	public String getVfrachtKommaString () {
		return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(vfracht));
	}

	public String getBvcodeString () {
		return BasicFunktionBean.defaultString(bvcode);
	}

	public String getBvcodektextString () {
		return BasicFunktionBean.defaultString(bvcodektext);
	}

	public String getSchwellwString () {
		return BasicFunktionBean.defaultString(schwellw);
	}
	public String getSchwellwKommaString () {
		return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(schwellw));
	}
	

	public String getBamengeString () {
		return BasicFunktionBean.defaultString(bamenge);
	}
	public String getBamengeKommaString () {
		return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(bamenge));
	}
	

	public String getJfrachtvorjahrString () {
		return BasicFunktionBean.defaultString(jfrachtvorjahr);
	}
	public String getJfrachtvorjahrKommaString () {
		return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(jfrachtvorjahr));
	}
	

	/**
	 * Joins the entries that isNotEmpty accepts, in array order, putting "; " between them. The
	 * separator is added only once valueOut already holds text, so {"A", "B"} gives "A; B" with no
	 * leading or trailing separator.
	 */
	public String getSGeheimkString () {
		String valueOut = "";
		if (sGeheimk != null) {
			for (int i=0 ; i<sGeheimk.length ; i++) {
				if (BasicFunktionBean.isNotEmpty(sGeheimk[i])) {
					if (BasicFunktionBean.isNotEmpty(valueOut)) {
						valueOut += "; ";
					}
					valueOut += BasicFunktionBean.defaultString(sGeheimk[i]);
				}
			}
		}
		// A null array leaves valueOut as the empty string, which still goes through
		// defaultString.
		return BasicFunktionBean.defaultString(valueOut);
	}

	/**
	 * Cut variants shorten the raw value with cutLongString before defaultString; the plain getter
	 * still returns the full text.
	 */
	public String getMediumCutString () {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(medium));
	}

	public String getStoffnrCutString () {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(stoffnr));
	}

	public String getBestimCutString () {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(bestim));
	}

	public String getMediumktextCutString () {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(mediumktext));
	}

	public String getStoffnrktextCutString () {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(stoffnrktext));
	}

	public String getBestimktextCutString () {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(bestimktext));
	}

	public String getBvcodeCutString () {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(bvcode));
	}

	public String getBvcodektextCutString () {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(bvcodektext));
	}

	/**
	 * Builds the same joined text as getSGeheimkString and only then cuts it, so the length limit
	 * applies to the whole joined string rather than to each entry. A change to the joining must
	 * be made in both methods.
	 */
	public String getSGeheimkCutString () {
		String valueOut = "";
		if (sGeheimk != null) {
			for (int i=0 ; i<sGeheimk.length ; i++) {
				if (BasicFunktionBean.isNotEmpty(sGeheimk[i])) {
					if (BasicFunktionBean.isNotEmpty(valueOut)) {
						valueOut += "; ";
					}
					valueOut += BasicFunktionBean.defaultString(sGeheimk[i]);
				}
			}
		}
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(valueOut));
	}

	public String getMessverf () {
		return messverf;
	}

   public void setIntkey ( Long intkey_in ) {
      this.intkey = intkey_in;
   }

   public void setMedium ( String medium_in ) {
      this.medium = medium_in;
   }

   public void setStoffnr ( String stoffnr_in ) {
      this.stoffnr = stoffnr_in;
   }

   public void setJfracht ( BigDecimal jfracht_in ) {
      this.jfracht = jfracht_in;
   }

   public void setBestim ( String bestim_in ) {
      this.bestim = bestim_in;
   }

   public void setGeheim ( String geheim_in ) {
      this.geheim = geheim_in;
   }

   public void setMediumktext ( String mediumktext_in ) {
      this.mediumktext = mediumktext_in;
   }

   public void setStoffnrktext ( String stoffnrktext_in ) {
      this.stoffnrktext = stoffnrktext_in;
   }

   public void setBestimktext ( String bestimktext_in ) {
      this.bestimktext = bestimktext_in;
   }

   public void setVfracht ( BigDecimal vfracht_in ) {
      this.vfracht = vfracht_in;
   }

   public void setBiofracht ( BigDecimal biofracht_in ) {
      this.biofracht = biofracht_in;
   }

   public void setVbiofracht ( String vbiofracht_in ) {
      this.vbiofracht = vbiofracht_in;
   }

   public void setBvcode ( String bvcode_in ) {
      this.bvcode = bvcode_in;
   }

   public void setBvcodektext ( String bvcodektext_in ) {
      this.bvcodektext = bvcodektext_in;
   }

   public void setSchwellw ( BigDecimal schwellw_in ) {
      this.schwellw = schwellw_in;
   }

   public void setBamenge ( BigDecimal bamenge_in ) {
      this.bamenge = bamenge_in;
   }

   public void setJfrachtvorjahr ( BigDecimal jfrachtvorjahr_in ) {
      this.jfrachtvorjahr = jfrachtvorjahr_in;
   }

   public void setSGeheimk ( String [] sGeheimk_in )
   {
      this.sGeheimk = sGeheimk_in;
   }

   public void setMessverf ( String messverf_in ) {
      this.messverf = messverf_in;
   }

	/**
	 * Assigns each argument to the field of the same name with no checks or copying, so the array
	 * argument is kept by reference. Many neighbouring parameters share a type, so swapping two
	 * String or BigDecimal arguments still compiles.
	 */
	public PFreisListObject ( Long intkey_in, String medium_in, String stoffnr_in, BigDecimal jfracht_in, String bestim_in,
                               String geheim_in, String mediumktext_in, String stoffnrktext_in, String bestimktext_in,
                               BigDecimal vfracht_in, String bvcode_in, String bvcodektext_in, BigDecimal schwellw_in,
                               BigDecimal bamenge_in, BigDecimal jfrachtvorjahr_in, String[] sGeheimk_in, BigDecimal biofracht_in, String vbiofracht_in, String messverf_in ) {
		this.intkey = intkey_in;
		this.medium = medium_in;
		this.stoffnr = stoffnr_in;
		this.jfracht = jfracht_in;
		this.bestim = bestim_in;
		this.geheim = geheim_in;
		this.mediumktext = mediumktext_in;
		this.stoffnrktext = stoffnrktext_in;
		this.bestimktext = bestimktext_in;
		this.vfracht = vfracht_in;
		this.bvcode = bvcode_in;
		this.bvcodektext = bvcodektext_in;
		this.schwellw = schwellw_in;
		this.bamenge = bamenge_in;
		this.jfrachtvorjahr = jfrachtvorjahr_in;
		this.sGeheimk = sGeheimk_in;
		this.biofracht = biofracht_in;
		this.vbiofracht = vbiofracht_in;
		this.messverf = messverf_in;
	}

	/**
	 * Sets all nineteen fields back to null; a field added to the class must also be added here,
	 * or reset will leave its old value in place.
	 */
	public void reset () {
		this.intkey = null;
		this.medium = null;
		this.stoffnr = null;
		this.jfracht = null;
		this.bestim = null;
		this.geheim = null;
		this.mediumktext = null;
		this.stoffnrktext = null;
		this.bestimktext = null;
		this.vfracht = null;
		this.bvcode = null;
		this.bvcodektext = null;
		this.schwellw = null;
		this.bamenge = null;
		this.jfrachtvorjahr = null;
		this.sGeheimk = null;
		this.biofracht = null;
		this.vbiofracht = null;
		this.messverf = null;
	}

	/**
	 * Uses Object.clone, which makes a shallow copy: the clone shares the sGeheimk array and the
	 * BigDecimal and String objects with this instance. Because the class implements Cloneable,
	 * clone does not actually throw here despite the declared exception.
	 */
	public PFreisListObject cloning () throws CloneNotSupportedException {
		return (PFreisListObject)clone();
	}

	/**
	 * Casts both arguments, so any other type throws ClassCastException; the order comes from
	 * BasicFunktionBean.compareLongValue applied to the two intkey values.
	 */
	public int compare ( Object o1, Object o2 ) {
		return BasicFunktionBean.compareLongValue(((PFreisListObject)o1).intkey, ((PFreisListObject)o2).intkey);
	}

	/**
	 * Two rows are equal when their intkey values are equal, null included, whatever their other
	 * fields hold; hashCode uses the same key, so the two stay consistent in hash-based
	 * collections.
	 */
	public boolean equals ( Object obj_in ) {
		if (!(obj_in instanceof PFreisListObject)) return false;
		return Objects.equals(this.intkey, ((PFreisListObject)obj_in).intkey);
	}

	public int hashCode () {
		return Objects.hashCode(this.intkey);
	}

	/**
	 * Returns the same fixed text for every instance and shows no field values.
	 */
	public String toString () {
		return "Eintrags-Objekt zur Verwaltung aller Daten für die PFreis";
	}
}
