<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>GFA-Prüfung</h1>
<bube:status/>
<html:form action="/pruefgfa.do?method=pruefreport" method="post">
<logic:equal name="pruefgfaForm" property="view" value="form">
<p>Die Prüfung der ausgewählten GFA-Berichte starten.</p>
<html:submit property="action"><bean:message key="button.pruefstart"/></html:submit>
</logic:equal>
<logic:notEqual name="pruefgfaForm" property="view" value="form">
<p id="status"><bean:write name="pruefgfaForm" property="i_status" ignore="true"/></p>
<p>Datei: <bean:write name="pruefgfaForm" property="i_pruefdatei" ignore="true"/></p>
<html:textarea property="t_prueftext" rows="20" cols="100" readonly="true"/><br/>
<html:submit property="action"><bean:message key="button.download"/></html:submit>
<html:submit property="action"><bean:message key="button.back"/></html:submit>
</logic:notEqual>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
