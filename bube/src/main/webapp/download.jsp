<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Offline-Client</h1>
<bean:define id="base" name="_OFFLINE_LINK" scope="request" type="java.lang.String"/>
<p>Hier können Sie den BUBE-Offline-Client und seine Anleitung herunterladen:</p>
<ul>
<li><a href="<%= base %>">Verzeichnis der Offline-Downloads (<%= base %>)</a></li>
</ul>
<p><html:link page="/home.do">Zur Startseite</html:link></p>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
