<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Passwort vergessen</h1>
<bube:status/>
<p>Geben Sie Ihre Benutzerkennung und die hinterlegte E-Mail-Adresse an. Sie erhalten ein neues Einmalpasswort per E-Mail.</p>
<html:form action="/pwvergessen" method="post">
<input type="hidden" name="method" value="login"/>
<table>
<tr><td>Benutzerkennung</td><td><html:text property="i_benkenn"/></td></tr>
<tr><td>E-Mail-Adresse</td><td><html:text property="i_bemail"/></td></tr>
</table>
<html:submit property="action"><bean:message key="button.lostpassword"/></html:submit>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
