<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h2>Gehandhabte Stoffe</h2>
<bube:status/>
<logic:equal name="eghsForm" property="view" value="list">
<html:form action="/eghs?method=select" method="post">
<html:hidden property="projectId"/>
<table border="1" class="list">
<tr><th></th>
<th><a href="eghs.do?method=sort&amp;sortcol=2&amp;sortdir=ASC">Stoffnr.</a> <a href="eghs.do?method=sort&amp;sortcol=2&amp;sortdir=DESC">v</a></th>
<th><a href="eghs.do?method=sort&amp;sortcol=3&amp;sortdir=ASC">Bezeichnung</a> <a href="eghs.do?method=sort&amp;sortcol=3&amp;sortdir=DESC">v</a></th>
<th><a href="eghs.do?method=sort&amp;sortcol=5&amp;sortdir=ASC">Verwendung</a> <a href="eghs.do?method=sort&amp;sortcol=5&amp;sortdir=DESC">v</a></th>
<th><a href="eghs.do?method=sort&amp;sortcol=6&amp;sortdir=ASC">Heizwert</a> <a href="eghs.do?method=sort&amp;sortcol=6&amp;sortdir=DESC">v</a></th>
<th><a href="eghs.do?method=sort&amp;sortcol=7&amp;sortdir=ASC">Einsatz</a> <a href="eghs.do?method=sort&amp;sortcol=7&amp;sortdir=DESC">v</a></th>
<th><a href="eghs.do?method=sort&amp;sortcol=8&amp;sortdir=ASC">Geheim</a> <a href="eghs.do?method=sort&amp;sortcol=8&amp;sortdir=DESC">v</a></th>
<th><a href="eghs.do?method=sort&amp;sortcol=12&amp;sortdir=ASC">Brennstoff</a> <a href="eghs.do?method=sort&amp;sortcol=12&amp;sortdir=DESC">v</a></th>
<th><a href="eghs.do?method=sort&amp;sortcol=13&amp;sortdir=ASC">Tierhaltung</a> <a href="eghs.do?method=sort&amp;sortcol=13&amp;sortdir=DESC">v</a></th>
<th></th></tr>
<logic:present name="EGhsListBean" scope="session"><logic:iterate id="row" name="EGhsListBean" property="listeNavi" scope="session">
<tr><td><html:multibox property="c_wahl"><bean:write name="row" property="intkeyString"/></html:multibox></td>
<td><a class="entry" href="eghs.do?method=loadEntry&amp;pk=${row.intkeyString}"><bean:write name="row" property="stoffnrString"/></a></td>
<td><bean:write name="row" property="stoffbezString"/></td>
<td><bean:write name="row" property="verwendktextString"/></td>
<td><bean:write name="row" property="heizwertKommaString"/></td>
<td><bean:write name="row" property="einsatzKommaString"/></td>
<td><bean:write name="row" property="geheimktextString"/></td>
<td><bean:write name="row" property="ebrennIntkeyString"/></td>
<td><bean:write name="row" property="etierIntkeyString"/></td>
<td></td></tr>
</logic:iterate>
<tr><td colspan="10">Treffer <bean:write name="EGhsListBean" property="startDatensatz" scope="session"/> - <bean:write name="EGhsListBean" property="endDatensatz" scope="session"/>
 <a href="eghs.do?method=navigate&amp;direction=first">|&lt;</a>
 <a href="eghs.do?method=navigate&amp;direction=prev">&lt;</a>
 <a href="eghs.do?method=navigate&amp;direction=next">&gt;</a>
 <a href="eghs.do?method=navigate&amp;direction=last">&gt;|</a>
 <a href="eghs.do?method=navigate&amp;direction=all">alle</a>
</td></tr></logic:present>
</table>
<html:submit property="action"><bean:message key="button.new"/></html:submit> <html:submit property="action"><bean:message key="button.selectAll"/></html:submit> <html:submit property="action"><bean:message key="button.unselectAll"/></html:submit> <html:submit property="action"><bean:message key="button.delete"/></html:submit> <html:submit property="action"><bean:message key="button.new.brenn"/></html:submit> <html:submit property="action"><bean:message key="button.new.tier"/></html:submit> <html:submit property="action"><bean:message key="button.emiscalc"/></html:submit>
</html:form>
</logic:equal>
<logic:equal name="eghsForm" property="view" value="list_form_neu">
<html:form action="/eghs" method="post">
<input type="hidden" name="method" value="addEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<html:hidden property="h_copymove"/>
<html:hidden property="h_oldkey"/>
<table>
<tr><td>Stoffnr.</td><td><html:text property="s_stoffnr"/></td></tr>
<tr><td>Stoffbezeichnung</td><td><html:text property="i_stoffbez"/></td></tr>
<tr><td>Verwendung</td><td><html:select property="s_verwend"><html:optionsCollection name="ListboxBean" property="r3004Options"/></html:select></td></tr>
<tr><td>Heizwert</td><td><html:text property="i_heizwert"/></td></tr>
<tr><td>Einsatzmenge</td><td><html:text property="i_einsatz"/></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text property="i_ejahr"/></td></tr>
<tr><td>geheim</td><td><html:checkbox property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.stoffsuche"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<logic:equal name="eghsForm" property="view" value="list_form_bearbeiten">
<html:form action="/eghs" method="post">
<input type="hidden" name="method" value="saveEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<html:hidden property="h_copymove"/>
<html:hidden property="h_oldkey"/>
<table>
<tr><td>Stoffnr.</td><td><html:text property="s_stoffnr"/></td></tr>
<tr><td>Stoffbezeichnung</td><td><html:text property="i_stoffbez"/></td></tr>
<tr><td>Verwendung</td><td><html:select property="s_verwend"><html:optionsCollection name="ListboxBean" property="r3004Options"/></html:select></td></tr>
<tr><td>Heizwert</td><td><html:text property="i_heizwert"/></td></tr>
<tr><td>Einsatzmenge</td><td><html:text property="i_einsatz"/></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text disabled="true" property="i_ejahr"/></td></tr>
<tr><td>geheim</td><td><html:checkbox property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.new"/></html:submit> <html:submit property="action"><bean:message key="button.copy"/></html:submit> <html:submit property="action"><bean:message key="button.reset"/></html:submit> <html:submit property="action"><bean:message key="button.insert"/></html:submit> <html:submit property="action"><bean:message key="button.stoffsuche"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<logic:equal name="eghsForm" property="view" value="list_form_anzeigen">
<html:form action="/eghs" method="post">
<input type="hidden" name="method" value="showEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<html:hidden property="h_copymove"/>
<html:hidden property="h_oldkey"/>
<table>
<tr><td>Stoffnr.</td><td><html:text disabled="true" property="s_stoffnr"/></td></tr>
<tr><td>Stoffbezeichnung</td><td><html:text disabled="true" property="i_stoffbez"/></td></tr>
<tr><td>Verwendung</td><td><html:select disabled="true" property="s_verwend"><html:optionsCollection name="ListboxBean" property="r3004Options"/></html:select></td></tr>
<tr><td>Heizwert</td><td><html:text disabled="true" property="i_heizwert"/></td></tr>
<tr><td>Einsatzmenge</td><td><html:text disabled="true" property="i_einsatz"/></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text disabled="true" property="i_ejahr"/></td></tr>
<tr><td>geheim</td><td><html:checkbox disabled="true" property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea disabled="true" property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

<html:submit property="action"><bean:message key="button.copy"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
