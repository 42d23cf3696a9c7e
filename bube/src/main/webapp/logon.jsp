<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>BUBE – Anmeldung</h1>
<bube:status/>
<html:form action="/logon" method="post">
<input type="hidden" name="method" value="login"/>
<logic:equal name="logonForm" property="status" value="logout">
<p class="note">Sie haben sich abgemeldet.</p>
</logic:equal>
<logic:equal name="logonForm" property="status" value="autologout">
<p class="note">Sie wurden abgemeldet (Sitzung abgelaufen oder nicht angemeldet). Bitte melden Sie sich erneut an.</p>
</logic:equal>
<logic:equal name="logonForm" property="status" value="LogoutWarning">
<p class="note">Sie haben sich abgemeldet. Hinweis: <bean:write name="logonForm" property="warningText"/></p>
</logic:equal>
<table>
<tr><td>Benutzerkennung</td><td><html:text property="i_benkenn"/></td></tr>
<tr><td>Passwort</td><td><html:password property="i_passwort" redisplay="false"/></td></tr>
<tr><td>Erweiterte Navigation</td><td><html:checkbox property="c_extendednavtree" value="true"/></td></tr>
</table>
<html:submit property="action"><bean:message key="button.login"/></html:submit>
<html:submit property="action"><bean:message key="button.registry"/></html:submit>
<html:submit property="action"><bean:message key="button.lostpassword"/></html:submit>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
