<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h2>Übersicht Emissionserklärung</h2>
<bube:status/>
<logic:equal name="uebersichte11Form" property="view" value="form">
<p>Betriebsstätte <bean:write name="uebersichte11Form" property="h_astnr"/>: <bean:write name="uebersichte11Form" property="h_name1"/> 
<bean:write name="uebersichte11Form" property="h_name2"/>, <bean:write name="uebersichte11Form" property="h_strasse"/> 
<bean:write name="uebersichte11Form" property="h_nr"/>, <bean:write name="uebersichte11Form" property="h_plzstr"/> <bean:write name="uebersichte11Form" property="h_ort"/></p>
<logic:present name="EAnlageListBean" scope="session"><logic:iterate id="anl" name="EAnlageListBean" property="liste" scope="session">
<h3 class="anlage">Anlage <bean:write name="anl" property="nrString"/> <bean:write name="anl" property="nameString"/> (4. BImSchV <bean:write name="anl" property="nr4bvString"/>)</h3>
<logic:notEmpty name="anl" property="EAnListObject"><p>Anlagenteile:</p><ul><logic:iterate id="an" name="anl" property="EAnListObject"><li><bean:write name="an" property="nrString"/> <bean:write name="an" property="nameString"/></li></logic:iterate></ul></logic:notEmpty>
<logic:notEmpty name="anl" property="EQuelleListObject"><p>Quellen:</p><ul><logic:iterate id="q" name="anl" property="EQuelleListObject"><li><bean:write name="q" property="quellnrString"/> <bean:write name="q" property="quellbezString"/></li></logic:iterate></ul></logic:notEmpty>
<logic:notEmpty name="anl" property="EGhsListObject"><p>Gehandhabte Stoffe:</p><ul><logic:iterate id="g" name="anl" property="EGhsListObject"><li><bean:write name="g" property="stoffnrString"/> <bean:write name="g" property="stoffbezString"/> <bean:write name="g" property="einsatzKommaString"/></li></logic:iterate></ul></logic:notEmpty>
<logic:notEmpty name="anl" property="EEvListObject"><p>Emissionsverursacher:</p><ul><logic:iterate id="ev" name="anl" property="EEvListObject"><li><bean:write name="ev" property="ebvnrString"/> <bean:write name="ev" property="ebvbezString"/></li></logic:iterate></ul></logic:notEmpty>
<logic:notEmpty name="anl" property="EGesamtEmisListObject"><p>Gesamtemissionen:</p><table border="1"><tr><th>Stoff</th><th>Jahresfracht</th></tr><logic:iterate id="em" name="anl" property="EGesamtEmisListObject"><tr><td><bean:write name="em" property="stoffnrktextString"/></td><td><bean:write name="em" property="summeGesamtKommaString"/></td></tr></logic:iterate></table></logic:notEmpty>
</logic:iterate></logic:present>
<html:link page="/homee11.do?method=start">Zurück</html:link>
</logic:equal>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
