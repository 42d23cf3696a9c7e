<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Prüfung Stammdaten</h1>
<bube:status/>
<html:form action="/pruefstammdaten" method="post">
<input type="hidden" name="method" value="pruefreport"/>
<logic:notEqual name="pruefstammdatenForm" property="view" value="form">
<p id="pruefstatus"><bean:write name="pruefstammdatenForm" property="i_status" ignore="true"/></p>
<p>Datei: <bean:write name="pruefstammdatenForm" property="i_pruefdatei" ignore="true"/></p>
<html:textarea property="t_prueftext" rows="20" cols="100" readonly="true"/><br/>
<html:submit property="action"><bean:message key="button.download"/></html:submit>
<html:submit property="action"><bean:message key="button.back"/></html:submit>
</logic:notEqual>
<logic:equal name="pruefstammdatenForm" property="view" value="form">
<p>Die Prüfung der ausgewählten Arbeitsstätten starten.</p>
<html:submit property="action"><bean:message key="button.pruefstart"/></html:submit>
</logic:equal>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
