package de.renrorel.bube.commons.objectinterface;

/**
 * Value objects that can return to their empty state and report whether their required values are
 * set.
 */
public interface CheckInterface {
	
	/**
	 * Setzt alle Felder wieder auf null
	 */
	public void reset();
	
	/**
	 * Liefert zurueck, ob die Werte belegt sind, die jeweils fuer die Objekte benoetigt werden
	 * @return true: alle betreffenden Werte sind nicht null/leer; false: mindestens ein Wert fehlt/ist leer
	 */
	public boolean checkRequired();

}
