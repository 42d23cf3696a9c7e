<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Umschlüsselung</h1>
<bube:status/>
<html:form action="/umschluesseln" method="post">
<input type="hidden" name="method" value="saveEntry"/>
<html:hidden property="projectId"/>
<html:hidden property="s_land"/><html:hidden property="i_jahr"/><html:hidden property="i_name1"/><html:hidden property="i_name2"/><html:hidden property="i_strasse"/><html:hidden property="i_nr"/><html:hidden property="i_plzstr"/><html:hidden property="i_ort"/><html:hidden property="s_behnr"/><html:hidden property="i_beh_ktext"/><html:hidden property="i_astnr"/><html:hidden property="i_kennnr"/><html:hidden property="s_abehnr"/><html:hidden property="i_abeh_ktext"/><html:hidden property="i_aastnr"/><html:hidden property="i_akennnr"/><html:hidden property="i_schwellwert"/><html:hidden property="i_idnr"/>
<p>Berichtsjahr <bean:write name="umschluesselnForm" property="i_jahr" ignore="true"/>, Land <bean:write name="umschluesselnForm" property="s_land" ignore="true"/>:
<bean:write name="umschluesselnForm" property="i_name1" ignore="true"/> <bean:write name="umschluesselnForm" property="i_name2" ignore="true"/>,
<bean:write name="umschluesselnForm" property="i_strasse" ignore="true"/> <bean:write name="umschluesselnForm" property="i_nr" ignore="true"/>,
<bean:write name="umschluesselnForm" property="i_plzstr" ignore="true"/> <bean:write name="umschluesselnForm" property="i_ort" ignore="true"/></p>
<table border="1">
<tr><th></th><th>bisher</th><th>neu</th></tr>
<tr><td>Behörde</td><td><bean:write name="umschluesselnForm" property="s_behnr" ignore="true"/> <bean:write name="umschluesselnForm" property="i_beh_ktext" ignore="true"/></td>
<td><html:select property="s_behnr_n"><html:optionsCollection name="ListboxBean" property="r1002Options"/></html:select></td></tr>
<tr><td>Arbeitsstättennummer</td><td><bean:write name="umschluesselnForm" property="i_astnr" ignore="true"/></td><td><html:text property="i_astnr_n"/></td></tr>
<tr><td>Kennnummer</td><td><bean:write name="umschluesselnForm" property="i_kennnr" ignore="true"/></td><td><html:text property="i_kennnr_n"/></td></tr>
<tr><td>Alte Behörde</td><td><bean:write name="umschluesselnForm" property="s_abehnr" ignore="true"/> <bean:write name="umschluesselnForm" property="i_abeh_ktext" ignore="true"/></td>
<td><html:select property="s_abehnr_n"><html:optionsCollection name="ListboxBean" property="r1002Options"/></html:select></td></tr>
<tr><td>Alte Arbeitsstättennummer</td><td><bean:write name="umschluesselnForm" property="i_aastnr" ignore="true"/></td><td><html:text property="i_aastnr_n"/></td></tr>
<tr><td>Alte Kennnummer</td><td><bean:write name="umschluesselnForm" property="i_akennnr" ignore="true"/></td><td><html:text property="i_akennnr_n"/></td></tr>
</table>
<p>PRTR-Schwellenwert überschritten: <logic:equal name="umschluesselnForm" property="i_schwellwert" value="J">Ja</logic:equal><logic:notEqual name="umschluesselnForm" property="i_schwellwert" value="J">Nein</logic:notEqual></p>
<h2>GFA-Kennungen</h2>
<table border="1">
<tr><th>GFA-Id</th><th>neu</th><th>alte GFA-Id</th><th>neu</th></tr>
<logic:iterate id="element" name="umschluesselnForm" property="gfalist" indexId="i">
<tr><td><html:hidden property="gfakey" name="element" indexed="true"/><html:hidden property="gfa_id" name="element" indexed="true"/><html:hidden property="agfakey" name="element" indexed="true"/><html:hidden property="agfa_id" name="element" indexed="true"/><bean:write name="element" property="gfa_id" ignore="true"/></td><td><html:text property="gfa_id_n" name="element" indexed="true"/></td>
<td><bean:write name="element" property="agfa_id" ignore="true"/></td><td><html:text property="agfa_id_n" name="element" indexed="true"/></td></tr>
</logic:iterate>
</table>
<logic:equal name="umschluesselnForm" property="view" value="list_form_bearbeiten">
<html:submit property="action"><bean:message key="button.save"/></html:submit>
<html:submit property="action"><bean:message key="button.reset"/></html:submit>
</logic:equal>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
