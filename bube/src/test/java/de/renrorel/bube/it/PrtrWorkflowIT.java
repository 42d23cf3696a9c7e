/*
 * Runs the PRTR workflow end to end over HTTP, with mail and SFTP servers. arbeitsstaette creates
 * an Arbeitsstaette and hands it over, betrieb fills its Betrieb, and add posts one list entry.
 * workflow, euExport, entry and xmlImport drive the home page, the exports and the zip contents.
 * Each test takes its own year from year() and its own number from nanoTime, so searches and
 * year-wide actions see only that test's records. PrtrIT reuses arbeitsstaette and add.
 */
package de.renrorel.bube.it;

import static de.renrorel.bube.it.Browser.find;
import static de.renrorel.bube.it.Servers.mailWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.sshd.server.SshServer;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * PRTR submission workflow, EU-PRTR export, UBA release, emission calculation, year copy, XML imports and year
 * deletion through HTTP, with mail and SFTP servers.
 */
public class PrtrWorkflowIT {

	/**
	 * JUnit ClassRule, so one Servers instance is active for all tests, including their mailWith
	 * checks.
	 */
	@ClassRule
	public static final Servers MAIL = new Servers();
	private static final String START = "Ausführen", SAVE = "Speichern";
	/**
	 * Advanced on every year() call, so calls in the same microsecond still differ.
	 */
	private static int seq;

	/** A year of its own. */
	private static String year() {
		// Gives years from 2030 to 2099; for example, 123456789 µs with seq 3 gives 123456810 % 70
		// = 50, so the year is 2080. copyFromEarlierYear also uses the year below, so the range
		// reaches down to 2029, and deleteYear's 2028 and PrtrIT's 2024 lie outside it.
		return String.valueOf(2030 + (int) ((System.nanoTime() / 1000 + seq++ * 7) % 70));
	}

	/** Arbeitsstaette of that year and number with ETRS89 / UTM 32N coordinates (the system r1005 offers), handed over to PRTR. */
	static void arbeitsstaette(Browser b, String jahr, String nr) throws Exception {
		b.get("/sarb.do?method=newEntry");
		// The Gemeinde and NACE filter steps run on the same form before it is saved.
		b.submit("/sarb.do", "i_fgemde", "Düss", "action", "Filter 1");
		b.submit("/sarb.do", "i_fnace", "35", "action", "Filter 3");
		// Reference system 25832 with easting 344100 and northing 5677100;
		// euPrtrExportWithEtrs89Coordinates checks the export against these numbers.
		b.submit("/sarb.do", "i_jahr", jahr, "s_land", "05", "s_behnr", "051", "i_astnr", nr,
				"i_kennnr", "K" + nr, "i_name1", "PRTR " + nr, "i_strasse", "Weg", "i_nr", "1", "i_plzstr", "40213", "i_ort", "Düsseldorf",
				"s_gemde", "05111000", "s_grefsys", "25832", "i_rechtsw", "344100", "i_hochw", "5677100", "s_nace", "3511", "s_flezgeb", "200", "action", SAVE);
		// Key of the saved Arbeitsstaette, read from the hidden intkey field.
		String sarb = b.hidden("intkey");
		b.get("/sarb.do?method=start");
		// Searching by year and number lists this Arbeitsstaette, which is then ticked and handed
		// over to module 01.
		b.submit("/sarb.do?method=search", "s_jahr_suche", jahr, "i_astnr_suche", nr, "action", "Suchen");
		b.submit("/sarb.do?method=select", "c_wahl", sarb, "action", "Übergabe an Module");
		b.submit("/uebergabe.do", "s_modul", "01", "action", START);
	}

	/**
	 * Arbeitsstaette handed over to PRTR, the Betrieb checked (pruefg 01), one main
	 * activity and one release above the threshold; the Betrieb is left open (project level 0).
	 */
	private static String betrieb(Browser b, String jahr, String nr) throws Exception {
		arbeitsstaette(b, jahr, nr);
		b.get("/pbetrieb.do?method=start");
		b.submit("/pbetrieb.do?method=search", "s_jahr_suche", jahr, "i_kennnr_suche", "K" + nr, "action", "Suchen");
		// Key from the first Betrieb link on the result page of a search by this Kenn-Nr.
		String pk = b.find("pbetrieb.do[^\"]*pk=(\\d+)");
		b.get("/pbetrieb.do?method=loadEntry&pk=" + pk);
		// Sets a name, check status 01 and an e-mail address before the entries below are added.
		b.submit("/pbetrieb.do?method=saveEntry", "i_bname1", "Kraftwerk " + nr, "s_pruefg", "01", "i_email",
				"betreiber" + nr + "@example.org", "action", SAVE);
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		// Main activity 1.c / 1.1, then a release of 008 to medium L with 150000; later tests
		// check these values in exports and sums.
		add(b, "ptaet", "s_nrprtr", "1.c", "s_nrivu", "1.1", "s_htprtr", "J");
		add(b, "pfreis", "s_medium", "L", "s_stoffnr", "008", "i_jfracht", "150000", "s_bestim", "M", "s_bvcode", "CEN/ISO");
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		return pk;
	}

