<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Auswertung Haupttätigkeit</h1>
<p>Bundesland: <bean:write name="UserObject" property="landDBString" scope="session"/></p>
<bube:status/>
<logic:present parameter="downloadId">
<bean:parameter id="downloadId" name="downloadId"/>
<p><html:link styleId="download" page="/auswertunghaupttaetigkeit.do?method=download&now=true" paramId="downloadId" paramName="downloadId">Datei herunterladen</html:link></p>
</logic:present>
<html:form action="/auswertunghaupttaetigkeit" method="post"><input type="hidden" name="method" value="select"/>
<table>
<tr><td>Format</td><td><html:select property="s_art"><html:option value="xls">xls</html:option><html:option value="csv">csv</html:option><html:option value="xml">xml</html:option></html:select></td></tr>
<tr><td>Berichtsjahr</td><td><html:select property="s_jahr"><html:optionsCollection name="ListboxBean" property="PBetriebJahrOptions"/></html:select></td></tr>
<tr><td>Behörden</td><td><html:select property="m_behnr" multiple="true" size="5"><html:optionsCollection name="ListboxBean" property="r1002MultiOptions"/></html:select></td></tr>
<tr><td>PRTR-Tätigkeiten</td><td><html:select property="m_nrprtr" multiple="true" size="5"><html:optionsCollection name="ListboxBean" property="r1103MultiOptions"/></html:select></td></tr>
</table>
<html:submit property="action"><bean:message key="button.start"/></html:submit> <html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
