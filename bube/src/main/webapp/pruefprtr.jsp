<%@ include file="/WEB-INF/jspf/head.jspf" %>
<bean:define id="F" name="pruefprtrForm"/>
<h1>PRTR-Prüfung</h1>
<bube:status/>
<html:form action="/pruefprtr" method="post"><input type="hidden" name="method" value="pruefreport"/>
<logic:notEqual name="F" property="view" value="form">
<p>Ergebnis: <span id="pruefstatus"><bean:write name="F" property="i_status" ignore="true"/></span></p>
<html:hidden property="i_pruefdatei"/>
<pre id="prueftext"><bean:write name="F" property="t_prueftext" ignore="true"/></pre>
<html:submit property="action"><bean:message key="button.download"/></html:submit>
</logic:notEqual>
<html:submit property="action"><bean:message key="button.pruefstart"/></html:submit>
<html:submit property="action"><bean:message key="button.back"/></html:submit>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
