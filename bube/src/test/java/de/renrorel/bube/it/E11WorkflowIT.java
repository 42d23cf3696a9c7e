/*
 * Runs longer E11 workflows through the same HTTP Browser. Each test logs in, then builds its own
 * Arbeitsstaette and Betriebsstaette with betriebsstaette() in a year taken from year(), so that
 * year-wide actions such as export, deletion and copy reach only that test's records. The static
 * helpers tree and add also serve E11IT: tree opens a list of the basket tree by position and
 * keys, and add creates a record from the open list and returns its intkey. Mail steps rely on the
 * Servers class rule and its static mailWith. tree and add act on whatever the session has open,
 * so the order of calls sets their target.
 */
package de.renrorel.bube.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.ClassRule;
import org.junit.Test;


/**
 * E11 jobs around the Betriebsstaette: workflow with mails, copy from the previous year, XML export/delete/import,
 * copy/move of objects, emission calculation with take-over into PRTR, Tierhaltung.
 */
public class E11WorkflowIT {

	@ClassRule
	public static final Servers MAIL = new Servers();

	private static final String START = "Ausführen", SAVE = "Speichern", SAVED = "Die Daten wurden gespeichert.";
	/**
	 * Static, so successive year() calls in this JVM differ even within the same microsecond.
	 */
	private static int seq;

	private final Browser b = new Browser();

	/** A year of its own, so that year-wide actions touch only this test's records. */
	private static String year() {
		// Microseconds plus 7919 per earlier call, modulo 6000, added to 3000. For example,
		// nanoTime/1000 = 12345678 with seq 0 gives 12345678 % 6000 = 3678 and the year 6678; the
		// next call adds 7919 before the modulo. For non-negative sums the result lies between
		// 3000 and 8999.
		return String.valueOf(3000 + (int) ((System.nanoTime() / 1000 + seq++ * 7919) % 6000));
	}

	/**
	 * Arbeitsstaette with Anlage A1 (11. BImSchV), handed over to the modules (02 = E11, 01 = PRTR), then the
	 * Betriebsstaette opened; returns its intkey.
	 */
	private String betriebsstaette(String year, String nr, String... modules) throws Exception {
		b.get("/sarb.do?method=newEntry");
		// The Gemeinde and NACE filters run on the new form first; the save then sends s_gemde
		// 05111000 and s_nace 3511.
		b.submit("/sarb.do", "i_fgemde", "Düss", "action", "Filter 1");
		b.submit("/sarb.do", "i_fnace", "35", "action", "Filter 3");
		// i_kennnr "K" + nr is the PRTR-Betrieb number expected by
		// prtrComparisonWithAnlageWithoutIvu, and i_email the recipient expected by
		// workflowWithMails.
		b.submit("/sarb.do", "i_jahr", year, "s_land", "05", "s_behnr", "051", "i_astnr", nr,
				"i_kennnr", "K" + nr, "i_name1", "E11 " + nr, "i_strasse", "Weg", "i_nr", "1", "i_plzstr", "40213", "i_ort", "Düsseldorf",
				"s_gemde", "05111000", "s_nace", "3511", "i_email", "op" + nr + "@example.org", "action", SAVE);
		// Key of the new Arbeitsstaette, ticked through c_wahl for each hand-over.
		String sarb = b.hidden("intkey");
		b.get("/sanl.do?method=newEntry");
		b.submit("/sanl.do", "i_anlnr", "A1", "i_anlbez", "Kessel", "s_u11bv", "J", "s_nr4bv", "1.1",
				"s_nrivu", "1.1", "s_nrprtr", "1.c", "action", SAVE);
		// One hand-over per module in the given order; the list is reloaded each time because the
		// previous step ends on the uebergabe page.
		for (String modul : modules) {
			b.get("/sarb.do?method=loadList");
			b.submit("/sarb.do", "c_wahl", sarb, "action", "Übergabe an Module");
			b.submit("/uebergabe.do", "s_modul", modul, "action", START);
			assertTrue(b.page.contains("Die Daten wurden übergeben."));
		}
		b.get("/ebetrst.do?method=start");
		// The test's own year and number make the first list link this run's Betriebsstaette.
		b.submit("/ebetrst.do?method=search", "s_jahr_suche", year, "i_astnr_suche", nr, "action", "Suchen");
		String bst = b.find("ebetrst.do\\?method=loadEntry&amp;pk=(\\d+)");
		b.get("/ebetrst.do?method=loadEntry&pk=" + bst);
		return bst;
	}

