/*
 * Drives the running program over HTTP through Browser and tests account and session features end
 * to end. Results are read from page text and from mails fetched through Servers.mailWith. Each
 * test creates its own users or sites, and their names carry the suffix run, so repeated runs
 * against the same database create new names; only the admin account is shared. The helpers click,
 * text, boxes and site follow links, fetch raw content, read list checkboxes and create
 * Arbeitsstätten through the UI, always working on Browser.page, the last page fetched.
 */
package de.renrorel.bube.it;

import static de.renrorel.bube.it.Browser.find;
import static de.renrorel.bube.it.Servers.mailWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.junit.ClassRule;
import org.junit.Test;

/** Account and session jobs: logon/logoff, first registration, lost and changed password, profile, user administration, help, start pages, basket tree, module switch, forward links. */
public class AccountIT {

	@ClassRule
	public static final Servers MAIL = new Servers();
	private static final String ADMIN = "admin";
	/**
	 * The current time modulo 100000000, written in base 36, gives at most six characters, because
	 * 36^6 is larger than 10^8. JUnit 4 creates a new instance for each test, so each test reads
	 * the clock itself. Example: a remainder of 1295 gives "zz".
	 */
	private final String run = Long.toString(System.currentTimeMillis() % 100000000L, 36);

	@Test
	public void logonWrongPasswordAndLogoff() throws Exception {
		Browser b = new Browser();
		// A wrong password must return the logon page with the error text; admin() then logs in
		// through a fresh browser with its own cookies.
		assertTrue(b.login(ADMIN, "falsch").contains("Benutzerkennung oder Passwort ist falsch."));
		b = Browser.admin();
		assertTrue(b.page.contains("menu"));
		// After the logout the session is gone, so the later home.do shows the logged-out notice
		// instead of the menu.
		assertTrue(b.get("/logoff.do?method=logout").contains("Sie haben sich abgemeldet."));
		assertTrue(b.get("/home.do").contains("Sie wurden abgemeldet"));
	}

	@Test
	public void firstRegistrationMailAndPasswordChange() throws Exception {
		// The address is built from the user name so that the mail lookup below can match the To
		// header exactly.
		String user = "ea" + run, email = user + "@example.org";
		// The user is created with an empty password and status 01, the state the Erstanmeldung
		// flow below runs from.
		Browser.admin().newUser(user, email, "", "01");
		Browser b = new Browser();
		// The logon page must be the last page, because submit looks there for the form that the
		// Erstanmeldung button belongs to.
		b.get("/logon.do");
		assertTrue(b.submit("/logon.do", "action", "Erstanmeldung").contains("<h1>Erstanmeldung"));
		b.submit("/erstanmeldung.do", "i_benkenn", user, "i_bemail", email, "action", "Erstanmeldung");
		assertTrue(b.page.contains("Die Nachricht wurde versendet."));
		// The one-time password is read from the mail sent to that address; find fails the test
		// when the text is missing.
		String pw = find("Einmalpasswort lautet: (\\S+)", mailWith("To: " + email + "\n"));
		// Logging in with the one-time password leads straight to the password change page.
		assertTrue(b.login(user, pw).contains("<h1>Passwort ändern"));
		b.submit("/passwortaenderung.do", "i_passwort", "Neu#1234", "i_passwort2", "Neu#1234", "action", "Passwort bestätigen");
		assertTrue(b.page.contains("BUBE – Startseite"));
		// A fresh browser shows that the new password is stored and not only held in the old
		// session.
		assertTrue(new Browser().login(user, "Neu#1234").contains("BUBE – Startseite"));
		// an unknown user gets no one-time password
		b = new Browser();
		// The form is fetched again so that submit finds it on the last page.
		b.get("/erstanmeldung.do");
		b.submit("/erstanmeldung.do", "i_benkenn", "nobody" + run, "i_bemail", email, "action", "Erstanmeldung");
		assertTrue(b.page.contains("Die Benutzerkennung ist unbekannt"));
	}

