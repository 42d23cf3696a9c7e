/*
 * Integration tests that drive the GFA module of the web application through scripted form posts
 * and check the pages, downloads and mails it returns. Each test builds its own Arbeitsstätten and
 * GFA reports with makeGfa in a year from year(), then searches, edits, checks, exports, imports
 * or releases them. The static RUN suffix and the shared seq counter make years, names, ids and
 * Arbeitsstätte numbers distinct between tests and runs. The MAIL rule backs the mailWith
 * assertions, and ubaReleaseOverSftp starts its own SFTP server. Several steps depend on the page
 * held in b.page, since forms are submitted from whatever page was loaded last.
 */
package de.renrorel.bube.it;

import static de.renrorel.bube.it.Servers.mailWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.apache.sshd.server.SshServer;
import org.junit.ClassRule;
import org.junit.Test;

/** GFA jobs: reports with fuels, fuel exceptions, list bulk actions, check, exports, workflow, year copy, XML, UBA release. */
public class GfaIT {

	/**
	 * Class rule around all tests; the statically imported mailWith checks rely on it for the
	 * mails the application sends.
	 */
	@ClassRule
	public static final Servers MAIL = new Servers();
	/**
	 * Run suffix: milliseconds modulo 100000000 written in base 36, at most six characters because
	 * 36^5 < 10^8 < 36^6. The value repeats only after 100000000 ms, about 27.8 hours, so data
	 * from earlier runs keeps other names and ids.
	 */
	private static final String RUN = Long.toString(System.currentTimeMillis() % 100000000L, 36);
	private static final String START = "Ausführen", SAVE = "Speichern";
	/**
	 * Counter shared by year() and makeGfa; each call moves it on, so two calls in the same
	 * instant still give different values.
	 */
	private static int seq;

	/** A unique year for this run, so a test's records and year-wide actions stay its own. */
	private static String year() {
		// Gives a year from 3000 to 8999: microseconds plus seq*7919, modulo 6000, plus 3000. For
		// example 1234567 µs with seq 0 gives 1234567 % 6000 = 4567, so the year is 7567. Raising
		// seq shifts the next value by 7919 % 6000 = 1919.
		return String.valueOf(3000 + (int) ((System.nanoTime() / 1000 + seq++ * 7919) % 6000));
	}

	/** Creates an Arbeitsstätte with one Anlage per GFA id, hands it over to GFA and returns the GFA intkeys (list order = id order). */
	private static List<String> makeGfa(Browser b, String name, String year, String... ids) throws Exception {
		b.get("/sarb.do?method=newEntry");
		// Saves the Arbeitsstätte in Land 05 and Behörde 051. The number "9" + RUN + seq keeps it
		// unique per call.
		b.submit("/sarb.do", "i_jahr", year, "s_land", "05", "s_behnr", "051",
				"i_astnr", "9" + RUN + seq++, "i_name1", name, "i_ort", "Düsseldorf", "i_plzstr", "40213", "i_strasse", "Teststr",
				"i_nr", "1", "i_email", "op" + RUN + "@example.org", "action", SAVE);
		// The saved page carries the new record's intkey, which is ticked later for the handover.
		String sarb = b.find("name=\"intkey\" value=\"(\\d+)\"");
		for (int i = 0; i < ids.length; i++) {
			b.get("/sanl.do?method=newEntry");
			// The Anlage number is "A" plus the index, so the first report shows Anlage A0, as
			// reportWithFuelsAndFiringTypes asserts.
			b.submit("/sanl.do", "i_anlnr", "A" + i, "i_anlbez", "Kessel " + i, "i_gfaidnr", ids[i],
					"action", SAVE);
		}
		b.get("/sarb.do?method=loadList");
		b.submit("/sarb.do", "c_wahl", sarb, "action", "Übergabe an Module");
		// Module "03" is the handover target; the assertion below checks that the resulting page
		// names the GFA module.
		b.submit("/uebergabe.do", "s_modul", "03", "action", START);
		assertTrue(b.page, b.page.contains("Modul: GFA"));
		// Keys come back in list order. The default list order is id number ascending, so callers
		// pass ids in ascending order to match index and id.
		return search(b, year, name);
	}

