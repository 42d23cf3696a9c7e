package de.renrorel.bube.object;

import java.util.Date;

/*
  Suchobject mit den Suchkriterien für GFA-Daten
*/
public class GGfaSuchObject implements  java.io.Serializable, Cloneable {

    /**
     * Changing this value makes instances serialized with the old value fail to deserialize with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = -6951381371551385031L;
    public static final String CLASS_KEY="GGfaSuchObject";
    
    /**
     * Only this field is trimmed on the way in, both by its setter and by the full constructor;
     * every other field is stored exactly as given.
     */
    private String i_idnr=null; // Teilidnr. der gesuchten Anlage
    private String s_jahr=null; // Jahr der gesuchten Meldung
    /**
     * Array criteria are stored and returned by reference, never copied. A caller that changes an
     * array after setting it, or changes the array a getter returned, changes this search object
     * too. Nothing here turns an empty array into null.
     */
    private String[] m_behnr=null;
    private String i_name1=null;
    private String i_strasse=null;
    private String i_nr=null;
    private String i_plzstr=null;
    private String i_ort=null; // Ort der gesuchten Anlage
    private String[] m_gemde=null;
    private String s_anlagetyp=null; // Anlagentyp der gesuchten Anlagen
    private String s_bericht=null;
    private String c_fehlanz=null;
    private String c_fwant=null;
    private String c_verzicht=null;
    private String c_ausnahme=null;
    private String[] m_feuart=null;
    private String[] m_brkatnr=null; // Bereichskatnr
    private String[] m_brstoffnr=null;
    private String c_geheimpd=null; // sind auch GeheimPD-Anlagen anzuzeigen (j/n)
    private String[] m_bearb=null;
    private String s_pruefgfa=null; // Prüfstatus der gesuchten GFA
    /**
     * Dates are mutable and also held by reference. Nothing here checks that a von date lies
     * before its bis date, or that both ends of a range are set; either end may stay null.
     */
    private Date i_freigabe_von=null; // von bis Interv. Freigabedatum
    private Date i_freigabe_bis=null;
    private Date i_pruefdb_von=null; // von bis Interv. Prüfungsdatum
    private Date i_pruefdb_bis=null;
    private Date i_abgabeer_von=null; // von bis Interv. Datum der erstmaligen Abgabe der Anlage
    private Date i_abgabeer_bis=null;
    private Date i_abgabele_von=null; // von bis Interv. Datum der letztmaligen Abgabe der Anlage
    private Date i_abgabele_bis=null;
    private Date i_aenddat_von=null; // von bis Interv. letztes Aendg.Datum der gesuchten Anlagendaten
    private Date i_aenddat_bis=null;
    private String i_akz=null; // akz der gesuchten Anlagendaten
    /**
     * reset() clears this too, so a refkey has to be set again after every reset.
     */
    private Long refkey=null;
     

    /**
       Konstruktor, der die Membervariablen auf <code>null</code>
       setzt.
    */
    public GGfaSuchObject() {
        // The fields already start as null, so this call only repeats the empty state that reset()
        // defines.
        reset();
    }
    /**
       Returns the i_idnr
    */
    public String getI_idnr() {
        return i_idnr;
    }


    /**
       Returns the s_jahr
    */
    public String getS_jahr() {
        return s_jahr;
    }

    /**
       Returns the m_behnr
    */
    public String[] getM_behnr() {
        return m_behnr;
    }
    
    /**
       Returns the i_name1
    */
    public String getI_name1() {
        return i_name1;
    }


    /**
       Returns the i_strasse
    */
    public String getI_strasse() {
        return i_strasse;
    }


    /**
       Returns the i_nr
    */
    public String getI_nr() {
        return i_nr;
    }


    /**
       Returns the i_plzstr
    */
    public String getI_plzstr() {
        return i_plzstr;
    }


    /**
       Returns the i_ort
    */
    public String getI_ort() {
        return i_ort;
    }

    
  
    /**
       Returns the m_gemde
    */
    public String[] getM_gemde() {
        return m_gemde;
    }


    /**
       Returns the s_anlagetyp
    */
    public String getS_anlagetyp() {
        return s_anlagetyp;
    }


    /**
       Returns the s_bericht
    */
    public String getS_bericht() {
        return s_bericht;
    }


    /**
       Returns the c_fehlanz
    */
    public String getC_fehlanz() {
        return c_fehlanz;
    }


    /**
       Returns the c_fwant
    */
    public String getC_fwant() {
        return c_fwant;
    }