	@Test
	public void lostPasswordMailAndMismatch() throws Exception {
		String user = "pw" + run, email = user + "@example.org";
		// Unlike in the registration test, this user gets a password and status 07.
		Browser.admin().newUser(user, email, "Alt#1234", "07");
		Browser b = new Browser();
		b.get("/pwvergessen.do");
		// The wrong address must be refused with a message while the same form stays on the page
		// for the second attempt.
		b.submit("/pwvergessen.do", "i_benkenn", user, "i_bemail", "other@example.org", "action", "Passwort vergessen");
		assertTrue(b.page.contains("Benutzerkennung und E-Mail-Adresse passen nicht zusammen."));
		b.submit("/pwvergessen.do", "i_benkenn", user, "i_bemail", email, "action", "Passwort vergessen");
		assertTrue(b.page.contains("Die Nachricht wurde versendet."));
		// This mail words the one-time password differently from the registration mail, so it
		// needs its own pattern.
		String pw = find("Einmalpasswort vergeben: (\\S+)", mailWith("To: " + email + "\n"));
		assertTrue(b.login(user, pw).contains("<h1>Passwort ändern"));
		// the new password must differ in both fields
		b.submit("/passwortaenderung.do", "i_passwort", "Neu#1234", "i_passwort2", "Neu#9999", "action", "Passwort bestätigen");
		assertTrue(b.page.contains("Die beiden Passwörter stimmen nicht überein."));
		// an empty new password is refused
		b.submit("/passwortaenderung.do", "i_passwort", "", "i_passwort2", "", "action", "Passwort bestätigen");
		assertTrue(b.page.contains("Das neue Passwort muss sich vom bisherigen unterscheiden."));
	}

	@Test
	public void userWithoutPasswordCannotLogon() throws Exception {
		String user = "np" + run;
		// The user gets an empty password with status 07.
		Browser.admin().newUser(user, user + "@example.org", "", "07");
		// Any password is refused with the generic message, the same one a wrong password gets.
		assertTrue(new Browser().login(user, "Irgendein#1").contains("Benutzerkennung oder Passwort ist falsch."));
	}

	@Test
	public void profileChangesOwnEmail() throws Exception {
		String user = "pr" + run;
		Browser.admin().newUser(user, user + "@example.org", "Pro#1234", "07");
		Browser b = new Browser();
		b.login(user, "Pro#1234");
		// The profile page shows the current address that newUser set.
		assertTrue(b.get("/profil.do?method=start").contains(user + "@example.org"));
		// Only the e-mail field changes; the reload afterwards shows that the new value was stored
		// and not just echoed.
		b.submit("/profil.do", "i_bemail", "neu-" + user + "@example.org", "action", "E-Mail-Adresse bestätigen");
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		assertTrue(b.get("/profil.do?method=start").contains("neu-" + user + "@example.org"));
	}

