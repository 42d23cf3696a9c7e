<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Übersicht Stammdaten</h1>
<bube:status/>
<html:form action="/uebersichtstammdaten" method="post">
<input type="hidden" name="method" value="select"/>
<html:hidden property="intkey"/>
<table>
<tr><td>Arbeitsstättennummer</td><td><bean:write name="uebersichtstammdatenForm" property="h_astnr"/></td></tr>
<tr><td>Name</td><td><bean:write name="uebersichtstammdatenForm" property="h_name1"/> <bean:write name="uebersichtstammdatenForm" property="h_name2"/></td></tr>
<tr><td>Anschrift</td><td><bean:write name="uebersichtstammdatenForm" property="h_strasse"/> <bean:write name="uebersichtstammdatenForm" property="h_nr"/>, <bean:write name="uebersichtstammdatenForm" property="h_plzstr"/> <bean:write name="uebersichtstammdatenForm" property="h_ort"/></td></tr>
</table>
<h2>Anlagen</h2>
<table border="1" id="anlagen">
<tr><th>Anlagennr.</th><th>Bezeichnung</th><th>Nr. 4. BImSchV</th><th>Nr. IE-RL</th><th>Nr. PRTR</th><th>Leistung</th><th>Einheit</th></tr>
<logic:present name="SAnlListBean" scope="session">
<logic:iterate id="row" name="SAnlListBean" property="liste">
<tr><td><html:link page="/sanl.do?method=loadEntry" paramId="pk" paramName="row" paramProperty="intkey"><bean:write name="row" property="anlnr"/></html:link></td>
<td><bean:write name="row" property="anlbez" ignore="true"/></td><td><bean:write name="row" property="nr4bv" ignore="true"/></td><td><bean:write name="row" property="nrivu" ignore="true"/></td>
<td><bean:write name="row" property="nrprtr" ignore="true"/></td><td><bean:write name="row" property="leistung" ignore="true"/></td><td><bean:write name="row" property="leistein" ignore="true"/></td></tr>
</logic:iterate>
</logic:present>
</table>
<h2>Quellen</h2>
<table border="1" id="quellen">
<tr><th>Quellennr.</th><th>Bezeichnung</th><th>Rechtswert</th><th>Hochwert</th><th>Fläche</th><th>Höhe</th></tr>
<logic:present name="SQueListBean" scope="session">
<logic:iterate id="row" name="SQueListBean" property="liste">
<tr><td><bean:write name="row" property="quellnr"/></td><td><bean:write name="row" property="quellbez" ignore="true"/></td>
<td><bean:write name="row" property="rechts" ignore="true"/></td><td><bean:write name="row" property="hoch" ignore="true"/></td>
<td><bean:write name="row" property="flaeche" ignore="true"/></td><td><bean:write name="row" property="geomhoeh" ignore="true"/></td></tr>
</logic:iterate>
</logic:present>
</table>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