    /**
       Returns the c_verzicht
    */
    public String getC_verzicht() {
        return c_verzicht;
    }


    /**
       Returns the c_ausnahme
    */
    public String getC_ausnahme() {
        return c_ausnahme;
    }

    
	/**
       Returns the m_feuart
    */
    public String[] getM_feuart() {
        return m_feuart;
    }


    /**
       Returns the c_geheimpd
    */
    public String getC_geheimpd() {
        return c_geheimpd;
    }  
    
	/**
       Returns the m_bearb
    */
    public String[] getM_bearb() {
        return m_bearb;
    }
    /**
       Returns the m_brkatnr
    */
    public String[] getM_brkatnr() {
        return m_brkatnr;
    }
    /**
       Returns the m_brstoffnr
    */
    public String[] getM_brstoffnr() {
        return m_brstoffnr;
    }
	
	/**
       Returns the s_pruefgfa
    */
    public String getS_pruefgfa() {
        return s_pruefgfa;
    }
	
    /**
       Returns the i_freigabe_von
    */
    public Date getI_freigabe_von() {
        return i_freigabe_von;
    }


    /**
       Returns the i_freigabe_bis
    */
    public Date getI_freigabe_bis() {
        return i_freigabe_bis;
    }


    /**
       Returns the i_pruefdb_von
    */
    public Date getI_pruefdb_von() {
        return i_pruefdb_von;
    }


    /**
       Returns the i_pruefdb_bis
    */
    public Date getI_pruefdb_bis() {
        return i_pruefdb_bis;
    }


     /**
       Returns the i_abgabeer_von
    */
    public Date getI_abgabeer_von() {
        return i_abgabeer_von;
    }


    /**
       Returns the i_abgabeer_bis
    */
    public Date getI_abgabeer_bis() {
        return i_abgabeer_bis;
    }


    /**
       Returns the i_abgabele_von
    */
    public Date getI_abgabele_von() {
        return i_abgabele_von;
    }


    /**
       Returns the i_abgabele_bis
    */
    public Date getI_abgabele_bis() {
        return i_abgabele_bis;
    }


    /**
       Returns the i_aenddat_von
    */
    public Date getI_aenddat_von() {
        return i_aenddat_von;
    }


    /**
       Returns the i_aenddat_bis
    */
    public Date getI_aenddat_bis() {
        return i_aenddat_bis;
    }


    /**
       Returns the i_akz
    */
    public String getI_akz() {
        return i_akz;
    }
    
    /**
       Returns the refkey
    */
    public Long getRefkey()
    {
    	return refkey;
    }
    

    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param i_idnr
     
