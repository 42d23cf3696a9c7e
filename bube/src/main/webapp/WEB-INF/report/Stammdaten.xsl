<?xml version="1.0" encoding="UTF-8"?>
<!-- Stammdaten report (PDF): input /root/stammdaten/sarb as marshalled by report/StammdatenReport
     (sarb > sque_list/sque, sanl > san, sanl > sque_list/sque). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
  <xsl:param name="versionParam"/>
  <xsl:param name="isSublist"/>
  <xsl:param name="isUBA"/>
  <xsl:output method="xml" encoding="UTF-8"/>

  <xsl:template match="/">
    <fo:root font-family="Helvetica" font-size="9pt">
      <fo:layout-master-set>
        <fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm" margin="1.5cm">
          <fo:region-body margin-bottom="1cm"/>
          <fo:region-after extent="0.8cm"/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <xsl:for-each select="/root/stammdaten/sarb">
        <fo:page-sequence master-reference="A4">
          <fo:static-content flow-name="xsl-region-after">
            <fo:block font-size="7pt">BUBE Stammdaten <xsl:value-of select="version"/> – erstellt am <xsl:value-of select="erstellt-am"/> – Seite <fo:page-number/></fo:block>
          </fo:static-content>
          <fo:flow flow-name="xsl-region-body">
            <fo:block font-size="14pt" font-weight="bold" space-after="6pt">Arbeitsstätte <xsl:value-of select="saastnr"/>: <xsl:value-of select="saname1"/></fo:block>
            <fo:table table-layout="fixed" width="100%">
              <fo:table-column column-width="5cm"/><fo:table-column column-width="13cm"/>
              <fo:table-body>
                <xsl:call-template name="row"><xsl:with-param name="l">Berichtsjahr</xsl:with-param><xsl:with-param name="v" select="sajahr"/></xsl:call-template>
                <xsl:call-template name="row"><xsl:with-param name="l">Land</xsl:with-param><xsl:with-param name="v" select="concat(ref-bundesland-nummer, ' ', ref-bundesland-name)"/></xsl:call-template>
                <xsl:call-template name="row"><xsl:with-param name="l">Behörde</xsl:with-param><xsl:with-param name="v" select="concat(sabehnr, ' ', sabehnrktext)"/></xsl:call-template>
                <xsl:call-template name="row"><xsl:with-param name="l">Arbeitsstättennummer</xsl:with-param><xsl:with-param name="v" select="saastnr"/></xsl:call-template>
                <xsl:call-template name="row"><xsl:with-param name="l">Kennnummer / AKZ</xsl:with-param><xsl:with-param name="v" select="concat(sakennnr, ' ', saakz)"/></xsl:call-template>
                <xsl:call-template name="row"><xsl:with-param name="l">Name</xsl:with-param><xsl:with-param name="v" select="concat(saname1, ' ', saname2)"/></xsl:call-template>
                <xsl:call-template name="row"><xsl:with-param name="l">Anschrift</xsl:with-param><xsl:with-param name="v" select="concat(sastrasse, ' ', sanr, ', ', saplzstr, ' ', saort, ' ', saortst)"/></xsl:call-template>
                <xsl:call-template name="row"><xsl:with-param name="l">Gemeinde</xsl:with-param><xsl:with-param name="v" select="concat(sagemde, ' ', ref-gemeinde)"/></xsl:call-template>
                <xsl:call-template name="row"><xsl:with-param name="l">E-Mail</xsl:with-param><xsl:with-param name="v" select="saemail"/></xsl:call-template>
                <xsl:call-template name="row"><xsl:with-param name="l">Geheimhaltung</xsl:with-param><xsl:with-param name="v" select="sageheimh"/></xsl:call-template>
                <xsl:call-template name="row"><xsl:with-param name="l">Koordinaten</xsl:with-param><xsl:with-param name="v" select="concat(sarechtsw, ' / ', sahochw, ' ', sagrefsysktext)"/></xsl:call-template>
                <xsl:call-template name="row"><xsl:with-param name="l">NACE</xsl:with-param><xsl:with-param name="v" select="concat(sanace, ' ', sanacektext)"/></xsl:call-template>
                <xsl:call-template name="row"><xsl:with-param name="l">Flussgebiet / Gewässer</xsl:with-param><xsl:with-param name="v" select="concat(saflezgebktext, ' ', sagewaesktext)"/></xsl:call-template>
                <xsl:call-template name="row"><xsl:with-param name="l">Betreiber</xsl:with-param><xsl:with-param name="v" select="concat(sabname1, ' ', sabname2, ', ', sabstrasse, ' ', sabnr, ', ', sabplzstr, ' ', sabort)"/></xsl:call-template>
                <xsl:call-template name="row"><xsl:with-param name="l">Bemerkung</xsl:with-param><xsl:with-param name="v" select="sabemerk"/></xsl:call-template>
                <xsl:call-template name="row"><xsl:with-param name="l">Änderung</xsl:with-param><xsl:with-param name="v" select="concat(saaendktext, ' ', saaenddat)"/></xsl:call-template>
              </fo:table-body>
            </fo:table>
            <xsl:apply-templates select="sque_list[sque]"/>
            <xsl:for-each select="sanl">
              <fo:block font-size="11pt" font-weight="bold" space-before="10pt">Anlage <xsl:value-of select="anlnr"/>: <xsl:value-of select="anlbez"/></fo:block>
              <fo:block>Nr. 4. BImSchV: <xsl:value-of select="annr4bv"/><xsl:text> </xsl:text><xsl:value-of select="annr4bvktext"/></fo:block>
              <fo:block>Nr. IE-RL: <xsl:value-of select="annrivu"/><xsl:text> </xsl:text><xsl:value-of select="annrivuktext"/></fo:block>
              <fo:block>Nr. PRTR: <xsl:value-of select="annrprtr"/><xsl:text> </xsl:text><xsl:value-of select="annrprtrktext"/></fo:block>
              <fo:block>Leistung: <xsl:value-of select="anleistung"/><xsl:text> </xsl:text><xsl:value-of select="anleistein"/><xsl:text> </xsl:text><xsl:value-of select="anleistbez"/></fo:block>
              <xsl:for-each select="san">
                <fo:block margin-left="0.5cm" space-before="3pt">Anlagenteil <xsl:value-of select="neannr"/>: <xsl:value-of select="neanbez"/> (Nr. 4. BImSchV <xsl:value-of select="nenr4bv"/>, Leistung <xsl:value-of select="neleistung"/><xsl:text> </xsl:text><xsl:value-of select="neleistein"/>)</fo:block>
              </xsl:for-each>
              <xsl:apply-templates select="sque_list[sque]"/>
            </xsl:for-each>
          </fo:flow>
        </fo:page-sequence>
      </xsl:for-each>
    </fo:root>
  </xsl:template>

  <xsl:template match="sque_list">
    <fo:block font-weight="bold" space-before="6pt">Quellen</fo:block>
    <xsl:for-each select="sque">
      <fo:block margin-left="0.5cm">Quelle <xsl:value-of select="ququellnr"/>: <xsl:value-of select="ququellbez"/> (Rechtswert <xsl:value-of select="qurechts"/>, Hochwert <xsl:value-of select="quhoch"/>, Fläche <xsl:value-of select="quflaeche"/>, Höhe <xsl:value-of select="qugeomhoeh"/>)</fo:block>
    </xsl:for-each>
  </xsl:template>

  <xsl:template name="row">
    <xsl:param name="l"/><xsl:param name="v"/>
    <fo:table-row>
      <fo:table-cell><fo:block font-weight="bold"><xsl:value-of select="$l"/></fo:block></fo:table-cell>
      <fo:table-cell><fo:block><xsl:value-of select="$v"/></fo:block></fo:table-cell>
    </fo:table-row>
  </xsl:template>
</xsl:stylesheet>