	/** Opens a list of the basket tree (desktop.do selectTree) as the navigation links do. */
	static void tree(Browser b, int pos, String... levels) throws Exception {
		// For tree(b, 32, "7", "8", "9") the request is
		// /desktop.do?method=selectTree&id=n32&modul=E11&pos=32&level0=7&level1=8&level2=9.
		StringBuilder q = new StringBuilder("/desktop.do?method=selectTree&id=n" + pos + "&modul=E11&pos=" + pos);
		for (int i = 0; i < levels.length; i++) {
			q.append("&level").append(i).append('=').append(levels[i]);
		}
		b.get(q.toString());
	}

	/** Intkey of Anlage A1 of the Betriebsstaette. */
	private String anlage(String bst) throws Exception {
		// Position 21 lists the Anlagen; A1 is found by its link text.
		tree(b, 21, bst);
		return b.find("eanlage.do\\?method=loadEntry&amp;pk=(\\d+)\">A1<");
	}

	/** Button "Neu" on the list, then "Speichern" with the fields; returns the new intkey. */
	static String add(Browser b, String path, String... fields) throws Exception {
		// Neu is sent to the list of that path; the fields then go to the form it opens.
		b.submit("/" + path + ".do?method=select", "action", "Neu");
		// fields must be name/value pairs; the copy grows by two for action=Speichern, so add(b,
		// "ean", "i_nr", "T1") posts i_nr=T1 and action=Speichern to /ean.do.
		String[] all = java.util.Arrays.copyOf(fields, fields.length + 2);
		all[fields.length] = "action";
		all[fields.length + 1] = SAVE;
		b.submit("/" + path + ".do", all);
		// The path as failure message names the form that did not save; the intkey is read from
		// the saved form.
		assertTrue(path, b.page.contains(SAVED));
		return b.hidden("intkey");
	}

	/** The block of the E11 home page that renders that field, run with that value. */
	private String home(String field, String value) throws Exception {
		// Starting from the home page each time keeps the block's field and value as the only
		// input besides the button.
		b.get("/homee11.do?method=start");
		return b.submit("/homee11.do", field, value, "action", START);
	}

	@Test
	public void workflowWithMails() throws Exception {
		b.login("admin", "Admin#2026");
		String nr = "W" + System.nanoTime() % 100000000L;
		String bst = betriebsstaette(year(), nr, "02");
		// Abrückgabe 01 reports the submission; the mail for it must carry "abgegeben" and this
		// run's number.
		assertTrue(home("s_abrueckgabe_03", "01").contains("Die Abgabe wurde gemeldet."));
		Servers.mailWith("abgegeben", nr);
		// a checking authority (group 4) checks the submitted record: the Prüfdatum is stored
		String user = "pr" + nr.toLowerCase();
		b.newUserInGroup("4", user, user + "@example.org", "Pruef#1234", "07");
		Browser p = Browser.as(user, "Pruef#1234");
		// The checker loads the Betriebsstaette first, so the check run that follows works on it.
		p.get("/ebetrst.do?method=loadEntry&pk=" + bst);
		p.get("/homee11.do?method=start");
		p.submit("/homee11.do", "s_suchtyp_02", "01", "action", START);
		p.submit("/pruefe11.do", "action", "Prüfung starten");
		// The admin session reloads the record to read the Prüfdatum written by the checker's run.
		b.get("/ebetrst.do?method=loadEntry&pk=" + bst);
		assertTrue(b.page, b.find("name=\"i_pruefdb\" value=\"([^\"]*)\"").matches("\\d\\d\\.\\d\\d\\.\\d{4} .*"));
		// Steps 03, 04 and 02 follow in this order, 03 and 04 each with a mail checked by its
		// text.
		assertTrue(home("s_abrueckgabe_03", "03").contains("Die Nachricht wurde versendet."));
		Servers.mailWith("liegt noch nicht vor", nr);
		assertTrue(home("s_abrueckgabe_03", "04").contains(SAVED));
		Servers.mailWith("zur Bearbeitung zurückgegeben", nr);
		assertTrue(home("s_abrueckgabe_03", "02").contains(SAVED));
		assertTrue(home("s_workflowtyp_03", "05").contains(SAVED));

		// Block 02 kind 13 opens the mail form with the operator address from the Arbeitsstaette
		// prefilled.
		home("s_suchtyp_02", "13");
		assertEquals("op" + nr + "@example.org", b.hidden("i_email_recipients"));
		b.submit("/homee11.do", "i_email_header", "Nachricht " + nr, "i_email_body", "Hallo", "action", "Senden");
		assertTrue(b.page.contains("Die E-Mail wurde versendet."));
		// mailWith's result must hold the body text sent.
		assertTrue(Servers.mailWith("Nachricht " + nr).contains("Hallo"));
	}

