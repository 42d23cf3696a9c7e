package de.renrorel.bube.business;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;

/**
 * Holder for the option lists behind the form listboxes. Every list stays null until a setter
 * fills it, and reset() returns the lists it covers to null. Because the class is Serializable,
 * serializing an instance also serializes every list it holds, so those lists and their entries
 * must be serializable too.
 */
public class ListboxBean implements Serializable {

	// **************************************************************************************************
	// LISTBOXEN
	// **************************************************************************************************

	private List r0001List = null;

	private List r0002List = null;

	private List r0002MultiList = null;

	private List r0051List = null;

	private List r0051MultiList = null;

	private List r1001List = null;

	private List r1001MultiList = null;

	private List r1002List = null;

	private List r1002MultiList = null;

	private List r1003List = null;

	private List r1003_2List = null;

	private List r1003MultiList = null;

	private List r1004List = null;

	private List r1004MultiList = null;

	private List r1005List = null;

	private List r1006MultiList = null;

	private List r1007List = null;

	private List r1008List = null;
	
	private List r1009List = null;

	private List r1010List = null;

	private List r1010MultiList = null;

	private List r1011List = null;

	private List r1101List = null;

	private List r1101MultiList = null;

	private List r1102List = null;

	private List r1102MultiList = null;

	private List r1103List = null;

	private List r1103MultiList = null;

	private List r1105List = null;

	private List r1106List = null;

	private List r1201List = null;

	private List r1315List = null;

	private List r1316List = null;

	private List r1321MediumList = null;

	private List r1321BverfahList = null;

	private List r1321StoffList = null;

	private List r2001List = null;

	private List r2001MultiList = null;

	private List r2002List = null;

	private List r2002MultiList = null;

	private List r2003List = null;

	private List r2003MultiList = null;

	private List r2004List = null;

	private List r2005List = null;

	private List r2006List = null;

	private List r2007List = null;

	private List r2008List = null;

	private List r2009List = null;

	private List r2010List = null;

	private List r2011List = null;

	private List r2012MultiList = null;

	// Prüfidentitäten
	private List r2014MultiList = null;

	private List r3001List = null;

	private List r3001MultiList = null;

	private List r3002List = null;

	private List r3002MultiList = null;

	private List r3003List = null;

	private List r3003MultiList = null;

	private List r3004List = null;

	private List r3005List = null;

	private List r3006List = null;

	private List r3007List = null;

	private List r3008List = null;

	private List r3009List = null;

	private List r3010List = null;

	private List r3011List = null;

	private List r3012List = null;

	private List r4001List = null;

	private List r4001LTextList = null;

	private List r4002List = null;

	private List r4003List = null;

	private List r4003MultiList = null;

	private List r4004List = null;

	/**
	 * An array of lists rather than a single list, so each slot can carry its own option set.
	 * reset() clears the array reference, not the slots.
	 */
	private List[] r4005List = null;

	private List r4005MultiList = null;

	private List[] r4006List = null;

	private List r4006MultiList = null;

	private List[] r4007List = null;

	private List r4008List = null;

	private List iBenAkzMultiList = null;

	private List iBenAstnrMultiList = null;

	private List iBenGkznrMultiList = null;

	private List sArbJahrList = null;

	private List pBetriebJahrList = null;

	private List gGfaJahrList = null;

	private List eBetrstJahrList = null;

	private List eBetrstQuelleList = null;

	private List eCopyAnlnrList = null;

	private List eCopyAnnrList = null;

	private List eStoffsucheList = null;

	/**
	 * Like every list here, it holds whatever the setter last received and is shared by reference
	 * with the caller.
	 */
	private List sQueAnlnrList = null;

	// Liste für die Auswahl der Art der Beziehung
	private List rRolleList = null;

	// Liste für die Auswahl der Art der Beziehung
	private List rRolleMultiList = null;

	// Liste für die Auswahl des Suchtyps der Admin-Stammdaten-Suche
	private List stammdatenSuchtyp01List = null;

	// Liste für die Auswahl des Suchtyps der Admin-Stammdaten-Suche
	private List stammdatenSuchtyp02List = null;

	// Liste für die Auswahl der XMLAktions-Definition der Admin-Stammdaten-Suche
	private List stammdatenXmlaktion03List = null;

	// Liste für die Auswahl der XMLAktions-Definition der Admin-Stammdaten-Suche
	private List stammdatenXmlaktion04List = null;

	private List stammdatenLoeschtyp05List = null;

	// Liste für die Auswahl der XMLAktions-Definition der Admin-Stammdaten-Suche
	private List stammdatenXmlaktion06List = null;

	// Liste für die Auswahl des Suchtyps der PRTR-Suche
	private List prtrSuchtyp01List = null;

	// Liste für die Auswahl des Suchtyps der PRTR-Suche
	private List prtrSuchtyp02List = null;

