package de.renrorel.bube.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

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
		b.post("/sarb.do", "method", "search", "s_jahr_suche", "2024", "action", "Suchen");
		b.post("/sarb.do", "method", "select", "action", "Neu");
		b.post("/sarb.do", "method", "addEntry", "intkey", b.hidden("intkey"), "i_jahr", "2024", "s_land", "05", "s_behnr", "051",
				"i_astnr", nr, "i_kennnr", "K" + nr, "i_name1", "PRTR " + nr, "i_strasse", "Weg", "i_nr", "1", "i_plzstr", "40213",
				"i_ort", "Düsseldorf", "s_gemde", "05111000", "i_rechtsw", "3435000", "i_hochw", "5676000", "s_nace", "3511",
				"s_flezgeb", "200", "action", "Speichern");
		String sarb = b.hidden("intkey");
		b.get("/sarb.do?method=loadList");
		b.post("/sarb.do", "method", "select", "c_wahl", sarb, "action", "Übergabe an Module");
		b.post("/uebergabe.do", "method", "select", "s_modul", "01", "action", "Ausführen");
	}

	private String open() throws Exception {
		b.get("/pbetrieb.do?method=start");
		b.post("/pbetrieb.do", "method", "search", "s_jahr_suche", "2024", "i_kennnr_suche", "K" + nr, "action", "Suchen");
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
		open();
		b.post("/pbetrieb.do", "method", "saveEntry", "intkey", b.hidden("intkey"), "projectId", b.hidden("projectId"), "i_jahr", "2024",
				"s_land", "05", "s_behnr", "051", "i_kennnr", "K" + nr, "i_name1", "PRTR " + nr, "i_bname1", "Kraftwerk " + nr,
				"i_plzstr", "40213", "i_ort", "Düsseldorf", "s_gemde", "05111000", "s_nace", "3511", "s_bearb", "01", "action", "Speichern");
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		assertTrue(b.page.contains("Kraftwerk " + nr));

		b.get("/ptaet.do?method=start");
		b.post("/ptaet.do", "method", "select", "action", "Neu");
		b.post("/ptaet.do", "method", "addEntry", "intkey", b.hidden("intkey"), "projectId", b.hidden("projectId"), "s_nrprtr", "1.c",
				"s_nrivu", "1.1", "s_htprtr", "J", "action", "Speichern");
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));

		for (int i = 0; i < 2; i++) {
			b.get("/pfreis.do?method=start");
			b.post("/pfreis.do", "method", "select", "action", "Neu");
			b.post("/pfreis.do", "method", "addEntry", "intkey", b.hidden("intkey"), "projectId", b.hidden("projectId"), "s_medium", "L",
					"s_stoffnr", "008", "i_jfracht", "150000", "s_bestim", "M", "s_bvcode", "CEN/ISO", "action", "Speichern");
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
		b.post("/homeprtr.do", "method", "select02", "s_suchtyp_02", "04", "action", "Ausführen");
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
				b.post("/" + run[0] + ".do", "method", "select", "s_art", art, "s_jahr", "2024", "s_abfrart", run[1], "action", "Ausführen");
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
		b.post("/auswertungbearbeitungszustand.do", "method", "select", "s_art", "csv", "s_jahr", "2024", "action", "Ausführen");
		assertTrue(download().contains("K" + nr));
	}
}
