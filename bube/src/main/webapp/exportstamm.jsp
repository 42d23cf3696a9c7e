<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Export Stammdaten</h1>
<bube:status/>
<logic:present parameter="downloadId">
<bean:parameter id="downloadId" name="downloadId"/>
<p><html:link styleId="download" page="/exportstamm.do?method=download&now=true" paramId="downloadId" paramName="downloadId">Datei herunterladen</html:link></p>
</logic:present>
<html:form action="/exportstamm" method="post">
<input type="hidden" name="method" value="select"/>
<html:select property="s_exportart"><html:optionsCollection name="ListboxBean" property="stammExportOptions"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
