<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>GFA-Export</h1>
<bube:status/>
<logic:present parameter="downloadId">
<p><a id="download" href="exportgfa.do?method=download&amp;now=true&amp;downloadId=${param.downloadId}">Datei herunterladen</a></p>
</logic:present>
<html:form action="/exportgfa.do?method=select" method="post">
<html:select property="s_exportart"><html:optionsCollection name="ListboxBean" property="gfaExportOptions"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
