<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h2>Tierhaltung</h2>
<bube:status/>
<logic:equal name="etierForm" property="view" value="list_form_neu">
<html:form action="/etier" method="post">
<input type="hidden" name="method" value="addEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<table>
<tr><td>Tierart</td><td><html:select property="s_stoffnr"><html:optionsCollection name="ListboxBean" property="r3006Options"/></html:select></td></tr>
<tr><td>Tierzahl</td><td><html:text property="i_tierzahl"/></td></tr>
<tr><td>Masse</td><td><html:text property="i_masse"/></td></tr>
<tr><td>von</td><td><html:text property="i_von"/></td></tr>
<tr><td>bis</td><td><html:text property="i_bis"/></td></tr>
<tr><td>Einsatz</td><td><html:text disabled="true" property="i_einsatz"/></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text property="i_ejahr"/></td></tr>
<tr><td>geheim</td><td><html:checkbox property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.filter"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<logic:equal name="etierForm" property="view" value="list_form_bearbeiten">
<html:form action="/etier" method="post">
<input type="hidden" name="method" value="saveEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<table>
<tr><td>Tierart</td><td><html:select property="s_stoffnr"><html:optionsCollection name="ListboxBean" property="r3006Options"/></html:select></td></tr>
<tr><td>Tierzahl</td><td><html:text property="i_tierzahl"/></td></tr>
<tr><td>Masse</td><td><html:text property="i_masse"/></td></tr>
<tr><td>von</td><td><html:text property="i_von"/></td></tr>
<tr><td>bis</td><td><html:text property="i_bis"/></td></tr>
<tr><td>Einsatz</td><td><html:text disabled="true" property="i_einsatz"/></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text disabled="true" property="i_ejahr"/></td></tr>
<tr><td>geheim</td><td><html:checkbox property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.new"/></html:submit> <html:submit property="action"><bean:message key="button.delete"/></html:submit> <html:submit property="action"><bean:message key="button.reset"/></html:submit> <html:submit property="action"><bean:message key="button.insert"/></html:submit> <html:submit property="action"><bean:message key="button.filter"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<logic:equal name="etierForm" property="view" value="list_form_anzeigen">
<html:form action="/etier" method="post">
<input type="hidden" name="method" value="showEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<table>
<tr><td>Tierart</td><td><html:select disabled="true" property="s_stoffnr"><html:optionsCollection name="ListboxBean" property="r3006Options"/></html:select></td></tr>
<tr><td>Tierzahl</td><td><html:text disabled="true" property="i_tierzahl"/></td></tr>
<tr><td>Masse</td><td><html:text disabled="true" property="i_masse"/></td></tr>
<tr><td>von</td><td><html:text disabled="true" property="i_von"/></td></tr>
<tr><td>bis</td><td><html:text disabled="true" property="i_bis"/></td></tr>
<tr><td>Einsatz</td><td><html:text disabled="true" property="i_einsatz"/></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text disabled="true" property="i_ejahr"/></td></tr>
<tr><td>geheim</td><td><html:checkbox disabled="true" property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea disabled="true" property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

 <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
