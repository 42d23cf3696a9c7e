<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>11. BImSchV (Emissionserklärung)</h1>
<bube:status/>
<logic:present name="ProjectDataObject" scope="session">
<p>Berichtsjahr: <bean:write name="ProjectDataObject" property="jahr" scope="session" ignore="true"/>,
Betriebsstätte: <bean:write name="LesekopfObject" property="ebetrst_astnr" scope="session" ignore="true"/> <bean:write name="LesekopfObject" property="ebetrst_name1" scope="session" ignore="true"/></p>
</logic:present>
<logic:present parameter="downloadId">
<p><a id="download" href="homee11.do?method=download&amp;now=true&amp;downloadId=${param.downloadId}">Datei herunterladen</a></p>
</logic:present>
<h2>1. Suche</h2>
<html:form action="/homee11" method="post">
<input type="hidden" name="method" value="select01"/>
<html:select property="s_suchtyp_01"><html:optionsCollection name="ListboxBean" property="e11Suchtyp01Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>2. Funktionen zur gewählten Betriebsstätte</h2>
<html:form action="/homee11" method="post">
<input type="hidden" name="method" value="select02"/>
<html:select property="s_suchtyp_02"><html:optionsCollection name="ListboxBean" property="e11Suchtyp02Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
<logic:present name="email.form.open" scope="session">
<table><tr><td>An</td><td><html:text disabled="true" property="i_email_recipients" size="60"/></td></tr>
<tr><td>Kopie</td><td><html:text disabled="true" property="i_email_cc" size="60"/></td></tr>
<tr><td>Betreff</td><td><html:text property="i_email_header" size="60"/></td></tr>
<tr><td>Text</td><td><html:textarea property="i_email_body" rows="8" cols="60"/></td></tr></table>
<html:submit property="action"><bean:message key="button.send"/></html:submit>
</logic:present>
</html:form>
<h2>3. Arbeitsablauf (Abgabe, Rückgabe, Erinnerung, Bearbeitungsrecht)</h2>
<html:form action="/homee11" method="post">
<input type="hidden" name="method" value="select03"/>
<html:hidden property="h_workflowtyp_03"/>
Bearbeitungsstand setzen auf <html:select property="s_workflowtyp_03"><html:optionsCollection name="ListboxBean" property="r0002Options"/></html:select> oder
<html:select property="s_abrueckgabe_03"><html:optionsCollection name="ListboxBean" property="e11Abrueckgabe03Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>4. Übernahme in ein anderes Jahr</h2>
<html:form action="/homee11" method="post">
<input type="hidden" name="method" value="select04"/>
<html:select property="s_suchtyp_04"><html:optionsCollection name="ListboxBean" property="e11Suchtyp04Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>5. XML-Import</h2>
<html:form action="/homee11" method="post" enctype="multipart/form-data">
<input type="hidden" name="method" value="select05"/>
<html:select property="s_xmlaktion_05"><html:optionsCollection name="ListboxBean" property="e11Xmlaktion05Options"/></html:select>
<html:file property="f_datei_05"/>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>6. XML-Export der gewählten Betriebsstätte</h2>
<html:form action="/homee11" method="post">
<input type="hidden" name="method" value="select06"/>
<html:select property="s_xmlaktion_06"><html:optionsCollection name="ListboxBean" property="e11Xmlaktion06Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>7. Löschen eines Jahres</h2>
<html:form action="/homee11" method="post">
<input type="hidden" name="method" value="select07"/>
<html:select property="s_loeschtyp_07"><html:optionsCollection name="ListboxBean" property="e11Loeschtyp07Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>8. Referenzdaten-Export</h2>
<html:form action="/homee11" method="post">
<input type="hidden" name="method" value="select08"/>
<html:select property="s_xmlaktion_08"><html:optionsCollection name="ListboxBean" property="e11Xmlaktion08Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>9. XML-Import in die gewählte Betriebsstätte</h2>
<html:form action="/homee11" method="post" enctype="multipart/form-data">
<input type="hidden" name="method" value="select09"/>
<html:select property="s_xmlaktion_09"><html:optionsCollection name="ListboxBean" property="e11Xmlaktion09Options"/></html:select>
<html:file property="f_datei_09"/>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
