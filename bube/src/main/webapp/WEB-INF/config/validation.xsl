<?xml version="1.0" encoding="ISO-8859-1"?>
<!-- ValidatorTransformPlugIn: turns validation-source.xml into /WEB-INF/validation.xml (identity copy). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>
</xsl:stylesheet>
