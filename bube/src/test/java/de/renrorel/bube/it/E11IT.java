/*
 * Drives the E11 screens of the running application over HTTP, with one Browser session for each
 * test instance. The @Before method logs in and creates an Arbeitsstaette with Anlage A1. It hands
 * that Arbeitsstaette over to module 02, finds the resulting Betriebsstaette by its names and
 * leaves it open, keeping its number in nr and its key in bst. Each test starts from that open
 * record: editing and search filters, the object tree below it with emissions and the printed
 * declaration, and the check run with its reports. The tree navigation and record creation come
 * from the static helpers of E11WorkflowIT.
 */
package de.renrorel.bube.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;

/** E11 (11. BImSchV) through HTTP: a Betriebsstaette handed over from a new Arbeitsstaette, its objects and reports. */
public class E11IT {

	/**
	 * Confirmation text after any successful save; tests assert that it is present or absent on
	 * the returned page.
	 */
	private static final String SAVED = "Die Daten wurden gespeichert.";

	/**
	 * JUnit 4 builds a new instance for every test method, so each test gets its own session and
	 * its own Betriebsstaette.
	 */
	private final Browser b = new Browser();
	/**
	 * Arbeitsstaette number unique to this run; the names built from it pick out this run's
	 * records in searches, reports and check messages.
	 */
	private String nr;
	/**
	 * Intkey of the handed-over Betriebsstaette, read from its link in the search list and reused
	 * for every reload by pk.
	 */
	private String bst;

	@Before
	public void betriebsstaette() throws Exception {
		b.login("admin", "Admin#2026");
		// The remainder keeps at most eight digits of System.nanoTime(), e.g. 123456789012 gives
		// "E56789012".
		nr = "E" + System.nanoTime() % 100000000L;
		// Arbeitsstaette with an Anlage marked for the 11. BImSchV, then hand-over to E11
		b.get("/sarb.do?method=newEntry");
		b.submit("/sarb.do", "i_fgemde", "Düss", "action", "Filter 1");
		b.submit("/sarb.do", "i_jahr", "2025", "s_land", "05", "s_behnr", "051", "i_astnr", nr, "i_name1", "E11 " + nr, "i_bname1",
				"Betreiber " + nr, "i_strasse", "Weg", "i_nr", "1", "i_plzstr", "40213", "i_ort", "Düsseldorf", "s_gemde", "05111000", "action", "Speichern");
		// Key of the saved Arbeitsstaette, ticked through c_wahl later to choose it for the
		// hand-over.
		String sarb = b.hidden("intkey");
		b.get("/sanl.do?method=newEntry");
		b.submit("/sanl.do", "i_anlnr", "A1", "i_anlbez", "Kessel", "s_u11bv", "J", "s_nr4bv", "1.1", "s_nrivu", "1.1", "s_nrprtr", "1.c",
				"action", "Speichern");
		b.get("/sarb.do?method=start");
		// Year and number narrow the list, so the c_wahl tick in the next step selects exactly
		// this Arbeitsstaette.
		b.submit("/sarb.do", "s_jahr_suche", "2025", "i_astnr_suche", nr, "action", "Suchen");
		b.submit("/sarb.do", "c_wahl", sarb, "action", "Übergabe an Module");
		b.submit("/uebergabe.do", "s_modul", "02", "action", "Ausführen");
		assertTrue(b.page.contains("Die Daten wurden übergeben."));
		// search it by the site name (name1) and the operator name (bname1) as handed over, and open it
		b.get("/homee11.do?method=start");
		// Block 01 with 00 leads to the Betriebsstaette search form that the next submit fills.
		b.submit("/homee11.do", "s_suchtyp_01", "00", "action", "Ausführen");
		b.submit("/ebetrst.do", "s_jahr_suche", "2025", "i_name1_suche", "E11 " + nr, "i_bname1_suche", "Betreiber " + nr, "action", "Suchen");
		assertTrue(b.page.contains("E11 " + nr));
		// The href in the HTML carries & as &amp;, so the pattern matches that form; the captured
		// digits are the pk for loadEntry.
		bst = b.find("ebetrst.do\\?method=loadEntry&amp;pk=(\\d+)");
		// Leaves the Betriebsstaette loaded; the first submits of betriebsstaetteEdit post to
		// /ebetrst.do and act on it.
		b.get("/ebetrst.do?method=loadEntry&pk=" + bst);
	}

	/**
	 * Reads the downloadId from the current page, so it must run right after the request whose
	 * page offers the download.
	 */
	private String download(String action) throws Exception {
		String id = b.find("downloadId=([\\w-]+)");
		// ISO-8859-1 maps every byte to exactly one char, so getBytes with the same charset
		// restores the downloaded bytes, as the PDF text extraction needs.
		return new String(b.download("/" + action + ".do?method=download&now=true&downloadId=" + id), StandardCharsets.ISO_8859_1);
	}

