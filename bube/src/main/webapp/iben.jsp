<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Benutzerverwaltung</h1>
<bube:status/>

<logic:equal name="ibenForm" property="view" value="list_form_suche">
<h2>Benutzer suchen</h2>
<html:form action="/iben" method="post">
<input type="hidden" name="method" value="search"/>
<html:hidden property="intkey"/>
<table>
<tr><td>Benutzerkennung</td><td><html:text property="i_benkenn_suche"/></td></tr>
<tr><td>E-Mail-Adresse</td><td><html:text property="i_bemail_suche"/></td></tr>
<tr><td>Land</td><td><html:select property="m_land_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r1001MultiOptions"/></html:select></td></tr>
<tr><td>Arbeitsstättennummer</td><td><html:text property="i_astnr_suche"/> <html:submit property="action"><bean:message key="button.add.ast"/></html:submit><br/>
<html:select property="m_astnr_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="IBenAstnrMultiOptions"/></html:select></td></tr>
<tr><td>Gemeindekennziffer</td><td><html:text property="i_gkznr_suche"/> <html:submit property="action"><bean:message key="button.add.gkz"/></html:submit><br/>
<html:select property="m_gkznr_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="IBenGkznrMultiOptions"/></html:select></td></tr>
<tr><td>Behörde</td><td><html:select property="m_behnr_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r1002MultiOptions"/></html:select></td></tr>
<tr><td>Aktenzeichen</td><td><html:select property="m_akz_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="IBenAkzMultiOptions"/></html:select></td></tr>
<tr><td>Benutzergruppe</td><td><html:select property="m_benutzgr_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="RRolleMultiOptions"/></html:select></td></tr>
<tr><td>Status</td><td><html:select property="m_status_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r0051MultiOptions"/></html:select></td></tr>
<tr><td>Gültig</td><td><html:select property="s_gueltig_suche"><html:optionsCollection name="ListboxBean" property="r0001Options"/></html:select></td></tr>
</table>
<html:submit property="action"><bean:message key="button.search"/></html:submit>
<html:submit property="action"><bean:message key="button.reset"/></html:submit>
</html:form>
</logic:equal>

<logic:equal name="ibenForm" property="view" value="list">
<h2>Benutzerliste</h2>
<logic:present name="IBenListBean" scope="session">
<bean:define id="lb" name="IBenListBean" scope="session" type="de.renrorel.bube.business.IBenListBean"/>
<% if (lb.isImportMode()) { %>
<html:form action="/iben" method="post" enctype="multipart/form-data">
<input type="hidden" name="method" value="select"/>
<p>Benutzer aus einer XML-Datei (Format XML6) importieren:</p>
<html:file property="f_datei"/>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
<html:submit property="action"><bean:message key="button.import"/></html:submit>
</html:form>
<% } else { %>
<p>Datensätze <bean:write name="lb" property="startDatensatz"/> bis <bean:write name="lb" property="endDatensatz"/> von <bean:write name="lb" property="trefferAnzahl"/>
 &nbsp; <html:link page="/iben.do?method=navigate&direction=first">Anfang</html:link>
 | <html:link page="/iben.do?method=navigate&direction=prev">Zurück</html:link>
 | <html:link page="/iben.do?method=navigate&direction=next">Weiter</html:link>
 | <html:link page="/iben.do?method=navigate&direction=last">Ende</html:link>
 | <html:link page="/iben.do?method=navigate&direction=all">Alle</html:link></p>
<html:form action="/iben" method="post">
<input type="hidden" name="method" value="select"/>
<table class="list">
<tr><th></th>
<% String[][] cols = {{"2","Benutzerkennung"},{"4","Land"},{"6","Behörde"},{"7","Arbeitsstätten"},{"8","Aktenzeichen"},{"10","Benutzergruppe"},{"11","Gültig"},{"13","Status"}};
   for (String[] c : cols) { %>
<th><%= c[1] %> <a href="iben.do?method=sort&amp;sortcol=<%= c[0] %>&amp;sortdir=ASC">&#9650;</a><a href="iben.do?method=sort&amp;sortcol=<%= c[0] %>&amp;sortdir=DESC">&#9660;</a></th>
<% } %>
</tr>
<logic:iterate id="row" name="lb" property="listeNavi">
<tr>
<td><html:multibox property="c_wahl"><bean:write name="row" property="intkey"/></html:multibox></td>
<td><html:link page="/iben.do?method=loadEntry" paramId="pk" paramName="row" paramProperty="intkey"><bean:write name="row" property="benkenn"/></html:link></td>
<td><bean:write name="row" property="landKtextString"/></td>
<td><bean:write name="row" property="behnrKtextString"/></td>
<td><bean:write name="row" property="SAstnrsString"/></td>
<td><bean:write name="row" property="akzString"/></td>
<td><bean:write name="row" property="benutzgrKtextString"/></td>
<td><bean:write name="row" property="gueltigKtextString"/></td>
<td><bean:write name="row" property="statusidKtextString"/></td>
</tr>
</logic:iterate>
</table>
<logic:equal name="ibenForm" property="right" value="RW">
<html:submit property="action"><bean:message key="button.new"/></html:submit>
<html:submit property="action"><bean:message key="button.delete"/></html:submit>
<html:submit property="action"><bean:message key="button.import"/></html:submit>
</logic:equal>
</html:form>
<% } %>
</logic:present>
<p><html:link page="/iben.do?method=start">Neue Suche</html:link></p>
</logic:equal>

