<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h2>Brennstoff</h2>
<bube:status/>
<logic:equal name="ebrennForm" property="view" value="list_form_neu">
<html:form action="/ebrenn" method="post">
<input type="hidden" name="method" value="addEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<html:hidden property="h_phase"/>
<table>
<tr><td>Brennstoff</td><td><html:select property="s_stoffnr"><html:optionsCollection name="ListboxBean" property="r3005Options"/></html:select></td></tr>
<tr><td>Phase</td><td><html:text disabled="true" property="i_phase"/></td></tr>
<tr><td>Menge</td><td><html:text property="i_menge"/></td></tr>
<tr><td>Heizwert</td><td><html:text property="i_heizwert"/></td></tr>
<tr><td>Dichte</td><td><html:text property="i_dichte"/></td></tr>
<tr><td>Energie (GJ)</td><td><html:text property="i_gj"/></td></tr>
<tr><td>Schwefelgehalt</td><td><html:text property="i_sgehalt"/></td></tr>
<tr><td>Kohlenstoffgehalt</td><td><html:text property="i_kgehalt"/></td></tr>
<tr><td>Einsatz</td><td><html:text disabled="true" property="i_einsatz"/></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text property="i_ejahr"/></td></tr>
<tr><td>geheim</td><td><html:checkbox property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.filter"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<logic:equal name="ebrennForm" property="view" value="list_form_bearbeiten">
<html:form action="/ebrenn" method="post">
<input type="hidden" name="method" value="saveEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<html:hidden property="h_phase"/>
<table>
<tr><td>Brennstoff</td><td><html:select property="s_stoffnr"><html:optionsCollection name="ListboxBean" property="r3005Options"/></html:select></td></tr>
<tr><td>Phase</td><td><html:text disabled="true" property="i_phase"/></td></tr>
<tr><td>Menge</td><td><html:text property="i_menge"/></td></tr>
<tr><td>Heizwert</td><td><html:text property="i_heizwert"/></td></tr>
<tr><td>Dichte</td><td><html:text property="i_dichte"/></td></tr>
<tr><td>Energie (GJ)</td><td><html:text property="i_gj"/></td></tr>
<tr><td>Schwefelgehalt</td><td><html:text property="i_sgehalt"/></td></tr>
<tr><td>Kohlenstoffgehalt</td><td><html:text property="i_kgehalt"/></td></tr>
<tr><td>Einsatz</td><td><html:text disabled="true" property="i_einsatz"/></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text disabled="true" property="i_ejahr"/></td></tr>
<tr><td>geheim</td><td><html:checkbox property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.new"/></html:submit> <html:submit property="action"><bean:message key="button.delete"/></html:submit> <html:submit property="action"><bean:message key="button.reset"/></html:submit> <html:submit property="action"><bean:message key="button.insert"/></html:submit> <html:submit property="action"><bean:message key="button.filter"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<logic:equal name="ebrennForm" property="view" value="list_form_anzeigen">
<html:form action="/ebrenn" method="post">
<input type="hidden" name="method" value="showEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<html:hidden property="h_phase"/>
<table>
<tr><td>Brennstoff</td><td><html:select disabled="true" property="s_stoffnr"><html:optionsCollection name="ListboxBean" property="r3005Options"/></html:select></td></tr>
<tr><td>Phase</td><td><html:text disabled="true" property="i_phase"/></td></tr>
<tr><td>Menge</td><td><html:text disabled="true" property="i_menge"/></td></tr>
<tr><td>Heizwert</td><td><html:text disabled="true" property="i_heizwert"/></td></tr>
<tr><td>Dichte</td><td><html:text disabled="true" property="i_dichte"/></td></tr>
<tr><td>Energie (GJ)</td><td><html:text disabled="true" property="i_gj"/></td></tr>
<tr><td>Schwefelgehalt</td><td><html:text disabled="true" property="i_sgehalt"/></td></tr>
<tr><td>Kohlenstoffgehalt</td><td><html:text disabled="true" property="i_kgehalt"/></td></tr>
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