	@Test
	public void copyFromPreviousYear() throws Exception {
		b.login("admin", "Admin#2026");
		String year = year(), nr = "Y" + System.nanoTime() % 100000000L;
		// The previous year's Betriebsstaette and A1, whose substance and EV the take-over must
		// bring to the new year.
		String old = betriebsstaette(String.valueOf(Integer.parseInt(year) - 1), nr, "02"), oldAnl = anlage(old);
		tree(b, 25, old, oldAnl);
		add(b, "eghs", "s_stoffnr", "00001120", "i_stoffbez", "Vorjahresgas", "s_verwend", "01", "i_einsatz", "1000");
		tree(b, 31, old, oldAnl);
		add(b, "eev", "i_ebvnr", "EV1", "i_ebvbez", "Vorjahresabgas");
		// Anlage A2 of the other (previous year's) Betriebsstaette with an EV; Betriebsstaetten are handed over until the copied
		// one gets A2's intkey, which the copy once took as the key of the Anlage whose EVs it replaces
		tree(b, 21, old);
		String a2 = add(b, "eanlage", "i_nr", "A2", "i_name", "Trockner", "s_nr4bv", "1.1", "s_nrivu", "1.1", "s_nrprtr", "1.c",
				"s_epflicht", "1", "s_erklart", "V");
		tree(b, 31, old, a2);
		add(b, "eev", "i_ebvnr", "EV2", "i_ebvbez", "Trocknerabgas");
		// Creates Betriebsstaetten for the years year+i down to year+2, a2 − old − 1 runs in all;
		// e.g. old 100 and a2 105 give four runs.
		for (long i = Long.parseLong(a2) - Long.parseLong(old); i > 1; i--) betriebsstaette(String.valueOf(Integer.parseInt(year) + i), nr, "02");
		String bst = betriebsstaette(year, nr, "02");
		// The later checks rely on this match; the assertion stops the test when the keys did not
		// line up.
		assertEquals(a2, bst);
		String anl = anlage(bst);
		tree(b, 25, bst, anl);
		// Before the take-over the new year has no handled substance.
		assertFalse(b.page.contains("Vorjahresgas"));
		assertTrue(home("s_suchtyp_04", "01").contains("Die Daten der 11. BImSchV wurden übernommen."));
		tree(b, 25, bst, anl);
		assertTrue(b.page.contains("Vorjahresgas"));
		tree(b, 31, bst, anl);
		assertTrue(b.page.contains("Vorjahresabgas"));
		// EV2 must still be under the previous year's A2 after the copy.
		tree(b, 31, old, a2);
		assertTrue(b.page.contains("Trocknerabgas"));
	}

	@Test
	public void xmlExportDeleteImport() throws Exception {
		b.login("admin", "Admin#2026");
		String year = year(), nr = "X" + System.nanoTime() % 100000000L;
		betriebsstaette(year, nr, "02");
		home("s_xmlaktion_06", "00");
		// The export text is kept and posted back unchanged for the import.
		String xml = b.text("download");
		assertTrue(xml.contains("<e_betrst>") && xml.contains("<ASTNR>" + nr + "</ASTNR>"));
		// Export action 08 must produce a file containing <XML0>.
		home("s_xmlaktion_08", "00");
		assertTrue(b.text("download")
				.contains("<XML0>"));

		assertTrue(home("s_loeschtyp_07", "00").contains("Die Daten wurden gelöscht."));
		b.get("/ebetrst.do?method=start");
		assertTrue(b.page.contains("name=\"s_jahr_suche\"") && !b.page.contains("value=\"" + year + "\"")); // the search offers the year no more

		b.get("/homee11.do?method=start");
		// The exported XML goes in as file field f_datei_05 with import action 02; the summary
		// must count one correct Betriebsstaette.
		b.submit("/homee11.do?method=select05", "f_datei_05", xml, "s_xmlaktion_05", "02", "action", START);
		assertTrue(b.page.contains("Betriebsstätten: 1 korrekt, 0 fehlerhaft"));
		b.get("/ebetrst.do?method=start");
		b.submit("/ebetrst.do?method=search", "s_jahr_suche", year, "i_astnr_suche", nr, "action", "Suchen");
		// A1 "Kessel" in the tree shows the Anlagen came back with the Betriebsstaette.
		tree(b, 21, b.find("ebetrst.do\\?method=loadEntry&amp;pk=(\\d+)"));
		assertTrue(b.page.contains("Kessel"));
	}