<logic:match name="ibenForm" property="view" value="list_form_">
<logic:notEqual name="ibenForm" property="view" value="list_form_suche">
<logic:equal name="ibenForm" property="view" value="list_form_neu"><h2>Neuer Benutzer</h2></logic:equal>
<logic:equal name="ibenForm" property="view" value="list_form_bearbeiten"><h2>Benutzer bearbeiten</h2></logic:equal>
<logic:equal name="ibenForm" property="view" value="list_form_anzeigen"><h2>Benutzer anzeigen</h2></logic:equal>
<bean:define id="dis" name="ibenForm" property="disableField" type="java.lang.String"/>
<% boolean ro = "true".equals(dis); %>
<html:form action="/iben" method="post">
<logic:equal name="ibenForm" property="view" value="list_form_neu"><input type="hidden" name="method" value="addEntry"/></logic:equal>
<logic:notEqual name="ibenForm" property="view" value="list_form_neu"><input type="hidden" name="method" value="saveEntry"/></logic:notEqual>
<html:hidden property="intkey"/>
<table>
<tr><td>Benutzerkennung</td><td><html:text property="i_benkenn" disabled="<%= ro %>"/></td></tr>
<tr><td>Passwort</td><td><html:text property="i_passwort" disabled="<%= ro %>"/></td></tr>
<tr><td>E-Mail-Adresse</td><td><html:text property="i_bemail" size="40" disabled="<%= ro %>"/></td></tr>
<tr><td>Land</td><td><html:select property="s_land" disabled="<%= ro %>"><html:optionsCollection name="ListboxBean" property="r1001Options"/></html:select>
<% if (!ro) { %><html:submit property="action"><bean:message key="button.filter"/></html:submit><% } %></td></tr>
<tr><td>Behörde</td><td><html:select property="s_behnr" disabled="<%= ro %>"><html:optionsCollection name="ListboxBean" property="r1002Options"/></html:select></td></tr>
<tr><td>Aktenzeichen</td><td><html:text property="i_akz" disabled="<%= ro %>"/></td></tr>
<tr><td>Benutzergruppe</td><td><html:select property="s_benutzgr" disabled="<%= ro %>"><html:optionsCollection name="ListboxBean" property="RRolleOptions"/></html:select></td></tr>
<tr><td>Status</td><td><html:select property="s_statusid" disabled="<%= ro %>"><html:optionsCollection name="ListboxBean" property="r0051Options"/></html:select></td></tr>
<tr><td>Gültig</td><td><html:select property="s_gueltig" disabled="<%= ro %>"><html:optionsCollection name="ListboxBean" property="r0001Options"/></html:select></td></tr>
<tr><td>Arbeitsstättennummern</td><td>
<% if (!ro) { %><html:text property="i_astnr"/> <html:submit property="action"><bean:message key="button.add.ast"/></html:submit><br/><% } %>
<html:select property="m_astnr" multiple="true" size="4" disabled="<%= ro %>"><html:optionsCollection name="ListboxBean" property="IBenAstnrMultiOptions"/></html:select>
<% if (!ro) { %><html:submit property="action"><bean:message key="button.remove.ast"/></html:submit><% } %></td></tr>
<tr><td>Gemeindekennziffern</td><td>
<% if (!ro) { %><html:text property="i_gkznr"/> <html:submit property="action"><bean:message key="button.add.gkz"/></html:submit><br/><% } %>
<html:select property="m_gkznr" multiple="true" size="4" disabled="<%= ro %>"><html:optionsCollection name="ListboxBean" property="IBenGkznrMultiOptions"/></html:select>
<% if (!ro) { %><html:submit property="action"><bean:message key="button.remove.gkz"/></html:submit><% } %></td></tr>
</table>
<logic:equal name="ibenForm" property="view" value="list_form_neu">
<html:submit property="action"><bean:message key="button.save"/></html:submit>
<html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</logic:equal>
<logic:equal name="ibenForm" property="view" value="list_form_bearbeiten">
<html:submit property="action"><bean:message key="button.save"/></html:submit>
<html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit>
<html:submit property="action"><bean:message key="button.delete"/></html:submit>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</logic:equal>
</html:form>
<p><html:link page="/iben.do?method=loadList">Zur Liste</html:link></p>
</logic:notEqual>
</logic:match>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
