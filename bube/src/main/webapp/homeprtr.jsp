<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>PRTR</h1>
<bube:status/>
<logic:present name="ProjectDataObject" scope="session">
<p>Berichtsjahr: <bean:write name="ProjectDataObject" property="jahr" scope="session" ignore="true"/></p>
</logic:present>
<logic:present parameter="downloadId">
<bean:parameter id="downloadId" name="downloadId"/>
<p><html:link styleId="download" page="/homeprtr.do?method=download&now=true" paramId="downloadId" paramName="downloadId">Datei herunterladen</html:link></p>
</logic:present>
<h2>1. Suche und Auswertungen</h2>
<html:form action="/homeprtr" method="post">
<input type="hidden" name="method" value="select01"/>
<html:select property="s_suchtyp_01"><html:optionsCollection name="ListboxBean" property="prtrSuchtyp01Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>2. Funktionen zum gewählten Betrieb</h2>
<html:form action="/homeprtr" method="post">
<input type="hidden" name="method" value="select02"/>
<html:select property="s_suchtyp_02"><html:optionsCollection name="ListboxBean" property="prtrSuchtyp02Options"/></html:select>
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
<html:form action="/homeprtr" method="post">
<input type="hidden" name="method" value="select03"/>
Bearbeitungsstand: <bean:write name="homeprtrForm" property="h_workflowtyp_03" ignore="true"/> setzen auf <html:select property="s_workflowtyp_03"><html:optionsCollection name="ListboxBean" property="r0002Options"/></html:select> oder 
<html:select property="s_abrueckgabe_03"><html:optionsCollection name="ListboxBean" property="prtrAbrueckgabe03Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>4. Übernahme in ein anderes Jahr</h2>
<html:form action="/homeprtr" method="post">
<input type="hidden" name="method" value="select04"/>
<html:select property="s_suchtyp_04"><html:optionsCollection name="ListboxBean" property="prtrSuchtyp04Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>5. XML-Import</h2>
<html:form action="/homeprtr" method="post" enctype="multipart/form-data">
<input type="hidden" name="method" value="select05"/>
<html:select property="s_xmlaktion_05"><html:optionsCollection name="ListboxBean" property="prtrXmlaktion05Options"/></html:select>
<html:file property="f_datei_05"/>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>6. XML-Export des gewählten Betriebs</h2>
<html:form action="/homeprtr" method="post">
<input type="hidden" name="method" value="select06"/>
<html:select property="s_xmlaktion_06"><html:optionsCollection name="ListboxBean" property="prtrXmlaktion06Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>7. Löschen eines Jahres</h2>
<html:form action="/homeprtr" method="post">
<input type="hidden" name="method" value="select07"/>
<html:select property="s_loeschtyp_07"><html:optionsCollection name="ListboxBean" property="prtrLoeschtyp07Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>8. Referenzdaten-Export</h2>
<html:form action="/homeprtr" method="post">
<input type="hidden" name="method" value="select08"/>
<html:select property="s_xmlaktion_08"><html:optionsCollection name="ListboxBean" property="prtrXmlaktion08Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>9. XML-Import in den gewählten Betrieb</h2>
<html:form action="/homeprtr" method="post" enctype="multipart/form-data">
<input type="hidden" name="method" value="select09"/>
<html:select property="s_xmlaktion_09"><html:optionsCollection name="ListboxBean" property="prtrXmlaktion09Options"/></html:select>
<html:file property="f_datei_09"/>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<h2>10. UBA-Freigabe</h2>
<html:form action="/homeprtr" method="post">
<input type="hidden" name="method" value="select10"/>
<html:select property="s_xmlaktion_10"><html:optionsCollection name="ListboxBean" property="prtrXmlaktion10Options"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