	@Test
	public void betriebsstaetteEdit() throws Exception {
		b.submit("/ebetrst.do", "i_fgemde", "Düss", "action", "Filter 1");
		// The reload by pk afterwards shows that the contact name was stored, not just echoed on
		// the form.
		b.submit("/ebetrst.do", "s_gemde", "05111000", "i_email", "betreiber@example.org", "i_sname", "Frau Test " + nr, "action", "Speichern");
		assertTrue(b.page.contains(SAVED));
		b.get("/ebetrst.do?method=loadEntry&pk=" + bst);
		assertTrue(b.page.contains("Frau Test " + nr));
		// a box ticked and saved can be unticked again
		b.submit("/ebetrst.do", "c_geheimpd", "true", "action", "Speichern");
		b.get("/ebetrst.do?method=loadEntry&pk=" + bst);
		assertTrue(b.page.contains("name=\"c_geheimpd\" value=\"true\" checked"));
		// null is passed for c_geheimpd on this save; the reload must then show the box without
		// checked.
		b.submit("/ebetrst.do", "c_geheimpd", null, "action", "Speichern");
		b.get("/ebetrst.do?method=loadEntry&pk=" + bst);
		assertFalse(b.page.contains("name=\"c_geheimpd\" value=\"true\" checked"));
		// a Behörde deselected after "Neue Suche" no longer filters
		String row = "class=\"entry\" href=\"ebetrst.do?method=loadEntry&amp;pk=" + bst + "\"";
		b.get("/ebetrst.do?method=start");
		b.submit("/ebetrst.do", "m_behnr_suche", "053", "action", "Suchen");
		assertFalse(b.page.contains(row));
		// Reopening the start page begins the new search; with m_behnr_suche null the row is found
		// again only if 053 was not kept.
		b.get("/ebetrst.do?method=start");
		b.submit("/ebetrst.do", "m_behnr_suche", null, "action", "Suchen");
		assertTrue(b.page.contains(row));
	}

