package de.renrorel.bube.report;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.GBrennObject;

import java.util.Comparator;

/**
 * Sorts GBrennObject by brkatnr first, then by brstoffnr, both through
 * BasicFunktionBean.compareLowerCase.
 */
public class GBrennComparator implements Comparator <GBrennObject> {

	/**
	 * Zwei BrennObjekte werden hier miteinander verglichen. 
	 * Zuerst wird die Brennstoffkategorie verglichen.
	 * Bei Gleichheit dieser wird im zweiten Vergleich der Brennstoff betrachtet
	 * bei Gleichheit beider Attribute wird eine 0 zurückgegeben
	 * @param o1 erstes BrennObjekt
	 * @param o2 zweites BrennObjekt
	 * @return Vergleichsergebnis
	 * 
	 */
	public int compare(GBrennObject o1, GBrennObject o2) {
		// Behandlung fehlender Objekte
		if (o1 == null || o2 == null) {
			// Nur das erste Objekt vorhanden, dann das erste Objekt zuerst
			if (o1 != null) {
				// A non-null object sorts before null, so null entries end up last.
				return -1;
			}
			// Nur das zweite Objekt vorhanden, dann das zweite Objekt zuerst
			if (o2 != null) {
				return 1;
			}
			// Beide Objekte fehlen
			return 0;
		}
		// Vergleich der Brennstoffkategorie - Attribut 1
		int result = BasicFunktionBean.compareLowerCase(o1.getBrkatnr(),o2.getBrkatnr());
		// brstoffnr is compared only when brkatnr is equal.
		if (result != 0) {
			return result;
		}
		//nun wird bei gleicher Brennstoffkategorie der Brennstoff verglichen
		
		result = BasicFunktionBean.compareLowerCase(o1.getBrstoffnr(), o2.getBrstoffnr());
		if (result != 0) {
			 return result;
		}
		else {
			return 0;
		}
	}
}
