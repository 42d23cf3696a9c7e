<%@ include file="/WEB-INF/jspf/head.jspf" %>
<bean:define id="F" name="pvabwForm"/>
<h1>PRTR-Verbringung mit dem Abwasser</h1>
<bube:status/>
<p><html:link page="/pbetrieb.do?method=loadList">Betriebe</html:link> | <html:link page="/ptaet.do?method=start">Tätigkeiten</html:link> | <html:link page="/pfreis.do?method=start">Freisetzungen</html:link> | <html:link page="/pvabw.do?method=start">Verbringung Abwasser</html:link> | <html:link page="/pvabf.do?method=start">Verbringung Abfall</html:link></p>
<logic:equal name="F" property="view" value="list">
<logic:present name="PVabwListBean" scope="session"><bean:define id="L" name="PVabwListBean" scope="session"/>
<html:form action="/pvabw" method="post"><input type="hidden" name="method" value="select"/>
<table border="1"><tr><th>Wahl</th>
<th>Stoff <html:link page="/pvabw.do?method=sort&amp;sortcol=2&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pvabw.do?method=sort&amp;sortcol=2&amp;sortdir=DESC">&darr;</html:link></th>
<th>Stoffname <html:link page="/pvabw.do?method=sort&amp;sortcol=6&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pvabw.do?method=sort&amp;sortcol=6&amp;sortdir=DESC">&darr;</html:link></th>
<th>Jahresfracht <html:link page="/pvabw.do?method=sort&amp;sortcol=3&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pvabw.do?method=sort&amp;sortcol=3&amp;sortdir=DESC">&darr;</html:link></th>
<th>Bestimmung <html:link page="/pvabw.do?method=sort&amp;sortcol=4&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pvabw.do?method=sort&amp;sortcol=4&amp;sortdir=DESC">&darr;</html:link></th>
</tr>
<logic:iterate id="e" name="L" property="listeNavi"><tr>
<td><html:multibox property="c_wahl"><bean:write name="e" property="intkey"/></html:multibox></td>
<td><html:link page="/pvabw.do?method=loadEntry" paramId="pk" paramName="e" paramProperty="intkey" styleClass="entry"><bean:write name="e" property="stoffnr" ignore="true"/></html:link></td>
<td><bean:write name="e" property="stoffnrktext" ignore="true"/></td>
<td><bean:write name="e" property="jfrachtKommaString" ignore="true"/></td>
<td><bean:write name="e" property="bestimktext" ignore="true"/></td>
</tr></logic:iterate></table>
<p>Treffer <bean:write name="L" property="startDatensatz"/> - <bean:write name="L" property="endDatensatz"/> von <bean:write name="L" property="trefferAnzahl"/>: <html:link page="/pvabw.do?method=navigate&amp;direction=first">Anfang</html:link> | <html:link page="/pvabw.do?method=navigate&amp;direction=prev">Zurück</html:link> | <html:link page="/pvabw.do?method=navigate&amp;direction=next">Weiter</html:link> | <html:link page="/pvabw.do?method=navigate&amp;direction=last">Ende</html:link> | <html:link page="/pvabw.do?method=navigate&amp;direction=all">Alle</html:link></p>
<html:submit property="action"><bean:message key="button.new"/></html:submit> <html:submit property="action"><bean:message key="button.selectAll"/></html:submit> <html:submit property="action"><bean:message key="button.unselectAll"/></html:submit> <html:submit property="action"><bean:message key="button.delete"/></html:submit>
</html:form></logic:present></logic:equal>
<logic:equal name="F" property="view" value="list_form_neu">
<html:form action="/pvabw" method="post"><input type="hidden" name="method" value="addEntry"/>
<html:hidden property="intkey"/><html:hidden property="projectId"/>
<table>
<tr><td>Jahr</td><td><bean:write name="F" property="i_jahr" ignore="true"/><html:hidden property="i_jahr"/></td></tr>
<tr><td>Stoffgruppe</td><td><html:select disabled="true" property="s_stoffgr"><html:optionsCollection name="ListboxBean" property="r2004Options"/></html:select></td></tr>
<tr><td>Stoff</td><td><html:select property="s_stoffnr"><html:optionsCollection name="ListboxBean" property="r2003Options"/></html:select></td></tr>
<tr><td>Schwellenwert</td><td><html:select disabled="true" property="s_stoffsw"><html:optionsCollection name="ListboxBean" property="r2005Options"/></html:select></td></tr>
<tr><td>Jahresfracht (kg)</td><td><html:text property="i_jfracht"/></td></tr>
<tr><td>Bezugsmenge</td><td><html:text property="i_bamenge"/></td></tr>
<tr><td>Bestimmungsart</td><td><html:select property="s_bestim"><html:optionsCollection name="ListboxBean" property="r1201Options"/></html:select></td></tr>
<tr><td>Bestimmungsverfahren</td><td><html:select property="s_bvcode"><html:optionsCollection name="ListboxBean" property="r2006Options"/></html:select></td></tr>
<tr><td>Messverfahren</td><td><html:select property="m_messverf" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r2014MultiOptions"/></html:select></td></tr>
<tr><td>Messverfahren (Text)</td><td><html:textarea property="t_messverf" rows="3" cols="60"/></td></tr>
<tr><td>Beschreibung Verfahren</td><td><html:textarea property="t_bvmet" rows="3" cols="60"/></td></tr>
<tr><td>Vertraulich (Gründe angegeben)</td><td><html:checkbox disabled="true" property="c_geheim" value="true"/></td></tr>
<tr><td>Keine Gründe der Vertraulichkeit</td><td><html:checkbox property="c_geheimk" value="true"/></td></tr>
<tr><td>Gründe der Vertraulichkeit</td><td><html:select property="m_geheimk" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r2012MultiOptions"/></html:select></td></tr>
<tr><td>Begründung Vertraulichkeit</td><td><html:textarea property="t_bgeheimb" rows="3" cols="60"/></td></tr>
<tr><td>Vertrauliche Daten</td><td><html:textarea property="t_geheimd" rows="3" cols="60"/></td></tr>
<tr><td>Gespeicherte Gründe der Vertraulichkeit</td><td><bean:write name="F" property="h_geheimk" ignore="true"/><html:hidden property="h_geheimk"/></td></tr>
<tr><td>Änderungsdatum</td><td><bean:write name="F" property="i_aenddat" ignore="true"/><html:hidden property="i_aenddat"/></td></tr>
</table>
<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.filter1"/></html:submit> <html:submit property="action"><bean:message key="button.filter2"/></html:submit> <html:submit property="action"><bean:message key="button.filter3"/></html:submit> <html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form></logic:equal>
<logic:equal name="F" property="view" value="list_form_bearbeiten">
<html:form action="/pvabw" method="post"><input type="hidden" name="method" value="saveEntry"/>
<html:hidden property="intkey"/><html:hidden property="projectId"/>
<table>
<tr><td>Jahr</td><td><bean:write name="F" property="i_jahr" ignore="true"/><html:hidden property="i_jahr"/></td></tr>
<tr><td>Stoffgruppe</td><td><html:select disabled="true" property="s_stoffgr"><html:optionsCollection name="ListboxBean" property="r2004Options"/></html:select></td></tr>
<tr><td>Stoff</td><td><html:select property="s_stoffnr"><html:optionsCollection name="ListboxBean" property="r2003Options"/></html:select></td></tr>
<tr><td>Schwellenwert</td><td><html:select disabled="true" property="s_stoffsw"><html:optionsCollection name="ListboxBean" property="r2005Options"/></html:select></td></tr>
<tr><td>Jahresfracht (kg)</td><td><html:text property="i_jfracht"/></td></tr>
<tr><td>Bezugsmenge</td><td><html:text property="i_bamenge"/></td></tr>
<tr><td>Bestimmungsart</td><td><html:select property="s_bestim"><html:optionsCollection name="ListboxBean" property="r1201Options"/></html:select></td></tr>
<tr><td>Bestimmungsverfahren</td><td><html:select property="s_bvcode"><html:optionsCollection name="ListboxBean" property="r2006Options"/></html:select></td></tr>
<tr><td>Messverfahren</td><td><html:select property="m_messverf" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r2014MultiOptions"/></html:select></td></tr>
<tr><td>Messverfahren (Text)</td><td><html:textarea property="t_messverf" rows="3" cols="60"/></td></tr>
<tr><td>Beschreibung Verfahren</td><td><html:textarea property="t_bvmet" rows="3" cols="60"/></td></tr>
<tr><td>Vertraulich (Gründe angegeben)</td><td><html:checkbox disabled="true" property="c_geheim" value="true"/></td></tr>
<tr><td>Keine Gründe der Vertraulichkeit</td><td><html:checkbox property="c_geheimk" value="true"/></td></tr>
<tr><td>Gründe der Vertraulichkeit</td><td><html:select property="m_geheimk" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r2012MultiOptions"/></html:select></td></tr>
<tr><td>Begründung Vertraulichkeit</td><td><html:textarea property="t_bgeheimb" rows="3" cols="60"/></td></tr>
<tr><td>Vertrauliche Daten</td><td><html:textarea property="t_geheimd" rows="3" cols="60"/></td></tr>
<tr><td>Gespeicherte Gründe der Vertraulichkeit</td><td><bean:write name="F" property="h_geheimk" ignore="true"/><html:hidden property="h_geheimk"/></td></tr>
<tr><td>Änderungsdatum</td><td><bean:write name="F" property="i_aenddat" ignore="true"/><html:hidden property="i_aenddat"/></td></tr>
</table>
<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.insert"/></html:submit> <html:submit property="action"><bean:message key="button.new"/></html:submit> <html:submit property="action"><bean:message key="button.reset"/></html:submit> <html:submit property="action"><bean:message key="button.filter1"/></html:submit> <html:submit property="action"><bean:message key="button.filter2"/></html:submit> <html:submit property="action"><bean:message key="button.filter3"/></html:submit> <html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form></logic:equal>
<logic:equal name="F" property="view" value="list_form_anzeigen">
<html:form action="/pvabw" method="post"><input type="hidden" name="method" value="showEntry"/>
<html:hidden property="intkey"/><html:hidden property="projectId"/>
<table>
<tr><td>Jahr</td><td><bean:write name="F" property="i_jahr" ignore="true"/><html:hidden property="i_jahr"/></td></tr>
<tr><td>Stoffgruppe</td><td><html:select disabled="true" property="s_stoffgr"><html:optionsCollection name="ListboxBean" property="r2004Options"/></html:select></td></tr>
<tr><td>Stoff</td><td><html:select disabled="true" property="s_stoffnr"><html:optionsCollection name="ListboxBean" property="r2003Options"/></html:select></td></tr>
<tr><td>Schwellenwert</td><td><html:select disabled="true" property="s_stoffsw"><html:optionsCollection name="ListboxBean" property="r2005Options"/></html:select></td></tr>
<tr><td>Jahresfracht (kg)</td><td><html:text disabled="true" property="i_jfracht"/></td></tr>
<tr><td>Bezugsmenge</td><td><html:text disabled="true" property="i_bamenge"/></td></tr>
<tr><td>Bestimmungsart</td><td><html:select disabled="true" property="s_bestim"><html:optionsCollection name="ListboxBean" property="r1201Options"/></html:select></td></tr>
<tr><td>Bestimmungsverfahren</td><td><html:select disabled="true" property="s_bvcode"><html:optionsCollection name="ListboxBean" property="r2006Options"/></html:select></td></tr>
<tr><td>Messverfahren</td><td><html:select disabled="true" property="m_messverf" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r2014MultiOptions"/></html:select></td></tr>
<tr><td>Messverfahren (Text)</td><td><html:textarea disabled="true" property="t_messverf" rows="3" cols="60"/></td></tr>
<tr><td>Beschreibung Verfahren</td><td><html:textarea disabled="true" property="t_bvmet" rows="3" cols="60"/></td></tr>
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