	private List prtrAbrueckgabe03List = null;

	// Liste für die Auswahl des Suchtyps der PRTR-Suche
	private List prtrSuchtyp04List = null;

	// Liste für die Auswahl der XMLAktions-Definition der PRTR-Suche
	private List prtrXmlaktion05List = null;

	// Liste für die Auswahl der XMLAktions-Definition der PRTR-Suche
	private List prtrXmlaktion06List = null;

	private List prtrLoeschtyp07List = null;

	private List prtrXmlaktion08List = null;

	private List prtrXmlaktion09List = null;

	private List prtrXmlaktion10List = null;

	private List gfaSuchtyp01List = null;

	// Liste für die Auswahl des Suchtyps der GfA-Suche
	private List gfaSuchtyp02List = null;

	private List gfaAbrueckgabe03List = null;

	// Liste für die Auswahl des Suchtyps der GfA-Suche
	private List gfaSuchtyp04List = null;

	// Liste für die Auswahl der XMLAktions-Definition der GfA-Suche
	private List gfaXmlaktion05List = null;

	// Liste für die Auswahl der XMLAktions-Definition der GfA-Suche
	private List gfaXmlaktion06List = null;

	private List gfaLoeschtyp07List = null;

	// Liste für die Auswahl der XMLAktions-Definition der GfA-Suche
	private List gfaXmlaktion08List = null;

	private List gfaXmlaktion09List = null;

	private List gfaXmlaktion10List = null;

	private List e11Suchtyp01List = null;

	private List e11Suchtyp02List = null;

	private List e11Abrueckgabe03List = null;

	private List e11Suchtyp04List = null;

	private List e11Xmlaktion05List = null;

	private List e11Xmlaktion06List = null;

	private List e11Loeschtyp07List = null;

	private List e11Xmlaktion08List = null;

	private List e11Xmlaktion09List = null;

	private List prtrExportList = null;

	private List gfaExportList = null;

	private List auswertungAbfrartList = null;

	// Liste für die Auswahl der Auswertungsart
	private List auswertungArtList = null;

	private List modulwechselList = null;

	private List uebergabeList = null;

	// --- Begin public setter ---

	public void setGGfaJahrOptions(List value) {

		// Stores the caller's list itself, not a copy, so later changes to that list show up here
		// too. A null argument is stored as is and leaves the box without options.
		this.gGfaJahrList = value;
	}

	public void setEBetrstJahrOptions(List value) {

		// The setter name ends in Options while the field ends in List. Form code that binds by
		// property name sees only the Options name.
		this.eBetrstJahrList = value;
	}

	public void setRRolleOptions(List value) {

		this.rRolleList = value;
	}

	public void setRRolleMultiOptions(List value) {

		this.rRolleMultiList = value;
	}

	public void setStammdatenSuchtyp01Options(List value) {

		this.stammdatenSuchtyp01List = value;
	}

	public void setStammdatenSuchtyp02Options(List value) {

		this.stammdatenSuchtyp02List = value;
	}

	public void setStammdatenXmlaktion03Options(List value) {

		this.stammdatenXmlaktion03List = value;
	}

	public void setStammdatenXmlaktion04Options(List value) {

		this.stammdatenXmlaktion04List = value;
	}

	public void setStammdatenLoeschtyp05Options(List value) {

		this.stammdatenLoeschtyp05List = value;
	}

	public void setStammdatenXmlaktion06Options(List value) {

		this.stammdatenXmlaktion06List = value;
	}

	public void setPrtrSuchtyp01Options(List value) {

		this.prtrSuchtyp01List = value;
	}

	public void setPrtrSuchtyp02Options(List value) {

		this.prtrSuchtyp02List = value;
	}

	public void setPrtrAbrueckgabe03Options(List value) {

		this.prtrAbrueckgabe03List = value;
	}

	public void setPrtrSuchtyp04Options(List value) {

		this.prtrSuchtyp04List = value;
	}

	public void setPrtrXmlaktion05Options(List value) {

		this.prtrXmlaktion05List = value;
	}

	public void setPrtrXmlaktion06Options(List value) {

		this.prtrXmlaktion06List = value;
	}

	public void setPrtrLoeschtyp07Options(List value) {

		this.prtrLoeschtyp07List = value;
	}

	public void setPrtrXmlaktion08Options(List value) {

		this.prtrXmlaktion08List = value;
	}

	public void setPrtrXmlaktion09Options(List value) {

		this.prtrXmlaktion09List = value;
	}

	public void setPrtrXmlaktion10Options(List value) {

		this.prtrXmlaktion10List = value;
	}

	public void setGfaSuchtyp01Options(List value) {

		this.gfaSuchtyp01List = value;
	}

	public void setGfaSuchtyp02Options(List value) {

		this.gfaSuchtyp02List = value;
	}

