<%@ include file="/WEB-INF/jspf/head.jspf" %>
<bean:define id="F" name="pbetriebForm"/>
<h1>PRTR-Betriebe</h1>
<bube:status/>
<logic:equal name="F" property="view" value="list_form_suche">
<html:form action="/pbetrieb" method="post"><input type="hidden" name="method" value="search"/><table>
<tr><td>Jahr</td><td><html:select property="s_jahr_suche"><html:optionsCollection name="ListboxBean" property="PBetriebJahrOptions"/></html:select></td></tr>
<tr><td>Kenn-Nr.</td><td><html:text property="i_kennnr_suche"/></td></tr>
<tr><td>Name</td><td><html:text property="i_name1_suche"/></td></tr>
<tr><td>Betriebsname</td><td><html:text property="i_bname1_suche"/></td></tr>
<tr><td>Straße</td><td><html:text property="i_strasse_suche"/></td></tr>
<tr><td>Nr.</td><td><html:text property="i_nr_suche"/></td></tr>
<tr><td>PLZ</td><td><html:text property="i_plzstr_suche"/></td></tr>
<tr><td>Ort</td><td><html:text property="i_ort_suche"/></td></tr>
<tr><td>Aktenzeichen</td><td><html:text property="i_akz_suche"/></td></tr>
<tr><td>Behörde</td><td><html:select property="m_behnr_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r1002MultiOptions"/></html:select></td></tr>
<tr><td>Gemeinde</td><td><html:select property="m_gemde_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r1003MultiOptions"/></html:select></td></tr>
<tr><td>NACE</td><td><html:select property="m_nace_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r1004MultiOptions"/></html:select></td></tr>
<tr><td>PRTR-Tätigkeit</td><td><html:select property="m_nrprtr_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r1103MultiOptions"/></html:select></td></tr>
<tr><td>IE-Tätigkeit</td><td><html:select property="m_nrivu_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r1102MultiOptions"/></html:select></td></tr>
<tr><td>Bearbeitungsstand</td><td><html:select property="m_bearb_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r0002MultiOptions"/></html:select></td></tr>
<tr><td>Prüfstatus</td><td><html:select property="m_pruefg_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r1010MultiOptions"/></html:select></td></tr>
<tr><td>Vertraulichkeitsgründe</td><td><html:select property="m_geheimk_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r2012MultiOptions"/></html:select></td></tr>
<tr><td>Keine Gründe der Vertraulichkeit</td><td><html:checkbox property="c_geheimk_suche" value="true"/></td></tr>
<tr><td>Personendaten vertraulich</td><td><html:checkbox property="c_geheimpd_suche" value="true"/></td></tr>
<tr><td>Vertrauliche Daten angegeben</td><td><html:checkbox property="c_geheimd_suche" value="true"/></td></tr>
<tr><td>Begründung Vertraulichkeit angegeben</td><td><html:checkbox property="c_bgeheimb_suche" value="true"/></td></tr>
<tr><td>Freisetzung Luft</td><td><html:select property="s_freisl_suche"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Freisetzung Wasser</td><td><html:select property="s_freisw_suche"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Freisetzung Boden</td><td><html:select property="s_freisb_suche"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Verbringung Abwasser</td><td><html:select property="s_verbw_suche"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Verbringung gefährlicher Abfall</td><td><html:select property="s_verba_suche"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Verbringung nicht gefährlicher Abfall</td><td><html:select property="s_verbang_suche"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Prüfung Luft</td><td><html:select property="s_pruefl_suche"><html:optionsCollection name="ListboxBean" property="r1009Options"/></html:select></td></tr>
<tr><td>Prüfung Wasser</td><td><html:select property="s_pruefw_suche"><html:optionsCollection name="ListboxBean" property="r1009Options"/></html:select></td></tr>
<tr><td>Prüfung Boden</td><td><html:select property="s_pruefb_suche"><html:optionsCollection name="ListboxBean" property="r1009Options"/></html:select></td></tr>
<tr><td>Prüfung Abfall</td><td><html:select property="s_pruefa_suche"><html:optionsCollection name="ListboxBean" property="r1009Options"/></html:select></td></tr>
<tr><td>Freigabe von/bis (TT.MM.JJJJ)</td><td><html:text property="i_freigabe_von_suche"/> <html:text property="i_freigabe_bis_suche"/></td></tr>
<tr><td>Prüfdatum von/bis (TT.MM.JJJJ)</td><td><html:text property="i_pruefdb_von_suche"/> <html:text property="i_pruefdb_bis_suche"/></td></tr>
<tr><td>Abgabe erstmals von/bis (TT.MM.JJJJ)</td><td><html:text property="i_abgabeer_von_suche"/> <html:text property="i_abgabeer_bis_suche"/></td></tr>
<tr><td>Abgabe zuletzt von/bis (TT.MM.JJJJ)</td><td><html:text property="i_abgabele_von_suche"/> <html:text property="i_abgabele_bis_suche"/></td></tr>
<tr><td>Änderungsdatum von/bis (TT.MM.JJJJ)</td><td><html:text property="i_aenddat_von_suche"/> <html:text property="i_aenddat_bis_suche"/></td></tr>
<tr><td>Letzte Änderung Daten am (TT.MM.JJJJ)</td><td><html:text property="i_laenddat_suche"/></td></tr>
</table><html:submit property="action"><bean:message key="button.search"/></html:submit> <html:submit property="action"><bean:message key="button.filter"/></html:submit> <html:submit property="action"><bean:message key="button.reset"/></html:submit></html:form></logic:equal>
<logic:equal name="F" property="view" value="list">
<logic:present name="PBetriebListBean" scope="session"><bean:define id="L" name="PBetriebListBean" scope="session"/>
<html:form action="/pbetrieb" method="post"><input type="hidden" name="method" value="select"/>
<table border="1"><tr><th>Wahl</th>
<th>Kenn-Nr. <html:link page="/pbetrieb.do?method=sort&amp;sortcol=2&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pbetrieb.do?method=sort&amp;sortcol=2&amp;sortdir=DESC">&darr;</html:link></th>
<th>Name <html:link page="/pbetrieb.do?method=sort&amp;sortcol=3&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pbetrieb.do?method=sort&amp;sortcol=3&amp;sortdir=DESC">&darr;</html:link></th>
<th>Name 2 <html:link page="/pbetrieb.do?method=sort&amp;sortcol=4&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pbetrieb.do?method=sort&amp;sortcol=4&amp;sortdir=DESC">&darr;</html:link></th>
<th>PLZ <html:link page="/pbetrieb.do?method=sort&amp;sortcol=5&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pbetrieb.do?method=sort&amp;sortcol=5&amp;sortdir=DESC">&darr;</html:link></th>
<th>Ort <html:link page="/pbetrieb.do?method=sort&amp;sortcol=6&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pbetrieb.do?method=sort&amp;sortcol=6&amp;sortdir=DESC">&darr;</html:link></th>
<th>Straße <html:link page="/pbetrieb.do?method=sort&amp;sortcol=7&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pbetrieb.do?method=sort&amp;sortcol=7&amp;sortdir=DESC">&darr;</html:link></th>
<th>Nr. <html:link page="/pbetrieb.do?method=sort&amp;sortcol=8&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pbetrieb.do?method=sort&amp;sortcol=8&amp;sortdir=DESC">&darr;</html:link></th>
<th>Vertraulichkeit <html:link page="/pbetrieb.do?method=sort&amp;sortcol=9&amp;sortdir=ASC">&uarr;</html:link><html:link page="/pbetrieb.do?method=sort&amp;sortcol=9&amp;sortdir=DESC">&darr;</html:link></th>
</tr>
<logic:iterate id="e" name="L" property="listeNavi"><tr>
<td><html:multibox property="c_wahl"><bean:write name="e" property="intkey"/></html:multibox></td>
<td><html:link page="/pbetrieb.do?method=loadEntry" paramId="pk" paramName="e" paramProperty="intkey" styleClass="entry"><bean:write name="e" property="kennnr" ignore="true"/></html:link></td>
<td><bean:write name="e" property="name1" ignore="true"/></td>
<td><bean:write name="e" property="name2" ignore="true"/></td>
<td><bean:write name="e" property="plzstr" ignore="true"/></td>
<td><bean:write name="e" property="ort" ignore="true"/></td>
<td><bean:write name="e" property="strasse" ignore="true"/></td>
<td><bean:write name="e" property="nr" ignore="true"/></td>
<td><bean:write name="e" property="bgeheimktext" ignore="true"/></td>
</tr></logic:iterate></table>
<p>Treffer <bean:write name="L" property="startDatensatz"/> - <bean:write name="L" property="endDatensatz"/> von <bean:write name="L" property="trefferAnzahl"/>: <html:link page="/pbetrieb.do?method=navigate&amp;direction=first">Anfang</html:link> | <html:link page="/pbetrieb.do?method=navigate&amp;direction=prev">Zurück</html:link> | <html:link page="/pbetrieb.do?method=navigate&amp;direction=next">Weiter</html:link> | <html:link page="/pbetrieb.do?method=navigate&amp;direction=last">Ende</html:link> | <html:link page="/pbetrieb.do?method=navigate&amp;direction=all">Alle</html:link></p>
<html:submit property="action"><bean:message key="button.selectAll"/></html:submit> <html:submit property="action"><bean:message key="button.unselectAll"/></html:submit> <html:submit property="action"><bean:message key="button.delete"/></html:submit> <html:submit property="action"><bean:message key="button.toDesktop"/></html:submit> <html:submit property="action"><bean:message key="button.check"/></html:submit> <html:submit property="action"><bean:message key="button.export"/></html:submit>
</html:form></logic:present></logic:equal>
<logic:match name="F" property="view" value="list_form_"><p><html:link page="/pbetrieb.do?method=loadList">Betriebe</html:link> | <html:link page="/ptaet.do?method=start">Tätigkeiten</html:link> | <html:link page="/pfreis.do?method=start">Freisetzungen</html:link> | <html:link page="/pvabw.do?method=start">Verbringung Abwasser</html:link> | <html:link page="/pvabf.do?method=start">Verbringung Abfall</html:link></p>
</logic:match>
<logic:equal name="F" property="view" value="list_form_neu">
<html:form action="/pbetrieb" method="post"><input type="hidden" name="method" value="addEntry"/>
<html:hidden property="intkey"/><html:hidden property="projectId"/>
<table>
<tr><td>Jahr</td><td><bean:write name="F" property="i_jahr" ignore="true"/><html:hidden property="i_jahr"/></td></tr>
<tr><td>Land</td><td><html:select property="s_land"><html:optionsCollection name="ListboxBean" property="r1001Options"/></html:select></td></tr>
<tr><td>Behörde</td><td><html:select property="s_behnr"><html:optionsCollection name="ListboxBean" property="r1002Options"/></html:select></td></tr>
<tr><td>Arbeitsstätten-Nr.</td><td><bean:write name="F" property="i_astnr" ignore="true"/><html:hidden property="i_astnr"/></td></tr>
<tr><td>Kenn-Nr.</td><td><html:text property="i_kennnr"/></td></tr>
<tr><td>Aktenzeichen</td><td><bean:write name="F" property="h_akz" ignore="true"/><html:hidden property="h_akz"/></td></tr>
<tr><td>Name 1</td><td><html:text property="i_name1"/></td></tr>
<tr><td>Name 2</td><td><html:text property="i_name2"/></td></tr>
<tr><td>Betriebsname 1</td><td><html:text property="i_bname1"/></td></tr>
<tr><td>Betriebsname 2</td><td><html:text property="i_bname2"/></td></tr>
<tr><td>Betreibername</td><td><html:text property="i_betname"/></td></tr>
<tr><td>Eigentümer</td><td><html:text property="i_eigname"/></td></tr>
<tr><td>Straße</td><td><html:text property="i_strasse"/></td></tr>
<tr><td>Nr.</td><td><html:text property="i_nr"/></td></tr>
<tr><td>PLZ</td><td><html:text property="i_plzstr"/></td></tr>
<tr><td>Ort</td><td><html:text property="i_ort"/></td></tr>
<tr><td>Gemeinde</td><td><html:select property="s_gemde"><html:optionsCollection name="ListboxBean" property="r1003Options"/></html:select></td></tr>
<tr><td>Gemeinde (Filter)</td><td><html:text property="i_fgemde"/></td></tr>
<tr><td>NACE</td><td><html:select property="s_nace"><html:optionsCollection name="ListboxBean" property="r1004Options"/></html:select></td></tr>
<tr><td>NACE (Filter)</td><td><html:text property="i_fnace"/></td></tr>
<tr><td>Koordinatensystem</td><td><html:select property="s_grefsys"><html:optionsCollection name="ListboxBean" property="r1005Options"/></html:select></td></tr>
<tr><td>Rechtswert</td><td><html:text property="i_rechtsw"/></td></tr>
<tr><td>Hochwert</td><td><html:text property="i_hochw"/></td></tr>
<tr><td>Flusseinzugsgebiet</td><td><html:select property="s_flezgeb"><html:optionsCollection name="ListboxBean" property="r1007Options"/></html:select></td></tr>
<tr><td>E-Mail</td><td><html:text property="i_email"/></td></tr>
<tr><td>Einleiter-Nr.</td><td><html:text property="i_einleitnr"/></td></tr>
<tr><td>Erzeuger-Nr.</td><td><html:text property="i_erzeuger"/></td></tr>
<tr><td>Produktionsvolumen</td><td><html:text property="i_prodvol"/></td></tr>
<tr><td>vertraulich</td><td><html:checkbox property="c_vprodvol" value="true"/></td></tr>
<tr><td>Anzahl Anlagen</td><td><html:text property="i_anlzahl"/></td></tr>
<tr><td>vertraulich</td><td><html:checkbox property="c_vanlzahl" value="true"/></td></tr>
<tr><td>Betriebsstunden</td><td><html:text property="i_betriebh"/></td></tr>
<tr><td>vertraulich</td><td><html:checkbox property="c_vbetriebh" value="true"/></td></tr>
<tr><td>Beschäftigte</td><td><html:text property="i_beszahl"/></td></tr>
<tr><td>vertraulich</td><td><html:checkbox property="c_vbeszahl" value="true"/></td></tr>
<tr><td>Freisetzung Luft</td><td><html:select property="s_freisl"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Freisetzung Wasser</td><td><html:select property="s_freisw"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Freisetzung Boden</td><td><html:select property="s_freisb"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Verbringung Abwasser</td><td><html:select property="s_verbw"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Verbringung gefährlicher Abfall</td><td><html:select property="s_verba"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Verbringung nicht gefährlicher Abfall</td><td><html:select property="s_verbang"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Bearbeitungsstand</td><td><html:select property="s_bearb"><html:optionsCollection name="ListboxBean" property="r0002Options"/></html:select></td></tr>
<tr><td>Prüfstatus gesamt</td><td><html:select property="s_pruefg"><html:optionsCollection name="ListboxBean" property="r1009Options"/></html:select></td></tr>
<tr><td>Prüfung Luft</td><td><html:select property="s_pruefl"><html:optionsCollection name="ListboxBean" property="r1010Options"/></html:select></td></tr>
<tr><td>Prüfung Wasser</td><td><html:select property="s_pruefw"><html:optionsCollection name="ListboxBean" property="r1010Options"/></html:select></td></tr>
<tr><td>Prüfung Boden</td><td><html:select property="s_pruefb"><html:optionsCollection name="ListboxBean" property="r1010Options"/></html:select></td></tr>
<tr><td>Prüfung Abfall</td><td><html:select property="s_pruefa"><html:optionsCollection name="ListboxBean" property="r1010Options"/></html:select></td></tr>
<tr><td>Prüfdatum</td><td><html:text property="i_pruefdb"/></td></tr>
<tr><td>Freigabe</td><td><html:text property="i_freigabe"/></td></tr>
<tr><td>Abgabe erstmals</td><td><html:text property="i_abgabeer"/></td></tr>
<tr><td>Abgabe zuletzt</td><td><html:text property="i_abgabele"/></td></tr>
<tr><td>Ansprechpartner</td><td><html:text property="i_sname"/></td></tr>
<tr><td>Telefon</td><td><html:text property="i_stelefon"/></td></tr>
<tr><td>E-Mail Ansprechpartner</td><td><html:text property="i_semail"/></td></tr>
<tr><td>Bemerkung</td><td><html:textarea property="t_bemerk" rows="3" cols="60"/></td></tr>
<tr><td>Bemerkung Behörde</td><td><html:textarea property="t_bbemerk" rows="3" cols="60"/></td></tr>
<tr><td>PRTR-Information</td><td><html:textarea property="t_prtrinfo" rows="3" cols="60"/></td></tr>
<tr><td>Betrieb vertraulich (Gründe angegeben)</td><td><html:checkbox disabled="true" property="c_bgeheim" value="true"/></td></tr>
<tr><td>Personendaten vertraulich</td><td><html:checkbox property="c_geheimpd" value="true"/></td></tr>
<tr><td>Geodaten vertraulich</td><td><html:checkbox property="c_geheimge" value="true"/></td></tr>
<tr><td>Begründung vertraulich</td><td><html:checkbox property="c_geheimbg" value="true"/></td></tr>
<tr><td>Keine Gründe der Vertraulichkeit</td><td><html:checkbox property="c_geheimk" value="true"/></td></tr>
<tr><td>Gründe der Vertraulichkeit</td><td><html:select property="m_geheimk" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r2012MultiOptions"/></html:select></td></tr>
<tr><td>Begründung Vertraulichkeit</td><td><html:textarea property="t_bgeheimb" rows="3" cols="60"/></td></tr>
<tr><td>Vertrauliche Daten</td><td><html:textarea property="t_geheimd" rows="3" cols="60"/></td></tr>
<tr><td>Gespeicherte Gründe der Vertraulichkeit</td><td><bean:write name="F" property="h_geheimk" ignore="true"/><html:hidden property="h_geheimk"/></td></tr>
<tr><td>Änderungsdatum</td><td><bean:write name="F" property="i_aenddat" ignore="true"/><html:hidden property="i_aenddat"/></td></tr>
<tr><td>Letzte Änderung Daten</td><td><bean:write name="F" property="i_laenddat" ignore="true"/><html:hidden property="i_laenddat"/></td></tr>
</table>
<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.saveAndNew"/></html:submit> <html:submit property="action"><bean:message key="button.filter"/></html:submit> <html:submit property="action"><bean:message key="button.filter1"/></html:submit> <html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form></logic:equal>
<logic:equal name="F" property="view" value="list_form_bearbeiten">
<html:form action="/pbetrieb" method="post"><input type="hidden" name="method" value="saveEntry"/>
<html:hidden property="intkey"/><html:hidden property="projectId"/>
<table>
<tr><td>Jahr</td><td><bean:write name="F" property="i_jahr" ignore="true"/><html:hidden property="i_jahr"/></td></tr>
<tr><td>Land</td><td><html:select disabled="true" property="s_land"><html:optionsCollection name="ListboxBean" property="r1001Options"/></html:select></td></tr>
<tr><td>Behörde</td><td><html:select disabled="true" property="s_behnr"><html:optionsCollection name="ListboxBean" property="r1002Options"/></html:select></td></tr>
<tr><td>Arbeitsstätten-Nr.</td><td><bean:write name="F" property="i_astnr" ignore="true"/><html:hidden property="i_astnr"/></td></tr>
<tr><td>Kenn-Nr.</td><td><html:text disabled="true" property="i_kennnr"/></td></tr>
<tr><td>Aktenzeichen</td><td><bean:write name="F" property="h_akz" ignore="true"/><html:hidden property="h_akz"/></td></tr>
<tr><td>Name 1</td><td><html:text property="i_name1"/></td></tr>
<tr><td>Name 2</td><td><html:text property="i_name2"/></td></tr>
<tr><td>Betriebsname 1</td><td><html:text property="i_bname1"/></td></tr>
<tr><td>Betriebsname 2</td><td><html:text property="i_bname2"/></td></tr>
<tr><td>Betreibername</td><td><html:text property="i_betname"/></td></tr>
<tr><td>Eigentümer</td><td><html:text property="i_eigname"/></td></tr>
<tr><td>Straße</td><td><html:text property="i_strasse"/></td></tr>
<tr><td>Nr.</td><td><html:text property="i_nr"/></td></tr>
<tr><td>PLZ</td><td><html:text property="i_plzstr"/></td></tr>
<tr><td>Ort</td><td><html:text property="i_ort"/></td></tr>
<tr><td>Gemeinde</td><td><html:select property="s_gemde"><html:optionsCollection name="ListboxBean" property="r1003Options"/></html:select></td></tr>
<tr><td>Gemeinde (Filter)</td><td><html:text property="i_fgemde"/></td></tr>
<tr><td>NACE</td><td><html:select property="s_nace"><html:optionsCollection name="ListboxBean" property="r1004Options"/></html:select></td></tr>
<tr><td>NACE (Filter)</td><td><html:text property="i_fnace"/></td></tr>
<tr><td>Koordinatensystem</td><td><html:select disabled="true" property="s_grefsys"><html:optionsCollection name="ListboxBean" property="r1005Options"/></html:select></td></tr>
<tr><td>Rechtswert</td><td><html:text property="i_rechtsw"/></td></tr>
<tr><td>Hochwert</td><td><html:text property="i_hochw"/></td></tr>
<tr><td>Flusseinzugsgebiet</td><td><html:select property="s_flezgeb"><html:optionsCollection name="ListboxBean" property="r1007Options"/></html:select></td></tr>
<tr><td>E-Mail</td><td><html:text property="i_email"/></td></tr>
<tr><td>Einleiter-Nr.</td><td><html:text disabled="true" property="i_einleitnr"/></td></tr>
<tr><td>Erzeuger-Nr.</td><td><html:text disabled="true" property="i_erzeuger"/></td></tr>
<tr><td>Produktionsvolumen</td><td><html:text property="i_prodvol"/></td></tr>
<tr><td>vertraulich</td><td><html:checkbox property="c_vprodvol" value="true"/></td></tr>
<tr><td>Anzahl Anlagen</td><td><html:text property="i_anlzahl"/></td></tr>
<tr><td>vertraulich</td><td><html:checkbox property="c_vanlzahl" value="true"/></td></tr>
<tr><td>Betriebsstunden</td><td><html:text property="i_betriebh"/></td></tr>
<tr><td>vertraulich</td><td><html:checkbox property="c_vbetriebh" value="true"/></td></tr>
<tr><td>Beschäftigte</td><td><html:text property="i_beszahl"/></td></tr>
<tr><td>vertraulich</td><td><html:checkbox property="c_vbeszahl" value="true"/></td></tr>
<tr><td>Freisetzung Luft</td><td><html:select disabled="true" property="s_freisl"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Freisetzung Wasser</td><td><html:select disabled="true" property="s_freisw"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Freisetzung Boden</td><td><html:select disabled="true" property="s_freisb"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Verbringung Abwasser</td><td><html:select disabled="true" property="s_verbw"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Verbringung gefährlicher Abfall</td><td><html:select disabled="true" property="s_verba"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Verbringung nicht gefährlicher Abfall</td><td><html:select disabled="true" property="s_verbang"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Bearbeitungsstand</td><td><html:select disabled="true" property="s_bearb"><html:optionsCollection name="ListboxBean" property="r0002Options"/></html:select></td></tr>
<tr><td>Prüfstatus gesamt</td><td><html:select property="s_pruefg"><html:optionsCollection name="ListboxBean" property="r1009Options"/></html:select></td></tr>
<tr><td>Prüfung Luft</td><td><html:select property="s_pruefl"><html:optionsCollection name="ListboxBean" property="r1010Options"/></html:select></td></tr>
<tr><td>Prüfung Wasser</td><td><html:select property="s_pruefw"><html:optionsCollection name="ListboxBean" property="r1010Options"/></html:select></td></tr>
<tr><td>Prüfung Boden</td><td><html:select property="s_pruefb"><html:optionsCollection name="ListboxBean" property="r1010Options"/></html:select></td></tr>
<tr><td>Prüfung Abfall</td><td><html:select property="s_pruefa"><html:optionsCollection name="ListboxBean" property="r1010Options"/></html:select></td></tr>
<tr><td>Prüfdatum</td><td><html:text disabled="true" property="i_pruefdb"/></td></tr>
<tr><td>Freigabe</td><td><html:text disabled="true" property="i_freigabe"/></td></tr>
<tr><td>Abgabe erstmals</td><td><html:text disabled="true" property="i_abgabeer"/></td></tr>
<tr><td>Abgabe zuletzt</td><td><html:text disabled="true" property="i_abgabele"/></td></tr>
<tr><td>Ansprechpartner</td><td><html:text property="i_sname"/></td></tr>
<tr><td>Telefon</td><td><html:text property="i_stelefon"/></td></tr>
<tr><td>E-Mail Ansprechpartner</td><td><html:text property="i_semail"/></td></tr>
<tr><td>Bemerkung</td><td><html:textarea property="t_bemerk" rows="3" cols="60"/></td></tr>
<tr><td>Bemerkung Behörde</td><td><html:textarea property="t_bbemerk" rows="3" cols="60"/></td></tr>
<tr><td>PRTR-Information</td><td><html:textarea property="t_prtrinfo" rows="3" cols="60"/></td></tr>
<tr><td>Betrieb vertraulich (Gründe angegeben)</td><td><html:checkbox disabled="true" property="c_bgeheim" value="true"/></td></tr>
<tr><td>Personendaten vertraulich</td><td><html:checkbox property="c_geheimpd" value="true"/></td></tr>
<tr><td>Geodaten vertraulich</td><td><html:checkbox property="c_geheimge" value="true"/></td></tr>
<tr><td>Begründung vertraulich</td><td><html:checkbox property="c_geheimbg" value="true"/></td></tr>
<tr><td>Keine Gründe der Vertraulichkeit</td><td><html:checkbox property="c_geheimk" value="true"/></td></tr>
<tr><td>Gründe der Vertraulichkeit</td><td><html:select property="m_geheimk" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r2012MultiOptions"/></html:select></td></tr>
<tr><td>Begründung Vertraulichkeit</td><td><html:textarea property="t_bgeheimb" rows="3" cols="60"/></td></tr>
<tr><td>Vertrauliche Daten</td><td><html:textarea property="t_geheimd" rows="3" cols="60"/></td></tr>
<tr><td>Gespeicherte Gründe der Vertraulichkeit</td><td><bean:write name="F" property="h_geheimk" ignore="true"/><html:hidden property="h_geheimk"/></td></tr>
<tr><td>Änderungsdatum</td><td><bean:write name="F" property="i_aenddat" ignore="true"/><html:hidden property="i_aenddat"/></td></tr>
<tr><td>Letzte Änderung Daten</td><td><bean:write name="F" property="i_laenddat" ignore="true"/><html:hidden property="i_laenddat"/></td></tr>
</table>
<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.reset"/></html:submit> <html:submit property="action"><bean:message key="button.filter"/></html:submit> <html:submit property="action"><bean:message key="button.filter1"/></html:submit> <html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form></logic:equal>
<logic:equal name="F" property="view" value="list_form_anzeigen">
<html:form action="/pbetrieb" method="post"><input type="hidden" name="method" value="showEntry"/>
<html:hidden property="intkey"/><html:hidden property="projectId"/>
<table>
<tr><td>Jahr</td><td><bean:write name="F" property="i_jahr" ignore="true"/><html:hidden property="i_jahr"/></td></tr>
<tr><td>Land</td><td><html:select disabled="true" property="s_land"><html:optionsCollection name="ListboxBean" property="r1001Options"/></html:select></td></tr>
<tr><td>Behörde</td><td><html:select disabled="true" property="s_behnr"><html:optionsCollection name="ListboxBean" property="r1002Options"/></html:select></td></tr>
<tr><td>Arbeitsstätten-Nr.</td><td><bean:write name="F" property="i_astnr" ignore="true"/><html:hidden property="i_astnr"/></td></tr>
<tr><td>Kenn-Nr.</td><td><html:text disabled="true" property="i_kennnr"/></td></tr>
<tr><td>Aktenzeichen</td><td><bean:write name="F" property="h_akz" ignore="true"/><html:hidden property="h_akz"/></td></tr>
<tr><td>Name 1</td><td><html:text disabled="true" property="i_name1"/></td></tr>
<tr><td>Name 2</td><td><html:text disabled="true" property="i_name2"/></td></tr>
<tr><td>Betriebsname 1</td><td><html:text disabled="true" property="i_bname1"/></td></tr>
<tr><td>Betriebsname 2</td><td><html:text disabled="true" property="i_bname2"/></td></tr>
<tr><td>Betreibername</td><td><html:text disabled="true" property="i_betname"/></td></tr>
<tr><td>Eigentümer</td><td><html:text disabled="true" property="i_eigname"/></td></tr>
<tr><td>Straße</td><td><html:text disabled="true" property="i_strasse"/></td></tr>
<tr><td>Nr.</td><td><html:text disabled="true" property="i_nr"/></td></tr>
<tr><td>PLZ</td><td><html:text disabled="true" property="i_plzstr"/></td></tr>
<tr><td>Ort</td><td><html:text disabled="true" property="i_ort"/></td></tr>
<tr><td>Gemeinde</td><td><html:select disabled="true" property="s_gemde"><html:optionsCollection name="ListboxBean" property="r1003Options"/></html:select></td></tr>
<tr><td>Gemeinde (Filter)</td><td><html:text disabled="true" property="i_fgemde"/></td></tr>
<tr><td>NACE</td><td><html:select disabled="true" property="s_nace"><html:optionsCollection name="ListboxBean" property="r1004Options"/></html:select></td></tr>
<tr><td>NACE (Filter)</td><td><html:text disabled="true" property="i_fnace"/></td></tr>
<tr><td>Koordinatensystem</td><td><html:select disabled="true" property="s_grefsys"><html:optionsCollection name="ListboxBean" property="r1005Options"/></html:select></td></tr>
<tr><td>Rechtswert</td><td><html:text disabled="true" property="i_rechtsw"/></td></tr>
<tr><td>Hochwert</td><td><html:text disabled="true" property="i_hochw"/></td></tr>
<tr><td>Flusseinzugsgebiet</td><td><html:select disabled="true" property="s_flezgeb"><html:optionsCollection name="ListboxBean" property="r1007Options"/></html:select></td></tr>
<tr><td>E-Mail</td><td><html:text disabled="true" property="i_email"/></td></tr>
<tr><td>Einleiter-Nr.</td><td><html:text disabled="true" property="i_einleitnr"/></td></tr>
<tr><td>Erzeuger-Nr.</td><td><html:text disabled="true" property="i_erzeuger"/></td></tr>
<tr><td>Produktionsvolumen</td><td><html:text disabled="true" property="i_prodvol"/></td></tr>
<tr><td>vertraulich</td><td><html:checkbox disabled="true" property="c_vprodvol" value="true"/></td></tr>
<tr><td>Anzahl Anlagen</td><td><html:text disabled="true" property="i_anlzahl"/></td></tr>
<tr><td>vertraulich</td><td><html:checkbox disabled="true" property="c_vanlzahl" value="true"/></td></tr>
<tr><td>Betriebsstunden</td><td><html:text disabled="true" property="i_betriebh"/></td></tr>
<tr><td>vertraulich</td><td><html:checkbox disabled="true" property="c_vbetriebh" value="true"/></td></tr>
<tr><td>Beschäftigte</td><td><html:text disabled="true" property="i_beszahl"/></td></tr>
<tr><td>vertraulich</td><td><html:checkbox disabled="true" property="c_vbeszahl" value="true"/></td></tr>
<tr><td>Freisetzung Luft</td><td><html:select disabled="true" property="s_freisl"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Freisetzung Wasser</td><td><html:select disabled="true" property="s_freisw"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Freisetzung Boden</td><td><html:select disabled="true" property="s_freisb"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Verbringung Abwasser</td><td><html:select disabled="true" property="s_verbw"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Verbringung gefährlicher Abfall</td><td><html:select disabled="true" property="s_verba"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Verbringung nicht gefährlicher Abfall</td><td><html:select disabled="true" property="s_verbang"><html:optionsCollection name="ListboxBean" property="r2001Options"/></html:select></td></tr>
<tr><td>Bearbeitungsstand</td><td><html:select disabled="true" property="s_bearb"><html:optionsCollection name="ListboxBean" property="r0002Options"/></html:select></td></tr>
<tr><td>Prüfstatus gesamt</td><td><html:select disabled="true" property="s_pruefg"><html:optionsCollection name="ListboxBean" property="r1009Options"/></html:select></td></tr>
<tr><td>Prüfung Luft</td><td><html:select disabled="true" property="s_pruefl"><html:optionsCollection name="ListboxBean" property="r1010Options"/></html:select></td></tr>
<tr><td>Prüfung Wasser</td><td><html:select disabled="true" property="s_pruefw"><html:optionsCollection name="ListboxBean" property="r1010Options"/></html:select></td></tr>
<tr><td>Prüfung Boden</td><td><html:select disabled="true" property="s_pruefb"><html:optionsCollection name="ListboxBean" property="r1010Options"/></html:select></td></tr>
<tr><td>Prüfung Abfall</td><td><html:select disabled="true" property="s_pruefa"><html:optionsCollection name="ListboxBean" property="r1010Options"/></html:select></td></tr>
<tr><td>Prüfdatum</td><td><html:text disabled="true" property="i_pruefdb"/></td></tr>
<tr><td>Freigabe</td><td><html:text disabled="true" property="i_freigabe"/></td></tr>
<tr><td>Abgabe erstmals</td><td><html:text disabled="true" property="i_abgabeer"/></td></tr>
<tr><td>Abgabe zuletzt</td><td><html:text disabled="true" property="i_abgabele"/></td></tr>
<tr><td>Ansprechpartner</td><td><html:text disabled="true" property="i_sname"/></td></tr>
<tr><td>Telefon</td><td><html:text disabled="true" property="i_stelefon"/></td></tr>
<tr><td>E-Mail Ansprechpartner</td><td><html:text disabled="true" property="i_semail"/></td></tr>
<tr><td>Bemerkung</td><td><html:textarea disabled="true" property="t_bemerk" rows="3" cols="60"/></td></tr>
<tr><td>Bemerkung Behörde</td><td><html:textarea disabled="true" property="t_bbemerk" rows="3" cols="60"/></td></tr>
<tr><td>PRTR-Information</td><td><html:textarea disabled="true" property="t_prtrinfo" rows="3" cols="60"/></td></tr>
<tr><td>Betrieb vertraulich (Gründe angegeben)</td><td><html:checkbox disabled="true" property="c_bgeheim" value="true"/></td></tr>
<tr><td>Personendaten vertraulich</td><td><html:checkbox disabled="true" property="c_geheimpd" value="true"/></td></tr>
<tr><td>Geodaten vertraulich</td><td><html:checkbox disabled="true" property="c_geheimge" value="true"/></td></tr>
<tr><td>Begründung vertraulich</td><td><html:checkbox disabled="true" property="c_geheimbg" value="true"/></td></tr>
<tr><td>Keine Gründe der Vertraulichkeit</td><td><html:checkbox disabled="true" property="c_geheimk" value="true"/></td></tr>
<tr><td>Gründe der Vertraulichkeit</td><td><html:select disabled="true" property="m_geheimk" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r2012MultiOptions"/></html:select></td></tr>
<tr><td>Begründung Vertraulichkeit</td><td><html:textarea disabled="true" property="t_bgeheimb" rows="3" cols="60"/></td></tr>
<tr><td>Vertrauliche Daten</td><td><html:textarea disabled="true" property="t_geheimd" rows="3" cols="60"/></td></tr>
<tr><td>Gespeicherte Gründe der Vertraulichkeit</td><td><bean:write name="F" property="h_geheimk" ignore="true"/><html:hidden property="h_geheimk"/></td></tr>
<tr><td>Änderungsdatum</td><td><bean:write name="F" property="i_aenddat" ignore="true"/><html:hidden property="i_aenddat"/></td></tr>
<tr><td>Letzte Änderung Daten</td><td><bean:write name="F" property="i_laenddat" ignore="true"/><html:hidden property="i_laenddat"/></td></tr>
</table>
 <html:cancel><bean:message key="button.cancel"/></html:cancel>
</html:form></logic:equal>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
