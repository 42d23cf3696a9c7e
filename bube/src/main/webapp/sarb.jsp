<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>Arbeitsstätten</h1>
<bube:status/>
<logic:present parameter="downloadId">
<bean:parameter id="downloadId" name="downloadId"/>
<p><html:link styleId="download" page="/sarb.do?method=download&now=true" paramId="downloadId" paramName="downloadId">Datei herunterladen</html:link></p>
</logic:present>

<logic:equal name="sarbForm" property="view" value="list_form_suche">
<html:form action="/sarb" method="post">
<input type="hidden" name="method" value="search"/>
<table>
<tr><td>Berichtsjahr</td><td><html:select property="s_jahr_suche"><html:optionsCollection name="ListboxBean" property="SArbJahrOptions"/></html:select> <html:submit property="action"><bean:message key="button.filter1"/></html:submit></td></tr>
<tr><td>Arbeitsstättennummer</td><td><html:text property="i_astnr_suche"/></td></tr>
<tr><td>Name</td><td><html:text property="i_name1_suche"/></td></tr>
<tr><td>Straße / Nr.</td><td><html:text property="i_strasse_suche"/> <html:text property="i_nr_suche" size="5"/></td></tr>
<tr><td>PLZ / Ort</td><td><html:text property="i_plzstr_suche" size="6"/> <html:text property="i_ort_suche"/></td></tr>
<tr><td>Ortsteil</td><td><html:text property="i_ortst_suche"/></td></tr>
<tr><td>Betreiber Name / Ort</td><td><html:text property="i_bname1_suche"/> <html:text property="i_bort_suche"/></td></tr>
<tr><td>Betreiber Geheimhaltung</td><td><html:select property="m_bgeheimh_suche" multiple="true" size="3"><html:optionsCollection name="ListboxBean" property="r1006MultiOptions"/></html:select></td></tr>
<tr><td>Behörde</td><td><html:select property="m_land_suche" multiple="true" size="3"><html:optionsCollection name="ListboxBean" property="r1002MultiOptions"/></html:select></td></tr>
<tr><td>Gemeinde</td><td><html:select property="m_gemde_suche" multiple="true" size="3"><html:optionsCollection name="ListboxBean" property="r1003MultiOptions"/></html:select></td></tr>
<tr><td>NACE</td><td><html:select property="m_nace_suche" multiple="true" size="3"><html:optionsCollection name="ListboxBean" property="r1004MultiOptions"/></html:select></td></tr>
<tr><td>Geheimhaltung</td><td><html:select property="m_geheimh_suche" multiple="true" size="3"><html:optionsCollection name="ListboxBean" property="r1006MultiOptions"/></html:select></td></tr>
<tr><td>Flussgebiet</td><td><html:select property="s_flezgeb_suche"><html:optionsCollection name="ListboxBean" property="r1007Options"/></html:select></td></tr>
<tr><td>Gewässer</td><td><html:select property="s_gewaes_suche"><html:optionsCollection name="ListboxBean" property="r1008Options"/></html:select> <html:text property="i_fgewaes_suche" size="10"/> <html:submit property="action"><bean:message key="button.filter"/></html:submit></td></tr>
<tr><td>Nr. 4. BImSchV</td><td><html:select property="m_nr4bv_suche" multiple="true" size="3"><html:optionsCollection name="ListboxBean" property="r1101MultiOptions"/></html:select></td></tr>
<tr><td>Nr. IE-RL</td><td><html:select property="m_nrivu_suche" multiple="true" size="3"><html:optionsCollection name="ListboxBean" property="r1102MultiOptions"/></html:select></td></tr>
<tr><td>Nr. PRTR</td><td><html:select property="m_nrprtr_suche" multiple="true" size="3"><html:optionsCollection name="ListboxBean" property="r1103MultiOptions"/></html:select></td></tr>
<tr><td>Mit Kennnummer (PRTR)</td><td><html:select property="s_pflicht_prtr_suche"><html:optionsCollection name="ListboxBean" property="r0001Options"/></html:select></td></tr>
<tr><td>Anlage nach 11. / 13. / 17. BImSchV</td><td><html:select property="s_pflicht_11bv_suche"><html:optionsCollection name="ListboxBean" property="r0001Options"/></html:select> <html:select property="s_pflicht_13bv_suche"><html:optionsCollection name="ListboxBean" property="r0001Options"/></html:select> <html:select property="s_pflicht_17bv_suche"><html:optionsCollection name="ListboxBean" property="r0001Options"/></html:select></td></tr>
<tr><td>Mit GFA-Id</td><td><html:select property="s_gfa_bericht_suche"><html:optionsCollection name="ListboxBean" property="r0001Options"/></html:select></td></tr>
<tr><td>Kennnummer / AKZ</td><td><html:text property="i_kennnr_suche"/> <html:text property="i_akz_suche"/></td></tr>
<tr><td>Einleiter-/Erzeugernr.</td><td><html:text property="i_einleitnr_suche"/> <html:text property="i_erzeugnr_suche"/></td></tr>
<tr><td>Änderungsstatus</td><td><html:select property="s_aend_suche"><html:optionsCollection name="ListboxBean" property="r1011Options"/></html:select></td></tr>
<tr><td>Geändert von / bis</td><td><html:text property="i_aenddat_von_suche" size="10"/> <html:text property="i_aenddat_bis_suche" size="10"/></td></tr>
</table>
<html:submit property="action"><bean:message key="button.search"/></html:submit>
<html:submit property="action"><bean:message key="button.reset"/></html:submit>
</html:form>
</logic:equal>