	/** GFA search by year, name and more criteria from "Neue Suche" (which shows the last ones); returns the intkeys of the list. */
	private static List<String> search(Browser b, String year, String name, String... more) throws Exception {
		b.get("/ggfa.do?method=start");
		// Extra name/value pairs go after the fixed ones. Tests pass a null value to clear a
		// criterion that "Neue Suche" still carries over from the previous search.
		b.submit("/ggfa.do?method=search", Stream.concat(Stream.of("s_jahr_suche", year, "i_name1_suche", name, "action", "Suchen"),
				Stream.of(more)).toArray(String[]::new));
		List<String> keys = new ArrayList<>();
		// Collects every c_wahl checkbox value in page order; a page with no rows gives an empty
		// list.
		Matcher m = Pattern.compile("name=\"c_wahl\" value=\"(\\d+)\"").matcher(b.page);
		while (m.find()) keys.add(m.group(1));
		return keys;
	}

	/** Posts the home page's import block (select05, XML1 import) with that file content. */
	private static void importFile(Browser b, String content) throws Exception {
		// Action "02" on the select05 block imports the given text as the uploaded file.
		b.submit("/homegfa.do?method=select05", "f_datei_05", content, "s_xmlaktion_05", "02", "action", START);
	}

	@Test
	public void reportWithFuelsAndFiringTypes() throws Exception {
		Browser b = Browser.admin();
		String year = year(), name = "GFA Bericht " + RUN;
		List<String> keys = makeGfa(b, name, year, "A" + RUN, "B" + RUN);
		assertEquals(2, keys.size());
		assertTrue(b.page, b.page.contains("A" + RUN) && b.page.contains("B" + RUN));
		// Kept so the unsorted search form can be posted again later, like a browser back.
		String form = b.get("/ggfa.do?method=start");
		// No criteria are posted, so the search runs with the ones kept from makeGfa's search.
		b.submit("/ggfa.do?method=search", "action", "Suchen");
		b.get("/ggfa.do?method=sort&sortcol=3&sortdir=DESC");
		// The ">" anchors the A id to the start of its table cell. After sorting column 3
		// descending, B must come first.
		assertTrue(b.page.indexOf("B" + RUN) < b.page.indexOf(">A" + RUN));
		// the search form sent again (browser back) lists in the default order, id number ascending
		b.page = form;
		b.submit("/ggfa.do?method=search", "action", "Suchen");
		// The first row's checkbox belongs to the first report again, which shows the default
		// ascending order.
		assertEquals(keys.get(0), b.find("name=\"c_wahl\" value=\"(\\d+)\""));

		b.get("/ggfa.do?method=loadEntry&pk=" + keys.get(0));
		b.submit("/ggfa.do", "action", "Brennstoff hinzufügen");
		assertTrue(b.page, b.page.contains("element[0].brstoffnr"));
		// m_feuart is posted twice to select two firing types. Numbers use a decimal comma, as the
		// page shows them.
		b.submit("/ggfa.do", "i_bericht", "1", "m_feuart", "01", "m_feuart", "02", "i_fwlinst", "55,5",
				"element[0].brkatnr", "03", "element[0].brstoffnr", "0301", "element[0].engeins", "12,5", "action", SAVE);
		assertTrue(b.page, b.page.contains("Die Daten wurden gespeichert."));
		b.get("/ggfa.do?method=loadEntry&pk=" + keys.get(0));
		assertTrue(b.page, b.page.contains("value=\"12,5\"") && b.page.contains("01 - Rostfeuerung;") && b.page.contains("02 - Wirbelschichtfeuerung;"));
		assertTrue(b.page, b.page.contains("Anlage/Anlagenteil</td><td>A0<"));

		// the second report may not take the first one's id number
		b.get("/ggfa.do?method=loadEntry&pk=" + keys.get(1));
		// Posting the first report's id on the second report must be refused as a duplicate.
		b.submit("/ggfa.do", "i_bericht", "1", "i_idnr", "A" + RUN, "action", SAVE);
		assertTrue(b.page, b.page.contains("Die GFA-ID-Nummer ist bereits vergeben."));

		// delete the fuel row again
		b.get("/ggfa.do?method=loadEntry&pk=" + keys.get(0));
		// On the entry page, c_wahl selects fuel rows, so this picks the one fuel line.
		String row = b.find("name=\"c_wahl\" value=\"(\\d+)\"");
		b.submit("/ggfa.do", "c_wahl", row, "action", "Brennstoff löschen");
		// Saving after the delete makes the removal stick; the reload below checks that no fuel
		// row is left.
		b.submit("/ggfa.do", "action", SAVE);
		b.get("/ggfa.do?method=loadEntry&pk=" + keys.get(0));
		assertFalse(b.page.contains("element[0].brstoffnr"));
	}