	@Test
	public void userAdministration() throws Exception {
		Browser b = Browser.admin();
		String user = "ib" + run;
		// start, Suchen and Neu lead to the new-user form; each submit needs the page before it,
		// because it posts that page's form and token.
		b.get("/iben.do?method=start");
		b.submit("/iben.do", "action", "Suchen");
		b.submit("/iben.do", "action", "Neu");
		// Arbeitsstätte and Gemeindekennziffer are added through their buttons, then saved
		b.submit("/iben.do", "i_benkenn", user, "i_astnr", "0510001", "action", "Arbeitsstättennummer hinzufügen");
		assertTrue(b.page.contains("value=\"0510001\" selected"));
		// 05111% is matched by the server to the Gemeindekennziffer 05111000, which comes back
		// already selected and with its name.
		b.submit("/iben.do", "i_gkznr", "05111%", "action", "Gemeindekennziffer hinzufügen");
		assertTrue(b.page.contains("<option value=\"05111000\" selected=\"selected\">05111000 (Düsseldorf)"));
		// m_gkznr is sent explicitly so that exactly 05111000 is selected; submit unticks every
		// other option of that name.
		b.submit("/iben.do", "i_passwort", "Usr#1234", "i_bemail", user + "@example.org", "m_gkznr", "05111000", "s_benutzgr", "1",
				"s_statusid", "07", "s_gueltig", "J", "action", "Speichern");
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		// The user's intkey is read from the hidden field of the result page; below it serves as
		// pk and as the checkbox value.
		String id = b.hidden("intkey");
		// search, list, page, sort
		b.get("/iben.do?method=start");
		b.submit("/iben.do", "i_benkenn_suche", user, "action", "Suchen");
		// The result list links the entry by pk and shows its Arbeitsstätte.
		assertTrue(b.page.contains("pk=" + id) && b.page.contains("0510001"));
		// The sorted list and its last page must both still contain the user.
		assertTrue(b.get("/iben.do?method=sort&sortcol=2&sortdir=DESC").contains(user));
		assertTrue(b.get("/iben.do?method=navigate&direction=last").contains(user));
		// edit: a second user name with the same key is refused, an e-mail change is stored
		b.get("/iben.do?method=loadEntry&pk=" + id);
		assertTrue(b.page.contains("Benutzer bearbeiten") && b.page.contains("value=\"0510001\" selected")
				&& b.page.contains("value=\"05111000\" selected"));
		// Renaming the user to admin must fail as a duplicate Benutzerkennung.
		b.submit("/iben.do", "i_benkenn", ADMIN, "action", "Speichern");
		assertTrue(b.page.contains("Die Benutzerkennung ist bereits vergeben."));
		// The user's own name is sent back together with the new address.
		b.submit("/iben.do", "i_benkenn", user, "i_bemail", "x" + user + "@example.org", "action", "Speichern");
		assertTrue(b.page.contains("Die Daten wurden gespeichert.") && b.page.contains("x" + user + "@example.org"));
		// The edit left the password working.
		assertTrue(new Browser().login(user, "Usr#1234").contains("BUBE – Startseite"));
		// a tick taken back is not deleted: tick, Neu, Abbrechen, untick, Löschen
		b.get("/iben.do?method=loadList");
		// c_wahl with the id ticks the user before Neu; the cancel field is sent because the form
		// renders it.
		b.submit("/iben.do", "c_wahl", id, "action", "Neu");
		b.submit("/iben.do", "org.apache.struts.taglib.html.CANCEL", "Abbrechen");
		// A null value for c_wahl unticks every box, and the list returned must still link the
		// user.
		assertTrue(b.submit("/iben.do", "c_wahl", null, "action", "Löschen").contains("pk=" + id + "\""));
		// delete from the edit form; Löschen on the list with none ticked then deletes nothing
		b.get("/iben.do?method=loadEntry&pk=" + id);
		b.submit("/iben.do", "action", "Löschen");
		assertTrue(b.page.contains("Die Daten wurden gelöscht."));
		assertFalse(b.page.contains("pk=" + id + "\""));
		// The list after the deletion has no box ticked, and a second Löschen still reports
		// success.
		assertTrue(b.submit("/iben.do", "action", "Löschen").contains("Die Daten wurden gelöscht."));
	}

