<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h2>Stoffsuche</h2>
<bube:status/>
<html:form action="/estoffsuche" method="post"><input type="hidden" name="method" value="search"/>

<table>
<tr><td>Stoffnr.</td><td><html:text property="i_stoffnr_suche"/></td></tr>
<tr><td>CAS-Nr.</td><td><html:text property="i_casnr_suche"/></td></tr>
<tr><td>Bezeichnung</td><td><html:text property="i_ktext_suche"/></td></tr>
<tr><td>Summenformel</td><td><html:text property="i_suformel_suche"/></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text property="i_ejahr"/></td></tr>
<tr><td>Gefundene Stoffe</td><td><html:select property="s_stoffsuche"><html:optionsCollection name="ListboxBean" property="EStoffsucheOptions"/></html:select></td></tr>
</table>
<html:submit property="action"><bean:message key="button.stoffsuche"/></html:submit> <html:submit property="action"><bean:message key="button.reset"/></html:submit> <html:submit property="action"><bean:message key="button.stoff_uebernehmen"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