	@Test
	public void fuelException() throws Exception {
		Browser b = Browser.admin();
		String year = year(), name = "GFA Ausnahme " + RUN;
		String key = makeGfa(b, name, year, "X" + RUN).get(0);
		b.get("/ggfa.do?method=loadEntry&pk=" + key);
		b.submit("/ggfa.do", "s_ausnahme", "J", "action", "Brennstoff hinzufügen");
		// jsAction mimics the script that posts when a fuel is chosen, here fuel 0202.
		b.submit("/ggfa.do", "jsAction", "select.brstoffnr", "element[0].brstoffnr", "0202", "element[0].engeins", "3");
		// Matches the label of row 0's action button. The label is read from the page and posted
		// back as the button value, because it changes with the user's rights, as the read-only
		// user's "Ausnahme anzeigen" shows.
		String button = "name=\"indexedAction\\[0\\]\" value=\"([^\"]*)\"";
		b.submit("/ggfa.do", "indexedAction[0]", b.find(button));
		assertTrue(b.page, b.page.contains("Brennstoff-Ausnahme") && b.page.contains("Heizöl S (schwefelreich)"));
		b.submit("/gbrenns.do", "i_ausngrund", "01", "i_sgehalt01", "1,5", "i_sabgrad01", "90", "action", SAVE);
		assertTrue(b.page, b.page.contains("Die Daten wurden gespeichert.") && b.page.contains("Brennstoffe"));

		// open it again: the stored exception is edited
		b.submit("/ggfa.do", "indexedAction[0]", b.find(button));
		// A saveEntry method in the form means the stored exception was loaded for editing rather
		// than a new one created.
		assertTrue(b.page, b.page.contains("value=\"1,5\"") && b.page.contains("name=\"method\" value=\"saveEntry\""));
		b.submit("/gbrenns.do", "i_sgehalt02", "2,5", "action", SAVE);
		b.submit("/ggfa.do", "indexedAction[0]", b.find(button));
		assertTrue(b.page, b.page.contains("value=\"2,5\""));

		// a read-only user (group 2) views the exception and goes back to the report
		String user = "gl" + RUN;
		Browser.admin().newUserInGroup("2", user, user + "@example.org", "Les#1234", "07");
		Browser r = Browser.as(user, "Les#1234");
		r.get("/ggfa.do?method=loadEntry&pk=" + key);
		// The read-only user's button label is known, so it is posted directly.
		r.submit("/ggfa.do", "indexedAction[0]", "Ausnahme anzeigen");
		assertTrue(r.page, r.page.contains("value=\"2,5\""));
		// Posting Struts' cancel token makes the form cancel and return to the report.
		r.submit("/gbrenns.do", "org.apache.struts.taglib.html.CANCEL", "Abbrechen");
		assertTrue(r.page, r.page.contains("Brennstoffe") && r.page.contains("Ausnahme anzeigen"));
	}