	@Test
	public void objectsOfTheBetriebsstaette() throws Exception {
		// Position 21 with the Betriebsstaette as the only level lists its Anlagen, among them the
		// handed-over A1 "Kessel".
		E11WorkflowIT.tree(b, 21, bst);
		assertTrue(b.page.contains("Kessel"));
		String anl = E11WorkflowIT.add(b, "eanlage", "i_nr", "A2", "i_name", "Trockner", "s_nr4bv", "1.1", "s_nrivu", "1.1", "s_nrprtr", "1.c",
				"s_htprtr", "J", "s_epflicht", "1", "s_erklart", "V", "i_leistung", "12", "s_leistein", "MW", "s_leistbez", "01");
		// Renames A2 on the form that is still open, so the sort below compares "Trockner 2".
		b.submit("/eanlage.do", "i_name", "Trockner 2", "action", "Speichern");
		assertTrue(b.page.contains(SAVED));
		// "Einfügen" opens the shown Anlage as a new entry
		b.submit("/eanlage.do", "action", "Einfügen");
		b.submit("/eanlage.do", "i_nr", "A3", "i_name", "Abluft", "action", "Speichern");
		// A different intkey shows that Einfügen created a third Anlage instead of overwriting A2.
		assertTrue(b.page.contains(SAVED) && !anl.equals(b.hidden("intkey")));
		// the list sorted by the header "Name"
		E11WorkflowIT.tree(b, 21, bst);
		// Takes the header link's query from the page and turns &amp; back into & before
		// requesting it.
		b.get("/eanlage.do?" + b.find("<a href=\"eanlage\\.do\\?([^\"]*)\">Name</a>").replace("&amp;", "&"));
		// By name the order is Abluft (A3), Kessel (A1), Trockner 2 (A2), so the positions of the
		// numbers must increase in that order.
		assertTrue(b.page.indexOf(">A3<") < b.page.indexOf(">A1<") && b.page.indexOf(">A1<") < b.page.indexOf(">A2<"));

		// Positions 22, 24, 25 and 31 take the Anlage key as the second level; position 32 also
		// takes the EV key.
		E11WorkflowIT.tree(b, 22, bst, anl);
		E11WorkflowIT.add(b, "ean", "i_nr", "T1", "i_name", "Brenner", "s_nr4bv", "1.1", "s_epflicht", "1", "s_erklart", "V");
		E11WorkflowIT.tree(b, 24, bst, anl);
		String que = E11WorkflowIT.add(b, "equelle", "i_quellnr", "Q1", "i_quellbez", "Schlot", "i_rechts", "343100", "i_hoch", "5677100",
				"s_grefsys", "25832", "i_geomhoeh", "50", "i_flaeche", "1");
		E11WorkflowIT.tree(b, 25, bst, anl);
		String ghs = E11WorkflowIT.add(b, "eghs", "s_stoffnr", "00001120", "i_stoffbez", "Erdgas", "s_verwend", "01", "i_einsatz", "1000");
		E11WorkflowIT.tree(b, 25, bst, anl);
		// The new fuel hangs on the handled substance ticked by c_wahl.
		b.submit("/eghs.do", "action", "Neuer Brennstoff", "c_wahl", ghs);
		b.submit("/ebrenn.do", "s_stoffnr", "02", "i_menge", "100", "i_heizwert", "36", "action", "Speichern");
		assertTrue(b.page.contains(SAVED));
		b.submit("/ebrenn.do", "i_menge", "120", "action", "Speichern"); // an edit keeps the fuel's name
		E11WorkflowIT.tree(b, 25, bst, anl);
		// The substance list shows fuel code 02 by this name after the edit.
		assertTrue(b.page.contains("<td>Heizöl EL</td>"));
		E11WorkflowIT.tree(b, 31, bst, anl);
		// s_refque ties the EV to Quelle Q1 through its intkey.
		String ev = E11WorkflowIT.add(b, "eev", "i_ebvnr", "EV1", "i_ebvbez", "Kesselabgas", "s_ebvart", "01", "s_refque", que, "i_gdauer", "8000",
				"i_abgasvol", "10000", "s_zustand", "1");

		// Emission: substance found by the lookup and taken over, then a second one for the same substance is refused
		E11WorkflowIT.tree(b, 32, bst, anl, ev);
		b.submit("/eemis.do", "action", "Neu");
		b.submit("/eemis.do", "action", "Stoffsuche");
		// A lookup by the short text "Kohlen" must offer 00001120, which the next step takes over
		// into the emission form.
		b.submit("/estoffsuche.do", "i_ktext_suche", "Kohlen", "action", "Stoffsuche");
		assertTrue(b.page.contains("00001120"));
		b.submit("/estoffsuche.do", "s_stoffsuche", "00001120", "action", "Stoff übernehmen");
		assertEquals("00001120", b.hidden("s_stoffnr"));
		// (?s) lets the lazy group run over the lines of the select up to its end tag.
		assertTrue(b.find("(?s)name=\"s_aggrnr\">(.*?)</select>").contains("value=\"3\" selected")); // gasförmig, from r3001
		b.submit("/eemis.do", "i_mstrom", "1.5", "s_ermartkm", "C", "action", "Speichern");
		assertTrue(b.page.contains(SAVED) && b.find("(?s)name=\"s_aggrnr\">(.*?)</select>").contains("value=\"3\" selected"));
		// "Neu" after an emission with a Biofracht starts with an empty Biofracht
		b.submit("/eemis.do", "i_biofracht", "2,5", "action", "Speichern");
		assertEquals("2,5", b.hidden("i_biofracht"));
		b.submit("/eemis.do", "action", "Neu");
		assertEquals("", b.hidden("i_biofracht"));
		E11WorkflowIT.tree(b, 32, bst, anl, ev);
		// Second emission of the EV, substance 00090210 as aggregate state 1; it is reloaded below
		// by its key pm.
		String pm = E11WorkflowIT.add(b, "eemis", "s_stoffnr", "00090210", "s_aggrnr", "1", "i_mstrom", "0.1", "s_ermartkm", "C");
		// a solid's PM shares default (code 02), shown as stored; Biofracht, stored for 00001120 only, shown disabled
		b.get("/eemis.do?method=loadEntry&pk=" + pm);
		assertTrue(b.page.contains("<option value=\"02\" selected=\"selected\">02 - Standardanteil</option>"));
		assertTrue(b.find("(<input[^>]*name=\"i_biofracht\"[^>]*>)").contains("disabled"));
		b.submit("/eemis.do", "action", "Neu");
		// Same substance as the first emission of this EV, so the save is refused with the
		// duplicate message and no confirmation.
		b.submit("/eemis.do", "s_stoffnr", "00001120", "s_aggrnr", "3", "i_mstrom", "1", "s_ermartkm", "C", "action", "Speichern");
		assertFalse(b.page.contains(SAVED));
		assertTrue(b.page.contains("bereits eine Emission"));
		assertFalse(b.find("(<input[^>]*name=\"i_biofracht\"[^>]*>)").contains("disabled"));
		// a changed Abgasvolumen asks on which basis the emissions are recalculated
		b.get("/eev.do?method=loadEntry&pk=" + ev);
		// Raising the Abgasvolumen from 10000 to 20000 brings up the basis question before the
		// emissions are recalculated.
		b.submit("/eev.do", "i_abgasvol", "20000", "action", "Speichern");
		assertTrue(b.page.contains("Das Abgasvolumen wurde geändert"));
		b.submit("/eev.do", "action", "Auf Basis der Konzentration berechnen");
		assertTrue(b.page.contains("Die Emissionen wurden berechnet und gespeichert."));
		// the Emissionserklärung prints the PM shares with their codes
		b.get("/homee11.do?method=start");
		// Kind 07 produces the Emissionserklärung PDF that download then fetches.
		b.submit("/homee11.do", "s_suchtyp_02", "07", "action", "Ausführen");
		String pdf = Browser.pdfText(download("homee11").getBytes(StandardCharsets.ISO_8859_1));
		// String.contains takes no pattern, so the backslashes before the parentheses are part of
		// the expected text; the extracted text is the failure message.
		assertTrue(pdf, pdf.contains("PM10 35.0 % \\(02 Standardanteil\\) PM2,5 10.0 % \\(02 Standardanteil\\)"));

		// delete the first Anlage from the list
		E11WorkflowIT.tree(b, 21, bst);
		// A1's key is picked by its link text, since this test never read it.
		String first = b.find("eanlage.do\\?method=loadEntry&amp;pk=(\\d+)\">A1<");
		b.submit("/eanlage.do", "action", "Löschen", "c_wahl", first);
		E11WorkflowIT.tree(b, 21, bst);
		assertFalse(b.page.contains(">A1<"));
		// Only A1 is gone; the renamed A2 remains.
		assertTrue(b.page.contains("Trockner 2"));
	}