	/** Button "Neu" on the list of that page, then "Speichern" with the fields. */
	static void add(Browser b, String page, String... fields) throws Exception {
		// The list page is opened first so that "Neu" can be pressed. Speichern is appended to the
		// given fields, and afterwards b.page holds the save's response.
		b.get("/" + page + ".do?method=start");
		b.submit("/" + page + ".do?method=select", "action", "Neu");
		b.submit("/" + page + ".do?method=addEntry", Stream.concat(Stream.of(fields), Stream.of("action", SAVE)).toArray(String[]::new));
	}

	private static void workflow(Browser b, String option) throws Exception {
		b.get("/homeprtr.do?method=start");
		// The option picks the step; the tests use 01 to submit, 03 for a reminder, 04 to return
		// and 02 to submit again.
		b.submit("/homeprtr.do?method=select03", "s_abrueckgabe_03", option, "action", START);
	}

	/** EU-PRTR export (XML2/XML3 zip) of the selected Betrieb: the entry ending in the name. */
	private static String euExport(Browser b, String pk, String entry) throws Exception {
		b.get("/pbetrieb.do?method=loadList");
		b.submit("/pbetrieb.do?method=select", "c_wahl", pk, "action", "Exportieren");
		// Export type 06 on the ticked Betrieb downloads a zip, from which the entry is read.
		b.submit("/exportprtr.do", "s_exportart", "06", "action", START);
		return entry(b.file("download"), entry);
	}

	/** The zip's entry ending in the name, as text. */
	private static String entry(byte[] zip, String entry) throws Exception {
		try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
			// Entries are read in order. The first whose name ends with entry is read to its end
			// as UTF-8. If none matches, an AssertionError naming the entry fails the test.
			for (ZipEntry e; (e = in.getNextEntry()) != null;) {
				if (e.getName().endsWith(entry)) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		}
		throw new AssertionError("no " + entry);
	}

	@Test
	public void euPrtrExportWithEtrs89Coordinates() throws Exception {
		Browser b = Browser.admin();
		String jahr = year(), nr = String.valueOf(System.nanoTime() % 1000000000L);
		String pk = betrieb(b, jahr, nr);
		// The Betrieb is submitted before it is exported.
		workflow(b, "01");
		assertTrue(b.page.contains("Die Abgabe wurde gemeldet."));

		String eu = euExport(b, pk, "prtr-eu.xml");
		assertTrue(eu, eu.contains("<rsm:NationalID>K" + nr + "</rsm:NationalID>"));
		assertTrue(eu.contains("<rsm:CoordinateSystemID>EPSG:4258</rsm:CoordinateSystemID>"));
		assertTrue(eu.contains("<rsm:PollutantCode>NOX</rsm:PollutantCode>"));
		// ETRS89 / UTM 32N as entered: E 344100, N 5677100. Expected values computed apart from the program: inverse
		// transverse Mercator on GRS80 (central meridian 9 E, scale 0.9996, false easting 500000 m).
		assertEquals(6.767353, Double.parseDouble(find("<rsm:LongitudeMeasure>([^<]*)<", eu)), 1e-4);
		assertEquals(51.223968, Double.parseDouble(find("<rsm:LatitudeMeasure>([^<]*)<", eu)), 1e-4);
		// The XML2 file keeps the easting with the zone 32 in front: 32 followed by 344100.
		assertTrue(euExport(b, pk, "prtr-xml2.xml").contains("<RECHTSW>32344100</RECHTSW>"));
	}

