<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Profil</h1>
<bube:status/>
<html:form action="/profil" method="post">
<input type="hidden" name="method" value="saveEntry"/>
<html:hidden property="intkey"/>
<table>
<tr><td>Benutzerkennung</td><td><bean:write name="profilForm" property="h_benkenn"/></td></tr>
<tr><td>E-Mail-Adresse</td><td><html:text property="i_bemail" size="40"/></td></tr>
</table>
<html:submit property="action"><bean:message key="button.confirmemail"/></html:submit>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
