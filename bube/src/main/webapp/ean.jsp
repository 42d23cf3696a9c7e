<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h2>Anlagenteile</h2>
<bube:status/>
<logic:equal name="eanForm" property="view" value="list">
<html:form action="/ean?method=select" method="post">
<html:hidden property="projectId"/>
<table border="1" class="list">
<tr><th></th>
<th><a href="ean.do?method=sort&amp;sortcol=2&amp;sortdir=ASC">Nr.</a> <a href="ean.do?method=sort&amp;sortcol=2&amp;sortdir=DESC">v</a></th>
<th><a href="ean.do?method=sort&amp;sortcol=3&amp;sortdir=ASC">Name</a> <a href="ean.do?method=sort&amp;sortcol=3&amp;sortdir=DESC">v</a></th>
<th><a href="ean.do?method=sort&amp;sortcol=4&amp;sortdir=ASC">4. BImSchV</a> <a href="ean.do?method=sort&amp;sortcol=4&amp;sortdir=DESC">v</a></th>
<th><a href="ean.do?method=sort&amp;sortcol=5&amp;sortdir=ASC">Pflicht</a> <a href="ean.do?method=sort&amp;sortcol=5&amp;sortdir=DESC">v</a></th>
<th><a href="ean.do?method=sort&amp;sortcol=6&amp;sortdir=ASC">Art</a> <a href="ean.do?method=sort&amp;sortcol=6&amp;sortdir=DESC">v</a></th>
<th><a href="ean.do?method=sort&amp;sortcol=8&amp;sortdir=ASC">IE-RL</a> <a href="ean.do?method=sort&amp;sortcol=8&amp;sortdir=DESC">v</a></th>
<th><a href="ean.do?method=sort&amp;sortcol=9&amp;sortdir=ASC">PRTR</a> <a href="ean.do?method=sort&amp;sortcol=9&amp;sortdir=DESC">v</a></th>
<th><a href="ean.do?method=sort&amp;sortcol=10&amp;sortdir=ASC">Leistung</a> <a href="ean.do?method=sort&amp;sortcol=10&amp;sortdir=DESC">v</a></th>
<th><a href="ean.do?method=sort&amp;sortcol=7&amp;sortdir=ASC">Geheim</a> <a href="ean.do?method=sort&amp;sortcol=7&amp;sortdir=DESC">v</a></th>
<th></th></tr>
<logic:present name="EAnListBean" scope="session"><logic:iterate id="row" name="EAnListBean" property="listeNavi" scope="session">
<tr><td><html:multibox property="c_wahl"><bean:write name="row" property="intkeyString"/></html:multibox></td>
<td><a class="entry" href="ean.do?method=loadEntry&amp;pk=${row.intkeyString}"><bean:write name="row" property="nrString"/></a></td>
<td><bean:write name="row" property="nameString"/></td>
<td><bean:write name="row" property="nr4bvString"/></td>
<td><bean:write name="row" property="epflichtString"/></td>
<td><bean:write name="row" property="erklartString"/></td>
<td><bean:write name="row" property="nrivuString"/></td>
<td><bean:write name="row" property="nrprtrString"/></td>
<td><bean:write name="row" property="leistungKommaString"/></td>
<td><bean:write name="row" property="geheimktextString"/></td>
<td><a class="nav28" href="desktop.do?method=selectTree&amp;id=e11_28&amp;pos=28&amp;modul=E11&amp;level0=${sessionScope.ProjectDataObject.level0ID}&amp;level1=${sessionScope.ProjectDataObject.level1ID}&amp;level2=${row.intkeyString}">GHS</a> <a class="nav33" href="desktop.do?method=selectTree&amp;id=e11_33&amp;pos=33&amp;modul=E11&amp;level0=${sessionScope.ProjectDataObject.level0ID}&amp;level1=${sessionScope.ProjectDataObject.level1ID}&amp;level2=${row.intkeyString}">Emissionsverursacher</a></td></tr>
</logic:iterate>
<tr><td colspan="11">Treffer <bean:write name="EAnListBean" property="startDatensatz" scope="session"/> - <bean:write name="EAnListBean" property="endDatensatz" scope="session"/>
 <a href="ean.do?method=navigate&amp;direction=first">|&lt;</a>
 <a href="ean.do?method=navigate&amp;direction=prev">&lt;</a>
 <a href="ean.do?method=navigate&amp;direction=next">&gt;</a>
 <a href="ean.do?method=navigate&amp;direction=last">&gt;|</a>
 <a href="ean.do?method=navigate&amp;direction=all">alle</a>
