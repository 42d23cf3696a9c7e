<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h2>Emissionen</h2>
<bube:status/>
<logic:equal name="eemisForm" property="view" value="list">
<html:form action="/eemis?method=select" method="post">
<html:hidden property="projectId"/>
<table border="1" class="list">
<tr><th></th>
<th><a href="eemis.do?method=sort&amp;sortcol=2&amp;sortdir=ASC">Stoffnr.</a> <a href="eemis.do?method=sort&amp;sortcol=2&amp;sortdir=DESC">v</a></th>
<th><a href="eemis.do?method=sort&amp;sortcol=3&amp;sortdir=ASC">Stoff</a> <a href="eemis.do?method=sort&amp;sortcol=3&amp;sortdir=DESC">v</a></th>
<th><a href="eemis.do?method=sort&amp;sortcol=5&amp;sortdir=ASC">Aggregat</a> <a href="eemis.do?method=sort&amp;sortcol=5&amp;sortdir=DESC">v</a></th>
<th><a href="eemis.do?method=sort&amp;sortcol=6&amp;sortdir=ASC">Massenstrom</a> <a href="eemis.do?method=sort&amp;sortcol=6&amp;sortdir=DESC">v</a></th>
<th><a href="eemis.do?method=sort&amp;sortcol=7&amp;sortdir=ASC">Jahresfracht</a> <a href="eemis.do?method=sort&amp;sortcol=7&amp;sortdir=DESC">v</a></th>
<th><a href="eemis.do?method=sort&amp;sortcol=9&amp;sortdir=ASC">Ermittlung</a> <a href="eemis.do?method=sort&amp;sortcol=9&amp;sortdir=DESC">v</a></th>
<th></th></tr>
<logic:present name="EEmisListBean" scope="session"><logic:iterate id="row" name="EEmisListBean" property="listeNavi" scope="session">
<tr><td><html:multibox property="c_wahl"><bean:write name="row" property="intkeyString"/></html:multibox></td>
<td><a class="entry" href="eemis.do?method=loadEntry&amp;pk=${row.intkeyString}"><bean:write name="row" property="stoffnrString"/></a></td>
<td><bean:write name="row" property="stoffnrktextString"/></td>
<td><bean:write name="row" property="aggrnrktextString"/></td>
<td><bean:write name="row" property="mstromKommaString"/></td>
<td><bean:write name="row" property="gesamtKommaString"/></td>
<td><bean:write name="row" property="ermartkmktextString"/></td>
<td></td></tr>
</logic:iterate>
<tr><td colspan="8">Treffer <bean:write name="EEmisListBean" property="startDatensatz" scope="session"/> - <bean:write name="EEmisListBean" property="endDatensatz" scope="session"/>
 <a href="eemis.do?method=navigate&amp;direction=first">|&lt;</a>
 <a href="eemis.do?method=navigate&amp;direction=prev">&lt;</a>
 <a href="eemis.do?method=navigate&amp;direction=next">&gt;</a>
 <a href="eemis.do?method=navigate&amp;direction=last">&gt;|</a>
 <a href="eemis.do?method=navigate&amp;direction=all">alle</a>
