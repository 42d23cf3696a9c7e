<%@ include file="/WEB-INF/jspf/head.jspf" %>
<%@ page import="de.renrorel.bube.business.ListboxBean" %>
<h1>GFA-Berichte</h1>
<bube:status/>

<logic:equal name="ggfaForm" property="view" value="list_form_suche">
<html:form action="/ggfa.do?method=search" method="post">
<table>
<tr><td>Berichtsjahr</td><td><html:select property="s_jahr_suche"><html:optionsCollection name="ListboxBean" property="GGfaJahrOptions"/></html:select></td></tr>
<tr><td>ID-Nummer</td><td><html:text property="i_idnr_suche" size="30"/></td></tr>
<tr><td>Behörde</td><td><html:select property="m_behnr_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r1002MultiOptions"/></html:select><input type="hidden" name="m_behnr_suche" value=""/></td></tr>
<tr><td>Name</td><td><html:text property="i_name1_suche" size="30"/></td></tr>
<tr><td>Straße</td><td><html:text property="i_strasse_suche" size="30"/></td></tr>
<tr><td>Hausnummer</td><td><html:text property="i_nr_suche" size="6"/></td></tr>
<tr><td>PLZ</td><td><html:text property="i_plzstr_suche" size="6"/></td></tr>
<tr><td>Ort</td><td><html:text property="i_ort_suche" size="30"/></td></tr>
<tr><td>Gemeinde</td><td><html:select property="m_gemde_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r1003MultiOptions"/></html:select><input type="hidden" name="m_gemde_suche" value=""/></td></tr>
<tr><td>Anlagentyp</td><td><html:select property="s_anlagetyp_suche"><html:optionsCollection name="ListboxBean" property="r4002Options"/></html:select></td></tr>
<tr><td>Bericht</td><td><html:select property="s_bericht_suche"><html:optionsCollection name="ListboxBean" property="r4001Options"/></html:select></td></tr>
<tr><td>Fehlanzeige</td><td><html:checkbox property="c_fehlanz_suche" value="true"/><input type="hidden" name="c_fehlanz_suche" value=""/></td></tr>
<tr><td>Feuerungswärme genehmigt</td><td><html:checkbox property="c_fwant_suche" value="true"/><input type="hidden" name="c_fwant_suche" value=""/></td></tr>
<tr><td>Verzicht</td><td><html:checkbox property="c_verzicht_suche" value="true"/><input type="hidden" name="c_verzicht_suche" value=""/></td></tr>
<tr><td>Ausnahme</td><td><html:checkbox property="c_ausnahme_suche" value="true"/><input type="hidden" name="c_ausnahme_suche" value=""/></td></tr>
<tr><td>Mit Bemerkung</td><td><html:checkbox property="c_geheimpd_suche" value="true"/><input type="hidden" name="c_geheimpd_suche" value=""/></td></tr>
<tr><td>Brennstoffkategorie</td><td><html:select property="m_brkatnr_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r4005MultiOptions"/></html:select><input type="hidden" name="m_brkatnr_suche" value=""/></td></tr>
<tr><td>Brennstoff</td><td><html:select property="m_brstoffnr_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r4006MultiOptions"/></html:select><input type="hidden" name="m_brstoffnr_suche" value=""/></td></tr>
<tr><td>Feuerungsart</td><td><html:select property="m_feuart_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r4003MultiOptions"/></html:select><input type="hidden" name="m_feuart_suche" value=""/></td></tr>
<tr><td>Bearbeitungsstand</td><td><html:select property="m_bearb_suche" multiple="true" size="4"><html:optionsCollection name="ListboxBean" property="r0002MultiOptions"/></html:select><input type="hidden" name="m_bearb_suche" value=""/></td></tr>
<tr><td>Prüfstatus</td><td><html:select property="s_pruefgfa_suche"><html:optionsCollection name="ListboxBean" property="r1009Options"/></html:select></td></tr>
<tr><td>Freigabe von/bis</td><td><html:text property="i_freigabe_von_suche" size="10"/> <html:text property="i_freigabe_bis_suche" size="10"/></td></tr>
<tr><td>Prüfdatum von/bis</td><td><html:text property="i_pruefdb_von_suche" size="10"/> <html:text property="i_pruefdb_bis_suche" size="10"/></td></tr>
<tr><td>Erste Abgabe von/bis</td><td><html:text property="i_abgabeer_von_suche" size="10"/> <html:text property="i_abgabeer_bis_suche" size="10"/></td></tr>
<tr><td>Letzte Abgabe von/bis</td><td><html:text property="i_abgabele_von_suche" size="10"/> <html:text property="i_abgabele_bis_suche" size="10"/></td></tr>
<tr><td>Änderung von/bis</td><td><html:text property="i_aenddat_von_suche" size="10"/> <html:text property="i_aenddat_bis_suche" size="10"/></td></tr>
<tr><td>Aktenzeichen</td><td><html:text property="i_akz_suche" size="30"/></td></tr>
</table>
<html:submit property="action"><bean:message key="button.search"/></html:submit><html:submit property="action"><bean:message key="button.reset"/></html:submit><html:submit property="action"><bean:message key="button.filter"/></html:submit>
</html:form>
</logic:equal>

