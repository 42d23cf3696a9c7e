<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h2>Betriebsstätten (11. BImSchV)</h2>
<bube:status/>
<logic:present parameter="downloadId"><a id="download" href="ebetrst.do?method=download&amp;now=true&amp;downloadId=${param.downloadId}">Datei herunterladen</a></logic:present>
<logic:equal name="ebetrstForm" property="view" value="list_form_suche">
<html:form action="/ebetrst?method=search" method="post">

<table>
<tr><td>Jahr</td><td><html:select property="s_jahr_suche"><html:optionsCollection name="ListboxBean" property="EBetrstJahrOptions"/></html:select> <html:submit property="action"><bean:message key="button.filter"/></html:submit></td></tr>
<tr><td>Arbeitsstättennr.</td><td><html:text property="i_astnr_suche"/></td></tr>
<tr><td>AKZ</td><td><html:text property="i_akz_suche"/></td></tr>
<tr><td>Behörde</td><td><html:select property="m_behnr_suche" multiple="true" size="3"><html:option value=""></html:option><html:optionsCollection name="ListboxBean" property="r1002MultiOptions"/></html:select></td></tr>
<tr><td>Name Betreiber</td><td><html:text property="i_bname1_suche"/></td></tr>
<tr><td>Straße Betreiber</td><td><html:text property="i_bstrasse_suche"/></td></tr>
<tr><td>Nr. Betreiber</td><td><html:text property="i_bnr_suche"/></td></tr>
<tr><td>PLZ Betreiber</td><td><html:text property="i_bplzstr_suche"/></td></tr>
<tr><td>Ort Betreiber</td><td><html:text property="i_bort_suche"/></td></tr>
<tr><td>Name Betriebsstätte</td><td><html:text property="i_name1_suche"/></td></tr>
<tr><td>Straße</td><td><html:text property="i_strasse_suche"/></td></tr>
<tr><td>Nr.</td><td><html:text property="i_nr_suche"/></td></tr>
<tr><td>PLZ</td><td><html:text property="i_plzstr_suche"/></td></tr>
<tr><td>Ort</td><td><html:text property="i_ort_suche"/></td></tr>
<tr><td>Ortsteil</td><td><html:text property="i_ortstl_suche"/></td></tr>
<tr><td>Gemeinde</td><td><html:select property="m_gemde_suche" multiple="true" size="3"><html:option value=""></html:option><html:optionsCollection name="ListboxBean" property="r1003MultiOptions"/></html:select></td></tr>
<tr><td>NACE</td><td><html:select property="m_nace_suche" multiple="true" size="3"><html:option value=""></html:option><html:optionsCollection name="ListboxBean" property="r1004MultiOptions"/></html:select></td></tr>
<tr><td>Nr. 4. BImSchV</td><td><html:select property="m_nr4bv_suche" multiple="true" size="3"><html:option value=""></html:option><html:optionsCollection name="ListboxBean" property="r1101MultiOptions"/></html:select></td></tr>
<tr><td>Nr. IE-RL</td><td><html:select property="m_nrivu_suche" multiple="true" size="3"><html:option value=""></html:option><html:optionsCollection name="ListboxBean" property="r1102MultiOptions"/></html:select></td></tr>
<tr><td>Nr. PRTR</td><td><html:select property="m_nrprtr_suche" multiple="true" size="3"><html:option value=""></html:option><html:optionsCollection name="ListboxBean" property="r1103MultiOptions"/></html:select></td></tr>
<tr><td>Erklärungspflicht</td><td><html:select property="m_epflicht_suche" multiple="true" size="3"><html:option value=""></html:option><html:optionsCollection name="ListboxBean" property="r3002MultiOptions"/></html:select></td></tr>
<tr><td>Erklärungsart</td><td><html:select property="m_erklart_suche" multiple="true" size="3"><html:option value=""></html:option><html:optionsCollection name="ListboxBean" property="r3003MultiOptions"/></html:select></td></tr>
<tr><td>Bearbeitungsstand</td><td><html:select property="m_bearb_suche" multiple="true" size="3"><html:option value=""></html:option><html:optionsCollection name="ListboxBean" property="r0002MultiOptions"/></html:select></td></tr>
<tr><td>mit Bemerkung</td><td><html:checkbox property="c_bemerk_suche" value="true"/></td></tr>
<tr><td>mit Emissionsverursachern aus der Emissionsberechnung</td><td><html:checkbox property="c_istgen_suche" value="true"/></td></tr>
<tr><td>geheim</td><td><html:checkbox property="c_istgeheim_suche" value="true"/></td></tr>
<tr><td>Prüfung Genehmigung</td><td><html:select property="s_pruefg_suche"><html:optionsCollection name="ListboxBean" property="r1009Options"/></html:select></td></tr>
<tr><td>Prüfung Land</td><td><html:select property="s_pruefl_suche"><html:option value=""></html:option><html:optionsCollection name="ListboxBean" property="r1010MultiOptions"/></html:select></td></tr>
<tr><td>Freigabe von</td><td><html:text property="i_freigabe_von_suche"/></td></tr>
<tr><td>Freigabe bis</td><td><html:text property="i_freigabe_bis_suche"/></td></tr>
<tr><td>Prüfdatum von</td><td><html:text property="i_pruefdb_von_suche"/></td></tr>
<tr><td>Prüfdatum bis</td><td><html:text property="i_pruefdb_bis_suche"/></td></tr>
<tr><td>Abgabe von</td><td><html:text property="i_abgabe_von_suche"/></td></tr>
<tr><td>Abgabe bis</td><td><html:text property="i_abgabe_bis_suche"/></td></tr>
<tr><td>letzte Abgabe von</td><td><html:text property="i_abgabel_von_suche"/></td></tr>
<tr><td>letzte Abgabe bis</td><td><html:text property="i_abgabel_bis_suche"/></td></tr>
<tr><td>Änderung von</td><td><html:text property="i_aenddat_von_suche"/></td></tr>
<tr><td>Änderung bis</td><td><html:text property="i_aenddat_bis_suche"/></td></tr>
<tr><td>Land-Änderung von</td><td><html:text property="i_laenddat_von_suche"/></td></tr>
<tr><td>Land-Änderung bis</td><td><html:text property="i_laenddat_bis_suche"/></td></tr>
</table>
<html:submit property="action"><bean:message key="button.search"/></html:submit> <html:submit property="action"><bean:message key="button.reset"/></html:submit>
</html:form>
</logic:equal>
<logic:equal name="ebetrstForm" property="view" value="list">
<html:form action="/ebetrst?method=select" method="post">
<html:hidden property="projectId"/>
<table border="1" class="list">
<tr><th></th>
<th><a href="ebetrst.do?method=sort&amp;sortcol=3&amp;sortdir=ASC">Arbeitsstättennr.</a> <a href="ebetrst.do?method=sort&amp;sortcol=3&amp;sortdir=DESC">v</a></th>
<th><a href="ebetrst.do?method=sort&amp;sortcol=2&amp;sortdir=ASC">Behörde</a> <a href="ebetrst.do?method=sort&amp;sortcol=2&amp;sortdir=DESC">v</a></th>
<th><a href="ebetrst.do?method=sort&amp;sortcol=4&amp;sortdir=ASC">Name 1</a> <a href="ebetrst.do?method=sort&amp;sortcol=4&amp;sortdir=DESC">v</a></th>
<th><a href="ebetrst.do?method=sort&amp;sortcol=5&amp;sortdir=ASC">Name 2</a> <a href="ebetrst.do?method=sort&amp;sortcol=5&amp;sortdir=DESC">v</a></th>
<th><a href="ebetrst.do?method=sort&amp;sortcol=6&amp;sortdir=ASC">PLZ</a> <a href="ebetrst.do?method=sort&amp;sortcol=6&amp;sortdir=DESC">v</a></th>
<th><a href="ebetrst.do?method=sort&amp;sortcol=7&amp;sortdir=ASC">Ort</a> <a href="ebetrst.do?method=sort&amp;sortcol=7&amp;sortdir=DESC">v</a></th>
<th><a href="ebetrst.do?method=sort&amp;sortcol=8&amp;sortdir=ASC">Straße</a> <a href="ebetrst.do?method=sort&amp;sortcol=8&amp;sortdir=DESC">v</a></th>
<th><a href="ebetrst.do?method=sort&amp;sortcol=9&amp;sortdir=ASC">Nr.</a> <a href="ebetrst.do?method=sort&amp;sortcol=9&amp;sortdir=DESC">v</a></th>
<th><a href="ebetrst.do?method=sort&amp;sortcol=10&amp;sortdir=ASC">Geheim</a> <a href="ebetrst.do?method=sort&amp;sortcol=10&amp;sortdir=DESC">v</a></th>
<th></th></tr>
<logic:present name="EBetrstListBean" scope="session"><logic:iterate id="row" name="EBetrstListBean" property="listeNavi" scope="session">
<tr><td><html:multibox property="c_wahl"><bean:write name="row" property="intkeyString"/></html:multibox></td>
<td><a class="entry" href="ebetrst.do?method=loadEntry&amp;pk=${row.intkeyString}"><bean:write name="row" property="astnrString"/></a></td>
<td><bean:write name="row" property="behnrString"/></td>
<td><bean:write name="row" property="name1String"/></td>
<td><bean:write name="row" property="name2String"/></td>
<td><bean:write name="row" property="plzstrString"/></td>
<td><bean:write name="row" property="ortString"/></td>
<td><bean:write name="row" property="strasseString"/></td>
<td><bean:write name="row" property="nrString"/></td>
<td><bean:write name="row" property="geheimktextString"/></td>
<td><a class="nav21" href="desktop.do?method=selectTree&amp;id=e11_21&amp;pos=21&amp;modul=E11&amp;level0=${row.intkeyString}">Anlagen</a> <a class="nav23" href="desktop.do?method=selectTree&amp;id=e11_23&amp;pos=23&amp;modul=E11&amp;level0=${row.intkeyString}">Quellen</a></td></tr>
</logic:iterate>
<tr><td colspan="11">Treffer <bean:write name="EBetrstListBean" property="startDatensatz" scope="session"/> - <bean:write name="EBetrstListBean" property="endDatensatz" scope="session"/>
 <a href="ebetrst.do?method=navigate&amp;direction=first">|&lt;</a>
 <a href="ebetrst.do?method=navigate&amp;direction=prev">&lt;</a>
 <a href="ebetrst.do?method=navigate&amp;direction=next">&gt;</a>
 <a href="ebetrst.do?method=navigate&amp;direction=last">&gt;|</a>
 <a href="ebetrst.do?method=navigate&amp;direction=all">alle</a>
