<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h2>Quellen</h2>
<bube:status/>
<logic:equal name="equelleForm" property="view" value="list">
<html:form action="/equelle?method=select" method="post">
<html:hidden property="projectId"/>
<table border="1" class="list">
<tr><th></th>
<th><a href="equelle.do?method=sort&amp;sortcol=10&amp;sortdir=ASC">Quellnr.</a> <a href="equelle.do?method=sort&amp;sortcol=10&amp;sortdir=DESC">v</a></th>
<th><a href="equelle.do?method=sort&amp;sortcol=3&amp;sortdir=ASC">Bezeichnung</a> <a href="equelle.do?method=sort&amp;sortcol=3&amp;sortdir=DESC">v</a></th>
<th><a href="equelle.do?method=sort&amp;sortcol=4&amp;sortdir=ASC">Rechtswert</a> <a href="equelle.do?method=sort&amp;sortcol=4&amp;sortdir=DESC">v</a></th>
<th><a href="equelle.do?method=sort&amp;sortcol=5&amp;sortdir=ASC">Hochwert</a> <a href="equelle.do?method=sort&amp;sortcol=5&amp;sortdir=DESC">v</a></th>
<th><a href="equelle.do?method=sort&amp;sortcol=6&amp;sortdir=ASC">Fläche</a> <a href="equelle.do?method=sort&amp;sortcol=6&amp;sortdir=DESC">v</a></th>
<th><a href="equelle.do?method=sort&amp;sortcol=7&amp;sortdir=ASC">Höhe</a> <a href="equelle.do?method=sort&amp;sortcol=7&amp;sortdir=DESC">v</a></th>
<th><a href="equelle.do?method=sort&amp;sortcol=8&amp;sortdir=ASC">Geheim</a> <a href="equelle.do?method=sort&amp;sortcol=8&amp;sortdir=DESC">v</a></th>
<th></th></tr>
<logic:present name="EQuelleListBean" scope="session"><logic:iterate id="row" name="EQuelleListBean" property="listeNavi" scope="session">
<tr><td><html:multibox property="c_wahl"><bean:write name="row" property="intkeyString"/></html:multibox></td>
<td><a class="entry" href="equelle.do?method=loadEntry&amp;pk=${row.intkeyString}"><bean:write name="row" property="quellnrString"/></a></td>
<td><bean:write name="row" property="quellbezString"/></td>
<td><bean:write name="row" property="rechtsString"/></td>
<td><bean:write name="row" property="hochString"/></td>
<td><bean:write name="row" property="flaecheKommaString"/></td>
<td><bean:write name="row" property="geomhoehKommaString"/></td>
<td><bean:write name="row" property="geheimktextString"/></td>
<td></td></tr>
</logic:iterate>
<tr><td colspan="9">Treffer <bean:write name="EQuelleListBean" property="startDatensatz" scope="session"/> - <bean:write name="EQuelleListBean" property="endDatensatz" scope="session"/>
 <a href="equelle.do?method=navigate&amp;direction=first">|&lt;</a>
 <a href="equelle.do?method=navigate&amp;direction=prev">&lt;</a>
 <a href="equelle.do?method=navigate&amp;direction=next">&gt;</a>
 <a href="equelle.do?method=navigate&amp;direction=last">&gt;|</a>
 <a href="equelle.do?method=navigate&amp;direction=all">alle</a>
