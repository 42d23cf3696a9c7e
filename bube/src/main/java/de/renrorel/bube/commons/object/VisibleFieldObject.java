package de.renrorel.bube.commons.object;

import de.renrorel.bube.commons.objectinterface.CheckInterface;
import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * Ein Objekt welches die unterschiedlichen Felder auf sichtbar oder nicht sichtbar schaltet
 */
public class VisibleFieldObject implements Serializable, Cloneable, CheckInterface {

	private static final long serialVersionUID = 5846031060028682911L;
	
	/** Bezeichnung Feld */
	private String feld = null;
	
	/** DB-Feldname */
	private String dbfeld = null;
	
	/** Kennzeichen sichtbar oder nicht sichtbar */
	private boolean visible = false;
	
	// -------------------------

	/** Logger fuer die Klasse */
	private static final Logger log = Logger.getLogger(VisibleFieldObject.class);

	// -------------------------

	/* Default-Konstruktor */

	/**
	 * Default-Konstruktor fuer eine leere Instanz von VisibleFieldObject
	 */
	public VisibleFieldObject(){
		// Also sets visible to false, so a default instance describes a hidden field.
		reset();
	}

	
	/* Getter */

	/**
	 * @return Returns the feld.
	 */
	public String getFeld() {
		return feld;
	}
	
	/**
	 * @return Returns the dbfeld.
	 */
	public String getDbfeld() {
		return dbfeld;
	}
	
	/**
	 * @return Returns the visible.
	 */
	public boolean getVisible() {
		return visible;
	}

	
	/* Setter */

	/**
	 * @param feld The feld to set.
	 */
	public void setFeld(String feld) {
		this.feld = feld;
	}
	
	/**
	 * @param dbfeld The dbfeld to set.
	 */
	public void setDbfeld(String dbfeld) {
		this.dbfeld = dbfeld;
	}
	
	/**
	 * @param visible The visible to set.
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	
	/**
	 * Konstruktor um den Konstruktor mit den Min. Daten zu fuellen
	 * @param feld
	 * @param dbfeld
	 * @param visible
	 */
	public VisibleFieldObject(String feld, String dbfeld, boolean visible){
		super();
		this.feld = feld;
		this.dbfeld = dbfeld;
		this.visible = visible;
	}

	/**
	 * Setzt alle Felder wieder auf null
	 */
	public void reset(){
		feld = null;
		dbfeld = null;
		visible = false;
	}
	
	/**
	 * Only feld is required. dbfeld may stay null and visible is not checked.
	 */
	public boolean checkRequired() {
		log.debug("Methodenbeginn");
		boolean checked = true;
		
		if(BasicFunktionBean.isEmpty(feld)){
			checked = false;
		}
		
		log.debug("R\u00fcckgabeparameter <- " + checked);
		return checked;
	}

	/**
	 * A shallow copy is enough here: the two Strings are immutable and visible is a primitive, so
	 * the copy is independent of the original.
	 */
	public VisibleFieldObject cloning() throws CloneNotSupportedException {
		return (VisibleFieldObject)this.clone();
	}
}
