<?xml version="1.0" encoding="UTF-8"?>
<!-- E11-PRTR report (HomeE11Action select02 "04"): XSL-FO from report/E11PRTRReport.generateXML,
     <data><datum/><version/><ebetrst/><sarb/><pbetrieb/><ptaet/>*<pfreis_luft/>*<iszgeheimk/></data> -->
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
          <fo:block font-family="Helvetica" font-size="8pt" text-align="end">BUBE <xsl:value-of select="data/version"/> - erstellt am <xsl:value-of select="data/datum"/></fo:block>
        </fo:static-content>
        <fo:static-content flow-name="xsl-region-after">
          <fo:block font-family="Helvetica" font-size="8pt" text-align="center">Seite <fo:page-number/></fo:block>
        </fo:static-content>
        <fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="9pt">
          <fo:block font-size="14pt" font-weight="bold" space-after="6pt">Bericht Emissionserklärung (11. BImSchV) / PRTR</fo:block>
          <xsl:apply-templates select="data/ebetrst"/>
          <xsl:apply-templates select="data/sarb"/>
          <xsl:apply-templates select="data/pbetrieb"/>
          <xsl:if test="data/ptaet">
            <fo:block font-size="11pt" font-weight="bold" space-before="8pt" space-after="3pt">PRTR-Tätigkeiten</fo:block>
            <fo:table table-layout="fixed" width="100%" border="0.5pt solid black">
              <fo:table-column column-width="20%"/><fo:table-column column-width="35%"/><fo:table-column column-width="10%"/><fo:table-column column-width="35%"/>
              <fo:table-header><fo:table-row font-weight="bold">
                <xsl:call-template name="cell"><xsl:with-param name="v" select="'Nr. PRTR'"/></xsl:call-template>
                <xsl:call-template name="cell"><xsl:with-param name="v" select="'Tätigkeit'"/></xsl:call-template>
                <xsl:call-template name="cell"><xsl:with-param name="v" select="'Haupttätigkeit'"/></xsl:call-template>
                <xsl:call-template name="cell"><xsl:with-param name="v" select="'IE-Richtlinie'"/></xsl:call-template>
              </fo:table-row></fo:table-header>
              <fo:table-body>
                <xsl:for-each select="data/ptaet">
                  <fo:table-row>
                    <xsl:call-template name="cell"><xsl:with-param name="v" select="nrprtr"/></xsl:call-template>
                    <xsl:call-template name="cell"><xsl:with-param name="v" select="nrprtrktext"/></xsl:call-template>
                    <xsl:call-template name="cell"><xsl:with-param name="v" select="htprtr"/></xsl:call-template>
                    <xsl:call-template name="cell"><xsl:with-param name="v" select="concat(nrivu, ' ', nrivuktext)"/></xsl:call-template>
                  </fo:table-row>
                </xsl:for-each>
              </fo:table-body>
            </fo:table>
          </xsl:if>
          <fo:block font-size="11pt" font-weight="bold" space-before="8pt" space-after="3pt">Freisetzungen in die Luft</fo:block>
          <xsl:choose>
            <xsl:when test="data/pfreis_luft">
              <fo:table table-layout="fixed" width="100%" border="0.5pt solid black">
                <fo:table-column column-width="10%"/><fo:table-column column-width="35%"/><fo:table-column column-width="15%"/><fo:table-column column-width="15%"/><fo:table-column column-width="25%"/>
                <fo:table-header><fo:table-row font-weight="bold">
                  <xsl:call-template name="cell"><xsl:with-param name="v" select="'Nr.'"/></xsl:call-template>
                  <xsl:call-template name="cell"><xsl:with-param name="v" select="'Schadstoff'"/></xsl:call-template>
                  <xsl:call-template name="cell"><xsl:with-param name="v" select="'Jahresfracht (kg/a)'"/></xsl:call-template>
                  <xsl:call-template name="cell"><xsl:with-param name="v" select="'davon unfallbedingt'"/></xsl:call-template>
                  <xsl:call-template name="cell"><xsl:with-param name="v" select="'Bestimmung'"/></xsl:call-template>
                </fo:table-row></fo:table-header>
                <fo:table-body>
                  <xsl:for-each select="data/pfreis_luft">
                    <fo:table-row>
                      <xsl:call-template name="cell"><xsl:with-param name="v" select="stoffnr"/></xsl:call-template>
                      <xsl:call-template name="cell"><xsl:with-param name="v" select="stoffnrktext"/></xsl:call-template>
                      <xsl:call-template name="cell"><xsl:with-param name="v" select="jfracht"/></xsl:call-template>
                      <xsl:call-template name="cell"><xsl:with-param name="v" select="vfracht"/></xsl:call-template>
                      <xsl:call-template name="cell"><xsl:with-param name="v" select="concat(bestim, ' ', bestimktext, ' ', bvcode)"/></xsl:call-template>
                    </fo:table-row>
                  </xsl:for-each>
                </fo:table-body>
              </fo:table>
            </xsl:when>
            <xsl:otherwise><fo:block>Keine Freisetzungen in die Luft.</fo:block></xsl:otherwise>
          </xsl:choose>
          <xsl:if test="data/iszgeheimk = 'true'">
            <fo:block space-before="6pt" font-style="italic">Einzelne Angaben sind vertraulich.</fo:block>
          </xsl:if>
        </fo:flow>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>

  <xsl:variable name="labels" select="'|bname1=Betreiber Name 1|bname2=Betreiber Name 2|name1=Name 1|name2=Name 2|strasse=Straße|nr=Nr.|plzstr=PLZ|ort=Ort|land=Staat|landktext=Bundesland|behnr=Behörde|behnrktext=Behörde (Bezeichnung)|kennnr=Kenn-Nr.|rechtsw=Rechtswert|hochw=Hochwert|grefsysktext=Georeferenzsystem|flezgeb=Flussgebiet|flezgebktext=Flussgebiet (Bezeichnung)|nace=NACE|nacektext=NACE (Bezeichnung)|jahr=Jahr|betname=Betreibername|eigname=Eigentümer|prodvol=Produktionsvolumen|anlzahl=Anzahl Anlagen|betriebh=Betriebsstunden|beszahl=Beschäftigte|bemerk=Bemerkung|'"/>

  <!-- one section: heading plus a two-column table of its leaf children -->
  <xsl:template match="ebetrst|sarb|pbetrieb">
    <fo:block font-size="11pt" font-weight="bold" space-before="8pt" space-after="3pt">
      <xsl:choose>
        <xsl:when test="self::ebetrst">Betriebsstätte (11. BImSchV)</xsl:when>
        <xsl:when test="self::sarb">Arbeitsstätte</xsl:when>
        <xsl:otherwise>PRTR-Betrieb</xsl:otherwise>
      </xsl:choose>
    </fo:block>
    <fo:table table-layout="fixed" width="100%">
      <fo:table-column column-width="30%"/><fo:table-column column-width="70%"/>
      <fo:table-body>
        <xsl:for-each select="*">
          <fo:table-row>
            <fo:table-cell padding="1pt"><fo:block><xsl:value-of select="substring-before(substring-after($labels, concat('|', local-name(), '=')), '|')"/></fo:block></fo:table-cell>
            <fo:table-cell padding="1pt"><fo:block><xsl:value-of select="."/></fo:block></fo:table-cell>
          </fo:table-row>
        </xsl:for-each>
        <xsl:if test="not(*)"><fo:table-row><fo:table-cell number-columns-spanned="2"><fo:block>-</fo:block></fo:table-cell></fo:table-row></xsl:if>
      </fo:table-body>
    </fo:table>
  </xsl:template>

  <xsl:template name="cell">
    <xsl:param name="v"/>
    <fo:table-cell border="0.5pt solid black" padding="1pt"><fo:block><xsl:value-of select="$v"/></fo:block></fo:table-cell>
  </xsl:template>
</xsl:stylesheet>