	@Test
	public void userImportXml6() throws Exception {
		Browser b = Browser.admin();
		String user = "im" + run;
		// The Importieren button is submitted from the list page that the search returns.
		b.get("/iben.do?method=start");
		b.submit("/iben.do", "i_benkenn_suche", user, "action", "Suchen");
		b.submit("/iben.do", "action", "Importieren");
		// The import form has the file field f_datei, so submit posts it as multipart with the XML
		// as the file's content.
		assertTrue(b.page.contains("name=\"f_datei\""));
		// Three IBenFields: a new user with one Arbeitsstätte, the existing admin, and a second
		// new name with only benutzgr.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><bube_xml_6><IBenTable>"
				+ "<IBenFields><benkenn>" + user + "</benkenn><gueltig>J</gueltig><benutzgr>2</benutzgr><bemail>" + user
				+ "@example.org</bemail><IBen_Astnr_Relation><astnr>0510001</astnr></IBen_Astnr_Relation></IBenFields>"
				+ "<IBenFields><benkenn>" + ADMIN + "</benkenn><benutzgr>2</benutzgr></IBenFields>"
				+ "<IBenFields><benkenn>g" + user + "</benkenn><benutzgr>1</benutzgr></IBenFields>"
				+ "</IBenTable></bube_xml_6>";
		String page = b.submit("/iben.do", "f_datei", xml, "action", "Ausführen");
		// The summary must report 3 read and one each imported, faulty and already present; the
		// page text becomes the failure message.
		assertTrue(page, page.contains("Benutzerimport: 3 gelesen, 1 importiert, 1 fehlerhaft, 1 bereits vorhanden."));
		b.get("/iben.do?method=start");
		b.submit("/iben.do", "i_benkenn_suche", user, "action", "Suchen");
		// The imported user is listed and offered for Erstanmeldung.
		assertTrue(b.page.contains(">" + user + "<") && b.page.contains("Erstanmeldung"));
		// the imported user (status 01) can register
		Browser u = new Browser();
		u.get("/erstanmeldung.do");
		u.submit("/erstanmeldung.do", "i_benkenn", user, "i_bemail", user + "@example.org", "action", "Erstanmeldung");
		assertTrue(u.page.contains("Die Nachricht wurde versendet."));
		assertNotNull(find("Einmalpasswort lautet: (\\S+)", mailWith("To: " + user + "@example.org\n")));
	}

	@Test
	public void helpStartAndDownloadPages() throws Exception {
		Browser b = Browser.admin();
		b.get("/iben.do?method=start");
		// The Hilfe link on the user administration page opens the help of that module.
		assertTrue(click(b, "Hilfe").contains("<h1>Hilfe zur Benutzerverwaltung"));
		// An unknown help page gives a notice instead of an error.
		assertTrue(b.get("/hilfe.do?page=nichtvorhanden.jsp").contains("keine Hilfe vorhanden"));
		b.get("/home.do");
		// The start page offers the offline client, and its page links to download/ relative to
		// the program.
		assertTrue(click(b, "Offline-Client herunterladen").contains("<h1>Offline-Client") && b.page.contains("href=\"download/\""));
	}

	/** Follows the first link of the last page whose text is that text or whose address (path parameters left out) holds it. */
	private static String click(Browser b, String text) throws Exception {
		// Anchors are matched across lines, and the link text is captured non-greedily so that
		// each anchor ends at its own </a>.
		Matcher m = Pattern.compile("<a [^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>", Pattern.DOTALL).matcher(b.page);
		while (m.find()) {
			// &amp; in the href is turned back into & before the href is used.
			String href = m.group(1).replace("&amp;", "&");
			// Inner tags such as images are dropped from the text, and path parameters from ; up
			// to ? are dropped from the href. Example: sarb.do;x=1?method=start becomes
			// sarb.do?method=start.
			if (m.group(2).replaceAll("<[^>]*>", "").trim().equals(text) || href.replaceAll(";[^?]*", "").contains(text)) {
				// Relative hrefs get a leading /, because Browser.get puts BASE in front of the
				// path.
				return b.get(href.startsWith("/") ? href : "/" + href);
			}
		}
		// The whole page goes into the error to show which links were there.
		throw new AssertionError("no link " + text + " in " + b.page);
	}

	/** What a GET of that path returns, as UTF-8 text, the last page kept. */
	private static String text(Browser b, String path) throws Exception {
		return new String(b.download(path), StandardCharsets.UTF_8);
	}

	/** The values of the c_wahl boxes of the last page. */
	private static String[] boxes(Browser b) {
		// Only digit values count, taken in page order.
		return Pattern.compile("name=\"c_wahl\" value=\"(\\d+)\"").matcher(b.page).results().map(r -> r.group(1)).toArray(String[]::new);
	}

