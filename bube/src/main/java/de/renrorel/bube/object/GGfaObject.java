package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * The class is both a data holder and a raw Comparator, so compare receives plain Objects. It is
 * Serializable, so serializing it also writes the sFeuart array and every element of
 * gbrennPojoList. All of those elements must be serializable for that to succeed.
 */
public class GGfaObject implements Comparator, Serializable, Cloneable {

	/**
	 * Seriennummer als eindeutige und nicht vergebene Versionskennung
	 */
  private static final long serialVersionUID = -534834968983165046L;

  /**
   * eindeutige Kennung der Klasse
   */
  public static final String CLASS_KEY = "GGfaObject";

  // Wertebereich

  /** interner Schlüssel --- */
  private Long intkey = null;
  /** Kopplungsverfahren --- */
  private String refkat = null;
  /** --- */
  private Long refkey = null;
  /** --- */  
  private Long refkata = null;
  /** --- */
  private Long refkatan = null;
  /** Berichtsjahr --- */
  private String jahr = null;
  /** Land --- */
  private String land = null;
  /** Anlagennummer --- */
  private String behnr = null;
  /** Anlagenteilnummer (heute BImSchAktenzeichen) --- */
  private String astnr = null;
  /** Produktionsstätte --- */
  private String idnr = null;
  /** Ansprechpartner aus GBern.sname --- */
  private String name1 = null;
  
  /** Abteilung Ansprechpartner aus GBern.sabt --- */
  private String name2 = null;
 
  /**  Strasse aus GBern.sstrasse --- */
  private String strasse = null;
  /** Hausnummer aus GBern.nr --- */
  private String nr = null;
  /** PLZSTR aus GBern.splz --- */
  private String plzstr = null;
  /** Ort aus GBern.sort --- */
  private String ort = null;
  /** Gemeindeschlüssel aus GBern.sgemde --- */
  private String gemde = null;
  /** E-Mail Ansprechpartner --- */
  private String email = null;
  /** Anlagennummer BG --- */
  private String anlnr = null;
  /** Teilanlagennummer --- */
  private String annr = null;
  /** Nameneintrag für die Anlage GAnlage.sname1 --- */
  private String anlname = null;
  /** Name des Ansprechpartners für den Versuch --- */
  private String sname = null;
  /** Telefon --- */
  private String stelefon = null;
  /** Fax --- */
  private String sfax = null;
  /** Mail-Adresse --- */
  private String semail = null;
  /** Freifeld frei verwendbar --- */
  private String bericht = null;
  /** Freifeld frei verwendbar --- */
  private Boolean fehlanz = null;
  /** Freifeld frei verwendbar --- */
  private String anlagetyp = null;
  /** Freifeld frei verwendbar --- */
  private String teilraff = null;
  /** Freifeld frei verwendbar --- */
  private BigDecimal fwlinst = null;
  /** Freifeld frei verwendbar --- */
  private BigDecimal fwlgen = null;
  /** Abgabedatum des Betreibers --- */
  private Date betaufdat = null;
  /** Bearbeitungsdatum, wenn schon bearbeitet --- */
  private Date waenddat = null;
  /** Kurzzeichen Bearbeiter, der den Bericht bearbeitet hat --- */
  private String waendtxt = null;
  /** Freifeld frei verwendbar --- */
  private Short betriebstd = null;
  /** Freifeld frei verwendbar --- */
  private String bstdvorj = null;
  /** Freifeld frei verwendbar --- */
  private Short bstdvorj1 = null;
  /** Freifeld frei verwendbar --- */
  private Short bstdvorj2 = null;
  /** Freifeld frei verwendbar --- */
  private Short bstdvorj3 = null;
  /** Freifeld frei verwendbar --- */
  private Short bstdvorj4 = null;
  /** Freifeld frei verwendbar --- */
  private String fwant = null;
  /** Freifeld frei verwendbar --- */
  private String fwtxt = null;
  /** Freifeld frei verwendbar --- */
  private String verzicht = null;
  /** Freifeld frei verwendbar --- */
  private String verzbstd = null;
  /** Freifeld frei verwendbar --- */
  private String ausnahme = null;
  /** Freifeld frei verwendbar --- */
  private BigDecimal auswsox = null;
  /** Freifeld frei verwendbar --- */
  private String ermsox = null;
  /** Freifeld frei verwendbar --- */
  private BigDecimal auswnox = null;
  /** Freifeld frei verwendbar --- */
  private String ermnox = null;
  /** Freifeld frei verwendbar --- */
  private BigDecimal auswstb = null;
  /** Freifeld frei verwendbar --- */
  private String ermstb = null;
  /** Freifeld frei verwendbar --- */
  private String bemerk = null;
  /** Kurzzeichen Bearbeiter, der den Bericht bearbeitet hat --- */
  private String bearb = null;
  /** Abgabedatum zur Bearbeitung --- */
  private Date abgabeer = null;
  /** Abgabedatum zur letzten Bearbeitung --- */
  private Date abgabele = null;
  /** Freigabedatum, wenn der Bericht freigegeben ist --- */
  private Date freigabe = null;
  /** 
   *  Datum der letzten Bearbeitung, 
   *  default wird auf das aktuelle (System-)Datum in GGfa gesetzt 
   * 
   */
  private Date aenddat = null;
  /** GGfa.bbemerk --- */
  private String bbemerk = null;
  /** GGfa.pruefgfa --- */
  private String pruefgfa = null;
  /** GGfa.pruefdb --- */
  private Date pruefdb = null;
  /** GGfa.aenddatb --- */
  private Date aenddatb = null;
  /** GGfa.akz --- */
  private String akz = null;
  /** FeuerungsartGBrenn.afeuart ist eine BD Liste --- */
  private String[] sFeuart = null;

