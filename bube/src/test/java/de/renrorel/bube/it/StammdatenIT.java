/*
 * Exercises the Stammdaten part of the web application end to end as the administrator, with one
 * scenario per test: creating, searching, editing and deleting records, then list actions, exports
 * and imports, year deletion, re-keying and hand-over to other modules. createSArb and search are
 * the shared steps: most tests create an Arbeitsstätte and later find its key again through the
 * search form. Each record number joins a letter per test with the run suffix, so tests and
 * repeated runs never reuse a number that the application would refuse as a duplicate.
 */
package de.renrorel.bube.it;

import static de.renrorel.bube.it.Browser.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Stammdaten jobs: Arbeitsstätten, Anlagen, Anlagenteile, Quellen, list actions, overview, check, exports, imports, year delete, re-keying, hand-over. */
public class StammdatenIT {

	private static final String JAHR = "2012";
	private static final String START = "Ausführen";
	/**
	 * A base-36 time suffix. JUnit builds a new instance for each test, so each test takes its own
	 * value. It contains only alphanumeric characters, which is why search can put it into a regex
	 * unescaped.
	 */
	private final String run = Long.toString(System.currentTimeMillis() % 100000000L, 36).toUpperCase();

	/** Creates an Arbeitsstätte of that year, its Gemeinde chosen from the list the filter fills; returns its intkey. */
	private static String createSArb(Browser b, String jahr, String astnr, String... more) throws Exception {
		b.get("/sarb.do?method=newEntry");
		assertTrue(b.page.contains("Neue Arbeitsstätte"));
		b.submit("/sarb.do", "i_fgemde", "Düss", "action", "Filter 1");
		String[] f = { "i_jahr", jahr, "s_land", "05", "s_behnr", "051", "i_astnr", astnr, "i_name1", "Werk " + astnr,
				"i_strasse", "Hauptstr", "i_nr", "1", "i_plzstr", "40213", "i_ort", "Düsseldorf", "s_gemde", "05111000", "action", "Speichern" };
		// Extra name-value pairs come after the action pair, for example "i_kennnr", "K" + run in
		// listActions.
		b.submit("/sarb.do", concat(f, more));
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		// The saved page carries the new record's key in the hidden intkey field.
		return b.hidden("intkey");
	}

	private static String search(Browser b, String jahr, String astnr, String... more) throws Exception {
		b.get("/homestammdaten.do?method=start");
		// Search type "00" on the home page leads on to the form that the next submit posts to
		// sarb.do.
		b.submit("/homestammdaten.do", "s_suchtyp_01", "00", "action", START);
		b.submit("/sarb.do", concat(new String[] { "s_jahr_suche", jahr, "i_astnr_suche", astnr, "action", "Suchen" }, more));
		// Only a link whose text is exactly astnr counts, so null means there is no such row. When
		// astnr is empty and the call only fills the list, the result is not used.
		Matcher m = Pattern.compile("sarb.do\\?method=loadEntry&amp;pk=(\\d+)\">" + astnr + "<").matcher(b.page);
		return m.find() ? m.group(1) : null;
	}

