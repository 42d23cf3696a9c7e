<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h2>Emissionsverursacher</h2>
<bube:status/>
<logic:equal name="eevForm" property="view" value="list">
<html:form action="/eev?method=select" method="post">
<html:hidden property="projectId"/>
<table border="1" class="list">
<tr><th></th>
<th><a href="eev.do?method=sort&amp;sortcol=2&amp;sortdir=ASC">EV-Nr.</a> <a href="eev.do?method=sort&amp;sortcol=2&amp;sortdir=DESC">v</a></th>
<th><a href="eev.do?method=sort&amp;sortcol=4&amp;sortdir=ASC">Bezeichnung</a> <a href="eev.do?method=sort&amp;sortcol=4&amp;sortdir=DESC">v</a></th>
<th><a href="eev.do?method=sort&amp;sortcol=6&amp;sortdir=ASC">Art</a> <a href="eev.do?method=sort&amp;sortcol=6&amp;sortdir=DESC">v</a></th>
<th><a href="eev.do?method=sort&amp;sortcol=3&amp;sortdir=ASC">Quelle</a> <a href="eev.do?method=sort&amp;sortcol=3&amp;sortdir=DESC">v</a></th>
<th><a href="eev.do?method=sort&amp;sortcol=7&amp;sortdir=ASC">Dauer</a> <a href="eev.do?method=sort&amp;sortcol=7&amp;sortdir=DESC">v</a></th>
<th><a href="eev.do?method=sort&amp;sortcol=8&amp;sortdir=ASC">Abgasvolumen</a> <a href="eev.do?method=sort&amp;sortcol=8&amp;sortdir=DESC">v</a></th>
<th><a href="eev.do?method=sort&amp;sortcol=13&amp;sortdir=ASC">Geheim</a> <a href="eev.do?method=sort&amp;sortcol=13&amp;sortdir=DESC">v</a></th>
<th></th></tr>
<logic:present name="EEvListBean" scope="session"><logic:iterate id="row" name="EEvListBean" property="listeNavi" scope="session">
<tr><td><html:multibox property="c_wahl"><bean:write name="row" property="intkeyString"/></html:multibox></td>
<td><a class="entry" href="eev.do?method=loadEntry&amp;pk=${row.intkeyString}"><bean:write name="row" property="ebvnrString"/></a></td>
<td><bean:write name="row" property="ebvbezString"/></td>
<td><bean:write name="row" property="ebvartktextString"/></td>
<td><bean:write name="row" property="quellnrString"/></td>
<td><bean:write name="row" property="gdauerKommaString"/></td>
<td><bean:write name="row" property="abgasvolKommaString"/></td>
<td><bean:write name="row" property="geheimktextString"/></td>
<td><a class="emis" href="desktop.do?method=selectTree&amp;id=e11_emis&amp;modul=E11&amp;level0=${sessionScope.ProjectDataObject.level0ID}&amp;level1=${sessionScope.ProjectDataObject.level1ID}${sessionScope.art == 'eev_ean' ? '&amp;pos=34&amp;level2='.concat(sessionScope.ProjectDataObject.level2ID).concat('&amp;level3=') : '&amp;pos=32&amp;level2='}${row.intkeyString}">Emissionen</a></td></tr>
</logic:iterate>
<tr><td colspan="9">Treffer <bean:write name="EEvListBean" property="startDatensatz" scope="session"/> - <bean:write name="EEvListBean" property="endDatensatz" scope="session"/>
 <a href="eev.do?method=navigate&amp;direction=first">|&lt;</a>
 <a href="eev.do?method=navigate&amp;direction=prev">&lt;</a>
 <a href="eev.do?method=navigate&amp;direction=next">&gt;</a>
 <a href="eev.do?method=navigate&amp;direction=last">&gt;|</a>
 <a href="eev.do?method=navigate&amp;direction=all">alle</a>
