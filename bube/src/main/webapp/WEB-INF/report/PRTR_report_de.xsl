<?xml version="1.0" encoding="UTF-8"?>
<!-- PRTR report (report/PRTRReport.generateXML): /data with datum, version and one element per section
     (pbetrieb, schutzgrund, pbetrieb_schutzgrund, zgeheimk, ptaet, pfreis_luft|wasser|boden[_checklist], pvabw[_checklist],
     pvabf_gefaehrlicherabfall|nichtgefaehrlicherabfall[_checklist], pberech, iszgeheimk ...); each section holds leaf fields.
     isUBA=true: report for the Umweltbundesamt. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format" xmlns:l="urn:bube:labels" exclude-result-prefixes="l">
  <!-- German labels of the report fields; a field without one is shown by its name -->
  <l:l n="jahr">Jahr</l:l> <l:l n="kennnr">Kenn-Nr.</l:l> <l:l n="name1">Name 1</l:l> <l:l n="name2">Name 2</l:l>
  <l:l n="bname1">Betriebsname 1</l:l> <l:l n="bname2">Betriebsname 2</l:l> <l:l n="betname">Betreibername</l:l> <l:l n="eigname">Eigentümer</l:l>
  <l:l n="strasse">Straße</l:l> <l:l n="nr">Nr.</l:l> <l:l n="plzstr">PLZ</l:l> <l:l n="ort">Ort</l:l>
  <l:l n="land">Staat</l:l> <l:l n="landktext">Bundesland</l:l> <l:l n="rechtsw">Rechtswert</l:l> <l:l n="hochw">Hochwert</l:l>
  <l:l n="grefsysktext">Koordinatensystem</l:l> <l:l n="flezgeb">Flusseinzugsgebiet</l:l> <l:l n="flezgebktext">Flusseinzugsgebiet (Name)</l:l> <l:l n="nace">NACE-Code</l:l>
  <l:l n="nacektext">NACE-Tätigkeit</l:l> <l:l n="email">E-Mail</l:l> <l:l n="abgabele">Letzte Abgabe</l:l> <l:l n="bearb">Bearbeitungsstand</l:l>
  <l:l n="prodvol">Produktionsvolumen</l:l> <l:l n="vprodvol">Produktionsvolumen vertraulich</l:l> <l:l n="anlzahl">Anzahl Anlagen</l:l> <l:l n="vanlzahl">Anzahl Anlagen vertraulich</l:l>
  <l:l n="betriebh">Betriebsstunden</l:l> <l:l n="vbetriebh">Betriebsstunden vertraulich</l:l> <l:l n="beszahl">Beschäftigte</l:l> <l:l n="vbeszahl">Beschäftigte vertraulich</l:l>
  <l:l n="bemerk">Bemerkung</l:l> <l:l n="prtrinfo">PRTR-Information</l:l> <l:l n="sname">Ansprechpartner</l:l> <l:l n="stelefon">Telefon</l:l>
  <l:l n="semail">E-Mail Ansprechpartner</l:l> <l:l n="behnr">Behörde</l:l> <l:l n="behnrktext">Behörde (Name)</l:l> <l:l n="position">Position</l:l>
  <l:l n="refgeheimkltext">Grund der Vertraulichkeit</l:l> <l:l n="geheimktext">Vertraulichkeit</l:l> <l:l n="pruefgktext">Prüfstatus</l:l> <l:l n="nrprtr">PRTR-Tätigkeit</l:l>
  <l:l n="nrprtrktext">PRTR-Tätigkeit (Bezeichnung)</l:l> <l:l n="nrprtrtext">PRTR-Tätigkeit (Bezeichnung)</l:l> <l:l n="htprtr">Haupttätigkeit</l:l> <l:l n="nrivu">IE-Tätigkeit</l:l>
  <l:l n="nrivuktext">IE-Tätigkeit (Bezeichnung)</l:l> <l:l n="medium">Medium</l:l> <l:l n="mediumtext">Medium (Bezeichnung)</l:l> <l:l n="stoff">Einsatzstoff</l:l>
  <l:l n="stoffnr">Stoff-Nr.</l:l> <l:l n="stoffname">Stoffname</l:l> <l:l n="stoffnrktext">Stoffname</l:l> <l:l n="jfracht">Jahresfracht (kg)</l:l>
  <l:l n="vfracht">davon unfallbedingt (kg)</l:l> <l:l n="biofracht">Biomasseanteil (kg)</l:l> <l:l n="vbiofracht">Biomasse nicht bekannt</l:l> <l:l n="fracht">Fracht (kg)</l:l>
  <l:l n="bestim">Bestimmungsart</l:l> <l:l n="bestimktext">Bestimmungsart (Bezeichnung)</l:l> <l:l n="bvcode">Bestimmungsverfahren</l:l> <l:l n="bvcodektext">Bestimmungsverfahren (Bezeichnung)</l:l>
  <l:l n="messverf">Messverfahren</l:l> <l:l n="menge">Menge (t)</l:l> <l:l n="aland">Inland/Ausland</l:l> <l:l n="alandktext">Inland/Ausland (Bezeichnung)</l:l>
  <l:l n="verbes">Verwertung/Beseitigung</l:l> <l:l n="verbesktext">Verwertung/Beseitigung (Bezeichnung)</l:l> <l:l n="vbname">Name Verwerter/Beseitiger</l:l> <l:l n="vbstr">Straße Verwerter/Beseitiger</l:l>
  <l:l n="vbstrnr">Nr. Verwerter/Beseitiger</l:l> <l:l n="vbplz">PLZ Verwerter/Beseitiger</l:l> <l:l n="vbort">Ort Verwerter/Beseitiger</l:l> <l:l n="vbsstr">Standort Straße</l:l>
  <l:l n="vbsstrnr">Standort Nr.</l:l> <l:l n="vbsplz">Standort PLZ</l:l> <l:l n="vbsort">Standort Ort</l:l> <l:l n="verfahren">Verfahren</l:l>
  <l:l n="verfahrentext">Verfahren (Bezeichnung)</l:l> <l:l n="eingabes">Eingabeart</l:l> <l:l n="freisetzung">Freisetzung</l:l> <l:l n="aenddat">Änderungsdatum</l:l>
  <l:l n="bmenge">Brennstoffmenge</l:l> <l:l n="gj">Energie (GJ)</l:l> <l:l n="phase">Phase</l:l> <l:l n="dichte">Dichte</l:l>
  <l:l n="heizwert">Heizwert</l:l> <l:l n="sgeh">Schwefelgehalt</l:l> <l:l n="kgeh">Kohlenstoffgehalt</l:l> <l:l n="agrnr1">Abgasreinigung 1</l:l>
  <l:l n="agrnr2">Abgasreinigung 2</l:l> <l:l n="agrnr3">Abgasreinigung 3</l:l> <l:l n="agrtext1">Abgasreinigung 1 (Bezeichnung)</l:l> <l:l n="agrtext2">Abgasreinigung 2 (Bezeichnung)</l:l>
  <l:l n="agrtext3">Abgasreinigung 3 (Bezeichnung)</l:l> <l:l n="tierzahl">Tierzahl</l:l> <l:l n="masse">Masse</l:l> <l:l n="von">von</l:l>
  <l:l n="bis">bis</l:l> <l:l n="doc">DOC</l:l> <l:l n="cgeh">C-Gehalt</l:l> <l:l n="danteil">Deponieanteil</l:l>
  <l:l n="abljahr">Ablagerungsjahr</l:l>

  <xsl:param name="versionParam"/>
  <xsl:param name="isSublist"/>
  <xsl:param name="isUBA"/>
  <xsl:template match="/">
    <fo:root>
      <fo:layout-master-set>
        <fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm" margin="1.5cm">
          <fo:region-body margin-bottom="1cm"/>
          <fo:region-after extent="0.8cm"/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <fo:page-sequence master-reference="A4">
        <fo:static-content flow-name="xsl-region-after">
          <fo:block font-size="8pt" text-align="end">Seite <fo:page-number/></fo:block>
        </fo:static-content>
        <fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="9pt">
          <fo:block font-size="16pt" font-weight="bold" space-after="4mm">
            <xsl:choose>
              <xsl:when test="string($isUBA) = 'true'">PRTR-Bericht für das Umweltbundesamt</xsl:when>
              <xsl:otherwise>PRTR-Bericht</xsl:otherwise>
            </xsl:choose>
          </fo:block>
          <fo:block space-after="4mm">Erstellt am <xsl:value-of select="/data/datum"/>, Version <xsl:value-of select="/data/version"/></fo:block>
          <xsl:apply-templates select="/data/*[*]"/>
          <fo:block/>
        </fo:flow>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>
  <xsl:template match="*">
    <fo:block font-size="11pt" font-weight="bold" space-before="4mm" space-after="2mm" keep-with-next="always">
      <xsl:choose>
        <xsl:when test="name() = 'pbetrieb'">Betrieb</xsl:when>
        <xsl:when test="name() = 'schutzgrund' or name() = 'pbetrieb_schutzgrund'">Betrieb (vertraulich)</xsl:when>
        <xsl:when test="name() = 'zgeheimk'">Gründe der Vertraulichkeit</xsl:when>
        <xsl:when test="name() = 'ptaet'">Tätigkeit</xsl:when>
        <xsl:when test="starts-with(name(), 'pfreis_luft')">Freisetzung in die Luft</xsl:when>
        <xsl:when test="starts-with(name(), 'pfreis_wasser')">Freisetzung in das Wasser</xsl:when>
        <xsl:when test="starts-with(name(), 'pfreis_boden')">Freisetzung in den Boden</xsl:when>
        <xsl:when test="starts-with(name(), 'pvabw')">Verbringung mit dem Abwasser</xsl:when>
        <xsl:when test="starts-with(name(), 'pvabf_gefaehrlicherabfall')">Verbringung gefährlicher Abfälle</xsl:when>
        <xsl:when test="starts-with(name(), 'pvabf_nichtgefaehrlicherabfall')">Verbringung nicht gefährlicher Abfälle</xsl:when>
        <xsl:when test="name() = 'pberech'">Berechnung</xsl:when>
        <xsl:otherwise><xsl:value-of select="name()"/></xsl:otherwise>
      </xsl:choose>
      <xsl:if test="contains(name(), '_checklist')"> (Prüfliste)</xsl:if>
    </fo:block>
    <fo:table table-layout="fixed" width="100%" border="0.5pt solid black">
      <fo:table-column column-width="35%"/>
      <fo:table-column column-width="65%"/>
      <fo:table-body>
        <xsl:for-each select="*">
          <fo:table-row>
            <fo:table-cell border="0.5pt solid black" padding="1pt"><fo:block><xsl:variable name="n" select="name()"/><xsl:value-of select="document('')/*/l:l[@n = $n]"/><xsl:if test="not(document('')/*/l:l[@n = $n])"><xsl:value-of select="$n"/></xsl:if></fo:block></fo:table-cell>
            <fo:table-cell border="0.5pt solid black" padding="1pt"><fo:block><xsl:value-of select="."/></fo:block></fo:table-cell>
          </fo:table-row>
        </xsl:for-each>
        <xsl:if test="not(*)"><fo:table-row><fo:table-cell><fo:block/></fo:table-cell><fo:table-cell><fo:block/></fo:table-cell></fo:table-row></xsl:if>
      </fo:table-body>
    </fo:table>
  </xsl:template>
</xsl:stylesheet>