	@Test
	public void searchCreateEditShowDeleteArbeitsstaette() throws Exception {
		Browser b = Browser.admin();
		String pk = createSArb(b, JAHR, "A" + run);
		createSArb(b, JAHR, "B" + run);
		assertNotNull(pk);
		// list: paging and sorting
		search(b, JAHR, "");
		assertTrue(b.page.contains("A" + run) && b.page.contains("B" + run));
		// Sorting descending and then showing all rows must put B<run> ahead of A<run>, as the
		// index comparison expects.
		b.get("/sarb.do?method=sort&sortcol=2&sortdir=DESC");
		b.get("/sarb.do?method=navigate&direction=all");
		assertTrue(b.page.indexOf(">B" + run + "<") < b.page.indexOf(">A" + run + "<"));
		// show and edit
		b.get("/sarb.do?method=loadEntry&pk=" + pk);
		assertTrue(b.page.contains("Arbeitsstätte bearbeiten"));
		assertEquals("Werk A" + run, b.hidden("i_name1"));
		assertTrue(b.page.contains("name=\"i_astnr\" value=\"A" + run + "\" disabled")); // saving keeps number and Behörde
		// Saves only the changed fields through the loaded form; the reload below confirms that
		// i_name2 was stored.
		b.submit("/sarb.do", "i_name2", "geändert", "i_email", "werk@example.org", "action", "Speichern");
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		b.get("/sarb.do?method=loadEntry&pk=" + pk);
		assertEquals("geändert", b.hidden("i_name2"));
		// duplicate number refused
		b.get("/sarb.do?method=newEntry");
		// Uses the same year and number as the B record created above, so the save must be
		// refused.
		b.submit("/sarb.do", "i_jahr", JAHR, "s_land", "05", "s_behnr", "051", "i_astnr", "B" + run, "i_name1", "Doppelt", "action", "Speichern");
		assertTrue(b.page.contains("Die Arbeitsstättennummer ist bereits vergeben."));
		// delete from the list: a row ticked by "Alle auswählen" and unticked again stays
		search(b, JAHR, "A" + run);
		b.submit("/sarb.do", "action", "Alle auswählen");
		b.submit("/sarb.do", "c_wahl", null, "action", "Löschen");
		// The key is still found, so nothing was deleted.
		assertEquals(pk, search(b, JAHR, "A" + run));
		b.submit("/sarb.do", "c_wahl", pk, "action", "Löschen");
		assertTrue(b.page.contains("Die Daten wurden gelöscht."));
		// After the real delete the search finds no row and returns null.
		assertEquals(null, search(b, JAHR, "A" + run));
	}