</td></tr></logic:present>
</table>
<html:submit property="action"><bean:message key="button.selectAll"/></html:submit> <html:submit property="action"><bean:message key="button.unselectAll"/></html:submit> <html:submit property="action"><bean:message key="button.delete"/></html:submit> <html:submit property="action"><bean:message key="button.toDesktop"/></html:submit> <html:submit property="action"><bean:message key="button.check"/></html:submit> <html:submit property="action"><bean:message key="button.export"/></html:submit> <html:submit property="action"><bean:message key="button.kennzeichnung"/></html:submit> <html:submit property="action"><bean:message key="button.ausserbetrieb"/></html:submit>
</html:form>
</logic:equal>
<logic:equal name="ebetrstForm" property="view" value="list_form_bearbeiten">
<html:form action="/ebetrst" method="post">
<input type="hidden" name="method" value="saveEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<html:hidden property="h_akz"/>
<html:hidden property="h_ejahr"/>
<table>
<tr><td>Jahr</td><td><html:text disabled="true" property="i_jahr"/></td></tr>
<tr><td>Land</td><td><html:select disabled="true" property="s_land"><html:optionsCollection name="ListboxBean" property="r1001Options"/></html:select></td></tr>
<tr><td>Arbeitsstättennr.</td><td><html:text disabled="true" property="i_astnr"/></td></tr>
<tr><td>Behörde</td><td><html:select disabled="true" property="s_behnr"><html:optionsCollection name="ListboxBean" property="r1002Options"/></html:select></td></tr>
<tr><td>Betreiber Name 1</td><td><html:text property="i_bname1"/></td></tr>
<tr><td>Betreiber Name 2</td><td><html:text property="i_bname2"/></td></tr>
<tr><td>Betreiber Straße</td><td><html:text property="i_bstrasse"/></td></tr>
<tr><td>Betreiber Nr.</td><td><html:text property="i_bnr"/></td></tr>
<tr><td>Betreiber PLZ</td><td><html:text property="i_bplzstr"/></td></tr>
<tr><td>Betreiber Ort</td><td><html:text property="i_bort"/></td></tr>
<tr><td>Betreiber Ortsteil</td><td><html:text property="i_bortstl"/></td></tr>
<tr><td>Betreiber PLZ Postfach</td><td><html:text property="i_bplzf"/></td></tr>
<tr><td>Betreiber Postfach</td><td><html:text property="i_bpfach"/></td></tr>
<tr><td>Gemeindefilter</td><td><html:text property="i_fgemde"/> <html:submit property="action"><bean:message key="button.filter1"/></html:submit></td></tr>
<tr><td>Gemeinde</td><td><html:select property="s_gemde"><html:optionsCollection name="ListboxBean" property="r1003Options"/></html:select></td></tr>
<tr><td>Ort</td><td><html:text property="i_ort"/></td></tr>
<tr><td>NACE-Filter</td><td><html:text property="i_fnace"/> <html:submit property="action"><bean:message key="button.filter"/></html:submit></td></tr>
<tr><td>NACE</td><td><html:select property="s_nace"><html:optionsCollection name="ListboxBean" property="r1004Options"/></html:select></td></tr>
<tr><td>Name 1</td><td><html:text property="i_name1"/></td></tr>
<tr><td>Name 2</td><td><html:text property="i_name2"/></td></tr>
<tr><td>Straße</td><td><html:text property="i_strasse"/></td></tr>
<tr><td>Nr.</td><td><html:text property="i_nr"/></td></tr>
<tr><td>PLZ</td><td><html:text property="i_plzstr"/></td></tr>
<tr><td>Ortsteil</td><td><html:text property="i_ortstl"/></td></tr>
<tr><td>PLZ Postfach</td><td><html:text property="i_plzf"/></td></tr>
<tr><td>Postfach</td><td><html:text property="i_pfach"/></td></tr>
<tr><td>E-Mail</td><td><html:text property="i_email"/></td></tr>
<tr><td>Ansprechpartner</td><td><html:text property="i_sname"/></td></tr>
<tr><td>E-Mail Ansprechpartner</td><td><html:text property="i_semail"/></td></tr>
<tr><td>Telefon</td><td><html:text property="i_stelefon"/></td></tr>
<tr><td>Fax</td><td><html:text property="i_sfax"/></td></tr>
<tr><td>Bemerkung</td><td><html:textarea property="t_bemerk" rows="3" cols="50"/></td></tr>
<tr><td>Bearbeitungsstand</td><td><html:select disabled="true" property="s_bearb"><html:optionsCollection name="ListboxBean" property="r0002Options"/></html:select></td></tr>
<tr><td>Personendaten geheim</td><td><html:checkbox property="c_geheimpd" value="true"/></td></tr>
<tr><td>Personendaten geheim (Zusatz)</td><td><html:checkbox property="c_geheimpdz" value="true"/></td></tr>
<tr><td>Abgabe</td><td><html:text disabled="true" property="i_abgabe"/></td></tr>
<tr><td>letzte Abgabe</td><td><html:text disabled="true" property="i_abgabel"/></td></tr>
<tr><td>Freigabe</td><td><html:text disabled="true" property="i_freigabe"/></td></tr>
<tr><td>Prüfdatum</td><td><html:text disabled="true" property="i_pruefdb"/></td></tr>
<tr><td>Prüfung Genehmigung</td><td><html:select property="s_pruefg"><html:optionsCollection name="ListboxBean" property="r1009Options"/></html:select></td></tr>
<tr><td>Prüfung Land</td><td><html:select property="s_pruefl"><html:optionsCollection name="ListboxBean" property="r1010Options"/></html:select></td></tr>
<tr><td>Behördenbemerkung</td><td><html:textarea property="t_bbemerk" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
<tr><td>Land-Änderungsdatum</td><td><html:text disabled="true" property="i_laenddat"/></td></tr>
</table>
<p><a class="nav21" href="desktop.do?method=selectTree&amp;id=e11_21&amp;pos=21&amp;modul=E11&amp;level0=${sessionScope.ProjectDataObject.level0ID}">Anlagen</a> <a class="nav23" href="desktop.do?method=selectTree&amp;id=e11_23&amp;pos=23&amp;modul=E11&amp;level0=${sessionScope.ProjectDataObject.level0ID}">Quellen</a></p>
<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.reset"/></html:submit> <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<logic:equal name="ebetrstForm" property="view" value="list_form_anzeigen">
<html:form action="/ebetrst" method="post">
<input type="hidden" name="method" value="showEntry"/>
<html:hidden property="intkey"/>
<html:hidden property="projectId"/>
<html:hidden property="h_akz"/>
<html:hidden property="h_ejahr"/>
<table>
<tr><td>Jahr</td><td><html:text disabled="true" property="i_jahr"/></td></tr>
<tr><td>Land</td><td><html:select disabled="true" property="s_land"><html:optionsCollection name="ListboxBean" property="r1001Options"/></html:select></td></tr>
<tr><td>Arbeitsstättennr.</td><td><html:text disabled="true" property="i_astnr"/></td></tr>
<tr><td>Behörde</td><td><html:select disabled="true" property="s_behnr"><html:optionsCollection name="ListboxBean" property="r1002Options"/></html:select></td></tr>
<tr><td>Betreiber Name 1</td><td><html:text disabled="true" property="i_bname1"/></td></tr>
<tr><td>Betreiber Name 2</td><td><html:text disabled="true" property="i_bname2"/></td></tr>
<tr><td>Betreiber Straße</td><td><html:text disabled="true" property="i_bstrasse"/></td></tr>
<tr><td>Betreiber Nr.</td><td><html:text disabled="true" property="i_bnr"/></td></tr>
<tr><td>Betreiber PLZ</td><td><html:text disabled="true" property="i_bplzstr"/></td></tr>
<tr><td>Betreiber Ort</td><td><html:text disabled="true" property="i_bort"/></td></tr>
<tr><td>Betreiber Ortsteil</td><td><html:text disabled="true" property="i_bortstl"/></td></tr>
<tr><td>Betreiber PLZ Postfach</td><td><html:text disabled="true" property="i_bplzf"/></td></tr>
<tr><td>Betreiber Postfach</td><td><html:text disabled="true" property="i_bpfach"/></td></tr>
<tr><td>Gemeindefilter</td><td><html:text disabled="true" property="i_fgemde"/></td></tr>
<tr><td>Gemeinde</td><td><html:select disabled="true" property="s_gemde"><html:optionsCollection name="ListboxBean" property="r1003Options"/></html:select></td></tr>
<tr><td>Ort</td><td><html:text disabled="true" property="i_ort"/></td></tr>
<tr><td>NACE-Filter</td><td><html:text disabled="true" property="i_fnace"/></td></tr>
<tr><td>NACE</td><td><html:select disabled="true" property="s_nace"><html:optionsCollection name="ListboxBean" property="r1004Options"/></html:select></td></tr>
<tr><td>Name 1</td><td><html:text disabled="true" property="i_name1"/></td></tr>
<tr><td>Name 2</td><td><html:text disabled="true" property="i_name2"/></td></tr>
<tr><td>Straße</td><td><html:text disabled="true" property="i_strasse"/></td></tr>
<tr><td>Nr.</td><td><html:text disabled="true" property="i_nr"/></td></tr>
<tr><td>PLZ</td><td><html:text disabled="true" property="i_plzstr"/></td></tr>
<tr><td>Ortsteil</td><td><html:text disabled="true" property="i_ortstl"/></td></tr>
<tr><td>PLZ Postfach</td><td><html:text disabled="true" property="i_plzf"/></td></tr>
<tr><td>Postfach</td><td><html:text disabled="true" property="i_pfach"/></td></tr>
<tr><td>E-Mail</td><td><html:text disabled="true" property="i_email"/></td></tr>
<tr><td>Ansprechpartner</td><td><html:text disabled="true" property="i_sname"/></td></tr>
<tr><td>E-Mail Ansprechpartner</td><td><html:text disabled="true" property="i_semail"/></td></tr>
<tr><td>Telefon</td><td><html:text disabled="true" property="i_stelefon"/></td></tr>
<tr><td>Fax</td><td><html:text disabled="true" property="i_sfax"/></td></tr>
<tr><td>Bemerkung</td><td><html:textarea disabled="true" property="t_bemerk" rows="3" cols="50"/></td></tr>
<tr><td>Bearbeitungsstand</td><td><html:select disabled="true" property="s_bearb"><html:optionsCollection name="ListboxBean" property="r0002Options"/></html:select></td></tr>
<tr><td>Personendaten geheim</td><td><html:checkbox disabled="true" property="c_geheimpd" value="true"/></td></tr>
<tr><td>Personendaten geheim (Zusatz)</td><td><html:checkbox disabled="true" property="c_geheimpdz" value="true"/></td></tr>
<tr><td>Abgabe</td><td><html:text disabled="true" property="i_abgabe"/></td></tr>
<tr><td>letzte Abgabe</td><td><html:text disabled="true" property="i_abgabel"/></td></tr>
<tr><td>Freigabe</td><td><html:text disabled="true" property="i_freigabe"/></td></tr>
<tr><td>Prüfdatum</td><td><html:text disabled="true" property="i_pruefdb"/></td></tr>
<tr><td>Prüfung Genehmigung</td><td><html:select disabled="true" property="s_pruefg"><html:optionsCollection name="ListboxBean" property="r1009Options"/></html:select></td></tr>
<tr><td>Prüfung Land</td><td><html:select disabled="true" property="s_pruefl"><html:optionsCollection name="ListboxBean" property="r1010Options"/></html:select></td></tr>
<tr><td>Behördenbemerkung</td><td><html:textarea disabled="true" property="t_bbemerk" rows="3" cols="50"/></td></tr>
<tr><td>Änderungsdatum</td><td><html:text disabled="true" property="i_aenddat"/></td></tr>
<tr><td>Land-Änderungsdatum</td><td><html:text disabled="true" property="i_laenddat"/></td></tr>
</table>
<p><a class="nav21" href="desktop.do?method=selectTree&amp;id=e11_21&amp;pos=21&amp;modul=E11&amp;level0=${sessionScope.ProjectDataObject.level0ID}">Anlagen</a> <a class="nav23" href="desktop.do?method=selectTree&amp;id=e11_23&amp;pos=23&amp;modul=E11&amp;level0=${sessionScope.ProjectDataObject.level0ID}">Quellen</a></p>
 <html:cancel>Abbrechen</html:cancel>
</html:form>
</logic:equal>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
