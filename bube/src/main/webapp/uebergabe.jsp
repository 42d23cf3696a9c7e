<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Übergabe der Stammdaten an die Module</h1>
<bube:status/>
<html:form action="/uebergabe" method="post">
<input type="hidden" name="method" value="select"/>
<html:select property="s_modul"><html:optionsCollection name="ListboxBean" property="uebergabeOptions"/></html:select>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