	@Test
	public void anlageAnlagenteilQuelleAndOverview() throws Exception {
		Browser b = Browser.admin();
		String pk = createSArb(b, JAHR, "C" + run);
		// The Anlage, Quelle and overview steps follow this load, and the records created there
		// belong to this Arbeitsstätte.
		b.get("/sarb.do?method=loadEntry&pk=" + pk);
		// Anlage
		b.get("/sanl.do?method=start");
		b.submit("/sanl.do", "action", "Neu");
		b.submit("/sanl.do", "s_nr4bv", "1.1", "action", "Filter 2"); // the 4. BImSchV number narrows the IE-RL and PRTR numbers
		// The narrowed IE-RL list comes back with 1.c preselected.
		assertTrue(b.page.contains("<option value=\"1.c\" selected=\"selected\">"));
		b.submit("/sanl.do", "i_anlnr", "A1", "i_anlbez", "Kessel", "i_leistung", "60", "s_leistein", "MW", "s_leistbez", "01", "action", "Speichern");
		assertTrue(b.page.contains("Die Daten wurden gespeichert.") && b.page.contains(">A1<"));
		// The key is read from the list link, whose & the page escapes as &amp;.
		String anl = b.find("sanl.do\\?method=loadEntry&amp;pk=(\\d+)\">A1<");
		b.get("/sanl.do?method=loadEntry&pk=" + anl);
		assertEquals("Feuerungswärmeleistung", b.hidden("i_leistbez")); // stored as the text of the chosen Leistungsbezug
		b.submit("/sanl.do", "i_anlbez", "Kessel Nord", "action", "Speichern");
		assertTrue(b.page.contains("Kessel Nord"));
		b.submit("/sanl.do", "action", "Neu");
		// A second A1 under the same Arbeitsstätte is refused; the same check follows for
		// Anlagenteil T1 and Quelle Q1.
		b.submit("/sanl.do", "i_anlnr", "A1", "i_anlbez", "Doppelt", "action", "Speichern");
		assertTrue(b.page.contains("Die Anlagennummer ist bereits vergeben."));
		// Anlagenteil through the Anlage's link
		b.get("/sanl.do?method=loadEntry&pk=" + anl);
		// The Anlagenteile link is read from the Anlage page and its &amp; is turned back into &,
		// so the list that opens belongs to that Anlage.
		b.get("/" + b.find("id=\"anlagenteile\" href=\"([^\"]+)\"").replace("&amp;", "&"));
		assertTrue(b.page.contains("<h1>Anlagenteile</h1>"));
		b.submit("/san.do", "action", "Neu");
		b.submit("/san.do", "i_annr", "T1", "i_anbez", "Brenner", "action", "Speichern");
		assertTrue(b.page.contains("Die Daten wurden gespeichert.") && b.page.contains(">T1<"));
		String an = b.find("san.do\\?method=loadEntry&amp;pk=(\\d+)\">T1<");
		b.get("/san.do?method=loadEntry&pk=" + an);
		b.submit("/san.do", "i_anbez", "Brenner 2", "action", "Speichern");
		assertTrue(b.page.contains("Brenner 2"));
		b.submit("/san.do", "action", "Neu");
		b.submit("/san.do", "i_annr", "T1", "i_anbez", "Doppelt", "action", "Speichern");
		assertTrue(b.page.contains("Die Nummer des Anlagenteils ist bereits vergeben."));
		// Quelle of the Arbeitsstätte
		b.get("/sarb.do?method=loadEntry&pk=" + pk);
		b.get("/sque.do?method=start");
		b.submit("/sque.do", "action", "Neu");
		b.submit("/sque.do", "i_quellnr", "Q1", "i_quellbez", "Schornstein", "i_rechts", "32345678",
				"i_hoch", "5678901", "action", "Speichern");
		assertTrue(b.page.contains("Die Daten wurden gespeichert.") && b.page.contains(">Q1<"));
		String que = b.find("sque.do\\?method=loadEntry&amp;pk=(\\d+)\">Q1<");
		b.submit("/sque.do", "action", "Neu");
		b.submit("/sque.do", "i_quellnr", "Q1", "i_quellbez", "Doppelt", "action", "Speichern");
		assertTrue(b.page.contains("Die Quellennummer ist bereits vergeben."));
		// Reloading Q1 shows that the refused duplicate left its name as Schornstein.
		b.get("/sque.do?method=loadEntry&pk=" + que);
		assertEquals("Schornstein", b.hidden("i_quellbez"));
		// overview from the home page
		b.get("/homestammdaten.do?method=start");
		b.submit("/homestammdaten.do", "s_suchtyp_02", "00", "action", START);
		// The overview must show the Arbeitsstätte together with the renamed Anlage and the
		// Quelle.
		assertTrue(b.page.contains("Übersicht Stammdaten") && b.page.contains("C" + run) && b.page.contains("Kessel Nord") && b.page.contains("Schornstein"));
		// delete Quelle, Anlagenteil, Anlage
		b.get("/sque.do?method=start");
		b.submit("/sque.do", "c_wahl", que, "action", "Löschen");
		assertFalse(b.page.contains(">Q1<"));
		b.get("/sanl.do?method=loadEntry&pk=" + anl);
		b.get("/" + b.find("id=\"anlagenteile\" href=\"([^\"]+)\"").replace("&amp;", "&"));
		b.submit("/san.do", "c_wahl", an, "action", "Löschen");
		assertFalse(b.page.contains(">T1<"));
		b.get("/sanl.do?method=start");
		b.submit("/sanl.do", "c_wahl", anl, "action", "Löschen");
		assertFalse(b.page.contains(">A1<"));
	}

