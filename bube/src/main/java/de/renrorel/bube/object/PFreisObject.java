/*
 * Holds one record as nullable fields, including the reference fields refkat, refkey, refberech
 * and refstfgr, a change date aenddat and a String jahr, with plain getters and setters and no
 * conversion to display text. Fields are filled by the full constructor or by setters one at a
 * time, and reset clears them all. As in PFreisListObject, equality, hashing and ordering depend
 * on intkey alone.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Implements the raw Comparator, so any instance can be passed as the comparator when sorting
 * these records; compare uses only its arguments.
 */
public class PFreisObject implements Comparator, Serializable, Cloneable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -7873022699713362579L;

	public static final String CLASS_KEY = "PFreisObject";

	/**
	 * The only field used by equals, hashCode and compare; two records whose intkey is null count
	 * as equal.
	 */
	private Long intkey               = null;
	private String refkat             = null;
	private Long refkey               = null;
	private String medium             = null;
	private String stoffnr            = null;
	private BigDecimal jfracht        = null;
	private BigDecimal vfracht        = null;
	private BigDecimal biofracht      = null;
	private BigDecimal bamenge        = null;
	private String bestim             = null;
	private String bvcode             = null;
	private String messverf           = null;
	private String bvmet              = null;
	private String geheim             = null;
	/**
	 * geheimk holds a single String and sGeheimk holds an array; nothing in this class derives one
	 * from the other, so setting one leaves the other unchanged.
	 */
	private String geheimk            = null;
	private String geheimd            = null;
	private String bgeheimb           = null;
	private String jahr               = null;
	/**
	 * java.util.Date is mutable, and the getter and setter hand over the same Date object, so
	 * changing it from outside alters this record.
	 */
	private Date aenddat              = null;
	private Long refberech            = null;
	private String refstfgr           = null;
	private String [] sGeheimk        = null;
	private String vbiofracht         = null;

	/**
	 * Starts with every field null through reset, the same state that reset restores later.
	 */
	public PFreisObject () {
		reset();
	}

	public Long getIntkey () {
		return intkey;
	}

	public String getRefkat () {
		return refkat;
	}

	public Long getRefkey () {
		return refkey;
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

	public BigDecimal getVfracht () {
		return vfracht;
	}

	public BigDecimal getBiofracht () {
		return biofracht;
	}

	public BigDecimal getBamenge () {
		return bamenge;
	}

	public String getBestim () {
		return bestim;
	}

	public String getBvcode () {
		return bvcode;
	}

	public String getMessverf () {
		return messverf;
	}

	public String getBvmet () {
		return bvmet;
	}

	public String getGeheim () {
		return geheim;
	}

	public String getGeheimk () {
		return geheimk;
	}

	public String getGeheimd () {
		return geheimd;
	}

	public String getBgeheimb () {
		return bgeheimb;
	}

	public String getJahr () {
		return jahr;
	}

	public Date getAenddat () {
		return aenddat;
	}

	public Long getRefberech () {
		return refberech;
	}

	public String getRefstfgr () {
		return refstfgr;
	}

	/**
	 * Returns the stored array itself rather than a copy.
	 */
	public String [] getSGeheimk ()
	{
		return sGeheimk;
	}

	public String getVbiofracht () {
		return vbiofracht;
	}

   public void setIntkey ( Long intkey_in ) {
      this.intkey = intkey_in;
   }

   public void setRefkat ( String refkat_in ) {
      this.refkat = refkat_in;
   }

   public void setRefkey ( Long refkey_in ) {
      this.refkey = refkey_in;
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

   public void setVfracht ( BigDecimal vfracht_in ) {
      this.vfracht = vfracht_in;
   }

   public void setBiofracht ( BigDecimal biofracht_in ) {
      this.biofracht = biofracht_in;
   }

   public void setBamenge ( BigDecimal bamenge_in ) {
      this.bamenge = bamenge_in;
   }

   public void setBestim ( String bestim_in ) {
      this.bestim = bestim_in;
   }

   public void setBvcode ( String bvcode_in ) {
      this.bvcode = bvcode_in;
   }

   public void setMessverf ( String messverf_in ) {
      this.messverf = messverf_in;
   }

   public void setBvmet ( String bvmet_in ) {
      this.bvmet = bvmet_in;
   }

   public void setGeheim ( String geheim_in ) {
      this.geheim = geheim_in;
   }

   public void setGeheimk ( String geheimk_in ) {
      this.geheimk = geheimk_in;
   }

   public void setGeheimd ( String geheimd_in ) {
      this.geheimd = geheimd_in;
   }

   public void setBgeheimb ( String bgeheimb_in ) {
      this.bgeheimb = bgeheimb_in;
   }

   public void setJahr ( String jahr_in ) {
      this.jahr = jahr_in;
   }

   public void setAenddat ( Date aenddat_in ) {
      this.aenddat = aenddat_in;
   }

   public void setRefberech ( Long refberech_in ) {
      this.refberech = refberech_in;
   }

   public void setRefstfgr ( String refstfgr_in ) {
      this.refstfgr = refstfgr_in;
   }

   public void setSGeheimk ( String [] sGeheimk_in )
   {
      this.sGeheimk = sGeheimk_in;
   }

   public void setVbiofracht ( String vbiofracht_in ) {
      this.vbiofracht = vbiofracht_in;
   }

	/**
	 * Parameter order differs from field order: vbiofracht_in comes right after biofracht_in but
	 * is assigned last. Nothing is copied, so sGeheimk_in and aenddat_in are kept by reference.
	 */
	public PFreisObject ( Long intkey_in, String refkat_in, Long refkey_in, String medium_in, String stoffnr_in,
                           BigDecimal jfracht_in, BigDecimal vfracht_in, BigDecimal biofracht_in, String vbiofracht_in, BigDecimal bamenge_in,
                           String bestim_in, String bvcode_in, String messverf_in, String bvmet_in, String geheim_in,
                           String geheimk_in, String geheimd_in, String bgeheimb_in, String jahr_in, Date aenddat_in,
                           Long refberech_in, String refstfgr_in, String[] sGeheimk_in ) {
		this.intkey = intkey_in;
		this.refkat = refkat_in;
		this.refkey = refkey_in;
		this.medium = medium_in;
		this.stoffnr = stoffnr_in;
		this.jfracht = jfracht_in;
		this.vfracht = vfracht_in;
		this.biofracht = biofracht_in;
		this.bamenge = bamenge_in;
		this.bestim = bestim_in;
		this.bvcode = bvcode_in;
		this.messverf = messverf_in;
		this.bvmet = bvmet_in;
		this.geheim = geheim_in;
		this.geheimk = geheimk_in;
		this.geheimd = geheimd_in;
		this.bgeheimb = bgeheimb_in;
		this.jahr = jahr_in;
		this.aenddat = aenddat_in;
		this.refberech = refberech_in;
		this.refstfgr = refstfgr_in;
		this.sGeheimk = sGeheimk_in;
		this.vbiofracht = vbiofracht_in;
	}

	/**
	 * Sets all twenty-three fields back to null; a new field must be added here too, or reset will
	 * keep its old value.
	 */
	public void reset () {
		this.intkey = null;
		this.refkat = null;
		this.refkey = null;
		this.medium = null;
		this.stoffnr = null;
		this.jfracht = null;
		this.vfracht = null;
		this.biofracht = null;
		this.bamenge = null;
		this.bestim = null;
		this.bvcode = null;
		this.messverf = null;
		this.bvmet = null;
		this.geheim = null;
		this.geheimk = null;
		this.geheimd = null;
		this.bgeheimb = null;
		this.jahr = null;
		this.aenddat = null;
		this.refberech = null;
		this.refstfgr = null;
		this.sGeheimk = null;
		this.vbiofracht = null;
	}

	/**
	 * Object.clone gives a shallow copy, so the clone shares the aenddat Date and the sGeheimk
	 * array with this instance; changing either one through the clone also changes the original.
	 */
	public PFreisObject cloning () throws CloneNotSupportedException {
		return (PFreisObject)clone();
	}

	/**
	 * Casts both arguments, so a non-PFreisObject throws ClassCastException; ordering comes from
	 * BasicFunktionBean.compareLongValue on intkey.
	 */
	public int compare ( Object o1, Object o2 ) {
		return BasicFunktionBean.compareLongValue(((PFreisObject)o1).intkey, ((PFreisObject)o2).intkey);
	}

	/**
	 * Equal whenever the intkey values match, null included, whatever the other fields hold; this
	 * matches hashCode, which keeps hash-based collections consistent.
	 */
	public boolean equals ( Object obj_in ) {
		if (!(obj_in instanceof PFreisObject)) return false;
		return Objects.equals(this.intkey, ((PFreisObject)obj_in).intkey);
	}

	public int hashCode () {
		return Objects.hashCode(this.intkey);
	}

	/**
	 * Returns a fixed text with no field values, identical to the text returned by
	 * PFreisListObject.toString.
	 */
	public String toString () {
		return "Eintrags-Objekt zur Verwaltung aller Daten für die PFreis";
	}
}