	@Test
	public void euExportMergesTwoReleasesOfOneSubstance() throws Exception {
		Browser b = Browser.admin();
		String jahr = year(), nr = String.valueOf(System.nanoTime() % 1000000000L);
		String pk = betrieb(b, jahr, nr);
		add(b, "pvabw", "s_stoffnr", "018", "i_jfracht", "12", "s_bestim", "M", "s_bvcode", "CEN/ISO");
		// the forms refuse a second entry of one substance, an XML1 import takes it: each entry twice, none confidential
		b.get("/homeprtr.do?method=start");
		b.submit("/homeprtr.do?method=select06", "s_xmlaktion_06", "00", "action", START);
		String xml1 = b.text("download");
		// The first p_freis and p_vabw elements are doubled in place: the non-greedy DOTALL
		// pattern matches one whole element across line breaks, and replace puts a copy right
		// after it.
		for (String t : new String[] { "p_freis", "p_vabw" }) {
			String e = find("(?s)(<" + t + ">.*?</" + t + ">)", xml1);
			xml1 = xml1.replace(e, e + e);
		}
		// Import 09 with option 00 updates the existing Betrieb.
		xmlImport(b, "09", "00", xml1);
		assertTrue(b.page.contains("PRTR-Betriebe: 1 korrekt, 0 fehlerhaft"));
		b.get("/pbetrieb.do?method=loadEntry&pk=" + pk);
		workflow(b, "01");
		String eu = euExport(b, pk, "prtr-eu.xml");
		// Two releases of 150000 sum to 300000, and two transfers of 12 sum to 24.0 in the EU
		// file; XML2 shows the same sums as 300000 and 24.
		assertTrue(eu, eu.contains("<rsm:TotalQuantity unitCode=\"KGM\">300000<") && eu.contains("<rsm:Quantity unitCode=\"KGM\">24.0<"));
		String xml2 = euExport(b, pk, "prtr-xml2.xml");
		assertTrue(xml2, xml2.contains("<JFRACHT>300000</JFRACHT>") && xml2.contains("<JFRACHT>24</JFRACHT>"));
	}

	@Test
	public void submitRemindReturnAndTakeOver() throws Exception {
		Browser b = Browser.admin();
		String jahr = year(), nr = String.valueOf(System.nanoTime() % 1000000000L);
		betrieb(b, jahr, nr);

		workflow(b, "01");
		assertTrue(b.page.contains("Die Abgabe wurde gemeldet.") && b.page.contains("03 | Abgegeben"));
		mailWith("PRTR-Bericht " + jahr + " abgegeben", "K" + nr + " PRTR " + nr);

		// Option 03 sends a reminder whose mail says the report is not yet there.
		workflow(b, "03");
		assertTrue(b.page.contains("Die Nachricht wurde versendet."));
		assertTrue(mailWith("Erinnerung PRTR-Bericht " + jahr + ", K" + nr).contains("liegt noch nicht vor"));

		workflow(b, "04");
		assertTrue(b.page, b.page.contains("01 | In Bearbeitung"));
		assertTrue(mailWith("PRTR-Bericht " + jahr + " zur Bearbeitung zurückgegeben, K" + nr).contains("Weg 1, 40213 Düsseldorf"));

		// Option 02 submits again after the return, setting status 03; workflow type 05 then sets
		// 05.
		workflow(b, "02");
		assertTrue(b.page.contains("Die Daten wurden gespeichert.") && b.page.contains("03 | Abgegeben"));
		b.submit("/homeprtr.do?method=select03", "s_workflowtyp_03", "05", "action", START);
		assertTrue(b.page.contains("05 | Geprüft"));
	}