	@Test
	public void listActions() throws Exception {
		Browser b = Browser.admin();
		String astnr = "D" + run;
		// The Kennnummer lets the PRTR Betrieb be found after the hand-over.
		String pk = createSArb(b, JAHR, astnr, "i_kennnr", "K" + run);
		search(b, JAHR, astnr);
		b.submit("/sarb.do", "c_wahl", pk, "action", "In den Arbeitskorb");
		assertTrue(b.page.contains(">" + astnr + "<"));
		b.submit("/sarb.do", "c_wahl", pk, "action", "Stammdatenabgleich");
		assertTrue(b.text("download").contains("Protokoll Stammdaten-Abgleich"));
		// export XML1 and PDF
		search(b, JAHR, astnr);
		b.submit("/sarb.do", "c_wahl", pk, "action", "Exportieren");
		assertTrue(b.page.contains("Export Stammdaten"));
		b.submit("/exportstamm.do", "s_exportart", "01", "action", START);
		assertTrue(b.text("download").contains("<ASTNR>" + astnr + "</ASTNR>"));
		b.submit("/exportstamm.do", "s_exportart", "02", "action", START);
		// Export type 01 must yield XML containing the number, and type 02 a PDF.
		assertTrue(b.text("download").startsWith("%PDF"));
		// check with its text report
		search(b, JAHR, astnr);
		b.submit("/sarb.do", "c_wahl", pk, "action", "Prüfen");
		b.submit("/pruefstammdaten.do", "action", "Prüfung starten");
		assertTrue(b.page.contains("Die Prüfung (Stammdaten) ist ohne Fehler abgeschlossen."));
		b.submit("/pruefstammdaten.do", "action", "Herunterladen");
		// The check passes without errors, yet the report notes the missing e-mail address,
		// because createSArb sets no i_email.
		assertTrue(b.page.contains("Fehlerprüfprotokoll Stammdaten") && b.page.contains("keine E-Mail-Adresse"));
		// hand over to PRTR, 11. BImSchV and GFA: the last two take only Anlagen marked 11. BImSchV resp. with a GFA-Id
		b.get("/sarb.do?method=loadEntry&pk=" + pk);
		b.get("/sanl.do?method=start");
		b.submit("/sanl.do", "action", "Neu");
		b.submit("/sanl.do", "i_anlnr", "A1", "i_anlbez", "Kessel", "s_u11bv", "J", "i_gfaidnr", "G" + run, "action", "Speichern");
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		// two Anlagenteile each marked as PRTR main activity
		b.get("/sanl.do?method=loadEntry&pk=" + b.find("sanl.do\\?method=loadEntry&amp;pk=(\\d+)\">A1<"));
		b.get("/" + b.find("id=\"anlagenteile\" href=\"([^\"]+)\"").replace("&amp;", "&"));
		for (String nrprtr : new String[] { "1.c", "5.b" }) {
			b.submit("/san.do", "action", "Neu");
			// Each number comes from the first character, so 1.c gives T1 and 5.b gives T5, and
			// the two do not clash.
			b.submit("/san.do", "i_annr", "T" + nrprtr.charAt(0), "i_anbez", "Teil", "s_nrprtr", nrprtr, "s_htprtr", "J", "action", "Speichern");
			assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		}
		search(b, JAHR, astnr);
		b.submit("/sarb.do", "c_wahl", pk, "action", "Übergabe an Module");
		// With s_modul 00 the page must report all three modules as handed over.
		b.submit("/uebergabe.do", "s_modul", "00", "action", START);
		for (String modul : new String[] { "PRTR", "11. BImSchV", "GFA" }) {
			assertTrue(modul, b.page.contains("Modul: " + modul + " - </li>Die Daten wurden übergeben."));
		}
		// the PRTR Betrieb gets both activities, but only one of them as its main activity
		b.get("/pbetrieb.do?method=start");
		b.submit("/pbetrieb.do?method=search", "s_jahr_suche", JAHR, "i_kennnr_suche", "K" + run, "action", "Suchen");
		b.get("/pbetrieb.do?method=loadEntry&pk=" + b.find("pbetrieb.do[^\"]*pk=(\\d+)"));
		b.get("/ptaet.do?method=start");
		assertTrue(b.page.contains(">1.c</a>") && b.page.contains(">5.b</a>"));
		// Counts cells reading Ja directly after a link cell: there must be exactly one main
		// activity, although both Anlagenteile were marked. The page text is the failure message.
		assertEquals(b.page, 1, Pattern.compile("</a></td>\\s*<td>Ja</td>").matcher(b.page).results().count());
		// searched by its Anlagen: marked 11. BImSchV and with a GFA-Id (the search keeps its criteria)
		assertEquals(null, search(b, JAHR, astnr, "s_pflicht_11bv_suche", "N"));
		assertEquals(pk, search(b, JAHR, astnr, "s_pflicht_11bv_suche", "J", "s_gfa_bericht_suche", "J"));
		// the full XML1 export now carries the GFA and 11. BImSchV records, the Stammdaten-only one does not
		search(b, JAHR, astnr);
		b.submit("/sarb.do", "c_wahl", pk, "action", "Exportieren");
		b.submit("/exportstamm.do", "s_exportart", "01", "action", START);
		String full = b.text("download");
		// IDNR carries the GFA-Id given to the Anlage.
		assertTrue(full.contains("<IDNR>G" + run + "</IDNR>") && full.contains("<e_anlage>"));
		b.submit("/exportstamm.do", "s_exportart", "00", "action", START);
		assertFalse(b.text("download").contains("<g_gfa>"));
		// handed over: the Arbeitsstätte can no longer be deleted
		search(b, JAHR, astnr);
		// All three handed-over modules are named as reasons why the delete is refused.
		b.submit("/sarb.do", "c_wahl", pk, "action", "Löschen");
		assertTrue(b.page.contains("Die Arbeitsstätte wird in PRTR verwendet.") && b.page.contains("Die Arbeitsstätte wird in der 11. BImSchV verwendet.")
				&& b.page.contains("Die Arbeitsstätte wird in GFA verwendet."));
	}

