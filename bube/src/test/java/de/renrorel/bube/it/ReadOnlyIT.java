/*
 * Drives the web application through two Browser sessions: the administrator builds an
 * Arbeitsstätte with an Anlage, hands it over and creates a group-2 user, then that user opens
 * each of the three resulting records and tries to save them. The keys gathered in the first half
 * (sarb, anl, betrieb) are what the second half opens. Each readOnly call must come before its
 * refused call, because refused takes the projectId from the page that readOnly left loaded.
 */
package de.renrorel.bube.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** User group 2 (read-only): detail pages open in their read-only view, a save is refused. */
public class ReadOnlyIT {

	/**
	 * A fresh number per run keeps repeated runs against the same database from colliding; for
	 * example, millis mod 100000000 equal to 36 gives "10" and so "RO10". Base 36 keeps the suffix
	 * at six characters or fewer.
	 */
	private final String nr = "RO" + Long.toString(System.currentTimeMillis() % 100000000L, 36).toUpperCase();

	@Test
	public void groupTwoSeesReadOnlyViewsAndCannotSave() throws Exception {
		// the administrator creates an Arbeitsstaette with an Anlage, hands it over to PRTR and creates a group-2 user
		Browser a = Browser.admin();
		a.get("/sarb.do?method=newEntry");
		a.submit("/sarb.do", "i_fgemde", "Düss", "action", "Filter 1");
		// Narrows the NACE list before s_nace is chosen, as the Gemeinde filter does before
		// s_gemde is chosen.
		a.submit("/sarb.do", "i_fnace", "35", "action", "Filter 3");
		a.submit("/sarb.do", "i_jahr", "2024", "s_land", "05", "s_behnr", "051",
				"i_astnr", nr, "i_kennnr", "K" + nr, "i_name1", "Werk " + nr, "i_plzstr", "40213", "i_ort", "Düsseldorf",
				"s_gemde", "05111000", "s_nace", "3511", "action", "Speichern");
		String sarb = a.hidden("intkey");
		a.get("/sanl.do?method=start");
		a.submit("/sanl.do", "action", "Neu");
		a.submit("/sanl.do", "i_anlnr", "A1", "i_anlbez", "Kessel", "action", "Speichern");
		String anl = a.find("sanl.do\\?method=loadEntry&amp;pk=(\\d+)\">A1<");
		a.get("/sarb.do?method=loadList");
		a.submit("/sarb.do", "c_wahl", sarb, "action", "Übergabe an Module");
		a.submit("/uebergabe.do", "s_modul", "01", "action", "Ausführen");
		assertTrue(a.page.contains("Die Daten wurden übergeben."));
		String user = "le" + nr.toLowerCase();
		a.newUserInGroup("2", user, user + "@example.org", "Les#1234", "07");
		assertTrue(a.page.contains("<option value=\"2\" selected=\"selected\">Nur lesender Zugriff</option>"));

		// the group-2 user finds and opens the records: read-only view, disabled fields, no save button, save refused
		Browser r = Browser.as(user, "Les#1234");
		r.get("/sarb.do?method=start");
		r.submit("/sarb.do", "s_jahr_suche", "2024", "i_astnr_suche", nr, "action", "Suchen");
		// The group-2 user's search must yield the very record the administrator created.
		assertEquals(sarb, r.find("sarb.do\\?method=loadEntry&amp;pk=(\\d+)\">" + nr + "<"));
		readOnly(r, "/sarb.do?method=loadEntry&pk=" + sarb, "Arbeitsstätte anzeigen", "i_name1");
		refused(r, "/sarb.do", sarb, "i_name1");
		// Loads the Arbeitsstätte again after the refused post, so the Anlage list opened next
		// belongs to it.
		r.get("/sarb.do?method=loadEntry&pk=" + sarb);
		r.get("/sanl.do?method=start");
		readOnly(r, "/sanl.do?method=loadEntry&pk=" + anl, "Anzeigen", "i_anlbez");
		refused(r, "/sanl.do", anl, "i_anlbez");
		r.get("/pbetrieb.do?method=start");
		r.submit("/pbetrieb.do", "s_jahr_suche", "2024", "i_kennnr_suche", "K" + nr, "action", "Suchen");
		String betrieb = r.find("pbetrieb.do\\?method=loadEntry&amp;pk=(\\d+)");
		// The PRTR Betrieb is found by the Kennnummer given to the Arbeitsstätte, and its page
		// must show that Arbeitsstätte's name.
		readOnly(r, "/pbetrieb.do?method=loadEntry&pk=" + betrieb, "Werk " + nr, "i_name1");
		refused(r, "/pbetrieb.do", betrieb, "i_name1");
		// nothing was changed
		a.get("/sarb.do?method=loadEntry&pk=" + sarb);
		// Only the Arbeitsstätte's name is checked here; the three "geändert" posts must have left
		// it as it was created.
		assertEquals("Werk " + nr, a.hidden("i_name1"));
	}

	private static void readOnly(Browser r, String path, String text, String field) throws Exception {
		r.get(path);
		// The page text is the failure message, and the view must carry the showEntry value
		// besides its heading.
		assertTrue(r.page, r.page.contains(text) && r.page.contains("value=\"showEntry\""));
		r.find("(<input type=\"text\" name=\"" + field + "\"[^>]*disabled=\"disabled\")");
		assertFalse(r.page.contains("value=\"Speichern\""));
	}

	/** A save posted by hand, since the read-only view renders no save button. */
	private static void refused(Browser r, String path, String pk, String field) throws Exception {
		r.post(path, "method", "saveEntry", "intkey", pk, "projectId", r.hidden("projectId"), field, "geändert", "action", "Speichern");
		assertTrue(r.page.contains("Sie haben keine Berechtigung für diese Seite oder Funktion."));
	}
}
