<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Auswertung Bearbeitungszustand</h1>
<p>Bundesland: <bean:write name="UserObject" property="landDBString" scope="session"/></p>
<bube:status/>
<logic:present parameter="downloadId">
<bean:parameter id="downloadId" name="downloadId"/>
<p><html:link styleId="download" page="/auswertungbearbeitungszustand.do?method=download&now=true" paramId="downloadId" paramName="downloadId">Datei herunterladen</html:link></p>
</logic:present>
<html:form action="/auswertungbearbeitungszustand" method="post"><input type="hidden" name="method" value="select"/>
<table>
<tr><td>Format</td><td><html:select property="s_art"><html:option value="xls">xls</html:option><html:option value="csv">csv</html:option><html:option value="xml">xml</html:option></html:select></td></tr>
<tr><td>Berichtsjahr</td><td><html:select property="s_jahr"><html:optionsCollection name="ListboxBean" property="PBetriebJahrOptions"/></html:select></td></tr>
<tr><td>Behörden</td><td><html:select property="m_behnr" multiple="true" size="5"><html:optionsCollection name="ListboxBean" property="r1002MultiOptions"/></html:select></td></tr>
<tr><td>PRTR-Tätigkeiten</td><td><html:select property="m_nrprtr" multiple="true" size="5"><html:optionsCollection name="ListboxBean" property="r1103MultiOptions"/></html:select></td></tr>
<tr><td>Keine Gründe der Vertraulichkeit</td><td><html:checkbox property="c_geheimk" value="true"/></td></tr>
<tr><td>Gründe der Vertraulichkeit</td><td><html:select property="m_geheimk" multiple="true" size="5"><html:optionsCollection name="ListboxBean" property="r2012MultiOptions"/></html:select></td></tr>
<tr><td>Bearbeitungsstand</td><td><html:select property="m_bearb" multiple="true" size="5"><html:optionsCollection name="ListboxBean" property="r0002MultiOptions"/></html:select></td></tr>
<tr><td>Letzte Abgabe von (TT.MM.JJJJ)</td><td><html:text property="i_abgabele_von"/></td></tr>
<tr><td>Letzte Abgabe bis (TT.MM.JJJJ)</td><td><html:text property="i_abgabele_bis"/></td></tr>
<tr><td>Freisetzung Luft</td><td><html:select property="s_freisl"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Freisetzung Wasser</td><td><html:select property="s_freisw"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Freisetzung Boden</td><td><html:select property="s_freisb"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Verbringung Abwasser</td><td><html:select property="s_verbw"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Verbringung gefährlicher Abfall</td><td><html:select property="s_verba"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Verbringung nicht gefährlicher Abfall</td><td><html:select property="s_verbang"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
</table>
<html:submit property="action"><bean:message key="button.start"/></html:submit> <html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