  /**
   * GBrennPojo-Liste, die beim ffa-Objekt zugeordnet sind
   */
  private List<GBrennPojo> gbrennPojoList = null;

  /**
   * Konstruktor erstellt ein Objekt vom Typ <b> <code>GGfaObject</code> </b>, initialisiert
   * alle Felder fuer dieses Objekt und setzt diese zurueck.
   */
  public GGfaObject() {
    // After reset every field is null, so every getter returns null until a setter or the full
    // constructor fills it. No field gets a default value here.
    this.reset();
  }
  // ------------------------------------------------------------
  // getter
  public Long getIntkey() {    
    // intkey is the only field that equals and compare read.
    return intkey;
  }

  public String getRefkat() {    
    return refkat;
  }

  public Long getRefkey() {    
    return refkey;
  }

  public Long getRefkata() {    
    return refkata;
  }

  public Long getRefkatan() {   
    return refkatan;
  }

  public String getJahr() {    
    return jahr;
  }

  public String getLand() {    
    return land;
  }

  public String getBehnr() {    
    return behnr;
  }

  public String getAstnr() {    
    return astnr;
  }

  public String getIdnr() {    
    return idnr;
  }

  public String getName1() {    
    return name1;
  }

  public String getName2() {    
    return name2;
  }

  public String getStrasse() {   
    return strasse;
  }

  public String getNr() {    
    return nr;
  }

  public String getPlzstr() {    
    return plzstr;
  }

  public String getOrt() {    
    return ort;
  }

  public String getGemde() {    
    return gemde;
  }

  public String getEmail() {   
    return email;
  }

  public String getAnlnr() {    
    return anlnr;
  }

  public String getAnnr() {    
    return annr;
  }

  public String getAnlname() {    
    return anlname;
  }

  public String getSname() {    
    return sname;
  }

  public String getStelefon() {    
    return stelefon;
  }

  public String getSfax() {   
    return sfax;
  }

  public String getSemail() {    
    return semail;
  }

  public String getBericht() {    
    return bericht;
  }