</td></tr></logic:present>
</table>
<html:submit property="action"><bean:message key="button.new"/></html:submit> <html:submit property="action"><bean:message key="button.selectAll"/></html:submit> <html:submit property="action"><bean:message key="button.unselectAll"/></html:submit> <html:submit property="action"><bean:message key="button.delete"/></html:submit> <html:submit property="action"><bean:message key="button.emiscalc"/></html:submit>
</html:form>
</logic:equal>
<logic:equal name="eevForm" property="view" value="list_form_neu">
<html:form action="/eev" method="post">
<input type="hidden" name="method" value="addEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<html:hidden property="h_copymove"/>
<html:hidden property="h_oldkey"/>
<table>
<html:hidden property="i_refkey"/>
<html:hidden property="i_refan"/>
<tr><td>EV-Nr.</td><td><html:text property="i_ebvnr"/></td></tr>
<tr><td>Bezeichnung</td><td><html:text property="i_ebvbez"/></td></tr>
<tr><td>Art</td><td><html:select property="s_ebvart"><html:optionsCollection name="ListboxBean" property="r3007Options"/></html:select></td></tr>
<tr><td>Quelle</td><td><html:select property="s_refque"><html:optionsCollection name="ListboxBean" property="EBetrstQuelleOptions"/></html:select></td></tr>
<tr><td>Betriebsdauer</td><td><html:text property="i_gdauer"/></td></tr>
<tr><td>Abgasvolumen</td><td><html:text property="i_abgasvol"/></td></tr>
<tr><td>Feuchte</td><td><html:text property="i_feuchte"/></td></tr>
<tr><td>Temperatur</td><td><html:text property="i_temp"/></td></tr>
<tr><td>Aus Emissionsberechnung erzeugt (J/N)</td><td><html:text property="i_istgen"/></td></tr>
<tr><td>Abgasreinigung 1</td><td><html:select property="s_agrnr1"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung 2</td><td><html:select property="s_agrnr2"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung 3</td><td><html:select property="s_agrnr3"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung Zusatz</td><td><html:select property="s_agrz"><html:optionsCollection name="ListboxBean" property="r3009Options"/></html:select></td></tr>
<tr><td>Zustand</td><td><html:select property="s_zustand"><html:optionsCollection name="ListboxBean" property="r3012Options"/></html:select></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text property="i_ejahr"/></td></tr>
<tr><td>geheim</td><td><html:checkbox property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<logic:equal name="eevForm" property="view" value="list_form_bearbeiten">
<html:form action="/eev" method="post">
<input type="hidden" name="method" value="saveEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<html:hidden property="h_copymove"/>
<html:hidden property="h_oldkey"/>
<table>
<html:hidden property="i_refkey"/>
<html:hidden property="i_refan"/>
<tr><td>EV-Nr.</td><td><html:text property="i_ebvnr"/></td></tr>
<tr><td>Bezeichnung</td><td><html:text property="i_ebvbez"/></td></tr>
<tr><td>Art</td><td><html:select property="s_ebvart"><html:optionsCollection name="ListboxBean" property="r3007Options"/></html:select></td></tr>
<tr><td>Quelle</td><td><html:select property="s_refque"><html:optionsCollection name="ListboxBean" property="EBetrstQuelleOptions"/></html:select></td></tr>
<tr><td>Betriebsdauer</td><td><html:text property="i_gdauer"/></td></tr>
<tr><td>Abgasvolumen</td><td><html:text property="i_abgasvol"/></td></tr>
<tr><td>Feuchte</td><td><html:text property="i_feuchte"/></td></tr>
<tr><td>Temperatur</td><td><html:text property="i_temp"/></td></tr>
<tr><td>Aus Emissionsberechnung erzeugt (J/N)</td><td><html:text disabled="true" property="i_istgen"/></td></tr>
<tr><td>Abgasreinigung 1</td><td><html:select property="s_agrnr1"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung 2</td><td><html:select property="s_agrnr2"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung 3</td><td><html:select property="s_agrnr3"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung Zusatz</td><td><html:select property="s_agrz"><html:optionsCollection name="ListboxBean" property="r3009Options"/></html:select></td></tr>
<tr><td>Zustand</td><td><html:select disabled="true" property="s_zustand"><html:optionsCollection name="ListboxBean" property="r3012Options"/></html:select></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text disabled="true" property="i_ejahr"/></td></tr>
<tr><td>geheim</td><td><html:checkbox property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.new"/></html:submit> <html:submit property="action"><bean:message key="button.copy"/></html:submit> <html:submit property="action"><bean:message key="button.reset"/></html:submit> <html:submit property="action"><bean:message key="button.insert"/></html:submit> <html:submit property="action"><bean:message key="button.concentration"/></html:submit> <html:submit property="action"><bean:message key="button.massflow"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<logic:equal name="eevForm" property="view" value="list_form_bearbeiten_emissionsberechnung">
<p class="note">Das Abgasvolumen wurde geändert. Sollen die vorhandenen Emissionen auf Basis der Konzentration oder des Massenstroms neu berechnet werden?</p>
<html:form action="/eev" method="post">
<input type="hidden" name="method" value="saveEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<html:hidden property="h_copymove"/>
<html:hidden property="h_oldkey"/>
<table>
<html:hidden property="i_refkey"/>
<html:hidden property="i_refan"/>
<tr><td>EV-Nr.</td><td><html:text property="i_ebvnr"/></td></tr>
<tr><td>Bezeichnung</td><td><html:text property="i_ebvbez"/></td></tr>
<tr><td>Art</td><td><html:select property="s_ebvart"><html:optionsCollection name="ListboxBean" property="r3007Options"/></html:select></td></tr>
<tr><td>Quelle</td><td><html:select property="s_refque"><html:optionsCollection name="ListboxBean" property="EBetrstQuelleOptions"/></html:select></td></tr>
<tr><td>Betriebsdauer</td><td><html:text property="i_gdauer"/></td></tr>
<tr><td>Abgasvolumen</td><td><html:text property="i_abgasvol"/></td></tr>
<tr><td>Feuchte</td><td><html:text property="i_feuchte"/></td></tr>
<tr><td>Temperatur</td><td><html:text property="i_temp"/></td></tr>
<tr><td>Aus Emissionsberechnung erzeugt (J/N)</td><td><html:text disabled="true" property="i_istgen"/></td></tr>
<tr><td>Abgasreinigung 1</td><td><html:select property="s_agrnr1"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung 2</td><td><html:select property="s_agrnr2"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung 3</td><td><html:select property="s_agrnr3"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung Zusatz</td><td><html:select property="s_agrz"><html:optionsCollection name="ListboxBean" property="r3009Options"/></html:select></td></tr>
<tr><td>Zustand</td><td><html:select disabled="true" property="s_zustand"><html:optionsCollection name="ListboxBean" property="r3012Options"/></html:select></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text disabled="true" property="i_ejahr"/></td></tr>
<tr><td>geheim</td><td><html:checkbox property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.concentration"/></html:submit> <html:submit property="action"><bean:message key="button.massflow"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<logic:equal name="eevForm" property="view" value="list_form_anzeigen">
<html:form action="/eev" method="post">
<input type="hidden" name="method" value="showEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<html:hidden property="h_copymove"/>
<html:hidden property="h_oldkey"/>
<table>
<html:hidden property="i_refkey"/>
<html:hidden property="i_refan"/>
<tr><td>EV-Nr.</td><td><html:text disabled="true" property="i_ebvnr"/></td></tr>
<tr><td>Bezeichnung</td><td><html:text disabled="true" property="i_ebvbez"/></td></tr>
<tr><td>Art</td><td><html:select disabled="true" property="s_ebvart"><html:optionsCollection name="ListboxBean" property="r3007Options"/></html:select></td></tr>
<tr><td>Quelle</td><td><html:select disabled="true" property="s_refque"><html:optionsCollection name="ListboxBean" property="EBetrstQuelleOptions"/></html:select></td></tr>
<tr><td>Betriebsdauer</td><td><html:text disabled="true" property="i_gdauer"/></td></tr>
<tr><td>Abgasvolumen</td><td><html:text disabled="true" property="i_abgasvol"/></td></tr>
<tr><td>Feuchte</td><td><html:text disabled="true" property="i_feuchte"/></td></tr>
<tr><td>Temperatur</td><td><html:text disabled="true" property="i_temp"/></td></tr>
<tr><td>Aus Emissionsberechnung erzeugt (J/N)</td><td><html:text disabled="true" property="i_istgen"/></td></tr>
<tr><td>Abgasreinigung 1</td><td><html:select disabled="true" property="s_agrnr1"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung 2</td><td><html:select disabled="true" property="s_agrnr2"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung 3</td><td><html:select disabled="true" property="s_agrnr3"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung Zusatz</td><td><html:select disabled="true" property="s_agrz"><html:optionsCollection name="ListboxBean" property="r3009Options"/></html:select></td></tr>
<tr><td>Zustand</td><td><html:select disabled="true" property="s_zustand"><html:optionsCollection name="ListboxBean" property="r3012Options"/></html:select></td></tr>
<tr><td>Erklärungsjahr</td><td><html:text disabled="true" property="i_ejahr"/></td></tr>
<tr><td>geheim</td><td><html:checkbox disabled="true" property="c_geheim" value="true"/></td></tr>
<tr><td>Geheimhaltungsbegründung</td><td><html:textarea disabled="true" property="t_geheimb" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
</table>

 <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