	public void setGfaAbrueckgabe03Options(List value) {

		this.gfaAbrueckgabe03List = value;
	}

	public void setGfaSuchtyp04Options(List value) {

		this.gfaSuchtyp04List = value;
	}

	public void setGfaXmlaktion05Options(List value) {

		this.gfaXmlaktion05List = value;
	}

	public void setGfaXmlaktion06Options(List value) {

		this.gfaXmlaktion06List = value;
	}

	public void setGfaLoeschtyp07Options(List value) {

		this.gfaLoeschtyp07List = value;
	}

	public void setGfaXmlaktion08Options(List value) {

		this.gfaXmlaktion08List = value;
	}

	public void setGfaXmlaktion09Options(List value) {

		this.gfaXmlaktion09List = value;
	}

	public void setGfaXmlaktion10Options(List value) {

		this.gfaXmlaktion10List = value;
	}

	public void setE11Suchtyp01Options(List value) {

		this.e11Suchtyp01List = value;
	}

	public void setE11Suchtyp02Options(List value) {

		this.e11Suchtyp02List = value;
	}

	public void setE11Abrueckgabe03Options(List value) {

		this.e11Abrueckgabe03List = value;
	}

	public void setE11Suchtyp04Options(List value) {

		this.e11Suchtyp04List = value;
	}

	public void setE11Xmlaktion05Options(List value) {

		this.e11Xmlaktion05List = value;
	}

	public void setE11Xmlaktion06Options(List value) {

		this.e11Xmlaktion06List = value;
	}

	public void setE11Loeschtyp07Options(List value) {

		this.e11Loeschtyp07List = value;
	}

	public void setE11Xmlaktion08Options(List value) {

		this.e11Xmlaktion08List = value;
	}

	public void setE11Xmlaktion09Options(List value) {

		this.e11Xmlaktion09List = value;
	}

	public void setEBetrstQuelleOptions(List value) {

		this.eBetrstQuelleList = value;
	}

	public void setECopyAnlnrOptions(List value) {

		this.eCopyAnlnrList = value;
	}

	public void setECopyAnnrOptions(List value) {

		this.eCopyAnnrList = value;
	}

	public void setEStoffsucheOptions(List value) {

		this.eStoffsucheList = value;
	}

	public void setSQueAnlnrOptions(List value) {

		this.sQueAnlnrList = value;
	}

	public void setPrtrExportOptions(List value) {

		this.prtrExportList = value;
	}

	public void setGfaExportOptions(List value) {

		this.gfaExportList = value;
	}

	public void setAuswertungAbfrartOptions(List value) {

		this.auswertungAbfrartList = value;
	}

	public void setAuswertungArtOptions(List value) {

		this.auswertungArtList = value;
	}

	public void setModulwechselOptions(List value) {

		this.modulwechselList = value;
	}

	public void setuebergabeOptions(List value) {

		// The property name is taken from the method name exactly as written, lowercase u
		// included.
		this.uebergabeList = value;
	}

	// --- End public setter ---

	// --- Begin public constructor ---

	/**
	 * Erzeugt ein neues ListboxBean-Objekt
	 */
	public ListboxBean() {

		// The field initializers already set every list to null. Calling reset() here gives a new
		// bean the same start state as one that is reset for reuse.
		reset();
	}

	// --- End public constructor ---

	private static final Logger log = Logger.getLogger(ListboxBean.class);

