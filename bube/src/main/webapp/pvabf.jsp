<%@ include file="/WEB-INF/jspf/head.jspf" %>
<bean:define id="F" name="pvabfForm"/>
<h1>PRTR-Verbringung von Abfall</h1>
<bube:status/>
<p><html:link page="/pbetrieb.do?method=loadList">Betriebe</html:link> | <html:link page="/ptaet.do?method=start">Tätigkeiten</html:link> | <html:link page="/pfreis.do?method=start">Freisetzungen</html:link> | <html:link page="/pvabw.do?method=start">Verbringung Abwasser</html:link> | <html:link page="/pvabf.do?method=start">Verbringung Abfall</html:link></p>
<logic:equal name="F" property="view" value="list">
<logic:present name="PVabfListBean" scope="session"><bean:define id="L" name="PVabfListBean" scope="session"/>
<html:form action="/pvabf" method="post"><input type="hidden" name="method" value="select"/>
<table border="1"><tr><th>Wahl</th>
<th>Abfallart <html:link page="/pvabf.do?method=sort&amp;sortcol=8&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pvabf.do?method=sort&amp;sortcol=8&amp;sortdir=DESC">&darr;</html:link></th>
<th>Inland/Ausland <html:link page="/pvabf.do?method=sort&amp;sortcol=9&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pvabf.do?method=sort&amp;sortcol=9&amp;sortdir=DESC">&darr;</html:link></th>
<th>Verfahren <html:link page="/pvabf.do?method=sort&amp;sortcol=4&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pvabf.do?method=sort&amp;sortcol=4&amp;sortdir=DESC">&darr;</html:link></th>
<th>Menge (t) <html:link page="/pvabf.do?method=sort&amp;sortcol=5&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pvabf.do?method=sort&amp;sortcol=5&amp;sortdir=DESC">&darr;</html:link></th>
<th>Bestimmung <html:link page="/pvabf.do?method=sort&amp;sortcol=6&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pvabf.do?method=sort&amp;sortcol=6&amp;sortdir=DESC">&darr;</html:link></th>
</tr>
<logic:iterate id="e" name="L" property="listeNavi"><tr>
<td><html:multibox property="c_wahl"><bean:write name="e" property="intkey"/></html:multibox></td>
<td><html:link page="/pvabf.do?method=loadEntry" paramId="pk" paramName="e" paramProperty="intkey" styleClass="entry"><bean:write name="e" property="abfartktext" ignore="true"/></html:link></td>
<td><bean:write name="e" property="alandktext" ignore="true"/></td>
<td><bean:write name="e" property="verbesktext" ignore="true"/></td>
<td><bean:write name="e" property="mengeKommaString" ignore="true"/></td>
<td><bean:write name="e" property="bestimktext" ignore="true"/></td>
</tr></logic:iterate></table>
<p>Treffer <bean:write name="L" property="startDatensatz"/> - <bean:write name="L" property="endDatensatz"/> von <bean:write name="L" property="trefferAnzahl"/>: <html:link page="/pvabf.do?method=navigate&amp;direction=first">Anfang</html:link> | <html:link page="/pvabf.do?method=navigate&amp;direction=prev">Zurück</html:link> | <html:link page="/pvabf.do?method=navigate&amp;direction=next">Weiter</html:link> | <html:link page="/pvabf.do?method=navigate&amp;direction=last">Ende</html:link> | <html:link page="/pvabf.do?method=navigate&amp;direction=all">Alle</html:link></p>
<html:submit property="action"><bean:message key="button.new"/></html:submit> <html:submit property="action"><bean:message key="button.selectAll"/></html:submit> <html:submit property="action"><bean:message key="button.unselectAll"/></html:submit> <html:submit property="action"><bean:message key="button.delete"/></html:submit>
</html:form></logic:present></logic:equal>
<logic:equal name="F" property="view" value="list_form_neu">
<html:form action="/pvabf" method="post"><input type="hidden" name="method" value="addEntry"/>
<html:hidden property="intkey"/><html:hidden property="projectId"/>
<table>
<tr><td>Jahr</td><td><bean:write name="F" property="i_jahr" ignore="true"/><html:hidden property="i_jahr"/></td></tr>
<tr><td>Abfallart</td><td><html:select property="s_abfart"><html:optionsCollection name="ListboxBean" property="r2007Options"/></html:select></td></tr>
<tr><td>Inland/Ausland</td><td><html:select property="s_aland"><html:optionsCollection name="ListboxBean" property="r2010Options"/></html:select></td></tr>
<tr><td>Verwertung/Beseitigung</td><td><html:select property="s_verbes"><html:optionsCollection name="ListboxBean" property="r2009Options"/></html:select></td></tr>
<tr><td>Menge (t)</td><td><html:text property="i_menge"/></td></tr>
<tr><td>Bestimmungsart</td><td><html:select property="s_bestim"><html:optionsCollection name="ListboxBean" property="r1201Options"/></html:select></td></tr>
<tr><td>Bestimmungsverfahren</td><td><html:select property="s_bvcode"><html:optionsCollection name="ListboxBean" property="r2011Options"/></html:select></td></tr>
<tr><td>Beschreibung Verfahren</td><td><html:textarea property="t_bvmet" rows="3" cols="60"/></td></tr>
<tr><td>Vertraulich (Gründe angegeben)</td><td><html:checkbox disabled="true" property="c_geheim" value="true"/></td></tr>
<tr><td>Verwerter/Beseitiger angegeben</td><td><html:checkbox property="c_vvb" value="true"/></td></tr>
<tr><td>Name</td><td><html:text property="i_vbname"/></td></tr>
<tr><td>Straße</td><td><html:text property="i_vbstr"/></td></tr>
<tr><td>Nr.</td><td><html:text property="i_vbstrnr"/></td></tr>
<tr><td>Staat</td><td><html:select property="s_vbstaat"><html:optionsCollection name="ListboxBean" property="r2008Options"/></html:select></td></tr>
<tr><td>PLZ</td><td><html:text property="i_vbplz"/></td></tr>
<tr><td>Ort</td><td><html:text property="i_vbort"/></td></tr>
<tr><td>Standort angegeben</td><td><html:checkbox property="c_vvbsv" value="true"/></td></tr>
<tr><td>Standort Straße</td><td><html:text property="i_vbsstr"/></td></tr>
<tr><td>Standort Nr.</td><td><html:text property="i_vbsstrnr"/></td></tr>
<tr><td>Standort Staat</td><td><html:select property="s_vbsstaat"><html:optionsCollection name="ListboxBean" property="r2008Options"/></html:select></td></tr>
<tr><td>Standort PLZ</td><td><html:text property="i_vbsplz"/></td></tr>
<tr><td>Standort Ort</td><td><html:text property="i_vbsort"/></td></tr>
<tr><td>Name/Anschrift vertraulich</td><td><html:checkbox property="c_bgeheimp" value="true"/></td></tr>
<tr><td>Keine Gründe der Vertraulichkeit</td><td><html:checkbox property="c_geheimk" value="true"/></td></tr>
<tr><td>Gründe der Vertraulichkeit</td><td><html:select property="m_geheimk" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r2012MultiOptions"/></html:select></td></tr>
<tr><td>Begründung Vertraulichkeit</td><td><html:textarea property="t_bgeheimb" rows="3" cols="60"/></td></tr>
<tr><td>Vertrauliche Daten</td><td><html:textarea property="t_geheimd" rows="3" cols="60"/></td></tr>
<tr><td>Gespeicherte Gründe der Vertraulichkeit</td><td><bean:write name="F" property="h_geheimk" ignore="true"/><html:hidden property="h_geheimk"/></td></tr>
<tr><td>Änderungsdatum</td><td><bean:write name="F" property="i_aenddat" ignore="true"/><html:hidden property="i_aenddat"/></td></tr>
</table>
<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.filter1"/></html:submit> <html:submit property="action"><bean:message key="button.filter2"/></html:submit> <html:submit property="action"><bean:message key="button.filter3"/></html:submit> <html:submit property="action"><bean:message key="button.filter4"/></html:submit> <html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form></logic:equal>
<logic:equal name="F" property="view" value="list_form_bearbeiten">
<html:form action="/pvabf" method="post"><input type="hidden" name="method" value="saveEntry"/>
<html:hidden property="intkey"/><html:hidden property="projectId"/>
<table>
<tr><td>Jahr</td><td><bean:write name="F" property="i_jahr" ignore="true"/><html:hidden property="i_jahr"/></td></tr>
<tr><td>Abfallart</td><td><html:select property="s_abfart"><html:optionsCollection name="ListboxBean" property="r2007Options"/></html:select></td></tr>
<tr><td>Inland/Ausland</td><td><html:select property="s_aland"><html:optionsCollection name="ListboxBean" property="r2010Options"/></html:select></td></tr>
<tr><td>Verwertung/Beseitigung</td><td><html:select property="s_verbes"><html:optionsCollection name="ListboxBean" property="r2009Options"/></html:select></td></tr>
<tr><td>Menge (t)</td><td><html:text property="i_menge"/></td></tr>
<tr><td>Bestimmungsart</td><td><html:select property="s_bestim"><html:optionsCollection name="ListboxBean" property="r1201Options"/></html:select></td></tr>
<tr><td>Bestimmungsverfahren</td><td><html:select property="s_bvcode"><html:optionsCollection name="ListboxBean" property="r2011Options"/></html:select></td></tr>
<tr><td>Beschreibung Verfahren</td><td><html:textarea property="t_bvmet" rows="3" cols="60"/></td></tr>
<tr><td>Vertraulich (Gründe angegeben)</td><td><html:checkbox disabled="true" property="c_geheim" value="true"/></td></tr>
<tr><td>Verwerter/Beseitiger angegeben</td><td><html:checkbox property="c_vvb" value="true"/></td></tr>
<tr><td>Name</td><td><html:text property="i_vbname"/></td></tr>
<tr><td>Straße</td><td><html:text property="i_vbstr"/></td></tr>
<tr><td>Nr.</td><td><html:text property="i_vbstrnr"/></td></tr>
<tr><td>Staat</td><td><html:select property="s_vbstaat"><html:optionsCollection name="ListboxBean" property="r2008Options"/></html:select></td></tr>
<tr><td>PLZ</td><td><html:text property="i_vbplz"/></td></tr>
<tr><td>Ort</td><td><html:text property="i_vbort"/></td></tr>
<tr><td>Standort angegeben</td><td><html:checkbox property="c_vvbsv" value="true"/></td></tr>
<tr><td>Standort Straße</td><td><html:text property="i_vbsstr"/></td></tr>
<tr><td>Standort Nr.</td><td><html:text property="i_vbsstrnr"/></td></tr>
<tr><td>Standort Staat</td><td><html:select property="s_vbsstaat"><html:optionsCollection name="ListboxBean" property="r2008Options"/></html:select></td></tr>
<tr><td>Standort PLZ</td><td><html:text property="i_vbsplz"/></td></tr>
<tr><td>Standort Ort</td><td><html:text property="i_vbsort"/></td></tr>
<tr><td>Name/Anschrift vertraulich</td><td><html:checkbox property="c_bgeheimp" value="true"/></td></tr>
<tr><td>Keine Gründe der Vertraulichkeit</td><td><html:checkbox property="c_geheimk" value="true"/></td></tr>
<tr><td>Gründe der Vertraulichkeit</td><td><html:select property="m_geheimk" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r2012MultiOptions"/></html:select></td></tr>
<tr><td>Begründung Vertraulichkeit</td><td><html:textarea property="t_bgeheimb" rows="3" cols="60"/></td></tr>
<tr><td>Vertrauliche Daten</td><td><html:textarea property="t_geheimd" rows="3" cols="60"/></td></tr>
<tr><td>Gespeicherte Gründe der Vertraulichkeit</td><td><bean:write name="F" property="h_geheimk" ignore="true"/><html:hidden property="h_geheimk"/></td></tr>
<tr><td>Änderungsdatum</td><td><bean:write name="F" property="i_aenddat" ignore="true"/><html:hidden property="i_aenddat"/></td></tr>
</table>
<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.insert"/></html:submit> <html:submit property="action"><bean:message key="button.new"/></html:submit> <html:submit property="action"><bean:message key="button.reset"/></html:submit> <html:submit property="action"><bean:message key="button.filter1"/></html:submit> <html:submit property="action"><bean:message key="button.filter2"/></html:submit> <html:submit property="action"><bean:message key="button.filter3"/></html:submit> <html:submit property="action"><bean:message key="button.filter4"/></html:submit> <html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form></logic:equal>
<logic:equal name="F" property="view" value="list_form_anzeigen">
<html:form action="/pvabf" method="post"><input type="hidden" name="method" value="showEntry"/>
<html:hidden property="intkey"/><html:hidden property="projectId"/>
<table>
<tr><td>Jahr</td><td><bean:write name="F" property="i_jahr" ignore="true"/><html:hidden property="i_jahr"/></td></tr>
<tr><td>Abfallart</td><td><html:select disabled="true" property="s_abfart"><html:optionsCollection name="ListboxBean" property="r2007Options"/></html:select></td></tr>
<tr><td>Inland/Ausland</td><td><html:select disabled="true" property="s_aland"><html:optionsCollection name="ListboxBean" property="r2010Options"/></html:select></td></tr>
<tr><td>Verwertung/Beseitigung</td><td><html:select disabled="true" property="s_verbes"><html:optionsCollection name="ListboxBean" property="r2009Options"/></html:select></td></tr>
<tr><td>Menge (t)</td><td><html:text disabled="true" property="i_menge"/></td></tr>
<tr><td>Bestimmungsart</td><td><html:select disabled="true" property="s_bestim"><html:optionsCollection name="ListboxBean" property="r1201Options"/></html:select></td></tr>
<tr><td>Bestimmungsverfahren</td><td><html:select disabled="true" property="s_bvcode"><html:optionsCollection name="ListboxBean" property="r2011Options"/></html:select></td></tr>
<tr><td>Beschreibung Verfahren</td><td><html:textarea disabled="true" property="t_bvmet" rows="3" cols="60"/></td></tr>
<tr><td>Vertraulich (Gründe angegeben)</td><td><html:checkbox disabled="true" property="c_geheim" value="true"/></td></tr>
<tr><td>Verwerter/Beseitiger angegeben</td><td><html:checkbox disabled="true" property="c_vvb" value="true"/></td></tr>
<tr><td>Name</td><td><html:text disabled="true" property="i_vbname"/></td></tr>
<tr><td>Straße</td><td><html:text disabled="true" property="i_vbstr"/></td></tr>
<tr><td>Nr.</td><td><html:text disabled="true" property="i_vbstrnr"/></td></tr>
<tr><td>Staat</td><td><html:select disabled="true" property="s_vbstaat"><html:optionsCollection name="ListboxBean" property="r2008Options"/></html:select></td></tr>
<tr><td>PLZ</td><td><html:text disabled="true" property="i_vbplz"/></td></tr>
<tr><td>Ort</td><td><html:text disabled="true" property="i_vbort"/></td></tr>
<tr><td>Standort angegeben</td><td><html:checkbox disabled="true" property="c_vvbsv" value="true"/></td></tr>
<tr><td>Standort Straße</td><td><html:text disabled="true" property="i_vbsstr"/></td></tr>
<tr><td>Standort Nr.</td><td><html:text disabled="true" property="i_vbsstrnr"/></td></tr>
<tr><td>Standort Staat</td><td><html:select disabled="true" property="s_vbsstaat"><html:optionsCollection name="ListboxBean" property="r2008Options"/></html:select></td></tr>
<tr><td>Standort PLZ</td><td><html:text disabled="true" property="i_vbsplz"/></td></tr>
<tr><td>Standort Ort</td><td><html:text disabled="true" property="i_vbsort"/></td></tr>
<tr><td>Name/Anschrift vertraulich</td><td><html:checkbox disabled="true" property="c_bgeheimp" value="true"/></td></tr>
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