  /**
   * Boolean has three states, and null (not set) is distinct from false. Unboxing a null value to
   * boolean throws NullPointerException.
   */
  public Boolean getFehlanz() {    
    return fehlanz;
  }
  /**
   * liest das Feld Anlagetyp aus
   * @return String anlagetyp
   */
  public String getAnlagetyp() {    
    return anlagetyp;
  }
  /**
   * liest das Feld Teilraff aus
   * @return String teilraff
   */
  public String getTeilraff() {   
    return teilraff;
  }
  /**
   * liest das Feld Fwlinst aus
   * @return BigDecimal fwlinst
   */
  public BigDecimal getFwlinst() {   
    return fwlinst;
  }
  /**
   * liest das Feld Fwlgen aus
   * @return BigDecimal fwlgen
   */
  public BigDecimal getFwlgen() {   
    return fwlgen;
  }
  /**
   * liest das Feld Betaufdat aus
   * @return Date betaufdat
   */
  public Date getBetaufdat() {   
    // Like every Date getter in this class, this returns the mutable Date object itself. Calling
    // setTime on the result changes this object.
    return betaufdat;
  }
  /**
   * liest das Feld waenddat aus
   * @return Date waenddat
   */
  public Date getWaenddat() {   
    return waenddat;
  }
  /**
   * liest das Feld waendtxt aus
   * @return String waendtxt
   */
  public String getWaendtxt() {   
    return waendtxt;
  }
  /**
   * liest das Feld betriebstd aus
   * @return Short betriebstd
   */
  public Short getBetriebstd() {    
    return betriebstd;
  }
  /**
   * liest das Feld bstdvorj aus
   * @return String bstdvorj
   */
  public String getBstdvorj() {    
    return bstdvorj;
  }
  /**
   * liest das Feld bstdvorj1 aus
   * @return Short bstdvorj1
   */
  public Short getBstdvorj1() {    
    return bstdvorj1;
  }
  /**
   * liest das Feld bstdvorj2 aus
   * @return Short bstdvorj2
   */
  public Short getBstdvorj2() {    
    return bstdvorj2;
  }
  /**
   * liest das Feld bstdvorj3 aus
   * @return Short bstdvorj3
   */
  public Short getBstdvorj3() {    
    return bstdvorj3;
  }
  /**
   * liest das Feld bstdvorj4 aus
   * @return Short bstdvorj4
   */
  public Short getBstdvorj4() {    
    return bstdvorj4;
  }
  /**
   * liest das Feld fwant aus
   * @return String fwant
   */
  public String getFwant() {    
    return fwant;
  }
  /**
   * liest das Feld fwtxt aus
   * @return String fwtxt
   */
  public String getFwtxt() {    
    return fwtxt;
  }
  /**
   * liest das Feld verzicht aus
   * @return String verzicht
   */
  public String getVerzicht() {    
    return verzicht;
  }
  /**
   * liest das Feld verzbstd aus
   * @return String verzbstd
   */
  public String getVerzbstd() {    
    return verzbstd;
  }
  /**
   * liest das Feld ausnahme aus
   * @return String ausnahme
   */
  public String getAusnahme() {    
    return ausnahme;
  }
  /**
   * liest das Feld auswsox aus
   * @return BigDecimal auswsox
   */
  public BigDecimal getAuswsox() {    
    return auswsox;
  }
  /**
   * liest das Feld ermsox aus
   * @return String ermsox
   */
  public String getErmsox() {    
    return ermsox;
  }
  /**
   * liest das Feld auswnox aus
   * @return BigDecimal auswnox
   */
  public BigDecimal getAuswnox() {    
    return auswnox;
  }
  /**
   * liest das Feld ermnox aus
   * @return String ermnox
   */
  public String getErmnox() {    
    return ermnox;
  }
  /**
   * liest das Feld auswstb aus
   * @return BigDecimal auswstb
   */
  public BigDecimal getAuswstb() {    
    return auswstb;
  }
  /**
   * liest das Feld ermstb aus
   * @return String ermstb
   */
  public String getErmstb() {    
    return ermstb;
  }
  /**
   * liest das Feld bemerk aus
   * @return String bemerk
   */
  public String getBemerk() {    
    return bemerk;
  }
  /**
   * liest das Feld bearb aus
   * @return String bearb
   */
  public String getBearb() {    
    return bearb;
  }
  /**
   * liest das Feld abgabeer aus
   * @return Date abgabeer
   */
  public Date getAbgabeer() {    
    return abgabeer;
  }
  /**
   * liest das Feld abgabele aus
   * @return Date abgabele
   */
  public Date getAbgabele() {   
    return abgabele;
  }
  /**
   * liest das Feld freigabe aus
   * @return Date freigabe
   */
  public Date getFreigabe() {   
    return freigabe;
  }
  /**
   * liest das Feld aenddat aus
   * @return Date aenddat
   */
  public Date getAenddat() {   
    return aenddat;
  }
  /**
   * liest das Feld bbemerk aus
   * @return String bbemerk
   */
  public String getBbemerk() {   
    return bbemerk;
  }
  /**
   * liest das Feld pruefgfa aus
   * @return String pruefgfa
   */
  public String getPruefgfa() {    
    return pruefgfa;
  }
  /**
   * liest das Feld pruefdb aus
   * @return Date pruefdb
   */
  public Date getPruefdb() {   
    return pruefdb;
  }
  /**
   * liest das Feld aenddatb aus
   * @return Date aenddatb
   */
  public Date getAenddatb() {   
    return aenddatb;
  }
  /**
   * liest das Feld akz aus
   * @return String akz
   */
  public String getAkz() {  
    return akz;
  }

