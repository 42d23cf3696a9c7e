<%@ include file="/WEB-INF/jspf/head.jspf" %>
<h1>BUBE – Startseite</h1>
<bube:status/>
<p>Willkommen, <bean:write name="UserObject" scope="session" property="benkenn"/>.</p>
<ul>
<bube:rechte name="RechteBean" page="home_stammdaten" minright="RO"><li><html:link page="/homestammdaten.do?method=start">Stammdaten</html:link></li></bube:rechte>
<bube:rechte name="RechteBean" page="home_prtr" minright="RO"><li><html:link page="/homeprtr.do?method=start">PRTR</html:link></li></bube:rechte>
<bube:rechte name="RechteBean" page="home_gfa" minright="RO"><li><html:link page="/homegfa.do?method=start">GFA</html:link></li></bube:rechte>
<bube:rechte name="RechteBean" page="home_e11" minright="RO"><li><html:link page="/homee11.do?method=start">11. BImSchV</html:link></li></bube:rechte>
<bube:rechte name="RechteBean" page="i_ben" minright="RO"><li><html:link page="/iben.do?method=start">Benutzerverwaltung</html:link></li></bube:rechte>
<bube:rechte name="RechteBean" page="profil" minright="RO"><li><html:link page="/profil.do?method=start">Profil</html:link></li></bube:rechte>
<li><html:link page="/download.do">Offline-Client herunterladen</html:link></li>
<li><html:link page="/logoff.do?method=logout">Abmelden</html:link></li>
</ul>
<logic:present name="kontaktLink" scope="session"><p><a href="<bean:write name="kontaktLink" scope="session"/>">Kontakt zur Landesbehörde</a></p></logic:present>
<%@ include file="/WEB-INF/jspf/foot.jspf" %>
