/*
 * Tests the PRTR module over HTTP, with one Browser per test. @Before logs in as admin and creates
 * a 2024 Arbeitsstaette with a fresh number nr, using PrtrWorkflowIT.arbeitsstaette. open() then
 * finds and loads its Betrieb. The tests change and check that Betrieb's data and download reports
 * and evaluation files, which download() reads as ISO-8859-1 text.
 */
package de.renrorel.bube.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** PRTR module through HTTP: a Betrieb handed over from a new Arbeitsstaette, its data, reports and evaluations. */
public class PrtrIT {

	/**
	 * JUnit makes a new instance per test, so each test has its own Browser and session.
	 */
	private final Browser b = new Browser();
	private String nr;

	@Before
	public void betrieb() throws Exception {
		b.login("admin", "Admin#2026");
		// Up to nine digits from nanoTime; the Arbeitsstaette gets it as its number and K + nr as
		// its Kenn-Nr.
		nr = String.valueOf(System.nanoTime() % 1000000000L);
		PrtrWorkflowIT.arbeitsstaette(b, "2024", nr);
	}

	private String open() throws Exception {
		// Nr. and a change date narrow the search too: Nr. 2 or a date from tomorrow leave no hit, Nr. 1 from today this one
		java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy");
		String today = java.time.LocalDate.now().format(day), tomorrow = java.time.LocalDate.now().plusDays(1).format(day);
		// Only the last pair, Nr. 1 with today, may find the Betrieb. It must stay last, because
		// the key below is read from the page of the final search.
		for (String[] filter : new String[][] { { "2", today }, { "1", tomorrow }, { "1", today } }) {
			b.get("/pbetrieb.do?method=start");
			b.submit("/pbetrieb.do?method=search", "s_jahr_suche", "2024", "i_kennnr_suche", "K" + nr, "i_nr_suche", filter[0],
					"i_aenddat_von_suche", filter[1], "action", "Suchen");
			// The message names the pair, and the expected hit is derived from the pair itself.
			assertEquals(filter[0] + " " + filter[1], filter[0].equals("1") && filter[1].equals(today), b.page.contains("PRTR " + nr));
		}
		String pk = b.find("pbetrieb.do[^\"]*pk=(\\d+)");
		b.get("/pbetrieb.do?method=loadEntry&pk=" + pk);
		return pk;
	}

	private String download() throws Exception {
		// ISO-8859-1 maps every byte to one char, so binary files survive byte for byte as text.
		return new String(b.file("download"), StandardCharsets.ISO_8859_1);
	}

	@Test
	public void betriebAndData() throws Exception {
		String pk = open(), vbeszahl = "name=\"c_vbeszahl\" value=\"true\" checked";
		b.submit("/pbetrieb.do?method=saveEntry", "i_bname1", "Kraftwerk " + nr, "c_vbeszahl", "true", "action", "Speichern");
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		assertTrue(b.page.contains("Kraftwerk " + nr));
		// an untick is saved; "Alle auswählen", then the row unticked by hand: Löschen deletes nothing
		assertTrue(b.get("/pbetrieb.do?method=loadEntry&pk=" + pk).contains(vbeszahl));
		// A null value sends the checkbox unticked.
		b.submit("/pbetrieb.do?method=saveEntry", "c_vbeszahl", null, "action", "Speichern");
		assertFalse(b.get("/pbetrieb.do?method=loadEntry&pk=" + pk).contains(vbeszahl));
		b.get("/pbetrieb.do?method=loadList");
		// All rows are ticked, then the submit with a null c_wahl unticks them again. The
		// Betrieb's link still on the page shows that nothing was deleted.
		b.submit("/pbetrieb.do?method=select", "action", "Alle auswählen");
		assertTrue(b.submit("/pbetrieb.do?method=select", "c_wahl", null, "action", "Löschen").contains("pk=" + pk + "\""));
		// Reloading makes the Betrieb the one the adds below attach to.
		b.get("/pbetrieb.do?method=loadEntry&pk=" + pk);

		PrtrWorkflowIT.add(b, "ptaet", "s_nrprtr", "1.c", "s_nrivu", "1.1", "s_htprtr", "J");
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		// another activity pair: an edit keeps both numbers
		PrtrWorkflowIT.add(b, "ptaet", "s_nrprtr", "5.b", "s_nrivu", "5.2", "s_htprtr", "N");
		// Key of the activity just saved, read from the save response.
		String taet = b.hidden("intkey");
		b.get("/ptaet.do?method=loadEntry&pk=" + taet);
		b.submit("/ptaet.do?method=saveEntry", "action", "Speichern");
		b.get("/ptaet.do?method=loadEntry&pk=" + taet);
		assertTrue(b.page.contains("<option value=\"5.b\" selected=\"selected\">") && b.page.contains("<option value=\"5.2\" selected=\"selected\">"));

		// The same release is added twice: the first is saved, the second refused.
		for (int i = 0; i < 2; i++) {
			PrtrWorkflowIT.add(b, "pfreis", "s_medium", "L", "s_stoffnr", "008", "i_jfracht", "150000", "s_bestim", "M", "s_bvcode", "CEN/ISO");
			assertEquals(i == 0, b.page.contains("Die Daten wurden gespeichert."));
		}
		b.get("/pfreis.do?method=start");
		// The amount is accepted with or without a thousands separator.
		assertTrue(b.page.contains("150000") || b.page.contains("150.000"));

		// overview of the Betrieb
		b.get("/uebersichtprtr.do?method=start");
		assertTrue(b.page.contains("K" + nr));
		assertTrue(b.page.contains("008"));
	}