	@Test
	public void listBulkActions() throws Exception {
		Browser b = Browser.admin();
		String year = year(), name = "GFA Liste " + RUN;
		List<String> keys = makeGfa(b, name, year, "L" + RUN, "M" + RUN, "N" + RUN);
		// the first report's fuel line has 0 TJ: the fuel check (z_pruef g_brenn 1) fails for it only
		for (int i = 0; i < 2; i++) {
			b.get("/ggfa.do?method=loadEntry&pk=" + keys.get(i));
			b.submit("/ggfa.do", "action", "Brennstoff hinzufügen");
			b.submit("/ggfa.do", "element[0].brkatnr", "03", "element[0].brstoffnr", "0301", "element[0].engeins", i == 0 ? "0" : "5",
					"action", SAVE);
		}
		// a fuel deselected after "Neue Suche" no longer filters: Kategorie 03 alone finds the two reports
		assertEquals(List.of(), search(b, year, name, "m_brkatnr_suche", "03", "m_brstoffnr_suche", "0202"));
		// Clearing the fuel leaves the kept category 03, which matches the first two reports.
		assertEquals(keys.subList(0, 2), search(b, year, name, "m_brstoffnr_suche", null));
		String k0 = keys.get(0), k1 = keys.get(1);
		b.submit("/ggfa.do?method=select", "c_wahl", k0, "c_wahl", k1, "action", "Prüfen");
		b.submit("/pruefgfa.do?method=pruefreport", "action", "Prüfung starten");
		// The check output separates per-report sections with ten plus signs, in selection order.
		String[] report = b.find("(?s)<textarea[^>]*>(.*?)</textarea>").split("\\+{10}");
		assertTrue(report[0], report[0].contains("L" + RUN) && report[0].contains("Fehler 1 - Für den Brennstoff 0301 ist kein Energieeinsatz"));
		assertTrue(report[1], report[1].contains("M" + RUN) && report[1].contains("0 Fehler") && !report[1].contains("Fehler 1"));
		b.submit("/pruefgfa.do?method=pruefreport", "action", "Herunterladen");
		assertTrue(b.page, b.page.contains("Fehler 1 - Für den Brennstoff 0301"));
		b.get("/ggfa.do?method=loadEntry&pk=" + keys.get(0));
		// Only a report that passes the check gets a release timestamp; the failing first one
		// keeps an empty cell.
		assertEquals("", b.find("Freigabe</td><td>([^<]*)<"));
		b.get("/ggfa.do?method=loadEntry&pk=" + keys.get(1));
		assertTrue(b.page, b.find("Freigabe</td><td>([^<]*)<").matches("\\d\\d\\.\\d\\d\\.\\d{4} .*"));

		// Reloads the list so its checkboxes can be posted again.
		search(b, year, name);
		b.submit("/ggfa.do?method=select", "c_wahl", k0, "c_wahl", k1, "action", "Exportieren");
		// Export type 00 yields XML; 02 below yields a PDF.
		b.submit("/exportgfa.do?method=select", "s_exportart", "00", "action", START);
		String xml = b.text("download");
		assertTrue(xml.contains("<bube_xml_1>") && xml.contains("<IDNR>L" + RUN + "</IDNR>") && xml.contains("<IDNR>M" + RUN + "</IDNR>"));
		b.submit("/exportgfa.do?method=select", "s_exportart", "02", "action", START);
		String pdf = Browser.pdfText(b.file("download"));
		// Each value is expected as a PDF text string, opened by "[(" and closed by ")" in the
		// extracted text.
		for (String value : new String[] { "L" + RUN + ")", "M" + RUN + ")", "05 - NW Nordrhein-Westfalen)", "051 - Bezirksregierung D", name + ")", "In Bearbeitung)" })
			assertTrue(value, pdf.contains("[(" + value));
		// nothing ticked: the check acts on no report, not on the two exported before
		search(b, year, name);
		// A null c_wahl posts no ticked report, so the check must not reuse the earlier selection.
		b.submit("/ggfa.do?method=select", "c_wahl", null, "action", "Prüfen");
		b.submit("/pruefgfa.do?method=pruefreport", "action", "Prüfung starten");
		assertFalse(b.page, b.page.contains("L" + RUN) || b.page.contains("M" + RUN));

		search(b, year, name);
		// The bulk-action result pages still carry the list, so the next actions post straight
		// from them.
		b.submit("/ggfa.do?method=select", "c_wahl", k0, "c_wahl", k1, "action", "Bearbeitungsstand setzen auf 05");
		assertTrue(b.page, b.page.contains("Bearbeitungsstand bei 2 Berichten gesetzt.") && b.page.contains("05 - Geprüft"));
		b.submit("/ggfa.do?method=select", "c_wahl", k0, "c_wahl", k1, "action", "Bearbeitungsrecht für Auswahl übernehmen");
		assertTrue(b.page, b.page.contains("Bearbeitungsrecht für 2 Berichte übernommen."));
		b.submit("/ggfa.do?method=select", "c_wahl", k0, "c_wahl", k1, "action", "Erinnerung an Abgabe senden");
		assertTrue(b.page, b.page.contains("Erinnerungen versendet: 2"));
		mailWith("L" + RUN, "Erinnerung");
		mailWith("M" + RUN, "Erinnerung");
		b.submit("/ggfa.do?method=select", "c_wahl", k0, "c_wahl", k1, "action", "Löschen");
		assertTrue(b.page, b.page.contains("Die Daten wurden gelöscht."));
		// Clearing the kept category filter brings back the fuel-less third report, the only one
		// left after the delete.
		assertEquals(List.of(keys.get(2)), search(b, year, name, "m_brkatnr_suche", null));
	}

