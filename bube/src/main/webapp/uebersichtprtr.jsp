<%@ include file="/WEB-INF/jspf/head.jspf" %>
<bean:define id="F" name="uebersichtprtrForm"/>
<h1>PRTR-Übersicht</h1>
<bube:status/>
<table>
<tr><td>Kenn-Nr.</td><td><bean:write name="F" property="h_kennnr" ignore="true"/></td></tr>
<tr><td>Name</td><td><bean:write name="F" property="h_name1" ignore="true"/></td></tr>
<tr><td>Name 2</td><td><bean:write name="F" property="h_name2" ignore="true"/></td></tr>
<tr><td>Straße</td><td><bean:write name="F" property="h_strasse" ignore="true"/></td></tr>
<tr><td>Nr.</td><td><bean:write name="F" property="h_nr" ignore="true"/></td></tr>
<tr><td>PLZ</td><td><bean:write name="F" property="h_plzstr" ignore="true"/></td></tr>
<tr><td>Ort</td><td><bean:write name="F" property="h_ort" ignore="true"/></td></tr>
<tr><td>Bearbeitungsstand</td><td><bean:write name="F" property="h_bearb" ignore="true"/></td></tr>
<tr><td>Letzte Abgabe</td><td><bean:write name="F" property="h_abgabele" ignore="true"/></td></tr>
<tr><td>Gründe der Vertraulichkeit</td><td><bean:write name="F" property="h_geheimk" ignore="true"/></td></tr>
</table>
<h2>Tätigkeiten</h2>
<logic:present name="PTaetListBean" scope="session"><table border="1" class="PTaetListBean"><tr><th>PRTR-Nr.</th><th>Bezeichnung</th><th>Haupttätigkeit</th><th>IE-Nr.</th></tr>
<logic:iterate id="e" name="PTaetListBean" property="liste"><tr><td><bean:write name="e" property="nrprtr" ignore="true"/></td><td><bean:write name="e" property="nrprtrktext" ignore="true"/></td><td><bean:write name="e" property="htprtr" ignore="true"/></td><td><bean:write name="e" property="nrivu" ignore="true"/></td></tr></logic:iterate></table></logic:present>
<h2>Freisetzungen Luft</h2>
<logic:present name="PFreisListBean_L" scope="session"><table border="1" class="PFreisListBean_L"><tr><th>Stoff</th><th>Name</th><th>Jahresfracht (kg)</th><th>Bestimmung</th></tr>
<logic:iterate id="e" name="PFreisListBean_L" property="liste"><tr><td><bean:write name="e" property="stoffnr" ignore="true"/></td><td><bean:write name="e" property="stoffnrktext" ignore="true"/></td><td><bean:write name="e" property="jfrachtKommaString" ignore="true"/></td><td><bean:write name="e" property="bestimktext" ignore="true"/></td></tr></logic:iterate></table></logic:present>
<h2>Freisetzungen Wasser</h2>
<logic:present name="PFreisListBean_W" scope="session"><table border="1" class="PFreisListBean_W"><tr><th>Stoff</th><th>Name</th><th>Jahresfracht (kg)</th><th>Bestimmung</th></tr>
<logic:iterate id="e" name="PFreisListBean_W" property="liste"><tr><td><bean:write name="e" property="stoffnr" ignore="true"/></td><td><bean:write name="e" property="stoffnrktext" ignore="true"/></td><td><bean:write name="e" property="jfrachtKommaString" ignore="true"/></td><td><bean:write name="e" property="bestimktext" ignore="true"/></td></tr></logic:iterate></table></logic:present>
<h2>Freisetzungen Boden</h2>
<logic:present name="PFreisListBean_B" scope="session"><table border="1" class="PFreisListBean_B"><tr><th>Stoff</th><th>Name</th><th>Jahresfracht (kg)</th><th>Bestimmung</th></tr>
<logic:iterate id="e" name="PFreisListBean_B" property="liste"><tr><td><bean:write name="e" property="stoffnr" ignore="true"/></td><td><bean:write name="e" property="stoffnrktext" ignore="true"/></td><td><bean:write name="e" property="jfrachtKommaString" ignore="true"/></td><td><bean:write name="e" property="bestimktext" ignore="true"/></td></tr></logic:iterate></table></logic:present>
<h2>Verbringung Abwasser</h2>
<logic:present name="PVabwListBean" scope="session"><table border="1" class="PVabwListBean"><tr><th>Stoff</th><th>Name</th><th>Jahresfracht (kg)</th><th>Bestimmung</th></tr>
<logic:iterate id="e" name="PVabwListBean" property="liste"><tr><td><bean:write name="e" property="stoffnr" ignore="true"/></td><td><bean:write name="e" property="stoffnrktext" ignore="true"/></td><td><bean:write name="e" property="jfrachtKommaString" ignore="true"/></td><td><bean:write name="e" property="bestimktext" ignore="true"/></td></tr></logic:iterate></table></logic:present>
<h2>Gefährlicher Abfall</h2>
<logic:present name="PVabfListBean_1" scope="session"><table border="1" class="PVabfListBean_1"><tr><th>Abfallart</th><th>Verfahren</th><th>Menge (t)</th><th>Bestimmung</th></tr>
<logic:iterate id="e" name="PVabfListBean_1" property="liste"><tr><td><bean:write name="e" property="abfartktext" ignore="true"/></td><td><bean:write name="e" property="verbesktext" ignore="true"/></td><td><bean:write name="e" property="mengeKommaString" ignore="true"/></td><td><bean:write name="e" property="bestimktext" ignore="true"/></td></tr></logic:iterate></table></logic:present>
<h2>Nicht gefährlicher Abfall</h2>
<logic:present name="PVabfListBean_2" scope="session"><table border="1" class="PVabfListBean_2"><tr><th>Abfallart</th><th>Verfahren</th><th>Menge (t)</th><th>Bestimmung</th></tr>
<logic:iterate id="e" name="PVabfListBean_2" property="liste"><tr><td><bean:write name="e" property="abfartktext" ignore="true"/></td><td><bean:write name="e" property="verbesktext" ignore="true"/></td><td><bean:write name="e" property="mengeKommaString" ignore="true"/></td><td><bean:write name="e" property="bestimktext" ignore="true"/></td></tr></logic:iterate></table></logic:present>
<p><html:link page="/homeprtr.do?method=start">Zurück</html:link></p>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
