<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h2>Prüfung 11. BImSchV</h2>
<bube:status/>
<html:form action="/pruefe11" method="post"><input type="hidden" name="method" value="pruefreport"/>
<logic:equal name="pruefe11Form" property="view" value="form"><p>Prüfung der Emissionserklärung starten.</p><html:submit property="action"><bean:message key="button.pruefstart"/></html:submit></logic:equal>
<logic:equal name="pruefe11Form" property="view" value="form_bearbeiten">
<p>Status: <span id="status"><bean:write name="pruefe11Form" property="i_status"/></span> (Datei <bean:write name="pruefe11Form" property="i_pruefdatei"/>)</p>
<pre id="prueftext"><bean:write name="pruefe11Form" property="t_prueftext"/></pre>
<html:submit property="action"><bean:message key="button.download"/></html:submit> <html:submit property="action"><bean:message key="button.back"/></html:submit></logic:equal>
<logic:equal name="pruefe11Form" property="view" value="list"><html:submit property="action"><bean:message key="button.pruefstart"/></html:submit> <html:submit property="action"><bean:message key="button.back"/></html:submit></logic:equal>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
