/*
 * Holds one PTaet list row as nullable fields and hands each out in up to three forms: raw, as a
 * display String through BasicFunktionBean.defaultString, or shortened through cutLongString. The
 * no-argument constructor goes through reset, so every field starts null. The full constructor and
 * the setters fill the fields. The sGeheimk array feeds two joins, one plain and one cut after
 * joining. compare, equals and hashCode read intkey alone and no other field.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Row object for the PTaet list. It is also a Comparator on intkey, and compare reads only its two
 * arguments.
 */
public class PTaetListObject implements Comparator, Serializable, Cloneable {

	/**
	 * Keep this value fixed; changing it makes instances serialized before the change fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -6422649188714583771L;

	public static final String CLASS_KEY = "PTaetListObject";

	private Long intkey		    = null;
    private String nrprtr		= null;
	private String htprtr	    = null;
	private String geheim		= null;
	private String nrprtrktext	= null;
	private String nrivu		= null;
	private String nrivuktext	= null;
	/**
	 * Stored and returned by reference with no copy, so the caller's array and this row share the
	 * same entries.
	 */
	private String [] sGeheimk  = null;

	public PTaetListObject () {
		// The reset call sets every field to null, which the field initializers already do for a
		// new instance.
		reset();
	}

	public Long getIntkey () {
		return intkey;
	}

	public String getNrprtr () {
		return nrprtr;
	}

	public String getHtprtr () {
		return htprtr;
	}

	public String getGeheim () {
		return geheim;
	}

	public String getNrprtrktext () {
		return nrprtrktext;
	}

	public String getNrivu () {
		return nrivu;
	}

	public String getNrivuktext () {
		return nrivuktext;
	}

	public String [] getSGeheimk ()
	{
		return sGeheimk;
	}

	public String getIntkeyString () {
		// Converts intkey with changeLongToString before defaultString, so this getter yields text
		// rather than a Long.
		return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(intkey));
	}

	public String getNrprtrString () {
		return BasicFunktionBean.defaultString(nrprtr);
	}

	public String getHtprtrString () {
		return BasicFunktionBean.defaultString(htprtr);
	}

	public String getGeheimString () {
		return BasicFunktionBean.defaultString(geheim);
	}

	public String getNrprtrktextString () {
		return BasicFunktionBean.defaultString(nrprtrktext);
	}

	public String getNrivuString () {
		return BasicFunktionBean.defaultString(nrivu);
	}

	public String getNrivuktextString () {
		return BasicFunktionBean.defaultString(nrivuktext);
	}

	/**
	 * Joins the sGeheimk entries that pass isNotEmpty with "; ". Skipped entries leave no stray
	 * separator, and a null array gives an empty join.
	 */
	public String getSGeheimkString () {
		String valueOut = "";
		if (sGeheimk != null) {
			for (int i=0 ; i<sGeheimk.length ; i++) {
				if (BasicFunktionBean.isNotEmpty(sGeheimk[i])) {
					// A separator is added only once text is already present, so the first
					// accepted entry gets none. Example: if isNotEmpty rejects null and "", {"A",
					// null, "B"} gives "A; B".
					if (BasicFunktionBean.isNotEmpty(valueOut)) {
						valueOut += "; ";
					}
					valueOut += BasicFunktionBean.defaultString(sGeheimk[i]);
				}
			}
		}
		return BasicFunktionBean.defaultString(valueOut);
	}

	/**
	 * Each Cut getter shortens its field through cutLongString first, then passes the result
	 * through defaultString.
	 */
	public String getNrprtrCutString () {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(nrprtr));
	}

	public String getHtprtrCutString () {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(htprtr));
	}

	public String getGeheimCutString () {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(geheim));
	}

	public String getNrprtrktextCutString () {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(nrprtrktext));
	}

	public String getNrivuCutString () {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(nrivu));
	}

	public String getNrivuktextCutString () {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(nrivuktext));
	}

	/**
	 * The cut is applied after joining, to the whole list, not per entry.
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

   public void setIntkey ( Long intkey_in ) {
      this.intkey = intkey_in;
   }

   public void setNrprtr ( String nrprtr_in ) {
      this.nrprtr = nrprtr_in;
   }

   public void setHtprtr ( String htprtr_in ) {
      this.htprtr = htprtr_in;
   }

   public void setGeheim ( String geheim_in ) {
      this.geheim = geheim_in;
   }

   public void setNrprtrktext ( String nrprtrktext_in ) {
      this.nrprtrktext = nrprtrktext_in;
   }

   public void setNrivu ( String nrivu_in ) {
      this.nrivu = nrivu_in;
   }

   public void setNrivuktext ( String nrivuktext_in ) {
      this.nrivuktext = nrivuktext_in;
   }

   public void setSGeheimk ( String [] sGeheimk_in )
   {
      this.sGeheimk = sGeheimk_in;
   }

	/**
	 * Parameter order matches field order. All but the first parameter are Strings, so a
	 * positional swap compiles unnoticed.
	 */
	public PTaetListObject ( Long intkey_in, String nrprtr_in, String htprtr_in, String geheim_in, String nrprtrktext_in,
                              String nrivu_in, String nrivuktext_in, String[] sGeheimk_in ) {
		this.intkey       = intkey_in;
		this.nrprtr       = nrprtr_in;
		this.htprtr       = htprtr_in;
		this.geheim       = geheim_in;
		this.nrprtrktext  = nrprtrktext_in;
		this.nrivu        = nrivu_in;
		this.nrivuktext   = nrivuktext_in;
		this.sGeheimk     = sGeheimk_in;
	}

	/**
	 * Nulls every field. A new field must be listed here too.
	 */
	public void reset () {
		this.intkey = null;
		this.nrprtr = null;
		this.htprtr = null;
		this.geheim = null;
		this.nrprtrktext = null;
		this.nrivu = null;
		this.nrivuktext = null;
		this.sGeheimk = null;
	}

	/**
	 * Shallow copy: the sGeheimk array is shared with the original.
	 */
	public PTaetListObject cloning () throws CloneNotSupportedException {
		// The class implements Cloneable, so Object.clone does not raise the declared exception
		// here.
		return (PTaetListObject)clone();
	}

	public int compare ( Object o1, Object o2 ) {
		// Both arguments must be PTaetListObject, or the cast throws ClassCastException. This
		// instance is never read, so any row can sort a list.
		return BasicFunktionBean.compareLongValue(((PTaetListObject)o1).intkey, ((PTaetListObject)o2).intkey);
	}

	/**
	 * Equality by intkey alone. Two rows with null intkey are equal.
	 */
	public boolean equals ( Object obj_in ) {
		if (!(obj_in instanceof PTaetListObject)) return false;
		return Objects.equals(this.intkey, ((PTaetListObject)obj_in).intkey);
	}

	/**
	 * Hashes intkey alone, matching equals, so rows that are equal produce the same hash code.
	 */
	public int hashCode () {
		return Objects.hashCode(this.intkey);
	}

	public String toString () {
		// Returns fixed text with no field values, so log lines cannot tell rows apart.
		return "Eintrags-Objekt zur Verwaltung aller Daten für die PTaet";
	}
}
