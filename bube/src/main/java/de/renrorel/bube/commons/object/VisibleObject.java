package de.renrorel.bube.commons.object;

import de.renrorel.bube.commons.objectinterface.CheckInterface;
import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * Ein Objekt welches die Sichtbarkeit der Felder auf einer Seite zurueckliefert
 */
public class VisibleObject implements Serializable, Cloneable, CheckInterface {

	private static final long serialVersionUID = -6047979869374379220L;
	
	/** Ort woher die Anfrage gestellt wurde */
	private String herkunft = null;
	
	/** Bezeichnung der Seite */
	private String seite = null;
	
	/** Objekt mit den Sichtbarkeiten der Felder */
	private VisibleFieldObject[] feld = null;
	
	// -------------------------

	/** Logger fuer die Klasse */
	private static final Logger log = Logger.getLogger(VisibleObject.class);

	// -------------------------

	/* Default-Konstruktor */

	/**
	 * Default-Konstruktor fuer eine leere Instanz von VisibleObject
	 */
	public VisibleObject(){
		// Leaves feld null, so a fresh instance fails checkRequired until all three values are
		// set.
		reset();
	}


	/* Getter */

	/**
	 * @return Returns the herkunft.
	 */
	public String getHerkunft() {
		return herkunft;
	}
	
	/**
	 * @return Returns the seite.
	 */
	public String getSeite() {
		return seite;
	}
	
	/**
	 * @return Returns the feld.
	 */
	public VisibleFieldObject[] getFeld() {
		// The returned array is the stored one, so changing its elements changes this object.
		return feld;
	}

	
	/* Setter */

	/**
	 * @param herkunft The herkunft to set.
	 */
	public void setHerkunft(String herkunft) {
		this.herkunft = herkunft;
	}
	
	/**
	 * @param seite The seite to set.
	 */
	public void setSeite(String seite) {
		this.seite = seite;
	}
	
	/**
	 * @param feld The feld to set.
	 */
	public void setFeld(VisibleFieldObject[] feld) {
		this.feld = feld;
	}

	
	/**
	 * Konstruktor um den Konstruktor mit den Min. Daten zu fuellen
	 * @param herkunft
	 * @param seite
	 * @param feld
	 */
	public VisibleObject(String herkunft, String seite, VisibleFieldObject[] feld){
		super();
		this.herkunft = herkunft;
		this.seite = seite;
		this.feld = feld;
	}

	/**
	 * Setzt alle Felder wieder auf null
	 */
	public void reset(){
		herkunft = null;
		seite = null;
		feld = null;
	}
	
	/**
	 * feld only has to be non-null: an empty array passes, and the elements' own checkRequired is
	 * not called.
	 */
	public boolean checkRequired() {
		log.debug("Methodenbeginn");
		boolean checked = true;
		
		if(BasicFunktionBean.isEmpty(herkunft) ||
		   BasicFunktionBean.isEmpty(seite) ||
		   feld == null){
			checked = false;
		}
			
		log.debug("R\u00fcckgabeparameter <- " + checked);
		return checked;
	}

	/**
	 * The shallow copy shares the feld array and its VisibleFieldObject elements with the
	 * original, so changes made through either one are visible in both.
	 */
	public VisibleObject cloning() throws CloneNotSupportedException {
		return (VisibleObject)this.clone();
	}

}
