package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * <pre>
 * Klasse für das Informationsobjekt, welches die Informationen für einen PBetrieb beinhalt.
 *
 * </pre>
 */
public class PBetriebObject implements Comparator, Serializable, Cloneable {

    /**
     * The value is fixed so that instances serialised earlier can still be read. Changing it makes
     * previously serialised instances fail to deserialise with InvalidClassException. All fields
     * are serializable JDK types, so the object graph serialises without extra handling.
     */
    private static final long serialVersionUID = 7460449086098018074L;

    /** ClassKey dieses Informationsobjekts */
    public static final String CLASS_KEY = "PBetriebObject";

    /** Intkey des m_Betreibs. */
    private Long intkey = null;

    /** Kalalog - Bundesland. */
    private String refkatbt = null;

    /** Kalalog - Anlage. */
    private String refkatbs = null;

    /** Katalog R³ */
    private Long refkey = null;

    /** Kenn - Nummer. */
    private String kennnr = null;

    /** Kürzel des Landes, in dem sich der M?betrieb befindet. */
    private String land = null;

    /** BEHTNR - Betriebsnummer */
    private String behnr = null;

    /** Nummer der Abgrenzung der Anlage */
    private String astnr = null;

    /** Anlagenzeichen (identisch mit PRTR-Code oder nach Länder-Code) */
    private String akz = null;

    /** Einleitstellennummer */
    private String einleitnr = null;

    /** Nummer des Erzeugers der sich hinter den eigentlichen Berichtenden für die Anlage verbirgt */
    private String erzeuger = null;

    /** Name des Betriebes (1. Teil). */
    private String bname1 = null;

    /** Name des Betriebes (2. Teil). */
    private String bname2 = null;

    /** Name der Betriebseinheit - Name 1. */
    private String name1 = null;

    /** Name der Betriebseinheit - Name 2. */
    private String name2 = null;

    /** Bezeichnung des Betriebes. */
    private String betname = null;

    /** Betriebseigner. */
    private String eigname = null;

    /** Name der Straße. */
    private String strasse = null;

    /** Hausnummer des Betriebes. */
    private String nr = null;

    /** Postleitzahl. */
    private String plzstr = null;

    /** Name des Ortes. */
    private String ort = null;

    /** Amtlicher Gemeindeschlüssel. */
    private String gemde = null;

    /** Rechtswert */
    private Integer rechtsw = null;

    /** Hochwert */
    private Integer hochw = null;

    /** Referenzsystem */
    private Integer grefsys = null;

    /** Flächenbedarf (m²) */
    private String flezgeb = null;

    /** Wirtschaftszweig (NACE) */
    private String nace = null;

    /** Produktionsmenge p.a. bzw. Kapazitätsgröße */
    private String prodvol = null;

    /** Produktionsmengeneinheit bzw. -größe */
    private String vprodvol = null;

    /** Anzahl der Anlagen */
    private Short anlzahl = null;

    /** Einheit zur Anlagenzahl */
    private String vanlzahl = null;

    /** Betriebsstunden p.a. */
    private BigDecimal betriebh = null;

    /** Einheit zu Betriebsstunden */
    private String vbetriebh = null;

    /** Anzahl der Beschäftigten an allen Standorten */
    private Integer beszahl = null;

    /** Einheit zur Zahl der Beschäftigten */
    private String vbeszahl = null;

    /** EMail-Adresse. */
    private String email = null;

    /** Bemerkungen zum Betrieb. */
    private String bemerk = null;

    /** Bemerkungen zur Statusinformation des Betreibers */
    private String prtrinfo = null;

    /** Name des Betreibers. */
    private String sname = null;

    /** Telefon - Nummer des Betreibers. */
    private String stelefon = null;

    /** EMail-Adresse des Betreibers. */
    private String semail = null;

    /**
     * Geheimhaltungskriterium - Kontaktdaten. Kann folgende Werte annehmen: 0 = Es gelten die allgemeinen Kriterien.
     * 1 = Erst nach Zustimmung des Gewerbebetreibenden zu veröffentlichen. 99 = Die Daten dürfen nicht veröffentlicht
     * werden.
     */
    private String geheimk = null;

    /** Geheimhaltungskriterium - Produktionsdaten. */
    private String geheimpd = null;

    /**
     * Geheimhaltungskriterium - Geheimhaltungsgrad. Kann folgende Werte annehmen: 0 = nein 1 = ja
     */
    private String geheimge = null;

    /** Geheimhaltungskriterium - Geheimhaltungsbegründung. */
    private String geheimbg = null;

    /** Geheimhaltungskriterium - Datum. */
    private String geheimd = null;

    /** Datenfreigabe - Länder. */
    private String freisl = null;

    /** Datenfreigabe - GKZ Länder. */
    private String freislText = null;

    /** Datenfreigabe - BUND. */
    private String freisb = null;

    /** Datenfreigabe - GKZ BUND. */
    private String freisbText = null;

    /** Datenfreigabe - EU-Kommission. */
    private String freisw = null;

    /** Datenfreigabe - GKZ EU-Kommission. */
    private String freiswText = null;

    /** Datenverbreitung - EU-Kommission (IVU-RL). */
    private String verbw = null;

    /** Datenverbreitung - GKZ EU-Kommission (IVU-RL). */
    private String verbwText = null;

    /** Datenverbreitung - EU-Kommission (E-PRTR). */
    private String verba = null;

    /** Datenverbreitung - GKZ EU-Kommission (E-PRTR). */
    private String verbaText = null;

    /** Datenverbreitung - EU-Kommission (Annex III der IED). */
    private String verbang = null;

