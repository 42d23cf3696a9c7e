/*
 * Plain mutable holder for one record: a Long key, three code/text string pairs (brkatnr,
 * brstoffnr and engeins, each with a _str companion), the strings ausnahme_moeglich and
 * hat_ausnahme, and a deleted flag. Values come in through the full constructor or the setters and
 * leave only through the getters, with no validation or derived values.
 */
package de.renrorel.bube.object;

public class GBrennPojo {



		private Long intkey;
		private String brkatnr;
		private String brkatnr_str;
		private String brstoffnr;
		private String brstoffnr_str;
		private String engeins;
		private String engeins_str;
		private String ausnahme_moeglich;
		private String hat_ausnahme;
		/**
		 * Neither constructor takes this flag, so it stays false until setDeleted is called.
		 */
		private boolean deleted;



		/**
		 * Leaves every reference field null and deleted false; callers fill it through the
		 * setters.
		 */
		public GBrennPojo(){};

		/**
		 * Sets every field except deleted, which keeps its default false; arguments are stored as
		 * given, including null.
		 */
		public GBrennPojo(Long intkey, String brkatnr, String brkatnr_str,
		                  String brstoffnr, String brstoffnr_str,
		                  String engeins, String engeins_str, String ausnahme_moeglich, String hat_ausnahme) {
			this.intkey = intkey;
			this.brkatnr = brkatnr;
			this.brkatnr_str = brkatnr_str;
			this.brstoffnr = brstoffnr;
			this.brstoffnr_str = brstoffnr_str;
			this.engeins = engeins;
			this.engeins_str = engeins_str;
			this.ausnahme_moeglich = ausnahme_moeglich;
			this.hat_ausnahme=hat_ausnahme;
		}


	public void setIntkey(Long intkey) {
		this.intkey = intkey;
	}

	public void setBrkatnr(String brkatnr) {
		this.brkatnr = brkatnr;
	}

	public void setBrkatnr_str(String brkatnr_str) {
		this.brkatnr_str = brkatnr_str;
	}

	public void setBrstoffnr(String brstoffnr) {
		this.brstoffnr = brstoffnr;
	}

	public void setBrstoffnr_str(String brstoffnr_str) {
		this.brstoffnr_str = brstoffnr_str;
	}

	public void setEngeins(String engeins) {
		this.engeins = engeins;
	}

	public void setEngeins_str(String engeins_str) {
		this.engeins_str = engeins_str;
	}

	public void setAusnahme_moeglich(String ausn) {
		this.ausnahme_moeglich = ausn;
	}

   public void setHat_ausnahme(String hat_ausnahme){
		this.hat_ausnahme=hat_ausnahme;
   }

	public void setDeleted(boolean deleted){
		this.deleted=deleted;
	};

	public Long getIntkey() {
		return intkey;
	}

	public String getBrkatnr() {
		return brkatnr;
	}

	public String getBrkatnr_str() {
		return brkatnr_str;
	}

	public String getBrstoffnr() {
		return brstoffnr;
	}

	public String getBrstoffnr_str() {
		return brstoffnr_str;
	}

	public String getEngeins() {
		return engeins;
	}

	public String getEngeins_str() {
		return engeins_str;
	}

	public String getAusnahme_moeglich(){
		return ausnahme_moeglich;
	}
   public String getHat_ausnahme(){
   	return hat_ausnahme;
   }
	public boolean isDeleted(){
		return deleted;
	}



}