	@Test
	public void transfersCheckConfidentialityAndXml1Export() throws Exception {
		Browser b = Browser.admin();
		String jahr = year(), nr = String.valueOf(System.nanoTime() % 1000000000L);
		String pk = betrieb(b, jahr, nr);
		// Verbringung Abwasser: a second entry for the same substance is refused; Abfall twice is fine
		for (int i = 0; i < 2; i++) {
			add(b, "pvabw", "s_stoffnr", "018", "i_jfracht", "12", "s_bestim", "M", "s_bvcode", "CEN/ISO");
			assertEquals(i == 0, b.page.contains("Die Daten wurden gespeichert."));
		}
		assertTrue(b.page.contains("Für diesen Stoff gibt es bereits eine Verbringung mit dem Abwasser."));
		for (int i = 0; i < 2; i++) {
			add(b, "pvabf", "s_abfart", "1", "s_aland", "01", "s_verbes", "D", "i_menge", "5", "s_bestim", "M", "s_bvcode", "CEN/ISO");
			assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		}
		// confidentiality, thresholds, check run with its report
		b.get("/homeprtr.do?method=start");
		// Home type 05 lifts confidentiality, 06 shows the thresholds and 01 opens the check page.
		b.submit("/homeprtr.do?method=select02", "s_suchtyp_02", "05", "action", START);
		assertTrue(b.page.contains("Die Vertraulichkeit (PRTR) des Betriebs und aller seiner Angaben wurde aufgehoben."));
		b.submit("/homeprtr.do?method=select02", "s_suchtyp_02", "06", "action", START);
		assertTrue(b.page.contains("Die Schwellenwerte"));
		b.submit("/homeprtr.do?method=select02", "s_suchtyp_02", "01", "action", START);
		b.submit("/pruefprtr.do", "action", "Prüfung starten");
		assertTrue(b.page.contains("Die Prüfroutine hat 0 Fehler festgestellt!") && b.page.contains("Kenn-Nr.: K" + nr));
		// submit returns the downloaded report as text.
		String report = b.submit("/pruefprtr.do", "action", "Herunterladen");
		assertTrue(report.contains("Fehlerprüfprotokoll PRTR") && report.contains("Name: PRTR " + nr));
		// XML1 exports of the selected Betrieb
		for (String art : new String[] { "00", "01", "02", "03", "04", "05" }) {
			b.get("/pbetrieb.do?method=loadList");
			b.submit("/pbetrieb.do?method=select", "c_wahl", pk, "action", "Exportieren");
			b.submit("/exportprtr.do", "s_exportart", art, "action", START);
			String xml = b.text("download");
			assertTrue(art, xml.contains("<bube_xml_1>") && xml.contains("<KENNNR>K" + nr + "</KENNNR>"));
			// Of the six XML1 export types, only 00 and 05 include the wastewater transfer's
			// substance 018.
			assertEquals(art, "00".equals(art) || "05".equals(art), xml.contains("<STOFFNR>018</STOFFNR>"));
		}
	}

	@Test
	public void ubaReleaseOverSftp() throws Exception {
		Path root = Files.createTempDirectory("sftp");
		try (SshServer sshd = Servers.sftp(root)) {
			// a user of Land 05 exports that Land's submitted reports and releases them to the UBA
			String nr = String.valueOf(System.nanoTime() % 1000000000L), user = "prtruba" + nr, jahr = year();
			Browser.admin().newUser(user, user + "@example.org", "Uba#2026x", "07", "s_land", "05");
			Browser b = Browser.as(user, "Uba#2026x");
			// Before any data is created, the user's Arbeitsstaette form already preselects 25832.
			b.get("/sarb.do?method=newEntry"); // the one Georeferenzsystem valid for the Land is preselected
			assertTrue(b.page.contains("<option value=\"25832\" selected=\"selected\">"));
			String pk = betrieb(b, jahr, nr);
			workflow(b, "01");
			assertTrue(euExport(b, pk, "prtr-eu.xml").contains("K" + nr));
			// The EU export leaves one zip for Land 05 and this year in this directory. File.list
			// gives null if the directory is missing.
			File uba = new File("/tmp/bube/uba");
			String[] zips = uba.list((d, n) -> n.startsWith("xml-prtr-uba-05-" + jahr + "-"));
			assertEquals(1, zips.length);

			b.get("/homeprtr.do?method=start");
			b.submit("/homeprtr.do?method=select10", "s_xmlaktion_10", "00", "action", START);
			assertTrue(b.page, b.page.contains("Die Daten wurden für das UBA freigegeben."));
			// the EU-PRTR file of the released zip holds the Betrieb with its codes as the EU lists them
			String eu = entry(Files.readAllBytes(root.resolve("upload").resolve(zips[0])), "prtr-eu.xml");
			// The codes are checked as the export writes them: the entered 3511 and 1.c appear as
			// 35.11 and 1.(c).
			for (String v : new String[] { "NationalID>K" + nr + "<", "FacilityName>PRTR " + nr + "<", "RiverBasinDistrictID>DE2000<",
					"NACEMainEconomicActivityCode>35.11<", "AnnexIActivityCode>1.(c)<", "TotalQuantity unitCode=\"KGM\">150000<" })
				assertTrue(v, eu.contains("<rsm:" + v));
			assertFalse(new File(uba, zips[0]).exists());
			mailWith("PRTR-Daten " + jahr + " freigegeben", zips[0]);
		}
	}

