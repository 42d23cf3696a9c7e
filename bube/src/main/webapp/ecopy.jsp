<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h2>Kopieren / Verschieben</h2>
<bube:status/>
<html:form action="/ecopy" method="post"><input type="hidden" name="method" value="copy"/>
<html:hidden property="viewField"/>
<p>Ziel in der Betriebsstätte <bean:write name="ecopyForm" property="i_beh_ast" ignore="true"/> <bean:write name="ecopyForm" property="i_werk_name" ignore="true"/></p>

<table>
<logic:notEqual name="ecopyForm" property="viewField" value=""><tr><td>Ziel-Anlage</td><td><html:select property="s_anlnr"><html:optionsCollection name="ListboxBean" property="ECopyAnlnrOptions"/></html:select></td></tr></logic:notEqual>
<logic:equal name="ecopyForm" property="viewField" value="AN"><tr><td>Ziel-Anlagenteil</td><td><html:select property="s_annr"><html:optionsCollection name="ListboxBean" property="ECopyAnnrOptions"/></html:select></td></tr></logic:equal>
</table>
<html:submit property="action"><bean:message key="button.filter"/></html:submit> <html:submit property="action"><bean:message key="button.copy"/></html:submit> <html:submit property="action"><bean:message key="button.move"/></html:submit> <html:submit property="action"><bean:message key="button.reset"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