	/**
	 * A new Arbeitsstätte through the menu and its list, with one Anlage per GFA id, handed over to the module of that
	 * code (none when null); returns its intkey.
	 */
	private static String site(Browser b, String ast, String name, String modul, String... gfaIds) throws Exception {
		// The caller must be on a page that shows the sarb.do?method=start link.
		click(b, "sarb.do?method=start");
		b.submit("/sarb.do", "action", "Suchen");
		b.submit("/sarb.do", "action", "Neu");
		// s_land and s_behnr are fixed at 05 and 051, and ast is used for both i_astnr and
		// i_kennnr.
		b.submit("/sarb.do", "s_land", "05", "s_behnr", "051", "i_astnr", ast, "i_kennnr", ast, "i_name1", name,
				"action", "Speichern");
		// The site's intkey is read before the Anlagen pages replace the last page.
		String id = b.hidden("intkey");
		for (String gfa : gfaIds) {
			// Each Anlage starts from the Anlagen link of the current page: first the saved site,
			// later the saved Anlage.
			click(b, "Anlagen");
			b.submit("/sanl.do", "action", "Neu");
			assertTrue(b.submit("/sanl.do", "i_anlnr", gfa, "i_gfaidnr", gfa, "action", "Speichern").contains("Die Daten wurden gespeichert."));
		}
		// Without a module code the site is not handed over.
		if (modul != null) {
			click(b, "sarb.do?method=start");
			b.submit("/sarb.do", "i_astnr_suche", ast, "action", "Suchen");
			// The hand-over acts on the site ticked in the search list.
			b.submit("/sarb.do", "c_wahl", id, "action", "Übergabe an Module");
			assertTrue(b.submit("/uebergabe.do", "s_modul", modul, "action", "Ausführen").contains("Die Daten wurden übergeben."));
		}
		return id;
	}

