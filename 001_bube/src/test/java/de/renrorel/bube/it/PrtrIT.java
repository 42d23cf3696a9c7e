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

	private final Browser b = new Browser();
	private String nr;

	@Before
	public void betrieb() throws Exception {
		b.login("admin", "Admin#2026");
		nr = String.valueOf(System.nanoTime() % 1000000000L);
		// Arbeitsstaette in the Stammdaten, then hand-over to PRTR
		b.get("/sarb.do?method=start");
		b.submit("/sarb.do?method=search", "action", "Suchen");
		b.submit("/sarb.do?method=select", "action", "Neu");
		b.submit("/sarb.do", "i_fgemde", "Düss", "action", "Filter 1");
		b.submit("/sarb.do", "i_fnace", "35", "action", "Filter 3");
		b.submit("/sarb.do", "i_jahr", "2024", "s_land", "05", "s_behnr", "051", "i_astnr", nr,
				"i_kennnr", "K" + nr, "i_name1", "PRTR " + nr, "i_strasse", "Weg", "i_nr", "1", "i_plzstr", "40213", "i_ort", "Düsseldorf",
				"s_gemde", "05111000", "i_rechtsw", "3435000", "i_hochw", "5676000", "s_nace", "3511", "s_flezgeb", "200", "action", "Speichern");
		String sarb = b.hidden("intkey");
		b.get("/sarb.do?method=start");
		b.submit("/sarb.do?method=search", "s_jahr_suche", "2024", "i_astnr_suche", nr, "action", "Suchen");
		b.submit("/sarb.do?method=select", "c_wahl", sarb, "action", "Übergabe an Module");
		b.submit("/uebergabe.do", "s_modul", "01", "action", "Ausführen");
	}

	private String open() throws Exception {
		b.get("/pbetrieb.do?method=start");
		// Nr. and a change date from today narrow the search too
		b.submit("/pbetrieb.do?method=search", "s_jahr_suche", "2024", "i_kennnr_suche", "K" + nr, "i_nr_suche", "1",
				"i_aenddat_von_suche", new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date()), "action", "Suchen");
		assertTrue(b.page.contains("PRTR " + nr));
		String pk = b.find("pbetrieb.do[^\"]*pk=(\\d+)");
		b.get("/pbetrieb.do?method=loadEntry&pk=" + pk);
		return pk;
	}

	private String download() throws Exception {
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
		b.submit("/pbetrieb.do?method=saveEntry", "c_vbeszahl", null, "action", "Speichern");
		assertFalse(b.get("/pbetrieb.do?method=loadEntry&pk=" + pk).contains(vbeszahl));
		b.get("/pbetrieb.do?method=loadList");
		b.submit("/pbetrieb.do?method=select", "action", "Alle auswählen");
		assertTrue(b.submit("/pbetrieb.do?method=select", "c_wahl", null, "action", "Löschen").contains("pk=" + pk + "\""));
		b.get("/pbetrieb.do?method=loadEntry&pk=" + pk);

		PrtrWorkflowIT.add(b, "ptaet", "s_nrprtr", "1.c", "s_nrivu", "1.1", "s_htprtr", "J");
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		// another activity pair: an edit keeps both numbers
		PrtrWorkflowIT.add(b, "ptaet", "s_nrprtr", "5.b", "s_nrivu", "5.2", "s_htprtr", "N");
		String taet = b.hidden("intkey");
		b.get("/ptaet.do?method=loadEntry&pk=" + taet);
		b.submit("/ptaet.do?method=saveEntry", "action", "Speichern");
		b.get("/ptaet.do?method=loadEntry&pk=" + taet);
		assertTrue(b.page.contains("<option value=\"5.b\" selected=\"selected\">") && b.page.contains("<option value=\"5.2\" selected=\"selected\">"));

		for (int i = 0; i < 2; i++) {
			PrtrWorkflowIT.add(b, "pfreis", "s_medium", "L", "s_stoffnr", "008", "i_jfracht", "150000", "s_bestim", "M", "s_bvcode", "CEN/ISO");
			assertEquals(i == 0, b.page.contains("Die Daten wurden gespeichert."));
		}
		b.get("/pfreis.do?method=start");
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
	public void evaluations() throws Exception {
		String[][] runs = { { "auswertunghaupttaetigkeit", "" }, { "auswertungabfall", "" }, { "auswertungschadstoff", "00" },
				{ "auswertungschadstoff", "01" }, { "auswertungschadstoffspektrum", "00" }, { "auswertungschadstoffspektrum", "01" },
				{ "auswertungbearbeitungszustand", "" } };
		for (String[] run : runs) {
			for (String art : new String[] { "xls", "csv", "xml" }) {
				b.get("/" + run[0] + ".do?method=start");
				String[] f = { "s_art", art, "s_jahr", "2024", "action", "Ausführen", "s_abfrart", run[1] };
				b.submit("/" + run[0] + ".do", run[1].isEmpty() ? Arrays.copyOf(f, 6) : f);
				String file = download();
				assertNotNull(file);
				if ("xls".equals(art)) {
					assertTrue(run[0], file.startsWith("\u00d0\u00cf\u0011\u00e0"));
				} else if ("xml".equals(art)) {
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
	}
}