	@Test
	public void copyAndMove() throws Exception {
		b.login("admin", "Admin#2026");
		String bst = betriebsstaette(year(), "C" + System.nanoTime() % 100000000L, "02");
		String a1 = anlage(bst);
		String a2 = add(b, "eanlage", "i_nr", "A2", "i_name", "Trockner", "s_nr4bv", "1.1", "s_nrivu", "1.1", "s_nrprtr", "1.c",
				"s_epflicht", "1", "s_erklart", "V");
		// a handled substance copied to the other Anlage
		tree(b, 25, bst, a1);
		add(b, "eghs", "s_stoffnr", "00001120", "i_stoffbez", "Erdgas", "s_verwend", "01", "i_einsatz", "1000");
		// Kopieren opens the copy form, which must offer "A2 - Trockner" as target.
		b.submit("/eghs.do", "action", "Kopieren");
		assertTrue(b.page.contains("A2 - Trockner"));
		// A copy keeps the source row, so Erdgas shows under both Anlagen.
		b.submit("/ecopy.do", "s_anlnr", a2, "action", "Kopieren");
		tree(b, 25, bst, a2);
		assertTrue(b.page.contains("Erdgas"));
		tree(b, 25, bst, a1);
		assertTrue(b.page.contains("Erdgas"));
		// an Anlagenteil moved to the other Anlage under a new number
		tree(b, 22, bst, a1);
		add(b, "ean", "i_nr", "T1", "i_name", "Brenner", "s_nr4bv", "1.1", "s_epflicht", "1", "s_erklart", "V");
		b.submit("/ean.do", "action", "Kopieren");
		b.submit("/ecopy.do", "action", "Verschieben"); // no target Anlage chosen
		assertTrue(b.page.contains("Das Kopieren ist ohne Anlage nicht möglich."));
		// Verschieben returns to the ean form with h_copymove MOVE; only the save under T2
		// completes the move, after which A1 no longer lists Brenner.
		b.submit("/ecopy.do", "s_anlnr", a2, "action", "Verschieben");
		assertEquals("MOVE", b.hidden("h_copymove"));
		b.submit("/ean.do", "i_nr", "T2", "action", SAVE);
		assertTrue(b.page.contains(SAVED));
		tree(b, 22, bst, a2);
		assertTrue(b.page.contains(">T2<"));
		tree(b, 22, bst, a1);
		assertFalse(b.page.contains("Brenner"));
		// the next new Anlagenteil is saved as a new one, not as a second move
		add(b, "ean", "i_nr", "T3", "i_name", "Gebläse", "s_nr4bv", "1.1", "s_epflicht", "1", "s_erklart", "V");
		tree(b, 22, bst, a2);
		String a2Page = b.page;
		tree(b, 22, bst, a1);
		// T3 may sit under either Anlage; the check needs only T2 still on A2 and T3 somewhere.
		assertTrue(a2Page.contains(">T2<") && (a2Page + b.page).contains(">T3<"));
	}

