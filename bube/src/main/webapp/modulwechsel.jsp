<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Modulwechsel</h1>
<bube:status/>
<p>Modul wechseln:
<html:link page="/modulwechsel.do?method=start&modul=Stammdaten">Stammdaten</html:link> |
<html:link page="/modulwechsel.do?method=start&modul=PRTR">PRTR</html:link> |
<html:link page="/modulwechsel.do?method=start&modul=GFA">GFA</html:link> |
<html:link page="/modulwechsel.do?method=start&modul=E11">11. BImSchV</html:link></p>
<logic:equal name="modulwechselForm" property="view" value="form">
<html:form action="/modulwechsel" method="post">
<input type="hidden" name="method" value="select"/>
<html:select property="s_intkey"><html:optionsCollection name="ListboxBean" property="modulwechselOptions"/></html:select>
<html:submit property="action"><bean:message key="button.change"/></html:submit>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
</logic:equal>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
