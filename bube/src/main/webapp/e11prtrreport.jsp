<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h2>Abgleich Emissionserklärung / PRTR</h2>
<bube:status/>
<logic:equal name="e11prtrreportForm" property="view" value="list">
<html:form action="/e11prtrreport" method="post"><input type="hidden" name="method" value="select"/><html:hidden property="projectId"/>
<logic:present name="E11PRTRReportListBean" scope="session"><logic:present name="E11PRTRReportListBean" property="item" scope="session">
<p>Betriebsstätte: <bean:write name="E11PRTRReportListBean" property="item.EBetrstObject.astnr" scope="session" ignore="true"/> 
<bean:write name="E11PRTRReportListBean" property="item.EBetrstObject.name1" scope="session" ignore="true"/><br/>
<logic:present name="E11PRTRReportListBean" property="item.PBetriebObject" scope="session">PRTR-Betrieb: <bean:write name="E11PRTRReportListBean" property="item.PBetriebObject.kennnr" scope="session" ignore="true"/> 
<bean:write name="E11PRTRReportListBean" property="item.PBetriebObject.name1" scope="session" ignore="true"/></logic:present></p>
</logic:present>
<h3>Freisetzungen in die Luft aus der Emissionserklärung</h3><table border="1" class="list"><tr>
<th><a href="e11prtrreport.do?method=sort&amp;sortcol=3&amp;sortdir=ASC">Stoffnr.</a></th>
<th><a href="e11prtrreport.do?method=sort&amp;sortcol=8&amp;sortdir=ASC">Schadstoff</a></th>
<th><a href="e11prtrreport.do?method=sort&amp;sortcol=4&amp;sortdir=ASC">Jahresfracht (kg)</a></th>
<th><a href="e11prtrreport.do?method=sort&amp;sortcol=5&amp;sortdir=ASC">Bestimmung</a></th>
</tr><logic:iterate id="row" name="E11PRTRReportListBean" property="liste" scope="session"><tr>
<td><bean:write name="row" property="stoffnrString"/></td>
<td><bean:write name="row" property="stoffnrktextString"/></td>
<td><bean:write name="row" property="jfrachtKommaString"/></td>
<td><bean:write name="row" property="bestimString"/></td>
</tr></logic:iterate></table></logic:present>
<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:cancel>Zurück</html:cancel>
</html:form></logic:equal>
<logic:equal name="e11prtrreportForm" property="view" value="list_note"><p class="note">Für den PRTR-Betrieb sind bereits Freisetzungen in die Luft vorhanden. Sollen sie ersetzt werden?</p></logic:equal>
<logic:equal name="e11prtrreportForm" property="view" value="list_note">
<html:form action="/e11prtrreport" method="post"><input type="hidden" name="method" value="select"/><html:hidden property="projectId"/>
<logic:present name="E11PRTRReportListBean" scope="session"><logic:present name="E11PRTRReportListBean" property="item" scope="session">
<p>Betriebsstätte: <bean:write name="E11PRTRReportListBean" property="item.EBetrstObject.astnr" scope="session" ignore="true"/> 
<bean:write name="E11PRTRReportListBean" property="item.EBetrstObject.name1" scope="session" ignore="true"/><br/>
<logic:present name="E11PRTRReportListBean" property="item.PBetriebObject" scope="session">PRTR-Betrieb: <bean:write name="E11PRTRReportListBean" property="item.PBetriebObject.kennnr" scope="session" ignore="true"/> 
<bean:write name="E11PRTRReportListBean" property="item.PBetriebObject.name1" scope="session" ignore="true"/></logic:present></p>
</logic:present>
<h3>Freisetzungen in die Luft aus der Emissionserklärung</h3><table border="1" class="list"><tr>
<th><a href="e11prtrreport.do?method=sort&amp;sortcol=3&amp;sortdir=ASC">Stoffnr.</a></th>
<th><a href="e11prtrreport.do?method=sort&amp;sortcol=8&amp;sortdir=ASC">Schadstoff</a></th>
<th><a href="e11prtrreport.do?method=sort&amp;sortcol=4&amp;sortdir=ASC">Jahresfracht (kg)</a></th>
<th><a href="e11prtrreport.do?method=sort&amp;sortcol=5&amp;sortdir=ASC">Bestimmung</a></th>
</tr><logic:iterate id="row" name="E11PRTRReportListBean" property="liste" scope="session"><tr>
<td><bean:write name="row" property="stoffnrString"/></td>
<td><bean:write name="row" property="stoffnrktextString"/></td>
<td><bean:write name="row" property="jfrachtKommaString"/></td>
<td><bean:write name="row" property="bestimString"/></td>
</tr></logic:iterate></table></logic:present>
<html:submit property="action"><bean:message key="button.apply"/></html:submit> <html:submit property="action"><bean:message key="button.cancel"/></html:submit> <html:cancel>Zurück</html:cancel>
</html:form></logic:equal>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
