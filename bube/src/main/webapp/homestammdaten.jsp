<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Stammdaten</h1>
<bube:status/>
<logic:present name="ProjectDataObject" scope="session">
<p>Berichtsjahr: <bean:write name="ProjectDataObject" property="jahr" scope="session" ignore="true"/></p>
</logic:present>
<logic:present parameter="downloadId">
<bean:parameter id="downloadId" name="downloadId"/>
<p><html:link styleId="download" page="/homestammdaten.do?method=download&now=true" paramId="downloadId" paramName="downloadId">Datei herunterladen</html:link></p>
</logic:present>
<h2>1. Suche</h2>
<html:form action="/homestammdaten" method="post">
<input type="hidden" name="method" value="select01"/>
<html:select property="s_suchtyp_01"><html:optionsCollection name="ListboxBean" property="stammdatenSuchtyp01Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>2. Funktionen zur gewählten Arbeitsstätte</h2>
<html:form action="/homestammdaten" method="post">
<input type="hidden" name="method" value="select02"/>
<html:select property="s_suchtyp_02"><html:optionsCollection name="ListboxBean" property="stammdatenSuchtyp02Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>3. XML-Import</h2>
<html:form action="/homestammdaten" method="post" enctype="multipart/form-data">
<input type="hidden" name="method" value="select03"/>
<html:select property="s_xmlaktion_03"><html:optionsCollection name="ListboxBean" property="stammdatenXmlaktion03Options"/></html:select>
<html:file property="f_datei_03"/>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>4. XML-Export der gewählten Arbeitsstätte</h2>
<html:form action="/homestammdaten" method="post">
<input type="hidden" name="method" value="select04"/>
<html:select property="s_xmlaktion_04"><html:optionsCollection name="ListboxBean" property="stammdatenXmlaktion04Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>5. Löschen</h2>
<html:form action="/homestammdaten" method="post">
<input type="hidden" name="method" value="select05"/>
<html:select property="s_loeschtyp_05"><html:optionsCollection name="ListboxBean" property="stammdatenLoeschtyp05Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>6. Referenzdaten-Export</h2>
<html:form action="/homestammdaten" method="post">
<input type="hidden" name="method" value="select06"/>
<html:select property="s_xmlaktion_06"><html:optionsCollection name="ListboxBean" property="stammdatenXmlaktion06Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