    /** Datenverbreitung - GKZ EU-Kommission (Annex III der IED). */
    private String verbangText = null;

    /** Datum der Datenfreigabe für die empfangende Stelle. */
    private Date freigabe = null;

    /** Datum der Datenabgabe an die EU-Kommission (IVU-RL). */
    private Date abgabeer = null;

    /** Datum der Datenabgabe an die EU-Kommission (E-PRTR). */
    private Date abgabele = null;

    /** Bearbeitungsstand */
    private String bearb = null;

    /** Prüfungsergebnis Gesamt */
    private String pruefg = null;

    /** Geheimhaltung (Länder) */
    private String bgeheim = null;

    /** Geheimhaltung (Bund) */
    private String bgeheimb = null;

    /** Bemerkungen (GKZ) */
    private String bbemerk = null;

    /** Geprüft und frei (Länder) */
    private String pruefl = null;

    /** Geprüft und frei (Bund) */
    private String pruefb = null;

    /** Geprüft und frei (EU-Kommission) */
    private String pruefw = null;

    /** Geprüft und frei (PRTR) */
    private String pruefa = null;

    /** Datum letzte Prüfung (auf Freigabefähigkeit) bzw. Freigabe */
    private Date pruefdb = null;

    /** Datum von letzter Veränderung */
    private Date laenddat = null;

    /** Berichtsjahr */
    private String jahr = null;

    /** Datensatz - Änderungsdatum. */
    private Date aenddat = null;

    /** Sperrkriterium für Daten. */
    private String[] sGeheimk = null;

    /**
     * Konstruktor
     */
    public PBetriebObject() {
        super();
        // Sets every field to null, which is already the state the field initialisers give. A
        // default-constructed object therefore has no intkey and is equal to any other
        // default-constructed object.
        reset();
    }

    /**
     * Extrahiert den Long Intkey des M_Betriebs.
     * 
     * @return Ergebnis des M_Betriebs
     */
    public Long getIntkey() {
        // intkey is the only field that equals and compare consult. It stays null until it is set
        // through the setter or the full constructor.
        return intkey;
    }

    /**
     * Extrahiert den Katalogverweis "Bundesland".
     * 
     * @return Zustand des Katalogverweises "Bundesland".
     */
    public String getRefkatbt() {
        return refkatbt;
    }

    /**
     * Extrahiert Katalogverweis "Anlage".
     * 
     * @return Zustand des Katalogverweises "Anlage".
     */
    public String getRefkatbs() {
        return refkatbs;
    }

    /**
     * @return the refkey
     */
    public Long getRefkey() {
        return refkey;
    }

    /**
     * Extrahiert Kenn-Nummer.
     * 
     * @return Kenn - nummer.
     */
    public String getKennnr() {
        return kennnr;
    }

    /**
     * Extrahiert Länder-Kürzel.
     * 
     * @return Name des M-Landes
     */
    public String getLand() {
        return land;
    }

    /**
     * Extrahiert Betriebsnummer.
     * 
     * @return Betriebsnummer
     */
    public String getBehnr() {
        return behnr;
    }

    /**
     * Extrahiert Anlagenabgrenzung
     * 
     * @return Nummer der Abgrenzung der Anlage
     */
    public String getAstnr() {
        return astnr;
    }

    /**
     * Extrahiert Anlagenzeichen
     * 
     * @return Anlagenzeichen
     */
    public String getAkz() {
        return akz;
    }

    /**
     * Extrahiert Einleitstellennummer
     * 
     * @return Einleitstellennummer
     */
    public String getEinleitnr() {
        return einleitnr;
    }

    /**
     * Extrahiert Erzeuger
     * 
     * @return Erzeuger
     */
    public String getErzeuger() {
        return erzeuger;
    }

    /**
     * Extrahiert Detailname 1
     * 
     * @return Detailname1
     */
    public String getBname1() {
        return bname1;
    }

    /**
     * Extrahiert Detailname 2
     * 
     * @return Detailname2
     */
    public String getBname2() {
        return bname2;
    }

    /**
     * Extrahiert Teilname 1.
     * 
     * @return Name 1
     */
    public String getName1() {
        return name1;
    }

    /**
     * Extrahiert Teilname 2.
     * 
     * @return Name 2
     */
    public String getName2() {
        return name2;
    }

    /**
     * Extrahiert Betriebsname.
     * 
     * @return Betriebsname
     */
    public String getBetname() {
        return betname;
    }

    /**
     * Extrahiert Eigentümer des Betriebes.
     * 
     * @return Eigentümer des Betriebes.
     */
    public String getEigname() {
        return eigname;
    }

    /**
     * Extrahiert Name der Strasse.
     * 
     * @return Strassenname.
     */
    public String getStrasse() {
        return strasse;
    }

    /**
     * Extrahiert Nummer des Betriebes.
     * 
     * @return Betriebsnummer.
     */
    public String getNr() {
        return nr;
    }

    /**
     * Extrahiert die Postleitzahl.
     * 
     * @return Postleitzahl.
     */
    public String getPlzstr() {
        return plzstr;
    }

    /**
     * Extrahiert Name des Ortes.
     * 
     * @return Ort.
     */
    public String getOrt() {
        return ort;
    }

    /**
     * Extrahiert Amtlicher Gemeindeschlüssel.
     * 
     * @return Gemde - Schlüssel.
     */
    public String getGemde() {
        return gemde;
    }

    /**
     * @return the rechtsw
     */
    public Integer getRechtsw() {
        return rechtsw;
    }

    /**
     * @return the hochw
     */
    public Integer getHochw() {
        return hochw;
    }

