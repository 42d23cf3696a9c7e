<%@ include file="/WEB-INF/jspf/head.jspf" %>
<bean:define id="F" name="ptaetForm"/>
<h1>PRTR-Tätigkeiten</h1>
<bube:status/>
<p><html:link page="/pbetrieb.do?method=loadList">Betriebe</html:link> | <html:link page="/ptaet.do?method=start">Tätigkeiten</html:link> | <html:link page="/pfreis.do?method=start">Freisetzungen</html:link> | <html:link page="/pvabw.do?method=start">Verbringung Abwasser</html:link> | <html:link page="/pvabf.do?method=start">Verbringung Abfall</html:link></p>
<logic:equal name="F" property="view" value="list">
<logic:present name="PTaetListBean" scope="session"><bean:define id="L" name="PTaetListBean" scope="session"/>
<html:form action="/ptaet" method="post"><input type="hidden" name="method" value="select"/>
<table border="1"><tr><th>Wahl</th>
<th>PRTR-Nr. <html:link page="/ptaet.do?method=sort&amp;sortcol=2&amp;sortdir=ASC">&uarr;</html:link><html:link page="/ptaet.do?method=sort&amp;sortcol=2&amp;sortdir=DESC">&darr;</html:link></th>
<th>Haupttätigkeit <html:link page="/ptaet.do?method=sort&amp;sortcol=3&amp;sortdir=ASC">&uarr;</html:link><html:link page="/ptaet.do?method=sort&amp;sortcol=3&amp;sortdir=DESC">&darr;</html:link></th>
<th>Bezeichnung <html:link page="/ptaet.do?method=sort&amp;sortcol=5&amp;sortdir=ASC">&uarr;</html:link><html:link page="/ptaet.do?method=sort&amp;sortcol=5&amp;sortdir=DESC">&darr;</html:link></th>
<th>IE-Nr. <html:link page="/ptaet.do?method=sort&amp;sortcol=6&amp;sortdir=ASC">&uarr;</html:link><html:link page="/ptaet.do?method=sort&amp;sortcol=6&amp;sortdir=DESC">&darr;</html:link></th>
<th>Vertraulich <html:link page="/ptaet.do?method=sort&amp;sortcol=4&amp;sortdir=ASC">&uarr;</html:link><html:link page="/ptaet.do?method=sort&amp;sortcol=4&amp;sortdir=DESC">&darr;</html:link></th>
</tr>
<logic:iterate id="e" name="L" property="listeNavi"><tr>
<td><html:multibox property="c_wahl"><bean:write name="e" property="intkey"/></html:multibox></td>
<td><html:link page="/ptaet.do?method=loadEntry" paramId="pk" paramName="e" paramProperty="intkey" styleClass="entry"><bean:write name="e" property="nrprtr" ignore="true"/></html:link></td>
<td><bean:write name="e" property="htprtr" ignore="true"/></td>
<td><bean:write name="e" property="nrprtrktext" ignore="true"/></td>
<td><bean:write name="e" property="nrivu" ignore="true"/></td>
<td><bean:write name="e" property="geheim" ignore="true"/></td>
</tr></logic:iterate></table>
<p>Treffer <bean:write name="L" property="startDatensatz"/> - <bean:write name="L" property="endDatensatz"/> von <bean:write name="L" property="trefferAnzahl"/>: <html:link page="/ptaet.do?method=navigate&amp;direction=first">Anfang</html:link> | <html:link page="/ptaet.do?method=navigate&amp;direction=prev">Zurück</html:link> | <html:link page="/ptaet.do?method=navigate&amp;direction=next">Weiter</html:link> | <html:link page="/ptaet.do?method=navigate&amp;direction=last">Ende</html:link> | <html:link page="/ptaet.do?method=navigate&amp;direction=all">Alle</html:link></p>
<html:submit property="action"><bean:message key="button.new"/></html:submit> <html:submit property="action"><bean:message key="button.selectAll"/></html:submit> <html:submit property="action"><bean:message key="button.unselectAll"/></html:submit> <html:submit property="action"><bean:message key="button.delete"/></html:submit> <html:submit property="action"><bean:message key="button.startCalcDisposal"/></html:submit>
</html:form></logic:present></logic:equal>
<logic:equal name="F" property="view" value="list_form_neu">
<html:form action="/ptaet" method="post"><input type="hidden" name="method" value="addEntry"/>
<html:hidden property="intkey"/><html:hidden property="projectId"/>
<table>
<tr><td>Jahr</td><td><bean:write name="F" property="i_jahr" ignore="true"/><html:hidden property="i_jahr"/></td></tr>
<tr><td>PRTR-Tätigkeit</td><td><html:select property="s_nrprtr"><html:optionsCollection name="ListboxBean" property="r1103Options"/></html:select></td></tr>
<tr><td>IE-Tätigkeit</td><td><html:select property="s_nrivu"><html:optionsCollection name="ListboxBean" property="r1102Options"/></html:select></td></tr>
<tr><td>Haupttätigkeit</td><td><html:select property="s_htprtr"><html:optionsCollection name="ListboxBean" property="r0001Options"/></html:select></td></tr>
<tr><td>Vertraulich (Gründe angegeben)</td><td><html:checkbox disabled="true" property="c_geheim" value="true"/></td></tr>
<tr><td>Keine Gründe der Vertraulichkeit</td><td><html:checkbox property="c_geheimk" value="true"/></td></tr>
<tr><td>Gründe der Vertraulichkeit</td><td><html:select property="m_geheimk" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r2012MultiOptions"/></html:select></td></tr>
<tr><td>Begründung Vertraulichkeit</td><td><html:textarea property="t_bgeheimb" rows="3" cols="60"/></td></tr>
<tr><td>Vertrauliche Daten</td><td><html:textarea property="t_geheimd" rows="3" cols="60"/></td></tr>
<tr><td>Gespeicherte Gründe der Vertraulichkeit</td><td><bean:write name="F" property="h_geheimk" ignore="true"/><html:hidden property="h_geheimk"/></td></tr>
<tr><td>Änderungsdatum</td><td><bean:write name="F" property="i_aenddat" ignore="true"/><html:hidden property="i_aenddat"/></td></tr>
</table>
<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.filter1"/></html:submit> <html:submit property="action"><bean:message key="button.filter2"/></html:submit> <html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form></logic:equal>
<logic:equal name="F" property="view" value="list_form_bearbeiten">
<html:form action="/ptaet" method="post"><input type="hidden" name="method" value="saveEntry"/>
<html:hidden property="intkey"/><html:hidden property="projectId"/>
<table>
<tr><td>Jahr</td><td><bean:write name="F" property="i_jahr" ignore="true"/><html:hidden property="i_jahr"/></td></tr>
<tr><td>PRTR-Tätigkeit</td><td><html:select property="s_nrprtr"><html:optionsCollection name="ListboxBean" property="r1103Options"/></html:select></td></tr>
<tr><td>IE-Tätigkeit</td><td><html:select property="s_nrivu"><html:optionsCollection name="ListboxBean" property="r1102Options"/></html:select></td></tr>
<tr><td>Haupttätigkeit</td><td><html:select property="s_htprtr"><html:optionsCollection name="ListboxBean" property="r0001Options"/></html:select></td></tr>
<tr><td>Vertraulich (Gründe angegeben)</td><td><html:checkbox disabled="true" property="c_geheim" value="true"/></td></tr>
<tr><td>Keine Gründe der Vertraulichkeit</td><td><html:checkbox property="c_geheimk" value="true"/></td></tr>
<tr><td>Gründe der Vertraulichkeit</td><td><html:select property="m_geheimk" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r2012MultiOptions"/></html:select></td></tr>
<tr><td>Begründung Vertraulichkeit</td><td><html:textarea property="t_bgeheimb" rows="3" cols="60"/></td></tr>
<tr><td>Vertrauliche Daten</td><td><html:textarea property="t_geheimd" rows="3" cols="60"/></td></tr>
<tr><td>Gespeicherte Gründe der Vertraulichkeit</td><td><bean:write name="F" property="h_geheimk" ignore="true"/><html:hidden property="h_geheimk"/></td></tr>
<tr><td>Änderungsdatum</td><td><bean:write name="F" property="i_aenddat" ignore="true"/><html:hidden property="i_aenddat"/></td></tr>
</table>
<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.insert"/></html:submit> <html:submit property="action"><bean:message key="button.new"/></html:submit> <html:submit property="action"><bean:message key="button.reset"/></html:submit> <html:submit property="action"><bean:message key="button.filter1"/></html:submit> <html:submit property="action"><bean:message key="button.filter2"/></html:submit> <html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form></logic:equal>
<logic:equal name="F" property="view" value="list_form_anzeigen">
<html:form action="/ptaet" method="post"><input type="hidden" name="method" value="showEntry"/>
<html:hidden property="intkey"/><html:hidden property="projectId"/>
<table>
<tr><td>Jahr</td><td><bean:write name="F" property="i_jahr" ignore="true"/><html:hidden property="i_jahr"/></td></tr>
<tr><td>PRTR-Tätigkeit</td><td><html:select disabled="true" property="s_nrprtr"><html:optionsCollection name="ListboxBean" property="r1103Options"/></html:select></td></tr>
<tr><td>IE-Tätigkeit</td><td><html:select disabled="true" property="s_nrivu"><html:optionsCollection name="ListboxBean" property="r1102Options"/></html:select></td></tr>
<tr><td>Haupttätigkeit</td><td><html:select disabled="true" property="s_htprtr"><html:optionsCollection name="ListboxBean" property="r0001Options"/></html:select></td></tr>
<tr><td>Vertraulich (Gründe angegeben)</td><td><html:checkbox disabled="true" property="c_geheim" value="true"/></td></tr>
<tr><td>Keine Gründe der Vertraulichkeit</td><td><html:checkbox disabled="true" property="c_geheimk" value="true"/></td></tr>
<tr><td>Gründe der Vertraulichkeit</td><td><html:select disabled="true" property="m_geheimk" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r2012MultiOptions"/></html:select></td></tr>
<tr><td>Begründung Vertraulichkeit</td><td><html:textarea disabled="true" property="t_bgeheimb" rows="3" cols="60"/></td></tr>
<tr><td>Vertrauliche Daten</td><td><html:textarea disabled="true" property="t_geheimd" rows="3" cols="60"/></td></tr>
<tr><td>Gespeicherte Gründe der Vertraulichkeit</td><td><bean:write name="F" property="h_geheimk" ignore="true"/><html:hidden property="h_geheimk"/></td></tr>
<tr><td>Änderungsdatum</td><td><bean:write name="F" property="i_aenddat" ignore="true"/><html:hidden property="i_aenddat"/></td></tr>
</table>
 <html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form></logic:equal>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