<logic:equal name="ggfaForm" property="view" value="list">
<p>Treffer: <bean:write name="GGfaListBean" property="trefferAnzahl"/>
(<bean:write name="GGfaListBean" property="startDatensatz"/> - <bean:write name="GGfaListBean" property="endDatensatz"/>)
<html:link action="/ggfa?method=navigate&amp;direction=first">|&lt;</html:link>
<html:link action="/ggfa?method=navigate&amp;direction=prev">&lt;</html:link>
<html:link action="/ggfa?method=navigate&amp;direction=next">&gt;</html:link>
<html:link action="/ggfa?method=navigate&amp;direction=last">&gt;|</html:link>
<html:link action="/ggfa?method=navigate&amp;direction=all">Alle</html:link>
<html:link action="/ggfa?method=start">Neue Suche</html:link></p>
<html:form action="/ggfa.do?method=select" method="post">
<table border="1">
<tr><th></th>
<th>ID-Nr <html:link action="/ggfa?method=sort&amp;sortcol=3&amp;sortdir=ASC">&#9650;</html:link><html:link action="/ggfa?method=sort&amp;sortcol=3&amp;sortdir=DESC">&#9660;</html:link></th>
<th>Name <html:link action="/ggfa?method=sort&amp;sortcol=4&amp;sortdir=ASC">&#9650;</html:link><html:link action="/ggfa?method=sort&amp;sortcol=4&amp;sortdir=DESC">&#9660;</html:link></th>
<th>Ort <html:link action="/ggfa?method=sort&amp;sortcol=6&amp;sortdir=ASC">&#9650;</html:link><html:link action="/ggfa?method=sort&amp;sortcol=6&amp;sortdir=DESC">&#9660;</html:link></th>
<th>Anlage <html:link action="/ggfa?method=sort&amp;sortcol=7&amp;sortdir=ASC">&#9650;</html:link><html:link action="/ggfa?method=sort&amp;sortcol=7&amp;sortdir=DESC">&#9660;</html:link></th>
<th>Anlagenteil <html:link action="/ggfa?method=sort&amp;sortcol=8&amp;sortdir=ASC">&#9650;</html:link><html:link action="/ggfa?method=sort&amp;sortcol=8&amp;sortdir=DESC">&#9660;</html:link></th>
<th>Anlagenname <html:link action="/ggfa?method=sort&amp;sortcol=9&amp;sortdir=ASC">&#9650;</html:link><html:link action="/ggfa?method=sort&amp;sortcol=9&amp;sortdir=DESC">&#9660;</html:link></th>
<th>Bearbeitungsstand <html:link action="/ggfa?method=sort&amp;sortcol=10&amp;sortdir=ASC">&#9650;</html:link><html:link action="/ggfa?method=sort&amp;sortcol=10&amp;sortdir=DESC">&#9660;</html:link></th>
<th>Bericht <html:link action="/ggfa?method=sort&amp;sortcol=12&amp;sortdir=ASC">&#9650;</html:link><html:link action="/ggfa?method=sort&amp;sortcol=12&amp;sortdir=DESC">&#9660;</html:link></th></tr>
<logic:iterate id="row" name="GGfaListBean" property="listeNavi">
<tr><td><html:multibox property="c_wahl"><bean:write name="row" property="intkey"/></html:multibox></td>
<td><html:link action="/ggfa?method=loadEntry" paramId="pk" paramName="row" paramProperty="intkey"><bean:write name="row" property="idnrString"/></html:link></td>
<td><bean:write name="row" property="name1String"/> <bean:write name="row" property="name2String"/></td>
<td><bean:write name="row" property="ortString"/></td><td><bean:write name="row" property="anlnrString"/></td>
<td><bean:write name="row" property="annrString"/></td><td><bean:write name="row" property="anlnameString"/></td>
<td><bean:write name="row" property="bearbString"/></td><td><bean:write name="row" property="berichtString"/></td></tr>
</logic:iterate>
</table>
<%-- unticked boxes post nothing: the selection rendered here is emptied, so a post carries exactly the ticked rows (none ticked: an empty selection) --%>
<% ((de.renrorel.bube.forms.GGfaForm) pageContext.findAttribute("ggfaForm")).setC_wahl(new String[0]); %>
<html:submit property="action"><bean:message key="button.selectAll"/></html:submit> <html:submit property="action"><bean:message key="button.unselectAll"/></html:submit> <html:submit property="action"><bean:message key="button.delete"/></html:submit> <html:submit property="action"><bean:message key="button.toDesktop"/></html:submit> <html:submit property="action"><bean:message key="button.check"/></html:submit> <html:submit property="action"><bean:message key="button.export"/></html:submit><br/><html:submit property="action"><bean:message key="ggfa.list.button.erinnerungabgabe"/></html:submit> <html:submit property="action"><bean:message key="ggfa.list.button.uebernahmebearbrecht"/></html:submit> <html:submit property="action"><bean:message key="ggfa.list.button.setzenbearbstatus04"/></html:submit> <html:submit property="action"><bean:message key="ggfa.list.button.setzenbearbstatus05"/></html:submit> <html:submit property="action"><bean:message key="ggfa.list.button.setzenbearbstatus06"/></html:submit>
</html:form>
</logic:equal>