    /**
     * @return the grefsys
     */
    public Integer getGrefsys() {
        return grefsys;
    }

    /**
     * @return the flezgeb
     */
    public String getFlezgeb() {
        return flezgeb;
    }

    /**
     * @return the nace
     */
    public String getNace() {
        return nace;
    }

    /**
     * @return the prodvol
     */
    public String getProdvol() {
        return prodvol;
    }

    /**
     * @return the vprodvol
     */
    public String getVprodvol() {
        return vprodvol;
    }

    /**
     * @return the anlzahl
     */
    public Short getAnlzahl() {
        return anlzahl;
    }

    /**
     * @return the vanlzahl
     */
    public String getVanlzahl() {
        return vanlzahl;
    }

    /**
     * @return the betriebh
     */
    public BigDecimal getBetriebh() {
        return betriebh;
    }

    /**
     * @return the vbetriebh
     */
    public String getVbetriebh() {
        return vbetriebh;
    }

    /**
     * @return the beszahl
     */
    public Integer getBeszahl() {
        return beszahl;
    }

    /**
     * @return the vbeszahl
     */
    public String getVbeszahl() {
        return vbeszahl;
    }

    /**
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @return the bemerk
     */
    public String getBemerk() {
        return bemerk;
    }

    /**
     * @return the prtrinfo
     */
    public String getPrtrinfo() {
        return prtrinfo;
    }

    /**
     * @return the sname
     */
    public String getSname() {
        return sname;
    }

    /**
     * @return the stelefon
     */
    public String getStelefon() {
        return stelefon;
    }

    /**
     * @return the semail
     */
    public String getSemail() {
        return semail;
    }

    /**
     * @return the geheimk
     */
    public String getGeheimk() {
        return geheimk;
    }

    /**
     * @return the geheimpd
     */
    public String getGeheimpd() {
        return geheimpd;
    }

    /**
     * @return the geheimge
     */
    public String getGeheimge() {
        return geheimge;
    }

    /**
     * @return the geheimbg
     */
    public String getGeheimbg() {
        return geheimbg;
    }

    /**
     * @return the geheimd
     */
    public String getGeheimd() {
        return geheimd;
    }

    /**
     * @return the freisl
     */
    public String getFreisl() {
        return freisl;
    }

    /**
     * @return the freislText
     */
    public String getFreislText() {
        return freislText;
    }

    /**
     * @return the freisb
     */
    public String getFreisb() {
        return freisb;
    }

    /**
     * @return the freisbText
     */
    public String getFreisbText() {
        return freisbText;
    }

    /**
     * @return the freisw
     */
    public String getFreisw() {
        return freisw;
    }

    /**
     * @return the freiswText
     */
    public String getFreiswText() {
        return freiswText;
    }

    /**
     * @return the verbw
     */
    public String getVerbw() {
        return verbw;
    }

    /**
     * @return the verbwText
     */
    public String getVerbwText() {
        return verbwText;
    }

    /**
     * @return the verba
     */
    public String getVerba() {
        return verba;
    }

    /**
     * @return the verbaText
     */
    public String getVerbaText() {
        return verbaText;
    }

    /**
     * @return the verbang
     */
    public String getVerbang() {
        return verbang;
    }

    /**
     * @return the verbangText
     */
    public String getVerbangText() {
        return verbangText;
    }

    /**
     * @return the freigabe
     */
    public Date getFreigabe() {
        // Like every Date getter in this class, this hands out the stored Date instance. Calling
        // setTime on the returned value changes the value held here.
        return freigabe;
    }

    /**
     * @return the abgabeer
     */
    public Date getAbgabeer() {
        return abgabeer;
    }

    /**
     * @return the abgabele
     */
    public Date getAbgabele() {
        return abgabele;
    }

    /**
     * @return the bearb
     */
    public String getBearb() {
        return bearb;
    }

    /**
     * @return the pruefg
     */
    public String getPruefg() {
        return pruefg;
    }

    /**
     * @return the bgeheim
     */
    public String getBgeheim() {
        return bgeheim;
    }

    /**
     * @return the bgeheimb
     */
    public String getBgeheimb() {
        return bgeheimb;
    }

    /**
     * @return the bbemerk
     */
    public String getBbemerk() {
        return bbemerk;
    }

    /**
     * @return the pruefl
     */
    public String getPruefl() {
        return pruefl;
    }

    /**
     * @return the pruefb
     */
    public String getPruefb() {
        return pruefb;
    }

    /**
     * @return the pruefw
     */
    public String getPruefw() {
        return pruefw;
    }

    /**
     * @return the pruefa
     */
    public String getPruefa() {
        return pruefa;
    }

    /**
     * @return the pruefdb
     */
    public Date getPruefdb() {
        return pruefdb;
    }

    /**
     * @return the laenddat
     */
    public Date getLaenddat() {
        return laenddat;
    }

    /**
     * @return the jahr
     */
    public String getJahr() {
        return jahr;
    }

    /**
     * @return the aenddat
     */
    public Date getAenddat() {
        return aenddat;
    }

    /**
     * @return the sGeheimk
     */
    public String[] getSGeheimk() {
        // Returns the stored array itself, not a copy, so writing to its elements changes this
        // object.
        return sGeheimk;
    }

    /**
     * Setzt den Long Intkey des M_Betriebs.
     * 
     * @param intkey
     *            der Int Key des M_Betriebs.
     */
    public void setIntkey(final Long intkey) {
        // Setting intkey changes the identity used by equals and compare. If the key changes while
        // the object sits in a sorted collection ordered by this comparator, its position there no
        // longer matches its key.
        this.intkey = intkey;
    }