    */
    public void setI_idnr(String i_idnr) {
        // A null stays null instead of raising a NullPointerException; "  12 " is stored as "12",
        // and a blank string becomes "".
        this.i_idnr =(i_idnr!=null?i_idnr.trim():null);
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param s_jahr
     
    */
    public void setS_jahr(String s_jahr) {
        // This and all following setters store the argument unchanged, so leading or trailing
        // blanks in any other criterion are kept.
        this.s_jahr =s_jahr;
    }
	
	/** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param m_behnr
     
    */
    public void setM_behnr(String[] m_behnr) {
        // The caller's array itself is kept, not a copy.
        this.m_behnr =m_behnr;
    }
	
    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param i_name1
     
    */
    public void setI_name1(String i_name1) {
        this.i_name1 =i_name1;
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param i_strasse
     
    */
    public void setI_strasse(String i_strasse) {
        this.i_strasse =i_strasse;
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param i_nr
     
    */
    public void setI_nr(String i_nr) {
        this.i_nr =i_nr;
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param i_plzstr
     
    */
    public void setI_plzstr(String i_plzstr) {
        this.i_plzstr =i_plzstr;
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param i_ort
     
    */
    public void setI_ort(String i_ort) {
        this.i_ort =i_ort;
    }

  	/** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param m_gemde
     
    */
    public void setM_gemde(String[] m_gemde) {
        this.m_gemde =m_gemde;
    }

    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param s_anlagetyp
     
    */
    public void setS_anlagetyp(String s_anlagetyp) {
        this.s_anlagetyp =s_anlagetyp;
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param s_bericht
     
    */
    public void setS_bericht(String s_bericht) {
        this.s_bericht =s_bericht;
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param c_fehlanz
     
    */
    public void setC_fehlanz(String c_fehlanz) {
        this.c_fehlanz =c_fehlanz;
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param c_fwant
     
    */
    public void setC_fwant(String c_fwant) {
        this.c_fwant =c_fwant;
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param c_verzicht
     
    */
    public void setC_verzicht(String c_verzicht) {
        this.c_verzicht =c_verzicht;
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param c_ausnahme
     
    */
    public void setC_ausnahme(String c_ausnahme) {
        this.c_ausnahme =c_ausnahme;
    }

	
	/** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param m_feuart
     
    */
    public void setM_feuart(String[] m_feuart) {
        this.m_feuart =m_feuart;
    }
	
	/** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param c_geheimpd
     
    */
    public void setC_geheimpd(String c_geheimpd) {
        this.c_geheimpd =c_geheimpd;
    }
    

	/** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param m_bearb
     
    */
    public void setM_bearb(String[] m_bearb) {
        this.m_bearb =m_bearb;
    }
    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param m_brkatnr
     
    */
    public void setM_brkatnr(String[] m_brkatnr) {
        this.m_brkatnr =m_brkatnr;
    }
    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param m_brstoffnr
     
    */
    public void setM_brstoffnr(String[] m_brstoffnr) {
        this.m_brstoffnr =m_brstoffnr;
    }
	
	/** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param s_pruefgfa
     
    */
    public void setS_pruefgfa(String s_pruefgfa) {
        this.s_pruefgfa =s_pruefgfa;
    }


     /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param i_freigabe_von
     
    */
    public void setI_freigabe_von(Date i_freigabe_von) {
        this.i_freigabe_von =i_freigabe_von;
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param i_freigabe_bis
     
    */
    public void setI_freigabe_bis(Date i_freigabe_bis) {
        this.i_freigabe_bis =i_freigabe_bis;
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param i_pruefdb_von
     
    */
    public void setI_pruefdb_von(Date i_pruefdb_von) {
        this.i_pruefdb_von =i_pruefdb_von;
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param i_pruefdb_bis
     
    */
    public void setI_pruefdb_bis(Date i_pruefdb_bis) {
        this.i_pruefdb_bis =i_pruefdb_bis;
    }


     /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param i_abgabeer_von
     
    */
    public void setI_abgabeer_von(Date i_abgabeer_von) {
        this.i_abgabeer_von =i_abgabeer_von;
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param i_abgabeer_bis
     
    */
    public void setI_abgabeer_bis(Date i_abgabeer_bis) {
        this.i_abgabeer_bis =i_abgabeer_bis;
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param i_abgabele_von
     
    */
    public void setI_abgabele_von(Date i_abgabele_von) {
        this.i_abgabele_von =i_abgabele_von;
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param i_abgabele_bis
     
    */
    public void setI_abgabele_bis(Date i_abgabele_bis) {
        this.i_abgabele_bis =i_abgabele_bis;
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param i_aenddat_von
     
    */
    public void setI_aenddat_von(Date i_aenddat_von) {
        this.i_aenddat_von =i_aenddat_von;
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param i_aenddat_bis
     
    */
    public void setI_aenddat_bis(Date i_aenddat_bis) {
        this.i_aenddat_bis =i_aenddat_bis;
    }


    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param i_akz
     
    */
    public void setI_akz(String i_akz) {
        this.i_akz =i_akz;
    }
    
    /** 
        Methode, mit der die Object-Daten auf einen Wert gesetzt
        werden können.
        
        @param refkey
     
    */
    public void setRefkey(Long refkey)
    {
    	this.refkey=refkey;
    }
    

    /** 
        Konstruktor, mit dem alle Membervariablen dieser Klasse
        auf einen Wert gesetzt werden können.
     
    */
    public GGfaSuchObject (
					String i_idnr,
					String s_jahr,
					String[] m_behnr,
					String i_name1,
					String i_strasse ,
					String i_nr ,
					String i_plzstr,
					String i_ort,
					String[] m_gemde,
					String s_anlagetyp,
					String s_bericht, 
                    String c_fehlanz ,
					String c_fwant ,
					String c_verzicht ,
					String c_ausnahme ,
                    String[] m_feuart,
					String[] m_brkatnr,
					String[] m_brstoffnr,
					String[] m_bearb, 
		       		String c_geheimpd ,
					String s_pruefgfa ,
                    java.util.Date i_freigabe_von, 
		       		java.util.Date i_freigabe_bis, 
                    java.util.Date i_pruefdb_von, 
		       		java.util.Date i_pruefdb_bis, 
					java.util.Date i_abgabeer_von,
					java.util.Date i_abgabeer_bis, 
                    java.util.Date i_abgabele_von, 
		       		java.util.Date i_abgabele_bis, 
					java.util.Date i_aenddat_von,
					java.util.Date i_aenddat_bis, 
					String i_akz,
				   	Long refkey
                        ) {

        // Going through the setter applies the same trim rule to i_idnr as setI_idnr does.
        setI_idnr(i_idnr);
        this.s_jahr = s_jahr;
        this.m_behnr = m_behnr;
        this.i_name1 = i_name1;
        this.i_strasse = i_strasse;
        this.i_nr = i_nr;
        this.i_plzstr = i_plzstr;
        this.i_ort = i_ort;
        this.m_gemde = m_gemde;
		this.s_anlagetyp = s_anlagetyp; 
        this.s_bericht = s_bericht;
		this.c_fehlanz = c_fehlanz;
		this.m_feuart = m_feuart;
        this.m_brkatnr = m_brkatnr;
        this.m_brstoffnr = m_brstoffnr;
        // The parameter list puts m_bearb before c_geheimpd, the reverse of the field order. The
        // four c_ flag parameters are adjacent Strings, so passing them in the wrong order still
        // compiles.
        this.c_geheimpd = c_geheimpd;
	    this.c_fwant = c_fwant;
		this.c_verzicht = c_verzicht;
		this.c_ausnahme = c_ausnahme;
		this.m_bearb = m_bearb;
        this.s_pruefgfa = s_pruefgfa;
        this.i_freigabe_von = i_freigabe_von;
        this.i_freigabe_bis = i_freigabe_bis;
        this.i_pruefdb_von = i_pruefdb_von;
        this.i_pruefdb_bis = i_pruefdb_bis;
        this.i_abgabeer_von = i_abgabeer_von;
        this.i_abgabeer_bis = i_abgabeer_bis;
        this.i_abgabele_von = i_abgabele_von;
        this.i_abgabele_bis = i_abgabele_bis;
        this.i_aenddat_von = i_aenddat_von;
        this.i_aenddat_bis = i_aenddat_bis;
        this.i_akz = i_akz;
        // All 33 fields are assigned here. A new field has to be added to this parameter list, to
        // this body and to reset() together, or one of the two ways of building the object will
        // leave it null.
        this.refkey = refkey;
    }


    /** 
        Methode, mit der alle Membervariablen auf den Default-Wert
        null gesetzt werden können.
    */
    public void reset() {
        // Clears every field, including refkey and the array and date criteria, to the same null
        // state the no-argument constructor produces.
        this.i_idnr = null;
        this.s_jahr = null;
        this.m_behnr = null;
        this.i_name1 = null;
        this.i_strasse = null;
        this.i_nr = null;
        this.i_plzstr = null;
        this.i_ort = null;
        this.m_gemde = null;
        this.s_anlagetyp = null;
        this.s_bericht = null;
        this.c_fehlanz = null;
	    this.c_fwant = null;
	    this.c_verzicht =null;
		this.c_ausnahme = null;
        this.m_feuart = null;
        this.m_brkatnr = null;
        this.m_brstoffnr = null;
        this.c_geheimpd = null;
        this.m_bearb = null;
        this.s_pruefgfa = null;
        this.i_freigabe_von = null;
        this.i_freigabe_bis = null;
        this.i_pruefdb_von = null;
        this.i_pruefdb_bis = null;
        this.i_abgabeer_von = null;
        this.i_abgabeer_bis = null;
        this.i_abgabele_von = null;
        this.i_abgabele_bis = null;
        this.i_aenddat_von = null;
        this.i_aenddat_bis = null;
        this.i_akz = null;
        this.refkey = null;
	}


    /** 
        Methode zum Klonen eines Objectes.
    */
    public GGfaSuchObject cloning() throws CloneNotSupportedException {
        // The copy is shallow: the clone shares the arrays and Date objects with the original, so
        // changing an element or a date through one shows in the other. Because the class
        // implements Cloneable, clone() does not throw here.
        return (GGfaSuchObject)this.clone();
    }


    /** 
        gibt eine kurze Beschreibung dieser Datenklasse zurück.
     
        @return kurze Beschreibung dieser Datenklasse
    */
    @Override
    public String toString() {

        // Fixed text that shows none of the criteria, so logging this object does not reveal what
        // was searched for.
        return "Eintragsobject zur Verwaltung von Such-Object-Daten";
    }
}
