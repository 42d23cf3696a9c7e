<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Passwort ändern</h1>
<bube:status/>
<html:form action="/passwortaenderung" method="post">
<input type="hidden" name="method" value="saveEntry"/>
<html:hidden property="intkey"/>
<table>
<tr><td>Benutzerkennung</td><td><bean:write name="passwortaenderungForm" property="h_benkenn"/></td></tr>
<tr><td>Neues Passwort</td><td><html:password property="i_passwort" redisplay="false"/></td></tr>
<tr><td>Passwort wiederholen</td><td><html:password property="i_passwort2" redisplay="false"/></td></tr>
</table>
<p>Das Passwort muss mindestens zwei Ziffern oder ein Sonderzeichen (ß!§$()@#_-) enthalten.</p>
<html:submit property="action"><bean:message key="button.confirmpassword"/></html:submit>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