<logic:match name="sarbForm" property="view" value="list">
<logic:present name="SArbListBean" scope="session">
<html:form action="/sarb" method="post">
<input type="hidden" name="method" value="select"/>
<p>Treffer <bean:write name="SArbListBean" property="startDatensatz"/> bis <bean:write name="SArbListBean" property="endDatensatz"/> von <bean:write name="SArbListBean" property="trefferAnzahl"/>
 | <html:link page="/sarb.do?method=navigate&direction=first">Anfang</html:link>
 | <html:link page="/sarb.do?method=navigate&direction=prev">Zurück</html:link>
 | <html:link page="/sarb.do?method=navigate&direction=next">Weiter</html:link>
 | <html:link page="/sarb.do?method=navigate&direction=last">Ende</html:link>
 | <html:link page="/sarb.do?method=navigate&direction=all">Alle</html:link></p>
<table border="1" id="list">
<tr><th></th>
<th>AStNr <html:link page="/sarb.do?method=sort&sortcol=2&sortdir=ASC">&#9650;</html:link><html:link page="/sarb.do?method=sort&sortcol=2&sortdir=DESC">&#9660;</html:link></th>
<th>Name <html:link page="/sarb.do?method=sort&sortcol=3&sortdir=ASC">&#9650;</html:link><html:link page="/sarb.do?method=sort&sortcol=3&sortdir=DESC">&#9660;</html:link></th>
<th>Name 2</th>
<th>PLZ <html:link page="/sarb.do?method=sort&sortcol=5&sortdir=ASC">&#9650;</html:link><html:link page="/sarb.do?method=sort&sortcol=5&sortdir=DESC">&#9660;</html:link></th>
<th>Ort <html:link page="/sarb.do?method=sort&sortcol=6&sortdir=ASC">&#9650;</html:link><html:link page="/sarb.do?method=sort&sortcol=6&sortdir=DESC">&#9660;</html:link></th>
<th>Straße <html:link page="/sarb.do?method=sort&sortcol=7&sortdir=ASC">&#9650;</html:link><html:link page="/sarb.do?method=sort&sortcol=7&sortdir=DESC">&#9660;</html:link></th>
<th>Nr.</th></tr>
<logic:iterate id="row" name="SArbListBean" property="listeNavi">
<tr><td><html:multibox property="c_wahl"><bean:write name="row" property="intkey"/></html:multibox></td>
<td><html:link page="/sarb.do?method=loadEntry" paramId="pk" paramName="row" paramProperty="intkey"><bean:write name="row" property="astnr"/></html:link></td>
<td><bean:write name="row" property="name1"/></td><td><bean:write name="row" property="name2"/></td>
<td><bean:write name="row" property="plzstr"/></td><td><bean:write name="row" property="ort"/></td>
<td><bean:write name="row" property="strasse"/></td><td><bean:write name="row" property="nr"/></td></tr>
</logic:iterate>
</table>
<logic:equal name="sarbForm" property="right" value="RW">
<html:submit property="action"><bean:message key="button.new"/></html:submit>
<html:submit property="action"><bean:message key="button.delete"/></html:submit>
</logic:equal>
<html:submit property="action"><bean:message key="button.selectAll"/></html:submit>
<html:submit property="action"><bean:message key="button.unselectAll"/></html:submit>
<html:submit property="action"><bean:message key="button.toDesktop"/></html:submit>
<html:submit property="action"><bean:message key="button.export"/></html:submit>
<html:submit property="action"><bean:message key="button.check"/></html:submit>
<html:submit property="action"><bean:message key="button.matchMasterData"/></html:submit>
<html:submit property="action"><bean:message key="button.uebergabe"/></html:submit>
</html:form>
<p><html:link page="/sarb.do?method=start">Neue Suche</html:link></p>
</logic:present>
</logic:match>

<logic:match name="sarbForm" property="view" value="list_form_">
<logic:notEqual name="sarbForm" property="view" value="list_form_suche">
<logic:equal name="sarbForm" property="view" value="list_form_neu"><h2>Neue Arbeitsstätte</h2><html:form action="/sarb" method="post"><input type="hidden" name="method" value="addEntry"/><%@ include file="/WEB-INF/jspf/sarb_fields.jspf" %>
<html:submit property="action"><bean:message key="button.save"/></html:submit>
<html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form></logic:equal>
<logic:equal name="sarbForm" property="view" value="list_form_bearbeiten"><h2>Arbeitsstätte bearbeiten</h2><html:form action="/sarb" method="post"><input type="hidden" name="method" value="saveEntry"/><%@ include file="/WEB-INF/jspf/sarb_fields.jspf" %>
<html:submit property="action"><bean:message key="button.save"/></html:submit>
<html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit>
<html:submit property="action"><bean:message key="button.insert"/></html:submit>
<html:submit property="action"><bean:message key="button.new"/></html:submit>
<html:submit property="action"><bean:message key="button.reset"/></html:submit>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
<p><html:link page="/sanl.do?method=start">Anlagen</html:link> | <html:link page="/sque.do?method=start">Quellen</html:link> | <html:link page="/uebersichtstammdaten.do?method=start">Übersicht</html:link></p></logic:equal>
<logic:equal name="sarbForm" property="view" value="list_form_anzeigen"><h2>Arbeitsstätte anzeigen</h2><html:form action="/sarb" method="post"><input type="hidden" name="method" value="showEntry"/><%@ include file="/WEB-INF/jspf/sarb_fields.jspf" %>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form>
<p><html:link page="/sanl.do?method=start">Anlagen</html:link> | <html:link page="/sque.do?method=start">Quellen</html:link></p></logic:equal>
</logic:notEqual>
</logic:match>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