    /**
     * Setzt den Zustand des Katalogverweises "Bundesland"
     * 
     * @param refkatbt
     *            Status des Katalogverweises.
     */
    public void setRefkatbt(final String refkatbt) {
        this.refkatbt = refkatbt;
    }

    /**
     * Setzt den Katalogverweis "Anlage"
     * 
     * @param refkatbs
     *            Katalogverweis Anlage.
     */
    public void setRefkatbs(final String refkatbs) {
        this.refkatbs = refkatbs;
    }

    /**
     * @param refkey
     *            the refkey to set
     */
    public void setRefkey(final Long refkey) {
        this.refkey = refkey;
    }

    /**
     * Setzt die Kenn-Nummer
     * 
     * @param kennnr
     *            Bezeichnung der Kenn-Nummer.
     */
    public void setKennnr(final String kennnr) {
        this.kennnr = kennnr;
    }

    /**
     * Setzt das Länderkürzel
     * 
     * @param land
     *            acronym of the M-Country.
     */
    public void setLand(final String land) {
        this.land = land;
    }

    /**
     * Setzt die Betriebsnummer
     * 
     * @param behnr
     *            Betriebsnummer
     */
    public void setBehnr(final String behnr) {
        this.behnr = behnr;
    }

    /**
     * Setzt die Anlagenabgrenzung
     * 
     * @param astnr
     *            Anlagenabgrenzung
     */
    public void setAstnr(final String astnr) {
        this.astnr = astnr;
    }

    /**
     * Setzt das Anlagenzeichen
     * 
     * @param akz
     *            Anlagenzeichen
     */
    public void setAkz(final String akz) {
        this.akz = akz;
    }

    /**
     * Setzt die Einleitstellennummer
     * 
     * @param einleitnr
     *            Einleitstellennummer
     */
    public void setEinleitnr(final String einleitnr) {
        this.einleitnr = einleitnr;
    }

    /**
     * Setzt den Erzeuger
     * 
     * @param erzeuger
     *            Erzeuger
     */
    public void setErzeuger(final String erzeuger) {
        this.erzeuger = erzeuger;
    }

    /**
     * Setzt Detailname 1
     * 
     * @param bname1
     *            Detailname1
     */
    public void setBname1(final String bname1) {
        this.bname1 = bname1;
    }

    /**
     * Setzt Detailname 2
     * 
     * @param bname2
     *            Detailname2
     */
    public void setBname2(final String bname2) {
        this.bname2 = bname2;
    }

    /**
     * Setzt den ersten Teil des Firmennamen 1.
     * 
     * @param name1
     *            Teilname 1.
     */
    public void setName1(final String name1) {
        this.name1 = name1;
    }

    /**
     * Setzt den ersten Teil des Firmennamen 2.
     * 
     * @param name2
     *            Teilname 2.
     */
    public void setName2(final String name2) {
        this.name2 = name2;
    }

    /**
     * Setzt die Bezeichnung des Betriebes.
     * 
     * @param betname
     *            Name des Betriebes.
     */
    public void setBetname(final String betname) {
        this.betname = betname;
    }

    /**
     * Setzt den Eigentümer des Anlagenbetreibers.
     * 
     * @param eigname
     *            Eigentümer des Anlagenbetreibers.
     */
    public void setEigname(final String eigname) {
        this.eigname = eigname;
    }

    /**
     * Setzt den Strassennamen des Betriebes
     * 
     * @param strasse
     *            Name der Strasse des Betriebes
     */
    public void setStrasse(final String strasse) {
        this.strasse = strasse;
    }

    /**
     * Setzt die Hausnummer des Betriebes.
     * 
     * @param nr
     *            Hausnummer des Betriebes
     */
    public void setNr(final String nr) {
        this.nr = nr;
    }

    /**
     * Setzt die Postleitzahl des Betriebes.
     * 
     * @param plzstr
     *            Postleitzahl des Betriebes
     */
    public void setPlzstr(final String plzstr) {
        this.plzstr = plzstr;
    }

    /**
     * Setzt den Ortsnamen des Betriebes.
     * 
     * @param ort
     *            Name des Ortes des Betriebes.
     */
    public void setOrt(final String ort) {
        this.ort = ort;
    }

    /**
     * Setzt den Amtlichen Gemeindeschlüssel.
     * 
     * @param gemde
     *            Gemeindeschlüssel.
     */
    public void setGemde(final String gemde) {
        this.gemde = gemde;
    }

    /**
     * @param rechtsw
     *            the rechtsw to set
     */
    public void setRechtsw(final Integer rechtsw) {
        // Rechtswert and Hochwert are stored as plain Integer values with no tie to grefsys in
        // this class. The pair only means something together with a matching grefsys, so all three
        // should be set consistently.
        this.rechtsw = rechtsw;
    }

    /**
     * @param hochw
     *            the hochw to set
     */
    public void setHochw(final Integer hochw) {
        this.hochw = hochw;
    }

    /**
     * @param grefsys
     *            the grefsys to set
     */
    public void setGrefsys(final Integer grefsys) {
        this.grefsys = grefsys;
    }

    /**
     * @param flezgeb
     *            the flezgeb to set
     */
    public void setFlezgeb(final String flezgeb) {
        this.flezgeb = flezgeb;
    }

    /**
     * @param nace
     *            the nace to set
     */
    public void setNace(final String nace) {
        this.nace = nace;
    }

    /**
     * @param prodvol
     *            the prodvol to set
     */
    public void setProdvol(final String prodvol) {
        // The production volume is held as text, not as a number, so no arithmetic or range check
        // applies here. The unit belongs in vprodvol.
        this.prodvol = prodvol;
    }