</td></tr></logic:present>
</table>
<html:submit property="action"><bean:message key="button.new"/></html:submit> <html:submit property="action"><bean:message key="button.selectAll"/></html:submit> <html:submit property="action"><bean:message key="button.unselectAll"/></html:submit> <html:submit property="action"><bean:message key="button.delete"/></html:submit>
</html:form>
</logic:equal>
<logic:equal name="equelleForm" property="view" value="list_form_neu">
<html:form action="/equelle" method="post">
<input type="hidden" name="method" value="addEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<html:hidden property="h_copymove"/>
<html:hidden property="h_oldkey"/>
<html:hidden property="h_gislink"/>
<html:hidden property="h_r1001_special"/>
<table>
<html:hidden property="i_refkey"/>
<html:hidden property="i_refanl"/>
<tr><td>Auslassnr.</td><td><html:text property="i_auslnr"/></td></tr>
<tr><td>Quellnr.</td><td><html:text property="i_quellnr"/></td></tr>
<tr><td>Bezeichnung</td><td><html:text property="i_quellbez"/></td></tr>
<tr><td>Rechtswert</td><td><html:text property="i_rechts"/></td></tr>
<tr><td>Hochwert</td><td><html:text property="i_hoch"/></td></tr>
<tr><td>Bezugssystem</td><td><html:select property="s_grefsys"><html:optionsCollection name="ListboxBean" property="r1005Options"/></html:select></td></tr>
<tr><td>Fläche</td><td><html:text property="i_flaeche"/></td></tr>
<tr><td>Höhe</td><td><html:text property="i_geomhoeh"/></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text property="i_ejahr"/></td></tr>
<tr><td>geheim</td><td><html:checkbox property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<logic:equal name="equelleForm" property="view" value="list_form_bearbeiten">
<html:form action="/equelle" method="post">
<input type="hidden" name="method" value="saveEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<html:hidden property="h_copymove"/>
<html:hidden property="h_oldkey"/>
<html:hidden property="h_gislink"/>
<html:hidden property="h_r1001_special"/>
<table>
<html:hidden property="i_refkey"/>
<html:hidden property="i_refanl"/>
<tr><td>Auslassnr.</td><td><html:text property="i_auslnr"/></td></tr>
<tr><td>Quellnr.</td><td><html:text disabled="true" property="i_quellnr"/></td></tr>
<tr><td>Bezeichnung</td><td><html:text property="i_quellbez"/></td></tr>
<tr><td>Rechtswert</td><td><html:text property="i_rechts"/></td></tr>
<tr><td>Hochwert</td><td><html:text property="i_hoch"/></td></tr>
<tr><td>Bezugssystem</td><td><html:select disabled="true" property="s_grefsys"><html:optionsCollection name="ListboxBean" property="r1005Options"/></html:select></td></tr>
<tr><td>Fläche</td><td><html:text property="i_flaeche"/></td></tr>
<tr><td>Höhe</td><td><html:text property="i_geomhoeh"/></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text disabled="true" property="i_ejahr"/></td></tr>
<tr><td>geheim</td><td><html:checkbox property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.new"/></html:submit> <html:submit property="action"><bean:message key="button.copy"/></html:submit> <html:submit property="action"><bean:message key="button.reset"/></html:submit> <html:submit property="action"><bean:message key="button.insert"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<logic:equal name="equelleForm" property="view" value="list_form_anzeigen">
<html:form action="/equelle" method="post">
<input type="hidden" name="method" value="showEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<html:hidden property="h_copymove"/>
<html:hidden property="h_oldkey"/>
<html:hidden property="h_gislink"/>
<html:hidden property="h_r1001_special"/>
<table>
<html:hidden property="i_refkey"/>
<html:hidden property="i_refanl"/>
<tr><td>Auslassnr.</td><td><html:text disabled="true" property="i_auslnr"/></td></tr>
<tr><td>Quellnr.</td><td><html:text disabled="true" property="i_quellnr"/></td></tr>
<tr><td>Bezeichnung</td><td><html:text disabled="true" property="i_quellbez"/></td></tr>
<tr><td>Rechtswert</td><td><html:text disabled="true" property="i_rechts"/></td></tr>
<tr><td>Hochwert</td><td><html:text disabled="true" property="i_hoch"/></td></tr>
<tr><td>Bezugssystem</td><td><html:select disabled="true" property="s_grefsys"><html:optionsCollection name="ListboxBean" property="r1005Options"/></html:select></td></tr>
<tr><td>Fläche</td><td><html:text disabled="true" property="i_flaeche"/></td></tr>
<tr><td>Höhe</td><td><html:text disabled="true" property="i_geomhoeh"/></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text disabled="true" property="i_ejahr"/></td></tr>
<tr><td>geheim</td><td><html:checkbox disabled="true" property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea disabled="true" property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

 <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
