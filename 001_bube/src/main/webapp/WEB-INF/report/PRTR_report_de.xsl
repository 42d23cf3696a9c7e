<?xml version="1.0" encoding="UTF-8"?>
<!-- PRTR report (report/PRTRReport.generateXML): /data with datum, version and one element per section
     (pbetrieb, schutzgrund, pbetrieb_schutzgrund, zgeheimk, ptaet, pfreis_luft|wasser|boden[_checklist], pvabw[_checklist],
     pvabf_gefaehrlicherabfall|nichtgefaehrlicherabfall[_checklist], pberech, iszgeheimk ...); each section holds leaf fields.
     isUBA=true: report for the Umweltbundesamt. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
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
            <fo:table-cell border="0.5pt solid black" padding="1pt"><fo:block><xsl:value-of select="name()"/></fo:block></fo:table-cell>
            <fo:table-cell border="0.5pt solid black" padding="1pt"><fo:block><xsl:value-of select="."/></fo:block></fo:table-cell>
          </fo:table-row>
        </xsl:for-each>
        <xsl:if test="not(*)"><fo:table-row><fo:table-cell><fo:block/></fo:table-cell><fo:table-cell><fo:block/></fo:table-cell></fo:table-row></xsl:if>
      </fo:table-body>
    </fo:table>
  </xsl:template>
</xsl:stylesheet>
