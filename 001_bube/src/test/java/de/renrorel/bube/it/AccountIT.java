package de.renrorel.bube.it;

import static de.renrorel.bube.it.Browser.find;
import static de.renrorel.bube.it.Servers.mailWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.ClassRule;
import org.junit.Test;

/** Account and session jobs: logon/logoff, first registration, lost and changed password, profile, user administration, help, start pages, basket tree, module switch, forward links. */
public class AccountIT {

	@ClassRule
	public static final Servers MAIL = new Servers();
	private static final String ADMIN = "admin";
	private final String run = Long.toString(System.currentTimeMillis() % 100000000L, 36);

	@Test
	public void logonWrongPasswordAndLogoff() throws Exception {
		Browser b = new Browser();
		assertTrue(b.login(ADMIN, "falsch").contains("Benutzerkennung oder Passwort ist falsch."));
		b = Browser.admin();
		assertTrue(b.page.contains("menu"));
		assertTrue(b.get("/logoff.do?method=logout").contains("Sie haben sich abgemeldet."));
		assertTrue(b.get("/home.do").contains("Sie wurden abgemeldet"));
	}

	@Test
	public void firstRegistrationMailAndPasswordChange() throws Exception {
		String user = "ea" + run, email = user + "@example.org";
		Browser.admin().newUser(user, email, "", "01");
		Browser b = new Browser();
		b.get("/logon.do");
		assertTrue(b.post("/logon.do", "method", "login", "action", "Erstanmeldung").contains("<h1>Erstanmeldung"));
		b.post("/erstanmeldung.do", "method", "login", "i_benkenn", user, "i_bemail", email, "action", "Erstanmeldung");
		assertTrue(b.page.contains("Die Nachricht wurde versendet."));
		String pw = find("Einmalpasswort lautet: (\\S+)", mailWith("To: " + email + "\n"));
		assertTrue(b.login(user, pw).contains("<h1>Passwort ändern"));
		b.post("/passwortaenderung.do", "method", "saveEntry", "intkey", b.hidden("intkey"), "i_passwort", "Neu#1234",
				"i_passwort2", "Neu#1234", "action", "Passwort bestätigen");
		assertTrue(b.page.contains("BUBE – Startseite"));
		assertTrue(new Browser().login(user, "Neu#1234").contains("BUBE – Startseite"));
		// an unknown user gets no one-time password
		b = new Browser();
		b.get("/erstanmeldung.do");
		b.post("/erstanmeldung.do", "method", "login", "i_benkenn", "nobody" + run, "i_bemail", email, "action", "Erstanmeldung");
		assertTrue(b.page.contains("Die Benutzerkennung ist unbekannt"));
	}

	@Test
	public void lostPasswordMailAndMismatch() throws Exception {
		String user = "pw" + run, email = user + "@example.org";
		Browser.admin().newUser(user, email, "Alt#1234", "07");
		Browser b = new Browser();
		b.get("/pwvergessen.do");
		b.post("/pwvergessen.do", "method", "login", "i_benkenn", user, "i_bemail", "other@example.org", "action", "Passwort vergessen");
		assertTrue(b.page.contains("Benutzerkennung und E-Mail-Adresse passen nicht zusammen."));
		b.post("/pwvergessen.do", "method", "login", "i_benkenn", user, "i_bemail", email, "action", "Passwort vergessen");
		assertTrue(b.page.contains("Die Nachricht wurde versendet."));
		String pw = find("Einmalpasswort vergeben: (\\S+)", mailWith("To: " + email + "\n"));
		assertTrue(b.login(user, pw).contains("<h1>Passwort ändern"));
		// the new password must differ in both fields
		b.post("/passwortaenderung.do", "method", "saveEntry", "intkey", b.hidden("intkey"), "i_passwort", "Neu#1234",
				"i_passwort2", "Neu#9999", "action", "Passwort bestätigen");
		assertTrue(b.page.contains("Die beiden Passwörter stimmen nicht überein."));
	}

	@Test
	public void profileChangesOwnEmail() throws Exception {
		String user = "pr" + run;
		Browser.admin().newUser(user, user + "@example.org", "Pro#1234", "07");
		Browser b = new Browser();
		b.login(user, "Pro#1234");
		assertTrue(b.get("/profil.do?method=start").contains(user + "@example.org"));
		b.post("/profil.do", "method", "saveEntry", "intkey", b.hidden("intkey"), "i_bemail", "neu-" + user + "@example.org",
				"action", "E-Mail-Adresse bestätigen");
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		assertTrue(b.get("/profil.do?method=start").contains("neu-" + user + "@example.org"));
	}