	@Test
	public void overviewCheckAndReports() throws Exception {
		b.get("/homee11.do?method=start");
		// Block 02 with 00 shows the overview, which must list A1 "Kessel".
		b.submit("/homee11.do", "s_suchtyp_02", "00", "action", "Ausführen");
		assertTrue(b.page.contains("Übersicht Emissionserklärung") && b.page.contains("Kessel"));

		b.get("/homee11.do?method=start");
		b.submit("/homee11.do", "s_suchtyp_02", "01", "action", "Ausführen");
		b.submit("/pruefe11.do", "action", "Prüfung starten");
		assertTrue(b.page.contains("id=\"prueftext\""));
		// submit returns the downloaded protocol as text.
		String report = b.submit("/pruefe11.do", "action", "Herunterladen");
		assertTrue(report.contains("Fehlerprüfprotokoll 11. BImSchV"));
		// the seeded rules (z_pruef e_betrst): no error and the Freigabe stored; without Name 1 rule 1 fails
		assertTrue(report, report.contains("0 Fehler") && report.contains("Hinweis 2 - Für die Betriebsstätte " + nr));
		b.get("/ebetrst.do?method=loadEntry&pk=" + bst);
		// Freigabe stamp: two digits, two digits and four digits joined by dots, then a space and
		// more text.
		assertTrue(b.page, b.find("name=\"i_freigabe\" value=\"([^\"]*)\"").matches("\\d\\d\\.\\d\\d\\.\\d{4} .*"));
		// Clearing Name 1 is what makes rule 1 fail in the second run.
		b.submit("/ebetrst.do", "i_name1", "", "action", "Speichern");
		b.get("/homee11.do?method=start");
		b.submit("/homee11.do", "s_suchtyp_02", "01", "action", "Ausführen");
		b.submit("/pruefe11.do", "action", "Prüfung starten");
		assertTrue(b.page, b.page.contains("1 Fehler") && b.page.contains("Fehler 1 - Der Name der Betriebsstätte " + nr + " fehlt."));

		// Report kinds 04 and 07 must each yield a file starting with %PDF; the kind is the
		// failure message and names the one that failed.
		for (String kind : new String[] { "04", "07" }) {
			b.get("/homee11.do?method=start");
			b.submit("/homee11.do", "s_suchtyp_02", kind, "action", "Ausführen");
			assertTrue(kind, download("homee11").startsWith("%PDF"));
		}
		b.get("/homee11.do?method=start");
		b.submit("/homee11.do", "s_suchtyp_02", "11", "action", "Ausführen");
		// Kind 11 offers the Anlagen as checkboxes named anlagen; the first value found is sent to
		// download_aaee.
		String anl = b.find("name=\"anlagen\" value=\"(\\d+)\"");
		b.submit("/homee11.do?method=download_aaee", "anlagen", anl, "action", "Ausführen");
		assertTrue(download("homee11").startsWith("%PDF"));
	}
}