	@Test
	public void newQuelleAfterCopy() throws Exception {
		b.login("admin", "Admin#2026");
		String bst = betriebsstaette(year(), "Q" + System.nanoTime() % 100000000L, "02");
		String anl = anlage(bst);
		tree(b, 24, bst, anl);
		add(b, "equelle", "i_quellnr", "Q1", "i_quellbez", "Schlot", "i_rechts", "343100", "i_hoch", "5677100", "s_grefsys", "25832",
				"i_geomhoeh", "50", "i_flaeche", "1");
		b.submit("/equelle.do", "action", "Kopieren");
		// Copies Q1 onto its own Anlage; the form returns to be saved under Q2.
		b.submit("/ecopy.do", "s_anlnr", anl, "action", "Kopieren");
		b.submit("/equelle.do", "i_quellnr", "Q2", "action", SAVE);
		assertTrue(b.page.contains(SAVED));
		// the next new Quelle is saved as a new one, not as another copy
		tree(b, 24, bst, anl);
		add(b, "equelle", "i_quellnr", "Q3", "i_quellbez", "Kamin", "i_rechts", "343100", "i_hoch", "5677100", "s_grefsys", "25832",
				"i_geomhoeh", "50", "i_flaeche", "1");
		tree(b, 24, bst, anl);
		// All three on the list: Q1 stayed, the copy became Q2 and Q3 a separate Quelle.
		assertTrue(b.page.contains(">Q1<") && b.page.contains(">Q2<") && b.page.contains(">Q3<"));
	}

	@Test
	public void emissionCalculationIntoPrtr() throws Exception {
		b.login("admin", "Admin#2026");
		// Handed over to both 02 and 01, so a PRTR Betrieb exists for the comparison later.
		String bst = betriebsstaette(year(), "P" + System.nanoTime() % 100000000L, "02", "01");
		String anl = anlage(bst);
		tree(b, 24, bst, anl);
		String que = add(b, "equelle", "i_quellnr", "Q1", "i_quellbez", "Schlot", "i_rechts", "343100", "i_hoch", "5677100", "s_grefsys",
				"25832", "i_geomhoeh", "50", "i_flaeche", "1");
		tree(b, 25, bst, anl);
		String ghs = add(b, "eghs", "s_stoffnr", "00001120", "i_stoffbez", "Erdgas", "s_verwend", "01", "i_einsatz", "2000000");
		tree(b, 25, bst, anl);
		// calculation from the reference factors (r1310-r1314): CO2 56 per unit, dust 0.5 less 90 % by the fabric filter
		b.submit("/eghs.do?method=select", "c_wahl", ghs, "action", "Emissionen berechnen");
		b.submit("/eberechnung.do", "s_nrbeart", "01", "s_nrbetyp", "01", "s_nr4bv", "1.1", "s_stoffnr", "00001120", "s_verwend", "01",
				"action", "Emissionen erzeugen");
		// The first step proposes Kesselabgas as the EV name.
		assertEquals("Kesselabgas", b.hidden("i_ebvbez"));
		b.submit("/eberechnung.do", "i_tmenge", "2000000", "i_einsatz", "2000000",
				"i_ebvnr", "EV1", "i_ebvbez", "Kesselabgas", "s_ebvart", "01", "s_refque", que, "i_gdauer", "8000", "i_abgasvol", "10000",
				"s_agrnr1", "01", "action", "Berechnen");
		// CO2 2.000.000 × 56 = 112.000.000; dust 2.000.000 × 0.5 = 1.000.000, less 90 % gives
		// 100.000, printed with dots as thousands separators.
		assertTrue(b.page.contains("112.000.000") && b.page.contains("100.000"));
		// Repeating c_wahl ticks two rows; their values are Stoffnr, not intkeys.
		b.submit("/eberechnung.do?method=select", "c_wahl", "00001120", "c_wahl", "00090210", "action", SAVE); // rows ticked by Stoffnr
		assertTrue(b.page.contains(SAVED));
		tree(b, 31, bst, anl);
		// EV1's key is read at position 31 to open its emissions at 32.
		tree(b, 32, bst, anl, b.find("eev.do\\?method=loadEntry&amp;pk=(\\d+)\">EV1<"));
		assertTrue(b.page.contains("Gesamtstaub") && b.page.contains("112.000.000"));

		// comparison with the PRTR Betrieb of the same Arbeitsstaette and take-over of the air releases
		home("s_suchtyp_02", "09");
		assertTrue(b.page.contains("Kohlendioxid (CO2)") && b.page.contains("112.000.000"));
		b.submit("/e11prtrreport.do", "action", SAVE);
		assertTrue(b.page.contains(SAVED));
		home("s_suchtyp_02", "09");
		// The second take-over is refused because the first one stored releases to air.
		b.submit("/e11prtrreport.do", "action", SAVE);
		assertTrue(b.page.contains("bereits Freisetzungen in die Luft vorhanden"));
	}