	@Test
	public void userAdministration() throws Exception {
		Browser b = Browser.admin();
		String user = "ib" + run;
		b.get("/iben.do?method=start");
		b.post("/iben.do", "method", "select", "action", "Neu");
		// Arbeitsstätte and Gemeindekennziffer are added through their buttons, then saved
		b.post("/iben.do", "method", "addEntry", "intkey", "-1", "i_benkenn", user, "i_astnr", "0510001", "action", "Arbeitsstättennummer hinzufügen");
		assertTrue(b.page.contains("value=\"0510001\" selected"));
		b.post("/iben.do", "method", "addEntry", "intkey", "-1", "i_benkenn", user, "m_astnr", "0510001", "i_gkznr", "05111%",
				"action", "Gemeindekennziffer hinzufügen");
		assertTrue(b.page.contains("<option value=\"05111000\">05111000 (Düsseldorf)"));
		b.post("/iben.do", "method", "addEntry", "intkey", "-1", "i_benkenn", user, "i_passwort", "Usr#1234", "i_bemail", user + "@example.org",
				"m_astnr", "0510001", "m_gkznr", "05111000", "s_benutzgr", "1", "s_statusid", "07", "s_gueltig", "J", "action", "Speichern");
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		String id = b.hidden("intkey");
		// search, list, page, sort
		b.get("/iben.do?method=start");
		b.post("/iben.do", "method", "search", "i_benkenn_suche", user, "action", "Suchen");
		assertTrue(b.page.contains("pk=" + id) && b.page.contains("0510001"));
		assertTrue(b.get("/iben.do?method=sort&sortcol=2&sortdir=DESC").contains(user));
		assertTrue(b.get("/iben.do?method=navigate&direction=last").contains(user));
		// edit: a second user name with the same key is refused, an e-mail change is stored
		b.get("/iben.do?method=loadEntry&pk=" + id);
		assertTrue(b.page.contains("Benutzer bearbeiten") && b.page.contains("value=\"0510001\" selected")
				&& b.page.contains("value=\"05111000\" selected"));
		b.post("/iben.do", "method", "saveEntry", "intkey", id, "i_benkenn", ADMIN, "i_passwort", "********", "m_astnr", "0510001",
				"s_benutzgr", "1", "s_statusid", "07", "s_gueltig", "J", "action", "Speichern");
		assertTrue(b.page.contains("Die Benutzerkennung ist bereits vergeben."));
		b.post("/iben.do", "method", "saveEntry", "intkey", id, "i_benkenn", user, "i_passwort", "********", "i_bemail", "x" + user + "@example.org",
				"m_astnr", "0510001", "m_gkznr", "05111000", "s_benutzgr", "1", "s_statusid", "07", "s_gueltig", "J", "action", "Speichern");
		assertTrue(b.page.contains("Die Daten wurden gespeichert.") && b.page.contains("x" + user + "@example.org"));
		assertTrue(new Browser().login(user, "Usr#1234").contains("BUBE – Startseite"));
		// delete from the edit form
		b.get("/iben.do?method=loadEntry&pk=" + id);
		b.post("/iben.do", "method", "saveEntry", "intkey", id, "i_benkenn", user, "action", "Löschen");
		assertTrue(b.page.contains("Die Daten wurden gelöscht."));
		assertFalse(b.page.contains("pk=" + id + "\""));
	}

	@Test
	public void userImportXml6() throws Exception {
		Browser b = Browser.admin();
		String user = "im" + run;
		b.get("/iben.do?method=start");
		b.post("/iben.do", "method", "search", "i_benkenn_suche", user, "action", "Suchen");
		b.post("/iben.do", "method", "select", "action", "Importieren");
		assertTrue(b.page.contains("name=\"f_datei\""));
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><bube_xml_6><IBenTable>"
				+ "<IBenFields><benkenn>" + user + "</benkenn><gueltig>J</gueltig><benutzgr>2</benutzgr><bemail>" + user
				+ "@example.org</bemail><IBen_Astnr_Relation><astnr>0510001</astnr></IBen_Astnr_Relation></IBenFields>"
				+ "<IBenFields><benkenn>" + ADMIN + "</benkenn><benutzgr>2</benutzgr></IBenFields>"
				+ "<IBenFields><benkenn>g" + user + "</benkenn><benutzgr>1</benutzgr></IBenFields>"
				+ "</IBenTable></bube_xml_6>";
		String page = b.upload("/iben.do", "f_datei", "user.xml", xml.getBytes(java.nio.charset.StandardCharsets.UTF_8), "method", "select", "action", "Ausführen");
		assertTrue(page, page.contains("Benutzerimport: 3 gelesen, 1 importiert, 1 fehlerhaft, 1 bereits vorhanden."));
		b.post("/iben.do", "method", "search", "i_benkenn_suche", user, "action", "Suchen");
		assertTrue(b.page.contains(">" + user + "<") && b.page.contains("Erstanmeldung"));
		// the imported user (status 01) can register
		Browser u = new Browser();
		u.get("/erstanmeldung.do");
		u.post("/erstanmeldung.do", "method", "login", "i_benkenn", user, "i_bemail", user + "@example.org", "action", "Erstanmeldung");
		assertTrue(u.page.contains("Die Nachricht wurde versendet."));
		assertNotNull(find("Einmalpasswort lautet: (\\S+)", mailWith("To: " + user + "@example.org\n")));
	}