    /**
     * @param vprodvol
     *            the vprodvol to set
     */
    public void setVprodvol(final String vprodvol) {
        this.vprodvol = vprodvol;
    }

    /**
     * @param anlzahl
     *            the anlzahl to set
     */
    public void setAnlzahl(final Short anlzahl) {
        // Because the type is Short, the number of plants is limited to the range -32768 to 32767.
        // A larger count cannot be passed in.
        this.anlzahl = anlzahl;
    }

    /**
     * @param vanlzahl
     *            the vanlzahl to set
     */
    public void setVanlzahl(final String vanlzahl) {
        this.vanlzahl = vanlzahl;
    }

    /**
     * @param betriebh
     *            the betriebh to set
     */
    public void setBetriebh(final BigDecimal betriebh) {
        // BigDecimal keeps fractional operating hours exact, for example 8760.5. The unit is held
        // separately in vbetriebh and is not checked against this value.
        this.betriebh = betriebh;
    }

    /**
     * @param vbetriebh
     *            the vbetriebh to set
     */
    public void setVbetriebh(final String vbetriebh) {
        this.vbetriebh = vbetriebh;
    }

    /**
     * @param beszahl
     *            the beszahl to set
     */
    public void setBeszahl(final Integer beszahl) {
        this.beszahl = beszahl;
    }

    /**
     * @param vbeszahl
     *            the vbeszahl to set
     */
    public void setVbeszahl(final String vbeszahl) {
        this.vbeszahl = vbeszahl;
    }

    /**
     * @param email
     *            the email to set
     */
    public void setEmail(final String email) {
        this.email = email;
    }

    /**
     * @param bemerk
     *            the bemerk to set
     */
    public void setBemerk(final String bemerk) {
        this.bemerk = bemerk;
    }

    /**
     * @param prtrinfo
     *            the prtrinfo to set
     */
    public void setPrtrinfo(final String prtrinfo) {
        this.prtrinfo = prtrinfo;
    }

    /**
     * @param sname
     *            the sname to set
     */
    public void setSname(final String sname) {
        this.sname = sname;
    }

    /**
     * @param stelefon
     *            the stelefon to set
     */
    public void setStelefon(final String stelefon) {
        this.stelefon = stelefon;
    }

    /**
     * @param semail
     *            the semail to set
     */
    public void setSemail(final String semail) {
        this.semail = semail;
    }

    /**
     * @param geheimk
     *            the geheimk to set
     */
    public void setGeheimk(final String geheimk) {
        // Any string is accepted without a check. According to the field comment, the expected
        // values are "0", "1" and "99". They are held as text, so callers must compare against
        // those strings, not against numbers.
        this.geheimk = geheimk;
    }

    /**
     * @param geheimpd
     *            the geheimpd to set
     */
    public void setGeheimpd(final String geheimpd) {
        this.geheimpd = geheimpd;
    }

    /**
     * @param geheimge
     *            the geheimge to set
     */
    public void setGeheimge(final String geheimge) {
        // According to the field comment, the expected values are "0" or "1". They are stored as
        // text and are not validated here.
        this.geheimge = geheimge;
    }

    /**
     * @param geheimbg
     *            the geheimbg to set
     */
    public void setGeheimbg(final String geheimbg) {
        this.geheimbg = geheimbg;
    }

    /**
     * @param geheimd
     *            the geheimd to set
     */
    public void setGeheimd(final String geheimd) {
        this.geheimd = geheimd;
    }

    /**
     * @param freisl
     *            the freisl to set
     */
    public void setFreisl(final String freisl) {
        this.freisl = freisl;
    }

    /**
     * @param freislText
     *            the freislText to set
     */
    public void setFreislText(final String freislText) {
        this.freislText = freislText;
    }

    /**
     * @param freisb
     *            the freisb to set
     */
    public void setFreisb(final String freisb) {
        this.freisb = freisb;
    }

    /**
     * @param freisbText
     *            the freisbText to set
     */
    public void setFreisbText(final String freisbText) {
        this.freisbText = freisbText;
    }

    /**
     * @param freisw
     *            the freisw to set
     */
    public void setFreisw(final String freisw) {
        this.freisw = freisw;
    }

    /**
     * @param freiswText
     *            the freiswText to set
     */
    public void setFreiswText(final String freiswText) {
        this.freiswText = freiswText;
    }

    /**
     * @param verbw
     *            the verbw to set
     */
    public void setVerbw(final String verbw) {
        this.verbw = verbw;
    }

    /**
     * @param verbwText
     *            the verbwText to set
     */
    public void setVerbwText(final String verbwText) {
        this.verbwText = verbwText;
    }

    /**
     * @param verba
     *            the verba to set
     */
    public void setVerba(final String verba) {
        this.verba = verba;
    }

    /**
     * @param verbaText
     *            the verbaText to set
     */
    public void setVerbaText(final String verbaText) {
        this.verbaText = verbaText;
    }

    /**
     * @param verbang
     *            the verbang to set
     */
    public void setVerbang(final String verbang) {
        this.verbang = verbang;
    }

    /**
     * @param verbangText
     *            the verbangText to set
     */
    public void setVerbangText(final String verbangText) {
        this.verbangText = verbangText;
    }

    /**
     * @param freigabe
     *            the freigabe to set
     */
    public void setFreigabe(final Date freigabe) {
        // Stores the caller's Date instance as is. Later changes the caller makes to that Date
        // also change this field. The same holds for every Date setter in this class.
        this.freigabe = freigabe;
    }

    /**
     * @param abgabeer
     *            the abgabeer to set
     */
    public void setAbgabeer(final Date abgabeer) {
        this.abgabeer = abgabeer;
    }

