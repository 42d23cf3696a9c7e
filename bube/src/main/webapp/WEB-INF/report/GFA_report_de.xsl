<?xml version="1.0" encoding="UTF-8"?>
<!-- GFA report (PDF): XSL-FO for the XML of report/GFAReport.generateGFAReport:
     data/datum, data/version, data/jahr, data/gfa* (fields, feuart/name*, energieeinsatz*, jahresemission) -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
  <xsl:param name="versionParam"/>
  <xsl:param name="isSublist"/>
  <xsl:param name="isUBA"/>
  <xsl:template match="/">
    <fo:root font-family="Helvetica" font-size="9pt">
      <fo:layout-master-set>
        <fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm" margin="1.5cm">
          <fo:region-body margin-bottom="1cm"/>
          <fo:region-after extent="0.8cm"/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <fo:page-sequence master-reference="A4">
        <fo:static-content flow-name="xsl-region-after">
          <fo:block font-size="7pt">BUBE <xsl:value-of select="data/version"/> - GFA-Bericht - erstellt am <xsl:value-of select="data/datum"/> - Seite <fo:page-number/></fo:block>
        </fo:static-content>
        <fo:flow flow-name="xsl-region-body">
          <fo:block font-size="14pt" font-weight="bold" space-after="6pt">GFA-Bericht <xsl:value-of select="data/jahr"/></fo:block>
          <xsl:if test="not(data/gfa)"><fo:block>Keine Daten</fo:block></xsl:if>
          <xsl:apply-templates select="data/gfa"/>
        </fo:flow>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>

  <xsl:template match="gfa">
    <fo:block break-before="page" font-size="12pt" font-weight="bold" space-after="4pt">
      <xsl:if test="position() = 1"><xsl:attribute name="break-before">auto</xsl:attribute></xsl:if>
      <xsl:value-of select="id"/> - <xsl:value-of select="name1"/> (<xsl:value-of select="bericht_short"/>, Berichtsjahr <xsl:value-of select="jahr"/>)
    </fo:block>
    <fo:table table-layout="fixed" width="100%">
      <fo:table-column column-width="7cm"/><fo:table-column column-width="11cm"/>
      <fo:table-body>
          <xsl:call-template name="row"><xsl:with-param name="label">ID-Nummer</xsl:with-param><xsl:with-param name="value" select="id"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Land</xsl:with-param><xsl:with-param name="value" select="land"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Behörde</xsl:with-param><xsl:with-param name="value" select="behnr"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Arbeitsstättennummer</xsl:with-param><xsl:with-param name="value" select="astnr"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Name</xsl:with-param><xsl:with-param name="value" select="name1"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Name 2</xsl:with-param><xsl:with-param name="value" select="name2"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Straße</xsl:with-param><xsl:with-param name="value" select="strasse"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Ort</xsl:with-param><xsl:with-param name="value" select="ort"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">E-Mail</xsl:with-param><xsl:with-param name="value" select="email"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Gemeinde</xsl:with-param><xsl:with-param name="value" select="gemde"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Anlage/Anlagenteil</xsl:with-param><xsl:with-param name="value" select="anlnr_annr"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Anlagenname</xsl:with-param><xsl:with-param name="value" select="anlname"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Ansprechpartner</xsl:with-param><xsl:with-param name="value" select="sname"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">E-Mail Ansprechpartner</xsl:with-param><xsl:with-param name="value" select="semail"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Telefon</xsl:with-param><xsl:with-param name="value" select="stelefon"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Fax</xsl:with-param><xsl:with-param name="value" select="sfax"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Bericht</xsl:with-param><xsl:with-param name="value" select="bericht_str"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Fehlanzeige</xsl:with-param><xsl:with-param name="value" select="fehlanz"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Anlagentyp</xsl:with-param><xsl:with-param name="value" select="anlagetyp"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Teil einer Raffinerie</xsl:with-param><xsl:with-param name="value" select="teilraff"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Feuerungswärmeleistung installiert (MW)</xsl:with-param><xsl:with-param name="value" select="fwlinst"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Feuerungswärmeleistung genehmigt (MW)</xsl:with-param><xsl:with-param name="value" select="fwlgen"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Betrieb aufgenommen</xsl:with-param><xsl:with-param name="value" select="betaufdat"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Wesentliche Änderung</xsl:with-param><xsl:with-param name="value" select="waenddat"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Art der Änderung</xsl:with-param><xsl:with-param name="value" select="waendtxt"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Betriebsstunden</xsl:with-param><xsl:with-param name="value" select="betriebstd"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Angabe der Betriebsstunden der Vorjahre entfällt</xsl:with-param><xsl:with-param name="value" select="concat(bstdvorj, ' (', jahr-1, ': ', bstdvorj1, ', ', jahr-2, ': ', bstdvorj2, ', ', jahr-3, ': ', bstdvorj3, ', ', jahr-4, ': ', bstdvorj4, ')')"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Feuerungswärme genehmigt</xsl:with-param><xsl:with-param name="value" select="concat(fwant, ' (', jahr, ': ', fwtxt1, ', ', jahr-1, ': ', fwtxt2, ', ', jahr-2, ': ', fwtxt3, ', ', jahr-3, ': ', fwtxt4, ', ', jahr-4, ': ', fwtxt5, ')')"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Verzicht auf Festlegung</xsl:with-param><xsl:with-param name="value" select="verzicht"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Betriebsstunden bei Verzicht</xsl:with-param><xsl:with-param name="value" select="verzbstd"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Ausnahme</xsl:with-param><xsl:with-param name="value" select="ausnahme"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Feuerungsarten</xsl:with-param><xsl:with-param name="value"><xsl:for-each select="feuart/name"><xsl:value-of select="."/><xsl:if test="position() != last()">, </xsl:if></xsl:for-each></xsl:with-param></xsl:call-template>
      </fo:table-body>
    </fo:table>
    <fo:block font-weight="bold" space-before="6pt" space-after="2pt">Energieeinsatz</fo:block>
    <fo:table table-layout="fixed" width="100%" border="0.5pt solid black">
      <fo:table-column column-width="5cm"/><fo:table-column column-width="7cm"/><fo:table-column column-width="3cm"/><fo:table-column column-width="3cm"/>
      <fo:table-header><fo:table-row font-weight="bold">
        <fo:table-cell><fo:block>Kategorie</fo:block></fo:table-cell><fo:table-cell><fo:block>Brennstoff</fo:block></fo:table-cell>
        <fo:table-cell><fo:block>Energieeinsatz (TJ)</fo:block></fo:table-cell><fo:table-cell><fo:block>Summe</fo:block></fo:table-cell>
      </fo:table-row></fo:table-header>
      <fo:table-body>
        <fo:table-row><fo:table-cell number-columns-spanned="4"><fo:block/></fo:table-cell></fo:table-row>
        <xsl:for-each select="energieeinsatz">
          <fo:table-row>
            <fo:table-cell><fo:block><xsl:value-of select="brkatnr"/></fo:block></fo:table-cell>
            <fo:table-cell><fo:block><xsl:value-of select="brstoffnr"/></fo:block></fo:table-cell>
            <fo:table-cell><fo:block><xsl:value-of select="engeins"/></fo:block></fo:table-cell>
            <fo:table-cell><fo:block><xsl:value-of select="engeinssumme"/></fo:block></fo:table-cell>
          </fo:table-row>
          <xsl:for-each select="energieeinsatzschwefel">
            <fo:table-row>
              <fo:table-cell number-columns-spanned="4"><fo:block font-size="8pt">Ausnahme (<xsl:value-of select="ausngrund"/>) Schwefelgehalt/Abscheidegrad je Monat:
                <xsl:for-each select="*[starts-with(name(), 'sgehalt')]"><xsl:variable name="m" select="substring-after(name(), 'sgehalt')"/>
                  <xsl:value-of select="$m"/>: <xsl:value-of select="."/>/<xsl:value-of select="../*[name() = concat('sabgrad', $m)]"/><xsl:text> </xsl:text></xsl:for-each>
              </fo:block></fo:table-cell>
            </fo:table-row>
          </xsl:for-each>
        </xsl:for-each>
      </fo:table-body>
    </fo:table>
    <fo:block font-weight="bold" space-before="6pt" space-after="2pt">Jahresemission (t)</fo:block>
    <fo:table table-layout="fixed" width="100%">
      <fo:table-column column-width="7cm"/><fo:table-column column-width="11cm"/>
      <fo:table-body>
        <xsl:for-each select="jahresemission">
          <xsl:call-template name="row"><xsl:with-param name="label">SOx</xsl:with-param><xsl:with-param name="value" select="concat(auswsox, ' ', emsox)"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">NOx</xsl:with-param><xsl:with-param name="value" select="concat(auswnox, ' ', emnox)"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Staub</xsl:with-param><xsl:with-param name="value" select="concat(auswstb, ' ', emstb)"/></xsl:call-template>
        </xsl:for-each>
          <xsl:call-template name="row"><xsl:with-param name="label">Bemerkung</xsl:with-param><xsl:with-param name="value" select="bemerk"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Bearbeitungsstand</xsl:with-param><xsl:with-param name="value" select="bearb"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Erste Abgabe</xsl:with-param><xsl:with-param name="value" select="abgabeer"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Letzte Abgabe</xsl:with-param><xsl:with-param name="value" select="abgabele"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Freigabe</xsl:with-param><xsl:with-param name="value" select="freigabe"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Letzte Änderung</xsl:with-param><xsl:with-param name="value" select="aenddat"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Bemerkung Behörde</xsl:with-param><xsl:with-param name="value" select="bbmerk"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Prüfstatus</xsl:with-param><xsl:with-param name="value" select="pruefgfa"/></xsl:call-template>
          <xsl:call-template name="row"><xsl:with-param name="label">Prüfdatum</xsl:with-param><xsl:with-param name="value" select="pruefdb"/></xsl:call-template>
      </fo:table-body>
    </fo:table>
  </xsl:template>

  <xsl:template name="row">
    <xsl:param name="label"/>
    <xsl:param name="value"/>
    <fo:table-row>
      <fo:table-cell><fo:block><xsl:value-of select="$label"/></fo:block></fo:table-cell>
      <fo:table-cell><fo:block><xsl:value-of select="$value"/></fo:block></fo:table-cell>
    </fo:table-row>
  </xsl:template>
</xsl:stylesheet>
