/*
 * Holds one entry of a GFA id list: a numeric key, a key id and a display id for the gfa entry,
 * plus the same three values under the agfa prefix. Values come in through the six-argument
 * constructor or the setters. reset clears only the four String fields, while cloning returns a
 * field-by-field copy from Object.clone.
 */
package de.renrorel.bube.object;

/**
   Object für die Daten der gfaidList
   
*/
public class GfaIdListObject
	implements java.io.Serializable, java.lang.Cloneable {
    private static final long serialVersionUID = -3058929588712347680L;
	public static final String CLASS_KEY = "GfaIdListObject";

	private Long gfakey = null; // Id-key akt. Gfa
	private String gfa_id = null; // akt. Gfa-key-ID
	private String gfa_id_n = null; // Anzeige-ID
	private Long agfakey = null; // Id-key Vorgänger-Gfa
    private String agfa_id = null; // Vorg.Gfa-key-ID
	private String agfa_id_n = null; // Anzeige-ID

	public GfaIdListObject() {
		// Every field is already null from its initializer, so the new object starts fully empty.
		reset();
	}

	public Long getGfakey() {
		return gfakey;
	}

	public String getGfa_id() {
		return gfa_id;
	}

	public String getGfa_id_n() {
		return gfa_id_n;
	}

	public Long getAgfakey() {
		return agfakey;
	}

	public String getAgfa_id() {
		return agfa_id;
	}

	public String getAgfa_id_n() {
		return agfa_id_n;
	}

	public void setGfakey(Long newGfakey) {
		this.gfakey = newGfakey;
	}

	public void setGfa_id(String newGfa_id) {
		this.gfa_id = newGfa_id;
	}

	public void setGfa_id_n(String newGfa_id_n) {
		this.gfa_id_n = newGfa_id_n;
	}

	public void setAgfakey(Long newAgfakey) {
		this.agfakey = newAgfakey;
	}

	public void setAgfa_id(String newAgfa_id) {
		this.agfa_id = newAgfa_id;
	}

	public void setAgfa_id_n(String newAgfa_id_n) {
		this.agfa_id_n = newAgfa_id_n;
	}


		/** Konstruktor
	  */
		public GfaIdListObject (Long gfakey, String gfa_id, 
			String gfa_id_n, Long agfakey, String agfa_id, 
			String agfa_id_n) {
			this.gfakey = gfakey;
			this.gfa_id = gfa_id;
			this.gfa_id_n = gfa_id_n;
			this.agfakey = agfakey;
			this.agfa_id = agfa_id;
			this.agfa_id_n = agfa_id_n;
		}

	/** alle String-Attribute auf Null; die Keys bleiben erhalten
	 */
		public void reset() {
			// The two Long keys are not touched, so a caller who wants an empty object must also
			// set gfakey and agfakey to null.
			this.gfa_id = null;
			this.gfa_id_n = null;
			this.agfa_id = null;
			this.agfa_id_n = null;
		}

	/** 
	 * Klonen 
	 */
		public GfaIdListObject cloning()
			throws CloneNotSupportedException {
			// Object.clone works here because the class implements Cloneable; the copy shares the
			// same Long and String references, which are immutable.
			return (GfaIdListObject)this.clone();
		}

		@Override
		public String toString() {
			return "Eintrags-Objekt zur Verwaltung aller Daten für die gfaidList";
		}
}