    /**
     * @param abgabele
     *            the abgabele to set
     */
    public void setAbgabele(final Date abgabele) {
        this.abgabele = abgabele;
    }

    /**
     * @param bearb
     *            the bearb to set
     */
    public void setBearb(final String bearb) {
        this.bearb = bearb;
    }

    /**
     * @param pruefg
     *            the pruefg to set
     */
    public void setPruefg(final String pruefg) {
        this.pruefg = pruefg;
    }

    /**
     * @param bgeheim
     *            the bgeheim to set
     */
    public void setBgeheim(final String bgeheim) {
        this.bgeheim = bgeheim;
    }

    /**
     * @param bgeheimb
     *            the bgeheimb to set
     */
    public void setBgeheimb(final String bgeheimb) {
        this.bgeheimb = bgeheimb;
    }

    /**
     * @param bbemerk
     *            the bbemerk to set
     */
    public void setBbemerk(final String bbemerk) {
        this.bbemerk = bbemerk;
    }

    /**
     * @param pruefl
     *            the pruefl to set
     */
    public void setPruefl(final String pruefl) {
        this.pruefl = pruefl;
    }

    /**
     * @param pruefb
     *            the pruefb to set
     */
    public void setPruefb(final String pruefb) {
        this.pruefb = pruefb;
    }

    /**
     * @param pruefw
     *            the pruefw to set
     */
    public void setPruefw(final String pruefw) {
        this.pruefw = pruefw;
    }

    /**
     * @param pruefa
     *            the pruefa to set
     */
    public void setPruefa(final String pruefa) {
        this.pruefa = pruefa;
    }

    /**
     * @param pruefdb
     *            the pruefdb to set
     */
    public void setPruefdb(final Date pruefdb) {
        this.pruefdb = pruefdb;
    }

    /**
     * @param laenddat
     *            the laenddat to set
     */
    public void setLaenddat(final Date laenddat) {
        this.laenddat = laenddat;
    }

    /**
     * @param jahr
     *            the jahr to set
     */
    public void setJahr(final String jahr) {
        // The reporting year is a String, so any comparison or sorting on it is textual. For
        // example, "999" sorts after "2000".
        this.jahr = jahr;
    }

    /**
     * @param aenddat
     *            the aenddat to set
     */
    public void setAenddat(final Date aenddat) {
        this.aenddat = aenddat;
    }

    /**
     * @param geheimk
     *            the sGeheimk to set
     */
    public void setSGeheimk(final String[] geheimk) {
        // This sets the array sGeheimk, not the String field geheimk, despite the parameter name.
        // The array is stored by reference, so later changes the caller makes to it show up in
        // this object.
        sGeheimk = geheimk;
    }