	@Test
	public void reportCheckExportAndWorkflow() throws Exception {
		Browser b = Browser.admin();
		String year = year(), name = "GFA Workflow " + RUN, id = "W" + RUN;
		String key = makeGfa(b, name, year, id).get(0);
		b.get("/ggfa.do?method=loadEntry&pk=" + key);
		b.submit("/ggfa.do", "action", "GFA-Bericht prüfen");
		assertTrue(b.page, b.page.contains("Die Prüfung (GFA) ist ohne Fehler abgeschlossen."));
		b.submit("/ggfa.do", "action", "GFA-Bericht exportieren");
		assertTrue(b.text("datei").startsWith("%PDF"));

		b.get("/homegfa.do?method=start");
		// Home-page query type 06 returns the report as a PDF.
		b.submit("/homegfa.do?method=select02", "s_suchtyp_02", "06", "action", START);
		assertTrue(b.text("downloadUrl").startsWith("%PDF"));
		// the Abgabebestätigung only for a submitted report
		b.submit("/homegfa.do?method=select02", "s_suchtyp_02", "03", "action", START);
		assertFalse(b.page, b.page.contains("downloadId="));
		// Action 01 reports the submission and moves the state to 03 "Abgegeben"; actions 04 and
		// 03 below each send a mail.
		b.submit("/homegfa.do?method=select03", "s_abrueckgabe_03", "01", "action", START);
		assertTrue(b.page, b.page.contains("Die Abgabe wurde gemeldet.") && b.page.contains("03 | Abgegeben"));
		b.submit("/homegfa.do?method=select02", "s_suchtyp_02", "03", "action", START);
		// The download id is read from the link that type 03 now shows.
		String abgabe = new String(b.download("/homegfa.do?method=download&now=true&downloadId=" + b.find("downloadId=([\\w-]+)")));
		assertTrue(abgabe, abgabe.matches("(?s).*" + id + " " + name + " wurde am \\d\\d\\.\\d\\d\\.\\d{4} [\\d:]+ abgegeben\\..*"));
		mailWith(id, "abgegeben");
		b.submit("/homegfa.do?method=select03", "s_abrueckgabe_03", "04", "action", START);
		mailWith(id, "zur Bearbeitung zurückgegeben");
		b.submit("/homegfa.do?method=select03", "s_abrueckgabe_03", "03", "action", START);
		mailWith(id, "liegt noch nicht vor");
		// Type 07 opens a mail form whose subject and body are posted next.
		b.submit("/homegfa.do?method=select02", "s_suchtyp_02", "07", "action", START);
		assertTrue(b.page, b.page.contains("name=\"i_email_header\""));
		b.submit("/homegfa.do?method=select02", "i_email_header", "Nachricht " + id, "i_email_body", "Hallo", "action", "Senden");
		mailWith("Nachricht " + id, "Hallo");
	}

	@Test
	public void copyFromPreviousYear() throws Exception {
		Browser b = Browser.admin();
		String year = year(), prev = String.valueOf(Integer.parseInt(year) - 1), name = "GFA Kopie " + RUN, id = "K" + RUN;
		// The earlier report lives in year - 1, with the same name and GFA id as the new one.
		String old = makeGfa(b, name, prev, id).get(0);
		b.get("/ggfa.do?method=loadEntry&pk=" + old);
		b.submit("/ggfa.do", "action", "Brennstoff hinzufügen");
		b.submit("/ggfa.do", "element[0].brkatnr", "03", "element[0].brstoffnr", "0301", "element[0].engeins", "7",
				"action", SAVE);
		// Reused so the new year's Arbeitsstätte has the same number.
		String astnr = b.find("Arbeitsstättennummer</td><td>([^<]*)<");
		// same Arbeitsstätte and plant in the next year
		b.get("/sarb.do?method=newEntry");
		b.submit("/sarb.do", "i_jahr", year, "s_land", "05", "s_behnr", "051", "i_astnr", astnr,
				"i_name1", name, "i_ort", "Köln", "action", SAVE);
		String sarb = b.find("name=\"intkey\" value=\"(\\d+)\"");
		b.get("/sanl.do?method=newEntry");
		b.submit("/sanl.do", "i_anlnr", "A0", "i_anlbez", "Kessel", "i_gfaidnr", id, "action", SAVE);
		b.get("/sarb.do?method=loadList");
		b.submit("/sarb.do", "c_wahl", sarb, "action", "Übergabe an Module");
		b.submit("/uebergabe.do", "s_modul", "03", "action", START);
		String now = search(b, year, name).get(0);
		b.get("/ggfa.do?method=loadEntry&pk=" + now);
		// The new year's report starts without fuels.
		assertFalse(b.page.contains("element[0].brstoffnr"));
		b.get("/homegfa.do?method=start");
		// Query type 01 on select04 copies the previous year's data. The 7 TJ then reads back as
		// "7,0".
		b.submit("/homegfa.do?method=select04", "s_suchtyp_04", "01", "action", START);
		assertTrue(b.page, b.page.contains("Die Daten wurden gespeichert."));
		b.get("/ggfa.do?method=loadEntry&pk=" + now);
		assertTrue(b.page, b.page.contains("value=\"7,0\""));
	}