	/**
	 * Setzt die Listen zurück
	 */
	public void reset() {

		// Only the references are dropped. Lists handed in through the setters keep their entries,
		// so a caller still holding one of them sees no change.
		this.r0001List = null;
		this.r0002List = null;
		this.r0002MultiList = null;
		this.r0051List = null;
		this.r0051MultiList = null;
		this.r1001List = null;
		this.r1001MultiList = null;
		this.r1002List = null;
		this.r1002MultiList = null;
		this.r1003List = null;
		this.r1003_2List = null;
		this.r1003MultiList = null;
		this.r1004List = null;
		this.r1004MultiList = null;
		this.r1005List = null;
		this.r1006MultiList = null;
		this.r1007List = null;
		this.r1008List = null;
		this.r1009List = null;
		this.r1010List = null;
		this.r1010MultiList = null;
		this.r1011List = null;
		this.r1101List = null;
		this.r1101MultiList = null;
		this.r1102List = null;
		this.r1102MultiList = null;
		this.r1103List = null;
		this.r1103MultiList = null;
		this.r1105List = null;
		this.r1106List = null;
		this.r1201List = null;
		this.r1315List = null;
		this.r1316List = null;
		this.r1321MediumList = null;
		this.r1321BverfahList = null;
		this.r1321StoffList = null;
		this.r2001List = null;
		this.r2001MultiList = null;
		this.r2002List = null;
		this.r2002MultiList = null;
		this.r2003List = null;
		this.r2003MultiList = null;
		this.r2004List = null;
		this.r2005List = null;
		this.r2006List = null;
		this.r2007List = null;
		this.r2008List = null;
		this.r2009List = null;
		this.r2010List = null;
		this.r2011List = null;
		this.r2012MultiList = null;
		this.r2014MultiList = null;
		this.r3001List = null;
		this.r3001MultiList = null;
		this.r3002List = null;
		this.r3002MultiList = null;
		this.r3003List = null;
		this.r3003MultiList = null;
		this.r3004List = null;
		this.r3005List = null;
		this.r3006List = null;
		this.r3007List = null;
		this.r3008List = null;
		this.r3009List = null;
		this.r3010List = null;
		this.r3011List = null;
		this.r3012List = null;
		this.r4001List = null;
		this.r4001LTextList = null;
		this.r4002List = null;
		this.r4003List = null;
		this.r4003MultiList = null;
		this.r4004List = null;
		// r4005List, r4006List and r4007List are arrays of lists. Setting them to null drops the
		// whole array and leaves the inner lists as they were.
		this.r4005List = null;
		this.r4005MultiList = null;
		this.r4006List = null;
		this.r4006MultiList = null;
		this.r4007List = null;
		this.r4008List = null;
		this.iBenAkzMultiList = null;
		this.iBenAstnrMultiList = null;
		this.iBenGkznrMultiList = null;
		this.sArbJahrList = null;
		this.pBetriebJahrList = null;
		this.gGfaJahrList = null;
		this.eBetrstJahrList = null;
		this.eBetrstQuelleList = null;
		this.eCopyAnlnrList = null;
		this.eCopyAnnrList = null;
		this.eStoffsucheList = null;
		this.sQueAnlnrList = null;
		this.rRolleList = null;
		this.rRolleMultiList = null;
		this.stammdatenSuchtyp01List = null;
		this.stammdatenSuchtyp02List = null;
		this.stammdatenXmlaktion03List = null;
		this.stammdatenXmlaktion04List = null;
		this.stammdatenLoeschtyp05List = null;
		this.stammdatenXmlaktion06List = null;
		this.prtrSuchtyp01List = null;
		this.prtrSuchtyp02List = null;
		this.prtrAbrueckgabe03List = null;
		this.prtrSuchtyp04List = null;
		this.prtrXmlaktion05List = null;
		this.prtrXmlaktion06List = null;
		this.prtrLoeschtyp07List = null;
		this.prtrXmlaktion08List = null;
		this.prtrXmlaktion09List = null;
		this.gfaSuchtyp01List = null;
		this.gfaSuchtyp02List = null;
		this.gfaAbrueckgabe03List = null;
		this.gfaSuchtyp04List = null;
		this.gfaXmlaktion05List = null;
		this.gfaXmlaktion06List = null;
		this.gfaLoeschtyp07List = null;
		this.gfaXmlaktion08List = null;
		this.gfaXmlaktion09List = null;
		this.gfaXmlaktion10List = null;
		this.e11Suchtyp01List = null;
		this.e11Suchtyp02List = null;
		this.e11Abrueckgabe03List = null;
		this.e11Suchtyp04List = null;
		this.e11Xmlaktion05List = null;
		this.e11Xmlaktion06List = null;
		this.e11Loeschtyp07List = null;
		this.e11Xmlaktion08List = null;
		this.e11Xmlaktion09List = null;
		this.prtrExportList = null;
		this.gfaExportList = null;
		this.auswertungAbfrartList = null;
		this.auswertungArtList = null;
		this.uebergabeList = null;
	}

	/**
	 * Liefert die Standard-Liste zurück
	 */
	private Vector defaultVector() {

		// The static logger is set up when the class loads, before any constructor or method runs,
		// even though it is declared below the constructor.
		log.debug("Methodenbeginn");

		// Each call builds a new Vector, so a caller may add its own entries after the prompt row
		// without touching any other listbox. Capacity 1 fits the single prompt row, and further
		// adds just grow the Vector.
		Vector entries = new Vector(1);

		// Standard-Zeile hinzufügen
		entries.add(new LabelValueBean("--- Bitte wählen: -----------", null));

		// The Vector is turned into text for this message even when debug output is off, because
		// the string is built before log.debug is called.
		log.debug("Rückgabeparameter <- " + entries);

		return entries;
	}

	/**
	 * Liefert die leere Standard-Liste für Mehrfachauswahlen zurück
	 */
	private Vector defaultMultiVector() {

		log.debug("Methodenbeginn");

		// Multi-select lists get no prompt row, so this Vector starts empty. A caller that adds
		// nothing ends up with a box that has no options at all.
		Vector entries = new Vector(1);

		log.debug("Rückgabeparameter <- " + entries);

		return entries;
	}

}