	@Test
	public void homePageFunctions() throws Exception {
		Browser b = Browser.admin();
		String astnr = "E" + run;
		String pk = createSArb(b, JAHR, astnr);
		// Loads the record before the home page, so the functions below work on it and their
		// downloads contain its number.
		b.get("/sarb.do?method=loadEntry&pk=" + pk);
		b.get("/homestammdaten.do?method=start");
		// Search type 01 leads to the check page, whose run is started here; 02, 03, 04 and 06
		// then each yield a download that is checked for the record or for a PDF.
		b.submit("/homestammdaten.do", "s_suchtyp_02", "01", "action", START);
		b.submit("/pruefstammdaten.do", "action", "Prüfung starten");
		b.get("/homestammdaten.do?method=start");
		b.submit("/homestammdaten.do", "s_suchtyp_02", "02", "action", START);
		assertTrue(b.text("download").contains("Arbeitsstätten-Nr.: " + astnr));
		b.submit("/homestammdaten.do", "s_suchtyp_02", "03", "action", START);
		assertTrue(b.text("download").contains("Arbeitsstätte: " + astnr));
		b.submit("/homestammdaten.do", "s_suchtyp_02", "04", "action", START);
		assertTrue(b.text("download").contains("Protokoll Stammdaten-Abgleich"));
		b.submit("/homestammdaten.do", "s_suchtyp_02", "06", "action", START);
		assertTrue(b.text("download").startsWith("%PDF"));
		// XML1 export of the record, imported again under a new number
		b.submit("/homestammdaten.do", "s_xmlaktion_04", "01", "action", START);
		String xml1 = b.text("download");
		assertTrue(xml1.contains("<ASTNR>" + astnr + "</ASTNR>"));
		// Replaces every element text exactly equal to the old number, so the record is imported
		// again as F<run>, here with import action 02.
		b.submit("/homestammdaten.do", "f_datei_03", xml1.replace(">" + astnr + "<", ">F" + run + "<"), "s_xmlaktion_03", "02", "action", START);
		assertTrue(b.page.contains("Arbeitsstätten: 1 korrekt, 0 fehlerhaft"));
		assertNotNull(search(b, JAHR, "F" + run));
		// XML0 export; one table of it imported again
		b.get("/homestammdaten.do?method=start");
		b.submit("/homestammdaten.do", "s_xmlaktion_06", "00", "action", START);
		// (?s) lets the match span lines, and the greedy .* runs from the first opening R1011Table
		// tag to the last closing one.
		String table = find("(?s)(<R1011Table>.*</R1011Table>)", b.text("download"));
		// Wraps the table in a minimal XML0 document and imports it with action 00.
		b.submit("/homestammdaten.do", "f_datei_03", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><XML0>" + table + "</XML0>", "s_xmlaktion_03", "00", "action", START);
		assertTrue(b.page.contains("Referenzen importiert: 8 korrekt, 0 fehlerhaft."));
		// no XML file
		b.submit("/homestammdaten.do", "f_datei_03", "kein xml", "s_xmlaktion_03", "02", "action", START);
		assertTrue(b.page.contains("Die Datei ist keine gültige XML-Datei."));
		// well-formed documents with an element their schema does not allow
		b.submit("/homestammdaten.do", "f_datei_03", xml1.replace("<ASTNR>", "<UNBEKANNT>1</UNBEKANNT><ASTNR>"), "s_xmlaktion_03", "02", "action", START);
		assertTrue(b.page.contains("Die XML-Datei ist nicht gültig.") && b.page.contains("element 'UNBEKANNT'"));
		// The same refusal is checked for the XML0 import.
		b.submit("/homestammdaten.do", "f_datei_03", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><XML0><R1011Table><UNBEKANNT/></R1011Table></XML0>",
				"s_xmlaktion_03", "00", "action", START);
		assertTrue(b.page.contains("Die XML-Datei ist nicht gültig.") && b.page.contains("element 'UNBEKANNT'"));
	}

	@Test
	public void deleteYear() throws Exception {
		Browser b = Browser.admin();
		// Year 2003 keeps the deletion away from the JAHR records that the other tests use.
		createSArb(b, "2003", "G" + run);
		b.get("/homestammdaten.do?method=start");
		b.submit("/homestammdaten.do", "s_loeschtyp_05", "00", "action", START);
		assertTrue(b.page.contains("Die Daten wurden gelöscht."));
		b.get("/sarb.do?method=start");
		// The year field must be present, so a missing 2003 option means the year is gone, not
		// that the form is missing.
		assertTrue(b.page.contains("name=\"s_jahr_suche\"") && !b.page.contains("<option value=\"2003\"")); // the year is gone from the search
	}

	@Test
	public void umschluesseln() throws Exception {
		Browser b = Browser.admin();
		String pk = createSArb(b, JAHR, "H" + run, "i_kennnr", "K" + run);
		b.get("/sarb.do?method=loadEntry&pk=" + pk);
		b.get("/homestammdaten.do?method=start");
		b.submit("/homestammdaten.do", "s_suchtyp_02", "05", "action", START);
		// The page lists the record loaded just before.
		assertTrue(b.page.contains("Umschlüsselung") && b.page.contains("H" + run) && b.page.contains("PRTR-Schwellenwert überschritten: Nein"));
		// an old Kennnummer needs both new numbers
		String[] post = { "s_behnr_n", "051", "s_abehnr_n", "051", "i_astnr_n", "J" + run, "i_kennnr_n", "" };
		b.submit("/umschluesseln.do", concat(post, "i_akennnr_n", "", "action", "Speichern"));
		assertTrue(b.page.contains("Bei vorhandener Kennnummer sind die neue Kennnummer und die neue alte Kennnummer anzugeben."));
		post[7] = "L" + run;
		b.submit("/umschluesseln.do", concat(post, "i_akennnr_n", "K" + run, "action", "Speichern"));
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		// The new number J<run> finds the same key, so the record was re-keyed rather than copied.
		assertEquals(pk, search(b, JAHR, "J" + run));
	}

	private static String[] concat(String[] a, String... more) {
		// Returns a new array with a's elements followed by those of more; neither input is
		// changed.
		String[] all = new String[a.length + more.length];
		System.arraycopy(a, 0, all, 0, a.length);
		System.arraycopy(more, 0, all, a.length, more.length);
		return all;
	}
}
