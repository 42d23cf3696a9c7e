<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Brennstoff-Ausnahme</h1>
<bube:status/>
<p>Brennstoff: <bean:write name="gbrennsForm" property="s_brstoffnr" ignore="true"/>,
Energieeinsatz: <bean:write name="gbrennsForm" property="s_engeins" ignore="true"/></p>
<html:form action="/gbrenns.do" method="post">
<input type="hidden" name="method" value="${gbrennsForm.map.view == 'list_form_neu' ? 'addEntry' : (gbrennsForm.map.view == 'list_form_anzeigen' ? 'showEntry' : 'saveEntry')}"/>
<html:hidden property="intkey"/><html:hidden property="ggfaKey"/><html:hidden property="refKey"/>
Ausnahmegrund: <html:select property="i_ausngrund" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"><html:optionsCollection name="ListboxBean" property="r4008Options"/></html:select>
<table>
<tr><th>Monat</th><th>Schwefelgehalt (%)</th><th>Abscheidegrad (%)</th></tr>
<tr><td>01</td><td><html:text property="i_sgehalt01" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td><td><html:text property="i_sabgrad01" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td></tr>
<tr><td>02</td><td><html:text property="i_sgehalt02" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td><td><html:text property="i_sabgrad02" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td></tr>
<tr><td>03</td><td><html:text property="i_sgehalt03" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td><td><html:text property="i_sabgrad03" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td></tr>
<tr><td>04</td><td><html:text property="i_sgehalt04" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td><td><html:text property="i_sabgrad04" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td></tr>
<tr><td>05</td><td><html:text property="i_sgehalt05" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td><td><html:text property="i_sabgrad05" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td></tr>
<tr><td>06</td><td><html:text property="i_sgehalt06" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td><td><html:text property="i_sabgrad06" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td></tr>
<tr><td>07</td><td><html:text property="i_sgehalt07" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td><td><html:text property="i_sabgrad07" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td></tr>
<tr><td>08</td><td><html:text property="i_sgehalt08" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td><td><html:text property="i_sabgrad08" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td></tr>
<tr><td>09</td><td><html:text property="i_sgehalt09" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td><td><html:text property="i_sabgrad09" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td></tr>
<tr><td>10</td><td><html:text property="i_sgehalt10" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td><td><html:text property="i_sabgrad10" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td></tr>
<tr><td>11</td><td><html:text property="i_sgehalt11" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td><td><html:text property="i_sabgrad11" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td></tr>
<tr><td>12</td><td><html:text property="i_sgehalt12" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td><td><html:text property="i_sabgrad12" size="10" disabled="${gbrennsForm.map.view == 'list_form_anzeigen'}"/></td></tr>
</table>
<logic:notEqual name="gbrennsForm" property="view" value="list_form_anzeigen">
<html:submit property="action"><bean:message key="button.save"/></html:submit>
<logic:notEqual name="gbrennsForm" property="view" value="list_form_neu">
<html:submit property="action"><bean:message key="button.delete"/></html:submit>
</logic:notEqual>
</logic:notEqual>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
