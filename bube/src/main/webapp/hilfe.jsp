<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Hilfe</h1>
<p>Für diese Seite ist keine Hilfe vorhanden.</p>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
