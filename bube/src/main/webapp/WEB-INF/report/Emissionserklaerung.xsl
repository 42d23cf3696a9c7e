<?xml version="1.0" encoding="UTF-8"?>
<!-- Emissionserklaerung (HomeE11Action select02 "07" and download_aaee): XSL-FO from
     report/EmissionserklaerungReport.generateXML (Castor):
     /eerklaerung/ebetrst(bt*) / eanlage(an*) / ean(ne*), eghstoff/eghs(gs*)/ebrenn(sb*)|etier(st*),
     eque/equelle(qu*), eebv(bv*)/eemission/eemis(em*) -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
  <xsl:param name="versionParam"/>
  <xsl:param name="isSublist"/>
  <xsl:param name="isUBA"/>
  <xsl:output method="xml" encoding="UTF-8"/>

  <xsl:template match="/">
    <fo:root>
      <fo:layout-master-set>
        <fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm" margin="1.5cm">
          <fo:region-body margin-top="1cm" margin-bottom="1cm"/>
          <fo:region-before extent="1cm"/>
          <fo:region-after extent="0.8cm"/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <fo:page-sequence master-reference="A4">
        <fo:static-content flow-name="xsl-region-before">
          <fo:block font-family="Helvetica" font-size="8pt" text-align="end"><xsl:value-of select="eerklaerung/ebetrst/version"/> - erstellt am <xsl:value-of select="eerklaerung/ebetrst/erstellt-am"/></fo:block>
        </fo:static-content>
        <fo:static-content flow-name="xsl-region-after">
          <fo:block font-family="Helvetica" font-size="8pt" text-align="center">Seite <fo:page-number/></fo:block>
        </fo:static-content>
        <fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="9pt">
          <xsl:apply-templates select="eerklaerung/ebetrst"/>
        </fo:flow>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>

  <xsl:template match="ebetrst">
    <fo:block font-size="14pt" font-weight="bold">Emissionserklärung nach der 11. BImSchV</fo:block>
    <fo:block font-size="11pt" space-after="6pt">Erklärungsjahr <xsl:value-of select="btejahr"/>
      <xsl:if test="$isSublist = 'true'"> (Auszug für ausgewählte Anlagen)</xsl:if></fo:block>
    <xsl:call-template name="head"><xsl:with-param name="t" select="'Betriebsstätte'"/></xsl:call-template>
    <fo:table table-layout="fixed" width="100%"><fo:table-column column-width="35%"/><fo:table-column column-width="65%"/><fo:table-body>
      <xsl:call-template name="row"><xsl:with-param name="l" select="'Arbeitsstättennummer'"/><xsl:with-param name="v" select="btastnr"/></xsl:call-template>
      <xsl:call-template name="row"><xsl:with-param name="l" select="'Bundesland'"/><xsl:with-param name="v" select="concat(btland, ' ', ref-bundesland-name)"/></xsl:call-template>
      <xsl:call-template name="row"><xsl:with-param name="l" select="'Behörde'"/><xsl:with-param name="v" select="concat(btbehnr, ' ', btbehnrktext)"/></xsl:call-template>
      <xsl:call-template name="row"><xsl:with-param name="l" select="'Betriebsstätte'"/><xsl:with-param name="v" select="btfirma"/></xsl:call-template>
      <xsl:call-template name="row"><xsl:with-param name="l" select="'Anschrift'"/><xsl:with-param name="v" select="concat(btstrasse, ' ', btnr, ', ', btplzstr, ' ', btort)"/></xsl:call-template>
      <xsl:call-template name="row"><xsl:with-param name="l" select="'Gemeinde'"/><xsl:with-param name="v" select="concat(btbgemde, ' ', ref-gemeinde)"/></xsl:call-template>
      <xsl:call-template name="row"><xsl:with-param name="l" select="'Betreiber'"/><xsl:with-param name="v" select="concat(btbfirma, ', ', btbstrasse, ' ', btbnr, ', ', btbplzstr, ' ', btbort)"/></xsl:call-template>
      <xsl:call-template name="row"><xsl:with-param name="l" select="'E-Mail'"/><xsl:with-param name="v" select="btemail"/></xsl:call-template>
      <xsl:call-template name="row"><xsl:with-param name="l" select="'Ansprechpartner'"/><xsl:with-param name="v" select="concat(btsname, ' ', btstelefon, ' ', btsemail)"/></xsl:call-template>
      <xsl:call-template name="row"><xsl:with-param name="l" select="'NACE'"/><xsl:with-param name="v" select="concat(btnace, ' ', btnacektext)"/></xsl:call-template>
      <xsl:call-template name="row"><xsl:with-param name="l" select="'PRTR-Haupttätigkeit'"/><xsl:with-param name="v" select="concat(btptaethtprtrnrprtr, ' ', btptaethtprtrnrprtrktext)"/></xsl:call-template>
      <xsl:call-template name="row"><xsl:with-param name="l" select="'Bearbeitungsstand'"/><xsl:with-param name="v" select="ref-stand-bearb-text"/></xsl:call-template>
    </fo:table-body></fo:table>
    <xsl:apply-templates select="eque/equelle"/>
    <xsl:apply-templates select="eanlage"/>
  </xsl:template>

  <xsl:template match="eanlage|ean">
    <xsl:variable name="p"><xsl:choose><xsl:when test="self::eanlage">an</xsl:when><xsl:otherwise>ne</xsl:otherwise></xsl:choose></xsl:variable>
    <xsl:variable name="k"><xsl:choose><xsl:when test="self::eanlage">Anlage</xsl:when><xsl:otherwise>Anlagenteil</xsl:otherwise></xsl:choose></xsl:variable>
    <xsl:call-template name="head">
      <xsl:with-param name="t" select="concat($k, ' ', *[local-name() = concat($p, 'nr')], ' ', *[local-name() = concat($p, 'name')])"/>
    </xsl:call-template>
    <fo:table table-layout="fixed" width="100%"><fo:table-column column-width="35%"/><fo:table-column column-width="65%"/><fo:table-body>
      <xsl:call-template name="row"><xsl:with-param name="l" select="'Nr. 4. BImSchV'"/><xsl:with-param name="v" select="concat(*[local-name() = concat($p, 'nr4bv')], ' ', *[local-name() = concat($p, 'nr4bvktext')], ref-bV4)"/></xsl:call-template>
      <xsl:call-template name="row"><xsl:with-param name="l" select="'Nr. IE-Richtlinie'"/><xsl:with-param name="v" select="concat(*[local-name() = concat($p, 'nrivu')], ' ', ref-iVU)"/></xsl:call-template>
      <xsl:call-template name="row"><xsl:with-param name="l" select="'Nr. PRTR'"/><xsl:with-param name="v" select="concat(*[local-name() = concat($p, 'nrprtr')], ' ', *[local-name() = concat($p, 'nrprtrktext')])"/></xsl:call-template>
      <xsl:call-template name="row"><xsl:with-param name="l" select="'Erklärungspflicht'"/><xsl:with-param name="v" select="*[local-name() = concat($p, 'epflichtktext')]"/></xsl:call-template>
      <xsl:call-template name="row"><xsl:with-param name="l" select="'Erklärungsart'"/><xsl:with-param name="v" select="*[local-name() = concat($p, 'erklartktext')]"/></xsl:call-template>
      <xsl:call-template name="row"><xsl:with-param name="l" select="'Leistung'"/><xsl:with-param name="v" select="concat(*[local-name() = concat($p, 'leistung')], ' ', *[local-name() = concat($p, 'leistein')])"/></xsl:call-template>
    </fo:table-body></fo:table>
    <xsl:apply-templates select="ean"/>
    <xsl:apply-templates select="eque/equelle"/>
    <xsl:if test="eghstoff/eghs">
      <fo:block font-weight="bold" space-before="4pt">Gehandhabte Stoffe</fo:block>
      <fo:table table-layout="fixed" width="100%" border="0.5pt solid black">
        <fo:table-column column-width="15%"/><fo:table-column column-width="35%"/><fo:table-column column-width="20%"/><fo:table-column column-width="15%"/><fo:table-column column-width="15%"/>
        <fo:table-body>
          <xsl:for-each select="eghstoff/eghs">
            <fo:table-row>
              <xsl:call-template name="cell"><xsl:with-param name="v" select="gsstoffnr"/></xsl:call-template>
              <xsl:call-template name="cell"><xsl:with-param name="v" select="gsstoffbez"/></xsl:call-template>
              <xsl:call-template name="cell"><xsl:with-param name="v" select="gsverwendktext"/></xsl:call-template>
              <xsl:call-template name="cell"><xsl:with-param name="v" select="gseinsatz"/></xsl:call-template>
              <xsl:call-template name="cell"><xsl:with-param name="v" select="concat(ebrenn/sbstoffnr, ' ', ebrenn/sbmenge, substring(etier/stvon, 1, 10), substring(' - ', 1, 3 * count(etier[1])), substring(etier/stbis, 1, 10))"/></xsl:call-template>
            </fo:table-row>
          </xsl:for-each>
        </fo:table-body>
      </fo:table>
    </xsl:if>
    <xsl:apply-templates select="eebv"/>
  </xsl:template>

  <xsl:template match="equelle">
    <fo:block space-before="3pt">Quelle <xsl:value-of select="ququellnr"/>
      <xsl:text> </xsl:text><xsl:value-of select="ququellbez"/>: Rechtswert <xsl:value-of select="qurechts"/>, Hochwert <xsl:value-of select="quhoch"/>
      (<xsl:value-of select="qugrefsysktext"/>), Höhe <xsl:value-of select="qugeomhoeh"/> m, Fläche <xsl:value-of select="quflaeche"/></fo:block>
  </xsl:template>

  <xsl:template match="eebv">
    <fo:block font-weight="bold" space-before="4pt">Emissionsverursacher <xsl:value-of select="bvebvnr"/><xsl:text> </xsl:text><xsl:value-of select="bvebvbez"/>
      (<xsl:value-of select="bvebvartktext"/>, Quelle <xsl:value-of select="bvequellequellnr"/>, <xsl:value-of select="bvzustandktext"/>,
      Betriebsdauer <xsl:value-of select="bvgdauer"/> h, Abgasvolumen <xsl:value-of select="bvabgasvol"/>)</fo:block>
    <xsl:if test="eemission/eemis">
      <fo:table table-layout="fixed" width="100%" border="0.5pt solid black">
        <fo:table-column column-width="15%"/><fo:table-column column-width="30%"/><fo:table-column column-width="15%"/><fo:table-column column-width="15%"/><fo:table-column column-width="25%"/>
        <fo:table-header><fo:table-row font-weight="bold">
          <xsl:call-template name="cell"><xsl:with-param name="v" select="'Stoffnr.'"/></xsl:call-template>
          <xsl:call-template name="cell"><xsl:with-param name="v" select="'Stoff'"/></xsl:call-template>
          <xsl:call-template name="cell"><xsl:with-param name="v" select="'Massenstrom (kg/h)'"/></xsl:call-template>
          <xsl:call-template name="cell"><xsl:with-param name="v" select="'Jahresfracht (kg/a)'"/></xsl:call-template>
          <xsl:call-template name="cell"><xsl:with-param name="v" select="'Ermittlung'"/></xsl:call-template>
        </fo:table-row></fo:table-header>
        <fo:table-body>
          <xsl:for-each select="eemission/eemis">
            <fo:table-row>
              <xsl:call-template name="cell"><xsl:with-param name="v" select="emstoffnr"/></xsl:call-template>
              <xsl:call-template name="cell"><xsl:with-param name="v" select="concat(ref-stoffe, ' (', emaggrnrktext, ')')"/></xsl:call-template>
              <xsl:call-template name="cell"><xsl:with-param name="v" select="emmstrom"/></xsl:call-template>
              <xsl:call-template name="cell"><xsl:with-param name="v" select="emgesamt"/></xsl:call-template>
              <xsl:call-template name="cell"><xsl:with-param name="v" select="emermartkmktext"/></xsl:call-template>
            </fo:table-row>
            <xsl:if test="normalize-space(concat(empm10ant, empm10ea, empm25ant, empm25ea, empm01ant, empm01ea))">
              <fo:table-row><fo:table-cell number-columns-spanned="5" border="0.5pt solid black" padding="1pt"><fo:block>PM-Anteile:
                <xsl:if test="normalize-space(concat(empm10ant, empm10ea))"> PM10 <xsl:value-of select="empm10ant"/> %<xsl:if test="string(empm10ea)"> (<xsl:value-of select="concat(empm10ea, ' ', empm10eaktext)"/>)</xsl:if></xsl:if>
                <xsl:if test="normalize-space(concat(empm25ant, empm25ea))"> PM2,5 <xsl:value-of select="empm25ant"/> %<xsl:if test="string(empm25ea)"> (<xsl:value-of select="concat(empm25ea, ' ', empm25eaktext)"/>)</xsl:if></xsl:if>
                <xsl:if test="normalize-space(concat(empm01ant, empm01ea))"> PM1 <xsl:value-of select="empm01ant"/> %<xsl:if test="string(empm01ea)"> (<xsl:value-of select="empm01ea"/>)</xsl:if></xsl:if></fo:block></fo:table-cell></fo:table-row>
            </xsl:if>
          </xsl:for-each>
        </fo:table-body>
      </fo:table>
    </xsl:if>
  </xsl:template>

  <xsl:template name="head">
    <xsl:param name="t"/>
    <fo:block font-size="11pt" font-weight="bold" space-before="8pt" space-after="3pt" border-bottom="0.5pt solid black"><xsl:value-of select="$t"/></fo:block>
  </xsl:template>
  <xsl:template name="row">
    <xsl:param name="l"/><xsl:param name="v"/>
    <fo:table-row><fo:table-cell padding="1pt"><fo:block><xsl:value-of select="$l"/></fo:block></fo:table-cell>
      <fo:table-cell padding="1pt"><fo:block><xsl:value-of select="$v"/></fo:block></fo:table-cell></fo:table-row>
  </xsl:template>
  <xsl:template name="cell">
    <xsl:param name="v"/>
    <fo:table-cell border="0.5pt solid black" padding="1pt"><fo:block><xsl:value-of select="$v"/></fo:block></fo:table-cell>
  </xsl:template>
</xsl:stylesheet>