	@Test
	public void prtrComparisonWithAnlageWithoutIvu() throws Exception {
		b.login("admin", "Admin#2026");
		String nr = "V" + System.nanoTime() % 100000000L;
		String bst = betriebsstaette(year(), nr, "02", "01");
		anlage(bst);
		// a second Anlage with the Nr. PRTR of A1 and no Nr. IVU
		add(b, "eanlage", "i_nr", "A2", "i_name", "Trockner", "s_nr4bv", "1.1", "s_nrprtr", "1.c", "s_epflicht", "1", "s_erklart", "V");
		home("s_suchtyp_02", "09");
		// The comparison must still name the PRTR Betrieb by the number "K" + nr.
		assertTrue(b.page, b.page.contains("PRTR-Betrieb: K" + nr));
	}

	@Test
	public void fuelEmissionCalculation() throws Exception {
		b.login("admin", "Admin#2026");
		String bst = betriebsstaette(year(), "F" + System.nanoTime() % 100000000L, "02");
		String anl = anlage(bst);
		tree(b, 24, bst, anl);
		String que = add(b, "equelle", "i_quellnr", "Q1", "i_quellbez", "Schlot", "i_rechts", "343100", "i_hoch", "5677100", "s_grefsys",
				"25832", "i_geomhoeh", "50", "i_flaeche", "1");
		tree(b, 25, bst, anl);
		// Erdgas 1.000.000 m3 at 0,8 kg/m3 = 800 t (Verwendung 05), Heizwert 40 against the reference 36:
		// CO2 800 * 2520 * 40 / 36 = 2.240.000 (= 40 TJ * 56 t/TJ)
		b.submit("/eghs.do?method=select", "action", "Neuer Brennstoff");
		b.submit("/ebrenn.do", "s_stoffnr", "01", "action", "Filtern"); // phase g, Dichte 0,8 and Heizwert 36 from r3005
		b.submit("/ebrenn.do", "i_menge", "1000000", "i_heizwert", "40", "action", SAVE);
		assertTrue(b.page.contains(SAVED));
		tree(b, 25, bst, anl);
		// The first checkbox on the list picks the fuel's row for the calculation.
		b.submit("/eghs.do?method=select", "c_wahl", b.find("c_wahl\" value=\"(\\d+)\""), "action", "Emissionen berechnen");
		// Only the kind and type are sent here, leaving the other fields to come from the fuel.
		b.submit("/eberechnung.do", "s_nrbeart", "01", "s_nrbetyp", "01", "action", "Emissionen erzeugen");
		b.submit("/eberechnung.do", "i_ebvnr", "EV1", "s_refque", que, "i_gdauer", "8000", "action", "Berechnen");
		assertTrue(b.page.contains("2.240.000"));
		// Only the CO2 row is kept.
		b.submit("/eberechnung.do?method=select", "c_wahl", "00001120", "action", SAVE);
		assertTrue(b.page.contains(SAVED));
		tree(b, 31, bst, anl);
		tree(b, 32, bst, anl, b.find("eev.do\\?method=loadEntry&amp;pk=(\\d+)\">EV1<"));
		assertTrue(b.page.contains("Kohlendioxid") && b.page.contains("2.240.000"));
	}

	@Test
	public void tierhaltung() throws Exception {
		b.login("admin", "Admin#2026");
		String bst = betriebsstaette(year(), "T" + System.nanoTime() % 100000000L, "02");
		String anl = anlage(bst);
		tree(b, 25, bst, anl);
		// Verwendung 03 on this substance, which the Tierhaltung hangs on.
		String ghs = add(b, "eghs", "s_stoffnr", "00001120", "i_stoffbez", "Futter", "s_verwend", "03", "i_einsatz", "500");
		tree(b, 25, bst, anl);
		b.submit("/eghs.do?method=select", "c_wahl", ghs, "action", "Neue Tierhaltung");
		// Code 03 must show as "Rinder" in the list after the save.
		b.submit("/etier.do", "s_stoffnr", "03", "i_tierzahl", "120", "i_von", "01.01.", "i_bis", "31.12.", "action", SAVE);
		assertTrue(b.page.contains(SAVED));
		tree(b, 25, bst, anl);
		assertTrue(b.page.contains("Rinder"));
	}
}
