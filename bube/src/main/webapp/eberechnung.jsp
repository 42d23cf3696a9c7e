<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h2>Emissionsberechnung</h2>
<bube:status/>
<logic:equal name="eberechnungForm" property="view" value="list_form_auswahl">
<html:form action="/eberechnung" method="post"><input type="hidden" name="method" value="choice"/><html:hidden property="projectId"/>

<table>
<tr><td>Betriebsart</td><td><html:select property="s_nrbeart"><html:optionsCollection name="ListboxBean" property="r1315Options"/></html:select></td></tr>
<tr><td>Betriebstyp</td><td><html:select property="s_nrbetyp"><html:optionsCollection name="ListboxBean" property="r1316Options"/></html:select></td></tr>
<tr><td>Nr. 4. BImSchV</td><td><html:select property="s_nr4bv"><html:optionsCollection name="ListboxBean" property="r1101Options"/></html:select></td></tr>
<tr><td>Stoff</td><td><html:select property="s_stoffnr"><html:optionsCollection name="ListboxBean" property="r3001Options"/></html:select></td></tr>
<tr><td>Verwendung</td><td><html:select property="s_verwend"><html:optionsCollection name="ListboxBean" property="r3004Options"/></html:select></td></tr>
</table>
<html:submit property="action"><bean:message key="button.filter"/></html:submit> <html:submit property="action"><bean:message key="button.emissiongenerate"/></html:submit>
</html:form></logic:equal>
<logic:equal name="eberechnungForm" property="view" value="list_form_berechnen">
<html:form action="/eberechnung" method="post"><input type="hidden" name="method" value="calc"/><html:hidden property="projectId"/>
<html:hidden property="h_phase"/>
<html:hidden property="h_heizwert"/>
<html:hidden property="h_sgehalt"/>
<html:hidden property="h_kgehalt"/>
<table>
<tr><td>Menge</td><td><html:text property="i_tmenge"/></td></tr>
<tr><td>Einsatz</td><td><html:text property="i_einsatz"/></td></tr>
<tr><td>Heizwert</td><td><html:text property="i_heizwert"/></td></tr>
<tr><td>Schwefelgehalt</td><td><html:text property="i_sgehalt"/></td></tr>
<tr><td>Kohlenstoffgehalt</td><td><html:text property="i_kgehalt"/></td></tr>
<tr><td>EV-Nr.</td><td><html:text property="i_ebvnr"/></td></tr>
<tr><td>EV-Bezeichnung</td><td><html:text property="i_ebvbez"/></td></tr>
<tr><td>EV-Art</td><td><html:select property="s_ebvart"><html:optionsCollection name="ListboxBean" property="r3007Options"/></html:select></td></tr>
<tr><td>Quelle</td><td><html:select property="s_refque"><html:optionsCollection name="ListboxBean" property="EBetrstQuelleOptions"/></html:select></td></tr>
<tr><td>Betriebsdauer</td><td><html:text property="i_gdauer"/></td></tr>
<tr><td>Abgasvolumen</td><td><html:text property="i_abgasvol"/></td></tr>
<tr><td>Feuchte</td><td><html:text property="i_feuchte"/></td></tr>
<tr><td>Temperatur</td><td><html:text property="i_temp"/></td></tr>
<tr><td>Abgasreinigung 1</td><td><html:select property="s_agrnr1"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung 2</td><td><html:select property="s_agrnr2"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung 3</td><td><html:select property="s_agrnr3"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>geheim</td><td><html:checkbox property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>
<html:submit property="action"><bean:message key="button.calculate"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form></logic:equal>
<logic:equal name="eberechnungForm" property="view" value="list_form_berechnen_list">
<html:form action="/eberechnung?method=select" method="post"><html:hidden property="projectId"/>
<table border="1"><tr><th></th>
<th><a href="eberechnung.do?method=sort&amp;sortcol=2&amp;sortdir=ASC">Stoffnr.</a></th>
<th><a href="eberechnung.do?method=sort&amp;sortcol=3&amp;sortdir=ASC">Stoff</a></th>
<th><a href="eberechnung.do?method=sort&amp;sortcol=5&amp;sortdir=ASC">Aggregat</a></th>
<th><a href="eberechnung.do?method=sort&amp;sortcol=6&amp;sortdir=ASC">Faktor</a></th>
<th><a href="eberechnung.do?method=sort&amp;sortcol=7&amp;sortdir=ASC">Jahresfracht</a></th>
<th><a href="eberechnung.do?method=sort&amp;sortcol=16&amp;sortdir=ASC">Massenstrom</a></th>
<th><a href="eberechnung.do?method=sort&amp;sortcol=9&amp;sortdir=ASC">Ermittlung</a></th>
<th>angepasster Faktor</th></tr>
<logic:present name="EBerechnungListBean" scope="session"><logic:iterate id="row" name="EBerechnungListBean" property="liste" scope="session">
<tr><td><html:multibox property="c_wahl"><bean:write name="row" property="stoffnrString"/></html:multibox></td>
<td><bean:write name="row" property="stoffnrString"/></td>
<td><bean:write name="row" property="stoffnrktextString"/></td>
<td><bean:write name="row" property="aggrnrktextString"/></td>
<td><bean:write name="row" property="efaktorKommaString"/></td>
<td><bean:write name="row" property="gesamtKommaString"/></td>
<td><bean:write name="row" property="mstromKommaString"/></td>
<td><bean:write name="row" property="ermartkmktextString"/></td>
<td><input type="text" name="i_efaktor" value="${row.efaktorAngepasstKommaString}"/></td></tr>
</logic:iterate></logic:present></table>
<html:submit property="action"><bean:message key="button.selectAll"/></html:submit> <html:submit property="action"><bean:message key="button.unselectAll"/></html:submit> <html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.newCalculate"/></html:submit>
</html:form></logic:equal>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