  public String[] getSFeuart() {

    // Returns the internal array itself, not a copy, so writing into it changes this object.
    // Returns null if it was never set or after reset.
    return sFeuart;
  }

  /**
   * liefert eine Liste mit allen Objekten vom Typ <code>GBrennPojo</code>
   *
   * @return gBrennPojoList
   */
  public List<GBrennPojo> getGBrennPojoList() {

    // Returns the internal list itself, not a copy, so adding or removing elements changes this
    // object. Returns null if it was never set or after reset.
    return gbrennPojoList;
  }

  // setter
  /**
   * @param intkey setzt intkey
   */
  public void setIntkey(Long intkey) {    
    this.intkey = intkey;
  }
  /**
   * @param refkat setzt refkat
   */
  public void setRefkat(String refkat) {   
    this.refkat = refkat;
  }
  /**
   * @param refkey setzt refkey
   */
  public void setRefkey(Long refkey) {   
    this.refkey = refkey;
  }
  /**
   * @param refkata setzt refkata
   */
  public void setRefkata(Long refkata) {    
    this.refkata = refkata;
  }
  /**
   * @param refkatan setzt refkatan
   */
  public void setRefkatan(Long refkatan) {   
    this.refkatan = refkatan;
  }
  /**
   * @param jahr setzt jahr
   */
  public void setJahr(String jahr) {  
    this.jahr = jahr;
  }
  /**
   * @param land setzt land
   */
  public void setLand(String land) {   
    this.land = land;
  }
  /**
   * @param behnr setzt behnr
   */
  public void setBehnr(String behnr) {   
    this.behnr = behnr;
  }
  /**
   * @param astnr setzt astnr
   */
  public void setAstnr(String astnr) {   
    this.astnr = astnr;
  }
  /**
   * @param idnr setzt idnr
   */
  public void setIdnr(String idnr) {   
    this.idnr = idnr;
  }
  /**
   * @param name1 setzt name1
   */
  public void setName1(String name1) {    
    this.name1 = name1;
  }
  /**
   * @param name2 setzt name2
   */
  public void setName2(String name2) {    
    this.name2 = name2;
  }
  /**
   * @param strasse setzt strasse
   */
  public void setStrasse(String strasse) {    
    this.strasse = strasse;
  }
  /**
   * @param nr setzt nr
   */
  public void setNr(String nr) {    
    this.nr = nr;
  }
  /**
   * @param plzstr setzt plzstr
   */
  public void setPlzstr(String plzstr) {    
    this.plzstr = plzstr;
  }
  /**
   * @param ort setzt ort
   */
  public void setOrt(String ort) {    
    this.ort = ort;
  }
  /**
   * @param gemde setzt gemde
   */
  public void setGemde(String gemde) {   
    this.gemde = gemde;
  }
  /**
   * @param email setzt email
   */
  public void setEmail(String email) {  
    this.email = email;
  }
  /**
   * @param anlnr setzt anlnr
   */
  public void setAnlnr(String anlnr) {    
    this.anlnr = anlnr;
  }
  /**
   * @param annr setzt annr
   */
  public void setAnnr(String annr) {   
    this.annr = annr;
  }
  /**
   * @param anlname setzt anlname
   */
  public void setAnlname(String anlname) {   
    this.anlname = anlname;
  }
  /**
   * @param sname setzt sname
   */
  public void setSname(String sname) {    
    this.sname = sname;
  }

  /**
   * @param stelefon setzt stelefon
   */
  public void setStelefon(String stelefon) {    
    this.stelefon = stelefon;
  }
  /**
   * @param sfax setzt sfax
   */
  public void setSfax(String sfax) {    
    this.sfax = sfax;
  }

  /**
   * @param semail setzt semail
   */
  public void setSemail(String semail) {    
    this.semail = semail;
  }
  /**
   * @param bericht setzt bericht
   */
  public void setBericht(String bericht) {  
    this.bericht = bericht;
  }
  /**
   * @param fehlanz setzt fehlanz
   */
  public void setFehlanz(Boolean fehlanz) {   
    this.fehlanz = fehlanz;
  }

  /**
   * setzt das Feld anlagetyp
   * @param anlagetyp anlagetyp
   */
  public void setAnlagetyp(String anlagetyp) {    
    this.anlagetyp = anlagetyp;
  }

  /**
   * setzt das Feld teilraff
   * @param teilraff teilraff
   */
  public void setTeilraff(String teilraff) {    
    this.teilraff = teilraff;
  }