    /**
     * Konstruktor mit allen Parametern.
     * 
     * @param intkey
     *            Int Key
     * @param refkatbt
     *            Katalog - Bundesland
     * @param refkatbs
     *            Katalog - Anlage.
     * @param refkey
     *            Katalog Datenbank Anlage.
     * @param kennnr
     *            Kenn - Nummer.
     * @param land
     *            Kürzel des Landes, in dem sich der M?betrieb befindet.
     * @param behnr
     *            BEHTNR - Betriebsnummer
     * @param astnr
     *            Nummer der Abgrenzung der Anlage
     * @param akz
     *            Anlagenzeichen (identisch mit PRTR-Code oder nach Länder-Code)
     * @param einleitnr
     *            Einleitstellennummer
     * @param erzeuger
     *            Nummer des Erzeugers der sich hinter den eigentlichen Berichtenden für die Anlage verbirgt
     * @param bname1
     *            Name des Betriebes (1. Teil).
     * @param bname2
     *            Name des Betriebes (2. Teil).
     * @param name1
     *            Name der Betriebseinheit - Name 1.
     * @param name2
     *            Name der Betriebseinheit - Name 2.
     * @param betname
     *            Bezeichnung des Betriebes.
     * @param eigname
     *            Betriebseigner.
     * @param strasse
     *            Name der Strasse.
     * @param nr
     *            Hausnummer des Betriebes.
     * @param plzstr
     *            Postleitzahl.
     * @param ort
     *            Name des Ortes.
     * @param gemde
     *            Amtlicher Gemeindeschlüssel.
     * @param rechtsw
     *            Rechtswert
     * @param hochw
     *            Hochwert
     * @param grefsys
     *            Referenzsystem
     * @param flezgeb
     *            Flächenbedarf (m²)
     * @param nace
     *            Wirtschaftszweig (NACE)
     * @param prodvol
     *            Produktionsmenge p.a. bzw. Kapazitätsgröße
     * @param vprodvol
     *            Produktionsmengeneinheit bzw. -größe
     * @param anlzahl
     *            Anzahl der Anlagen
     * @param vanlzahl
     *            Einheit zur Anlagenzahl
     * @param betriebh
     *            Betriebsstunden p.a.
     * @param vbetriebh
     *            Einheit zu Betriebsstunden
     * @param beszahl
     *            Anzahl der Beschäftigten an allen Standorten
     * @param vbeszahl
     *            Einheit zur Zahl der Beschäftigten
     * @param email
     *            EMail-Adresse.
     * @param bemerk
     *            Bemerkungen zum Betrieb.
     * @param prtrinfo
     *            Bemerkungen zur Statusinformation des Betreibers
     * @param sname
     *            Name des Betreibers.
     * @param stelefon
     *            Telefon - Nummer des Betreibers.
     * @param semail
     *            EMail-Adresse des Betreibers.
     * @param geheimk
     *            Geheimhaltungskriterium - Kontaktdaten. Kann folgende Werte annehmen: 0 = Es gelten die allgemeinen
     *            Kriterien. 1 = Erst nach Zustimmung des Gewerbebetreibenden zu veröffentlichen. 99 = Die Daten dürfen
     *            nicht veröffentlicht werden.
     * @param geheimpd
     *            Geheimhaltungskriterium - Produktionsdaten.
     * @param geheimge
     *            Geheimhaltungskriterium - Geheimhaltungsgrad. Kann folgende Werte annehmen: 0 = nein 1 = ja
     * @param geheimbg
     *            Geheimhaltungskriterium - Geheimhaltungsbegründung.
     * @param geheimd
     *            Geheimhaltungskriterium - Datum.
     * @param freisl
     *            Datenfreigabe - Länder.
     * @param freislText
     *            Datenfreigabe - GKZ Länder.
     * @param freisb
     *            Datenfreigabe - BUND.
     * @param freisbText
     *            Datenfreigabe - GKZ BUND.
     * @param freisw
     *            Datenfreigabe - EU-Kommission.
     * @param freiswText
     *            Datenfreigabe - GKZ EU-Kommission.
     * @param verbw
     *            Datenverbreitung - EU-Kommission (IVU-RL).
     * @param verbwText
     *            Datenverbreitung - GKZ EU-Kommission (IVU-RL).
     * @param verba
     *            Datenverbreitung - EU-Kommission (E-PRTR).
     * @param verbaText
     *            Datenverbreitung - GKZ EU-Kommission (E-PRTR).
     * @param verbang
     *            Datenverbreitung - EU-Kommission (Annex III der IED).
     * @param verbangText
     *            Datenverbreitung - GKZ EU-Kommission (Annex III der IED).
     * @param freigabe
     *            Datum der Datenfreigabe für die empfangende Stelle.
     * @param abgabeer
     *            Datum der Datenabgabe an die EU-Kommission (IVU-RL).
     * @param abgabele
     *            Datum der Datenabgabe an die EU-Kommission (E-PRTR).
     * @param bearb
     *            Bearbeitungsstand
     * @param pruefg
     *            Prüfungsergebnis Gesamt
     * @param bgeheim
     *            Geheimhaltung (Länder)
     * @param bgeheimb
     *            Geheimhaltung (Bund)
     * @param bbemerk
     *            Bemerkungen (GKZ)
     * @param pruefl
     *            Geprüft und frei (Länder)
     * @param pruefb
     *            Geprüft und frei (Bund)
     * @param pruefw
     *            Geprüft und frei (EU-Kommission)
     * @param pruefa
     *            Geprüft und frei (PRTR)
     * @param pruefdb
     *            Datum letzte Prüfung (auf Freigabefähigkeit) bzw. Freigabe
     * @param laenddat
     *            Datum von letzter Veränderung
     * @param jahr
     *            Berichtsjahr
     * @param aenddat
     *            Datensatz - Änderungsdatum.
     * @param sGeheimk
     *            Sperrkriterium für Daten.
     */
    public PBetriebObject(Long intkey, String refkatbt, String refkatbs, Long refkey, String kennnr, String land,
                          String behnr, String astnr, String akz, String einleitnr, String erzeuger, String bname1,
                          String bname2, String name1, String name2, String betname, String eigname, String strasse,
                          String nr, String plzstr, String ort, String gemde, Integer rechtsw, Integer hochw,
                          Integer grefsys, String flezgeb, String nace, String prodvol, String vprodvol, Short anlzahl,
                          String vanlzahl, BigDecimal betriebh, String vbetriebh, Integer beszahl, String vbeszahl,
                          String email, String bemerk, String prtrinfo, String sname, String stelefon, String semail,
                          String geheimk, String geheimpd, String geheimge, String geheimbg, String geheimd,
                          String freisl, String freislText, String freisb, String freisbText, String freisw,
                          String freiswText, String verbw, String verbwText, String verba, String verbaText,
                          String verbang, String verbangText, Date freigabe, Date abgabeer, Date abgabele, String bearb,
                          String pruefg, String bgeheim, String bgeheimb, String bbemerk, String pruefl, String pruefb,
                          String pruefw, String pruefa, Date pruefdb, Date laenddat, String jahr, Date aenddat,
                          String[] sGeheimk) {
        // The parameter order follows the field declaration order. Many neighbouring parameters
        // are all String, so passing two of them in swapped order still compiles and silently
        // stores values in the wrong fields.
        super();

        // Every argument is stored as given, with no check or conversion. Date, BigDecimal and the
        // sGeheimk array are kept by reference. Unlike the no-argument constructor, reset() is not
        // called here, which makes no difference because every field is assigned below.
        this.intkey = intkey;
        this.refkatbt = refkatbt;
        this.refkatbs = refkatbs;
        this.refkey = refkey;
        this.kennnr = kennnr;
        this.land = land;
        this.behnr = behnr;
        this.astnr = astnr;
        this.akz = akz;
        this.einleitnr = einleitnr;
        this.erzeuger = erzeuger;
        this.bname1 = bname1;
        this.bname2 = bname2;
        this.name1 = name1;
        this.name2 = name2;
        this.betname = betname;
        this.eigname = eigname;
        this.strasse = strasse;
        this.nr = nr;
        this.plzstr = plzstr;
        this.ort = ort;
        this.gemde = gemde;
        this.rechtsw = rechtsw;
        this.hochw = hochw;
        this.grefsys = grefsys;
        this.flezgeb = flezgeb;
        this.nace = nace;
        this.prodvol = prodvol;
        this.vprodvol = vprodvol;
        this.anlzahl = anlzahl;
        this.vanlzahl = vanlzahl;
        this.betriebh = betriebh;
        this.vbetriebh = vbetriebh;
        this.beszahl = beszahl;
        this.vbeszahl = vbeszahl;
        this.email = email;
        this.bemerk = bemerk;
        this.prtrinfo = prtrinfo;
        this.sname = sname;
        this.stelefon = stelefon;
        this.semail = semail;
        this.geheimk = geheimk;
        this.geheimpd = geheimpd;
        this.geheimge = geheimge;
        this.geheimbg = geheimbg;
        this.geheimd = geheimd;
        this.freisl = freisl;
        this.freislText = freislText;
        this.freisb = freisb;
        this.freisbText = freisbText;
        this.freisw = freisw;
        this.freiswText = freiswText;
        this.verbw = verbw;
        this.verbwText = verbwText;
        this.verba = verba;
        this.verbaText = verbaText;
        this.verbang = verbang;
        this.verbangText = verbangText;
        this.freigabe = freigabe;
        this.abgabeer = abgabeer;
        this.abgabele = abgabele;
        this.bearb = bearb;
        this.pruefg = pruefg;
        this.bgeheim = bgeheim;
        this.bgeheimb = bgeheimb;
        this.bbemerk = bbemerk;
        this.pruefl = pruefl;
        this.pruefb = pruefb;
        this.pruefw = pruefw;
        this.pruefa = pruefa;
        this.pruefdb = pruefdb;
        this.laenddat = laenddat;
        this.jahr = jahr;
        this.aenddat = aenddat;
        this.sGeheimk = sGeheimk;
    }

