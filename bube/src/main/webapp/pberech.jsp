<%@ include file="/WEB-INF/jspf/head.jspf" %>
<bean:define id="F" name="pberechForm"/>
<h1>PRTR-Berechnung der Freisetzungen</h1>
<bube:status/>
<p><html:link page="/ptaet.do?method=start">Zurück zu den Tätigkeiten</html:link></p>
<logic:equal name="F" property="view" value="list_form_auswahl">
<html:form action="/pberech" method="post"><input type="hidden" name="method" value="choice"/><html:hidden property="projectId"/>
<table>
<tr><td>Medium</td><td><html:select property="s_medium"><html:optionsCollection name="ListboxBean" property="r1321MediumOptions"/></html:select>
<html:submit property="action"><bean:message key="button.filter1"/></html:submit></td></tr>
<tr><td>Verfahren</td><td><html:select property="s_verfah"><html:optionsCollection name="ListboxBean" property="r1321BverfahOptions"/></html:select>
<html:submit property="action"><bean:message key="button.filter2"/></html:submit></td></tr>
<tr><td>Einsatzstoff</td><td><html:select property="s_eingstoff"><html:optionsCollection name="ListboxBean" property="r1321StoffOptions"/></html:select></td></tr>
</table>
<html:submit property="action"><bean:message key="button.next"/></html:submit> <html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
</logic:equal>
<logic:match name="F" property="view" value="list_form_berechnen_0">
<logic:notMatch name="F" property="view" value="_list">
<html:form action="/pberech" method="post"><input type="hidden" name="method" value="calc"/><html:hidden property="projectId"/><html:hidden property="kind"/>
<table>
<logic:equal name="F" property="kind" value="01">
<tr><td>Menge</td><td><html:text property="i_menge_01"/></td></tr>
</logic:equal>
<logic:equal name="F" property="kind" value="02">
<tr><td>Menge</td><td><html:text property="i_menge_02"/></td></tr>
<tr><td>Abgasreinigung 1</td><td><html:select property="s_agrnr1_02"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung 2</td><td><html:select property="s_agrnr2_02"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung 3</td><td><html:select property="s_agrnr3_02"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
</logic:equal>
<logic:equal name="F" property="kind" value="03">
<tr><td>Brennstoffmenge</td><td><html:text property="i_bmenge_03"/></td></tr>
<tr><td>Menge</td><td><html:text property="i_menge_03"/></td></tr>
<tr><td>Energie (GJ)</td><td><html:text property="i_gj_03"/></td></tr>
<tr><td>Phase</td><td><bean:write name="F" property="i_phase_03" ignore="true"/><html:hidden property="h_phase_03"/></td></tr>
<tr><td>Dichte</td><td><html:text property="i_dichte_03"/></td></tr>
<tr><td>Heizwert</td><td><html:text property="i_heizwert_03"/></td></tr>
<tr><td>Schwefelgehalt</td><td><html:text property="i_sgeh_03"/></td></tr>
<tr><td>Kohlenstoffgehalt</td><td><html:text property="i_kgeh_03"/></td></tr>
<tr><td>Abgasreinigung 1</td><td><html:select property="s_agrnr1_03"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung 2</td><td><html:select property="s_agrnr2_03"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung 3</td><td><html:select property="s_agrnr3_03"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
</logic:equal>
<logic:equal name="F" property="kind" value="04">
<tr><td>Menge</td><td><html:text property="i_menge_04"/></td></tr>
<tr><td>Tierzahl</td><td><html:text property="i_tierzahl_04"/></td></tr>
<tr><td>Masse</td><td><html:text property="i_masse_04"/></td></tr>
<tr><td>von</td><td><html:text property="i_von_04"/></td></tr>
<tr><td>bis</td><td><html:text property="i_bis_04"/></td></tr>
<tr><td>Abgasreinigung 1</td><td><html:select property="s_agrnr1_04"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung 2</td><td><html:select property="s_agrnr2_04"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
<tr><td>Abgasreinigung 3</td><td><html:select property="s_agrnr3_04"><html:optionsCollection name="ListboxBean" property="r3008Options"/></html:select></td></tr>
</logic:equal>
<logic:equal name="F" property="kind" value="05">
<tr><td>Menge</td><td><html:text property="i_menge_05"/></td></tr>
<tr><td>DOC</td><td><html:text property="i_doc_05"/></td></tr>
<tr><td>C-Gehalt</td><td><html:text property="i_cgeh_05"/></td></tr>
<tr><td>Deponieanteil</td><td><html:text property="i_danteil_05"/></td></tr>
<tr><td>Ablagerungsjahr</td><td><html:text property="i_abljahr_05"/></td></tr>
</logic:equal>
</table>
<html:submit property="action"><bean:message key="button.calculate"/></html:submit> <html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
</logic:notMatch>
</logic:match>
<logic:match name="F" property="view" value="_list">
<logic:present name="PBerechListBean" scope="session">
<html:form action="/pberech" method="post"><input type="hidden" name="method" value="select"/><html:hidden property="projectId"/>
<table border="1"><tr><th>Wahl</th>
<th>Stoff <html:link page="/pberech.do?method=sort&amp;sortcol=1&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pberech.do?method=sort&amp;sortcol=1&amp;sortdir=DESC">&darr;</html:link></th>
<th>Name <html:link page="/pberech.do?method=sort&amp;sortcol=2&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pberech.do?method=sort&amp;sortcol=2&amp;sortdir=DESC">&darr;</html:link></th>
<th>Emissionsfaktor</th><th>Faktor angepasst</th><th>Jahresfracht (kg)</th><th>Schwellenwert</th><th>Bestimmung</th></tr>
<logic:iterate id="e" name="PBerechListBean" property="listeNavi"><tr>
<td><html:multibox property="c_wahl"><bean:write name="e" property="stoffnrString"/></html:multibox></td>
<td><bean:write name="e" property="stoffnrString"/></td><td><bean:write name="e" property="stoffnamString"/></td>
<td><bean:write name="e" property="efaktorKommaString"/></td>
<td><input type="text" name="i_efaktor" value="<bean:write name="e" property="efaktorAngepasstKommaString"/>"/></td>
<td class="jfracht"><bean:write name="e" property="jfrachtKommaString"/></td><td><bean:write name="e" property="schwellwKommaString"/></td>
<td><bean:write name="e" property="bestimString"/> <bean:write name="e" property="bvcodeString"/></td></tr>
</logic:iterate></table>
<html:submit property="action"><bean:message key="button.selectAll"/></html:submit>
<html:submit property="action"><bean:message key="button.unselectAll"/></html:submit>
<logic:match name="F" property="view" value="_list_addition">
<p>Für einige Stoffe gibt es schon Freisetzungen. Sollen die berechneten Frachten hinzugefügt werden?</p>
<html:submit property="action"><bean:message key="button.yesAdd"/></html:submit>
<html:submit property="action"><bean:message key="button.noAdd"/></html:submit>
</logic:match>
<logic:notMatch name="F" property="view" value="_list_addition">
<html:submit property="action"><bean:message key="button.save"/></html:submit>
</logic:notMatch>
<html:submit property="action"><bean:message key="button.newCalculate"/></html:submit>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
</logic:present>
</logic:match>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