  /**
   * setzt das Feld Fwlinst
   * @param fwlinst fwlinst
   */
  public void setFwlinst(BigDecimal fwlinst) {   
    this.fwlinst = fwlinst;
  }
  /**
   * setzt das Feld Fwlgen
   * @param fwlgen fwlgen
   */
  public void setFwlgen(BigDecimal fwlgen) {    this.fwlgen = fwlgen;
  }
  /**
   * setzt das Feld Betaufdat
   * @param betaufdat betaufdat
   */
  public void setBetaufdat(Date betaufdat) {  
    this.betaufdat = betaufdat;
  }
  /**
   * setzt das Feld waenddat
   * @param waenddat waenddat
   */
  public void setWaenddat(Date waenddat) {    
    this.waenddat = waenddat;
  }
  /**
   * setzt das Feld waendtxt
   * @param waendtxt waendtxt
   */
  public void setWaendtxt(String waendtxt) {    this.waendtxt = waendtxt;
  }
  /**
   * setzt das Feld betriebstd
   * @param betriebstd betriebstd
   */
  public void setBetriebstd(Short betriebstd) {   
    // Short holds only -32768 to 32767, so a value such as 40000 cannot be stored here. Unboxing a
    // null Short to short throws NullPointerException. The same applies to bstdvorj1 to bstdvorj4,
    // while bstdvorj is a String.
    this.betriebstd = betriebstd;
  }
  /**
   * setzt das Feld bstdvorj
   * @param bstdvorj bstdvorj
   */
  public void setBstdvorj(String bstdvorj) {    
    this.bstdvorj = bstdvorj;
  }

  /**
   * setzt das Feld bstdvorj1
   * @param bstdvorj1 bstdvorj1
   */
  public void setBstdvorj1(Short bstdvorj1) {   
    this.bstdvorj1 = bstdvorj1;
  }
  /**
   * setzt das Feld bstdvorj2
   * @param bstdvorj2 bstdvorj2
   */
  public void setBstdvorj2(Short bstdvorj2) {    
    this.bstdvorj2 = bstdvorj2;
  }
  /**
   * setzt das Feld bstdvorj3
   * @param bstdvorj3 bstdvorj3
   */
  public void setBstdvorj3(Short bstdvorj3) {  
    this.bstdvorj3 = bstdvorj3;
  }
  /**
   * setzt das Feld bstdvorj4
   * @param bstdvorj4 bstdvorj4
   */
  public void setBstdvorj4(Short bstdvorj4) {    
    this.bstdvorj4 = bstdvorj4;
  }
  /**
   * setzt das Feld fwant
   * @param fwant fwant
   */
  public void setFwant(String fwant) {    
    this.fwant = fwant;
  }
  /**
   * setzt das Feld fwtxt
   * @param fwtxt fwtxt
   */
  public void setFwtxt(String fwtxt) {    
    this.fwtxt = fwtxt;
  }
  /**
   * setzt das Feld verzicht
   * @param verzicht verzicht
   */
  public void setVerzicht(String verzicht) {    
    this.verzicht = verzicht;
  }
  /**
   * setzt das Feld verzbstd
   * @param verzbstd verzbstd
   */
  public void setVerzbstd(String verzbstd) {    
    this.verzbstd = verzbstd;
  }
  /**
   * setzt das Feld ausnahme
   * @param ausnahme ausnahme
   */
  public void setAusnahme(String ausnahme) {   
    this.ausnahme = ausnahme;
  }
  /**
   * setzt das Feld auswsox
   * @param auswsox auswsox
   */
  public void setAuswsox(BigDecimal auswsox) {    
    this.auswsox = auswsox;
  }
  /**
   * setzt das Feld ermsox
   * @param ermsox ermsox
   */
  public void setErmsox(String ermsox) {   
    this.ermsox = ermsox;
  }
  /**
   * setzt das Feld auswnox
   * @param auswnox auswnox
   */
  public void setAuswnox(BigDecimal auswnox) {    
    this.auswnox = auswnox;
  }
  /**
   * setzt das Feld ermnox
   * @param ermnox ermnox
   */
  public void setErmnox(String ermnox) {    
    this.ermnox = ermnox;
  }
  /**
   * setzt das Feld auswstb
   * @param auswstb auswstb
   */
  public void setAuswstb(BigDecimal auswstb) {   
    this.auswstb = auswstb;
  }
  /**
   * setzt das Feld ermstb
   * @param ermstb ermstb
   */
  public void setErmstb(String ermstb) {    
    this.ermstb = ermstb;
  }
  /**
   * setzt das Feld bemerk
   * @param bemerk bemerk
   */
  public void setBemerk(String bemerk) {    
    this.bemerk = bemerk;
  }
  /**
   * setzt das Feld bearb
   * @param bearb bearb
   */
  public void setBearb(String bearb) {  
    this.bearb = bearb;
  }
  /**
   * setzt das Feld abgabeer
   * @param abgabeer abgabeer
   */
  public void setAbgabeer(Date abgabeer) {   
    this.abgabeer = abgabeer;
  }
  /**
   * setzt das Feld abgabele
   * @param abgabele abgabele
   */
  public void setAbgabele(Date abgabele) {    
    this.abgabele = abgabele;
  }
  /**
   * setzt das Feld freigabe
   * @param freigabe freigabe
   */
  public void setFreigabe(Date freigabe) {    
    this.freigabe = freigabe;
  }
  /**
   * setzt das Feld aenddat
   * @param aenddat aenddat
   */
  public void setAenddat(Date aenddat) {  
    // This class sets no default date, whatever the field comment says. aenddat stays null until
    // this setter or the full constructor supplies a value.
    this.aenddat = aenddat;
  }
  /**
   * setzt das Feld bbemerk
   * @param bbemerk bbemerk
   */
  public void setBbemerk(String bbemerk) {    
    this.bbemerk = bbemerk;
  }
  /**
   * setzt das Feld pruefgfa
   * @param pruefgfa pruefgfa
   */
  public void setPruefgfa(String pruefgfa) {   
    this.pruefgfa = pruefgfa;
  }
  /**
   * setzt das Feld pruefdb
   * @param pruefdb pruefdb
   */
  public void setPruefdb(Date pruefdb) {    
    this.pruefdb = pruefdb;
  }
  /**
   * setzt das Feld aenddatb
   * @param aenddatb aenddatb
   */
  public void setAenddatb(Date aenddatb) {   
    this.aenddatb = aenddatb;
  }
  /**
   * setzt das Feld akz
   * @param akz akz
   */
  public void setAkz(String akz) {  
    this.akz = akz;
  }

