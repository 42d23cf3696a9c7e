<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Anlagenteile</h1>
<bube:status/>
<logic:present name="LesekopfObject" scope="session"><p>Arbeitsstätte: <bean:write name="LesekopfObject" scope="session" property="sarb_astnr" ignore="true"/> <bean:write name="LesekopfObject" scope="session" property="sarb_name1" ignore="true"/></p></logic:present>
<logic:match name="sanForm" property="view" value="list">
<logic:present name="SAnListBean" scope="session">
<html:form action="/san" method="post">
<input type="hidden" name="method" value="select"/>
<p>Treffer <bean:write name="SAnListBean" property="startDatensatz"/> bis <bean:write name="SAnListBean" property="endDatensatz"/> von <bean:write name="SAnListBean" property="trefferAnzahl"/>
 | <html:link page="/san.do?method=navigate&direction=first">Anfang</html:link>
 | <html:link page="/san.do?method=navigate&direction=prev">Zurück</html:link>
 | <html:link page="/san.do?method=navigate&direction=next">Weiter</html:link>
 | <html:link page="/san.do?method=navigate&direction=last">Ende</html:link>
 | <html:link page="/san.do?method=navigate&direction=all">Alle</html:link></p>
<table border="1" id="list">
<tr><th></th>
<th>Anlagenteilnr. <html:link page="/san.do?method=sort&sortcol=2&sortdir=ASC">&#9650;</html:link><html:link page="/san.do?method=sort&sortcol=2&sortdir=DESC">&#9660;</html:link></th>
<th>Bezeichnung <html:link page="/san.do?method=sort&sortcol=3&sortdir=ASC">&#9650;</html:link><html:link page="/san.do?method=sort&sortcol=3&sortdir=DESC">&#9660;</html:link></th>
<th>Nr. 4. BImSchV</th>
<th>Nr. IE-RL</th>
<th>Nr. PRTR</th>
<th>Leistung</th>
<th>Einheit</th>
</tr>
<logic:iterate id="row" name="SAnListBean" property="listeNavi">
<tr><td><html:multibox property="c_wahl"><bean:write name="row" property="intkey"/></html:multibox></td><td><html:link page="/san.do?method=loadEntry" paramId="pk" paramName="row" paramProperty="intkey"><bean:write name="row" property="annr"/></html:link></td><td><bean:write name="row" property="anbez" ignore="true"/></td><td><bean:write name="row" property="nr4bv" ignore="true"/></td><td><bean:write name="row" property="nrivu" ignore="true"/></td><td><bean:write name="row" property="nrprtr" ignore="true"/></td><td><bean:write name="row" property="leistung" ignore="true"/></td><td><bean:write name="row" property="leistein" ignore="true"/></td></tr>
</logic:iterate>
</table>
<logic:equal name="sanForm" property="right" value="RW">
<html:submit property="action"><bean:message key="button.new"/></html:submit>
<html:submit property="action"><bean:message key="button.delete"/></html:submit>
</logic:equal>
<html:submit property="action"><bean:message key="button.selectAll"/></html:submit>
<html:submit property="action"><bean:message key="button.unselectAll"/></html:submit>
</html:form>
</logic:present>
</logic:match>
<logic:equal name="sanForm" property="view" value="list_form_neu"><h2>Neu</h2><html:form action="/san" method="post"><input type="hidden" name="method" value="addEntry"/><%@ include file="/WEB-INF/jspf/san_fields.jspf" %>
<html:submit property="action"><bean:message key="button.save"/></html:submit>
<html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form></logic:equal>
<logic:equal name="sanForm" property="view" value="list_form_bearbeiten"><h2>Bearbeiten</h2><html:form action="/san" method="post"><input type="hidden" name="method" value="saveEntry"/><%@ include file="/WEB-INF/jspf/san_fields.jspf" %>
<html:submit property="action"><bean:message key="button.save"/></html:submit>
<html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit>
<html:submit property="action"><bean:message key="button.insert"/></html:submit>
<html:submit property="action"><bean:message key="button.new"/></html:submit>
<html:submit property="action"><bean:message key="button.reset"/></html:submit>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form></logic:equal>
<logic:equal name="sanForm" property="view" value="list_form_anzeigen"><h2>Anzeigen</h2><html:form action="/san" method="post"><input type="hidden" name="method" value="showEntry"/><%@ include file="/WEB-INF/jspf/san_fields.jspf" %>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form></logic:equal>
<p><html:link page="/sarb.do?method=loadList">Arbeitsstätten</html:link> | <html:link page="/sanl.do?method=start">Anlagen</html:link> | <html:link page="/sque.do?method=start">Quellen</html:link></p>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