	@Test
	public void menuModuleSwitchAndBasket() throws Exception {
		// ast starts with K and the second site's number with Z, so the two sites differ in number
		// and name from each other and from other tests.
		String user = "kb" + run, ast = "K" + run, name = "Korb " + ast;
		Browser.admin().newUser(user, user + "@example.org", "Korb#1234", "07");
		Browser b = Browser.as(user, "Korb#1234");
		// the start page entry goes through forward.do; each module opens its second menu level
		assertTrue(click(b, "forward.do?method=start&page=global_startpage&art=rolle").contains("BUBE – Startseite"));
		// Each module is opened through its menu entry, and the next click must find the
		// Betriebsstätten link of its second level.
		click(b, "11. BImSchV");
		assertTrue(click(b, "Betriebsstätten").contains("Betriebsstätten (11. BImSchV)"));
		click(b, "Stammdaten");
		// sarb is handed to module 00 with the Anlagen A plus ast and B plus ast; other has the
		// same name plus Z, no module and no Anlagen.
		String sarb = site(b, ast, name, "00", "A" + ast, "B" + ast), other = site(b, "Z" + ast, name + "Z", null);
		// from the PRTR Betrieb to the same site in the other modules, and back by its year
		click(b, "PRTR");
		click(b, "Betriebe");
		b.submit("/pbetrieb.do", "i_name1_suche", name, "action", "Suchen");
		// The Betrieb found by name is linked by its Arbeitsstätte number, and its page must show
		// the name.
		assertTrue(click(b, ast).contains("value=\"" + name + "\""));
		// Each modul= link on that page opens the same site in that module, here Stammdaten, GFA
		// and PRTR in turn.
		assertTrue(click(b, "modul=Stammdaten").contains("Arbeitsstätte bearbeiten") && b.page.contains("value=\"" + ast + "\""));
		assertTrue(click(b, "modul=GFA").contains("<h1>GFA-Berichte") && b.page.contains("value=\"A" + ast + "\""));
		assertTrue(click(b, "modul=PRTR").contains("value=\"" + name + "\""));
		// Wechseln on modulwechsel.do keeps the PRTR Betrieb on screen.
		assertTrue(b.submit("/modulwechsel.do", "action", "Wechseln").contains("value=\"" + name + "\""));
		assertTrue(click(b, "modul=E11").contains("Betriebsstätten (11. BImSchV)"));
		// two Arbeitsstätten in the basket, shown on a Stammdaten page without the other modules' levels
		click(b, "Stammdaten");
		click(b, "sarb.do?method=start");
		b.submit("/sarb.do", "i_name1_suche", name, "action", "Suchen");
		// Both sites are ticked and put into the basket in one submit.
		b.submit("/sarb.do", "c_wahl", sarb, "c_wahl", other, "action", "In den Arbeitskorb");
		assertTrue(b.page.contains("Arbeitskorb leeren") && !b.page.contains("GFA-Berichte"));
		// Clicking the other site's name in the basket opens that site.
		assertTrue(click(b, name + "Z").contains("value=\"Z" + ast + "\""));
		click(b, "pos=10&id=sarb.jsp");
		// The remove link is the anchor with method=removeTree and the other site's level0 whose
		// content is only images; the trailing & stops id 12 from matching 123.
		String remove = b.find("(<a [^>]*method=removeTree&level0=" + other + "&[^>]*>(?:<img[^>]*>)+</a>)");
		b.get("/" + find("href=\"([^\"]*)\"", remove).replace("&amp;", "&"));
		// The trailing & again stops one id from matching a longer one.
		assertTrue(b.page.contains("level0=" + sarb + "&") && !b.page.contains("level0=" + other + "&"));
		// Emptying the basket also removes the remaining site.
		assertFalse(click(b, "Arbeitskorb leeren").contains("level0=" + sarb + "&"));
		// the GFA basket: a tree script whose nodes and states navtree.do keeps
		click(b, "GFA");
		click(b, "GFA-Berichte");
		b.submit("/ggfa.do", "i_name1_suche", name, "action", "Suchen");
		// These are the ids of the GFA reports found, in list order; the first two go into the
		// basket.
		String[] gfa = boxes(b);
		b.submit("/ggfa.do", "c_wahl", gfa[0], "c_wahl", gfa[1], "action", "In den Arbeitskorb");
		assertTrue(b.page.contains("$('#gfa_menu').easytree(") && b.page.contains("js/jquery.easytree.js") && b.page.contains("jquery.min.js"));
		// url is the address the tree script loads its nodes from and posts them to; tree is its
		// JSON, fetched without replacing the page.
		String page = b.page, url = "/" + b.find("var actionUrl = \"([^\"]*)\""), tree = text(b, url);
		// neither the tree script nor the menu links carry the session id
		assertFalse(page.contains(b.cookie("JSESSIONID").replaceAll("\\..*", "")));
		// Node ids have the form ggfa.jsp_<id>_, and the site and both reports must appear.
		assertTrue(tree.contains("ggfa.jsp_" + sarb + "_") && tree.contains("ggfa.jsp_" + gfa[0] + "_") && tree.contains("ggfa.jsp_" + gfa[1] + "_"));
		for (boolean open : new boolean[] { false, true }) { // the site node closed and opened, as the script posts it
			JSONArray nav = new JSONArray(text(b, url));
			// Element 1 is changed and the whole array is posted back.
			nav.getJSONObject(1).put("isExpanded", open);
			b.postRaw(url, "application/json", nav.toString());
			// postRaw replaced page with its response, so the GFA page is put back before click
			// looks for the GFA-Berichte link.
			b.page = page;
			// page now holds the reloaded GFA page for the next round.
			page = click(b, "GFA-Berichte");
			// The stored state must come back from a fresh GET; optBoolean reads a missing key as
			// false.
			assertEquals(open, new JSONArray(text(b, url)).getJSONObject(1).optBoolean("isExpanded"));
		}
		// the remove icon of a site takes all its reports out of the basket
		b.get("/" + find("\"iconTargetUrl\":\"([^\"]*level0=" + sarb + "&[^\"]*)\"", text(b, url)));
		// With both reports gone, the basket tree is no longer on the page.
		assertTrue(b.page.contains("<h1>GFA-Berichte") && !b.page.contains("gfa_menu"));
		// error paths: unknown method, method without right, not logged in
		assertTrue(b.get("/profil.do?method=gibtsnicht").contains("falscher Parameter"));
		assertTrue(b.get("/iben.do?method=gibtsnicht").contains("keine Berechtigung"));
		assertTrue(new Browser().get("/iben.do?method=start").contains("Sie wurden abgemeldet"));
	}
}