  public void setSFeuart(String[] sFeuart) {    
    // Stores the caller's array by reference, and passing null clears the field.
    this.sFeuart = sFeuart;
  }

  /**
   * setzt die Liste mit allen Objekten vom Typ <code>GBrennPojo</code>
   *
   * @param gbrennPojoList
   */
  public void setGBrennPojoList(List<GBrennPojo> gbrennPojoList) {  
    // Stores the caller's list by reference, and passing null clears the field.
    this.gbrennPojoList = gbrennPojoList;
  }


  /**
   * Konstruktor erstellt und befuellt die Felder fuer ein neues Objekt vom Typ
   * <b> <code>GGfaObject</code> </b>
   *
   * @param intkey Long - Feld
   * @param refkat String - Feld
   * @param refkey Long - Feld
   * @param refkata Long - Feld
   * @param refkatan Long - Feld
   * @param jahr String - Feld
   * @param land String - Feld
   * @param behnr String - Feld
   * @param astnr String - Feld
   * @param idnr String - Feld
   * @param name1 String - Feld
   * @param name2 String - Feld
   * @param strasse String - Feld
   * @param nr String - Feld
   * @param plzstr String - Feld
   * @param ort String - Feld
   * @param gemde String - Feld
   * @param email String - Feld
   * @param anlnr String - Feld
   * @param annr String - Feld
   * @param anlname String - Feld
   * @param sname String - Feld
   * @param stelefon String - Feld
   * @param sfax String - Feld
   * @param semail String - Feld
   * @param bericht String - Feld
   * @param fehlanz Boolean - Feld
   * @param anlagetyp String - Feld
   * @param teilraff String - Feld
   * @param fwlinst BigDecimal - Feld
   * @param fwlgen BigDecimal - Feld
   * @param betaufdat Date - Feld
   * @param waenddat Date - Feld
   * @param waendtxt String - Feld
   * @param betriebstd Short - Feld
   * @param bstdvorj String - Feld
   * @param bstdvorj1 Short - Feld
   * @param bstdvorj2 Short - Feld
   * @param bstdvorj3 Short - Feld
   * @param bstdvorj4 Short - Feld
   * @param fwant String - Feld
   * @param fwtxt String - Feld
   * @param verzicht String - Feld
   * @param verzbstd String - Feld
   * @param ausnahme String - Feld
   * @param auswsox BigDecimal - Feld
   * @param ermsox String - Feld
   * @param auswnox BigDecimal - Feld
   * @param ermnox String - Feld
   * @param auswstb BigDecimal - Feld
   * @param ermstb String - Feld
   * @param bemerk String - Feld
   * @param bearb String - Feld
   * @param abgabeer Date - Feld
   * @param abgabele Date - Feld
   * @param freigabe Date - Feld
   * @param aenddat Date - Feld
   * @param bbemerk String - Feld
   * @param pruefgfa String - Feld
   * @param pruefdb Date - Feld
   * @param aenddatb Date - Feld
   * @param akz String - Feld
   * @param sFeuart String[] - Feld
   * @param gbrennPojoList List - Feld
   */
  public GGfaObject(Long intkey,
		  String refkat,
		  Long refkey,
		  Long refkata,
		  Long refkatan,
		  String jahr,
		  String land,
		  String behnr,
		  String astnr,
		  String idnr,
		  String name1,
		  String name2,
		  String strasse,
		  String nr,
		  String plzstr,
		  String ort,
		  String gemde,
		  String email,
		  String anlnr,
		  String annr,
		  String anlname,
		  String sname,
		  String stelefon,
		  String sfax,
		  String semail,
		  String bericht,
		  Boolean fehlanz,
		  String anlagetyp,
		  String teilraff,
		  BigDecimal fwlinst,
		  BigDecimal fwlgen,
		  Date betaufdat,
		  Date waenddat,
		  String waendtxt,
		  Short betriebstd,
		  String bstdvorj,
		  Short bstdvorj1,
		  Short bstdvorj2,
		  Short bstdvorj3,
		  Short bstdvorj4,
		  String fwant,
		  String fwtxt,
		  String verzicht,
		  String verzbstd,
		  String ausnahme,
		  BigDecimal auswsox,
		  String ermsox,
		  BigDecimal auswnox,
		  String ermnox,
		  BigDecimal auswstb,
		  String ermstb,
		  String bemerk,
		  String bearb,
		  Date abgabeer,
		  Date abgabele,
		  Date freigabe,
		  Date aenddat,
		  String bbemerk,
		  String pruefgfa,
		  Date pruefdb,
		  Date aenddatb,
		  String akz,
		  String sFeuart[],
		  List<GBrennPojo> gbrennPojoList) {

    // Every argument is stored as given, with no copying and no checks, and null is accepted for
    // each. The caller keeps sharing the array, the list and the Date objects it passed in, so
    // later changes by the caller show up in this object.
    this.intkey = intkey;
    this.refkat = refkat;
    this.refkey = refkey;
    this.refkata = refkata;
    this.refkatan = refkatan;
    this.jahr = jahr;
    this.land = land;
    this.behnr = behnr;
    this.astnr = astnr;
    this.idnr = idnr;
    this.name1 = name1;
    this.name2 = name2;
    this.strasse = strasse;
    this.nr = nr;
    this.plzstr = plzstr;
    this.ort = ort;
    this.gemde = gemde;
    this.email = email;
    this.anlnr = anlnr;
    this.annr = annr;
    this.anlname = anlname;
    this.sname = sname;
    this.stelefon = stelefon;
    this.sfax = sfax;
    this.semail = semail;
    this.bericht = bericht;
    this.fehlanz = fehlanz;
    this.anlagetyp = anlagetyp;
    this.teilraff = teilraff;
    this.fwlinst = fwlinst;
    this.fwlgen = fwlgen;
    this.betaufdat = betaufdat;
    this.waenddat = waenddat;
    this.waendtxt = waendtxt;
    this.betriebstd = betriebstd;
    this.bstdvorj = bstdvorj;
    this.bstdvorj1 = bstdvorj1;
    this.bstdvorj2 = bstdvorj2;
    this.bstdvorj3 = bstdvorj3;
    this.bstdvorj4 = bstdvorj4;
    this.fwant = fwant;
    this.fwtxt = fwtxt;
    this.verzicht = verzicht;
    this.verzbstd = verzbstd;
    this.ausnahme = ausnahme;
    this.auswsox = auswsox;
    this.ermsox = ermsox;
    this.auswnox = auswnox;
    this.ermnox = ermnox;
    this.auswstb = auswstb;
    this.ermstb = ermstb;
    this.bemerk = bemerk;
    this.bearb = bearb;
    this.abgabeer = abgabeer;
    this.abgabele = abgabele;
    this.freigabe = freigabe;
    this.aenddat = aenddat;
    this.bbemerk = bbemerk;
    this.pruefgfa = pruefgfa;
    this.pruefdb = pruefdb;
    this.aenddatb = aenddatb;
    this.akz = akz;
    this.sFeuart = sFeuart;
    this.gbrennPojoList = gbrennPojoList;

  }

