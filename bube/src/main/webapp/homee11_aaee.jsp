<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Emissionserklärung für ausgewählte Anlagen</h1>
<bube:status/>
<html:form action="/homee11?method=download_aaee&selected=true" method="post">
<table border="1"><tr><th></th><th>Nr.</th><th>Name</th></tr>
<logic:present name="ListboxBean" property="anlagenList" scope="session">
<logic:iterate id="anlage" name="ListboxBean" property="anlagenList" scope="session">
<tr><td><html:multibox property="anlagen"><bean:write name="anlage" property="intkey"/></html:multibox></td>
<td><bean:write name="anlage" property="nr" ignore="true"/></td><td><bean:write name="anlage" property="name" ignore="true"/></td></tr>
</logic:iterate>
</logic:present>
</table>
<html:submit property="action"><bean:message key="button.start"/></html:submit>
<html:link page="/homee11.do?method=start">Zurück</html:link>
</html:form>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
