package de.renrorel.bube.object;

import de.renrorel.bube.commons.objectinterface.CheckInterface;
import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * Serializable selection holder with modul, jahr and an array of intkeys. Through CheckInterface,
 * checkRequired() decides whether all three are present.
 */
public class ListAuswahlObject implements Serializable, Cloneable, CheckInterface {
    private static final long serialVersionUID = -5086160206351294052L;
    //Logging
    private static Logger log = Logger.getLogger(ListAuswahlObject.class);

    public static final String CLASS_KEY = "ListAuswahlObject";

    private String modul = null;

    private String jahr = null;

    /**
     * The array is kept by reference. The getter returns it and the setter stores the caller's
     * array, so changes to its elements on either side show up in this object.
     */
    private Long[] intkeys = null;

    public String getModul() {
        return modul;
    }

    public String getJahr() {
        return jahr;
    }

    public Long[] getIntkeys() {
        return intkeys;
    }

    public void setModul(String modul) {
        this.modul = modul;
    }

    public void setJahr(String jahr) {
        this.jahr = jahr;
    }

    public void setIntkeys(Long[] intkeys) {
        this.intkeys = intkeys;
    }

    /**
     * Konstruktor fuer das Objekt.
     * 
     */
    public ListAuswahlObject() {
        // Leaves all three fields null, so a new instance fails checkRequired() until every field
        // is set.
        reset();
    }

    /**
     * Methode zum Zuruecksetzen aller gesetzten Objekte/Variablen zur Handhabung von unbeschriebenen und definierten
     * Daten.
     * 
     */
    public void reset() {
        this.modul = null;
        this.jahr = null;
        this.intkeys = null;
    }

    /**
     * Methode zum Erzeugen des Clon-Objekts.
     * 
     * @return Clon-Objekt
     * @throws CloneNotSupportedException
     */
    public ListAuswahlObject cloning() throws CloneNotSupportedException {
        return (ListAuswahlObject) this.clone();
    }

    /**
     * Methode zurueckgeben der Objektbeschreibung.
     * 
     * @see java.lang.Object#toString()
     * @return Objektname
     */
    public String toString() {
        return "Eintrags-Objekt zur Verwaltung aller Daten des Desktops";
    }

    /**
     * Pruefen der Abfrageobjekte auf notwendige Daten sowie Richtigkeit der evtl. eingegebenen Daten.
     * 
     * @return Wahrheitswert ob geprueft(true) oder nicht(false)
     */
    public boolean checkRequired() {
        log.debug("Methodenbeginn");
        
        boolean checked = true;

        // Only null is rejected for intkeys. An empty array passes, and its elements are not
        // checked for null. modul and jahr count as missing whenever BasicFunktionBean.isEmpty
        // reports them empty.
        if (BasicFunktionBean.isEmpty(this.modul) || BasicFunktionBean.isEmpty(this.jahr) || this.intkeys == null) {
            checked = false;
        }

        log.debug("R\u00fcckgabeparameter <- " + checked);
        return checked;
    }

}