  /**
   * Methode, die die Attribute des Objektes <b> <code>GGfaObject</code> </b> auf null setzt.
   */
  public void reset() {
    // reset can be used to reuse an object. intkey becomes null as well, so afterwards equals
    // matches this object with any other object that has no key.
    this.intkey = null;
    this.refkat = null;
    this.refkey = null;
    this.refkata = null;
    this.refkatan = null;
    this.jahr = null;
    this.land = null;
    this.behnr = null;
    this.astnr = null;
    this.idnr = null;
    this.name1 = null;
    this.name2 = null;
    this.strasse = null;
    this.nr = null;
    this.plzstr = null;
    this.ort = null;
    this.gemde = null;
    this.email = null;
    this.anlnr = null;
    this.annr = null;
    this.anlname = null;
    this.sname = null;
    this.stelefon = null;
    this.sfax = null;
    this.semail = null;
    this.bericht = null;
    this.fehlanz = null;
    this.anlagetyp = null;
    this.teilraff = null;
    this.fwlinst = null;
    this.fwlgen = null;
    this.betaufdat = null;
    this.waenddat = null;
    this.waendtxt = null;
    this.betriebstd = null;
    this.bstdvorj = null;
    this.bstdvorj1 = null;
    this.bstdvorj2 = null;
    this.bstdvorj3 = null;
    this.bstdvorj4 = null;
    this.fwant = null;
    this.fwtxt = null;
    this.verzicht = null;
    this.verzbstd = null;
    this.ausnahme = null;
    this.auswsox = null;
    this.ermsox = null;
    this.auswnox = null;
    this.ermnox = null;
    this.auswstb = null;
    this.ermstb = null;
    this.bemerk = null;
    this.bearb = null;
    this.abgabeer = null;
    this.abgabele = null;
    this.freigabe = null;
    this.aenddat = null;
    this.bbemerk = null;
    this.pruefgfa = null;
    this.pruefdb = null;
    this.aenddatb = null;
    this.akz = null;
    // Only the references are dropped. The previous array and list are left unchanged, so anything
    // still holding them, for example a clone, keeps their contents.
    this.sFeuart = null;
    this.gbrennPojoList = null;

  }