<logic:match name="ggfaForm" property="view" value="list_form_">
<logic:notEqual name="ggfaForm" property="view" value="list_form_suche">
<%
  ListboxBean lb = (ListboxBean) session.getAttribute("ListboxBean");
  pageContext.setAttribute("r4007a", lb.getR4007Options(0));
  pageContext.setAttribute("r4007b", lb.getR4007Options(1));
  pageContext.setAttribute("r4007c", lb.getR4007Options(2));
%>
<html:form action="/ggfa.do" method="post">
<input type="hidden" name="method" value="${ggfaForm.view == 'list_form_neu' ? 'addEntry' : (ggfaForm.view == 'list_form_anzeigen' ? 'showEntry' : 'saveEntry')}"/>
<html:hidden property="intkey"/><html:hidden property="projectId"/><html:hidden property="jsAction"/>
<table>
<tr><td>Berichtsjahr</td><td><bean:write name="ggfaForm" property="i_jahr" ignore="true"/></td></tr>
<tr><td>Land</td><td><bean:write name="ggfaForm" property="s_land_str" ignore="true"/></td></tr>
<tr><td>Behörde</td><td><bean:write name="ggfaForm" property="s_behnr_str" ignore="true"/></td></tr>
<tr><td>Arbeitsstättennummer</td><td><bean:write name="ggfaForm" property="i_astnr" ignore="true"/></td></tr>
<tr><td>Aktenzeichen</td><td><bean:write name="ggfaForm" property="h_akz" ignore="true"/></td></tr>
<tr><td>ID-Nummer</td><td><html:text property="i_idnr" size="30" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Name 1</td><td><html:text property="i_name1" size="30" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Name 2</td><td><html:text property="i_name2" size="30" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Straße</td><td><html:text property="i_strasse" size="30" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Hausnummer</td><td><html:text property="i_nr" size="6" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>PLZ</td><td><html:text property="i_plzstr" size="6" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Ort</td><td><html:text property="i_ort" size="30" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Gemeinde</td><td><html:select property="s_gemde" disabled="${ggfaForm.disableField == 'true'}"><html:optionsCollection name="ListboxBean" property="r1003Options"/></html:select> Filter: <html:text property="i_fgemde" size="10" disabled="${ggfaForm.disableField == 'true'}"/> <html:submit property="action" disabled="${ggfaForm.disableField == 'true'}"><bean:message key="button.filter1"/></html:submit></td></tr>
<tr><td>E-Mail</td><td><html:text property="i_email" size="30" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Anlage/Anlagenteil</td><td><bean:write name="ggfaForm" property="i_anlnr_annr" ignore="true"/></td></tr>
<tr><td>Anlagenname</td><td><html:text property="i_anlname" size="30" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Ansprechpartner</td><td><html:text property="i_sname" size="30" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>E-Mail Ansprechpartner</td><td><html:text property="i_semail" size="30" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Telefon</td><td><html:text property="i_stelefon" size="30" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Fax</td><td><html:text property="i_sfax" size="30" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Bericht</td><td><html:select property="i_bericht" disabled="${ggfaForm.disableField == 'true'}"><html:optionsCollection name="ListboxBean" property="r4001Options"/></html:select></td></tr>
<tr><td>Fehlanzeige</td><td><html:checkbox property="c_fehlanzeige" value="true" disabled="${ggfaForm.disableField == 'true'}"/><input type="hidden" name="c_fehlanzeige" value="false"/></td></tr>
<tr><td>Anlagentyp</td><td><html:select property="s_anlagetyp" disabled="${ggfaForm.disableField == 'true' || ggfaForm.i_jahr_int >= 2016}"><html:optionsCollection name="ListboxBean" property="r4002Options"/></html:select></td></tr>
<tr><td>Teil einer Raffinerie</td><td><html:select property="s_teilraff" disabled="${ggfaForm.disableField == 'true'}"><html:optionsCollection name="ListboxBean" property="r0001Options"/></html:select></td></tr>
<tr><td>Feuerungsarten</td><td><html:select property="m_feuart" multiple="true" size="4" disabled="${ggfaForm.disableField == 'true'}"><html:optionsCollection name="ListboxBean" property="r4003MultiOptions"/></html:select><input type="hidden" name="m_feuart" value=""/><pre><bean:write name="ggfaForm" property="h_feuart" ignore="true"/></pre></td></tr>
<tr><td>Feuerungswärmeleistung installiert (MW)</td><td><html:text property="i_fwlinst" size="12" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Feuerungswärmeleistung genehmigt (MW)</td><td><html:text property="i_fwlgen" size="12" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Betrieb aufgenommen (TT.MM.JJJJ)</td><td><html:text property="i_betaufdat" size="10" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Wesentliche Änderung (TT.MM.JJJJ)</td><td><html:text property="i_waenddat" size="10" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Art der Änderung</td><td><html:select property="s_waendtxt" disabled="${ggfaForm.disableField == 'true'}"><html:optionsCollection name="ListboxBean" property="r4004Options"/></html:select></td></tr>
<tr><td>Betriebsstunden</td><td><html:text property="i_betriebstd" size="8" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Angabe der Betriebsstunden der Vorjahre entfällt</td><td><html:select property="s_bstdvorj" disabled="${ggfaForm.disableField == 'true'}"><html:optionsCollection name="ListboxBean" property="r0001Options"/></html:select></td></tr>
<tr><td>Betriebsstunden ${ggfaForm.i_jahr_int - 1} bis ${ggfaForm.i_jahr_int - 4} (nur bei Nein)</td><td><html:text property="i_bstdvorj1" size="6" disabled="${ggfaForm.disableField == 'true'}"/> <html:text property="i_bstdvorj2" size="6" disabled="${ggfaForm.disableField == 'true'}"/> <html:text property="i_bstdvorj3" size="6" disabled="${ggfaForm.disableField == 'true'}"/> <html:text property="i_bstdvorj4" size="6" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Feuerungswärme genehmigt</td><td><html:select property="s_fwant" disabled="${ggfaForm.disableField == 'true'}"><html:optionsCollection name="ListboxBean" property="r0001Options"/></html:select></td></tr>
<tr><td>Anteile ${ggfaForm.i_jahr_int} bis ${ggfaForm.i_jahr_int - 4} (nur bei Ja)</td><td><html:text property="i_fwtxt1" size="8" disabled="${ggfaForm.disableField == 'true'}"/> <html:text property="i_fwtxt2" size="8" disabled="${ggfaForm.disableField == 'true'}"/> <html:text property="i_fwtxt3" size="8" disabled="${ggfaForm.disableField == 'true'}"/> <html:text property="i_fwtxt4" size="8" disabled="${ggfaForm.disableField == 'true'}"/> <html:text property="i_fwtxt5" size="8" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Verzicht auf Festlegung</td><td><html:select property="s_verzicht" disabled="${ggfaForm.disableField == 'true'}"><html:optionsCollection name="ListboxBean" property="r0001Options"/></html:select></td></tr>
<tr><td>Betriebsstunden bei Verzicht (nur bei Ja)</td><td><html:text property="i_verzbstd" size="8" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Ausnahme gem. Richtlinie</td><td><html:select property="s_ausnahme" disabled="${ggfaForm.disableField == 'true'}"><html:optionsCollection name="ListboxBean" property="r0001Options"/></html:select></td></tr>
<tr><td>Jahresemission SOx (t)</td><td><html:text property="i_auswsox" size="12" disabled="${ggfaForm.disableField == 'true'}"/> <html:select property="s_ermsox" disabled="${ggfaForm.disableField == 'true'}"><html:optionsCollection name="r4007a"/></html:select></td></tr>
<tr><td>Jahresemission NOx (t)</td><td><html:text property="i_auswnox" size="12" disabled="${ggfaForm.disableField == 'true'}"/> <html:select property="s_ermnox" disabled="${ggfaForm.disableField == 'true'}"><html:optionsCollection name="r4007b"/></html:select></td></tr>
<tr><td>Jahresemission Staub (t)</td><td><html:text property="i_auswstb" size="12" disabled="${ggfaForm.disableField == 'true'}"/> <html:select property="s_ermstb" disabled="${ggfaForm.disableField == 'true'}"><html:optionsCollection name="r4007c"/></html:select></td></tr>
<tr><td>Bemerkung</td><td><html:textarea property="t_bemerk" rows="3" cols="60" disabled="${ggfaForm.disableField == 'true'}"/></td></tr>
<tr><td>Bearbeitungsstand</td><td><bean:write name="ggfaForm" property="s_bearb" ignore="true"/> - <bean:write name="ggfaForm" property="s_bearb_str" ignore="true"/></td></tr>
<tr><td>Erste Abgabe</td><td><bean:write name="ggfaForm" property="i_abgabeer" ignore="true"/></td></tr>
<tr><td>Letzte Abgabe</td><td><bean:write name="ggfaForm" property="i_abgabele" ignore="true"/></td></tr>
<tr><td>Freigabe</td><td><bean:write name="ggfaForm" property="i_freigabe" ignore="true"/></td></tr>
<tr><td>Letzte Änderung</td><td><bean:write name="ggfaForm" property="i_aenddat" ignore="true"/></td></tr>
<%-- saved only with the right g_gfa_gruen --%>
<tr><td>Bemerkung Behörde</td><td><html:textarea property="t_bbemerk" rows="3" cols="60" disabled="${ggfaForm.disableField == 'true' || RechteBean.getRechtBySeite('g_gfa_gruen', false, null) != 'RW'}"/></td></tr>
<tr><td>Prüfstatus</td><td><html:select property="s_pruefgfa" disabled="${ggfaForm.disableField == 'true' || RechteBean.getRechtBySeite('g_gfa_gruen', false, null) != 'RW'}"><html:optionsCollection name="ListboxBean" property="r1009Options"/></html:select></td></tr>
<tr><td>Prüfdatum</td><td><bean:write name="ggfaForm" property="i_pruefdb" ignore="true"/></td></tr>
</table>
<logic:notEmpty name="ggfaForm" property="i_status"><p id="i_status"><bean:write name="ggfaForm" property="i_status"/></p></logic:notEmpty>
<logic:notEmpty name="ggfaForm" property="t_prueftext"><pre id="prueftext"><bean:write name="ggfaForm" property="t_prueftext"/></pre></logic:notEmpty>
<logic:notEmpty name="ggfaForm" property="i_dateiurl"><p><a id="datei" href="${ggfaForm.i_dateiurl}"><bean:write name="ggfaForm" property="i_dateiname"/></a></p></logic:notEmpty>
<h2 id="brennstoffe">Brennstoffe</h2>
<logic:equal name="ggfaForm" property="jump_to_gbrenn_table" value="true"><script>location.hash = "brennstoffe";</script><% ((de.renrorel.bube.forms.GGfaForm) pageContext.findAttribute("ggfaForm")).setJump_to_gbrenn_table(false); %></logic:equal>
<table border="1">
<tr><th></th><th>Kategorie</th><th>Brennstoff</th><th>Energieeinsatz (TJ)</th><th>Ausnahme</th></tr>
<logic:iterate id="element" name="ggfaForm" property="gbrennlist" indexId="idx">
<logic:equal name="element" property="deleted" value="false">
<%
  int i = idx.intValue();
  pageContext.setAttribute("r4005row", lb.getR4005Options(i));
  pageContext.setAttribute("r4006row", lb.getR4006Options(i));