</td></tr></logic:present>
</table>
<html:submit property="action"><bean:message key="button.new"/></html:submit> <html:submit property="action"><bean:message key="button.selectAll"/></html:submit> <html:submit property="action"><bean:message key="button.unselectAll"/></html:submit> <html:submit property="action"><bean:message key="button.delete"/></html:submit>
</html:form>
</logic:equal>
<logic:equal name="eanForm" property="view" value="list_form_neu">
<html:form action="/ean" method="post">
<input type="hidden" name="method" value="addEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<html:hidden property="h_copymove"/>
<html:hidden property="h_oldkey"/>
<table>
<html:hidden property="i_refkey"/>
<tr><td>Nr.</td><td><html:text property="i_nr"/></td></tr>
<tr><td>Name</td><td><html:text property="i_name"/></td></tr>
<tr><td>Nr. 4. BImSchV</td><td><html:select property="s_nr4bv"><html:optionsCollection name="ListboxBean" property="r1101Options"/></html:select> <html:submit property="action"><bean:message key="button.filter2"/></html:submit></td></tr>
<tr><td>Nr. IE-RL</td><td><html:select property="s_nrivu"><html:optionsCollection name="ListboxBean" property="r1102Options"/></html:select> <html:submit property="action"><bean:message key="button.filter3"/></html:submit></td></tr>
<tr><td>Nr. PRTR</td><td><html:select property="s_nrprtr"><html:optionsCollection name="ListboxBean" property="r1103Options"/></html:select> <html:submit property="action"><bean:message key="button.filter4"/></html:submit></td></tr>
<tr><td>PRTR-Haupttätigkeit</td><td><html:select property="s_htprtr"><html:optionsCollection name="ListboxBean" property="r0001Options"/></html:select></td></tr>
<tr><td>Erklärungspflicht</td><td><html:select property="s_epflicht"><html:optionsCollection name="ListboxBean" property="r3002Options"/></html:select> <html:submit property="action"><bean:message key="button.filter5"/></html:submit></td></tr>
<tr><td>Erklärungsart</td><td><html:select property="s_erklart"><html:optionsCollection name="ListboxBean" property="r3003Options"/></html:select></td></tr>
<tr><td>Leistung</td><td><html:text property="i_leistung"/></td></tr>
<tr><td>Einheit</td><td><html:select property="s_leistein"><html:optionsCollection name="ListboxBean" property="r1105Options"/></html:select></td></tr>
<tr><td>Leistungsbezug</td><td><html:select property="s_leistbez"><html:optionsCollection name="ListboxBean" property="r1106Options"/></html:select></td></tr>
<tr><td>Leistungsbezug (Text)</td><td><html:text property="i_leistbez"/></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text property="i_ejahr"/></td></tr>
<tr><td>geheim</td><td><html:checkbox property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<logic:equal name="eanForm" property="view" value="list_form_bearbeiten">
<html:form action="/ean" method="post">
<input type="hidden" name="method" value="saveEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<html:hidden property="h_copymove"/>
<html:hidden property="h_oldkey"/>
<table>
<html:hidden property="i_refkey"/>
<tr><td>Nr.</td><td><html:text disabled="true" property="i_nr"/></td></tr>
<tr><td>Name</td><td><html:text property="i_name"/></td></tr>
<tr><td>Nr. 4. BImSchV</td><td><html:select property="s_nr4bv"><html:optionsCollection name="ListboxBean" property="r1101Options"/></html:select> <html:submit property="action"><bean:message key="button.filter2"/></html:submit></td></tr>
<tr><td>Nr. IE-RL</td><td><html:select property="s_nrivu"><html:optionsCollection name="ListboxBean" property="r1102Options"/></html:select> <html:submit property="action"><bean:message key="button.filter3"/></html:submit></td></tr>
<tr><td>Nr. PRTR</td><td><html:select property="s_nrprtr"><html:optionsCollection name="ListboxBean" property="r1103Options"/></html:select> <html:submit property="action"><bean:message key="button.filter4"/></html:submit></td></tr>
<tr><td>PRTR-Haupttätigkeit</td><td><html:select property="s_htprtr"><html:optionsCollection name="ListboxBean" property="r0001Options"/></html:select></td></tr>
<tr><td>Erklärungspflicht</td><td><html:select property="s_epflicht"><html:optionsCollection name="ListboxBean" property="r3002Options"/></html:select> <html:submit property="action"><bean:message key="button.filter5"/></html:submit></td></tr>
<tr><td>Erklärungsart</td><td><html:select property="s_erklart"><html:optionsCollection name="ListboxBean" property="r3003Options"/></html:select></td></tr>
<tr><td>Leistung</td><td><html:text property="i_leistung"/></td></tr>
<tr><td>Einheit</td><td><html:select property="s_leistein"><html:optionsCollection name="ListboxBean" property="r1105Options"/></html:select></td></tr>
<tr><td>Leistungsbezug</td><td><html:select property="s_leistbez"><html:optionsCollection name="ListboxBean" property="r1106Options"/></html:select></td></tr>
<tr><td>Leistungsbezug (Text)</td><td><html:text property="i_leistbez"/></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text disabled="true" property="i_ejahr"/></td></tr>
<tr><td>geheim</td><td><html:checkbox property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.new"/></html:submit> <html:submit property="action"><bean:message key="button.copy"/></html:submit> <html:submit property="action"><bean:message key="button.reset"/></html:submit> <html:submit property="action"><bean:message key="button.insert"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<logic:equal name="eanForm" property="view" value="list_form_anzeigen">
<html:form action="/ean" method="post">
<input type="hidden" name="method" value="showEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<html:hidden property="h_copymove"/>
<html:hidden property="h_oldkey"/>
<table>
<html:hidden property="i_refkey"/>
<tr><td>Nr.</td><td><html:text disabled="true" property="i_nr"/></td></tr>
<tr><td>Name</td><td><html:text disabled="true" property="i_name"/></td></tr>
<tr><td>Nr. 4. BImSchV</td><td><html:select disabled="true" property="s_nr4bv"><html:optionsCollection name="ListboxBean" property="r1101Options"/></html:select></td></tr>
<tr><td>Nr. IE-RL</td><td><html:select disabled="true" property="s_nrivu"><html:optionsCollection name="ListboxBean" property="r1102Options"/></html:select></td></tr>
<tr><td>Nr. PRTR</td><td><html:select disabled="true" property="s_nrprtr"><html:optionsCollection name="ListboxBean" property="r1103Options"/></html:select></td></tr>
<tr><td>PRTR-Haupttätigkeit</td><td><html:select disabled="true" property="s_htprtr"><html:optionsCollection name="ListboxBean" property="r0001Options"/></html:select></td></tr>
<tr><td>Erklärungspflicht</td><td><html:select disabled="true" property="s_epflicht"><html:optionsCollection name="ListboxBean" property="r3002Options"/></html:select></td></tr>
<tr><td>Erklärungsart</td><td><html:select disabled="true" property="s_erklart"><html:optionsCollection name="ListboxBean" property="r3003Options"/></html:select></td></tr>
<tr><td>Leistung</td><td><html:text disabled="true" property="i_leistung"/></td></tr>
<tr><td>Einheit</td><td><html:select disabled="true" property="s_leistein"><html:optionsCollection name="ListboxBean" property="r1105Options"/></html:select></td></tr>
<tr><td>Leistungsbezug</td><td><html:select disabled="true" property="s_leistbez"><html:optionsCollection name="ListboxBean" property="r1106Options"/></html:select></td></tr>
<tr><td>Leistungsbezug (Text)</td><td><html:text disabled="true" property="i_leistbez"/></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text disabled="true" property="i_ejahr"/></td></tr>
<tr><td>geheim</td><td><html:checkbox disabled="true" property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea disabled="true" property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

 <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