	@Test
	public void pdfReport() throws Exception {
		open();
		b.get("/homeprtr.do?method=start");
		b.submit("/homeprtr.do?method=select02", "s_suchtyp_02", "04", "action", "Ausführen");
		assertTrue(download().startsWith("%PDF"));
	}

	@Test
	public void stateEvaluationWithoutConfidentialityLeavesOutBetriebWithOwnReason() throws Exception {
		// an Arbeitsstaette kept from PRTR first, so the next Betrieb's key is not its Arbeitsstaette's key
		b.get("/sarb.do?method=newEntry");
		b.submit("/sarb.do", "i_jahr", "2024", "s_land", "05", "s_behnr", "051", "i_astnr", nr + "0", "i_name1", "Stamm " + nr,
				"action", "Speichern");
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		// A fresh nr, so the Arbeitsstaette and Betrieb below differ from the ones @Before made.
		nr = String.valueOf(System.nanoTime() % 1000000000L);
		PrtrWorkflowIT.arbeitsstaette(b, "2024", nr);
		open();
		// Unticks c_geheimk and sets reason 03.
		b.submit("/pbetrieb.do?method=saveEntry", "c_geheimk", null, "m_geheimk", "03", "action", "Speichern");
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		b.get("/auswertungbearbeitungszustand.do?method=start");
		b.submit("/auswertungbearbeitungszustand.do", "s_art", "csv", "s_jahr", "2024", "c_geheimk", "true", "action", "Ausführen");
		assertFalse(download().contains("K" + nr));
	}

	@Test
	public void evaluations() throws Exception {
		String[][] runs = { { "auswertunghaupttaetigkeit", "" }, { "auswertungabfall", "" }, { "auswertungschadstoff", "00" },
				{ "auswertungschadstoff", "01" }, { "auswertungschadstoffspektrum", "00" }, { "auswertungschadstoffspektrum", "01" },
				{ "auswertungbearbeitungszustand", "" } };
		for (String[] run : runs) {
			for (String art : new String[] { "xls", "csv", "xml" }) {
				b.get("/" + run[0] + ".do?method=start");
				String[] f = { "s_art", art, "s_jahr", "2024", "action", "Ausführen", "s_abfrart", run[1] };
				// For queries without s_abfrart, copyOf keeps the first six entries and so drops
				// that pair.
				b.submit("/" + run[0] + ".do", run[1].isEmpty() ? Arrays.copyOf(f, 6) : f);
				String file = download();
				assertNotNull(file);
				if ("xls".equals(art)) {
					// Compares the first four chars of the ISO-8859-1 text, one per byte.
					assertTrue(run[0], file.startsWith("\u00d0\u00cf\u0011\u00e0"));
				} else if ("xml".equals(art)) {
					// XML output must contain a fixed namespace text, and CSV output must name the
					// user.
					assertTrue(run[0], file.contains("http://www.reports.example/bube"));
				} else {
					assertTrue(run[0], file.contains("User: admin"));
				}
			}
		}
		// the new Betrieb is listed in the state evaluation
		b.get("/auswertungbearbeitungszustand.do?method=start");
		b.submit("/auswertungbearbeitungszustand.do", "s_art", "csv", "s_jahr", "2024", "action", "Ausführen");
		assertTrue(download().contains("K" + nr));
		// a date beyond the database's range fails the run and shows the criteria again: deselected there, they no longer filter
		b.get("/auswertungbearbeitungszustand.do?method=start");
		// The date 01.01.20242024 is out of range, so this run fails and shows the form again with
		// its criteria.
		b.submit("/auswertungbearbeitungszustand.do", "s_art", "csv", "s_jahr", "2024", "m_behnr", "051", "c_geheimk", "true",
				"i_abgabele_von", "01.01.20242024", "action", "Ausführen");
		// Unticks Behörde and confidentiality and empties the date. The file must then hold the
		// Betrieb, no Behörde name and the given text.
		b.submit("/auswertungbearbeitungszustand.do", "m_behnr", null, "c_geheimk", null, "i_abgabele_von", "", "action", "Ausführen");
		String file = download();
		assertTrue(file, file.contains("K" + nr) && !file.contains("Bezirksregierung") && file.contains("Kein Schutzgrund: Nein"));
	}
}