    /**
     * Keep equals and compare in step. Both judge only intkey, so if the fields that define
     * identity change, both methods must change together.
     */
    @Override
    public boolean equals(Object obj) {
        // Equality rests on intkey alone and ignores every other field. Two records with different
        // contents but the same intkey are equal. Two objects whose intkey is still null, for
        // example fresh from the no-argument constructor, are also equal, because Objects.equals
        // treats two nulls as equal.
        if (!(obj instanceof PBetriebObject)) {
            return false;
        }
        return Objects.equals(intkey, ((PBetriebObject) obj).intkey);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(intkey);
    }

    /**
     * Setzt den Inhalt im InformationsObjekt auf null.
     */
    public void reset() {
        // Every field must be listed here. A field added to the class but left out of this list
        // would keep its old value across reset. The code fields and their Text fields are cleared
        // in separate groups, but the order has no effect.
        intkey = null;
        refkatbt = null;
        refkatbs = null;
        refkey = null;
        kennnr = null;
        land = null;
        behnr = null;
        astnr = null;
        akz = null;
        einleitnr = null;
        erzeuger = null;
        bname1 = null;
        bname2 = null;
        name1 = null;
        name2 = null;
        betname = null;
        eigname = null;
        strasse = null;
        nr = null;
        plzstr = null;
        ort = null;
        gemde = null;
        rechtsw = null;
        hochw = null;
        grefsys = null;
        flezgeb = null;
        nace = null;
        prodvol = null;
        vprodvol = null;
        anlzahl = null;
        vanlzahl = null;
        betriebh = null;
        vbetriebh = null;
        beszahl = null;
        vbeszahl = null;
        email = null;
        bemerk = null;
        prtrinfo = null;
        sname = null;
        stelefon = null;
        semail = null;
        geheimk = null;
        geheimpd = null;
        geheimge = null;
        geheimbg = null;
        geheimd = null;
        freisl = null;
        freisb = null;
        freisw = null;
        verbw = null;
        verba = null;
        verbang = null;
        freislText = null;
        freisbText = null;
        freiswText = null;
        verbwText = null;
        verbaText = null;
        verbangText = null;
        freigabe = null;
        abgabeer = null;
        abgabele = null;
        bearb = null;
        pruefg = null;
        bgeheim = null;
        bgeheimb = null;
        bbemerk = null;
        pruefl = null;
        pruefb = null;
        pruefw = null;
        pruefa = null;
        pruefdb = null;
        laenddat = null;
        jahr = null;
        aenddat = null;
        sGeheimk = null;
    }

    /**
     * 
     * @return geclontes Informationsobjekt
     * @throws CloneNotSupportedException
     *             Informationsobjekt is nicht klonbar.
     * @see java.lang.Object#clone()
     */
    public PBetriebObject cloning() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy. The Date fields, the BigDecimal and the sGeheimk
        // array are shared with the original, so changing a Date through setTime or writing an
        // element of the array on the clone also changes the source object. Strings and the number
        // wrappers cannot be changed in place, so sharing them has no such effect. Because the
        // class implements Cloneable, Object.clone does not throw CloneNotSupportedException here.
        return (PBetriebObject) super.clone();
    }

    /**
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    public int compare(Object o1, Object o2) {

        // The comparator reads only its two arguments and never the fields of this instance. Any
        // PBetriebObject, even an empty one, can therefore serve as the comparator. Both arguments
        // must be PBetriebObject instances because of the casts.
        Long key1 = ((PBetriebObject) o1).intkey;
        Long key2 = ((PBetriebObject) o2).intkey;

        // Ordering is by intkey only. How a null key ranks against a set one is decided by
        // BasicFunktionBean.compareLongValue, not in this class.
        return BasicFunktionBean.compareLongValue(key1, key2);
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The text is constant and contains no field values. Log output or displays that use
        // toString cannot tell two records apart, so identification needs intkey or kennnr
        // instead.
        return "Eintrags-Objekt zur Verwaltung aller Daten für die PBetrieb";
    }

}// end of class PBetriebObject