%>
<tr><td><html:multibox property="c_wahl" disabled="${ggfaForm.disableField == 'true'}"><bean:write name="element" property="intkey"/></html:multibox></td>
<td><html:select name="element" property="brkatnr" indexed="true" disabled="${ggfaForm.disableField == 'true'}" onchange="this.form.jsAction.value='select.brkatnr';this.form.submit();"><html:optionsCollection name="r4005row"/></html:select></td>
<td><html:select name="element" property="brstoffnr" indexed="true" disabled="${ggfaForm.disableField == 'true'}" onchange="this.form.jsAction.value='select.brstoffnr';this.form.submit();"><html:optionsCollection name="r4006row"/></html:select></td>
<td><html:text name="element" property="engeins" indexed="true" size="12" disabled="${ggfaForm.disableField == 'true'}"/></td>
<td><logic:equal name="element" property="ausnahme_moeglich" value="J">
<logic:equal name="element" property="hat_ausnahme" value="J">
<logic:equal name="ggfaForm" property="view" value="list_form_anzeigen"><input type="submit" name="indexedAction[${idx}]" value="<bean:message key="ggfa.gbrenn.button.exception.show"/>"/></logic:equal>
<logic:notEqual name="ggfaForm" property="view" value="list_form_anzeigen"><input type="submit" name="indexedAction[${idx}]" value="<bean:message key="ggfa.gbrenn.button.exception.edit"/>"/></logic:notEqual>
</logic:equal>
<logic:notEqual name="element" property="hat_ausnahme" value="J">
<logic:notEqual name="ggfaForm" property="view" value="list_form_anzeigen"><input type="submit" name="indexedAction[${idx}]" value="<bean:message key="ggfa.gbrenn.button.exception.new"/>"/></logic:notEqual>
</logic:notEqual>
</logic:equal></td></tr>
</logic:equal>
</logic:iterate>
</table>
<logic:notEqual name="ggfaForm" property="view" value="list_form_anzeigen">
<html:submit property="action"><bean:message key="ggfa.gbrenn.button.new"/></html:submit> <html:submit property="action"><bean:message key="ggfa.gbrenn.button.delete"/></html:submit>
</logic:notEqual>
<p>
<logic:notEqual name="ggfaForm" property="view" value="list_form_anzeigen">
<html:submit property="action"><bean:message key="button.save"/></html:submit> <html:submit property="action"><bean:message key="button.reset"/></html:submit> <html:submit property="action"><bean:message key="ggfa.button.uebernahme"/></html:submit> <html:submit property="action"><bean:message key="ggfa.button.berichtsabgabe"/></html:submit>
</logic:notEqual>
<html:submit property="action"><bean:message key="ggfa.button.check"/></html:submit> <html:submit property="action"><bean:message key="ggfa.button.export"/></html:submit> <html:submit property="action"><bean:message key="ggfa.button.erinnerungabgabe"/></html:submit> <html:submit property="action"><bean:message key="ggfa.button.uebernahmebearbrecht"/></html:submit> <html:submit property="action"><bean:message key="ggfa.button.rueckgabebearbrecht"/></html:submit>
<html:cancel><bean:message key="button.cancel"/></html:cancel>
</p>
<input type="hidden" name="c_wahl" value=""/>
<input type="hidden" name="action" value=""/>
</html:form>
</logic:notEqual>
</logic:match>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
