package de.renrorel.bube.commons.navigate;

import java.io.Serializable;

/**
 * abstrakte Klasse der NaviTableBase
 */
public abstract class NaviTableBase implements NaviObj, Serializable {

	private static final long serialVersionUID = 151639691038440359L;

	/** Startindex */
	private int startIndex = 0;
	
	/** Endindex */
	private int endIndex = 0;
	
	/** Anzahl Treffer pro Seite */
	private int anzahlProSeite = 0;
	
	
	/* Getter */
	
	/* (non-Javadoc)
	 * @see de.renrorel.bube.commons.navigate.NaviObj#getStartDatensatz()
	 */
	public String getStartDatensatz() {
		// Indices are zero-based while the displayed record numbers are one-based, e.g. startIndex
		// 0 is shown as "1".
		return Integer.toString(startIndex + 1);
	}

	/* (non-Javadoc)
	 * @see de.renrorel.bube.commons.navigate.NaviObj#getEndDatensatz()
	 */
	public String getEndDatensatz() {
		return Integer.toString(endIndex + 1);
	}
	
	/**
	 * @return Returns the startIndex.
	 */
	public int getStartIndex() {
		return startIndex;
	}
	
	/**
	 * @return Returns the endIndex.
	 */
	public int getEndIndex() {
		return endIndex;
	}
	
	/**
	 * @return Returns the anzahlProSeite.
	 */
	public int getAnzahlProSeite() {
		return anzahlProSeite;
	}
	
	
	/* Setter */
	
	/**
	 * @param startIndex The startIndex to set.
	 */
	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}
	
	/**
	 * @param endIndex The endIndex to set.
	 */
	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}
	
	/**
	 * Gibt die Anzahl der Treffer auf einer Seite zurück
	 * @return Anzahl Treffer
	 */
	public int getTrefferProSeite() {
		// Every call resets anzahlProSeite to 10, replacing any value stored by the overload
		// below.
		anzahlProSeite = TREFFER_PRO_SEITE;
	    return anzahlProSeite;
	}

	/**
	 * Gibt die Anzahl der Treffer auf einer Seite zurück; ist der Parameter kleiner oder gleich 0, wird der Standardwert 10 gesetzt
	 * @param anzahlTreffer gewuenschte Anzahl Treffer pro Seite
	 * @return Anzahl Treffer
	 */
	public int getTrefferProSeite(int anzahlTreffer) {
		// Zero or negative requests fall back to 10, e.g. 25 stays 25 and -3 becomes 10. The
		// result is also kept for getAnzahlProSeite.
		if(anzahlTreffer <= 0)
			anzahlProSeite = TREFFER_PRO_SEITE;
		else
			anzahlProSeite = anzahlTreffer;
		return anzahlProSeite;
	  }	

	/* Laenge und Sortierung der Liste, von den Listen-Beans implementiert */

	public abstract int getLength();

	public abstract void setLength(int length);

	public abstract void resetLength();

	public abstract void setAllLength();

	public abstract int getAnzeigeLaenge();

	public abstract Object[] getListeNavi();

	public abstract String getSortierSpalte();

	public abstract String getSortierRichtg();

	public abstract void setSortierSpalte(String sortierSpalte);

	public abstract void setSortierRichtg(String sortierRichtg);

	public abstract void resetSortier();

}