	@Test
	public void helpStartAndDownloadPages() throws Exception {
		Browser b = Browser.admin();
		assertTrue(b.get("/hilfe.do?page=iben.jsp&pageview=list").contains("<h1>Hilfe zur Benutzerverwaltung"));
		assertTrue(b.get("/hilfe.do?page=nichtvorhanden.jsp").contains("keine Hilfe vorhanden"));
		assertTrue(b.get("/home.do").contains("download.do"));
		assertTrue(b.get("/download.do").contains("href=\"download/\""));
	}

	@Test
	public void basketTreeModuleSwitchAndForward() throws Exception {
		String user = "kb" + run, ast = "K" + run;
		Browser.admin().newUser(user, user + "@example.org", "Korb#1234", "07");
		Browser b = new Browser();
		b.login(user, "Korb#1234");
		// a new Arbeitsstätte lands in the basket tree of the menu
		b.get("/homestammdaten.do?method=start");
		b.post("/homestammdaten.do", "method", "select01", "s_suchtyp_01", "00", "action", "Ausführen");
		b.post("/sarb.do", "method", "search", "action", "Suchen");
		b.post("/sarb.do", "method", "select", "action", "Neu");
		b.post("/sarb.do", "method", "addEntry", "intkey", "-1", "projectId", "", "i_jahr", b.hidden("i_jahr"), "s_land", "05",
				"s_behnr", "051", "i_astnr", ast, "i_name1", "Korb " + ast, "s_gemde", "05111000", "action", "Speichern");
		String id = b.hidden("intkey");
		assertTrue(b.get("/home.do").contains("method=selectTree&level0=" + id + "&pos=1"));
		assertTrue(b.get("/desktop.do?method=selectTree&level0=" + id + "&pos=1&id=sarb.jsp_" + id + "_&modul=Stammdaten")
				.contains("Arbeitsstätte bearbeiten"));
		assertTrue(b.page.contains("value=\"" + ast + "\""));
		assertTrue(b.get("/desktop.do?method=selectTree&level0=" + id + "&pos=11&id=" + id + "_sanl.jsp&modul=Stammdaten")
				.contains("Arbeitsstätte: " + ast));
		// module switch within the current Betrieb: back to its Arbeitsstätte
		assertTrue(b.get("/modulwechsel.do?method=start&modul=Stammdaten").contains("value=\"" + ast + "\""));
		// removing the node takes it out of the basket (of the current module)
		assertFalse(b.get("/desktop.do?method=removeTree&modul=Stammdaten&level0=" + id).contains("level0=" + id + "&"));
		assertTrue(b.page.contains("<h1>Arbeitsstätten"));
		// ... and to PRTR, where it has no Betrieb yet: the Betrieb list
		assertTrue(b.get("/modulwechsel.do?method=start&modul=PRTR").contains("<h1>PRTR-Betriebe"));
		// the tree state is stored and read back; resetting empties the basket
		String tree = "[{\"title\":\"Korb " + run + "\",\"isActive\":true}]";
		b.postRaw("/navtree.do", "application/json", tree);
		assertEquals(tree, b.get("/navtree.do"));
		assertFalse(b.get("/desktop.do?method=resetTree").contains("&level0="));
		// generic menu links
		assertTrue(b.get("/forward.do?page=global_startpage&art=rolle").contains("BUBE – Startseite"));
		assertTrue(b.get("/forward.do?page=/profil.do?method=start").contains("<h1>Profil"));
		// error paths: unknown method, method without right, not logged in
		assertTrue(b.get("/profil.do?method=gibtsnicht").contains("falscher Parameter"));
		assertTrue(b.get("/iben.do?method=gibtsnicht").contains("keine Berechtigung"));
		assertTrue(new Browser().get("/iben.do?method=start").contains("Sie wurden abgemeldet"));
	}
}