	private static void xmlImport(Browser b, String select, String option, String xml) throws Exception {
		b.get("/homeprtr.do?method=start");
		// Field names are built from select: the file goes in f_datei_<select> and the option in
		// s_xmlaktion_<select>.
		b.submit("/homeprtr.do?method=select" + select, "f_datei_" + select, xml, "s_xmlaktion_" + select, option, "action", START);
	}

	@Test
	public void emissionCalculationTakenOver() throws Exception {
		Browser b = Browser.admin();
		betrieb(b, year(), String.valueOf(System.nanoTime() % 1000000000L));
		b.get("/ptaet.do?method=start");
		// Ticks the first activity listed and opens the calculation.
		b.submit("/ptaet.do?method=select", "c_wahl", b.find("ptaet.do\\?method=loadEntry&amp;pk=(\\d+)"), "action",
				"Berechnung Freisetzung/Verbringung");
		// Medium L, procedure 01 and input 0301 choose the calculation rows.
		b.submit("/pberech.do?method=choice", "s_medium", "L", "s_verfah", "01", "s_eingstoff", "0301", "action", "Weiter");
		// r1321/r1322: NOx = 2 kg/t * 1000 t / 1
		b.submit("/pberech.do?method=calc", "i_menge_01", "1000", "action", "Berechnen");
		assertTrue(b.page, b.page.contains("<td class=\"jfracht\">2.000</td>"));
		b.get("/pberech.do?method=sort&sortcol=2&sortdir=DESC");
		// Factor 3 for 008 gives 3 × 1000 = 3000, shown as 3.000.
		b.submit("/pberech.do?method=select", "c_wahl", "008", "i_efaktor", "3", "action", "Neu berechnen");
		assertTrue(b.page.contains("<td class=\"jfracht\">3.000</td>"));
		// Speichern first asks for confirmation; only "Ja, hinzufügen" adds the amounts.
		b.submit("/pberech.do?method=select", "c_wahl", "008", "i_efaktor", "3", "action", SAVE);
		assertTrue(b.page.contains("Sollen die berechneten Frachten hinzugefügt werden?"));
		b.submit("/pberech.do?method=select", "c_wahl", "008", "i_efaktor", "3", "action", "Ja, hinzufügen");
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		b.get("/pfreis.do?method=start");
		assertTrue(b.page.contains("153.000")); // 150000 entered + 3000 calculated
	}

	@Test
	public void copyFromEarlierYear() throws Exception {
		Browser b = Browser.admin();
		String jahr = year(), nr = String.valueOf(System.nanoTime() % 1000000000L);
		// The earlier year is jahr - 1, with an extra wastewater transfer. The same nr is then
		// used for jahr.
		betrieb(b, String.valueOf(Integer.parseInt(jahr) - 1), nr);
		add(b, "pvabw", "s_stoffnr", "018", "i_jfracht", "12", "s_bestim", "M", "s_bvcode", "CEN/ISO");
		betrieb(b, jahr, nr);
		b.get("/homeprtr.do?method=start");
		assertTrue(b.page.contains("Betrieb aus dem letzten Vorjahr übernehmen"));
		// Type 04 with option 01 copies from the earlier year.
		b.submit("/homeprtr.do?method=select04", "s_suchtyp_04", "01", "action", START);
		assertTrue(b.page.contains("Die Daten wurden gespeichert."));
		b.get("/uebersichtprtr.do?method=start");
		// The checked substance text can only come from the copied transfer, the entry the new
		// year's Betrieb was not given.
		assertTrue(b.page.contains("K" + nr) && b.page.contains("Cadmium"));
	}