	@Test
	public void xmlExportDeleteImport() throws Exception {
		Browser b = Browser.admin();
		String year = year(), name = "GFA XML " + RUN;
		String key = makeGfa(b, name, year, "Y" + RUN).get(0);
		b.get("/ggfa.do?method=loadEntry&pk=" + key);
		b.get("/homegfa.do?method=start");
		// XML export (select06, action 00), kept to reimport later.
		b.submit("/homegfa.do?method=select06", "s_xmlaktion_06", "00", "action", START);
		String xml = b.text("download");
		assertTrue(xml.contains("<IDNR>Y" + RUN + "</IDNR>"));
		b.submit("/homegfa.do?method=select08", "s_xmlaktion_08", "00", "action", START);
		assertTrue(b.text("download").contains("<?xml"));

		// Delete type 00 removes the whole year: afterwards the search form no longer offers it,
		// which is why each test has its own year.
		b.submit("/homegfa.do?method=select07", "s_loeschtyp_07", "00", "action", START);
		b.get("/ggfa.do?method=start");
		assertTrue(b.page.contains("name=\"s_jahr_suche\"") && !b.page.contains("<option value=\"" + year + "\""));

		b.get("/homegfa.do?method=start");
		importFile(b, xml);
		// The reimported file must yield exactly one correct report and bring back one search hit.
		assertTrue(b.page, b.page.contains("GFA-Berichte: 1 korrekt"));
		assertEquals(1, search(b, year, name).size());
	}

	@Test
	public void ubaReleaseOverSftp() throws Exception {
		// Temporary root of the SFTP server; the released file is expected under its "upload"
		// folder. The server is closed by try-with-resources.
		Path root = Files.createTempDirectory("sftp");
		try (SshServer sshd = Servers.sftp(root)) {
			// a Landesbehörde user (land 05) releases that Land's data
			String user = "uba" + RUN;
			Browser.admin().newUser(user, user + "@example.org", "Uba#2026x", "07", "s_land", "05");
			Browser b = Browser.as(user, "Uba#2026x");
			String year = year(), name = "GFA UBA " + RUN;
			String gfa = makeGfa(b, name, year, "U" + RUN).get(0);
			// Created beforehand because File.list returns null for a missing directory.
			File uba = new File("/tmp/bube/uba");
			uba.mkdirs();
			b.submit("/ggfa.do?method=select", "c_wahl", gfa, "action", "Exportieren");
			b.submit("/exportgfa.do?method=select", "s_exportart", "01", "action", START);
			// Export type 01 returns a zip, which begins with "PK", and also leaves one file named
			// with Land 05 and the year in /tmp/bube/uba.
			assertTrue(b.text("download").startsWith("PK"));
			String[] zips = uba.list((d, n) -> n.startsWith("xml-gfa-uba-05-" + year + "-"));
			assertEquals(1, zips.length);

			b.get("/homegfa.do?method=start");
			// The release moves that zip to the SFTP upload folder, removes the local copy and
			// mails its name.
			b.submit("/homegfa.do?method=select10", "s_xmlaktion_10", "00", "action", START);
			assertTrue(b.page, b.page.contains("Die Daten wurden für das UBA freigegeben."));
			assertTrue(Files.exists(root.resolve("upload").resolve(zips[0])));
			assertFalse(new File(uba, zips[0]).exists());
			mailWith("GFA-Daten " + year + " freigegeben", zips[0]);
		}
	}

	@Test
	public void errorPaths() throws Exception {
		Browser b = Browser.admin();
		// an import file that is no XML
		b.get("/homegfa.do?method=start");
		importFile(b, "kein XML");
		assertTrue(b.page, b.page.contains("Die Datei ist keine gültige XML-Datei."));
		// a form posted without the page's token
		b.get("/ggfa.do?method=start");
		// With b.page emptied, the post carries no token from a page and must not be saved.
		b.page = "";
		b.post("/ggfa.do", "method", "saveEntry", "action", SAVE);
		assertFalse(b.page.contains("Die Daten wurden gespeichert."));
		// an unknown method
		b.get("/ggfa.do?method=addEntry");
		// addEntry is not an accepted method, so the page reports wrongparameter.
		assertTrue(b.page, b.page.contains("wrongparameter"));
	}
}
