/*
 * Contract for the state NaviLogic reads and rewrites: a count, a window size with and without an
 * int argument, and settable start and end indexes; TREFFER_PRO_SEITE is the constant 10.
 */
package de.renrorel.bube.commons.navigate;

public interface NaviObj {
    
    public static final int TREFFER_PRO_SEITE = 10;
    
    
    public int getTrefferAnzahl();
    
    public int getAnzahlProSeite();
    
	public int getTrefferProSeite();
	
    public int getTrefferProSeite(int anzahl);
    
    public int getStartIndex();
    
    public void setStartIndex(int startIndex);
    
    public int getEndIndex();
    
    public void setEndIndex(int endIndex);

}