	@Test
	public void xmlImports() throws Exception {
		Browser b = Browser.admin();
		// nr2 is nr + 1 as a number, used for a second Betrieb.
		String jahr = year(), nr = String.valueOf(System.nanoTime() % 1000000000L), nr2 = String.valueOf(Long.parseLong(nr) + 1);
		String pk = betrieb(b, jahr, nr);
		add(b, "pvabf", "s_abfart", "1", "s_aland", "01", "s_verbes", "D", "i_menge", "5", "s_bestim", "M", "s_bvcode", "CEN/ISO");
		// the program's own XML1 export: changed back into the Betrieb, and with another key as a new one
		b.get("/homeprtr.do?method=start");
		b.submit("/homeprtr.do?method=select06", "s_xmlaktion_06", "00", "action", START);
		String xml1 = b.text("download");
		// The exported amount is raised from 150000.0 to 170000.0, and import 09 with option 00
		// changes the existing Betrieb.
		xmlImport(b, "09", "00", xml1.replace("<JFRACHT>150000.0</JFRACHT>", "<JFRACHT>170000.0</JFRACHT>"));
		assertTrue(b.page.contains("PRTR-Betriebe: 1 korrekt, 0 fehlerhaft"));
		b.get("/pfreis.do?method=start");
		assertTrue(b.page.contains("170.000"));
		// replace changes every occurrence of nr, including the Kenn-Nr., the Arbeitsstaette
		// number and the name, so import 05 with option 02 creates a new Betrieb.
		xmlImport(b, "05", "02", xml1.replace(nr, nr2));
		assertTrue(b.page.contains("PRTR-Betriebe: 1 korrekt, 0 fehlerhaft"));
		b.get("/pbetrieb.do?method=start");
		b.submit("/pbetrieb.do?method=search", "s_jahr_suche", jahr, "i_kennnr_suche", "K" + nr2, "action", "Suchen");
		assertTrue(b.page.contains("PRTR " + nr2));
		// XML4: check results for the submitted Betrieb and its waste transfer
		b.get("/pbetrieb.do?method=loadEntry&pk=" + pk);
		// The Betrieb is submitted before check results are imported for it.
		workflow(b, "01");
		// Check status 01 with a check time, and a waste transfer matching the one added above,
		// carrying a bgeheimb text to find it by.
		xmlImport(b, "05", "03", "<XML4><PBetriebTable><PBetriebFields><kennnr>K" + nr + "</kennnr><land>05</land><behnr>051</behnr><astnr>"
				+ nr + "</astnr><jahr>" + jahr + "</jahr><pruefa>01</pruefa><pruefdb>" + jahr + "-05-04T10:00:00</pruefdb><PVabfTable><PVabfFields>"
				+ "<abfart>1</abfart><aland>01</aland><verbes>D</verbes><menge>5</menge><bestim>M</bestim><bvcode>CEN/ISO</bvcode>"
				+ "<geheim>N</geheim><bgeheimb>Geprüft " + nr + "</bgeheimb><jahr>" + jahr + "</jahr></PVabfFields></PVabfTable>"
				+ "</PBetriebFields></PBetriebTable></XML4>");
		assertTrue(b.page, b.page.contains("Prüfstatus übernommen. PRTR-Betriebe: 1 korrekt, 0 fehlerhaft."));
		b.get("/pbetrieb.do?method=loadEntry&pk=" + pk);
		// The imported date-time comes back as dd.MM.yyyy HH:mm:ss.
		assertTrue(b.page.contains("name=\"i_pruefdb\" value=\"04.05." + jahr + " 10:00:00\""));
		b.get("/pvabf.do?method=start");
		// Opens the first waste transfer in the list.
		b.get("/pvabf.do?method=loadEntry&pk=" + b.find("pvabf.do\\?method=loadEntry&amp;pk=(\\d+)"));
		assertTrue(b.page.contains("Geprüft " + nr));
		// XML0 (Land): a reference row outside all used years, found again in the Land export
		xmlImport(b, "05", "01", "<XML0><R2012Table><R2012Fields><schl>99</schl><bland>05</bland><jahrvon>1990</jahrvon><jahrbis>1990"
				+ "</jahrbis><sortier>99</sortier><ktext>Import " + nr + "</ktext></R2012Fields></R2012Table></XML0>");
		assertTrue(b.page.contains("Referenzen importiert: 1 korrekt, 0 fehlerhaft."));
		// The Land export 08 with option 01 must contain the imported row.
		b.submit("/homeprtr.do?method=select08", "s_xmlaktion_08", "01", "action", START);
		assertTrue(b.text("download").contains("<ktext>Import " + nr + "</ktext>"));
	}

	@Test
	public void deleteYear() throws Exception {
		Browser b = Browser.admin();
		String jahr = "2028"; // no other test uses this year
		// The Betrieb of 2028 is the current one when the delete runs.
		betrieb(b, jahr, String.valueOf(System.nanoTime() % 1000000000L));
		b.get("/homeprtr.do?method=start");
		// Delete type 00 removes the whole year.
		b.submit("/homeprtr.do?method=select07", "s_loeschtyp_07", "00", "action", START);
		assertTrue(b.page.contains("Die Daten wurden gelöscht."));
		b.get("/pbetrieb.do?method=start"); // no Betrieb of the year is left to search for
		assertTrue(b.page.contains("name=\"s_jahr_suche\"") && !b.page.contains("<option value=\"" + jahr + "\""));
	}
}
