package de.renrorel.bube.commons.special.util;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * Klasse für allgemeine Methoden
 */
public class SpecialFunktionBean extends BasicFunktionBean implements Serializable {
    
    private static final long serialVersionUID = 2237681221416103566L;
    
    /** Log-Instanz für die Utility-Klasse */
    private static Logger log = Logger.getLogger(SpecialFunktionBean.class);
    
    /** Recht für Lesen */
    public static final String RECHT_RO = "RO";
    
    /** Recht für Lesen und Schreiben */
    public static final String RECHT_RW = "RW";
    
    /**
     * Erzeugt aus Rechten einen String fuer die Datenbank
     * @param lesen
     * @param schreiben
     * @return Rechtebezeichnung fuer die SQL
     */
    public static String rechteSetzen(boolean lesen, boolean schreiben){
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> lesen: " + lesen);
        log.debug("Methodenparameter -> schreiben: " + schreiben);
        
        String valueOut = null;
        
        // Write access implies read access: (true, true) gives "RW" and (true, false) gives "RO".
        if(lesen){
        	if(schreiben){
        		valueOut = RECHT_RW;
        		log.debug("R\u00fcckgabeparameter <- " + valueOut);
        		return valueOut;
        	}
        	
        	valueOut = RECHT_RO;
        	log.debug("R\u00fcckgabeparameter <- " + valueOut);
        	return valueOut;
        }
        
        // (false, true) also gives "RW", since there is no write-only right.
        if(schreiben){
        	valueOut = RECHT_RW;
        	log.debug("R\u00fcckgabeparameter <- " + valueOut);
        	return valueOut;
        }
        
        // (false, false) returns null, so callers must handle a null right.
        log.debug("R\u00fcckgabeparameter <- " + valueOut);
        return valueOut;
	}
}
