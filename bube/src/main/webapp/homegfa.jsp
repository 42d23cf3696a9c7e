<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>GFA</h1>
<bube:status/>
<logic:notEmpty name="homegfaForm" property="h_workflowtyp_03">
<p>Bearbeitungsstand: <bean:write name="homegfaForm" property="h_workflowtyp_03"/></p>
</logic:notEmpty>
<logic:present parameter="downloadId">
<p><a id="download" href="homegfa.do?method=download&amp;now=true&amp;downloadId=${param.downloadId}">Datei herunterladen</a></p>
</logic:present>
<logic:present parameter="downloadUrl">
<p><a id="downloadUrl" href="${param.downloadUrl}">Datei herunterladen</a></p>
</logic:present>
<logic:equal name="homegfaForm" property="view" value="list">
<p><html:link action="/homegfa?method=start">Zurück zur GFA-Startseite</html:link></p>
</logic:equal>
<logic:notEqual name="homegfaForm" property="view" value="list">
<h2>01 Suche</h2>
<html:form action="/homegfa.do?method=select01" method="post">
<html:select property="s_suchtyp_01"><html:optionsCollection name="ListboxBean" property="gfaSuchtyp01Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>

<h2>02 Prüfung, Berichte, E-Mail</h2>
<html:form action="/homegfa.do?method=select02" method="post">
<html:select property="s_suchtyp_02"><html:optionsCollection name="ListboxBean" property="gfaSuchtyp02Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
<logic:present name="email.form.open" scope="session">
<table>
<tr><td>Empfänger</td><td><html:text property="i_email_recipients" size="60" readonly="true"/></td></tr>
<tr><td>Kopie</td><td><html:text property="i_email_cc" size="60" readonly="true"/></td></tr>
<tr><td>Betreff</td><td><html:text property="i_email_header" size="60"/></td></tr>
<tr><td>Text</td><td><html:textarea property="i_email_body" rows="8" cols="60"/></td></tr>
</table>
<html:submit property="action"><bean:message key="button.send"/></html:submit>
</logic:present>
</html:form>

<h2>03 Workflow</h2>
<html:form action="/homegfa.do?method=select03" method="post">
Bearbeitungsstand setzen: <html:select property="s_workflowtyp_03"><html:optionsCollection name="ListboxBean" property="r0002Options"/></html:select>
Abgabe/Rückgabe: <html:select property="s_abrueckgabe_03"><html:optionsCollection name="ListboxBean" property="gfaAbrueckgabe03Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>

<h2>04 Übernahme in ein anderes Jahr</h2>
<html:form action="/homegfa.do?method=select04" method="post">
<html:select property="s_suchtyp_04"><html:optionsCollection name="ListboxBean" property="gfaSuchtyp04Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>

<h2>05 XML-Import</h2>
<html:form action="/homegfa.do?method=select05" method="post" enctype="multipart/form-data">
<html:select property="s_xmlaktion_05"><html:optionsCollection name="ListboxBean" property="gfaXmlaktion05Options"/></html:select>
<html:file property="f_datei_05"/>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>

<h2>06 XML-Export</h2>
<html:form action="/homegfa.do?method=select06" method="post">
<html:select property="s_xmlaktion_06"><html:optionsCollection name="ListboxBean" property="gfaXmlaktion06Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>

<h2>07 Löschen</h2>
<html:form action="/homegfa.do?method=select07" method="post">
<html:select property="s_loeschtyp_07"><html:optionsCollection name="ListboxBean" property="gfaLoeschtyp07Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>

<h2>08 Referenzdaten-Export</h2>
<html:form action="/homegfa.do?method=select08" method="post">
<html:select property="s_xmlaktion_08"><html:optionsCollection name="ListboxBean" property="gfaXmlaktion08Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>

<h2>09 XML-Import in den GFA-Bericht</h2>
<html:form action="/homegfa.do?method=select09" method="post" enctype="multipart/form-data">
<html:select property="s_xmlaktion_09"><html:optionsCollection name="ListboxBean" property="gfaXmlaktion09Options"/></html:select>
<html:file property="f_datei_09"/>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>

<h2>10 UBA-Freigabe</h2>
<html:form action="/homegfa.do?method=select10" method="post">
<html:select property="s_xmlaktion_10"><html:optionsCollection name="ListboxBean" property="gfaXmlaktion10Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
</logic:notEqual>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
