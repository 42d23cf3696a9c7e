package de.renrorel.bube.commons.struts.navtree.statictree.object;

/**
 * Dieses Objekt speichert alle Navigationsinformationen.
 */
public class NavtreeVO implements java.io.Serializable, java.lang.Cloneable {

	private static final long serialVersionUID = 4939801466704319248L;

	//-- fields --
	/** der druchnummerierte Stelle des Eintrags */
    private int stelle = -1;
    
    /** die aktuelle Position innerhalb der Stelle*/
    //innerhalb des Knotens Stelle 
    private int pos = -1;
    
    /** status ob der Knoten offen ist oder nicht*/
    private boolean open = false;
    
    /**
     * Konstruktoren
     */
    public NavtreeVO() {
    	//Intitialisierung
    	reset();
	}
	
    /**
     * Konstruktor zum direkten füllen des Objektes
     * @param stelle
     * @param pos
     * @param open
     */
	public NavtreeVO(int stelle, int pos, boolean open) {
		// Resets to the start values first, then overwrites all three fields with the arguments.
		reset();
		//Wert zuweißung ansich
		fill(stelle, pos, open);
	}
    
    /**
     * Returns the value of field 'stelle'. The field 'stelle' has the following description: Node identifier.
     * 
     * @return the value of field 'stelle'.
     */
    public int getStelle(
    ) {
        return this.stelle;
    } //-- int getStelle() 

    /**
     * Returns the value of field 'pos'. The field 'pos' has the following description: position innerhalb der node
     * 
     * @return the value of field 'pos'.
     */
    public int getPos(
    ) {
        return this.pos;
    } //-- int getPos() 

    /**
     * Returns the value of field 'open'. The field 'open' has the following description: status ob offen
     * 
     * @return the value of field 'open'.
     */
    public boolean getOpen(
    ) {
        return this.open;
    } //-- boolean getOpen() 

    /**
     * Sets the value of field 'stelle'. The field 'stelle' has the
     * following description: Node identifier.
     * 
     * @param stelle the value of field 'stelle'.
     */
    public void setStelle(
    		int stelle) {
        this.stelle = stelle;
    } //-- void setStelle(int) 

    /**
     * Sets the value of field 'pos'. The field 'pos' has the
     * following description: position innerhalb der node
     * 
     * @param pos the value of field 'pos'.
     */
    public void setPos(
    		int pos) {
        this.pos = pos;
    } //-- void setPos(int) 

    /**
     * Sets the value of field 'open'. The field 'open' has the
     * following description: status ob offen
     * 
     * @param open the value of field 'open'.
     */
    public void setOpen(
    		boolean open) {
        this.open = open;
    } //-- void setOpen(boolean) 

//	-----------/
//	- Methods -/
//	-----------/
	
	/**
	 * setzt alle Felder neu
	 * 
	 * @param stelle
	 * @param pos
	 * @param open
	 */
	public void fill(int stelle, int pos, boolean open) {
		// Overwrites all three fields at once; there is no partial fill.
		this.stelle = stelle;
		this.pos = pos;
		this.open = open;
	}
	
	/**
	 * setzt alle felder auf ihre Startwerte (-1, -1, false) zurück
	 */
	public void reset() {
		// -1, -1, false is the "nothing set" state. Both constructors start from it.
		this.stelle = -1;
		this.pos = -1;
		this.open = false;
	}
	
	/**
	 * Bennante Clone Methode
	 * @return
	 * @throws CloneNotSupportedException
	 */
	public NavtreeVO cloning() throws CloneNotSupportedException {
		// Shallow copy by Object.clone. All fields are primitives, so the copy shares nothing.
		// Because the class implements Cloneable, Object.clone does not throw
		// CloneNotSupportedException here.
		return (NavtreeVO)clone();
	}

}
