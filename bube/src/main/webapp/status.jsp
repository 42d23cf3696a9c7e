<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Status</h1>
<bube:status/>
<div class="statuspage">
<logic:equal name="result" scope="request" value="internalerror"><p class="error">Es ist ein interner Fehler aufgetreten.</p></logic:equal>
<logic:equal name="result" scope="request" value="noaccess"><p class="error">Sie haben keine Berechtigung für diese Seite oder Funktion.</p></logic:equal>
<logic:equal name="result" scope="request" value="wrongparameter"><p class="error">Die aufgerufene Funktion ist nicht verfügbar (falscher Parameter).</p></logic:equal>
<logic:equal name="result" scope="request" value="wrongproject"><p class="error">Der Datensatz gehört nicht zum aktuell gewählten Projekt.</p></logic:equal>
<logic:equal name="result" scope="request" value="wrongprojectid"><p class="error">Es ist kein passender Datensatz ausgewählt.</p></logic:equal>
<logic:equal name="result" scope="request" value="load"><p class="error">Die Daten konnten nicht geladen werden.</p></logic:equal>
<p>Meldung: <bean:write name="method" scope="request" ignore="true"/> / <bean:write name="result" scope="request" ignore="true"/></p>
</div>
<logic:equal name="empty" scope="request" value="2"><p><html:link action="/logon">Zur Anmeldung</html:link></p></logic:equal>
<logic:notEqual name="empty" scope="request" value="2"><logic:present name="UserObject" scope="session"><p><html:link action="/home">Zur Startseite</html:link></p></logic:present></logic:notEqual>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