</td></tr></logic:present>
</table>
<html:submit property="action"><bean:message key="button.new"/></html:submit> <html:submit property="action"><bean:message key="button.selectAll"/></html:submit> <html:submit property="action"><bean:message key="button.unselectAll"/></html:submit> <html:submit property="action"><bean:message key="button.delete"/></html:submit>
</html:form>
</logic:equal>
<logic:equal name="eemisForm" property="view" value="list_form_neu">
<html:form action="/eemis" method="post">
<input type="hidden" name="method" value="addEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<table>
<tr><td>Stoffnr.</td><td><html:text property="s_stoffnr"/></td></tr>
<tr><td>Stoffname</td><td><html:text disabled="true" property="i_name"/></td></tr>
<tr><td>Aggregatzustand</td><td><html:select property="s_aggrnr"><html:optionsCollection name="ListboxBean" property="r3010Options"/></html:select></td></tr>
<tr><td>Biofracht</td><td><html:text property="i_biofracht" disabled="${not empty eemisForm.map.s_stoffnr and eemisForm.map.s_stoffnr != '00001120'}"/></td></tr>
<tr><td>Konzentration</td><td><html:text property="i_konz" disabled="${eemisForm.map.disableField_i_konz == 'true'}"/></td></tr>
<tr><td>Massenstrom</td><td><html:text property="i_mstrom"/></td></tr>
<tr><td>Jahresfracht</td><td><html:text property="i_gesamt"/></td></tr>
<tr><td>Herkunft (1 eingegeben, 2 berechnet, 3 berechnet und geändert)</td><td><html:text disabled="true" property="i_zustand"/></td></tr>
<tr><td>Emissionsfaktor</td><td><html:text property="i_efaktor"/></td></tr>
<tr><td>Ermittlungsart</td><td><html:select property="s_ermartkm"><html:optionsCollection name="ListboxBean" property="r1201Options"/></html:select></td></tr>
<tr><td>Abscheidegrad</td><td><html:text property="i_abgrad"/></td></tr>
<tr><td>PM1-Anteil</td><td><html:text property="i_pm01ant"/></td></tr>
<tr><td>PM1 Ermittlung</td><td><html:select property="s_pm01ea"><html:optionsCollection name="ListboxBean" property="r3011Options"/></html:select></td></tr>
<tr><td>PM10-Anteil</td><td><html:text property="i_pm10ant"/></td></tr>
<tr><td>PM10 Ermittlung</td><td><html:select property="s_pm10ea"><html:optionsCollection name="ListboxBean" property="r3011Options"/></html:select></td></tr>
<tr><td>PM2,5-Anteil</td><td><html:text property="i_pm25ant"/></td></tr>
<tr><td>PM2,5 Ermittlung</td><td><html:select property="s_pm25ea"><html:optionsCollection name="ListboxBean" property="r3011Options"/></html:select></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text property="i_ejahr"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.stoffsuche"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<logic:equal name="eemisForm" property="view" value="list_form_bearbeiten">
<html:form action="/eemis" method="post">
<input type="hidden" name="method" value="saveEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<table>
<tr><td>Stoffnr.</td><td><html:text property="s_stoffnr"/></td></tr>
<tr><td>Stoffname</td><td><html:text disabled="true" property="i_name"/></td></tr>
<tr><td>Aggregatzustand</td><td><html:select property="s_aggrnr"><html:optionsCollection name="ListboxBean" property="r3010Options"/></html:select></td></tr>
<tr><td>Biofracht</td><td><html:text property="i_biofracht" disabled="${not empty eemisForm.map.s_stoffnr and eemisForm.map.s_stoffnr != '00001120'}"/></td></tr>
<tr><td>Konzentration</td><td><html:text property="i_konz" disabled="${eemisForm.map.disableField_i_konz == 'true'}"/></td></tr>
<tr><td>Massenstrom</td><td><html:text property="i_mstrom"/></td></tr>
<tr><td>Jahresfracht</td><td><html:text property="i_gesamt"/></td></tr>
<tr><td>Herkunft (1 eingegeben, 2 berechnet, 3 berechnet und geändert)</td><td><html:text property="i_zustand"/></td></tr>
<tr><td>Emissionsfaktor</td><td><html:text property="i_efaktor"/></td></tr>
<tr><td>Ermittlungsart</td><td><html:select property="s_ermartkm"><html:optionsCollection name="ListboxBean" property="r1201Options"/></html:select></td></tr>
<tr><td>Abscheidegrad</td><td><html:text disabled="true" property="i_abgrad"/></td></tr>
<tr><td>PM1-Anteil</td><td><html:text property="i_pm01ant"/></td></tr>
<tr><td>PM1 Ermittlung</td><td><html:select property="s_pm01ea"><html:optionsCollection name="ListboxBean" property="r3011Options"/></html:select></td></tr>
<tr><td>PM10-Anteil</td><td><html:text property="i_pm10ant"/></td></tr>
<tr><td>PM10 Ermittlung</td><td><html:select property="s_pm10ea"><html:optionsCollection name="ListboxBean" property="r3011Options"/></html:select></td></tr>
<tr><td>PM2,5-Anteil</td><td><html:text property="i_pm25ant"/></td></tr>
<tr><td>PM2,5 Ermittlung</td><td><html:select property="s_pm25ea"><html:optionsCollection name="ListboxBean" property="r3011Options"/></html:select></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text disabled="true" property="i_ejahr"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.new"/></html:submit> <html:submit property="action"><bean:message key="button.reset"/></html:submit> <html:submit property="action"><bean:message key="button.insert"/></html:submit> <html:submit property="action"><bean:message key="button.stoffsuche"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<logic:equal name="eemisForm" property="view" value="list_form_anzeigen">
<html:form action="/eemis" method="post">
<input type="hidden" name="method" value="showEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<table>
<tr><td>Stoffnr.</td><td><html:text disabled="true" property="s_stoffnr"/></td></tr>
<tr><td>Stoffname</td><td><html:text disabled="true" property="i_name"/></td></tr>
<tr><td>Aggregatzustand</td><td><html:select disabled="true" property="s_aggrnr"><html:optionsCollection name="ListboxBean" property="r3010Options"/></html:select></td></tr>
<tr><td>Biofracht</td><td><html:text disabled="true" property="i_biofracht"/></td></tr>
<tr><td>Konzentration</td><td><html:text disabled="true" property="i_konz"/></td></tr>
<tr><td>Massenstrom</td><td><html:text disabled="true" property="i_mstrom"/></td></tr>
<tr><td>Jahresfracht</td><td><html:text disabled="true" property="i_gesamt"/></td></tr>
<tr><td>Herkunft (1 eingegeben, 2 berechnet, 3 berechnet und geändert)</td><td><html:text disabled="true" property="i_zustand"/></td></tr>
<tr><td>Emissionsfaktor</td><td><html:text disabled="true" property="i_efaktor"/></td></tr>
<tr><td>Ermittlungsart</td><td><html:select disabled="true" property="s_ermartkm"><html:optionsCollection name="ListboxBean" property="r1201Options"/></html:select></td></tr>
<tr><td>Abscheidegrad</td><td><html:text disabled="true" property="i_abgrad"/></td></tr>
<tr><td>PM1-Anteil</td><td><html:text disabled="true" property="i_pm01ant"/></td></tr>
<tr><td>PM1 Ermittlung</td><td><html:select disabled="true" property="s_pm01ea"><html:optionsCollection name="ListboxBean" property="r3011Options"/></html:select></td></tr>
<tr><td>PM10-Anteil</td><td><html:text disabled="true" property="i_pm10ant"/></td></tr>
<tr><td>PM10 Ermittlung</td><td><html:select disabled="true" property="s_pm10ea"><html:optionsCollection name="ListboxBean" property="r3011Options"/></html:select></td></tr>
<tr><td>PM2,5-Anteil</td><td><html:text disabled="true" property="i_pm25ant"/></td></tr>
<tr><td>PM2,5 Ermittlung</td><td><html:select disabled="true" property="s_pm25ea"><html:optionsCollection name="ListboxBean" property="r3011Options"/></html:select></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text disabled="true" property="i_ejahr"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

 <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