  /**
   * Methode, die ein Objekt vom Typ <b> <code>GGfaObject</code> </b> klont.
   *
   * @return GGfaObject
   * @throws CloneNotSupportedException
   */
  public GGfaObject cloning() throws CloneNotSupportedException {

    // Object.clone makes a shallow copy. The copy shares the sFeuart array, the gbrennPojoList
    // list and every Date with this object, so a change made through either object shows in both.
    // To make the two diverge, give the copy's field a new instance. Object.clone does not throw
    // the declared exception here, because the class implements Cloneable.
    return (GGfaObject) clone();
  }

  /**
   * Methode, die zwei Instanzen vom Typ <b> <code>GGfaObject</code></b> anhand des intkey vergleicht.
   *
   * @param o
   * @param o1
   * @return Vergleichsergebnis der intkey-Werte
   */
  public int compare(Object o, Object o1) {
    // Only the two arguments are compared, and the instance this is called on plays no part, so
    // any GGfaObject can serve as the Comparator. Both arguments are cast before intkey is read,
    // so both must be GGfaObject instances. equals also looks only at intkey.
    return BasicFunktionBean.compareLongValue(((GGfaObject) o).intkey,
                                              ((GGfaObject) o1).intkey);

  }

  /**
   * Methode, die ein Objekt vom Typ <b> <code>GGfaObject</code></b> vergleicht.
   *
   * @param obj
   * @return <code>true</code> oder <code>false</code>
   */
  @Override
  public boolean equals(Object obj) {
    // Equality rests on intkey alone and ignores every other field. Two objects whose intkey is
    // null therefore count as equal. An argument that is null or not a GGfaObject is not equal.
    if (!(obj instanceof GGfaObject)) {
      return false;
    }
    return Objects.equals(this.intkey, ((GGfaObject) obj).intkey);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(this.intkey);
  }

  /**
   * @return String: Textname fuer das Objekt <b> <code>GGfaObject</code> </b>
   */
  @Override
  public String toString() {
    // Returns the same fixed text for every instance, with no field values, so log output built
    // from it does not tell instances apart.
    return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die GGfa";
  }
}
